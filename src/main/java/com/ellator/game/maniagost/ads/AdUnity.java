package com.ellator.game.maniagost.ads;

/**
 * Unity Ads slot. Its SDK is not to be had, so it never has a full-screen ad or a rewarded video:
 * AdControl passes on to the other networks.
 */
public class AdUnity extends AdsInterface {
}
