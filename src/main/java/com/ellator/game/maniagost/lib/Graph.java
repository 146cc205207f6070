package com.ellator.game.maniagost.lib;

// SKELETON: generated from the callers; to be written.
public class Graph {
    public static int ALPHA_MAX;
    public static android.graphics.Canvas gg;
    public static int lcd_ch;
    public static int lcd_cw;
    public static short lcd_h;
    public static int lcd_w;
    public static android.view.SurfaceHolder surface;
    public static android.graphics.Canvas surfaceCanvas;
    public static void CopyImageFrameBuffer(int p0, int p1, int p2, int p3, int p4) {}
    public static void DRAWSTRING(int p0, int p1, int p2, int p3, String p4) {}
    public static void DRAWSTRING_STROKE(int p0, int p1, int p2, int p3, String p4, int p5, long p6, long p7) {}
    public static void DrawFillRoundRect(int p0, int p1, int p2, int p3, int p4, int p5, int p6, long p7, long p8) {}
    public static void DrawImage(com.ellator.game.maniagost.lib.myImage p0, int p1, int p2, int p3, int p4, int p5, int p6, int p7, int p8, com.ellator.game.maniagost.lib.PixelOp p9) {}
    public static void DrawImagePart(com.ellator.game.maniagost.lib.myImage p0, int p1, int p2, int p3, int p4, int p5, int p6, int p7, int p8, int p9, int p10, int p11, int p12, com.ellator.game.maniagost.lib.PixelOp p13) {}
    public static void DrawImageRotate(com.ellator.game.maniagost.lib.myImage p0, int p1, int p2, int p3, int p4, int p5, int p6, int p7, int p8, int p9, int p10, com.ellator.game.maniagost.lib.PixelOp p11) {}
    public static void DrawImageRotatePart(com.ellator.game.maniagost.lib.myImage p0, int p1, int p2, int p3, int p4, int p5, int p6, int p7, int p8, int p9, int p10, int p11, int p12, int p13, int p14, com.ellator.game.maniagost.lib.PixelOp p15) {}
    public static void DrawImageRotateZoom(com.ellator.game.maniagost.lib.myImage p0, int p1, int p2, int p3, int p4, int p5, int p6, int p7, int p8, int p9, int p10, int p11, int p12, com.ellator.game.maniagost.lib.PixelOp p13) {}
    public static void DrawImageScale(com.ellator.game.maniagost.lib.myImage p0, int p1, int p2, int p3, int p4, int p5, int p6, int p7, int p8, int p9, int p10, int p11, com.ellator.game.maniagost.lib.PixelOp p12) {}
    public static void DrawImageScalePart(com.ellator.game.maniagost.lib.myImage p0, int p1, int p2, int p3, int p4, int p5, int p6, int p7, int p8, int p9, int p10, int p11, int p12, int p13, int p14, int p15, com.ellator.game.maniagost.lib.PixelOp p16) {}
    public static void DrawImageScaleRange(com.ellator.game.maniagost.lib.myImage p0, int p1, int p2, int p3, int p4, int p5, short p6, short p7, int p8, int p9, int p10, int p11, com.ellator.game.maniagost.lib.PixelOp p12) {}
    public static void DrawLine(int p0, int p1, int p2, int p3) {}
    public static void DrawNum(com.ellator.game.maniagost.lib.myImage p0, int p1, int p2, int p3, int p4, int p5, int p6, int p7, boolean p8) {}
    public static void DrawNum_Ex(com.ellator.game.maniagost.lib.myImage p0, int p1, int p2, int p3, int p4, int p5, int p6, int p7, int p8, int p9, boolean p10, int p11, com.ellator.game.maniagost.lib.PixelOp p12) {}
    public static void DrawRect(int p0, int p1, int p2, int p3, int p4, int p5) {}
    public static void EndDrawImgBuffer() {}
    public static void FillRect(int p0, int p1, int p2, int p3, int p4, int p5) {}
    public static void FillRect_Ex(int p0, int p1, int p2, int p3, int p4, int p5, int p6, com.ellator.game.maniagost.lib.PixelOp p7) {}
    public static void FlushBackbuf() {}
    public static int GetNumberWidth(com.ellator.game.maniagost.lib.myImage p0, long p1, int p2, boolean p3) { return 0; }
    public static int GetNumberWidthSplit(com.ellator.game.maniagost.lib.myImage p0, long p1, int p2, boolean p3, int p4) { return 0; }
    public static void MoveAnchor(int p0, int p1, int p2, int p3, int p4, int p5) {}
    public static void MoveAnchor_x(int p0, int p1, int p2) {}
    public static void MoveAnchor_y(int p0, int p1, int p2) {}
    public static void ResetClip() {}
    public static void SetClip(int p0, int p1, int p2, int p3, int p4, int p5) {}
    public static void SetClip(int p0, int p1, int p2, int p3) {}
    public static void SetColor(long p0) {}
    public static void SetColor3(int p0, int p1, int p2) {}
    public static void StartDrawImgBuffer() {}
    public static void initialize(android.app.Activity p0, android.view.SurfaceHolder p1) {}
}
