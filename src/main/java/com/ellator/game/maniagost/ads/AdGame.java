/*
 * Tracks reward-video state for the game: which reward kind the current button offers, which kind
 * a finished video pays, and how many videos were watched in total and in the current daily cycle.
 * The flow is CheckAvailRvBtn, which records screen and kind, then SetRvCompScreen when a video
 * starts, then SetVideoCompData to fill compensation, and finally ResetRvCompScreen. Both counters
 * are kept in packed form through ClbUtil with Applet.testValue, so they must be read and written
 * only through their getters and setters.
 */
package com.ellator.game.maniagost.ads;

import com.ellator.game.maniagost.Applet;
import com.ellator.game.maniagost.canvas.data.View_RewardBox;
import com.ellator.game.maniagost.data.M_Compensation;
import com.ellator.game.maniagost.lib.ClbRms;
import com.ellator.game.maniagost.lib.ClbUtil;
import com.ellator.game.maniagost.lib.Graph;
import com.ellator.game.maniagost.lib.PixelOp;

public class AdGame {
    /**
     * Length of the daily bonus cycle; it indexes View_RewardBox.compensationVideo in triples.
     */
    public static final int VIDEO_DAY_BONUS_CNT = 20;

    public static final int COMP_TYPE_REWARD_BOX = 0;
    public static final int COMP_TYPE_ITEM_RAND = 1;
    public static final int COMP_TYPE_TOUCH_ME = 2;
    public static final int COMP_TYPE_MAX = 3;

    /**
     * Item count per reward kind, indexed by COMP_TYPE_.
     */
    public static final short[] compCnt = {1, 1, 1};

    public static final int RV_SCREEN_NONE = 0;
    public static final int RV_SCREEN_REWARD_BOX = 1;
    public static final int RV_SCREEN_ITEM_RAND = 2;
    public static final int RV_SCREEN_TOUCH_ME = 3;
    public static final int RV_SCREEN_MAX = 4;
    /**
     * cur fields describe the button on screen now; apply fields hold the kind captured when a
     * video started, and are -1 when nothing is pending.
     */
    public int curScreen;
    public int curCompKind;
    public int applyScreen;
    public int applyCompKind;

    public int limit_stagePlayCnt;
    public M_Compensation compensation = new M_Compensation();

    /**
     * Stored packed; SaveData and LoadData write and read the packed values unchanged.
     */
    private int videoRewardTotalCnt;
    private int videoDayRewardCnt;

    public AdGame() {
    }

    public void Initialize() {
        SetVideoRewardTotalCnt(0);
        SetVideoDayRewardCnt(0);
    }

    public void Init() {
        curScreen = -1;
        curCompKind = -1;
        limit_stagePlayCnt = 0;
    }

    public void ResetDay() {
    }

    public void StageStart() {
    }

    public void StageClear() {
    }

    public void Update() {
    }

    public void IncreaseVideoRewardCnt(int dif) {
        AddVideoRewardTotalCnt(dif);
        // Only reward-box videos advance the daily cycle; the total grows for every kind.
        if (applyCompKind == COMP_TYPE_REWARD_BOX) {
            AddVideoDayRewardCnt(dif);
        }

        Applet.SaveFile(11, 0, 0);
        Applet.works.UpdateResult(3);
    }

    public void SaveData() {
        ClbRms.writeInt(videoRewardTotalCnt);
        ClbRms.writeInt(videoDayRewardCnt);
    }

    public void LoadData() {
        videoRewardTotalCnt = ClbRms.readInt();
        videoDayRewardCnt = ClbRms.readInt();
    }

    /**
     * Rejects out-of-range apply fields, including the -1 left by ResetRvCompScreen and Init.
     */
    public boolean SetVideoCompData() {
        if (applyCompKind < 0 || applyCompKind >= COMP_TYPE_MAX || applyScreen < 0 || applyScreen >= RV_SCREEN_MAX) {
            return false;
        }

        return SetVideoCompData(applyCompKind);
    }

    public boolean SetVideoCompData(int comp) {
        if (comp < 0 || comp >= COMP_TYPE_MAX) {
            return false;
        }

        switch (comp) {
            case COMP_TYPE_REWARD_BOX:
                // Example: after the 20th daily video the count is 20, so cnt is 19 and the last
                // triple is used; ResetRvCompScreen then restarts the count at 0.
                int cnt = ((GetVideoDayRewardCnt()) - 1) % VIDEO_DAY_BONUS_CNT;
                compensation.Set(View_RewardBox.compensationVideo[cnt * 3], View_RewardBox.compensationVideo[cnt * 3 + 1], View_RewardBox.compensationVideo[cnt * 3 + 2]);
                break;

            case COMP_TYPE_ITEM_RAND:
                // Picks the item with ClbUtil.Rand(10) and gives compCnt[1] of it.
                compensation.Set(2, ClbUtil.Rand(10), compCnt[comp]);
                break;

            case COMP_TYPE_TOUCH_ME:
                compensation.Set(1, 0, compCnt[comp]);
                break;
        }

        return true;
    }

    public void SetRvCompScreen() {
        applyCompKind = curCompKind;
        applyScreen = curScreen;
    }

    public void ResetRvCompScreen() {
        // Restarts the daily cycle once it has reached its full length.
        if (GetVideoDayRewardCnt() >= VIDEO_DAY_BONUS_CNT) {
            SetVideoDayRewardCnt(0);
        }

        applyScreen = -1;
        applyCompKind = -1;
    }

    public boolean CheckPlay_StagePlay() {
        // Returns true once the count reaches 3 and resets it, so the condition fires again only
        // after another count of 3.
        if (limit_stagePlayCnt >= 3) {
            limit_stagePlayCnt = 0;
            return true;
        }
        return false;
    }

    /**
     * Records mode as the current screen even for unknown modes, but leaves the kind at -1 and
     * returns false for them.
     */
    public boolean CheckAvailRvBtn(int mode, int modify, int modify2) {
        curCompKind = -1;
        curScreen = mode;

        switch (mode) {
        case RV_SCREEN_REWARD_BOX:
            curCompKind = COMP_TYPE_REWARD_BOX;
            return true;

        case RV_SCREEN_ITEM_RAND:
            curCompKind = COMP_TYPE_ITEM_RAND;
            return true;

        case RV_SCREEN_TOUCH_ME:
            curCompKind = COMP_TYPE_TOUCH_ME;
            return true;
        }

        return false;
    }

    public void DrawRvBtn(int cx, int cy, int modify, int modify2, int modify2_2, PixelOp pixelOp) {
        DrawRvBtn(cx, cy, modify, modify2, modify2_2, curCompKind, pixelOp);
    }

    public void DrawRvBtn(int cx, int cy, int modify, int modify2, int modify_if, int mode, PixelOp pixelOp) {

        // Lifts the button while Applet.move_tick is negative and the selection matches; a tick of
        // -3 draws it 6 pixels higher.
        int bounceY = ((Applet.move_tick < 0 && Applet.moveValue == modify && modify2 == modify_if) ? Applet.move_tick * 2 : 0);

        switch (mode) {
            case COMP_TYPE_REWARD_BOX:
            case COMP_TYPE_ITEM_RAND:
                Graph.DrawImage(Applet.imgBtnReward, cx, cy + bounceY, 
                		0, 1, 0, 1, 
                		1, 0, pixelOp);
                break;

            case COMP_TYPE_TOUCH_ME:
                Graph.DrawImage(Applet.imgBtnReward, cx, cy + bounceY, 
                		0, 1, 0, 1, 
                		1, 0, pixelOp);
                break;
        }
    }

    public int GetVideoRewardTotalCnt() {
        // Unpacks with the same Applet.testValue used when packing, so that value must not change
        // between writes and reads.
        return ClbUtil.GetUnpackValueCipher(Applet.testValue, videoRewardTotalCnt);
    }

    public void SetVideoRewardTotalCnt(int value) {
        videoRewardTotalCnt = ClbUtil.PackValueCipher(Applet.testValue, value);
    }

    public void AddVideoRewardTotalCnt(int value) {
        SetVideoRewardTotalCnt(GetVideoRewardTotalCnt() + value);
    }

    public int GetVideoDayRewardCnt() {
        return ClbUtil.GetUnpackValueCipher(Applet.testValue, videoDayRewardCnt);
    }

    public void SetVideoDayRewardCnt(int value) {
        videoDayRewardCnt = ClbUtil.PackValueCipher(Applet.testValue, value);
    }

    public void AddVideoDayRewardCnt(int value) {
        SetVideoDayRewardCnt(GetVideoDayRewardCnt() + value);
    }
}
