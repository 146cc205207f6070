package com.google.android.gms.ads;

// SKELETON: generated from the callers; to be written.
public class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {}
    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError p0) {}
    public void onAdShowedFullScreenContent() {}
}
