package com.google.android.gms.ads.rewardedinterstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

// Stand-in for the Google Mobile Ads SDK (not served by any registry here): a rewarded
// interstitial. A load fetches nothing and hands a new ad to its callback; a show reports shown,
// a reward of 1 and dismissed. The callbacks run on the main looper.
public class RewardedInterstitialAd {
	private FullScreenContentCallback callback;

	public static void load(Context context, String adUnitId, AdRequest request, RewardedInterstitialAdLoadCallback loadCallback) {
		new Handler(Looper.getMainLooper()).post(() -> loadCallback.onRewardedInterstitialAdLoaded(new RewardedInterstitialAd()));
	}

	public void setFullScreenContentCallback(FullScreenContentCallback callback) { this.callback = callback; }

	public void show(Activity activity, OnUserEarnedRewardListener listener) {
		new Handler(Looper.getMainLooper()).post(() -> {
			if (callback != null) callback.onAdShowedFullScreenContent();
			// A fixed reward of 1, where the SDK takes it from the ad unit.
			listener.onUserEarnedReward(() -> 1);
			if (callback != null) callback.onAdDismissedFullScreenContent();
		});
	}
}
