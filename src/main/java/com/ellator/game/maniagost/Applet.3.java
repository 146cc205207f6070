package com.ellator.game.maniagost;

import android.app.Activity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.ellator.game.maniagost.canvas.Canvas_Menu;
import com.ellator.game.maniagost.canvas.Canvas_Mode;
import com.ellator.game.maniagost.canvas.Canvas_PlayGame;
import com.ellator.game.maniagost.canvas.Canvas_Popup;
import com.ellator.game.maniagost.cdata.Sound;
import com.ellator.game.maniagost.data.CharacterManager;
import com.ellator.game.maniagost.data.GameScript;
import com.ellator.game.maniagost.data.SceneEventManage;
import com.ellator.game.maniagost.game.SkillBox;
import com.ellator.game.maniagost.lib.AniContainer;
import com.ellator.game.maniagost.lib.CameraView;
import com.ellator.game.maniagost.lib.ClbCanvas;
import com.ellator.game.maniagost.lib.ClbMath;
import com.ellator.game.maniagost.lib.ClbNet;
import com.ellator.game.maniagost.lib.ClbPng;
import com.ellator.game.maniagost.lib.ClbSound;
import com.ellator.game.maniagost.lib.ClbStack;
import com.ellator.game.maniagost.lib.ClbTextData;
import com.ellator.game.maniagost.lib.ClbThreadSystem;
import com.ellator.game.maniagost.lib.ClbUserEventSystem;
import com.ellator.game.maniagost.lib.ClbUtil;
import com.ellator.game.maniagost.lib.Graph;
import com.ellator.game.maniagost.lib.KeyAniManager;
import com.ellator.game.maniagost.lib.PixelOp;
import com.ellator.game.maniagost.lib.ScriptEngine;
import com.ellator.game.maniagost.lib.myImage;

import java.io.Serializable;

public class Applet  
        extends SurfaceView
        implements SurfaceHolder.Callback, Serializable
{

	// game area
	public static int game_sx;
	public static int game_sy;
	public static int game_ex;
	public static int game_ey;
	public static int game_width;
	public static int game_height;

	// screen effect
	public static PixelOp screenFadePixel;
	public static ScreenEffect[] screenEffect;
	public static EffectList[] effectList;

	// Canvas
	public static Activity context;
	public static SurfaceHolder surHolder;
	public static ClbCanvas canvas_menu;
	public static ClbCanvas canvas_popup;
	public static ClbCanvas canvas_play;

	public static ClbStack canvasStack;
	
	public static ClbCanvas canvas_mode;  

	public static ScriptEngine script;
	public static GameScript gameScript = new GameScript();

	// SkillBox
	public static SkillBox skillBox = new SkillBox();


	// screen shake
	public static int screenShake_Virt;
	
	public static int m_BackImage_kind;
	public static int m_BackImage_Param;

	// line String
	public static String lineString;
	public static int lineString_x;
	public static int lineString_y;
	public static int lineString_size;
	public static int lineString_tick;
	public static int lineString_initTick;

	// keyInput
	public static int keyInput;

	// general
	public static int refreshTime;
	public static int tick;
	public static int move_tick;
	
	public static int moveValue;
	public static int moveParam;
 
	public static int bSpeechVsPrepare;
	
	public static int moveScreen;
	public static int storeCanvasStack;

	// aniobj measure
	public static int aniTemp_count;
	public static int aniTemp_del_start;
	public static int aniTemp_del_end;	
	public static AniContainer		aniObjTemp[] = new AniContainer [5];	

	public static int imgTemp_count;
	public static int imgTemp_del_start;
	public static int imgTemp_del_end;
	public static myImage		imgTemp[] = new myImage[20];

	// pixel Op
	public static PixelOp gPixelOp;
	public static PixelOp gPixelOp_2;
	
	//----------------------------------------- encrypt ----------------------------------
	static public byte[] chiper = new byte[20];

	//----------------------------------------- camera view ---------------------------------------
	static public CameraView curCameraView;
	static public CameraView commonCameraView;
	
	static public byte[] testValue = null;


	static public void AddLineString(String string, int x, int y, int size, int tick)
	{
		lineString = string;
		lineString_x = x;
		lineString_y = y;
		lineString_size = size;
		lineString_initTick = tick;
		// The countdown restarts from the given tick each time a new line string replaces the old
		// one.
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
	 * Every other overload funnels here, defaulting param to 0 and bSE to true.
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
		// The screen is captured when the move starts, so the screen-filtered draw overloads
		// animate only on the canvas that was active at that moment.
		moveScreen = getActiveCanvasId();
		
		if(bSE)
		{
			// Value 17 picks sound effect 0; every other value picks effect 1. Nothing plays when
			// bSE is false.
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

	static public boolean CheckChangeMove( 
			int value,
			int param,
			int screen)
	{
		// A transition counts as active only while move_tick is negative, so this returns true
		// only during one whose value, param and start screen all match.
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
		// On any other screen the image is drawn unchanged, so a transition never leaks onto a
		// canvas it did not start on.
		if( moveScreen == screen) DrawImageScaleByMoveTick(image, x, y, width, height, clip_x, clip_y, clip_w, clip_h, pixelOp, value, param, param2, counter);
		else
		{
			Graph.DrawImage(image, x, y, width, height, clip_x, clip_y, clip_w, clip_h, pixelOp);
		}
	}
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
		// Animation happens only while move_tick is negative, moveValue matches value, and param
		// equals param2. Any other state draws the image plainly.
		if(move_tick < 0)
		{
			if(moveValue == value)
			{
				if( param == param2)
				{
					// A counter with no matching case draws nothing at all, not even the plain
					// image.
					switch(counter)
					{
						// スケール
					    case 0:
					    	// The factor grows as move_tick goes further below zero. For example,
					    	// move_tick -10 gives (10)*2+100 = 120 on each axis, with 100 as the
					    	// neutral value.
					    	Graph.DrawImageScale(image, x, y,width, height, clip_x, (-move_tick)*2+100, (-move_tick)*2+100, clip_y, clip_w, clip_h, 0, pixelOp);
					    	break;
					    	// 横スケール
					    case 1:
					    	// Only the horizontal factor changes here; the vertical factor stays
					    	// at the neutral 100.
					    	Graph.DrawImageScale(image, x, y,width, height, clip_x, (-move_tick)*2+100, 100, clip_y, clip_w, clip_h, 0, pixelOp);
					    	break;
					    	// 縦スケール
					    case 2:
					    	Graph.DrawImageScale(image, x, y,width, height, clip_x, 100, (-move_tick)*2+100, clip_y, clip_w, clip_h, 0, pixelOp);
					    	break;
					    	// 逆スケール
					    case 3:
					    	// This mirrors case 0. With move_tick -10 the factor is -20+100 = 80,
					    	// so the image shrinks instead of growing.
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
					    	// Cases 6 to 9 shift the position by twice move_tick. With move_tick
					    	// -10, x moves by -20 here and by +20 in case 7.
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
					    	// The angle is minus twice move_tick, so move_tick -10 gives 20. Case
					    	// 12 uses the opposite sign and gives -20.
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
		// This uses the same screen filter as the move_tick variant: another screen gets the plain
		// image.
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
			
		// This has the same rules as the move_tick version, but the caller supplies the counter in
		// param2, so the effect runs only while param2 is negative and value equals param.
		if(param2 < 0 && value == param)
		{
			switch(counter)
			{
				// スケール
			    case 0:
			    	// For example, param2 -5 gives 5*2+100 = 110.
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
	
	 
	static public boolean initClassLoad()
	{
		// The canvas stack holds at most 10 entries, as passed to ClbStack.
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
		// The loop bound 9 must match the array length above. The effect list below uses 12 for
		// the same reason.
		for( int i = 0; i < 9; i++)
		{
			screenEffect[i] = new ScreenEffect();
		}
		effectList = new EffectList[12];
		for( int i = 0; i < 12; i++)
		{
			effectList[i] = new EffectList();
		}
		
		// The script engine and the character manager are set up only after the graphics, sound
		// and thread systems above.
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
 			
		// The game area equals the full screen, so game_sx and game_sy come out as 0 and
		// game_ex/game_ey equal lcd_w/lcd_h. For example, an 800x480 screen gives 0,0 to 800,480.
		game_width = Graph.lcd_w;
		game_height = Graph.lcd_h;
		game_sx = (Graph.lcd_w-game_width)/2;
		game_sy = (Graph.lcd_h-game_height)/2;
		game_ex = game_sx + game_width;
		game_ey = game_sy + game_height;

		storeCanvasStack = -1;
		
		tick = 0;
		// Setting move_tick to 0 leaves no transition active, because active transitions need a
		// negative value.
		move_tick = 0;
		refreshTime = 20;		
		keyInput = 0;
		// The value -1 is stored for both the back image kind and its parameter until something
		// sets them.
		m_BackImage_kind = -1;
		m_BackImage_Param = -1;
		
 
		screenShake_Virt = 0;
				 
		bSpeechVsPrepare = 0;
		
		// info 仮データの初期化
		aniTemp_count = 0;
		aniTemp_del_end = 0;
		aniTemp_del_start = 0;
		// These bounds, 5 and 20, must stay equal to the sizes of aniObjTemp and imgTemp. The
		// counters and delete ranges restart at 0 along with the cleared slots.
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

		// The buffer holds ten back-to-back copies of cons.TEST_VALUE. For a string of length n,
		// copy k fills indices k*n to k*n+n-1, and each char is cut to its low byte.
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
		// Because chiper.length is 20, the call covers the whole chiper array starting at offset 0
		// in both arrays.
		ClbUtil.PackCipherArrayMemset(testValue, chiper, 0, 0, chiper.length);
		
		// The four canvases are rebuilt on every initGameMain call, so earlier canvas objects are
		// replaced rather than reused.
		canvas_popup = new Canvas_Popup();
		canvas_menu = new Canvas_Menu();
		canvas_mode = new Canvas_Mode();
		canvas_play = new Canvas_PlayGame();
		
		return true;
	}
	
}
