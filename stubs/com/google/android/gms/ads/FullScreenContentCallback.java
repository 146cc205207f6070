package com.google.android.gms.ads;

// Stand-in for the Google Mobile Ads SDK (not served by any registry here): the callbacks of a
// full-screen ad, called on the main looper.
public class FullScreenContentCallback {
	public void onAdShowedFullScreenContent() {}
	public void onAdFailedToShowFullScreenContent(AdError adError) {}
	public void onAdDismissedFullScreenContent() {}
}
