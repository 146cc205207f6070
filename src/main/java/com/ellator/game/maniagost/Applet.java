/*
 * Runs the whole game from one Android SurfaceView, with nearly all shared state held in static
 * fields that any class can reach. The surface callbacks start the app on the first surface
 * creation and call resumeApp on every surface change. startApp initialises the libraries, loads
 * every save slot, builds the shared images, queues the first screen and starts timer 0. RefreshCB
 * does one tick: it dispatches queued user events (keys, touches, screen stack requests) through
 * onEvent, runs input and update on the top canvas, ticks notices and effects, and repaints
 * through updateDisplay. Screens live as CanvasData entries on canvasStack; screenPush, screenBack
 * and screenChange pop, rebuild or push them. The remaining helpers draw money, tiled popups,
 * gauges and arrows from the images loaded at start.
 */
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
import com.ellator.game.maniagost.canvas.Canvas_Menu;
import com.ellator.game.maniagost.canvas.Canvas_Mode;
import com.ellator.game.maniagost.canvas.Canvas_PlayGame;
import com.ellator.game.maniagost.canvas.Canvas_Popup;
import com.ellator.game.maniagost.cdata.Sound;
import com.ellator.game.maniagost.data.CharacterManager;
import com.ellator.game.maniagost.data.GameCharInfo_Woman;
import com.ellator.game.maniagost.data.SceneEventManage;
import com.ellator.game.maniagost.game.GameMain;
import com.ellator.game.maniagost.game.LanguageGlobal;
import com.ellator.game.maniagost.lib.ClbLoader;
import com.ellator.game.maniagost.lib.ClbMath;
import com.ellator.game.maniagost.lib.ClbNet;
import com.ellator.game.maniagost.lib.ClbPng;
import com.ellator.game.maniagost.lib.ClbRms;
import com.ellator.game.maniagost.lib.ClbSound;
import com.ellator.game.maniagost.lib.ClbTextData;
import com.ellator.game.maniagost.lib.ClbUtil;
import com.ellator.game.maniagost.lib.Graph;
import com.ellator.game.maniagost.lib.KeyAniManager;
import com.ellator.game.maniagost.util.FileManager;

/**
 * Android view and game hub in one type. Everything except the surface callbacks, the constructor
 * and SetScreenSize is static, so the static helpers only work after the constructor has stored
 * the activity and holder and startApp has run.
 */
public class Applet extends SurfaceView implements SurfaceHolder.Callback, Serializable {
	private static final long serialVersionUID = 100L;

	/**
	 * Filled in by the constructor and read by static code that has no instance, such as
	 * Graph.initialize in initClassLoad and destroyApp. A second Applet overwrites all four.
	 */
	public  static mainActivity   mainApp;
	public  static SurfaceHolder  surHolder;
	public  static SurfaceView    surfaceView;
	public  static Activity    context;


	/**
	 * Only wires the view to its activity and registers itself as the holder callback. Game setup
	 * waits until surfaceCreated, because Graph.initialize needs surHolder and the surface.
	 */
	public Applet(mainActivity parent) {
		super(parent);

		mainApp = parent;
		context = parent;

		surHolder = getHolder();
		surHolder.addCallback(this);

		surfaceView = this;

		// Cached so asset loading code can reach the AssetManager without a Context.
		assetM  = context.getAssets();

		Log.d("Cycle-->", "new Applet");
	}

	//////////////////////////////////////////////////////////////////
	//                    SurfaceView 관련 함수                       //
	//////////////////////////////////////////////////////////////////
	public void surfaceCreated(SurfaceHolder holder) {
		// surfaceCreateCount is static, so a surface recreated later in the same process never
		// re-runs startApp. The first surface starts the game and later ones only bump the count.
		Log.d("Cycle-->", "surfaceCreateCount: "+surfaceCreateCount);
		if (surfaceCreateCount == 0) {
			startApp();
		}
		surfaceCreateCount++;
	}

	/**
	 * Runs after surfaceCreated and on every size or format change. It acquires the activity's
	 * wake lock and calls resumeApp, which restarts timer 0. SetTimer stops the old timer first,
	 * so repeated changes do not leave two timers running.
	 */
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		Log.d("Cycle-->", "surfaceChanged");
		mainApp.mWakeLock.acquire();
		resumeApp();
	}

	/**
	 * Only logs. Nothing here pauses sound or cancels the timer; pauseApp does that when event 107
	 * arrives.
	 */
	public void surfaceDestroyed(SurfaceHolder holder) {
		Log.d("Cycle-->", "surfaceDestroyed");
	}

	/**
	 * AssetManager taken from the activity in the constructor.
	 */
	public static AssetManager assetM;

    /////////////////////////////////////////////////////////////////////////////
	//                          Class 변수 선언
    /////////////////////////////////////////////////////////////////////////////
	public static int      lcd_kind;				/* LCD 종류 */
	public static int      lcd_val_x;				/* LCD x 사이즈 */
	public static int      lcd_val_y;				/* LCD y 사이즈 */
	/**
	 * Scale factor used by DrawCommonText to space its paired frames (80 × ratio_lcd pixels from
	 * the centre).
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

	/**
	 * Frame indices into the common button text image, for example 3 is the OK caption that
	 * DrawPopupWarn and DrawCommonPopup draw on imgTxtBtnComm.
	 */
	public static final byte COMM_BTNTXT_REFRESH			= 0;
	public static final byte COMM_BTNTXT_GAME_PLAY		= 1;
	public static final byte COMM_BTNTXT_NEXT_PLAY		= 2;
	public static final byte COMM_BTNTXT_OK				= 3;
	public static final byte COMM_BTNTXT_CANCEL			= 4;
	public static final byte COMM_BTNTXT_CONTINUE		= 5;
	public static final byte COMM_BTNTXT_EXIT			= 6;
	public static final byte COMM_BTNTXT_ENTERBONUS_VIEW	= 7;
	public static final byte COMM_BTNTXT_WORKS_SCORE		= 8;

	/**
	 * Button style codes, normal and red variants in three sizes plus item buttons.
	 */
	public static final byte COMM_BTN_LARGY				= 0;
	public static final byte COMM_BTN_MIDDLE				= 1;
	public static final byte COMM_BTN_SMALL				= 2;
	public static final byte COMM_BTN_RED_LARGY			= 3;
	public static final byte COMM_BTN_RED_MIDDLE			= 4;
	public static final byte COMM_BTN_RED_SMALL			= 5;
	public static final byte COMM_BTN_ITEM				= 6;
	public static final byte COMM_BTN_RED_ITEM			= 7;

	public static final int POP_MOVE_GAP = 75;

	/**
	 * Shared scratch PixelOp objects. Almost every helper that needs alpha or colour calls
	 * PixelOp.set on gPixelOp right before drawing, so their contents are never meant to survive
	 * from one draw call to the next.
	 */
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

	/**
	 * Multipliers that turn raw touch coordinates into game coordinates in pointerPressed and
	 * pointerDraged, for example x 540 × 0.5 gives 270.
	 */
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
	 * gameData is the 30-byte record of save slot 1: byte 13 is set to 1 at start and an int at
	 * offset 1 counts app starts. cData is the 30-byte record of slot 2, read and written only
	 * through the cipher helpers keyed by testValue. chiper is a 20-byte block filled the same way
	 * in initGameMain.
	 */
	public static byte    gameData[] = new byte[30];
	public static byte    cData[] = new byte[30];
	public static byte	  chiper[] = new byte[20];
	public static byte	  testValue[];

	/**
	 * Frame counter, incremented once per RefreshCB and never wrapped here.
	 */
	public static int      tick;
	public  static AniListPackManage  aniPackManage;					/* Animation Manage */
	/**
	 * Temporary slots: 5 animations and 20 images, filled by TempAniLoad and TempImageLoad and
	 * released by TempImageFreeAll.
	 */
	public  static AniContainer[]	  aniObjTemp = new AniContainer[5];
	public  static myImage[]		  imgTemp = new myImage[20];

	/**
	 * refreshIndex is stored in save slot 0 and clamped to at most 1. refreshTime is the timer
	 * period passed to SetTimer, taken from cons.refreshRate whenever slot 0 is loaded or saved.
	 */
	public static int      refreshIndex, refreshTime;

	/**
	 * State of the single banner line set by AddLineString. lineString_tick counts down once per
	 * UpdateNoticeString, and DrawNoticeString fades the banner in during its first 10 ticks and
	 * out during its last 10.
	 */
	public static int      lineString_x, lineString_y, lineString_size, lineString_tick,lineString_initTick;
	public static String    lineString;
	public static String    titleString;
	public static String	tempString;

	/**
	 * Up to 5 notice entries kept as parallel arrays. noticeStringCount is the number in use, and
	 * expired entries are removed by swapping in the last one.
	 */
	public static int      noticeStringCount;
	public static String	noticeString[] = new String[5];
	public static int      noticeStringTick[] = new int[5];
	public static byte	  noticeStringSize[] = new byte[5];
	public static int      noticeStringOffY[] = new int[5];
	public static String    infoString;
	public static String    largyString;
	public static int      playMode;
	public static int      menuBefore_costume, menuBefore_match, menuBefore_viewInfo;
	/**
	 * Small LIFO of 3 stored screen requests. storeCanvasStack is the index of the top entry and
	 * -1 when empty (set in initGameMain).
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
	/**
	 * moveValue, moveScreen and moveParam identify which control is animating, on which screen id
	 * and with which extra value; CheckChangeMove and the move-tick draw helpers compare against
	 * them.
	 */
	public static int      moveValue;
	public static int      moveScreen;

	/* Move Interface */
	public static int      moveParam;

	/**
	 * ARGB colours for the title band and popup frame lines; DrawTitleBandString uses the two band
	 * colours.
	 */
	public static long	color_titleBand_outline = 0xFF1C0F08;					// Common Popup Object
	public static long  color_titleBand_txt 	= 0xFFEDDDC6;
	public static long  color_popupWinLine_Dark	= 0xFF1E1D1B;
	public static long	color_popupWinLine_Light = 0xFF53504B;

	/**
	 * Forced back to 0 each time save slot 0 is loaded.
	 */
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
	/**
	 * Fixed pools of 9 screen effects and 12 effect entries, allocated once in initClassLoad and
	 * reused, so adding an effect only overwrites fields of an existing object.
	 */
	public static ScreenEffect	screenEffect[];										// Screen Effect Manage
	public static int		effectListCount;
	public static EffectList	effectList[];										// Effect Manage
	/**
	 * Shake offsets. Effect kinds 4 and 5 set them while drawing, and RefreshCB walks any leftover
	 * positive value back toward 0, one per tick.
	 */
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

	/**
	 * Transform codes whose values match the counter switch in DrawImageScaleByMoveTick and
	 * DrawImageScaleByValue: 0–5 scale, 6–9 move, 10 and 12 rotate. No case handles 11.
	 */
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
	public static final int	TRANSFORM_ROTATE_LEFT		= 12;		// 좌측회전

	public static final int	TRANSFORM_MAXNUM			= 13;

	/**
	 * Cache key of the last background MakeBackImage built. initGameMain sets kind and param to -1
	 * so the first call always redraws.
	 */
	public static int		m_BackImage_kind, m_BackImage_Param, m_BackImage_Param_2;

	/**
	 * Screen request saved by screenPush and screenBack while the current screen fades out;
	 * updateChangeScreen replays it into screenChange. curScreenId is the last id screenMake built
	 * a canvas for.
	 */
	public static int		curScreenId;
	public static int		changeScreen_Id, changeScreen_Type, changeScreen_event;
	public static int		changeScreen_persistPre, changeScreen_oldScreenResFree, changeScreen_param;
	/**
	 * Held keys as bit masks. Bit n of keyInput is key n. keyInput_ctrl holds the five shared
	 * control bits 0x1000 to 0x10000, each set by a pair of key codes.
	 */
	public static int		keyInput, keyInput_ctrl;

	public static AniContainer[] aniExplosion = new AniContainer[2];
	public static AniContainer[] aniTarget    = new AniContainer[2];

	/**
	 * Full-screen fade state. When a fade-out effect (kind 1) reaches its last tick it copies its
	 * colour here with full alpha and its param_3 into screenFadePixelCount.
	 */
	public static PixelOp   screenFadePixel;				// Effect Transpart Fade Effect
	public static int	    	screenFadePixelCount;

	/**
	 * Counts surfaceCreated calls; only the first one starts the app.
	 */
	public static int   surfaceCreateCount;

	public static int		gStep,
							gStep_tick;
	public static int		charViewState,
							charViewState_tick;
	/**
	 * Speech step counter. It is 0 when idle, SpeechGamePrepare sets it to 1, DrawVs adds 1 on
	 * every call while it is non-zero, and StartGamePlay clears it.
	 */
	public static int		bSpeechVsPrepare;

	/**
	 * Divisors for PopupMoveTick's bounce, indexed by a distance of 0 to 4 from the bounce centre.
	 */
	static int[]   popmove_div = new int[] {8,6,4,2,1};

	/**
	 * Character and chapter shown by the background and gallery. SetCurThemaState and
	 * MakeBackImage kind 2 read galleryCat.
	 */
	public static int		curGalleryChar, galleryCat;		// 배경화면의 갤러리 데이터를 보관
	public static int		gallerySelect;
	public static int		curStripChar, curStripStep;		// 배경화면의 스트립 데이터를 보관

	/**
	 * Temporary slot bookkeeping. The *_del_start/_del_end ranges are what TempImageFreeAll
	 * releases, and the *_count fields are one past the highest slot filled.
	 */
	public static int			imgTemp_del_start, imgTemp_del_end, imgTemp_count;
	public static int			aniTemp_del_start, aniTemp_del_end, aniTemp_count;
	/**
	 * Cleared by GamePlayFinish.
	 */
	public static boolean bPlaying;

	public static int	bander_kind;
	public static int   stateStep;
	public static int   warnState;

	/**
	 * First step of startApp: loads the animation pack list and fixes lcd_kind, before any library
	 * is initialised.
	 */
	public static boolean InitBaseStructure() {
		aniPackManage = new AniListPackManage();
		aniPackManage.LoadAniPackManage();
		lcd_kind = 1;
		phoneNumber = mainApp.GetPhoneNumber();
		return true;
	}

	/**
	 * Returns the OR of the handlers' results, so true if any fired event reported true. The post*
	 * helpers queue events with delay 1, so a posted request runs on the next check, not in the
	 * call that posted it.
	 */
	public static boolean onEventCheck() {
		ClbUserEvent  sEvent;
		int i;
		boolean rtn = false;

		// getUserEventCount() is the index of the last queued event. Each visit ticks the event's
		// delayTime down by one, so an event with delay 3 fires on the third pass through this method.
		for (i=0; i<=ClbUserEventSystem.getUserEventCount(); i++) {
			sEvent = ClbUserEventSystem.getUserEvent(i);
			sEvent.delayTime--;

			if (sEvent.delayTime <= 0) {
				rtn |= onEvent(sEvent.eventId, sEvent.param1, sEvent.param2, sEvent.param3, sEvent.param4, sEvent.pData);
				// The fired event is removed and i stepped back, so the loop looks at index i
				// again after the deletion.
				ClbUserEventSystem.deleteUserEvent(i);
				i--;
			}
		}
		return rtn;
	}

	/**
	 * Dispatches one event by id: 100–104 are input, 105–108 are app lifecycle, 110–112 are screen
	 * stack requests. Input handlers leave the result false, lifecycle handlers pass theirs
	 * through, and screen requests report true. Any id without a case does nothing and returns
	 * false.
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
				screenChange(param1, param2, param3, param4, 0);
				rtn = true;
				break;
		}
		return rtn;
	}

	/**
	 * Only timer id 0 is handled: the running timer is stopped and replaced by a new Thread_Main
	 * with the given delay and repeat flag. Any other id does nothing, not even the stop.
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

	/**
	 * Used by SaveFile slot 0 to apply a new refreshTime without restarting the timer.
	 */
	public static void ChangeTimerCallTime(int ThreadID, int Time) {
		ClbThreadSystem.changeCallTime(ThreadID, Time);
	}


	/**
	 * Clears every held key and control bit. The post* helpers call it so a key held when a screen
	 * request is queued does not carry into the next screen.
	 */
	public static void KeyPressReset() {
		keyInput = 0;
		keyInput_ctrl = 0;
	}
	/**
	 * Tests bit key of keyInput, for example KeyPressCheck(17) tests 0x20000. Java masks shift
	 * counts to 5 bits, so a key of 33 tests the same bit as 1.
	 */
	public static boolean KeyPressCheck(int key) {
		int i = 1 << key;

		if ((keyInput & i) != 0) {
			return true;
		}
		return false;
	}
	/**
	 * Same bit test on the control mask, where the meaningful keys are 12 to 16 (bits 0x1000 to
	 * 0x10000).
	 */
	public static boolean KeyPressCheck_Ctrl(int key) {
		int i = 1 << key;

		if ((keyInput_ctrl & i) != 0) {
			return true;
		}
		return false;
	}

	/**
	 * Makes one key the only key held, which is how pointerPressed turns a touched button into a
	 * key press. Example: keyCode 12 leaves keyInput = 0x1000 and keyInput_ctrl = 0x1000; keyCode
	 * 9 sets keyInput = 0x200 and no control bit.
	 */
	public static void KeyForceApply(int keyCode) {
		keyInput = 0;
		keyInput_ctrl = 0;
		keyInput |= 1 << keyCode;
		// direction and select keys also set their control bit
		switch (keyCode) {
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
		// Codes 20 to 24, 26 and above, and negative codes match no case and are ignored. Codes 2
		// and 12, 8 and 13, 4 and 14, 6 and 15, 5 and 16 share one control bit each, so releasing
		// either key of a pair clears that bit even while the other is still held.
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



    /**
     * Each mask clears exactly bit key of keyInput, for example 0xFFFFFFFE clears bit 0 and
     * 0xFDFFFFFF clears bit 25. The control masks undo what keyPressed set for the same code.
     * Codes keyPressed ignores are ignored here too.
     */
    public static void keyReleased(final int key, final int param) {
        switch (key) {
            case 25: {
                Applet.keyInput &= 0xFDFFFFFF;
                break;
            }
            case 0: {
                Applet.keyInput &= 0xFFFFFFFE;
                break;
            }
            case 1: {
                Applet.keyInput &= 0xFFFFFFFD;
                break;
            }
            case 2: {
                Applet.keyInput &= 0xFFFFFFFB;
                Applet.keyInput_ctrl &= 0xFFFFEFFF;
                break;
            }
            case 3: {
                Applet.keyInput &= 0xFFFFFFF7;
                break;
            }
            case 4: {
                Applet.keyInput &= 0xFFFFFFEF;
                Applet.keyInput_ctrl &= 0xFFFFBFFF;
                break;
            }
            case 5: {
                Applet.keyInput &= 0xFFFFFFDF;
                Applet.keyInput_ctrl &= 0xFFFEFFFF;
                break;
            }
            case 6: {
                Applet.keyInput &= 0xFFFFFFBF;
                Applet.keyInput_ctrl &= 0xFFFF7FFF;
                break;
            }
            case 7: {
                Applet.keyInput &= 0xFFFFFF7F;
                break;
            }
            case 8: {
                Applet.keyInput &= 0xFFFFFEFF;
                Applet.keyInput_ctrl &= 0xFFFFDFFF;
                break;
            }
            case 9: {
                Applet.keyInput &= 0xFFFFFDFF;
                break;
            }
            case 10: {
                Applet.keyInput &= 0xFFFFFBFF;
                break;
            }
            case 11: {
                Applet.keyInput &= 0xFFFFF7FF;
                break;
            }
            case 12: {
                Applet.keyInput &= 0xFFFFEFFF;
                Applet.keyInput_ctrl &= 0xFFFFEFFF;
                break;
            }
            case 13: {
                Applet.keyInput &= 0xFFFFDFFF;
                Applet.keyInput_ctrl &= 0xFFFFDFFF;
                break;
            }
            case 14: {
                Applet.keyInput &= 0xFFFFBFFF;
                Applet.keyInput_ctrl &= 0xFFFFBFFF;
                break;
            }
            case 15: {
                Applet.keyInput &= 0xFFFF7FFF;
                Applet.keyInput_ctrl &= 0xFFFF7FFF;
                break;
            }
            case 16: {
                Applet.keyInput &= 0xFFFEFFFF;
                Applet.keyInput_ctrl &= 0xFFFEFFFF;
                break;
            }
            case 17: {
                Applet.keyInput &= 0xFFFDFFFF;
                break;
            }
            case 18: {
                Applet.keyInput &= 0xFFFBFFFF;
                break;
            }
            case 19: {
                Applet.keyInput &= 0xFFF7FFFF;
                break;
            }
        }
    }

    /**
     * Touches are dropped while TouchScreen.touchTime or keyDelayTime is still running. Otherwise
     * the raw point is scaled into game coordinates, checked against the active canvas's buttons
     * and drag areas, and forwarded to that canvas. Nothing after TouchClick runs when the stack
     * is empty.
     */
    public static void pointerPressed(final int x, final int y) {
        if (TouchScreen.touchTime > 0 || TouchScreen.keyDelayTime > 0) {
            return;
        }
        final int pointerX = (int)(x * Applet.screen_ratio_x);
        final int pointerY = (int)(y * Applet.screen_ratio_y);
        TouchScreen.TouchClick(pointerX, pointerY);
        final ClbCanvas activeCanvasPtr = getActiveCanvasPtr();
        if (activeCanvasPtr != null) {
            final int checkButton = TouchScreen.CheckButton(pointerX, pointerY, activeCanvasPtr);
            // Button results 0 to 25 become a forced key press, matching the key codes keyPressed
            // knows. Other results, such as a negative miss, press nothing.
            if (checkButton >= 0 && checkButton < 26) {
                KeyForceApply(checkButton);
            }
            // From here on the drag-area test and the canvas click use
            // TouchScreen.pointerX/pointerY rather than the locally scaled values.
            final int checkDragArea = TouchScreen.CheckDragArea(TouchScreen.pointerX, TouchScreen.pointerY);
            if (checkDragArea >= 0 && checkDragArea < 5) {
                // A touch inside drag area 0 to 4 restarts that area's gesture: the click point
                // and last position become the touch point and curDragMove is cleared, while
                // touchDragMove keeps its running total.
                TouchScreen.mTouchArea[checkDragArea].touchClick.x = TouchScreen.pointerX;
                TouchScreen.mTouchArea[checkDragArea].touchClick.y = TouchScreen.pointerY;
                TouchScreen.mTouchArea[checkDragArea].touchDragBefore.copy(TouchScreen.mTouchArea[checkDragArea].touchClick);
                TouchScreen.mTouchArea[checkDragArea].curDragMove.init();
            }
            TouchClick(activeCanvasPtr, TouchScreen.pointerX, TouchScreen.pointerY);
        }
    }

    /**
     * Clears all key bits, releasing any key a button touch forced, but leaves keyInput_ctrl
     * alone. The last drag direction times its length is stored as the active area's fling vector
     * before the canvas gets the release.
     */
    public static void pointerReleased() {
        TouchScreen.TouchRelease();
        Applet.keyInput = 0;
        if (TouchScreen.touchArea_count > 0 && TouchScreen.touchArea_value >= 0) {
            TouchScreen.mTouchArea[TouchScreen.touchArea_value].touchDragVec.x = TouchScreen.dragVector.x * TouchScreen.dragLength;
            TouchScreen.mTouchArea[TouchScreen.touchArea_value].touchDragVec.y = TouchScreen.dragVector.y * TouchScreen.dragLength;
        }
        TouchRelease(getActiveCanvasPtr(), TouchScreen.pointerX, TouchScreen.pointerY);
    }

    /**
     * Ignored unless a touch is in progress. Each move recomputes the drag length, unit direction
     * and angle from the drag start. For the active drag area it adds the step since the last move
     * to both totals. Example: last position (100, 200) and new point (130, 190) add (30, -10) to
     * touchDragMove and curDragMove.
     */
    public static void pointerDraged(final int x, final int y) {
        if (TouchScreen.bTouch) {
            final int pointerX = (int)(x * Applet.screen_ratio_x);
            final int pointerY = (int)(y * Applet.screen_ratio_y);
            TouchScreen.pointerX = pointerX;
            TouchScreen.pointerY = pointerY;
            TouchScreen.dragLength = ClbMath.Distance2D(TouchScreen.dragX, TouchScreen.dragY, TouchScreen.pointerX, TouchScreen.pointerY);
            TouchScreen.dragVector.x = TouchScreen.pointerX - TouchScreen.dragX;
            TouchScreen.dragVector.y = TouchScreen.pointerY - TouchScreen.dragY;
            ClbMath.NormalVector2D_fast(TouchScreen.dragVector);
            TouchScreen.dragAngle = ClbMath.VectorToDegree(TouchScreen.dragVector);
            if (TouchScreen.touchArea_count > 0 && TouchScreen.touchArea_value >= 0) {
                // Marks drag activity for 50 ticks, which TouchScreen's own update counts down.
                TouchScreen.dragTime = 50;
                TouchScreen.mTouchArea[TouchScreen.touchArea_value].touchDragMove.x += pointerX - TouchScreen.mTouchArea[TouchScreen.touchArea_value].touchDragBefore.x;
                TouchScreen.mTouchArea[TouchScreen.touchArea_value].touchDragMove.y += pointerY - TouchScreen.mTouchArea[TouchScreen.touchArea_value].touchDragBefore.y;
                TouchScreen.mTouchArea[TouchScreen.touchArea_value].curDragMove.x += pointerX - TouchScreen.mTouchArea[TouchScreen.touchArea_value].touchDragBefore.x;
                TouchScreen.mTouchArea[TouchScreen.touchArea_value].curDragMove.y += pointerY - TouchScreen.mTouchArea[TouchScreen.touchArea_value].touchDragBefore.y;
                TouchScreen.mTouchArea[TouchScreen.touchArea_value].touchDragBefore.x = pointerX;
                TouchScreen.mTouchArea[TouchScreen.touchArea_value].touchDragBefore.y = pointerY;
                TouchScreen.mTouchArea[TouchScreen.touchArea_value].touchDragVec.x = TouchScreen.dragVector.x * TouchScreen.dragLength;
                TouchScreen.mTouchArea[TouchScreen.touchArea_value].touchDragVec.y = TouchScreen.dragVector.y * TouchScreen.dragLength;
            }
            TouchDrag(getActiveCanvasPtr(), TouchScreen.pointerX, TouchScreen.pointerY);
        }
    }

    /**
     * One game tick. Counters and touch processing run first, then queued events, so a screen
     * change requested last tick takes effect before the new top canvas runs. Update, drawing and
     * sound control are skipped entirely while the stack is empty.
     */
    public static void RefreshCB() {
        ++Applet.tick;
        if (++Applet.move_tick >= 100000000) {
            Applet.move_tick = 0;
        }
        TouchScreen.TouchProcess(0);
        if (ClbUserEventSystem.getUserEventCount() > -1) {
            onEventCheck();
        }
        final ClbCanvas activeCanvasPtr = getActiveCanvasPtr();
        if (activeCanvasPtr != null) {
            // An exception in the canvas's input or update code is swallowed so the frame still
            // draws; the failed step is simply lost for this tick.
            try {
                activeCanvasPtr.inputProcess();
            }
            catch (Exception ex) {}
            try {
                activeCanvasPtr.update();
            }
            catch (Exception ex2) {}
            UpdateGameGlobal();
            UpdateNoticeString();
            UpdateEffectList();
            if (Applet.screenShake_Virt > 0) {
                --Applet.screenShake_Virt;
            }
            if (Applet.screenShake_Horz > 0) {
                --Applet.screenShake_Horz;
            }
            TouchScreen.Update();
            updateDisplay();
            Sound.SoundControl();
        }
    }

    /**
     * The first loop only peeks the top entry. If that entry has a canvas, i runs down to -1 and
     * every layer from the bottom up is painted, so screens underneath show through under a popup.
     * If the top canvas is null, nothing is painted this frame.
     */
    public static void updateDisplay() {
        final ClbStack canvasStack = Applet.canvasStack;
        final int count = canvasStack.GetCount();
        int i = count - 1;
        while (i >= 0) {
            final CanvasData canvasData = (CanvasData)canvasStack.Peek();
            if (canvasData.canvas == null) {
                break;
            }
            --i;
        }

        try {
            // Draws into the locked surface canvas inside a synchronized block. The finally clause
            // flushes the back buffer even if a paint throws. Overlays (global paint, touch UI,
            // effects, notices) go on after all screen layers so they always sit on top.
            Graph.surfaceCanvas = Graph.surface.lockCanvas();
            Graph.gg = Graph.surfaceCanvas;
            synchronized (Graph.surfaceCanvas) {
                while (true) {
                    ++i;
                    if (i >= count) {
                        break;
                    }
                    final CanvasData layer = (CanvasData)canvasStack.PeekIndex(i);
                    if (layer.canvas != null) {
                        Graph.ResetClip();
                        layer.canvas.paint(layer);
                    }
                }
                Graph.ResetClip();
                PaintGameGlobal();
                TouchScreen.Draw();
                DrawEffectList();
                DrawNoticeString();
            }
        }
        finally {
            SCREEN_UPDATE();
        }
    }

    /**
     * Null either when the stack is empty or when the top entry's canvas has been freed and not
     * rebuilt yet.
     */
    public static ClbCanvas getActiveCanvasPtr() {
        if (Applet.canvasStack.Empty()) {
            return null;
        }
        return ((CanvasData)Applet.canvasStack.Peek()).canvas;
    }

    /**
     * Id of the top entry, or -1 for an empty stack. The id stays valid while that entry's canvas
     * is null.
     */
    public static int getActiveCanvasId() {
        if (Applet.canvasStack.Empty()) {
            return -1;
        }
        return ((CanvasData)Applet.canvasStack.Peek()).id;
    }

    /**
     * Searches from the top down and returns the stack index of the highest entry with this id, or
     * -1. Example: ids [2, 3, 2] from the bottom give 2 for id 2.
     */
    public static int getCanvasIdOrderStack(final int id) {
        final ClbStack canvasStack = Applet.canvasStack;
        int i = canvasStack.topIndex;
        while (i >= 0) {
            if (((CanvasData)canvasStack.items[i]).id == id) {
                return i;
            }
            --i;
        }
        return -1;
    }

    public static boolean isCanvasIdStack(final int id) {
        final ClbStack canvasStack = Applet.canvasStack;
        int i = canvasStack.topIndex;
        while (i >= 0) {
            if (((CanvasData)canvasStack.items[i]).id == id) {
                return true;
            }
            --i;
        }
        return false;
    }

    /**
     * Canvas of the entry just below the top; null when fewer than two entries exist (topIndex <
     * 1) or when that entry's canvas was freed.
     */
    public static ClbCanvas getBackCanvasPtr() {
        if (Applet.canvasStack.topIndex < 1) {
            return null;
        }
        final ClbStack canvasStack = Applet.canvasStack;
        return ((CanvasData)canvasStack.PeekIndex(canvasStack.topIndex - 1)).canvas;
    }

    public static int getBackCanvasId() {
        if (Applet.canvasStack.topIndex < 1) {
            return -1;
        }
        final ClbStack canvasStack = Applet.canvasStack;
        return ((CanvasData)canvasStack.PeekIndex(canvasStack.topIndex - 1)).id;
    }

    public static void popCanvasStack() {
        popCanvasStack(true);
    }

    /**
     * Pop has already lowered topIndex, so items[topIndex + 1] is the slot just popped; nulling it
     * drops the stack's own reference. freeResource is skipped when the canvas is already null.
     * The new top then gets TouchSetting(0, 0).
     */
    public static void popCanvasStack(final boolean freeResource) {
        final CanvasData canvasData = (CanvasData)Applet.canvasStack.Pop();
        if (canvasData != null) {
            // the canvas may already have been released while it stayed on the stack
            if (freeResource && canvasData.canvas != null) {
                canvasData.canvas.freeResource(canvasData.id,0);
            }
            canvasData.canvas = null;
            Applet.canvasStack.items[Applet.canvasStack.topIndex + 1] = null;
        }
        final ClbCanvas activeCanvasPtr = getActiveCanvasPtr();
        if (activeCanvasPtr != null) {
            activeCanvasPtr.TouchSetting(0, 0);
        }
    }

    /**
     * Pops and frees every entry until topIndex is -1.
     */
    public static void popCanvasStackAll() {
        while (Applet.canvasStack.topIndex > -1) {
            popCanvasStack(true);
        }
    }

    /**
     * With an active canvas this only starts the exit: the canvas goes to run state 2 with its
     * fade, and event 110 is stored so updateChangeScreen can perform the pop later. With no
     * active canvas the pop happens at once.
     */
    public static void screenBack() {
        Applet.changeScreen_event = 110;
        final ClbCanvas activeCanvasPtr = getActiveCanvasPtr();
        if (activeCanvasPtr != null) {
            activeCanvasPtr.changeRunState(2);
            SetPageFadeInOut(activeCanvasPtr, 2);
            return;
        }
        screenChange(0, 0, 0, 0, 110);
    }

    /**
     * Saves the whole request, then follows the same pattern as screenBack: fade out the active
     * screen and leave the push to updateChangeScreen, or push now when no canvas is active.
     */
    public static void screenPush(final int changeScreen_Id, final int changeScreen_persistPre, final int changeScreen_oldScreenResFree, final int changeScreen_param) {
        Applet.changeScreen_Id = changeScreen_Id;
        Applet.changeScreen_persistPre = changeScreen_persistPre;
        Applet.changeScreen_oldScreenResFree = changeScreen_oldScreenResFree;
        Applet.changeScreen_param = changeScreen_param;
        Applet.changeScreen_event = 111;
        final ClbCanvas activeCanvasPtr = getActiveCanvasPtr();
        if (activeCanvasPtr != null) {
            activeCanvasPtr.changeRunState(2);
            SetPageFadeInOut(activeCanvasPtr, 2);
            return;
        }
        screenChange(changeScreen_Id, changeScreen_persistPre, changeScreen_oldScreenResFree, changeScreen_param, 111);
    }

    /**
     * Replays whatever screenPush or screenBack stored, including the event code that chooses back
     * versus push.
     */
    public static void updateChangeScreen() {
        screenChange(Applet.changeScreen_Id, Applet.changeScreen_persistPre, Applet.changeScreen_oldScreenResFree, Applet.changeScreen_param, Applet.changeScreen_event);
    }

    /**
     * Back (event 110) pops the top and revives the entry below, rebuilding its canvas in mode 1
     * if it was freed, and then sets its run state to 0 with a 10-tick delay. For other events the
     * helper first unwinds to an existing entry with the same id, then pops or keeps the old top
     * according to bit 0 of persistPre, and then pushes a fresh entry.
     */
    public static void screenChange(final int screenId, final int persistPre, final int oldScreenResFree, final int param, final int event) {
        final ClbStack canvasStack = Applet.canvasStack;
        if (event == 110) {
            if (!canvasStack.Empty()) {
                popCanvasStack(true);
            }
            if (!canvasStack.Empty()) {
                final CanvasData canvasData = (CanvasData)canvasStack.Peek();
                if (canvasData.canvas == null) {
                    canvasData.canvas = screenMake(canvasData.id, 1, param);
                }
                if (canvasData.canvas != null) {
                    canvasData.canvas.runState = 0;
                    canvasData.canvas.runState_tick = 10;
                }
            }
            return;
        }
        // If screenId is already on the stack, everything above its highest entry is popped and
        // freed. Example: with [2, 3] and a change to 2, screen 3 is popped, and then persistPre 0
        // also pops 2 and pushes a new 2.
        CanvasData target = null;
        int i = canvasStack.GetCount() - 1;
        while (i >= 0) {
            if (((CanvasData)canvasStack.PeekIndex(i)).id == screenId) {
                while (true) {
                    target = (CanvasData)canvasStack.Peek();
                    if (target.id == screenId) {
                        break;
                    }
                    popCanvasStack(true);
                }
                break;
            }
            --i;
        }
        // An entry found with a freed canvas is rebuilt in place and nothing new is pushed. A
        // found entry whose canvas is still live is not reused: execution continues and a fresh
        // entry is pushed.
        if (target != null && target.canvas == null) {
            target.canvas = screenMake(screenId, 1, param);
            return;
        }
        // Bit 0 clear: the old top is popped and freed. Bit 0 set: it stays underneath, either
        // fully freed with its canvas nulled (oldScreenResFree > 0), to be rebuilt when it is on
        // top again, or merely idled with runState 0.
        if ((persistPre & 0x1) != 0x1) {
            if (!canvasStack.Empty()) {
                popCanvasStack(true);
            }
        }
        else {
            final CanvasData top = (CanvasData)canvasStack.Peek();
            if (top != null && top.canvas != null) {
                if (oldScreenResFree > 0) {
                    top.canvas.changeRunState(0);
                    top.canvas.freeResource(top.id,0);
                    top.canvas = null;
                }
                else {
                    top.canvas.runState = 0;
                }
            }
        }
        // makeCanvasData always builds an entry, so an id screenMake does not know (100 or above,
        // or with no case) is still pushed, with a null canvas.
        final CanvasData pushed = makeCanvasData(screenId, 1, param);
        if (pushed != null) {
            canvasStack.Push(pushed);
        }
        else {
            final CanvasData top = (CanvasData)canvasStack.Peek();
            if (top != null) {
                top.canvas = screenMake(top.id, (top.canvas == null) ? 1 : 0, param);
            }
        }
    }

    /**
     * Queues a back request with delay 1, so it runs at the next event check and takes the normal
     * path without a fade.
     */
    public static void postScreenBack() {
        ClbUserEventSystem.sendUserEvent(110, 0, 0, 0, 0, 1, null);
        KeyPressReset();
    }

    /**
     * Pops immediately, skipping the event queue and the fade.
     */
    public static void postScreenBackDirect() {
        screenChange(0, 0, 0, 0, 110);
        KeyPressReset();
    }

    public static void postScreenPush(final int screenId, final int persistPre, final int oldScreenResFree, final int param) {
        ClbUserEventSystem.sendUserEvent(111, screenId, persistPre, oldScreenResFree, param, 1, null);
        KeyPressReset();
    }

    public static void postScreenChange(final int screenId, final int persistPre, final int oldScreenResFree, final int param) {
        ClbUserEventSystem.sendUserEvent(112, screenId, persistPre, oldScreenResFree, param, 1, null);
        KeyPressReset();
    }

    /**
     * Queues events 115 and 116 with the same parameters as a push or change; onEvent's switch has
     * no case for these ids.
     */
    public static void postScriptScreenPush(final int screenId, final int persistPre, final int oldScreenResFree, final int param) {
        ClbUserEventSystem.sendUserEvent(115, screenId, persistPre, oldScreenResFree, param, 1, null);
        KeyPressReset();
    }

    public static void postScriptScreenChange(final int screenId, final int persistPre, final int oldScreenResFree, final int param) {
        ClbUserEventSystem.sendUserEvent(116, screenId, persistPre, oldScreenResFree, param, 1, null);
        KeyPressReset();
    }

    public static void postSendEvent(final int eventId, final int param1, final int param2, final int param3, final int param4, final Object data) {
        ClbUserEventSystem.sendUserEvent(eventId, param1, param2, param3, param4, 1, data);
    }

    public static void postCloseApplet() {
        ClbUserEventSystem.sendUserEvent(106, 0, 0, 0, 0, 1, null);
        KeyPressReset();
    }

    /**
     * Stores at most 3 requests: storeCanvasStack goes -1 to 0, 1, 2, and a fourth call while it
     * is 2 is dropped.
     */
    public static void storeScreenPush(final int screenId, final int persistPre, final int oldScreenResFree, final int param) {
        if (Applet.storeCanvasStack < 2) {
            final int storeCanvasStack = ++Applet.storeCanvasStack;
            Applet.storeCanvas_id[storeCanvasStack] = screenId;
            Applet.storeCanvas_param[storeCanvasStack] = param;
            Applet.storeCanvas_persistPre[storeCanvasStack] = persistPre;
            Applet.storeCanvas_oldScreenResFree[storeCanvasStack] = oldScreenResFree;
        }
    }

    /**
     * Replays the most recent stored request as event 115 and removes it, so stored screens come
     * back last-in first-out.
     */
    public static void postStoreScreenPush() {
        if (Applet.storeCanvasStack >= 0) {
            postScriptScreenPush(Applet.storeCanvas_id[Applet.storeCanvasStack], Applet.storeCanvas_persistPre[Applet.storeCanvasStack], Applet.storeCanvas_oldScreenResFree[Applet.storeCanvasStack], Applet.storeCanvas_param[Applet.storeCanvasStack]);
            --Applet.storeCanvasStack;
        }
    }

    public static void popStoreCanvasStack() {
        if (Applet.storeCanvasStack >= 0) {
            --Applet.storeCanvasStack;
        }
    }

    public static void popStoreCanvasStackAll() {
        Applet.storeCanvasStack = -1;
    }

    public static CanvasData new_CanvasData(final int id, final int param, final ClbCanvas clbCanvas) {
        return new CanvasData(id, param, clbCanvas);
    }

    /**
     * Frees the canvas's resources but leaves the reference in place.
     */
    public static void delete_CanvasData(final CanvasData canvasData) {
        if (canvasData.canvas != null) {
            canvasData.canvas.freeResource(canvasData.id,0);
        }
    }

    /**
     * screenMake runs first, so curScreenId and the page fade are already set by the time the
     * entry is built.
     */
    public static CanvasData makeCanvasData(final int screenId, final int mode, final int param) {
        return new_CanvasData(screenId, param, screenMake(screenId, mode, param));
    }

    /**
     * Each notice loses one tick per call. Example: with three entries and entry 0 expiring, entry
     * 2 moves into slot 0, the count drops to 2, and slot 0 is processed again so the moved entry
     * is still ticked once this pass.
     */
    public static void UpdateNoticeString() {
        int i = 0;
        while (i < Applet.noticeStringCount) {
            final int[] noticeStringTick = Applet.noticeStringTick;
            --noticeStringTick[i];
            if (Applet.noticeStringTick[i] <= 0) {
                // expired entry is replaced by the last one
                final int noticeStringCount = Applet.noticeStringCount - 1;
                Applet.noticeStringCount = noticeStringCount;
                Applet.noticeString[i] = Applet.noticeString[noticeStringCount];
                Applet.noticeStringSize[i] = Applet.noticeStringSize[noticeStringCount];
                Applet.noticeStringOffY[i] = Applet.noticeStringOffY[noticeStringCount];
                Applet.noticeStringTick[i] = Applet.noticeStringTick[noticeStringCount];
                --i;
            }
            ++i;
        }
        if (Applet.lineString_tick > 0) {
            --Applet.lineString_tick;
        }
    }

    public static void AddNoticeString(final String s) {
        AddNoticeString(s, 3);
    }

    public static void AddNoticeString(final String s, final int size) {
        AddNoticeString(s, size, 0);
    }

    public static void AddNoticeString(final String s, final int size, final int offY) {
        AddNoticeString(s, size, offY, 100);
    }

    /**
     * Silently drops the notice once 5 are showing. The shorter overloads default to size 3, no
     * offset and 100 ticks.
     */
    public static void AddNoticeString(final String s, final int size, final int offY, final int tick) {
        if (Applet.noticeStringCount >= 5) {
            return;
        }
        Applet.noticeString[Applet.noticeStringCount] = s;
        Applet.noticeStringSize[Applet.noticeStringCount] = (byte)size;
        Applet.noticeStringOffY[Applet.noticeStringCount] = offY;
        Applet.noticeStringTick[Applet.noticeStringCount] = tick;
        ++Applet.noticeStringCount;
    }

    public static void AddLineString(final String s, final int x, final int y) {
        AddLineString(s, x, y, 3, 100);
    }

    public static void AddLineString(final String s, final int x, final int y, final int size) {
        AddLineString(s, x, y, size, 100);
    }


	/**
	 * Only one banner exists; a new call replaces the old text and restarts its countdown.
	 */
	static public void AddLineString(String string, int x, int y, int size, int tick)
	{
		lineString = string;
		lineString_x = x;
		lineString_y = y;
		lineString_size = size;
		lineString_initTick = tick;
		lineString_tick = lineString_initTick;
	}

 
	static public void ChangeMoveTick( 
			int tick,
			int value)
	{
		ChangeMoveTick( tick, value, 0, true);
	}

	static public void ChangeMoveTick( 
			int tick,
			int value,
			int param)
	{
		ChangeMoveTick( tick, value, param, true);
	}

	static public void ChangeMoveTick(
			int tick,
			int value,
			boolean bSE)
	{
		ChangeMoveTick(tick, value, 0, bSE);
	}
	/**
	 * Starts a button-press animation. It records the control (value, param), the active screen id
	 * and the starting clock, and plays sound effect 0 for value 17 and effect 1 for any other
	 * value unless bSE is false. Example: tick -5 animates for the ticks where move_tick runs -5
	 * to -1.
	 */
	static public void ChangeMoveTick( 
			int tick,
			int value,
			int param,
			boolean bSE)
	{
		move_tick = tick;
		moveValue = value;
		moveParam = param;
		moveScreen = getActiveCanvasId();
		
		if(bSE)
		{
			if(value == 17)
			{
				Sound.SetEf(0, 1);
			}
			else
			{
				Sound.SetEf(1, 1);
			}
		}
	}

	/**
	 * True only while an animation is running (move_tick negative) for this exact value, param and
	 * screen id. Once the clock reaches 0 every check fails.
	 */
	static public boolean CheckChangeMove( 
			int value,
			int param,
			int screen)
	{
		if(move_tick >= 0) 
		{
			return false;
		}
				
		if( moveValue != value) 
		{
			return false;
		}

		if( moveParam != param)
		{
			return false;
		}
		
		if(moveScreen != screen) return false;
		
		return true;
	}

	/**
	 * Animates only when the running animation was started on the given screen id; otherwise draws
	 * normally with the same arguments.
	 */
	static public void DrawImageScaleByMoveTick(
			myImage image,
			int x,
			int y,
			int width,
			int height,
			int clip_x,
			int clip_y,
			int clip_w,
			int clip_h,
			PixelOp pixelOp,
			int value,
			int param,
			int param2,
			int screen,
			int counter)
	{
		if( moveScreen == screen) DrawImageScaleByMoveTick(image, x, y, width, height, clip_x, clip_y, clip_w, clip_h, pixelOp, value, param, param2, counter);
		else
		{
			Graph.DrawImage(image, x, y, width, height, clip_x, clip_y, clip_w, clip_h, pixelOp);
		}
	}
	/**
	 * Animates only while move_tick is negative, moveValue equals value and the caller's param
	 * equals param2; moveParam is not consulted here. Scale counters use (−move_tick)×2+100
	 * percent. Example: move_tick −5 gives 110% for counters 0–2 and 90% for 3–5, and the move
	 * counters shift 10 px.
	 */
	static public void DrawImageScaleByMoveTick(
			myImage image,
			int x,
			int y,
			int width,
			int height,
			int clip_x,
			int clip_y,
			int clip_w,
			int clip_h,
			PixelOp pixelOp,
			int value,
			int param,
			int param2,
			int counter)
	{
		if(move_tick < 0)
		{
			if(moveValue == value)
			{
				if( param == param2)
				{
					// While the animation is active, counter 11 or any value outside 0–10 and 12
					// hits default and draws nothing at all, not even the plain image.
					switch(counter)
					{
						// スケール
					    case 0:
					    	Graph.DrawImageScale(image, x, y,width, height, clip_x, (-move_tick)*2+100, (-move_tick)*2+100, clip_y, clip_w, clip_h, 0, pixelOp);
					    	break;
					    	// 横スケール
					    case 1:
					    	Graph.DrawImageScale(image, x, y,width, height, clip_x, (-move_tick)*2+100, 100, clip_y, clip_w, clip_h, 0, pixelOp);
					    	break;
					    	// 縦スケール
					    case 2:
					    	Graph.DrawImageScale(image, x, y,width, height, clip_x, 100, (-move_tick)*2+100, clip_y, clip_w, clip_h, 0, pixelOp);
					    	break;
					    	// 逆スケール
					    case 3:
					    	Graph.DrawImageScale(image, x, y,width, height, clip_x, (move_tick)*2+100, (move_tick)*2+100, clip_y, clip_w, clip_h, 0, pixelOp);
					    	break;
					     //横逆スケール 
					    case 4:
					    	Graph.DrawImageScale(image, x, y,width, height, clip_x, ( move_tick )*2+100, 100, clip_y, clip_w, clip_h, 0, pixelOp);
					    	break;
					    	// 縦逆スケール
					    case 5:
					    	Graph.DrawImageScale(image, x, y,width, height, clip_x, 100, ( move_tick )*2+100, clip_y, clip_w, clip_h, 0, pixelOp);
					    	break;
					    	// 右移動
					    case 6:
					    	Graph.DrawImage(image, x+( move_tick )*2, y, width, height, clip_x, clip_y, clip_w, clip_h,pixelOp);
					    	break;
					    	// 左移動
					    case 7:
					    	Graph.DrawImage(image, x+( -move_tick )*2, y,width, height, clip_x, clip_y, clip_w,clip_h, pixelOp);
					    	break;
					    	// 下移動
					    case 8:
					    	Graph.DrawImage(image, x, y+(move_tick )*2,width, height, clip_x, clip_y, clip_w, clip_h, pixelOp);
					    	break;
					    	// 上移動
					    case 9:
					    	Graph.DrawImage(image, x, y+( -move_tick )*2,width, height, clip_x, clip_y, clip_w, clip_h, pixelOp);
					    	break;
					    	// 左回転
					    case 10:
					    	Graph.DrawImageRotate(image, x, y, width, height, clip_x, clip_y, clip_w, -(move_tick)*2,clip_h, 0,pixelOp);
					    	break;
					     	// 右回転
					    case 12:
					    	Graph.DrawImageRotate(image, x, y, width, height, clip_x, clip_y, clip_w, (move_tick)*2,clip_h, 0,pixelOp);
					    	break;

					    default:
					    	break;
					}
				}
				else
				{
					Graph.DrawImage(
							image, 
							x, 
							y, 
							width, 
							height, 
							clip_x, 
							clip_y, 
							clip_w, 
							clip_h, 
							pixelOp);
				}
			}
			else
			{
				Graph.DrawImage(image, x, y, width, height, clip_x, clip_y, clip_w, clip_h, pixelOp);
			}
		}
		else
		{
			Graph.DrawImage(
					image, 
					x, 
					y, 
					width, 
					height, 
					clip_x, 
					clip_y, 
					clip_w, 
					clip_h, 
					pixelOp );
		}
	}


	/**
	 * Same screen-id gate as DrawImageScaleByMoveTick, in front of the value-driven variant.
	 */
	static public void DrawImageScaleByValue(
			myImage image,
			int x,
			int y,
			int width,
			int height,
			int clip_x,
			int clip_y,
			int clip_w,
			int clip_h,
			PixelOp pixelOp,
			int max,
			int value,
			int param,
			int param2,
			int screen,
			int counter)
	{
		if( moveScreen == screen) DrawImageScaleByValue(image, x, y, width, height, clip_x, clip_y, clip_w, clip_h, pixelOp, max, value, param, param2, counter);
		else
		{
			Graph.DrawImage(image, x, y, width, height, clip_x, clip_y, clip_w, clip_h,pixelOp);
		}
	}
	// param2 plays the role of move_tick here; max is not used
	static public void DrawImageScaleByValue(
			myImage image,
			int x,
			int y,
			int width,
			int height,
			int clip_x,
			int clip_y,
			int clip_w,
			int clip_h,
			PixelOp pixelOp,
			int max,
			int value,
			int param,
			int param2,
			int counter)
	{
			
		// Animates only when param2 is negative and value equals param; the move globals are not
		// read. Example: param2 = -10 with counter 0 draws at 120%, and with counter 3 at 80%.
		if(param2 < 0 && value == param)
		{
			switch(counter)
			{
				// スケール
			    case 0:
			    	Graph.DrawImageScale(image, x, y,width, height, clip_x, (-param2)*2+100, (-param2)*2+100, clip_y, clip_w, clip_h, 0, pixelOp);
			    	break;
			    	// 横スケール
			    case 1:
			    	Graph.DrawImageScale(image, x, y,width, height, clip_x, (-param2)*2+100, 100, clip_y, clip_w, clip_h, 0, pixelOp);
			    	break;
			    	// 縦スケール
			    case 2:
			    	Graph.DrawImageScale(image, x, y,width, height, clip_x, 100, (-param2)*2+100, clip_y, clip_w, clip_h, 0, pixelOp);
			    	break;
			    	// 逆スケール
			    case 3:
			    	Graph.DrawImageScale(image, x, y,width, height, clip_x, (param2)*2+100, (param2)*2+100, clip_y, clip_w, clip_h, 0, pixelOp);
			    	break;
			     //横逆スケール 
			    case 4:
			    	Graph.DrawImageScale(image, x, y,width, height, clip_x, ( param2 )*2+100, 100, clip_y, clip_w, clip_h, 0, pixelOp);
			    	break;
			    	// 縦逆スケール
			    case 5:
			    	Graph.DrawImageScale(image, x, y,width, height, clip_x, 100, ( param2 )*2+100, clip_y, clip_w, clip_h, 0, pixelOp);
			    	break;
			    	// 右移動
			    case 6:
			    	Graph.DrawImage(image, x+( param2 )*2, y, width, height, clip_x, clip_y, clip_w, clip_h,pixelOp);
			    	break;
			    	// 左移動
			    case 7:
			    	Graph.DrawImage(image, x+( -param2 )*2, y,width, height, clip_x, clip_y, clip_w,clip_h, pixelOp);
			    	break;
			    	// 下移動
			    case 8:
			    	Graph.DrawImage(image, x, y+(param2 )*2,width, height, clip_x, clip_y, clip_w, clip_h, pixelOp);
			    	break;
			    	// 上移動
			    case 9:
			    	Graph.DrawImage(image, x, y+( -param2 )*2,width, height, clip_x, clip_y, clip_w, clip_h, pixelOp);
			    	break;
			    	// 左回転
			    case 10:
			    	Graph.DrawImageRotate(image, x, y, width, height, clip_x, clip_y, clip_w, -(param2)*2,clip_h, 0,pixelOp);
			    	break;
			     	// 右回転
			    case 12:
			    	Graph.DrawImageRotate(image, x, y, width, height, clip_x, clip_y, clip_w, (param2)*2,clip_h, 0,pixelOp);
			    	break;

			    default:
			    	break;
			}
		}
		else
		{
			Graph.DrawImage(
					image, 
					x, 
					y, 
					width, 
					height, 
					clip_x, 
					clip_y, 
					clip_w, 
					clip_h, 
					pixelOp);
		}
	}
	
	 
	/**
	 * Second step of startApp. Graph.initialize needs the context and holder the constructor
	 * stored. ClbThreadSystem gets 2 slots before startApp calls SetTimer. The effect pools are
	 * filled with objects so the Add* helpers only overwrite fields.
	 */
	static public boolean initClassLoad()
	{
		canvasStack = new ClbStack(10);
		script = new ScriptEngine();


		// カメラ設定
		curCameraView = new CameraView();
		commonCameraView = new CameraView();
		
		//--------------------------------------------------------------------------
		// そのシステムそのものの初期化
		//--------------------------------------------------------------------------
		ClbUtil.init();

		//--------------------------------------------------------------------------
		// ライブラリの初期化
		//--------------------------------------------------------------------------
		ClbMath.initialize();		
		
		//--------------------------------------------------------------------------
		// ユーザーイベントの取得システムの初期化
		// スレッドの生成
		//
		// テキストデータ解析の初期化
		// ネットシステムの初期化
		//--------------------------------------------------------------------------
		Graph.initialize(
				context,
				surHolder);
		KeyAniManager.initialize();
		ClbTextData.initialize();		
		ClbUserEventSystem.init();		
		ClbNet.init();
		ClbSound.init();
		TouchScreen.initialize();
		
		ResourceManager.init_viewRes(10);
		//--------------------------------------------------------------------------
		// 家のコンポーネント初期化
		//--------------------------------------------------------------------------
		ClbPng.make_crc_table();
		SceneEventManage.init();
		ClbThreadSystem.init(2);    

		gPixelOp = new PixelOp();
		gPixelOp_2  = new PixelOp();
		screenFadePixel = new PixelOp();

		// game main init
		screenEffect = new ScreenEffect[9];
		for( int i = 0; i < 9; i++)
		{
			screenEffect[i] = new ScreenEffect();
		}
		effectList = new EffectList[12];
		for( int i = 0; i < 12; i++)
		{
			effectList[i] = new EffectList();
		}
		
		script.Initialize();
		CharacterManager.init();
		
		// すきるのしょきか
		skillBox.init();
		gameScript.init();
		
		Sound.init(55);
	  
		return true;
	}
	
 
	static public boolean initGameMain()
	{
 			
		// Play area covers the full LCD. Example: on a 720×1280 screen game_sx = 0, game_ex = 720
		// and game_ey = 1280.
		game_width = Graph.lcd_w;
		game_height = Graph.lcd_h;
		game_sx = (Graph.lcd_w-game_width)/2;
		game_sy = (Graph.lcd_h-game_height)/2;
		game_ex = game_sx + game_width;
		game_ey = game_sy + game_height;

		// Empty stored-screen stack, matching the -1 check in postStoreScreenPush.
		storeCanvasStack = -1;
		
		tick = 0;
		move_tick = 0;
		refreshTime = 20;		
		keyInput = 0;
		// -1 never equals a real kind, so the MakeBackImage(0, 0, 0) in startApp always draws.
		m_BackImage_kind = -1;
		m_BackImage_Param = -1;
		
 
		screenShake_Virt = 0;
				 
		bSpeechVsPrepare = 0;
		
		// info 仮データの初期化
		aniTemp_count = 0;
		aniTemp_del_end = 0;
		aniTemp_del_start = 0;
		for(int i=0;i<5;i++)
		{
			aniObjTemp[i] = null;
		}

		imgTemp_del_start = 0;
		imgTemp_del_end = 0;
		imgTemp_count = 0;
		for(int i=0;i<20;i++)
		{
			imgTemp[i] = null;
		}

		// testValue holds 10 back-to-back copies of cons.TEST_VALUE. The loop writes character i
		// of the constant into each copy at offsets i, len+i, 2×len+i and so on.
		testValue = new byte[10*cons.TEST_VALUE.length()];
		for(int i=0;i<cons.TEST_VALUE.length();i++)
		{
			testValue[i] = (byte) cons.TEST_VALUE.charAt(i);
			testValue[cons.TEST_VALUE.length()*1+i] = (byte) cons.TEST_VALUE.charAt(i);
			testValue[cons.TEST_VALUE.length()*2+i] = (byte) cons.TEST_VALUE.charAt(i);
			testValue[cons.TEST_VALUE.length()*3+i] = (byte) cons.TEST_VALUE.charAt(i);
			testValue[cons.TEST_VALUE.length()*4+i] = (byte) cons.TEST_VALUE.charAt(i);
			testValue[cons.TEST_VALUE.length()*5+i] = (byte) cons.TEST_VALUE.charAt(i);
			testValue[cons.TEST_VALUE.length()*6+i] = (byte) cons.TEST_VALUE.charAt(i);
			testValue[cons.TEST_VALUE.length()*7+i] = (byte) cons.TEST_VALUE.charAt(i);
			testValue[cons.TEST_VALUE.length()*8+i] = (byte) cons.TEST_VALUE.charAt(i);
			testValue[cons.TEST_VALUE.length()*9+i] = (byte) cons.TEST_VALUE.charAt(i);
		}
		// Fills all of chiper through the cipher helper keyed by testValue, so chiper, like cData,
		// can only be read back through GetChiper and GetChiper2.
		ClbUtil.PackCipherArrayMemset(testValue, chiper, 0, 0, chiper.length);
		
		// The canvases are built last, after the libraries and managers they may use.
		canvas_popup = new Canvas_Popup();
		canvas_menu = new Canvas_Menu();
		canvas_mode = new Canvas_Mode();
		canvas_play = new Canvas_PlayGame();
		
		return true;
	}

	/**
	 * Called from the first surfaceCreated or from event 105. Order matters: InitBaseStructure,
	 * then initClassLoad, then initGameMain, then GameMain and the message box, before any save
	 * slot is loaded. Slot 0 also sets refreshTime, which the timer started at the end uses.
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
		// name takes an a + "_" + i suffix (see DeleteFile), so each pair has its own record.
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
		// The 53 card images (resource ids 4605 through 4657) are created only while the array is
		// null, so a second startApp keeps the first set.
		if( imgCardHang == null ) {
			imgCardHang = new myImage[53];
			for( int i = 0 ; i < 53 ; ++i ){
				imgCardHang[i] = ClbLoader.CreateImage( 4605 + i ,0,0);
			}
		}

		// Initial background: kind 0 fills the buffer with opaque black.
		MakeBackImage( 0, 0, 0 );

		// Sets gameData byte 13 to 1, then queues the first screen push (id 2, old screen freed)
		// and starts a repeating timer 0. The push runs on the first event check after this, not
		// here.
		gameData[13] = 1;
		postScreenPush( 2, 0 , 1, 0);
		SetTimer( 0, null, refreshTime, 1,true);

		return true;
	}

	/**
	 * Stops the saved-game component, then sends the task to the back and finishes the activity.
	 */
	public static boolean destroyApp() {
		Log.d("destory-->", "destroyApp");
		savedGame.Stop();
		context.moveTaskToBack(true);
		context.finish();
		return true;
	}

	/**
	 * Silences all sound channels and cancels timer 0; nothing is saved here.
	 */
	public static boolean pauseApp() {
		Log.d("pauseApp-->", "pauseApp");
		Sound.stopAllChannel();
		CancelTimer( 0 );
		return true;
	}
	
	/**
	 * Restarts the music last played on sound channel 16, if ClbSound reports one (index >= 0),
	 * and starts timer 0 again. Unlike startApp, bRepeat is false here.
	 */
	public static boolean resumeApp() {
		Log.d("resumeApp-->", "resumeApp");
		savedGame.Resume();
		int idx = ClbSound.getLastSoundIndex(16);
		if( idx >= 0 ) Sound.play( idx , 0 , true, 16 );
		SetTimer( 0, null, refreshTime, 10 ,false);
		return true;
	}

	public static void SCREEN_UPDATE(){
		Graph.FlushBackbuf();
	}
	
	/**
	 * Builds or picks the canvas for a screen id and tells it to switch with mode num and option.
	 * Ids 100 and above, and ids without a case, give null. A non-null result also updates
	 * curScreenId, sets the page fade, and for num > 0 clears the stored drag position of all 5
	 * touch areas.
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
			if ( num > 0 ){
				for( int i = 0 ; i < 5 ; ++i ){
					TouchScreen.mTouchArea[i].storeDragPos.init();
				}
			}
		}
		
		return cs;
	}
	
	/**
	 * Options 1 and 2 both set the same fade length: 0 ticks for screens 1 and 2, 5 for popups 40
	 * and 41, and 15 for every other id. Any other option leaves pageFadeTick unchanged.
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

	// 背景画像作成
	public static void MakeBackImage( int kind, int param, int param2 ){

		// Redraws the background buffer only when (kind, param, param2) changes; param and param2
		// serve only as that cache key. Images loaded here live only for this call and are deleted
		// before EndDrawImgBuffer. Kinds other than 0–4 leave the buffer as StartDrawImgBuffer
		// left it.
		myImage[] img = new myImage[7];
		int center_x = Graph.lcd_cw;
		int center_y = Graph.lcd_ch;

		if( m_BackImage_kind == kind && m_BackImage_Param == param && m_BackImage_Param_2 == param2 ) return;
		m_BackImage_kind = kind;
		m_BackImage_Param = param;
		m_BackImage_Param_2 = param2;

		Graph.StartDrawImgBuffer();

		switch( kind )
		{
			case 0:
				PixelOp.set( gPixelOp, 0, 0, -16777216L );
				Graph.FillRect_Ex( 0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, gPixelOp );
				break;
			case 1:
				if ( GameMain.gameKind == 0 ) {
					img[0] = ClbLoader.CreateImage( 803, 0, 0 );
					Graph.DrawImage( img[0], center_x, center_y, 0, 0, 0, 1,1,0, null );
				} else {
					// Image id = theme × 9 + 1800 + enemy index, for example theme 2 and enemy 3
					// give 1821.
					img[0] = ClbLoader.CreateImage( themaManager.GetCurThema() * 9 + 1800 + CharacterManager.curEnemyIndex, 0, 0 );
					Graph.DrawImage( img[0], center_x, center_y, 0, 0, 0, 1,1,0, null );
				}
				break;
			case 2:
			{
				int nVsThema = themaManager.GetCurThema();
				int chapter;

				if (nVsThema == 4) {
					chapter = galleryCat;
					
					img[0] = ClbLoader.CreateImage( 1836 + chapter, 0, 0 );
				} else {
					// Theme 4 takes its chapter from galleryCat. Other themes use the current
					// opponent while the theme's win count is below its entry limit, and after
					// that the data(1) counter modulo 8, for example 13 gives chapter 5.
					int idx = themaManager.GetData( nVsThema, 0 );
					
					if( idx < CharacterManager.modeEntryMaxnum[nVsThema] ){
						chapter = CharacterManager.VsCharacter[nVsThema][idx];
					} else {
						int eph_num = themaManager.GetData( 1 );
						chapter = eph_num % 8;
					}
					
					img[0] = ClbLoader.CreateImage( nVsThema * 9 + 1800 + chapter, 0, 0 );
				}
				Graph.DrawImage( img[0], center_x + CharacterManager.CHARACTER_OFFSET_X[nVsThema][chapter], center_y, 0, 0, 0, 1,1,0, null );
			}
			break;
			case 3:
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
		// All 7 slots are released; unused ones are null.
		for( int a = 0 ; a < 7 ; ++a ){
			cons.SAFE_DELETE_IMAGE( img[a] );
			img[a] = null;
		}
		Graph.EndDrawImgBuffer();
	}

	/**
	 * Only kind 4 uses the id and kind, as name + kind + "_" + id, the name LoadFile and SaveFile
	 * use. Other kinds ignore them.
	 */
	public static boolean DeleteFile(int n, int id, int kind){
		if( n == 4 ) return ClbRms.Delete( cons.saveFileName[n]+kind+"_"+id );
		else         return ClbRms.Delete( cons.saveFileName[n] );
	}
	
	/**
	 * Opens each slot's record with its size. When the record is missing it applies defaults and
	 * returns false, and slots 5, 8, 9, 10, 11 and 13 write those defaults straight back.
	 * ClbRms.close runs whether or not open succeeded. Slot 12 delegates to themaManager, and
	 * slots without a case, such as 6 and 7, do nothing and return true.
	 */
	public static boolean LoadFile(int slot, int num, int kind)
	{
		boolean ret = true;

		switch(slot)
		{
			case 0:
				if(ClbRms.open(cons.saveFileName[0], false, 10))
				{
					// Four bytes in a fixed order: sound, BGM, refresh index, vibration. SaveFile
					// slot 0 writes the same order, so the two must change together.
					soundVolume =  ClbRms.readByte();		
					bgmVolume = ClbRms.readByte();			
					refreshIndex = ClbRms.readByte();		
					ClbSound.setVibration(ClbRms.readByte());	 
					ret = true;	
				}
				else
				{
					Log.d("file no-->", cons.saveFileName[slot]);
					ret = false;
					
					// Defaults for a missing settings record: volumes 4, refresh index 1,
					// vibration 1.
					soundVolume = 4;			
					bgmVolume = 4;
					refreshIndex = 1;
					ClbSound.setVibration(1);
				}
				
				ClbRms.close();
				language = 0;	
				
				if(refreshIndex > 1)
				{
					refreshIndex = 1;
				}

				voiceVolume = soundVolume;
				ClbSound.setVolume(voiceVolume);
				ClbSound.setVolumeBgm(bgmVolume);
				ClbSound.setVolumeVoice(voiceVolume);
				
				// The timer period always comes from cons.refreshRate; refreshIndex does not
				// affect it here.
				refreshTime = cons.refreshRate;

				netManager.LoadData();
				break;
				
			case 1:
				if(ClbRms.open(cons.saveFileName[1], false, 30))
				{
					ClbRms.readByteArray(gameData, 0, 30);	
					ret = true;
				}
				else
				{
					Log.d("file no-->", cons.saveFileName[slot]);
					ret = false;
					
					// A missing record becomes 30 zero bytes, except byte 13, which is set to 1.
					ClbUtil.memset(gameData, 0, 0, gameData.length );
					
					gameData[13]	= (byte) 0x01;				
				}
				
				ClbRms.close();
				break;
				
			case 2:
				if(ClbRms.open(cons.saveFileName[2], false, 30))
				{
					ClbRms.readByteArray(cData, 0, 30);		
					ret = true;
				}
				else
				{
					ret = false;
					
					// A fresh cData record is filled through the cipher helper keyed by testValue,
					// so it decodes correctly with GetCDataIndex.
					ClbUtil.PackCipherArrayMemset(testValue, cData, 0, 0, cData.length);
				}
				
				ClbRms.close();
				break;
						
			case 3:
								
				if(ClbRms.open(cons.saveFileName[3], false, 200))
				{
					CharacterManager.LoadData(0, kind, num);
				}
				else
				{
					ret = false;
					
					// With no hero record, CharacterManager.Initialize runs before and after the
					// default hero data is reset and given HERO_INFO_CHARING_MONEY.
					CharacterManager.Initialize( 0, kind, num );
					
					CharacterManager.defaultHeroData.Initialize();
					CharacterManager.defaultHeroData.SetMoney(CharacterManager.HERO_INFO_CHARING_MONEY);
					
					
					CharacterManager.Initialize( 0, kind, num );
				}
				
				ClbRms.close();
				break;
				
			case 4:
				// One record per (kind, num). startApp loads kinds 0–4 and nums 0–7, which is the
				// 5×8 layout of enemyChar that the failure branch indexes.
				if(ClbRms.open(cons.saveFileName[4]+kind+"_"+num, false, 50))
				{
					CharacterManager.LoadData(1, kind, num);
				}
				else
				{					
					ret = false;

					CharacterManager.Initialize(1, kind, num);
					
					CharacterManager.enemyChar[kind][num].charInfo.Initialize();
					
					CharacterManager.Initialize( 1, kind, num );
				}
				
				ClbRms.close();
				break;

				
			case 5:
				if(ClbRms.open(cons.saveFileName[5], false, 60))
				{
					skillBox.LoadData();
					ret = true;	
				}
				else
				{					
					ret = false;

					skillBox.ItemInitialize();
				}
				
				ClbRms.close();
				
				// Writing the defaults back means the next launch finds a record instead of
				// rebuilding them.
				if(ret == false)
				{
					SaveFile(5,0,0);
				}
				
				break;
								
			case 8:
				if(ClbRms.open(cons.saveFileName[8], false, 1000))
				{
					messageBox.gift.LoadData();
					ret = true;	
				}
				else
				{					
					ret = false;
					
					messageBox.gift.Initialize();
				}
				
				ClbRms.close();
				
				if(ret == false)
				{
					SaveFile(8,0,0);
				}
				
				break;
			case 9:
				if(ClbRms.open(cons.saveFileName[9], false, 300))
				{
					userData.LoadData();
					ret = true;	
				}
				else
				{
					ret = false;
					
					userData.initialize();
				}
				
				ClbRms.close();
				
				if(ret == false)
				{
					SaveFile(9,0,0);
				}
								
				break;
				
			case 10:
				if(ClbRms.open(cons.saveFileName[10], false, 100))
				{
					works.LoadData();
					ret = true;	
				}
				else
				{
					ret = false;
					
					works.Initialize();
				}
				
				ClbRms.close();
				
				if(ret == false)
				{
					SaveFile(10,0,0);
				}
								
				break;
				
			case 11:
				if(ClbRms.open(cons.saveFileName[11], false, 50))
				{
					netManager.adControl.LoadData();
					ret = true;	
				}
				else
				{
					ret = false;
					
					netManager.adControl.Initialize();
				}
				
				ClbRms.close();
				
				if(ret == false)
				{
					SaveFile(11,0,0);
				}
								
				break;
								
			case 12:
				themaManager.LoadData(num);
				break;
				
			case 13:
				if(ClbRms.open(cons.saveFileName[13], false, 100))
				{
					GameMain.LoadFile(0,0,0);
					ret = true;
				}
				else
				{
					ret = false;
					
					GameMain.GameInitialize();
				}
				
				ClbRms.close();
				if(ret == false)
				{
					SaveFile(13,0,0);
				}

				break;
		}

		return ret;
	}

	/**
	 * Mirrors LoadFile slot by slot with the same record names and sizes. It returns true even
	 * when open fails, so callers cannot see a failed write. Slots without a case do nothing.
	 */
	public static boolean SaveFile(int slot, int num, int kind)
	{	
		
		switch(slot)
		{
			case 0:
				// Saving settings also applies them: the volumes and timer period take effect at
				// once, and the voice channel uses soundVolume.
				refreshTime = cons.refreshRate;
				
				ClbSound.setVolume(soundVolume);
				ClbSound.setVolumeBgm(bgmVolume);
				ClbSound.setVolumeVoice(soundVolume);
				
				if(ClbRms.open(cons.saveFileName[0], true, 10))
				{
					ClbRms.writeByte(soundVolume);		
					ClbRms.writeByte(bgmVolume);			
					ClbRms.writeByte(refreshIndex);
					ClbRms.writeByte(ClbSound.getVibration());
				}
				
				ClbRms.close();
				Applet.ChangeTimerCallTime(0, refreshTime);//타이머를 셋팅해줌
				
				netManager.SaveData();
				
				break;
				
			case 1:
				if(ClbRms.open(cons.saveFileName[1], true, 30))
				{
					ClbRms.writeByteArray(gameData, 0, 30);	
				}
				
				ClbRms.close();
				
				break;
							
			case 2:
				if(ClbRms.open(cons.saveFileName[2], true, 30))
				{
					ClbRms.writeByteArray(cData, 0, 30);	
				}
				
				ClbRms.close();
				
				break;
								
			case 3:
								
				if(ClbRms.open(cons.saveFileName[3], true, 200))
				{
					CharacterManager.SaveData(0, kind, num);
				}
				
				ClbRms.close();
				
				break;
				
			case 4:
				// Same name suffix kind + "_" + num as LoadFile slot 4 and DeleteFile, so the
				// three agree on one record per opponent.
				if(ClbRms.open(cons.saveFileName[4]+kind+"_"+num, true, 50))
				{		
					CharacterManager.SaveData(1, kind, num);
				}
				
				ClbRms.close();
				
				break;
				
			case 5:
				if(ClbRms.open(cons.saveFileName[5], true, 60))
				{
					skillBox.SaveData();
				}
				
				ClbRms.close();
				
				break;
								
			case 8:
				if(ClbRms.open(cons.saveFileName[8], true, 1000))
				{
					messageBox.gift.SaveData();
				}
				
				ClbRms.close();
				
				break;
			case 9:
				if(ClbRms.open(cons.saveFileName[9], true, 300))
				{
					userData.SaveData();
				}
				
				ClbRms.close();
								
				break;
				
			case 10:
				if(ClbRms.open(cons.saveFileName[10], true, 100))
				{
					works.SaveData();
				}
				
				ClbRms.close();
								
				break;
				
			case 11:
				if(ClbRms.open(cons.saveFileName[11], true, 50))
				{
					netManager.adControl.SaveData();
				}
				
				ClbRms.close();
								
				break;
				
			case 12:
				themaManager.SaveData(num);
				
				break;
				
			case 13:
				if(ClbRms.open(cons.saveFileName[13], true, 100))
				{
					GameMain.SaveFile(0,0,0);
				}
				
				ClbRms.close();
				
				break;
				
		}

		return true;
	}

	//안드로이드 백키 체크
	public static boolean GetBackKeyExit()
	{
		// The back key counts as an exit request only on screens 3 and 30, and only when
		// TouchScreen.CheckBack() reports false; everywhere else it returns false.
		if(getActiveCanvasId() == 3 || getActiveCanvasId() == 30)
		{
			if(TouchScreen.CheckBack() == false)
				return true;
			else
				return false;
		}
		
		return false;
	}

	public static void RequestWorks()
	{
		mainApp.RequestAchivements();
		
	}

	public static void RequestFriendRank()
	{
		mainApp.RequestReaderboard();
	}
	
	/**
	 * Per-tick update of the global managers; either character data object is skipped while it is
	 * null.
	 */
	public static void UpdateGameGlobal()//각종 매니저 클래스 업데이트
	{
		netManager.Update();
		
		if(CharacterManager.defaultHeroData != null)
			CharacterManager.defaultHeroData.Update();
		
		if(CharacterManager.enemyData != null)
			CharacterManager.enemyData.Update();
	}
	
	public static void CanvasUpdate(ClbCanvas arg)
	{
		if (arg != null) arg.update();
	}

	/**
	 * Returns 0 when there is no canvas, the same value the canvas could return for a real hit.
	 */
	public static int CheckButton(ClbCanvas arg, int x, int y)
	{
		if(arg != null)
		{
			return arg.CheckButton(x, y);
		}
		
		return 0;
	}
	
	public static void TouchSetting(ClbCanvas arg, int x, int y)
	{
		if(arg != null)
		{
			arg.TouchSetting(x, y);
		}
	}
	
	/**
	 * These wrappers tolerate a null canvas and always return false.
	 */
	public static boolean CanvasInput(ClbCanvas arg)
	{
		if(arg != null)
			arg.inputProcess();
		
		return false;
	}

	public static boolean TouchDrag(ClbCanvas arg, int x, int y)
	{
		if(arg != null)
			arg.TouchDrag(x, y);
		
		return false;
	}

	public static boolean TouchClick(ClbCanvas arg, int x, int y)
	{
		if(arg != null)
			arg.TouchClick(x, y);
		
		return false;
	}

	public static boolean TouchRelease(ClbCanvas arg, int x, int y)
	{
		if(arg != null)
			arg.TouchRelease(x, y);
		
		return false;
	}
	
	public static void TouchSetting(int x, int y)
	{
		TouchSetting(getActiveCanvasPtr(), x, y);
	}

	/**
	 * Takes the next free slot of the 12, or drops the effect when all are used. The depth
	 * argument is stored in param, where the draw code uses it as PixelOp kind, shake amplitude,
	 * target choice or hit scale, and the depth field itself is set to 0.
	 */
	public static void AddEffectList(int kind, int x, int y, int depth, int param_1, int param_2)
	{
		
		if(effectListCount >= 12)
			return;
		
		EffectList eft = effectList[effectListCount];
		
		eft.x		= x;
		eft.y		= y;
		eft.kind	= (byte)kind;
		eft.depth	= 0;
		eft.param	= depth;
		
		switch(kind)
		{
		case 2:
			eft.tick=15;
			eft.param_2 = param_1;
			break;
		case 1:
			eft.tick=10;
			eft.param_2 = param_1;
			eft.param_3 = param_2;
			break;
		case 0:
			eft.tick=10;
			eft.param_2 = param_1;
			break;
		case 3:
			
			eft.tick=10;
			eft.param_2 = param_1;
			
			break;
		case 4:
			// The tick is cast to byte, so values above 127 wrap. Example: 200 becomes −56, and
			// the effect is removed on its first update.
			eft.tick=(byte)param_1;
			break;
		case 5:
			eft.tick=(byte)param_1;
			break;
		case 6:
			eft.tick = 5;
			break;
		case 7:
			eft.tick = 3;
			break;
		case 8:
			if(param_2 == 0 )
				eft.tick = 60;
			else if( param_2 == 1 )
				eft.tick = 20;
				
			eft.param_2  = param_1;
			eft.param_3 = param_2;
			
			break;
			
		case 9:
			eft.tick = 15;
			eft.param_2 = param_1;
			eft.param_3 = param_2;
			
			break;
			
		case 10:
			eft.tick = 12;
			
			break;
			
		case 11:
			eft.tick = 10;
			
			break;
			
		}
		
		effectListCount++;
	}

	/**
	 * Each effect loses one tick per call. Expired entries are replaced by the last one and the
	 * same index is checked again, as in UpdateNoticeString, so draw order is not kept.
	 */
	public static void UpdateEffectList()
	{
		for(int i=0; i<effectListCount; i++)
		{
			effectList[i].tick--;

			if(effectList[i].tick <= 0)
			{
				--effectListCount;
				effectList[i].Copy(effectList[effectListCount]);
				i--;
			}
		}
	}

	public static void DrawEffectList()
	{
		// Draws in passes for depths 0, 1 and 2. Kinds 6, 7 and 8 have no drawing case and only
		// run down their timers.
		for(int j=0; j<=2; j++)
			for(int i=0; i<effectListCount; i++)
			{
				EffectList list = effectList[i];

				if(list.depth != j)
					continue;

				switch(list.kind)
				{
				
				case 0://화면 서서히 켜지기 효과
					screenFadePixel.kind = 0;
					
					// Fade-in: alpha = tick × 26, so a 10-tick effect starts at 260 and ends at 26
					// while the colour lifts off the screen.
					PixelOp.set(gPixelOp , list.param, list.tick * 26, list.param_2);
					Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, gPixelOp);
					break;
	
				case 1://화면 서서히 꺼지기 효과
					// Fade-out: alpha = (10 − tick) × 26, rising from 0 to 234. On its last tick
					// the fade is handed to screenFadePixel at full alpha so the screen stays
					// covered after the effect is gone.
					PixelOp.set(gPixelOp , list.param, (10-list.tick) * 26, list.param_2);
					Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, gPixelOp);
					
					if( list.tick == 1 ){
						
						screenFadePixel.kind		= list.param;
						screenFadePixel.value		= Graph.ALPHA_MAX;
						screenFadePixel.color		= list.param_2;
											
						screenFadePixelCount	= (int)list.param_3;
					}

					break;
					
				case 2://화면 반짝 빛나는 효과
					
					// Flash over 15 ticks: alpha (15 − tick) × 64 for ticks 15 down to 10, then
					// tick × 64 below 10.
					if( list.tick < 10  )
					{
						PixelOp.set(gPixelOp, list.param , list.tick*64, list.param_2);
						Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, gPixelOp);
					}
					else
					{
						PixelOp.set(gPixelOp, list.param , (15 - list.tick)*64, list.param_2);
						Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, gPixelOp);
					}
	
					break;
				
				case 3://화면 반짝 빛나는 효과2
					
					// Short flash peaking at tick 2: tick 2 gives alpha 160 and tick 1 gives 80.
					PixelOp.set(gPixelOp, list.param , (2 - cons.ABS(2 - list.tick))*80, list.param_2);
					Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, gPixelOp);

					break;
					
				case 10:
					AniContainer a1;
					
					if(list.param == 0)
						a1 = aniTarget[0];
					else
						a1 = aniTarget[1];
					
					// Plays aniTarget frames 0 to 11 as the tick runs from 12 down to 1; param
					// chooses the first animation (0) or the second.
					KeyAniManager.Paint_OP_Container_Ani(a1, 12 - list.tick, list.x, list.y, 0 ,  100,100, 0,0,0,0, -16777216L);
					
					break;
				case 11:
					// param of 10 or more is used as the scale percent of the hit animation;
					// smaller values draw at 100%.
					KeyAniManager.Paint_OP_Container_Ani(aniHit, 10 - list.tick, list.x, list.y, 0 ,  list.param < 10 ? 100 : list.param, list.param < 10 ? 100 : list.param, 0,0,0,0, -16777216L);
					
					break;
						
				case 4://가로로 떨리는 효과
					// Alternates +param and −param on even and odd ticks and sets 0 on the last
					// tick, so the shake ends centred.
					screenShake_Horz = (list.tick %2 == 0 ? list.param : -list.param);
	
					if(list.tick <= 1)
						screenShake_Horz = 0;
					
					break;
	
				case 5://세로로 떨리는 효과
					screenShake_Virt = (list.tick %2 == 0 ? list.param : -list.param);
	
					if(list.tick <= 1)
						screenShake_Virt = 0;

					break;
					
				case 9://원형으로 빛나는 효과
						
					// Alpha falls 20 per tick while the light circle grows from param_2 by param_3
					// per elapsed tick, for example 100 + 5 × 3 = 115 after five ticks.
					PixelOp.set(gPixelOp, 1, list.tick * 20, -16777216L);
					Graph.DrawImageScale(imgCircleLight, list.x, list.y, 0, 0, 0, 
											(int)(list.param_2 + (15 - list.tick) * list.param_3), 
											(int)(list.param_2 + (15 - list.tick) * list.param_3), 
											1, 1, 0, 0, gPixelOp);
					break;
				}
			}
	}

	//스크린 전체 이펙트 추가
	public static void AddScreenEffectList(int kind, int param_1, int param_2, int param_3, Object obj)
	{
		// Adds to the first free of 9 slots and starts its timer at 0; when all are used the call
		// is dropped.
		if(screenEffectCount >= 9) return;
		
		screenEffect[screenEffectCount].param_1		= param_1;
		screenEffect[screenEffectCount].param_2		= param_2;
		screenEffect[screenEffectCount].param_3		= param_3;
		
		screenEffect[screenEffectCount].data		= obj;
		screenEffect[screenEffectCount].timer		= 0;
		
		++screenEffectCount;
	}
	
	/**
	 * Unlike the effect list, removal shifts later entries down one place, so order is kept.
	 * Example: deleting index 1 of 4 copies 2→1 and 3→2.
	 */
	public static void DeleteScreenEffect(int index)
	{
		for(int i=index; i<screenEffectCount -1; i++)
		{
			screenEffect[i].Copy(screenEffect[i+1]);
		}
		
		--screenEffectCount;
	}
	
	public static void UpdateScreenEffectList() //스크린 이펙트용 업데이트
	{
		for(int i=0; i<screenEffectCount; i++)
		{
			screenEffect[i].timer += 1;
		}
	}
	
	public static void DrawScreenEffectList()
	{
		for(int i=0; i<screenEffectCount; i++)
		{
			ScreenEffect effect = screenEffect[i];
			
			switch(effect.kind)
			{
			default:
				break;
			}
		}
	}
	
	
	/**
	 * Ids 10 and 11 draw a pair of frames placed 80 × ratio_lcd left and right of x (1 and 2, or 9
	 * and 2). Example: ratio 1.0 and x = 360 put them at 280 and 440. Any other id is drawn as a
	 * single frame at x.
	 */
	public static void DrawCommonText(int id, int x, int y, int w, int h)
	{
		if(id == 10 )
		{
			Graph.DrawImage(imgCommonInterfaceText, x - (int)(ratio_lcd * 80), y, 1, 0,0,w,h, 0, null);
			Graph.DrawImage(imgCommonInterfaceText, x + (int)(ratio_lcd * 80), y, 2, 0,0,w,h, 0, null);
		}
		else if(id == 11 )
		{
			Graph.DrawImage(imgCommonInterfaceText, x - (int)(ratio_lcd * 80), y, 9, 0,0,w,h, 0, null);
			Graph.DrawImage(imgCommonInterfaceText, x + (int)(ratio_lcd * 80), y, 2, 0,0,w,h, 0, null);
		}
		else
		{
			Graph.DrawImage(imgCommonInterfaceText, x, y, id, 0,0,w,h, 0, null);
		}
	}
	
	
	/**
	 * Releases only the recorded ranges, then widens the ranges to all 20 image and 5 animation
	 * slots so the next call frees everything.
	 */
	public static void TempImageFreeAll()
	{
		for(int i = imgTemp_del_start; i < imgTemp_del_end; i++)
		{
			cons.SAFE_DELETE_IMAGE(imgTemp[i]);
			imgTemp[i] = null;
		}
		
		imgTemp_count = 0;
		
		for(int i = aniTemp_del_start; i < aniTemp_del_end; i++)
		{
			cons.SAFE_DELETE_ANICONTAINER(aniObjTemp[i]);
			aniObjTemp[i] = null;
		}
		
		aniTemp_count = 0;
		
		imgTemp_del_start = 0;
		imgTemp_del_end = 20;
		aniTemp_del_start = 0;
		aniTemp_del_end = 5;
	}
	
	public static void TempImageFree(int n)
	{
		cons.SAFE_DELETE_IMAGE(imgTemp[n]);
		imgTemp[n] = null;
	}

    /**
     * Stores the image in the first empty slot and raises imgTemp_count to one past it. Example:
     * with slots 0 and 1 taken, the image goes to slot 2 and the count becomes 3. When all 20
     * slots are taken the image is not stored.
     */
    public static void TempImageLoad(myImage img) {
        if (img == null) {
            return;
        }

        int i;
        for (i = 0; i < 20; i++) {
            if (imgTemp[i] == null) {
                imgTemp[i++] = img;
                break;
            }
        }
        if (i > imgTemp_count) {
            imgTemp_count = i;
        }
    }

    /**
     * Refuses to overwrite an occupied slot and reports false, so the caller keeps ownership of
     * the image in that case.
     */
    public static boolean TempImageLoad_Index(myImage img, int index) {
        if (imgTemp[index] != null) {
            return false;
        }
        imgTemp[index] = img;
        return true;
    }

    public static void TempAniFree(int index) {
        cons.SAFE_DELETE_ANICONTAINER(aniObjTemp[index]);
        aniObjTemp[index] = null;
    }

    /**
     * Same first-free-slot rule as TempImageLoad, over the 5 animation slots.
     */
    public static void TempAniLoad(AniContainer ani) {
        if (ani == null) {
            return;
        }

        int i;
        for (i = 0; i < 5; i++) {
            if (aniObjTemp[i] == null) {
                aniObjTemp[i++] = ani;
                break;
            }
        }
        if (i > aniTemp_count) {
            aniTemp_count = i;
        }
    }

    public static boolean TempAniLoad_Index(AniContainer ani, int index) {
        if (aniObjTemp[index] != null) {
            return false;
        }
        aniObjTemp[index] = ani;
        return true;
    }

    /**
     * Frees the standing character art of the hero and of all 5×8 enemy characters.
     */
    public static void GameCharActionFreeAll() {
        CharacterManager.pChar_hero.Free_StandChara();
        for (int i = 0; i < 5; i++) {
            for (int t = 0; t < 8; t++) {
                CharacterManager.enemyChar[i][t].Free_StandChara();
            }
        }
    }

    /**
     * Always saves the hero record. The enemy record is saved only for play modes 0 and 1, keyed
     * by the current enemy index and theme in the same (num, kind) layout LoadFile slot 4 reads.
     */
    public static void GamePlayFinish() {
        bPlaying = false;
        SaveFile(3, 0, 0);
        if (playMode < 2) {
            SaveFile(4, CharacterManager.curEnemyIndex, themaManager.GetCurThema());
        }
        netManager.adControl.HideBannerAd();
    }

    /**
     * Plays sound effect 12 while key 17 is held and effect 1 otherwise, queues the push, and
     * resets TouchScreen.bClrBtn.
     */
    public static void changeNextScreenPush(int send, int x, int y, int option, boolean isSound) {
        if (isSound) {
            if (KeyPressCheck(17))
                Sound.SetEf(12, 0);
            else
                Sound.SetEf(1, 0);
        }
        postScreenPush(send, x, y, option);
        TouchScreen.bClrBtn = 0;
    }

    public static void changeNextScreenPush(int send, int x, int y, int option) {
        changeNextScreenPush(send, x, y, option, true);
    }

    /**
     * Same as changeNextScreenPush but queues a change, and stays silent for the popup screens 40
     * and 41.
     */
    public static void changeNextScreenDirect(int send, int x, int y, int option, boolean isSound) {
        if (isSound && send != 40 && send != 41) {
            if (KeyPressCheck(17))
                Sound.SetEf(12, 0);
            else
                Sound.SetEf(1, 0);
        }
        postScreenChange(send, x, y, option);
        TouchScreen.bClrBtn = 0;
    }

    public static void changeNextScreenDirect(int send, int x, int y, int option) {
        changeNextScreenDirect(send, x, y, option, true);
    }

    /**
     * Notices stack down from y = 30. A fully shown entry moves the next one down 62 px (sizes 3
     * and 4) or 56 px (size 1). During its last 10 ticks an entry's bar shrinks and pulls later
     * entries up, for example size 3 at tick 7 draws at 70% height and subtracts 15. Other sizes
     * draw nothing.
     */
    public static void DrawNoticeString() {
        int y = 30;
        for (int i = 0; i < noticeStringCount; i++) {
            if (noticeStringSize[i] == 3) {
                if (noticeStringTick[i] < 10) {
                    PixelOp.set(gPixelOp, 1, noticeStringTick[i] * 25, 0xFF000000);
                    Graph.DrawImageScale(img_display_line, Graph.lcd_cw, y, 0, 0, 0, 100, noticeStringTick[i] * 10, 1, 1, 0, 0, gPixelOp);
                    y -= (10 - noticeStringTick[i]) * 5;
                } else {
                    Graph.DrawImage(img_display_line, Graph.lcd_cw, y, 0, 0, 0, 1, 1, 0, null);
                    DrawShadowString(Graph.lcd_cw, y, 1, 1, 0xFFFFFF00, 0xff000000, noticeString[i]);
                    y += 62;
                }
            } else if (noticeStringSize[i] == 1) {
                if (noticeStringTick[i] < 10) {
                    PixelOp.set(gPixelOp, 1, noticeStringTick[i] * 25, 0xFF000000);
                    Graph.DrawImageScale(img_display_line, Graph.lcd_cw, y, 0, 0, 0, 100, noticeStringTick[i] * 9, 1, 1, 0, 0, gPixelOp);
                    y -= (10 - noticeStringTick[i]) * 4;
                } else {
                    Graph.DrawImageScale(img_display_line, Graph.lcd_cw, y, 0, 0, 0, 100, 85, 1, 1, 0, 0, null);
                    DrawSmallShadowString(Graph.lcd_cw, y, 1, 1, 0xFFFFFF00, 0xff000000, noticeString[i]);
                    y += 56;
                }
            } else if (noticeStringSize[i] == 4) {
                if (noticeStringTick[i] < 10) {
                    PixelOp.set(gPixelOp, 1, noticeStringTick[i] * 25, 0xFF000000);
                    Graph.DrawImageScale(img_display_line, Graph.lcd_cw, y, 0, 0, 0, 100, noticeStringTick[i] * 12, 1, 1, 0, 0, gPixelOp);
                    y -= (10 - noticeStringTick[i]) * 6;
                } else {
                    Graph.DrawImageScale(img_display_line, Graph.lcd_cw, y, 0, 0, 0, 100, 100, 1, 1, 0, 0, null);
                    DrawLargyShadowString(Graph.lcd_cw, y, 1, 1, 0xFFFFFF00, 0xff000000, noticeString[i]);
                    y += 62;
                }
            }

        }

        if (lineString_tick > 0) {
            int num;
            // Bar height percent by font size: 80 for size 3, 70 below 3, 90 above 3.
            if (lineString_size == 3) {
                num = 80;
            } else if (lineString_size < 3) {
                num = 70;
            } else {
                num = 90;
            }
            // Countdown from the default 100: ticks above 90 fade in and ticks below 10 fade out,
            // with alpha and height scaled by the distance to the nearer end. Example: tick 95
            // with size 3 gives alpha 125 and height (5 × 80) / 10 = 40. The text itself only
            // shows in between.
            if (lineString_tick < 10 || lineString_tick > 90) {
                PixelOp.set(gPixelOp, 1, (lineString_tick < 10) ? lineString_tick * 25 : (100 - lineString_tick) * 25, 0xFF000000);
                Graph.DrawImageScale(img_display_line, Graph.lcd_cw, lineString_y + 30, 0, 0, 0, 100, ((lineString_tick < 10) ? lineString_tick * num : (100 - lineString_tick) * num) / 10, 1, 1, 0, 0, gPixelOp);
            } else {
                Graph.DrawImageScale(img_display_line, Graph.lcd_cw, lineString_y + 30, 0, 0, 0, 100, num, 1, 1, 0, 0, null);
                Graph.SetColor(0xffffffff);
                ClbTextData.SetFont(lineString_size);
                ClbTextData.DrawString(lineString, Graph.lcd_cw, lineString_y + 32, 1, 1, 0, -1, 0);
                ClbTextData.SetFont(3);
            }
        }
    }

    /**
     * The shadow pass, one pixel down and right, runs only when shadow_col is positive as a long;
     * a long literal such as 0xFF000000L passes, while −16777216L skips it. Font 3 is the default
     * and is restored afterwards.
     */
    public static void DrawShadowString(int x, int y, int mode, int size, long col, long shadow_col, String string, int font) {
        if (font != 3) {
            ClbTextData.SetFont(font);
        }
        if (shadow_col > 0) {
            Graph.SetColor(shadow_col);
            ClbTextData.DrawString(string, x + 1, y + 1, mode, size, 0, -1, 0);
        }

        Graph.SetColor(col);
        ClbTextData.DrawString(string, x, y, mode, size, 0, -1, 0);

        if (font != 3) {
            ClbTextData.SetFont(3);
        }
    }

    public static void DrawShadowString(int x, int y, int mode, int size, long col, long shadow_col, String string) {
        if (shadow_col > 0) {
            Graph.SetColor(shadow_col);
            ClbTextData.DrawString(string, x + 1, y + 1, mode, size, 0, -1, 0);
        }

        Graph.SetColor(col);
        ClbTextData.DrawString(string, x, y, mode, size, 0, -1, 0);
    }

    /**
     * Large variant: font 4 with a 2-pixel shadow offset, then font 3 is restored.
     */
    public static void DrawLargyShadowString(int x, int y, int mode, int align, long col, long shadow_col, String string) {
        ClbTextData.SetFont(4);
        if (shadow_col > 0) {
            Graph.SetColor(shadow_col);
            ClbTextData.DrawString(string, x + 2, y + 2, mode, align, 0, -1, 0);
        }

        Graph.SetColor(col);
        ClbTextData.DrawString(string, x, y, mode, align, 0, -1, 0);
        ClbTextData.SetFont(3);
    }

    /**
     * Small variant: font 1 with a 1-pixel shadow, then font 3 is restored.
     */
    public static void DrawSmallShadowString(int x, int y, int mode, int align, long col, long shadow_col, String string) {
        ClbTextData.SetFont(1);
        if (shadow_col > 0) {
            Graph.SetColor(shadow_col);
            ClbTextData.DrawString(string, x + 1, y + 1, mode, align, 0, -1, 0);
        }

        Graph.SetColor(col);
        ClbTextData.DrawString(string, x, y, mode, align, 0, -1, 0);
        ClbTextData.SetFont(3);
    }

    /**
     * Stroke width is dep + 2; null strings draw nothing. Fonts other than 3 are set for the call
     * and reset to 3 afterwards.
     */
    public static void DrawOutlineString(int x, int y, int mode, int align, long col, long shadow_col, String string, int dep, int font) {
        if (string == null) {
            return;
        }

        if (font != 3) {
            ClbTextData.SetFont(font);
        }

        Graph.DRAWSTRING_STROKE(x, y, mode, align, string, dep + 2, col, shadow_col);

        if (font != 3) {
            ClbTextData.SetFont(3);
        }
    }

    public static void DrawOutlineString(int x, int y, int mode, int align, long col, long shadow_col, String string, int dep) {
        if (string == null) {
            return;
        }

        Graph.DRAWSTRING_STROKE(x, y, mode, align, string, dep + 2, col, shadow_col);

    }

    /**
     * Mask 48 selects date fields 4 and 5, so a value prints as two zero-padded parts such as
     * "07:09". Negative values are treated as 0. type > 0 draws with an outline, and otherwise
     * plain text in the given font.
     */
    public static void DrawMinSec(int x, int y, int mode, int align, long num, long color, long shadow, int type, int font) {
        tempString = Applet.GetStringDatesAll((num >= 0) ? num : 0, 48, 0);
        if (type > 0) {
            DrawOutlineString(x, y, mode, align, color, shadow, tempString, font);
        } else {
            Graph.SetColor(color);
            ClbTextData.SetFont(font);
            ClbTextData.DrawString_Simple(tempString, x, y, mode, align);
            ClbTextData.SetFont(3);
        }
    }


    /**
     * Builds the text from date fields 0, 1 and 2 with Korean year, month and day suffixes.
     */
    public static void DrawYearMonthDay(long curDate, int x, int y, int mode, int align) {
        tempString = ClbUtil.GetCurrentDayTime(0, curDate) + "년"
                + ClbUtil.GetCurrentDayTime(1, curDate) + "월"
                + ClbUtil.GetCurrentDayTime(2, curDate) + "일";
        ClbTextData.DrawString_Simple(tempString, x, y, mode, align);
    }

    public static void DrawMonthDayHourMin(int month, int day, int hour, int min, int x, int y, int mode, int align) {
        tempString = month + "월" + day + "일 " + hour + "시"
                + min + "분";
        ClbTextData.DrawString_Simple(tempString, x, y, mode, align);
    }

    public static void DrawYearMonthDayHourMin(int x, int y, int mode, int align, int year, int month, int day, int hour, int min) {
        tempString = year + "년"
                + month + "월"
                + day + "일 "
                + hour + "시"
                + min + "분";
        ClbTextData.DrawString_Simple(tempString, x, y, mode, align);
    }

    /**
     * Bit i of Vage selects date field i of curDate. Type 0 joins the selected fields as two-digit
     * parts separated by ':' and needs at least one field, because an empty result makes
     * substring(0, −1) throw. Other types append each positive field with its label and need Vage
     * to stay within fields 0–5, the size of Age_String.
     */
    public static String GetStringDatesAll(long curDate, int Vage, int Type) {
        String Stringage = "";
        int Age[] = new int[8];
        String Age_String[] = new String[6];
        Age_String[0] = LanguageGlobal.STR_SRC_WORD[14];
        Age_String[1] = LanguageGlobal.STR_SRC_WORD[15];
        Age_String[2] = LanguageGlobal.STR_SRC_WORD[16];
        Age_String[3] = LanguageGlobal.STR_SRC_WORD[17];
        Age_String[4] = LanguageGlobal.STR_SRC_WORD[18];
        Age_String[5] = LanguageGlobal.STR_SRC_WORD[19];
        ClbUtil.memset(Age, -1, 0, 8);
        // Vage is a bit mask of the date/time fields to include
        for (int i = 0; i < Age.length; i++) {
            if ((Vage & (1 << i)) != 0) {
                Age[i] = ClbUtil.GetCurrentDayTime(i, curDate);
            }
        }
        if (Type == 0) {
            for (int i = 0; i < Age.length; i++) {
                if (Age[i] >= 0) {
                    if (Age[i] < 10) {
                        Stringage += "0" + Age[i] + ":";
                    } else {
                        Stringage += Age[i] + ":";
                    }
                }
            }
            Stringage = Stringage.substring(0, Stringage.length() - 1);
        } else {
            for (int i = 0; i < Age.length; i++) {
                if (Age[i] > 0) {
                    Stringage += Age[i] + Age_String[i];
                }
            }
        }
        return Stringage;
    }

    public static void DrawDatesAll(long curDate, int x, int y, int mode, int align, int Vage, int Type) {
        ClbTextData.DrawString_Simple(Applet.GetStringDatesAll(curDate, Vage, Type), x, y, mode, align);
    }


    public static void DrawNumberSplitUnit(int x, int y, long num, int poz, int hroz, int type, myImage shadow_img, int nY_poz, int fCode, PixelOp op) {
        DrawNumberSplitUnit(x, y, num, poz, hroz, type, shadow_img, nY_poz, fCode, op, false);
    }

    /**
     * Formats with a comma every three digits, for example 1234567 becomes "1,234,567"; 0 gives
     * "0" and negatives get a leading '-'. Long.MIN_VALUE stays negative after the sign flip, so
     * it comes out as "0".
     */
    public static String ConvertNumberDotString(long num) {
        int count = 0;
        String add = "";
        String minuse = "";
        if (num < 0) {
            num *= -1;
            minuse = "-";
        }
        while (num > 0) {
            add = num % 10 + add;
            num /= 10;
            count++;
            if (count % 3 == 0 && num > 0) {
                add = ",".intern() + add;
            }
        }
        if (add.length() <= 0) {
            add = "0";
        } else {
            add = minuse + add;
        }
        return add;
    }

    public static String ConvertMoneyString(long money) {
        return ConvertMoneyString(money, 0);
    }

    /**
     * Type 0 is comma grouping plus the currency word STR_SRC_WORD[1]. Other types split the value
     * into base-10000 groups named 냥, 만, 억, 조, 경. Example: 123450000 gives "1억 2345만냥"; the bare 냥
     * is appended because the lowest group is 0 while the next one is not. Zero and negative
     * values give "0 냥".
     */
    public static String ConvertMoneyString(long num, int type) {
        int count = 0;
        String add = "";
        String minuse = "";
        if (type == 0) {
            if (num < 0) {
                num *= -1;
                minuse = "-";
            }
            while (num > 0) {
                add = num % 10 + add;
                num /= 10;
                count++;
                if (count % 3 == 0 && num > 0) {
                    add = ",".intern() + add;
                }
            }
            if (add.length() <= 0) {
                add = "0" + LanguageGlobal.STR_SRC_WORD[1];
            } else {
                add = minuse + add + LanguageGlobal.STR_SRC_WORD[1];
            }
        } else {
            int tmp[] = new int[5];
            int num1 = 0;
            int num2 = 0;

            for (; num1 < 5; num1++) {
                if (num == 0) {
                    break;
                }

                tmp[num1] = (int) (num % 10000);
                num /= 10000;
            }

            String money_str[] = new String[]{"냥", "만", "억", "조", "경", "해",};

            for (num1 = 4; num1 >= 0; num1--) {
                if (tmp[num1] > 0) {
                    num2++;
                }
                if (num2 > 0) {
                    if (tmp[num1] > 0) {
                        if (num2 > 1) {
                            add += " ";
                        }
                        add += tmp[num1] + money_str[num1];
                    } else if (num1 == 0 && tmp[1] > 0) {
                        add += money_str[num1];
                    }
                }
            }

            if (num2 == 0) {
                add = "0 냥";
            }
        }
        return add;
    }

    /**
     * Splits num into up to five base-10000 groups. Types 0, 1 and 3 draw each group selected by
     * bit i of w as digits followed by unit frame i and a 6 px gap, and return the width drawn.
     * Types 2 and 4 draw the same value as text and return its width. mode 1 centres on x and mode
     * 2 right-aligns.
     */
    public static int DrawMoneyString(long num, int x, int y, int mode, int anchor, int type, long color, int w, myImage img, myImage img_top) {
        // 단위 5개(냥,만,억,조,경)를 넣기 위한 배열 선언
        int tmp[] = new int[5];
        int num1 = 0;
        int num2 = 0;
        int len = 0;
        int position_y = 0;

        // 숫자를 4자리 수만큼 끊는다.
        long rest = num;
        for (; num1 < 5; num1++) {
            if (rest == 0) {
                break;
            }

            tmp[num1] = (int) (rest % 10000);
            rest /= 10000;
        }
        // 타입에 따라서 다른 처리
        if (type == 0 || type == 1 || type == 3) {
            if (type == 1) {
                position_y = 2;
            }
            // 단위별 출력 여부(자릿수)
            int digits[] = new int[5];
            if (num > 0) {
                for (int i = 0; i <= 4; i++) {
                    if (tmp[i] > 0 && (w & (1 << i)) != 0) {
                        digits[i] = (byte) ClbUtil.NumberCount(tmp[i]);
                        len += Graph.GetNumberWidth(img, tmp[i], 0, false) + myImage.getWidth_Image(img_top, i) + 6;
                    }
                }
            } else {
                // For num of 0 or less a single "0" group with unit frame 0 is drawn.
                digits[0] = 1;
                len += Graph.GetNumberWidth(img, tmp[num1], 0, false) + myImage.getWidth_Image(img_top, 0) + 6;
            }
            if (mode == 1) {
                x = x - (len >> 1);
            } else if (mode == 2) {
                x = x - len;
            }

            int text_pos = 0;
            int drawlen = 0;

            for (int i = 4; i >= 0; i--) {
                if (digits[i] != 0) {
                    switch (i) {
                        case 0:
                            text_pos = 0;
                            break; // "냥,"
                        case 1:
                            text_pos = 1;
                            break; // "만,"
                        case 2:
                            text_pos = 2;
                            break; // "억,"
                        case 3:
                            text_pos = 3;
                            break; // "조,"
                        case 4:
                            text_pos = 4;
                            break; // "경,"
                    }

                    Graph.DrawNum(img, x, y + position_y, 0, tmp[i], 0, anchor, 0, false);

                    int num_width = Graph.GetNumberWidth(img, tmp[i], 0, false);
                    x += num_width;
                    Graph.DrawImage(img_top, x, y, text_pos, 0, 0, 0, anchor, 0, null);

                    drawlen += num_width + (myImage.getWidth_Image(img_top, text_pos) + 6);

                    x += myImage.getWidth_Image(img_top, text_pos) + 6;
                }
            }
            return drawlen;
        } else if (type == 2 || type == 4) {
            String money_str[] = new String[]{"냥", "만", "억", "조", "경", "해",};
            tempString = "";
            for (num1 = 4; num1 >= 0; num1--) {
                if (tmp[num1] > 0) {
                    num2++;
                }
                if (num2 > 0) {
                    if (tmp[num1] > 0) {
                        if (num2 > 1) {
                            tempString += " ";
                        }
                        tempString += tmp[num1] + money_str[num1];
                    } else if (num1 == 0 && tmp[1] > 0) {
                        tempString += money_str[num1];
                    }
                }
            }
            if (num2 == 0) {
                tempString = "0 냥";
            }

            Graph.SetColor(color);
            if (type == 4) {
                ClbTextData.SetFont(4);
            } else if (type == 5) {
                ClbTextData.SetFont(1);
            }

            ClbTextData.DrawString(tempString, x, y, mode, anchor, 0, 0xffffffff, 0);
            len = ClbTextData.GetStringWidth(tempString);

            ClbTextData.SetFont(3);
        }

        return len;
    }

    /**
     * Draws the number and then its unit image half a column gap after it. MoveAnchor_x places the
     * combined width, and the resulting left edge is read back from cons.wrapInt_x.
     */
    public static void DrawNumberSplitUnit(int x, int y, long money, int moneyAnchor, int anchor, int colWidth, myImage resImg, int shadowWidth, int unitImgIdx, PixelOp drawParam, boolean isShowNeg){
        int unitW = myImage.getWidth_Image(resImg, unitImgIdx) + colWidth;
        int moneyW = Graph.GetNumberWidthSplit(resImg, money, colWidth, isShowNeg, shadowWidth);
        int right_w = unitW + moneyW;
        Graph.MoveAnchor_x(x, right_w, moneyAnchor);
        int start_x = cons.wrapInt_x;

        DrawNumberDotSplit(money, start_x, y, 0, anchor, 0xffff, colWidth, resImg, shadowWidth, 100, 100, drawParam, isShowNeg);
        Graph.DrawImage(resImg, start_x + moneyW + (colWidth >> 1), y, unitImgIdx, 0, 0, 0, anchor, 0, drawParam);
    }

    public static int DrawNumberDotSplit(long num, int x, int y, int anchor, int anchor2, int color, int width, myImage moneyImg, myImage dotImg){
        return DrawNumberDotSplit(num, x, y, anchor, anchor2, color, width, moneyImg,dotImg, false);
    }

    /**
     * Measures the full width first, then draws right to left from x + ofs. Anchor 0 treats x as
     * the left edge, 1 as the centre and any other value as the right edge. A separator goes after
     * every third digit while more digits remain, so 1234567 draws 7, 6, 5, separator, 4, 3, 2,
     * separator, 1. Returns the width drawn.
     */
    public static int DrawNumberDotSplit(long num, int x, int y, int anchor, int anchor2, int color, int width, myImage moneyImg, myImage dotImg,  boolean isShowNeg){
        long money = cons.ABS(num);
        int wid_negSign = Graph.GetNumberWidth(moneyImg, 0, width, false);
        int size = 0;
        //digit length
        if(money == 0)
            size += Graph.GetNumberWidth(moneyImg, 0, 0, false) + width;
        else{
            size = Graph.GetNumberWidth(moneyImg, money, width, false);
            long d = money;
            int cnt = 0;
            while(d > 0){
                d = d / 10;
                cnt++;
                if(cnt%3 == 0 && d > 0)     size += myImage.getWidth_Image(dotImg, 1) + width;
            }
        }
        if(isShowNeg && num != 0)    size += wid_negSign + width;
        //anchor & offset
        int ofs = 0;
        if(anchor == 1)     ofs = size >> 1;
        else if(anchor == 0)    ofs = size;

        int total = 0;
        int ix = x + ofs, offs = 0;
        int cnt = 0;
        int nBoder = 0;
        long d = cons.ABS(num);
        // do-while, so a value of 0 still draws one "0".
        do{
            nBoder = (int)(d % 10);
            offs = Graph.GetNumberWidth(moneyImg, nBoder,0, false) + width;
            ix -= offs;
            total += offs;
            Graph.DrawImage(moneyImg, ix, y, nBoder, 0, 0, 0, anchor2, 0, null);
            d = d / 10;
            if(++cnt%3 == 0 && d > 0){
                offs = myImage.getWidth_Image(dotImg, 1) + width;
                ix -= offs;
                total  += offs;
                Graph.DrawImage(dotImg, ix, y, 1, 0, 0, 0, anchor2, 0, null);
            }
        }while(d > 0);

        // The sign uses digit frame 11 for positive and 12 for negative values and is drawn only
        // when isShowNeg is set and num is non-zero.
        if(isShowNeg && num != 0){
            offs = wid_negSign + width;
            total += offs;
            Graph.DrawImage(moneyImg, ix - offs, y, num > 0 ? 11 : 12, 0, 0, 0, anchor2, 0, null);
        }

        return total;
    }

    public static int DrawNumberDotSplit(long num, int x, int y, int anchor, int anchor2, int color, int width, myImage moneyImg, int dotIdx){
        return DrawNumberDotSplit(num, x, y, anchor, anchor2, color, width, moneyImg,dotIdx, 100, 100, null, false);
    }

    public static int DrawNumberDotSplit(long num, int x, int y, int anchor, int anchor2, int color, int width, myImage moneyImg, int dotIdx, int scale_x, int scale_y, PixelOp drawParam){
        return DrawNumberDotSplit(num, x, y, anchor, anchor2, color, width, moneyImg, dotIdx, scale_x, scale_y, drawParam, false);
    }

    /**
     * Same layout with every width scaled by scale_x / 100, for example 80 shrinks a 20 px digit
     * to 16 px; scale_y is only passed to DrawImageScale.
     */
    public static int DrawNumberDotSplit(long num, int x, int y, int anchor, int anchor2, int color, int width, myImage moneyImg, int dotIdx, int scale_x, int scale_y, PixelOp drawParam,  boolean isShowNeg){
        long money = cons.ABS(num);
        float rate = scale_x / 100.0F;
        int wid_negSign = (int)(Graph.GetNumberWidth(moneyImg, 0, width, false) * rate);
        int size = 0;
        //digit length
        if(money == 0)
            size += Graph.GetNumberWidth(moneyImg, 0, 0, false) + width;
        else{
            size = (int)(Graph.GetNumberWidth(moneyImg, money, width, false) * rate);
            long d = money;
            int cnt = 0;
            while(d > 0){
                d = d / 10;
                cnt++;
                if(cnt%3 == 0 && d > 0)     size += (int)((myImage.getWidth_Image(moneyImg, dotIdx) + width) * rate);
            }
        }
        if(isShowNeg && num != 0)    size += wid_negSign + width;
        //anchor & offset
        int ofs = 0;
        if(anchor == 1)     ofs = size >> 1;
        else if(anchor == 0)    ofs = size;

        int total = 0;
        int ix = x + ofs, offs = 0;
        int cnt = 0;
        int nBoder = 0;
        long d = cons.ABS(num);
        do{
            nBoder = (int)(d % 10);
            offs = (int)((Graph.GetNumberWidth(moneyImg, nBoder,0, false) + width) * rate) + width;
            ix -= offs;
            total += offs;
            Graph.DrawImageScale(moneyImg, ix, y, nBoder, 0, 0, scale_x, scale_y, 0, anchor2, 0, 0, drawParam);
            d = d / 10;
            if(++cnt%3 == 0 && d > 0){
                offs = (int)(myImage.getWidth_Image(moneyImg, dotIdx) * rate) + width;
                ix -= offs;
                total  += offs;
                Graph.DrawImageScale(moneyImg, ix - width, y, dotIdx, 0, 0, scale_x, scale_y, 0, anchor2, 0, 0, drawParam);
            }
        }while(d > 0);

        if(isShowNeg && num != 0){
            offs = wid_negSign + width;
            total += offs;
            Graph.DrawImageScale(moneyImg, ix - offs, y, num > 0 ? 11 : 12, 0, 0, scale_x, scale_y, 0, anchor2, 0, 0, drawParam);
        }
        return total;
    }

    public static int DrawMoneyAndUnit(long num, int x, int y, int anchor, int anchor2, int color, int width, myImage moneyImg, myImage unitImg, int scale_x, int scale_y, PixelOp drawParam){
        return DrawMoneyAndUnit(num, x, y, anchor, anchor2, color, width, moneyImg, unitImg, scale_x, scale_y, drawParam, false);
    }

    /**
     * Like DrawNumberDotSplit, but unitImg frame 0 is drawn first at the far right as the unit and
     * frame 1 serves as the thousands separator; all widths are scaled by scale_x / 100.
     */
    public static int DrawMoneyAndUnit(long num, int x, int y, int anchor, int anchor2, int color, int width, myImage moneyImg, myImage unitImg, int scale_x, int scale_y, PixelOp drawParam,  boolean isShowNeg){
        long money = cons.ABS(num);
        float rate = scale_x / 100.0F;
        int wid_negSign = (int)(Graph.GetNumberWidth(moneyImg, 0, width, false) * rate);
        int size = 0;
        //digit length
        if(money == 0){
            size += (int)((Graph.GetNumberWidth(moneyImg, 0, 0, false) + width) * rate);
            size += (int)((myImage.getWidth_Image(unitImg, 0) + width) * rate) ;
        }
        else{
            size = (int)(Graph.GetNumberWidth(moneyImg, money, width, false) * rate);
            long d = money;
            int cnt = 0;
            while(d > 0){
                d = d / 10;
                cnt++;
                if(cnt%3 == 0 && d > 0)     size += (int)((myImage.getWidth_Image(unitImg, 1) + width) * rate);
            }
            size += (int)((myImage.getWidth_Image(unitImg, 0) + width) * rate) ;
        }
        if(isShowNeg && num != 0)    size += wid_negSign + width;
        //anchor & offset
        int ofs = 0;
        if(anchor == 1)     ofs = size >> 1;
        else if(anchor == 0)    ofs = size;

        int total = 0;
        int ix = x + ofs, offs = 0;
        int cnt = 0;
        int nBoder = 0;

        offs = (int)((myImage.getWidth_Image(unitImg, 0) + width) * rate);
        ix -= offs;
        total += offs;
        Graph.DrawImageScale(unitImg, ix, y, 0, 0, 0, scale_x, scale_y, 0, anchor2, 0, 0, drawParam);

        long d = cons.ABS(num);
        do{
            nBoder = (int)(d % 10);
            offs = (int)((Graph.GetNumberWidth(moneyImg, nBoder,0, false) + width) * rate);
            ix -= offs;
            total += offs;
            Graph.DrawImageScale(moneyImg, ix, y, nBoder, 0, 0, scale_x, scale_y, 0, anchor2, 0, 0, drawParam);
            d = d / 10;
            if(++cnt%3 == 0 && d > 0){
                offs = (int)(myImage.getWidth_Image(unitImg, 1) * rate) + width;
                ix -= offs;
                total  += offs;
                Graph.DrawImageScale(unitImg, ix - width, y, 1, 0, 0, scale_x, scale_y, 0, anchor2, 0, 0, drawParam);
            }
        }while(d > 0);

        if(isShowNeg && num != 0){
            offs = wid_negSign + width;
            total += offs;
            Graph.DrawImageScale(moneyImg, ix - offs, y, num > 0 ? 11 : 12, 0, 0, scale_x, scale_y, 0, anchor2, 0, 0, drawParam);
        }
        return total;
    }

    public static int DrawMoneyAndUnit(long money, int x, int y, int anchor, int mode, int color, int width, myImage moneyImg, myImage unitImg){
        return DrawMoneyAndUnit(money, x, y, anchor, mode, color, width, moneyImg, unitImg, false, 0);
    }

    public static int DrawMoneyAndUnit(long money, int x, int y, int anchor, int mode, int color, int width, myImage moneyImg, myImage unitImg, boolean isShowNeg){
        return DrawMoneyAndUnit(money, x, y, anchor, mode, color, width, moneyImg, unitImg, isShowNeg, 0);
    }

    /**
     * unitType 0 keeps the comma layout with unitImg frames 0 (unit) and 1 (separator). Any other
     * unitType splits the value into base-10000 groups and draws each group whose bit is set in
     * unitFlag, left to right, followed by unit frame i. Example: 123456789 with unitFlag 3 draws
     * 2345 and 6789 with frames 1 and 0.
     */
    public static int DrawMoneyAndUnit(long money, int x, int y, int anchor, int mode, int unitFlag, int width, myImage moneyImg, myImage unitImg, boolean isShowNeg, int unitType){
        long money_bk = cons.ABS(money);
        int size = 0;
        if(unitType == 0) {
            int wid_negSign = Graph.GetNumberWidth(moneyImg, 0, width, false);
            //digit length
            if (money_bk == 0) {
                size += Graph.GetNumberWidth(moneyImg, 0, 0, false) + width;
                size += myImage.getWidth_Image(unitImg, 0) + width;
            }
            else {
                size = Graph.GetNumberWidth(moneyImg, money_bk, width, false);
                long d = money_bk;
                int cnt = 0;
                while (d > 0) {
                    d = d / 10;
                    cnt++;
                    if (cnt % 3 == 0 && d > 0) size += myImage.getWidth_Image(unitImg, 1) + width;
                }
                size += myImage.getWidth_Image(unitImg, 0) + width;
            }
            if (isShowNeg && money != 0) size += wid_negSign + width;
            //anchor & offset
            int ofs = 0;
            if (anchor == 1) ofs = size >> 1;
            else if (anchor == 0) ofs = size;

            int total = 0;
            int ix = x + ofs, offs = 0;
            int cnt = 0;
            int nBoder = 0;

            offs = myImage.getWidth_Image(unitImg, 0) + width;
            ix -= offs;
            total += offs;
            Graph.DrawImage(unitImg, ix, y, 0, 0, 0, 0, mode, 0, null);

            long d = money_bk;
            do {
                nBoder = (int) (d % 10);
                offs = Graph.GetNumberWidth(moneyImg, nBoder, 0, false) + width;
                ix -= offs;
                total += offs;
                Graph.DrawImage(moneyImg, ix, y, nBoder, 0, 0, 0, mode, 0, null);
                d = d / 10;
                if (++cnt % 3 == 0 && d > 0) {
                    offs = myImage.getWidth_Image(unitImg, 1) + width;
                    ix -= offs;
                    total += offs;
                    Graph.DrawImage(unitImg, ix, y, 1, 0, 0, 0, mode, 0, null);
                }
            } while (d > 0);

            if (isShowNeg && money != 0) {
                offs = wid_negSign + width;
                total += offs;
                Graph.DrawImage(moneyImg, ix - offs, y, money > 0 ? 11 : 12, 0, 0, 0, mode, 0, null);
            }
            return total;
        }
        else{
            int[] units = new int[5];

            int cnt = 0;
            byte[] numLen = new byte[5];
            int total = 0;
            int ix = x, offs = 0;

            // split into groups of four digits, one group per unit
            long d = money_bk;
            while (cnt < 5 && d != 0){
                units[cnt++] = (int)(d % 10000);
                d /= 10000;
            }
            // only the groups selected in unitFlag are drawn
            if(money > 0){
                for(int i = 4; i >= 0; i--){
                    if(units[i] > 0 && (unitFlag & (1 << i)) != 0){
                        numLen[i] = (byte) ClbUtil.NumberCount(units[i]);
                        size += Graph.GetNumberWidth(moneyImg, units[i], width, false);
                        size += myImage.getWidth_Image(unitImg, i + 0) + width;
                    }
                }
            }
            else{
                numLen[0] = 1;
                size += Graph.GetNumberWidth(moneyImg, units[cnt], width, false);
                size += myImage.getWidth_Image(unitImg, 0) + width;
            }
            // In the group layout anchor 1 centres and anchor 2 right-aligns, unlike the comma
            // layout above, where 0 means left.
            if (anchor == 1) ix -= size >> 1;
            else if (anchor == 2) ix -= size;

            int nUnit = 0;
            for(int i = 4; i >= 0; i--){
                if(numLen[i] != 0){
                    switch(i){
                        case 4:
                            nUnit = 4;
                            break;
                        case 3:
                            nUnit = 3;
                            break;
                        case 2:
                            nUnit = 2;
                            break;
                        case 1:
                            nUnit = 1;
                            break;
                        case 0:
                            nUnit = 0;
                            break;
                    }
                    //digit
                    Graph.DrawNum(moneyImg, ix, y, 0, units[i], 0, mode, width, false);
                    int wd = Graph.GetNumberWidth(moneyImg, units[i], width, false);
                    ix += wd;

                    //unit
                    offs = myImage.getWidth_Image(unitImg, nUnit) + width;
                    total += wd + offs;

                    //pic
                    Graph.DrawImage(unitImg, ix + width, y, nUnit, 0, 0, 0, mode, 0, null);
                    ix += offs;
                }
            }
            return total;
        }
    }

    /**
     * Draws one base-10000 group chosen by anchor 0 to 4 and skips it when the value is too small
     * to have that group. Example: 123456789 gives 6789 for anchor 0, 2345 for 1 and 1 for 2.
     */
    public static void DrawMoneyPerUnit(long money, int x, int y, int anchor, myImage numimg, int width){
        switch(anchor){
            case 0:
                Graph.DrawNum(numimg, x, y, 0, (int)(money % 10000), 2, 2, width, false);
                break;
            case 1:
                if(money >= 10000L){
                    Graph.DrawNum(numimg, x, y, 0, (int)((money / 10000L) % 10000), 2, 2, width, false);
                }
                break;
            case 2:
                if(money >= 100000000L){
                    Graph.DrawNum(numimg, x, y, 0, (int)(money / 100000000L % 10000), 2, 2, width, false);
                }
                break;
            case 3:
                if(money >= 1000000000000L){
                    Graph.DrawNum(numimg, x, y, 0, (int)(money / 1000000000000L % 10000), 2, 2, width, false);
                }
                break;
            case 4:
                if(money >= 10000000000000000L){
                    Graph.DrawNum(numimg, x, y, 0, (int)(money / 10000000000000000L % 10000), 2, 2, width, false);
                }
                break;
        }
    }

    /**
     * Values below 100,000,000 use the single-line comma layout. Larger values draw two lines hV
     * apart: groups 2 and 3 above groups 0 and 1, or groups 3 and 4 above 1 and 2 from 10^16 up.
     * anchor2 of 1 moves the pair down by hV / 2 so it centres on y.
     */
    public static void DrawMoney22HorzVirt(long money, int x, int y, int hV, int anchor, int anchor2, int width, myImage numimg, myImage picimg){
        if(money < 100000000L) {
            DrawMoneyAndUnit(money, x, y, anchor, anchor2, 3, width, numimg, picimg);
            return;
        }

        if(anchor2 == 1){
            y += hV >> 1;
        }
        if(money >= 10000000000000000L) {
            DrawMoneyAndUnit(money, x, y - hV, anchor, anchor2, 24, -2, numimg, picimg, false, 1);
            DrawMoneyAndUnit(money, x, y, anchor, anchor2, 6, -2, numimg, picimg, false, 1);
        }
        else{
            DrawMoneyAndUnit(money, x, y - hV, anchor, anchor2, 12, -2, numimg, picimg, false, 1);
            DrawMoneyAndUnit(money, x, y, anchor, anchor2, 3, -2, numimg, picimg, false, 1);
        }
    }

    /**
     * Draws everything when the value has at most cnt base-10000 groups. Otherwise it keeps cnt
     * groups, the most significant when isBig and the least significant when not. Example: 3
     * groups with cnt 2 and isBig gives flag 0b110.
     */
    public static void DrawMoneyLimitUnit(long money, int x, int y, int anchor, int mode, int width, int color, int cnt, boolean isBig, myImage numimg, myImage picimg){
        int total = ClbUtil.CountNumberByCnt(money, 10000);
        if(total <= cnt){
            DrawMoneyAndUnit(money, x, y, anchor, mode, 0xffffff, width, numimg, picimg);
            return;
        }

        int flag = 0;
        if(isBig){
            int st = total - 1;
            while(cnt > 0){
                flag |= (1 << st);
                --cnt;
                --st;
            }
        }
        else{
            int st = 0;
            while(cnt > 0){
                flag |= (1 << st);
                --cnt;
                ++st;
            }
        }

        DrawMoneyAndUnit(money, x, y, anchor, mode, flag, width, numimg, picimg, false, 1);
    }

    public static void DrawMoneyVirtical(long money, int x, int y, int hV, int anchor, int mode, int width, myImage numimg, myImage picimg){
        DrawMoneyVirtical(money, x, y, hV, anchor, mode, width, numimg, picimg, 0);
    }

    /**
     * virt_flag 0 draws one line. Otherwise each base-10000 group gets its own line, highest
     * first, hV apart. The block is re-anchored vertically only when more than one line is
     * counted, ignoring a zero lowest group in that count.
     */
    public static void DrawMoneyVirtical(long money, int x, int y, int hV, int anchor, int mode, int width, myImage numimg, myImage picimg, int virt_flag){
        if(virt_flag == 0){
            DrawMoneyAndUnit(money, x, y, anchor, mode, 0xffff, width, numimg, picimg);
        }
        else{
            int total = ClbUtil.CountNumberByCnt(money, 10000);
            int lines = money % 10000 == 0 ? total - 1 : total;

            if(lines > 1) {
                Graph.MoveAnchor_y(y, hV * (total - 1), mode);
                y = cons.wrapInt_y;
            }
            for(int i =total - 1; i >= 0; i--){
                DrawMoneyAndUnit(money, x, y, anchor, 1, (1 << i), width, numimg, picimg, false, 1);
                y += hV;
            }
        }
    }

    /**
     * Draws the number, then unit frame unit_idx right after its measured width; the pair is
     * anchored as one block through MoveAnchor_x.
     */
    public static void DrawCashMoney(int money, int x, int y, int anchor, int anchor2, int color, int unit_idx, myImage numimg){
        int total = Graph.GetNumberWidth(numimg, money, color, false);
        Graph.MoveAnchor_x(x, myImage.getWidth_Image(numimg, unit_idx) + total, anchor);
        int ix = cons.wrapInt_x;

        Graph.DrawNum(numimg, ix, y, 0, money, 0, anchor2, color, false);
        Graph.DrawImage(numimg, ix + total, y, unit_idx, 0, 0, 0, anchor2, 0, null);
    }

    /**
     * Splits the value through its string form, for example 12.5 into 12 and 5, and draws the
     * fraction 10 px to the right with frame unit_idx in that gap. Zero and whole values go to the
     * int overload, which receives span as its unit index.
     */
    public static void DrawCashMoney(float money, int x, int y, int anchor, int anchor2, int color, int span, int unit_idx, myImage numimg){
        if(money == 0){
            DrawCashMoney(0, x, y, anchor, anchor2, color, span, numimg);
            return;
        }

        int bef = (int)money;
        if((money - bef) == 0){
            DrawCashMoney(bef, x, y, anchor, anchor2, color, span, numimg);
            return;
        }

        String strAft = "" + money;
        int idx = strAft.indexOf('.');
        if(idx < 0){
            DrawCashMoney(bef, x, y, anchor, anchor2, color, span, numimg);
            return;
        }
        int aft = Integer.parseInt(strAft.substring(idx + 1, strAft.length()));

        int befLen = Graph.GetNumberWidth(numimg, bef, color, false);
        int aftLen = Graph.GetNumberWidth(numimg, aft, color, false);
        int total = befLen + aftLen + 10;
        Graph.MoveAnchor_x(x, total, anchor);
        int ix = cons.wrapInt_x;

        Graph.DrawNum(numimg, ix, y, 0, bef, 0, anchor2, color, false);
        Graph.DrawNum(numimg, ix + befLen + 10, y, 0, aft, 0, anchor2, color, false);
        Graph.DrawImage(numimg, ix + befLen + 5 - 1, y, unit_idx, span, 0, 1, anchor2, 0, null);
    }

    /**
     * width 0 stacks the three colours downward (y, y+1, y+2); any other width places them side by
     * side (x, x+1, x+2).
     */
    public static void DrawLine3Color(int x, int y, int x2, int y2, int width, long color1, long color2, long color3){
        if(width == 0){
            Graph.SetColor(color1);
            Graph.DrawLine(x, y, x2, y2);
            Graph.SetColor(color2);
            Graph.DrawLine(x, y + 1, x2, y2 + 1);
            Graph.SetColor(color3);
            Graph.DrawLine(x, y + 2, x2, y2 + 2);
        }
        else{
            Graph.SetColor(color1);
            Graph.DrawLine(x, y, x2, y2);
            Graph.SetColor(color2);
            Graph.DrawLine(x + 1, y, x2 + 1, y2);
            Graph.SetColor(color3);
            Graph.DrawLine(x + 2, y, x2 + 2, y2);
        }
    }

    /**
     * Two-pixel divider: dark line on top, bright line one pixel below.
     */
    public static void DrawDivideLine_Horz(int x, int y, int len, long Dark, long Bright){
        Graph.SetColor(Dark);
        Graph.DrawLine(x, y, x + len, y);
        Graph.SetColor(Bright);
        Graph.DrawLine(x, y + 1, x + len, y + 1);
    }

    public static void DrawDivideLine_Virt(int x, int y, int len, long Light, long Dark){
        Graph.SetColor(Light);
        Graph.DrawLine(x, y, x, y + len);
        Graph.SetColor(Dark);
        Graph.DrawLine(x + 1, y, x + 1, y + len);
    }
	
	/**
	 * Draws the same corner image at each requested screen corner, anchored at the screen edges
	 * with a different draw mode per corner.
	 */
	public static void DrawPageCornerDecorate( boolean bLeftTop, boolean bRightTop, boolean bLeftBottom, boolean bRightBottom, myImage imgCornerDecorate , myImage imgCornerDecorate_bg , PixelOp pixelOp)
	{
		if(bLeftTop)
		{
			Graph.DrawImage( imgCornerDecorate, 0, 0, 0, 0, 0, 0, 0, 0 , pixelOp );
		}
		if(bRightTop)
		{
			Graph.DrawImage( imgCornerDecorate, Graph.lcd_w, 0, 0, 0, 0, 2, 0, 1 , pixelOp);
		}
		if(bLeftBottom)
		{
			Graph.DrawImage( imgCornerDecorate, 0, Graph.lcd_h, 0, 0, 0, 0, 2, 2 , pixelOp);
		}
		if(bRightBottom)
		{
			Graph.DrawImage( imgCornerDecorate, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, 2, 2, 6 , pixelOp);
		}
	}

	//3枚の背景画像を繋ぎ合わせた画像を使う横長の分割装飾用関数
	public static void DrawHorizDividMiddle3(int x, int y, int hozWidth, int wOffset, int hOffset, int flip, int leftIndex,int RightIndex, myImage imgDecorate, PixelOp pixelOp) {
		// Splits frame 0 of the image at leftIndex and RightIndex into left cap, tiled middle and
		// right cap. Example: a 100 px image with indices 20 and 80 stretched to 300 px at x = 0
		// puts the left cap at 0, middle tiles at 20, 80, 140 and 200 with a final 20 px piece at
		// 260, and the right cap at 280.
		int i;
		int middleWidth = RightIndex - leftIndex; //中央部の横幅

		//画像が無ければ描画しない
		if (imgDecorate == null) return;
		//イメージの横幅を取得 : 両端の装飾部の横幅を取得するため
		final int hozImageWidth = myImage.getWidth_Image(imgDecorate, 0);
		//イメージの縦幅 : 切り取る画像の縦幅を取得
		final int vecImageHeight = myImage.getHeight_Image(imgDecorate, 0);
		
		//計算用マクロにカットする業の縦幅と描画先のY座標から計算する
		Graph.MoveAnchor( x, y, hozWidth, vecImageHeight, wOffset, hOffset );
		x = cons.wrapInt_x;
		y = cons.wrapInt_y;

		//描画範囲の右端の座標
		final int edge_w = x + hozWidth;

		//右端の装飾部を描画するX座標
		final int right_edge = edge_w - (hozImageWidth - RightIndex);
		
		if( flip == 0 )
		{
			i = x + leftIndex;
			//描画右部のX座標が幅より大きくなるまで描画を続ける
			while ( i < right_edge ) {
				//i番目の位置に隙間なく画像を描画する
				if (( i + middleWidth) < right_edge){
					//右部に余裕があるときはすぐに描画
					Graph.DrawImagePart( imgDecorate, i, y, middleWidth, vecImageHeight, leftIndex, 0, 0, 0, 0, 0, 0, 0, pixelOp);
					//更新する
					i = i + middleWidth;
				} else { 
					//右部に余裕がないときは、足りない分を描画
					Graph.DrawImagePart( imgDecorate, i, y, right_edge - i, vecImageHeight, leftIndex, 0, 0, 0, 0, 0, 0, 0, pixelOp);
					//描画位置を更新
					i = i + ( right_edge - i ); //i = right_edge
				}
			}
			// 左端部は画像切り出しせずに原寸サイズで描画
			Graph.DrawImagePart( imgDecorate, x, y, leftIndex, vecImageHeight, 0, 0, 0, 0, 0, 0, 0, 0, pixelOp ); 
			Graph.DrawImagePart( imgDecorate, right_edge, y, hozImageWidth - RightIndex, vecImageHeight, RightIndex, 0, 0, 0, 0, 0, 0, 0, pixelOp);
		}
		else
		{
			// The flipped branch draws the caps swapped and mirrored; with the mirrored draw mode
			// each piece is positioned by its right edge, hence the + middleWidth and +
			// flushDrawWidth offsets.
			final int RightIndexTemp = (hozImageWidth - RightIndex); //反転時に左端へ来る装飾部の横幅

			//中央部を描画する範囲の終端
			final int left_edge = edge_w - leftIndex + 2;

			i = x + RightIndexTemp;
			while (i < left_edge){
				if ((i + middleWidth) < left_edge){
					//次の区間の位置に反転画像を描画する
					Graph.DrawImagePart( imgDecorate, i + middleWidth, y, middleWidth, vecImageHeight, leftIndex, 0, 0, 0, 0, 0, 0, 1, pixelOp);
					//次の描画位置へ更新する
					i = i + middleWidth;
				}else{
					//右部に余裕がないときは、足りない分を描画する
					final int flushDrawWidth = left_edge - i;
					Graph.DrawImagePart( imgDecorate, i + flushDrawWidth, y, flushDrawWidth, vecImageHeight, leftIndex, 0, 0, 0, 0, 0, 0, 1 , pixelOp);
					//次の描画位置へ
					i = i + flushDrawWidth;
				}
			}

			// 左部
			Graph.DrawImagePart( imgDecorate, x + RightIndexTemp, y, RightIndexTemp, vecImageHeight, RightIndex , 0, 0, 0, 0, 0, 0, 1 , pixelOp);
			// 右部
			Graph.DrawImagePart( imgDecorate, edge_w, y, leftIndex, vecImageHeight, 0, 0, 0, 0, 0, 0, 0, 1 , pixelOp);
		}
	}

	/***************************************************************************
	* 吹き出し用
	***************************************************************************/
	public static void DrawSpeechBalloon(int x, int y, int hozWidth, int wOffset, int hOffset, int flip, myImage imgDecorate, PixelOp pixelOp) {
		// Fixed 190 px tall body cut from source y 12: 30 px caps from source x 0 and 40, and a 10
		// px middle slice from x 30 repeated to fill the width. Example: a 200 px balloon needs 14
		// middle slices. flip 0 adds a tail left of centre and flip 2 one right of centre; other
		// values draw no tail.
		final int SIZE_BASE = 30;
		final int SIZE_CNTR = 10;

		//イメージの縦幅取得
		final int vecImageHeight = myImage.getHeight_Image(imgDecorate, 0);
		
		//計算用マクロに仮想カットする業の縦幅と描画先のY座標から計算する
		Graph.MoveAnchor( x, y, hozWidth, vecImageHeight, wOffset, hOffset );
		final int xBaseI = cons.wrapInt_x;
		final int yBaseI = cons.wrapInt_y;

		final int xRightI = xBaseI + hozWidth;

		//吹き出し全体描画
		
		// 左の吹き出し部分
		Graph.DrawImagePart( imgDecorate, xBaseI, yBaseI, 30, 190, 0, 12, 0, 0, 0, 0, 0, 0, pixelOp);
		// 右の吹き出し部分
		final int xRightSideI = xRightI - 30;
		Graph.DrawImagePart( imgDecorate, xRightSideI, yBaseI, 30, 190, 40, 12, 0, 0, 0, 0, 0, 0, pixelOp);
		// 左右の吹き出し間を画像を繋ぎ合わせて補完する
		int xBaseWorkI = xBaseI + SIZE_BASE;
		while (xBaseWorkI < xRightSideI)
		{
			//終了位置が右画像の左端を越えない時
			if( (xBaseWorkI+SIZE_CNTR) < xRightSideI )
			{
				// 基本幅で画像をつなぐ
				Graph.DrawImagePart( imgDecorate, xBaseWorkI, yBaseI, SIZE_CNTR, 190, 30, 12, 0, 0, 0, 0, 0, 0, pixelOp);
				xBaseWorkI += SIZE_CNTR;
			} 
			else
			{
				// 残りの幅で埋める
				Graph.DrawImagePart( imgDecorate, xBaseWorkI, yBaseI, xRightSideI-xBaseWorkI, 190, 30, 12, 0, 0, 0, 0, 0, 0, pixelOp);
				break;
			}
		}
		// 下向き吹き出し
		if (flip == 0)
		{
			Graph.DrawImagePart( imgDecorate, (((int)xBaseI+(int)xRightI)>>1) - 60, yBaseI - 12, 50, 202, 130, 0, 0, 0, 0, 0, 0, 0, pixelOp);
		}
		else if (flip == 2)
		{
			Graph.DrawImagePart( imgDecorate, (((int)xBaseI + (int)xRightI) >> 1) + 60, yBaseI - 12, 50, 202, 80, 0, 0, 0, 0, 0, 0, 0, pixelOp);
		}
	}

	public static void DrawCompensationIcon(int x, int y, int eCompensationType, int compensationId, long dataCompensation)
	{
		DrawCompensationIcon(x, y, eCompensationType, compensationId, dataCompensation, -1, 0, 1, 1, -1, imgNumber_itemPack);
	}

	//***************************************************************************
	// DrawCompensationIcon
	//***************************************************************************
	public static void DrawCompensationIcon(int x, int y, int eCompensationType, int compensationId, long dataCompensation, int hozOffSet, int vecOffSet, int horizon_Space, int verSpace, int drawStyle, myImage imgNumber)
	{
		// Forwards with no PixelOp.
		DrawCompensationIcon(x, y, eCompensationType, compensationId, dataCompensation, hozOffSet, vecOffSet, horizon_Space, verSpace, drawStyle, imgNumber, null);
	}

	public static void DrawCompensationIcon(int x , int y ,int eCompensationType, int compensationId, long dataCompensation, int hozOffSet, int vecOffSet, int horizon_Space, int verSpace, int drawStyle, myImage imgNumber, PixelOp pixelOp)
	{
		// Picks the icon and the number offset by reward type. The number is drawn only when
		// dataCompensation is 0 or more, so −1 hides it, and it is cast to int. Type 0 uses the
		// gold chip 25 px below, type 2 keeps compensationId as the skill frame, type 3 ignores
		// vecOffSet and uses 16 px, and unknown types draw only the number.
		myImage imgChipPack = null;
		int anmId = compensationId;
		int addHeightSpace = 0; // 数字に加える縦のオフセット
		int addVecSpace = 28;

		switch( eCompensationType )
		{
		case	0://コインの時
				//イメージデータ等のセット
				imgChipPack = imgIconGoldChip;
				addVecSpace = 25;
				addHeightSpace = vecOffSet;
				anmId = 0;
				break;
		case	2:
				imgChipPack = imgItemSkill;
				addHeightSpace = vecOffSet;
				break;  
		case	3:
				//イメージデータのセット
				imgChipPack = imgRewardItemPack;
				addVecSpace = 16;
				anmId = 0;
				break;
		case	4:
				imgChipPack = imgItemResult;
				addHeightSpace = vecOffSet;
				anmId = 0;
				break;
		default:
				imgChipPack = null;
				addHeightSpace = vecOffSet;
				anmId = 0;
				break;
		}

		if( imgChipPack != null )
		{
			Graph.DrawImage( imgChipPack, x, y, 0, anmId, 0, 1, 1, 0 , pixelOp );
		}
		if( 0 <= dataCompensation ) 
		{
			Graph.DrawNum_Ex( imgNumber, x + hozOffSet, y + addHeightSpace + addVecSpace, 0, (int)dataCompensation, horizon_Space, verSpace, 100, 100, drawStyle, true, 0 , pixelOp );
		}
	}

	/***************************************************************************
	* DrawCompensationIcon 拡大縮小対応
	***************************************************************************/
	public static void DrawCompensationIconScale(int x , int y ,int eCompensationType, int compensationId, int dataCompensation, int hozOffSet, int verOffSet, int horizon_Space, int verSpace, int drawStyle, int scale, myImage imgNumber, PixelOp pixelOp )
	{
		// Scaled version: offsets are multiplied by scale / 100, for example scale 50 turns the 25
		// px chip offset into 12. Type 3 uses frame 4 and ignores verOffSet.
		myImage imgChipPack;
		int anmId;
		int addHeightSpace;

		addHeightSpace = 0;
		imgChipPack = null;
		anmId = 0;

		switch( eCompensationType )
		{
		case	0://コインの時
				//イメージデータ等のセット
				imgChipPack = imgIconGoldChip;
				addHeightSpace = 25;
			break;	
		case	2://スキル
				imgChipPack = imgItemSkill;
				anmId = compensationId;
			break;
		case	4:
				imgChipPack = imgItemResult;
			break;
		case	3:
				//イメージデータのセット
				anmId = 4;
				imgChipPack = imgRewardItemPack;
				verOffSet = 0;
				addHeightSpace = 16;
			break;
		}
		
		if( imgChipPack != null )
		{
			Graph.DrawImageScale( imgChipPack, x, y, 0, anmId, 0, scale, scale, 1, 1 , 0 , 0, pixelOp );
		}
		if( 0 <= dataCompensation ) 
		{
			Graph.DrawNum_Ex( imgNumber, (x + ((hozOffSet*scale)/100)), y + (((verOffSet*scale)/100)) +(((addHeightSpace*scale)/100)), 0, dataCompensation, horizon_Space, verSpace, scale, scale, drawStyle, true, 0 , pixelOp);
		}
	}


	/***************************************************************************
	* DrawLargyListBar
	***************************************************************************/
	public static void DrawLargyListBar( int x, int y, int listWidth, int listHeight, int wOffset, int hOffset, int flip, myImage imgDecorate, PixelOp pixelOp){
		
		// Stretches frame 0 to the list size as percentages, for example a 200 px image drawn 300
		// px wide uses 150. A width or height of 0 or less keeps the image's own size. flip 1 uses
		// frame 1 of the image.
		final int imgWidth  = myImage.getWidth_Image( imgDecorate, 0 );
		final int imgHeight = myImage.getHeight_Image( imgDecorate, 0 );

		// 拡大率
		if(listWidth<=0)
		{
			listWidth=imgWidth;
		}
		if(listHeight<=0)
		{
			listHeight=imgHeight;
		}
		int Ratio_X = (listWidth*100)/imgWidth;
		int Ratio_Y = (listHeight*100)/imgHeight;

		//計算用マクロにカットする業の縦幅と描画先のY座標から計算する
		Graph.MoveAnchor( x, y, listWidth, listHeight, wOffset, hOffset );
		x = cons.wrapInt_x;
		y = cons.wrapInt_y;

		// 大きめ長いリスト装飾バー
		if (flip == 0) // 0:左から右へ
		{
			Graph.DrawImageScale( imgDecorate, x, y, 0, 0, 0, Ratio_X, Ratio_Y, 0, 0, 0 , 0, pixelOp);
		}
		else // 1:右から左へ
		{
			Graph.DrawImageScale( imgDecorate, x, y, 0, 1, 0, Ratio_X, Ratio_Y, 0, 0, 0 , 0, pixelOp);
		}
	}

	/***************************************************************************
	* DrawPopupWarn
	***************************************************************************/

	public static void DrawPopupWarn( int x, int y, int popupWidth, int popupHeight, int wOffset, int hOffset, int eBtnMode, int exceptionId, int exception_number, String exception_Str ){
		// Fixed 682 px wide frame: a 100 px top band drawn above y, 20 px middle slices from
		// source y 100 down to y + popupHeight, and a 120 px bottom band from source y 132. The
		// buttons use the x given before anchoring.
		final int POPUP_WARN_WIDTH = 682;
		final int POPUP_WARN_TOP_HEIGHT = 100;
		final int POPUP_WARN_BOTTOM_HEIGHT = 120;
		final int POPUP_WARN_CENTER_HEIGHT = 20;

		// ボタンはアンカー移動前の座標を基準に描画する
		final int btn_x = x;

		//計算用マクロにカットする業の縦幅と描画先のY座標から計算する
		Graph.MoveAnchor( x, y, POPUP_WARN_WIDTH, popupHeight, wOffset, hOffset );
		x = cons.wrapInt_x;
		y = cons.wrapInt_y;
	
		final int edge_x = x + POPUP_WARN_WIDTH;
		final int edge_y = y + popupHeight;
	
		// 上部と下部
		Graph.DrawImagePart( imgPopupWarn, x, y-POPUP_WARN_TOP_HEIGHT, POPUP_WARN_WIDTH, POPUP_WARN_TOP_HEIGHT, 0, 0, 0, 0, 0, 0, 0, 0, null);
		Graph.DrawImagePart( imgPopupWarn, x, edge_y, POPUP_WARN_WIDTH, POPUP_WARN_BOTTOM_HEIGHT, 0, 132, 0, 0, 0, 0, 0, 0, null);

		// 中央
		for( int i=y; i<edge_y; i+=POPUP_WARN_CENTER_HEIGHT )
		{
			if(i+POPUP_WARN_CENTER_HEIGHT<edge_y)
			{
				Graph.DrawImagePart( imgPopupWarn, x, i, POPUP_WARN_WIDTH, POPUP_WARN_CENTER_HEIGHT, 0, 100, 0, 0, 0, 0, 0, 0, null);
			}
			else
			{
				Graph.DrawImagePart( imgPopupWarn, x, i, POPUP_WARN_WIDTH, edge_y-i, 0, 100, 0, 0, 0, 0, 0, 0, null);
			}
		}

		// 警告
		int textPos_x = (edge_x + x) >> 1;
		int textPos_y = y -45;
		// A supplied string wins over exceptionId; without either, no warning text is drawn.
		if( exception_Str != null)
		{
			DrawOutlineString( textPos_x, textPos_y, 1, 1, (long)-1l, (long)0xFF000000, (String)exception_Str, 2, 4 );
		}
		else if(0<=exceptionId)
		{
			textPos_x = x + 30; 
			textPos_y = y - 48;
			DrawCommonText(exceptionId, textPos_x, textPos_y, 0, 1);
		}

		// ボタン
		switch (eBtnMode)
		{
		// Modes 0–2 draw one OK button that scales while ChangeMoveTick's value is 17. Mode 10
		// draws two buttons 150 px either side, the left one tied to value 16 and the right one to
		// 17. Other modes draw no buttons.
		case 0:
		case 1:
		case 2:
			DrawImageScaleByMoveTick( imgBtnComm, btn_x, edge_y+65, 0, 0, 0, 1, 1, 0, null, 17, 0, 0, 0);
			DrawImageScaleByMoveTick( imgTxtBtnComm, btn_x, edge_y+65, 3, 0, 0, 1, 1, 0, null, 17, 0, 0, 0);
			break;

		case 10:
			DrawImageScaleByMoveTick( imgBtnComm, btn_x-150, edge_y+65, 0, 0, 0, 1, 1, 0, null, 16, 0, 0, 0);
			DrawImageScaleByMoveTick( imgBtnComm, btn_x+150, edge_y+65, 0, 3, 0, 1, 1, 0, null, 17, 0, 0, 0);
			DrawImageScaleByMoveTick( imgTxtBtnComm, btn_x-150, edge_y+65, 3, 0, 0, 1, 1, 0, null, 16, 0, 0, 0);
			DrawImageScaleByMoveTick( imgTxtBtnComm, btn_x+150, edge_y+65, 4, 0, 0, 1, 1, 0, null, 17, 0, 0, 0);
			break;
		}
	}

	// ==========================================================================
	// Function      : DrawWoodCommonPopup
	// Parameters    : int x, int y, int height, int wOffset, int hOffset, int color
	// Return Values : なし
	// Summary       : 共通ポップアップ(木)の描画
	// ==========================================================================
	public static void DrawWoodCommonPopup( int x, int y, int height, int wOffset, int hOffset, int color )
	{
		// Width comes from the image frame chosen by color. The 180 px header is drawn at y and
		// the 164 px footer at y + height. 30 px content slices fill from y + 180 to y + height −
		// 164, so a height of 344 or less draws no content slice.
		final int COMMON_P_WOOD_POPUP_CONTENT_HEIGTH = 30;
		final int COMMON_P_WOOD_POPUP_BOTTOM_HEIGTH = 164;
		// 共通ポップアップの横幅を取得
		final int width = myImage.getWidth_Image( imgWoodCommonPopup, color );
		// 計算用
		Graph.MoveAnchor( x, y, width, height, wOffset, hOffset );
		x = cons.wrapInt_x;
		y = cons.wrapInt_y;
		// ヘッダー
		Graph.DrawImagePart( imgWoodCommonPopup, x, y, width, 180, 0, 0, 0, color, 0, 0, 0, 0, null );
		// フッター
		Graph.DrawImagePart( imgWoodCommonPopup, x, y+height, width, COMMON_P_WOOD_POPUP_BOTTOM_HEIGTH, 0, 210, 0, color, 0, 0, 2, 0 , null);
		// 内容
		for( int i=(y+180),edgeY=(y+height-COMMON_P_WOOD_POPUP_BOTTOM_HEIGTH); i<edgeY; i+=COMMON_P_WOOD_POPUP_CONTENT_HEIGTH )
		{
			if(i+COMMON_P_WOOD_POPUP_CONTENT_HEIGTH<edgeY)
			{
				Graph.DrawImagePart( imgWoodCommonPopup, x, i, width, COMMON_P_WOOD_POPUP_CONTENT_HEIGTH, 0, 180, 0, color, 0, 0, 0, 0 , null);
			}
			else
			{
				Graph.DrawImagePart( imgWoodCommonPopup, x, i, width, edgeY-i, 0, 180, 0, color, 0, 0, 0, 0 , null);
			}
		}
	}

	// ==========================================================================
	// Function      : DrawCommonPopup
	// Parameters    : int x, int y, int width, int height, int wOffset, int hOffset, int color
	//				 : int tablePopFlag , int footerPopFlag , int alphaFlag , myImage imgText, String msg
	// Return Values : なし
	// Summary       : 共通ポップアップの描画
	//                 tablePopFlag  : 0以上でヘッダー土台を表示
	//				   footerPopFlag : 0以上でフッター土台を表示 0:OKボタンも表示
	//				   alphaFlag     : 0より大きいと背景を塗る 10より大きいと半透明で塗る
	// ==========================================================================
	public static void DrawCommonPopup(int x, int y, int width, int height, int wOffset, int hOffset, int color, int tablePopFlag , int footerPopFlag , int alphaFlag , myImage imgText, String msg )
	{
		// 共通ポップアップの大きさ
		final int COMMON_P_POPUP_SIZE = 60;
		// 計算用
		Graph.MoveAnchor( x, y, width, height, wOffset, hOffset );
		// Background colour per branch: above 10 the alpha fill uses the first shade only for
		// color 1, while 1 to 10 fills solid and uses the first shade only for color 0. The fill
		// is centred and 30 px narrower and 50 px shorter than the popup.
		x = cons.wrapInt_x;
		y = cons.wrapInt_y;

		final int edge_x  = x + width;
		final int edge_y  = y + height;
		final int center_x = x + (width/2);
		final int center_y = y + (height/2);

		int color_tmp;
		if(alphaFlag>10)
		{
			switch(color)
			{
			case 1: color_tmp=0xFF07416D;    break;
			default: color_tmp=0xFF043E62;    break;
			}
			PixelOp.set(Applet.gPixelOp , 1 ,alphaFlag,  color_tmp);
			Graph.FillRect_Ex( center_x, center_y, width-(26+4), height-(38+12), 1, 1, 0 , Applet.gPixelOp );
		}
		else if(alphaFlag>0)
		{
			switch(color)
			{
			case 0: color_tmp=0xFF07416D;    break;
			default: color_tmp=0xFF043E62;    break;
			}
			Graph.SetColor( color_tmp );
			Graph.FillRect( center_x, center_y, width-(26+4), height-(38+12), 1, 1 );
		}

		// ヘッダーフッター土台
		if(0<=tablePopFlag)
		{
			//header
			Graph.DrawImagePart( Applet.imgShellTop, x + 17, y + 26, 30, 65, 0, 0, 0, 0, 0, 0, 0, 0, null);
			Graph.DrawImagePart( Applet.imgShellTop, edge_x - 47, y + 26, 30, 65, 50, 0, 0, 0, 0, 0, 0, 0, null);
			for(int i=(x + 47),end_x=(edge_x - 47) ; i < end_x ;i+=20 )
			{
				if( (i+20) < end_x )
				{
					Graph.DrawImagePart( Applet.imgShellTop, i, y + 26, 20, 65, 30, 0, 0, 0, 0, 0, 0, 0, null);
				}
				else
				{
					Graph.DrawImagePart( Applet.imgShellTop, i, y + 26, (end_x-i), 65, 30, 0, 0, 0, 0, 0, 0, 0, null);
				}
			}
		}
		// 文字列描画
		final int PopUpHeaderSize = 58;
		if( imgText != null )
		{
			// In edge_x + x >> 1 the addition binds first, so this is the horizontal centre
			// (edge_x + x) / 2.
			Graph.DrawImage( imgText, edge_x+x>>1, y+PopUpHeaderSize, 0, 0, 0, 1, 1, 0, null );
		}
		else if( msg != null )
		{
			DrawOutlineString( edge_x+x>>1, y+PopUpHeaderSize, 1, 1, (long)-0x1l, (long)-0x1000000l, msg, 2, 4 );
		}
		if(0<=footerPopFlag)
		{
			//footer
			Graph.DrawImagePart( Applet.imgShellTop, x + 17, edge_y-92, 30, 58, 0, 0, 0, 1, 0, 0, 0, 0, null);
			Graph.DrawImagePart( Applet.imgShellTop, edge_x-47, edge_y-92, 30, 58, 50, 0, 0, 1, 0, 0, 0, 0, null);
			for(int i=(x + 47),end_x=(edge_x - 47) ; i < end_x ;i+=20 )
			{
				if( (i+20) < end_x )
				{
					Graph.DrawImagePart( Applet.imgShellTop, i, edge_y-92, 20, 58, 30, 0, 0, 1, 0, 0, 0, 0, null);
				}
				else
				{
					Graph.DrawImagePart( Applet.imgShellTop, i, edge_y-92, (end_x-i), 58, 30, 0, 0, 1, 0, 0, 0, 0, null);
				}
			}

			//OKbtn
			if( footerPopFlag == 0)
			{
				Graph.DrawImageScale( imgBtnComm,edge_x+x>>1, edge_y-62, 0, 0, 0, 70, 70, 1, 1, 0, 0, null);
				// OKTXT
				Graph.DrawImageScale( imgTxtBtnComm, edge_x+x>>1, edge_y-62, 3, 0, 0, 70, 70, 1, 1, 0, 0, null);
			}
		}
		// 共通ポップアップ描画
		Graph.DrawImagePart( Applet.imgCommPopup, x, y, COMMON_P_POPUP_SIZE, COMMON_P_POPUP_SIZE, 0, 0, 0, color, 0, 0, 0, 0, null);
		Graph.DrawImagePart( Applet.imgCommPopup, edge_x - COMMON_P_POPUP_SIZE, y, COMMON_P_POPUP_SIZE, COMMON_P_POPUP_SIZE, 120, 0, 0, color, 0, 0, 0, 0, null);
		Graph.DrawImagePart( Applet.imgCommPopup, x, edge_y - COMMON_P_POPUP_SIZE, COMMON_P_POPUP_SIZE, COMMON_P_POPUP_SIZE, 0, 120, 0, color, 0, 0, 0, 0, null);
		Graph.DrawImagePart( Applet.imgCommPopup, edge_x - COMMON_P_POPUP_SIZE, edge_y - COMMON_P_POPUP_SIZE, COMMON_P_POPUP_SIZE, COMMON_P_POPUP_SIZE, 120, 120, 0, color, 0, 0, 0, 0 , null);

		for( int i=x+COMMON_P_POPUP_SIZE, edgeX=edge_x-COMMON_P_POPUP_SIZE; i<edgeX; i+=COMMON_P_POPUP_SIZE )
		{
			if(i+COMMON_P_POPUP_SIZE<edgeX)
			{
				Graph.DrawImagePart( Applet.imgCommPopup, i, y, COMMON_P_POPUP_SIZE, COMMON_P_POPUP_SIZE, COMMON_P_POPUP_SIZE, 0, 0, color, 0, 0, 0, 0 , null);
				Graph.DrawImagePart( Applet.imgCommPopup, i, edge_y-COMMON_P_POPUP_SIZE, COMMON_P_POPUP_SIZE, COMMON_P_POPUP_SIZE, COMMON_P_POPUP_SIZE, 120, 0, color, 0, 0, 0, 0 , null);
			}
			else
			{
				Graph.DrawImagePart( Applet.imgCommPopup, i, y, edgeX-i, COMMON_P_POPUP_SIZE, COMMON_P_POPUP_SIZE, 0, 0, color, 0, 0, 0, 0 , null);
				Graph.DrawImagePart( Applet.imgCommPopup, i, edge_y-COMMON_P_POPUP_SIZE, edgeX-i, COMMON_P_POPUP_SIZE, COMMON_P_POPUP_SIZE, 120, 0, color, 0, 0, 0, 0 , null);
			}
		}
		for( int i=y+COMMON_P_POPUP_SIZE, edgeY=edge_y-COMMON_P_POPUP_SIZE; i<edgeY; i+=COMMON_P_POPUP_SIZE )
		{
			if(i+COMMON_P_POPUP_SIZE<edgeY)
			{
				Graph.DrawImagePart( Applet.imgCommPopup, x, i, COMMON_P_POPUP_SIZE, COMMON_P_POPUP_SIZE, 0, 60, 0, color, 0, 0, 0, 0 , null);
				Graph.DrawImagePart( Applet.imgCommPopup, edge_x-COMMON_P_POPUP_SIZE, i, COMMON_P_POPUP_SIZE, COMMON_P_POPUP_SIZE, 120, 60, 0, color, 0, 0, 0, 0 , null);
			}
			else
			{
				Graph.DrawImagePart( Applet.imgCommPopup, x, i, COMMON_P_POPUP_SIZE, edgeY-i, 0, 60, 0, color, 0, 0, 0, 0 , null);
				Graph.DrawImagePart( Applet.imgCommPopup, edge_x-COMMON_P_POPUP_SIZE, i, COMMON_P_POPUP_SIZE, edgeY-i, 120, 60, 0, color, 0, 0, 0, 0 , null);
			}
		}
	}

   /** 커먼 나무 리스트 바(스크롤) */
   public static void DrawWoodCommonListBar(int x_anc, int y_anc, int h, int x_cp, int y_cp) {
      // Shortcuts using the shared wood list bar image, frame 0 and no PixelOp.
      DrawWoodCommonListBar(x_anc, y_anc, h, x_cp, y_cp, 0, imgWoodCommonListBar, null);
   }

   public static void DrawWoodCommonListBar(int x_anc, int y_anc, int h, int x_cp, int y_cp, myImage src) {
      DrawWoodCommonListBar(x_anc, y_anc, h, x_cp, y_cp, 0, src, null);
   }

   /**
    * Tiles the bar vertically: a 30 px top slice, a 26 px bottom slice at y + h from source y 60,
    * and 30 px middle slices from source y 30 filling down to y + h − 26.
    */
   public static void DrawWoodCommonListBar(int x_anc, int y_anc, int h, int x_cp, int y_cp, int frame, myImage src, PixelOp pixelOp) {
      int w = myImage.getWidth_Image(src, 0);
      Graph.MoveAnchor(x_anc, y_anc, w, h, x_cp, y_cp);

      x_anc = cons.wrapInt_x;
      y_anc = cons.wrapInt_y;

      int bottom_h = 26;
      int middle_h = 30;

      int y = y_anc + h;
      Graph.DrawImagePart(src, x_anc, y_anc, w, middle_h, 0, 0, 0, 0, 0, 0, 0, 0, pixelOp);
      Graph.DrawImagePart(src, x_anc, y, w, bottom_h, 0, middle_h + middle_h, 0, 0, 0, 0, 2, 0, pixelOp);

      int R = y - bottom_h;
      for (y = y_anc + middle_h; y < R; y += middle_h) {
         if (y + middle_h < R) {
            Graph.DrawImagePart(src, x_anc, y, w, middle_h, 0, middle_h, 0, 0, 0, 0, 0, 0, pixelOp);
         } else {
            Graph.DrawImagePart(src, x_anc, y, w, R - y, 0, middle_h, 0, 0, 0, 0, 0, 0, pixelOp);
         }
      }
   }

   public static void DrawTitleWindow(int x_anc, int y_anc, int w, int h, int x_cp, int y_cp, int placeObj
           , int placeQuit/*0:퇴장, 1:without버튼*/
           , int pixelVal
           , myImage imgEm
           , String text) {
      // Optional translucent or solid fill inset 10 px, optional title band with image or text,
      // optional footer band with an OK button when placeQuit is 0, and always the shell frame.
      Graph.MoveAnchor(x_anc, y_anc, w, h, x_cp, y_cp);

      x_anc = cons.wrapInt_x; y_anc = cons.wrapInt_y;
      int r_anc = x_anc + w; int b_anc = y_anc + h;
      int x_cp2 = x_anc + w / 2, y_cp2 = y_anc + h / 2;
      if (pixelVal > 10) {
         PixelOp.set(gPixelOp, 1, pixelVal, 0xFF000000);
         Graph.FillRect_Ex(x_cp2, y_cp2, w - (7 + 3), h - (7 + 3), 1, 1, 0, gPixelOp);
      } else if (pixelVal >= 0) {
         Graph.SetColor(0xFF212854);
         Graph.FillRect(x_cp2, y_cp2, w - (7 + 3), h - (7 + 3), 1, 1);
      }

      if (placeObj >= 0) {
         final int top_w = 30, top_h = 65;
         {
            Graph.DrawImagePart(Applet.imgShellTop, x_anc + 5, y_anc + 7, top_w, top_h, 0, 0, 0, 0, 0, 0, 0, 0, null);
            Graph.DrawImagePart(Applet.imgShellTop, r_anc - top_w, y_anc + 7, top_w, top_h, 50, 0, 0, 0, 0, 0, 0, 0, null);
         }
         final int mid_w = 20;
         int x;
         for (x = x_anc + (5 + top_w); x < r_anc - top_w; x += mid_w) {
            if (x + mid_w < r_anc - top_w) {
               Graph.DrawImagePart(Applet.imgShellTop, x, y_anc + 7, mid_w, top_h, top_w, 0, 0, 0, 0, 0, 0, 0, null);
            } else {
               Graph.DrawImagePart(Applet.imgShellTop, x, y_anc + 7, r_anc - top_w - x, top_h, top_w, 0, 0, 0, 0, 0, 0, 0, null);
            }
         }

         if (imgEm != null) {
            Graph.DrawImage(imgEm, ((r_anc + x_anc) >> 1), y_anc + 38, 0, 0, 0, 1, 1, 0, null);
         } else if (text != null) {
            DrawOutlineString(((r_anc + x_anc) >> 1), y_anc + 40, 1, 1, -1L, -16777216L, text, 2, 4);
         }
      }

      if (placeQuit >= 0) {
         final int top_w = 30;
         {
            final int _h = 58;

            Graph.DrawImagePart(Applet.imgShellTop, x_anc + 5, b_anc - 4 - _h, top_w, _h, 0, 0, 0, 1, 0, 0, 0, 0, null);
            Graph.DrawImagePart(Applet.imgShellTop, r_anc - top_w, b_anc - 4 - _h, top_w, _h, 50, 0, 0, 1, 0, 0, 0, 0, null);
         }

         final int mid_w = 20;
         int x;
         for (x = x_anc + (5 + top_w); x < r_anc - top_w; x += mid_w) {
            if (x + mid_w < r_anc - top_w) {
               Graph.DrawImagePart(Applet.imgShellTop, x, b_anc - 62, mid_w, 58, top_w, 0, 0, 1, 0, 0, 0, 0, null);
            } else {
               Graph.DrawImagePart(Applet.imgShellTop, x, b_anc - 62, r_anc - top_w - x, 58, top_w, 0, 0, 1, 0, 0, 0, 0, null);
            }
         }

         if (placeQuit == 0) {
            Graph.DrawImageScale(imgBtnComm, ((r_anc + x_anc) >> 1), y_anc + h - 35, 0, 0, 0, 70, 70, 1, 1, 0, 0, null);
            Graph.DrawImageScale(imgTxtBtnComm, ((r_anc + x_anc) >> 1), y_anc + h - 33, 3, 0, 0, 70, 70, 1, 1, 0, 0, null);
         }
      }

      {
         // The frame extends 14 px left of and 12 px above the window; the right and bottom
         // corners start 30 px and 38 px inside the right and bottom edges before their 50 px
         // pieces are drawn.
         x_anc -= 14; y_anc -= 12; r_anc -= 30; b_anc -= 38;

         Graph.DrawImagePart(Applet.imgShellRect, x_anc, y_anc, 50, 50, 0, 0, 0, 0, 0, 0, 0, 0, null);
         Graph.DrawImagePart(Applet.imgShellRect, r_anc, y_anc, 50, 50, 70, 0, 0, 0, 0, 0, 0, 0, null);
         Graph.DrawImagePart(Applet.imgShellRect, x_anc, b_anc, 50, 50, 0, 70, 0, 0, 0, 0, 0, 0, null);
         Graph.DrawImagePart(Applet.imgShellRect, r_anc, b_anc, 50, 50, 70, 70, 0, 0, 0, 0, 0, 0, null);

         int mid_w = 20, x;
         for (x = x_anc + 50; x < r_anc; x += mid_w) {
            if (x + mid_w < r_anc) {
               Graph.DrawImagePart(Applet.imgShellRect, x, y_anc, mid_w, 50, 50, 0, 0, 0, 0, 0, 0, 0, null);
               Graph.DrawImagePart(Applet.imgShellRect, x, b_anc, mid_w, 50, 50, 70, 0, 0, 0, 0, 0, 0, null);
            } else {
               Graph.DrawImagePart(Applet.imgShellRect, x, y_anc, r_anc - x, 50, 50, 0, 0, 0, 0, 0, 0, 0, null);
               Graph.DrawImagePart(Applet.imgShellRect, x, b_anc, r_anc - x, 50, 50, 70, 0, 0, 0, 0, 0, 0, null);
            }
         }

         final int mid_h = 20;
         int y;
         for (y = y_anc + 50; y < b_anc; y += mid_h) {
            if (y + mid_h < b_anc) {
               Graph.DrawImagePart(Applet.imgShellRect, x_anc, y, 50, mid_h, 0, 50, 0, 0, 0, 0, 0, 0, null);
               Graph.DrawImagePart(Applet.imgShellRect, r_anc, y, 50, mid_h, 70, 50, 0, 0, 0, 0, 0, 0, null);
            } else {
               Graph.DrawImagePart(Applet.imgShellRect, x_anc, y, 50, b_anc - y, 0, 50, 0, 0, 0, 0, 0, 0, null);
               Graph.DrawImagePart(Applet.imgShellRect, r_anc, y, 50, b_anc - y, 70, 50, 0, 0, 0, 0, 0, 0, null);
            }
         }
      }
   }

   /**
    * Draws the same shell frame as DrawTitleWindow without fill or bands: 50 px corners and 20 px
    * edge tiles.
    */
   public static void DrawShellRect(int x_anc, int y_anc, int w, int h, int x_cp, int y_cp) {
      Graph.MoveAnchor(x_anc, y_anc, w, h, x_cp, y_cp);

      x_anc = cons.wrapInt_x;
      y_anc = cons.wrapInt_y;

      int x_cp2 = x_anc + w / 2, y_cp2 = y_anc + h / 2;

      x_anc -= 14; y_anc -= 12;
      int r_anc = x_anc + 14 + w - 30, b_anc = y_anc + 12 + h - 38;
      Graph.DrawImagePart(Applet.imgShellRect, x_anc, y_anc, 50, 50, 0, 0, 0, 0, 0, 0, 0, 0, null);
      Graph.DrawImagePart(Applet.imgShellRect, r_anc, y_anc, 50, 50, 70, 0, 0, 0, 0, 0, 0, 0, null);
      Graph.DrawImagePart(Applet.imgShellRect, x_anc, b_anc, 50, 50, 0, 70, 0, 0, 0, 0, 0, 0, null);
      Graph.DrawImagePart(Applet.imgShellRect, r_anc, b_anc, 50, 50, 70, 70, 0, 0, 0, 0, 0, 0, null);

      int mid_w = 20, x;
      for (x = x_anc + 50; x < r_anc; x += mid_w) {
         if (x + mid_w < r_anc) {
            Graph.DrawImagePart(Applet.imgShellRect, x, y_anc, mid_w, 50, 50, 0, 0, 0, 0, 0, 0, 0, null);
            Graph.DrawImagePart(Applet.imgShellRect, x, b_anc, mid_w, 50, 50, 70, 0, 0, 0, 0, 0, 0, null);
         } else {
            Graph.DrawImagePart(Applet.imgShellRect, x, y_anc, r_anc - x, 50, 50, 0, 0, 0, 0, 0, 0, 0, null);
            Graph.DrawImagePart(Applet.imgShellRect, x, b_anc, r_anc - x, 50, 50, 70, 0, 0, 0, 0, 0, 0, null);
         }
      }

      final int mid_h = 20;
      int y;
      for (y = y_anc + 50; y < b_anc; y += mid_h) {
         if (y + mid_h < b_anc) {
            Graph.DrawImagePart(Applet.imgShellRect, x_anc, y, 50, mid_h, 0, 50, 0, 0, 0, 0, 0, 0, null);
            Graph.DrawImagePart(Applet.imgShellRect, r_anc, y, 50, mid_h, 70, 50, 0, 0, 0, 0, 0, 0, null);
         } else {
            Graph.DrawImagePart(Applet.imgShellRect, x_anc, y, 50, b_anc - y, 0, 50, 0, 0, 0, 0, 0, 0, null);
            Graph.DrawImagePart(Applet.imgShellRect, r_anc, y, 50, b_anc - y, 70, 50, 0, 0, 0, 0, 0, 0, null);
         }
      }
   }

   /**
    * Arrows for types 3–6 (other types draw nothing). While the matching press animation runs
    * (moveValue 14, 15, 12 or 13) the arrow is pushed by move_tick pixels. Otherwise, once
    * move_tick is above 5, it bobs by |3 − move_tick % 6|, for example tick 8 gives 1 px. ani 0
    * draws common text id type and ani 1 or 2 picks an arrow frame.
    */
   public static void DrawMoveArrow(int type, int x_cp, int y_cp, int ani) {
      int sublayer = 0;

      if (type == 4) {
         if (move_tick < 0) {
            if (moveValue == 14) {
               sublayer += move_tick;
            }
         } else if (move_tick > 5) {
            sublayer += cons.ABS(3 - (move_tick % 6));
         }

         if (ani == 0) {
            DrawCommonText(type, x_cp + sublayer, y_cp, 1, 1);
         } else if (ani == 1) {
              Graph.DrawImage(Applet.imgArrowHorz, x_cp + sublayer, y_cp, 0, 0, 0, 1, 1, 0, null);
          } else {
              Graph.DrawImage(Applet.imgArrowHorz, x_cp + sublayer, y_cp, 0, 1, 0, 1, 1, 0, null);   
          }
      } else if (type == 3) {
         if (move_tick < 0) {
            if (moveValue == 15) {
               sublayer -= move_tick;
            }
         } else if (move_tick > 5) {
            sublayer -= cons.ABS(3 - (move_tick % 6));
         }
         
         if (ani == 0) {
            DrawCommonText(type, x_cp + sublayer, y_cp, 1, 1);
         } else if (ani == 1) {
             Graph.DrawImage(Applet.imgArrowHorz, x_cp + sublayer, y_cp, 0, 0, 0, 1, 1, 1, null);   
         } else {
             Graph.DrawImage(Applet.imgArrowHorz, x_cp + sublayer, y_cp, 0, 1, 0, 1, 1, 1, null);   
         }
      } else if (type == 5) {
         if (move_tick < 0) {
            if (moveValue == 12) {
               sublayer += move_tick;
            }
         } else if (move_tick > 5) {
            sublayer += cons.ABS(3 - (move_tick % 6));
         }
         
         if (ani == 0) {
            DrawCommonText(type, x_cp, y_cp + sublayer, 1, 1);
         } else if (ani == 1) {
             Graph.DrawImage(Applet.imgArrowHorz, x_cp, y_cp + sublayer, 0, 0, 0, 1, 1, 3, null);
         } else {
             Graph.DrawImage(Applet.imgArrowHorz, x_cp + sublayer, y_cp, 0, 1, 0, 1, 1, 3, null);
         }
      } else if (type == 6) {
          if (move_tick < 0) {
             if (moveValue == 13) {
                sublayer -= move_tick;
             }
          } else if (move_tick > 5) {
             sublayer += cons.ABS(3 - (move_tick % 6));
          }

          if (ani == 0) {
             DrawCommonText(type, x_cp, y_cp + sublayer, 1, 1);
          } else if (ani == 1) {
              Graph.DrawImage(Applet.imgArrowHorz, x_cp, y_cp + sublayer, 0, 0, 0, 1, 1, 5, null);
          } else {
              Graph.DrawImage(Applet.imgArrowHorz, x_cp + sublayer, y_cp, 0, 1, 0, 1, 1, 5, null);
          }
       }
   }

   /**
    * Fixed 48 px tall pill: 30 px caps from source x 0 and 50, with 20 px middle tiles from source
    * x 30 filling the gap.
    */
   public static void DrawRoundTextRectHorz(int x_anc, int y_anc, int w, int x_cp, int y_cp, PixelOp pixelOp) {
      Graph.MoveAnchor(x_anc, y_anc, w, 48, x_cp, y_cp);

      x_anc = cons.wrapInt_x; y_anc = cons.wrapInt_y;

      int r = x_anc + w - 30;
      {
         final int left_w = 30;
         Graph.DrawImagePart(Applet.imgTextRoundRect, x_anc, y_anc, left_w, 48, 0, 0, 0, 0, 0, 0, 0, 0, pixelOp);
         Graph.DrawImagePart(Applet.imgTextRoundRect, r, y_anc, left_w, 48, left_w + 20, 0, 0, 0, 0, 0, 0, 0, pixelOp);
      }
      
      final int mid_w = 20;
      int x;
      for (x = x_anc + 30; x < r; x += mid_w) {
         if (x + mid_w < r) {
            Graph.DrawImagePart(Applet.imgTextRoundRect, x, y_anc, mid_w, 48, 30, 0, 0, 0, 0, 0, 0, 0, pixelOp);
         } else {
            Graph.DrawImagePart(Applet.imgTextRoundRect, x, y_anc, r - x, 48, 30, 0, 0, 0, 0, 0, 0, 0, pixelOp);
         }
      }
   }

   /**
    * Stacks count icons vertically with a step of image height × percent / 100 + gap, for example
    * 40 × 50 / 100 + 4 = 24.
    */
   public static void DrawIconStarsVirt(int x_anc, int y_anc, int x_cp, int y_cp, int percent, int gap, int count, int frame, myImage img) {
      int w = myImage.getWidth_Image(img, 0), L = myImage.getHeight_Image(img, 0) * percent / 100 + gap;

      Graph.MoveAnchor(x_anc, y_anc, w, L * count, x_cp, y_cp);

      x_anc = cons.wrapInt_x; y_anc = cons.wrapInt_y;

      for (int i = 0; i < count; i++) {
         Graph.DrawImageScale(img, x_anc, y_anc + L * i, 0, frame, 0, percent, percent, 0, 0, 0, 0, null);
      }
   }

   /**
    * Lays icons out left to right; the first count_frame0 icons use frame1 and the rest frame0.
    * Example: count 5 and count_frame0 2 give frame1, frame1, frame0, frame0, frame0.
    */
   public static void DrawIcon2TypeStars(int x_anc, int y_anc, int x_cp, int y_cp, int percent, int gap, int count
           , int count_frame0
           , int frame0
           , int frame1
           , myImage img) {
      int w = myImage.getWidth_Image(img, 0), h = myImage.getHeight_Image(img, 0);
      w = w * percent / 100 + gap;
      Graph.MoveAnchor(x_anc, y_anc, w * count, h, x_cp, y_cp);

      x_anc = cons.wrapInt_x; y_anc = cons.wrapInt_y;

      int i, frame = frame1;
      for (i = 0; i < count; i++) {
         if (i >= count_frame0) {
            frame = frame0;
         }

         Graph.DrawImageScale(img, x_anc + w * i, y_anc, 0, frame, 0, percent, percent, 0, 0, 0, 0, null);
      }
   }

   /**Reverse*/
   public static void DrawIcon2TypeStarsReverse(int x_anc, int y_anc, int x_cp, int y_cp, int percent, int gap, int count
           , int count_frame0
           , int frame0
           , int frame1
           , myImage img) {
      // Gives each icon the same frame as DrawIcon2TypeStars but draws from the last icon back to
      // the first, which only changes the result where icons overlap.
      int w = myImage.getWidth_Image(img, 0), h = myImage.getHeight_Image(img, 0);
      w = w * percent / 100 + gap;
      Graph.MoveAnchor(x_anc, y_anc, w * count, h, x_cp, y_cp);

      x_anc = cons.wrapInt_x; y_anc = cons.wrapInt_y;

      int i, frame = frame0;
      for (i = (count - 1); i >= 0; i--) {
         if (i < count_frame0) {
            frame = frame1;
         } else {
            frame = frame0;
         }

         Graph.DrawImageScale(img, x_anc + w * i, y_anc, 0, frame, 0, percent, percent, 0, 0, 0, 0, null);
      }
   }

   /**
    * Fills the clip area with the tile image scrolled by cur_x and cur_y, and can paint a fill
    * under it first. Each offset is folded to zero or below so the first tile starts at or before
    * the area edge. Example: w 100 and cur_x 250 give −50, so tiles go at −50, 50, 150 and so on.
    * ResetClip clears the whole clip afterwards.
    */
   public static void DrawFlowTile(int cur_x, int cur_y, int left_x, int left_y, int drawW, int drawH /*these are range*/
           , int w, int h /*image size*/, PixelOp pixelOp, myImage src, int frame) {
      Graph.SetClip(left_x, left_y, drawW, drawH);

      if (pixelOp != null) {
         if (pixelOp.kind == 0) {
            Graph.SetColor(pixelOp.color);
            Graph.FillRect(left_x, left_y, drawW, drawH, 0, 0);
         } else {
            Graph.FillRect_Ex(left_x, left_y, drawW, drawH, 0, 0, 0, pixelOp);
         }
      }

      if (w <= 0) {
         w = myImage.getWidth_Image(src, 0);
      }
      if (h <= 0) {
         h = myImage.getHeight_Image(src, 0);
      }

      int x = cur_x % w;
      if (x > 0) {
         x -= w;
      }

      int y = cur_y % h;
      if (y > 0) {
         y -= h;
      }

      for (int _y = y; _y < drawH; _y += h) {
         for (int _x = x; _x < drawW; _x += w) {
            Graph.DrawImage(src, left_x + _x, left_y + _y, 0, frame, 0, 0, 0, 0, null);
         }
      }

      Graph.ResetClip();
   }

   public static void DrawGageAndFrame(int x, int y
           , myImage gageImg, int gageFrame
           , myImage frameImg, int frameFrame
           , int left_offset, int top_offset, int width_fill, int height_fill
           , PixelOp pixelOp) {
	    // Fills the last two parameters from the gauge image's own size.
	    DrawGageAndFrame(x, y, gageImg, gageFrame, frameImg, frameFrame, left_offset, top_offset, width_fill, height_fill
	            , myImage.getWidth_Image(gageImg, gageFrame), myImage.getHeight_Image(gageImg, gageFrame), pixelOp);
	}
	/**
	 * Bar width = value × imgWidth / maxValue, capped at imgWidth. Example: 30 of 120 on a 200 px
	 * bar draws 50 px. A maxValue of 0 or less draws an empty bar. The base image, if any, is
	 * drawn first at the offset point.
	 */
	public static void DrawGageAndFrame(int x, int y, myImage imgBar, int nFrame, myImage imgBase, int xScaleMul, int xPoint, int yPoint, int maxValue, int value, int imgWidth, int imgHeight, PixelOp pixelOp){
		int drawWidthImage;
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
	/**
	 * The bar image is three parts: left width_1, tiled middle width_2 and end cap width_3.
	 * Example: 50 of 100 over 300 px is 150 px, so with parts 20/40/20 the left cap covers 0–20,
	 * middle tiles fill 20–150 and the end cap is drawn over 130–150. Nothing is drawn for a zero
	 * value or maximum.
	 */
	public static void Draw3DivGageBar(int x, int y, myImage imgBar, int nFrame, int value, int maxValue, int maxWidth, int width_1, int width_2, int width_3) {
		if (maxValue == 0 || value == 0) {
			return;
		}
		if (value > maxValue) {
			value = maxValue;
		}
		int height_Image = myImage.getHeight_Image(imgBar, nFrame);
		int drawWidthImage = value * maxWidth / maxValue;
		// A fill no wider than the left cap draws that part plus a 3 px slice of the bar's right
		// end, so the bar still shows a rounded tip.
		if (drawWidthImage <= width_1) {
			Graph.DrawImagePart(imgBar, x, y, drawWidthImage, height_Image, 0, 0, nFrame, 0, 0, 0, 1, 0, null);
			Graph.DrawImagePart(imgBar, x + drawWidthImage, y, 3, height_Image, (width_1 + width_2 + width_3) - 3, 0, nFrame, 0, 0, 2, 1, 0, null);
			return;
		}
		Graph.DrawImagePart(imgBar, x, y, width_1, height_Image, 0, 0, nFrame, 0, 0, 0, 1, 0, null);
		x += width_1;
		drawWidthImage -= width_1;
		if (drawWidthImage <= width_3) {
			Graph.DrawImagePart(imgBar, x, y, drawWidthImage, height_Image, (width_1 + width_2 + width_3) - drawWidthImage, 0, nFrame, 0, 0, 0, 1, 0, null);
			return;
		}
		int i = x + drawWidthImage;
		while (x < i) {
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
		// Advances the speech step once per call after SpeechGamePrepare has started it.
		if (bSpeechVsPrepare > 0) {
			++bSpeechVsPrepare;
		}
	}
	//---------------
	static public void DrawVsInfo(int textId) {
		// Hero money in the bottom window and, only when an enemy is set, enemy money at the top,
		// both as unit text from ConvertMoneyString type 1.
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
		// Both branches read the current strip step of enemy id for the current theme and pass it
		// to DrawStrip with that theme's normal maximum.
		if (themaManager.GetData(0) < CharacterManager.modeEntryMaxnum[themaManager.GetCurThema()]) {
			stripStep = ((GameCharInfo_Woman) CharacterManager.enemyChar[themaManager.GetCurThema()][id].charInfo).GetStripStep();
		}else{
			stripStep = ((GameCharInfo_Woman) CharacterManager.enemyChar[themaManager.GetCurThema()][id].charInfo).GetStripStep();
		}
		CharacterManager.DrawStrip(1, themaManager.GetCurThema(), id, xBase, y, nbrId, (byte)stripStep, false, CharacterManager.STRIP_MAXNUM_NORMAL[themaManager.GetCurThema()], sm, pixelOp);
	}
	
	
	/**
	 * Bumps the theme's data entry playMode + 8, the entry UpgradeStoryMode and
	 * UpgradeInfinityMode later reset to 0. It then saves the opponent record and switches
	 * straight to the play screen (id 50) with gameKind as its option. A black fade-in (colour
	 * −16777216, 0xFF000000) is queued over 10 ticks.
	 */
	static public boolean StartGamePlay() {
		bSpeechVsPrepare = 0;
		themaManager.AddData(themaManager.GetCurThema(), playMode + 8, 1);
		SaveFile(4, CharacterManager.curEnemyIndex, themaManager.GetCurThema());
		changeNextScreenDirect(50, 0, 1, GameMain.gameKind);
		AddEffectList(0, 0, 0, 1, -16777216, 0);
		return true;
	}
    //---------------
    static public boolean EndSceneGamePlay() {
    	// Play mode 0 advances the story and 1 the endless mode, each followed by a black fade-in.
    	// Other modes change nothing and still return true.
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
 		// winNum is capped at the theme's last entry, so beating the final opponent again keeps
 		// upgrading that same character. Example: a limit of 5 with 7 wins still uses entry 4.
 		int thema	= themaManager.GetCurThema();		// 現在のテーマ番号の取り出し
 		
 		// 敵キャラの脱衣レベルを上げる
 		int winNum	= themaManager.GetData(thema, 0);	//	自キャラの勝った回数を取り出す
 		if(winNum > (CharacterManager.modeEntryMaxnum[thema] - 1 )){
 			winNum = (CharacterManager.modeEntryMaxnum[thema] - 1);
 		}
 		//	現在のキャラクタ種類を取り出す
 		final int char_type = CharacterManager.VsCharacter[thema][winNum];
 		int stripStep = CharacterManager.vsCharacterStep[thema][winNum];
 		((GameCharInfo_Woman)CharacterManager.enemyChar[thema][char_type].charInfo).SetStripStep((byte)(stripStep + 1));
 		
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
		// Opponent = endless win count modulo 8, for example 13 wins pick character 5. After the
		// increment the lap count written by SetData2byte is wins / 8, for example 14 / 8 = 1.
		final int thema	= themaManager.GetCurThema();								// 現在のテーマ番号の取り出し		
		int vs	= themaManager.GetData(thema, 1);		// win_num_specalのスタッフ取り出し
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
    
    /**
     * Picks the next opponent. While the theme's story wins are below its entry limit it takes the
     * next story character with play mode 0; after that it takes endless win count modulo 8 with
     * play mode 1. Either way the enemy and its controller are set up and touch area 0's stored
     * drag position is cleared.
     */
    public static void SetCurThemaState() {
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
    	// Draws with a fixed 724×1284 texture rectangle.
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
    
    /**
     * Scales the requested size against that 724×1284 base, for example a 362 px wide frame with
     * iWidth 100 gives 100 × 724 / 362 = 200.
     */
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
		// Default type: the offset shrinks linearly as iOldX × steps left, then bounces in the
		// last five ticks. Example: timer 20 and iOldX 10 give 50 at tick 10, then 0, −1, −2, −1,
		// 0 for ticks 15–19. Type 2 plays the bounce over the first five ticks and then grows
		// linearly. timerCur beyond timer is capped.
		int xret = 0;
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
    	// The button animates only while the running press animation's value equals type and timer
    	// equals timerCur; the label is drawn 3 px lower in font 5.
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
    	// Here the press animation matches type against moveValue and requires timerCur to equal
    	// src, and textMask picks the transform. timer is passed as the image's first frame
    	// argument.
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
    	// adj_outline is passed as the stroke depth and adj_color as the font.
    	DrawImageScaleByMoveTick(img, xPos, yPos, timer, imgFrame, 0, 1, 1, 0, pixelOp, type, timerCur, src, textMask);
  	    DrawOutlineString(xPos, yPos + (3), 1, 1, color, outline, str, adj_outline, adj_color);   	
    }
    /**
     * Band frame plus the title colours, stroke depth 2 and font 5.
     */
    public static void DrawTitleBandString(int xPos, int yPos, int imgFrame, String str)
    {
    	Graph.DrawImage(imgTitleBand, xPos, yPos, 0, imgFrame, 0, 1, 1, 0, null);
		DrawOutlineString(xPos, yPos, 1, 1, color_titleBand_txt, color_titleBand_outline ,str, 2, 5);
    }
    /**
     * Counts 1–9 use the normal digits, 10 and above the small digits, and 0 or less shows frame
     * 10 of the digit image instead of a number.
     */
    public static void DrawItemCheckNum(int xPos, int yPos, int n)
    {
    	Graph.DrawImage(imgItemCheckCircle, xPos, yPos, 0, 0, 0, 1, 1, 0, null);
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
	//-------------------------------------------------------------------------------
	public static void SpeechGamePrepare(Object[] fc){
		// Only the first call while idle starts the speech counter and plays effect 30; repeated
		// calls before StartGamePlay clears it do nothing.
		if(bSpeechVsPrepare != 0){
			return;
		}
		bSpeechVsPrepare = 1;
		Sound.SetEf(30, 0);
	}
	
	/**
	 * Read-modify-write through the cipher helpers; the short cast wraps, so 32767 + 1 is stored
	 * as −32768.
	 */
	static public void AddCDataIndex2(int index, short value) {
		SetCDataIndex2(index, (short)(GetCDataIndex2(index) + value));
	}
	
	static public void AddChiper2(int index, short value) {
		SetChiper2(index, (short)(GetChiper2(index) + value));
	}
	
	/**
	 * Values in cData and chiper are stored packed and keyed by testValue; these helpers are the
	 * only readers and writers, with single-byte and two-byte variants.
	 */
	static public byte GetCDataIndex(int n){
		return ClbUtil.GetUnpackCipherByArrayIndex(testValue, cData, n);
	}
	
	/**
	 * byte arithmetic wraps, for example 127 + 1 is stored as −128.
	 */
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
	
	/**
	 * Constant amount of 100,000,000, returned on every call.
	 */
	public static long AllinReLiveMoney() {
		return 100000000;
	}
	
	/**
	 * Instance method with an empty body.
	 */
	public void SetScreenSize () {
	}
	
	/**
	 * Empty hooks. PaintGameGlobal is called every frame by updateDisplay but draws nothing, and
	 * CheckTouchMenuPay always returns false.
	 */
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
