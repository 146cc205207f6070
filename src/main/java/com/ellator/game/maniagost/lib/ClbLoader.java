package com.ellator.game.maniagost.lib;

// SKELETON: generated from the callers; to be written.
public class ClbLoader {
    public static com.ellator.game.maniagost.lib.AniContainer CreateAniContainer(int p0) { return null; }
    public static com.ellator.game.maniagost.lib.myImage CreateImage(int p0, int p1, int p2) { return null; }
    public static com.ellator.game.maniagost.lib.myImage CreateImage(int p0) { return null; }
    public static com.ellator.game.maniagost.lib.myViewRes CreateMyViewResource(int p0, Object p1) { return null; }
    public static com.ellator.game.maniagost.lib.StandingChara CreateStandingCharacter(int p0) { return null; }
    public static boolean DeleteAniContainer(com.ellator.game.maniagost.lib.AniContainer p0, Object p1) { return false; }
    public static boolean DeleteImage(com.ellator.game.maniagost.lib.myImage p0, Object p1) { return false; }
    public static boolean DeleteMyViewResource(com.ellator.game.maniagost.lib.myViewRes p0, Object p1) { return false; }
    public static boolean DeleteStandingCharacter(com.ellator.game.maniagost.lib.StandingChara p0, Object p1) { return false; }
    public static byte[] LoadData_RegFile(int p0) { return null; }
    public static String LoadStringLine_RegFile(int p0, int p1) { return null; }
    public static String[] getFileStringsByLine(Object p0) { return null; }
}
