package com.ellator.game.maniagost.game.gostop;

import com.ellator.game.maniagost.Applet;
import com.ellator.game.maniagost.cdata.GameInterface;
import com.ellator.game.maniagost.cons;
import com.ellator.game.maniagost.data.CharacterManager;
import com.ellator.game.maniagost.lib.ClbUtil;
import com.ellator.game.maniagost.lib.Graph;
import com.ellator.game.maniagost.lib.PixelOp;
import com.ellator.game.maniagost.lib.myImage;

public class Game_Gostop implements GameInterface {
	
	public GamePlayer pPy;
	public int dumy_x;
	
	///// GAME ////
	public int tick;
	public int m_tick_state;
	
	public int keyStore;
	
	public int selectCardStore;
	public int m_GameFocus;
	
	public long m_DefMoney;
	public long m_TurnMoney;
	public long m_TurnRealMoney;
	public int m_TurnScore;
	

	public int [] QY = new int[30];
	
	public int storeCardCnt = 0;
	public int storeCards[] = new int[52];
	
	public GamePlayer [] m_Player = new GamePlayer[2];
	
	public BACKCARD m_BCard[] = new BACKCARD[12];
	public int m_CurrentPro;
	
	public int m_CurPlayer;
	public int m_PlayState;
	public int m_PickupCount;
	
	public int clickCardCnt = 0;
	public CLICKCARD [] clickCards = new  CLICKCARD[52];
	public BIG_CARD m_BigCard = new BIG_CARD();
	

	public boolean  bViewBoard;
	public int m_delay_state_out;
	public int powerItemApply;
		
		public static short BLANKET_RANGE_X = 720;
	    public static short[] BLANKET_RANGE_Y  = {
	      252, 630, 218, 180
	    };

		
		private static short[] EAT_CARD_OFF_X   = { 10, 185, 185, 470 };
		public static short    EAT_CARD_GAP_Y   = 85;
		

		
		public myImage imgBtnViewBack;
		public myImage[] imgTemp_play = new myImage[25];
		
		
		public void PY_SubtractMoney(long money) {
			long storeMoney;
			// Captures the loser's balance before any transfer; player 0 wins from player 1's
			// character data, player 1 wins from the default hero data.
			if (m_CurPlayer == 0)
				storeMoney = m_Player[1].gameCha.charInfo.GetMoney();
			else
				storeMoney = CharacterManager.defaultHeroData.GetMoney();
			
				if (PY_SubMoney((m_CurPlayer == 0) ? 1 : 0, money)) {
					PY_AddMoney(m_CurPlayer, money);
					m_TurnMoney = money;
					m_TurnRealMoney = money;
				} else {
					// If the loser's PY_SubMoney call fails, the winner is credited only the
					// loser's balance read above, so the turn can never pay out more than the
					// loser held.
					PY_AddMoney(m_CurPlayer, storeMoney);
					m_TurnMoney = storeMoney;
					m_TurnRealMoney = storeMoney;
				}
	
			// The turn score is taken after the transfer so it matches the winner's total at
			// payout time.
			m_TurnScore = m_Player[m_CurPlayer].m_TotalScore;
		}



		///////////////////////
		public void PY_PushSubtractMoney(long money) {
			// The current player pays and the other player receives the same amount; unlike
			// PY_SubtractMoney, the result of PY_SubMoney is not checked here.
			PY_SubMoney(m_CurPlayer, money);
			PY_AddMoney(m_CurPlayer == 0 ? 1 : 0, money);
		}
		///////////////////////
		
		
		public void BC_UiCardMoveSort() {
			int i, k;
			// Slots 7 to 11 are overflow board positions; each occupied one is moved into an empty
			// slot among 0 to 6, and all 8 layers are copied before the source is marked empty
			// with 100.
			for (i = 11; i >= 7; --i) {
				if (m_BCard[i].backCard[0].card != 100) {
					// The inner loop keeps running after a move, but the source slot is already
					// 100 at that point, so later empty slots copy only an empty stack.
					for (k = 0; k < 7; ++k) {
						if (m_BCard[k].backCard[0].card == 100) {
							for (int z = 0; z < 8; z++) {
								m_BCard[k].backCard[z].copy(m_BCard[i].backCard[z]);
								m_BCard[i].backCard[z].card = 100;
							}
						}
					}
				}
				
			}
		}
		
		
		/**
		 * A card value of 100 marks an empty layer; indices below 48 are real cards.
		 */
		public void BC_BackCardLineup() {// 시각적으로 보기 애매한게 있으면 한번에 모아준다.
			int i, j, mem_one, mem_two, mem_three;
			int srcCard, srcCard2;

			for (i = 0; i < 12; ++i) {  
				srcCard = m_BCard[i].backCard[0].card;
				if (srcCard < 48) {

					mem_one=0; mem_two=0; mem_three=0;
					for (j = i + 1; j < 12; ++j) {
						srcCard2 = m_BCard[j].backCard[0].card;

						// Four cards share a month, so card/4 groups them; for example, 13/4 and
						// 15/4 both give 3.
						if ( srcCard/4 == srcCard2/4){
							// Index 0 can never match because j starts at i+1 and is at least 1,
							// so 0 safely means no match here.
							if(mem_one ==0) mem_one = j;
							else if (mem_two == 0) mem_two = j ;
							else mem_three = j;
						}
					}
					
					// Matches are stacked on layers 1 to 3 of slot i, and their own slots are
					// emptied, so each month ends up in one pile.
					if(mem_one !=0){
						m_BCard[i].backCard[1].card = m_BCard[mem_one].backCard[0].card;
						m_BCard[mem_one].backCard[0].card = 100;
					}
					
					if(mem_two !=0){
						m_BCard[i].backCard[2].card = m_BCard[mem_two].backCard[0].card;
						m_BCard[mem_two].backCard[0].card = 100;
					}
					
					if(mem_three !=0){
						m_BCard[i].backCard[3].card = m_BCard[mem_three].backCard[0].card;
						m_BCard[mem_three].backCard[0].card = 100;
					}

				}
			}

		}
	


		public void DrawPlayerCardView(int playerId) { 
			int selId = 0;
			
			
			int c_y_off = 0;
			 

			// Slide grows from 0 to 3 as tick rises; the offset then goes -600, -400, -200, 0, so
			// the cards slide in from the left over four ticks.
			int slide = (tick > 3) ? 3 : tick;

			int c_x_off = -((3 - slide) * 200); // 카드가 왼쪽에서 밀려 들어온다

			PixelOp.set(Applet.gPixelOp, 1, 220, -16777216L);
			Graph.FillRect_Ex(0, BLANKET_RANGE_Y[0], BLANKET_RANGE_X, BLANKET_RANGE_Y[1], 0, 0, 0, Applet.gPixelOp);
		 
		  
			for (selId = 0; selId < clickCardCnt; ++selId) {
				
				// -- 내가 방금 낸 패
				if (clickCards[selId].cardIdx == storeCards[0]
						|| clickCards[selId].cardIdx == storeCards[1]) {
					Graph.SetColor(0xffffffff);
					Graph.FillRect(clickCards[selId].x,
							clickCards[selId].y, 102,
							150, 1, 1);
				}
			 
				DrawBackCard(clickCards[selId].x + c_x_off, clickCards[selId].y
						+ c_y_off, 0, clickCards[selId].cardIdx, 0, 0, 0, 0,
						false);
				
			}

		}
		
		/**
		 * Lays out captured cards as gwang, 10s, tti and pee in that order. Each list stops at the
		 * first 100 or at its capacity of 5, 9, 10 or 28. Cards sit 101 px apart, and a gap of 48
		 * separates the groups.
		 */
		public void SetPlayerCardView(int playerId) {
			
			GamePlayer pPlayer = m_Player[playerId];
			int c_y_off = 10;
			int inID;
			int c_x_off = 96;
			int cardH = 154; 
			

			int y = BLANKET_RANGE_Y[0] + 72;
			y += c_y_off;
			
			clickCardCnt = 0;
			
		
			for (inID = 0; inID < 4; inID++) {
				int x_off = 0;

				if (inID == 0) { // 광
				  
					for (x_off = 0; x_off < 5 && pPlayer.m_GetCard_gwang[x_off] != 100; x_off++) {
						// The row wraps once x passes 720; the card that overflows moves to the
						// next row, 154 px lower, starting at x=96.
						if (c_x_off > BLANKET_RANGE_X) {
							c_x_off = 96;
							y += cardH;
						}
					
						clickCards[clickCardCnt].x = c_x_off;
						clickCards[clickCardCnt].y = y;
						clickCards[clickCardCnt].cardCat = 0;
						// clickCards can hold 52 entries, and the four capacities add up to
						// exactly 52.
						clickCards[clickCardCnt++].cardIdx = pPlayer.m_GetCard_gwang[x_off];
						c_x_off += 101;
						 
					}
				} 
				else if (inID == 1) { // 10번
					for (x_off = 0; x_off < 9 && pPlayer.m_Sort_GetCard_10[x_off] != 100; x_off++) {
						if (c_x_off > BLANKET_RANGE_X) {
							c_x_off = 96;
							y += cardH;
						}
						
						
						clickCards[clickCardCnt].x = c_x_off;
						clickCards[clickCardCnt].y = y;
						clickCards[clickCardCnt].cardCat = 1;
						clickCards[clickCardCnt++].cardIdx = pPlayer.m_Sort_GetCard_10[x_off];
						c_x_off += 101;
						
					}
				} else if (inID == 2) { // 띠
					for (x_off = 0; x_off < 10 && pPlayer.m_Sort_GetCard_tti[x_off] != 100; x_off++) {
						if (c_x_off > BLANKET_RANGE_X) {
							c_x_off = 96;
							y += cardH;
						}
						

						 
						 
						clickCards[clickCardCnt].x = c_x_off;
						clickCards[clickCardCnt].y = y;
						clickCards[clickCardCnt].cardCat = 2;
						clickCards[clickCardCnt++].cardIdx = pPlayer.m_Sort_GetCard_tti[x_off];
						c_x_off += 101;
						
					}
				} else { // 피
					for (x_off = 0; x_off < 28 && pPlayer.m_GetCard_pee[x_off] != 100; x_off++) {
						if (c_x_off > BLANKET_RANGE_X) {
							c_x_off = 96;
							y += cardH;
						}
					
						
						clickCards[clickCardCnt].x = c_x_off;
						clickCards[clickCardCnt].y = y;
						clickCards[clickCardCnt].cardCat = 3;
						clickCards[clickCardCnt++].cardIdx = pPlayer.m_GetCard_pee[x_off];
						c_x_off += 101;
						
					}
				}
				c_x_off += 48;
				 
			}
			
			// The slide-in animation of DrawPlayerCardView restarts from tick 0.
			tick = 0;
			storeCardCnt = 0;
			// The first three slots are cleared to -1 so no captured card is highlighted as just
			// played.
			ClbUtil.memset(storeCards, -1, 0, 3);

		}
		
		public void DrawPlayLoop(int x, int y) {
			if (m_GameFocus == 0) {
				DrawPlay(x, y);
			}
		}
		
		
		
		public void DrawMainLoop(int x, int y) {

			BC_DrawBack(x, y); //중앙 베이스
			BC_DrawUi(x, y); //카드 그라데이션 or 그라데이션만
  
			PY_DrawComCard(x, y); // 상대카드
 
			PY_DrawMyCard(x, y); //내 카드
			 
			 
			
			  //보드카드
			BC_DrawBackObject(x, y);
			DrawThrowCard();//낸카드
			 
		}
		
		
		
		public void DrawPlay(int x, int y) {

			
		 		
		  	DrawMainLoop(x, y);
			
					 
		// These states draw the pickup card only while m_PickupCount is zero or more; in states 50
		// to 53 the choice prompt is hidden while the board view is open.
		switch (m_PlayState) {
		
			case 6:
			case 10:
			case 95:
			case 104:
			case 40:
			case 41:
				
				if (m_PickupCount >= 0)
					DrawPickupCard();

				break;
			case 50:
			case 51:
			case 52:
			case 53:
				
				if(!bViewBoard) DrawOneOfTwoMessage(x, y);
				
			break;	
			default:
				break;
			}
		
			if(powerItemApply != -1) {
				PowerItemDraw(x ,y);
			}
			
		
			EVE_Draw();
			
			// Each frame the hand moves by six times the fixed-point direction vector, and the
			// value passed as the last argument (tick*8) shrinks as the tick counts down.
			if (m_BigCard.throwHand_tick > 0) { //손으로 카드 던지는 연출
				m_BigCard.throwHand_cur_x += cons.UNFIX(m_BigCard.throwHand_vec2.x * 6);
				m_BigCard.throwHand_cur_y += cons.UNFIX(m_BigCard.throwHand_vec2.y * 6);
				DrawPlayerHand(m_BigCard.throwHand_cur_x, m_BigCard.throwHand_cur_y, 5, m_CurPlayer, 100, 2, m_BigCard.throwHand_tick * 8);
				m_BigCard.throwHand_tick--;
			}

		}
		
		
		
		
		
		
		public void DrawOneOfTwoMessage(int x, int y) {
			// When m_delay_state_out is nonzero, the selected side is drawn only on even values,
			// which makes it blink.
			boolean dummyH = (m_delay_state_out % 2 == 0);
			
			int Len = 120;
			
			int temp_y = y + (Graph.lcd_h - 120);

			Graph.DrawImage(imgBtnViewBack, x, (temp_y - 90), 0, 0, 0, 1, 1, 0, null);

			if(m_PlayState == 50) {

				int i;

				PixelOp op = Applet.gPixelOp;

				int yyy = Graph.lcd_ch - 120;

				// Gwangbak applies when player 0 scores through gwang and player 1 holds no gwang
				// cards.
				if(	m_Player[0].GetScore(1)>1 && m_Player[1].GetCardCount(5) == 0	) {
					Graph.DrawImage(Applet.imgMarkBook, EAT_CARD_OFF_X[0]-3, QY[6] + 85 + EAT_CARD_GAP_Y, 0, 0, 0, 0, 0, 0, null);
					Applet.DrawOutlineString(EAT_CARD_OFF_X[0] + 50, QY[6] + 85 + EAT_CARD_GAP_Y + 33, 1, 1, -1L, -16777216L, "광박", 2, 4);		
				}
				if(m_Player[0].GetScore(8) > 0){
					int meCount = m_Player[1].GetCardCount(8);
					// Pibak applies when player 1 holds between 1 and 7 pee, inclusive.
					if(meCount > 0 && meCount < 8) {
						Graph.DrawImage(Applet.imgMarkBook, EAT_CARD_OFF_X[3]-3, QY[6] + 85, 0, 0, 0, 0, 0, 0, null);
						Applet.DrawOutlineString(EAT_CARD_OFF_X[3] + 50, QY[6] + 85 + 33, 1, 1, -1L, -16777216L, "피박", 2, 4);		
					}
				}

				if(m_Player[0].m_MungFlag != 0) {
					Graph.DrawImage(Applet.imgMarkBook, EAT_CARD_OFF_X[1]-2, QY[6] + 85, 0, 0, 0, 0, 0, 0, null);
					Applet.DrawOutlineString(EAT_CARD_OFF_X[1] + 50, QY[6] + 85 + 33, 1, 1, -1L, -16777216L, "멍박", 2, 4);		
				}
				
				int xs = Graph.lcd_cw - (int)(Applet.ratio_lcd * 120);
				int xd = Graph.lcd_cw + (int)(Applet.ratio_lcd * 120);
				// Over each 10-tick cycle the left arrow shifts up to 8 px outward during frames 0
				// to 4, and the right arrow does the same during frames 5 to 9.
				int frame = tick % 10;
				
				
				xs -= (frame < 5 ) ? frame << 1 : 0;
				xd += (frame >= 5 ) ? (frame - 5) << 1 : 0;
				
	

			if (m_delay_state_out == 0) {
				
				
				
				
				Graph.DrawImage(Applet.img_display_line, Graph.lcd_cw, yyy + 140, 0, 0, 0, 1, 1, 0, null);
				
				// The breakdown reads score × multiplier × unit money = total, where the total is
				// pPy.storeMoney times m_DefMoney.
				Applet.tempString = String.format("%d점 X %d배 X 점%s = %s", 
						pPy.storeScore,
						pPy.storeMul, 
						Applet.ConvertMoneyString(m_DefMoney, 1), 
						Applet.ConvertMoneyString(pPy.storeMoney * m_DefMoney, 1)
						);
				
				
				Applet.DrawOutlineString(Graph.lcd_cw, yyy + 145, 1, 1, -1L, -16777216L, Applet.tempString, 1, 4);
			}
			
			
			if ((m_delay_state_out == 0) || (keyStore == 14 && dummyH == true)) {
				
			i = tick % 10;
			
			// The fade on each arrow runs only during its own half of the cycle; the rest of the
			// time op.kind is set to 0, which turns the effect off.
			if (i < 5)
				PixelOp.set(op, 4, (i * 8), -1L);
			else
				op.kind = 0;
				Graph.DrawImage(imgTemp_play[1],
						xs,
						yyy, 0, 0, 0, 1, 1, 0, op);
				Graph.DrawImage(imgTemp_play[6],
						xs + 15, yyy - 10, 0, 0, 0, 1, 1, 0, op);
				
			}
			if ((m_delay_state_out == 0) || (keyStore == 15 && dummyH == true)) {
				
			i = tick % 10;
		
			if (i >= 5)
				PixelOp.set(op, 4, ((i - 5) * 8), -1L);
				else
					op.kind = 0;
				Graph.DrawImage(imgTemp_play[1],
						xd,
						yyy, 0, 1, 0, 1, 1, 0, op);
				
				Graph.DrawImage(imgTemp_play[6],
						xd - 10, yyy - 10, 0, 1, 0, 1, 1, 0, op);
			}
				
				
			}else{
				
				

				int i;
				int xxxs = dumy_x;
				
				int yyy = Graph.lcd_ch - 120;

				////\\
				i = tick % 10;
				int se = 0, ex = 0;

				if (i < 5)
					se = i;
				if (i >= 5)
					ex = i - 5;
				int xs = xxxs - Len - (se << 1);
				
				if ((m_delay_state_out == 0)
						|| (keyStore == 14 && dummyH == true)) {
					Graph.DrawImage(imgTemp_play[1], xs, yyy, 0, 0, 0, 1,
							1, 0, null);

				}

				int xd = xxxs + Len + (ex << 1);
				if ((m_delay_state_out == 0) || (keyStore == 15 && dummyH == true))
					Graph.DrawImage(imgTemp_play[1], xd, yyy, 0, 1, 0, 1,
							1, 0, null);

				////////////
				if(m_PlayState == 53) {
					if ((m_delay_state_out == 0) || (keyStore == 14 && dummyH == true))
						Graph.DrawImage(imgTemp_play[2], xs + 25, yyy - 5, 0, 0, 0, 1, 1, 0, null);
		
					if ((m_delay_state_out == 0) || (keyStore == 15 && dummyH == true))
						Graph.DrawImage(imgTemp_play[2], xd - 25, yyy - 5, 1, 0, 0, 1, 1, 0, null);
					
					
				}else{//카드보여주기
					if(m_delay_state_out == 0) {
						DrawBackCard(xs + 25, yyy - 12, 0, m_Player[m_CurPlayer].m_ChoCard[0], 0, 0, 0, 0, false);
						DrawBackCard(xd - 25, yyy - 12, 0, m_Player[m_CurPlayer].m_ChoCard[1], 0, 0, 0, 0, true);
					}else if(dummyH == true) { //카드를 고른상태에서(선택)
						if(keyStore == 14) {
							DrawBackCard(xs + 25, yyy - 12, 0,
									selectCardStore, 0, 0, 0, 0, true);
						}else{
							DrawBackCard(xd - 25, yyy - 12, 0,
									selectCardStore, 0, 0, 0, 0, true);
						
						}
					}
				}
			}
		}
		


		public void DrawRectBackCard(int x, int y, int a, int backCardNum, int flag, int op_idx, int param, int param1, boolean revx, boolean rect, long col) {
			DrawBackCard(x, y, a, backCardNum, flag, op_idx, param, param1, revx);
			// The outline is drawn only for unrotated cards, because a rotated card's bounds do
			// not match the rectangle.
			if (rect && a == 0) {
				Graph.SetColor(col);
				Graph.DrawRect(x, y, 96, 144, 1, 1);
			}
		}

		public void DrawBigCard(int x, int y, int a, int num, int flag, int op_idx, long param, long param1,
				boolean bNEvent) { // 큰 카드

			// ////////////////
			if (a == 0) {
				Applet.gPixelOp.kind = 0;
				switch (flag) {
					case 1:
						PixelOp.set(Applet.gPixelOp, 3, 64,
								-16777216L);
	
						break;
					case 2://쉐도우
						PixelOp.set(Applet.gPixelOp, 4, op_idx, param);
	
						break;
					case 6:
						PixelOp.set(Applet.gPixelOp, 5, 1, -16777216L);
						break;
				}

				// cardImgIdx maps a card to a cell in an 8-column sheet of 116x174 cells; for
				// example, index 10 gives column 2, row 1, so the source is at (232, 174).
				Graph.DrawImagePart(
						Applet.imgMyCard, 
						x, 
						y, 
						116,
						174, 
						((cardImgIdx[num] % 8) * 116),
						((cardImgIdx[num] / 8) * 174), 0, 0, 0, 1, 1, 0, Applet.gPixelOp);
			} else {
				Applet.gPixelOp.kind = 0;
				switch (flag) {
				case 1:
					PixelOp.set(Applet.gPixelOp, 3, 64, -16777216L);

					break;
				case 2: //쉐도우
					PixelOp.set(Applet.gPixelOp, 4, op_idx, param);

					break;
				case 6:
					PixelOp.set(Applet.gPixelOp, 5, 1, -16777216L);
					break;
				}
					
				Graph.DrawImageRotatePart(
						Applet.imgMyCard, 
						x, 
						y, 
						116, 
						174, 
						((cardImgIdx[num] % 8) * 116),
						((cardImgIdx[num] / 8) * 174), 
						0, 0, 0,
						1, 1, a, 0, 1, Applet.gPixelOp);
			} 
		}

		public void DrawBackCard(int param, int param1, int a, int num, int flag, int op_idx, long param2, long param3, boolean bNEvent) {
			if (a == 0) {
				Applet.gPixelOp.kind = 0;

				// While m_CurrentPro is 60, the flag effects are skipped and the card is drawn
				// plain.
				if (m_CurrentPro != 60) {
					switch (flag) {
					case 1:
						PixelOp.set(Applet.gPixelOp, 3, 64, -16777216L);
						break;
					case 2:
						PixelOp.set(Applet.gPixelOp, 4, op_idx, param2);
						break;
					case 6:
						PixelOp.set(Applet.gPixelOp, 5, 1, -16777216L);
						break;
					}
				}

				// Board cells are 96x144 in the sheet, but only 95x143 is copied, so the last
				// pixel row and column of each cell are left out.
				Graph.DrawImagePart(
						Applet.imgBoardCard, 
						param, 
						param1, 
						95,
						143,
						((cardImgIdx[num] % 8) * 96), 
						((cardImgIdx[num] / 8) * 144),
						0,
						0, 
						0, 
						1,
						1, 
						0, 
						Applet.gPixelOp);

			} else {
				Applet.gPixelOp.kind = 0;

				if (m_CurrentPro != 60) {
					switch (flag) {
					case 1:
						PixelOp.set(Applet.gPixelOp, 3, 64, -16777216L);
						break;
					case 2:
						PixelOp.set(Applet.gPixelOp, 4, op_idx, param2);
						break;
					case 6:
						PixelOp.set(Applet.gPixelOp, 5, 1, -16777216L);
						break;
					}

				}

				Graph.DrawImageRotatePart(
						Applet.imgBoardCard, 
						param, 
						param1, 
						95,
						143,
						((cardImgIdx[num] % 8) * 96), 
						((cardImgIdx[num] / 8) * 144), 
						0, 
						0, 
						0,
						1, 
						1, 
						a, 
						0, 
						1, 
						Applet.gPixelOp);
			}
		}

		public void DrawBoardBackCard(int p2, int p3, BACKCARD_PART p, int flag, int op_idx, long param2, long param3, boolean bNEvent) {
			// Unrotated pieces go through DrawBackCard; rotated pieces are drawn with the same
			// effects but at p.angle.
			if (p.angle == 0) {
				DrawBackCard(p2, p3, 0, p.card, flag, op_idx, param2, param3, bNEvent);
			} else {
				Applet.gPixelOp.kind = 0;

				if (m_CurrentPro != 60) {
					switch (flag) {
					case 1:
						PixelOp.set(Applet.gPixelOp, 3, 64, -16777216L);
						break;
					case 2:
						PixelOp.set(Applet.gPixelOp, 4, op_idx, param2);
						break;
					case 6:
						PixelOp.set(Applet.gPixelOp, 5, 1, -16777216L);
						break;
					}

				}

				Graph.DrawImageRotatePart(
						Applet.imgBoardCard, 
						p2, 
						p3,
						95,
						143, 
						((cardImgIdx[p.card] % 8) * 96), 
						((cardImgIdx[p.card] / 8) * 144),  
						0, 
						0,  
						0, 
						1, 
						1, 
						p.angle, 
						0, 
						1, 
						Applet.gPixelOp);

			}
		}
	 

}
