package com.ellator.game.maniagost.game.gostop;
import com.ellator.game.maniagost.cdata.GameInterface;
import com.ellator.game.maniagost.data.CharacterManager;

public class Game_Gostop implements GameInterface {

	public int m_TakePeeCnt;
	
	public BACKCARD m_BCard[] = new BACKCARD[12];
	public byte m_GameCard[] = new byte[52];
	public int m_Mission[] = new int[13];
	public int m_CurPlayer;
	public int m_CardCur;
	public int cardMaxCount = 52;
	
	public GamePlayer m_Player[] = new GamePlayer[2];
	
	/**
	 * Two cards belong together when card>>2 matches, so each group holds four consecutive values:
	 * 12, 13, 14 and 15 all give 3. The range a..b includes b, unlike the stack methods, which
	 * stop before cardMaxCount.
	 */
	public int IndexFamilyGameCardRange(int a, int b, int card, int index){		//같은 종류의 카드 위치 반환
		int firm = 0;
		int firmA = card>>2;
		
		// A card value of 52 or more has no group and returns -1 before the scan.
		if( card >= 52 ) return -1;
		
		for(int i=a; i<=b; i++){
			firm = m_GameCard[i]>>2;
			if( firm == firmA ){
				if( index == 0 ) return i;		//index번째로 일치하는 카드
				index--;
			}
		}
		return -1;
	}
	
	/**
	 * Finds the index-th card in a..b (b included) that fits kind cardK. Kinds 0 to 3 compare
	 * CardValue with one fixed value, 4 tests a fixed set of card numbers, 5 to 8 test CardValue
	 * ranges, and 9 matches every card, so it returns a+index. Returns -1 when there are fewer
	 * matches or cardK is outside 0 to 9.
	 */
	public int IndexSpecialGameCardRange(int a, int b, int cardK, int index){		//카드종류 cardK중 index번째 카드의 m_GameCard배열에서의 위치 반환
		int card = 0;
		
		//cardK 0~3에 해당하는 CardValue 값
		switch( cardK ){
		case 0:
			card = 11;
			break;
		case 1:
			card = 8;
			break;
		case 2:
			card = 7;
			break;
		case 3:
			card = 6;
			break;
		}
		switch( cardK ){
		case 0:
		case 1:
		case 2:
		case 3:
			for(int i=a; i<=b; i++){
				if( CardValue[m_GameCard[i]] == card ){
					if( index == 0 ) return i;		//index번째로 일치하는 카드
					index--;
				}
			}
			break;
		case 4:
			for(int i=a; i<=b; i++){
				if( ((m_GameCard[i] == 32) || (m_GameCard[i] == 41)) || ( (47 <= m_GameCard[i]) && (m_GameCard[i] < 52)) ){
					if( index == 0 ) return i;		//index번째로 일치하는 카드
					index--;
				}
			}
			break;
		case 5:
			for(int i=a; i<=b; i++){
				if( CardValue[m_GameCard[i]] > 100 ){
					if( index == 0 ) return i;		//index번째로 일치하는 카드
					index--;
				}
			}
			break;
		case 6:
			for(int i=a; i<=b; i++){
				if( ((CardValue[m_GameCard[i]] == 10) || (CardValue[m_GameCard[i]] == 11)) ){
					if( index == 0 ) return i;		//index번째로 일치하는 카드
					index--;
				}
			}
			break;
		case 7:
			for(int i=a; i<=b; i++){
				if( ((5 <= CardValue[m_GameCard[i]]) && (CardValue[m_GameCard[i]] < 10)) ){
					if( index == 0 ) return i;		//index번째로 일치하는 카드
					index--;
				}
			}
			break;
		case 8:
			for(int i=a; i<=b; i++){
				if( CardValue[m_GameCard[i]] < 5 ){
					if( index == 0 ) return i;		//index번째로 일치하는 카드
					index--;
				}
			}
			break;
		case 9:
			for(int i=a; i<=b; i++){
				if( index == 0 ) return i;		//index번째로 일치하는 카드
				index--;
			}
			break;
		}
		return -1;
	}

	/**
	 * stackCard 중에서 카드 card와 같은 종류인 index번째 카드의 위치 반환
	 */
	public int IndexFamilyCardStackCard(int card, int index){		//카드 card와 같은 종류의 card 위치 반환
		int firm = 0;
		int firmA = card>>2;
		
		if( card >= 48 ) return -1;
		
		for(int i=m_CardCur; i<cardMaxCount; i++){
			firm = m_GameCard[i]>>2;
			if( firm == firmA ){
				if( index == 0 ) return i;		//index번째로 일치하는 카드
				index--;
			}
		}
		return -1;
	}
	
	/**
	 * stackCard 카드 중에서 cardK 종류의 index번째 카드의 m_GameCard배열에서의 위치 반환 (IDW != 0이면 카드 값)
	 */
	public int IndexSpecialCardStackCard(int cardK, int index, int IDW){		//카드종류 cardK중 index번째 카드의 m_GameCard배열에서의 위치 반환
		int card = 0;
		
		//cardK 0~3에 해당하는 CardValue 값
		switch( cardK ){
		case 0:
			card = 11;
			break;
		case 1:
			card = 8;
			break;
		case 2:
			card = 7;
			break;
		case 3:
			card = 6;
			break;
		}
		switch( cardK ){
		case 0:
		case 1:
		case 2:
		case 3:
			for(int i=m_CardCur; i<cardMaxCount; i++){
				if( CardValue[m_GameCard[i]] == card ){
					if( index == 0 ) return (IDW != 0? m_GameCard[i] : i);		//index번째로 일치하는 카드
					index--;
				}
			}
			break;
		case 4:
			for(int i=m_CardCur; i<cardMaxCount; i++){
				if( ((m_GameCard[i] == 32) || (m_GameCard[i] == 41)) || ( (47 <= m_GameCard[i]) && (m_GameCard[i] < 52)) ){
					if( index == 0 ) return (IDW != 0? m_GameCard[i] : i);		//index번째로 일치하는 카드
					index--;
				}
			}
			break;
		case 5:
			for(int i=m_CardCur; i<cardMaxCount; i++){
				if( CardValue[m_GameCard[i]] > 100 ){
					if( index == 0 ) return (IDW != 0? m_GameCard[i] : i);		//index번째로 일치하는 카드
					index--;
				}
			}
			break;
		case 6:
			for(int i=m_CardCur; i<cardMaxCount; i++){
				if( ((CardValue[m_GameCard[i]] == 10) || (CardValue[m_GameCard[i]] == 11)) ){
					if( index == 0 ) return (IDW != 0? m_GameCard[i] : i);		//index번째로 일치하는 카드
					index--;
				}
			}
			break;
		case 7:
			for(int i=m_CardCur; i<cardMaxCount; i++){
				if( ((5 <= CardValue[m_GameCard[i]]) && (CardValue[m_GameCard[i]] < 10)) ){
					if( index == 0 ) return (IDW != 0? m_GameCard[i] : i);		//index번째로 일치하는 카드
					index--;
				}
			}
			break;
		case 8:
			for(int i=m_CardCur; i<cardMaxCount; i++){
				if( CardValue[m_GameCard[i]] < 5 ){
					if( index == 0 ) return (IDW != 0? m_GameCard[i] : i);		//index번째로 일치하는 카드
					index--;
				}
			}
			break;
		case 9:
			for(int i=m_CardCur; i<cardMaxCount; i++){
				if( index == 0 ) return (IDW != 0? m_GameCard[i] : i);		//index번째로 일치하는 카드
				index--;
			}
			break;
		}
		return -1;
	}
	
	/**
	 * Returns only the first area whose bottom card shares card's group of four; cards above the
	 * bottom of an area are never checked. A card of 48 or more returns -1.
	 */
	public int IndexFamilyCard_BackCard(int card){		//카드 card와 같은 종류의 카드가 있는 구역 반환
		int firm = 0;
		int firmA = card>>2;
		
		if( card >= 48 ) return -1;
		
		for(int i=0; i<12; i++){
			if( m_BCard[i].backCard[0].card != 100 ){
				firm = m_BCard[i].backCard[0].card>>2;
				if( firm == firmA ){
					return i;
				}
			}
		}
		return -1;
	}
	
	/**
	 * Walks areas 0 to 11 and, inside each, slots 0 to 7 from the bottom, stopping at the first
	 * slot holding 100. Area order then slot order decides which match counts as the index-th.
	 * With IDW nonzero it returns the card value, otherwise the area number; -1 when there are
	 * fewer matches or cardK is outside 0 to 9.
	 */
	public int IndexSpecialCard_BackCard(int cardK, int index, int IDW){		//카드종류 cardK중 index번째 카드가 있는 구역 반환 (IDW != 0이면 카드 값)
		int card = 0;
		
		//cardK 0~3에 해당하는 CardValue 값
		switch( cardK ){
		case 0:
			card = 11;
			break;
		case 1:
			card = 8;
			break;
		case 2:
			card = 7;
			break;
		case 3:
			card = 6;
			break;
		}
		switch( cardK ){
		case 0:
		case 1:
		case 2:
		case 3:
			for(int i=0; i<12; i++){
				for(int j=0; j<8 ; j++){
					// A slot holding 100 ends the area's run of cards, so any slot above it is
					// skipped even if it holds a card.
					if( m_BCard[i].backCard[j].card != 100 ){
						if( CardValue[m_BCard[i].backCard[j].card] == card ){
							if( index == 0 ) return (IDW != 0? m_BCard[i].backCard[j].card : i);		//index번째로 일치하는 카드
							index--;
						}
					}else{
						break;
					}
				}
			}
			break;
		case 4:
			for(int i=0; i<12; i++){
				for(int j=0; j<8 ; j++){
					if( m_BCard[i].backCard[j].card != 100 ){
						if( ((m_BCard[i].backCard[j].card == 32) || (m_BCard[i].backCard[j].card == 41)) || ( (47 <= m_BCard[i].backCard[j].card) && (m_BCard[i].backCard[j].card < 52)) ){
							if( index == 0 ) return (IDW != 0? m_BCard[i].backCard[j].card : i);		//index번째로 일치하는 카드
							index--;
						}
					}else{
						break;
					}
				}
			}
			break;
		case 5:
			for(int i=0; i<12; i++){
				for(int j=0; j<8 ; j++){
					if( m_BCard[i].backCard[j].card != 100 ){
						if( CardValue[m_BCard[i].backCard[j].card] > 100 ){
							if( index == 0 ) return (IDW != 0? m_BCard[i].backCard[j].card : i);		//index번째로 일치하는 카드
							index--;
						}
					}else{
						break;
					}
				}
			}
			break;
		case 6:
			for(int i=0; i<12; i++){
				for(int j=0; j<8 ; j++){
					if( m_BCard[i].backCard[j].card != 100 ){
						if( ((CardValue[m_BCard[i].backCard[j].card] == 10) || (CardValue[m_BCard[i].backCard[j].card] == 11)) ){
							if( index == 0 ) return (IDW != 0? m_BCard[i].backCard[j].card : i);		//index번째로 일치하는 카드
							index--;
						}
					}else{
						break;
					}
				}
			}
			break;
		case 7:
			for(int i=0; i<12; i++){
				for(int j=0; j<8 ; j++){
					if( m_BCard[i].backCard[j].card != 100 ){
						if( ((5 <= CardValue[m_BCard[i].backCard[j].card]) && (CardValue[m_BCard[i].backCard[j].card] < 10)) ){
							if( index == 0 ) return (IDW != 0? m_BCard[i].backCard[j].card : i);		//index번째로 일치하는 카드
							index--;
						}
					}else{
						break;
					}
				}
			}
			break;
		case 8:
			for(int i=0; i<12; i++){
				for(int j=0; j<8 ; j++){
					if( m_BCard[i].backCard[j].card != 100 ){
						if( CardValue[m_BCard[i].backCard[j].card] < 5 ){
							if( index == 0 ) return (IDW != 0? m_BCard[i].backCard[j].card : i);		//index번째로 일치하는 카드
							index--;
						}
					}else{
						break;
					}
				}
			}
			break;
		case 9:
			for(int i=0; i<12; i++){
				for(int j=0; j<8 ; j++){
					if( m_BCard[i].backCard[j].card != 100 ){
						if( index == 0 ) return (IDW != 0? m_BCard[i].backCard[j].card : i);		//index번째로 일치하는 카드
						index--;
					}else{
						break;
					}
				}
			}
			break;
		}
		return -1;
	}
	
	/**
	 * Counts stack cards sharing card's group of four. It returns -1, not 0, for a card of 48 or
	 * more, so callers must not add the result to a total without checking.
	 */
	public int CountFamilyCardStackCard(int card){		//카드 card와 같은 종류의 카드갯수 반환
		int firm = 0;
		int num = 0;
		int firmA = card>>2;
		
		if( card >= 48 ) return -1;
		
		for(int i=m_CardCur; i<cardMaxCount; i++){
			firm = m_GameCard[i]>>2;
			if( firm == firmA ){
				num++;
			}
		}
		return num;
	}

	/**
	 * Counts cards in all areas that share card's group, stopping each area at its first 100 slot.
	 * It returns -1 for a card of 48 or more.
	 */
	public int CountFamilyCardBackCard(int card){		//카드 card와 같은 종류의 카드갯수 반환
		int firm = 0;
		int num = 0;
		int firmA = card>>2;
		
		if( card >= 48 ) return -1;
		
		for(int i=0; i<12; i++){
			for(int j=0; j<8 ; j++){
				if( m_BCard[i].backCard[j].card != 100 ){
					firm = m_BCard[i].backCard[j].card>>2;
					if( firm == firmA ){
						num++;
					}
				}else{
					break;
				}
			}
		}
		return num;
	}
	
	public int CountSpecialCardStackCard(int cardK){		//카드 종류 cardK와 같은 종류의 카드 갯수 반환
		return CountSpecialCardStackCard(cardK, m_CardCur, cardMaxCount);
	}

	/**
	 * Counts over st up to, not including, ed. For kind 9 the count is ed-1-st rather than a scan:
	 * with st 20 and ed 52 it gives 31.
	 */
	public int CountSpecialCardStackCard(int cardK, int st, int ed){	//카드 종류 cardK와 같은 종류의 카드 갯수 반환
		int card = 0;
		int num = 0;
		
		//cardK 0~3에 해당하는 CardValue 값
		switch( cardK ){
		case 0:
			card = 11;
			break;
		case 1:
			card = 8;
			break;
		case 2:
			card = 7;
			break;
		case 3:
			card = 6;
			break;
		}
		switch( cardK ){
		case 0:
		case 1:
		case 2:
		case 3:
			for(int i = st; i < ed; i++){
				if( CardValue[m_GameCard[i]] == card ){
					num++;
				}
			}
			break;
		case 4:
			for(int i = st; i < ed; i++){
				if( ((m_GameCard[i] == 32) || (m_GameCard[i] == 41)) || ( (47 <= m_GameCard[i]) && (m_GameCard[i] < 52)) ){
					num++;
				}
			}
			break;
		case 5:
			for(int i = st; i < ed; i++){
				if( CardValue[m_GameCard[i]] > 100 ){
					num++;
				}
			}
			break;
		case 6:
			for(int i = st; i < ed; i++){
				if( ((CardValue[m_GameCard[i]] == 10) || (CardValue[m_GameCard[i]] == 11)) ){
					num++;
				}
			}
			break;
		case 7:
			for(int i = st; i < ed; i++){
				if( ((5 <= CardValue[m_GameCard[i]]) && (CardValue[m_GameCard[i]] < 10)) ){
					num++;
				}
			}
			break;
		case 8:
			for(int i = st; i < ed; i++){
				if( CardValue[m_GameCard[i]] < 5 ){
					num++;
				}
			}
			break;
		case 9:
			num = ed-1-st;
			break;
		}
		
		return num;
	}
	
	/**
	 * Same kinds as CountSpecialCardStackCard, counted across every area's slots up to the first
	 * 100. Kind 9 counts every card still in an area. Any other cardK gives 0.
	 */
	public int CountSpecialCardBackCard(int cardK){		//카드 종류 cardK와 같은 종류의 카드 갯수 반환
		int card = 0;
		int num = 0;
		
		//cardK 0~3에 해당하는 CardValue 값
		switch( cardK ){
		case 0:
			card = 11;
			break;
		case 1:
			card = 8;
			break;
		case 2:
			card = 7;
			break;
		case 3:
			card = 6;
			break;
		}
		switch( cardK ){
		case 0:
		case 1:
		case 2:
		case 3:
			num = 0;
			for(int i=0; i<12; i++){
				for(int j=0; j<8 ; j++){
					if( m_BCard[i].backCard[j].card != 100 ){
						if( CardValue[m_BCard[i].backCard[j].card] == card ){
							num++;
						}
					}else{
						break;
					}
				}
			}
			break;
		case 4:
			num = 0;
			for(int i=0; i<12; i++){
				for(int j=0; j<8 ; j++){
					if( m_BCard[i].backCard[j].card != 100 ){
						if( ((m_BCard[i].backCard[j].card == 32) || (m_BCard[i].backCard[j].card == 41)) || ( (47 <= m_BCard[i].backCard[j].card) && (m_BCard[i].backCard[j].card < 52)) ){
							num++;
						}
					}else{
						break;
					}
				}
			}
			break;
		case 5:
			num = 0;
			for(int i=0; i<12; i++){
				for(int j=0; j<8 ; j++){
					if( m_BCard[i].backCard[j].card != 100 ){
						if( CardValue[m_BCard[i].backCard[j].card] > 100 ){
							num++;
						}
					}else{
						break;
					}
				}
			}
			break;
		case 6:
			num = 0;
			for(int i=0; i<12; i++){
				for(int j=0; j<8 ; j++){
					if( m_BCard[i].backCard[j].card != 100 ){
						if( ((CardValue[m_BCard[i].backCard[j].card] == 10) || (CardValue[m_BCard[i].backCard[j].card] == 11)) ){
							num++;
						}
					}else{
						break;
					}
				}
			}
			break;
		case 7:
			num = 0;
			for(int i=0; i<12; i++){
				for(int j=0; j<8 ; j++){
					if( m_BCard[i].backCard[j].card != 100 ){
						if( ((5 <= CardValue[m_BCard[i].backCard[j].card]) && (CardValue[m_BCard[i].backCard[j].card] < 10)) ){
							num++;
						}
					}else{
						break;
					}
				}
			}
			break;
		case 8:
			num = 0;
			for(int i=0; i<12; i++){
				for(int j=0; j<8 ; j++){
					if( m_BCard[i].backCard[j].card != 100 ){
						if( CardValue[m_BCard[i].backCard[j].card] < 5 ){
							num++;
						}
					}else{
						break;
					}
				}
			}
			break;
		case 9:
			num = 0;
			for(int i=0; i<12; i++){
				for(int j=0; j<8 ; j++){
					if( m_BCard[i].backCard[j].card != 100 ){
						num++;
					}else{
						break;
					}
				}
			}
			break;
		}
		
		return num;
	}
	
	/**
	 * 뒷바닥에 카드가 3장 이상 있는 구역 수
	 */
	public int CountBBak(){
		int num=0;
		
		for(int i=0; i<12; i++){
			if( m_BCard[i].backCard[2].card != 100 ){
				num++;
			}
		}
		
		return num;
	}
	
	/**
	 * Only cardK 0 is handled; any other value gives 0. m_Mission[8] gives how many leading
	 * m_Mission entries are mission cards. Each slot is counted at most once because of the break.
	 * All eight slots are read with no stop at 100.
	 */
	public int CountMissionCardBackCard(int cardK){		//뒷바닥에 있는 미션 카드 갯수 반환
		int num = 0;

		switch( cardK ){
		case 0:
			num = 0;
			for(int i=0; i<12; i++){
				for(int j=0; j<8 ; j++){
					for(int k=0; k<m_Mission[8]; k++){
						if( m_BCard[i].backCard[j].card == m_Mission[k]){
							num++;
							break;
						}
					}
				}
			}
			break;
		}
		
		return num;
	}
	
	/**
	 * Only cardK 0 counts anything. Each stack card adds at most one, even if its value appears
	 * twice among the first m_Mission[8] entries.
	 */
	public int CountMissionCardStackCard(int cardK){		//stackCard에 있는 미션 카드 갯수 반환
		int num = 0;

		switch( cardK ){
		case 0:
			num = 0;
			for(int i=m_CardCur; i<cardMaxCount; i++){
				for(int k=0; k<m_Mission[8]; k++){
					if( m_GameCard[i] == m_Mission[k]){
						num++;
						break;
					}
				}
			}
			break;
		}
		
		return num;
	}
	
	/**
	 * 뒷바닥에 카드가 3장 이상 있는 구역 중에서 index번째 구역
	 */
	public int IndexBBak_BackCard(int index){
		
		for(int i=0; i<12; i++){
			if( m_BCard[i].backCard[2].card != 100 ){
				if( index == 0 )
					return i;
				index--;
			}
		}
		
		return -1;
	}
	
	/**
	 * m_GameCard배열에서 인덱스 i, j에 해당하는 카드 원소 값 교환
	 * @return 교환하면 1, 범위를 벗어나면 0
	 */
	public int ChangeStackCardIndex(int i, int j){
		
		// Both positions must lie inside the stack, from m_CardCur up to cardMaxCount. Cards
		// already dealt below m_CardCur are never moved. Swapping a position with itself returns 1
		// and changes nothing.
		if( (i < m_CardCur) || (i >= cardMaxCount) || (j < m_CardCur) || (j >= cardMaxCount)) return 0;
		
		byte x = m_GameCard[i];
		m_GameCard[i] = m_GameCard[j];
		m_GameCard[j] = x;
		
		return 1;
	}
	
	/**
	 * 피 카드 cnt장을 최대 4장씩 나누어 GetBloodCard로 처리한다.
	 * @return 마지막으로 처리한 카드 수
	 */
	public int PY_GetBloodCard(int cnt){
		int TC;		//이번에 처리한 카드 수
		
		TC = 0;
		m_TakePeeCnt = cnt;
		
		for(;(cnt>0);){
			TC = (cnt<4?cnt:4);
			
			// The player who is not m_CurPlayer gives the cards, and the current player is passed
			// as the receiver. Any nonzero m_CurPlayer is treated as player 1.
			if(m_CurPlayer != 0){
				m_Player[0].GetBloodCard(TC, m_Player[1]);
			}else{
				m_Player[1].GetBloodCard(TC, m_Player[0]);
			}
			
			cnt-=TC;
		}
		
		return (TC);
	}
	

	public int PY_TakeCard(int bSpcl){

		return (m_Player[m_CurPlayer].TakeCard(bSpcl));
	}
	
	public void PY_AddMoney(int player, long v){
		
		// Player 0 is credited through CharacterManager.defaultHeroData instead of its own
		// GamePlayer entry. Every other player uses gameCha.charInfo.
		if(player == 0)
			CharacterManager.defaultHeroData.AddMoney(v);
		else
			m_Player[player].gameCha.charInfo.AddMoney(v);
		return;
	}
	
	/**
	 * Subtracting is AddMoney with a negated amount, so the result is whatever AddMoney reports
	 * for that change. Player 0 again goes to defaultHeroData.
	 */
	public boolean PY_SubMoney(int player, long v){
		
		if(player == 0)
			return CharacterManager.defaultHeroData.AddMoney(-v);
		else
			return m_Player[player].gameCha.charInfo.AddMoney(-v);
	}
}
