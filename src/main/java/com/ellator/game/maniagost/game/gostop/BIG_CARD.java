/*
 * Animates up to five enlarged cards at once, each with its own start point, destination, effect
 * bits and timing. SetCard fills the next free slot and computes its tick counts. Each call to
 * Update advances every live slot by one tick, setting its position, scale, texture region and
 * pixel effect, and returns the index of a slot that finished. Draw then renders the slots
 * together with the player-hand overlays. Finished slots are only flagged; they are removed at the
 * start of the next Update or SetCard, and the later slots shift down so the list stays packed
 * from index 0.
 */
package com.ellator.game.maniagost.game.gostop;

import com.ellator.game.maniagost.Applet;
import com.ellator.game.maniagost.cdata.Sound;
import com.ellator.game.maniagost.cons;
import com.ellator.game.maniagost.game.GameMain;
import com.ellator.game.maniagost.lib.ClbMath;
import com.ellator.game.maniagost.lib.Graph;
import com.ellator.game.maniagost.lib.PixelOp;
import com.ellator.game.maniagost.lib.stVector2;

public class BIG_CARD {
	//======================================
	//추가 좌표 및 벡터.
	//======================================
	public int					throwHand_cur_x;
	public int					throwHand_cur_y;
	public stVector2			throwHand_vec2=new stVector2();
	/**
	 * Set to 3 whenever the hand position above is written.
	 */
	public int					throwHand_tick;
	
	/**
	 * Scratch vector that Update reuses for every slot and every direction or offset calculation;
	 * it holds no state between steps.
	 */
	private		stVector2			staticVec2=new stVector2();
	/**
	 * Number of live slots; they always occupy bigCard[0..mCnt-1].
	 */
	public	int 	mCnt;
 	public BIG_CARD_PART[]  			bigCard;
  
	/**
	 * All five slot objects are allocated once here; SetCard reuses them and never reallocates.
	 */
	public BIG_CARD(){
		int i;
		bigCard=new BIG_CARD_PART[5];
		for(i=0;i<5;++i){
			bigCard[i]=new BIG_CARD_PART();
		}
	}

	/**
	 * Only the delete flags and the count are reset here, because SetCard overwrites every other
	 * field when it fills a slot.
	 */
	public void	init(){
		int i;
		for(i=0;i<5;++i){
			bigCard[i].mDelete	=0;
		}
		mCnt	=0;
	}


	/**
	 * Removes a slot by copying each later slot down one place, which keeps the drawing order. For
	 * example, with mCnt=3 and index 0, slot 1 goes to 0 and slot 2 goes to 1, leaving mCnt=2.
	 * With one slot or none, the count is set to 0 whatever the index.
	 */
	public void	DeleteCard(int index){
	    
	    int i;
		if(mCnt>1){
			for(i=index;i<mCnt-1;++i){
				
				bigCard[i].copy(bigCard[i+1]);
			}
			mCnt--;
		}else{
			mCnt	=0;

		}
	}

	/**
	 * Appends a card animation. The effect bits choose the timing, the starting image and the
	 * behaviour in Update and Draw. When all five slots are in use, the request is dropped and no
	 * sound or strike flag is set.
	 */
	public void	SetCard(int start_x, int start_y,  int card_index, int temp, int backlay_index, int dest_x, int dest_y, int effect,int user, int startFlg){
		int	i;

		//삭제 표시된 카드를 먼저 정리한다.
		for(i=0;i<mCnt;++i){
			// After DeleteCard shifts the list, --i re-checks the same index, so two flagged slots
			// in a row are both removed.
			if(bigCard[i].mDelete==1){
				DeleteCard(i);
				--i;
		
			}
		}
		
		if(mCnt>=5){
			return;
		}
		
		bigCard[mCnt].mDest_x		=dest_x;
		bigCard[mCnt].mDest_y		=dest_y;
		bigCard[mCnt].mCard_index	=card_index;
		bigCard[mCnt].mEffect			=effect;
		bigCard[mCnt].mView_x		=start_x;
		bigCard[mCnt].mCur_x		=start_x;
		bigCard[mCnt].mStart_x	=start_x;
		bigCard[mCnt].mView_y		=start_y;
		bigCard[mCnt].mCur_y		=start_y;
		bigCard[mCnt].mStart_y	=start_y;
		bigCard[mCnt].mBackLay_index		=backlay_index;
		bigCard[mCnt].mCount		=0;
		bigCard[mCnt].mDelete		=0;
		// mTemp keeps the face image index before temp may be replaced by the back image below, so
		// Update can later flip the card to its face.
		bigCard[mCnt].mTemp			=temp;
		bigCard[mCnt].mCnt_index		=mCnt;
		bigCard[mCnt].mUser			=user;
		bigCard[mCnt].mStartFlg 		=startFlg;

		// Base timing depends on the speed rate for the current refresh index. With a rate of 1,
		// mScaleTick is 25 and mMaxTick is 9.
		bigCard[mCnt].mScaleTick			=40-(15*(cons.gameSpeedDownRate[Applet.refreshIndex]));

		bigCard[mCnt].mMaxTick		=7+(2*cons.gameSpeedDownRate[Applet.refreshIndex]);
		bigCard[mCnt].mCurScale	=100;

		//뒷면 이미지로 시작하는 카드.
		if( (effect&0x1)!=0&&bigCard[mCnt].mUser==1   ||   (effect&0x20)!=0 ||  (effect&0x40)!=0 ||  (effect&0x80)!=0){
			// Cards with 0x20, 0x40 or 0x80, and 0x1 cards for user 1, start on the back image
			// (index 53 of cardImgIdx); the face is taken from mTemp later.
			temp	=Game_Gostop.cardImgIdx[53];
		}

		// Only the first matching bit applies, in the order 0x20, 0x80, 0x2, 0x10, 0x40, 0x100,
		// 0x200. Effect 0x1 keeps the base values, and 0x100 and 0x200 keep the base scale tick.
		if( (effect&0x20)!=0){
			bigCard[mCnt].mMaxTick		=7+(2*cons.gameSpeedDownRate[Applet.refreshIndex]);
			bigCard[mCnt].mScaleTick	=35-(10*cons.gameSpeedDownRate[Applet.refreshIndex]);
		}else if( (effect&0x80)!=0){
			bigCard[mCnt].mMaxTick		=6+(2*cons.gameSpeedDownRate[Applet.refreshIndex]);
			bigCard[mCnt].mScaleTick	=60-(20*cons.gameSpeedDownRate[Applet.refreshIndex]);

		}else if( (effect&0x2)!=0){
			bigCard[mCnt].mMaxTick		=4+(2*cons.gameSpeedDownRate[Applet.refreshIndex]);
			bigCard[mCnt].mScaleTick	=50-(15*cons.gameSpeedDownRate[Applet.refreshIndex]);
		}else if( (effect&0x10)!=0){
			bigCard[mCnt].mMaxTick		=8+(2*cons.gameSpeedDownRate[Applet.refreshIndex]);
			bigCard[mCnt].mScaleTick	=20-(7*cons.gameSpeedDownRate[Applet.refreshIndex]);
		}else if( (effect&0x40)!=0){
			bigCard[mCnt].mMaxTick		=8;
			bigCard[mCnt].mScaleTick	=20;
		}else if( (effect&0x100)!=0){
			bigCard[mCnt].mMaxTick		=6;
		}else if( (effect&0x200)!=0){
			bigCard[mCnt].mMaxTick		=6+(2*cons.gameSpeedDownRate[Applet.refreshIndex]);  
		}


		//기타 속도 관계 조절.
		bigCard[mCnt].mScaleTick	+=(5*(2-cons.gameSpeedDownRate[Applet.refreshIndex]));

		bigCard[mCnt].quadObj.SetObject(cons.FIX(start_x),0, cons.FIX(start_y), 116, 174, Applet.imgCardHang[temp], 0, true, null);
		// The card atlas has 8 columns of 116x174 cells. Image 10 sits at column 2, row 1, which
		// gives the rectangle (232,174)-(348,348).
		bigCard[mCnt].quadObj.SetCoordinate( 116*(temp%8), 174*(temp/8),  116*(temp%8)+116, 174*(temp/8)+174);

		mCnt++;  

		// Every card plays sound effect 7 except cards with 0x100.
		if( (effect&0x100)==0)Sound.SetEf(7, 1);
		if( (effect&0x4)!=0||(effect&0x8)!=0){
			// Effects 0x4 and 0x8 raise the game's strike-power flag.
			GameMain.gameGostop.m_StrikePower=1;
		}
	}
	/**
	 * Ignores indexes beyond the live count and sets the slot's tick counter to 1.
	 */
	public void	StartAni(int index){
		if(index>=mCnt)return;
		bigCard[index].mCount	=1;

	}
	/**
	 * Advances every live slot by one tick. Returns -1 when no slot finished this call, otherwise
	 * the highest index that finished.
	 */
	public int		Update(int user){
	    int			state;
		int			finished;
		int			i,total;
		int			t_x;
		int			t_y;
		int			t_power;

		if(mCnt==0)return -1;

		state=-1;
		for(i=0;i<mCnt;++i){

			if(bigCard[i].mDelete==1){
				DeleteCard(i);
				--i;
			}else{
				// The pixel effect kind is cleared every tick before the branches run; some
				// branches set it again, and Draw passes the resulting kind to DrawPlayerHand.
				bigCard[i].quadObj.pixelOp.kind=0;
				// Throw animation: ticks 0-3 lift the card, ticks 4 to mMaxTick-1 zoom it, and
				// tick mMaxTick places it near its destination.
				if((bigCard[i].mEffect&0x1)!=0){
					if(bigCard[i].mCount<=bigCard[i].mMaxTick){
						if(bigCard[i].mCount<4){
							

							if(user==0){
								if(bigCard[i].mCount<3){
									// total is a fixed-point fraction of the vertical travel. With
									// mMaxTick 9 and user 0, tick 2 gives FIX(1)/7*2, about 2/7,
									// and tick 3 gives FIX(1)/8*3, about 3/8.
									total	=(cons.FIX(1)/(bigCard[i].mMaxTick-2));
									total*=(bigCard[i].mCount);
								}else{
									total	=(cons.FIX(1)/(bigCard[i].mMaxTick-4+bigCard[i].mCount));
									total*=(bigCard[i].mCount);
								}
							}else{
								if(bigCard[i].mCount<3){
									total	=(cons.FIX(1)/(bigCard[i].mMaxTick-3));
									total*=(bigCard[i].mCount);
								}else{ 
									total	=(cons.FIX(1)/(bigCard[i].mMaxTick-5+bigCard[i].mCount));
									total*=(bigCard[i].mCount);
								}
							}

							//x에 따른 이동.
							t_x	=0;
							// Cards that start left of x=87 move right by 58 per tick, and by 116
							// (one card width) from tick 2 on.
							if(bigCard[i].mStart_x<87){
								if(bigCard[i].mCount<2){
									t_x	=58*bigCard[i].mCount;
								}else t_x	=116;
							}
							bigCard[i].mCur_x=bigCard[i].mStart_x+t_x;
							bigCard[i].mCur_y=bigCard[i].mStart_y+cons.UNFIX(total*(bigCard[i].mDest_y-bigCard[i].mStart_y)); 

							// The zoom step shrinks by 10 per tick but never goes below 10, so the
							// growth slows down.
							bigCard[i].mScaleTick-=10;
							if(bigCard[i].mScaleTick<10)bigCard[i].mScaleTick	=10;
							 
							// At tick 3 the card switches texture, scale and tilt. User 0 gets the
							// back region with angles 90/10/30, and other users get the face
							// region with 270/350/30.
							if(bigCard[i].mCount==3){
								if(user==0){
									t_x	=Game_Gostop.cardImgIdx[53];
									t_y	=Game_Gostop.cardImgIdx[53];	
									t_x =116*(t_x%8);
									t_y =174*(t_y/8); 
									
									bigCard[i].quadObj.deform.set(1, 90);
									bigCard[i].quadObj.deform.set(8, 10);
									bigCard[i].quadObj.deform.set(16, 30);
								}else{
									t_x	=bigCard[i].mTemp;
									t_y	=bigCard[i].mTemp;	
									t_x =116*(t_x%8);
									t_y =174*(t_y/8);
									
									bigCard[i].quadObj.deform.set(1, 270);
									bigCard[i].quadObj.deform.set(8, 350);
									bigCard[i].quadObj.deform.set(16, 30);
								}
						
								bigCard[i].quadObj.SetCoordinate(t_x, t_y,  t_x+116, t_y+174);
								bigCard[i].mCurScale	=200;

								bigCard[i].quadObj.pRowImg		=Applet.imgCardHang[bigCard[i].mTemp];
							}
						}else{

							if(bigCard[i].mCount<bigCard[i].mMaxTick){
						

								if(user==0){
									total	=(cons.FIX(1)/(bigCard[i].mMaxTick-4+bigCard[i].mCount));
									total*=(bigCard[i].mCount);
								}else{
									total	=(cons.FIX(1)/(bigCard[i].mMaxTick-5+bigCard[i].mCount));
									total*=(bigCard[i].mCount);
								}

								bigCard[i].mCurScale	+=bigCard[i].mScaleTick;

								// While the game's cardStrikeState is 1, the counter is stepped
								// back here so that the increment at the end of Update leaves it
								// unchanged. The card waits on this tick while its scale creeps up
								// by 1 until it reaches 400.
								if(bigCard[i].mCount==bigCard[i].mMaxTick-2){
									if(GameMain.gameGostop.cardStrikeState	==1){
										if(bigCard[i].mCurScale<400)bigCard[i].mScaleTick	=1;
										else bigCard[i].mScaleTick		=0;

										bigCard[i].mCount--;

									}else {
										bigCard[i].mScaleTick-=10;
										if(bigCard[i].mScaleTick<10)bigCard[i].mScaleTick	=10; 
									}
								}else{
									bigCard[i].mScaleTick-=10;
									if(bigCard[i].mScaleTick<10)bigCard[i].mScaleTick	=10; 
								}
								
								
							}else{
								// Final tick: a unit vector times the start-to-destination
								// distance places the card at 5/6 of the way, shows its face at
								// scale 110 with the tilt cleared, and publishes the hand
								// position.
								staticVec2.x	=cons.FIX((bigCard[i].mDest_x-bigCard[i].mStart_x));
								staticVec2.y	=cons.FIX((bigCard[i].mDest_y-bigCard[i].mStart_y));
								ClbMath.NormalVector2D_fast(staticVec2);
			
								t_power	=(ClbMath.Distance2D(bigCard[i].mStart_x,bigCard[i].mStart_y,  bigCard[i].mDest_x,bigCard[i].mDest_y));
								bigCard[i].mCur_x=bigCard[i].mStart_x+cons.UNFIX((staticVec2.x*t_power*5)/6);
								bigCard[i].mCur_y=bigCard[i].mStart_y+cons.UNFIX((staticVec2.y*t_power*5)/6);  
					
								throwHand_cur_x=bigCard[i].mStart_x+cons.UNFIX((staticVec2.x*t_power*4)/7);
								throwHand_cur_y=bigCard[i].mStart_y+cons.UNFIX((staticVec2.y*t_power*4)/7); 
								stVector2.copy(throwHand_vec2,staticVec2);
								throwHand_tick	=3;

								//마지막 이펙트 상태..
								bigCard[i].mCurScale	=100+10;
										
								t_x =116*(bigCard[i].mTemp%8);
								t_y =174*(bigCard[i].mTemp/8);
								bigCard[i].quadObj.deform.init();
								bigCard[i].quadObj.SetCoordinate(t_x, t_y,  t_x+116, t_y+174);
								PixelOp.set(bigCard[i].quadObj.pixelOp, 2, 30, -1L);
								bigCard[i].quadObj.pRowImg		=Applet.imgCardHang[bigCard[i].mTemp];
							}
						}
						finished	=0;
					}else{
						// After mMaxTick the card returns to scale 100 and is flagged below.
						bigCard[i].mCurScale	=100;
						finished	=1;
					}

				}else if( ((bigCard[i].mEffect&0x20)!=0) ||  ((bigCard[i].mEffect&0x40)!=0)){
					if(bigCard[i].mCount>bigCard[i].mMaxTick){
						if((bigCard[i].mEffect&0x20)!=0){
							bigCard[i].mCurScale	=110;
						}
						finished	=1;
					}else{
						if(bigCard[i].mCount<3){
							bigCard[i].mCur_x	=bigCard[i].mStart_x-(bigCard[i].mCount*3);
							bigCard[i].mCur_y	=bigCard[i].mStart_y+(bigCard[i].mCount*(user==0?6:-6)); 
						}else{
							if(bigCard[i].mCount<bigCard[i].mMaxTick){
								// Only 0x20 slows its growth; 0x40 grows by a constant step each
								// tick.
								bigCard[i].mCurScale+=bigCard[i].mScaleTick;
								if((bigCard[i].mEffect&0x20)!=0){
									bigCard[i].mScaleTick-=10;
									if(bigCard[i].mScaleTick<10)bigCard[i].mScaleTick	=10; 
								}
								
								if(bigCard[i].mCount==3){
									t_x =116*(bigCard[i].mTemp%8);
									t_y =174*(bigCard[i].mTemp/8);  
									bigCard[i].quadObj.SetCoordinate(t_x, t_y,  t_x+116, t_y+174);

									bigCard[i].quadObj.pRowImg		=Applet.imgCardHang[bigCard[i].mTemp];
							
									
									if((bigCard[i].mEffect&0x20)!=0){
										bigCard[i].mCurScale	=200;
										if(user==0){
											bigCard[i].quadObj.deform.set(1, 90);
											bigCard[i].quadObj.deform.set(8, 10);
											bigCard[i].quadObj.deform.set(16, 30);
										}else{ 
											bigCard[i].quadObj.deform.set(1, 270);
											bigCard[i].quadObj.deform.set(8, 350);
											bigCard[i].quadObj.deform.set(16, 30);
										}
									}
								}
							}else{
								// 0x20 ends with the same throw placement as 0x1; 0x40 does
								// nothing on its last tick.
								if((bigCard[i].mEffect&0x20)!=0){ 
									staticVec2.x	=cons.FIX((bigCard[i].mDest_x-bigCard[i].mStart_x));
									staticVec2.y	=cons.FIX((bigCard[i].mDest_y-bigCard[i].mStart_y));
									ClbMath.NormalVector2D_fast(staticVec2);
				
									t_power	=(ClbMath.Distance2D(bigCard[i].mStart_x,bigCard[i].mStart_y,  bigCard[i].mDest_x,bigCard[i].mDest_y));
									bigCard[i].mCur_x=bigCard[i].mStart_x+cons.UNFIX((staticVec2.x*t_power*5)/6);
									bigCard[i].mCur_y=bigCard[i].mStart_y+cons.UNFIX((staticVec2.y*t_power*5)/6);  
						
									throwHand_cur_x=bigCard[i].mStart_x+cons.UNFIX((staticVec2.x*t_power*4)/7);
									throwHand_cur_y=bigCard[i].mStart_y+cons.UNFIX((staticVec2.y*t_power*4)/7); 
									stVector2.copy(throwHand_vec2,staticVec2);
									throwHand_tick	=3; 

									t_x =116*(bigCard[i].mTemp%8);
									t_y =174*(bigCard[i].mTemp/8);  
									bigCard[i].quadObj.deform.init();
									bigCard[i].quadObj.SetCoordinate(t_x, t_y,  t_x+116, t_y+174);
									
									bigCard[i].mCurScale	=110;
									PixelOp.set(bigCard[i].quadObj.pixelOp, 2, 30, -1L);
									bigCard[i].quadObj.pRowImg		=Applet.imgCardHang[bigCard[i].mTemp];
							
								}
							}
						}
						finished	=0;
					}

					// 0x40 fades after tick 6. Tick 7 gives a value of 160, tick 8 gives 80, and
					// tick 9, where it finishes with mMaxTick 8, gives 0.
					if(((bigCard[i].mEffect&0x40)!=0) && bigCard[i].mCount>6 ){
						PixelOp.set(bigCard[i].quadObj.pixelOp, 1, 240-(bigCard[i].mCount-6)*80, 0L);
					}
				}else if((bigCard[i].mEffect&0x2)==0&&(bigCard[i].mEffect&0x80)==0){
					if((bigCard[i].mEffect&0x10)!=0){
						if(bigCard[i].mCount>bigCard[i].mMaxTick){
							finished	=1;
						}else{
							// 0x10 drifts toward the screen centre x by 1/20 of the gap per tick,
							// moves up for user 0 and down otherwise, grows linearly, and fades by
							// a speed-dependent step.
							bigCard[i].mCur_x=bigCard[i].mStart_x+(Graph.lcd_cw-bigCard[i].mStart_x)*bigCard[i].mCount/20;					
							bigCard[i].mCur_y=bigCard[i].mStart_y+(((30-10*cons.gameSpeedDownRate[Applet.refreshIndex])*bigCard[i].mCount)*(user==0?-1:1));					
							finished	=0;
						}
						bigCard[i].mCurScale=bigCard[i].mCount*bigCard[i].mScaleTick+100;
						PixelOp.set(bigCard[i].quadObj.pixelOp, 1, 240-(bigCard[i].mCount*(40-10*cons.gameSpeedDownRate[Applet.refreshIndex])), 0L);
					}else if(bigCard[i].mCount<bigCard[i].mMaxTick){
						// Plain linear slide at scale 110. It finishes when the counter reaches
						// mMaxTick, one tick earlier than the other branches.
						bigCard[i].mCur_x=bigCard[i].mStart_x+(bigCard[i].mDest_x-bigCard[i].mStart_x)*bigCard[i].mCount/bigCard[i].mMaxTick;
						bigCard[i].mCur_y=bigCard[i].mStart_y+(bigCard[i].mDest_y-bigCard[i].mStart_y)*bigCard[i].mCount/bigCard[i].mMaxTick;
						bigCard[i].mCurScale	=110;
						finished	=0;
					}else{
						bigCard[i].mCurScale	=100;
						finished	=1;
					}
				}else if(bigCard[i].mCount<=bigCard[i].mMaxTick){
					bigCard[i].mCur_x=bigCard[i].mStart_x+(bigCard[i].mDest_x-bigCard[i].mStart_x)*bigCard[i].mCount/bigCard[i].mMaxTick;
					bigCard[i].mCur_y=bigCard[i].mStart_y+(bigCard[i].mDest_y-bigCard[i].mStart_y)*bigCard[i].mCount/bigCard[i].mMaxTick;

					if(bigCard[i].mCount<=bigCard[i].mMaxTick>>1){
						bigCard[i].mCurScale=bigCard[i].mCount*bigCard[i].mScaleTick+100;
					}else{ 
						bigCard[i].mCurScale=(bigCard[i].mMaxTick-bigCard[i].mCount)*bigCard[i].mScaleTick+100;
					}
					finished	=0;
				}else{
					finished	=1;
				}

				bigCard[i].quadObj.deform.scale_x=bigCard[i].mCurScale;
				bigCard[i].quadObj.deform.set(64,bigCard[i].quadObj.deform.scale_x);

				// The drawn position is pushed away from a reference point by (scale-100)/4 pixels
				// along a unit direction, so scale 200 shifts it up to 25 px. When mStartFlg is
				// below 2 the direction uses mCur_y, signed by the direction of travel; otherwise
				// it points away from the bottom centre of the screen.
				if(bigCard[i].mStartFlg<2){
					total	=(bigCard[i].mStart_y>bigCard[i].mDest_y)?bigCard[i].mCur_y:-bigCard[i].mCur_y;
					staticVec2.y	=cons.FIX(total);
					staticVec2.x	=cons.FIX(bigCard[i].mCur_x-Graph.lcd_cw);
				}else{
					staticVec2.y	=cons.FIX(bigCard[i].mCur_y-Graph.lcd_h);
					staticVec2.x	=cons.FIX(bigCard[i].mCur_x-Graph.lcd_cw);
				}

				ClbMath.NormalVector2D_fast(staticVec2);
				bigCard[i].mView_x=bigCard[i].mCur_x+cons.UNFIX(((bigCard[i].quadObj.deform.scale_x-100)*staticVec2.x)/4);
				bigCard[i].mView_y=bigCard[i].mCur_y+cons.UNFIX(((bigCard[i].quadObj.deform.scale_y-100)*staticVec2.y)/4);

				// A finished slot is flagged rather than removed, so the indexes of the later
				// slots in this pass stay valid. Draw skips it, and it is compacted out on the
				// next call.
				if(finished==0){
					bigCard[i].mCount++;
				}else{
					bigCard[i].mDelete		=1;
					state				=i;
				}
			}
		}

		return state;
	}

	/**
	 * Walks the slots from last to first, so lower indexes are drawn last, on top.
	 */
	public void	Draw(int user){
		int i;

		for(i=mCnt-1;i>=0;--i){
			if(bigCard[i].mDelete!=1){

				// Except for 0x100, the mesh is first built at the unshifted position, then
				// rebuilt below at the shifted view position; the hands use the final position.
				if((bigCard[i].mEffect&0x100)==0){
					bigCard[i].quadObj.Move_x(cons.FIX(bigCard[i].mCur_x));
					bigCard[i].quadObj.Move_z(cons.FIX(bigCard[i].mCur_y));
					bigCard[i].quadObj.DeformMesh(bigCard[i].quadObj.deform);	
					bigCard[i].quadObj.UpdateMesh();
				}		

				if(		(bigCard[i].mEffect&0x8)!=0	){
					// For 0x8 the pixel effect value grows by 256 per tick, with the colour
					// constant 0xff0000.
					PixelOp.set(bigCard[i].quadObj.pixelOp, 4, bigCard[i].mCount<<8, 0xff0000L);
				}
	 
				bigCard[i].quadObj.Move_x(cons.FIX(bigCard[i].mView_x));
				bigCard[i].quadObj.Move_z(cons.FIX(bigCard[i].mView_y));
				bigCard[i].quadObj.DeformMesh(bigCard[i].quadObj.deform);	
				bigCard[i].quadObj.UpdateMesh();

				//카드 아래쪽 손.
				if((bigCard[i].mEffect&0x100)==0){
					if( (bigCard[i].mEffect&0x1)!=0){
						if(bigCard[i].mCount<4){
							GameMain.gameGostop.DrawPlayerHand(cons.UNFIX(bigCard[i].quadObj.pos.x)+5,cons.UNFIX(bigCard[i].quadObj.pos.z)+(user==0?25:-25),1,user,bigCard[i].mCurScale,bigCard[i].quadObj.pixelOp.kind,bigCard[i].quadObj.pixelOp.value);
						}
					}else if( (bigCard[i].mEffect&0x40)!=0){
						if(bigCard[i].mCount>=4){
							GameMain.gameGostop.DrawPlayerHand(cons.UNFIX(bigCard[i].quadObj.pos.x)+5,cons.UNFIX(bigCard[i].quadObj.pos.z)+(user==0?25:-25),1,user,bigCard[i].mCurScale,bigCard[i].quadObj.pixelOp.kind,bigCard[i].quadObj.pixelOp.value);
						}
					}else if( (bigCard[i].mEffect&0x2)!=0||(bigCard[i].mEffect&0x10)!=0){
						GameMain.gameGostop.DrawPlayerHand(cons.UNFIX(bigCard[i].quadObj.pos.x)+5,cons.UNFIX(bigCard[i].quadObj.pos.z)+(user==0?25:-25),1,user,bigCard[i].mCurScale,bigCard[i].quadObj.pixelOp.kind,bigCard[i].quadObj.pixelOp.value);
					}
				}

				// Mesh mode 1 is used for 0x1 from tick 4 on, and for 0x20 from tick 4 through
				// mMaxTick, the zoom phase; every other case uses mode 0.
				if( (bigCard[i].mEffect&0x1)!=0 && bigCard[i].mCount>=4){
					bigCard[i].quadObj.DrawMesh( 1 );
				}else if( (bigCard[i].mEffect&0x20)!=0 && bigCard[i].mCount>=4 &&  bigCard[i].mCount<=bigCard[i].mMaxTick){
					bigCard[i].quadObj.DrawMesh( 1 );
				}else{ 
					bigCard[i].quadObj.DrawMesh( 0 );
				}		

				//카드 위쪽 손.
				if((bigCard[i].mEffect&0x100)==0){
					if( (bigCard[i].mEffect&0x1)!=0){
						if(bigCard[i].mCount<4){
							GameMain.gameGostop.DrawPlayerHand(cons.UNFIX(bigCard[i].quadObj.pos.x)+5,cons.UNFIX(bigCard[i].quadObj.pos.z)+(user==0?25:-25),0,user,bigCard[i].mCurScale,bigCard[i].quadObj.pixelOp.kind,bigCard[i].quadObj.pixelOp.value);
						}else{
							if(bigCard[i].mCount<=bigCard[i].mMaxTick)
								GameMain.gameGostop.DrawPlayerHand(cons.UNFIX(bigCard[i].quadObj.pos.x)+15,cons.UNFIX(bigCard[i].quadObj.pos.z)+(user==0?30:-30),3,user,((bigCard[i].mCurScale-200)*100/200)+100,bigCard[i].quadObj.pixelOp.kind,bigCard[i].quadObj.pixelOp.value);
						}
					}else if( (bigCard[i].mEffect&0x20)!=0){
						if(bigCard[i].mCount<4){
							GameMain.gameGostop.DrawPlayerHand(cons.UNFIX(bigCard[i].quadObj.pos.x)-5,cons.UNFIX(bigCard[i].quadObj.pos.z)+(user==0?25:-25),4,user,bigCard[i].mCurScale,bigCard[i].quadObj.pixelOp.kind,bigCard[i].quadObj.pixelOp.value);
						}else{
							if(bigCard[i].mCount<=bigCard[i].mMaxTick)	
								GameMain.gameGostop.DrawPlayerHand(cons.UNFIX(bigCard[i].quadObj.pos.x)+15,cons.UNFIX(bigCard[i].quadObj.pos.z)+(user==0?30:-30),3,user,((bigCard[i].mCurScale-200)*100/200)+100,bigCard[i].quadObj.pixelOp.kind,bigCard[i].quadObj.pixelOp.value);
						}
					}else if( (bigCard[i].mEffect&0x40)!=0){
						if(bigCard[i].mCount<4){
							GameMain.gameGostop.DrawPlayerHand(cons.UNFIX(bigCard[i].quadObj.pos.x)-5,cons.UNFIX(bigCard[i].quadObj.pos.z)+(user==0?25:-25),4,user,bigCard[i].mCurScale,bigCard[i].quadObj.pixelOp.kind,bigCard[i].quadObj.pixelOp.value);
						}else{
							GameMain.gameGostop.DrawPlayerHand(cons.UNFIX(bigCard[i].quadObj.pos.x)+5,cons.UNFIX(bigCard[i].quadObj.pos.z)+(user==0?25:-25),0,user,bigCard[i].mCurScale,bigCard[i].quadObj.pixelOp.kind,bigCard[i].quadObj.pixelOp.value);
						}
					}else if((bigCard[i].mEffect&0x2)==0&&(bigCard[i].mEffect&0x10)==0){
						if((bigCard[i].mEffect&0x80)!=0){
							GameMain.gameGostop.DrawPlayerHand(cons.UNFIX(bigCard[i].quadObj.pos.x)-5,cons.UNFIX(bigCard[i].quadObj.pos.z)+(user==0?25:-25),4,user,bigCard[i].mCurScale,bigCard[i].quadObj.pixelOp.kind,bigCard[i].quadObj.pixelOp.value);
						}
					}else{
						GameMain.gameGostop.DrawPlayerHand(cons.UNFIX(bigCard[i].quadObj.pos.x)+5,cons.UNFIX(bigCard[i].quadObj.pos.z)+(user==0?25:-25),0,user,bigCard[i].mCurScale,bigCard[i].quadObj.pixelOp.kind,bigCard[i].quadObj.pixelOp.value);
					}
				}
			}
		}

	}

}
