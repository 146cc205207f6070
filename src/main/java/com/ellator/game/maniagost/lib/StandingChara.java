package com.ellator.game.maniagost.lib;

// SKELETON: generated from the callers; to be written.
public class StandingChara extends com.ellator.game.maniagost.lib.myViewRes {
    public byte curAccesory;
    public short curAfterFace;
    public short curBase;
    public short curBetween;
    public byte curCloth;
    public byte curEffect;
    public byte curFace;
    public byte curMotion;
    public byte flip;
    public int id;
    public int move_x;
    public int move_y;
    public int offset_x;
    public int offset_y;
    public int tick;
    public Object wrapList;
    public void Paint_StandCharacter(int p0, int p1, int p2, int p3, int p4, int p5, int p6, int p7, int p8, int p9, long p10) {}
}
