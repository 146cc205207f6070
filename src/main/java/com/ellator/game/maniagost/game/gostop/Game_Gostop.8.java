package com.ellator.game.maniagost.game.gostop;

import com.ellator.game.maniagost.Applet;
import com.ellator.game.maniagost.cdata.GameEvtAction;
import com.ellator.game.maniagost.cdata.GameInterface;
import com.ellator.game.maniagost.cdata.Sound;
import com.ellator.game.maniagost.cons;
import com.ellator.game.maniagost.lib.ClbUtil;

public class Game_Gostop implements GameInterface {
//VARIABLE
    //<Continue 프로세스 범위>
    public static short BLANKET_RANGE_X = 720;  //이동 범위
    private static short[] EAT_CARD_OFF_X = {10, 185, 185, 470};  //먹은카드 표시 시작시 Offset
    private static short[] EAT_CARD_OFF_WIDTH = {150, 275, 275, 200};  //먹은카드 표시 Width
    //<카드에 대한 간격>
    private static short[] EAT_CARD_INIT_GAP_X = {50, 50, 50, 50};  //먹은카드 초기 간격
    private static short[] EAT_CARD_SHRINK_CNT = {2, 4, 4, 8};  //카드간격이 조정시작된는 카드 갯수

    //<CARD 배열좌표, 간격>
    private static short CARD_GAP_X = 1;  //가로 카드 Gap
    public static short CARD_START_X = 10;  //가로 카드 시작 Offset
    public static short EAT_CARD_GAP_Y = 85; //먹은 카드 3번째 카드 세로부터 Gap

    public int m_CurPlayer; //현재 진행중인 Player Idx
    public int m_CardCur;   //현재 진행중인 구  Card Idx
    public int dumy_x, dumy_y;   //SetBigCard에 사용되는 Position X,Y;
    public int machine_y;    //중앙 Y
    public int m_PlayState;  //현재 플레이 상태
    public int[] m_Mission = new int[13];
    public int m_NogameCnt;
    public int m_PushCnt;
    public long m_DefMoney;
    public int pushPerMulty;

    public GamePlayer pPy;                    //현재 플레이어 포인터
    public int[] QY = new int[30];
    public int m_PickupCount;

    public byte[] throwCardBuf = new byte[10];  //손에 들고 있는 카드
    public byte throwCardCount;  //들고 있는 카드 갯수
    public int m_TakeCardKind;
    public long storeScore;

    public GameEvtAction gameEvent = new GameEvtAction(); //실제 표현할 데모실행

    public GamePlayer m_Player[] = new GamePlayer[2];
    public BACKCARD m_BCard[] = new BACKCARD[12];  //바닥에 있는 카드들
    public BIG_CARD m_BigCard = new BIG_CARD();

    public int hasCardPosX;              //현재 갖고 있는 카드의 X좌표
    public int hasCardPosY;              //현재 갖고 있는 카드의 Y좌표

//FUNCTION
    /////////////////////////////////////////////
    //------------------------------------------
    //<<카드 가져가는 프로세스 업데이트>>
    /////////////////////////////////////////////
    public int ControlCardTake() {
        int idx;
        GamePlayer pPy = m_Player[m_CurPlayer];
        idx = m_PickupCount;

        if (idx >= 0) {
            for (; idx >= 0; idx--) {
                if (pPy.m_PicCard[idx] != 100) {
                    // A card slot is sent to the eaten pile once its per-card tick counter passes
                    // twice the speed rate for the current refresh index plus 6, so a slower
                    // refresh setting keeps each card in flight longer.
                    if (++pPy.m_PicCard_Count[idx] > cons.gameSpeedDownRate[Applet.refreshIndex] * 2 + 6) {
                        pPy.TakeCard_Send_MyEatCard(pPy.m_PicCard[idx]);
                        pPy.m_PicCard[idx] = 100;
                        m_PickupCount--;
                    }
                }
            }

            // Slot 0 is only marked 100 after every higher slot has been walked down, so it serves
            // as the "all cards delivered" test that ends the pickup with -1.
            if (pPy.m_PicCard[0] == 100) m_PickupCount = -1;
            else if (pPy.m_PickupCheckTick == 0) Sound.SetEf(11, 1); //카드 사운드

            pPy.m_PickupCheckTick++;
        }

        // Slots are reset only after the pickup has finished, so a take still in progress keeps
        // its per-card counters.
        if (m_PickupCount < 0) pPy.InitPicCards();

        return m_PickupCount;
    }

    //----------------------------------------------------------------------------
    //<<가져오는 카드들 초기 세팅>>
    //점수카드 : 점수카드들을 추가로 갖고 있을 경우(점수카드들만 모아서 가져와야 한다면)
    //먹은카드 : 이전에 가져온카드를 자기가 이미 가지고 있을 경우(현재 추가로 같은카드를 가져와야 하므로)
    //손에 있는 카드 : 손에 들고 있는 카드를 가져와야 되는 경우
    //----------------------------------------------------------------------------
    public void SetTakeCardInitPosition(GamePlayer curTurn, int kind) {
        GamePlayer otherPlayer = curTurn.OtherPlayer;
        int i = 0, ctpX, ctpY, cnt = 0;

        if (kind == 0) {
            //처음 가져오는 점수카드(본판에서)(본판에서 한판쓸이 했을때)
            m_PickupCount = curTurn.GetPickupCardCount();
            for (i = 0; i <= m_PickupCount; i++) {
                // Kind 0 always measures positions in the opponent's pee row (type 3), using the
                // opponent's back index for each slot.
                ctpX = EatedCardByIndex_x((m_CurPlayer + 1) % 2, 3, otherPlayer.m_PicCard_back_index[i]);
                ctpY = EatedCardByIndex_y((m_CurPlayer + 1) % 2, 3, otherPlayer.m_PicCard_back_index[i]);
                // Packs the start position into one int: x plus 36 in the low 16 bits and y plus
                // 54 in the high 16 bits, e.g. x 200 and y 300 give 236 | (354 << 16). Each
                // coordinate is masked to 16 bits, so negative values do not round-trip as signed
                // numbers.
                curTurn.m_PicCard_back_stack[i] = (((ctpX + 36) & 0xFFFF) | (((ctpY + 54) & 0xFFFF) << 16));
                curTurn.m_PicCard_back_index[i] = -1;
                // Only cards below 52 whose CardValue is above 1 are counted, and that count
                // becomes the gauge increase passed to PushDrawGageIncrease.
                if (otherPlayer.m_PicCard[i] < 52 && CardValue[otherPlayer.m_PicCard[i]] > 1)
                    cnt++;
            }
            i = cnt;
        } else if (kind == 1) {
            //가져와야할 카드를 이전에 먹었을 경우
            i = 0;
            m_PickupCount = curTurn.GetPickupCardCount();
            int idx = 0;
            for (i = 0; i <= m_PickupCount; i++) {
                // Maps the take kind to the eaten-card row it is drawn from: kinds 0 and 6 use row
                // 1, kinds 1, 2, 3 and 7 use row 2, kinds 4 and 8 use row 3, and kind 5 uses row
                // 0. Any other kind keeps the previous idx, which starts at 0.
                switch (m_TakeCardKind) {
                    case 0:
                    case 6:
                        idx = 1;
                        break;
                    case 1:
                    case 2:
                    case 3:
                    case 7:
                        idx = 2;
                        break;
                    case 4:
                    case 8:
                        idx = 3;
                        break;
                    case 5:
                        idx = 0;
                        break;
                }
                ctpX = EatedCardByIndex_x((m_CurPlayer + 1) % 2, idx, otherPlayer.m_PicCard_back_index[i]) + 48;
                ctpY = EatedCardByIndex_y((m_CurPlayer + 1) % 2, idx, otherPlayer.m_PicCard_back_index[i]) + 72;
                // Unlike kind 0, the y offset of 72 is already added above, so only x gets the
                // extra 36 before packing.
                curTurn.m_PicCard_back_stack[i] = (((ctpX + 36) & 0xFFFF) | (((ctpY) & 0xFFFF) << 16));
                curTurn.m_PicCard_back_index[i] = -1;
                if (m_TakeCardKind == 5
                        || m_TakeCardKind == 4)
                    cnt++;
            }
            i = cnt;
        } else if (kind == 2) {
            //갖고 있었는데 먹었을 경우
            cnt = 0;
            m_PickupCount = curTurn.GetPickupCardCount();
            for (i = 0; i <= m_PickupCount; i++) {
                // The row is worked out from the card's own group, and the gauge counts group 0
                // cards plus group 3 cards whose value is above 1.
                int type = GetCardGroup(CardValue[curTurn.m_PicCard[i]]);
                if (type == 0 || (type == 3 && CardValue[curTurn.m_PicCard[i]] > 1))
                    cnt++;
                ctpX = EatedCardByIndex_x((m_CurPlayer + 1) % 2, type, otherPlayer.m_PicCard_back_index[i]) + 48;
                ctpY = EatedCardByIndex_y((m_CurPlayer + 1) % 2, type, otherPlayer.m_PicCard_back_index[i]) + 72;
                curTurn.m_PicCard_back_stack[i] = (((ctpX + 36) & 0xFFFF) | (((ctpY) & 0xFFFF) << 16));
                curTurn.m_PicCard_back_index[i] = -1;
            }
            i = cnt;
        }

        // The gauge only grows when at least one counted card was taken. Kinds other than 0 to 2
        // leave i at 0, so they never add to it.
        if (i > 0) {
            PushDrawGageIncrease(i);
        }
    }

    //----------------------------------------------------------------------------
    //<<먹은카드 위치 좌표>>
    // X좌표 구함
    //----------------------------------------------------------------------------
    public int EatedCardByIndex_x(int player, int typeIdx, int picIdx) {
        int i;
        int x = EAT_CARD_OFF_X[typeIdx];
        GamePlayer pPy = m_Player[player];

        if (typeIdx == 0) {
            i = pPy.GetSpecialCardCount(0);
            if (i > 0) //점수카드
                picIdx *= (i > EAT_CARD_SHRINK_CNT[0] ? (EAT_CARD_OFF_WIDTH[0] / (i + 1)) : (72 - EAT_CARD_INIT_GAP_X[0]));
            else return x;
        } else if (typeIdx == 1) {
            i = pPy.GetCardCount(6);
            if (i > 0) //9 점수
                picIdx *= (i > EAT_CARD_SHRINK_CNT[1] ? (EAT_CARD_OFF_WIDTH[1] / (i + 1)) : (72 - EAT_CARD_INIT_GAP_X[1]));
            else return x;
        } else if (typeIdx == 2) {
            i = pPy.GetCardCount(7);
            if (i > 0) //리본
                picIdx *= (i > EAT_CARD_SHRINK_CNT[2] ? (EAT_CARD_OFF_WIDTH[2] / (i + 1)) : (72 - EAT_CARD_INIT_GAP_X[2]));
            else return x;
        } else if (typeIdx == 3) {
            i = pPy.GetPeeCardCount(); //피 카드
            if (i > 0)
                picIdx = (i > EAT_CARD_SHRINK_CNT[3]) ? (EAT_CARD_OFF_WIDTH[3] / ((i >> 1) + 1)) * (picIdx / 2) : (72 - EAT_CARD_INIT_GAP_X[3]) * (picIdx / 2);
            else return x;
        }
        return x + picIdx;
    }

    //----------------------------------------------------------------------------
    //<<먹은카드 위치 좌표>>
    // Y좌표 구함
    //----------------------------------------------------------------------------
    public int EatedCardByIndex_y(int player, int typeIdx, int picIdx) {
        //typeIdx 0: 카드 점수
        //typeIdx 1: 9 점수
        //typeIdx 2: 리본 카드
        //typeIdx 3: 피

        int i;
        int y = 5;

        if (typeIdx == 0) {
            //카드점수
            y = 59;
        } else if (typeIdx == 3) {
            //피
            i = pPy.GetPeeCardCount();
            // Once past the shrink count, the second half of the pee cards drops to a second line
            // 85 px lower. Below that, indexes from 4 up wrap instead.
            if (i > EAT_CARD_SHRINK_CNT[3]) {
                if (picIdx >= (i >> 1)) {
                    y += EAT_CARD_GAP_Y; //두줄로 출력
                }
            } else {
                if (picIdx >= (EAT_CARD_SHRINK_CNT[3] >> 1)) {
                    y += EAT_CARD_GAP_Y; //두줄로 출력
                }
            }
        } else if (typeIdx == 2) {
            //리본카드
            y += EAT_CARD_GAP_Y;
        }

        // Uses QY slot 6 plus 92 for player 1 and QY slot 7 plus 52 for player 0.
        return machine_y + QY[(player != 0) ? 6 : 7] + y + ((player != 0) ? 92 : 52);
    }

    /////////////////////////////////////////////
    //--------------------------------------------
    //<<체크 시작>>
    /////////////////////////////////////////////

    //--------------------------------------------
    //< 낼 카드가 갖고있는 카드인가 체크>
    //--------------------------------------------
    public int CheckInThrowCard(int throwCard) {
        // Indexes of 52 and up are not real hand cards, which also covers the empty marker 100.
        if (throwCard >= 52) return (-1);

        for (int i = 0; i < throwCardCount; i++) {
            if (throwCardBuf[i] == throwCard)
                return i;
        }
        return -1;
    }

    //----------------------------------------------------------------------------
    //<<미션카드 체크>>
    //현재 까서 가져온 카드가 미션카드 3개에 포함되는가를 알아냄
    //----------------------------------------------------------------------------
    public int CheckMissionCard(int card) {
        int ret = 0;

        for (int i = 0; i < 3; i++) {
            if (m_Mission[i] == card) {
                // Returns 2 when the card matches one of the first three mission entries and 0
                // otherwise. Only m_Mission indexes 0 to 2 are checked.
                ret = 2;
                break;
            }
        }

        return ret;
    }

    //----------------------------------------------------------------------------
    //<<스코어계산후 실제금액 돌려줌>>
    //----------------------------------------------------------------------------
    public long CheckScoreMoney(int flag) {
        GamePlayer pPy = m_Player[m_CurPlayer];
        int tmSc = pPy.m_VScore;
        // The score multiplier is the no-game doubling times the push doubling times the player's
        // item multiplier. The result is then scaled by the base money, so the returned long is a
        // money amount and not points.
        storeScore = pPy.SetScore(m_Mission, ClbUtil.GetDoubleCnt(m_NogameCnt, 1) * ClbUtil.GetDoubleXXCnt(m_PushCnt, pushPerMulty, 1) * pPy.m_itemMulty, tmSc, flag);

        storeScore = storeScore * m_DefMoney;
        return storeScore;
    }

    /////////////////////////////////////////////
    //--------------------------------------------
    //<<애니 함수>>
    /////////////////////////////////////////////

    //----------------------------------------------------------------------------
    //<<이벤트 설정후 호출된 함수>>
    //----------------------------------------------------------------------------
    public void SetAniEvent(int count, int kind, int x, int y, int flag) {
        if (kind != -1) {
            gameEvent.Set(count, kind, x, y, flag, 0, 0, 0, 0);
            TouchSetting(1, 0);
        } else
            gameEvent.ForceExit();
    }

    //----------------------------------------------------------------------------
    //<<이벤트 표현 함수>>
    //----------------------------------------------------------------------------
    public boolean EVE_Control() {
        if (gameEvent.Run()) {
            // When an event finishes while in state 81 or 82, play returns to state 60. Other
            // states stay as they are.
            if (m_PlayState == 82 || m_PlayState == 81) {
                ChangeProcessState(60);
            }
        }
        return true;
    }

    //----------------------------------------------------------------------------
    //<<이벤트 그림 함수>>
    //----------------------------------------------------------------------------
    public void EVE_Draw() {
        if (!gameEvent.bAction) return;
        gameEvent.Draw();
    }

    //----------------------------------------------------------------------------
    // <<큰카드 이동 그림 셋팅>>
    // 자동으로 그림을 그리게함
    //----------------------------------------------------------------------------
    public void SetBigCard_Move(int bCard, int bIdx, int eIdx, int fIdx, int tIdx) {
        int fX = 0, fY = 0, tX = 0, tY = 0;

        if (bIdx == 2) {
            // The deck position is pulled up and left by half of what is left of 60 after the
            // current card index, so the draw pile appears to shrink as cards are used.
            fX = dumy_x - (60 - m_CardCur) / 2;
            fY = machine_y + dumy_y - (60 - m_CardCur) / 2;
        } else if (bIdx == 3) {
            fX = m_BCard[fIdx].x;
            fY = machine_y + m_BCard[fIdx].y;
        } else if (bIdx == 1) {
            tX = CARD_START_X + 58;
            tY = (CARD_GAP_X + 116);
            // With more than 7 cards, the 680 px range is split by the card count. Otherwise the
            // fixed 117 px step is used. The divisor comes from the pPy field, not from
            // m_Player[bIdx].
            fX = tX + (m_Player[bIdx].m_CardCount > 7 ? (BLANKET_RANGE_X - 40) / pPy.m_CardCount : tY) * fIdx;

            if (bIdx == 0) fY = machine_y + QY[3] + 87;
            else if (bIdx == 1) fY = machine_y + QY[0] - 87;
        } else {
            tX = hasCardPosX + 58;
            fY = hasCardPosY + 87;
            int gap = (CARD_GAP_X + 116);
            // The hand shows 6 cards on the lower row. Cards at index 6 and up go on an upper row
            // 174 px higher and are laid out right to left from slot 5.
            if (fIdx < 6) fX = tX + gap * fIdx;
            else {
                fX = tX + (gap * 5 - (fIdx - 6) * gap);
                fY = fY - 174;
            }
        }

        if (eIdx == 2) {
            tX = dumy_x - (60 - m_CardCur) / 2;
            tY = machine_y + dumy_y - (60 - m_CardCur) / 2;
        } else if (eIdx == 3) {
            tX = m_BCard[tIdx].x;
            tY = machine_y + m_BCard[tIdx].y;
        } else if (eIdx == 1) {
            int cx = CARD_START_X + 58;
            int cy = (CARD_GAP_X + 116);
            tX = cx + tIdx * (m_Player[eIdx].m_CardCount > 7 ? (BLANKET_RANGE_X - 40) / pPy.m_CardCount : cy);

            if (eIdx == 0) tY = machine_y + QY[3] + 87;
            else if (eIdx == 1) tY = machine_y + QY[0] - 87;
        } else {
            int cx = hasCardPosX + 58;
            tY = hasCardPosY + 87;
            int gap = (CARD_GAP_X + 116);
            // The end position also uses fIdx rather than tIdx for the hand layout.
            if (fIdx < 6) tX = cx + gap * fIdx;
            else {
                tX = cx + (gap * 5 - (fIdx - 6) * gap);
                tY = tY - 174;
            }
        }

        // Only bIdx 0 shows the card face. Every other source shows image 53.
        m_BigCard.SetCard(fX, fY, bCard, bIdx == 0 ? cardImgIdx[bCard] : cardImgIdx[53], -1, tX, tY, 512, m_CurPlayer, bIdx);
    }

    /////////////////////////////////////////////
    //--------------------------------------------
    //<<카드 인덱스 및 다른 계산 처리>>
    /////////////////////////////////////////////

    //----------------------------------------------------------------------------
    //카드 옮기게 설정
    //정해진 값들이 들어와서 모든것이 처리(수정시 꼭 신경 써야 함)
    //----------------------------------------------------------------------------
    public void SetBigCard(int card, int idx, int kind, int move) {
        int fX = 0, fY = 0, tX = 0, tY = 0;
        GamePlayer pPy = null;

        // At most 5 big cards may move at once. Further requests are dropped.
        if (m_BigCard.mCnt >= (byte) 5) return;
        // pPy stays null when kind is 2. The branches below only read it when kind is below 2.
        if (kind < 2) pPy = m_Player[kind];

        if (move == 128) {
            fX = dumy_x - (60 - m_CardCur) / 2;
            fY = machine_y + dumy_y - (60 - m_CardCur) / 2;

            if (kind == 1) {
                tX = CARD_START_X + 58;
                tY = (CARD_GAP_X + 116);
                tX = tX + (m_Player[kind].m_CardCount > 7 ? (BLANKET_RANGE_X - 40) / pPy.m_CardCount : tY) * idx;

                if (kind == 0) tY = machine_y + QY[3] + 87;
                else if (kind == 1) tY = machine_y + QY[0] - 87;
            } else {
                tX = hasCardPosX + 58;
                tY = hasCardPosY + 87;
                int gap = (CARD_GAP_X + 116);
                if (idx < 6) tX = tX + gap * idx;
                else {
                    tX = tX + (gap * 5 - (idx - 6) * gap);
                    tY = tY - 174;
                }
            }

            m_BigCard.SetCard(fX, fY, card, cardImgIdx[card], idx, tX, tY, move, m_CurPlayer, 2);
        } else if (move == 64) {
            fX = dumy_x - (60 - m_CardCur) / 2;
            fY = machine_y + dumy_y - (60 - m_CardCur) / 2;

            m_BigCard.SetCard(fX, fY, card, cardImgIdx[card], idx, 0, 0, move, m_CurPlayer, 2);
        } else if (move == 256) {
            fX = dumy_x - (60 - m_CardCur) / 2;
            fY = machine_y + dumy_y - (60 - m_CardCur) / 2;

            if (kind == 2) {
                tX = m_BCard[idx].x;
                tY = machine_y + m_BCard[idx].y;
            } else if (kind == 1) {
                tX = CARD_START_X + 58;
                tY = (CARD_GAP_X + 116);
                tX = tX + (m_Player[kind].m_CardCount > 7 ? (BLANKET_RANGE_X - 40) / pPy.m_CardCount : tY) * idx;

                if (kind == 0) tY = machine_y + QY[3] + 87;
                else if (kind == 1) tY = machine_y + QY[0] - 87;
            } else {
                tX = hasCardPosX + 58;
                tY = hasCardPosY + 87;
                int gap = (CARD_GAP_X + 116);
                // Here the hand row does not wrap at 6, unlike the other hand layouts.
                tX = tX + idx * (m_Player[kind].m_CardCount > 7 ? (BLANKET_RANGE_X - 40) / pPy.m_CardCount : gap);
            }
            m_BigCard.SetCard(fX, fY, card, kind != 1 ? cardImgIdx[card] : cardImgIdx[53], idx, tX, tY, move, kind, kind);
        } else {
            if (kind == 2) {
                fX = dumy_x - (60 - m_CardCur) / 2;
                fY = machine_y + dumy_y - (60 - m_CardCur) / 2;
            } else {
                if (kind == 1) {
                    fX = CARD_START_X + 58;
                    fY = (CARD_GAP_X + 116);
                    fX = fX + (m_Player[kind].m_CardCount > 7 ? (BLANKET_RANGE_X - 40) / pPy.m_CardCount : fY) * pPy.GetCardOrder(card);
                    if (kind == 0) fY = machine_y + QY[3] + 87;
                    else if (kind == 1) fY = machine_y + QY[0] + 10;
                } else {
                    fX = hasCardPosX + 58;
                    fY = hasCardPosY + 87;
                    int gap = (CARD_GAP_X + 116);
                    int iCard = pPy.GetCardOrder(card);
                    if (iCard < 6) fX = fX + gap * iCard;
                    else {
                        fX = fX + (gap * 5 - (iCard - 6) * gap);
                        fY = fY - 174;
                    }
                }
                // The card is marked as thrown from the hand before its move is queued, so
                // GetCardOrder above sees it still in place.
                pPy.SetThrowCard(card);
            }

            if (idx >= 0) {
                int fx, fy;
                // A card thrown onto a floor slot that already holds a card is jittered by up to 5
                // px each way, so the stack stays visible.
                if (kind != 2 && m_BCard[idx].backCard[0].card != 100) {
                    fx = m_BCard[idx].x + ClbUtil.Rand(10) - 5;
                    fy = machine_y + m_BCard[idx].y + ClbUtil.Rand(10) - 5;
                } else {
                    fx = m_BCard[idx].x;
                    fy = machine_y + m_BCard[idx].y;
                }

                m_BigCard.SetCard(fX, fY, card, cardImgIdx[card], idx, fx, fy, move, m_CurPlayer, kind);
            } else if (idx == -1) {
                // Cards outside CardValue leave the target at 0,0.
                if (card < CardValue.length) {
                    int eIdx = GetCardGroup(CardValue[card]);
                    tX = EatedCardByIndex_x(m_CurPlayer, eIdx, pPy.GetGroupCardCount(eIdx));

                    if (m_CurPlayer == 0) tY = machine_y + QY[7];
                    else tY = machine_y + QY[1];
                }
                m_BigCard.SetCard(fX, fY, card, cardImgIdx[card], -1, tX, tY, move, m_CurPlayer, kind);
            }
        }
    }

    //----------------------------------------------------------------------------
    //던진카드 Draw
    //----------------------------------------------------------------------------
    public void DrawThrowCard() {
        if (m_BigCard.mCnt <= 0) return;
        m_BigCard.Draw(m_CurPlayer);
    }
}
