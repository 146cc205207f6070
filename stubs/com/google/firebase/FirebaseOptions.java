package com.google.firebase;

// SKELETON: generated from the callers; to be written.
public class FirebaseOptions {
    public static com.google.firebase.FirebaseOptions fromResource(android.content.Context p0) { return null; }
}
