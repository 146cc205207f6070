/*
 * Mutable int x, y pair: init zeroes both fields, and either copy form overwrites them from src.
 */
package com.ellator.game.maniagost.lib;

public class stVector2 {
	public int x;
	public int y;

	public void init() {
		x = y = 0;
	}

	public void copy(stVector2 src) {
		x = src.x;
		y = src.y;
	}

	public static void copy(stVector2 dst, stVector2 src) {
		dst.copy(src);
	}
}
