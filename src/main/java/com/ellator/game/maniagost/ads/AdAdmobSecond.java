/*
 * Wraps AdMob interstitial, rewarded video and rewarded interstitial ads behind AdsInterface. Most
 * public methods only post a message code to mUiHandler, whose handleMessage runs the matching
 * underscore method. Those methods load or show ads, and the SDK callbacks report back through the
 * flags bRvLoad and bShowFullAd, the rewardedInterstitialAd reference, and reward calls on
 * Applet.netManager.adControl. init must run before the show and load paths, because they
 * dereference interstitialAd and rewardAd, which only init_ creates. Update counts down the
 * throttle that RV_CheckShow uses before it requests another rewarded video.
 */
package com.ellator.game.maniagost.ads;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;

import com.ellator.game.maniagost.Applet;
import com.ellator.game.maniagost.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

@SuppressWarnings("deprecation")
public class AdAdmobSecond extends AdsInterface
{
	private static final String LOG_TAG = "AdAdmobListener";

	private InterstitialAd interstitialAd;
	private RewardedVideoAd rewardAd;
	/**
	 * Non-null only from a successful load until the ad is dismissed; the show and check methods
	 * test it to prefer or fall back to the rewarded interstitial.
	 */
	private RewardedInterstitialAd rewardedInterstitialAd = null;
	/**
	 * Built lazily on the first interstitial load and then reused for every later load.
	 */
	private AdRequest adRequest_full;

	/**
	 * Set by the rewarded video load callback and cleared on close or load failure; RV_CheckShow
	 * reads it.
	 */
	private boolean bRvLoad;
	/**
	 * RV_Load sets this to 1000 and each Update call takes one off, so RV_CheckShow requests a new
	 * load only after 1000 Update calls have passed since the last request.
	 */
	private int rvLoadDelayTick = 0;
	/**
	 * Decides which adControl reward the rewarded interstitial grants in ShowRewardFullAd_.
	 */
	private int rewardFullType = 0; //0=fullad,1=rv
	/**
	 * Empty; setup is done by init through message 1.
	 */
	public void Initialize(Activity paramActivity){
	}
	 
	// Runs ad calls on the UI thread; the message code selects the action
	private Handler mUiHandler = new Handler() {
	    public void handleMessage(Message msg) { 
			if(msg.what == 1) {
				init_();
			} 
			else if(msg.what == 100) {
				LoadBannerAd_();
			} 
			else if(msg.what == 101) {
				ShowBannerAd_();
			} 
			else if(msg.what == 102) {
				HideBannerAd_();
			}
			else if(msg.what == 200) {
				LoadFullAd_();
			}
			else if(msg.what == 201) {
				ShowFullAd_();
			}
			else if(msg.what == 202) {
				DeleteFullAd_();
			}
			else if(msg.what == 300) {
				RV_Load_();
			}
			else if(msg.what == 301) {
				RV_Show_();
			}
			else if(msg.what == 400) {
				LoadRewardFullAd_();
			}
			else if(msg.what == 401) {
				ShowRewardFullAd_();
			}
	    }
	};
	
	/**
	 * The first interstitial load is posted as message 200, so it runs after this method returns
	 * and after the listener below is attached.
	 */
	private void init_() {
		try{
			interstitialAd = new InterstitialAd(Applet.mainApp);
			interstitialAd.setAdUnitId(Applet.mainApp.getString(R.string.admob_id_insert_second));
			LoadFullAd(false);

			LoadRewardFullAd();

			interstitialAd.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded()
			    {
					// showLoad_full is true only when LoadFullAd(true) was called because a show
					// was requested before the ad was ready, so the ad is shown as soon as it
					// arrives.
					if(interstitialAd != null && showLoad_full){
						interstitialAd.show();
					}
				}
			    @Override
			    public void onAdFailedToLoad(int errorCode) {
					String message = String.format("onAdFailedToLoad (%s)", getErrorReason(errorCode));
				}
				@Override
			    public void onAdClosed() {
					// On close, clear the visible flag and preload the next interstitial without
					// auto-show; a positive bRewardFullAd from ShowFullAd grants ApplyFullAd once
					// and is reset.
					bShowFullAd = false;
					LoadFullAd(false);
					if(bRewardFullAd > 0){
						bRewardFullAd = 0;
						Applet.netManager.adControl.ApplyFullAd();
					}
    			}
			});

			rewardAd = MobileAds.getRewardedVideoAdInstance(Applet.mainApp);
			rewardAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
				@Override
				public void onRewarded(RewardItem reward) {
					// A reward is granted only when the reported amount is positive.
					if(reward.getAmount() > 0){
    					Applet.netManager.adControl.ApplyRewardVideo();
	    			}
				}
				@Override
				public void onRewardedVideoAdLeftApplication() {
				}
				@Override
				public void onRewardedVideoAdLoaded() {
					bRvLoad = true;
				}
				@Override
				public void onRewardedVideoAdOpened() {
				}
				@Override
				public void onRewardedVideoStarted() {
				}
				@Override
				public void onRewardedVideoAdClosed() {
					bRvLoad = false;
					// Another rewarded video load is queued 5 seconds after the current one
					// closes.
					mUiHandler.sendEmptyMessageDelayed(300, 5*1000);
				}
				@Override
				public void onRewardedVideoAdFailedToLoad(int errorCode) {
					bRvLoad = false;
				}
				@Override
				public void onRewardedVideoCompleted() {
				}
			});
			bRvLoad = false;
			// The first rewarded video load is posted with a 5 second delay.
			mUiHandler.sendEmptyMessageDelayed(300, 5*1000);
		}
		catch(Exception e){
			e.toString();                             
		}
	}

	private AdSize GetAdSize() {
		Display display = Applet.mainApp.getWindowManager().getDefaultDisplay(); 
        DisplayMetrics outMetrics = new DisplayMetrics();         
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels; 
        float density = outMetrics.density;
		// Converts the screen width from pixels to dp for the adaptive size, e.g. 1080 px at
		// density 2.625 gives 411.
		int adWidth = (int)(widthPixels / density);
		return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(Applet.mainApp, adWidth);
	}
	private void LoadBannerAd_() {
		try{
		}
		catch(Exception e){
			e.toString();
		}
	}
	private void ShowBannerAd_() {
		try{

		}
		catch(Exception e){
			e.toString();
		}
	}
	private void HideBannerAd_() {
		try{

		}
		catch(Exception e){
			e.toString();
		}
	}
	private void LoadFullAd_() {
		try{
			if(adRequest_full == null){
	        	adRequest_full = new AdRequest.Builder().build();
			}
			interstitialAd.loadAd(adRequest_full);
		}
		catch(Exception e){
			e.toString();
		}
	}
	/**
	 * With fullAdsType 0, a held rewarded interstitial is shown first, with rewardFullType 0 so
	 * its reward goes to ApplyFullAd. Otherwise the interstitial is shown if loaded, or loaded
	 * with auto-show. ShowRewardFullAd_ is called directly because this already runs from the
	 * handler.
	 */
	private void ShowFullAd_() {
		if(Applet.netManager.adControl.fullAdsType == 0){
			//prefer the rewarded interstitial when one is loaded
			if(rewardedInterstitialAd != null){
				rewardFullType = 0;
				ShowRewardFullAd_();
				return;
			}
			if(interstitialAd == null){
				return;
			}
			if(interstitialAd.isLoaded()){
				interstitialAd.show();
				bShowFullAd = true;
			}
			else{
				LoadFullAd(true);
			}
		}
		else{
			if(interstitialAd == null){
				return;
			}
			if(interstitialAd.isLoaded()){
				interstitialAd.show();
				bShowFullAd = true;
			}
			else{
				LoadFullAd(true);
			}
		}
	}
	private void DeleteFullAd_() {
		if(interstitialAd != null){
			// Exceptions from the load call are caught and ignored.
			bShowFullAd = false;
			try{
				interstitialAd.loadAd(null);
			}
			catch(Exception e){
				e.toString();
			}
		}
	}
	private void RV_Load_() {
		if(rewardAd != null){
			rewardAd.loadAd(Applet.mainApp.getString(R.string.admob_id_reward_second), new AdRequest.Builder().build());
		}
	}
	private void RV_Show_() {
		// The rewarded video is preferred; the rewarded interstitial is the fallback with
		// rewardFullType 1, so it grants ApplyRewardVideo. If neither is ready, nothing is shown.
		if(rewardAd.isLoaded()){
    		rewardAd.show();
	    }
	    else{
	    	if(rewardedInterstitialAd != null){
				rewardFullType = 1;
				ShowRewardFullAd_();
	    	}
	    }
	}
    private void LoadRewardFullAd_(){
		// A failed load only logs, so rewardedInterstitialAd stays null and the check methods
		// report it as not available.
		RewardedInterstitialAd.load(Applet.mainApp, Applet.mainApp.getString(R.string.admob_id_reward_insert_second), new AdRequest.Builder().build(), new RewardedInterstitialAdLoadCallback(){
			@Override
			public void onRewardedInterstitialAdLoaded(RewardedInterstitialAd ad){
				rewardedInterstitialAd = ad;
			}
			@Override
			public void onRewardedInterstitialAdFailedToLoad(LoadAdError error){
				Log.i(LOG_TAG, "onRewardedInterstitialAdFailedToLoad");
			}
		});
    }
    private void ShowRewardFullAd_(){
		if(rewardedInterstitialAd != null){
			// The callback is attached before show. Dismissal clears the reference so the same ad
			// is not shown twice, and both dismissal and failure queue a fresh load.
			rewardedInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
				@Override
				public void onAdFailedToShowFullScreenContent(AdError error){
					Log.i(LOG_TAG, "onAdFailedToShowFullScreenContent");
					LoadRewardFullAd();
				}
				@Override
				public void onAdShowedFullScreenContent(){
					Log.i(LOG_TAG, "onAdShowedFullScreenContent");
				}
				@Override
				public void onAdDismissedFullScreenContent(){
					Log.i(LOG_TAG, "onAdDismissedFullScreenContent");
					rewardedInterstitialAd = null;
					LoadRewardFullAd();
				}
			});
			rewardedInterstitialAd.show(Applet.mainApp, new OnUserEarnedRewardListener(){
				@Override
				public void onUserEarnedReward(com.google.android.gms.ads.rewarded.RewardItem item){
					if(item.getAmount() > 0){
						// rewardFullType was set by the caller, ShowFullAd_ or RV_Show_, just
						// before this show.
						if(rewardFullType == 1){
	    					Applet.netManager.adControl.ApplyRewardVideo();
						}
						else{
	    					Applet.netManager.adControl.ApplyFullAd();
						}
	    			}
				}
			});
		}
    }
    public void LoadRewardFullAd(){
		mUiHandler.obtainMessage(400, "").sendToTarget();
    }
    public void ShowRewardFullAd(){
		mUiHandler.obtainMessage(401, "").sendToTarget();
    }

	public void init() {
		mUiHandler.obtainMessage(1, "").sendToTarget();
	}

	public void Update(){
		if(rvLoadDelayTick > 0){
			--rvLoadDelayTick;
		}
	}

	public boolean CheckBannerVisible() {
		return false;
	}

	public int GetHeightBannerAd() {
		return 0;
	}
	public boolean CheckFullAdVisible(){
		return bShowFullAd;
	}
	public void LoadBannerAd() {
		mUiHandler.obtainMessage(100, "").sendToTarget(); 
	}
	public void ShowBannerAd() {
		mUiHandler.obtainMessage(101, "").sendToTarget();
	}
	public void HideBannerAd() {
		mUiHandler.obtainMessage(102, "").sendToTarget();
	}

	/**
	 * Returns whether a full-screen ad can be shown now, and as a side effect queues loads for
	 * whatever is missing. With fullAdsType 0, a held rewarded interstitial counts. Any exception
	 * makes it return false.
	 */
	public boolean CheckShowFullAd() {
		try{
			if(Applet.netManager.adControl.fullAdsType == 0){
				if(rewardedInterstitialAd != null){
					return true;
				}
				LoadRewardFullAd();
				if(interstitialAd.isLoaded()){
					return true;
				}
				else{
					LoadFullAd(false);
				}
			}
			else{
				if(interstitialAd.isLoaded()){
					return true;
				}
				else{
					LoadFullAd(false);
				}
			}
		    return false;
		}
		catch(Exception e){
			e.toString();
		}
		return false;
	}
	public void LoadFullAd(boolean value){
		mUiHandler.obtainMessage(200, "").sendToTarget();
		// The flag is read only in onAdLoaded after the asynchronous load, so it is set before it
		// is needed.
		showLoad_full = value;
	}
	public void ShowFullAd(int bReward){
		// Kept until onAdClosed, which grants ApplyFullAd when the value is positive.
		bRewardFullAd = bReward;
		mUiHandler.obtainMessage(201, "").sendToTarget();
	}
	public void DeleteFullAd(){
		mUiHandler.obtainMessage(202, "").sendToTarget();
	}
	public void RV_Load(){
		mUiHandler.obtainMessage(300, "").sendToTarget();
		rvLoadDelayTick = 1000;
	}
	public void RV_Show(){
		mUiHandler.obtainMessage(301, "").sendToTarget();
	}
	public boolean RV_CheckShow(){
		// A loaded rewarded video answers true at once. Otherwise a reload is requested only once
		// the tick throttle has expired, and a held rewarded interstitial still counts, matching
		// the fallback in RV_Show_.
		if(bRvLoad){
			return true;
		}

		if(rvLoadDelayTick <= 0){
			RV_Load();
		}
		
		if(rewardedInterstitialAd != null){
			return true;
		}
		return false;
	}
	public void OnSaveInstanceState(Bundle outState) {
	}
	public void OnRestoreInstanceState(Bundle savedInstanceState){
	}
    public void OnStart(){
    }
    public void OnResume() {
    	// The lifecycle calls are forwarded only to the rewarded video ad, which needs pause,
    	// resume and destroy.
    	if(rewardAd != null){
			rewardAd.resume(Applet.mainApp);
	    }
	}
	public void OnPause() {
    	if(rewardAd != null){
	      rewardAd.pause(Applet.mainApp);
	    }
	}
	public void OnStop() {
	}
	public void OnDestroy() {
    	if(rewardAd != null){
	      rewardAd.destroy(Applet.mainApp);
	    }
	}
	private String getErrorReason(int errorCode) {
		String errorReason = "";
		// Maps the legacy integer error codes to readable text; codes not listed keep the initial
		// value.
		switch (errorCode) {
		case AdRequest.ERROR_CODE_INTERNAL_ERROR:
			errorReason = "Internal error";
			break;
		case AdRequest.ERROR_CODE_INVALID_REQUEST:
			errorReason = "Invalid request";
			break;
		case AdRequest.ERROR_CODE_NETWORK_ERROR:
			errorReason = "Network Error";
			break;
		case AdRequest.ERROR_CODE_NO_FILL:
			errorReason = "No fill";
			break;
		}
		return errorReason;
	}

}
