package com.ellator.game.maniagost.game.gostop;

import static org.junit.Assert.*;

import com.ellator.game.maniagost.Applet;
import com.ellator.game.maniagost.Start;
import com.ellator.game.maniagost.data.CharacterManager;
import com.ellator.game.maniagost.data.GameCharInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Job 3: a Go-Stop round from the main menu's Start to the result, on a known deal. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi")
public class RoundTest {
	Start game = new Start();
	Table t = new Table(game);

	@After
	public void stop() {
		game.stop();
	}

	@Test
	public void round() throws Exception {
		t.toTable();
		Game_Gostop g = t.g;
		assertEquals(50, Applet.getActiveCanvasId());
		// the first turn goes to whoever draws the higher card
		t.pickFirst();
		// rig() lays the known deal, so the hand holds the cards of Table.PLAYS.
		t.rig();
		assertEquals(0, g.m_Winner);
		assertTrue(t.heroTurn());
		GamePlayer hero = g.m_Player[0];
		// 10 cards in each hand and 8 on the floor.
		assertEquals(10, hero.m_CardCount);
		assertEquals(10, g.m_Player[1].m_CardCount);
		int floor = 0;
		for (int i = 0; i < 12; i++)
			floor += g.GetBackCount(i);
		assertEquals(8, floor);
		// the Feb card takes the Feb floor card
		t.tapKey(Table.slotOf(hero, 5) + 1);
		// Cards run four to a month, so 4 and 5 are both Feb. The key is slotOf + 1 because key 0
		// is no slot.
		assertTrue(t.heroTurn());
		assertNotEquals(-1, hero.CheckGroupKindEatedCard(4));
		assertEquals(9, hero.m_CardCount);
		// an empty hand slot is refused: nothing is played
		t.tapKey(0);
		// Key 0 points at no slot.
		game.wait(500);
		assertEquals(15, g.m_PlayState);
		assertEquals(9, hero.m_CardCount);
		// the hero's other cards until 7 points or more bring the Go/Stop question
		GameCharInfo heroData = CharacterManager.defaultHeroData, comData = CharacterManager.enemyData;
		// PLAYS[0] is the card already played. State 50 is the Go/Stop question that ends the
		// loop.
		for (int i = 1; t.heroTurn() && g.m_PlayState != 50; i++)
			t.tapKey(Table.slotOf(hero, Table.PLAYS[i]) + 1);
		assertTrue(hero.m_VScore >= 7);
		long heroMoney = heroData.GetMoney(), comMoney = comData.GetMoney();
		// Stop: the hero wins the round and the result shows the money moved
		t.tapKey(15);
		t.waitPro(60);
		assertEquals(0, g.m_Winner);
		assertEquals(hero.m_VScore, hero.m_Score);
		// For example, 7 points at m_Mul 1 give 7, and times m_DefMoney give the money moved.
		assertEquals(hero.m_Score * hero.m_Mul, hero.m_TotalScore);
		assertEquals(hero.m_TotalScore * g.m_DefMoney, g.m_TurnMoney);
		assertEquals(heroMoney + g.m_TurnMoney, heroData.GetMoney());
		assertEquals(comMoney - g.m_TurnMoney, comData.GetMoney());
		// both purses were saved
		heroData.SetMoney(0);
		comData.SetMoney(0);
		// The purses were zeroed first, so the values can only come from the files. File 3 is the
		// hero's, and file 4 takes the opponent index and the theme.
		Applet.LoadFile(3, 0, 0);
		Applet.LoadFile(4, CharacterManager.curEnemyIndex, Applet.themaManager.GetCurThema());
		assertEquals(heroMoney + g.m_TurnMoney, heroData.GetMoney());
		assertEquals(comMoney - g.m_TurnMoney, comData.GetMoney());
	}
}
