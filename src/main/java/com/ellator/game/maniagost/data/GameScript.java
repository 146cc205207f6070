/*
 * Sets up and runs one story or stage scene. Set turns a script kind and three parameters into a
 * scene id from CharacterManager's per-theme tables, frees character data, registers the scene
 * with SceneEventManage and sets the touch buttons. The caller then calls Run, KeyProcess and Draw
 * each frame, and Run calls Free once SceneEventManage.Update goes negative.
 */
package com.ellator.game.maniagost.data;

import com.ellator.game.maniagost.Applet;
import com.ellator.game.maniagost.TouchScreen;
import com.ellator.game.maniagost.cdata.Sound;
import com.ellator.game.maniagost.lib.Graph;

public class GameScript {
	
	public int		scriptMode;
	
	public int		script_kind;
	public int		script_param;
	public int		script_param2;
	public int		script_param3;
	public int		tick;
	
	public int		char_kind;
	public int		char_face;
	public int		char_motion;
	public int		char_dir;
	public int		char_draw_kind;
	
	public String	str_data;
	public String	speechStr;
	
	public int		line_start, line_end;
	
	public int		scene_kind;
	public int		scene_id;
	public int		scene_clip_x;
	public int		scene_clip_y;
	public int		scene_clip_width;
	public int		scene_clip_height;
	public static final int SCENE_EPILOGUE	= 21;
	public static final int SCENE_PROLOGUE	= 20;
	public static final int	STORYMODE_SCRIPT	= 0;
	public static final int	STORYMODE_SCRIPT_HERO_ALLIN		= 10;
	public static final int	INFINITYMODE_SCRIPT	= 1;
	public static final int	STORYMODE_STEP_1	= 0;
	public static final int	STORYMODE_STEP_END	= 1;

	public void init(){ scriptMode = 0; }
	
	/**
	 * Returns false only when the simple speech object fails to load. The local scene_kind picks
	 * the loader: it is 0 for each listed kind, and 2 for any other kind, which also gets id 0.
	 */
	public boolean Set(int kind, int param1, int param2, int param3){
		int id, scene_kind;
		int	themaNum = Applet.themaManager.GetCurThema();
		line_start = line_end = -1;
		
		script_kind	  = kind;
		script_param  = param1;
		script_param2 = param2;
		script_param3 = param3;
		tick = 0;
		
		scriptMode = INFINITYMODE_SCRIPT;
		
		char_draw_kind = 0;
		
		scene_clip_x = 0;
		scene_clip_y = 0;
		scene_clip_width = Graph.lcd_w;
		scene_clip_height = Graph.lcd_h;
		
		scene_kind = 0;

//////////////////////////////////// 배우들의 스토리 설정
		switch(kind){
			case STORYMODE_SCRIPT_HERO_ALLIN:
				id = 3000;
				break;
				
			
			// Each character step owns two ids, +0 for the first greeting and +1 for the talk
			// after the match. For example, sceneFileStart 100, gap 20, actor 2, step 1 and
			// STEP_END give 100+40+2+1 = 143.
			case STORYMODE_SCRIPT: {
					int	actorIndex;
					int	SCENE_OFFSET;
					int	step;
					
					// In theme 4, slots below modeEntryHalf use the background scene files, with
					// one id per step. The other slots use the normal files, with step counted
					// from STRIP_HALF_NORMAL.
					if( Applet.themaManager.GetCurThema() == 4 ){
						if( param1 < CharacterManager.modeEntryHalf[themaNum] ){
							// 앞쪽 절반의 캐릭터는 배경 씬 파일을 사용
							if( param2 == STORYMODE_STEP_1 && param3 != 0 ){
								id = 3002;
							}
							else {
								actorIndex = CharacterManager.VsCharacter[themaNum][param1];
								step = CharacterManager.vsCharacterStep[themaNum][param1];
								
								SCENE_OFFSET = CharacterManager.sceneBackFileStart[themaNum]+actorIndex*CharacterManager.sceneBackFileCharacterGap[themaNum]+step;
								
								id = SCENE_OFFSET+param2;
							}
						}
						else {
							if( param2 == STORYMODE_STEP_1 ){
								if( param3 == 0 ){
									actorIndex = CharacterManager.VsCharacter[themaNum][param1];
									step = CharacterManager.vsCharacterStep[themaNum][param1];
									// Step 5 with STRIP_HALF_NORMAL 3 becomes step 2, which gives
									// offset 4.
									step -= CharacterManager.STRIP_HALF_NORMAL[themaNum];
									
									SCENE_OFFSET = CharacterManager.sceneFileStart[themaNum]+actorIndex*CharacterManager.sceneFileCharacterGap[themaNum]+step*2;
									
									id = SCENE_OFFSET+param2;	// 처음 인사
								}
								else {
									id = 3001;					// 마지막 인사
								}
							}
							else if( param2 == STORYMODE_STEP_END ){
								actorIndex = CharacterManager.VsCharacter[themaNum][param1];
								step = CharacterManager.vsCharacterStep[themaNum][param1];
								step -= CharacterManager.STRIP_HALF_NORMAL[themaNum];
								
								SCENE_OFFSET = CharacterManager.sceneFileStart[themaNum]+actorIndex*CharacterManager.sceneFileCharacterGap[themaNum]+step*2;
								
								id = SCENE_OFFSET+param2;	// 승패후의 인사/대화
							}
							else {
								id = 0;
							}
						}
						
					}
					else {
						
						if( param2 == STORYMODE_STEP_1 ){
							
							if( param3 == 0 ){
								actorIndex = CharacterManager.VsCharacter[themaNum][param1];
								step = CharacterManager.vsCharacterStep[themaNum][param1];
								
								SCENE_OFFSET = CharacterManager.sceneFileStart[themaNum]+actorIndex*CharacterManager.sceneFileCharacterGap[themaNum]+step*2;
								
								id = SCENE_OFFSET;
								id += param2;	// 처음 인사
							}
							else {
								id = 3001;
							}
						}
						else if( param2 == STORYMODE_STEP_END ){
							actorIndex = CharacterManager.VsCharacter[themaNum][param1];
							step = CharacterManager.vsCharacterStep[themaNum][param1];
							
							SCENE_OFFSET = CharacterManager.sceneFileStart[themaNum]+actorIndex*CharacterManager.sceneFileCharacterGap[themaNum]+step*2;
							
							id = SCENE_OFFSET;
							id += param2;	// 승패후의 인사/대화
						}
						else {
							id = 0;
						}
					}
					break;
				} // STORYMODE_SCRIPT
			case SCENE_PROLOGUE:{
					id = CharacterManager.sceneFileProlog[themaNum];
					break;
				}
			case SCENE_EPILOGUE:{
					id = CharacterManager.sceneFileEpilog[themaNum];
					break;
				}
// stage 스크립트
			case INFINITYMODE_SCRIPT: {
					// param1 is used directly as the actor index, and the hero step is 3 in theme
					// 2 and 2 otherwise. For example, start 100, gap 20, param1 1 and STEP_1
					// outside theme 2 give 100+20+4 = 124.
					int	SCENE_OFFSET;
					int stepHero = 3;

					if( param2 == STORYMODE_STEP_1 && param3 != 0 ){
						id = 3001;
					}
					else if( param2 == STORYMODE_STEP_1 || param2 == STORYMODE_STEP_END ){
						if( Applet.themaManager.GetCurThema() != 2 ){
							stepHero = 2;
						}
						
						SCENE_OFFSET = CharacterManager.sceneFileStart[themaNum]+param1*CharacterManager.sceneFileCharacterGap[themaNum]+stepHero*2;
						
						id = SCENE_OFFSET+param2;
					}
					else {
						id = 0;
					}
					break;
				} // INFINITYMODE_SCRIPT
			default:
				id = 0;
				scene_kind = 2;
				break;
		}
		
		scene_id = id;
		// The field is set only here, because the switch worked on the local variable that shadows
		// it.
		this.scene_kind = scene_kind;

		CharacterManager.FreeDataAllCharacter();

		if( scene_kind == 0 ){
			// On success, the event just loaded at index eventCnt is cast to SceneSpeech and given
			// the line range.
			if( SceneEventManage.AddLoad(0, id) >0 ){
				((SceneSpeech)SceneEventManage.event_obj[SceneEventManage.eventCnt]).SetLineRange(line_start, line_end);
				((SceneSpeech)SceneEventManage.event_obj[SceneEventManage.eventCnt]).SetLine(line_start>=0 ? line_start:0);
			}
		}
		else if( scene_kind == 1 ){
			SceneEventManage.AddLoad(1, id);
		}
		else {
			// Set resets only char_draw_kind, so char_kind, char_dir, char_motion and str_data go
			// to Load as they already stand.
			SimpleSpeechObj	simple = new SimpleSpeechObj();
			
			if( !simple.Load(id, char_kind, char_dir, line_start, line_end, char_motion, char_draw_kind, str_data) ){
				return false;
			}
			SceneEventManage.AddObj(2, simple);
		}
		if( scene_kind == 0 ){
			SetTouchSetScene();
		}
		else {
			TouchScreen.SetFullScreen(16, 0, 0);
		}
		return true;
	}
	
	/**
	 * Resetting button_count drops any earlier buttons; button 11 then goes near the bottom left
	 * and button 16 covers the whole screen.
	 */
	public void SetTouchSetScene(){

		TouchScreen.button_count = 0;

		TouchScreen.mButton[TouchScreen.button_count++].SetButton(11, 55, Graph.lcd_h-45, 100, 80, 1, 1, 0, 0);
		TouchScreen.mButton[TouchScreen.button_count++].SetButton(16, 0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, 0);

		return;
	}
	
	public boolean Free(){
		Sound.stop(10);
		scriptMode = 0;
		str_data = "";
		return true;
	}
	
	/**
	 * tick is counted by Run, so keys pressed in the first five frames do nothing. Returns true
	 * only when the key reaches SceneEventManage.
	 */
	public boolean KeyProcess(int key){
		if(key==0)	return false;
		if(tick < 5)	return false;
		
		SceneEventManage.KeyControl(key);
		
		return true;
	}
	
	/**
	 * Returns 1, after calling Free, once SceneEventManage.Update is negative, and 0 otherwise.
	 */
	public int Run(){
		int result = 0;
		
		tick++;
		if(SceneEventManage.Update() < 0 ){
			Free();
			return 1;
		}
		
		return result;
	}
	
	public void Draw(){
		SceneEventManage.Paint();
	}
}
