/*
 * Runs one two-player card table for the GameInterface host. Update and Paint forward to
 * UpdateGame and PaintGame, which switch on the process state m_CurrentPro: 1 sets up a round, 40
 * deals, 41 shows stage info, 2 draws for the first turn, 50 plays and 60 shows the result. During
 * play, GOSTOP_PlayControl polls the per-turn m_PlayState, and each GOSTOP_Control* handler
 * returns the next state to ChangePlayState_Check. All of them share the deck m_GameCard with its
 * cursor m_CardCur, the twelve floor slots m_BCard (eight stacked cards each, 100 meaning empty),
 * the two GamePlayer objects and the flying-card animator m_BigCard. InputProcess receives keys
 * whose touch regions TouchSetting rebuilds after each change.
 */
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
import com.ellator.game.maniagost.data.GameChar;
import com.ellator.game.maniagost.fbrconfig;
import com.ellator.game.maniagost.game.GameMain;
import com.ellator.game.maniagost.game.Game_Popup;
import com.ellator.game.maniagost.lib.ClbMath;
import com.ellator.game.maniagost.lib.ClbTextData;
import com.ellator.game.maniagost.lib.Graph;
import com.ellator.game.maniagost.lib.PixelOp;
import com.ellator.game.maniagost.lib.stCoordinate;

public class Game_Gostop implements GameInterface {
  public boolean checkStageSkill;

  /**
   * ST_BNx and ST_BNy are the board centre computed in GOSTOP_SetBoardStyle. EQX and EQY are
   * copied from a floor slot by SetEGXY, and PY_SendBack_BigCard reads them as the position of the
   * landing effect it adds.
   */
  public int ST_BNx, ST_BNy, EQX, EQY;

  public static final int GSB_GO = 0;

  public static final int GSB_SHAKE = 1;

  public static final int GSB_BBAK = 2;

  public static final int AI_EASY_BIG = 0;

  public static final int AI_EASY_MID = 1;

  public static final int AI_EASY_LOW = 2;

  public static final int AI_EASY_NONE = 3;

  /**
   * These mirror the values of cardSendMoveState. It is 0 when idle and 1 after
   * PY_SendBack_BigCard gives landed cards a force. Update_CardSendMove sets it to 2 once nothing
   * on the floor moves any more, and the throw handlers set it back to 0 after they read 2.
   */
  public static final int CARD_SEND_MOVE_NONE = 0;

  public static final int CARD_SEND_MOVE_ING = 1;

  public static final int CARD_SEND_MOVE_FINISH = 2;

  public static final int IMAGE_PLAYSTATE_MAXNUM = 5;

  /**
   * The DRAWRESULT_MULT_* values are positions in DRAWRESULT_MULT_STR, which DrawResultSimple
   * walks in the same order for its multiplier lines. Positions 5 and 6 are named by
   * DRAWRESULT_IDX_PUSH and DRAWRESULT_IDX_NAGARY further down.
   */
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

  /**
   * The DRAWRESULT_SCORE_* values are positions in DRAWRESULT_SCORE_STR, in the order of the
   * scoreKind cases in DrawResultSimple.
   */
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

  /**
   * These names match the slots of QY that SetBoardPosition fills by literal index. For example,
   * QY_POS_EAT_COM (0) and QY_EATCARD_COM (6) end up with the same value, the row where
   * PY_DrawComCard draws player 1's captured cards, and QY_EATCARD_USER (7) is the row for player
   * 0.
   */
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
   * Each TAKE_PEE_FLG_* is a single bit from 1 to 32, so several can be combined with | and tested
   * with &.
   */
  public static final int TAKE_PEE_FLG_BOMB = 1;

  public static final int TAKE_PEE_FLG_EAT_BBAK = 2;

  public static final int TAKE_PEE_FLG_KISS = 4;

  public static final int TAKE_PEE_FLG_EQUAL = 8;

  public static final int TAKE_PEE_FLG_ALL = 16;

  public static final int TAKE_PEE_FLG_BONUS = 32;

  /**
   * These are values that occur in CardValue. The category lookups such as
   * IndexSpecialCardStackCard map categories 0 to 3 to the values 11, 8, 7 and 6.
   */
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

  /**
   * These size imgTemp_play and aniTemp_play. TempImageDeleteAll loops over the literals 25 and 3
   * instead, so a change to either size must be made in both places.
   */
  public static final int PLAY_TEMP_IMG_MAXNUM = 25;

  public static final int PLAY_TEMP_ANI_MAXNUM = 3;

  /**
   * BLANKET_POS_Y holds offsets from the bottom of the screen, because SetBoardPosition adds each
   * one to Graph.lcd_h. With lcd_h 1280, QY[1] is 1280 - 1028 = 252 and QY[3] is 1100.
   * BLANKET_RANGE_Y holds the matching heights: SetBoardPosition uses half of a height to centre
   * QY[5], QY[10] and QY[11], and DrawPlayerCardView uses entries 0 and 1 for its dark rectangle.
   */
  public static short[] BLANKET_RANGE_Y = { 252, 630, 218, 180 };

  public static short[] BLANKET_POS_Y = { -1280, -1028, -398, -180 };

  /**
   * BLANKET_RANGE_X is the usable row width. A hand of more than seven cards is spaced (720 - 40)
   * / count apart, and SetPlayerCardView starts a new row once x passes this width.
   */
  public static short BLANKET_RANGE_X = 720;

  /**
   * These arrays are indexed by captured-card group 0 to 3, as returned by GetCardGroup. They give
   * the row's left edge, the width a squeezed row may fill, the default gap taken from a 72-pixel
   * step, and the card count after which the row is squeezed. In EatedCardByIndex_x, group 1 with
   * 6 cards exceeds 4, so the step is 275 / 7 = 39; with 3 cards it is 72 - 50 = 22.
   */
  private static short[] EAT_CARD_OFF_X = { 10, 185, 185, 470 };

  private static short[] EAT_CARD_OFF_WIDTH = { 150, 275, 275, 200 };

  private static short[] EAT_CARD_INIT_GAP_X = { 50, 50, 50, 50 };

  private static short[] EAT_CARD_SHRINK_CNT = { 2, 4, 4, 8 };

  private static short CARD_GAP_X = 1;

  /**
   * CARD_START_X is the left edge of the computer's hand row, and GOSTOP_SetBoardStyle copies it
   * into hasCardPosX for the user's hand. EAT_CARD_GAP_Y is the vertical step between
   * captured-card rows, used for the second row of pee cards and the ribbon row.
   */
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

  /**
   * selectCardEat is set to 1 when a hand card is chosen; GOSTOP_CheckBeforeSelect sets it to 0
   * when the card finds no floor match and is simply laid down.
   */
  public int selectCardEat;

  /**
   * selectCardStore holds the card picked in a two-card choice, so DrawOneOfTwoMessage can keep
   * showing it on the chosen side while the state change is delayed.
   */
  public int selectCardStore;

  public int storeCardCnt;

  /**
   * storeCards lists cards that DrawPlayerCardView frames in white. SetPlayerCardView clears them
   * through ClbUtil.memset each time it lays out the view.
   */
  public int[] storeCards = new int[52];

  public int machine_x;

  public int machine_y;

  public int hasCardPosX;

  public int hasCardPosY;

  /**
   * m_CurPlayer is whose turn it is: 0 is the user and 1 the computer, as ChangePlayState notes.
   * It flips in play state 14, and CalcGameResult makes it the winner.
   */
  public int m_CurPlayer;

  /**
   * cardImgIdx maps a card number to a cell in the card sheets. The column is the value % 8 and
   * the row is the value / 8, scaled by the cell size each drawing routine uses (96x144, 116x174
   * or 72x108). Entry 53 is the cell used for face-down cards and for the deck.
   */
  public static byte[] cardImgIdx = { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22,
      23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41, 42, 43, 44, 45, 46, 47, 48, 48, 49,
      49, 51, 52
  };

  /**
   * CardValue gives each card number a value that the rules read. GetCardGroup sorts values below
   * 5, below 10, below 100 and above into groups 3, 2, 1 and 0. Other checks compare two floor
   * cards' values or test for 6, 7, 8, 11 or values above 100.
   */
  private static byte[] CardValue = { 110, 7, 1, 1, 11, 7, 1, 1, 110, 7, 1, 1, 11, 6, 1, 1, 10, 6, 1, 1, 10, 8, 1, 1, 10,
      6, 1, 1, 110, 11, 1, 1, 10, 8, 1, 1, 10, 8, 1, 1, 110, 2, 1, 1, 105, 10, 5, 2, 2, 2, 3, 3 };

  public static byte[][] SpecialCardIndex = { { 4, 12, 29 }, { 21, 33, 37 }, { 1, 5, 9 }, { 13, 17, 25 } };

  /**
   * Every entry is a multiple of four, so an entry and the entry + 3 share the same card >> 2
   * group. ChangeProcessState(2) uses such a pair for the first-turn draw, and ChangePlayState(40)
   * counts how many of these cards the player has picked up.
   */
  public static byte[] GwangCardIndex = { 0, 8, 28, 40, 44 }; // //'광패 icon처리시

  private static short[] gameDifficultyLevel = { 30, 55, 80, 100, 120 };

  public int[] touchArea_pos_x = new int[2];

  public int[] touchArea_pos_y = new int[2];

  /**
   * screenVert is static, so each new Game_Gostop replaces the shared entries.
   */
  static stScreenVertex[] screenVert = new stScreenVertex[4];

  public int userSleepTick;

  public int missionSuccessTick;

  public int result_step;

  public int gwangSpecialCheck;

  // 게임상태
  public int g_startFlg;

  /**
   * UpdateCardGive keeps its deal state here. g_startFlg is the current target (0 or 1 for a
   * player's hand, 2 for the floor), g_startIndex the round, g_startGiveCnt the cards given so far
   * out of the g_startCardCnt in this batch, and g_StartCnt a frame counter that paces one card
   * every two frames.
   */
  public int g_startIndex;

  public int g_startGiveCnt;

  public int g_startCardCnt;

  /**
   * Every ChangePlayState clears this flag, and GOSTOP_ControlNagary reads it to skip its 50-frame
   * wait.
   */
  public boolean m_bForceNextState;

  /**
   * PY_SubtractMoney stores the amount it last moved here, capped at the payer's balance.
   * Confirming a push in InputProcess charges m_TurnMoney again in the other direction.
   * m_TurnScore is the receiving player's m_TotalScore at that moment.
   */
  public long m_TurnMoney;

  public long m_TurnRealMoney;

  public int m_TurnScore;

  public int uluck_max;

  public int m_GameFocus;

  public int m_GameFocus_runState;

  public int m_GameFocus_tick;

  public int m_NextGameFocus;

  /**
   * The slots have fixed roles. 0 to 2 are the mission cards, and 8 is their count, set to 3. 4 is
   * the mission multiplier, drawn by the mission UI and used as a result multiplier when slot 7
   * equals the winner. 7 starts at -1, and DrawMissionUi shows the success sign once it is 0 or
   * more. 9 becomes 1 after the stage-info screen has run. 6 records the chosen set, and 3 is set
   * to 100.
   */
  public int m_Mission[] = new int[13];

  public int m_StrikePower;

  public int m_CardStrikePower;

  /**
   * m_GameCard is the deck. Positions below m_CardCur have already been dealt or drawn, and
   * PY_GetTurnupCard overwrites them with 100, so every search of the remaining stack starts at
   * m_CardCur. store_GameCard keeps the order GOSTOP_InitCard produced, so a replay deals the same
   * cards.
   */
  public byte m_GameCard[] = new byte[52];

  public byte store_GameCard[] = new byte[52];

  public int m_Winner;

  public int m_PickupCount;

  public int m_CardCur;

  public int m_PlayCount;

  /**
   * m_PlayState is the per-turn state that GOSTOP_PlayControl polls. ChangePlayState is what runs
   * the exit and entry actions, resets m_tick_state and empties imgTemp_play; assigning the field
   * directly, as PowerItemApply does, skips all of them.
   */
  public int m_PlayState;

  /**
   * m_TurnupCard is the card last turned up from the deck, 100 when there is none. m_TurnupState
   * is set when state 27 is left to the turn-up result that follows, and GOSTOP_ControlTurnup_End
   * and GOSTOP_CheckPickup read it.
   */
  public int m_TurnupCard;

  public int m_TurnupState;

  public int m_EndingFlag;

  public int m_TakePeeCnt;

  /**
   * The throw handlers GOSTOP_ControlThrow and GOSTOP_ControlTurnUpThrow switch on m_BeforeState
   * to learn which kind of throw state 26 or 29 is finishing.
   */
  public int m_BeforeWinner;

  public int m_BeforeState;

  public int m_BeforePro;

  public int m_StraightWin; // ' 연승 체크

  public int m_CurrentPro;

  public int m_NextPro;

  /**
   * m_NextState is the target of a delayed play-state change (DelayState_Out). It is also where
   * GOSTOP_ControlTakePee returns after a take; the calculation sets it to 44 before starting a
   * take.
   */
  public int m_NextState;

  /**
   * m_StoreState is where GOSTOP_ControlTakeCard resumes after taking cards. A value of 13 is
   * rewritten to 15 and resumes selection, 27 resumes the turn-up check, and any other value also
   * starts a service draw.
   */
  public int m_StoreState;

  public int m_StoreState_2;

  /**
   * keyStore remembers the last left or right answer (14 or 15), so the blink in
   * DrawOneOfTwoMessage and the verdict in UpdateSelctFirst can use it after the key itself has
   * been cleared.
   */
  public int keyStore;

  /**
   * m_SoundIndex is the sound effect queued for the end of UpdateGame, or -1 when none is queued.
   * A frame plays one queued effect, and a later request in the same frame overwrites an earlier
   * one.
   */
  public int m_SoundIndex;

  public int m_PushCnt;

  /**
   * UserChangeCard resets m_CardFlashTick to -1, and each play frame counts it up. When it is 29
   * modulo 40, GOSTOP_ControlCardSelect swaps the two cards of every two-card floor slot, so both
   * faces take turns on top.
   */
  public int m_CardFlashTick;

  public int g_BackEqualCardOld;

  /**
   * g_BackEqualCard is the hand card the user is pointing at. BC_DrawBackObject pulses the floor
   * cards of the same card >> 2 group during state 15. The value 100, set after a confirmed
   * choice, matches no group and so turns the highlight off.
   */
  public int g_BackEqualCard;

  /**
   * m_delay_state_out is the number of frames GOSTOP_PlayControl waits before applying
   * m_NextState. While it counts down, no play-state handler runs.
   */
  public int m_delay_state_in;

  public int m_delay_state_out;

  // '카운터 관리
  public int m_pro_tick;

  public int m_tick_state;

  public int tick;

  public int m_NogameCnt;

  public int m_step;

  /**
   * The value 1 means entering: ChangeProcessState sets it, and UpdateGame makes it 0 after 5
   * frames. The value 2 means leaving: ChangeNextProPush sets it, and UpdateGame switches to
   * m_NextPro after 5 frames. The drawing code reads it to slide popups in or out.
   */
  public int m_Pro_runState; // ': 현재 루틴이 끝난 상태인지, 대기상태인지 확인한다.

  /**
   * QY holds the vertical anchors of the board. SetBoardPosition fills only entries 0 to 3, 5 to
   * 11 and 15.
   */
  public int[] QY = new int[30];

  public int[] tempArr = new int[100]; // '일시적으로 사용되는 배열(특별히 여기만 사용하는 것이 아니다.)

  /**
   * g_EndFlag records how the round ended. It is 0 normally, 1 after state 1 of
   * GOSTOP_ControlStart awards 7 points, and 2 after a state-39 turn-up awards 20.
   */
  public int g_EndFlag;

  public long g_MaxMoney;

  public long g_MaxScore;

  /**
   * m_DefMoney is the money per point. CheckScoreMoney, the result screen and the result
   * calculations multiply scores by it. initData sets it to 1 and then overwrites it with
   * CharacterManager.GetCurGostopDefMoney.
   */
  public long m_DefMoney;

  /**
   * These tell GOSTOP_ControlTakeCard what to take from the opponent. Kinds 4 and 8 go through
   * PY_GetBloodCard, with m_TakeCardCount cards for kind 4 and one card for kind 8. Other kinds
   * take one card through PY_TakeCard.
   */
  public int m_TakeCardKind; // ' 먹은 카드의 종류

  public int m_TakeCardCount; // ' 개수

  public int m_TakeCardRoot; // ' 경로

  public long storeScore;

  public int storeVal;

  public int storeVal_2;

  public int storeVal_3;

  /**
   * These counters throttle PY_DifficultyTurnMix. Each is set after a deck adjustment, and
   * InitAiStage counts it down or resets it once per stage.
   */
  public int ai_comKissCnt;

  public int ai_comServiceChangeCnt;

  /**
   * bServiceTurnupTakeCard is nonzero while ServiceTurnupTakeCard animates a deck card into the
   * hand. During that time GOSTOP_PlayControl runs nothing else.
   */
  public int bServiceTurnupTakeCard;

  public int ai_comBeforeTurnCard;

  public int ai_userBakSkipStage;

  /**
   * These are stored packed. Read and write them only through GetAiLevel, SetAiLevel, GetAiSection
   * and SetAiSection.
   */
  private int aiLevel;

  private int aiSection;

  public int straightLose;

  public int m_calcStraightWin;

  /**
   * Index 0 is the user and index 1 the computer. initData links each player to the other through
   * OtherPlayer.
   */
  public GamePlayer[] m_Player = new GamePlayer[2];

  /**
   * There are twelve floor slots at positions GOSTOP_SetBoardStyle fixes. Each slot stacks eight
   * BACKCARD_PART entries filled from depth 0, with 100 marking an empty depth. Most scans stop at
   * the first empty depth, so a card must never sit above a gap.
   */
  public BACKCARD[] m_BCard = new BACKCARD[12]; // '배경카드 관련 구조체

  public int clickCardCnt;

  /**
   * SetPlayerCardView fills these with the positions of captured cards for DrawPlayerCardView, and
   * clickCardCnt counts the entries in use.
   */
  public CLICKCARD[] clickCards = new CLICKCARD[52];

  /**
   * SaveFile writes m_GameForceStop. GOSTOP_StageInit sets it to 1 while a round runs, and the
   * result (process 60) or a drawn round (state 83) sets it back to 0.
   */
  public int m_GameForceStop;

  /**
   * bTwoSelect also latches as soon as an answer is given in states 50 to 53, so later keys are
   * ignored until ChangePlayState clears it.
   */
  public boolean bTwoSelect; // '카드 선택창에서 보드 카드를 2장 선택해야 하는 상황(쪽카드 선택)

  public int m_GameResultMoneyArr[] = new int[3]; // ' 난이도별 점수 기록

  public BIG_CARD m_BigCard = new BIG_CARD();

  /**
   * m_PlayCount is compared with playTurnMaxCount. States 50 and 57 go to 82 once it reaches the
   * limit, and state 14 declares a draw (83) once it reaches the limit + 1.
   */
  public int cardMaxCount = 52;

  public int playTurnMaxCount = 18;

  public int playCnt;

  public int gameProStep;

  public int specialClothTakePeeKind;

  /**
   * GOSTOP_ControlStart computes stageMulty from the push factor, the draw factor and player 0's
   * item multiplier. CheckUpdateHeroMulty compares it with the shown value every frame.
   */
  public int stageMulty;

  public GameEvtAction gameEvent = new GameEvtAction();

  public int STAGEGAGE_DEGREE_CNT = 10;

  public myImage[] imgTemp_play = new myImage[PLAY_TEMP_IMG_MAXNUM];

  public AniContainer[] aniTemp_play = new AniContainer[PLAY_TEMP_ANI_MAXNUM];

  // ' 폭탄카드(두장잡은 카드)를 저장하는 변수들
  public byte[] throwCardBuf = new byte[10];

  /**
   * PY_SendBack_BigCard appends every card that lands on an occupied slot. throwCardBuf holds the
   * card, _index the slot, _depth the stack depth and _tick the frames since landing.
   * BC_DrawBackObject draws these cards last, with a strike flash. throwCardCount is set back to 0
   * when a selection runs and when a pickup ends.
   */
  public byte[] throwCardBuf_index = new byte[10];

  public byte[] throwCardBuf_depth = new byte[10];

  public byte[] throwCardBuf_tick = new byte[10];

  public byte throwCardCount;

  /**
   * myCardBottomOffset is extra y added to the user's large hand cards in PY_DrawMyCard.
   * GOSTOP_StageInit sets it to 0.
   */
  public int myCardBottomOffset;

  /**
   * pictureOffsetX is the horizontal slide of the result picture. UpdatePlayResult moves it 20
   * pixels per frame toward 0, and result keys are dropped until it arrives.
   */
  public int pictureOffsetX;

  /**
   * viewEatCard is 1 for a frame while the captured-card strip (touch key 10) is held, which makes
   * PY_DrawMyCard draw the hand in its small layout. UpdateGame clears it at the start of every
   * frame.
   */
  public int viewEatCard;

  public boolean viewResultQuest;

  /**
   * bCardSelectPrepareOk becomes true once state 15 has run a frame on the user's turn.
   * CheckButton and the state-15 key handler ignore card choices before then, and
   * GOSTOP_CheckBeforeSelect clears it so a turn takes one choice.
   */
  public boolean bCardSelectPrepareOk;

  static String DRAWRESULT_MULT_STR[] = { "광박", "멍박", "피박", "고박", "고", "밀기", "나가리", "흔듦", "미션", "부스터" };

  static String DRAWRESULT_SCORE_STR[] = { "광", "피", "10끗", "띠", "고도리", "청단", "홍단", "초단", "고", "아이템" };

  /**
   * gameResult_ex is 0 or 1 and is toggled by key 11 on the result screen. At 1, DrawResultSimple
   * adds its detail lines and the result window grows by 240 pixels.
   */
  public int gameResult_ex;

  /**
   * An itemUse_Step of 0 makes GOSTOP_PlayControl count eight frames in itemUse_tick before play
   * resumes at step 1. Steps 2 to 4 are the stages of the card exchange in PowerItemApply.
   */
  public int itemUse_Step;

  public int itemUse_tick;

  /**
   * powerItemApply is -1 when no item is active. Otherwise it holds the bit index from
   * PowerItemUseCheck, and PowerItemApply runs every play frame until it sets the field back to
   * -1.
   */
  public int powerItemApply;

  /**
   * cardStrikeState becomes 1 when the user swipes a hand card upward in GOSTOP_ControlCardSelect
   * and -1 once the touch ends. While it is 1, bomb throws hold their frame counter.
   */
  public int cardStrikeState = -1;

  /**
   * When bServiceCardTakePee is true, captured cards 48 to 51 add to m_BonusFlag in state 40, and
   * throwing one of them from the hand leads to a take through state 103.
   */
  public boolean bServiceCardTakePee;

  public boolean bTakeCardMode; // '먹은 상황에서 족보 획득하는 상황일때

  public int serviceTurnupTakeCardStep;

  /**
   * pushMaxNum is the number of pushes allowed in a row, 3 from initData. pushPerMulty is the
   * factor passed to ClbUtil.GetDoubleXXCnt with the push count.
   */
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
  /**
   * Several methods point pPy at the current player before use, but PY_DrawMyCard points it at
   * player 0 while drawing, so its value depends on what ran last.
   */
  public GamePlayer pPy;

  public int cardSendMoveState;

  public int cardSendMoveState_tick;

  public int jocboSkillTick;

  public int skillDefenceTick;

  /**
   * Allocates the players, floor slots, click cards and the static screenVert entries. The game
   * state itself is filled in later by initData and GOSTOP_StageInit.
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
    // LoadFile must read these fields in the same order and widths (item data, byte, long, byte,
    // byte, byte, then three ints), so any change here needs the matching change there. Data
    // already saved in the old layout would then be read wrongly.
    Applet.itemBox.SaveData();
    ClbRms.writeByte(m_GameForceStop);
    ClbRms.writeLong(m_DefMoney);
    ClbRms.writeByte(m_StraightWin);
    ClbRms.writeByte(m_NogameCnt);
    ClbRms.writeByte(m_PushCnt);

    ClbRms.writeInt(m_GameResultMoneyArr[0]);
    ClbRms.writeInt(m_GameResultMoneyArr[1]);
    ClbRms.writeInt(m_GameResultMoneyArr[2]);
    return true;
  }

  @Override
  public boolean LoadFile(int Num, int mode, int directset)
  {
    // Reads the stream back field by field in SaveFile's order. Num, mode and directset are not
    // read.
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
    // Deletes the store named by cons.saveFileName[i] and returns ClbRms.Delete's result.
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
    // The background is rebuilt on every call, but the images load only while imgIcon_mission is
    // null, so repeated calls between FreeResource calls load them once. The stage argument is not
    // read.
    Applet.MakeBackImage(1, 0, 0);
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

      LoadPlayerHand(0);

      ClbUtil.SystemGC();
    }

    return true;
  }

  @Override
  public boolean FreeResource(int stage)
  {

    // Releases each image LoadResource created, together with the temporary slots and character
    // data. It then switches channel 16 to track 57 unless that track is already playing, and
    // resets the hero's style.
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

    if (Sound.getCurPlayingIndex(16) != 57)
      Sound.play(57, 0, true, 16);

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

    // A card press is handled only on the user's own turn, in play state 15 with focus 0, after
    // that state has run once. Key n from 1 to 9 means hand slot n - 1, and key 0 means the tenth
    // slot. For example, key 3 with two cards held fails because 3 - 1 >= 2.
    if (this.m_GameFocus != 0 || this.m_PlayState != 15 || this.m_CurPlayer != 0) {
      return pushed;
    }

    if (bCardSelectPrepareOk != true)
      return pushed;

    // 1.잘못된 카드 index?
    if (pushed < 0 || pushed > 9) {
      return pushed;
    }

    if (pushed != 0) {

      // 선택카드 유효성 체크
      if (pushed - 1 >= pPy.m_CardCount) {
        return -1;
      }
    } else if (pPy.m_CardCount != 10)
    {
      return -1;
    }

    // The slot comes from the button's param_2, which TouchSetting sets to the slot index. The
    // previous highlight card is kept in g_BackEqualCardOld before the floor highlight moves to
    // the new card.
    pPy.m_SelC = TouchScreen.mButton[type].param_2;
    UserChangeCard();
    g_BackEqualCardOld = g_BackEqualCard;
    g_BackEqualCard = pPy.m_MyCard[pPy.m_SelC];

    return pushed;

  }


    
    /**
     * Returns false only when no key is pending. A running script takes every key. Otherwise the
     * key is dispatched on m_CurrentPro, and the pending keys are cleared before returning so each
     * press is seen once; the early returns clear them themselves.
     */
    public boolean InputProcess(int key){
		if(Applet.keyInput == 0) return false;
		if(Applet.gameScript.scriptMode > 0){
			Applet.gameScript.KeyProcess(Applet.keyInput);
			Applet.KeyPressReset();
			return true;
		}else {
			switch(m_CurrentPro){
			// The first key moves to step 1 and, when it is 14 or 15, records which face-down card
			// was picked. A key after 30 frames of the reveal moves to step 2, and
			// UpdateSelctFirst then decides who starts.
			case 2:
				if(m_step == 0){
					m_step = 1;
					m_pro_tick = 0;
					if(Applet.KeyPressCheck(14)){
						keyStore = 14;
						Sound.SetEf(1, 0);
					}else if(Applet.KeyPressCheck(15)){
						keyStore = 15;
						Sound.SetEf(1, 0);
					}
				}else if(m_step == 1 && m_pro_tick > 30){
					m_step = 2;
					m_pro_tick = 0;
				}
				break;
			case 41:
				// a key press shortens the wait
				if(m_Pro_runState == 0 && m_pro_tick < 90) {
					// UpdateGame raises m_pro_tick before UpdateStageInfo checks for a value above
					// 90, so the stage info starts closing on the next frame.
					m_pro_tick = 90;
				}
				break;
			case 50:
				// While an event animation runs it takes the keys; otherwise the play state
				// decides what the key does.
				if(m_GameFocus == 0) {
					if(gameEvent.bAction == true) {
						gameEvent.InputKey(Applet.keyInput);
					}
					else {
						switch(m_PlayState) {
						// State 50 is the user's go-or-stop question. Key 14 records the turn in
						// m_GoPoint, adds a go and moves to 80 six frames later; key 15 moves to
						// 81. bTwoSelect blocks a second answer. Keys 10 and 16 toggle or close
						// the board view, and an answer counts only while the view is closed.
						case	50:
							if(!bTwoSelect) {
								if(Applet.KeyPressCheck(14) && bViewBoard == false){
									m_Player[m_CurPlayer].m_GoPoint = m_PlayCount;
									m_Player[m_CurPlayer].m_GoCnt++;
									DelayState_Out(80, 6);
									keyStore = 14;
									bTwoSelect = true;
									Sound.SetEf(1, 0);
									
								} else if(Applet.KeyPressCheck(15) && bViewBoard == false){
									DelayState_Out(81, 6);
									keyStore = 15;
									bTwoSelect = true;
									Sound.SetEf(1, 0);
								}
								else if(Applet.KeyPressCheck(10)){
									bViewBoard = !bViewBoard;
									Sound.SetEf(2, 0);
		                            TouchSetting(0,0);
		    						if(Applet.netManager.adControl.CheckBannerVisible() == true) {
		    							Applet.netManager.adControl.HideBannerAd();
		    					    }
								}
								else if(Applet.KeyPressCheck(16)){
									bViewBoard = false;
                                    Sound.SetEf(2, 0);
		                            TouchSetting(0,0);
								}
							}
							break;
						// States 51 to 53 offer a choice between two cards. In 51 and 52 the card
						// not chosen goes to m_NotChoBack1 or m_NotChoBack2 for
						// GOSTOP_CheckPickup, and the chosen card to m_ChoCard[0] and
						// selectCardStore. In 53, choice 1 (key 15) files card 32 with
						// SetGetCard(32, 1) and deletes it from kind 6; either answer then leads
						// to state 43.
						case	51:
						case	52:
						case	53:
							if(!bTwoSelect) {
								int choice = -1;
								if(Applet.KeyPressCheck_Ctrl(14) && bViewBoard == false){
									keyStore = 14;
									choice = 0;
								} else if(Applet.KeyPressCheck_Ctrl(15) && bViewBoard == false){
									keyStore = 15;
									choice = 1;
								}
								if(choice == 0 || choice == 1) {
									bTwoSelect = true;
									if(m_PlayState == 53) {
										if(choice == 1) {
											m_Player[m_CurPlayer].SetGetCard(32, 1);
											m_Player[m_CurPlayer].CardDelete_Kind(6, 32);
										}
										DelayState_Out(43, 6);
									}
									else {
										if(m_PlayState == 51) {
											m_Player[m_CurPlayer].m_NotChoBack1 = m_Player[m_CurPlayer].m_ChoCard[(choice == 0)?1:0];
											DelayState_Out(27, 6);
										}
										else if(m_PlayState == 52) {
											m_Player[m_CurPlayer].m_NotChoBack2 = m_Player[m_CurPlayer].m_ChoCard[(choice == 0)?1:0];
											DelayState_Out(28, 6);
										}
										selectCardStore = m_Player[m_CurPlayer].m_ChoCard[(choice == 0)?0:1];
										m_Player[m_CurPlayer].m_ChoCard[0] = m_Player[m_CurPlayer].m_ChoCard[(choice == 0)?0:1];
									}
									Sound.SetEf(1, 0);
									
								}
								else if(Applet.KeyPressCheck(10)){
									bViewBoard = !bViewBoard;
									Sound.SetEf(2, 0);
		                            TouchSetting(0,0);
								}
								else if(Applet.KeyPressCheck(16)){
									bViewBoard = false;
		                            TouchSetting(0,0);
								}
							}
							break;
						// With the exchange item active (powerItemApply 8), a slot key picks the
						// card to swap and starts step 2 of PowerItemApply. Bit 0 means slot 9,
						// and only when ten cards are held.
						case	15:
							if(m_CurPlayer == 0) {
								if(powerItemApply == 8) {
							        int flag = -1;
							        for(int i =0 ; i<= 9; i++) {
							         	if((Applet.keyInput&(1<<i))!= 0) {
							         		if(i == 0 && pPy.m_CardCount == 10) flag = 9; 
							         		else if((i-1) < pPy.m_CardCount)  flag = i-1;
							         	}
							        }
							        if(flag >= 0 && flag < 10 && m_Player[0].m_MyCard[flag] < 52) {
							        	itemUse_Step = 2;
							        	itemUse_tick = 0;
							        	pPy.m_SelC = flag;
							        }
								}
								else if(bCardSelectPrepareOk) {
									int flagCheck = 0;
									boolean keyFlag = false;
							        for(int i = 18 ; i >= 0; i--) {
							         	if((Applet.keyInput&(1<<i))!= 0) {
							         		switch(i) {
							         		case 0:
							             		if(pPy.m_CardCount == 10) {
							             			pPy.m_SelC = 9;
							             			flagCheck = 1;
							             		}
							             		break;
							         		case 1:
							         		case 2:
							         		case 3:
							         		case 4:
							         		case 5:
							         		case 6:
							         		case 7:
							         		case 8:
							         		case 9:
							             		if(i-1 < pPy.m_CardCount) {
							             			pPy.m_SelC = i-1;
							             			flagCheck = 1;
							             		}
							             		break;
							         		case 10:
							         			Sound.SetEf(11);
							         			break;
							         		case 11:
												Applet.changeNextScreenDirect(21, 1, 0, 0);
												Applet.ChangeMoveTick(-5, 11, 0, false);
												keyFlag = true;
												break;
							         		case 14:
							             		pPy.m_SelC = (pPy.m_SelC + pPy.m_CardCount-1)%pPy.m_CardCount;
							             		UserChangeCard();
							             		break;
							         		case 15:
							             		pPy.m_SelC = (++pPy.m_SelC)%pPy.m_CardCount;
							             		UserChangeCard();
							             		break;
							         		case 16:
							         			flagCheck = 1;
							         			break;
											case 17:
												Applet.changeNextScreenDirect(5, 1, 0, 0);
												Applet.ChangeMoveTick(-5, 17, 0, false);
												keyFlag = true;
												break;
							         		default:
							         			break;
							         		}
							             	if(keyFlag == false) {
					        			        g_BackEqualCardOld = g_BackEqualCard;
							             		g_BackEqualCard = pPy.m_MyCard[pPy.m_SelC];
							             		// A confirmed choice turns the floor highlight off,
							             		// uses up one peek at the stack top if
							             		// stackCardTurnView was active, and classifies the
							             		// card through GOSTOP_CheckBeforeSelect.
							             		if(flagCheck == 1) {
					                           		g_BackEqualCard = 100;
					                           		if(Applet.itemBox.stackCardTurnView > 0) Applet.itemBox.stackCardTurnView--;
							             			GOSTOP_CheckBeforeSelect(pPy.m_SelC);
							             		}	//내카드 선택하기
							             	}
							             	// Any key while the enemy-card-view item is active
							             	// ends it and clears the pending item bits.
							             	if(Applet.itemBox.enemyCardView>0) {
							         			Applet.itemBox.enemyCardView = -1;
							         			Applet.itemBox.powerItemUseArr = 0;
							         			powerItemApply = -1;
							         		}
							         	}
							        }
								}
							}
							break;
						default:
							break;
						}
					}
				}
				break;
			case 60:
				// Result keys are ignored for the first 10 frames of the result and, in step 0,
				// while the picture is still sliding.
				if(m_pro_tick < 10) break;
				if(m_step == 0){//키입력
		        	if(pictureOffsetX != 0) {
		        		Applet.KeyPressReset();
		        		return true;
		        	}
					// While a special offer is shown, key 17 closes it and halves specialBuyParam,
					// and key 10 opens the purchase. Either one ends input handling for this
					// frame.
					if(Applet.skillBox.specialBuy >= 0 && Applet.skillBox.specialBuy < 4) {
						if(Applet.KeyPressCheck(17)){
							Applet.skillBox.specialBuy = -1;		    
							Applet.skillBox.specialBuyParam /= 2;
			    			TouchSetting(0,0);
			    			
							Sound.SetEf(2, 0);
							m_pro_tick = 0;
							Applet.KeyPressReset();
							return true;
						}
						else if(Applet.KeyPressCheck(10)){
							Applet.ChangeMoveTick(-5, 10);
							Applet.gameNet.payCount = 0;
							Applet.gameNet.BuyLink(3, Applet.skillBox.specialBuy, 0);
							Applet.KeyPressReset();
							return true;
						}
					}
					// Key 12 opens the reward-video screen when the ad control reports the button
					// available.
					if(Applet.KeyPressCheck(12)){
						if(Applet.netManager.adControl.CheckAvailRvBtn(1, 0, 0) == true) {
							Applet.ChangeMoveTick(-5, 12);
							Applet.changeNextScreenDirect(16, 1, 0, 0);
							Applet.KeyPressReset();
							return true;
						}
					} else if(Applet.KeyPressCheck(17)){
						if(CharacterManager.pChar_enemy.charInfo.GetMoney() > 0 && CharacterManager.defaultHeroData.GetMoney() > 0){							
							Applet.ChangeMoveTick(-5, 17, 0, false);
							Applet.changeNextScreenDirect(40, 1, 0, 1);
						}else{
							Applet.GamePlayFinish();
							if(CharacterManager.defaultHeroData.GetMoney() <= 0){
								Applet.postScreenPush(4, 0, 1, 0);
								Sound.SetEf(2, 0);
								GameMain.SetVoiceSound(CharacterManager.pChar_hero.m_style, 3, 0, 0L, 0);
							}else{
								GameMain.StageClear();
							}
						}
					} else if(Applet.KeyPressCheck(16)){
						Applet.ChangeMoveTick(-5, 16);
						m_NogameCnt = 0;
						if(CharacterManager.pChar_enemy.charInfo.GetMoney() > 0 && CharacterManager.defaultHeroData.GetMoney() > 0){

							if(m_PushCnt >= pushMaxNum) {
								tick = -30;
							}
							m_PushCnt = 0;
							ChangeNextProPush(1);
							m_pro_tick = -5;
							Sound.SetEf(2, 0);
						} else if(CharacterManager.pChar_enemy.charInfo.GetMoney() <= 0){
							GameMain.StageClear();
						}
					}
					else if(Applet.KeyPressCheck(14)){
						if(CharacterManager.pChar_enemy.charInfo.GetMoney() > 0 && CharacterManager.defaultHeroData.GetMoney() > 0 && m_Player[1].gameCha.charInfo.GetMoney() > 0 && m_Winner == 0){
							if(m_PushCnt < pushMaxNum) {
								Applet.ChangeMoveTick(-5, 14);
								m_NogameCnt = 0;
								m_step = 1;	//서밋
								tick = 0;
		    			        TouchSetting(0,0);
	                            
	                            ClbTextData.SetTextIndex(1);
								
								Applet.tempString = String.format(Game_Popup.warnString[10]
									, ClbUtil.GetDoubleXXCnt(m_PushCnt+1, GameMain.gameGostop.pushPerMulty
										,1)
									, 3
									, m_PushCnt+1
									);
	        			        ClbTextData.WordWrapingPage(Applet.tempString, 540, 200, cons.TEXT_GAP_NORMAL, 1);
	                            ClbTextData.SetTextIndex(0);
	                            if(m_PushCnt > 1) {
		        					int emotion = (m_CurPlayer+1)%2;
		    						emotion = m_Player[emotion].gameCha.m_style;
		    						GameMain.SetVoiceSound(emotion, 5, 0, 0L, 0);
	                            }
							}
						}
					}
					else if(Applet.KeyPressCheck(15)){
						if(CharacterManager.pChar_enemy.charInfo.GetMoney() > 0 && CharacterManager.defaultHeroData.GetMoney() > 0){
							Applet.ChangeMoveTick(-5, 15);
							if(Applet.itemBox.GetReplayCnt() > 0) {
								if(Applet.itemBox.GetCntBeforeReplay() <= 0) {
							    	Applet.itemBox.SetCheckItemReplay((byte) (Applet.itemBox.GetCheckItemReplay()==0?1:0));
									if(Applet.itemBox.GetCheckItemReplay() == 1) {
										Applet.itemBox.curSelectCat = 1;
										Applet.itemBox.tick_clickCat = 100;
									}
								} else {
									Applet.itemBox.curSelectCat = 1;
									Applet.itemBox.tick_clickCat = 100;
								}
							} else {
								Applet.changeNextScreenDirect(6, 1, 0, 1);			
							}			
						}
					}
					if(bViewBoard == false){
						if(Applet.KeyPressCheck(10)){
							Applet.ChangeMoveTick(-5, 10);
							bViewBoard = !bViewBoard;
							Sound.SetEf(2);
                            TouchSetting(0,0);
						}
					}
					else{
						if(Applet.KeyPressCheck(10)){
							Applet.ChangeMoveTick(-5, 10);
							bViewBoard = !bViewBoard;
							Sound.SetEf(2);
                            TouchSetting(0,0);
						}
					}
					// Key 11 flips gameResult_ex between 0 and 1, and key 13 cycles the scene
					// visual between 0 and 1.
					if(Applet.KeyPressCheck(11)) {//특수 기능 클릭
						Applet.ChangeMoveTick(-5, 11);
						gameResult_ex = (gameResult_ex + 1)%2;
					}
					else if(Applet.KeyPressCheck(13)) {
						Applet.ChangeMoveTick(-5, 13);
						ChangeSceneVisual(((CharacterManager.defaultHeroData.GetSceneVisual()+1)%2));
					}
				}else if(m_step == 1){	//서밋모드
					if(Applet.KeyPressCheck(17)){
						tick = -15;	//입력 키 알림
					}else if(Applet.KeyPressCheck(16)){
						PY_PushSubtractMoney(m_TurnMoney);
						m_PushCnt++;
						
						//탭하면 터치 초기화
						m_step = 2;	//서밋
						TouchSetting(0,0);
						Applet.SaveFile(3, 0, 0);
						Applet.SaveFile(4, CharacterManager.curEnemyIndex, Applet.themaManager.GetCurThema());						
						Sound.SetEf(29, 0);
						if(m_PushCnt > 2) {
							int emotion = (m_CurPlayer+1)%2;
							emotion = m_Player[emotion].gameCha.m_style;
							
							GameMain.SetVoiceSound(emotion, 3, 0, 0L, 0);
						}
					}
				}else if(m_step == 2){
					ChangeNextProPush(1);
					m_pro_tick = -10;
					Sound.SetEf(2, 0);
				}
				break;
			}
		}

		Applet.KeyPressReset();
		return true;
    }
    
	public int UpdateGame() {
		// The order within a frame matters. Players update first, and a running script with no
		// event active ends the frame there. Then come the timers and the multiplier check, the
		// m_Pro_runState transitions, the process handler, and finally the queued sound, so
		// effects requested anywhere in the frame play once.
		tick++;

		m_Player[0].Update();
		m_Player[1].Update();
        
		if(gameEvent.bAction == false && UpdateScript() == true) {
			return 0;
		}
		
		if(skillDefenceTick > 0) skillDefenceTick--;
		if(missionSuccessTick > 0) missionSuccessTick--;
		if(heroMultyChangeTick > 0) heroMultyChangeTick--;
		
		CheckUpdateHeroMulty();
		
		m_pro_tick++;
		
		viewEatCard = 0;
		// ChangeProcessState sets m_pro_tick to 0; setting it to 1 here counts the frame in which
		// the switch happened.
		if (2 == m_Pro_runState) {
			if (m_pro_tick > 5) {
				ChangeProcessState(m_NextPro);
				m_pro_tick = 1;
			}
		}
		if (1 == m_Pro_runState) {
			if (m_pro_tick > 5) {
				m_Pro_runState = 0;
			}
		}
		
		switch (m_CurrentPro) {
		// Process 1 waits 10 frames, then starts dealing (40) and rebuilds the play background.
		case	1:
			if (m_pro_tick > 10) {
				ChangeProcessState(40);
				// 배경이미지 합성 - 플레이 배경화면(0)
				Applet.MakeBackImage(1, 0, 0);
			}
			break;
		case	40:
			UpdateCardGive();
			break;
		case	41:
			UpdateStageInfo();
			break;
		case	2:
			UpdateSelctFirst();
			break;
		case	45:
			if (m_Pro_runState == 2 && m_pro_tick > 5) {
				GameMain.TempImageDeleteAll();
				ChangeProcessState(50);
			}
			break;
		case	50:
			m_GameFocus_tick++;
			missionViewTick++;
			// Focus changes requested through DelayGameFocus_Out or DelayGameFocus_In take effect
			// when this countdown reaches 0.
			if (m_GameFocus_delay > 0) {
				if (--m_GameFocus_delay == 0) {
					ChangeGameFocus(m_NextGameFocus);
				}
			}
			
			switch (m_GameFocus) {
			case	0:
				// Play logic stops while gameEvent.bGamePause is set, but events keep running.
				// Holding the captured-card strip (touch key 10) sets viewEatCard for this frame
				// only.
				if(gameEvent.bGamePause == false)
				{
					GOSTOP_PlayControl();
				}
				if(gameEvent.bAction == true) {
					EVE_Control();
				}
				if (TouchScreen.bTouch && TouchScreen.clk_value == 10) {
					viewEatCard = 1;
				}
				break;
			}
			break;
		case	60:
			UpdatePlayResult();
			break;
		}

		// When m_StrikePower is positive, effect 9 plays instead of the queued one. Both the queue
		// and the strike power are cleared after playing.
		if (m_SoundIndex >= 0) {
			if (m_StrikePower>0) {
				m_SoundIndex = 9;
			}
			Sound.SetEf(m_SoundIndex, 1);
			m_SoundIndex = -1;
			m_StrikePower = 0;
		}
		return 0;
	}


	public void PaintGame(){
   	 
		// The first switch draws the base layer: the board UI for processes 1, 2 and 45, and the
		// play loop for 50 and 60, plus the result panel for 60. The second switch overlays
		// process screens: stage info over the table for 41, dealing for 40 and the first-turn
		// popup for 2. The script layer is drawn last, on top of everything.
		final int x =  Graph.lcd_cw;
		final int y =  0 ;

		switch (m_CurrentPro)
		{
			case 1: 
			case 2: 	
			case 45:
			{
				BC_DrawBack( x,y );
				BC_DrawUi(  x,y );
			}
			break;
	 	 
			case 50: 
				DrawPlayLoop( x,y );
		
			break;
			

			case 60: 
				DrawPlayLoop( x,y );
				PaintPlayResult( x,y );
				
			break;
		}
		
		switch (m_CurrentPro)
		{
			case 41:
			{
				DrawMainLoop(  x,0 );
				PaintStageInfo( x,Graph.lcd_ch + y-100 , imgTemp_play , m_Pro_runState ,   m_pro_tick);
			}
			break;



			case 40:
				 PaintCardGive( x,y );
			break;
			
			case 2: 
				 	PaintSelectFirst( x, Graph.lcd_ch - 60 );
			break;
			
		}
	 
 

		if( Applet.gameScript.scriptMode > 0  ) 
			 Applet.gameScript.Draw();
 	}
	
	public void StartGamePlay()
	{
		// Begins a round at process 1, whose entry runs GOSTOP_StageInit.
		ChangeProcessState( 1 );
	}

	public void TempImageDeleteAll() 
	{
		// Every process or play-state change calls this, so images in imgTemp_play last only for
		// the state that loaded them.
		for( int i = 0; i < 25; ++i )
		{
			cons.SAFE_DELETE_IMAGE( imgTemp_play[i]) ;
			imgTemp_play[i] = null ;
		}
		
		for( int i = 0; i < 3; ++i ) 
		{
			cons.SAFE_DELETE_ANICONTAINER( aniTemp_play[i] ) ; 
			aniTemp_play[i] = null ;
		}
	 
	}
	
	public void TempImageDelete(int index) 
	{
		cons.SAFE_DELETE_IMAGE( imgTemp_play[index])  ;
		imgTemp_play[index] = null ;
	}
	
	 public void UserChangeCard() 
	{
		// Resetting to -1 puts the next floor swap in GOSTOP_ControlCardSelect at tick 29, 30
		// frames after the change.
		m_CardFlashTick = -1 ;
	}

	public void SetEGXY( int en  ) {
		  EQX = m_BCard[en].x;
		  EQY = m_BCard[en].y ;
	}
	
	public void DelayState_Out( int state, int _delay)
	{
		// GOSTOP_PlayControl counts _delay frames down and then calls
		// ChangePlayState_Check(state); no play handler runs in between. For example,
		// DelayState_Out(80, 6) applies state 80 six frames later.
		m_delay_state_out = _delay;
		m_NextState = state;
	}
	
	public void DelayState_In( int state , int _delay)
	{
		m_delay_state_in = _delay;
		m_NextState = state;
	}

 
	
	public void DelayGameFocus_Out(int focus, int delay)
	{
		// Both variants drop the temporary images at once and record the focus that UpdateGame
		// applies when m_GameFocus_delay reaches 0. They differ only in the run state they set, 2
		// or 1.
		m_GameFocus_delay = delay;
		m_NextGameFocus = focus;
		
		m_GameFocus_tick = 0;
		m_GameFocus_runState = 2;
 		
		TempImageDeleteAll();
	}
 
	public void DelayGameFocus_In( int focus, int delay)
	{
		m_GameFocus_delay = delay;
		m_NextGameFocus = focus;
		
		m_GameFocus_tick = 0;
		m_GameFocus_runState = 1;
		
		TempImageDeleteAll() ;
	}

	public void ChangeGameFocus(int focus )
	{
		m_GameFocus = focus;

		m_GameFocus_tick = 0;
		
		TouchSetting(0, 0);
	}
	
	public void ChangeProState_RunState(int m_Pro_runState)
	{
		// Zeroes m_pro_tick, from which UpdateGame measures the 5-frame enter and leave phases.
		this.m_Pro_runState = m_Pro_runState ;
		m_pro_tick = 0 ;
	}
	
	public void ChangeNextProPush(int np)
	{
		// Schedules process np. UpdateGame switches more than 5 frames later, so drawing code sees
		// run state 2 in the meantime and can slide out.
		this.m_NextPro = np;
		ChangeProState_RunState(2);
	}
	
	public void ChangeProcessState(int np) {

	 	// Leaving the result (60) hides the banner. The new process starts in run state 1 with
	 	// m_step 0 and no temporary images. The switch below loads what that process draws, and
	 	// the touch regions are rebuilt last so they match the new state.
	 	if( m_CurrentPro == 60 )
 		{
			Applet.netManager.adControl.HideBannerAd();
		}

		m_BeforePro = m_CurrentPro;
		m_CurrentPro = np;
		
		m_step = 0;
 
		
		ChangeProState_RunState( 1) ;
		
		
		TempImageDeleteAll();
		
		switch(m_CurrentPro)
		{

		// Process 1 prepares the deck, mission and players for a new round.
		case 1:	// 게임 플레이
			GOSTOP_StageInit();
				break;
			
		case 2:
			{
			 
					// Before the first round a pair is drawn to decide who starts: entry gIndex of
					// GwangCardIndex and that card + 3, in random left-right order.
					// UpdateSelctFirst compares their CardValue entries against the side the user
					// picked.
					GOSTOP_StageInit();
					
					int gIndex = ClbUtil.Rand( 5);
				
					if( ClbUtil.Rand(100) < 50 ) {
						m_Player[0].m_ChoCard[0] = (GwangCardIndex[gIndex]) ;
						m_Player[0].m_ChoCard[1] = (GwangCardIndex[gIndex  ] + 3 )  ;
					}
					else {
						m_Player[0].m_ChoCard[1] = (GwangCardIndex[gIndex]) ;
						m_Player[0].m_ChoCard[0] = (GwangCardIndex[gIndex  ] + 3 ) ;
					}		
 							
					imgTemp_play[0] = ClbLoader.CreateImage(804, 15, 0);
					imgTemp_play[1] = ClbLoader.CreateImage(4804, 15, 0);
				}
				break;

		// Process 41 closes the board view, resets the skill state and loads the two images
		// PaintStageInfo draws.
		case 41:
				bViewBoard = false ;
				checkStageSkill = false ;
				jocboSkillTick = 0 ;
	 
				gameProStep = 1;
	 
				imgTemp_play[0] = ClbLoader.CreateImage(4808, 0, 0) ;
  				imgTemp_play[1] = ClbLoader.CreateImage(4805, 0, 0) ;
 
				Sound.SetEf(4, 0);
				break;
			
		case 40:
			// A voice line with the stage multiplier plays as dealing begins.
			GameMain.SetVoiceSound( m_Player[ m_CurPlayer].gameCha.m_style , 64 , stageMulty , 0L , 0 );
				break;
			
			case 45:
			 
				break;

			case 50:
	 
				break;
	 
			case 60:
				// The round is over. CalcGameResult settles the score and moves the money first,
				// so the checks below see the final balances.
				Applet.bPlaying = false;
				Applet.itemBox.StageEnd();
	
				bViewBoard = false ;
	 
				 
				result_step = 0;
		 
				CalcGameResult(); //결과계산

				GameChar gameCha = m_Player[0].gameCha;
				GameChar gameHur = m_Player[1].gameCha;
			
				Applet.skillBox.specialBuy = -1;
		 
				// A broke opponent makes EnemyAllinApply raise the user's level and set specialBuy
				// to 3; otherwise the banner ad is shown.
				if( gameHur.charInfo.GetMoney() <= 0 ){		// 적 살림끝
 					EnemyAllinApply();
 				}
				else {
					 Applet.netManager.adControl.ShowBannerAll();


				}
  				

				// Offers 21 to 23 are each made at most once, as marked by their CData flag, and
				// the loop stops at the first offer made. 21 needs a user win of 1000 points or
				// more. 22 needs a user win with flag 0x10 in m_PEndFlag1, m_MkCk[2] >= 3 and a
				// positive GetScore(8). 23 needs a broke user or more than two losses in a row.
				if (Applet.skillBox.specialBuy == -1) 
 				{			
	 				for (int i = 21; i <=23 && Applet.skillBox.specialBuy == -1 ; i++) 
	 				{
	 					if( Applet.GetCDataIndex(i) == 0 ) 
	 					{
	 					
	 					switch (i) 
	 					{
			 				case 21 :
			 					if( m_Winner  == 0 && m_Player[ 0 ].m_TotalScore  >=   1000) {
			 						Applet.skillBox.specialBuy = 0;
	 								Applet.SetCDataIndex(21,  1);
	 							}
			 					break;
			 				case 22 :
			 					if( m_Winner  == 0 && ( m_Player[m_Winner ].m_PEndFlag1  & 0x10 ) != 0 && m_Player[m_Winner ].m_MkCk[ 2 ] >= 3 &&  m_Player[m_Winner ].GetScore ( 8 )  > 0) {
			 						Applet.skillBox.specialBuy = 1;
	 								Applet.SetCDataIndex(22,  1);
	 							}
			 					break;
			 				case 23 :
		 						if (  gameCha.charInfo.GetMoney() <=0 || straightLose >2  ) {
		 							Applet.skillBox.specialBuy = 2;
		 							Applet.SetCDataIndex(23,  1);
		 						}
			 					break;
	 					}
	 				}
	 			}	
 			}
				
				// With the round complete, the force-stop flag is cleared before saving. A user
				// win of at least 7 points is entered in m_GameResultMoneyArr: entries 0 and 1 are
				// copied to 1 and 2, and entry 0 takes m_VScore. GetPenaltyMoney sums these three
				// entries.
				m_GameForceStop = 0;
 				if( m_Winner == 0 && m_Player[0].m_TotalScore >= 7  )
				{
					ClbUtil.memcpy( m_GameResultMoneyArr , 0 , m_GameResultMoneyArr , 1 , 2 );
					m_GameResultMoneyArr[0] = m_Player[0].m_VScore;
				}
 
				Applet.SaveFile( 2 , 0 , 0 );
				Applet.SaveFile( 13 , 0 , 0 );
				Applet.SaveFile( 3 , 0 , 0 );
				// The opponent's slot is saved only when playMode is below 2.
				if (Applet.playMode < 2) 
 					Applet.SaveFile(4,CharacterManager.curEnemyIndex , Applet.themaManager.GetCurThema() );

			 
				// Face indices are 1 and 5 when the opponent is broke, 2 and 1 when the user is
				// broke or lost, and 1 and 4 otherwise. Only the opponent's face is applied to the
				// character here.
				int myFaceIndex ;
				int enemyFaceIndex ;
				
				if( gameHur.charInfo.GetMoney() <= 0 )
				{
 					myFaceIndex = 1;
					enemyFaceIndex =5;
 				}
				else if( gameCha.charInfo.GetMoney() <= 0 || m_Winner != 0)
				{
 					myFaceIndex = 2;
					enemyFaceIndex =1;
 				}
				else
				{
					myFaceIndex = 1;
					enemyFaceIndex =4;
		 		}
				
			 
			m_Player[ 0 ].m_Face = myFaceIndex;
				m_Player[ 1 ].m_Face  = enemyFaceIndex;

  				CharacterManager.charControl.ChangeCharFace (m_Player[ 1 ].m_Face , 60 , false);
					 
	 			imgTemp_play[1] = ClbLoader.CreateImage(828, 15 , 0 );
				imgTemp_play[2] = ClbLoader.CreateImage(4801, 15  , 0 );
			 
				// The offer images go into slots 8 and 9, which PaintPlayResult draws while
				// specialBuy is between 0 and 3.
				if( Applet.skillBox.specialBuy >= 0 && Applet.skillBox.specialBuy < 4 )
				{
					imgTemp_play[8] = ClbLoader.CreateImage(4816);
					imgTemp_play[9] = ClbLoader.CreateImage(Applet.skillBox.specialBuy + 4817);
				}
			
				Sound.SetEf( 2 ,0);
   	 
		}
	 
		
	TouchSetting(0, 0);
    }
	
	public void EnemyAllinApply() {
		// Beating the opponent raises the user's level and clears the flags of offers 21 to 23, so
		// they can be made again. specialBuy 3 selects image 4820 on the result screen.
		CharacterManager.defaultHeroData.m_Level ++ ;
	  	GameMain.StageClearApply();


	 	Applet.skillBox.specialBuy = 3;
		Applet.SetCDataIndex(21,  0);
		Applet.SetCDataIndex(22,  0);
		Applet.SetCDataIndex(23,  0);
	}
	  
 	public void ChangePlayState_Check(int m_TurnupState)
	{
	 
		// Handlers return their own state when nothing changes, and a negative return means no
		// change. Only a real change reaches ChangePlayState, so entry actions do not repeat every
		// frame.
		if( m_TurnupState < 0 ) return ;
		
		if( m_TurnupState != m_PlayState )
		{
			ChangePlayState(m_TurnupState);
		}
	}
	
	
	public boolean ChangePlayState(int state){
		// The exit action of the old state runs first: leaving 27 records the new state as
		// m_TurnupState and clears m_TurnupCard, and leaving 50 hides the banner. Then the state
		// switches, its frame counter and temporary images reset, and the entry action of the new
		// state runs. Some entries change state again by recursion, for example 50 to 82 at the
		// turn limit and 74..78 to 44.
		GamePlayer	UserOne = m_Player[m_CurPlayer];

		switch (m_PlayState) {
			case 27 :
				m_TurnupCard = 100;
				m_TurnupState = state;
				break;
			case 50 :
				Applet.netManager.adControl.HideBannerAd();
				break;
		}
		m_BeforeState = m_PlayState;
		m_PlayState = state;
		m_tick_state = 0;
		m_bForceNextState = false;

		TempImageDeleteAll();	// 이미지 TEMP지움. 

		switch (state){
		case 0:
			gameProStep = 1;
			break;
		case 15:
			if (m_CurPlayer==0)//0 User, 1 COM
			{
				TouchSetting(0,0);
				UserChangeCard();
			}
			break;
		case 21:
			SetAniEvent(m_CurPlayer, 54, 0, 0, 0);
			break;
		// Before the turned card is checked, PY_DifficultyTurnMix may reorder the top of the
		// stack.
		case 27:
			if (PY_DifficultyTurnMix() < 0 && m_CurPlayer == 0)
				PY_UserHelpAfter();
			break;
		case 45:
			bTwoSelect = false;
			ChangeProcessState(60);
			break;
		case 90:
			SetAniEvent(m_CurPlayer, 55, 0, 0, 0);
			break;
		case 3:
			{
				// Event 62 is passed the sum of the seven take flags, the number of takes now due.
				int totalCount = UserOne.m_BombFlag + UserOne.m_ThreeFlag + UserOne.m_KissFlag
						+ UserOne.m_EqualFlag + UserOne.m_AllFlag + UserOne.m_BonusFlag
						+ UserOne.m_SpecialPeeTakeFlag;
				SetAniEvent(m_CurPlayer, 62, totalCount, 0, 0);
			}
			break;
		case 4:
			SetAniEvent(m_CurPlayer, 66, 0, 0, 0);
			break;
		case 5:
			SetAniEvent(m_CurPlayer, 64, 0, 0, 0);
			break;
		case 6:
			// 쌓인 보너스 피 수만큼 피를 가져오고 플래그 초기화
			PY_GetBloodCard(UserOne.m_BombFlag + UserOne.m_ThreeFlag
					+ UserOne.m_KissFlag + UserOne.m_EqualFlag + UserOne.m_AllFlag
					+ UserOne.m_BonusFlag + UserOne.m_SpecialPeeTakeFlag);
			// The cards are positioned at the opponent's captured area (kind 0) before
			// ControlCardTake animates them. The flags are cleared here, so the same takes are not
			// paid twice.
			SetTakeCardInitPosition(UserOne, 0);
			UserOne.m_BombFlag = 0;
			UserOne.m_ThreeFlag = 0;
			UserOne.m_KissFlag = 0;
			UserOne.m_EqualFlag = 0;
			UserOne.m_AllFlag = 0;
			UserOne.m_BonusFlag = 0;
			UserOne.m_SelfThreeFlag = 0;
			UserOne.m_SpecialPeeTakeFlag = 0;
			break;
		case 94:
		case 103:
			SetAniEvent(m_CurPlayer, 62, 1, 0, 0);
			break;
		case 95:
		case 104:
			PY_GetBloodCard(1);
			SetTakeCardInitPosition(UserOne, 0);
			break;
		case 8:
			SetAniEvent(m_CurPlayer, 65, m_TakeCardKind, 0, 0);
			break;
		case 9:
			SetAniEvent(m_CurPlayer, 66, 0, 0, 0);
			break;
		// Kind 4 takes m_TakeCardCount cards through PY_GetBloodCard and kind 8 takes one the same
		// way; any other kind takes one card through PY_TakeCard. The start positions are packed
		// differently for the two paths (kind 1 or 0).
		case 10:
			{
				int takeCount = (m_TakeCardKind == 4) ? m_TakeCardCount : 1;
				if (m_TakeCardKind != 4 && m_TakeCardKind != 8) {
					for (int i = 0; i < takeCount; i++) {
						PY_TakeCard(m_TakeCardKind);
					}
					SetTakeCardInitPosition(UserOne, 1);
				} else {
					PY_GetBloodCard(takeCount);
					SetTakeCardInitPosition(UserOne, 0);
				}
			}
			break;
		// GOSTOP_CheckPickup moves the matched floor cards into the current player's pickup list.
		// With bServiceCardTakePee set, each card 48..51 in that list, counted down from
		// m_PickupCount to 0, adds a bonus take.
		case 40:
			{
				GOSTOP_CheckPickup();
				if (bServiceCardTakePee) {
					for (int idx = m_PickupCount; idx >= 0; idx--) {
						if (UserOne.m_PicCard[idx] >= 48 && UserOne.m_PicCard[idx] <= 51) {
							UserOne.m_BonusFlag++;
						}
					}
				}
				// 광과 특수 카드를 먹은 수만큼 게이지 증가
				int drawGageCount = 0;
				for (int i = 0; i < 5; i++) {
					if (UserOne.CheckPickupCard(GwangCardIndex[i])) drawGageCount++;
				}
				if (UserOne.CheckPickupCard(32)) drawGageCount++;
				if (UserOne.CheckPickupCard(41)) drawGageCount++;
				if (UserOne.CheckPickupCard(47)) drawGageCount++;
				if (UserOne.CheckPickupCard(48)) drawGageCount++;
				if (UserOne.CheckPickupCard(49)) drawGageCount++;
				if (UserOne.CheckPickupCard(50)) drawGageCount++;
				if (UserOne.CheckPickupCard(51)) drawGageCount++;
				if (drawGageCount > 0) PushDrawGageIncrease(drawGageCount);
			}
			break;
		case 41:
			// Event 50 plays only when nothing was picked up and m_MkCk[6], which
			// GOSTOP_CheckPickup sets for turn-ups 36 to 38, is clear. The mark is cleared either
			// way.
			if (m_PickupCount < 0 && UserOne.m_MkCk[6] == 0) {
				SetAniEvent(m_CurPlayer, 50, 0, 0, 0);
			}
			UserOne.m_MkCk[6] = 0;
			break;
		// Clearing the floor sets m_AllFlag, which GOSTOP_ControlCalculation turns into a take
		// through state 3.
		case 42:
			UserOne.m_AllFlag = 1;
			UserOne.clearAllCnt++;
			SetAniEvent(m_CurPlayer, 81, 0, 0, 0);
			break;
		// States 50 to 53 are prompts. State 50 first rescores and ends the round at the turn
		// limit. It may play a taunt when the user has gone more than twice and the computer has
		// fewer than 3 points, and it shows the banner while the go count is below the configured
		// number.
		case 50:
		case 51:
		case 52:
		case 53:
			bTwoSelect = false;
			if (state == 50) {
				CheckScoreMoney(1);
				if (m_PlayCount >= playTurnMaxCount) {
					ChangePlayState(82);
					return true;
				}
				if (UserOne.m_GoCnt > 2 && m_Player[1].m_VScore < 3
						&& (m_TurnScore > 100 && ClbUtil.Rand(200) < m_TurnScore
						|| m_TurnMoney > m_Player[1].gameCha.charInfo.GetMoney() / 4L)) {
					GameMain.SetVoiceSound(m_Player[1].gameCha.m_style, 5, 0, 0L, 0);
				}
				int bannerCnt = fbrconfig.getGOSTOP_BANNER_CNT();
				if (UserOne.m_GoCnt < bannerCnt) {
					Applet.netManager.adControl.ShowBannerAll();
				}
			}
			bViewBoard = false;
			if (state == 50) {
				imgTemp_play[1] = ClbLoader.CreateImage(804, 15, 0);
				imgTemp_play[6] = ClbLoader.CreateImage(826, 15, 0);
			} else {
				imgTemp_play[1] = ClbLoader.CreateImage(804, 15, 0);
				if (state == 53) {
					imgTemp_play[2] = ClbLoader.CreateImage(805, 0, 0);
				}
			}
			TouchSetting(0, 0);
			Sound.SetEf(12, 0);
			break;
		// The computer's go-or-stop state rescores and is sent to 82 at the turn limit.
		case 57:
			CheckScoreMoney(1);
			if (m_PlayCount >= playTurnMaxCount) {
				ChangePlayState(82);
			}
			break;
		case 69:
		case 70:
		case 71:
		case 72:
		case 73:
			// The emergency slot is state - 69 (0 to 4). m_PlayState already holds the new state,
			// so the event kind is state - 12; for example, 69 plays event 57.
			UserOne.m_Emergency[state - 69] = 1;
			SetAniEvent(m_CurPlayer, m_PlayState + 57 - 69, 0, 0, 0);
			break;
		case 74:
		case 75:
		case 76:
		case 77:
		case 78:
			// Marks the other player's emergency slot state - 74 with -8 and continues with the
			// calculation (44).
			UserOne.OtherPlayer.m_Emergency[state - 74] = -8;
			ChangePlayState(44);
			break;
		case 83:
			// A drawn round raises m_NogameCnt, capped at 3, which later feeds the GetDoubleCnt
			// multiplier; the stage is saved as ended.
			if (++m_NogameCnt > 3) {
				m_NogameCnt = 3;
			}
			m_GameForceStop = 0;
			Applet.SaveFile(1, 0, 0);
			Applet.SaveFile(2, 0, 0);
			Applet.SaveFile(13, 0, 0);
			Applet.SaveFile(3, 0, 0);
			SetAniEvent(m_CurPlayer, 86, 0, 0, 0);
			break;

		// 연출 시작시키는 케이스. 
		case 55:
		case 56:
		case 58:
		case 59:
		case 60:
		case 61:
		case 62:
		case 65:
		case 66:
		case 67:
		case 68:
		case 80:
		case 81:
		case 82:
		case 93:
			{
				// States 81 and 82 also rescore, with flag 0. The inner switch maps the state to
				// an event kind; states 61 and 93 map to 0, so no event plays for them.
				int curPlayer = m_CurPlayer;
				if (state == 81 || state == 82) {
					CheckScoreMoney(0);
				}
				int option;
				switch (m_PlayState){
				case 55: option = 51; break;
				case 56: option = 56; break;
				case 62: option = 84; break;
				case 58: option = 68; break;
				case 59: option = 69; break;
				case 60: option = 70; break;
				case 65: option = 71; break;
				case 66: option = 72; break;
				case 67: option = 73; break;
				case 68: option = 74; break;
				case 80: option = 52; break;
				case 81:
				case 82: option = 53; break;
				default: option = 0; break;
				}
				if (option > 0) {
					SetAniEvent(curPlayer, option, 0, 0, 0);
				}
			}
			break;
		}
		
		return true;
	}

	public boolean SetPlayerFocus(){
		// Marks the current player's move order and re-sorts both hands. The method always returns
		// true, so callers take the success branch.
		m_Player[m_CurPlayer].MyOrderInit();
		m_Player[0].MyCardSort();
		m_Player[1].MyCardSort();
		return true;
	}

	// 게임 진행... 
	public void GOSTOP_PlayControl(){
		// The order within a frame is fixed. While a delayed change is pending nothing else runs,
		// and after it an eight-frame item pause may run. Then landing physics advance, a running
		// service draw runs alone, and finally the handler for m_PlayState returns the next state.
		// Handlers are polled every frame and return their own state until their animation
		// finishes.
		GamePlayer	UserOne = m_Player[m_CurPlayer];
		m_tick_state++;		
		m_CardFlashTick++;

		// m_delay_state_out 카운트 다 될때 까지, 체크 상태 로직 호출 못함. 
		if (m_delay_state_out>0)
		{
			m_delay_state_out--;
			if (m_delay_state_out==0)
			{
				ChangePlayState_Check(m_NextState);
			}
		}else {
			
			// 아이템 사용 대기
			if (itemUse_Step == 0) {
				
				// The pause ends on the eighth frame, and play resumes from the next frame.
				if(++itemUse_tick>7) {
					itemUse_tick = 0;
					itemUse_Step = 1;
				}
			}
			else {
			
				// 카드 이동 진행 상태 시
				if (cardSendMoveState == 1) Update_CardSendMove();

				if (bServiceTurnupTakeCard>0)
				{
					ServiceTurnupTakeCard();
					return;
				}
				
				// 터치가 끝나면 -1로 초기화
				if (cardStrikeState == 1 && !TouchScreen.bTouch) {
					cardStrikeState = -1;
				}
	
				
				switch (m_PlayState){
				case 0:
				case 1:
				// States 0 to 2 are the stage start, the collection of bonus floor cards and the
				// refill.
				case 2:	ChangePlayState_Check(GOSTOP_ControlStart());		break;
					
				case 3:
				case 4:
				case 5:
				case 6:
				case 7:
				case 94:
				case 95:
				case 96:
				case 103:
				case 104:
				case 105:		ChangePlayState_Check(GOSTOP_ControlTakePee());			break;
				case 8:
				case 9:
				case 10:
				case 11:
				case 12:		ChangePlayState_Check(GOSTOP_ControlTakeCard());			break;
				// State 13 starts a turn. The first turn shows stage info (process 41) unless it
				// has already been shown, after which the stage starts at play state 0. Later
				// turns go straight to card selection (15).
				case 13:		
					if (SetPlayerFocus()){
						if (m_PlayCount==0)
						{
							if (m_Mission[9] == 0) {
								ChangeProcessState(41);
							}else{
								ChangeNextProPush(50); 
								ChangePlayState(0);
							}
						}else{
							ChangePlayState(15);					
						}
					}
					userSleepTick = 0;
					bCardSelectPrepareOk = false;
					break;
				// State 14 ends a turn. After playTurnMaxCount + 1 turns the round is a draw (83).
				// Otherwise the computer files an unasked card 32 the way state 53 would, the
				// count advances, and the turn passes to the other player starting at 13.
				case 14:	// 턴 종료
					if (m_PlayCount >= playTurnMaxCount+1)
					{
						ChangePlayState(83);						
					}else {
						if (m_CurPlayer==1){
							if (UserOne.bAsk_10_pee==false){					//10피있을경우 피로 가져온다. 
								int idx = UserOne.GetCardRelativeIndex(6, 32);
								if (idx>-1) {
									UserOne.bAsk_10_pee=true;
									UserOne.SetGetCard(32, 1);
									UserOne.CardDelete_Kind(6, 32);
								}	
							}
						}

						m_PlayCount++;
						// 턴 변경.
						m_Player[m_CurPlayer].m_MyOrder = 0;
						m_CurPlayer = (m_CurPlayer==0 ? 1 : 0);
						m_Player[m_CurPlayer].m_MyOrder = 1;
						
						ChangePlayState(13);
						
						BC_UiCardMoveSort();
					}
					break;
				// An active item runs instead of selection. A newly requested item is recorded
				// here and runs from the next frame. userSleepTick counts idle frames and wraps to
				// 0 after 1000.
				case 15:// 패 내기
					if (powerItemApply!=-1) {
						PowerItemApply();
						return;
					}
					else {
						int itemState = PowerItemUseCheck();
						if (itemState!=-1) {
							powerItemApply = itemState;
							
							return;
						}
					}
					ChangePlayState_Check(GOSTOP_ControlCardSelect());
					userSleepTick ++;
					if (userSleepTick>1000) userSleepTick = 0;
					bCardSelectPrepareOk = true;
					break;
					
				// States 16 to 25 are classification results; GOSTOP_ControlChoice turns each into
				// a throw animation.
				case 16:
				case 17:
				case 18:
				case 19:
				case 20:
				case 21:
				case 22:
				case 23:
				case 24:
				case 25:
					UserOne.m_PlayState_Choice = this.m_PlayState;
					ChangePlayState_Check(GOSTOP_ControlChoice());					
				break;
				case 26:// 손에서 낸 패 던지기
					ChangePlayState_Check(GOSTOP_ControlThrow());							break;
				// 27 checks the deck top, 30 to 39 and 48 set up the turn-up flight, 29 animates
				// it and 28 finishes it. 40 to 42 pick up cards, and 43 leads to the calculation
				// in 44.
				case 27:
					ChangePlayState_Check(GOSTOP_CheckTurnup());							break;
				case 28:
					ChangePlayState_Check(GOSTOP_ControlTurnup_End());						break;
				case 29:
					ChangePlayState_Check(GOSTOP_ControlTurnUpThrow());						break;
				case 30:
				case 31:
				case 32:
				case 33:
				case 34:
				case 35:
				case 36:
				case 37:
				case 38:
				case 39:
				case 48:
					UserOne.m_PlayState_Turnup = this.m_PlayState;
					ChangePlayState_Check(GOSTOP_ControlTurnup());							break;
				case 40://패먹기
				case 41://패먹기
				case 42://패먹기
					ChangePlayState_Check(GOSTOP_ControlPickup());							break;
				case 43:
					ChangePlayState(44);
					break;
				case 44:
					ChangePlayState_Check(GOSTOP_ControlCalculation(0));					break;
				case 57:
				case 79:
					ChangePlayState_Check(GOSTOP_ControlGoOrStop());						break;
				case 50:
				case 51:
				case 52:
				case 53:
					ChangePlayState_Check(GOSTOP_ControlMessage());							break;
				case 54:
					ChangeProcessState(1);								break;
				// 연출만 진행하는 상태
				case 55:
				case 56:
				case 58:
				case 59:
				case 60:
				case 61:
				case 62:
				case 65:
				case 66:
				case 67:
				case 68:
				case 69:
				case 70:
				case 71:
				case 72:
				case 73:
				case 80:
				case 81:
				case 82:
				case 83:
				case 87:
				case 88:
				case 89:
				case 90:
				case 93:
					ChangePlayState_Check(GOSTOP_ControlEvent());							break;
				}
			}
			

		}
	}	



	public void ChangeSceneVisual(int visual)
	{
		// Does nothing when the value is unchanged. Otherwise it stores the value, sets the
		// background kind to -1 so the background is rebuilt, and rebuilds the touch regions.
		if (CharacterManager.defaultHeroData.GetSceneVisual() == visual)
			return;
		CharacterManager.defaultHeroData.SetSceneVisual((byte)visual);
		Applet.m_BackImage_kind = -1;
		Applet.MakeBackImage(1, 0, 0);
		Applet.TouchSetting(0, 0);
	}
    public void initData(){
        // Call this before the first round. gameCha, gameData and OtherPlayer, which every handler
        // uses, are set here. It also resets the streaks, draw and push counters and sets the push
        // rules (factor 2, at most 3).
        m_Player[0].gameCha = CharacterManager.pChar_hero;
        m_Player[1].gameCha = CharacterManager.pChar_enemy;
        m_Player[0].gameData = CharacterManager.defaultHeroData;
        m_Player[1].gameData = CharacterManager.enemyData;
        for(int i = 0 ;i < 2;i++) {
            m_Player[i].init(this,CardValue,m_Player[i].gameCha,i);
        }
        m_Player[0].OtherPlayer = m_Player[1];
        m_Player[1].OtherPlayer = m_Player[0];
        for(int i = 0 ;i < 12;i++)
        {
            m_BCard[i].init();
        }
        m_BigCard.init();
        gameEvent.init();
        InitAiData();
        m_GameFocus = 0;m_Winner = 0;
        InitCardGive();
        m_TurnMoney = 0;    m_TurnScore = 0;
        m_DefMoney = 1;
        m_NogameCnt = 0; m_PushCnt = 0;
        m_GameForceStop = 0;
        m_calcStraightWin = 1; m_StraightWin = 0; m_BeforeWinner = 0;
        straightLose = 0;
        bServiceCardTakePee = true;
        specialClothTakePeeKind = -1;
        pushPerMulty = 2;
        pushMaxNum = 3;

        for(int i = 0  ;i < 2;i++) {
            touchArea_pos_x[i] =  touchArea_pos_y[i] =  0;
        }
        m_DefMoney = CharacterManager.GetCurGostopDefMoney();

        m_Player[0].gameCha.m_style = 3;

        Applet.skillBox.specialBuy = -1;
        Applet.skillBox.specialBuyParam  = 0;
    }
    public void SetBoardPosition()
    {
        // With lcd_h 1280, QY[1] = 252, QY[2] = 885, QY[3] = 1100, QY[0] = 3 and QY[5] = 252 + 315
        // = 567, the middle of the board band. QY[10] = 3 + 126 and QY[11] = 885 + 109.
        QY[1] = Graph.lcd_h + BLANKET_POS_Y[1];
        QY[2] = Graph.lcd_h + BLANKET_POS_Y[2]+ 3;
        QY[3] = Graph.lcd_h +  BLANKET_POS_Y[3]	;
        QY[0] = Graph.lcd_h + BLANKET_POS_Y[0]+ 3;
        QY[5] = Graph.lcd_h + BLANKET_POS_Y[1] + (BLANKET_RANGE_Y[1]>>1) ;
        QY[6] = QY[0];   QY[7] = QY[2]; QY[8] = QY[3]; QY[9] = QY[5];
        QY[10] = QY[0] + BLANKET_RANGE_Y[0]/2;QY[11] = QY[2] + BLANKET_RANGE_Y[2]/2;
        QY[15] = QY[1];
    }
    public void GOSTOP_SetBoardStyle() {

        // The floor slots surround the centre (ST_BNx, ST_BNy = QY[5] + 5). Slots 0 to 3 sit at
        // ±140 horizontally and ±90 vertically, slots 4 to 9 at ±280 on three rows 180 apart, and
        // slots 10 and 11 190 above and 195 below the centre. The deck (dumy_x, dumy_y) sits at
        // the centre, 20 pixels higher.
        SetBoardPosition();
        hasCardPosX = CARD_START_X;
        hasCardPosY = QY[3];
        m_BCard[0].x = (ST_BNx = Graph.lcd_cw ) - 140;	m_BCard[1].x = ST_BNx-140;	m_BCard[2].x = m_BCard[3].x = ST_BNx+140;
        m_BCard[0].y = (ST_BNy = QY[5]+5) - 90;		m_BCard[1].y = ST_BNy+90;
        m_BCard[2].y = ST_BNy-90;		m_BCard[3].y = ST_BNy+90;
        m_BCard[4].x = ST_BNx-280;		m_BCard[5].x = ST_BNx+280;		m_BCard[4].y = m_BCard[5].y = ST_BNy;
        m_BCard[6].x = ST_BNx-280;		m_BCard[7].x = ST_BNx+280;		m_BCard[6].y = m_BCard[7].y = ST_BNy+180;
        m_BCard[8].x = ST_BNx+280;		m_BCard[9].x = ST_BNx-280;		m_BCard[8].y = m_BCard[9].y = ST_BNy-180;
        m_BCard[10].x = m_BCard[11].x = ST_BNx;	m_BCard[10].y = ST_BNy - 190;		m_BCard[11].y = ST_BNy+195;
        dumy_x = EQX = ST_BNx;		dumy_y = EQY = ST_BNy-20;


        for(int i = 0 ;i < 12;i++) m_BCard[i].back_index = i;
    }
    public void GOSTOP_InitCard()
    {
        // Shuffles twice, lets PY_LuckyStageInit rearrange the dealt positions, clears all floor
        // stacks and finally copies the order for replay. The copy is taken after every
        // adjustment, so a replay reproduces exactly this deck.
        ClbUtil.MixArray_Byte(m_GameCard, 0, cardMaxCount);
        ClbUtil.MixArray_Byte_NoInit(m_GameCard, 0, cardMaxCount,2);
        PY_LuckyStageInit(-1);
        m_CardCur = 0;
        for ( int i = 0; i < 12; i++ ) {
            for ( int n = 0; n < 8; n++ ) {
                m_BCard[i].backCard[n].card	= 100;
                m_BCard[i].backCard[n].scale = 100;
                m_BCard[i].backCard[n].angle = 0;
                m_BCard[i].backCard[n].forceAngle = 0;
                m_BCard[i].backCard[n].forceVec.x	= m_BCard[i].backCard[n].forceVec.y = 0;
                m_BCard[i].backCard[n].off_x = m_BCard[i].backCard[n].off_y = 0;
            }
        }

        // a bonus card at the very end of the deck is swapped back into the deck
        for(int i = cardMaxCount -1; i>=  cardMaxCount  -2 && m_GameCard[i ]>= 4*12 ;) {
            // i never changes, so only the last card is tested, and the swap repeats until it is
            // below 48. Each partner position comes from Rand_2(30, cardMaxCount - 2).
            int rand = ClbUtil.Rand_2(30,  cardMaxCount  -2);
            byte temp = m_GameCard[rand];
            m_GameCard[rand] = m_GameCard[i];
            m_GameCard[i] = temp;
        }

        ClbUtil.memcpy(m_GameCard  , 0, store_GameCard, 0 ,m_GameCard.length	);
    }
    public void GOSTOP_InitMission(){
        for (int i = 0; i < 13; i++) {
            m_Mission[i] = 0;
        }

        m_Mission[7] = -1;
        // This random set 0 to 5 stays unless the multiplier branch below replaces it.
        int remainSetItem = ClbUtil.Rand(6);


        // Rand(200) + Rand(100) gives 0 to 298, which is mapped to the multiplier m_Mission[4].
        // Above 270 gives 7, below 40 gives 6, above 220 gives 5 and below 100 gives 4. Anything
        // else gives 3 with a 40% chance, or 2; for example, 150 gives 3 or 2.
        int movePanBombVoca = ClbUtil.Rand(200) + ClbUtil.Rand(100);
        int nextPanBombVoca = 0;
        if (movePanBombVoca <= 270){
            if (movePanBombVoca < 40){
                nextPanBombVoca = 6;
            }
            else if (movePanBombVoca > 220){
                nextPanBombVoca = 5;
            }
            else if (movePanBombVoca < 100){
                nextPanBombVoca = 4;
            }
            else{
                if (ClbUtil.Rand(100) < 40){
                    nextPanBombVoca = 3;
                }
                else{
                    nextPanBombVoca = 2;
                }
            }
        }else{
            nextPanBombVoca = 7;
        }


        // For multipliers of 5 or more, the set is tied to item contents. Starting at a random
        // index, the first item slot found empty chooses the set (slot 0 gives set 4, 1 gives 3, 2
        // gives 0, 3 gives 1, 4 gives 2). If every slot is stocked, the random set stays.
        if (nextPanBombVoca > 4) {
            boolean flag = true;
            int randValue = ClbUtil.Rand( 5 );
            for (int k = 0; flag && k < 5; k++) {
                int index = (randValue + k) % 5;
                switch (index) {
                    case 0:
                        if ( Applet.itemBox.GetItemContents(index) <= 0)
                        {
                            flag = false;
                            remainSetItem = 4;
                            break;
                        } else {
                            break;
                        }
                    case 1:
                        if (Applet.itemBox.GetItemContents(index) <= 0)
                        {
                            flag = false;
                            remainSetItem = 3;
                            break;
                        } else {
                            break;
                        }
                    case 2:
                        if (Applet.itemBox.GetItemContents(index) <= 0)
                        {
                            flag = false;
                            remainSetItem = 0;
                            break;
                        } else {
                            break;
                        }
                    case 3:
                        if (Applet.itemBox.GetItemContents(index) <= 0)
                        {
                            flag = false;
                            remainSetItem = 1;
                            break;
                        } else {
                            break;
                        }
                    case 4:
                        if (Applet.itemBox.GetItemContents(index) <= 0)
                        {
                            flag = false;
                            remainSetItem = 2;
                        } else {
                            break;
                        }
                }
            }
        }
        m_Mission[6] = remainSetItem;
        m_Mission[4] =  nextPanBombVoca;
        m_Mission[8] = 3;

        // the three cards of the chosen mission set
        switch ( remainSetItem ) {
            // The cards come from the arithmetic below; for example, set 0 yields cards 21, 33 and
            // 37.
            case 0:
                m_Mission[0] = 47- 26;
                m_Mission[1] = 47- 14;
                m_Mission[2] = 47- 10;

                break;
            case 1:
                m_Mission[0] = 43 - 42;
                m_Mission[1] = 43 - 38;
                m_Mission[2] = 43 - 34;
                break;
            case 2:
                m_Mission[0] = 47 - 34;
                m_Mission[1] = 47 - 30;
                m_Mission[2] = 47 - 22;
                break;
            case 3:
                m_Mission[0] = 47 -43;
                m_Mission[1] =47 -35 ;
                m_Mission[2] = 47 -18;
                break;
            case 4:
                m_Mission[0] = 47 -47 ;
                m_Mission[1] = 47 -39 ;
                m_Mission[2] = 47 -19 ;
                break;
            case 5:
                m_Mission[0] = 47 - 15;
                m_Mission[1] = 47 - 6;
                m_Mission[2] = 47 - 0;
                break;

        }
        m_Mission[3] = 100;

    }

    public void GOSTOP_InitPlayer()
    {
        // Each player's StageInit reads from m_GameCard at the cursor and returns the new cursor,
        // so player 0 is served before player 1. The last winner is given the first move order.
        for ( int i = 0; i < 2; i++ ) {
            m_CardCur = m_Player[i].StageInit(2,m_GameCard,m_CardCur);
        }
        m_Player[0].MyCardSort();
        m_Player[0].m_ComOrPeople = 1;
        m_Player[m_Winner].m_MyOrder = 1;
    }
    public void GOSTOP_StageInit() {
        // Without the replay item, a new deck and mission are made. With it, the stored deck is
        // copied back, the mission is kept, the user starts, one replay is consumed and saved, and
        // m_Mission[9] is cleared so stage info shows again.
        Applet.bPlaying = true;

        if(Applet.itemBox.GetCheckItemReplay() != 1) {
            GOSTOP_InitCard();
            GOSTOP_InitMission();
        }
        else {
            // replay item: restore the stored deck
            m_Winner = 0;
            Applet.itemBox.SetCntBeforeReplay(2);
            Applet.itemBox.AddReplayCnt((short) -1);
            Applet.itemBox.AddResItemUseCnt(1);
            Applet.SaveFile( 13 ,0,0);
            ClbUtil.memcpy(store_GameCard, 0, m_GameCard, 0, m_GameCard.length);

            m_CardCur = 0;
            for ( int i = 0; i < 12; i++ ) {
                for ( int n = 0; n < 8; n++ ) {
                    m_BCard[i].backCard[n].card	= 100;
                    m_BCard[i].backCard[n].scale = 100;
                    m_BCard[i].backCard[n].angle = 0;
                    m_BCard[i].backCard[n].forceAngle = 0;
                    m_BCard[i].backCard[n].forceVec.x	= m_BCard[i].backCard[n].forceVec.y = 0;
                    m_BCard[i].backCard[n].off_x = m_BCard[i].backCard[n].off_y = 0;
                }
            }
            m_Mission[7] = -1;
            m_Mission[9] = 0;
        }

        GOSTOP_InitPlayer();
        // Every round starts at play state 13 with the last winner to move. The resets below cover
        // fields that an earlier round can leave mid-animation or mid-item.
        m_GameFocus = 0;	m_PlayCount = 0; m_CurPlayer = m_Winner; m_tick_state = 0;
        m_PlayState = 13; m_TurnupCard = 100;
        m_SoundIndex = -1;  	    InitCardGive();
        m_StrikePower = 0;
        m_CardStrikePower = 0;
        cardSendMoveState = 0;
        gameEvent.bAction = false;
        g_EndFlag = 0;	    m_TurnMoney = 0; m_TurnScore = 0;
        bTakeCardMode = false;
        m_GameForceStop = 0;
        gameProStep = 0;   gameResult_ex = myCardBottomOffset = 0;

        cardStrikeState = -1;
        userSleepTick =  0;
        STAGEGAGE_DEGREE_CNT = 10;
        bServiceTurnupTakeCard = 0;
        serviceTurnupTakeCardStep = 0;

        if(m_PushCnt < 0) {  m_PushCnt = 0 ;}
        Applet.itemBox.StageInit();

        powerItemApply = -1;
        itemUse_Step = 1; itemUse_tick = 0;
        stageMulty = 1;
        SetHeroMulty(1);
        heroMultyChangeTick = 0;
        skillDefenceTick = 0;
        missionViewTick = 0;
        missionSuccessTick = 0;   m_GameForceStop = 0;

        // The flag stays 1 while the round runs, so a save taken mid-round records an unfinished
        // game.
        m_GameForceStop = 1;

        pictureOffsetX = 0;

        if(Applet.skillBox.specialBuy != -1) {
            Applet.skillBox.specialBuy = -1;
            Applet.skillBox.specialBuyParam = 0;
        }
        gameEvent.FreeAll();

        if(Sound.getCurPlayingIndex(16) != 56) {
            Sound.play(56 ,0 ,true,16 );
        }

        if(  Applet.netManager.adControl.CheckBannerVisible())
            Applet.netManager.adControl.HideBannerAd();
    }


    public int GOSTOP_ControlStart(){
        // State 0 starts the stage. Four of a group in a hand (PY_Check4Card) leads to 90. Bonus
        // cards on the floor go to the current player, and state 2 refills those slots from the
        // deck, one per card counted in m_Temp, then returns to 0 so the refills are checked
        // again. Otherwise the floor is regrouped and the multiplier computed, and selection (15)
        // begins. State 1, which follows event 90, records 7 points and ends the round through 82.
        pPy = m_Player[m_CurPlayer];
        switch ( m_PlayState ) {
            case 2: // refill emptied floor slots with turnup cards
                for ( int i = 0; i < 12; i++ ) {
                    if ( m_BCard[i].backCard[0].card == 100 ) {
                        m_BCard[i].backCard[0].card = PY_GetTurnupCard();
                        pPy.m_Temp--;
                        if ( pPy.m_Temp <= 0 ) return 0;
                    }
                }
                return 0;
            case 1:
                pPy.RecordScore(7);
                CheckScoreMoney(1);
                g_EndFlag = 1;
                ChangePlayState(82);

                return m_PlayState;

            case 0:

                if(PY_Check4Card ( m_CurPlayer ,  0 ))
                    return 90;

                // bonus cards on the floor go to the current player
                pPy.m_Temp = 0;
                for(int i =  0  ;i < 12;i++){
                    if (m_BCard[i].backCard[0].card >= 48 && m_BCard[i].backCard[0].card < 52)  {
                        pPy.SetGetCard(m_BCard[i].backCard[0].card,0);
                        m_BCard[i].backCard[0].card = 100;
                        pPy.m_Temp++;
                        Sound.SetEf(11,1);
                    }
                }
                if(pPy.m_Temp != 0)
                    return 2;

                Applet.noticeStringCount = 0;

                BC_BackCardLineup();
                BC_UiCardMoveSort();

                stageMulty = 1;
                // The stage multiplier is the push factor times the draw factor times player 0's
                // item multiplier and its itemMulty_act value. SetHeroMulty displays the result.
                stageMulty = ClbUtil.GetDoubleXXCnt( m_PushCnt  , pushPerMulty,1) * 1 * ClbUtil.GetDoubleCnt(m_NogameCnt,1);
                SetHeroMulty(stageMulty = (stageMulty  * (m_Player[0].m_itemMulty * m_Player[0].itemMulty_act)));

                return 15;
        }
        return m_PlayState;
    }
    public void ServiceTurnupTakeCard_Start() {
        // Arms a service draw. GOSTOP_PlayControl runs ServiceTurnupTakeCard alone until it clears
        // the flag.
        bServiceTurnupTakeCard = 1;
        serviceTurnupTakeCardStep = 0;
    }

    public void ServiceTurnupTakeCard() {
        // Draws the top card into the hand slot the thrown card left (m_SelC). When the flight
        // ends, the selection is cleared to 10 and the hand sorted.
        GamePlayer py = m_Player[m_CurPlayer];
        switch( serviceTurnupTakeCardStep  ) {
            case 0:
                py.m_TurCard = PY_GetTurnupCard();
                m_TurnupCard = py.m_TurCard;
                SetBigCard( py.m_TurCard,py.m_SelC,py.m_PlayerNum,128);
                serviceTurnupTakeCardStep = 1;
                m_BigCard.StartAni(0);
                break;

            case 1:
                if ( m_BigCard.Update( m_CurPlayer ) == 0 ) {
                    py.m_MyCard[py.m_SelC] = (byte) py.m_TurCard;
                    py.m_SelC = 10;
                    py.MyCardSort();
                    bServiceTurnupTakeCard = 0;
                }
                break;

        }
    }

    public int GOSTOP_ControlTakePee() {
        // State 3 compares the takes due (the sum of the flags) with the opponent's kind-8 count.
        // A count of 0 leads to 4, which clears the flags. A count below the sum leads to 5 and
        // then to 6 anyway; otherwise 6. State 6 animates until ControlCardTake reports done, and
        // 7 rescores both players and returns to m_NextState.
        GamePlayer py = m_Player[m_CurPlayer];

        switch ( m_PlayState ) {
            case 3:
                int sum = py.m_BombFlag + py.m_ThreeFlag + py.m_KissFlag + py.m_EqualFlag +py.m_AllFlag + py.m_BonusFlag + py.m_SpecialPeeTakeFlag ;
                int getCnt = py.OtherPlayer.GetCardCount(8);

                if(getCnt  == 0)             return 4;
                else if (getCnt < sum)        return 5;
                else                          return 6;

            case 4:
                py.m_BombFlag = py.m_ThreeFlag = py.m_KissFlag =  py.m_EqualFlag =  py.m_AllFlag =  py.m_BonusFlag =   py.m_SelfThreeFlag =
                        py.m_SpecialPeeTakeFlag = 0;
                return m_NextState;

            case 5:
                return 6;

            case 6:
                if (ControlCardTake() < 0) {
                   return 7;
                }
                return m_PlayState;

            case 7:
                m_Player[0].GetScore(0xff); m_Player[1].GetScore(0xff);
                return m_NextState;

            // States 94 to 96 do the same for a single take and then calculate (44). States 103 to
            // 105 follow throwing a card 48..51 and end with a service draw back in selection
            // (15).
            case 94:
                return 95;

            case 95:
                if (ControlCardTake() < 0) {
                   return 96;
                }
                return m_PlayState;

            case 96 :
                m_Player[0].GetScore(0xff); m_Player[1].GetScore(0xff);
                return 44;

            case 103:
                return 104;

            case 104:
                if(ControlCardTake() < 0) {
                    return 105;
                }
                return m_PlayState;

            case 105:   m_Player[0].GetScore(0xff); m_Player[1].GetScore(0xff);
                ServiceTurnupTakeCard_Start();;
                return 15;
        }
        return m_PlayState;
    }

		
	public int GOSTOP_ControlTakeCard()
	{
		// State 8 checks that the opponent holds the kind to take. Kind 4 falls back to a kind-8
		// count, and kind 8 falls back to taking two of kind 4; with nothing to take it goes to 9.
		// State 10 animates, 11 reruns scoring with flg 1, and 12 rescores and resumes at
		// m_StoreState.
		int nextPlayState = m_PlayState;
		
		GamePlayer me = m_Player[m_CurPlayer];
		GamePlayer other;
		
		switch(m_PlayState)
		{
		case 8:
			
			other = me.OtherPlayer;

			if(other.GetCardCount(m_TakeCardKind) > 0 )
				nextPlayState = 10;
			else
			{
				if( m_TakeCardKind == 4)
				{
					if( other.GetCardCount(8) > 0)
						nextPlayState = 10;
					else
						nextPlayState = 9;
				}
				else if( m_TakeCardKind == 8)
				{
					if( other.GetCardCount(4) > 0)
					{
						m_TakeCardCount = 2;
						m_TakeCardKind = 4;
						nextPlayState = 10;
					}
					else
						nextPlayState = 9;
				}
				else
				{ // 가져올 카드가 없다
					nextPlayState = 9;
				}
			}

			break;

		case 9:
			// 서비스로 월초하여 패를 이동
			if( m_StoreState == 13)
			{
				nextPlayState = 15;	// 뻑에서 오느 놈이면...
				m_StoreState = 15;
			}
			else if( m_StoreState == 27)
			{
				nextPlayState = m_StoreState;
			}
			else
			{
				ServiceTurnupTakeCard_Start();
				nextPlayState = m_StoreState;
			}
			break;

		case 10:
			if( ControlCardTake() < 0)
			{
				bTakeCardMode = true;
				nextPlayState = 11;
			}
			else
				nextPlayState = m_PlayState;
			break;

		case 11:
			
			// Any result other than 12 is an event state from scoring. Returning it directly lets
			// the event play before the take finishes.
			int MoveSeq =  GOSTOP_ControlCalculation(1);
			if(MoveSeq == 12)
			{
				nextPlayState = MoveSeq;
				bTakeCardMode = true;
			}
			else
				return MoveSeq;
			
			break;

		case 12:
			
			m_Player[0].GetScore(255);
			m_Player[1].GetScore(255);

			
			if( m_StoreState == 13)
			{
				nextPlayState = 15;	// 뻑에서 오느 놈이면...
				m_StoreState = 15;
			}
			else if( m_StoreState == 27)
			{
				nextPlayState = m_StoreState;
			}
			else
			{
				ServiceTurnupTakeCard_Start();
				nextPlayState = m_StoreState;
			}
			
			bTakeCardMode = false;

			break;
		}

		return nextPlayState;
	}
	
	
	public void GOSTOP_CheckBeforeSelect(int cardIndex)
	{
		// card >> 2 is the group throughout. ChoCard[0] and [1] take floor cards and [1] to [3]
		// the hand cards. For example, holding 8, 9 and 10 with 11 on the floor gives
		// ChoCard[1..3] = 8, 9, 10 and ChoCard[0] = 11, so state 19.
		bCardSelectPrepareOk = false;		selectCardEat = 1;
		
		GamePlayer me = m_Player[m_CurPlayer];
		
		me.m_SelCard = me.m_MyCard[cardIndex];

		if(me.m_SelCard >= 48 && me.m_SelCard < 52)    
	  	{
			ChangePlayState(17);	// 쪽보 피
	  	}
		else if(me.m_SelCard == 52)
		{
			ChangePlayState(18);	// 쌍피
		}
		else
		 { 			// 3장 같을때
			 int	e3;
			 int	cnt = 0;
			 e3 = me.m_SelCard;
			 for(char j=0;j<10;j++)
				 if( (me.m_MyCard[j]>>2) == (e3>>2) )
					 cnt++;

			 // With three of a group in hand, they fill ChoCard[1..3]. A floor card of the group
			 // makes a bomb (19), sets the bomb flags and places the flag from the slot. With no
			 // floor card it goes to 21, where GOSTOP_ControlChoice counts a shake.
			 if( cnt >= 3 )
			{ // 3개 같은게 있다.
				cnt = 1;
	  			for(char j=0;j<10;j++)
				{
	  				if( (me.m_MyCard[j]>>2) == (e3>>2) )
					{
	  					me.m_ChoCard[cnt] = me.m_MyCard[j];
	  					cnt++;
	  					if(cnt==4)
	  						break;
	  				}
	  			}
	  			for(int j=0;j<12;j++)
				{
	  				if((m_BCard[j].backCard[0].card>>2) == (e3>>2))
					{ // 방석것
	  					me.m_ChoCard[0] = m_BCard[j].backCard[0].card;

	  					me.m_SelBackIndex = j;
	  					me.m_BombFlag = 1;	// 폭탄
	  					me.m_BombCnt++;		// 폭탄 갯수 1증가

	  					// 깃발 좌표 산출 ( 방석 좌표 기준 계산 )
	  					SetEGXY(me.m_SelBackIndex);

	  					ChangePlayState(19);	// 폭탄
	  					return;
	  				}
	  			}
	  			ChangePlayState(21);	// 먹을카드없다.
	  			return;
	  		}
			 else if( cnt == 2 )
			 {
				 // 2개 같은게 있다
				 // 방석에 2장이 있고 내 카드와 조합되는지 검색한다
	  			cnt = 2;
	  			// With two in hand and a floor slot holding two of the same group, both floor
	  			// cards go to ChoCard[0..1] and the hand pair to [2..3], making a two-card bomb
	  			// (20).
	  			for(char j=0;j<10;j++)
				{
	  				if( (me.m_MyCard[j]>>2) == (e3>>2) )
					{
	  					me.m_ChoCard[cnt] = me.m_MyCard[j];
	  					cnt++;
	  					if(cnt==4)
	  						break;
	  				}
	  			}
	  			for(char j=0;j<12;j++)
				{
	  				if( ((m_BCard[j].backCard[0].card>>2) == (e3>>2)) && 
	  					((m_BCard[j].backCard[1].card>>2) == (e3>>2)) )
					{
	  					me.m_ChoCard[0] = m_BCard[j].backCard[0].card;
	  					me.m_ChoCard[1] = m_BCard[j].backCard[1].card;
	  					me.m_SelBackIndex = j;
	  					me.m_BombFlag = 1;	// 폭탄
	  					me.m_BombCnt++;		// 폭탄 갯수 1증가

	  					// 깃발 좌표 산출 ( 방석 좌표 기준 계산 )
	  					SetEGXY(me.m_SelBackIndex);
	  					ChangePlayState(20);	// 폭탄
	  					return;
	  				}
	  			}
			};
			// Otherwise one card is played, and cnt = 100 means no match so far. A slot with a
			// third card leads to 22, which also removes the group from m_PeeBuf. Two
			// different-valued cards let the computer pick through ComSelectCardByTwo, while the
			// user gets 23. Equal values or a single card lead to 24, and no match to 25, which
			// lays the card in an empty slot.
			cnt = 100;
			// 기본 카드 선택
			for(int j=0;j<12;j++)
			{
				if( (m_BCard[j].backCard[0].card>>2) == (me.m_SelCard>>2) )
				{
					me.m_SelBackIndex = j;
					if(m_BCard[j].backCard[2].card != 100) 
					{ // 뻑싸기
						SetEGXY(j);
						me.m_ChoCard[0] = m_BCard[j].backCard[0].card;
						me.m_ChoCard[1] = m_BCard[j].backCard[1].card;
						me.m_ChoCard[2] = m_BCard[j].backCard[2].card;
						me.m_ChoCard[3] = me.m_SelCard;
						for(int g=0;g<3;g++)
						{
							if( (me.m_PeeBuf[g]>>2) == (me.m_SelCard>>2) )
							{
								me.m_PeeBuf[g] = 100;
								me.m_PeeBuf[3] = 1;
								me.m_ThreeFlag++;
								break;
							}
						}

						ChangePlayState(22);	// 3장 next
						return;
					}
					else if(m_BCard[j].backCard[1].card != 100) 
					{ // 연속 검색
						
						if( CardValue[m_BCard[j].backCard[0].card] == CardValue[m_BCard[j].backCard[1].card] )
						{ // 2장같음
							me.m_ChoCard[0] = m_BCard[j].backCard[1].card;
							ChangePlayState(24);	// 1장 연속된 것 검색
						}
	  					else
						{
	  						if( me.m_ComOrPeople == 0)
							{	// 컴퓨터
								me.m_ChoCard[0] = me.ComSelectCardByTwo(m_Player[0],m_BCard[j].backCard[0].card,m_BCard[j].backCard[1].card);
								// 안먹을 방석
								me.m_NotChoBack1 = (me.m_ChoCard[0] == m_BCard[j].backCard[0].card) ? m_BCard[j].backCard[1].card : m_BCard[j].backCard[0].card;
								ChangePlayState(24);	// 1장 연속된 것 검색
							}
							else
							{
								me.m_ChoCard[0]    = m_BCard[j].backCard[0].card;
								me.m_ChoCard[1]    = m_BCard[j].backCard[1].card;
								int b1st_card = m_BCard[j].backCard[0].card;		// 첫회에 따당길 카드
								me.m_SelBackIndex   = j;
								ChangePlayState(23);	// 여러장에 선택
							}
						}
	  					return;
	  				}
	  				else
					{ // 1장 혹은 0장
	  					cnt = m_BCard[j].backCard[0].card;
	  					me.m_SelBackIndex = j;
	  				}

	  			}
			}

			// 계산한 값이 있는가?(1장짜리 Hit)
			if(cnt != 100)
			{
				me.m_ChoCard[0] = cnt;
				ChangePlayState(24);	// 1장 연속된 것 검색
			}
			else
			{
				selectCardEat = 0;
				ChangePlayState(25);	// 버리기
			}
		}
	}

	public int GOSTOP_ControlCardSelect()
	{

		// For the user, an out-of-range selection is replaced by PY_AutoSelectCur. A touch on a
		// hand card (clk_value 0..9) dragged more than 15 pixels at an angle between 30 and 150
		// degrees counts as a strike. The computer chooses and classifies at once.
		pPy  = m_Player[m_CurPlayer];
		if( m_CurPlayer == 0 )
		{
			if( pPy.m_SelC>=pPy.m_CardCount || pPy.m_SelC < 0 )	
			{
				PY_AutoSelectCur();
				
				g_BackEqualCard = pPy.m_MyCard[pPy.m_SelC];
			}
			else
			{
				for(int j=0;j<12;j++)
				{
					 if( (GetBackCount(j) == 2) && (m_CardFlashTick%40==29))
					 { // 스위칭
						 int tmp_card = m_BCard[j].backCard[0].card;
						 m_BCard[j].backCard[0].card = m_BCard[j].backCard[1].card;
						 m_BCard[j].backCard[1].card = tmp_card;
					 }
				}
			}

			if(	(TouchScreen.clk_value >=0 && TouchScreen.clk_value <= 9)
					&&(TouchScreen.bTouch == true )
					&&(TouchScreen.dragLength > 15) 
					&&(TouchScreen.dragAngle > 30) 
					&&(TouchScreen.dragAngle < 150))
			{
				cardStrikeState = 1; // 카드 때림
				   Applet.postSendEvent(100,  16, 0, 0, 0,  null);
			}
		}
		else if( m_CurPlayer == 1 )
		{
			m_Player[1].MyCardStateSet(m_GameCard, cardMaxCount, (byte)m_CardCur);
			pPy.m_SelC = PY_GetComPlayCard();			
						
			GOSTOP_CheckBeforeSelect(pPy.m_SelC);
		}	

		throwCardCount = 0; // 던지고 카드가 멈추는 셈
		return m_PlayState;

	}

	public int GOSTOP_ControlChoice()
	{
		// Every case sets up the flight and leads to 26; only the floor target and the move code
		// differ. Cards 48..51 fly to the captured area (index -1). Bombs keep the flights
		// GOSTOP_ControlThrow sets per card.
		int  nextPlayState	= m_PlayState;
	
		GamePlayer me0 = m_Player[m_CurPlayer];

		switch(m_PlayState)
		{
		case 17:		// 쪽보 피
			PushDrawGageIncrease(1);
			SetBigCard(me0.m_SelCard,-1,me0.m_PlayerNum, 2);
			nextPlayState = 26;
			break;
			
		case 18:		// 쌍피
			SetBigCard(me0.m_SelCard,-1,me0.m_PlayerNum, 16);
			nextPlayState = 26;
			break;

		case 19:		// 폭탄(방석 1장)
		case 20:		// 폭탄(방석 2장)
			me0.IncreaseShakeCnt(1);
			PushDrawGageIncrease(3);

			nextPlayState = 26;
			break;
								
		case 21:		// 먹을카드없다.(방석빈공간)
			me0.IncreaseShakeCnt(1);
			me0.m_SelBackIndex = GetBackFirstEmptyIndex();
			PushDrawGageIncrease(2);
			SetBigCard(me0.m_SelCard,me0.m_SelBackIndex,me0.m_PlayerNum, 1);
			
			nextPlayState = 26;
			break;

		case 22:		// 3장 첩
			SetBigCard(me0.m_SelCard,me0.m_SelBackIndex,me0.m_PlayerNum, 5);

			nextPlayState = 26;
			break;
			
		case 23:		// 두장 중에 하나 선택
			SetBigCard(me0.m_SelCard,me0.m_SelBackIndex,me0.m_PlayerNum, 1);

			nextPlayState = 26;
			break;

		case 24:		//  따당기기
		{
			// 먹을 카드의 값과 모은 카드 수에 따라 큰 카드 연출을 정한다
			byte cardValue = CardValue[me0.m_ChoCard[0]];
			// Move code 5 replaces 1 when taking the card completes a set of three. Examples are a
			// value-11 card with two kind-0 cards already captured, or a value above 100 with two
			// kind-5 cards.
			int bigCardKind = 1;
			if(cardValue > 5
					&& ((cardValue > 100 && me0.GetCardCount(5) >= 2)
						|| (cardValue == 11 && me0.GetCardCount(0) == 2)
						|| (cardValue == 8 && me0.GetCardCount(1) == 2)
						|| (cardValue == 7 && me0.GetCardCount(2) == 2)
						|| (cardValue == 6 && me0.GetCardCount(3) == 2)))
				bigCardKind = 5;
			
			SetBigCard(me0.m_SelCard, me0.m_SelBackIndex, me0.m_PlayerNum, bigCardKind);

			nextPlayState = 26;
			break;
		}

		case 25:		// 안먹을 카드가 나왔다
			
			me0.m_SelBackIndex = GetBackFirstEmptyIndex();
			SetBigCard(me0.m_SelCard,me0.m_SelBackIndex,me0.m_PlayerNum, 1); // 빈 방석에 던진다
	
			nextPlayState = 26;
			break;
			
		}
		return nextPlayState;
	}
	
	public int GOSTOP_ControlThrow()
	{
		// Each case starts its animation on frame 1 (m_tick_state 1). It lands the card through
		// PY_SendBack_BigCard and moves on only when Update_CardSendMove reports the floor still
		// (cardSendMoveState 2).
		int j = 0;
		int temp;
		
		
		GamePlayer me0 = m_Player[m_CurPlayer];
		
		switch(m_BeforeState)
		{
		
		case 17:		// 쪽보 피 먹음
			if(m_tick_state == 1)
			{
				m_BigCard.StartAni(0);
			}
			if(m_BigCard.Update(m_CurPlayer) == 0)
			{
				PY_SendBack_BigCard(m_BigCard.bigCard[0]);
	    	 	PY_SetGetCardX(me0.m_SelCard, 0);
			}
			
			// A card 48..51 involves no floor card. With bServiceCardTakePee it takes a bonus
			// (103); otherwise it starts a service draw, rescores and resumes selection.
			if(cardSendMoveState == 2)
			{
				cardSendMoveState = 0;
				
				if(bServiceCardTakePee == true) return 103;

				ServiceTurnupTakeCard_Start();
				me0.GetScore(255);				
				return 15;
			}

			break;

		case 18:		// 쌍피
			if(m_tick_state == 1) m_BigCard.StartAni(0);

			if(m_BigCard.Update(m_CurPlayer) == 0)
			{
				me0.ChoiceCardDelete();
				return 27;			
			}

			break;

		case 21:		// 먹을카드없다
		case 23:		// 서로 다른 2장 중 하나 선택
		case 24:		// 따당기기
		case 25:		// 먹을 카드 없음
			
			if(m_tick_state == 1)  m_BigCard.StartAni(0);
			 
			if(m_BigCard.Update(m_CurPlayer) == 0)
				{
					me0.ChoiceCardDelete();
					PY_SendBack_BigCard(m_BigCard.bigCard[0]);
				}

			if(cardSendMoveState == 2)
			{
				cardSendMoveState = 0;
				
				if (m_BeforeState == 23) 	return 51;
				else						return 27;
			}
						
			break;	
			
		case 22:		// 3장 첩
			
			if(m_tick_state == 1 ) m_BigCard.StartAni(0);

			if(m_BigCard.Update(m_CurPlayer) == 0)
				{
					me0.ChoiceCardDelete();
					PY_SendBack_BigCard(m_BigCard.bigCard[0]);
					Applet.screenShake_Virt = 5;
					SetAniEvent(m_CurPlayer,83,m_BCard[me0.m_SelBackIndex].GetAveragePosX(),m_BCard[me0.m_SelBackIndex].GetAveragePosY(),0);
				}
			
			if(cardSendMoveState == 2)
			{
				cardSendMoveState = 0;
				return 27;
			}

			break;

		// Bomb throws start the three cards at frames 1, 2r + 8 and 2r + 15, where r is
		// cons.gameSpeedDownRate for the refresh index; with r = 1 that is frames 1, 10 and 17.
		// While the user holds a strike the counter is pushed back, so the flights in progress run
		// but the next card waits.
		case 19:		// 폭탄(3장 던짐)

			// 카드를 때렸으면 틱을 줄이며 애니만 진행
			if( cardStrikeState == 1 && m_tick_state > 3 )
			{
				m_tick_state--;
				m_BigCard.Update(m_CurPlayer);
				return m_PlayState;
			}

			if(m_tick_state==1)
			{
				SetBigCard(me0.m_ChoCard[1],me0.m_SelBackIndex,me0.m_PlayerNum, 9);
				m_BigCard.StartAni(0);
				me0.SetThrowCard(me0.m_ChoCard[1]);
			}
			else if(m_tick_state== cons.gameSpeedDownRate[Applet.refreshIndex] * 2 + 8)
			{
				SetBigCard(me0.m_ChoCard[2],me0.m_SelBackIndex,me0.m_PlayerNum, 9);
				m_BigCard.StartAni(1);
				me0.SetThrowCard(me0.m_ChoCard[2]);
			}
			else if(m_tick_state==cons.gameSpeedDownRate[Applet.refreshIndex] * 2 + 15)
			{
				SetBigCard(me0.m_ChoCard[3],me0.m_SelBackIndex,me0.m_PlayerNum, 9);
				m_BigCard.StartAni(2);
				me0.SetThrowCard(me0.m_ChoCard[3]);
			}
	
			j = m_BigCard.Update(m_CurPlayer);

			// Update returns the index of a card that has landed, or -1. The landed card leaves
			// the hand and joins the floor, and the first landing shakes the screen.
			if(j!=-1)
			{
				temp = me0.GetCardOrder(m_BigCard.bigCard[j].mCard_index);
				me0.CardDelete_Index(temp);
				PY_SendBack_BigCard(m_BigCard.bigCard[j]);

				if(m_BigCard.mCnt == 1)	{ // 첫 번째 떨어짐
					Applet.screenShake_Virt = 5;
				}
			}
	
			// The bomb finishes when every card has landed and the floor is still: the hand cards
			// are removed, event 82 plays at the slot, and the turn-up check follows.
			if(m_BigCard.mCnt == 0 && cardSendMoveState == 2)
			{
				cardSendMoveState = 0;
				me0.BombCardDelete(3);
				SetAniEvent(m_CurPlayer,82,m_BCard[me0.m_SelBackIndex].GetAveragePosX(),m_BCard[me0.m_SelBackIndex].GetAveragePosY(),0);
				return 27;
			}

			break;

		case 20:		// 폭탄(2장 던짐)

			// 카드를 때렸으면 틱을 줄이며 애니만 진행
			if( cardStrikeState == 1 && m_tick_state > 3 )
			{
				m_tick_state--;
				m_BigCard.Update(m_CurPlayer);
				return m_PlayState;
			}

			if(m_tick_state==1)
			{
				SetBigCard(me0.m_ChoCard[2],me0.m_SelBackIndex,me0.m_PlayerNum, 9);
				m_BigCard.StartAni(0);
				me0.SetThrowCard(me0.m_ChoCard[2]);
			}
			else if(m_tick_state==cons.gameSpeedDownRate[Applet.refreshIndex] * 2 + 8)
			{
				SetBigCard(me0.m_ChoCard[3],me0.m_SelBackIndex,me0.m_PlayerNum, 9);
				m_BigCard.StartAni(1);
				me0.SetThrowCard(me0.m_ChoCard[3]);
			}
	
			j = m_BigCard.Update(m_CurPlayer);

			if(j!=-1)
			{
				temp = me0.GetCardOrder(m_BigCard.bigCard[j].mCard_index);
				me0.CardDelete_Index(temp);
				PY_SendBack_BigCard(m_BigCard.bigCard[j]);

				if(m_BigCard.mCnt == 1)	{ // 첫 번째 떨어짐
					Applet.screenShake_Virt = 5;
				}
			}
	
			if(m_BigCard.mCnt == 0 && cardSendMoveState == 2)
			{
				cardSendMoveState = 0;
				me0.BombCardDelete(2);
				SetAniEvent(m_CurPlayer,82,m_BCard[me0.m_SelBackIndex].GetAveragePosX(),m_BCard[me0.m_SelBackIndex].GetAveragePosY(),0);
				return 27;
			}

			break;

		}
		
		return m_PlayState;
		
	}
	
	public int GOSTOP_CheckTurnup()
	{

		// Peeks at the deck top without drawing it, after resetting ChoCard to 100. A card 48..51
		// leads to 30 without any floor search. Otherwise the first slot whose bottom card shares
		// the group decides, by its count of cards below 48.
		GamePlayer me = m_Player[m_CurPlayer];

		int nextPlayState = 34;

		pPy = me;

		// first check
		me.m_ChoCard[0] = (byte )100;
		me.m_ChoCard[1] = (byte )100;
		me.m_ChoCard[2] = (byte )100;
		me.m_ChoCard[3] = (byte )100;
		me.m_TurCard = (m_GameCard[m_CardCur]);
		m_TurnupCard = me.m_TurCard;
		
		int aa = 0;

		if(me.m_TurCard >= 48 && me.m_TurCard < 52)	
		{
			return 30;	// 방석검색안하고 쪽보
		}
		
		for(char j=0;j<12;j++)
		{
			if( (m_BCard[j].backCard[0].card>>2) == (me.m_TurCard>>2) )
			{
				me.m_SelBackIndex = j;

				aa = GetBackCount(j);	//  방석검색

				// Three cards on the floor plus the turned card make four. If the pile's group is
				// the thrown card's the result is 31; otherwise 32, which also updates m_PeeBuf
				// and the self flag.
				if(aa == 3)	// 뻑
				{

					SetEGXY(me.m_SelBackIndex);

					me.m_ChoCard[0] = m_BCard[j].backCard[0].card; // 깔린 카드가 남겨진다
					if(m_BCard[j].backCard[0].card >> 2 == me.m_SelCard >> 2)
						return 31; // 시작과 동시에 3장첩으로 먹음

					for(int g = 0; g < 3; g++)
					{ // 피만들기 시작
						if( (me.m_PeeBuf[g]>>2) == (me.m_TurCard>>2) )
						{
							me.m_PeeBuf[g] = 100;
							me.m_PeeBuf[3] = 1;
							me.m_ThreeFlag++;
							me.m_SelfThreeFlag = 1;
							break;
						}
					}
					me.CheckMyPeeCard(me.m_TurCard);
					
					return 32;
				}
				else if( aa == 2)	// 2장가능
				{
					// Two cards here, one of them the thrown card's group. The turn counts with
					// IncreaseBBakCnt. The next state is 39 once m_PeeCnt reaches 3, 37 on the
					// first two turns, 38 exactly two turns after m_Bbak_LastTurn (for example,
					// recorded at 4 and now at 6), 36 before the turn limit, and otherwise 34 with
					// no card chosen.
					if( (m_BCard[j].backCard[0].card>>2) == (me.m_SelCard>>2) )
					{
						me.m_ChoCard[0] = m_BCard[j].backCard[0].card;

						if(m_PlayCount < playTurnMaxCount)
						{
							me.IncreaseBBakCnt(1, m_PlayCount);

							for(int g = 0; g < 3; g++)
							{ // 피만들기 시작
								if(me.m_PeeBuf[g] == 100)
								{
									me.m_PeeBuf[g] = me.m_SelCard;
									break;
								}
							}
						}


						if( me.m_PeeCnt >= 3) 
						{
							nextPlayState =  39;	// 두장 같음/피3개
						}
						else if(m_PlayCount <= 1)
						{
							nextPlayState = 37;	// 첫 턴
						}
						else if(m_PlayCount == me.m_Bbak_LastTurn+2)
						{
							nextPlayState = 38;	// 뻑 직후			
						}
						else if(m_PlayCount < playTurnMaxCount)
						{
							nextPlayState = 36;	// 마지막 턴 전	
						}
						else
						{
							nextPlayState = 34;		// 마지막 턴 지나고
							me.m_ChoCard[0] = (byte)100;
						}
					}
					else
					{ // 뻑 카드는 선택할 수 있다
						// Two floor cards unrelated to the thrown card: equal values lead to 33,
						// taking backCard[1]. Different values let the computer choose, with
						// m_NotChoBack2 keeping the other card, while the user gets 48.
						if( CardValue[m_BCard[j].backCard[0].card] ==  CardValue[m_BCard[j].backCard[1].card])
						{ // 방석카드가 서로 값이 같다면 왼쪽 카드 먹음
							me.m_ChoCard[0] = m_BCard[j].backCard[1].card;
							nextPlayState = 33;		
						}
 						else
						{
							if( me.m_ComOrPeople == 0)
							{	// 컴퓨터
								me.m_ChoCard[0] = me.ComSelectCardByTwo(m_Player[0],m_BCard[j].backCard[0].card,m_BCard[j].backCard[1].card);
								me.m_NotChoBack2 = (me.m_ChoCard[0] == m_BCard[j].backCard[0].card) ? m_BCard[j].backCard[1].card : m_BCard[j].backCard[0].card;
								nextPlayState = 33;		
							}
							else
							{	// 사람
								me.m_ChoCard[0]    = m_BCard[j].backCard[0].card;
								me.m_ChoCard[1]    = m_BCard[j].backCard[1].card;
								
								nextPlayState = 48;

							}
						}
					}				
					
				}
				else if(aa == 1)	// 1장
				{
					// One floor card: 35 when the thrown card shares the group and
					// GetCardCount_MyCard(9) is positive, otherwise 33. A slot with no card below
					// 48 is skipped by continue.
					me.m_ChoCard[0] = m_BCard[j].backCard[0].card;
					if(me.m_SelCard >> 2 == me.m_TurCard >> 2 && me.GetCardCount_MyCard(9) > 0)
					{
						nextPlayState = 35;	// 내 카드와도 같다
					}
					else
					{
						nextPlayState = 33;		// 1장 같음 
					}
				}
				else
					continue;	// 다음 방석 검색

				break;
			}
		}

		// With no matching slot the result stays 34, and the turned card is laid in an empty slot.
		return nextPlayState;
	}

    public int GOSTOP_ControlTurnup()
    {
        // Draws the top card for real and sets its flight; every case leads to 29. A card 48..51
        // (state 30) lands in the slot where the thrown card lies above depth 0. When the thrown
        // card is a slot's bottom card or there is none, it lands in the first empty slot.
        GamePlayer py = m_Player[m_CurPlayer];
        pPy = py;
        py.m_TurCard = PY_GetTurnupCard();
        m_TurnupCard = py.m_TurCard;

        switch (m_PlayState)
        {
            case 30:
            {
                int i;
                if (py.m_SelCard != 100)
                {
                    for (i = 0; i < 12; i++)
                    {
                        if (m_BCard[i].backCard[0].card == py.m_SelCard)
                            break;
                    }
                    if (i == 12)
                    {
                        py.m_SelBackIndex = GetBackCardLayIndexByCard(py.m_SelCard);
                        SetBigCard(py.m_TurCard, py.m_SelBackIndex, 2, 32);
                        return 29;
                    }
                    else
                    {
                        py.m_SelBackIndex = GetBackFirstEmptyIndex();
                        SetBigCard(py.m_TurCard, py.m_SelBackIndex, 2, 32);
                        return 29;
                    }
                }
                else
                {
                    py.m_SelBackIndex = GetBackFirstEmptyIndex();
                    SetBigCard(py.m_TurCard, py.m_SelBackIndex, 2, 32);
                    return 29;
                }
            }

            case 31:
            case 32:
            case 35:
                SetBigCard(py.m_TurCard, py.m_SelBackIndex, 2, 40);
                return 29;

            case 34:
                py.m_SelBackIndex = GetBackFirstEmptyIndex();
                SetBigCard(py.m_TurCard, py.m_SelBackIndex, 2, 32);
                return 29;

            case 48:
                SetBigCard(py.m_TurCard, py.m_SelBackIndex, 2, 32);
                return 29;

            case 36:
            case 37:
            case 38:
            case 39:
            	SetBigCard(py.m_TurCard, py.m_SelBackIndex, 2, 32);
                return 29;

            case 33:
            {
                // Move code 36 replaces 32 under the same set-completion test as case 24 of
                // GOSTOP_ControlChoice.
                int aniCode = 32;
                int temp = CardValue[py.m_ChoCard[0]];
                if (temp > 5)
                {
                    if (temp > 100 && py.GetCardCount(5) >= 2)
                        aniCode = 36;
                    else if (temp == 11 && py.GetCardCount(0) == 2)
                        aniCode = 36;
                    else if (temp == 8 && py.GetCardCount(1) == 2)
                        aniCode = 36;
                    else if (temp == 7 && py.GetCardCount(2) == 2)
                        aniCode = 36;
                    else if (temp == 6 && py.GetCardCount(3) == 2)
                        aniCode = 36;
                }
                SetBigCard(py.m_TurCard, py.m_SelBackIndex, 2, aniCode);
                return 29;
            }
        }
        return m_PlayState;
    }

    public int GOSTOP_ControlTurnUpThrow()
    {
        // Once the card lands and the floor is still, 33 and 34 lead to 28, and 48 leads to 52,
        // where the user picks a floor card. States 31 to 39 play an event at the slot; 37, 38 and
        // 39 then go to event states 87, 88 and 89, the rest to 28. Landings for 36 to 39 vibrate.
        GamePlayer py = m_Player[m_CurPlayer];
        pPy = py;

        switch (m_BeforeState)
        {
            case 30:
                if (m_tick_state == 1)
                {
                    m_BigCard.StartAni(0);
                }
                if (m_BigCard.Update(m_CurPlayer) == 0)
                {
                    PY_SendBack_BigCard(m_BigCard.bigCard[0]);
                    GameMain.SetVoiceSound(py.gameCha.m_style, 2, 2, 0L, 0);
                }
                if (cardSendMoveState == 2)
                {
                    cardSendMoveState = 0;
                    return 27;
                }
                break;

            case 33:
            case 34:
            case 48:
                if (m_tick_state == 1)
                {
                    m_BigCard.StartAni(0);
                }
                if (m_BigCard.Update(m_CurPlayer) == 0)
                {
                    PY_SendBack_BigCard(m_BigCard.bigCard[0]);
                }
                if (cardSendMoveState == 2)
                {
                    cardSendMoveState = 0;
                    if (m_BeforeState != 48)
                        return 28;
                    else
                        return 52;
                }
                break;

            case 31:
            case 32:
            case 35:
            case 36:
            case 37:
            case 38:
            case 39:	
                if (m_tick_state == 1)
                {
                    m_BigCard.StartAni(0);
                }
                if (m_BigCard.Update(m_CurPlayer) == 0)
                {
                    PY_SendBack_BigCard(m_BigCard.bigCard[0]);
                    if ((m_BeforeState >= 36)
                    		&&(m_BeforeState<= 39))					
                        Sound.VibrationSet(40, 600);
                }
                if (cardSendMoveState == 2)
                {
                    // Event kinds per turn-up result: 31→75, 32→83, 35→76, 36→77, 37→78, 38→79,
                    // 39→80.
                    int aniIndex = 0;
                    switch (m_BeforeState)
                    {
                        case 31:
                            aniIndex = 75;
                            break;

                        case 32:
                            aniIndex = 83;
                            break;
                            
                        case 35:
                            aniIndex = 76;
                            break;
                        
                        case 36:
                            aniIndex = 77;
                            break;
                            
                        case 37:
                            aniIndex = 78;
                            break;
                            
                        case 38:
                            aniIndex = 79;
                            break;
                            
                        case 39:
                        	aniIndex = 80;
                        	break;
                    }
                    SetAniEvent(m_CurPlayer, aniIndex, m_BCard[py.m_SelBackIndex].GetAveragePosX(), m_BCard[py.m_SelBackIndex].GetAveragePosY(), 0);

                    cardSendMoveState = 0;
                    
                    if (m_BeforeState == 37) {
                    	return 87;
                    }else if (m_BeforeState == 38) {
                    	return 88;
                    }else if (m_BeforeState == 39) {
                    	return 89;	
                    }else {
                        return 28;
                    }                       
                }
                break;
        }
        return m_PlayState;
    }

    public int GOSTOP_ControlTurnup_End()
    {
        // The gauge rises by 3 for result 32 and by 2 otherwise. Result 37 takes five times
        // m_DefMoney from the opponent and 38 takes ten times. Result 39 records 20 points and
        // ends the round with g_EndFlag 2. Everything else moves on to pickup (40).
        switch (m_TurnupState)
        {
            case 31:
            case 32:
            case 35:
            case 36:
            case 37:
            case 38:
            case 39:
            {
                GamePlayer py = m_Player[m_CurPlayer];

                int introCheckNum = 0;

                if (m_TurnupState == 32)
                    introCheckNum = 3;
                else
                    introCheckNum = 2;

                PushDrawGageIncrease(introCheckNum);
                
                if (m_TurnupState == 37)
                    PY_SubtractMoney(m_DefMoney * 5);
                else if (m_TurnupState == 38)
                    PY_SubtractMoney(m_DefMoney * 10);
                else if (m_TurnupState == 39) {
                    py.RecordScore(20);
                    CheckScoreMoney(1);

                    g_EndFlag = 2;
                    return 82;
                }

                return 40;
            }
        }
        return 40;
    }

    public void GOSTOP_CheckPickup()
    {
        // Results 36 to 38 leave the piles on the floor, set m_MkCk[6] and straighten every pile
        // of three or more. All other results collect floor bonus cards and then the piles
        // matching the thrown and turned cards.
        GamePlayer py = m_Player[m_CurPlayer];
        pPy = py;

        if (m_TurnupState == 36
                || m_TurnupState == 37
                ||m_TurnupState == 38)
        {
            py.m_MkCk[6] = 1;			
            // reset the layout of every stacked pile on the floor
            for (int i = 0; i < 12; i++)
            {
                if (m_BCard[i].backCard[2].card != 100)
                {
                    for (int j = 0; j < 8; j++)
                    {
                        m_BCard[i].backCard[j].off_y = 0;
                        m_BCard[i].backCard[j].off_x = 0;
                        m_BCard[i].backCard[j].angle = 0;
                    }
                }
            }
        }
        else
        {
            for (int i = 0; i < 12; i++)
            {
                if (m_BCard[i].backCard[0].card >= 48 && m_BCard[i].backCard[0].card < 52) {
                    py.SetPickupCard(m_BCard[i].backCard[0].card, i, 0, m_BCard[i].backCard[0].off_x, m_BCard[i].backCard[0].off_y, m_BCard[i].backCard[0].angle);
                    m_BCard[i].backCard[0].card = 100;
                }
            }
            
            if (py.m_SelCard != 100) {
                for (int i = 0; i < 12; i++)
                {
                    if (m_BCard[i].backCard[0].card / 4 == (py.m_SelCard / 4))
                    {
                        int cardCount = GetBackCount(i);
                        // A group slot holding 2 or 4 cards is taken whole. Four also count
                        // m_ThreeFlag, unless the player bombed or the thrown card is the slot's
                        // third card. With 3 cards, PickupBackCard is given m_NotChoBack1 when
                        // set, otherwise the bottom card.
                        if (cardCount == 4 || cardCount == 2)
                        {
                            if (cardCount == 4)
                            {
                                if ((m_BCard[i].backCard[2].card != py.m_SelCard)
                                    && py.m_BombFlag == 0)
                                    py.m_ThreeFlag++;
                            }
                            for (int j = 0; j < 8; j++)
                            {
                                py.SetPickupCard(m_BCard[i].backCard[j].card, i, j, m_BCard[i].backCard[j].off_x, m_BCard[i].backCard[j].off_y, m_BCard[i].backCard[j].angle);
                                m_BCard[i].backCard[j].card = 100;
                            }
                        }
                        else if (cardCount == 3)
                        {
                            if (py.m_NotChoBack1 != 100)
                                py.PickupBackCard(m_BCard[i], py.m_NotChoBack1);
                            else
                                py.PickupBackCard(m_BCard[i], m_BCard[i].backCard[0].card);
                        }
                    }
                }
            }
            
            // Result 34 means the turned card matched nothing, so only the thrown card's pile is
            // taken. Otherwise the turned card's group is handled the same way, and then 31 sets
            // m_EqualFlag and 35 sets m_KissFlag when GetCardCount_MyCard(9) is positive.
            if (m_TurnupState == 34)
            {
                m_PickupCount = py.GetPickupCardCount();
                py.SortPickupCard(throwCardBuf, throwCardCount);
            }
            else
            {
                if (py.m_TurCard != 100)
                {
                    for (int i = 0; i < 12; i++)
                    {
                        if (m_BCard[i].backCard[0].card / 4 == (py.m_TurCard / 4))
                        {
                            int cardCount = GetBackCount(i);
                            if (cardCount == 4 || cardCount == 2)
                            {
                                if (cardCount == 4)
                                    py.m_ThreeFlag++;
                                for (int j = 0; j < 8; j++)
                                {
                                    py.SetPickupCard(m_BCard[i].backCard[j].card, i, j, m_BCard[i].backCard[j].off_x, m_BCard[i].backCard[j].off_y, m_BCard[i].backCard[j].angle);
                                    m_BCard[i].backCard[j].card = 100;
                                }
                            }
                            else if (cardCount == 3)
                            {
                                if (py.m_NotChoBack2 != 100)
                                    py.PickupBackCard(m_BCard[i], py.m_NotChoBack2);
                                else
                                    py.PickupBackCard(m_BCard[i], m_BCard[i].backCard[0].card);
                            }
                        }
                    }
                }
                if (py.GetCardCount_MyCard(9) > 0)
                {
                    if (m_TurnupState == 31)
                    {
                        py.m_EqualFlag = 1;
                        py.equalCnt++;
                    }
                    if (m_TurnupState == 35)
                    {
                        py.m_KissFlag = 1;
                        py.kissCnt++;
                        if (m_CurPlayer == 1)
                            ai_comKissCnt++;
                    }
                }
                m_PickupCount = py.GetPickupCardCount();
                py.SortPickupCard(throwCardBuf, throwCardCount);
            }
        }
    }

    public int GOSTOP_ControlPickup()
    {
        // State 40 only passes on to 41, so that state's entry event can play first.
        if (m_PlayState == 40)
        {
            return 41;
        }

        // When the animation finishes, a sweep (42) adds gauge before the turn limit. From 41, an
        // empty floor while the player still holds cards leads to 42 first. Then both players
        // record their captures, the landing list is cleared and the turn goes to 43.
        if (ControlCardPicup() < 0)
        {
            if (m_PlayState == 42)
            {
                if (m_PlayCount < playTurnMaxCount)
                {
                    PushDrawGageIncrease(2);
                }
            }
            else
            {
                if (m_Player[m_CurPlayer].GetCardCount_MyCard(9) > 0 && GetBackCardLayCount() == 0)
                {
                    return 42;
                }
            }
            m_Player[0].RecordEatCard();
            m_Player[1].RecordEatCard();
            throwCardCount = 0;

            return 43;
        }
        return m_PlayState;
    }

    public int GOSTOP_ControlCalculation(int flg)
    {
        // Checks run in priority order and the first hit returns its event state. CheckGwang
        // results 3 to 5 give 58 to 60, CheckGodolee and the three CheckDan kinds give 65 to 68 or
        // 69 to 72, and an emergency flag below -3 on either player gives 74 + i.
        GamePlayer py = m_Player[m_CurPlayer];
        pPy = py;

        int ret = py.CheckGwang();
        if (ret == 3)
            return 58;
        else if (ret == 4)
            return 59;
        else if (ret == 5)
            return 60;

        ret = py.CheckGodolee();
        if (ret == 3)
            return 65;
        else if (ret == 2)
            return 69;

        ret = py.CheckDan(5);
        if (ret == 3)
            return 66;
        else if (ret == 2)
            return 70;

        ret = py.CheckDan(4);
        if (ret == 3)
            return 67;
        else if (ret == 2)
            return 71;

        ret = py.CheckDan(3);
        if (ret == 3)
            return 68;
        else if (ret == 2)
            return 72;

        // The flag is replaced by minus the opponent's count of that kind, and storeVal records
        // which player had it.
        for (int i = 0; i < 4; i++)
        {
            for (int j = 0; j < 2; j++)
            {
                if (m_Player[j].m_MkCkFlg[2 + i] < -3)
                {
                    m_Player[j].m_MkCkFlg[2 + i] = -m_Player[(j + 1) % 2].GetCardCount(i);
                    storeVal = j;
                    return 74 + i;
                }
            }
        }

        // With flg 0, pending take flags go to state 3 with m_NextState 44, so the takes are paid
        // before go or stop is considered.
        if (flg == 0)
        {
            if (py.m_BombFlag != 0 || py.m_ThreeFlag != 0 || py.m_KissFlag != 0 || py.m_EqualFlag != 0
                    || py.m_AllFlag != 0 || py.m_BonusFlag != 0 || py.m_SpecialPeeTakeFlag != 0)
            {
                if (py.m_SelfThreeFlag == 1)
                {
                    py.m_SelfThreeFlag = 0;
                }
                m_NextState = 44;
                return 3;
            }
        }

        // A completed mission comes next (62). In take-card mode, or when called with flg 1,
        // scoring stops at 12.
        if (py.CheckMissionSuccess(m_Mission) == 1)
        {
            return 62;
        }

        if(bTakeCardMode ==true || flg == 1)
        {
            return 12;
        }

        // Before any go, 7 points with no card 32 among kind 6 lead to 55. With card 32 present
        // the player is asked once (53 for the user, 56 for the computer). Below 7 points the
        // estimate adds 1 with five or more kind-6 cards, otherwise 2; for example, 6 + 2 = 8
        // reaches 7 and asks. After a go, the question comes once whenever card 32 is present.
        // Otherwise 79.
        if (py.m_GoCnt == 0)
        {
            int safeScore = PY_GetScore(m_CurPlayer, 255);
            if (safeScore >= 7)
            {
                if (py.GetCardRelativeIndex(6, 32) == -1)
                    return 55;
                else
                {
                    if (py.bAsk_10_pee == false)
                    {
                        py.bAsk_10_pee = true;
                        if (m_CurPlayer == 0)
                            return 53;
                        else
                            return 56;
                    }
                }
            }
            else
            {
                if (py.GetCardRelativeIndex(6, 32) != -1)
                {
                    int score;
                    if (py.GetCardCount(6) >= 5)
                        score = safeScore + 1;
                    else
                        score = safeScore + 2;

                    if (score >= 7)
                    {
                        if (py.bAsk_10_pee == false)
                        {
                            py.bAsk_10_pee = true;

                            if (m_CurPlayer == 0)
                                return 53;
                            else
                                return 56;
                        }
                    }
                }
            }
        }
        else if ((py.GetCardRelativeIndex(6, 32) >= 0) && (py.bAsk_10_pee == false))
        {
            py.bAsk_10_pee = true;

            if (m_CurPlayer == 0)
                return 53;
            else
                return 56;
        }

        return 79;
    }

    public int GOSTOP_ControlGoOrStop()
    {
        // In state 79, reaching 7 points with no go yet, or any gain over m_ScoreOld after a go,
        // opens the choice: 50 for the user, 57 for the computer. Otherwise the turn ends (14).
        GamePlayer py = m_Player[m_CurPlayer];
        pPy = py;

        if (m_PlayState == 79)
        {
            PY_GetScore(m_CurPlayer != 0 ? 0 : 1, 255);
            {
                if (py.m_GoCnt == 0)
                {
                    PY_GetScore(m_CurPlayer, 255);
                    py.m_ScoreOld = py.m_VScore;
                    if (py.m_VScore >= 7)
                    {
                        if (py.m_PlayerNum == 0)
                            return 50;
                        else
                            return 57;
                    }
                }
                else
                {
                    PY_GetScore(m_CurPlayer, 255);
                    if (py.m_VScore > py.m_ScoreOld)
                    {
                        py.m_ScoreOld = py.m_VScore;
                        if (py.m_PlayerNum == 0)
                            return 50;
						else
							return 57;
                    }
                }
            }
            return 14;
        }

		else if (m_PlayState == 57)
		{
            // At the turn limit the value stays 1. A 0 from PY_GetComGoStop adds a go and
            // continues (80, then 14). Any other value leads to 81, whose event ends in 45 and the
            // result.
            int ifGo = 1;

            if (m_PlayCount < playTurnMaxCount)
            {
                ifGo = PY_GetComGoStop();
            }

			if (ifGo == 0 )
			{
				py.m_GoPoint = m_PlayCount;
				py.m_GoCnt++;

				return 80;
			}
			else
			{
				return 81;
			}
		}
        
        return m_PlayState;
    }

    public boolean GOSTOP_ControlNagary()
    {
        // Returns true once forced or after 50 frames in the state.
        if (m_bForceNextState == true)
            return true;

        if (m_tick_state > 50)
            return true;

        return false;
    }

    public int GOSTOP_ControlEvent()
    {
        // Event states map to their successors: 55 plays event 67 when only the opponent has gone,
        // then 79; 56 files card 32 for the computer; 58 to 60 raise the gauge by 2 to 4; 61 marks
        // the stage info done and returns to state 0; 80 leads to 14, 81 and 82 to 45, and 83 to
        // 54, which starts a new round; 86 to 91 lead to 28, except 90, which leads to 1.
        GamePlayer py = m_Player[m_CurPlayer];

        switch (m_PlayState)
        {
            case 55:
                if (m_Player[m_CurPlayer].m_GoCnt == 0 && m_Player[(m_CurPlayer + 1) % 2].m_GoCnt > 0)
                {
                    SetAniEvent(m_CurPlayer, 67, 0, 0, 0);
                }
                return 79;
            case 56:
            {
                py.SetGetCard(32, 1);            
                py.CardDelete_Kind(6, 32);

                return 44;
            }
        	case 58:
            case 59:
            case 60:
                int cardCnt = m_PlayState - 58 + 2;
                PushDrawGageIncrease(cardCnt);
                return 44;
            case 61:
            {
                m_Mission[9] = 1;
                gameProStep = 1;
                return 0;
            }
            // There is no break here, so after the gauge increase control falls through to return
            // 44 like the other set events.
            case 65:
            case 66:
            case 67:
            case 68:
            {
                PushDrawGageIncrease(3);
            }
            case 62:
            case 69:
            case 70:
            case 71:
            case 72:
            case 73:		
                return 44;

            case 80:
                return 14;
            case 81:
            case 82:
                return 45;
            case 83:
                TouchSetting(0, 0);
                return 54;

            case 86:
            case 87:
            case 88:
            case 89:
            case 91:
            		return 28;
            case 90:
            	return 1;
        }

        return m_PlayState;
    }

    public int GOSTOP_ControlMessage()
    {
        return m_PlayState;
    }
    
	public int GetBackIndexByOrder(int order)
	{
	    // Returns the slot of the order-th occupied slot, counting from 0; order 2 gives the third
	    // occupied slot, and -1 means too few.
	    for (int i = 0; i < 12; i++)
	        if (m_BCard[i].backCard[0].card != 100)
	            if (order-- <= 0)
	                return i;
	    return -1;
	}

	public int GetBackCount(int idx)
	{
	    // Counts cards below 48, so bonus cards and empty depths (100) are left out.
	    int ret = 0;
	    for (int i = 0; i < 8; i++)
	        if (m_BCard[idx].backCard[i].card < 48)
	            ret++;
	    return ret;
	}

	public int GetBackCardLayCount()
	{
	    int ret = 0;
	    for (int i = 0; i < 12; i++)
	    {
	        if (m_BCard[i].backCard[0].card != 100)
	            ret++;
	    }
	    return ret;
	}

	// returns 12 when no floor slot is empty
	public int GetBackFirstEmptyIndex()
	{
	    int nRetIndex = 0;
	    while (nRetIndex < 12 && m_BCard[nRetIndex].backCard[0].card != 100)
	    {
	        nRetIndex++;
	    }
	    return nRetIndex;
	}
	
	public int GetBackCardLayIndexByCard(int card)
	{
	    // Searches every depth of every slot for the card; if it is not found, it falls back to
	    // the first empty slot, which may be 12.
	    for (int i = 0; i < 12; i++)
	    {
	        for (int k = 0; k < 8; k++)
	        {
	            if (m_BCard[i].backCard[k].card == card)
	            {
	                return i;
	            }
	        }
	    }
	    
	    return GetBackFirstEmptyIndex();
	}
	
    public int ControlCardPicup()
    {
        // Each pending card in m_PicCard advances its own counter and is filed by PY_SetGetCardX
        // once the counter passes 2r + 2; its entry then becomes 100. The list counts as done (-1)
        // once entry 0 is empty, and the player's pickup arrays are reset. Returns the remaining
        // count, which is negative when finished.
        GamePlayer py = m_Player[m_CurPlayer];
        if (m_PickupCount >= 0)
        {
            int j = m_PickupCount;
            for (; j >= 0; j--)
            {
                if (py.m_PicCard[j] != 100)
                {
                    py.m_PicCard_Count[j]++;
                    if (py.m_PicCard_Count[j] > 2 * cons.gameSpeedDownRate[Applet.refreshIndex] + 2)
                    {
                        PY_SetGetCardX(py.m_PicCard[j], 0);
                        py.m_PicCard[j] = 100;
                        m_PickupCount--;
                    }
                }
            }
            if (py.m_PicCard[0] == 100)
            {
                m_PickupCount = -1;
            }
            else
            {
                if (py.m_PickupCheckTick == 0)
                {
                    Sound.SetEf(11, 1);
                }
            }
            py.m_PickupCheckTick++;
        }
        if (m_PickupCount < 0)
        {
            py.InitPicCards();
        }

        return m_PickupCount;
    }              //현재 갖고 있는 카드의 Y좌표

//FUNCTION
    /////////////////////////////////////////////
    //------------------------------------------
    //<<카드 가져가는 프로세스 업데이트>>
    /////////////////////////////////////////////
    public int ControlCardTake() {
        // Works like ControlCardPicup, but with a threshold of 2r + 6 frames and filing through
        // TakeCard_Send_MyEatCard, for cards taken from the opponent.
        int idx;
        GamePlayer pPy = m_Player[m_CurPlayer];
        idx = m_PickupCount;

        if (idx >= 0) {
            for (; idx >= 0; idx--) {
                if (pPy.m_PicCard[idx] != 100) {
                    if (++pPy.m_PicCard_Count[idx] > cons.gameSpeedDownRate[Applet.refreshIndex] * 2 + 6) {
                        pPy.TakeCard_Send_MyEatCard(pPy.m_PicCard[idx]);
                        pPy.m_PicCard[idx] = 100;
                        m_PickupCount--;
                    }
                }
            }

            if (pPy.m_PicCard[0] == 100) m_PickupCount = -1;
            else if (pPy.m_PickupCheckTick == 0) Sound.SetEf(11, 1); //카드 사운드

            pPy.m_PickupCheckTick++;
        }

        if (m_PickupCount < 0) pPy.InitPicCards();

        return m_PickupCount;
    }

    //----------------------------------------------------------------------------
    //<<가져오는 카드들 초기 세팅>>
    //점수카드 : 점수카드들을 추가로 갖고 있을 경우(점수카드들만 모아서 가져와야 한다면)
    //먹은카드 : 이전에 가져온카드를 자기가 이미 가지고 있을 경우(현재 추가로 같은카드를 가져와야 하므로)
    //손에 있는 카드 : 손에 들고 있는 카드를 가져와야 되는 경우
    //----------------------------------------------------------------------------
    public void SetTakeCardInitPosition(GamePlayer curTurn, int kind) {
        // Start points are packed into m_PicCard_back_stack: x + 36 in the low 16 bits and y in
        // the high 16 bits, with y + 54 for kind 0. For example, x 500 and y 300 give 536 | (300
        // << 16). The index -1 tells DrawPickupCard to use the packed point. The number of counted
        // cards then raises the gauge.
        GamePlayer otherPlayer = curTurn.OtherPlayer;
        int i = 0, ctpX, ctpY, cnt = 0;

        if (kind == 0) {
            //처음 가져오는 점수카드(본판에서)(본판에서 한판쓸이 했을때)
            m_PickupCount = curTurn.GetPickupCardCount();
            for (i = 0; i <= m_PickupCount; i++) {
                ctpX = EatedCardByIndex_x((m_CurPlayer + 1) % 2, 3, otherPlayer.m_PicCard_back_index[i]);
                ctpY = EatedCardByIndex_y((m_CurPlayer + 1) % 2, 3, otherPlayer.m_PicCard_back_index[i]);
                curTurn.m_PicCard_back_stack[i] = (((ctpX + 36) & 0xFFFF) | (((ctpY + 54) & 0xFFFF) << 16));
                curTurn.m_PicCard_back_index[i] = -1;
                if (otherPlayer.m_PicCard[i] < 52 && CardValue[otherPlayer.m_PicCard[i]] > 1)
                    cnt++;
            }
            i = cnt;
        } else if (kind == 1) {
            //가져와야할 카드를 이전에 먹었을 경우
            i = 0;
            m_PickupCount = curTurn.GetPickupCardCount();
            int idx = 0;
            for (i = 0; i <= m_PickupCount; i++) {
                // m_TakeCardKind maps to a captured group: 0 and 6 to group 1; 1, 2, 3 and 7 to
                // group 2; 4 and 8 to group 3; 5 to group 0.
                switch (m_TakeCardKind) {
                    case 0:
                    case 6:
                        idx = 1;
                        break;
                    case 1:
                    case 2:
                    case 3:
                    case 7:
                        idx = 2;
                        break;
                    case 4:
                    case 8:
                        idx = 3;
                        break;
                    case 5:
                        idx = 0;
                        break;
                }
                ctpX = EatedCardByIndex_x((m_CurPlayer + 1) % 2, idx, otherPlayer.m_PicCard_back_index[i]) + 48;
                ctpY = EatedCardByIndex_y((m_CurPlayer + 1) % 2, idx, otherPlayer.m_PicCard_back_index[i]) + 72;
                curTurn.m_PicCard_back_stack[i] = (((ctpX + 36) & 0xFFFF) | (((ctpY) & 0xFFFF) << 16));
                curTurn.m_PicCard_back_index[i] = -1;
                if (m_TakeCardKind == 5
                        || m_TakeCardKind == 4)
                    cnt++;
            }
            i = cnt;
        } else if (kind == 2) {
            //갖고 있었는데 먹었을 경우
            cnt = 0;
            m_PickupCount = curTurn.GetPickupCardCount();
            for (i = 0; i <= m_PickupCount; i++) {
                int type = GetCardGroup(CardValue[curTurn.m_PicCard[i]]);
                if (type == 0 || (type == 3 && CardValue[curTurn.m_PicCard[i]] > 1))
                    cnt++;
                ctpX = EatedCardByIndex_x((m_CurPlayer + 1) % 2, type, otherPlayer.m_PicCard_back_index[i]) + 48;
                ctpY = EatedCardByIndex_y((m_CurPlayer + 1) % 2, type, otherPlayer.m_PicCard_back_index[i]) + 72;
                curTurn.m_PicCard_back_stack[i] = (((ctpX + 36) & 0xFFFF) | (((ctpY) & 0xFFFF) << 16));
                curTurn.m_PicCard_back_index[i] = -1;
            }
            i = cnt;
        }

        if (i > 0) {
            PushDrawGageIncrease(i);
        }
    }

    //----------------------------------------------------------------------------
    //<<먹은카드 위치 좌표>>
    // X좌표 구함
    //----------------------------------------------------------------------------
    public int EatedCardByIndex_x(int player, int typeIdx, int picIdx) {
        int i;
        // For pee cards (group 3) positions advance every second card because picIdx / 2 is used.
        // With 10 cards, more than 8, picIdx 5 gives (200 / 6) * 2 = 66, so x = 470 + 66 = 536.
        int x = EAT_CARD_OFF_X[typeIdx];
        GamePlayer pPy = m_Player[player];

        if (typeIdx == 0) {
            i = pPy.GetSpecialCardCount(0);
            if (i > 0) //점수카드
                picIdx *= (i > EAT_CARD_SHRINK_CNT[0] ? (EAT_CARD_OFF_WIDTH[0] / (i + 1)) : (72 - EAT_CARD_INIT_GAP_X[0]));
            else return x;
        } else if (typeIdx == 1) {
            i = pPy.GetCardCount(6);
            if (i > 0) //9 점수
                picIdx *= (i > EAT_CARD_SHRINK_CNT[1] ? (EAT_CARD_OFF_WIDTH[1] / (i + 1)) : (72 - EAT_CARD_INIT_GAP_X[1]));
            else return x;
        } else if (typeIdx == 2) {
            i = pPy.GetCardCount(7);
            if (i > 0) //리본
                picIdx *= (i > EAT_CARD_SHRINK_CNT[2] ? (EAT_CARD_OFF_WIDTH[2] / (i + 1)) : (72 - EAT_CARD_INIT_GAP_X[2]));
            else return x;
        } else if (typeIdx == 3) {
            i = pPy.GetPeeCardCount(); //피 카드
            if (i > 0)
                picIdx = (i > EAT_CARD_SHRINK_CNT[3]) ? (EAT_CARD_OFF_WIDTH[3] / ((i >> 1) + 1)) * (picIdx / 2) : (72 - EAT_CARD_INIT_GAP_X[3]) * (picIdx / 2);
            else return x;
        }
        return x + picIdx;
    }

    //----------------------------------------------------------------------------
    //<<먹은카드 위치 좌표>>
    // Y좌표 구함
    //----------------------------------------------------------------------------
    public int EatedCardByIndex_y(int player, int typeIdx, int picIdx) {
        //typeIdx 0: 카드 점수
        //typeIdx 1: 9 점수
        //typeIdx 2: 리본 카드
        //typeIdx 3: 피

        int i;
        // Group 0 sits at row 59 and group 2 one gap lower. Pee cards split into two rows at half
        // the count read from pPy, or at 4 when the row is not squeezed. The base is QY[6] + 92
        // for player 1 or QY[7] + 52 for player 0, plus machine_y.
        int y = 5;

        if (typeIdx == 0) {
            //카드점수
            y = 59;
        } else if (typeIdx == 3) {
            //피
            i = pPy.GetPeeCardCount();
            if (i > EAT_CARD_SHRINK_CNT[3]) {
                if (picIdx >= (i >> 1)) {
                    y += EAT_CARD_GAP_Y; //두줄로 출력
                }
            } else {
                if (picIdx >= (EAT_CARD_SHRINK_CNT[3] >> 1)) {
                    y += EAT_CARD_GAP_Y; //두줄로 출력
                }
            }
        } else if (typeIdx == 2) {
            //리본카드
            y += EAT_CARD_GAP_Y;
        }

        return machine_y + QY[(player != 0) ? 6 : 7] + y + ((player != 0) ? 92 : 52);
    }

    /////////////////////////////////////////////
    //--------------------------------------------
    //<<체크 시작>>
    /////////////////////////////////////////////

    //--------------------------------------------
    //< 낼 카드가 갖고있는 카드인가 체크>
    //--------------------------------------------
    public int CheckInThrowCard(int throwCard) {
        // Returns the card's position in throwCardBuf, or -1 for cards of 52 and up and for cards
        // not found.
        if (throwCard >= 52) return (-1);

        for (int i = 0; i < throwCardCount; i++) {
            if (throwCardBuf[i] == throwCard)
                return i;
        }
        return -1;
    }

    //----------------------------------------------------------------------------
    //<<미션카드 체크>>
    //현재 까서 가져온 카드가 미션카드 3개에 포함되는가를 알아냄
    //----------------------------------------------------------------------------
    public int CheckMissionCard(int card) {
        // Returns 2 when the card is one of m_Mission[0..2], otherwise 0. The callers test the
        // value with & 2.
        int ret = 0;

        for (int i = 0; i < 3; i++) {
            if (m_Mission[i] == card) {
                ret = 2;
                break;
            }
        }

        return ret;
    }

    //----------------------------------------------------------------------------
    //<<스코어계산후 실제금액 돌려줌>>
    //----------------------------------------------------------------------------
    public long CheckScoreMoney(int flag) {
        // SetScore is given the draw factor times the push factor times the current player's item
        // multiplier. The returned score times m_DefMoney is kept in storeScore and returned.
        GamePlayer pPy = m_Player[m_CurPlayer];
        int tmSc = pPy.m_VScore;
        storeScore = pPy.SetScore(m_Mission, ClbUtil.GetDoubleCnt(m_NogameCnt, 1) * ClbUtil.GetDoubleXXCnt(m_PushCnt, pushPerMulty, 1) * pPy.m_itemMulty, tmSc, flag);

        storeScore = storeScore * m_DefMoney;
        return storeScore;
    }

    /////////////////////////////////////////////
    //--------------------------------------------
    //<<애니 함수>>
    /////////////////////////////////////////////

    //----------------------------------------------------------------------------
    //<<이벤트 설정후 호출된 함수>>
    //----------------------------------------------------------------------------
    public void SetAniEvent(int count, int kind, int x, int y, int flag) {
        // Starts the event kind at the given position and rebuilds the touch regions. Kind -1 ends
        // the running event instead.
        if (kind != -1) {
            gameEvent.Set(count, kind, x, y, flag, 0, 0, 0, 0);
            TouchSetting(1, 0);
        } else
            gameEvent.ForceExit();
    }

    //----------------------------------------------------------------------------
    //<<이벤트 표현 함수>>
    //----------------------------------------------------------------------------
    public boolean EVE_Control() {
        // When an event finishes while the state is 81 or 82, the result process starts.
        if (gameEvent.Run()) {
            if (m_PlayState == 82 || m_PlayState == 81) {
                ChangeProcessState(60);
            }
        }
        return true;
    }

    //----------------------------------------------------------------------------
    //<<이벤트 그림 함수>>
    //----------------------------------------------------------------------------
    public void EVE_Draw() {
        if (!gameEvent.bAction) return;
        gameEvent.Draw();
    }

    //----------------------------------------------------------------------------
    // <<큰카드 이동 그림 셋팅>>
    // 자동으로 그림을 그리게함
    //----------------------------------------------------------------------------
    public void SetBigCard_Move(int bCard, int bIdx, int eIdx, int fIdx, int tIdx) {
        // Index kinds are 0 for the user's two-row hand, 1 for the computer's row, 2 for the deck
        // and 3 for a floor slot. A face-up image is used only when the card leaves the user's
        // hand; otherwise the back (cell 53) is shown. The exchange item uses this method.
        int fX = 0, fY = 0, tX = 0, tY = 0;

        if (bIdx == 2) {
            fX = dumy_x - (60 - m_CardCur) / 2;
            fY = machine_y + dumy_y - (60 - m_CardCur) / 2;
        } else if (bIdx == 3) {
            fX = m_BCard[fIdx].x;
            fY = machine_y + m_BCard[fIdx].y;
        } else if (bIdx == 1) {
            tX = CARD_START_X + 58;
            tY = (CARD_GAP_X + 116);
            fX = tX + (m_Player[bIdx].m_CardCount > 7 ? (BLANKET_RANGE_X - 40) / pPy.m_CardCount : tY) * fIdx;

            if (bIdx == 0) fY = machine_y + QY[3] + 87;
            else if (bIdx == 1) fY = machine_y + QY[0] - 87;
        } else {
            tX = hasCardPosX + 58;
            fY = hasCardPosY + 87;
            int gap = (CARD_GAP_X + 116);
            if (fIdx < 6) fX = tX + gap * fIdx;
            else {
                fX = tX + (gap * 5 - (fIdx - 6) * gap);
                fY = fY - 174;
            }
        }

        if (eIdx == 2) {
            tX = dumy_x - (60 - m_CardCur) / 2;
            tY = machine_y + dumy_y - (60 - m_CardCur) / 2;
        } else if (eIdx == 3) {
            tX = m_BCard[tIdx].x;
            tY = machine_y + m_BCard[tIdx].y;
        } else if (eIdx == 1) {
            int cx = CARD_START_X + 58;
            int cy = (CARD_GAP_X + 116);
            tX = cx + tIdx * (m_Player[eIdx].m_CardCount > 7 ? (BLANKET_RANGE_X - 40) / pPy.m_CardCount : cy);

            if (eIdx == 0) tY = machine_y + QY[3] + 87;
            else if (eIdx == 1) tY = machine_y + QY[0] - 87;
        } else {
            int cx = hasCardPosX + 58;
            tY = hasCardPosY + 87;
            int gap = (CARD_GAP_X + 116);
            if (fIdx < 6) tX = cx + gap * fIdx;
            else {
                tX = cx + (gap * 5 - (fIdx - 6) * gap);
                tY = tY - 174;
            }
        }

        m_BigCard.SetCard(fX, fY, bCard, bIdx == 0 ? cardImgIdx[bCard] : cardImgIdx[53], -1, tX, tY, 512, m_CurPlayer, bIdx);
    }

    /////////////////////////////////////////////
    //--------------------------------------------
    //<<카드 인덱스 및 다른 계산 처리>>
    /////////////////////////////////////////////

    //----------------------------------------------------------------------------
    //카드 옮기게 설정
    //정해진 값들이 들어와서 모든것이 처리(수정시 꼭 신경 써야 함)
    //----------------------------------------------------------------------------
    public void SetBigCard(int card, int idx, int kind, int move) {
        // At most five cards can fly at once, and extra requests are dropped. Move 128 flies from
        // the deck to hand slot idx, 64 starts from the deck with no target, and 256 deals from
        // the deck to floor slot idx (kind 2) or a hand. Any other move code flies from a hand
        // (kind 0 or 1) or the deck (kind 2) to slot idx, or to the captured area when idx is -1.
        int fX = 0, fY = 0, tX = 0, tY = 0;
        GamePlayer pPy = null;

        if (m_BigCard.mCnt >= (byte) 5) return;
        if (kind < 2) pPy = m_Player[kind];

        if (move == 128) {
            fX = dumy_x - (60 - m_CardCur) / 2;
            fY = machine_y + dumy_y - (60 - m_CardCur) / 2;

            if (kind == 1) {
                tX = CARD_START_X + 58;
                tY = (CARD_GAP_X + 116);
                tX = tX + (m_Player[kind].m_CardCount > 7 ? (BLANKET_RANGE_X - 40) / pPy.m_CardCount : tY) * idx;

                if (kind == 0) tY = machine_y + QY[3] + 87;
                else if (kind == 1) tY = machine_y + QY[0] - 87;
            } else {
                tX = hasCardPosX + 58;
                tY = hasCardPosY + 87;
                int gap = (CARD_GAP_X + 116);
                if (idx < 6) tX = tX + gap * idx;
                else {
                    tX = tX + (gap * 5 - (idx - 6) * gap);
                    tY = tY - 174;
                }
            }

            m_BigCard.SetCard(fX, fY, card, cardImgIdx[card], idx, tX, tY, move, m_CurPlayer, 2);
        } else if (move == 64) {
            fX = dumy_x - (60 - m_CardCur) / 2;
            fY = machine_y + dumy_y - (60 - m_CardCur) / 2;

            m_BigCard.SetCard(fX, fY, card, cardImgIdx[card], idx, 0, 0, move, m_CurPlayer, 2);
        } else if (move == 256) {
            fX = dumy_x - (60 - m_CardCur) / 2;
            fY = machine_y + dumy_y - (60 - m_CardCur) / 2;

            if (kind == 2) {
                tX = m_BCard[idx].x;
                tY = machine_y + m_BCard[idx].y;
            } else if (kind == 1) {
                tX = CARD_START_X + 58;
                tY = (CARD_GAP_X + 116);
                tX = tX + (m_Player[kind].m_CardCount > 7 ? (BLANKET_RANGE_X - 40) / pPy.m_CardCount : tY) * idx;

                if (kind == 0) tY = machine_y + QY[3] + 87;
                else if (kind == 1) tY = machine_y + QY[0] - 87;
            } else {
                tX = hasCardPosX + 58;
                tY = hasCardPosY + 87;
                int gap = (CARD_GAP_X + 116);
                tX = tX + idx * (m_Player[kind].m_CardCount > 7 ? (BLANKET_RANGE_X - 40) / pPy.m_CardCount : gap);
            }
            m_BigCard.SetCard(fX, fY, card, kind != 1 ? cardImgIdx[card] : cardImgIdx[53], idx, tX, tY, move, kind, kind);
        } else {
            if (kind == 2) {
                fX = dumy_x - (60 - m_CardCur) / 2;
                fY = machine_y + dumy_y - (60 - m_CardCur) / 2;
            } else {
                if (kind == 1) {
                    fX = CARD_START_X + 58;
                    fY = (CARD_GAP_X + 116);
                    fX = fX + (m_Player[kind].m_CardCount > 7 ? (BLANKET_RANGE_X - 40) / pPy.m_CardCount : fY) * pPy.GetCardOrder(card);
                    if (kind == 0) fY = machine_y + QY[3] + 87;
                    else if (kind == 1) fY = machine_y + QY[0] + 10;
                } else {
                    fX = hasCardPosX + 58;
                    fY = hasCardPosY + 87;
                    int gap = (CARD_GAP_X + 116);
                    int iCard = pPy.GetCardOrder(card);
                    if (iCard < 6) fX = fX + gap * iCard;
                    else {
                        fX = fX + (gap * 5 - (iCard - 6) * gap);
                        fY = fY - 174;
                    }
                }
                pPy.SetThrowCard(card);
            }

            if (idx >= 0) {
                int fx, fy;
                if (kind != 2 && m_BCard[idx].backCard[0].card != 100) {
                    fx = m_BCard[idx].x + ClbUtil.Rand(10) - 5;
                    fy = machine_y + m_BCard[idx].y + ClbUtil.Rand(10) - 5;
                } else {
                    fx = m_BCard[idx].x;
                    fy = machine_y + m_BCard[idx].y;
                }

                m_BigCard.SetCard(fX, fY, card, cardImgIdx[card], idx, fx, fy, move, m_CurPlayer, kind);
            } else if (idx == -1) {
                // With idx -1 the target is the next free place in the captured row of the card's
                // group, on the player's side of the board.
                if (card < CardValue.length) {
                    int eIdx = GetCardGroup(CardValue[card]);
                    tX = EatedCardByIndex_x(m_CurPlayer, eIdx, pPy.GetGroupCardCount(eIdx));

                    if (m_CurPlayer == 0) tY = machine_y + QY[7];
                    else tY = machine_y + QY[1];
                }
                m_BigCard.SetCard(fX, fY, card, cardImgIdx[card], -1, tX, tY, move, m_CurPlayer, kind);
            }
        }
    }

    //----------------------------------------------------------------------------
    //던진카드 Draw
    //----------------------------------------------------------------------------
    public void DrawThrowCard() {
        if (m_BigCard.mCnt <= 0) return;
        m_BigCard.Draw(m_CurPlayer);
    }
	
	public void DrawPickupCard()
	{
		// Cards from a floor slot travel in a straight line to their captured place over 3 + 2r
		// frames, their rotation halving on the first two frames. Cards with a packed start fall
		// toward destY while shrinking from 100 + (2r + 6) × 5 percent; with r = 1, counter 0
		// draws at 140%.
		int		i, destY;
		GamePlayer player = m_Player[m_CurPlayer];
		
		if ( m_CurPlayer == 0 )
			destY = QY[7] - 48;
		else
			destY = QY[6] + 48;
		for ( i = 0; i <= m_PickupCount; i ++ )
		{
			if ( player.m_PicCard[i] == 100 )
				continue;
			if ( player.m_PicCard_back_index[i] >= 0 )
			{
				int		x1, y1;
				int		x2, y2;
				int		x, y;
				int		angle;
				BACKCARD_PART	b = m_BCard[player.m_PicCard_back_index[i]].backCard[ player.m_PicCard_back_stack[i] ];
				x1 = m_BCard[player.m_PicCard_back_index[i]].x + b.off_x;
				y1 = m_BCard[player.m_PicCard_back_index[i]].y + b.off_y;
				int	temp = GetCardGroup(CardValue[player.m_PicCard[i]]);
				x2 = EatedCardByIndex_x( m_CurPlayer, temp, player.GetGroupCardCount(temp) );
				y2 = EatedCardByIndex_y( m_CurPlayer, temp, player.GetGroupCardCount(temp) );

				x = x1 + ( (x2-x1) * player.m_PicCard_Count[i] / (3 + cons.gameSpeedDownRate[Applet.refreshIndex]*2)  );
				y = y1 + ( (y2-y1) * player.m_PicCard_Count[i] / (3 + cons.gameSpeedDownRate[Applet.refreshIndex]*2)  );
				if ( player.m_PicCard_Count[i] < 2 )
				{
					angle = b.angle >> player.m_PicCard_Count[i];
				}
				else
				{
					angle = 0;
				}
				if ( angle == 0 )
				{
					DrawBackCard(x-player.m_PicCard_back_stack[i]*3, y-player.m_PicCard_back_stack[i]*3, 0, player.m_PicCard[i], 0, 0,
						0, 0, true);
				}
				else
				{
					DrawBackCard(x,y, angle, player.m_PicCard[i], 0, 0, 0, 0, true);
				}
			}
			else
			{
				// start position is packed as x in the low 16 bits and y in the high 16 bits
				int		x = ( player.m_PicCard_back_stack[i] & 0xffff );
				int		startY = ( player.m_PicCard_back_stack[i] >> 16 & 0xffff );
				int		step;
				
				// The first four frames move in steps of 1 / (12 + 2r) of the distance, and later
				// frames in larger steps of 1 / (8 + 2r).
				if ( player.m_PicCard_Count[i] < 4 )
				{
					step = (destY - startY) / (12 + cons.gameSpeedDownRate[Applet.refreshIndex]*2);
				}
				else
				{
					step = (destY - startY) / (8 + cons.gameSpeedDownRate[Applet.refreshIndex]*2);
				}
				int		y = startY + step * player.m_PicCard_Count[i];
				int		scalex = 100 + ( cons.gameSpeedDownRate[Applet.refreshIndex]*2 + 6 - player.m_PicCard_Count[i] )*5;
				int		scaley = 100 + ( cons.gameSpeedDownRate[Applet.refreshIndex]*2 + 6 - player.m_PicCard_Count[i] )*5;

				Graph.DrawImageScalePart(Applet.imgBoardCard,
					x, y, 
					95, 
					143, 
					cardImgIdx[player.m_PicCard[i]] % 8 * 96,
					cardImgIdx[player.m_PicCard[i]] / 8 * 144,
					0, 0, 
					0, scalex,scaley,1,1,0,0,null);
			}
		}
	}

	public byte PY_GetTurnupCard()
	{
		// Overwrites the position with 100 and advances m_CardCur.
		byte retValue;

		retValue = m_GameCard[m_CardCur];
		m_GameCard[m_CardCur] = 100;
		m_CardCur ++;

		return retValue;
	}

	public void PY_ChoiceSendBack(int card, int index)
	{
		// With card 100, index is placed in the first empty slot. Otherwise it goes to the first
		// free depth of the slot holding card. The queued sound differs: 10 for an empty slot, 8
		// for a pile.
		int i, j;
		
		cardSendMoveState = 1;
		if ( card == 100 )
		{
			for ( i = 0; i < 12; i ++ )
			{
				if ( m_BCard[i].backCard[0].card == 100 )
				{
					m_BCard[i].backCard[0].card = index;
					m_SoundIndex = 10;
					SetEGXY(i);
					return;
				}
			}
		}
		for ( i = 0; i < 12; i ++ )
		{
			for ( j = 0; j < 8; j ++ )
			{
				if ( m_BCard[i].backCard[j].card == card )
				{
					if ( card == 100 )
					{
						m_BCard[i].backCard[j].card = index;
						m_SoundIndex = 10;
						return;
					}
					for ( int k = 1; k < 8; k ++ )
					{
						if ( m_BCard[i].backCard[k].card == 100 )
						{
							m_BCard[i].backCard[k].card = index;
							break;
						}
					}
					m_SoundIndex = 8;
					SetEGXY(i);
					return;
				}
			}
		}
	}
	
	public void PY_SendBack_BigCard(BIG_CARD_PART big)
	{
		// Onto an empty slot the card lands at scale 90, which Update_CardSendMove turns back to
		// 100 on the next frame as a small pop. Onto a pile, the landing card gets a force derived
		// from its flight, the cards below are nudged, and the card is recorded in throwCardBuf
		// for drawing on top.
		int		vx, vy;
		int		n, i, k;
		BACKCARD	b;
		cardSendMoveState = 1;
		cardSendMoveState_tick = 0;
		if ( big.mBackLay_index == -1 )
		{
			return;
		}
		b = m_BCard[big.mBackLay_index];
		
		if ( b.backCard[0].card == 100 )
		{
			b.backCard[0].Reset();
			b.backCard[0].card = big.mCard_index;
			b.backCard[0].scale = 90;
			SetEGXY( big.mBackLay_index );
			if ( m_CurrentPro == 50 && m_GameFocus == 0 )
			{	
				Applet.AddEffectList(6, EQX, EQY, 0,0,0);
				m_SoundIndex = 10;
			}
			return;
		}
		for ( k = 0; k < 8; k ++ )
		{
			if ( b.backCard[k].card == 100 )
			{
				b.backCard[k].card = big.mCard_index;
				// The base push is one fifteenth of the flight, so a flight from x 100 to 250
				// gives vx = 10.
				vx = ( big.mDest_x - big.mStart_x ) / 15;
				vy = ( big.mDest_y - big.mStart_y ) / 15;
				// After a strike a larger random push is added and clamped to ±48. Without one, a
				// smaller push is scaled by (v >> 1) + (v >> 2), about three quarters, so 20
				// becomes 15. Forces are stored in fixed point through cons.FIX.
				if ( m_CardStrikePower > 0 )
				{
					m_CardStrikePower = 0;
					if ( vx > 0 )
						vx += ClbUtil.Rand(36);
					else if ( vx < 0 )
						vx -= ClbUtil.Rand(36);
					else
						vx += ClbUtil.Rand(36)-18;
					if ( vy > 0 )
						vy += ClbUtil.Rand(36);
					else if ( vy < 0 )
						vy -= ClbUtil.Rand(36);
					else
						vy += ClbUtil.Rand(36)-18;
					if ( vx > 48 )
						vx = 48;
					else if ( vx < -48 )
						vx = -48;
					if ( vy > 48 )
						vy = 48;
					else if ( vy < -48 )
						vy = -48;
					b.backCard[k].forceVec.x = cons.FIX(vx);
					b.backCard[k].forceVec.y = cons.FIX(vy);
					n = ClbMath.Distance2D( 0, 0, vx, vy ) >> 1;
					b.backCard[k].forceAngle = 
						( vx > 0 )
						? -( ClbUtil.Rand_2(0, n+1) + ClbUtil.Rand_2(0, 10) )
						: ClbUtil.Rand_2(0, n+1) + ClbUtil.Rand_2(0, 10) ;
					
				}
				else
				{
					if ( vx > 0 )
						vx += ClbUtil.Rand(18);
					else if ( vx < 0 )
						vx -= ClbUtil.Rand(18);
					else
						vx += ClbUtil.Rand(18)-9;
					if ( vy > 0 )
						vy += ClbUtil.Rand(18);
					else if ( vy < 0 )
						vy -= ClbUtil.Rand(18);
					else
						vy += ClbUtil.Rand(18)-9;
					vx = (vx>>1) + (vx>>2);
					vy = (vy>>1) + (vy>>2);
					b.backCard[k].forceVec.x = cons.FIX(vx);
					b.backCard[k].forceVec.y = cons.FIX(vy);
					n = ClbMath.Distance2D( 0, 0, vx, vy ) >> 1;
					b.backCard[k].forceAngle = 
						( vx > 0 )
						? -( ClbUtil.Rand_2(0, n+1) + ClbUtil.Rand_2(0, 5) )
						: ClbUtil.Rand_2(0, n+1) + ClbUtil.Rand_2(0, 5) ;
				}
				b.backCard[k].off_x = 
				b.backCard[k].off_y = 0;
				for ( i = 0; i < 4; i ++ )
				{
					stCoordinate.copy(b.backCard[k].coord[i], big.quadObj.coord[i]);
				}

				// The cards underneath react by depth. A card at depth 1 pushes the bottom card
				// half as hard. Depth 2 adds half to depth 1 and jolts it if a lower card is
				// already rotated. Deeper landings give each lower card a share (force / depth
				// distance). When card 1 or 2 is already rotated the random part is smaller,
				// depths above 4 are skipped and the angle changes a little; otherwise the random
				// part is larger and a new angle up to ±45 is set.
				if ( k == 1 )
				{
					b.backCard[0].forceVec.x = b.backCard[1].forceVec.x >> 1;
					b.backCard[0].forceVec.y = b.backCard[1].forceVec.y >> 1;
				}
				else if ( k == 2 )
				{
					b.backCard[1].forceVec.x += b.backCard[2].forceVec.x >> 1;
					b.backCard[1].forceVec.y += b.backCard[2].forceVec.y >> 1;
					if ( b.backCard[0].angle != 0 || b.backCard[1].angle != 0 )
					{
						n = ClbMath.Distance2D( 0, 0, b.backCard[k].forceVec.x, b.backCard[k].forceVec.y );
						b.backCard[1].forceVec.x += ClbUtil.Rand(n)-(n>>1);
						b.backCard[1].forceVec.y += ClbUtil.Rand(n)-(n>>1);
						b.backCard[1].forceAngle = ClbUtil.Rand(20)-10;
					}
				}
				else if ( k >= 3 )
				{
					n = ClbMath.Distance2D( 0, 0, b.backCard[k].forceVec.x, b.backCard[k].forceVec.y );
					if (b.backCard[1].angle != 0 || b.backCard[2].angle != 0)
					{
						for ( i = k - 1; i > 0; i -- )
						{
							if(i>4) continue;
							vx = b.backCard[k].forceVec.x/(k-i);
							vy = b.backCard[k].forceVec.y/(k-i);
							b.backCard[i].forceVec.x += ClbUtil.Rand_2(vx>>1, vx);
							b.backCard[i].forceVec.y += ClbUtil.Rand_2(vy>>1, vy);
							b.backCard[i].forceVec.x += ClbUtil.Rand(n>>1)-(n>>2);
							b.backCard[i].forceVec.y += ClbUtil.Rand(n>>1)-(n>>2);
							b.backCard[i].forceAngle += ClbUtil.Rand(10*i)-((10*i)>>1);
						}
					}
					else
					{
						for ( i = k - 1; i > 0; i -- )
						{
							vx = b.backCard[k].forceVec.x/(k-i);
							vy = b.backCard[k].forceVec.y/(k-i);
							b.backCard[i].forceVec.x += ClbUtil.Rand_2(vx>>1, vx);
							b.backCard[i].forceVec.y += ClbUtil.Rand_2(vy>>1, vy);
							b.backCard[i].forceVec.x += ClbUtil.Rand(n)-(n>>1);
							b.backCard[i].forceVec.y += ClbUtil.Rand(n)-(n>>1);
							b.backCard[i].forceAngle = ClbUtil.Rand(90)-45;
						}
					}
				}
				Update_CardSendMove();
				m_SoundIndex = 8;
				SetEGXY( big.mBackLay_index );
				if ( m_CurrentPro == 50 && m_GameFocus == 0 )
				{
					Applet.AddEffectList(7, EQX, EQY, 0,0,0);
				}

				// Only landings on an occupied slot reach this point. There are ten entries, and
				// throwCardCount is reset when a selection or pickup ends.
				throwCardBuf_index[throwCardCount]=(byte)big.mBackLay_index;
				throwCardBuf_depth[throwCardCount]=(byte)k;
				throwCardBuf_tick[throwCardCount]=0;
				throwCardBuf[throwCardCount++]=(byte)big.mCard_index;

				return;
			}
		}
	}

	public int Update_CardSendMove() 
	{
		// 움직일 카드가 있는 경우에 0이 아닌값을 리턴한다.
		int retValue = 0;

		// Returns the number of changes made this frame; 0 means the floor is still, and
		// cardSendMoveState becomes 2.
		for ( int i = 0; i < 12; i ++ )
		{
			for ( int j = 0; j < 8; j ++ )
			{
				BACKCARD_PART b = m_BCard[i].backCard[j];

				if ( b.card == 100 )
				{
					break;
				}

				// forceAngle is applied and then drops to a third, stopping at ±1.
				if ( b.forceAngle != 0 )
				{
					b.angle = cons.ROTATE_RESULT(b.angle, b.forceAngle);
					b.forceAngle /= 3;
					if ( b.forceAngle == -1 || b.forceAngle == 1 )
					{
						b.forceAngle = 0;
					}
					retValue ++;
				}
				// Position forces apply only while beyond ±30000 in fixed point, halving each
				// frame: 120000 moves by UNFIX(120000), then 60000, then stops at 30000.
				if ( b.forceVec.x < -30000 ||
					b.forceVec.x > 30000 )
				{
					b.off_x += cons.UNFIX(b.forceVec.x);
					b.forceVec.x /= 2;
					retValue ++;
				}
				
				if ( b.forceVec.y < -30000 ||
					b.forceVec.y > 30000 )
				{
					b.off_y += cons.UNFIX(b.forceVec.y);
					b.forceVec.y /= 2;
					retValue ++;
				}
				if ( b.scale == 90 )
				{
					b.scale = 100;
					retValue ++;
				}
			}
		}

		if ( retValue == 0 )
		{
			cardSendMoveState = 2;
		}

		return retValue;
	}

	public int PY_SetGetCardX(int card, int index)
	{
		m_Player[m_CurPlayer].SetGetCard(card, index);
		return 0;
	}
	
	public boolean PY_Check4Card(int player, int type)
	{
		return m_Player[player].Check4Card( m_BCard, 12, type);
	}
	public int PY_GetCardCount(int player, int type)
	{
		return m_Player[player].GetCardCount(type);
	}
	
	public int PY_GetScore(int player, int type)
	{
		int r;
		r = m_Player[player].GetScore(type);
		return r;
	}
	
	public void PY_AutoSelectCur()
	{
		m_Player[m_CurPlayer].MyCardStateSet(m_GameCard, cardMaxCount, (byte)m_CardCur);
		m_Player[m_CurPlayer].AutoSelectCur(m_BCard, 12);
	}

	public int PY_GetComPush()
	{
		// Returns 1 to push, or 0. Pushing stops at pushMaxNum, and below 30 total points the
		// computer always pushes. Otherwise t = 30 + (3 - pushes) × 20 + trend × 20 + Rand(100) is
		// narrowed to Rand_2(t / 2, t), and the computer pushes when its total is below that. For
		// example, 1 push, trend 0 and Rand 50 give t = 120, so a threshold between 60 and 120.
		if ( m_PushCnt >= pushMaxNum )
		{
			return 0;
		}
		if ( m_Player[1].m_TotalScore < 30 )
			return 1;

		int		t;
		t = 30 + ( 3 - m_PushCnt ) * 20 + ( m_Player[1].trend_danger * 20 ) + ClbUtil.Rand(100);
		t = ClbUtil.Rand_2( t >> 1, t );
		if ( m_Player[1].m_TotalScore < t )
			return 1;

		return 0;
	}
	
	public int PY_GetComPlayCard()
	{
		return m_Player[1].GetComPlayCard(m_Player[0], m_BCard, 12);
	}

	// groups: 0 stack, 1 field, 2/3 hand of player 0/1, 4/5 eaten cards of player 0/1
	public int CardFamilyCount_HasGroup(int checkGroup, int familyType)
	{
		// familyType is a card whose >> 2 group is counted. The stack and floor counts return -1
		// for cards 48 and up.
		switch ( checkGroup )
		{
		case 0:
			return CountFamilyCardStackCard(familyType);
		case 1:
			return CountFamilyCardBackCard(familyType);
		case 2:
			return m_Player[0].CountFamilyCardMyCard(familyType);
		case 3:
			return m_Player[1].CountFamilyCardMyCard(familyType);
		case 4:
			return m_Player[0].CountFamilyCardEatedCard(familyType);
		case 5:
			return m_Player[1].CountFamilyCardEatedCard(familyType);
		}

		return 0;
	}

	public int SpecialCardCount_HasGroup(int checkGroup, int specialIndex)
	{
		// specialIndex is a category code as in IndexSpecialCardStackCard. Hands and captured
		// cards are counted by the GamePlayer methods.
		switch ( checkGroup )
		{
		case 0:
			return CountSpecialCardStackCard(specialIndex);
		case 1:
			return CountSpecialCardBackCard(specialIndex);
		case 2:
			return m_Player[0].GetCardCount_MyCard(specialIndex);
		case 3:
			return m_Player[1].GetCardCount_MyCard(specialIndex);
		case 4:
			return m_Player[0].GetCardCount(specialIndex);
		case 5:
			return m_Player[1].GetCardCount(specialIndex);
		}

		return 0;
	}

	public int MissionCardCount_HasGroup(int checkGroup, int missionIndex)
	{
		// Only category 0 (the mission cards) is handled. The captured counts come from m_MkCk[1],
		// and other combinations return 0.
		switch ( checkGroup )
		{
		case 0:
			return CountMissionCardStackCard(missionIndex);
		case 1:
			return CountMissionCardBackCard(missionIndex);
		case 2:
			return m_Player[0].GetMissionCardCount_MyCard(missionIndex);
		case 3:
			return m_Player[1].GetMissionCardCount_MyCard(missionIndex);
		case 4:
			if ( missionIndex == 0 )
				return m_Player[0].m_MkCk[1];
			break;
		case 5:
			if ( missionIndex == 0 )
				return m_Player[1].m_MkCk[1];
			break;
		}

		return 0;
	}

	public int WhatHasGroupCard(int index)
	{
		// The search order is stack, computer hand, computer captured, user hand, user captured.
		// Anything not found there is reported as floor (1) without checking the floor.
		int		group;

		if ( CheckCardStackCard( index ) != -1 )
			group = 0;
		else
		{
			if ( m_Player[1].CheckCardMyCard( index ) != -1 )
				group = 3;
			else
			{
				if ( m_Player[1].CheckCardEatedCard( index ) != -1 )
					group = 5;
				else
				{
					if ( m_Player[0].CheckCardMyCard( index ) != -1 )
						group = 2;
					else
					{
						if ( m_Player[0].CheckCardEatedCard( index ) != -1 )
							group = 4;
						else
							group = 1;
					}
				}
			}
		}
		return group;
	}

	public int IndexSpecialCard(int group, int a, int b, int c)
	{
		switch ( group )
		{
		case 0:
			return IndexSpecialCardStackCard(a, b, c);
		case 1:
			return IndexSpecialCard_BackCard(a, b, c);
		case 2:
			return m_Player[0].IndexSpecialCardMyCard(a, b, c);
		case 3:
			return m_Player[1].IndexSpecialCardMyCard(a, b, c);
		case 4:
			return m_Player[0].IndexSpecialCardByEated(a, b, c);
		case 5:
			return m_Player[1].IndexSpecialCardByEated(a, b, c);
		}
		return -1;
	}

	public int CheckCardStackCard(int type)
	{
		// Only undrawn cards, from m_CardCur on, are searched. Returns the deck position or -1.
		int		i;

		if (type>=52)
		{
			return -1;
		}

		for ( i = m_CardCur; i < cardMaxCount; i ++ )
		{
			if ( m_GameCard[i] == type )
				return i;
		}
		
		return -1;
	}

	public int CheckCardBackCard(int type)
	{
		// Returns the floor slot holding the card, scanning each slot until its first empty depth,
		// or -1.
		int		i, j;

		if (type>=52)
		{
			return -1;
		}
		for ( i = 0; i < 12; i ++ )
		{
			for ( j = 0; j < 8; j ++ )
			{
				if ( m_BCard[i].backCard[j].card == 100 )
					break;				
				if ( m_BCard[i].backCard[j].card == type )
				{
					return i;
				}
			}
		}

		return -1;
	}

	public int IndexGameCardRange(int start, int end, int index)
	{
		// Both ends are inclusive.
		for ( int i = start; i <= end; i ++ )
		{
			if ( m_GameCard[i] == index )
				return i;
		}
		return -1;
	}
	
	public int IndexFamilyGameCardRange(int a, int b, int card, int index){		//같은 종류의 카드 위치 반환
		// Returns the position of the index-th card (from 0) of the same group between a and b
		// inclusive; index 1 returns the second match.
		int firm = 0;
		int firmA = card>>2;
		
		if( card >= 52 ) return -1;
		
		for(int i=a; i<=b; i++){
			firm = m_GameCard[i]>>2;
			if( firm == firmA ){
				if( index == 0 ) return i;		//index번째로 일치하는 카드
				index--;
			}
		}
		return -1;
	}
	
	public int IndexSpecialGameCardRange(int a, int b, int cardK, int index){		//카드종류 cardK중 index번째 카드의 m_GameCard배열에서의 위치 반환
		// Categories: 0 to 3 are values 11, 8, 7 and 6; 4 is cards 32, 41 and 47 to 51; 5 is
		// values above 100; 6 is values 10 or 11; 7 is values 5 to 9; 8 is values below 5; 9 is
		// any card. b is inclusive, so category 9 returns a + index while that is within the
		// range.
		int card = 0;
		
		//cardK 0~3에 해당하는 CardValue 값
		switch( cardK ){
		case 0:
			card = 11;
			break;
		case 1:
			card = 8;
			break;
		case 2:
			card = 7;
			break;
		case 3:
			card = 6;
			break;
		}
		switch( cardK ){
		case 0:
		case 1:
		case 2:
		case 3:
			for(int i=a; i<=b; i++){
				if( CardValue[m_GameCard[i]] == card ){
					if( index == 0 ) return i;		//index번째로 일치하는 카드
					index--;
				}
			}
			break;
		case 4:
			for(int i=a; i<=b; i++){
				if( ((m_GameCard[i] == 32) || (m_GameCard[i] == 41)) || ( (47 <= m_GameCard[i]) && (m_GameCard[i] < 52)) ){
					if( index == 0 ) return i;		//index번째로 일치하는 카드
					index--;
				}
			}
			break;
		case 5:
			for(int i=a; i<=b; i++){
				if( CardValue[m_GameCard[i]] > 100 ){
					if( index == 0 ) return i;		//index번째로 일치하는 카드
					index--;
				}
			}
			break;
		case 6:
			for(int i=a; i<=b; i++){
				if( ((CardValue[m_GameCard[i]] == 10) || (CardValue[m_GameCard[i]] == 11)) ){
					if( index == 0 ) return i;		//index번째로 일치하는 카드
					index--;
				}
			}
			break;
		case 7:
			for(int i=a; i<=b; i++){
				if( ((5 <= CardValue[m_GameCard[i]]) && (CardValue[m_GameCard[i]] < 10)) ){
					if( index == 0 ) return i;		//index번째로 일치하는 카드
					index--;
				}
			}
			break;
		case 8:
			for(int i=a; i<=b; i++){
				if( CardValue[m_GameCard[i]] < 5 ){
					if( index == 0 ) return i;		//index번째로 일치하는 카드
					index--;
				}
			}
			break;
		case 9:
			for(int i=a; i<=b; i++){
				if( index == 0 ) return i;		//index번째로 일치하는 카드
				index--;
			}
			break;
		}
		return -1;
	}

	/**
	 * stackCard 중에서 카드 card와 같은 종류인 index번째 카드의 위치 반환
	 */
	public int IndexFamilyCardStackCard(int card, int index){		//카드 card와 같은 종류의 card 위치 반환
		int firm = 0;
		int firmA = card>>2;
		
		if( card >= 48 ) return -1;
		
		for(int i=m_CardCur; i<cardMaxCount; i++){
			firm = m_GameCard[i]>>2;
			if( firm == firmA ){
				if( index == 0 ) return i;		//index번째로 일치하는 카드
				index--;
			}
		}
		return -1;
	}
	
	/**
	 * stackCard 카드 중에서 cardK 종류의 index번째 카드의 m_GameCard배열에서의 위치 반환 (IDW != 0이면 카드 값)
	 */
	public int IndexSpecialCardStackCard(int cardK, int index, int IDW){		//카드종류 cardK중 index번째 카드의 m_GameCard배열에서의 위치 반환
		int card = 0;
		
		//cardK 0~3에 해당하는 CardValue 값
		switch( cardK ){
		case 0:
			card = 11;
			break;
		case 1:
			card = 8;
			break;
		case 2:
			card = 7;
			break;
		case 3:
			card = 6;
			break;
		}
		switch( cardK ){
		case 0:
		case 1:
		case 2:
		case 3:
			for(int i=m_CardCur; i<cardMaxCount; i++){
				if( CardValue[m_GameCard[i]] == card ){
					if( index == 0 ) return (IDW != 0? m_GameCard[i] : i);		//index번째로 일치하는 카드
					index--;
				}
			}
			break;
		case 4:
			for(int i=m_CardCur; i<cardMaxCount; i++){
				if( ((m_GameCard[i] == 32) || (m_GameCard[i] == 41)) || ( (47 <= m_GameCard[i]) && (m_GameCard[i] < 52)) ){
					if( index == 0 ) return (IDW != 0? m_GameCard[i] : i);		//index번째로 일치하는 카드
					index--;
				}
			}
			break;
		case 5:
			for(int i=m_CardCur; i<cardMaxCount; i++){
				if( CardValue[m_GameCard[i]] > 100 ){
					if( index == 0 ) return (IDW != 0? m_GameCard[i] : i);		//index번째로 일치하는 카드
					index--;
				}
			}
			break;
		case 6:
			for(int i=m_CardCur; i<cardMaxCount; i++){
				if( ((CardValue[m_GameCard[i]] == 10) || (CardValue[m_GameCard[i]] == 11)) ){
					if( index == 0 ) return (IDW != 0? m_GameCard[i] : i);		//index번째로 일치하는 카드
					index--;
				}
			}
			break;
		case 7:
			for(int i=m_CardCur; i<cardMaxCount; i++){
				if( ((5 <= CardValue[m_GameCard[i]]) && (CardValue[m_GameCard[i]] < 10)) ){
					if( index == 0 ) return (IDW != 0? m_GameCard[i] : i);		//index번째로 일치하는 카드
					index--;
				}
			}
			break;
		case 8:
			for(int i=m_CardCur; i<cardMaxCount; i++){
				if( CardValue[m_GameCard[i]] < 5 ){
					if( index == 0 ) return (IDW != 0? m_GameCard[i] : i);		//index번째로 일치하는 카드
					index--;
				}
			}
			break;
		case 9:
			for(int i=m_CardCur; i<cardMaxCount; i++){
				if( index == 0 ) return (IDW != 0? m_GameCard[i] : i);		//index번째로 일치하는 카드
				index--;
			}
			break;
		}
		return -1;
	}
	
	public int IndexFamilyCard_BackCard(int card){		//카드 card와 같은 종류의 카드가 있는 구역 반환
		int firm = 0;
		// Only the bottom card of each slot is compared, which matches how slots are grouped on
		// the floor.
		int firmA = card>>2;
		
		if( card >= 48 ) return -1;
		
		for(int i=0; i<12; i++){
			if( m_BCard[i].backCard[0].card != 100 ){
				firm = m_BCard[i].backCard[0].card>>2;
				if( firm == firmA ){
					return i;
				}
			}
		}
		return -1;
	}
	
	public int IndexSpecialCard_BackCard(int cardK, int index, int IDW){		//카드종류 cardK중 index번째 카드가 있는 구역 반환 (IDW != 0이면 카드 값)
		// Slots are scanned in order and depths up to the first empty one. A nonzero IDW returns
		// the card number instead of the slot.
		int card = 0;
		
		//cardK 0~3에 해당하는 CardValue 값
		switch( cardK ){
		case 0:
			card = 11;
			break;
		case 1:
			card = 8;
			break;
		case 2:
			card = 7;
			break;
		case 3:
			card = 6;
			break;
		}
		switch( cardK ){
		case 0:
		case 1:
		case 2:
		case 3:
			for(int i=0; i<12; i++){
				for(int j=0; j<8 ; j++){
					if( m_BCard[i].backCard[j].card != 100 ){
						if( CardValue[m_BCard[i].backCard[j].card] == card ){
							if( index == 0 ) return (IDW != 0? m_BCard[i].backCard[j].card : i);		//index번째로 일치하는 카드
							index--;
						}
					}else{
						break;
					}
				}
			}
			break;
		case 4:
			for(int i=0; i<12; i++){
				for(int j=0; j<8 ; j++){
					if( m_BCard[i].backCard[j].card != 100 ){
						if( ((m_BCard[i].backCard[j].card == 32) || (m_BCard[i].backCard[j].card == 41)) || ( (47 <= m_BCard[i].backCard[j].card) && (m_BCard[i].backCard[j].card < 52)) ){
							if( index == 0 ) return (IDW != 0? m_BCard[i].backCard[j].card : i);		//index번째로 일치하는 카드
							index--;
						}
					}else{
						break;
					}
				}
			}
			break;
		case 5:
			for(int i=0; i<12; i++){
				for(int j=0; j<8 ; j++){
					if( m_BCard[i].backCard[j].card != 100 ){
						if( CardValue[m_BCard[i].backCard[j].card] > 100 ){
							if( index == 0 ) return (IDW != 0? m_BCard[i].backCard[j].card : i);		//index번째로 일치하는 카드
							index--;
						}
					}else{
						break;
					}
				}
			}
			break;
		case 6:
			for(int i=0; i<12; i++){
				for(int j=0; j<8 ; j++){
					if( m_BCard[i].backCard[j].card != 100 ){
						if( ((CardValue[m_BCard[i].backCard[j].card] == 10) || (CardValue[m_BCard[i].backCard[j].card] == 11)) ){
							if( index == 0 ) return (IDW != 0? m_BCard[i].backCard[j].card : i);		//index번째로 일치하는 카드
							index--;
						}
					}else{
						break;
					}
				}
			}
			break;
		case 7:
			for(int i=0; i<12; i++){
				for(int j=0; j<8 ; j++){
					if( m_BCard[i].backCard[j].card != 100 ){
						if( ((5 <= CardValue[m_BCard[i].backCard[j].card]) && (CardValue[m_BCard[i].backCard[j].card] < 10)) ){
							if( index == 0 ) return (IDW != 0? m_BCard[i].backCard[j].card : i);		//index번째로 일치하는 카드
							index--;
						}
					}else{
						break;
					}
				}
			}
			break;
		case 8:
			for(int i=0; i<12; i++){
				for(int j=0; j<8 ; j++){
					if( m_BCard[i].backCard[j].card != 100 ){
						if( CardValue[m_BCard[i].backCard[j].card] < 5 ){
							if( index == 0 ) return (IDW != 0? m_BCard[i].backCard[j].card : i);		//index번째로 일치하는 카드
							index--;
						}
					}else{
						break;
					}
				}
			}
			break;
		case 9:
			for(int i=0; i<12; i++){
				for(int j=0; j<8 ; j++){
					if( m_BCard[i].backCard[j].card != 100 ){
						if( index == 0 ) return (IDW != 0? m_BCard[i].backCard[j].card : i);		//index번째로 일치하는 카드
						index--;
					}else{
						break;
					}
				}
			}
			break;
		}
		return -1;
	}
	
	public int CountFamilyCardStackCard(int card){		//카드 card와 같은 종류의 카드갯수 반환
		int firm = 0;
		// Counts undrawn cards of the card's group; cards of 48 and up give -1.
		int num = 0;
		int firmA = card>>2;
		
		if( card >= 48 ) return -1;
		
		for(int i=m_CardCur; i<cardMaxCount; i++){
			firm = m_GameCard[i]>>2;
			if( firm == firmA ){
				num++;
			}
		}
		return num;
	}

	public int CountFamilyCardBackCard(int card){		//카드 card와 같은 종류의 카드갯수 반환
		int firm = 0;
		int num = 0;
		int firmA = card>>2;
		
		if( card >= 48 ) return -1;
		
		for(int i=0; i<12; i++){
			for(int j=0; j<8 ; j++){
				if( m_BCard[i].backCard[j].card != 100 ){
					firm = m_BCard[i].backCard[j].card>>2;
					if( firm == firmA ){
						num++;
					}
				}else{
					break;
				}
			}
		}
		return num;
	}
	
	public int CountSpecialCardStackCard(int cardK){		//카드 종류 cardK와 같은 종류의 카드 갯수 반환
		return CountSpecialCardStackCard(cardK, m_CardCur, cardMaxCount);
	}

	public int CountSpecialCardStackCard(int cardK, int st, int ed){	//카드 종류 cardK와 같은 종류의 카드 갯수 반환
		// ed is exclusive here, unlike the Index*Range methods. Category 9 returns ed - 1 - st, so
		// the range 29 to 50 gives 20.
		int card = 0;
		int num = 0;
		
		//cardK 0~3에 해당하는 CardValue 값
		switch( cardK ){
		case 0:
			card = 11;
			break;
		case 1:
			card = 8;
			break;
		case 2:
			card = 7;
			break;
		case 3:
			card = 6;
			break;
		}
		switch( cardK ){
		case 0:
		case 1:
		case 2:
		case 3:
			for(int i = st; i < ed; i++){
				if( CardValue[m_GameCard[i]] == card ){
					num++;
				}
			}
			break;
		case 4:
			for(int i = st; i < ed; i++){
				if( ((m_GameCard[i] == 32) || (m_GameCard[i] == 41)) || ( (47 <= m_GameCard[i]) && (m_GameCard[i] < 52)) ){
					num++;
				}
			}
			break;
		case 5:
			for(int i = st; i < ed; i++){
				if( CardValue[m_GameCard[i]] > 100 ){
					num++;
				}
			}
			break;
		case 6:
			for(int i = st; i < ed; i++){
				if( ((CardValue[m_GameCard[i]] == 10) || (CardValue[m_GameCard[i]] == 11)) ){
					num++;
				}
			}
			break;
		case 7:
			for(int i = st; i < ed; i++){
				if( ((5 <= CardValue[m_GameCard[i]]) && (CardValue[m_GameCard[i]] < 10)) ){
					num++;
				}
			}
			break;
		case 8:
			for(int i = st; i < ed; i++){
				if( CardValue[m_GameCard[i]] < 5 ){
					num++;
				}
			}
			break;
		case 9:
			num = ed-1-st;
			break;
		}
		
		return num;
	}
	
	public int CountSpecialCardBackCard(int cardK){		//카드 종류 cardK와 같은 종류의 카드 갯수 반환
		// Counts floor cards of a category, with the same category codes as the stack count,
		// stopping each slot at its first empty depth.
		int card = 0;
		int num = 0;
		
		//cardK 0~3에 해당하는 CardValue 값
		switch( cardK ){
		case 0:
			card = 11;
			break;
		case 1:
			card = 8;
			break;
		case 2:
			card = 7;
			break;
		case 3:
			card = 6;
			break;
		}
		switch( cardK ){
		case 0:
		case 1:
		case 2:
		case 3:
			num = 0;
			for(int i=0; i<12; i++){
				for(int j=0; j<8 ; j++){
					if( m_BCard[i].backCard[j].card != 100 ){
						if( CardValue[m_BCard[i].backCard[j].card] == card ){
							num++;
						}
					}else{
						break;
					}
				}
			}
			break;
		case 4:
			num = 0;
			for(int i=0; i<12; i++){
				for(int j=0; j<8 ; j++){
					if( m_BCard[i].backCard[j].card != 100 ){
						if( ((m_BCard[i].backCard[j].card == 32) || (m_BCard[i].backCard[j].card == 41)) || ( (47 <= m_BCard[i].backCard[j].card) && (m_BCard[i].backCard[j].card < 52)) ){
							num++;
						}
					}else{
						break;
					}
				}
			}
			break;
		case 5:
			num = 0;
			for(int i=0; i<12; i++){
				for(int j=0; j<8 ; j++){
					if( m_BCard[i].backCard[j].card != 100 ){
						if( CardValue[m_BCard[i].backCard[j].card] > 100 ){
							num++;
						}
					}else{
						break;
					}
				}
			}
			break;
		case 6:
			num = 0;
			for(int i=0; i<12; i++){
				for(int j=0; j<8 ; j++){
					if( m_BCard[i].backCard[j].card != 100 ){
						if( ((CardValue[m_BCard[i].backCard[j].card] == 10) || (CardValue[m_BCard[i].backCard[j].card] == 11)) ){
							num++;
						}
					}else{
						break;
					}
				}
			}
			break;
		case 7:
			num = 0;
			for(int i=0; i<12; i++){
				for(int j=0; j<8 ; j++){
					if( m_BCard[i].backCard[j].card != 100 ){
						if( ((5 <= CardValue[m_BCard[i].backCard[j].card]) && (CardValue[m_BCard[i].backCard[j].card] < 10)) ){
							num++;
						}
					}else{
						break;
					}
				}
			}
			break;
		case 8:
			num = 0;
			for(int i=0; i<12; i++){
				for(int j=0; j<8 ; j++){
					if( m_BCard[i].backCard[j].card != 100 ){
						if( CardValue[m_BCard[i].backCard[j].card] < 5 ){
							num++;
						}
					}else{
						break;
					}
				}
			}
			break;
		case 9:
			num = 0;
			for(int i=0; i<12; i++){
				for(int j=0; j<8 ; j++){
					if( m_BCard[i].backCard[j].card != 100 ){
						num++;
					}else{
						break;
					}
				}
			}
			break;
		}
		
		return num;
	}
	
	/**
	 * 뒷바닥에 카드가 3장 이상 있는 구역 수
	 */
	public int CountBBak(){
		int num=0;
		
		for(int i=0; i<12; i++){
			if( m_BCard[i].backCard[2].card != 100 ){
				num++;
			}
		}
		
		return num;
	}
	
	public int CountMissionCardBackCard(int cardK){		//뒷바닥에 있는 미션 카드 갯수 반환
		// All eight depths of every slot are scanned. Empty depths hold 100, which no mission card
		// equals, and the inner break counts each floor card at most once.
		int num = 0;

		switch( cardK ){
		case 0:
			num = 0;
			for(int i=0; i<12; i++){
				for(int j=0; j<8 ; j++){
					for(int k=0; k<m_Mission[8]; k++){
						if( m_BCard[i].backCard[j].card == m_Mission[k]){
							num++;
							break;
						}
					}
				}
			}
			break;
		}
		
		return num;
	}
	
	public int CountMissionCardStackCard(int cardK){		//stackCard에 있는 미션 카드 갯수 반환
		// Counts undrawn cards that are among the first m_Mission[8] mission cards.
		int num = 0;

		switch( cardK ){
		case 0:
			num = 0;
			for(int i=m_CardCur; i<cardMaxCount; i++){
				for(int k=0; k<m_Mission[8]; k++){
					if( m_GameCard[i] == m_Mission[k]){
						num++;
						break;
					}
				}
			}
			break;
		}
		
		return num;
	}
	
	/**
	 * 뒷바닥에 카드가 3장 이상 있는 구역 중에서 index번째 구역
	 */
	public int IndexBBak_BackCard(int index){
		
		for(int i=0; i<12; i++){
			if( m_BCard[i].backCard[2].card != 100 ){
				if( index == 0 )
					return i;
				index--;
			}
		}
		
		return -1;
	}
	
	/**
	 * m_GameCard배열에서 인덱스 i, j에 해당하는 카드 원소 값 교환
	 * @return 교환하면 1, 범위를 벗어나면 0
	 */
	public int ChangeStackCardIndex(int i, int j){
		
		if( (i < m_CardCur) || (i >= cardMaxCount) || (j < m_CardCur) || (j >= cardMaxCount)) return 0;
		
		byte x = m_GameCard[i];
		m_GameCard[i] = m_GameCard[j];
		m_GameCard[j] = x;
		
		return 1;
	}
	
	/**
	 * 피 카드 cnt장을 최대 4장씩 나누어 GetBloodCard로 처리한다.
	 * @return 마지막으로 처리한 카드 수
	 */
	public int PY_GetBloodCard(int cnt){
		int TC;		//이번에 처리한 카드 수
		
		TC = 0;
		m_TakePeeCnt = cnt;
		
		// Takes go in chunks of up to four; 6 becomes 4 and then 2, returning 2. GetBloodCard is
		// called on the opponent, with the current player as its argument.
		for(;(cnt>0);){
			TC = (cnt<4?cnt:4);
			
			if(m_CurPlayer != 0){
				m_Player[0].GetBloodCard(TC, m_Player[1]);
			}else{
				m_Player[1].GetBloodCard(TC, m_Player[0]);
			}
			
			cnt-=TC;
		}
		
		return (TC);
	}
	

	public int PY_TakeCard(int bSpcl){

		return (m_Player[m_CurPlayer].TakeCard(bSpcl));
	}
	
	public void PY_AddMoney(int player, long v){
		
		// Player 0's money is kept in CharacterManager.defaultHeroData, not in gameCha.charInfo.
		if(player == 0)
			CharacterManager.defaultHeroData.AddMoney(v);
		else
			m_Player[player].gameCha.charInfo.AddMoney(v);
		return;
	}
	
	public boolean PY_SubMoney(int player, long v){
		
		if(player == 0)
			return CharacterManager.defaultHeroData.AddMoney(-v);
		else
			return m_Player[player].gameCha.charInfo.AddMoney(-v);
	}
		
		
		public void PY_SubtractMoney(long money) {
			// The opponent pays the current player. Its balance is read first, so when PY_SubMoney
			// returns false the current player is credited with that balance instead. For example,
			// 5000 owed against 3000 held credits 3000, and m_TurnMoney records the amount
			// actually credited.
			long storeMoney;
			if (m_CurPlayer == 0)
				storeMoney = m_Player[1].gameCha.charInfo.GetMoney();
			else
				storeMoney = CharacterManager.defaultHeroData.GetMoney();
			
				if (PY_SubMoney((m_CurPlayer == 0) ? 1 : 0, money)) {
					PY_AddMoney(m_CurPlayer, money);
					m_TurnMoney = money;
					m_TurnRealMoney = money;
				} else {
					PY_AddMoney(m_CurPlayer, storeMoney);
					m_TurnMoney = storeMoney;
					m_TurnRealMoney = storeMoney;
				}
	
			m_TurnScore = m_Player[m_CurPlayer].m_TotalScore;
		}



		///////////////////////
		public void PY_PushSubtractMoney(long money) {
			// Moves money from the current player to the other one, without checking the result.
			PY_SubMoney(m_CurPlayer, money);
			PY_AddMoney(m_CurPlayer == 0 ? 1 : 0, money);
		}
		///////////////////////
		
		
		public void BC_UiCardMoveSort() {
			int i, k;
			// Piles in slots 7 to 11 are moved into empty slots among 0 to 6, so the lower slot
			// indices fill first.
			for (i = 11; i >= 7; --i) {
				if (m_BCard[i].backCard[0].card != 100) {
					for (k = 0; k < 7; ++k) {
						if (m_BCard[k].backCard[0].card == 100) {
							for (int z = 0; z < 8; z++) {
								m_BCard[k].backCard[z].copy(m_BCard[i].backCard[z]);
								m_BCard[i].backCard[z].card = 100;
							}
						}
					}
				}
				
			}
		}
		
		
		public void BC_BackCardLineup() {// 시각적으로 보기 애매한게 있으면 한번에 모아준다.
			// Single floor cards of one group are merged into the first slot of that group. For
			// example, 8 in slot 0 and 9 in slot 5 become slot 0 = {8, 9}, with slot 5 emptied.
			// The value 0 works as "none found" because a match index is always above i.
			int i, j, mem_one, mem_two, mem_three;
			int srcCard, srcCard2;

			for (i = 0; i < 12; ++i) {  
				srcCard = m_BCard[i].backCard[0].card;
				if (srcCard < 48) {

					mem_one=0; mem_two=0; mem_three=0;
					for (j = i + 1; j < 12; ++j) {
						srcCard2 = m_BCard[j].backCard[0].card;

						if ( srcCard/4 == srcCard2/4){
							if(mem_one ==0) mem_one = j;
							else if (mem_two == 0) mem_two = j ;
							else mem_three = j;
						}
					}
					
					if(mem_one !=0){
						m_BCard[i].backCard[1].card = m_BCard[mem_one].backCard[0].card;
						m_BCard[mem_one].backCard[0].card = 100;
					}
					
					if(mem_two !=0){
						m_BCard[i].backCard[2].card = m_BCard[mem_two].backCard[0].card;
						m_BCard[mem_two].backCard[0].card = 100;
					}
					
					if(mem_three !=0){
						m_BCard[i].backCard[3].card = m_BCard[mem_three].backCard[0].card;
						m_BCard[mem_three].backCard[0].card = 100;
					}

				}
			}

		}
	


		public void DrawPlayerCardView(int playerId) { 
			int selId = 0;
			
			
			int c_y_off = 0;
			 

			// The cards slide in from the left over three frames; the offset is -(3 - tick) × 200.
			int slide = (tick > 3) ? 3 : tick;

			int c_x_off = -((3 - slide) * 200); // 카드가 왼쪽에서 밀려 들어온다

			PixelOp.set(Applet.gPixelOp, 1, 220, -16777216L);
			Graph.FillRect_Ex(0, BLANKET_RANGE_Y[0], BLANKET_RANGE_X, BLANKET_RANGE_Y[1], 0, 0, 0, Applet.gPixelOp);
		 
		  
			for (selId = 0; selId < clickCardCnt; ++selId) {
				
				// -- 내가 방금 낸 패
				if (clickCards[selId].cardIdx == storeCards[0]
						|| clickCards[selId].cardIdx == storeCards[1]) {
					Graph.SetColor(0xffffffff);
					Graph.FillRect(clickCards[selId].x,
							clickCards[selId].y, 102,
							150, 1, 1);
				}
			 
				DrawBackCard(clickCards[selId].x + c_x_off, clickCards[selId].y
						+ c_y_off, 0, clickCards[selId].cardIdx, 0, 0, 0, 0,
						false);
				
			}

		}
		
		public void SetPlayerCardView(int playerId) {
			
			// Cards are laid out 101 pixels apart from x 96, with 48 extra after each group. Once
			// x passes 720 they wrap to a new row 154 lower. tick is reset so DrawPlayerCardView
			// replays its slide.
			GamePlayer pPlayer = m_Player[playerId];
			int c_y_off = 10;
			int inID;
			int c_x_off = 96;
			int cardH = 154; 
			

			int y = BLANKET_RANGE_Y[0] + 72;
			y += c_y_off;
			
			clickCardCnt = 0;
			
		
			for (inID = 0; inID < 4; inID++) {
				int x_off = 0;

				if (inID == 0) { // 광
				  
					for (x_off = 0; x_off < 5 && pPlayer.m_GetCard_gwang[x_off] != 100; x_off++) {
						if (c_x_off > BLANKET_RANGE_X) {
							c_x_off = 96;
							y += cardH;
						}
					
						clickCards[clickCardCnt].x = c_x_off;
						clickCards[clickCardCnt].y = y;
						clickCards[clickCardCnt].cardCat = 0;
						clickCards[clickCardCnt++].cardIdx = pPlayer.m_GetCard_gwang[x_off];
						c_x_off += 101;
						 
					}
				} 
				else if (inID == 1) { // 10번
					for (x_off = 0; x_off < 9 && pPlayer.m_Sort_GetCard_10[x_off] != 100; x_off++) {
						if (c_x_off > BLANKET_RANGE_X) {
							c_x_off = 96;
							y += cardH;
						}
						
						
						clickCards[clickCardCnt].x = c_x_off;
						clickCards[clickCardCnt].y = y;
						clickCards[clickCardCnt].cardCat = 1;
						clickCards[clickCardCnt++].cardIdx = pPlayer.m_Sort_GetCard_10[x_off];
						c_x_off += 101;
						
					}
				} else if (inID == 2) { // 띠
					for (x_off = 0; x_off < 10 && pPlayer.m_Sort_GetCard_tti[x_off] != 100; x_off++) {
						if (c_x_off > BLANKET_RANGE_X) {
							c_x_off = 96;
							y += cardH;
						}
						

						 
						 
						clickCards[clickCardCnt].x = c_x_off;
						clickCards[clickCardCnt].y = y;
						clickCards[clickCardCnt].cardCat = 2;
						clickCards[clickCardCnt++].cardIdx = pPlayer.m_Sort_GetCard_tti[x_off];
						c_x_off += 101;
						
					}
				} else { // 피
					for (x_off = 0; x_off < 28 && pPlayer.m_GetCard_pee[x_off] != 100; x_off++) {
						if (c_x_off > BLANKET_RANGE_X) {
							c_x_off = 96;
							y += cardH;
						}
					
						
						clickCards[clickCardCnt].x = c_x_off;
						clickCards[clickCardCnt].y = y;
						clickCards[clickCardCnt].cardCat = 3;
						clickCards[clickCardCnt++].cardIdx = pPlayer.m_GetCard_pee[x_off];
						c_x_off += 101;
						
					}
				}
				c_x_off += 48;
				 
			}
			
			tick = 0;
			storeCardCnt = 0;
			ClbUtil.memset(storeCards, -1, 0, 3);

		}
		
		public void DrawPlayLoop(int x, int y) {
			if (m_GameFocus == 0) {
				DrawPlay(x, y);
			}
		}
		
		
		
		public void DrawMainLoop(int x, int y) {

			// Drawing order: base and UI, then the computer's side, the user's side, the floor
			// and, last, the cards in flight, so they cover the rest.
			BC_DrawBack(x, y); //중앙 베이스
			BC_DrawUi(x, y); //카드 그라데이션 or 그라데이션만
  
			PY_DrawComCard(x, y); // 상대카드
 
			PY_DrawMyCard(x, y); //내 카드
			 
			 
			
			  //보드카드
			BC_DrawBackObject(x, y);
			DrawThrowCard();//낸카드
			 
		}
		
		
		
		public void DrawPlay(int x, int y) {

			
		 		
		  	DrawMainLoop(x, y);
			
					 
		// Pickup animations are drawn during states 6, 10, 95, 104, 40 and 41. Prompts 50 to 53
		// are drawn unless the board view is open. Item hints, events and the throwing hand are
		// drawn on top.
		switch (m_PlayState) {
		
			case 6:
			case 10:
			case 95:
			case 104:
			case 40:
			case 41:
				
				if (m_PickupCount >= 0)
					DrawPickupCard();

				break;
			case 50:
			case 51:
			case 52:
			case 53:
				
				if(!bViewBoard) DrawOneOfTwoMessage(x, y);
				
			break;	
			default:
				break;
			}
		
			if(powerItemApply != -1) {
				PowerItemDraw(x ,y);
			}
			
		
			EVE_Draw();
			
			if (m_BigCard.throwHand_tick > 0) { //손으로 카드 던지는 연출
				m_BigCard.throwHand_cur_x += cons.UNFIX(m_BigCard.throwHand_vec2.x * 6);
				m_BigCard.throwHand_cur_y += cons.UNFIX(m_BigCard.throwHand_vec2.y * 6);
				DrawPlayerHand(m_BigCard.throwHand_cur_x, m_BigCard.throwHand_cur_y, 5, m_CurPlayer, 100, 2, m_BigCard.throwHand_tick * 8);
				m_BigCard.throwHand_tick--;
			}

		}
		
		
		
		
		
		
		public void DrawOneOfTwoMessage(int x, int y) {
			// After an answer, the remaining delay blinks the chosen side on even values of
			// m_delay_state_out.
			boolean dummyH = (m_delay_state_out % 2 == 0);
			
			int Len = 120;
			
			int temp_y = y + (Graph.lcd_h - 120);

			Graph.DrawImage(imgBtnViewBack, x, (temp_y - 90), 0, 0, 0, 1, 1, 0, null);

			if(m_PlayState == 50) {

				int i;

				PixelOp op = Applet.gPixelOp;

				int yyy = Graph.lcd_ch - 120;

				// State 50 shows warnings for the opponent's set: a kind-1 score above 1 with no
				// kind-5 cards on the opponent's side, a kind-8 score with the opponent holding 1
				// to 7 kind-8 cards, or m_MungFlag.
				if(	m_Player[0].GetScore(1)>1 && m_Player[1].GetCardCount(5) == 0	) {
					Graph.DrawImage(Applet.imgMarkBook, EAT_CARD_OFF_X[0]-3, QY[6] + 85 + EAT_CARD_GAP_Y, 0, 0, 0, 0, 0, 0, null);
					Applet.DrawOutlineString(EAT_CARD_OFF_X[0] + 50, QY[6] + 85 + EAT_CARD_GAP_Y + 33, 1, 1, -1L, -16777216L, "광박", 2, 4);		
				}
				if(m_Player[0].GetScore(8) > 0){
					int meCount = m_Player[1].GetCardCount(8);
					if(meCount > 0 && meCount < 8) {
						Graph.DrawImage(Applet.imgMarkBook, EAT_CARD_OFF_X[3]-3, QY[6] + 85, 0, 0, 0, 0, 0, 0, null);
						Applet.DrawOutlineString(EAT_CARD_OFF_X[3] + 50, QY[6] + 85 + 33, 1, 1, -1L, -16777216L, "피박", 2, 4);		
					}
				}

				if(m_Player[0].m_MungFlag != 0) {
					Graph.DrawImage(Applet.imgMarkBook, EAT_CARD_OFF_X[1]-2, QY[6] + 85, 0, 0, 0, 0, 0, 0, null);
					Applet.DrawOutlineString(EAT_CARD_OFF_X[1] + 50, QY[6] + 85 + 33, 1, 1, -1L, -16777216L, "멍박", 2, 4);		
				}
				
				// The two buttons sit 120 × ratio_lcd either side of the centre and move outward
				// by up to 8 pixels over a 10-frame cycle, left in the first half and right in the
				// second.
				int xs = Graph.lcd_cw - (int)(Applet.ratio_lcd * 120);
				int xd = Graph.lcd_cw + (int)(Applet.ratio_lcd * 120);
				int frame = tick % 10;
				
				
				xs -= (frame < 5 ) ? frame << 1 : 0;
				xd += (frame >= 5 ) ? (frame - 5) << 1 : 0;
				
	

			// The score line is shown only while no answer is pending.
			if (m_delay_state_out == 0) {
				
				
				
				
				Graph.DrawImage(Applet.img_display_line, Graph.lcd_cw, yyy + 140, 0, 0, 0, 1, 1, 0, null);
				
				Applet.tempString = String.format("%d점 X %d배 X 점%s = %s", 
						pPy.storeScore,
						pPy.storeMul, 
						Applet.ConvertMoneyString(m_DefMoney, 1), 
						Applet.ConvertMoneyString(pPy.storeMoney * m_DefMoney, 1)
						);
				
				
				Applet.DrawOutlineString(Graph.lcd_cw, yyy + 145, 1, 1, -1L, -16777216L, Applet.tempString, 1, 4);
			}
			
			
			if ((m_delay_state_out == 0) || (keyStore == 14 && dummyH == true)) {
				
			i = tick % 10;
			
			if (i < 5)
				PixelOp.set(op, 4, (i * 8), -1L);
			else
				op.kind = 0;
				Graph.DrawImage(imgTemp_play[1],
						xs,
						yyy, 0, 0, 0, 1, 1, 0, op);
				Graph.DrawImage(imgTemp_play[6],
						xs + 15, yyy - 10, 0, 0, 0, 1, 1, 0, op);
				
			}
			if ((m_delay_state_out == 0) || (keyStore == 15 && dummyH == true)) {
				
			i = tick % 10;
		
			if (i >= 5)
				PixelOp.set(op, 4, ((i - 5) * 8), -1L);
				else
					op.kind = 0;
				Graph.DrawImage(imgTemp_play[1],
						xd,
						yyy, 0, 1, 0, 1, 1, 0, op);
				
				Graph.DrawImage(imgTemp_play[6],
						xd - 10, yyy - 10, 0, 1, 0, 1, 1, 0, op);
			}
				
				
			}else{
				
				

				// States 51 to 53 show the two choices around the deck position. State 53 uses an
				// image, and the others show the two floor cards, or only the chosen one after an
				// answer.
				int i;
				int xxxs = dumy_x;
				
				int yyy = Graph.lcd_ch - 120;

				////\\
				i = tick % 10;
				int se = 0, ex = 0;

				if (i < 5)
					se = i;
				if (i >= 5)
					ex = i - 5;
				int xs = xxxs - Len - (se << 1);
				
				if ((m_delay_state_out == 0)
						|| (keyStore == 14 && dummyH == true)) {
					Graph.DrawImage(imgTemp_play[1], xs, yyy, 0, 0, 0, 1,
							1, 0, null);

				}

				int xd = xxxs + Len + (ex << 1);
				if ((m_delay_state_out == 0) || (keyStore == 15 && dummyH == true))
					Graph.DrawImage(imgTemp_play[1], xd, yyy, 0, 1, 0, 1,
							1, 0, null);

				////////////
				if(m_PlayState == 53) {
					if ((m_delay_state_out == 0) || (keyStore == 14 && dummyH == true))
						Graph.DrawImage(imgTemp_play[2], xs + 25, yyy - 5, 0, 0, 0, 1, 1, 0, null);
		
					if ((m_delay_state_out == 0) || (keyStore == 15 && dummyH == true))
						Graph.DrawImage(imgTemp_play[2], xd - 25, yyy - 5, 1, 0, 0, 1, 1, 0, null);
					
					
				}else{//카드보여주기
					if(m_delay_state_out == 0) {
						DrawBackCard(xs + 25, yyy - 12, 0, m_Player[m_CurPlayer].m_ChoCard[0], 0, 0, 0, 0, false);
						DrawBackCard(xd - 25, yyy - 12, 0, m_Player[m_CurPlayer].m_ChoCard[1], 0, 0, 0, 0, true);
					}else if(dummyH == true) { //카드를 고른상태에서(선택)
						if(keyStore == 14) {
							DrawBackCard(xs + 25, yyy - 12, 0,
									selectCardStore, 0, 0, 0, 0, true);
						}else{
							DrawBackCard(xd - 25, yyy - 12, 0,
									selectCardStore, 0, 0, 0, 0, true);
						
						}
					}
				}
			}
		}
		


		public void DrawRectBackCard(int x, int y, int a, int backCardNum, int flag, int op_idx, int param, int param1, boolean revx, boolean rect, long col) {
			DrawBackCard(x, y, a, backCardNum, flag, op_idx, param, param1, revx);
			if (rect && a == 0) {
				Graph.SetColor(col);
				Graph.DrawRect(x, y, 96, 144, 1, 1);
			}
		}

		/**
		 * flag 1 darkens, 2 applies effect op_idx with param, and 6 applies kind 5. An angle a of
		 * 0 draws the 116x174 cell straight; any other angle rotates it.
		 */
		public void DrawBigCard(int x, int y, int a, int num, int flag, int op_idx, long param, long param1,
				boolean bNEvent) { // 큰 카드

			// ////////////////
			if (a == 0) {
				Applet.gPixelOp.kind = 0;
				switch (flag) {
					case 1:
						PixelOp.set(Applet.gPixelOp, 3, 64,
								-16777216L);
	
						break;
					case 2://쉐도우
						PixelOp.set(Applet.gPixelOp, 4, op_idx, param);
	
						break;
					case 6:
						PixelOp.set(Applet.gPixelOp, 5, 1, -16777216L);
						break;
				}

				Graph.DrawImagePart(
						Applet.imgMyCard, 
						x, 
						y, 
						116,
						174, 
						((cardImgIdx[num] % 8) * 116),
						((cardImgIdx[num] / 8) * 174), 0, 0, 0, 1, 1, 0, Applet.gPixelOp);
			} else {
				Applet.gPixelOp.kind = 0;
				switch (flag) {
				case 1:
					PixelOp.set(Applet.gPixelOp, 3, 64, -16777216L);

					break;
				case 2: //쉐도우
					PixelOp.set(Applet.gPixelOp, 4, op_idx, param);

					break;
				case 6:
					PixelOp.set(Applet.gPixelOp, 5, 1, -16777216L);
					break;
				}
					
				Graph.DrawImageRotatePart(
						Applet.imgMyCard, 
						x, 
						y, 
						116, 
						174, 
						((cardImgIdx[num] % 8) * 116),
						((cardImgIdx[num] / 8) * 174), 
						0, 0, 0,
						1, 1, a, 0, 1, Applet.gPixelOp);
			} 
		}

		public void DrawBackCard(int param, int param1, int a, int num, int flag, int op_idx, long param2, long param3, boolean bNEvent) {
			// Draws board cards from 96x144 cells at 95x143. The effect flags are ignored on the
			// result screen (process 60).
			if (a == 0) {
				Applet.gPixelOp.kind = 0;

				if (m_CurrentPro != 60) {
					switch (flag) {
					case 1:
						PixelOp.set(Applet.gPixelOp, 3, 64, -16777216L);
						break;
					case 2:
						PixelOp.set(Applet.gPixelOp, 4, op_idx, param2);
						break;
					case 6:
						PixelOp.set(Applet.gPixelOp, 5, 1, -16777216L);
						break;
					}
				}

				Graph.DrawImagePart(
						Applet.imgBoardCard, 
						param, 
						param1, 
						95,
						143,
						((cardImgIdx[num] % 8) * 96), 
						((cardImgIdx[num] / 8) * 144),
						0,
						0, 
						0, 
						1,
						1, 
						0, 
						Applet.gPixelOp);

			} else {
				Applet.gPixelOp.kind = 0;

				if (m_CurrentPro != 60) {
					switch (flag) {
					case 1:
						PixelOp.set(Applet.gPixelOp, 3, 64, -16777216L);
						break;
					case 2:
						PixelOp.set(Applet.gPixelOp, 4, op_idx, param2);
						break;
					case 6:
						PixelOp.set(Applet.gPixelOp, 5, 1, -16777216L);
						break;
					}

				}

				Graph.DrawImageRotatePart(
						Applet.imgBoardCard, 
						param, 
						param1, 
						95,
						143,
						((cardImgIdx[num] % 8) * 96), 
						((cardImgIdx[num] / 8) * 144), 
						0, 
						0, 
						0,
						1, 
						1, 
						a, 
						0, 
						1, 
						Applet.gPixelOp);
			}
		}

		public void DrawBoardBackCard(int p2, int p3, BACKCARD_PART p, int flag, int op_idx, long param2, long param3, boolean bNEvent) {
			// Unrotated cards reuse DrawBackCard; rotated ones are drawn at p.angle with the same
			// effect flags.
			if (p.angle == 0) {
				DrawBackCard(p2, p3, 0, p.card, flag, op_idx, param2, param3, bNEvent);
			} else {
				Applet.gPixelOp.kind = 0;

				if (m_CurrentPro != 60) {
					switch (flag) {
					case 1:
						PixelOp.set(Applet.gPixelOp, 3, 64, -16777216L);
						break;
					case 2:
						PixelOp.set(Applet.gPixelOp, 4, op_idx, param2);
						break;
					case 6:
						PixelOp.set(Applet.gPixelOp, 5, 1, -16777216L);
						break;
					}

				}

				Graph.DrawImageRotatePart(
						Applet.imgBoardCard, 
						p2, 
						p3,
						95,
						143, 
						((cardImgIdx[p.card] % 8) * 96), 
						((cardImgIdx[p.card] / 8) * 144),  
						0, 
						0,  
						0, 
						1, 
						1, 
						p.angle, 
						0, 
						1, 
						Applet.gPixelOp);

			}
		}

    public void DrawEatedCard(int x, int y, int card, int status, int pixelValue, long pixelColor, long statusTick) {
        // Draws a 72x108 captured card, with the effect chosen by status outside the result
        // screen.
        Applet.gPixelOp.kind = 0;
        if (m_CurrentPro != 60) {
            switch (status) {
                default:
                    break;
                case 2:
                    PixelOp.set(Applet.gPixelOp, 4, pixelValue, pixelColor);
                    break;
                case 1:
                    PixelOp.set(Applet.gPixelOp, 3, 64, 0xff000000L);
                    break;
                case 6:
                    PixelOp.set(Applet.gPixelOp, 5, 1, 0xff000000L);
                    break;
            }
        }
        Graph.DrawImagePart(Applet.imgSmallCard, x, y, 72, 108, (cardImgIdx[card] % 8) * 72, (cardImgIdx[card] / 8) * 108, 0, 0, 0, 0, 0, 0, Applet.gPixelOp);
    }

    public void DrawRectNum(myImage numImg, int x, int y, int anchor, int num, long color) {
        // The digit comes from a strip of 7x7 glyphs; a 9x9 background is filled first when color
        // is 0 or more.
        if(color >= 0L) {
            Graph.SetColor(color);
            Graph.FillRect(x, y, 9, 9, 0, 0);
        }
        Graph.DrawImagePart(numImg, x, y, 7, 7, num * 7, 0, 0, anchor, 0, 0, 0, 0, null);
    }

    public void DrawEatCardRectNum(int x, int y, int count, int change) {
        Graph.SetColor(0xff000000);
        // Background widens by 13 pixels once the count reaches two digits (count > 9).
        Graph.FillRect(x, y, 20 + (9 >= count ? 0 : 13) , 23, 2, 0);
        Graph.DrawNum(Applet.imgNumber_lv, x - 4, y + 3, 0, count, 2, 0, -1, false);
    }

    public void DrawCardPopup(int x, int y, int width, int card0, int card1, int card2, int card3, int cardCnt, int align, int param, myImage img, myImage img2, String title) {
        int cards[] = new int[4];
        cards[0] = card0;
        cards[1] = card1;
        cards[2] = card2;
        cards[3] = card3;
        int cardX;
        // Starting x for the first of cardCnt cards at 126-pixel steps: mode 1 centres the row on x,
        // mode 2 aligns it to the right edge of the window width, and any other mode aligns it to the left
        // edge.
        if(align == 1)
            cardX = (x - ((cardCnt * 121) >> 1)) + 58;
        else if(align == 2)
            cardX = (x + (width >> 1)) - 58 - (121 - 109);
        else
            cardX = (x - (width >> 1)) + 58 + (121 - 109);
        Applet.DrawTitleWindow(x, y - 30, width, 320, 1, 1, 0,  -1, 1, null,  title);
        
        for(int k = 0; k < cardCnt; k++) {
        	if (cards[k] < 100)
        		Graph.DrawImagePart(Applet.imgMyCard, cardX, y, 116, 174, cardImgIdx[cards[k]] % 8 * 116, cardImgIdx[cards[k]] / 8 * 174, 0,0,0, 1,1, 0, null); 
        	else {
                Graph.SetColor(0xffffffff);
                Graph.DrawRect(cardX, y, 116, 174, 1, 1);
        	}
            cardX += 126;
        }
    }

    public void UpdateSelctFirst() {
        // The user wins the draw when the picked card has the higher CardValue; equal values go to
        // the computer.
        switch(m_step) {
            case 0:
                break;

            case 1:
                // Step 1 lasts 80 frames, and frame 15 plays the win or lose voice.
                if (m_pro_tick > 80)
                {
                    m_step = 2;
                    m_pro_tick = 0;
                    break;
                }
                if (m_pro_tick != 15) {
                    break;
                }
                if (keyStore == 14 && CardValue[m_Player[0].m_ChoCard[0]] > CardValue[m_Player[0].m_ChoCard[1]]
                        || keyStore == 15 && CardValue[m_Player[0].m_ChoCard[0]] < CardValue[m_Player[0].m_ChoCard[1]]) {
                            GameMain.SetVoiceSound(CharacterManager.pChar_hero.m_style, 2, 3, 0L,
                    0);
                } else
                {
                    GameMain.SetVoiceSound(CharacterManager.pChar_hero.m_style, 1,3, 0L,
                    0);
                }
                break;

            case 2:
                // Ten frames into step 2 the starter is set and round setup (process 1) begins.
                if (m_pro_tick > 10) {
                    if (keyStore == 14 && CardValue[m_Player[0].m_ChoCard[0]] > CardValue[m_Player[0].m_ChoCard[1]]
                            || keyStore == 15 && CardValue[m_Player[0].m_ChoCard[0]] < CardValue[m_Player[0].m_ChoCard[1]]) {
                        m_Winner = 0;
                    } else {
                        m_Winner = 1;
                    }
                    ChangeProcessState(1);
                    break;
                }
                break;
		}
    }

    public void UpdateStageInfo() {
        // After more than 90 running frames, the stage info is marked done and play (50) is
        // scheduled. Setting m_pro_tick to -10 makes the leave phase last 16 frames instead of 6.
        if (m_Pro_runState == 0 && m_pro_tick > 90)
        {
            m_Mission[9] = 1;
            ChangeNextProPush(50);
            m_pro_tick = -10;
        }
        if (Applet.itemBox.tick_clickCat > 0) {
            Applet.itemBox.tick_clickCat--;
        }
        if (jocboSkillTick != 0 && jocboSkillTick < 10) {
            jocboSkillTick++;
            if (jocboSkillTick == 0) {
                TouchSetting(0, 0);
            }
        }
    }

    public void InitCardGive() {
        // The deal always starts with the floor (flag 2) in batches of four.
        g_startFlg = 2;
        g_startIndex = 0;
        g_startGiveCnt = 0;
        g_StartCnt = 0;
        g_startCardCnt = 4;
    }

    public void UpdateCardGive() {
        // One card is dealt every two frames. Landed cards are placed on the floor or written into
        // hand slots. The cycle runs floor 0..3, player 0 slots 0..4, player 1 slots 0..4, floor
        // 4..7, player 0 slots 5..9 and player 1 slots 5..9, which is 28 cards in all.
        if (g_StartCnt % 2 == 0 && g_startGiveCnt < g_startCardCnt) {
            SetBigCard(PY_GetTurnupCard(), g_startIndex *g_startCardCnt + g_startGiveCnt, g_startFlg, 256);
            m_BigCard.StartAni(m_BigCard.mCnt - 1);
            g_startGiveCnt++;
        }
        g_StartCnt++;
        
        
        int last = m_BigCard.Update(0);
        
        
        if (last != -1) {
            for (int j = 0; j <= last; j++) {
                if (m_BigCard.bigCard[j].mUser == 2) {
                    PY_SendBack_BigCard(m_BigCard.bigCard[j]);
                } else {
                    m_Player[m_BigCard.bigCard[j].mUser].m_MyCard[m_BigCard.bigCard[j].mBackLay_index] = (byte) m_BigCard.bigCard[j].mCard_index;
                }
            }
        }
        // A batch ends when its cards are dealt and nothing is flying. The deal stops at m_CardCur
        // 28; otherwise the flag cycles 2, 0, 1, and the round index advances each time it returns
        // to 2.
        if (g_startGiveCnt >= 2 && m_BigCard.mCnt <= 0) {
            cardSendMoveState = 0;
            if (m_CardCur == 28) {
                ChangeProcessState(50);
                m_BigCard.mCnt = 0;
            } else {
                g_startGiveCnt = 0;
                g_StartCnt = 0;
                g_startFlg = ++g_startFlg % 3;

                if (g_startFlg == 2) {
                    g_startIndex++;
                    g_startCardCnt = 4;
                } else {
                    g_startCardCnt = 5;
                }
            }
        }
    }

    public void UpdatePlayResult() {
        // The picture slides 20 pixels per frame toward 0. Step 1 falls back to step 0 when tick
        // reaches -1. Five frames into each result a full-screen ad shows when playCnt %
        // FULL_ADS_RATE_CNT is 4.
        if (pictureOffsetX != 0)
            if (pictureOffsetX > 0) {
                pictureOffsetX = pictureOffsetX - 20;
                if (pictureOffsetX <= 0) {
                    pictureOffsetX = 0;
                    m_pro_tick = 0;
                }
            } else {
                pictureOffsetX = pictureOffsetX + 20;
                if (pictureOffsetX >= 0) {
                    pictureOffsetX = 0;
                    m_pro_tick = 0;
                }
            }
        if (Applet.itemBox.tick_clickCat > 0) {
            Applet.itemBox.tick_clickCat--;
        }
        if (m_step == 1 && tick == -1) {
            m_step = 0;
            TouchSetting(0, 0);
        }
        if (m_Pro_runState == 1 && m_pro_tick == 5) {
            playCnt++;
            int full_ads_rate = fbrconfig.getFULL_ADS_RATE_CNT(); 
            if ( playCnt % full_ads_rate == 4 )
            {
                Applet.netManager.adControl.ShowFullAd(1, 0, 0);
            }
        }
    }

    public void PaintSelectFirst(int x, int y) {
        // Step 0 slides in. Step 1 flips both cards over 10 frames (the backs shrink on frames 0
        // to 4 and the faces grow on 5 to 9) and fades in the verdict after frame 10. Step 2 fades
        // out.
        Applet.gPixelOp.kind = 0;
        switch(m_step) {
            case 0:
                x += Applet.PopupMoveTick(75, 15, m_pro_tick, 1);
                break;
            case 2:
            	PixelOp.set(Applet.gPixelOp, 1, (10 - m_pro_tick) * 25, 0xff000000L);
            	break;
        }
        int leftX = x - 10;
        int rightX = x + 10;
        int leftCardX = leftX - 70;
        int rightCardX = rightX + 70;
        Applet.DrawCommonPopup(x, y, 600, 500, 1, 1, 1, -1, -1, 1, imgTemp_play[1], null);
        Applet.DrawOutlineString(x, y + 190, 1, 1, -1L, 0xff000000L,"점당머니:" + Applet.ConvertMoneyString(m_DefMoney, 1), 2, 4);
        Graph.DrawImage(imgTemp_play[0], leftX, y + 13, 0, 0, 0, 2, 1, 0, Applet.gPixelOp);
        Graph.DrawImage(imgTemp_play[0], rightX, y + 13, 0, 1, 0, 0, 1, 0, Applet.gPixelOp);

        switch(m_step) {
            case 0:
                Graph.DrawImagePart(Applet.imgBoardCard, leftCardX, y, 96, 144, (cardImgIdx[53] % 8) * 96, (cardImgIdx[53] / 8) * 144, 0, 0, 0, 1, 1, 0, Applet.gPixelOp);
                Graph.DrawImagePart(Applet.imgBoardCard, rightCardX, y, 96, 144, (cardImgIdx[53] % 8) * 96, (cardImgIdx[53] / 8) * 144, 0, 0, 0, 1, 1, 0, Applet.gPixelOp);
                break;
            case 1:
                if(m_pro_tick < 5) {
                	Graph.DrawImageScalePart(Applet.imgBoardCard, leftCardX, y, 96, 144, (cardImgIdx[53] % 8) * 96,  (cardImgIdx[53] / 8) * 144, 0, 0, 0, 100 - m_pro_tick *20 , 100, 1, 1, 0, 0, Applet.gPixelOp);
                	Graph.DrawImageScalePart(Applet.imgBoardCard, rightCardX, y, 96, 144, (cardImgIdx[53] % 8) * 96,  (cardImgIdx[53] / 8) * 144,  0, 0, 0, 100 - m_pro_tick *20 , 100, 1, 1, 0, 0, Applet.gPixelOp);
                } else if (m_pro_tick < 10) {
                	Graph.DrawImageScalePart(Applet.imgBoardCard, leftCardX, y, 96, 144,  (cardImgIdx[m_Player[0].m_ChoCard[0]] % 8) * 96,  (cardImgIdx[m_Player[0].m_ChoCard[0]] / 8) * 144, 0, 0, 0, (m_pro_tick - 5 ) * 20 , 100, 1, 1, 0, 0, Applet.gPixelOp);
                	Graph.DrawImageScalePart(Applet.imgBoardCard, rightCardX, y, 96, 144, (cardImgIdx[m_Player[0].m_ChoCard[1]] % 8) * 96,  (cardImgIdx[m_Player[0].m_ChoCard[1]] / 8) * 144, 0, 0, 0, (m_pro_tick - 5 ) * 20 , 100, 1, 1, 0, 0, Applet.gPixelOp);
                } else {
                    Graph.DrawImagePart(Applet.imgBoardCard, leftCardX, y, 96, 144, (cardImgIdx[m_Player[0].m_ChoCard[0]] % 8) * 96, (cardImgIdx[m_Player[0].m_ChoCard[0]] / 8) * 144, 0, 0, 0, 1, 1, 0, Applet.gPixelOp);
                    Graph.DrawImagePart(Applet.imgBoardCard, rightCardX, y, 96, 144, (cardImgIdx[m_Player[0].m_ChoCard[1]] % 8) * 96, (cardImgIdx[m_Player[0].m_ChoCard[1]] / 8) * 144, 0, 0, 0, 1, 1, 0, Applet.gPixelOp);
                }
                if(m_pro_tick > 10) {
                    Applet.gPixelOp_2.kind = 0;
                    int resultFrame = 1;
                    if(m_pro_tick < 20)
                        PixelOp.set(Applet.gPixelOp_2, 1, (m_pro_tick - 10) * 25, 0xff000000L);
                    if(keyStore == 14 && CardValue[m_Player[0].m_ChoCard[0]] > CardValue[m_Player[0].m_ChoCard[1]] || keyStore == 15 && CardValue[m_Player[0].m_ChoCard[0]] < CardValue[m_Player[0].m_ChoCard[1]])
                        resultFrame = 0;
                    Graph.DrawImage(imgTemp_play[2 + resultFrame], x, y + 130, 0, 0, 0, 1, 1, 0, Applet.gPixelOp_2);
                }
                break;
            default:
                Graph.DrawImagePart(Applet.imgBoardCard, leftCardX, y, 96, 144, (cardImgIdx[m_Player[0].m_ChoCard[0]] % 8) * 96, (cardImgIdx[m_Player[0].m_ChoCard[0]] / 8) * 144, 0, 0, 0, 1, 1, 0, Applet.gPixelOp);
                Graph.DrawImagePart(Applet.imgBoardCard, rightCardX, y, 96, 144, (cardImgIdx[m_Player[0].m_ChoCard[1]] % 8) * 96, (cardImgIdx[m_Player[0].m_ChoCard[1]] / 8) * 144, 0, 0, 0, 1, 1, 0, Applet.gPixelOp);
                break;
        }
    }

    public void PaintStageInfo(int x, int y, myImage[] imgs, int runState, int tick) {
        // Slides in for the first 15 frames and slides out while leaving. The three mission cards
        // are drawn 130 pixels apart around x, and the m_Mission[4] frame shows the multiplier.
        if(runState == 2)
            x -= Applet.PopupMoveTick(75, 15, tick + 10, 2);
        else
        if(tick < 15)
            x += Applet.PopupMoveTick(75, 15, tick, 1);
        Graph.DrawImage(imgs[0], x, y, 0, 0, 0, 1, 1, 0, null);
        int missionFrame = m_Mission[4];
        Graph.DrawImage(imgs[1], x + 120, y - 116, 10, 0, 0, 2, 1, 0, null);
        Graph.DrawImage(imgs[1], x + 120, y - 116, missionFrame, 0, 0, 0, 1, 0, null);
        x -= 130;
        for(int slot = 0; slot < 3; slot++) {
        	Graph.DrawImagePart(Applet.imgMyCard, x, y + 25, 116, 174, (cardImgIdx[m_Mission[slot]] % 8) * 116,  (cardImgIdx[m_Mission[slot]] / 8) * 174, 0, 0, 0, 1, 1, 0, null);
            x += 130;
        }
    }

    public void PaintCardGive(int i, int j) {
    	// The clip starting at QY[0] - 5 keeps dealt cards hidden above the computer's row.
    	Graph.SetClip(0, QY[0] + j - 5 , Graph.lcd_w, Graph.lcd_h, 0, 0);
        BC_DrawBack(i, j);
        BC_DrawUi(i, machine_y);
        PY_DrawComCard(i, j);
        PY_DrawMyCard(i, j);
        BC_DrawBackObject(i, j);
        DrawThrowCard();
        Graph.ResetClip();
    }

    // Draws the end-of-round result screen: opponent hand, character, buttons, result window and push popups.
    public void PaintPlayResult(int offsetX, int offsetY) {
        GamePlayer winner = m_Player[this.m_Winner];
        int boxX;
        if (m_Pro_runState != 2) {
            boxX = offsetX - Applet.PopupMoveTick(75, 15, this.m_pro_tick, 1);
        } else {
            int closeTick = this.m_pro_tick;
            boxX = offsetX + Applet.PopupMoveTick(150, 15, (closeTick < -5 ? -5 : closeTick) + 5, 2);
        }
        int boxY = offsetY + (Graph.lcd_ch - 60 - 120);
        // Up to ten of the opponent's remaining cards are drawn tilted by cardAngles. They drop in
        // 70 pixels per remaining frame during the first five, so frame 2 draws them at -210.
        int[] cardAngles = {355, 0, 355, 5, 350, 20, 355, 15, 0, 10};
        int openTick;
        int cardDropY;
        if (m_Pro_runState != 2 && (openTick = this.m_pro_tick) < 5) {
            cardDropY = -((5 - openTick) * 70);
        } else {
            cardDropY = 0;
        }
        // opponent's remaining hand
        for (int card = 0; card < m_Player[1].m_CardCount; card++) {
            if (m_Player[1].m_MyCard[card] != 100) {
                DrawBigCard(Graph.lcd_w - 60 - card * 80, QY[1] + 70 + card * 10 + cardDropY, cardAngles[card],
                        m_Player[1].m_MyCard[card], 0, 0, 0L, 0L, false);
            }
        }
        // While a special offer is shown, only the offer and its buttons are drawn and the method
        // returns.
        if (Applet.skillBox.specialBuy >= 0 && Applet.skillBox.specialBuy < 4) {
            int specialY = Graph.lcd_ch + 350;
            Graph.DrawImage(imgTemp_play[8], boxX - 20, specialY, 0, 0, 0, 1, 2, 0, null);
            Graph.DrawImage(imgTemp_play[9], boxX, specialY - 175, 0, 0, 0, 1, 2, 0, null);
            Applet.DrawImageScaleByMoveTick(Applet.imgBtnClr_small, boxX + 300, specialY - 550, 0, 0, 0, 1, 1, 0, null,
                    17, 0, 0, 0);
            Applet.DrawImageScaleByMoveTick(imgTemp_play[8], boxX, specialY - 85, 1, 0, 0, 1, 1, 0, null, 10, 0, 0, 0);
            return;
        }
        // Scene visual 1 draws the opponent's character, shifted by theme offsets and the current
        // drag.
        if (CharacterManager.defaultHeroData.GetSceneVisual() == 1) {
            int centerX = Graph.lcd_cw;
            int slideX;
            if (m_Pro_runState != 2) {
                slideX = centerX - Applet.PopupMoveTick(75, 15, this.m_pro_tick - 5, 1);
            } else {
                int slideTick = this.m_pro_tick;
                if (slideTick < -3) {
                    slideTick = -3;
                }
                slideTick += 3;
                slideX = centerX + Applet.PopupMoveTick(200, 15, slideTick, 2);
            }
            int charX = slideX
                    + (CharacterManager.CHARACTER_OFFSET_X[Applet.themaManager.GetCurThema()][m_Player[1].gameCha.cha_kind_same]
                    + CharacterManager.CHAR_SLOT_OFFSET_X[Applet.themaManager.GetCurThema()][m_Player[1].gameCha.cha_kind_same])
                    + TouchScreen.mTouchArea[0].curDrag.x;
            int charY = Graph.lcd_h + 20
                    + CharacterManager.CHARACTER_OFFSET_Y[Applet.themaManager.GetCurThema()][m_Player[1].gameCha.cha_kind_same]
                    + CharacterManager.CHAR_SLOT_OFFSET_Y[Applet.themaManager.GetCurThema()][m_Player[1].gameCha.cha_kind_same]
                    + GameMain.touchmeMoveUp + TouchScreen.mTouchArea[0].curDrag.y;
            GameMain.sceneChar.Draw(null, charX, charY);
        }
        // Button positions match the touch regions TouchSetting sets for this state. Each button
        // sinks by move_tick × 2 while pressed.
        int btnBaseY = Graph.lcd_h - 90 - 120;
        if (!bViewBoard) {
            if (CharacterManager.defaultHeroData.GetMoney() > 0L && CharacterManager.enemyData.GetMoney() > 0L) {
                int centerX = Graph.lcd_cw;
                int btnSlide;
                if (m_Pro_runState != 2) {
                    btnSlide = Applet.PopupMoveTick(25, 15, this.m_pro_tick, 1);
                } else {
                    int slideTick = this.m_pro_tick;
                    btnSlide = Applet.PopupMoveTick(50, 15, (slideTick < -5 ? -5 : slideTick) + 5, 2);
                }
                int btnY = btnBaseY + btnSlide;
                int replayPress;
                if (Applet.CheckChangeMove(15, 0, 50)) {
                    replayPress = (Applet.move_tick << 1) + 0;
                } else {
                    replayPress = 0;
                }
                Applet.gPixelOp.kind = 0;
                if (Applet.itemBox.GetCntBeforeReplay() > 0) {
                    PixelOp.set(Applet.gPixelOp, 6, Graph.ALPHA_MAX, -16777216L);
                }
                if (Applet.itemBox.GetCheckItemReplay() != 1) {
                    Graph.DrawImage(Applet.imgBtnComm, centerX - 260, btnY + replayPress, 0, 1, 0, 1, 1, 0,
                            Applet.gPixelOp);
                } else {
                    Graph.DrawImage(Applet.imgBtnComm, centerX - 260, btnY + replayPress, 0, 4, 0, 1, 1, 0,
                            Applet.gPixelOp);
                    Graph.DrawImage(Applet.imgItemCheckCircle, centerX - 190, btnY - 35 + replayPress, 0, 0, 0, 1, 1, 0,
                            null);
                    Graph.DrawImage(Applet.imgNumber_itemCheck, centerX - 189, btnY - 34 + replayPress, 11, 0, 0, 1, 1,
                            0, null);
                }
                int replayX = centerX - 260;
                int btnTextY = btnY + 3;
                Applet.DrawOutlineString(replayX, btnTextY + replayPress, 1, 1, Applet.color_titleBand_txt,
                        Applet.color_titleBand_outline, "\ub2e4\uc2dc\uce58\uae30", 2, 4);
                Applet.DrawItemCheckNum(centerX - 335, btnY - 30 + replayPress, Applet.itemBox.GetReplayCnt());
                // The push button shows the factor of the next push before confirmation and of the
                // current one afterwards.
                if (this.m_Winner == 0 && m_PushCnt < pushMaxNum && this.tick > -20) {
                    int pushPress;
                    if (Applet.CheckChangeMove(14, 0, 50)) {
                        pushPress = (Applet.move_tick << 1) + 0;
                    } else {
                        pushPress = 0;
                    }
                    myImage imgBtnComm = Applet.imgBtnComm;
                    int pushX = centerX - 85;
                    Graph.DrawImage(imgBtnComm, pushX, btnY + pushPress, 0, 1, 0, 1, 1, 0, null);
                    Applet.tempString = "\ubc00\uae30";
                    if (this.m_step < 2) {
                        Applet.tempString = Applet.tempString + "x"
                                + ClbUtil.GetDoubleXXCnt(m_PushCnt + 1, pushPerMulty, 1);
                    } else {
                        Applet.tempString = Applet.tempString + "x" + ClbUtil.GetDoubleXXCnt(m_PushCnt, pushPerMulty, 1);
                    }
                    Applet.DrawOutlineString(pushX, btnTextY + pushPress, 1, 1, Applet.color_titleBand_txt,
                            Applet.color_titleBand_outline, Applet.tempString, 2, 4);
                }
                int nextPress;
                if (Applet.CheckChangeMove(16, 0, 50)) {
                    nextPress = (Applet.move_tick << 1) + 0;
                } else {
                    nextPress = 0;
                }
                myImage imgBtnComm = Applet.imgBtnComm;
                int nextX = centerX + 90;
                Graph.DrawImage(imgBtnComm, nextX, btnY + nextPress, 0, 1, 0, 1, 1, 0, null);
                Applet.DrawOutlineString(nextX, btnTextY + nextPress, 1, 1, Applet.color_titleBand_txt,
                        Applet.color_titleBand_outline, "\ub2e4\uc74c\ud310", 2, 4);
                int exitPress;
                if (Applet.CheckChangeMove(17, 0, 50)) {
                    exitPress = (Applet.move_tick << 1) + 0;
                } else {
                    exitPress = 0;
                }
                myImage exitBtnImage = Applet.imgBtnComm;
                centerX += 265;
                Graph.DrawImage(exitBtnImage, centerX, btnY + exitPress, 0, 1, 0, 1, 1, 0, null);
                Applet.DrawOutlineString(centerX, btnTextY + exitPress, 1, 1, Applet.color_titleBand_txt,
                        Applet.color_titleBand_outline, "\ub098\uac00\uae30", 2, 4);
            } else if (CharacterManager.enemyData.GetMoney() <= 0L) {
                Applet.DrawBtnCommString(boxX, btnBaseY - 20, 0, "\uc0c1\ub300\ubc29 \uc62c\uc778", 17, 0, 0);
            } else {
                Applet.DrawBtnCommString(boxX, btnBaseY - 20, 0, "\uc8fc\uc778\uacf5 \uc62c\uc778", 17, 0, 0);
            }
            int windowY = boxY - 70;
            int extraHeight;
            if (gameResult_ex == 1) {
                extraHeight = 240;
            } else {
                extraHeight = 0;
            }
            // The window is tinted by outcome (one colour for a user win, another for a loss), and
            // its height grows by 240 with the details open.
            if (this.m_Winner == 0) {
                PixelOp.set(Applet.gPixelOp, 1, 180, -16760065L);
                Graph.FillRect_Ex(boxX, windowY, 640, extraHeight + 260, 1, 0, 0, Applet.gPixelOp);
                PixelOp.set(Applet.gPixelOp, 1, 180, -16777216L);
                Graph.FillRect_Ex(boxX, windowY + 60, 650, extraHeight + 140, 1, 0, 0, Applet.gPixelOp);
            } else {
                PixelOp.set(Applet.gPixelOp, 1, 140, -56798L);
                Graph.FillRect_Ex(boxX, windowY, 640, extraHeight + 260, 1, 0, 0, Applet.gPixelOp);
                PixelOp.set(Applet.gPixelOp, 1, 180, -16777216L);
                Graph.FillRect_Ex(boxX, windowY + 60, 650, extraHeight + 140, 1, 0, 0, Applet.gPixelOp);
            }
            Graph.DrawImage(Applet.imgLightLineHorz, boxX, windowY + 60, 0, 1, 0, 1, 1, 0, null);
            Graph.DrawImage(Applet.imgLightLineHorz, boxX, windowY + 200 + extraHeight, 0, 1, 0, 1, 1, 0, null);
            Applet.DrawTitleWindow(boxX, windowY, 650, extraHeight + 260, 1, 0, -1, -1, -1, null, null);
            Applet.gPixelOp_2.kind = 0;
            int winnerIdx = this.m_Winner;
            int titleOffsetX;
            int titleScale;
            // winner title zoom / bounce / flash animation
            if (winnerIdx == 0 && m_Pro_runState != 2) {
                // On a user win the title grows to 150% between frames 15 and 25, bounces between
                // 25 and 35, and flashes between 25 and 40.
                int animTick = this.m_pro_tick;
                if (animTick > 15 && animTick < 25 && winnerIdx == 0) {
                    if (animTick < 20) {
                        titleOffsetX = (animTick - 15) * 10 + 0;
                        titleScale = (animTick - 15) * 10 + 100;
                    } else if (animTick > 22) {
                        titleOffsetX = (25 - animTick) * 20 + 0;
                        titleScale = (25 - animTick) * 20 + 100;
                    } else {
                        titleScale = 150;
                        titleOffsetX = 50;
                    }
                    if (this.m_pro_tick > 20) {
                        PixelOp.set(Applet.gPixelOp_2, 4, (this.m_pro_tick - 20) * 40, -256L);
                    }
                } else {
                    titleScale = 100;
                    titleOffsetX = 0;
                }
                int bounceTick = this.m_pro_tick;
                if (bounceTick >= 25 && bounceTick < 28) {
                    bounceTick -= 24;
                    titleScale = 100 - bounceTick * 4;
                } else {
                    int growTick = this.m_pro_tick;
                    if (growTick >= 28 && growTick < 33) {
                        growTick -= 27;
                        titleScale = growTick * 4 + 88;
                    } else {
                        int settleTick = this.m_pro_tick;
                        if (settleTick >= 33 && settleTick < 35) {
                            settleTick -= 32;
                            titleScale = 108 - settleTick * 4;
                        }
                    }
                }
                int flashTick = this.m_pro_tick;
                if (flashTick >= 25 && flashTick < 30) {
                    PixelOp.set(Applet.gPixelOp_2, 4, 200, -256L);
                }
                int fadeTick = this.m_pro_tick;
                if (fadeTick >= 30 && fadeTick < 40) {
                    PixelOp.set(Applet.gPixelOp_2, 4, (40 - this.m_pro_tick) * 22, -256L);
                }
            } else {
                titleOffsetX = 0;
                titleScale = 100;
            }
            Graph.DrawImageScale(imgTemp_play[1], boxX - 220 + titleOffsetX, windowY, 0, this.m_Winner == 0 ? 0 : 1, 0,
                    titleScale, titleScale, 1, 1, 0, 0, Applet.gPixelOp_2);
            int detailPress;
            // The detail button sinks while the move for key 11 is in progress.
            if (Applet.move_tick < 0 && Applet.moveValue == 11) {
                detailPress = (Applet.move_tick << 1) + 0;
            } else {
                detailPress = 0;
            }
            myImage image = imgTemp_play[2];
            int detailX = boxX + 220;
            Graph.DrawImage(image, detailX, windowY + detailPress, 0, 0, 0, 1, 1, 0, null);
            Applet.DrawOutlineString(detailX, windowY + 3 + detailPress, 1, 1, -1L, -12841721L,
                    gameResult_ex == 0 ? "\uc0c1\uc138\ubcf4\uae30" : "\uc811\uae30", 2, 4);
            DrawResultSimple(boxX, windowY + 110);
            if (Applet.netManager.adControl.CheckAvailRvBtn(1, 0, 0)) {
                int rvBaseX = Graph.lcd_cw + 260;
                int rvSlide;
                if (m_Pro_runState != 2) {
                    rvSlide = Applet.PopupMoveTick(15, 15, this.m_pro_tick, 1);
                } else {
                    int slideTick = this.m_pro_tick;
                    rvSlide = Applet.PopupMoveTick(40, 15, (slideTick < -5 ? -5 : slideTick) + 5, 2);
                }
                int rvX = rvBaseX + rvSlide;
                Applet.netManager.adControl.DrawRvBtn(rvX, boxY + 240, 12, 0, 0, 0, null);
            }
            int backPress = Applet.CheckChangeMove(10, 0, 50) ? (Applet.move_tick << 1) + 0 : 0;
            Graph.DrawImage(imgBtnViewBack, boxX - 270, boxY + 240 + backPress, 0, 0, 0, 1, 1, 0, null);
            int picScale;
            if (Applet.move_tick < 0 && Applet.moveValue == 13 && Applet.moveParam == 0) {
                picScale = 100 - (Applet.move_tick << 1);
            } else {
                picScale = 100;
            }
            Graph.DrawImageScale(imgBtnPicOnOff, Graph.lcd_w - 60, QY[7] - 8, 0,
                    CharacterManager.defaultHeroData.GetSceneVisual(), 0, picScale, picScale, 1, 2, 0, 0, null);
        } else {
            int backPress = Applet.CheckChangeMove(10, 0, 50) ? (Applet.move_tick << 1) + 0 : 0;
            Graph.DrawImage(imgBtnViewBack, boxX - 270, boxY + 240 + backPress, 0, 1, 0, 1, 1, 0, null);
        }
        // Step 1 draws the push question, sliding with tick, and step 2 the push notice, whose
        // wording depends on who won.
        int step = this.m_step;
        if (step == 1) {
            int centerX = Graph.lcd_cw;
            int popupY = Graph.lcd_ch - 60;
            int popupTick = this.tick;
            int popupX = centerX
                    + (popupTick > 0 ? Applet.PopupMoveTick(75, 15, popupTick, 1)
                            : Applet.PopupMoveTick(75, 15, popupTick + 15, 2));
            ClbTextData.SetTextIndex(1);
            Applet.DrawPopupWarn(popupX, popupY, 600, 160, 1, 1, 10, 8, 220, "\uc774\ubc88\ud310 \ubc00\uae30");
            Graph.SetColor(-16777216);
            ClbTextData.DrawCurPageText(popupX, popupY - 30, 1, 1, cons.TEXT_GAP_NORMAL, -1);
            ClbTextData.SetTextIndex(0);
        } else if (step == 2) {
            int centerX = Graph.lcd_cw;
            int popupY = Graph.lcd_ch - 60;
            int popupX = centerX + (m_Pro_runState != 2 ? Applet.PopupMoveTick(75, 15, this.m_pro_tick, 1)
                    : Applet.PopupMoveTick(75, 15, this.m_pro_tick + 10, 2));
            Applet.DrawPopupWarn(popupX, popupY, 600, 160, 1, 1, 1, 8, 220, "\ubc00\uae30\uc801\uc6a9");
            Graph.SetColor(-1);
            if (this.m_Winner == 0) {
                Applet.infoString = String.format("\ub2e4\uc74c\ud310 \ubc00\uae30 %d \ubc30",
                        Integer.valueOf(ClbUtil.GetDoubleCnt(m_PushCnt, 1)));
                Applet.DrawOutlineString(popupX, popupY, 1, 1, -16777216L, 0L, Applet.infoString, 1, 4);
            } else {
                Applet.DrawOutlineString(popupX, popupY - 20, 1, 1, -16777216L, 0L,
                        "\uc0c1\ub300\ubc29\uc774 \ubc00\uae30\ub97c \ud588\uc2b5\ub2c8\ub2e4", 1, 4);
                Applet.infoString = String.format("\ub2e4\uc74c\ud310 \ubc00\uae30 %d \ubc30",
                        Integer.valueOf(ClbUtil.GetDoubleCnt(m_PushCnt, 1)));
                Applet.DrawOutlineString(popupX, popupY + 20, 1, 1, -16777216L, 0L, Applet.infoString, 1, 4);
            }
        }
        Applet.itemBox.DrawNoticeItemExplain();
    }

    /**
     * Draws the result summary at (x, y). The total line comes first and the real money 50 below
     * it. Detail lines start 130 below and only appear when gameResult_ex is 1. Each further text
     * line sits 50 lower.
     */
    public void DrawResultSimple(int x, int y) {
        GamePlayer gamePlayer = this.m_Player[this.m_Winner];
        Applet.tempString = String.format("총 %d점 (%d점X%d배) X 점%s =", Integer.valueOf(this.m_TurnScore), Integer.valueOf(gamePlayer.m_Score), Integer.valueOf(gamePlayer.m_Mul), Applet.ConvertMoneyString(this.m_DefMoney, 1));
        Applet.DrawOutlineString(x, y, 1, 1, -256L, -16777216L, Applet.tempString, 2, 4);
        Applet.tempString = Applet.ConvertMoneyString(this.m_TurnRealMoney, 1);
        Applet.DrawOutlineString(x, y + 50, 1, 1, -256L, -16777216L, Applet.tempString, 2, 5);
        if (this.gameResult_ex == 1) {
            Applet.tempString = "";
            if (gamePlayer.m_PeeCnt >= 3) {
                Applet.tempString = "3뻑 20점";
                Applet.DrawOutlineString(x, y + 130, 1, 1, -1L, -16777216L, Applet.tempString, 2, 4);
                return;
            }
            int lineY = y + 130;
            // entries written on the current line; a line holds at most four
            int lineCnt = 0;
            // Score kinds 0 to 9 are listed in order, four entries to a line. Kind 0 scores under
            // 2 are dropped; a score of 3 is written "삼광3점, ".
            int scoreKind = 0;
            while (scoreKind < 10) {
                int score;
                switch (scoreKind) {
                    case 0:
                        score = gamePlayer.GetScore(1);
                        if (score < 2) {
                            score = 0;
                        }
                        break;
                    case 1:
                        score = gamePlayer.GetScore(8);
                        break;
                    case 2:
                        if (gamePlayer.GetCardCount(6) < 5) {
                            score = 0;
                            break;
                        } else {
                            // Kinds 2 and 3 score one point per card from the fifth card, so 7
                            // cards give 3.
                            score = (gamePlayer.GetCardCount(6) - 5) + 1;
                            break;
                        }
                    case 3:
                        if (gamePlayer.GetCardCount(7) < 5) {
                            score = 0;
                            break;
                        } else {
                            score = (gamePlayer.GetCardCount(7) - 5) + 1;
                            break;
                        }
                    case 4:
                        if (gamePlayer.m_MkCk[2] < 3) {
                            score = 0;
                            break;
                        } else {
                            score = 5;
                            break;
                        }
                    case 5:
                        if (gamePlayer.m_MkCk[5] < 3) {
                            score = 0;
                            break;
                        } else {
                            score = 3;
                            break;
                        }
                    case 6:
                        if (gamePlayer.m_MkCk[4] < 3) {
                            score = 0;
                            break;
                        } else {
                            score = 3;
                            break;
                        }
                    case 7:
                        if (gamePlayer.m_MkCk[3] < 3) {
                            score = 0;
                            break;
                        } else {
                            score = 3;
                            break;
                        }
                    case 8:
                        if (gamePlayer.m_GoCnt <= 0) {
                            score = 0;
                            break;
                        } else {
                            score = gamePlayer.m_GoCnt;
                            break;
                        }
                    case 9:
                        if (gamePlayer.m_itemScore <= 0) {
                            score = 0;
                            break;
                        } else {
                            score = gamePlayer.m_itemScore;
                            break;
                        }
                    default:
                        score = 0;
                        break;
                }
                if (score > 0) {
                    if (scoreKind == 8) {
                        Applet.tempString += score;
                    } else if (scoreKind == 0) {
                        if (score == 2) {
                            Applet.tempString += "비삼";
                        }
                        if (score == 3) {
                            Applet.tempString += "삼";
                        } else if (score == 4) {
                            Applet.tempString += "사";
                        } else if (score == 5) {
                            Applet.tempString += "오";
                        }
                    }
                    Applet.tempString += String.format("%s%d점, ", DRAWRESULT_SCORE_STR[scoreKind], Integer.valueOf(score));
                    lineCnt++;
                    if (lineCnt > 3) {
                        Applet.DrawOutlineString(x, lineY, 1, 1, -1L, -16777216L, Applet.tempString, 2, 4);
                        lineY += 50;
                        Applet.tempString = "";
                        lineCnt = 0;
                    }
                }
                scoreKind++;
            }
            if (lineCnt > 0) {
                Applet.DrawOutlineString(x, lineY, 1, 1, -1L, -16777216L, Applet.tempString, 2, 4);
                lineY += 50;
                lineCnt = 0;
            }
            Applet.tempString = "";
            int multKind = 0;
            // Multipliers follow the same way: flags 16, 1 and 256 of m_PEndFlag1 and m_MungFlag
            // each give x2. Gos count from the third, then pushes, draws and shakes. The mission
            // multiplier counts when m_Mission[7] is the winner, and the item multiplier when
            // above 1.
            while (multKind < 10) {
                int mult;
                switch (multKind) {
                    case 0:
                        if ((gamePlayer.m_PEndFlag1 & 16) == 0) {
                            mult = 0;
                            break;
                        } else {
                            mult = 2;
                            break;
                        }
                    case 1:
                        if (gamePlayer.m_MungFlag == 0) {
                            mult = 0;
                            break;
                        } else {
                            mult = 2;
                            break;
                        }
                    case 2:
                        if ((gamePlayer.m_PEndFlag1 & 1) == 0) {
                            mult = 0;
                            break;
                        } else {
                            mult = 2;
                            break;
                        }
                    case 3:
                        if ((gamePlayer.m_PEndFlag1 & 256) == 0) {
                            mult = 0;
                            break;
                        } else {
                            mult = 2;
                            break;
                        }
                    case 4:
                        if (gamePlayer.m_GoCnt < 3) {
                            mult = 0;
                            break;
                        } else {
                            mult = ClbUtil.GetDoubleCnt(gamePlayer.m_GoCnt - 2, 1);
                            break;
                        }
                    case 5:
                        int i10 = this.m_PushCnt;
                        if (i10 <= 0) {
                            mult = 0;
                            break;
                        } else {
                            mult = ClbUtil.GetDoubleXXCnt(i10, this.pushPerMulty, 1);
                            break;
                        }
                    case 6:
                        int i11 = this.m_NogameCnt;
                        if (i11 <= 0) {
                            mult = 0;
                            break;
                        } else {
                            mult = ClbUtil.GetDoubleCnt(i11, 1);
                            break;
                        }
                    case 7:
                        if (gamePlayer.m_ShakeCnt <= 0) {
                            mult = 0;
                            break;
                        } else {
                            mult = ClbUtil.GetDoubleCnt(gamePlayer.m_ShakeCnt, 1);
                            break;
                        }
                    case 8:
                        if (this.m_Mission[7] == this.m_Winner) {
                            mult = this.m_Mission[4];
                            break;
                        } else {
                            mult = 0;
                            break;
                        }
                    case 9:
                        if (gamePlayer.m_itemMulty <= 1) {
                            mult = 0;
                            break;
                        } else {
                            mult = gamePlayer.m_itemMulty;
                            break;
                        }
                    default:
                        mult = 0;
                        break;
                }
                if (mult > 0) {
                    if (multKind == 4) {
                        Applet.tempString += gamePlayer.m_GoCnt;
                    }
                    Applet.tempString += String.format("%sx%d, ", DRAWRESULT_MULT_STR[multKind], Integer.valueOf(mult));
                    lineCnt++;
                    if (lineCnt > 3) {
                        Applet.DrawOutlineString(x, lineY, 1, 1, -16711936L, -16777216L, Applet.tempString, 2, 4);
                        lineY += 50;
                        Applet.tempString = "";
                        lineCnt = 0;
                    }
                }
                multKind++;
            }
            if (lineCnt > 0) {
                Applet.DrawOutlineString(x, lineY, 1, 1, -16711936L, -16777216L, Applet.tempString, 2, 4);
            }
        }
    }

    public long GetPenaltyMoney() {
        // With a nonpositive sum, 1 is used, and push or draw counts out of range count as 0. For
        // m_DefMoney 6 and a multiplied sum of 10, the penalty is 60 + 3000 = 3060, doubled
        // because 6 / 3 = 2, giving 6120, then capped at 30% of the user's money.
        int resultSum = 0;
        for (int k = 0; k < 3; k++) {
            resultSum += this.m_GameResultMoneyArr[k];
        }
        if (resultSum <= 0) {
            resultSum = 1;
        }
        int pushCnt = this.m_PushCnt;
        if (pushCnt < 0 || pushCnt > this.pushMaxNum) {
            pushCnt = 0;
        }
        int nogameCnt = this.m_NogameCnt < 0 || this.m_NogameCnt >= 8 ? 0 : this.m_NogameCnt;
        long multipliedSum = resultSum * (ClbUtil.GetDoubleCnt(nogameCnt, 1) * ClbUtil.GetDoubleXXCnt(pushCnt, this.pushPerMulty, 1));
        long base = multipliedSum * this.m_DefMoney;
        long penalty = base + (this.m_DefMoney * 500);
        if (this.m_DefMoney > 3) {
            penalty *= this.m_DefMoney / 3;
        }
        // capped at 30% of the hero's money
        long money = (long) ((int) (CharacterManager.defaultHeroData.GetMoney() * 30L / 100L));
        return penalty > money ? money : penalty;
    }

    public void ReCalcGameResult() {
        // Rescores the stored winner and moves the money again with PY_SubtractMoney. Unlike
        // CalcGameResult it leaves the streaks and maxima alone, and it saves right away.
        GamePlayer gamePlayer = this.m_Player[this.m_Winner];
        if (this.g_EndFlag == 0) {
            gamePlayer.SetScore(this.m_Mission, ClbUtil.GetDoubleCnt(this.m_NogameCnt, 1) * ClbUtil.GetDoubleXXCnt(this.m_PushCnt, this.pushPerMulty, 1) * gamePlayer.m_itemMulty * CheckBoosterJocboMulty(this.m_CurPlayer), gamePlayer.m_VScore, 0);
        } else {
            gamePlayer.SetScore(this.m_Mission, ClbUtil.GetDoubleCnt(this.m_NogameCnt, 1) * ClbUtil.GetDoubleXXCnt(this.m_PushCnt, this.pushPerMulty, 1) * gamePlayer.m_itemMulty * CheckBoosterJocboMulty(this.m_CurPlayer), gamePlayer.m_VScore, 0);
        }
        PY_SubtractMoney(gamePlayer.m_TotalScore * this.m_DefMoney);
        CharacterManager.defaultHeroData.Set(this.m_Winner == 0 ? 1 : 0, 0, this.m_TurnScore, this.m_Player[0].m_Mul, this.m_TurnRealMoney);
        this.m_Player[1].gameCha.charInfo.Set(this.m_Winner == 1 ? 1 : 0, 0, this.m_TurnScore, this.m_Player[1].m_Mul, this.m_TurnRealMoney);
        Applet.SaveFile(1, 0, 0);
        Applet.SaveFile(2, 0, 0);
        Applet.SaveFile(3, 0, 0);
        if (Applet.playMode < 2) {
            Applet.SaveFile(4, this.m_Player[1].gameCha.cha_kind_same, 0);
        }
    }

    public void CalcGameResult() {
        // The winner is the player whose turn ended the round, and the streak counters follow.
        // CheckBoosterJocboMulty adds a factor of 1. The best score and money are tracked only for
        // user wins.
        GamePlayer gamePlayer = this.m_Player[this.m_CurPlayer];
        this.m_BeforeWinner = this.m_Winner;
        this.m_Winner = this.m_CurPlayer;
        if (this.m_CurPlayer == 0) {
            this.m_StraightWin++;
            this.straightLose = 0;
        } else {
            this.straightLose++;
            this.m_StraightWin = 0;
        }
        if (this.g_EndFlag == 0) {
            gamePlayer.SetScore(this.m_Mission, ClbUtil.GetDoubleCnt(this.m_NogameCnt, 1) * ClbUtil.GetDoubleXXCnt(this.m_PushCnt, this.pushPerMulty, 1) * gamePlayer.m_itemMulty * CheckBoosterJocboMulty(this.m_CurPlayer), gamePlayer.m_VScore, 0);
        } else {
            gamePlayer.SetScore(this.m_Mission, ClbUtil.GetDoubleCnt(this.m_NogameCnt, 1) * ClbUtil.GetDoubleXXCnt(this.m_PushCnt, this.pushPerMulty, 1) * gamePlayer.m_itemMulty * CheckBoosterJocboMulty(this.m_CurPlayer), gamePlayer.m_VScore, 0);
        }
        PY_SubtractMoney(gamePlayer.m_TotalScore * this.m_DefMoney);
        CharacterManager.defaultHeroData.Set(this.m_Winner == 0 ? 1 : 0, this.m_StraightWin, this.m_TurnScore, this.m_Player[0].m_Mul, this.m_TurnRealMoney);
        this.m_Player[1].gameCha.charInfo.Set(this.m_Winner == 1 ? 1 : 0, this.m_StraightWin, this.m_TurnScore, this.m_Player[1].m_Mul, this.m_TurnRealMoney);
        if (this.m_CurPlayer == 0) {
            if (this.g_MaxScore < gamePlayer.m_TotalScore) {
                this.g_MaxScore = gamePlayer.m_TotalScore;
            }
            if (this.g_MaxMoney < this.m_Player[0].gameCha.charInfo.GetMoney()) {
                this.g_MaxMoney = this.m_Player[0].gameCha.charInfo.GetMoney();
            }
        }
    }

    public boolean UpdateScript() {
        // A running script replaces the frame's game logic.
        if (Applet.gameScript.scriptMode <= 0) {
            return false;
        }
        Applet.gameScript.Run();
        return true;
    }

    public int PowerItemUseCheck() {
        // Returns the lowest set bit among 0 to 9 of the pending item bits, or -1.
        if (Applet.itemBox.powerItemUseArr == 0) {
            return -1;
        }
        int i = Applet.itemBox.powerItemUseArr;
        for (int i2 = 0; i2 < 10; i2++) {
            if (cons.BIT_CHECK(i, i2) == 1) {
                return i2;
            }
        }
        return -1;
    }

    public void PowerItemApply() {
        // Item 6 takes one card each of kinds 5, 6 and 7 and one pee. Item 7 moves the opponent's
        // last pickup to player 0. Both set state 10 directly with m_StoreState 13, so the take
        // animation runs and selection resumes.
        int i = this.itemUse_tick;
        this.itemUse_tick = i + 1;
        switch (this.powerItemApply) {
            case 6:
                if (this.itemUse_Step == 1) {
                    PY_TakeCard(5);
                    PY_TakeCard(6);
                    PY_TakeCard(7);
                    PY_GetBloodCard(1);
                    SetTakeCardInitPosition(this.m_Player[0], 2);
                    this.m_StoreState = 13;
                    this.m_PlayState = 10;
                    this.itemUse_Step = 0;
                    this.itemUse_tick = 0;
                    this.powerItemApply = -1;
                    Applet.itemBox.powerItemUseArr = 0;
                    GameMain.SetVoiceSound(this.m_Player[1].gameCha.m_style, 1, 0, 0, 0);
                    return;
                }
                return;
            case 7:
                if (this.itemUse_Step == 1) {
                    GamePlayer[] gamePlayerArr = this.m_Player;
                    gamePlayerArr[0].SetTakeCardsAtEated(gamePlayerArr[1].m_BeforePicCard, gamePlayerArr[1].m_BeforePicCardCount);
                    gamePlayerArr[1].InitBeforePicCards();
                    SetTakeCardInitPosition(gamePlayerArr[0], 2);
                    gamePlayerArr = this.m_Player;
                    this.m_StoreState = 13;
                    this.m_PlayState = 10;
                    this.itemUse_Step = 0;
                    this.itemUse_tick = 0;
                    this.powerItemApply = -1;
                    Applet.itemBox.powerItemUseArr = 0;
                    GameMain.SetVoiceSound(gamePlayerArr[1].gameCha.m_style, 1, 0, 0, 0);
                    return;
                }
                return;
            case 8:
                // card exchange: move the selected card out, swap it in, then move the new card back
                if (this.itemUse_Step == 2) {
                    // Step 2 flies the chosen hand card out, to the computer's hand when
                    // restore_value_2 is 0, otherwise to the deck.
                    GamePlayer gamePlayer = this.m_Player[0];
                    int b = 2;
                    if (Applet.itemBox.restore_value_2 == 0) {
                        b = 1;
                    }
                    SetBigCard_Move(gamePlayer.m_MyCard[gamePlayer.m_SelC], 0, b, gamePlayer.m_SelC, gamePlayer.m_SelC);
                    gamePlayer.m_MyCard[gamePlayer.m_SelC] = (byte) 100;
                    this.itemUse_Step = 3;
                    this.itemUse_tick = 0;
                } else if (this.itemUse_Step == 3) {
                    // After it lands, the family card found through restore_value is swapped into
                    // that place, and its old card flies back to the user's slot.
                    if (this.m_BigCard.Update(this.m_CurPlayer) == 0) {
                        GamePlayer[] gamePlayerArr = this.m_Player;
                        GamePlayer gamePlayer2 = gamePlayerArr[0];
                        GamePlayer gamePlayer = gamePlayerArr[1];
                        if (Applet.itemBox.restore_value_2 == 0) {
                            int my_Card = gamePlayer.IndexFamilyCardMyCard(Applet.itemBox.restore_value, 0);
                            byte b = gamePlayer.m_MyCard[my_Card];
                            gamePlayer.m_MyCard[my_Card] = (byte) this.m_BigCard.bigCard[0].mCard_index;
                            SetBigCard_Move(b, 1, 0, gamePlayer2.m_SelC, gamePlayer2.m_SelC);
                        } else {
                            int my_Card = IndexFamilyCardStackCard(Applet.itemBox.restore_value, 0);
                            byte[] bArr = this.m_GameCard;
                            byte b = bArr[my_Card];
                            bArr[my_Card] = (byte) this.m_BigCard.bigCard[0].mCard_index;
                            SetBigCard_Move(b, 2, 0, gamePlayer2.m_SelC, gamePlayer2.m_SelC);
                        }
                        this.itemUse_Step = 4;
                        this.itemUse_tick = 0;
                        GameMain.SetVoiceSound(this.m_Player[1].gameCha.m_style, 1, 0, 0, 0);
                    }
                } else if (this.itemUse_Step == 4 && this.m_BigCard.Update(this.m_CurPlayer) == 0) {
                    GamePlayer gamePlayer = this.m_Player[0];
                    gamePlayer.m_MyCard[gamePlayer.m_SelC] = (byte) this.m_BigCard.bigCard[0].mCard_index;
                    PY_AutoSelectCur();
                    this.itemUse_Step = 0;
                    this.itemUse_tick = 0;
                    this.powerItemApply = -1;
                    Applet.itemBox.powerItemUseArr = 0;
                    return;
                }
                return;
            default:
                return;
        }
    }

    public void PowerItemDraw(int x, int y) {
        // Prompts the user to pick a card while the exchange item waits at step 1.
        if (this.powerItemApply == 8 && this.itemUse_Step == 1) {
            Graph.DrawImage(Applet.img_display_line, x, (y + this.QY[3]) - 30, 0, 0, 0, 1, 1, 0, null);
            Applet.DrawShadowString(x, this.QY[3] + y + -30, 1, 1, -1L, 0L, "자신의 패중 교환할 패를 선택해주세요");
        }
    }

    public void SetHeroMulty(int i) {
        this.heroMultyNum = i;
    }

    public void CheckUpdateHeroMulty() {
        // Comparing every frame means any change of stageMulty flashes the number for 20 frames
        // and plays effect 20 once.
        int i = this.stageMulty * this.CheckBoosterJocboMulty(0);
        if (this.heroMultyNum != i) {
            this.heroMultyNum = i;
            this.heroMultyChangeTick = 20;
            Sound.SetEf(20);
        }
    }
	
	public void PY_DrawEatCard(int pno, int y)
	{
		// Draws a player's captured cards in four groups, each squeezed once it passes
		// EAT_CARD_SHRINK_CNT.
		int x;
		int cy;
		int shakeArg = 0;
		long arg = 0;
		int statusTick = 0;
		int status = 0;		// 0: 없음, 2: 반짝임, 4: dim, 5: mark
		int emergency = 0;
		GamePlayer p = m_Player[ pno ];
		int i;
		
		{
			// The group is decorated only when exactly two are held and m_Emergency[4] is set.
			// Values above 11 flash and shake, values 1 to 11 dim, and negative values mark with
			// frame (value + 8) / 2.
			int num = p.GetCardCount( 5 );
			if( num > 0 )		// 광카드
			{
				int cardWidth = EAT_CARD_INIT_GAP_X[ 0 ];
				
				if( num > EAT_CARD_SHRINK_CNT[ 0 ] ) {
					cardWidth = EAT_CARD_OFF_WIDTH[ 0 ] / ( num + 1 );
				}
				cy = y + (EAT_CARD_GAP_Y >> 1);
				x = EAT_CARD_OFF_X[ 0 ];
				if( num == 2 && p.m_Emergency[ 4 ] != 0 )
				{
					emergency = p.m_Emergency[ 4 ];
					if( emergency > 11 )
					{
						status = 2;
						arg = 0xFFFF0000;
						shakeArg = cons.ABS( 8 - (tick % 16) ) << 3;
					}
					else if( emergency > 0 )
					{
						statusTick = emergency;
						status = 4;
						arg = 0xFFFF0000;
					}
					else if( emergency < 0 )
					{
						statusTick = 8 - emergency;
						status = 5;
						arg = 0xFFFF0000;
					}
					else status = 0;	// 0
				}
				else status = 0;
				for(i = 0; i < 5; i++)
				{
					if(p.m_GetCard_gwang[i] == 100) break;
					DrawEatedCard( x, cy, p.m_GetCard_gwang[i], status, shakeArg, arg, statusTick );
					if( status == 4 )		// dim
					{
						PixelOp.set( Applet.gPixelOp, 2, 80, 0xFFFFFFFF );
						Graph.FillRect_Ex( x, cy, 72, 108, 0, 0, 0, Applet.gPixelOp );
					}
					else if( status == 5 )	// mark
					{
						PixelOp.set( Applet.gPixelOp, 2, -emergency * 30, 0xFFFFFFFF );
						Graph.DrawImage( imgEff_spc_emergency_free, x+36, cy+54, (emergency+8)>>1, 0, 0, 1, 1, 0, Applet.gPixelOp );
					}

					x += cardWidth;
				}
			}
		}
			
		{
			// The decoration applies only to value-11 cards, when kind 0 has exactly two. Dim and
			// mark move the row 144 pixels toward the centre.
			int num = p.GetCardCount( 6 );
			if( num > 0 )		// 10끗 카드
			{
				int cardWidth = EAT_CARD_INIT_GAP_X[ 1 ];
				
				if( num > EAT_CARD_SHRINK_CNT[ 1 ] ) {
					cardWidth = EAT_CARD_OFF_WIDTH[ 1 ] / ( num + 1 );
				}
				x = EAT_CARD_OFF_X[ 1 ];
				cy = y;
				if( p.GetCardCount(0) == 2 && p.m_Emergency[ 0 ] != 0 )
				{
					emergency = p.m_Emergency[ 0 ];
					if( emergency > 11 )
					{
						status = 2;
						arg = 0xFF0000;
						shakeArg = cons.ABS( 8 - (tick % 16) ) << 3;
					}
					else if( emergency > 0 )
					{
						statusTick = emergency;
						status = 4;
						arg = 0xFF0000;
						if( pno == 0 ) cy -= 144;
						else cy += 144;
					}
					else if( emergency < 0 )
					{
						statusTick = 8 - emergency;
						status = 5;
						arg = 0xFF0000;
						if( pno == 0 ) cy -= 144;
						else cy += 144;
					}
					else status = 0;	// 0
				}
				else status = 0;
				for(i = 0; i < 9; i++)
				{
					if(p.m_Sort_GetCard_10[i] == 100) break;
					num = p.m_Sort_GetCard_10[i];
					if( CardValue[ num ] != 11 ) {
						DrawEatedCard( x, cy, num, 0, 0, 0, 0 );
					}
					else {
						DrawEatedCard( x, cy, num, status, shakeArg, arg, statusTick );
						if( status == 4 )		// dim
						{
							PixelOp.set( Applet.gPixelOp, 2, 80, 0xFFFFFFFF );
							Graph.FillRect_Ex( x, cy, 72, 108, 0, 0, 0, Applet.gPixelOp );
						}
						else if( status == 5 )	// mark
						{
							PixelOp.set( Applet.gPixelOp, 2, -emergency * 30, 0 );
							Graph.DrawImage( imgEff_spc_emergency_free, x+36, cy+54, (emergency+8)>>1, 0, 0, 1, 1, 0, Applet.gPixelOp );
						}
					}

					x += cardWidth;
				}
			}
		}
		

		{
			// Pee cards split into two rows at half the count, or at 4 when not squeezed, and the
			// kind-8 count is boxed after the last card.
			int num = p.GetPeeCardCount();
			if( num > 0 )		// 피 카드
			{
				int cardWidth = EAT_CARD_INIT_GAP_X[ 3 ];
				
				if( num > EAT_CARD_SHRINK_CNT[ 3 ] ) {
					cardWidth = EAT_CARD_OFF_WIDTH[ 3 ] / ( (num >> 1) + 1 );
				}
				
				x = EAT_CARD_OFF_X[ 3 ];
				cy = y;
				for(i = 0; i < 28; i++)
				{
					if(p.m_GetCard_pee[i] == 100) break;
					if( num <= EAT_CARD_SHRINK_CNT[ 3 ] )
					{
						if( i == (EAT_CARD_SHRINK_CNT[ 3 ]>>1) )
						{
							x = EAT_CARD_OFF_X[ 3 ];
							cy += EAT_CARD_GAP_Y;
						}
					}
					else if( i == (num>>1) )	// 카드를 2줄로 놓는다.
					{
						x = EAT_CARD_OFF_X[ 3 ];
						cy += EAT_CARD_GAP_Y;
					}
					
					DrawEatedCard( x, cy, p.m_GetCard_pee[i], 0, 0, 0, 0 );

					x += cardWidth;
				}
				
				x -= cardWidth;
				x += 72;
				DrawEatCardRectNum( x, cy, p.GetCardCount(8), p.uiNumberChange[6] );
			}
			
		}	// end : draw 피 카드
		
		{
			// Ribbon cards carry three separate warnings, for kinds 1, 2 and 3 (values 8, 7 and
			// 6). Each warning decides flash, dim or mark, and dim or mark moves the row 144
			// pixels.
			int num = p.GetCardCount( 7 );
			if( num > 0 )		// 띠 카드
			{
				int cardWidth = EAT_CARD_INIT_GAP_X[ 2 ];
				
				if( num > EAT_CARD_SHRINK_CNT[ 2 ] ) {
					cardWidth = EAT_CARD_OFF_WIDTH[ 2 ] / ( num + 1 );
				}
				cy = y + EAT_CARD_GAP_Y;
				x = EAT_CARD_OFF_X[ 2 ];
				{
					// -1: mark, 1: dim, 2: 반짝임만, 0: 없음
					int effEmer1=0;
					int effEmer2=0;
					int effEmer3=0;
					int ecc1 = p.GetCardCount(1);
					int ecc2 = p.GetCardCount(2);
					int ecc3 = p.GetCardCount(3);
					int evar1 = 0;
					int evar2 = 0;
					int evar3 = 0;
					if(ecc1 == 2 && p.m_Emergency[1] != 0){
						evar1 = p.m_Emergency[1];
						if(evar1 < 0) {
							effEmer1 = -1;
							statusTick = 8-evar1;
							if( pno == 0 ) cy -= 144;
							else cy += 144;
						}
						else if(evar1 > 0 &&  evar1 <= 11) {
							effEmer1 = 1;
							statusTick = evar1;
							if( pno == 0 ) cy -= 144;
							else cy += 144;
						}
						else {
							effEmer1 = 2;
						}
					}
					else effEmer1 = 0;
					
					if(ecc2 == 2 && p.m_Emergency[2] != 0){
						evar2 = p.m_Emergency[2];
						if(evar2 < 0) {
							effEmer2 = -1;
							statusTick = 8-evar2;
							if( pno == 0 ) cy -= 144;
							else cy += 144;
						}
						else if(evar2 > 0 &&  evar2 <= 11) {
							effEmer2 = 1;
							statusTick = evar2;
							if( pno == 0 ) cy -= 144;
							else cy += 144;
						}
						else {
							effEmer2 = 2;
						}
					}
					else effEmer2 = 0;
					
					if(ecc3 == 2 && p.m_Emergency[3] != 0){
						evar3 = p.m_Emergency[3];
						if(evar3 < 0) {
							effEmer3 = -1;
							statusTick = 8-evar3;
							if( pno == 0 ) cy -= 144;
							else cy += 144;
						}
						else if(evar3 > 0 &&  evar3 <= 11) {
							effEmer3 = 1;
							statusTick = evar3;
							if( pno == 0 ) cy -= 144;
							else cy += 144;
						}
						else {
							effEmer3 = 2;
						}
					}
					else effEmer3 = 0;
					int sTick = cons.ABS( 8 - (tick % 16) ) << 3;
					for(i = 0; i < 10; i++) {
						if(p.m_Sort_GetCard_tti[i] == 100) break;
						int mark = 0;
						
						if( CardValue[p.m_Sort_GetCard_tti[i]] == 8 && effEmer1 != 0 ){
							DrawEatedCard( x, cy, p.m_Sort_GetCard_tti[i], 2, sTick, 0xFFFFFF00, statusTick );
							if(effEmer1 != 2) { emergency = evar1; mark = 1; }
						}
						else if( CardValue[p.m_Sort_GetCard_tti[i]] == 7 && effEmer2 != 0 ) {
							DrawEatedCard( x, cy, p.m_Sort_GetCard_tti[i], 2, sTick, 0xFFFFFF00, statusTick );
							if(effEmer2 != 2) { emergency = evar2; mark = 1; }
						}
						else if( CardValue[p.m_Sort_GetCard_tti[i]] == 6 && effEmer3 != 0 ) {
							DrawEatedCard( x, cy, p.m_Sort_GetCard_tti[i], 2, sTick, 0xFFFFFF00, statusTick );
							if(effEmer3 != 2) { emergency = evar3; mark = 1; }
						}
						else
							DrawEatedCard( x, cy, p.m_Sort_GetCard_tti[i], 0, 0, 0, 0 );
						
						if(mark > 0) {
							if(emergency > 0) { // dim
								PixelOp.set( Applet.gPixelOp, 2, 80, 0xFFFFFFFF );
								Graph.FillRect_Ex( x, cy, 72, 108, 0, 0, 0, Applet.gPixelOp );
							}
							else {	// mark
								PixelOp.set( Applet.gPixelOp, 2, -emergency * 30, 0 );
								Graph.DrawImage( imgEff_spc_emergency_free, x+36, cy+54, (emergency+8)>>1, 0, 0, 1, 1, 0, Applet.gPixelOp );
							}
						}
						x += cardWidth;
					}
				}
			}
		}
		
	}// end : PY_DrawEatCard
	
	
	
	/* 내 카드를 그린다. */
	public void PY_DrawMyCard(int pno, int y)
	{
		int x, n, b, m;
		int i;
		// Draws player 0's captured cards and hand. While the strip is held (viewEatCard), the
		// hand is drawn small in one row.
		GamePlayer p = m_Player[0];
		pPy = p;
		
		PY_DrawEatCard( 0, QY[ 7 ] + 48 );
		if( viewEatCard == 1)
		{
			x = this.hasCardPosX + 48;
            y += this.hasCardPosY + 87 + 15;
            n = (CARD_GAP_X + 96);
            if( p.m_CardCount > 7 ) {
            	n = (int)( BLANKET_RANGE_X - 40 ) / p.m_CardCount;
            }
            
            for(i = 0; i < 10; i++, x += n)
            {
                if(p.m_MyCard[i] == 100) continue;
                if( p.m_TFCard[i] != 0 ) continue;
                b = p.NumCard[ i ];
                DrawBackCard( x, y, 0, p.m_MyCard[ i ], 0 , 0, 0, 0, false );
                
                m = this.CheckMissionCard( p.m_MyCard[i]);
                if( m > 0 )
                {
                	if( (m & 2) != 0 ) Graph.DrawImage( this.imgIcon_mission, x+48, y-72, 0, 0, 0, 2, 0, 0, null );
                }
			}//end of for
			return ;
            
		}
		x = this.hasCardPosX + 58;
        y += this.hasCardPosY + 87;
        n = (CARD_GAP_X + 116);
        
        // In the choosing states on the user's turn, the large two-row layout is used. Slots 0 to
        // 5 run right along the bottom and 6 to 9 run left above, the same layout TouchSetting
        // uses.
        if( m_CurPlayer == 0
			&& ( m_PlayState == 51
			|| (m_PlayState >= 15 && m_PlayState <= 22)
			|| (m_PlayState >= 24 && m_PlayState <= 26)
			|| (m_PlayState >= 103 && m_PlayState <= 105) ) )
        {
        	for(i = 0; i < 10 ; i++, x += n)
            {
                if(i == 6) {
                	x -= n;
                	y -= 174;
                	n = -n;
                }
                if(p.m_TFCard[i] != 0) continue;
                if(p.m_MyCard[i] == 100) continue;
                
                b = 0;
                if( p.m_MyCard[ i ] < 48 )
                {
                	for(int j = 0; j < 12; j++)
                	{
	                	if( (m_BCard[ j ].backCard[ 0 ].card / 4) == (p.m_MyCard[ i ] / 4) ) { b = 1; break; } // 바닥에 같은 월의 카드가 있는지 확인.
                	}
                }
				
                byte bCardNum = p.NumCard[ i ];
				if(bCardNum == 4) {
					if(p.CountFamilyCardMyCard(p.m_MyCard[i]) >= 3) {
						bCardNum = 0; 
					}
				}
				
                y += myCardBottomOffset;
                DrawBigCard( x, y, 0, p.m_MyCard[i], ((bCardNum == 4)?1:0) , 0, 0, 0, false );
                
                if(b == 1) Graph.DrawImage( imgIcon_cornerMark, x-58-1, y-87, 0, 0, 0, 0, 0, 0, null );
                m = CheckMissionCard( p.m_MyCard[i]);
                if( m > 0 )
                {
                	if( (m & 2) != 0 ) 
                	{
                		Graph.DrawImage( imgIcon_mission, x+58, y-87, 0, 0, 0, 2, 0, 0, null );
                	}
                }
                y -= myCardBottomOffset;
			}
		}
        else
        {
        	x = this.hasCardPosX + 48;
        	y += 15;
        	n = (CARD_GAP_X + 96);
        	if( p.m_CardCount > 7 ) {
        		n = (int)( BLANKET_RANGE_X - 40 ) / p.m_CardCount;
        	}
        	
        	for(i = 0; i < 10; i++, x += n)
            {
                if(p.m_MyCard[i] == 100) continue;
                if( p.m_TFCard[i] != 0 ) continue;
                b = p.NumCard[ i ];
                DrawBackCard( x, y, 0, p.m_MyCard[ i ], 0 , 0, 0, 0, false );
                
                m = CheckMissionCard( p.m_MyCard[i]);
                if( m > 0 )
                {
                	if( (m & 2) != 0 ) Graph.DrawImage( imgIcon_mission, x+48, y-72, 0, 0, 0, 2, 0, 0, null );
                }
			}//end of for
			return ;
        } // end : View Card
	}// end : PY_DrawMyCard
	
	/* 상대(COM)의 손패를 그린다. */
	public void PY_DrawComHasCard(int pno, int dumyY, int operageCard, int step)
	{
		int x= 0;
		int srcY = 0;
		int b = 0;
		int fy = 0;
		int n;
		int b5 = cardImgIdx[ 53 ] % 8;
        int b6 = cardImgIdx[ 53 ] / 8;
		GamePlayer p = m_Player[1];   // com
		
		x = Game_Gostop.CARD_START_X + 58;
        fy = dumyY + QY[ 0 ] - 20;
        n = (CARD_GAP_X + 116);
        
        if( p.m_CardCount > 7 )	n = (int)( BLANKET_RANGE_X - 40 ) / p.m_CardCount;
        
        if( gameProStep == 0 )
		{
			if( this.gameProStep == 0 )
			{
				b = 10;
			}
			else
			{
				if( m_PlayState == 14 ) b = 6;
				else if( m_PlayState == 13 ) b = 3;
				else b = 9;
			}
			
			srcY = (b6*174)+(174-b);
			if( gameProStep == 0 )
			{
				for(int i = 0; i < 10; i++)
	            {
					if(p.m_MyCard[i] == 100) continue;
					if(p.m_TFCard[i] == 0) {
						Graph.DrawImagePart( Applet.imgMyCard, x, dumyY + QY[ 0 ] - 18 + b, 116, b, b5*116, srcY, 0, 0, 0, 1, 0, 0, null );
					}
					x += n;
	            }
			}
			else
			{
				switch( m_PlayState )
				{
					case 15:
					case 16:
					case 17:
					case 18:
					case 19:
					case 20:
					case 21:
					case 22:
					case 24:
					case 25:
					{
						PixelOp.set( Applet.gPixelOp, 1, 160, 0xFF000000 );
						Graph.FillRect_Ex( 0, dumyY+QY[ 0 ]-3, Graph.lcd_w, 12, 0, 0, 0, Applet.gPixelOp );

						for(int i = 0; i < 10; i++, x += n)
			            {
							if(i == p.m_SelC) continue;
							if(p.m_TFCard[i] != 0) continue;
							if(p.m_MyCard[i] == 100) continue;
							Graph.DrawImagePart( Applet.imgMyCard, x, dumyY+QY[ 0 ]-3, 116, b, b5*116, srcY, 0, 0, 0, 1, 0, 0, null );
			            }
						
						if( p.m_SelC != 10 )
						{
							if(p.m_MyCard[p.m_SelC] != 100 && p.m_TFCard[p.m_SelC] == 0)
							{
								Graph.DrawImagePart( Applet.imgMyCard, Game_Gostop.CARD_START_X + 58 + (p.m_SelC*n), dumyY+QY[ 0 ]-3+b, 116, b+4, b5*116, srcY-3, 0, 0, 0, 1, 0, 0, null );
							}
						}
					}
					break;
				}
			}
		}
		else if( operageCard > 0 ) {	 // card operage.
			int color = 0;
			
			if( step > 3 ) b = 0;
			else b = 4 - step;
			b = -(b * 20);
			
			PixelOp.set( Applet.gPixelOp, 1, 120, 0xFF000000 );
			Graph.FillRect_Ex( 0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, Applet.gPixelOp );

			for(int i = 0; i < 10; i++, x += n)
            {
				if(i == p.m_SelC) continue;
				if(p.m_TFCard[i] != 0) continue;
				if(p.m_MyCard[i] == 100) continue;
				Graph.DrawImagePart( Applet.imgMyCard, x, fy + b + Applet.netManager.adControl.GetHeightBannerAd(), 116, 174, (cardImgIdx[p.m_MyCard[i]]%8)*116, (cardImgIdx[p.m_MyCard[i]]/8)*174, 0, 0, 0, 1, 0, 0, null );
            }
			
			if( p.m_SelC != 10 )
			{
				if(p.m_MyCard[p.m_SelC] != 100 && p.m_TFCard[p.m_SelC] == 0)
				{
					Graph.DrawImagePart( Applet.imgMyCard, Game_Gostop.CARD_START_X + 58 + (p.m_SelC*n), fy + b, 116, 174, (cardImgIdx[p.m_MyCard[p.m_SelC]]%8)*116, (cardImgIdx[p.m_MyCard[p.m_SelC]]/8)*174, 0, 0, 0, 1, 0, 0, null );
				}
			}
			
			color = 60 - m_CardCur;
			color /= 2;
			DrawBackCard( dumy_x-color+1, dumyY+dumy_y-color+1, 0, m_GameCard[m_CardCur], 0, 0, 0, 0, false );						
		}
	}// end : PY_DrawComHasCard

	/* com, draw card */
	public void PY_DrawComCard(int pno, int y)
	{
		PY_DrawEatCard( 1, QY[ 6 ] + 45 + 0 );
		PY_DrawComHasCard( pno, y+0, 0, 0 );
	}// end : PY_DrawComCard
	
	/* mission ui and item button */
	public void BC_DrawBack(int flag, int y)
	{
		DrawMissionUi( flag, y, tick );
		if ( !(m_CurrentPro == 60 || m_Mission[ 9 ] == 0) ) {
			Applet.DrawImageScaleByMoveTick( imgBtnItem, dumy_x, y+dumy_y+150, 0, 0, 0, 1, 1, 0, null, 11, 0, 0, 0 );
		}
	}
	
	public void BC_DrawUi(int _x, int _y) {
		
		// user multy num
		if(heroMultyNum>1) {
			Applet.gPixelOp.kind = 0;
			if(heroMultyChangeTick>0) {
				if(heroMultyChangeTick>10) PixelOp.set(Applet.gPixelOp, 4, 200, 0xffffffff);
				else PixelOp.set(Applet.gPixelOp, 4, (heroMultyChangeTick<<1)*10, 0xffffffff);
			}
			if(heroMultyNum<10) {
				Graph.DrawImage(imgNumUerMulty, dumy_x-6, _y+dumy_y-100, 10, 0, 0, 2, 2, 0, Applet.gPixelOp);
				Graph.DrawNum_Ex(imgNumUerMulty, dumy_x-6, _y+dumy_y-100, 0, heroMultyNum, 0, 2, 100, 100, -1, false, 0, Applet.gPixelOp);
			}
			else {
				Graph.DrawImage(imgNumUerMulty, dumy_x-16, _y+dumy_y-100, 10, 0, 0, 2, 2, 0, Applet.gPixelOp);
				Graph.DrawNum_Ex(imgNumUerMulty, dumy_x-16, _y+dumy_y-100, 0, heroMultyNum, 0, 2, 100, 100, -1, false, 0, Applet.gPixelOp);
			}
		}
		
		// money
		int _tmp_x0 = _x + 330;
		int _tmp_y0 = _y + QY[7] + 18;
		Applet.tempString = Applet.ConvertMoneyString(CharacterManager.defaultHeroData.GetMoney(), 1);
		Applet.DrawOutlineString(_tmp_x0  - m_Player[0].gameData.coin_change_tick, _tmp_y0 + 4, 2, 1, 0xffb5f2f0, 0xff000000, Applet.tempString, 2, 4);
		if(m_Player[0].m_ShakeCnt>0) {
			Graph.DrawImage(imgIconGsb, _x - 240+80, _tmp_y0, 1, 0, 0, 0, 1, 0, null);
			Graph.DrawImage(imgNumGsb, _x - 207+80, _tmp_y0, m_Player[0].m_ShakeCnt, 0, 0, 1, 1, 0, null);
		}
		if(m_Player[0].m_PeeCnt>0) {
			Graph.DrawImage(imgIconGsb, _x - 198+80, _tmp_y0, 2, 0, 0, 0, 1, 0, null);
			Graph.DrawImage(imgNumGsb, _x - 162+80, _tmp_y0, m_Player[0].m_PeeCnt, 0, 0, 1, 1, 0, null);
		}
		
		_tmp_y0 = _y + QY[6] + 20;
		Applet.tempString = Applet.ConvertMoneyString(m_Player[1].gameData.GetMoney(), 1);
		Applet.DrawOutlineString(_tmp_x0 - m_Player[1].gameData.coin_change_tick , _tmp_y0 + 4, 2, 1, 0xffb5f2f0, 0xff000000, Applet.tempString, 2, 4);
		if(m_Player[1].m_ShakeCnt>0) {
			Graph.DrawImage(imgIconGsb, _x - 240+80, _tmp_y0, 1, 0, 0, 0, 1, 0, null);
			Graph.DrawImage(imgNumGsb, _x - 207+80, _tmp_y0, m_Player[1].m_ShakeCnt, 0, 0, 1, 1, 0, null);
		}
		if(m_Player[1].m_PeeCnt>0) {
			Graph.DrawImage(imgIconGsb, _x - 198+80, _tmp_y0, 2, 0, 0, 0, 1, 0, null);
			Graph.DrawImage(imgNumGsb, _x - 162+80, _tmp_y0, m_Player[1].m_PeeCnt, 0, 0, 1, 1, 0, null);
		}
		
		// p1 총점
		if(m_Player[0].m_VScore>0 || m_Player[0].m_GoCnt>0) {
			int _tmp_y = _y + QY[7] - 23;
			Graph.DrawImage(imgScoreFrame, _x, _tmp_y, 0, 0, 0, 1, 1, 0, null);
			if(m_Player[0].m_GoCnt>0) {
				Graph.DrawImage(imgIconGsb, _x + 295 - 302, _tmp_y, 0, 0, 0, 2, 1, 0, null);
				Graph.DrawImage(imgNumGsb, _x + 261 - 302, _tmp_y, m_Player[0].m_GoCnt, 0, 0, 1, 1, 0, null);
			}
			Graph.DrawImage(imgNumScore, _x + 332 - 302, _tmp_y, 10, 0, 0, 0, 1, 0, null);
			Graph.DrawNum(imgNumScore, _tmp_x0 - 302, _tmp_y - (m_Player[0].uiNumberChange[ 0 ] << 3), 0, m_Player[0].m_VScore, 2, 1, 0, false);
		}
		
		// p2 총점
		if(m_Player[1].m_VScore>0 || m_Player[1].m_GoCnt>0) {
			int _tmp_y = _y + QY[1] + 18;
			Graph.DrawImage(imgScoreFrame, _x, _tmp_y, 0, 1, 0, 1, 1, 0, null);
			if(m_Player[1].m_GoCnt>0) {
				Graph.DrawImage(imgIconGsb, _x + 295 - 302, _tmp_y, 0, 0, 0, 2, 1, 0, null);
				Graph.DrawImage(imgNumGsb, _x + 261 - 302, _tmp_y, m_Player[1].m_GoCnt, 0, 0, 1, 1, 0, null);
			}
			Graph.DrawImage(imgNumScore, _x + 332 - 302, _tmp_y, 10, 0, 0, 0, 1, 0, null);
			Graph.DrawNum(imgNumScore, _tmp_x0 - 302, _tmp_y - (m_Player[1].uiNumberChange[ 0 ] << 3), 0, m_Player[1].m_VScore, 2, 1, 0, false);
		}
	}
	
	public void BC_DrawBackObject(int _x, int _y) {
		int _tmp_int0;
		int _tmp_int1;
		int _tmp_x;
		int _tmp_y;
		int card;
		int pos;
		int _idx;
		int _depth;
		int _mode;
		
		BACKCARD[] bcard = m_BCard;
		
		if( throwCardCount==0 ) {
			for(int i=0; i<8; i++) {
				for(int j=0; j<12; j++) {
					if( bcard[j].backCard[i].card == 100 ) continue;
					
					// 쌓인 카드를 모두 
					if((_tmp_int0 = bcard[j].backCard[i].card)==100) break;
					_tmp_x = bcard[j].x + bcard[j].backCard[i].off_x;
					_tmp_y = bcard[j].y + bcard[j].backCard[i].off_y;
					
					if( bcard[j].backCard[i].angle == 0 ) {
						_tmp_int1 = bcard[j].backCard[2].card==100? i*30 : i*10;
						_tmp_x-=_tmp_int1;
						_tmp_y-=(i*10);
					}
					
					DrawBoardBackCard(_tmp_x, _tmp_y, bcard[j].backCard[i], 0, 0, 0xffffffff, 0, true);
					if( (_tmp_int1 = CheckMissionCard(_tmp_int0)) > 0 ) {
	                    // 미션카드 중에 3등수 카드 인가? 
						if( (_tmp_int1 & 2) != 0 ) Graph.DrawImage(imgIcon_mission, _tmp_x+48, _tmp_y-72, 0, 0, 0, 2, 0, 0, null);
	                }
				}
			}
		}
		else {	// stop 카드를
			for(int i=0; i<8; i++) {
				for(int j=0; j<12; j++) {
					if( bcard[j].backCard[i].card==100 ) continue;
					// 쌓인 카드를 모두 
					if((_tmp_int0 = bcard[j].backCard[i].card)==100) break;
					if( CheckInThrowCard(_tmp_int0)!=-1 ) continue;
	                
	                _mode=0;
	                _tmp_x = bcard[j].x + bcard[j].backCard[i].off_x;
	                _tmp_y = _y + bcard[j].y + bcard[j].backCard[i].off_y;
	                
	                if( m_PlayState==15 && _tmp_int0 < 48 ) {
	                	if( ((int)(g_BackEqualCard/4))==((int)(_tmp_int0/4)) ) {
	        				pos = tick % 10;
	        				if( pos>=5 ) pos = 10 - pos;
	        				_tmp_int0 = pos<<1;
	        				_mode = 2;
	                    }
	                }
	                
	                if( bcard[j].backCard[i].angle == 0 ) {
	                	_tmp_int1 = bcard[j].backCard[2].card==100? i*30 : i*10;		// 30:10
	                	_tmp_x-=_tmp_int1;
	                	_tmp_y-=(i*10);
	                
		                DrawBoardBackCard(_tmp_x, _tmp_y, bcard[j].backCard[i], _mode, _tmp_int0, 0xffffffff, 0, true);
		                if( (_tmp_int1 = CheckMissionCard(_tmp_int0)) > 0 ) {
		                    // 미션카드 중에 3등수 카드 인가? 
		                    if( (_tmp_int1 & 2) != 0 ) Graph.DrawImage(imgIcon_mission, _tmp_x+48, _tmp_y-72, 0, 0, 0, 2, 0, 0, null);
		                }
	                }
	                else {
	                	DrawBoardBackCard(_tmp_x, _tmp_y, bcard[j].backCard[i], _mode, _tmp_int0, 0xff0000ff, 0, true);
	                }
				}
			}
						
			// 최상단 카드
			for(int i=0; i<throwCardCount; i++) {
				throwCardBuf_tick[i]++;
				_idx = throwCardBuf_index[i];
				_depth = throwCardBuf_depth[i];
				if( (card=bcard[_idx].backCard[_depth].card)==100 ) continue;
				_mode = 0;
				_tmp_x = bcard[_idx].x + bcard[_idx].backCard[_depth].off_x;
				_tmp_y = _y + bcard[_idx].y + bcard[_idx].backCard[_depth].off_y;
				
				if( m_PlayState==15 && card < 48 ) {
	            	if( ((int)(g_BackEqualCard/4))==((int)(card/4)) ) {
	    				pos = tick % 10;
	    				if( pos>=5 ) pos = 10 - pos;
	    				card = pos<<1;
	    				_mode = 2;
	                }
		        }
	
	            if( bcard[_idx].backCard[_depth].angle == 0 ) {
		            _tmp_int0 = bcard[_idx].backCard[2].card==100? _depth*30 : _depth*10;	// 30:10
		            _tmp_x-=_tmp_int0;
		            _tmp_y-=(_depth*10);
	              
		            DrawBoardBackCard(_tmp_x, _tmp_y, bcard[_idx].backCard[_depth], _mode, card, 0xffffffff, 0, true);
		            if(throwCardBuf_tick[i]>=1 && throwCardBuf_tick[i]<=2) {
	                    PixelOp.set(Applet.gPixelOp, 2, Graph.ALPHA_MAX, 0xff000000);
	                    Graph.DrawImage(imgEff_card_strike, _tmp_x, _tmp_y, 0, 0, 0, 0, 42, 0, Applet.gPixelOp);
	                }
		        }
	            else {
	            	DrawBoardBackCard(_tmp_x, _tmp_y, bcard[_idx].backCard[_depth], _mode, card, 0xff0000ff, 0, true);
		            if(throwCardBuf_tick[i]>=1 && throwCardBuf_tick[i]<=4) {
		                if( throwCardBuf_tick[i]==1 ) {
		                    if( bcard[_idx].backCard[_depth].forceVec.y>0 && bcard[_idx].backCard[_depth].forceVec.x<0 ) {
		                        _tmp_int0 = 70;
		                        _tmp_int1 = -24;
		                        pos = 6;
		                    }
		                    else if( bcard[_idx].backCard[_depth].forceVec.y>0 ) {
		                        _tmp_int0 = -10;
		                        _tmp_int1 = -24;
		                        pos = 2;
		                    }
		                    else if( bcard[_idx].backCard[_depth].forceVec.x<0 ) {
		                        _tmp_int0 = 50;
		                        _tmp_int1 = 81;
		                        pos = 1;
		                    }
		                    else {
		                        _tmp_int0 = -10;
		                        _tmp_int1 = 81;
		                        pos = 0;
		                    }
		                    Graph.DrawImageRotate(imgEff_card_strike, _tmp_x, _tmp_y, 0, 0, 0, _tmp_int0, _tmp_int1, 0+bcard[_idx].backCard[_depth].angle, pos, 1, null);
		                }
		                else {
		                    if( bcard[_idx].backCard[_depth].forceVec.y>0 && bcard[_idx].backCard[_depth].forceVec.x<0 ) {
		                		_tmp_int0 = 83;
		                		_tmp_int1 = -10;
		                		pos = 6;
		                    }
		                    else if( bcard[_idx].backCard[_depth].forceVec.y>0 ) {
		                		_tmp_int0 = 3;
		                		_tmp_int1 = -10;
		                		pos = 2;
		                    }
		                    else if( bcard[_idx].backCard[_depth].forceVec.x<0 ) {
		                        _tmp_int0 = 63;
		                        _tmp_int1 = 95;
		                        pos = 1;
		                    }
		                    else {
		                        _tmp_int0 = 3;
		                        _tmp_int1 = 95;
		                        pos = 0;
		                    }
		                    
		                    PixelOp.set(Applet.gPixelOp, 1, 220-80 * (throwCardBuf_tick[i] -2), 0xff000000);
		                    Graph.DrawImageRotate(imgEff_card_strike, _tmp_x, _tmp_y, 0, 1, 0, _tmp_int0, _tmp_int1, 0+bcard[_idx].backCard[_depth].angle, pos, 1, Applet.gPixelOp);
		                }
		            }
	            }
			}
		}
		
		// 던저질 카드와 던저진 카드
        if(m_CardCur<cardMaxCount) {
            int _cnt0 = (60-m_CardCur)/2;
            int _tmp_y0;
            int _tmp_x0;
            int y;
            
            for(y=0; y<_cnt0; y++) {
            	_tmp_int0=(y*10)+60;
            	
                if(_tmp_int0>130) _tmp_int0=130;
                Graph.SetColor3(_tmp_int0, 10, 10);
                _tmp_x0 = dumy_x - y + 48;
                _tmp_y0 = _y + dumy_y - y - 72 + 2;
                Graph.DrawLine(_tmp_x0, _tmp_y0, _tmp_x0, _y+dumy_y-y+72);
                _tmp_x0 = dumy_x-y-48+2;
                _tmp_y0 = _y+dumy_y-y+72;
                Graph.DrawLine(_tmp_x0, _tmp_y0, dumy_x-y+48, _tmp_y0);
            }
            DrawBackCard(dumy_x - y + 2, _y + dumy_y - y + 2, 0, 53, 0, 0, 0, 0, false);
            
            // 아이템 뽑기 card turn 테스트
            if(Applet.itemBox.stackCardTurnView>0 && m_CurPlayer==0 && m_PlayState==15) {
                int cardNum = m_GameCard[m_CardCur];
                DrawBackCard(dumy_x - y + 1, _y + dumy_y - y + 1, 0, cardNum, 1, 15, 0, 0, false);
            }
            
        }else m_CardCur=m_CardCur;
	}

	public void DrawMissionUi(int _x, int _y, int offset0) {

		if(m_Mission[8]>0 && m_Mission[8]<=4) {
			int _tmp_x = _x - ((missionViewTick>20? 0 : 20-missionViewTick))*15 - 270;
			int _tmp_y = Graph.lcd_h - 945 + _y;
			
			Applet.gPixelOp.kind = 0;
			if(missionSuccessTick > 0) {
				PixelOp.set(Applet.gPixelOp, 4, missionSuccessTick*25, 0xffffffff);
			}
			Graph.DrawImage(imgMissionBoard, _tmp_x, _tmp_y - 5, 0, 0, 0, 1, 1, 0, Applet.gPixelOp);
			
			int _cnt = (120/m_Mission[8]);
			if( _cnt>76 ) _cnt = 76;
			
			Graph.DrawImage(imgNumMission, _tmp_x + 30, _tmp_y - 60, 10, 0, 0, 0, 1, 0, null);
			Graph.DrawImage(imgNumMission, _tmp_x + 45, _tmp_y - 60, m_Mission[4], 0, 0, 0, 1, 0, null);
			
			int _sx = (_cnt/2);
			_sx = _sx*(m_Mission[8]/2) + (_cnt/2)*(m_Mission[8]%2);
			if( m_Mission[8]>3 ) _sx = _tmp_x - _sx - 15;
			else _sx = _tmp_x - _sx;
			
			for(int i=0; i<m_Mission[8]; i++, _sx+=_cnt) {
				Graph.DrawImageScalePart(Applet.imgSmallCard, _sx, _tmp_y, 72, 108, (cardImgIdx[m_Mission[i]]%8)*72, (cardImgIdx[m_Mission[i]]/8)*108, 0, 0, 0, 70, 70, 1, 1, 0, 0, null);
				if( m_Player[0].CheckCardEatedCard(m_Mission[i])!=-1 ) Graph.DrawImage(imgCardArrow, _sx, _tmp_y + 35, 2, 0, 0, 1, 1, 0, null);
				else if( m_Player[1].CheckCardEatedCard(m_Mission[i])!=-1 ) Graph.DrawImage(imgCardArrow, _sx, _tmp_y + 35, 3, 0, 0, 1, 1, 0, null);
			}
			
			// mission success
			if( m_Mission[7]>=0 ) {
				int _size = 100;
				Applet.gPixelOp.kind = 0;
				if(missionSuccessTick > 0) {
					PixelOp.set(Applet.gPixelOp, 4, missionSuccessTick*25, 0xffffffff);
					_size += missionSuccessTick * 10;
				}
				
				Graph.DrawImageScale(imgSignSuccess, _tmp_x - 65, _tmp_y - 55, 0, 0, 0, _size, _size, 1, 1, 0, 0, Applet.gPixelOp);
			}

		}
	}
	
	public void DrawMissionPopup(myImage[] imgLevel, int playState, int missionCnt) {
		int _y;
		int _tmp_int = missionCnt>5? 5 : missionCnt;
		
		if( playState!=2 ) 
			_y = 680 - ((5-_tmp_int)*100) ;
		else
			_y = 680 - _tmp_int*100 ;
		
		Applet.DrawTitleWindow(Graph.lcd_cw, Graph.lcd_ch, 500, _y, 1, 1, 0xffffffff, 0, 2, null, null);
	}
	
	public void DrawPlayerHand( int x, int y, int kind, int flip, int size, int pixelKind, int z ) {

		if ( pixelKind <= 0 || pixelKind == 4 ) {
			Applet.gPixelOp_2.kind = 0;
			PixelOp.set( Applet.gPixelOp, 1, Graph.ALPHA_MAX, 0xFF000000 );
		} else {
			PixelOp.set( Applet.gPixelOp_2, pixelKind, z, 0xFF000000 );
			PixelOp.set( Applet.gPixelOp, pixelKind, z, 0xFF000000 );
		}

		size += 25;
		
		if ( flip == 0 ) {
			switch ( kind ) {
			case 0:
				Graph.DrawImageScale( Applet.imgHand_normal_finger, x - 16 * size / 100, y - 13 * size / 100, 0, 0, 0, size, size, 0, 0, 0, 0, Applet.gPixelOp_2);
				break;
			case 1:
				Graph.DrawImageScale( Applet.imgHand_normal, x - 34 * size / 100, y - 13 * size / 100, 0, 0, 0, size, size, 0, 0, 0, 0, Applet.gPixelOp_2);
				break;
			case 2:
				Graph.DrawImageScale( Applet.imgHand_normal, x - 34 * size / 100, y - 13 * size / 100, 0, 0, 0, size, size, 0, 0, 0, 0, Applet.gPixelOp_2);
				Graph.DrawImageScale( Applet.imgHand_normal_finger, x - 16 * size / 100, y - 13 * size / 100, 0, 0, 0, size, size, 0, 0, 0, 0, Applet.gPixelOp_2);
				break;
			case 3:
				Graph.DrawImageScale( Applet.imgHand_hang, x - 16 * size / 100, y - 32 * size / 100, 0, 0, 0, size, size, 0, 0, 0, 0, Applet.gPixelOp_2);
				break;
			case 4:
				Graph.DrawImageScale( Applet.imgHand_take, x - 29 * size / 100, y - 11 * size / 100, 0, 0, 0, size, size, 0, 0, 0, 0, Applet.gPixelOp_2);
				break;
			case 5:
				Graph.DrawImageScale( Applet.imgHand_hit, x - 24 * size / 100, y - 11 * size / 100, 0, 0, 0, size, size, 0, 0, 0, 0, Applet.gPixelOp);
				break;
			}
		} else {
			// flipped hands are drawn mirrored (transform 2) below the anchor
			switch ( kind ) {
			case 0:
				Graph.DrawImageScale( Applet.imgHand_normal_finger, x - 16 * size / 100, y + 13 * size / 100, 0, 0, 0, size, size, 0, 0, 2, 0, Applet.gPixelOp_2);
				break;
			case 1:
				Graph.DrawImageScale( Applet.imgHand_normal, x - 34 * size / 100, y + 13 * size / 100, 0, 0, 0, size, size, 0, 0, 2, 0, Applet.gPixelOp_2);
				break;
			case 2:
				Graph.DrawImageScale( Applet.imgHand_normal, x - 34 * size / 100, y + 13 * size / 100, 0, 0, 0, size, size, 0, 0, 2, 0, Applet.gPixelOp_2);
				Graph.DrawImageScale( Applet.imgHand_normal_finger, x - 16 * size / 100, y + 13 * size / 100, 0, 0, 0, size, size, 0, 0, 2, 0, Applet.gPixelOp_2);
				break;
			case 3:
				Graph.DrawImageScale( Applet.imgHand_hang, x - 16 * size / 100, y + 32 * size / 100, 0, 0, 0, size, size, 0, 0, 2, 0, Applet.gPixelOp_2);
				break;
			case 4:
				Graph.DrawImageScale( Applet.imgHand_take, x - 29 * size / 100, y + 11 * size / 100, 0, 0, 0, size, size, 0, 0, 2, 0, Applet.gPixelOp_2);
				break;
			case 5:
				Graph.DrawImageScale( Applet.imgHand_hit, x - 24 * size / 100, y + 11 * size / 100, 0, 0, 0, size, size, 0, 0, 2, 0, Applet.gPixelOp_2);
				break;
			}
		}
	}
	
	
	public int GetAiLevel() {
		return ClbUtil.GetUnpackValueCipher( Applet.testValue, aiLevel );

	}

	public void SetAiLevel( int val ) {
		aiLevel = ClbUtil.PackValueCipher( Applet.testValue, val );
	}

	public int GetAiSection() {
		return ClbUtil.GetUnpackValueCipher( Applet.testValue, aiSection );

	}

	public void SetAiSection( int val ) {
		aiSection = ClbUtil.PackValueCipher( Applet.testValue, val );
	}

	public void InitAiData() {
		uluck_max = 0;
		ai_userBakSkipStage = 0;
		ai_comKissCnt = 0;
		ai_comServiceChangeCnt = 0;

	}

	public void InitAiStage() {

		if (Applet.itemBox.GetCheckItemReplay() == 1)
			return;

		if (straightLose > 0) {
			uluck_max += straightLose * 4;

			uluck_max += ClbUtil.Rand_2(m_Player[1].m_GoCnt, m_Player[1].m_GoCnt * 3);

		} else {
			uluck_max -= 5;
			if (uluck_max < -5)
				uluck_max = -5;
		}

		ai_comServiceChangeCnt = 0;
		ai_comBeforeTurnCard = -1;
		if (ai_userBakSkipStage > 0)
			ai_userBakSkipStage--;

		if (ai_comKissCnt > 0)
			ai_comKissCnt--;

	}
	
	public int PY_LuckyStageInit( int luckLv ) {

		if (Applet.itemBox.GetCheckItemReplay() == 1)
			return 0;

		GamePlayer pUser = m_Player[0];
		GamePlayer pCom = m_Player[1];

		if (luckLv < 0)
			luckLv = 2 * Applet.themaManager.GetData(0);

		int luckSection = 0;
		if (luckLv < 10)
			luckSection = 0;
		else if (luckLv < 20)
			luckSection = 1;
		else if (luckLv < 30)
			luckSection = 2;
		else
			luckSection = 3;

		SetAiLevel(luckLv);
		SetAiSection(luckSection);

		InitAiStage();

		int luckBigChoCount = 0;
		int luckChoCount = 0;

		if (luckSection == 3)
			return 0;
		else if (luckSection == 0) {
			luckBigChoCount = ClbUtil.Rand_2(1, 4);

		} else {

			luckBigChoCount = ClbUtil.Rand(3);

		}

		if (luckSection == 0)
			luckChoCount += 1;

		if (straightLose > 1) {

			luckChoCount += ClbUtil.Rand(Math.min(straightLose - 1, 3 - luckSection) + 1);

		}

		int j = 29;

		// swap cards 48..51 in dealt slots 9..13 / 23..27 with stack cards
		if (luckBigChoCount > 0) {
			for (int i = 9; i <= 27; ++i) {
				if (!((i >= 9 && i <= 13) || (i >= 23 && i <= 27)))
					continue;

				if (!(m_GameCard[i] >= 48 && m_GameCard[i] < 52))
					continue;

				if (ClbUtil.Rand(100) < 80) {
					int bak = cardMaxCount - 2;
					int max1 = CountSpecialCardStackCard(8, 29, bak);

					j = IndexSpecialGameCardRange(29, bak, 8, ClbUtil.Rand(max1));

				} else {
					int bak = cardMaxCount - 2;
					int max1 = CountSpecialCardStackCard(6, 29, bak);

					j = IndexSpecialGameCardRange(29, bak, 6, ClbUtil.Rand(max1));

				}

				if (j != -1) {

					int tmp = m_GameCard[j];
					m_GameCard[j] = m_GameCard[i];
					m_GameCard[i] = (byte) tmp;

					luckBigChoCount--;
				}

				if (luckBigChoCount <= 0)
					break;

			}

		}

		// swap cards of value 1 in dealt slots 4..8 / 18..22 with stack cards
		if (luckChoCount > 0) {

			for (int i = 4; i <= 27; ++i) {
				if (!((i >= 4 && i <= 8) || (i >= 18 && i <= 22)))
					continue;

				if (CardValue[m_GameCard[i]] == 1) {

					if (ClbUtil.Rand(100) < 60) {
						int bak = cardMaxCount - 2;
						int max1 = CountSpecialCardStackCard(4, 29, bak);

						j = IndexSpecialGameCardRange(29, bak, 4, ClbUtil.Rand(max1));

					} else {
						int bak = cardMaxCount - 2;
						int max1 = CountSpecialCardStackCard(5, 29, bak);

						j = IndexSpecialGameCardRange(29, bak, 5, ClbUtil.Rand(max1));

					}

					if (j != -1) {

						int tmp = m_GameCard[j];
						m_GameCard[j] = m_GameCard[i];
						m_GameCard[i] = (byte) tmp;

						luckChoCount--;
					}

					if (luckChoCount <= 0)
						break;

				}

			}
		}

		// same for slots 0..3 / 14..17 when player 1 won the last game
		if (m_Winner == 1) {
			int maxChoJen = 0;
			for (int i = 0; i < 18; ++i) {
				if (!((i >= 0 && i <= 3) || (i >= 14 && i <= 17)))
					continue;

				if (!(m_GameCard[i] >= 48 && m_GameCard[i] < 52))
					continue;

				maxChoJen++;
			}

			int luckTotal = luckBigChoCount + luckChoCount;
			
			if ( maxChoJen > 1 ) {
				luckTotal += maxChoJen - 1;
				maxChoJen = Math.min(maxChoJen, luckTotal);
				
			} else {
				maxChoJen = luckTotal;
			}
			
			if (maxChoJen > 0) {
				
				for (int i = 0; i < 18; ++i) {
					if (!((i >= 0 && i <= 3) || (i >= 14 && i <= 17)))
						continue;

					if (!(m_GameCard[i] >= 48 && m_GameCard[i] < 52))
						continue;

					j = IndexSpecialGameCardRange(29, cardMaxCount - 2, 8, ClbUtil.Rand(CountSpecialCardStackCard(8, 29, cardMaxCount - 2)));

					if (j != -1) {

						int tmp = m_GameCard[j];
						m_GameCard[j] = m_GameCard[i];
						m_GameCard[i] = (byte) tmp;

						maxChoJen--;
					}

					if (maxChoJen <= 0)
						break;

				}
			}

		}

		// break up four cards of one month in the current player's hand
		if (PY_Check4Card(m_CurPlayer, 0)) {
			int muf = m_Player[m_CurPlayer].m_ChoCard[0] / 4;
			for (int i = 0; i < 18; ++i) {
				if (!((i >= 0 && i <= 3) || (i >= 14 && i <= 17)))
					continue;

				if (m_GameCard[i] / 4 == muf) {

					j = IndexSpecialGameCardRange(29, cardMaxCount - 2, 8, ClbUtil.Rand(CountSpecialCardStackCard(8, 29, cardMaxCount - 2)));

					if (j != -1) {

						int tmp = m_GameCard[j];
						m_GameCard[j] = m_GameCard[i];
						m_GameCard[i] = (byte) tmp;
					}

				}
			}
		}

		return 1;
	}
	
	public int PY_DifficultyTurnMix() {

		if (Applet.itemBox.stackCardTurnView > 0)
			return -1;

		if (m_CardCur > cardMaxCount - 4)
			return -1;

		boolean success = false;

		int luckSection = GetAiSection();
		GamePlayer pUser = m_Player[0];
		GamePlayer pCom = m_Player[1];

		if (m_CurPlayer == 1 && m_GameCard[m_CardCur] >= 48 && m_GameCard[m_CardCur] < 52) {

			// no two such cards in a row for the computer
			if (ai_comBeforeTurnCard >= 48 && ai_comBeforeTurnCard < 52) {

				int bak = cardMaxCount - 2;

				ChangeStackCardIndex(m_CardCur, ClbUtil.Rand_2(m_CardCur + 1, bak));
				ai_comBeforeTurnCard = m_GameCard[m_CardCur];
				return 1;

			}

			if (ai_comServiceChangeCnt == 0 && pCom.GetServiceCardCount_MyCard(0) + pCom.GetServiceCardCount(0) > luckSection
					&& ClbUtil.Rand(200) > 50 + GetAiLevel()) {

				int j = m_CardCur;
				ChangeStackCardIndex(j, j + 1);

				ai_comServiceChangeCnt++;

				ai_comBeforeTurnCard = m_GameCard[m_CardCur];
				return 1;

			}

			ai_comBeforeTurnCard = m_GameCard[m_CardCur];
			return -1;
		}

		int backListIndex = IndexFamilyCard_BackCard(m_GameCard[m_CardCur]);
		if (backListIndex != -1) {

			if (ClbUtil.Rand(100) < 30 || ai_userBakSkipStage <= 0) {

				int backCnt = GetBackCount(backListIndex);

				if (backCnt == 3) {

					int mc = m_BCard[backListIndex].backCard[0].card;
					int su = pPy.m_SelCard;
				}

				if (!success && backCnt >= 3 && (m_BCard[backListIndex].backCard[0].card >> 2) != (pPy.m_SelCard >> 2) && ClbUtil.Rand(8) < ai_userBakSkipStage) {

					int j = m_CardCur;
					ChangeStackCardIndex(j, j + 1);

					ai_userBakSkipStage = 2 + luckSection;
					success = true;
				}

			}

			if (!success && ai_comKissCnt <= 0 && m_CardCur < cardMaxCount - 3 && GetBackCount(backListIndex) == 1 && (m_BCard[backListIndex].backCard[0].card >> 2) == (pPy.m_SelCard >> 2) && (pCom.m_SelCard >> 2) == (m_GameCard[m_CardCur] >> 2)) {
				// push the matching turn card further down the stack
				int j = ClbUtil.Rand_2(m_CardCur + 1, cardMaxCount - 2);
				ChangeStackCardIndex(m_CardCur, j);

				ai_comKissCnt = 1 + luckSection;
				success = true;

			}

		}

		ai_comBeforeTurnCard = m_GameCard[m_CardCur];
		return success ? 1 : -1;
	}
	
	// 고스톱을 결정한다. (1: 고, 0: 스톱)
	public int PY_GetComGoStop(){
        GamePlayer self = m_Player[0];
        GamePlayer py = m_Player[1];

        int my_score =PY_GetScore(0, 31);
        int py_score = PY_GetScore(1, 31);

        int self_1_danger = self.GetCardCount(8);
        int py_1_danger = py.GetCardCount(8);

        if (GetAiLevel() < 80 && py.m_GoCnt > ((GetAiLevel() / 20) + 2))
        {
            if (ClbUtil.Rand(100) < 30)
                return 1;		// 고!!!!
            else
                my_score += (3 - (GetAiLevel() / 20));
        }
        else if (GetAiLevel() < 80 && py.m_GoCnt > ((GetAiLevel() / 20) + 4))
            return 1;		// 고!!!!

        if (my_score >= 6)
            return 1;

        // add_s: 더해지는 점수, sub_s: 빼지는 점수 (danger, sub_cnt 는 각각의 횟수)
        int danger, cnt, add_s, sub_cnt, sub_s;
        danger = cnt = add_s = sub_cnt = sub_s = 0;
        for (int i = 0; i < 4; ++i)
        {
            if (self.m_MkCkFlg[i + 2] >= 0 && self.m_MkCk[i + 2] != 3 && py.m_MkCk[i + 2] != 3)
            {
                int f_card = SpecialCardCount_HasGroup(1, i);
                int py_mk = py.m_MkCk[i + 2];
                int py_hand = py.GetCardCount_MyCard(i);
                if (py_mk + py_hand + f_card > 2)
                    if ((py_mk > 0 && f_card == 0) || f_card == 1)
                    {
                        if (f_card == 1){
                            int f_idx = IndexSpecialCard(1, i, 0, 1);
                            if (f_idx >= 0){
                                f_idx = py.IndexFamilyCardMyCard(f_idx, 0);
                                if (f_idx < 0 || py.NumCard[f_idx] != 4)
                                    continue;
                            }
                        }

                        cnt = (i == 0) ? 5 : 3;
                        if (cnt > 0)
                        {
                            sub_s += cnt;
                            ++sub_cnt;
                        }
                    }

                if (self.m_MkCk[i + 2] == 2 && py_hand == 0)
                {
                    if (f_card == 1){
                        int f_idx = IndexSpecialCard(1, i, 0, 1);
                        if (f_idx >= 0){
                            f_idx = py.IndexFamilyCardMyCard(f_idx, 0);
                            if (f_idx < 0 || py.NumCard[f_idx] != 4)
                                continue;
                        }
                    }

                    cnt = (i == 0) ? 5 : 3;
                    if (cnt > 0)
                    {
                        add_s += cnt;
                        ++danger;
                    }
                }
            }
        }

        int c1 = SpecialCardCount_HasGroup(1, 5);
        int py_danger = py.GetCardCount_MyCard(5);
        int py_pi_cnt = py.GetSpecialCardCount(0);
        int my_pi_cnt = self.GetSpecialCardCount(0);
        if (py_pi_cnt + my_pi_cnt < 5)
        {
            if (py_pi_cnt + py_danger + c1 > 2)
            {
                cnt = 0;
                if (py_pi_cnt == 2)
                {
                    if (py_danger == 0)
                    {
                        int f_idx = IndexSpecialCard(1, 5, 0, 1);
                        if (f_idx >= 0){
                            f_idx = py.IndexFamilyCardMyCard(f_idx, 0);
                            if (f_idx >= 0 && py.NumCard[f_idx] == 4)
                                cnt = 3;
                        }
                    }
                    else
                        cnt = 3;

                    if (cnt > 0)
                    {
                        ++sub_cnt;
                        sub_s += cnt;
                    }
                }
                else if (my_pi_cnt == 0 && py_pi_cnt + py_danger + c1 == 5)
                {
                    if (py_pi_cnt > 2)
                    {
                        if (c1 == 0 || c1 == 1)
                        {
                            cnt = ClbUtil.Rand_2(5, 11);
                            if (c1 == 1){
                                int f_idx = IndexSpecialCard(1, 5, 0, 1);
                                if (f_idx >= 0){
                                    f_idx = py.IndexFamilyCardMyCard(f_idx, 0);
                                    if (f_idx < 0 || py.NumCard[f_idx] != 4){
                                        cnt = 0;
                                    }
                                }
                                else
                                    cnt = 0;
                            }
                            if (cnt > 0)
                            {
                                sub_s += cnt;
                                ++sub_cnt;
                            }
                        }
                    }
                }
            }
            if (c1 + my_pi_cnt >= 2)
            {
                if (my_pi_cnt == 2)
                {
                    cnt = 3;
                    add_s += cnt;
                    ++danger;
                }
                else if (py_pi_cnt + py_danger == 0 && my_pi_cnt >= 3)
                {
                    if (my_pi_cnt == 4)
                        cnt = 15;
                    else
                        cnt = ClbUtil.Rand_2(1, 6);

                    add_s += cnt;
                    ++danger;
                }
            }
        }

        if (CountBBak() > 0)
        {
            for (int idx = 0; idx < 12; ++idx)
            {
                int cRate = m_BCard[idx].backCard[2].card;
                if (cRate != 100)
                {
                    int cCard = m_BCard[idx].backCard[0].card;
                    int sFamily = CardFamilyCount_HasGroup(3, cCard);
                    if (sFamily > 0)
                    {
                        py.Copy_TestEatCard();
                        for (int xx = 0; xx < 8; ++xx)
                        {
                            int cCardNum = m_BCard[idx].backCard[xx].card;
                            if (cCardNum >= 52)
                                break;
                            py.SetGetCard_TestEatCard(cCardNum, 1);
                        }
                        int num = 1;
                        for (int i = 0; i < 3; ++i)
                        {
                            if (py.m_PeeBuf[i] >> 2 == cCard >> 2)
                            {
                                num = 2;
                                break;
                            }
                        }

                        int my_new_score = 0;
                        cCard = py.GetScore_TestEatCard(0xFF);
                        if (py_1_danger < 10)
                        {
                            num += py_1_danger;
                            if (num >= 10)
                            {
                                num -= 9;
                                cCard += num;
                            }
                        }
                        else
                            cCard += num;

                        my_new_score = cCard - py_score;

                        sub_s += my_new_score;
                        ++sub_cnt;
                    }
                    else
                    {
                        self.Copy_TestEatCard();
                        for (int xx = 0; xx < 8; ++xx)
                        {
                            int cCardNum = m_BCard[idx].backCard[xx].card;
                            if (cCardNum >= 52)
                                break;
                            self.SetGetCard_TestEatCard(cCardNum, 1);
                        }
                        int num = 1;
                        for (int i = 0; i < 3; ++i)
                        {
                            if (self.m_PeeBuf[i] >> 2 == cCard >> 2)
                            {
                                num = 2;
                                break;
                            }
                        }

                        int my_new_score = 0;
                        cCard = self.GetScore_TestEatCard(0xFF);
                        if (self_1_danger < 10)
                        {
                            num += self_1_danger;
                            if (num >= 10)
                            {
                                num -= 9;
                                cCard += num;
                            }
                        }
                        else
                            cCard += num;

                        my_new_score = cCard - my_score;

                        add_s += my_new_score;
                        ++danger;
                    }
                }
            }
        }

        int eated = self.CheckCardEatedCard(32);
        int extra_s;
        if (eated >= 0 && self.m_GetCard_pee[eated] != 32 && self_1_danger > 8)
            extra_s = (self_1_danger == 9) ? 1 : 2;
        else
            extra_s = 0;

        int py_service_hand = py.GetServiceCardCount_MyCard(0);
        int service_cnt = py.GetServiceCardCount(0) + self.GetServiceCardCount(0) + py_service_hand;
        if (service_cnt < 4)
        {
            int service_left = 10 - (py.GetServiceCardCount_MyCard(1) + py.GetServiceCardCount(1)
                    + self.GetServiceCardCount(1));
            int service_add = ClbUtil.Rand_2(3, (service_left > 5 ? 5 : service_left) + (4 - service_cnt) + 1);
            int base_cnt = self_1_danger + extra_s;
            if (base_cnt <= 8)
            {
                // 9장을 넘는 만큼만 반영한다.
                int sum_cnt = base_cnt + service_add;
                if (sum_cnt > 9)
                    service_add = sum_cnt - 9;
                else
                    service_add = 0;
            }
            extra_s += service_add;
        }

        int lucky = 0;
        SpecialCardCount_HasGroup(1, 9);
        int f_card = SpecialCardCount_HasGroup(1, 4);
        int six = SpecialCardCount_HasGroup(1, 8);

        if (add_s > 2 && danger > 1)
            add_s /= danger;

        if (f_card + six > 0)
        {
            lucky = ClbUtil.Rand_2(2, 4);
            if (self_1_danger >= 10)
                add_s += lucky;
            else if (self_1_danger + lucky >= 10)
                add_s += self_1_danger + lucky - 9;
        }

        if (add_s < 4){
            if (self.GetCardCount(7) >= 4 && SpecialCardCount_HasGroup(1, 7) > 0)
                ++add_s;
            if (self.GetCardCount(6) >= 4 && SpecialCardCount_HasGroup(1, 6) > 0)
                ++add_s;
        }

        int sub = ((sub_s > 2 && sub_cnt > 1) ? sub_s / sub_cnt : sub_s) >> 1;

        // 상대방이 위험하다..계산..
        int trend = 1 - py.trend_danger;
        if (my_score > 1 && my_score + extra_s + add_s - sub + trend >= 7)
            return 1;

        if (GetAiLevel() < 100 && py.m_GoCnt > 1)
        {
            int for_luck = uluck_max;
            if (for_luck > 10)
            {
                int my_real_s = add_s + ClbUtil.Rand(for_luck / 5);
                if (my_score > 1 && my_score + extra_s + my_real_s - sub >= 6){
                    uluck_max -= 10;
                    return 1;
                }
            }
        }
        return 0;
    }
    
    private int CheckBoosterJocboSuccess(int j_math, int en)
	{
		return 1;
	}

	private int CheckBoosterJocboMulty(int j_math)
	{
		return 1;
	}

	@Override public void ChangeProcState(int new_proc_state) {
	}

	@Override public void UpdateProcState() {
		
	}

	@Override public void DrawEffect() {
		
	}

	@Override public void DrawTutorial(int nw, int nh, int fnum) {
		
	}

	@Override public boolean TouchClick(int mou_x, int mou_y) {
		return true;
	}

	@Override public boolean TouchDrag(int mou_x, int mou_y) {
		return true;
	}

	@Override public boolean TouchRelease(int mou_x, int mou_y) {
		return true;
	}

	@Override public void GameStart() {//게임시작
	}

	@Override public boolean InitSetting(int en) {
		return true;
	}

	@Override	public int GetStepState() {
		return 0;
	}
	
	@Override public void SetStepState(int new_state, int prev_state, int cBuy_val) {
	}
	
	private void PushDrawGageIncrease(int adWay) {
	}

	public int PY_UserHelpAfter() {
		return -1;
	}
	
	@Override public  int GetMissionGageCnt_Game() {
		return 0;
	}

	@Override public void SetMissionGageCnt_Game(short in_val) {
		
	}

	@Override public void AddMissionGageCnt_Game(int in_val) {
		
	}

	@Override public int GetMissionGageMaxCnt_Game() {
		return 0;
	}

	public int GetCardGroup(int c) {
		if(c<5){
			return 3;
		}else if(c<10){
			return 2;
		}else if(c<100){
			return 1;
		}
		return 0;
	}

	@Override public void AddChipCount_Game(long in_val) {
		
	}

	@Override public long GetChipCount_Game() {
		return 0;
	}

	@Override public void SetChipCount_Game(long c) {
	}

	@Override public void AddCurChip_Game(long in_val) {
		
	}

	@Override public long GetCurChip_Game() {
		
		return 0;
	}

	@Override public void SetCurChip_Game(long c) {
		
	}

	@Override public void ApplyAddChipCount() {
	}

	@Override public void ApplyBettingUp() {
		
	}

	public boolean FreePlayerHand() {
		return true;
	}

	/**
	 * Rebuilds the table's touch buttons for the current process and play state. Each button
	 * sits where its control is drawn and returns the key InputProcess reads there.
	 */
	@Override public void TouchSetting(int param1, int param2) {
		TouchScreen.initTouch();
		switch (m_CurrentPro) {
		case 2:
			// the two face-down cards of the draw for the first turn
			SetTableButton(14, Graph.lcd_cw - 80, Graph.lcd_ch - 60, 140, 200, 0);
			SetTableButton(15, Graph.lcd_cw + 80, Graph.lcd_ch - 60, 140, 200, 0);
			break;
		case 41:
			TouchScreen.SetFullScreen(0, 0);
			break;
		case 50:
			if (m_PlayState == 15 && m_CurPlayer == 0) {
				// The hand as PY_DrawMyCard lays it out: slots 0-5 on the lower row, 6-9 right to
				// left above. Slot n returns key n+1, slot 9 key 0, with the slot as param. Every
				// slot gets one, since a service card can fill a slot later in the turn; CheckButton
				// refuses the empty ones.
				int x = hasCardPosX + 58, y = hasCardPosY + 87, n = CARD_GAP_X + 116;
				for (int i = 0; i < 10; i++, x += n) {
					if (i == 6) {
						x -= n;
						y -= 174;
						n = -n;
					}
					SetTableButton((i + 1) % 10, x, y, 116, 174, i);
				}
				if (m_Mission[9] != 0)
					SetTableButton(11, dumy_x, dumy_y + 150, 120, 120, 0);
				// held on the captured cards, the hand shrinks to show them (viewEatCard)
				SetTableButton(10, Graph.lcd_cw, QY[7] + 48, Graph.lcd_w, 150, 0);
			} else if (m_PlayState >= 50 && m_PlayState <= 53) {
				if (bViewBoard) {
					TouchScreen.SetFullScreen(0, 0);
					break;
				}
				// go / stop, or the two cards to choose from, and the board view
				SetTableButton(14, dumy_x - 120, Graph.lcd_ch - 120, 200, 200, 0);
				SetTableButton(15, dumy_x + 120, Graph.lcd_ch - 120, 200, 200, 0);
				SetTableButton(10, Graph.lcd_cw, Graph.lcd_h - 210, 200, 100, 0);
			}
			break;
		case 60:
			if (m_step == 1) {
				// the push question's yes and no
				SetTableButton(16, Graph.lcd_cw - 150, Graph.lcd_ch + 85, 240, 100, 0);
				SetTableButton(17, Graph.lcd_cw + 150, Graph.lcd_ch + 85, 240, 100, 0);
				break;
			}
			if (m_step == 2) {
				TouchScreen.SetFullScreen(0, 0);
				break;
			}
			if (Applet.skillBox.specialBuy >= 0 && Applet.skillBox.specialBuy < 4) {
				SetTableButton(17, Graph.lcd_cw + 300, Graph.lcd_ch - 200, 100, 100, 0);
				SetTableButton(10, Graph.lcd_cw, Graph.lcd_ch + 265, 400, 150, 0);
				break;
			}
			if (!bViewBoard) {
				int y = Graph.lcd_h - 210;
				if (CharacterManager.defaultHeroData.GetMoney() > 0 && CharacterManager.enemyData.GetMoney() > 0) {
					SetTableButton(15, Graph.lcd_cw - 260, y, 160, 90, 0);
					if (m_Winner == 0 && m_PushCnt < pushMaxNum)
						SetTableButton(14, Graph.lcd_cw - 85, y, 160, 90, 0);
					SetTableButton(16, Graph.lcd_cw + 90, y, 160, 90, 0);
					SetTableButton(17, Graph.lcd_cw + 265, y, 160, 90, 0);
				} else {
					SetTableButton(17, Graph.lcd_cw, y - 20, 300, 90, 0);
				}
				SetTableButton(11, Graph.lcd_cw + 220, Graph.lcd_ch - 250, 160, 70, 0);
				if (Applet.netManager.adControl.CheckAvailRvBtn(1, 0, 0))
					SetTableButton(12, Graph.lcd_cw + 260, Graph.lcd_ch + 60, 120, 120, 0);
				SetTableButton(13, Graph.lcd_w - 60, QY[7] - 58, 100, 100, 0);
				// touch-me: the reward-video offer (param 3) and the character (param 1)
				if (CharacterManager.defaultHeroData.touchmeAdsViewTick > 0 && Applet.netManager.adControl.CheckAvailRvBtn(3, 0, 0))
					SetTableButton(20, Graph.lcd_cw - 200, 150, 200, 120, 3);
				SetTableButton(20, Graph.lcd_cw, Graph.lcd_ch + 200, 400, 500, 1);
			}
			SetTableButton(10, Graph.lcd_cw - 270, Graph.lcd_ch + 60, 120, 100, 0);
			break;
		}
	}

	void SetTableButton(int key, int x, int y, int w, int h, int param) {
		TouchScreen.mButton[TouchScreen.button_count++].SetButton(key, x, y, w, h, 1, 1, 0, param);
	}

	@Override public int GetProcState() {
		return m_CurrentPro;
	}
}
