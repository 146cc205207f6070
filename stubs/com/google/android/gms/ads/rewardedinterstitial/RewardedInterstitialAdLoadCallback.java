package com.google.android.gms.ads.rewardedinterstitial;

// SKELETON: generated from the callers; to be written.
public class RewardedInterstitialAdLoadCallback {
    public void onRewardedInterstitialAdFailedToLoad(com.google.android.gms.ads.LoadAdError p0) {}
    public void onRewardedInterstitialAdLoaded(com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd p0) {}
}
