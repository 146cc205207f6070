package com.ellator.game.maniagost;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.ellator.game.maniagost.canvas.data.GameWorks;
import com.ellator.game.maniagost.canvas.data.View_MessageBox;
import com.ellator.game.maniagost.data.CharacterManager;
import com.ellator.game.maniagost.data.ThemaManager;
import com.ellator.game.maniagost.data.UserData;
import com.ellator.game.maniagost.game.GameMain;
import com.ellator.game.maniagost.game.SkillBox;
import com.ellator.game.maniagost.lib.AniContainer;
import com.ellator.game.maniagost.lib.ClbCanvas;
import com.ellator.game.maniagost.lib.ClbRms;
import com.ellator.game.maniagost.lib.ClbSound;
import com.ellator.game.maniagost.lib.ClbUtil;
import com.ellator.game.maniagost.lib.Graph;
import com.ellator.game.maniagost.lib.KeyAniManager;
import com.ellator.game.maniagost.lib.PixelOp;
import com.ellator.game.maniagost.lib.myImage;
import com.ellator.game.maniagost.util.NetworkManager;

import java.io.Serializable;

public class Applet extends SurfaceView implements SurfaceHolder.Callback, Serializable{
	public static PixelOp gPixelOp;
	public static NetworkManager netManager		= new NetworkManager();
	
	public static SkillBox skillBox				= new SkillBox();
	public static View_MessageBox messageBox	= new View_MessageBox();
	
	public static GameWorks works				= new GameWorks();
	
	public static UserData userData				= new UserData();
	
	public static ThemaManager themaManager		= new ThemaManager();

	public static EffectList[] effectList;
	public static int effectListCount;

	public static ScreenEffect[] screenEffect;
	public static int screenEffectCount;

	public static int screenShake_Horz;
	public static int screenShake_Virt;
	public static int tick;
	
	public static int refreshTime;
	public static int language;
	public static PixelOp screenFadePixel;
	public static int screenFadePixelCount;

	public static byte[] testValue;
	public static byte[] gameData		= new byte[30];
	public static byte[] cData			= new byte[30];

	public static int refreshIndex;
	public static int soundVolume;//사운드 볼륨 값을 셋팅하는 변수
	public static int voiceVolume;//음성 볼륨 값을 셋팅하는 변수
	public static int bgmVolume;//bgm 볼륨 값을 셋팅하는 변수
	
	public static AniContainer[] aniObjTemp	= new AniContainer[5];
	public static int aniTemp_del_start;
	public static int aniTemp_del_end;
	public static int aniTemp_count;
	public static myImage[] imgTemp			= new myImage[20];
	public static int imgTemp_del_start;
	public static int imgTemp_del_end;
	public static int imgTemp_count;

	public static myImage imgCircleLight;
	public static AniContainer aniHit;
	public static myImage imgCommonInterfaceText;
	
	public static float ratio_lcd = 1.f;

	public static AniContainer[] aniTarget = new AniContainer[2];
	
	public static mainActivity mainApp;
	
	/**
	 * Loads one save slot. A missing file falls back to defaults and returns false. For slots 5,
	 * 8, 9, 10 and 13 the defaults are written back at once so the file exists on the next start.
	 */
	public static boolean LoadFile(int slot, int num, int kind)
	{
		boolean ret = true;

		switch(slot)
		{
			case 0:
				if(ClbRms.open(cons.saveFileName[0], false, 10))
				{
					soundVolume =  ClbRms.readByte();		
					bgmVolume = ClbRms.readByte();			
					refreshIndex = ClbRms.readByte();		
					ClbSound.setVibration(ClbRms.readByte());	 
					ret = true;	
				}
				else
				{
					Log.d("file no-->", cons.saveFileName[slot]);
					ret = false;
					
					soundVolume = 4;			
					bgmVolume = 4;
					refreshIndex = 1;
					ClbSound.setVibration(1);
				}
				
				ClbRms.close();
				language = 0;	
				
				// Only refresh indices 0 and 1 are allowed; larger stored values are clamped.
				if(refreshIndex > 1)
				{
					refreshIndex = 1;
				}

				// The voice volume is not stored; it always follows the sound effect volume.
				voiceVolume = soundVolume;
				ClbSound.setVolume(voiceVolume);
				ClbSound.setVolumeBgm(bgmVolume);
				ClbSound.setVolumeVoice(voiceVolume);
				
				refreshTime = cons.refreshRate;

				netManager.LoadData();
				break;
				
			case 1:
				if(ClbRms.open(cons.saveFileName[1], false, 30))
				{
					ClbRms.readByteArray(gameData, 0, 30);	
					ret = true;
				}
				else
				{
					Log.d("file no-->", cons.saveFileName[slot]);
					ret = false;
					
					// Clears all 30 bytes, then sets the single non-zero default value at index
					// 13.
					ClbUtil.memset(gameData, 0, 0, gameData.length );
					
					gameData[13]	= (byte) 0x01;				
				}
				
				ClbRms.close();
				break;
				
			case 2:
				if(ClbRms.open(cons.saveFileName[2], false, 30))
				{
					ClbRms.readByteArray(cData, 0, 30);		
					ret = true;
				}
				else
				{
					ret = false;
					
					ClbUtil.PackCipherArrayMemset(testValue, cData, 0, 0, cData.length);
				}
				
				ClbRms.close();
				break;
						
			case 3:
								
				if(ClbRms.open(cons.saveFileName[3], false, 200))
				{
					CharacterManager.LoadData(0, kind, num);
				}
				else
				{
					ret = false;
					
					// Initialize runs both before and after the default hero is set up.
					CharacterManager.Initialize( 0, kind, num );
					
					CharacterManager.defaultHeroData.Initialize();
					CharacterManager.defaultHeroData.SetMoney(CharacterManager.HERO_INFO_CHARING_MONEY);
					
					
					CharacterManager.Initialize( 0, kind, num );
				}
				
				ClbRms.close();
				break;
				
			case 4:
				// Enemy files are keyed per kind and num, for example the base name plus "2_3".
				if(ClbRms.open(cons.saveFileName[4]+kind+"_"+num, false, 50))
				{
					CharacterManager.LoadData(1, kind, num);
				}
				else
				{					
					ret = false;

					CharacterManager.Initialize(1, kind, num);
					
					CharacterManager.enemyChar[kind][num].charInfo.Initialize();
					
					CharacterManager.Initialize( 1, kind, num );
				}
				
				ClbRms.close();
				break;

				
			case 5:
				if(ClbRms.open(cons.saveFileName[5], false, 60))
				{
					skillBox.LoadData();
					ret = true;	
				}
				else
				{					
					ret = false;

					skillBox.ItemInitialize();
				}
				
				ClbRms.close();
				
				if(ret == false)
				{
					SaveFile(5,0,0);
				}
				
				break;
								
			case 8:
				if(ClbRms.open(cons.saveFileName[8], false, 1000))
				{
					messageBox.gift.LoadData();
					ret = true;	
				}
				else
				{					
					ret = false;
					
					messageBox.gift.Initialize();
				}
				
				ClbRms.close();
				
				if(ret == false)
				{
					SaveFile(8,0,0);
				}
				
				break;
			case 9:
				if(ClbRms.open(cons.saveFileName[9], false, 300))
				{
					userData.LoadData();
					ret = true;	
				}
				else
				{
					ret = false;
					
					userData.initialize();
				}
				
				ClbRms.close();
				
				if(ret == false)
				{
					SaveFile(9,0,0);
				}
								
				break;
				
			case 10:
				if(ClbRms.open(cons.saveFileName[10], false, 100))
				{
					works.LoadData();
					ret = true;	
				}
				else
				{
					ret = false;
					
					works.Initialize();
				}
				
				ClbRms.close();
				
				if(ret == false)
				{
					SaveFile(10,0,0);
				}
								
				break;
				
			case 11:
				if(ClbRms.open(cons.saveFileName[11], false, 50))
				{
					netManager.adControl.LoadData();
					ret = true;	
				}
				else
				{
					ret = false;
					
					netManager.adControl.Initialize();
				}
				
				ClbRms.close();
				
				if(ret == false)
				{
					SaveFile(11,0,0);
				}
								
				break;
								
			case 12:
				themaManager.LoadData(num);
				break;
				
			case 13:
				if(ClbRms.open(cons.saveFileName[13], false, 100))
				{
					GameMain.LoadFile(0,0,0);
					ret = true;
				}
				else
				{
					ret = false;
					
					GameMain.GameInitialize();
				}
				
				ClbRms.close();
				if(ret == false)
				{
					SaveFile(13,0,0);
				}

				break;
		}

		// Slot 3 and 4 success paths leave ret at its initial true; unknown slots also return
		// true.
		return ret;
	}

	/**
	 * Always returns true, even if the file could not be opened. The sound settings for slot 0 are
	 * applied before the write, so they take effect even if saving fails.
	 */
	public static boolean SaveFile(int slot, int num, int kind)
	{	
		
		switch(slot)
		{
			case 0:
				refreshTime = cons.refreshRate;
				
				ClbSound.setVolume(soundVolume);
				ClbSound.setVolumeBgm(bgmVolume);
				ClbSound.setVolumeVoice(soundVolume);
				
				if(ClbRms.open(cons.saveFileName[0], true, 10))
				{
					ClbRms.writeByte(soundVolume);		
					ClbRms.writeByte(bgmVolume);			
					ClbRms.writeByte(refreshIndex);
					ClbRms.writeByte(ClbSound.getVibration());
				}
				
				ClbRms.close();
				Applet.ChangeTimerCallTime(0, refreshTime);//타이머를 셋팅해줌
				
				netManager.SaveData();
				
				break;
				
			case 1:
				if(ClbRms.open(cons.saveFileName[1], true, 30))
				{
					ClbRms.writeByteArray(gameData, 0, 30);	
				}
				
				ClbRms.close();
				
				break;
							
			case 2:
				if(ClbRms.open(cons.saveFileName[2], true, 30))
				{
					ClbRms.writeByteArray(cData, 0, 30);	
				}
				
				ClbRms.close();
				
				break;
								
			case 3:
								
				if(ClbRms.open(cons.saveFileName[3], true, 200))
				{
					CharacterManager.SaveData(0, kind, num);
				}
				
				ClbRms.close();
				
				break;
				
			case 4:
				if(ClbRms.open(cons.saveFileName[4]+kind+"_"+num, true, 50))
				{		
					CharacterManager.SaveData(1, kind, num);
				}
				
				ClbRms.close();
				
				break;
				
			case 5:
				if(ClbRms.open(cons.saveFileName[5], true, 60))
				{
					skillBox.SaveData();
				}
				
				ClbRms.close();
				
				break;
								
			case 8:
				if(ClbRms.open(cons.saveFileName[8], true, 1000))
				{
					messageBox.gift.SaveData();
				}
				
				ClbRms.close();
				
				break;
			case 9:
				if(ClbRms.open(cons.saveFileName[9], true, 300))
				{
					userData.SaveData();
				}
				
				ClbRms.close();
								
				break;
				
			case 10:
				if(ClbRms.open(cons.saveFileName[10], true, 100))
				{
					works.SaveData();
				}
				
				ClbRms.close();
								
				break;
				
			case 11:
				if(ClbRms.open(cons.saveFileName[11], true, 50))
				{
					netManager.adControl.SaveData();
				}
				
				ClbRms.close();
								
				break;
				
			case 12:
				themaManager.SaveData(num);
				
				break;
				
			case 13:
				if(ClbRms.open(cons.saveFileName[13], true, 100))
				{
					GameMain.SaveFile(0,0,0);
				}
				
				ClbRms.close();
				
				break;
				
		}

		return true;
	}

	//안드로이드 백키 체크
	public static boolean GetBackKeyExit()
	{
		// Back-key exit is only considered on canvases 3 and 30, and only when
		// TouchScreen.CheckBack reports nothing else consumed the back press.
		if(getActiveCanvasId() == 3 || getActiveCanvasId() == 30)
		{
			if(TouchScreen.CheckBack() == false)
				return true;
			else
				return false;
		}
		
		return false;
	}

	public static void RequestWorks()
	{
		mainApp.RequestAchivements();
		
	}

	public static void RequestFriendRank()
	{
		mainApp.RequestReaderboard();
	}
	
	public static void UpdateGameGlobal()//각종 매니저 클래스 업데이트
	{
		netManager.Update();
		
		if(CharacterManager.defaultHeroData != null)
			CharacterManager.defaultHeroData.Update();
		
		if(CharacterManager.enemyData != null)
			CharacterManager.enemyData.Update();
	}
	
	public static void CanvasUpdate(ClbCanvas arg)
	{
		if (arg != null) arg.update();
	}

	public static int CheckButton(ClbCanvas arg, int x, int y)
	{
		if(arg != null)
		{
			return arg.CheckButton(x, y);
		}
		
		return 0;
	}
	
	public static void TouchSetting(ClbCanvas arg, int x, int y)
	{
		if(arg != null)
		{
			arg.TouchSetting(x, y);
		}
	}
	
	public static boolean CanvasInput(ClbCanvas arg)
	{
		if(arg != null)
			arg.inputProcess();
		
		return false;
	}

	public static boolean TouchDrag(ClbCanvas arg, int x, int y)
	{
		if(arg != null)
			arg.TouchDrag(x, y);
		
		return false;
	}

	public static boolean TouchClick(ClbCanvas arg, int x, int y)
	{
		if(arg != null)
			arg.TouchClick(x, y);
		
		return false;
	}

	public static boolean TouchRelease(ClbCanvas arg, int x, int y)
	{
		if(arg != null)
			arg.TouchRelease(x, y);
		
		return false;
	}
	
	public static void TouchSetting(int x, int y)
	{
		TouchSetting(getActiveCanvasPtr(), x, y);
	}

	public static void AddEffectList(int kind, int x, int y, int depth, int param_1, int param_2)
	{
		
		// The effect pool has a fixed capacity of 12 preallocated entries; further requests are
		// dropped without notice. effectList must already hold 12 non-null objects, since entries
		// are reused and never allocated here.
		if(effectListCount >= 12)
			return;
		
		EffectList eft = effectList[effectListCount];
		
		eft.x		= x;
		eft.y		= y;
		eft.kind	= (byte)kind;
		// Depth is always forced to 0, so only the first pass of DrawEffectList draws these. The
		// depth argument is stored in param instead, where the fade and flash cases read it as the
		// PixelOp kind.
		eft.depth	= 0;
		eft.param	= depth;
		
		switch(kind)
		{
		case 2:
			eft.tick=15;
			eft.param_2 = param_1;
			break;
		case 1:
			eft.tick=10;
			eft.param_2 = param_1;
			eft.param_3 = param_2;
			break;
		case 0:
			eft.tick=10;
			eft.param_2 = param_1;
			break;
		case 3:
			
			eft.tick=10;
			eft.param_2 = param_1;
			
			break;
		case 4:
			// For shake effects the caller gives the duration directly; it is cast to byte, so
			// values above 127 wrap to negative and the effect is removed on the first update.
			eft.tick=(byte)param_1;
			break;
		case 5:
			eft.tick=(byte)param_1;
			break;
		case 6:
			eft.tick = 5;
			break;
		case 7:
			eft.tick = 3;
			break;
		case 8:
			// For param_2 other than 0 or 1 the tick is left at whatever the reused slot held
			// before, which may be zero or negative.
			if(param_2 == 0 )
				eft.tick = 60;
			else if( param_2 == 1 )
				eft.tick = 20;
				
			eft.param_2  = param_1;
			eft.param_3 = param_2;
			
			break;
			
		case 9:
			eft.tick = 15;
			eft.param_2 = param_1;
			eft.param_3 = param_2;
			
			break;
			
		case 10:
			eft.tick = 12;
			
			break;
			
		case 11:
			eft.tick = 10;
			
			break;
			
		}
		
		effectListCount++;
	}

	public static void UpdateEffectList()
	{
		for(int i=0; i<effectListCount; i++)
		{
			// Tick is decremented before the check, so an effect added with tick 3 is drawn for
			// three frames and then removed on the third update.
			effectList[i].tick--;

			// Removal is swap-with-last: the last live entry is copied into slot i and i is
			// stepped back so the copied entry is also ticked this frame. Order is not preserved,
			// which is fine because drawing groups by depth, not by position.
			if(effectList[i].tick <= 0)
			{
				--effectListCount;
				effectList[i].Copy(effectList[effectListCount]);
				i--;
			}
		}
	}

	public static void DrawEffectList()
	{
		for(int j=0; j<=2; j++)
			for(int i=0; i<effectListCount; i++)
			{
				EffectList list = effectList[i];

				if(list.depth != j)
					continue;

				switch(list.kind)
				{
				
				case 0://화면 서서히 켜지기 효과
					screenFadePixel.kind = 0;
					
					// Alpha falls from 10*26 = 260 at the start to 1*26 = 26 on the last frame, so
					// the overlay fades out as the screen comes up.
					PixelOp.set(gPixelOp , list.param, list.tick * 26, list.param_2);
					Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, gPixelOp);
					break;
	
				case 1://화면 서서히 꺼지기 효과
					// This is the inverse of case 0: alpha rises from 0 on the first frame to 9*26
					// = 234 on the last.
					PixelOp.set(gPixelOp , list.param, (10-list.tick) * 26, list.param_2);
					Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, gPixelOp);
					
					// On the final frame the full-alpha overlay is handed over to screenFadePixel,
					// so the screen stays covered after this effect is removed. param_3 sets how
					// long that overlay lasts.
					if( list.tick == 1 ){
						
						screenFadePixel.kind		= list.param;
						screenFadePixel.value		= Graph.ALPHA_MAX;
						screenFadePixel.color		= list.param_2;
											
						screenFadePixelCount	= (int)list.param_3;
					}

					break;
					
				case 2://화면 반짝 빛나는 효과
					
					// A 15-tick flash: alpha rises 0, 64, ... 256 while tick goes from 15 down to
					// 11, then falls from 576 at tick 9 down to 64. The values above 255 rely on
					// how PixelOp.set treats them.
					if( list.tick < 10  )
					{
						PixelOp.set(gPixelOp, list.param , list.tick*64, list.param_2);
						Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, gPixelOp);
					}
					else
					{
						PixelOp.set(gPixelOp, list.param , (15 - list.tick)*64, list.param_2);
						Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, gPixelOp);
					}
	
					break;
				
				case 3://화면 반짝 빛나는 효과2
					
					// A triangular pulse peaking at tick 2: with tick 3, 2, 1 the alpha is 80,
					// 160, 80. Case 3 is added with tick 10, so earlier frames give negative
					// values.
					PixelOp.set(gPixelOp, list.param , (2 - cons.ABS(2 - list.tick))*80, list.param_2);
					Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, gPixelOp);

					break;
					
				case 10:
					AniContainer a1;
					
					if(list.param == 0)
						a1 = aniTarget[0];
					else
						a1 = aniTarget[1];
					
					// The frame index counts up from 0 as tick runs down from 12; param selects
					// which aniTarget to draw.
					KeyAniManager.Paint_OP_Container_Ani(a1, 12 - list.tick, list.x, list.y, 0 ,  100,100, 0,0,0,0, -16777216L);
					
					break;
				case 11:
					// A param below 10 means the default 100% scale; otherwise param itself is the
					// scale.
					KeyAniManager.Paint_OP_Container_Ani(aniHit, 10 - list.tick, list.x, list.y, 0 ,  list.param < 10 ? 100 : list.param, list.param < 10 ? 100 : list.param, 0,0,0,0, -16777216L);
					
					break;
						
				case 4://가로로 떨리는 효과
					// The sign alternates every frame, giving a back-and-forth shake of amplitude
					// param. On the last frame the offset is reset so the screen does not stay
					// displaced.
					screenShake_Horz = (list.tick %2 == 0 ? list.param : -list.param);
	
					if(list.tick <= 1)
						screenShake_Horz = 0;
					
					break;
	
				case 5://세로로 떨리는 효과
					screenShake_Virt = (list.tick %2 == 0 ? list.param : -list.param);
	
					if(list.tick <= 1)
						screenShake_Virt = 0;

					break;
					
				case 9://원형으로 빛나는 효과
						
					PixelOp.set(gPixelOp, 1, list.tick * 20, -16777216L);
					// The scale grows linearly: param_2 at tick 15, plus param_3 per elapsed
					// frame; the alpha fades by 20 per frame.
					Graph.DrawImageScale(imgCircleLight, list.x, list.y, 0, 0, 0, 
											(int)(list.param_2 + (15 - list.tick) * list.param_3), 
											(int)(list.param_2 + (15 - list.tick) * list.param_3), 
											1, 1, 0, 0, gPixelOp);
					break;
				}
			}
	}

	//스크린 전체 이펙트 추가
	public static void AddScreenEffectList(int kind, int param_1, int param_2, int param_3, Object obj)
	{
		// The screen effect pool holds at most 9 entries, which must be preallocated. kind is not
		// set here, so a reused slot keeps its old kind.
		if(screenEffectCount >= 9) return;
		
		screenEffect[screenEffectCount].param_1		= param_1;
		screenEffect[screenEffectCount].param_2		= param_2;
		screenEffect[screenEffectCount].param_3		= param_3;
		
		screenEffect[screenEffectCount].data		= obj;
		screenEffect[screenEffectCount].timer		= 0;
		
		++screenEffectCount;
	}
	
	public static void DeleteScreenEffect(int index)
	{
		// Entries are shifted down to preserve order, unlike the effect list. index must be less
		// than screenEffectCount, or the count goes wrong.
		for(int i=index; i<screenEffectCount -1; i++)
		{
			screenEffect[i].Copy(screenEffect[i+1]);
		}
		
		--screenEffectCount;
	}
	
	public static void UpdateScreenEffectList() //스크린 이펙트용 업데이트
	{
		for(int i=0; i<screenEffectCount; i++)
		{
			screenEffect[i].timer += 1;
		}
	}
	
	public static void DrawScreenEffectList()
	{
		for(int i=0; i<screenEffectCount; i++)
		{
			ScreenEffect effect = screenEffect[i];
			
			switch(effect.kind)
			{
			default:
				break;
			}
		}
	}
	
	
	public static void DrawCommonText(int id, int x, int y, int w, int h)
	{
		if(id == 10 )
		{
			Graph.DrawImage(imgCommonInterfaceText, x - (int)(ratio_lcd * 80), y, 1, 0,0,w,h, 0, null);
			Graph.DrawImage(imgCommonInterfaceText, x + (int)(ratio_lcd * 80), y, 2, 0,0,w,h, 0, null);
		}
		else if(id == 11 )
		{
			Graph.DrawImage(imgCommonInterfaceText, x - (int)(ratio_lcd * 80), y, 9, 0,0,w,h, 0, null);
			Graph.DrawImage(imgCommonInterfaceText, x + (int)(ratio_lcd * 80), y, 2, 0,0,w,h, 0, null);
		}
		else
		{
			Graph.DrawImage(imgCommonInterfaceText, x, y, id, 0,0,w,h, 0, null);
		}
	}
	
	
	public static void TempImageFreeAll()
	{
		// Only the range from del_start to del_end is freed, so callers can narrow it to keep some
		// slots loaded. Afterwards the range is reset to the full 20 images and 5 animations.
		for(int i = imgTemp_del_start; i < imgTemp_del_end; i++)
		{
			cons.SAFE_DELETE_IMAGE(imgTemp[i]);
			imgTemp[i] = null;
		}
		
		imgTemp_count = 0;
		
		for(int i = aniTemp_del_start; i < aniTemp_del_end; i++)
		{
			cons.SAFE_DELETE_ANICONTAINER(aniObjTemp[i]);
			aniObjTemp[i] = null;
		}
		
		aniTemp_count = 0;
		
		imgTemp_del_start = 0;
		imgTemp_del_end = 20;
		aniTemp_del_start = 0;
		aniTemp_del_end = 5;
	}
	
	public static void TempImageFree(int n)
	{
		cons.SAFE_DELETE_IMAGE(imgTemp[n]);
		imgTemp[n] = null;
	}
	
}
