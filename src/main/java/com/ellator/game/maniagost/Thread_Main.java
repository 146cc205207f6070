package com.ellator.game.maniagost;

// SKELETON: generated from the callers; to be written.
public class Thread_Main {
    public Thread_Main(Object p0, int p1, boolean p2) { }
}
