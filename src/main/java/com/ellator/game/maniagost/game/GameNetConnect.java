/*
 * Runs the in-app purchase flow. BuySet maps a purchase kind and slot to a product code, display
 * name and price on GameNet, and records the request. BuyLink opens the platform purchase dialog.
 * CashBuyApply later replays the recorded request and grants the goods to the shared item box.
 * GameNet.payCount guards that grant so that one purchase is applied once. BuyApplyByProductid
 * runs the same set-then-apply sequence starting from a product code.
 */
package com.ellator.game.maniagost.game;

import com.ellator.game.maniagost.Applet;
import com.ellator.game.maniagost.cdata.GameNet;
import com.ellator.game.maniagost.cdata.Sound;
import com.ellator.game.maniagost.data.CharacterManager;
import com.ellator.game.maniagost.data.M_Compensation;
import com.ellator.game.maniagost.game.gostop.ItemBox;

import java.util.ArrayList;

public class GameNetConnect {
	
	public static String AppID							= "com.ellator.game.maniagost";

	public static String ACTUAL_BUY_MENT				= "";
	/**
	 * Chooses which store page Game_Popup opens for tradeKind 12: value 1 uses the market link and
	 * value 0 uses the other store link.
	 */
	public static int bander_kind = 1;
	
	public static final short BUY_KIND_GAMEITEM 	= 0;
	public static final short BUY_KIND_REPLAY 		= 1;
	public static final short BUY_KIND_ITEM_PACK	= 2;
	public static final short BUY_KIND_SPECIAL		= 3; 
	
	/**
	 * Ten item kinds by two quantity tiers; a code is read as PAYMENT_ID_ITEM[itemKind][howMany].
	 */
	public static String[][] PAYMENT_ID_ITEM 	=  {
		{"101","102"},
		{"111","112"},
		{"121","122"},
		{"131","132"},
		{"141","142"},
		{"151","152"},
		{"161","162"},
		{"171","172"},
		{"181","182"},
		{"191","192"}
	};
		
	public static final String[] PAYMENT_ID_ITEM_SPECIAL 	=  {
		"201","202","203","204"
	};
	
	public static final String[] PAYMENT_ID_REPLAY 	=  {
		"301","302"
	};
	
	public static final String[] PAYMENT_ID_ITEM_PACK 	=  {
		"401","402","403"
	};
	
	public static String ONE_KEY							= "";

	/**
	 * howMany selects the tier within the chosen table and itemKind is used only for game items.
	 * An out-of-range index throws from the array access. An unknown buyKind posts message 10 and
	 * leaves the stored purchase fields unchanged.
	 */
	public boolean BuySet( GameNet gameNet, int kind, int buyKind, int howMany, int itemKind) {
		
		if ( buyKind == GameNetConnect.BUY_KIND_GAMEITEM ) {
			gameNet.payCodeId = GameNetConnect.PAYMENT_ID_ITEM[itemKind][howMany];
			gameNet.bp_pay_name = "GAME ITEM " + ItemBox.ITEM_NAME_STR[itemKind] + SkillBox.CASH_GAMITEM_CNT[howMany]+"개";
			gameNet.pay_money = SkillBox.CASH_GAMEITEM_MONEY[itemKind][howMany];
			gameNet.bp_pay_money = "" + gameNet.pay_money;
		} else if ( buyKind == GameNetConnect.BUY_KIND_REPLAY ) {
			gameNet.payCodeId = GameNetConnect.PAYMENT_ID_REPLAY[howMany];
			gameNet.bp_pay_name = "REPLAY " + SkillBox.CASH_GAMITEM_CNT[howMany]+"개";
			gameNet.pay_money = SkillBox.CASH_REPLAY_ITEM_MONEY[howMany];
			gameNet.bp_pay_money = "" + gameNet.pay_money;
		} else if ( buyKind == GameNetConnect.BUY_KIND_ITEM_PACK ) {
			gameNet.payCodeId = GameNetConnect.PAYMENT_ID_ITEM_PACK[howMany];
			gameNet.bp_pay_name = "ITEM PACK " + ItemBox.SET_ITEM_NAME_STR[howMany];
			gameNet.pay_money = SkillBox.CASH_ITEM_PACK_MONEY[howMany];
			gameNet.bp_pay_money = "" + gameNet.pay_money;
		} else if ( buyKind == GameNetConnect.BUY_KIND_SPECIAL ) {
			gameNet.payCodeId = GameNetConnect.PAYMENT_ID_ITEM_SPECIAL[howMany];
			gameNet.bp_pay_name = "ITEM SPECIAL " + ItemBox.SPECIAL_ITEM_NAME[howMany];
			gameNet.pay_money = SkillBox.CASH_ITEM_SPECIAL_MONEY[howMany];
			gameNet.bp_pay_money = "" + gameNet.pay_money;
		} else {
			gameNet.SetMessage(10, 0);
			return false;
		}
		

		// These stored fields let CashBuyApply(gameNet) replay the request after the dialog
		// returns; storeSub holds buyKind, and CashBuyApply reads it as its kind argument.
		gameNet.storeKind = kind;
		
		gameNet.storeSub = buyKind;
		gameNet.storeParam = howMany;
		gameNet.storeParam2 = itemKind;
		return true;
	}
	
	public boolean BuyLink( GameNet gameNet, int kind, int buyKind, int howMany, int itemKind) {
	
		if (!BuySet(gameNet, kind, buyKind, howMany, itemKind)) {
			return false;
		}
		
		// Clears any earlier result before the dialog opens, so a stale value cannot be read as
		// this purchase's outcome.
		gameNet.buyResult = 0;
		Applet.mainApp.IAP_popPurchaseDlg(gameNet.payCodeId, gameNet.bp_pay_id, buyKind, howMany);
		
		return true;
	}
	
	public boolean CashBuyApply( GameNet gameNet ) {
		return CashBuyApply(gameNet, gameNet.storeSub, gameNet.storeParam, gameNet.storeParam2);
	}
	
	public boolean CashBuyApply(GameNet gameNet, int kind, int howMany, int itemKind) {
	
		// payCount is incremented after each handled request, so a second call for the same
		// purchase grants nothing until payCount is reset to 0.
		if ( gameNet.payCount > 0 ) {
			return false;	// already applied
		}
		 
		if ( kind == GameNetConnect.BUY_KIND_GAMEITEM ) {
			// These bounds match the 10 by 2 shape of PAYMENT_ID_ITEM.
			if ( itemKind < 0 || itemKind >= 10 ) {
				return false;
			}
			if ( howMany < 0 || howMany >= 2) {
				return false;
			}
			Applet.itemBox.AddItemContents(itemKind, (short) SkillBox.CASH_GAMITEM_CNT[howMany]);
			Applet.SaveFile(13, 0, 0);
			M_Compensation.ToString(2, itemKind, SkillBox.CASH_GAMITEM_CNT[howMany], 0);
		} else if ( kind == GameNetConnect.BUY_KIND_REPLAY ) {
			if ( howMany < 0 || howMany >= GameNetConnect.PAYMENT_ID_REPLAY.length) {
				return false;
			}
			Applet.itemBox.AddReplayCnt((short) SkillBox.CASH_GAMITEM_CNT[howMany]);
			Applet.SaveFile(13, 0, 0);
			M_Compensation.ToString(4, 0, SkillBox.CASH_GAMITEM_CNT[howMany], 0);
		} else if ( kind == GameNetConnect.BUY_KIND_ITEM_PACK ) {
			if ( howMany < 0 || howMany >= GameNetConnect.PAYMENT_ID_ITEM_PACK.length) {
				return false;
			}
			
			// A pack adds SET_ITEM_CNT[howMany] to each of the ten item kinds 0 to 9.
			for ( int i = 0; i < 10; i++ ) {
				Applet.itemBox.AddItemContents(i, (short) ItemBox.SET_ITEM_CNT[howMany]);
			}
			Applet.SaveFile(13, 0, 0);
			Applet.AddNoticeString(ItemBox.SET_ITEM_NAME_STR[howMany]+"를 구매했습니다",4); 
		} else if ( kind == GameNetConnect.BUY_KIND_SPECIAL ) {
			if ( howMany < 0 || howMany >= GameNetConnect.PAYMENT_ID_ITEM_SPECIAL.length) {
				return false;
			}
			
			// Each special bundle adds fixed amounts: bundle 1 adds 10 of items 0 to 4, and bundle
			// 3 adds 100 each of items 9, 7 and 6.
			switch ( howMany ) {
			case 0:
				Applet.itemBox.AddItemContents(9, (short) 10);
				Applet.itemBox.AddItemContents(7, (short) 10);
				Applet.itemBox.AddItemContents(6, (short) 10);
				break;
			case 1:
				for ( int i = 0; i < 5; i++ ) {
					Applet.itemBox.AddItemContents(i, (short) 10);
				}
				break;
			case 2:
				Applet.itemBox.AddItemContents(5, (short) 10);
				Applet.itemBox.AddItemContents(6,  (short)10);
				Applet.itemBox.AddItemContents(7,  (short)10);
				Applet.itemBox.AddItemContents(8,  (short)10);
				break;
			case 3:
				Applet.itemBox.AddItemContents(9,  (short)100);
				Applet.itemBox.AddItemContents(7,  (short)100);
				Applet.itemBox.AddItemContents(6,  (short)100);
				break;
			}
			
			// Clears the pending special offer and halves its parameter, for example from 40 to
			// 20, before the touch setup and game tick are reset.
			Applet.skillBox.specialBuy = -1;
			Applet.skillBox.specialBuyParam /= 2;
			Applet.TouchSetting(0, 0);
			
			Sound.SetEf(2, 0);
			GameMain.gameGostop.m_pro_tick = 0;
			Applet.SaveFile(13, 0, 0);
			Applet.AddNoticeString(ItemBox.SPECIAL_ITEM_NAME[howMany]+"를 구매했습니다",4); 
		} else {
			// An unknown kind still consumes the request, so it cannot be retried without a reset.
			gameNet.payCount ++;
			return false;
		}
		GameMain.SetVoiceSound(CharacterManager.pChar_hero.m_style, 7, 0, 0, 0); 
		gameNet.payCount ++;
		return false;
	}
	
	/**
	 * Searches the tables in the order game items, specials, replays, packs. For example, "152"
	 * matches row 5, column 1 of PAYMENT_ID_ITEM, so the grant runs with howMany 1 and itemKind 5.
	 * Returns false when no table holds the code.
	 */
	public boolean BuyApplyByProductid( String productid ) {
		
		// Reset so that the CashBuyApply below is not refused by an earlier purchase's count.
		Applet.gameNet.payCount = 0;
		for ( int i = 0; i < GameNetConnect.PAYMENT_ID_ITEM.length; i++ ) {
			for ( int k = 0; k < GameNetConnect.PAYMENT_ID_ITEM[i].length; k++ ) {
				if ( productid.equals(PAYMENT_ID_ITEM[i][k]) ) {
					BuySet( Applet.gameNet, 1, GameNetConnect.BUY_KIND_GAMEITEM, k, i);
					CashBuyApply(Applet.gameNet);
					return true;
				}
			}
		}
		for ( int i = 0; i < GameNetConnect.PAYMENT_ID_ITEM_SPECIAL.length; i++ ) {
			if ( productid.equals(GameNetConnect.PAYMENT_ID_ITEM_SPECIAL[i]) ) {
				BuySet( Applet.gameNet, 1, GameNetConnect.BUY_KIND_SPECIAL, i,  0);	
				CashBuyApply(Applet.gameNet);
				return true;
			}
		}
		
		for ( int i = 0; i < GameNetConnect.PAYMENT_ID_REPLAY.length; i++ ) {
			if ( productid.equals(GameNetConnect.PAYMENT_ID_REPLAY[i]) ) {
				BuySet( Applet.gameNet, 1, GameNetConnect.BUY_KIND_REPLAY, i,  0);
				CashBuyApply(Applet.gameNet);
				return true;
			}
		}
		
		for ( int i = 0; i < GameNetConnect.PAYMENT_ID_ITEM_PACK.length; i++ ) {
			if ( productid.equals(GameNetConnect.PAYMENT_ID_ITEM_PACK[i]) ) {
				BuySet( Applet.gameNet, 1, GameNetConnect.BUY_KIND_ITEM_PACK, i,  0);
				CashBuyApply(Applet.gameNet);
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * Lists 3 pack, 2 replay, 4 special and 20 item codes, 29 in total, in that order.
	 */
	public static ArrayList<String> GetAllInappName(){
		
		ArrayList<String> list = new ArrayList<String>();
		for ( int i = 0; i < PAYMENT_ID_ITEM_PACK.length; i++ ) {
			list.add(PAYMENT_ID_ITEM_PACK[i]);
		}
		
		for ( int i = 0; i < PAYMENT_ID_REPLAY.length; i++ ) {
			list.add(PAYMENT_ID_REPLAY[i]);
		}
		
		for ( int i = 0; i < PAYMENT_ID_ITEM_SPECIAL.length; i++ ) {
			list.add(PAYMENT_ID_ITEM_SPECIAL[i]);
		}
		
		for ( int i = 0; i < GameNetConnect.PAYMENT_ID_ITEM.length; i++ ) {
			list.add(PAYMENT_ID_ITEM[i][0]);
			list.add(PAYMENT_ID_ITEM[i][1]);
		}
		
		return list;
	}

}
