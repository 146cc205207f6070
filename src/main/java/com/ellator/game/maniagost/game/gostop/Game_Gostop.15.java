package com.ellator.game.maniagost.game.gostop;

import com.ellator.game.maniagost.Applet;
import com.ellator.game.maniagost.cdata.GameInterface;
import com.ellator.game.maniagost.cons;
import com.ellator.game.maniagost.lib.Graph;
import com.ellator.game.maniagost.lib.PixelOp;
import com.ellator.game.maniagost.lib.myImage;

public class Game_Gostop implements GameInterface {
	
	public static short BLANKET_RANGE_X = 720;  // 나의패를 펼치는 범위.
	private static short[] EAT_CARD_OFF_X = {10, 185, 185, 470};
	private static short[] EAT_CARD_OFF_WIDTH = {150, 275, 275, 200};
	private static short[] EAT_CARD_INIT_GAP_X = {50, 50, 50, 50}; // 메자리각각 카드간의 gap
	private static short[] EAT_CARD_SHRINK_CNT = {2, 4, 4, 8};
	private static short CARD_GAP_X = 1;     // 카드 틈.
	public static short CARD_START_X = 10;    // 카드 시작점
	public static short EAT_CARD_GAP_Y = 85;  // 먹은 카드 창과 창의 틈.
	
	public byte[] m_GameCard = new byte[52];
	
	public int m_CurPlayer;
	public int[] m_Mission = new int[13];
	public int[] QY = new int[30];			// y좌표값
	public GamePlayer[] m_Player = new GamePlayer[2]; // 0 is Mine, 1 is COM
	public GamePlayer pPy;
	public int m_CurrentPro;
	public int tick;
	public int m_PlayState;
	public BACKCARD[] m_BCard = new BACKCARD[12];
	public int m_CardCur;
	
	// ui position
	public int hasCardPosX;
	public int hasCardPosY;
	public int dumy_x;
	public int dumy_y;
	public int gameProStep;
	public int viewEatCard;
	public int myCardBottomOffset;
	
	// ui image
	public myImage imgEff_spc_emergency_free;
	public myImage imgIcon_mission;
	public myImage imgIcon_cornerMark;
	public myImage imgBtnItem;
	
	public void PY_DrawEatCard(int pno, int y)
	{
		int x;
		int cy;
		int shakeArg = 0;
		long arg = 0;
		int statusTick = 0;
		int status = 0;		// 0: 없음, 2: 반짝임, 4: dim, 5: mark
		int emergency = 0;
		GamePlayer p = m_Player[ pno ];
		int i;
		
		{
			int num = p.GetCardCount( 5 );
			if( num > 0 )		// 광카드
			{
				int cardWidth = EAT_CARD_INIT_GAP_X[ 0 ];
				
				if( num > EAT_CARD_SHRINK_CNT[ 0 ] ) {
					// Once more than EAT_CARD_SHRINK_CNT cards are held, the step shrinks so num
					// cards fit the row width; e.g. 3 gwang cards give 150 / 4 = 37 px per card
					// instead of 50.
					cardWidth = EAT_CARD_OFF_WIDTH[ 0 ] / ( num + 1 );
				}
				cy = y + (EAT_CARD_GAP_Y >> 1);
				x = EAT_CARD_OFF_X[ 0 ];
				// Emergency highlighting only applies when exactly two cards of this group are
				// held; the value's sign and size pick the effect: above 11 flash, 1..11 dim,
				// negative mark.
				if( num == 2 && p.m_Emergency[ 4 ] != 0 )
				{
					emergency = p.m_Emergency[ 4 ];
					if( emergency > 11 )
					{
						status = 2;
						arg = 0xFFFF0000;
						// Triangle wave over a 16-tick cycle: |8 - tick%16| runs 8..0..8, shifted
						// left by 3 to give 0..64 as the shake amount.
						shakeArg = cons.ABS( 8 - (tick % 16) ) << 3;
					}
					else if( emergency > 0 )
					{
						statusTick = emergency;
						status = 4;
						arg = 0xFFFF0000;
					}
					else if( emergency < 0 )
					{
						// A negative emergency value becomes a positive tick; e.g. -3 gives 11.
						statusTick = 8 - emergency;
						status = 5;
						arg = 0xFFFF0000;
					}
					else status = 0;	// 0
				}
				else status = 0;
				// The gwang list holds at most 5 entries and is terminated by 100, the empty-slot
				// marker used throughout.
				for(i = 0; i < 5; i++)
				{
					if(p.m_GetCard_gwang[i] == 100) break;
					DrawEatedCard( x, cy, p.m_GetCard_gwang[i], status, shakeArg, arg, statusTick );
					if( status == 4 )		// dim
					{
						// Dim overlay is a translucent 72x108 rectangle covering the card just
						// drawn, so it must come after DrawEatedCard.
						PixelOp.set( Applet.gPixelOp, 2, 80, 0xFFFFFFFF );
						Graph.FillRect_Ex( x, cy, 72, 108, 0, 0, 0, Applet.gPixelOp );
					}
					else if( status == 5 )	// mark
					{
						PixelOp.set( Applet.gPixelOp, 2, -emergency * 30, 0xFFFFFFFF );
						// The frame index (emergency+8)>>1 comes from the negative emergency
						// value, e.g. -4 gives frame 2; the alpha passed above is -emergency*30,
						// e.g. 120.
						Graph.DrawImage( imgEff_spc_emergency_free, x+36, cy+54, (emergency+8)>>1, 0, 0, 1, 1, 0, Applet.gPixelOp );
					}

					x += cardWidth;
				}
			}
		}
			
		{
			int num = p.GetCardCount( 6 );
			if( num > 0 )		// 10끗 카드
			{
				int cardWidth = EAT_CARD_INIT_GAP_X[ 1 ];
				
				if( num > EAT_CARD_SHRINK_CNT[ 1 ] ) {
					cardWidth = EAT_CARD_OFF_WIDTH[ 1 ] / ( num + 1 );
				}
				x = EAT_CARD_OFF_X[ 1 ];
				cy = y;
				// The 10-point group is keyed on count 0 and m_Emergency[0], not on its own count;
				// only cards whose CardValue is 11 get the effect.
				if( p.GetCardCount(0) == 2 && p.m_Emergency[ 0 ] != 0 )
				{
					emergency = p.m_Emergency[ 0 ];
					if( emergency > 11 )
					{
						status = 2;
						arg = 0xFF0000;
						shakeArg = cons.ABS( 8 - (tick % 16) ) << 3;
					}
					else if( emergency > 0 )
					{
						statusTick = emergency;
						status = 4;
						arg = 0xFF0000;
						// In dim or mark state the row moves 144 px toward the screen centre: up
						// for the local player, down for the opponent.
						if( pno == 0 ) cy -= 144;
						else cy += 144;
					}
					else if( emergency < 0 )
					{
						statusTick = 8 - emergency;
						status = 5;
						arg = 0xFF0000;
						if( pno == 0 ) cy -= 144;
						else cy += 144;
					}
					else status = 0;	// 0
				}
				else status = 0;
				for(i = 0; i < 9; i++)
				{
					if(p.m_Sort_GetCard_10[i] == 100) break;
					num = p.m_Sort_GetCard_10[i];
					if( CardValue[ num ] != 11 ) {
						DrawEatedCard( x, cy, num, 0, 0, 0, 0 );
					}
					else {
						DrawEatedCard( x, cy, num, status, shakeArg, arg, statusTick );
						if( status == 4 )		// dim
						{
							PixelOp.set( Applet.gPixelOp, 2, 80, 0xFFFFFFFF );
							Graph.FillRect_Ex( x, cy, 72, 108, 0, 0, 0, Applet.gPixelOp );
						}
						else if( status == 5 )	// mark
						{
							PixelOp.set( Applet.gPixelOp, 2, -emergency * 30, 0 );
							Graph.DrawImage( imgEff_spc_emergency_free, x+36, cy+54, (emergency+8)>>1, 0, 0, 1, 1, 0, Applet.gPixelOp );
						}
					}

					x += cardWidth;
				}
			}
		}
		

		{
			int num = p.GetPeeCardCount();
			if( num > 0 )		// 피 카드
			{
				int cardWidth = EAT_CARD_INIT_GAP_X[ 3 ];
				
				if( num > EAT_CARD_SHRINK_CNT[ 3 ] ) {
					// Pee cards always use two rows, so the shrunken step divides the width by
					// half the count; e.g. 12 cards give 200 / 7 = 28 px.
					cardWidth = EAT_CARD_OFF_WIDTH[ 3 ] / ( (num >> 1) + 1 );
				}
				
				x = EAT_CARD_OFF_X[ 3 ];
				cy = y;
				for(i = 0; i < 28; i++)
				{
					if(p.m_GetCard_pee[i] == 100) break;
					// With 8 or fewer pee cards the row breaks at a fixed index of 4, otherwise at
					// num/2, so the rows are split evenly.
					if( num <= EAT_CARD_SHRINK_CNT[ 3 ] )
					{
						if( i == (EAT_CARD_SHRINK_CNT[ 3 ]>>1) )
						{
							x = EAT_CARD_OFF_X[ 3 ];
							cy += EAT_CARD_GAP_Y;
						}
					}
					else if( i == (num>>1) )	// 카드를 2줄로 놓는다.
					{
						x = EAT_CARD_OFF_X[ 3 ];
						cy += EAT_CARD_GAP_Y;
					}
					
					DrawEatedCard( x, cy, p.m_GetCard_pee[i], 0, 0, 0, 0 );

					x += cardWidth;
				}
				
				// Undo the last step and add one card width, so the count badge sits right after
				// the last drawn pee card.
				x -= cardWidth;
				x += 72;
				// The badge shows GetCardCount(8), which may differ from the number of cards
				// drawn.
				DrawEatCardRectNum( x, cy, p.GetCardCount(8), p.uiNumberChange[6] );
			}
			
		}	// end : draw 피 카드
		
		{
			int num = p.GetCardCount( 7 );
			if( num > 0 )		// 띠 카드
			{
				int cardWidth = EAT_CARD_INIT_GAP_X[ 2 ];
				
				if( num > EAT_CARD_SHRINK_CNT[ 2 ] ) {
					cardWidth = EAT_CARD_OFF_WIDTH[ 2 ] / ( num + 1 );
				}
				cy = y + EAT_CARD_GAP_Y;
				x = EAT_CARD_OFF_X[ 2 ];
				{
					// -1: mark, 1: dim, 2: 반짝임만, 0: 없음
					int effEmer1=0;
					int effEmer2=0;
					int effEmer3=0;
					int ecc1 = p.GetCardCount(1);
					int ecc2 = p.GetCardCount(2);
					int ecc3 = p.GetCardCount(3);
					int evar1 = 0;
					int evar2 = 0;
					int evar3 = 0;
					if(ecc1 == 2 && p.m_Emergency[1] != 0){
						evar1 = p.m_Emergency[1];
						if(evar1 < 0) {
							effEmer1 = -1;
							statusTick = 8-evar1;
							if( pno == 0 ) cy -= 144;
							else cy += 144;
						}
						else if(evar1 > 0 &&  evar1 <= 11) {
							effEmer1 = 1;
							statusTick = evar1;
							if( pno == 0 ) cy -= 144;
							else cy += 144;
						}
						else {
							effEmer1 = 2;
						}
					}
					else effEmer1 = 0;
					
					if(ecc2 == 2 && p.m_Emergency[2] != 0){
						evar2 = p.m_Emergency[2];
						if(evar2 < 0) {
							effEmer2 = -1;
							statusTick = 8-evar2;
							if( pno == 0 ) cy -= 144;
							else cy += 144;
						}
						else if(evar2 > 0 &&  evar2 <= 11) {
							effEmer2 = 1;
							statusTick = evar2;
							if( pno == 0 ) cy -= 144;
							else cy += 144;
						}
						else {
							effEmer2 = 2;
						}
					}
					else effEmer2 = 0;
					
					if(ecc3 == 2 && p.m_Emergency[3] != 0){
						evar3 = p.m_Emergency[3];
						if(evar3 < 0) {
							effEmer3 = -1;
							statusTick = 8-evar3;
							if( pno == 0 ) cy -= 144;
							else cy += 144;
						}
						else if(evar3 > 0 &&  evar3 <= 11) {
							effEmer3 = 1;
							statusTick = evar3;
							if( pno == 0 ) cy -= 144;
							else cy += 144;
						}
						else {
							effEmer3 = 2;
						}
					}
					else effEmer3 = 0;
					int sTick = cons.ABS( 8 - (tick % 16) ) << 3;
					for(i = 0; i < 10; i++) {
						if(p.m_Sort_GetCard_tti[i] == 100) break;
						int mark = 0;
						
						// CardValue 8, 7 and 6 are tied to emergency slots 1, 2 and 3 in that
						// order; those tti cards always flash, and dim or mark is added only when
						// the state is not 2.
						if( CardValue[p.m_Sort_GetCard_tti[i]] == 8 && effEmer1 != 0 ){
							DrawEatedCard( x, cy, p.m_Sort_GetCard_tti[i], 2, sTick, 0xFFFFFF00, statusTick );
							if(effEmer1 != 2) { emergency = evar1; mark = 1; }
						}
						else if( CardValue[p.m_Sort_GetCard_tti[i]] == 7 && effEmer2 != 0 ) {
							DrawEatedCard( x, cy, p.m_Sort_GetCard_tti[i], 2, sTick, 0xFFFFFF00, statusTick );
							if(effEmer2 != 2) { emergency = evar2; mark = 1; }
						}
						else if( CardValue[p.m_Sort_GetCard_tti[i]] == 6 && effEmer3 != 0 ) {
							DrawEatedCard( x, cy, p.m_Sort_GetCard_tti[i], 2, sTick, 0xFFFFFF00, statusTick );
							if(effEmer3 != 2) { emergency = evar3; mark = 1; }
						}
						else
							DrawEatedCard( x, cy, p.m_Sort_GetCard_tti[i], 0, 0, 0, 0 );
						
						if(mark > 0) {
							// Here emergency is never 0 when mark is set, so a positive value
							// means dim and a negative one means mark.
							if(emergency > 0) { // dim
								PixelOp.set( Applet.gPixelOp, 2, 80, 0xFFFFFFFF );
								Graph.FillRect_Ex( x, cy, 72, 108, 0, 0, 0, Applet.gPixelOp );
							}
							else {	// mark
								PixelOp.set( Applet.gPixelOp, 2, -emergency * 30, 0 );
								Graph.DrawImage( imgEff_spc_emergency_free, x+36, cy+54, (emergency+8)>>1, 0, 0, 1, 1, 0, Applet.gPixelOp );
							}
						}
						x += cardWidth;
					}
				}
			}
		}
		
	}// end : PY_DrawEatCard
	
	
	
	/* 내 카드를 그린다. */
	public void PY_DrawMyCard(int pno, int y)
	{
		int x, n, b, m;
		int i;
		GamePlayer p = m_Player[0];
		pPy = p;
		
		// The eaten cards are drawn first so the hand is layered over them.
		PY_DrawEatCard( 0, QY[ 7 ] + 48 );
		if( viewEatCard == 1)
		{
			x = this.hasCardPosX + 48;
            y += this.hasCardPosY + 87 + 15;
            n = (CARD_GAP_X + 96);
            // More than 7 cards in hand squeezes the step so the hand fits BLANKET_RANGE_X - 40;
            // e.g. 10 cards give 680 / 10 = 68 px.
            if( p.m_CardCount > 7 ) {
            	n = (int)( BLANKET_RANGE_X - 40 ) / p.m_CardCount;
            }
            
            // x advances even for skipped slots, so each card keeps its slot position and empty
            // slots leave gaps.
            for(i = 0; i < 10; i++, x += n)
            {
                if(p.m_MyCard[i] == 100) continue;
                if( p.m_TFCard[i] != 0 ) continue;
                b = p.NumCard[ i ];
                DrawBackCard( x, y, 0, p.m_MyCard[ i ], 0 , 0, 0, 0, false );
                
                m = this.CheckMissionCard( p.m_MyCard[i]);
                if( m > 0 )
                {
                	if( (m & 2) != 0 ) Graph.DrawImage( this.imgIcon_mission, x+48, y-72, 0, 0, 0, 2, 0, 0, null );
                }
			}//end of for
			return ;
            
		}
		x = this.hasCardPosX + 58;
        y += this.hasCardPosY + 87;
        n = (CARD_GAP_X + 116);
        
        // Big, selectable cards are shown only on the local player's turn and in these play
        // states; otherwise the small layout below is used.
        if( m_CurPlayer == 0
			&& ( m_PlayState == 51
			|| (m_PlayState >= 15 && m_PlayState <= 22)
			|| (m_PlayState >= 24 && m_PlayState <= 26)
			|| (m_PlayState >= 103 && m_PlayState <= 105) ) )
        {
        	for(i = 0; i < 10 ; i++, x += n)
            {
                // From slot 6 on the hand wraps onto an upper row running right to left: step back
                // once, move up 174 px, and reverse the step.
                if(i == 6) {
                	x -= n;
                	y -= 174;
                	n = -n;
                }
                if(p.m_TFCard[i] != 0) continue;
                if(p.m_MyCard[i] == 100) continue;
                
                b = 0;
                // Only ids below 48 are compared by month (id/4) against the top card of each
                // floor pile, so the corner mark flags cards that can take a floor pile.
                if( p.m_MyCard[ i ] < 48 )
                {
                	for(int j = 0; j < 12; j++)
                	{
	                	if( (m_BCard[ j ].backCard[ 0 ].card / 4) == (p.m_MyCard[ i ] / 4) ) { b = 1; break; } // 바닥에 같은 월의 카드가 있는지 확인.
                	}
                }
				
                byte bCardNum = p.NumCard[ i ];
				// A NumCard of 4 draws the card in mode 1 unless three or more of the same family
				// are already in hand.
				if(bCardNum == 4) {
					if(p.CountFamilyCardMyCard(p.m_MyCard[i]) >= 3) {
						bCardNum = 0; 
					}
				}
				
                // The bottom offset is added only while drawing this card and then removed, so y
                // is the same at the start of every loop pass.
                y += myCardBottomOffset;
                DrawBigCard( x, y, 0, p.m_MyCard[i], ((bCardNum == 4)?1:0) , 0, 0, 0, false );
                
                if(b == 1) Graph.DrawImage( imgIcon_cornerMark, x-58-1, y-87, 0, 0, 0, 0, 0, 0, null );
                m = CheckMissionCard( p.m_MyCard[i]);
                if( m > 0 )
                {
                	if( (m & 2) != 0 ) 
                	{
                		Graph.DrawImage( imgIcon_mission, x+58, y-87, 0, 0, 0, 2, 0, 0, null );
                	}
                }
                y -= myCardBottomOffset;
			}
		}
        else
        {
        	x = this.hasCardPosX + 48;
        	y += 15;
        	n = (CARD_GAP_X + 96);
        	if( p.m_CardCount > 7 ) {
        		n = (int)( BLANKET_RANGE_X - 40 ) / p.m_CardCount;
        	}
        	
        	for(i = 0; i < 10; i++, x += n)
            {
                if(p.m_MyCard[i] == 100) continue;
                if( p.m_TFCard[i] != 0 ) continue;
                b = p.NumCard[ i ];
                DrawBackCard( x, y, 0, p.m_MyCard[ i ], 0 , 0, 0, 0, false );
                
                m = CheckMissionCard( p.m_MyCard[i]);
                if( m > 0 )
                {
                	if( (m & 2) != 0 ) Graph.DrawImage( imgIcon_mission, x+48, y-72, 0, 0, 0, 2, 0, 0, null );
                }
			}//end of for
			return ;
        } // end : View Card
	}// end : PY_DrawMyCard
	
	/* 상대(COM)의 손패를 그린다. */
	public void PY_DrawComHasCard(int pno, int dumyY, int operageCard, int step)
	{
		int x= 0;
		int srcY = 0;
		int b = 0;
		int fy = 0;
		int n;
		int b5 = cardImgIdx[ 53 ] % 8;
        int b6 = cardImgIdx[ 53 ] / 8;
		GamePlayer p = m_Player[1];   // com
		
		x = Game_Gostop.CARD_START_X + 58;
        fy = dumyY + QY[ 0 ] - 20;
        n = (CARD_GAP_X + 116);
        
        if( p.m_CardCount > 7 )	n = (int)( BLANKET_RANGE_X - 40 ) / p.m_CardCount;
        
        if( gameProStep == 0 )
		{
			// Inside this branch gameProStep is always 0, so b is always 10 and the play-state
			// strip below is never reached.
			if( this.gameProStep == 0 )
			{
				b = 10;
			}
			else
			{
				if( m_PlayState == 14 ) b = 6;
				else if( m_PlayState == 13 ) b = 3;
				else b = 9;
			}
			
			// Source y points at the last b pixel rows of the card-back tile in the sheet, so only
			// a thin strip of each opponent card is drawn.
			srcY = (b6*174)+(174-b);
			if( gameProStep == 0 )
			{
				for(int i = 0; i < 10; i++)
	            {
					if(p.m_MyCard[i] == 100) continue;
					if(p.m_TFCard[i] == 0) {
						Graph.DrawImagePart( Applet.imgMyCard, x, dumyY + QY[ 0 ] - 18 + b, 116, b, b5*116, srcY, 0, 0, 0, 1, 0, 0, null );
					}
					x += n;
	            }
			}
			else
			{
				switch( m_PlayState )
				{
					case 15:
					case 16:
					case 17:
					case 18:
					case 19:
					case 20:
					case 21:
					case 22:
					case 24:
					case 25:
					{
						PixelOp.set( Applet.gPixelOp, 1, 160, 0xFF000000 );
						Graph.FillRect_Ex( 0, dumyY+QY[ 0 ]-3, Graph.lcd_w, 12, 0, 0, 0, Applet.gPixelOp );

						for(int i = 0; i < 10; i++, x += n)
			            {
							if(i == p.m_SelC) continue;
							if(p.m_TFCard[i] != 0) continue;
							if(p.m_MyCard[i] == 100) continue;
							Graph.DrawImagePart( Applet.imgMyCard, x, dumyY+QY[ 0 ]-3, 116, b, b5*116, srcY, 0, 0, 0, 1, 0, 0, null );
			            }
						
						if( p.m_SelC != 10 )
						{
							if(p.m_MyCard[p.m_SelC] != 100 && p.m_TFCard[p.m_SelC] == 0)
							{
								Graph.DrawImagePart( Applet.imgMyCard, Game_Gostop.CARD_START_X + 58 + (p.m_SelC*n), dumyY+QY[ 0 ]-3+b, 116, b+4, b5*116, srcY-3, 0, 0, 0, 1, 0, 0, null );
							}
						}
					}
					break;
				}
			}
		}
		else if( operageCard > 0 ) {	 // card operage.
			int color = 0;
			
			// The offset eases in: step 0..3 gives b = -80, -60, -40, -20, and later steps give 0.
			if( step > 3 ) b = 0;
			else b = 4 - step;
			b = -(b * 20);
			
			PixelOp.set( Applet.gPixelOp, 1, 120, 0xFF000000 );
			Graph.FillRect_Ex( 0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp );

			for(int i = 0; i < 10; i++, x += n)
            {
				if(i == p.m_SelC) continue;
				if(p.m_TFCard[i] != 0) continue;
				if(p.m_MyCard[i] == 100) continue;
				Graph.DrawImagePart( Applet.imgMyCard, x, fy + b + Applet.netManager.adControl.GetHeightBannerAd(), 116, 174, (cardImgIdx[p.m_MyCard[i]]%8)*116, (cardImgIdx[p.m_MyCard[i]]/8)*174, 0, 0, 0, 1, 0, 0, null );
            }
			
			if( p.m_SelC != 10 )
			{
				if(p.m_MyCard[p.m_SelC] != 100 && p.m_TFCard[p.m_SelC] == 0)
				{
					Graph.DrawImagePart( Applet.imgMyCard, Game_Gostop.CARD_START_X + 58 + (p.m_SelC*n), fy + b, 116, 174, (cardImgIdx[p.m_MyCard[p.m_SelC]]%8)*116, (cardImgIdx[p.m_MyCard[p.m_SelC]]/8)*174, 0, 0, 0, 1, 0, 0, null );
				}
			}
			
			// The drawn pile card is offset by half of (60 - m_CardCur), so it drifts as the deck
			// index grows.
			color = 60 - m_CardCur;
			color /= 2;
			DrawBackCard( dumy_x-color+1, dumyY+dumy_y-color+1, 0, m_GameCard[m_CardCur], 0, 0, 0, 0, false );						
		}
	}// end : PY_DrawComHasCard

	/* com, draw card */
	public void PY_DrawComCard(int pno, int y)
	{
		PY_DrawEatCard( 1, QY[ 6 ] + 45 + 0 );
		PY_DrawComHasCard( pno, y+0, 0, 0 );
	}// end : PY_DrawComCard
	
	/* mission ui and item button */
	public void BC_DrawBack(int flag, int y)
	{
		DrawMissionUi( flag, y, tick );
		// The item button is shown unless m_CurrentPro is 60 or m_Mission[9] is 0.
		if ( !(m_CurrentPro == 60 || m_Mission[ 9 ] == 0) ) {
			Applet.DrawImageScaleByMoveTick( imgBtnItem, dumy_x, y+dumy_y+150, 0, 0, 0, 1, 1, 0, null, 11, 0, 0, 0 );
		}
	}
}
