package com.ellator.game.maniagost.game.gostop;

import com.ellator.game.maniagost.Applet;
import com.ellator.game.maniagost.cdata.GameInterface;
import com.ellator.game.maniagost.data.CharacterManager;
import com.ellator.game.maniagost.lib.Graph;
import com.ellator.game.maniagost.lib.PixelOp;
import com.ellator.game.maniagost.lib.myImage;

public class Game_Gostop implements GameInterface {
	
	public int dumy_x;
	public int dumy_y;
	
	public int m_CardCur;
	public byte throwCardCount;
	
	public BACKCARD[] m_BCard = new BACKCARD[12];

	public byte[] throwCardBuf_index = new byte[10];
	public byte[] throwCardBuf_depth = new byte[10];
	public byte[] throwCardBuf_tick = new byte[10];
	
	public int[] QY = new int[30];

	public int g_BackEqualCard;
	
	public int heroMultyNum;
	public int heroMultyChangeTick;
	
	
	// image share
	public myImage imgNumScore;
	public myImage imgNumGsb;
	public myImage imgIconGsb;
	
	public myImage imgSignSuccess;
	
	// mission
	public myImage imgNumMission;
	public myImage imgNumUerMulty;
	public myImage imgIcon_mission;

	public myImage imgCardArrow;
		
	// mission popup
	public int missionViewTick;
	public int missionSuccessTick;
	
	public int m_CurPlayer = 0;
	public int m_PlayState = 0;
	public int tick;

	public myImage imgEff_card_strike;

	public byte[] m_GameCard = new byte[52];

	public int cardMaxCount = 52 ;
	
	// mission
	public int[] m_Mission = new int[13];
	
	public myImage imgScoreFrame;

	// Players
	public GamePlayer[] m_Player = new GamePlayer[2];
	
	public myImage imgMissionBoard;
	
	public void BC_DrawUi(int _x, int _y) {
		
		// user multy num
		if(heroMultyNum>1) {
			// The shared PixelOp is reset before each use because other draw calls in this class
			// change it.
			Applet.gPixelOp.kind = 0;
			if(heroMultyChangeTick>0) {
				// Past tick 10 the multiplier flash is held at level 200. Below that it ramps as
				// tick*20, so tick 5 gives 100.
				if(heroMultyChangeTick>10) PixelOp.set(Applet.gPixelOp, 4, 200, 0xffffffff);
				else PixelOp.set(Applet.gPixelOp, 4, (heroMultyChangeTick<<1)*10, 0xffffffff);
			}
			// Two-digit multipliers start 10 px further left so the wider number stays centred.
			if(heroMultyNum<10) {
				Graph.DrawImage(imgNumUerMulty, dumy_x-6, _y+dumy_y-100, 10, 0, 0, 2, 2, 0, Applet.gPixelOp);
				Graph.DrawNum_Ex(imgNumUerMulty, dumy_x-6, _y+dumy_y-100, 0, heroMultyNum, 0, 2, 100, 100, -1, false, 0, Applet.gPixelOp);
			}
			else {
				Graph.DrawImage(imgNumUerMulty, dumy_x-16, _y+dumy_y-100, 10, 0, 0, 2, 2, 0, Applet.gPixelOp);
				Graph.DrawNum_Ex(imgNumUerMulty, dumy_x-16, _y+dumy_y-100, 0, heroMultyNum, 0, 2, 100, 100, -1, false, 0, Applet.gPixelOp);
			}
		}
		
		// money
		int _tmp_x0 = _x + 330;
		int _tmp_y0 = _y + QY[7] + 18;
		Applet.tempString = Applet.ConvertMoneyString(CharacterManager.defaultHeroData.GetMoney(), 1);
		// coin_change_tick shifts the money text left, so a non-zero tick offsets it while the
		// coin change plays.
		Applet.DrawOutlineString(_tmp_x0  - m_Player[0].gameData.coin_change_tick, _tmp_y0 + 4, 2, 1, 0xffb5f2f0, 0xff000000, Applet.tempString, 2, 4);
		if(m_Player[0].m_ShakeCnt>0) {
			Graph.DrawImage(imgIconGsb, _x - 240+80, _tmp_y0, 1, 0, 0, 0, 1, 0, null);
			Graph.DrawImage(imgNumGsb, _x - 207+80, _tmp_y0, m_Player[0].m_ShakeCnt, 0, 0, 1, 1, 0, null);
		}
		if(m_Player[0].m_PeeCnt>0) {
			Graph.DrawImage(imgIconGsb, _x - 198+80, _tmp_y0, 2, 0, 0, 0, 1, 0, null);
			Graph.DrawImage(imgNumGsb, _x - 162+80, _tmp_y0, m_Player[0].m_PeeCnt, 0, 0, 1, 1, 0, null);
		}
		
		_tmp_y0 = _y + QY[6] + 20;
		Applet.tempString = Applet.ConvertMoneyString(m_Player[1].gameData.GetMoney(), 1);
		Applet.DrawOutlineString(_tmp_x0 - m_Player[1].gameData.coin_change_tick , _tmp_y0 + 4, 2, 1, 0xffb5f2f0, 0xff000000, Applet.tempString, 2, 4);
		if(m_Player[1].m_ShakeCnt>0) {
			Graph.DrawImage(imgIconGsb, _x - 240+80, _tmp_y0, 1, 0, 0, 0, 1, 0, null);
			Graph.DrawImage(imgNumGsb, _x - 207+80, _tmp_y0, m_Player[1].m_ShakeCnt, 0, 0, 1, 1, 0, null);
		}
		if(m_Player[1].m_PeeCnt>0) {
			Graph.DrawImage(imgIconGsb, _x - 198+80, _tmp_y0, 2, 0, 0, 0, 1, 0, null);
			Graph.DrawImage(imgNumGsb, _x - 162+80, _tmp_y0, m_Player[1].m_PeeCnt, 0, 0, 1, 1, 0, null);
		}
		
		// p1 총점
		if(m_Player[0].m_VScore>0 || m_Player[0].m_GoCnt>0) {
			int _tmp_y = _y + QY[7] - 23;
			Graph.DrawImage(imgScoreFrame, _x, _tmp_y, 0, 0, 0, 1, 1, 0, null);
			if(m_Player[0].m_GoCnt>0) {
				Graph.DrawImage(imgIconGsb, _x + 295 - 302, _tmp_y, 0, 0, 0, 2, 1, 0, null);
				Graph.DrawImage(imgNumGsb, _x + 261 - 302, _tmp_y, m_Player[0].m_GoCnt, 0, 0, 1, 1, 0, null);
			}
			Graph.DrawImage(imgNumScore, _x + 332 - 302, _tmp_y, 10, 0, 0, 0, 1, 0, null);
			// uiNumberChange[0] shifts the score up by 8 px per step while it changes.
			Graph.DrawNum(imgNumScore, _tmp_x0 - 302, _tmp_y - (m_Player[0].uiNumberChange[ 0 ] << 3), 0, m_Player[0].m_VScore, 2, 1, 0, false);
		}
		
		// p2 총점
		if(m_Player[1].m_VScore>0 || m_Player[1].m_GoCnt>0) {
			int _tmp_y = _y + QY[1] + 18;
			Graph.DrawImage(imgScoreFrame, _x, _tmp_y, 0, 1, 0, 1, 1, 0, null);
			if(m_Player[1].m_GoCnt>0) {
				Graph.DrawImage(imgIconGsb, _x + 295 - 302, _tmp_y, 0, 0, 0, 2, 1, 0, null);
				Graph.DrawImage(imgNumGsb, _x + 261 - 302, _tmp_y, m_Player[1].m_GoCnt, 0, 0, 1, 1, 0, null);
			}
			Graph.DrawImage(imgNumScore, _x + 332 - 302, _tmp_y, 10, 0, 0, 0, 1, 0, null);
			Graph.DrawNum(imgNumScore, _tmp_x0 - 302, _tmp_y - (m_Player[1].uiNumberChange[ 0 ] << 3), 0, m_Player[1].m_VScore, 2, 1, 0, false);
		}
	}
	
	public void BC_DrawBackObject(int _x, int _y) {
		int _tmp_int0;
		int _tmp_int1;
		int _tmp_x;
		int _tmp_y;
		int card;
		int pos;
		int _idx;
		int _depth;
		int _mode;
		
		BACKCARD[] bcard = m_BCard;
		
		if( throwCardCount==0 ) {
			for(int i=0; i<8; i++) {
				for(int j=0; j<12; j++) {
					// A card value of 100 marks an empty slot, and that slot is skipped.
					if( bcard[j].backCard[i].card == 100 ) continue;
					
					// 쌓인 카드를 모두 
					if((_tmp_int0 = bcard[j].backCard[i].card)==100) break;
					_tmp_x = bcard[j].x + bcard[j].backCard[i].off_x;
					_tmp_y = bcard[j].y + bcard[j].backCard[i].off_y;
					
					if( bcard[j].backCard[i].angle == 0 ) {
						// Stacked cards fan out up and left by depth. When slot 2 is empty the
						// step is 30 px per level, otherwise 10 px, so a deep stack stays within
						// its pile.
						_tmp_int1 = bcard[j].backCard[2].card==100? i*30 : i*10;
						_tmp_x-=_tmp_int1;
						_tmp_y-=(i*10);
					}
					
					DrawBoardBackCard(_tmp_x, _tmp_y, bcard[j].backCard[i], 0, 0, 0xffffffff, 0, true);
					// Bit 2 of the mission check result selects the extra mission icon; other set
					// bits draw no icon here.
					if( (_tmp_int1 = CheckMissionCard(_tmp_int0)) > 0 ) {
	                    // 미션카드 중에 3등수 카드 인가? 
						if( (_tmp_int1 & 2) != 0 ) Graph.DrawImage(imgIcon_mission, _tmp_x+48, _tmp_y-72, 0, 0, 0, 2, 0, 0, null);
	                }
				}
			}
		}
		else {	// stop 카드를
			for(int i=0; i<8; i++) {
				for(int j=0; j<12; j++) {
					if( bcard[j].backCard[i].card==100 ) continue;
					// 쌓인 카드를 모두 
					if((_tmp_int0 = bcard[j].backCard[i].card)==100) break;
					// Cards listed in the throw buffer are skipped in this pass and drawn again in
					// the top-card loop, so they end up above the rest of the board.
					if( CheckInThrowCard(_tmp_int0)!=-1 ) continue;
	                
	                _mode=0;
	                _tmp_x = bcard[j].x + bcard[j].backCard[i].off_x;
	                _tmp_y = _y + bcard[j].y + bcard[j].backCard[i].off_y;
	                
	                // In state 15, cards in the same month as g_BackEqualCard (card/4 equal)
	                // pulse. Card values 48 and above never pulse. tick%10 folded at 5 gives
	                // 0,1,2,3,4,5,4,3,2,1, and doubled that is 0..10, which goes to the draw call
	                // in place of the card value with mode 2.
	                if( m_PlayState==15 && _tmp_int0 < 48 ) {
	                	if( ((int)(g_BackEqualCard/4))==((int)(_tmp_int0/4)) ) {
	        				pos = tick % 10;
	        				if( pos>=5 ) pos = 10 - pos;
	        				_tmp_int0 = pos<<1;
	        				_mode = 2;
	                    }
	                }
	                
	                if( bcard[j].backCard[i].angle == 0 ) {
	                	_tmp_int1 = bcard[j].backCard[2].card==100? i*30 : i*10;		// 30:10
	                	_tmp_x-=_tmp_int1;
	                	_tmp_y-=(i*10);
	                
		                DrawBoardBackCard(_tmp_x, _tmp_y, bcard[j].backCard[i], _mode, _tmp_int0, 0xffffffff, 0, true);
		                if( (_tmp_int1 = CheckMissionCard(_tmp_int0)) > 0 ) {
		                    // 미션카드 중에 3등수 카드 인가? 
		                    if( (_tmp_int1 & 2) != 0 ) Graph.DrawImage(imgIcon_mission, _tmp_x+48, _tmp_y-72, 0, 0, 0, 2, 0, 0, null);
		                }
	                }
	                else {
	                	// Cards with a non-zero angle are drawn with a different tint and get no
	                	// fan offset or mission icon.
	                	DrawBoardBackCard(_tmp_x, _tmp_y, bcard[j].backCard[i], _mode, _tmp_int0, 0xff0000ff, 0, true);
	                }
				}
			}
						
			// 최상단 카드
			for(int i=0; i<throwCardCount; i++) {
				// Each throw entry's tick advances once per draw call, so the strike effect timing
				// follows the frame rate of this method.
				throwCardBuf_tick[i]++;
				_idx = throwCardBuf_index[i];
				_depth = throwCardBuf_depth[i];
				if( (card=bcard[_idx].backCard[_depth].card)==100 ) continue;
				_mode = 0;
				_tmp_x = bcard[_idx].x + bcard[_idx].backCard[_depth].off_x;
				_tmp_y = _y + bcard[_idx].y + bcard[_idx].backCard[_depth].off_y;
				
				if( m_PlayState==15 && card < 48 ) {
	            	if( ((int)(g_BackEqualCard/4))==((int)(card/4)) ) {
	    				pos = tick % 10;
	    				if( pos>=5 ) pos = 10 - pos;
	    				card = pos<<1;
	    				_mode = 2;
	                }
		        }
	
	            if( bcard[_idx].backCard[_depth].angle == 0 ) {
		            _tmp_int0 = bcard[_idx].backCard[2].card==100? _depth*30 : _depth*10;	// 30:10
		            _tmp_x-=_tmp_int0;
		            _tmp_y-=(_depth*10);
	              
		            DrawBoardBackCard(_tmp_x, _tmp_y, bcard[_idx].backCard[_depth], _mode, card, 0xffffffff, 0, true);
		            // Cards landing flat flash the strike image only on ticks 1 and 2.
		            if(throwCardBuf_tick[i]>=1 && throwCardBuf_tick[i]<=2) {
	                    PixelOp.set(Applet.gPixelOp, 2, Graph.ALPHA_MAX, 0xff000000);
	                    Graph.DrawImage(imgEff_card_strike, _tmp_x, _tmp_y, 0, 0, 0, 0, 42, 0, Applet.gPixelOp);
	                }
		        }
	            else {
	            	DrawBoardBackCard(_tmp_x, _tmp_y, bcard[_idx].backCard[_depth], _mode, card, 0xff0000ff, 0, true);
		            if(throwCardBuf_tick[i]>=1 && throwCardBuf_tick[i]<=4) {
		                // On tick 1 a rotated strike sprite is placed on the side the card came
		                // from, using the signs of forceVec. Ticks 2 to 4 use a second frame whose
		                // alpha fades from 220 to 140 to 60.
		                if( throwCardBuf_tick[i]==1 ) {
		                    if( bcard[_idx].backCard[_depth].forceVec.y>0 && bcard[_idx].backCard[_depth].forceVec.x<0 ) {
		                        _tmp_int0 = 70;
		                        _tmp_int1 = -24;
		                        pos = 6;
		                    }
		                    else if( bcard[_idx].backCard[_depth].forceVec.y>0 ) {
		                        _tmp_int0 = -10;
		                        _tmp_int1 = -24;
		                        pos = 2;
		                    }
		                    else if( bcard[_idx].backCard[_depth].forceVec.x<0 ) {
		                        _tmp_int0 = 50;
		                        _tmp_int1 = 81;
		                        pos = 1;
		                    }
		                    else {
		                        _tmp_int0 = -10;
		                        _tmp_int1 = 81;
		                        pos = 0;
		                    }
		                    Graph.DrawImageRotate(imgEff_card_strike, _tmp_x, _tmp_y, 0, 0, 0, _tmp_int0, _tmp_int1, 0+bcard[_idx].backCard[_depth].angle, pos, 1, null);
		                }
		                else {
		                    if( bcard[_idx].backCard[_depth].forceVec.y>0 && bcard[_idx].backCard[_depth].forceVec.x<0 ) {
		                		_tmp_int0 = 83;
		                		_tmp_int1 = -10;
		                		pos = 6;
		                    }
		                    else if( bcard[_idx].backCard[_depth].forceVec.y>0 ) {
		                		_tmp_int0 = 3;
		                		_tmp_int1 = -10;
		                		pos = 2;
		                    }
		                    else if( bcard[_idx].backCard[_depth].forceVec.x<0 ) {
		                        _tmp_int0 = 63;
		                        _tmp_int1 = 95;
		                        pos = 1;
		                    }
		                    else {
		                        _tmp_int0 = 3;
		                        _tmp_int1 = 95;
		                        pos = 0;
		                    }
		                    
		                    PixelOp.set(Applet.gPixelOp, 1, 220-80 * (throwCardBuf_tick[i] -2), 0xff000000);
		                    Graph.DrawImageRotate(imgEff_card_strike, _tmp_x, _tmp_y, 0, 1, 0, _tmp_int0, _tmp_int1, 0+bcard[_idx].backCard[_depth].angle, pos, 1, Applet.gPixelOp);
		                }
		            }
	            }
			}
		}
		
		// 던저질 카드와 던저진 카드
        if(m_CardCur<cardMaxCount) {
            // Column height shrinks as cards are drawn: with m_CardCur 20 there are (60-20)/2 = 20
            // edge lines, and with m_CardCur 50 there are 5, so the pile drawn under the top card
            // looks thinner.
            int _cnt0 = (60-m_CardCur)/2;
            int _tmp_y0;
            int _tmp_x0;
            int y;
            
            for(y=0; y<_cnt0; y++) {
            	// Edge shade runs from red 60 upward by 10 per line and is clamped at 130, so
            	// lines past the eighth all share one colour.
            	_tmp_int0=(y*10)+60;
            	
                if(_tmp_int0>130) _tmp_int0=130;
                Graph.SetColor3(_tmp_int0, 10, 10);
                _tmp_x0 = dumy_x - y + 48;
                _tmp_y0 = _y + dumy_y - y - 72 + 2;
                Graph.DrawLine(_tmp_x0, _tmp_y0, _tmp_x0, _y+dumy_y-y+72);
                _tmp_x0 = dumy_x-y-48+2;
                _tmp_y0 = _y+dumy_y-y+72;
                Graph.DrawLine(_tmp_x0, _tmp_y0, dumy_x-y+48, _tmp_y0);
            }
            // y is read after the loop ends, so it equals _cnt0 and the top card lands one pixel
            // above and left of the last edge line.
            DrawBackCard(dumy_x - y + 2, _y + dumy_y - y + 2, 0, 53, 0, 0, 0, 0, false);
            
            // 아이템 뽑기 card turn 테스트
            if(Applet.itemBox.stackCardTurnView>0 && m_CurPlayer==0 && m_PlayState==15) {
                // This only runs inside the m_CardCur<cardMaxCount branch, so with cardMaxCount 52
                // the index stays within m_GameCard.
                int cardNum = m_GameCard[m_CardCur];
                DrawBackCard(dumy_x - y + 1, _y + dumy_y - y + 1, 0, cardNum, 1, 15, 0, 0, false);
            }
            
        }else m_CardCur=m_CardCur;
	}

	public void DrawMissionUi(int _x, int _y, int offset0) {

		if(m_Mission[8]>0 && m_Mission[8]<=4) {
			// The mission board slides in from the left: 15 px per missing tick until
			// missionViewTick passes 20, so tick 0 starts 300 px left of its rest position.
			int _tmp_x = _x - ((missionViewTick>20? 0 : 20-missionViewTick))*15 - 270;
			int _tmp_y = Graph.lcd_h - 945 + _y;
			
			Applet.gPixelOp.kind = 0;
			if(missionSuccessTick > 0) {
				PixelOp.set(Applet.gPixelOp, 4, missionSuccessTick*25, 0xffffffff);
			}
			Graph.DrawImage(imgMissionBoard, _tmp_x, _tmp_y - 5, 0, 0, 0, 1, 1, 0, Applet.gPixelOp);
			
			// Card spacing is 120 divided by the card count, capped at 76. With 1 card the cap
			// gives 76; with 4 cards it is 30. This block only runs for counts 1 to 4, so the
			// divisor is never zero.
			int _cnt = (120/m_Mission[8]);
			if( _cnt>76 ) _cnt = 76;
			
			Graph.DrawImage(imgNumMission, _tmp_x + 30, _tmp_y - 60, 10, 0, 0, 0, 1, 0, null);
			Graph.DrawImage(imgNumMission, _tmp_x + 45, _tmp_y - 60, m_Mission[4], 0, 0, 0, 1, 0, null);
			
			int _sx = (_cnt/2);
			// _sx is about half the row width, so the row of mission cards is centred on _tmp_x.
			_sx = _sx*(m_Mission[8]/2) + (_cnt/2)*(m_Mission[8]%2);
			if( m_Mission[8]>3 ) _sx = _tmp_x - _sx - 15;
			else _sx = _tmp_x - _sx;
			
			for(int i=0; i<m_Mission[8]; i++, _sx+=_cnt) {
				Graph.DrawImageScalePart(Applet.imgSmallCard, _sx, _tmp_y, 72, 108, (cardImgIdx[m_Mission[i]]%8)*72, (cardImgIdx[m_Mission[i]]/8)*108, 0, 0, 0, 70, 70, 1, 1, 0, 0, null);
				// An up or down arrow shows which player has already taken each mission card;
				// player 0 is checked first.
				if( m_Player[0].CheckCardEatedCard(m_Mission[i])!=-1 ) Graph.DrawImage(imgCardArrow, _sx, _tmp_y + 35, 2, 0, 0, 1, 1, 0, null);
				else if( m_Player[1].CheckCardEatedCard(m_Mission[i])!=-1 ) Graph.DrawImage(imgCardArrow, _sx, _tmp_y + 35, 3, 0, 0, 1, 1, 0, null);
			}
			
			// mission success
			if( m_Mission[7]>=0 ) {
				int _size = 100;
				Applet.gPixelOp.kind = 0;
				if(missionSuccessTick > 0) {
					PixelOp.set(Applet.gPixelOp, 4, missionSuccessTick*25, 0xffffffff);
					// The success stamp starts large and shrinks back to 100% as
					// missionSuccessTick counts down, 10% per tick.
					_size += missionSuccessTick * 10;
				}
				
				Graph.DrawImageScale(imgSignSuccess, _tmp_x - 65, _tmp_y - 55, 0, 0, 0, _size, _size, 1, 1, 0, 0, Applet.gPixelOp);
			}

		}
	}
	
	public void DrawMissionPopup(myImage[] imgLevel, int playState, int missionCnt) {
		int _y;
		// Counts above 5 are treated as 5, so _y stays between 180 and 680.
		int _tmp_int = missionCnt>5? 5 : missionCnt;
		
		if( playState!=2 ) 
			_y = 680 - ((5-_tmp_int)*100) ;
		else
			_y = 680 - _tmp_int*100 ;
		
		Applet.DrawTitleWindow(Graph.lcd_cw, Graph.lcd_ch, 500, _y, 1, 1, 0xffffffff, 0, 2, null, null);
	}
}
