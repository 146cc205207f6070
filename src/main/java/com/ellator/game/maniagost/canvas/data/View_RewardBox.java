/*
 * Shows a popup of twenty video-reward slots that moves through three states: START slides it in,
 * RUN takes input, and END slides it out and frees the board image. The caller runs init, then
 * calls Update, InputKey and Paint each frame until Update returns 1. The tick counter is reset on
 * every state change and drives both Update's timing and Paint's slide and bobbing animation.
 */
package com.ellator.game.maniagost.canvas.data;

import com.ellator.game.maniagost.Applet;
import com.ellator.game.maniagost.TouchScreen;
import com.ellator.game.maniagost.cdata.Sound;
import com.ellator.game.maniagost.cons;
import com.ellator.game.maniagost.data.M_Compensation;
import com.ellator.game.maniagost.game.LanguageGlobal;
import com.ellator.game.maniagost.lib.ClbLoader;
import com.ellator.game.maniagost.lib.ClbUtil;
import com.ellator.game.maniagost.lib.Graph;
import com.ellator.game.maniagost.lib.PixelOp;
import com.ellator.game.maniagost.lib.myImage;

public class View_RewardBox {
	public static final int STATE_START		= 0;
	public static final int STATE_RUN		= 1;
	public static final int STATE_END		= 2;

	public int runState;
	public int step;
	public int tick;
	
	public myImage imgBoard;
	
	public View_RewardBox() {}

	/**
	 * Entering START loads the board image, which Paint needs.
	 */
	public void init(int param) {
		changeRunState( STATE_START );
		Sound.SetEf( 18 );
	}

	public void Load() {
		if( imgBoard == null ) {			
			imgBoard = ClbLoader.CreateImage( 613, 0, 0 );
			ClbUtil.SystemGC();
		}
	}
	
	public void Free() {
		cons.SAFE_DELETE_IMAGE( imgBoard );
		imgBoard = null;
		ClbUtil.SystemGC();	
	}
	
	
	public void TouchSetting( int param1, int param2 ) {
		TouchScreen.initTouch();
		
		// This row matches the buttons Paint draws at centerY - 70, which is lcd_ch + 290.
		int yy = Graph.lcd_ch + 290;
		// 17: close button, 16: reward video button
		TouchScreen.mButton[TouchScreen.button_count++].SetButton( 17, Graph.lcd_cw - 120, yy, 180, 80, 1, 1, 0, 0 );
		TouchScreen.mButton[TouchScreen.button_count++].SetButton( 16, Graph.lcd_cw + 120, yy, 200, 80, 1, 1, 0, 0 );
	}



	public void InputKey( int param ) {
		// A zero key returns before KeyPressReset, so any pending press is kept; in states other
		// than RUN, presses are only cleared.
		if( param == 0 ) {
			return;
		}
		
		
		switch( runState ) {
		case STATE_RUN: {
			{
				if( Applet.KeyPressCheck( 17 ) ) {
					Applet.ChangeMoveTick( -5, 17 );
					changeRunState( STATE_END );
				}else if( Applet.KeyPressCheck( 16 )
						&& Applet.netManager.adControl.CheckAvailRvBtn( 1, 0, 0 ) ) {
					Applet.ChangeMoveTick( -5, 16 );
					Applet.netManager.adControl.ShowRewardVideo();
				}
			}

		} break;		
		}
		
		Applet.KeyPressReset();
		return;
	}
	
	public int Update() {
		tick++;
		
		switch( runState ) {
		case STATE_START: {	
			if( tick == 1 ) {
				Sound.SetEf( 2, 0 );
			}else if( tick > 15 ) {
				changeRunState( STATE_RUN );
			}
		} break;
		case STATE_END: {	
			if( tick == 1 ) {
				Sound.SetEf( 2, 0 );
			}else if( tick > 15 ) {
				// The image is freed before returning 1, so Paint needs a new init before it runs
				// again.
				Free();
				return 1;
			}			
		} break;						
		}
		return 0;
	}
	
	public void ChangeStep( int s ) {
		step = s;
		tick = 0;
	}
	
	public void changeRunState( int s ) {
		runState = s;
		ChangeStep( 0 );
		
		switch( s ) {
		case STATE_START: {			
			Load();
		} break;
		case STATE_RUN: {			
			Applet.TouchSetting( 0, 0 );
		} break;
		}
	}	

	/* 20 reward slots, three values per slot */
	public static int[] compensationVideo = {
		2, 3, 1,
		2, 2, 1,
		2, 4, 1,
		2, 1, 1,
		2, 5, 1,
		2, 9, 1,
		2, 0, 1,
		2, 8, 1,
		2, 6, 1,
		2, 7, 1,
		4, 0, 1,
		3, 0, 2,
		3, 0, 2,
		2, 8, 2,
		2, 6, 2,
		2, 7, 2,
		2, 9, 2,
		4, 0, 2,
		3, 0, 3,
		3, 0, 4,
	};
	
	public void Paint() {
		int centerX = Graph.lcd_cw;
		int centerY = Graph.lcd_ch + 360;

		Applet.getActiveCanvasId();
		
		int tickGap = 0;
		switch( runState ) {
		case STATE_START: {
			tickGap = Applet.PopupMoveTick( 75, 15, tick, 1 );
			centerX += tickGap;
		} break;
		
		case STATE_RUN: {
		} break;
		
		case STATE_END: {
			tickGap = Applet.PopupMoveTick( 75, 15, tick, 2 );
			centerX += tickGap;
		} break;			
		}	
		
		PixelOp.set( Applet.gPixelOp, 1, 160, -16777216L );
		Graph.FillRect_Ex( 0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp );
		
		// The daily video reward count modulo 20 picks the current slot, so the grid starts over
		// after 20 rewards; a count of 23 gives slot 3, whose triple starts at index 9 (2, 1, 1).
		int state = Applet.netManager.adControl.adGame.GetVideoDayRewardCnt() % 20;
		Graph.DrawImage( imgBoard, centerX, centerY, 0, 0, 0, 1, 2, 0, null );
		Graph.DrawImage( Applet.imgTitleBand, centerX, centerY - 800, 0, 0, 0, 1, 1, 0, null );
		Applet.DrawOutlineString( centerX, centerY - 798, 1, 1, -2951L, Applet.color_titleBand_outline, LanguageGlobal.STR_SRC_ETC[22], 3, 5 );
		Applet.DrawOutlineString( centerX, centerY - 700, 1, 1, -3475713L, -16107429L, LanguageGlobal.STR_SRC_ETC[23], 2, 3 );
		
		Applet.tempString = M_Compensation.ToString( compensationVideo[ state * 3 + 0 ], compensationVideo[ state * 3 + 1 ], compensationVideo[ state * 3 + 2 ], 0 );
		Applet.DrawOutlineString( centerX, centerY - 650, 1, 1, -12714497L, -16777216L, Applet.tempString, 1, 3 );

		for( int i = 0; i < 20; i++ ) {
			// Slot i sits in column i % 5 and row i / 5, 120 pixels apart across and 110 down;
			// slot 7 is column 2, row 1, at centerX + 2 and centerY - 452.
			int iX = centerX - 238 + ( ( i % 5 ) * 120 );
			int iY = centerY - 562 + ( ( i / 5 ) * 110 );
			
			if( i < state ) {
				Graph.DrawImage( imgBoard, iX, iY, 1, 0, 0, 1, 1, 0, null );
			}
			
			tickGap = 0;
			if( i == state ) {
				Graph.DrawImage( imgBoard, iX - 59, iY - 54, 2, 0, 0, 0, 0, 0, null );
				// Bobs the current slot's icon with a period of 30 ticks, from -7 at tick % 30 ==
				// 15 to 8 at tick % 30 == 0.
				tickGap += cons.ABS( ( 15 - ( tick % 30 ) ) ) - 7;
			}
			Applet.DrawCompensationIcon( iX, iY + tickGap, compensationVideo[ i * 3 + 0 ], compensationVideo[ i * 3 + 1 ], compensationVideo[ i * 3 + 2 ], 0, 0, 1, 1, -2, Applet.imgNumber_itemPack );
		}
		
		centerY -= 70;
		Applet.DrawImageScaleByMoveTick( Applet.imgBtnComm, centerX - 120, centerY, 0, 1, 0, 1, 1, 0, null, 17, 0, 0, 16, 0 );
		Applet.DrawImageScaleByMoveTick( Applet.imgTxtBtnComm, centerX - 120, centerY, 6, 0, 0, 1, 1, 0, null, 17, 0, 0, 16, 0 );

		//보상동영상
		if( Applet.netManager.adControl.CheckAvailRvBtn( 1, 0, 0 ) ) {
			// While move_tick is negative and moveValue is 16, the button shifts by twice
			// move_tick, so a move_tick of -5 lifts it 10 pixels.
			int yy = ( Applet.move_tick < 0 && Applet.moveValue == 16 ) ? ( Applet.move_tick << 1 ) : 0;
			Graph.DrawImage( Applet.imgBtnReward, centerX + 120, centerY + 7 + yy, 0, 1, 0, 1, 1, 0, null );
		}		
	}
}
