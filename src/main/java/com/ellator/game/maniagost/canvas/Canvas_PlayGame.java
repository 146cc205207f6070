/*
 * Hands the play screen's touches, keys, frame update, painting and resource work to GameMain's
 * static methods, holding input back while runState is 1 or 2. screenChange sets screenId and
 * runState 1, then calls GameMain.Init(param) before any resources load.
 */
package com.ellator.game.maniagost.canvas;

import com.ellator.game.maniagost.Applet;
import com.ellator.game.maniagost.game.GameMain;
import com.ellator.game.maniagost.lib.CanvasData;
import com.ellator.game.maniagost.lib.ClbCanvas;

/**
 * Screen 50: the game table. GameMain runs the game of kind param (its loading, frame, drawing,
 * keys and touches).
 */
public class Canvas_PlayGame extends ClbCanvas
{
	@Override
	public boolean TouchDrag(int x, int y)
	{
		// In runState 1 or 2 the touch never reaches GameMain and is reported unhandled.
		if(runState == 2 || runState == 1) return false;
		return GameMain.TouchDrag(x, y);
	}

	@Override
	public boolean TouchClick(int x, int y)
	{
		if(runState == 2 || runState == 1) return false;
		return GameMain.TouchClick(x, y);
	}

	@Override
	public boolean TouchRelease(int x, int y)
	{
		// A release in those states is reported handled instead.
		if(runState == 2 || runState == 1) return true;
		return GameMain.TouchRelease(x, y);
	}

	@Override
	public int CheckButton(int parent_id, int touch_id)
	{
		return GameMain.CheckButton(parent_id, touch_id);
	}

	@Override
	public void TouchSetting(int parent_id, int width)
	{
		GameMain.SetTouch(parent_id, width);
	}

	@Override
	public boolean inputProcess()
	{
		if(Applet.keyInput == 0)
			return false;
		// The key is reset and counted as handled, so GameMain.InputKey never sees it.
		if(runState == 2 || runState == 1) {
			Applet.KeyPressReset();
			return true;
		}
		return GameMain.InputKey(Applet.keyInput);
	}

	@Override
	public void update()
	{
		++runState_tick;
		GameMain.Update();

		updatePageFade();
	}

	@Override
	public void paint(CanvasData c)
	{
		GameMain.Paint();
	}

	@Override
	public boolean screenChange(int screenId, int step, int param)
	{
		this.screenId = screenId;
		changeRunState(1);
		GameMain.Init(param);
		// Resources load here only when step is positive.
		if(step > 0)
			loadResource(screenId, param);
		return true;
	}

	@Override
	public boolean loadResource(int id, int param)
	{
		// id and param are ignored; GameMain always gets 0.
		return GameMain.LoadResource(0);
	}

	@Override
	public boolean freeResource(int id, int param)
	{
		return GameMain.FreeResource(0);
	}
}
