package com.ellator.game.maniagost.lib;

// SKELETON: generated from the callers; to be written.
public class ClbMath {
    public static boolean Collision_rect2point(int p0, int p1, int p2, int p3, int p4, int p5) { return false; }
    public static int Distance2D(int p0, int p1, int p2, int p3) { return 0; }
    public static void NormalVector2D_fast(com.ellator.game.maniagost.lib.stVector2 p0) {}
    public static int VectorToDegree(com.ellator.game.maniagost.lib.stVector2 p0) { return 0; }
    public static void initialize() {}
}
