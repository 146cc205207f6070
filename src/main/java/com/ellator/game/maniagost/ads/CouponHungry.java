package com.ellator.game.maniagost.ads;

import android.view.View;

import com.ellator.game.maniagost.Applet;
import com.ellator.game.maniagost.game.LanguageGlobal;
import com.ellator.game.maniagost.mainActivity;

/**
 * Coupon check against the coupon server. That server is not to be had, so every code is refused:
 * the coupon table's message says so and the coupon dialog closes.
 */
public class CouponHungry {
	public void useCoupon(String code, String gameId, View couponView) {
		// code and gameId are not read; the refusal shows before the dialog is removed.
		Applet.mainApp.DrawToast(LanguageGlobal.STR_SRC_COUPON[LanguageGlobal.STR_COUPON_ERR_ISNOT_COUPON]);
		mainActivity.gameView.removeView(couponView);
	}
}
