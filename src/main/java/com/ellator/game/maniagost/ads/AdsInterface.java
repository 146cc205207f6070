package com.ellator.game.maniagost.ads;

import android.app.Activity;
import android.os.Bundle;

/**
 * Base of the ad network slots in AdControl.ads. Each call defaults to what a network with no ad
 * to give answers: nothing loads or shows, and there is no banner.
 */
public abstract class AdsInterface {
	// Set while a full-screen ad is on screen
	public boolean bShowFullAd;
	// Show the full-screen ad as soon as the pending load arrives
	public boolean showLoad_full;
	// Reward kind granted when the full-screen ad closes; 0 is none
	public int bRewardFullAd;

	/**
	 * Every method is empty or answers "none", so a subclass overrides only what its network
	 * offers.
	 */
	public void Initialize(Activity activity) {}
	public void init() {}
	public void Update() {}

	public void OnSaveInstanceState(Bundle outState) {}
	public void OnRestoreInstanceState(Bundle savedInstanceState) {}
	public void OnStart() {}
	public void OnStop() {}
	public void OnResume() {}
	public void OnPause() {}
	public void OnDestroy() {}

	public void LoadBannerAd() {}
	public void ShowBannerAd() {}
	public void HideBannerAd() {}
	public boolean CheckBannerVisible() { return false; }
	/**
	 * 0: with no banner nothing takes up height.
	 */
	public int GetHeightBannerAd() { return 0; }

	public void LoadFullAd(boolean showLoad_full) {}
	/**
	 * False means no full-screen ad is ready to show.
	 */
	public boolean CheckShowFullAd() { return false; }
	public void ShowFullAd(int reward) {}
	public void DeleteFullAd() {}
	public boolean CheckFullAdVisible() { return false; }

	public void RV_Load() {}
	/**
	 * No rewarded video is ready by default.
	 */
	public boolean RV_CheckShow() { return false; }
	public void RV_Show() {}
}
