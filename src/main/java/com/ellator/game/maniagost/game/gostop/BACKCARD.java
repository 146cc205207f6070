package com.ellator.game.maniagost.game.gostop;

// SKELETON: generated from the callers; to be written.
public class BACKCARD {
    public com.ellator.game.maniagost.game.gostop.BACKCARD_PART[] backCard;
    public int back_index;
    public int x;
    public int y;
    public BACKCARD() { }
    public int GetAveragePosX() { return 0; }
    public int GetAveragePosY() { return 0; }
    public void init() {}
}
