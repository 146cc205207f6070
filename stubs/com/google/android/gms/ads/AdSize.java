package com.google.android.gms.ads;

// SKELETON: generated from the callers; to be written.
public class AdSize {
    public static com.google.android.gms.ads.AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(android.app.Activity p0, int p1) { return null; }
}
