package com.ellator.game.maniagost;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.ellator.game.maniagost.cdata.Sound;
import com.ellator.game.maniagost.data.CharacterManager;
import com.ellator.game.maniagost.data.GameCharInfo_Woman;
import com.ellator.game.maniagost.data.ThemaManager;
import com.ellator.game.maniagost.game.GameMain;
import com.ellator.game.maniagost.lib.ClbUtil;
import com.ellator.game.maniagost.lib.Graph;
import com.ellator.game.maniagost.lib.PixelOp;
import com.ellator.game.maniagost.lib.myImage;

import java.io.Serializable;

//-------------------------------------------------------------------------------------------------
public class Applet extends SurfaceView implements SurfaceHolder.Callback, Serializable {

	// Global
	public static ThemaManager themaManager = new ThemaManager();
	public static int playMode;
	public static int galleryCat;
	public static int bSpeechVsPrepare;
	public static long color_titleBand_txt = -1188410L;
	public static long color_titleBand_outline = -14938360L;
	public static void DrawGageAndFrame(int x, int y, myImage imgBar, int nFrame, myImage imgBase, int xScaleMul, int xPoint, int yPoint, int maxValue, int value, int imgWidth, int imgHeight, PixelOp pixelOp){
		int drawWidthImage;
		// A non-positive max gives an empty bar instead of dividing by zero. Values above max are
		// capped to the image width, but a negative value is not floored.
		if(maxValue > 0){
			drawWidthImage = value * imgWidth / maxValue;
		} else {
			drawWidthImage = 0;
		}
		if (drawWidthImage > imgWidth){
			drawWidthImage = imgWidth;
		}
		if (imgBase != null) {
			Graph.DrawImage(imgBase, x + xPoint, y + yPoint, xScaleMul, 0, 0, 0, 1, 0, null);
		}
		Graph.DrawImagePart(imgBar, x, y, drawWidthImage, imgHeight, 0, 0, nFrame, 0, 0, 0, 1, 0, pixelOp);
	}
	public static void Draw3DivGageBar(int x, int y, myImage imgBar, int nFrame, int value, int maxValue, int maxWidth, int width_1, int width_2, int width_3) {
		// Zero value or zero max draws nothing; the zero check also guards the division below.
		if (maxValue == 0 || value == 0) {
			return;
		}
		if (value > maxValue) {
			value = maxValue;
		}
		int height_Image = myImage.getHeight_Image(imgBar, nFrame);
		// The fill width is scaled to maxWidth. For example, value=30, maxValue=60 and
		// maxWidth=100 give 50 px. Below, the bar is built from three source parts: a left cap of
		// width_1, a middle of width_2 tiled across the fill, and a right cap of width_3. The
		// source image must be at least width_1+width_2+width_3 wide.
		int drawWidthImage = value * maxWidth / maxValue;
		// When the fill is shorter than the left cap, part of the cap is drawn, then a 3-px sliver
		// cut from the far right edge of the source is drawn with flag 2 to close the bar.
		if (drawWidthImage <= width_1) {
			Graph.DrawImagePart(imgBar, x, y, drawWidthImage, height_Image, 0, 0, nFrame, 0, 0, 0, 1, 0, null);
			Graph.DrawImagePart(imgBar, x + drawWidthImage, y, 3, height_Image, (width_1 + width_2 + width_3) - 3, 0, nFrame, 0, 0, 2, 1, 0, null);
			return;
		}
		Graph.DrawImagePart(imgBar, x, y, width_1, height_Image, 0, 0, nFrame, 0, 0, 0, 1, 0, null);
		x += width_1;
		drawWidthImage -= width_1;
		// When what remains after the left cap fits inside the right cap, only the last
		// drawWidthImage px of the right cap is drawn, so no middle tile appears.
		if (drawWidthImage <= width_3) {
			Graph.DrawImagePart(imgBar, x, y, drawWidthImage, height_Image, (width_1 + width_2 + width_3) - drawWidthImage, 0, nFrame, 0, 0, 0, 1, 0, null);
			return;
		}
		int i = x + drawWidthImage;
		while (x < i) {
			// The last middle tile is cut down to i - x so it does not run past the fill end. The
			// right cap is then drawn over the tail, ending exactly at i.
			if (x + width_2 < i) {
				Graph.DrawImagePart(imgBar, x, y, width_2, height_Image, width_1, 0, nFrame, 0, 0, 0, 1, 0, null);
			} else {
				Graph.DrawImagePart(imgBar, x, y, i - x, height_Image, width_1, 0, nFrame, 0, 0, 0, 1, 0, null);
			}
			x += width_2;
		}
		Graph.DrawImagePart(imgBar, i - width_3, y, width_3, height_Image, width_1 + width_2, 0, nFrame, 0, 0, 0, 1, 0, null);
	}
	 

	//---------------
	static public void DrawVs() {
		// A nonzero value works as a frame counter. SpeechGamePrepare starts it at 1, and
		// StartGamePlay resets it to 0.
		if (bSpeechVsPrepare > 0) {
			++bSpeechVsPrepare;
		}
	}
	//---------------
	static public void DrawVsInfo(int textId) {
		// Draws the hero's money at the bottom first, so it is still shown when there is no enemy;
		// the early return below skips only the enemy panel.
		Graph.DrawImage(imgSideWindowRed, Graph.lcd_cw + (2), Graph.lcd_h + (30), 0, 0, 0, 1 , 1, 5, null);
		tempString =  ConvertMoneyString(CharacterManager.pChar_hero.charInfo.GetMoney(), 1);
		DrawOutlineString(Graph.lcd_cw, Graph.lcd_h - (22), 1, 1, -1L, -16777216L, tempString, 2, 4);
		if (CharacterManager.pChar_enemy == null) {
			return;
		}
		Graph.DrawImage(imgSideWindowRed, Graph.lcd_cw - (4), -30, 0, 0, 0, 1, 1, 3, null);		
		tempString =  ConvertMoneyString(CharacterManager.pChar_enemy.charInfo.GetMoney(), 1);
		DrawOutlineString(Graph.lcd_cw, 25, 1, 1, -1L, -16777216L, tempString, 2, 4);
		
	}
	
	static public void DrawCharacterStripByMode(int xBase, int y, int nbrId, int id, boolean sm, PixelOp pixelOp) {
		int stripStep;
		// Both branches read the strip step the same way, so the mode check does not change what
		// is drawn.
		if (themaManager.GetData(0) < CharacterManager.modeEntryMaxnum[themaManager.GetCurThema()]) {
			stripStep = ((GameCharInfo_Woman) CharacterManager.enemyChar[themaManager.GetCurThema()][id].charInfo).GetStripStep();
		}else{
			stripStep = ((GameCharInfo_Woman) CharacterManager.enemyChar[themaManager.GetCurThema()][id].charInfo).GetStripStep();
		}
		CharacterManager.DrawStrip(1, themaManager.GetCurThema(), id, xBase, y, nbrId, (byte)stripStep, false, CharacterManager.STRIP_MAXNUM_NORMAL[themaManager.GetCurThema()], sm, pixelOp);
	}
	
	
	static public boolean StartGamePlay() {
		bSpeechVsPrepare = 0;
		// The counter at playMode + 8 belongs to the current mode: 8 for story, 9 for infinity.
		// UpgradeStoryMode and UpgradeInfinityMode reset these same counters to zero.
		themaManager.AddData(themaManager.GetCurThema(), playMode + 8, 1);
		SaveFile(4, CharacterManager.curEnemyIndex, themaManager.GetCurThema());
		changeNextScreenDirect(50, 0, 1, GameMain.gameKind);
		AddEffectList(0, 0, 0, 1, -16777216, 0);
		return true;
	}
    //---------------
    static public boolean EndSceneGamePlay() {
    	// A playMode other than 0 or 1 makes no upgrade and no fade, but still returns true.
    	switch (playMode) {
		case 0:
	    	UpgradeStoryMode();
	    	AddEffectList(0, 0, 0, 1, -16777216, 0);
			break;
		case 1:
	    	UpgradeInfinityMode();
	    	AddEffectList(0, 0, 0, 1, -16777216, 0);
			break;
		}
    	
		return true;
	}
    
    //	現在のテーマの勝った数を増やし・脱衣レベルを上げる
    public static boolean UpgradeStoryMode() 
    {	
 		int thema	= themaManager.GetCurThema();		// 現在のテーマ番号の取り出し
 		
 		// 敵キャラの脱衣レベルを上げる
 		int winNum	= themaManager.GetData(thema, 0);	//	自キャラの勝った回数を取り出す
 		// The win count keeps growing past the roster, so it is capped to the last entry before
 		// being used to index VsCharacter and vsCharacterStep.
 		if(winNum > (CharacterManager.modeEntryMaxnum[thema] - 1 )){
 			winNum = (CharacterManager.modeEntryMaxnum[thema] - 1);
 		}
 		//	現在のキャラクタ種類を取り出す
 		final int char_type = CharacterManager.VsCharacter[thema][winNum];
 		int stripStep = CharacterManager.vsCharacterStep[thema][winNum];
 		((GameCharInfo_Woman)CharacterManager.enemyChar[thema][char_type].charInfo).SetStripStep((byte)(stripStep + 1));
 		
 		// This reads the raw count again, not the capped winNum, so the stored count can exceed
 		// modeEntryMaxnum. SetCurThemaState depends on that to switch to infinity mode.
 		int win_num	= themaManager.GetData(thema, 0);						// 倒した数を取り出し
 		themaManager.SetData(thema, 0, win_num + 1);				// 現在のテーマの勝った数を+1する
 		themaManager.SetData(thema, 4, 0);					// 現在のテーマの服レベルをゼロに戻す
 		themaManager.SetData(thema, 8, 0);					// 連勝数 → 宝箱を開けるのに必要
 		CharacterManager.defaultHeroData.m_Level++;
    	// チェックポイントを記録する
    	SaveFile(4,  char_type,	thema);			// コンティニュー(キャラ戦禍中)のセーブ
    	// 自キャラのデータを保存する
    	SaveFile(3, 0, 0);													// 通常データのセーブ
    	SaveFile(12, thema, 0); 												// 自キャラのセーブ
 		return true;
    }
    public static boolean UpgradeInfinityMode() 
    {
		final int thema	= themaManager.GetCurThema();								// 現在のテーマ番号の取り出し		
		int vs	= themaManager.GetData(thema, 1);		// win_num_specalのスタッフ取り出し
 		// Infinity mode cycles through 8 enemies. For example, vs=19 gives enemy 3, and 19/8 = 2
 		// laps.
 		int char_type = (vs % 8);						// vsが８以下なら、vsそのまま/vsが８より大きいならvs- (n * 8)
 		// 敵キャラの脱衣レベルを上げる
 		((GameCharInfo_Woman)CharacterManager.enemyChar[thema][char_type].charInfo).SetStripStep((byte)CharacterManager.STRIP_MAXNUM_NORMAL[thema]);
 		// 倒した数を+1する
 		vs++;
 		themaManager.SetData(thema, 1, vs);	
 		// 現在のテーマの服レベルをゼロに戻す
 		themaManager.SetData(thema, 5, 0);							
 		// 連勝数 → 宝箱を開けるのに必要
 		themaManager.SetData(thema, 9, 0);	
 		// 倒した数を 8 で割った周回数を記録する
 		themaManager.SetData2byte(thema, themaManager.GetData(thema, 1) / 8);
 		CharacterManager.defaultHeroData.m_Level++;
 		// チェックポイントを記録する
 		SaveFile(4, char_type, thema);	
 		// セーブ
 		SaveFile(3, 0, 0);										// 通常データのセーブ
 		SaveFile(12, thema, 0);								// 自キャラのセーブ
 		return true;
    }
    
    public static void SetCurThemaState() {
		// Story mode applies while the theme's win count is below its entry limit. After that, the
		// enemy comes from the infinity counter mod 8. playMode set here picks which Upgrade
		// routine EndSceneGamePlay runs.
		if (themaManager.GetData(0) < CharacterManager.modeEntryMaxnum[themaManager.GetCurThema()]) { 
			int index = themaManager.GetData(0);
			galleryCat = CharacterManager.VsCharacter[themaManager.GetCurThema()][index];
		 	CharacterManager.SetEnemy(themaManager.GetCurThema(),  galleryCat);
		 	CharacterManager.charControl.Init(1, themaManager.GetCurThema(), galleryCat, CharacterManager.CHAR_SCALE[themaManager.GetCurThema()]);
		 	TouchScreen.mTouchArea[0].storeDragPos.init();
		 	playMode  = 0;
		} else {
			galleryCat = themaManager.GetData(themaManager.GetCurThema(), 1) % 8;
		 	CharacterManager.SetEnemy(themaManager.GetCurThema(),  galleryCat);
		 	CharacterManager.charControl.Init(1, themaManager.GetCurThema(), galleryCat, CharacterManager.CHAR_SCALE[themaManager.GetCurThema()]);
		 	TouchScreen.mTouchArea[0].storeDragPos.init();
		 	playMode  = 1;
		}
	}
    
    //----------------------------------------------------------------
    //背景画像など全画面用
    public static void DrawPictureFull(myImage img, int viewX, int viewY, int x_view_area, int y_view_area, PixelOp mask)
    {
    	if(img == null)
    		return;
    	short iWidth = 724;
    	short iHeight = 1284;
    	Graph.DrawImageScaleRange(img, viewX, viewY,
    						   0, 0, 0,
    						   iWidth, iHeight,					//テクスチャーの矩形幅
    						   x_view_area, y_view_area,
    						   0, 0,
    						   mask);
    }
    
    public static void DrawPictureFull(myImage img, int viewX, int viewY, int x_view_area, int y_view_area, int texNo, int iWidth,  int iHeight, int mask, int color,  PixelOp pixelOp)
    {
    	if(img == null)
    		return;
    	int nw;
		int nh;
		nw = myImage.getWidth_Image(img, texNo);
		nh = myImage.getHeight_Image(img, texNo);
    	Graph.DrawImageRotateZoom(img, viewX, viewY,0, texNo, 0,
    						  iWidth * 724 / nw, iHeight * 1284 / nh,	
    						  x_view_area, y_view_area,
    						  mask, color,
    						  0, pixelOp);
    }
    
    /**
     * 
     * @param iOldX 離す距離
     * @param timer MAXTIMER
     * @param timerCur 現在のタイマー
     * @param type 移動タイプ
     * @return 移動量
     */
	
    public static int PopupMoveTick(int iOldX, int timer, int timerCur, int type) {
		// Returns an offset, not a position. The default type slides for the first timer-5 ticks,
		// then wobbles for the last five, then returns 0 once timerCur reaches timer. Example with
		// timer=20 and iOldX=10: tick 10 gives 10*(15-10)=50; tick 18 maps to 3-2=1 and gives
		// -((2-1)*10/6) = -1.
		int xret = 0;
		// Clamping to timer makes any late tick land on the resting offset, 0 for the default
		// type.
		if (timerCur > timer) {
			timerCur = timer;
		}
		switch (type) {
			default:
				if (timerCur < timer - 5) {
					xret = iOldX * ((timer - 5) - timerCur);
				} else
				if (timerCur < timer) {
					timerCur = 3 - (timer - timerCur);
					xret = -((2 - cons.ABS(timerCur)) * iOldX / popmove_div[cons.ABS(timerCur)]);
				}
				break;
	
			// Type 2 runs the other way: a short wobble while timerCur is below 5, then a slide
			// that grows by iOldX per tick. At timerCur=0, |-3|=3 gives -(0)*iOldX/2 = 0.
			case 2:
				if (timerCur < 5) {
					timerCur -= 3;
					xret = -(3 - cons.ABS(timerCur)) * iOldX / popmove_div[cons.ABS(timerCur)];
				} else {
					xret = iOldX * (timerCur - 5);
				}
				break;
		}
	
		return xret;
	}
    //-------------------------------------------------------------------------------------------------
    public static void DrawBtnCommString(int xPos, int yPos, int imgFrame, String str, int type, int timer, int timerCur) {
    	DrawImageScaleByMoveTick(imgBtnComm, xPos, yPos, 0, imgFrame, 0, 1, 1, 0, null, type, timer, timerCur, 0);
  	    DrawOutlineString(xPos, yPos + (3), 1, 1, -1L, -16777216L, str, 2, 5);
    }
    public static void DrawBtnCommString(int xPos, int yPos, int imgFrame, int textFrame, int type, int timer, int timerCur)
    {
    	DrawImageScaleByMoveTick(imgBtnComm, xPos, yPos, 0, imgFrame, 0, 1, 1, 0, null, type, timer, timerCur, 0);
    	DrawImageScaleByMoveTick(imgTxtBtnComm, xPos, yPos, textFrame, 0, 0, 1, 1, 0, null, type, timer, timerCur, 0);
    }
    public static void DrawSpeechSelBar(int  xGap, int yGap, int xLeftPos, int yLeftPos, int xSize, int ySize, PixelOp pixelOp, String sString)
    {
    }
    public static void DrawBtnString(int xPos, int yPos, myImage img, PixelOp pixelOp, int imgFrame, int timer, String str, int type, int timerCur, int src, int textMask)
    {
    	// In this overload, timer is passed in the frame position, and timerCur and src fill the
    	// timer slots.
    	DrawImageScaleByMoveTick(img, xPos, yPos, timer, imgFrame, 0, 1, 1, 0, pixelOp, type, timerCur, src, textMask);
  	    DrawOutlineString(xPos, yPos + (3), 1, 1, -1L, -16777216L, str, 2, 5);    	
    }
    public static void DrawBtnString(int xPos, int yPos, myImage img, PixelOp pixelOp, int imgFrame, int timer, String str, int type, int timerCur, int src, int textMask, long color, long outline)
    {
    	DrawImageScaleByMoveTick(img, xPos, yPos, timer, imgFrame, 0, 1, 1, 0, pixelOp, type, timerCur, src, textMask);
  	    DrawOutlineString(xPos, yPos + (3), 1, 1, color, outline, str, 2, 5);    	
    }
    public static void DrawBtnString(int xPos, int yPos, myImage img, PixelOp pixelOp, int imgFrame, int timer, String str, int type, int timerCur, int src, int textMask, long color, long outline, int adj_color, int adj_outline)
    {
    	DrawImageScaleByMoveTick(img, xPos, yPos, timer, imgFrame, 0, 1, 1, 0, pixelOp, type, timerCur, src, textMask);
  	    // The colour and outline adjustments are passed in swapped order compared with this
  	    // method's parameters.
  	    DrawOutlineString(xPos, yPos + (3), 1, 1, color, outline, str, adj_outline, adj_color);   	
    }
    public static void DrawTitleBandString(int xPos, int yPos, int imgFrame, String str)
    {
    	Graph.DrawImage(imgTitleBand, xPos, yPos, 0, imgFrame, 0, 1, 1, 0, null);
		DrawOutlineString(xPos, yPos, 1, 1, color_titleBand_txt, color_titleBand_outline ,str, 2, 5);
    }
    public static void DrawItemCheckNum(int xPos, int yPos, int n)
    {
    	Graph.DrawImage(imgItemCheckCircle, xPos, yPos, 0, 0, 0, 1, 1, 0, null);
    	// Counts 1 to 9 use the normal digits. Counts of 10 and up use the small digits with a -1
    	// spacing. Zero or negative shows frame 10 instead of a number.
    	if(n > 0){
    		if(n < 10){
    			Graph.DrawNum(imgNumber_itemCheck, xPos + 1, yPos + 1, 0, n, 1, 1, 0, false);
    		}else{
    			Graph.DrawNum(imgNumber_itemCheck_Sm, xPos + 2, yPos + 1, 0, n, 1, 1, -1, false);
    		}
    	}else{
    		Graph.DrawImage(imgNumber_itemCheck, xPos + 1, yPos + 1, 10, 0, 0, 1, 1, 0, null);
    	}
    }
    public static void DrawItemCheckSign(int xPos, int yPos, int n)
    {
    	Graph.DrawImage(imgItemCheckCircle, xPos, yPos, 0, 0, 0, 1, 1, 0, null);
    	Graph.DrawImage(imgNumber_itemCheck, xPos - 1, yPos + 1, 11, 0, 0, 1, 1, 0, null);
    }
	//---------------------------------------------------
	// VS画面用の画像描画処理
	public static myImage imgSideWindowRed;// 画面横の赤いウィンドウ
	public static myImage imgItemCheckCircle;// アイテムチェック用アイコン
	public static myImage imgNumber_itemCheck;// アイテムチェック用番号
	public static myImage imgNumber_itemCheck_Sm;// アイテムチェック用番号(小)
	public static myImage imgTxtBtnComm; //共通ボタン
	public static myImage imgBtnComm;	// 共通ボタン
	public static myImage imgTitleBand;	// タイトルバンド
	 
	/**
	 * Divisors for the settle wobble in PopupMoveTick, indexed by |timerCur| after it is shifted
	 * to -2..2 (default type) or about -3..1 (type 2); an index above 4 would overrun this array.
	 */
	static int[] popmove_div = {8, 6, 4, 2, 1};
	//-------------------------------------------------------------------------------
	public static void SpeechGamePrepare(Object[] fc){
		// The guard lets the sound play once per match, until StartGamePlay clears the flag.
		if(bSpeechVsPrepare != 0){
			return;
		}
		bSpeechVsPrepare = 1;
		Sound.SetEf(30, 0);
	}
	public static String tempString;
	
	static public byte[] testValue;
	static public byte[] cData = new byte[30];
	static public byte[] chiper = new byte[20];
	
	/**
	 * The add works as read, then add, then write back through the cipher. The short cast wraps on
	 * overflow, and the byte versions below wrap the same way.
	 */
	static public void AddCDataIndex2(int index, short value) {
		SetCDataIndex2(index, (short)(GetCDataIndex2(index) + value));
	}
	
	static public void AddChiper2(int index, short value) {
		SetChiper2(index, (short)(GetChiper2(index) + value));
	}
	
	static public byte GetCDataIndex(int n){
		return ClbUtil.GetUnpackCipherByArrayIndex(testValue, cData, n);
	}
	
	public static void AddCDataIndex(int idx, byte add) {
		SetCDataIndex(idx, (byte)(GetCDataIndex(idx) + add));
	}

	public static void SetCDataIndex(int idx/* ==  n*/, int aValue/* == data*/) {
		ClbUtil.SetPackCipherByArrayIndex(testValue, cData, idx, aValue);
	}
	
	static public short GetCDataIndex2(int n){
		return ClbUtil.GetUnpackCipherByArrayIndex2(testValue, cData, n);
	}
	
	public static void SetCDataIndex2(int idx/* ==  n*/, short aValue/* == data*/) {
		ClbUtil.SetPackCipherByArrayIndex2(testValue, cData, idx, aValue);
	}
	
	static public byte GetChiper(int n){
		return ClbUtil.GetUnpackCipherByArrayIndex(testValue, chiper, n);
	}
	
	public static void AddChiper(int idx, byte add) {
		SetChiper(idx, (byte)(GetChiper(idx) + add));
	}

	public static void SetChiper(int idx/* ==  n*/, int aValue/* == data*/) {
		ClbUtil.SetPackCipherByArrayIndex(testValue, chiper, idx, aValue);
	}
	
	static public short GetChiper2(int n){
		return ClbUtil.GetUnpackCipherByArrayIndex2(testValue, chiper, n);
	}
	
	public static void SetChiper2(int idx/* ==  n*/, short aValue/* == data*/) {
		ClbUtil.SetPackCipherByArrayIndex2(testValue, chiper, idx, aValue);
	}
	
	public static long AllinReLiveMoney() {
		return 100000000;
	}
	
	public void SetScreenSize () {
	}
	
	public static void DrawBannerBottom() {}
	public static boolean CheckTouchMenuPay() {
		return false;
	}
	public static void SetTouchMenuPay(int i) {
	}
	public static void GameInitailize() {}
	public static void SoundCB() {}
	public static void DrawButtonPlus(int x_btn, int y_btn) {}
	public static void PaintGameGlobal() {}
}
//-------------------------------------------------------------------------------------------------
