/*
 * Keeps a lighter character record on top of the base balance, refill and strip step: win and loss
 * counts, an all-in date split into year, month and day, and a cloth state byte. SaveData and
 * LoadData stream these through ClbRms in one fixed order that must stay matched. copy moves the
 * same fields with packed values unchanged. Set only counts the result, and Update only counts
 * down coin_change_tick.
 */
package com.ellator.game.maniagost.data;

import com.ellator.game.maniagost.lib.ClbRms;

public class GameCharInfo_Woman extends GameCharInfo {
	public byte		allin_day;
	public byte		allin_month;
	public short	allin_year;

	public byte		clothState;

	@Override
	public void Initialize () {
		// 現在の残高を設定する
		SetMoney(0);
		// 補充額を0に設定
		SetRefillMoney(0);
		// 脱衣ステップはリセット
		SetStripStep((byte)0);

		m_win = 0;
		m_loss = 0;
		m_AllInCnt = 0;
		m_Level = 1;
		m_AddMoney = 0;

		allin_year		= 0;
		allin_month		= 0;
		allin_day		= 0;
		clothState		= 0;
	}

	@Override
	public void Init (long shutoffAmount, boolean clearRecord) {
		// Clearing resets only win and loss; the all-in date and cloth state stay.
		if (clearRecord) {
			m_win = 0;
			m_loss = 0;
		}

		// 金額を設定する
		SetMoney(shutoffAmount);
	}

	@Override
	public void Set (int flag, int best, long maxscore, int maxmult, long addmoney) {
		// flag 1 is a win; best, maxscore and maxmult are ignored here.
		if (flag == 1) {
			 m_win++;
			 m_AddMoney = addmoney;
		} else {
			 m_loss++;
			 m_AddMoney = -addmoney;
		}
	}

	@Override
	public int SaveData () {
		// This layout must match LoadData field for field: the year is a short, while month, day
		// and cloth state are single bytes.
		ClbRms.writeLong(m_money);
		ClbRms.writeLong(m_refillMoney);
		ClbRms.writeByte(m_stripStep);

		ClbRms.writeInt(m_win);
		ClbRms.writeInt(m_loss);
		ClbRms.writeShort(m_AllInCnt);
		ClbRms.writeShort(m_Level);
		ClbRms.writeLong(m_AddMoney);

		ClbRms.writeShort(allin_year);
		ClbRms.writeByte(allin_month);
		ClbRms.writeByte(allin_day);
		ClbRms.writeByte(clothState);

		return 1;
	}

	@Override
	public int LoadData () {
		m_money = ClbRms.readLong();
		m_refillMoney = ClbRms.readLong();
		m_stripStep = (byte)ClbRms.readByte();

		m_win = ClbRms.readInt();
		m_loss = ClbRms.readInt();
		m_AllInCnt = (short) ClbRms.readShort();
		m_Level = (short) ClbRms.readShort();
		m_AddMoney = ClbRms.readLong();

		allin_year			= (short)ClbRms.readShort();
		allin_month			= (byte)ClbRms.readByte();
		allin_day			= (byte)ClbRms.readByte();
		clothState			= (byte)ClbRms.readByte();

		// マイナス残高なら0に
		if (m_money != 0 &&
				GetMoney() < 0) {
			SetMoney(0);
		}

		return 1;
	}

	/**
	 * rhs must be a GameCharInfo_Woman or the cast throws ClassCastException; coin_change_tick is
	 * not copied.
	 */
	@Override
	public void copy (GameCharInfo rhs) {
		// コピー処理
		final GameCharInfo_Woman character	= (GameCharInfo_Woman)rhs;

		m_money				= character.m_money;
		m_refillMoney		= character.m_refillMoney;
		m_stripStep			= character.m_stripStep;

		m_win 		= character.m_win;
		m_loss 		= character.m_loss;
		m_AllInCnt	= character.m_AllInCnt;
		m_Level 	= character.m_Level;
		m_AddMoney 	= character.m_AddMoney;

		allin_year 			= character.allin_year;
		allin_month 		= character.allin_month;
		allin_day 			= character.allin_day;
		clothState 			= character.clothState;
	}

	/**
	 * 更新
	 */
	public void Update () {
		// コイン変化表示カウント
		if (coin_change_tick > 0) {
			coin_change_tick--;
		}
	}
}
