package com.ellator.game.maniagost.lib;

// SKELETON: generated from the callers; to be written.
public class ScriptEngine {
    public int forceSpeechLine_End;
    public com.ellator.game.maniagost.lib.PixelOp opval_pixel;
    public int opval_rotate;
    public int opval_scale_x;
    public int opval_scale_y;
    public int opval_x;
    public int opval_y;
    public int opval_z;
    public ScriptEngine() { }
    public void Initialize() {}
    public void SetCurFileSpeechObj(com.ellator.game.maniagost.data.SceneSpeech p0) {}
    public int getCounter(int p0) { return 0; }
    public void runScript(byte[] p0, int p1, int p2) {}
    public void setCounter(int p0, int p1) {}
}
