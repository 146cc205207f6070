package com.google.android.gms.ads.reward;

// SKELETON: generated from the callers; to be written.
public interface RewardItem {
    int getAmount();
}
