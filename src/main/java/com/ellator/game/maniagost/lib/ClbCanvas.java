package com.ellator.game.maniagost.lib;

// SKELETON: generated from the callers; to be written.
public class ClbCanvas {
    public int pageFadeTick;
    public int tick;
    public int runState;
    public int runState_tick;
    public int screenId;
    public int CheckButton(int p0, int p1) { return 0; }
    public boolean TouchClick(int p0, int p1) { return false; }
    public boolean TouchDrag(int p0, int p1) { return false; }
    public boolean TouchRelease(int p0, int p1) { return false; }
    public void TouchSetting(int p0, int p1) {}
    public void changeRunState(int p0) {}
    public boolean delete_this() { return false; }
    public boolean freeResource(int p0, int p1) { return false; }
    public boolean handleEvent(int p0) { return false; }
    public boolean inputProcess() { return false; }
    public boolean loadResource(int p0, int p1) { return false; }
    public void paint(com.ellator.game.maniagost.lib.CanvasData p0) {}
    public boolean screenChange(int p0, int p1, int p2) { return false; }
    public void update() {}
}
