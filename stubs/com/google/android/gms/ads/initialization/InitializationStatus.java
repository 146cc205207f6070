package com.google.android.gms.ads.initialization;

// Stand-in for the Google Mobile Ads SDK (not served by any registry here): the state handed to
// the initialisation listener.
public interface InitializationStatus {
}
