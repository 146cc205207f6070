package com.google.android.gms.ads.reward;

// SKELETON: generated from the callers; to be written.
public interface RewardedVideoAd {
    void destroy(android.app.Activity p0);
    boolean isLoaded();
    void loadAd(String p0, com.google.android.gms.ads.AdRequest p1);
    void pause(android.app.Activity p0);
    void resume(android.app.Activity p0);
    void setRewardedVideoAdListener(com.google.android.gms.ads.reward.RewardedVideoAdListener p0);
    void show();
}
