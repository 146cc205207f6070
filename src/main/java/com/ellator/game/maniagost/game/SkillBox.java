/*
 * Shows a popup for buying packs of one game item or of replays. It lays out touch buttons, routes
 * key input, slides in and out, paints the price rows, and shows a thanks or error message.
 * SetCanvas sets the tab and focus, then changeState(STATE_START) loads the images, and update
 * moves START or ENTER to SKILL after 15 ticks. A press on a price row goes through ClickBtnIcon
 * and BuyLink to Applet.gameNet.BuyLink. SetError opens a message popup; dismissing it returns to
 * SKILL through pushState, which update applies once runState 2 has run for 5 ticks.
 */
package com.ellator.game.maniagost.game;

import com.ellator.game.maniagost.Applet;
import com.ellator.game.maniagost.TouchScreen;
import com.ellator.game.maniagost.cdata.Sound;
import com.ellator.game.maniagost.cons;
import com.ellator.game.maniagost.game.gostop.ItemBox;
import com.ellator.game.maniagost.lib.ClbLoader;
import com.ellator.game.maniagost.lib.ClbTextData;
import com.ellator.game.maniagost.lib.ClbUtil;
import com.ellator.game.maniagost.lib.Graph;
import com.ellator.game.maniagost.lib.PixelOp;
import com.ellator.game.maniagost.lib.myImage;

public class SkillBox 
{
	public final static int STATE_START		= 0;
	public final static int STATE_SKILL		= 1;
	public final static int STATE_ERROR		= 2;
	public final static int STATE_MESSAGE	= 3;
	public final static int STATE_DISAPPEAR	= 4;
	public final static int STATE_ENTER		= 5;
	public final static int STATE_END		= 6;
	
	/**
	 * Tab indices, stored in clickedCashTab and passed as the purchase kind to BuyLink and
	 * SetError.
	 */
	public final static int CASH_TAP_GAMEITEM			= 0;
	public final static int CASH_TAP_REPLAY				= 1;
	public final static int CASH_TAP_MAXNUM				= (CASH_TAP_REPLAY + 1);
	
	public final static int ERROR_BUY_CHIP_THANKS		= 0;
	
	public final static int ERROR_MAXNUM				= 1;
	
	public final static int CASH_GAMEITEM_MAXNUM		= 2;
	
	public final static int TIME_EXPLAIN_POPUP			= 100;
	
	public final static int CASH_ITEM_PACK_MONEY[]		= {57000, 47500, 28500};		
	public static int DIS_ITEM_PACK[]					= { 70, 50, 25};
	
	public final static int CASH_ITEM_SPECIAL_MONEY[]	= {4400, 3300, 3300, 27000};
	public static int DIS_ITEM_SPECIAL[]				= { 42, 40, 50, 70};
		
	public static String SKILL_ERROR_STR[];
		
	/**
	 * Quantities per price row: index i matches column i of CASH_GAMEITEM_MONEY and
	 * CASH_REPLAY_ITEM_MONEY, so for item row 6 and i = 1, paint shows 30 at 4900.
	 */
	public static int CASH_GAMITEM_CNT[] 				= { 10, 30};
	/**
	 * One row per value of Applet.GetChiper(5), which paint and BuyLink use as the item index;
	 * each row needs CASH_GAMEITEM_MAXNUM entries.
	 */
	public static int CASH_GAMEITEM_MONEY[][]			= { {1100, 2500} , {1100, 2500} , {1100, 2500}, {1100, 2500}	
															,{1100, 2500} , {1100, 2500} , {2200, 4900}, {2200, 4900}
															,{1500, 3500} , {3300, 6900}
	};
	
	public static int CASH_REPLAY_ITEM_MONEY[]			= {2200, 4900};
	
	public final static int SPECIAL_BUY_NONE			= -1;
	public final static int SPECIAL_BUY_BIG	  			= 0;
	public final static int SPECIAL_BUY_JOCBO   		= 1;
	public final static int SPECIAL_BUY_REVERSAL 		= 2;
	public final static int SPECIAL_BUY_BIG_SPECAL		= 3;
	
	public final static int SPECIAL_BUY_MAXNUM			= (SPECIAL_BUY_BIG_SPECAL + 1);
	
	
	public myImage imgBoard;
	public myImage imgInner;
	public myImage imgNumberCnt;
	
	int state;
	/**
	 * runState 1 is the 5-tick settling phase that each changeState starts; runState 2 waits 5
	 * ticks and then switches to pushState. runState_tick counts ticks within the current phase.
	 */
	public int runState;
	public int runState_tick;
	public int pushState;
	
	int tick;
	
	public int clickedCashTab;		
	public int tick_clickCash;
	
	public byte cashItemKind;
	
	/**
	 * Receives param_2 of the pressed message button: 0 for the left one and 1 for the right one,
	 * as TouchSetting lays them out.
	 */
	public int mSelect;
	
	public int	tabSub;
	
	/**
	 * Price row the player pressed, passed to the purchase call as the pack index.
	 */
	public int curSelectCash;
	
	public int touchParam;
	
	public int specialBuy;
	public int specialBuyParam;
	
	/**
	 * Index into SKILL_ERROR_STR; 0 is the thanks text, which SetError formats with the bought
	 * item.
	 */
	public int mError;
	String messageStr;
	
	/**
	 * paint draws nothing while this is false, and update clears it when the popup closes.
	 */
	public boolean bFocus;
	
	
	public void init( ) 
	{
		StageInit();
	}
		
		
	public void StageInit()
	{
		mError				= 0;
		bFocus				= false;
	}

	/**
	 * Only in STATE_MESSAGE does key 16 record which button was pressed; the key is always
	 * returned unchanged.
	 */
	public int CheckButton( int index, int key)
	{
		if( state == STATE_MESSAGE)
		{
			if( key == 16)
			{				
				mSelect			= TouchScreen.mButton[index].param_2; 					
				Sound.SetEf( 1, 0);	
			}
		}
		return key;
	}
	
	/**
	 * Clears the touch list and rebuilds it for the current state. The origin sy = lcd_ch - 520
	 * matches paint, so row i's price button at sy + 480 + 140 * i (row 1 at sy + 620) sits on the
	 * drawn price.
	 */
	public void TouchSetting( int plus, int plus2)
	{
		TouchScreen.initTouch();

		if( state == STATE_SKILL)
		{
			final int cx			= Graph.lcd_cw;
			final int sy			= Graph.lcd_ch - 520;
			
			if( clickedCashTab == CASH_TAP_GAMEITEM || clickedCashTab == CASH_TAP_REPLAY)
			{
				for( int i = 0; i < CASH_GAMEITEM_MAXNUM; i++)
					TouchScreen.mButton[ TouchScreen.button_count++].SetButton( 16, cx + 180, (sy + 480) + ( 140 * i), 230, 80, 1, 1, 0, i);
			}
			
			TouchScreen.mButton[ TouchScreen.button_count++].SetButton( 17, cx + 310, sy + 30, 80, 80, 1, 1, 0, 0);

			TouchScreen.mButton[ TouchScreen.button_count++].SetButton( 10, cx, sy + 935, 180, 80, 1, 1, 0, 0);
		}
		else if( state == STATE_ERROR)
		{
			TouchScreen.mButton[ TouchScreen.button_count++].SetButton( 16, Graph.lcd_cw, plus, 40, Graph.lcd_ch, 1, 1, 0, 0);
		}
		else if( state == STATE_MESSAGE)
		{
			TouchScreen.mButton[ TouchScreen.button_count++].SetButton( 16, Graph.lcd_cw - 40, plus, 40, Graph.lcd_ch, 1, 1, 0, 0);
			TouchScreen.mButton[ TouchScreen.button_count++].SetButton( 16, Graph.lcd_cw + 40, plus2, 40, Graph.lcd_ch, 1, 1, 0, 1);
		}
	}
	
	public boolean inputProcess( int key) 
	{
		// Key 0 means no input; false tells the caller nothing was handled.
		if( key == 0 )		return	false;

		switch( state)
		{
			// Any key during the slide-in skips straight to the item list.
			case STATE_START:
			case STATE_ENTER :
				changeState( STATE_SKILL);			
				break;
				
			case STATE_SKILL:
				if( Applet.KeyPressCheck( 17))
				{
					// Starts the press animation for the close button, which paint reads through
					// DrawImageScaleByMoveTick with tag 17, then clears the buttons before sliding
					// out.
					Applet.ChangeMoveTick( -5, 17);
					TouchScreen.DeleteClrBtn( );
					changeState( STATE_DISAPPEAR);
				}
				else if( Applet.KeyPressCheck( 16))
				{
					// paramStore holds the param of the pressed price button, which is its row
					// index.
					ClickBtnIcon( clickedCashTab, TouchScreen.paramStore);
				}
				else if( Applet.KeyPressCheck( 10))
				{
					// Acts only while the ad button is available; the same check decides whether
					// paint draws it.
					if( Applet.netManager.adControl.CheckAvailRvBtn( 1, 0, 0) )
					{
						Applet.ChangeMoveTick( -5, 10);
						Applet.changeNextScreenDirect( 16, 1, 0, 0);
					}
				}
				break;
				
			case STATE_ERROR:
				if( Applet.KeyPressCheck_Ctrl( 16)
						|| Applet.KeyPressCheck( 17))
				{
					Applet.ChangeMoveTick( -5, 17);	
					// PushState is used instead of changeState so the return to SKILL waits out
					// the 5-tick runState 2 phase in update.
					PushState( STATE_SKILL);
				}
				break;				
		}
		return	true;
	}
	
	public boolean update()
	{
		tick++;
		runState_tick++;
	
		if( tick_clickCash > 0)	
			tick_clickCash--;
		
		// Once runState 2 reaches 6 ticks, changeState(pushState) itself starts a new runState 1
		// phase.
		if( runState == 1)		// 초기화
		{
			if( runState_tick > 5)
				runState	= 0;
		}
		else if( runState == 2)		// 초기화 후 상태 변화
		{
			if( runState_tick > 5)	
				changeState( pushState);
		}
		
		switch( state)
        {
			case STATE_START:
			case STATE_ENTER:
				// Fifteen ticks matches the PopupMoveTick duration used in paint, so the state
				// switches when the slide-in ends.
				if( tick > 15)		changeState( STATE_SKILL);
				break;
				
			case STATE_SKILL				:
				// Rebuilds the buttons if the touch list was cleared; a normal SKILL layout
				// registers four (two rows, close, ad).
				if( tick > 2 && TouchScreen.button_count < 2)	TouchSetting( 0, 0);	
				break;
				
			case STATE_MESSAGE				:
				break;

			case STATE_DISAPPEAR:
				// Returns true once the slide-out ends so the caller knows the popup is finished.
				if( tick > 15)
				{
					Free( );
					bFocus				= false;
					return true;
				}
				break;
				
			case STATE_END:
				bFocus				= false;
				return true;
        }
		
		return	false;
	}
	
	public void paint ( int bltX, int bltY)
	{
		final int canvasID			= Applet.getActiveCanvasId();
		if( !bFocus) 				return;
        
		int cx						= Graph.lcd_cw;
		int sy						= Graph.lcd_ch - 520;
        
		switch( state)
		{	
			case STATE_START	:
			case STATE_ENTER 	:
				// Horizontal slide offset over 15 ticks: mode 1 slides in, mode 2 slides out.
				cx				+= Applet.PopupMoveTick( 75, 15, tick, 1);
				break;
				
			case STATE_DISAPPEAR:
				cx				+= Applet.PopupMoveTick( 75, 15, tick, 2);
				break;
        }

		//-----------------------------------------Bg
		Graph.DrawImage( imgBoard, cx, sy, 0, 0, 0, 1, 0, 0, null);
		Graph.DrawImage( Applet.imgTitleBand, cx, sy + 18, 0, 0, 0, 1, 1, 0, null);
		
		// 일반 아이템탭이던 리플레이탭이던
		if( clickedCashTab == CASH_TAP_GAMEITEM || clickedCashTab == CASH_TAP_REPLAY)
		{
			// Chooses the item's name, explanation, image frame and price row; the replay tab
			// later forces frame 0.
			byte chiper				= Applet.GetChiper( 5);
			
			if( clickedCashTab == CASH_TAP_GAMEITEM)			Applet.tempString	= ItemBox.ITEM_NAME_STR[ chiper];
			else												Applet.tempString	= ItemBox.REPLAY_NAME;
			
			Applet.tempString	+= ( " " + LanguageGlobal.STR_SRC_WORD[ 11]);
			Applet.DrawOutlineString( cx, sy + 20, 1, 1, 0xFFFFFFFFFFFFF479l, Applet.color_titleBand_outline, Applet.tempString, 3, 5);
			
			Graph.DrawImage( imgInner, cx, sy + 250, 3, 0, 0, 1, 1, 0, null);
			Graph.DrawImage( imgInner, cx - 7, sy + 210, 5, 0, 0, 1, 1, 0, null);
			
			myImage img;
			if( clickedCashTab == CASH_TAP_GAMEITEM)
			{
				Applet.tempString					= ItemBox.ITEM_EXPLAIN_STR[ chiper];
				img									= Applet.imgItemSkill;
			}
			else
			{
				Applet.tempString					= ItemBox.REPLAY_EXPLAIN;
				img									= Applet.imgItemResult;			
				chiper								= 0;
			}
			Graph.DrawImage( img, cx - 7, sy + 210, 0, chiper, 0, 1, 1, 0, null);
			
			Graph.SetColor( 0xFF473F35);
	
			// Narrow text is drawn on one line; longer text is wrapped into text slot 2, and slot
			// 0 is restored afterwards so other drawing is unaffected.
			if( ClbTextData.GetStringWidth( Applet.tempString) < 600)
				Graph.DRAWSTRING( cx, sy + 300, 1, 1, Applet.tempString);				
			else
			{
				 ClbTextData.SetTextIndex( 2);
				 ClbTextData.WordWrapingPage( Applet.tempString, 600, 100, cons.TEXT_GAP_NORMAL, 2);
				 ClbTextData.DrawCurPageText( cx, sy + 290, 1, 1, cons.TEXT_GAP_NORMAL, -1);
				 ClbTextData.SetTextIndex( 0);
			}
			
			for( int i = 0; i < CASH_GAMEITEM_MAXNUM; i++)
			{
				final int cash_sy	= sy + 480 + ( 140 * i);
				
				Graph.DrawImage( imgInner, cx, cash_sy, 0, 0, 0, 1, 1, 0, null);
				Graph.DrawImage( imgInner, cx - 240, cash_sy, 5, 0, 0, 1, 1, 0, null);
				
				Graph.DrawImage( img, cx - 240, cash_sy, 0, chiper, 0, 1, 1, 0, null);

				Graph.DrawImage( imgNumberCnt, cx - 140, cash_sy, 10, 0, 0, 2, 1, 0, null);
				Applet.DrawNumberDotSplit( CASH_GAMITEM_CNT[ i], cx - 145, cash_sy, 0, 1, 0xFFFF, -2, imgNumberCnt, 13);
				
				// 눌린 가격 버튼은 아래로 내려 그린다
				final int move_y	= ( Applet.move_tick < 0 && Applet.moveValue == 16 && Applet.moveParam == i) ? Applet.move_tick * 2 : 0;
				
				Graph.DrawImage( imgInner, cx + 180, cash_sy + move_y, 2, 0, 0, 1, 1, 0, null);
				
				// Item prices come from the chiper row, and replay prices from their own single
				// row.
				final long money	= ( clickedCashTab == CASH_TAP_GAMEITEM ? CASH_GAMEITEM_MONEY[ chiper][ i] : CASH_REPLAY_ITEM_MONEY[ i]);
				Applet.DrawNumberDotSplit( money, cx + 182, cash_sy + move_y, 1, 1, 0xFFFF, -1, Applet.imgNumber_Money, 13);
			}	
		}		
		
		if( Applet.netManager.adControl.CheckAvailRvBtn( 1, 0, 0) )
		{
			Applet.netManager.adControl.DrawRvBtn( cx, sy + 940, ( canvasID == 6 ? 10 : -1), 0, 0, 0, null);
		}
		
		// The message popup covers the board, and the close button is not drawn underneath it.
		if( state == STATE_ERROR || state == STATE_MESSAGE)
		{
			DrawPopupMessage();
			return;	
		}
		
		// Close Button
		Applet.DrawImageScaleByMoveTick( imgInner, cx + 310, sy + 10, 6, 0, 0, 1, 1, 0, null, 17, 0, 0, 0);
	}		
	
	public void DrawPopupMessage()
	{
		ClbTextData.SetTextIndex( 1);

		// Line count comes from the text that SetError parsed into slot 1.
		final int height		= ClbTextData.GetParsingTextTotalLine() * cons.TEXT_GAP_NORMAL;
		int tick_w				= 1;
	
		// tick_w divides the popup height: in runState 1 it counts down from 5 (tick 2 gives
		// height / 3), and in runState 2 it grows with runState_tick, so the box opens and then
		// shrinks.
		if( runState == 1)
			tick_w	= 5 - ( runState_tick > 5 ? 5 : tick);
		else if( runState == 2)
			tick_w	= runState_tick;
		else
			tick_w	= 0;
	
		if( tick_w <= 0)		tick_w	= 1;
	
		// Dims the whole screen with a black fill through the shared pixel op before the popup is
		// drawn.
		PixelOp.set( Applet.gPixelOp, 1, 60, 0xFFFFFFFFFF000000l);
		Graph.FillRect_Ex( 0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp);
	
	
		Applet.DrawPopupWarn( Graph.lcd_cw, Graph.lcd_ch, 600, ( height + 30) / tick_w, 1, 1, ( state == STATE_ERROR ? 0 : 10), 8, 220, null);
	
		// Text appears only when the box is at full height.
		if( tick_w <= 1)
		{
			Graph.SetColor( 0xFF000000);
			
			ClbTextData.DrawCurPageText( Graph.lcd_cw, Graph.lcd_ch - ( height >> 1) + 25, 1, 1, cons.TEXT_GAP_NORMAL, -1);
		}
		ClbTextData.SetTextIndex( 0);
	}
	
	
	public void Load() 
	{
		// Returns early if the images are already loaded; Free nulls imgBoard, so the next Load
		// reloads them.
		if( imgBoard != null)		return;
		
	   	imgBoard					= ClbLoader.CreateImage( 1208, 0, 0);
	   	imgInner					= ClbLoader.CreateImage( 1209, 0, 0);  
	   	imgNumberCnt				= ClbLoader.CreateImage( 4217, 0, 0);  
	   	
	   	ClbUtil.SystemGC();
	}
	
	/**
	 * Also resets mError and tick so the next SetCanvas starts fresh.
	 */
	public void Free() 
	{
		mError							= 0;
		
		tick							= 0;
		
		cons.SAFE_DELETE_IMAGE( imgBoard);
		imgBoard							= null;
		
		cons.SAFE_DELETE_IMAGE( imgInner);
		imgInner							= null;
		
		cons.SAFE_DELETE_IMAGE( imgNumberCnt);
		imgNumberCnt						= null;
		
		ClbUtil.SystemGC();
	}
	
	//-----------------------------------------------------------
	public void SetError( int error, int kind, int cntIndex, int itemIndex)
	{
		Sound.SetEf( 12, 0);
		
		changeState( STATE_ERROR);
		
		mError							= error;
		
		if( mError != 0)
		{
			messageStr					= SKILL_ERROR_STR[ mError];	
			Sound.SetEf( 3, 0);
		}
		else
		{
			if( kind == CASH_TAP_GAMEITEM)
			{
				Applet.tempString		= ( ItemBox.ITEM_NAME_STR[ itemIndex] + " " + CASH_GAMITEM_CNT[ cntIndex] + LanguageGlobal.STR_SRC_WORD[ 8]);
				messageStr				= String.format( SKILL_ERROR_STR[ mError], Applet.tempString);
			}
			else if( kind == CASH_TAP_REPLAY)
			{
				Applet.tempString		= ( ItemBox.REPLAY_NAME + " " + CASH_GAMITEM_CNT[ cntIndex] + LanguageGlobal.STR_SRC_WORD[ 8]);
				messageStr				= String.format( SKILL_ERROR_STR[ mError], Applet.tempString);
			}
				
			Sound.SetEf( 26);
		}
		
		
		ClbTextData.SetTextIndex( 1);
		ClbTextData.WordWrapingPage( messageStr, 400, 200, cons.TEXT_GAP_NORMAL, 1);
		final int tempPoint		= Graph.lcd_ch + ( ( ClbTextData.GetParsingTextTotalLine() * cons.TEXT_GAP_NORMAL + 60) >> 1);
		
		TouchScreen.initTouch();
		TouchScreen.mButton[ TouchScreen.button_count++].SetButton( 17, Graph.lcd_cw, tempPoint, 280, 240, 1, 1, 0, 0);
		
		ClbTextData.SetTextIndex( 0);
	}
	
	public void ChangeRunState( int new_state)
	{
		runState						= new_state;
		runState_tick					= 0;
	}
	
	public void PushState( int push_state)
	{
		pushState						= push_state;
		ChangeRunState( 2);
	}
	
	/**
	 * Resets tick and starts runState 1; START loads images, SKILL rebuilds the buttons and END
	 * frees images.
	 */
	public void changeState( int new_state)
	{
		tick							= 0;
		
		state							= new_state;				
		ChangeRunState( 1);
		
		switch( state)
		{
			case STATE_START:
				tick				= 0;
				Load();
				break;
			
			case STATE_SKILL			:
				TouchSetting( 0, 0);
				break;
				
			case STATE_ENTER	:
				tick				= 0;
				break;
				
			case STATE_END:
				Free();
				break;
		}
	}
	
	/**
	 * Entry point: resets the selection, sets focus and tab, then starts the slide-in, which loads
	 * the images.
	 */
	public void SetCanvas( int param)
	{
		curSelectCash				= 0;
		
		clickedCashTab	 			= param;
		
		tick_clickCash				= 0;
		bFocus 						= true;
		
		ChangeTab( clickedCashTab);
		changeState( STATE_START);
	}
	
	public void ChangeTab( int param2)
	{
		clickedCashTab	 			= param2;
	
		tick_clickCash				= 0;
		
		TouchSetting( 0, 0);
	}
	

  
	/**
	 * CheckItemIndex returns true, so each press starts the row's press animation (tag 16, param
	 * num) and buys.
	 */
	public boolean ClickBtnIcon( int btn, int num)
    {
		if( !CheckItemIndex( btn, num))				return false;
		Applet.ChangeMoveTick( -5, 16, num);
			
		curSelectCash				= num;
		
		BuyLink();	
    	return true;
    }
	
	//----------------------------------------------------------------
	public boolean BuyLink()
	{
		int kind;
		byte chiper					= Applet.GetChiper( 5);	
				
		if( clickedCashTab		== 0)		kind			= 0;
		else if( clickedCashTab	== 1)		kind			= 1;
		else								kind			= -1;
		
		if( kind >= 0)
		{
			Applet.gameNet.payCount	= 0;
			Applet.gameNet.BuyLink( kind, curSelectCash, chiper);
		}
		
		return true;
	}
	
	// 무료아이템 충전간격 문의
	public long FreeChargingTime()
	{
		long time	= (60 * 1000);
		return ClbUtil.CurrentTimeMs() + time;
	}
	
	/**
	 * Accepts every tab and row.
	 */
	public boolean CheckItemIndex( int kind, int param)
	{
		return true;
	}

	/**
	 * Constant results: apply always succeeds and the count is always 1.
	 */
	public boolean FreeChargingApply()
	{
		return true;
	}
	
	public int FreeChargingCnt()
	{
		return 1;
	}

	//--------------------------------------------------------------------------------------------------------------------------------
	public void ItemInitialize(){}
	public boolean TouchClick( int param, int param2){return true;}
	public boolean SaveData(){return true;}
	public boolean LoadData(){return true;}

}
