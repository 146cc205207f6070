package com.ellator.game.maniagost.game.gostop;

// SKELETON: generated from the callers; to be written.
public class QuadDeform {
    public int scale_x;
    public int scale_y;
    public void init() {}
    public void set(int p0, int p1) {}
}
