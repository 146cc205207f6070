package com.ellator.game.maniagost;

import static org.junit.Assert.*;

import com.ellator.game.maniagost.ads.AdControl;
import com.ellator.game.maniagost.canvas.Canvas_Popup;
import com.ellator.game.maniagost.data.CharacterManager;
import com.ellator.game.maniagost.data.GameCharInfo_Hero;
import com.ellator.game.maniagost.game.gostop.Game_Gostop;
import com.ellator.game.maniagost.game.gostop.ItemBox;
import com.ellator.game.maniagost.game.gostop.Table;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Free chips and ads: the out-of-money refill, the full-screen ad every N games, banner, touch-me coins, the reward-video ladder. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi")
public class FreeChipsTest {
	Start game = new Start();

	@After
	public void stop() {
		game.stop();
	}

	@Test
	public void refillAdsAndTouchMe() throws Exception {
		game.launch();
		Walk.toMenu(game);
		GameCharInfo_Hero hero = CharacterManager.defaultHeroData;
		ItemBox items = Applet.itemBox;
		AdControl ads = Applet.netManager.adControl;
		// Start with no money offers the refill instead of a match
		hero.SetMoney(0);
		game.run("tap 620 1220; wait 300; tap 620 1220; wait 1000");
		assertEquals(41, Applet.getActiveCanvasId());
		assertEquals(3, ((Canvas_Popup)Applet.getActiveCanvasPtr()).warnKind);
		Walk.tapKey(game, 17);
		game.wait(1000);
		assertEquals(4, Applet.getActiveCanvasId());
		// From 0 the hero ends with exactly HERO_INFO_CHARING_MONEY.
		assertEquals(CharacterManager.HERO_INFO_CHARING_MONEY, hero.GetMoney());

		// The fourth game of every FULL_ADS_RATE_CNT shows the full-screen ad, whose reward pops up (15)
		Table t = new Table(game);
		Game_Gostop g = t.g = Walk.toTable(game);
		// Three games already played, so this one is the fourth.
		g.playCnt = 3;
		// Both rich enough that nobody runs out during the game.
		hero.SetMoney(1000000);
		CharacterManager.enemyData.SetMoney(1000000);
		int all = items.GetAllItemsCnt();
		t.pickFirst();
		t.rig();
		t.play(Table.PLAYS, 0);
		assertTrue(Walk.until(game, 3000, () -> Applet.getActiveCanvasId() == 15));
		// The ad's reward is one item.
		assertEquals(all + 1, items.GetAllItemsCnt());
		game.wait(500);
		// A tap in the middle closes the reward popup and returns to the table (50).
		game.tap(360, 640);
		assertTrue(Walk.until(game, 2000, () -> Applet.getActiveCanvasId() == 50));
		assertTrue(ads.CheckBannerVisible());
		// A special offer may come with the result; it is closed
		if (Applet.skillBox.specialBuy >= 0) Walk.tapKey(game, 17);

		// Touch-me: a coin of the opponent's money for each touch
		long money = hero.GetMoney(), enemy = CharacterManager.enemyData.GetMoney();
		int touches = hero.GetTouchmeCoinCnt();
		game.tap(360, 840);
		assertTrue(Walk.until(game, 3000, () -> hero.GetMoney() > money));
		assertTrue(CharacterManager.enemyData.GetMoney() < enemy);
		assertEquals(touches - 1, hero.GetTouchmeCoinCnt());

		// The reward-video ladder: its first step is one of item 3
		Walk.tapKey(game, 12);
		game.wait(1000);
		assertEquals(16, Applet.getActiveCanvasId());
		int item3 = items.GetItemContents(3);
		game.tap(480, 930);
		assertTrue(Walk.until(game, 2000, () -> Applet.getActiveCanvasId() == 15));
		assertEquals(item3 + 1, items.GetItemContents(3));
		// First step of the day; the game starts from a new launch.
		assertEquals(1, ads.adGame.GetVideoDayRewardCnt());
		game.wait(500);
		game.tap(360, 640);
		assertTrue(Walk.until(game, 2000, () -> Applet.getActiveCanvasId() == 16));
		// The next video waits for REWARD_ADS_TIME_GAP minutes
		game.tap(480, 930);
		game.wait(1000);
		assertEquals(16, Applet.getActiveCanvasId());
		assertEquals(item3 + 1, items.GetItemContents(3));
		Walk.tapKey(game, 17);
		assertTrue(Walk.until(game, 2000, () -> Applet.getActiveCanvasId() == 50));

		// Leaving the table hides the banner
		Walk.tapKey(game, 17);
		game.wait(1000);
		assertEquals(40, Applet.getActiveCanvasId());
		Walk.tapKey(game, 16);
		assertTrue(Walk.until(game, 3000, () -> Applet.getActiveCanvasId() == 4));
		assertFalse(ads.CheckBannerVisible());
	}
}
