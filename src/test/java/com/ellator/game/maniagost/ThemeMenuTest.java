package com.ellator.game.maniagost;

import static org.junit.Assert.*;

import android.content.Intent;

import com.ellator.game.maniagost.canvas.Canvas_Popup;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Theme select and main menu: the first-visit gift, a locked theme, the review popup. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi")
public class ThemeMenuTest {
	Start game = new Start();

	@After
	public void stop() {
		game.stop();
	}

	@Test
	public void giftLockedThemeReview() throws Exception {
		game.launch();
		game.wait(2500);
		// The first visit gives the 12 starter items with popup 41 kind 9
		assertEquals(41, Applet.getActiveCanvasId());
		assertEquals(9, ((Canvas_Popup)Applet.canvas_popup).warnKind);
		assertEquals(12, Applet.itemBox.GetAllItemsCnt());
		game.tap(360, 740);
		game.wait(1000);
		assertEquals(3, Applet.getActiveCanvasId());
		// The second theme is locked while the first is not cleared
		game.tap(360, 520);
		// Row 1 sits at 230 + 290 = 520.
		game.wait(300);
		game.tap(360, 520);
		game.wait(800);
		assertEquals(41, Applet.getActiveCanvasId());
		assertEquals(5, ((Canvas_Popup)Applet.canvas_popup).warnKind);
		game.tap(360, 740);
		game.wait(800);
		assertEquals(3, Applet.getActiveCanvasId());
		assertEquals(0, Applet.themaManager.GetCurThema());
		// One opponent beaten: the main menu asks for a review once
		Applet.themaManager.SetData(0, 0, 1);
		// Slot 0 is the count of cleared stages.
		game.tap(360, 230);
		game.wait(300);
		game.tap(360, 230);
		game.wait(1500);
		assertEquals(40, Applet.getActiveCanvasId());
		// The review popup (40) lies over the main menu (4).
		assertEquals(4, Applet.getBackCanvasId());
		assertEquals(12, ((Canvas_Popup)Applet.canvas_popup).warnKind);
		// 210,735 is the review popup's left button, which starts an ACTION_VIEW intent for the
		// store.
		game.tap(210, 735);
		game.wait(800);
		Intent store = Shadows.shadowOf(game.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		// The answer is kept in gameData[25].
		assertEquals(0x78, Applet.gameData[25]);
		assertEquals(4, Applet.getActiveCanvasId());
	}
}
