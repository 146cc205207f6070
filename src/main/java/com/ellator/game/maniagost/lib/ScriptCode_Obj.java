package com.ellator.game.maniagost.lib;

/** The code of an object script, script_kind 1. */
public class ScriptCode_Obj extends ScriptCode_Base {
	public ScriptCode_Obj() {
		// Set in the constructor, so every object script carries kind 1.
		script_kind = 1;
	}

	public static void SetScriptCodeObj(byte[] src, int offset, ScriptCode_Obj script) {
		// The same copy as a base script; script_kind stays 1.
		SetScriptCode(src, offset, script);
	}
}
