package com.ellator.game.maniagost.canvas;

// SKELETON: generated from the callers; to be written.
public class Canvas_Popup extends com.ellator.game.maniagost.lib.ClbCanvas {
    public int menuSelect;
    public int pageFadeTick;
    public String popupString;
    public int runState;
    public int runState_tick;
    public int screenId;
    public int title_kind;
    public int warnKind;
    public Canvas_Popup() { }
    public void changeNextScreenBack() {}
    public void changeNextScreenPush(int p0, int p1, int p2, int p3) {}
}
