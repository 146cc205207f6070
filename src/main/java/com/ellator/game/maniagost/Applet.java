package com.ellator.game.maniagost;

import android.app.Activity;
import android.content.res.AssetManager;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.ellator.game.maniagost.canvas.data.GameWorks;
import com.ellator.game.maniagost.canvas.data.View_CompensationBox;
import com.ellator.game.maniagost.canvas.data.View_Gallery;
import com.ellator.game.maniagost.canvas.data.View_MessageBox;
import com.ellator.game.maniagost.canvas.data.View_RewardBox;
import com.ellator.game.maniagost.cdata.GameNet;
import com.ellator.game.maniagost.cdata.GameRank;
import com.ellator.game.maniagost.data.GameScript;
import com.ellator.game.maniagost.data.M_Compensation;
import com.ellator.game.maniagost.data.ScreenManage;
import com.ellator.game.maniagost.data.ThemaManager;
import com.ellator.game.maniagost.data.UserData;
import com.ellator.game.maniagost.data.WomanHideHeart;
import com.ellator.game.maniagost.game.SkillBox;
import com.ellator.game.maniagost.game.gostop.ItemBox;
import com.ellator.game.maniagost.lib.AniContainer;
import com.ellator.game.maniagost.lib.AniListPackManage;
import com.ellator.game.maniagost.lib.CameraView;
import com.ellator.game.maniagost.lib.CanvasData;
import com.ellator.game.maniagost.lib.ClbCanvas;
import com.ellator.game.maniagost.lib.ClbStack;
import com.ellator.game.maniagost.lib.ClbThreadSystem;
import com.ellator.game.maniagost.lib.ClbUserEvent;
import com.ellator.game.maniagost.lib.ClbUserEventSystem;
import com.ellator.game.maniagost.lib.PixelOp;
import com.ellator.game.maniagost.lib.ScriptEngine;
import com.ellator.game.maniagost.lib.myImage;
import com.ellator.game.maniagost.savegame.SavedGame;
import com.ellator.game.maniagost.util.NetworkManager;

import java.io.Serializable;

public class Applet extends SurfaceView implements SurfaceHolder.Callback, Serializable {
	private static final long serialVersionUID = 100L;

	public  static mainActivity   mainApp;
	public  static SurfaceHolder  surHolder;
	public  static SurfaceView    surfaceView;
	public  static Activity    context;


	/**
	 * Saves the activity, holder and view in statics so that the static game code can reach them.
	 * Each new Applet overwrites them, so only the most recent instance is visible through these
	 * fields.
	 */
	public Applet(mainActivity parent) {
		super(parent);

		mainApp = parent;
		context = parent;

		surHolder = getHolder();
		surHolder.addCallback(this);

		surfaceView = this;

		// context is set just above, so getAssets works here. The asset manager is cached for
		// static loaders.
		assetM  = context.getAssets();

		Log.d("Cycle-->", "new Applet");
	}

	//////////////////////////////////////////////////////////////////
	//                    SurfaceView 관련 함수                       //
	//////////////////////////////////////////////////////////////////
	public void surfaceCreated(SurfaceHolder holder) {
		Log.d("Cycle-->", "surfaceCreateCount: "+surfaceCreateCount);
		// startApp runs only on the first surfaceCreated. If the surface is created again after
		// being destroyed, the app is not started a second time. That case is handled by resumeApp
		// in surfaceChanged.
		if (surfaceCreateCount == 0) {
			startApp();
		}
		surfaceCreateCount++;
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		Log.d("Cycle-->", "surfaceChanged");
		// The wake lock is acquired on every surfaceChanged. Nothing in this class releases it,
		// and surfaceDestroyed does nothing but log.
		mainApp.mWakeLock.acquire();
		resumeApp();
	}

	public void surfaceDestroyed(SurfaceHolder holder) {
		Log.d("Cycle-->", "surfaceDestroyed");
	}

	public static AssetManager assetM;

    /////////////////////////////////////////////////////////////////////////////
	//                          Class 변수 선언
    /////////////////////////////////////////////////////////////////////////////
	public static int      lcd_kind;				/* LCD 종류 */
	public static int      lcd_val_x;				/* LCD x 사이즈 */
	public static int      lcd_val_y;				/* LCD y 사이즈 */
	/**
	 * This ratio starts at 1.0, so positions are unscaled until it is set.
	 */
	public static float    ratio_lcd = 1.0f;
	public static int    camera_x = 0,
						  camera_y = 0,
						  camera_z = 0;

	public static String phoneNumber;

	// 종류 중에서 디스플레이 기종 값...
	public static int      lcd_value,						/*LCD 세팅 종류 */
						   lcd_value2,					 	/*LCD 보조 세팅 종류 */
						   lcd_value3;					 	/*LCD 보조 세팅 종류 */

	public static final byte COMM_BTNTXT_REFRESH			= 0;
	public static final byte COMM_BTNTXT_GAME_PLAY		= 1;
	public static final byte COMM_BTNTXT_NEXT_PLAY		= 2;
	public static final byte COMM_BTNTXT_OK				= 3;
	public static final byte COMM_BTNTXT_CANCEL			= 4;
	public static final byte COMM_BTNTXT_CONTINUE		= 5;
	public static final byte COMM_BTNTXT_EXIT			= 6;
	public static final byte COMM_BTNTXT_ENTERBONUS_VIEW	= 7;
	public static final byte COMM_BTNTXT_WORKS_SCORE		= 8;

	public static final byte COMM_BTN_LARGY				= 0;
	public static final byte COMM_BTN_MIDDLE				= 1;
	public static final byte COMM_BTN_SMALL				= 2;
	public static final byte COMM_BTN_RED_LARGY			= 3;
	public static final byte COMM_BTN_RED_MIDDLE			= 4;
	public static final byte COMM_BTN_RED_SMALL			= 5;
	public static final byte COMM_BTN_ITEM				= 6;
	public static final byte COMM_BTN_RED_ITEM			= 7;

	public static final int POP_MOVE_GAP = 75;

	public static PixelOp   gPixelOp;
	public static PixelOp   gPixelOp_2;

	// Game Play 영역-------------------------------------------------------------------
	public static int   game_sx,			// 화면 클리핑 좌측 끝 x 좌표
						game_sy,			// 화면 클리핑 시작 y 좌표
						game_ex,			// 화면 클리핑 끝 x 좌표
						game_ey,			// 화면 클리핑 끝 y 좌표
						game_cw,			// 새로 클리핑 할 x 좌표
						game_ch,			// 새로 클리핑 할 y 좌표
						game_width,			// 새로 클리핑할 너비
						game_height;		// 새로 클리핑할 높이

	// Canvas 영역-------------------------------------------------------------
	public static ClbCanvas canvas_play;
	public static ClbCanvas canvas_menu;
	public static ClbCanvas canvas_mode;
	public static ClbCanvas canvas_popup;

	// Canvas Stack 영역---------------------------------------------------------------
	public static ClbStack 		canvasStack;
	public static CanvasData		pCurCanvasData;
	public static int      			curCanvasType;

	public static float screen_ratio_x, screen_ratio_y;

	/* Screen Manage Data */
	public static ScreenManage   screenManage = new ScreenManage();
	public static NetworkManager  netManager = new NetworkManager();
	public static GameScript	 gameScript	= new GameScript();
	public static ScriptEngine	 script;
	public static SkillBox      skillBox    = new SkillBox();
	public static GameNet	 gameNet = new GameNet();
	public static GameRank    gameRank= new GameRank();
	public static View_MessageBox messageBox = new View_MessageBox();
	public static View_Gallery    gallery = new View_Gallery();
	public static View_CompensationBox compBox = new View_CompensationBox();
	public static View_RewardBox rewardBox = new View_RewardBox();
	public static GameWorks works = new GameWorks();
	public static UserData		  userData = new UserData();
	public static WomanHideHeart womanHeart = new WomanHideHeart();
	public static ThemaManager 	themaManager = new ThemaManager();
	public static ItemBox 		itemBox = new ItemBox();
	public static SavedGame     savedGame = new SavedGame();
	public static M_Compensation tempCompensation = new M_Compensation();

	/**
	 * These arrays are fixed in size. gameData and cData hold 30 bytes each, and chiper holds 20.
	 */
	public static byte    gameData[] = new byte[30];
	public static byte    cData[] = new byte[30];
	public static byte	  chiper[] = new byte[20];
	public static byte	  testValue[];

	public static int      tick;
	public  static AniListPackManage  aniPackManage;					/* Animation Manage */
	/**
	 * These scratch slots cap the number of temporaries: 5 animations and 20 images. The
	 * *_del_start, *_del_end and *_count fields below track them.
	 */
	public  static AniContainer[]	  aniObjTemp = new AniContainer[5];
	public  static myImage[]		  imgTemp = new myImage[20];

	public static int      refreshIndex, refreshTime;

	public static int      lineString_x, lineString_y, lineString_size, lineString_tick,lineString_initTick;
	public static String    lineString;
	public static String    titleString;
	public static String	tempString;

	public static int      noticeStringCount;
	/**
	 * The notice strings, ticks, sizes and offsets are parallel arrays, with one index per notice.
	 * noticeStringCount must stay at 5 or below.
	 */
	public static String	noticeString[] = new String[5];
	public static int      noticeStringTick[] = new int[5];
	public static byte	  noticeStringSize[] = new byte[5];
	public static int      noticeStringOffY[] = new int[5];
	public static String    infoString;
	public static String    largyString;
	public static int      playMode;
	public static int      menuBefore_costume, menuBefore_match, menuBefore_viewInfo;
	/**
	 * These three-entry arrays are a stack of saved screen changes, and storeCanvasStack is its
	 * depth. Depth must stay below 3.
	 */
	public static int      storeCanvas_id[]               = new int[3];
	public static int      storeCanvas_persistPre[]       = new int[3];
	public static int      storeCanvas_oldScreenResFree[] = new int[3];
	public static int      storeCanvas_param[]            = new int[3];
	public static int      storeCanvasStack;												/* 리턴 스택 */

	
	public static int		gamePlaceBack;
	public static long 	storeLong;
	public static int		storeValue;

	public static myImage	imgMoneyUnit;
	public static myImage	imgMoneyUnitGold;
	public static myImage	imgHeartSolid;
	public static myImage	imgStarIcon;

	/*  CameraView  */
	public static CameraView	commonCameraView;
	public static CameraView 	curCameraView;
	public static int		curMagnityZoom;

	/* 좌표 이동 변수 */
	public static int      move_tick;
	public static int      moveValue;
	public static int      moveScreen;

	/* Move Interface */
	public static int      moveParam;

	/**
	 * These colours are held as long values in 0xAARRGGBB form with an opaque alpha. For example,
	 * 0xFF1C0F08 is opaque with red 0x1C, green 0x0F and blue 0x08.
	 */
	public static long	color_titleBand_outline = 0xFF1C0F08;					// Common Popup Object
	public static long  color_titleBand_txt 	= 0xFFEDDDC6;
	public static long  color_popupWinLine_Dark	= 0xFF1E1D1B;
	public static long	color_popupWinLine_Light = 0xFF53504B;

	public static int		language = 0;
	public static myImage 	img_btnBuyChip;

	/* Sound volume */
	public static int		soundVolume, bgmVolume, voiceVolume;


	/* 배팅 게이지 및 기타 이미지 데이터 */
	public static myImage	imgCommGage;
	public static myImage	imgBoardCard;
	public static myImage	imgSceneCoin;
	public static myImage	imgWoodCommonPopup;
	public static myImage	imgWoodCommonListBar;
	public static myImage   imgYellowRoundBar;
	public static myImage   imgYellowRoundBarSm;
	public static myImage	imgShopChipFrame;
	public static myImage	imgListBarNormal;
	public static myImage	imgLightLineHorz;
	public static myImage	imgCardHang[];
	public static myImage	imgHand_normal;
	public static myImage	imgHand_normal_finger;
	public static myImage	imgHand_hit;
	public static myImage	imgHand_take;
	public static myImage	imgHand_hang;
	public static myImage	imgMedalIcon;

	/* 배팅 게이지 및 기타 이미지 데이터 */
	public static myImage	imgMoneyUnitChipSmall;
	public static myImage	imgMoneyUnitChipMiddle;

	// Alert interface
	public static myImage	imgPopupWarn;

	///////////////////////////////////////////////////////////////////////////
	//								Effect Data Manage
	///////////////////////////////////////////////////////////////////////////
	public static int		screenEffectCount;
	public static ScreenEffect	screenEffect[];										// Screen Effect Manage
	public static int		effectListCount;
	public static EffectList	effectList[];										// Effect Manage
	public static int		screenShake_Horz, screenShake_Virt;					// 화면 흔들기 정도

	public static myImage	img_display_line;
	public static myImage	imgTxtBtnComm;
	public static myImage	imgBtnComm;
	public static myImage	imgMyCard;
	public static myImage	imgSmallCard;
	public static myImage	imgNumber_SmallMicro;
	public static myImage	imgNumber_Micro;
	public static myImage	imgNumber_Money;
	public static myImage	imgNumber_chip_small;
	public static myImage	imgNumber_chip_middle;
	public static myImage	imgNumber_Money_Mid;
	public static myImage	imgNumber_lv;
	public static myImage	imgNumber_batChip;
	public static myImage	imgTitleBand;
	public static myImage 	imgPopupBackVirt;
	public static myImage 	imgPopupBackHorz;
	public static myImage 	imgPopupBlack;
	public static myImage 	imgCommPopup;
	public static myImage 	imgNumber_Level;
	public static myImage 	imgCheckRect;
	public static myImage 	imgNumber_Gold;
	public static myImage 	imgTextRoundRect;
	public static myImage 	imgStonePopup;
	public static myImage 	imgSpeechNextSymbol;
	public static myImage 	imgSpeechBalloon;
	public static myImage	imgMarkBook;
	public static myImage	imgSideWindowRed;
	public static myImage	imgMarkSkin;
	public static myImage	imgIconRedBall;
	public static myImage	imgIconGoldChip;
	public static myImage	imgIconStar;
	public static myImage	imgMedalSmall;
	public static myImage	imgFinishIcon;
	public static myImage	imgWomanHeart1;
	public static myImage	imgWomanHeart2;
	public static myImage	imgShellTop;
	public static myImage	imgShellBottom;
	public static myImage	imgShellRect;

	public static myImage 	imgCircleNasa;
	public static myImage 	imgFingerIcon;
	public static myImage 	imgCircleLight;
	public static myImage 	imgBtn_OkRect;
	public static myImage 	imgArrowHorz;
	public static myImage 	imgArrowHorzLargy;
	public static myImage	imgBtn_Yellow;
	public static myImage	imgBtnYellowRound;
	public static myImage	imgBtnFrameRound;
	public static myImage	imgBtnIconQuestion;
	public static myImage	imgBtnReward;
	public static myImage 	imgBtnClr_small;
	public static myImage 	imgBtnClr_2;
	public static myImage 	imgCommonInterfaceText;
	public static myImage	imgNumber_Aura;
	public static myImage   imgNumber_itemCheck;
	public static myImage   imgNumber_itemCheck_Sm;
	public static myImage   imgNumber_itemPack;
	public static myImage   imgItemCheckCircle;
	public static myImage   imgItemResult;
	public static myImage   imgItemSelect;
	public static myImage   imgItemSkill;
	public static myImage   imgItemStage;
	public static myImage   imgRewardItemPack;
	public static myImage   imgBtnBack;
	public static myImage   imgScrollBar_virt;

	public static AniContainer	aniBtn_clr;
	public static AniContainer	aniWinLight;
	public static AniContainer	aniWinLightEndless;
	public static AniContainer	aniGoodCircle;
	public static AniContainer	aniHit;
	public static AniContainer	aniLoseDrop;

	public static final int	TRANSFORM_SCALE_UP_X_Y		= 0;		// 3차원 확대
	public static final int	TRANSFORM_SCALE_UP_X		= 1;		// 2차원 X축 확대
	public static final int	TRANSFORM_SCALE_UP_Y		= 2;		// 2차원 Y축 확대

	public static final int	TRANSFORM_SCALE_DOWN_X_Y	= 3;		// 3차원 축소
	public static final int	TRANSFORM_SCALE_DOWN_X		= 4;		// 2차원 X축 축소
	public static final int	TRANSFORM_SCALE_DOWN_Y		= 5;		// 2차원 Y축 축소

	public static final int	TRANSFORM_MOVE_LEFT			= 6;		// 왼쪽이동
	public static final int	TRANSFORM_MOVE_RIGHT		= 7;		// 오른쪽이동
	public static final int	TRANSFORM_MOVE_UP			= 8;		// 위로이동
	public static final int	TRANSFORM_MOVE_DOWN			= 9;		// 아래로이동

	public static final int	TRANSFORM_ROTATE_RIGHT		= 10;		// 우측회전
	/**
	 * The value 11 is not used. The constants are indices below TRANSFORM_MAXNUM, which is 13.
	 */
	public static final int	TRANSFORM_ROTATE_LEFT		= 12;		// 좌측회전

	public static final int	TRANSFORM_MAXNUM			= 13;

	public static int		m_BackImage_kind, m_BackImage_Param, m_BackImage_Param_2;

	public static int		curScreenId;
	public static int		changeScreen_Id, changeScreen_Type, changeScreen_event;
	public static int		changeScreen_persistPre, changeScreen_oldScreenResFree, changeScreen_param;
	public static int		keyInput, keyInput_ctrl;

	public static AniContainer[] aniExplosion = new AniContainer[2];
	public static AniContainer[] aniTarget    = new AniContainer[2];

	public static PixelOp   screenFadePixel;				// Effect Transpart Fade Effect
	public static int	    	screenFadePixelCount;

	public static int   surfaceCreateCount;

	public static int		gStep,
							gStep_tick;
	public static int		charViewState,
							charViewState_tick;
	public static int		bSpeechVsPrepare;

	/**
	 * Divisors applied in order, 8 down to 1, so each step moves less than the one before it.
	 */
	static int[]   popmove_div = new int[] {8,6,4,2,1};

	public static int		curGalleryChar, galleryCat;		// 배경화면의 갤러리 데이터를 보관
	public static int		gallerySelect;
	public static int		curStripChar, curStripStep;		// 배경화면의 스트립 데이터를 보관

	public static int			imgTemp_del_start, imgTemp_del_end, imgTemp_count;
	public static int			aniTemp_del_start, aniTemp_del_end, aniTemp_count;
	public static boolean bPlaying;

	public static int	bander_kind;
	public static int   stateStep;
	public static int   warnState;

	/**
	 * Loads the animation packs before anything that uses aniPackManage. It also reads the phone
	 * number through mainApp, so the constructor must already have set mainApp.
	 */
	public static boolean InitBaseStructure() {
		aniPackManage = new AniListPackManage();
		aniPackManage.LoadAniPackManage();
		lcd_kind = 1;
		phoneNumber = mainApp.GetPhoneNumber();
		return true;
	}

	public static boolean onEventCheck() {
		ClbUserEvent  sEvent;
		int i;
		boolean rtn = false;

		// Loops while i <= getUserEventCount(), so one index past the count is also visited; the
		// loop relies on getUserEvent accepting that index. Each visit ticks the event's delayTime
		// down by one, so an event with delay 3 fires on the third pass through this method.
		for (i=0; i<=ClbUserEventSystem.getUserEventCount(); i++) {
			sEvent = ClbUserEventSystem.getUserEvent(i);
			sEvent.delayTime--;

			if (sEvent.delayTime <= 0) {
				// Results are OR-ed together, so this method returns true if any event that fired
				// this pass returned true. Key and pointer events never set rtn, so they never
				// make it true by themselves.
				rtn |= onEvent(sEvent.eventId, sEvent.param1, sEvent.param2, sEvent.param3, sEvent.param4, sEvent.pData);
				// After an event fires it is deleted and i steps back one, so the entry that
				// slides into slot i is still visited on this pass. The bound is read again on
				// every test, so it follows the shrinking list.
				ClbUserEventSystem.deleteUserEvent(i);
				i--;
			}
		}
		return rtn;
	}

	/**
	 * Event IDs run as follows: 100 to 104 are input, 105 to 108 are lifecycle, and 110 to 112 are
	 * screen stack moves. Unknown IDs, including 109, do nothing and return false. Screen events
	 * always return true, and lifecycle events pass their handler's result through.
	 */
	public static boolean onEvent(int eventId, int param1, int param2, int param3, int param4, Object pData) {
		boolean rtn = false;

		switch (eventId) {
			case 100:		// key pressed
				keyPressed(param1, param2);
				break;
			case 101:		// key released
				keyReleased(param1, param2);
				break;
			case 102:		// pointer pressed
				pointerPressed(param1, param2);
				break;
			case 103:		// pointer released
				pointerReleased();
				break;
			case 104:		// pointer dragged
				pointerDraged(param1, param2);
				break;

			case 105:		// start app
				rtn = startApp();
				break;
			case 106:		// destroy app
				rtn = destroyApp();
				break;
			case 107:		// pause app
				rtn = pauseApp();
				break;
			case 108:		// resume app
				rtn = resumeApp();
				break;

			case 110:		// screen back
				screenBack();
				rtn = true;
				break;
			case 111:		// screen push
				screenPush(param1, param2, param3, param4);
				rtn = true;
				break;
			case 112:		// screen change
				// A screen change posted as an event always passes 0 as the fifth argument.
				screenChange(param1, param2, param3, param4, 0);
				rtn = true;
				break;
		}
		return rtn;
	}

	/**
	 * Only ThreadID 0 is supported. Any other ID creates no thread and does nothing. For ID 0, any
	 * running timer is stopped before the new one starts, so at most one Thread_Main runs on that
	 * slot.
	 */
	public static void SetTimer(int ThreadID, Object pData, int delay, int async, boolean bRepeat) {
		Thread_Main thread = null;

		switch (ThreadID) {
			case 0:
				ClbThreadSystem.stop(ThreadID);
				thread = new Thread_Main(pData, delay, bRepeat);
		}
		if (thread != null) {
			ClbThreadSystem.start(ThreadID, thread);
		}
	}

	public static void CancelTimer(int ThreadID) {
		ClbThreadSystem.stop(ThreadID);
	}

	public static void PauseTimer(int ThreadID) {
		ClbThreadSystem.pause(ThreadID);
	}

	public static void ResumeTimer(int ThreadID) {
		ClbThreadSystem.resume(ThreadID);
	}

	public static void ChangeTimerCallTime(int ThreadID, int Time) {
		ClbThreadSystem.changeCallTime(ThreadID, Time);
	}


	public static void KeyPressReset() {
		keyInput = 0;
		keyInput_ctrl = 0;
	}
	public static boolean KeyPressCheck(int key) {
		// The key must be in 0..31. Java masks the shift count, so key 32 would test bit 0.
		int i = 1 << key;

		if ((keyInput & i) != 0) {
			return true;
		}
		return false;
	}
	/**
	 * This tests the control mask. Callers pass the bit index, for example 12 for 0x1000, not the
	 * mask value.
	 */
	public static boolean KeyPressCheck_Ctrl(int key) {
		int i = 1 << key;

		if ((keyInput_ctrl & i) != 0) {
			return true;
		}
		return false;
	}

	/**
	 * Sets the given key as the only key pressed: both masks are cleared first, then one bit is
	 * set. For example, keyCode 13 gives keyInput = 1<<13 and keyInput_ctrl = 0x2000, the same
	 * result keyPressed gives for 13 on cleared masks. It differs from keyPressed, which ORs into
	 * whatever is already held.
	 */
	public static void KeyForceApply(int keyCode) {
		keyInput = 0;
		keyInput_ctrl = 0;
		keyInput |= 1 << keyCode;
		// direction and select keys also set their control bit
		switch (keyCode) {
			// Each pair of keys shares one control bit: 2/12 give 0x1000, 8/13 give 0x2000, 4/14
			// give 0x4000, 6/15 give 0x8000 and 5/16 give 0x10000. These control bits are 1<<12 to
			// 1<<16, so they fall in the same positions as key bits 12 to 16. This mapping must
			// stay in step with keyPressed.
			case 2:
			case 12:
				keyInput_ctrl |= 0x1000;
				break;
			case 8:
			case 13:
				keyInput_ctrl |= 0x2000;
				break;
			case 4:
			case 14:
				keyInput_ctrl |= 0x4000;
				break;
			case 6:
			case 15:
				keyInput_ctrl |= 0x8000;
				break;
			case 5:
			case 16:
				keyInput_ctrl |= 0x10000;
				break;
		}
	}

	// sets the key's bit; direction and select keys also set their control bit
	public static void keyPressed(int keyCode, int keyText) {
		// Codes 20 to 24 and codes above 25 are ignored here, so they never set a bit. Bits
		// accumulate until KeyPressReset clears them, because no release path clears them in this
		// class.
		switch (keyCode) {
			case 0:
				keyInput |= 1 << 0;
				break;
			case 1:
				keyInput |= 1 << 1;
				break;
			case 2:
				keyInput |= 1 << 2;
				keyInput_ctrl |= 0x1000;
				break;
			case 3:
				keyInput |= 1 << 3;
				break;
			case 4:
				keyInput |= 1 << 4;
				keyInput_ctrl |= 0x4000;
				break;
			case 5:
				keyInput |= 1 << 5;
				keyInput_ctrl |= 0x10000;
				break;
			case 6:
				keyInput |= 1 << 6;
				keyInput_ctrl |= 0x8000;
				break;
			case 7:
				keyInput |= 1 << 7;
				break;
			case 8:
				keyInput |= 1 << 8;
				keyInput_ctrl |= 0x2000;
				break;
			case 9:
				keyInput |= 1 << 9;
				break;
			case 10:
				keyInput |= 1 << 10;
				break;
			case 11:
				keyInput |= 1 << 11;
				break;
			case 12:
				keyInput |= 1 << 12;
				keyInput_ctrl |= 0x1000;
				break;
			case 13:
				keyInput |= 1 << 13;
				keyInput_ctrl |= 0x2000;
				break;
			case 14:
				keyInput |= 1 << 14;
				keyInput_ctrl |= 0x4000;
				break;
			case 15:
				keyInput |= 1 << 15;
				keyInput_ctrl |= 0x8000;
				break;
			case 16:
				keyInput |= 1 << 16;
				keyInput_ctrl |= 0x10000;
				break;
			case 17:
				keyInput |= 1 << 17;
				break;
			case 18:
				keyInput |= 1 << 18;
				break;
			case 19:
				keyInput |= 1 << 19;
				break;
			case 25:
				keyInput |= 1 << 25;
				break;
		}
	}

}
