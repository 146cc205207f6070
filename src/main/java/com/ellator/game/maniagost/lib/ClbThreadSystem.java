package com.ellator.game.maniagost.lib;

// SKELETON: generated from the callers; to be written.
public class ClbThreadSystem {
    public static void changeCallTime(int p0, int p1) {}
    public static void init(int p0) {}
    public static void pause(int p0) {}
    public static void resume(int p0) {}
    public static void start(int p0, com.ellator.game.maniagost.Thread_Main p1) {}
    public static void stop(int p0) {}
}
