package com.ellator.game.maniagost.lib;

import android.graphics.Bitmap;

/**
 * A loaded image: its parts are cells of equal width side by side in the bitmap, its first palNum
 * palettes rows of equal height from the top. Other palettes, and parts past the last cell, are
 * drawn as tints of the image (Graph).
 */
public class myImage extends myViewRes {
	public Bitmap bitmap;
	public int partNum;
	/**
	 * One palette row by default, so a part's height is the whole bitmap.
	 */
	public int palNum = 1;
	// holders sharing it through ResourceManager.imgResHashTable
	public int refCount;

	public myImage(int id, Bitmap bitmap, int partNum) {
		this.id = id;
		this.bitmap = bitmap;
		this.partNum = partNum;
	}

	/**
	 * All cells share one width: a 400 px bitmap with 4 parts gives 100.
	 */
	public static int getWidth_Image(myImage img, int part) {
		return img.bitmap.getWidth() / img.partNum;
	}

	/**
	 * Rows share one height: 300 px with palNum 3 gives 100.
	 */
	public static int getHeight_Image(myImage img, int part) {
		return img.bitmap.getHeight() / img.palNum;
	}
}
