package com.ellator.game.maniagost.lib;

/** PNG support: the CRC-32 table of PNG chunks. */
public class ClbPng {
	public static int[] crc_table;

	public static void make_crc_table() {
		crc_table = new int[256];
		for (int n = 0; n < 256; n++) {
			int c = n;
			for (int k = 0; k < 8; k++)
				c = (c & 1) != 0 ? 0xEDB88320 ^ (c >>> 1) : c >>> 1;
			crc_table[n] = c;
		}
	}
}
