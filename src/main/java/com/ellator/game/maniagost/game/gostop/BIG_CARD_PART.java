package com.ellator.game.maniagost.game.gostop;

/**
 * One enlarged card of BIG_CARD in flight: where it starts, goes and is (cur) and is shown
 * (view), its card, effect bits and timing, and the quad it is drawn with.
 */
public class BIG_CARD_PART {
	public int mStart_x, mStart_y;
	public int mDest_x, mDest_y;
	public int mCur_x, mCur_y;
	public int mView_x, mView_y;
	public int mCard_index;
	public int mTemp;
	public int mBackLay_index;
	public int mEffect;
	public int mCount;
	public int mMaxTick;
	public int mScaleTick;
	public int mCurScale;
	public int mDelete;
	public int mCnt_index;
	public int mUser;
	public int mStartFlg;
	public QuadObj quadObj = new QuadObj();

	/**
	 * quadObj goes through QuadObj.copy, which leaves out the mesh and its projected view. Run
	 * DeformMesh and UpdateMesh on the copy before drawing it.
	 */
	public void copy(BIG_CARD_PART p) {
		mStart_x = p.mStart_x;
		mStart_y = p.mStart_y;
		mDest_x = p.mDest_x;
		mDest_y = p.mDest_y;
		mCur_x = p.mCur_x;
		mCur_y = p.mCur_y;
		mView_x = p.mView_x;
		mView_y = p.mView_y;
		mCard_index = p.mCard_index;
		mTemp = p.mTemp;
		mBackLay_index = p.mBackLay_index;
		mEffect = p.mEffect;
		mCount = p.mCount;
		mMaxTick = p.mMaxTick;
		mScaleTick = p.mScaleTick;
		mCurScale = p.mCurScale;
		mDelete = p.mDelete;
		mCnt_index = p.mCnt_index;
		mUser = p.mUser;
		mStartFlg = p.mStartFlg;
		quadObj.copy(p.quadObj);
	}
}
