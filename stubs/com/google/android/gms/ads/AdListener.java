package com.google.android.gms.ads;

// Stand-in for the Google Mobile Ads SDK (not served by any registry here): the callbacks of a
// banner or interstitial, called on the main looper.
public class AdListener {
	public void onAdLoaded() {}
	public void onAdFailedToLoad(int errorCode) {}
	public void onAdOpened() {}
	public void onAdClosed() {}
	public void onAdLeftApplication() {}
}
