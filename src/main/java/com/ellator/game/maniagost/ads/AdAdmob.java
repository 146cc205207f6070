/*
 * Wraps the Google Mobile Ads SDK behind the AdsInterface contract so the game can load, show and
 * hide a bottom banner, an interstitial, a rewarded video and a rewarded interstitial. Public
 * methods only post a message to mUiHandler, and its handleMessage dispatches to the private
 * methods ending in an underscore, which make the actual SDK calls on the thread the handler was
 * created on. init must run first, because init_ creates the banner view, the interstitial and the
 * rewarded video instance that the other calls use. SDK listeners update shared flags and fields
 * (bLoad_adView, bRvLoad, rewardedInterstitialAd, bShowFullAd) that the Check methods read, and
 * reward callbacks report to Applet.netManager.adControl.
 */
package com.ellator.game.maniagost.ads;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ellator.game.maniagost.Applet;
import com.ellator.game.maniagost.R;
import com.ellator.game.maniagost.mainActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

public class AdAdmob extends AdsInterface {
	private final static String LOG_TAG = "AdAdmobListener" ;
	
	/**
	 * Holds adView and is added to mainActivity.gameView with bottom alignment, so the banner sits
	 * at the bottom of the game view.
	 */
	private RelativeLayout bannerLayout = null ;// リボンの幅調整用
	private AdView adView ;// リボン用
	/**
	 * Set true by the banner's onAdLoaded and false by onAdFailedToLoad; CheckBannerVisible and
	 * GetHeightBannerAd report nothing while it is false, and ShowBannerAd_ requests a reload when
	 * it is false.
	 */
	private boolean bLoad_adView ;// リボンが読み込まれたか
	private InterstitialAd interstitialAd ;
	private RewardedVideoAd rewardAd ;
    private RewardedInterstitialAd rewardedInterstitialAd = null ;
	private AdRequest adRequest_banner ;// リボン用リクエスト
	private AdRequest adRequest_full ;
	/**
	 * Set by the rewarded video listener: true on load, false on close or failed load;
	 * RV_CheckShow returns true at once while it is set.
	 */
	private  boolean  bRvLoad ;

	/**
	 * Cooldown counted in Update calls: RV_Load sets it to 1000, Update lowers it by one, and
	 * RV_CheckShow only asks for a new video load once it reaches zero.
	 */
	private int rvLoadDelayTick = 0 ;

    /**
     * Chooses which reward a rewarded interstitial grants: ShowFullAd_ sets 0 so the reward goes
     * to ApplyFullAd, and RV_Show_ sets 1 so it goes to ApplyRewardVideo.
     */
    private int rewardFullType = 0 ;// 1= rv
    /**
     * Like the other public entry points, these two only queue a message; the load or show happens
     * later in LoadRewardFullAd_ or ShowRewardFullAd_.
     */
    public void LoadRewardFullAd(){
        mUiHandler.obtainMessage( UiMessage.LOAD_REV_FULL, "").sendToTarget();
    }
    public void ShowRewardFullAd(){
        mUiHandler.obtainMessage( UiMessage.SHOW_REV_FULL, "").sendToTarget();
    }

	@Override
	public void Initialize(Activity activity){
    }	
	
	/**
	 * All SDK setup runs later in init_ through the INIT message, so fields such as adView and
	 * interstitialAd stay null until that message has been handled.
	 */
	@Override public void init(){
		mUiHandler.obtainMessage( UiMessage.INIT, "").sendToTarget() ;
    }
	
	/**
	 * Meant to be called once per game tick; the counter stops at zero and never goes negative.
	 */
	@Override public void Update(){
	    if( this.rvLoadDelayTick > 0 ){
	    	this.rvLoadDelayTick-- ;
        }
	}
	
	/**
	 * Returns false until a banner has loaded, even if the view was already made visible.
	 */
	@Override public boolean CheckBannerVisible(){
	    if( !this.bLoad_adView ){
	    	return false ;
        }
        boolean bVisible = false ;
        if( this.adView.getVisibility() == View.VISIBLE ){
            bVisible = true ;
        }
        return bVisible ;
	}
	
	@Override public boolean CheckFullAdVisible() {
        return bShowFullAd ;
    }

    /**
     * Sets up all ad objects in order: the SDK, then the banner view and its layout (hidden at
     * first), then the interstitial with a silent first load, then the rewarded interstitial load,
     * then the listeners, and last the rewarded video with a load 5000 ms later.
     */
    private void init_() {
        try {
            MobileAds.initialize( Applet.mainApp , new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });

            // リボン用通信機能初期化
            this.adView = new AdView( Applet.mainApp );
            this.LoadBannerAd_();

            this.adView.setAdUnitId( Applet.mainApp.getString(R.string.admob_id_banner) );
            this.bannerLayout = new RelativeLayout( Applet.mainApp );
            this.bannerLayout.setGravity(Gravity.BOTTOM);
            RelativeLayout.LayoutParams relParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);

            relParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            relParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            this.bannerLayout.addView( this.adView);
            // The banner layout is added on top of the game view; the params stretch it over the
            // parent, and the layout's bottom gravity places the banner at the bottom.
            mainActivity.gameView.addView( this.bannerLayout, relParams );

            this.HideBannerAd() ;

            this.interstitialAd = new InterstitialAd( Applet.mainApp);
            this.interstitialAd.setAdUnitId( Applet.mainApp.getString(R.string.admob_id_insert) );
            // Passing false lets the first interstitial load without showing itself when it
            // arrives.
            this.LoadFullAd( false );

            this.LoadRewardFullAd();

            // A banner that loads while hidden stays hidden; if it is already visible, the view is
            // refreshed here and once more through VISIBLE_ADVIEW after the queued messages ahead
            // of it have been handled.
            this.adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded(){
                    bLoad_adView = true ;
                    if( adView.getVisibility() == View.VISIBLE ){
                        adView.invalidate() ;
                        adView.setVisibility( View.VISIBLE ) ;
                        mUiHandler.obtainMessage( UiMessage.VISIBLE_ADVIEW, "" ).sendToTarget() ;
                    }
                }

                @Override
                public void onAdFailedToLoad( int errno ){
                    bLoad_adView = false ;
                }

                @Override
                public void onAdClosed() {}

                @Override
                public void onAdLeftApplication() {}

                @Override
                public void onAdOpened(){}
            });

            this.interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // showLoad_full is true only after ShowFullAd_ found no loaded ad and called
                    // LoadFullAd(true), so the ad pops up as soon as that delayed load completes.
                    if (interstitialAd != null && showLoad_full ) {
                        interstitialAd.show();
                    }
                }

                @Override
                public void onAdFailedToLoad(int errno) {
                    String errstr = getErrorReason(errno);
                    String ts = String.format("onAdFailedToLoad (%s)", errstr);
                }

                // After a close the next interstitial is loaded silently, and a reward stored by
                // ShowFullAd(reward) is granted once and reset to 0 so a later close grants
                // nothing.
                @Override
                public void onAdClosed() {
                    bShowFullAd = false;
                    LoadFullAd(false);
                    if (bRewardFullAd > 0) {
                        bRewardFullAd = 0;
                        Applet.netManager.adControl.ApplyFullAd();
                    }
                }
            });

            this.rewardAd = MobileAds.getRewardedVideoAdInstance( Applet.mainApp );

            RewardedVideoAdListener videoAdListener = new RewardedVideoAdListener() {
                @Override
                public void onRewarded(RewardItem reward) {
                    // Only a positive amount grants the video reward.
                    if( reward.getAmount() > 0 ){
                        Applet.netManager.adControl.ApplyRewardVideo();
                    }
                }
                @Override
                public void onRewardedVideoAdClosed() {
                    // Closing the video starts the next load 5000 ms later through the VIDEO_LOAD
                    // message.
                    bRvLoad = false ;
                    mUiHandler.sendEmptyMessageDelayed( UiMessage.VIDEO_LOAD, 5000 );
                }
                @Override
                public void onRewardedVideoAdFailedToLoad(int errorCode) {
                    bRvLoad = false ;
                }
                @Override public void onRewardedVideoAdLeftApplication() {}
                @Override public void onRewardedVideoAdLoaded() {
                    bRvLoad = true ;
                }
                @Override public void onRewardedVideoAdOpened() {}
                @Override public void onRewardedVideoCompleted() {}
                @Override public void onRewardedVideoStarted() {}
            };
            this.rewardAd.setRewardedVideoAdListener( videoAdListener );
            bRvLoad = false ;
            mUiHandler.sendEmptyMessageDelayed( UiMessage.VIDEO_LOAD, 5000 );
        } catch( Exception e ){
            e.toString() ;
        }
    }

    /**
     * Converts the screen width from pixels to dp for the adaptive banner; for example 1080 px at
     * density 3.0 gives 360 dp, and the fraction is dropped by the int cast.
     */
    private AdSize GetAdSize(){
        Display display = Applet.mainApp.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        final float density = outMetrics.density;
        final float widthDp = outMetrics.widthPixels / density;
        int i_width = (int) widthDp;
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize( Applet.mainApp, i_width);
    }

    /**
     * The banner request is built once and reused for every later banner load.
     */
    private void LoadBannerAd_(){
        try {
            if( this.adRequest_banner == null ){
                this.adRequest_banner = new AdRequest.Builder().build();
            }

            AdSize size = this.GetAdSize() ;
            // An exception from setAdSize is swallowed so the load below still runs with whatever
            // size the view already has.
            try {
                this.adView.setAdSize(size) ;
            } catch ( Exception e ){}

            this.adView.loadAd(this.adRequest_banner);
        } catch( Exception e ){
            e.toString();
        }
    }

    /**
     * When no banner has loaded yet, a load is queued and the view is made visible at once;
     * onAdLoaded then refreshes the visible view once the ad arrives.
     */
    private void ShowBannerAd_() {
        try {
            if (!bLoad_adView) {
                LoadBannerAd();
            }
            adView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.toString();
        }
    }

    private void HideBannerAd_() {
        try {
            adView.setVisibility(View.GONE);
        } catch (Exception e) {
            e.toString();
        }
    }

    /**
     * The interstitial request is built once and reused, like the banner request.
     */
    private void LoadFullAd_() {
        try {
            if (adRequest_full == null) {
                adRequest_full = new AdRequest.Builder().build();
            }
            interstitialAd.loadAd(adRequest_full);
        } catch (Exception e) {
            e.toString();
        }
    }

    /**
     * With fullAdsType 0 a ready rewarded interstitial wins over the interstitial; any other type
     * uses only the interstitial; either way, an interstitial that has not loaded is requested
     * with show-on-load set.
     */
    private void ShowFullAd_(){
        if( Applet.netManager.adControl.fullAdsType == 0 ){
            if( this.rewardedInterstitialAd != null ){
                this.rewardFullType = 0 ;
                this.ShowRewardFullAd_() ;
                return ;
            }
            if( this.interstitialAd == null ){
                return ;
            }
            if( this.interstitialAd.isLoaded() ){
                this.interstitialAd.show();
                // bShowFullAd stays true until onAdClosed or DeleteFullAd_ clears it, and
                // CheckFullAdVisible reports it.
                this.bShowFullAd = true ;
            }
            else {
                LoadFullAd( true );
            }
        } else {
            if( this.interstitialAd == null ){
                return ;
            }
            if( this.interstitialAd.isLoaded() ){
                this.interstitialAd.show();
                this.bShowFullAd = true ;
            }
            else {
                LoadFullAd( true );
            }
        }
    }

    private void DeleteFullAd_(){
        if( this.interstitialAd != null ) {
            // A null request is passed here and any exception from it is ignored. The flag is
            // cleared so CheckFullAdVisible reports no full ad.
            try {
                this.interstitialAd.loadAd( null );
            } catch( Exception e ){
                e.toString() ;
            }
            this.bShowFullAd = false ;
        }
    }

    /**
     * Each rewarded video load builds a fresh request, unlike the banner and interstitial
     * requests.
     */
    private void RV_Load_(){
	    if( this.rewardAd != null ) {
	        this.rewardAd.loadAd( Applet.mainApp.getString(R.string.admob_id_reward),new AdRequest.Builder().build() );
        }
    }

	/**
	 * Falls back to a ready rewarded interstitial when no video has loaded, marking it as type 1
	 * so its reward counts as a video reward.
	 */
	private void RV_Show_(){
        if( this.rewardAd.isLoaded() ){
	    	this.rewardAd.show();
        }
        else {
            if( this.rewardedInterstitialAd != null ){
                this.rewardFullType = 1 ;
                this.ShowRewardFullAd_() ;
            }
        }
    }

    /**
     * A non-null rewardedInterstitialAd is the ready signal that ShowFullAd_, RV_Show_,
     * CheckShowFullAd and RV_CheckShow test; a failed load only logs and leaves the field as it
     * was.
     */
    private void LoadRewardFullAd_(){
        RewardedInterstitialAd.load( Applet.mainApp,
                Applet.mainApp.getString(R.string.admob_id_reward_insert),
                new AdRequest.Builder().build(),
                new RewardedInterstitialAdLoadCallback() {
                    @Override
                    public void onRewardedInterstitialAdLoaded(RewardedInterstitialAd ad) {
                        rewardedInterstitialAd = ad;
                    }

                    @Override
                    public void onRewardedInterstitialAdFailedToLoad(LoadAdError loadAdError) {
                        Log.i("AdAdmobListener", "onRewardedInterstitialAdFailedToLoad");
                    }
                });
    }

    /**
     * The content callback is set before show so that dismissal clears the field and starts the
     * next load; a failed show only starts a new load, and the field stays set until that load
     * replaces it.
     */
    private void ShowRewardFullAd_(){
        if( this.rewardedInterstitialAd != null ) {
            this.rewardedInterstitialAd.setFullScreenContentCallback(
                    new FullScreenContentCallback(){
                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            Log.i("AdAdmobListener", "onAdFailedToShowFullScreenContent");
                            LoadRewardFullAd();
                        }
                        @Override
                        public void onAdShowedFullScreenContent() {
                            Log.i("AdAdmobListener", "onAdShowedFullScreenContent");
                        }
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            Log.i("AdAdmobListener", "onAdDismissedFullScreenContent");
                            rewardedInterstitialAd = null ;
                            LoadRewardFullAd();
                        }
                    }
            ) ;
            this.rewardedInterstitialAd.show(Applet.mainApp,
                    new OnUserEarnedRewardListener() {
                        @Override
                        public void onUserEarnedReward(com.google.android.gms.ads.rewarded.RewardItem rewardItem) {
                            // Only a positive amount grants anything, and rewardFullType at the
                            // moment the reward arrives picks which grant is made.
                            if( rewardItem.getAmount() > 0 ){
                                if( rewardFullType == 1 ) {
                                    Applet.netManager.adControl.ApplyRewardVideo();
                                }
                                else {
                                    Applet.netManager.adControl.ApplyFullAd();
                                }
                            }
                        }
                    }) ;
        }
    }

	
	/**
	 * Besides answering, this starts loads as a side effect: with type 0 and no rewarded
	 * interstitial, it queues one and also a silent interstitial load if none is ready. An
	 * exception, such as interstitialAd still being null before init_ has run, is caught and gives
	 * false.
	 */
	@Override public boolean CheckShowFullAd(){
        boolean bResult = false ;

        try {
            if( Applet.netManager.adControl.fullAdsType == 0 ){
                if( this.rewardedInterstitialAd != null ){
                    bResult = true ;
                }
                else {
                    this.LoadRewardFullAd();
                    if( this.interstitialAd.isLoaded() ){
                        bResult = true;
                    }
                    else {
                        this.LoadFullAd(false);
                    }
                }
            }
            else {
                if( this.interstitialAd.isLoaded() ){
                    bResult = true;
                }
                else {
                    this.LoadFullAd(false);
                }
            }
        } catch( Exception e ){
            e.toString() ;
        }

		return bResult;
	}
	
	/**
	 * The flag is set right after the message is posted; the handler runs later, and the flag is
	 * only read in onAdLoaded after the load finishes.
	 */
	@Override public void LoadFullAd( boolean showLoad_full_ ){
        mUiHandler.obtainMessage( UiMessage.LOAD_FULL, "").sendToTarget() ;
        this.showLoad_full = showLoad_full_ ;
	}
	
	/**
	 * The reward value is stored before the show is queued, so onAdClosed can grant it when the
	 * interstitial closes.
	 */
	@Override public void ShowFullAd( int reward ){
	    this.bRewardFullAd = reward ;
        mUiHandler.obtainMessage( UiMessage.SHOW_FULL, "").sendToTarget() ;
	}
	
	@Override public void DeleteFullAd(){
        mUiHandler.obtainMessage( UiMessage.REMOVE_FULL, "").sendToTarget() ;
	}
	
	/**
	 * Scales the banner height minus AdControl.BANNER_OFFSET_Y by Applet.screen_ratio_y; for
	 * example 100 after the offset and a ratio of 0.5 gives 50. A result of 1 or less falls back
	 * to 120 times the ratio, 60 in that case.
	 */
	@Override public int GetHeightBannerAd(){
		if( this.adView == null ) return 0 ;
        if( !this.bLoad_adView ) return 0 ;
		if(this.adView.getVisibility() != View.VISIBLE ) return 0 ;
		int v = (int)( this.adView.getHeight() - AdControl.BANNER_OFFSET_Y );
        v = (int)(( v * Applet.screen_ratio_y) ) ;
        if( v <= 1 ) v = (int)( 120f * Applet.screen_ratio_y );
		return v ;
	}
	
	@Override public void LoadBannerAd(){
        mUiHandler.obtainMessage( UiMessage.LOAD_BANNER, "").sendToTarget() ;
    }
	
	@Override public void ShowBannerAd(){
        mUiHandler.obtainMessage( UiMessage.SHOW_BANNER, "").sendToTarget() ;
	}

	@Override public void HideBannerAd(){
        mUiHandler.obtainMessage( UiMessage.HIDE_BANNER, "").sendToTarget() ;
	}
	
	/**
	 * Resetting the cooldown keeps RV_CheckShow from queueing another video load for the next 1000
	 * Update calls.
	 */
	@Override public void RV_Load(){
        mUiHandler.obtainMessage( UiMessage.VIDEO_LOAD, "").sendToTarget() ;
        this.rvLoadDelayTick = 1000 ;
	}
	
	@Override public void RV_Show(){
        mUiHandler.obtainMessage( UiMessage.VIDEO_SHOW, "").sendToTarget() ;
	}
	
	/**
	 * Returns true for a loaded video, otherwise true only if a rewarded interstitial is ready,
	 * since RV_Show_ falls back to it; each call after the cooldown ends also queues a new video
	 * load.
	 */
	@Override public boolean RV_CheckShow(){
	    if( this.bRvLoad ) return true ;
	    if( this.rvLoadDelayTick <= 0 ){
            this.RV_Load() ;
        }
        boolean bResult = false ;
        if( this.rewardedInterstitialAd != null ){
            bResult = true ;
        }
		return bResult ;
	}

	@Override public void OnStart(){}

	@Override public void OnStop(){}

	/**
	 * The pause, resume and destroy calls are passed on to the banner and the rewarded video only,
	 * and only once init_ has created them.
	 */
	@Override public void OnResume(){
        if( this.adView != null ) {
            this.adView.resume();
        }
        if( this.rewardAd != null ){
            this.rewardAd.resume( Applet.mainApp );
        }
	}

	@Override public void OnPause(){
        if( this.adView != null ) {
            this.adView.pause();
        }
        if( this.rewardAd != null ){
            this.rewardAd.pause( Applet.mainApp );
        }
    }

	@Override public void OnDestroy(){
        if( this.adView != null ) {
            this.adView.destroy();
        }
        if( this.rewardAd != null ){
            this.rewardAd.destroy( Applet.mainApp );
        }
	}

    @Override public void OnSaveInstanceState(Bundle outState) {}

    @Override public void OnRestoreInstanceState(Bundle savedInstanceState){}

    /**
     * Built with the no-argument constructor, so it uses the looper of the thread that creates
     * this object, and every SDK call in the underscore methods runs there in the order the
     * messages were posted.
     */
    private Handler mUiHandler = new Handler() {
        @Override
        public void handleMessage( Message msg ) {
            if( msg.what == UiMessage.INIT ){
                init_() ;
            }
            else if( msg.what == UiMessage.VISIBLE_ADVIEW ){
                if( adView.getVisibility() == View.VISIBLE ){
                    adView.invalidate() ;
                    adView.setVisibility( View.VISIBLE ) ;
                }
            }
            else
            if( msg.what == UiMessage.LOAD_BANNER ){
                LoadBannerAd_();
            }
            else if( msg.what == UiMessage.SHOW_BANNER ){
                ShowBannerAd_();
            }
            else if( msg.what == UiMessage.HIDE_BANNER ){
                HideBannerAd_();
            }
            else
            if( msg.what == UiMessage.LOAD_FULL ){
                LoadFullAd_();
            }
            else if( msg.what == UiMessage.SHOW_FULL ){
                ShowFullAd_();
            }
            else if( msg.what == UiMessage.REMOVE_FULL) {
                DeleteFullAd_();
            }
            else
            if( msg.what == UiMessage.VIDEO_LOAD ){
                RV_Load_();
            }
            else if( msg.what == UiMessage.VIDEO_SHOW ){
                RV_Show_();
            }
            else
            if( msg.what == UiMessage.LOAD_REV_FULL ){
                LoadRewardFullAd_();
            }
            else if( msg.what == UiMessage.SHOW_REV_FULL ){
                ShowRewardFullAd_();
            }
        }
    } ;

    /**
     * Message codes for mUiHandler, grouped by hundreds: setup, banner (100s), interstitial
     * (200s), rewarded video (300s) and rewarded interstitial (400s).
     */
    private static class UiMessage {
	        private UiMessage(){
	    }
	    public final static int INIT = 1 ;
	    public final static int VISIBLE_ADVIEW = 2 ;

        public final static int LOAD_BANNER = 100 ;
	    public final static int SHOW_BANNER = 101 ;
        public final static int HIDE_BANNER = 102 ;

        public final static int LOAD_FULL = 200 ;
        public final static int SHOW_FULL = 201 ;
        public final static int REMOVE_FULL = 202 ;

        public final static int VIDEO_LOAD = 300 ;
        public final static int VIDEO_SHOW = 301 ;

        public final static int LOAD_REV_FULL = 400 ;
        public final static int SHOW_REV_FULL = 401 ;
    };

    /**
     * Maps the four AdRequest error codes to short text; any other code gives an empty string.
     */
    private String getErrorReason(int errorCode) {
	    String errorReason = "" ;

	    switch( errorCode ){
            case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                errorReason = "Internal error" ;
                break ;
            case AdRequest.ERROR_CODE_INVALID_REQUEST:
                errorReason = "Invalid request" ;
                break ;
            case AdRequest.ERROR_CODE_NETWORK_ERROR:
                errorReason =  "Network Error" ;
                break ;
            case AdRequest.ERROR_CODE_NO_FILL:
                errorReason =  "No fill" ;
                break ;
        }
	    return errorReason ;
    }
}
