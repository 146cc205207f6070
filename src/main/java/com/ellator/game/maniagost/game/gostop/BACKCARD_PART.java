package com.ellator.game.maniagost.game.gostop;

// SKELETON: generated from the callers; to be written.
public class BACKCARD_PART {
    public int angle;
    public int card;
    public com.ellator.game.maniagost.lib.stCoordinate[] coord;
    public int forceAngle;
    public com.ellator.game.maniagost.lib.stVector2 forceVec;
    public int off_x;
    public int off_y;
    public int scale;
    public void Reset() {}
    public void copy(com.ellator.game.maniagost.game.gostop.BACKCARD_PART p0) {}
}
