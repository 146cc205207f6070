/*
 * Tests that values written to save records survive a round trip. The first test checks the
 * ClbUtil cipher pair on single values and on arrays without launching the game. The second
 * launches the game and gives many managers values away from their defaults. It saves every record
 * kind, resets those values, loads each kind back and compares. It then reads raw record files to
 * confirm that values are stored ciphered, and finishes with the SavedGameData local save and an
 * enemy record's deletion.
 */
package com.ellator.game.maniagost;

import static org.junit.Assert.*;

import com.ellator.game.maniagost.data.CharacterManager;
import com.ellator.game.maniagost.data.GameCharInfo;
import com.ellator.game.maniagost.data.GameCharInfo_Hero;
import com.ellator.game.maniagost.data.GameCharInfo_Woman;
import com.ellator.game.maniagost.game.GameMain;
import com.ellator.game.maniagost.lib.ClbRms;
import com.ellator.game.maniagost.lib.ClbSound;
import com.ellator.game.maniagost.lib.ClbUtil;
import com.ellator.game.maniagost.savegame.SavedGameData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;

/** The rules the saves rest on: the value cipher pair, each record kind's round trip, missing records, the local save. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi")
public class SaveRulesTest {
	/**
	 * One launcher per test instance; the second test starts the game with it, and stop() ends it.
	 */
	Start game = new Start();

	/**
	 * Stops the game after each test, whether or not that test launched it.
	 */
	@After
	public void stop() {
		game.stop();
	}

	@Test
	public void cipherPairsGiveTheValueBack() {
		// This test never launches the game, so the key comes from the constant rather than from
		// Applet.testValue.
		byte[] key = cons.TEST_VALUE.getBytes();
		// The values straddle narrowing boundaries: 0x7F and 0x80 cross the byte sign change,
		// -0x12345678 narrows to -120 as a byte and -22136 as a short, and Long.MIN_VALUE narrows
		// to 0 for byte, short and int, so zero is covered too.
		for (long v : new long[] {1, -1, 0x7F, 0x80, 0x1234, -0x12345678, Long.MIN_VALUE, Long.MAX_VALUE}) {
			byte b = (byte) v;
			short s = (short) v;
			int i = (int) v;
			// The static type of the argument picks the overload, so each width is packed and
			// unpacked by its own pair.
			assertEquals(b, ClbUtil.GetUnpackValueCipher(key, ClbUtil.PackValueCipher(key, b)));
			assertEquals(s, ClbUtil.GetUnpackValueCipher(key, ClbUtil.PackValueCipher(key, s)));
			assertEquals(i, ClbUtil.GetUnpackValueCipher(key, ClbUtil.PackValueCipher(key, i)));
			assertEquals(v, ClbUtil.GetUnpackValueCipher(key, ClbUtil.PackValueCipher(key, v)));
			// The packed form must differ from the plain value for every width, including the zero
			// that Long.MIN_VALUE narrows to.
			assertNotEquals(b, ClbUtil.PackValueCipher(key, b));
			assertNotEquals(s, ClbUtil.PackValueCipher(key, s));
			assertNotEquals(i, ClbUtil.PackValueCipher(key, i));
			assertNotEquals(v, ClbUtil.PackValueCipher(key, v));
		}
		// Arrays: filled, then one entry set; every other entry keeps the fill
		byte[] ba = new byte[40];
		short[] sa = new short[5];
		int[] ia = new int[5];
		long[] la = new long[5];
		// Each array is filled from index 0 over its whole length before single entries are
		// overwritten.
		ClbUtil.PackCipherArrayMemset(key, ba, 5, 0, ba.length);
		ClbUtil.PackCipherShortArrayMemset(key, sa, 300, 0, 5);
		ClbUtil.PackCipherIntArrayMemset(key, ia, 70000, 0, 5);
		ClbUtil.PackCipherLongArrayMemset(key, la, -9, 0, 5);
		ClbUtil.SetPackCipherByArrayIndex(key, ba, 3, -7);
		// The Index2 setter writes a short across bytes 34 and 35, which is why the check loop
		// below skips both indexes.
		ClbUtil.SetPackCipherByArrayIndex2(key, ba, 34, (short) -12345);
		ClbUtil.SetPackCipherByShortArrayIndex(key, sa, 2, (short) -2);
		ClbUtil.SetPackCipherByIntArrayIndex(key, ia, 2, -123456789);
		ClbUtil.SetPackCipherByLongArrayIndex(key, la, 2, 1L << 40);
		for (int n = 0; n < ba.length; n++)
			if (n != 3 && n != 34 && n != 35) assertEquals(5, ClbUtil.GetUnpackCipherByArrayIndex(key, ba, n));
		assertEquals(-7, ClbUtil.GetUnpackCipherByArrayIndex(key, ba, 3));
		// The raw byte differs from -7, so the array holds the ciphered form, not the value.
		assertNotEquals(-7, ba[3]);
		assertEquals(-12345, ClbUtil.GetUnpackCipherByArrayIndex2(key, ba, 34));
		for (int n = 0; n < 5; n++) {
			assertEquals(n == 2 ? -2 : 300, ClbUtil.GetUnpackCipherByShortArrayIndex(key, sa, n));
			assertEquals(n == 2 ? -123456789 : 70000, ClbUtil.GetUnpackCipherByIntArrayIndex(key, ia, n));
			assertEquals(n == 2 ? 1L << 40 : -9, ClbUtil.GetUnpackCipherByLongArrayIndex(key, la, n));
		}
		assertNotEquals(-2, sa[2]);
		assertNotEquals(-123456789, ia[2]);
		assertNotEquals(1L << 40, la[2]);
	}

	/**
	 * Reads a whole record file from the app's files directory; a missing file throws.
	 * ByteBuffer.wrap reads big-endian, so getLong(0) takes the first eight bytes.
	 */
	ByteBuffer record(String name) throws Exception {
		return ByteBuffer.wrap(Files.readAllBytes(new File(Applet.context.getFilesDir(), name).toPath()));
	}

	@Test
	public void recordsRoundTripAndMissingOnes() throws Exception {
		game.launch();
		GameCharInfo_Hero hero = CharacterManager.defaultHeroData;
		// After launch, the key comes from Applet rather than from the constant.
		byte[] key = Applet.testValue;

		// Missing records: open says false, LoadFile says false and gives the defaults
		assertFalse(ClbRms.open("04", false, 200));
		ClbRms.close();
		// Money is set to 5 first so the assert proves the failed load actually reset it to the
		// starting amount.
		hero.SetMoney(5);
		assertFalse(Applet.LoadFile(3, 0, 0));
		assertEquals(CharacterManager.HERO_INFO_CHARING_MONEY, hero.GetMoney());
		// Theme slot 4 is given 5 before the load, so reading 0 afterwards shows that a missing
		// record resets it.
		Applet.themaManager.SetData(4, 0, 5);
		Applet.LoadFile(12, 4, 0);
		assertEquals(0, Applet.themaManager.GetData(4, 0));
		// Kinds 5, 8, 9, 10, 11 and 13 write their defaults back at once
		Applet.DeleteFile(10, 0, 0);
		Applet.works.SetWorksStep(2, (byte) 3);
		assertFalse(Applet.LoadFile(10, 0, 0));
		assertEquals(0, Applet.works.GetWorksStep(2));
		assertTrue(new File(Applet.context.getFilesDir(), "11").exists());

		// Each kind: changed, saved, changed again, loaded back
		Applet.soundVolume = 8;
		Applet.bgmVolume = 12;
		Applet.refreshIndex = 0;
		ClbSound.setVibration(0);
		Applet.netManager.SetPushRecieve((byte) 0);
		Applet.gameData[20] = 77;
		Applet.SetCDataIndex2(6, (short) -1234);
		// 987654321012 is beyond int range, so the round trip needs the money stored as a full
		// long.
		hero.SetMoney(987654321012L);
		hero.SetExperTotal_Game(555);
		hero.m_SWin = 9;
		hero.count_go_7_over = hero.count_5gwang_in_5turn = 3;
		// The clothState field is only on GameCharInfo_Woman, so this entry is cast to reach it.
		GameCharInfo woman = CharacterManager.enemyChar[2][5].charInfo;
		woman.SetMoney(4321);
		woman.SetStripStep((byte) 2);
		((GameCharInfo_Woman) woman).clothState = 3;
		Applet.messageBox.gift.AddGift(0, 3, 7, 250, 5, "");
		Applet.userData.nickName = "kim";
		Applet.userData.SetUniqueNum(1001234);
		Applet.works.SetWorksStep(2, (byte) 3);
		Applet.netManager.adControl.adGame.SetVideoRewardTotalCnt(5);
		Applet.themaManager.SetData(3, 1, 9);
		Applet.themaManager.SetData2byte(3, 12, 300);
		Applet.itemBox.SetItemContents(4, (short) 7);
		Applet.itemBox.SetReplayCnt((short) 3);
		GameMain.gameGostop.m_DefMoney = 500;
		GameMain.gameGostop.m_GameResultMoneyArr[2] = 99;
		for (int kind : new int[] {0, 1, 2, 3, 8, 9, 10, 11, 13})
			Applet.SaveFile(kind, 0, 0);
		// Kind 4 takes extra arguments selecting an enemy; with (5, 2) it stores enemyChar[2][5],
		// whose money is read below from file "052_5".
		Applet.SaveFile(4, 5, 2);
		Applet.SaveFile(12, 3, 0);

		// The chained assignment resets all three settings to 1.
		Applet.soundVolume = Applet.bgmVolume = Applet.refreshIndex = 1;
		ClbSound.setVibration(1);
		Applet.netManager.SetPushRecieve((byte) 1);
		Applet.gameData[20] = 0;
		Applet.SetCDataIndex2(6, (short) 0);
		hero.SetMoney(1);
		hero.SetExperTotal_Game(0);
		hero.m_SWin = hero.count_go_7_over = hero.count_5gwang_in_5turn = 0;
		woman.SetMoney(0);
		woman.SetStripStep((byte) 0);
		((GameCharInfo_Woman) woman).clothState = 0;
		Applet.messageBox.gift.Initialize();
		Applet.userData.initialize();
		Applet.works.Initialize();
		Applet.netManager.adControl.adGame.SetVideoRewardTotalCnt(0);
		Applet.themaManager.SetData(3, 1, 0);
		Applet.themaManager.SetData2byte(3, 12, 0);
		Applet.itemBox.ItemInitialize();
		GameMain.gameGostop.m_DefMoney = GameMain.gameGostop.m_GameResultMoneyArr[2] = 0;
		for (int kind : new int[] {0, 1, 2, 3, 8, 9, 10, 11, 13})
			assertTrue("kind " + kind, Applet.LoadFile(kind, 0, 0));
		assertTrue(Applet.LoadFile(4, 5, 2));
		Applet.LoadFile(12, 3, 0);

		assertEquals(8, Applet.soundVolume);
		assertEquals(12, Applet.bgmVolume);
		assertEquals(0, Applet.refreshIndex);
		assertEquals(0, ClbSound.getVibration());
		assertEquals(0, Applet.netManager.GetPushRecieve());
		assertEquals(77, Applet.gameData[20]);
		assertEquals(-1234, Applet.GetCDataIndex2(6));
		assertEquals(987654321012L, hero.GetMoney());
		assertEquals(555, hero.GetExperTotal_Game());
		assertEquals(9, hero.m_SWin);
		assertEquals(3, hero.count_go_7_over);
		assertEquals(3, hero.count_5gwang_in_5turn);
		assertEquals(4321, woman.GetMoney());
		assertEquals(2, woman.GetStripStep());
		assertEquals(3, ((GameCharInfo_Woman) woman).clothState);
		assertEquals(1, Applet.messageBox.gift.GetListCnt());
		assertEquals(250, Applet.messageBox.gift.gifts[0].GetCnt());
		assertEquals(7, Applet.messageBox.gift.gifts[0].GetParam());
		assertEquals("kim", Applet.userData.nickName);
		assertEquals(1001234, Applet.userData.GetUniqueNum());
		assertEquals(3, Applet.works.GetWorksStep(2));
		assertEquals(5, Applet.netManager.adControl.adGame.GetVideoRewardTotalCnt());
		assertEquals(9, Applet.themaManager.GetData(3, 1));
		assertEquals(300, Applet.themaManager.GetData2byte(3, 12));
		assertEquals(7, Applet.itemBox.GetItemContents(4));
		assertEquals(3, Applet.itemBox.GetReplayCnt());
		assertEquals(500, GameMain.gameGostop.m_DefMoney);
		assertEquals(99, GameMain.gameGostop.m_GameResultMoneyArr[2]);

		// Records hold ciphered values where the code ciphers them
		long money = record("04").getLong(0);
		assertNotEquals(987654321012L, money);
		assertEquals(987654321012L, ClbUtil.GetUnpackValueCipher(key, money));
		assertEquals(4321, ClbUtil.GetUnpackValueCipher(key, record("052_5").getLong(0)));
		// Byte 1 of "TMA3" holds theme 3's slot 1; it is rebuilt in an array at that same index to
		// unpack it.
		byte stage = record("TMA3").get(1);
		assertNotEquals(9, stage);
		assertEquals(9, ClbUtil.GetUnpackCipherByArrayIndex(key, new byte[] {0, stage}, 1));
		// Offset 8 in "14" holds item 4's count: two bytes per item, counted from item 0.
		short items = record("14").getShort(8);
		assertNotEquals(7, items);
		assertEquals(7, ClbUtil.GetUnpackValueCipher(key, items));

		// The local save: none yet, then saved, changed, loaded back; its load rewrites the records
		SavedGameData none = new SavedGameData();
		assertFalse(none.IsSharedPreference());
		none.loadFromJson(none.LoadSharedPreference());
		assertFalse(none.ApplyGameBySavedata());
		// Snapshots the current state; the lines after it change values in five managers and the
		// music volume.
		Applet.savedGame.SaveSavedGameAll();
		hero.SetMoney(1);
		woman.SetStripStep((byte) 0);
		Applet.themaManager.SetData(3, 1, 0);
		Applet.itemBox.SetItemContents(4, (short) 0);
		Applet.works.SetWorksStep(2, (byte) 0);
		Applet.bgmVolume = 1;
		Applet.savedGame.LoadSavedGameByPreference();
		assertEquals(987654321012L, hero.GetMoney());
		assertEquals(2, woman.GetStripStep());
		assertEquals(9, Applet.themaManager.GetData(3, 1));
		assertEquals(7, Applet.itemBox.GetItemContents(4));
		assertEquals(3, Applet.works.GetWorksStep(2));
		assertEquals(12, Applet.bgmVolume);
		// Reloading kind 3 from disk still gives the large amount, so loading the local save
		// rewrote the hero record as well as the values in memory.
		hero.SetMoney(1);
		Applet.LoadFile(3, 0, 0);
		assertEquals(987654321012L, hero.GetMoney());

		// An enemy record is deleted under the name it is saved by
		assertTrue(Applet.DeleteFile(4, 5, 2));
		assertFalse(Applet.LoadFile(4, 5, 2));
	}
}
