package com.ellator.game.maniagost.game.gostop;

import com.ellator.game.maniagost.Applet;
import com.ellator.game.maniagost.cdata.GameInterface;
import com.ellator.game.maniagost.cdata.Sound;
import com.ellator.game.maniagost.cons;
import com.ellator.game.maniagost.data.CharacterManager;
import com.ellator.game.maniagost.game.GameMain;
import com.ellator.game.maniagost.lib.ClbUtil;
import com.ellator.game.maniagost.lib.Graph;

public class Game_Gostop implements GameInterface {
    static String[] DRAWRESULT_MULT_STR = {"\uad11\ubc15", "\uba4d\ubc15", "\ud53c\ubc15", "\uace0\ubc15", "\uace0",
            "\ubc00\uae30", "\ub098\uac00\ub9ac", "\ud754\ub4e6", "\ubbf8\uc158", "\ubd80\uc2a4\ud130"};
    static String[] DRAWRESULT_SCORE_STR = {"\uad11", "\ud53c", "10\ub057", "\ub760", "\uace0\ub3c4\ub9ac",
            "\uccad\ub2e8", "\ud64d\ub2e8", "\ucd08\ub2e8", "\uace0", "\uc544\uc774\ud15c"};
    public BIG_CARD m_BigCard = new BIG_CARD();
    public long g_MaxMoney;
    public long g_MaxScore;
    public int gameResult_ex;
    public int itemUse_Step;
    public int itemUse_tick;
    public int m_BeforeWinner;
    public int m_CurPlayer;
    public long m_DefMoney;
    public int m_NogameCnt;
    public int[] m_Mission = new int[13];
    public int[] m_GameResultMoneyArr = new int[3];
    public int m_PlayState;
    public int m_PushCnt;
    public int m_StoreState;
    public int m_StraightWin;
    public int m_Winner;
    public int pushMaxNum;
    public int pushPerMulty;
    public int straightLose;
    public int[] QY = new int[30];

    public byte[] m_GameCard = new byte[52];
    public GamePlayer[] m_Player = new GamePlayer[2];
    public long m_TurnRealMoney;
    public int m_TurnScore;
    public int g_EndFlag;
    public int heroMultyChangeTick;
    public int heroMultyNum;
    public int powerItemApply;
    public int stageMulty;

    /**
     * Draws the result summary at (i, i2). The total line comes first and the real money 50 below
     * it. Detail lines start 130 below and only appear when gameResult_ex is 1. Each further text
     * line sits 50 lower.
     */
    public void DrawResultSimple(int i, int i2) {
        GamePlayer gamePlayer = this.m_Player[this.m_Winner];
        Applet.tempString = String.format("총 %d점 (%d점X%d배) X 점%s =", Integer.valueOf(this.m_TurnScore), Integer.valueOf(gamePlayer.m_Score), Integer.valueOf(gamePlayer.m_Mul), Applet.ConvertMoneyString(this.m_DefMoney, 1));
        Applet.DrawOutlineString(i, i2, 1, 1, -256L, -16777216L, Applet.tempString, 2, 4);
        Applet.tempString = Applet.ConvertMoneyString(this.m_TurnRealMoney, 1);
        Applet.DrawOutlineString(i, i2 + 50, 1, 1, -256L, -16777216L, Applet.tempString, 2, 5);
        if (this.gameResult_ex == 1) {
            Applet.tempString = "";
            // Three or more of m_PeeCnt replaces the whole breakdown with a single line and
            // returns early. Neither score nor multiplier details are drawn in that case.
            if (gamePlayer.m_PeeCnt >= 3) {
                Applet.tempString = "3뻑 20점";
                Applet.DrawOutlineString(i, i2 + 130, 1, 1, -1L, -16777216L, Applet.tempString, 2, 4);
                return;
            }
            int i5 = i2 + 130;
            // entries written on the current line; a line holds at most four
            int lineCnt = 0;
            int i7 = 0;
            // Score breakdown. Each index matches the same slot in DRAWRESULT_SCORE_STR, so the
            // order of the cases must follow that array.
            while (i7 < 10) {
                int i6;
                switch (i7) {
                    case 0:
                        i6 = gamePlayer.GetScore(1);
                        // A score from slot 1 below 2 is dropped, so it is not listed.
                        if (i6 < 2) {
                            i6 = 0;
                        }
                        break;
                    case 1:
                        i6 = gamePlayer.GetScore(8);
                        break;
                    case 2:
                        // Counts below 5 give nothing. From 5 on, each card adds one, so 5 cards
                        // give 1 and 7 give 3.
                        if (gamePlayer.GetCardCount(6) < 5) {
                            i6 = 0;
                            break;
                        } else {
                            i6 = (gamePlayer.GetCardCount(6) - 5) + 1;
                            break;
                        }
                    case 3:
                        if (gamePlayer.GetCardCount(7) < 5) {
                            i6 = 0;
                            break;
                        } else {
                            i6 = (gamePlayer.GetCardCount(7) - 5) + 1;
                            break;
                        }
                    case 4:
                        // Each m_MkCk set needs at least 3 before it counts. The set in case 4 is
                        // worth 5, and the others are worth 3.
                        if (gamePlayer.m_MkCk[2] < 3) {
                            i6 = 0;
                            break;
                        } else {
                            i6 = 5;
                            break;
                        }
                    case 5:
                        if (gamePlayer.m_MkCk[5] < 3) {
                            i6 = 0;
                            break;
                        } else {
                            i6 = 3;
                            break;
                        }
                    case 6:
                        if (gamePlayer.m_MkCk[4] < 3) {
                            i6 = 0;
                            break;
                        } else {
                            i6 = 3;
                            break;
                        }
                    case 7:
                        if (gamePlayer.m_MkCk[3] < 3) {
                            i6 = 0;
                            break;
                        } else {
                            i6 = 3;
                            break;
                        }
                    case 8:
                        if (gamePlayer.m_GoCnt <= 0) {
                            i6 = 0;
                            break;
                        } else {
                            i6 = gamePlayer.m_GoCnt;
                            break;
                        }
                    case 9:
                        if (gamePlayer.m_itemScore <= 0) {
                            i6 = 0;
                            break;
                        } else {
                            i6 = gamePlayer.m_itemScore;
                            break;
                        }
                    default:
                        i6 = 0;
                        break;
                }
                if (i6 > 0) {
                    // Go and slot 0 entries get a prefix before the label. Go shows the count
                    // itself, and slot 0 gets a word picked by the score, from 2 to 5.
                    if (i7 == 8) {
                        Applet.tempString += i6;
                    } else if (i7 == 0) {
                        if (i6 == 2) {
                            Applet.tempString += "비삼";
                        }
                        if (i6 == 3) {
                            Applet.tempString += "삼";
                        } else if (i6 == 4) {
                            Applet.tempString += "사";
                        } else if (i6 == 5) {
                            Applet.tempString += "오";
                        }
                    }
                    Applet.tempString += String.format("%s%d점, ", DRAWRESULT_SCORE_STR[i7], Integer.valueOf(i6));
                    lineCnt++;
                    // The line is flushed after the fourth entry. lineCnt goes back to 0 so the
                    // next entry starts a new row.
                    if (lineCnt > 3) {
                        Applet.DrawOutlineString(i, i5, 1, 1, -1L, -16777216L, Applet.tempString, 2, 4);
                        i5 += 50;
                        Applet.tempString = "";
                        lineCnt = 0;
                    }
                }
                i7++;
            }
            // Writes out a partial last line. It also resets lineCnt so the multiplier rows below
            // do not inherit its count.
            if (lineCnt > 0) {
                Applet.DrawOutlineString(i, i5, 1, 1, -1L, -16777216L, Applet.tempString, 2, 4);
                i5 += 50;
                lineCnt = 0;
            }
            Applet.tempString = "";
            int i8 = i5;
            int i9 = 0;
            // Multiplier breakdown, drawn in green below the score rows. Each index matches
            // DRAWRESULT_MULT_STR.
            while (i9 < 10) {
                int i4;
                switch (i9) {
                    case 0:
                        if ((gamePlayer.m_PEndFlag1 & 16) == 0) {
                            i4 = 0;
                            break;
                        } else {
                            i4 = 2;
                            break;
                        }
                    case 1:
                        if (gamePlayer.m_MungFlag == 0) {
                            i4 = 0;
                            break;
                        } else {
                            i4 = 2;
                            break;
                        }
                    case 2:
                        if ((gamePlayer.m_PEndFlag1 & 1) == 0) {
                            i4 = 0;
                            break;
                        } else {
                            i4 = 2;
                            break;
                        }
                    case 3:
                        if ((gamePlayer.m_PEndFlag1 & 256) == 0) {
                            i4 = 0;
                            break;
                        } else {
                            i4 = 2;
                            break;
                        }
                    case 4:
                        // The go multiplier starts only at 3 goes and is based on goes minus 2.
                        if (gamePlayer.m_GoCnt < 3) {
                            i4 = 0;
                            break;
                        } else {
                            i4 = ClbUtil.GetDoubleCnt(gamePlayer.m_GoCnt - 2, 1);
                            break;
                        }
                    case 5:
                        int i10 = this.m_PushCnt;
                        if (i10 <= 0) {
                            i4 = 0;
                            break;
                        } else {
                            i4 = ClbUtil.GetDoubleXXCnt(i10, this.pushPerMulty, 1);
                            break;
                        }
                    case 6:
                        int i11 = this.m_NogameCnt;
                        if (i11 <= 0) {
                            i4 = 0;
                            break;
                        } else {
                            i4 = ClbUtil.GetDoubleCnt(i11, 1);
                            break;
                        }
                    case 7:
                        if (gamePlayer.m_ShakeCnt <= 0) {
                            i4 = 0;
                            break;
                        } else {
                            i4 = ClbUtil.GetDoubleCnt(gamePlayer.m_ShakeCnt, 1);
                            break;
                        }
                    case 8:
                        // m_Mission[7] holds the player index the mission applies to. The factor
                        // in m_Mission[4] is shown only when that index is the winner.
                        if (this.m_Mission[7] == this.m_Winner) {
                            i4 = this.m_Mission[4];
                            break;
                        } else {
                            i4 = 0;
                            break;
                        }
                    case 9:
                        // An item multiplier of 1 changes nothing, so only values above 1 are
                        // listed.
                        if (gamePlayer.m_itemMulty <= 1) {
                            i4 = 0;
                            break;
                        } else {
                            i4 = gamePlayer.m_itemMulty;
                            break;
                        }
                    default:
                        i4 = 0;
                        break;
                }
                if (i4 > 0) {
                    if (i9 == 4) {
                        Applet.tempString += gamePlayer.m_GoCnt;
                    }
                    Applet.tempString += String.format("%sx%d, ", DRAWRESULT_MULT_STR[i9], Integer.valueOf(i4));
                    lineCnt++;
                    if (lineCnt > 3) {
                        Applet.DrawOutlineString(i, i8, 1, 1, -16711936L, -16777216L, Applet.tempString, 2, 4);
                        i8 += 50;
                        Applet.tempString = "";
                        lineCnt = 0;
                    }
                }
                i9++;
            }
            if (lineCnt > 0) {
                Applet.DrawOutlineString(i, i8, 1, 1, -16711936L, -16777216L, Applet.tempString, 2, 4);
            }
        }
    }

    /**
     * Builds the penalty from the three result money entries. Every input is clamped first, so a
     * bad counter cannot inflate the amount.
     */
    public long GetPenaltyMoney() {
        int i = 0;
        for (int i2 = 0; i2 < 3; i2++) {
            i += this.m_GameResultMoneyArr[i2];
        }
        // A zero or negative sum becomes 1, so the push and no-game multipliers still produce a
        // nonzero penalty.
        if (i <= 0) {
            i = 1;
        }
        int i3 = this.m_PushCnt;
        // A push count below zero or above pushMaxNum is treated as no pushes.
        if (i3 < 0 || i3 > this.pushMaxNum) {
            i3 = 0;
        }
        int i4 = this.m_NogameCnt;
        // A no-game count of 8 or more, or below zero, is ignored in the same way.
        int i5 = i4 < 0 || i4 >= 8 ? 0 : i4;
        long doubleXXCnt = i * (ClbUtil.GetDoubleCnt(i5, 1) * ClbUtil.GetDoubleXXCnt(i3, this.pushPerMulty, 1) * 1);
        // The base is the multiplied sum times the stake. A flat 500 stakes is then added on top
        // of it.
        long j2 = doubleXXCnt * this.m_DefMoney;
        long j3 = j2 + (this.m_DefMoney * 500);
        // For stakes above 3, the total is scaled by the integer quotient of the stake over 3. For
        // example, a multiplied sum of 4 with a stake of 10 gives 40 + 5000 = 5040, then times
        // 10/3 = 3, which is 15120. A stake of 3 or less is never scaled.
        if (this.m_DefMoney > 3) {
            j3 *= this.m_DefMoney / 3;
        }
        // capped at 30% of the hero's money
        long money = (long) ((int) (CharacterManager.defaultHeroData.GetMoney() * 30L / 100L));
        // The smaller of the computed penalty and the cap is returned.
        return j3 > money ? money : j3;
    }

    /**
     * Re-scores the existing winner without touching winner or streak state. That is why 0 is
     * passed where CalcGameResult passes m_StraightWin.
     */
    public void ReCalcGameResult() {
        GamePlayer gamePlayer = this.m_Player[this.m_Winner];
        if (this.g_EndFlag == 0) {
            gamePlayer.SetScore(this.m_Mission, ClbUtil.GetDoubleCnt(this.m_NogameCnt, 1) * ClbUtil.GetDoubleXXCnt(this.m_PushCnt, this.pushPerMulty, 1) * gamePlayer.m_itemMulty * CheckBoosterJocboMulty(this.m_CurPlayer), gamePlayer.m_VScore, 0);
        } else {
            gamePlayer.SetScore(this.m_Mission, ClbUtil.GetDoubleCnt(this.m_NogameCnt, 1) * ClbUtil.GetDoubleXXCnt(this.m_PushCnt, this.pushPerMulty, 1) * gamePlayer.m_itemMulty * CheckBoosterJocboMulty(this.m_CurPlayer), gamePlayer.m_VScore, 0);
        }
        // Money is settled from the freshly set total before the records are written and saved.
        PY_SubtractMoney(gamePlayer.m_TotalScore * this.m_DefMoney);
        CharacterManager.defaultHeroData.Set(this.m_Winner == 0 ? 1 : 0, 0, this.m_TurnScore, this.m_Player[0].m_Mul, this.m_TurnRealMoney);
        this.m_Player[1].gameCha.charInfo.Set(this.m_Winner == 1 ? 1 : 0, 0, this.m_TurnScore, this.m_Player[1].m_Mul, this.m_TurnRealMoney);
        Applet.SaveFile(1, 0, 0);
        Applet.SaveFile(2, 0, 0);
        Applet.SaveFile(3, 0, 0);
        // Save slot 4 holds the opponent's data and is written only when playMode is below 2.
        if (Applet.playMode < 2) {
            Applet.SaveFile(4, this.m_Player[1].gameCha.cha_kind_same, 0);
        }
    }

    /**
     * Records the current player as the winner, updates the streaks and scores the round. It then
     * applies money and records, and tracks the hero's best score and money.
     */
    public void CalcGameResult() {
        GamePlayer gamePlayer = this.m_Player[this.m_CurPlayer];
        // The previous winner must be saved before m_Winner is overwritten.
        this.m_BeforeWinner = this.m_Winner;
        this.m_Winner = this.m_CurPlayer;
        // A win by player 0 extends m_StraightWin and clears straightLose. A win by the other
        // player does the reverse.
        if (this.m_CurPlayer == 0) {
            this.m_StraightWin++;
            this.straightLose = 0;
        } else {
            this.straightLose++;
            this.m_StraightWin = 0;
        }
        if (this.g_EndFlag == 0) {
            gamePlayer.SetScore(this.m_Mission, ClbUtil.GetDoubleCnt(this.m_NogameCnt, 1) * ClbUtil.GetDoubleXXCnt(this.m_PushCnt, this.pushPerMulty, 1) * gamePlayer.m_itemMulty * CheckBoosterJocboMulty(this.m_CurPlayer), gamePlayer.m_VScore, 0);
        } else {
            gamePlayer.SetScore(this.m_Mission, ClbUtil.GetDoubleCnt(this.m_NogameCnt, 1) * ClbUtil.GetDoubleXXCnt(this.m_PushCnt, this.pushPerMulty, 1) * gamePlayer.m_itemMulty * CheckBoosterJocboMulty(this.m_CurPlayer), gamePlayer.m_VScore, 0);
        }
        // Money moves only after SetScore, since it depends on the m_TotalScore that SetScore
        // produced.
        PY_SubtractMoney(gamePlayer.m_TotalScore * this.m_DefMoney);
        CharacterManager.defaultHeroData.Set(this.m_Winner == 0 ? 1 : 0, this.m_StraightWin, this.m_TurnScore, this.m_Player[0].m_Mul, this.m_TurnRealMoney);
        this.m_Player[1].gameCha.charInfo.Set(this.m_Winner == 1 ? 1 : 0, this.m_StraightWin, this.m_TurnScore, this.m_Player[1].m_Mul, this.m_TurnRealMoney);
        // The best score and best money are tracked only when player 0, the hero, wins.
        if (this.m_CurPlayer == 0) {
            if (this.g_MaxScore < gamePlayer.m_TotalScore) {
                this.g_MaxScore = gamePlayer.m_TotalScore;
            }
            if (this.g_MaxMoney < this.m_Player[0].gameCha.charInfo.GetMoney()) {
                this.g_MaxMoney = this.m_Player[0].gameCha.charInfo.GetMoney();
            }
        }
    }

    /**
     * Returns true when a script is active and was run this frame. Callers can then skip normal
     * play.
     */
    public boolean UpdateScript() {
        if (Applet.gameScript.scriptMode <= 0) {
            return false;
        }
        Applet.gameScript.Run();
        return true;
    }

    /**
     * Returns the lowest set bit among bits 0 to 9 of powerItemUseArr. It returns -1 when no bit
     * is set or only higher bits are set.
     */
    public int PowerItemUseCheck() {
        if (Applet.itemBox.powerItemUseArr == 0) {
            return -1;
        }
        int i = Applet.itemBox.powerItemUseArr;
        for (int i2 = 0; i2 < 10; i2++) {
            if (cons.BIT_CHECK(i, i2) == 1) {
                return i2;
            }
        }
        return -1;
    }

    /**
     * Advances the active power item one frame. Each branch that finishes resets the step, the
     * tick, powerItemApply and powerItemUseArr, so the item cannot fire twice.
     */
    public void PowerItemApply() {
        // The tick is advanced every frame, even when no branch acts.
        int i = this.itemUse_tick;
        this.itemUse_tick = i + 1;
        switch (this.powerItemApply) {
            case 6:
                if (this.itemUse_Step == 1) {
                    PY_TakeCard(5);
                    PY_TakeCard(6);
                    PY_TakeCard(7);
                    PY_GetBloodCard(1);
                    SetTakeCardInitPosition(this.m_Player[0], 2);
                    this.m_StoreState = 13;
                    this.m_PlayState = 10;
                    this.itemUse_Step = 0;
                    this.itemUse_tick = 0;
                    this.powerItemApply = -1;
                    Applet.itemBox.powerItemUseArr = 0;
                    GameMain.SetVoiceSound(this.m_Player[1].gameCha.m_style, 1, 0, 0, 0);
                    return;
                }
                return;
            case 7:
                if (this.itemUse_Step == 1) {
                    GamePlayer[] gamePlayerArr = this.m_Player;
                    gamePlayerArr[0].SetTakeCardsAtEated(gamePlayerArr[1].m_BeforePicCard, gamePlayerArr[1].m_BeforePicCardCount);
                    gamePlayerArr[1].InitBeforePicCards();
                    SetTakeCardInitPosition(gamePlayerArr[0], 2);
                    gamePlayerArr = this.m_Player;
                    this.m_StoreState = 13;
                    this.m_PlayState = 10;
                    this.itemUse_Step = 0;
                    this.itemUse_tick = 0;
                    this.powerItemApply = -1;
                    Applet.itemBox.powerItemUseArr = 0;
                    GameMain.SetVoiceSound(gamePlayerArr[1].gameCha.m_style, 1, 0, 0, 0);
                    return;
                }
                return;
            case 8:
                // card exchange: move the selected card out, swap it in, then move the new card back
                if (this.itemUse_Step == 2) {
                    GamePlayer gamePlayer = this.m_Player[0];
                    int b = 2;
                    if (Applet.itemBox.restore_value_2 == 0) {
                        b = 1;
                    }
                    SetBigCard_Move(gamePlayer.m_MyCard[gamePlayer.m_SelC], 0, b, gamePlayer.m_SelC, gamePlayer.m_SelC);
                    // 100 marks the slot as empty while its card is animating away.
                    gamePlayer.m_MyCard[gamePlayer.m_SelC] = (byte) 100;
                    this.itemUse_Step = 3;
                    this.itemUse_tick = 0;
                } else if (this.itemUse_Step == 3) {
                    // Step 3 waits for the big-card move to finish, which Update reports by
                    // returning 0. Only then is the selected card written into the source and the
                    // source card sent back.
                    if (this.m_BigCard.Update(this.m_CurPlayer) == 0) {
                        GamePlayer[] gamePlayerArr = this.m_Player;
                        GamePlayer gamePlayer2 = gamePlayerArr[0];
                        GamePlayer gamePlayer = gamePlayerArr[1];
                        if (Applet.itemBox.restore_value_2 == 0) {
                            int my_Card = gamePlayer.IndexFamilyCardMyCard(Applet.itemBox.restore_value, 0);
                            byte b = gamePlayer.m_MyCard[my_Card];
                            gamePlayer.m_MyCard[my_Card] = (byte) this.m_BigCard.bigCard[0].mCard_index;
                            SetBigCard_Move(b, 1, 0, gamePlayer2.m_SelC, gamePlayer2.m_SelC);
                        } else {
                            int my_Card = IndexFamilyCardStackCard(Applet.itemBox.restore_value, 0);
                            byte[] bArr = this.m_GameCard;
                            byte b = bArr[my_Card];
                            bArr[my_Card] = (byte) this.m_BigCard.bigCard[0].mCard_index;
                            SetBigCard_Move(b, 2, 0, gamePlayer2.m_SelC, gamePlayer2.m_SelC);
                        }
                        this.itemUse_Step = 4;
                        this.itemUse_tick = 0;
                        GameMain.SetVoiceSound(this.m_Player[1].gameCha.m_style, 1, 0, 0, 0);
                    }
                } else if (this.itemUse_Step == 4 && this.m_BigCard.Update(this.m_CurPlayer) == 0) {
                    GamePlayer gamePlayer = this.m_Player[0];
                    gamePlayer.m_MyCard[gamePlayer.m_SelC] = (byte) this.m_BigCard.bigCard[0].mCard_index;
                    PY_AutoSelectCur();
                    this.itemUse_Step = 0;
                    this.itemUse_tick = 0;
                    this.powerItemApply = -1;
                    Applet.itemBox.powerItemUseArr = 0;
                    return;
                }
                return;
            default:
                return;
        }
    }

    public void PowerItemDraw(int i, int i2) {
        // The selection prompt is drawn only while the exchange item waits for the player to pick
        // a card.
        if (this.powerItemApply == 8 && this.itemUse_Step == 1) {
            Graph.DrawImage(Applet.img_display_line, i, (i2 + this.QY[3]) - 30, 0, 0, 0, 1, 1, 0, null);
            Applet.DrawShadowString(i, this.QY[3] + i2 + -30, 1, 1, -1L, 0L, "자신의 패중 교환할 패를 선택해주세요");
        }
    }

    public void SetHeroMulty(int i) {
        this.heroMultyNum = i;
    }

    /**
     * Recomputes the hero multiplier from the stage and booster factors. The change tick and sound
     * start only when the value actually changes, so repeated calls without a change stay silent.
     */
    public void CheckUpdateHeroMulty() {
        int i = this.stageMulty * this.CheckBoosterJocboMulty(0);
        if (this.heroMultyNum != i) {
            this.heroMultyNum = i;
            this.heroMultyChangeTick = 20;
            Sound.SetEf(20);
        }
    }

}
