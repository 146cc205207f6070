package com.ellator.game.maniagost.ads;

// SKELETON: generated from the callers; to be written.
public class CouponHungry {
    public CouponHungry() { }
    public void useCoupon(String p0, String p1, android.view.View p2) {}
}
