package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

// Stand-in for the Google Mobile Ads SDK (not served by any registry here): told of the reward of
// a rewarded interstitial.
public interface OnUserEarnedRewardListener {
	void onUserEarnedReward(RewardItem rewardItem);
}
