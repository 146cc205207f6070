/*
 * Holds the state of one running event action: its kind, caller, seven parameters, tick counters,
 * run state, pause flag and its animation and image slots.
 */
package com.ellator.game.maniagost.cdata;

import com.ellator.game.maniagost.lib.AniContainer;
import com.ellator.game.maniagost.lib.myImage;

public class EvtActionPart {
	public static int EVEACT_ANI_MAXNUM = 2;
	public static int EVEACT_IMG_MAXNUM = 8;	

	public int mEventKind;		/*이벤트종류*/
	public int mEventUser;		/*호출원*/
	public int mEventParam;
	public int mEventParam_2;
	public int mEventParam_3;
	public int mEventParam_4;
	public int mEventParam_5;	
	public int mEventParam_6;
	public int mEventParam_7;
	
	public int mTick;	
	public int mStackTick;
	

	public int runState;
	public boolean bGamePause;
	
	public int maxTick;
	public int skipOutTick;
	
	//애니메이션 이미지
	public AniContainer[] aniContainer = new AniContainer[EVEACT_ANI_MAXNUM];
	public myImage[] ppImg = new myImage[EVEACT_IMG_MAXNUM];	
	
	public EvtActionPart() {
	}
	
	/**
	 * Copies every field from eventPart. Both arrays are copied slot by slot by reference, so
	 * afterwards the two parts point to the same AniContainer and myImage objects, and releasing
	 * them through one affects the other.
	 */
	public void copy( EvtActionPart eventPart ) {
		mEventKind = eventPart.mEventKind;
		mEventUser = eventPart.mEventUser;
		mEventParam = eventPart.mEventParam;
		mEventParam_2 = eventPart.mEventParam_2;
		mEventParam_3 = eventPart.mEventParam_3;
		mEventParam_4 = eventPart.mEventParam_4;
		mEventParam_5 = eventPart.mEventParam_5;
		mEventParam_6 = eventPart.mEventParam_6;
		mEventParam_7 = eventPart.mEventParam_7;
		mTick = eventPart.mTick;
		mStackTick = eventPart.mStackTick;
		runState = eventPart.runState;
		bGamePause = eventPart.bGamePause;
		maxTick = eventPart.maxTick;
		skipOutTick = eventPart.skipOutTick;

		//애니메이션 이미지
		for (int i = 0; i < EVEACT_ANI_MAXNUM; i++) {
			aniContainer[i] = eventPart.aniContainer[i];
		}

		for (int i = 0; i < EVEACT_IMG_MAXNUM; i++) {
			ppImg[i] = eventPart.ppImg[i];
		}		
	}

}
