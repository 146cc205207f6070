package com.ellator.game.maniagost;

// SKELETON: generated from the callers; to be written.
public class EffectList {
    public int depth;
    public int kind;
    public int param;
    public int param_2;
    public int param_3;
    public int tick;
    public int x;
    public int y;
    public EffectList() { }
    public void Copy(com.ellator.game.maniagost.EffectList p0) {}
}
