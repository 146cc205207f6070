package com.ellator.game.maniagost;

// SKELETON: generated from the callers; to be written.
public class mainActivity extends android.app.Activity {
    public static android.view.ViewGroup gameView;
    public static String gcmId;
    public android.os.PowerManager.WakeLock mWakeLock;
    public String verName;
    public void DrawToast(String p0) {}
    public String GetGmailAccount(int p0) { return null; }
    public String GetLocationLanguage() { return null; }
    public String GetPhoneNumber() { return null; }
    public String GetUniquePhoneId() { return null; }
    public void GoogleLogin() {}
    public void IAP_popPurchaseDlg(String p0, String p1, int p2, int p3) {}
    public void RequestAchivements() {}
    public void RequestReaderboard() {}
    public void SendMail() {}
}
