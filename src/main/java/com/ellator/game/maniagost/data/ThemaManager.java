/*
 * Holds one ThemaProc progress record per theme index 0 to 4 and the index of the current theme.
 * Every accessor checks the theme index: reads out of range return 0 and writes out of range are
 * ignored. The overloads without an index apply to the current theme. Init builds the records,
 * loads each one from storage and then selects theme 0, in that order.
 */
package com.ellator.game.maniagost.data;

import com.ellator.game.maniagost.Applet;
import com.ellator.game.maniagost.lib.ClbUtil;

public class ThemaManager {
	public final static byte THEMA_BIKINI = 0;
	public final static byte THEMA_BREAST = 1;
	public final static byte THEMA_DIRECTOR = 2;
	public final static byte THEMA_PINUP = 3;
	public final static byte THEMA_HIP = 4;
	public final static byte THEMA_MAX = 5;

	/**
	 * Byte offsets into a theme's data, as used by the clear-count sums below.
	 */
	public final static byte POS_STORY = 0;
	public final static byte POS_INFINITY = 1;

	public final static byte STEP_STORY = 4;
	public final static byte STEP_INFINITY = 5;

	public final static byte PARAM_STORY = 8;
	public final static byte PARAM_INFINITY = 9;
	public final static byte INFINITY_ROUND = 12;

	public ThemaProc[] themas = new ThemaProc[THEMA_MAX];
	/**
	 * Kept in packed form; read and write it only through GetCurThema and SetCurThema.
	 */
	private int curThema;

	public void Init() {
		int i;
		for (i = 0; i < THEMA_MAX; i++)
			themas[i] = new ThemaProc(i);

		LoadDataAll();

		SetCurThema(0);
	}

	public void LoadDataAll() {
		int i;
		for (i = 0; i < THEMA_MAX; i++)
			LoadData(i);
	}

	public void LoadData(int idx) {
		if (idx < 0 || idx >= THEMA_MAX)
			return;

		themas[idx].LoadData();
	}

	public void SaveData(int idx) {
		if (idx < 0 || idx >= THEMA_MAX)
			return;

		themas[idx].SaveData();
	}

	/**
	 * Sum of the story and infinity clear counts over all themes.
	 */
	public int GetClearStageCntAll() {
		int i;
		int clearCnt = 0;
		for (i = 0; i < THEMA_MAX; i++) {
			// GetData returns a signed byte, so a stored count above 127 adds as a negative
			// number.
			clearCnt += (themas[i].GetData(POS_STORY) + themas[i]
					.GetData(POS_INFINITY));
		}
		return clearCnt;
	}

	public int GetClearStageCnt(int idx) {
		if (idx >= 0 && idx < THEMA_MAX)
			return (themas[idx].GetData(POS_STORY) + themas[idx]
					.GetData(POS_INFINITY));
		return 0;
	}

	public int GetData(int pos) {
		return GetData(GetCurThema(), pos);
	}

	public int GetData(int idx, int pos) {
		if (idx >= 0 && idx < THEMA_MAX)
			return themas[idx].GetData(pos);
		return 0;
	}

	public void SetData(int pos, int value) {
		SetData(GetCurThema(), pos, value);
	}

	public void SetData(int idx, int pos, int value) {
		if (idx >= 0 && idx < THEMA_MAX) {
			// The value is narrowed to a byte, so 300 is stored as 44.
			themas[idx].SetData(pos, (byte) value);
		}
	}

	public void AddData(int pos, int value) {
		AddData(GetCurThema(), pos, value);
	}

	public void AddData(int idx, int pos, int value) {
		if (idx >= 0 && idx < THEMA_MAX) {
			themas[idx].AddData(pos, (byte) value);
		}
	}

	public int GetData2byte(int pos) {
		return GetData2byte(GetCurThema(), pos);
	}

	public int GetData2byte(int idx, int pos) {
		if (idx >= 0 && idx < THEMA_MAX)
			return themas[idx].GetData2byte(pos);
		return 0;
	}

	public void SetData2byte(int pos, int value) {
		SetData2byte(GetCurThema(), pos, value);
	}

	public void SetData2byte(int idx, int pos, int value) {
		if (idx >= 0 && idx < THEMA_MAX) {
			// Narrowed to a short, so values outside -32768 to 32767 wrap around.
			themas[idx].SetData2byte(pos, (short) value);
		}
	}

	public void AddData2byte(int pos, int value) {
		AddData2byte(GetCurThema(), pos, value);
	}

	public void AddData2byte(int idx, int pos, int value) {
		if (idx >= 0 && idx < THEMA_MAX) {
			themas[idx].AddData2byte(pos, (short) value);
		}
	}

	public int GetCurThema() {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, curThema);
	}

	public void SetCurThema(int idx) {
		curThema = ClbUtil.PackValueCipher(Applet.testValue, idx);
	}
}
