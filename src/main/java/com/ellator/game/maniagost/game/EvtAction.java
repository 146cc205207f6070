/*
 * Runs the short on-screen event presentations of a two-player go-stop game: each event lives in
 * one of up to three part slots of a GameEvtAction. Set fills a slot with the event kind,
 * parameters, timings, animation and sounds, though some kinds at or above EVEACT_HEADING only
 * play a sound and return. Run is called every frame; it advances each part's mTick and
 * mStackTick, moves parts from run state 1 to 0 and later to 2 or 3, and frees finished parts.
 * Draw renders each part from those counters and states and can end a part when its animation
 * reports completion. InputKey and _ForceExit end parts early by changing their run state, and
 * Set, Run and Draw all read the current game through GameMain.gameGostop.
 */
package com.ellator.game.maniagost.game;

import com.ellator.game.maniagost.Applet;
import com.ellator.game.maniagost.TouchScreen;
import com.ellator.game.maniagost.cdata.EvtActionPart;
import com.ellator.game.maniagost.cdata.GameEvtAction;
import com.ellator.game.maniagost.cdata.Sound;
import com.ellator.game.maniagost.cons;
import com.ellator.game.maniagost.data.CharacterManager;
import com.ellator.game.maniagost.game.gostop.GamePlayer;
import com.ellator.game.maniagost.game.gostop.Game_Gostop;
import com.ellator.game.maniagost.lib.AniContainer;
import com.ellator.game.maniagost.lib.ClbLoader;
import com.ellator.game.maniagost.lib.ClbMath;
import com.ellator.game.maniagost.lib.ClbTextData;
import com.ellator.game.maniagost.lib.Graph;
import com.ellator.game.maniagost.lib.KeyAniManager;
import com.ellator.game.maniagost.lib.PixelOp;
import com.ellator.game.maniagost.lib.stVector2;

/**
 * Holds no fields of its own; every method works on the GameEvtAction passed in, so one instance
 * can serve any number of event sets.
 */
public class EvtAction {

	public static final int GAME_EVENT_MAXNUM	= 10;

	/**
	 * Event kind codes stored in EvtActionPart.mEventKind; kinds below EVEACT_HEADING are
	 * registered by Set without looking up the current player.
	 */
	public static final int EVEACT_NONE = 0;
	public static final int EVEACT_MISSION_GAIN = 1;
	public static final int EVEACT_COMBO = 2;
	public static final int EVEACT_MISSION_SUCCESS = 3;
	public static final int EVEACT_LEVEL_UP = 4;
	public static final int EVEACT_BIG_WIN = 5;
	public static final int EVEACT_MEGA_WIN = 6;

	/**
	 * From this value upward Set fetches the current Game_Gostop and its current player before
	 * registering, because these kinds use that player's character style for voices.
	 */
	public static final int EVEACT_HEADING = 50;
	public static final int EVEACT_FIRST_GO = 51;
	public static final int EVEACT_GO = 52;
	public static final int EVEACT_STOP = 53;
	public static final int EVEACT_SHAKE = 54;
	public static final int EVEACT_CARD_4 = 55;
	public static final int EVEACT_NINECARD_COM = 56;
	public static final int EVEACT_WARN_GODORY = 57;
	public static final int EVEACT_WARNING_CHUNG = 58;
	public static final int EVEACT_WARNING_HONG = 59;
	public static final int EVEACT_WARNING_CHO = 60;
	public static final int EVEACT_WARNING_GWANG = 61;
	public static final int EVEACT_TAKE_PEE = 62;
	public static final int EVEACT_TAKE_PEE_NOT = 63;
	public static final int EVEACT_TAKE_PEE_LACK = 64;
	public static final int EVEACT_TAKE_CARD = 65;
	public static final int EVEACT_TAKE_CARD_NOT = 66;
	public static final int EVEACT_FORCE_GOPAK = 67;
	public static final int EVEACT_GWANG_3 = 68;
	public static final int EVEACT_GWANG_4 = 69;
	public static final int EVEACT_GWANG_5 = 70;
	public static final int EVEACT_GODORY = 71;
	public static final int EVEACT_CHUNGDAN = 72;
	public static final int EVEACT_HONGDAN = 73;
	public static final int EVEACT_CHODAN = 74;
	public static final int EVEACT_EQUALHIT = 75;
	public static final int EVEACT_KISS = 76;
	public static final int EVEACT_BBAK = 77;
	public static final int EVEACT_BBAK_FIRST = 78;
	public static final int EVEACT_BBAK_STRITE = 79;
	public static final int EVEACT_BBAK_3 = 80;
	public static final int EVEACT_ALL_THREE = 81;
	public static final int EVEACT_BOMB = 82;
	public static final int EVEACT_EAT_BBAK = 83;
	public static final int EVEACT_MISSION_CLEAR = 84;
	public static final int EVEACT_NAGARY = 86;
	public static final int EVEACT_MAXNUM = 89;


	/*
	 * 함수: boolean InputKey()
	 * 내용: 키 입력이 발생하였을 때 처리.
	 * 반환값: 키입력처리가 발생되었으면 true, 아니면 false.
	 */
	public boolean InputKey(GameEvtAction gameEventAction, int key) {
		// A key value of 0 means no input, so nothing changes and the key is reported as
		// unhandled.
		if( key == 0 )	return false;

		// Parts in run states 1, 2 and 3 are passed over, so only a part in state 0 can react to
		// the key.
		for(int i=0; i < gameEventAction.eventCnt; i++ ) {
			if( gameEventAction.eventPart[i].runState == 2 || gameEventAction.eventPart[i].runState == 3
				|| gameEventAction.eventPart[i].runState == 1 )	continue;
			switch( gameEventAction.eventPart[i].mEventKind ) {
			case EVEACT_MISSION_SUCCESS:
			case EVEACT_BIG_WIN:
			case EVEACT_MEGA_WIN:
				{
					// These kinds test mStackTick rather than mTick because Run resets mTick each
					// time mEventUser moves to the next phase; raising mEventUser to 2 and zeroing
					// mTick jumps to the closing phase, which Run ends 15 ticks later.
					if( gameEventAction.eventPart[i].mStackTick > gameEventAction.eventPart[i].skipOutTick ) {
						if( gameEventAction.eventPart[i].mEventUser < 2 ) {
							gameEventAction.eventPart[i].mEventUser = 2;
							gameEventAction.eventPart[i].mTick = 0;
							Sound.SetEf( 2 );
						}
					}
				}
				break;
			case EVEACT_LEVEL_UP:
				{
					// 키 연타 및 입력으로 선택 반영되도록 유도.
					if( gameEventAction.eventPart[i].mTick > gameEventAction.eventPart[i].skipOutTick )
						gameEventAction.ChangeRunState( i, 3 );
				}
				break;

			// These kinds take the key without changing the part, so the press is still reported
			// as handled.
			case EVEACT_TAKE_PEE:
			case EVEACT_TAKE_PEE_NOT:
			case EVEACT_TAKE_PEE_LACK:
			case EVEACT_TAKE_CARD:
			case EVEACT_TAKE_CARD_NOT:
				break;

			case EVEACT_KISS:
			case EVEACT_CHODAN:
			case EVEACT_CHUNGDAN:
			case EVEACT_HONGDAN:
			case EVEACT_GODORY:
			case EVEACT_EQUALHIT:
			case EVEACT_BBAK:
			case EVEACT_BBAK_3:
			case EVEACT_BBAK_FIRST:
			case EVEACT_BBAK_STRITE:
			case EVEACT_ALL_THREE:
			case EVEACT_BOMB:
			case EVEACT_GWANG_3:
			case EVEACT_GWANG_4:
			case EVEACT_GWANG_5:
			case EVEACT_STOP:
			case EVEACT_GO:
			case EVEACT_MISSION_CLEAR:
				// After skipOutTick these kinds go to state 3, which Run frees in the same frame
				// it sees it.
				if( gameEventAction.eventPart[i].mTick > gameEventAction.eventPart[i].skipOutTick )
					gameEventAction.ChangeRunState( i, 3 );
				break;
			case EVEACT_NAGARY:
				if( gameEventAction.eventPart[i].mTick > gameEventAction.eventPart[i].skipOutTick )
					gameEventAction.ChangeRunState( i, 3 );

				break;
			default:
				// Any other kind goes to state 2, which Run keeps for a few more ticks before
				// freeing it.
				if( gameEventAction.eventPart[i].mTick > gameEventAction.eventPart[i].skipOutTick )
					gameEventAction.ChangeRunState( i, 2 );
				break;
			}
			// The first part in state 0 takes the key even when its tick has not yet passed
			// skipOutTick, so at most one part reacts to each press and later parts never see it.
			return true;
		}


		return false;
	}

	/*
	 * 함수: boolean CheckAutoProcess()
	 * 내용: 자동처리가 필요한지 결정.
	 * 반환값: 자동처리가 필요하면 true, 아니면 false.
	 */
	// 자동진행 필요한 이벤트를 검사한다.
	public boolean CheckAutoProcess(GameEvtAction gameEventAction) {
		// Starts true so that an empty set, with eventCnt 0, allows automatic processing; one
		// level-up, mission-success, big-win or mega-win part anywhere in the set turns it false,
		// for example parts GO and BIG_WIN give false.
		boolean ret = true;
		for(int i=0; i < gameEventAction.eventCnt; i++ ) {
			if( gameEventAction.eventPart[i].mEventKind == EVEACT_LEVEL_UP
				|| gameEventAction.eventPart[i].mEventKind == EVEACT_MISSION_SUCCESS
				|| gameEventAction.eventPart[i].mEventKind == EVEACT_BIG_WIN
				|| gameEventAction.eventPart[i].mEventKind == EVEACT_MEGA_WIN )
				ret = false;
		}
		return ret;
	}

	/*
	 * 함수: void Set()
	 * 내용: 이벤트액션을 게임에 Set한다. 즉, 게임화면상에 집어 넣는다.
	 * 반환값: 없음.
	 */
	public void Set(GameEvtAction gameEventAction, int eventuser, int eventkind, int param, int param2, int param3, int param4, int param5, int param6, int param7) {
		// gg and gp stay null for kinds below EVEACT_HEADING, and none of the cases below that use
		// gp handles such a kind.
		Game_Gostop gg = null;
		GamePlayer gp = null;
		if( eventkind >= EVEACT_HEADING ) {
			gg = GameMain.gameGostop;
			// gp is the player whose turn it is, and voices below use that player's gameCha style.
			gp = gg.m_Player[ gg.m_CurPlayer ];

			// 아래 이벤트는 사운드만 처리하고 이벤트로 등록하지 않는다.
			switch( eventkind ) {
			case EVEACT_HEADING:
				Sound.SetEf(27, 0);
				return;
			case EVEACT_TAKE_PEE:
				// A voice plays only when the other player's GetCardCount(8) is positive; param is
				// passed on to the voice unchanged.
				if( gp.OtherPlayer.GetCardCount(8) > 0 )
					GameMain.SetVoiceSound(gp.gameCha.m_style, 54, param, 0L, 0);
				return;
			case EVEACT_TAKE_CARD:
				// Here the count is taken with param itself, and param is also passed to the
				// voice.
				if( gp.OtherPlayer.GetCardCount(param) > 0 )
					GameMain.SetVoiceSound(gp.gameCha.m_style, 55, 1, param, 0);
				return;
			case EVEACT_TAKE_PEE_NOT:
			case EVEACT_TAKE_PEE_LACK:
			case EVEACT_TAKE_CARD_NOT:
				return;
			}
		}

		// At most three parts exist at once; a further call while three are active returns here,
		// and its sounds and voice are dropped with it.
		if( gameEventAction.eventCnt >= 3 ) return;
		// Images left in the slot about to be reused are released before its fields are
		// overwritten.
		gameEventAction.ImgRelease(gameEventAction.eventCnt);
		EvtActionPart eventactionpart = gameEventAction.eventPart[gameEventAction.eventCnt];

		// The meaning of the parameters depends on the kind: MISSION_GAIN uses param as the gauge
		// amount and param2 to param5 as the current and target positions, while KISS, EQUALHIT,
		// BBAK kinds, BOMB and EAT_BBAK use param and param2 as the drawing position.
		eventactionpart.mEventKind = eventkind;
		eventactionpart.mEventUser = eventuser;
		eventactionpart.mEventParam = param;
		eventactionpart.mEventParam_2 = param2;
		eventactionpart.mEventParam_3 = param3;
		eventactionpart.mEventParam_4 = param4;
		eventactionpart.mEventParam_5 = param5;
		eventactionpart.mEventParam_6 = param6;
		eventactionpart.mEventParam_7 = param7;

		// Both counters start at zero and Run increments them before using them, so the first
		// frame Run handles sees a tick of 1.
		eventactionpart.mTick = 0;
		eventactionpart.mStackTick = 0;
		// Every new part starts in state 1, which Run turns into state 0 once mTick passes 3.
		gameEventAction.ChangeRunState( gameEventAction.eventCnt, 1 );

		gameEventAction.bAction = true;

		// A level-up pauses only through its own part flag and leaves GameEvtAction.bGamePause
		// unchanged, while every other kind apart from HEADING sets both flags.
		if( eventkind == EVEACT_LEVEL_UP ) {
			eventactionpart.bGamePause = true;
		} else {
			if( eventkind != EVEACT_HEADING ) {
				gameEventAction.bGamePause = true;
				eventactionpart.bGamePause = true;
			}
			else {
				eventactionpart.bGamePause = false;
			}
		}

		// maxTick defaults to 60 and the cases below override it; skipOutTick is not reset here,
		// so a kind with no setting below keeps the value the slot held before.
		eventactionpart.maxTick = 60;
		switch( eventkind ) {

		case EVEACT_MISSION_GAIN:
			eventactionpart.skipOutTick = 40;
			eventactionpart.maxTick = 60;
			break;
		case EVEACT_KISS:
			eventactionpart.skipOutTick = 10;
			eventactionpart.aniContainer[0] = ClbLoader.CreateAniContainer( 10812 );
			Sound.SetEf(16, 10);
			GameMain.SetVoiceSound(gp.gameCha.m_style, 2, 2, 0L, 0);
			break;
		case EVEACT_EQUALHIT:
			eventactionpart.skipOutTick = 10;
			eventactionpart.aniContainer[0] = ClbLoader.CreateAniContainer( 10810 );
			Sound.SetEf(17, 10);
			GameMain.SetVoiceSound(gp.gameCha.m_style, 2, 2, 0L, 0);
			break;
		case EVEACT_MISSION_CLEAR:
			eventactionpart.skipOutTick = 10;
			eventactionpart.aniContainer[0] = ClbLoader.CreateAniContainer( 10811 );
			Sound.SetEf(19, 0);
			GameMain.SetVoiceSound(gp.gameCha.m_style, 2, 2, 0L, 0);
			break;
		case EVEACT_BBAK_FIRST:
		case EVEACT_BBAK:
		case EVEACT_BBAK_STRITE:
		case EVEACT_BBAK_3:
			eventactionpart.skipOutTick = 10;
			eventactionpart.aniContainer[0] = ClbLoader.CreateAniContainer( 10800 );
			// The BBAK kinds share one base container, and the later kinds shift its first
			// resource id by their distance from EVEACT_BBAK: BBAK_FIRST adds 1, BBAK_STRITE 2,
			// BBAK_3 3, and these three run 90 ticks instead of 60.
			if( eventkind > EVEACT_BBAK ) {
				eventactionpart.aniContainer[0].res_id_List[0] += eventkind - EVEACT_BBAK;
				eventactionpart.maxTick = 90;
			}
			GameMain.SetVoiceSound(gp.gameCha.m_style, 52, eventkind, gp.m_PeeCnt, gp.m_VScore);
			break;
		case EVEACT_NAGARY:
			eventactionpart.skipOutTick = 10;
			eventactionpart.maxTick = 60;
			eventactionpart.aniContainer[0] = ClbLoader.CreateAniContainer( 10805 );
			// The opponent index is (m_CurPlayer+1)%2, so with current player 1 the opponent is
			// player 0, and with 0 it is player 1.
			GameMain.SetVoiceSound(gp.gameCha.m_style, 61, 0, gp.m_VScore, gg.m_Player[(gg.m_CurPlayer+1)%2].m_VScore);
			break;
		case EVEACT_FIRST_GO:
			eventactionpart.maxTick = 10;
			Sound.SetEf(20, 0);
			break;
		case EVEACT_CHODAN:
		case EVEACT_CHUNGDAN:
		case EVEACT_HONGDAN:
		case EVEACT_GODORY:
			eventactionpart.skipOutTick = 10;
			eventactionpart.maxTick = 50;

			// The container id is offset by the kind's distance from EVEACT_GODORY: GODORY gives
			// 10801, CHUNGDAN 10802, HONGDAN 10803 and CHODAN 10804, and the voice id runs from 56
			// to 59 in the same order.
			eventactionpart.aniContainer[0] = ClbLoader.CreateAniContainer( 10801 + eventkind - EVEACT_GODORY );
			GameMain.SetVoiceSound(gp.gameCha.m_style, eventkind+56-EVEACT_GODORY, 0, 0L, 0);
			break;
		case EVEACT_SHAKE:
			eventactionpart.maxTick = 40;
			eventactionpart.skipOutTick = 10;

			// Only ppImg[1] is loaded here; Draw rotates it over the card popup for this kind.
			eventactionpart.ppImg[1] = ClbLoader.CreateImage(4802, 0, 0);
			Sound.SetEf(14, 0);
			GameMain.SetVoiceSound(gp.gameCha.m_style, 63, 0, 0L, 0);
			break;
		case EVEACT_ALL_THREE:
			eventactionpart.skipOutTick = 10;
			eventactionpart.aniContainer[0] = ClbLoader.CreateAniContainer( 10809 );
			Sound.SetEf(13, 10);
			GameMain.SetVoiceSound(gp.gameCha.m_style, 2, 2, 0L, 0);
			break;
		case EVEACT_BOMB:
			eventactionpart.skipOutTick = 10;
			Sound.SetEf(15, 0);
			break;
		case EVEACT_EAT_BBAK:
			// The voice gets 1 when the player's m_ThreeFlag is above 1, otherwise 0.
			GameMain.SetVoiceSound(gp.gameCha.m_style, 53, gp.m_ThreeFlag > 1 ? 1 : 0, gp.m_PeeCnt, gp.m_VScore);
			break;
		case EVEACT_FORCE_GOPAK:
			// With skipOutTick equal to maxTick, this part can only end when its time runs out.
			eventactionpart.skipOutTick = 20;
			eventactionpart.maxTick = 20;
			GameMain.SetVoiceSound(gp.gameCha.m_style, 66, gg.m_Player[(gg.m_CurPlayer+1)%2].gameCha.m_style, 0L, gg.m_Player[(gg.m_CurPlayer+1)%2].m_VScore);
			break;
		case EVEACT_GWANG_3:
		case EVEACT_GWANG_4:
		case EVEACT_GWANG_5:
			eventactionpart.skipOutTick = 10;
			eventactionpart.maxTick = 50;

			// GWANG_3, GWANG_4 and GWANG_5 map to containers 10806, 10807 and 10808, and the voice
			// argument eventkind+3-EVEACT_GWANG_3 gives 3, 4 and 5.
			eventactionpart.aniContainer[0] = ClbLoader.CreateAniContainer( 10806 + eventkind - EVEACT_GWANG_3 );
			GameMain.SetVoiceSound(gp.gameCha.m_style, 60, eventkind+3-EVEACT_GWANG_3, gp.m_VScore, gg.m_Player[(gg.m_CurPlayer+1)%2].m_VScore);
			break;
		case EVEACT_WARN_GODORY:
		case EVEACT_WARNING_CHUNG:
		case EVEACT_WARNING_HONG:
		case EVEACT_WARNING_CHO:
		case EVEACT_WARNING_GWANG:
			// The warnings last 11 ticks and share one image; Draw picks its frame by the kind's
			// distance from EVEACT_WARN_GODORY, 0 for WARN_GODORY up to 4 for WARNING_GWANG.
			eventactionpart.maxTick = 11;
			eventactionpart.skipOutTick = 5;

			eventactionpart.ppImg[0] = ClbLoader.CreateImage(807, 255, 0);
			Sound.SetEf(21, 0);
			break;
		case EVEACT_STOP:
			eventactionpart.maxTick = 50;
			eventactionpart.skipOutTick = 15;
			GameMain.SetVoiceSound(gp.gameCha.m_style, 50, gp.m_GoCnt, gg.m_TurnMoney, 0);

			// Event user 0 gets a different container from the other player.
			if( eventuser == 0 )
				eventactionpart.aniContainer[0] = ClbLoader.CreateAniContainer( 11000 );
			else
				eventactionpart.aniContainer[0] = ClbLoader.CreateAniContainer( 11001 );
			break;
		case EVEACT_GO:
			eventactionpart.skipOutTick = 15;
			eventactionpart.maxTick = 50;
			GameMain.SetVoiceSound(gp.gameCha.m_style, 51, gp.m_GoCnt, gg.m_TurnScore, gg.m_Player[(gg.m_CurPlayer+1)%2].m_VScore);

			if( eventuser == 0 )	eventactionpart.aniContainer[0] = ClbLoader.CreateAniContainer( 11002 );
			else					eventactionpart.aniContainer[0] = ClbLoader.CreateAniContainer( 11003 );
			// From the second go onward the resource id grows by m_GoCnt-1, so for user 0 a third
			// go uses 11002 plus 2.
			if( gp.m_GoCnt > 1 )	eventactionpart.aniContainer[0].res_id_List[0] += gp.m_GoCnt-1;

			break;
		case EVEACT_CARD_4:
			eventactionpart.maxTick = 60;
			eventactionpart.skipOutTick = 10;
			GameMain.SetVoiceSound(gp.gameCha.m_style, 62, 0, 0L, 0);
			break;
		}

		// The count grows only after the slot at the old count has been filled, so the new part is
		// always the last one in eventPart.
		gameEventAction.eventCnt++;
	}

	/*
	 * 함수: void _ChangeRunState(int id, int newRunState)
	 * 내용: 런-스테이트 바꾸기 전에 처리할 것들...
	 * 반환값: 없음.
	 */
	public void _ChangeRunState(GameEvtAction gameEventAction, int id, int newRunState) {
		// Only changes into state 2 or 3 trigger anything here, and only mission-success, combo
		// and level-up parts play sound effect 2.
		if( (newRunState == 2) || (newRunState == 3) ) {

			if( (gameEventAction.eventPart[id].mEventKind == EVEACT_MISSION_SUCCESS)
			    || (gameEventAction.eventPart[id].mEventKind == EVEACT_COMBO)
				|| (gameEventAction.eventPart[id].mEventKind == EVEACT_LEVEL_UP ) ) {
				Sound.SetEf(2, 0);

				if( (gameEventAction.eventPart[id].mEventKind != EVEACT_LEVEL_UP)
						&& (gameEventAction.eventPart[id].mEventKind != EVEACT_MISSION_SUCCESS)
						&& ( (gameEventAction.eventPart[id].mEventKind == EVEACT_SHAKE)
						|| (gameEventAction.eventPart[id].mEventKind == EVEACT_CARD_4 ) ) ) {
					Sound.SetEf(2, 0);
				}
			}
		}
	}

	/*
	 * 함수: void _ForceExit()
	 * 내용: 강제로 이벤트표출을 종료.
	 * 반환값: 없음.
	 */
	public void _ForceExit(GameEvtAction gameEventAction) {
		// Parts already in state 2 are left to finish their closing phase; every other part,
		// whatever its kind, is set to state 3 and is freed by the next Run.
		for(int i=0; i < gameEventAction.eventCnt; i++ ) {
			if( gameEventAction.eventPart[i].runState == 2 )	continue;
			switch( gameEventAction.eventPart[i].mEventKind ) {
			case EVEACT_STOP:
			case EVEACT_GO:
			case EVEACT_COMBO:
			case EVEACT_MISSION_GAIN:
			case EVEACT_CHODAN:
			case EVEACT_CHUNGDAN:
			case EVEACT_HONGDAN:
			case EVEACT_GODORY:
			case EVEACT_EQUALHIT:
			case EVEACT_BBAK:
			case EVEACT_BBAK_3:
			case EVEACT_BBAK_FIRST:
			case EVEACT_BBAK_STRITE:
			case EVEACT_ALL_THREE:
			case EVEACT_BOMB:
			case EVEACT_EAT_BBAK:
			case EVEACT_KISS:
			case EVEACT_GWANG_3:
			case EVEACT_GWANG_4:
			case EVEACT_GWANG_5:
			case EVEACT_NAGARY:
			case EVEACT_MISSION_CLEAR:
				gameEventAction.ChangeRunState( i, 3 );
				break;
			default:
				gameEventAction.ChangeRunState( i, 3 );
				break;
			}
		}
	}

	/*
	 * 함수: boolean Run()
	 * 내용: 이벤트액션의 매프레임별 프로세스 처리.
	 * 반환값: 연츌이 종료될 때가 되었으면 true, 아니면 false.
	 */
	public boolean Run(GameEvtAction gameEventAction) {

		// ret becomes true only on a frame in which a part is freed.
		boolean ret = false;

		for(int i=0; i < gameEventAction.eventCnt; i++ ) {

			EvtActionPart eventActionPart = gameEventAction.eventPart[i];

			// Both counters advance every frame; Run resets mTick for the result kinds when they
			// change phase but never resets mStackTick.
			eventActionPart.mTick++;
			eventActionPart.mStackTick++;
			switch( eventActionPart.mEventKind ) {

				// 미션 아이콘을 목표 위치로 이동시킨 뒤 미션 게이지 증가.
			case EVEACT_MISSION_GAIN:

				// The icon is given maxTick frames to reach its target; after that the part ends
				// without adding to the gauge.
				if( eventActionPart.mTick > eventActionPart.maxTick ) {
					gameEventAction.ChangeRunState( i, 3 );
					break;
				}
				// A part that has already been asked to end stops moving.
				if( eventActionPart.runState == 2 || eventActionPart.runState == 3 ) break;

				// The icon moves 30 pixels per frame toward the target and snaps onto it once
				// closer than 30; from (0,0) to (100,0) it visits x 30, 60 and 90, then lands on
				// 100, ends, and adds mEventParam to the mission gauge.
				int diffSpeed = 30;
				if( ClbMath.Distance2D( eventActionPart.mEventParam_2, eventActionPart.mEventParam_3,
							eventActionPart.mEventParam_4, eventActionPart.mEventParam_5 ) < diffSpeed )
				{
					eventActionPart.mEventParam_2 = eventActionPart.mEventParam_4;
					eventActionPart.mEventParam_3 = eventActionPart.mEventParam_5;
					gameEventAction.ChangeRunState( i, 3 );
					// 미션 게이지 증가.
					GameMain.AddMissionGage( eventActionPart.mEventParam );

				}
				else {
					stVector2 vec2 = new stVector2();
					vec2.x = eventActionPart.mEventParam_4 - eventActionPart.mEventParam_2;
					vec2.y = eventActionPart.mEventParam_5 - eventActionPart.mEventParam_3;
					// The direction is normalized and the product with diffSpeed passes through
					// cons.UNFIX to give the integer step on each axis.
					ClbMath.NormalVector2D_fast( vec2 );
					eventActionPart.mEventParam_2 += cons.UNFIX( vec2.x * diffSpeed );
					eventActionPart.mEventParam_3 += cons.UNFIX( vec2.y * diffSpeed );
				}

				break;

			case EVEACT_MISSION_SUCCESS:
			case EVEACT_BIG_WIN:
			case EVEACT_MEGA_WIN:
				// mEventUser serves as the phase here: phase 0 lasts until mTick passes 40, phase
				// 1 until mStackTick passes maxTick, and phase 2 plays effect 2 and ends the part
				// after 15 more ticks; with the default maxTick of 60 the part ends when
				// mStackTick reaches 77.
				if( eventActionPart.mEventUser == 0 ) {
					if( eventActionPart.mTick > 40 ) {
						eventActionPart.mTick = 0;
						eventActionPart.mEventUser = 1;
					}
				}
				else if( eventActionPart.mEventUser == 1 ) {
					if( eventActionPart.mStackTick  > eventActionPart.maxTick ) {
						eventActionPart.mTick = 0;
						eventActionPart.mEventUser = 2;
						Sound.SetEf( 2 );
					}
				} else if( eventActionPart.mTick > 15 ) {
					gameEventAction.ChangeRunState( i, 3 );
				}
				break;

			case EVEACT_COMBO:
			case EVEACT_LEVEL_UP:
				// Draw can end these parts sooner when their animation reports completion.
				if( eventActionPart.mTick > eventActionPart.maxTick )	gameEventAction.ChangeRunState( i, 3 );
				break;

			case EVEACT_WARN_GODORY:
			case EVEACT_WARNING_CHUNG:
			case EVEACT_WARNING_HONG:
			case EVEACT_WARNING_CHO:
			case EVEACT_WARNING_GWANG:
			case EVEACT_SHAKE:
			case EVEACT_CARD_4:
				// These kinds end through state 2 so that Draw can play the closing slide before
				// Run frees them.
				if( eventActionPart.mTick > eventActionPart.maxTick )	gameEventAction.ChangeRunState( i, 2 );
				break;
			case EVEACT_FIRST_GO:
			case EVEACT_GO:
			case EVEACT_STOP:
			case EVEACT_FORCE_GOPAK:
			case EVEACT_GWANG_3:
			case EVEACT_GWANG_4:
			case EVEACT_GWANG_5:
			case EVEACT_GODORY:
			case EVEACT_CHUNGDAN:
			case EVEACT_HONGDAN:
			case EVEACT_CHODAN:
			case EVEACT_EQUALHIT:
			case EVEACT_KISS:
			case EVEACT_BBAK:
			case EVEACT_BBAK_FIRST:
			case EVEACT_BBAK_STRITE:
			case EVEACT_BBAK_3:
			case EVEACT_ALL_THREE:
			case EVEACT_BOMB:
			case EVEACT_EAT_BBAK:
			case EVEACT_MISSION_CLEAR:
			case EVEACT_NAGARY:
				// These kinds end through state 3 at maxTick, although Draw ends some of them
				// earlier when their animation finishes.
				if( eventActionPart.mTick > eventActionPart.maxTick)
					gameEventAction.ChangeRunState( i, 3 );

				break;

			default:
				// A kind with no case here, such as EVEACT_NONE, is freed after three ticks; the
				// run-state checks below still run for it in the same pass.
				if( eventActionPart.mTick > 3 ) {
					gameEventAction.Free( i );
					ret = true;
				}

				break;
			}


			// A part in state 3 is freed in the same frame, and the loop then reaches the ret
			// assignment.
			if( eventActionPart.runState == 3 ) {
				gameEventAction.Free( i );
			} else if( eventActionPart.runState == 2 ) {
				// State 2 lasts until mTick passes 3; when a mission-clear part is freed here,
				// touch handling is also reset through TouchSetting(0, 0).
				if( eventActionPart.mTick > 3 ) {
					gameEventAction.Free( i );
					if( eventActionPart.mEventKind == EVEACT_MISSION_CLEAR )
						GameMain.gameGostop.TouchSetting( 0, 0);
				}
				else
					continue;
			}
			else if( eventActionPart.runState == 1 ) {
				// The entry state ends once mTick passes 3; continue skips ret, so entering never
				// counts as a part ending.
				if( eventActionPart.mTick > 3 ) {
					eventActionPart.runState = 0;
				}
				continue;
			}
			else {
				// The check uses equality, so the full-screen touch button with id 16 is set up on
				// that single tick; for a level-up the init and button setup run twice.
				if( eventActionPart.mTick == 5 ) {
					if( eventActionPart.mEventKind == EVEACT_LEVEL_UP ) {
						TouchScreen.init();
						TouchScreen.mButton[TouchScreen.button_count++].SetButton(16,
								0, 0, Graph.lcd_w, Graph.lcd_h,
								0,0, 0, 0 );
					}

					TouchScreen.init();
					TouchScreen.mButton[TouchScreen.button_count++].SetButton(16,
							0, 0, Graph.lcd_w, Graph.lcd_h,
							0,0, 0, 0 );
				}
				continue;
			}
			// Only a part that was just freed in state 3 or state 2 reaches here.
			ret = true;
		}

		return ret;
	}

	/*
	 * 함수: void Draw()
	 * 내용: 이벤트액션의 Draw 처리.
	 * 반환값: 없음.
	 */
	public void Draw(GameEvtAction gameEventAction) {
		// The anchor starts 80 pixels above screen centre; cases overwrite x and y and nothing
		// resets them between parts, so a later part in the same frame starts from the previous
		// part's values.
		int x = Graph.lcd_cw;
		int y = Graph.lcd_ch - 80;
		int rot = 0;

		// 이벤트가 레벨업인 경우 배경을 어둡게 덮는다.
		if(gameEventAction.eventPart[0].mEventKind == EVEACT_LEVEL_UP) {
			// Only the first slot is checked, so a level-up held in a later slot draws no dark
			// overlay.
			PixelOp.set(Applet.gPixelOp, 1, 120, -16777216L);
			Graph.FillRect_Ex( 0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp );
		}

		// 폭탄 연출에서 바뀐 배율은 이후 이벤트에도 유지된다.
		int scale = 100;
		for(int i=0; i < gameEventAction.eventCnt; i++ ) {
			EvtActionPart eventActionPart = gameEventAction.eventPart[i];

			switch( eventActionPart.mEventKind ) {

			case EVEACT_MISSION_GAIN:
				// The spot image turns 20 degrees per tick, completing a full turn every 18 ticks.
				Graph.DrawImageRotate( GameMain.imgEffSpot, eventActionPart.mEventParam_2, eventActionPart.mEventParam_3,
						0, 2, 0, 1, 1, eventActionPart.mTick * 20 % 360, 0, 0, null );
				break;

			case EVEACT_MISSION_SUCCESS:
				Applet.gPixelOp.kind = 0;
				// The x start comes from param2, and after tick 10 it slides left one pixel per
				// tick, for example 30 pixels at mStackTick 40.
				x = eventActionPart.mEventParam_2;

				// 슬라이딩 처리.
				if( eventActionPart.mStackTick > 10 )
					x -= ( eventActionPart.mStackTick - 10 );

				// 페이드 처리.
				if( eventActionPart.mStackTick < 10 ) {
					// Fades in over the first ten ticks, with the value 25 times the tick, 225 at
					// tick 9.
					PixelOp.set(Applet.gPixelOp, 1, 25 * eventActionPart.mStackTick, -16777216L);
				} else if( eventActionPart.mStackTick > 125 ) {
					// Fades out after tick 125, from 225 at tick 126 down to 0 at tick 135.
					PixelOp.set(Applet.gPixelOp, 1, 25 * (135-eventActionPart.mStackTick), -16777216L);
				} else {
					// Between ticks 10 and 29 a kind-4 flash peaks at 300 on tick 20 through
					// 30*(10-|20-tick|), and is 0 at tick 10 and 30 at tick 29.
					if( eventActionPart.mStackTick < 30 )
						PixelOp.set(Applet.gPixelOp, 4, 30 * (10 - cons.ABS( 20 - eventActionPart.mStackTick )), -1L);
				}
				break;

			case EVEACT_GO:
			case EVEACT_STOP:
				// GO and STOP are drawn 15 pixels left of and 100 above the anchor;
				// AniContainer.Update advances the container's tick, and a positive paint result
				// ends the part with state 3.
				if( eventActionPart.aniContainer[0] != null && eventActionPart.aniContainer[0].wrapList_mid2 != null ) {
					AniContainer.Update(eventActionPart.aniContainer[0]);
					if( KeyAniManager.Paint_OP_Container_Ani(
							eventActionPart.aniContainer[0],
							eventActionPart.aniContainer[0].tick,
							x - 15, y - 100,
							0, 100, 100, 0,
							0, 0, 0,
							0L) > 0 ) {
						gameEventAction.ChangeRunState( i, 3 );
					}
				}
				break;

			case EVEACT_COMBO:
			case EVEACT_LEVEL_UP:
				if( eventActionPart.aniContainer[0] == null )	break;

				if( eventActionPart.mEventKind == EVEACT_COMBO ) {
					// A combo sits at a fixed x and rises one pixel per tick from y 280, while a
					// level-up rises from the anchor.
					x = Graph.lcd_cw - 110;
					y = 280 - eventActionPart.mTick;
				} else {		// EVEACT_LEVEL_UP
					y -= eventActionPart.mTick;
				}

				AniContainer aniGostop = eventActionPart.aniContainer[0];

				if( aniGostop != null && aniGostop.wrapList_mid2 != null ) {

					AniContainer.Update(aniGostop);

					if( KeyAniManager.Paint_OP_Container_Ani(
							aniGostop,
							aniGostop.tick,
							x, y,
							0, 100, 100, 0,
							0, 0, 0,
							-16777216L) > 0 ) {
						gameEventAction.ChangeRunState( i, 3 );
					}

				}

				// aniGostop cannot be null here because of the earlier check; the numbers appear
				// once the container tick passes 10.
				if (aniGostop.tick > 10) {

					// Resetting the kind first means that from container tick 15 onward the
					// numbers draw without the fade.
					Applet.gPixelOp.kind = 0;
					if (aniGostop.tick < 15) {
						// From container tick 11 to 14 the alpha is ALPHA_MAX less 50 per
						// remaining tick, ALPHA_MAX-200 at tick 11 and ALPHA_MAX-50 at tick 14.
						PixelOp.set(Applet.gPixelOp, 1, Graph.ALPHA_MAX - (50 * (15 - aniGostop.tick)), -16777216L);
					}

					if( eventActionPart.mEventKind == EVEACT_COMBO ) {
						Graph.DrawNum_Ex(
									eventActionPart.ppImg[0],
									x, y + 30,
									0, eventActionPart.mEventParam,
									1, 1, 100, 100, 0, false, 0, Applet.gPixelOp);

						// 돈 표시.
						Graph.DrawImage( Applet.imgNumber_Aura, x, y + 70, 10, 0, 0, 1, 1, 0, null );
						Applet.DrawMoneyAndUnit( eventActionPart.mEventParam_2, x + 10, y + 70, 0, 1, 0xFFFFFF, -7, Applet.imgNumber_Aura ,Applet.imgMoneyUnit );

					} else {
						Graph.DrawNum_Ex(
								eventActionPart.ppImg[0], x, y + 20,
								0, eventActionPart.mEventParam, 1, 1, 100, 100,
								0, false, 0, Applet.gPixelOp);

						// 레벨에 따른 칩 보상 (레벨 x 1000, 1000 ~ 100000).
						int level = CharacterManager.defaultHeroData.GetGameLevel_Game();
						int chipValue = level * 1000;

						// With the clamp, level 0 still shows 1000 and level 150 shows 100000.
						if(chipValue < 1000) {
							chipValue = 1000;
						} else if(chipValue > 100000) {
							chipValue = 100000;
						}

						// 칩 이미지.
						Graph.DrawImage(Applet.imgShopChipFrame, x, y + 120, 0, 0, 0, 1, 1, 0, null);
						Graph.DrawNum(Applet.imgNumber_chip_middle, x + 40, y + 120, 0, chipValue, 2, 1, -4, true);
						Graph.DrawImage(Applet.imgNumber_chip_middle, x + 40, y + 120, 13, 0, 0, 0, 1, 0, null);
					}
				}
				break;

			case EVEACT_WARNING_CHUNG:
			case EVEACT_WARNING_HONG:
			case EVEACT_WARNING_CHO:
			case EVEACT_WARNING_GWANG:
			case EVEACT_WARN_GODORY:
				{
					// The warning icon sits 40 pixels from the right edge, on row QY[2] for user 0
					// and on QY[1] for the other player.
					x = Graph.lcd_w - 40;
					if( eventActionPart.mEventUser == 0 ) {
						y = GameMain.gameGostop.QY[2];
					} else {
						y = GameMain.gameGostop.QY[1];
					}

					if( eventActionPart.runState == 0 ) {

						int time = eventActionPart.mTick - 3;
						// count runs 0, 1, 2, 3, 4, 3, 2, 1 over each eight ticks, so the kind-4
						// value pulses between 0 and 160; time 6 gives count 2 and value 80.
						int count = 4 - cons.ABS( 4 - ( time % 8 ) );
						PixelOp.set(Applet.gPixelOp, 4, 40 * count, -1L );
						Graph.DrawImage( eventActionPart.ppImg[0], x, y, 0, eventActionPart.mEventKind - EVEACT_WARN_GODORY, 0, 1, 2, 0, Applet.gPixelOp );
					} else {
						// Outside state 0 the icon is shown as a part whose height is 24 times
						// time, scaled by ratio_lcd: in state 1 time is mTick, so it grows, and in
						// state 2 it is 3 minus mTick, so it shrinks.
						int time = ( eventActionPart.runState == 1 ) ? eventActionPart.mTick : 3 - eventActionPart.mTick;
						PixelOp.set(Applet.gPixelOp, 0, 0, -16777216L);
						Graph.DrawImagePart( eventActionPart.ppImg[0],	x, y, (int)( 74 * Applet.ratio_lcd ), (int)( ( 24 * time ) * Applet.ratio_lcd ), 0, 0, 0, eventActionPart.mEventKind - EVEACT_WARN_GODORY, 0x00, 1, 2, 0, Applet.gPixelOp);
					}
				}
				break;

			case EVEACT_HEADING:
				break;

			case EVEACT_BIG_WIN:
				break;

			case EVEACT_EQUALHIT:
			case EVEACT_ALL_THREE:
			case EVEACT_GODORY:
			case EVEACT_HONGDAN:
			case EVEACT_CHODAN:
			case EVEACT_CHUNGDAN:
			case EVEACT_KISS:
			case EVEACT_MISSION_CLEAR:
			case EVEACT_NAGARY:
			case EVEACT_BOMB:
			case EVEACT_BBAK:
			case EVEACT_BBAK_FIRST:
			case EVEACT_BBAK_STRITE:
			case EVEACT_BBAK_3:
			case EVEACT_GWANG_3:
			case EVEACT_GWANG_4:
			case EVEACT_GWANG_5:
				{
					switch( eventActionPart.mEventKind ) {

					case EVEACT_GWANG_3:
					case EVEACT_GWANG_4:
					case EVEACT_GWANG_5:
						// The bright-card events are drawn 30 pixels above the dumy position and
						// the ribbon and godory events at it.
						x = GameMain.gameGostop.dumy_x;
						y = GameMain.gameGostop.dumy_y - 30;
						break;

					case EVEACT_HONGDAN:
					case EVEACT_CHODAN:
					case EVEACT_CHUNGDAN:
					case EVEACT_GODORY:
						x = GameMain.gameGostop.dumy_x;
						y = GameMain.gameGostop.dumy_y;
						break;

					case EVEACT_EQUALHIT:
					case EVEACT_KISS:
						x = eventActionPart.mEventParam;
						y =  eventActionPart.mEventParam_2;
						break;

					case EVEACT_BBAK:
					case EVEACT_BBAK_FIRST:
					case EVEACT_BBAK_STRITE:
					case EVEACT_BBAK_3:
						x = eventActionPart.mEventParam;
						y = eventActionPart.mEventParam_2;
						break;

					case EVEACT_ALL_THREE:
						x = Graph.lcd_cw;
						y = Graph.lcd_ch;
						break;

					case EVEACT_BOMB:
						x = eventActionPart.mEventParam;
						y = eventActionPart.mEventParam_2;
						// The bomb draws at double size, and scale keeps 200 for every later part
						// in this frame.
						scale = 200;
						break;
					default:
						break;
					}

					// 첫뻑, 연뻑, 3뻑의 경우.
					if( (eventActionPart.mEventKind >= EVEACT_BBAK_FIRST)
								&& (eventActionPart.mEventKind <= EVEACT_BBAK_3) ) {
						// angle is passed as the animation tick, so the animation holds its frame
						// from tick 35 onward.
						int angle = eventActionPart.mTick;
						if( angle > 35 )	angle = 35;

						// Set always fills aniContainer[0] for the BBAK kinds, so only its loaded
						// list is checked before painting.
						if( eventActionPart.aniContainer != null && eventActionPart.aniContainer[0].wrapList_mid2 != null )
						{
							KeyAniManager.Paint_OP_Container_Ani(
									eventActionPart.aniContainer[0],
									angle, x, y,
									0, scale, scale,
									0, 0, 0,
									0, -16777216L);
						}
						// The money banner shows only while the part is entering or showing, and
						// only after tick 10.
						if( (eventActionPart.runState == 1) || (eventActionPart.runState == 0) ) {
							if( eventActionPart.mTick > 10 ) {
								// The multiplier is 5 for BBAK_FIRST, 10 for BBAK_STRITE and 20
								// for BBAK_3.
								int ppBakCnt = 2;
								if( eventActionPart.mEventKind == EVEACT_BBAK_FIRST ) {
									ppBakCnt = 5;
									Applet.tempString = "$y\uccab\ubed1 ";
								} else if( eventActionPart.mEventKind == EVEACT_BBAK_STRITE ) {
									ppBakCnt = 10;
									Applet.tempString = "$y\uc5f0\ubed1 ";
								} else if( eventActionPart.mEventKind == EVEACT_BBAK_3 ) {
									ppBakCnt	= 20;
									Applet.tempString = "$y3\ubed1 ";
								}

								// The multiplier becomes a long before the product is taken, so a
								// large m_DefMoney cannot overflow int; BBAK_STRITE with
								// m_DefMoney 100 gives 1000.
								long theMoney = ppBakCnt;
								theMoney *= GameMain.gameGostop.m_DefMoney;

								PixelOp.set(Applet.gPixelOp, 1, 160, -16777216L);
								// The banner grows by 8 pixels per tick until tick 15: height 18
								// at tick 11, 42 at tick 14 and 50 from tick 15.
								Graph.FillRect_Ex( 0, Graph.lcd_h + Game_Gostop.BLANKET_POS_Y[0], Graph.lcd_w, 50 - ((eventActionPart.mTick < 15) ? (15 - eventActionPart.mTick)*8 : 0 ), 0x00, 0x00, 0x00, Applet.gPixelOp);
								// The text is drawn only once the banner has reached full height.
								if( eventActionPart.mTick > 14 ) {
									Applet.tempString += Applet.ConvertMoneyString(theMoney, 1);
									Applet.tempString += "$w\uc744 \uc0c1\ub300\ubc29\uc73c\ub85c\ubd80\ud130 \uac00\uc838\uac11\ub2c8\ub2e4";
									ClbTextData.SetFont(4);
									ClbTextData.DrawString( Applet.tempString,
											Graph.lcd_cw, Graph.lcd_h + Game_Gostop.BLANKET_POS_Y[0] + 25,
											1, 1,
											0x00, -1, 0x00);
									// Font 4 is used for the banner text and font 3 is set again
									// afterwards for the drawing that follows.
									ClbTextData.SetFont(3);
								}
							}
						}
						// This break leaves the outer switch, so the three BBAK variants skip the
						// generic painting below, while plain BBAK is not in the range and uses
						// it.
						break;
					}

					// The bomb paints the shared Applet.aniExplosion[1] instead of a container of
					// its own; every other kind here paints its part container at mTick, and a
					// positive paint result ends the part with state 3.
					AniContainer aniExplosion = ( eventActionPart.mEventKind == EVEACT_BOMB ) ?
							Applet.aniExplosion[1] : eventActionPart.aniContainer[0];

					// Without a loaded container nothing is drawn, and the part then ends through
					// Run's maxTick check instead.
					if( aniExplosion == null )	break;
					if( aniExplosion.wrapList_mid2 == null ) break;

					if( KeyAniManager.Paint_OP_Container_Ani(
							aniExplosion,
							eventActionPart.mTick,
							x, y,
							0,
							scale, scale, 0, 0,
							0, 0, -16777216L) > 0 ) {
						gameEventAction.ChangeRunState( i, 3 );
					}
				}
				break;

			case EVEACT_EAT_BBAK:
				// EAT_BBAK paints the shared hit animation at 150 percent at the position in param
				// and param2, and a positive result ends the part.
				if( Applet.aniHit != null ) {
					AniContainer aniHit = Applet.aniHit;
					if( aniHit.wrapList_mid2 != null
							&& KeyAniManager.Paint_OP_Container_Ani(
									aniHit,
									eventActionPart.mTick,
									eventActionPart.mEventParam, eventActionPart.mEventParam_2,
									0, 150, 150, 0,
									0, 0, 0, 0L) > 0 ) {
						gameEventAction.ChangeRunState( i, 3 );
					}
				}
				break;

			case EVEACT_FIRST_GO:
				break;

			case EVEACT_TAKE_CARD_NOT:
				break;
			case EVEACT_TAKE_PEE_NOT:
				break;
			case EVEACT_TAKE_PEE_LACK:
				break;

			case EVEACT_SHAKE:
				x = GameMain.gameGostop.dumy_x;
				y = GameMain.gameGostop.dumy_y + 100;
				// The popup size goes through the global Applet.lcd_value2: 450 here and 500 for
				// four cards.
				Applet.lcd_value2 = 450;

				// The popup slides in and out in steps of 100 pixels: in state 1 it sits 300
				// pixels below at tick 1 and 100 at tick 3, and in state 2 it moves down by mTick
				// times 100.
				if( eventActionPart.runState != 0 )
					y += (( eventActionPart.runState == 1 ) ? 4 - eventActionPart.mTick : eventActionPart.mTick) * 100;

				// Clipping keeps the popup inside the board area between QY[1] and
				// BLANKET_RANGE_Y[1].
				Graph.SetClip( 0, GameMain.gameGostop.QY[1], Graph.lcd_w, Game_Gostop.BLANKET_RANGE_Y[1] );
				// Shows cards 1 to 3 of the event user's m_ChoCard, while the four-card case shows
				// 0 to 3.
				GameMain.gameGostop.DrawCardPopup( x, y, Applet.lcd_value2,
						GameMain.gameGostop.m_Player[eventActionPart.mEventUser].m_ChoCard[1],
						GameMain.gameGostop.m_Player[eventActionPart.mEventUser].m_ChoCard[2],
						GameMain.gameGostop.m_Player[eventActionPart.mEventUser].m_ChoCard[3],
						-1, 3, 1, eventActionPart.mTick,
						eventActionPart.ppImg[0], null, cons.titleNameStr[1] );

				// After tick 4 the overlay swings through -30, 0 and 30 degrees as mTick%3 goes 0,
				// 1, 2.
				if( eventActionPart.mTick > 4 )
					rot = (( eventActionPart.mTick % 3)-1) * 30;
				else
					rot = 0;

				Graph.DrawImageRotate( eventActionPart.ppImg[1], x - 150, y - 150, 0, 0, 0, 1, 0, rot, 0, 0, null );

				// The clip is cleared here so that later parts and the rest of the frame are not
				// cut to the board area.
				Graph.ResetClip();

				break;
			case EVEACT_CARD_4:
				x = GameMain.gameGostop.dumy_x;
				y = GameMain.gameGostop.dumy_y + 100;
				Applet.lcd_value2 = 500;

				// Uses the same slide as the shake popup, 100 pixels per tick of entry or exit.
				if( eventActionPart.runState != 0 ) {
					y += (( eventActionPart.runState == 1 ) ? 4 - eventActionPart.mTick : eventActionPart.mTick) * 100;
				}
				Graph.SetClip( 0, GameMain.gameGostop.QY[1], Graph.lcd_w, Game_Gostop.BLANKET_RANGE_Y[1] );
				GameMain.gameGostop.DrawCardPopup( x, y, Applet.lcd_value2,
						GameMain.gameGostop.m_Player[eventActionPart.mEventUser].m_ChoCard[0],
						GameMain.gameGostop.m_Player[eventActionPart.mEventUser].m_ChoCard[1],
						GameMain.gameGostop.m_Player[eventActionPart.mEventUser].m_ChoCard[2],
						GameMain.gameGostop.m_Player[eventActionPart.mEventUser].m_ChoCard[3],
						4, 1, eventActionPart.mTick,
						eventActionPart.ppImg[0], null, cons.titleNameStr[0] );

				// The clip is cleared again here, for the same reason as in the shake case.
				Graph.ResetClip();

				break;

			// FORCE_GOPAK and NONE draw nothing, so their parts end only through Run's timing.
			case EVEACT_FORCE_GOPAK:
				break;

			case EVEACT_NONE:
				break;
			}
		}
	}

	/*
	 * 함수: void ImgRelease()
	 * 내용: 각 이벤트 파트별 이미지 배열들 Release.
	 * 반환값: 없음.
	 */
	public void _ImgRelease(EvtActionPart eventActionPart) {
	}
}
