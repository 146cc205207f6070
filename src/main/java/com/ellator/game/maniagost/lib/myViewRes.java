package com.ellator.game.maniagost.lib;

/**
 * What ClbLoader hands out for a resource id: an image (ids below 10000), an animation container
 * (10000 to 19999) or a standing character (20000 and up), as cons.VIEWRES_ID_* say.
 */
public class myViewRes {
	/**
	 * Its range tells which of the three kinds this resource is.
	 */
	public int id;
}
