package com.ellator.game.maniagost.game.gostop;

import com.ellator.game.maniagost.cdata.GameInterface;
import com.ellator.game.maniagost.lib.ClbUtil;

public class Game_Gostop implements GameInterface
{
	public GamePlayer[] m_Player = new GamePlayer[2];
	public int uluck_max;
	public BACKCARD[] m_BCard = new BACKCARD[12];
	
	// 고스톱을 결정한다. (1: 고, 0: 스톱)
	public int PY_GetComGoStop(){
        GamePlayer self = m_Player[0];
        GamePlayer py = m_Player[1];

        int my_score =PY_GetScore(0, 31);
        int py_score = PY_GetScore(1, 31);

        int self_1_danger = self.GetCardCount(8);
        int py_1_danger = py.GetCardCount(8);

        // The go count guard is checked first, so any m_GoCnt large enough for the second branch
        // also satisfies the first; the second branch only returns 1 when the first test is false,
        // which cannot happen while both use the same level.
        if (GetAiLevel() < 80 && py.m_GoCnt > ((GetAiLevel() / 20) + 2))
        {
            // With a 30% chance the AI answers go at once; otherwise it pads its own score by 3
            // minus level/20, e.g. level 40 adds 1.
            if (ClbUtil.Rand(100) < 30)
                return 1;		// 고!!!!
            else
                my_score += (3 - (GetAiLevel() / 20));
        }
        else if (GetAiLevel() < 80 && py.m_GoCnt > ((GetAiLevel() / 20) + 4))
            return 1;		// 고!!!!

        // Six or more points already in hand means go without weighing any risk.
        if (my_score >= 6)
            return 1;

        // add_s: 더해지는 점수, sub_s: 빼지는 점수 (danger, sub_cnt 는 각각의 횟수)
        int danger, cnt, add_s, sub_cnt, sub_s;
        danger = cnt = add_s = sub_cnt = sub_s = 0;
        // Checks four groups at indexes 2..5 of the mark arrays; a value of 3 on either side skips
        // the group, and group 0 weighs 5 points while the rest weigh 3.
        for (int i = 0; i < 4; ++i)
        {
            if (self.m_MkCkFlg[i + 2] >= 0 && self.m_MkCk[i + 2] != 3 && py.m_MkCk[i + 2] != 3)
            {
                int f_card = SpecialCardCount_HasGroup(1, i);
                int py_mk = py.m_MkCk[i + 2];
                int py_hand = py.GetCardCount_MyCard(i);
                // The opponent threatens a group when its marks, hand cards and the counted
                // special card exceed 2.
                if (py_mk + py_hand + f_card > 2)
                    if ((py_mk > 0 && f_card == 0) || f_card == 1)
                    {
                        if (f_card == 1){
                            int f_idx = IndexSpecialCard(1, i, 0, 1);
                            if (f_idx >= 0){
                                f_idx = py.IndexFamilyCardMyCard(f_idx, 0);
                                // A special card only counts when the opponent holds its family as
                                // a four-card set; otherwise the whole group is skipped.
                                if (f_idx < 0 || py.NumCard[f_idx] != 4)
                                    continue;
                            }
                        }

                        cnt = (i == 0) ? 5 : 3;
                        if (cnt > 0)
                        {
                            sub_s += cnt;
                            ++sub_cnt;
                        }
                    }

                // A group counts in the AI's favour when it has two marks and the opponent holds
                // none of that group in hand.
                if (self.m_MkCk[i + 2] == 2 && py_hand == 0)
                {
                    if (f_card == 1){
                        int f_idx = IndexSpecialCard(1, i, 0, 1);
                        if (f_idx >= 0){
                            f_idx = py.IndexFamilyCardMyCard(f_idx, 0);
                            if (f_idx < 0 || py.NumCard[f_idx] != 4)
                                continue;
                        }
                    }

                    cnt = (i == 0) ? 5 : 3;
                    if (cnt > 0)
                    {
                        add_s += cnt;
                        ++danger;
                    }
                }
            }
        }

        int c1 = SpecialCardCount_HasGroup(1, 5);
        int py_danger = py.GetCardCount_MyCard(5);
        int py_pi_cnt = py.GetSpecialCardCount(0);
        int my_pi_cnt = self.GetSpecialCardCount(0);
        // The pi-card weighing applies only while both players together have fewer than 5 such
        // cards.
        if (py_pi_cnt + my_pi_cnt < 5)
        {
            if (py_pi_cnt + py_danger + c1 > 2)
            {
                cnt = 0;
                if (py_pi_cnt == 2)
                {
                    if (py_danger == 0)
                    {
                        int f_idx = IndexSpecialCard(1, 5, 0, 1);
                        if (f_idx >= 0){
                            f_idx = py.IndexFamilyCardMyCard(f_idx, 0);
                            if (f_idx >= 0 && py.NumCard[f_idx] == 4)
                                cnt = 3;
                        }
                    }
                    else
                        cnt = 3;

                    if (cnt > 0)
                    {
                        ++sub_cnt;
                        sub_s += cnt;
                    }
                }
                else if (my_pi_cnt == 0 && py_pi_cnt + py_danger + c1 == 5)
                {
                    if (py_pi_cnt > 2)
                    {
                        if (c1 == 0 || c1 == 1)
                        {
                            // With the opponent able to reach five, the penalty is a random value
                            // from Rand_2(5, 11), dropped to 0 unless the special card sits in a
                            // four-card family of the opponent.
                            cnt = ClbUtil.Rand_2(5, 11);
                            if (c1 == 1){
                                int f_idx = IndexSpecialCard(1, 5, 0, 1);
                                if (f_idx >= 0){
                                    f_idx = py.IndexFamilyCardMyCard(f_idx, 0);
                                    if (f_idx < 0 || py.NumCard[f_idx] != 4){
                                        cnt = 0;
                                    }
                                }
                                else
                                    cnt = 0;
                            }
                            if (cnt > 0)
                            {
                                sub_s += cnt;
                                ++sub_cnt;
                            }
                        }
                    }
                }
            }
            if (c1 + my_pi_cnt >= 2)
            {
                if (my_pi_cnt == 2)
                {
                    cnt = 3;
                    add_s += cnt;
                    ++danger;
                }
                else if (py_pi_cnt + py_danger == 0 && my_pi_cnt >= 3)
                {
                    // Four of its own cards with nothing on the opponent's side counts as 15;
                    // three counts a random Rand_2(1, 6).
                    if (my_pi_cnt == 4)
                        cnt = 15;
                    else
                        cnt = ClbUtil.Rand_2(1, 6);

                    add_s += cnt;
                    ++danger;
                }
            }
        }

        if (CountBBak() > 0)
        {
            // Each of the 12 back-card slots is tested; a rate of 100 in entry 2 marks a slot to
            // skip.
            for (int idx = 0; idx < 12; ++idx)
            {
                int cRate = m_BCard[idx].backCard[2].card;
                if (cRate != 100)
                {
                    int cCard = m_BCard[idx].backCard[0].card;
                    // A slot whose first card belongs to group 3 is scored as an opponent gain;
                    // any other slot is scored as a gain for the AI.
                    int sFamily = CardFamilyCount_HasGroup(3, cCard);
                    if (sFamily > 0)
                    {
                        py.Copy_TestEatCard();
                        for (int xx = 0; xx < 8; ++xx)
                        {
                            int cCardNum = m_BCard[idx].backCard[xx].card;
                            // A card number of 52 or more ends the slot's list, so at most 8 cards
                            // are simulated.
                            if (cCardNum >= 52)
                                break;
                            py.SetGetCard_TestEatCard(cCardNum, 1);
                        }
                        int num = 1;
                        for (int i = 0; i < 3; ++i)
                        {
                            if (py.m_PeeBuf[i] >> 2 == cCard >> 2)
                            {
                                num = 2;
                                break;
                            }
                        }

                        int my_new_score = 0;
                        cCard = py.GetScore_TestEatCard(0xFF);
                        // Extra points are added only past 9 cards: with 8 held and num 2, num
                        // becomes 10 and adds 1.
                        if (py_1_danger < 10)
                        {
                            num += py_1_danger;
                            if (num >= 10)
                            {
                                num -= 9;
                                cCard += num;
                            }
                        }
                        else
                            cCard += num;

                        // Only the score difference from the simulated capture is counted, not the
                        // whole score.
                        my_new_score = cCard - py_score;

                        sub_s += my_new_score;
                        ++sub_cnt;
                    }
                    else
                    {
                        self.Copy_TestEatCard();
                        for (int xx = 0; xx < 8; ++xx)
                        {
                            int cCardNum = m_BCard[idx].backCard[xx].card;
                            if (cCardNum >= 52)
                                break;
                            self.SetGetCard_TestEatCard(cCardNum, 1);
                        }
                        int num = 1;
                        for (int i = 0; i < 3; ++i)
                        {
                            if (self.m_PeeBuf[i] >> 2 == cCard >> 2)
                            {
                                num = 2;
                                break;
                            }
                        }

                        int my_new_score = 0;
                        cCard = self.GetScore_TestEatCard(0xFF);
                        if (self_1_danger < 10)
                        {
                            num += self_1_danger;
                            if (num >= 10)
                            {
                                num -= 9;
                                cCard += num;
                            }
                        }
                        else
                            cCard += num;

                        my_new_score = cCard - my_score;

                        add_s += my_new_score;
                        ++danger;
                    }
                }
            }
        }

        int eated = self.CheckCardEatedCard(32);
        int extra_s;
        // With 9 cards held this adds 1, with 10 or more it adds 2.
        if (eated >= 0 && self.m_GetCard_pee[eated] != 32 && self_1_danger > 8)
            extra_s = (self_1_danger == 9) ? 1 : 2;
        else
            extra_s = 0;

        int py_service_hand = py.GetServiceCardCount_MyCard(0);
        int service_cnt = py.GetServiceCardCount(0) + self.GetServiceCardCount(0) + py_service_hand;
        if (service_cnt < 4)
        {
            int service_left = 10 - (py.GetServiceCardCount_MyCard(1) + py.GetServiceCardCount(1)
                    + self.GetServiceCardCount(1));
            // The random bonus range widens with the cards still unclaimed, capped at 5, plus one
            // for each of the four shared cards not yet used.
            int service_add = ClbUtil.Rand_2(3, (service_left > 5 ? 5 : service_left) + (4 - service_cnt) + 1);
            int base_cnt = self_1_danger + extra_s;
            // Below 9 held cards only the part of the bonus that pushes past 9 is kept; e.g. 7
            // held plus 4 gives 2.
            if (base_cnt <= 8)
            {
                // 9장을 넘는 만큼만 반영한다.
                int sum_cnt = base_cnt + service_add;
                if (sum_cnt > 9)
                    service_add = sum_cnt - 9;
                else
                    service_add = 0;
            }
            extra_s += service_add;
        }

        int lucky = 0;
        // The result of this call is not used.
        SpecialCardCount_HasGroup(1, 9);
        int f_card = SpecialCardCount_HasGroup(1, 4);
        int six = SpecialCardCount_HasGroup(1, 8);

        // Several gains are averaged rather than summed; e.g. add_s 9 over 3 groups becomes 3.
        if (add_s > 2 && danger > 1)
            add_s /= danger;

        if (f_card + six > 0)
        {
            lucky = ClbUtil.Rand_2(2, 4);
            if (self_1_danger >= 10)
                add_s += lucky;
            else if (self_1_danger + lucky >= 10)
                add_s += self_1_danger + lucky - 9;
        }

        if (add_s < 4){
            if (self.GetCardCount(7) >= 4 && SpecialCardCount_HasGroup(1, 7) > 0)
                ++add_s;
            if (self.GetCardCount(6) >= 4 && SpecialCardCount_HasGroup(1, 6) > 0)
                ++add_s;
        }

        // The risk is averaged the same way and then halved; e.g. sub_s 6 over 2 groups gives 3,
        // halved to 1.
        int sub = ((sub_s > 2 && sub_cnt > 1) ? sub_s / sub_cnt : sub_s) >> 1;

        // 상대방이 위험하다..계산..
        int trend = 1 - py.trend_danger;
        // Go needs at least 2 points now and a projected total of 7 or more.
        if (my_score > 1 && my_score + extra_s + add_s - sub + trend >= 7)
            return 1;

        if (GetAiLevel() < 100 && py.m_GoCnt > 1)
        {
            // uluck_max is a luck budget: each lucky go spends 10 of it, so it only fires while
            // more than 10 remains.
            int for_luck = uluck_max;
            if (for_luck > 10)
            {
                // Rand(for_luck / 5) adds up to a fifth of the budget, e.g. 0..3 for a budget of
                // 20.
                int my_real_s = add_s + ClbUtil.Rand(for_luck / 5);
                if (my_score > 1 && my_score + extra_s + my_real_s - sub >= 6){
                    uluck_max -= 10;
                    return 1;
                }
            }
        }
        return 0;
    }
    
    private int CheckBoosterJocboSuccess(int j_math, int en)
	{
		return 1;
	}

	private int CheckBoosterJocboMulty(int j_math)
	{
		return 1;
	}

	@Override public void ChangeProcState(int new_proc_state) {
	}

	@Override public void UpdateProcState() {
		
	}

	@Override public void DrawEffect() {
		
	}

	@Override public void DrawTutorial(int nw, int nh, int fnum) {
		
	}

	@Override public boolean TouchClick(int mou_x, int mou_y) {
		return true;
	}

	@Override public boolean TouchDrag(int mou_x, int mou_y) {
		return true;
	}

	@Override public boolean TouchRelease(int mou_x, int mou_y) {
		return true;
	}

	@Override public void GameStart() {//게임시작
	}

	@Override public boolean InitSetting(int en) {
		return true;
	}

	@Override	public int GetStepState() {
		return 0;
	}
	
	@Override public void SetStepState(int new_state, int prev_state, int cBuy_val) {
	}
	
	private void PushDrawGageIncrease(int adWay) {
	}

	public int PY_UserHelpAfter() {
		return -1;
	}
	
	@Override public  int GetMissionGageCnt_Game() {
		return 0;
	}

	@Override public void SetMissionGageCnt_Game(short in_val) {
		
	}

	@Override public void AddMissionGageCnt_Game(int in_val) {
		
	}

	@Override public int GetMissionGageMaxCnt_Game() {
		return 0;
	}

	/**
	 * Card values below 5 give group 3, below 10 group 2, below 100 group 1, and anything else
	 * group 0.
	 */
	public int GetCardGroup(int c) {
		if(c<5){
			return 3;
		}else if(c<10){
			return 2;
		}else if(c<100){
			return 1;
		}
		return 0;
	}

	@Override public void AddChipCount_Game(long in_val) {
		
	}

	@Override public long GetChipCount_Game() {
		return 0;
	}

	@Override public void SetChipCount_Game(long c) {
	}

	@Override public void AddCurChip_Game(long in_val) {
		
	}

	@Override public long GetCurChip_Game() {
		
		return 0;
	}

	@Override public void SetCurChip_Game(long c) {
		
	}

	@Override public void ApplyAddChipCount() {
	}

	@Override public void ApplyBettingUp() {
		
	}

	public boolean FreePlayerHand() {
		return true;
	}
}
