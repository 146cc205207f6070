package com.google.android.gms.ads.reward;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

// Stand-in for the Google Mobile Ads SDK (not served by any registry here): a rewarded video. A
// load fetches nothing and reports loaded; a show of a loaded video reports opened, started,
// completed, a reward of 1 and closed. The callbacks run on the main looper.
public class RewardedVideoAd {
	private RewardedVideoAdListener listener;
	private boolean loaded;

	public void setRewardedVideoAdListener(RewardedVideoAdListener listener) { this.listener = listener; }
	public boolean isLoaded() { return loaded; }

	public void loadAd(String adUnitId, com.google.android.gms.ads.AdRequest request) {
		new Handler(Looper.getMainLooper()).post(() -> {
			loaded = true;
			if (listener != null) listener.onRewardedVideoAdLoaded();
		});
	}

	public void show() {
		if (!loaded) return;
		loaded = false;
		new Handler(Looper.getMainLooper()).post(() -> {
			if (listener == null) return;
			listener.onRewardedVideoAdOpened();
			listener.onRewardedVideoStarted();
			listener.onRewardedVideoCompleted();
			// A fixed reward of 1, unlike the SDK, where the amount comes from the ad unit.
			listener.onRewarded(() -> 1);
			listener.onRewardedVideoAdClosed();
		});
	}

	public void pause(Context context) {}
	public void resume(Context context) {}
	public void destroy(Context context) {}
}
