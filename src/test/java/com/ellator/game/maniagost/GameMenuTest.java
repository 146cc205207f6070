package com.ellator.game.maniagost;

import static org.junit.Assert.*;

import com.ellator.game.maniagost.canvas.Canvas_Popup;
import com.ellator.game.maniagost.game.gostop.Table;
import com.ellator.game.maniagost.lib.ClbSound;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** In-game menu (5): opened by the back key on the player's turn; toggles, resume and quit (40/1). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi")
public class GameMenuTest {
	Start game = new Start();

	@After
	public void stop() {
		game.stop();
	}

	@Test
	public void menuToggleResumeQuit() throws Exception {
		game.launch();
		Walk.toMenu(game);
		// The rigged deal, the hero first
		Table t = new Table(game);
		t.g = Walk.toTable(game);
		t.pickFirst();
		t.rig();
		// The back key opens the menu only on the player's turn.
		assertTrue(t.heroTurn());
		game.back();
		game.wait(800);
		assertEquals(5, Applet.getActiveCanvasId());
		// The table stays underneath as the back canvas.
		assertEquals(50, Applet.getBackCanvasId());
		// Sound, music and vibration toggle off; speed steps down
		game.tap(250, 770);
		game.tap(360, 770);
		game.tap(470, 770);
		game.tap(240, 885);
		assertEquals(0, ClbSound.getVolume());
		assertEquals(0, ClbSound.getVolumeBgm());
		assertEquals(0, ClbSound.getVibration());
		// One tap steps the speed down to index 0.
		assertEquals(0, Applet.refreshIndex);
		// A second tap on sound turns it back on at 5.
		game.tap(250, 770);
		assertEquals(5, ClbSound.getVolume());
		// Resume returns to the table
		game.tap(360, 510);
		game.wait(800);
		assertEquals(50, Applet.getActiveCanvasId());
		// Quit asks first; "no" keeps the game
		game.back();
		game.wait(800);
		// Quit raises the confirmation (40, warnKind 1); "no" is at 510, "yes" at 210.
		game.tap(360, 630);
		game.wait(800);
		assertEquals(40, Applet.getActiveCanvasId());
		assertEquals(1, ((Canvas_Popup)Applet.canvas_popup).warnKind);
		game.tap(510, 735);
		game.wait(800);
		assertEquals(5, Applet.getActiveCanvasId());
		assertTrue(Applet.bPlaying);
		game.tap(360, 630);
		game.wait(800);
		game.tap(210, 735);
		game.wait(1500);
		assertEquals(4, Applet.getActiveCanvasId());
		// Quitting leaves only the main menu on the stack.
		assertEquals(1, Applet.canvasStack.GetCount());
		assertFalse(Applet.bPlaying);
	}
}
