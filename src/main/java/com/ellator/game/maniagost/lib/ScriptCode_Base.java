package com.ellator.game.maniagost.lib;

// SKELETON: generated from the callers; to be written.
public class ScriptCode_Base {
    public int id;
    public ScriptCode_Base() { }
    public static void FreeScriptCodeObj(com.ellator.game.maniagost.data.GameScript p0) {}
    public static void SetScriptCode(byte[] p0, int p1, com.ellator.game.maniagost.lib.ScriptCode_Base p2) {}
}
