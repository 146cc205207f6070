package com.ellator.game.maniagost;

import android.os.SystemClock;

import com.ellator.game.maniagost.lib.ClbThreadSystem;

/**
 * The frame timer: calls Applet.RefreshCB() every delay ms. With bRepeat each call is due delay ms
 * after the one before was due, so late frames are made up; otherwise delay ms after it ran.
 */
public class Thread_Main implements Runnable {
	public Object pData;
	public int delay;
	public boolean bRepeat;
	public long nextTime;

	/**
	 * delay is in milliseconds of SystemClock.uptimeMillis, which does not advance while the
	 * device is in deep sleep.
	 */
	public Thread_Main(Object pData, int delay, boolean bRepeat) {
		this.pData = pData;
		this.delay = delay;
		this.bRepeat = bRepeat;
	}

	public void run() {
		// The next call is posted first, so a frame that stops the timer also removes it.
		ClbThreadSystem.post(this, (bRepeat ? nextTime : SystemClock.uptimeMillis()) + delay);
		Applet.RefreshCB();
	}
}
