package com.ellator.game.maniagost.lib;

// SKELETON: generated from the callers; to be written.
public class PixelOp {
    public int color;
    public int kind;
    public int value;
    public PixelOp() { }
    public static void set(com.ellator.game.maniagost.lib.PixelOp p0, int p1, int p2, long p3) {}
}
