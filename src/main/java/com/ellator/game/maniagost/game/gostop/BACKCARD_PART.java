package com.ellator.game.maniagost.game.gostop;

import com.ellator.game.maniagost.lib.stCoordinate;
import com.ellator.game.maniagost.lib.stVector2;

/**
 * One card of a floor pile: the card (100 = none), its offset from the pile, its angle and scale,
 * and the push and spin that Update_CardSendMove spends until the card lies still.
 */
public class BACKCARD_PART {
	public int card;
	public int off_x, off_y;
	public int angle;
	public int scale;
	public int forceAngle;
	public stVector2 forceVec = new stVector2();
	// texture coordinates of the quad the card was thrown with
	public stCoordinate[] coord = new stCoordinate[4];

	public BACKCARD_PART() {
		for (int i = 0; i < 4; i++)
			coord[i] = new stCoordinate();
	}

	/** Lays the card flat at its pile's place, at rest. */
	public void Reset() {
		// card is left as it is. init sets card to 100 before calling this.
		off_x = off_y = 0;
		angle = 0;
		scale = 100;
		forceAngle = 0;
		forceVec.x = forceVec.y = 0;
	}

	/**
	 * forceVec is copied by its fields, so the two parts keep separate vectors.
	 */
	public void copy(BACKCARD_PART p) {
		card = p.card;
		off_x = p.off_x;
		off_y = p.off_y;
		angle = p.angle;
		scale = p.scale;
		forceAngle = p.forceAngle;
		forceVec.x = p.forceVec.x;
		forceVec.y = p.forceVec.y;
		for (int i = 0; i < 4; i++)
			stCoordinate.copy(coord[i], p.coord[i]);
	}
}
