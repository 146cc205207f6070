package com.ellator.game.maniagost;

import static org.junit.Assert.*;

import com.ellator.game.maniagost.ads.AdGame;
import com.ellator.game.maniagost.canvas.data.GameWorks;
import com.ellator.game.maniagost.canvas.data.View_MessageBox;
import com.ellator.game.maniagost.data.CharacterManager;
import com.ellator.game.maniagost.data.GameCharInfo_Hero;
import com.ellator.game.maniagost.data.M_Compensation;
import com.ellator.game.maniagost.game.GameMain;
import com.ellator.game.maniagost.game.GameNetConnect;
import com.ellator.game.maniagost.game.gostop.ItemBox;
import com.ellator.game.maniagost.social.NetRwData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Rules the economy rests on: money moves, gift accepts, item counts. Each method launches the game in the
 * same JVM, so each works on differences, not on fresh values.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi")
public class EconomyRulesTest {
	Start game = new Start();

	@After
	public void stop() {
		game.stop();
	}

	void launch() throws Exception {
		game.launch();
		game.wait(2500);
	}

	@Test
	public void moneyMoves() throws Exception {
		launch();
		GameCharInfo_Hero hero = CharacterManager.defaultHeroData;
		ItemBox items = Applet.itemBox;
		// Rewards: chips within 1..100,000,000 only
		long money = hero.GetMoney();
		Applet.tempCompensation.Set(M_Compensation.COMPENSATION_CHIP, 0, 500);
		Applet.tempCompensation.Apply(false, false);
		Applet.tempCompensation.Set(M_Compensation.COMPENSATION_CHIP, 0, 0);
		Applet.tempCompensation.Apply(false, false);
		Applet.tempCompensation.Set(M_Compensation.COMPENSATION_CHIP, 0, 100000001);
		Applet.tempCompensation.Apply(false, false);
		assertEquals(money + 500, hero.GetMoney());

		// Touch-me takes at most what the opponent holds
		CharacterManager.SetEnemy(0, 0);
		CharacterManager.enemyData.SetMoney(30);
		assertEquals(30, GameMain.SubCoinEnemy(50));
		assertEquals(0, CharacterManager.enemyData.GetMoney());
		assertEquals(0, GameMain.SubCoinEnemy(50));

		// A paid purchase grants its product once
		int item1 = items.GetItemContents(1), item5 = items.GetItemContents(5), replay = items.GetReplayCnt();
		assertTrue(Applet.gameNet.gameNetConnect.BuyApplyByProductid("112"));
		assertEquals(item1 + 30, items.GetItemContents(1));
		Applet.gameNet.gameNetConnect.CashBuyApply(Applet.gameNet);
		assertEquals(item1 + 30, items.GetItemContents(1));
		assertTrue(Applet.gameNet.gameNetConnect.BuyApplyByProductid("301"));
		assertEquals(replay + 10, items.GetReplayCnt());
		assertTrue(Applet.gameNet.gameNetConnect.BuyApplyByProductid("403"));
		assertEquals(item5 + ItemBox.SET_ITEM_CNT[2], items.GetItemContents(5));
		int all = items.GetAllItemsCnt();
		assertFalse(Applet.gameNet.gameNetConnect.BuyApplyByProductid("999"));
		assertEquals(all, items.GetAllItemsCnt());

		// Wins reach the victory works step at 50; a loss counts none
		View_MessageBox.MessageBox_Gift box = Applet.messageBox.gift;
		int gifts = box.GetListCnt();
		hero.m_win = GameWorks.workSuccessCount[3] - 2;
		hero.Set(1, 0, 7, 1, 100);
		assertEquals(0, Applet.works.GetWorksStep(GameWorks.WORKS_KIND_VICTORY));
		hero.Set(0, 0, 7, 1, 100);
		assertEquals(0, Applet.works.GetWorksStep(GameWorks.WORKS_KIND_VICTORY));
		hero.Set(1, 0, 7, 1, 100);
		assertEquals(1, Applet.works.GetWorksStep(GameWorks.WORKS_KIND_VICTORY));
		assertEquals(gifts + 1, box.GetListCnt());
		assertEquals(View_MessageBox.GIFT_FROM_WORK_RESULT, box.gifts[gifts].GetCompKind());

		// A reward-box video pays its ladder step though the touch-me button is checked while it plays
		AdGame ad = Applet.netManager.adControl.adGame;
		int day = ad.GetVideoDayRewardCnt();
		ad.CheckAvailRvBtn(AdGame.RV_SCREEN_REWARD_BOX, 0, 0);
		ad.SetRvCompScreen();
		ad.CheckAvailRvBtn(AdGame.RV_SCREEN_TOUCH_ME, 0, 0);
		Applet.netManager.adControl.ApplyRewardVideo();
		assertEquals(day + 1, ad.GetVideoDayRewardCnt());
	}

	@Test
	public void giftAccepts() throws Exception {
		launch();
		GameCharInfo_Hero hero = CharacterManager.defaultHeroData;
		View_MessageBox.MessageBox_Gift box = Applet.messageBox.gift;
		// Local gifts: the one accepted is applied and removed, the others keep their order
		box.Initialize();
		box.AddGift(0, M_Compensation.COMPENSATION_CHIP, 0, 100, 1, "");
		box.AddGift(1, M_Compensation.COMPENSATION_ITEM, 2, 2, 5, "");
		box.AddGift(2, M_Compensation.COMPENSATION_CHIP, 0, 300, 1, "");
		long money = hero.GetMoney();
		int item2 = Applet.itemBox.GetItemContents(2);
		assertEquals(1, box.ApplyMessageGift(1));
		assertEquals(item2 + 2, Applet.itemBox.GetItemContents(2));
		assertEquals(2, box.GetListCnt());
		assertEquals(100, box.gifts[0].GetCnt());
		assertEquals(300, box.gifts[1].GetCnt());
		assertEquals(1, box.gifts[1].GetOrder());
		assertEquals(0, box.ApplyMessageGift(2));
		assertEquals(money, hero.GetMoney());
		box.ApplyMessageGift(1);
		assertEquals(money + 300, hero.GetMoney());
		// A friend gift gives the item it names
		View_MessageBox.MessageBox_FriendGift friends = Applet.messageBox.friendGift;
		friends.AddGift(M_Compensation.COMPENSATION_ITEM, 3, 2, 0, 7, "f", "");
		int item3 = Applet.itemBox.GetItemContents(3);
		assertEquals(1, friends.ApplyGiftBySeq(7));
		assertEquals(item3 + 2, Applet.itemBox.GetItemContents(3));

		// Server gifts are accepted by the seq the server answers for
		box.SetListServerCnt((short)0);
		box.AddGiftServer(0, M_Compensation.COMPENSATION_CHIP, 0, 10, 1, 11, 1, "");
		box.AddGiftServer(1, M_Compensation.COMPENSATION_CHIP, 0, 20, 1, 12, 1, "");
		box.AddGiftServer(2, M_Compensation.COMPENSATION_CHIP, 0, 30, 1, 13, 1, "");
		money = hero.GetMoney();
		box.ApplyServerGiftBySeq(12);
		assertEquals(money + 20, hero.GetMoney());
		assertEquals(2, box.GetListServerCnt());
		assertEquals(13, box.giftServer[1].GetSeq());
		Applet.netManager.StartServerGiftRecieve();
		box.ApplyServerGiftBySeq(99);
		assertEquals(money + 20, hero.GetMoney());
		assertEquals(2, box.GetListServerCnt());
		assertTrue(Applet.netManager.CheckServerGiftRecieve());

		// A gift list reply keeps only entries with a seq, a type and an amount M_Compensation takes
		NetRwData net = Applet.netManager.netData;
		assertTrue(Walk.until(game, 15000, () -> Applet.netManager.gcmReceived < 0 && net.GetWorkCount() == 0 && net.GetNetRun() == 0));
		net.SetNetWork(NetRwData.WORK_GIFTLIST_REQUEST, 0, 0, 0, 0, 0);
		net.ApplyNetWork(net.parse("[{seq:'21',event_type:'9',gift_type:'0',gift_value:'40'},{event_type:'1',gift_type:'0',gift_value:'40'},"
				+ "{seq:'22',gift_type:'0',gift_value:'0'},{seq:'23',gift_type:'2',giftSubItem:'10',gift_value:'1'}]"));
		net.init();
		assertEquals(3, box.GetListServerCnt());
		assertEquals(21, box.giftServer[2].GetSeq());
		assertEquals(1, box.giftServer[2].GetCompKind());
		assertEquals(1, box.giftServer[2].GetCat());
	}

	@Test
	public void itemCounts() throws Exception {
		launch();
		ItemBox items = Applet.itemBox;
		// The first-visit gift: one of each item and two replays
		items.ItemInitialize();
		items.ItemInitReward();
		assertEquals(12, items.GetAllItemsCnt());

		// Item rewards: ids 0..9, counts 1..100
		Applet.tempCompensation.Set(M_Compensation.COMPENSATION_ITEM, 4, 3);
		Applet.tempCompensation.Apply(false, false);
		Applet.tempCompensation.Set(M_Compensation.COMPENSATION_ITEM, 10, 3);
		Applet.tempCompensation.Apply(false, false);
		Applet.tempCompensation.Set(M_Compensation.COMPENSATION_ITEM, 4, 101);
		Applet.tempCompensation.Apply(false, false);
		assertEquals(4, items.GetItemContents(4));
		Applet.tempCompensation.Set(M_Compensation.COMPENSATION_RAND_ITEM, 0, 5);
		Applet.tempCompensation.Apply(false, false);
		assertEquals(12 + 3 + 5, items.GetAllItemsCnt());

		// The item record brings the counts back
		Applet.SaveFile(13, 0, 0);
		items.ItemInitialize();
		Applet.LoadFile(13, 0, 0);
		assertEquals(12 + 3 + 5, items.GetAllItemsCnt());
		assertEquals(2, items.GetReplayCnt());

		// An empty slot opens its shop and spends nothing; outside play a held item is not used
		items.SetItemContents(7, (short)0);
		assertTrue(items.ClickBtnItem(7));
		assertEquals(7, Applet.GetChiper(5));
		assertEquals(0, items.GetItemContents(7));
		int item4 = items.GetItemContents(4);
		assertFalse(items.ClickBtnItem(4));
		assertEquals(item4, items.GetItemContents(4));
		assertEquals(0, items.GetGameItemUseCnt());
	}
}
