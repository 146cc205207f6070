/*
 * Walks from the main menu to the options screen (canvas 7) and drives it only by screen taps. It
 * checks that the off taps and the slower speed reach ClbSound, the push flag and the refresh
 * index, and that save then load brings the money back. It also checks that a cloud load shows the
 * connect-error toast, that the inquiry starts a SENDTO intent, and that the coupon dialog, added
 * to gameView, refuses a code and closes. Closing the screen returns to canvas 4 and saves the
 * settings, which LoadFile(0, ...) reads back.
 */
package com.ellator.game.maniagost;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.ellator.game.maniagost.data.CharacterManager;
import com.ellator.game.maniagost.game.LanguageGlobal;
import com.ellator.game.maniagost.lib.ClbSound;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Options (7): settings, save and load, cloud load without sign-in, inquiry mail, a refused coupon. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi")
public class OptionsTest {
	Start game = new Start();

	@After
	public void stop() {
		game.stop();
	}

	/**
	 * Each button it is given must open confirm screen 40; the tap at 210,735 confirms, and the
	 * options screen must be active again afterwards, or the asserts fail.
	 */
	void yes(int x, int y) {
		game.tap(x, y);
		game.wait(800);
		assertEquals(40, Applet.getActiveCanvasId());
		game.tap(210, 735);
		game.wait(800);
		assertEquals(7, Applet.getActiveCanvasId());
	}

	@Test
	public void settingsSavesMailCoupon() throws Exception {
		game.launch();
		Walk.toMenu(game);
		game.tap(415, 1220);
		game.wait(1500);
		assertEquals(7, Applet.getActiveCanvasId());
		// The off column of sound, music, vibration and push, then the slower speed
		for (int y = 280; y <= 580; y += 100)
			game.tap(550, y);
		game.tap(360, 720);
		assertEquals(0, ClbSound.getVolume());
		assertEquals(0, ClbSound.getVolumeBgm());
		assertEquals(0, ClbSound.getVibration());
		assertEquals(0, Applet.netManager.GetPushRecieve());
		assertEquals(0, Applet.refreshIndex);
		// A tap further left on the music row after the off tap sets the music volume to 4, which
		// the reload at the end expects.
		game.tap(400, 380);
		assertEquals(4, Applet.bgmVolume);
		// No save yet: the load button does nothing
		game.tap(565, 850);
		game.wait(800);
		assertEquals(7, Applet.getActiveCanvasId());
		// Cloud: not signed in
		yes(360, 850);
		assertEquals(LanguageGlobal.STR_SRC_NET[com.ellator.game.maniagost.cdata.GameNet.STR_DSP_ERROR_CONNECT], ShadowToast.getTextOfLatestToast());
		// Save, spend, load: the money saved comes back
		long money = CharacterManager.defaultHeroData.GetMoney();
		// Saving puts a message in infoString, so its length rises above 1.
		yes(155, 850);
		assertTrue(Applet.infoString.length() > 1);
		// Adding 7000 after the save makes the next load's result visible: the money must drop
		// back to the saved value.
		CharacterManager.defaultHeroData.AddMoney(7000);
		yes(565, 850);
		assertEquals(money, CharacterManager.defaultHeroData.GetMoney());
		// Inquiry mail
		game.tap(220, 970);
		assertEquals(Intent.ACTION_SENDTO, Shadows.shadowOf(game.activity).getNextStartedActivity().getAction());
		// The coupon dialog refuses a code and closes
		int views = mainActivity.gameView.getChildCount();
		game.tap(500, 970);
		assertEquals(views + 1, mainActivity.gameView.getChildCount());
		View coupon = mainActivity.gameView.getChildAt(views);
		((EditText)coupon.findViewById(R.id.coupon_edit)).setText("FREE-CHIPS");
		coupon.findViewById(R.id.coupon_button).performClick();
		game.wait(300);
		assertEquals(views, mainActivity.gameView.getChildCount());
		assertEquals(LanguageGlobal.STR_SRC_COUPON[LanguageGlobal.STR_COUPON_ERR_ISNOT_COUPON], ShadowToast.getTextOfLatestToast());
		// The refused code adds no money, so the loaded amount stands.
		assertEquals(money, CharacterManager.defaultHeroData.GetMoney());
		// Closing saves the settings
		game.tap(620, 1210);
		game.wait(1000);
		assertEquals(4, Applet.getActiveCanvasId());
		// Setting 8 before the reload means a 0 afterwards can only come from the record saved on
		// close.
		Applet.soundVolume = 8;
		Applet.LoadFile(0, 0, 0);
		assertEquals(0, Applet.soundVolume);
		assertEquals(4, Applet.bgmVolume);
	}
}
