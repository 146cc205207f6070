package com.ellator.game.maniagost;

import static org.junit.Assert.*;

import com.ellator.game.maniagost.canvas.Canvas_Menu;
import com.ellator.game.maniagost.data.CharacterManager;
import com.ellator.game.maniagost.data.SceneEventManage;
import com.ellator.game.maniagost.data.ThemaManager;
import com.ellator.game.maniagost.data.ThemaProc;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The rules of story and infinity progress: stage advance, strip steps, mode and opponent, the scene of each stage. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi")
public class StoryRulesTest {
	Start game = new Start();
	ThemaManager thema;

	@After
	public void stop() {
		game.stop();
	}

	@Test
	public void stageAdvance() throws Exception {
		game.launch();
		thema = Applet.themaManager;
		// Only its upgrade methods are used here.
		Canvas_Menu menu = new Canvas_Menu();

		// Story: the stage's opponent strips one step, the stage rises, its flag and play count reset, all saved
		thema.SetCurThema(1);
		// Slot 0 is the stage, 4 the won flag and 8 the play count, going by the asserts below.
		// Going from stage 9 to 10 strips opponent 1 to step 2, and stage 10 belongs to opponent
		// 2.
		thema.SetData(1, 0, 9);
		thema.SetData(1, 4, 1);
		thema.SetData(1, 8, 3);
		int level = CharacterManager.defaultHeroData.m_Level;
		menu.UpgradeStoryMode();
		assertEquals(10, thema.GetData(1, 0));
		assertEquals(0, thema.GetData(1, 4));
		assertEquals(0, thema.GetData(1, 8));
		assertEquals(2, CharacterManager.enemyChar[1][1].charInfo.GetStripStep());
		assertEquals(level + 1, CharacterManager.defaultHeroData.m_Level);
		ThemaProc saved = new ThemaProc(1);
		saved.LoadData();
		assertEquals(10, saved.GetData(0));
		CharacterManager.enemyChar[1][1].charInfo.SetStripStep((byte) 0);
		// The step is zeroed and file 4 is reloaded for opponent 1 of theme 1, so step 2 can only
		// come from the save.
		Applet.LoadFile(4, 1, 1);
		assertEquals(2, CharacterManager.enemyChar[1][1].charInfo.GetStripStep());
		// playMode 0 is story, and the opponent follows from the stage.
		Applet.SetCurThemaState();
		assertEquals(0, Applet.playMode);
		assertEquals(2, CharacterManager.curEnemyIndex);

		// The last stage's win ends the story: infinity mode from then on
		thema.SetData(1, 0, CharacterManager.modeEntryMaxnum[1] - 1);
		// Slot 1 is the infinity count. Once the story ends, count 5 makes opponent 5 the next
		// one.
		thema.SetData(1, 1, 5);
		menu.UpgradeStoryMode();
		assertEquals(CharacterManager.modeEntryMaxnum[1], thema.GetData(1, 0));
		Applet.SetCurThemaState();
		assertEquals(1, Applet.playMode);
		assertEquals(5, CharacterManager.curEnemyIndex);

		// Infinity: the opponent strips fully, the count rises, the round is the count over 8
		thema.SetCurThema(2);
		// Theme 2 is already past its story, and slots 5 and 9 are reset like 4 and 8 in story
		// mode. Count 15 is opponent 15 % 8 = 7, who strips fully. At 16 the next is 16 % 8 = 0,
		// and the round at slot 12 is 16 / 8 = 2.
		thema.SetData(2, 0, CharacterManager.modeEntryMaxnum[2]);
		thema.SetData(2, 1, 15);
		thema.SetData(2, 5, 1);
		thema.SetData(2, 9, 2);
		menu.UpgradeInfinityMode();
		assertEquals(16, thema.GetData(2, 1));
		assertEquals(2, thema.GetData2byte(2, 12));
		assertEquals(0, thema.GetData(2, 5));
		assertEquals(0, thema.GetData(2, 9));
		assertEquals(CharacterManager.STRIP_MAXNUM_NORMAL[2], CharacterManager.enemyChar[2][7].charInfo.GetStripStep());
		Applet.SetCurThemaState();
		assertEquals(1, Applet.playMode);
		assertEquals(0, CharacterManager.curEnemyIndex);

		// The count stops at the theme's last stage
		thema.SetData(2, 1, 23);
		// 23 is the last count here: themaStageMax[2] equals the clear count plus one, and the
		// count no longer moves.
		menu.UpgradeInfinityMode();
		assertEquals(23, thema.GetData(2, 1));
		assertEquals(CharacterManager.themaStageMax[2], thema.GetClearStageCnt(2) + 1);
	}

	/**
	 * Kind 0 is story and 1 infinity, param2 0 the greeting and 1 the after-match scene. The
	 * events are cleared first, so the assert shows that Set itself queues none.
	 */
	int scene(int kind, int param1, int param2, int param3) {
		SceneEventManage.DeleteAll();
		Applet.gameScript.Set(kind, param1, param2, param3);
		assertEquals(0, SceneEventManage.eventCnt);
		return Applet.gameScript.scene_id;
	}

	@Test
	public void sceneOfEachStage() throws Exception {
		game.launch();
		thema = Applet.themaManager;
		// Every story stage of every theme has its greeting and its after-match scene
		for (int t = 0; t < ThemaManager.THEMA_MAX; t++) {
			thema.SetCurThema(t);
			for (int stage = 0; stage < CharacterManager.modeEntryMaxnum[t]; stage++) {
				// For example stage 10 of theme 0 runs bikini_03_3, then _03_4.
				assertEquals(scene(0, stage, 0, 0) + 1, scene(0, stage, 1, 0));
			}
		}
		// An opponent's file holds a start and an end scene per strip step
		thema.SetCurThema(0);
		assertEquals(Rid.scene_bikini_03_3, scene(0, 10, 0, 0));
		assertEquals(Rid.scene_bikini_03_4, scene(0, 10, 1, 0));
		// Meeting her again after a lost match: the short greeting
		assertEquals(3001, scene(0, 10, 0, 1));
		assertEquals(Rid.scene_bikini_03_4, scene(0, 10, 1, 1));
		// Infinity: the opponent's scenes at the hero's step 2 (3 in the director theme)
		assertEquals(Rid.scene_bikini_04_5, scene(1, 3, 0, 0));
		thema.SetCurThema(2);
		assertEquals(Rid.scene_director_04_7, scene(1, 3, 0, 0));
		// The hip theme: background scenes for the first half of its stages, normal ones after
		thema.SetCurThema(4);
		// Stage 5 falls in the first half, and stage 29 in the second.
		assertEquals(Rid.scene_hip_06_b_1, scene(0, 5, 0, 0));
		assertEquals(3002, scene(0, 5, 0, 1));
		assertEquals(Rid.scene_hip_06_1, scene(0, 29, 0, 0));
		assertEquals(3001, scene(0, 29, 0, 1));
	}
}
