package com.ellator.game.maniagost;

// SKELETON: generated from the callers; to be written.
public class TouchDragArea {
    public com.ellator.game.maniagost.lib.stVector2 curDrag;
    public com.ellator.game.maniagost.lib.stVector2 curDragMove;
    public int mActive;
    public com.ellator.game.maniagost.lib.stVector2 minmax_height;
    public com.ellator.game.maniagost.lib.stVector2 minmax_width;
    public com.ellator.game.maniagost.lib.stVector2 storeDragPos;
    public com.ellator.game.maniagost.lib.stVector2 touchClick;
    public com.ellator.game.maniagost.lib.stVector2 touchDragBefore;
    public com.ellator.game.maniagost.lib.stVector2 touchDragMove;
    public com.ellator.game.maniagost.lib.stVector2 touchDragVec;
    public TouchDragArea() { }
    public int CheckDragArea(int p0, int p1) { return 0; }
    public void DrawScrollBar(int p0, int p1, int p2, boolean p3, boolean p4) {}
    public boolean ReturnPosInit() { return false; }
    public void SetTouchDragArea(int p0, int p1, int p2, int p3, int p4, int p5, int p6, int p7, int p8) {}
    public void Update() {}
    public void init() {}
    public void initVector() {}
    public void reset() {}
}
