/*
 * Holds one side's state in a two-player Go-Stop round: a ten-slot hand, four captured piles that
 * SetGetCard fills by CardValue band, a pickup sheet for cards taken from the floor or from the
 * other side, and UI countdowns. Slot arrays use 100 for empty and 52 for a filler hand card, and
 * many scans assume sorted hands and front-packed piles. OtherPlayer ties the two sides together
 * for stealing, set bookkeeping, score multipliers and the computer's card choice, while
 * pPlayCanvas supplies mission and floor data. Expected order: init once, StageInit per round,
 * MyOrderInit per turn, and Copy_TestEatCard before trial filing and scoring.
 */
package com.ellator.game.maniagost.game.gostop;

import com.ellator.game.maniagost.data.GameChar;
import com.ellator.game.maniagost.data.GameCharInfo;
import com.ellator.game.maniagost.lib.ClbUtil;

public class GamePlayer {

    /**
     * Indices into the seven-slot uiNumberChange and eatCardNum_kind arrays; NUM_CH_MAXNUM is the
     * array length, not a usable slot.
     */
    public static final int NUM_CH_SCORE = 0, 		/* 점수 */
            NUM_CH_BBAK = 1, 			/* 뻑 */
            NUM_CH_SHAKE = 2, 		/* 흔들기 */
            NUM_CH_EATCARD_GWANG = 3, /* 먹은카드 광 숫자 */
            NUM_CH_EATCARD_10 = 4, 	/* 먹은카드 열끗 숫자 */
            NUM_CH_EATCARD_TTI = 5, 	/* 먹은카드 띠 숫자 */
            NUM_CH_EATCARD_PEE = 6, 	/* 먹은카드 피 숫자 */
            NUM_CH_MAXNUM = 7;

    /**
     * Set back to 0 by every GetPickupCardCount call; nothing else in this class reads or writes
     * it.
     */
    public int m_PickupCheckTick;
    public int m_PlayerNum;

    /**
     * Read without a null check by the stealing, set-counting, scoring and AI methods, so it must
     * be assigned before any of them runs.
     */
    public GamePlayer OtherPlayer; /* 상대 플레이어 */
    public GameChar gameCha;
    public GameCharInfo gameData;

    public int m_PlayState_Choice;
    public int m_PlayState_Turnup;

    /* 총점 관련 변수*/
    public int m_Score;
    public int m_ScoreOld;
    public int m_TotalScore;
    /**
     * Last score stored by RecordScore; the AI compares both sides' values to decide how
     * aggressive a card rating should be.
     */
    public int m_VScore;

    /**
     * Shared per-card table indexed by card number. SetGetCard files a card with value 100 or more
     * as gwang, 10 or more as ten, 5 or more as tti and the rest as pee, and pee values are summed
     * as points.
     */
    public byte[] CardValue;
    public int equalCnt;

    public int m_ComOrPeople;
    /**
     * StageInit sets it to 10; the delete methods recount it as the number of hand slots not
     * holding 100, so filler 52 cards count. AutoSelectCur and CheckEatCardAtBackcard scan only
     * this many leading slots.
     */
    public int m_CardCount; /* 손에 든 카드 수 */
    public int m_MyOrder;
    /**
     * 10 is the "nothing selected" value restored by MyOrderInit and the delete methods;
     * AutoSelectCur writes a slot from 0 to 9.
     */
    public int m_SelC; /* 플레이어가 현재 선택한 자신 카드의 슬롯 */
    public int m_SelCard; /* 플레이어가 자신이 선택한 카드 */
    public int m_Bbak_LastTurn; /* 최근 뻑 턴 */
    public int m_MungFlag; /* 멍박 여부 */

    public int m_BombFlag;
    public int m_BombCnt;
    public int m_ThreeFlag;


    public int m_SelfThreeFlag;
    public int m_KissFlag;
    public int m_EqualFlag;
    public int m_SelBackIndex;
    public int m_TurCard;
    public boolean bAsk_10_pee;

    public int m_AllFlag;
    public int m_BonusFlag;
    public int m_NotChoBack1;
    public int m_NotChoBack2;
    public int itemMulty_act;
    public int itemMulty_cloth;
    public int itemMulty_Special;
    /**
     * SetScore ORs in 0x0001, 0x10 and 0x100 for its pee, gwang and go checks when its flag is 0;
     * StageInit clears it.
     */
    public int m_PEndFlag1 = 0; /* 특정 점수 획득 코드 */
    public int itemMulty_go;
    public int itemMulty_etc;
    public int m_itemScore;
    public int itemMulty_gwang;
    public int m_Face;
    public int m_Temp;

    public int m_itemMulty;
    public int m_GoPoint;
    public int m_GoCnt;
    public int kissCnt;
    public int clearAllCnt;
    public int m_EatNineCard;
    public int m_PeeCnt;
    public int m_ShakeCnt;
    public long storeMoney;
    public int storeMul;
    public int storeScore;
    public int m_Mul;
    public int aiFoolCnt;

    /**
     * Grows by a ClbUtil.Rand_2(10, 20) step on each GetComPlayCard call while foolDegree is
     * positive; once it passes foolDegree, one random pick is made and it returns to 0.
     */
    public int aiFoolTotal;

    public int m_SpecialPeeTakeFlag;

    /* 카드 시트 설정 */
    public byte[] m_MyCard = new byte[10]; /* 나의 카드 */
    /**
     * Parallel to m_MyCard, the ten hand slots above (100 for empty, 52 for filler): 1 marks a
     * slot as thrown. MyCardSort reorders m_MyCard but zeroes every mark instead of moving it, so
     * marks have to be set again after any sort.
     */
    public byte[] m_TFCard = new byte[10]; /* 나의 카드의 버린 유무 */
    /**
     * Slots 0..2 hold cards that CheckMyPeeCard compares only by month (card / 4); slot 3 is a
     * flag set to 1 on a match.
     */
    public int[] m_PeeBuf = new int[4]; /* 나의 피카드 버퍼 */
    /**
     * A slot starts counting once something else makes it nonzero; Update then adds 1 per tick,
     * and StageInit clears all five.
     */
    public int[] m_Emergency = new int[5]; /* 타이머 시계로 없앨것들 */
    /**
     * Check4Card writes the four card numbers of the first complete month into slots 0..3;
     * MyOrderInit refills all eight with 100.
     */
    public int[] m_ChoCard = new int[8]; /* 초패 카드 */
    /**
     * Pickup sheet, filled from the front with 100 as empty. Each slot's back index, stack index,
     * count, angle and offsets sit at the same index in the arrays below, so moving a card means
     * moving every column.
     */
    public int[] m_PicCard = new int[16]; /* 줍단 카드 */
    public int[] m_PicCard_back_index = new int[16];
    public int[] m_PicCard_back_stack = new int[16];
    public int[] m_PicCard_Count = new int[16];
    public int[] m_PicCard_Angle = new int[16];
    public int[] m_PicCard_Offset_x = new int[16];
    public int[] m_PicCard_Offset_y = new int[16];

    /**
     * Log of the cards SetGetCard has filed since the last InitBeforePicCards, in filing order;
     * the count below is its length and stops growing at 16.
     */
    public int[] m_BeforePicCard = new int[16]; /* 줍단 카드 */
    public int m_BeforePicCardCount; /* 줍단 카드 수 */

    /**
     * Captured piles, one per category, with 100 as empty. After a removal MyCardTableSort packs
     * each pile so occupied slots stay in front, which SortSpecailCard and several scans depend
     * on.
     */
    public byte[] m_GetCard_gwang = new byte[5]; /* 획득 광 카드 */
    public byte[] m_GetCard_10 = new byte[9]; /* 획득 열끗 카드 */
    public byte[] m_GetCard_tti = new byte[10]; /* 획득 띠 카드 */
    public byte[] m_GetCard_pee = new byte[28]; /* 획득 피 카드 */

    /**
     * Scratch copies of the four piles for trial scoring; Copy_TestEatCard refreshes them and only
     * the *_TestEatCard methods touch them.
     */
    public byte[] m_GetCard_gwang_test = new byte[5]; /* 획득 광 카드 */
    public byte[] m_GetCard_10_test = new byte[9]; /* 획득 열끗 카드 */
    public byte[] m_GetCard_tti_test = new byte[10]; /* 획득 띠 카드 */
    public byte[] m_GetCard_pee_test = new byte[28]; /* 획득 피 카드 */


    /**
     * Display orderings of the ten and tti piles, rebuilt from scratch by SortSpecailCard; nothing
     * copies them back into the real piles.
     */
    public byte[] m_Sort_GetCard_10 = new byte[9];
    public byte[] m_Sort_GetCard_tti = new byte[10];

    /**
     * Per-set counters: slot 0 captured gwang (CheckGwang), 1 mission cards (CheckMissionSuccess),
     * 2 value-11 tens (CheckGodolee), 3..5 tti of value 6, 7 and 8 (CheckDan). m_MkCkFlg for slots
     * 2..5 goes negative when both sides hold cards of the set, and the AI only weighs sets whose
     * flag is 0 or more.
     */
    public int[] m_MkCk = new int[7]; /* 만들어 놓은 패 */
    public int[] m_MkCkFlg = new int[7];

    /**
     * Per-slot scratch: the AI writes one score per hand slot into entries 0..9, and Check4Card
     * reuses entries 0..11 as month counts, overwriting any scores.
     */
    public int[] temp = new int[20];


    /**
     * Countdown per NUM_CH index, set to 4 or 5 when the shown number changes and lowered by one
     * each Update until it reaches 0.
     */
    public byte[] uiNumberChange = new byte[NUM_CH_MAXNUM]; /* 숫자 변화 */
    /**
     * Last recorded value per NUM_CH index; in this class only the pee entry is written, by
     * RecordEatCard, and StageInit zeroes them all.
     */
    public byte[] eatCardNum_kind = new byte[NUM_CH_MAXNUM]; /* 먹은카드 종류 숫자 */

    /**
     * Per-card scratch for card numbers 0..47, rebuilt on every MyCardStateSet call.
     */
    public byte[] CheckCard = new byte[48];
    /**
     * Per hand slot, 4, 1 or 0 as computed by MyCardStateSet; the AI treats 4 as a special case,
     * and stale values stay until MyCardStateSet runs again.
     */
    public byte[] NumCard = new byte[10];
    public short[] PriorityNumCard = new short[10];
    /**
     * Weights rebuilt by SetStrategy: entries 0..3 for the four special sets, 5 for gwang, 8 for
     * pee; CheckCardValue_BringMe and CheckBestCard add them to card ratings.
     */
    public int[] strategyCardKind = new int[9];
    public int strategyMission;


    /**
     * 0 keeps GetComPlayCard on its best-rated slot; init gives computer players a positive
     * threshold drawn from the character level.
     */
    public int foolDegree;

    public int trend_fool;

    public int trend_danger;

    public int trend_eat_pee;


    public int trend_eat_gwang;


    public int trend_eat_special;


    public int trend_quick;

    public int trend_mission;

    /**
     * Game owner whose m_Mission slot 7 (-1 while the mission is open) and slot 8 (number of
     * listed mission cards) the AI reads, and which answers floor and group-count queries.
     */
    Game_Gostop pPlayCanvas;


    /**
     * Wires in the shared table, character and game owner and resets the random-pick state. Only
     * players numbered above 0 get their trend weights zeroed and a foolDegree drawn from the
     * character level; player 0 keeps foolDegree 0, so GetComPlayCard never makes a random pick
     * for it. Characters below level 50 also start aiFoolTotal partway up, so their first random
     * pick can come sooner.
     */
    public void init(Game_Gostop pPlayCanvas, byte[] CardValue, GameChar gameCha, int PlayerNum) {

        this.pPlayCanvas = pPlayCanvas;
        this.CardValue = CardValue;
        this.gameCha = gameCha;
        this.m_PlayerNum = PlayerNum;

        aiFoolCnt = 0;
        aiFoolTotal = 0;
        foolDegree = 0;

        trend_fool = 0;

        if (PlayerNum > 0) {
            trend_danger = 0;
            trend_eat_pee = 0;
            trend_eat_gwang = 0;
            trend_eat_special = 0;
            trend_quick = 0;
            trend_mission = 0;

            // Example: a level-10 character draws foolDegree with ClbUtil.Rand_2(10, 21) and,
            // being below 50, its head start with ClbUtil.Rand_2(0, 6).
            foolDegree = ClbUtil.Rand_2(gameCha.charInfo.m_Level, gameCha.charInfo.m_Level * 2 + 1);

            if (this.gameCha.charInfo.m_Level < 50) {
                aiFoolTotal = ClbUtil.Rand_2(0, this.gameCha.charInfo.m_Level / 2 + 1);
            }

        }

    }

    /**
     * Called once per tick: advances the running emergency counters and winds down every UI change
     * countdown.
     */
    public void Update() {
        /* 타이머 시계로 없앨것들 이미지 시간 카운드 */
        for (int i = 0; i < 5; i++) {
            // Only slots already started are advanced, so a slot left at 0 stays idle.
            if (m_Emergency[i] != 0)
                m_Emergency[i]++;
        }

        // A countdown set to 5 by the Increase and Record methods reaches 0 after five ticks and
        // never goes negative.
        for (int i = 0; i < NUM_CH_MAXNUM; i++) {
            if (uiNumberChange[i] > 0)
                uiNumberChange[i]--;
        }
    }

    /**
     * Adds to m_PeeCnt, remembers the turn of the latest event and flashes the NUM_CH_BBAK number;
     * SetScore drops every multiplier once m_PeeCnt reaches 3.
     */
    public void IncreaseBBakCnt(int num, int bbak_lastturn) {
        m_PeeCnt += num;
        m_Bbak_LastTurn = bbak_lastturn;
        uiNumberChange[NUM_CH_BBAK] = 5;
    }

    /**
     * Adds to the shake count, which SetScore turns into one doubling per shake, and flashes its
     * number.
     */
    public void IncreaseShakeCnt(int num) {
        m_ShakeCnt += num;
        uiNumberChange[NUM_CH_SHAKE] = 5;
    }

    /**
     * Flashes the score only when it differs from the last one stored, then stores it; GetScore
     * calls this when given flag 255.
     */
    public void RecordScore(int score) {
        if (score != m_VScore) {
            uiNumberChange[NUM_CH_SCORE] = 5;
        }
        m_VScore = score;
    }


    /**
     * Uses the weighted pee total, where card 32 counts 2 and the others their CardValue, so one
     * double-value card moves the shown number by 2; the flash is set only on a change.
     */
    public void RecordEatCard() {
        int new_nar_num = GetCardCount(8);
        if (new_nar_num != eatCardNum_kind[NUM_CH_EATCARD_PEE]) {
            eatCardNum_kind[NUM_CH_EATCARD_PEE] = (byte) new_nar_num;
            uiNumberChange[NUM_CH_EATCARD_PEE] = 4;
        }
    }

    /**
     * Resets every per-round field (hand, piles, counters, flags, multipliers and scores) and
     * returns Count_2 unchanged. m_CardCount is set to 10 while every hand slot is set to 100, so
     * it is only right once the hand has been dealt; the delete methods recount it.
     */
    public int StageInit(int Order, byte c_CardBuf[], int Count_2) {
        m_ComOrPeople = 0;
        m_MyOrder = 0;
        m_CardCount = 10;
        m_ShakeCnt = 0; /* 흔들기 */
        m_PeeCnt = 0; /* 뻑 */
        m_BombFlag = 0;
        m_Bbak_LastTurn = -100;

        // The month of 100 is 25, which no card 0..51 shares, so CheckMyPeeCard cannot match an
        // empty slot.
        m_PeeBuf[0] = 100;
        m_PeeBuf[1] = 100;
        m_PeeBuf[2] = 100;

        m_PeeBuf[3] = 0;

        m_GoPoint = 0;
        m_GoCnt = 0;
        m_MungFlag = 0;
        clearAllCnt = 0;
        kissCnt = 0;
        equalCnt = 0;
        // Also zeroes m_BombFlag again and clears the pickup sheet and the filing log before the
        // loops below reset the rest.
        MyOrderInit();

        for (int i = 0; i < 10; i++) {
            m_MyCard[i] = 100; /* 내 시트 */
        }

        for (int i = 0; i < 10; i++) {
            m_TFCard[i] = 0;
        }

        m_BeforePicCardCount = 0;
        for (int i = 0; i < 16; i++) {
            m_BeforePicCard[i] = 100;
        }

        for (int i = 0; i < 5; i++) {
            m_GetCard_gwang[i] = 100; /* 광 시트 */
        }

        for (int i = 0; i < 9; i++) {
            m_GetCard_10[i] = 100; /* 열끗 시트 */
        }

        for (int i = 0; i < 10; i++) {
            m_GetCard_tti[i] = 100; /* 띠 시트 */
        }

        for (int i = 0; i < 28; i++) {
            m_GetCard_pee[i] = 100; /* 피 시트 */
        }

        for (int i = 0; i < 9; i++) {
            m_Sort_GetCard_10[i] = 100; /* 열끗 시트 */
        }

        for (int i = 0; i < 10; i++) {
            m_Sort_GetCard_tti[i] = 100; /* 띠 시트 */
        }

        for (int i = 0; i < 7; i++) {
            m_MkCk[i] = 0;
            m_MkCkFlg[i] = 0;
        }

        for (int i = 0; i < NUM_CH_MAXNUM; i++) {
            uiNumberChange[i] = 0;
            eatCardNum_kind[i] = 0;
        }

        ClbUtil.memset(m_Emergency, 0, 0, m_Emergency.length);
        ClbUtil.memset(strategyCardKind, 0, 0, strategyCardKind.length);
        strategyMission = 0;

        m_Score = 0;
        m_TotalScore = 0;

        m_VScore = 0;
        m_itemScore = 0;
        // Multipliers start at 1 so a factor never raised leaves any product unchanged.
        m_itemMulty = 1;
        itemMulty_cloth = 1;
        itemMulty_go = 1;
        itemMulty_gwang = 1;
        itemMulty_Special = 1;
        itemMulty_etc = 1;
        itemMulty_act = 1;
        m_PEndFlag1 = 0;
        m_EatNineCard = 0;
        m_SelBackIndex = -1;
        bAsk_10_pee = false;
        return Count_2;
    }

    /**
     * Clears per-turn choice state: the selection goes to 10, the selected, turned and blocked
     * card fields to 100, the four-of-a-month list is emptied, m_Mul returns to 1, and the pickup
     * sheet and filing log are cleared.
     */
    public void MyOrderInit() {
        m_SelC = 10;
        m_BombFlag = 0;
        m_ThreeFlag = 0;
        m_SelfThreeFlag = 0;
        m_KissFlag = 0;
        m_EqualFlag = 0;
        m_AllFlag = 0;
        m_BonusFlag = 0;
        m_SpecialPeeTakeFlag = 0;
        m_Mul = 1;
        m_SelCard = 100;
        m_TurCard = 100;
        m_NotChoBack1 = 100;
        m_NotChoBack2 = 100;
        for (int i = 0; i < 8; i++) {
            m_ChoCard[i] = 100; /* 초패 카드 */
        }

        InitPicCards();
        InitBeforePicCards();

    }

    /**
     * Exchange sort of the ten hand slots into ascending card number, so real cards 0..51 come
     * first, then filler 52s, then empty 100s; callers that stop at the first 100 depend on this
     * order. It also sets every throw mark to 0 whatever its position.
     */
    public void MyCardSort() {
        int i, j;
        byte temp;
        for (i = 0; i < 10; i++) {
            for (j = i + 1; j < 10; j++) {
                if (m_MyCard[i] > m_MyCard[j]) {
                    temp = m_MyCard[i];
                    m_MyCard[i] = m_MyCard[j];
                    m_MyCard[j] = temp;
                }
            } // j end
            // Clearing here rather than swapping is why throw marks do not survive a sort.
            m_TFCard[i] = 0;
        } // i end
    }

    /**
     * Despite the name it does not order by value: each occupied entry moves into the first empty
     * slot before it, packing entries to the front while keeping their relative order. Example:
     * [100, A, 100, B] becomes [A, 100, 100, B], then [A, B, 100, 100]. Only the first num entries
     * are touched.
     */
    public void MyCardTableSort(byte[] temp, int num) {
        int i, j;
        byte temp2;

        for (i = 1; i < num; i++) {
            if (temp[i] == 100) continue;
            for (j = 0; j < i; j++) {
                if (temp[j] == 100) {
                    // 앞쪽 빈 자리로 당긴다.
                    temp2 = temp[i];
                    temp[i] = 100;
                    temp[j] = temp2;
                    break;
                }
            }
        }
    }

    /**
     * Fills NumCard per hand slot from how many cards of its month are not listed. Cards in
     * Mycard[Number_Or_Type..Num) and in the other player's hand are marked seen, each month's
     * four flags are summed into a shared count, and each own hand card of a month whose count is
     * below 4 lowers that count by one. NumCard keeps the count only when it is 4 or 1, else 0.
     * Example: two of a month seen and one held gives 4 - 2 = 2, lowered to 1, so NumCard is 1.
     */
    public void MyCardStateSet(byte[] Mycard, int Num, int Number_Or_Type) {
        int i, j;

        for (i = 0; i < 48; i++) {
            CheckCard[i] = 1;
        }

        // Entries of 48 or more are skipped because CheckCard covers only card numbers 0..47.
        for (i = Number_Or_Type; i < Num; i++) {
            if (Mycard[i] < 48)
                CheckCard[Mycard[i]] = 0;
        }

        for (i = 0; i < 10; i++) {
            if (OtherPlayer.m_MyCard[i] < 48)
                CheckCard[OtherPlayer.m_MyCard[i]] = 0;
        }

        // After this pass every card of a month carries the same count, from 0 to 4.
        for (i = 0; i < 48; i += 4) {
            CheckCard[i] = CheckCard[i + 1] = CheckCard[i + 2] = CheckCard[i + 3] = (byte) (CheckCard[i] + CheckCard[i + 1] + CheckCard[i + 2] + CheckCard[i + 3]);
        }

        // A month whose count is still 4 is never lowered, so holding cards of an otherwise
        // unlisted month leaves NumCard at 4 for each of them.
        for (i = 0; i < 10; i++) {
            if (m_MyCard[i] < 48) {
                if (CheckCard[m_MyCard[i]] < 4) {
                    j = (m_MyCard[i] / 4) * 4;
                    CheckCard[j] -= 1;
                    CheckCard[j + 1] -= 1;
                    CheckCard[j + 2] -= 1;
                    CheckCard[j + 3] -= 1;
                }
            }
        }

        for (i = 0; i < 10; i++) {
            NumCard[i] = 0;
            if (m_MyCard[i] < 48) {
                if ((CheckCard[m_MyCard[i]] == 4) || (CheckCard[m_MyCard[i]] == 1))
                    NumCard[i] = CheckCard[m_MyCard[i]];
            }
        }

    }

    /**
     * Takes the listed cards out of the other player's piles: each one found is queued in this
     * player's pickup sheet by SetTakeCard with its old pile slot, then that slot is set to 100.
     * Afterwards all four opposing piles are packed and both sides' sorted views rebuilt. Cards in
     * no opposing pile are skipped. Returns -1 when num is 0 or less, otherwise 1 even if nothing
     * was found; the cards are not added to this player's own piles here.
     */
    public int SetTakeCardsAtEated(int cards[], int num) {
        int i, index;
        GamePlayer player = OtherPlayer;
        if (num <= 0)
            return -1;

        for (i = 0; i < num; i++) {
            // The pile code (5..8) and the slot are both looked up before the slot is cleared;
            // both lookups search the ten pile before the pee pile for card 32, so they agree.
            if ((index = player.CheckGroupKindEatedCard(cards[i])) >= 0) {
                int indexCard = player.CheckCardEatedCard(cards[i]);
                switch (index) {
                    case 5: /* 광 */
                        SetTakeCard((byte) cards[i], indexCard);
                        player.m_GetCard_gwang[indexCard] = 100;
                        break;
                    case 6: /* 10 */
                        SetTakeCard((byte) cards[i], indexCard);
                        player.m_GetCard_10[indexCard] = 100;
                        break;
                    case 7: /* 띠 */
                        SetTakeCard((byte) cards[i], indexCard);
                        player.m_GetCard_tti[indexCard] = 100;
                        break;
                    case 8: /* 피 */
                        SetTakeCard((byte) cards[i], indexCard);
                        player.m_GetCard_pee[indexCard] = 100;
                        break;
                }
            }
        }
        MyCardTableSort(player.m_GetCard_gwang, player.m_GetCard_gwang.length);
        MyCardTableSort(player.m_GetCard_10, player.m_GetCard_10.length);
        MyCardTableSort(player.m_GetCard_tti, player.m_GetCard_tti.length);
        MyCardTableSort(player.m_GetCard_pee, player.m_GetCard_pee.length);

        SortSpecailCard(6);
        player.SortSpecailCard(6);

        SortSpecailCard(7);
        player.SortSpecailCard(7);

        return (1);
    }

    /**
     * Queues a card taken from the other player: back index -1 distinguishes it from floor
     * pickups, which store the stack's back_index, and StackIndex carries the card's slot in the
     * pile it left; offsets and angle start at 0.
     */
    public void SetTakeCard(byte card, int index) {
        SetPickupCard(card, -1, index, 0, 0, 0);
    }

    /**
     * Steals one card of a chosen kind from the other player's piles, scanning each pile from its
     * last slot down so the highest occupied match is taken, and returns 1; returns 0 when nothing
     * matches. Codes: 0 tens 4, 12, 29; 1, 2, 3 fixed tti triples; 4 pee 32, 41 or 47..51; 5 gwang
     * with CardValue over 100; 6 any ten; 7 any tti; 8 pee with CardValue 1. The pile is then
     * packed and, for ten and tti, both sorted views rebuilt.
     */
    public int TakeCard(int index) {
        GamePlayer player = OtherPlayer;
        int n;
        if (index == 1) {
            n = 9;
            while (n >= 0) {
                if ((player.m_GetCard_tti[n] == 21) || (player.m_GetCard_tti[n] == 33) || (player.m_GetCard_tti[n] == 37)) {
                    // The relative index is computed before the slot is cleared, since
                    // GetCardRelativeIndex has to find the card in the pile.
                    SetTakeCard(player.m_GetCard_tti[n], player.GetCardRelativeIndex(1, player.m_GetCard_tti[n]));
                    player.m_GetCard_tti[n] = 100;
                    MyCardTableSort(player.m_GetCard_tti, player.m_GetCard_tti.length);
                    SortSpecailCard(7);
                    player.SortSpecailCard(7);
                    return (1);
                }
                n--;
            } // while end
        } else if (index == 2) {
            n = 9;
            while (n >= 0) {
                if ((player.m_GetCard_tti[n] == 1) || (player.m_GetCard_tti[n] == 5) || (player.m_GetCard_tti[n] == 9)) {
                    SetTakeCard(player.m_GetCard_tti[n], player.GetCardRelativeIndex(2, player.m_GetCard_tti[n]));
                    player.m_GetCard_tti[n] = 100;
                    MyCardTableSort(player.m_GetCard_tti, player.m_GetCard_tti.length);
                    SortSpecailCard(7);
                    player.SortSpecailCard(7);
                    return (1);
                }
                n--;
            } // while end
        } else if (index == 3) {
            n = 9;
            while (n >= 0) {
                if ((player.m_GetCard_tti[n] == 13) || (player.m_GetCard_tti[n] == 17) || (player.m_GetCard_tti[n] == 25)) {
                    SetTakeCard(player.m_GetCard_tti[n], player.GetCardRelativeIndex(3, player.m_GetCard_tti[n]));
                    player.m_GetCard_tti[n] = 100;
                    MyCardTableSort(player.m_GetCard_tti, player.m_GetCard_tti.length);
                    SortSpecailCard(7);
                    player.SortSpecailCard(7);
                    return (1);
                }
                n--;
            } // while end
        } else if (index == 4) {
            // Pee and gwang removals do not rebuild sorted views because no sorted copy exists for
            // those piles.
            n = 27;
            while (n >= 0) {
                if ((player.m_GetCard_pee[n] == 32) || (player.m_GetCard_pee[n] == 41) || ((player.m_GetCard_pee[n] >= 47) && (player.m_GetCard_pee[n] < 52))) {
                    SetTakeCard(player.m_GetCard_pee[n], player.GetCardRelativeIndex(8, player.m_GetCard_pee[n]));
                    player.m_GetCard_pee[n] = 100;
                    MyCardTableSort(player.m_GetCard_pee, player.m_GetCard_pee.length);
                    return (1);
                }
                n--;
            } // while end

        } else if (index == 0) {
            n = 8;
            while (n >= 0) {
                if ((player.m_GetCard_10[n] == 4) || (player.m_GetCard_10[n] == 12) || (player.m_GetCard_10[n] == 29)) {
                    SetTakeCard(player.m_GetCard_10[n], player.GetCardRelativeIndex(0, player.m_GetCard_10[n]));
                    player.m_GetCard_10[n] = 100;
                    MyCardTableSort(player.m_GetCard_10, player.m_GetCard_10.length);
                    SortSpecailCard(6);
                    player.SortSpecailCard(6);
                    return (1);
                }
                n--;
            } // while end
        } else if (index == 5) {
            n = 4;
            while (n >= 0) {
                // Empty slots and gwang whose CardValue is not above 100 are passed over; if none
                // qualifies the scan ends at n = -1 and 0 is returned.
                if (player.m_GetCard_gwang[n] == 100)
                    n--;
                else {
                    if (CardValue[player.m_GetCard_gwang[n]] > 100) {
                        SetTakeCard(player.m_GetCard_gwang[n], player.GetCardRelativeIndex(5, player.m_GetCard_gwang[n]));
                        player.m_GetCard_gwang[n] = 100;
                        MyCardTableSort(player.m_GetCard_gwang, player.m_GetCard_gwang.length);
                        return (1);
                    } else
                        n--;
                }
            } // while end
        } else if (index == 8) {
            n = 27;
            while (n >= 0) {
                if (player.m_GetCard_pee[n] == 100)
                    n--;
                else {
                    if (CardValue[player.m_GetCard_pee[n]] == 1) {
                        SetTakeCard(player.m_GetCard_pee[n], player.GetCardRelativeIndex(8, player.m_GetCard_pee[n]));
                        player.m_GetCard_pee[n] = 100;
                        MyCardTableSort(player.m_GetCard_pee, player.m_GetCard_pee.length);
                        return (1);
                    } else
                        n--;
                }
            } // while end
        } else if (index == 7) {
            // Takes the last occupied tti slot of any kind; an empty pile runs n down to -1 and
            // falls through to return 0.
            n = 9;
            while (n >= 0) {
                if (player.m_GetCard_tti[n] == 100)
                    n--;
                else {
                    SetTakeCard(player.m_GetCard_tti[n], player.GetCardRelativeIndex(7, player.m_GetCard_tti[n]));
                    player.m_GetCard_tti[n] = 100;
                    MyCardTableSort(player.m_GetCard_tti, player.m_GetCard_tti.length);
                    SortSpecailCard(7);
                    player.SortSpecailCard(7);
                    return (1);
                }
            } // while end
        } else if (index == 6) {
            n = 8;
            while (n >= 0) {
                if (player.m_GetCard_10[n] == 100)
                    n--;
                else {
                    SetTakeCard(player.m_GetCard_10[n], player.GetCardRelativeIndex(6, player.m_GetCard_10[n]));
                    player.m_GetCard_10[n] = 100;
                    MyCardTableSort(player.m_GetCard_10, player.m_GetCard_10.length);
                    SortSpecailCard(6);
                    player.SortSpecailCard(6);
                    return (1);
                }
            } // while end
        }
        return (0);
    }

    /**
     * Returns the 0-based position of card among the pile entries that pass the filter for index,
     * or -1 if it is not among them. Example for index 0 with m_GetCard_10 = [4, 7, 12, ...] and
     * card 12: 4 is position 0, 7 fails the filter, 12 is position 1, so 1 is returned. For codes
     * 8 and 5 every slot counts, so the result is the raw slot.
     */
    public int GetCardRelativeIndex(int index, int card) {
        int i, c = -1;
        switch (index) {
            case 0:
                for (i = 0; i < 9; i++) {
                    if ((m_GetCard_10[i] == 4) || (m_GetCard_10[i] == 12) || (m_GetCard_10[i] == 29)) {
                        c++;
                        if (m_GetCard_10[i] == card)
                            return c;
                    }
                }
                break;
            case 1:
                for (i = 0; i < 10; i++) {
                    if ((m_GetCard_tti[i] == 21) || (m_GetCard_tti[i] == 33) || (m_GetCard_tti[i] == 37)) {
                        c++;
                        if (m_GetCard_tti[i] == card)
                            return c;
                    }
                }
                break;
            case 2:
                for (i = 0; i < 10; i++) {
                    if ((m_GetCard_tti[i] == 1) || (m_GetCard_tti[i] == 5) || (m_GetCard_tti[i] == 9)) {
                        c++;
                        if (m_GetCard_tti[i] == card)
                            return c;
                    }
                }
                break;
            case 3:
                for (i = 0; i < 10; i++) {
                    if ((m_GetCard_tti[i] == 13) || (m_GetCard_tti[i] == 17) || (m_GetCard_tti[i] == 25)) {
                        c++;
                        if (m_GetCard_tti[i] == card)
                            return c;
                    }
                }
                break;
            case 4:
                for (i = 0; i < 28; i++) {
                    if ((m_GetCard_pee[i] == 32) || (m_GetCard_pee[i] == 41) || ((m_GetCard_pee[i] >= 47) && (m_GetCard_pee[i] <= 49))) {
                        c++;
                        if (m_GetCard_pee[i] == card)
                            return c;
                    }
                }
                break;
            case 8:
                for (i = 0; i < 28; i++) {
                    c++;
                    if (m_GetCard_pee[i] == card)
                        return c;
                }
                break;
            case 5:
                for (i = 0; i < 5; i++) {
                    c++;
                    if (m_GetCard_gwang[i] == card)
                        return c;
                }
                break;
            case 6:
                for (i = 0; i < 9; i++) {
                    // Entries with CardValue 11 are left out of the count, so positions here skip
                    // over them.
                    if ((m_GetCard_10[i] != 100) && (CardValue[m_GetCard_10[i]] != 11)) {
                        c++;
                        if (m_GetCard_10[i] == card)
                            return c;
                    }
                }
                break;
            // Case 7 ignores card: it returns 0 whenever a 5 sits in any tti slot and -1
            // otherwise.
            case 7:
                for (i = 0; i < 10; i++) {
                    if (m_GetCard_tti[i] == 5) {
                        return 0;
                    }
                }
                break;
            default:
                break;
        } //switch end

        return -1;
    }

    /**
     * Rebuilds one display copy. For 6 the ten pile is copied and every CardValue-11 card is
     * pushed toward the tail behind the other tens; for 7 the tti pile is copied and grouped as
     * value 8 first, then 7, then 6, then the rest. Entries are used as CardValue indices, so the
     * source pile must be packed with no 100 ahead of its last card.
     */
    public void SortSpecailCard(int index)
    /* 10 or tti */ {
        int i, j, k;
        byte tmp;

        if (index == 6) {
            System.arraycopy(m_GetCard_10, 0, m_Sort_GetCard_10, 0, 9);
            // k ends on the last occupied slot, or 0 for an empty pile, in which case the loop
            // below does nothing.
            k = 8;
            while (k > 0) {
                if (m_Sort_GetCard_10[k] == 100)
                    k--;
                else
                    break;
            } //while  end
            // Walking i downward and swapping each value-11 card with the last non-11 card after
            // it drives value-11 cards to the end. Example: [A(11), B, C] swaps A with C, giving
            // [C, B, A].
            for (i = k - 1; i >= 0; i--) {
                if (CardValue[m_Sort_GetCard_10[i]] == 11) {
                    for (j = k; j > i; j--) {
                        if (CardValue[m_Sort_GetCard_10[j]] != 11) {
                            tmp = m_Sort_GetCard_10[j];
                            m_Sort_GetCard_10[j] = m_Sort_GetCard_10[i];
                            m_Sort_GetCard_10[i] = (byte) tmp;
                            break;
                        }
                    } //j end
                }
            } // i end
        } else if (index == 7) {
            System.arraycopy(m_GetCard_tti, 0, m_Sort_GetCard_tti, 0, 10);
            // Each value-8 card swaps with the first earlier non-8 card, pulling value-8 cards
            // forward. Example: [X(6), Y(8), Z(7)] becomes [Y, X, Z], and the value-7 pass then
            // gives [Y, Z, X].
            for (i = 1; i < 10; i++) {
                if (m_Sort_GetCard_tti[i] == 100) break;
                if (CardValue[m_Sort_GetCard_tti[i]] == 8) { /* 청 */
                    for (j = 0; j < i; j++) {
                        if (CardValue[m_Sort_GetCard_tti[j]] != 8) {
                            tmp = m_Sort_GetCard_tti[j];
                            m_Sort_GetCard_tti[j] = m_Sort_GetCard_tti[i];
                            m_Sort_GetCard_tti[i] = (byte) tmp;
                            break;
                        }
                    } //j end
                }
            } // i end
            // k counts the leading value-8 cards so the next pass works only behind them.
            k = 0;
            for (i = 0; i < 10; i++) {
                if ((m_Sort_GetCard_tti[i] == 100) || (CardValue[m_Sort_GetCard_tti[i]] != 8))
                    break;
                else
                    k++;
            }

            // Same pull-forward for value 7, restricted to slots from k on; slot k itself is
            // reached as a swap target.
            for (i = k + 1; i < 10; i++) {
                if (m_Sort_GetCard_tti[i] == 100) break;
                if (CardValue[m_Sort_GetCard_tti[i]] == 7) { /* 홍 */
                    for (j = k; j < i; j++) {
                        if (CardValue[m_Sort_GetCard_tti[j]] != 7) {
                            tmp = m_Sort_GetCard_tti[j];
                            m_Sort_GetCard_tti[j] = m_Sort_GetCard_tti[i];
                            m_Sort_GetCard_tti[i] = (byte) tmp;
                            break;
                        }
                    } //j end
                }
            } // i end

            // k moves past the value-7 run so the value-6 pass starts behind both groups.
            for (i = k; i < 10; i++) {
                if ((m_Sort_GetCard_tti[i] == 100) || (CardValue[m_Sort_GetCard_tti[i]] != 7))
                    break;
                else
                    k++;
            }

            for (i = k + 1; i < 10; i++) {
                if (m_Sort_GetCard_tti[i] == 100) break;
                if (CardValue[m_Sort_GetCard_tti[i]] == 6) { /* 초 */
                    for (j = k; j < i; j++) {
                        if (CardValue[m_Sort_GetCard_tti[j]] != 6) {
                            tmp = m_Sort_GetCard_tti[j];
                            m_Sort_GetCard_tti[j] = m_Sort_GetCard_tti[i];
                            m_Sort_GetCard_tti[i] = (byte) tmp;
                            break;
                        }
                    } //j end
                }
            } // i end

        }
    }

    /**
     * Card 32 goes through SetGetCard with index 1, which files it as pee instead of by its
     * CardValue; every other card goes by value.
     */
    public void TakeCard_Send_MyEatCard(int card)
    /* 상대에게 먹힌카드는 반대편에서 내쪽으로 가져오기 */ {
        if (card == 32) {
            SetGetCard(card, 1);
        } else
            SetGetCard(card, 0);

    }

    /**
     * Appends card to the first empty slot of the pile chosen by its value band and logs it in
     * m_BeforePicCard. If that pile has no empty slot the card is not stored, though it is still
     * logged. Ten and tti additions rebuild the sorted view. index 1 with card 32 forces value 1,
     * sending it to the pee pile.
     */
    public void SetGetCard(int card, int index) {
        int i, value;
        value = CardValue[card];
        if (index == 1) {
            if (card == 32)
                value = 1;
        }
        if (value >= 100) {/* 광 */
            for (i = 0; i < 5; i++) {
                if (m_GetCard_gwang[i] == 100) {
                    m_GetCard_gwang[i] = (byte) card;
                    break;
                }
            }
        } else if (value >= 10) {/* 10 */
            for (i = 0; i < 9; i++) {
                if (m_GetCard_10[i] == 100) {
                    m_GetCard_10[i] = (byte) card;
                    break;
                }
            }
            SortSpecailCard(6);

        } else if (value >= 5) { /* 띠 */
            for (i = 0; i < 10; i++) {
                if (m_GetCard_tti[i] == 100) {
                    m_GetCard_tti[i] = (byte) card;
                    break;
                }
            }
            SortSpecailCard(7);

        } else { /* 피 */
            for (i = 0; i < 28; i++) {
                if (m_GetCard_pee[i] == 100) {
                    m_GetCard_pee[i] = (byte) card;
                    break;
                }
            }
        }
        // The log is capped at 16 entries; later filings in the same turn are not logged.
        if (m_BeforePicCardCount < m_BeforePicCard.length) {
            m_BeforePicCard[m_BeforePicCardCount] = card;
            m_BeforePicCardCount++;
        }
    }

    /**
     * Marks every hand slot holding card as thrown; 52 and above, which covers the filler and
     * empty values, are ignored.
     */
    public void SetThrowCard(int card) {
        int i;
        if (card >= 52) return;
        for (i = 0; i < 10; i++) {
            if (m_MyCard[i] == card)
                m_TFCard[i] = 1;
        }
    }

    /**
     * Returns the first slot that holds card and is marked thrown, else -1; a held but unmarked
     * card also gives -1.
     */
    public int CheckInThrowCard(int card) {
        int i;
        if (card >= 52) return -1;
        for (i = 0; i < 10; i++) {
            if ((m_MyCard[i] == card) && (m_TFCard[i] == 1))
                return i;
        }
        return -1;
    }

    public void InitBeforePicCards() /* 먹은 카드 Count 지움 */ {
        m_BeforePicCardCount = 0;
        for (int i = 0; i < m_BeforePicCard.length; i++) {
            m_BeforePicCard[i] = 100;
        }
    }

    /**
     * Only the card column is reset; the other pickup columns keep old values until SetPickupCard
     * overwrites that slot.
     */
    public void InitPicCards() /* Sheet 지움 */ {
        int i;
        for (i = 0; i < 16; i++) {
            m_PicCard[i] = 100; /* 줍다 시트 지움(카드 번호) */
        }
    }

    /**
     * Fills the first free pickup slot with the card, its placement data and a zero count; when
     * all 16 are used the card is dropped without notice.
     */
    public void SetPickupCard(int card, int BackIndex, int StackIndex, int off_x, int off_y, int angle) {
        int i = 0;
        while (i < 16) {
            if (m_PicCard[i] == 100) {
                m_PicCard[i] = card;
                m_PicCard_back_index[i] = BackIndex;
                m_PicCard_back_stack[i] = StackIndex;
                m_PicCard_Offset_x[i] = off_x;
                m_PicCard_Offset_y[i] = off_y;
                m_PicCard_Angle[i] = angle;
                m_PicCard_Count[i] = 0;
                break;
            }
            i++;
        } // while end
    }

    /**
     * Counts occupied pickup slots anywhere in the sheet and returns one less, so an empty sheet
     * gives -1 and one card gives 0; SortPickupCard adds the 1 back.
     */
    public int GetPickupCardCount() {
        int i, num = 0;
        m_PickupCheckTick = 0;
        for (i = 0; i < 16; i++) {
            if (m_PicCard[i] != 100)
                num++;
        }
        return num - 1;
    }

    /**
     * Stops at the first empty slot, so it relies on the sheet being filled from the front with no
     * gaps.
     */
    public boolean CheckPickupCard(int card) {
        int i;
        for (i = 0; i < 16; i++) {
            if (m_PicCard[i] == card)
                return true;
            if (m_PicCard[i] == 100)
                return false;
        }
        return false;
    }

    /**
     * Reorders the pickup sheet so the listed cards end up last, in reverse of the listed order.
     * Each cards[i] is first swapped into slot i with its placement columns, then the occupied
     * prefix is reversed. Example: sheet [A, B, C] with cards [C, A]: C into slot 0 gives [C, B,
     * A], A into slot 1 gives [C, A, B], and reversal gives [B, A, C]. m_PicCard_Count stays with
     * its slot rather than moving with the card.
     */
    public void SortPickupCard(byte cards[], int number) {
        int i, j, k, count;
        int t_card, t_BackIndex, t_StackIndex, t_off_x, t_off_y, t_angle;

        for (i = 0; i < number; i++)
			/* 지정한 카드 순서대로 자리 바꾸기 */{
			for (j = 0; j < 16; j++) {
				if (m_PicCard[j] == 100) break;
				// i != j skips a card already in place; the scan stops at the first empty slot, so
				// a listed card missing from the sheet leaves slot i as it is.
				if (cards[i] == m_PicCard[j] && i != j) {
					t_card = m_PicCard[i];
					t_BackIndex = m_PicCard_back_index[i];
					t_StackIndex = m_PicCard_back_stack[i];
					t_off_x = m_PicCard_Offset_x[i];
					t_off_y = m_PicCard_Offset_y[i];
					t_angle = m_PicCard_Angle[i];
					m_PicCard[i] = m_PicCard[j];
					m_PicCard_back_index[i] = m_PicCard_back_index[j];
					m_PicCard_back_stack[i] = m_PicCard_back_stack[j];
					m_PicCard_Offset_x[i] = m_PicCard_Offset_x[j];
					m_PicCard_Offset_y[i] = m_PicCard_Offset_y[j];
					m_PicCard_Angle[i] = m_PicCard_Angle[j];
					m_PicCard[j] = t_card;
					m_PicCard_back_index[j] = t_BackIndex;
					m_PicCard_back_stack[j] = t_StackIndex;
					m_PicCard_Offset_x[j] = t_off_x;
					m_PicCard_Offset_y[j] = t_off_y;
					m_PicCard_Angle[j] = t_angle;
					break;
				}
			} //j end
		} //i end


        // count is the number of occupied slots; each slot i swaps with its mirror count - i - 1.
        count = GetPickupCardCount() + 1;
        for (i = 0; i < (count >> 1); i++) {
            k = count - i - 1;
            t_card = m_PicCard[i];
            t_BackIndex = m_PicCard_back_index[i];
            t_StackIndex = m_PicCard_back_stack[i];
            t_off_x = m_PicCard_Offset_x[i];
            t_off_y = m_PicCard_Offset_y[i];
            t_angle = m_PicCard_Angle[i];
            m_PicCard[i] = m_PicCard[k];
            m_PicCard_back_index[i] = m_PicCard_back_index[k];
            m_PicCard_back_stack[i] = m_PicCard_back_stack[k];
            m_PicCard_Offset_x[i] = m_PicCard_Offset_x[k];
            m_PicCard_Offset_y[i] = m_PicCard_Offset_y[k];
            m_PicCard_Angle[i] = m_PicCard_Angle[k];
            m_PicCard[k] = t_card;
            m_PicCard_back_index[k] = t_BackIndex;
            m_PicCard_back_stack[k] = t_StackIndex;
            m_PicCard_Offset_x[k] = t_off_x;
            m_PicCard_Offset_y[k] = t_off_y;
            m_PicCard_Angle[k] = t_angle;
        }
    }

    /**
     * Returns the hand slot holding CardIndex, or 0 when none does, which looks the same as a
     * match in slot 0.
     */
    public int GetCardOrder(int CardIndex) {
        for (int i = 0; i < 10; i++) {
            if (m_MyCard[i] == CardIndex)
                return i;
        }
        return 0;
    }

    /**
     * Moves every card of a floor stack except Choice into the pickup sheet from its first empty
     * slot on, recording the stack's back_index and each card's stack position, and clears those
     * stack slots.
     */
    public void PickupBackCard(BACKCARD Card, int Choice) {
        int i, j;
        for (i = 0; i < 16; i++) /* 줍단 슬롯 빈 자리 찾기 */{
            if (m_PicCard[i] == 100)
                break;
        }

        for (j = 0; j < 8; j++) {
            if ((Card.backCard[j].card != 100) && (Card.backCard[j].card != Choice)) {
                m_PicCard[i] = Card.backCard[j].card;
                m_PicCard_back_index[i] = Card.back_index;
                m_PicCard_back_stack[i] = j;
                m_PicCard_Count[i] = 0;
                Card.backCard[j].card = 100;

                i++;
            }
        }

        // What is left is only the Choice card, if it was there; as i descends it moves down one
        // gap at a time and ends in slot 0.
        for (i = 7; i >= 1; i--) {
            if (Card.backCard[i].card == 100) continue;
            for (j = i - 1; j >= 0; j--) {
                if (Card.backCard[j].card == 100) {
                    Card.backCard[j].card = Card.backCard[i].card;
                    Card.backCard[i].card = 100;
                }
            } // j end
        } // i end

    }

    /**
     * Marks every hand card in the same month (card / 4) as the selected card as thrown.
     */
    public void BombCardCheck()/* 폭탄 카드 */ {
        int i;
        for (i = 0; i < 10; i++) {
            if (m_MyCard[i] / 4 == m_SelCard / 4)
                m_TFCard[i] = 1;
        }
    }

    /**
     * Removes all hand cards of the selected card's month, packs the rest to the front, then puts
     * filler 52 cards into the first empty slot: two for flag 3, one for flag 2, none otherwise.
     * Then it recounts, resets the selection and re-sorts. Example: hand [4, 5, 6, 20, 100...]
     * with m_SelCard 5 and flag 3 becomes [20, 52, 52, 100...] with m_CardCount 3.
     */
    public void BombCardDelete(int flag) {
        int i;

        for (i = 0; i < 10; i++) //폭탄 카드 삭제
        {
            if (m_MyCard[i] / 4 == m_SelCard / 4)
                m_MyCard[i] = 100;
            m_TFCard[i] = 0;
        }

        // Packs the remaining cards forward in their order so the first empty slot follows the
        // last real card before fillers are added.
        for (i = 1; i < 10; i++) {
            if (m_MyCard[i] != 100) {
                for (int j = 0; j < i; j++) {
                    if (m_MyCard[j] == 100) {
                        m_MyCard[j] = m_MyCard[i];
                        m_MyCard[i] = 100;
                        break;
                    }
                }
            }
        } /* 다음 패 앞쪽으로 이동 시키기 */
        if (flag == 3) /* 3카드 */
        {
            for (i = 0; i < 10; i++) {
                if (m_MyCard[i] == 100) {
                    m_MyCard[i + 1] = 52;
                    m_MyCard[i] = 52;
                    break;
                }
            }
        } /* 빈 자리를 빈 패(52)로 채우기 */
        else if (flag == 2) /* 2카드 */
        {
            for (i = 0; i < 10; i++) {
                if (m_MyCard[i] == 100) {
                    m_MyCard[i] = 52;
                    break;
                }
            }
        }

        // Fillers count toward m_CardCount because only 100 is treated as empty.
        m_CardCount = 0;
        for (i = 0; i < 10; i++) {
            if (m_MyCard[i] != 100)
                m_CardCount++;
        }
        m_SelC = 10;
        MyCardSort();
    }

    /**
     * Stacks chocard onto the first floor stack whose bottom card equals cardIndex exactly.
     * cardIndex 100 finds an empty stack and puts chocard at its bottom, returning 1; otherwise
     * chocard goes into the first empty of slots 1..3 and 2 is returned, even when all three are
     * full and it is not placed. Returns 0 when no stack matches.
     */
    public int ChoiceSendBack(int cardIndex, int chocard, BACKCARD c[], int num) {

        int index = 0;

        for (int i = 0; i < num; i++) {
            if (c[i].backCard[0].card == cardIndex) {
                if (cardIndex == 100) {
                    c[i].backCard[0].card = chocard;
                    index = 1;
                } else {
                    if (c[i].backCard[1].card == 100)
                        c[i].backCard[1].card = chocard;
                    else if (c[i].backCard[2].card == 100)
                        c[i].backCard[2].card = chocard;
                    else if (c[i].backCard[3].card == 100)
                        c[i].backCard[3].card = chocard;
                    index = 2;
                }
                break;
            }
        }
        return index;
    }

    /**
     * Removes the first hand slot equal to m_SelCard, recounts, resets the selection and re-sorts
     * so the gap moves to the end.
     */
    public void ChoiceCardDelete() {
        int i;
        for (i = 0; i < 10; i++) {
            if (m_MyCard[i] == m_SelCard) {
                m_MyCard[i] = 100;
                m_TFCard[i] = 0;
                break;
            }
        }

        m_CardCount = 0;
        for (i = 0; i < 10; i++) {
            if (m_MyCard[i] != 100)
                m_CardCount++;
        }
        m_SelC = 10;
        MyCardSort();
    }

    /**
     * Empties hand slot i, then reuses i as the loop counter while recounting; the re-sort closes
     * the gap.
     */
    public void CardDelete_Index(int i) {
        m_MyCard[i] = 100;
        m_TFCard[i] = 0;
        m_CardCount = 0;
        for (i = 0; i < 10; i++) {
            if (m_MyCard[i] != 100)
                m_CardCount++;
        }

        m_SelC = 10;
        MyCardSort();
    }

    /**
     * Removes card from the pile named by index (0 and 6 tens, 1..3 and 7 tti, 4 and 8 pee, 5
     * gwang), packs that pile and rebuilds its sorted view where one exists. Returns false if the
     * card is not in that pile or index is unknown.
     */
    public boolean CardDelete_Kind(int index, int card) {
        int i;
        switch (index) {
            case 0: /* 고도리 */
            case 6: /* 10 */
                for (i = 0; i < 9; i++) {
                    if (m_GetCard_10[i] == card) {
                        m_GetCard_10[i] = 100;
                        MyCardTableSort(m_GetCard_10, 9);
                        SortSpecailCard(6);
                        return true;
                    }
                }
                break;
            case 1: /* 청 */
            case 2: /* 홍 */
            case 3: /* 초 */
            case 7: /* 띠 */
                for (i = 0; i < 10; i++) {
                    if (m_GetCard_tti[i] == card) {
                        m_GetCard_tti[i] = 100;
                        MyCardTableSort(m_GetCard_tti, 10);
                        SortSpecailCard(7);
                        return true;
                    }
                }
                break;
            case 4: /* 피 */
            case 8:
                for (i = 0; i < 28; i++) {
                    if (m_GetCard_pee[i] == card) {
                        m_GetCard_pee[i] = 100;
                        MyCardTableSort(m_GetCard_pee, 28);
                        return true;
                    }
                }
                break;
            case 5: /* 광 */
                for (i = 0; i < 5; i++) {
                    if (m_GetCard_gwang[i] == card) {
                        m_GetCard_gwang[i] = 100;
                        MyCardTableSort(m_GetCard_gwang, 5);
                        return true;
                    }
                }
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * Looks among the first three m_PeeBuf slots for a card in cardIndex's month; on the first
     * match it empties that slot, raises the slot-3 flag, bumps m_ThreeFlag, sets m_SelfThreeFlag
     * and returns 1, else returns 0.
     */
    public int CheckMyPeeCard(int cardIndex) {
        int i;

        for (i = 0; i < 3; i++) {
            if (m_PeeBuf[i] / 4 == cardIndex / 4) {
                m_PeeBuf[i] = 100;
                m_PeeBuf[3] = 1;
                m_ThreeFlag++;
                m_SelfThreeFlag = 1;
                return 1;
            } //if end
        } //for end
        return 0;
    }

    /**
     * Finds the first hand card in cardIndex's month, stopping at the first empty slot: returns 1
     * if its NumCard is 4, 0 if not, -1 if there is none. Reads NumCard as MyCardStateSet last
     * left it.
     */
    public int CheckEatState_MyCard(int cardIndex) {
        int i;
        for (i = 0; i < 10; i++) {
            if (m_MyCard[i] == 100) break;
            if ((m_MyCard[i] >> 2) == (cardIndex >> 2)) {
                if (NumCard[i] == 4) {
                    return 1;
                }
                return 0;
            }
        }
        return -1;
    }

    /**
     * Updates and reports mission ownership. mission holds cards in slots 0..3 (100 for none), the
     * owner in slot 7 (-1 while open) and the required count in slot 8. Returns 2 when this player
     * already owned it on entry. While open, it counts listed cards found in this player's piles
     * into m_MkCk[1] and claims the mission on an exact match. Returns 1 only when claimed on this
     * call, 0 when still open or owned by another player.
     */
    public int CheckMissionSuccess(int mission[]) {
        if (mission[7] == m_PlayerNum)
            return 2;
        if (mission[7] == -1) {
            m_MkCk[1] = 0;
            boolean foundFlag;
            int i, j, m;
            int k;
            for (i = 0; i < 4; i++) {
                if (mission[i] != 100) {
                    m = CardValue[mission[i]];
                    // Card 32 may sit in the ten pile or the pee pile, so both are searched,
                    // stopping after the first hit.
                    if (mission[i] == 32)/* 쌍피 */
                    {
                        foundFlag = false;
                        for (j = 0; j < 9; j++) {
                            if (m_GetCard_10[j] == mission[i]) {
                                m_MkCk[1]++;
                                foundFlag = true;
                                break;
                            }
                        }

                        if (foundFlag == false) {
                            for (k = 0; k < 28; k++) {
                                if (m_GetCard_pee[k] == mission[i]) {
                                    m_MkCk[1]++;
                                    break;
                                }
                            }
                        }
                    }//if end
                    else if (m < 5) {
                        for (j = 0; j < 28; j++) {
                            if (m_GetCard_pee[j] == mission[i]) {
                                m_MkCk[1]++;
                                break;
                            }
                        }
                    } else if (m < 10) {
                        for (j = 0; j < 10; j++) {
                            if (m_GetCard_tti[j] == mission[i]) {
                                m_MkCk[1]++;
                                break;
                            }
                        }
                    } else if (m < 100) {
                        for (j = 0; j < 9; j++) {
                            if (m_GetCard_10[j] == mission[i]) {
                                m_MkCk[1]++;
                                break;
                            }
                        }
                    } else {
                        for (j = 0; j < 5; j++) {
                            if (m_GetCard_gwang[j] == mission[i]) {
                                m_MkCk[1]++;
                                break;
                            }
                        }
                    }
                }
            } //for end

            // Example: slot 8 set to 3 and all three listed cards captured gives m_MkCk[1] = 3, so
            // slot 7 becomes m_PlayerNum.
            if (m_MkCk[1] == mission[8])
                mission[7] = m_PlayerNum;
        } //if end

        if (mission[7] == m_PlayerNum) return 1;
        return 0;
    }

    /**
     * Reports which of this player's piles holds cardIndex, with the codes TakeCard also uses: 5
     * gwang, 6 ten, 7 tti, 8 pee, or -1 when absent or 52 and above. The pile searched follows
     * CardValue, except card 32, which is looked for in the ten pile and then the pee pile.
     */
    public int CheckGroupKindEatedCard(int cardIndex) {
        if (cardIndex >= 52) return -1;

        int i, value;
        value = CardValue[cardIndex];
        if (cardIndex == 32)/* 쌍피 */
        {
            for (i = 0; i < 9; i++) {
                if (m_GetCard_10[i] == cardIndex) {
                    return 6;
                }
            }
            for (i = 0; i < 28; i++) {
                if (m_GetCard_pee[i] == cardIndex) {
                    return 8;
                }
            }
        } else if (value < 5) {
            for (i = 0; i < 28; i++) {
                if (m_GetCard_pee[i] == cardIndex) {
                    return 8;
                }
            }
        } else if (value < 10) {
            for (i = 0; i < 10; i++) {
                if (m_GetCard_tti[i] == cardIndex) {
                    return 7;
                }
            }
        } else if (value < 100) {
            for (i = 0; i < 9; i++) {
                if (m_GetCard_10[i] == cardIndex) {
                    return 6;
                }
            }
        } else {
            for (i = 0; i < 5; i++) {
                if (m_GetCard_gwang[i] == cardIndex) {
                    return 5;
                }
            }
        }

        return -1;
    }

    /**
     * Same search as CheckGroupKindEatedCard but returns the slot within that pile, or -1.
     */
    public int CheckCardEatedCard(int cardIndex) {
        if (cardIndex >= 52) return -1;

        int i, value;
        value = CardValue[cardIndex];
        if (cardIndex == 32)/* 쌍피 */
        {
            for (i = 0; i < 9; i++) {
                if (m_GetCard_10[i] == cardIndex) {
                    return i;
                }
            }
            for (i = 0; i < 28; i++) {
                if (m_GetCard_pee[i] == cardIndex) {
                    return i;
                }
            }
        } else if (value < 5) {
            for (i = 0; i < 28; i++) {
                if (m_GetCard_pee[i] == cardIndex) {
                    return i;
                }
            }
        } else if (value < 10) {
            for (i = 0; i < 10; i++) {
                if (m_GetCard_tti[i] == cardIndex) {
                    return i;
                }
            }
        } else if (value < 100) {
            for (i = 0; i < 9; i++) {
                if (m_GetCard_10[i] == cardIndex) {
                    return i;
                }
            }
        } else {
            for (i = 0; i < 5; i++) {
                if (m_GetCard_gwang[i] == cardIndex) {
                    return i;
                }
            }
        }

        return -1;
    }

    /**
     * Returns the hand slot holding cardIndex, stopping at the first empty slot, so it relies on
     * the hand being sorted; -1 when absent or for 52 and above.
     */
    public int CheckCardMyCard(int cardIndex) {
        int i;
        if (cardIndex >= 52) return -1;
        for (i = 0; i < 10; i++) {
            if (m_MyCard[i] == 100) break;
            if (m_MyCard[i] == cardIndex)
                return i;
        }

        return -1;
    }

    /**
     * Counts captured cards of cardIndex's month across all four piles. Example: card 13 is month
     * 3 (13 >> 2), so captured cards 12..15 are counted.
     */
    public int CountFamilyCardEatedCard(int cardIndex) {
        if (cardIndex >= 52) return 0;
        int i, k;

        k = cardIndex >> 2;

        int num = 0;
        for (i = 0; i < 28; i++) {
            if ((m_GetCard_pee[i] != 100) && ((m_GetCard_pee[i] >> 2) == k)) {
                num++;
            }
        }
        for (i = 0; i < 10; i++) {
            if ((m_GetCard_tti[i] != 100) && ((m_GetCard_tti[i] >> 2) == k)) {
                num++;
            }
        }
        for (i = 0; i < 9; i++) {
            if ((m_GetCard_10[i] != 100) && ((m_GetCard_10[i] >> 2) == k)) {
                num++;
            }
        }
        for (i = 0; i < 5; i++) {
            if ((m_GetCard_gwang[i] != 100) && ((m_GetCard_gwang[i] >> 2) == k)) {
                num++;
            }
        }

        return num;
    }

    /**
     * Counts hand cards in cardIndex's month, cardIndex itself included when held, up to the first
     * empty slot; 0 for 52 and above.
     */
    public int CountFamilyCardMyCard(int cardIndex) {
        if (cardIndex >= 52) return 0;
        int i, k;
        int num = 0;
        k = cardIndex >> 2;
        for (i = 0; i < 10; i++) {
            if (m_MyCard[i] == 100) break;
            if ((m_MyCard[i] >> 2) == k)
                num++;
        }

        return num;
    }

    /**
     * Returns the slot of the count-th (0-based) hand card in cardIndex's month, or -1. Example:
     * hand [8, 9, 20] with cardIndex 10 and count 1 gives slot 1.
     */
    public int IndexFamilyCardMyCard(int cardIndex, int count) {
        int i, k, c;
        c = 0;
        k = cardIndex >> 2;
        for (i = 0; i < 10; i++) {
            if ((m_MyCard[i] >> 2) == k) {
                if (c == count) {
                    return i;
                }
                c++;
            }
        }

        return -1;
    }

    /**
     * Returns the count-th (0-based) hand card of a category: its card number when returnCard is
     * nonzero, else its slot, or -1 when there are not that many. Categories: 0 CardValue 11, 1
     * value 8, 2 value 7, 3 value 6, 4 cards 32, 41 and 47..49, 5 value over 100, 6 value 10..99,
     * 7 value 5..9, 8 value under 5, 9 any occupied slot including filler 52.
     */
    public int IndexSpecialCardMyCard(int index, int count, int returnCard) {
        int i, k;
        k = 0;

        switch (index) {
            case 0:
                for (i = 0; i < 10; i++) {
                    if ((m_MyCard[i] < 52) && (CardValue[m_MyCard[i]] == 11)) {
                        if (k == count) {
                            if (returnCard != 0)
                                return m_MyCard[i];
                            return i;
                        }
                        k++;
                    }
                }
                break;
            case 1:
                for (i = 0; i < 10; i++) {
                    if ((m_MyCard[i] < 52) && (CardValue[m_MyCard[i]] == 8)) {
                        if (k == count) {
                            if (returnCard != 0)
                                return m_MyCard[i];
                            return i;
                        }
                        k++;
                    }
                }
                break;
            case 2:
                for (i = 0; i < 10; i++) {
                    if ((m_MyCard[i] < 52) && (CardValue[m_MyCard[i]] == 7)) {
                        if (k == count) {
                            if (returnCard != 0)
                                return m_MyCard[i];
                            return i;
                        }
                        k++;
                    }
                }
                break;
            case 3:
                for (i = 0; i < 10; i++) {
                    if ((m_MyCard[i] < 52) && (CardValue[m_MyCard[i]] == 6)) {
                        if (k == count) {
                            if (returnCard != 0)
                                return m_MyCard[i];
                            return i;
                        }
                        k++;
                    }
                }
                break;

            case 4:
                for (i = 0; i < 10; i++) {
                    if ((m_MyCard[i] == 32) || (m_MyCard[i] == 41) || ((m_MyCard[i] >= 47) && (m_MyCard[i] <= 49))) {
                        if (k == count) {
                            if (returnCard != 0)
                                return m_MyCard[i];
                            return i;
                        }
                        k++;
                    }
                }
                break;
            case 5:
                for (i = 0; i < 10; i++) {
                    if ((m_MyCard[i] < 52) && (CardValue[m_MyCard[i]] > 100)) {
                        if (k == count) {
                            if (returnCard != 0)
                                return m_MyCard[i];
                            return i;
                        }
                        k++;
                    }
                }
                break;
            case 6:
                for (i = 0; i < 10; i++) {
                    if ((m_MyCard[i] < 52) && (CardValue[m_MyCard[i]] >= 10) && (CardValue[m_MyCard[i]] < 100)) {
                        if (k == count) {
                            if (returnCard != 0)
                                return m_MyCard[i];
                            return i;
                        }
                        k++;
                    }
                }
                break;
            case 7:
                for (i = 0; i < 10; i++) {
                    if ((m_MyCard[i] < 52) && (CardValue[m_MyCard[i]] >= 5) && (CardValue[m_MyCard[i]] < 10)) {
                        if (k == count) {
                            if (returnCard != 0)
                                return m_MyCard[i];
                            return i;
                        }
                        k++;
                    }
                }
                break;
            case 8:
                for (i = 0; i < 10; i++) {
                    if ((m_MyCard[i] < 52) && (CardValue[m_MyCard[i]] < 5)) {
                        if (k == count) {
                            if (returnCard != 0)
                                return m_MyCard[i];
                            return i;
                        }
                        k++;
                    }
                }
                break;
            case 9:
                for (i = 0; i < 10; i++) {
                    if (m_MyCard[i] == 100) continue;
                    if (k == count) {
                        if (returnCard != 0)
                            return m_MyCard[i];
                        return i;
                    }
                    k++;
                }
                break;
        }

        return -1;
    }

    /**
     * Same lookup over the captured piles instead of the hand. Codes 1, 2 and 3 are remapped to
     * CardValue 8, 7 and 6 before the tti pile is scanned; code 9 has no case here and gives -1.
     */
    public int IndexSpecialCardByEated(int index, int count, int returnCard) {
        int i, k;
        k = 0;

        switch (index) {
            case 0:
                for (i = 0; i < 9; i++) {
                    if ((m_GetCard_10[i] != 100) && (CardValue[m_GetCard_10[i]] == 11)) {
                        if (count == k) {
                            if (returnCard != 0)
                                return m_GetCard_10[i];
                            return i;
                        }
                        k++;
                    }
                }
                break;

            case 1:
            case 2:
            case 3:
                if (index == 1) {
                    index = 8;
                } else if (index == 2) {
                    index = 7;
                } else if (index == 3) {
                    index = 6;
                } else
                    index = 0;

                for (i = 0; i < 10; i++) {
                    if ((m_GetCard_tti[i] != 100) && (CardValue[m_GetCard_tti[i]] == index)) {
                        if (count == k) {
                            if (returnCard != 0)
                                return m_GetCard_tti[i];
                            return i;
                        }
                        k++;
                    }
                }
                break;

            case 4:
                for (i = 0; i < 28; i++) {
                    if ((m_GetCard_pee[i] != 100) && ((m_GetCard_pee[i] == 32) || (m_GetCard_pee[i] == 41) || ((m_GetCard_pee[i] >= 47) && (m_GetCard_pee[i] <= 49)))) {
                        if (count == k) {
                            if (returnCard != 0)
                                return m_GetCard_pee[i];
                            return i;
                        }
                        k++;
                    }
                }
                break;
            case 5:
                for (i = 0; i < 5; i++) {
                    if ((m_GetCard_gwang[i] != 100) && (CardValue[m_GetCard_gwang[i]] > 100)) {
                        if (count == k) {
                            if (returnCard != 0)
                                return m_GetCard_gwang[i];
                            return i;
                        }
                        k++;
                    }
                }
                break;
            case 6:
                for (i = 0; i < 9; i++) {
                    if ((m_GetCard_10[i] != 100) && (CardValue[m_GetCard_10[i]] >= 10) && (CardValue[m_GetCard_10[i]] < 100)) {
                        if (count == k) {
                            if (returnCard != 0)
                                return m_GetCard_10[i];
                            return i;
                        }
                        k++;
                    }
                }
                break;
            case 7:
                for (i = 0; i < 10; i++) {
                    if ((m_GetCard_tti[i] != 100) && (CardValue[m_GetCard_tti[i]] >= 5) && (CardValue[m_GetCard_tti[i]] < 10)) {
                        if (count == k) {
                            if (returnCard != 0)
                                return m_GetCard_tti[i];
                            return i;
                        }
                        k++;
                    }
                }
                break;
            case 8:
                for (i = 0; i < 28; i++) {
                    if ((m_GetCard_pee[i] != 100) && (CardValue[m_GetCard_pee[i]] < 5)) {
                        if (count == k) {
                            if (returnCard != 0)
                                return m_GetCard_pee[i];
                            return i;
                        }
                        k++;
                    }
                }
                break;
        }

        return -1;
    }

    /**
     * Returns 1 if any of the first m_CardCount hand cards shares a month with the bottom card of
     * one of num floor stacks; otherwise 0 if those cards include one from 48 to 52, else -1. Only
     * the leading m_CardCount slots are checked, so the hand must be sorted and the count current.
     */
    public int CheckEatCardAtBackcard(BACKCARD Card[], int num) {
        int i, j;
        int family;

        for (i = 0; i < m_CardCount; i++) {
            family = m_MyCard[i] >> 2;
            for (j = 0; j < num; j++) {
                if (Card[j].backCard[0].card >> 2 == family)
                    return 1;
            } //for end
        } // for end

        for (i = 0; i < m_CardCount; i++) {
            if (m_MyCard[i] >= 48 && m_MyCard[i] <= 52)
                return 0;
        }
        return -1;
    }

    /**
     * Looks for a month with all four cards, either in the first four slots of num floor stacks
     * (kind 0) or in the hand (any other kind), ignoring cards 48 and above. On the first complete
     * month it stores that month's cards in m_ChoCard and returns true; example: month 2 is
     * written as 8, 9, 10, 11. The counts overwrite temp[0..11], which also holds AI scores.
     */
    public boolean Check4Card(BACKCARD Backcard[], int num, int kind) {
        int i, j, k;
        boolean flag = false;

        for (i = 0; i < 12; i++) {
            temp[i] = 0;
        }

        if (kind == 0) {
            for (i = 0; i < num; i++) {
                for (j = 0; j < 4; j++) {
                    if (Backcard[i].backCard[j].card >= 48) continue;
                    k = Backcard[i].backCard[j].card / 4;
                    temp[k]++;
                } //j end

            } // i end
        } /* 바닥 패 */
        else {
            for (i = 0; i < 10; i++) {
                if (m_MyCard[i] >= 48) continue;
                k = m_MyCard[i] / 4;
                temp[k]++;
            } //i end
        } // 내 패

        for (i = 0; i < 12; i++) {
            if (temp[i] == 4) {
                flag = true;
                m_ChoCard[0] = i * 4;
                m_ChoCard[1] = m_ChoCard[0] + 1;
                m_ChoCard[2] = m_ChoCard[0] + 2;
                m_ChoCard[3] = m_ChoCard[0] + 3;
                break;
            } // 4카드가 있으면
        } //for end
        return flag;
    }

    /**
     * Returns the captured gwang count only when it differs from m_MkCk[0], storing it; otherwise
     * 0. After CheckSpecialCardCount zeroes the counters, any nonzero count is returned.
     */
    public int CheckGwang()/* 광 카운드 체크 */ {
        int i, num = 0;

        for (i = 0; i < 5; i++)
            if (m_GetCard_gwang[i] != 100) num++;

        if (num != m_MkCk[0]) {
            m_MkCk[0] = num;
            return num;
        }
        return 0;
    }

    /**
     * Counts this player's CardValue-11 tens and, when the count changed, sets both sides' slot-2
     * entries. If the other player has none, this side's flag becomes its count, which is
     * returned. If the other has 2 and this side 1, the other is flagged -5 and this side -1;
     * otherwise the other is flagged minus its count and this side -1. Negative flags make the AI
     * leave the set out. Example: this side 1, other 1 gives other count 1, flag -1, this flag -1.
     */
    public int CheckGodolee()/* 고도리 */ {
        int num = 0;
        GamePlayer player = OtherPlayer;
        for (int i = 0; i < 9; i++) {
            if ((m_GetCard_10[i] != 100) && (CardValue[m_GetCard_10[i]] == 11))
                num++;
        }

        if (num != m_MkCk[2]) {
            m_MkCk[2] = num;
            int numCard = player.GetCardCount(0);

            if (numCard == 0) {/* 상대가 고도리 패가 없으면 */
                player.m_MkCk[2] = 0;
                m_MkCkFlg[2] = num;
                return m_MkCk[2];
            } else if ((numCard == 2) && (num == 1)) {
                player.m_MkCk[2] = numCard; /* 상대패 기록 */
                player.m_MkCkFlg[2] = -5;
                m_MkCkFlg[2] = -1;
            } else {/* 상대패 기록 */
                player.m_MkCk[2] = numCard;
                player.m_MkCkFlg[2] = -numCard;
                m_MkCkFlg[2] = -1;
            }
        }
        return 0;
    }

    /**
     * Same bookkeeping as CheckGodolee for a tti set: index 3, 4 or 5 selects CardValue 6, 7 or 8,
     * m_MkCk slot 3, 4 or 5, and the other player's GetCardCount code 3, 2 or 1. Other indices
     * return 0 and change nothing.
     */
    public int CheckDan(int index)//청단 홍단 초단 체크
    {
        int num = 0;
        int cardType;
        int index2;
        int playerCardType;

        if (index == 3) {
            cardType = 6;
            playerCardType = 3;
            index2 = 3;
        } else if (index == 4) {
            cardType = 7;
            playerCardType = 2;
            index2 = 4;
        } else if (index == 5) {
            cardType = 8;
            playerCardType = 1;
            index2 = 5;
        } else
            return 0;

        int i;
        for (i = 0; i < 10; i++) {
            if ((m_GetCard_tti[i] != 100) && (CardValue[m_GetCard_tti[i]] == cardType))
                num++;
        }

        if (num != m_MkCk[index2]) {
            GamePlayer player = OtherPlayer;
            m_MkCk[index2] = num;
            int numCard = player.GetCardCount(playerCardType);

            if (numCard == 0) {/* 상대가 같은 단 패가 없으면 */
                player.m_MkCk[index2] = 0;
                m_MkCkFlg[index2] = num;
                return m_MkCk[index2];
            } else if ((numCard == 2) && (num == 1)) {
                player.m_MkCk[index2] = numCard; /* 상대패 기록 */
                player.m_MkCkFlg[index2] = -5;
                m_MkCkFlg[index2] = -1;
            } else {/* 상대패 기록 */
                player.m_MkCk[index2] = numCard;
                player.m_MkCkFlg[index2] = -numCard;
                m_MkCkFlg[index2] = -1;
            }
        }

        return 0;
    }

    /**
     * Returns the start slot of the n-th (0-based) run of three same-month cards in the sorted
     * hand, or -1. Starts stop at slot 6, which keeps i + 2 inside the ten slots, and the scan
     * ends at the first card of 48 or more, which sorts after all month cards. A month held four
     * times gives two runs. Example: hand [8, 9, 10, 11, 20...] has runs at 0 and 1, so n = 1
     * returns 1.
     */
    public int CheckHasBomb(int n) {
        int k = 0;
        int j;
        for (int i = 0; i < 10; i++) {
            if (i > 6) break;
            if (m_MyCard[i] >= 48) break;

            j = 0;
            int kind = m_MyCard[i] >> 2;

            while (j < 3) {
                if (kind == (m_MyCard[i + j] >> 2))
                    j++;
                else
                    break;
            } //while end

            if (j == 3) {
                if (k == n) return i;
                k++;
            }
        }
        return -1;
    }

    /**
     * Sums the Mode 0 ratings of the three cards of the n-th run, or -1 if there is none; the
     * ratings include random terms, so repeat calls can differ.
     */
    public int CheckMeritHasBomb(int n) {
        int sum = 0;
        int num = CheckHasBomb(n);
        if (num < 0) return -1;

        sum += CheckCardValue_BringMe(this, OtherPlayer, m_MyCard[num], 0);
        sum += CheckCardValue_BringMe(this, OtherPlayer, m_MyCard[num + 1], 0);
        sum += CheckCardValue_BringMe(this, OtherPlayer, m_MyCard[num + 2], 0);

        return sum;
    }

    /**
     * Recomputes every special-set counter from scratch. Zeroing first makes any nonzero count
     * look changed, so CheckGodolee and CheckDan always rewrite both sides' entries for sets this
     * player has started; the mission check can claim the mission as a side effect.
     */
    public void CheckSpecialCardCount(int mission[]) {
        for (int i = 0; i < 7; i++) {
            m_MkCk[i] = 0;
            m_MkCkFlg[i] = 0;
        }

        CheckMissionSuccess(mission);
        CheckGwang(); /* 광 */
        CheckGodolee(); /* 고도리 */
        CheckDan(5);/* 청단 */
        CheckDan(4); /* 홍단 */
        CheckDan(3);/* 초단 */
    }

    /**
     * Accepts only 0..5, so slot 6 of m_MkCk cannot be read here.
     */
    public int GetSpecialCardCount(int i) {
        if (i < 0 || i > 5) return 0;

        return m_MkCk[i];
    }

    /**
     * Plain occupied-slot counts: 0 gwang, 1 ten, 2 tti, 3 pee, with no pee weighting; other
     * indices give 0.
     */
    public int GetGroupCardCount(int index) {
        if (index < 0 || index >= 4) return 0;
        int i;
        int num = 0;

        switch (index) {
            case 0:
                for (i = 0; i < 5; i++) {
                    if (m_GetCard_gwang[i] != 100) num++;
                }
                break;
            case 1:
                for (i = 0; i < 9; i++) {
                    if (m_GetCard_10[i] != 100) num++;
                }
                break;
            case 2:
                for (i = 0; i < 10; i++) {
                    if (m_GetCard_tti[i] != 100) num++;
                }
                break;
            case 3:
                for (i = 0; i < 28; i++) {
                    if (m_GetCard_pee[i] != 100) num++;
                }
                break;

        }
        return num;
    }

    /**
     * Category counts over the captured piles with the codes TakeCard and the AI use: 0 value-11
     * tens, 1/2/3 tti of value 8/7/6, 4 pee cards 32, 41 and 47..51, 5 gwang, 6 all tens, 7 all
     * tti, 8 pee points, 9 the sum of 5, 6, 7 and 8. Pee points add each card's CardValue, with 32
     * fixed at 2. Example: a pee pile of 32 and two value-1 cards gives 4 for code 8.
     */
    public int GetCardCount(int index) { /* 피 점수 계산시 쌍피(32)는 2장으로 계산 */
        int num = 0;
        int i;
        if (index < 0 || index > 9) return 0;
        if ((index == 5) || (index == 9))
            for (i = 0; i < 5; i++) {
                if (m_GetCard_gwang[i] != 100) num++;
            }
        if ((index == 0) || (index == 6) || (index == 9)) {
            if (index == 0) {
                for (i = 0; i < 9; i++) {
                    if ((m_GetCard_10[i] != 100) && (CardValue[m_GetCard_10[i]] == 11)) num++;
                }
            } else {
                for (i = 0; i < 9; i++) {
                    if (m_GetCard_10[i] != 100) num++;
                }
            }
        }
        if ((index == 1) || (index == 2) || (index == 3) || (index == 7) || (index == 9)) {
            if (index == 1) {
                for (i = 0; i < 10; i++) {
                    if ((m_GetCard_tti[i] != 100) && (CardValue[m_GetCard_tti[i]] == 8))
                        num++;
                }
            } else if (index == 2) {
                for (i = 0; i < 10; i++) {
                    if ((m_GetCard_tti[i] != 100) && (CardValue[m_GetCard_tti[i]] == 7))
                        num++;
                }
            } else if (index == 3) {
                for (i = 0; i < 10; i++) {
                    if ((m_GetCard_tti[i] != 100) && (CardValue[m_GetCard_tti[i]] == 6))
                        num++;
                }
            } else {
                for (i = 0; i < 10; i++) {
                    if ((m_GetCard_tti[i] != 100))
                        num++;
                }
            }
        }

        if ((index == 4) || (index == 8) || (index == 9)) {
            if (index == 4) {
                for (i = 0; i < 28; i++) {
                    if ((m_GetCard_pee[i] == 32) || (m_GetCard_pee[i] == 41) || ((m_GetCard_pee[i] >= 47) && (m_GetCard_pee[i] < 52)))
                        num++;
                }
            } else {
                for (i = 0; i < 28; i++) {
                    if (m_GetCard_pee[i] != 100) {
                        if (m_GetCard_pee[i] == 32)
                            num += 2; /* 쌍피 */
                        else
                            num += CardValue[m_GetCard_pee[i]];
                    }
                }
            }
        } /* 피	*/
        return num;
    }


    /**
     * Same codes applied to the hand, counting cards rather than points; code 9 counts every
     * occupied slot including filler 52, and unknown codes give 0.
     */
    public int GetCardCount_MyCard(int index) {
        int i;
        int num = 0;
        switch (index) {
            case 0:
                for (i = 0; i < 10; i++) {
                    if ((m_MyCard[i] < 52) && (CardValue[m_MyCard[i]] == 11)) num++;
                }
                break;
            case 1:
                for (i = 0; i < 10; i++) {
                    if ((m_MyCard[i] < 52) && (CardValue[m_MyCard[i]] == 8)) num++;
                }
                break;
            case 2:
                for (i = 0; i < 10; i++) {
                    if ((m_MyCard[i] < 52) && (CardValue[m_MyCard[i]] == 7)) num++;
                }
                break;
            case 3:
                for (i = 0; i < 10; i++) {
                    if ((m_MyCard[i] < 52) && (CardValue[m_MyCard[i]] == 6)) num++;
                }
                break;
            case 4:
                for (i = 0; i < 10; i++) {
                    if ((m_MyCard[i] < 52) && ((m_MyCard[i] == 32) || (m_MyCard[i] == 41) || ((m_MyCard[i] >= 47) && (m_MyCard[i] < 52))))
                        num++;
                }
                break;

            case 5:
                for (i = 0; i < 10; i++) {
                    if ((m_MyCard[i] < 52) && (CardValue[m_MyCard[i]] > 100)) num++;
                }
                break;

            case 6:
                for (i = 0; i < 10; i++) {
                    if ((m_MyCard[i] < 52) && (CardValue[m_MyCard[i]] >= 10) && (CardValue[m_MyCard[i]] < 100)) num++;
                }
                break;

            case 7:
                for (i = 0; i < 10; i++) {
                    if ((m_MyCard[i] < 52) && (CardValue[m_MyCard[i]] >= 5) && (CardValue[m_MyCard[i]] < 10))
                        num++;
                }
                break;

            case 8:
                for (i = 0; i < 10; i++) {
                    if ((m_MyCard[i] < 52) && (CardValue[m_MyCard[i]] < 5)) num++;
                }
                break;

            case 9:
                for (i = 0; i < 10; i++) {
                    if (m_MyCard[i] != 100) num++;
                }
                break;
            default:
                return 0;
        }
        return num;

    }

    /**
     * Counts hand cards that appear among the first m_Mission[8] mission entries; any index other
     * than 0 gives 0.
     */
    public int GetMissionCardCount_MyCard(int index) {
        int i, j;
        int num = 0;
        if (index == 0) {
            for (i = 0; i < 10; i++) {
                if (m_MyCard[i] < 52) {
                    for (j = 0; j < pPlayCanvas.m_Mission[8]; j++) {
                        if (m_MyCard[i] == pPlayCanvas.m_Mission[j]) {
                            num++;
                            break;
                        }
                    }
                }
            }
        }
        return num;
    }

    /**
     * Looks at pee-pile cards numbered 48..51: index 0 counts them, any other index sums their
     * CardValue.
     */
    public int GetServiceCardCount(int index) {
        int i;
        int num = 0;

        for (i = 0; i < 28; i++) {
            if ((m_GetCard_pee[i] >= 48) && (m_GetCard_pee[i] < 52)) {
                if (index == 0)
                    num++;
                else
                    num += CardValue[m_GetCard_pee[i]];
            }
        }
        return num;
    }

    /**
     * Same count or value sum over hand cards numbered 48..51.
     */
    public int GetServiceCardCount_MyCard(int index) {
        int i;
        int num = 0;

        for (i = 0; i < 10; i++) {
            if (m_MyCard[i] < 52) {
                if ((m_MyCard[i] >= 48) && (m_MyCard[i] < 52)) {
                    if (index == 0)
                        num++;
                    else
                        num += CardValue[m_MyCard[i]];
                }
            }
        }
        return num;
    }


    /**
     * index 0 counts occupied slots including filler 52; any other index counts only real cards
     * below 52.
     */
    public int GetMyCardCount(int index) {
        int i;
        int num = 0;
        if (index == 0) {
            for (i = 0; i < 10; i++) {
                if (m_MyCard[i] != 100) {
                    num++;
                }
            }
        } else {
            for (i = 0; i < 10; i++) {
                if (m_MyCard[i] < 52)
                    num++;
            }
        }
        return num;
    }

    /**
     * Raw number of occupied pee slots; unlike GetCardCount(8) it does not weight by value.
     */
    public int GetPeeCardCount() /* 획득한 피 카드 장수 */ {
        int i;
        int num = 0;
        for (i = 0; i < 28; i++) {
            if (m_GetCard_pee[i] != 100)
                num++;
        }
        return num;
    }

    /**
     * Code 8 counts value-1 pee cards, 4 the cards 32, 41 and 47..51, 9 every pee card; other
     * codes give 0.
     */
    public int GetPeeCardCount(int index) /* 피 카드 분석 */ {
        int i;
        int num = 0;
        if (index == 8) {
            for (i = 0; i < 28; i++) {
                if (m_GetCard_pee[i] != 100) {
                    if (CardValue[m_GetCard_pee[i]] == 1)
                        num++;
                }
            }
        } else if (index == 4) {
            for (i = 0; i < 28; i++) {
                if ((m_GetCard_pee[i] == 32) || (m_GetCard_pee[i] == 41) || ((m_GetCard_pee[i] >= 47) && (m_GetCard_pee[i] < 52)))
                    num++;
            }
        } else if (index == 9) {
            return GetPeeCardCount();
        }
        return num;
    }

    /**
     * Counts hand slots marked by SetThrowCard or BombCardCheck and not yet cleared by a sort.
     */
    public int GetThrowCardCount() /* 반상에 버려진 카드 개수 */ {
        int i;
        int num = 0;
        for (i = 0; i < 10; i++) {
            if (m_TFCard[i] == 1)
                num++;
        }
        return num;
    }

    /**
     * Picks a default selection by priority: the first hand card sharing a month with a floor
     * stack's bottom card, then the first card 48..51, then the first filler 52, then the first
     * slot with NumCard 4, else slot 0. Only the first m_CardCount slots are tried.
     */
    public void AutoSelectCur(BACKCARD Card[], int num) {

        // 바닥 패와 맞는 카드 선택
        for (int i = 0; i < m_CardCount; i++) {
            int n = m_MyCard[i] / 4;

            for (int j = 0; j < num; j++) {
                if (Card[j].backCard[0].card / 4 == n) {
                    m_SelC = i;
                    return;
                }
            } //j end
        } //i end

        for (int i = 0; i < m_CardCount; i++) /* 보너스 */ {
            if ((m_MyCard[i] >= 48) && (m_MyCard[i] < 52)) {
                m_SelC = i;
                return;
            }
        }

        for (int i = 0; i < m_CardCount; i++) /* 빈 패 */ {
            if (m_MyCard[i] == 52) {
                m_SelC = i;
                return;
            }
        }

        for (int i = 0; i < m_CardCount; i++) /* 3 + 1 */ {
            if (NumCard[i] == 4) {
                m_SelC = i;
                return;
            }
        }
        m_SelC = 0;
    }

    /**
     * Cheap scoring for low-level computer players, written into this object's temp from this
     * object's hand: 1 for a filler, a random base for a card 48..51, and for a card sharing a
     * month with a floor stack a random bonus from that stack's cards. Returns how many fillers,
     * 48..51 cards and stack matches were counted; unmatched cards keep 0, which ends
     * GetComPlayCard's ranked list.
     */
    public int GetComPlayCard_Simple(GamePlayer player, GamePlayer oppo, BACKCARD BackCard[], int BackCardNum) {
        int i, j;
        int num;
        int ais;

        num = 0;
        for (i = 0; i < 10; i++)
            temp[i] = 0;

        // The opponent's pee points decide how much 48..51 cards and four-card stacks are worth.
        ais = oppo.GetCardCount(8);

        // Stops at the first empty slot, relying on the hand being sorted.
        for (i = 0; i < 10; i++) {
            if (m_MyCard[i] == 100) break;
            if (m_MyCard[i] == 52) /* 빈 패 */{
                num++;
                temp[i] = 1;
            } else if (m_MyCard[i] >= 48 && m_MyCard[i] < 52) /* 보너스 피 */{
                num++;
                temp[i] = 2;
                temp[i] += ClbUtil.Rand(21);

                // With the opponent holding any pee points, a ClbUtil.Rand(100) result under 20
                // adds a further ClbUtil.Rand_2(5, 15).
                if ((ais > 0) && (ClbUtil.Rand(100) < 20)) {
                    temp[i] += ClbUtil.Rand_2(5, 15);
                }
            } else {
                // A card is checked against every stack, and each match adds to its score and to
                // num.
                for (j = 0; j < BackCardNum; j++) //깔린 카드를 모두 검사
                {
                    if (BackCard[j].backCard[0].card >> 2 == (m_MyCard[i] >> 2)) {
                        num++;
                        // A third card in the stack marks the four-card case, which draws from a
                        // higher range when the opponent has any pee points.
                        if (BackCard[j].backCard[2].card != 100) /* 4 장 */ {
                            if (ais != 0) {
                                temp[i] += ClbUtil.Rand_2(10, 16);
                            } else
                                temp[i] += ClbUtil.Rand_2(2, 4);
                        } else if (BackCard[j].backCard[1].card != 100) /* 3장 */
                        {
                            // With two floor cards to choose from, each is scored by value tier
                            // and the higher score replaces, rather than adds to, the slot's
                            // score.
                            int l[] = new int[2];
                            int s = 0;
                            byte k;

                            for (k = 0; k < 2; k++) {
                                int n = CardValue[BackCard[j].backCard[k].card];

                                // Tiers: 100 or more scores a fixed 10; above 10 and 6..9 share
                                // Rand_2(6, 8); exactly 10 and exactly 5 share Rand_2(3, 6); 1
                                // draws Rand_2(2, 4); the remaining pee values draw Rand_2(4, 9).
                                if (n >= 100) {
                                    l[k] += 10;
                                } else if (n > 10) {
                                    l[k] += ClbUtil.Rand_2(6, 8);
                                } else if (n == 10) {
                                    l[k] += ClbUtil.Rand_2(3, 6);
                                } else if (n > 5) {
                                    l[k] += ClbUtil.Rand_2(6, 8);
                                } else if (n == 5) {
                                    l[k] += ClbUtil.Rand_2(3, 6);
                                } else if (n == 1) {
                                    l[k] += ClbUtil.Rand_2(2, 4);
                                } else
                                    l[k] += ClbUtil.Rand_2(4, 9);
                            }
                            /* for k end */

                            s = (l[0] > l[1]) ? l[0] : l[1];
                            temp[i] = s;
                        } else {
                            // A lone floor card uses the same tiers, except that only values above
                            // 100 get the fixed 10, so a value of exactly 100 falls to the
                            // above-10 tier.
                            int n = CardValue[BackCard[j].backCard[0].card];

                            if (n > 100) {
                                temp[i] += 10;
                            } else if (n > 10) {
                                temp[i] += ClbUtil.Rand_2(6, 8);
                            } else if (n == 10) {
                                temp[i] += ClbUtil.Rand_2(3, 6);
                            } else if (n > 5) {
                                temp[i] += ClbUtil.Rand_2(6, 8);
                            } else if (n == 5) {
                                temp[i] += ClbUtil.Rand_2(3, 6);
                            } else if (n == 1) {
                                temp[i] += ClbUtil.Rand_2(2, 4);
                            } else
                                temp[i] += ClbUtil.Rand_2(4, 9);
                        }
                    }
                } // j end
            } // else end
        } // i end
        return num;
    }

    /**
     * Full scoring into player.temp for each occupied hand slot, from card values for both sides,
     * scores, pee counts, strategy weights and character level. Fillers score 1, cards 48..51 get
     * value-based bonuses, and a card sharing a month with a floor stack is scored on the first
     * such stack only, by that stack's size. Returns how many slots were scored; a three-card run
     * in the hand may then be raised or lowered.
     */
    public int CheckBestCard(GamePlayer player, GamePlayer oppo, BACKCARD BackCard[], int BackCardNum) {
        int i, j;
        int num;
        int ais_danger, ais_eatpee;

        num = 0;
        for (i = 0; i < 10; i++)
            player.temp[i] = 0;

        for (i = 0; i < 10; i++) {
            // Empty slots are skipped rather than ending the loop, so gaps do not hide later
            // cards.
            if (player.m_MyCard[i] == 100) continue;

            if (player.m_MyCard[i] == 52) /* 빈 패 */{
                player.temp[i]++;
                num++;
            } else if (player.m_MyCard[i] >= 48 && player.m_MyCard[i] < 52) /* 보너스 피 */{
                // Cards 48..51 start from their CardValue, a small random term, the pee strategy
                // weight and the quick trend.
                player.temp[i] += CardValue[player.m_MyCard[i]] + ClbUtil.Rand(2);
                player.temp[i] += strategyCardKind[8];
                player.temp[i] += player.trend_quick;
                num++;

                // Characters at level 0 or below get no further adjustment for these cards.
                if (player.gameCha.charInfo.m_Level <= 0) continue;

                ais_danger = oppo.GetCardCount(8);
                ais_eatpee = oppo.GetCardCount(4);
                // The boost applies when the opponent's pee points equal its count of cards 32, 41
                // and 47..51; when this object is player 0 or its character is above level 50
                // those points must also be positive, while the others accept 0 equal to 0.
                if ((m_PlayerNum == 0) || (!(gameCha.charInfo.m_Level <= 50))) {
                    if ((ais_danger > 0) && (ais_danger == ais_eatpee)) {
                        player.temp[i] += ClbUtil.Rand_2(player.gameCha.charInfo.m_Level >> 1,
                                player.gameCha.charInfo.m_Level + 1);
                    }
                } else {
                    if (ais_danger == ais_eatpee) {
                        player.temp[i] += ClbUtil.Rand_2(player.gameCha.charInfo.m_Level >> 1,
                                player.gameCha.charInfo.m_Level + 1);
                    }
                }

                // Computer players below level 100 may add a random amount that shrinks with level
                // when the opponent has more than one pee point; player 0 instead adds a
                // value-based amount on a chance that grows with the opponent's recorded score.
                if (m_PlayerNum != 0) {
                    if ((player.gameCha.charInfo.m_Level < 100) && (ClbUtil.Rand(100) < 50) && (ais_danger > 1)
                            && (ClbUtil.Rand(8) < ais_danger)) {
                        player.temp[i] += ClbUtil.Rand(50 - (player.gameCha.charInfo.m_Level >> 1));
                    }
                } else {
                    if (oppo.m_VScore > 0) {
                        int det;
                        det = oppo.m_VScore;

                        // Example: opponent score 3 makes the test ClbUtil.Rand(100) < 60, and a
                        // hit adds 15 times the card's CardValue plus ClbUtil.Rand(30).
                        if (ClbUtil.Rand(100) < det * 20) {
                            player.temp[i] += (CardValue[player.m_MyCard[i]]) * 15 + ClbUtil.Rand(det * 10);
                        }
                    }
                }


            } else
            /* 바닥 패와 맞추기 */ {
                // Only the first stack in the card's month is scored; the break below ends the
                // search.
                for (j = 0; j < BackCardNum; j++) {
                    if (BackCard[j].backCard[0].card >> 2 != (player.m_MyCard[i] >> 2))
                        continue;

                    // Four-card stack: a small base, more when the opponent has pee points, and a
                    // large bonus when the opponent's score is above 1, larger when it also leads.
                    if (BackCard[j].backCard[2].card != 100) /* 4 장 뻑 */ {
                        player.temp[i] += ClbUtil.Rand(3) + 2;
                        if ((oppo.GetCardCount(8) > 0)) {
                            player.temp[i] += ClbUtil.Rand(3) + 1;
                            player.temp[i] += player.trend_quick;
                        }

                        if (oppo.m_VScore > 1) {
                            if (oppo.m_VScore > player.m_VScore) {
                                player.temp[i] += ClbUtil.Rand(11) + 60;
                            } else
                                player.temp[i] += ClbUtil.Rand((oppo.m_VScore * 4)) + 50;
                        }

                        // Here the pee points go into ais_eatpee and the group count into
                        // ais_danger, the reverse of the 48..51 branch; the equality test gives
                        // the same result either way.
                        ais_eatpee = oppo.GetCardCount(8);
                        ais_danger = oppo.GetCardCount(4);
                        if ((m_PlayerNum == 0) || (!(gameCha.charInfo.m_Level <= 50))) {
                            if ((ais_eatpee > 0) && (ais_eatpee == ais_danger)) {
                                player.temp[i] += ClbUtil.Rand_2(20, 31);
                            }
                        } else {
                            if (ais_eatpee == ais_danger) {
                                player.temp[i] += ClbUtil.Rand_2(20, 31);
                            }
                        }

                        // Computer players below level 100 add more when ClbUtil.Rand(100) exceeds
                        // their level and the opponent has over one pee point, so lower levels get
                        // it more often.
                        if (m_PlayerNum != 0) {
                            if (player.gameCha.charInfo.m_Level < 100) {
                                if ((ClbUtil.Rand(100) > player.gameCha.charInfo.m_Level) && (ais_eatpee > 1)) {
                                    player.temp[i] += ClbUtil.Rand_2(10, 21);
                                }
                            }
                        }
                    } else if (BackCard[j].backCard[1].card != 100) /* 3장 */ {
                        int temp1, temp2;

                        // 두 후보 카드 중 좋은 카드 하나를 고른다.
                        temp1 = CheckCardValue_BringMe(player, oppo, BackCard[j].backCard[0].card, 1);
                        temp2 = CheckCardValue_BringMe(player, oppo, BackCard[j].backCard[1].card, 1);
                        player.temp[i] += ((temp1 > temp2) ? temp1 : temp2);

                        player.temp[i] += CheckCardValue_BringMe(player, oppo, player.m_MyCard[i], 0);	//기점성
                        // 상대가 먹는다고 가정한 실리성
                        temp1 = CheckCardValue_BringMe(oppo, player, BackCard[j].backCard[0].card, 1);	//실리성
                        temp2 = CheckCardValue_BringMe(oppo, player, BackCard[j].backCard[1].card, 1);	//실리성
                        player.temp[i] += ((temp1 < temp2) ? temp2 : temp1);

                    } else if (player.NumCard[i] == 4) /* 1장 뒤집기 */ {
                        // NumCard 4 with a single floor card: a small random base, plus the card
                        // ratings only once the opponent's score exceeds 2.
                        player.temp[i] += ClbUtil.Rand(4) + 2;
                        if (oppo.m_VScore > 2) {
                            player.temp[i] += CheckCardValue_BringMe(player, oppo, BackCard[j].backCard[0].card, 1);//기점성
                            player.temp[i] += CheckCardValue_BringMe(player, oppo, player.m_MyCard[i], 0);	//리얼성
                        }
                    } else {
                        // Plain single match: the floor card's Mode 1 rating, the played card's
                        // Mode 0 rating, and the floor card's Mode 1 rating from the opponent's
                        // side.
                        player.temp[i] += CheckCardValue_BringMe(player, oppo, BackCard[j].backCard[0].card, 1);//기점성
                        player.temp[i] += CheckCardValue_BringMe(player, oppo, player.m_MyCard[i], 0);	//리얼성

                        player.temp[i] += CheckCardValue_BringMe(oppo, player, BackCard[j].backCard[0].card, 1); //실리성
                    }
                    num++;
                    break;
                } //j end
            } //else end
        } // i end

        /* 폭탄류 거급 분석 */
        if (num > 0) {
            // With at least one scored slot, a three-card run in the hand is judged by the score
            // of its first slot; a score of 0 or less leaves every score as it is.
            i = CheckHasBomb(0);
            if (i >= 0) {
                if (player.temp[i] <= 0) return num;

                // When the other player's pee cards are all among 32, 41 and 47..51 (its raw pee
                // count equals that group count and is positive), the run's first slot gains a
                // ClbUtil.Rand_2(15, 31) bonus.
                int groupPee = OtherPlayer.GetGroupCardCount(3);
                int specialPee = OtherPlayer.GetCardCount(4);
                if ((groupPee > 0) && (groupPee == specialPee)) {
                    player.temp[i] += ClbUtil.Rand_2(15, 31);
                } else if ((oppo.m_VScore < ClbUtil.Rand_2(1, 5)) && (num > 3)) {
                    // Otherwise, with the opponent's score under a ClbUtil.Rand_2(1, 5) draw and
                    // more than three slots scored, every slot of the run's month loses
                    // ClbUtil.Rand_2(30, 50), floored at 2 so it stays nonzero and still counts in
                    // GetComPlayCard's ranked list.
                    byte type = player.m_MyCard[i];

                    for (int k = 0; k < 10; k++) {
                        if (player.m_MyCard[k] == 100) continue;
                        if ((player.m_MyCard[k] >> 2) == (type >> 2)) {
                            player.temp[k] -= ClbUtil.Rand_2(30, 50);
                            if (player.temp[k] < 2)
                                player.temp[k] = 2;
                        }
                    }
                }

            } //if end
        } // if end

        return num;
    }

    /**
     * Chooses the hand slot the computer plays. Low-level computer players use the simple scorer;
     * everyone else rebuilds SetStrategy and runs CheckBestCard, and both fill temp. When some
     * slot scored, temp is sorted with slot numbers carried along and the slot placed first is
     * taken, unless the random-pick counter fires. With nothing scored it falls back to NumCard-4
     * slots, then a three-card run, then a per-card throw rating.
     */
    public int GetComPlayCard(GamePlayer player, BACKCARD BackCard[], int BackCardNum) {
        int num;
        if ((m_PlayerNum != 0) && (gameCha.charInfo.m_Level < 15)) {
            num = GetComPlayCard_Simple(this, player, BackCard, BackCardNum);
        } else {
            SetStrategy();
            num = CheckBestCard(this, player, BackCard, BackCardNum);
        }
        if (num > 0) {
            int temp2[];
            int i, j;
            temp2 = new int[10];

            for (i = 0; i < 10; i++) {
                temp2[i] = i;
            }
            // Only the first m_CardCount entries are sorted; temp2 tracks which slot each score
            // came from.
            ClbUtil.SimpleSortFBAndIndex(temp, temp2, 0, m_CardCount);

            // j counts the leading nonzero scores after sorting, which is the pool for a random
            // pick.
            j = 0;
            for (i = 0; i < 10; i++) {
                if (temp[i] == 0) break;
                j++;
            }

            i = 0;

            if (foolDegree > 0) {
                // Example: foolDegree 25 and two calls adding 12 and 15 reach 27, so the second
                // call picks a random slot among the first j and resets the total.
                aiFoolTotal += ClbUtil.Rand_2(10, 20);
                if (aiFoolTotal > foolDegree) {
                    i = temp2[ClbUtil.Rand(j)];
                    aiFoolTotal = 0;
                } else
                    i = temp2[i];
            } else
                i = temp2[i];

            return i;
        }

        // Fallback when no slot scored: every slot defaults to 200 and each NumCard-4 slot gets
        // its Mode 1 rating.
        int big[] = new int[10];
        int temp2[] = new int[10];
        int value, j = 0;
        int i;
        for (i = 0; i < 10; i++) {
            big[i] = 200;
            if (NumCard[i] == 4) {
                big[i] = CheckCardValue_BringMe(this, player, m_MyCard[i], 1);
                j++;
            }
        }

        // With more than one NumCard-4 slot, all ten ratings are sorted with
        // ClbUtil.SimpleSortFSAndIndex and the slot placed first is played.
        if (j > 1) {
            for (i = 0; i < 10; i++) {
                temp2[i] = i;
            }
            ClbUtil.SimpleSortFSAndIndex(big, temp2, 0, 10);

            value = temp2[0];
            return value;
        }

        // Otherwise, with a three-card run, the card of the three that the other player would rate
        // lowest (Mode 1 with the sides swapped) is played; check starts at 1000 so the first card
        // always sets it.
        value = CheckHasBomb(0);
        if (value >= 0) {
            int check = 1000, index = value;
            for (i = 0; i < 3; i++) {
                j = CheckCardValue_BringMe(player, this, m_MyCard[value + i], 1);
                if (j < check) {
                    check = j;
                    index = value + i;
                }
            }
            value = index;
            return value;
        }
        ClbUtil.memset(big, 0, 0, big.length);

        // Last resort: each occupied slot is rated by the other player's Mode 1 rating of the card
        // plus its throw merit, minus 100 for NumCard 4 and minus a random amount when another
        // card of its month is in hand; empty slots keep 200.
        for (i = 0; i < 10; i++) {
            if (m_MyCard[i] == 100) {
                big[i] = 200;
                continue;
            }

            big[i] = 0;
            if (NumCard[i] == 4)//폭탄 3카드패
            {
                big[i] -= 100;
            }

            int temp2tmp;
            temp2tmp = CheckCardValue_BringMe(player, this, m_MyCard[i], 1);
            big[i] += temp2tmp;

            temp2tmp = CheckThrowCardMerit(this, player, m_MyCard[i], i);
            big[i] += temp2tmp;

            // CountFamilyCardMyCard includes the card itself, so j > 1 means at least one other
            // card of that month is held.
            j = CountFamilyCardMyCard(m_MyCard[i]);
            if (j > 1) {
                big[i] -= ClbUtil.Rand_2(10, 16);
            }
        }// for i end

        int team = GetCardCount_MyCard(9);/* 나의 카드 갯수 */
        for (i = 0; i < 10; i++) {
            temp2[i] = i;
        }
        // Only the first team entries, the occupied slots of the sorted hand, take part in the
        // sort.
        ClbUtil.SimpleSortFSAndIndex(big, temp2, 0, team);

        value = temp2[0];

        return value;
    }

    /**
     * Rates getting cardIndex for player against oppo, with Mode 1 and other Mode values weighting
     * terms differently; many terms are random, so equal calls can differ. The rating follows the
     * card's CardValue band, both sides' counts in it, set progress from m_MkCk and m_MkCkFlg,
     * scores and trend weights. strategyCardKind, strategyMission and pPlayCanvas come from this
     * object even when player is the other side. 52 and above rate 0.
     */
    public int CheckCardValue_BringMe(GamePlayer player, GamePlayer oppo, int cardIndex, int Mode) {
        if (cardIndex >= 52) return 0;

        int val = 0;
        int value = CardValue[cardIndex];


        // Gwang (value over 100): the bonus grows with how many gwang player already has, or, when
        // player has none, with how many oppo has. Example in Mode 1: player holding 4 adds 40 to
        // the random base; player 0 and oppo 3 adds 10 + 2 * 10 = 30.
        if (value > 100) {
            final int g = player.GetCardCount(5);
            final int g2 = oppo.GetCardCount(5);

            if (Mode == 1/* 기점성 평가 */) {
                val += ClbUtil.Rand_2(20, 31);
                if (g == 4) {
                    val += 40;
                } else if ((g == 3) || (g == 2)) {
                    if (g2 == 0) val += 20;
                    else
                        val += 5;
                } else if (g == 0 && g2 > 1) {
                    val += 10 + (g2 - 1) * 10;
                }
                val += player.trend_eat_gwang;

            } else {
                // Mode 0 uses smaller weights and needs oppo to hold more than 2 before that term
                // applies: oppo 3 adds 20 + 10 = 30.
                val += ClbUtil.Rand(6) + 5;
                if (g == 4) {
                    val += 30;
                } else if ((g == 3) || (g == 2)) {
                    if (g2 == 0) {
                        val += ClbUtil.Rand_2(5, 11);
                    } else
                        val += ClbUtil.Rand(6);
                } else if (g == 0 && g2 > 2) {
                    val += 20 + (g2 - 2) * 10;
                }
            }
            // Every gwang rating also gets the gwang strategy weight plus a flat 20.
            val += strategyCardKind[5] + 20;

        } else if (value >= 10)//열끝,쌍피
        {
            // Values from 10 up to 100 land here.
            val += ClbUtil.Rand(5) + 2;

            // Card 32 gets an extra random term and, in Mode 1, a further draw plus the pee trend;
            // then the same low-pee bonus as the pee branch when oppo scores above 4 and leads.
            if (cardIndex == 32)//쌍피일경우
            {
                val += ClbUtil.Rand(5);

                if (Mode == 1)	//기점성인경우
                {
                    val += (ClbUtil.Rand_2(15, 21) + player.trend_eat_pee);
                }

                if (oppo.m_VScore > 4 && oppo.m_VScore > player.m_VScore)	//상대방의 점수가 높을때
                {
                    if (player.GetCardCount(8) > 0 && player.GetCardCount(8) < 8)//피를 적게 먹었을 때 가중치
                    {
                        val += (8 - player.GetCardCount(8)) * 2 + 10;
                    }
                }
            } else if (value > 10 && player.m_MkCkFlg[2] >= 0)//고도리 패이면서 가질 수 있는 패일 때
            {
                // Cards above value 10 that player may still collect are weighed by both sides'
                // progress in m_MkCk slot 2.
                final int oppoko = 2, mioko = 2;

                if (Mode == 1)	//기점성인경우
                {
                    val += 5;
                    // Two already gathered by either side adds 50 in Mode 1; one gathered adds a
                    // smaller random amount.
                    if ((player.m_MkCk[mioko] == 2) || (oppo.m_MkCk[oppoko] == 2))	//2장 모였으면 가중치
                    {
                        val += 50;
                    } else if ((player.m_MkCk[mioko] == 1) || (oppo.m_MkCk[oppoko] == 1))	//1장 모였으면
                    {
                        val += ClbUtil.Rand(6) + 10;
                    }

                    val += player.trend_eat_special;
                } else//실리성
                {
                    if ((player.m_MkCk[mioko] == 2) || (oppo.m_MkCk[oppoko] == 2))	//2장 모였으면 가중치
                    {
                        val += ClbUtil.Rand(6) + 15;
                        if (oppo.m_VScore > 1)	//상대방이 점수가있으면
                        {
                            if (oppo.m_VScore > player.m_VScore)	//상대방의 점수가 높을때
                            {
                                val += 20;
                            } else
                                val += 10;
                        }

                    } else if ((player.m_MkCk[mioko] == 1) || (oppo.m_MkCk[oppoko] == 1))	//1장 모였으면
                    {
                        val += ClbUtil.Rand(6) + 5;
                    }
                }
                val += strategyCardKind[0];
            }

            {
                // Ten-count bonus when one side has more than 7 tens and the other none: 15 per
                // ten over 7 in Mode 1, 5 otherwise. Example: 8 against 0 adds 15 or 5.
                int m10 = player.GetCardCount(6);
                int o10 = oppo.GetCardCount(6);

                if ((m10 > 7) && (o10 == 0)) {
                    val += (Mode == 1) ? (m10 - 7) * 15 : (m10 - 7) * 5;
                } else if ((o10 > 7) && (m10 == 0)) {
                    val += (Mode == 1) ? (o10 - 7) * 15 : (o10 - 7) * 5;
                }
            }
        }//열끝,쌍피 끝

        else if (value < 5)//피
        {
            // Pee (value under 5): values above 1 get a Mode 1 bonus and the pee strategy weight
            // on top of a small random base.
            val = ClbUtil.Rand(4) + 2;
            if (value > 1)//쌍피 이상이면
            {
                if (Mode == 1) {
                    val += ClbUtil.Rand_2(20, 31);

                }

                val += strategyCardKind[8];
            }

            // When oppo scores above 4 and leads, player with 1..7 pee points gets (8 - points) *
            // 2 + 10; example: 3 points adds 20.
            if (oppo.m_VScore > 4 && oppo.m_VScore > player.m_VScore)	//상대방의 점수가 높을때
            {
                if (player.GetCardCount(8) > 0 && player.GetCardCount(8) < 8)//피를 적게 먹었을 때 가중치
                {
                    val += (8 - player.GetCardCount(8)) * 2 + 10;
                }
            }

            if (Mode == 1)	//기점성인경우
                val += player.trend_eat_pee;
        } else//띠 5
        {
            // Tti (value 5..9): values 6, 7 and 8 belong to the sets CheckDan tracks in m_MkCk
            // slots 3, 4 and 5.
            val = ClbUtil.Rand(5) + 2;
            if (value > 5)//청홍초 띠이면
            {
                // dan maps values 6, 7, 8 to 0, 1, 2, so mioko and oppoko are slots 3, 4 and 5.
                int dan = value - 6;
                final int mioko = dan + 3, oppoko = dan + 3;
                if (player.m_MkCkFlg[mioko] >= 0)	//가질수있는패일때
                {
                    if (Mode == 1)	//기점성인경우
                    {
                        val += 5;

                        if ((player.m_MkCk[mioko] == 2) || (oppo.m_MkCk[oppoko] == 2))	//2장 모였으면 가중치
                        {
                            val += 45;
                        } else if ((player.m_MkCk[mioko] == 1) || (oppo.m_MkCk[oppoko] == 1))	//1장 모였으면
                        {
                            val += ClbUtil.Rand(6) + 5;
                        }

                        val += player.trend_eat_special;
                    } else//실리성
                    {
                        if ((player.m_MkCk[mioko] == 2) || (oppo.m_MkCk[oppoko] == 2))	//2장 모였으면 가중치
                        {
                            val += ClbUtil.Rand(6) + 10;
                            if (oppo.m_VScore > 1)	//상대방이 점수가있으면
                            {
                                if (oppo.m_VScore > player.m_VScore)	//상대방의 점수가 높을때
                                {
                                    val += 20;
                                } else
                                    val += 10;
                            }

                        } else if ((player.m_MkCk[mioko] == 1) || (oppo.m_MkCk[oppoko] == 1))	//1장 모였으면
                        {
                            val += ClbUtil.Rand(6) + 5;
                        }
                    }
                    // The strategy weight read is strategyCardKind[dan + 1], one of entries 1..3.
                    val += strategyCardKind[dan + 1];


                }
            }
        }

        //미션카드일때 가중치 티내줌.
        if (pPlayCanvas.m_Mission[7] == -1) {
            // While the mission is open, each listed entry equal to cardIndex adds a mission
            // bonus, with full terms in Mode 1 and halved terms otherwise.
            for (int i = 0; i < pPlayCanvas.m_Mission[8]; i++) {
                if (pPlayCanvas.m_Mission[i] == cardIndex) {
                    if (Mode == 1)	//기점성인경우
                    {
                        val += (ClbUtil.Rand_2(10, 21) + strategyMission);
                        val += player.trend_mission;
                    } else//실리성
                    {
                        val += (ClbUtil.Rand_2(2, 6) + (strategyMission >> 1));
                        val += (player.trend_mission >> 1);
                    }
                }
            }
        }
        return val;
    }

    /**
     * Rates throwing cardIndex from hand slot MyCardIndex for player against oppo: a base by value
     * band, then adjustments for the four special sets and for gwang still out, and a small
     * mission term. Same-month set or gwang cards captured by neither side add amounts scaled by
     * progress, while those already on the floor, or held when this slot is NumCard 4, subtract.
     */
    public int CheckThrowCardMerit(GamePlayer player, GamePlayer oppo, int cardIndex, int MyCardIndex) {
        int k = cardIndex >> 2;
        int i, j;
        int val;
        // Base: over 100 gives 20, 6..100 gives 1, 2..5 gives 5, 1 or less gives 1.
        int value = CardValue[cardIndex];
        if (value > 100) {
            val = 20;
        } else if (value > 5) {
            val = 1;
        } else if (value > 1) {
            val = 5;
        } else
            val = 1;

        for (i = 0; i < 4; i++)//고도리, 청단, 홍단, 초단
        {
            // A set is skipped once player's flag is negative or either side already holds 3 of
            // it.
            if ((player.m_MkCkFlg[i + 2] >= 0) && (player.m_MkCk[i + 2] != 3) && (oppo.m_MkCk[i + 2] != 3)) {
                for (j = 0; j < 3; j++)//3개 동시에 체크
                {
                    // Only set cards in the thrown card's month that neither side has captured
                    // count.
                    if (((Game_Gostop.SpecialCardIndex[i][j] >> 2) == k) && (player.CheckCardEatedCard(Game_Gostop.SpecialCardIndex[i][j]) < 0) && (oppo.CheckCardEatedCard(Game_Gostop.SpecialCardIndex[i][j]) < 0)) {
                        // c starts as player's hand count for the set plus both sides' captured
                        // counts.
                        int c = player.GetCardCount_MyCard(i) + player.GetCardCount(i) + oppo.GetCardCount(i);
                        // Throwing the set card itself scores c * 10 + 5, so c = 1 gives 15. A set
                        // card still in player's hand adds c + 1, or costs 5 when this slot is
                        // NumCard 4; one on the floor costs 5; anywhere else adds c * 5 + 2.
                        if (cardIndex == Game_Gostop.SpecialCardIndex[i][j]) {
                            c = c * 10 + 5;
                        } else if (player.CheckCardMyCard(Game_Gostop.SpecialCardIndex[i][j]) >= 0)//
                        {
                            if (player.NumCard[MyCardIndex] == 4)//폭탄 3카드패일때
                            {
                                val -= 5;
                                continue;
                            }
                            c++;
                        } else if (pPlayCanvas.CheckCardBackCard(Game_Gostop.SpecialCardIndex[i][j]) >= 0)//
                        {
                            val -= 5;
                            continue;
                        } else
                            c = c * 5 + 2;

                        val += c;
                    }
                }
            }
        }


        // The gwang term applies only while fewer than 5 gwang are captured in total.
        int g = player.GetCardCount(5);
        int g2 = oppo.GetCardCount(5);
        player.GetCardCount_MyCard(5);
        if ((g + g2) < 5)//광이 5개 다 나오지 않았을 때
        {
            for (i = 0; i < 5; i++) {
                if ((Game_Gostop.GwangCardIndex[i] >> 2) == k) {
                    if (player.CheckCardEatedCard(Game_Gostop.GwangCardIndex[i]) < 0)	//내가 먹지 않았을 때
                    {
                        if (oppo.CheckCardEatedCard(Game_Gostop.GwangCardIndex[i]) < 0)	//상대방이 먹지않았을때
                        {
                            if (cardIndex == Game_Gostop.GwangCardIndex[i])//버리는 카드가 바로 그 광일 때
                            {
                                // Only lopsided counts, more than 2 on one side and none on the
                                // other, score; example: g = 3, g2 = 0, throwing that gwang adds
                                // 30.
                                if ((g > 2 && g2 == 0) || (g2 > 2 && g == 0))
                                    val += (g > g2) ? (g - g2) * 10 : (g2 - g) * 10;

                            } else if (player.CheckCardMyCard(Game_Gostop.GwangCardIndex[i]) >= 0) {
                                if (player.NumCard[MyCardIndex] == 4)//폭탄 3카드패일때
                                {
                                    val -= 10;
                                    continue;
                                }
                                if ((g > 2 && g2 == 0) || (g2 > 2 && g == 0))
                                    val += (g > g2) ? (g - g2) * 2 : (g2 - g) * 2;

                            } else//내가 안가진 광일 때
                            {
                                // A same-month gwang already on the floor costs 5; otherwise
                                // lopsided counts add 5 per point of difference and other counts
                                // add a random amount.
                                if (pPlayCanvas.CheckCardBackCard(Game_Gostop.GwangCardIndex[i]) >= 0)	//
                                {
                                    val -= 5;
                                    continue;
                                }

                                if ((g > 2 && g2 == 0) || (g2 > 2 && g == 0))
                                    val += (g > g2) ? (g - g2) * 5 : (g2 - g) * 5;
                                else
                                    val += ClbUtil.Rand_2(5, 11);
                            }

                        }
                    }
                }
            }
        }

        //미션카드일때 가중치 티내줌.
        if (pPlayCanvas.m_Mission[7] == -1) {
            // Reach test: more than 2 mission cards for this side counting hand, group and
            // captured, or more than 2 for oppo counting group and captured, adds a small random
            // amount. This side's counts come from this object, not from player.
            int nMengToErJarMeo, nMengToErJarSe;

            int myMission = GetMissionCardCount_MyCard(0);
            int groupMission = pPlayCanvas.MissionCardCount_HasGroup(1, 0);
            nMengToErJarMeo = myMission + groupMission + m_MkCk[1];
            nMengToErJarSe = groupMission + oppo.m_MkCk[1];

            if ((nMengToErJarMeo > 2) || (nMengToErJarSe > 2))
            {
                val += ClbUtil.Rand_2(2, 5);
            }
        }

        return val;
    }

    /**
     * Rebuilds strategyCardKind and strategyMission before CheckBestCard: weights for the four
     * special sets, for gwang, for pee late in the round and for the mission. Every weight starts
     * at 0, so anything that does not qualify adds nothing.
     */
    public void SetStrategy() {
        int i;
        ClbUtil.memset(strategyCardKind, 0, 0, strategyCardKind.length);
        strategyMission = 0;
        for (i = 0; i < 4; i++) {
            if ((m_MkCkFlg[i + 2] >= 0) && (m_MkCk[i + 2] != 3) && (OtherPlayer.m_MkCk[i + 2] != 3)) {
                // k is the game owner's SpecialCardCount_HasGroup(1, i) figure; the set weights
                // apply only while it is positive.
                int k = pPlayCanvas.SpecialCardCount_HasGroup(1, i);
                int self = 0;
                self = GetCardCount_MyCard(i);
                int my = GetCardCount(i);
                int ais = OtherPlayer.GetCardCount(i);
                int danjaCount = 0;
                if (k > 0) {
                    danjaCount = self + my;
                    // 10 when this side's hand plus captured cards plus k exceed 2, or when it
                    // holds none in hand and k plus the other side's captured exceed 2; 5 when it
                    // has 2 and the other none, or the other has 2 and this hand none.
                    if ((danjaCount + k > 2) || ((self == 0) && (k + ais > 2))) {
                        strategyCardKind[i + 0] = 10;
                    } else if ((danjaCount == 2) && (ais == 0)) {
                        strategyCardKind[i + 0] = 5;
                    } else if ((ais == 2) && (self == 0)) {
                        strategyCardKind[i + 0] = 5;
                    }
                }
            }
        }
        int k;
        int self = 0;
        self = pPlayCanvas.SpecialCardCount_HasGroup(1, 5);
        int my, ais, ais2;
        my = GetCardCount_MyCard(5);
        int myEat = GetCardCount(5);
        int aisEat = OtherPlayer.GetCardCount(5);
        // Gwang weight, with fewer than 5 captured and a positive owner figure: 25 or 15 when this
        // side (hand + captured + figure) reaches 5 or 4 with the other side holding none, or the
        // other side plus figure exceeds 3 or 2 while this side has none. Example: 1 in hand, 2
        // captured, figure 2, other none makes 5, so 25.
        if ((myEat + aisEat < 5) && (self > 0)) {
            k = my + myEat;
            ais = self + aisEat;
            ais2 = self + k;
            if ((ais2 == 5) && (aisEat == 0))
                strategyCardKind[5] = 25;
            else if ((ais > 3) && (k == 0))
                strategyCardKind[5] = 25;
            else if ((ais2 == 4) && (aisEat == 0))
                strategyCardKind[5] = 15;
            else if ((ais > 2) && (k == 0))
                strategyCardKind[5] = 15;
        }


        //피
        GetCardCount_MyCard(8);
        GetCardCount_MyCard(4);
        pPlayCanvas.SpecialCardCount_HasGroup(1, 4);
        int myPee = GetCardCount(8);
        int aisPee = OtherPlayer.GetCardCount(8);

        // Late-round pee weight: fewer than 4 hand cards and either side under 7 pee points adds 2
        // per card short of 4; example: 1 card left gives 6.
        if ((m_CardCount < 4) && ((myPee < 7) || (aisPee < 7))) {
            strategyCardKind[8] += (4 - m_CardCount) << 1;
        }

        //미션카드일때 가중치 티내줌.
        if (pPlayCanvas.m_Mission[7] == -1) {

            // The mission weight uses the same reach test as CheckThrowCardMerit and is drawn once
            // per call.
            int nMengToErJarMeo, nMengToErJarSe;

            int myMission = GetMissionCardCount_MyCard(0);
            int groupMission = pPlayCanvas.MissionCardCount_HasGroup(1, 0);
            nMengToErJarMeo = myMission + groupMission + m_MkCk[1];
            nMengToErJarSe = groupMission + OtherPlayer.m_MkCk[1];

            if ((nMengToErJarMeo > 2) || (nMengToErJarSe > 2))
            {
                strategyMission = ClbUtil.Rand_2(2, 6);
            }
        }
    }

    /**
     * Returns whichever of the two cards this player rates higher in Mode 1 against player; a tie
     * returns Card1.
     */
    public int ComSelectCardByTwo(GamePlayer player, int Card1, int Card2) {
        int ret = Card1;
        int i, j;
        i = CheckCardValue_BringMe(this, player, Card1, 1);
        j = CheckCardValue_BringMe(this, player, Card2, 1);
        ret = i < j ? Card2 : Card1;
        return ret;
    }

    /**
     * Hands num pee points from this player's pee pile to player's pickup sheet via SetTakeCard,
     * then packs the pile. With enough value-1 cards, num of them are taken from the top slot
     * down. Otherwise singles, doubles (value 2 or card 32) and larger cards are taken from the
     * top while they fit, the first double and first larger card that would overshoot are
     * remembered, and if still short one remembered card is added after dropping earlier picks to
     * limit the overshoot.
     */
    public void GetBloodCard(int num, GamePlayer player) {
        int i, n, j;
        int ct;
        int svd;
        int m[] = new int[4];
        int t[] = new int[4];
        int degrade[] = new int[2];

        for (i = 0; i < 4; i++) {
            m[i] = 100;
            t[i] = 0;
        }
        degrade[0] = degrade[1] = 100;

        // GetPeeCardCount(8) counts only value-1 cards, so this path takes nothing but singles.
        if (GetPeeCardCount(8) >= num) {
            n = 27;
            ct = 0;
            svd = 0;
            while (n >= 0) {
                if ((m_GetCard_pee[n] == 100) || (!(CardValue[m_GetCard_pee[n]] == 1))) {
                    n--;
                    continue;
                }
                m[ct] = n;
                t[ct++] = 1;
                svd++;
                if (svd >= num) break;
                n--;
            }
        } else {
            n = 27;
            ct = 0;
            svd = 0;
            while (n >= 0) {
                if (m_GetCard_pee[n] == 100) {
                    n--;
                    continue;
                } // 카드없음.

                if (CardValue[m_GetCard_pee[n]] == 1) { // 일반 피
                    m[ct] = n;
                    t[ct++] = 1;
                    svd++;
                    if (svd >= num) break;
                    n--;
                } else if ((CardValue[m_GetCard_pee[n]] == 2) || (m_GetCard_pee[n] == 32)) { // 쌍피

                    // A double that would exceed num is not taken; the first one met is kept in
                    // degrade[0] as a later top-up.
                    if ((svd + 2) > num) {
                        if (degrade[0] == 100) {
                            degrade[0] = n;
                        }
                        n--;
                        continue;
                    }

                    m[ct] = n;
                    t[ct++] = 2;
                    svd += 2;
                    if (svd >= num) break;
                    n--;
                } else {

                    // Anything else counts 3 toward num; the first that would overshoot is kept in
                    // degrade[1].
                    if ((svd + 3) > num) {
                        if (degrade[1] == 100) {
                            degrade[1] = n;
                        }
                        n--;
                        continue;
                    }

                    m[ct] = n;
                    t[ct++] = 3;
                    svd += 3;
                    if (svd >= num) break;
                    n--;
                }
            } // while end
        }


        // 모자라면 큰 피 한 장으로 채우고 넘치는 만큼 앞서 고른 카드를 뺀다
        if (svd < num) {
            // Tries the remembered double first, then the larger card, and stops after using one.
            for (i = 0; i < 2; i++) {
                if (degrade[i] >= 100) continue;
                int inc;
                // inc is the overshoot if the remembered card were added. Example: num 1 and only
                // a double: no single was taken, inc = 0 + 2 - 1 = 1, nothing can be dropped, and
                // the double is handed over alone.
                inc = svd + (2 + i) - num;

                if (inc != 0) {


                    // An overshoot of exactly 2 drops the latest double already picked, shifting
                    // later picks down.
                    if ((inc - 2) == 0) {
                        j = ct - 1;
                        while (j >= 0) {
                            if (t[j] == 2) {
                                if (j < (ct - 1)) {
                                    int al;
                                    al = ct - j;
                                    System.arraycopy(t, j + 1, t, j, al);
                                    System.arraycopy(m, j + 1, m, j, al);
                                }
                                ct--;
                                inc -= 2;
                                break;
                            }
                            j--;
                        } // while
                    }


                    // Remaining overshoot is cut by dropping single picks from the latest backward
                    // until it reaches 0 or no singles remain.
                    if (inc > 0) {
                        j = ct - 1;
                        while (j >= 0) {
                            if (t[j] == 1) {
                                if (j < (ct - 1)) {
                                    int al;
                                    al = ct - j;
                                    System.arraycopy(t, j + 1, t, j, al);
                                    System.arraycopy(m, j + 1, m, j, al);
                                }
                                inc--;
                                ct--;
                                if (inc == 0) break;
                            }
                            j--;
                        } // while
                    }
                }
                m[ct] = degrade[i];
                t[ct] = 2 + i;
                ct++;
                break;
            } // for
        } // if
        // Every chosen slot is emptied before packing so the recorded slot numbers stay valid
        // while they are used.
        for (i = 0; i < ct; i++) {
            player.SetTakeCard((byte) m_GetCard_pee[m[i]], m[i]);
            m_GetCard_pee[m[i]] = 100;
        }
        // Packing keeps order: each card moves to the first empty slot before it.
        for (i = 1; i < 28; i++) {
            if (m_GetCard_pee[i] == 100) continue;
            for (j = 0; j < i; j++) {
                if (m_GetCard_pee[j] == 100) /* 자리 만들기 */{
                    m_GetCard_pee[j] = m_GetCard_pee[i];
                    m_GetCard_pee[i] = 100;
                    break;
                }
            }
        }

    }

    /**
     * Computes points from the captured piles, one score_flag bit per pile: 1 gwang, 2 ten, 4 tti,
     * 8 pee. Only flag 255 adds m_itemScore and records the result through RecordScore, which may
     * flash the score.
     */
    public int GetScore(int score_flag) {
        int mTotal, score;
        int i;
        score = 0;
        // Gwang points come from the sum of CardValue % 100 over captured gwang, matched against
        // the fixed totals below; any other total scores 0.
        if ((score_flag & 1) != 0) /* 광 */ {
            mTotal = 0;
            for (i = 0; i < 5; i++) {
                if (m_GetCard_gwang[i] != 100)
                    mTotal += CardValue[m_GetCard_gwang[i]] % 100;
            }
            if (mTotal == 45) // 5광
                score = 15;
            else if ((mTotal == 40) || (mTotal == 35))
                score = 4;
            else if (mTotal == 30)
                score = 3;
            else if (mTotal == 25)
                score = 2;
        } /* 광 */
        if ((score_flag & 2) != 0) {
            mTotal = 0;
            for (i = 0; i < 9; i++) {
                if (m_GetCard_10[i] != 100) {
                    mTotal += (CardValue[m_GetCard_10[i]] % 100);
                }
            }
            // The ten pile's sum of CardValue % 100 earns 5 when its last digit is 3, and from 50
            // up one point per 10 above 40: example 57 gives 5 - 4 = 1.
            if ((mTotal % 10) == 3)
                score += 5; // 고도리

            if (mTotal >= 50) {
                score += (mTotal / 10) - 4;
            }
        } /* 열끗 */
        if ((score_flag & 4) != 0) {
            mTotal = 0;
            int mCountChamber = 0, mCountHochung = 0, mCountChungtan = 0;

            for (i = 0; i < 10; i++) {
                if (m_GetCard_tti[i] != 100) {
                    if (CardValue[m_GetCard_tti[i]] == 8)
                        mCountChungtan++;
                    else if (CardValue[m_GetCard_tti[i]] == 7)
                        mCountHochung++;
                    else if (CardValue[m_GetCard_tti[i]] == 6)
                        mCountChamber++;
                    mTotal++;
                }
            }

            // Tti: one point per card beyond 4, so 6 cards give 2, plus 3 for each of values 8, 7
            // and 6 held exactly three times.
            if (mTotal >= 5) {
                mTotal = (mTotal - 4);
            } else
                mTotal = 0;

            if (mCountChungtan == 3)
                mTotal += 3;
            if (mCountHochung == 3)
                mTotal += 3;
            score += ((mCountChamber == 3) ? (mTotal + 3) : mTotal);
        }
        /* 띠 */
        if ((score_flag & 8) != 0) {
            // Pee points use the same weighting as GetCardCount(8); from 10 up each point above 9
            // scores, so 12 gives 3.
            mTotal = 0;
            for (i = 0; i < 28; i++) {
                if (m_GetCard_pee[i] != 100) {
                    if (m_GetCard_pee[i] == 32)
                        mTotal += 2;
                    else
                        mTotal += CardValue[m_GetCard_pee[i]];
                }
            }
            score += (mTotal >= 10) ? (mTotal - 9) : 0;
        } /* 피 */
        if (score_flag == 255) {
            score += m_itemScore;
            RecordScore(score);
        }
        return score;
    }

    /**
     * Computes the round's multiplier and payout. Unless m_PeeCnt has reached 3, searScore gains
     * m_GoCnt and the multiplier doubles for each go from the third, each shake, 7+ tens, 10+ pee
     * points against an opponent with 1..7, 3+ gwang against an opponent with none, and an
     * opponent who went; then it takes nagajeDanga when searScore exceeds 1 and mission[4] on
     * mission success. The store fields always get the result; only flag 0 commits the member
     * scores and flags.
     */
    public long SetScore(int mission[], long nagajeDanga, int searScore, int flag) {
        GamePlayer playI = OtherPlayer;
        int score = 1;
        if (m_PeeCnt < 3) {
            // 고
            if (m_GoCnt >= 3) {
                // Example: m_GoCnt 4 runs n = 3 and 4, giving x4.
                for (int n = 3; n <= m_GoCnt; n++) {
                    score *= 2;
                }
            }
            if (m_GoCnt > 0) searScore += m_GoCnt;

            // 흔들기
            for (int n = 0; n < m_ShakeCnt; n++) {
                score *= 2;
            }
            // 멍박
            int mung = 0;
            for (int n = 0; n < 9; n++) {
                if (m_GetCard_10[n] != 100)
                    mung++;
            } // n end
            if (mung >= 7) {
                if (flag == 0) m_MungFlag = 1;
                score *= 2;
            }
            // 피박
            if (GetCardCount(8) >= 10) {
                int playI_peeNum = playI.GetCardCount(8);
                if ((playI_peeNum > 0) && (playI_peeNum < 8)) {
                    if (flag == 0) m_PEndFlag1 |= 0x0001;
                    score *= 2;
                }
            }
            // 광박
            if (GetCardCount(5) >= 3) {
                if ((playI.GetCardCount(5) == 0)) {
                    if (flag == 0) m_PEndFlag1 |= 0x10;
                    score *= 2;
                }
            }
            // 고박
            if (playI.m_GoCnt != 0) {
                if (flag == 0) m_PEndFlag1 |= 0x100;
                score *= 2;
            }

            // nagajeDanga is a long; the compound assignment narrows the product back to int.
            if (searScore > 1)
                score *= nagajeDanga;

            // CheckMissionSuccess can claim the mission as a side effect even when flag is not 0.
            if (CheckMissionSuccess(mission) != 0) {
                score *= mission[4];
            }
        }

        // Example: m_GoCnt 4, one shake, nothing else, searScore 7 and nagajeDanga 1: searScore
        // becomes 11, the multiplier 4 * 2 = 8, and 88 is stored and returned.
        storeScore = searScore;
        storeMul = score;
        storeMoney = searScore * score;

        if (flag == 0) {
            m_Mul = score;
            m_Score = searScore;
            m_TotalScore = searScore * score;
        }
        return storeMoney;
    }

    /**
     * Snapshots the four real piles into the test arrays; trial filings and trial scores work on
     * this snapshot until the next call.
     */
    public void Copy_TestEatCard() {
        System.arraycopy(m_GetCard_gwang, 0, m_GetCard_gwang_test, 0, m_GetCard_gwang.length);
        System.arraycopy(m_GetCard_10, 0, m_GetCard_10_test, 0, m_GetCard_10.length);
        System.arraycopy(m_GetCard_tti, 0, m_GetCard_tti_test, 0, m_GetCard_tti.length);
        System.arraycopy(m_GetCard_pee, 0, m_GetCard_pee_test, 0, m_GetCard_pee.length);
    }


    /**
     * Files card into the test piles by the same value rules as SetGetCard, order 1 sending card
     * 32 to pee, but without sorted views or the filing log; a full pile drops the card.
     */
    public void SetGetCard_TestEatCard(int card, int order) {
        int i, value;
        value = CardValue[card];
        if (order == 1) {
            if (card == 32)
                value = 1;
        }
        if (value >= 100) {/* 광 */
            for (i = 0; i < 5; i++) {
                if (m_GetCard_gwang_test[i] == 100) {
                    m_GetCard_gwang_test[i] = (byte) card;
                    break;
                }
            }
        } else if (value >= 10) {/* 10 */
            for (i = 0; i < 9; i++) {
                if (m_GetCard_10_test[i] == 100) {
                    m_GetCard_10_test[i] = (byte) card;
                    break;
                }
            }
        } else if (value >= 5) { /* 띠 */
            for (i = 0; i < 10; i++) {
                if (m_GetCard_tti_test[i] == 100) {
                    m_GetCard_tti_test[i] = (byte) card;
                    break;
                }
            }
        } else { /* 피 */
            for (i = 0; i < 28; i++) {
                if (m_GetCard_pee_test[i] == 100) {
                    m_GetCard_pee_test[i] = (byte) card;
                    break;
                }
            }
        }
    }


    /**
     * Same point rules as GetScore applied to the test piles, except that m_itemScore is always
     * added and nothing is recorded.
     */
    public int GetScore_TestEatCard(int score_flag) {
        int mTotal, score;
        int i;
        score = 0;
        if ((score_flag & 1) != 0) /* 광 */ {
            mTotal = 0;
            for (i = 0; i < 5; i++) {
                if (m_GetCard_gwang_test[i] != 100)
                    mTotal += CardValue[m_GetCard_gwang_test[i]] % 100;
            }
            if (mTotal == 45) // 5광
                score = 15;
            else if ((mTotal == 40) || (mTotal == 35))
                score = 4;
            else if (mTotal == 30)
                score = 3;
            else if (mTotal == 25)
                score = 2;
        } /* 광 */
        if ((score_flag & 2) != 0) {
            mTotal = 0;
            for (i = 0; i < 9; i++) {
                if (m_GetCard_10_test[i] != 100) {
                    mTotal += (CardValue[m_GetCard_10_test[i]] % 100);
                }
            }
            if ((mTotal % 10) == 3)
                score += 5; // 고도리

            if (mTotal >= 50) {
                score += (mTotal / 10) - 4;
            }
        } /* 열끗 */
        if ((score_flag & 4) != 0) {
            mTotal = 0;
            int mCountChamber = 0, mCountHochung = 0, mCountChungtan = 0;

            for (i = 0; i < 10; i++) {
                if (m_GetCard_tti_test[i] != 100) {
                    if (CardValue[m_GetCard_tti_test[i]] == 8)
                        mCountChungtan++;
                    else if (CardValue[m_GetCard_tti_test[i]] == 7)
                        mCountHochung++;
                    else if (CardValue[m_GetCard_tti_test[i]] == 6)
                        mCountChamber++;
                    mTotal++;
                }
            }

            if (mTotal >= 5) {
                mTotal = (mTotal - 4);
            } else
                mTotal = 0;

            if (mCountChungtan == 3)
                mTotal += 3;
            if (mCountHochung == 3)
                mTotal += 3;
            score += ((mCountChamber == 3) ? (mTotal + 3) : mTotal);
        }
        /* 띠 */
        if ((score_flag & 8) != 0) {
            mTotal = 0;
            for (i = 0; i < 28; i++) {
                if (m_GetCard_pee_test[i] != 100) {
                    if (m_GetCard_pee_test[i] == 32)
                        mTotal += 2;
                    else
                        mTotal += CardValue[m_GetCard_pee_test[i]];
                }
            }
            score += (mTotal >= 10) ? (mTotal - 9) : 0;
        } /* 피 */

        score += m_itemScore;

        return score;
    }


    /**
     * Replaces the character whose charInfo level the AI methods read; init also sets it.
     */
    public void Set_GameCharacter(GameChar gmch) {
        this.gameCha = gmch;
    }

    public GameChar Get_GameCharacter() {
        return gameCha;
    }

    public void Set_GameData(GameCharInfo gmar) {
        this.gameData = gmar;
    }

    public GameCharInfo Get_GameData() {
        return gameData;
    }
}
