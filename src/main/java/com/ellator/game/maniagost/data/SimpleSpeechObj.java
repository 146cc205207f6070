/*
 * Shows one character on screen with a speech bubble that reads lines from a registered text file.
 * Load fills the fields and puts the character into a motion. KeyControl advances through the
 * lines or starts closing. Run counts frame ticks and returns -1 when closing is done, which tells
 * SceneEventManage to delete the object. Draw fades the character in or out and draws the bubble.
 * state is 0 when reset, 1 while shown and 2 while closing.
 */
package com.ellator.game.maniagost.data;

import com.ellator.game.maniagost.Applet;
import com.ellator.game.maniagost.cons;
import com.ellator.game.maniagost.lib.ClbLoader;
import com.ellator.game.maniagost.lib.ClbTextData;
import com.ellator.game.maniagost.lib.Graph;
import com.ellator.game.maniagost.lib.PixelOp;

public class SimpleSpeechObj {
	public byte state;
	public int state_tick;
	public short line_start, line_end, line_cur;
	public short char_kind, char_dir, char_draw_kind, char_motion;
	public short file_id;
	public boolean bSpeechDone;
	public short speechWordLen, speechWordPos;
	public short window_x, window_y, window_w, window_h;
	public String speechStr;

	public void init() {
		state = 0;
		state_tick = 0;
		line_start = 0;
		line_end = 0;
		line_cur = 0;
		char_kind = 0;
		char_dir = 0;
		char_draw_kind = 0;
		char_motion = 0;
		bSpeechDone = false;
		speechWordLen = 0;
		speechWordPos = 0;
		file_id = 0;
		window_x = 0;
		window_y = 0;
		window_w = 0;
		window_h = 0;
		speechStr = null;
	}

	/**
	 * Returns false and changes nothing if the first line is missing or empty. When param is
	 * non-null, the line is used as a String.format pattern with param as its only argument.
	 */
	public boolean Load(int fid, int kind, int dir, int start_line,
			int end_line, int m, int _chardk, String param) {
		String str = ClbLoader.LoadStringLine_RegFile(fid, start_line);
		if (str == null || str.length() < 1)
			return false;
		if (param == null)
			speechStr = str;
		else
			speechStr = String.format(str, param);

		speechWordLen = (short) speechStr.length();
		speechWordPos = 0;
		bSpeechDone = true;
		line_cur = line_start = (short) start_line;
		line_end = (short) end_line;
		char_kind = (short) kind;
		char_dir = (short) dir;
		char_draw_kind = (short) _chardk;
		char_motion = (short) m;
		file_id = (short) fid;
		state = 1;
		state_tick = 0;

		// Kind 8 is looked up in character group 0, theme 0. Every other kind is looked up in
		// group 1 under the current theme. Free and Draw use the same split.
		if (char_kind == 8) {
			CharacterManager.ChangeMotion(0, 0,
					char_kind, m, 0);
			CharacterManager.GetGameCharByIndex(0, 0,
					char_kind).draw_state = 0;
		} else {
			CharacterManager.ChangeMotion(1,
					Applet.themaManager.GetCurThema(), char_kind, m, 0);
			CharacterManager.GetGameCharByIndex(1,
					Applet.themaManager.GetCurThema(), char_kind).draw_state = 0;
		}

		return true;
	}

	public boolean Free() {
		if (char_kind == 8) {
			CharacterManager.FreeData(0, 0,
					char_kind);
		} else {
			CharacterManager.FreeData(1,
					Applet.themaManager.GetCurThema(), char_kind);
		}

		init();

		return true;
	}

	/**
	 * An event of 0 is ignored. At the last line the object switches to closing. Otherwise it
	 * loads the next line, and if that line is empty it returns 0 with line_cur already advanced.
	 */
	public int KeyControl(int event) {

		if (event == 0)
			return 0;

		if (Applet.KeyPressCheck_Ctrl(16)) {
			if (line_cur >= line_end) {
				state = 2;
				state_tick = 0;
			} else {
				line_cur++;
				speechStr = ClbLoader.LoadStringLine_RegFile(file_id, line_cur);
				if (speechStr == null || speechStr.length() < 1)
					return 0;

				speechWordLen = (short) speechStr.length();
				speechWordPos = 0;
				bSpeechDone = false;
				// Resets the tick so every new line gets the full 50-tick display time from Run.
				state_tick = 0;
			}
		}
		return 1;
    }

    /**
     * Each line stays at most 50 ticks, then closing is forced. In closing, ticks 1 to 3 return 0
     * and the fourth Run returns -1. Example: after KeyControl sets state 2, the owner removes the
     * object on the fourth Run after that.
     */
    public int Run() {
        state_tick++;

		if (state_tick > 50) {
			state_tick = 0;
			state = 2;
		}

		if (state == 2 && state_tick > 3) {
			return -1;
		}

        return 0;
    }

    public void Draw() {
        Applet.gPixelOp.kind = 0;
        // fade out while closing, fade in right after opening
        if (state == 2) {
            // Steps the fade value over ticks 0 to 3: 192, 128, 64, 0 while closing, and the
            // reverse while opening.
            PixelOp.set(Applet.gPixelOp, 1, (3 - state_tick) * 64, -16777216L);
        } else if (state == 1 && state_tick < 4) {
            PixelOp.set(Applet.gPixelOp, 1, state_tick * 64, -16777216L);
        }

        int char_draw_x;
        // Dir 0 places the character 120 scaled pixels in from the left clip edge and dir 2 places
        // it 120 in from the right. Any other dir draws nothing, and the method returns before the
        // clip is set.
        if (char_dir == 0) {
            char_draw_x = (int) (Applet.gameScript.scene_clip_x + 60 * 2 * Applet.ratio_lcd);
        } else if (char_dir == 2) {
            char_draw_x = (int) (Applet.gameScript.scene_clip_x + Applet.gameScript.scene_clip_width - 60 * 2 * Applet.ratio_lcd);
        } else {
            return;
        }

        int lcd_bottom = Graph.lcd_h;

        Graph.SetClip(Applet.gameScript.scene_clip_x,
                Applet.gameScript.scene_clip_y, Applet.gameScript.scene_clip_width,
                Applet.gameScript.scene_clip_height);

        if (char_kind == 8) {
            CharacterManager.Draw_xy(0, 0, char_kind,
                    char_draw_x, lcd_bottom, Applet.gPixelOp.kind,
                    Applet.gPixelOp.value, Applet.gPixelOp.color);
        } else {
            CharacterManager.Draw_xy(1,
                    Applet.themaManager.GetCurThema(), char_kind,
                    char_draw_x, lcd_bottom, Applet.gPixelOp.kind,
                    Applet.gPixelOp.value, Applet.gPixelOp.color);
        }

        // The bubble is hidden for the first four ticks of opening and for all of closing, because
        // closing ends before its tick passes 3.
        if (state_tick <= 3) {
            Graph.ResetClip();
            return;
        }

        // Estimates the line count by integer division of the text width by 200 scaled pixels.
        // Example: width 450 at ratio 1 gives 2 lines, so on lcd_kind 0 the box is 2 font heights
        // plus 30 tall. Text narrower than 200 gives 0 lines, leaving only the padding.
        int clearDataNum = ClbTextData.GetStringWidth(speechStr)
                / (int) (200 * Applet.ratio_lcd);
        // The bubble sits 80 scaled pixels right of a left-side character, or 320 scaled pixels
        // left of a right-side one.
        int chat_x = char_draw_x + (int) ((char_dir == 0 ? 80
                : -320) * Applet.ratio_lcd);
        int chat_y = Graph.lcd_ch;

        // Each lcd_kind uses its own box width and text inset: 160/10, 320/20, or 240/10 for any
        // other value.
        if( Applet.lcd_kind == 0 ) {
            Graph.DrawFillRoundRect(chat_x, chat_y, 160, cons.SYSFONT_MIDDLE_HEIGHT
                    * clearDataNum + 30, 0, 0,
                    2, -16777216L, -1L);
            Graph.SetColor(0xffffffff);
            ClbTextData.DrawMultiLineString(speechStr, chat_x + 10, chat_y + 10,
                    chat_x + 150, 3,
                            0, -1, cons.SYSFONT_MIDDLE_HEIGHT,
                    -1);


		}
		else if( Applet.lcd_kind == 2 ) {
            Graph.DrawFillRoundRect(chat_x, chat_y, 320, cons.SYSFONT_MIDDLE_HEIGHT
                    * clearDataNum + 60, 0, 0,
                    2, -16777216L, -1L);
            Graph.SetColor(0xffffffff);
            ClbTextData.DrawMultiLineString(speechStr,
                    chat_x + 20, chat_y
                            + 20, chat_x + 300,
                    3, 0, -1,
                            cons.SYSFONT_MIDDLE_HEIGHT,
                    -1);
        }
        else {
            Graph.DrawFillRoundRect(chat_x, chat_y, 240, cons.SYSFONT_MIDDLE_HEIGHT
                    * clearDataNum + 40, 0, 0,
                    2, -16777216L, -1L);
            Graph.SetColor(0xffffffff);
            ClbTextData.DrawMultiLineString(speechStr,
                    chat_x + 10, chat_y
                            + 10, chat_x + 220,
                    3, 0, -1,
                    cons.SYSFONT_MIDDLE_HEIGHT,
                    -1);
        }

        Graph.ResetClip();
    }
}
