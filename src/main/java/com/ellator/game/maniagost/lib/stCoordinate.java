package com.ellator.game.maniagost.lib;

// SKELETON: generated from the callers; to be written.
public class stCoordinate {
    public static void copy(com.ellator.game.maniagost.lib.stCoordinate p0, com.ellator.game.maniagost.lib.stCoordinate p1) {}
}
