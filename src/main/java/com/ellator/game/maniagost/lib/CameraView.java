package com.ellator.game.maniagost.lib;

// SKELETON: generated from the callers; to be written.
public class CameraView {
    public int last_frustum_x;
    public int last_frustum_y;
    public short move_pixelVal;
    public int move_rotate;
    public byte move_style;
    public int move_x;
    public int move_y;
    public int move_z;
    public byte pixelMethod;
    public int pixel_color;
    public byte pixel_kind;
    public short pixel_value;
    public int rotate;
    public int visible;
    public int x;
    public int y;
    public int z;
    public CameraView() { }
    public void CameraFrustum_zoom(int p0, int p1, int p2, int p3, int p4) {}
    public void init() {}
}
