package com.ellator.game.maniagost;

// SKELETON: generated from the callers; to be written.
public class TouchButton {
    public int mActive;
    public int mRet;
    public int param_2;
    public TouchButton() { }
    public int CheckButton(int p0, int p1) { return 0; }
    public void SetButton(int p0, int p1, int p2, int p3, int p4, int p5, int p6, int p7, int p8) {}
    public void init() {}
    public void reset() {}
}
