package com.google.android.gms.ads.initialization;

// Stand-in for the Google Mobile Ads SDK (not served by any registry here): told when
// MobileAds.initialize is done.
public interface OnInitializationCompleteListener {
	void onInitializationComplete(InitializationStatus initializationStatus);
}
