/*
 * Runs a character gallery screen that shows one of eight characters of the current theme, with a
 * selectable strip step, a ring of face icons and a background. The state field moves through
 * start (0), run (1) and end (7): init calls ChangeState(0), Update loads resources on the first
 * tick and runs after 15 ticks, InputKey key 17 starts the end state, and Update frees everything
 * after 15 more ticks and returns 1. The chosen step per theme and character is kept in
 * curSelectStripStep. It is shared by InputKey, LoadGalleryCharacterResource,
 * LoadGalleryCharacterHip and Paint, so these must agree on its meaning.
 */
package com.ellator.game.maniagost.canvas.data;

import com.ellator.game.maniagost.Applet;
import com.ellator.game.maniagost.TouchScreen;
import com.ellator.game.maniagost.cdata.Sound;
import com.ellator.game.maniagost.cons;
import com.ellator.game.maniagost.data.CharacterManager;
import com.ellator.game.maniagost.data.GameCharInfo_Woman;
import com.ellator.game.maniagost.game.GameMain;
import com.ellator.game.maniagost.lib.ClbLoader;
import com.ellator.game.maniagost.lib.ClbUtil;
import com.ellator.game.maniagost.lib.Graph;
import com.ellator.game.maniagost.lib.PixelOp;
import com.ellator.game.maniagost.lib.myImage;

public class View_Gallery {
    myImage imgBack;
    myImage imgFaceIcon;
    myImage imgStripStep;
    myImage imgNumStripStep;
    public static final int STATE_START = 0;
    public static final int STATE_RUN = 1;
    public static final int STATE_END = 7;
    /**
     * Holds STATE_START, STATE_RUN or STATE_END; any other value makes TouchClick, InputKey and
     * Update do nothing state-specific.
     */
    public int state;
    /**
     * Frames since the last ChangeState, advanced once per Update; the start and end states each
     * wait until it passes 15.
     */
    public int tick;
    public int nextGallery = -1;
    /**
     * Indexed [theme][character] with 5 themes and 8 characters, so theme must be 0..4 and
     * character 0..7 or the array access throws.
     */
    public byte[][] curSelectStripStep = (byte[][])null;
    /**
     * Counts down by one per running Update and stops at 0.
     */
    public int itemDrawTick;
    public boolean bItemDraw;

    /**
     * Prepares the screen for the character in Applet.galleryCat; resources are not loaded here
     * but on the first Update tick.
     */
    public void init() {
        int thema = Applet.themaManager.GetCurThema();

        // The array is created only once per instance, so chosen steps survive leaving and
        // re-entering the gallery.
        if (this.curSelectStripStep == null) {
            this.curSelectStripStep = new byte[5][];

            for(int i = 0; i < 5; ++i) {
                this.curSelectStripStep[i] = new byte[8];
            }
        }

        Applet.stateStep = 0;
        this.itemDrawTick = 0;
        Applet.charViewState_tick = 0;
        Applet.curMagnityZoom = 100;
        this.nextGallery = -1;
        CharacterManager.charControl.Init(1, thema, Applet.galleryCat, CharacterManager.CHAR_SCALE[thema]);
        GameMain.SetVoiceSound(CharacterManager.enemyChar[thema][Applet.galleryCat].m_style, 8, 0, 0L, 0);
        // Resets tick to 0, so Update's load-on-tick-1 rule fires on the next frame.
        this.ChangeState(0);
    }

    /**
     * Does nothing while imgFaceIcon is set, so repeated calls load once until Free clears it.
     */
    public void Load() {
        if (this.imgFaceIcon == null) {
            Applet.MakeBackImage(3, 0, 0);
            // Face icon resources sit at 5000 plus the theme number, one sheet per theme.
            this.imgFaceIcon = ClbLoader.CreateImage(Applet.themaManager.GetCurThema() + 5000, 65535, 0);
            this.imgStripStep = ClbLoader.CreateImage(1206, 15, 0);
            this.imgNumStripStep = ClbLoader.CreateImage(1207, 0, 0);
            this.LoadGalleryCharacterResource(Applet.galleryCat);
            ClbUtil.SystemGC();
        }

    }

    /**
     * Each image reference is nulled after deletion so Load's null check reloads it next time and
     * Paint's null check stops drawing.
     */
    public void Free() {
        cons.SAFE_DELETE_IMAGE(this.imgFaceIcon);
        this.imgFaceIcon = null;
        cons.SAFE_DELETE_IMAGE(this.imgStripStep);
        this.imgStripStep = null;
        cons.SAFE_DELETE_IMAGE(this.imgNumStripStep);
        this.imgNumStripStep = null;
        cons.SAFE_DELETE_IMAGE(this.imgBack);
        this.imgBack = null;
        CharacterManager.FreeDataAllCharacter();
        ClbUtil.SystemGC();
    }

    /**
     * Registers one full-screen drag area at index 0, which Update and Paint read through
     * mTouchArea[0].curDrag, plus one button per strip step.
     */
    public void TouchSetting(int penX, int penY) {
        TouchScreen.initTouch();
        TouchScreen.mTouchArea[TouchScreen.touchArea_count++].SetTouchDragArea(0, 0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, 0);
        TouchScreen.mTouchArea[0].minmax_width.x = -150;
        TouchScreen.mTouchArea[0].minmax_width.y = 150;

        int i;
        if (Applet.themaManager.GetCurThema() == 4) {
            // Theme 4 offers steps 0..9, matching the cap of 9 applied in InputKey and Paint.
            for(i = 0; i <= 9; ++i) {
                // Buttons start at lcd_cw - 295 and are 50 apart, the same x positions Paint uses
                // for the step numbers, so each number sits over its button; the last argument is
                // the step value.
                TouchScreen.mButton[TouchScreen.button_count++].SetButton(13, Graph.lcd_cw - 295 + i * 50, Graph.lcd_h - 50, 50, 80, 1, 1, 0, i);
            }
        } else {
            // Other themes offer steps 0..5, matching their cap of 5.
            for(i = 0; i <= 5; ++i) {
                TouchScreen.mButton[TouchScreen.button_count++].SetButton(13, Graph.lcd_cw - 295 + i * 50, Graph.lcd_h - 50, 50, 80, 1, 1, 0, i);
            }
        }

        TouchScreen.SetButton_Clr(Graph.lcd_w - 50, Graph.lcd_h - 45);
    }

    /**
     * Returns false in every state.
     */
    public boolean TouchClick(int x, int y) {
        switch(this.state) {
        case 0:
        case 7:
        default:
            break;
        case 1:
        }

        return false;
    }

    /**
     * Only the run state reacts; key type 0 and the other states return before KeyPressReset runs.
     */
    public void InputKey(int KeyType) {
        if (KeyType == 0) {
            return;
        }

        switch(this.state) {
        case 0:
        case 7:
        default:
            return;
        case 1:
            // Key 17 leaves the gallery; the key 13 check below still runs in the same call.
            if (Applet.KeyPressCheck(17)) {
                Applet.ChangeMoveTick(-5, 17, 0, false);
                this.ChangeState(7);
            }

            int nStripStep;
            int cur_tohosu_cnt;
            // Key 13 applies the step held in TouchScreen.paramStore if that step is unlocked.
            if (Applet.KeyPressCheck(13)) {
                int thema = Applet.themaManager.GetCurThema();
                nStripStep = ((GameCharInfo_Woman)CharacterManager.enemyChar[thema][Applet.galleryCat].charInfo).GetStripStep();
                cur_tohosu_cnt = Applet.themaManager.GetData2byte(12);
                int com2plseccnt = Applet.themaManager.GetData(thema, 1) % 8;
                // Unlocked limit is the character's strip step plus a stored count, plus one more
                // for characters below a stored index; for example step 2, count 1, galleryCat 3
                // and index 5 give 4.
                nStripStep += Applet.galleryCat < com2plseccnt ? cur_tohosu_cnt + 1 : cur_tohosu_cnt;
                if (thema == 4) {
                    // Theme 4 skips one step number once the limit reaches 3, so a limit of 4
                    // becomes 5, and 9 is the ceiling.
                    if (nStripStep >= 3) {
                        ++nStripStep;
                    }

                    if (nStripStep > 9) {
                        nStripStep = 9;
                    }

                    if (TouchScreen.paramStore <= nStripStep) {
                        Applet.ChangeMoveTick(-5, 13, TouchScreen.paramStore, true);
                        // Must run before the new step is stored, because LoadGalleryCharacterHip
                        // compares the new step with the stored old one to decide whether to
                        // switch motion.
                        this.LoadGalleryCharacterHip(Applet.galleryCat, TouchScreen.paramStore);
                        this.curSelectStripStep[thema][Applet.galleryCat] = (byte)TouchScreen.paramStore;
                    } else {
                        // A step above the unlocked limit is refused with sound effect 3 and the
                        // stored step is unchanged.
                        Sound.SetEf(3);
                    }
                } else {
                    if (nStripStep > 5) {
                        nStripStep = 5;
                    }

                    if (TouchScreen.paramStore <= nStripStep) {
                        Applet.ChangeMoveTick(-5, 13, TouchScreen.paramStore, true);
                        this.curSelectStripStep[thema][Applet.galleryCat] = (byte)TouchScreen.paramStore;
                        // Cloth index is the step capped at STRIP_MAXNUM_NORMAL for the theme;
                        // with a cap of 3, step 5 uses cloth 3.
                        CharacterManager.charControl.ChangeCharMotionCloth(Applet.galleryCat, 0, TouchScreen.paramStore < CharacterManager.STRIP_MAXNUM_NORMAL[thema] ? TouchScreen.paramStore : CharacterManager.STRIP_MAXNUM_NORMAL[thema], false, 0);
                    } else {
                        Sound.SetEf(3);
                    }
                }
            }
        }

        Applet.KeyPressReset();
    }

    /**
     * Returns 1 only on the frame the end state finishes and frees resources; every other frame
     * returns 0.
     */
    public int Update() {
        ++this.tick;
        switch(this.state) {
        case 0:
            if (this.tick > 15) {
                // The state is set directly rather than through ChangeState, so tick is not reset
                // and keeps counting in the run state.
                this.state = 1;
            } else if (this.tick == 1) {
                this.Load();
            }
            break;
        case 7:
            if (this.tick > 15) {
                this.Free();
                return 1;
            }
            break;
        case 1:
            // Swipes are handled only while Applet.stateStep is 0.
            if (Applet.stateStep == 0) {
                if (TouchScreen.bTouch) {
                    // a long enough horizontal swipe switches to the neighbouring character
                    if (cons.ABS(TouchScreen.mTouchArea[0].curDrag.x) > 80) {
                        TouchScreen.mTouchArea[0].initVector();
                        TouchScreen.bTouch = false;
                        int thema = Applet.themaManager.GetCurThema();
                        // Despite its name this holds the character index being moved to.
                        int cur_tohosu_cnt = Applet.galleryCat;
                        // Highest reachable character index for non-4 themes; 8 or more lets the
                        // index wrap in both directions.
                        int maxstep = Applet.themaManager.GetData(0);
                        boolean bMove = false;
                        if (thema == 4) {
                            if (TouchScreen.mTouchArea[0].curDrag.x > 0) {
                                // Dragging right selects the previous character with wrap: adding
                                // 8 before subtracting keeps the result non-negative, so 0 becomes
                                // 7.
                                cur_tohosu_cnt += 8;
                                cur_tohosu_cnt = (cur_tohosu_cnt - 1) % 8;
                                Applet.ChangeMoveTick(-5, 15);
                            } else {
                                // Dragging left selects the next character with wrap, so 7 becomes
                                // 0.
                                ++cur_tohosu_cnt;
                                cur_tohosu_cnt %= 8;
                                Applet.ChangeMoveTick(-5, 14);
                            }

                            bMove = true;
                        } else if (TouchScreen.mTouchArea[0].curDrag.x > 0) {
                            // Other themes move back only from index 1 or above unless the limit
                            // is at least 8, so at index 0 a right swipe is ignored.
                            if (cur_tohosu_cnt > 0 || maxstep >= 8) {
                                cur_tohosu_cnt += 8;
                                cur_tohosu_cnt = (cur_tohosu_cnt - 1) % 8;
                                Applet.ChangeMoveTick(-5, 15);
                                bMove = true;
                            }
                        } else if (cur_tohosu_cnt >= 8 || cur_tohosu_cnt < maxstep) {
                            ++cur_tohosu_cnt;
                            cur_tohosu_cnt %= 8;
                            Applet.ChangeMoveTick(-5, 14);
                            bMove = true;
                        }

                        if (bMove) {
                            Applet.galleryCat = cur_tohosu_cnt;
                            // Resetting the step and reloading the character happen only on an
                            // actual move; a blocked swipe just consumes the drag.
                            Applet.curStripStep = 0;
                            Sound.SetEf(0, 0);
                            this.LoadGalleryCharacterResource(Applet.galleryCat);
                        }
                    }
                } else if (TouchScreen.mTouchArea[0].curDrag.x != 0) {
                    // With no touch the drag offset halves each frame, e.g. 100, 50, 25 ... down
                    // to 0, so character and background ease back to centre.
                    TouchScreen.mTouchArea[0].curDrag.x /= 2;
                    TouchScreen.mTouchArea[0].touchDragMove.x = TouchScreen.mTouchArea[0].curDrag.x;
                }
            }

            // Character animation and the view tick advance every running frame, whether or not a
            // swipe happened.
            CharacterManager.charControl.CharControl(Applet.galleryCat);
            ++Applet.charViewState_tick;
            if (this.itemDrawTick > 0) {
                --this.itemDrawTick;
            }
        }

        return 0;
    }

    /**
     * Resets tick so each state's 15-tick timer starts from zero; only entering the run state
     * registers touch areas.
     */
    public void ChangeState(int newState) {
        this.state = newState;
        this.tick = 0;
        switch(this.state) {
        case 1:
            Applet.TouchSetting(0, 0);
            return;
        default:
        }
    }

    /**
     * Returns false and changes nothing for indices outside 0..7; otherwise frees all character
     * data, rebuilds the given character with its stored step, and makes it current.
     */
    public boolean LoadGalleryCharacterResource(int nLoadGallery) {
        int thema = 0;
        if (nLoadGallery < 0) {
            return false;
        } else if (nLoadGallery >= 8) {
            return false;
        } else {
            CharacterManager.FreeDataAllCharacter();
            thema = Applet.themaManager.GetCurThema();
            if (thema == 4) {
                // In theme 4, steps 0..3 use motion set 1 and steps 4 and up use motion set 0; the
                // heart setting below follows the same split.
                if (this.curSelectStripStep[thema][nLoadGallery] < 4) {
                    CharacterManager.ChangeMotion(1, thema, nLoadGallery, 1, 0);
                } else {
                    CharacterManager.ChangeMotion(1, thema, nLoadGallery, 0, 0);
                }
            } else {
                // While progress is below the theme's entry limit, the character is prepared only
                // if it is the opponent at that progress index; past the limit every character is
                // prepared from stored slots 1 and 5.
                if (Applet.themaManager.GetData(thema, 0) < CharacterManager.modeEntryMaxnum[thema]) {
                    if (CharacterManager.VsCharacter[thema][Applet.themaManager.GetData(thema, 0)] == nLoadGallery) {
                        CharacterManager.Prepare(1, thema, nLoadGallery, Applet.playMode, Applet.themaManager.GetData(thema, 0), Applet.themaManager.GetData(thema, 4));
                    }
                } else {
                    CharacterManager.Prepare(1, thema, nLoadGallery, Applet.playMode, Applet.themaManager.GetData(thema, 1), Applet.themaManager.GetData(thema, 5));
                }

                CharacterManager.ChangeMotion(1, thema, nLoadGallery, 0, 0);
            }

            // Reads the step through Applet.galleryCat; callers in this class pass
            // Applet.galleryCat or set it first, so both indices name the same character. A stored
            // step of 0 keeps the default cloth.
            if (this.curSelectStripStep[thema][Applet.galleryCat] > 0) {
                if (thema == 4) {
                    if (this.curSelectStripStep[thema][nLoadGallery] < 4) {
                        CharacterManager.charControl.ChangeCharMotionCloth(nLoadGallery, 1, this.curSelectStripStep[thema][Applet.galleryCat], false, 0);
                    } else {
                        // Theme 4 steps of 4 and up map to cloth step minus 4, capped at 3; step 6
                        // gives cloth 2 and step 9 gives 3.
                        CharacterManager.charControl.ChangeCharMotionCloth(nLoadGallery, 0, this.curSelectStripStep[thema][Applet.galleryCat] - 4 < 3 ? this.curSelectStripStep[thema][Applet.galleryCat] - 4 : 3, false, 0);
                    }
                } else {
                    CharacterManager.charControl.ChangeCharMotionCloth(nLoadGallery, 0, this.curSelectStripStep[thema][Applet.galleryCat] < CharacterManager.STRIP_MAXNUM_NORMAL[thema] ? this.curSelectStripStep[thema][Applet.galleryCat] : CharacterManager.STRIP_MAXNUM_NORMAL[thema], false, 0);
                }
            }

            CharacterManager.GetGameCharByIndex(1, thema, nLoadGallery).draw_state = 0;
            CharacterManager.charControl.ChangeCharFace(nLoadGallery, 0, 0, false);
            Applet.galleryCat = nLoadGallery;
            cons.SAFE_DELETE_IMAGE(this.imgBack);
            this.imgBack = null;
            // Background resources are laid out in blocks of 9 per theme starting at 1800, so
            // theme 2 character 5 uses 1823; the old image is deleted first.
            this.imgBack = ClbLoader.CreateImage(1800 + thema * 9 + nLoadGallery, 0, 0);
            if (thema == 4) {
                CharacterManager.SetWomanHeart(thema, nLoadGallery, this.curSelectStripStep[thema][Applet.galleryCat] <= 3 ? 1 : 0);
            } else {
                CharacterManager.SetWomanHeart(nLoadGallery);
            }

            return true;
        }
    }

    /**
     * Theme 4 only; returns false for other themes or indices outside 0..7. Expects
     * curSelectStripStep to still hold the previous step.
     */
    public boolean LoadGalleryCharacterHip(int nLoadGallery, int nStripStep) {
        int thema = Applet.themaManager.GetCurThema();
        if (nLoadGallery < 0) {
            return false;
        } else if (nLoadGallery >= 8) {
            return false;
        } else if (thema != 4) {
            return false;
        } else {
            // Motion and heart are reloaded only when the step crosses the 3/4 boundary; steps
            // within one side keep the current motion and only change cloth.
            if (nStripStep >= 4 && this.curSelectStripStep[thema][nLoadGallery] < 4) {
                CharacterManager.ChangeMotion(1, thema, nLoadGallery, 0, 0);
                CharacterManager.SetWomanHeart(thema, nLoadGallery, 0);
            } else if (nStripStep < 4 && this.curSelectStripStep[thema][nLoadGallery] >= 4) {
                CharacterManager.ChangeMotion(1, thema, nLoadGallery, 1, 0);
                CharacterManager.SetWomanHeart(thema, nLoadGallery, 1);
            }

            if (nStripStep >= 4) {
                // Same cloth mapping as LoadGalleryCharacterResource, so both paths show the same
                // outfit for a given step.
                CharacterManager.charControl.ChangeCharMotionCloth(nLoadGallery, 0, nStripStep - 4 < 3 ? nStripStep - 4 : 3, false, 0);
            } else {
                CharacterManager.charControl.ChangeCharMotionCloth(nLoadGallery, 1, nStripStep, false, 0);
            }

            CharacterManager.charControl.ChangeCharFace(nLoadGallery, 0, 0, false);
            return true;
        }
    }

    /**
     * Draws nothing while both imgBack and imgFaceIcon are null, i.e. before Load or after Free.
     */
    public void Paint() {
        int thema = Applet.themaManager.GetCurThema();
        int maxstep = ((GameCharInfo_Woman)CharacterManager.enemyChar[thema][Applet.galleryCat].charInfo).GetStripStep();
        int gallery_index = Applet.galleryCat;
        int cur_tohosu_cnt = Applet.themaManager.GetData(thema, 0);
        if (this.imgBack != null || this.imgFaceIcon != null) {
            int tick16;
            // tick16 runs 15 down to 0 outside the end state, sliding the panels in, and 0 up to
            // 15 in the end state, sliding them out; in the run state tick exceeds 15 so panels
            // sit fully in place.
            if (this.state == 7) {
                tick16 = this.tick;
                if (this.tick > 15) {
                    tick16 = 15;
                }
            } else {
                tick16 = 15 - (this.tick > 15 ? 15 : this.tick);
            }

            // The background follows half the drag distance while the character follows all of it.
            Graph.DrawImage(this.imgBack, Graph.lcd_cw + CharacterManager.CHARACTER_OFFSET_X[thema][Applet.galleryCat] + TouchScreen.mTouchArea[0].curDrag.x / 2, Graph.lcd_ch, 0, 0, 0, 1, 1, 0, null);
            int sx = Graph.lcd_cw;
            // At tick16 15 the top panel is 180 pixels above its resting place.
            int sy = -(tick16 * 12);
            Graph.DrawImage(Applet.imgSideWindowRed, Graph.lcd_cw - 4, sy + 70, 0, 0, 0, 1, 1, 3, null);
            sx += 20;
            sy += 75;

            int diff_cat2;
            // Neighbours are drawn farthest first so nearer icons overlap them; z 1..4 shrink the
            // size from 85 to 70 and place icons 86, 164, 234 and 296 pixels from centre.
            for(int z = 4; z > 0; --z) {
                PixelOp.set(Applet.gPixelOp, 3, 60 + 20 * z, -16777216L);
                Graph.DrawImageScale(this.imgFaceIcon, sx - (90 - z * 4) * z, sy, 0, CharacterManager.VsCharacter[thema][(Applet.galleryCat - z + 8) % 8], 0, 90 - 5 * z, 90 - 5 * z, 1, 1, 0, 0, Applet.gPixelOp);
                // At distance 4 both directions reach the same character, since (cat + 4) and (cat
                // - 4) are equal modulo 8, so only the left copy is drawn.
                if (z != 4) {
                    Graph.DrawImageScale(this.imgFaceIcon, sx + (90 - z * 4) * z, sy, 0, CharacterManager.VsCharacter[thema][(Applet.galleryCat + z + 8) % 8], 0, 90 - 5 * z, 90 - 5 * z, 1, 1, 0, 0, Applet.gPixelOp);
                }
            }

            // The current character's face is drawn last, at full size, on top of its neighbours.
            Graph.DrawImage(this.imgFaceIcon, sx, sy, 0, Applet.galleryCat, 0, 1, 1, 0, null);
            diff_cat2 = Graph.lcd_cw + CharacterManager.CHARACTER_OFFSET_X[thema][gallery_index] + TouchScreen.mTouchArea[0].curDrag.x;
            boolean bValueIsMoveSence = false;
            // Codes 14 and 15 are the ones Update passes to ChangeMoveTick for next and previous;
            // while move_tick is negative the character is shifted, e.g. move_tick -5 moves it 75
            // pixels left for 15 and right for 14.
            if (Applet.move_tick < 0 && (Applet.moveValue == 14 || Applet.moveValue == 15)) {
                bValueIsMoveSence = true;
            }

            if (bValueIsMoveSence) {
                if (Applet.moveValue == 15) {
                    diff_cat2 += Applet.move_tick * 15;
                } else if (Applet.moveValue == 14) {
                    diff_cat2 += -Applet.move_tick * 15;
                }
            }

            // Characters with an index above the stored progress value are drawn with the overload
            // taking extra mode, alpha and colour arguments.
            boolean touch_ok = Applet.galleryCat <= Applet.themaManager.GetData(thema, 0);
            if (!touch_ok) {
                CharacterManager.Draw_direct_scale(1, thema, Applet.galleryCat, diff_cat2, Graph.lcd_h + CharacterManager.CHARACTER_OFFSET_Y[thema][Applet.galleryCat] + CharacterManager.CHAR_GALLERY_OFFSET_Y[thema][Applet.galleryCat], CharacterManager.charControl.magnify, CharacterManager.charControl.magnify, 3, Graph.ALPHA_MAX, -16777216L);
            } else {
                CharacterManager.Draw_direct_scale(1, thema, Applet.galleryCat, diff_cat2, Graph.lcd_h + CharacterManager.CHARACTER_OFFSET_Y[thema][Applet.galleryCat] + CharacterManager.CHAR_GALLERY_OFFSET_Y[thema][Applet.galleryCat], CharacterManager.charControl.magnify, CharacterManager.charControl.magnify);
            }

            if (CharacterManager.enemyChar[thema][Applet.galleryCat].draw_state >= 0) {
                int nHipCount;
                int nAssetCount;
                if (thema == 4) {
                    // A step up to STRIP_MAXNUM_NORMAL is passed as the hip count; above it the
                    // hip count is capped and the excess goes to the asset count, so with a cap of
                    // 3, step 5 gives 3 and 2.
                    if (this.curSelectStripStep[thema][Applet.galleryCat] <= CharacterManager.STRIP_MAXNUM_NORMAL[thema]) {
                        nHipCount = this.curSelectStripStep[thema][Applet.galleryCat];
                        nAssetCount = 0;
                    } else {
                        nHipCount = CharacterManager.STRIP_MAXNUM_NORMAL[thema];
                        nAssetCount = this.curSelectStripStep[thema][Applet.galleryCat] - CharacterManager.STRIP_MAXNUM_NORMAL[thema];
                    }

                    // The last argument is 1 for hip counts up to 3 and 0 above, matching theme
                    // 4's split of motion sets.
                    CharacterManager.DrawWomanBodyHide(1, thema, Applet.galleryCat, diff_cat2, Graph.lcd_h + CharacterManager.CHARACTER_OFFSET_Y[thema][Applet.galleryCat] + CharacterManager.CHAR_GALLERY_OFFSET_Y[thema][Applet.galleryCat], CharacterManager.charControl.magnify, nHipCount, nAssetCount, nHipCount > 3 ? 0 : 1);
                } else {
                    if (this.curSelectStripStep[thema][Applet.galleryCat] <= CharacterManager.STRIP_MAXNUM_NORMAL[thema]) {
                        nHipCount = this.curSelectStripStep[thema][Applet.galleryCat];
                        nAssetCount = 0;
                    } else {
                        nHipCount = CharacterManager.STRIP_MAXNUM_NORMAL[thema];
                        nAssetCount = this.curSelectStripStep[thema][Applet.galleryCat] - CharacterManager.STRIP_MAXNUM_NORMAL[thema];
                    }

                    CharacterManager.DrawWomanBodyHide(1, thema, Applet.galleryCat, diff_cat2, Graph.lcd_h + CharacterManager.CHARACTER_OFFSET_Y[thema][Applet.galleryCat] + CharacterManager.CHAR_GALLERY_OFFSET_Y[thema][Applet.galleryCat], CharacterManager.charControl.magnify, nHipCount, nAssetCount, 0);
                }
            }

            sx = Graph.lcd_cw;
            // At tick16 15 the bottom panel is 120 pixels below its resting place.
            sy = Graph.lcd_h + tick16 * 8;
            Graph.DrawImage(Applet.imgSideWindowRed, sx + 2, sy - 10, 0, 0, 0, 1, 1, 5, null);
            diff_cat2 = Applet.themaManager.GetData2byte(thema, 12);
            int com2plseccnt = Applet.themaManager.GetData(thema, 1) % 8;
            // Recomputes the unlocked limit the same way InputKey does, so the drawn numbers match
            // the steps a press will accept.
            maxstep = maxstep + (gallery_index < com2plseccnt ? diff_cat2 + 1 : diff_cat2);
            int i;
            if (thema == 4) {
                if (maxstep >= 3) {
                    ++maxstep;
                }

                if (maxstep > 9) {
                    maxstep = 9;
                }

                Graph.DrawImage(this.imgStripStep, sx - 170 + 100, sy - 40, 0, 1, 0, 1, 1, 0, null);
                if (Applet.language == 1) {
                    Applet.DrawOutlineString(sx + 250, sy - 15, 2, 1, -1207723L, -11128784L, CharacterManager.chara_name[thema * 9 + Applet.galleryCat], 1, 3);
                } else {
                    Applet.DrawOutlineString(sx + 260, sy - 15, 2, 1, -1207723L, -11128784L, CharacterManager.chara_name[thema * 9 + Applet.galleryCat], 1, 4);
                }

                // Draws every unlocked step number, each aligned with the button set up in
                // TouchSetting.
                for(i = 0; i <= maxstep; ++i) {
                    Graph.DrawImage(this.imgNumStripStep, sx - 296 + i * 50, sy - 54, i, 0, 0, 1, 1, 0, null);
                }

                // Highlights run up to the chosen step; if the stored step exceeds the limit, all
                // unlocked steps are highlighted.
                if (this.curSelectStripStep[thema][Applet.galleryCat] <= maxstep) {
                    maxstep = this.curSelectStripStep[thema][Applet.galleryCat];
                }

                for(i = 0; i <= maxstep; ++i) {
                    if (i > 0) {
                        // Frame 11 is drawn between consecutive highlighted steps and frame 10 on
                        // each one, so step 2 gives three highlights and two joins.
                        Graph.DrawImage(this.imgNumStripStep, sx - 270 + (i - 1) * 50, sy - 53, 11, 0, 0, 1, 1, 0, null);
                    }

                    Graph.DrawImage(this.imgNumStripStep, sx - 295 + i * 50, sy - 53, 10, 0, 0, 1, 1, 0, null);
                }

                // Theme 4 always shows both arrows because its swipe wraps in both directions.
                Applet.DrawMoveArrow(4, 20, Graph.lcd_ch + 20, 1);
                Applet.DrawMoveArrow(3, Graph.lcd_w - 20, Graph.lcd_ch + 20, 1);
            } else {
                if (maxstep > 5) {
                    maxstep = 5;
                }

                if (Applet.language == 1) {
                    Applet.DrawOutlineString(sx + 130, sy - 40, 1, 1, -1L, -16777216L, CharacterManager.chara_name[thema * 9 + Applet.galleryCat], 1);
                } else {
                    Applet.DrawOutlineString(sx + 130, sy - 40, 1, 1, -1L, -16777216L, CharacterManager.chara_name[thema * 9 + Applet.galleryCat], 1, 4);
                }

                Graph.DrawImage(this.imgStripStep, sx - 170, sy - 40, 0, 0, 0, 1, 1, 0, null);

                for(i = 0; i <= maxstep; ++i) {
                    Graph.DrawImage(this.imgNumStripStep, sx - 296 + i * 50, sy - 54, i, 0, 0, 1, 1, 0, null);
                }

                if (this.curSelectStripStep[thema][Applet.galleryCat] <= maxstep) {
                    maxstep = this.curSelectStripStep[thema][Applet.galleryCat];
                }

                for(i = 0; i <= maxstep; ++i) {
                    if (i > 0) {
                        Graph.DrawImage(this.imgNumStripStep, sx - 270 + (i - 1) * 50, sy - 53, 11, 0, 0, 1, 1, 0, null);
                    }

                    Graph.DrawImage(this.imgNumStripStep, sx - 295 + i * 50, sy - 53, 10, 0, 0, 1, 1, 0, null);
                }

                // Arrows use the same form of tests as Update's swipe handling, so an arrow
                // appears only where a swipe would move.
                if (gallery_index > 0 || cur_tohosu_cnt >= 8) {
                    Applet.DrawMoveArrow(4, 20, Graph.lcd_ch + 20, 1);
                }

                if (gallery_index >= 8 || gallery_index < cur_tohosu_cnt) {
                    Applet.DrawMoveArrow(3, Graph.lcd_w - 20, Graph.lcd_ch + 20, 1);
                }
            }

            return;
        }
    }
}
