package com.google.android.gms.tasks;

// SKELETON: generated from the callers; to be written.
public interface OnCompleteListener<TResult> {
    void onComplete(com.google.android.gms.tasks.Task<Void> p0);
}
