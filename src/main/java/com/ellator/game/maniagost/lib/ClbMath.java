package com.ellator.game.maniagost.lib;

import com.ellator.game.maniagost.cons;

public class ClbMath {
	public static void initialize() {
		// The math below is computed directly; there are no tables to build.
	}

	/** True when (x, y) lies in the rectangle from (x1, y1) to (x2, y2), edges included. */
	public static boolean Collision_rect2point(int x1, int y1, int x2, int y2, int x, int y) {
		return x >= x1 && x <= x2 && y >= y1 && y <= y2;
	}

	public static int Distance2D(int x1, int y1, int x2, int y2) {
		double dx = x2 - x1, dy = y2 - y1;
		// Truncates, so (0, 0) to (1, 1) gives 1.
		return (int) Math.sqrt(dx * dx + dy * dy);
	}

	/** Scales v to the fixed-point unit length cons.FP_SCALE; a zero vector stays zero. */
	public static void NormalVector2D_fast(stVector2 v) {
		double len = Math.sqrt((double) v.x * v.x + (double) v.y * v.y);
		if (len > 0) {
			// (3, 4) has length 5 and becomes 3 and 4 times FP_SCALE / 5. Truncation can leave the
			// result a little short.
			v.x = (int) (v.x * (double) cons.FP_SCALE / len);
			v.y = (int) (v.y * (double) cons.FP_SCALE / len);
		}
	}

	/** 0..359 degrees, counter-clockwise on the screen: right is 0, up is 90. */
	public static int VectorToDegree(stVector2 v) {
		// y is negated because screen y grows downward, so (0, -1) gives 90. Adding 360 before %
		// maps a negative angle such as -90 to 270.
		return ((int) Math.toDegrees(Math.atan2(-v.y, v.x)) + 360) % 360;
	}
}
