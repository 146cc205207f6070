package com.google.android.gms.common;

// SKELETON: generated from the callers; to be written.
public class GoogleApiAvailability {
    public android.app.Dialog getErrorDialog(android.app.Activity p0, int p1, int p2) { return null; }
    public static com.google.android.gms.common.GoogleApiAvailability getInstance() { return null; }
    public int isGooglePlayServicesAvailable(android.content.Context p0) { return 0; }
    public void showErrorNotification(android.content.Context p0, int p1) {}
}
