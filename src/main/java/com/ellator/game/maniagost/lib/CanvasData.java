package com.ellator.game.maniagost.lib;

// SKELETON: generated from the callers; to be written.
public class CanvasData {
    public com.ellator.game.maniagost.lib.ClbCanvas canvas;
    public int id;
    public CanvasData(int p0, int p1, com.ellator.game.maniagost.lib.ClbCanvas p2) { }
}
