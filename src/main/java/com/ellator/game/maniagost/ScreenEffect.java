package com.ellator.game.maniagost;

// SKELETON: generated from the callers; to be written.
public class ScreenEffect {
    public Object data;
    public int kind;
    public int param_1;
    public int param_2;
    public int param_3;
    public int timer;
    public ScreenEffect() { }
    public void Copy(com.ellator.game.maniagost.ScreenEffect p0) {}
}
