/*
 * Keeps a small fixed-size list of scene overlays (speech scripts, animations and simple speech
 * bubbles) in parallel static arrays, with eventCnt as the index of the last used slot. AddLoad
 * and AddObj append entries, and Update, KeyControl and Paint walk the list in order each frame.
 * Entries that report completion are removed through DeleteIndex, which frees the object and
 * shifts later entries down. init must run first so the list starts empty.
 */
package com.ellator.game.maniagost.data;

import com.ellator.game.maniagost.Applet;
import com.ellator.game.maniagost.cons;
import com.ellator.game.maniagost.lib.AniContainer;
import com.ellator.game.maniagost.lib.ClbLoader;
import com.ellator.game.maniagost.lib.KeyAniManager;

public class SceneEventManage {
	public final static int REG_EVT_KIND_SPEECH = 0;
	public final static int REG_EVT_KIND_ANI = 1;
	public final static int REG_EVT_KIND_SIMPLE_SPEECH = 2;
	public final static int REG_EVENT_MAXNUM = 10;
	/**
	 * Index of the last used slot, not a count: -1 means empty and 0 means one entry. The static
	 * default of 0 would look like one entry until init runs.
	 */
	public static int eventCnt;
	public static int[] event_kind = new int[REG_EVENT_MAXNUM];
	/**
	 * Read by Paint as the draw x and y of an animation entry; the only writes here are the shifts
	 * in DeleteIndex.
	 */
	public static int[] event_param1 = new int[REG_EVENT_MAXNUM];
	public static int[] event_param2 = new int[REG_EVENT_MAXNUM];
	public static Object[] event_obj = new Object[REG_EVENT_MAXNUM];
	public static void init() {
		eventCnt = -1;
	}
	// 그림애니 스트링 넣기
	public static int AddLoad(int kind, int num) {
		if( kind == REG_EVT_KIND_SPEECH ) {
			SceneSpeech speech = new SceneSpeech();
			if( speech.LoadBinary(num) == false ) return 0;
			
			// No bound check: an eleventh entry throws ArrayIndexOutOfBoundsException.
			eventCnt++;
			event_kind[eventCnt] = kind;
			event_obj[eventCnt] = speech;
		}
		else if( kind == REG_EVT_KIND_ANI ) {
			AniContainer ani = ClbLoader.CreateAniContainer(num);
			if( ani == null ) return 0;
			
			eventCnt++;
			event_kind[eventCnt] = kind;
			event_obj[eventCnt] = ani;
		}
		return 1;
	}
	public static void AddObj(int kind, Object obj) {
		eventCnt++;
		event_kind[eventCnt] = kind;
		event_obj[eventCnt] = obj;
	}
	/**
	 * Frees the entry with the call that matches its kind, then closes the gap. Example: with
	 * eventCnt 3 and idx 1, slots 2 and 3 move to 1 and 2, slot 3 is cleared and eventCnt becomes
	 * 2.
	 */
	public static boolean DeleteIndex(int idx) {
		if( idx > eventCnt ) return false;

		if( event_kind[idx] == REG_EVT_KIND_ANI ) {
			AniContainer ani = (AniContainer) event_obj[idx];
			cons.SAFE_DELETE_ANICONTAINER(ani);
			event_obj[idx] = null;
		}
		else if( event_kind[idx] == REG_EVT_KIND_SPEECH ) {
			SceneSpeech speech = (SceneSpeech) event_obj[idx];
			speech.Free(true);
			event_obj[idx] = null;
		}
		else if( event_kind[idx] == REG_EVT_KIND_SIMPLE_SPEECH ) {
			SimpleSpeechObj speech = (SimpleSpeechObj) event_obj[idx];
			speech.Free();
			event_obj[idx] = null;			
		}
		
		if( idx < eventCnt ) {
			System.arraycopy(event_kind, idx + 1, event_kind, idx, eventCnt - idx);
			System.arraycopy(event_param1, idx + 1, event_param1, idx, eventCnt - idx);
			System.arraycopy(event_param2, idx + 1, event_param2, idx, eventCnt - idx);
			System.arraycopy(event_obj, idx + 1, event_obj, idx, eventCnt - idx);
		}
		// After the shift the old last slot holds a duplicate reference, so it is cleared.
		event_obj[eventCnt] = null;
		--eventCnt;
		return true;
	}
	public static void DeleteAll() {
		for(int i = eventCnt;i >= 0;i--) 
			DeleteIndex(i);
	}
	public static int KeyControl(int event) {
		for(int i = 0;i <= eventCnt;i++) {
			if( event_obj[i] == null ) continue;			

			if( event_kind[i] == REG_EVT_KIND_SPEECH ) {
				SceneSpeech speech = (SceneSpeech) event_obj[i];
				speech.KeyControl(event);
			}
			else if( event_kind[i] != REG_EVT_KIND_ANI ) {
				SimpleSpeechObj speech = (SimpleSpeechObj) event_obj[i];
				speech.KeyControl(event);			
			}
		}
		return 0;
	}
	public static int Update() {
		for(int i = 0;i <= eventCnt;i++) {
			if( event_obj[i] == null ) continue;			
			if( event_kind[i] == REG_EVT_KIND_ANI ) {
				if( AniContainer.Update((AniContainer)event_obj[i]) > 0 ) {
					DeleteIndex(i);
					// Steps back so the entry shifted into slot i is processed on the next pass
					// and not skipped.
					i--;
				}
			}
			else if( event_kind[i] == REG_EVT_KIND_SPEECH ) {
				SceneSpeech speech = (SceneSpeech) event_obj[i];
				if( speech.Run() < 0 ) {
					DeleteIndex(i);
					i--;
				}
			}
			else {
				SimpleSpeechObj speech = (SimpleSpeechObj) event_obj[i];
				if( speech.Run() < 0 ) {
					DeleteIndex(i);
					i--;
				}
			}
		}
		// Returns the last used index, so -1 means every overlay has finished.
		return eventCnt;
	}
	public static void Paint() {
		for(int i = 0;i <= eventCnt;i++) {
			if( event_obj[i] == null ) continue;
			
			if( event_kind[i] == REG_EVT_KIND_ANI ) {
				if( KeyAniManager.Paint_OP_Container_Ani((AniContainer)event_obj[i], ((AniContainer)event_obj[i]).tick, 
						event_param1[i], event_param2[i], 0, 100, 100, 0, 0, 0, 0, 0L) > 0 ) {
					DeleteIndex(i);
					--i;
				}
			}
			else if( event_kind[i] == REG_EVT_KIND_SPEECH ){
				// Registers this speech as the script's current one before drawing it.
				Applet.script.SetCurFileSpeechObj((SceneSpeech) event_obj[i]); 
				((SceneSpeech) event_obj[i]).Draw();
			}
			else {
				((SimpleSpeechObj) event_obj[i]).Draw();
			}
		}
	}
}
