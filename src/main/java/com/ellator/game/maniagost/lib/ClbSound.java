package com.ellator.game.maniagost.lib;

// SKELETON: generated from the callers; to be written.
public class ClbSound {
    public static void VibrationSet(int p0, int p1) {}
    public static int getLastSoundIndex(int p0) { return 0; }
    public static int getPlayState(int p0) { return 0; }
    public static int getVibration() { return 0; }
    public static int getVolume() { return 0; }
    public static int getVolumeBgm() { return 0; }
    public static void init() {}
    public static void setVibration(int p0) {}
    public static void setVibration(Integer p0) {}
    public static void setVolume(int p0) {}
    public static void setVolumeBgm(int p0) {}
    public static void setVolumeVoice(int p0) {}
}
