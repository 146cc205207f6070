/*
 * Routes every ad request in the game through one controller that owns an array of ad-network
 * wrappers, indexed by the AD_ constants, and forwards lifecycle calls to each non-null entry.
 * Banner, full-screen and reward-video calls walk the use_banner, use_full and use_rv lists of
 * network indices, and reward outcomes are handed to AdGame, which builds the compensation shown
 * through Applet. InitClass must run before init, since init calls into the wrappers and stamps
 * the reward-video cooldowns. When the static bSkip flag is set, most methods return at once and
 * InitClass leaves the wrappers unbuilt.
 */
package com.ellator.game.maniagost.ads;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ellator.game.maniagost.Applet;
import com.ellator.game.maniagost.R;
import com.ellator.game.maniagost.fbrconfig;
import com.ellator.game.maniagost.game.LanguageGlobal;
import com.ellator.game.maniagost.lib.ClbUtil;
import com.ellator.game.maniagost.lib.PixelOp;
import com.ellator.game.maniagost.mainActivity;

public class AdControl {
	
	/**
	 * Slot indices into ads and videoRewardEnableTime; AD_MAXNUM sizes both arrays and bounds
	 * every lifecycle loop.
	 */
	public static final int AD_ADMOB = 0;
	public static final int AD_ADMOB_SECOND = 1;
	public static final int AD_UNITY = 2;
	public static final int AD_TAPJOY = 3;
	public static final int AD_MAXNUM = 4;
	/**
	 * Filled by InitClass; a null slot is skipped by every loop that checks it.
	 */
	public AdsInterface[] ads;
	
	public static final int FULL_ADS_TYPE_NORMAL = 0;
	public static final int FULL_ADS_TYPE_NO_REWARD = 1;
	/**
	 * Set from ShowFullAd's tpMode argument before the display message is posted.
	 */
	public int fullAdsType = FULL_ADS_TYPE_NORMAL;
	
	
	
	public static final int BANNER_HEIGHT = 120;
	/**
	 * Loops read use_banner[0..BANNER_MAXNUM-1], so this value must not exceed that array's
	 * length; FULL_MAXNUM and RV_MAXNUM play the same role for use_full and use_rv.
	 */
	public static int BANNER_MAXNUM = 1;
	public static float BANNER_OFFSET_Y;
	public int curIdx_banner;
	public int bannerCombineIdx;
	/**
	 * Holds AD_ network indices, not positions, so ads[use_banner[i]] is the wrapper for the i-th
	 * banner source.
	 */
	public int[] use_banner = {AD_ADMOB};
	
	
	
	public static int FULL_MAXNUM = 3;
	public int curIdx_full;
	public int curPlay_full;
	public int[] use_full = {AD_ADMOB, AD_ADMOB_SECOND, AD_UNITY};
	
	
	
	public static final int RV_MAXNUM = 3;
	public static final int RV_TIME_SAME = 1000*60*5;
	public static final int RV_TIME_ANY = 1000*60*5;
	public int curIdx_rv;
	/**
	 * Shared cooldown: no reward video is offered until the clock passes this millisecond time.
	 */
	public long videoRewardEnableTick;
    /**
     * Per-network cooldown, indexed by AD_ constant; a network in use_rv is skipped while its
     * entry is still in the future.
     */
    public long[] videoRewardEnableTime = new long[AD_MAXNUM];
	public int[] use_rv = {AD_ADMOB, AD_ADMOB_SECOND, AD_UNITY};
	/**
	 * Upper bound accepted by ApplyCouponReward; larger or non-positive rewards are dropped.
	 */
	public static final int COUPON_REWARD_LIMIT = 5000;
	
	public static final int OFFERWALL_TAPJOY = 0;
	public static final int OFFERWALL_MAXNUM = 1;
	/**
	 * One flag per OFFERWALL_ index; QueryCurrencyAll skips false entries and Offerwall_init only
	 * sets up Tapjoy when its flag is true.
	 */
	public boolean[] activeOw = {true};
	public int curIdx_offerwall;

	public static boolean TAPJOY_DEBUGMODE;
	/**
	 * When true, most methods return at once, so ads stays null and no network is touched.
	 */
	public static boolean bSkip = false;
	public AdGame adGame = new AdGame();
	
	// Runs full-ad and coupon UI work on the handler's thread
	private Handler adHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 201) {
				ShowFullAd_(msg.arg1, msg.arg2);
			}
			else if (msg.what == 300) {
				ShowCouponDialog_();
			}
		}
	};
	
	public void Initialize() {
		adGame.Initialize();
	}
	
	/**
	 * Builds all four wrappers, initializes each with the activity, and resets the rotation
	 * cursors to the first entry.
	 */
	public void InitClass(Activity parent) {
		if (bSkip) return;
		ads = new AdsInterface[AD_MAXNUM];
		
		ads[AD_ADMOB] = new AdAdmob();
		ads[AD_ADMOB_SECOND] = new AdAdmobSecond();
		ads[AD_UNITY] = new AdUnity();
		ads[AD_TAPJOY] = new AdTapjoy();
		
		for (int i=0; i<AD_MAXNUM; i++)
		if (ads[i] != null) ads[i].Initialize(parent);
		
		
		curIdx_full = 0;
		curIdx_banner = 0;
		curIdx_rv = 0;
		curIdx_offerwall = 0;
		bannerCombineIdx = 0;
	}
	
	/**
	 * Stamping every cooldown with the current time makes reward videos available immediately,
	 * because availability only requires the stored time to be at or before now.
	 */
	public void init() {
		adGame.Init();
		
		if (bSkip) return;
		for (int i=0; i<AD_MAXNUM; i++) {
			if (ads[i] != null) ads[i].init();
		}
    	videoRewardEnableTick = ClbUtil.CurrentTimeMs();
    	ClbUtil.memset(videoRewardEnableTime, videoRewardEnableTick, 0, AD_MAXNUM);
		
		Offerwall_init();
	}
	
	public void OnSaveInstanceState(Bundle savedInstanceState) {
		if (bSkip) return;
	}
	public void OnRestoreInstanceState(Bundle savedInstanceState) {
		if (bSkip) return;
	}
	
	public void OnStart() {
		if (bSkip) return;
		for (int i=0; i<AD_MAXNUM; i++)
		if (ads[i] != null) ads[i].OnStart();
	}
	public void OnStop() {
		if (bSkip) return;
		for (int i=0; i<AD_MAXNUM; i++)
		if (ads[i] != null) ads[i].OnStop();
	}
	
	public void OnResume() {
		if (bSkip) return;
		for (int i=0; i<AD_MAXNUM; i++)
		if (ads[i] != null) ads[i].OnResume();
		Offerwall_Resume();
	}
	
	public void OnPause() {
		if (bSkip) return;
		for (int i=0; i<AD_MAXNUM; i++)
		if (ads[i] != null) ads[i].OnPause();
	}
	
	public void OnDestroy() {
		if (bSkip) return;
		for (int i=0; i<AD_MAXNUM; i++)
		if (ads[i] != null) ads[i].OnDestroy();
	}
	
	/**
	 * Returns true, consuming the back press, as soon as any network reports a visible full-screen
	 * ad.
	 */
	public boolean onBackPressed() {
		if (bSkip) return false;
	    for (int i=0; i<AD_MAXNUM; i++)
		if (ads[i] != null) {
			if (ads[i].CheckFullAdVisible()) {
				return true;
			}
		}

	    return false;
	}
	
	public boolean CheckBannerVisible() { 
		if (bSkip) return false;
		for (int i=0; i<BANNER_MAXNUM; i++)
		if (ads[use_banner[i]] != null) {
			if (ads[use_banner[i]].CheckBannerVisible()) return true;
		}
		
		return false;
	}
	
	/**
	 * Takes the tallest banner among the banner sources, or 0 when none is loaded.
	 */
	public int GetHeightBannerAd() {
		if (bSkip) return 0;
		int max = 0;
		for (int i=0; i<BANNER_MAXNUM; i++)
		if (ads[use_banner[i]] != null) {
			int temp = ads[use_banner[i]].GetHeightBannerAd();
			if (temp > max) max = temp;
		}
		
		return max;
	}
	
	
	public int SaveData() {
		adGame.SaveData();
		if (bSkip) return 0;
		return 1;
	}
	
	public int LoadData() {
		adGame.LoadData();
		
		if (bSkip) return 0;
		return 1;
	}
	
	public void ResetDay() {
		adGame.ResetDay();
		
		if (bSkip) return;
		
	}
	
	public void StageStart() {
		adGame.StageStart();
		
		if (bSkip) return;
		
	}
	
	public void StageClear() {
		adGame.StageClear();
		
		if (bSkip) return;
	}
	
	
	
	
	public void Update() {
		adGame.Update();
		
		if (bSkip) return;
		
		for (int i=0; i<AD_MAXNUM; i++)
		if (ads[i] != null) {
			ads[i].Update();
		}
	}
	
	public void LoadBannerAd() {
		
		if (bSkip) return;
		
		for (int i=0; i<BANNER_MAXNUM; i++) {
			// Starts from curIdx_banner and wraps, so with one banner source idx is always 0.
			int idx = (curIdx_banner+i) % BANNER_MAXNUM;
			
			if (ads[use_banner[idx]] != null) ads[use_banner[idx]].LoadBannerAd();
		}
	}
	
	public void ShowBannerAll()
	{
		ShowBannerAd(BANNER_MAXNUM);
	}
	
	public void ShowBannerAd(int numShow) {
		
		if (bSkip) return;

		int showCnt = 0;
		if (numShow > BANNER_MAXNUM) numShow = BANNER_MAXNUM;
		
		for (int i=0; i<BANNER_MAXNUM; i++) {
			// The cursor advances even for null slots, so the next call starts after the last
			// source tried.
			int idx = (curIdx_banner++) % BANNER_MAXNUM;
			
			if (ads[use_banner[idx]] != null) {
				showCnt++;
				ads[use_banner[idx]].ShowBannerAd();
				if (showCnt >= numShow) break;
			}
		}
	}
	
	public void HideBannerAd() {
		if (bSkip) return;
		for (int i=0; i<BANNER_MAXNUM; i++)
		if (ads[use_banner[i]] != null) ads[use_banner[i]].HideBannerAd();
	}
	
	public void LoadFullAd(boolean loadRv) {
		if (bSkip) return;
		
		for (int i=0; i<FULL_MAXNUM; i++)
		if (ads[use_full[i]] != null) ads[use_full[i]].LoadFullAd(loadRv);
	}
	
	/**
	 * Only records the mode and posts message 201; the actual display happens later in ShowFullAd_
	 * on the handler's thread.
	 */
	public void ShowFullAd(int show, int fullAdsKind, int tpMode) {
		
		fullAdsType = tpMode;
		adHandler.obtainMessage(201, show, fullAdsKind).sendToTarget();
	}
	
	private void ShowFullAd_(int show, int fullAdsKind) {
		if (bSkip) return;
		int disp = 0;
		
		if (show > FULL_MAXNUM) {
			show = FULL_MAXNUM;
		}
			// The cursor is reset each call, so networks are always tried in use_full order
			// starting at the first.
			curIdx_full = 0;
		
		{
			// Example: show 2 with use_full {0,1,2}; if slot 0 cannot show, slot 1 shows (disp 1)
			// and slot 2 shows (disp 2), then the loop stops; an exception from a network just
			// moves on to the next.
			for (int i=0; i<FULL_MAXNUM; i++) {
				int idx = curIdx_full;
				
				{
					try {
						if (ads[use_full[idx]] != null && ads[use_full[idx]].CheckShowFullAd()) {
							curPlay_full = use_full[idx];
							ads[use_full[idx]].ShowFullAd(fullAdsKind);
							
							curIdx_full++;
							curIdx_full = curIdx_full % FULL_MAXNUM;
							disp++;
						}
						else {
							curIdx_full++;
							curIdx_full = curIdx_full % FULL_MAXNUM;
						}
					} catch (Exception e) {
						curIdx_full++;
						curIdx_full = curIdx_full % FULL_MAXNUM;
					}
				}
				if (disp >= show) break;
			}
		}		
	}
	
	public void DeleteFullAd() {
		if (bSkip) return;
		for (int i=0; i<FULL_MAXNUM; i++)
		if (ads[use_full[i]] != null) ads[use_full[i]].DeleteFullAd();
	}
	
	/**
	 * Fills the compensation with the item-random kind and opens the reward screen.
	 */
	public void ApplyFullAd() {
		if (bSkip) return;
		adGame.SetVideoCompData(1);
		Applet.compBox.SetComp(adGame.compensation);
		Applet.changeNextScreenDirect(15, 1, 0, 0);
	}
	
	public int CheckShowRewardVideo() {
		if (bSkip) return -1;
		// Returns -1 while the shared cooldown is still running.
		if (videoRewardEnableTick > ClbUtil.CurrentTimeMs()) return -1;
    	return CheckChargingRewardVideo();
	}
	
	/**
	 * Returns a position in use_rv, not an AD_ index: the first network whose cooldown has passed
	 * and which reports a ready video, or -1 if none does; a network that throws is skipped.
	 */
	public int CheckChargingRewardVideo() {
  		long tick = ClbUtil.CurrentTimeMs();
    	int maxVal = -1;
    	for (int i = 0; i < RV_MAXNUM; i++) {
    		if (ads[use_rv[i]] != null && videoRewardEnableTime[use_rv[i]] <= tick) {
    			try {
					if (ads[use_rv[i]].RV_CheckShow()) {
	    				maxVal = i;
						break;
					}
				} catch (Exception e) {
					continue;
				}
    		}
    	}
    	return maxVal;
    }
	
	public void ShowRewardVideo() {
    	int idx = CheckShowRewardVideo();
    	if (idx < 0) return;
    	
    	// The banner is hidden before the video starts.
    	if (Applet.netManager.adControl.CheckBannerVisible()) Applet.netManager.adControl.HideBannerAd();
    	try {
			ads[use_rv[idx]].RV_Show();
	    	curIdx_rv = use_rv[idx];
	    	// Copies the screen and reward kind chosen by the last CheckAvailRvBtn into the apply
	    	// fields, so the reward matches the button that was pressed.
	    	adGame.SetRvCompScreen();
		} catch (Exception e) {
		}
    }
	
	public void ApplyRewardVideo() {
		if (bSkip) return;
		
		adGame.IncreaseVideoRewardCnt(1);
		
		// Returns false when no valid kind was captured, for example if ShowRewardVideo ran
		// without a prior CheckAvailRvBtn, and then no reward is given.
		if (adGame.SetVideoCompData()) {
			adGame.ResetRvCompScreen();
			
			// A kind of 1 is applied straight away; any other kind goes through Applet.compBox and
			// the reward screen.
			if (adGame.compensation.kind == 1) {
				adGame.compensation.Apply(false, false);
			}
			else {
				Applet.compBox.SetComp(adGame.compensation);
				Applet.changeNextScreenDirect(15, 1, 0, 0);
			}
		}
				
		int delayMin = fbrconfig.getREWARD_ADS_TIME_GAP();
    	long tick = ClbUtil.CurrentTimeMs();
    	// Example: a gap of 3 minutes gives tick + 180000 ms before any video is offered again.
    	videoRewardEnableTick = tick + delayMin * 60000;
	    if (curIdx_rv >= 0 && curIdx_rv < RV_MAXNUM) {
	    	videoRewardEnableTime[use_rv[curIdx_rv]] = ClbUtil.CurrentTimeMs() + delayMin * 60000;
	    }
	}
	
	public boolean CheckAvailRvBtn(int mode, int modify, int modify2) {
    	if (CheckShowRewardVideo() < 0) return false;
    	
    	return adGame.CheckAvailRvBtn(mode, modify, modify2);
    }

    public void DrawRvBtn(int x, int y, int modify, int modify2, int modify2_2, PixelOp op) {
    	adGame.DrawRvBtn(x, y, modify, modify2, modify2_2, op);
    }
	
	public void DrawRvBtn(int x, int y, int modify, int modify2, int modify2_2, int mode, PixelOp op) {
		adGame.DrawRvBtn(x, y, modify, modify2, modify2_2, mode, op);
    }
	
	public void Offerwall_init() {
		if(activeOw[OFFERWALL_TAPJOY])
			((AdTapjoy)ads[AD_TAPJOY]).OfferwallInit();
	}
	
	public void Offerwall_Resume() {
		QueryCurrencyAll();
	}
	
	public void ShowOfferwall() {
		switch(curIdx_offerwall) {
		case OFFERWALL_TAPJOY:
			((AdTapjoy)ads[AD_TAPJOY]).callShowOffers();
			break;
		}
		// With OFFERWALL_MAXNUM at 1 the cursor always comes back to 0.
		curIdx_offerwall = ++curIdx_offerwall % OFFERWALL_MAXNUM;
	}
	
	public void QueryCurrencyAll() {
		for(int i = 0 ; i < OFFERWALL_MAXNUM ; i++) {
			if(activeOw[i] == false) continue;
			QueryCurrency(i);
		}
	}
	
	public void QueryCurrency(int idx) {
		switch(curIdx_offerwall) {
		case OFFERWALL_TAPJOY:
			((AdTapjoy)ads[AD_TAPJOY]).QueryPoint();
			break;
		}
	}
	
	public void ApplyOfferwallReward(int cnt) {
		// Zero or negative counts give no reward.
		if(cnt <= 0) return;
		adGame.compensation.Set(3, 0, cnt);
		Applet.compBox.SetComp(adGame.compensation);
		Applet.changeNextScreenDirect(15, 1, 0, 0);
	}
	
	public void ShowNoticePopup() {
		if (bSkip) return;
		if (ads[AD_TAPJOY] != null) ((AdTapjoy)ads[AD_TAPJOY]).callShowNoticePopup();
	}

	public boolean CheckNoticePopup() {
		if (bSkip) return false;
		if (ads[AD_TAPJOY] != null) return ((AdTapjoy)ads[AD_TAPJOY]).CheckShowNoticePopup();
		return false;
	}

	public void ShowExitNoticePopup() {
		if (bSkip) return;
		if (ads[AD_TAPJOY] != null) ((AdTapjoy)ads[AD_TAPJOY]).callShowExitNoticePopup();
	}
	
	public boolean CheckExitNoticePopup() {
		if (bSkip) return false;
		if (ads[AD_TAPJOY] != null) return ((AdTapjoy)ads[AD_TAPJOY]).CheckShowExitNoticePopup();
		return false;
	}
	
	public void AppExitPrepare() {
		if (bSkip) return;
	}
	
	
	public boolean CheckPushNotificationOnOff() {
		if (bSkip) return false;
		if (ads[AD_TAPJOY] != null) return ((AdTapjoy)ads[AD_TAPJOY]).CheckPushNotificationOnOff();
		return false;
	}

	public void ApplyPushNotificationOnOff(boolean onOff) {
		if (bSkip) return;
		if (ads[AD_TAPJOY] != null) ((AdTapjoy)ads[AD_TAPJOY]).ApplyPushNotificationOnOff(onOff);
	}
	
	public boolean CheckCouponDialog() {
		return true && !bSkip;
	}
	
	/**
	 * Message 300 makes the handler build the dialog on its own thread.
	 */
	public void ShowCouponDialog() {
		adHandler.obtainMessage(300).sendToTarget();
	}

	/**
	 * Adds a coupon entry view over the game view; its submit button sends the trimmed code to the
	 * coupon service and its exit button removes the view again.
	 */
	public void ShowCouponDialog_() {
		final View couponView = LayoutInflater.from(Applet.mainApp).inflate(R.layout.coupon_layout, null);

		LinearLayout.LayoutParams e = new LinearLayout.LayoutParams(-1, -1);
		
		((TextView)couponView.findViewById(R.id.coupon_text)).setText(LanguageGlobal.STR_SRC_COUPON[4]);
		
		couponView.findViewById(R.id.coupon_button).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				String code = ((EditText)couponView.findViewById(R.id.coupon_edit)).getText().toString().trim();
				Applet.netManager.coupon.useCoupon(code, Applet.mainApp.getString(R.string.hungryapp_coupon_gameid), couponView);
			}
		});
		
		couponView.findViewById(R.id.coupon_exit).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				mainActivity.gameView.removeView(couponView);
			}
		});
		
		try{
			// Failures while adding the view are caught and the dialog is simply not shown.
			mainActivity.gameView.addView(couponView, e);
		} catch(Exception ex) {
			ex.toString();
		}
	}
	
	public void ApplyCouponReward(int reward) {
		// Rewards outside 1..COUPON_REWARD_LIMIT are ignored; for example 5000 is paid and 5001 is
		// dropped.
		if (reward <= 0 || reward > COUPON_REWARD_LIMIT) return;
		Applet.compBox.SetComp(3, 0, reward);
		Applet.changeNextScreenDirect(15, 1, 0, 0);
	}
}
