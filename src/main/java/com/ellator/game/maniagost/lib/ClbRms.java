package com.ellator.game.maniagost.lib;

// SKELETON: generated from the callers; to be written.
public class ClbRms {
    public static boolean Delete(String p0) { return false; }
    public static void close() {}
    public static boolean open(String p0, boolean p1, int p2) { return false; }
    public static int readByte() { return 0; }
    public static void readByteArray(byte[] p0, int p1, int p2) {}
    public static int readInt() { return 0; }
    public static int readLong() { return 0; }
    public static void readLongArray(long[] p0, int p1, int p2) {}
    public static int readShort() { return 0; }
    public static void readShortArray(short[] p0, int p1, int p2) {}
    public static void writeByte(int p0) {}
    public static void writeByteArray(byte[] p0, int p1, int p2) {}
    public static void writeInt(int p0) {}
    public static void writeLong(long p0) {}
    public static void writeLongArray(long[] p0, int p1, int p2) {}
    public static void writeShort(int p0) {}
    public static void writeShortArray(short[] p0, int p1, int p2) {}
}
