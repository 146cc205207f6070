/*
 * Runs one network task at a time (a purchase request, a gift box check or a rank fetch) and the
 * notice popup that goes with it. changeState picks the popup text and calls Link to start the
 * task. Link resets the shared fields, records the task kind and starts progress_tick at 1. For
 * purchases it hands the work to GameNetConnect; the other kinds only test connectivity. Run
 * advances the tick, Stop parks it at -1, and InputProcess closes or cancels the popup on key 17
 * or 16, depending on processId and buyResult.
 */
package com.ellator.game.maniagost.cdata;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ellator.game.maniagost.Applet;
import com.ellator.game.maniagost.TouchScreen;
import com.ellator.game.maniagost.cons;
import com.ellator.game.maniagost.game.GameNetConnect;
import com.ellator.game.maniagost.game.LanguageGlobal;
import com.ellator.game.maniagost.lib.ClbTextData;
import com.ellator.game.maniagost.lib.ClbUtil;
import com.ellator.game.maniagost.lib.Graph;

public class GameNet {

	// 결과 처리(순위확인/선물처리)
	public static final short NET_STATE_BUY_REQUEST = 1, NET_STATE_GIFT_BOX = 2, NET_STATE_RANK = 3, NET_STATE_NOTICE_CHK = 6, NET_STATE_SUCCESS_BUY = 16, NET_STATE_STOP_BUY = 32, NET_STATE_STOP_CONNECT = 48, NET_STATE_GIFT_EMPTY = 64, NET_STATE_GIFT_RECEIVE = 80;

	// 워크 타입(네트웍 연결 종류)
	public static final short NET_WORK_NONE = 0, NET_WORK_BUY_REQUEST = 1, NET_WORK_GIFT_BOX = 2, NET_WORK_RANK = 3;

	// 웹결과 파라미터
	// 1. 성공 2. 실패
	public static final short NET_RESULT_NONE = 0, NET_RESULT_SUCCESS = 1, NET_RESULT_FAIL = 2;

	// 버튼 스타일
	public static final short NET_BUTTON_STYLE_OK = 0, NET_BUTTON_STYLE_OK_CANCEL = 1, NET_BUTTON_STYLE_CANCEL = 2, NET_BUTTON_STYLE_NONE = -1;

	public static final short STR_NET_BUY_REQUEST = 1, STR_NET_PRESENT_BOX = 2, STR_NET_RANK = 3, STR_FAIL_BUY_CASH = 4, STR_SUCCESS_BUY_REQUEST = 5, STR_EMPTY_PRESENT_BOX = 6, STR_RECEIVE_PRESENT_BOX = 7, STR_STOP_BUY = 8, STR_STOP_CONNECT = 9, STR_DSP_ERROR_CONNECT = 10;

	public GameNetConnect gameNetConnect;

	/**
	 * workState holds the link kind last passed to Link. netResult goes back to NET_RESULT_NONE on
	 * each Link.
	 */
	public int workState, netResult;
	public int popup_style, button_style;
	/**
	 * progress_tick is -1 while stopped. Link sets it to 1, and each Run adds one from there.
	 */
	public int processId, processSub, processParam, storeKind, storeSub, storeParam, storeParam2, progress_tick;

	//임시 파라메터 정의 및 구입 처리형식.
	//결제.
	public String payCodeId;
	public float pay_money;
	public String bp_pay_id, bp_pay_name, bp_pay_money;

	public int cashBuyKind;
	public int cashBuyIndex;

	public int payCount;

	public int buyResult;

	public int menuSelect;

	/**
	 * init runs before gameNetConnect exists, which is fine because init only touches plain fields
	 * and Stop.
	 */
	public GameNet() {
		init();
		
		gameNetConnect = new GameNetConnect();
	}

	public void init() {
		popup_style = -1;
		button_style = -1;
		progress_tick = -1;
		
		payCodeId = "";
		bp_pay_id = "";
		bp_pay_name = "";
		bp_pay_money = "";		

		Stop();
	}

	//네트워크 연결 되었는지 확인.
	public static boolean CheckNetConnected() {
		//인터넷 상태 체크용 매니져.
		ConnectivityManager manager = (ConnectivityManager) Applet.context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// getActiveNetworkInfo returns null when no network is active, so a null result and an
		// unavailable network both count as disconnected.
		NetworkInfo mobile = manager.getActiveNetworkInfo();	
		if(mobile==null || !mobile.isAvailable()){
			ClbUtil.Debug("ABCDEFG", "네트워크 : 연결안됨...");
			return false;
		}
		else{
			ClbUtil.Debug("ABCDEFG", "네트워크 : 연결됨...");
		}

		return true;
	}

	//네트워크 작업 구분하여 진행.(구분. 내용. 제품아이디.개수.)
	public boolean Link(int link, int payType, int p1, int p2) {
		// init clears the popup and button style and the pay strings before the new task is
		// recorded.
		init();

		payCount = 0;

		progress_tick = 1;

		workState = link;

		netResult = NET_RESULT_NONE;

		// Only purchases go through GameNetConnect. Gift box and rank just return the connectivity
		// check, and any other kind returns true with no work.
		if (workState == NET_WORK_BUY_REQUEST) {
			//스킬구매
			return (gameNetConnect.BuyLink(this, link, payType, p1, p2));
		}
		//깃 정보 가져오기
		else if (workState == NET_WORK_GIFT_BOX) {
			return (CheckNetConnected());
		}
		//순위
		else if (workState == NET_WORK_RANK) {
			return (CheckNetConnected());
		}

		return true;
	}

	//구입 결정.
	public boolean BuyLink(int kind, int index, int index2) {
		cashBuyKind = kind;
		cashBuyIndex = index;

		Sound.SetEf(1);

		//연결 종류
		//스킬 구매
		Applet.gameNet.payCount = 0;
		
		// The result of Link is not used here; BuyLink returns true in every case.
		Link(NET_WORK_BUY_REQUEST, kind, index, index2);	

		// 연결
		return true;
	}

	public void Stop() {
		 progress_tick = -1;
	}

	// 입력 상황 처리
	public boolean InputProcess(int key) {
		// Key 0 means no input, so the method returns false and leaves all state untouched.
		if(key==0) return false;

		// 결과 알림창(확인/취소 키로 닫기)
		if (processId == -1 || processId == NET_STATE_SUCCESS_BUY || processId == NET_STATE_STOP_BUY || processId == NET_STATE_STOP_CONNECT || processId == NET_STATE_GIFT_EMPTY || processId == NET_STATE_GIFT_RECEIVE) {
			// With no process or a result notice showing, key 17 or 16 closes the popup. If there
			// are screens below on the canvas stack it steps back one and moves the skill box from
			// runState 3 to 1. Otherwise it clears the stack and pushes screen 4.
			if (Applet.KeyPressCheck(17) || Applet.KeyPressCheck(16)) {
				if (Applet.canvasStack.topIndex > 0) {
					Applet.postScreenBack();

					if (Applet.skillBox.runState == 3)
						Applet.skillBox.ChangeRunState(1);
				}
				else {
					Applet.popCanvasStackAll();
					changeNextScreenPush(4, 0, 1, 0);
				}

				Stop();
			}
		}
		else if (processId == NET_STATE_BUY_REQUEST || processId == NET_STATE_GIFT_BOX || processId == NET_STATE_RANK) {
			// 네트워크 접속창
			if (buyResult == NET_RESULT_NONE) {
				// While no result has arrived, a key press cancels the task: gift box and rank
				// show the stop-connect notice, and a purchase shows the stop-buy notice.
				if (Applet.KeyPressCheck(17) || Applet.KeyPressCheck(16)) {
					// 깃, 순위 처리건 조사 중.
					if (processId == NET_STATE_GIFT_BOX || processId == NET_STATE_RANK) {
						changeState(NET_STATE_STOP_CONNECT, 0, 0);
					}
					// 스킬 구입 처리 중.
					else {
						changeState(NET_STATE_STOP_BUY, 0, 0);
					}
				}
			}
			// 구입 결과
			else {
				// Once buyResult is set, the key only closes the popup and stops the progress
				// tick.
				if (Applet.KeyPressCheck(17) || Applet.KeyPressCheck(16)) {
					
					Applet.postScreenBack();
					
					if (Applet.skillBox.runState == 3)
						Applet.skillBox.ChangeRunState(1);

					Stop();
				}
			}
		}
		return true;
	}

	// 실행.
	public int Run() {
		// Only a started task counts up. A tick of -1 stays put, while after Link sets 1, three
		// Run calls leave it at 4.
		if (progress_tick > 0) {
			progress_tick++;
		}

		return 0;
	}

	//알림 내용 주어진 상태에 맞춰 처리.
	public void changeState(int state, int proc, int subProc) {
		processId = state;

		menuSelect = 0;

		progress_tick = -1;

		button_style = GameNet.NET_BUTTON_STYLE_NONE;
		// The shared popup string is emptied so every state starts with no message text.
		Applet.largyString = "";

		// 사운드.
		if (Applet.KeyPressCheck(17))
			Sound.SetEf(12, 0);
		else
			Sound.SetEf(1, 0);

		if (state == NET_STATE_BUY_REQUEST) {
			// 스킬구매.
				storeKind = NET_STATE_BUY_REQUEST;
				
				// Passing -1 for proc or subProc falls back to the kind and index that BuyLink
				// stored.
				if(proc!=-1 && subProc!=-1){
					storeSub = proc;
					storeParam = subProc;
				}
				else{
					storeSub = cashBuyKind;
					storeParam = cashBuyIndex;	
				}
				
				SetMessage(STR_NET_BUY_REQUEST, NET_BUTTON_STYLE_CANCEL);
				
				// 구입 요청 연결.
				Link(NET_WORK_BUY_REQUEST, storeSub, storeParam, 0);	
		}
		else if (state == NET_STATE_GIFT_BOX) {
			// 깃 정보 요청.
			storeKind = NET_STATE_GIFT_BOX;
			SetMessage(STR_NET_PRESENT_BOX, NET_BUTTON_STYLE_CANCEL);

			// The waiting message is shown first. If Link returns false it is replaced by the
			// connection error with an OK button.
			if (Link(NET_WORK_GIFT_BOX, proc, subProc, 0))
				SetMessage(STR_NET_PRESENT_BOX, NET_BUTTON_STYLE_CANCEL);
			else
				SetMessage(STR_DSP_ERROR_CONNECT, NET_BUTTON_STYLE_OK);
		}
		else if (state == NET_STATE_RANK) {
			// 순위 요청.
			storeKind = NET_STATE_RANK;
			//상태 표시창 처리중 메시지 출력.
			SetMessage(STR_NET_RANK, NET_BUTTON_STYLE_CANCEL);
			
			//인터넷 처리.(종류. 파라메터. 개수. 끝)
			if (Link(NET_WORK_RANK, proc, subProc, 0)) {
				SetMessage(STR_NET_RANK, NET_BUTTON_STYLE_CANCEL);
			}
			else {
				SetMessage(STR_DSP_ERROR_CONNECT, NET_BUTTON_STYLE_OK);
			}
		}
		else if (state == NET_STATE_SUCCESS_BUY) {
			// The success message appears only when the stored task was a purchase; otherwise
			// nothing is shown.
			if (storeKind == NET_STATE_BUY_REQUEST)
				SetMessage(STR_SUCCESS_BUY_REQUEST, NET_BUTTON_STYLE_OK);
		}
		else if (state == NET_STATE_STOP_BUY) {
			SetMessage(STR_STOP_BUY, NET_BUTTON_STYLE_OK);
			Stop();
		}
		else if (state == NET_STATE_STOP_CONNECT) {
			SetMessage(STR_STOP_CONNECT, NET_BUTTON_STYLE_OK);			
			Stop();
		}
		else if (state == NET_STATE_GIFT_EMPTY) {
			SetMessage(STR_EMPTY_PRESENT_BOX, NET_BUTTON_STYLE_OK);
			Stop();
		}
		else if (state == NET_STATE_GIFT_RECEIVE) {
			SetMessage(STR_RECEIVE_PRESENT_BOX, NET_BUTTON_STYLE_OK);
			Stop();
		}
	}

	//메시지 처리.
	public void SetMessage(int msg, int popupStyle) {
		// 선물 수령 메시지는 문자열을 새로 가져오지 않는다.
		if(msg!=STR_RECEIVE_PRESENT_BOX){
			// If the table is null or msg is past its end, largyString keeps its current value.
			if(LanguageGlobal.STR_SRC_NET!=null && msg<LanguageGlobal.STR_SRC_NET.length)
				Applet.largyString = LanguageGlobal.STR_SRC_NET[msg];	
		}

		SetStringMessage(Applet.largyString, popupStyle);
	}

	//스트링 글자 상태창 처리.
	public void SetStringMessage(String str, int popupStyle) {
		button_style = popupStyle;
		popup_style = -1;
		
		// A string of length 0 or 1 leaves popup_style at -1 and sets up no buttons.
		if(str!=null && str.length()>1){
			popup_style = 0;
			
			ClbTextData.SetTextIndex(1);
			// Wraps the text in text slot 1 at width 540. Slot 0 is restored at the end so other
			// drawing is not affected.
			ClbTextData.WordWrapingPage(str, 540, (int)(100*Applet.ratio_lcd), cons.TEXT_GAP_NORMAL, 1);
			int next_tot_line = ClbTextData.GetParsingTextTotalLine();	
			
			//팝업창 높이.
			int h = ((next_tot_line)*cons.TEXT_GAP_NORMAL) + 100;
			
			//버튼 위치.
			int button_start_y = Graph.lcd_ch + (h>>1);
			
			// Resetting button_count makes the popup buttons replace any earlier ones: OK_CANCEL
			// uses layout 40, OK or CANCEL uses 41, and NONE adds none.
			TouchScreen.button_count = 0;
			
			if (this.button_style == NET_BUTTON_STYLE_OK_CANCEL) {
				TouchScreen.TouchSetting(40, button_start_y);
			}
			else if ((this.button_style == NET_BUTTON_STYLE_OK) || (this.button_style == NET_BUTTON_STYLE_CANCEL)) {
				TouchScreen.TouchSetting(41, button_start_y);
			}
			
			ClbTextData.SetTextIndex(0);
		}
		
		
	}

	//다음 화면 푸시.
	public void changeNextScreenPush(int nextScreen, int p1, int p2, int p3) {
		Applet.postScreenPush(nextScreen, p1, p2, p3);

		if (Applet.KeyPressCheck(17))
			Sound.SetEf(12, 0);
		else
			Sound.SetEf(1, 0);
	}

	//교체 선택
	public void changeMenuItem(int type) {
		menuSelect = type;
		Sound.SetEf(0, 0);
	}

	//그리기.
	public void Draw() {
	}

	//구입 적용.
	public boolean CashBuyApply() {
		return CashBuyApply(storeSub, storeParam, storeParam2);
	}

	//구입 종류와 파라메터.
	public boolean CashBuyApply(int type, int param1, int param2) {
		// Returns the value from GameNetConnect unchanged.
		boolean isError = gameNetConnect.CashBuyApply(this, type, param1, param2);

		return isError;
	}

	//깃 받기 가능?
	public boolean ApplyGiftReceive() {
		//남은 결제 건수가 없으면 true.
		return (payCount <= 0);
	}

	//순위 가져오기.
	public boolean ApplyRank() {
		// Sets the rank object's state to 1 so it knows data arrived; the method always returns
		// true.
		Applet.gameRank.state = 1;

		return true;
	}
}
