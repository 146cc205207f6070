package com.ellator.game.maniagost.lib;

// SKELETON: generated from the callers; to be written.
public class ClbUtil {
    public static int CountNumberByCnt(long p0, int p1) { return 0; }
    public static int CurrentTimeMs() { return 0; }
    public static void Debug(String p0, String p1) {}
    public static String DirectoryCombine(String p0, String p1) { return null; }
    public static String DirectoryCombine_FullPath(Object p0) { return null; }
    public static int GetCurrentDayTime(int p0, long p1) { return 0; }
    public static int GetDoubleCnt(int p0, int p1) { return 0; }
    public static int GetDoubleXXCnt(int p0, int p1, int p2) { return 0; }
    public static byte GetUnpackCipherByArrayIndex(byte[] p0, byte[] p1, int p2) { return 0; }
    public static short GetUnpackCipherByArrayIndex2(byte[] p0, byte[] p1, int p2) { return 0; }
    public static int GetUnpackCipherByIntArrayIndex(byte[] p0, int[] p1, int p2) { return 0; }
    public static long GetUnpackCipherByLongArrayIndex(byte[] p0, long[] p1, int p2) { return 0; }
    public static int GetUnpackCipherByShortArrayIndex(byte[] p0, short[] p1, int p2) { return 0; }
    public static byte GetUnpackValueCipher(byte[] p0, long p1) { return 0; }
    public static void MixArray_Byte(byte[] p0, int p1, int p2) {}
    public static void MixArray_Byte_NoInit(byte[] p0, int p1, int p2, int p3) {}
    public static int NumberCount(int p0) { return 0; }
    public static void PackCipherArrayMemset(byte[] p0, byte[] p1, int p2, int p3, int p4) {}
    public static void PackCipherIntArrayMemset(byte[] p0, int[] p1, int p2, int p3, int p4) {}
    public static void PackCipherLongArrayMemset(byte[] p0, long[] p1, int p2, int p3, int p4) {}
    public static void PackCipherShortArrayMemset(byte[] p0, short[] p1, int p2, int p3, int p4) {}
    public static byte PackValueCipher(byte[] p0, long p1) { return 0; }
    public static byte Rand(int p0) { return 0; }
    public static int Rand_2(int p0, int p1) { return 0; }
    public static void SetPackCipherByArrayIndex(byte[] p0, byte[] p1, int p2, int p3) {}
    public static void SetPackCipherByArrayIndex2(byte[] p0, byte[] p1, int p2, short p3) {}
    public static void SetPackCipherByIntArrayIndex(byte[] p0, int[] p1, int p2, int p3) {}
    public static void SetPackCipherByLongArrayIndex(byte[] p0, long[] p1, int p2, byte p3) {}
    public static void SetPackCipherByShortArrayIndex(byte[] p0, short[] p1, int p2, short p3) {}
    public static void SimpleSortFBAndIndex(int[] p0, int[] p1, int p2, int p3) {}
    public static void SimpleSortFSAndIndex(int[] p0, int[] p1, int p2, int p3) {}
    public static void SystemGC() {}
    public static void init() {}
    public static void memcpy(Object p0, int p1, Object p2, int p3, int p4) {}
    public static void memset(Object p0, long p1, int p2, int p3) {}
    public static int readInt(byte[] p0, int p1) { return 0; }
    public static int readInt_Sign(byte[] p0, int p1) { return 0; }
    public static short readShort(byte[] p0, int p1) { return 0; }
    public static short readShort_Sign(byte[] p0, int p1) { return 0; }
    public static void writeInt(int p0, byte[] p1, int p2) {}
    public static void writeShort_Sign(short p0, byte[] p1, int p2) {}
}
