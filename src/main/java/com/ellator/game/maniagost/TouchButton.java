package com.ellator.game.maniagost;

/** A touch button: a rectangle that returns mRet when touched while active. */
public class TouchButton {
	public int mActive;
	public int mRet;
	public int param_2;
	public int left, top, right, bottom;

	/**
	 * (x, y) is the button's anchor point: anchor_x 0, 1, 2 puts it at the left edge, the centre or
	 * the right edge, anchor_y likewise from the top. level is not used.
	 */
	public void SetButton(int mRet, int x, int y, int w, int h, int anchor_x, int anchor_y, int level, int param2) {
		this.mRet = mRet;
		// Anchor 1 takes off half the size: x 100 with w 240 gives left -20 and right 220.
		left = x - (w * anchor_x >> 1);
		top = y - (h * anchor_y >> 1);
		right = left + w;
		bottom = top + h;
		param_2 = param2;
		mActive = 1;
	}

	/** mRet when (x, y) is on the active button, else -1. */
	public int CheckButton(int x, int y) {
		// Right and bottom edges are outside, so two buttons that touch edge to edge never both
		// match one point.
		return mActive != 0 && x >= left && x < right && y >= top && y < bottom ? mRet : -1;
	}

	public void init() {
		reset();
		param_2 = 0;
	}

	public void reset() {
		// Only deactivates; the rectangle, mRet and param_2 stay until the next SetButton.
		mActive = 0;
	}
}
