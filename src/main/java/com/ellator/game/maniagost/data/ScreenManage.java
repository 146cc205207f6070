package com.ellator.game.maniagost.data;

import com.ellator.game.maniagost.Applet;
import com.ellator.game.maniagost.cons;
import com.ellator.game.maniagost.lib.CameraView;
import com.ellator.game.maniagost.lib.ClbLoader;
import com.ellator.game.maniagost.lib.Graph;
import com.ellator.game.maniagost.lib.PixelOp;
import com.ellator.game.maniagost.lib.myImage;

/**
 * What a scene shows behind and over its characters: a sky with clouds, the place background (bg
 * image 1800 + thema*9 + place), background objects, weather and a screen fade. The scene commands
 * 34 to 42 set them.
 */
public class ScreenManage {
	public static final int BACK_OBJ_MAXNUM = 10;

	public int backPlace_kind = -1;
	public int backPlace_flip, backPlace_x, backPlace_y;
	public myImage imgBackPlace;

	public myImage[] imgBackObj = new myImage[BACK_OBJ_MAXNUM];
	public int[] backObj_x = new int[BACK_OBJ_MAXNUM];
	public int[] backObj_y = new int[BACK_OBJ_MAXNUM];

	// Sky kind 0 is no sky; the colour fills the top sky_height pixels (the screen when 0).
	public int sky_kind, sky_height;
	public long sky_color;
	public int cloud_y, cloud_cnt, cloud_speed, cloud_size;
	// Weather kind 1 is rain, 2 snow; num is how many drops.
	public int skyEffect_kind, skyEffect_num;
	public int tick;

	// Fade kind 0 goes out to the colour and back in over fade_max ticks; other kinds only come in.
	public int fade_kind, fade_tick, fade_max;
	public long fade_color;

	public void SetSky(int kind, int height, int red, int green, int blue) {
		sky_kind = kind;
		sky_height = height;
		// & 0xff keeps each colour part to one byte.
		sky_color = 0xff000000 | ((red & 0xff) << 16) | ((green & 0xff) << 8) | (blue & 0xff);
	}

	public void SetCloud_2(int y, int cnt, int speed, int size) {
		cloud_y = y;
		cloud_cnt = cnt;
		cloud_speed = speed;
		cloud_size = size;
	}

	public void SetSkyEffect(int kind, int num) {
		skyEffect_kind = kind;
		skyEffect_num = num;
	}

	public void SetBackPlace(int place, int flip, int x, int y) {
		// The old image is let go before the new one is made, so the place holds at most one.
		cons.SAFE_DELETE_IMAGE(imgBackPlace);
		backPlace_kind = place;
		backPlace_flip = flip;
		backPlace_x = x;
		backPlace_y = y;
		// Theme 2, place 3 is image 1800 + 18 + 3 = 1821; place 9 or above reaches the next
		// theme's images.
		imgBackPlace = ClbLoader.CreateImage(1800 + Applet.themaManager.GetCurThema() * 9 + place, 0, 0);
	}

	public void SetBackObjAdd(int id, int slot, int x, int y) {
		// slot must be 0-9; whatever image it held is let go first.
		SetBackObjDelete(slot);
		imgBackObj[slot] = ClbLoader.CreateImage(id, 0, 0);
		backObj_x[slot] = x;
		backObj_y[slot] = y;
	}

	public void SetBackObjDelete(int slot) {
		cons.SAFE_DELETE_IMAGE(imgBackObj[slot]);
		imgBackObj[slot] = null;
	}

	public void SetBackObjDeleteAll() {
		for (int i = 0; i < BACK_OBJ_MAXNUM; i++)
			SetBackObjDelete(i);
	}

	public void SetSceneFade(int kind, long color, int ticks) {
		fade_kind = kind;
		fade_color = color;
		// ticks must be above 0: DrawScreenFadeInOut divides by fade_max.
		fade_max = fade_tick = ticks;
	}

	public void UpdateSceneFadeInOut() {
		fade_tick--;
	}

	public void FreeAll() {
		cons.SAFE_DELETE_IMAGE(imgBackPlace);
		imgBackPlace = null;
		backPlace_kind = -1;
		SetBackObjDeleteAll();
		// fade_tick 0 ends any fade; sky_height, the colours and the cloud settings other than the
		// count are kept.
		sky_kind = cloud_cnt = skyEffect_kind = fade_tick = 0;
	}

	public void DrawSky(CameraView cam) {
		tick++;
		if (sky_kind != 0) {
			Graph.SetColor(sky_color);
			Graph.FillRect(0, 0, Graph.lcd_w, sky_height > 0 ? sky_height : Graph.lcd_h, 0, 0);
		}
		// Clouds drift right and wrap around the screen.
		Graph.SetColor(0xffffffff);
		for (int i = 0; i < cloud_cnt; i++) {
			// cloud_size 0 or less draws 120 px clouds.
			int w = cloud_size > 0 ? cloud_size : 120;
			// lcd_w 720, w 120, 4 clouds: they start 0, 210, 420 and 630 along an 840 px loop that
			// begins 120 px off the left edge.
			int x = (i * (Graph.lcd_w + w) / cloud_cnt + tick * cloud_speed) % (Graph.lcd_w + w) - w;
			// Odd clouds sit half a cloud lower.
			Graph.FillRect(x, cloud_y + (i & 1) * w / 2, w, w / 3, 0, 0);
		}
	}

	/**
	 * The place and its objects; with a camera they pan and shake with it.
	 */
	public void DrawBg(CameraView cam) {
		int dx = 0, dy = 0;
		if (cam != null) {
			// Puts the camera's point at the screen centre: lcd_cw 360 with cam.x 460 gives dx
			// -100.
			dx = Graph.lcd_cw - cam.x + cam.move_x;
			dy = Graph.lcd_ch - cam.y + cam.move_y;
		}
		// The place is placed from the screen centre, the objects from the top-left corner.
		Graph.DrawImage(imgBackPlace, Graph.lcd_cw + backPlace_x + dx, Graph.lcd_ch + backPlace_y + dy, 0, 0, 0, 1, 1, backPlace_flip, null);
		for (int i = 0; i < BACK_OBJ_MAXNUM; i++)
			Graph.DrawImage(imgBackObj[i], backObj_x[i] + dx, backObj_y[i] + dy, 0, 0, 0, 1, 1, 0, null);
	}

	public void DrawSkyEffect(CameraView cam) {
		Graph.SetColor(skyEffect_kind == 1 ? 0xffa0b4ff : 0xffffffff);
		for (int i = 0; i < skyEffect_num && skyEffect_kind != 0; i++) {
			// Each drop keeps its own column and falls from its own start.
			int x = (i * 97 + tick * (skyEffect_kind == 1 ? 3 : 1)) % Graph.lcd_w;
			int y = (i * 211 + tick * (skyEffect_kind == 1 ? 40 : 6)) % Graph.lcd_h;
			if (skyEffect_kind == 1)
				Graph.DrawLine(x, y, x - 6, y + 30);
			else
				Graph.FillRect(x, y, 6, 6, 0, 0);
		}
	}

	public void DrawScreenFadeInOut() {
		int alpha;
		if (fade_kind == 0)
			alpha = Graph.ALPHA_MAX - cons.ABS(fade_max - 2 * fade_tick) * Graph.ALPHA_MAX / fade_max;
		else
			alpha = fade_tick * Graph.ALPHA_MAX / fade_max;
		PixelOp.set(Applet.gPixelOp, 1, alpha, fade_color);
		Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp);
	}

	/**
	 * The mark that the line is all shown: a small square bobbing at the window's lower right.
	 */
	public void DrawSpeechDone(int doneTick) {
		Graph.SetColor(0xffffffff);
		// Bobs 6 px down and back up, changing every 6 ticks.
		Graph.FillRect(Graph.lcd_w - 50, Graph.lcd_h - 40 + (doneTick / 6 & 1) * 6, 16, 16, 0, 0);
	}
}
