/*
 * Runs a fixed pool of short-lived screen effects that travel from a start point to a target and
 * then deliver a reward. AddMoveApplyEffect fills the next free slot. UpdateMoveApplyEffect
 * advances each live effect once per call through READY, MOVE and APPLY, and DrawMoveApplyEffect
 * paints each effect according to its state. Only the first listCnt slots are live, and finished
 * effects are removed by copying the last live slot over them, so slot order is not stable.
 * Positions are kept in cons fixed-point form and turned back into pixels with cons.UNFIX for
 * distance checks and drawing.
 */
package com.ellator.game.maniagost.game;

import com.ellator.game.maniagost.Applet;
import com.ellator.game.maniagost.cdata.Sound;
import com.ellator.game.maniagost.cons;
import com.ellator.game.maniagost.lib.ClbMath;
import com.ellator.game.maniagost.lib.ClbUtil;
import com.ellator.game.maniagost.lib.Graph;
import com.ellator.game.maniagost.lib.KeyAniManager;
import com.ellator.game.maniagost.lib.PixelOp;
import com.ellator.game.maniagost.lib.stVector2;

public class MoveApplyEffectManager {

    public static final byte EFFECT_MAXNUM = 3;
    public static final byte STATE_READY = 0;
    public static final byte STATE_MOVE = 1;
    public static final byte STATE_APPLY = 2;
    public static final byte EFFECT_COMPENSATION_STATIC = 1;
    public static final byte EFFECT_COIN_ADD = 2;

    /**
     * Capacity of moveEffect. The constructor preallocates this many objects, so adding an effect
     * never allocates.
     */
    public static final byte EFFECT_LIST_MAX = 100;
    /**
     * Number of live effects, which occupy moveEffect[0..listCnt-1]. init resets it without
     * clearing the slots, and the next add overwrites whatever a slot held.
     */
    public int listCnt;

    /**
     * Shared scratch vector for the direction of travel. It is overwritten on every move step and
     * holds nothing between calls.
     */
    stVector2 calcVec = new stVector2();


    public MoveApplyEffectManager() {

        moveEffect = new MoveApplyEffect[EFFECT_LIST_MAX];

        for (int i = 0; i < EFFECT_LIST_MAX; i++) {
            moveEffect[i] = new MoveApplyEffect();
        }

        init();
    }

    public void init() {
        listCnt = 0;
    }

    /**
     * Counts live effects of the given kind. With activeOnly, effects already in APPLY are
     * skipped, so only those still waiting or travelling are counted.
     */
    public int GetEffectCnt_byKind(int _kind, boolean activeOnly) {
        int res = 0;

        if (activeOnly) {
            for (int i = 0; i < listCnt; i++) {
                if (moveEffect[i].GetKind() == _kind) {
                    if (moveEffect[i].state != STATE_APPLY) {
                        res++;
                    }
                }
            }
        }
        else {
            for (int i = 0; i < listCnt; i++) {
                if (moveEffect[i].GetKind() == _kind) {
                    res++;
                }
            }
        }
        return res;
    }

    /**
     * Same count, but slot 0 must also equal _effect_kind; for example, a coin effect added with
     * _param0 10 matches only _effect_kind 10.
     */
    public int GetEffectCnt_byKind(int _kind, int _effect_kind, boolean activeOnly) {
        int res = 0;

        if (activeOnly) {
            for (int i = 0; i < listCnt; i++) {
                if (moveEffect[i].GetKind() == _kind) {
                    if (moveEffect[i].GetValue(0) == _effect_kind) {
                        if (moveEffect[i].state != STATE_APPLY) {
                            res++;
                        }
                    }
                }
            }
        }
        else {
            for (int i = 0; i < listCnt; i++) {
                if (moveEffect[i].GetKind() == _kind) {
                    if (moveEffect[i].GetValue(0) == _effect_kind) {
                        res++;

                    }
                }
            }
        }
        return res;
    }

    public void AddMoveApplyEffect(int _curX, int _curY, int _tarX, int _tarY
            , int _kind, int _param0, int _param1, int _param2, int _param3, int _param4) {
        MoveApplyEffect cur;

        // When all 100 slots are busy, the new effect is dropped silently.
        if (listCnt >= EFFECT_LIST_MAX) {
            return;
        }

        cur = moveEffect[listCnt];

        cur.SetKind((byte) _kind);
        cur.SetValue(0, _param0);
        cur.SetValue(1, _param1);
        cur.SetValue(2, _param2);
        cur.SetValue(3, _param3);
        cur.SetValue(4, _param4);

        // Coordinates arrive as pixels and are stored in fixed-point form.
        cur.curvec.x = cons.FIX(_curX);
        cur.curvec.y = cons.FIX(_curY);

        cur.targetpos.x = cons.FIX(_tarX);
        cur.targetpos.y = cons.FIX(_tarY);

        // beforeVec starts at the spawn point and afterwards holds the position before the latest
        // step.
        cur.beforeVec.copy(cur.curvec);

        // force is the length of each step. Coins take a value from ClbUtil.Rand_2(40, 50) instead
        // of 30.
        cur.force = 30;

        if (_kind == EFFECT_COIN_ADD) {
            cur.force = ClbUtil.Rand_2(40, 50);
        }

        // Coins skip the READY delay and start moving on the next update, while every other kind
        // waits in READY first.
        if (_kind == EFFECT_COIN_ADD) {
            cur.ChangeState(STATE_MOVE);

        } else {
            cur.ChangeState(STATE_READY);
        }
        listCnt++;
    }

    public void UpdateMoveApplyEffect() {

        MoveApplyEffect cur;
        int i;
        int d;
        boolean isDel;

        for (i = 0; i < listCnt; i++) {
            cur = moveEffect[i];

            // Both counters advance before any state check, so the thresholds below compare
            // against the already incremented tick.
            cur.state_tick++;

            cur.tick++;

            isDel = false;

            // ready
            if (cur.state == STATE_READY) {

                // Compensation effects play sound 38 at state tick 2 and stay put until the state
                // tick exceeds 40. Other kinds wait only until it exceeds 5.
                if (cur.GetKind() == EFFECT_COMPENSATION_STATIC) {

                    if (cur.state_tick == 2) {

                        Sound.SetEf(38);
                    }
                    else {

                        if (cur.state_tick > 40) {
                            cur.ChangeState(STATE_MOVE);
                        }
                    }
                }
                else {

                    if (cur.state_tick > 5) {
                        cur.ChangeState(STATE_MOVE);
                    }
                }
            } // move
            else if (cur.state == STATE_MOVE) {
                // Compensation effects never change position during MOVE; after 20 ticks they
                // apply where they were spawned.
                if (cur.GetKind() == EFFECT_COMPENSATION_STATIC) {

                    if (cur.state_tick > 20) {
                        cur.ChangeState(STATE_APPLY);
                    }
                }
                else {
                    // Snap radius in pixels: 40 for coins, 30 for other moving kinds.
                    if (cur.GetKind() == EFFECT_COIN_ADD) {

                        d = (int) 40;
                    }
                    else {

                        d = (int) 30;
                    }

                    // Arrival takes two updates: the first one within range snaps the position
                    // onto the target, and the next sees an exact match and switches to APPLY.
                    if (ClbMath.Distance2D(cons.UNFIX(cur.curvec.x), cons.UNFIX(cur.curvec.y), cons.UNFIX(cur.targetpos.x), cons.UNFIX(cur.targetpos.y)) < d) {

                        if (cur.curvec.x == cur.targetpos.x && cur.curvec.y == cur.targetpos.y) {

                            cur.curvec.copy(cur.targetpos);
                            cur.ChangeState(STATE_APPLY);
                        }
                        else {

                            cur.curvec.x = cur.targetpos.x;
                            cur.curvec.y = cur.targetpos.y;
                        }
                    }
                    else {

                        // Steps toward the target by force along the direction returned by
                        // NormalVector2D_fast. moveVec keeps that direction for the coin drift in
                        // APPLY.
                        cur.beforeVec.copy(cur.curvec);

                        calcVec.x = cur.targetpos.x - cur.curvec.x;
                        calcVec.y = cur.targetpos.y - cur.curvec.y;

                        ClbMath.NormalVector2D_fast(calcVec);

                        cur.moveVec.copy(calcVec);

                        cur.curvec.x += calcVec.x * cur.force;
                        cur.curvec.y += calcVec.y * cur.force;
                    }

                    // 시간제한.
                    if (cur.state_tick > 90) {

                        // After more than 90 ticks of moving, the effect applies wherever it is,
                        // even if it never reached the target.
                        cur.ChangeState(STATE_APPLY);
                    }
                }
            } //  apply.
            else if (cur.state == STATE_APPLY) {

                // APPLY lasts only a few ticks: the reward is handed over at state tick 2, and the
                // slot is freed once the state tick exceeds 5. Unknown kinds are freed
                // immediately.
                switch (cur.GetKind()) {
                    case EFFECT_COMPENSATION_STATIC: {
                        if (cur.state_tick == 1) {
                            Sound.SetEf(38);
                        }
                        else if (cur.state_tick == 2) {

                            // Slots 0 to 2 carry the item pack kind, type and value that are set
                            // on tempCompensation and applied once.
                            int targetItemPackKind = cur.GetValue(0);
                            int type = cur.GetValue(1);
                            int value = cur.GetValue(2);

                            Applet.tempCompensation.Set(targetItemPackKind, type, value);
                            Applet.tempCompensation.Apply();
                        }
                        else {

                            if (cur.state_tick > 5) {

                                isDel = true;
                            }
                        }

                    }

                    break;
                    case EFFECT_COIN_ADD: {

                        // Coins keep drifting along their last direction while force halves each
                        // tick; for example, 40 becomes 20, 10, 5, 2, then 1.
                        cur.force /= 2;
                        cur.curvec.x += cons.FIXMULT(cur.moveVec.x, cur.force);
                        cur.curvec.y += cons.FIXMULT(cur.moveVec.y, cur.force);

                        if (cur.state_tick == 2) {

                            int addCnt = cur.GetValue(0);

                            // Slot 0 holds the coin amount that is credited through
                            // GameMain.AddCoinAdd.
                            GameMain.AddCoinAdd(addCnt);
                        }
                        else {

                            if (cur.state_tick > 5) {

                                isDel = true;
                            }
                        }

                    }

                    break;
                    default:
                        isDel = true;
                        break;
                }

                if (isDel) {

                    // Swap-remove: the last live effect is copied into this slot, and i is stepped
                    // back so the moved effect is still updated in this same pass.
                    listCnt--;

                    moveEffect[i].Copy(moveEffect[listCnt]);

                    i--;
                }
            }
        }

    }

    public void DrawMoveApplyEffect() {
        MoveApplyEffect cur;

        int kind;

        int size;

        for (int i = 0; i < listCnt; i++) {

            cur = moveEffect[i];
            // Resets the shared pixel operation so settings from the previous effect do not carry
            // over.
            Applet.gPixelOp.kind = 0;

            int d = cur.state_tick;

            if (cur.state == STATE_READY) {

                // The value shrinks by 50 per tick; for example, state tick 1 gives 200 and state
                // tick 4 gives 50.
                PixelOp.set(Applet.gPixelOp, 4, (5 - cur.state_tick) * 50, -1L);

                size = 100;
            }
            else if (cur.state == STATE_APPLY) {

                // In APPLY the value drops by 40 per tick while the sprite grows. At state tick 3,
                // for example, the value is 120 and the size is 115 for coins or 160 for other
                // kinds.
                PixelOp.set(Applet.gPixelOp, 1, (6 - cur.state_tick) * 40, -16777216L);

                if (cur.GetKind() == EFFECT_COIN_ADD) {
                    size = 100 + cur.state_tick * 5;
                }
                else {

                    size = 100 + cur.state_tick * 20;
                }
            }
            else {

                // Moving coins reuse the READY fade for their first four ticks, then draw with the
                // plain operation.
                if (cur.GetKind() == EFFECT_COIN_ADD) {

                    if (cur.state_tick < 5) {

                        PixelOp.set(Applet.gPixelOp, 4, (5 - cur.state_tick) * 50, -1L);
                    }
                }

                size = 100;
            }

            switch (cur.GetKind()) {
                case EFFECT_COMPENSATION_STATIC: {

                    KeyAniManager.Paint_OP_Container_Ani(Applet.aniWinLightEndless, cur.tick, cons.UNFIX(cur.curvec.x), cons.UNFIX(cur.curvec.y), 0, 100, 100, 0, 0, Applet.gPixelOp);

                    // This is set after the glow animation is drawn, so only the icon pulses. The
                    // value runs from 50 to 150 and repeats every 40 ticks: tick 0 gives 150 and
                    // tick 20 gives 50.
                    if (cur.state == STATE_MOVE) {

                        PixelOp.set(Applet.gPixelOp, 4, 50 + cons.ABS(20 - cur.tick % 40) * 5, -1L);
                    }

                    Applet.DrawCompensationIcon(cons.UNFIX(cur.curvec.x), cons.UNFIX(cur.curvec.y)
                            , cur.GetValue(0)
                            , cur.GetValue(1)
                            , cur.GetValue(2)
                            , 0, 18, 1, 1, -1, Applet.imgNumber_itemPack, Applet.gPixelOp);
                }

                break;
                case EFFECT_COIN_ADD: {

                    // The coin amount in slot 0 picks the index passed to DrawImageScale: 5, 10,
                    // 50, 100 and 500 map to 1 through 5, and any other amount maps to 0.
                    kind = cur.GetValue(0);

                    switch (kind) {
                        case 5: {

                            Graph.DrawImageScale(Applet.imgSceneCoin, cons.UNFIX(cur.curvec.x), cons.UNFIX(cur.curvec.y)
                                    , 0, 1, 0
                                    , size
                                    , size, 1, 1, 0, 0, Applet.gPixelOp);
                        }

                        break;
                        case 10: {

                            Graph.DrawImageScale(Applet.imgSceneCoin, cons.UNFIX(cur.curvec.x), cons.UNFIX(cur.curvec.y)
                                    , 0, 2, 0
                                    , size, size
                                    , 1, 1, 0, 0, Applet.gPixelOp);
                        }

                        break;
                        case 50: {

                            Graph.DrawImageScale(Applet.imgSceneCoin, cons.UNFIX(cur.curvec.x), cons.UNFIX(cur.curvec.y)
                                    , 0, 3, 0
                                    , size, size
                                    , 1, 1, 0, 0, Applet.gPixelOp);
                        }

                        break;
                        case 100: {

                            Graph.DrawImageScale(Applet.imgSceneCoin, cons.UNFIX(cur.curvec.x), cons.UNFIX(cur.curvec.y)
                                    , 0, 4, 0
                                    , size, size
                                    , 1, 1, 0, 0, Applet.gPixelOp);
                        }

                        break;
                        case 500: {

                            Graph.DrawImageScale(Applet.imgSceneCoin, cons.UNFIX(cur.curvec.x), cons.UNFIX(cur.curvec.y)
                                    , 0, 5, 0
                                    , size
                                    , size, 1, 1, 0, 0, Applet.gPixelOp);
                        }

                        break;
                        default: {
                            Graph.DrawImageScale(Applet.imgSceneCoin, cons.UNFIX(cur.curvec.x), cons.UNFIX(cur.curvec.y)
                                    , 0, 0, 0
                                    , size
                                    , size, 1, 1, 0, 0, Applet.gPixelOp);
                        }
                    }
                }

                break;
                default: {
                    // Other kinds draw imgEffSpot with a rotation argument of state_tick times 5.
                    Graph.DrawImageRotateZoom(GameMain.imgEffSpot, cons.UNFIX(cur.curvec.x), cons.UNFIX(cur.curvec.y)
                            , 0, 0, 0
                            , size, size
                            , 1, 1, cur.state_tick * 5, 0, 0, Applet.gPixelOp);
                }

                break;
            }

        }
    }

    /**
     * Backing pool allocated once in the constructor; only the first listCnt entries are live.
     */
    public MoveApplyEffect[] moveEffect;
}
