package com.google.android.gms.ads.initialization;

// SKELETON: generated from the callers; to be written.
public interface InitializationStatus {
}
