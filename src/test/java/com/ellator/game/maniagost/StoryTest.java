package com.ellator.game.maniagost;

import static org.junit.Assert.*;

import com.ellator.game.maniagost.canvas.Canvas_Popup;
import com.ellator.game.maniagost.data.CharacterManager;
import com.ellator.game.maniagost.data.ThemaProc;
import com.ellator.game.maniagost.game.GameMain;
import com.ellator.game.maniagost.game.gostop.Game_Gostop;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Story mode: scenes before and after a match, the stage advance, "story finished" and the next theme. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi")
public class StoryTest {
	Start game = new Start();

	@After
	public void stop() {
		game.stop();
	}

	/** Taps through the scene on screen 60, one line a tap. */
	static void playScene(Start game) {
		// At most 20 taps, so a scene that does not end fails the next asserts instead of hanging.
		for (int i = 0; i < 20 && Applet.getActiveCanvasId() == 60; i++) {
			game.tap(360, 640);
			game.wait(300);
		}
	}

	/**
	 * Wins the match by the table's own Stop: the hero stops at 7 points against an opponent who
	 * has 1 left, then closes the offer and takes the result's one button.
	 */
	static void winMatch(Start game) {
		assertEquals(50, Applet.getActiveCanvasId());
		Game_Gostop table = GameMain.gameGostop;
		// With 1 left, the Stop empties the opponent's purse, as the assert after the wait checks.
		CharacterManager.enemyData.SetMoney(1);
		// The hero must be the current player for the Stop to be the hero's.
		table.m_CurPlayer = 0;
		table.m_Player[0].m_VScore = 7;
		table.ChangePlayState(45);
		game.wait(1500);
		assertEquals(0, CharacterManager.enemyData.GetMoney());
		game.tap(660, 440);
		game.wait(1000);
		game.tap(360, 1050);
		game.wait(1500);
	}

	/** Opens theme card row (0..4) on the title. */
	static void openTheme(Start game, int row) {
		// Cards are 290 px apart from y 230, so row 1 is at 520. The first tap selects the card
		// and the second opens it.
		game.tap(360, 230 + row * 290);
		game.wait(300);
		game.tap(360, 230 + row * 290);
		game.wait(1500);
	}

	@Test
	public void story() throws Exception {
		game.launch();
		game.wait(2500);
		game.tap(360, 740);
		game.wait(1000);
		// The next theme stays locked while the first one's story is not done
		openTheme(game, 1);
		assertEquals(41, Applet.getActiveCanvasId());
		assertEquals(5, ((Canvas_Popup) Applet.getActiveCanvasPtr()).warnKind);
		game.back();
		game.wait(1000);
		openTheme(game, 0);
		assertEquals(4, Applet.getActiveCanvasId());

		// Start: the prologue (skipped by its button), then the first opponent's greeting, then the table
		game.tap(620, 1220);
		// 620,1220 is the main menu's Start.
		game.wait(1500);
		assertEquals(60, Applet.getActiveCanvasId());
		assertEquals(CharacterManager.sceneFileProlog[0], Applet.gameScript.scene_id);
		// 55,1235 is the prologue's skip button.
		game.tap(55, 1235);
		game.wait(1500);
		assertEquals(CharacterManager.sceneFileStart[0], Applet.gameScript.scene_id);
		playScene(game);
		game.wait(1500);
		// Slot 8 counts the stage's plays, and reaching the table makes it 1.
		assertEquals(1, Applet.themaManager.GetData(0, 8));

		// A won match: her scene after it, then she strips a step and the next opponent comes
		winMatch(game);
		assertEquals(60, Applet.getActiveCanvasId());
		// The after-match scene is the greeting's id plus one.
		assertEquals(CharacterManager.sceneFileStart[0] + 1, Applet.gameScript.scene_id);
		playScene(game);
		game.wait(1500);
		assertTrue(Applet.isCanvasIdStack(4));
		assertEquals(1, Applet.themaManager.GetData(0, 0));
		assertEquals(1, CharacterManager.enemyChar[0][0].charInfo.GetStripStep());
		assertEquals(1, CharacterManager.curEnemyIndex);
		ThemaProc saved = new ThemaProc(0);
		saved.LoadData();
		assertEquals(1, saved.GetData(0));
		// The review popup (40) opens once one opponent is beaten. Back closes it so the menu gets
		// the taps.
		if (Applet.getActiveCanvasId() == 40)
			game.back();

		// The last stage (reaching it takes 23 wins): its win ends the story
		Applet.themaManager.SetData(0, 0, 23);
		game.wait(1000);
		game.tap(620, 1220);
		game.wait(1500);
		playScene(game);
		game.wait(1500);
		winMatch(game);
		playScene(game);
		game.wait(1500);
		assertEquals(41, Applet.getActiveCanvasId());
		// Kind 2 is the "story finished" notice. Its button leads to the menu, now in infinity
		// mode (playMode 1).
		assertEquals(2, ((Canvas_Popup) Applet.getActiveCanvasPtr()).warnKind);
		game.tap(360, 740);
		game.wait(1500);
		assertEquals(4, Applet.getActiveCanvasId());
		assertEquals(1, Applet.playMode);

		// The next theme now opens
		game.back();
		game.wait(1500);
		openTheme(game, 1);
		assertEquals(4, Applet.getActiveCanvasId());
		assertEquals(1, Applet.themaManager.GetCurThema());
		// A theme opened for the first time starts in story mode (0).
		assertEquals(0, Applet.playMode);
	}
}
