package com.ellator.game.maniagost.lib;

// SKELETON: generated from the callers; to be written.
public class ClbUserEvent {
    public int delayTime;
    public int eventId;
    public Object pData;
    public int param1;
    public int param2;
    public int param3;
    public int param4;
}
