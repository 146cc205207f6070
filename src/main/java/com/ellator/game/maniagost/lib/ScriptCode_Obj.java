package com.ellator.game.maniagost.lib;

// SKELETON: generated from the callers; to be written.
public class ScriptCode_Obj extends com.ellator.game.maniagost.lib.ScriptCode_Base {
    public ScriptCode_Obj() { }
    public static void FreeScriptCodeObj(com.ellator.game.maniagost.data.GameScript p0) {}
    public static void SetScriptCodeObj(byte[] p0, int p1, com.ellator.game.maniagost.lib.ScriptCode_Obj p2) {}
}
