package com.ellator.game.maniagost;

import static org.junit.Assert.*;

import com.ellator.game.maniagost.cdata.GameNet;
import com.ellator.game.maniagost.game.LanguageGlobal;
import com.ellator.game.maniagost.game.gostop.Game_Gostop;
import com.ellator.game.maniagost.game.gostop.Table;
import com.ellator.game.maniagost.game.gostop.ItemBox;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Items and shop: item box (21), the single-item shop (6) and its purchases, an item set, an item used in play. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi")
public class ItemShopTest {
	Start game = new Start();

	@After
	public void stop() {
		// Reset even when the test fails, so later tests' purchases stay unpaid.
		mainActivity.testPurchasePays = false;
		game.stop();
	}

	@Test
	public void itemBoxShopAndPlay() throws Exception {
		game.launch();
		Walk.toMenu(game);
		ItemBox box = Applet.itemBox;
		game.tap(330, 40);
		game.wait(1000);
		assertEquals(21, Applet.getActiveCanvasId());
		// Outside play an item is only explained, not used
		game.tap(120, 605);
		// Item 0 still holds 1 after the tap.
		assertEquals(1, box.GetItemContents(0));
		assertEquals(21, Applet.getActiveCanvasId());
		// An item with a count of 0 opens its shop
		box.SetItemContents(0, (short)0);
		game.tap(120, 605);
		game.wait(1000);
		assertEquals(6, Applet.getActiveCanvasId());
		// GetChiper(5) reads 0: the shop is for item 0.
		assertEquals(0, Applet.GetChiper(5));
		// Billing answers unpaid: nothing is granted
		game.tap(540, 600);
		assertEquals(0, box.GetItemContents(0));
		assertTrue(Walk.noticed(LanguageGlobal.STR_SRC_NET[GameNet.STR_FAIL_BUY_CASH]));
		mainActivity.testPurchasePays = true;
		// Paid: the purchase grants 30.
		game.tap(540, 740);
		assertEquals(30, box.GetItemContents(0));
		Walk.tapKey(game, 17);
		game.wait(1000);
		assertEquals(21, Applet.getActiveCanvasId());
		// The first set card: a tap picks it, a second buys 100 of every item
		game.tap(300, 445);
		game.tap(300, 445);
		// 30 plus 100 gives 130; item 9 goes from 1 to 101.
		assertEquals(130, box.GetItemContents(0));
		assertEquals(101, box.GetItemContents(9));
		// Cleared here, so the rest runs unpaid.
		mainActivity.testPurchasePays = false;
		Walk.tapKey(game, 17);
		game.wait(1000);
		assertEquals(4, Applet.getActiveCanvasId());

		// In play: the item button opens the box; the triple reward applies once and is spent
		// The rigged deal, the hero first
		Table t = new Table(game);
		Game_Gostop g = t.g = Walk.toTable(game);
		t.pickFirst();
		t.rig();
		assertTrue(t.heroTurn());
		Walk.tapKey(game, 11);
		game.wait(1000);
		assertEquals(21, Applet.getActiveCanvasId());
		// Using item 9 spends one of its 101.
		game.tap(600, 735);
		game.wait(500);
		assertEquals(50, Applet.getActiveCanvasId());
		assertEquals(100, box.GetItemContents(9));
		assertEquals(ItemBox.ITEM_MULTY_CNT, g.m_Player[0].m_itemMulty);
		assertEquals(1, box.GetGameItemUseCnt());
		Walk.tapKey(game, 11);
		game.wait(1000);
		// A second use in the same game is refused and the count stays 100.
		game.tap(600, 735);
		assertEquals(ItemBox.STATE_ERROR, box.runState);
		assertEquals(ItemBox.ERROR_ALREADY_USE, box.mError);
		assertEquals(100, box.GetItemContents(9));
	}
}
