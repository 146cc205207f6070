package com.ellator.game.maniagost.game.gostop;

import com.ellator.game.maniagost.Applet;
import com.ellator.game.maniagost.cdata.GameInterface;
import com.ellator.game.maniagost.cons;
import com.ellator.game.maniagost.lib.ClbMath;
import com.ellator.game.maniagost.lib.ClbUtil;
import com.ellator.game.maniagost.lib.Graph;
import com.ellator.game.maniagost.lib.stCoordinate;

public class Game_Gostop implements GameInterface
{
	public int	EQX, EQY;
	public byte[]	m_GameCard = new byte[52];

	public int		m_CardCur;
	public int		m_CurPlayer;
	public int		m_CardStrikePower;
	
	public int		m_PushCnt;
	public int		m_CurrentPro, m_GameFocus;
	public int		m_SoundIndex;
	public int[] QY = new int[30];
	
    public int cardSendMoveState_tick = 0;
	public int cardSendMoveState;
	public int pushMaxNum;
	public int m_PickupCount;
	
	public byte[] throwCardBuf = new byte[10];
	public byte[] throwCardBuf_index = new byte[10];
	public byte[] throwCardBuf_depth = new byte[10];
	public byte[] throwCardBuf_tick = new byte[10];
	public byte throwCardCount;
	
	public int cardMaxCount = 52;
	
	public GamePlayer[] m_Player = new GamePlayer[2];
	public BACKCARD[] m_BCard = new BACKCARD[12];
	
	public void DrawPickupCard()
	{
		int		i, destY;
		GamePlayer player = m_Player[m_CurPlayer];
		
		if ( m_CurPlayer == 0 )
			destY = QY[7] - 48;
		else
			destY = QY[6] + 48;
		for ( i = 0; i <= m_PickupCount; i ++ )
		{
			if ( player.m_PicCard[i] == 100 )
				continue;
			if ( player.m_PicCard_back_index[i] >= 0 )
			{
				int		x1, y1;
				int		x2, y2;
				int		x, y;
				int		angle;
				BACKCARD_PART	b = m_BCard[player.m_PicCard_back_index[i]].backCard[ player.m_PicCard_back_stack[i] ];
				x1 = m_BCard[player.m_PicCard_back_index[i]].x + b.off_x;
				y1 = m_BCard[player.m_PicCard_back_index[i]].y + b.off_y;
				int	temp = GetCardGroup(CardValue[player.m_PicCard[i]]);
				x2 = EatedCardByIndex_x( m_CurPlayer, temp, player.GetGroupCardCount(temp) );
				y2 = EatedCardByIndex_y( m_CurPlayer, temp, player.GetGroupCardCount(temp) );

				// Linear interpolation from the field pile toward the eaten-card slot, finished
				// after 3 + 2*speedDownRate frames. With rate 0 and Count 1, a 30-pixel gap moves
				// 10 pixels.
				x = x1 + ( (x2-x1) * player.m_PicCard_Count[i] / (3 + cons.gameSpeedDownRate[Applet.refreshIndex]*2)  );
				y = y1 + ( (y2-y1) * player.m_PicCard_Count[i] / (3 + cons.gameSpeedDownRate[Applet.refreshIndex]*2)  );
				if ( player.m_PicCard_Count[i] < 2 )
				{
					// The pile's tilt halves per frame (Count 0 gives the full angle, Count 1
					// gives half) and is dropped from frame 2 on.
					angle = b.angle >> player.m_PicCard_Count[i];
				}
				else
				{
					angle = 0;
				}
				if ( angle == 0 )
				{
					// Unrotated cards are offset 3 pixels up and left per stack depth so the pile
					// stays visibly layered.
					DrawBackCard(x-player.m_PicCard_back_stack[i]*3, y-player.m_PicCard_back_stack[i]*3, 0, player.m_PicCard[i], 0, 0,
						0, 0, true);
				}
				else
				{
					DrawBackCard(x,y, angle, player.m_PicCard[i], 0, 0, 0, 0, true);
				}
			}
			else
			{
				// start position is packed as x in the low 16 bits and y in the high 16 bits
				int		x = ( player.m_PicCard_back_stack[i] & 0xffff );
				// The y half is masked after the shift, so a negative packed value still yields a
				// 16-bit coordinate.
				int		startY = ( player.m_PicCard_back_stack[i] >> 16 & 0xffff );
				int		step;
				
				// The first 4 frames use a smaller step (divisor 12+) and later frames a larger
				// one (divisor 8+), so the card speeds up toward destY.
				if ( player.m_PicCard_Count[i] < 4 )
				{
					step = (destY - startY) / (12 + cons.gameSpeedDownRate[Applet.refreshIndex]*2);
				}
				else
				{
					step = (destY - startY) / (8 + cons.gameSpeedDownRate[Applet.refreshIndex]*2);
				}
				int		y = startY + step * player.m_PicCard_Count[i];
				// The scale shrinks by 5% per frame toward 100. With rate 0 it starts at 130 on
				// frame 0 and reaches 100 at frame 6, then goes below that.
				int		scalex = 100 + ( cons.gameSpeedDownRate[Applet.refreshIndex]*2 + 6 - player.m_PicCard_Count[i] )*5;
				int		scaley = 100 + ( cons.gameSpeedDownRate[Applet.refreshIndex]*2 + 6 - player.m_PicCard_Count[i] )*5;

				Graph.DrawImageScalePart(Applet.imgBoardCard,
					x, y, 
					95, 
					143, 
					cardImgIdx[player.m_PicCard[i]] % 8 * 96,
					cardImgIdx[player.m_PicCard[i]] / 8 * 144,
					0, 0, 
					0, scalex,scaley,1,1,0,0,null);
			}
		}
	}

	public byte PY_GetTurnupCard()
	{
		byte retValue;

		// This reads past the end if m_CardCur has reached cardMaxCount, so callers must check the
		// stack is not empty. A taken slot is marked 100, the empty-card value used throughout.
		retValue = m_GameCard[m_CardCur];
		m_GameCard[m_CardCur] = 100;
		m_CardCur ++;

		return retValue;
	}

	public void PY_ChoiceSendBack(int card, int index)
	{
		int i, j;
		
		cardSendMoveState = 1;
		// Card 100 means the card matches nothing, so it goes into the first empty field pile. If
		// every pile is taken it falls through to the scan below, which only hits a slot already
		// holding 100.
		if ( card == 100 )
		{
			for ( i = 0; i < 12; i ++ )
			{
				if ( m_BCard[i].backCard[0].card == 100 )
				{
					m_BCard[i].backCard[0].card = index;
					m_SoundIndex = 10;
					SetEGXY(i);
					return;
				}
			}
		}
		for ( i = 0; i < 12; i ++ )
		{
			for ( j = 0; j < 8; j ++ )
			{
				if ( m_BCard[i].backCard[j].card == card )
				{
					if ( card == 100 )
					{
						m_BCard[i].backCard[j].card = index;
						m_SoundIndex = 10;
						return;
					}
					// The card joins the first free slot from depth 1 up, on the pile holding a
					// matching card. If all 8 are full, it is silently not placed.
					for ( int k = 1; k < 8; k ++ )
					{
						if ( m_BCard[i].backCard[k].card == 100 )
						{
							m_BCard[i].backCard[k].card = index;
							break;
						}
					}
					m_SoundIndex = 8;
					SetEGXY(i);
					return;
				}
			}
		}
	}
	
	public void PY_SendBack_BigCard(BIG_CARD_PART big)
	{
		int		vx, vy;
		int		n, i, k;
		BACKCARD	b;
		cardSendMoveState = 1;
		cardSendMoveState_tick = 0;
		// An index of -1 means there is no target pile, but the move state was already reset
		// above, so the send still counts as started.
		if ( big.mBackLay_index == -1 )
		{
			return;
		}
		b = m_BCard[big.mBackLay_index];
		
		// On an empty pile the card is laid flat at scale 90, and Update_CardSendMove grows it to
		// 100 on the next tick.
		if ( b.backCard[0].card == 100 )
		{
			b.backCard[0].Reset();
			b.backCard[0].card = big.mCard_index;
			b.backCard[0].scale = 90;
			SetEGXY( big.mBackLay_index );
			if ( m_CurrentPro == 50 && m_GameFocus == 0 )
			{	
				Applet.AddEffectList(6, EQX, EQY, 0,0,0);
				m_SoundIndex = 10;
			}
			return;
		}
		for ( k = 0; k < 8; k ++ )
		{
			if ( b.backCard[k].card == 100 )
			{
				b.backCard[k].card = big.mCard_index;
				vx = ( big.mDest_x - big.mStart_x ) / 15;
				vy = ( big.mDest_y - big.mStart_y ) / 15;
				// A strike lets the card land harder. The jitter is up to 36 instead of 18,
				// pushing away from the direction of travel (or random when the axis is 0). Each
				// axis is clamped to ±48 so the pile is not flung off screen.
				if ( m_CardStrikePower > 0 )
				{
					m_CardStrikePower = 0;
					if ( vx > 0 )
						vx += ClbUtil.Rand(36);
					else if ( vx < 0 )
						vx -= ClbUtil.Rand(36);
					else
						vx += ClbUtil.Rand(36)-18;
					if ( vy > 0 )
						vy += ClbUtil.Rand(36);
					else if ( vy < 0 )
						vy -= ClbUtil.Rand(36);
					else
						vy += ClbUtil.Rand(36)-18;
					if ( vx > 48 )
						vx = 48;
					else if ( vx < -48 )
						vx = -48;
					if ( vy > 48 )
						vy = 48;
					else if ( vy < -48 )
						vy = -48;
					b.backCard[k].forceVec.x = cons.FIX(vx);
					b.backCard[k].forceVec.y = cons.FIX(vy);
					n = ClbMath.Distance2D( 0, 0, vx, vy ) >> 1;
					// The spin direction is opposite to the horizontal push. Its size grows with
					// half the push length plus up to 10 more.
					b.backCard[k].forceAngle = 
						( vx > 0 )
						? -( ClbUtil.Rand_2(0, n+1) + ClbUtil.Rand_2(0, 10) )
						: ClbUtil.Rand_2(0, n+1) + ClbUtil.Rand_2(0, 10) ;
					
				}
				else
				{
					if ( vx > 0 )
						vx += ClbUtil.Rand(18);
					else if ( vx < 0 )
						vx -= ClbUtil.Rand(18);
					else
						vx += ClbUtil.Rand(18)-9;
					if ( vy > 0 )
						vy += ClbUtil.Rand(18);
					else if ( vy < 0 )
						vy -= ClbUtil.Rand(18);
					else
						vy += ClbUtil.Rand(18)-9;
					// Taking (v>>1)+(v>>2) is about 0.75·v, so a normal throw carries 3/4 of its
					// velocity. For example, 20 becomes 15.
					vx = (vx>>1) + (vx>>2);
					vy = (vy>>1) + (vy>>2);
					b.backCard[k].forceVec.x = cons.FIX(vx);
					b.backCard[k].forceVec.y = cons.FIX(vy);
					n = ClbMath.Distance2D( 0, 0, vx, vy ) >> 1;
					b.backCard[k].forceAngle = 
						( vx > 0 )
						? -( ClbUtil.Rand_2(0, n+1) + ClbUtil.Rand_2(0, 5) )
						: ClbUtil.Rand_2(0, n+1) + ClbUtil.Rand_2(0, 5) ;
				}
				b.backCard[k].off_x = 
				b.backCard[k].off_y = 0;
				for ( i = 0; i < 4; i ++ )
				{
					stCoordinate.copy(b.backCard[k].coord[i], big.quadObj.coord[i]);
				}

				// The new card passes part of its force to the cards under it. Depth 1 pushes the
				// base card at half strength.
				if ( k == 1 )
				{
					b.backCard[0].forceVec.x = b.backCard[1].forceVec.x >> 1;
					b.backCard[0].forceVec.y = b.backCard[1].forceVec.y >> 1;
				}
				else if ( k == 2 )
				{
					b.backCard[1].forceVec.x += b.backCard[2].forceVec.x >> 1;
					b.backCard[1].forceVec.y += b.backCard[2].forceVec.y >> 1;
					// If the pile is already tilted, it scatters with random force and spin.
					if ( b.backCard[0].angle != 0 || b.backCard[1].angle != 0 )
					{
						n = ClbMath.Distance2D( 0, 0, b.backCard[k].forceVec.x, b.backCard[k].forceVec.y );
						b.backCard[1].forceVec.x += ClbUtil.Rand(n)-(n>>1);
						b.backCard[1].forceVec.y += ClbUtil.Rand(n)-(n>>1);
						b.backCard[1].forceAngle = ClbUtil.Rand(20)-10;
					}
				}
				else if ( k >= 3 )
				{
					n = ClbMath.Distance2D( 0, 0, b.backCard[k].forceVec.x, b.backCard[k].forceVec.y );
					if (b.backCard[1].angle != 0 || b.backCard[2].angle != 0)
					{
						// Cards deeper than index 4 are skipped in the tilted case, so only the
						// top few near the base move.
						for ( i = k - 1; i > 0; i -- )
						{
							if(i>4) continue;
							// The share falls off with distance in the stack. The card right under
							// gets all of the push, and two below gets half.
							vx = b.backCard[k].forceVec.x/(k-i);
							vy = b.backCard[k].forceVec.y/(k-i);
							b.backCard[i].forceVec.x += ClbUtil.Rand_2(vx>>1, vx);
							b.backCard[i].forceVec.y += ClbUtil.Rand_2(vy>>1, vy);
							b.backCard[i].forceVec.x += ClbUtil.Rand(n>>1)-(n>>2);
							b.backCard[i].forceVec.y += ClbUtil.Rand(n>>1)-(n>>2);
							b.backCard[i].forceAngle += ClbUtil.Rand(10*i)-((10*i)>>1);
						}
					}
					else
					{
						for ( i = k - 1; i > 0; i -- )
						{
							vx = b.backCard[k].forceVec.x/(k-i);
							vy = b.backCard[k].forceVec.y/(k-i);
							b.backCard[i].forceVec.x += ClbUtil.Rand_2(vx>>1, vx);
							b.backCard[i].forceVec.y += ClbUtil.Rand_2(vy>>1, vy);
							b.backCard[i].forceVec.x += ClbUtil.Rand(n)-(n>>1);
							b.backCard[i].forceVec.y += ClbUtil.Rand(n)-(n>>1);
							b.backCard[i].forceAngle = ClbUtil.Rand(90)-45;
						}
					}
				}
				Update_CardSendMove();
				m_SoundIndex = 8;
				SetEGXY( big.mBackLay_index );
				if ( m_CurrentPro == 50 && m_GameFocus == 0 )
				{
					Applet.AddEffectList(7, EQX, EQY, 0,0,0);
				}

				// throwCardBuf has 10 entries and throwCardCount is never bounds-checked here, so
				// it must be reset before more than 10 throws in a row.
				throwCardBuf_index[throwCardCount]=(byte)big.mBackLay_index;
				throwCardBuf_depth[throwCardCount]=(byte)k;
				throwCardBuf_tick[throwCardCount]=0;
				throwCardBuf[throwCardCount++]=(byte)big.mCard_index;

				return;
			}
		}
	}

	/**
	 * This advances one frame of every pile's settling motion. Spin is divided by 3 each frame
	 * until it reaches ±1, and force moves the offset and halves until it falls inside ±30000. The
	 * state becomes 2 once nothing is still moving.
	 */
	public int Update_CardSendMove() 
	{
		// 움직일 카드가 있는 경우에 0이 아닌값을 리턴한다.
		int retValue = 0;

		for ( int i = 0; i < 12; i ++ )
		{
			for ( int j = 0; j < 8; j ++ )
			{
				BACKCARD_PART b = m_BCard[i].backCard[j];

				// Piles are packed from slot 0, so the first 100 ends the pile.
				if ( b.card == 100 )
				{
					break;
				}

				if ( b.forceAngle != 0 )
				{
					b.angle = cons.ROTATE_RESULT(b.angle, b.forceAngle);
					b.forceAngle /= 3;
					if ( b.forceAngle == -1 || b.forceAngle == 1 )
					{
						b.forceAngle = 0;
					}
					retValue ++;
				}
				// Forces within ±30000 fixed-point units are treated as rest, which stops the
				// halving from running forever.
				if ( b.forceVec.x < -30000 ||
					b.forceVec.x > 30000 )
				{
					b.off_x += cons.UNFIX(b.forceVec.x);
					b.forceVec.x /= 2;
					retValue ++;
				}
				
				if ( b.forceVec.y < -30000 ||
					b.forceVec.y > 30000 )
				{
					b.off_y += cons.UNFIX(b.forceVec.y);
					b.forceVec.y /= 2;
					retValue ++;
				}
				if ( b.scale == 90 )
				{
					b.scale = 100;
					retValue ++;
				}
			}
		}

		if ( retValue == 0 )
		{
			cardSendMoveState = 2;
		}

		return retValue;
	}

	public int PY_SetGetCardX(int card, int index)
	{
		m_Player[m_CurPlayer].SetGetCard(card, index);
		return 0;
	}
	
	public boolean PY_Check4Card(int player, int type)
	{
		return m_Player[player].Check4Card( m_BCard, 12, type);
	}
	public int PY_GetCardCount(int player, int type)
	{
		return m_Player[player].GetCardCount(type);
	}
	
	public int PY_GetScore(int player, int type)
	{
		int r;
		r = m_Player[player].GetScore(type);
		return r;
	}
	
	public void PY_AutoSelectCur()
	{
		m_Player[m_CurPlayer].MyCardStateSet(m_GameCard, cardMaxCount, (byte)m_CardCur);
		m_Player[m_CurPlayer].AutoSelectCur(m_BCard, 12);
	}

	public int PY_GetComPush()
	{
		// The AI never goes once pushMaxNum is reached, and always goes below 30 points. Above
		// that, it goes when the score is under a randomized threshold that shrinks with each push
		// and grows with danger. At 0 pushes and danger 0, t is 90 plus Rand(100), then picked
		// again between t/2 and t.
		if ( m_PushCnt >= pushMaxNum )
		{
			return 0;
		}
		if ( m_Player[1].m_TotalScore < 30 )
			return 1;

		int		t;
		t = 30 + ( 3 - m_PushCnt ) * 20 + ( m_Player[1].trend_danger * 20 ) + ClbUtil.Rand(100);
		t = ClbUtil.Rand_2( t >> 1, t );
		if ( m_Player[1].m_TotalScore < t )
			return 1;

		return 0;
	}
	
	public int PY_GetComPlayCard()
	{
		return m_Player[1].GetComPlayCard(m_Player[0], m_BCard, 12);
	}

	// groups: 0 stack, 1 field, 2/3 hand of player 0/1, 4/5 eaten cards of player 0/1
	public int CardFamilyCount_HasGroup(int checkGroup, int familyType)
	{
		switch ( checkGroup )
		{
		case 0:
			return CountFamilyCardStackCard(familyType);
		case 1:
			return CountFamilyCardBackCard(familyType);
		case 2:
			return m_Player[0].CountFamilyCardMyCard(familyType);
		case 3:
			return m_Player[1].CountFamilyCardMyCard(familyType);
		case 4:
			return m_Player[0].CountFamilyCardEatedCard(familyType);
		case 5:
			return m_Player[1].CountFamilyCardEatedCard(familyType);
		}

		return 0;
	}

	public int SpecialCardCount_HasGroup(int checkGroup, int specialIndex)
	{
		switch ( checkGroup )
		{
		case 0:
			return CountSpecialCardStackCard(specialIndex);
		case 1:
			return CountSpecialCardBackCard(specialIndex);
		case 2:
			return m_Player[0].GetCardCount_MyCard(specialIndex);
		case 3:
			return m_Player[1].GetCardCount_MyCard(specialIndex);
		case 4:
			return m_Player[0].GetCardCount(specialIndex);
		case 5:
			return m_Player[1].GetCardCount(specialIndex);
		}

		return 0;
	}

	public int MissionCardCount_HasGroup(int checkGroup, int missionIndex)
	{
		switch ( checkGroup )
		{
		case 0:
			return CountMissionCardStackCard(missionIndex);
		case 1:
			return CountMissionCardBackCard(missionIndex);
		case 2:
			return m_Player[0].GetMissionCardCount_MyCard(missionIndex);
		case 3:
			return m_Player[1].GetMissionCardCount_MyCard(missionIndex);
		case 4:
			if ( missionIndex == 0 )
				return m_Player[0].m_MkCk[1];
			break;
		case 5:
			if ( missionIndex == 0 )
				return m_Player[1].m_MkCk[1];
			break;
		}

		return 0;
	}

	/**
	 * The groups are tried in a fixed order: stack, computer hand, computer eaten, player hand,
	 * player eaten. A card found nowhere is assumed to be on the field (group 1) without checking.
	 */
	public int WhatHasGroupCard(int index)
	{
		int		group;

		if ( CheckCardStackCard( index ) != -1 )
			group = 0;
		else
		{
			if ( m_Player[1].CheckCardMyCard( index ) != -1 )
				group = 3;
			else
			{
				if ( m_Player[1].CheckCardEatedCard( index ) != -1 )
					group = 5;
				else
				{
					if ( m_Player[0].CheckCardMyCard( index ) != -1 )
						group = 2;
					else
					{
						if ( m_Player[0].CheckCardEatedCard( index ) != -1 )
							group = 4;
						else
							group = 1;
					}
				}
			}
		}
		return group;
	}

	public int IndexSpecialCard(int group, int a, int b, int c)
	{
		switch ( group )
		{
		case 0:
			return IndexSpecialCardStackCard(a, b, c);
		case 1:
			return IndexSpecialCard_BackCard(a, b, c);
		case 2:
			return m_Player[0].IndexSpecialCardMyCard(a, b, c);
		case 3:
			return m_Player[1].IndexSpecialCardMyCard(a, b, c);
		case 4:
			return m_Player[0].IndexSpecialCardByEated(a, b, c);
		case 5:
			return m_Player[1].IndexSpecialCardByEated(a, b, c);
		}
		return -1;
	}

	public int CheckCardStackCard(int type)
	{
		int		i;

		// Indices 52 and up are not real cards, including the empty marker 100, so they are never
		// reported as found.
		if (type>=52)
		{
			return -1;
		}

		// Only the undrawn part of the stack, from m_CardCur on, is searched.
		for ( i = m_CardCur; i < cardMaxCount; i ++ )
		{
			if ( m_GameCard[i] == type )
				return i;
		}
		
		return -1;
	}

	public int CheckCardBackCard(int type)
	{
		int		i, j;

		if (type>=52)
		{
			return -1;
		}
		for ( i = 0; i < 12; i ++ )
		{
			for ( j = 0; j < 8; j ++ )
			{
				if ( m_BCard[i].backCard[j].card == 100 )
					break;				
				if ( m_BCard[i].backCard[j].card == type )
				{
					return i;
				}
			}
		}

		return -1;
	}

	/**
	 * Both bounds are inclusive, and the caller must keep end below m_GameCard.length.
	 */
	public int IndexGameCardRange(int start, int end, int index)
	{
		for ( int i = start; i <= end; i ++ )
		{
			if ( m_GameCard[i] == index )
				return i;
		}
		return -1;
	}
																
}
