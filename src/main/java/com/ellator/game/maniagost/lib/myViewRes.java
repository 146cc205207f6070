package com.ellator.game.maniagost.lib;

// SKELETON: generated from the callers; to be written.
public class myViewRes {
}
