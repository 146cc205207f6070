package com.ellator.game.maniagost.lib;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.ellator.game.maniagost.Thread_Main;

/**
 * Timers by id. Each runs its Thread_Main on the main thread every delay ms until stopped, through
 * a Handler on the main looper.
 */
public class ClbThreadSystem {
	static Handler handler;
	static Thread_Main[] threads;

	public static void init(int num) {
		handler = new Handler(Looper.getMainLooper());
		threads = new Thread_Main[num];
	}

	public static void start(int id, Thread_Main thread) {
		// Stopping first removes any call still pending under this id, so the old and new
		// runnables never both run.
		stop(id);
		threads[id] = thread;
		// The first run comes one delay after now, not at once.
		post(thread, SystemClock.uptimeMillis() + thread.delay);
	}

	public static void stop(int id) {
		pause(id);
		// With the slot cleared, resume and changeCallTime on this id do nothing until the next
		// start.
		threads[id] = null;
	}

	public static void pause(int id) {
		// The slot is kept, so resume can post the same runnable again.
		if (threads[id] != null)
			handler.removeCallbacks(threads[id]);
	}

	public static void resume(int id) {
		if (threads[id] != null) {
			// Removing first keeps the runnable from being queued twice on the handler.
			pause(id);
			post(threads[id], SystemClock.uptimeMillis() + threads[id].delay);
		}
	}

	/**
	 * Only later posts use the new delay; a call already pending keeps its time.
	 */
	public static void changeCallTime(int id, int delay) {
		if (threads[id] != null)
			threads[id].delay = delay;
	}

	/** Calls thread.run() at the uptime time. */
	public static void post(Thread_Main thread, long time) {
		// Times are SystemClock.uptimeMillis, which does not advance in deep sleep.
		thread.nextTime = time;
		handler.postAtTime(thread, time);
	}
}
