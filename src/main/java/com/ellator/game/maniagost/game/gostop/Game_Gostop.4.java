package com.ellator.game.maniagost.game.gostop;

import com.ellator.game.maniagost.Applet;
import com.ellator.game.maniagost.TouchScreen;
import com.ellator.game.maniagost.cdata.GameInterface;
import com.ellator.game.maniagost.cdata.Sound;
import com.ellator.game.maniagost.data.CharacterManager;
import com.ellator.game.maniagost.fbrconfig;
import com.ellator.game.maniagost.game.GameMain;
import com.ellator.game.maniagost.lib.ClbLoader;
import com.ellator.game.maniagost.lib.ClbUtil;
import com.ellator.game.maniagost.lib.myImage;

public class Game_Gostop implements GameInterface{
	public static byte[] GwangCardIndex = {0,8, 28, 40, 44};	// 광 카드 인덱스

	
	// GAME
	public int playTurnMaxCount = 18;							//9턴에 끝날경우.

	public int						m_Mission[] =  new int[13]; 
	public int 					m_BeforeState;				// 이전 플레이상태
	public  int 					m_PlayState;				// 플레이상태
	public int						m_tick_state;			// 상태변경 타이머
	public int						m_NextState;				// 다음 상태
	public int						m_delay_state_out;		// 상태 출현 딜레이
	public int						m_PlayCount;				// 진행된 턴 수
	public int						m_TakeCardCount;			// 피 뺏아올때 사용
	public int						m_TakeCardKind;				// 피 뺏아올때 사용
	public long						m_TurnMoney;				// 점수보상
	public int						m_TurnScore;				// 점수
	public int						m_NogameCnt;				// 나가리 횟수
	public GamePlayer				m_Player[] = new GamePlayer[2];					// 사용자
	public int m_CurPlayer;				// 현재 유저					(User : 0, Computer : 1)
	public int						m_TurnupState;
	public int						m_TurnupCard;
	public boolean					m_bForceNextState;			// 일단 강제 상태변경
	public int						bServiceTurnupTakeCard;		// 0보다 크면 바닥 패 먹기 처리 중
	public boolean					bServiceCardTakePee;
	public int					m_PickupCount;
	public boolean					bTwoSelect;
	
	public myImage[] imgTemp_play = new myImage[25];		// 게임 중 임시 이미지



	public int						gameProStep;
	
	
	public boolean 				bViewBoard;
	
	public int cardSendMoveState;					// 0.비활성 1.시작 2.끝
	public int cardStrikeState = -1;				// -1 비활성
	
	public int m_GameForceStop;

	public boolean bCardSelectPrepareOk;
	public int itemUse_Step;
	public int itemUse_tick;
	public int m_CardFlashTick;
	public int powerItemApply;
	public int userSleepTick;
	
	
	public boolean ChangePlayState(int state){
		GamePlayer	UserOne = m_Player[m_CurPlayer];

		switch (m_PlayState) {
			// The switch on the outgoing state runs before m_PlayState is overwritten, so it sees
			// the state being left; leaving 27 resets the turned-up card to 100 and records the
			// new state as m_TurnupState.
			case 27 :
				m_TurnupCard = 100;
				m_TurnupState = state;
				break;
			case 50 :
				Applet.netManager.adControl.HideBannerAd();
				break;
		}
		m_BeforeState = m_PlayState;
		m_PlayState = state;
		m_tick_state = 0;
		m_bForceNextState = false;

		// Every state change frees the temporary images, so images created for a state live only
		// until the next change.
		TempImageDeleteAll();	// 이미지 TEMP지움. 

		switch (state){
		case 0:
			gameProStep = 1;
			break;
		case 15:
			if (m_CurPlayer==0)//0 User, 1 COM
			{
				TouchSetting(0,0);
				UserChangeCard();
			}
			break;
		case 21:
			SetAniEvent(m_CurPlayer, 54, 0, 0, 0);
			break;
		case 27:
			if (PY_DifficultyTurnMix() < 0 && m_CurPlayer == 0)
				PY_UserHelpAfter();
			break;
		case 45:
			bTwoSelect = false;
			ChangeProcessState(60);
			break;
		case 90:
			SetAniEvent(m_CurPlayer, 55, 0, 0, 0);
			break;
		case 3:
			{
				// Same flag sum as state 6 minus m_SelfThreeFlag; it is only passed to the
				// animation, and the flags are kept until state 6 takes the cards.
				int totalCount = UserOne.m_BombFlag + UserOne.m_ThreeFlag + UserOne.m_KissFlag
						+ UserOne.m_EqualFlag + UserOne.m_AllFlag + UserOne.m_BonusFlag
						+ UserOne.m_SpecialPeeTakeFlag;
				SetAniEvent(m_CurPlayer, 62, totalCount, 0, 0);
			}
			break;
		case 4:
			SetAniEvent(m_CurPlayer, 66, 0, 0, 0);
			break;
		case 5:
			SetAniEvent(m_CurPlayer, 64, 0, 0, 0);
			break;
		case 6:
			// 쌓인 보너스 피 수만큼 피를 가져오고 플래그 초기화
			PY_GetBloodCard(UserOne.m_BombFlag + UserOne.m_ThreeFlag
					+ UserOne.m_KissFlag + UserOne.m_EqualFlag + UserOne.m_AllFlag
					+ UserOne.m_BonusFlag + UserOne.m_SpecialPeeTakeFlag);
			SetTakeCardInitPosition(UserOne, 0);
			UserOne.m_BombFlag = 0;
			UserOne.m_ThreeFlag = 0;
			UserOne.m_KissFlag = 0;
			UserOne.m_EqualFlag = 0;
			UserOne.m_AllFlag = 0;
			UserOne.m_BonusFlag = 0;
			UserOne.m_SelfThreeFlag = 0;
			UserOne.m_SpecialPeeTakeFlag = 0;
			break;
		case 94:
		case 103:
			SetAniEvent(m_CurPlayer, 62, 1, 0, 0);
			break;
		case 95:
		case 104:
			PY_GetBloodCard(1);
			SetTakeCardInitPosition(UserOne, 0);
			break;
		case 8:
			SetAniEvent(m_CurPlayer, 65, m_TakeCardKind, 0, 0);
			break;
		case 9:
			SetAniEvent(m_CurPlayer, 66, 0, 0, 0);
			break;
		case 10:
			{
				// Kind 4 takes m_TakeCardCount cards, every other kind takes one; kinds 4 and 8 go
				// through PY_GetBloodCard and position mode 0, the rest take by kind with mode 1.
				int takeCount = (m_TakeCardKind == 4) ? m_TakeCardCount : 1;
				if (m_TakeCardKind != 4 && m_TakeCardKind != 8) {
					for (int i = 0; i < takeCount; i++) {
						PY_TakeCard(m_TakeCardKind);
					}
					SetTakeCardInitPosition(UserOne, 1);
				} else {
					PY_GetBloodCard(takeCount);
					SetTakeCardInitPosition(UserOne, 0);
				}
			}
			break;
		case 40:
			{
				GOSTOP_CheckPickup();
				if (bServiceCardTakePee) {
					// Scans picked cards from m_PickupCount down to 0, so m_PickupCount is the
					// last valid index; a negative count skips the loop. Card values 48 to 51 each
					// add one bonus flag.
					for (int idx = m_PickupCount; idx >= 0; idx--) {
						if (UserOne.m_PicCard[idx] >= 48 && UserOne.m_PicCard[idx] <= 51) {
							UserOne.m_BonusFlag++;
						}
					}
				}
				// 광과 특수 카드를 먹은 수만큼 게이지 증가
				int drawGageCount = 0;
				// Counts the five bright cards from GwangCardIndex plus cards 32, 41, 47 and 48 to
				// 51; with two brights and card 32 picked up, the gauge grows by 3.
				for (int i = 0; i < 5; i++) {
					if (UserOne.CheckPickupCard(GwangCardIndex[i])) drawGageCount++;
				}
				if (UserOne.CheckPickupCard(32)) drawGageCount++;
				if (UserOne.CheckPickupCard(41)) drawGageCount++;
				if (UserOne.CheckPickupCard(47)) drawGageCount++;
				if (UserOne.CheckPickupCard(48)) drawGageCount++;
				if (UserOne.CheckPickupCard(49)) drawGageCount++;
				if (UserOne.CheckPickupCard(50)) drawGageCount++;
				if (UserOne.CheckPickupCard(51)) drawGageCount++;
				if (drawGageCount > 0) PushDrawGageIncrease(drawGageCount);
			}
			break;
		case 41:
			if (m_PickupCount < 0 && UserOne.m_MkCk[6] == 0) {
				SetAniEvent(m_CurPlayer, 50, 0, 0, 0);
			}
			UserOne.m_MkCk[6] = 0;
			break;
		case 42:
			UserOne.m_AllFlag = 1;
			UserOne.clearAllCnt++;
			SetAniEvent(m_CurPlayer, 81, 0, 0, 0);
			break;
		case 50:
		case 51:
		case 52:
		case 53:
			bTwoSelect = false;
			if (state == 50) {
				// The turn-limit check comes after scoring, and the recursive call to 82 returns
				// at once so the message images below are never created for state 50.
				CheckScoreMoney(1);
				if (m_PlayCount >= playTurnMaxCount) {
					ChangePlayState(82);
					return true;
				}
				// The opponent voice plays after more than two goes when the opponent's score is
				// under 3 and either a random roll of 0 to 199 falls under a turn score above 100,
				// or the turn money exceeds a quarter of the opponent's money.
				if (UserOne.m_GoCnt > 2 && m_Player[1].m_VScore < 3
						&& (m_TurnScore > 100 && ClbUtil.Rand(200) < m_TurnScore
						|| m_TurnMoney > m_Player[1].gameCha.charInfo.GetMoney() / 4L)) {
					GameMain.SetVoiceSound(m_Player[1].gameCha.m_style, 5, 0, 0L, 0);
				}
				int bannerCnt = fbrconfig.getGOSTOP_BANNER_CNT();
				if (UserOne.m_GoCnt < bannerCnt) {
					Applet.netManager.adControl.ShowBannerAll();
				}
			}
			bViewBoard = false;
			if (state == 50) {
				imgTemp_play[1] = ClbLoader.CreateImage(804, 15, 0);
				imgTemp_play[6] = ClbLoader.CreateImage(826, 15, 0);
			} else {
				imgTemp_play[1] = ClbLoader.CreateImage(804, 15, 0);
				if (state == 53) {
					imgTemp_play[2] = ClbLoader.CreateImage(805, 0, 0);
				}
			}
			TouchSetting(0, 0);
			Sound.SetEf(12, 0);
			break;
		case 57:
			CheckScoreMoney(1);
			if (m_PlayCount >= playTurnMaxCount) {
				// Unlike case 50 this does not return, but it is the last step of case 57, so the
				// nested change to 82 is the state that remains.
				ChangePlayState(82);
			}
			break;
		case 69:
		case 70:
		case 71:
		case 72:
		case 73:
			UserOne.m_Emergency[state - 69] = 1;
			// m_PlayState already equals state here, so the animation id runs 57 to 61 for states
			// 69 to 73; m_Emergency must have at least five slots.
			SetAniEvent(m_CurPlayer, m_PlayState + 57 - 69, 0, 0, 0);
			break;
		case 74:
		case 75:
		case 76:
		case 77:
		case 78:
			// States 74 to 78 mark slots 0 to 4 of the other player's m_Emergency with -8, then
			// re-enter this method for state 44, so the final state is 44, not the one requested.
			UserOne.OtherPlayer.m_Emergency[state - 74] = -8;
			ChangePlayState(44);
			break;
		case 83:
			// The no-game counter is capped at 3: a fourth or later no-game still leaves it at 3.
			if (++m_NogameCnt > 3) {
				m_NogameCnt = 3;
			}
			m_GameForceStop = 0;
			Applet.SaveFile(1, 0, 0);
			Applet.SaveFile(2, 0, 0);
			Applet.SaveFile(13, 0, 0);
			Applet.SaveFile(3, 0, 0);
			SetAniEvent(m_CurPlayer, 86, 0, 0, 0);
			break;

		// 연출 시작시키는 케이스. 
		case 55:
		case 56:
		case 58:
		case 59:
		case 60:
		case 61:
		case 62:
		case 65:
		case 66:
		case 67:
		case 68:
		case 80:
		case 81:
		case 82:
		case 93:
			{
				int curPlayer = m_CurPlayer;
				if (state == 81 || state == 82) {
					CheckScoreMoney(0);
				}
				int option;
				// This switch reads m_PlayState, which was already set to state above, so it picks
				// the animation for the state being entered; 61 and 93 fall to option 0 and start
				// no animation.
				switch (m_PlayState){
				case 55: option = 51; break;
				case 56: option = 56; break;
				case 62: option = 84; break;
				case 58: option = 68; break;
				case 59: option = 69; break;
				case 60: option = 70; break;
				case 65: option = 71; break;
				case 66: option = 72; break;
				case 67: option = 73; break;
				case 68: option = 74; break;
				case 80: option = 52; break;
				case 81:
				case 82: option = 53; break;
				default: option = 0; break;
				}
				if (option > 0) {
					SetAniEvent(curPlayer, option, 0, 0, 0);
				}
			}
			break;
		}
		
		return true;
	}

	public boolean SetPlayerFocus(){
		// Focus goes to the current player, but both hands are re-sorted each time.
		m_Player[m_CurPlayer].MyOrderInit();
		m_Player[0].MyCardSort();
		m_Player[1].MyCardSort();
		return true;
	}

	// 게임 진행... 
	public void GOSTOP_PlayControl(){
		GamePlayer	UserOne = m_Player[m_CurPlayer];
		m_tick_state++;		
		m_CardFlashTick++;

		// m_delay_state_out 카운트 다 될때 까지, 체크 상태 로직 호출 못함. 
		if (m_delay_state_out>0)
		{
			m_delay_state_out--;
			if (m_delay_state_out==0)
			{
				ChangePlayState_Check(m_NextState);
			}
		}else {
			
			// 아이템 사용 대기
			if (itemUse_Step == 0) {
				
				// The item-use wait lasts 8 ticks before normal play processing starts.
				if(++itemUse_tick>7) {
					itemUse_tick = 0;
					itemUse_Step = 1;
				}
			}
			else {
			
				// 카드 이동 진행 상태 시
				if (cardSendMoveState == 1) Update_CardSendMove();

				// While a turned-up card take is in service, it owns the tick and the state switch
				// is skipped.
				if (bServiceTurnupTakeCard>0)
				{
					ServiceTurnupTakeCard();
					return;
				}
				
				// 터치가 끝나면 -1로 초기화
				if (cardStrikeState == 1 && !TouchScreen.bTouch) {
					cardStrikeState = -1;
				}
	
				
				switch (m_PlayState){
				case 0:
				case 1:
				case 2:	ChangePlayState_Check(GOSTOP_ControlStart());		break;
					
				case 3:
				case 4:
				case 5:
				case 6:
				case 7:
				case 94:
				case 95:
				case 96:
				case 103:
				case 104:
				case 105:		ChangePlayState_Check(GOSTOP_ControlTakePee());			break;
				case 8:
				case 9:
				case 10:
				case 11:
				case 12:		ChangePlayState_Check(GOSTOP_ControlTakeCard());			break;
				case 13:		
					if (SetPlayerFocus()){
						if (m_PlayCount==0)
						{
							if (m_Mission[9] == 0) {
								ChangeProcessState(41);
							}else{
								ChangeNextProPush(50); 
								ChangePlayState(0);
							}
						}else{
							ChangePlayState(15);					
						}
					}
					userSleepTick = 0;
					bCardSelectPrepareOk = false;
					break;
				case 14:	// 턴 종료
					// m_PlayCount counts both players' turns, so 18 means nine turns each; the
					// round ends as a no-game at one more than the limit.
					if (m_PlayCount >= playTurnMaxCount+1)
					{
						ChangePlayState(83);						
					}else {
						// On the computer's turn card 32 is moved from its kind-6 group into the
						// pee pile, once per game thanks to bAsk_10_pee.
						if (m_CurPlayer==1){
							if (UserOne.bAsk_10_pee==false){					//10피있을경우 피로 가져온다. 
								int idx = UserOne.GetCardRelativeIndex(6, 32);
								if (idx>-1) {
									UserOne.bAsk_10_pee=true;
									UserOne.SetGetCard(32, 1);
									UserOne.CardDelete_Kind(6, 32);
								}	
							}
						}

						m_PlayCount++;
						// 턴 변경.
						m_Player[m_CurPlayer].m_MyOrder = 0;
						// m_MyOrder is handed over so that exactly one player holds order 1 after
						// the swap.
						m_CurPlayer = (m_CurPlayer==0 ? 1 : 0);
						m_Player[m_CurPlayer].m_MyOrder = 1;
						
						ChangePlayState(13);
						
						BC_UiCardMoveSort();
					}
					break;
				case 15:// 패 내기
					// A pending power item is applied before any card selection; a newly detected
					// item is stored and acted on from the next tick.
					if (powerItemApply!=-1) {
						PowerItemApply();
						return;
					}
					else {
						int itemState = PowerItemUseCheck();
						if (itemState!=-1) {
							powerItemApply = itemState;
							
							return;
						}
					}
					ChangePlayState_Check(GOSTOP_ControlCardSelect());
					userSleepTick ++;
					// userSleepTick wraps to 0 after 1000 so it stays small during long idle
					// waits.
					if (userSleepTick>1000) userSleepTick = 0;
					bCardSelectPrepareOk = true;
					break;
					
				case 16:
				case 17:
				case 18:
				case 19:
				case 20:
				case 21:
				case 22:
				case 23:
				case 24:
				case 25:
					UserOne.m_PlayState_Choice = this.m_PlayState;
					ChangePlayState_Check(GOSTOP_ControlChoice());					
				break;
				case 26:// 손에서 낸 패 던지기
					ChangePlayState_Check(GOSTOP_ControlThrow());							break;
				case 27:
					ChangePlayState_Check(GOSTOP_CheckTurnup());							break;
				case 28:
					ChangePlayState_Check(GOSTOP_ControlTurnup_End());						break;
				case 29:
					ChangePlayState_Check(GOSTOP_ControlTurnUpThrow());						break;
				case 30:
				case 31:
				case 32:
				case 33:
				case 34:
				case 35:
				case 36:
				case 37:
				case 38:
				case 39:
				case 48:
					UserOne.m_PlayState_Turnup = this.m_PlayState;
					ChangePlayState_Check(GOSTOP_ControlTurnup());							break;
				case 40://패먹기
				case 41://패먹기
				case 42://패먹기
					ChangePlayState_Check(GOSTOP_ControlPickup());							break;
				case 43:
					ChangePlayState(44);
					break;
				case 44:
					ChangePlayState_Check(GOSTOP_ControlCalculation(0));					break;
				case 57:
				case 79:
					ChangePlayState_Check(GOSTOP_ControlGoOrStop());						break;
				case 50:
				case 51:
				case 52:
				case 53:
					ChangePlayState_Check(GOSTOP_ControlMessage());							break;
				case 54:
					ChangeProcessState(1);								break;
				// 연출만 진행하는 상태
				case 55:
				case 56:
				case 58:
				case 59:
				case 60:
				case 61:
				case 62:
				case 65:
				case 66:
				case 67:
				case 68:
				case 69:
				case 70:
				case 71:
				case 72:
				case 73:
				case 80:
				case 81:
				case 82:
				case 83:
				case 87:
				case 88:
				case 89:
				case 90:
				case 93:
					ChangePlayState_Check(GOSTOP_ControlEvent());							break;
				}
			}
			

		}
	}	



	public void ChangeSceneVisual(int visual)
	{
		// Returns early when the visual is unchanged, so the background is rebuilt only on a real
		// change; kind -1 forces MakeBackImage to redraw.
		if (CharacterManager.defaultHeroData.GetSceneVisual() == visual)
			return;
		CharacterManager.defaultHeroData.SetSceneVisual((byte)visual);
		Applet.m_BackImage_kind = -1;
		Applet.MakeBackImage(1, 0, 0);
		Applet.TouchSetting(0, 0);
	}
}
