package com.ellator.game.maniagost.lib;

import android.graphics.ColorMatrix;

import com.ellator.game.maniagost.cons;

/**
 * A colour operation a draw applies (cons.PIXELOP_*): value is its strength, 0 to
 * Graph.ALPHA_MAX, and color the colour it uses (fills, additive light, shadows).
 */
public class PixelOp {
	public int kind;
	public int value;
	public int color;

	public static void set(PixelOp op, int kind, int value, long color) {
		op.kind = kind;
		op.value = value;
		op.color = (int)color;
	}

	/**
	 * Adds this operation's colour change to m and returns the alpha to draw with.
	 */
	int apply(ColorMatrix m) {
		// Strength is clamped to -255..255 before any kind uses it.
		int v = Math.max(-Graph.ALPHA_MAX, Math.min(Graph.ALPHA_MAX, value));
		float r = v, g = v, b = v, s = 1;
		switch (kind) {
		case cons.PIXELOP_ALPHA:
			// The matrix is left alone; a negative strength draws at alpha 0.
			return Math.max(0, v);
		case cons.PIXELOP_LIGHT:
			// LIGHT adds v to every channel: 255 whitens and a negative value darkens.
			break;
		case cons.PIXELOP_SUB:
			r = g = b = -v;
			break;
		case cons.PIXELOP_ADD:
			// The op's colour is scaled by v/255: red 200 at v 128 adds about 100.
			r = ((color >> 16) & 0xff) * v / 255f;
			g = ((color >> 8) & 0xff) * v / 255f;
			b = (color & 0xff) * v / 255f;
			break;
		case cons.PIXELOP_FAST_SUB:
			// Channels are divided by 2^v with v in 0..8, so v 3 gives one eighth.
			s = 1f / (1 << Math.max(0, Math.min(8, v)));
			r = g = b = 0;
			break;
		case cons.PIXELOP_GRAY:
			ColorMatrix gray = new ColorMatrix();
			// v 255 removes all colour.
			gray.setSaturation(1 - Math.max(0, v) / 255f);
			m.postConcat(gray);
			return Graph.ALPHA_MAX;
		case cons.PIXELOP_SHADOW:
			// the shape in the op's colour
			m.postConcat(new ColorMatrix(new float[] {
					0, 0, 0, 0, (color >> 16) & 0xff, 0, 0, 0, 0, (color >> 8) & 0xff,
					0, 0, 0, 0, color & 0xff, 0, 0, 0, 1, 0 }));
			return Math.max(0, v);
		default:
			return Graph.ALPHA_MAX;
		}
		// Scale s and offsets r, g, b. postConcat applies this after any tint already in m.
		m.postConcat(new ColorMatrix(new float[] { s, 0, 0, 0, r, 0, s, 0, 0, g, 0, 0, s, 0, b, 0, 0, 0, 1, 0 }));
		return Graph.ALPHA_MAX;
	}
}
