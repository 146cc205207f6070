package com.ellator.game.maniagost.ads;

// SKELETON: generated from the callers; to be written.
public class AdUnity extends com.ellator.game.maniagost.ads.AdsInterface {
    public AdUnity() { }
}
