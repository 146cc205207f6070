package com.ellator.game.maniagost;

import static org.junit.Assert.*;

import com.ellator.game.maniagost.canvas.data.View_MessageBox;
import com.ellator.game.maniagost.data.CharacterManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Message box (9): a works reward and a server gift are listed; receiving each applies it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi")
public class MessageBoxTest {
	Start game = new Start();

	@After
	public void stop() {
		game.stop();
	}

	@Test
	public void receiveLocalAndServerGifts() throws Exception {
		game.launch();
		game.server.addGift(0, 1, 0, 0, 700, "operator");
		Walk.toMenu(game);
		View_MessageBox.MessageBox_Gift box = Applet.messageBox.gift;
		// Waits up to 10 s of game time, because the server gift reaches the list only after the
		// menu is shown.
		assertTrue(Walk.until(game, 10000, () -> box.GetListServerCnt() == 1));
		// A works reward as GameWorks sends it: 3 of item 4
		box.AddGift(box.GetListCnt(), 2, 4, 3, View_MessageBox.GIFT_FROM_WORK_RESULT, "");
		int item4 = Applet.itemBox.GetItemContents(4);
		long money = CharacterManager.defaultHeroData.GetMoney();

		// Opens the message box, screen 9, from the menu bar.
		game.tap(300, 1220);
		game.wait(1000);
		assertEquals(9, Applet.getActiveCanvasId());
		// A row below the list receives nothing
		game.tap(560, 620);
		// Both counts are unchanged, so the tap below the list took no gift.
		assertEquals(1, box.GetListCnt());
		assertEquals(1, box.GetListServerCnt());
		// The local gift is the first row
		game.tap(560, 370);
		assertEquals(item4 + 3, Applet.itemBox.GetItemContents(4));
		// GetListCnt counts only local gifts, so the server gift still waiting is not counted
		// here.
		assertEquals(0, box.GetListCnt());
		// The server gift moves up; accepting it asks the server and applies its answer
		game.tap(560, 370);
		assertTrue(Walk.until(game, 5000, () -> box.GetListServerCnt() == 0));
		// 700 is the COUNT passed to addGift above.
		assertEquals(money + 700, CharacterManager.defaultHeroData.GetMoney());
		game.back();
		game.wait(1000);
		assertEquals(4, Applet.getActiveCanvasId());
	}
}
