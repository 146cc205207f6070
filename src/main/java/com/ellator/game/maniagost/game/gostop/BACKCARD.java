package com.ellator.game.maniagost.game.gostop;

/**
 * One of the twelve floor piles: its place (x, y), its slot number back_index, and up to eight
 * stacked cards, packed from backCard[0].
 */
public class BACKCARD {
	public int x, y;
	public int back_index;
	public BACKCARD_PART[] backCard = new BACKCARD_PART[8];

	public BACKCARD() {
		for (int i = 0; i < 8; i++)
			backCard[i] = new BACKCARD_PART();
	}

	/** Empties the pile. */
	public void init() {
		for (int i = 0; i < 8; i++) {
			backCard[i].card = 100;
			backCard[i].Reset();
		}
	}

	/** The pile's x with the mean offset of the cards on it. */
	public int GetAveragePosX() {
		int i, sum = 0;
		// Only cards packed from backCard[0] count. The scan stops at the first empty slot (100),
		// so a card placed after a gap is left out of the mean.
		for (i = 0; i < 8 && backCard[i].card != 100; i++)
			sum += backCard[i].off_x;
		// An empty pile has no mean and keeps its own x. Offsets 4 and 7 give x + 5, because the
		// integer division truncates 11 / 2.
		return (i == 0) ? x : x + sum / i;
	}

	public int GetAveragePosY() {
		int i, sum = 0;
		for (i = 0; i < 8 && backCard[i].card != 100; i++)
			sum += backCard[i].off_y;
		return (i == 0) ? y : y + sum / i;
	}
}
