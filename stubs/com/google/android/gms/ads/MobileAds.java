package com.google.android.gms.ads;

// SKELETON: generated from the callers; to be written.
public class MobileAds {
    public static com.google.android.gms.ads.reward.RewardedVideoAd getRewardedVideoAdInstance(android.app.Activity p0) { return null; }
    public static void initialize(android.app.Activity p0, com.google.android.gms.ads.initialization.OnInitializationCompleteListener p1) {}
}
