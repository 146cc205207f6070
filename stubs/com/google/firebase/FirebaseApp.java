package com.google.firebase;

// SKELETON: generated from the callers; to be written.
public class FirebaseApp {
    public static java.util.List<com.google.firebase.FirebaseApp> getApps(android.content.Context p0) { return null; }
    public static void initializeApp(android.content.Context p0, com.google.firebase.FirebaseOptions p1) {}
}
