package com.ellator.game.maniagost.cdata;

// SKELETON: generated from the callers; to be written.
public class Sound {
    public static void SetBufEf_array(int[] p0, int p1, int p2) {}
    public static void SetEf(int p0, int p1) {}
    public static void SetEf(int p0) {}
    public static void SetSound(int p0, int p1, boolean p2, int p3) {}
    public static void SoundControl() {}
    public static void VibrationSet(int p0, int p1) {}
    public static int getCurPlayingIndex(int p0) { return 0; }
    public static int getVibration() { return 0; }
    public static void init(int p0) {}
    public static void play(int p0, int p1, boolean p2, int p3) {}
    public static void stop(int p0) {}
    public static void stopAllChannel() {}
}
