package com.ellator.game.maniagost.lib;

/** The code of a scene script (scene command 49); script_kind 0 for a base script. */
public class ScriptCode_Base {
	public int id;
	public int script_kind;
	public byte[] code;

	/** Keeps src from offset on as the code of script. */
	public static void SetScriptCode(byte[] src, int offset, ScriptCode_Base script) {
		// The code is copied, so src may be reused. offset equal to src.length gives empty code;
		// past it, the call throws.
		script.code = java.util.Arrays.copyOfRange(src, offset, src.length);
	}

	public static void FreeScriptCodeObj(ScriptCode_Base script) {
		script.code = null;
	}
}
