package com.ellator.game.maniagost.lib;

/** One entry of the screen stack: the screen id, its parameter and its canvas. */
public class CanvasData {
	public int id;
	/**
	 * Passed on as given; its meaning depends on the screen id.
	 */
	public int param;
	public ClbCanvas canvas;

	public CanvasData(int id, int param, ClbCanvas canvas) {
		this.id = id;
		this.param = param;
		this.canvas = canvas;
	}
}
