package com.ellator.game.maniagost.net;

// SKELETON: generated from the callers; to be written.
public class redevilParam {
    public redevilParam(String p0, String p1) { }
    public String getKey() { return null; }
    public String getValue() { return null; }
}
