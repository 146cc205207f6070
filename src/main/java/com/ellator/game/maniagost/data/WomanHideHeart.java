/*
 * Animates up to three heart decorations (left, right, bottom) and a pool of small rising
 * particles in an update and paint loop. Initialize sets the positions and which of them are
 * shown. ChangeStateByParam or ChangeState start timed effects, which are kept as bits in a mask.
 * Update counts those timers down once per tick and moves the particles, and Paint turns the
 * active bits into offsets, scaling and a pixel operation before drawing. Paint stores each
 * heart's screen position in drawPos, and Update reads it to spawn particles during a shine, so
 * particles appear where the hearts were last drawn.
 */
package com.ellator.game.maniagost.data;

import com.ellator.game.maniagost.Applet;
import com.ellator.game.maniagost.cons;
import com.ellator.game.maniagost.lib.ClbUtil;
import com.ellator.game.maniagost.lib.Graph;
import com.ellator.game.maniagost.lib.PixelOp;
import com.ellator.game.maniagost.lib.myImage;
import com.ellator.game.maniagost.lib.stVector2;

public class WomanHideHeart {
    public boolean active;
    public int type;
    /**
     * Bit mask in which bit i is set while effect state i (STATE_SHINE..STATE_SHAKE_Y) runs; 0
     * means STATE_NORMAL, and bit 0 is never set.
     */
    public int state;
    /**
     * Ticks left for each effect bit, counted down in Update; Paint reads it to shape each
     * effect's curve.
     */
    public int[] state_tick = new int[STATE_MAXNUM];
    /**
     * Extra value for each effect; only the shine entry is read, as the colour passed to
     * PixelOp.set.
     */
    public long[] state_param = new long[STATE_MAXNUM];
    /**
     * Heart positions indexed by POS_LEFT, POS_RIGHT and POS_BOTTOM, in unscaled units relative to
     * Paint's base point.
     */
    public stVector2[] pos = new stVector2[POS_MAXNUM];
    public stVector2[] offset = new stVector2[POS_MAXNUM];
    /**
     * Screen position from the last Paint that drew this heart; it keeps its old value on frames
     * where the heart is hidden.
     */
    public stVector2[] drawPos = new stVector2[POS_MAXNUM];
    /**
     * Per-position frame counter that drives the bob; Initialize starts it at a random value so
     * the hearts move out of phase.
     */
    public int[] posTick = new int[POS_MAXNUM];
    public int[] lastActionTick = new int[POS_MAXNUM];
    /**
     * Positions whose heart is drawn and animated; Initialize clears any whose coordinates are
     * both zero.
     */
    public boolean[] posAvail = new boolean[POS_MAXNUM];
    /**
     * Counts the calls to ChangeStateByParam since the last Initialize.
     */
    public int actionStackCnt;
    public int heartScaleUp;
    public int heartScaleBottom;
    public int heartRotate;

    public static final int HEART_TYPE_STICKER = 0;
    public static final int HEART_TYPE_BALLOON = 1;

    public static final int EFF_STATE_READY = 0;
    public static final int EFF_STATE_MOVE = 1;
    public static final int EFF_STATE_DISAPPEAR = 2;


    public static final int POS_RIGHT = 1;
    public static final int POS_BOTTOM = 2;
    public static final int POS_MAXNUM = 3;

    /**
     * Pooled particle with a three-phase motion (ready, move, disappear); its position is
     * converted with cons.FIX when set and with cons.UNFIX when drawn.
     */
    public class HeartEff{
        public byte heartType;
        public byte effType;
        public byte state;
        public int state_tick;
        public stVector2 curPos = new stVector2();
        public stVector2 beforePos = new stVector2();
        public int tick;
        /**
         * Vertical step per tick during the move phase; it is negative, so y decreases, and it
         * stays zero for EFF_TYPE_STATIC_SCALE.
         */
        public int force;


        /**
         * Resets a reused slot; the start point is in screen coordinates taken from drawPos, so
         * Paint draws particles without its base point or scale.
         */
        public void init(int hType, int eType, int x, int y){
            heartType = (byte) hType;
            effType = (byte) eType;

            ChangeState(EFF_STATE_READY);
            curPos.x = beforePos.x = cons.FIX(x);
            curPos.y = beforePos.y = cons.FIX(y);
            beforePos.x = x;
            beforePos.y = y;
            force = 0;
            if (eType == EFF_TYPE_MOVE){
                // Example: if ClbUtil.Rand(100000) returns 50000, the step is -250000 per tick.
                force = -(200000+ ClbUtil.Rand(100000));
            }
        }

        public void ChangeState(int newSt){
            state = (byte) newSt;
            state_tick = 0;
        }

        /**
         * Copies field by field into this slot's own vectors rather than sharing the source's, so
         * two slots never alias one position object after the swap-remove in Update.
         */
        public void Copy(HeartEff src){
            heartType = src.heartType;
            effType = src.effType;
            state = src.state;
            state_tick = src.state_tick;
            tick = src.tick;
            force = src.force;
            curPos.copy(src.curPos);
            beforePos.copy(src.beforePos);
        }

    };

    public static final int EFF_TYPE_MOVE = 0;
    public static final int EFF_TYPE_STATIC_SCALE = 1;
    public static final int EFF_LIST_MAX = 50;
    public int effCnt;
    /**
     * Fixed pool in which only the first effCnt entries are live.
     */
    public HeartEff eff[] = new HeartEff[EFF_LIST_MAX];

    public static final int STATE_NORMAL = 0;
    public static final int STATE_SHINE = 1;
    public static final int STATE_EXPAND = 2;
    public static final int STATE_SHRINK = 3;
    public static final int STATE_SHAKE_X = 4;
    public static final int STATE_SHAKE_Y = 5;
    public static final int STATE_MAXNUM = 6;




    public static final int POS_LEFT = 0;


    stVector2 calcVec = new stVector2();

    /**
     * Preallocates every vector and all EFF_LIST_MAX particles, so later calls only reset existing
     * objects.
     */
    public WomanHideHeart(){
        // 値初期化
        for( int i= 0; i<POS_MAXNUM; i++ ) {
            pos[i] = new stVector2();
            offset[i] = new stVector2();
            drawPos[i] = new stVector2();
        }
        for (int i=0; i<EFF_LIST_MAX; i++){
            eff[i] = new HeartEff();
        }
    }

    /**
     * Must run before Update or Paint to set positions, visibility and scales; it also clears all
     * effect states and empties the particle list.
     */
    public void Initialize(boolean active,
                              int type,
                              boolean isLeftAvail,
                              boolean isRightAvail,
                              boolean isBottomAvail,
                              int leftPosX,
                              int leftPosY,
                              int rightPosX,
                              int rightPosY,
                              int bottomPosX,
                              int bottomPosY,
                              int heartScaleBottom,
                              int heartScaleUp,
                              int heartRotate){
        this.active = active;
        this.type = type;

        ChangeState(STATE_NORMAL, 0);
        actionStackCnt = 0;
        for( int i= 0; i<POS_MAXNUM; i++ ) {
            offset[i].init();
            posTick[i] = ClbUtil.Rand(20);
            lastActionTick[i] = 0;
        }

        // Coordinates of (0,0) count as no heart at that position, even when the caller asked for
        // one.
        if(isLeftAvail && leftPosX == 0 && leftPosY == 0){
            isLeftAvail = false;
        }
        if(isRightAvail && rightPosX == 0 && rightPosY == 0){
            isRightAvail = false;
        }
        if(isBottomAvail && bottomPosX == 0 && bottomPosY == 0){
            isBottomAvail = false;
        }

        pos[POS_LEFT].x = leftPosX;
        pos[POS_LEFT].y = leftPosY;
        pos[POS_RIGHT].x = rightPosX;
        pos[POS_RIGHT].y = rightPosY;
        pos[POS_BOTTOM].x = bottomPosX;
        pos[POS_BOTTOM].y = bottomPosY;

        posAvail[POS_LEFT] = isLeftAvail;
        posAvail[POS_RIGHT] = isRightAvail;
        posAvail[POS_BOTTOM] = isBottomAvail;

        this.heartScaleBottom = heartScaleBottom;
        this.heartScaleUp = heartScaleUp;
        this.heartRotate = heartRotate;

        effCnt = 0;
    }

    /**
     * Hides all hearts and stops all effects; particles stay in the pool until Initialize resets
     * effCnt.
     */
    public void End(){
        active = false;
        for( int i= 0; i<POS_MAXNUM; i++ ) {
            posAvail[i] = false;
            offset[i].init();
        }
        ChangeState(STATE_NORMAL, 0);

    }

    /**
     * Zero or a negative value clears every bit, tick and param. Values 1..5 add their bit and
     * restart that effect's timer, and values from STATE_MAXNUM up are ignored. Example:
     * ChangeState(STATE_SHINE, p) sets bit 1 (state |= 2) and state_tick[1] = 20.
     */
    public void ChangeState(int newState, long param){
        if(newState <=STATE_NORMAL){
            state = STATE_NORMAL;
            ClbUtil.memset(state_tick, 0, 0, STATE_MAXNUM);
            ClbUtil.memset(state_param, 0L, 0, STATE_MAXNUM);
        }
        else if(newState< STATE_MAXNUM){
            // The OR keeps other running effects; starting an effect that is already running only
            // restarts its timer.
            state = state | (1 << newState);
            state_tick[newState] = GetStateLimitTick(newState);
            state_param[newState] = param;
        }
    }

    /**
     * A positive param starts expand or shrink, chosen by ClbUtil.Rand(100) against 50. Otherwise
     * it starts a shake (Y when the roll is below 60, else X) plus a shine, and stores the shine's
     * colour as its param. The hp argument is not read.
     */
    public  void ChangeStateByParam(long param, long hp){
        if(param > 0){
            if(ClbUtil.Rand(100) < 50){
                // 膨らませる
                ChangeState(STATE_EXPAND, 0);
            }
            else{
                // 縮ませる
                ChangeState(STATE_SHRINK, 0);
            }
        }
        else{
            // 揺らす
            if(ClbUtil.Rand(100) < 60){
                ChangeState(STATE_SHAKE_Y, 0);
            }
            else{
                ChangeState(STATE_SHAKE_X, 0);
            }
            // 光らせる
            ChangeState(STATE_SHINE, 0xffff0000);
        }
        actionStackCnt++;
    }

    /**
     * Drops the particle silently when the heart is inactive or all EFF_LIST_MAX slots are in use.
     */
    public void AddEffList(int hType, int eType, int curPosX, int curPosY){
        if(!active){
            return;
        }

        if(effCnt >= EFF_LIST_MAX){
            return;
        }

        eff[effCnt].init(hType, eType, curPosX, curPosY);
        effCnt++;
    }

    public void Update(){
        if(!active){
            return;
        }
        // Holds the mask from before this tick's countdown; the per-position loop below reads
        // this.state, so it sees the bits cleared on this tick.
        int state = this.state;
        // 状態更新
        if(state!=0){
            for( int i= 1; i<STATE_MAXNUM; i++ ) {
                if((this.state &(1 << i))== 0){
                    continue;
                }
                state_tick[i]--;
                if(state_tick[i]<=0){
                    // 状態削除
                    this.state = this.state ^ (1 << i);

                }
                else {
                    // A shine starts at 20, so it reaches 15 on the fifth Update; a shake also
                    // passes 15 but spawns nothing.
                    if(state_tick[i] == 15) {
                        if (i == STATE_SHINE) {
                            // Only indices 0 and 1 (left and right) emit particles, 10 pixels
                            // above the spot where each was last drawn.
                            for (int j = 0; j < 2; j++) {
                                if (!posAvail[j]) {
                                    continue;
                                }
                                AddEffList(type, EFF_TYPE_MOVE, drawPos[j].x, drawPos[j].y - 10);
                            }
                        }
                    }
                }
            }
        }
        for(int i=0; i<POS_MAXNUM; i++){
            if(!posAvail[i]){
                continue;
            }
            // Bobbing pauses while any effect bit is set, and the offset stays where it stopped.
            if (this.state != 0) {
                //　そのほか表現中は何もしない
                continue;
            }
            posTick[i]++;
            if (type == HEART_TYPE_BALLOON) {
                // Triangle wave over 20 ticks: posTick%20 of 0 gives 5, of 10 gives -5 and of 15
                // gives 0.
                offset[i].y = cons.ABS((10-posTick[i]%20))-5;
            }
            else if (type == HEART_TYPE_STICKER) {
                if (posTick[i] % 90 == 50) {
                    int t = posTick[i];
                    int lastT = lastActionTick[i];
                }
            }
        }

        // i moves forward only at the loop end, so a slot filled by a removal can be processed in
        // the same pass.
        for(int i=0; i<effCnt; ){
            HeartEff now = eff[i];
            now.state_tick++;
            now.tick++;
            now.beforePos.x = now.curPos.x;
            now.beforePos.y = now.curPos.y;

            // READY climbs faster each tick: state_tick 1..6 subtracts 50000..300000, 1050000 in
            // all, and the sixth tick switches to MOVE with state_tick reset to 0.
            if(now.state == EFF_STATE_READY){
                now.curPos.y -= now.state_tick *50000;
                if(now.state_tick > 5){
                    now.ChangeState(EFF_STATE_MOVE);
                }
            }
            else if(now.state == EFF_STATE_MOVE){
                now.curPos.y += now.force;
                // The limit is rolled again on every tick, so the move phase has no fixed length.
                if(now.state_tick > 20+ClbUtil.Rand(10)){
                    now.ChangeState(EFF_STATE_DISAPPEAR);
                }

            }
            else if(now.state == EFF_STATE_DISAPPEAR){
                // The particle keeps drifting at two thirds of the move step for six ticks before
                // it is removed.
                now.curPos.y += now.force*2/3;
                if(now.state_tick > 5) {
                    // リストから削除
                    effCnt--;
                    eff[i].Copy(eff[effCnt]);
                    i--;
                }
            }

            i++;
        }
    }

    /**
     * Takes the total frame count from the current theme's data and draws with this heart's own
     * type.
     */
    public void Paint(int baseX, int baseY, int reqScale, int drawFrame, int nowDrawFrame, int beforeDrawFrame){
        Paint(baseX, baseY, type, reqScale, drawFrame, Applet.themaManager.GetData2byte(Applet.themaManager.GetCurThema(), 12), nowDrawFrame, beforeDrawFrame);
    }

    public void Paint(int baseX, int baseY, int reqScale, int drawFrame, int allFrameCnt, int nowDrawFrame, int beforeDrawFrame){
        Paint(baseX, baseY, type, reqScale, drawFrame, allFrameCnt, nowDrawFrame, beforeDrawFrame);
    }

    /**
     * Sums every running effect into one offset (addX, addY), one scale percentage and one pixel
     * operation, then applies them to all visible hearts alike.
     */
    public void Paint(int baseX, int baseY, int heartType, int reqScale, int drawFrame, int allFrameCnt, int nowDrawFrame, int beforeDrawFrame){
        if (!active) {
            return;
        }
        int addX = 0;
        int addY = 0;
        // Resets the shared pixel operation so no setting from an earlier draw carries over.
        Applet.gPixelOp.kind = 0;
        int scaleW = 100;
        int scaleH = 100;
        //状態適用
        for (int i = 1; i < STATE_MAXNUM; i++) {
            if ((this.state & (1 << i)) == 0) {
                continue;
            }
            if (i == STATE_SHINE) {
                // The value rises and then falls as the tick counts down: tick 20 gives 0, tick 10
                // gives 250 and tick 1 gives 25.
                if(state_tick[i]<10) {
                    PixelOp.set(Applet.gPixelOp, 4, state_tick[i]*25, state_param[i]);
                }
                else{
                    PixelOp.set(Applet.gPixelOp, 4, (20-state_tick[i])*25, state_param[i]);
                }
            }
            else if (i == STATE_SHAKE_X){
                // The sign alternates on each tick while the amplitude shrinks; for example, tick
                // 14 gives -28 and tick 13 gives +26.
                if(state_tick[i]%2 == 1){
                    addX += state_tick[i]*2;
                }
                else{
                    addX -= state_tick[i]*2;
                }
            }
            else if (i == STATE_SHAKE_Y){
                if(state_tick[i]%2 == 1){
                    addY += state_tick[i]*2;
                }
                else{
                    addY -= state_tick[i]*2;
                }
                // A shake on Y also lifts the heart by 20 units for its whole run.
                addY -=20;
            }
            else if (i == STATE_EXPAND){
                // Over the 10-tick countdown scaleW is 100 at tick 10, 104 at tick 9, 120 at tick
                // 5, then falls back to 104 at tick 1.
                if(state_tick[i] < 5){
                    scaleW += state_tick[i]*4;
                }
                else if(state_tick[i] < 10){
                    scaleW += (10-state_tick[i])*4;
                }
                scaleH = scaleW;
            }
            else if (i == STATE_SHRINK){
                // Ticks 9..5 reduce scaleW by 1..5 with a fixed lift of 40; ticks 4..1 reduce it
                // by 4..1 with a lift of 28..7. Expand and shrink running together add up in the
                // same scaleW.
                if(state_tick[i] < 5){
                    scaleW -= state_tick[i];
                    addY -= state_tick[i]*7;
                }
                else if(state_tick[i] < 10){
                    scaleW -= 10-state_tick[i];
                    addY -= 40;
                }
                scaleH = scaleW;
            }
        }


        myImage img = heartType==HEART_TYPE_STICKER? Applet.imgWomanHeart1 : Applet.imgWomanHeart2;

        // In frame mode 4 with beforeDrawFrame 0, drawFrame is advanced by allFrameCnt capped at
        // 3. Example: drawFrame 0 and allFrameCnt 5 give 3, which shows left, right and bottom.
        if (nowDrawFrame == 4) {
            if (beforeDrawFrame == 0) {
                drawFrame += 3 < allFrameCnt ? 3 : allFrameCnt;
            }
            // Hearts are drawn from bottom to left, so the left heart is painted last and ends up
            // on top.
            for (int i = POS_MAXNUM - 1; i >= 0; i--) {
                if (!posAvail[i]) {
                    continue;
                }
                // A negative drawFrame shows every available heart; otherwise the left and right
                // hearts also need beforeDrawFrame to be 0.
                if (drawFrame < 0 ||
                        (
                                (beforeDrawFrame == 0 && i == POS_LEFT && (drawFrame == 2 || drawFrame == 3 || drawFrame == 4)) ||
                                (beforeDrawFrame == 0 && i == POS_RIGHT && (drawFrame == 2 || drawFrame == 3 || drawFrame == 4 || drawFrame == 5)) ||
                                (i == POS_BOTTOM && drawFrame >= 3)
                        )) {
                    // Example: pos.x 40 with offset 0, addX 0 and reqScale 50 gives baseX + 20.
                    int x = baseX + (pos[i].x + offset[i].x + addX) * reqScale / 100;
                    int y = baseY + ((pos[i].y + offset[i].y + addY) + 5) * reqScale / 100;

                    drawPos[i].x = x;
                    drawPos[i].y = y;

                    if (i < POS_BOTTOM) {
                        // The size is a percentage of a percentage: heartScaleUp 80, scaleW 120
                        // and reqScale 100 give 80*120*100/10000 = 96. The bottom heart uses the
                        // rotate-zoom call with heartRotate.
                        Graph.DrawImageScale(img, x, y,
                                0,
                                1,
                                0,
                                heartScaleUp * scaleW * reqScale / 10000,
                                heartScaleUp * scaleH * reqScale / 10000,
                                1,
                                1,
                                0,
                                0,
                                Applet.gPixelOp);
                    } else {
                        Graph.DrawImageRotateZoom(img, x, y,
                                0,
                                0,
                                0,
                                heartScaleBottom * scaleW * reqScale / 10000,
                                heartScaleBottom * scaleH * reqScale / 10000,
                                1,
                                1,
                                heartRotate,
                                0,
                                0,
                                Applet.gPixelOp);
                    }
                }
            }
        }
        else{
            // Other modes reduce a drawFrame above 4 by 4, then add allFrameCnt capped at 3.
            // Example: drawFrame 6 and allFrameCnt 2 give 4, which shows right and bottom but not
            // left.
            int stickerCnt = (drawFrame > 4 ? drawFrame - 4 : drawFrame) + (allFrameCnt>3?3:allFrameCnt);
            for( int i= POS_MAXNUM-1; i>=0; i-- ){
                if(!posAvail[i]){
                    continue;
                }
                // Left shows at 2-3, right at 2-4 and bottom from 3 up, and a negative count shows
                // all; unlike mode 4, beforeDrawFrame plays no part.
                if(stickerCnt<0 ||
                        (
                                (i == POS_LEFT && (stickerCnt  == 2 || stickerCnt  == 3)) ||
                                (i == POS_RIGHT && (stickerCnt  == 2 || stickerCnt  == 3 || stickerCnt  == 4)) ||
                                (i == POS_BOTTOM && stickerCnt >= 3)
                        )) {
                    int x = baseX + (pos[i].x+offset[i].x + addX)*reqScale /100;
                    int y = baseY + ((pos[i].y+offset[i].y + addY) + 5)*reqScale /100;

                    drawPos[i].x = x;
                    drawPos[i].y = y;

                    if (i < POS_BOTTOM) {
                        Graph.DrawImageScale(img, x, y,
                                0,
                                1,
                                0,
                                heartScaleUp * scaleW * reqScale / 10000,
                                heartScaleUp * scaleH * reqScale / 10000,
                                1,
                                1,
                                0,
                                0,
                                Applet.gPixelOp);
                    } else {
                        Graph.DrawImageRotateZoom(img, x, y,
                                0,
                                0,
                                0,
                                heartScaleBottom * scaleW*reqScale/10000,
                                heartScaleBottom * scaleH *reqScale/10000,
                                1,
                                1,
                                heartRotate,
                                0,
                                0, Applet.gPixelOp);
                    }
                }
            }
        }
        // Particles are drawn after the hearts, with the same image, at unscaled screen positions.
        for( int i=0; i<effCnt; i++ ){
            int x = cons.UNFIX(eff[i].curPos.x);
            int y = cons.UNFIX(eff[i].curPos.y);
            // Reset for each particle so neither the hearts' shine nor an earlier particle's
            // setting carries over.
            Applet.gPixelOp.kind = 0;
            int scale = 100;
            if(eff[i].state == EFF_STATE_READY){
                // READY fades and shrinks in: state_tick 0 gives value 250 and scale 200, and tick
                // 5 gives 0 and 100.
                PixelOp.set(Applet.gPixelOp, 4, (5 - eff[i].state_tick) * 50, 0xffffffff);
                scale += (5 - eff[i].state_tick)*20;
            }
            else if(eff[i].state == EFF_STATE_DISAPPEAR){
                // The DISAPPEAR value falls from 240 at tick 0 to 40 at tick 5; MOVE particles
                // draw with no pixel operation.
                PixelOp.set(Applet.gPixelOp, 1, (6 - eff[i].state_tick) * 40, 0xff000000);
            }
            Graph.DrawImageScale(img, x, y,
                    0,
                    2,
                    0,
                    scale,
                    scale,
                    1,
                    1,
                    0,
                    0, Applet.gPixelOp);
        }
    }



    /**
     * Durations in Update ticks: shine 20, expand and shrink 10, both shakes 15. ChangeState calls
     * this only for states 1..5, and every one of them is listed.
     */
    public int GetStateLimitTick(int st){
        int ret = 0;
        switch(st){
            case STATE_SHINE:
                ret = 20;
                break;
            case STATE_EXPAND:
            case STATE_SHRINK:
                ret = 10;
                break;
            case STATE_SHAKE_X:
            case STATE_SHAKE_Y:
                ret = 15;
                break;

        }
        return ret;
    }


}
