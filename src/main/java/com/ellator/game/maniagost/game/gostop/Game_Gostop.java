package com.ellator.game.maniagost.game.gostop;

import com.ellator.game.maniagost.Applet;
import com.ellator.game.maniagost.TouchScreen;
import com.ellator.game.maniagost.cdata.GameEvtAction;
import com.ellator.game.maniagost.cdata.GameInterface;
import com.ellator.game.maniagost.cdata.Sound;
import com.ellator.game.maniagost.cons;
import com.ellator.game.maniagost.data.CharacterManager;
import com.ellator.game.maniagost.lib.AniContainer;
import com.ellator.game.maniagost.lib.ClbLoader;
import com.ellator.game.maniagost.lib.ClbRms;
import com.ellator.game.maniagost.lib.ClbUtil;
import com.ellator.game.maniagost.lib.myImage;
import com.ellator.game.maniagost.lib.stScreenVertex;

public class Game_Gostop implements GameInterface {
  public boolean checkStageSkill;

  public int ST_BNx, ST_BNy, EQX, EQY;

  public static final int GSB_GO = 0;

  public static final int GSB_SHAKE = 1;

  public static final int GSB_BBAK = 2;

  public static final int AI_EASY_BIG = 0;

  public static final int AI_EASY_MID = 1;

  public static final int AI_EASY_LOW = 2;

  public static final int AI_EASY_NONE = 3;

  public static final int CARD_SEND_MOVE_NONE = 0;

  public static final int CARD_SEND_MOVE_ING = 1;

  public static final int CARD_SEND_MOVE_FINISH = 2;

  public static final int IMAGE_PLAYSTATE_MAXNUM = 5;

  static final int DRAWRESULT_MULT_GWANG_PAK = 0;

  static final int DRAWRESULT_MULT_MUNG_PAK = 1;

  static final int DRAWRESULT_MULT_PEE_PAK = 2;

  static final int DRAWRESULT_MULT_GO_PAK = 3;

  static final int DRAWRESULT_MULT_GO = 4;

  static final int DRAWRESULT_MULT_SHAKE = 7;

  static final int DRAWRESULT_MULT_MAIN_MISSION = 8;

  static final int DRAWRESULT_MULT_ITEM_MULTY = 9;

  static final int DRAWRESULT_MULT_MAXNUM = 10;

  static final int DRAWRESULT_IDX_PUSH = 5;

  static final int DRAWRESULT_IDX_NAGARY = 6;

  static final int DRAWRESULT_SCORE_GWANG = 0;

  static final int DRAWRESULT_SCORE_PEE = 1;

  static final int DRAWRESULT_SCORE_10 = 2;

  static final int DRAWRESULT_SCORE_TTI = 3;

  static final int DRAWRESULT_SCORE_GODORY = 4;

  static final int DRAWRESULT_SCORE_CHUNG = 5;

  static final int DRAWRESULT_SCORE_HONG = 6;

  static final int DRAWRESULT_SCORE_CHO = 7;

  static final int DRAWRESULT_SCORE_GO = 8;

  static final int DRAWRESULT_SCORE_ITEM = 9;

  static final int DRAWRESULT_SCORE_MAXNUM = 10;

  // ' 기본 구도
  public static final int QY_INTERFACE_Y = 15;

  public static final int QY_POS_EAT_COM = 0;

  public static final int QY_POS_BACK = 1;

  public static final int QY_POS_EAT_USER = 2;

  public static final int QY_POS_HAS_USER = 3;

  public static final int QY_BACKCARD_CENTER = 5;

  public static final int QY_EATCARD_COM = 6;

  public static final int QY_EATCARD_USER = 7;

  public static final int QY_CARD_USER = 8;

  public static final int QY_EVENT_CENTER = 9;

  public static final int QY_EVENT_COM = 10;

  public static final int QY_EVENT_USER = 11;

  public int m_GameFocus_delay; // ": 게임의 포커스가 바뀌는 딜레이 Time

  /**
   * These flags are powers of two so several can be combined in one int with bitwise OR.
   */
  public static final int TAKE_PEE_FLG_BOMB = 1;

  public static final int TAKE_PEE_FLG_EAT_BBAK = 2;

  public static final int TAKE_PEE_FLG_KISS = 4;

  public static final int TAKE_PEE_FLG_EQUAL = 8;

  public static final int TAKE_PEE_FLG_ALL = 16;

  public static final int TAKE_PEE_FLG_BONUS = 32;

  public static final int CARD_VALUE_CHO = 6;

  public static final int CARD_VALUE_HONG = 7;

  public static final int CARD_VALUE_CHANG = 8; // '칼, 창

  public static final int CARD_VALUE_GODORY = 11; // '고도리

  private static final int START_CARD_GIVE_COUNT = 20;

  private static final int CARD_BETWEEN_GAP = 2;

  private static final int CARD_EFF_NONE = 0;

  private static final int CARD_EFF_DARK = 1;

  private static final int CARD_EFF_LIGHT = 2;

  private static final int CARD_EFF_DIAGONAL_LINE = 3;

  private static final int CARD_EFF_EMERGENCY = 4;

  private static final int CARD_EFF_FREE_EMERGENCY = 5;

  private static final int CARD_EFF_SHADOW = 6;

  public static final int PLAY_TEMP_IMG_MAXNUM = 25;

  public static final int PLAY_TEMP_ANI_MAXNUM = 3;

  /**
   * BLANKET_RANGE_Y and BLANKET_POS_Y are read in parallel, one entry per layer, so both must keep
   * four entries.
   */
  public static short[] BLANKET_RANGE_Y = { 252, 630, 218, 180 };

  public static short[] BLANKET_POS_Y = { -1280, -1028, -398, -180 };

  public static short BLANKET_RANGE_X = 720;

  /**
   * The four EAT_CARD_* arrays are parallel, one entry per eaten-card group, and must keep the
   * same length.
   */
  private static short[] EAT_CARD_OFF_X = { 10, 185, 185, 470 };

  private static short[] EAT_CARD_OFF_WIDTH = { 150, 275, 275, 200 };

  private static short[] EAT_CARD_INIT_GAP_X = { 50, 50, 50, 50 };

  private static short[] EAT_CARD_SHRINK_CNT = { 2, 4, 4, 8 };

  private static short CARD_GAP_X = 1;

  public static short CARD_START_X = 10;

  public static short EAT_CARD_GAP_Y = 85;

  public myImage imgIconGsb, imgIconGsbGray, imgNumGsb, imgNumScore, imgScoreFrame;

  public myImage imgEff_card_dirty, imgEff_spc_emergency_free, imgEff_card_strike;

  public myImage imgEff_card_flash, imgNumUerMulty;

  public int g_StartCnt;

  public int play_mode_kind;

  public int missionViewTick;

  public int dumy_x;

  public int dumy_y;

  public int heroMultyNum;

  public int heroMultyChangeTick;

  public boolean bViewBoard;

  public int selectCardEat;

  public int selectCardStore;

  public int storeCardCnt;

  public int[] storeCards = new int[52];

  public int machine_x;

  public int machine_y;

  public int hasCardPosX;

  public int hasCardPosY;

  public int m_CurPlayer;

  /**
   * Maps a card index to its image index; some indices share an image.
   */
  public static byte[] cardImgIdx = { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22,
      23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41, 42, 43, 44, 45, 46, 47, 48, 48, 49,
      49, 51, 52
  };

  /**
   * One value per card index, 52 entries in the same order as m_GameCard; CARD_VALUE_* constants
   * name some of these values, for example 11 for godory and 8 for chang.
   */
  private static byte[] CardValue = { 110, 7, 1, 1, 11, 7, 1, 1, 110, 7, 1, 1, 11, 6, 1, 1, 10, 6, 1, 1, 10, 8, 1, 1, 10,
      6, 1, 1, 110, 11, 1, 1, 10, 8, 1, 1, 10, 8, 1, 1, 110, 2, 1, 1, 105, 10, 5, 2, 2, 2, 3, 3 };

  /**
   * Each row holds three card indexes grouped for one special combination; GwangCardIndex below
   * lists the five cards used for the gwang icon.
   */
  public static byte[][] SpecialCardIndex = { { 4, 12, 29 }, { 21, 33, 37 }, { 1, 5, 9 }, { 13, 17, 25 } };

  public static byte[] GwangCardIndex = { 0, 8, 28, 40, 44 }; // //'광패 icon처리시

  private static short[] gameDifficultyLevel = { 30, 55, 80, 100, 120 };

  public int[] touchArea_pos_x = new int[2];

  public int[] touchArea_pos_y = new int[2];

  static stScreenVertex[] screenVert = new stScreenVertex[4];

  public int userSleepTick;

  public int missionSuccessTick;

  public int result_step;

  public int gwangSpecialCheck;

  // 게임상태
  public int g_startFlg;

  public int g_startIndex;

  public int g_startGiveCnt;

  public int g_startCardCnt;

  public boolean m_bForceNextState;

  public long m_TurnMoney;

  public long m_TurnRealMoney;

  public int m_TurnScore;

  public int uluck_max;

  public int m_GameFocus;

  public int m_GameFocus_runState;

  public int m_GameFocus_tick;

  public int m_NextGameFocus;

  public int m_Mission[] = new int[13];

  public int m_StrikePower;

  public int m_CardStrikePower;

  public byte m_GameCard[] = new byte[52];

  public byte store_GameCard[] = new byte[52];

  public int m_Winner;

  public int m_PickupCount;

  public int m_CardCur;

  public int m_PlayCount;

  public int m_PlayState;

  public int m_TurnupCard;

  public int m_TurnupState;

  public int m_EndingFlag;

  public int m_TakePeeCnt;

  public int m_BeforeWinner;

  public int m_BeforeState;

  public int m_BeforePro;

  public int m_StraightWin; // ' 연승 체크

  public int m_CurrentPro;

  public int m_NextPro;

  public int m_NextState;

  public int m_StoreState;

  public int m_StoreState_2;

  public int keyStore;

  public int m_SoundIndex;

  public int m_PushCnt;

  public int m_CardFlashTick;

  public int g_BackEqualCardOld;

  public int g_BackEqualCard;

  public int m_delay_state_in;

  public int m_delay_state_out;

  // '카운터 관리
  public int m_pro_tick;

  public int m_tick_state;

  public int tick;

  public int m_NogameCnt;

  public int m_step;

  public int m_Pro_runState; // ': 현재 루틴이 끝난 상태인지, 대기상태인지 확인한다.

  public int[] QY = new int[30];

  public int[] tempArr = new int[100]; // '일시적으로 사용되는 배열(특별히 여기만 사용하는 것이 아니다.)

  public int g_EndFlag;

  public long g_MaxMoney;

  public long g_MaxScore;

  public long m_DefMoney;

  public int m_TakeCardKind; // ' 먹은 카드의 종류

  public int m_TakeCardCount; // ' 개수

  public int m_TakeCardRoot; // ' 경로

  public long storeScore;

  public int storeVal;

  public int storeVal_2;

  public int storeVal_3;

  public int ai_comKissCnt;

  public int ai_comServiceChangeCnt;

  public int bServiceTurnupTakeCard;

  public int ai_comBeforeTurnCard;

  public int ai_userBakSkipStage;

  private int aiLevel;

  private int aiSection;

  public int straightLose;

  public int m_calcStraightWin;

  public GamePlayer[] m_Player = new GamePlayer[2];

  public BACKCARD[] m_BCard = new BACKCARD[12]; // '배경카드 관련 구조체

  public int clickCardCnt;

  public CLICKCARD[] clickCards = new CLICKCARD[52];

  public int m_GameForceStop;

  public boolean bTwoSelect; // '카드 선택창에서 보드 카드를 2장 선택해야 하는 상황(쪽카드 선택)

  public int m_GameResultMoneyArr[] = new int[3]; // ' 난이도별 점수 기록

  public BIG_CARD m_BigCard = new BIG_CARD();

  public int cardMaxCount = 52;

  public int playTurnMaxCount = 18;

  public int playCnt;

  public int gameProStep;

  public int specialClothTakePeeKind;

  public int stageMulty;

  public GameEvtAction gameEvent = new GameEvtAction();

  public int STAGEGAGE_DEGREE_CNT = 10;

  public myImage[] imgTemp_play = new myImage[PLAY_TEMP_IMG_MAXNUM];

  public AniContainer[] aniTemp_play = new AniContainer[PLAY_TEMP_ANI_MAXNUM];

  // ' 폭탄카드(두장잡은 카드)를 저장하는 변수들
  public byte[] throwCardBuf = new byte[10];

  public byte[] throwCardBuf_index = new byte[10];

  public byte[] throwCardBuf_depth = new byte[10];

  public byte[] throwCardBuf_tick = new byte[10];

  public byte throwCardCount;

  public int myCardBottomOffset;

  public int pictureOffsetX;

  public int viewEatCard;

  public boolean viewResultQuest;

  public boolean bCardSelectPrepareOk;

  /**
   * The labels are indexed by the DRAWRESULT_MULT_* constants plus DRAWRESULT_IDX_PUSH (5) and
   * DRAWRESULT_IDX_NAGARY (6), so the array holds DRAWRESULT_MULT_MAXNUM (10) entries in that
   * order.
   */
  static String DRAWRESULT_MULT_STR[] = { "광박", "멍박", "피박", "고박", "고", "밀기", "나가리", "흔듦", "미션", "부스터" };

  /**
   * The labels are indexed by the DRAWRESULT_SCORE_* constants, 10 entries in the same order.
   */
  static String DRAWRESULT_SCORE_STR[] = { "광", "피", "10끗", "띠", "고도리", "청단", "홍단", "초단", "고", "아이템" };

  public int gameResult_ex;

  public int itemUse_Step;

  public int itemUse_tick;

  public int powerItemApply;

  public int cardStrikeState = -1;

  public boolean bServiceCardTakePee;

  public boolean bTakeCardMode; // '먹은 상황에서 족보 획득하는 상황일때

  public int serviceTurnupTakeCardStep;

  public int pushMaxNum;

  public int pushPerMulty;

  public myImage imgBtnItem;
  public myImage imgIcon_cornerMark;
  public myImage imgIcon_mission;
  public myImage imgBtnPicOnOff;
  public myImage imgBtnViewBack;
  public myImage imgSignSuccess;
  public myImage imgSkillDefence;
  public myImage imgMissionBoard;
  public myImage imgNumMission;
  public myImage imgCardArrow;
  public GamePlayer pPy;

  public int cardSendMoveState;

  public int cardSendMoveState_tick;

  public int jocboSkillTick;

  public int skillDefenceTick;

  /**
   * Builds every player, board card, click card and screen vertex ahead of time, so later code can
   * index these arrays without null checks.
   */
  public Game_Gostop() {

    int i;
    for (i = 0; i < 2; i++) {
      m_Player[i] = new GamePlayer();
    }

    for (i = 0; i < 12; i++) {
      m_BCard[i] = new BACKCARD();
    }

    for (i = 0; i < 52; i++) {
      clickCards[i] = new CLICKCARD();
    }

    // screenVert is static, so each new instance replaces the vertices shared by all instances.
    for (i = 0; i < 4; i++) {
      screenVert[i] = new stScreenVertex();
    }

    m_GameForceStop = 0;
    for (i = 0; i < 3; i++)
      m_GameResultMoneyArr[i] = 0;

  }

  // -------------------------------------------------------------------------------------------

  @Override
  public boolean SaveFile(int Num, int mode, int directset)
  {
    // The item box writes its data first; LoadFile reads it back first, so both methods must keep
    // the same order of fields.
    Applet.itemBox.SaveData();
    // Byte fields are written with writeByte; values outside a byte's range will not survive a
    // save and load.
    ClbRms.writeByte(m_GameForceStop);
    ClbRms.writeLong(m_DefMoney);
    ClbRms.writeByte(m_StraightWin);
    ClbRms.writeByte(m_NogameCnt);
    ClbRms.writeByte(m_PushCnt);

    // The three result entries are written in index order 0, 1, 2; LoadFile reads them back in the
    // same order.
    ClbRms.writeInt(m_GameResultMoneyArr[0]);
    ClbRms.writeInt(m_GameResultMoneyArr[1]);
    ClbRms.writeInt(m_GameResultMoneyArr[2]);
    return true;
  }

  @Override
  public boolean LoadFile(int Num, int mode, int directset)
  {
    // Must mirror SaveFile exactly: item box, force stop, default money, straight wins, no-game
    // count, push count, then the three results.
    Applet.itemBox.LoadData();
    m_GameForceStop = ClbRms.readByte();
    m_DefMoney = ClbRms.readLong();
    m_StraightWin = ClbRms.readByte();
    m_NogameCnt = ClbRms.readByte();
    m_PushCnt = ClbRms.readByte();

    m_GameResultMoneyArr[0] = ClbRms.readInt();
    m_GameResultMoneyArr[1] = ClbRms.readInt();
    m_GameResultMoneyArr[2] = ClbRms.readInt();

    return true;
  }

  @Override
  public boolean DeleteFile(int i, int mode, int index) {
    // The slot number i picks the file name from cons.saveFileName, so it must be a valid index
    // into that array.
    return ClbRms.Delete(cons.saveFileName[i]);
  }

  // -----------------------------------------------------------------------------------------
  // 게임에서 필요한 변수 초기화
  public boolean Initialize(int level) {
    Applet.itemBox.ItemInitialize();

    return true;
  }

  // -----------------------------------------------------------------------------------------
  // 게임데이터들을 메모리에서 Load하고 지우는 역할을 담당.
  // -----------------------------------------------------------------------------------------

  @Override
  public boolean LoadResource(int stage)
  {
    Applet.MakeBackImage(1, 0, 0);
    // All play images are created together only while imgIcon_mission is null, so a second call
    // with images already loaded makes nothing new; FreeResource nulls this field so the next load
    // builds them again.
    if (imgIcon_mission == null) {

      imgIcon_mission = ClbLoader.CreateImage(823, 0, 0);
      imgCardArrow = ClbLoader.CreateImage(806, 0, 0);
      imgSkillDefence = ClbLoader.CreateImage(4803, 0, 0);
      imgIcon_cornerMark = ClbLoader.CreateImage(827, 0, 0);
      imgBtnItem = ClbLoader.CreateImage(825, 0, 0);
      imgBtnViewBack = ClbLoader.CreateImage(824, 15, 0);
      imgSignSuccess = ClbLoader.CreateImage(4807, 0, 0);
      imgBtnPicOnOff = ClbLoader.CreateImage(4809, 15, 0);
      imgMissionBoard = ClbLoader.CreateImage(4822, 0, 0);// //미션스코어 바탕
      imgNumMission = ClbLoader.CreateImage(4823); // //체크 카운터 숫자
      imgIconGsb = ClbLoader.CreateImage(832, 0, 0); // //고 스톱 빽
      imgIconGsbGray = ClbLoader.CreateImage(833, 0, 0); // //고 스톱 빽 회색
      imgNumGsb = ClbLoader.CreateImage(831, 0, 0); // //숫자(멀비)
      imgNumScore = ClbLoader.CreateImage(830, 0, 0); // //스코어에 사용되는 숫자(작게)
      imgScoreFrame = ClbLoader.CreateImage(829, 15, 0); // //멌비 스코어 프레임

      // These three effect images are checked one by one, so one already kept alive elsewhere is
      // reused rather than created twice.
      if (imgEff_card_dirty == null) {
        imgEff_card_dirty = ClbLoader.CreateImage(810, 0, 0);
      }

      if (imgEff_spc_emergency_free == null) {
        imgEff_spc_emergency_free = ClbLoader.CreateImage(809, 0, 0);
      }

      if (imgEff_card_flash == null) {
        imgEff_card_flash = ClbLoader.CreateImage(808, 0, 0);
      }
      imgNumUerMulty = ClbLoader.CreateImage(4806);

      // LoadPlayerHand now only frees the hand data, so calling it here leaves no player hand
      // loaded.
      LoadPlayerHand(0);

      ClbUtil.SystemGC();
    }

    return true;
  }

  @Override
  public boolean FreeResource(int stage)
  {

    // Each image is deleted and then its field set to null, so a repeated free does no harm and
    // LoadResource sees null and rebuilds.
    cons.SAFE_DELETE_IMAGE(imgIcon_mission);
    imgIcon_mission = null;
    cons.SAFE_DELETE_IMAGE(imgCardArrow);
    imgCardArrow = null;
    cons.SAFE_DELETE_IMAGE(imgSkillDefence);
    imgSkillDefence = null;
    cons.SAFE_DELETE_IMAGE(imgIcon_cornerMark);
    imgIcon_cornerMark = null;
    cons.SAFE_DELETE_IMAGE(imgBtnItem);
    imgBtnItem = null;
    cons.SAFE_DELETE_IMAGE(imgBtnViewBack);
    imgBtnViewBack = null;
    cons.SAFE_DELETE_IMAGE(imgSignSuccess);
    imgSignSuccess = null;
    cons.SAFE_DELETE_IMAGE(imgBtnPicOnOff);
    imgBtnPicOnOff = null;
    cons.SAFE_DELETE_IMAGE(imgMissionBoard);
    imgMissionBoard = null;
    cons.SAFE_DELETE_IMAGE(imgNumMission);
    imgNumMission = null;
    cons.SAFE_DELETE_IMAGE(imgIconGsb);
    imgIconGsb = null;
    cons.SAFE_DELETE_IMAGE(imgIconGsbGray);
    imgIconGsbGray = null;
    cons.SAFE_DELETE_IMAGE(imgNumGsb);
    imgNumGsb = null;
    cons.SAFE_DELETE_IMAGE(imgNumScore);
    imgNumScore = null;
    cons.SAFE_DELETE_IMAGE(imgScoreFrame);
    imgScoreFrame = null;

    cons.SAFE_DELETE_IMAGE(imgEff_card_dirty);
    imgEff_card_dirty = null;
    cons.SAFE_DELETE_IMAGE(imgEff_spc_emergency_free);
    imgEff_spc_emergency_free = null;
    // imgEff_card_strike is freed here although LoadResource never creates it; the delete call has
    // to cope with a null field.
    cons.SAFE_DELETE_IMAGE(imgEff_card_strike);
    imgEff_card_strike = null;
    cons.SAFE_DELETE_IMAGE(imgEff_card_flash);
    imgEff_card_flash = null;
    cons.SAFE_DELETE_IMAGE(imgNumUerMulty);
    imgNumUerMulty = null;

    // -----------------------------------------------------------------------------------------

    FreePlayerHand();

    Applet.TempImageFreeAll();
    this.TempImageDeleteAll();

    CharacterManager.FreeDataAllCharacter();

    // The sound on channel 16 is restarted only when it is not already index 57, so leaving the
    // game does not cut and replay music already running.
    if (Sound.getCurPlayingIndex(16) != 57)
      Sound.play(57, 0, true, 16);

    // The hero style is set again after all character data is freed.
    CharacterManager.pChar_hero.m_style = (byte) CharacterManager.GetCharacterStyle(0, 0, 0);

    ClbUtil.SystemGC();
    return true;
  }

  public boolean LoadPlayerHand(int g_Darkflg) {
    FreePlayerHand();
    return true;
  }

  @Override
  public void Update() {
    UpdateGame();
  }

  @Override
  public void Paint() {
    PaintGame();
  }

  // Outside the user's card-select turn the pushed index is handed back unchanged;
  // an invalid card choice within that turn yields -1.
  @Override
  public int CheckButton(int type, int pushed) {

    // Only the user's own card-select turn (focus 0, play state 15, current player 0) is handled
    // here; every other press passes through untouched so other handlers can act on it.
    if (this.m_GameFocus != 0 || this.m_PlayState != 15 || this.m_CurPlayer != 0) {
      return pushed;
    }

    // Until the selection screen reports it is ready, presses are passed through rather than read
    // against a hand that may not be laid out yet.
    if (bCardSelectPrepareOk != true)
      return pushed;

    // 1.잘못된 카드 index?
    if (pushed < 0 || pushed > 9) {
      return pushed;
    }

    // A nonzero pushed value n stands for hand slot n-1, so it is valid only while n-1 is below
    // the card count; for example with 7 cards, pushed 8 gives slot 7 and is refused.
    if (pushed != 0) {

      // 선택카드 유효성 체크
      if (pushed - 1 >= pPy.m_CardCount) {
        return -1;
      }
    } else if (pPy.m_CardCount != 10)
    {
      return -1;
    }

    // The selected index comes from the button's param_2, not from pushed, so the button table
    // must keep param_2 in step with the hand slot the button shows.
    pPy.m_SelC = TouchScreen.mButton[type].param_2;
    UserChangeCard();
    // The previous equal-card value is saved before being overwritten so the last two selections
    // can both be seen after this call.
    g_BackEqualCardOld = g_BackEqualCard;
    // This reads m_MyCard at m_SelC after UserChangeCard has run, so it records whatever card that
    // slot holds once the change is applied.
    g_BackEqualCard = pPy.m_MyCard[pPy.m_SelC];

    return pushed;

  }

}
