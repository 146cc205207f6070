package com.ellator.game.maniagost.lib;

/** A corner of a quad in space. */
public class stCoordinate {
	public int x;
	public int y;
	public int z;

	/**
	 * Field by field, so dst stays its own object.
	 */
	public static void copy(stCoordinate dst, stCoordinate src) {
		dst.x = src.x;
		dst.y = src.y;
		dst.z = src.z;
	}
}
