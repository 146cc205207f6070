package com.ellator.game.maniagost;

import static org.junit.Assert.*;

import com.ellator.game.maniagost.game.GameMain;
import com.ellator.game.maniagost.game.gostop.Game_Gostop;

import java.util.Arrays;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

/** Steps the tests share: the way to the first theme's menu and to the table, taps by key, bounded waits. */
public final class Walk {
	/** Logo, title with the first-visit gift, first theme's main menu (4). */
	public static void toMenu(Start game) throws Exception {
		// The theme card is tapped twice: once to select it, once to open it.
		game.run("wait 2500; tap 360 740; wait 1000; tap 360 230; wait 300; tap 360 230; wait 1500");
		assertEquals(4, Applet.getActiveCanvasId());
	}

	/** Lets looper time pass in small steps until done holds, at most ms; real time passes too, for the network thread. */
	static boolean until(Start game, int ms, BooleanSupplier done) {
		// Each step is 100 ms of looper time plus 10 ms of real sleep, so 3000 ms is at most 30
		// steps.
		for (int t = 0; t < ms && !done.getAsBoolean(); t += 100) {
			game.wait(100);
			LockSupport.parkNanos(10_000_000);
		}
		// done is checked once more, so a last step that completes it still counts.
		return done.getAsBoolean();
	}

	/** Taps the middle of the first active button that returns key; false when there is none. */
	public static boolean tryKey(Start game, int key) {
		// Only the first button_count entries of mButton are looked at.
		for (int i = 0; i < TouchScreen.button_count; i++) {
			TouchButton b = TouchScreen.mButton[i];
			if (b.mActive != 0 && b.mRet == key) {
				// Integer middle of the button's rectangle, in screen pixels.
				game.tap((b.left + b.right) / 2, (b.top + b.bottom) / 2);
				return true;
			}
		}
		return false;
	}

	/** Taps the middle of the active button that returns key. */
	static void tapKey(Start game, int key) {
		if (!tryKey(game, key))
			fail("no button " + key + " on screen " + Applet.getActiveCanvasId());
	}

	static boolean noticed(String text) {
		// Entries past noticeStringCount are not searched.
		return Arrays.asList(Applet.noticeString).subList(0, Applet.noticeStringCount).contains(text);
	}

	/** From the main menu: Start (select, then start), the scene before the match, the table (50). */
	static Game_Gostop toTable(Start game) throws Exception {
		game.run("tap 620 1220; wait 300; tap 620 1220; wait 1500");
		// At most 30 taps through the scene. After them the table must appear within 3 s.
		for (int i = 0; i < 30 && Applet.getActiveCanvasId() == 60; i++) game.run("tap 360 640; wait 300");
		assertTrue(until(game, 3000, () -> Applet.getActiveCanvasId() == 50));
		return GameMain.gameGostop;
	}
}
