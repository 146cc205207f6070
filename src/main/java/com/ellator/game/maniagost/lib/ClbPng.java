package com.ellator.game.maniagost.lib;

// SKELETON: generated from the callers; to be written.
public class ClbPng {
    public static void make_crc_table() {}
}
