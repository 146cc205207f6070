/*
 * One screen effect entry; Copy takes all six fields from src, so data afterwards refers to the
 * same object as src's.
 */
package com.ellator.game.maniagost;

/** One entry of Applet's screen effects. */
public class ScreenEffect {
	public int kind;
	public int param_1;
	public int param_2;
	public int param_3;
	public int timer;
	public Object data;

	public void Copy(ScreenEffect src) {
		kind = src.kind;
		param_1 = src.param_1;
		param_2 = src.param_2;
		param_3 = src.param_3;
		timer = src.timer;
		data = src.data;
	}
}
