package com.ellator.game.maniagost;

import com.ellator.game.maniagost.lib.Graph;
import com.ellator.game.maniagost.lib.stVector2;

/**
 * A touch area that scrolls by dragging. Applet adds each move of the finger to touchDragMove;
 * curDrag is that offset held within minmax_width and minmax_height (x the least, y the most),
 * and after the touch an offset past them springs back.
 */
public class TouchDragArea extends TouchButton {
	public stVector2 touchClick = new stVector2();
	public stVector2 touchDragBefore = new stVector2();
	public stVector2 touchDragMove = new stVector2();
	public stVector2 touchDragVec = new stVector2();
	public stVector2 curDrag = new stVector2();
	public stVector2 curDragMove = new stVector2();
	public stVector2 minmax_width = new stVector2();
	public stVector2 minmax_height = new stVector2();
	// The offset kept across init; cleared when another screen is made.
	public stVector2 storeDragPos = new stVector2();

	public void SetTouchDragArea(int mRet, int x, int y, int w, int h, int anchor_x, int anchor_y, int level, int param2) {
		SetButton(mRet, x, y, w, h, anchor_x, anchor_y, level, param2);
	}

	public int CheckDragArea(int x, int y) {
		return CheckButton(x, y);
	}

	public void init() {
		super.init();
		initVector();
		minmax_width.init();
		minmax_height.init();
		// Restores the kept offset, so the area opens where it was last left.
		curDrag.copy(storeDragPos);
		touchDragMove.copy(storeDragPos);
	}

	// Keeps curDrag: a swipe reads its direction after clearing the vectors
	public void initVector() {
		touchClick.init();
		touchDragBefore.init();
		touchDragMove.init();
		touchDragVec.init();
		curDragMove.init();
	}

	static int Clamp(int value, stVector2 minmax) {
		// When minmax.x is above minmax.y the result is always minmax.x.
		return Math.max(minmax.x, Math.min(minmax.y, value));
	}

	/** Once a frame. */
	public void Update() {
		if (!TouchScreen.bTouch) {
			// Off the touch, the part past the range halves each frame: 40 past becomes 20, 10, 5,
			// 2, 1, 0, because the division truncates toward zero.
			touchDragMove.x = Clamp(touchDragMove.x, minmax_width) + (touchDragMove.x - Clamp(touchDragMove.x, minmax_width)) / 2;
			touchDragMove.y = Clamp(touchDragMove.y, minmax_height) + (touchDragMove.y - Clamp(touchDragMove.y, minmax_height)) / 2;
		}
		// While touched, touchDragMove may run past the range, but curDrag stops at its edge.
		curDrag.x = Clamp(touchDragMove.x, minmax_width);
		curDrag.y = Clamp(touchDragMove.y, minmax_height);
		storeDragPos.copy(curDrag);
	}

	/** Moves the offset halfway back to 0; true once it is there. */
	public boolean ReturnPosInit() {
		// Halving truncates toward zero, so both 1 and -1 reach 0 and the caller's loop ends: 40
		// takes 6 calls.
		curDrag.x /= 2;
		curDrag.y /= 2;
		touchDragMove.copy(curDrag);
		return curDrag.x == 0 && curDrag.y == 0;
	}

	/**
	 * Draws where the offset stands in its range: a vertical bar (bVirt) at the area's left (side 0)
	 * or right (side 1) edge, a horizontal bar (bHorz) at its top or bottom edge, moved by off_x,
	 * off_y. An axis that does not scroll gets none.
	 */
	public void DrawScrollBar(int off_x, int off_y, int side, boolean bVirt, boolean bHorz) {
		Graph.SetColor(0xFFB0B0B0L);
		int range = minmax_height.y - minmax_height.x, len = bottom - top;
		// range > 0 also keeps the divisions below from dividing by zero.
		if (bVirt && range > 0) {
			// The bar is len scaled by len / (len + range): len 400 with range 400 gives a 200 px
			// bar.
			int bar = len * len / (len + range);
			// At curDrag.y equal to the most the bar sits at the top; at the least it reaches the
			// bottom.
			Graph.FillRect((side == 0 ? left : right - 6) + off_x, top + off_y + (len - bar) * (minmax_height.y - curDrag.y) / range, 6, bar, 0, 0);
		}
		range = minmax_width.y - minmax_width.x;
		len = right - left;
		if (bHorz && range > 0) {
			int bar = len * len / (len + range);
			// Likewise across: curDrag.x at the most puts the bar at the left edge.
			Graph.FillRect(left + off_x + (len - bar) * (minmax_width.y - curDrag.x) / range, (side == 0 ? top : bottom - 6) + off_y, bar, 6, 0, 0);
		}
	}
}
