/*
 * Plays scripted dialogue scenes from a binary of text lines and per-line command elements.
 * SetBinary parses the binary, and SetLine/StartSpeech start one line by reading its speaker, face
 * and text and copying its commands into cmd_list. Run advances each frame by counting down waits,
 * running CommandCheck and revealing the text one character at a time. CommandCheck applies
 * commands in three phases keyed by speechState, while CommandApply sends character ids below 30
 * to the character objects and handles scene, sound, line-jump and camera commands itself. Camera
 * commands queue in parallel camCmd arrays that UpdateCamCmd consumes while the camera is visible,
 * and Draw renders layers, characters, the speech window and fades from this shared state;
 * speechMode -1 signals the end to callers.
 */
package com.ellator.game.maniagost.data;

import com.ellator.game.maniagost.Applet;
import com.ellator.game.maniagost.ResourceManager;
import com.ellator.game.maniagost.TouchScreen;
import com.ellator.game.maniagost.cdata.Sound;
import com.ellator.game.maniagost.cons;
import com.ellator.game.maniagost.game.GameNetConnect;
import com.ellator.game.maniagost.game.LanguageGlobal;
import com.ellator.game.maniagost.lib.AniContainer;
import com.ellator.game.maniagost.lib.CameraView;
import com.ellator.game.maniagost.lib.ClbLoader;
import com.ellator.game.maniagost.lib.ClbTextData;
import com.ellator.game.maniagost.lib.ClbUtil;
import com.ellator.game.maniagost.lib.Graph;
import com.ellator.game.maniagost.lib.PixelOp;
import com.ellator.game.maniagost.lib.ScriptCode_Base;
import com.ellator.game.maniagost.lib.ScriptCode_Obj;
import com.ellator.game.maniagost.lib.ScriptInstance;
import com.ellator.game.maniagost.lib.myImage;
import com.ellator.game.maniagost.lib.myViewRes;
import com.ellator.game.maniagost.lib.stVector3;

public class SceneSpeech {
	/**
	 * Capacity of the camera command queue; AddCamCmd drops any command arriving when this many
	 * are already queued.
	 */
	public static final int CAMCMD_LIST_MAXNUM = 10;
	/**
	 * Values stored in camCmdKind: CommandApply queues id 57 as MOVING, 58 as SHAKE and 59 as
	 * DIRECT_MOVE, and UpdateCamCmd dispatches on them.
	 */
	public static final int CAMCMD_KIND_MOVING = 0;
	public static final int CAMCMD_KIND_SHAKE = 1;
	public static final int CAMCMD_KIND_DIRECT_MOVE = 2;
	
	
	/**
	 * Copied by SetBinary from file offset 4: the first line_total shorts are offsets into this
	 * same array, one per line, and each offset points at a record of speaker byte, face byte,
	 * length byte and the text bytes.
	 */
	public byte[]	data=null;
	public short	data_length;
	public short	line_total;
	public short	elem_id_total;

	/**
	 * One entry per element, laid out as the element id short at 0..1, the kind byte at 2
	 * (StartSpeech reads it as the command count), then the element's data.
	 */
	public byte[][]	elem_arr=null;
	public short	line_cur;
	public short	line_tick;
	public short	line_start;
	public short	line_end;
	/**
	 * Offset inside data of the current line's record, set by SetLine from the line table.
	 */
	public short	line_point;
	
	/**
	 * Counts every Run call, including frames spent waiting on waitTime.
	 */
	public int 		tick = 0;

	public short	scene_id;
	/**
	 * 0 while speed-0 commands are pending, 1 while the text is typing, -1 once the text is fully
	 * shown; CommandCheck picks its phase from this value.
	 */
	public int		speechState;// 0: word출현
	public int		cmd_count;
	/**
	 * While positive, Run returns before commands, text or camera move, and KeyControl discards
	 * input.
	 */
	public short	waitTime;
	public short	speechState_tick;
	public short	speechDelay;// 글자가 완주하고 Delay주는것
	public int		speechDone_tick;// 글자가 완주한 뒤 경과 tick
	/**
	 * Next free slot of byteData_list; StartSpeech resets it for every line.
	 */
	public int		byteData_count;
	public int		script_ccur;
	
	/**
	 * Character ids in the scene in insertion order; id 8 is treated as the hero throughout, other
	 * ids index CharacterManager.enemyChar for the current thema.
	 */
	public int[]			characterList = null;
	/**
	 * Parallel arrays with one slot per queued camera command, filled by AddCamCmd and consumed by
	 * UpdateCamCmd.
	 */
	public byte[] 			camCmdKind = new byte[CAMCMD_LIST_MAXNUM];
	public byte[] 			camCmd_layerKind = new byte[CAMCMD_LIST_MAXNUM];// cam 또는 레이어지정
	public short[] 			camCmd_layerIndex = new short[CAMCMD_LIST_MAXNUM];
	public byte[] 			camCmd_workKind = new byte[CAMCMD_LIST_MAXNUM];
	public byte[] 			camCmd_frame = new byte[CAMCMD_LIST_MAXNUM];	
	public int[] 			camCmd_move = new int[CAMCMD_LIST_MAXNUM];
	
	public int			characterCount;
	/**
	 * Draw's layer loops cover the screen with the camera pixel effect right after the layer with
	 * this index; init sets 10, which no layer loop reaches.
	 */
	public int			cameraPixelLayer;
	public int			curSpeechChara;// Speech캐랙터
	public int			camCmdCount;
	public int			scriptInst_count;
	/**
	 * 30 rows of 15 bytes: [0] command id, [1] speed, [2..] arguments, [14] set to -1 by
	 * StartSpeech.
	 */
	public byte[][]		cmd_list=null;
	/**
	 * Raw payloads of command 43 rows, indexed by the row's byte [6].
	 */
	public byte[][]		byteData_list=null;
	/**
	 * Ten direct-draw slots: Draw runs slots 0-4 below the characters, 5-7 above them and 8-9
	 * above the speech window.
	 */
	public myViewRes[]			directDraw_resList = null;
	public byte[][]		directDraw_data = null;
	/**
	 * Up to five script instances built from command 49 in StartSpeech.
	 */
	public ScriptInstance[]		scriptInst_list = null;
	public String		speechWord;
	public boolean 		bSpeechWindow;
	public boolean		bSpeechDone;
	/**
	 * Number of characters of the current text revealed so far; Draw passes it as the visible
	 * length.
	 */
	public short		speechWordPos;
	public short		speechWordLen;
	public int			speechCharaFace;
	public int			speechMode;// 1: 대화 중, -1: 대화 종료, 0: 대기
	
	/**
	 * Last speaker id in 0..8 seen by StartSpeech; Run drives CharControl for it while it is below
	 * 8.
	 */
	public int			lastValidSpeechChara;
	public int			windowType;
	public myImage		imgBottomUi;
	public CameraView		cameraView;
	public stVector3[]			vector3_layer;//  레이어 카메라위치
	public stVector3[]			vector3_layer_offset;//  레이어 카메라위치
	public stVector3[]			vector3_character;//  캐랙터 카메라위치
	public stVector3[]			vector3_character_offset;//  캐랙터 카메라위치
	
	
	/**********************************************************************************************
	* SceneSpeech( )
	**********************************************************************************************/
	public SceneSpeech()
	{
		initStructure();
	}
	
	/**********************************************************************************************
	* initStructure( )
	**********************************************************************************************/
	public void initStructure()
	{
		// Allocates fixed capacities: 10 characters, 30 command rows, 30 payloads, 10 direct-draw
		// slots, 5 script instances and 10 camera vectors each for layers and characters;
		// SetBinary calls it after Free has nulled these arrays.
		this.characterCount=0;
		this.characterList = new int[10];
		this.cmd_list = new byte[30][];
		for(int i=0; i< 30; i++)
			this.cmd_list[i] = new byte[15];
		this.byteData_list=new byte[30][];
		this.directDraw_resList = new myViewRes[10];
		this.directDraw_data = new byte[10][];
		this.scriptInst_list = new ScriptInstance[5];
		
		this.cameraView = new CameraView();
		
		vector3_layer = new stVector3[CAMCMD_LIST_MAXNUM];
		vector3_layer_offset = new stVector3[CAMCMD_LIST_MAXNUM];
		for(int i=0; i<CAMCMD_LIST_MAXNUM; i++){
			// Layers start at z 1000 and characters at z 500, the same defaults CamInit restores.
			vector3_layer[i] = new stVector3(0, 0, 1000);
			vector3_layer_offset[i] = new stVector3();
		}
		vector3_character = new stVector3[CAMCMD_LIST_MAXNUM];
		vector3_character_offset = new stVector3[CAMCMD_LIST_MAXNUM];
		for(int i=0; i<CAMCMD_LIST_MAXNUM; i++){
			vector3_character[i] = new stVector3(0, 0, 500);
			vector3_character_offset[i] = new stVector3();
		}
	}

	/**********************************************************************************************
	* init( )
	**********************************************************************************************/
	public void init()
	{
		// Resets per-line counters without touching loaded data; speechMode ends at 0, so callers
		// that want to signal the end, such as KeyControl and EndSpeech, set -1 after calling it.
		this.bSpeechDone=false;
		this.cmd_count=0;
		this.speechState=0;
		this.waitTime=0;
		this.speechDelay=0;
		this.line_cur=-1;
		this.characterCount=0;
		this.speechMode=0;
		this.scriptInst_count=0;
		this.line_tick=0;
		this.speechState_tick=0;
		this.speechDone_tick=0;
		tick = 0;
		// 10 is outside the 0..7 layer indexes Draw checks, so no per-layer pixel fill happens
		// until command 56 picks a layer.
		cameraPixelLayer = 10;
		CamInit();
	}
	
	/**********************************************************************************************
	* CamInit( )
	**********************************************************************************************/
	public void CamInit()
	{
		// Places the camera at Graph.lcd_cw, Graph.lcd_ch with no movement, empties the command
		// queue and hides the camera, which sends Draw down its non-camera path and stops Run from
		// calling UpdateCamCmd.
		this.cameraView.init();
		camCmdCount = 0;
		this.cameraView.visible=0;
		cameraView.x = Graph.lcd_cw;
		cameraView.y = Graph.lcd_ch;
		cameraView.z = 0;
		cameraView.move_z = 0;
		cameraView.move_y = 0;
		cameraView.move_x = 0;
		
		// Layer and character vectors go back to the same defaults initStructure gives them, and
		// their shake offsets to zero.
		for(int i=0; i<CAMCMD_LIST_MAXNUM; i++){
			vector3_layer[i].init(0, 0, 1000);
			vector3_layer_offset[i].init();
		}
		for(int i=0; i<CAMCMD_LIST_MAXNUM; i++){
			vector3_character[i].init(0, 0, 500);
			vector3_character_offset[i].init();
		}
	}

	/**********************************************************************************************
	* AddCamCmd()
	**********************************************************************************************/
	public void AddCamCmd(int cmd_kind, int layerKind, int layerIndex, int workKind, int frame, int move)
	{
		// A command arriving when 10 are queued is dropped silently.
		if(camCmdCount>= CAMCMD_LIST_MAXNUM)
			return;
		
		camCmdKind[camCmdCount] = (byte)cmd_kind;
		camCmd_layerKind[camCmdCount] = (byte)layerKind;// Layer or Character or CAM
		camCmd_layerIndex[camCmdCount] = (short)layerIndex;// Index
		camCmd_workKind[camCmdCount] = (byte)workKind;
		// Frame is narrowed to a byte, so a value above 127 wraps negative and UpdateCamCmd
		// removes the command on its first call.
		camCmd_frame[camCmdCount] = (byte)frame;
		camCmd_move[camCmdCount] = move;
		camCmdCount++;
	}

	/**********************************************************************************************
	* UpdateCamCmd()
	**********************************************************************************************/
	public void UpdateCamCmd()
	{
		// Each queued command is applied once per call and lives frame+1 calls: with frame 3 the
		// applications see 2, 1, 0 and -1 after the decrement, and the fifth call removes it.
		for(int i=0; i<camCmdCount; i++){
			// 끝난 명령은 마지막 명령으로 덮어쓴다.
			if(camCmd_frame[i]<0){
				// Removal copies the last entry into slot i and repeats index i, so the moved
				// entry still runs this call but queue order is not kept.
				camCmdCount--;	
				camCmdKind[i] = camCmdKind[camCmdCount];
				camCmd_layerKind[i] = camCmd_layerKind[camCmdCount]; 
				camCmd_layerIndex[i] = camCmd_layerIndex[camCmdCount];
				camCmd_workKind[i] = camCmd_workKind[camCmdCount]; 
				camCmd_frame[i] = camCmd_frame[camCmdCount];
				camCmd_move[i] = camCmd_move[camCmdCount];
				i--;	
				continue;	
			}
			// Decrementing before applying means shake signs follow the remaining count: move 5
			// and frame 3 give +5, -5, +5, -5, because -1 % 2 is -1 in Java and so counts as odd.
			camCmd_frame[i]--;	

			switch(camCmdKind[i]){
			case CAMCMD_KIND_MOVING :
				
				switch(camCmd_layerKind[i]){
				case 0 : // Cam	
					// workKind packs axis*10 + mode: 12 means axis 1 (Y) with mode 2, which sets
					// the value outright; mode 0 adds move each call and mode 1 writes an
					// alternating offset.
					switch(camCmd_workKind[i]%10){
					case 0 : // Auto
						switch(camCmd_workKind[i]/10){
						case 0 : // X
							// Mode 0 accumulates: frame 3 with move 4 adds 4 on each of four
							// calls, 16 in total.
							cameraView.x += camCmd_move[i];
							break;
						case 1 : // Y
							cameraView.y += camCmd_move[i];
							break;
						case 2 : // Z
							cameraView.z += camCmd_move[i];
							break;
						}
						
						break;
					
					case 1 : // Shake auto
						switch(camCmd_workKind[i]/10){
						case 0 : // X
							cameraView.move_x = camCmd_frame[i]%2 == 0 ? camCmd_move[i] : -camCmd_move[i];
							break;
						case 1 : // Y
							cameraView.move_y = camCmd_frame[i]%2 == 0 ? camCmd_move[i] : -camCmd_move[i];
							break;
						case 2 : // Z
							cameraView.move_z = camCmd_frame[i]%2 == 0 ? camCmd_move[i] : -camCmd_move[i];
							break;
						}
						break;
					
					case 2 : 
						switch(camCmd_workKind[i]/10){
						case 0 : // X
							cameraView.x = camCmd_move[i];
							break;
						case 1 : // Y
							cameraView.y = camCmd_move[i];
							break;
						case 2 : // Z
							cameraView.z = camCmd_move[i];
							break;
						}
						break;
					}
					
					break;
				case 1 : // Layer kind
					switch(camCmd_workKind[i]%10){
					case 0 : // Auto
						switch(camCmd_workKind[i]/10){
						case 0 : // X
							// Layer vectors are indexed by camCmd_layerIndex, the layer the
							// command targets, not by the command slot.
							vector3_layer[camCmd_layerIndex[i]].x += camCmd_move[i];
							break;
						case 1 : // Y
							vector3_layer[camCmd_layerIndex[i]].y += camCmd_move[i];
							break;
						case 2 : // Z
							vector3_layer[camCmd_layerIndex[i]].z += camCmd_move[i];
							break;
						}
						
						break;
					
					case 1 : // Shake auto
						switch(camCmd_workKind[i]/10){
						case 0 : // X
							vector3_layer_offset[camCmd_layerIndex[i]].x = camCmd_frame[i]%2 == 0 ? camCmd_move[i] : -camCmd_move[i];
							break;
						case 1 : // Y
							vector3_layer_offset[camCmd_layerIndex[i]].y = camCmd_frame[i]%2 == 0 ? camCmd_move[i] : -camCmd_move[i];
							break;
						case 2 : // Z
							vector3_layer_offset[camCmd_layerIndex[i]].z = camCmd_frame[i]%2 == 0 ? camCmd_move[i] : -camCmd_move[i];
							break;
						}
						break;
					
					case 2 : 
						switch(camCmd_workKind[i]/10){
						case 0 : // X
							vector3_layer[camCmd_layerIndex[i]].x = camCmd_move[i];
							break;
						case 1 : // Y
							vector3_layer[camCmd_layerIndex[i]].y = camCmd_move[i];
							break;
						case 2 : // Z
							vector3_layer[camCmd_layerIndex[i]].z = camCmd_move[i];
							break;
						}
						break;
					}
					break;
				case 2 : // character  
					// Character targets are looked up by character id, and their vectors are
					// indexed by list position, the same index Draw uses; ids not yet in
					// characterList are skipped.
					int chIndex = CheckCharaListIndex(camCmd_layerIndex[i]);
					if(chIndex<0)
						break;
					
					switch(camCmd_workKind[i]%10){
					case 0 : // Auto
						switch(camCmd_workKind[i]/10){
						case 0 : // X
							vector3_character[chIndex].x += camCmd_move[i];
							break;
						case 1 : // Y
							vector3_character[chIndex].y += camCmd_move[i];
							break;
						case 2 : // Z
							vector3_character[chIndex].z += camCmd_move[i];
							break;
						}
						
						break;
					
					case 1 : // Shake auto
						switch(camCmd_workKind[i]/10){
						case 0 : // X
							vector3_character_offset[chIndex].x = camCmd_frame[i]%2 == 0 ? camCmd_move[i] : -camCmd_move[i];
							break;
						case 1 : // Y
							vector3_character_offset[chIndex].y = camCmd_frame[i]%2 == 0 ? camCmd_move[i] : -camCmd_move[i];
							break;
						case 2 : // Z
							vector3_character_offset[chIndex].z = camCmd_frame[i]%2 == 0 ? camCmd_move[i] : -camCmd_move[i];
							break;
						}
						break;
					
					case 2 : 
						switch(camCmd_workKind[i]/10){
						case 0 : // X
							vector3_character[chIndex].x = camCmd_move[i];
							break;
						case 1 : // Y
							vector3_character[chIndex].y = camCmd_move[i];
							break;
						case 2 : // Z
							vector3_character[chIndex].z = camCmd_move[i];
							break;
						}
						break;
					}
					
					break;
				}
			
				break; // Moving
				
			case CAMCMD_KIND_SHAKE : 
				// Only camera targets (layerKind 0) are handled here; the mode alone picks add,
				// alternate or set on rotate, and the axis digit is ignored.
				switch(camCmd_layerKind[i]){
				case 0 : // Cam
					switch(camCmd_workKind[i]%10){
					case 0 : // rotate
						cameraView.rotate += camCmd_move[i];
						break;
					
					case 1 : // Shake rotate
						cameraView.move_rotate = camCmd_frame[i]%2 == 0 ? camCmd_move[i] : -camCmd_move[i];
						break;
					
					case 2 : 
						cameraView.rotate = camCmd_move[i];
						break;
					}
					break;
				
				} 
				
				break;
				
			case CAMCMD_KIND_DIRECT_MOVE : 
				// pixel 효과 : layerKind 가 pixel kind, layerIndex 가 값
				cameraView.pixel_kind = camCmd_layerKind[i];
				
				switch(camCmd_workKind[i]){
				case 0 : // 누적
					cameraView.pixel_value += camCmd_layerIndex[i];
					break;
					
				case 1 : // 울렁거림
					// Mode 1 alternates the extra pixel value between layerIndex on odd remaining
					// frames and 0 on even ones; the last call, at -1, is not odd in Java, so the
					// value ends at 0.
					if(camCmd_frame[i]%2 == 1){
						cameraView.move_pixelVal = camCmd_layerIndex[i]; 
					}
					else
						cameraView.move_pixelVal = 0;
					
					if(camCmd_frame[i] == 0)
						cameraView.move_pixelVal = 0;
					break;
				
				case 2 : 
					cameraView.pixel_value = camCmd_layerIndex[i];
					break;
				}
				
				// The top byte is OR-ed in so the colour is always fully opaque.
				cameraView.pixel_color = 0xff000000|camCmd_move[i];
				
				break;
			}
		}
	}
	
	/**********************************************************************************************
	* CheckAddChara()
	**********************************************************************************************/
	public boolean CheckAddChara(int charaIndex)
	{
		// Returns false for an id already in the list, otherwise appends it and returns true; the
		// stored value passes through a byte cast.
		for(int i=0; i<this.characterCount; i++){
			if(this.characterList[i] == charaIndex)
				return false;
		}
	
		this.characterList[this.characterCount] = (byte)charaIndex;
		this.characterCount++;
		return true;
	}
	
	/**********************************************************************************************
	* CheckCharaAdded()
	**********************************************************************************************/
	public boolean CheckCharaAdded(int charaIndex)
	{
		// Same linear search as CheckAddChara without adding.
		for(int i=0; i<this.characterCount; i++){
			if(this.characterList[i] == charaIndex)
				return true;
		}
		
		return false;
	}
	
	/**********************************************************************************************
	* CheckCharaListIndex()
	**********************************************************************************************/
	public int CheckCharaListIndex(int charaIndex)
	{
		// Returns the list position that indexes vector3_character, or -1 when the id is not in
		// the scene.
		for(int i=0; i<this.characterCount; i++){
			if(this.characterList[i] == charaIndex)
				return i;
		}
		
		return -1;
	}
	
	/**********************************************************************************************
	* EndSpeech()
	**********************************************************************************************/
	public void EndSpeech(boolean bFree)
	{
		// Frees and re-initialises each scene character's data, id 8 through the kind-0 entry and
		// the others through the current thema.
		for(int i=0; i<this.characterCount; i++){
			
			if(characterList[i]==8){
				CharacterManager.FreeData(0, 0, 0);
				CharacterManager.InitData(0, 0, 0);
			}else{
				CharacterManager.FreeData(1, Applet.themaManager.GetCurThema(), characterList[i]);
				CharacterManager.InitData(1, Applet.themaManager.GetCurThema(), characterList[i]);
			}
		}
		
		// init runs whether or not bFree is set, and speechMode is set to -1 afterwards because
		// init leaves it at 0.
		if(bFree)
			Free(true);
		init();
		speechMode=-1;
		Applet.screenManage.backPlace_kind = -1;
		Applet.screenManage.FreeAll();
	}
	
	/**********************************************************************************************
	* InitSpeechChar()
	**********************************************************************************************/
	public void InitSpeechChar()
	{
		// Resets each scene character's per-line speech state before a new line's commands are
		// copied in.
		for(int i=0; i<this.characterCount; i++){
			if(characterList[i]==8)
				CharacterManager.pChar_hero.InitSpeechLine();
			else
				CharacterManager.enemyChar[Applet.themaManager.GetCurThema()][characterList[i]].InitSpeechLine();
		}
	}
	
	/**********************************************************************************************
	* StartSpeech()
	**********************************************************************************************/
	public boolean StartSpeech()
	{
		// Returns false without changing state when line_cur is at or past line_total, as after
		// IncreaseLine passes the last line.
		if(this.line_cur>=this.line_total)
			return false;
		
		int themaIndex = Applet.themaManager.GetCurThema();
		InitSpeechChar();

		// These read data at line_point, so SetLine must have set it first.
		this.curSpeechChara = CurCharaByIine();
		this.speechCharaFace= CurFaceByIine();
		this.speechWord = CurStringByLine();
		
		// Thema 4 with script_kind 10 or scene 3001/3002, and other themas with scene 3001, take
		// speaker and text from the selected versus entry; the speaker id is replaced only when
		// the line names 0.
		if(themaIndex==4){
			if(Applet.gameScript.script_kind==10
				|| Applet.gameScript.scene_id ==3001
				|| Applet.gameScript.scene_id == 3002
				){
				int faceNum=0;
				if(Applet.playMode==0){
					int sel_idex = Applet.themaManager.GetData(0)%CharacterManager.modeEntryMaxnum[themaIndex];
					// Evaluates as (step % half) * 8 + character: step 5, half 3 and character 2
					// give 2*8+2 = 18, the line then read from string resource 2800.
					faceNum = CharacterManager.vsCharacterStep[themaIndex][sel_idex]%CharacterManager.STRIP_HALF_NORMAL[themaIndex] * 8///캐릭터당 8장
							+  CharacterManager.VsCharacter[themaIndex][sel_idex];
					
					if(this.curSpeechChara==0)
						this.curSpeechChara = CharacterManager.VsCharacter[themaIndex][sel_idex];
				}else{
					int sel_idex = Applet.themaManager.GetData(1)%8;
					// Outside playMode 0 the row is random and the column comes from GetData(1)
					// modulo 8.
					faceNum = (ClbUtil.Rand(CharacterManager.STRIP_HALF_NORMAL[themaIndex]))*8///캐릭터당 8장
							+ sel_idex;
					
					if(this.curSpeechChara==0)
						this.curSpeechChara = sel_idex;
				}
				
				// script_kind 10 keeps the line's own text and changes only the speaker.
				if(Applet.gameScript.script_kind!=10)
					this.speechWord=ClbLoader.LoadStringLine_RegFile(2800, faceNum);
			}
		
		}else{
			if(Applet.gameScript.scene_id ==3001){
				int faceNum=0;
				if(Applet.playMode==0){
					int sel_idex = Applet.themaManager.GetData(0)%CharacterManager.modeEntryMaxnum[themaIndex];
					faceNum = CharacterManager.vsCharacterStep[themaIndex][sel_idex]* 8///캐릭터당 8장
							+  CharacterManager.VsCharacter[themaIndex][sel_idex];
					
					if(this.curSpeechChara==0)
						this.curSpeechChara = CharacterManager.VsCharacter[themaIndex][sel_idex];
				}else{
					int sel_idex = Applet.themaManager.GetData(1)%8;
					faceNum = (ClbUtil.Rand(CharacterManager.STRIP_MAXNUM_NORMAL[themaIndex]))*8///캐릭터당 8장
							+ sel_idex;
					
					if(this.curSpeechChara==0)
						this.curSpeechChara = sel_idex;
				}
				
				this.speechWord=ClbLoader.LoadStringLine_RegFile(2800, faceNum);
			}
		}
		
		this.speechWordPos =0;
		// speechWordLen bounds how far Run and SkipSpeechDone reveal text.
		this.speechWordLen = (short)this.speechWord.length();
		
		if(this.curSpeechChara>=0 && this.curSpeechChara<9)
			CheckAddChara(this.curSpeechChara);	
		
		// Speech문자열을 Parsing한다.
		ClbTextData.SetFont(4);
		// Wraps the text into pages in font 4 with width lcd_w-130 and 120; Run, Draw and
		// SkipSpeechDone read pages from ClbTextData, so this precedes the line's first frame, and
		// font 3 is restored afterwards.
		ClbTextData.WordWrapingPage(this.speechWord, Graph.lcd_w-130, 120, cons.TEXT_GAP_NORMAL, 0);
		ClbTextData.SetFont(3);
	
		bSpeechWindow = true;
		bSpeechDone = false;
		// Counters restart, so the previous line's rows and payload slots are overwritten rather
		// than freed.
		cmd_count =0;
		byteData_count = 0;
		speechState =0;
		speechMode=1;
		line_tick=0;
		speechState_tick=0;
		speechDone_tick = 0;
		
		// CharaInit
		if(this.curSpeechChara>=0 && this.curSpeechChara<=8){
			// 기본셋팅( 기본동작시작,  표정 )
			if(this.curSpeechChara == 8){
				// A speaker without character data first gets motion 0, then the line's face.
				if(CharacterManager.pChar_hero.charData==null)
					CharacterManager.ChangeMotion(0, themaIndex, this.curSpeechChara, 0, 0);
				CharacterManager.ChangeFace(0, themaIndex, this.curSpeechChara, speechCharaFace);
			}else{
				if(CharacterManager.enemyChar[themaIndex][this.curSpeechChara].charData==null)
					CharacterManager.ChangeMotion(1, themaIndex, this.curSpeechChara, 0, 0);
				CharacterManager.ChangeFace(1, themaIndex, this.curSpeechChara, speechCharaFace);
			}
			
			// Only speakers in 0..8 update this, so Run keeps driving the previous valid speaker
			// on lines whose speaker byte is outside that range.
			lastValidSpeechChara = this.curSpeechChara;
		}
		
		// Script Command저장
		byte[] ele = GetStartElementData(line_cur);
		// A line with no element carries no commands; cmd_count stays 0 and CommandCheck moves
		// straight to typing.
		if(ele==null)
			return true;
		
		// Byte 2, filled from the element's kind byte by SetBinary, is the command count; from
		// byte 3 each command is id, speed, then a number of argument bytes fixed by the id.
		int ele_cmd_total = ele[2];
		
		int ele_offset = 3;
		int cmd_id, cmd_speed;
		
		for(int i=0; i<ele_cmd_total; i++){
			cmd_id=ele[ele_offset++];
			// Speed is a signed byte: 0 runs before typing, positive values are text positions,
			// negative values wait for the end of the text (see CommandCheck).
			cmd_speed=ele[ele_offset++];
			
			// 명령별 인자를 cmd_list[i][2..]에 복사한다.
			switch(cmd_id){
			case 1 :
			case 2 :
			case 3 :
			case 4 :
			case 5 :
			case 6 :
			case 7 :
			case 8 :
			case 9 :
			case 10 :
			case 11 :
			case 12 :
			case 14 :
			case 30 :
			case 31 :
			case 50 :
			case 51 :
				this.cmd_list[i][2] = ele[ele_offset++];
				this.cmd_list[i][3] = ele[ele_offset++];
				break;
				
			case 13 :
			case 19 :
			case 20 :
			case 21 :
			case 22 :
			case 56 :
				this.cmd_list[i][2] = ele[ele_offset++];
				this.cmd_list[i][3] = ele[ele_offset++];
				this.cmd_list[i][4] = ele[ele_offset++];
				break;
				
			case 15 :
			case 25 :
			case 26 :
			case 32 :
			case 35 :
			case 37 :
			case 52 :
				this.cmd_list[i][2] = ele[ele_offset++];
				this.cmd_list[i][3] = ele[ele_offset++];
				this.cmd_list[i][4] = ele[ele_offset++];
				this.cmd_list[i][5] = ele[ele_offset++];
				this.cmd_list[i][6] = ele[ele_offset++];
				break;
				
			case 23 :
			case 33 :
			case 34 :
			case 36 :
			case 46 :
			case 57 :
			case 58 :
				this.cmd_list[i][2] = ele[ele_offset++];
				this.cmd_list[i][3] = ele[ele_offset++];
				this.cmd_list[i][4] = ele[ele_offset++];
				this.cmd_list[i][5] = ele[ele_offset++];
				this.cmd_list[i][6] = ele[ele_offset++];
				this.cmd_list[i][7] = ele[ele_offset++];
				break;
				
			case 24 :
			case 59 :
				this.cmd_list[i][2] = ele[ele_offset++];
				this.cmd_list[i][3] = ele[ele_offset++];
				this.cmd_list[i][4] = ele[ele_offset++];
				this.cmd_list[i][5] = ele[ele_offset++];
				this.cmd_list[i][6] = ele[ele_offset++];
				this.cmd_list[i][7] = ele[ele_offset++];
				this.cmd_list[i][8] = ele[ele_offset++];
				this.cmd_list[i][9] = ele[ele_offset++];
				this.cmd_list[i][10] = ele[ele_offset++];
				break;
				
			case 38 :
				this.cmd_list[i][2] = ele[ele_offset++];
				this.cmd_list[i][3] = ele[ele_offset++];
				this.cmd_list[i][4] = ele[ele_offset++];
				break;
				
			case 39 :
				this.cmd_list[i][2] = ele[ele_offset++];
				this.cmd_list[i][3] = ele[ele_offset++];
				this.cmd_list[i][4] = ele[ele_offset++];
				this.cmd_list[i][5] = ele[ele_offset++];
				this.cmd_list[i][6] = ele[ele_offset++];
				
				if(themaIndex==4){
					if(Applet.gameScript.script_kind==10
						|| Applet.gameScript.scene_id ==3001
						|| Applet.gameScript.scene_id == 3002
						){
						if(Applet.playMode==0){
							int sel_idex = Applet.themaManager.GetData(0)%CharacterManager.modeEntryMaxnum[themaIndex];
							this.cmd_list[i][2] = (byte)CharacterManager.VsCharacter[themaIndex][sel_idex];
						}else{
							int sel_idex = Applet.themaManager.GetData(1)%8;
							this.cmd_list[i][2] = (byte)sel_idex;
						}
					}
				}else{
					if(Applet.gameScript.scene_id ==3001){
						if(Applet.playMode==0){
							int sel_idex= Applet.themaManager.GetData(0)%CharacterManager.modeEntryMaxnum[themaIndex];
							this.cmd_list[i][2] = (byte)CharacterManager.VsCharacter[themaIndex][sel_idex];
						}else{
							int sel_idex = Applet.themaManager.GetData(1)%8;
							this.cmd_list[i][2] = (byte)sel_idex;
						}
					}
				}
				break;
				
			case 40 :
				this.cmd_list[i][2] = ele[ele_offset++];
				this.cmd_list[i][3] = ele[ele_offset++];
				this.cmd_list[i][4] = ele[ele_offset++];
				this.cmd_list[i][5] = ele[ele_offset++];
				this.cmd_list[i][6] = ele[ele_offset++];
				this.cmd_list[i][7] = ele[ele_offset++];
				this.cmd_list[i][8] = ele[ele_offset++];
				break;
				
			case 41 :
			case 44 :
			case 45 :
				this.cmd_list[i][2] = ele[ele_offset++];
				break;
				
			case 43 :{
				this.cmd_list[i][2] = ele[ele_offset++];// dataIndex
				this.cmd_list[i][3] = ele[ele_offset++];// resID
				this.cmd_list[i][4] = ele[ele_offset++];
				this.cmd_list[i][5] = ele[ele_offset++];// wrapIndex
				// Slot [6] is not read from the stream but set to this payload's index in
				// byteData_list; the length short at [7..8] says how many raw bytes follow, so a
				// length of 12 copies the next 12 bytes and skips them.
				this.cmd_list[i][6] = (byte)this.byteData_count;// byteData Index
				this.cmd_list[i][7] = ele[ele_offset++];// byteData length
				this.cmd_list[i][8] = ele[ele_offset++];
				
				int byteDataLength = ClbUtil.readShort_Sign(this.cmd_list[i], 7);
				this.byteData_list[this.byteData_count] = new byte[byteDataLength];
				System.arraycopy(ele, ele_offset, this.byteData_list[this.byteData_count], 0, byteDataLength);
				ele_offset += byteDataLength;
				this.byteData_count++;
				break;
			}
				
			case 49 :{
				this.script_ccur = 0;
				
				// Kind 0 stores two argument bytes; kind 1 carries a length short and a script
				// body whose first byte selects the base or object code class and whose remainder
				// is parsed from offset 1.
				int script_kind=(int)ele[ele_offset++];
				
				if(script_kind==0){
					cmd_list[i][3] = ele[ele_offset++];
					cmd_list[i][4] = ele[ele_offset++];
				}
				else if(script_kind==1){
					int script_code_length=ClbUtil.readShort_Sign(ele, ele_offset);
					ele_offset+=2;
					ScriptCode_Base code = null;
					byte[] script_code = new byte[script_code_length];
					System.arraycopy(ele, ele_offset, script_code, 0, script_code_length);
					ele_offset+=script_code_length;
					
					int kind=script_code[0];
					
					if(kind == 0){
						code = new ScriptCode_Base();
						ScriptCode_Base.SetScriptCode(script_code, 1, code);
					}else if(kind == 1){
						code = new ScriptCode_Obj();
						ScriptCode_Obj.SetScriptCodeObj(script_code, 1, (ScriptCode_Obj)code);
					}
					
					if(code!=null){
						code.id = 32700;
						scriptInst_list[scriptInst_count] = new ScriptInstance(code);
						scriptInst_count++;
					}
				}
				// CommandApply has no case for 49, so this row returns 0 and is deleted the first
				// time it is applied.
				cmd_list[i][2] = -1;
				break;
			}
				
			case 55 :
				this.cmd_list[i][2] = ele[ele_offset++];// line Number
				this.cmd_list[i][3] = ele[ele_offset++];
				break;	
			}
			
			
			// Id and speed are written after the arguments, and [14] is set to -1 in every row.
			this.cmd_list[i][0] = (byte)cmd_id;
			this.cmd_list[i][1] = (byte)cmd_speed;
			this.cmd_list[i][14] = -1;
			
			// 캐릭터 명령
			if(cmd_id>0 && cmd_id<30){
				
				if(themaIndex==4){
					if(Applet.gameScript.script_kind==10
						|| Applet.gameScript.scene_id ==3001
						|| Applet.gameScript.scene_id == 3002
						){
						if(Applet.playMode==0){
							int sel_idex = Applet.themaManager.GetData(0)%CharacterManager.modeEntryMaxnum[themaIndex];
							this.cmd_list[i][2] = (byte)CharacterManager.VsCharacter[themaIndex][sel_idex];
						}else{
							int sel_idex = Applet.themaManager.GetData(1)%8;
							this.cmd_list[i][2] = (byte)sel_idex;
						}
					}
				}else{
					if(Applet.gameScript.scene_id ==3001){
						if(Applet.playMode==0){
							int sel_idex = Applet.themaManager.GetData(0)%CharacterManager.modeEntryMaxnum[themaIndex];
							this.cmd_list[i][2] = (byte)CharacterManager.VsCharacter[themaIndex][sel_idex];
						}else{
							int sel_idex = Applet.themaManager.GetData(1)%8;
							this.cmd_list[i][2] = (byte)sel_idex;
						}
					}
				}
				
				if(this.cmd_list[i][2]>=0 && this.cmd_list[i][2]<9){
					// 커멘드의 캐릭터를 캐릭터 목록에 넣어준다.
					this.CheckAddChara(this.cmd_list[i][2]);	
					
					if(CheckCharaAdded(this.cmd_list[i][2])){
						int charaKind = 1;
						
						// The hero (id 8) uses character kind 0, every other id kind 1.
						if(this.cmd_list[i][2]==8)
							charaKind = 0;
						
						switch(cmd_id){
						case 10 :
							CharacterManager.ChangeMotion(charaKind, themaIndex, this.cmd_list[i][2], this.cmd_list[i][3], 0);
							break;
						case 11 :
							CharacterManager.ChangeFace(charaKind, themaIndex, this.cmd_list[i][2], this.cmd_list[i][3]);
							break;
							
						case 12 :
							// The cloth change is skipped when GameNetConnect.bander_kind is 1 and
							// the cloth value is 4 or more.
							if(GameNetConnect.bander_kind==1 && cmd_list[i][3]>=4)
								break;
							CharacterManager.ChangeCloth(charaKind, themaIndex, this.cmd_list[i][2], this.cmd_list[i][3]);
							break;
							
						case 14 :
							CharacterManager.ChangeFlip(charaKind, themaIndex, this.cmd_list[i][2], this.cmd_list[i][3]);
							break;
							
						case 16 :
							CharacterManager.ChangeLayerBase(charaKind, themaIndex, this.cmd_list[i][2], this.cmd_list[i][3]);
							break;
							
						case 17 :
							CharacterManager.ChangeLayerBetween(charaKind, themaIndex, cmd_list[i][2], cmd_list[i][3]);
							break;
							
						case 18 :
							CharacterManager.ChangeLayerAfterFace(charaKind, themaIndex, cmd_list[i][2], cmd_list[i][3]);
							break;
						}
					}
				}
			}
			
			// Copying stops after 30 rows even if the element lists more commands.
			if(++cmd_count>=30)
				break;
		}
			
		return true;
	}// StartSpeech( )
	
	
	/**********************************************************************************************
	* KeyControl()
	**********************************************************************************************/
	public int KeyControl(int keyMode)
	{
		// Returns 1 when input was handled this frame, 0 otherwise.
		if(keyMode==0)
			return 0;
	
		if(waitTime<=0 && this.speechDelay<=0){
			// confirmed  체크
			if(Applet.KeyPressCheck(16)){
				// A pending versus screen ends the speech on confirm.
				if(Applet.bSpeechVsPrepare>0){
					init();
					speechMode = -1;
				}else if(! bSpeechDone){
					SkipSpeechDone();
				}
				else{
					if(line_cur<line_total)
						IncreaseLine( );
					else{
						init();
						speechMode=-1;
					}
				}
			}// confirmed
			// Return 체크	
			else if(Applet.KeyPressCheck(11)){
				init();
				speechMode=-1;
			}
			return 1;
		}else{	
			// Presses made during waitTime or speechDelay are cleared so they do not fire when the
			// wait ends.
			Applet.KeyPressReset();
			return 0;
		}
	}
	
	/**********************************************************************************************
	* Run()
	**********************************************************************************************/
	public int Run()
	{
		// Returns -1 once the speech has ended, else 0.
		tick++;
		// 스크린체인지
		if(Applet.screenManage.fade_tick>0){
			Applet.screenManage.UpdateSceneFadeInOut();
		}
		
		// The hero id 8 is excluded from CharControl.
		if(lastValidSpeechChara>=0 && lastValidSpeechChara<8)
			CharacterManager.charControl.CharControl(lastValidSpeechChara);	
		
		Applet.womanHeart.Update();
		
		// While waitTime counts down, commands, text and camera commands are frozen, but fades,
		// character control and the heart update keep running.
		if(waitTime>0){
			waitTime--;
			return 0;
		}
		
		line_tick++;
		speechState_tick++;
			
		// Command순차 진행
		this.CommandCheck();
		
		if(speechMode<0){
			return -1;
		}
		
		// speechDelay holds back text and camera once commands have run.
		if(speechDelay>0){
			speechDelay--;
			return 0;
		}
			
		// Speech
		if(this.bSpeechDone)
			this.speechDone_tick++;

		// On the last page, or with no pages, the text grows one character per frame once
		// speechState leaves 0; reaching speechWordLen sets -1, and next frame CommandCheck runs
		// the remaining commands. A 12-character line types in 12 frames.
		if(ClbTextData.GetCurPage()==ClbTextData.GetTotalPage()-1 || ClbTextData.GetTotalPage()==0){	
			if(speechState != 0){
				if(speechWordPos<speechWordLen)
					speechWordPos++;
				else{
					speechState =-1;
					speechState_tick =0;
				}
			}
		}
		else if(ClbTextData.GetCurPage()<ClbTextData.GetTotalPage()-1){
			// On earlier pages typing stops at the first character of the next page, found at
			// parsingTxt index (page+1) * lines per page; SkipSpeechDone turns the page.
			if(speechState != 0 && speechWordPos< ClbTextData.parsingTxt[ClbTextData.curTextIndex][(ClbTextData.GetCurPage()+1) * ClbTextData.GetOnePageLineNum()])
				speechWordPos++;	
		}
	
		if(this.cameraView.visible>0)
			this.UpdateCamCmd();
		
		// Touch buttons are set up again when fewer than two exist.
		if(TouchScreen.button_count<2)
			Applet.gameScript.SetTouchSetScene();
			
		return 0;
	}

	
	/**********************************************************************************************
	* Draw()
	**********************************************************************************************/
	public void Draw()
	{
		int base_y = Graph.lcd_h;
		int adjust_y =0;

		int themaIndex= Applet.themaManager.GetCurThema();
		// Nothing is drawn once the speech has ended.
		if(this.speechMode<0)
			return;
		
		// Without the camera the order is sky, background, layers 0-4, other characters, the
		// speaker, layers 5-7 and weather; drawing the speaker in a second pass puts it on top.
		if(this.cameraView.visible==0){
			Applet.screenManage.DrawSky(null);
			Applet.screenManage.DrawBg(null);
			
			// 레이어별 Direct Draw
			for(int i=0; i<5; i++){		
				if(this.directDraw_data[i]!=null){
					Applet.script.opval_y = adjust_y;
					DrawDirect(this.directDraw_data[i]);
				}
				// After the layer whose index equals cameraPixelLayer, the camera pixel effect
				// fills the whole screen when pixelMethod is 1 and a pixel kind is set.
				if(this.cameraView!=null && this.cameraPixelLayer==i 
					&& this.cameraView.pixelMethod==1 && this.cameraView.pixel_kind!=0){
					PixelOp.set(Applet.gPixelOp, this.cameraView.pixel_kind, cameraView.pixel_value + cameraView.move_pixelVal, cameraView.pixel_color);
					Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp);
				}
			}
			
			//캐릭터 
			for(int i=0; i<this.characterCount; i++){
				if(this.characterList[i] == curSpeechChara)	
					continue;	
					
				if(this.characterList[i] == 8){
					CharacterManager.pChar_hero.Run();
					CharacterManager.Draw_xy(0, 0, this.characterList[i], 0, base_y);
				}else{
					CharacterManager.enemyChar[themaIndex][this.characterList[i]].Run();
					int characId = this.characterList[i];
					// In thema 4 a character whose current motion is above 0 reads offset row
					// id+8.
					if(themaIndex==4){
						if(CharacterManager.GetCurMotion(1, themaIndex, this.characterList[i])>0)
							characId += 8; 
					}
				
					Applet.DrawCharacterStripByMode( CharacterManager.CHARACTER_OFFSET_X[themaIndex][characId], 
						base_y+ CharacterManager.CHARACTER_OFFSET_Y[themaIndex][characId]+ adjust_y, 100, this.characterList[i], false, null);	
				}
			}
		
			for(int i=0; i<this.characterCount; i++){
				if(this.characterList[i]!=curSpeechChara)	
					continue;	
	
				if(this.characterList[i] == 8){
					CharacterManager.pChar_hero.Run();	
					CharacterManager.Draw_xy(0, themaIndex, this.characterList[i], 0, base_y);
				}else{	
					CharacterManager.enemyChar[themaIndex][this.characterList[i]].Run();
					int characId = this.characterList[i];
					if(themaIndex == 4){
						if(CharacterManager.GetCurMotion(1, themaIndex, this.characterList[i])>0)
							characId+=8; 
					}
					
					Applet.DrawCharacterStripByMode( CharacterManager.CHARACTER_OFFSET_X[themaIndex][characId], 
						base_y + CharacterManager.CHARACTER_OFFSET_Y[themaIndex][characId]+ adjust_y , 100, this.characterList[i], false, null);
				}
			}
			
			// 레이어별 Direct Draw
			for(int i=5; i<8; i++){		
				if(this.directDraw_data[i]!=null){
					Applet.script.opval_y = adjust_y;
					DrawDirect(this.directDraw_data[i]);
				}
				if(this.cameraView!=null && this.cameraPixelLayer==i 
					&& this.cameraView.pixelMethod==1 && this.cameraView.pixel_kind!=0){
					PixelOp.set(Applet.gPixelOp, this.cameraView.pixel_kind, cameraView.pixel_value + cameraView.move_pixelVal, cameraView.pixel_color);
					Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp);
				}
			}
						
			// 날씨를 추가한다.
			Applet.screenManage.DrawSkyEffect(null);
		}// 카메라 사용 x
		else if(this.cameraView.visible>0){

			// 카메라 이펙트를 설정한다. 
			if(this.cameraView.pixelMethod == 0){
				// pixelMethod 0 hands the effect to the script drawing state so layers and
				// characters apply it themselves; any other method clears the kind and relies on
				// the full-screen fills.
				Applet.script.opval_pixel.kind = this.cameraView.pixel_kind;
				Applet.script.opval_pixel.value = this.cameraView.pixel_value + cameraView.move_pixelVal;
				Applet.script.opval_pixel.color = this.cameraView.pixel_color;
			}else{
				Applet.script.opval_pixel.kind = 0;
			}
			Applet.script.opval_rotate = this.cameraView.rotate + this.cameraView.move_rotate; 

			Applet.screenManage.DrawSky(this.cameraView);
			Applet.screenManage.DrawBg(this.cameraView);
			
			// 레이어별 Direct Draw
			for(int i=0; i<5; i++){		
				if(this.directDraw_data[i]!=null){
					// Layer position is its command-driven vector plus its shake offset.
					Applet.script.opval_x = vector3_layer[i].x + vector3_layer_offset[i].x;
					Applet.script.opval_y = vector3_layer[i].y + vector3_layer_offset[i].y + adjust_y;
					Applet.script.opval_z = vector3_layer[i].z + vector3_layer_offset[i].z;
					Applet.script.opval_scale_x = Applet.script.opval_scale_y = 100 ;
					DrawDirect(this.directDraw_data[i]);
				}
				if(this.cameraView!=null && this.cameraPixelLayer==i 
					&& this.cameraView.pixelMethod==1 && this.cameraView.pixel_kind!=0){
					PixelOp.set(Applet.gPixelOp, this.cameraView.pixel_kind, cameraView.pixel_value + cameraView.move_pixelVal, cameraView.pixel_color);
					Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp);
				}
				
			}
			
			//캐릭터 
			for(int i=0; i<this.characterCount; i++){
				if(this.characterList[i] == curSpeechChara)	
					continue;	
				
				int characId = this.characterList[i];
				
				if(this.characterList[i] == 8){
					if(themaIndex == 4){
						if(CharacterManager.GetCurMotion(0, themaIndex, this.characterList[i])>0)
							characId+=8; 
					}
				
					Applet.DrawCharacterStripByMode( CharacterManager.CHARACTER_OFFSET_X[themaIndex][characId]	,
						base_y + CharacterManager.CHARACTER_OFFSET_Y[themaIndex][characId]+ adjust_y, 100, this.characterList[i], false, null);
					
					// 카메라 좌표를 구한다.
					int target_x = CharacterManager.pChar_hero.draw_x + CharacterManager.CHARACTER_OFFSET_X[themaIndex][characId] + (vector3_character[i].x + vector3_character_offset[i].x);
					int target_y = base_y + CharacterManager.pChar_hero.draw_y + CharacterManager.CHARACTER_OFFSET_Y[themaIndex][characId] + (vector3_character[i].y + vector3_character_offset[i].y);
					int target_z = (vector3_character[i].z + vector3_character_offset[i].z);
					
					cameraView.CameraFrustum_zoom(target_x, target_y, 100, 100, target_z);
					int draw_x = cameraView.last_frustum_x;
					int draw_y = cameraView.last_frustum_y;	
					CharacterManager.pChar_hero.Run();
					CharacterManager.Draw_direct_scale(0, themaIndex, this.characterList[i], draw_x, draw_y
														, 100, 100, Applet.script.opval_pixel.kind, Applet.script.opval_pixel.value, Applet.script.opval_pixel.color);
					
				}else{
					if(themaIndex == 4){
						if(CharacterManager.GetCurMotion(1, themaIndex, this.characterList[i])>0)
							characId+=8; 
					}
					
					Applet.DrawCharacterStripByMode( CharacterManager.CHARACTER_OFFSET_X[themaIndex][characId], 
						base_y + CharacterManager.CHARACTER_OFFSET_Y[themaIndex][characId]+ adjust_y,100, this.characterList[i], false, null);	
					
					// 카메라 좌표를 구한다.
					int target_x = CharacterManager.enemyChar[themaIndex][this.characterList[i]].draw_x + CharacterManager.CHARACTER_OFFSET_X[themaIndex][characId] + (vector3_character[i].x + vector3_character_offset[i].x);
					int target_y = base_y + CharacterManager.enemyChar[themaIndex][this.characterList[i]].draw_y + CharacterManager.CHARACTER_OFFSET_Y[themaIndex][characId] + (vector3_character[i].y + vector3_character_offset[i].y);
					int target_z = (vector3_character[i].z + vector3_character_offset[i].z);
					
					cameraView.CameraFrustum_zoom(target_x, target_y, 100, 100, target_z);
					int draw_x = cameraView.last_frustum_x;
					int draw_y = cameraView.last_frustum_y;	
					
					CharacterManager.enemyChar[themaIndex][this.characterList[i]].Run();
					Applet.DrawCharacterStripByMode( draw_x, draw_y 
										, 100, this.characterList[i], true, Applet.script.opval_pixel);	
				}
			}
			
			for(int i=0; i<this.characterCount; i++){
				if(this.characterList[i]!=curSpeechChara)	
					continue;	

				int characId = this.characterList[i];
				if(this.characterList[i] == 8){
					if(themaIndex == 4){
						if(CharacterManager.GetCurMotion(0, themaIndex, this.characterList[i])>0)
							characId+=8; 
					}
					
					// 카메라 좌표를 구한다.
					int target_x = CharacterManager.pChar_hero.draw_x + CharacterManager.CHARACTER_OFFSET_X[themaIndex][characId] + (vector3_character[i].x + vector3_character_offset[i].x);
					int target_y = base_y + CharacterManager.pChar_hero.draw_y + CharacterManager.CHARACTER_OFFSET_Y[themaIndex][characId] + (vector3_character[i].y + vector3_character_offset[i].y);
					int target_z = (vector3_character[i].z + vector3_character_offset[i].z);
					
					cameraView.CameraFrustum_zoom(target_x, target_y, 100, 100, target_z);
					
					int draw_x = cameraView.last_frustum_x;
					int draw_y = cameraView.last_frustum_y;	
							
					CharacterManager.pChar_hero.Run();
					CharacterManager.Draw_direct_scale(0, themaIndex, this.characterList[i], draw_x, draw_y
						, 100, 100, Applet.script.opval_pixel.kind, Applet.script.opval_pixel.value, Applet.script.opval_pixel.color);
						
				}else{	
					if(themaIndex == 4){
						if(CharacterManager.GetCurMotion(1, themaIndex, this.characterList[i])>0)
							characId+=8; 
					}
					
					// 카메라 좌표를 구한다.
					int target_x = CharacterManager.enemyChar[themaIndex][this.characterList[i]].draw_x + CharacterManager.CHARACTER_OFFSET_X[themaIndex][characId] + (vector3_character[i].x + vector3_character_offset[i].x);
					int target_y = base_y + CharacterManager.enemyChar[themaIndex][this.characterList[i]].draw_y + CharacterManager.CHARACTER_OFFSET_Y[themaIndex][characId] + (vector3_character[i].y + vector3_character_offset[i].y);
					int target_z = (vector3_character[i].z + vector3_character_offset[i].z);
					
					cameraView.CameraFrustum_zoom(target_x, target_y, 100, 100, target_z);
					
					int draw_x = cameraView.last_frustum_x;
					int draw_y = cameraView.last_frustum_y;	
					
					CharacterManager.enemyChar[themaIndex][this.characterList[i]].Run();	
					Applet.DrawCharacterStripByMode( draw_x, draw_y, 100, this.characterList[i], true, Applet.script.opval_pixel);
				}
			}
		
			for(int i=5; i<8; i++){		
				if(this.directDraw_data[i]!=null){
					Applet.script.opval_x = vector3_layer[i].x + vector3_layer_offset[i].x;
					Applet.script.opval_y = vector3_layer[i].y + vector3_layer_offset[i].y - adjust_y;	
					Applet.script.opval_z = vector3_layer[i].z + vector3_layer_offset[i].z;
					Applet.script.opval_scale_x = Applet.script.opval_scale_y = 100 ;
					DrawDirect(this.directDraw_data[i]);
				}
				if(this.cameraView!=null && this.cameraPixelLayer==i 
						&& this.cameraView.pixelMethod==1 && this.cameraView.pixel_kind!=0){
					PixelOp.set(Applet.gPixelOp, this.cameraView.pixel_kind, cameraView.pixel_value + cameraView.move_pixelVal, cameraView.pixel_color);
					Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp);
				}
			}
			
			// 날씨를 추가한다.
			Applet.screenManage.DrawSkyEffect(this.cameraView);
			
			// With the camera and pixelMethod 1 the effect is also laid over everything once more
			// after the weather.
			if(this.cameraView.pixelMethod == 1
					&& this.cameraView.pixel_kind!=0){
				PixelOp.set(Applet.gPixelOp, this.cameraView.pixel_kind, cameraView.pixel_value + cameraView.move_pixelVal, cameraView.pixel_color);
				Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp);
			}
		}
	
		int heroFaceNum = Applet.themaManager.GetData(0);
		int faceIndex;
		// The face comes from the selected versus entry, or from curGalleryChar when the stored
		// index is out of range.
		if(heroFaceNum<CharacterManager.modeEntryMaxnum[themaIndex])
			faceIndex = CharacterManager.VsCharacter[themaIndex][heroFaceNum];
		else
			faceIndex = Applet.curGalleryChar;
	
		if(Applet.bSpeechVsPrepare>0){	
			// bSpeechVsPrepare counts draw frames while the versus info is shown instead of the
			// speech window.
			Applet.bSpeechVsPrepare++;
			Applet.DrawVsInfo(faceIndex);
		}
		else if(this.bSpeechWindow){
			int posY=Graph.lcd_h-120;
			
			PixelOp.set(Applet.gPixelOp, 1, 200, -16777216L);
			// The window covers the bottom 120 pixels of the screen.
			Graph.FillRect_Ex(0, Graph.lcd_h-120, Graph.lcd_w, 120, 0, 0, 0, Applet.gPixelOp);
			
			Graph.DrawImage(this.imgBottomUi, Graph.lcd_cw, posY+5, 0, 0, 0, 1, 1, 0, null);
			
			// Speaker Text
			if(this.speechWordPos > 0){
				CharacterManager.SetCharacterSpeechColor(curSpeechChara);	
				ClbTextData.SetFont(4);
				ClbTextData.DrawCurPageText(120, Graph.lcd_h-100, 0, 0, cons.TEXT_GAP_LARGY, this.speechWordPos);
				ClbTextData.SetFont(3);
			}
				
			if(bSpeechDone)
				Applet.screenManage.DrawSpeechDone( this.speechDone_tick);
				
			Graph.DrawImage(Applet.imgBtnComm, 55, Graph.lcd_h-45, 0, 5, 0, 1, 1, 0, null);
			Applet.DrawOutlineString( 55-2, Graph.lcd_h-45, 1, 1, -4370L, -10083806L, LanguageGlobal.STR_SRC_ETC_3[6], 2, 3);	
		}
		
		// Slots 8 and 9 are drawn above the speech window.
		for(int i=8; i<10; i++){	
			if(this.directDraw_data[i]!=null){
				Applet.script.opval_y = adjust_y;
				DrawDirect(this.directDraw_data[i]);
			}
		}
		
		// The fade is drawn last so it covers everything.
		if(Applet.screenManage.fade_tick>0){
			Applet.screenManage.DrawScreenFadeInOut();
		}
	}

	/**********************************************************************************************
	* DrawDirect()
	**********************************************************************************************/
	public void DrawDirect(byte[] eff_data)
	{
		// Runs a direct-draw byte script from offset 0, using the opval_* values Draw set just
		// before.
		Applet.script.runScript(eff_data, 0, 1);
	}	

	
	/**********************************************************************************************
	* LoadBinary()
	**********************************************************************************************/
	public boolean LoadBinary(int resID)
	{
		// A missing resource sets line_total 0, so SetLine and StartSpeech refuse every line.
		byte[] fdata = ClbLoader.LoadData_RegFile(resID);
		if(fdata==null){
			this.line_total=0;
			return false;
		}
		
		return LoadBinary(fdata);
	}
	
	/**********************************************************************************************
	* LoadBinary()
	**********************************************************************************************/
	public boolean LoadBinary(byte[] fdata)
	{
		if(fdata != null)
			SetBinary(fdata);
		
		// The image is loaded after SetBinary because SetBinary's Free(true) deletes imgBottomUi;
		// the method returns true even when fdata is null.
		this.imgBottomUi = ClbLoader.CreateImage(4420, 0, 0);
		
		return true;
	}
	
	
	/**********************************************************************************************
	* SetBinary()
	**********************************************************************************************/
	public boolean SetBinary(byte[] fdata)
	{
		// Free must run before initStructure: Free nulls the arrays and initStructure rebuilds
		// them, so the reverse order would leave them null.
		Free(true);
		initStructure();
				
		int offset=0;
		short elem_size=0;

		// A header size short at 0 and line_total at 2 come first; with a size of 50 the elements
		// start at offset 52 and data receives the 48 bytes from offset 4.
		elem_size=ClbUtil.readShort(fdata, 0);
		offset += 2;
		int elem_start_offset = elem_size+offset;
		
		this.line_total=ClbUtil.readShort(fdata, offset);
		offset=elem_start_offset;

		// Data 저장
		data = new byte[elem_start_offset-4];
		System.arraycopy(fdata, 4,data, 0, data.length);
		data_length = (short)data.length;
		
		// Element 갯수 저장
		elem_id_total=(short)fdata[offset];
		offset++;
		
		if(elem_id_total>0){
			elem_arr=new byte[elem_id_total][];
	
			for(int i=0; i<elem_id_total; i++){
				short elem_id = ClbUtil.readShort(fdata, offset);
				offset += 2;
				int elem_kind = (fdata[offset++]&0xff);
				short elem_data_length = ClbUtil.readShort(fdata, offset);
				offset+=2;
				// Each element is stored as id short, kind byte, then its data, which is the
				// layout GetStartElementData and StartSpeech read.
				this.elem_arr[i] = new byte[elem_data_length+3];
				ClbUtil.writeShort_Sign(elem_id, this.elem_arr[i], 0);
				this.elem_arr[i][2]=(byte)elem_kind;
				System.arraycopy(fdata, offset, this.elem_arr[i], 3, elem_data_length);
				offset+= elem_data_length;
			}
		}

		// init leaves line_cur at -1, so callers start the first line with IncreaseLine or
		// SetLine.
		this.init();
		
		return true;
	}
	
	/**********************************************************************************************
	* Free( )
	**********************************************************************************************/
	public void Free(boolean bAll)
	{	
		// A null cmd_list marks an already freed object, so repeated calls return until
		// initStructure runs again.
		if(this.cmd_list==null)
			return;
		
		int        i=0;
		
		this.data=null;
		this.elem_arr=null;
		
		this.cmd_list=null;
		this.byteData_list=null;
		
		// Loaded direct-draw resources are released through the shared image hash table.
		for(i=0; i<10; i++){
			if(directDraw_resList[i]!=null){
				ClbLoader.DeleteMyViewResource(directDraw_resList[i], ResourceManager.imgResHashTable);
				directDraw_resList[i]=null;
			}
			
			if(directDraw_data[i]!=null)
				directDraw_data[i]=null;
		}
		
		this.directDraw_resList=null;
		this.directDraw_data=null;
		
		for(i=0; i<5; i++){	
			if(scriptInst_list[i] != null){
				// Each script code is freed through the class its script_kind selects.
				int script_kind = scriptInst_list[i].scriptCode.script_kind;
				
				if(script_kind == 0)
					ScriptCode_Base.FreeScriptCodeObj(scriptInst_list[i].scriptCode);
				else
					ScriptCode_Obj.FreeScriptCodeObj(scriptInst_list[i].scriptCode);
				
				scriptInst_list[i].scriptCode = null;
				scriptInst_list[i] = null;
			}
		}
		this.scriptInst_list = null;
		// The bottom UI image is deleted here; LoadBinary creates it again.
		cons.SAFE_DELETE_IMAGE(this.imgBottomUi);
		this.imgBottomUi = null;
		// With bAll the data of every character is freed as well.
		if(bAll)
			CharacterManager.FreeDataAllCharacter();
		Graph.ResetClip();
	}
	
	/**********************************************************************************************
	* SkipSpeechDone( )
	**********************************************************************************************/
	public void SkipSpeechDone()
	{
		// On the last page, or with no pages, the whole text is revealed and speechState goes to
		// -1, which lets CommandCheck finish the line.
		if( ClbTextData.GetTotalPage()==0){
			speechWordPos = speechWordLen;
			speechState =-1;
			speechState_tick =0;
		}
		else if( ClbTextData.GetCurPage()==ClbTextData.GetTotalPage()-1){
			speechWordPos = speechWordLen;
			speechState =-1;
			speechState_tick =0;
		}	
		else if( ClbTextData.GetCurPage()<ClbTextData.GetTotalPage()-1){
			// On an earlier page the first call reveals up to the next page's start and the next
			// call turns the page.
			if( this.speechWordPos < ClbTextData.parsingTxt[ClbTextData.curTextIndex][(ClbTextData.GetCurPage()+1) * ClbTextData.GetOnePageLineNum()])
				this.speechWordPos = ClbTextData.parsingTxt[ClbTextData.curTextIndex][(ClbTextData.GetCurPage()+1) * ClbTextData.GetOnePageLineNum()];
			else
				ClbTextData.NextPage();
		}
	}
	
	/**********************************************************************************************
	* SetLineRange( )
	**********************************************************************************************/
	public void SetLineRange( int startLine, int endLine )
	{
		// Negative bounds select the defaults: the first line and line_total.
		if(startLine<0) line_start=0;
		else line_start=(short)startLine;
	
		if(endLine<0) line_end=this.line_total;
		else line_end=(short)endLine;
	}
	
	/**********************************************************************************************
	* SetLine( )
	**********************************************************************************************/
	public boolean SetLine( int lineIndex )
	{	
		if(lineIndex>=this.line_total || lineIndex<0)
			return false;
	
		this.line_cur=(short)lineIndex;
		this.line_point = ClbUtil.readShort(this.data, lineIndex << 1);
	
		StartSpeech();
		return true;
	}
	
	/**********************************************************************************************
	* IncreaseLine( )
	**********************************************************************************************/
	public void IncreaseLine( )
	{
		if( this.line_cur >= this.line_total)
			return;
		// line_cur is incremented before SetLine, so from the last line it becomes line_total and
		// stays there while SetLine returns false.
		this.line_cur++;
		this.SetLine((int)this.line_cur);
	}
	
	/**********************************************************************************************
	* decLine( )	
	**********************************************************************************************/
	public void decLine( )
	{
		if( this.line_cur<= 0)
			return;
		this.line_cur--;
		this.SetLine( (int)this.line_cur);
	}
	
	/**********************************************************************************************
	* CurCharaByIine( )	
	**********************************************************************************************/
	public int CurCharaByIine( )
	{
		// The speaker is byte 0 of the line record, read unsigned.
		return 	this.data[line_point] & 0xff;
	}
	
	/**********************************************************************************************
	* CurFaceByIine( )	
	**********************************************************************************************/
	public int CurFaceByIine( )
	{
		// The face is byte 1 of the line record.
		return 	this.data[line_point+1] & 0xff;
	}
	
	/**********************************************************************************************
	* CurStringByLine( )
	**********************************************************************************************/
	public String CurStringByLine( )
	{
		String str="";
		
		try{
			// The length byte is read unsigned, so strings up to 255 bytes are read whole; on an
			// exception the empty string is kept.
			str = new String(data, line_point+3, data[line_point+2] & 0xff, cons.encodingDefault);
		}catch(Exception e){}
		
		return str;
		
	}

	
	/**********************************************************************************************
	* CurLine( )
	**********************************************************************************************/
	public int CurLine( )
	{
		return this.line_cur;
	}
	

	
	/**********************************************************************************************
	* TotalLine( )
	**********************************************************************************************/
	public int TotalLine( )
	{
		return this.line_total;
	}
	
	
	/**********************************************************************************************
	* GetStartElementData( )
	**********************************************************************************************/
	public byte[] GetStartElementData(int line_num)
	{
		// Returns null when no element matches, which StartSpeech treats as a line without
		// commands.
		for(int i=0; i<this.elem_id_total; i++){
			// The whole element id, stored as a short at bytes 0..1, is compared with the line
			// number.
			if(ClbUtil.readShort_Sign(elem_arr[i], 0)==line_num)
				return elem_arr[i];
		}
		
		return null;
	}
	
	/**********************************************************************************************
	* CommandDelete( )
	**********************************************************************************************/
	public void CommandDelete( int start)
	{
		// Shifts the later rows up one place: with cmd_count 4 and start 1, the count becomes 3,
		// row 2 moves to 1 and row 3 to 2; deleting the last row only lowers the count.
		if(start >=(cmd_count-1))
			cmd_count--;
		else{
			// 뒤의 명령을 한칸씩 앞으로 당긴다.
			for(cmd_count--; start < cmd_count; start++)
				System.arraycopy( cmd_list[start+1], 0, cmd_list[start], 0, 15);
		}
		 
		// The count is clamped so deleting from an empty list leaves 0.
		if(cmd_count<0) 
			cmd_count =0;
	}
	
	/**********************************************************************************************
	* CommandCheck( )
	* speechState=0 : 속도 0 인 command 순차 처리
	* 			>0 : 글자 위치에 도달한 command 처리
	* 			<0 : 남은 command 처리
	**********************************************************************************************/
	public int CommandCheck()
	{
		int cmd_state;
		// Phase 0 applies only speed-0 rows, in list order.
		if(this.speechState==0){
			boolean bWait=false;
			
			for(int i=0; i<cmd_count; i++){
				if(this.cmd_list[i][1] != 0)// 시간후 실행
					continue;
				cmd_state = this.CommandApply(this.cmd_list[i]);
				// A positive result keeps the row and stops the pass, so the state stays 0 and the
				// row is retried next frame while later speed-0 rows wait behind it.
				if(cmd_state>0){
					bWait = true;
					break;
				}else if(cmd_state==0){
					this.CommandDelete(i);
					// i is stepped back to examine the row CommandDelete shifted into slot i.
					i--;
				}
				else if(cmd_state==-1){
					EndSpeech(true);
					return -1;
				}
				else if(cmd_state==-2){// 명령 삭제 후 이번 프레임은 나간다.
					this.CommandDelete(i);
					return 0;
				}
				else if(cmd_state==-3){
					EndSpeech(true);
					return 0;
				}
			}// for

			// Typing begins only when no row asked to wait.
			if(!bWait){
				this.speechState=1;
				this.speechState_tick=0;
			}
		}
		else if(this.speechState>0){
			for(int i=0; i<cmd_count; i++){
				// Rows with a negative speed byte are skipped here and run in the final phase.
				if(this.cmd_list[i][1]<= 0)//0 은 스킵
					continue;	
				// A row with speed 5 fires once five characters are revealed; a positive result
				// keeps it and it is applied again next frame.
				if(this.speechWordPos >= this.cmd_list[i][1]){// 시간후 실행
					cmd_state = this.CommandApply(this.cmd_list[i]);	
					if(cmd_state<=0){
						if(cmd_state==0){
							this.CommandDelete(i);
							i--;
						}
						else if(cmd_state==-1){
							EndSpeech(true);
							return -1;
						}
						else if(cmd_state==-2){// 명령 삭제 후 이번 프레임은 나간다.
							this.CommandDelete(i);
							return 0;
						}
						else if(cmd_state==-3){
							EndSpeech(true);
							return 0;
						}
					}// if(cmd_state<=0)
				}// if
			}// for
		}
		else{
			boolean bWait = false;
			// The final phase applies every remaining row each frame; any positive result keeps
			// bSpeechDone false.
			for(int i=0; i<cmd_count; i++){
				cmd_state = this.CommandApply(this.cmd_list[i]);
				if(cmd_state>0)
					bWait = true;
				else if(cmd_state==0){
					this.CommandDelete(i);
					i--;
				}
				else if(cmd_state==-1){
					EndSpeech(true);
					return -1;
				}
				else if(cmd_state==-2){// 명령 삭제 후 이번 프레임은 나간다.
					this.CommandDelete(i);
					return 0;
				}
				else if(cmd_state==-3){
					EndSpeech(true);
					return -1;
				}
			}
			
			if(!bWait)
				bSpeechDone=true;
		}
		
		return 0;
	}
	
	/**********************************************************************************************
	* CommandApply(cmd)
	* return : >0 대기  0: 삭제  -1: EndSpeech( )  -2: 삭제 후 이번 Frame 종료
	**********************************************************************************************/
	public int CommandApply(byte[] cmd)
	{
		// Ids below 30, including negative byte values, go to the character object, the hero for
		// id 8 and the current thema's character otherwise.
		if(cmd[0]<30){
			return (cmd[2] == 8 ? CharacterManager.GetGameCharByIndex(0, 0, 0)
					: CharacterManager.GetGameCharByIndex(1, Applet.themaManager.GetCurThema(), cmd[2])).CommandApply(cmd);
		}
		
		switch(cmd[0]){
		case 30 :
			Applet.AddEffectList(4, 0, 0, cmd[2], cmd[3], 0);
			break;
			
		case 31 :
			Applet.AddEffectList(5, 0, 0, cmd[2], cmd[3], 0);
			break;
			
		case 32 :{
			// Returning -2 deletes the row and ends the frame, and waitTime 10 then freezes Run
			// for ten frames.
			waitTime = 10;
			// The colour is the int at bytes 3..6 with the alpha byte forced on.
			int color = ClbUtil.readInt_Sign(cmd, 3);
			Applet.AddEffectList(0, 0, 0, cmd[2], color | 0xff000000, 0);
			return -2;
		}
			
		case 33 :{
			waitTime = 10;
			int color = ClbUtil.readInt_Sign(cmd, 4);
			Applet.AddEffectList(1, 0, 0, cmd[2], color | 0xff000000, cmd[3]);
			return -2;
		}
			
		case 34 :{
			int color = ClbUtil.readInt_Sign(cmd, 4);
			// The fade lasts 40 frames while commands wait 20.
			waitTime = 20;
			Applet.screenManage.SetSceneFade(cmd[2], color | 0xff000000, 40);
			return -2;
		}
			
		case 35 :{
			waitTime = 10;
			int color = ClbUtil.readInt_Sign(cmd, 3);
			Applet.AddEffectList(3, 0, 0, cmd[2], color | 0xff000000, 0);
			return -2;
		}
			
		case 36 :{
			short value = ClbUtil.readShort_Sign(cmd, 3);
			Applet.screenManage.SetSky(cmd[2], value, cmd[5], cmd[6], cmd[7]);
			break;
		}
			
		case 37 :{
			short value = ClbUtil.readShort_Sign(cmd, 2);
			Applet.screenManage.SetCloud_2(value, cmd[4], cmd[5], cmd[6]);
			break;
		}
			
		case 38 :{
			short value = ClbUtil.readShort_Sign(cmd, 2);
			Applet.screenManage.SetSkyEffect(value, cmd[4]);
			break;
		}
			
		case 39 :{
			short value = ClbUtil.readShort_Sign(cmd, 4);
			Applet.screenManage.SetBackPlace(cmd[2], cmd[3], value, cmd[6]);
			break;
		}
			
		case 40 :{
			short id = ClbUtil.readShort_Sign(cmd, 2);
			short pos_x = ClbUtil.readShort_Sign(cmd, 5);
			short pos_y = ClbUtil.readShort_Sign(cmd, 7);
			Applet.screenManage.SetBackObjAdd(id, cmd[4], pos_x, pos_y);
			break;
		}
			
		case 41 :	
			Applet.screenManage.SetBackObjDelete(cmd[2]);
			break;
			
		case 42 :
			Applet.screenManage.SetBackObjDeleteAll();
			break;
			
		case 43 :{
			// Slot [2] picks the direct-draw slot, and through it the draw layer; the slot's old
			// data and resource are cleared first.
			int dataIndex= cmd[2];
			directDraw_data[dataIndex] = null;
			if(directDraw_resList[dataIndex]!=null){
				ClbLoader.DeleteMyViewResource(directDraw_resList[dataIndex], ResourceManager.imgResHashTable);
				directDraw_resList[dataIndex]=null;
			}
	
			int resID= ClbUtil.readShort_Sign(cmd, 3);
			int frameIndex=cmd[5];
			int byteDataIndex=cmd[6];
			int byteDataLength = ClbUtil.readShort_Sign(cmd, 7);
			
			if(resID>0){
				directDraw_resList[dataIndex]=ClbLoader.CreateMyViewResource(resID, ResourceManager.imgResHashTable);
				
				// Resources with ids in this range are cast to AniContainer, and a frame index
				// above 0 sets its wrap index.
				if(resID>=10000 && resID < 20000){
					AniContainer aniContainer = (AniContainer)directDraw_resList[dataIndex];
					if(frameIndex>0)
						aniContainer.curWrapIndex = (byte)frameIndex;	
				}
			}
			// The payload is copied from byteData_list; a length of 0 leaves the slot without draw
			// data.
			if(byteDataLength>0){
				directDraw_data[dataIndex]=new byte[byteDataLength];
				System.arraycopy(byteData_list[byteDataIndex], 0, directDraw_data[dataIndex], 0, byteDataLength);	
			}
			break;
		}
			
		case 44 :{
			int di= cmd[2];
			// The slot's data is cleared only when it also holds a resource.
			if(directDraw_resList[di]!=null){
				ClbLoader.DeleteMyViewResource(directDraw_resList[di], ResourceManager.imgResHashTable);
				directDraw_resList[di]=null;
				directDraw_data[di]=null;
			}
			break;
		}
			
		case 45 :
			// cmd[2] is a signed byte, so the wait grows by at most 127 frames.
			waitTime += cmd[2];
			return -2;
			
		case 46 :{
			short value1 = ClbUtil.readShort_Sign(cmd, 2);
			short value2 = ClbUtil.readShort_Sign(cmd, 4);
			Applet.storeScreenPush(value1, cmd[6], cmd[7], value2);
			break;
		}

		case 47 :
			Applet.popStoreCanvasStackAll();
			break;
			
		case 48 :
			// Returning -1 makes CommandCheck call EndSpeech(true).
			Applet.AddEffectList(0, 0, 0, 1, -16777216, 0);
			Applet.KeyPressReset();
			this.speechDelay = 30;
			return -1;
			
		case 50 :
			Sound.SetSound(cmd[2], 0, cmd[3] != 0, 0); 
			break;
		
		case 51 :
			if(cmd[3] != 101)
				Applet.postSendEvent(100, cmd[2], 0, 0, 0, null);
			else
				Applet.postSendEvent(101, cmd[2], 0, 0, 0, null);
			break;
		
		case 52 :{
			int sound_id = ClbUtil.readShort_Sign(cmd, 2);
			int start_point = ClbUtil.readShort_Sign(cmd, 4);

			if(cmd[6] == 103)
				Applet.postSendEvent(103, sound_id, start_point, 0, 0, null);	
			else if(cmd[6] == 104)
				Applet.postSendEvent(104, sound_id, start_point, 0, 0, null);			
			else
				Applet.postSendEvent(102, sound_id, start_point, 0, 0, null);	
			break;
		}
			
		case 53 :
			Applet.postSendEvent(100, 16, 0, 0, 0, null);
			bSpeechDone = false;
			// Advances only while line_cur is below the script's forced end line; SetLine restarts
			// with a fresh command list.
			if(line_cur < Applet.script.forceSpeechLine_End)
				this.IncreaseLine();
			break;
			
		case 54 :
			bSpeechDone = false;
			Applet.postSendEvent(100, 16, 0, 0, 0, null);
			if(line_cur > 0)
				this.decLine();
			break;
			
		case 55 :
			bSpeechDone = false;
			this.SetLine(ClbUtil.readShort_Sign(cmd, 2));
			break;
			
		case 56 :
			// Any nonzero style shows the camera and takes pixelMethod from [3]; hiding it with
			// [3] == 0 also resets the camera through CamInit.
			this.cameraView.move_style = cmd[2];	
			this.cameraView.visible = (byte)(cmd[2]==0 ? 0 : 1);
			
			if(this.cameraView.visible==1)
				this.cameraView.pixelMethod = cmd[3];
			else{
				if(cmd[3]==0)
					CamInit();
			}
							
			// Layers 1..10 can be picked; anything else maps to 10, which Draw's layer loops never
			// reach.
			if(cmd[4]>0 && cmd[4]<=10)// 레이어 지정
				cameraPixelLayer = cmd[4];
			else
				cameraPixelLayer = 10;
			
			break;
			
		case 57 :
		case 58 :
			// Arguments: target kind [2], target index [3], workKind [4], frame [5], move short at
			// [6..7].
			AddCamCmd( cmd[0]==57 ? CAMCMD_KIND_MOVING : CAMCMD_KIND_SHAKE, cmd[2], cmd[3], cmd[4]
			      , cmd[5], ClbUtil.readShort_Sign(cmd, 6));
			break;
			
		case 59 :
			// Arguments: pixel kind [2], pixel value short at [3..4], workKind [5], frame [6],
			// colour int at [7..10].
			AddCamCmd( CAMCMD_KIND_DIRECT_MOVE, cmd[2], ClbUtil.readShort_Sign(cmd, 3), cmd[5]
			      , cmd[6], ClbUtil.readInt_Sign(cmd, 7));
			break;
		}// switch
		
		// Ids without a case fall through to 0, so their rows are deleted.
		return 0;
	}
	
	/**********************************************************************************************
	* SetScriptCommand()
	**********************************************************************************************/
	public void SetScriptCommand(int cmdLayerKind, int arg1, int arg2, int arg3, int arg4, int arg5)
	{	
		// Performs the same effects from int arguments with no return code; character ids join the
		// scene before the command goes to the character object.
		if(cmdLayerKind<30){
			this.CheckAddChara(arg1);	
			(arg1 == 8 ? CharacterManager.GetGameCharByIndex(0, 0, 0)
					: CharacterManager.GetGameCharByIndex(1, Applet.themaManager.GetCurThema(), arg1))
					.SetScriptCommand(cmdLayerKind, arg2, arg3, arg4);
		}
		else{
			switch(cmdLayerKind){
			case 30 :
				Applet.AddEffectList(4, 0, 0, arg1, arg2, 0);
				break;
				
			case 31 :
				Applet.AddEffectList(5, 0, 0, arg1, arg2, 0);
				break;
				
			case 32 :
				waitTime = 10;
				Applet.AddEffectList(0, 0, 0, arg1, arg2 | 0xff000000, 0);
				break;
				
			case 33 :
				waitTime = 10;
				Applet.AddEffectList(1, 0, 0, arg1, arg2 | 0xff000000, arg3);
				break;
				
			case 34 :
				// The fade lasts arg2 frames while waitTime and speechDelay get half: arg2 40
				// gives 20.
				speechDelay = waitTime = (short)(arg2 >> 1);
				Applet.screenManage.SetSceneFade(arg1, arg3 | 0xff000000, arg2);
				break;
				
			case 35 :
				waitTime = 10;
				Applet.AddEffectList(3, 0, 0, arg1, arg2 | 0xff000000, 0);
				break;
				
			case 36 :
				Applet.screenManage.SetSky(arg1, arg2, arg3, arg4, arg5);
				break;
				
			case 37 :
				Applet.screenManage.SetCloud_2(arg1, arg2, arg3, arg4);
				break;
				
			case 38 :
				Applet.screenManage.SetSkyEffect(arg1, arg2);
				break;
				
			case 39 :
				Applet.screenManage.SetBackPlace(arg1, arg2, arg3, arg4);
				break;

			case 40 :	
				Applet.screenManage.SetBackObjAdd(arg1, arg2, arg3, arg4);
				break;
				
			case 41 :	
				Applet.screenManage.SetBackObjDelete(arg1);
				break;
				
			case 42 :
				Applet.screenManage.SetBackObjDeleteAll();
				break;
			
			case 44 :{
				int di= arg1;
				if(directDraw_resList[di]!=null){
					ClbLoader.DeleteMyViewResource(directDraw_resList[di], ResourceManager.imgResHashTable);
					directDraw_resList[di]=null;
					directDraw_data[di]=null;
				}
				break;
			}
				
			case 45 :
				waitTime += (short)arg1;
				break;	
				
			case 46 :
				Applet.storeScreenPush(arg1, arg3, arg4, arg2);
				break;	
				
			case 47 :
				Applet.popStoreCanvasStackAll();
				break;
				
			case 48 :
				// EndSpeech runs first so the 30-frame speechDelay set afterwards survives its
				// init.
				EndSpeech(true);
				Applet.AddEffectList(0, 0, 0, 1, -16777216, 0);
				Applet.KeyPressReset();
				this.speechDelay = 30;
				break;
				
			case 50 :
				Sound.SetSound(arg1, 0, arg2 != 0, 0);
				break;
				
			case 51 :
				if(arg2 != 101)
					Applet.postSendEvent(100, arg1, 0, 0, 0, null);
				else
					Applet.postSendEvent(101, arg1, 0, 0, 0, null);
				break;
			
			case 52 :
				if(arg3 == 103)
					Applet.postSendEvent(103, arg1, arg2, 0, 0, null);	
				else if(arg3 == 104)
					Applet.postSendEvent(104, arg1, arg2, 0, 0, null);			
				else
					Applet.postSendEvent(102, arg1, arg2, 0, 0, null);	
				break;
				
			case 53 :
				Applet.postSendEvent(100, 16, 0, 0, 0, null);
				bSpeechDone = false;
				if(line_cur < Applet.script.forceSpeechLine_End)
					this.IncreaseLine();
				break;
				
			case 54 :
				bSpeechDone = false;
				Applet.postSendEvent(100, 16, 0, 0, 0, null);
				this.decLine();
				break;
				
			case 55 :
				bSpeechDone = false;
				this.SetLine(arg1);
				break;	
			}
		}
	}
}
