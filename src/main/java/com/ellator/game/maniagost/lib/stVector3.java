package com.ellator.game.maniagost.lib;

// SKELETON: generated from the callers; to be written.
public class stVector3 {
    public int x;
    public int y;
    public int z;
    public stVector3(int p0, int p1, int p2) { }
    public stVector3() { }
    public void init(int p0, int p1, int p2) {}
    public void init() {}
}
