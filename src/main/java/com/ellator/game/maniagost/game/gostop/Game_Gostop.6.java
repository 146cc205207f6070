package com.ellator.game.maniagost.game.gostop;

import com.ellator.game.maniagost.Applet;
import com.ellator.game.maniagost.TouchScreen;
import com.ellator.game.maniagost.cdata.GameInterface;
import com.ellator.game.maniagost.cons;

/**
 * Turn state machine for a two-player Go-Stop hand. Each GOSTOP_Control* method takes m_PlayState
 * and returns the next state; shared fields carry picks between states.
 */
public class Game_Gostop implements GameInterface
{
	public byte[] m_GameCard = new byte[52];

	public int				m_tick_state;
	public int				cardStrikeState				= -1;	// 카드를 때렸는가

	public int 				m_PlayState;
	public int 				m_BeforeState;
	public int 				m_CardFlashTick;
	public int 				m_StoreState;
	public int 				m_TakeCardKind;
	public int				m_TakeCardCount;		// 서비스 패가 몇장인가?
	public int 				m_CardCur;				// 현재 카드 위치

	public	int				cardMaxCount				= 52;			// 사용하는 카드수
	public int				playTurnMaxCount			= 18;
	public int				m_CurPlayer;
	public int				m_PlayCount;			// 게임 진행 턴
	public GamePlayer		m_Player[] = new GamePlayer[2];
	public BACKCARD[]		m_BCard = new BACKCARD[12];
	public BIG_CARD			m_BigCard = new BIG_CARD();
	
	public boolean			bTakeCardMode;
	public boolean			bCardSelectPrepareOk;
	public boolean 			bServiceCardTakePee;

	public int				selectCardEat; 	// 0 - 방석이 없어서 깔림 , 1-방석으로 깜(가리키기)
	
	public byte 			throwCardCount;				// 던저놓고 카드가 멈추는 셈		

	public GamePlayer		pPy;
	
	public int				g_BackEqualCard;

	public int				cardSendMoveState;		// 카드가 날아가는 상태인가?
	
	public int 				m_TurnupCard;

		
	/**
	 * Steps the service-card take states 8 to 12. Each call returns the next play state, or in
	 * state 11 whatever GOSTOP_ControlCalculation(1) returns when that is not 12.
	 */
	public int GOSTOP_ControlTakeCard()
	{
		int nextPlayState = m_PlayState;
		
		GamePlayer me = m_Player[m_CurPlayer];
		GamePlayer other;
		
		switch(m_PlayState)
		{
		case 8:
			
			other = me.OtherPlayer;

			if(other.GetCardCount(m_TakeCardKind) > 0 )
				nextPlayState = 10;
			else
			{
				// Kinds 4 and 8 stand in for each other. If the opponent has none of the asked
				// kind, the other one is tried.
				if( m_TakeCardKind == 4)
				{
					if( other.GetCardCount(8) > 0)
						nextPlayState = 10;
					else
						nextPlayState = 9;
				}
				else if( m_TakeCardKind == 8)
				{
					// Falling back from kind 8 to kind 4 also sets the count to 2, so state 10
					// takes two kind-4 cards.
					if( other.GetCardCount(4) > 0)
					{
						m_TakeCardCount = 2;
						m_TakeCardKind = 4;
						nextPlayState = 10;
					}
					else
						nextPlayState = 9;
				}
				else
				{ // 가져올 카드가 없다
					nextPlayState = 9;
				}
			}

			break;

		case 9:
			// 서비스로 월초하여 패를 이동
			if( m_StoreState == 13)
			{
				nextPlayState = 15;	// 뻑에서 오느 놈이면...
				m_StoreState = 15;
			}
			else if( m_StoreState == 27)
			{
				nextPlayState = m_StoreState;
			}
			else
			{
				ServiceTurnupTakeCard_Start();
				nextPlayState = m_StoreState;
			}
			break;

		case 10:
			// A negative result means the take is finished. Until then, state 10 repeats every
			// frame.
			if( ControlCardTake() < 0)
			{
				bTakeCardMode = true;
				nextPlayState = 11;
			}
			else
				nextPlayState = m_PlayState;
			break;

		case 11:
			
			int MoveSeq =  GOSTOP_ControlCalculation(1);
			if(MoveSeq == 12)
			{
				nextPlayState = MoveSeq;
				bTakeCardMode = true;
			}
			else
				return MoveSeq;
			
			break;

		case 12:
			
			// Both scores are refreshed after a take, because cards moved between the two players.
			m_Player[0].GetScore(255);
			m_Player[1].GetScore(255);

			
			if( m_StoreState == 13)
			{
				nextPlayState = 15;	// 뻑에서 오느 놈이면...
				m_StoreState = 15;
			}
			else if( m_StoreState == 27)
			{
				nextPlayState = m_StoreState;
			}
			else
			{
				ServiceTurnupTakeCard_Start();
				nextPlayState = m_StoreState;
			}
			
			// This is cleared only here, after the take and recalculation are done. States 11 and
			// 12 set it to true.
			bTakeCardMode = false;

			break;
		}

		return nextPlayState;
	}
	
	
	/**
	 * Classifies the card chosen from hand before it is thrown, and selects the choice state 17 to
	 * 25. Fills m_ChoCard, m_SelBackIndex and the bomb fields along the way. Cards 48 to 51 and 52
	 * are special cards; any other card's month is its index >> 2.
	 */
	public void GOSTOP_CheckBeforeSelect(int cardIndex)
	{
		bCardSelectPrepareOk = false;		selectCardEat = 1;
		
		GamePlayer me = m_Player[m_CurPlayer];
		
		me.m_SelCard = me.m_MyCard[cardIndex];

		if(me.m_SelCard >= 48 && me.m_SelCard < 52)    
	  	{
			ChangePlayState(17);	// 쪽보 피
	  	}
		else if(me.m_SelCard == 52)
		{
			ChangePlayState(18);	// 쌍피
		}
		else
		 { 			// 3장 같을때
			 int	e3;
			 int	cnt = 0;
			 e3 = me.m_SelCard;
			 // Counts hand cards in the chosen card's month over the first 10 hand slots, the
			 // chosen card included.
			 for(char j=0;j<10;j++)
				 if( (me.m_MyCard[j]>>2) == (e3>>2) )
					 cnt++;

			 if( cnt >= 3 )
			{ // 3개 같은게 있다.
				// With three of a month in hand, slots 1 to 3 hold the hand cards and slot 0 is
				// kept for the matching floor card.
				cnt = 1;
	  			for(char j=0;j<10;j++)
				{
	  				if( (me.m_MyCard[j]>>2) == (e3>>2) )
					{
	  					me.m_ChoCard[cnt] = me.m_MyCard[j];
	  					cnt++;
	  					if(cnt==4)
	  						break;
	  				}
	  			}
	  			for(int j=0;j<12;j++)
				{
	  				if((m_BCard[j].backCard[0].card>>2) == (e3>>2))
					{ // 방석것
	  					me.m_ChoCard[0] = m_BCard[j].backCard[0].card;

	  					me.m_SelBackIndex = j;
	  					me.m_BombFlag = 1;	// 폭탄
	  					me.m_BombCnt++;		// 폭탄 갯수 1증가

	  					// 깃발 좌표 산출 ( 방석 좌표 기준 계산 )
	  					SetEGXY(me.m_SelBackIndex);

	  					ChangePlayState(19);	// 폭탄
	  					return;
	  				}
	  			}
	  			// Three of a month in hand but none on the floor: the card is shaken onto an empty
	  			// spot.
	  			ChangePlayState(21);	// 먹을카드없다.
	  			return;
	  		}
			 else if( cnt == 2 )
			 {
				 // 2개 같은게 있다
				 // 방석에 2장이 있고 내 카드와 조합되는지 검색한다
	  			cnt = 2;
	  			for(char j=0;j<10;j++)
				{
	  				if( (me.m_MyCard[j]>>2) == (e3>>2) )
					{
	  					me.m_ChoCard[cnt] = me.m_MyCard[j];
	  					cnt++;
	  					if(cnt==4)
	  						break;
	  				}
	  			}
	  			for(char j=0;j<12;j++)
				{
	  				if( ((m_BCard[j].backCard[0].card>>2) == (e3>>2)) && 
	  					((m_BCard[j].backCard[1].card>>2) == (e3>>2)) )
					{
	  					me.m_ChoCard[0] = m_BCard[j].backCard[0].card;
	  					me.m_ChoCard[1] = m_BCard[j].backCard[1].card;
	  					me.m_SelBackIndex = j;
	  					me.m_BombFlag = 1;	// 폭탄
	  					me.m_BombCnt++;		// 폭탄 갯수 1증가

	  					// 깃발 좌표 산출 ( 방석 좌표 기준 계산 )
	  					SetEGXY(me.m_SelBackIndex);
	  					ChangePlayState(20);	// 폭탄
	  					return;
	  				}
	  			}
			};
			// 100 marks an empty card slot, both here and in backCard. If it is still 100 after
			// the scan, no floor stack matched.
			cnt = 100;
			// 기본 카드 선택
			for(int j=0;j<12;j++)
			{
				if( (m_BCard[j].backCard[0].card>>2) == (me.m_SelCard>>2) )
				{
					me.m_SelBackIndex = j;
					// A third card on the stack means it is full, so throwing the fourth card of
					// the month takes all of it.
					if(m_BCard[j].backCard[2].card != 100) 
					{ // 뻑싸기
						SetEGXY(j);
						me.m_ChoCard[0] = m_BCard[j].backCard[0].card;
						me.m_ChoCard[1] = m_BCard[j].backCard[1].card;
						me.m_ChoCard[2] = m_BCard[j].backCard[2].card;
						me.m_ChoCard[3] = me.m_SelCard;
						for(int g=0;g<3;g++)
						{
							// Clears this month from the player's m_PeeBuf entries and counts the
							// event in m_ThreeFlag.
							if( (me.m_PeeBuf[g]>>2) == (me.m_SelCard>>2) )
							{
								me.m_PeeBuf[g] = 100;
								me.m_PeeBuf[3] = 1;
								me.m_ThreeFlag++;
								break;
							}
						}

						ChangePlayState(22);	// 3장 next
						return;
					}
					else if(m_BCard[j].backCard[1].card != 100) 
					{ // 연속 검색
						
						// If both floor cards have the same CardValue, it makes no difference
						// which is taken, so backCard[1] is taken without asking.
						if( CardValue[m_BCard[j].backCard[0].card] == CardValue[m_BCard[j].backCard[1].card] )
						{ // 2장같음
							me.m_ChoCard[0] = m_BCard[j].backCard[1].card;
							ChangePlayState(24);	// 1장 연속된 것 검색
						}
	  					else
						{
	  						if( me.m_ComOrPeople == 0)
							{	// 컴퓨터
								me.m_ChoCard[0] = me.ComSelectCardByTwo(m_Player[0],m_BCard[j].backCard[0].card,m_BCard[j].backCard[1].card);
								// 안먹을 방석
								me.m_NotChoBack1 = (me.m_ChoCard[0] == m_BCard[j].backCard[0].card) ? m_BCard[j].backCard[1].card : m_BCard[j].backCard[0].card;
								ChangePlayState(24);	// 1장 연속된 것 검색
							}
							else
							{
								me.m_ChoCard[0]    = m_BCard[j].backCard[0].card;
								me.m_ChoCard[1]    = m_BCard[j].backCard[1].card;
								int b1st_card = m_BCard[j].backCard[0].card;		// 첫회에 따당길 카드
								me.m_SelBackIndex   = j;
								ChangePlayState(23);	// 여러장에 선택
							}
						}
	  					return;
	  				}
	  				else
					{ // 1장 혹은 0장
	  					cnt = m_BCard[j].backCard[0].card;
	  					me.m_SelBackIndex = j;
	  				}

	  			}
			}

			// 계산한 값이 있는가?(1장짜리 Hit)
			if(cnt != 100)
			{
				me.m_ChoCard[0] = cnt;
				ChangePlayState(24);	// 1장 연속된 것 검색
			}
			else
			{
				selectCardEat = 0;
				ChangePlayState(25);	// 버리기
			}
		}
	}

	/**
	 * Selection step for the current player. Player 0 is driven by touch and player 1 by the
	 * computer; the play state is returned unchanged.
	 */
	public int GOSTOP_ControlCardSelect()
	{

		pPy  = m_Player[m_CurPlayer];
		if( m_CurPlayer == 0 )
		{
			// An out-of-range cursor is reset by auto-select before its card is read.
			if( pPy.m_SelC>=pPy.m_CardCount || pPy.m_SelC < 0 )	
			{
				PY_AutoSelectCur();
				
				g_BackEqualCard = pPy.m_MyCard[pPy.m_SelC];
			}
			else
			{
				for(int j=0;j<12;j++)
				{
					 // Every 40 frames, at tick 29, two-card floor stacks swap their cards. The
					 // stored order of the pair changes as well as how it is drawn.
					 if( (GetBackCount(j) == 2) && (m_CardFlashTick%40==29))
					 { // 스위칭
						 int tmp_card = m_BCard[j].backCard[0].card;
						 m_BCard[j].backCard[0].card = m_BCard[j].backCard[1].card;
						 m_BCard[j].backCard[1].card = tmp_card;
					 }
				}
			}

			// A strike is an upward drag: a hand slot 0 to 9 is touched, the drag is longer than
			// 15, and its angle is between 30 and 150.
			if(	(TouchScreen.clk_value >=0 && TouchScreen.clk_value <= 9)
					&&(TouchScreen.bTouch == true )
					&&(TouchScreen.dragLength > 15) 
					&&(TouchScreen.dragAngle > 30) 
					&&(TouchScreen.dragAngle < 150))
			{
				cardStrikeState = 1; // 카드 때림
				   Applet.postSendEvent(100,  16, 0, 0, 0,  null);
			}
		}
		else if( m_CurPlayer == 1 )
		{
			m_Player[1].MyCardStateSet(m_GameCard, cardMaxCount, (byte)m_CardCur);
			pPy.m_SelC = PY_GetComPlayCard();			
						
			GOSTOP_CheckBeforeSelect(pPy.m_SelC);
		}	

		throwCardCount = 0; // 던지고 카드가 멈추는 셈
		return m_PlayState;

	}

	/**
	 * Sets up the big-card animation for the choice made in GOSTOP_CheckBeforeSelect. Every branch
	 * moves on to state 26.
	 */
	public int GOSTOP_ControlChoice()
	{
		int  nextPlayState	= m_PlayState;
	
		GamePlayer me0 = m_Player[m_CurPlayer];

		switch(m_PlayState)
		{
		case 17:		// 쪽보 피
			PushDrawGageIncrease(1);
			SetBigCard(me0.m_SelCard,-1,me0.m_PlayerNum, 2);
			nextPlayState = 26;
			break;
			
		case 18:		// 쌍피
			SetBigCard(me0.m_SelCard,-1,me0.m_PlayerNum, 16);
			nextPlayState = 26;
			break;

		case 19:		// 폭탄(방석 1장)
		case 20:		// 폭탄(방석 2장)
			me0.IncreaseShakeCnt(1);
			PushDrawGageIncrease(3);

			nextPlayState = 26;
			break;
								
		case 21:		// 먹을카드없다.(방석빈공간)
			me0.IncreaseShakeCnt(1);
			me0.m_SelBackIndex = GetBackFirstEmptyIndex();
			PushDrawGageIncrease(2);
			SetBigCard(me0.m_SelCard,me0.m_SelBackIndex,me0.m_PlayerNum, 1);
			
			nextPlayState = 26;
			break;

		case 22:		// 3장 첩
			SetBigCard(me0.m_SelCard,me0.m_SelBackIndex,me0.m_PlayerNum, 5);

			nextPlayState = 26;
			break;
			
		case 23:		// 두장 중에 하나 선택
			SetBigCard(me0.m_SelCard,me0.m_SelBackIndex,me0.m_PlayerNum, 1);

			nextPlayState = 26;
			break;

		case 24:		//  따당기기
		{
			// 먹을 카드의 값과 모은 카드 수에 따라 큰 카드 연출을 정한다
			byte cardValue = CardValue[me0.m_ChoCard[0]];
			int bigCardKind = 1;
			// Chooses the bigger effect (kind 5) when taking this card completes a set. For
			// example, CardValue 11 taken with exactly two kind-0 cards already held.
			if(cardValue > 5
					&& ((cardValue > 100 && me0.GetCardCount(5) >= 2)
						|| (cardValue == 11 && me0.GetCardCount(0) == 2)
						|| (cardValue == 8 && me0.GetCardCount(1) == 2)
						|| (cardValue == 7 && me0.GetCardCount(2) == 2)
						|| (cardValue == 6 && me0.GetCardCount(3) == 2)))
				bigCardKind = 5;
			
			SetBigCard(me0.m_SelCard, me0.m_SelBackIndex, me0.m_PlayerNum, bigCardKind);

			nextPlayState = 26;
			break;
		}

		case 25:		// 안먹을 카드가 나왔다
			
			me0.m_SelBackIndex = GetBackFirstEmptyIndex();
			SetBigCard(me0.m_SelCard,me0.m_SelBackIndex,me0.m_PlayerNum, 1); // 빈 방석에 던진다
	
			nextPlayState = 26;
			break;
			
		}
		return nextPlayState;
	}
	
	/**
	 * Runs the throw animation for the choice held in m_BeforeState. It returns m_PlayState while
	 * the animation is still running, then the next state once the card transfer reaches
	 * cardSendMoveState 2.
	 */
	public int GOSTOP_ControlThrow()
	{
		int j = 0;
		int temp;
		
		
		GamePlayer me0 = m_Player[m_CurPlayer];
		
		switch(m_BeforeState)
		{
		
		case 17:		// 쪽보 피 먹음
			if(m_tick_state == 1)
			{
				m_BigCard.StartAni(0);
			}
			if(m_BigCard.Update(m_CurPlayer) == 0)
			{
				PY_SendBack_BigCard(m_BigCard.bigCard[0]);
	    	 	PY_SetGetCardX(me0.m_SelCard, 0);
			}
			
			if(cardSendMoveState == 2)
			{
				cardSendMoveState = 0;
				
				// A service card that takes a pee returns 103, which skips the turnup start and
				// the score refresh.
				if(bServiceCardTakePee == true) return 103;

				ServiceTurnupTakeCard_Start();
				me0.GetScore(255);				
				return 15;
			}

			break;

		case 18:		// 쌍피
			if(m_tick_state == 1) m_BigCard.StartAni(0);

			if(m_BigCard.Update(m_CurPlayer) == 0)
			{
				me0.ChoiceCardDelete();
				return 27;			
			}

			break;

		case 21:		// 먹을카드없다
		case 23:		// 서로 다른 2장 중 하나 선택
		case 24:		// 따당기기
		case 25:		// 먹을 카드 없음
			
			if(m_tick_state == 1)  m_BigCard.StartAni(0);
			 
			if(m_BigCard.Update(m_CurPlayer) == 0)
				{
					me0.ChoiceCardDelete();
					PY_SendBack_BigCard(m_BigCard.bigCard[0]);
				}

			if(cardSendMoveState == 2)
			{
				cardSendMoveState = 0;
				
				if (m_BeforeState == 23) 	return 51;
				else						return 27;
			}
						
			break;	
			
		case 22:		// 3장 첩
			
			if(m_tick_state == 1 ) m_BigCard.StartAni(0);

			if(m_BigCard.Update(m_CurPlayer) == 0)
				{
					me0.ChoiceCardDelete();
					PY_SendBack_BigCard(m_BigCard.bigCard[0]);
					Applet.screenShake_Virt = 5;
					SetAniEvent(m_CurPlayer,83,m_BCard[me0.m_SelBackIndex].GetAveragePosX(),m_BCard[me0.m_SelBackIndex].GetAveragePosY(),0);
				}
			
			if(cardSendMoveState == 2)
			{
				cardSendMoveState = 0;
				return 27;
			}

			break;

		case 19:		// 폭탄(3장 던짐)

			// 카드를 때렸으면 틱을 줄이며 애니만 진행
			if( cardStrikeState == 1 && m_tick_state > 3 )
			{
				m_tick_state--;
				m_BigCard.Update(m_CurPlayer);
				return m_PlayState;
			}

			// The three bomb cards are started at ticks 1, r*2+8 and r*2+15, with r =
			// gameSpeedDownRate for the refresh rate. For r=2 that gives ticks 1, 12 and 19.
			if(m_tick_state==1)
			{
				SetBigCard(me0.m_ChoCard[1],me0.m_SelBackIndex,me0.m_PlayerNum, 9);
				m_BigCard.StartAni(0);
				me0.SetThrowCard(me0.m_ChoCard[1]);
			}
			else if(m_tick_state== cons.gameSpeedDownRate[Applet.refreshIndex] * 2 + 8)
			{
				SetBigCard(me0.m_ChoCard[2],me0.m_SelBackIndex,me0.m_PlayerNum, 9);
				m_BigCard.StartAni(1);
				me0.SetThrowCard(me0.m_ChoCard[2]);
			}
			else if(m_tick_state==cons.gameSpeedDownRate[Applet.refreshIndex] * 2 + 15)
			{
				SetBigCard(me0.m_ChoCard[3],me0.m_SelBackIndex,me0.m_PlayerNum, 9);
				m_BigCard.StartAni(2);
				me0.SetThrowCard(me0.m_ChoCard[3]);
			}
	
			j = m_BigCard.Update(m_CurPlayer);

			if(j!=-1)
			{
				temp = me0.GetCardOrder(m_BigCard.bigCard[j].mCard_index);
				me0.CardDelete_Index(temp);
				PY_SendBack_BigCard(m_BigCard.bigCard[j]);

				if(m_BigCard.mCnt == 1)	{ // 첫 번째 떨어짐
					Applet.screenShake_Virt = 5;
				}
			}
	
			// Waits until every big card has landed (mCnt 0) and the transfer is done, then
			// removes the bomb cards from the hand.
			if(m_BigCard.mCnt == 0 && cardSendMoveState == 2)
			{
				cardSendMoveState = 0;
				me0.BombCardDelete(3);
				SetAniEvent(m_CurPlayer,82,m_BCard[me0.m_SelBackIndex].GetAveragePosX(),m_BCard[me0.m_SelBackIndex].GetAveragePosY(),0);
				return 27;
			}

			break;

		case 20:		// 폭탄(2장 던짐)

			// 카드를 때렸으면 틱을 줄이며 애니만 진행
			if( cardStrikeState == 1 && m_tick_state > 3 )
			{
				m_tick_state--;
				m_BigCard.Update(m_CurPlayer);
				return m_PlayState;
			}

			if(m_tick_state==1)
			{
				SetBigCard(me0.m_ChoCard[2],me0.m_SelBackIndex,me0.m_PlayerNum, 9);
				m_BigCard.StartAni(0);
				me0.SetThrowCard(me0.m_ChoCard[2]);
			}
			else if(m_tick_state==cons.gameSpeedDownRate[Applet.refreshIndex] * 2 + 8)
			{
				SetBigCard(me0.m_ChoCard[3],me0.m_SelBackIndex,me0.m_PlayerNum, 9);
				m_BigCard.StartAni(1);
				me0.SetThrowCard(me0.m_ChoCard[3]);
			}
	
			j = m_BigCard.Update(m_CurPlayer);

			if(j!=-1)
			{
				temp = me0.GetCardOrder(m_BigCard.bigCard[j].mCard_index);
				me0.CardDelete_Index(temp);
				PY_SendBack_BigCard(m_BigCard.bigCard[j]);

				if(m_BigCard.mCnt == 1)	{ // 첫 번째 떨어짐
					Applet.screenShake_Virt = 5;
				}
			}
	
			if(m_BigCard.mCnt == 0 && cardSendMoveState == 2)
			{
				cardSendMoveState = 0;
				me0.BombCardDelete(2);
				SetAniEvent(m_CurPlayer,82,m_BCard[me0.m_SelBackIndex].GetAveragePosX(),m_BCard[me0.m_SelBackIndex].GetAveragePosY(),0);
				return 27;
			}

			break;

		}
		
		return m_PlayState;
		
	}
	
	/**
	 * Checks the card turned up from the deck at m_CardCur against the floor and returns the next
	 * state. 34 is the default when nothing matches. 30 is returned for special cards 48 to 51,
	 * which are never matched against the floor.
	 */
	public int GOSTOP_CheckTurnup()
	{

		GamePlayer me = m_Player[m_CurPlayer];

		int nextPlayState = 34;

		pPy = me;

		// first check
		me.m_ChoCard[0] = (byte )100;
		me.m_ChoCard[1] = (byte )100;
		me.m_ChoCard[2] = (byte )100;
		me.m_ChoCard[3] = (byte )100;
		me.m_TurCard = (m_GameCard[m_CardCur]);
		m_TurnupCard = me.m_TurCard;
		
		int aa = 0;

		if(me.m_TurCard >= 48 && me.m_TurCard < 52)	
		{
			return 30;	// 방석검색안하고 쪽보
		}
		
		for(char j=0;j<12;j++)
		{
			if( (m_BCard[j].backCard[0].card>>2) == (me.m_TurCard>>2) )
			{
				me.m_SelBackIndex = j;

				aa = GetBackCount(j);	//  방석검색

				if(aa == 3)	// 뻑
				{

					SetEGXY(me.m_SelBackIndex);

					me.m_ChoCard[0] = m_BCard[j].backCard[0].card; // 깔린 카드가 남겨진다
					// If the turned card's month equals the played card's month, all cards are
					// taken at once (31). Otherwise the stack becomes full (32) and pee
					// bookkeeping runs.
					if(m_BCard[j].backCard[0].card >> 2 == me.m_SelCard >> 2)
						return 31; // 시작과 동시에 3장첩으로 먹음

					for(int g = 0; g < 3; g++)
					{ // 피만들기 시작
						if( (me.m_PeeBuf[g]>>2) == (me.m_TurCard>>2) )
						{
							me.m_PeeBuf[g] = 100;
							me.m_PeeBuf[3] = 1;
							me.m_ThreeFlag++;
							me.m_SelfThreeFlag = 1;
							break;
						}
					}
					me.CheckMyPeeCard(me.m_TurCard);
					
					return 32;
				}
				else if( aa == 2)	// 2장가능
				{
					// The played card already sits on this stack. The turned card matching it too
					// is a ppeok-like event, counted only before playTurnMaxCount.
					if( (m_BCard[j].backCard[0].card>>2) == (me.m_SelCard>>2) )
					{
						me.m_ChoCard[0] = m_BCard[j].backCard[0].card;

						if(m_PlayCount < playTurnMaxCount)
						{
							me.IncreaseBBakCnt(1, m_PlayCount);

							for(int g = 0; g < 3; g++)
							{ // 피만들기 시작
								// The played card is stored in the first free m_PeeBuf slot among
								// 0 to 2. If no slot is free, nothing is stored.
								if(me.m_PeeBuf[g] == 100)
								{
									me.m_PeeBuf[g] = me.m_SelCard;
									break;
								}
							}
						}


						// The order matters: three or more m_PeeCnt comes first, then the first
						// turn, then the turn two after m_Bbak_LastTurn, and finally before or
						// after the last turn.
						if( me.m_PeeCnt >= 3) 
						{
							nextPlayState =  39;	// 두장 같음/피3개
						}
						else if(m_PlayCount <= 1)
						{
							nextPlayState = 37;	// 첫 턴
						}
						else if(m_PlayCount == me.m_Bbak_LastTurn+2)
						{
							nextPlayState = 38;	// 뻑 직후			
						}
						else if(m_PlayCount < playTurnMaxCount)
						{
							nextPlayState = 36;	// 마지막 턴 전	
						}
						else
						{
							nextPlayState = 34;		// 마지막 턴 지나고
							me.m_ChoCard[0] = (byte)100;
						}
					}
					else
					{ // 뻑 카드는 선택할 수 있다
						if( CardValue[m_BCard[j].backCard[0].card] ==  CardValue[m_BCard[j].backCard[1].card])
						{ // 방석카드가 서로 값이 같다면 왼쪽 카드 먹음
							me.m_ChoCard[0] = m_BCard[j].backCard[1].card;
							nextPlayState = 33;		
						}
 						else
						{
							if( me.m_ComOrPeople == 0)
							{	// 컴퓨터
								me.m_ChoCard[0] = me.ComSelectCardByTwo(m_Player[0],m_BCard[j].backCard[0].card,m_BCard[j].backCard[1].card);
								me.m_NotChoBack2 = (me.m_ChoCard[0] == m_BCard[j].backCard[0].card) ? m_BCard[j].backCard[1].card : m_BCard[j].backCard[0].card;
								nextPlayState = 33;		
							}
							else
							{	// 사람
								me.m_ChoCard[0]    = m_BCard[j].backCard[0].card;
								me.m_ChoCard[1]    = m_BCard[j].backCard[1].card;
								
								nextPlayState = 48;

							}
						}
					}				
					
				}
				else if(aa == 1)	// 1장
				{
					me.m_ChoCard[0] = m_BCard[j].backCard[0].card;
					if(me.m_SelCard >> 2 == me.m_TurCard >> 2 && me.GetCardCount_MyCard(9) > 0)
					{
						nextPlayState = 35;	// 내 카드와도 같다
					}
					else
					{
						nextPlayState = 33;		// 1장 같음 
					}
				}
				else
					continue;	// 다음 방석 검색

				break;
			}
		}

		return nextPlayState;
	}

}
