package com.ellator.game.maniagost.lib;

// SKELETON: generated from the callers; to be written.
public class KeyAniManager {
    public static int Paint_OP_Container_Ani(com.ellator.game.maniagost.lib.AniContainer p0, int p1, int p2, int p3, int p4, int p5, int p6, int p7, int p8, int p9, int p10, long p11) { return 0; }
    public static void Paint_OP_Container_Ani(com.ellator.game.maniagost.lib.AniContainer p0, int p1, int p2, int p3, int p4, int p5, int p6, int p7, int p8, com.ellator.game.maniagost.lib.PixelOp p9) {}
    public static void initialize() {}
}
