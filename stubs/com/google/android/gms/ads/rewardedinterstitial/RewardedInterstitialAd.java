package com.google.android.gms.ads.rewardedinterstitial;

// SKELETON: generated from the callers; to be written.
public class RewardedInterstitialAd {
    public static void load(android.app.Activity p0, String p1, com.google.android.gms.ads.AdRequest p2, com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback p3) {}
    public void setFullScreenContentCallback(com.google.android.gms.ads.FullScreenContentCallback p0) {}
    public void show(android.app.Activity p0, com.google.android.gms.ads.OnUserEarnedRewardListener p1) {}
}
