package com.google.android.gms.ads.reward;

// SKELETON: generated from the callers; to be written.
public interface RewardedVideoAdListener {
    void onRewarded(com.google.android.gms.ads.reward.RewardItem p0);
    void onRewardedVideoAdClosed();
    void onRewardedVideoAdFailedToLoad(int p0);
    void onRewardedVideoAdLeftApplication();
    void onRewardedVideoAdLoaded();
    void onRewardedVideoAdOpened();
    void onRewardedVideoCompleted();
    void onRewardedVideoStarted();
}
