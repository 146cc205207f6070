package com.ellator.game.maniagost;

import android.app.Activity;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.ellator.game.maniagost.canvas.Canvas_Menu;
import com.ellator.game.maniagost.canvas.data.View_MessageBox;
import com.ellator.game.maniagost.cdata.Sound;
import com.ellator.game.maniagost.data.CharacterManager;
import com.ellator.game.maniagost.data.ThemaManager;
import com.ellator.game.maniagost.game.GameMain;
import com.ellator.game.maniagost.game.LanguageGlobal;
import com.ellator.game.maniagost.game.gostop.ItemBox;
import com.ellator.game.maniagost.lib.AniContainer;
import com.ellator.game.maniagost.lib.ClbCanvas;
import com.ellator.game.maniagost.lib.ClbLoader;
import com.ellator.game.maniagost.lib.ClbRms;
import com.ellator.game.maniagost.lib.ClbSound;
import com.ellator.game.maniagost.lib.ClbUtil;
import com.ellator.game.maniagost.lib.Graph;
import com.ellator.game.maniagost.lib.PixelOp;
import com.ellator.game.maniagost.lib.myImage;
import com.ellator.game.maniagost.savegame.SavedGame;
import com.ellator.game.maniagost.util.FileManager;
import com.ellator.game.maniagost.util.NetworkManager;

import java.io.Serializable;

public class Applet extends SurfaceView implements SurfaceHolder.Callback, Serializable  {
	public static int curScreenId;

	/**
	 * Startup order: base structures, class loading and GameMain come first, then the saved files
	 * are loaded, and only then the managers are initialised and the shared images are created.
	 * Returns true once the first screen is queued and timer 0 is started.
	 */
	public static boolean startApp() {
		Log.d("startApp--->", "startApp");
		
		InitBaseStructure();
		initClassLoad();
		initGameMain();

		GameMain.Init(0);
		messageBox.Initialize();

		LoadFile(0, 0, 0);
		LoadFile(1, 0, 0);
		LoadFile(2, 0, 0);
		LoadFile(5, 0, 0);
		LoadFile(13, 0, 0);
		LoadFile(10, 0, 0);
		LoadFile(7, 0, 0);
		LoadFile(8, 0, 0);
		LoadFile(11, 0, 0);
		LoadFile(9, 0, 0);
		LoadFile(3, 0, 0);
		// Loads file kind 4 for 5 × 8 = 40 (i, a) pairs. Kind 4 is the only kind whose storage
		// name takes an "_" + id suffix (see DeleteFile), so each pair has its own record.
		for( int a = 0 ; a < 5 ; ++a ){
			for( int i = 0 ; i < 8 ; ++i ){
				LoadFile(4, i, a );
			}
		}
		
		
		themaManager.Init();
		FileManager.Initialize();
		LanguageGlobal.InitSetting();
		netManager.Initialize();
		itemBox.init();

		savedGame.Init();

		// count of app starts
		int tick = ClbUtil.readInt(gameData, 1);
		// Bumps the start counter stored as an int at offset 1 of gameData and saves file 1 right
		// away, so the count holds even if the app is killed before another save.
		ClbUtil.writeInt(tick + 1 , gameData, 1);
		SaveFile(1, 0, 0 );

			// COMMON INTERFACE
		aniBtn_clr				= ClbLoader.CreateAniContainer( 10200 );
		aniWinLight				= ClbLoader.CreateAniContainer( 10402 );
		aniWinLightEndless		= ClbLoader.CreateAniContainer( 10403 );
		aniLoseDrop				= ClbLoader.CreateAniContainer( 10404 );
		imgScrollBar_virt		= ClbLoader.CreateImage( 5600 ,0,0);
		imgBtnClr_2				= ClbLoader.CreateImage( 1004 ,0,0);	//緑ボタン(長方形)
		imgBtnClr_small			= ClbLoader.CreateImage( 1001 ,0,0);
		imgBtnBack				= ClbLoader.CreateImage( 1010   ,0,0);  //長方形　戻る
		imgCommonInterfaceText  = ClbLoader.CreateImage( 4400 ,0,0);	//「すべて変更」ボタン画像とか　縦長
		imgPopupWarn			= ClbLoader.CreateImage( 608 ,0,0);		//注意文
		imgShellRect			= ClbLoader.CreateImage( 4401 ,0,0);	//NPCフキダシ用木縁
		imgShellTop				= ClbLoader.CreateImage( 4408 ,0,0);	//吹き出しのシッポ
		imgShellBottom			= ClbLoader.CreateImage( 4409 ,0,0);	//吹き出しのシッポ
		imgSpeechNextSymbol		= ClbLoader.CreateImage( 4406 ,0,0);	//吹き出しの▼記号
		imgSpeechBalloon		= ClbLoader.CreateImage( 4407 ,0,0);

		imgBtn_Yellow           = ClbLoader.CreateImage( 1002, 15, 0);		//黄色長方形
		imgBtn_OkRect           = ClbLoader.CreateImage( 1003 ,0,0);
		imgFingerIcon           = ClbLoader.CreateImage( 1205 ,0,0);
		imgIconStar          	= ClbLoader.CreateImage( 1203 ,15,0);
		imgBtnFrameRound        = ClbLoader.CreateImage( 4404   ,0,0);  //選択ボタン
		imgArrowHorz            = ClbLoader.CreateImage( 4415 ,0,0);			    //左右ボタン
		imgArrowHorzLargy       = ClbLoader.CreateImage( 600 ,0,0);			    //左右ボタン
		imgLightLineHorz        = ClbLoader.CreateImage( 4416 ,15,0);	        //光線画像 横タイプ
		imgBtnYellowRound       = ClbLoader.CreateImage( 1005 ,0,0);            //黄色ラウンドの枠
		imgYellowRoundBar       = ClbLoader.CreateImage( 4414 ,0,0);	        //黄色ラウンドのバー
		imgYellowRoundBarSm     = ClbLoader.CreateImage( 4421 ,0,0);	        //黄色ラウンドのバー小サイズのもの
		imgShopChipFrame        = ClbLoader.CreateImage( 4418 ,0,0);	        //チップやコイン数などつく枠
		imgBtnIconQuestion      = ClbLoader.CreateImage( 1204 ,0,0);			    //はてなボタン
		imgCheckRect            = ClbLoader.CreateImage( 4412 ,15,0);	        //[ ]の形の四角の画像
		imgIconGoldChip         = ClbLoader.CreateImage( 4413 ,0,0);			    //チップアイコン
		imgWomanHeart1          = ClbLoader.CreateImage( 4429 ,15,0);	        //ハートエフェクト1
		imgWomanHeart2          = ClbLoader.CreateImage( 4430 ,15,0);	        //ハートエフェクト2
		imgSideWindowRed        = ClbLoader.CreateImage( 4419 ,0,0);
		img_display_line        = ClbLoader.CreateImage( 4411 ,0,0);
		imgCircleLight          = ClbLoader.CreateImage( 604   ,0,0);
		imgStarIcon             = ClbLoader.CreateImage( 622   ,15,0);	        //星形のアイコン
		imgSceneCoin            = ClbLoader.CreateImage( 623   ,255,0);	        //スライド画面中に出てくるコイン
		imgFinishIcon           = ClbLoader.CreateImage( 1201   ,0,0);	        //[完]のアイコン
		imgWoodCommonPopup      = ClbLoader.CreateImage( 611   ,255,0);         //ブラウン色ボード
		imgCommPopup            = ClbLoader.CreateImage( 603   ,255,0);
		imgWoodCommonListBar    = ClbLoader.CreateImage( 610   ,15,0);
		imgBtnComm              = ClbLoader.CreateImage( 1011   ,255,0);
		imgTxtBtnComm           = ClbLoader.CreateImage( 614   ,0,0);           //ボタンテキスト
		imgTitleBand            = ClbLoader.CreateImage( 609   ,15,0);          //＜＞の形の帯
		imgCommGage             = ClbLoader.CreateImage( 612   ,15,0);          //ゲージ画像
		imgBtnReward            = ClbLoader.CreateImage( 1013   ,255,0);        //たくさんのコインのもらうボタン
		imgStonePopup           = ClbLoader.CreateImage( 616  ,0,0);            //石形の[OK]
		imgTextRoundRect        = ClbLoader.CreateImage( 615  ,0,0);            //丸型テキストケース
		imgIconRedBall          = ClbLoader.CreateImage( 602  ,0,0);
		img_btnBuyChip          = ClbLoader.CreateImage( 1008  ,0,0);
		imgMoneyUnit            = ClbLoader.CreateImage( 4425  ,0,0);       //通貨
		imgMoneyUnitChipMiddle  = ClbLoader.CreateImage( 4426  ,0,0);       //通貨
		imgMoneyUnitChipSmall   = ClbLoader.CreateImage( 4428  ,0,0);       //通貨
		imgMoneyUnitGold        = ClbLoader.CreateImage( 4424  ,0,0);       //通貨
		imgNumber_Micro         = ClbLoader.CreateImage( 4201  ,0,0);       //マイクロ数字
		imgNumber_Aura          = ClbLoader.CreateImage( 4202  ,0,0);
		imgNumber_chip_middle   = ClbLoader.CreateImage( 4210  ,0,0);       //チップ数字
		imgNumber_chip_small    = ClbLoader.CreateImage( 4209  ,0,0);       //チップ数字　小サイズ
		imgNumber_lv            = ClbLoader.CreateImage( 4213  ,0,0);       //レベル数字
		imgNumber_Gold          = ClbLoader.CreateImage( 4200  ,0,0);       //ゴールド数字
		imgNumber_Money         = ClbLoader.CreateImage( 4215  ,0,0);       //金額
		imgNumber_Money_Mid     = ClbLoader.CreateImage( 4216  ,0,0);       //金額
		imgNumber_itemPack      = ClbLoader.CreateImage( 4214  ,0,0);       //アイテムパック数字
		imgNumber_batChip      	= ClbLoader.CreateImage( 4219  ,0,0);       //BET所持チップ数字
		imgNumber_Level      	= ClbLoader.CreateImage( 4218  ,0,0);


		aniGoodCircle = ClbLoader.CreateAniContainer( 10405 );

		for( int i = 0 ; i < 2 ; ++i ){
			aniExplosion[i] = ClbLoader.CreateAniContainer( 11400 + i );
		}
		for( int i = 0 ; i < 2 ; ++i ){
			aniTarget[i] = ClbLoader.CreateAniContainer( 11402 + i );
		}
		aniHit					= ClbLoader.CreateAniContainer( 11404 ); // 「当たり」ヒット時

		imgItemSelect			= ClbLoader.CreateImage( 4812 );   //アイテム選択スロットのイメージ
		imgItemSkill			= ClbLoader.CreateImage( 4811 ,65535,0);
		imgItemResult			= ClbLoader.CreateImage( 4813 ,255,0);
		imgRewardItemPack		= ClbLoader.CreateImage( 4814 ,255,0);

		imgMarkSkin             = ClbLoader.CreateImage( 620   ,15,0);  //スキン画像
		imgMarkBook             = ClbLoader.CreateImage( 621   ,15,0);  //手帳画像

		imgItemCheckCircle = ClbLoader.CreateImage( 617   ,0,0);
		imgNumber_itemCheck = ClbLoader.CreateImage( 618   ,0,0);
		imgNumber_itemCheck_Sm = ClbLoader.CreateImage( 619   ,0,0);

		imgMyCard		     = ClbLoader.CreateImage( 800   ,0,0);
		imgBoardCard    	 = ClbLoader.CreateImage( 801   ,0,0);
		imgSmallCard    	 = ClbLoader.CreateImage( 802   ,0,0);
		// The null check makes sure the 53 card images (ids 4605 to 4657) are created only once,
		// even if startApp runs again on a later launch.
		if( imgCardHang == null ) {
			imgCardHang = new myImage[53];
			for( int i = 0 ; i < 53 ; ++i ){
				imgCardHang[i] = ClbLoader.CreateImage( 4605 + i ,0,0);
			}
		}

		// MakeBackImage skips all drawing when kind and both params match the last call. The
		// stored fields start at 0, so this (0, 0, 0) call returns without drawing unless an
		// earlier call changed them.
		MakeBackImage( 0, 0, 0 );

		// Byte 13 of the 30-byte gameData is set before the first screen is pushed.
		gameData[13] = 1;
		postScreenPush( 2, 0 , 1, 0);
		SetTimer( 0, null, refreshTime, 1,true);

		return true;
	}

	/**
	 * The saved game is stopped before the activity is finished, while context is still usable.
	 */
	public static boolean destroyApp() {
		Log.d("destory-->", "destroyApp");
		savedGame.Stop();
		context.moveTaskToBack(true);
		context.finish();
		return true;
	}

	/**
	 * Timer 0 is cancelled here and started again in resumeApp. Sound on every channel stops.
	 */
	public static boolean pauseApp() {
		Log.d("pauseApp-->", "pauseApp");
		Sound.stopAllChannel();
		CancelTimer( 0 );
		return true;
	}
	
	public static boolean resumeApp() {
		Log.d("resumeApp-->", "resumeApp");
		savedGame.Resume();
		// Only channel 16 is restarted, and only when a last sound index exists (index >= 0).
		int idx = ClbSound.getLastSoundIndex(16);
		if( idx >= 0 ) Sound.play( idx , 0 , true, 16 );
		// The resume uses arguments 10 and false, while startApp uses 1 and true.
		SetTimer( 0, null, refreshTime, 10 ,false);
		return true;
	}

	public static void SCREEN_UPDATE(){
		Graph.FlushBackbuf();
	}
	
	/**
	 * Returns null for ids of 100 or more and for ids not listed in the switch. In that case
	 * curScreenId is left unchanged.
	 */
	public static ClbCanvas screenMake( int screenid, int num, int option ){
		ClbCanvas cs = null;

		if( screenid >= 100 ){
			return null;
		}

		switch( screenid ){
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
			case 8:
			case 9:
			case 10:
			case 13:
			case 15:
			case 16:
			case 20:
			case 21:
			case 25:
			case 30:
			case 60:
			case 80:
			case 83:
			case 84:
				// Menu screens get a new Canvas_Menu on each call. Screens 50, 40 and 41 reuse the
				// shared canvas_play and canvas_popup, which are null until assigned.
				cs = new Canvas_Menu( ); break;
			case 50:
				cs = canvas_play; break;

			case 40:
			case 41:
				cs = canvas_popup; break;
		}

		if ( cs != null ){
			cs.screenChange( screenid, num, option );
			
			curScreenId = screenid;
			SetPageFadeInOut(cs,1);
			// A positive num clears the stored drag position of all 5 touch areas, so a drag from
			// the old screen does not carry over.
			if ( num > 0 ){
				for( int i = 0 ; i < 5 ; ++i ){
					TouchScreen.mTouchArea[i].storeDragPos.init();
				}
			}
		}
		
		return cs;
	}
	
	/**
	 * Options 1 and 2 set the same fade lengths: 0 for screens 1 and 2, 5 for popups 40 and 41,
	 * and 15 for all other screens. Any other option leaves pageFadeTick unchanged.
	 */
	public static void SetPageFadeInOut( ClbCanvas cs, int option){
		if ( option == 1){
			switch( cs.screenId ) {
				case 1:
				case 2:
					cs.pageFadeTick = 0;
					break;
				case 40:
				case 41:
					cs.pageFadeTick = 5;
					break;
				default:
					cs.pageFadeTick = 15;
					break;
			}
		} else if ( option == 2){
			switch( cs.screenId ) {
				case 1:
				case 2:
					cs.pageFadeTick = 0;
					break;
				case 40:
				case 41:
					cs.pageFadeTick = 5;
					break;
				default:
					cs.pageFadeTick = 15;
					break;
			}
		}
	}
	
	
	public static int m_BackImage_kind;
	public static int m_BackImage_Param;
	public static int m_BackImage_Param_2;

	// 背景画像作成
	public static void MakeBackImage( int kind, int param, int param2 ){

		myImage[] img = new myImage[7];
		int center_x = Graph.lcd_cw;
		int center_y = Graph.lcd_ch;

		// Cache check: repeating the last kind and params does nothing. Change a param to force a
		// redraw.
		if( m_BackImage_kind == kind && m_BackImage_Param == param && m_BackImage_Param_2 == param2 ) return;
		m_BackImage_kind = kind;
		m_BackImage_Param = param;
		m_BackImage_Param_2 = param2;

		Graph.StartDrawImgBuffer();

		switch( kind )
		{
			case 0:
				// -16777216 is 0xFF000000 in hex. This kind fills the whole screen with that pixel
				// value.
				PixelOp.set( gPixelOp, 0, 0, -16777216L );
				Graph.FillRect_Ex( 0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, gPixelOp );
				break;
			case 1:
				if ( GameMain.gameKind == 0 ) {
					img[0] = ClbLoader.CreateImage( 803, 0, 0 );
					Graph.DrawImage( img[0], center_x, center_y, 0, 0, 0, 1,1,0, null );
				} else {
					// Background ids are 9 apart per thema. For example, thema 2 with enemy 3
					// gives 2 × 9 + 1800 + 3 = 1821.
					img[0] = ClbLoader.CreateImage( themaManager.GetCurThema() * 9 + 1800 + CharacterManager.curEnemyIndex, 0, 0 );
					Graph.DrawImage( img[0], center_x, center_y, 0, 0, 0, 1,1,0, null );
				}
				break;
			case 2:
			{
				int nVsThema = themaManager.GetCurThema();
				int chapter;

				// Thema 4 takes its chapter from galleryCat and uses ids from 1836 up. Other
				// themas look up their chapter from their entry index.
				if (nVsThema == 4) {
					chapter = galleryCat;
					
					img[0] = ClbLoader.CreateImage( 1836 + chapter, 0, 0 );
				} else {
					int idx = themaManager.GetData( nVsThema, 0 );
					
					// Within the entry range, the chapter comes from VsCharacter. Past the range,
					// it cycles through 0 to 7 using GetData(1) % 8; for example, 13 gives 5.
					if( idx < CharacterManager.modeEntryMaxnum[nVsThema] ){
						chapter = CharacterManager.VsCharacter[nVsThema][idx];
					} else {
						int eph_num = themaManager.GetData( 1 );
						chapter = eph_num % 8;
					}
					
					img[0] = ClbLoader.CreateImage( nVsThema * 9 + 1800 + chapter, 0, 0 );
				}
				// The chapter also indexes CHARACTER_OFFSET_X, so it must be in range for that
				// thema's row.
				Graph.DrawImage( img[0], center_x + CharacterManager.CHARACTER_OFFSET_X[nVsThema][chapter], center_y, 0, 0, 0, 1,1,0, null );
			}
			break;
			case 3:
				// With no chapter added, this uses the thema's first id: thema × 9 + 1800.
				img[0] = ClbLoader.CreateImage( themaManager.GetCurThema() * 9 + 1800, 0, 0 );
				Graph.DrawImage( img[0], center_x, center_y, 0, 0, 0, 1,1,0, null );
				break;
			case 4:
				img[0] = ClbLoader.CreateImage( 625 );
				img[1] = ClbLoader.CreateImage( 626 );
				Graph.DrawImage( img[0], center_x, center_y, 0, 0, 0, 1,1,0, null );
				Graph.DrawImage( img[1], center_x, center_y, 0, 0, 0, 1,1,0, null );
				break;
		}

		cons.SAFE_DELETE_ANICONTAINER(null);
		// Every one of the 7 slots is deleted and cleared, including the unused ones.
		for( int a = 0 ; a < 7 ; ++a ){
			cons.SAFE_DELETE_IMAGE( img[a] );
			img[a] = null;
		}
		Graph.EndDrawImgBuffer();
	}

	/**
	 * Only kind 4 uses the id, as name + "_" + id. Other kinds ignore it.
	 */
	public static boolean DeleteFile(int n, int id){
		if( n == 4 ) return ClbRms.Delete( cons.saveFileName[n]+"_"+id );
		else         return ClbRms.Delete( cons.saveFileName[n] );
	}


	/**
	 * Status bytes. Offset 1 holds the start counter as an int, and byte 13 is set at startup.
	 */
	public static byte[]       gameData        = new byte[ 30 ];       //ステータスデータ
	public static int 	refreshTime;
	public static ClbCanvas canvas_play = null;
	public static ClbCanvas      canvas_popup	  = null;
	public static AniContainer aniBtn_clr;
    public static AniContainer aniWinLight;
    public static AniContainer aniWinLightEndless;
    public static AniContainer aniLoseDrop;
    public static PixelOp      gPixelOp;
   	public static myImage      imgScrollBar_virt				;
	public static myImage      imgShellTop                     ;
	public static myImage      imgShellBottom                  ;
	public static myImage      imgSpeechNextSymbol             ;
	public static myImage      imgSpeechBalloon                ;
   	public static myImage      imgFingerIcon            	;
    public static myImage      imgTextRoundRect            	;
    public static myImage      imgBtnIconQuestion            	;
   	public static myImage      imgIconStar            	;
   	public static myImage      imgTitleBand            	;
    public static myImage      imgCommonInterfaceText      	;
	public static myImage      imgBtn_Yellow           	;
	public static myImage      imgBtn_OkRect           	;
    public static myImage      imgBtnFrameRound       		;
    public static myImage      imgShellRect      			;
    public static myImage      imgPopupWarn				;
    public static myImage      imgBtnClr_2                 	;
    public static myImage      imgBtnClr_small             	;
    public static myImage      imgBtnBack         			;
    public static myImage      imgArrowHorz  				;
    public static myImage      imgArrowHorzLargy  			;
   	public static myImage      imgLightLineHorz 			;
   	public static myImage      imgBtnYellowRound 			;
   	public static myImage      imgYellowRoundBar 			;
   	public static myImage      imgYellowRoundBarSm 		;
   	public static myImage      imgShopChipFrame 			;
   	public static myImage      imgCheckRect 				;
   	public static myImage      imgIconGoldChip 			;
   	public static myImage      imgWomanHeart1 				;
   	public static myImage      imgWomanHeart2 				;
   	public static myImage      imgSideWindowRed 			;
   	public static myImage      img_display_line 			;
   	public static myImage      imgCircleLight 				;
   	public static myImage      imgStarIcon 				;
   	public static myImage      imgSceneCoin 				;
   	public static myImage      imgFinishIcon 				;
   	public static myImage      imgWoodCommonPopup 			;
   	public static myImage      imgCommPopup 				;
   	public static myImage      imgWoodCommonListBar 		;
   	public static myImage      imgBtnComm 					;
   	public static myImage      imgTxtBtnComm 				;
   	public static myImage      imgStonePopup 				;
   	public static myImage      imgCommGage 				;
   	public static myImage      imgBtnReward 				;
   	public static myImage      img_btnBuyChip 				;
   	public static myImage      imgMoneyUnit 				;
   	public static myImage      imgMoneyUnitChipMiddle 		;
   	public static myImage      imgMoneyUnitChipSmall 		;
   	public static myImage      imgMoneyUnitGold 			;
   	public static myImage      imgIconRedBall 				;
   	public static myImage      imgNumber_Micro 			;
   	public static myImage      imgNumber_Aura 				;
   	public static myImage      imgNumber_chip_middle 		;
   	public static myImage      imgNumber_chip_small 		;
   	public static myImage      imgNumber_lv 				;
   	public static myImage      imgNumber_itemPack 			;
	public static myImage      imgNumber_batChip 			;
	public static myImage      imgNumber_Level 			;
   	public static myImage      imgNumber_Gold 				;
   	public static myImage      imgNumber_Money 			;
   	public static myImage      imgNumber_Money_Mid 		;

   	public static myImage      imgMarkSkin           		;
   	public static myImage      imgMarkBook           		;

	/*	アイテム選択
	 */
	public static myImage      imgItemSelect           ;
	public static myImage      imgItemResult           ;
	public static myImage      imgItemSkill            ;
	public static myImage      imgRewardItemPack       ;
	public static myImage      imgItemCheckCircle		;
	public static myImage      imgNumber_itemCheck		;
	public static myImage      imgNumber_itemCheck_Sm	;

	public static myImage      imgMyCard           ;
	public static myImage      imgBoardCard        ;
	public static myImage      imgSmallCard        ;
	public static myImage[]    imgCardHang = null;

	static public NetworkManager netManager = new NetworkManager();
	static public View_MessageBox messageBox = new View_MessageBox();
	static public ThemaManager themaManager = new ThemaManager();
	static public ItemBox itemBox = new ItemBox();
	static public SavedGame savedGame = new SavedGame();

	public static AniContainer aniGoodCircle;
	public static AniContainer[] aniExplosion = new  AniContainer[2] ;
	public static AniContainer[] aniTarget = new  AniContainer[2] ;
	public static AniContainer aniHit;

	public static int galleryCat = 0;

	public static Activity context = null;
}
