package com.google.firebase.remoteconfig;

// SKELETON: generated from the callers; to be written.
public class FirebaseRemoteConfig {
    public void activate() {}
    public com.google.android.gms.tasks.Task<Void> fetch() { return null; }
    public boolean getBoolean(String p0) { return false; }
    public static com.google.firebase.remoteconfig.FirebaseRemoteConfig getInstance() { return null; }
    public long getLong(String p0) { return 0; }
    public String getString(String p0) { return null; }
    public void setConfigSettingsAsync(com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings p0) {}
    public void setDefaultsAsync(int p0) {}
}
