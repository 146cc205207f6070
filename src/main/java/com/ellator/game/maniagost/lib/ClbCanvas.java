package com.ellator.game.maniagost.lib;

import com.ellator.game.maniagost.Applet;

/**
 * A screen. runState is 0 while running, 1 while fading in and 2 while fading out; runState_tick
 * counts the frames of the current state, and pageFadeTick is the length of a fade.
 */
public abstract class ClbCanvas {
	public int screenId;
	public int runState;
	public int runState_tick;
	public int pageFadeTick;

	/** Makes the canvas show screenId; step > 0 also loads its resources. */
	public boolean screenChange(int screenId, int step, int param) {
		this.screenId = screenId;
		changeRunState(1);
		return true;
	}

	public void changeRunState(int state) {
		runState = state;
		runState_tick = 0;
	}

	/** Ends a fade: after fading out the screen change goes on, after fading in the touch areas are set. */
	protected void updatePageFade() {
		// With > a fade lasts pageFadeTick + 1 frames. runState_tick is not advanced here, so the
		// frames must be counted elsewhere.
		if (runState == 2) {
			if (runState_tick > pageFadeTick)
				Applet.updateChangeScreen();
		} else if (runState == 1 && runState_tick > pageFadeTick) {
			// runState is 0 before the touch areas are set.
			runState = 0;
			Applet.TouchSetting(0, 0);
		}
	}

	public boolean loadResource(int id, int param) {
		return true;
	}

	public boolean freeResource(int id, int param) {
		return true;
	}

	public boolean delete_this() {
		return true;
	}

	public void update() {
	}

	public void paint(CanvasData data) {
	}

	/** Handles the keys pressed; true when it used them. */
	public boolean inputProcess() {
		return false;
	}

	public boolean handleEvent(int param) {
		return false;
	}

	/** Sets the buttons and drag areas of the screen. */
	public void TouchSetting(int parent_id, int param) {
	}

	/** Maps the code of the touched button index to the key it presses. */
	public int CheckButton(int index, int code) {
		return code;
	}

	public boolean TouchClick(int x, int y) {
		return false;
	}

	public boolean TouchDrag(int x, int y) {
		return false;
	}

	public boolean TouchRelease(int x, int y) {
		return false;
	}
}
