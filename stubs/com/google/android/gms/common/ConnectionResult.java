package com.google.android.gms.common;

// SKELETON: generated from the callers; to be written.
public class ConnectionResult {
    public static int SUCCESS;
}
