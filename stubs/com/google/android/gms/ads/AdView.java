package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

// Stand-in for the Google Mobile Ads SDK (not served by any registry here): a banner view. A load
// fetches nothing and reports loaded to its listener on the main looper.
public class AdView extends FrameLayout {
	private AdListener listener;

	public AdView(Context context) { super(context); }

	public void setAdUnitId(String adUnitId) {}
	public void setAdSize(AdSize size) {}
	public void setAdListener(AdListener listener) { this.listener = listener; }

	/**
	 * Always reports loaded, unlike the SDK, whose load can fail.
	 */
	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(() -> {
			if (listener != null) listener.onAdLoaded();
		});
	}

	public void pause() {}
	public void resume() {}
	public void destroy() {}
}
