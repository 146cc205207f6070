package com.google.android.gms.ads;

// SKELETON: generated from the callers; to be written.
public class AdListener {
    public void onAdClosed() {}
    public void onAdFailedToLoad(int p0) {}
    public void onAdLeftApplication() {}
    public void onAdLoaded() {}
    public void onAdOpened() {}
}
