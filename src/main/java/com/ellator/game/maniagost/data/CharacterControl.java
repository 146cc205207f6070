/*
 * Drives one on-screen character, either the hero or an enemy chosen by theme and index, and
 * pushes its motion, cloth and face into the matching CharacterManager object. Init works out the
 * motion and cloth from the strip step and then resets position, state, face, action value and
 * movement. CharControl must run once per frame: it moves toward the current target, decays the
 * shake, counts down the state, face and animation timers, and advances the recorder tick. Each
 * cloth or motion change sets that recorder tick back to 0.
 */
package com.ellator.game.maniagost.data;

import com.ellator.game.maniagost.cons;
import com.ellator.game.maniagost.game.GameMain;
import com.ellator.game.maniagost.lib.ClbMath;
import com.ellator.game.maniagost.lib.ClbUtil;
import com.ellator.game.maniagost.lib.Graph;
import com.ellator.game.maniagost.lib.PixelOp;
import com.ellator.game.maniagost.lib.stVector2;

public class CharacterControl {

	public static final byte MOVE_PATTERN_NONE          = 0;
	public static final byte MOVE_PATTERN_RETURN_BASE   = 1;
	public static final byte MOVE_PATTERN_TARGET   		= 2;
	public static final byte MOVE_PATTERN_BETWEEN		= 3;
	public static final byte MOVE_PATTERN_MAXNUM   		= 4;	
	
	public static final byte CHAR_STATE_NORMAL          = 0;
	public static final byte CHAR_STATE_SHAKE_VIRT      = 1;
	public static final byte CHAR_STATE_SHAKE_HORZ      = 2;
	public static final byte CHAR_STATE_BREAST_ANI      = 3;	
	public static final byte CHAR_STATE_MAXNUM   		= 4;

	
	public int charIdx;
	public int charType;
	public int charThema;
	
	public int magnify;
	
	public int charX;
	public int charY;	
	public int offsetX;
	public int offsetY;	
	
	public int charBaseX;
	public int charBaseY;
	
	public int motion;
	public int cloth;
	public int face;
	public int faceTick;
	
	// 流れ動作
	public boolean bAni;
	public int aniTick;	
	
	// 移動プレイ
	public int movePattern;
	public int moveStep;
	public int moveTick;	
	
	public int moveParam;
	public int moveParam2;
	public int moveParam3;
	public int moveParam4;
	public int moveParam5;		

	// 揺れ動作
	public int shake_inc_x;
	public int shake_inc_y;
	public int shake_x;
	public int shake_y;
	public int shake_gap;
	public int shake_cur_gap;
	public int shake_time;	
	
	public int state;
	public int stateTick;
	public int stateParam;
	public int stateParam2;
	public int stateParam3;
	public int stateParam4;	
	
	// アクション値
	public int actionValue;
	
	public PixelOp char_pixel;
	
	public CharacterControl()   { 
		char_pixel  = new PixelOp();
	}
	
    public void InitialIze() 
    {
    	motion = -1;    	
    	cloth = -1;
    	bAni = false;
    	aniTick = 0;
    }
	
	public void Init(int _type,int _thema,int _idx)  { Init(_type,_thema,_idx,100); }
	/**
	 * Enemies with an index outside 0..7 or a theme outside 0..4 return without changing anything.
	 * A strip at or above the theme's maximum is clamped to the maximum itself. For theme 4, the
	 * first half of the strip range uses motion 1 and the second half uses motion 0, and cloth
	 * wraps within the half. For example, if the half were 3, strip 4 gives motion 0 and cloth 1.
	 */
	public void Init(int _type,int _thema,int _idx,int _magnify) {

		int strip = 0;
		
		if      (_type == 0)       { strip = CharacterManager.pChar_hero.charInfo.GetStripStep(); }
		else 
		{
			if (_idx < 0 || _idx >= 8 || 
				_thema < 0 || _thema >= 5){ return; }

			strip = CharacterManager.enemyChar[_thema][_idx].charInfo.GetStripStep();
		}

		if      (strip < 0) { strip = 0; }
		else if (strip >= (int)CharacterManager.STRIP_MAXNUM_NORMAL[_thema]) { strip = (byte)CharacterManager.STRIP_MAXNUM_NORMAL[_thema]; }

		
		int cloth = 0;
		int motion= 0;
		
		if (_thema == 4)
		{
			motion = (strip < CharacterManager.STRIP_HALF_NORMAL[_thema]) ? 1 : 0;
			cloth = strip % CharacterManager.STRIP_HALF_NORMAL[_thema];
		}
		else
		{
			cloth = strip;
		}
		Init(_type,_thema,_idx,motion,cloth,_magnify,false);
	}
    /**
     * Passes Graph.lcd_cw and Graph.lcd_h as the offsets, and they are added to the table
     * position.
     */
    public void Init(int _type, int _thema, int _idx,int _motion,int _cloth,int _magnify,boolean _effect) { Init(_type,_thema,_idx,Graph.lcd_cw,Graph.lcd_h,_motion,_cloth,_magnify,_effect);  }
	/**
	 * Repeats the strip-to-motion/cloth logic of the four-argument Init, but uses the caller's
	 * offsets in place of the default ones.
	 */
	public void Init(int _type,int _thema,int _idx,int _offsetX,int _offsetY,int _magnify) {

		int strip = 0;
		
		if      (_type == 0)       { strip = CharacterManager.pChar_hero.charInfo.GetStripStep(); }
		else 
		{
			if (_idx < 0 || _idx >= 8 || 
				_thema < 0 || _thema >= 5){ return; }

			strip = CharacterManager.enemyChar[_thema][_idx].charInfo.GetStripStep();
		}

		if      (strip < 0) { strip = 0; }
		else if (strip >= (int)CharacterManager.STRIP_MAXNUM_NORMAL[_thema]) { strip = (byte)CharacterManager.STRIP_MAXNUM_NORMAL[_thema]; }
		
		int cloth = 0;
		int motion= 0;
		
		if (_thema == 4)
		{
			motion = (strip < CharacterManager.STRIP_HALF_NORMAL[_thema]) ? 1 : 0;
			cloth = strip % CharacterManager.STRIP_HALF_NORMAL[_thema];
		}
		else
		{
			cloth = strip;
		}
		
		Init(_type,_thema,_idx,_offsetX,_offsetY,motion,cloth,_magnify,false);
    }
	/**
	 * Resets every per-character field. Face 6 is applied with sound enabled, but it plays no
	 * voice because only faces 1 to 5 have one.
	 */
	public void Init(int _type,int _thema,int _idx,int _offsetX,int _offsetY,int _motion,int _cloth,int _magnify,boolean _effect) {


		charType = _type;
		charThema = _thema;		
		charIdx = _idx;		

		// 倍率
		magnify = _magnify;	
		
		// 位置
		offsetX = offsetY = 0;

		// 抖動
		shake_x = shake_y = 0;
		shake_time = 0;		
		
		// 位置		
		charBaseX = CharacterManager.CHARACTER_OFFSET_X[_thema][_idx]+_offsetX;
		charBaseY = CharacterManager.CHARACTER_OFFSET_Y[_thema][_idx]+_offsetY;
		ChangeCharXY(charBaseX,charBaseY);
		
		ChangeCharState(CHAR_STATE_NORMAL,0,0,0,0,0);
		
		// モーション
		ChangeCharMotionCloth(_motion,_cloth,_effect,0);
		
		// 表情
		ChangeCharFace(6,0,true);
		
		// アクション値
		SetActionValue(0);
		
		// 移動
		SetMovePattern(MOVE_PATTERN_NONE,0,0,0,0,0);
	}
	
	public void CharControl() { CharControl(charIdx); }
	/**
	 * Per-frame update. Movement runs first, then shake, state timer, face timer and animation
	 * timer, and the recorder tick is bumped last.
	 */
	public void CharControl(int _idx) {

		if(movePattern != MOVE_PATTERN_NONE)
		{
			int nextx = 0;
			int nexty = 0;
			
			moveTick++;

			switch (movePattern) {
				
			case MOVE_PATTERN_RETURN_BASE: {
				nextx = charBaseX;
				nexty = charBaseY;
			} break;

			case MOVE_PATTERN_TARGET: {
				nextx = moveParam3;
				nexty = moveParam4;
			} break;
				
			// Step 0 heads for the target, and step 1 holds in place because the next point is the
			// current position. Step 2 returns to the base.
			case MOVE_PATTERN_BETWEEN: {
				if(moveStep == 0) {
					nextx = moveParam3;
					nexty = moveParam4;
				}
				else if(moveStep == 1) {
					nextx = charX;
					nexty = charY;
				}
				else if(moveStep == 2) {
					nextx = charBaseX;
					nexty = charBaseY;
				}
			} break;
				
			}
			
			// Within 10 units the character snaps onto the point. Otherwise it steps along the
			// normalized direction scaled by 10, which keeps the step length in line with the snap
			// distance.
			int dst = ClbMath.Distance2D(charX,charY,nextx,nexty);
			
			if(dst < 10) {
				charX = nextx;
				charY = nexty;
				
				switch (movePattern) {
					
				case MOVE_PATTERN_RETURN_BASE:
				// The pattern ends here, but moveParam is kept, so a positive value becomes the
				// state to enter, with moveParam2 as its tick.
				case MOVE_PATTERN_TARGET: {
					ChangeMovePattern(MOVE_PATTERN_NONE,0,0);

					if(moveParam > 0) {
						ChangeCharState(moveParam,moveParam2,0,0,0,0);
					}
				} break;
					
				case MOVE_PATTERN_BETWEEN: {
					// Reaching the target moves to step 1 and resets moveTick, so the wait is
					// counted from arrival. Step 1 leaves once moveTick exceeds moveParam5. With
					// moveParam5 = 1, that happens on the second frame at the target.
					if(moveStep == 0) {
						ChangeMovePattern(MOVE_PATTERN_BETWEEN,1,0);
					}
					else if(moveStep == 1) {
						if(moveTick > moveParam5) {
							ChangeMovePattern(MOVE_PATTERN_BETWEEN,2,0);
						}
					}
					else if(moveStep == 2) {
						ChangeMovePattern(MOVE_PATTERN_NONE,0,0);

						if(moveParam > 0) {
							ChangeCharState(moveParam,moveParam2,0,0,0,0);
						}
					}
				} break;
					
				}
			}
			else {
				stVector2 moveVec = new stVector2();
				
				moveVec.x = nextx-charX;
				moveVec.y = nexty-charY;
				
				ClbMath.NormalVector2D_fast(moveVec);
				
				charX += cons.UNFIX(moveVec.x*10);
				charY += cons.UNFIX(moveVec.y*10);
			}
		}
		
		// 振動情報
		if(shake_time > 0) {
			// Triangle wave with period 4×gap that swings from -gap to +gap. With gap 2: time 8
			// gives |4−0|−2 = 2, time 6 gives 0, and time 4 gives −2. The result is multiplied by
			// the per-axis amplitude.
			shake_cur_gap = cons.ABS( ((shake_gap<<1) - ((shake_time) % (shake_gap<<2))) ) - (shake_gap);
			shake_x = shake_inc_x * shake_cur_gap;
			shake_y = shake_inc_y * shake_cur_gap;				
			
			shake_time--;
			
			// The last frames are damped. Time 4 divides by 1, 3 by 2, 2 by 3 and 1 by 4, and 0
			// clears the offset.
			if      (shake_time == 0) { shake_x = shake_y = 0; }
			else if (shake_time < 5) {
				shake_x = shake_x / (5-shake_time);
				shake_y = shake_y / (5-shake_time);
			}	
		}
		
		// A stateTick of 0 means the state has no expiry. When the count reaches 0, the state
		// returns to normal.
		if((stateTick > 0) && (--stateTick == 0)) {
			ChangeCharState(CHAR_STATE_NORMAL,0,0,0,0,0);
		}
		
		// stateParam2 is fixed, so the offset changes only as stateTick counts down. The offset is
		// the distance of stateParam2 mod stateTick from half of stateParam.
		if(state == CHAR_STATE_SHAKE_HORZ) {
			offsetX = cons.ABS( (stateParam/2)-((stateParam2)%stateTick) );
		}
		else if(state == CHAR_STATE_SHAKE_VIRT) {
			offsetY = cons.ABS( (stateParam/2)-((stateParam2)%stateTick) );
		}
		
		// 表情の時間が切れたら通常顔に戻す
		if(faceTick != 0) {
			if (faceTick > 0) { faceTick--; }
			else              { faceTick++; }
						
			if(faceTick == 0) {
				ChangeCharFace(6,0,true);
			}
		}

		if( (aniTick > 0) && ( -- aniTick == 0))
		{
			ChangeCharAni(false,0);			
		}

		
		
		// キャラクター動作レコーダー
		if(charType == 0)   { 
			if (CharacterManager.pChar_hero.charData != null) {
				CharacterManager.pChar_hero.charData.tick++;
			}
		}
		else					                
		{ 
			if (CharacterManager.enemyChar[charThema][_idx].charData != null) {
				CharacterManager.enemyChar[charThema][_idx].charData.tick++; 
			}
		}
		
	}
	
	public void SetMovePattern(int _pattern,int _param1,int _param2,int _x,int _y,int _param3) { SetMovePattern(charIdx,_pattern,_param1,_param2,_x,_y,_param3); }
	/**
	 * _param1 and _param2 are the state and tick to enter on arrival, _x/_y is the target, and
	 * _param3 is the wait in frames for step 1 of the between pattern. Step and tick start at 0.
	 */
	public void SetMovePattern(int idx,int _pattern,int _param1,int _param2,int _x,int _y,int _param3) {
		
		movePattern = _pattern;
		moveParam   = _param1;
		moveParam2  = _param2;
		moveParam3  = _x;
		moveParam4  = _y;
		moveParam5  = _param3;
		moveTick    = 0;
		moveStep    = 0;
		
	}

	/**
	 * Changes the pattern, step and tick but leaves the target, arrival state and wait untouched.
	 */
	public void ChangeMovePattern(int _pattern,int _step,int _tick) {
		
		movePattern = _pattern;
		moveStep    = _step;
		moveTick    = _tick;
	}
	/**
	 * The gap is stored as an absolute value. The offsets stay 0 until the next CharControl
	 * computes them.
	 */
	public void SetShake(int _x,int _y,int _gap,int _time) {
		
		shake_inc_x = _x;
		shake_inc_y = _y;
		shake_time = _time;
		shake_gap  = cons.ABS(_gap);
		shake_cur_gap = 0;
		shake_x = shake_y = 0;
		
	}

	// 行动值
	public void SetActionValue(int _value) { SetActionValue(charIdx, _value); }
	public void SetActionValue(int _idx, int _value) {
		
		actionValue = _value;
		
	}

	public void AddActionValue(int _value) { AddActionValue(charIdx, _value); }
	public void AddActionValue(int _idx, int _value) {
		
		actionValue += _value;
		
	}
	
	public void SetActionByScore(int _score) { SetActionByScore(charIdx, _score); }
	/**
	 * Higher scores give stronger faces and longer holds. For example, a score of 300 shows face 1
	 * for 30 frames and enters the breast state for 75 ticks (300/4). A score of 2000 shows face 4
	 * for 50 frames, rises at least 50 units above the base, and then enters state 1 for 60 ticks
	 * when it gets back. Scores from 500 to 999 move below the base instead.
	 */
	public void SetActionByScore(int _idx, int _score) {
		
		if(_score < 100)      { ChangeCharFace(1,20,true); }
		else if(_score < 500) { ChangeCharFace(1,30,true); ChangeCharState(CharacterControl.CHAR_STATE_BREAST_ANI,_score/4,0,0,0,0); }
		else if(_score < 1000){ ChangeCharFace(3,30,true); SetMovePattern(CharacterControl.MOVE_PATTERN_BETWEEN,3,40,charBaseX,charBaseY + 30 + ClbUtil.Rand(20),1); }
		else if(_score < 5000){ ChangeCharFace(4,50,true);  SetMovePattern(CharacterControl.MOVE_PATTERN_BETWEEN,1,60,charBaseX,charBaseY - 50 - ClbUtil.Rand(30),1); }
		else                  { ChangeCharFace(5,80,true);  SetMovePattern(CharacterControl.MOVE_PATTERN_BETWEEN,1,100,charBaseX,charBaseY - 80 - ClbUtil.Rand(30),1); }

	}


	// 状態
	public void ChangeCharState(int _state,int _tick,int _param1,int _param2,int _param3,int _param4)	{ ChangeCharState(charIdx,_state,_tick,_param1,_param2,_param3,_param4); }
	/**
	 * Out-of-range states are ignored. Every accepted state resets the animation: normal uses tick
	 * 0, and the other states use the state's own tick.
	 */
	public void ChangeCharState(int _idx,int _state,int _tick,int _param1,int _param2,int _param3,int _param4)
	{
		if(_state < 0 || _state >= CHAR_STATE_MAXNUM) { return; }
		
		state = _state;		
		stateTick   = _tick;
		stateParam  = _param1;
		stateParam2 = _param2;
		stateParam3 = _param3;
		stateParam4 = _param4;		
	
		switch(state) {
		
		case CHAR_STATE_NORMAL: {
			ChangeCharAni(false,0);
		} break;
		
		case CHAR_STATE_SHAKE_HORZ:
		case CHAR_STATE_SHAKE_VIRT: {
			ChangeCharAni(true,_tick);
		} break;
		
		case CHAR_STATE_BREAST_ANI: {
			ChangeCharAni(true,_tick);
		} break;		
		
		}
	}
	
	// 顔
	public void ChangeCharFace(int _face,int _tick,boolean _effect) { ChangeCharFace(charIdx,_face,_tick,_effect); }
	/**
	 * A face of 0 or above 6 becomes the default face 6. The character is looked up by type, theme
	 * and the given index, and the method returns if that character is null. A voice plays only
	 * for faces 1 to 5, each with its own arguments.
	 */
	public void ChangeCharFace(int _idx,int _face,int _tick,boolean _effect) {
		
		GameChar pChar = null;
		
		if(charType == 0)  { pChar = CharacterManager.pChar_hero; }
		else              { pChar = CharacterManager.enemyChar[charThema][_idx]; }

		if(pChar == null) { return; }			
		
		int nextFace = 6;
		
		if(_face != 0 && _face < 7) {
			nextFace = _face;
		}
		
		face = nextFace;
		faceTick = _tick;
		
		pChar.ChangeFace(nextFace);
		
		// サウンド
		if(_effect) {
			switch(nextFace) {
			
			case 1: { GameMain.SetVoiceSound(pChar.m_style, 0, 0, 0, 0); } break;
			case 2: { GameMain.SetVoiceSound(pChar.m_style, 3, 0, 0, 0); } break;
			case 3: { GameMain.SetVoiceSound(pChar.m_style, 1, 0, 0, 0); } break;
			case 4: { GameMain.SetVoiceSound(pChar.m_style, 1, 1, 0, 0); } break;
			case 5: { GameMain.SetVoiceSound(pChar.m_style, 1, 2, 0, 0); } break;

			}
		}
		
	}

	
	// アニメーション切替
	public void ChangeCharAni(boolean _ani,int _aniTick)       { ChangeCharAni(charIdx,_ani,_aniTick); }
	/**
	 * pat is always 0, so the current cloth value is reapplied unchanged. The recorder tick is
	 * then reset.
	 */
	public void ChangeCharAni(int _idx,boolean _ani,int _aniTick) 
	{
		bAni = false;
		aniTick = _aniTick;
		int pat = 0;	
		
		CharacterManager.ChangeCloth(charType,charThema,_idx,cloth+pat*4);
		
		// キャラクター動作レコーダー
		if(charType == 0)   { 
			if (CharacterManager.pChar_hero.charData != null) {
				CharacterManager.pChar_hero.charData.tick = 0;
			}
		}
		else
		{ 
			if (CharacterManager.enemyChar[charThema][_idx].charData != null) {
				CharacterManager.enemyChar[charThema][_idx].charData.tick = 0;
			}
		}
		
	}

	public void ChangeCharMotionCloth(int _motion,int _cloth,boolean _ani,int _aniTick)       { ChangeCharMotionCloth(charIdx,_motion,_cloth,_ani,_aniTick); }
	/**
	 * Motion and cloth are sent to CharacterManager before the local fields are updated. The
	 * recorder tick restarts at 0.
	 */
	public void ChangeCharMotionCloth(int _idx,int _motion,int _cloth,boolean _ani,int _aniTick) 
	{				
		int pat = 0;

		CharacterManager.ChangeMotion(charType,charThema,_idx,_motion,pat);
		CharacterManager.ChangeCloth(charType,charThema,_idx,_cloth+pat*4);			

		motion = _motion;
		cloth = _cloth;
		bAni = false;
		aniTick = _aniTick;

		
		// キャラクター動作レコーダー
		if(charType == 0)   { 
			if (CharacterManager.pChar_hero.charData != null) {
				CharacterManager.pChar_hero.charData.tick = 0;
			}
		}
		else					                
		{ 
			if (CharacterManager.enemyChar[charThema][_idx].charData != null) {
				CharacterManager.enemyChar[charThema][_idx].charData.tick = 0;
			}
		}

		
	}	
	
	// キャラクター座標
	public void ChangeCharXY(int _x,int _y) { ChangeCharXY(charIdx,_x,_y); }
	public void ChangeCharXY(int _idx,int _x,int _y) {
		
		charX   = _x;
		charY   = _y;

	}

	public void SetCharXY()  { SetCharXY(charIdx); }
	/**
	 * Jumps straight to the base without changing the move pattern, so an active pattern keeps
	 * moving from there.
	 */
	public void SetCharXY(int _idx) {
		
		charX   = charBaseX;
		charY   = charBaseY;
		
	}

	public void AddCharXY(int _x,int _y) {
		
		charX   += _x;
		charY   += _y;
		
	}

}
