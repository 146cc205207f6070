package com.ellator.game.maniagost;

import static org.junit.Assert.*;

import com.ellator.game.maniagost.lib.CanvasData;
import com.ellator.game.maniagost.lib.ClbCanvas;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The screen stack: push over a kept screen, back to it, replace, and change to a screen on the stack. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi")
public class ScreenStackTest {
	Start game = new Start();

	@After
	public void stop() {
		game.stop();
	}

	@Test
	public void pushBackReplaceReturn() throws Exception {
		game.launch();
		game.wait(2500);
		// The gift popup was pushed over the title, which stays paused below it
		assertEquals(41, Applet.getActiveCanvasId());
		assertEquals(3, Applet.getBackCanvasId());
		// Index 0 is the bottom of the stack, the title.
		ClbCanvas title = ((CanvasData)Applet.canvasStack.PeekIndex(0)).canvas;
		// runState 0 while the popup covers it.
		assertEquals(0, title.runState);
		// Back pops the popup; the same title runs again with its own buttons
		game.tap(360, 740);
		game.wait(800);
		assertSame(title, Applet.getActiveCanvasPtr());
		assertEquals(1, Applet.canvasStack.GetCount());
		// Five buttons belong to the title, not to the popup.
		assertEquals(5, TouchScreen.button_count);
		// A push with persistPre 0 waits for the top to fade out, then replaces it
		Applet.changeNextScreenPush(4, 0, 1, 0);
		// After three frames the title is still active and fading out, runState 2.
		game.wait(Applet.refreshTime * 3);
		assertEquals(3, Applet.getActiveCanvasId());
		assertEquals(2, title.runState);
		game.wait(1000);
		assertEquals(4, Applet.getActiveCanvasId());
		assertEquals(1, Applet.canvasStack.GetCount());
		// With persistPre 1 the screens below are kept
		Applet.changeNextScreenDirect(7, 1, 0, 0);
		game.wait(800);
		Applet.changeNextScreenDirect(40, 1, 0, 6);
		game.wait(800);
		// The stack is menu 4, options 7, popup 40.
		assertEquals(3, Applet.canvasStack.GetCount());
		// Options (7) is at position 1 from the bottom.
		assertEquals(1, Applet.getCanvasIdOrderStack(7));
		assertEquals(7, Applet.getBackCanvasId());
		// A change to a screen on the stack drops the screens above it
		Applet.changeNextScreenDirect(4, 0, 1, 0);
		game.wait(1000);
		assertEquals(4, Applet.getActiveCanvasId());
		assertEquals(1, Applet.canvasStack.GetCount());
		// The options screen above the menu was dropped.
		assertFalse(Applet.isCanvasIdStack(7));
	}
}
