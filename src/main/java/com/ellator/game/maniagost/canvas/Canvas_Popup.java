package com.ellator.game.maniagost.canvas;

import com.ellator.game.maniagost.Applet;
import com.ellator.game.maniagost.TouchScreen;
import com.ellator.game.maniagost.cons;
import com.ellator.game.maniagost.game.Game_Popup;
import com.ellator.game.maniagost.lib.CanvasData;
import com.ellator.game.maniagost.lib.ClbCanvas;
import com.ellator.game.maniagost.lib.ClbTextData;
import com.ellator.game.maniagost.lib.Graph;

/**
 * Screens 40 (yes / no) and 41 (notice): the warning popup of kind warnKind, drawn and run by
 * Game_Popup over the screens below it.
 */
public class Canvas_Popup extends ClbCanvas
{
	public int warnKind;
	public int title_kind;
	public int menuSelect;
	public String popupString;

	@Override
	public int CheckButton(int parent_id, int touch_id)
	{
		// The yes button carries param 0, so a touch on it selects yes before key 16 is read.
		if(screenId == 40 && touch_id == 16)
			menuSelect = TouchScreen.paramStore;
		return touch_id;
	}

	@Override
	public void TouchSetting(int parent_id, int width)
	{
		// The buttons sit where DrawPopupWarn draws them, 65 px below the box that
		// Game_Popup.paint sizes from the text lines: yes (16) and no (17), or one 17 on 41.
		ClbTextData.SetTextIndex(1);
		// For example, 3 lines at a gap of 35: (105 + 45) >> 1 = 75, so y is 140 below the screen
		// centre.
		int y = Graph.lcd_ch + ((ClbTextData.GetParsingTextTotalLine() * cons.TEXT_GAP_NORMAL + 45) >> 1) + 65;
		// Slot 1 holds the popup text wrapped in screenChange; slot 0 is put back for every other
		// screen.
		ClbTextData.SetTextIndex(0);
		TouchScreen.initTouch();
		if(screenId == 40) {
			// Both buttons are centred on their points: 240 px wide at 150 either side of centre,
			// leaving a 60 px gap between them.
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, Graph.lcd_cw-150, y, 240, 100, 1, 1, 0, 0);
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(17, Graph.lcd_cw+150, y, 240, 100, 1, 1, 0, 1);
		}else
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(17, Graph.lcd_cw, y, 240, 100, 1, 1, 0, 0);
	}

	@Override
	public boolean inputProcess()
	{
		if(Applet.keyInput == 0)
			return false;
		// Keys are dropped while the popup fades in or out.
		if(runState == 1 || runState == 2) {
			Applet.KeyPressReset();
			return true;
		}
		return Game_Popup.inputProcess(this);
	}

	@Override
	public void update()
	{
		++runState_tick;
		updatePageFade();
	}

	@Override
	public void paint(CanvasData c)
	{
		Game_Popup.paint(this);
	}

	@Override
	public boolean screenChange(int screenId, int step, int param)
	{
		this.screenId = screenId;
		changeRunState(1);
		warnKind = param;
		title_kind = 8;
		// Starts on yes, the button with param 0.
		menuSelect = 0;
		Game_Popup.screenChange(this, Applet.canvasStack.topIndex, param);

		ClbTextData.SetTextIndex(1);
		// Wrapped at 540 px wide into text slot 1, which TouchSetting reads back for its line
		// count.
		ClbTextData.WordWrapingPage(popupString, 540, 200, cons.TEXT_GAP_NORMAL, 1);
		ClbTextData.SetTextIndex(0);
		return true;
	}

	public void changeNextScreenBack()
	{
		Applet.postScreenBack();
	}

	public void changeNextScreenPush(int screenId, int persistPre, int oldScreenResFree, int param)
	{
		Applet.changeNextScreenPush(screenId, persistPre, oldScreenResFree, param);
	}
}
