package com.ellator.game.maniagost;

import java.util.Hashtable;

import com.ellator.game.maniagost.lib.myViewRes;

/**
 * The images loaded by id, shared by every screen: ClbLoader hands out the same image to each
 * holder and drops it from here when the last one deletes it.
 */
public class ResourceManager {
	public static Hashtable<Integer, myViewRes> imgResHashTable = new Hashtable<Integer, myViewRes>();

	/**
	 * Replaces the table with an empty one sized for size images, so every image entered before is
	 * no longer found here.
	 */
	public static void init_viewRes(int size) {
		imgResHashTable = new Hashtable<Integer, myViewRes>(size);
	}
}
