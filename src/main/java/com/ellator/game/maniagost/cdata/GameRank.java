/*
 * Holds ranking lists of up to 30 entries per tab, each entry a rank_phone text and a score, and
 * draws them as a scrolling list that slides in and out sideways. Start resets the counters and
 * sets the drag limits. InputProcess ignores input until five ticks have passed; key 17 starts
 * closing and key 10 switches tabs. Update counts ticks and returns 1 once the closing slide is
 * done, while Paint draws the bars, labels, title and scroll bar.
 */
package com.ellator.game.maniagost.cdata;

import com.ellator.game.maniagost.Applet;
import com.ellator.game.maniagost.TouchScreen;
import com.ellator.game.maniagost.cons;
import com.ellator.game.maniagost.game.GameRankConnect;
import com.ellator.game.maniagost.lib.ClbTextData;
import com.ellator.game.maniagost.lib.Graph;
import com.ellator.game.maniagost.lib.myImage;

public class GameRank {

	public static final byte PERSON_MAXNUMBER = 30;
	
	/**
	 * Each per-tab array has one slot, so menuTap and the loops only use index 0.
	 */
	public byte[] personCnt;

	public long[][] rank_score;
	public String[][] rank_phone;
	public int[] my_order;
	public long[] my_score, myCurrectScore;
	public byte update_month, update_day, update_hour, update_min;

	public GameRankConnect rankConnect;

	public int updateRankCnt;
	public int state, runState, menuTap;
	public long[] updateRankData;
	
	public int tick;
	
	public int list_start_y, list_contents_height;

	myImage imgTitle;
	
	public GameRank() {
		personCnt = new byte[1];
		
		rank_score = new long[1][];
		rank_phone = new String[1][];

		my_order = new int[1];
		my_score = new long[1];

		myCurrectScore = new long[1];

		updateRankData = new long[5];
		
		// Each tab gets room for PERSON_MAXNUMBER entries.
		for(int i=0;i<1;++i){
			rank_score[i] = new long[PERSON_MAXNUMBER];
			rank_phone[i] = new String[PERSON_MAXNUMBER];
		}

		state = -1;
		rankConnect = new GameRankConnect();
	}

	public boolean Start() {
		menuTap = 0;	
		tick = 0;
		state = -1;
		runState = 1;
		
		list_contents_height = 80;
		// The first row sits 236 pixels above the screen center (44 - 280).
		list_start_y = Graph.lcd_ch - 280 + 44;
		
		//터치.
		TouchScreen.mTouchArea[0].minmax_height.x = -list_contents_height*24;
		TouchScreen.mTouchArea[0].minmax_height.y = 0;
		
		return true;
	}

	public boolean Free() {
		cons.SAFE_DELETE_IMAGE(imgTitle);
		imgTitle = null;

		return true;
	}

	public void TouchSetting(){
		TouchScreen.mTouchArea[TouchScreen.touchArea_count++].SetTouchDragArea(0, Graph.lcd_cw, Graph.lcd_ch+5, 690, 570, 1, 1, 0, 0);
		TouchScreen.dragTime = 50;
		TouchScreen.mButton[TouchScreen.button_count++].SetButton(17, Graph.lcd_cw,Graph.lcd_ch+320, 200, 60, 1,1, 0,0);
	}
	
	public boolean InputProcess(int key) {
		if(key==0) return false;
		
		if (tick < 5)
			return false;

		// 종료 버튼 눌리면 로딩창 상태 처리.
		if (Applet.KeyPressCheck(17)) {
			//해제.
			runState = 2;
			// tick restarts so that Update returns 1 on the sixth call, when tick reaches 6 and is
			// past 5.
			tick = 0;
			
			Sound.SetEf(2, 0);
		}
		// 메뉴 탭 선택
		else if (Applet.KeyPressCheck(10)) {
			// Choosing a different tab resets the drag so the new list starts at the top; choosing
			// the same tab does nothing.
			if(menuTap!=TouchScreen.paramStore){
				menuTap=TouchScreen.paramStore;
				TouchScreen.mTouchArea[0].curDrag.init();
				TouchScreen.mTouchArea[0].touchDragMove.init();
				Sound.SetEf(0, 0);
			}
		}
		
		return true;
	}

	public boolean TouchClick(int x, int y){
		return true;
	}
	
	public int Update() {
		tick += 1;

		if (runState == 2) {
			if (tick > 5) {
				return 1;
			}
		}

		return 0;
	}

	public void Paint() {
		int x = Graph.lcd_cw;
		int y = Graph.lcd_ch;
		
		// While opening, in_tick falls from 5 to 0 as tick grows; while closing it rises from 0 to
		// 5. For example, opening at tick 2 gives in_tick 3 and shifts x left by 450.
		int in_tick = runState==2 ? tick>5?5:tick : 5 - (tick>5?5:tick);
		
		x -= in_tick*150;
		
		// 윈도우 기본 박스(백)
		Graph.SetColor(0xFF091113);
		Graph.FillRect(x, y + 30, 690, 630, 1, 1);
		
		int tY = list_start_y + TouchScreen.mTouchArea[0].touchDragMove.y;
		
		// Clips to a 570-high band starting 280 above the center, so scrolled rows outside it are
		// hidden.
		Graph.SetClip(x, y-280, Graph.lcd_w, 570, 1, 0);
		
		// All 30 bars are drawn every frame, but only the first personCnt entries get a label and
		// a score.
		for(int i=0; i<30; ++i){			
			Graph.DrawImage(Applet.imgListBarNormal, x, tY, 0, 0, 0, 1, 1, 0, null);
			
			if (i < personCnt[menuTap]) {
				Applet.tempString = (i + 1) + ". " + rank_phone[menuTap][i];
				Graph.SetColor(0xFFFFFF00);
				ClbTextData.DrawString_Simple(Applet.tempString, x-300, tY, 0, 1);
				Graph.SetColor(0xFFFFFFFF);
				ClbTextData.DrawString_Simple(String.valueOf(rank_score[menuTap][i]), x, tY, 0, 1);
			}
			
			tY+=list_contents_height;
		}
		
		Graph.ResetClip();
		
		TouchScreen.mTouchArea[0].DrawScrollBar(0, 0, 1, true, true);
		
		Applet.DrawTitleWindow(x, y, 700, 700, 1, 1, 0, 0, -1, null, null);
		Graph.DrawImage(imgTitle, x-260, y-312, 0, 0, 0, 1, 1, 0, null);

		// Draws Applet.tempString, which at this point holds the last row label built in the loop.
		Applet.DrawLargyShadowString(x+270, y-313, 2, 1, 0xFFFFFFFF, 0xFF000000, Applet.tempString);
	}

	//랭킹을 한번이라도 받았는지 여부.
	public boolean IsConnectRank() {
		// 랭킹 경과 시간
		return update_month != 0 || update_day != 0 || update_hour != 0 || update_min != 0;
	}

	//베스트 등수 구함.
	public int GetBestGoodRank() {		
		// 1000 is returned when no tab has any entries.
		int score = 1000;

		// 받은 순위중에 가장 높은 순위 가져오기.
		for(int i=0; i<1; ++i){
			if (personCnt[i] > 0 && my_order[i] < score) {
				score = my_order[i];
			}
		}
		
		return score;
	}

	//자신의 등수가 체크용으로 넘겨진 순위 안 쪽에 있는진 여부.
	public boolean CheckRankInnerAtLimit(int check) {
		for(int i=0; i<1; ++i){
			// Returns true when no tab that has entries ranks the player below check, which
			// includes the case where every tab is empty.
			if (personCnt[i] > 0 && my_order[i] > check) {
				return false;
			}
		}
		
		return true;
	}
}
