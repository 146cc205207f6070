package com.ellator.game.maniagost.lib;

import java.util.ArrayList;

/** The queue of user events, oldest first. */
public class ClbUserEventSystem {
	static ArrayList<ClbUserEvent> events;

	public static void init() {
		events = new ArrayList<ClbUserEvent>();
	}

	public static void sendUserEvent(int eventId, int param1, int param2, int param3, int param4, int delayTime, Object pData) {
		ClbUserEvent event = new ClbUserEvent();
		event.eventId = eventId;
		event.param1 = param1;
		event.param2 = param2;
		event.param3 = param3;
		event.param4 = param4;
		event.delayTime = delayTime;
		event.pData = pData;
		// Appended at the end, so a lower index always means an earlier send.
		events.add(event);
	}

	/** The index of the last queued event, -1 when there is none. */
	public static int getUserEventCount() {
		// Loops run from 0 up to and including this value.
		return events.size() - 1;
	}

	public static ClbUserEvent getUserEvent(int index) {
		return events.get(index);
	}

	public static void deleteUserEvent(int index) {
		// Every later event moves down one index.
		events.remove(index);
	}
}
