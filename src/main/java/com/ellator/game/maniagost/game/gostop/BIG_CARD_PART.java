package com.ellator.game.maniagost.game.gostop;

// SKELETON: generated from the callers; to be written.
public class BIG_CARD_PART {
    public int mBackLay_index;
    public int mCard_index;
    public int mCnt_index;
    public int mCount;
    public int mCurScale;
    public int mCur_x;
    public int mCur_y;
    public int mDelete;
    public int mDest_x;
    public int mDest_y;
    public int mEffect;
    public int mMaxTick;
    public int mScaleTick;
    public int mStartFlg;
    public int mStart_x;
    public int mStart_y;
    public int mTemp;
    public int mUser;
    public int mView_x;
    public int mView_y;
    public com.ellator.game.maniagost.game.gostop.QuadObj quadObj;
    public BIG_CARD_PART() { }
    public void copy(com.ellator.game.maniagost.game.gostop.BIG_CARD_PART p0) {}
}
