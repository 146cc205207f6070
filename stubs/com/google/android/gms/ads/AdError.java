package com.google.android.gms.ads;

// SKELETON: generated from the callers; to be written.
public class AdError {
}
