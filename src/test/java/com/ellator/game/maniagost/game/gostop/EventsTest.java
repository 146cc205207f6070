package com.ellator.game.maniagost.game.gostop;

import static org.junit.Assert.*;

import com.ellator.game.maniagost.Start;
import com.ellator.game.maniagost.data.CharacterManager;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The special events as the table plays them: before each hero turn the hand, the floor, the next
 * turn-ups and both captured piles are laid out, the hero plays, and the turn's outcome is read when
 * the opponent's turn begins.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi")
public class EventsTest {
	Start game = new Start();
	Table t = new Table(game);
	Game_Gostop g;
	GamePlayer hero, com;
	/** Hand fillers, of months no layout below uses */
	static final int[] FILL = { 28, 29, 30, 31, 44, 45, 46, 47, 42, 43 };

	@After
	public void stop() {
		game.stop();
	}

	/** Lays out the turn, plays hand[0] and runs it until the opponent's turn (or the hero's next choice). */
	void turn(int[] hand, int[][] floor, int... turnups) {
		assertTrue(t.heroTurn());
		Arrays.fill(hero.m_MyCard, (byte) 100);
		// 100 marks an empty slot. Cards run four to a month (card / 4), so FILL holds all of
		// months 7 and 11 and cards 42 and 43. The given cards come first, and FILL tops the hand
		// up to m_CardCount.
		for (int i = 0, f = 0; i < hero.m_CardCount; i++)
			hero.m_MyCard[i] = (byte) (i < hand.length ? hand[i] : FILL[f++]);
		// Sorting moves the cards, so the tap below finds its card by slotOf, not by its index in
		// hand.
		hero.MyCardSort();
		// Both players' captured piles are emptied before each turn, so every event is counted
		// from the same start.
		for (GamePlayer p : g.m_Player)
			for (byte[] sheet : new byte[][] { p.m_GetCard_gwang, p.m_GetCard_10, p.m_GetCard_tti, p.m_GetCard_pee })
				Arrays.fill(sheet, (byte) 100);
		// the opponent has four single pi to give
		for (int i = 0; i < 4; i++)
			com.m_GetCard_pee[i] = (byte) (34 + i / 2 * 4 + i % 2);
		// no last card of the opponent's, whose month would have the deck break a kiss (PY_DifficultyTurnMix)
		com.m_SelCard = 100;
		// There are 12 floor groups of up to 8 cards, and floor[i] fills group i.
		for (int i = 0; i < 12; i++)
			for (int k = 0; k < 8; k++)
				g.m_BCard[i].backCard[k].card = i < floor.length && k < floor[i].length ? floor[i][k] : 100;
		// The turn-ups are written from m_CardCur on, the next cards to be drawn.
		for (int i = 0; i < turnups.length; i++)
			g.m_GameCard[g.m_CardCur + i] = (byte) turnups[i];
		// Keys are hand slot + 1. With an empty hand, the first card of the sorted hand is played.
		t.tapKey(Table.slotOf(hero, hand.length == 0 ? hero.m_MyCard[0] : hand[0]) + 1);
		run();
	}

	/** Runs the hero's turn until the opponent's, the hero's next card, or a choice between two cards. */
	void run() {
		// 2000 steps of 10 ms bound the turn at 20 s of looper time.
		for (int i = 0; i < 2000 && g.m_CurPlayer == 0 && !(g.m_PlayState == 15 && g.bCardSelectPrepareOk)
				&& !(g.m_PlayState == 51 && !g.bTwoSelect); i++)
			game.wait(10);
	}

	/**
	 * A card counts as taken when CheckGroupKindEatedCard does not answer negative.
	 */
	boolean took(int... cards) {
		for (int c : cards)
			if (hero.CheckGroupKindEatedCard(c) < 0)
				return false;
		return true;
	}

	int comPi() {
		return com.GetCardCount(8);
	}

	@Test
	public void events() throws Exception {
		t.toTable();
		g = t.g;
		hero = g.m_Player[0];
		com = g.m_Player[1];
		t.pickFirst();
		// chongtong: four cards of a month on the floor at the deal win the first player 7 points
		t.waitPro(1);
		for (int i = 0; i < 52; i++)
			g.m_GameCard[i] = (byte) i;
		long money = CharacterManager.defaultHeroData.GetMoney();
		assertFalse(t.heroTurn());
		assertEquals(0, g.m_Winner);
		assertEquals(7, hero.m_VScore);
		assertEquals(7, hero.m_TotalScore);
		assertEquals(money + hero.m_TotalScore * g.m_DefMoney, CharacterManager.defaultHeroData.GetMoney());
		// the next round, the winner first
		game.wait(1000);
		// Key 16 starts the next round.
		t.tapKey(16);
		t.waitPro(1);
		// the bonus cards dealt to the hero, whose hand each turn lays out anew: the turn-up pile
		// then holds enough cards for the turns below, which draw two more than a deal does
		byte[] deck = Table.DEAL.clone();
		// Cards 4..7 and bonuses 48..51 trade places, so the dealt positions 4..7 hold 48..51 and
		// 4..7 move to the end.
		for (int i = 0; i < 4; i++) {
			deck[48 + i] = deck[4 + i];
			deck[4 + i] = (byte) (48 + i);
		}
		System.arraycopy(deck, 0, g.m_GameCard, 0, 52);
		money = CharacterManager.defaultHeroData.GetMoney();
		long comMoney = CharacterManager.enemyData.GetMoney();
		// ppeok on the first turn: the turn-up of the month just matched leaves three on the floor,
		// and the opponent pays 5 points' money
		turn(new int[] { 4 }, new int[][] { { 5 } }, 6);
		// The money moves by 5 × m_DefMoney both ways.
		assertEquals(1, hero.m_PeeCnt);
		assertEquals(3, g.GetBackCount(0));
		assertEquals(money + 5 * g.m_DefMoney, CharacterManager.defaultHeroData.GetMoney());
		assertEquals(comMoney - 5 * g.m_DefMoney, CharacterManager.enemyData.GetMoney());
		// taking one's own ppeok with the fourth card: all four, and two pi from the opponent
		turn(new int[] { 7 }, new int[][] { { 5, 4, 6 } }, 27);
		assertTrue(took(4, 5, 6, 7));
		// Every turn gives the opponent four pi again (34, 35, 38, 39), so 2 means two were taken
		// and 3 means one.
		assertEquals(2, comPi());
		// kiss: the turn-up matches the card just laid alone; both taken, one pi from the opponent
		turn(new int[] { 8 }, new int[][] { { 20 } }, 9);
		assertEquals(1, hero.kissCnt);
		assertTrue(took(8, 9));
		assertEquals(3, comPi());
		// two floor cards of the month played, of different kinds: the hero chooses which to take
		turn(new int[] { 2 }, new int[][] { { 0, 1 } }, 27);
		assertEquals(51, g.m_PlayState);
		// Key 15 picks card 1, which leaves card 0 alone on the floor.
		t.tapKey(15);
		run();
		assertTrue(took(1, 2));
		assertFalse(took(0));
		assertEquals(0, g.m_BCard[g.GetBackCardLayIndexByCard(0)].backCard[0].card);
		// shake: three of a month in hand, none on the floor
		turn(new int[] { 12, 13, 14 }, new int[][] { { 16 } }, 27);
		assertEquals(1, hero.m_ShakeCnt);
		assertEquals(12, g.m_BCard[g.GetBackCardLayIndexByCard(12)].backCard[0].card);
		// bomb: three in hand and the fourth on the floor; all four taken, one pi, a shake, and two
		// blank cards in hand for the cards laid down
		turn(new int[] { 16, 17, 18 }, new int[][] { { 19 } }, 27);
		assertEquals(1, hero.m_BombCnt);
		assertEquals(2, hero.m_ShakeCnt);
		assertTrue(took(16, 17, 18, 19));
		assertEquals(3, comPi());
		assertEquals(52, hero.m_MyCard[hero.m_CardCount - 1]);
		assertEquals(52, hero.m_MyCard[hero.m_CardCount - 2]);
		// sweep: the floor left empty; one pi from the opponent
		turn(new int[] { 21 }, new int[][] { { 20 }, { 24 } }, 25);
		assertEquals(1, hero.clearAllCnt);
		assertEquals(0, g.GetBackCardLayCount());
		assertEquals(3, comPi());
		// a bonus card from the hand is taken with a pi from the opponent, a card drawn in its
		// place, and the hero plays again
		int cards = hero.m_CardCount;
		// Turn-up 26 is drawn into the hand in the bonus's place, and 27 is used for the second
		// play.
		turn(new int[] { 48 }, new int[][] { { 0 } }, 26, 27);
		assertEquals(0, g.m_CurPlayer);
		assertTrue(took(48));
		assertEquals(3, comPi());
		assertEquals(cards, hero.m_CardCount);
		assertTrue(Table.slotOf(hero, 26) >= 0);
		// a turned-up bonus joins the pile just matched and is taken with it, with a pi
		turn(new int[] { 1 }, new int[][] { { 0 } }, 49, 27);
		assertTrue(took(0, 1, 49));
		assertEquals(3, comPi());
		// nagari: nobody reaches 7 by the last turn; a new round starts, the stakes doubled
		while (g.m_PlayCount < 18)
			turn(new int[] {}, new int[][] {}, 27, 23);
		// With an empty hand, each turn plays the first sorted card until m_PlayCount reaches 18.
		assertEquals(0, g.m_NogameCnt);
		assertTrue(t.heroTurn());
		// The no-game count and the doubled stakes show only once the next round has begun.
		assertEquals(1, g.m_NogameCnt);
		assertEquals(0, g.m_PlayCount);
		assertEquals(2, g.stageMulty);
	}
}
