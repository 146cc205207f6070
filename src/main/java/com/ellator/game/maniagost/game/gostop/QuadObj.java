package com.ellator.game.maniagost.game.gostop;

// SKELETON: generated from the callers; to be written.
public class QuadObj {
    public com.ellator.game.maniagost.lib.stCoordinate[] coord;
    public com.ellator.game.maniagost.game.gostop.QuadDeform deform;
    public com.ellator.game.maniagost.lib.myImage pRowImg;
    public com.ellator.game.maniagost.lib.PixelOp pixelOp;
    public com.ellator.game.maniagost.lib.stVector3 pos;
    public void DeformMesh(com.ellator.game.maniagost.game.gostop.QuadDeform p0) {}
    public void DrawMesh(int p0) {}
    public void Move_x(int p0) {}
    public void Move_z(int p0) {}
    public void SetCoordinate(int p0, int p1, int p2, int p3) {}
    public void SetObject(int p0, int p1, int p2, int p3, int p4, com.ellator.game.maniagost.lib.myImage p5, int p6, boolean p7, Object p8) {}
    public void UpdateMesh() {}
}
