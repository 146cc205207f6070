package com.ellator.game.maniagost.game.gostop;

import static org.junit.Assert.*;

import com.ellator.game.maniagost.Applet;
import com.ellator.game.maniagost.Start;
import com.ellator.game.maniagost.cdata.GameNet;
import com.ellator.game.maniagost.data.CharacterManager;
import com.ellator.game.maniagost.data.GameCharInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Job 13: the result screen's replay, push and special offer. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi")
public class ResultTest {
	Start game = new Start();
	Table t = new Table(game);

	@After
	public void stop() {
		game.stop();
	}

	@Test
	public void replayPushOffer() throws Exception {
		t.toTable();
		Game_Gostop g = t.g;
		t.pickFirst();
		t.rig();
		// The last argument is the number of Go calls before Stop, going by m_GoCnt below.
		t.play(Table.PLAYS, 0);
		assertEquals(0, g.m_Winner);
		game.wait(1000);
		// replay: the next round deals the same deck again, the hero first, and spends a replay
		assertEquals(2, Applet.itemBox.GetReplayCnt());
		// Key 15 marks a replay, and it is spent when key 16 deals the next round.
		t.tapKey(15);
		assertEquals(1, Applet.itemBox.GetCheckItemReplay());
		t.tapKey(16);
		t.waitPro(1);
		// rig() laid DEAL before the first round, and the replay deals it again unchanged.
		assertArrayEquals(Table.DEAL, g.m_GameCard);
		assertEquals(0, g.m_CurPlayer);
		assertEquals(1, Applet.itemBox.GetReplayCnt());
		t.play(Table.PLAYS, 0);
		game.wait(1000);
		// a replay right after a replay is refused
		t.tapKey(15);
		assertEquals(0, Applet.itemBox.GetCheckItemReplay());
		assertEquals(1, Applet.itemBox.GetReplayCnt());
		// push: the winner hands the round's money back and the next round's stakes double
		GameCharInfo hero = CharacterManager.defaultHeroData, com = CharacterManager.enemyData;
		long heroMoney = hero.GetMoney(), comMoney = com.GetMoney();
		assertEquals(0, g.m_Winner);
		// Key 14 is push. It waits at m_step 1 until key 16 confirms it.
		assertTrue(t.tapKey(14));
		assertEquals(1, g.m_step);
		t.tapKey(16);
		assertEquals(1, g.m_PushCnt);
		assertEquals(heroMoney - g.m_TurnMoney, hero.GetMoney());
		assertEquals(comMoney + g.m_TurnMoney, com.GetMoney());
		game.tap(360, 640);
		// rig() runs again before the deal, so PLAYS fits the new hand.
		t.rig();
		assertTrue(t.heroTurn());
		assertEquals(2, g.stageMulty);
		// a Go, then Stop: doubled by the push, the win takes all the opponent has
		t.play(Table.PLAYS, 1);
		GamePlayer p = g.m_Player[0];
		assertEquals(1, p.m_GoCnt);
		// m_Mul is even because the push's doubling is in it.
		assertEquals(0, p.m_Mul % 2);
		assertEquals(0, com.GetMoney());
		// the special offer for an opponent out of money; buying answers unpaid and grants nothing
		game.wait(1000);
		assertEquals(3, Applet.skillBox.specialBuy);
		int items = Applet.itemBox.GetAllItemsCnt();
		t.tapKey(10);
		assertEquals(GameNet.NET_RESULT_FAIL, Applet.gameNet.buyResult);
		assertEquals(items, Applet.itemBox.GetAllItemsCnt());
		// closing it leaves the result's exit
		t.tapKey(17);
		assertEquals(-1, Applet.skillBox.specialBuy);
		// Key 16, which started the next round before, is no longer offered.
		assertFalse(t.tapKey(16));
	}
}
