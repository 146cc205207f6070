package com.ellator.game.maniagost.game.gostop;

/**
 * A captured card laid out for viewing: where it is drawn, its card and its group (0 gwang, 1
 * ten, 2 tti, 3 pee).
 */
public class CLICKCARD {
	public int x, y;
	/**
	 * A byte, so a card index must lie in -128..127.
	 */
	public byte cardIdx;
	public int cardCat;
}
