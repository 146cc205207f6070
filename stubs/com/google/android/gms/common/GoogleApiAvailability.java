package com.google.android.gms.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

// Stand-in for Google Play services (not served by any registry here): the services always answer
// available, so there is never an error to show.
public class GoogleApiAvailability {
	private static final GoogleApiAvailability instance = new GoogleApiAvailability();

	public static GoogleApiAvailability getInstance() { return instance; }

	/**
	 * Always SUCCESS, whatever the device has.
	 */
	public int isGooglePlayServicesAvailable(Context context) { return ConnectionResult.SUCCESS; }

	public Dialog getErrorDialog(Activity activity, int errorCode, int requestCode) { return null; }

	public void showErrorNotification(Context context, int errorCode) {}
}
