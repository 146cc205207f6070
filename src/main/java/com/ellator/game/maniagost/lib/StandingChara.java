package com.ellator.game.maniagost.lib;

import android.graphics.Color;
import android.graphics.Paint;

/**
 * A standing character. No character art ships with the game: it is drawn as a plain figure in
 * its own colour (by id), darker for each further outfit (curCloth).
 */
public class StandingChara extends myViewRes {
	public int tick;
	public byte curMotion, curFace, curCloth, curAccesory, curEffect, flip;
	public short curBase, curBetween, curAfterFace;
	// moves and shakes the script gives it
	public int move_x, move_y, offset_x, offset_y;
	// the figure's layers' colours: body, head
	public int[] wrapList;

	static final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	static final PixelOp op = new PixelOp();

	public StandingChara(int id) {
		this.id = id;
		// Integer maths before the float: id 20001 gives 20001 * 47 % 360 = 87, so each id keeps
		// one hue.
		float hue = id * 47 % 360;
		wrapList = new int[] { Color.HSVToColor(new float[] { hue, .6f, .9f }), Color.HSVToColor(new float[] { hue, .3f, 1 }) };
	}

	/**
	 * Standing on x, y (its feet), 300 x 900 at scale 100, under the colour operation given by
	 * pixelKind, pixelValue and pixelColor.
	 */
	public void Paint_StandCharacter(int tick, int x, int y, int angle, int scaleX, int scaleY, int ancX, int ancY,
			int pixelKind, int pixelValue, long pixelColor) {
		// Set once before the loop, so body and head go through the same colour operation.
		PixelOp.set(op, pixelKind, pixelValue, pixelColor);
		// The script's move and shake shift the feet point before the size is worked out.
		x += move_x + offset_x;
		y += move_y + offset_y;
		// Scale 100 gives 300 x 900; scale 50 gives 150 x 450.
		int w = 300 * scaleX / 100, h = 900 * scaleY / 100;
		// Each further outfit darkens by 0.15, floored at 0.3: curCloth 2 gives 0.7, and 5 or more
		// give 0.3.
		float shade = Math.max(.3f, 1 - .15f * curCloth);
		// Body first, then head, so the head is drawn over the body.
		for (int i = 0; i < 2; i++) {
			int c = wrapList[i];
			Graph.SetPaint(paint, Color.rgb((int)(Color.red(c) * shade), (int)(Color.green(c) * shade), (int)(Color.blue(c) * shade)), 0, op);
			if (i == 0)
				Graph.gg.drawRoundRect(x - w / 2, y - h * 3 / 4, x + w / 2, y, w / 4, w / 4, paint);
			else
				Graph.gg.drawCircle(x, y - h * 3 / 4 - h / 8, h / 8, paint);
		}
	}
}
