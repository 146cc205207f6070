package com.ellator.game.maniagost.game.gostop;

import com.ellator.game.maniagost.Applet;
import com.ellator.game.maniagost.TouchScreen;
import com.ellator.game.maniagost.cdata.GameInterface;
import com.ellator.game.maniagost.cons;
import com.ellator.game.maniagost.data.CharacterManager;
import com.ellator.game.maniagost.game.GameMain;
import com.ellator.game.maniagost.lib.ClbTextData;
import com.ellator.game.maniagost.lib.ClbUtil;
import com.ellator.game.maniagost.lib.Graph;
import com.ellator.game.maniagost.lib.PixelOp;
import com.ellator.game.maniagost.lib.myImage;

public class Game_Gostop implements GameInterface {
    public boolean bViewBoard;
    public int gameResult_ex;
    public myImage imgBtnPicOnOff;
    public myImage imgBtnViewBack;
    public int m_Pro_runState;
    public int m_PushCnt;
    public int m_Winner;
    public int m_pro_tick;
    public int m_step;
    public int pushMaxNum;
    public int pushPerMulty;
    public int tick;
    public int[] QY = new int[30];
    public GamePlayer[] m_Player = new GamePlayer[2];
    public myImage[] imgTemp_play = new myImage[25];

    // Draws the end-of-round result screen: opponent hand, character, buttons, result window and push popups.
    public void PaintPlayResult(int offsetX, int offsetY) {
        GamePlayer winner = m_Player[this.m_Winner];
        int boxX;
        if (m_Pro_runState != 2) {
            boxX = offsetX - Applet.PopupMoveTick(75, 15, this.m_pro_tick, 1);
        } else {
            // While closing, the tick is clamped at -5 and then shifted by +5, so the slide-out
            // argument is never negative.
            int closeTick = this.m_pro_tick;
            boxX = offsetX + Applet.PopupMoveTick(150, 15, (closeTick < -5 ? -5 : closeTick) + 5, 2);
        }
        int boxY = offsetY + (Graph.lcd_ch - 60 - 120);
        int[] cardAngles = {355, 0, 355, 5, 350, 20, 355, 15, 0, 10};
        int openTick;
        int cardDropY;
        // The opponent's cards start above their resting place and drop in while opening. At tick
        // 0 the offset is -350, at tick 4 it is -70, and from tick 5 on, or while closing, it is
        // 0.
        if (m_Pro_runState != 2 && (openTick = this.m_pro_tick) < 5) {
            cardDropY = -((5 - openTick) * 70);
        } else {
            cardDropY = 0;
        }
        // opponent's remaining hand
        for (int card = 0; card < m_Player[1].m_CardCount; card++) {
            // Slots holding 100 are skipped and not drawn. The angle table has ten entries, so
            // m_CardCount must stay at or below 10.
            if (m_Player[1].m_MyCard[card] != 100) {
                DrawBigCard(Graph.lcd_w - 60 - card * 80, QY[1] + 70 + card * 10 + cardDropY, cardAngles[card],
                        m_Player[1].m_MyCard[card], 0, 0, 0L, 0L, false);
            }
        }
        // When specialBuy is in 0..3, only the special panel is drawn and the method returns
        // early. The character, buttons, result window, push popups and item notice are all
        // skipped.
        if (Applet.skillBox.specialBuy >= 0 && Applet.skillBox.specialBuy < 4) {
            int specialY = Graph.lcd_ch + 350;
            Graph.DrawImage(imgTemp_play[8], boxX - 20, specialY, 0, 0, 0, 1, 2, 0, null);
            Graph.DrawImage(imgTemp_play[9], boxX, specialY - 175, 0, 0, 0, 1, 2, 0, null);
            Applet.DrawImageScaleByMoveTick(Applet.imgBtnClr_small, boxX + 300, specialY - 550, 0, 0, 0, 1, 1, 0, null,
                    17, 0, 0, 0);
            Applet.DrawImageScaleByMoveTick(imgTemp_play[8], boxX, specialY - 85, 1, 0, 0, 1, 1, 0, null, 10, 0, 0, 0);
            return;
        }
        if (CharacterManager.defaultHeroData.GetSceneVisual() == 1) {
            int centerX = Graph.lcd_cw;
            int slideX;
            if (m_Pro_runState != 2) {
                // The character starts sliding five ticks after the box does. The drag offset from
                // touch area 0 is added on top, so the character follows the user's drag.
                slideX = centerX - Applet.PopupMoveTick(75, 15, this.m_pro_tick - 5, 1);
            } else {
                int slideTick = this.m_pro_tick;
                // The close tick is clamped at -3 and shifted by +3, so the slide-out argument
                // starts at 0.
                if (slideTick < -3) {
                    slideTick = -3;
                }
                slideTick += 3;
                slideX = centerX + Applet.PopupMoveTick(200, 15, slideTick, 2);
            }
            int charX = slideX
                    + (CharacterManager.CHARACTER_OFFSET_X[Applet.themaManager.GetCurThema()][m_Player[1].gameCha.cha_kind_same]
                    + CharacterManager.CHAR_SLOT_OFFSET_X[Applet.themaManager.GetCurThema()][m_Player[1].gameCha.cha_kind_same])
                    + TouchScreen.mTouchArea[0].curDrag.x;
            int charY = Graph.lcd_h + 20
                    + CharacterManager.CHARACTER_OFFSET_Y[Applet.themaManager.GetCurThema()][m_Player[1].gameCha.cha_kind_same]
                    + CharacterManager.CHAR_SLOT_OFFSET_Y[Applet.themaManager.GetCurThema()][m_Player[1].gameCha.cha_kind_same]
                    + GameMain.touchmeMoveUp + TouchScreen.mTouchArea[0].curDrag.y;
            GameMain.sceneChar.Draw(null, charX, charY);
        }
        int btnBaseY = Graph.lcd_h - 90 - 120;
        if (!bViewBoard) {
            // The replay, push, next and exit buttons appear only while both sides still have
            // money. Otherwise a single banner names whichever side ran out, and the opponent is
            // checked first.
            if (CharacterManager.defaultHeroData.GetMoney() > 0L && CharacterManager.enemyData.GetMoney() > 0L) {
                int centerX = Graph.lcd_cw;
                int btnSlide;
                if (m_Pro_runState != 2) {
                    btnSlide = Applet.PopupMoveTick(25, 15, this.m_pro_tick, 1);
                } else {
                    int slideTick = this.m_pro_tick;
                    btnSlide = Applet.PopupMoveTick(50, 15, (slideTick < -5 ? -5 : slideTick) + 5, 2);
                }
                int btnY = btnBaseY + btnSlide;
                int replayPress;
                if (Applet.CheckChangeMove(15, 0, 50)) {
                    // The press offset is move_tick doubled. It is non-zero only while
                    // CheckChangeMove reports this button.
                    replayPress = (Applet.move_tick << 1) + 0;
                } else {
                    replayPress = 0;
                }
                Applet.gPixelOp.kind = 0;
                // When the item count from before the replay is positive, the replay button is
                // drawn through a tinted pixel op. gPixelOp.kind is reset first so an earlier tint
                // does not carry over.
                if (Applet.itemBox.GetCntBeforeReplay() > 0) {
                    PixelOp.set(Applet.gPixelOp, 6, Graph.ALPHA_MAX, -16777216L);
                }
                if (Applet.itemBox.GetCheckItemReplay() != 1) {
                    Graph.DrawImage(Applet.imgBtnComm, centerX - 260, btnY + replayPress, 0, 1, 0, 1, 1, 0,
                            Applet.gPixelOp);
                } else {
                    Graph.DrawImage(Applet.imgBtnComm, centerX - 260, btnY + replayPress, 0, 4, 0, 1, 1, 0,
                            Applet.gPixelOp);
                    Graph.DrawImage(Applet.imgItemCheckCircle, centerX - 190, btnY - 35 + replayPress, 0, 0, 0, 1, 1, 0,
                            null);
                    Graph.DrawImage(Applet.imgNumber_itemCheck, centerX - 189, btnY - 34 + replayPress, 11, 0, 0, 1, 1,
                            0, null);
                }
                int replayX = centerX - 260;
                int btnTextY = btnY + 3;
                Applet.DrawOutlineString(replayX, btnTextY + replayPress, 1, 1, Applet.color_titleBand_txt,
                        Applet.color_titleBand_outline, "\ub2e4\uc2dc\uce58\uae30", 2, 4);
                Applet.DrawItemCheckNum(centerX - 335, btnY - 30 + replayPress, Applet.itemBox.GetReplayCnt());
                // The push button appears only for a player-0 win, while m_PushCnt is below
                // pushMaxNum and tick is above -20.
                if (this.m_Winner == 0 && m_PushCnt < pushMaxNum && this.tick > -20) {
                    int pushPress;
                    if (Applet.CheckChangeMove(14, 0, 50)) {
                        pushPress = (Applet.move_tick << 1) + 0;
                    } else {
                        pushPress = 0;
                    }
                    myImage imgBtnComm = Applet.imgBtnComm;
                    int pushX = centerX - 85;
                    Graph.DrawImage(imgBtnComm, pushX, btnY + pushPress, 0, 1, 0, 1, 1, 0, null);
                    Applet.tempString = "\ubc00\uae30";
                    // Before step 2, the label shows the multiplier the next push would give
                    // (m_PushCnt + 1). From step 2 on, the push has been applied, so it shows the
                    // current count.
                    if (this.m_step < 2) {
                        Applet.tempString = Applet.tempString + "x"
                                + ClbUtil.GetDoubleXXCnt(m_PushCnt + 1, pushPerMulty, 1);
                    } else {
                        Applet.tempString = Applet.tempString + "x" + ClbUtil.GetDoubleXXCnt(m_PushCnt, pushPerMulty, 1);
                    }
                    Applet.DrawOutlineString(pushX, btnTextY + pushPress, 1, 1, Applet.color_titleBand_txt,
                            Applet.color_titleBand_outline, Applet.tempString, 2, 4);
                }
                int nextPress;
                if (Applet.CheckChangeMove(16, 0, 50)) {
                    nextPress = (Applet.move_tick << 1) + 0;
                } else {
                    nextPress = 0;
                }
                myImage imgBtnComm = Applet.imgBtnComm;
                int nextX = centerX + 90;
                Graph.DrawImage(imgBtnComm, nextX, btnY + nextPress, 0, 1, 0, 1, 1, 0, null);
                Applet.DrawOutlineString(nextX, btnTextY + nextPress, 1, 1, Applet.color_titleBand_txt,
                        Applet.color_titleBand_outline, "\ub2e4\uc74c\ud310", 2, 4);
                int exitPress;
                if (Applet.CheckChangeMove(17, 0, 50)) {
                    exitPress = (Applet.move_tick << 1) + 0;
                } else {
                    exitPress = 0;
                }
                myImage exitBtnImage = Applet.imgBtnComm;
                // centerX is reused as the exit button's x, at 265 right of centre. Nothing after
                // this point in the block reads it as the centre.
                centerX += 265;
                Graph.DrawImage(exitBtnImage, centerX, btnY + exitPress, 0, 1, 0, 1, 1, 0, null);
                Applet.DrawOutlineString(centerX, btnTextY + exitPress, 1, 1, Applet.color_titleBand_txt,
                        Applet.color_titleBand_outline, "\ub098\uac00\uae30", 2, 4);
            } else if (CharacterManager.enemyData.GetMoney() <= 0L) {
                Applet.DrawBtnCommString(boxX, btnBaseY - 20, 0, "\uc0c1\ub300\ubc29 \uc62c\uc778", 17, 0, 0);
            } else {
                Applet.DrawBtnCommString(boxX, btnBaseY - 20, 0, "\uc8fc\uc778\uacf5 \uc62c\uc778", 17, 0, 0);
            }
            int windowY = boxY - 70;
            int extraHeight;
            // The expanded detail view adds 240 pixels to both filled rectangles, the lower
            // highlight line and the title window.
            if (gameResult_ex == 1) {
                extraHeight = 240;
            } else {
                extraHeight = 0;
            }
            // The window colour depends on the winner: one fill for player 0 and a different one
            // at alpha 140 otherwise. The inner dark band is the same for both.
            if (this.m_Winner == 0) {
                PixelOp.set(Applet.gPixelOp, 1, 180, -16760065L);
                Graph.FillRect_Ex(boxX, windowY, 640, extraHeight + 260, 1, 0, 0, Applet.gPixelOp);
                PixelOp.set(Applet.gPixelOp, 1, 180, -16777216L);
                Graph.FillRect_Ex(boxX, windowY + 60, 650, extraHeight + 140, 1, 0, 0, Applet.gPixelOp);
            } else {
                PixelOp.set(Applet.gPixelOp, 1, 140, -56798L);
                Graph.FillRect_Ex(boxX, windowY, 640, extraHeight + 260, 1, 0, 0, Applet.gPixelOp);
                PixelOp.set(Applet.gPixelOp, 1, 180, -16777216L);
                Graph.FillRect_Ex(boxX, windowY + 60, 650, extraHeight + 140, 1, 0, 0, Applet.gPixelOp);
            }
            Graph.DrawImage(Applet.imgLightLineHorz, boxX, windowY + 60, 0, 1, 0, 1, 1, 0, null);
            Graph.DrawImage(Applet.imgLightLineHorz, boxX, windowY + 200 + extraHeight, 0, 1, 0, 1, 1, 0, null);
            Applet.DrawTitleWindow(boxX, windowY, 650, extraHeight + 260, 1, 0, -1, -1, -1, null, null);
            // gPixelOp_2 is reset so the title is drawn without an effect unless one of the flash
            // steps below sets one.
            Applet.gPixelOp_2.kind = 0;
            int winnerIdx = this.m_Winner;
            int titleOffsetX;
            int titleScale;
            // winner title zoom / bounce / flash animation
            if (winnerIdx == 0 && m_Pro_runState != 2) {
                int animTick = this.m_pro_tick;
                // Zoom step from tick 16 to 24. At tick 16 the offset is 10 and the scale 110.
                // Ticks 20 to 22 hold at offset 50 and scale 150. At tick 23 the offset is 40 and
                // the scale 140, easing back toward 100 at tick 25.
                if (animTick > 15 && animTick < 25 && winnerIdx == 0) {
                    if (animTick < 20) {
                        titleOffsetX = (animTick - 15) * 10 + 0;
                        titleScale = (animTick - 15) * 10 + 100;
                    } else if (animTick > 22) {
                        titleOffsetX = (25 - animTick) * 20 + 0;
                        titleScale = (25 - animTick) * 20 + 100;
                    } else {
                        titleScale = 150;
                        titleOffsetX = 50;
                    }
                    // A tint fades in over ticks 21 to 24 with alpha (tick-20)*40, which gives 40,
                    // 80, 120 and 160.
                    if (this.m_pro_tick > 20) {
                        PixelOp.set(Applet.gPixelOp_2, 4, (this.m_pro_tick - 20) * 40, -256L);
                    }
                } else {
                    titleScale = 100;
                    titleOffsetX = 0;
                }
                int bounceTick = this.m_pro_tick;
                // The bounce steps below override only the scale. The offset stays at 0 from the
                // else branch. Ticks 25 to 27 give scales 96, 92 and 88.
                if (bounceTick >= 25 && bounceTick < 28) {
                    bounceTick -= 24;
                    titleScale = 100 - bounceTick * 4;
                } else {
                    int growTick = this.m_pro_tick;
                    // Ticks 28 to 32 grow the scale from 92 to 108 in steps of 4.
                    if (growTick >= 28 && growTick < 33) {
                        growTick -= 27;
                        titleScale = growTick * 4 + 88;
                    } else {
                        int settleTick = this.m_pro_tick;
                        // Ticks 33 and 34 settle the scale at 104 and then 100.
                        if (settleTick >= 33 && settleTick < 35) {
                            settleTick -= 32;
                            titleScale = 108 - settleTick * 4;
                        }
                    }
                }
                int flashTick = this.m_pro_tick;
                // A fixed alpha of 200 is used for ticks 25 to 29. This runs before the fade
                // check, and the two tick ranges do not overlap.
                if (flashTick >= 25 && flashTick < 30) {
                    PixelOp.set(Applet.gPixelOp_2, 4, 200, -256L);
                }
                int fadeTick = this.m_pro_tick;
                if (fadeTick >= 30 && fadeTick < 40) {
                    // Ticks 30 to 39 fade with alpha (40-tick)*22, from 220 at tick 30 down to 22
                    // at tick 39.
                    PixelOp.set(Applet.gPixelOp_2, 4, (40 - this.m_pro_tick) * 22, -256L);
                }
            } else {
                titleOffsetX = 0;
                titleScale = 100;
            }
            Graph.DrawImageScale(imgTemp_play[1], boxX - 220 + titleOffsetX, windowY, 0, this.m_Winner == 0 ? 0 : 1, 0,
                    titleScale, titleScale, 1, 1, 0, 0, Applet.gPixelOp_2);
            int detailPress;
            // The detail button is pressed only for moveValue 11 with a negative move_tick, so its
            // offset is always zero or negative.
            if (Applet.move_tick < 0 && Applet.moveValue == 11) {
                detailPress = (Applet.move_tick << 1) + 0;
            } else {
                detailPress = 0;
            }
            myImage image = imgTemp_play[2];
            int detailX = boxX + 220;
            Graph.DrawImage(image, detailX, windowY + detailPress, 0, 0, 0, 1, 1, 0, null);
            // The label switches between two strings depending on gameResult_ex, which also drives
            // the window height above.
            Applet.DrawOutlineString(detailX, windowY + 3 + detailPress, 1, 1, -1L, -12841721L,
                    gameResult_ex == 0 ? "\uc0c1\uc138\ubcf4\uae30" : "\uc811\uae30", 2, 4);
            DrawResultSimple(boxX, windowY + 110);
            // The reward button is drawn only when the ad control reports it is available.
            if (Applet.netManager.adControl.CheckAvailRvBtn(1, 0, 0)) {
                int rvBaseX = Graph.lcd_cw + 260;
                int rvSlide;
                if (m_Pro_runState != 2) {
                    rvSlide = Applet.PopupMoveTick(15, 15, this.m_pro_tick, 1);
                } else {
                    int slideTick = this.m_pro_tick;
                    rvSlide = Applet.PopupMoveTick(40, 15, (slideTick < -5 ? -5 : slideTick) + 5, 2);
                }
                int rvX = rvBaseX + rvSlide;
                Applet.netManager.adControl.DrawRvBtn(rvX, boxY + 240, 12, 0, 0, 0, null);
            }
            int backPress = Applet.CheckChangeMove(10, 0, 50) ? (Applet.move_tick << 1) + 0 : 0;
            Graph.DrawImage(imgBtnViewBack, boxX - 270, boxY + 240 + backPress, 0, 0, 0, 1, 1, 0, null);
            int picScale;
            // When moveValue is 13 and moveParam is 0, a negative move_tick enlarges the icon. For
            // example, -3 gives scale 106.
            if (Applet.move_tick < 0 && Applet.moveValue == 13 && Applet.moveParam == 0) {
                picScale = 100 - (Applet.move_tick << 1);
            } else {
                picScale = 100;
            }
            // The frame index is the hero's scene-visual flag, so the icon reflects whether the
            // character is shown.
            Graph.DrawImageScale(imgBtnPicOnOff, Graph.lcd_w - 60, QY[7] - 8, 0,
                    CharacterManager.defaultHeroData.GetSceneVisual(), 0, picScale, picScale, 1, 2, 0, 0, null);
        } else {
            // With the board view on, only the back button is drawn, using frame 1 instead of 0.
            int backPress = Applet.CheckChangeMove(10, 0, 50) ? (Applet.move_tick << 1) + 0 : 0;
            Graph.DrawImage(imgBtnViewBack, boxX - 270, boxY + 240 + backPress, 0, 1, 0, 1, 1, 0, null);
        }
        int step = this.m_step;
        if (step == 1) {
            int centerX = Graph.lcd_cw;
            int popupY = Graph.lcd_ch - 60;
            int popupTick = this.tick;
            // Step 1 slides the popup in while tick is positive. At zero or below it slides out
            // with tick+15 as the argument.
            int popupX = centerX
                    + (popupTick > 0 ? Applet.PopupMoveTick(75, 15, popupTick, 1)
                            : Applet.PopupMoveTick(75, 15, popupTick + 15, 2));
            // Text index 1 is selected only for this page draw and is then restored to 0, so later
            // text draws are unaffected.
            ClbTextData.SetTextIndex(1);
            Applet.DrawPopupWarn(popupX, popupY, 600, 160, 1, 1, 10, 8, 220, "\uc774\ubc88\ud310 \ubc00\uae30");
            Graph.SetColor(-16777216);
            ClbTextData.DrawCurPageText(popupX, popupY - 30, 1, 1, cons.TEXT_GAP_NORMAL, -1);
            ClbTextData.SetTextIndex(0);
        } else if (step == 2) {
            int centerX = Graph.lcd_cw;
            int popupY = Graph.lcd_ch - 60;
            // The step 2 popup follows m_pro_tick. While closing it is offset by 10 so it leaves
            // ahead of the result box.
            int popupX = centerX + (m_Pro_runState != 2 ? Applet.PopupMoveTick(75, 15, this.m_pro_tick, 1)
                    : Applet.PopupMoveTick(75, 15, this.m_pro_tick + 10, 2));
            Applet.DrawPopupWarn(popupX, popupY, 600, 160, 1, 1, 1, 8, 220, "\ubc00\uae30\uc801\uc6a9");
            Graph.SetColor(-1);
            // On a player-0 win, the popup shows only the next-round multiplier. Otherwise an
            // extra line comes first and the multiplier line moves down 20.
            if (this.m_Winner == 0) {
                Applet.infoString = String.format("\ub2e4\uc74c\ud310 \ubc00\uae30 %d \ubc30",
                        Integer.valueOf(ClbUtil.GetDoubleCnt(m_PushCnt, 1)));
                Applet.DrawOutlineString(popupX, popupY, 1, 1, -16777216L, 0L, Applet.infoString, 1, 4);
            } else {
                Applet.DrawOutlineString(popupX, popupY - 20, 1, 1, -16777216L, 0L,
                        "\uc0c1\ub300\ubc29\uc774 \ubc00\uae30\ub97c \ud588\uc2b5\ub2c8\ub2e4", 1, 4);
                Applet.infoString = String.format("\ub2e4\uc74c\ud310 \ubc00\uae30 %d \ubc30",
                        Integer.valueOf(ClbUtil.GetDoubleCnt(m_PushCnt, 1)));
                Applet.DrawOutlineString(popupX, popupY + 20, 1, 1, -16777216L, 0L, Applet.infoString, 1, 4);
            }
        }
        Applet.itemBox.DrawNoticeItemExplain();
    }
}
