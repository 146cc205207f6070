package com.ellator.game.maniagost.game.gostop;

// SKELETON: generated from the callers; to be written.
public class CLICKCARD {
    public int cardCat;
    public byte cardIdx;
    public int x;
    public int y;
    public CLICKCARD() { }
}
