package com.ellator.game.maniagost;

import static org.junit.Assert.*;

import com.ellator.game.maniagost.lib.Graph;

import org.junit.Test;

/** The start: logo, then the title with the first-visit gift, then a theme's main menu. */
public class StartTest extends Start {
	@Test
	@Override
	public void start() throws Exception {
		launch();
		wait(1000);
		assertEquals(2, Applet.getActiveCanvasId());
		assertNotEquals(0, Graph.backBuffer.getPixel(360, 640));
		wait(1500);
		assertEquals(41, Applet.getActiveCanvasId());
		assertTrue(Applet.isCanvasIdStack(3));
		tap(360, 740);
		wait(1000);
		assertEquals(3, Applet.getActiveCanvasId());
		// The first tap on a theme card selects it, the second opens it
		tap(360, 230);
		wait(300);
		assertEquals(3, Applet.getActiveCanvasId());
		tap(360, 230);
		wait(1500);
		assertEquals(4, Applet.getActiveCanvasId());
		assertEquals(0, Applet.themaManager.GetCurThema());
	}
}
