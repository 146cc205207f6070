package com.ellator.game.maniagost.game.gostop;

import com.ellator.game.maniagost.Applet;
import com.ellator.game.maniagost.Start;
import com.ellator.game.maniagost.Walk;
import com.ellator.game.maniagost.game.GameMain;

/** Drives the table through the touch buttons the game sets, for the round tests. */
public class Table {
	/**
	 * A deal in deck order (floor 0-3, hero 4-8, opponent 9-13, floor 14-17, hero 18-22, opponent 23-27,
	 * then the turn-up pile): the hero takes the Feb, Apr, Aug, Jan, Mar and Nov floor cards in that order
	 * (godori, three then four gwang, hongdan); the opponent's cards and the first eleven turn-ups are of
	 * other months, so neither can take them first.
	 */
	public static final byte[] DEAL = { 4, 12, 28, 0, 5, 13, 29, 1, 9, 17, 18, 22, 24, 26, 8, 40, 16, 20,
			41, 2, 6, 10, 14, 32, 34, 36, 38, 45, 19, 21, 23, 25, 27, 33, 35, 37, 39, 46, 47, 3, 7, 11, 15,
			30, 31, 42, 43, 44, 48, 49, 50, 51 };
	/** The hero's cards in the order it plays them */
	public static final int[] PLAYS = { 5, 13, 29, 1, 9, 41, 2, 6, 10, 14 };

	public final Start game;
	public Game_Gostop g;

	public Table(Start game) {
		this.game = game;
	}

	/** From the launch to the table (50): title, theme, main menu Start, the scene skipped. */
	public void toTable() throws Exception {
		game.launch();
		Walk.toMenu(game);
		game.run("tap 620 1220; wait 2000");
		// At most three taps, and none once canvas 50 is active, so a table reached early is not
		// tapped again.
		for (int i = 0; i < 3 && Applet.getActiveCanvasId() != 50; i++)
			game.run("tap 55 1235; wait 1500");
		g = GameMain.gameGostop;
	}

	/** Taps the centre of the first active button returning key; false when there is none. */
	public boolean tapKey(int key) {
		return Walk.tryKey(game, key);
	}

	/** Runs frames until the table's process is pro (at most about 20 s of game time). */
	public void waitPro(int pro) {
		// 1000 frames of 20 ms. On timeout it returns without error, so callers see the process as
		// it stands.
		for (int i = 0; i < 1000 && g.m_CurrentPro != pro; i++)
			game.wait(20);
	}

	/** Picks the face-down card that wins the draw for the first turn. */
	public void pickFirst() {
		waitPro(2);
		game.wait(500);
		tapKey(g.m_Player[0].m_ChoCard[0] % 4 == 0 ? 14 : 15);
	}

	/**
	 * Lays DEAL as the deck of the round now starting (process 1, before the deal), and makes the round's
	 * mission the ssangpi set (32, 41, 47), which this deal lets neither complete.
	 */
	public void rig() {
		waitPro(1);
		// Written at process 1, before the deal reads the deck; both deck arrays get DEAL.
		System.arraycopy(DEAL, 0, g.m_GameCard, 0, 52);
		System.arraycopy(DEAL, 0, g.store_GameCard, 0, 52);
		g.m_Mission[0] = 32;
		g.m_Mission[1] = 41;
		g.m_Mission[2] = 47;
		g.m_Mission[6] = 5;
	}

	/**
	 * Runs the round until the hero's choice (a card to play, or Go/Stop) or the result (60); a
	 * stage-info pause is tapped through and a choice between two floor cards takes the first.
	 */
	public boolean heroTurn() {
		// Bounded at 3000 frames of 20 ms. If the result has not come, waitPro(60) below waits
		// further and false is returned anyway.
		for (int i = 0; i < 3000 && g.m_CurrentPro != 60; i++) {
			if (g.m_CurrentPro == 41 && g.m_Pro_runState == 0)
				game.tap(360, 640);
			else if (g.m_CurrentPro == 50 && g.m_CurPlayer == 0 && (g.m_PlayState == 15 && g.bCardSelectPrepareOk
					|| g.m_PlayState == 50 && !g.bTwoSelect))
				return true;
			else if (g.m_CurrentPro == 50 && g.m_PlayState > 50 && g.m_PlayState <= 53 && !g.bTwoSelect)
				tapKey(14);
			else
				game.wait(20);
		}
		waitPro(60);
		return false;
	}

	/** Plays to the result: each hero turn the next card of plays still held; Go goes times, then Stop. */
	public void play(int[] plays, int goes) {
		int n = 0;
		while (heroTurn()) {
			if (g.m_PlayState == 50) {
				// goes is decremented after the test, so Go is tapped goes times, then Stop.
				tapKey(goes-- > 0 ? 14 : 15);
				continue;
			}
			int slot = -1;
			// Skips cards of plays no longer held. n never goes back, so each card is tried once.
			while (n < plays.length && (slot = slotOf(g.m_Player[0], plays[n++])) < 0)
				;
			// Slot 9 maps to key 0. With no card of plays left, slot 0 is played.
			tapKey((Math.max(slot, 0) + 1) % 10);
		}
	}

	static int slotOf(GamePlayer p, int card) {
		for (int i = 0; i < p.m_CardCount; i++)
			if (p.m_MyCard[i] == card)
				return i;
		return -1;
	}
}
