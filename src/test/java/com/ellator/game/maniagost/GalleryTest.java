package com.ellator.game.maniagost;

import static org.junit.Assert.*;

import com.ellator.game.maniagost.data.CharacterManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Gallery (13): swipes reach only unlocked characters, an outfit button only an unlocked step. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi")
public class GalleryTest {
	Start game = new Start();

	@After
	public void stop() {
		game.stop();
	}

	void step(int i) {
		// Outfit buttons are 50 px apart from x 65: step 3 is tapped at 215.
		game.tap(360 - 295 + i * 50, 1230);
		game.wait(300);
	}

	@Test
	public void swipeAndOutfits() throws Exception {
		game.launch();
		Walk.toMenu(game);
		game.tap(70, 1220);
		game.wait(1500);
		assertEquals(13, Applet.getActiveCanvasId());
		// Nobody beaten yet: no swipe past the first character, no outfit past her step
		game.drag(500, 600, 200, 600);
		game.wait(500);
		assertEquals(0, Applet.galleryCat);
		step(3);
		assertEquals(0, Applet.gallery.curSelectStripStep[0][0]);
		// Two opponents beaten, the second stripped to step 2
		Applet.themaManager.SetData(0, 0, 2);
		CharacterManager.enemyChar[0][1].charInfo.SetStripStep((byte)2);
		game.drag(500, 600, 200, 600);
		game.wait(500);
		game.drag(500, 600, 200, 600);
		game.wait(500);
		assertEquals(2, Applet.galleryCat);
		game.drag(200, 600, 500, 600);
		game.wait(500);
		assertEquals(1, Applet.galleryCat);
		// Step 3 is past her unlocked step 2, so the selection stays 0; step 2 is taken.
		step(3);
		assertEquals(0, Applet.gallery.curSelectStripStep[0][1]);
		step(2);
		assertEquals(2, Applet.gallery.curSelectStripStep[0][1]);
		// The close button goes back to the main menu
		game.tap(670, 1235);
		game.wait(1500);
		// 13 is removed from the stack, not just covered.
		assertTrue(Applet.isCanvasIdStack(4));
		assertFalse(Applet.isCanvasIdStack(13));
	}
}
