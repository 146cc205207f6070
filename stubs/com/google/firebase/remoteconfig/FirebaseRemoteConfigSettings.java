package com.google.firebase.remoteconfig;

// Stand-in for Firebase Remote Config (not served by any registry here): the fetch settings; the
// stand-in fetches nothing, so they are not kept.
public class FirebaseRemoteConfigSettings {
	public static class Builder {
		/**
		 * Ignores seconds, unlike Firebase, which stores the interval in the built settings.
		 */
		public Builder setMinimumFetchIntervalInSeconds(long seconds) { return this; }
		public FirebaseRemoteConfigSettings build() { return new FirebaseRemoteConfigSettings(); }
	}
}
