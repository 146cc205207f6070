package com.ellator.game.maniagost.lib;

// SKELETON: generated from the callers; to be written.
public class myImage extends com.ellator.game.maniagost.lib.myViewRes {
    public static int getHeight_Image(com.ellator.game.maniagost.lib.myImage p0, int p1) { return 0; }
    public static int getWidth_Image(com.ellator.game.maniagost.lib.myImage p0, int p1) { return 0; }
}
