package com.google.android.gms.ads;

// SKELETON: generated from the callers; to be written.
public class AdView extends android.widget.FrameLayout {
    public AdView(android.app.Activity p0) { super(p0); }
    public void destroy() {}
    public void loadAd(com.google.android.gms.ads.AdRequest p0) {}
    public void pause() {}
    public void resume() {}
    public void setAdListener(com.google.android.gms.ads.AdListener p0) {}
    public void setAdSize(com.google.android.gms.ads.AdSize p0) {}
    public void setAdUnitId(String p0) {}
}
