package com.ellator.game.maniagost.ads;

// SKELETON: generated from the callers; to be written.
public class AdTapjoy extends com.ellator.game.maniagost.ads.AdsInterface {
    public AdTapjoy() { }
    public void ApplyPushNotificationOnOff(boolean p0) {}
    public boolean CheckPushNotificationOnOff() { return false; }
    public boolean CheckShowExitNoticePopup() { return false; }
    public boolean CheckShowNoticePopup() { return false; }
    public void OfferwallInit() {}
    public void QueryPoint() {}
    public void callShowExitNoticePopup() {}
    public void callShowNoticePopup() {}
    public void callShowOffers() {}
}
