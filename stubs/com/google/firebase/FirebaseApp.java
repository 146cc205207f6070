package com.google.firebase;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

// Stand-in for Firebase (not served by any registry here): the initialised app, which keeps the
// application context that remote config reads its defaults through.
public class FirebaseApp {
	private static final List<FirebaseApp> apps = new ArrayList<>();
	private final Context context;

	private FirebaseApp(Context context) { this.context = context; }

	public static List<FirebaseApp> getApps(Context context) { return apps; }

	public static FirebaseApp initializeApp(Context context, FirebaseOptions options) {
		FirebaseApp app = new FirebaseApp(context.getApplicationContext());
		apps.add(app);
		return app;
	}

	/**
	 * Before initializeApp this throws IndexOutOfBoundsException, where Firebase throws
	 * IllegalStateException.
	 */
	public static FirebaseApp getInstance() { return apps.get(0); }

	public Context getApplicationContext() { return context; }
}
