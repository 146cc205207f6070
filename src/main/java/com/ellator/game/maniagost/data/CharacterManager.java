package com.ellator.game.maniagost.data;

import com.ellator.game.maniagost.Applet;
import com.ellator.game.maniagost.Rid;
import com.ellator.game.maniagost.lib.Graph;
import com.ellator.game.maniagost.lib.PixelOp;

/**
 * The hero, the 5 x 8 women and the tables that story and infinity mode read. Every character is
 * named by (type, thema, index): type 0 is the hero (index 8 in scenes), type 1 a woman of a theme.
 * Story stage s of a theme meets woman s % 8 at strip step s / 8.
 */
public class CharacterManager {
	public static final int THEMA_MAXNUM = 5;
	public static final int CHAR_MAXNUM = 8;
	public static final int HERO_INDEX = 8;
	// Infinity mode: three rounds of the 8 women (Canvas_Menu stops its stage at 23).
	public static final int INFINITY_STAGE_MAXNUM = 24;
	// An opponent starts a stage with this many points' worth of money.
	public static final int ENEMY_MONEY_POINT = 30;

	// Strip steps per theme: scene files hold a start and an end scene per step (6 per woman, 8 in
	// director). Hip plays its first half from behind (back files) and its second half from the front.
	public static byte[] STRIP_MAXNUM_NORMAL = {3, 3, 4, 3, 6};
	public static int[] STRIP_HALF_NORMAL = {3, 3, 4, 3, 3};
	public static int[] modeEntryMaxnum = new int[THEMA_MAXNUM];
	public static int[] modeEntryHalf = new int[THEMA_MAXNUM];
	public static int[] themaStageMax = new int[THEMA_MAXNUM];
	public static byte[][] VsCharacter = new byte[THEMA_MAXNUM][];
	public static byte[][] vsCharacterStep = new byte[THEMA_MAXNUM][];

	public static int[] sceneFileStart = {Rid.scene_bikini_01_1, Rid.scene_breast_01_1, Rid.scene_director_01_1, Rid.scene_pinup_01_1, Rid.scene_hip_01_1};
	public static int[] sceneFileCharacterGap = {6, 6, 8, 6, 6};
	public static int[] sceneBackFileStart = {0, 0, 0, 0, Rid.scene_hip_01_b_1};
	public static int[] sceneBackFileCharacterGap = {0, 0, 0, 0, 4};
	// 0 is no scene: breast and hip have no prologue or epilogue.
	public static int[] sceneFileProlog = {Rid.scene_bikini_prol, 0, Rid.scene_director_prol, Rid.scene_pinup_prol, 0};
	public static int[] sceneFileEpilog = {Rid.scene_bikini_epil, 0, Rid.scene_director_epil, Rid.scene_pinup_epil, 0};
	// The pinup standing characters are not numbered in order.
	static final int[] PINUP_CHAR_RES = {Rid.c_pinup_01, Rid.c_pinup_02, Rid.c_pinup_03, Rid.c_pinup_04, Rid.c_pinup_05, Rid.c_pinup_06, Rid.c_pinup_07, Rid.c_pinup_08};

	// Index 8 and up (hero, and hip's second motion) are used by the scenes.
	public static int[][] CHARACTER_OFFSET_X = new int[THEMA_MAXNUM][CHAR_MAXNUM * 2 + 1];
	public static int[][] CHARACTER_OFFSET_Y = new int[THEMA_MAXNUM][CHAR_MAXNUM * 2 + 1];
	public static int[][] CHAR_GALLERY_OFFSET_Y = new int[THEMA_MAXNUM][CHAR_MAXNUM];
	public static int[][] CHAR_SLOT_OFFSET_X = new int[THEMA_MAXNUM][CHAR_MAXNUM];
	public static int[][] CHAR_SLOT_OFFSET_Y = new int[THEMA_MAXNUM][CHAR_MAXNUM];
	public static int[] CHAR_SCALE = {100, 100, 100, 100, 100};
	// Width min, width max, height min, height max of the in-game drag, per woman.
	public static int[] CHARACTER_DRAG_AREA = new int[CHAR_MAXNUM * 4];
	// Coin values, smallest first.
	public static int[] COIN_SCENE_CNT = {1, 5, 10, 50, 100, 500};

	public static long HERO_INFO_CHARING_MONEY = 10000;
	public static int LEVEL_EXPER_MAXNUM = 100;
	public static int TOUCH_ME_CNT = 10;
	public static int TOUCH_ME_COIN_CNT = 500;

	public static String[] chara_name;
	public static String[] themaName;

	public static GameChar pChar_hero;
	public static GameCharInfo_Hero defaultHeroData;
	public static GameChar[][] enemyChar;
	public static GameChar pChar_enemy;
	public static GameCharInfo enemyData;
	public static int curEnemyIndex;
	public static CharacterControl charControl;

	static {
		for (int t = 0; t < THEMA_MAXNUM; t++) {
			// Bikini: 8 * 3 = 24 story stages and 48 in all with infinity; hip: 8 * 6 = 48 and 72.
			modeEntryMaxnum[t] = CHAR_MAXNUM * STRIP_MAXNUM_NORMAL[t];
			modeEntryHalf[t] = CHAR_MAXNUM * STRIP_HALF_NORMAL[t];
			themaStageMax[t] = modeEntryMaxnum[t] + INFINITY_STAGE_MAXNUM;
			// A byte holds woman 0-7 and step 0-5 without overflow.
			VsCharacter[t] = new byte[modeEntryMaxnum[t]];
			vsCharacterStep[t] = new byte[modeEntryMaxnum[t]];
			for (int s = 0; s < modeEntryMaxnum[t]; s++) {
				// Stage 13 meets woman 5 at strip step 1.
				VsCharacter[t][s] = (byte) (s % CHAR_MAXNUM);
				vsCharacterStep[t][s] = (byte) (s / CHAR_MAXNUM);
			}
		}
		for (int i = 0; i < CHARACTER_DRAG_AREA.length; i++)
			CHARACTER_DRAG_AREA[i] = (i & 1) == 0 ? -100 : 100;
	}

	/**
	 * The hero's GameChar shares its record with defaultHeroData, so money and counters written
	 * through either are the same.
	 */
	public static void init() {
		// The hero is made with thema 0; GetGameCharByIndex returns him whatever thema is asked
		// for.
		pChar_hero = new GameChar(0, 0, HERO_INDEX);
		// The cast throws ClassCastException unless the hero's GameChar carries a
		// GameCharInfo_Hero.
		defaultHeroData = (GameCharInfo_Hero) pChar_hero.charInfo;
		enemyChar = new GameChar[THEMA_MAXNUM][CHAR_MAXNUM];
		for (int t = 0; t < THEMA_MAXNUM; t++)
			for (int i = 0; i < CHAR_MAXNUM; i++)
				enemyChar[t][i] = new GameChar(1, t, i);
		charControl = new CharacterControl();
	}

	public static GameChar GetGameCharByIndex(int type, int thema, int idx) {
		// Type 0 ignores thema and idx; any other type indexes enemyChar and throws outside thema
		// 0-4 or idx 0-7.
		return type == 0 ? pChar_hero : enemyChar[thema][idx];
	}

	/**
	 * Sets the slot's character up anew: kind, voice style and drawing state.
	 */
	public static void Initialize(int type, int thema, int idx) {
		GameChar ch = GetGameCharByIndex(type, thema, idx);
		// The hero always takes index 8, whatever idx is passed.
		ch.SetCharacterKind(type, thema, type == 0 ? HERO_INDEX : idx);
		ch.init();
	}

	public static void LoadData(int type, int thema, int idx) {
		GetGameCharByIndex(type, thema, idx).charInfo.LoadData();
	}

	public static void SaveData(int type, int thema, int idx) {
		GetGameCharByIndex(type, thema, idx).charInfo.SaveData();
	}

	public static void InitData(int type, int thema, int idx) {
		GetGameCharByIndex(type, thema, idx).init();
	}

	public static void FreeData(int type, int thema, int idx) {
		GetGameCharByIndex(type, thema, idx).Free();
	}

	public static void FreeDataAllCharacter() {
		pChar_hero.Free();
		for (int t = 0; t < THEMA_MAXNUM; t++)
			for (int i = 0; i < CHAR_MAXNUM; i++)
				enemyChar[t][i].Free();
	}

	public static void SetEnemy(int thema, int idx) {
		curEnemyIndex = idx;
		pChar_enemy = enemyChar[thema][idx];
		enemyData = pChar_enemy.charInfo;
		// The hearts follow the current theme, not the thema passed here.
		SetWomanHeart(idx);
	}

	/**
	 * Readies the opponent of a stage. At a stage start (dialog flag 0) a woman with no money left
	 * gets a new purse; one still in a stage keeps hers.
	 */
	public static void Prepare(int type, int thema, int idx, int playMode, int stage, int dialogFlag) {
		GameCharInfo info = GetGameCharByIndex(type, thema, idx).charInfo;
		// playMode and stage are not read. Only a stage start refills, and only a purse of 0 or
		// less: theme 2 gives 300 * 30 = 9000.
		if (dialogFlag == 0 && info.GetMoney() <= 0)
			info.Init(GetCurGostopDefMoney() * ENEMY_MONEY_POINT, false);
	}

	/**
	 * Money per point of the current theme.
	 */
	public static long GetCurGostopDefMoney() {
		// Theme 0 pays 100 per point, theme 4 pays 500.
		return 100L * (Applet.themaManager.GetCurThema() + 1);
	}

	/**
	 * Hero 3 takes the hero's voice; the women share the other three.
	 */
	public static int GetCharacterStyle(int chaKind, int courseKind, int cKind) {
		// courseKind is not read; woman 5 takes style 5 % 3 = 2.
		return chaKind == 0 ? 3 : cKind % 3;
	}

	/**
	 * Standing character resource of a character less 20000 (GameChar adds it back). The hero has
	 * his own in hip and the bikini one elsewhere.
	 */
	public static int CheckMotionChangeResource(int motion, int cKind, int courseKind) {
		int res;
		// The hero test comes first, so in pinup the hero takes the bikini hero.
		if (cKind == HERO_INDEX)
			res = courseKind == 4 ? Rid.c_hip_hero : Rid.c_bikini_hero;
		else if (courseKind == 3)
			res = PINUP_CHAR_RES[cKind];
		else
			res = Rid.c_bikini_01 + courseKind * (Rid.c_breast_01 - Rid.c_bikini_01) + cKind;
		return res - 20000;
	}

	public static int Motion_WorldToLocal(int cKind, int motion) {
		// World and local motion numbers are the same.
		return motion;
	}

	public static void ChangeMotion(int type, int thema, int idx, int motion, int pat) {
		GameChar ch = GetGameCharByIndex(type, thema, idx);
		// Kind and cha_kind_same come from the character; thema is the one passed in.
		ch.ChangeMotion(ch.gameCha_kind, thema, motion, ch.cha_kind_same, pat);
	}

	public static void ChangeFace(int type, int thema, int idx, int face) {
		GetGameCharByIndex(type, thema, idx).ChangeFace(face);
	}

	public static void ChangeCloth(int type, int thema, int idx, int cloth) {
		GetGameCharByIndex(type, thema, idx).ChangeCloth(cloth);
	}

	public static void ChangeFlip(int type, int thema, int idx, int flip) {
		GetGameCharByIndex(type, thema, idx).ChangeFlip(flip);
	}

	public static void ChangeLayerBase(int type, int thema, int idx, int base) {
		GetGameCharByIndex(type, thema, idx).ChangeLayerBase(base);
	}

	public static void ChangeLayerBetween(int type, int thema, int idx, int between) {
		GetGameCharByIndex(type, thema, idx).ChangeLayerBetween(between);
	}

	public static void ChangeLayerAfterFace(int type, int thema, int idx, int afterFace) {
		GetGameCharByIndex(type, thema, idx).ChangeLayerAfterFace(afterFace);
	}

	public static int GetCurMotion(int type, int thema, int idx) {
		return GetGameCharByIndex(type, thema, idx).GetCurMotion();
	}

	public static void Draw_xy(int type, int thema, int idx, int x, int y) {
		GetGameCharByIndex(type, thema, idx).Draw_xy(x, y);
	}

	public static void Draw_xy(int type, int thema, int idx, int x, int y, int pixelKind, int pixelVal, long pixelColor) {
		GetGameCharByIndex(type, thema, idx).Draw_xy(x, y, pixelKind, pixelVal, pixelColor);
	}

	public static void Draw_direct_scale(int type, int thema, int idx, int x, int y, int xscale, int yscale) {
		GetGameCharByIndex(type, thema, idx).Draw_direct_scale(x, y, xscale, yscale);
	}

	public static void Draw_direct_scale(int type, int thema, int idx, int x, int y, int xscale, int yscale, int pixelKind, int pixelVal, long pixelColor) {
		GetGameCharByIndex(type, thema, idx).Draw_direct_scale(x, y, xscale, yscale, pixelKind, pixelVal, pixelColor);
	}

	/**
	 * Draws a woman at her strip step: at (x, y) when direct, else at (x, y) from her own draw
	 * position; the character charControl drives is moved by it, and the hide hearts go on top
	 * unless bNoHide.
	 */
	public static void DrawStrip(int type, int thema, int idx, int x, int y, int scale, int stripStep, boolean bNoHide, byte stripMax, boolean direct, PixelOp pixelOp) {
		GameChar ch = GetGameCharByIndex(type, thema, idx);
		if (!direct) {
			x += ch.draw_x;
			y += ch.draw_y;
		}
		CharacterControl c = charControl;
		// Only the character charControl drives gets its move, shake and offset.
		if (c.charType == type && c.charThema == thema && c.charIdx == idx) {
			// Adds how far it stands from its base, so charX equal to charBaseX moves nothing.
			x += c.charX - c.charBaseX + c.shake_x + c.offsetX;
			y += c.charY - c.charBaseY + c.shake_y + c.offsetY;
		}
		if (pixelOp == null)
			ch.Draw_direct_scale(x, y, scale, scale);
		else
			ch.Draw_direct_scale(x, y, scale, scale, pixelOp.kind, pixelOp.value, pixelOp.color);

		// No hearts on the hero, nor while draw_state is negative.
		if (!bNoHide && type == 1 && ch.draw_state >= 0)
			Applet.womanHeart.Paint(x, y, scale, stripStep < stripMax ? stripStep : stripMax, ch.cloth_strip, ch.cloth_strip_param);
	}

	/**
	 * The hide hearts alone, over a woman drawn at (x, y).
	 */
	public static void DrawWomanBodyHide(int type, int thema, int idx, int x, int y, int scale, int drawFrame, int allFrameCnt, int heartType) {
		GameChar ch = GetGameCharByIndex(type, thema, idx);
		Applet.womanHeart.Paint(x, y, heartType, scale, drawFrame, allFrameCnt, ch.cloth_strip, ch.cloth_strip_param);
	}

	/**
	 * Hearts for a woman of the current theme: balloons while hip is seen from behind, stickers
	 * otherwise.
	 */
	public static void SetWomanHeart(int idx) {
		int thema = Applet.themaManager.GetCurThema();
		// Hip steps 0-2 are seen from behind and take balloons; from step 3 stickers.
		boolean back = thema == 4 && enemyChar[thema][idx].charInfo.GetStripStep() < STRIP_HALF_NORMAL[thema];
		SetWomanHeart(thema, idx, back ? WomanHideHeart.HEART_TYPE_BALLOON : WomanHideHeart.HEART_TYPE_STICKER);
	}

	/**
	 * Hearts at the chest (left, right) and hips (bottom), relative to the woman's feet.
	 */
	public static void SetWomanHeart(int thema, int idx, int heartType) {
		// thema and idx are not read: every woman gets the same spots, chest at x ±70 and y -760,
		// hips at y -520.
		Applet.womanHeart.Initialize(true, heartType, true, true, true, -70, -760, 70, -760, 0, -520, 100, 100, 0);
	}

	/**
	 * Speech text colour: the hero's differs from everyone else's.
	 */
	public static void SetCharacterSpeechColor(int chara) {
		Graph.SetColor(chara == HERO_INDEX ? 0xffa0d8ff : 0xffffffff);
	}
}
