package com.ellator.game.maniagost.game.gostop;

import com.ellator.game.maniagost.Applet;
import com.ellator.game.maniagost.TouchScreen;
import com.ellator.game.maniagost.cdata.GameEvtAction;
import com.ellator.game.maniagost.cdata.GameInterface;
import com.ellator.game.maniagost.cdata.Sound;
import com.ellator.game.maniagost.cons;
import com.ellator.game.maniagost.data.CharacterManager;
import com.ellator.game.maniagost.game.GameMain;
import com.ellator.game.maniagost.game.Game_Popup;
import com.ellator.game.maniagost.lib.ClbTextData;
import com.ellator.game.maniagost.lib.ClbUtil;

/**
 * Gostop round controller: InputProcess consumes one frame of key input and UpdateGame advances
 * the state machine once per frame, branching on m_CurrentPro (1 → 40 → 41 → 2 → 45 → 50 → 60).
 */
public class Game_Gostop implements GameInterface {	

	public GamePlayer[] m_Player = new GamePlayer[2];	
	public int	m_PlayState;
	public int	m_CurPlayer;
	public int	itemUse_Step, itemUse_tick;
	public int	m_Winner;
	public int missionViewTick, missionSuccessTick;
	public int	tick;
	public long m_TurnMoney;

	public int m_GameFocus, m_NextGameFocus;
	public boolean bViewBoard;
	public int	m_CurrentPro;
	public int	m_Pro_runState, m_NextPro, m_step, m_pro_tick;
	public int	m_PlayCount, m_StrikePower, m_SoundIndex;
	public boolean	bTwoSelect;
	public int	keyStore, gameResult_ex;
	public int	viewEatCard;
	
	public int m_GameFocus_tick, m_GameFocus_delay;

	public int m_PushCnt;
	public int m_NogameCnt;
	public int skillDefenceTick;

	public int pictureOffsetX;
	
	public int pushMaxNum;
	public int heroMultyChangeTick;
    
    public boolean bCardSelectPrepareOk;
    public int g_BackEqualCard, g_BackEqualCardOld;    
    public GamePlayer pPy;
    public int selectCardStore;

    public GameEvtAction gameEvent = new GameEvtAction();

    public int powerItemApply;
    
    /**
     * Returns false only when no key is pending; every other path consumes the input with
     * KeyPressReset so a press acts on exactly one frame.
     */
    public boolean InputProcess(){
		if(Applet.keyInput == 0) return false;
		// An active script takes all input, so game keys are ignored until it ends.
		if(Applet.gameScript.scriptMode > 0){
			Applet.gameScript.KeyProcess(Applet.keyInput);
			Applet.KeyPressReset();
			return true;
		}else {
			switch(m_CurrentPro){
			case 2:
				// The first press records the choice and starts a 30-tick wait; only after that
				// does m_step move to 2, so repeated presses in that window are ignored.
				if(m_step == 0){
					m_step = 1;
					m_pro_tick = 0;
					if(Applet.KeyPressCheck(14)){
						keyStore = 14;
						Sound.SetEf(1, 0);
					}else if(Applet.KeyPressCheck(15)){
						keyStore = 15;
						Sound.SetEf(1, 0);
					}
				}else if(m_step == 1 && m_pro_tick > 30){
					m_step = 2;
					m_pro_tick = 0;
				}
				break;
			case 41:
				// a key press shortens the wait
				if(m_Pro_runState == 0 && m_pro_tick < 90) {
					m_pro_tick = 90;
				}
				break;
			case 50:
				if(m_GameFocus == 0) {
					if(gameEvent.bAction == true) {
						gameEvent.InputKey(Applet.keyInput);
					}
					else {
						switch(m_PlayState) {
						case	50:
							// bTwoSelect latches after the first choice so that a second press
							// before DelayState_Out fires cannot apply the choice twice.
							if(!bTwoSelect) {
								if(Applet.KeyPressCheck(14) && bViewBoard == false){
									// Go is recorded before the state change, storing the current
									// play count as the go point and counting one more go.
									m_Player[m_CurPlayer].m_GoPoint = m_PlayCount;
									m_Player[m_CurPlayer].m_GoCnt++;
									DelayState_Out(80, 6);
									keyStore = 14;
									bTwoSelect = true;
									Sound.SetEf(1, 0);
									
								} else if(Applet.KeyPressCheck(15) && bViewBoard == false){
									DelayState_Out(81, 6);
									keyStore = 15;
									bTwoSelect = true;
									Sound.SetEf(1, 0);
								}
								else if(Applet.KeyPressCheck(10)){
									bViewBoard = !bViewBoard;
									Sound.SetEf(2, 0);
		                            TouchSetting(0,0);
		    						if(Applet.netManager.adControl.CheckBannerVisible() == true) {
		    							Applet.netManager.adControl.HideBannerAd();
		    					    }
								}
								else if(Applet.KeyPressCheck(16)){
									bViewBoard = false;
                                    Sound.SetEf(2, 0);
		                            TouchSetting(0,0);
								}
							}
							break;
						case	51:
						case	52:
						case	53:
							if(!bTwoSelect) {
								int choice = -1;
								if(Applet.KeyPressCheck_Ctrl(14) && bViewBoard == false){
									keyStore = 14;
									choice = 0;
								} else if(Applet.KeyPressCheck_Ctrl(15) && bViewBoard == false){
									keyStore = 15;
									choice = 1;
								}
								if(choice == 0 || choice == 1) {
									bTwoSelect = true;
									if(m_PlayState == 53) {
										if(choice == 1) {
											// In state 53, choice 1 moves card 32 into the
											// captured pile and removes it from kind 6.
											m_Player[m_CurPlayer].SetGetCard(32, 1);
											m_Player[m_CurPlayer].CardDelete_Kind(6, 32);
										}
										DelayState_Out(43, 6);
									}
									else {
										if(m_PlayState == 51) {
											// The card not chosen is kept in m_NotChoBack1 or
											// m_NotChoBack2, and the chosen one is copied into
											// slot 0 of m_ChoCard.
											m_Player[m_CurPlayer].m_NotChoBack1 = m_Player[m_CurPlayer].m_ChoCard[(choice == 0)?1:0];
											DelayState_Out(27, 6);
										}
										else if(m_PlayState == 52) {
											m_Player[m_CurPlayer].m_NotChoBack2 = m_Player[m_CurPlayer].m_ChoCard[(choice == 0)?1:0];
											DelayState_Out(28, 6);
										}
										selectCardStore = m_Player[m_CurPlayer].m_ChoCard[(choice == 0)?0:1];
										m_Player[m_CurPlayer].m_ChoCard[0] = m_Player[m_CurPlayer].m_ChoCard[(choice == 0)?0:1];
									}
									Sound.SetEf(1, 0);
									
								}
								else if(Applet.KeyPressCheck(10)){
									bViewBoard = !bViewBoard;
									Sound.SetEf(2, 0);
		                            TouchSetting(0,0);
								}
								else if(Applet.KeyPressCheck(16)){
									bViewBoard = false;
		                            TouchSetting(0,0);
								}
							}
							break;
						case	15:
							if(m_CurPlayer == 0) {
								if(powerItemApply == 8) {
							        int flag = -1;
							        // Bit 0 stands for the tenth card and is honoured only when
							        // the hand holds 10 cards; bits 1-9 map to card indexes 0-8.
							        // Each set bit overwrites flag, so the highest set bit wins.
							        for(int i =0 ; i<= 9; i++) {
							         	if((Applet.keyInput&(1<<i))!= 0) {
							         		if(i == 0 && pPy.m_CardCount == 10) flag = 9; 
							         		else if((i-1) < pPy.m_CardCount)  flag = i-1;
							         	}
							        }
							        // Values of 52 or more in m_MyCard are not taken as selectable
							        // cards here.
							        if(flag >= 0 && flag < 10 && m_Player[0].m_MyCard[flag] < 52) {
							        	itemUse_Step = 2;
							        	itemUse_tick = 0;
							        	pPy.m_SelC = flag;
							        }
								}
								else if(bCardSelectPrepareOk) {
									int flagCheck = 0;
									boolean keyFlag = false;
							        // Bits are scanned from 18 down to 0, so with several keys set
							        // the lower-numbered key is handled last and its selection
							        // stands.
							        for(int i = 18 ; i >= 0; i--) {
							         	if((Applet.keyInput&(1<<i))!= 0) {
							         		switch(i) {
							         		case 0:
							             		if(pPy.m_CardCount == 10) {
							             			pPy.m_SelC = 9;
							             			flagCheck = 1;
							             		}
							             		break;
							         		case 1:
							         		case 2:
							         		case 3:
							         		case 4:
							         		case 5:
							         		case 6:
							         		case 7:
							         		case 8:
							         		case 9:
							             		if(i-1 < pPy.m_CardCount) {
							             			pPy.m_SelC = i-1;
							             			flagCheck = 1;
							             		}
							             		break;
							         		case 10:
							         			Sound.SetEf(11);
							         			break;
							         		case 11:
												Applet.changeNextScreenDirect(21, 1, 0, 0);
												Applet.ChangeMoveTick(-5, 11, 0, false);
												keyFlag = true;
												break;
							         		case 14:
							             		// Adding m_CardCount-1 instead of subtracting 1
							             		// keeps the index non-negative, so 0 wraps to the
							             		// last card. A hand with m_CardCount of 0 would
							             		// divide by zero here and on the next case.
							             		pPy.m_SelC = (pPy.m_SelC + pPy.m_CardCount-1)%pPy.m_CardCount;
							             		UserChangeCard();
							             		break;
							         		case 15:
							             		pPy.m_SelC = (++pPy.m_SelC)%pPy.m_CardCount;
							             		UserChangeCard();
							             		break;
							         		case 16:
							         			flagCheck = 1;
							         			break;
											case 17:
												Applet.changeNextScreenDirect(5, 1, 0, 0);
												Applet.ChangeMoveTick(-5, 17, 0, false);
												keyFlag = true;
												break;
							         		default:
							         			break;
							         		}
							             	// Keys that leave the screen skip selection, so no
							             	// card is played while the screen changes.
							             	if(keyFlag == false) {
					        			        g_BackEqualCardOld = g_BackEqualCard;
							             		g_BackEqualCard = pPy.m_MyCard[pPy.m_SelC];
							             		if(flagCheck == 1) {
					                           		// 100 is written after the selection is committed,
					                           		// replacing the highlighted card value.
					                           		g_BackEqualCard = 100;
					                           		if(Applet.itemBox.stackCardTurnView > 0) Applet.itemBox.stackCardTurnView--;
							             			GOSTOP_CheckBeforeSelect(pPy.m_SelC);
							             		}	//내카드 선택하기
							             	}
							             	// Any input bit clears an active enemy-card view and
							             	// resets the power item state.
							             	if(Applet.itemBox.enemyCardView>0) {
							         			Applet.itemBox.enemyCardView = -1;
							         			Applet.itemBox.powerItemUseArr = 0;
							         			powerItemApply = -1;
							         		}
							         	}
							        }
								}
							}
							break;
						default:
							break;
						}
					}
				}
				break;
			case 60:
				// Input is ignored for the first 10 ticks of the result screen so an earlier press
				// cannot act on it.
				if(m_pro_tick < 10) break;
				if(m_step == 0){//키입력
		        	// While the picture is offset, keys are dropped instead of acting.
		        	if(pictureOffsetX != 0) {
		        		Applet.KeyPressReset();
		        		return true;
		        	}
					if(Applet.skillBox.specialBuy >= 0 && Applet.skillBox.specialBuy < 4) {
						if(Applet.KeyPressCheck(17)){
							Applet.skillBox.specialBuy = -1;		    
							// Cancelling the special offer halves its parameter, using integer
							// division.
							Applet.skillBox.specialBuyParam /= 2;
			    			TouchSetting(0,0);
			    			
							Sound.SetEf(2, 0);
							m_pro_tick = 0;
							Applet.KeyPressReset();
							return true;
						}
						else if(Applet.KeyPressCheck(10)){
							Applet.ChangeMoveTick(-5, 10);
							Applet.gameNet.payCount = 0;
							Applet.gameNet.BuyLink(3, Applet.skillBox.specialBuy, 0);
							Applet.KeyPressReset();
							return true;
						}
					}
					if(Applet.KeyPressCheck(12)){
						if(Applet.netManager.adControl.CheckAvailRvBtn(1, 0, 0) == true) {
							Applet.ChangeMoveTick(-5, 12);
							Applet.changeNextScreenDirect(16, 1, 0, 0);
							Applet.KeyPressReset();
							return true;
						}
					} else if(Applet.KeyPressCheck(17)){
						if(CharacterManager.pChar_enemy.charInfo.GetMoney() > 0 && CharacterManager.defaultHeroData.GetMoney() > 0){							
							Applet.ChangeMoveTick(-5, 17, 0, false);
							Applet.changeNextScreenDirect(40, 1, 0, 1);
						}else{
							Applet.GamePlayFinish();
							if(CharacterManager.defaultHeroData.GetMoney() <= 0){
								Applet.postScreenPush(4, 0, 1, 0);
								Sound.SetEf(2, 0);
								GameMain.SetVoiceSound(CharacterManager.pChar_hero.m_style, 3, 0, 0L, 0);
							}else{
								GameMain.StageClear();
							}
						}
					} else if(Applet.KeyPressCheck(16)){
						Applet.ChangeMoveTick(-5, 16);
						m_NogameCnt = 0;
						if(CharacterManager.pChar_enemy.charInfo.GetMoney() > 0 && CharacterManager.defaultHeroData.GetMoney() > 0){

							// Reaching the push limit sets tick to -30, which delays this round's
							// tick count.
							if(m_PushCnt >= pushMaxNum) {
								tick = -30;
							}
							m_PushCnt = 0;
							ChangeNextProPush(1);
							m_pro_tick = -5;
							Sound.SetEf(2, 0);
						} else if(CharacterManager.pChar_enemy.charInfo.GetMoney() <= 0){
							GameMain.StageClear();
						}
					}
					else if(Applet.KeyPressCheck(14)){
						// A push needs money on both sides, money for player 1, and m_Winner equal
						// to 0.
						if(CharacterManager.pChar_enemy.charInfo.GetMoney() > 0 && CharacterManager.defaultHeroData.GetMoney() > 0 && m_Player[1].gameCha.charInfo.GetMoney() > 0 && m_Winner == 0){
							if(m_PushCnt < pushMaxNum) {
								Applet.ChangeMoveTick(-5, 14);
								m_NogameCnt = 0;
								m_step = 1;	//서밋
								tick = 0;
		    			        TouchSetting(0,0);
	                            
	                            ClbTextData.SetTextIndex(1);
								
								// The warning text is filled in for push number m_PushCnt+1, and
								// the multiplier comes from that count and pushPerMulty.
								Applet.tempString = String.format(Game_Popup.warnString[10]
									, ClbUtil.GetDoubleXXCnt(m_PushCnt+1, GameMain.gameGostop.pushPerMulty
										,1)
									, 3
									, m_PushCnt+1
									);
	        			        ClbTextData.WordWrapingPage(Applet.tempString, 540, 200, cons.TEXT_GAP_NORMAL, 1);
	                            ClbTextData.SetTextIndex(0);
	                            if(m_PushCnt > 1) {
		        					// The voice used is the style of the opposing player's
		        					// character.
		        					int emotion = (m_CurPlayer+1)%2;
		    						emotion = m_Player[emotion].gameCha.m_style;
		    						GameMain.SetVoiceSound(emotion, 5, 0, 0L, 0);
	                            }
							}
						}
					}
					else if(Applet.KeyPressCheck(15)){
						if(CharacterManager.pChar_enemy.charInfo.GetMoney() > 0 && CharacterManager.defaultHeroData.GetMoney() > 0){
							Applet.ChangeMoveTick(-5, 15);
							if(Applet.itemBox.GetReplayCnt() > 0) {
								if(Applet.itemBox.GetCntBeforeReplay() <= 0) {
							    	Applet.itemBox.SetCheckItemReplay((byte) (Applet.itemBox.GetCheckItemReplay()==0?1:0));
									if(Applet.itemBox.GetCheckItemReplay() == 1) {
										Applet.itemBox.curSelectCat = 1;
										Applet.itemBox.tick_clickCat = 100;
									}
								} else {
									Applet.itemBox.curSelectCat = 1;
									Applet.itemBox.tick_clickCat = 100;
								}
							} else {
								Applet.changeNextScreenDirect(6, 1, 0, 1);			
							}			
						}
					}
					// Both branches toggle the same way, so key 10 always flips the board view.
					if(bViewBoard == false){
						if(Applet.KeyPressCheck(10)){
							Applet.ChangeMoveTick(-5, 10);
							bViewBoard = !bViewBoard;
							Sound.SetEf(2);
                            TouchSetting(0,0);
						}
					}
					else{
						if(Applet.KeyPressCheck(10)){
							Applet.ChangeMoveTick(-5, 10);
							bViewBoard = !bViewBoard;
							Sound.SetEf(2);
                            TouchSetting(0,0);
						}
					}
					if(Applet.KeyPressCheck(11)) {//특수 기능 클릭
						Applet.ChangeMoveTick(-5, 11);
						gameResult_ex = (gameResult_ex + 1)%2;
					}
					else if(Applet.KeyPressCheck(13)) {
						Applet.ChangeMoveTick(-5, 13);
						ChangeSceneVisual(((CharacterManager.defaultHeroData.GetSceneVisual()+1)%2));
					}
				}else if(m_step == 1){	//서밋모드
					if(Applet.KeyPressCheck(17)){
						tick = -15;	//입력 키 알림
					}else if(Applet.KeyPressCheck(16)){
						// Confirming a push takes the turn money first and then counts the push.
						// Both are saved before the next round starts.
						PY_PushSubtractMoney(m_TurnMoney);
						m_PushCnt++;
						
						//탭하면 터치 초기화
						m_step = 2;	//서밋
						TouchSetting(0,0);
						Applet.SaveFile(3, 0, 0);
						Applet.SaveFile(4, CharacterManager.curEnemyIndex, Applet.themaManager.GetCurThema());						
						Sound.SetEf(29, 0);
						if(m_PushCnt > 2) {
							int emotion = (m_CurPlayer+1)%2;
							emotion = m_Player[emotion].gameCha.m_style;
							
							GameMain.SetVoiceSound(emotion, 3, 0, 0L, 0);
						}
					}
				}else if(m_step == 2){
					// The step after confirmation starts the next round on the following input.
					ChangeNextProPush(1);
					m_pro_tick = -10;
					Sound.SetEf(2, 0);
				}
				break;
			}
		}

		Applet.KeyPressReset();
		return true;
    }
    
	/**
	 * Always returns 0. Both players update every frame, even when a running script ends the frame
	 * early.
	 */
	public int UpdateGame() {
		tick++;

		m_Player[0].Update();
		m_Player[1].Update();
        
		if(gameEvent.bAction == false && UpdateScript() == true) {
			return 0;
		}
		
		if(skillDefenceTick > 0) skillDefenceTick--;
		if(missionSuccessTick > 0) missionSuccessTick--;
		if(heroMultyChangeTick > 0) heroMultyChangeTick--;
		
		CheckUpdateHeroMulty();
		
		m_pro_tick++;
		
		viewEatCard = 0;
		// State 2 waits 5 ticks and then enters m_NextPro; state 1 waits 5 ticks and then becomes
		// 0, the idle state.
		if (2 == m_Pro_runState) {
			if (m_pro_tick > 5) {
				ChangeProcessState(m_NextPro);
				m_pro_tick = 1;
			}
		}
		if (1 == m_Pro_runState) {
			if (m_pro_tick > 5) {
				m_Pro_runState = 0;
			}
		}
		
		switch (m_CurrentPro) {
		case	1:
			if (m_pro_tick > 10) {
				ChangeProcessState(40);
				// 배경이미지 합성 - 플레이 배경화면(0)
				Applet.MakeBackImage(1, 0, 0);
			}
			break;
		case	40:
			UpdateCardGive();
			break;
		case	41:
			UpdateStageInfo();
			break;
		case	2:
			UpdateSelctFirst();
			break;
		case	45:
			if (m_Pro_runState == 2 && m_pro_tick > 5) {
				GameMain.TempImageDeleteAll();
				ChangeProcessState(50);
			}
			break;
		case	50:
			m_GameFocus_tick++;
			missionViewTick++;
			if (m_GameFocus_delay > 0) {
				// The pending focus is applied once, on the frame the delay counts down to zero.
				if (--m_GameFocus_delay == 0) {
					ChangeGameFocus(m_NextGameFocus);
				}
			}
			
			switch (m_GameFocus) {
			case	0:
				if(gameEvent.bGamePause == false)
				{
					GOSTOP_PlayControl();
				}
				if(gameEvent.bAction == true) {
					EVE_Control();
				}
				if (TouchScreen.bTouch && TouchScreen.clk_value == 10) {
					viewEatCard = 1;
				}
				break;
			}
			break;
		case	60:
			UpdatePlayResult();
			break;
		}

		// One queued sound plays per frame; a nonzero strike power replaces it with sound 9, and
		// both values are then cleared.
		if (m_SoundIndex >= 0) {
			if (m_StrikePower>0) {
				m_SoundIndex = 9;
			}
			Sound.SetEf(m_SoundIndex, 1);
			m_SoundIndex = -1;
			m_StrikePower = 0;
		}
		return 0;
	}

}
