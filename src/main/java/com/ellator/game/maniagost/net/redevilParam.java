package com.ellator.game.maniagost.net;

import org.apache.http.NameValuePair;

/**
 * One name/value field of a form that NetRwData posts.
 */
public class redevilParam implements NameValuePair {
	private final String key;
	private final String value;

	public redevilParam(String key, String value) {
		// getKey and getName both answer this key.
		this.key = key;
		this.value = value;
	}

	public String getKey() { return key; }
	public String getName() { return key; }
	public String getValue() { return value; }
}
