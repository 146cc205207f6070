package com.ellator.game.maniagost.data;

import com.ellator.game.maniagost.Applet;
import com.ellator.game.maniagost.lib.ClbUtil;

/**
 * Shared state for a player or opponent. Money, refill amount and strip level are kept only in
 * packed form, so read and write them through the Get/Set methods, never the fields.
 */
public abstract class GameCharInfo {
	public long		m_AddMoney;
	public short	m_AllInCnt;
	public short	m_Level;
	public int		m_win, m_loss;

	public int		coin_change_tick;

	/**
	 * 補充額（暗号化して保持）
	 */
	protected long	m_refillMoney; // 補充額
	/**
	 * 脱衣レベル（暗号化して保持）
	 */
	protected byte	m_stripStep;		// 脱衣レベル
	/**
	 * 所持金額（暗号化して保持）
	 */
	protected long	m_money;			// 所持額

	public abstract void Initialize ();
	public abstract void Init (long initMoney, boolean resetRecord);
	public abstract void Set (int flag, int best, long maxscore, int maxmult, long addmoney);

	public abstract int SaveData ();
	public abstract int LoadData ();

	public abstract void copy (GameCharInfo rhs);

	/**
	 * 所持金があるかどうかを取得する
	 * @return	所持金がある場合は <code>true</code>、ない場合は <code>false</code>
	 */
	public boolean HasMoney () {
		return (GetMoney() > 0);
	}

	/**
	 * 保持している金額を引き出す
	 * @return	金額
	 */
	public long GetMoney () {
		// Unpacks with Applet.testValue; it must be the same value used when packing, or the
		// amount read back is wrong.
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, m_money);
	}

	/**
	 * 金額をセットする
	 * @param amount	設定する金額
	 */
	public void SetMoney (long amount) {
		m_money = ClbUtil.PackValueCipher(Applet.testValue, amount);
	}

	/**
	 * 金額を指定した値分累積させる
	 * @param amount	累積量
	 * @return	所持金が残っている場合、または不正オーバーフローした場合は <code>true</code>
	 */
	public boolean AddMoney (long amount) {
		// Works on the unpacked amount and stores the result packed again.
		long money = GetMoney();

		money += amount;
		// 不正オーバーフロー判定
		if (amount >= 0 &&
				money < 0) {// 加算ではハネ上がる
			return true;
		}

		// Caps the balance at 7999999999999999999 and floors it at 0, so a loss larger than the
		// balance ends at 0.
		if (money > 7999999999999999999L) {
			money = 7999999999999999999L;
		} else if (money <= 0) {
			money = 0;
		}

		SetMoney(money);
		// Starts the coin-change display countdown, which Update lowers by one per call.
		coin_change_tick = 10;

		return (money > 0);
	}

	/**
	 * 補充額を引き出す
	 * @return	補充額
	 */
	public long GetRefillMoney () {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, m_refillMoney);
	}

	/**
	 * 補充額をセットする
	 * @param amount	補充額
	 */
	public void SetRefillMoney (long amount) {
		m_refillMoney = ClbUtil.PackValueCipher(Applet.testValue, amount);
	}

	/**
	 * 脱衣のレベルを引き出す
	 * @return	脱衣のレベル
	 */
	public byte GetStripStep () {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, m_stripStep);
	}

	/**
	 * 脱衣のレベルをセットする
	 * @param step	脱衣のレベル
	 */
	public void SetStripStep (byte step) {
		m_stripStep = ClbUtil.PackValueCipher(Applet.testValue, step);
	}

	/**
	 * 指定した索引の衣装を脱がす（レベルを1つ上げる）
	 * @param cloth	衣装の索引
	 * @return	処理に成功した場合は <code>true</code>、範囲外が指定された場合は <code>false</code>
	 */
	public boolean StripIncrease (int cloth) {
		// Only cloth indexes 0 to 4 are accepted. The one shared strip level rises only while it
		// is below that cloth's limit.
		if (cloth >= 0 && cloth < 5) {
			byte level = GetStripStep();

			if (level < CharacterManager.STRIP_MAXNUM_NORMAL[cloth]) {
				level++;
				SetStripStep(level);

				return true;
			}
		}

		return false;
	}

	/**
	 * Lowers the coin-change display count AddMoney started.
	 */
	public void Update () {
		if (coin_change_tick > 0) {
			coin_change_tick--;
		}
	}
}
