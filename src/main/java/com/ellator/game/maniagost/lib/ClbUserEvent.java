package com.ellator.game.maniagost.lib;

/** A queued event; it fires once delayTime has counted down to 0. */
public class ClbUserEvent {
	public int eventId;
	public int param1;
	public int param2;
	public int param3;
	public int param4;
	public int delayTime;
	/**
	 * The object is held as given, so later changes to it show in the event.
	 */
	public Object pData;
}
