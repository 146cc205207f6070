/*
 * Tracks four achievement counters against three ascending thresholds each: stage clears,
 * victories, item uses and ad rewards watched. It also runs the screen that lists them. The step
 * reached for each kind is kept in packed form through ClbUtil cipher helpers. UpdateResult(kind)
 * advances it by one when the live count meets the next threshold, then sends the matching reward
 * as a gift, saves and posts notices. The screen moves from STATE_START to STATE_RUN after 15
 * ticks, and 15 ticks into STATE_END, Update frees the gauge image and returns 1.
 */
package com.ellator.game.maniagost.canvas.data;

import com.ellator.game.maniagost.Applet;
import com.ellator.game.maniagost.TouchScreen;
import com.ellator.game.maniagost.cdata.Sound;
import com.ellator.game.maniagost.cons;
import com.ellator.game.maniagost.data.CharacterManager;
import com.ellator.game.maniagost.game.LanguageGlobal;
import com.ellator.game.maniagost.lib.ClbLoader;
import com.ellator.game.maniagost.lib.ClbRms;
import com.ellator.game.maniagost.lib.ClbUtil;
import com.ellator.game.maniagost.lib.Graph;
import com.ellator.game.maniagost.lib.PixelOp;
import com.ellator.game.maniagost.lib.myImage;

public class GameWorks {
	public static final int CHK_STEP_MAXNUM = 3;
	public static final int WORKS_TOTAL_MAXNUM	= 12;
	public static final int WORKS_KIND_MAXNUM	= 4;
	public static final int WORKS_KIND_STAGE	= 0;
	public static final int WORKS_KIND_VICTORY	= 1;
	public static final int WORKS_KIND_ITEM		= 2;	// 아이템 사용 수
	public static final int WORKS_KIND_AD		= 3;
	
	/**
	 * Read and write these only through GetWorksStep and SetWorksStep; a step runs from 0 (nothing
	 * reached) to CHK_STEP_MAXNUM (all reached), since UpdateResult(kind) stops advancing at that
	 * value.
	 */
	public byte	worksStep[] = new byte[WORKS_KIND_MAXNUM];			// 암호화되어 저장
	private long clearDate[] = new long[WORKS_KIND_MAXNUM];			// 달성날짜
	/**
	 * Three shorts per reward (kind, param, value) and three rewards per achievement kind, so each
	 * kind spans nine entries and step j of kind k starts at k*9+j*3.
	 */
	static final short compensationWorks[] = {
		3, 0, 1, 3, 0, 2, 3, 0, 5,
		3, 0, 1, 3, 0, 2, 3, 0, 5,
		3, 0, 1, 3, 0, 2, 3, 0, 5,
		3, 0, 1, 3, 0, 2, 3, 0, 5,
	};
	/**
	 * Each kind has CHK_STEP_MAXNUM thresholds at kind*CHK_STEP_MAXNUM+step, and its last
	 * threshold is also the full scale of the gauge in Paint.
	 */
	public static final int workSuccessCount[] = {
		8, 24, 72,	// 스테이지 클리어
		50, 500, 2000,	// 승리 횟수
		10, 50, 200,	// 아이템 사용 수
		5, 50, 200,		// 광고보기
	};
	
	/**
	 * These counts are refreshed only by UpdateResult(), and UpdateString and Paint read them, so
	 * UpdateResult() must run first to show current numbers.
	 */
	public int[]	workCurCnt = new int[WORKS_KIND_MAXNUM];
	public String[]	workString = new String[WORKS_KIND_MAXNUM];
	public int tick;
	public int state;
	public static final int STATE_START		= 0;
	public static final int STATE_RUN		= 1;
	public static final int STATE_END		= 7;
	
	public int runState;
	
	public byte GetWorksStep(int index)		{ return ClbUtil.GetUnpackCipherByArrayIndex(Applet.testValue, worksStep, index); }
	public void SetWorksStep(int index, byte step)	{ ClbUtil.SetPackCipherByArrayIndex(Applet.testValue, worksStep, index, step); }
	public void AddWorksStep(int index, byte cnt)	{ SetWorksStep(index, (byte)(GetWorksStep(index) + cnt)); }
	public long GetWorksClearDate(int index)	{ return ClbUtil.GetUnpackCipherByLongArrayIndex(Applet.testValue, clearDate, index); }
	public void SetWorksClearDate(int index, byte date){ ClbUtil.SetPackCipherByLongArrayIndex(Applet.testValue, clearDate, index, date); }
	
	
	/**
	 * Zeroes every step and date through the cipher memset helpers, keeping them in the packed
	 * form that the getters unpack.
	 */
	public void Initialize() {
		ClbUtil.PackCipherArrayMemset(Applet.testValue, worksStep, 0, 0, worksStep.length);
		ClbUtil.PackCipherLongArrayMemset(Applet.testValue, clearDate, 0, 0, clearDate.length);
	}
	
	
	/**
	 * Both tables are indexed by kind and must be filled before init, because UpdateString reads
	 * them for every kind.
	 */
	public static String worksQuestName[];
	public static String worksQuestNumberName[];
	/**
	 * The order matters: the counts are filled in before UpdateString builds labels from them.
	 * Each row is 270 pixels tall, and the first row sits 280 above the screen middle.
	 */
	public void init() {
		Applet.LoadFile(10, 0, 0);
		
		ChangeState(STATE_START);
		UpdateResult();
		UpdateString();
		store_list_pos_y = 0;
		list_contents_height = 270;
		list_start_y = Graph.lcd_ch - 280;
	}
	
	
	public int list_start_y; 
	public int list_contents_height;
	
	public myImage imgGage;
	
	
	/**
	 * The image is created only while it is null, and Free nulls it, so the next Load rebuilds it.
	 */
	public void Load() {
		if (imgGage==null) {
			imgGage		= ClbLoader.CreateImage(612, 15, 0);
			ClbUtil.SystemGC();
		}
	}
	
	public void Free() {
		cons.SAFE_DELETE_IMAGE(imgGage);		imgGage		= null;
		
		ClbUtil.SystemGC();
	}
	
	
	/**
	 * The values are written in packed form, and LoadData must read them in this same order, steps
	 * then dates; both methods always return 1.
	 */
	public int SaveData() {
		ClbRms.writeByteArray(worksStep, 0, worksStep.length);
		ClbRms.writeLongArray(clearDate, 0, clearDate.length);
		return 1;
	}
	
	public int LoadData() {
		ClbRms.readByteArray(worksStep, 0, worksStep.length);
		ClbRms.readLongArray(clearDate, 0, clearDate.length);
		return 1;
	}
	
	/**
	 * Two key-16 buttons carry params 0 and 1. The drag area matches the clip rectangle in Paint,
	 * and its offset is bounded to -400..0. A saved store_list_pos_y is copied into the drag state
	 * once and then cleared.
	 */
	public void TouchSetting(int p1, int p2) {
		TouchScreen.initTouch();
		TouchScreen.SetButton_Clr(Graph.lcd_cw + 310, Graph.lcd_ch + 500);
		
		TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, Graph.lcd_cw - 180, Graph.lcd_ch - 530 +990, 280, 80,
				1, 1, 0, 0);
		TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, Graph.lcd_cw + 110, Graph.lcd_ch - 530 +990, 280, 80,
				1, 1, 0, 1);
		
		TouchScreen.mTouchArea[1].SetTouchDragArea(1, Graph.lcd_cw, Graph.lcd_ch - 530 +112 , 798-164, 972-162,
				1, 0, 0, 0);
		TouchScreen.dragTime = 50;
		TouchScreen.touchArea_count = 2;
		TouchScreen.mTouchArea[1].minmax_height.x = -400;
		TouchScreen.mTouchArea[1].minmax_height.y = 0;


		if (store_list_pos_y!=0) {
			TouchScreen.mTouchArea[1].curDrag.y = TouchScreen.mTouchArea[1].touchDragMove.y = store_list_pos_y;
			store_list_pos_y = 0;
		}

	}
	
	public boolean TouchClick(int x, int y) {
		int touchArea_value = TouchScreen.touchArea_value;
		return false;
	}
	
	/**
	 * Input is dropped in the first 5 ticks after a state change, because ChangeState zeroes tick.
	 * Key 17 closes the screen, and key 16 routes by paramStore: 0 goes to RequestWorks and 1 to
	 * RequestFriendRank.
	 */
	public void InputKey(int key) {
		if (key==0)				return;
		if (tick<5)				return;
		
		if (state==STATE_RUN) {
			if (Applet.KeyPressCheck(17)) {
				TouchScreen.DeleteClrBtn();
				ChangeState(STATE_END);
				Sound.SetEf(0, 0);
			}
			else if (Applet.KeyPressCheck(16)) {
				Applet.ChangeMoveTick(-5, 16, TouchScreen.paramStore);
				if (TouchScreen.paramStore==0)		Applet.RequestWorks();
				else if (TouchScreen.paramStore==1)	Applet.RequestFriendRank();
			}
		}
		
		Applet.KeyPressReset();
	}
	
	public int Update() {
		tick++;
		
		switch(state) {
		case STATE_START:
			if (tick>15)		ChangeState(STATE_RUN);
			break;
		case STATE_END:
			if (tick>15) {
				Free();
				return 1;
			}
			break;
		}
		return 0;
	}
	
	public void ChangeState(int s) {
		state = s;
		tick = 0;
		
		switch(state) {
		case STATE_START:
			Load();
			break;
		case STATE_RUN:
			Applet.TouchSetting(0, 0);
			break;
		}
	}
	
	
	/**
	 * At most one step is advanced per call. For example, with kind 1 at step 1, m_win must reach
	 * workSuccessCount[4] = 500 before step 2 is stored. The method returns false, sending and
	 * saving nothing, when the step is outside 0..2 or the count falls short.
	 */
	public boolean UpdateResult(int kind) {
		byte step = GetWorksStep(kind);
		if (step<0 || step>=GameWorks.CHK_STEP_MAXNUM)			return false;
		
		switch(kind) {
		case WORKS_KIND_STAGE:	// 스테이지
			if (Applet.themaManager.GetClearStageCntAll()<workSuccessCount[kind*CHK_STEP_MAXNUM+step])			return false;
			break;
		case WORKS_KIND_VICTORY:
			if (CharacterManager.defaultHeroData.m_win<workSuccessCount[kind*CHK_STEP_MAXNUM+step])			return false;
			break;
		case WORKS_KIND_ITEM:
			if (Applet.itemBox.GetGameItemUseCnt()+Applet.itemBox.GetResItemUseCnt()<workSuccessCount[kind*CHK_STEP_MAXNUM+step])			return false;
			break;
		case WORKS_KIND_AD:
			if (Applet.netManager.adControl.adGame.GetVideoRewardTotalCnt()<workSuccessCount[kind*CHK_STEP_MAXNUM+step])			return false;
			break;
		}
		step++;
		
		SetWorksStep(kind, step);
		
		// 달성한 단계의 보상을 선물함으로 보냄
		int index = kind*9 + (step-1)*3;
		// The index uses the step just reached. For kind 1 reaching step 2 it is 1*9+1*3 = 12,
		// which gives the reward 3, 0, 2.
		short compKind = compensationWorks[index];
		short compParam = compensationWorks[index+1];
		short compValue = compensationWorks[index+2];
		Applet.messageBox.gift.AddGift(Applet.messageBox.gift.GetListCnt(), compKind, compParam, compValue, 5, "");
		Applet.messageBox.gift.RefreshOrder();
		Applet.SaveFile(8, 0, 0);
		
		Applet.infoString = worksQuestName[kind];
		Applet.infoString += String.format(LanguageGlobal.STR_SRC_ETC_2[LanguageGlobal.STR_ETC_WORKS_STEP_SUCCESS], (int)step);
		Applet.tempCompensation.Set(compKind, compParam, compValue);
		Applet.tempString = String.format(LanguageGlobal.STR_SRC_ETC_2[LanguageGlobal.STR_ETC_REWARD_GIFT_SEND], Applet.tempCompensation.ToString(0));
		Applet.AddNoticeString(Applet.infoString, 4);
		Applet.AddNoticeString(Applet.tempString, 4);
		Applet.SaveFile(10, 0, 0);
		
		return true;
	}
	
	
	/**
	 * Refreshes workCurCnt for every kind and always returns true; it changes no step, so rewards
	 * come only through UpdateResult(kind).
	 */
	public boolean UpdateResult() {
		int nextStep[] = new int[GameWorks.WORKS_KIND_MAXNUM];
		
		byte step;
		for(int i=0; i<GameWorks.WORKS_KIND_MAXNUM; i++) {
			step = GetWorksStep(i);
			switch(i) {
			case WORKS_KIND_STAGE:	// 스테이지
				workCurCnt[i] = Applet.themaManager.GetClearStageCntAll();
				if (step<CHK_STEP_MAXNUM && workCurCnt[i]>=workSuccessCount[i*CHK_STEP_MAXNUM+step])
					nextStep[i] = step+1;
				break;
			case WORKS_KIND_VICTORY:
				workCurCnt[i] = CharacterManager.defaultHeroData.m_win;
				if (step<CHK_STEP_MAXNUM && workCurCnt[i]>=workSuccessCount[i*CHK_STEP_MAXNUM+step])
					nextStep[i] = step+1;
				break;
			case WORKS_KIND_ITEM:
				workCurCnt[i] = Applet.itemBox.GetGameItemUseCnt()+Applet.itemBox.GetResItemUseCnt();
				if (step<CHK_STEP_MAXNUM && workCurCnt[i]>=workSuccessCount[i*CHK_STEP_MAXNUM+step])
					nextStep[i] = step+1;
				break;
			case WORKS_KIND_AD:
				workCurCnt[i] = Applet.netManager.adControl.adGame.GetVideoRewardTotalCnt();
				if (step<CHK_STEP_MAXNUM && workCurCnt[i]>=workSuccessCount[i*CHK_STEP_MAXNUM+step])
					nextStep[i] = step+1;
				break;
			}
		}
		
		return true;
	}
	
	/**
	 * Builds each label from the quest name, a space and the count in that kind's number format,
	 * plus a step-success suffix once the step is above zero.
	 */
	public void UpdateString() {
		byte step;
		for(int i=0; i<GameWorks.WORKS_KIND_MAXNUM; i++) {
			step = GetWorksStep(i);
			workString[i] = worksQuestName[i] + 
					" " + String.format(worksQuestNumberName[i], workCurCnt[i]);
			if (step>0)
				workString[i] += String.format(LanguageGlobal.STR_SRC_ETC_2[LanguageGlobal.STR_ETC_WORKS_CUR_STEP_SUCCESS], (int)step);
		}
	}
	
	/**
	 * While this is nonzero, Paint uses it instead of the drag offset; TouchSetting hands it to
	 * the drag area and then zeroes it.
	 */
	public int store_list_pos_y;
	
	public void Paint() {
		int px = Graph.lcd_cw;
		int py = Graph.lcd_ch - 530;
		
		if (state==STATE_START) {
			px+=Applet.PopupMoveTick(75, 15, tick, 1);
		}
		else if (state==STATE_END) {
			px+=Applet.PopupMoveTick(75, 15, tick, 2);
		}

		Applet.DrawWoodCommonPopup(px, py, 1050, 1, 0, 0);
		Graph.DrawImage(Applet.imgTitleBand, px, py+50, 0, 0, 0, 1, 1, 0, null);
		Applet.DrawOutlineString(px, py+52, 1, 1, Applet.color_titleBand_txt, Applet.color_titleBand_outline, LanguageGlobal.STR_SRC_ETC_2[LanguageGlobal.STR_ETC_ACHIEVEMENT], 2, 5);

		
		Graph.SetClip(px, py+112, 798-164, 972-162, 1, 0);

		int cy = store_list_pos_y;
		if (cy==0)						cy = list_start_y+TouchScreen.mTouchArea[1].touchDragMove.y;
		else							cy+=list_start_y;

		int cx, setX, setY;
		px-=260;
		int gageW = myImage.getWidth_Image(imgGage, 0);
		int gageH = myImage.getHeight_Image(imgGage, 0);
		PixelOp.set(Applet.gPixelOp_2, 6, 200, 0xFF000000);
		for(int i=0; i<WORKS_KIND_MAXNUM; i++) {
			Applet.DrawWoodCommonListBar(px+260, cy, list_contents_height-10, 1, 1);
			
			byte step = GetWorksStep(i);
			
			int dy = cy-85;
			setX = px-49;
			setY = dy;
			PixelOp.set(Applet.gPixelOp, 1, 220, 0xFF072752);
			Graph.FillRect_Ex(setX+309, setY, 618, 50, 1, 1, 0, Applet.gPixelOp);
			Graph.SetColor(0xFF2D74BC);
			Graph.DrawLine(setX, setY-26, setX+618, setY-26);
			Graph.DrawLine(setX, setY+24, setX+618, setY+24);
			
			Graph.DrawNum(Applet.imgNumber_Aura, px-30, dy, 0, i+1, 1, 1, 0, false);
			
			setX = px-7;
			setY = cy+70;
			// The fill is scaled to the last threshold and capped at the gauge width. For example,
			// 36 stages of 72 fill half of gageW, and 100 stages fill the whole of it.
			int goal = (int)workCurCnt[i]*gageW/workSuccessCount[i*CHK_STEP_MAXNUM+CHK_STEP_MAXNUM-1];
			int width = goal>gageW ? gageW:goal;
			Graph.DrawImage(imgGage,  setX, setY, 0, 1, 0, 0, 1, 0, null);
			Graph.DrawImagePart(imgGage,  setX+7, setY, width, gageH, 0, 0, 0, 0, 0, 0, 1, 0, null);
			for(int j=0; j<CHK_STEP_MAXNUM; j++) {
				// Each marker sits at its threshold's share of the gauge, so the 24-stage marker
				// lands one third of the way along.
				cx = setX + 2 + (int)(workSuccessCount[i*CHK_STEP_MAXNUM+j]*gageW)/workSuccessCount[i*CHK_STEP_MAXNUM+CHK_STEP_MAXNUM-1];
				Applet.DrawCompensationIcon(cx, cy-5, compensationWorks[i*9+j*3], compensationWorks[i*9+j*3+1], compensationWorks[i*9+j*3+2], 10, 20, 1, 1, -2, Applet.imgNumber_chip_middle, (j<step) ? null:Applet.gPixelOp_2);
				
				cx = setX + 7 + (int)(workSuccessCount[i*CHK_STEP_MAXNUM+j]*gageW)/workSuccessCount[i*CHK_STEP_MAXNUM+CHK_STEP_MAXNUM-1];
				Graph.DrawImageScale(Applet.imgArrowHorz, cx, cy+38, 0, 0, 0, 50, 50, 1, 1, 5, 0, null);
				Graph.DrawNum(Applet.imgNumber_lv, cx, cy+105, 0, workSuccessCount[i*CHK_STEP_MAXNUM+j], 1, 1, -1, false);
			}
			
			
			if (workCurCnt[i]>=workSuccessCount[i*CHK_STEP_MAXNUM+CHK_STEP_MAXNUM-1]) {
				cx = px+20;
				Graph.DrawImage(Applet.imgFinishIcon, cx, dy, 0, 0, 0, 1, 1, 0, null);
				Applet.DrawShadowString(cx+260, cy-92, 1, 1, 0xFFFFFF00, 0xFF000000, workString[i]);
			}
			else {
				Applet.DrawShadowString(px+280, cy-92, 1, 1, 0xFFFFFFFF, 0xFF000000, workString[i]);
			}

			cy+=list_contents_height;
		}
		
		Graph.ResetClip();
		TouchScreen.mTouchArea[1].DrawScrollBar(0, 0, 1, true, true);
		
		py+=990;
		// px was shifted left by 260 for the rows, so these steps place the buttons at center -180
		// and +110 plus any slide offset, matching TouchSetting.
		px+=260-180;
		Applet.DrawBtnCommString(px, py, 0, "업적점수", 16, 0, Applet.moveParam);
		px+=290;
		Applet.DrawBtnCommString(px, py, 0, "랭킹확인", 16, 1, Applet.moveParam);
	}
}
