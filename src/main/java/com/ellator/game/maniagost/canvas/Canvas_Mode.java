package com.ellator.game.maniagost.canvas;

// SKELETON: generated from the callers; to be written.
public class Canvas_Mode extends com.ellator.game.maniagost.lib.ClbCanvas {
    public Canvas_Mode() { }
}
