package com.ellator.game.maniagost;

import static org.junit.Assert.*;

import com.ellator.game.maniagost.canvas.data.GameWorks;
import com.ellator.game.maniagost.canvas.data.View_MessageBox;
import com.ellator.game.maniagost.cdata.GameNet;
import com.ellator.game.maniagost.game.LanguageGlobal;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Works (20): a stage clear reaching a step sends its reward to the message box; achievements and ranking are not signed in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi")
public class WorksTest {
	Start game = new Start();

	@After
	public void stop() {
		game.stop();
	}

	@Test
	public void stageClearStepAndButtons() throws Exception {
		game.launch();
		Walk.toMenu(game);
		View_MessageBox.MessageBox_Gift box = Applet.messageBox.gift;
		int gifts = box.GetListCnt();
		// Seven stages cleared and the match just won, as GameMain leaves it: the scene after it clears the eighth
		Applet.themaManager.SetData(0, 0, 7);
		// Slot 0 holds 7 cleared stages and slot 4 the won flag. The scene's end turns this into 8
		// clears.
		Applet.themaManager.SetData(0, 4, 1);
		game.run("tap 620 1220; wait 300; tap 620 1220; wait 1500");
		assertEquals(60, Applet.getActiveCanvasId());
		for (int i = 0; i < 30 && Applet.getActiveCanvasId() == 60; i++) game.run("tap 360 640; wait 300");
		assertTrue(Walk.until(game, 3000, () -> Applet.getActiveCanvasId() == 4));
		assertEquals(8, Applet.themaManager.GetClearStageCntAll());
		// Eight clears reach step 1 of the stage works.
		assertEquals(1, Applet.works.GetWorksStep(GameWorks.WORKS_KIND_STAGE));
		// Its reward, one random item, waits in the message box as a works gift
		assertEquals(gifts + 1, box.GetListCnt());
		assertEquals(View_MessageBox.GIFT_FROM_WORK_RESULT, box.gifts[gifts].GetCompKind());
		assertEquals(3, box.gifts[gifts].GetKind());
		assertEquals(1, box.gifts[gifts].GetCnt());
		// The same count does not reach the next step twice
		assertFalse(Applet.works.UpdateResult(GameWorks.WORKS_KIND_STAGE));
		// UpdateResult answers false and adds no gift when the count reaches no new step.
		assertEquals(gifts + 1, box.GetListCnt());

		// 185,1220 is the menu's Works button, which opens canvas 20.
		game.tap(185, 1220);
		game.wait(1000);
		assertEquals(20, Applet.getActiveCanvasId());
		// The achievements and ranking buttons both answer with the network connect error.
		String notSignedIn = LanguageGlobal.STR_SRC_NET[GameNet.STR_DSP_ERROR_CONNECT];
		game.tap(180, 1100);
		// There is no wait, because the toast is already there right after the tap.
		assertEquals(notSignedIn, ShadowToast.getTextOfLatestToast());
		// The reset lets the second assert fail if no new toast comes.
		ShadowToast.reset();
		game.tap(470, 1100);
		assertEquals(notSignedIn, ShadowToast.getTextOfLatestToast());
		game.back();
		game.wait(1000);
		assertEquals(4, Applet.getActiveCanvasId());
	}
}
