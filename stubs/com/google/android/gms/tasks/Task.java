package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

// Stand-in for Google Play services tasks (not served by any registry here): a task that has
// completed successfully; a listener added to it is called on the main looper.
public class Task<TResult> {
	/**
	 * Always true, unlike a real task, which can fail.
	 */
	public boolean isSuccessful() { return true; }

	public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
		new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
		return this;
	}
}
