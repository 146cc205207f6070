package com.google.android.gms.ads.reward;

// Stand-in for the Google Mobile Ads SDK (not served by any registry here): the callbacks of a
// rewarded video, called on the main looper.
public interface RewardedVideoAdListener {
	void onRewarded(RewardItem reward);
	void onRewardedVideoAdLeftApplication();
	void onRewardedVideoAdClosed();
	void onRewardedVideoAdFailedToLoad(int errorCode);
	void onRewardedVideoAdLoaded();
	void onRewardedVideoAdOpened();
	void onRewardedVideoStarted();
	void onRewardedVideoCompleted();
}
