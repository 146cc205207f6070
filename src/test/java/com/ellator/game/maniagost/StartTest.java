package com.ellator.game.maniagost;

import static org.junit.Assert.*;

import com.ellator.game.maniagost.lib.Graph;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The start: logo, then the title with the first-visit gift, then a theme's main menu. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi")
public class StartTest {
	Start game = new Start();

	@After
	public void stop() {
		game.stop();
	}

	@Test
	public void logoTitleThemeMenu() throws Exception {
		game.launch();
		// The screen is 720x1280 pixels (360x640 dp at xhdpi's 2x), so 360,640 is its centre.
		// After a second the logo canvas (2) has drawn something there.
		game.wait(1000);
		assertEquals(2, Applet.getActiveCanvasId());
		assertNotEquals(0, Graph.backBuffer.getPixel(360, 640));
		game.wait(1500);
		// By 2.5 s the gift popup (41) lies over the title (3), so closing it returns to 3.
		assertEquals(41, Applet.getActiveCanvasId());
		assertTrue(Applet.isCanvasIdStack(3));
		game.tap(360, 740);
		game.wait(1000);
		assertEquals(3, Applet.getActiveCanvasId());
		// The first tap on a theme card selects it, the second opens it
		game.tap(360, 230);
		game.wait(300);
		assertEquals(3, Applet.getActiveCanvasId());
		game.tap(360, 230);
		game.wait(1500);
		assertEquals(4, Applet.getActiveCanvasId());
		// Row 0, the first card, is theme 0.
		assertEquals(0, Applet.themaManager.GetCurThema());
	}
}
