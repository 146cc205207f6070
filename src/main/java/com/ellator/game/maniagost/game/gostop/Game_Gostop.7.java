package com.ellator.game.maniagost.game.gostop;

import com.ellator.game.maniagost.Applet;
import com.ellator.game.maniagost.cdata.GameInterface;
import com.ellator.game.maniagost.cdata.Sound;
import com.ellator.game.maniagost.cons;
import com.ellator.game.maniagost.game.GameMain;

public class Game_Gostop implements GameInterface
{
    public BACKCARD[] m_BCard = new BACKCARD[12];
    public boolean bTakeCardMode;
    public long m_DefMoney;
    public int g_EndFlag;
    public int m_NextState;
    public boolean m_bForceNextState;
    public int m_PickupCount;
    public int ai_comKissCnt;
    public int m_PlayCount;

    public int playTurnMaxCount = 18;

    public int storeVal;

    public int cardSendMoveState;

    public byte[] throwCardBuf = new byte[10];
    public byte throwCardCount;
    
    public int	gameProStep;

    public GamePlayer pPy;
    public int m_CurPlayer;
    public GamePlayer[] m_Player = new GamePlayer[2];

    public int m_BeforeState;
    public int m_tick_state;

    public BIG_CARD m_BigCard = new BIG_CARD();
    
    public int m_PlayState;
    public int m_TurnupState;
    public int m_TurnupCard;

    public int GOSTOP_ControlTurnup()
    {
        GamePlayer py = m_Player[m_CurPlayer];
        pPy = py;
        py.m_TurCard = PY_GetTurnupCard();
        m_TurnupCard = py.m_TurCard;

        switch (m_PlayState)
        {
            case 30:
            {
                int i;
                if (py.m_SelCard != 100)
                {
                    for (i = 0; i < 12; i++)
                    {
                        // A card showing as the bottom card of one of the 12 floor piles means the
                        // loop breaks with i < 12 and the card goes to the first empty slot. Only
                        // when it is not a bottom card (i == 12) is the whole pile, up to 8 deep,
                        // searched for it.
                        if (m_BCard[i].backCard[0].card == py.m_SelCard)
                            break;
                    }
                    if (i == 12)
                    {
                        // GetBackCardLayIndexByCard falls back to GetBackFirstEmptyIndex when the
                        // card is not on the floor, so this can also yield 12 when all slots are
                        // full.
                        py.m_SelBackIndex = GetBackCardLayIndexByCard(py.m_SelCard);
                        SetBigCard(py.m_TurCard, py.m_SelBackIndex, 2, 32);
                        return 29;
                    }
                    else
                    {
                        py.m_SelBackIndex = GetBackFirstEmptyIndex();
                        SetBigCard(py.m_TurCard, py.m_SelBackIndex, 2, 32);
                        return 29;
                    }
                }
                else
                {
                    py.m_SelBackIndex = GetBackFirstEmptyIndex();
                    SetBigCard(py.m_TurCard, py.m_SelBackIndex, 2, 32);
                    return 29;
                }
            }

            case 31:
            case 32:
            case 35:
                SetBigCard(py.m_TurCard, py.m_SelBackIndex, 2, 40);
                return 29;

            case 34:
                py.m_SelBackIndex = GetBackFirstEmptyIndex();
                SetBigCard(py.m_TurCard, py.m_SelBackIndex, 2, 32);
                return 29;

            case 48:
                SetBigCard(py.m_TurCard, py.m_SelBackIndex, 2, 32);
                return 29;

            case 36:
            case 37:
            case 38:
            case 39:
            	SetBigCard(py.m_TurCard, py.m_SelBackIndex, 2, 32);
                return 29;

            case 33:
            {
                int aniCode = 32;
                // Only the first chosen card is inspected. A value above 5 may switch the big-card
                // animation from 32 to 36 when the player already holds two cards of the matching
                // group (five or more for values above 100).
                int temp = CardValue[py.m_ChoCard[0]];
                if (temp > 5)
                {
                    if (temp > 100 && py.GetCardCount(5) >= 2)
                        aniCode = 36;
                    else if (temp == 11 && py.GetCardCount(0) == 2)
                        aniCode = 36;
                    else if (temp == 8 && py.GetCardCount(1) == 2)
                        aniCode = 36;
                    else if (temp == 7 && py.GetCardCount(2) == 2)
                        aniCode = 36;
                    else if (temp == 6 && py.GetCardCount(3) == 2)
                        aniCode = 36;
                }
                SetBigCard(py.m_TurCard, py.m_SelBackIndex, 2, aniCode);
                return 29;
            }
        }
        return m_PlayState;
    }

    public int GOSTOP_ControlTurnUpThrow()
    {
        GamePlayer py = m_Player[m_CurPlayer];
        pPy = py;

        switch (m_BeforeState)
        {
            case 30:
                if (m_tick_state == 1)
                {
                    m_BigCard.StartAni(0);
                }
                if (m_BigCard.Update(m_CurPlayer) == 0)
                {
                    // The big card is sent back to the floor only on the frame Update returns 0.
                    // The state advances later, once the send-move animation sets
                    // cardSendMoveState to 2, which is reset here so the next throw starts from 0.
                    PY_SendBack_BigCard(m_BigCard.bigCard[0]);
                    GameMain.SetVoiceSound(py.gameCha.m_style, 2, 2, 0L, 0);
                }
                if (cardSendMoveState == 2)
                {
                    cardSendMoveState = 0;
                    return 27;
                }
                break;

            case 33:
            case 34:
            case 48:
                if (m_tick_state == 1)
                {
                    m_BigCard.StartAni(0);
                }
                if (m_BigCard.Update(m_CurPlayer) == 0)
                {
                    PY_SendBack_BigCard(m_BigCard.bigCard[0]);
                }
                if (cardSendMoveState == 2)
                {
                    cardSendMoveState = 0;
                    // 48 continues to 52, while 33 and 34 go to 28.
                    if (m_BeforeState != 48)
                        return 28;
                    else
                        return 52;
                }
                break;

            case 31:
            case 32:
            case 35:
            case 36:
            case 37:
            case 38:
            case 39:	
                if (m_tick_state == 1)
                {
                    m_BigCard.StartAni(0);
                }
                if (m_BigCard.Update(m_CurPlayer) == 0)
                {
                    PY_SendBack_BigCard(m_BigCard.bigCard[0]);
                    // Only states 36 to 39 vibrate, using the pair (40, 600).
                    if ((m_BeforeState >= 36)
                    		&&(m_BeforeState<= 39))					
                        Sound.VibrationSet(40, 600);
                }
                if (cardSendMoveState == 2)
                {
                    int aniIndex = 0;
                    switch (m_BeforeState)
                    {
                        case 31:
                            aniIndex = 75;
                            break;

                        case 32:
                            aniIndex = 83;
                            break;
                            
                        case 35:
                            aniIndex = 76;
                            break;
                        
                        case 36:
                            aniIndex = 77;
                            break;
                            
                        case 37:
                            aniIndex = 78;
                            break;
                            
                        case 38:
                            aniIndex = 79;
                            break;
                            
                        case 39:
                        	aniIndex = 80;
                        	break;
                    }
                    // The event is placed at the average position of the pile the player selected,
                    // so m_SelBackIndex must be a valid 0..11 slot here.
                    SetAniEvent(m_CurPlayer, aniIndex, m_BCard[py.m_SelBackIndex].GetAveragePosX(), m_BCard[py.m_SelBackIndex].GetAveragePosY(), 0);

                    cardSendMoveState = 0;
                    
                    // 37, 38 and 39 go to their own follow-up states (87, 88, 89); every other
                    // state in this group goes to 28.
                    if (m_BeforeState == 37) {
                    	return 87;
                    }else if (m_BeforeState == 38) {
                    	return 88;
                    }else if (m_BeforeState == 39) {
                    	return 89;	
                    }else {
                        return 28;
                    }                       
                }
                break;
        }
        return m_PlayState;
    }

    public int GOSTOP_ControlTurnup_End()
    {
        switch (m_TurnupState)
        {
            case 31:
            case 32:
            case 35:
            case 36:
            case 37:
            case 38:
            case 39:
            {
                GamePlayer py = m_Player[m_CurPlayer];

                int introCheckNum = 0;

                // State 32 raises the gauge by 3; every other listed state raises it by 2.
                if (m_TurnupState == 32)
                    introCheckNum = 3;
                else
                    introCheckNum = 2;

                PushDrawGageIncrease(introCheckNum);
                
                // The deduction scales with the base stake. For example, with m_DefMoney = 100,
                // state 37 takes 500 and state 38 takes 1000.
                if (m_TurnupState == 37)
                    PY_SubtractMoney(m_DefMoney * 5);
                else if (m_TurnupState == 38)
                    PY_SubtractMoney(m_DefMoney * 10);
                else if (m_TurnupState == 39) {
                    // State 39 records 20 points, settles money and ends the round through
                    // g_EndFlag = 2 instead of continuing to 40.
                    py.RecordScore(20);
                    CheckScoreMoney(1);

                    g_EndFlag = 2;
                    return 82;
                }

                return 40;
            }
        }
        return 40;
    }

    public void GOSTOP_CheckPickup()
    {
        GamePlayer py = m_Player[m_CurPlayer];
        pPy = py;

        // For 36 to 38 nothing is picked up here; only the offsets of piles holding at least three
        // cards are cleared. A pile qualifies when backCard[2] is occupied.
        if (m_TurnupState == 36
                || m_TurnupState == 37
                ||m_TurnupState == 38)
        {
            py.m_MkCk[6] = 1;			
            // reset the layout of every stacked pile on the floor
            for (int i = 0; i < 12; i++)
            {
                if (m_BCard[i].backCard[2].card != 100)
                {
                    for (int j = 0; j < 8; j++)
                    {
                        m_BCard[i].backCard[j].off_y = 0;
                        m_BCard[i].backCard[j].off_x = 0;
                        m_BCard[i].backCard[j].angle = 0;
                    }
                }
            }
        }
        else
        {
            for (int i = 0; i < 12; i++)
            {
                // Floor cards 48 to 51 are taken first, whatever the played card. GetBackCount
                // counts only values below 48, so these never count toward a pile's size.
                if (m_BCard[i].backCard[0].card >= 48 && m_BCard[i].backCard[0].card < 52) {
                    py.SetPickupCard(m_BCard[i].backCard[0].card, i, 0, m_BCard[i].backCard[0].off_x, m_BCard[i].backCard[0].off_y, m_BCard[i].backCard[0].angle);
                    m_BCard[i].backCard[0].card = 100;
                }
            }
            
            if (py.m_SelCard != 100) {
                for (int i = 0; i < 12; i++)
                {
                    // Cards sharing card / 4 belong to the same group. For example, 20 / 4 == 23 /
                    // 4 == 5.
                    if (m_BCard[i].backCard[0].card / 4 == (py.m_SelCard / 4))
                    {
                        int cardCount = GetBackCount(i);
                        // Piles of 2 or 4 are taken whole, all 8 positions, so empty entries (100)
                        // are passed along too. A pile of 3 takes one card, chosen by
                        // m_NotChoBack1 when it is set and otherwise the bottom card.
                        if (cardCount == 4 || cardCount == 2)
                        {
                            if (cardCount == 4)
                            {
                                // A four-card pile counts toward m_ThreeFlag only if the played
                                // card is not its third card and no bomb was made.
                                if ((m_BCard[i].backCard[2].card != py.m_SelCard)
                                    && py.m_BombFlag == 0)
                                    py.m_ThreeFlag++;
                            }
                            for (int j = 0; j < 8; j++)
                            {
                                py.SetPickupCard(m_BCard[i].backCard[j].card, i, j, m_BCard[i].backCard[j].off_x, m_BCard[i].backCard[j].off_y, m_BCard[i].backCard[j].angle);
                                m_BCard[i].backCard[j].card = 100;
                            }
                        }
                        else if (cardCount == 3)
                        {
                            if (py.m_NotChoBack1 != 100)
                                py.PickupBackCard(m_BCard[i], py.m_NotChoBack1);
                            else
                                py.PickupBackCard(m_BCard[i], m_BCard[i].backCard[0].card);
                        }
                    }
                }
            }
            
            // State 34 skips the turn-up pickup and the equal/kiss checks and only collects the
            // pickup count.
            if (m_TurnupState == 34)
            {
                m_PickupCount = py.GetPickupCardCount();
                py.SortPickupCard(throwCardBuf, throwCardCount);
            }
            else
            {
                if (py.m_TurCard != 100)
                {
                    for (int i = 0; i < 12; i++)
                    {
                        if (m_BCard[i].backCard[0].card / 4 == (py.m_TurCard / 4))
                        {
                            int cardCount = GetBackCount(i);
                            if (cardCount == 4 || cardCount == 2)
                            {
                                if (cardCount == 4)
                                    py.m_ThreeFlag++;
                                for (int j = 0; j < 8; j++)
                                {
                                    py.SetPickupCard(m_BCard[i].backCard[j].card, i, j, m_BCard[i].backCard[j].off_x, m_BCard[i].backCard[j].off_y, m_BCard[i].backCard[j].angle);
                                    m_BCard[i].backCard[j].card = 100;
                                }
                            }
                            else if (cardCount == 3)
                            {
                                if (py.m_NotChoBack2 != 100)
                                    py.PickupBackCard(m_BCard[i], py.m_NotChoBack2);
                                else
                                    py.PickupBackCard(m_BCard[i], m_BCard[i].backCard[0].card);
                            }
                        }
                    }
                }
                // The equal (31) and kiss (35) flags are set only if the player still holds
                // group-9 cards. ai_comKissCnt counts kisses made by player 1 only.
                if (py.GetCardCount_MyCard(9) > 0)
                {
                    if (m_TurnupState == 31)
                    {
                        py.m_EqualFlag = 1;
                        py.equalCnt++;
                    }
                    if (m_TurnupState == 35)
                    {
                        py.m_KissFlag = 1;
                        py.kissCnt++;
                        if (m_CurPlayer == 1)
                            ai_comKissCnt++;
                    }
                }
                m_PickupCount = py.GetPickupCardCount();
                py.SortPickupCard(throwCardBuf, throwCardCount);
            }
        }
    }

    public int GOSTOP_ControlPickup()
    {
        if (m_PlayState == 40)
        {
            return 41;
        }

        if (ControlCardPicup() < 0)
        {
            if (m_PlayState == 42)
            {
                // The gauge rises only while fewer than playTurnMaxCount turns have been played.
                if (m_PlayCount < playTurnMaxCount)
                {
                    PushDrawGageIncrease(2);
                }
            }
            else
            {
                // If the player holds group-9 cards and the floor is empty, the state moves to 42
                // instead. The eat record is then written on the following pass.
                if (m_Player[m_CurPlayer].GetCardCount_MyCard(9) > 0 && GetBackCardLayCount() == 0)
                {
                    return 42;
                }
            }
            m_Player[0].RecordEatCard();
            m_Player[1].RecordEatCard();
            throwCardCount = 0;

            return 43;
        }
        return m_PlayState;
    }

    public int GOSTOP_ControlCalculation(int flg)
    {
        GamePlayer py = m_Player[m_CurPlayer];
        pPy = py;

        int ret = py.CheckGwang();
        if (ret == 3)
            return 58;
        else if (ret == 4)
            return 59;
        else if (ret == 5)
            return 60;

        ret = py.CheckGodolee();
        if (ret == 3)
            return 65;
        else if (ret == 2)
            return 69;

        ret = py.CheckDan(5);
        if (ret == 3)
            return 66;
        else if (ret == 2)
            return 70;

        ret = py.CheckDan(4);
        if (ret == 3)
            return 67;
        else if (ret == 2)
            return 71;

        ret = py.CheckDan(3);
        if (ret == 3)
            return 68;
        else if (ret == 2)
            return 72;

        for (int i = 0; i < 4; i++)
        {
            for (int j = 0; j < 2; j++)
            {
                if (m_Player[j].m_MkCkFlg[2 + i] < -3)
                {
                    // A flag below -3 fires the event once for player j and group i, returning 74
                    // + i. Resetting it to the negated opponent card count keeps it from firing
                    // again until that drops below -3.
                    m_Player[j].m_MkCkFlg[2 + i] = -m_Player[(j + 1) % 2].GetCardCount(i);
                    storeVal = j;
                    return 74 + i;
                }
            }
        }

        if (flg == 0)
        {
            // Any special flag defers scoring: 44 is stored as the next state and state 3 is
            // returned first. With flg == 1 this check is skipped.
            if (py.m_BombFlag != 0 || py.m_ThreeFlag != 0 || py.m_KissFlag != 0 || py.m_EqualFlag != 0
                    || py.m_AllFlag != 0 || py.m_BonusFlag != 0 || py.m_SpecialPeeTakeFlag != 0)
            {
                if (py.m_SelfThreeFlag == 1)
                {
                    py.m_SelfThreeFlag = 0;
                }
                m_NextState = 44;
                return 3;
            }
        }

        if (py.CheckMissionSuccess(m_Mission) == 1)
        {
            return 62;
        }

        if(bTakeCardMode ==true || flg == 1)
        {
            return 12;
        }

        if (py.m_GoCnt == 0)
        {
            int safeScore = PY_GetScore(m_CurPlayer, 255);
            if (safeScore >= 7)
            {
                // GetCardRelativeIndex(6, 32) == -1 means card 32 is not in group 6, so at 7 or
                // more points there is nothing to ask. bAsk_10_pee makes the question come up at
                // most once per player.
                if (py.GetCardRelativeIndex(6, 32) == -1)
                    return 55;
                else
                {
                    if (py.bAsk_10_pee == false)
                    {
                        py.bAsk_10_pee = true;
                        if (m_CurPlayer == 0)
                            return 53;
                        else
                            return 56;
                    }
                }
            }
            else
            {
                if (py.GetCardRelativeIndex(6, 32) != -1)
                {
                    int score;
                    // This estimates the score if card 32 were also counted. For example,
                    // safeScore 5 with fewer than five group-6 cards gives 7 and triggers the
                    // question, while with five or more it gives only 6.
                    if (py.GetCardCount(6) >= 5)
                        score = safeScore + 1;
                    else
                        score = safeScore + 2;

                    if (score >= 7)
                    {
                        if (py.bAsk_10_pee == false)
                        {
                            py.bAsk_10_pee = true;

                            if (m_CurPlayer == 0)
                                return 53;
                            else
                                return 56;
                        }
                    }
                }
            }
        }
        else if ((py.GetCardRelativeIndex(6, 32) >= 0) && (py.bAsk_10_pee == false))
        {
            py.bAsk_10_pee = true;

            if (m_CurPlayer == 0)
                return 53;
            else
                return 56;
        }

        return 79;
    }

    public int GOSTOP_ControlGoOrStop()
    {
        GamePlayer py = m_Player[m_CurPlayer];
        pPy = py;

        if (m_PlayState == 79)
        {
            // The opponent's score is computed first; its return value is not used here.
            PY_GetScore(m_CurPlayer != 0 ? 0 : 1, 255);
            {
                if (py.m_GoCnt == 0)
                {
                    PY_GetScore(m_CurPlayer, 255);
                    py.m_ScoreOld = py.m_VScore;
                    // Before the first go, a go/stop decision is offered at 7 or more points.
                    // After a go, it is offered only when the score has risen above m_ScoreOld.
                    if (py.m_VScore >= 7)
                    {
                        if (py.m_PlayerNum == 0)
                            return 50;
                        else
                            return 57;
                    }
                }
                else
                {
                    PY_GetScore(m_CurPlayer, 255);
                    if (py.m_VScore > py.m_ScoreOld)
                    {
                        py.m_ScoreOld = py.m_VScore;
                        if (py.m_PlayerNum == 0)
                            return 50;
						else
							return 57;
                    }
                }
            }
            return 14;
        }

		else if (m_PlayState == 57)
		{
            int ifGo = 1;

            // When playTurnMaxCount turns have been played, ifGo stays 1 and player 1 always
            // stops.
            if (m_PlayCount < playTurnMaxCount)
            {
                ifGo = PY_GetComGoStop();
            }

			if (ifGo == 0 )
			{
				py.m_GoPoint = m_PlayCount;
				py.m_GoCnt++;

				return 80;
			}
			else
			{
				return 81;
			}
		}
        
        return m_PlayState;
    }

    public boolean GOSTOP_ControlNagary()
    {
        if (m_bForceNextState == true)
            return true;

        // Ticks past 50 end the draw-game pause even when no next state is forced.
        if (m_tick_state > 50)
            return true;

        return false;
    }

    public int GOSTOP_ControlEvent()
    {
        GamePlayer py = m_Player[m_CurPlayer];

        switch (m_PlayState)
        {
            case 55:
                if (m_Player[m_CurPlayer].m_GoCnt == 0 && m_Player[(m_CurPlayer + 1) % 2].m_GoCnt > 0)
                {
                    SetAniEvent(m_CurPlayer, 67, 0, 0, 0);
                }
                return 79;
            case 56:
            {
                // The card moves from group 6 to group 1 by first being added, then removed from
                // group 6.
                py.SetGetCard(32, 1);            
                py.CardDelete_Kind(6, 32);

                return 44;
            }
        	case 58:
            case 59:
            case 60:
                // 58 to 60 raise the gauge by 2 to 4. For example, 59 gives 3.
                int cardCnt = m_PlayState - 58 + 2;
                PushDrawGageIncrease(cardCnt);
                return 44;
            case 61:
            {
                m_Mission[9] = 1;
                gameProStep = 1;
                return 0;
            }
            case 65:
            case 66:
            case 67:
            case 68:
            {
                // This falls through to return 44 after raising the gauge by 3.
                PushDrawGageIncrease(3);
            }
            case 62:
            case 69:
            case 70:
            case 71:
            case 72:
            case 73:		
                return 44;

            case 80:
                return 14;
            case 81:
            case 82:
                return 45;
            case 83:
                TouchSetting(0, 0);
                return 54;

            case 86:
            case 87:
            case 88:
            case 89:
            case 91:
            		return 28;
            case 90:
            	return 1;
        }

        return m_PlayState;
    }

    public int GOSTOP_ControlMessage()
    {
        return m_PlayState;
    }

    public int[] m_Mission = new int[13];
    
	public int GetBackIndexByOrder(int order)
	{
	    for (int i = 0; i < 12; i++)
	        if (m_BCard[i].backCard[0].card != 100)
	            if (order-- <= 0)
	                return i;
	    return -1;
	}

	public int GetBackCount(int idx)
	{
	    int ret = 0;
	    for (int i = 0; i < 8; i++)
	        if (m_BCard[idx].backCard[i].card < 48)
	            ret++;
	    return ret;
	}

	public int GetBackCardLayCount()
	{
	    int ret = 0;
	    for (int i = 0; i < 12; i++)
	    {
	        if (m_BCard[i].backCard[0].card != 100)
	            ret++;
	    }
	    return ret;
	}

	// returns 12 when no floor slot is empty
	public int GetBackFirstEmptyIndex()
	{
	    int nRetIndex = 0;
	    while (nRetIndex < 12 && m_BCard[nRetIndex].backCard[0].card != 100)
	    {
	        nRetIndex++;
	    }
	    return nRetIndex;
	}
	
	public int GetBackCardLayIndexByCard(int card)
	{
	    for (int i = 0; i < 12; i++)
	    {
	        for (int k = 0; k < 8; k++)
	        {
	            if (m_BCard[i].backCard[k].card == card)
	            {
	                return i;
	            }
	        }
	    }
	    
	    return GetBackFirstEmptyIndex();
	}
	
    public int ControlCardPicup()
    {
        GamePlayer py = m_Player[m_CurPlayer];
        if (m_PickupCount >= 0)
        {
            int j = m_PickupCount;
            for (; j >= 0; j--)
            {
                if (py.m_PicCard[j] != 100)
                {
                    py.m_PicCard_Count[j]++;
                    // Each picked card waits for 2 * gameSpeedDownRate[refreshIndex] + 2 ticks
                    // before it lands. For example, a rate of 1 needs a count of 5.
                    if (py.m_PicCard_Count[j] > 2 * cons.gameSpeedDownRate[Applet.refreshIndex] + 2)
                    {
                        PY_SetGetCardX(py.m_PicCard[j], 0);
                        py.m_PicCard[j] = 100;
                        m_PickupCount--;
                    }
                }
            }
            // The pickup ends when slot 0 is cleared. Slots are scanned from high to low, so slot
            // 0 is the last to finish.
            if (py.m_PicCard[0] == 100)
            {
                m_PickupCount = -1;
            }
            else
            {
                if (py.m_PickupCheckTick == 0)
                {
                    Sound.SetEf(11, 1);
                }
            }
            py.m_PickupCheckTick++;
        }
        if (m_PickupCount < 0)
        {
            // A negative result tells GOSTOP_ControlPickup that every picked card has arrived.
            py.InitPicCards();
        }

        return m_PickupCount;
    }
}
