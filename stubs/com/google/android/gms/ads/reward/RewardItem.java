package com.google.android.gms.ads.reward;

// Stand-in for the Google Mobile Ads SDK (not served by any registry here): the reward of a
// rewarded video.
public interface RewardItem {
	/**
	 * Only the amount; the SDK's RewardItem also gives a type.
	 */
	int getAmount();
}
