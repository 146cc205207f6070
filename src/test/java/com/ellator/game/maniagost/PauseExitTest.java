package com.ellator.game.maniagost;

import static org.junit.Assert.*;

import com.ellator.game.maniagost.lib.ClbSound;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Pause and resume through the activity; the back key exits on the title, elsewhere it goes back. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi")
public class PauseExitTest {
	Start game = new Start();

	@After
	public void stop() {
		game.stop();
	}

	@Test
	public void pauseResumeBackExit() throws Exception {
		game.launch();
		game.wait(2500);
		// Over the title, the gift popup takes the back key: no exit
		assertEquals(41, Applet.getActiveCanvasId());
		game.back();
		game.wait(800);
		assertEquals(3, Applet.getActiveCanvasId());
		assertFalse(game.activity.isFinishing());
		// Two taps on the title reach the main menu (4).
		game.tap(360, 230);
		game.wait(300);
		game.tap(360, 230);
		game.wait(1500);
		assertEquals(4, Applet.getActiveCanvasId());
		// The index of the music playing; -1 means none.
		int music = ClbSound.getCurPlayingIndex(16);
		assertTrue(music >= 0);
		// Paused: no frames, no music
		game.controller.pause();
		int tick = Applet.tick;
		game.wait(1000);
		assertEquals(tick, Applet.tick);
		assertEquals(-1, ClbSound.getCurPlayingIndex(16));
		game.controller.resume();
		game.wait(1000);
		// More than 30 frames in one second shows the frame loop runs again.
		assertTrue(Applet.tick > tick + 30);
		assertEquals(music, ClbSound.getCurPlayingIndex(16));
		// Back on the main menu returns to the title, back on the title exits
		game.back();
		game.wait(1500);
		assertEquals(3, Applet.getActiveCanvasId());
		assertFalse(game.activity.isFinishing());
		game.back();
		game.wait(300);
		assertTrue(game.activity.isFinishing());
	}
}
