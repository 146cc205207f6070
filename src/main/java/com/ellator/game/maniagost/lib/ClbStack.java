package com.ellator.game.maniagost.lib;

// SKELETON: generated from the callers; to be written.
public class ClbStack {
    public com.ellator.game.maniagost.lib.CanvasData[] items;
    public int topIndex;
    public ClbStack(int p0) { }
    public boolean Empty() { return false; }
    public int GetCount() { return 0; }
    public com.ellator.game.maniagost.lib.CanvasData Peek() { return null; }
    public com.ellator.game.maniagost.lib.CanvasData PeekIndex(int p0) { return null; }
    public com.ellator.game.maniagost.lib.CanvasData Pop() { return null; }
    public void Push(com.ellator.game.maniagost.lib.CanvasData p0) {}
}
