package com.google.firebase;

import android.content.Context;

// Stand-in for Firebase (not served by any registry here): the app's options; there are none to
// read.
public class FirebaseOptions {
	public static FirebaseOptions fromResource(Context context) { return new FirebaseOptions(); }
}
