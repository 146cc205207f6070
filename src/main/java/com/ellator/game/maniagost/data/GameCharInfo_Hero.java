/*
 * Keeps the main character's saved record. The balance, refill amount and strip step come from the
 * base class, and this class adds level, experience, experience cap, total experience, scene
 * visual and touch-me count, all stored packed through ClbUtil with Applet.testValue. Many plain
 * result counters sit alongside them. Experience enters through AddExperience, which caps it at
 * the current max. CheckUpdateGameLevel reports when the cap is reached, and UpdateGameLevel
 * raises the level, resets experience, sets the next cap and saves. SaveData and LoadData stream
 * every persisted field through ClbRms in one fixed order, and Update counts down the display
 * ticks once per call.
 */
package com.ellator.game.maniagost.data;

import com.ellator.game.maniagost.Applet;
import com.ellator.game.maniagost.lib.ClbRms;
import com.ellator.game.maniagost.lib.ClbUtil;

public class GameCharInfo_Hero extends GameCharInfo {
	/**
	 * Best-ever values raised only by a winning Set, and cleared by Init when records are cleared.
	 */
	public long		m_MaxMult, m_MaxScore;
	public int		m_SWin;
	/**
	 * Largest addmoney passed to a winning Set, not the largest balance held.
	 */
	public long		m_MaxMoney;
	public int		count_Chungdan;
	public int		count_Hongdan;
	public int		count_chodan;
	public int		count_godory;
	public int		count_gwang_5;
	public int		count_eat_all;
	public int		count_eat_bbak;
	public int		count_bomb;
	public int		count_eat_self;
	public int		count_eat_two;
	public int		count_go;
	public int		count_shake;
	public int		count_mission_main;
	public int		count_mission_chance;
	public int		count_go_3_over;
	public int		count_gwang_pak;
	public int		count_mung_pak;
	public int		count_pee_pak;
	public int		count_go_pak;
	public int		count_day_mission;
	public int		count_push;
	public int		count_score_10000_over;
	public short	count_score_auk_over;
	public int		count_bet_success;
	public short	count_turn_2;
	public short	count_all_10;
	public short	count_all_tti;
	public short	count_all_pak;
	public short	count_go_7_over;
	public short	count_5gwang_in_5turn;

	/**
	 * These six hold packed values, so use the matching Get/Set methods. SaveData, LoadData and
	 * copy are the exception and move the packed form unchanged.
	 */
	private int		gameLevel;
	private int		experience;
	private int		experMax;
	private long	experTotal;
	private byte	sceneVisual;
	private int		touchmeCoinCnt;
	/**
	 * Frame counters counted down by Update; they are not saved, loaded or copied, so they keep
	 * whatever value they already had.
	 */
	public int		levelupViewTick;
	public int		touchmeAdsViewTick;

	/**
	 * 初期設定：初期値
	 */
	public void Initialize () {
		// 現在の残高を設定する
		SetMoney(0);
		// 補充額を0に設定
		SetRefillMoney(0);
		// 脱衣ステップはリセット
		SetStripStep((byte)0);

		SetGameLevel_Game(1);
		SetExperience_Game(0);
		SetExperTotal_Game(0);
		// Level 1 starts with a cap of just LEVEL_EXPER_MAXNUM, not the twice-that value the
		// UpdateGameLevel formula would give for level 1.
		SetExperMax_Game(CharacterManager.LEVEL_EXPER_MAXNUM);
		SetSceneVisual((byte)1);

		// Starts full, at the same upper bound AddTouchmeCoinCnt clamps to.
		SetTouchmeCoinCnt(CharacterManager.TOUCH_ME_CNT);

		m_win = 0;
		m_loss = 0;
		m_AllInCnt = 0;
		m_Level = 1;
		m_AddMoney = 0;
		m_SWin = 0;
		m_MaxMult = 0;
		m_MaxScore = 0;
		m_MaxMoney = 0;

		count_Chungdan = 0;
		count_Hongdan = 0;
		count_chodan = 0;
		count_godory = 0;
		count_gwang_5 = 0;
		count_eat_all = 0;
		count_eat_bbak = 0;
		count_bomb = 0;
		count_eat_self = 0;
		count_eat_two = 0;
		count_go = 0;
		count_shake = 0;
		count_mission_main = 0;
		count_mission_chance = 0;
		count_go_3_over = 0;
		count_gwang_pak = 0;
		count_mung_pak = 0;
		count_pee_pak = 0;
		count_go_pak = 0;
		count_day_mission = 0;
		count_push = 0;
		count_score_10000_over = 0;
		count_score_auk_over = 0;

		count_bet_success = 0;
		count_turn_2 = 0;
		count_all_10 = 0;
		count_all_tti = 0;
		count_all_pak = 0;
		count_go_7_over = 0;
		count_5gwang_in_5turn = 0;

		coin_change_tick = 0;
	}

	/**
	 * 初期設定
	 * @param shutoffAmount	設定する金額
	 * @param clearRecord	記録をクリアするかどうか
	 */
	public void Init (long shutoffAmount, boolean clearRecord) {
		// Only win/loss and best-ever records are cleared; level, experience and the count_ fields
		// are kept.
		if (clearRecord) {
			m_win = 0;
			m_loss = 0;
			m_SWin = 0;
			m_MaxScore = 0;
			m_MaxMoney = 0;
			m_MaxMult = 0;
		}

		// 金額を設定する
		SetMoney(shutoffAmount);
	}

	/**
	 * 設定
	 */
	public void Set (int flag, int best, long maxscore, int maxmult, long addmoney) {
		// Only flag 1 counts as a win; any other value is a loss, stored as addmoney negated in
		// m_AddMoney.
		if (flag == 1) {
			 m_win++;
			 Applet.works.UpdateResult(1);
			 m_AddMoney = addmoney;

			 // m_SWin is a short, so a best above 32767 is cut down by the cast.
			 if (m_SWin < best) {
					m_SWin = (short) best;
			}

			 if (m_MaxMult < maxmult) {
					m_MaxMult = maxmult;
			}

			 if (m_MaxScore < maxscore) {
					m_MaxScore = maxscore;
			}

			 if (m_MaxMoney < addmoney) {
					m_MaxMoney = addmoney;
			}
		} else {
			 m_loss++;
			 m_AddMoney = -addmoney;
		}
	}

	/**
	 * データを保存
	 * @return	成功かどうか
	 */
	public int SaveData () {
		// This write order and these widths define the saved layout. LoadData must read the same
		// fields in the same order and types, or every later field is misread.
		ClbRms.writeLong(m_money);
		ClbRms.writeLong(m_refillMoney);
		ClbRms.writeByte(m_stripStep);
		ClbRms.writeInt(gameLevel);
		ClbRms.writeInt(experience);
		ClbRms.writeInt(experMax);
		ClbRms.writeLong(experTotal);
		ClbRms.writeByte(sceneVisual);
		ClbRms.writeInt(touchmeCoinCnt);

		ClbRms.writeInt(m_win);
		ClbRms.writeInt(m_loss);
		ClbRms.writeShort(m_AllInCnt);
		ClbRms.writeShort(m_Level);
		ClbRms.writeLong(m_AddMoney);
		ClbRms.writeShort(m_SWin);
		ClbRms.writeLong(m_MaxMult);
		ClbRms.writeLong(m_MaxScore);
		ClbRms.writeLong(m_MaxMoney);
		ClbRms.writeInt(count_Chungdan);
		ClbRms.writeInt(count_Hongdan);
		ClbRms.writeInt(count_chodan);
		ClbRms.writeInt(count_godory);
		ClbRms.writeInt(count_gwang_5);
		ClbRms.writeInt(count_eat_all);
		ClbRms.writeInt(count_eat_bbak);
		ClbRms.writeInt(count_bomb);
		ClbRms.writeInt(count_eat_self);
		ClbRms.writeInt(count_eat_two);
		ClbRms.writeInt(count_go);
		ClbRms.writeInt(count_shake);
		ClbRms.writeInt(count_mission_main);
		ClbRms.writeInt(count_mission_chance);
		ClbRms.writeInt(count_go_3_over);
		ClbRms.writeInt(count_gwang_pak);
		ClbRms.writeInt(count_mung_pak);
		ClbRms.writeInt(count_pee_pak);
		ClbRms.writeInt(count_go_pak);
		ClbRms.writeInt(count_day_mission);
		ClbRms.writeInt(count_push);
		ClbRms.writeInt(count_score_10000_over);
		ClbRms.writeShort(count_score_auk_over);
		ClbRms.writeInt(count_bet_success);
		ClbRms.writeShort(count_turn_2);
		ClbRms.writeShort(count_all_10);
		ClbRms.writeShort(count_all_tti);
		ClbRms.writeShort(count_all_pak);
		ClbRms.writeShort(count_go_7_over);
		ClbRms.writeShort(count_5gwang_in_5turn);

		// Always returns 1; nothing here detects a failed write.
		return 1;
	}

	/**
	 * データを読込
	 * @return	成功かどうか
	 */
	public int LoadData () {
		// Packed fields are restored exactly as written and unpacked later by the getters. The
		// display ticks are not part of the record.
		m_money = ClbRms.readLong();
		m_refillMoney = ClbRms.readLong();
		m_stripStep = (byte)ClbRms.readByte();
		gameLevel = ClbRms.readInt();
		experience = ClbRms.readInt();
		experMax = ClbRms.readInt();
		experTotal = ClbRms.readLong();
		sceneVisual = (byte)ClbRms.readByte();
		touchmeCoinCnt = ClbRms.readInt();

		m_win = ClbRms.readInt();
		m_loss = ClbRms.readInt();
		m_AllInCnt = (short) ClbRms.readShort();
		m_Level = (short) ClbRms.readShort();
		m_AddMoney = ClbRms.readLong();
		m_SWin = (short) ClbRms.readShort();
		m_MaxMult = ClbRms.readLong();
		m_MaxScore = ClbRms.readLong();
		m_MaxMoney = ClbRms.readLong();
		count_Chungdan = ClbRms.readInt();
		count_Hongdan = ClbRms.readInt();
		count_chodan = ClbRms.readInt();
		count_godory = ClbRms.readInt();
		count_gwang_5 = ClbRms.readInt();
		count_eat_all = ClbRms.readInt();
		count_eat_bbak = ClbRms.readInt();
		count_bomb = ClbRms.readInt();
		count_eat_self = ClbRms.readInt();
		count_eat_two = ClbRms.readInt();
		count_go = ClbRms.readInt();
		count_shake = ClbRms.readInt();
		count_mission_main = ClbRms.readInt();
		count_mission_chance = ClbRms.readInt();
		count_go_3_over = ClbRms.readInt();
		count_gwang_pak = ClbRms.readInt();
		count_mung_pak = ClbRms.readInt();
		count_pee_pak = ClbRms.readInt();
		count_go_pak = ClbRms.readInt();
		count_day_mission = ClbRms.readInt();
		count_push = ClbRms.readInt();
		count_score_10000_over = ClbRms.readInt();
		count_score_auk_over = (short)(ClbRms.readShort());
		count_bet_success = ClbRms.readInt();
		count_turn_2 = (short) ClbRms.readShort();
		count_all_10 = (short) ClbRms.readShort();
		count_all_tti = (short) ClbRms.readShort();
		count_all_pak = (short) ClbRms.readShort();
		count_go_7_over = (short) ClbRms.readShort();
		count_5gwang_in_5turn = (short) ClbRms.readShort();

		// マイナス残高なら0に
		if (m_money != 0 &&
				GetMoney() < 0) {
			SetMoney(0);
		}

		return 1;
	}

	/**
	 * rhs must be a GameCharInfo_Hero or the cast throws ClassCastException. Packed fields are
	 * copied raw, and the three tick counters are not copied.
	 */
	public void copy (GameCharInfo rhs) {
		// コピー処理
		final GameCharInfo_Hero character	= (GameCharInfo_Hero)rhs;

		m_money			= character.m_money;
		m_refillMoney	= character.m_refillMoney;
		m_stripStep		= character.m_stripStep;
		gameLevel		= character.gameLevel;
		experience		= character.experience;
		experMax		= character.experMax;
		experTotal		= character.experTotal;
		sceneVisual		= character.sceneVisual;
		touchmeCoinCnt	= character.touchmeCoinCnt;

		m_win = character.m_win;
		m_loss = character.m_loss;
		m_AllInCnt = character.m_AllInCnt;
		m_Level = character.m_Level;
		m_AddMoney = character.m_AddMoney;
		m_SWin = character.m_SWin;
		m_MaxMult = character.m_MaxMult;
		m_MaxScore = character.m_MaxScore;
		m_MaxMoney = character.m_MaxMoney;
		count_Chungdan = character.count_Chungdan;
		count_Hongdan = character.count_Hongdan;
		count_chodan = character.count_chodan;
		count_godory = character.count_godory;
		count_gwang_5 = character.count_gwang_5;
		count_eat_all = character.count_eat_all;
		count_eat_bbak = character.count_eat_bbak;
		count_bomb = character.count_bomb;
		count_eat_self = character.count_eat_self;
		count_eat_two = character.count_eat_two;
		count_go = character.count_go;
		count_shake = character.count_shake;
		count_mission_main = character.count_mission_main;
		count_mission_chance = character.count_mission_chance;
		count_go_3_over = character.count_go_3_over;
		count_gwang_pak = character.count_gwang_pak;
		count_mung_pak = character.count_mung_pak;
		count_pee_pak = character.count_pee_pak;
		count_go_pak = character.count_go_pak;
		count_day_mission = character.count_day_mission;
		count_push = character.count_push;
		count_score_10000_over = character.count_score_10000_over;
		count_score_auk_over = character.count_score_auk_over;
		count_bet_success = character.count_bet_success;
		count_turn_2 = character.count_turn_2;
		count_all_10 = character.count_all_10;
		count_all_tti = character.count_all_tti;
		count_all_pak = character.count_all_pak;
		count_go_7_over = character.count_go_7_over;
		count_5gwang_in_5turn = character.count_5gwang_in_5turn;
	}

	/**
	 * 更新
	 */
	public void Update () {
		// レベルアップ表示カウント
		if (levelupViewTick > 0) {
			// This override also counts down levelupViewTick and touchmeAdsViewTick, one step per
			// call each.
			levelupViewTick--;
		}
		// コイン変化表示カウント
		if (coin_change_tick > 0) {
			coin_change_tick--;
		}
		// タッチミーボタン広告表示カウント
		if (touchmeAdsViewTick > 0) {
			touchmeAdsViewTick--;

			// Called on every Update while the ad counter is running, including the call that
			// brings it to zero.
			Applet.TouchSetting(0, 0);
		}
	}

	/**
	 * ゲームレベルを更新するかどうか判定
	 * @return	判定
	 */
	public boolean CheckUpdateGameLevel () {
		// True once experience has reached the cap; unlike UpdateGameLevel, this changes nothing.
		int currExper	= GetExperience_Game();
		int experMax	= GetExperMax_Game();

		return (currExper >= experMax);
	}

	/**
	 * ゲームレベルを更新する
	 * @return	更新したかどうか
	 */
	public boolean UpdateGameLevel () {
		int currExper	= GetExperience_Game();
		int experMax	= GetExperMax_Game();

		// A non-positive cap also forces a level up, so a zero cap cannot stall leveling.
		if (experMax <= 0 ||
				currExper >= experMax) {
			// レベルを上げる
			AddGameLevel(1);
			int nextLevel	= GetGameLevel_Game();
			// For the new level L and M = LEVEL_EXPER_MAXNUM, the cap is M + M·L + floor(L·L/4)·M.
			// L = 2 gives M + 2M + 1M = 4M, and L = 4 gives 9M. Integer division makes L = 3 add
			// 2M, not 2.25M.
			int nextExper	= CharacterManager.LEVEL_EXPER_MAXNUM + CharacterManager.LEVEL_EXPER_MAXNUM * nextLevel + (nextLevel * nextLevel / 4) * CharacterManager.LEVEL_EXPER_MAXNUM;// ≒（0.25x^2+x+1）＊EXPER_MAXNUM
			// ゲームデータを保存
			SetExperience_Game(0);// 0から
			// Experience restarts at 0, and AddExperience never lets it pass the old cap, so
			// nothing carries over. The file is then saved at once.
			SetExperMax_Game(nextExper);

			// セーブ
			Applet.SaveFile(3, 0, 0);

			return true;
		} else {
			return false;
		}
	}

	/**
	 * ゲームレベルを取得する
	 *
	 * @return	ゲームレベル
	 */
	public int GetGameLevel_Game () {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, gameLevel);
	}

	/**
	 * ゲームレベルをセットする
	 * @param level	ゲームレベル
	 */
	public void SetGameLevel_Game (int level) {
		gameLevel = ClbUtil.PackValueCipher(Applet.testValue, level);
	}

	/**
	 * ゲームレベルを指定量追加する
	 * @param increase	追加量
	 */
	public void AddGameLevel (int increase) {
		// The floor check runs after the set, so a negative increase cannot leave the level below
		// 1. levelupViewTick is restarted even when the level did not rise.
		SetGameLevel_Game(GetGameLevel_Game() + increase);

		// 最低値保証
		if (GetGameLevel_Game() < 1) {
			SetGameLevel_Game(1);
		}

		levelupViewTick = 200;
	}

	/**
	 * 経験値を取得する
	 * @return	経験値
	 */
	public int GetExperience_Game () {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, experience);
	}

	/**
	 * 経験値をセットする
	 * @param exper	経験値
	 */
	public void SetExperience_Game (int exper) {
		experience = ClbUtil.PackValueCipher(Applet.testValue, exper);
	}

	/**
	 * 経験値を指定量追加する
	 * @param increase	追加量
	 */
	public void AddExperience (int increase) {
		// Example: experience 90, cap 100 and increase 30 give destExper 120. The stored value is
		// 100 and increase drops to 10, so the total grows only by what was kept. Negative
		// increases are not floored.
		int destExper = GetExperience_Game() + increase;
		int dest = destExper;

		// 経験値オーバーチェック
		if (destExper > GetExperMax_Game()) {
			dest = GetExperMax_Game();

			// 超過した経験値は加算しない
			increase = increase - (destExper - dest);
		}

		SetExperience_Game(dest);

		// 累計経験値も加算
		AddExperTotal_Game(increase);
	}

	/**
	 * 経験値の最大値を取得する
	 * @return	経験値の最大値
	 */
	public int GetExperMax_Game () {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, experMax);
	}

	/**
	 * 経験値の最大をセットする
	 * @param max	経験値の最大
	 */
	public void SetExperMax_Game (int max) {
		experMax = ClbUtil.PackValueCipher(Applet.testValue, max);
	}

	/**
	 * 経験値の累積を取得する
	 * @return	経験値の累積を取得する
	 */
	public long GetExperTotal_Game () {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, experTotal);
	}

	/**
	 * 経験値の累積をセットする
	 * @param total	経験値の累積
	 */
	public void SetExperTotal_Game (long total) {
		experTotal = ClbUtil.PackValueCipher(Applet.testValue, total);
	}

	/**
	 * 経験値の累積を指定量追加する
	 * @param increase	追加量
	 */
	public void AddExperTotal_Game (long increase) {
		// The total has no cap or overflow check.
		long destExper = GetExperTotal_Game() + increase;

		SetExperTotal_Game(destExper);
	}

	/**
	 * 主人公表示を取得する
	 * @return	表示
	 */
	public byte GetSceneVisual () {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, sceneVisual);
	}

	/**
	 * 主人公表示をセットする
	 * @param flag	表示
	 */
	public void SetSceneVisual (byte flag) {
		sceneVisual = ClbUtil.PackValueCipher(Applet.testValue, flag);
	}

	/**
	 * タッチミー表示回数を取得する
	 * @return	回数
	 */
	public int GetTouchmeCoinCnt () {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, touchmeCoinCnt);
	}

	/**
	 * タッチミー表示回数をセットする
	 * @param cnt	回数
	 */
	public void SetTouchmeCoinCnt (int cnt) {
		touchmeCoinCnt = ClbUtil.PackValueCipher(Applet.testValue, cnt);
	}

	/**
	 * タッチミー表示回数を指定量追加する
	 * @param increase	追加量
	 */
	public void AddTouchmeCoinCnt (int increase) {
		// The result is clamped to 0..TOUCH_ME_CNT; for example, a count of 2 plus -5 stores 0.
		int destCoinCnt = GetTouchmeCoinCnt() + increase;

		// デクリメントのカウントが負になる場合、0にする
		if (destCoinCnt < 0) {
			destCoinCnt = 0;
		} else if (destCoinCnt > CharacterManager.TOUCH_ME_CNT) {
			destCoinCnt = CharacterManager.TOUCH_ME_CNT;
		}

		SetTouchmeCoinCnt(destCoinCnt);
	}
}
