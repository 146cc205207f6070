package com.ellator.game.maniagost.game.gostop;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.Test;

/** The Go-Stop scoring rules as GamePlayer and Game_Gostop compute them. */
public class ScoreTest {
	/**
	 * Plain pi cards that the tests count as one each. pi(n) takes the first n, so n must not
	 * exceed 12; beyond that copyOf pads with card 0.
	 */
	static final int[] PI = { 2, 3, 6, 7, 10, 11, 14, 15, 18, 19, 22, 23 };

	static byte[] cardValue() throws Exception {
		// Read by reflection so each test player scores with the game's own card table.
		Field f = Game_Gostop.class.getDeclaredField("CardValue");
		f.setAccessible(true);
		return (byte[]) f.get(null);
	}

	/** A player who has taken cards; with index 1 card 32 goes on the pi sheet. */
	static GamePlayer player(int num, int... cards) throws Exception {
		GamePlayer p = new GamePlayer();
		p.CardValue = cardValue();
		p.m_PlayerNum = num;
		p.StageInit(2, null, 0);
		for (int c : cards)
			p.SetGetCard(c, 0);
		return p;
	}

	static int score(int part, int... cards) throws Exception {
		return player(0, cards).GetScore(part);
	}

	/**
	 * pi(8, 41) gives the first eight of PI and then 41, nine cards in all.
	 */
	static int[] pi(int n, int... more) {
		int[] r = Arrays.copyOf(PI, n + more.length);
		System.arraycopy(more, 0, r, n, more.length);
		return r;
	}

	@Test
	public void cardPoints() throws Exception {
		// gwang: 3 gwang 3, two with the rain gwang (44) 2, 4 gwang 4 with or without rain, 5 gwang 15
		assertEquals(0, score(1, 0, 8));
		assertEquals(3, score(1, 0, 8, 28));
		assertEquals(2, score(1, 0, 8, 44));
		assertEquals(4, score(1, 0, 8, 28, 40));
		assertEquals(4, score(1, 0, 8, 28, 44));
		assertEquals(15, score(1, 0, 8, 28, 40, 44));
		// yeol: godori (4, 12, 29) 5; five yeol 1 and one more each
		assertEquals(5, score(2, 4, 12, 29));
		assertEquals(0, score(2, 4, 12, 16, 20));
		assertEquals(1, score(2, 16, 20, 24, 32, 36));
		assertEquals(2, score(2, 16, 20, 24, 32, 36, 45));
		assertEquals(6, score(2, 4, 12, 29, 16, 20));
		// tti: hongdan, cheongdan, chodan 3 each; five tti 1 and one more each
		assertEquals(3, score(4, 1, 5, 9));
		assertEquals(3, score(4, 21, 33, 37));
		assertEquals(3, score(4, 13, 17, 25));
		assertEquals(0, score(4, 1, 5, 21, 46));
		assertEquals(1, score(4, 1, 5, 21, 13, 46));
		assertEquals(5, score(4, 1, 5, 9, 13, 17, 46));
		// pi: ten 1 and one more each; 41 and 47 count 2, 50 counts 3, and 32 taken as pi counts 2
		assertEquals(0, score(8, pi(9)));
		assertEquals(1, score(8, pi(10)));
		assertEquals(2, score(8, pi(11)));
		assertEquals(1, score(8, pi(8, 41)));
		// Eight plain pi plus two doubles make 12, two above ten, so 3.
		assertEquals(3, score(8, pi(8, 41, 47)));
		// Seven plain pi and 50 at three make exactly ten, so 1.
		assertEquals(1, score(8, pi(7, 50)));
		GamePlayer p = player(0, pi(8));
		// Taken with index 1, card 32 counts 2 and makes ten. Taken with index 0 below, it adds
		// nothing to pi.
		p.SetGetCard(32, 1);
		assertEquals(1, p.GetScore(8));
		assertEquals(0, player(0, pi(8, 32)).GetScore(8));
		// all parts together, shown as the player's score
		p = player(0, pi(10, 0, 8, 28, 4, 12, 29, 1, 5, 9));
		// Gwang 3 + godori 5 + hongdan 3 + ten pi 1 = 12, which part 255 also stores in m_VScore.
		assertEquals(3 + 5 + 3 + 1, p.GetScore(255));
		assertEquals(12, p.m_VScore);
	}

	int[] mission = new int[13];

	/** The winner p's multiplier from SetScore at 7 points, the rate 1. */
	int mul(GamePlayer p, GamePlayer q) {
		p.OtherPlayer = q;
		q.OtherPlayer = p;
		p.SetScore(mission, 1, 7, 0);
		// Every case checked through mul must keep the total at points × multiplier.
		assertEquals(p.m_Score * p.m_Mul, p.m_TotalScore);
		return p.m_Mul;
	}

	@Test
	public void multipliersAndBak() throws Exception {
		Arrays.fill(mission, 100);
		mission[7] = -1;
		mission[8] = 3;
		mission[4] = 3;
		// q holds one pi (card 2), no gwang and no go, so each bak below is tested against it.
		GamePlayer p = player(0), q = player(1, 2);
		assertEquals(1, mul(p, q));
		assertEquals(7, p.m_TotalScore);
		// go: each go a point; from the third go each doubles
		p.m_GoCnt = 2;
		assertEquals(1, mul(p, q));
		// Two goes add 2 to the 7 points; the third go also doubles.
		assertEquals(9, p.m_Score);
		p.m_GoCnt = 3;
		assertEquals(2, mul(p, q));
		assertEquals(10, p.m_Score);
		p.m_GoCnt = 4;
		// The fourth go doubles again, giving ×4.
		assertEquals(4, mul(p, q));
		p.m_GoCnt = 0;
		// each shake (and bomb) doubles
		p.m_ShakeCnt = 2;
		// Two shakes give 2 × 2 = 4.
		assertEquals(4, mul(p, q));
		p.m_ShakeCnt = 0;
		// meong-bak: seven yeol double
		assertEquals(1, mul(player(0, 16, 20, 24, 32, 36, 45), q));
		p = player(0, 16, 20, 24, 32, 36, 45, 4);
		assertEquals(2, mul(p, q));
		assertEquals(1, p.m_MungFlag);
		// pi-bak: ten pi or more against a loser with 1 to 7 pi
		p = player(0, pi(10));
		assertEquals(2, mul(p, player(1, pi(7))));
		assertEquals(1, p.m_PEndFlag1);
		assertEquals(1, mul(player(0, pi(10)), player(1)));
		assertEquals(1, mul(player(0, pi(10)), player(1, pi(8))));
		assertEquals(1, mul(player(0, pi(9)), player(1, pi(1))));
		// gwang-bak: three gwang or more against a loser without any
		p = player(0, 0, 8, 28);
		assertEquals(2, mul(p, q));
		assertEquals(0x10, p.m_PEndFlag1);
		assertEquals(1, mul(player(0, 0, 8, 28), player(1, 40)));
		// go-bak: the loser had called go
		p = player(0);
		q.m_GoCnt = 1;
		assertEquals(2, mul(p, q));
		assertEquals(0x100, p.m_PEndFlag1);
		q.m_GoCnt = 0;
		// baks together multiply
		assertEquals(8, mul(player(0, pi(10, 0, 8, 28, 16, 20, 24, 32, 36, 45, 4)), player(1, 2)));
		// the rate (push and nagari doubling) applies above 1 point only
		p = player(0);
		p.OtherPlayer = q;
		p.SetScore(mission, 4, 7, 0);
		// 7 points at rate 4 give 28; the single point below stays 1.
		assertEquals(28, p.m_TotalScore);
		p.SetScore(mission, 4, 1, 0);
		assertEquals(1, p.m_TotalScore);
		// a mission the winner holds multiplies by its factor
		mission[7] = 0;
		assertEquals(3, mul(p, q));
		mission[7] = -1;
		// three ppeok: no go points and no multiplier at all
		p = player(0, 0, 8, 28);
		p.m_PeeCnt = 3;
		p.m_ShakeCnt = 1;
		p.m_GoCnt = 1;
		// Without the three ppeok, gwang-bak and the shake would give multiplier 4 and the go 8
		// points.
		assertEquals(1, mul(p, q));
		assertEquals(7, p.m_Score);
		// only the final count (flag 0) records the baks
		p = player(0, 0, 8, 28);
		p.OtherPlayer = q;
		// Flag 1 still doubles for gwang-bak (14) but leaves m_PEndFlag1 unset.
		assertEquals(14, p.SetScore(mission, 1, 7, 1));
		assertEquals(0, p.m_PEndFlag1);
	}

	@Test
	public void stakes() throws Exception {
		// the money of a count: points x multiplier x (2 per nagari) x (pushPerMulty per push) x point money
		Game_Gostop g = new Game_Gostop();
		Arrays.fill(g.m_Mission, 100);
		g.m_Mission[7] = -1;
		g.m_Player[0] = player(0);
		g.m_Player[1] = player(1, 2);
		g.m_Player[0].OtherPlayer = g.m_Player[1];
		g.m_Player[0].m_VScore = 7;
		g.m_DefMoney = 100;
		g.pushPerMulty = 2;
		// 7 points × 100 = 700. A nagari doubles this to 1400, two pushes at 2 each quadruple it
		// to 5600, and m_itemMulty 2 doubles it to 11200.
		assertEquals(700, g.CheckScoreMoney(1));
		g.m_NogameCnt = 1;
		assertEquals(1400, g.CheckScoreMoney(1));
		g.m_PushCnt = 2;
		assertEquals(5600, g.CheckScoreMoney(1));
		g.m_Player[0].m_itemMulty = 2;
		assertEquals(11200, g.CheckScoreMoney(1));
	}
}
