package com.ellator.game.maniagost.lib;

// SKELETON: generated from the callers; to be written.
public class ClbTextData {
    public static int curTextIndex;
    public static short[][] parsingTxt;
    public static void BeginOutlineText(int p0, int p1, int p2) {}
    public static void DrawCurPageText(int p0, int p1, int p2, int p3, int p4, int p5) {}
    public static void DrawDirectWraping(String p0, int p1, int p2, int p3, int p4, int p5, int p6, int p7, long p8, int p9, int p10) {}
    public static void DrawMultiLineString(String p0, int p1, int p2, int p3, int p4, int p5, int p6, int p7, int p8) {}
    public static void DrawString(String p0, int p1, int p2, int p3, int p4, int p5, int p6, int p7) {}
    public static void DrawString_Simple(String p0, int p1, int p2, int p3, int p4) {}
    public static void EndOutlineText() {}
    public static int GetCurPage() { return 0; }
    public static int GetOnePageLineNum() { return 0; }
    public static int GetParsingTextTotalLine() { return 0; }
    public static int GetStringWidth(String p0) { return 0; }
    public static int GetTotalPage() { return 0; }
    public static void NextPage() {}
    public static void SetFont(int p0) {}
    public static void SetTextIndex(int p0) {}
    public static void WordWrapingPage(String p0, int p1, int p2, int p3, int p4) {}
    public static void initialize() {}
}
