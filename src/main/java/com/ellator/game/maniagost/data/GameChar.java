/*
 * Holds one on-screen standing character: its loaded sprite data, where and whether it is drawn, a
 * colour/alpha pixel effect, an emoticon timer, and at most two timed script effects. Scenario
 * code drives it in one of two ways. CommandApply is called again and again with the same byte
 * record, counting steps in byte 14 and returning 1 until the effect is done. SetScriptCommand
 * applies the start state at once and queues timed kinds into scriptCmd, which Run advances by one
 * step per tick. The Draw variants then paint charData using the position, offsets and pixel
 * values those paths leave behind.
 */
package com.ellator.game.maniagost.data;

import com.ellator.game.maniagost.cons;
import com.ellator.game.maniagost.game.GameNetConnect;
import com.ellator.game.maniagost.lib.ClbLoader;
import com.ellator.game.maniagost.lib.ClbUtil;
import com.ellator.game.maniagost.lib.Graph;
import com.ellator.game.maniagost.lib.StandingChara;

public class GameChar 
{
	
	public byte	gameCha_kind;
	public byte	cha_kind_same;
	public byte	themaKind;
	
	public byte	m_skin;
	public byte	m_style;
	
	/**
	 * Negative means hidden: every Draw variant returns without painting, and exit commands set -1
	 * when they finish.
	 */
	public byte			draw_state;
	public int 			draw_x;
	public int 			draw_y;
	/**
	 * Side the character enters from or leaves to; the slide code treats 0 as the left edge, 2 as
	 * the right edge and 1 as centre.
	 */
	public byte			draw_dir;
	
	public StandingChara	charData;
	public GameCharInfo 	charInfo;
	public short			char_res_id;
	public int 			tick;
	
	
	public byte		pixel_kind;
	public int		pixel_value;
	public long 		pixel_color;
	
	/**
	 * Per-tick step added to pixel_value by Run while pixelIncCnt is not negative; -1 means no
	 * ramp is active.
	 */
	public int		pixelIncVal;
	public byte		pixelIncCnt;
	
	public short	cloth_strip;
	public short	cloth_strip_param;
	
	public byte	imot_kind;
	public byte	imot_motion;
	/**
	 * Emoticon timer: Run counts a positive value down to 0, and CommandApply kind 25 turns a zero
	 * duration into 300.
	 */
	public short 	imot_time;
	
	/**
	 * Each row is {kind, param1, param2, step counter}; only the first scriptCmdCnt rows are live,
	 * and AddScriptCmd drops requests once both rows are taken.
	 */
	public int	scriptCmd[][] = new int[2][4];
	public int	scriptCmdCnt;
	public GameChar()
	{
		
	}
	/**
	 * The character ends up hidden (draw_state -1) because init runs after SetCharacterKind has
	 * set draw_state to 0. Kind 0 gets hero info; any other kind gets woman info.
	 */
	public GameChar(int chaKind,int courseKind ,int cKind)
	{
		SetCharacterKind(chaKind,courseKind,cKind);
		init();
		if( chaKind == 0 )
			charInfo = new GameCharInfo_Hero();
		else
			charInfo = new GameCharInfo_Woman();
	}
	/**
	 * Puts every draw, effect, emoticon and script field back to its idle value and releases any
	 * loaded sprite data. Free below does exactly the same work.
	 */
	public void 	init()
	{
		tick = 0;
		draw_x = draw_y = 0;
		draw_dir = -1;
		draw_state = -1;
		pixel_kind = 0;
		pixel_value = 0;
		pixel_color = 0xff000000;
		pixelIncCnt = -1;
		pixelIncVal = 0;
		imot_time = 0;
		imot_kind = -1;
		imot_motion = -1;
		cloth_strip = cloth_strip_param = 0;
		if(charData != null)
			Free_StandChara();
		scriptCmdCnt = 0;
	
	}
	public void	Free()
	{
		tick = 0;
		draw_x = draw_y = 0;
		draw_dir = -1;
		draw_state = -1;
		pixel_kind = 0;
		pixel_value = 0;
		pixel_color = 0xff000000;
		pixelIncCnt = -1;
		pixelIncVal = 0;
		imot_time = 0;
		imot_kind = -1;
		imot_motion = -1;
		cloth_strip = cloth_strip_param = 0;
		if(charData != null)
			Free_StandChara();
		scriptCmdCnt = 0;
	}


    /**
     * Returns false when nothing is loaded; otherwise releases charData and clears the resource id
     * so the next Load_StandChara creates data afresh.
     */
    public boolean Free_StandChara()
    {
        if( charData == null )
            return false;

        cons.SAFE_DELETE_STANDINGCHARA( charData );
        charData = null;
        char_res_id = 0;
        return true;
    }

	
	public	void 	SetCharacterKind(int chaKind,int courseKind,int cKind)
	{
    	gameCha_kind	= (byte) chaKind;
    	cha_kind_same = (byte) cKind;
    	themaKind = (byte) courseKind;
    	
    	//スタンディングキャラ管轄
    	draw_state = 0;
    	m_style = (byte) CharacterManager.GetCharacterStyle(chaKind,courseKind,cKind);
    }
	/**
	 * Returns 0 when the same id is already loaded with a non-null wrapList, -1 when creation
	 * fails and 1 on success. Switching to another id goes through Free, so position, pixel
	 * effects and queued script commands are reset too, not only the sprite data.
	 */
	public int 	Load_StandChara(int cha_kind)
	{
		
		int result;
		if( charData != null )
		{
			if(charData.id == cha_kind && charData.wrapList != null)
				return 0;
			Free();
		}

		StandingChara stand_chara = ClbLoader.CreateStandingCharacter(cha_kind);
		if( stand_chara == null )
			return -1;
		charData = stand_chara;
		char_res_id = (short) cha_kind;
		result = 1;
		return result;
	}

	/**
	 * A positive emoticon time is cleared at once, while a negative one only moves one step toward
	 * zero on each call.
	 */
	public void InitSpeechLine()
	{
		if( imot_time > 0 )
			imot_time = 0;
		else if( imot_time < 0 )
			imot_time++;

	}		
	/**
	 * Per-frame update; callers are expected to call it once per tick. A ramp started with
	 * pixelIncCnt = 3 adds pixelIncVal four times (the counter goes 3, 2, 1, 0 and then -1) and
	 * then stops.
	 */
	public void Run()
	{
		tick++;
		if( scriptCmdCnt > 0 )
			UpdateScriptCommand();
		if( pixelIncCnt >= 0 )
		{
			pixelIncCnt--;
			pixel_value += pixelIncVal;
		}
		if( imot_time > 0 )
			imot_time--;
		
	}
	
	public void UpdateStandCharacter()
	{
		charData.tick++;
	}

	/**
	 * The emoticon is placed at the draw position plus the sprite's accumulated move and shake
	 * offsets, so it follows any move or shake effect.
	 */
	public void Draw()
	{
		if( draw_state < 0 )
            return;
		if( charData == null )
			return;
		charData.Paint_StandCharacter(charData.tick,draw_x,draw_y,0,100,100,0,0,pixel_kind,pixel_value,pixel_color);
		DrawImoticon(draw_x+charData.move_x+charData.offset_x,draw_y+charData.move_y+charData.offset_y,100,100);
		
	}
	public void Draw_xy(int x,int y)
	{
		if( draw_state < 0 )
            return;
		if( charData == null )
			return;
		charData.Paint_StandCharacter(charData.tick,x+draw_x,y+draw_y,0,100,100,0,0,pixel_kind,pixel_value,pixel_color);
		DrawImoticon(x+draw_x+charData.move_x+charData.offset_x,y+draw_y+charData.move_y+charData.offset_y,100,100);
	}
	
	/**
	 * Same as Draw_xy, but this pixel effect replaces the stored pixel fields for this one paint
	 * without changing them.
	 */
	public void Draw_xy(int x,int y,int pixelKind,int pixelVal,long pixelColor)
	{
		if( draw_state < 0 )
            return;
		if( charData == null )
			return;
		charData.Paint_StandCharacter(charData.tick,x+draw_x,y+draw_y,0,100,100,0,0,pixelKind,pixelVal,pixelColor);
		DrawImoticon(x+draw_x+charData.move_x+charData.offset_x,y+draw_y+charData.move_y+charData.offset_y,100,100);
		
	}
	
	/**
	 * Paints at an absolute position, ignoring draw_x and draw_y.
	 */
	public void Draw_direct(int x,int y)
	{
		if( draw_state < 0 )
            return;
		if( charData == null )
			return;
		charData.Paint_StandCharacter(charData.tick,x,y,0,100,100,0,0,pixel_kind,pixel_value,pixel_color);
		DrawImoticon(x+charData.move_x+charData.offset_x,y+charData.move_y+charData.offset_y,100,100);
		
	}
	
	public void Draw_direct_scale(int x,int y,int xscale,int yscale)
	{
		if( draw_state < 0 )
            return;
		if( charData == null )
			return;
		charData.Paint_StandCharacter(charData.tick,x,y,0,xscale,yscale,0,0,pixel_kind,pixel_value,pixel_color);
		DrawImoticon(x+charData.move_x+charData.offset_x,y+charData.move_y+charData.offset_y,xscale,yscale);
		
	}
	public void Draw_direct(int x,int y,int pixelKind,int pixelVal,long pixelColor)
	{
		if( draw_state < 0 )
            return;
		if( charData == null )
			return;
		charData.Paint_StandCharacter(charData.tick,x,y,0,100,100,0,0,pixelKind,pixelVal,pixelColor);
		DrawImoticon(x+charData.move_x+charData.offset_x,y+charData.move_y+charData.offset_y,100,100);
	}
	
	public void Draw_direct_scale(int x,int y,int xscale,int yscale,int pixelKind,int pixelVal,long pixelColor)
	{
		if( draw_state < 0 )
            return;
		if( charData == null )
			return;
		charData.Paint_StandCharacter(charData.tick,x,y,0,xscale,yscale,0,0,pixelKind,pixelVal,pixelColor);
		DrawImoticon(x+charData.move_x+charData.offset_x,y+charData.move_y+charData.offset_y,xscale,yscale);
	}
	
	public void DrawImoticon(int x,int y,int xscale,int yscale)
	{
		
	}
	
	/**
	 * A non-negative result from CheckMotionChangeResource means the motion needs another sprite
	 * set, loaded as that value plus 20000 (for example 3 loads 20003). The motion id is then
	 * turned into a local index, and the animation tick restarts at 0. Always returns 0, even when
	 * no sprite data is loaded.
	 */
	public int ChangeMotion(int chaKind,int courseKind,int motion,int cKind,int tick)
	{
		int cha_kind = CharacterManager.CheckMotionChangeResource(motion,cKind,courseKind);
		if( cha_kind >= 0 )
		{
			cha_kind += 20000;
			Load_StandChara(cha_kind);
		}
		if( charData == null )
            return 0;	
		motion = CharacterManager.Motion_WorldToLocal(cKind,motion);
		charData.curMotion = (byte) motion;
		charData.tick = 0;
		return 0;
	}
	/**
	 * This setter and the ones after it write straight into the loaded sprite data and quietly do
	 * nothing when none is loaded; they always return 0.
	 */
	public int ChangeFace(int face)
	{					
		if( charData == null )
            return 0;
		charData.curFace = (byte) face;
		return 0;
	}
	public int ChangeCloth(int cloth)
	{					
		if( charData == null )
            return 0;
		charData.curCloth = (byte) cloth;
		return 0;
	}
	public int ChangeAccesory(int accesory)
	{
		if( charData == null )
            return 0;	
		charData.curAccesory = (byte) accesory;
		return 0;
	}
	public int ChangeEffect(int effect)
	{					
		if( charData == null )
            return 0;
		charData.curEffect = (byte) effect;
		return 0;
	}
	public int ChangeLayerBase(int base)
	{				
		if( charData == null )
            return 0;
		charData.curBase = (short) base;
		return 0;
	}
	
	public int	ChangeLayerBetween(int between)
	{
		if( charData == null )
            return 0;
		charData.curBetween = (short) between;
		return 0;
	}
	
	public int ChangeLayerAfterFace(int afterFace)
	{
		if( charData == null )
            return 0;
		charData.curAfterFace = (short) afterFace;
		return 0;
	}
	
	public int ChangeFlip(int reverse)
	{
		if( charData == null )
            return 0;
		charData.flip = (byte) reverse;
		return 0;
	}
	
	/**
	 * Called repeatedly with the same record: byte 0 is the command kind, byte 3 onward holds its
	 * arguments, and byte 14 is a step counter bumped on every call. A return of 1 means the
	 * command needs more calls; 0 means it is finished.
	 */
	public int	CommandApply(byte[] link)
	{
		// Incremented before the switch, so each case tests the counter value for the current
		// call, not the previous one.
		link[14]++;
		switch( link[0])
		{
		case 3:		//キャラクタ登場
		{
			draw_state = 0;
			// With a counter starting at 0, the first call sees 1 and centres the character. Calls
			// see 1 to 4 and return 1; the fifth sees 5 and finishes.
			if( link[14] <= 1 )
			{
				draw_dir = link[3];
				draw_x = (short) Graph.lcd_cw;
			}
			if( link[14] >= 5 )
				break;
			return 1;
			
		}
		case 4:		//キャラクタ退場
		{
			// Stays visible for counter values below 4 and hides on the call that reaches 4.
			if( link[14] < 4 )
				return 1;
			draw_state = -1;
			break;
		}
		case 5:		//キャラクタ登場(フェードイン)
		{
			draw_state = 0;
			// The fade is set up only on the call where the incremented counter equals 0. Each
			// call raises alpha by 32, and the fade-in completes when the counter reaches 8.
			if( link[14] == 0 )
			{
				draw_dir = link[3];
				draw_x = (short) Graph.lcd_cw;
				pixel_kind = 1;
				pixel_value = 0;
				pixel_color = 0xff000000;
			}
			pixel_value += 32;
			if( link[14] >= 8 )
			{
				pixel_kind = 0;
				break;
			}
			return	1;
		}
		case 6:		//キャラクタ退場(フェードアウト)
		{
			if( link[14] == 0 )
			{
				pixel_kind = 1;
				pixel_value = Graph.ALPHA_MAX;
				pixel_color = 0xff000000;
			}
			// Mirror of the fade-in: alpha falls by 32 per call. On finishing, the character is
			// hidden and parked 200 past the right edge.
			pixel_value -= 32;
			if( link[14] >= 8 )
			{
				draw_state = -1;
				pixel_kind = 0;
				pixel_value = 0;
				pixel_color = 0xff000000;
				draw_x = (short) (Graph.lcd_w+200);
				break;
			}
			else
				return 1;
			
		}
		case 7:		//キャラクタ登場(中央)
			draw_state = 0;
			draw_dir = link[3];
			draw_x = (short) Graph.lcd_cw;
			break;
		case 8:		//キャラクタ退場(中央)
			draw_state = -1;
			draw_x =  -200;
			break;
		case 9:		//キャラクタクリア
			Free();
			break;
		case 10:			//モーション変更
			return ChangeMotion(gameCha_kind,themaKind,link[3],cha_kind_same,0);
		case 11:			//顔画像変更
			return ChangeFace(link[3]);
		case 12:			//服画像変更
            // When bander_kind is 1, only cloth ids below 4 are applied, and the call reports
            // completion without changing anything.
            if( GameNetConnect.bander_kind != 1 || link[3] < 4 )
            {  
                return ChangeCloth(link[3]);
            }
            return 0;
		case 13:				//効果
			return ChangeEffect(link[3]);
	
		case 14:				//左右反転
            if( charData != null )
            {
                charData.flip = link[3];
            }
			break;
		case 15:				//アクセサリ変更
			return ChangeAccesory(ClbUtil.readInt_Sign(link,3));

		case 16:				//レイヤーベース変更
			return ChangeLayerBase(ClbUtil.readShort_Sign(link,3));
			
		case 17:				//レイヤーベース以降重ね合わせ変更
			return ChangeLayerBetween(ClbUtil.readShort_Sign(link,3));

		case 18:				//レイヤー最前面変更
			return ChangeLayerAfterFace(ClbUtil.readShort_Sign(link,3));

		case 19:				//左右振動
            if( charData != null )
            {
                // Shake: while the counter is below the count in byte 4, the offset is twice byte
                // 3 and flips sign on odd steps. With byte 3 = 5, steps give +10 and -10
                // alternately, then the offset goes back to 0.
                if( link[14] < link[4] )
                {
                    charData.offset_x = (link[3]) << 1;
                    if( ( link[14]&1 ) != 0 )
                    {
                        charData.offset_x = -charData.offset_x;
                    }
                    return 1;
                }
                else
                {
                    charData.offset_x = 0;
                }
            }
			break;

		case 20:				//上下振動
            if( charData != null )
            {
                if( link[14] < link[4] )
                {
                    charData.offset_y = link[3] << 1;
                    if( ( link[14]&1 ) != 0 )
                    {
                        charData.offset_y = -charData.offset_y;
                    }
                    return 1;
                }
                else
                {
                    charData.offset_y = 0;
                }																		
            }
			break;

		case 21:				//左右移動
            if( charData != null )
            {
                // Unlike shake, the move adds up in move_x/move_y and is never reset, so the shift
                // stays after the command ends. The comparison uses <=, so the move is applied for
                // one more counter value than the shake would be.
                if( link[14] <= link[4] )
                {						
                    charData.move_x += link[3];
                    return 1;
                }
            }
			break;

		case 22:				//上下移動
            if( charData != null )
            {
                if( link[14] <= link[4] )
                {	
                    charData.move_y += link[3];
                    return 1;
                }
            }
			break;

		case 23:				//ピクセル効果(一瞬)
		{
			if( link[14] == 0 )
			{
				pixel_kind = link[3];
				pixel_value = 0;
				pixel_color = 0xff000000 | (ClbUtil.readInt_Sign(link,4));
			}
			if( link[14] < 8 )
			{
				// Triangular flash over counter values 0 to 7: (4 - |c - 4|) * 40 gives 0, 40, 80,
				// 120, 160, 120, 80, 40, peaking at step 4. The effect is then cleared.
				pixel_value = ((4-cons.ABS( link[14]-4 ))* 40);
				return 1;
			}
			else
			{
				pixel_kind = 0;
				pixel_value = 0;
				pixel_color = 0xff000000;
			}
			break;
		}
		case 24:				//ピクセル効果(永久)
		{
			// A zero step count in byte 6 sets a fixed pixel value. Otherwise the short at byte 4
			// becomes a per-tick step and byte 6 the tick count, and Run applies the ramp.
			if( link[6] == 0 )
			{
				pixel_kind = link[3];
				pixel_value = ClbUtil.readShort_Sign(link,4);
				pixel_color = 0xff000000 | (ClbUtil.readInt_Sign(link,7));
			}
			else
			{
				pixel_kind = link[3];
				pixelIncVal = ClbUtil.readShort_Sign(link,4);
				pixelIncCnt = link[6];
				pixel_color = 0xff000000 | (ClbUtil.readInt_Sign(link,7));
			}
			break;
		}
		case 26:
		{
			ChangeClothStrip( ClbUtil.readShort_Sign(link,3), ClbUtil.readShort_Sign(link,5) );
			break;
		}
		case 25:				//Imoticon
            imot_kind = link[3];
            imot_time = ClbUtil.readShort_Sign( link, 4 );
            imot_motion = link[6];

            // A zero duration means "use the default" and becomes 300 ticks.
            if( imot_time == 0 )
            {
                imot_time = 300;
            }

			break;
		}
		return 0;
	}
	
	/**
	 * Entries are removed by moving the last row into slot i, so i is decremented to process the
	 * moved row in this same pass. Kinds 19 to 22 use charData without a null check;
	 * SetScriptCommand queues them only when charData is loaded, and it must stay loaded until
	 * they finish.
	 */
	public void UpdateScriptCommand()
	{
		int i;
		int[] link;
		for( i =0;i<scriptCmdCnt;i++)
		{	
			link = scriptCmd[i];
			link[3]++;
			switch(link[0])
			{
				
			case 19:				//左右振動
		
				// Here the shake amplitude is param1 as given, with no doubling as in
				// CommandApply, and param2 is the step count.
				if( link[3] < link[2] )
				{
					charData.offset_x = link[1];
					if(( link[3]&1 )!=0 )
						charData.offset_x = -charData.offset_x;
				}
				else
				{
					charData.offset_x = 0;
					DeleteScriptCmd(i);
					i--;
				}
				break;
			
			case 20:				//上下振動
		
				if( link[3] < link[2] )
				{
					charData.offset_y = link[1];
					if( ( link[3]&1 ) !=0 )
						charData.offset_y = -charData.offset_y;
				}
				else
				{
					charData.offset_y = 0;
					DeleteScriptCmd( i );
					i--;
				}
				break;
			
			case 21:				//左右移動
				
				if( link[3] <= link[2] )
					charData.move_x += link[1];
				else 
				{
					DeleteScriptCmd( i );
					i--;
				}
				break;
			
			case 22:				//上下移動
		
				if( link[3] <= link[2] )
					charData.move_y += link[1];
				
				else
				{
					DeleteScriptCmd( i );
					i--;
				}
				break;
			
			case 23:				//ピクセル効果(一瞬)
		
				// Shorter flash than CommandApply's: steps 1, 2 and 3 give 80, 160 and 80 from (2
				// - |c - 2|) * 80. The effect ends at step 4.
				if( link[3] < 4 )
					pixel_value = ((2-(cons.ABS( link[3]-2 )))*80);
				else
				{
                    pixel_kind = 0;
                    pixel_value = 0;
                    pixel_color = 0xff000000;
					DeleteScriptCmd( i );
					i--;
				}
				break;
			
			case 5:
                // Alpha rises 64 per tick; four ticks from 0 reach 256, and the fade is then
                // marked done.
                pixel_value += 64;
                if( link[3] >= 4 )
                {
                    pixel_kind = 0;
                    DeleteScriptCmd( i );
                    i--;
                }
				break;

			case 6:
				pixel_value -= 64;
                if( link[3] >= 4 )
                {
                    draw_state = -1;
                    pixel_kind = 0;
                    pixel_value = 0;
                    pixel_color = 0xff000000;
                    // Parks the hidden character off the side it faces: the left edge for
                    // direction 0, and the right edge for any other direction.
                    if( draw_dir == 0 )
                        draw_x = - 200;
                    else
                        draw_x = (short) ( Graph.lcd_w + 200 );
				
                    DeleteScriptCmd( i );
                    i--;
                }
				break;

			case 4:
				// Slides 90 per tick toward its own edge, clamped 200 beyond it. A centred
				// character (direction 1) does not move and simply hides at step 4.
				if( draw_dir == 0 )
                {
                    draw_x  -= 90;
                    if( draw_x < -200 )
                        draw_x = -200;
                }
                else if( draw_dir == 2 )
                {
                    draw_x += 90;
                    if( draw_x > Graph.lcd_w + 200 )
                        draw_x = (short) ( Graph.lcd_w + 200 );
                }

                if( link[3] >= 4 )
                {
                    draw_state = -1;   
                    DeleteScriptCmd( i );
                    i--;
                }
				break;
			case 3:
				// Slide-in from the start set by SetScriptCommand: from -200 the left path reads
				// -110, -20, 70, 160, then 250 clamped to 180. Stopping at step 5 therefore lands
				// exactly on the resting spot.
				if( draw_dir == 0 )
                {
                    draw_x  += 90;

                    if( draw_x > 180 )
                        draw_x = 180;
				
                }
                else if( draw_dir == 2 )
                {
                    draw_x -= 90;
                    if( draw_x < Graph.lcd_w - 180 )
                        draw_x = (short) (Graph.lcd_w-180);
				

                }
                if( link[3] >= 5 )
                {
                    DeleteScriptCmd( i );
                    i--;
                }        
				

				break;
			}
		}
		
	}
	
	/**
	 * Sets each command's starting state at once. Kinds with an ongoing effect are queued and
	 * return 1; instant kinds return 0. Kinds 19 to 22 return 1 even when no sprite data is loaded
	 * and nothing was queued.
	 */
	public int SetScriptCommand( int kind, int param1, int param2, int param3 )
    {
        switch( kind )
        {
            case 3:
            {
                draw_state = 0;
                draw_dir = (byte) param1;

                // Entry starts off-screen on the chosen side (200 past the edge) so that the kind
                // 3 slide in UpdateScriptCommand can bring it in. Direction 1 starts centred.
                if( draw_dir == 0 )
                {
                    draw_x = -200;
                }
                else if( draw_dir == 2 )
                {
                    draw_x = (short) (Graph.lcd_w+200);
                }
                else if( draw_dir == 1 )
                {
                    draw_x = (short) Graph.lcd_cw;
                }
					
                AddScriptCmd( kind, param1, 0 );

                return 1;
            }
            case 4:
            {
                AddScriptCmd( kind, param1, 0 );
			
                return 1;
            }
            case 5:
            {
                draw_state = 0;
                draw_dir = (byte) param1;

                // Fade-in starts already at the resting spot, 180 in from the chosen edge, with
                // alpha 0, so only the opacity changes while the command runs.
                if( draw_dir == 0 )
                {
                    draw_x = 180;
				
                }
                else if( draw_dir == 2 )
                {
                    draw_x =  (short) (Graph.lcd_w-180);
                }
                else if( draw_dir == 1 )
                {
                    draw_x = (short) Graph.lcd_cw;
                }

                pixel_kind = 1;
                pixel_value = 0;
                pixel_color = 0xff000000;

                AddScriptCmd( kind, param1, 0 );
                return 1;
            }
            case 6:
            {
                pixel_kind = 1;
                pixel_value = Graph.ALPHA_MAX;
                pixel_color = 0xff000000;
                AddScriptCmd( kind, param1, 0 );
                return 1;
            }
            case 7:
            {
                draw_state = 0;
                draw_dir = (byte) param1;

                if( draw_dir == 0 )
                {
                    draw_x = 180;
                }
                else if( draw_dir == 2 )
                {
                    draw_x = (short) (Graph.lcd_w-180);
                }
                else if( draw_dir == 1 )
                {
                    draw_x = (short) Graph.lcd_cw;
                }
                break;
            }
            case 8:
            {
                draw_state = -1;

                // Direction 1 leaves to the left edge as well, the same as direction 0.
                if( draw_dir == 0 )
                {
                    draw_x = -200;
                }
                else if( draw_dir == 2 )
                {
                    draw_x = (short) ( Graph.lcd_w + 200 );
                }
                else if( draw_dir == 1 )
                {
                    draw_x = -200;
                }
                break;
            }
            case 9:
            {
                Free();
                break;
            }
            case 10:
            {
                ChangeMotion( gameCha_kind, themaKind, param1, cha_kind_same, 0 );
                break;
            }
            case 11:
            {
                ChangeFace( param1 );
                break;
            }
            case 12:
            {
                if( GameNetConnect.bander_kind != 1 || param1 < 4 )
                {
                    ChangeCloth( param1 );
                }

                break;
            }
            case 13:
            {
                ChangeEffect( param1 );
                break;
            }
            case 14:
            {
                if( charData != null )
                {
                    charData.flip = (byte) param1;
                }
                break;
            }
            case 15:
            {
                ChangeAccesory( param1 );
                break;
            }
            case 16:
            {
                ChangeLayerBase( param1 );
                break;
            }
            case 17:
            {
                ChangeLayerBetween( param1 );
                break;
            }
            case 18:
            {
                ChangeLayerAfterFace( param1 );
                break;
            }
            case 19:
            case 20:
            case 21:
            case 22:
            {
                if( charData != null )
                {
                    AddScriptCmd( kind, param1, param2 );
                }
                return 1;
            }
            case 23:
            {
                pixel_kind = (byte) param1;
                pixel_value = 0;
                // Flash colour is param2 with full alpha forced on. pixel_value starts at 0 and
                // UpdateScriptCommand shapes it.
                pixel_color = 0xff000000 | param2;
                AddScriptCmd( kind, param1, param2 );
                return 1;
            }
            case 24:
            {
                pixel_kind = (byte) param1;
                pixel_value = param2;
                pixel_color = 0xff000000 | param3;
                break;
            }
            default:
                break;
        }
        return 0;
    }
	
	/**
	 * Silently ignores the request when both slots are in use, so a third effect started while two
	 * are running never plays.
	 */
	public void AddScriptCmd(int kind,int param1,int param2)
	{
		
		if( scriptCmdCnt >= 2 )
			return;

		scriptCmd[scriptCmdCnt][0] = kind;
		scriptCmd[scriptCmdCnt][1] = param1;
		scriptCmd[scriptCmdCnt][2] = param2;
		scriptCmd[scriptCmdCnt][3] = 0;
		scriptCmdCnt++;
		
		
	}
	/**
	 * Removes by copying the last row into the slot, which does not keep queue order. An index at
	 * or beyond the count changes nothing.
	 */
	public void DeleteScriptCmd(int index)
	{
		if( index == scriptCmdCnt-1 )
		{
			scriptCmdCnt--;
			return;
		}
		if( index < scriptCmdCnt-1 )
		{
			// move the last command into the freed slot
			scriptCmd[index][0] = scriptCmd[scriptCmdCnt-1][0];
			scriptCmd[index][1] = scriptCmd[scriptCmdCnt-1][1];
			scriptCmd[index][2] = scriptCmd[scriptCmdCnt-1][2];
			scriptCmd[index][3] = scriptCmd[scriptCmdCnt-1][3];
			scriptCmdCnt--;
		}
		
	}
	/**
	 * A strip level above 1 also records a heart for the current enemy index through
	 * CharacterManager. Nothing is recorded when no sprite data is loaded.
	 */
	public int	ChangeClothStrip(int cloth_strip,int strip)
	{
		if( charData == null )
			return 0;
		this.cloth_strip = (short) cloth_strip;
		cloth_strip_param = (short) strip;	
		if( this.cloth_strip > 1 )
            CharacterManager.SetWomanHeart( CharacterManager.curEnemyIndex );
		return  (0);
	}
	
	/**
	 * These getters return 0 when no sprite data is loaded, which callers cannot tell apart from a
	 * real value of 0.
	 */
	public int	GetCurMotion()
	{
		if( charData == null )
			return 0;
		return (charData.curMotion);
	}
	public int	GetCurFace()
	{
		if( charData == null )
			return 0;
		return (charData.curFace);
	}
	public int	GetCurCloth()
	{
		if( charData == null )
			return 0;	
		return (charData.curCloth);
	}
	
	public int	GetCurAccesory()
	{
		if( charData == null )
			return 0;
		return (charData.curAccesory);
	}
	public int	GetCurEffect()
	{
		if( charData == null )
			return 0;
		return (charData.curEffect);
	}
	public int GetCurFlip()
	{
		if( charData == null )
			return 0;	
		return (charData.flip);
	}

	
}
