/*
 * Runs the item panel that opens over a Go-Stop round. It keeps a count for each item kind, spends
 * one when an item's effect is applied to the running game, and shows error and confirm popups.
 * SetCanvas opens the panel in STATE_START and loads its images. The caller then drives it each
 * frame: inputProcess reads keys, update advances the tick-based states, and paint draws the
 * current state. A tapped item goes through ClickBtnItem into ApplySkill, which changes the game
 * object, saves, and moves to STATE_END; update then frees the images and clears bFocus. Counts
 * persist through SaveData/LoadData, and most counters are stored packed through ClbUtil with
 * Applet.testValue.
 */
package com.ellator.game.maniagost.game.gostop;

import com.ellator.game.maniagost.Applet;
import com.ellator.game.maniagost.TouchScreen;
import com.ellator.game.maniagost.cdata.Sound;
import com.ellator.game.maniagost.cons;
import com.ellator.game.maniagost.game.GameMain;
import com.ellator.game.maniagost.game.SkillBox;
import com.ellator.game.maniagost.lib.ClbLoader;
import com.ellator.game.maniagost.lib.ClbRms;
import com.ellator.game.maniagost.lib.ClbTextData;
import com.ellator.game.maniagost.lib.ClbUtil;
import com.ellator.game.maniagost.lib.Graph;
import com.ellator.game.maniagost.lib.PixelOp;
import com.ellator.game.maniagost.lib.myImage;

/**
 * One instance holds both the panel's UI state machine (runState, tick, selection and notice
 * fields) and the player's item inventory, so a UI reset such as StageInit must not touch the
 * inventory fields.
 */
public class ItemBox {
	/**
	 * Set to 1 by SetMessage, toggled by left/right keys in inputProcess, and overwritten from a
	 * touched type-16 button's param_2 in CheckButton.
	 */
	public int				mSelect;			// 1 - 확인
												// 0 - 취소

	public int				useSkillCheck;		// 사용한 스킬 체크
	public int 				enemyCardView;		// 상대 정보
	public int 				stackCardTurnView;	// 더미 정보

	/**
	 * Always one of the STATE_* values. Change it only through changeRunState, so that tick resets
	 * and the START/SKILL side effects (image load, button layout) run.
	 */
	public int 				runState;	
	public static final int STATE_START			= 0;
	public static final int STATE_SKILL			= 1;
	public static final int STATE_ERROR			= 2;
	public static final int STATE_MESSAGE		= 3;
	public static final int STATE_DISAPPEAR		= 4;
	public static final int STATE_END			= 5;
	
	/**
	 * Frames since the last changeRunState. The slide-in/out takes 15 frames, STATE_END waits 5,
	 * and the popup starts opening after 5.
	 */
	int tick;
	public boolean bFocus;
	
	public int itemChangeTime;
	
	public int canvasType;
	
	// image
	public myImage imgBoard;
	public myImage imgItemSet;
	public myImage imgFreeFlower, imgFreeIcon;
	
	/**
	 * -1 means no explanation band is shown. Otherwise it holds a CAT_KIND_* value, and
	 * curSelectCatIndex indexes the string table for that category in DrawNoticeItemExplain.
	 */
	public int curSelectCat;
	public int curSelectCatIndex;
	/**
	 * Frames the explanation band stays up; update counts tick_clickCat down from this value to 0.
	 */
	public static final int TIME_EXPLAIN_POPUP	= 100;
	public int tick_clickCat;
	
	public int				touchParam;			
	public int 				mError;
	
	public int				list_contents_height = 90;
	public int				list_maxnum;
	public int				list_start_y;
	public int				endAfterState;
	
	public int				popup_kind;
	
	/**
	 * Bitmask by item kind. ApplySkill sets a bit only for STEAL_CARD_ALL, STEAL_EAT_BEFORE and
	 * EAT_BBAK, whose effect is not started here, and StageInit clears it every stage.
	 */
	public int				powerItemUseArr;
	
	public byte				cashItemKind;
	
	// 사용회수 카운트 초기화 별로끝나면 
 	public byte				stageUseCount;
 	
 	/**
 	 * Kept in packed form; read and write it only through Get/SetCheckItemReplay. StageEnd resets
 	 * it to 0.
 	 */
 	private byte			checkItemReplay;	// replay 체크를 했는지 안했는지에 대한 것 0 미리체크 1 이미사용
	/**
	 * Packed. init sets it to 0 and StageInit subtracts 1 every stage, so it drifts below zero;
	 * DrawNoticeItemExplain shows the normal replay text only while it is <= 0.
	 */
	private int				cntBeforeReplay;	// 이전판 연속 다시치기를 안하면 0 
	/**
	 * Plain per-kind tally of items applied, indexed by ITEM_KIND_*. It is not packed and SaveData
	 * does not write it.
	 */
	public short			itemUseCounts[] = new short[10];
 	
	public static final int ITEM_KIND_STEAL_GWANG		= 0;
	public static final int ITEM_KIND_STEAL_GODORY		= 1;
	public static final int ITEM_KIND_STEAL_CHUNG		= 2;
	public static final int ITEM_KIND_STEAL_HONG		= 3;
	public static final int ITEM_KIND_STEAL_CHO			= 4;
	public static final int ITEM_KIND_STEAL_3_PEE		= 5;
	public static final int ITEM_KIND_STEAL_CARD_ALL	= 6;	
	public static final int ITEM_KIND_STEAL_EAT_BEFORE	= 7;
	public static final int ITEM_KIND_EAT_BBAK			= 8;
	public static final int ITEM_KIND_MULTY				= 9;
	public static final int ITEM_KIND_MAXNUM			= 10;
	
	/**
	 * Factor written to player 0's m_itemMulty when ITEM_KIND_MULTY is applied; it feeds the
	 * stageMulty product there.
	 */
	public static final int ITEM_MULTY_CNT				= 3;
	
	public static final int SET_ITEM_KIND_LARGY		= 0;
	public static final int SET_ITEM_KIND_MIDDLE	= 1;
	public static final int SET_ITEM_KIND_SMALL		= 2;
	public static final int SET_ITEM_KIND_MAXNUM	= 3;
	/**
	 * Per-kind amount in each pack, indexed by SET_ITEM_KIND_*. SET_ITEM_EXPLAIN_STR is
	 * concatenated from it once at class load, for example 100 * ITEM_KIND_MAXNUM = 1000 for the
	 * large pack, so changing this array later does not update that text.
	 */
	public static int SET_ITEM_CNT[]								= { 100, 50, 20 };
			
	public static final int CAT_KIND_ITEM		= 0;
	public static final int CAT_KIND_REPLAY		= 1;
	public static final int CAT_KIND_PACK_ITEM	= 2;
	public static final int CAT_KIND_ERROR		= 3;
	public static final int CAT_KIND_MAXNUM		= 4;
			
	/**
	 * Indexes into SKILL_ERROR_STR, which has exactly 12 entries, one per value 0..11. The first
	 * nine line up with the ITEM_KIND_* order, so kind k's missing-card error is k.
	 */
	public static final int ERROR_NO_USE_GWANG				= 0;
	public static final int ERROR_NO_USE_GODORY				= 1;
	public static final int ERROR_NO_USE_CHUNG				= 2;
	public static final int ERROR_NO_USE_HONG				= 3;
	public static final int ERROR_NO_USE_CHO				= 4;
	public static final int ERROR_NO_USE_3_PEE				= 5;
	public static final int ERROR_NO_USE_ALLCARD			= 6;	
	public static final int ERROR_NO_USE_EAT_BEFORE			= 7;
	public static final int ERROR_NO_USE_BBAK_TAKE			= 8;
	public static final int ERROR_ALREADY_USE				= 9;
	public static final int ERROR_NOT_CONTINUE_GAMEREPLAY	= 10;
	public static final int ERROR_LIMIT_PUSH_MAX			= 11;
	public static final int ERROR_MAXNUM					= 12;
	
	/**
	 * Set only by the EAT_BBAK scan in ApplySkill: restore_value holds the bottom card of the
	 * matching floor stack, and restore_value_2 is 0 if group 3 matched or 1 if group 0 matched.
	 */
	public int				restore_value;			// 복귀시본래값
	public int				restore_value_2;		// 복귀시본래값
	public int				restore_value_3;		// 복귀시본래값
			
	public static String	ITEM_TITLE_NAME										= "\ud50c\ub808\uc774 \uc544\uc774\ud15c";
	/**
	 * ITEM_NAME_STR and ITEM_EXPLAIN_STR each have 10 entries indexed by ITEM_KIND_*; paint and
	 * DrawNoticeItemExplain index them directly with no bounds check.
	 */
	public static String[]	ITEM_NAME_STR										= { "\uad11\ube8f\uae30", "\uace0\ub3cc\ube8f\uae30", "\uccad\ub2e8\ube8f\uae30", "\ud64d\ub2e8\ube8f\uae30", "\ucd08\ub2e8\ube8f\uae30", "3\ud53c\ube8f\uae30", "\ubabd\ub545\ube8f\uae30", "\ud55c\ud134\ube8f\uae30", "\ubed1\uba39\uae30", "3\ubc30\ubcf4\uc0c1" };
	public static String[]	ITEM_EXPLAIN_STR									= { "\uc0c1\ud328\ubc29 \uba39\uc740\ud328\uc911 \uad11\uc744 \ube8f\uc5b4\uc635\ub2c8\ub2e4", "\uc0c1\ud328\ubc29 \uba39\uc740\ud328\uc911 \uace0\ub3c4\ub9ac\ub97c \ube8f\uc5b4\uc635\ub2c8\ub2e4", "\uc0c1\ud328\ubc29 \uba39\uc740\ud328\uc911 \uccad\ub2e8\uc744 \ube8f\uc5b4\uc635\ub2c8\ub2e4", "\uc0c1\ud328\ubc29 \uba39\uc740\ud328\uc911 \ud64d\ub2e8\uc744 \ube8f\uc5b4\uc635\ub2c8\ub2e4", "\uc0c1\ud328\ubc29 \uba39\uc740\ud328\uc911 \ucd08\ub2e8\uc744 \ube8f\uc5b4\uc635\ub2c8\ub2e4",
		"\uc0c1\ub300\uc758 \ud53c3\uc7a5\uc744 \ube7c\uc557\uc544 \uc635\ub2c8\ub2e4", "\uc0c1\ub300\ubc29 \uba39\uc740\ud328\uc911 \uad11,10\ub057,\ub760,\ud53c \ubaa8\ub450 \ud55c\uc7a5\uc529 \ube8f\uc5b4\uc635\ub2c8\ub2e4", "\ubc14\ub85c\uc804 \uc0c1\ub300\ud134\uc5d0\uc11c \uac00\uc838\uac04\ud328 \ubaa8\ub450\ub97c \ube8f\uc5b4\uc635\ub2c8\ub2e4", "\uc120\ud0dd\ud55c \ud328\ub97c \ubed1\uc744 \uba39\uc744\uc218 \uc788\ub294 \ud328\uc640 \uad50\uccb4(\ud3ed\ud0c4\ud328\ub294 \uc81c\uc678)", "\uc2b9\ub9ac\uc2dc x3\ubc30 \ubc30\uc728\uc744 \uc801\uc6a9\ud55c\ub2e4" };

	public static String[]	SET_ITEM_NAME_STR									= { "\ub300\ubc15\uc544\uc774\ud15c\uc14b\ud2b8", "\uc2e4\uc18d\uc544\uc774\ud15c\uc14b\ud2b8", "\uc54c\ub730\uc544\uc774\ud15c\uc14b\ud2b8" };
	public static String[]	SET_ITEM_EXPLAIN_STR								= { "\ubaa8\ub4e0 \uc544\uc774\ud15c\ub9c8\ub2e4 " + SET_ITEM_CNT[SET_ITEM_KIND_LARGY] + "\uac1c\uc529 \ucd1d " + SET_ITEM_CNT[SET_ITEM_KIND_LARGY] * (ITEM_KIND_MAXNUM) + "\uac1c \uc544\uc774\ud15c\uad6c\uc785", "\ubaa8\ub4e0 \uc544\uc774\ud15c\ub9c8\ub2e4 " + SET_ITEM_CNT[SET_ITEM_KIND_MIDDLE] + "\uac1c\uc529 \ucd1d " + SET_ITEM_CNT[SET_ITEM_KIND_MIDDLE] * (ITEM_KIND_MAXNUM) + "\uac1c \uc544\uc774\ud15c\uad6c\uc785", "\ubaa8\ub4e0 \uc544\uc774\ud15c\ub9c8\ub2e4 " + SET_ITEM_CNT[SET_ITEM_KIND_SMALL] + "\uac1c\uc529 \ucd1d " + SET_ITEM_CNT[SET_ITEM_KIND_SMALL] * (ITEM_KIND_MAXNUM) + "\uac1c \uc544\uc774\ud15c\uad6c\uc785" };
	
	public static String[]	SPECIAL_ITEM_NAME									= { "\ub300\ubc15\uc544\uc774\ud15c\uc14b\ud2b8", "\uc871\ubcf4\uc544\uc774\ud15c\uc14b\ud2b8", "\uc5ed\uc804\uc758\uba85\uc218 \uc544\uc774\ud15c\uc14b\ud2b8", "\ub300\ubc15\uc2a4\ud398\uc15c\uc544\uc774\ud15c\uc14b\ud2b8" };
	public static String[]	SPECIAL_ITEM_EXPLAIN								= { "3\ubc30\ubcf4\uc0c1/\ud55c\ud134\ube8f\uae30/\ubabd\ub545\ube8f\uae30 \uac01 10\uac1c\uc529 \ucd1d 30\uac1c", "\uad11\ube8f\uae30/\uace0\ub3cc\ube8f\uae30/\uccad\ub2e8\ube8f\uae30/\ud64d\ub2e8\ube8f\uae30/\ucd08\ub2e8\ube8f\uae30 \uac01 10\uac1c\uc529 \ucd1d 50\uac1c", "3\ud53c\ube8f\uae30/\ubabd\ub545\ube8f\uae30/\ud55c\ud134\ube8f\uae30/\ubed1\uba39\uae30 \uac01 10\uac1c\uc529 \ucd1d 40\uac1c", "3\ubc30 \ubcf4\uc0c1/\ud55c\ud134\ube8f\uae30/\ubabd\ub545\ube8f\uae30 \uac01 100\uac1c\uc529 \ucd1d 300\uac1c" };
	
	public static String	REPLAY_NAME											= "\ub2e4\uc2dc\uce58\uae30";
	public static String	REPLAY_EXPLAIN										= "\uc774\uc804\uc758 \ud328\uc640 \uac19\uc740 \ud328\ub97c \uac00\uc9c0\uace0 \uc120\uc73c\ub85c \uc2dc\uc791\ud569\ub2c8\ub2e4";

	public static String[]	SKILL_ERROR_STR										= { "\ube8f\uc5b4\uc62c \uad11\ud328\uc774 \uc5c6\uc2b5\ub2c8\ub2e4", "\ube8f\uc5b4\uc62c \uace0\ub3cc\uc774\ud328\uac00 \uc5c6\uc2b5\ub2c8\ub2e4", "\ube8f\uc5b4\uc62c \uccad\ub2e8\ud328\uac00 \uc5c6\uc2b5\ub2c8\ub2e4", "\ube8f\uc5b4\uc62c \ud64d\ub2e8\ud328\uac00 \uc5c6\uc2b5\ub2c8\ub2e4", "\ube8f\uc5b4\uc62c \ucd08\ub2e8\ud328\uac00 \uc5c6\uc2b5\ub2c8\ub2e4", "\ube8f\uc5b4\uc62c \ud53c\uac00 \uc5c6\uc2b5\ub2c8\ub2e4", "\uac00\uc838\uc62c \uc0c1\ub300\ubc29\uc758 \uce74\ub4dc\uac00 \uc5c6\uc2b5\ub2c8\ub2e4", "\uc774\uc804\ud134\uc5d0 \uba39\uc740 \uc0c1\ub300\ubc29\uc758 \uce74\ub4dc\uac00 \uc5c6\uc2b5\ub2c8\ub2e4", "\ubc14\ub2e5\uc5d0 3\uc7a5\uc774\uc0c1 \uc313\uc5ec\uc788\ub294 \uce74\ub4dc\uac00 \uc5c6\uc2b5\ub2c8\ub2e4", "\uc0ac\uc6a9\ud55c \uc544\uc774\ud15c\uc740 \uac19\uc740 \ud310\uc5d0\uc11c \ub2e4\uc2dc \uc0ac\uc6a9\ud560\uc218 \uc5c6\uc2b5\ub2c8\ub2e4", "\ub2e4\uc2dc\uce58\uae30 \uc544\uc774\ud15c\uc740 \uc5f0\uc18d\ud574\uc11c \uc0ac\uc6a9\ud560\uc218 \uc5c6\uc2b5\ub2c8\ub2e4.", "\ubc00\uae30\ub294 \ucd5c\ub3003\ubc88(X8\ubc30)\uae4c\uc9c0 \ud560\uc218 \uc788\uc2b5\ub2c8\ub2e4" };

	/**
	 * Packed per-kind counts, indexed by ITEM_KIND_*. Always go through Get/SetItemContents,
	 * because the raw shorts are not the counts.
	 */
	private short[] 			itemContents = new short[10];	// 아이템리스트
	private short				replayCnt;
	/**
	 * Packed, like resItemUseCnt below; access them only through their Get/Set/Add methods.
	 */
	private int					gameItemUseCnt;					// 인게임에서 아이템 사용 횟수
	private int					resItemUseCnt;					// 광고에서 아이템 복구 횟수
	
	String messageStr;
	
	/**
	 * Full reset at startup: cntBeforeReplay becomes 0 and StageInit then subtracts 1, so it ends
	 * at -1.
	 */
	public void init(){
		SetCntBeforeReplay(0);
		StageInit();
	}
	
	/**
	 * Per-stage reset. Clearing useSkillCheck and powerItemUseArr lets every item kind be applied
	 * again in the new stage. The inventory counts are left alone.
	 */
	public void StageInit(){
		bFocus = false;
			
		mError = 0;
		
		stackCardTurnView = 0;
		enemyCardView = 0;
		
		stageUseCount = 0;
    	useSkillCheck = 0;
    	powerItemUseArr = 0;
    	
    	curSelectCat = -1;
    	tick_clickCat = 0;
    	
    	AddCntBeforeReplay(-1);
	}
	
	/**
	 * Clears the packed replay check flag and hides any explanation band when a stage finishes.
	 */
	public void StageEnd(){
		SetCheckItemReplay((byte)0);
		
		DisappearClickItem();
	}

	/**
	 * Touch callback. In STATE_SKILL, a type-16 button whose param_2 is in 50..99 is forwarded as
	 * a stored key. In STATE_MESSAGE, a type-16 button's param_2 becomes mSelect. The button type
	 * is returned unchanged.
	 */
	public int CheckButton(int lbl, int type){
		if(runState == STATE_SKILL && type == 16 && TouchScreen.mButton[lbl].param_2 >= 50 && TouchScreen.mButton[lbl].param_2 < 100 )
			TouchScreen.keyStore = TouchScreen.mButton[lbl].param_2;

		if( (runState == STATE_MESSAGE) && (type == 16) ){
			mSelect = TouchScreen.mButton[lbl].param_2;
			
			Sound.SetEf( 1, 0 );
		}
			
		return type;
	}
	
	/**
	 * Rebuilds the touch buttons for the current runState. Coordinates must match those paint
	 * uses. For example, item i=7 sits in column 7%5=2 and row 7/5=1, at x=w2-240+240=w2 and
	 * y=h2+40+130.
	 */
	public void TouchSetting(int delay, int type){
		TouchScreen.initTouch();
		
		int x, y;
		int w2 = Graph.lcd_cw;
		int h2 = Graph.lcd_ch - 75;
		
		if ( runState == STATE_SKILL )
		{
			// Button type 1 carries the item index as its parameter, which inputProcess reads back
			// through TouchScreen.paramStore.
			for(int i=0 ; i < ITEM_KIND_MAXNUM ; i++ )
				TouchScreen.mButton[TouchScreen.button_count++].SetButton(1, w2-240+i%5*120, h2+40+i/5*130, 100, 100, 1, 1, 0, i);
			
			// 종료 닫기
			{
				x = w2+325; y = h2 - 270; 
				// Type-17 close button at the top right, matching the imgBtnClr_small drawn in
				// paint.
				TouchScreen.mButton[TouchScreen.button_count++].SetButton(17, x, y, 50, 50, 1, 1, 0, 0);
			}
			
			{
				x = w2; y = h2 - 280; 
				// Type-12 button over the free-offer icon; inputProcess opens the offerwall on it.
				TouchScreen.mButton[TouchScreen.button_count++].SetButton(12, x, y, 100, 100, 1, 1, 0, 0);
			}
			
			// Drag area for the pack strip. It matches the SetClip rectangle in paint, and
			// TouchClick only runs its pack hit test when touchArea_value is 1.
			TouchScreen.mTouchArea[1].SetTouchDragArea(1, w2+1, h2-125, 616, 175, 1, 1, 0, 0);
			TouchScreen.touchArea_count = 2;
			
			// Horizontal drag is limited to -800..0, enough to scroll the three packs spaced 450
			// apart.
			TouchScreen.mTouchArea[1].minmax_width.x = -800;
			TouchScreen.mTouchArea[1].minmax_width.y = 0;
			
		}
		else if ( runState == STATE_ERROR )
		{
			x = Graph.lcd_cw; y = Graph.lcd_ch; 
			// Single back button in the centre; inputProcess treats it like the back key and
			// returns to STATE_SKILL.
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(17, x, y, 40, Graph.lcd_ch, 1, 1, delay, 0 ); // 백키
		}
		else if( runState == STATE_MESSAGE )
		{
			// Confirm (16) and cancel (17) buttons placed 40 either side of centre.
			x = Graph.lcd_cw-40; y = Graph.lcd_ch;
			TouchScreen.mButton[TouchScreen.button_count++].SetButton( 16, x, y, 40, Graph.lcd_ch, 1, 1, delay, 0 );

			x = Graph.lcd_cw+40; y = Graph.lcd_ch;
			TouchScreen.mButton[TouchScreen.button_count++].SetButton( 17, x, y, 40, Graph.lcd_ch, 1, 1, delay, 0 );
		}
	}
	
	/**
	 * Applies one item effect to the running game and always returns true. Each steal kind first
	 * checks that the opponent, m_Player[1], holds at least one card of the needed group; if not,
	 * it calls SetError and returns before anything is spent. On success the shared tail below
	 * spends one item and closes the panel.
	 */
	public boolean ApplySkill(int kind){
		Game_Gostop game = GameMain.gameGostop;
		
		switch(kind)
		{
		// The steal cases set the take parameters (source 1, count 1, group kind) and store state
		// 13 as both next and stored state before switching the game to play state 8.
		case ITEM_KIND_STEAL_GODORY :
			if(game.m_Player[1].GetCardCount(0) < 1 ){	SetError(ERROR_NO_USE_GODORY);	return true; }
			else{
				game.m_TakeCardKind = 0;
				{
					game.m_TakeCardRoot = 1;
					game.m_TakeCardCount = 1;
					game.m_NextState = 13;
					game.m_StoreState = game.m_NextState;
					game.ChangePlayState( 8 );	
				}
			}
			break;
		case ITEM_KIND_STEAL_CHUNG :
			if(game.m_Player[1].GetCardCount(1) < 1 ){	SetError(ERROR_NO_USE_CHUNG);	return true; }
			else{
				game.m_TakeCardKind = 1;
				{
					game.m_TakeCardRoot = 1;
					game.m_TakeCardCount = 1;
					game.m_NextState = 13;
					game.m_StoreState = game.m_NextState;
					game.ChangePlayState( 8 );	
				}
			}
			break;
		case ITEM_KIND_STEAL_HONG :
			if(game.m_Player[1].GetCardCount(2) < 1 ){	SetError(ERROR_NO_USE_HONG);	return true; }
			else{
				game.m_TakeCardKind = 2;
				{
					game.m_TakeCardRoot = 1;
					game.m_TakeCardCount = 1;
					game.m_NextState = 13;
					game.m_StoreState = game.m_NextState;
					game.ChangePlayState( 8 );	
				}
			}
			break;
		case ITEM_KIND_STEAL_CHO :
			if(game.m_Player[1].GetCardCount(3) < 1 ){	SetError(ERROR_NO_USE_CHO);		return true; }
			else{
				game.m_TakeCardKind = 3;
				{
					game.m_TakeCardRoot = 1;
					game.m_TakeCardCount = 1;
					game.m_NextState = 13;
					game.m_StoreState = game.m_NextState;
					game.ChangePlayState( 8 );	
				}
			}
			break;
		// Kind 0 is handled here, after the other steals. It checks card group 5 and takes with
		// kind 5.
		case ITEM_KIND_STEAL_GWANG :
			if(game.m_Player[1].GetCardCount(5) < 1 ){	SetError(ERROR_NO_USE_GWANG);	return true; }
			else{
				game.m_TakeCardKind = 5;
				{
					game.m_TakeCardRoot = 1;
					game.m_TakeCardCount = 1;
					game.m_NextState = 13;
					game.m_StoreState = game.m_NextState;
					game.ChangePlayState( 8 );	
				}
			}
			break;
		case ITEM_KIND_STEAL_3_PEE :
			// Checks that group 8 has at least one card, then requests three cards with take kind
			// 4.
			if(game.m_Player[1].GetCardCount(8) < 1 ){	SetError(ERROR_NO_USE_3_PEE);	return true; }
			else{
				game.m_TakeCardRoot = 1;
				game.m_TakeCardKind = 4;
				game.m_TakeCardCount = 3;
				game.m_NextState = 13;
				game.m_StoreState = game.m_NextState;
				game.ChangePlayState( 8 );	
			}
			break;		
		case ITEM_KIND_STEAL_CARD_ALL :
			// Only marks its bit in powerItemUseArr; nothing in the game object is changed here.
			if(game.m_Player[1].GetCardCount(9) == 0 )	{	SetError(ERROR_NO_USE_ALLCARD);		return true; }
			powerItemUseArr |= 1 << kind;
			break;
			
		case ITEM_KIND_STEAL_EAT_BEFORE : 
			if(game.m_Player[1].m_BeforePicCardCount <= 0){ SetError(ERROR_NO_USE_EAT_BEFORE);	return true; }
			powerItemUseArr |= 1 << kind;
			break;
			
		// Needs player 0 to have at least one card of its own group 1, and then a floor stack that
		// can be swapped.
		case ITEM_KIND_EAT_BBAK :
			{
				if( game.m_Player[0].GetMyCardCount(1) <= 0 ){ SetError(ERROR_NO_USE_BBAK_TAKE); return true; }
				
				int i, k;
				
				// 바닥에 3장 이상 쌓인 패 중 바꿔 먹을 수 있는 패를 찾는다
				for( i=0; i < 12; ++i )
				{
					// Slots whose third stacked entry holds card value 100 are skipped, so only
					// the remaining stacks are checked.
					if(game.m_BCard[i].backCard[2].card == 100)
						continue;
					
					// The assignment stores the stack's bottom card in restore_value. Group 3 is
					// tried first and group 0 second, and restore_value_2 records which one
					// matched.
					k = game.CardFamilyCount_HasGroup( 3, (restore_value = game.m_BCard[i].backCard[0].card) );
					
					if(k != 0){
						restore_value_2 = 0;
						break;
					}
					
					k = game.CardFamilyCount_HasGroup( 0, restore_value);
					if(k != 0){
						restore_value_2 = 1;
						break;
					}
				}
				
				// The loop ends with i == 12 only when no slot matched, so the item is refused and
				// not spent.
				if(i == 12){ SetError(ERROR_NO_USE_BBAK_TAKE); return true; }
				
			}
			powerItemUseArr |= 1 << kind;
			break;
			
		case ITEM_KIND_MULTY :
			{
				// Rebuilds stageMulty from 1 as push factor × no-game factor × ITEM_MULTY_CNT ×
				// itemMulty_act. For example, if both ClbUtil factors return 1 and itemMulty_act
				// is 1, it becomes 3. This kind has no precondition.
				game.stageMulty = 1;
				game.stageMulty *= ClbUtil.GetDoubleXXCnt(game.m_PushCnt, game.pushPerMulty, 1);
				game.stageMulty *= ClbUtil.GetDoubleCnt(game.m_NogameCnt, 1);
				game.m_Player[0].m_itemMulty = ITEM_MULTY_CNT;

				game.stageMulty *= game.m_Player[0].m_itemMulty * game.m_Player[0].itemMulty_act;
				game.SetHeroMulty(game.stageMulty);
				game.heroMultyChangeTick = 20;
			}
			break;
			
		// An unknown kind closes the panel without spending anything.
		default :
			changeRunState( STATE_END );
			return true;			
		}

		// Shared success tail: spend one, mark the kind as used this stage so ClickBtnItem refuses
		// a repeat, reset the game's item-use step and tick, count the use, and save right away so
		// the spent item is persisted.
		AddItemContents( kind, (short)-1 );
		stageUseCount++;
    	useSkillCheck |= 1 << kind;
		
    	game.itemUse_Step = 0;
    	game.itemUse_tick = 0;
    	 
    	itemUseCounts[kind]++;
    	
    	AddGameItemUseCnt(1);
		
		Applet.SaveFile(13 , 0 , 0);
		
		changeRunState( STATE_END );
		
		Sound.SetEf( 26, 0 );

		return true;
	}
	
	/**
	 * Hit test for the scrolling pack strip. The column is (x minus the strip's left edge) / 450.
	 * For example, with no drag, x = lcd_cw+200 gives (200+285)/450 = 1. The point must then lie
	 * within ±225 horizontally and ±75 vertically of that pack's centre. Always returns true.
	 */
	public boolean TouchClick(int x, int y){
		if( TouchScreen.touchArea_value == 1 )
		{
			int item_category_check = (x - (Graph.lcd_cw - 60 - 225 + TouchScreen.mTouchArea[1].curDrag.x))/450;
			
			if(item_category_check >= 0 && item_category_check < SET_ITEM_KIND_MAXNUM)
			{
				int move_height = y - (Graph.lcd_ch - 75) + 120;
				int move_width = x - item_category_check*450 - (Graph.lcd_cw - 60 + TouchScreen.mTouchArea[1].curDrag.x );
				
				if( move_width > -225 && move_width < 225 && move_height > -75 && move_height < 75 )
				{
					Applet.ChangeMoveTick( -5, 3, item_category_check, false );
					
					ClickBtnItemSet(item_category_check);
					
					Applet.KeyPressReset();
					return true;
				}
				
				// A tap inside a column's range but outside its box clears the explanation band.
				curSelectCat = -1;
				curSelectCatIndex = -1;
				tick_clickCat = 0;
				
				Sound.SetEf(2);
			}
		}
		
		return true;
	}
	
	/**
	 * Handles keys for the current state. A zero delay returns false before any key is read. In
	 * STATE_SKILL the close key is checked before the offerwall and item keys, so a close press
	 * wins.
	 */
	public boolean inputProcess(int delay)
	{
		if( delay == 0 ){ return false; }
		
		switch( runState ){
		case STATE_START :
			changeRunState(STATE_SKILL);
			break;
		case STATE_SKILL :
			{
				if( Applet.KeyPressCheck( 17 ) )
				{
					Applet.ChangeMoveTick( -5, 17 );
					
					changeRunState( STATE_DISAPPEAR );
					
					return true;
				}
				
				if( Applet.KeyPressCheck( 12 ) )
				{
					Applet.ChangeMoveTick( -5, 12 );
					
					Applet.netManager.adControl.ShowOfferwall();
					return true;
				}
				
				// The parameter is captured before the item key check, so ClickBtnItem gets the
				// index of the button that was touched.
				touchParam = TouchScreen.paramStore;
				
				if( Applet.KeyPressCheck( 1 ) ){
					Applet.ChangeMoveTick( -5, 1, TouchScreen.paramStore, false );
					
					ClickBtnItem(touchParam);
				}

			}
			break;
		case STATE_ERROR :
			{
				if( Applet.KeyPressCheck_Ctrl( 16 ) || Applet.KeyPressCheck( 17 ) )
				{
					Sound.SetEf( 1 );
					changeRunState(STATE_SKILL);
				}
			}
			break;
		case STATE_MESSAGE :
			{
				if( Applet.KeyPressCheck_Ctrl( 14 ) || Applet.KeyPressCheck_Ctrl( 15 ) )
					mSelect = ++mSelect % 2;
				else if ( Applet.KeyPressCheck_Ctrl( 16 ) )
				{
					Sound.SetEf( 1 );
					changeRunState(STATE_SKILL);
				}
				else if ( Applet.KeyPressCheck( 17 ) ) 
				{
					Sound.SetEf( 1 );
					changeRunState(STATE_SKILL);
				}
			}
			break;
		}
		
		return true;
	}
	
	/**
	 * Per-frame step. It returns true only on the frame the panel finishes: after 15 ticks in
	 * STATE_DISAPPEAR or 5 in STATE_END, once the images are freed and bFocus is cleared.
	 */
	public boolean update()
	{
		tick++;
		
		if( tick_clickCat > 0 )
			tick_clickCat--;
		
		switch(runState){
		case STATE_START:
			if(tick > 15 )
				changeRunState(STATE_SKILL);
			break;
		case STATE_SKILL:
			// Re-registers the item buttons if fewer than two are present a few frames into
			// STATE_SKILL.
			if(tick > 2 && TouchScreen.button_count < 2 ){
				TouchSetting(0, 0);
			}
			break;
		
		case STATE_DISAPPEAR:
			if(tick > 15 ){
				Free();
				
				bFocus = false;
				
				return true;
			}
			break;
		case STATE_END:
			if( tick > 5 ){
				bFocus = false;
				
				Free();
				
				// Hands the touch layout back to the game only while a round is still playing.
				if ( Applet.bPlaying && GameMain.gameGostop != null )
					GameMain.gameGostop.TouchSetting(1, 0);
				
				return true;
			}
			break;
		}		
		
		return false;
	}
	
	/**
	 * Draws the panel. During STATE_START and STATE_DISAPPEAR, PopupMoveTick's offset is added to
	 * w2, so every piece slides together.
	 */
	public void paint(int drawBgScreen, int drawForeScreen)
	{ 
		int x, y;
		
		int moveTick = 0;
		
		int w2 = Graph.lcd_cw;
		int h2 = Graph.lcd_ch-75;
		
		switch(runState){
		case STATE_START:
			moveTick = Applet.PopupMoveTick(75, 15, tick, 1);
			w2 += moveTick;
			break;
		case STATE_DISAPPEAR:
			moveTick = Applet.PopupMoveTick(75, 15, tick, 2);
			w2 += moveTick;
			break;
		}
		
		Graph.DrawImage( imgBoard, w2, h2, 0, 0, 0, 1, 1, 0, null );
		
		// gPixelOp is the overlay drawn on item kinds already used this stage.
		PixelOp.set( Applet.gPixelOp, 6, Graph.ALPHA_MAX, -16777216L );
		PixelOp.set( Applet.gPixelOp_2, 4, 80, -16711681L );
		
		//  캐쉬 아이템
		{
			int ty;
			
			for(int i = 0; i < ITEM_KIND_MAXNUM ; i++)
			{
				ty = 0;
				
				// The pressed item sinks by move_tick*2, matching the ChangeMoveTick(-5, 1, index)
				// call in inputProcess.
				if( Applet.move_tick < 0 && Applet.moveValue == 1 && Applet.moveParam == i )
					ty = Applet.move_tick * 2;
				
				x = w2-240+i%5*120;
				y = h2+40+i/5*130+ty;
				
				if( cons.BIT_CHECK( useSkillCheck, i ) != 0 )
				{
					Graph.DrawImage( Applet.imgItemSelect, x, y, 0, 0, 0, 1, 1, 0, Applet.gPixelOp );
					Graph.DrawImage( Applet.imgItemSkill, x, y, 0, i, 0, 1, 1, 0, Applet.gPixelOp );
				}
				else
				{
					Graph.DrawImage( Applet.imgItemSelect, x, y, 0, 0, 0, 1, 1, 0, null );
					Graph.DrawImage( Applet.imgItemSkill, x, y, 0, i, 0, 1, 1, 0, null );
				}
				
				Applet.DrawOutlineString(x, y+30, 1, 1, -1L, -16777216L, ITEM_NAME_STR[i], 2, 1);
				
				// The badge shows the unpacked count for this kind.
				Applet.DrawItemCheckNum(x+40, y-35, GetItemContents(i));
			}
		}
		
		// 카테고리 아이탬셋트
		{
			// Same rectangle as the drag area in TouchSetting, so packs scrolled outside it are
			// not drawn.
			Graph.SetClip(w2+1, h2-125, 616, 175, 1, 1);
			
			int tmove_tick;
			
			for(int i=0 ; i < SET_ITEM_KIND_MAXNUM ; i++)
			{
				tmove_tick = 0;
				if( Applet.move_tick < 0 && Applet.moveValue == 3 && Applet.moveParam == i )
					tmove_tick = Applet.move_tick * 2;
			
				x = w2-60+i*450 + TouchScreen.mTouchArea[1].touchDragMove.x;
				y = h2-120 + tmove_tick;
				Graph.DrawImage( imgItemSet, x, y, i, 0, 0, 1, 1, 0, null );
				
				// Marks the pack whose explanation is showing; a second tap on it starts the
				// purchase.
				if( curSelectCat == CAT_KIND_PACK_ITEM && curSelectCatIndex == i  )
				{
					Graph.DrawImage(Applet.imgItemCheckCircle, x+203, y-66, 0, 0, 0, 1, 1, 0, null);
					Graph.DrawImage(Applet.imgNumber_itemCheck, x+202, y-65, 11, 0, 0, 1, 1, 0, null);
				}
			}
			Graph.ResetClip();
		}
		
		// 오퍼월 버튼
		{
			int y2 = h2-280;
			
			if( Applet.move_tick < 0 && Applet.moveValue == 12 )
				y2 += Applet.move_tick << 1;

			Graph.DrawImage(imgFreeFlower, w2, y2, 0, 0, 0, 1, 1, 0, null );
			Graph.DrawImage(imgFreeIcon, w2+1, y2-3, 0, 4, 0, 1, 1, 0, null );
		}
	
		Applet.DrawImageScaleByMoveTick( Applet.imgBtnClr_small, w2+325, h2-270, 0, 0, 0, 1, 1, 0, null, 17, 0, 0, 0 );
		
		// 아이템 설명 노티스
		DrawNoticeItemExplain();
			
		if ( runState == STATE_ERROR || runState == STATE_MESSAGE )
			DrawPopupMessage();
	}

	/**
	 * Draws the explanation band while tick_clickCat counts down. In its last four frames it fades
	 * and shrinks: at 4 the alpha is 200 and the height is 80%, with text still drawn; at 3 the
	 * alpha is 150 and the height 60%, with no text.
	 */
	public void DrawNoticeItemExplain()
	{
		if( curSelectCat >= 0 )
		{
			if( tick_clickCat > 0 )
			{
				int x = Graph.lcd_cw, y = 100;
				
				// The band sits at y 100 while the game's process state is 41, and otherwise at
				// lcd_ch-390.
				if( GameMain.gameGostop.GetProcState() != 41 )
					y = Graph.lcd_ch - 390;
				
				if(tick_clickCat < 5 )
				{
					PixelOp.set( Applet.gPixelOp, 1, tick_clickCat*50, -16777216L );
					Graph.DrawImageScale(Applet.img_display_line, x, y, 0, 0, 0, 100, tick_clickCat*20, 1, 1, 0, 0, Applet.gPixelOp);
				}
				else
				{
					Graph.DrawImage(Applet.img_display_line, x, y, 0, 0, 0, 1, 1, 0, null);
				}

				if(tick_clickCat > 3)
				{
					switch( curSelectCat ){
						case CAT_KIND_ERROR		:
							{
								Applet.tempString = SKILL_ERROR_STR[curSelectCatIndex];
								break;
							}
						case CAT_KIND_PACK_ITEM	:
							{
								Applet.tempString = SET_ITEM_EXPLAIN_STR[curSelectCatIndex];
								
								// The pack price from SkillBox.CASH_ITEM_PACK_MONEY, at the same
								// index, is appended to the explanation.
								Applet.tempString = Applet.tempString + " ( " + SkillBox.CASH_ITEM_PACK_MONEY[curSelectCatIndex] + "\uc6d0 )";
								break;
							}
						case CAT_KIND_REPLAY	:
							{
								if ( GetCntBeforeReplay() <= 0 ){
									Applet.tempString = REPLAY_EXPLAIN;
								}
								else{
									Applet.tempString = "\uc774\uc804\ud310\uc5d0\uc11c \uc0ac\uc6a9\ud55c <\ub2e4\uc2dc\uce58\uae30>\uc544\uc774\ud15c\uc744 \uc5f0\uc18d\uc73c\ub85c \uc0ac\uc6a9\ud560\uc218 \uc5c6\uc2b5\ub2c8\ub2e4.";
								}
							}
							break;
							
						case CAT_KIND_ITEM		:
							{
								Applet.tempString = ITEM_EXPLAIN_STR[curSelectCatIndex];
								break;
							}
					}
					
					Applet.DrawShadowString(x, y, 1, 1, -1L, 0L, Applet.tempString );
				}
			}
		}
	}
	
	/**
	 * Draws the text that SetError or SetMessage laid out in text slot 1, then switches back to
	 * slot 0. After 5 ticks the box grows: warn_tick = 5 - min(tick-5, 5), floored at 1, and the
	 * height is divided by it. For example, tick 6 gives a quarter height, and tick 10 gives full
	 * height with the text shown.
	 */
	public void DrawPopupMessage()
	{
		if( tick < 5 ) return;

		ClbTextData.SetTextIndex(1);
		
		final int ptm_y = ClbTextData.GetParsingTextTotalLine()*cons.TEXT_GAP_NORMAL;
		
		int warnTime = 5;
		int warn_tick = 0;
		int x, y;
			
		if( (warn_tick = tick-5) > warnTime )
			warn_tick = warnTime;
		if(  (warn_tick = warnTime-warn_tick) <= 0 )
			warn_tick = 1;
		
		PixelOp.set(  Applet.gPixelOp, 1, 60, -16777216L );
		Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp);
		
		x = Graph.lcd_cw;
		y = Graph.lcd_ch ;

		Applet.DrawPopupWarn(x, y, 600, (ptm_y + 30)/warn_tick, 1, 1, runState == STATE_ERROR ? 0 : 10, 8, 220, null);
		
		// 팝업이 다 열렸으면 문자열 출력
		if( warn_tick <= 1 )
		{
			Graph.SetColor( -16777216 );

			ClbTextData.DrawCurPageText(x, y-(ptm_y>>1)+25, 1, 1, cons.TEXT_GAP_NORMAL, -1 );
		}

		ClbTextData.SetTextIndex(0);
	}
	
	/**
	 * All four images are created together, so a null imgBoard stands for all of them; reopening
	 * the panel while it is already loaded does not reload.
	 */
	public void Load(){
		if ( imgBoard == null )
		{
			imgBoard			= ClbLoader.CreateImage( 4810 );
			imgItemSet 			= ClbLoader.CreateImage( 4815 );
			
			imgFreeFlower		= ClbLoader.CreateImage( 1012, 0, 0 );
	    	imgFreeIcon			= ClbLoader.CreateImage( 1200, 255, 0 );
		}
	}
	
	/**
	 * Frees the images and nulls the fields so the next Load recreates them. It also resets tick
	 * and hides the band.
	 */
	public void Free(){
		mError = 0;
		tick = 0;

		DisappearClickItem();
		
		cons.SAFE_DELETE_IMAGE(imgBoard); imgBoard = null;
		cons.SAFE_DELETE_IMAGE(imgItemSet); imgItemSet = null;
		cons.SAFE_DELETE_IMAGE(imgFreeFlower); imgFreeFlower = null;
		cons.SAFE_DELETE_IMAGE(imgFreeIcon); imgFreeIcon = null;

	}
	
	/**
	 * Switches to STATE_ERROR and wraps the message into text slot 1 at width 400. The close
	 * button goes 60 below the lower edge of the text block: lcd_ch + (lines*gap+40)/2.
	 * changeRunState does not lay out buttons for this state, so they are set here.
	 */
	public void SetError(int index){
		Sound.SetEf( 3, 0 );
		
		changeRunState(STATE_ERROR);
		
		mError = index;
		
		messageStr = SKILL_ERROR_STR[index];
		
		Sound.SetEf( 3, 0 );
		
		ClbTextData.SetTextIndex( 1 );
		
		final int BOX_W = 400;
		ClbTextData.WordWrapingPage( messageStr, BOX_W, 200, cons.TEXT_GAP_NORMAL, 1 );
		final int ptm_h = ClbTextData.GetParsingTextTotalLine()*cons.TEXT_GAP_NORMAL + 40;
		final int p_table_y = Graph.lcd_ch + (ptm_h>>1);
		
		TouchScreen.initTouch();
		
		{ TouchScreen.mButton[TouchScreen.button_count++].SetButton(17, Graph.lcd_cw, p_table_y+60, 280, 80, 1, 1, 0, 0); }
		
		ClbTextData.SetTextIndex( 0 );

	}
	
	/**
	 * Opens a confirm/cancel popup with mSelect defaulting to 1. Since + binds tighter than >>,
	 * the button row is at lcd_ch + (lines*gap+40)/2. The buttons sit ratio_lcd*80 either side of
	 * centre and are ratio_lcd*120 square.
	 */
	public void SetMessage( int index ){
		Sound.SetEf( 4, 0 );
		
		changeRunState(STATE_MESSAGE);
		
		mError = index;
		mSelect = 1;
		
		SetMessageString( index, 1, true );
		final int p_table_y = ( ClbTextData.GetParsingTextTotalLine()*cons.TEXT_GAP_NORMAL + 40 >> 1 ) + Graph.lcd_ch;
		
		Applet.lcd_value = (int)(Applet.ratio_lcd*80.0F);
		Applet.lcd_value2 = (int)(Applet.ratio_lcd*120.0F);
		
		TouchScreen.initTouch();
		
		{
			TouchScreen.mButton[TouchScreen.button_count++].SetButton( 16, Graph.lcd_cw-Applet.lcd_value, p_table_y, Applet.lcd_value2, Applet.lcd_value2, 1, 1, 0, 0 ); 	// 확인 선택
			TouchScreen.mButton[TouchScreen.button_count++].SetButton( 17, Graph.lcd_cw+Applet.lcd_value, p_table_y, Applet.lcd_value2, Applet.lcd_value2, 1, 1, 0, 0 ); 		// 취소 선택
		}
		
		ClbTextData.SetTextIndex( 0 );
	}
	
	/**
	 * Takes its text from SKILL_ERROR_STR and leaves the active text slot at paramIndex, so the
	 * caller must reset it to 0 afterwards, as SetMessage does.
	 */
	public void SetMessageString( int errorIndex, int paramIndex, boolean bGameDataChanged )
	{
		messageStr = SKILL_ERROR_STR[errorIndex];
		
		ClbTextData.SetTextIndex( paramIndex );
		
		ClbTextData.WordWrapingPage( messageStr, 400, 200, cons.TEXT_GAP_NORMAL, paramIndex );
	}

	/**
	 * Always resets tick. Only STATE_START (clears endAfterState, loads images) and STATE_SKILL
	 * (lays out buttons) have extra side effects.
	 */
	public void changeRunState(int runstate){
		tick = 0;
		runState = runstate;
		
		switch(runState){
		case STATE_START:
			endAfterState = -1;
			tick = 0;
			
			Load();
			
			break;
		case STATE_SKILL:
			TouchSetting(0, 0);
			break;
		}
	}
	
	public void changeMenuItem(int index)
	{
		itemChangeTime = 0;
		Sound.SetEf( 0, 0 );		
	}
	
	/**
	 * Entry point for opening the panel: it takes focus, hides any band, and starts the slide-in.
	 */
	public void SetCanvas(int type)
	{
		canvasType = type;
		bFocus = true;	
		
		popup_kind = 0;
		
		DisappearClickItem();
		
		changeRunState(STATE_START);
	}

	/**************************************
	 * 
	 * 인게임 아이템 처리 
	 * 
	 **************************************/
	public void ItemInitialize(){
		// Zeroes every kind's count through the packed memset, then resets the replay and usage
		// counters.
		ClbUtil.PackCipherShortArrayMemset( Applet.testValue, itemContents, 0x00, 0, itemContents.length );	
		
		SetReplayCnt((short)0);
		SetGameItemUseCnt(0);
		SetResItemUseCnt(0);
	}
	
	/**
	 * Refills all 10 kinds through the packed memset with 0x01 and sets the replay count to 2; the
	 * usage counters are left alone.
	 */
	public void ItemInitReward(){
		ClbUtil.PackCipherShortArrayMemset( Applet.testValue, itemContents, 0x01, 0, itemContents.length );

		SetReplayCnt( (short) 2 );	
	}
	
	/**
	 * Writes the packed fields as stored, in the order: 10 item shorts, replayCnt, gameItemUseCnt,
	 * resItemUseCnt. LoadData must read them in the same order.
	 */
	public boolean SaveData()
	{
		ClbRms.writeShortArray( itemContents, 0, 10 );
		
		ClbRms.writeShort(replayCnt);
		ClbRms.writeInt(gameItemUseCnt);
		ClbRms.writeInt(resItemUseCnt);
		
		return true;
	}
	
	public boolean LoadData()
	{
		// The values read are still packed, which is how the getters expect them.
		ClbRms.readShortArray( itemContents, 0, 10 );
			
		replayCnt = (short)ClbRms.readShort();
		gameItemUseCnt = ClbRms.readInt();
		resItemUseCnt = ClbRms.readInt();
		
		return true;
	}
	
	/**
	 * Kinds outside 0..9 read as 0, and SetItemContents ignores them, so AddItemContents on a bad
	 * kind does nothing.
	 */
	public int GetItemContents( int kind )
	{
		if ( kind >= 0 && kind < 10 )		
			return ClbUtil.GetUnpackCipherByShortArrayIndex( Applet.testValue, itemContents, kind );
			
		return 0;
	}
	
	public void SetItemContents( int kind, short cnt )
	{
		if ( kind >= 0 && kind < 10 )
			ClbUtil.SetPackCipherByShortArrayIndex( Applet.testValue, itemContents, kind, cnt );
	}
	
	public void AddItemContents( int kind, short cnt )
	{
		// The sum is cast to short, so a total past 32767 wraps negative.
		SetItemContents( kind, (short)(GetItemContents( kind )+cnt) );
	}
	
	public short GetReplayCnt()
	{
		return ClbUtil.GetUnpackValueCipher( Applet.testValue, replayCnt );
	}
	
	public void SetReplayCnt( short value )
	{
		replayCnt = ClbUtil.PackValueCipher( Applet.testValue, value );
	}
	
	public void AddReplayCnt( short value )
	{
		SetReplayCnt( (short)(GetReplayCnt() + value) );
	}
	
	public int GetGameItemUseCnt()
	{
		return ClbUtil.GetUnpackValueCipher( Applet.testValue, gameItemUseCnt );
	}
	
	public void SetGameItemUseCnt( int cnt )
	{
		gameItemUseCnt = ClbUtil.PackValueCipher( Applet.testValue, cnt );
	}
	
	public void AddGameItemUseCnt( int cnt )
	{
		// Every change is reported through Applet.works.UpdateResult(2); AddResItemUseCnt does the
		// same.
		SetGameItemUseCnt( GetGameItemUseCnt() + cnt );
		
		Applet.works.UpdateResult(2);
	}

	public int GetResItemUseCnt()
	{
		return ClbUtil.GetUnpackValueCipher( Applet.testValue, resItemUseCnt );
	}
	
	public void SetResItemUseCnt( int cnt )
	{
		resItemUseCnt = ClbUtil.PackValueCipher( Applet.testValue, cnt );
	}
	
	public void AddResItemUseCnt( int cnt )
	{
		SetResItemUseCnt( GetResItemUseCnt() + cnt );
		
		Applet.works.UpdateResult(2);
	}
	
	public byte GetCheckItemReplay()
	{
		return ClbUtil.GetUnpackValueCipher( Applet.testValue, checkItemReplay );
	}
	
	public void SetCheckItemReplay( byte value )
	{
		checkItemReplay = ClbUtil.PackValueCipher( Applet.testValue, value );
	}
	
	public int GetCntBeforeReplay()
	{
		return ClbUtil.GetUnpackValueCipher( Applet.testValue, cntBeforeReplay );
	}
	
	public void SetCntBeforeReplay( int value )
	{
		cntBeforeReplay = ClbUtil.PackValueCipher( Applet.testValue, value );
	}
	
	public void AddCntBeforeReplay( int value )
	{
		SetCntBeforeReplay( GetCntBeforeReplay() + value );
	}
	 
	/**
	 * Sums the unpacked counts for all 10 kinds plus the replay count; the per-kind use tallies
	 * are not included.
	 */
	public int GetAllItemsCnt(){
		int cnt = 0;

		for(int i=0; i<10 ; ++i){
			cnt += GetItemContents(i);
		}
		
		cnt += GetReplayCnt();

		return cnt;
	}

	public int GetItemUseCntAll(){
		int cnt = 0;

		for(int i=0; i<10 ; ++i){
			cnt += itemUseCounts[i];
		}

		return cnt;
	}
	
	/**
	 * No bounds check: id must be 0..9, or the array access throws.
	 */
	public int GetItemUseCnt(int id){
		return itemUseCounts[id];
	}
	
	/**
	 * Hides the band; curSelectCatIndex keeps its old value.
	 */
	public void DisappearClickItem()
	{
		curSelectCat = -1;
		
		tick_clickCat = 0;
	}
	
	/**
	 * One tap both shows the explanation and tries to apply the item; the band timer restarts only
	 * when a different item is picked. A kind already used this stage gives an error popup. A
	 * count of zero switches to another screen instead. Outside play it returns false, and
	 * otherwise it returns ApplySkill's result.
	 */
	public boolean ClickBtnItem( int item_index )
	{
		if( item_index >= ITEM_KIND_MAXNUM ) return false;
		
		Sound.SetEf(0, 0);
		
		if(	curSelectCat != CAT_KIND_ITEM ||curSelectCatIndex != item_index  )
		{
			curSelectCat = CAT_KIND_ITEM;
			curSelectCatIndex = item_index;
			tick_clickCat = TIME_EXPLAIN_POPUP;
		}
		
		if( cons.BIT_CHECK( useSkillCheck, item_index ) != 0 )
		{
			SetError(ERROR_ALREADY_USE);	
			return true;
		}
		
		{
			if(GetItemContents(item_index) == 0){
				Applet.SetChiper( 5, item_index );
				Applet.changeNextScreenDirect( 6, 1, 0, 0);
				
				return true;
			}
			
			if( !Applet.bPlaying ) return false;
			
			return ApplySkill(item_index);
		}
	}
	
	// 여기서는 디스에피어 하지 않는다.
	public boolean ClickBtnItemSet( int item_index )
	{
		// Two-tap purchase: the first tap selects the pack and shows its price, and a second tap
		// on the same pack resets payCount and starts the purchase. Returns true only when a
		// purchase was started.
		if( item_index >= SET_ITEM_KIND_MAXNUM ) return false;
		
		if( curSelectCat == CAT_KIND_PACK_ITEM && curSelectCatIndex == item_index )
		{
			Applet.gameNet.payCount = 0;
			
			// 구매
			Applet.gameNet.BuyLink( 2, curSelectCatIndex, 0 );
			
			return true;
		}
		
		curSelectCat = CAT_KIND_PACK_ITEM;
		curSelectCatIndex = item_index;
		
		tick_clickCat = TIME_EXPLAIN_POPUP;
		
		Sound.SetEf(0, 0);
		
		return false;
	}
	
	/**
	 * Shows an error as the timed explanation band rather than as a popup.
	 */
	public void SetErrorNotice( int index )
	{
		curSelectCat = CAT_KIND_ERROR;
		curSelectCatIndex = index;
		
		tick_clickCat = TIME_EXPLAIN_POPUP;
		
		Sound.SetEf(0, 0);
	}
	
	public boolean CheckItemIndex( int kind, int value )
	{
		// Returns true for any kind and value.
		return true;
	}
}
