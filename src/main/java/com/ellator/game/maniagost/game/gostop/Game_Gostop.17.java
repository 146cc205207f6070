package com.ellator.game.maniagost.game.gostop;

import com.ellator.game.maniagost.Applet;
import com.ellator.game.maniagost.cdata.GameInterface;
import com.ellator.game.maniagost.lib.ClbUtil;
import com.ellator.game.maniagost.lib.Graph;
import com.ellator.game.maniagost.lib.PixelOp;

public class Game_Gostop implements GameInterface {
	
	public  byte m_GameCard[] = new byte[ 52 ];
	public int cardMaxCount = 52;
	private int aiLevel, aiSection;
	
	public GamePlayer m_Player[] = new GamePlayer[2];
	public BACKCARD m_BCard[] = new BACKCARD[12];
	
	public int m_CurPlayer, m_CardCur, m_Winner;
	public GamePlayer pPy;
	
	public void DrawPlayerHand( int x, int y, int kind, int flip, int size, int pixelKind, int z ) {

		// Pixel kinds 0 or less and 4 draw at full alpha with no effect on the hand layer.
		if ( pixelKind <= 0 || pixelKind == 4 ) {
			Applet.gPixelOp_2.kind = 0;
			PixelOp.set( Applet.gPixelOp, 1, Graph.ALPHA_MAX, 0xFF000000 );
		} else {
			PixelOp.set( Applet.gPixelOp_2, pixelKind, z, 0xFF000000 );
			PixelOp.set( Applet.gPixelOp, pixelKind, z, 0xFF000000 );
		}

		// The scale is the requested size plus 25 percent points, so size 75 draws at 100.
		size += 25;
		
		if ( flip == 0 ) {
			switch ( kind ) {
			case 0:
				Graph.DrawImageScale( Applet.imgHand_normal_finger, x - 16 * size / 100, y - 13 * size / 100, 0, 0, 0, size, size, 0, 0, 0, 0, Applet.gPixelOp_2);
				break;
			case 1:
				Graph.DrawImageScale( Applet.imgHand_normal, x - 34 * size / 100, y - 13 * size / 100, 0, 0, 0, size, size, 0, 0, 0, 0, Applet.gPixelOp_2);
				break;
			case 2:
				Graph.DrawImageScale( Applet.imgHand_normal, x - 34 * size / 100, y - 13 * size / 100, 0, 0, 0, size, size, 0, 0, 0, 0, Applet.gPixelOp_2);
				Graph.DrawImageScale( Applet.imgHand_normal_finger, x - 16 * size / 100, y - 13 * size / 100, 0, 0, 0, size, size, 0, 0, 0, 0, Applet.gPixelOp_2);
				break;
			case 3:
				Graph.DrawImageScale( Applet.imgHand_hang, x - 16 * size / 100, y - 32 * size / 100, 0, 0, 0, size, size, 0, 0, 0, 0, Applet.gPixelOp_2);
				break;
			case 4:
				Graph.DrawImageScale( Applet.imgHand_take, x - 29 * size / 100, y - 11 * size / 100, 0, 0, 0, size, size, 0, 0, 0, 0, Applet.gPixelOp_2);
				break;
			case 5:
				Graph.DrawImageScale( Applet.imgHand_hit, x - 24 * size / 100, y - 11 * size / 100, 0, 0, 0, size, size, 0, 0, 0, 0, Applet.gPixelOp);
				break;
			}
		} else {
			// flipped hands are drawn mirrored (transform 2) below the anchor
			switch ( kind ) {
			case 0:
				Graph.DrawImageScale( Applet.imgHand_normal_finger, x - 16 * size / 100, y + 13 * size / 100, 0, 0, 0, size, size, 0, 0, 2, 0, Applet.gPixelOp_2);
				break;
			case 1:
				Graph.DrawImageScale( Applet.imgHand_normal, x - 34 * size / 100, y + 13 * size / 100, 0, 0, 0, size, size, 0, 0, 2, 0, Applet.gPixelOp_2);
				break;
			case 2:
				Graph.DrawImageScale( Applet.imgHand_normal, x - 34 * size / 100, y + 13 * size / 100, 0, 0, 0, size, size, 0, 0, 2, 0, Applet.gPixelOp_2);
				Graph.DrawImageScale( Applet.imgHand_normal_finger, x - 16 * size / 100, y + 13 * size / 100, 0, 0, 0, size, size, 0, 0, 2, 0, Applet.gPixelOp_2);
				break;
			case 3:
				Graph.DrawImageScale( Applet.imgHand_hang, x - 16 * size / 100, y + 32 * size / 100, 0, 0, 0, size, size, 0, 0, 2, 0, Applet.gPixelOp_2);
				break;
			case 4:
				Graph.DrawImageScale( Applet.imgHand_take, x - 29 * size / 100, y + 11 * size / 100, 0, 0, 0, size, size, 0, 0, 2, 0, Applet.gPixelOp_2);
				break;
			case 5:
				Graph.DrawImageScale( Applet.imgHand_hit, x - 24 * size / 100, y + 11 * size / 100, 0, 0, 0, size, size, 0, 0, 2, 0, Applet.gPixelOp_2);
				break;
			}
		}
	}
	
	
	public int GetAiLevel() {
		// aiLevel and aiSection hold packed values; read and write them only through these
		// accessors, never the raw fields.
		return ClbUtil.GetUnpackValueCipher( Applet.testValue, aiLevel );

	}

	public void SetAiLevel( int val ) {
		aiLevel = ClbUtil.PackValueCipher( Applet.testValue, val );
	}

	public int GetAiSection() {
		return ClbUtil.GetUnpackValueCipher( Applet.testValue, aiSection );

	}

	public void SetAiSection( int val ) {
		aiSection = ClbUtil.PackValueCipher( Applet.testValue, val );
	}
	
	public int straightLose;
	public int uluck_max;
	public int ai_userBakSkipStage;
	public int ai_comKissCnt, ai_comServiceChangeCnt;
	public int ai_comBeforeTurnCard;

	public void InitAiData() {
		uluck_max = 0;
		ai_userBakSkipStage = 0;
		ai_comKissCnt = 0;
		ai_comServiceChangeCnt = 0;

	}

	public void InitAiStage() {

		// A replay keeps the AI state and the deal unchanged.
		if (Applet.itemBox.GetCheckItemReplay() == 1)
			return;

		if (straightLose > 0) {
			// Each straight loss adds 4 to uluck_max, plus a random amount scaled by player 1's go
			// count; a non-losing stage lowers it by 5, floored at -5.
			uluck_max += straightLose * 4;

			uluck_max += ClbUtil.Rand_2(m_Player[1].m_GoCnt, m_Player[1].m_GoCnt * 3);

		} else {
			uluck_max -= 5;
			if (uluck_max < -5)
				uluck_max = -5;
		}

		ai_comServiceChangeCnt = 0;
		ai_comBeforeTurnCard = -1;
		if (ai_userBakSkipStage > 0)
			ai_userBakSkipStage--;

		if (ai_comKissCnt > 0)
			ai_comKissCnt--;

	}
	
	public int PY_LuckyStageInit( int luckLv ) {

		if (Applet.itemBox.GetCheckItemReplay() == 1)
			return 0;

		GamePlayer pUser = m_Player[0];
		GamePlayer pCom = m_Player[1];

		// A negative level means derive it from theme data: a theme value of 7 gives level 14,
		// section 1.
		if (luckLv < 0)
			luckLv = 2 * Applet.themaManager.GetData(0);

		int luckSection = 0;
		// Level maps to sections of ten: 0-9 is 0, 10-19 is 1, 20-29 is 2, 30 and up is 3, and
		// section 3 skips all card swaps.
		if (luckLv < 10)
			luckSection = 0;
		else if (luckLv < 20)
			luckSection = 1;
		else if (luckLv < 30)
			luckSection = 2;
		else
			luckSection = 3;

		SetAiLevel(luckLv);
		SetAiSection(luckSection);

		// Level and section are stored before InitAiStage so later reads in this stage see the new
		// values.
		InitAiStage();

		int luckBigChoCount = 0;
		int luckChoCount = 0;

		if (luckSection == 3)
			return 0;
		else if (luckSection == 0) {
			luckBigChoCount = ClbUtil.Rand_2(1, 4);

		} else {

			luckBigChoCount = ClbUtil.Rand(3);

		}

		if (luckSection == 0)
			luckChoCount += 1;

		if (straightLose > 1) {

			// Extra swaps grow with the losing streak but are capped by section: with straightLose
			// 5 in section 1, Rand(min(4, 2) + 1) gives 0..2 more.
			luckChoCount += ClbUtil.Rand(Math.min(straightLose - 1, 3 - luckSection) + 1);

		}

		// j stays at its start value until a swap search runs; each search overwrites it, and -1
		// from a search means no candidate, so no swap and no count decrement.
		int j = 29;

		// swap cards 48..51 in dealt slots 9..13 / 23..27 with stack cards
		if (luckBigChoCount > 0) {
			for (int i = 9; i <= 27; ++i) {
				if (!((i >= 9 && i <= 13) || (i >= 23 && i <= 27)))
					continue;

				// Only card codes 48..51 are moved out of these slots; any other code leaves the
				// slot as dealt.
				if (!(m_GameCard[i] >= 48 && m_GameCard[i] < 52))
					continue;

				// 80% of swaps take a stack card matching kind 8, the other 20% kind 6; the search
				// covers stack indices 29 through cardMaxCount - 2, so the last card is never
				// picked.
				if (ClbUtil.Rand(100) < 80) {
					int bak = cardMaxCount - 2;
					int max1 = CountSpecialCardStackCard(8, 29, bak);

					j = IndexSpecialGameCardRange(29, bak, 8, ClbUtil.Rand(max1));

				} else {
					int bak = cardMaxCount - 2;
					int max1 = CountSpecialCardStackCard(6, 29, bak);

					j = IndexSpecialGameCardRange(29, bak, 6, ClbUtil.Rand(max1));

				}

				if (j != -1) {

					int tmp = m_GameCard[j];
					m_GameCard[j] = m_GameCard[i];
					m_GameCard[i] = (byte) tmp;

					luckBigChoCount--;
				}

				if (luckBigChoCount <= 0)
					break;

			}

		}

		// swap cards of value 1 in dealt slots 4..8 / 18..22 with stack cards
		if (luckChoCount > 0) {

			for (int i = 4; i <= 27; ++i) {
				if (!((i >= 4 && i <= 8) || (i >= 18 && i <= 22)))
					continue;

				if (CardValue[m_GameCard[i]] == 1) {

					if (ClbUtil.Rand(100) < 60) {
						int bak = cardMaxCount - 2;
						int max1 = CountSpecialCardStackCard(4, 29, bak);

						j = IndexSpecialGameCardRange(29, bak, 4, ClbUtil.Rand(max1));

					} else {
						int bak = cardMaxCount - 2;
						int max1 = CountSpecialCardStackCard(5, 29, bak);

						j = IndexSpecialGameCardRange(29, bak, 5, ClbUtil.Rand(max1));

					}

					if (j != -1) {

						int tmp = m_GameCard[j];
						m_GameCard[j] = m_GameCard[i];
						m_GameCard[i] = (byte) tmp;

						luckChoCount--;
					}

					if (luckChoCount <= 0)
						break;

				}

			}
		}

		// same for slots 0..3 / 14..17 when player 1 won the last game
		if (m_Winner == 1) {
			int maxChoJen = 0;
			for (int i = 0; i < 18; ++i) {
				if (!((i >= 0 && i <= 3) || (i >= 14 && i <= 17)))
					continue;

				if (!(m_GameCard[i] >= 48 && m_GameCard[i] < 52))
					continue;

				maxChoJen++;
			}

			int luckTotal = luckBigChoCount + luckChoCount;
			
			// With more than one such card here, each one beyond the first adds a swap; maxChoJen
			// is then capped by the swaps still unused from the two passes above.
			if ( maxChoJen > 1 ) {
				luckTotal += maxChoJen - 1;
				maxChoJen = Math.min(maxChoJen, luckTotal);
				
			} else {
				maxChoJen = luckTotal;
			}
			
			if (maxChoJen > 0) {
				
				for (int i = 0; i < 18; ++i) {
					if (!((i >= 0 && i <= 3) || (i >= 14 && i <= 17)))
						continue;

					if (!(m_GameCard[i] >= 48 && m_GameCard[i] < 52))
						continue;

					j = IndexSpecialGameCardRange(29, cardMaxCount - 2, 8, ClbUtil.Rand(CountSpecialCardStackCard(8, 29, cardMaxCount - 2)));

					if (j != -1) {

						int tmp = m_GameCard[j];
						m_GameCard[j] = m_GameCard[i];
						m_GameCard[i] = (byte) tmp;

						maxChoJen--;
					}

					if (maxChoJen <= 0)
						break;

				}
			}

		}

		// break up four cards of one month in the current player's hand
		if (PY_Check4Card(m_CurPlayer, 0)) {
			// Card codes are grouped four to a month, so dividing by 4 gives the month; every card
			// of that month in slots 0..3 / 14..17 is swapped out, with no count limit.
			int muf = m_Player[m_CurPlayer].m_ChoCard[0] / 4;
			for (int i = 0; i < 18; ++i) {
				if (!((i >= 0 && i <= 3) || (i >= 14 && i <= 17)))
					continue;

				if (m_GameCard[i] / 4 == muf) {

					j = IndexSpecialGameCardRange(29, cardMaxCount - 2, 8, ClbUtil.Rand(CountSpecialCardStackCard(8, 29, cardMaxCount - 2)));

					if (j != -1) {

						int tmp = m_GameCard[j];
						m_GameCard[j] = m_GameCard[i];
						m_GameCard[i] = (byte) tmp;
					}

				}
			}
		}

		return 1;
	}
	
	public int PY_DifficultyTurnMix() {

		if (Applet.itemBox.stackCardTurnView > 0)
			return -1;

		// Near the end of the stack there is no room to move the turn card, so no mixing happens.
		if (m_CardCur > cardMaxCount - 4)
			return -1;

		boolean success = false;

		int luckSection = GetAiSection();
		GamePlayer pUser = m_Player[0];
		GamePlayer pCom = m_Player[1];

		if (m_CurPlayer == 1 && m_GameCard[m_CardCur] >= 48 && m_GameCard[m_CardCur] < 52) {

			// no two such cards in a row for the computer
			if (ai_comBeforeTurnCard >= 48 && ai_comBeforeTurnCard < 52) {

				int bak = cardMaxCount - 2;

				// The moved card goes to a random later position, never to the last index.
				ChangeStackCardIndex(m_CardCur, ClbUtil.Rand_2(m_CardCur + 1, bak));
				ai_comBeforeTurnCard = m_GameCard[m_CardCur];
				return 1;

			}

			// At most one such swap per stage, and only when the computer holds more service cards
			// than its section number; a higher AI level makes the Rand(200) roll less likely to
			// pass.
			if (ai_comServiceChangeCnt == 0 && pCom.GetServiceCardCount_MyCard(0) + pCom.GetServiceCardCount(0) > luckSection
					&& ClbUtil.Rand(200) > 50 + GetAiLevel()) {

				int j = m_CardCur;
				ChangeStackCardIndex(j, j + 1);

				ai_comServiceChangeCnt++;

				ai_comBeforeTurnCard = m_GameCard[m_CardCur];
				return 1;

			}

			ai_comBeforeTurnCard = m_GameCard[m_CardCur];
			return -1;
		}

		int backListIndex = IndexFamilyCard_BackCard(m_GameCard[m_CardCur]);
		if (backListIndex != -1) {

			if (ClbUtil.Rand(100) < 30 || ai_userBakSkipStage <= 0) {

				int backCnt = GetBackCount(backListIndex);

				if (backCnt == 3) {

					int mc = m_BCard[backListIndex].backCard[0].card;
					int su = pPy.m_SelCard;
				}

				// Used only when three or more cards are on that spot and the user's selected card
				// is from another month; the user is then exempt for 2 + section stages.
				if (!success && backCnt >= 3 && (m_BCard[backListIndex].backCard[0].card >> 2) != (pPy.m_SelCard >> 2) && ClbUtil.Rand(8) < ai_userBakSkipStage) {

					int j = m_CardCur;
					ChangeStackCardIndex(j, j + 1);

					ai_userBakSkipStage = 2 + luckSection;
					success = true;
				}

			}

			// A single matching spot card whose month equals the user's pick while the computer's
			// pick matches the turn card is broken up at most once per 1 + section stages.
			if (!success && ai_comKissCnt <= 0 && m_CardCur < cardMaxCount - 3 && GetBackCount(backListIndex) == 1 && (m_BCard[backListIndex].backCard[0].card >> 2) == (pPy.m_SelCard >> 2) && (pCom.m_SelCard >> 2) == (m_GameCard[m_CardCur] >> 2)) {
				// push the matching turn card further down the stack
				int j = ClbUtil.Rand_2(m_CardCur + 1, cardMaxCount - 2);
				ChangeStackCardIndex(m_CardCur, j);

				ai_comKissCnt = 1 + luckSection;
				success = true;

			}

		}

		// Record the turn card on every path so the next call can check the computer's previous
		// card.
		ai_comBeforeTurnCard = m_GameCard[m_CardCur];
		return success ? 1 : -1;
	}

}
