/*
 * Drives the scene character's timed reactions. Several can run at once, each as a bit in state
 * with its own countdown in state_tick and argument in state_param. ChangeState or
 * ChangeStateByParam starts reactions, and Update counts each active timer down once per call,
 * clearing its bit at zero. Draw sums the offsets and tint of every active reaction, then draws
 * the current enemy strip. STATE_NORMAL is the empty mask rather than a bit of its own.
 */
package com.ellator.game.maniagost.game;

import com.ellator.game.maniagost.Applet;
import com.ellator.game.maniagost.cons;
import com.ellator.game.maniagost.data.CharacterManager;
import com.ellator.game.maniagost.lib.ClbUtil;
import com.ellator.game.maniagost.lib.PixelOp;
import com.ellator.game.maniagost.lib.myImage;

public class SceneCharacter {

    public static final int STATE_MAXNUM = 8;

    public static final int STATE_NORMAL = 0;
    public static final int STATE_SHINE = 1; // 반짝임
    public static final int STATE_EXPAND = 2;
    public static final int STATE_SHRINK = 3;
    public static final int STATE_ROT_SHAKE = 4;
    public static final int STATE_DOWN_MOVE = 5;
    public static final int STATE_SHAKE_X = 6;
    public static final int STATE_SHAKE_Y = 7;    
    
    /**
     * Bit mask of active reactions, with bit n standing for state n; 0 means none are active.
     */
    public int state;
    public int[] state_tick = new int[STATE_MAXNUM];
    public long[] state_param = new long[STATE_MAXNUM];
    /**
     * Number of ChangeStateByParam calls since Initialize.
     */
    public int actionStackCnt;

    public void Initialize() {
        ChangeState(STATE_NORMAL, 0);
        
         actionStackCnt = 0;
    }

    public void ChangeState(int _state, long _param) {

        // Zero or a negative value clears every reaction and timer, and values at or above
        // STATE_MAXNUM are ignored.
        if (_state <= 0) {
            state = STATE_NORMAL;
            ClbUtil.memset(state_tick, 0, 0, STATE_MAXNUM);
            ClbUtil.memset(state_param, 0L, 0, STATE_MAXNUM);
            return;
        }

        if (_state >= STATE_MAXNUM) {
            return;
        }

        // Starting a reaction that is already running restarts its countdown from the full limit.
        state |= (1 << _state);
        state_tick[_state] = GetStateLimitTick(_state);
        state_param[_state] = _param;
    }

    public void ChangeStateByParam(long margin, long _param1) {

        // A positive margin picks EXPAND or DOWN_MOVE by ClbUtil.Rand(100) < 50. Otherwise the
        // character shakes on one axis and also gets a SHINE carrying the given long as its param.
        if (margin > 0) {

            if (ClbUtil.Rand(100) < 50) {

                ChangeState(STATE_EXPAND, 0);
            } else {

                ChangeState(STATE_DOWN_MOVE, 0);
            }

        }
        else {

            if (ClbUtil.Rand(100) < 60) {
                ChangeState(STATE_SHAKE_Y, 0);
            }
            else {

                ChangeState(STATE_SHAKE_X, 0);
            }
            ChangeState(STATE_SHINE, 0xFFFFFFFFFFFF0000L);
        }
        actionStackCnt++;
    }

    public void Update() {
        int i;

        if (state == STATE_NORMAL) {
            return;
        }

        // Bit 0 is never set, so the loop starts at SHINE. XOR clears a bit once its timer reaches
        // 0.
        for (i = STATE_SHINE; i < STATE_MAXNUM; i++) {
            if ((state & (1 << i)) != 0) {
                state_tick[i]--;

                if (state_tick[i] <= 0) {

                    state ^= (1 << i);
                }
            }
        }

    }

    public void Draw(myImage _img, int _x, int _y) {
        int i;
        int x = 0;
        int y = 0;

        Applet.gPixelOp.kind = 0;

        // Offsets from all active reactions add up, so a shake and SHINE together both move and
        // tint the same draw.
        for (i = STATE_SHINE; i < STATE_MAXNUM; i++) {
            if ((state & (1 << i)) != 0) {

                switch (i) {
                    case STATE_SHINE: {

                        // 반짝임.
                        if (state_tick[i] < GetStateLimitTick(i) / 2) {

                            // SHINE fades in and out over 20 ticks in steps of 255 / 10 = 25:
                            // ticks 5 and 15 both give 125, and tick 10 gives 250.
                            PixelOp.set(Applet.gPixelOp, 4, state_tick[i] * (255 / (GetStateLimitTick(i) / 2)), state_param[i]);
                        }
                        else {

                            PixelOp.set(Applet.gPixelOp, 4, (GetStateLimitTick(i) - state_tick[i]) * (255 / (GetStateLimitTick(i) / 2)), state_param[i]);
                        }

                    }

                    break;
                    case STATE_EXPAND: {

                        if (state_tick[i] < GetStateLimitTick(i) / 2) {

                        }
                        else if (state_tick[i] < GetStateLimitTick(i)) {

                        }
                    }

                    break;
                    case STATE_SHRINK: {

                        // SHRINK has a limit of 10 ticks. Ticks 5 to 9 subtract 40 from y, and
                        // lower ticks subtract 7 per tick; for example, tick 3 subtracts 21.
                        if (state_tick[i] < GetStateLimitTick(i) / 2) {

                            y -= state_tick[i] * 7;
                        }
                        else if (state_tick[i] < GetStateLimitTick(i)) {

                            y -= 40;
                        }
                    }

                    break;
                    case STATE_ROT_SHAKE: {

                        int Rot = 2 * (cons.ABS((6 - state_tick[i] % 12)) - 3);

                        Rot %= 360;

                        y -= 30;
                    }

                    break;

                    case STATE_DOWN_MOVE: {

                        // Forms a triangle over 100 ticks: tick 49 subtracts 392 from y, tick 50
                        // subtracts 400, and ticks 0 and 100 subtract nothing.
                        y -= (state_tick[i] < 50 ? state_tick[i] : 100 - state_tick[i]) * 8;
                        break;
                    }

                    case STATE_SHAKE_X: {
                        // The sign flips between odd and even ticks while the amplitude shrinks;
                        // for example, tick 15 adds 30 and tick 14 subtracts 28.
                        if (state_tick[i] % 2 == 1) {

                            x += state_tick[i] * (2);
                        }
                        else {

                            x -= state_tick[i] * (2);
                        }
                    }

                    break;
                    case STATE_SHAKE_Y: {
                        if (state_tick[i] % 2 == 1) {

                            y += state_tick[i] * (2);
                        }
                        else {

                            y -= state_tick[i] * (2);
                        }

                        // SHAKE_Y also subtracts a steady 20 from y for its whole run.
                        y -= 20;
                    }

                    break;
                }

            }
        }

        Applet.DrawCharacterStripByMode(_x + x, _y + y, 100, CharacterManager.curEnemyIndex, true, null);
    }

    /**
     * Durations in ticks: SHINE 20, ROT_SHAKE 30, DOWN_MOVE 100 and both shakes 15. EXPAND and
     * SHRINK break out to 10, and anything else gives 0.
     */
    public int GetStateLimitTick(int _state) {

        switch (_state) {
            case STATE_SHINE:
                return 20;
            case STATE_EXPAND:
                break;
            case STATE_SHRINK:
                break;
            case STATE_ROT_SHAKE:
                return 30;
            case STATE_DOWN_MOVE:
                return 20 * 5;
            case STATE_SHAKE_X:
            case STATE_SHAKE_Y:
                return 10 + 5;
            default:
                return 0;
        }
        return 10;
    }

}
