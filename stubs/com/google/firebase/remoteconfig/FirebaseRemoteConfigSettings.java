package com.google.firebase.remoteconfig;

// SKELETON: generated from the callers; to be written.
public class FirebaseRemoteConfigSettings {
    public static class Builder {
        public Builder() { }
        public com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings build() { return null; }
        public com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings.Builder setMinimumFetchIntervalInSeconds(long p0) { return null; }
    }
}
