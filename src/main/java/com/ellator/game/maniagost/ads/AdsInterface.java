package com.ellator.game.maniagost.ads;

// SKELETON: generated from the callers; to be written.
public class AdsInterface {
    public int bRewardFullAd;
    public boolean bShowFullAd;
    public boolean showLoad_full;
    public boolean CheckBannerVisible() { return false; }
    public boolean CheckFullAdVisible() { return false; }
    public boolean CheckShowFullAd() { return false; }
    public void DeleteFullAd() {}
    public int GetHeightBannerAd() { return 0; }
    public void HideBannerAd() {}
    public void Initialize(android.app.Activity p0) {}
    public void LoadBannerAd() {}
    public void LoadFullAd(boolean p0) {}
    public void OnDestroy() {}
    public void OnPause() {}
    public void OnRestoreInstanceState(android.os.Bundle p0) {}
    public void OnResume() {}
    public void OnSaveInstanceState(android.os.Bundle p0) {}
    public void OnStart() {}
    public void OnStop() {}
    public boolean RV_CheckShow() { return false; }
    public void RV_Load() {}
    public void RV_Show() {}
    public void ShowBannerAd() {}
    public void ShowFullAd(int p0) {}
    public void Update() {}
    public void init() {}
}
