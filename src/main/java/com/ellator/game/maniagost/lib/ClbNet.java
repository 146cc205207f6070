package com.ellator.game.maniagost.lib;

// SKELETON: generated from the callers; to be written.
public class ClbNet {
    public static void init() {}
}
