package com.google.android.gms.tasks;

// Stand-in for Google Play services tasks (not served by any registry here): told when a task is
// done.
public interface OnCompleteListener<TResult> {
	void onComplete(Task<TResult> task);
}
