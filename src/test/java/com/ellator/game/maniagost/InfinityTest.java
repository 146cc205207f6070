package com.ellator.game.maniagost;

import static org.junit.Assert.*;

import com.ellator.game.maniagost.data.CharacterManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Infinity mode on a theme whose story is done: the opponents cycle and the round counter advances. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi")
public class InfinityTest {
	Start game = new Start();

	@After
	public void stop() {
		game.stop();
	}

	/** Start on the main menu, her greeting, the match won, her scene after it. */
	void match(int opponent) {
		game.tap(620, 1220);
		game.wait(1500);
		assertEquals(60, Applet.getActiveCanvasId());
		// The infinity greeting is the opponent's scene at the hero's step 2
		assertEquals(CharacterManager.sceneFileStart[0] + opponent * 6 + 4, Applet.gameScript.scene_id);
		StoryTest.playScene(game);
		game.wait(1500);
		StoryTest.winMatch(game);
		assertEquals(CharacterManager.sceneFileStart[0] + opponent * 6 + 5, Applet.gameScript.scene_id);
		StoryTest.playScene(game);
		game.wait(1500);
		assertEquals(4, Applet.getActiveCanvasId());
	}

	@Test
	public void infinity() throws Exception {
		game.launch();
		game.wait(2500);
		game.tap(360, 740);
		game.wait(1000);
		// The first theme's story done (its 24 wins), prologue and epilogue seen
		Applet.themaManager.SetData(0, 0, 24);
		// gameData 18 and 19 mark prologue and epilogue as seen.
		Applet.gameData[18] = Applet.gameData[19] = 1;
		StoryTest.openTheme(game, 0);
		assertEquals(1, Applet.playMode);
		assertEquals(0, CharacterManager.curEnemyIndex);

		match(0);
		// GetData(0, 1) counts infinity wins; one match makes it 1.
		assertEquals(1, Applet.themaManager.GetData(0, 1));
		// The beaten opponent ends at her full strip step.
		assertEquals(CharacterManager.STRIP_MAXNUM_NORMAL[0], CharacterManager.enemyChar[0][0].charInfo.GetStripStep());
		assertEquals(1, CharacterManager.curEnemyIndex);
		assertEquals(0, Applet.themaManager.GetData2byte(0, 12));

		// After the eighth opponent the first comes again and the round counter goes up
		Applet.themaManager.SetData(0, 1, 7);
		match(7);
		assertEquals(8, Applet.themaManager.GetData(0, 1));
		assertEquals(0, CharacterManager.curEnemyIndex);
		// Opponent 8 wraps to index 0 and the 2-byte round counter reaches 1.
		assertEquals(1, Applet.themaManager.GetData2byte(0, 12));
	}
}
