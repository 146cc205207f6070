/*
 * Turns an entry of a GiftBox into a player-facing notice. ApplyGift bounds-checks the slot and
 * validates it with CheckValidGift. It then builds the message text in the shared
 * Applet.infoString and Applet.largyString fields. Chips are the only category that passes
 * validation.
 */
package com.ellator.game.maniagost.game;

import com.ellator.game.maniagost.Applet;
import com.ellator.game.maniagost.data.GiftBox;

public class GameGiftBox {

	public static final int GIFT_CAT_KIND_CHIP			= 0;
	public static final int GIFT_CAT_KIND_MAXNUM 		= 1;
		
	/**
	 * Is null until assigned, so it must be filled before GetGiftKindName or ApplyGift run; it is
	 * indexed by the GIFT_CAT_KIND_* values.
	 */
	public static String[] GIFT_CAT_KIND_STR;
	 
	/**
	 * Upper bound on a chip gift: 10000 * 100 = 1,000,000.
	 */
	public static final int GIFT_SEND_CHIP_MAXNUM 		= 10000 * 100; 	 	
	public GameGiftBox() { 
	}
	
	public String GetGiftKindName( int catKind ) {
		if ( catKind < 0 || catKind >= GIFT_CAT_KIND_MAXNUM ) {
			return "";
		}
		
		return GIFT_CAT_KIND_STR[catKind];
	}
	
	/**
	 * Returns false for a slot outside 0..giftListCnt-1 or for an entry that fails validation, and
	 * true once the notice strings are built.
	 */
	public boolean ApplyGift(GiftBox giftBox, int recvIndex ) {
		
		if ( recvIndex >= 0 && recvIndex < giftBox.giftListCnt ) {
			Applet.tempString = "";
			byte kind = giftBox.giftData[recvIndex].kind;
			byte index = giftBox.giftData[recvIndex].index;
			int value = giftBox.giftData[recvIndex].cnt;
			
			if ( !CheckValidGift(kind, index, value) ) {
				return false;
			}
			
			// CheckValidGift rejects every non-chip kind, so any entry reaching this point is a
			// chip.
			if ( kind == GameGiftBox.GIFT_CAT_KIND_CHIP ) {
				CashItemApply(kind, index, value);
				Applet.infoString = String.format("%d %s \n", value, GIFT_CAT_KIND_STR[kind] + " " + LanguageGlobal.STR_SRC_WORD[11]);
			}
			Applet.largyString = Applet.infoString + "$y" + LanguageGlobal.STR_SRC_ETC[4] + "$w";
			return true;
		}
		
		return false;
	}
	
	public String GiftString( int catKind, int index, int count ) {
		if ( catKind == GIFT_CAT_KIND_CHIP ) {
			return String.format("%d %s \n", count, LanguageGlobal.STR_SRC_WORD[3] );
		}
		return "";
	}
	
	public boolean CashItemApply( int catKind, int index, int cnt ) {
		return true;
	}
	
	/**
	 * Accepts only the chip category with a value from 0 to 1,000,000 inclusive; for example,
	 * 1,000,001 or -1 fails.
	 */
	public boolean CheckValidGift( int catIndex, int index, int value ) {
		
		if ( catIndex == GIFT_CAT_KIND_CHIP ) {
			if ( value < 0 || value > GIFT_SEND_CHIP_MAXNUM ) {
				return false;
			}
		} else {
			return false;
		}
		
		return true;
	}
}
