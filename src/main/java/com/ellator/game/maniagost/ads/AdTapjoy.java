package com.ellator.game.maniagost.ads;

/**
 * Tapjoy slot: offerwall, notice popups and the push on/off switch. Its SDK is not to be had, so
 * no ad or popup is ever available and the offerwall has no points to give; the push setting is
 * kept here.
 */
public class AdTapjoy extends AdsInterface {
	/**
	 * Starts false; only this object holds it, and nothing here saves it.
	 */
	private boolean pushOn;

	public void OfferwallInit() {}

	// The offerwall has earned no points, so there is no reward to apply
	public void QueryPoint() {}

	public void callShowOffers() {}

	public boolean CheckShowNoticePopup() { return false; }
	public void callShowNoticePopup() {}

	public boolean CheckShowExitNoticePopup() { return false; }
	public void callShowExitNoticePopup() {}

	/**
	 * The last value given to ApplyPushNotificationOnOff, or false before any.
	 */
	public boolean CheckPushNotificationOnOff() { return pushOn; }
	public void ApplyPushNotificationOnOff(boolean onOff) { pushOn = onOff; }
}
