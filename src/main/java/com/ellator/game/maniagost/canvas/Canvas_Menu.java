/*
 * Drives a set of menu screens chosen by screenId: two timed intro screens, a scrolling list of
 * six theme cards, the main menu of the current theme, a menu that resumes the game timer, an
 * options page and a two-checkbox agreement page, and it hands other screen ids to box objects
 * held on Applet. screenChange sets the id, starts a fade-in (runState 1) and loads images. update
 * advances counters, finishes fades and runs per-screen logic; inputProcess maps pressed button
 * codes to screen changes and settings; paint draws the screen and then the fade overlay. Touch
 * buttons are built by TouchSetting only once a fade-in ends, and input is dropped while runState
 * is 1 or 2. When a story script is active it takes over update and input, and decides the next
 * screen when it finishes.
 */
package com.ellator.game.maniagost.canvas;

import com.ellator.game.maniagost.Applet;
import com.ellator.game.maniagost.TouchScreen;
import com.ellator.game.maniagost.cdata.Sound;
import com.ellator.game.maniagost.data.CharacterManager;
import com.ellator.game.maniagost.data.GameCharInfo_Woman;
import com.ellator.game.maniagost.game.GameMain;
import com.ellator.game.maniagost.game.LanguageGlobal;
import com.ellator.game.maniagost.lib.CanvasData;
import com.ellator.game.maniagost.lib.ClbCanvas;
import com.ellator.game.maniagost.lib.ClbLoader;
import com.ellator.game.maniagost.lib.ClbSound;
import com.ellator.game.maniagost.lib.ClbTextData;
import com.ellator.game.maniagost.lib.ClbUtil;
import com.ellator.game.maniagost.lib.Graph;
import com.ellator.game.maniagost.lib.PixelOp;

public class Canvas_Menu extends ClbCanvas
{
	public static final int EXPLAIN_PAGE_CNT = 0;
	/**
	 * Button params of the screen 5 menu: TouchSetting gives its five wide buttons params 0 to 4
	 * and inputProcess switches on the same values in the order these constants name, so all three
	 * must stay in step.
	 */
	public static final int ITEM_GAMEMENU_BGM = 3;
	public static final int ITEM_GAMEMENU_EXIT = 1;
	public static final int ITEM_GAMEMENU_MAXNUM = 6;
	public static final int ITEM_GAMEMENU_RESUME = 0;
	public static final int ITEM_GAMEMENU_SOUND = 2;
	public static final int ITEM_GAMEMENU_SPEED = 5;
	public static final int ITEM_GAMEMENU_VIB = 4;
	/**
	 * Tab indices of screen 4: inputProcess sends param 0 to screen 13, 1 to 20, 2 to 9 and 3 to
	 * 7, and TouchSetting gives the four tab buttons params 0 to 3.
	 */
	public static final int ITEM_MAINMENU_FREE = 4;
	public static final int ITEM_MAINMENU_GALLERY = 0;
	public static final int ITEM_MAINMENU_MAXNUM = 4;
	public static final int ITEM_MAINMENU_MESSAGE = 2;
	public static final int ITEM_MAINMENU_OPTION = 3;
	public static final int ITEM_MAINMENU_WORKS = 1;
	/**
	 * Row indices drawn by drawCanvas_Option: rows 0 to 3 are on/off pairs for effect volume, BGM
	 * volume, vibration and push state, and row 4 is the refreshIndex selector.
	 */
	public static final int ITEM_OPTION_MAXNUM = 5;
	public static final int ITEM_OPTION_PUSH = 3;
	public static final int ITEM_OPTION_SOUND_BGM = 1;
	public static final int ITEM_OPTION_SOUND_EFF = 0;
	public static final int ITEM_OPTION_SPEED = 4;
	public static final int ITEM_OPTION_VIB = 2;
	
	/**
	 * Static, so shared by every instance and kept across screen changes. tempY is the saved
	 * scroll offset of the theme list on screen 3 and the second checkbox on screen 30, and tempX
	 * is the first checkbox; screenChange zeroes them for screens 3 and 30.
	 */
	static int tempX;
	static int tempY;
	static int tempZ;
	
	public int menu_step;
	public int menuSelect;
	/**
	 * Row of the theme list that has been tapped once, or -1 after screenChange to screen 3. A
	 * second tap on the same row opens it, and drawCanvas_Title shifts that row left by 30 and
	 * draws an arrow beside it.
	 */
	public int menuTap;
	public int menuSelect_2;
	public int menuTap_before;
	public int menuSelect_before;
	/**
	 * Incremented on each update and reset to 0 by screenChange and changeMenuItem, so it counts
	 * frames since the last screen or menu item change.
	 */
	public int itemChangeTime;
	public int stateStep;
	/**
	 * Counts update calls; the intro screens compare it with 20 to allow skipping and with 100 to
	 * advance on their own.
	 */
	public int tick;
	
	@Override
	public boolean TouchDrag(int x, int y)
	{
		// runState 1 is the fade-in started by screenChange and runState 2 is the phase that ends
		// in Applet.updateChangeScreen; drags are refused in both, so the list cannot scroll
		// during a transition.
		if(runState == 2 ||runState == 1) return false;
		
		return true;
	}
	
	@Override
	public boolean TouchClick(int x, int y)
	{
		if(runState == 2 || runState == 1) return false;

		switch(screenId) {
		case 3:
			if(TouchScreen.touchArea_value == 0) {
				// Turns the tap's y into a row of the theme list, with rows 290 pixels apart
				// starting 85 below the current drag offset. With curDrag.y 0 and y 700,
				// (700-85)/290 = 2, so offX is 2.
				int offX = (y - (85 + TouchScreen.mTouchArea[0].curDrag.y)) / 290;
				if(offX >= 0 && offX <= 5) {
					if(x > Graph.lcd_cw-290 && x < Graph.lcd_cw+290) {
						// Distance of the tap from the centre of that row's card, which is drawn
						// 230 below the drag offset. For y 700 on row 2 that is 700-580-230 =
						// -110, inside the ±140 band, so the tap counts.
						int offY = y - (offX*290) - (TouchScreen.mTouchArea[0].curDrag.y+230);
						if(offY > -140 && offY < 140) {
							// Starts the press animation; drawCanvas_Title matches moveValue 16
							// and moveParam against the row to slide that card by move_tick*4.
							Applet.ChangeMoveTick(-5, 16, offX, false);
							// A first tap only selects the row and plays a sound; a second tap on
							// the same row opens it. Row 5 can be selected but is never opened
							// from here.
							if(offX != 5 && menuTap == offX) {
								if(offX > 0) {
									// Themes 1 to 4 stay locked until the theme before them
									// reaches its modeEntryMaxnum entry count. A locked tap stores
									// the row in Applet.storeValue and keeps the scroll offset in
									// tempY before opening screen 41 with param 5.
									if(Applet.themaManager.GetData(offX-1, 0) < CharacterManager.modeEntryMaxnum[offX-1]) {
										Applet.storeValue = offX;
										tempY = TouchScreen.mTouchArea[0].touchDragMove.y;
										Applet.changeNextScreenDirect(41, 1, 0, 5);									
									} else {
										Applet.themaManager.SetCurThema(offX);
										Applet.changeNextScreenPush(4, 0, 1, 0);
									}
								}else {
									Applet.themaManager.SetCurThema(offX);
									Applet.changeNextScreenPush(4, 0, 1, 0);
								}
							}else {
								menuTap = offX;
								Sound.SetEf(1);
							}
							// Clears the pending key so inputProcess does not act on the same tap
							// again.
							Applet.KeyPressReset();
						}
					}
				}
			}
			break;
		case 6:
			Applet.skillBox.TouchClick(x, y);
			break;
		case 9:
			Applet.messageBox.TouchClick(x, y);
			break;
		case 10:
			Applet.gameRank.TouchClick(x, y);
			break;
		case 13:
			Applet.gallery.TouchClick(x, y);
			break;
		case 20:
			Applet.works.TouchClick(x, y);
			break;
		case 21:
			Applet.itemBox.TouchClick(x, y);
			break;
		}
		
		return true;
	}
	@Override
	public boolean TouchRelease(int x, int y)
	{
		// During a transition the release is reported as handled; otherwise the result follows
		// TouchScreen.bTouch.
		if(runState == 2 ||runState == 1) return true;
		
		return TouchScreen.bTouch;
	}
	
	@Override
	public int CheckButton(int parent_id, int touch_id)
	{
		// Only screens 6 and 21 remap the touched button through their box objects; on every other
		// screen the id is passed through unchanged.
		int temp_id = touch_id;
		switch(screenId) {
		case 6:
			temp_id = Applet.skillBox.CheckButton(parent_id, touch_id);
			break;
		case 21:
			temp_id = Applet.itemBox.CheckButton(parent_id, touch_id);
			break;
		}
		return temp_id;
	}
	
	@Override
	public void TouchSetting(int parent_id, int width)
	{
		// Clears all buttons and drag areas first, so each case builds the full layout of its
		// screen from scratch, and button_count grows with each SetButton.
		TouchScreen.initTouch();
	
		switch(screenId) {
		case 3:
			// Four tab buttons 120 pixels apart along the bottom with params 1 to 4, plus button
			// 11 at the top. These are the codes and params that inputProcess case 3 checks, and
			// drawCanvas_Title draws the tabs at the same x positions.
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(13, Graph.lcd_cw-180+(0*120), Graph.lcd_h-60, 100, 100, 1, 1, 0, 1);
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(13, Graph.lcd_cw-180+(1*120), Graph.lcd_h-60, 100, 100, 1, 1, 0, 2);
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(13, Graph.lcd_cw-180+(2*120), Graph.lcd_h-60, 100, 100, 1, 1, 0, 3);
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(13, Graph.lcd_cw-180+(3*120), Graph.lcd_h-60, 100, 100, 1, 1, 0, 4);
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(11, Graph.lcd_cw-30, 40, 80, 80, 1, 1, 0, 0);
			// Vertical drag area for the theme list; TouchClick and drawCanvas_Title both read its
			// drag offset to place the rows.
			TouchScreen.mTouchArea[0].SetTouchDragArea(0, Graph.lcd_cw, 90, Graph.lcd_w, 1080, 1, 0, 0, 0);
			TouchScreen.dragTime = 50;
			TouchScreen.touchArea_count = 2;
			// The list can scroll from 0 up to 720 pixels upward, which exposes the six cards
			// spaced 290 apart.
			TouchScreen.mTouchArea[0].minmax_height.x = -720;
			TouchScreen.mTouchArea[0].minmax_height.y = 0;
			// A nonzero tempY, saved when leaving through a tab, button 11 or a locked theme, puts
			// the list back at that offset; it is then cleared so it is applied only once.
			if(tempY != 0) {
				TouchScreen.mTouchArea[0].touchDragMove.y = TouchScreen.mTouchArea[0].curDrag.y = tempY;
				tempY = 0;
			}
			
			break;
		case 4:
			// Button 16 in the bottom-right corner, button 11 at the top, and four tab buttons
			// with params 0 to 3 spaced 115 apart from x 70, the same positions
			// drawCanvas_MainMenu uses.
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, Graph.lcd_w-100, Graph.lcd_h-60, 180, 100, 1, 1, 0, 0);
			TouchScreen.SetButton_Clr(Graph.lcd_cw+320, 120, 2);
			
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(11, Graph.lcd_cw-30, 40, 80, 80, 1, 1, 0, 0);
			for(int i=0;i<4;++i) {
				TouchScreen.mButton[TouchScreen.button_count++].SetButton(13, 70+i*115, Graph.lcd_h-60, 100, 100, 1, 1, 0, i);
			}
			break;
		case 5:
			// Two wide buttons and three small toggles with params 0 to 4, matching the
			// ITEM_GAMEMENU constants, then buttons 14 and 15 for the left and right arrows of the
			// refreshIndex selector.
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, Graph.lcd_cw, Graph.lcd_ch-130, 280, 80, 1, 1, 0, 0);
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, Graph.lcd_cw, Graph.lcd_ch-10, 280, 80, 1, 1, 0, 1);
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, Graph.lcd_cw-110, Graph.lcd_ch+130, 100, 80, 1, 1, 0, 2);
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, Graph.lcd_cw, Graph.lcd_ch+130, 100, 80, 1, 1, 0, 3);
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, Graph.lcd_cw+110, Graph.lcd_ch+130, 100, 80, 1, 1, 0, 4);
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(14, Graph.lcd_cw-120, Graph.lcd_ch+245, 80, 80, 1, 1, 0, 0);
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(15, Graph.lcd_cw+120, Graph.lcd_ch+245, 80, 80, 1, 1, 0, 0);
			break;
		case 6:
			Applet.skillBox.TouchSetting(parent_id, width);
			break;
		case 7:
			// Rows 0 to 3 get button codes 5 to 8, each with a left button (param 1, drawn lit
			// when the setting is on) and a right button (param 0). Row 4 gets the arrow buttons
			// 14 and 15 at a 110 spacing, matching drawCanvas_Option.
			for(int i=0 ; i<5 ; i++) {
				if(i < 4) {
					TouchScreen.mButton[TouchScreen.button_count++].SetButton(5+i, Graph.lcd_cw+40, Graph.lcd_ch-360 + (i*100), 150, 80, 1, 1, 0, 1);
					TouchScreen.mButton[TouchScreen.button_count++].SetButton(5+i, Graph.lcd_cw+190, Graph.lcd_ch-360 + (i*100), 150, 80, 1, 1, 0, 0);
				}else {
					TouchScreen.mButton[TouchScreen.button_count++].SetButton(14, Graph.lcd_cw, Graph.lcd_ch-360 + i*110, 80, 80, 1, 1, 0, 0);
					TouchScreen.mButton[TouchScreen.button_count++].SetButton(15, Graph.lcd_cw+230, Graph.lcd_ch-360 + i*110, 80, 80, 1, 1, 0, 0);
				}
			}
			
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(1, Graph.lcd_cw-140, Graph.lcd_ch+330, 220, 90, 1, 1, 0, 0);
			
			// The coupon button is added only while the ad control reports the coupon dialog as
			// available, the same test drawCanvas_Option and inputProcess use.
			if(Applet.netManager.adControl.CheckCouponDialog())
				TouchScreen.mButton[TouchScreen.button_count++].SetButton(2, Graph.lcd_cw+140, Graph.lcd_ch+330, 220, 90, 1, 1, 0, 0);
			// Three buttons with code 4 and params 0 to 2; inputProcess opens screen 40 with
			// params 6, 7 or 8 for them.
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(4, Graph.lcd_cw-205, Graph.lcd_ch+210, 200, 80, 1, 1, 0, 0);
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(4, Graph.lcd_cw, Graph.lcd_ch+210, 200, 80, 1, 1, 0, 1);
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(4, Graph.lcd_cw+205, Graph.lcd_ch+210, 200, 80, 1, 1, 0, 2);
			TouchScreen.SetButton_Clr(Graph.lcd_cw+260, Graph.lcd_ch+570);
			
			break;
		case 8:
			break;
		case 9:
			Applet.messageBox.TouchSetting(parent_id, width);
			break;
		case 10:
			Applet.gameRank.TouchSetting();
			break;
		case 13:
			Applet.gallery.TouchSetting(parent_id, width);
			break;
		case 15:
			Applet.compBox.TouchSetting(parent_id, width);
			break;
		case 16:
			Applet.rewardBox.TouchSetting(parent_id, width);
			break;
		case 20:
			Applet.works.TouchSetting(parent_id, width);
			break;
		case 21:
			Applet.itemBox.TouchSetting(parent_id, width);
			break;
		case 25:
			break;
		case 30:
		{
			// Two checkbox buttons (code 10, params 0 and 1) and a confirm button 16, plus a drag
			// area the same size as the clip rectangle drawCanvas_Agree uses, so the text scrolls
			// with it.
			int height = Graph.lcd_h-70;
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(10, Graph.lcd_cw-270, height-25, 40, 40, 1, 1, 0, 0);
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(10, Graph.lcd_cw-270, height+20, 40, 40, 1, 1, 0, 1);
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, Graph.lcd_cw+160, height, 280, 80, 1, 1, 0, 0);
			
			TouchScreen.mTouchArea[1].SetTouchDragArea(1, Graph.lcd_cw, Graph.lcd_h-135, 630, 1026, 1, 2, 0, 0);
			TouchScreen.dragTime = 50;
			TouchScreen.touchArea_count = 2;
			// A lower bound of -32000 leaves the scroll length open enough for the long text
			// block.
			TouchScreen.mTouchArea[1].minmax_height.x = -32000;
			TouchScreen.mTouchArea[1].minmax_height.y = 0;
			break;
		}
		default:
			// Any screen without its own layout gets one button 16 covering the whole display, so
			// a tap anywhere produces input, for example to skip the intro screens.
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, 0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, 0);
		}
	}
	
	@Override
	public boolean inputProcess()
	{
		// Returns false only when no key is pending; every other path clears the key with
		// KeyPressReset and returns true.
		if(Applet.keyInput == 0)
			return false;
		
		// While a script runs it receives every key, and the screen's own handling is skipped.
		if(Applet.gameScript.scriptMode > 0) {
			Applet.gameScript.KeyProcess(Applet.keyInput);
			Applet.KeyPressReset();
			return true;
		}

		if(runState == 2 || runState == 1) {
			Applet.KeyPressReset();
			return true;
		}
				
		switch(screenId) {
		case 1:
			// Lets the player skip an intro screen only after 20 ticks; update advances it on its
			// own after 100.
			if(tick > 20 ) {
				Applet.postScreenChange(2, 0, 1, 0);
			}
			break;
		case 2:
			if(tick > 20 ) {
				Applet.postScreenChange(3, 0, 1, 0);
			}
			break;
		case 3:
			if(Applet.KeyPressCheck(13))
			{
				// The tab buttons carry params 1 to 4, so param 4 shows the offerwall and stays on
				// this screen, while 1 to 3 open works, messages or options.
				menuSelect = TouchScreen.paramStore;
				Applet.ChangeMoveTick(-5, 13, TouchScreen.paramStore);					
				// Keeps the list's scroll offset so TouchSetting can restore it when the list is
				// shown again.
				tempY = TouchScreen.mTouchArea[0].touchDragMove.y;
				
				switch(menuSelect) {
				case 0:
					Applet.changeNextScreenPush(13, 0, 1, 0);
					break;
				case 1:
					Applet.changeNextScreenDirect(20, 1, 0, 0);
					break;
				case 2:
					Applet.changeNextScreenDirect(9, 1, 0, 0);
					break;
				case 3:
					Applet.changeNextScreenDirect(7, 1, 0, 0);
					break;
				case 4:
					Applet.netManager.adControl.ShowOfferwall();
					break;
				}
			}
			else if(Applet.KeyPressCheck(11))
			{
				Applet.ChangeMoveTick(-5, 11);
				tempY = TouchScreen.mTouchArea[0].touchDragMove.y;
				Applet.changeNextScreenDirect(21, 1, 0, 0);
			}
			break;
		case 4:
			if(Applet.KeyPressCheck(17))
			{
				Applet.ChangeMoveTick(-5, 17);
				Applet.changeNextScreenPush(3, 0, 1, 0);
			}
			else if(Applet.KeyPressCheck_Ctrl(16))
			{			
				Applet.ChangeMoveTick(-5, 16, 0, false);
				// The first press of a param stores it in gameData[15] as the chosen game kind;
				// pressing it again while it is stored starts that game.
				if(Applet.gameData[15] != TouchScreen.paramStore) {
					Sound.SetEf(0, 0);
					Applet.gameData[15] = (byte)TouchScreen.paramStore;
				}
				else {
					// Starting requires money above zero; otherwise screen 41 opens with param 3
					// instead of the game.
					if(CharacterManager.defaultHeroData.GetMoney() > 0) {
						GameMain.gameKind = Applet.gameData[15];
						Applet.changeNextScreenPush(60, 0, 1, 0);					
					}else {
						Applet.changeNextScreenDirect(41, 1, 0, 3);
					}
				}		
			}
			else if(Applet.KeyPressCheck_Ctrl(13))
			{			
				// Same tab mapping as screen 3, but tab params here start at 0, so 0 opens the
				// gallery.
				menuSelect = TouchScreen.paramStore;
				Applet.ChangeMoveTick(-5, 13, TouchScreen.paramStore);					
				switch(menuSelect) {
				case 0:
					Applet.changeNextScreenPush(13, 0, 1, 0, false);
					break;
				case 1:
					Applet.changeNextScreenDirect(20, 1, 0, 0);
					break;
				case 2:
					Applet.changeNextScreenDirect(9, 1, 0, 0, false);
					break;
				case 3:
					Applet.changeNextScreenDirect(7, 1, 0, 0, false);
					break;
				}
			}
			else if(Applet.KeyPressCheck(11))
			{
				Applet.ChangeMoveTick(-5, 11);	
				Applet.changeNextScreenDirect(21, 1, 0, 0);
			}
	        break;
		case 5:
			if(Applet.KeyPressCheck(17))
			{
				// Leaving this menu resumes the game timer and saves before going back, the same
				// steps as param 0.
				GameMain.GameTimerResume();
				Applet.SaveFile(0, 0, 0);
				Applet.postScreenBack();
				Sound.SetEf(2, 0);
			}
			else if(Applet.KeyPressCheck_Ctrl(16))
			{			
				menuSelect = TouchScreen.paramStore;
				Applet.ChangeMoveTick(-5, 16, TouchScreen.paramStore, false);					
					
				switch(menuSelect) {
				case 0:
					GameMain.GameTimerResume();
					Applet.SaveFile(0, 0, 0);
					Applet.postScreenBack();
					Sound.SetEf(0, 0);
					break;
				case 1:
					Applet.changeNextScreenDirect(40, 1, 0, 1);
					break;
				case 2:
					// Toggles effect volume between 0 and 5: any volume above 0 becomes 0, and 0
					// becomes 5.
					Applet.soundVolume = (ClbSound.getVolume() > 0) ? 0 : 5;
					ClbSound.setVolume(Applet.soundVolume);
					Sound.SetEf(1, 0);
					break;
				case 3:
					Applet.bgmVolume = (ClbSound.getVolumeBgm() > 0) ? 0 : 5;
					ClbSound.setVolumeBgm(Applet.bgmVolume);
					// Replays the last sound on channel 16 when one exists, so the new BGM volume
					// is heard at once.
					if(ClbSound.getLastSoundIndex(16) >= 0)
						Sound.play(ClbSound.getLastSoundIndex(16), 0, true, 16);
					break;
				case 4:
					// Flips vibration between 0 and 1 and then calls VibrationSet(40, 600),
					// whether the new state is on or off.
					ClbSound.setVibration(ClbSound.getVibration() == 0 ? 1 : 0);
					ClbSound.VibrationSet(40, 600);
					break;
				}
			}
			else if(Applet.KeyPressCheck(14))
			{
				Applet.ChangeMoveTick(-5, 14);	
				// refreshIndex stays within 0 and 1; drawCanvas_GameMenu and drawCanvas_Option
				// show it as STR_SRC_ETC_3[3+refreshIndex].
				if(Applet.refreshIndex > 0)
					Applet.refreshIndex--;
			}
			else if(Applet.KeyPressCheck(15))
			{
				Applet.ChangeMoveTick(-5, 15);	
				if(Applet.refreshIndex < 1)
					Applet.refreshIndex++;
			}
	        break;
		case 6:
			Applet.skillBox.inputProcess(Applet.keyInput);
			break;
		case 7:
			if(Applet.KeyPressCheck(17))
			{			
				TouchScreen.DeleteClrBtn();
				Applet.SaveFile(0, 0, 0);
				Applet.postScreenBack();
				Sound.SetEf(0, 0);
			}
			
			// Buttons 5 to 8 are the on/off rows, with param 1 for on and 0 for off. For effect
			// volume, param 1 gives soundVolume 4 and voiceVolume 2, and param 0 gives 0 for both.
			if(Applet.KeyPressCheck(5))
			{
				if(Applet.soundVolume != TouchScreen.paramStore) {
					Applet.soundVolume = TouchScreen.paramStore*4;
					ClbSound.setVolume(Applet.soundVolume);
					Applet.voiceVolume = Applet.soundVolume/2;
					Sound.SetEf(1, 0);
				}
			}
			else if(Applet.KeyPressCheck(6))
			{
				if(Applet.bgmVolume != TouchScreen.paramStore) {
					Applet.bgmVolume = TouchScreen.paramStore*4;
					ClbSound.setVolumeBgm(Applet.bgmVolume);
					
					if(ClbSound.getLastSoundIndex(16) >=0)
						Sound.play(ClbSound.getLastSoundIndex(16), 0, true, 16);
				}
			}
			else if(Applet.KeyPressCheck(7))
			{
				if(ClbSound.getVibration() != TouchScreen.paramStore) {
					ClbSound.setVibration(TouchScreen.paramStore!=0 ? 1 : 0);
					ClbSound.VibrationSet(40, 600);
				}
			}
			else if(Applet.KeyPressCheck(8))
			{
				// Push state is stored as a byte of 0 or 1, and the press animation plays only
				// when the value changes.
				if(Applet.netManager.GetPushRecieve() != TouchScreen.paramStore) {
					Applet.ChangeMoveTick(-5, 8);
					Applet.netManager.SetPushRecieve((byte)(TouchScreen.paramStore!=0 ? 1 : 0));
				}
			}
			else if(Applet.KeyPressCheck(14))
			{
				Applet.ChangeMoveTick(-5, 14);	
				if(Applet.refreshIndex > 0)
					Applet.refreshIndex--;
			}
			else if(Applet.KeyPressCheck(15))
			{
				Applet.ChangeMoveTick(-5, 15);	
				if(Applet.refreshIndex < 1)
					Applet.refreshIndex++;
			}
			else if(Applet.KeyPressCheck(1))
			{
				Applet.ChangeMoveTick(-5, 1);
				Applet.mainApp.SendMail();
			}
			else if(Applet.KeyPressCheck(2))
			{
				// The coupon press is honoured only while the dialog is available, since the
				// button may not have been built.
				if(Applet.netManager.adControl.CheckCouponDialog()) {
					Applet.ChangeMoveTick(-5, 2);
					Applet.netManager.adControl.ShowCouponDialog();
				}
			}
			else if(Applet.KeyPressCheck(4))
			{			
				if(TouchScreen.paramStore == 0) {
					Applet.ChangeMoveTick(-5, 4, 0);	
					Applet.changeNextScreenDirect(40, 1, 0, 6);
				}
				else if(TouchScreen.paramStore == 1) {
					Applet.ChangeMoveTick(-5, 4, 1);	
					Applet.changeNextScreenDirect(40, 1, 0, 7);
				}else if(TouchScreen.paramStore == 2) {
					// The third button works only when infoString, filled by screenChange from the
					// saved time, has more than one character; drawCanvas_Option shows that button
					// under the same test.
					if(Applet.infoString != null && Applet.infoString.length() > 1) {
						Applet.ChangeMoveTick(-5, 4, 2);	
						Applet.changeNextScreenDirect(40, 1, 0, 8);
					}
				}
			}
	        break;
		case 9:
			Applet.messageBox.InputKey(Applet.keyInput);
			break;
		case 10:
			Applet.gameRank.InputProcess(Applet.keyInput);
			break;
		case 13:
			Applet.gallery.InputKey(Applet.keyInput);
			break;
		case 15:
			Applet.compBox.InputKey(Applet.keyInput);
			break;
		case 16:
			Applet.rewardBox.InputKey(Applet.keyInput);
			break;
		case 20:
			Applet.works.InputKey(Applet.keyInput);
			break;
		case 21:
			Applet.itemBox.inputProcess(Applet.keyInput);
			break;
		case 30:
			if(Applet.KeyPressCheck(10))
			{			
				Applet.ChangeMoveTick(-5, 10, TouchScreen.paramStore);
				// (++t)%2 flips a checkbox: 0 becomes 1 and 1 becomes 2%2 = 0.
				if(TouchScreen.paramStore == 0)
					tempX = (++tempX)%2;
				else
					tempY = (++tempY)%2;
			}
			else if(Applet.KeyPressCheck(16))
			{
				Applet.ChangeMoveTick(-5, 16, false);
				// With both boxes checked the confirm button moves to screen 1, sets CData index
				// 20 to 1 and saves file 2. Otherwise it checks both boxes, so a second press
				// confirms.
				if(tempX > 0 && tempY > 0) {
					Applet.changeNextScreenPush(1, 0, 1, 0);
					Applet.SetCDataIndex(20, 1);
					Applet.SaveFile(2, 0, 0);
				}
				else { 
					tempY = tempX = 1;
					Sound.SetEf(3);
				}
			}	
			break;
		case 80:
			Applet.gameNet.InputProcess(Applet.keyInput);
			break;
		case 83:
		case 84:
			Applet.gameNet.InputProcess(Applet.keyInput);
			break;
		default:
			break;
		}
		
	
		// Every screen's key is consumed here, so a press is acted on once.
		Applet.KeyPressReset();
		return true;
	}
	@Override
	public void update()
	{
		// Both counters advance before the script check, so fades and intro timers keep running
		// while a script is active.
		++tick;
		++runState_tick;

		// UpdateScript returns true while a script is active, and the rest of the frame is
		// skipped.
		if(UpdateScript())
			return;

		++itemChangeTime;
		if(Applet.gameScript.scriptMode > 0) {
			Applet.gameScript.Run();
			return;
		}
		
		switch(screenId) {
		case 1:
			// Intro screens move on by themselves after 100 ticks.
			if(tick > 100 ) {
				Applet.postScreenChange(2, 0, 1, 0);
			}
			break;
		case 2:
			if(tick > 100 ) {
				Applet.postScreenChange(3, 0, 1, 0);
			}
			break;
		case 4:
		{
			// The main menu advances its heart effect and animates the character in
			// Applet.galleryCat, whose data LoadGalleryCharacterResource prepared.
			Applet.womanHeart.Update();
			CharacterManager.charControl.CharControl(Applet.galleryCat);
		}
			break;
		case 6:
			// Box screens close themselves with postScreenBackDirect when their update reports
			// they are done; the item boxes are checked only while focused, and the others only
			// outside runState 2.
			if(Applet.skillBox.bFocus) {
				if(Applet.skillBox.update())
					Applet.postScreenBackDirect();
			}
			break;
		case 9:
			if(runState != 2)
				if(Applet.messageBox.Update() > 0) {
					Applet.postScreenBackDirect();
				}			
			break;
		case 10:
			if(Applet.gameRank.Update() > 0 && runState != 2) {
				Applet.postScreenBackDirect();
			}
			break;
		case 13:
		Applet.womanHeart.Update();
			if(runState != 2) {
				// Leaving the gallery clears the whole canvas stack and opens screen 4 directly,
				// instead of popping back.
				if(Applet.gallery.Update() > 0) {
					Applet.popCanvasStackAll();
					Applet.changeNextScreenDirect(4, 0, 1, 0);
				}
			}
			break;
			
		case 15:
			if(runState != 2) {
				if(Applet.compBox.Update() > 0) {
					Applet.postScreenBackDirect();
				}
			}			
			break;
		case 16:
			if(Applet.rewardBox.Update() > 0 && runState != 2) {
				Applet.postScreenBackDirect();
			}
			break;
		case 20:
			if(runState != 2) {
				if(Applet.works.Update() > 0)
					Applet.postScreenBackDirect();
			}
			break;
		case 21:
			if(Applet.itemBox.bFocus) {
				if(Applet.itemBox.update())
					Applet.postScreenBackDirect();
			}
			break;
		case 80:
			Applet.gameNet.Run();
			break;
		case 83:
		case 84:
			Applet.gameNet.Run();
			break;
		}
		
		// In runState 2 the pending screen change is applied once the tick passes pageFadeTick. In
		// runState 1 the tick equal to pageFadeTick runs one-shot checks, and the next tick ends
		// the fade and builds the touch layout, so buttons respond only from then on.
		if(runState == 2) {
			if(runState_tick > pageFadeTick) {
				Applet.updateChangeScreen();
			}		
		}else if(runState == 1) {
			if(runState_tick > pageFadeTick) {
				runState = 0;
				Applet.TouchSetting(0, 0);
			}else if(runState_tick == pageFadeTick) {
				switch(screenId) {
				case 3:
					// On a fresh profile (saved int at gameData offset 1 below 3, no cleared
					// stages and no items) it grants the starting items, saves and opens screen 41
					// with param 9.
					if(ClbUtil.readInt(Applet.gameData, 1) < 3 && Applet.themaManager.GetClearStageCntAll() == 0 && Applet.itemBox.GetAllItemsCnt() == 0) {
						Applet.itemBox.ItemInitReward();
						Applet.SaveFile(13, 0, 0);
						Applet.changeNextScreenDirect(41, 1, 0, 9);
					}
					break;
				case 4:
					// Shows the notice popup if one is due, and marks gameData[13] on the first
					// visit so that save happens only once.
					if(Applet.netManager.adControl.CheckNoticePopup())
						Applet.netManager.adControl.ShowNoticePopup();
						
					if(Applet.gameData[13] == 0) {
						Applet.gameData[13] = 1;
						Applet.SaveFile(1, 0, 0);
					}
					// gameData[25] records the highest thema*10+value already announced. For theme
					// 2 with value 3 it is 23, so if gameData[25] was 21 it becomes 23, is saved
					// and screen 40 opens with param 12 once.
					if(Applet.gameData[25] < 100) {
						int thema = Applet.themaManager.GetCurThema();
						int value = Applet.themaManager.GetData(thema, 0);
						int mValue = thema*10 + value;
						if(value > 0 && value < 4 && Applet.gameData[25] < mValue) {

							Applet.gameData[25] = (byte)mValue;

							Applet.SaveFile(1, 0, 0);
							
							Applet.changeNextScreenDirect(40, 1, 0, 12, false);
						}
					}
					break;
				}
			}
		}
		
	}

	@Override
	public void paint(CanvasData c)
	{	
		// Screens not listed here start by copying the frame buffer image; overlay and box screens
		// draw over whatever is already there.
		switch(c.id) {
		case 13:
			break;
		case 25:
			break;
		case 30:
			break;
		case 80:
			break;
		case 83:
		case 84:
			break;
		case 5:
		case 6:
		case 7:
		case 8:
		case 9:
		case 10:
		case 15:
		case 16:
		case 20:
		case 21:
			break;
		default:
			Graph.CopyImageFrameBuffer(Graph.lcd_cw, Graph.lcd_ch, 1, 1, 0);
			break;
		}
					
		
		switch(c.id) {
		case 1:
			drawCanvas_19Over();
			break;
		case 2:
			drawCanvas_Company();
			break;
		case 3:
			drawCanvas_Title();
			break;
		case 4:
			drawCanvas_MainMenu();
			break;
		case 5:
			drawCanvas_GameMenu();
			break;
		case 6:
			drawCanvas_ItemShop();
			break;
		case 7:
			drawCanvas_Option();
			break;
		case 8:
			drawCanvas_Explain();
			break;
		case 9:
			drawCanvas_MessageBox();
			break;
		case 10:
			drawCanvas_Rank();
			break;
		case 13:
			drawCanvas_Gallery();
			break;
		case 15:
			drawCanvas_CompBox();
			break;
		case 16:
			drawCanvas_RewardBox();
			break;
		case 20:
			drawCanvas_Works();
			break;
		case 21:
			drawCanvas_PlayItem();
			break;
		case 25:
			drawCanvas_LanguageSel();
			break;
		case 30:
			drawCanvas_Agree();
			break;
		case 80:
			Applet.gameNet.Draw();
			break;
		case 60: {
			drawCanvas_StoryModeScript();
			break;
		}
		case 83:
		case 84:
		{
			Applet.gameNet.Draw();
			break;
		}
		}
		
		// An active script draws over the screen it runs on.
		if(Applet.gameScript.scriptMode > 0) {
			Applet.gameScript.Draw();
		}
				
		// Fade overlay for screens not listed. Alpha steps by ALPHA_MAX/pageFadeTick, rounded
		// down, and falls in runState 1 but rises in runState 2. If ALPHA_MAX were 255 with
		// pageFadeTick 10, the step is 25, and tick 4 of a fade-in gives 255-100 = 155. The
		// pageFadeTick > 0 test guards the division.
		if(pageFadeTick > 0 && runState_tick <= pageFadeTick) {
			switch(c.id) {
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
			case 80:
			case 83:
			case 84:
				break;
			default:
				if(runState == 1) {
					PixelOp.set(Applet.gPixelOp, 1, Graph.ALPHA_MAX-((Graph.ALPHA_MAX/pageFadeTick)*runState_tick), 0xff000000);
					Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp);
				}else if(runState == 2) {
					PixelOp.set(Applet.gPixelOp, 1, ((Graph.ALPHA_MAX/pageFadeTick)*runState_tick), 0xff000000);	
					Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp);
				}
				break;
			}
		}		
	}

	@Override
	public void changeRunState(int type)
	{
		// Restarts the phase counter so fades and PopupMoveTick slides begin from zero.
		runState = type;
		runState_tick = 0;
		stateStep = 0;
	}

	@Override
	public boolean screenChange(int screenId, int step, int param)
	{
		// Reopening the screen that is already shown does nothing and returns false.
		if(Applet.curScreenId == screenId && this.screenId == screenId) 
			return false;

		// Id 10000 first frees the resources of the screen being left.
		if(screenId == 10000) {
			freeResource(this.screenId, 0);
		}

		this.screenId = screenId;
		// Every screen change starts a fade-in and clears the menu selection to -1.
		changeRunState(1);
		itemChangeTime = 0;
		menuSelect = -1;
	
		switch(screenId) {
		case 2:
			Applet.mainApp.GoogleLogin();
			break;
			
		case 3:
			menuTap = -1;
			tempY = 0;
			break;
		case 4:
		{
			// Entering the main menu clears bPlaying, checks the message request time, hides the
			// banner ad and updates the current theme state.
			Applet.bPlaying = false;
			
			Applet.netManager.netData.CheckMsgRequestTime();


			Applet.netManager.adControl.HideBannerAd();

			Applet.SetCurThemaState();
			break;
		}
		case 5:
		{
			// The game menu's panel and toggle icons come from this image in slot 14; freeResource
			// for screen 5 releases it.
			Applet.imgTemp[14] = ClbLoader.CreateImage(606, 0, 0);
		}
			break;
		case 6:
			Applet.skillBox.SetCanvas(param);
			break;
		case 7:
			menuTap = 0;
			// infoString holds the saved time; the options page shows the third save button only
			// while it has more than one character.
			Applet.infoString = Applet.savedGame.GetSavedTimeByShared();			
			Applet.imgTemp[18] = ClbLoader.CreateImage(601, 0, 0);
			break;
		
		case 9:
			Applet.messageBox.init(1);
			break;
		case 10:
			Applet.gameRank.Start();
			break;
		case 13:
			Applet.gallery.init();
			break;
		case 15:
			Applet.compBox.init();
			break;
		case 16:
			Applet.rewardBox.init(param);
			break;
		case 20:
			Applet.works.init();
			break;
		case 21:
			Applet.itemBox.SetCanvas(0);
			break;
		case 60:
			// Theme 0 first plays intro script 20 when there is no progress and gameData[18] is
			// clear, or script 21 once progress reaches modeEntryMaxnum and gameData[19] is clear.
			// Both return before loading resources, and UpdateScript sets those flags when the
			// scripts finish.
			if(Applet.themaManager.GetCurThema() == 0) {
				if(Applet.themaManager.GetData(0) == 0 && Applet.gameData[18] == 0) {
					Applet.gameScript.Set(20, 0, 0, 0);
					return true;
				}
				else if(Applet.themaManager.GetData(0) >= CharacterManager.modeEntryMaxnum[Applet.themaManager.GetCurThema()] 
						&& Applet.gameData[19] == 0) {
					Applet.gameScript.Set(21, 0, 0, 0);
					return true;
				}
				
				// A dialog flag above 1 is reset to 1 and saved, since SetStoryModeScript accepts
				// only 0 or 1.
				if(Applet.themaManager.GetData(Applet.playMode+4) > 1)
				{
					Applet.themaManager.SetData(Applet.playMode+4, 1);
					Applet.SaveFile(12, Applet.themaManager.GetCurThema(), 0);
				}
				SetStoryModeScript();
			}
			else {
				if(Applet.themaManager.GetData(Applet.playMode+4) > 1)
				{
					Applet.themaManager.SetData(Applet.playMode+4, 1);
					Applet.SaveFile(12, Applet.themaManager.GetCurThema(), 0);
				}
				SetStoryModeScript();
			}
			break;
		case 30:
			tempX = tempY = 0;
			break;
		}
		
		// Resources are loaded only when a positive step is passed.
		if(step > 0) {
			itemChangeTime = 0;
			loadResource(this.screenId, param);
		}
		
		return true;
	}


	@Override
	public boolean delete_this() {
		return true;
	}

	

	@Override
	public boolean freeResource(int id, int param) 
	{	
		// Screens 5, 7, 8 and 25 free only their own image slots, box screens free nothing here,
		// and any other id frees every temp image.
		switch(id) {
		case 5:
			Applet.TempImageFree(13);
			Applet.TempImageFree(14);
			Applet.TempImageFree(15);
			break;
		case 6:
			break;
		case 7:
			Applet.TempImageFree(17);
			Applet.TempImageFree(18);
			Applet.TempImageFree(19);
			break;
		case 8:
			Applet.TempImageFree(17);
			Applet.TempImageFree(18);
			Applet.TempImageFree(19);
			break;
		case 9:
			break;
		case 10:
			break;
		case 13:
		case 15:
		case 16:
		case 20:
		case 21:
			break;
		case 25:
			Applet.TempImageFree(17);
			Applet.TempImageFree(18);
			Applet.TempImageFree(19);
			break;
		case 80:
			break;
		case 83:
		case 84:
			break;
		default:
			Applet.TempImageFreeAll();
			break;
		}
				
		// Leaving the rank screen frees its data, and leaving the main menu frees all character
		// data that LoadGalleryCharacterResource prepared.
		switch(id) {
		case 10:
			Applet.gameRank.Free();
			break;
		case 4:
			CharacterManager.FreeDataAllCharacter();
			break;
		}
		
		System.gc();
		return true;
	}

	@Override
	public boolean loadResource(int id, int param)
	{				
		// Only screens 1 to 4 load images here; the slot numbers must match those the draw methods
		// read, for example slot 5 for the theme cards and slot 6 for the last card on screen 3.
		switch(id) {
		case 1:
			Applet.imgTemp[0] = ClbLoader.CreateImage(5401, 0, 0);
			break;
		case 2:
			Applet.netManager.InitStart();
			Applet.imgTemp[0] = ClbLoader.CreateImage(5400, 15, 0);
			break;
		case 3:
			Applet.netManager.InitStart_2();
			Applet.MakeBackImage(4, 0, 0);
			Applet.imgTemp[0] = ClbLoader.CreateImage(605, 0, 0);
			Applet.imgTemp[2] = ClbLoader.CreateImage(1012, 15, 0);
			Applet.imgTemp[3] = ClbLoader.CreateImage(1200, 255, 0);
			Applet.imgTemp[4] = ClbLoader.CreateImage(624, 0, 0);
			Applet.imgTemp[5] = ClbLoader.CreateImage(5200, 65535, 0);
			Applet.imgTemp[6] = ClbLoader.CreateImage(5201, 0, 0);
					
			// BGM 57 is started on channel 16 only when nothing is playing there or a different
			// index is, so moving between screens 3 and 4 does not restart it.
			if(ClbSound.getPlayState(16) == 0 || Sound.getCurPlayingIndex(16) != 57)
				Sound.SetSound(57, 0, true, 16);
			break;
		case 4:
			if(Applet.netManager.adControl.CheckBannerVisible())
				Applet.netManager.adControl.HideBannerAd();
			
			Applet.MakeBackImage(2, 0, 0);
			Applet.imgTemp[0] = ClbLoader.CreateImage(605, 0, 0);
			Applet.imgTemp[2] = ClbLoader.CreateImage(1012, 15, 0);
			Applet.imgTemp[3] = ClbLoader.CreateImage(1200, 255, 0);
			Applet.imgTemp[10] = ClbLoader.CreateImage(624, 0, 0);
			Applet.imgTemp[1] = ClbLoader.CreateImage(1009, 0, 0);
			Applet.imgTemp[5] = ClbLoader.CreateImage(1401, 0, 0);
			Applet.imgTemp[6] = ClbLoader.CreateImage(4203, 0, 0);
			Applet.imgTemp[8] = ClbLoader.CreateImage(4410, 15, 0);
				
			// Prepares the character in galleryCat and loads its image into slot 15.
			LoadGalleryCharacterResource(Applet.galleryCat, 15);
			
			if(ClbSound.getPlayState(16) == 0 || Sound.getCurPlayingIndex(16) != 57)
				Sound.SetSound(57, 0, true, 16);
			break;
		}
		
		
		System.gc();
		return true;
	}
	
	/**
	 * Records the previous item, plays a sound and restarts itemChangeTime for the new selection.
	 */
	public void changeMenuItem(int menu_item) {
		Sound.SetEf(0, 0);
		menuSelect_before = menuSelect;
		menuSelect = menu_item;
		itemChangeTime = 0;
	}
	
	public void changeMenuTap(int menu_tap) {
		Sound.SetEf(0, 0);
		menuTap_before = menuTap;
		menuTap = menu_tap;
	}
	
	/**
	 * Sets up the script shown before or after a match on screen 60. Indices playMode+0, +4 and +8
	 * pick the stage, dialog flag and counter of the current mode, since playMode is 0 or 1.
	 */
	boolean SetStoryModeScript() 
	{
		int bStoryDialog = Applet.themaManager.GetData(Applet.playMode+4 );
		// Only dialog flags 0 and 1 are handled; screenChange resets larger values to 1 before
		// calling here.
		if(bStoryDialog != 0 && bStoryDialog != 1) return false;
		
		int thema = Applet.themaManager.GetCurThema();
		int stage = Applet.themaManager.GetData(thema, Applet.playMode+0);
		
		bStoryDialog = Applet.themaManager.GetData(thema, Applet.playMode+4 );
		
		int charKind;
		// Story mode takes the opponent from the VsCharacter table for the stage, while the other
		// mode cycles through eight characters, so stage 13 gives 13%8 = 5.
		if(Applet.playMode == 0)
			charKind = (int)CharacterManager.VsCharacter[thema][stage];
		else 
			charKind = stage%8;
		
		// With a per-theme flag of 0 the enemy is prepared and set fresh; otherwise the existing
		// enemy is kept, or taken from enemyChar if none is set.
		if(Applet.themaManager.GetData(thema, Applet.playMode+4 ) == 0) {
			CharacterManager.Prepare(1, thema, charKind, Applet.playMode, stage, Applet.themaManager.GetData(Applet.playMode+4 ));
			CharacterManager.SetEnemy(thema, charKind);
		}else {
			if(CharacterManager.pChar_enemy == null) {
				CharacterManager.pChar_enemy = CharacterManager.enemyChar[thema][charKind];
			}
			Applet.bSpeechVsPrepare = 0;
		}
		
		Applet.gamePlaceBack = charKind;
		
		// Story mode passes the stage to script kind 0, and the other mode passes the character to
		// kind 1, along with the flag and the playMode+8 counter.
		if(Applet.playMode == 0)
			Applet.gameScript.Set(0, stage, bStoryDialog, Applet.themaManager.GetData(Applet.playMode+8 ));
		else
			Applet.gameScript.Set(1, charKind, bStoryDialog, Applet.themaManager.GetData(Applet.playMode+8 ));
		
		return true;
	}
	
	
	/**
	 * Runs the active script each frame and returns true while one is active, so update skips its
	 * screen logic. A positive Run result means the script finished, and the code here picks the
	 * next screen.
	 */
	boolean UpdateScript()
	{
		if(Applet.gameScript.scriptMode > 0) {
			int curScript = Applet.gameScript.Run();
			if(curScript > 0) {
				if(Applet.themaManager.GetCurThema() == 0) {
					// The theme 0 intro scripts set gameData[18] or [19] so they play only once,
					// save, and then either re-enter screen 60 or open screen 41 with param 2.
					if(Applet.gameScript.script_kind == 20) {
						Applet.gameData[18] = 1;
						Applet.SaveFile(1, 0, 0);
						Applet.changeNextScreenPush(60, 0, 1, 0);
						return true;
					}
					else if(Applet.gameScript.script_kind == 21) {
						Applet.gameData[19] = 1;
						Applet.SaveFile(1, 0, 0);
						Applet.changeNextScreenDirect(41, 1, 0, 2);
						return true;
					}
				}
				if(screenId == 60) {
					int bTrueScript = Applet.themaManager.GetData(Applet.playMode+4 );
					// Flag 0 is the script before a match: the playMode+8 counter is increased and
					// saved, then the game screen 50 opens with the chosen gameKind behind a black
					// fade effect.
					if(bTrueScript == 0) {
						Applet.bSpeechVsPrepare = 0;
						Applet.themaManager.AddData(Applet.playMode+8, 1);
						Applet.SaveFile(12, Applet.themaManager.GetCurThema(), 0);
						
						Applet.changeNextScreenDirect(50, 0, 1, GameMain.gameKind);
						Applet.AddEffectList(0, 0, 0, 1, 0xff000000, 0x00000000);
					}
					else if(bTrueScript == 1) {
						if(Applet.playMode == 0){
							UpgradeStoryMode();
							if(Applet.themaManager.GetData(0) < CharacterManager.modeEntryMaxnum[Applet.themaManager.GetCurThema()]) {
								Applet.changeNextScreenDirect(4, 0, 1, 0);
								Applet.AddEffectList(0, 0, 0, 1, 0xff000000, 0x00000000);
							}else {
								Applet.changeNextScreenDirect(41, 1, 0, 2);
							}
						}
						else if(Applet.playMode == 1) {
							UpgradeInfinityMode();
							Applet.changeNextScreenDirect(4, 0, 1, 0);
							Applet.AddEffectList(0, 0, 0, 1, 0xff000000, 0x00000000);
						}
					}
				}else {
					int storyKind = Applet.gameScript.script_kind;
				}
			}
			return true;
		}else {
			return false;
		}
	}
	
	/**
	 * Applies a story-mode win: it raises the strip step of the stage's opponent, advances stage
	 * counter 0, clears flag 4 and counter 8, levels up the hero, saves and updates the works
	 * results.
	 */
	public boolean UpgradeStoryMode()
	{
		int thema = Applet.themaManager.GetCurThema();
		int stage = Applet.themaManager.GetData(0);
		// Clamps the table index to the last entry. With modeEntryMaxnum 10, stage 12 reads entry
		// 9.
		if(stage > CharacterManager.modeEntryMaxnum[thema]-1)
			stage = CharacterManager.modeEntryMaxnum[thema]-1;
		
		byte charKind = CharacterManager.VsCharacter[thema][stage];
		byte stripStep = CharacterManager.vsCharacterStep[thema][stage];
		
		((GameCharInfo_Woman)CharacterManager.enemyChar[thema][charKind].charInfo).SetStripStep((byte)(stripStep+1));
		// The counter itself is advanced from its stored value, not from the clamped index.
		int curStageValue = Applet.themaManager.GetData(0);
		Applet.themaManager.SetData(0, curStageValue+1);
		Applet.themaManager.SetData(4, 0);
		Applet.themaManager.SetData(8, 0);
		
		
		CharacterManager.defaultHeroData.m_Level++;
		

		Applet.SaveFile(4, charKind, thema);
		Applet.SaveFile(3, 0, 0);
		Applet.SaveFile(12, thema, 0);
		
		Applet.works.UpdateResult(0);
		return true;
	}
	
	/**
	 * Applies a win in the second mode: the defeated character gets the theme's maximum strip
	 * step, stage counter 1 advances, flag 5 and counter 9 are cleared, and the hero levels up.
	 */
	public boolean UpgradeInfinityMode()
	{
			int thema = Applet.themaManager.GetCurThema();
			int stage = Applet.themaManager.GetData(1);
			int charKind = stage%8;
			
			((GameCharInfo_Woman)CharacterManager.enemyChar[thema][charKind].charInfo).SetStripStep((byte)CharacterManager.STRIP_MAXNUM_NORMAL[thema]);
				
			
			// The stage stops at 23, so there are 24 stages, and beating stage 23 repeats it.
			if(stage < 23)
				Applet.themaManager.SetData(1, (stage+1));
			Applet.themaManager.SetData(5, 0);
			Applet.themaManager.SetData(9, 0);
			
			CharacterManager.defaultHeroData.m_Level++;
			

			// Stores the round number as stage/8. Stage 17 advances to 18, giving 2, which
			// drawCanvas_MainMenu shows as round 3.
			Applet.themaManager.SetData2byte(12, (short)(Applet.themaManager.GetData(1)/8));
			
			Applet.SaveFile(4, charKind, thema);
			Applet.SaveFile(3, 0, 0);
			Applet.SaveFile(12, thema, 0);
			
			
		
		return true;
	}
	
	public boolean LoadGalleryCharacterResource(int charKind) 
	{
		// Passing -1 prepares the character without loading a portrait image.
		return LoadGalleryCharacterResource(charKind, -1);
	}
	public boolean LoadGalleryCharacterResource(int charKind, int paramIndex)
	{	
		// Only character kinds 0 to 7 are accepted; anything else returns false before any data is
		// freed.
		if(charKind < 0) return false;

		if(charKind >= 8) return false;
		
		// All character data is freed first, so only the chosen character is prepared afterwards.
		CharacterManager.FreeDataAllCharacter();
		
		int curThema = Applet.themaManager.GetCurThema();
		// In theme 4 the character is prepared only when it is the current stage's opponent or the
		// theme is finished, and its motion depends on whether the stage is in the first half of
		// the entries.
		if(curThema == 4) {
			int pValue = Applet.themaManager.GetData(curThema, 0);
			if(pValue < CharacterManager.modeEntryMaxnum[curThema]) {
				if(CharacterManager.VsCharacter[curThema][pValue] == charKind) {
					CharacterManager.Prepare(1, curThema, charKind, Applet.playMode, Applet.themaManager.GetData(curThema, Applet.playMode+0), Applet.themaManager.GetData(curThema, Applet.playMode+4));
				}					
				CharacterManager.ChangeMotion(1, curThema, charKind, ((pValue < CharacterManager.modeEntryHalf[curThema]) ? 1 : 0), 0);
			}
			else {
				CharacterManager.Prepare(1, curThema, charKind, Applet.playMode, Applet.themaManager.GetData(curThema, Applet.playMode+0), Applet.themaManager.GetData(curThema, Applet.playMode+4));
				CharacterManager.ChangeMotion(1, curThema, charKind, 0, 0);
			}
		}
		else {
			if(Applet.themaManager.GetData(curThema, Applet.playMode+0) < CharacterManager.modeEntryMaxnum[curThema]) {
				if(CharacterManager.VsCharacter[curThema][Applet.themaManager.GetData(curThema, Applet.playMode+0)] == charKind) {
					CharacterManager.Prepare(1, curThema, charKind, Applet.playMode, Applet.themaManager.GetData(curThema, Applet.playMode+0), Applet.themaManager.GetData(curThema, Applet.playMode+4));
				}					
			}else {
				CharacterManager.Prepare(1, curThema, charKind, Applet.playMode, Applet.themaManager.GetData(curThema, Applet.playMode+0), Applet.themaManager.GetData(curThema, Applet.playMode+4));
			}
			
			CharacterManager.ChangeMotion(1, curThema, charKind, 0, 0);
		}
		
		CharacterManager.GetGameCharByIndex(1, curThema, charKind).draw_state = 0;
		CharacterManager.charControl.ChangeCharFace(charKind, 0, 0, false);
		
		Applet.galleryCat = charKind;		

		if(paramIndex >= 0) {
			Applet.TempImageFree(paramIndex);
			// The portrait image id is 1800 + thema*9 + charKind, so theme 2 and character 3 load
			// image 1821 into the given slot, after freeing what was there.
			Applet.imgTemp[paramIndex] = ClbLoader.CreateImage(1800+(curThema*9)+charKind, 0, 0);
		}

		return true;
	}


	void drawCanvas_19Over()
	{
		// Plain white screen with one image at the top-right corner and the first STR_SRC_NET text
		// wrapped between cw-250 and cw+250.
		Graph.SetColor(0xffffffff);
		Graph.FillRect(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0);

		Graph.DrawImage(Applet.imgTemp[0], Graph.lcd_w-5, 5, 0, 0, 0, 2, 0, 0, null);
		Graph.SetColor(0xFF000000);
		ClbTextData.SetFont(4);
		ClbTextData.DrawMultiLineString(LanguageGlobal.STR_SRC_NET[0], Graph.lcd_cw-250, Graph.lcd_ch, Graph.lcd_cw+250, 10, 0, -1, 40, 0);
		ClbTextData.SetFont(3);
	}
	void drawCanvas_Company()
	{
		Graph.SetColor(0xffffffff);
		Graph.FillRect(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0);

		Graph.DrawImage(Applet.imgTemp[0], Graph.lcd_cw, Graph.lcd_ch, 0, 0, 0, 1, 1, 0, null);
		if(Applet.language == 0)
			Graph.DrawImage(Applet.imgTemp[1], Graph.lcd_w, 0, 0, 0, 0, 2, 0, 0, null);
		
		// White overlay fading in and out. At tick 0 the alpha is (20-0)*15 = 300 and at tick 19
		// it is 15; from tick 81 it grows again, reaching 300 at tick 100 when update advances the
		// screen.
		if(tick < 20) {
			int temp = (20 - tick) * 15;
			PixelOp.set(Applet.gPixelOp, 4, temp, 0xffffffff);
			Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp);
		}else if(tick > 80) {
			int temp = (tick - 80) * 15;
			PixelOp.set(Applet.gPixelOp, 4, temp, 0xffffffff);
			Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp);
		}
	}
	 
	void drawCanvas_Title()
	{				
		int temp;
		int x = Graph.lcd_cw;
		int screenID = Applet.getActiveCanvasId();
		int tick;
		if(runState == 2) {
			tick = (runState_tick > pageFadeTick) ? pageFadeTick : runState_tick; 
		}else {
			tick = (runState_tick > pageFadeTick) ? pageFadeTick : runState_tick;
		}

		// This PixelOp setting is used for drawing locked theme cards.
		PixelOp.set(Applet.gPixelOp_2, 6, Graph.ALPHA_MAX, 0xff000000);
		
		
		int spaceY = 290;
		// Uses the saved scroll offset while tempY is set, so the list does not jump before
		// TouchSetting restores it.
		int posY = ((Canvas_Menu.tempY==0) ? TouchScreen.mTouchArea[0].touchDragMove.y : Canvas_Menu.tempY)+230;
		// once a theme is still locked, every later theme is drawn locked as well
		boolean bClear = true;
		// Six entries: the first five are theme cards, and index 5 is a separate image drawn
		// without a lock check.
		for(int i=0;i<=5;++i) {  
			temp = 0;
			if(menuTap == i) {
				temp -= 30;				
				Applet.DrawMoveArrow(4, x+270, posY, 1);
			}
			
			// While the card's press animation runs, move_tick is negative, so the card slides
			// left by four pixels per tick.
			if((screenID == 3 || screenID == 41) && Applet.move_tick < 0 && Applet.moveValue == 16 && Applet.moveParam == i) {
				temp += (Applet.move_tick << 2);
			}
			if(i == 5) {
				Graph.DrawImage(Applet.imgTemp[6], x+temp, posY, 0, 0, 0, 1, 1, 0, null);
			}
			else {
				// bClear stays false once a theme is found locked, so every later card is drawn
				// locked too, even if its own predecessor is complete.
				if(i > 0 && Applet.themaManager.GetData(i-1, 0) < CharacterManager.modeEntryMaxnum[i-1]) {
					bClear = false;
				}
				
				if(bClear) {
					Graph.DrawImage(Applet.imgTemp[5], x+temp, posY, 0, i, 0, 1, 1, 0, null);
					
					// Shows progress as cleared stages + 1 over themaStageMax, drawn either side
					// of a separator image.
					int numY = posY-120;
					Graph.DrawImage(Applet.imgNumber_batChip, x+200+temp, numY, 13, 0, 0, 1, 1, 0, null);
					Graph.DrawNum(Applet.imgNumber_batChip, x+200+8+temp, numY, 0, CharacterManager.themaStageMax[i], 0, 1, -2, false);
					Graph.DrawNum(Applet.imgNumber_batChip, x+200-8+temp, numY, 0, Applet.themaManager.GetClearStageCnt(i)+1, 2, 1, -2, false);
				}
				else
				{
					Graph.DrawImage(Applet.imgTemp[5], x+temp, posY, 0, i, 0, 1, 1, 0, Applet.gPixelOp_2);
				
					// A locked card whose previous theme is partly done gets a bar 5 pixels per
					// entry inside a 126-pixel frame, so 10 entries draw 50 pixels.
					int success = Applet.themaManager.GetData(i-1, 0);
					if(success > 0 && success < CharacterManager.modeEntryMaxnum[i-1]) {
						Graph.SetColor(0xFF152A40);
						Graph.FillRect(x-63+150+temp, (posY-128), 126, 10, 0, 1);
						Graph.SetColor(0xFF1FE7FF);
						Graph.FillRect(x-60+150+temp, (posY-128), success*5, 4, 0, 1);
					}
				}
				posY += spaceY;
			}
		}
		
		// The top bar slides in from above with PopupMoveTick and the runState phase.
		int tempY = -Applet.PopupMoveTick(12,  pageFadeTick, runState_tick, runState);
		Graph.DrawImage(Applet.imgTemp[4],  x,  tempY+40, 0,  0,  0,  1,  1,  0,  null);
		Applet.DrawRoundTextRectHorz(x,  tempY+40, 240, 2, 1, null);
		Applet.DrawRoundTextRectHorz(x+310,  tempY+40, 300, 2, 1, null);
		Applet.tempString = Applet.ConvertMoneyString(CharacterManager.defaultHeroData.GetMoney(), 1);
		// Amounts of 10^12 or more are drawn with the smaller style 2 so the longer string fits.
		if(CharacterManager.defaultHeroData.GetMoney() < 1000000000000L) {
			Applet.DrawOutlineString(x+160,  tempY+45, 1, 1, -1, 0xff000000, Applet.tempString, 2, 3);
		}else {
			Applet.DrawOutlineString(x+160,  tempY+45, 1, 1, -1, 0xff000000, Applet.tempString, 2, 2);
		}
		Applet.DrawNumberDotSplit(Applet.itemBox.GetAllItemsCnt(), x-120, tempY+40, 1, 1, 0xffff, 0, Applet.imgNumber_Level, 14);
		Graph.DrawImage(Applet.imgIconGoldChip,  x-203,  tempY+41,  0,  0,  0,  1,  1,  0,  null);
		Applet.DrawImageScaleByMoveTick(Applet.img_btnBuyChip,  x-27,  tempY+35,  0,  0,  0,  1,  1,  0,  null, (screenID == 3) ? 11 : -1,  0, 0, 0);
		
		Applet.DrawOutlineString(x-300,  tempY+28, 1, 1, 0xFFB4DEFF, 0xFF0E6597, LanguageGlobal.STR_SRC_ETC_2[LanguageGlobal.STR_ETC_STAGE], 2, 3);
		// The stage total adds themaStageMax over the five themes and is shown as cleared + 1 over
		// that total.
		int stageTotal = 0;
		for(int i=0;i<5;++i)
			stageTotal += CharacterManager.themaStageMax[i];
		Applet.tempString = (Applet.themaManager.GetClearStageCntAll()+1)+"/"+stageTotal;
		Applet.DrawOutlineString(x-300,  tempY+55, 1, 1, 0xFFB4DEFF, 0xFF0E6597, Applet.tempString, 2, 3);
		
		int posX;
		int returnValue;
		int posYBottom = Graph.lcd_h-60;
		int hImage;
		
		// The bottom bar and tabs slide in from below; tabs 1 to 4 sit where TouchSetting places
		// their buttons.
		temp = Applet.PopupMoveTick(14,  pageFadeTick, runState_tick,  runState);
		
		Graph.DrawImage(Applet.imgTemp[0],  x,  posYBottom+80+temp,  0,  0,  0,  1,  2, 0,  null);
		
		for(int i=1;i<=4;++i) {
			posX = x-180+(i-1)*120;
			hImage = posYBottom;
			if(screenID == 3 && Applet.move_tick < 0 && Applet.moveValue == 13 && Applet.moveParam == i) {
				hImage += (Applet.move_tick << 1);
			}
			
			Graph.DrawImage(Applet.imgTemp[2],  posX,  hImage+temp,  0,  0,  0,  1,  1,  0,  null);
			Graph.DrawImage(Applet.imgTemp[3],  posX+1,  hImage+temp-3,  0,  i,  0,  1,  1,  0,  null);

			
			returnValue = 0;
			// Only tab 2 shows a red badge, counting local gifts, server gifts and friend gifts.
			if(i == 2) {
				returnValue += Applet.messageBox.gift.GetListCnt();
				returnValue += Applet.messageBox.gift.GetListServerCnt();
				returnValue += Applet.messageBox.friendGift.GetListCnt();
			}
			if(returnValue > 0) {
				Graph.DrawImage(Applet.imgIconRedBall,  posX+30,  hImage-45+temp,  0,  0,  0,  1,  1,  0,  null);
				Graph.DrawNum(Applet.imgNumber_Micro,  posX+30,  hImage-49+temp,  0,  returnValue,  1,  1,  -1,  false);
			}
		}
		
	}
	
	void drawCanvas_MainMenu()
	{
		int screenID = Applet.getActiveCanvasId();
		int temp;
		int x = Graph.lcd_cw;
		int tick;
		if(runState == 2) {
			tick = (runState_tick > pageFadeTick) ? pageFadeTick : runState_tick; 
		}else {
			tick = (runState_tick > pageFadeTick) ? pageFadeTick : runState_tick;
		}

		int curThema = Applet.themaManager.GetCurThema();
		// Picks the character shown from galleryCat; in theme 4, stages in the first half show
		// that stage's opponent instead.
		int charKind = (int)CharacterManager.VsCharacter[curThema][Applet.galleryCat];
		
		if(curThema == 4) {
			int stage = Applet.themaManager.GetData(0);
			if(stage < CharacterManager.modeEntryHalf[curThema]) {
				charKind = (int)CharacterManager.VsCharacter[curThema][stage];
			}else
				charKind = Applet.galleryCat;
		}
		
		// The opponent's strip step decides which stage of the strip is drawn.
		int themaLevel = ((GameCharInfo_Woman)CharacterManager.enemyChar[curThema][charKind].charInfo).GetStripStep();
		
		int posX = 0; 
		int posY = Graph.lcd_h;
		int tempZ = CharacterManager.charControl.magnify;
		
		int setx = CharacterManager.CHARACTER_OFFSET_X[curThema][Applet.galleryCat];

		int sety = CharacterManager.CHARACTER_OFFSET_Y[curThema][Applet.galleryCat] + CharacterManager.CHAR_GALLERY_OFFSET_Y[curThema][Applet.galleryCat];

		if(curThema == 4) {
			// Story mode draws the current step but shows 0 once the maximum is reached; the other
			// mode draws the step capped at the maximum.
			if(Applet.playMode == 0)
				CharacterManager.DrawStrip(1, curThema, charKind, posX+Graph.lcd_cw+setx, posY+sety-50, tempZ, (themaLevel < CharacterManager.STRIP_MAXNUM_NORMAL[curThema]) ? themaLevel : 0, false, CharacterManager.STRIP_MAXNUM_NORMAL[curThema], true, null);
			else 
				CharacterManager.DrawStrip(1, curThema, charKind, posX+Graph.lcd_cw+setx, posY+sety-50, tempZ, (themaLevel >= CharacterManager.STRIP_MAXNUM_NORMAL[curThema]) ? CharacterManager.STRIP_MAXNUM_NORMAL[curThema] : themaLevel, false, CharacterManager.STRIP_MAXNUM_NORMAL[curThema], true, null);
		}
		else {
			if(Applet.playMode == 0)
				CharacterManager.DrawStrip(1, curThema, charKind, posX+Graph.lcd_cw+setx, posY+sety-50, tempZ, (themaLevel < CharacterManager.STRIP_MAXNUM_NORMAL[curThema]) ? themaLevel : 0, false, CharacterManager.STRIP_MAXNUM_NORMAL[curThema], true, null);
			else 
				CharacterManager.DrawStrip(1, curThema, charKind, posX+Graph.lcd_cw+setx, posY+sety-50, tempZ, (themaLevel >= CharacterManager.STRIP_MAXNUM_NORMAL[curThema]) ? CharacterManager.STRIP_MAXNUM_NORMAL[curThema] : themaLevel, false, CharacterManager.STRIP_MAXNUM_NORMAL[curThema], true, null);
		}
		
		
		
		
		x = Graph.lcd_cw;
		// Same top bar as the title screen, but the stage count is for the current theme only.
		temp = -Applet.PopupMoveTick(12,  pageFadeTick, runState_tick,  runState);
		Graph.DrawImage(Applet.imgTemp[10],  x,  temp+40, 0,  0,  0,  1,  1,  0,  null);
		Applet.DrawRoundTextRectHorz(x,  temp+40, 240, 2, 1, null);
		Applet.DrawRoundTextRectHorz(x+310,  temp+40, 300, 2, 1, null);
		Applet.tempString = Applet.ConvertMoneyString(CharacterManager.defaultHeroData.GetMoney(), 1);
		if(CharacterManager.defaultHeroData.GetMoney() < 1000000000000L) {
			Applet.DrawOutlineString(x+160,  temp+45, 1, 1, -1, 0xff000000, Applet.tempString, 2, 3);
		}else {
			Applet.DrawOutlineString(x+160,  temp+45, 1, 1, -1, 0xff000000, Applet.tempString, 2, 2);
		}
		Applet.DrawNumberDotSplit(Applet.itemBox.GetAllItemsCnt(), x-120, temp+40, 1, 1, 0xffff, 0, Applet.imgNumber_Level, 14);
		Graph.DrawImage(Applet.imgIconGoldChip,  x-203,  temp+41,  0,  0,  0,  1,  1,  0,  null);
		Applet.DrawImageScaleByMoveTick(Applet.img_btnBuyChip,  x-27,  temp+35,  0,  0,  0,  1,  1,  0,  null, (screenID == 4) ? 11 : -1,  0, 0, 0);
		
		Applet.DrawOutlineString(x-300,  temp+28, 1, 1, 0xFFB4DEFF, 0xFF0E6597, LanguageGlobal.STR_SRC_ETC_2[LanguageGlobal.STR_ETC_STAGE], 2, 3);
		Applet.tempString = (Applet.themaManager.GetClearStageCnt(curThema)+1)+"/"+CharacterManager.themaStageMax[curThema];
		Applet.DrawOutlineString(x-300,  temp+55, 1, 1, 0xFFB4DEFF, 0xFF0E6597, Applet.tempString, 2, 3);
				
		posY = Graph.lcd_h-60;
		int value = Applet.PopupMoveTick(14, pageFadeTick, runState_tick,  runState);
		
		Graph.DrawImage(Applet.imgTemp[0], Graph.lcd_cw-20, posY+90+value, 0, 0, 0, 1, 2, 0, null);
				
		int space = 115;
		int hImage;
		int returnValue;
		
		// Tabs 0 to 3 at x 70 + i*115 match the buttons TouchSetting builds for screen 4, and tab
		// 2 carries the gift badge.
		for(int i=0; i<4; i++) {
			posX = 70+i*space;
			
			hImage = posY;
			if(screenID == 4 && Applet.move_tick < 0 && Applet.moveValue == 13 && Applet.moveParam == i) {
				hImage += Applet.move_tick << 1;
			}
			
			Graph.DrawImage(Applet.imgTemp[2], posX, hImage+value, 0, 0, 0, 1, 1, 0, null);
			Graph.DrawImage(Applet.imgTemp[3], posX+1, hImage-3+value, 0, i, 0, 1, 1, 0, null);
			
			returnValue = 0;
			if(i==2) {
				returnValue += Applet.messageBox.gift.GetListCnt();
				returnValue += Applet.messageBox.gift.GetListServerCnt();
				returnValue += Applet.messageBox.friendGift.GetListCnt();
			}
			if(returnValue > 0) {
				Graph.DrawImage(Applet.imgIconRedBall,  posX+30,  hImage-45+value,  0,  0,  0,  1,  1,  0,  null);
				Graph.DrawNum(Applet.imgNumber_Micro,  posX+30,  hImage-49+value,  0,  returnValue,  1,  1,  -1,  false);
			}
		}
		
		// The start button in slot 1 slides in from the right and reacts to button 16 only while
		// screen 4 is active.
		temp = Applet.PopupMoveTick(22, pageFadeTick, runState_tick,  runState);
		returnValue = (screenID == 4) ? 16 : -1;
		Applet.DrawImageScaleByMoveTick(Applet.imgTemp[1],  temp+Graph.lcd_w-100,  Graph.lcd_h-60,  0,  0,  0,  1,  1,  0,  null, returnValue,  0, 0, 0);
		
		// In the second mode a panel shows eight pips lit up to the current character and the
		// round from the stored value + 1, so a stored 2 reads 3.
		if(Applet.playMode == 1) {
			posX = 85-Applet.PopupMoveTick(20, pageFadeTick, runState_tick,  runState);
			Graph.DrawImageScale(Applet.imgYellowRoundBarSm,  posX,  105,  0,  0,  0,  80,  80, 1, 1, 0, 0,  null);
			int infinityValue = Applet.themaManager.GetData2byte(12);
			for(int i=0;i<8;++i) 
				Graph.DrawImage(Applet.imgTemp[8],  posX-52+(i*15),  107,  0,  (i>charKind) ? 0 : 1,  0,  1,  1,  0,  null);
			Graph.DrawImage(Applet.imgTemp[5],  posX-70,  135,  0,  0,  0,  0,  1,  0,  null);
			Graph.DrawNum(Applet.imgTemp[6],  posX+20,  135,  0,  infinityValue+1,  0,  1,  -2,  false);
		}		
	}
	
	
	
	public void drawCanvas_GameMenu() 
	{
		int x = Graph.lcd_cw;
		int y = Graph.lcd_ch;
		int temp;
		int value = 0;
		
		// The whole panel slides in horizontally, and every button is drawn relative to the
		// shifted x.
		temp = Applet.PopupMoveTick(75,  pageFadeTick, runState_tick,  runState);
		x = x+temp;
		Graph.DrawImage(Applet.imgTemp[14], x, y, 0, 0, 0, 1, 1, 0, null);
		
		value = y - 130;
		Applet.DrawImageScaleByMoveTick(Applet.imgBtnComm, x, value , 0, 0, 0, 1, 1, 0, null, 16, 0, Applet.moveParam, 0);
		Applet.DrawImageScaleByMoveTick(Applet.imgTxtBtnComm, x, value , 5, 0, 0, 1, 1, 0, null, 16, 0, Applet.moveParam, 0);
		
		value = y - 10;
		Applet.DrawImageScaleByMoveTick(Applet.imgBtnComm, x, value , 0, 0, 0, 1, 1, 0, null, 16, 1, Applet.moveParam, 0);
		Applet.DrawImageScaleByMoveTick(Applet.imgTxtBtnComm, x, value , 6, 0, 0, 1, 1, 0, null, 16, 1, Applet.moveParam, 0);
		
		value = y + 130;
		Applet.DrawImageScaleByMoveTick(Applet.imgBtnComm, x-110, value , 0, 2, 0, 1, 1, 0, null, 16, 2, Applet.moveParam, 0);
		Applet.DrawImageScaleByMoveTick(Applet.imgTemp[14], x-110, value , 2, 0, 0, 1, 1, 0, null, 16, 2, Applet.moveParam, 0);
		// An extra frame 4 marks a toggle whose setting is off.
		if(ClbSound.getVolume() == 0) 	
			Applet.DrawImageScaleByMoveTick(Applet.imgTemp[14], x-110, value , 4, 0, 0, 1, 1, 0, null, 16, 2, Applet.moveParam, 0);
		Applet.DrawImageScaleByMoveTick(Applet.imgBtnComm, x, value , 0, 2, 0, 1, 1, 0, null, 16, 3, Applet.moveParam, 0);
		Applet.DrawImageScaleByMoveTick(Applet.imgTemp[14], x, value , 1, 0, 0, 1, 1, 0, null, 16, 3, Applet.moveParam, 0);
		if(ClbSound.getVolumeBgm() == 0) 	
			Applet.DrawImageScaleByMoveTick(Applet.imgTemp[14], x, value , 4, 0, 0, 1, 1, 0, null, 16, 3, Applet.moveParam, 0);
		Applet.DrawImageScaleByMoveTick(Applet.imgBtnComm, x+110, value , 0, 2, 0, 1, 1, 0, null, 16, 4, Applet.moveParam, 0);
		Applet.DrawImageScaleByMoveTick(Applet.imgTemp[14], x+110, value , 3, 0, 0, 1, 1, 0, null, 16, 4, Applet.moveParam, 0);
		if(ClbSound.getVibration() == 0) 	
			Applet.DrawImageScaleByMoveTick(Applet.imgTemp[14], x+110, value , 4, 0, 0, 1, 1, 0, null, 16, 4, Applet.moveParam, 0);
		
		value = y + 245;
		temp = 0;
		// (move_tick<<1)+move_tick is 3*move_tick, so at move_tick -4 the label shifts 12 pixels
		// left for arrow 14 and 12 right for arrow 15.
		if(Applet.move_tick < 0) {
			if(Applet.moveValue == 14)
				temp += (Applet.move_tick << 1)+Applet.move_tick;
			else if(Applet.moveValue == 15)
				temp -= (Applet.move_tick << 1)+Applet.move_tick;
		}
		
		Applet.DrawRoundTextRectHorz(x,  value,  160,  1,  1, null);
		Applet.DrawOutlineString(x+temp,  value+2, 1, 1, 0xFF87D6FF, 0xFF004D81, LanguageGlobal.STR_SRC_ETC_3[3+Applet.refreshIndex], 1, 5);
		Applet.DrawMoveArrow(4, x-120, value, 0);
		Applet.DrawMoveArrow(3, x+120, value, 0);
	}
	
	public void drawCanvas_Option() 
	{
		int x = Graph.lcd_cw;
		int y = Graph.lcd_ch-60;
		int temp;
		int value = 0;
		
		temp = Applet.PopupMoveTick(75,  pageFadeTick, runState_tick,  runState);
		x = x+temp;
		
		int type;
		Applet.DrawWoodCommonPopup(x, y+100, 1180, 1, 1, 1);		
		Applet.DrawTitleBandString(x, y-435, 1, LanguageGlobal.STR_SRC_MAINMENU[3]);
		
		value = 0;
		// Reads each row's current setting; row 4 has no on/off value and draws the refreshIndex
		// selector instead.
		for(int i=0 ; i<5 ; i++) {	
			if(i==0)
				value = Applet.soundVolume;
			else if(i==1) 
				value = Applet.bgmVolume;
			else if(i==2)
				value = Sound.getVibration();
			else if(i==3)
				value = Applet.netManager.GetPushRecieve();
			else
				value = 0;
			
			if(i < 4) {
				temp = y-300 + i*100;
				
				Applet.DrawOutlineString(x-170,  temp+5, 1, 1, 0xFF87D6FF, 0xFF004D81, LanguageGlobal.STR_SRC_OPTION[i], 5, 6);
				
				Graph.DrawImage(Applet.imgTemp[18], x+40, temp, 5, 0, 0, 1, 1, 0, null);
				Graph.DrawImage(Applet.imgTemp[18], x+190, temp, 5, 0, 0, 1, 1, 0, null);
				// A value of 0 lights the right (off) button, and any other value lights the left
				// (on) one.
				if(value == 0) {
					Graph.DrawImage(Applet.imgTemp[18], x+40, temp, 2, 0, 0, 1, 1, 0, null);
					Graph.DrawImage(Applet.imgTemp[18], x+190, temp, 1, 0, 0, 1, 1, 0, null);
				}else {
					Graph.DrawImage(Applet.imgTemp[18], x+40, temp, 0, 0, 0, 1, 1, 0, null);
					Graph.DrawImage(Applet.imgTemp[18], x+190, temp, 3, 0, 0, 1, 1, 0, null);
				}
			}else {
				temp = y-300+i*110;
				
				Applet.DrawOutlineString(x-170,  temp+5, 1, 1, 0xFF87D6FF, 0xFF004D81, LanguageGlobal.STR_SRC_OPTION[i], 5, 6);
				
				// Nudges the selector label by 3*move_tick while an arrow's press animation runs,
				// like drawCanvas_GameMenu.
				value = ((Applet.move_tick < 0 && Applet.moveValue == 14) ? (Applet.move_tick<<1)+Applet.move_tick : 0);
				if(Applet.move_tick < 0 && Applet.moveValue == 15)
					value -= (Applet.move_tick<<1)+Applet.move_tick;
					
				Graph.DrawImage(Applet.imgTemp[18], x+115, temp, 5, 0, 0, 1, 1, 0, null);
				Applet.DrawOutlineString(x+115+value,  temp+2,  1,  1,  0xFF87D6FF,  0xFF004D81,  LanguageGlobal.STR_SRC_ETC_3[3+Applet.refreshIndex],  4,  5);
				
				Applet.DrawMoveArrow(4, x, temp, 0);
				Applet.DrawMoveArrow(3, x+230, temp, 0);
			}
		}
				
		// A pressed button grows by twice the remaining ticks: at move_tick -5 its scale is 90 +
		// 10 = 100.
		if(Applet.move_tick < 0 && Applet.moveValue == 4 && Applet.moveParam == 0)
			type = 90+(-Applet.move_tick<<1);
		else 
			type = 90;

		Graph.DrawImageScale(Applet.imgTemp[18], x-205,  y+270,  4,  0,  0,  type,  type,  1,  1, 0, 0, null);
		Applet.DrawOutlineString(x-200,  y+270,  1,  1, 0xFF092964, 0xFF9ADCFF, LanguageGlobal.STR_SRC_SAVE_GAME[1], 0, 4);

		if(Applet.move_tick < 0 && Applet.moveValue == 4 && Applet.moveParam == 1)
			type = 90+(-Applet.move_tick<<1);
		else 
			type = 90;
		Graph.DrawImageScale(Applet.imgTemp[18], x,  y+270,  4,  0,  0,  type,  type,  1,  1, 0, 0, null);
		Applet.DrawOutlineString(x,  y+270,  1,  1, 0xFF092964, 0xFF9ADCFF, LanguageGlobal.STR_SRC_SAVE_GAME[2], 0, 4);

		// The saved time and the third save button appear only when infoString has more than one
		// character, matching the check in inputProcess.
		if(Applet.infoString != null && Applet.infoString.length() > 1) {
			Applet.DrawOutlineString(x+290,  y+333-7,  2,  1, 0xFF346A9A, 0, Applet.infoString + " "+LanguageGlobal.STR_SRC_SAVE_GAME[0], 0, 2);
			
			if(Applet.move_tick < 0 && Applet.moveValue == 4 && Applet.moveParam == 2)
				type = 90+(-Applet.move_tick<<1);
			else 
				type = 90;

			Graph.DrawImageScale(Applet.imgTemp[18], x+205,  y+270,  4,  0,  0,  type,  type,  1,  1, 0, 0, null);
			Applet.DrawOutlineString(x+204,  y+270,  1,  1, 0xFF092964, 0xFF9ADCFF, LanguageGlobal.STR_SRC_SAVE_GAME[3], 0, 4);
		}
				
		Applet.DrawBtnString(x-140, y+390,  Applet.imgTemp[18],  null,  0,  4, LanguageGlobal.STR_SRC_ETC_2[LanguageGlobal.STR_ETC_INQUIRY], 1,  0,  0,  0, 0xFF092964, 0xFF9ADCFF,  4,  2);
		if(Applet.netManager.adControl.CheckCouponDialog())
			Applet.DrawBtnString(x+140,  y+390,  Applet.imgTemp[18],  null,  0,  4, LanguageGlobal.STR_SRC_ETC_2[LanguageGlobal.STR_ETC_COUPON], 2,  0,  0,  0, 0xFF092964, 0xFF9ADCFF,  4,  2);

		Applet.DrawOutlineString(x-270,  y+530,  0,  1, 0xFF346A9A, 0,  LanguageGlobal.STR_SRC_ETC_2[LanguageGlobal.STR_ETC_VERSION]+":"+Applet.mainApp.verName, 0);
		
		// The user's unique number is shown only when it is above 0.
		if(Applet.userData.GetUniqueNum() > 0) {
			Applet.tempString = LanguageGlobal.STR_SRC_ETC_3[5]+" : "+Applet.userData.GetUniqueNum();
			Applet.DrawOutlineString(x-260,  y+630,  0,  1, 0xFF13445D, 0xFF9ADCFF, Applet.tempString, 2,  4);
		}
	}
	
	
	void drawCanvas_ItemShop()
	{
	
		// The box draws itself with the current phase tick and state, so its slide follows this
		// canvas's fade.
		Applet.skillBox.paint(runState_tick, runState);
	}
	
	public void drawCanvas_Explain()
	{
	}
	void drawCanvas_Rank()
	{
		Applet.gameRank.Paint();
	}
	
	void drawCanvas_MessageBox()
	{
		Applet.messageBox.Paint();
	}
	
	
	void drawCanvas_Works()
	{
		Applet.works.Paint();
	}
	
	void drawCanvas_PlayItem()
	{
		Applet.itemBox.paint(runState_tick, runState);
	}
	
	
	void drawCanvas_Gallery()
	{
		Applet.gallery.Paint();
	}
	
	void drawCanvas_CompBox()
	{
		Applet.compBox.Paint();
	}
	
	void drawCanvas_RewardBox()
	{
		Applet.rewardBox.Paint();
	}
	
	void drawCanvas_StoryModeScript()
	{

	}
	
	void drawCanvas_ItemStore()
	{
		Applet.itemBox.paint(runState_tick, runState);
	}
	
	void drawCanvas_LanguageSel()
	{

	}
	
	void drawCanvas_Agree()
	{
		int x = Graph.lcd_cw;
		int y = Graph.lcd_h - 10;
		int temp;
		int value = 0;
		
		// A white page with a popup frame and title, slid in horizontally with PopupMoveTick.
		temp = Applet.PopupMoveTick(75,  pageFadeTick, runState_tick,  runState);
		x = x+temp;

		Graph.SetColor(0xffffffff);
		Graph.FillRect(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0);
		
		Applet.DrawWoodCommonPopup(x, y, 1260, 1, 2, 2);		
		Applet.DrawOutlineString(x,  y-1200, 1, 1, 0xffffffff, 0xff000000,  "개인정보 처리 및 서비스 이용약관", 2, 5);
		
		// The clip matches the drag area built by TouchSetting for screen 30, and the text is
		// offset by that area's drag so it scrolls inside the frame.
		Graph.SetClip(x, y-125, 630, 1026, 1, 2);		
		
		Graph.SetColor(0xffffffff);
		ClbTextData.DrawMultiLineString(Applet.largyString, x-300, Graph.lcd_h-1050+TouchScreen.mTouchArea[1].touchDragMove.y, x+260, 1200, 0, -1, 0, 0);
		Graph.ResetClip();
		
		TouchScreen.mTouchArea[1].DrawScrollBar(0, 0, 1, true, true);
		
		Graph.DrawImageScale(Applet.imgCheckRect, x-270, y-85, 0, 1, 0, 100, 100, 1, 1, 0, 0, null);
		Applet.DrawOutlineString(x-240, y-83, 0, 1, 0xff000000, 0xffffffff, "이용약관에 동의", 2, 3);
		Graph.DrawImageScale(Applet.imgCheckRect, x-270, y-40, 0, 1, 0, 100, 100, 1, 1, 0, 0, null);
		Applet.DrawOutlineString(x-240, y-38, 0, 1, 0xff000000, 0xffffffff, "개인정보처리에 동의", 2, 3);
		
		// A checked box is drawn over its frame; while the box's own press or the confirm press
		// animates, its scale is 100 - 4*move_tick, so at move_tick -3 it is 112.
		if(tempX > 0) {
			value = 100;
			if(Applet.move_tick < 0) {
				if((Applet.moveValue == 10 && Applet.moveParam == 0) || Applet.moveValue == 16) {
					value = 100-(Applet.move_tick<<2);
				}
			}
			Graph.DrawImageScale(Applet.imgCheckRect, x-270, y-70, 0, 0, 0, value, value, 1, 2, 0, 0, null);
		}
		if(tempY > 0) {
			value = 100;
			if(Applet.move_tick < 0) {
				if((Applet.moveValue == 10 && Applet.moveParam == 1) || Applet.moveValue == 16) {
					value = 100-(Applet.move_tick<<2);
				}
			}
			Graph.DrawImageScale(Applet.imgCheckRect, x-270, y-25, 0, 0, 0, value, value, 1, 2, 0, 0, null);
		}

		// Until both boxes are checked the button shows the agree-all label, since pressing it
		// then checks both; afterwards it shows the confirm label.
		if(tempX==0 || tempY==0)
			Applet.DrawBtnString(x+160, y-60, Applet.imgBtnComm, null, 3,  0, "모두동의", 16, 0, 0, 0);
		else
			Applet.DrawBtnString(x+160, y-60, Applet.imgBtnComm, null, 0,  0, "확인", 16, 0, 0, 0);
		
	}
	
	
	@Override
	public boolean handleEvent(int param)
	{
		return true;
	}
}
