package com.google.android.gms.ads;

// SKELETON: generated from the callers; to be written.
public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(com.google.android.gms.ads.rewarded.RewardItem p0);
}
