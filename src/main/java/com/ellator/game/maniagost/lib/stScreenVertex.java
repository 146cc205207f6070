package com.ellator.game.maniagost.lib;

/** A vertex projected on the screen. */
public class stScreenVertex {
	/**
	 * Integer position on the screen after projection.
	 */
	public int x;
	public int y;
}
