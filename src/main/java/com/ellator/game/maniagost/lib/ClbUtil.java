package com.ellator.game.maniagost.lib;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Random;

import android.util.Log;

public class ClbUtil {
	/**
	 * Null until init; Rand needs init first.
	 */
	static Random random;
	// GetCurrentDayTime fields 0..5
	static final int[] DAY_TIME_FIELD = { Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY,
			Calendar.MINUTE, Calendar.SECOND };

	public static void init() {
		random = new Random();
	}

	public static void Debug(String tag, String msg) {
		Log.d(tag, msg);
	}

	public static void SystemGC() {
		System.gc();
	}

	public static long CurrentTimeMs() {
		return System.currentTimeMillis();
	}

	/** Field 0 year, 1 month (1..12), 2 day, 3 hour, 4 minute, 5 second of the local time. */
	public static int GetCurrentDayTime(int field, long timeMs) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(timeMs);
		// Calendar months count from 0, so field 1 adds 1 and January gives 1. A field outside
		// 0..5 throws.
		return c.get(DAY_TIME_FIELD[field]) + (field == 1 ? 1 : 0);
	}

	/** 0 .. n-1; 0 when n is not positive. */
	public static int Rand(int n) {
		// Random.nextInt throws on a bound of 0 or less, hence the guard.
		return n > 0 ? random.nextInt(n) : 0;
	}

	/** min .. max, both included. */
	public static int Rand_2(int min, int max) {
		// Rand_2(3, 5) calls Rand(3) and gives 3, 4 or 5. With max below min the result is always
		// min.
		return min + Rand(max - min + 1);
	}

	/** Decimal digits of n, at least 1. */
	public static int NumberCount(int n) {
		// Java division truncates toward zero, so negatives work too: -120 gives 3 and the sign is
		// not counted.
		int cnt = 1;
		while ((n /= 10) != 0)
			cnt++;
		return cnt;
	}

	/** Digits of value in base unit (e.g. groups of 10000), at least 1. */
	public static int CountNumberByCnt(long value, int unit) {
		int cnt = 1;
		// unit must be at least 2: 0 throws and 1 never reaches zero. 123456 in units of 10000
		// goes 12, then 0, giving 2.
		while ((value /= unit) != 0)
			cnt++;
		return cnt;
	}

	/** base doubled cnt times. */
	public static int GetDoubleCnt(int cnt, int base) {
		return GetDoubleXXCnt(cnt, 2, base);
	}

	/** base multiplied by mult cnt times. */
	public static int GetDoubleXXCnt(int cnt, int mult, int base) {
		// int wraps on overflow with no check. GetDoubleXXCnt(3, 2, 5) gives 40; a cnt of 0 or
		// less returns base.
		for (int i = 0; i < cnt; i++)
			base *= mult;
		return base;
	}

	/** Fills arr[start..start+count) with 0..count-1 in random order. */
	public static void MixArray_Byte(byte[] arr, int start, int count) {
		// Values past 127 are stored as negative bytes but stay distinct up to 256 of them.
		for (int i = 0; i < count; i++)
			arr[start + i] = (byte) i;
		MixArray_Byte_NoInit(arr, start, count, 1);
	}

	/** Shuffles arr[start..start+count) as it is, times passes. */
	public static void MixArray_Byte_NoInit(byte[] arr, int start, int count, int times) {
		for (int t = 0; t < times; t++) {
			// Each position swaps with a random one at or below it, so one pass makes every order
			// equally likely.
			for (int i = count - 1; i > 0; i--) {
				int j = start + Rand(i + 1);
				byte temp = arr[start + i];
				arr[start + i] = arr[j];
				arr[j] = temp;
			}
		}
	}

	/** Sorts value[start..start+count) biggest first, moving index along. */
	public static void SimpleSortFBAndIndex(int[] value, int[] index, int start, int count) {
		SimpleSort(value, index, start, count, -1);
	}

	/** Sorts value[start..start+count) smallest first, moving index along. */
	public static void SimpleSortFSAndIndex(int[] value, int[] index, int start, int count) {
		SimpleSort(value, index, start, count, 1);
	}

	/**
	 * Insertion sort with a strict compare, so equal values keep their order. dir -1 reverses the
	 * order. Values must differ by less than 2^31 or the subtraction wraps.
	 */
	static void SimpleSort(int[] value, int[] index, int start, int count, int dir) {
		for (int i = start + 1; i < start + count; i++) {
			// Held aside because the shifting loop overwrites position i.
			int v = value[i], idx = index[i], j = i;
			for (; j > start && (value[j - 1] - v) * dir > 0; j--) {
				value[j] = value[j - 1];
				index[j] = index[j - 1];
			}
			value[j] = v;
			index[j] = idx;
		}
	}

	/** Copies count elements of the array src from srcPos to the array dst at dstPos. */
	public static void memcpy(Object src, int srcPos, Object dst, int dstPos, int count) {
		System.arraycopy(src, srcPos, dst, dstPos, count);
	}

	/** Sets count elements of a byte, int or long array from start to value. */
	public static void memset(Object arr, long value, int start, int count) {
		// Any other array type is cast to long[] and throws ClassCastException. value is narrowed
		// to the array's type.
		if (arr instanceof byte[])
			Arrays.fill((byte[]) arr, start, start + count, (byte) value);
		else if (arr instanceof int[])
			Arrays.fill((int[]) arr, start, start + count, (int) value);
		else
			Arrays.fill((long[]) arr, start, start + count, value);
	}

	// Byte arrays hold numbers low byte first.
	public static short readShort(byte[] data, int offset) {
		// The low byte is masked so its sign does not fill the high bits. The high byte keeps its
		// sign, so bytes 0x34, 0x12 read 0x1234.
		return (short) ((data[offset] & 0xFF) | (data[offset + 1] << 8));
	}

	public static short readShort_Sign(byte[] data, int offset) {
		return readShort(data, offset);
	}

	public static int readInt(byte[] data, int offset) {
		// The low half is masked for the same reason; the high half carries the sign.
		return (readShort(data, offset) & 0xFFFF) | (readShort(data, offset + 2) << 16);
	}

	public static int readInt_Sign(byte[] data, int offset) {
		return readInt(data, offset);
	}

	public static void writeShort_Sign(short value, byte[] data, int offset) {
		data[offset] = (byte) value;
		// Only the low 16 bits are written.
		data[offset + 1] = (byte) (value >> 8);
	}

	public static void writeInt(int value, byte[] data, int offset) {
		writeShort_Sign((short) value, data, offset);
		writeShort_Sign((short) (value >> 16), data, offset + 2);
	}

	/*
	 * Value cipher: a value of n bytes is kept XOR-ed with the first n bytes of the key (low byte
	 * first), so packing and unpacking are the same step, and a narrower value keeps its meaning
	 * when cast. A byte array keeps its byte at position p XOR-ed with key byte p.
	 */
	static long cipher(byte[] key, long value, int size) {
		// key needs at least size bytes. With key bytes 0x12, 0x34, the short 0x0001 becomes
		// 0x3413.
		for (int i = 0; i < size; i++)
			value ^= (key[i] & 0xFFL) << (i * 8);
		return value;
	}

	public static byte PackValueCipher(byte[] key, byte value) {
		// A negative byte widens to a long with sign bits set, but the cast back keeps only the
		// low byte.
		return (byte) cipher(key, value, 1);
	}

	public static short PackValueCipher(byte[] key, short value) {
		return (short) cipher(key, value, 2);
	}

	public static int PackValueCipher(byte[] key, int value) {
		return (int) cipher(key, value, 4);
	}

	public static long PackValueCipher(byte[] key, long value) {
		return cipher(key, value, 8);
	}

	public static byte GetUnpackValueCipher(byte[] key, byte value) {
		return PackValueCipher(key, value);
	}

	public static short GetUnpackValueCipher(byte[] key, short value) {
		return PackValueCipher(key, value);
	}

	public static int GetUnpackValueCipher(byte[] key, int value) {
		return PackValueCipher(key, value);
	}

	public static long GetUnpackValueCipher(byte[] key, long value) {
		return PackValueCipher(key, value);
	}

	public static byte GetUnpackCipherByArrayIndex(byte[] key, byte[] arr, int idx) {
		// The key repeats over the array: position p uses key byte p % key.length.
		return (byte) (arr[idx] ^ key[idx % key.length]);
	}

	public static void SetPackCipherByArrayIndex(byte[] key, byte[] arr, int idx, int value) {
		arr[idx] = (byte) (value ^ key[idx % key.length]);
	}

	/** The short at byte offset idx. */
	public static short GetUnpackCipherByArrayIndex2(byte[] key, byte[] arr, int idx) {
		// Each byte is unpacked with the key byte of its own position. The high byte keeps its
		// sign.
		return (short) ((GetUnpackCipherByArrayIndex(key, arr, idx) & 0xFF) | (GetUnpackCipherByArrayIndex(key, arr, idx + 1) << 8));
	}

	public static void SetPackCipherByArrayIndex2(byte[] key, byte[] arr, int idx, short value) {
		SetPackCipherByArrayIndex(key, arr, idx, value);
		// The high byte goes through value >> 8, and the setter's byte cast drops the rest.
		SetPackCipherByArrayIndex(key, arr, idx + 1, value >> 8);
	}

	public static void PackCipherArrayMemset(byte[] key, byte[] arr, int value, int start, int count) {
		for (int i = start; i < start + count; i++)
			SetPackCipherByArrayIndex(key, arr, i, value);
	}

	public static short GetUnpackCipherByShortArrayIndex(byte[] key, short[] arr, int idx) {
		return PackValueCipher(key, arr[idx]);
	}

	public static void SetPackCipherByShortArrayIndex(byte[] key, short[] arr, int idx, short value) {
		arr[idx] = PackValueCipher(key, value);
	}

	public static void PackCipherShortArrayMemset(byte[] key, short[] arr, int value, int start, int count) {
		// Every element uses the same key bytes, so one packed value fills the whole range.
		Arrays.fill(arr, start, start + count, PackValueCipher(key, (short) value));
	}

	public static int GetUnpackCipherByIntArrayIndex(byte[] key, int[] arr, int idx) {
		return PackValueCipher(key, arr[idx]);
	}

	public static void SetPackCipherByIntArrayIndex(byte[] key, int[] arr, int idx, int value) {
		arr[idx] = PackValueCipher(key, value);
	}

	public static void PackCipherIntArrayMemset(byte[] key, int[] arr, int value, int start, int count) {
		Arrays.fill(arr, start, start + count, PackValueCipher(key, value));
	}

	public static long GetUnpackCipherByLongArrayIndex(byte[] key, long[] arr, int idx) {
		return PackValueCipher(key, arr[idx]);
	}

	public static void SetPackCipherByLongArrayIndex(byte[] key, long[] arr, int idx, long value) {
		arr[idx] = PackValueCipher(key, value);
	}

	public static void PackCipherLongArrayMemset(byte[] key, long[] arr, int value, int start, int count) {
		// The int widens to long with its sign, so -1 sets all 64 bits before packing.
		Arrays.fill(arr, start, start + count, PackValueCipher(key, (long) value));
	}

	public static String DirectoryCombine(String dir, String name) {
		// No check for a trailing slash: "a/" and "b" give "a//b".
		return dir + "/" + name;
	}

	/** Paths are relative to the assets folder, so the path is already whole. */
	public static String DirectoryCombine_FullPath(String path) {
		return path;
	}
}
