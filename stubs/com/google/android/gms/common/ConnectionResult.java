package com.google.android.gms.common;

// Stand-in for Google Play services (not served by any registry here): the availability codes.
public class ConnectionResult {
	public static final int SUCCESS = 0;
}
