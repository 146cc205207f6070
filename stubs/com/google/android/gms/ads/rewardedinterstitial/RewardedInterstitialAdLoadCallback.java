package com.google.android.gms.ads.rewardedinterstitial;

import com.google.android.gms.ads.LoadAdError;

// Stand-in for the Google Mobile Ads SDK (not served by any registry here): told of a rewarded
// interstitial's load, on the main looper.
public class RewardedInterstitialAdLoadCallback {
	public void onRewardedInterstitialAdLoaded(RewardedInterstitialAd ad) {}
	public void onRewardedInterstitialAdFailedToLoad(LoadAdError loadAdError) {}
}
