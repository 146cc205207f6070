package com.google.android.gms.ads;

// SKELETON: generated from the callers; to be written.
public class InterstitialAd {
    public InterstitialAd(android.app.Activity p0) { }
    public boolean isLoaded() { return false; }
    public void loadAd(com.google.android.gms.ads.AdRequest p0) {}
    public void setAdListener(com.google.android.gms.ads.AdListener p0) {}
    public void setAdUnitId(String p0) {}
    public void show() {}
}
