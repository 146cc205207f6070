package com.ellator.game.maniagost;

import static org.junit.Assert.*;

import com.ellator.game.maniagost.canvas.Canvas_Menu;
import com.ellator.game.maniagost.data.CharacterManager;
import com.ellator.game.maniagost.lib.ClbSound;
import com.ellator.game.maniagost.lib.ClbUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * Progress kept across restarts: what one run saves, the next run loads. The app is killed by
 * destroying its activity and forgetting that its surface was ever made (as a new process would),
 * then started again; values changed after the last save must not come back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi")
public class RestartTest {
	Start game = new Start();

	@After
	public void stop() {
		game.stop();
	}

	void toThemeMenu() {
		game.tap(360, 230);
		game.wait(300);
		game.tap(360, 230);
		game.wait(1500);
	}

	@Test
	public void progressComesBackAfterRestart() throws Exception {
		game.launch();
		// No hero record yet: the load answers with the starting money
		assertFalse(new File(Applet.context.getFilesDir(), "04").exists());
		assertEquals(CharacterManager.HERO_INFO_CHARING_MONEY, CharacterManager.defaultHeroData.GetMoney());
		Walk.toMenu(game);
		// Items 0 to 9 and the replay count, taken before the restart to compare after it.
		short[] items = new short[11];
		for (int i = 0; i < 10; i++) items[i] = (short) Applet.itemBox.GetItemContents(i);
		items[10] = Applet.itemBox.GetReplayCnt();
		assertEquals(12, Applet.itemBox.GetAllItemsCnt());

		// Options: sound, music, vibration and push off; leaving the screen saves them
		game.tap(415, 1220);
		game.wait(1000);
		assertEquals(7, Applet.getActiveCanvasId());
		// Four taps 100 px apart turn off sound, music, vibration and push.
		for (int y = 280; y <= 580; y += 100) {
			game.tap(550, y);
			game.wait(300);
		}
		game.back();
		game.wait(1000);
		assertEquals(4, Applet.getActiveCanvasId());

		// A story match won with money gained: the stage, her strip step and the hero are saved
		CharacterManager.defaultHeroData.SetMoney(23456);
		((Canvas_Menu) Applet.canvas_menu).UpgradeStoryMode();

		// Changes after the last save are lost with the process
		CharacterManager.defaultHeroData.SetMoney(1);
		// UpgradeStoryMode saved money 23456, stage 1 and strip step 1. These resets touch memory
		// only and must not survive the restart.
		Applet.themaManager.SetData(0, 0, 0);
		Applet.itemBox.ItemInitialize();
		Applet.soundVolume = Applet.bgmVolume = 16;
		Applet.netManager.SetPushRecieve((byte) 1);
		// restart() also clears surfaceCreateCount, so the new activity starts as a new process
		// would.
		game.restart();

		assertEquals(23456, CharacterManager.defaultHeroData.GetMoney());
		assertEquals(1, Applet.themaManager.GetData(0, 0));
		assertEquals(1, CharacterManager.enemyChar[0][0].charInfo.GetStripStep());
		for (int i = 0; i < 10; i++) assertEquals(items[i], Applet.itemBox.GetItemContents(i));
		assertEquals(items[10], Applet.itemBox.GetReplayCnt());
		assertEquals(0, Applet.soundVolume);
		assertEquals(0, Applet.bgmVolume);
		assertEquals(0, ClbSound.getVibration());
		assertEquals(0, Applet.netManager.GetPushRecieve());
		// The second run has no first-visit gift; the theme menu, at the next stage, asks for a review
		game.wait(2500);
		assertEquals(3, Applet.getActiveCanvasId());
		toThemeMenu();
		// 40 is the popup pushed over the theme menu, which stays on the stack below it.
		assertEquals(40, Applet.getActiveCanvasId());
		assertTrue(Applet.isCanvasIdStack(4));
		// The start counter is saved at each start
		assertEquals(2, ClbUtil.readInt(Applet.gameData, 1));
	}
}
