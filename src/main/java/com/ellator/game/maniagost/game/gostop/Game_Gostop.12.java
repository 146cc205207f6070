package com.ellator.game.maniagost.game.gostop;

import com.ellator.game.maniagost.Applet;
import com.ellator.game.maniagost.cdata.GameInterface;
import com.ellator.game.maniagost.data.CharacterManager;
import com.ellator.game.maniagost.fbrconfig;
import com.ellator.game.maniagost.game.GameMain;
import com.ellator.game.maniagost.lib.Graph;
import com.ellator.game.maniagost.lib.PixelOp;
import com.ellator.game.maniagost.lib.myImage;

public class Game_Gostop implements GameInterface {
    public int[] m_Mission = new int[13];
    public int m_CurrentPro;
    public int m_step;
    public int m_pro_tick;
    public int m_CardCur;
    public int keyStore;
    public int m_Winner;
    public int[] QY = new int[30];
    public long m_DefMoney;
    public GamePlayer[] m_Player = new GamePlayer[2];
    public int cardSendMoveState;
    public int machine_y;
    public BIG_CARD m_BigCard = new BIG_CARD();
    public int g_startIndex;
    public int g_startGiveCnt;
    public int g_StartCnt;
    public int g_startCardCnt;
    public int g_startFlg;
    public int playCnt = 0;
    public int jocboSkillTick;
    public int tick;
    public int m_Pro_runState;
    public int pictureOffsetX;
    public myImage[] imgTemp_play = new myImage[25];

    public void DrawEatedCard(int i, int i1, int i2, int i3, int i4, long l, long l1) {
        Applet.gPixelOp.kind = 0;
        // Tinting applies everywhere except process 60, where cards draw without the effect.
        if (m_CurrentPro != 60) {
            switch (i3) {
                default:
                    break;
                case 2: // '\002'
                    PixelOp.set(Applet.gPixelOp, 4, i4, l);
                    break;
                case 1: // '\001'
                    PixelOp.set(Applet.gPixelOp, 3, 64, 0xff000000L);
                    break;
                case 6: // '\006'
                    PixelOp.set(Applet.gPixelOp, 5, 1, 0xff000000L);
                    break;
            }
        }
        // Small card sheet is 8 cards wide with 72x108 cells; cell index 10 gives x = 2*72 = 144
        // and y = 1*108 = 108.
        Graph.DrawImagePart(Applet.imgSmallCard, i, i1, 72, 108, (cardImgIdx[i2] % 8) * 72, (cardImgIdx[i2] / 8) * 108, 0, 0, 0, 0, 0, 0, Applet.gPixelOp);
    }

    public void DrawRectNum(myImage myimage, int i, int i1, int i2, int i3, long l) {
        if(l >= 0L) {
            Graph.SetColor(l);
            Graph.FillRect(i, i1, 9, 9, 0, 0);
        }
        Graph.DrawImagePart(myimage, i, i1, 7, 7, i3 * 7, 0, 0, i2, 0, 0, 0, 0, null);
    }

    public void DrawEatCardRectNum(int i, int i1, int i2, int i3) {
        Graph.SetColor(0xff000000);
        // Background widens by 13 pixels once the count reaches two digits (i2 > 9).
        Graph.FillRect(i, i1, 20 + (9 >= i2 ? 0 : 13) , 23, 2, 0);
        Graph.DrawNum(Applet.imgNumber_lv, i - 4, i1 + 3, 0, i2, 2, 0, -1, false);
    }

    public void DrawCardPopup(int i, int i1, int i2, int i3, int i4, int i5, int i6, int i7, int i8, int i9, myImage myimage, myImage myimage1, String s) {
        int ai[] = new int[4];
        ai[0] = i3;
        ai[1] = i4;
        ai[2] = i5;
        ai[3] = i6;
        int j;
        // Starting x for the first of i7 cards at 126-pixel steps: mode 1 centres the row on i,
        // mode 2 aligns it to the right edge of width i2, and any other mode aligns it to the left
        // edge.
        if(i8 == 1)
            j = (i - ((i7 * 121) >> 1)) + 58;
        else if(i8 == 2)
            j = (i + (i2 >> 1)) - 58 - (121 - 109);
        else
            j = (i - (i2 >> 1)) + 58 + (121 - 109);
        Applet.DrawTitleWindow(i, i1 - 30, i2, 320, 1, 1, 0,  -1, 1, null,  s);
        
        for(int k = 0; k < i7; k++) {
        	// Card ids of 100 or more mean an empty slot and are drawn as a white outline only.
        	if (ai[k] < 100)
        		Graph.DrawImagePart(Applet.imgMyCard, j, i1, 116, 174, cardImgIdx[ai[k]] % 8 * 116, cardImgIdx[ai[k]] / 8 * 174, 0,0,0, 1,1, 0, null); 
        	else {
                Graph.SetColor(0xffffffff);
                Graph.DrawRect(j, i1, 116, 174, 1, 1);
        	}
            j += 126;
        }
    }

    public void UpdateSelctFirst() {
        switch(m_step) {
            case 0: // '\0'
                break;

            case 1: // '\001'
                if (m_pro_tick > 80)
                {
                    m_step = 2;
                    m_pro_tick = 0;
                    break;
                }
                // Voice plays once, at tick 15 exactly, so it fires a single time during the
                // reveal.
                if (m_pro_tick != 15) {
                    break;
                }
                // Player 0 wins the draw when key 14 is paired with the first card valued higher,
                // or key 15 with the second valued higher; ties always count as a loss.
                if (keyStore == 14 && CardValue[m_Player[0].m_ChoCard[0]] > CardValue[m_Player[0].m_ChoCard[1]]
                        || keyStore == 15 && CardValue[m_Player[0].m_ChoCard[0]] < CardValue[m_Player[0].m_ChoCard[1]]) {
                            GameMain.SetVoiceSound(CharacterManager.pChar_hero.m_style, 2, 3, 0L,
                    0);
                } else
                {
                    GameMain.SetVoiceSound(CharacterManager.pChar_hero.m_style, 1,3, 0L,
                    0);
                }
                break;

            case 2: // '\002'
                if (m_pro_tick > 10) {
                    // Same test as the voice line; it must stay in step so the sound and the
                    // winner agree.
                    if (keyStore == 14 && CardValue[m_Player[0].m_ChoCard[0]] > CardValue[m_Player[0].m_ChoCard[1]]
                            || keyStore == 15 && CardValue[m_Player[0].m_ChoCard[0]] < CardValue[m_Player[0].m_ChoCard[1]]) {
                        m_Winner = 0;
                    } else {
                        m_Winner = 1;
                    }
                    ChangeProcessState(1);
                    break;
                }
                break;
		}
    }

    public void UpdateStageInfo() {
        // After 90 ticks this marks mission slot 9 and queues process 50; the tick is reset to -10
        // so the check does not fire again on the next frame.
        if (m_Pro_runState == 0 && m_pro_tick > 90)
        {
            m_Mission[9] = 1;
            ChangeNextProPush(50);
            m_pro_tick = -10;
        }
        if (Applet.itemBox.tick_clickCat > 0) {
            Applet.itemBox.tick_clickCat--;
        }
        // Counts up only while jocboSkillTick is between 1 and 9; it stops at 10, and from a
        // positive value it never reaches 0, so TouchSetting runs here only when the count starts
        // negative and climbs back to 0.
        if (jocboSkillTick != 0 && jocboSkillTick < 10) {
            jocboSkillTick++;
            if (jocboSkillTick == 0) {
                TouchSetting(0, 0);
            }
        }
    }

    public void InitCardGive() {
        g_startFlg = 2;
        g_startIndex = 0;
        g_startGiveCnt = 0;
        g_StartCnt = 0;
        g_startCardCnt = 4;
    }

    public void UpdateCardGive() {
        if (g_StartCnt % 2 == 0 && g_startGiveCnt < g_startCardCnt) {
            // Slot index is g_startIndex * g_startCardCnt + g_startGiveCnt, e.g. round 1 with 4
            // cards, third card gives 1*4+2 = 6; a card is queued only on even g_StartCnt, so one
            // starts every other frame.
            SetBigCard(PY_GetTurnupCard(), g_startIndex *g_startCardCnt + g_startGiveCnt, g_startFlg, 256);
            m_BigCard.StartAni(m_BigCard.mCnt - 1);
            g_startGiveCnt++;
        }
        g_StartCnt++;
        
        
        // Update returns the highest card index whose animation has finished, or -1 when none has,
        // so cards 0..last are delivered in order.
        int last = m_BigCard.Update(0);
        
        
        if (last != -1) {
            for (int j = 0; j <= last; j++) {
                if (m_BigCard.bigCard[j].mUser == 2) {
                    PY_SendBack_BigCard(m_BigCard.bigCard[j]);
                } else {
                    // Writes the landed card into the player's hand slot, narrowed to byte; this
                    // needs mUser to be 0 or 1 to index m_Player.
                    m_Player[m_BigCard.bigCard[j].mUser].m_MyCard[m_BigCard.bigCard[j].mBackLay_index] = (byte) m_BigCard.bigCard[j].mCard_index;
                }
            }
        }
        // Moves on only after at least two cards were queued and every animation has drained;
        // dealing stops once m_CardCur reaches 28.
        if (g_startGiveCnt >= 2 && m_BigCard.mCnt <= 0) {
            cardSendMoveState = 0;
            if (m_CardCur == 28) {
                ChangeProcessState(50);
                m_BigCard.mCnt = 0;
            } else {
                g_startGiveCnt = 0;
                g_StartCnt = 0;
                // Cycles the deal target 0 → 1 → 2 → 0; the value 2 is the board (see the mUser ==
                // 2 branch), so each round deals to both players and then the board.
                g_startFlg = ++g_startFlg % 3;

                // A new round starts on each return to the board: the board gets 4 cards per round
                // and each player gets 5, and g_startIndex moves the board's slot offset on by one
                // round.
                if (g_startFlg == 2) {
                    g_startIndex++;
                    g_startCardCnt = 4;
                } else {
                    g_startCardCnt = 5;
                }
            }
        }
    }

    public void UpdatePlayResult() {
        // Slides the picture 20 pixels per frame toward 0 from either side and restarts the tick
        // when it lands, so the timing that depends on m_pro_tick begins after the slide ends.
        if (pictureOffsetX != 0)
            if (pictureOffsetX > 0) {
                pictureOffsetX = pictureOffsetX - 20;
                if (pictureOffsetX <= 0) {
                    pictureOffsetX = 0;
                    m_pro_tick = 0;
                }
            } else {
                pictureOffsetX = pictureOffsetX + 20;
                if (pictureOffsetX >= 0) {
                    pictureOffsetX = 0;
                    m_pro_tick = 0;
                }
            }
        if (Applet.itemBox.tick_clickCat > 0) {
            Applet.itemBox.tick_clickCat--;
        }
        if (m_step == 1 && tick == -1) {
            m_step = 0;
            TouchSetting(0, 0);
        }
        // Counts a finished game once, on the single frame where the tick reaches 5.
        if (m_Pro_runState == 1 && m_pro_tick == 5) {
            playCnt++;
            int full_ads_rate = fbrconfig.getFULL_ADS_RATE_CNT(); 
            // With rate N, the full ad shows when playCnt % N == 4, e.g. N = 5 shows on games 4,
            // 9, 14; a rate of 0 throws ArithmeticException, and a rate of 4 or less never shows
            // it.
            if ( playCnt % full_ads_rate == 4 )
            {
                Applet.netManager.adControl.ShowFullAd(1, 0, 0);
            }
        }
    }

    public void PaintSelectFirst(int i, int j) {
        Applet.gPixelOp.kind = 0;
        switch(m_step) {
            case 0: // '\0'
                i += Applet.PopupMoveTick(75, 15, m_pro_tick, 1);
                break;
            case 2: // '\002'
            	// Fades out over 10 ticks: alpha goes (10 - tick) * 25, from 250 at tick 0 to 0 at
            	// tick 10.
            	PixelOp.set(Applet.gPixelOp, 1, (10 - m_pro_tick) * 25, 0xff000000L);
            	break;
        }
        int loc_i1 = i - 10;
        int i2 = i + 10;
        int loc_i3 = loc_i1 - 70;
        int i4 = i2 + 70;
        Applet.DrawCommonPopup(i, j, 600, 500, 1, 1, 1, -1, -1, 1, imgTemp_play[1], null);
        Applet.DrawOutlineString(i, j + 190, 1, 1, -1L, 0xff000000L,"점당머니:" + Applet.ConvertMoneyString(m_DefMoney, 1), 2, 4);
        Graph.DrawImage(imgTemp_play[0], loc_i1, j + 13, 0, 0, 0, 2, 1, 0, Applet.gPixelOp);
        Graph.DrawImage(imgTemp_play[0], i2, j + 13, 0, 1, 0, 0, 1, 0, Applet.gPixelOp);

        switch(m_step) {
            case 0: // '\0'
                Graph.DrawImagePart(Applet.imgBoardCard, loc_i3, j, 96, 144, (cardImgIdx[53] % 8) * 96, (cardImgIdx[53] / 8) * 144, 0, 0, 0, 1, 1, 0, Applet.gPixelOp);
                Graph.DrawImagePart(Applet.imgBoardCard, i4, j, 96, 144, (cardImgIdx[53] % 8) * 96, (cardImgIdx[53] / 8) * 144, 0, 0, 0, 1, 1, 0, Applet.gPixelOp);
                break;
            case 1: // '\001'
                // Flip animation: over ticks 0 to 4 the back shrinks horizontally 100% → 20%, and
                // over ticks 5 to 9 the face grows 0% → 80%, then it is drawn at full size.
                if(m_pro_tick < 5) {
                	Graph.DrawImageScalePart(Applet.imgBoardCard, loc_i3, j, 96, 144, (cardImgIdx[53] % 8) * 96,  (cardImgIdx[53] / 8) * 144, 0, 0, 0, 100 - m_pro_tick *20 , 100, 1, 1, 0, 0, Applet.gPixelOp);
                	Graph.DrawImageScalePart(Applet.imgBoardCard, i4, j, 96, 144, (cardImgIdx[53] % 8) * 96,  (cardImgIdx[53] / 8) * 144,  0, 0, 0, 100 - m_pro_tick *20 , 100, 1, 1, 0, 0, Applet.gPixelOp);
                } else if (m_pro_tick < 10) {
                	Graph.DrawImageScalePart(Applet.imgBoardCard, loc_i3, j, 96, 144,  (cardImgIdx[m_Player[0].m_ChoCard[0]] % 8) * 96,  (cardImgIdx[m_Player[0].m_ChoCard[0]] / 8) * 144, 0, 0, 0, (m_pro_tick - 5 ) * 20 , 100, 1, 1, 0, 0, Applet.gPixelOp);
                	Graph.DrawImageScalePart(Applet.imgBoardCard, i4, j, 96, 144, (cardImgIdx[m_Player[0].m_ChoCard[1]] % 8) * 96,  (cardImgIdx[m_Player[0].m_ChoCard[1]] / 8) * 144, 0, 0, 0, (m_pro_tick - 5 ) * 20 , 100, 1, 1, 0, 0, Applet.gPixelOp);
                } else {
                    Graph.DrawImagePart(Applet.imgBoardCard, loc_i3, j, 96, 144, (cardImgIdx[m_Player[0].m_ChoCard[0]] % 8) * 96, (cardImgIdx[m_Player[0].m_ChoCard[0]] / 8) * 144, 0, 0, 0, 1, 1, 0, Applet.gPixelOp);
                    Graph.DrawImagePart(Applet.imgBoardCard, i4, j, 96, 144, (cardImgIdx[m_Player[0].m_ChoCard[1]] % 8) * 96, (cardImgIdx[m_Player[0].m_ChoCard[1]] / 8) * 144, 0, 0, 0, 1, 1, 0, Applet.gPixelOp);
                }
                if(m_pro_tick > 10) {
                    Applet.gPixelOp_2.kind = 0;
                    int k1 = 1;
                    if(m_pro_tick < 20)
                        PixelOp.set(Applet.gPixelOp_2, 1, (m_pro_tick - 10) * 25, 0xff000000L);
                    if(keyStore == 14 && CardValue[m_Player[0].m_ChoCard[0]] > CardValue[m_Player[0].m_ChoCard[1]] || keyStore == 15 && CardValue[m_Player[0].m_ChoCard[0]] < CardValue[m_Player[0].m_ChoCard[1]])
                        k1 = 0;
                    Graph.DrawImage(imgTemp_play[2 + k1], i, j + 130, 0, 0, 0, 1, 1, 0, Applet.gPixelOp_2);
                }
                break;
            default:
                Graph.DrawImagePart(Applet.imgBoardCard, loc_i3, j, 96, 144, (cardImgIdx[m_Player[0].m_ChoCard[0]] % 8) * 96, (cardImgIdx[m_Player[0].m_ChoCard[0]] / 8) * 144, 0, 0, 0, 1, 1, 0, Applet.gPixelOp);
                Graph.DrawImagePart(Applet.imgBoardCard, i4, j, 96, 144, (cardImgIdx[m_Player[0].m_ChoCard[1]] % 8) * 96, (cardImgIdx[m_Player[0].m_ChoCard[1]] / 8) * 144, 0, 0, 0, 1, 1, 0, Applet.gPixelOp);
                break;
        }
    }

    public void PaintStageInfo(int i, int j, myImage[] amyImage, int k, int l) {
        if(k == 2)
            i -= Applet.PopupMoveTick(75, 15, l + 10, 2);
        else
        if(l < 15)
            i += Applet.PopupMoveTick(75, 15, l, 1);
        Graph.DrawImage(amyImage[0], i, j, 0, 0, 0, 1, 1, 0, null);
        // m_Mission[4] selects the frame drawn over the base frame 10; slots 0 to 2 hold the three
        // mission card ids.
        int i1 = m_Mission[4];
        Graph.DrawImage(amyImage[1], i + 120, j - 116, 10, 0, 0, 2, 1, 0, null);
        Graph.DrawImage(amyImage[1], i + 120, j - 116, i1, 0, 0, 0, 1, 0, null);
        i -= 130;
        for(int j1 = 0; j1 < 3; j1++) {
        	Graph.DrawImagePart(Applet.imgMyCard, i, j + 25, 116, 174, (cardImgIdx[m_Mission[j1]] % 8) * 116,  (cardImgIdx[m_Mission[j1]] / 8) * 174, 0, 0, 0, 1, 1, 0, null);
            i += 130;
        }
    }

    public void PaintCardGive(int i, int j) {
    	// Clips everything above the board row so cards in flight are not drawn over the upper UI.
    	Graph.SetClip(0, QY[0] + j - 5 , Graph.lcd_w, Graph.lcd_h, 0, 0);
        BC_DrawBack(i, j);
        BC_DrawUi(i, machine_y);
        PY_DrawComCard(i, j);
        PY_DrawMyCard(i, j);
        BC_DrawBackObject(i, j);
        DrawThrowCard();
        Graph.ResetClip();
    }
}
