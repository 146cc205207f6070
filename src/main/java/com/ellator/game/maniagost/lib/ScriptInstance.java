package com.ellator.game.maniagost.lib;

// SKELETON: generated from the callers; to be written.
public class ScriptInstance {
    public com.ellator.game.maniagost.data.GameScript scriptCode;
    public ScriptInstance(com.ellator.game.maniagost.lib.ScriptCode_Base p0) { }
}
