/*
 * Shows one reward in a sliding popup and grants it when the popup opens. SetComp stores the
 * reward. Entering STATE_POPUP loads the image, applies the reward through
 * Applet.tempCompensation, wraps its text into text slot 2 and installs one full-screen button.
 * Key 16 or 17 moves to STATE_END, and after 15 ticks there Update frees the image and returns 1.
 */
package com.ellator.game.maniagost.canvas.data;

import com.ellator.game.maniagost.Applet;
import com.ellator.game.maniagost.TouchScreen;
import com.ellator.game.maniagost.cdata.Sound;
import com.ellator.game.maniagost.cons;
import com.ellator.game.maniagost.data.M_Compensation;
import com.ellator.game.maniagost.lib.ClbLoader;
import com.ellator.game.maniagost.lib.ClbTextData;
import com.ellator.game.maniagost.lib.ClbUtil;
import com.ellator.game.maniagost.lib.Graph;
import com.ellator.game.maniagost.lib.myImage;

public class View_CompensationBox {
	M_Compensation compensation = new M_Compensation();
	public String compString;
	
	/**
	 * A null reward is ignored and the previous one is kept; otherwise the fields are copied into
	 * this box's own instance.
	 */
	public void SetComp(M_Compensation comp) {
		if (comp==null)			return;
		compensation.Set(comp.kind, comp.param, comp.value);
	}
	public void SetComp(int kind, int param, int cnt) {
		compensation.Set(kind, param, cnt);
	}
		
	public int tick;
	/**
	 * runState 1 clears itself after 5 ticks, and runState 2 waits 5 ticks before entering
	 * pushState.
	 */
	public int runState;
	public int pushState;
	
	public int state;
	public static final int STATE_POPUP		= 0;
	public static final int STATE_END		= 1;
	
	
	public static final int KIND_GOLD		= 0;
	public static final int KIND_PRE_ITEM	= 1;
	public static final int KIND_PLAY_ITEM	= 2;
	
	public static final int BOX_TYPE_BOX	= 0;
	public static final int BOX_TYPE_MAX	= BOX_TYPE_BOX+1;
	
	public myImage imgPopup;
	
	public void init() {
		ChangeState(STATE_POPUP);
	}
	
	public void Load() {
		if (imgPopup==null) {
			imgPopup	= ClbLoader.CreateImage(616, 0, 0);
			
			ClbUtil.SystemGC();
		}
	}
	
	public void Free() {
		cons.SAFE_DELETE_IMAGE(imgPopup);			imgPopup = null;
		
		ClbUtil.SystemGC();
	}

	/**
	 * A single key-17 button sits at screen center and is sized to the whole screen.
	 */
	public void TouchSetting(int p1, int p2) {
		TouchScreen.initTouch();
		TouchScreen.mButton[TouchScreen.button_count++].SetButton(17,
				Graph.lcd_cw, Graph.lcd_ch, Graph.lcd_w, Graph.lcd_h,
				1, 1, 0, 0);
	}

	
	
	public void InputKey(int key) {
		if (key==0) return;
		if (tick<5)			return;
		
		if (state==STATE_POPUP) {
			if (Applet.KeyPressCheck(17)||Applet.KeyPressCheck(16)) {
				ChangeState(STATE_END);
				
				Sound.SetEf(0);
			}
		}
		
		Applet.KeyPressReset();
	}
	
	public int Update() {
		tick++;
		
		// After a pushed change, the method returns at once, so the new state gets its first
		// Update on the next tick.
		switch(runState) {
		case 2:
			if (tick>5) {
				ChangeState(pushState);
				return 0;
			}
			break;
		case 1:
			if (tick>5)		runState = 0;
			break;
		}
		
		switch(state) {
		case STATE_POPUP:
			// These sound cues count from tick, which changeRunState zeroes on every state change.
			if (tick==3)	Sound.SetEf(2, 0);
			if (tick==10)	Sound.SetEf(26);
			break;
		case STATE_END:
			if (tick>15) {
				Free();
				return 1;
			}
			break;
		}
		return 0;
	}
	
	/**
	 * Every entry into STATE_POPUP applies the reward again. Slot 0 is restored after the wrap, as
	 * Paint also does.
	 */
	public void ChangeState(int s) {
		state = s;
		changeRunState(1);
		
		if (state==STATE_POPUP) {
			Load();
			Applet.tempCompensation.Set(compensation.kind, compensation.param, compensation.value);

			Applet.tempCompensation.Apply(false, true);

			
			compString = M_Compensation.ToString(compensation.kind, compensation.param, compensation.value, 1);
			ClbTextData.SetTextIndex(2);
			ClbTextData.WordWrapingPage(compString, 260, 100, cons.TEXT_GAP_NORMAL, 2);
			ClbTextData.SetTextIndex(0);
			
			TouchSetting(0, 0);
		}
	}
	
	public void PushState(int s) {
		pushState = s;
		changeRunState(2);
	}
	public void changeRunState(int s) {
		runState = s;
		tick = 0;
	}
	
	public void Paint() {
		int px = Graph.lcd_cw;
		int py = Graph.lcd_ch+30;
		
		if (state==STATE_POPUP) {
			px+=Applet.PopupMoveTick(75, 15, tick, 1);
		}
		else if (state==STATE_END) {
			px+=Applet.PopupMoveTick(75, 15, tick, 2);
		}
		
		Graph.DrawImage(imgPopup, px, py, 0, 0, 0, 1, 1, 0, null);
		Applet.DrawCompensationIcon(px-160, py-30, compensation.kind, compensation.param, compensation.value);
		
		ClbTextData.SetTextIndex(2);
		ClbTextData.BeginOutlineText(0xFFFFFFFF, 0xFF000000, 1);
		ClbTextData.DrawCurPageText(px+40,py-50, 1, 1, cons.TEXT_GAP_NORMAL, 0xFFFFFFFF);
		ClbTextData.EndOutlineText();
		ClbTextData.SetTextIndex(0);
		
		py+=110;
		Applet.DrawBtnCommString(px, py, 3, 3, 17, 0, 0);
	}
}
