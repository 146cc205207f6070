package com.ellator.game.maniagost;

import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.ellator.game.maniagost.cdata.Sound;
import com.ellator.game.maniagost.lib.CanvasData;
import com.ellator.game.maniagost.lib.ClbCanvas;
import com.ellator.game.maniagost.lib.ClbMath;
import com.ellator.game.maniagost.lib.ClbStack;
import com.ellator.game.maniagost.lib.ClbUserEventSystem;
import com.ellator.game.maniagost.lib.Graph;

import java.io.Serializable;

public class Applet extends SurfaceView implements SurfaceHolder.Callback, Serializable {

    public static ClbStack canvasStack;
    public static int keyInput;
    public static int keyInput_ctrl;
    public static int move_tick;
    public static int screenShake_Horz;
    public static int screenShake_Virt;
    public static int storeCanvasStack;
    public static int[] storeCanvas_id = new int[3];
    public static int[] storeCanvas_persistPre = new int[3];
    public static int[] storeCanvas_oldScreenResFree = new int[3];
    public static int[] storeCanvas_param = new int[3];
    public static int changeScreen_Id;
    public static int changeScreen_persistPre;
    public static int changeScreen_oldScreenResFree;
    public static int changeScreen_param;
    public static int changeScreen_event;
    public static int tick;
    public static String[] noticeString = new String[5];
    public static int[] noticeStringTick = new int[5];
    public static byte[] noticeStringSize = new byte[5];
    public static int[] noticeStringOffY = new int[5];
    public static int noticeStringCount;
    public static float screen_ratio_x;
    public static float screen_ratio_y;
    public static int lineString_tick;

    /**
     * Releasing key n clears bit n of keyInput for keys 0 to 19, and bit 25 for key 25. Keys 12 to
     * 16 also clear the same bit in keyInput_ctrl. Keys 2, 4, 5, 6 and 8 clear the ctrl bits 12,
     * 14, 16, 15 and 13 that they share with those keys.
     */
    public static void keyReleased(final int key, final int param) {
        switch (key) {
            case 25: {
                Applet.keyInput &= 0xFDFFFFFF;
                break;
            }
            case 0: {
                Applet.keyInput &= 0xFFFFFFFE;
                break;
            }
            case 1: {
                Applet.keyInput &= 0xFFFFFFFD;
                break;
            }
            case 2: {
                Applet.keyInput &= 0xFFFFFFFB;
                Applet.keyInput_ctrl &= 0xFFFFEFFF;
                break;
            }
            case 3: {
                Applet.keyInput &= 0xFFFFFFF7;
                break;
            }
            case 4: {
                Applet.keyInput &= 0xFFFFFFEF;
                Applet.keyInput_ctrl &= 0xFFFFBFFF;
                break;
            }
            case 5: {
                Applet.keyInput &= 0xFFFFFFDF;
                Applet.keyInput_ctrl &= 0xFFFEFFFF;
                break;
            }
            case 6: {
                Applet.keyInput &= 0xFFFFFFBF;
                Applet.keyInput_ctrl &= 0xFFFF7FFF;
                break;
            }
            case 7: {
                Applet.keyInput &= 0xFFFFFF7F;
                break;
            }
            case 8: {
                Applet.keyInput &= 0xFFFFFEFF;
                Applet.keyInput_ctrl &= 0xFFFFDFFF;
                break;
            }
            case 9: {
                Applet.keyInput &= 0xFFFFFDFF;
                break;
            }
            case 10: {
                Applet.keyInput &= 0xFFFFFBFF;
                break;
            }
            case 11: {
                Applet.keyInput &= 0xFFFFF7FF;
                break;
            }
            case 12: {
                Applet.keyInput &= 0xFFFFEFFF;
                Applet.keyInput_ctrl &= 0xFFFFEFFF;
                break;
            }
            case 13: {
                Applet.keyInput &= 0xFFFFDFFF;
                Applet.keyInput_ctrl &= 0xFFFFDFFF;
                break;
            }
            case 14: {
                Applet.keyInput &= 0xFFFFBFFF;
                Applet.keyInput_ctrl &= 0xFFFFBFFF;
                break;
            }
            case 15: {
                Applet.keyInput &= 0xFFFF7FFF;
                Applet.keyInput_ctrl &= 0xFFFF7FFF;
                break;
            }
            case 16: {
                Applet.keyInput &= 0xFFFEFFFF;
                Applet.keyInput_ctrl &= 0xFFFEFFFF;
                break;
            }
            case 17: {
                Applet.keyInput &= 0xFFFDFFFF;
                break;
            }
            case 18: {
                Applet.keyInput &= 0xFFFBFFFF;
                break;
            }
            case 19: {
                Applet.keyInput &= 0xFFF7FFFF;
                break;
            }
        }
    }

    /**
     * Presses are ignored while touchTime or keyDelayTime is still running. Raw coordinates are
     * scaled into game space by screen_ratio. For example, with a ratio of 0.5, a press at (800,
     * 400) becomes (400, 200).
     */
    public static void pointerPressed(final int x, final int y) {
        if (TouchScreen.touchTime > 0 || TouchScreen.keyDelayTime > 0) {
            return;
        }
        final int pointerX = (int)(x * Applet.screen_ratio_x);
        final int pointerY = (int)(y * Applet.screen_ratio_y);
        TouchScreen.TouchClick(pointerX, pointerY);
        final ClbCanvas activeCanvasPtr = getActiveCanvasPtr();
        if (activeCanvasPtr != null) {
            final int checkButton = TouchScreen.CheckButton(pointerX, pointerY, activeCanvasPtr);
            // Only button indices 0 to 25 are turned into key presses. Negative values mean no
            // button was hit.
            if (checkButton >= 0 && checkButton < 26) {
                KeyForceApply(checkButton);
            }
            final int checkDragArea = TouchScreen.CheckDragArea(TouchScreen.pointerX, TouchScreen.pointerY);
            // A press inside drag area 0 to 4 records the start point and resets the current drag,
            // so later moves are measured from this press.
            if (checkDragArea >= 0 && checkDragArea < 5) {
                TouchScreen.mTouchArea[checkDragArea].touchClick.x = TouchScreen.pointerX;
                TouchScreen.mTouchArea[checkDragArea].touchClick.y = TouchScreen.pointerY;
                TouchScreen.mTouchArea[checkDragArea].touchDragBefore.copy(TouchScreen.mTouchArea[checkDragArea].touchClick);
                TouchScreen.mTouchArea[checkDragArea].curDragMove.init();
            }
            TouchClick(activeCanvasPtr, TouchScreen.pointerX, TouchScreen.pointerY);
        }
    }

    /**
     * A release clears every key bit at once, not just the key that was pressed. The drag vector
     * is stored on the area that was being dragged.
     */
    public static void pointerReleased() {
        TouchScreen.TouchRelease();
        Applet.keyInput = 0;
        if (TouchScreen.touchArea_count > 0 && TouchScreen.touchArea_value >= 0) {
            TouchScreen.mTouchArea[TouchScreen.touchArea_value].touchDragVec.x = TouchScreen.dragVector.x * TouchScreen.dragLength;
            TouchScreen.mTouchArea[TouchScreen.touchArea_value].touchDragVec.y = TouchScreen.dragVector.y * TouchScreen.dragLength;
        }
        TouchRelease(getActiveCanvasPtr(), TouchScreen.pointerX, TouchScreen.pointerY);
    }

    /**
     * Moves count only while a touch is held. For example, if touchDragBefore.x is 100 and the
     * pointer reaches 112, touchDragMove.x and curDragMove.x each grow by 12, and
     * touchDragBefore.x becomes 112 for the next move.
     */
    public static void pointerDraged(final int x, final int y) {
        if (TouchScreen.bTouch) {
            final int pointerX = (int)(x * Applet.screen_ratio_x);
            final int pointerY = (int)(y * Applet.screen_ratio_y);
            TouchScreen.pointerX = pointerX;
            TouchScreen.pointerY = pointerY;
            // dragLength and dragAngle are measured from the drag start (dragX, dragY), not from
            // the previous move. The vector is normalised and then rescaled by the length below.
            TouchScreen.dragLength = ClbMath.Distance2D(TouchScreen.dragX, TouchScreen.dragY, TouchScreen.pointerX, TouchScreen.pointerY);
            TouchScreen.dragVector.x = TouchScreen.pointerX - TouchScreen.dragX;
            TouchScreen.dragVector.y = TouchScreen.pointerY - TouchScreen.dragY;
            ClbMath.NormalVector2D_fast(TouchScreen.dragVector);
            TouchScreen.dragAngle = ClbMath.VectorToDegree(TouchScreen.dragVector);
            if (TouchScreen.touchArea_count > 0 && TouchScreen.touchArea_value >= 0) {
                TouchScreen.dragTime = 50;
                TouchScreen.mTouchArea[TouchScreen.touchArea_value].touchDragMove.x += pointerX - TouchScreen.mTouchArea[TouchScreen.touchArea_value].touchDragBefore.x;
                TouchScreen.mTouchArea[TouchScreen.touchArea_value].touchDragMove.y += pointerY - TouchScreen.mTouchArea[TouchScreen.touchArea_value].touchDragBefore.y;
                TouchScreen.mTouchArea[TouchScreen.touchArea_value].curDragMove.x += pointerX - TouchScreen.mTouchArea[TouchScreen.touchArea_value].touchDragBefore.x;
                TouchScreen.mTouchArea[TouchScreen.touchArea_value].curDragMove.y += pointerY - TouchScreen.mTouchArea[TouchScreen.touchArea_value].touchDragBefore.y;
                TouchScreen.mTouchArea[TouchScreen.touchArea_value].touchDragBefore.x = pointerX;
                TouchScreen.mTouchArea[TouchScreen.touchArea_value].touchDragBefore.y = pointerY;
                TouchScreen.mTouchArea[TouchScreen.touchArea_value].touchDragVec.x = TouchScreen.dragVector.x * TouchScreen.dragLength;
                TouchScreen.mTouchArea[TouchScreen.touchArea_value].touchDragVec.y = TouchScreen.dragVector.y * TouchScreen.dragLength;
            }
            TouchDrag(getActiveCanvasPtr(), TouchScreen.pointerX, TouchScreen.pointerY);
        }
    }

    /**
     * One frame. tick keeps counting up, while move_tick wraps to 0 on reaching 100000000. Queued
     * user events are handled before the active canvas updates. Everything after the canvas
     * lookup, including painting and sound, runs only when the stack is not empty.
     */
    public static void RefreshCB() {
        ++Applet.tick;
        if (++Applet.move_tick >= 100000000) {
            Applet.move_tick = 0;
        }
        TouchScreen.TouchProcess(0);
        if (ClbUserEventSystem.getUserEventCount() > -1) {
            onEventCheck();
        }
        final ClbCanvas activeCanvasPtr = getActiveCanvasPtr();
        if (activeCanvasPtr != null) {
            // Exceptions from input handling and from update are swallowed, so a failing canvas
            // still lets the rest of the frame, including painting, run.
            try {
                activeCanvasPtr.inputProcess();
            }
            catch (Exception ex) {}
            try {
                activeCanvasPtr.update();
            }
            catch (Exception ex2) {}
            UpdateGameGlobal();
            UpdateNoticeString();
            UpdateEffectList();
            if (Applet.screenShake_Virt > 0) {
                --Applet.screenShake_Virt;
            }
            if (Applet.screenShake_Horz > 0) {
                --Applet.screenShake_Horz;
            }
            TouchScreen.Update();
            updateDisplay();
            Sound.SoundControl();
        }
    }

    /**
     * Paints the canvas stack from bottom to top, so upper screens draw over lower ones. Entries
     * whose canvas is null are skipped. Global overlays, touch controls, effects and notices are
     * painted after all screens, so they stay on top.
     */
    public static void updateDisplay() {
        final ClbStack canvasStack = Applet.canvasStack;
        final int count = canvasStack.GetCount();
        // Painting starts at index i + 1. The scan below leaves i at count - 1 when the top entry
        // has no canvas, and then nothing from the stack is painted. Otherwise i ends at -1 and
        // every entry is painted.
        int i = count - 1;
        while (i >= 0) {
            final CanvasData canvasData = (CanvasData)canvasStack.Peek();
            if (canvasData.canvas == null) {
                break;
            }
            --i;
        }

        // SCREEN_UPDATE sits in finally so it still runs when locking or painting throws.
        try {
            Graph.surfaceCanvas = Graph.surface.lockCanvas();
            Graph.gg = Graph.surfaceCanvas;
            synchronized (Graph.surfaceCanvas) {
                while (true) {
                    ++i;
                    if (i >= count) {
                        break;
                    }
                    final CanvasData canvasData2 = (CanvasData)canvasStack.PeekIndex(i);
                    if (canvasData2.canvas != null) {
                        Graph.ResetClip();
                        canvasData2.canvas.paint(canvasData2);
                    }
                }
                Graph.ResetClip();
                PaintGameGlobal();
                TouchScreen.Draw();
                DrawEffectList();
                DrawNoticeString();
            }
        }
        finally {
            SCREEN_UPDATE();
        }
    }

    public static ClbCanvas getActiveCanvasPtr() {
        if (Applet.canvasStack.Empty()) {
            return null;
        }
        return ((CanvasData)Applet.canvasStack.Peek()).canvas;
    }

    public static int getActiveCanvasId() {
        if (Applet.canvasStack.Empty()) {
            return -1;
        }
        return ((CanvasData)Applet.canvasStack.Peek()).id;
    }

    /**
     * Searches from the top, so the index of the topmost entry with this id is returned, or -1 if
     * none.
     */
    public static int getCanvasIdOrderStack(final int id) {
        final ClbStack canvasStack = Applet.canvasStack;
        int i = canvasStack.topIndex;
        while (i >= 0) {
            if (((CanvasData)canvasStack.items[i]).id == id) {
                return i;
            }
            --i;
        }
        return -1;
    }

    public static boolean isCanvasIdStack(final int id) {
        final ClbStack canvasStack = Applet.canvasStack;
        int i = canvasStack.topIndex;
        while (i >= 0) {
            if (((CanvasData)canvasStack.items[i]).id == id) {
                return true;
            }
            --i;
        }
        return false;
    }

    /**
     * topIndex < 1 means fewer than two entries, so there is no screen below the active one.
     */
    public static ClbCanvas getBackCanvasPtr() {
        if (Applet.canvasStack.topIndex < 1) {
            return null;
        }
        final ClbStack canvasStack = Applet.canvasStack;
        return ((CanvasData)canvasStack.PeekIndex(canvasStack.topIndex - 1)).canvas;
    }

    public static int getBackCanvasId() {
        if (Applet.canvasStack.topIndex < 1) {
            return -1;
        }
        final ClbStack canvasStack = Applet.canvasStack;
        return ((CanvasData)canvasStack.PeekIndex(canvasStack.topIndex - 1)).id;
    }

    /**
     * Popping without an argument always frees the popped canvas's resources.
     */
    public static void popCanvasStack() {
        popCanvasStack(true);
    }

    /**
     * Pop has already lowered topIndex, so topIndex + 1 is the slot just vacated. Clearing it
     * drops the stack's reference to the popped entry. The entry that becomes active then gets
     * TouchSetting(0, 0).
     */
    public static void popCanvasStack(final boolean freeResource) {
        final CanvasData canvasData = (CanvasData)Applet.canvasStack.Pop();
        if (canvasData != null) {
            // the canvas may already have been released while it stayed on the stack
            if (freeResource && canvasData.canvas != null) {
                canvasData.canvas.freeResource(canvasData.id,0);
            }
            canvasData.canvas = null;
            Applet.canvasStack.items[Applet.canvasStack.topIndex + 1] = null;
        }
        final ClbCanvas activeCanvasPtr = getActiveCanvasPtr();
        if (activeCanvasPtr != null) {
            activeCanvasPtr.TouchSetting(0, 0);
        }
    }

    public static void popCanvasStackAll() {
        while (Applet.canvasStack.topIndex > -1) {
            popCanvasStack(true);
        }
    }

    /**
     * With an active canvas, the back request is stored and a fade-out starts. The change is
     * applied later through updateChangeScreen. With no canvas, it happens at once.
     */
    public static void screenBack() {
        Applet.changeScreen_event = 110;
        final ClbCanvas activeCanvasPtr = getActiveCanvasPtr();
        if (activeCanvasPtr != null) {
            activeCanvasPtr.changeRunState(2);
            SetPageFadeInOut(activeCanvasPtr, 2);
            return;
        }
        screenChange(0, 0, 0, 0, 110);
    }

    /**
     * Stores the push request so updateChangeScreen can apply it after the active canvas fades
     * out. With no active canvas, the push happens immediately.
     */
    public static void screenPush(final int changeScreen_Id, final int changeScreen_persistPre, final int changeScreen_oldScreenResFree, final int changeScreen_param) {
        Applet.changeScreen_Id = changeScreen_Id;
        Applet.changeScreen_persistPre = changeScreen_persistPre;
        Applet.changeScreen_oldScreenResFree = changeScreen_oldScreenResFree;
        Applet.changeScreen_param = changeScreen_param;
        Applet.changeScreen_event = 111;
        final ClbCanvas activeCanvasPtr = getActiveCanvasPtr();
        if (activeCanvasPtr != null) {
            activeCanvasPtr.changeRunState(2);
            SetPageFadeInOut(activeCanvasPtr, 2);
            return;
        }
        screenChange(changeScreen_Id, changeScreen_persistPre, changeScreen_oldScreenResFree, changeScreen_param, 111);
    }

    public static void updateChangeScreen() {
        screenChange(Applet.changeScreen_Id, Applet.changeScreen_persistPre, Applet.changeScreen_oldScreenResFree, Applet.changeScreen_param, Applet.changeScreen_event);
    }

    /**
     * Applies a screen request. Event 110 pops the top entry and resumes the one below it, setting
     * runState 0 and runState_tick 10. Any other event first checks whether screenId is already on
     * the stack. If it is, entries above it are popped until it is on top.
     */
    public static void screenChange(final int screenId, final int persistPre, final int oldScreenResFree, final int param, final int event) {
        final ClbStack canvasStack = Applet.canvasStack;
        if (event == 110) {
            if (!canvasStack.Empty()) {
                popCanvasStack(true);
            }
            if (!canvasStack.Empty()) {
                final CanvasData canvasData = (CanvasData)canvasStack.Peek();
                canvasData.canvas.runState = 0;
                canvasData.canvas.runState_tick = 10;
            }
            return;
        }
        CanvasData canvasData2 = null;
        int i = canvasStack.GetCount() - 1;
        while (i >= 0) {
            if (((CanvasData)canvasStack.PeekIndex(i)).id == screenId) {
                while (true) {
                    canvasData2 = (CanvasData)canvasStack.Peek();
                    if (canvasData2.id == screenId) {
                        break;
                    }
                    popCanvasStack(true);
                }
                break;
            }
            --i;
        }
        // The target was still on the stack but its canvas had been released, so only the canvas
        // is rebuilt, with mode 1, and no new entry is pushed. If its canvas still exists,
        // execution falls through and a second entry with the same id is pushed.
        if (canvasData2 != null && canvasData2.canvas == null) {
            canvasData2.canvas = screenMake(screenId, 1, param);
            return;
        }
        // Bit 0 of persistPre decides the fate of the current top. When the bit is clear, the top
        // is popped and freed. When it is set, the top stays on the stack: it is released if
        // oldScreenResFree > 0, otherwise it is only paused by setting runState 0.
        if ((persistPre & 0x1) != 0x1) {
            if (!canvasStack.Empty()) {
                popCanvasStack(true);
            }
        }
        else {
            final CanvasData canvasData3 = (CanvasData)canvasStack.Peek();
            if (canvasData3 != null && canvasData3.canvas != null) {
                if (oldScreenResFree > 0) {
                    canvasData3.canvas.changeRunState(0);
                    canvasData3.canvas.freeResource(canvasData3.id,0);
                    canvasData3.canvas = null;
                }
                else {
                    canvasData3.canvas.runState = 0;
                }
            }
        }
        final CanvasData canvasData4 = makeCanvasData(screenId, 1, param);
        if (canvasData4 != null) {
            canvasStack.Push(canvasData4);
        }
        else {
            final CanvasData canvasData5 = (CanvasData)canvasStack.Peek();
            if (canvasData5 != null) {
                canvasData5.canvas = screenMake(canvasData5.id, (canvasData5.canvas == null) ? 1 : 0, param);
            }
        }
    }

    /**
     * The post variants queue the change as user events 110, 111, 112, 115, 116 or 106 instead of
     * changing screens now, and reset pressed keys. postScreenBackDirect performs the back change
     * at once.
     */
    public static void postScreenBack() {
        ClbUserEventSystem.sendUserEvent(110, 0, 0, 0, 0, 1, null);
        KeyPressReset();
    }

    public static void postScreenBackDirect() {
        screenChange(0, 0, 0, 0, 110);
        KeyPressReset();
    }

    public static void postScreenPush(final int screenId, final int persistPre, final int oldScreenResFree, final int param) {
        ClbUserEventSystem.sendUserEvent(111, screenId, persistPre, oldScreenResFree, param, 1, null);
        KeyPressReset();
    }

    public static void postScreenChange(final int screenId, final int persistPre, final int oldScreenResFree, final int param) {
        ClbUserEventSystem.sendUserEvent(112, screenId, persistPre, oldScreenResFree, param, 1, null);
        KeyPressReset();
    }

    public static void postScriptScreenPush(final int screenId, final int persistPre, final int oldScreenResFree, final int param) {
        ClbUserEventSystem.sendUserEvent(115, screenId, persistPre, oldScreenResFree, param, 1, null);
        KeyPressReset();
    }

    public static void postScriptScreenChange(final int screenId, final int persistPre, final int oldScreenResFree, final int param) {
        ClbUserEventSystem.sendUserEvent(116, screenId, persistPre, oldScreenResFree, param, 1, null);
        KeyPressReset();
    }

    public static void postSendEvent(final int eventId, final int param1, final int param2, final int param3, final int param4, final Object data) {
        ClbUserEventSystem.sendUserEvent(eventId, param1, param2, param3, param4, 1, data);
    }

    public static void postCloseApplet() {
        ClbUserEventSystem.sendUserEvent(106, 0, 0, 0, 0, 1, null);
        KeyPressReset();
    }

    /**
     * Saved pushes live in three slots, indices 0 to 2, and storeCanvasStack is the top index,
     * with -1 meaning empty. Pushes beyond index 2 are dropped silently.
     */
    public static void storeScreenPush(final int screenId, final int persistPre, final int oldScreenResFree, final int param) {
        if (Applet.storeCanvasStack < 2) {
            final int storeCanvasStack = ++Applet.storeCanvasStack;
            Applet.storeCanvas_id[storeCanvasStack] = screenId;
            Applet.storeCanvas_param[storeCanvasStack] = param;
            Applet.storeCanvas_persistPre[storeCanvasStack] = persistPre;
            Applet.storeCanvas_oldScreenResFree[storeCanvasStack] = oldScreenResFree;
        }
    }

    /**
     * Replays the most recently saved push, through the script-push event, and removes it.
     */
    public static void postStoreScreenPush() {
        if (Applet.storeCanvasStack >= 0) {
            postScriptScreenPush(Applet.storeCanvas_id[Applet.storeCanvasStack], Applet.storeCanvas_persistPre[Applet.storeCanvasStack], Applet.storeCanvas_oldScreenResFree[Applet.storeCanvasStack], Applet.storeCanvas_param[Applet.storeCanvasStack]);
            --Applet.storeCanvasStack;
        }
    }

    public static void popStoreCanvasStack() {
        if (Applet.storeCanvasStack >= 0) {
            --Applet.storeCanvasStack;
        }
    }

    public static void popStoreCanvasStackAll() {
        Applet.storeCanvasStack = -1;
    }

    public static CanvasData new_CanvasData(final int id, final int param, final ClbCanvas clbCanvas) {
        return new CanvasData(id, param, clbCanvas);
    }

    public static void delete_CanvasData(final CanvasData canvasData) {
        if (canvasData.canvas != null) {
            canvasData.canvas.freeResource(canvasData.id,0);
        }
    }

    /**
     * Always returns a new CanvasData, even if screenMake returns null.
     */
    public static CanvasData makeCanvasData(final int screenId, final int mode, final int param) {
        return new_CanvasData(screenId, param, screenMake(screenId, mode, param));
    }

    /**
     * Each notice counts down one tick per frame. An expired notice is overwritten by the last one
     * and i is stepped back, so the moved notice is checked in the same pass. For example, with 3
     * notices and index 0 expiring, index 2 moves to 0 and the count becomes 2. Display order is
     * therefore not kept.
     */
    public static void UpdateNoticeString() {
        int i = 0;
        while (i < Applet.noticeStringCount) {
            final int[] noticeStringTick = Applet.noticeStringTick;
            --noticeStringTick[i];
            if (Applet.noticeStringTick[i] <= 0) {
                // expired entry is replaced by the last one
                final int noticeStringCount = Applet.noticeStringCount - 1;
                Applet.noticeStringCount = noticeStringCount;
                Applet.noticeString[i] = Applet.noticeString[noticeStringCount];
                Applet.noticeStringSize[i] = Applet.noticeStringSize[noticeStringCount];
                Applet.noticeStringOffY[i] = Applet.noticeStringOffY[noticeStringCount];
                Applet.noticeStringTick[i] = Applet.noticeStringTick[noticeStringCount];
                --i;
            }
            ++i;
        }
        if (Applet.lineString_tick > 0) {
            --Applet.lineString_tick;
        }
    }

    public static void AddNoticeString(final String s) {
        AddNoticeString(s, 3);
    }

    public static void AddNoticeString(final String s, final int size) {
        AddNoticeString(s, size, 0);
    }

    public static void AddNoticeString(final String s, final int size, final int offY) {
        AddNoticeString(s, size, offY, 100);
    }

    /**
     * At most 5 notices are shown. Further ones are dropped without notice. size is stored as a
     * byte.
     */
    public static void AddNoticeString(final String s, final int size, final int offY, final int tick) {
        if (Applet.noticeStringCount >= 5) {
            return;
        }
        Applet.noticeString[Applet.noticeStringCount] = s;
        Applet.noticeStringSize[Applet.noticeStringCount] = (byte)size;
        Applet.noticeStringOffY[Applet.noticeStringCount] = offY;
        Applet.noticeStringTick[Applet.noticeStringCount] = tick;
        ++Applet.noticeStringCount;
    }

    public static void AddLineString(final String s, final int x, final int y) {
        AddLineString(s, x, y, 3, 100);
    }

    public static void AddLineString(final String s, final int x, final int y, final int size) {
        AddLineString(s, x, y, size, 100);
    }
}
