package com.ellator.game.maniagost.lib;

/**
 * An animation container. No animation data ships with the game, so each plays a placeholder
 * (KeyAniManager): a burst in the colour of its first resource id, one frame after another.
 */
public class AniContainer extends myViewRes {
	public int tick;
	public int[] res_id_List;
	// the frames' lengths in ticks
	public byte[] wrapList_mid2 = { 8, 8, 8, 8 };
	// the frame it starts from
	public byte curWrapIndex;
	// the clear button and the endless light repeat; the rest play once
	boolean loop;

	public AniContainer(int id) {
		this.id = id;
		res_id_List = new int[] { id };
		loop = id == 10200 || id == 10403;
	}

	int GetLength() {
		int n = 0;
		// The length counts from curWrapIndex, so frames before it are skipped. Four 8-tick frames
		// from index 0 last 32 ticks.
		for (int i = curWrapIndex; i < wrapList_mid2.length; i++)
			n += wrapList_mid2[i];
		return n;
	}

	// the frame shown at tick t
	int GetFrame(int t) {
		int f = curWrapIndex;
		// Ticks past the end stay on the last frame. With 8-tick frames, t = 19 gives frame 2,
		// with 3 ticks left over.
		for (; f < wrapList_mid2.length - 1 && t >= wrapList_mid2[f]; f++)
			t -= wrapList_mid2[f];
		return f;
	}

	/**
	 * Moves on a tick; returns more than 0 once it has finished.
	 */
	public static int Update(AniContainer ani) {
		// tick counts up before the check, so with 32 ticks the 32nd call ends a one-shot
		// animation, and every later call returns 1 too. A looping one restarts at 0 and never
		// reports an end.
		if (++ani.tick < ani.GetLength())
			return 0;
		if (!ani.loop)
			return 1;
		ani.tick = 0;
		return 0;
	}
}
