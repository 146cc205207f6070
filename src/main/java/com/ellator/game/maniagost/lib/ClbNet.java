package com.ellator.game.maniagost.lib;

/** Network support. The game's requests are made by social.NetRwData, so there is nothing to set up. */
public class ClbNet {
	/**
	 * Empty, so calling it more than once changes nothing.
	 */
	public static void init() {
	}
}
