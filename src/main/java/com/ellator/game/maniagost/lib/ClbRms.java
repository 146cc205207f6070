package com.ellator.game.maniagost.lib;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

import com.ellator.game.maniagost.Applet;

/**
 * The record store: one record open at a time, read or written in sequence. Each record is a file
 * of that name in the app's storage; a record opened for writing is written out by close.
 */
public class ClbRms {
	/**
	 * The state is static, so only one record is open at a time. Opening another drops a record
	 * being written without writing it.
	 */
	static String recordName;
	static boolean bWrite;
	static byte[] data;
	static int pos;

	static File RecordFile(String name) {
		return new File(Applet.context.getFilesDir(), name);
	}

	/** For reading, false when the record does not exist. size is the expected record size. */
	public static boolean open(String name, boolean write, int size) {
		pos = 0;
		if (write) {
			// size only sets the first buffer. put grows it, and close writes just the pos bytes
			// written.
			data = new byte[size];
		} else {
			File file = RecordFile(name);
			// A missing file has length 0 and then fails to open, so open returns false and
			// recordName keeps its old value.
			data = new byte[(int) file.length()];
			try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
				in.readFully(data);
			} catch (IOException e) {
				return false;
			}
		}
		recordName = name;
		bWrite = write;
		return true;
	}

	public static void close() {
		// A record opened for reading is dropped without being written.
		if (recordName != null && bWrite) {
			try (FileOutputStream out = new FileOutputStream(RecordFile(recordName))) {
				out.write(data, 0, pos);
			} catch (IOException e) {
				// A failed write is only logged. The record is closed anyway.
				ClbUtil.Debug("ClbRms", "cannot write " + recordName);
			}
		}
		recordName = null;
	}

	public static boolean Delete(String name) {
		return RecordFile(name).delete();
	}

	// Numbers are stored high byte first; a read past the end of the record gives 0.
	static void put(long value, int size) {
		if (pos + size > data.length)
			data = Arrays.copyOf(data, Math.max(data.length * 2, pos + size));
		for (int i = size - 1; i >= 0; i--)
			data[pos++] = (byte) (value >> (i * 8));
	}

	static long get(int size) {
		long value = 0;
		for (int i = 0; i < size; i++, pos++)
			value = (value << 8) | (pos < data.length ? data[pos] & 0xFF : 0);
		// Shifting up and back down sign-extends the value, so a one-byte 0xFF reads as -1.
		return value << (64 - size * 8) >> (64 - size * 8);
	}

	public static void writeByte(int value) {
		// Only the low byte of value is kept.
		put(value, 1);
	}

	public static void writeShort(int value) {
		put(value, 2);
	}

	public static void writeInt(int value) {
		put(value, 4);
	}

	public static void writeLong(long value) {
		put(value, 8);
	}

	public static int readByte() {
		return (int) get(1);
	}

	public static int readShort() {
		return (int) get(2);
	}

	public static int readInt() {
		return (int) get(4);
	}

	public static long readLong() {
		return get(8);
	}

	public static void writeByteArray(byte[] arr, int start, int count) {
		for (int i = start; i < start + count; i++)
			put(arr[i], 1);
	}

	public static void readByteArray(byte[] arr, int start, int count) {
		for (int i = start; i < start + count; i++)
			arr[i] = (byte) get(1);
	}

	public static void writeShortArray(short[] arr, int start, int count) {
		for (int i = start; i < start + count; i++)
			put(arr[i], 2);
	}

	public static void readShortArray(short[] arr, int start, int count) {
		for (int i = start; i < start + count; i++)
			arr[i] = (short) get(2);
	}

	public static void writeLongArray(long[] arr, int start, int count) {
		for (int i = start; i < start + count; i++)
			put(arr[i], 8);
	}

	public static void readLongArray(long[] arr, int start, int count) {
		for (int i = start; i < start + count; i++)
			arr[i] = get(8);
	}
}
