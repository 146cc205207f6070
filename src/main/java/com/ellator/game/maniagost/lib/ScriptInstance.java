package com.ellator.game.maniagost.lib;

/** A scene's use of a script code. */
public class ScriptInstance {
	public ScriptCode_Base scriptCode;

	/**
	 * Keeps a reference to the given code, not a copy.
	 */
	public ScriptInstance(ScriptCode_Base code) {
		scriptCode = code;
	}
}
