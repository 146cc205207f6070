package com.ellator.game.maniagost.data;

// SKELETON: generated from the callers; to be written.
public class CharacterManager {
    public static int[] CHARACTER_DRAG_AREA;
    public static int[][] CHARACTER_OFFSET_X;
    public static int[][] CHARACTER_OFFSET_Y;
    public static int[][] CHAR_GALLERY_OFFSET_Y;
    public static int[] CHAR_SCALE;
    public static int[][] CHAR_SLOT_OFFSET_X;
    public static int[][] CHAR_SLOT_OFFSET_Y;
    public static int[] COIN_SCENE_CNT;
    public static long HERO_INFO_CHARING_MONEY;
    public static int LEVEL_EXPER_MAXNUM;
    public static int[] STRIP_HALF_NORMAL;
    public static byte[] STRIP_MAXNUM_NORMAL;
    public static int TOUCH_ME_CNT;
    public static int TOUCH_ME_COIN_CNT;
    public static byte[][] VsCharacter;
    public static com.ellator.game.maniagost.data.CharacterControl charControl;
    public static String[] chara_name;
    public static int curEnemyIndex;
    public static com.ellator.game.maniagost.data.GameCharInfo_Hero defaultHeroData;
    public static com.ellator.game.maniagost.data.GameChar[][] enemyChar;
    public static com.ellator.game.maniagost.data.GameCharInfo enemyData;
    public static int[] modeEntryHalf;
    public static int[] modeEntryMaxnum;
    public static com.ellator.game.maniagost.data.GameChar pChar_enemy;
    public static com.ellator.game.maniagost.data.GameChar pChar_hero;
    public static int[] sceneBackFileCharacterGap;
    public static int[] sceneBackFileStart;
    public static int[] sceneFileCharacterGap;
    public static int[] sceneFileEpilog;
    public static int[] sceneFileProlog;
    public static int[] sceneFileStart;
    public static String[] themaName;
    public static int[] themaStageMax;
    public static byte[][] vsCharacterStep;
    public static void ChangeCloth(int p0, int p1, int p2, int p3) {}
    public static void ChangeFace(int p0, int p1, int p2, int p3) {}
    public static void ChangeFlip(int p0, int p1, byte p2, byte p3) {}
    public static void ChangeLayerAfterFace(int p0, int p1, byte p2, byte p3) {}
    public static void ChangeLayerBase(int p0, int p1, byte p2, byte p3) {}
    public static void ChangeLayerBetween(int p0, int p1, byte p2, byte p3) {}
    public static void ChangeMotion(int p0, int p1, int p2, int p3, int p4) {}
    public static int CheckMotionChangeResource(int p0, int p1, int p2) { return 0; }
    public static void DrawStrip(int p0, int p1, int p2, int p3, int p4, int p5, int p6, boolean p7, byte p8, boolean p9, com.ellator.game.maniagost.lib.PixelOp p10) {}
    public static void DrawWomanBodyHide(int p0, int p1, int p2, int p3, int p4, int p5, int p6, int p7, int p8) {}
    public static void Draw_direct_scale(int p0, int p1, int p2, int p3, int p4, int p5, int p6, int p7, int p8, long p9) {}
    public static void Draw_direct_scale(int p0, int p1, int p2, int p3, int p4, int p5, int p6) {}
    public static void Draw_xy(int p0, int p1, short p2, int p3, int p4, int p5, int p6, int p7) {}
    public static void Draw_xy(int p0, int p1, int p2, int p3, int p4) {}
    public static void FreeData(int p0, int p1, int p2) {}
    public static void FreeDataAllCharacter() {}
    public static int GetCharacterStyle(int p0, int p1, int p2) { return 0; }
    public static int GetCurGostopDefMoney() { return 0; }
    public static int GetCurMotion(int p0, int p1, int p2) { return 0; }
    public static com.ellator.game.maniagost.data.GameChar GetGameCharByIndex(int p0, int p1, int p2) { return null; }
    public static void InitData(int p0, int p1, int p2) {}
    public static void Initialize(int p0, int p1, int p2) {}
    public static void LoadData(int p0, int p1, int p2) {}
    public static int Motion_WorldToLocal(int p0, int p1) { return 0; }
    public static void Prepare(int p0, int p1, int p2, int p3, int p4, int p5) {}
    public static void SaveData(int p0, int p1, int p2) {}
    public static void SetCharacterSpeechColor(int p0) {}
    public static void SetEnemy(int p0, int p1) {}
    public static void SetWomanHeart(int p0) {}
    public static void SetWomanHeart(int p0, int p1, int p2) {}
    public static void init() {}
}
