/*
 * One effect entry held as plain int fields; Copy overwrites all eight fields from src, making
 * this entry a field-for-field duplicate of it.
 */
package com.ellator.game.maniagost;

/** One entry of Applet's effect list (Applet.AddEffectList). */
public class EffectList {
	public int kind;
	public int x;
	public int y;
	public int tick;
	public int depth;
	public int param;
	public int param_2;
	public int param_3;

	public void Copy(EffectList src) {
		kind = src.kind;
		x = src.x;
		y = src.y;
		tick = src.tick;
		depth = src.depth;
		param = src.param;
		param_2 = src.param_2;
		param_3 = src.param_3;
	}
}
