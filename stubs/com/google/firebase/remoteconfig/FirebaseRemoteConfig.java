package com.google.firebase.remoteconfig;

import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

// Stand-in for Firebase Remote Config (not served by any registry here): no server values, so a
// fetch completes with nothing new and every getter answers the defaults set from the app's XML
// resource (<entry><key>..</key><value>..</value></entry>).
public class FirebaseRemoteConfig {
	private static FirebaseRemoteConfig instance;
	private final Map<String, String> defaults = new HashMap<>();

	public static FirebaseRemoteConfig getInstance() {
		if (instance == null) instance = new FirebaseRemoteConfig();
		return instance;
	}

	public void setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {}

	public void setDefaultsAsync(int resourceId) {
		XmlResourceParser xml = FirebaseApp.getInstance().getApplicationContext().getResources().getXml(resourceId);
		try {
			String key = null;
			for (int event = xml.getEventType(); event != XmlPullParser.END_DOCUMENT; event = xml.next()) {
				if (event != XmlPullParser.START_TAG) continue;
				if (xml.getName().equals("key")) key = xml.nextText();
				else if (xml.getName().equals("value")) defaults.put(key, xml.nextText());
			}
		} catch (Exception e) {
		}
		xml.close();
	}

	public Task<Void> fetch() { return new Task<>(); }

	public Task<Boolean> activate() { return new Task<>(); }

	public String getString(String key) {
		String value = defaults.get(key);
		return value == null ? "" : value;
	}

	public long getLong(String key) {
		try {
			return Long.parseLong(getString(key));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/**
	 * Only "true", in any case, counts as true; Remote Config also accepts values such as 1, yes
	 * and on.
	 */
	public boolean getBoolean(String key) { return Boolean.parseBoolean(getString(key)); }
}
