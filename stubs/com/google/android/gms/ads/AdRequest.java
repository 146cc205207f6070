package com.google.android.gms.ads;

// SKELETON: generated from the callers; to be written.
public class AdRequest {
    public static final int ERROR_CODE_INTERNAL_ERROR = 0;
    public static final int ERROR_CODE_INVALID_REQUEST = 1;
    public static final int ERROR_CODE_NETWORK_ERROR = 2;
    public static final int ERROR_CODE_NO_FILL = 3;
    public static class Builder {
        public Builder() { }
        public com.google.android.gms.ads.AdRequest build() { return null; }
    }
}
