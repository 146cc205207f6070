/*
 * Stores one theme's progress as a 20-byte buffer, kept in memory in packed form and saved in
 * storage under "TMA" plus the theme index, for example "TMA3". The byte and two-byte accessors
 * pack and unpack through ClbUtil with Applet.testValue. Load and Save always close the store,
 * even when opening it fails.
 */
package com.ellator.game.maniagost.data;

import com.ellator.game.maniagost.Applet;
import com.ellator.game.maniagost.lib.ClbRms;
import com.ellator.game.maniagost.lib.ClbUtil;

public class ThemaProc {
	final static public int FILE_SIZE = 20;
	final static private String FILE_NAME = "TMA";

	public byte[] data = new byte[FILE_SIZE];
	private int themaIndex;

	public ThemaProc(int idx) {
		SetThemaIndex(idx);
	}

	public boolean LoadData() {
		boolean ret = false;

		String file_name = FILE_NAME + GetThemaIndex();
		// Opens with the flag false, where SaveData passes true. If the open fails, the buffer is
		// filled through the packing helper with value 0 rather than raw zeros, so it matches the
		// form GetData reads, and the method returns false.
		if (ClbRms.open(file_name, false, FILE_SIZE)) {
			ClbRms.readByteArray(data, 0, FILE_SIZE);
			ret = true;
		} else {
			ClbUtil.PackCipherArrayMemset(Applet.testValue, data, 0, (byte) 0,
					data.length);
		}
		ClbRms.close();

		return ret;
	}

	public boolean SaveData() {
		String file_name = FILE_NAME + GetThemaIndex();
		boolean ret = true;
		if (ClbRms.open(file_name, true, FILE_SIZE)) {
			// The packed bytes are written as they are, so storage holds the same form that
			// LoadData reads back.
			ClbRms.writeByteArray(data, 0, FILE_SIZE);
		} else {
			ret = false;
		}
		ClbRms.close();

		return ret;
	}

	public int GetThemaIndex() {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, themaIndex);
	}

	public void SetThemaIndex(int idx) {
		themaIndex = ClbUtil.PackValueCipher(Applet.testValue, idx);
	}

	public byte GetData(int idx) {
		return ClbUtil.GetUnpackCipherByArrayIndex(Applet.testValue, data, idx);
	}

	public void SetData(int idx, byte value) {
		ClbUtil.SetPackCipherByArrayIndex(Applet.testValue, data, idx, value);
	}

	/**
	 * Uses byte arithmetic, so 127 plus 1 wraps to -128.
	 */
	public void AddData(int idx, byte add) {
		byte value = GetData(idx);
		SetData(idx, (byte) (value + add));
	}

	public short GetData2byte(int idx) {
		return ClbUtil.GetUnpackCipherByArrayIndex2(Applet.testValue, data, idx);
	}

	public void SetData2byte(int idx, short value) {
		ClbUtil.SetPackCipherByArrayIndex2(Applet.testValue, data, idx, value);
	}

	public void AddData2byte(int idx, short add) {
		short value = GetData2byte(idx);
		SetData2byte(idx, (short) (value + add));
	}
}
