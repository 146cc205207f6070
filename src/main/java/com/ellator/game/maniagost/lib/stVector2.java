package com.ellator.game.maniagost.lib;

// SKELETON: generated from the callers; to be written.
public class stVector2 {
    public int x;
    public int y;
    public stVector2() { }
    public void copy(com.ellator.game.maniagost.lib.stVector2 p0) {}
    public static void copy(com.ellator.game.maniagost.lib.stVector2 p0, com.ellator.game.maniagost.lib.stVector2 p1) {}
    public void init() {}
}
