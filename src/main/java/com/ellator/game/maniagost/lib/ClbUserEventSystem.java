package com.ellator.game.maniagost.lib;

// SKELETON: generated from the callers; to be written.
public class ClbUserEventSystem {
    public static void deleteUserEvent(int p0) {}
    public static com.ellator.game.maniagost.lib.ClbUserEvent getUserEvent(int p0) { return null; }
    public static int getUserEventCount() { return 0; }
    public static void init() {}
    public static void sendUserEvent(int p0, int p1, int p2, int p3, int p4, int p5, Object p6) {}
}
