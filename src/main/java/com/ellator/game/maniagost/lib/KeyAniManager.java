package com.ellator.game.maniagost.lib;

import android.graphics.Color;
import android.graphics.Paint;

/**
 * Paints animation containers at a tick.
 */
public class KeyAniManager {
	static Paint paint;
	static PixelOp op;

	public static void initialize() {
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		op = new PixelOp();
	}

	/**
	 * As the other form, with the colour operation given by its kind, value and color.
	 */
	public static int Paint_OP_Container_Ani(AniContainer ani, int tick, int x, int y, int angle, int scaleX, int scaleY,
			int flip, int depth, int pixelKind, int pixelValue, long pixelColor) {
		PixelOp.set(op, pixelKind, pixelValue, pixelColor);
		Paint_OP_Container_Ani(ani, tick, x, y, angle, scaleX, scaleY, flip, depth, op);
		// Returns 1 once a non-looping animation has reached its length, and 0 before then or for
		// a loop.
		return !ani.loop && tick >= ani.GetLength() ? 1 : 0;
	}

	/**
	 * The placeholder: a disc growing frame by frame, centred on x, y, scaled in percent; once
	 * finished its last frame stays.
	 */
	public static void Paint_OP_Container_Ani(AniContainer ani, int tick, int x, int y, int angle, int scaleX, int scaleY,
			int flip, int depth, PixelOp pixelOp) {
		int len = ani.GetLength();
		// len must be positive. A non-looping animation holds its last frame.
		int frame = ani.GetFrame(ani.loop ? tick % len : Math.min(tick, len - 1));
		// The hue comes from the first resource id, 47 degrees apart per id.
		int c = Color.HSVToColor(new float[] { ani.res_id_List[0] * 47 % 360, .8f, 1 });
		// The radius grows 8 per frame from 24: frame 3 gives 48, or 24 at a 50% scale.
		int r = 24 + 8 * frame;
		Graph.gg.drawOval(x - r * scaleX / 100, y - r * scaleY / 100, x + r * scaleX / 100, y + r * scaleY / 100,
				Graph.SetPaint(paint, c, 0, pixelOp));
	}
}
