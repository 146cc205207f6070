package com.google.android.gms.tasks;

// SKELETON: generated from the callers; to be written.
public class Task<TResult> {
    public void addOnCompleteListener(com.google.android.gms.tasks.OnCompleteListener<Void> p0) {}
    public boolean isSuccessful() { return false; }
}
