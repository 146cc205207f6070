/*
 * Runs one gostop match on static state. Init selects Game_Gostop as curGame, resets the drag,
 * coin, chip-animation and touch-me fields, and enters READY. LoadResource and FreeResource
 * bracket a play session's effects, images, character and background music. Each frame, Update
 * either yields to the script runner or advances the drag, character, chip counters, scenes and
 * curGame, then the state machine in UpdateGameState; Paint draws the game, the coin scene, the
 * touch-me prompt and the END fade or the PLAYRESULT window. Money helpers change the hero and
 * enemy balances, save them and start the counter animations, while bet tables are scaled by the
 * betting-up multiplier.
 */
package com.ellator.game.maniagost.game;

import com.ellator.game.maniagost.Applet;
import com.ellator.game.maniagost.EffectList;
import com.ellator.game.maniagost.TouchDragArea;
import com.ellator.game.maniagost.TouchScreen;
import com.ellator.game.maniagost.cdata.GameEvtAction;
import com.ellator.game.maniagost.cdata.GameInterface;
import com.ellator.game.maniagost.cdata.Sound;
import com.ellator.game.maniagost.cons;
import com.ellator.game.maniagost.data.CharacterManager;
import com.ellator.game.maniagost.game.gostop.GamePlayer;
import com.ellator.game.maniagost.game.gostop.Game_Gostop;
import com.ellator.game.maniagost.lib.ClbLoader;
import com.ellator.game.maniagost.lib.ClbTextData;
import com.ellator.game.maniagost.lib.ClbUtil;
import com.ellator.game.maniagost.lib.Graph;
import com.ellator.game.maniagost.lib.PixelOp;
import com.ellator.game.maniagost.lib.myImage;

/**
 * Every member is static, so only one match can exist at a time and every caller shares these
 * fields; Init must run before LoadResource, Update or Paint, because those use curGame,
 * gameGostop and touchDragChar.
 */
public class GameMain {
	
	/**
	 * Key code and countdown set by SetPressKey; Init sets the key to -1 and Update counts
	 * press_tick down to 0.
	 */
	public static int press_key;
	public static int press_tick;

	/**
	 * When true, Update stops following the drag and calls ReturnPosInit each frame until it
	 * reports arrival, then clears the flag.
	 */
	public static boolean bReturnDragChar;
	public static myImage imgEffSpot;

	/**
	 * Frames spent in the current gameState; ChangeGameState sets it to 0 and UpdateGameState adds
	 * 1 at the start of each frame.
	 */
	public static int gameState_tick;
	public static int runStartTick;
	/**
	 * Stored packed by SetBettingUpStep, so read it only through GetBettingUpStep.
	 */
	private static byte bettingUpStep;
	public static myImage[] imgTemp = new myImage[3];
	public static final byte EFFECT_MAXNUM = 1;
	public static int touchGage;
	public static int touchGageChangeTick;
	public static final int TOUCH_GAGE_MAXNUM = 5000;
	public static int missionGageChangeTick;
	public static int chipAniCnt;
	public static int comChipChange_tick;
	public static int myChipChange_tick;
	/**
	 * Counter animation offset for the hero's chips; Update moves it by myChipInc toward zero on
	 * even ticks and clears both fields once it reaches or passes zero.
	 */
	public static long myChipGap;
	/**
	 * Counter animation offset for the enemy's chips, set by AddCoinEnemy for changes of 100 or
	 * more and run down by Update like myChipGap.
	 */
	public static long comChipGap;
	public static int stepStore;
	public static int scoreBoardY;
	public static int countBoardY;
	/**
	 * Vertical offset of the touch-me element: InputKey pushes it up (negative) and Update eases
	 * it back, clamped to [-ui_draw_y, 0].
	 */
	public static int touchmeMoveUp;
	public static int touchmeInc;
	public static int touchmeDec;
	/**
	 * Coins made by touch-me presses so far; while it is nonzero DrawTouchMe skips the touch-me
	 * balloon.
	 */
	public static int touchmeChipStack;
	/**
	 * Stored packed by SetCurGameBatIndex, so read it only through GetCurGameBatIndex.
	 */
	private static int curGameBatIndex;
	public static long myChipInc;
	public static long comChipInc;
	public static long startMedalTime;
	public static long beforeMedalTime;
	public static TouchDragArea touchDragChar;
	public static GameEvtAction gameEvent = new GameEvtAction();
	public static SceneCharacter sceneChar = new SceneCharacter();
	public static MoveApplyEffectManager moveApplyEffect = new MoveApplyEffectManager();
	public static SceneCoin sceneCoin = new SceneCoin();
	public static final int TABLE_BET_HAS_MONEY_PER = 1*10;	// 보유금에 대한 베팅 최대값(/10)
	
	public static int ui_draw_y;
	public static int board_draw_x;
	public static int board_draw_y;
	public static float gameOperationLimit = 1.1f;
	public static final byte GAME_EFF_MISSION_SUCCESS		= 1;
	public static final byte GAME_EFF_GAME_LEVEL_SUCCESS 	= 2;
	public static final byte GAME_EFF_COMBO 				= 3;

	/**
	 * The three result accumulators below are stored packed and change only through their Set, Get
	 * and Add methods.
	 */
	private static int resRillRotCnt;
	private static long resGainChip;
	private static long resStackGainChip;

	/**
	 * ResultPlusMinusChip switches to GAME_STATE_PLAYRESULT each time the rotation count reaches a
	 * multiple of this.
	 */
	public static final int RESULT_RILL_CNT = 100;
	/**
	 * GetBettingUpStep clamps the stored step into 0..BETTING_UP_MAXNUM-1.
	 */
	public static final int BETTING_UP_MAXNUM = 4;
	public static final int BET_CHIP_MAXNUM = 6;

	/************* GAME INFORMATION **********/
	public static final byte GAME_KIND_MAXNUM		 =1;
	public static final byte GAME_KIND_GOSTOP		 =0;
	public static int gameKind;
	public static String gameName[]={"고스톱","Roulette","Black Jack","Baccarat","Sic bo","Video Poker","Video Slots","Pachi Slot","Texas Hold’em","Caribbean Poker","Three Card Poker"};
	public static GameInterface curGame;
	/**
	 * Bet amount per slot index; SlotBetMoneyByIndex multiplies it by GetBettingUpMulty.
	 */
	public static int slotBattingCnt[] =  {10,20,50,100,500,1000,5000,10000};
	/**
	 * Minimum balance needed for each slot index before the multiplier, shares its indices with
	 * slotBattingCnt, and is ordered so the scans in SlotBatMaxIndex work from the top.
	 */
	public static long slotBatHasMoney[] = {10000,10000,50000,100000,500000,1000000,5000000,10000000};
	/**
	 * Bet amount per table index, scaled by GetBettingUpMulty in TableBetMoneyByIndex and
	 * CheckTablePlusBatEnable.
	 */
	public static int tableBattingCnt[] = {500,1000,10000,100000,1000000,10000000};
	/**
	 * Minimum balance needed for each table index before the multiplier; it has as many entries as
	 * tableBattingCnt.
	 */
	public static long tableBatHasMoney[] = {5000,5000,20000,100000,500000,5000000};

	public static String cardJockboName[]={"ONE PAIR","TWO PAIR","3 OF A CARD","STRAIGHT","FLUSH","FULL HOUSE","4 OF A CARD","STRAIGHT FLUSH","ROYAL FLUSH"};
	public static String cardPairNumberName[]={"TWOS","THREES","FOURS","FIVES","SIXS","SEVENS","EIGHTS","NINES","TENS","JACKS","QUEENS","KINGS","ACES","PAIR OF"};
	public static String cardNumberName[] = {"TWO","THREE","FOUR","FIVE","SIX","SEVEN","EIGHT","NINE","TEN","JACK","QUEEN","KING","ACE","HIGH"};
	
	public static Game_Gostop gameGostop;

	public static int gameOperation;
	public static int gameOperateCnt;
	
	/**
	 * Allocated with EFFECT_LIST_MAXNUM entries by LoadResource and set to null by FreeResource,
	 * so it exists only between those calls.
	 */
	public static EffectList effectList[];
	public static int 			effectListCount = 0;
	
	public static final byte EFFECT_LIST_MAXNUM			= 30;

	/************************************************************/
	public static int 	gameState;
	/**
	 * Substate of GAME_STATE_PLAYRESULT: ChangeGameState sets it to 0 on entry; UpdateGameState
	 * and Paint use 0 for the opening popup and other values for the closing pass.
	 */
	public static int 	stepLevel;
	
	public static final int   		GAME_STATE_READY		=0;		//게임진행전
	public static final int   		GAME_STATE_RUN			=1;		//게임진행
	public static final int   		GAME_STATE_END			=3;		//게임종료
	public static final int   		GAME_STATE_CLEAR		=4;		//클리어
	public static final int   		GAME_STATE_PLAYRESULT	=5;		//결과 보여지는 중
	public static final int   		GAME_STATE_MAXNUM		=6;

	public static myImage imgBack;
	public static final int TIP_MAXNUM = 3;
	
	public static final byte GAME_KIND_ROULETTE		 =1;
	public static final byte GAME_KIND_BLACKJACK	 =2;
	public static final byte GAME_KIND_BACCARAT		 =3;
	public static final byte GAME_KIND_SICBO		 =4;
	public static final byte GAME_KIND_VPOCKER		 =5;
	public static final byte GAME_KIND_RILL15		 =6;
	public static final byte GAME_KIND_RILL9		 =7;
	public static final byte GAME_KIND_HOLDEM		 =8;
	public static final byte GAME_KIND_CARIBBEAN	 =9;
	public static final byte GAME_KIND_3POKER		 =10;

	public static final int	TEMP_IMG_MAXNUM = 3;

	/*********************************************************************************************/
	// 아래 값들은 암호화된 형태로 저장한다.
	public static void SetCurGameBatIndex(int value){
		// Packs the value with Applet.testValue before storing it; GetCurGameBatIndex applies the
		// matching unpack, so writing the field directly would yield a wrong read.
		curGameBatIndex = ClbUtil.PackValueCipher(Applet.testValue, value);
	}
	public static int GetCurGameBatIndex(){
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, curGameBatIndex );
	}
	
	/**
	 * Unpacks the step and clamps it into 0..3, so a stored value outside that range still yields
	 * a valid step.
	 */
	public static byte GetBettingUpStep(){
		byte step=0;
		step= (byte)ClbUtil.GetUnpackValueCipher(Applet.testValue, bettingUpStep); 
		if ( step < 0 )step=0;
		else if ( step >= BETTING_UP_MAXNUM )step=BETTING_UP_MAXNUM-1;
		return step;
	}
	
	/**
	 * Packs the step the same way GetBettingUpStep unpacks it, narrowed to byte.
	 */
	public static void SetBettingUpStep(byte in_step){
		in_step = (byte)ClbUtil.PackValueCipher(Applet.testValue, in_step);
		bettingUpStep=in_step;
	}
	
	/**
	 * Maps the clamped step to a bet multiplier: 0 gives 1, 1 gives 5, 2 gives 10 and 3 gives 50.
	 */
	public static int GetBettingUpMulty(){
		int multy=1;
		int step;
		
		step = GetBettingUpStep();
		if ( step > 2 )multy=50;
		else if ( step > 1 )multy=10;
		else if ( step > 0 )multy=5;
		return multy;
	}
	
	/**
	 * True when the hero can afford the cheapest slot index, e.g. at step 1 this needs 10000*5 =
	 * 50000.
	 */
	public static boolean CheckSlotBetMinimumHasMoney(){
		return ( CharacterManager.defaultHeroData.GetMoney() >= (slotBatHasMoney[0]*(GetBettingUpMulty())) );
	}
	/**
	 * Table play also applies TABLE_BET_HAS_MONEY_PER, so at step 0 the hero needs 5000*1*10 =
	 * 50000.
	 */
	public static boolean CheckTableBetMinimumHasMoney(){
		return ( CharacterManager.defaultHeroData.GetMoney() >= (tableBatHasMoney[0]*(GetBettingUpMulty())*TABLE_BET_HAS_MONEY_PER) );
	}
	
	/**
	 * The index is clamped into the table range, so an out-of-range index tests the nearest end
	 * instead of throwing.
	 */
	public static boolean CheckSlotBatIndexEnable( int index ){
		int maxIndex;
		maxIndex=slotBatHasMoney.length;
		if ( index < 0 )index=0;
		else if ( index >= maxIndex )index=maxIndex-1;
	
		return ( slotBatHasMoney[index]*GetBettingUpMulty() <= CharacterManager.defaultHeroData.GetMoney()  );
	}
	
	public static boolean CheckTableBatIndexEnable( int index ){
		int maxIndex;
		maxIndex=tableBatHasMoney.length;
		if ( index < 0 )index=0;
		else if ( index >= maxIndex )index=maxIndex-1;
	
		return ( tableBatHasMoney[index]*GetBettingUpMulty() <= CharacterManager.defaultHeroData.GetMoney()  );
	}
	
	/**
	 * True if adding one more bet of the given index to currentBetting stays within a tenth of the
	 * hero's balance; for example, with 200000 money, step 0 and index 1, 0 + 1000 ≤ 20000 passes.
	 */
	public static boolean CheckTablePlusBatEnable(int index, int currentBetting){
		int maxIndex;
		maxIndex=tableBattingCnt.length;
		if ( index < 0 )index=0;
		else if ( index >= maxIndex )index=tableBatHasMoney.length-1;
	
		return ( currentBetting + (tableBattingCnt[index]*GetBettingUpMulty()) <= (CharacterManager.defaultHeroData.GetMoney()/TABLE_BET_HAS_MONEY_PER) );		
	}
	
	/**
	 * Scans down from the highest index and returns the first one the hero can afford; index 0 is
	 * never tested and is returned when nothing above it fits. Example at multiplier 1 with 60000
	 * money: indices 7..3 fail and 2 (50000) is returned.
	 */
	public static int SlotBatMaxIndex(){
		int i=0, maxIndex;
		long money;
		maxIndex=slotBatHasMoney.length;
		money=CharacterManager.defaultHeroData.GetMoney();
		for ( i=maxIndex-1; i > 0; --i  ){
			if (  slotBatHasMoney[i]*GetBettingUpMulty() <= money )break;
		}
		return i;
	}
	
	/**
	 * Same downward scan as SlotBatMaxIndex over tableBatHasMoney, without the extra table factor,
	 * and index 0 is returned when nothing above it fits.
	 */
	public static int TableBatMaxIndex(){
		int i=0, maxIndex;
		long money;
		
		maxIndex=tableBatHasMoney.length;
		money=CharacterManager.defaultHeroData.GetMoney();
		for ( i=maxIndex-1; i > 0; --i  ){
			if (  tableBatHasMoney[i]*GetBettingUpMulty() <= money )break;
		}
		return i;
	}
	
	/**
	 * Clamps the requested index, keeps it if affordable, and otherwise falls back to the highest
	 * affordable index from SlotBatMaxIndex.
	 */
	public static int SlotBatBestIndex( int index ){
		int maxIndex;
		maxIndex=slotBattingCnt.length;
		if ( index < 0 )index=0;
		else if ( index >= maxIndex )index=maxIndex-1;
		if ( CheckSlotBatIndexEnable( index ) == false ){
			index = SlotBatMaxIndex();
		}
		return index;
	}
	
	/**
	 * Table version of SlotBatBestIndex: a clamped index that the hero cannot afford is replaced
	 * by TableBatMaxIndex.
	 */
	public static int TableBatBestIndex( int index ){
		int maxIndex;
		maxIndex=tableBattingCnt.length;
		if ( index < 0 )index=0;
		else if ( index >= maxIndex )index=maxIndex-1;
		
		if ( CheckTableBatIndexEnable( index ) == false ){
			index = TableBatMaxIndex();
		}
		return index;
	}

	/**
	 * An out-of-range index falls back to 0; the product is computed in int before widening to
	 * long.
	 */
	public static long SlotBetMoneyByIndex(int index){
		if ( index < 0 || index >= slotBattingCnt.length )index=0;
		
		return slotBattingCnt[index]*(GetBettingUpMulty());
	}
	
	public static long TableBetMoneyByIndex(int index){
		if ( index < 0 || index >= tableBattingCnt.length )index=0;
		
		return tableBattingCnt[index]*(GetBettingUpMulty());
	}
	
	/**
	 * The largest total table bet allowed: a tenth of the hero's balance, matching the limit in
	 * CheckTablePlusBatEnable.
	 */
	public static long TableBettingMaxMoneyAt(){
		return (long)CharacterManager.defaultHeroData.GetMoney()/TABLE_BET_HAS_MONEY_PER;
	}
	
	/**
	 * An out-of-range index falls back to index 1 here, not 0, unlike SlotBetMoneyByIndex.
	 */
	public static long SlotBettingMoneyByIndex( int index ){
		if ( index < 0 || index >= slotBattingCnt.length )index=1;
		return slotBatHasMoney[index];
	}
	
	public static long TableBettingMoneyByIndex(int index){
		if ( index < 0 || index >= tableBattingCnt.length )index=1;
		return tableBatHasMoney[index];
	}
	
	/**
	 * Same anchor that DrawMissionGage uses for the gage image; SetGameEffect starts the
	 * mission-success event here.
	 */
	public static int GetMissionGagePosX(){
		return Graph.lcd_cw+ 257;
	}
	public static int GetMissionGagePosY(){
		return Graph.lcd_h-ui_draw_y + board_draw_y;
	}
	
	/**
	 * A mission counts as done only once the step state is positive and the gage count has reached
	 * its maximum.
	 */
	public static boolean CheckSuccessMission(){
		boolean isSuccess=false;
		
			if (  curGame.GetStepState() > 0) {
				if (  curGame.GetMissionGageCnt_Game() >= curGame.GetMissionGageMaxCnt_Game() ){
					isSuccess=true;
				}
			}		
		return isSuccess;
	}
	
	public static void SetResRillRotCnt(int value){
		resRillRotCnt= ClbUtil.PackValueCipher(Applet.testValue, value);
	}
	public static int GetResRillRotCnt(){
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, resRillRotCnt); 
	}
	public static void AddResRillRotCnt(int value){
		SetResRillRotCnt( GetResRillRotCnt() + value);
	}
	public static void SetResGainChip(long value){
		resGainChip= ClbUtil.PackValueCipher(Applet.testValue, value);
	}
	public static long GetResGainChip(){
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, resGainChip); 
	}
	public static void AddResGainChip(long value){
		SetResGainChip( GetResGainChip() + value);
	}
	public static void SetResStackGainChip(long value){
		resStackGainChip= ClbUtil.PackValueCipher(Applet.testValue, value);
	}
	public static long GetResStackGainChip(){
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, resStackGainChip); 
	}
	public static void AddResStackGainChip(long value){
		SetResStackGainChip( GetResStackGainChip() + value);
	}
	/**
	 * Picks one of two coin sounds with equal odds.
	 */
	public static void MakeCoinSplatterSnd(){
		if ( ClbUtil.Rand(100) < 50 ){
			Sound.SetEf(40);
		}else{
			Sound.SetEf(41);
		}
	}
	
	/**
	 * Credits the hero directly, with no save and no counter animation, unlike AddCoinHero.
	 */
	public static void AddCoinAdd( int addval ){
		CharacterManager.defaultHeroData.AddMoney(addval);
		Sound.SetEf( 39 );
	}

	/**
	 * Removes at most what the enemy holds and returns the amount actually taken: with 30 held and
	 * 50 asked, the enemy drops to 0 and 30 is returned; with nothing held, 0 is returned.
	 */
	public static int SubCoinEnemy( int value ){
		if (  CharacterManager.enemyData.GetMoney() <= 0  )value=0;
		else if (  CharacterManager.enemyData.GetMoney()  >= value  ){
			CharacterManager.enemyData.AddMoney(-value);
		}else{
			value= (int) CharacterManager.enemyData.GetMoney();
			CharacterManager.enemyData.AddMoney( -value);
		}
		
		return value;
	}

	/**
	 * Splits num greedily over COIN_SCENE_CNT from index 5 down, making div_num coins worth each
	 * denomination; any remainder below COIN_SCENE_CNT[0] makes no coin.
	 */
	public static void MakeCoinsScene(int px, int py, int num) {
		int div_num;

		for (int i = 5; i >= 0; --i) {
			if (num >= CharacterManager.COIN_SCENE_CNT[i]) {
				div_num = num / CharacterManager.COIN_SCENE_CNT[i];
				sceneCoin.CoinGenerateByAttack(px, py, div_num,
						CharacterManager.COIN_SCENE_CNT[i]);
				num -= (div_num)
						* CharacterManager.COIN_SCENE_CNT[i];
			}
		}
	}

	/**
	 * Spends one touch-me coin from the hero's stock before spawning the scene coins.
	 */
	public static void MakeCoinByTouch(int px, int py, int num) {
		CharacterManager.defaultHeroData.AddTouchmeCoinCnt(-1);
		MakeCoinsScene(px, py, num);
	}
	
	/**
	 * Sets the new balance, saves file kind 3, then zeroes the hero counter gap so no count
	 * animation runs for this change.
	 */
	public static void AddCoinHero( long value ){
		long tmp;
		tmp= CharacterManager.defaultHeroData.GetMoney();
		tmp+=value;
	
		CharacterManager.defaultHeroData.SetMoney( tmp );

		Applet.SaveFile(3, 0, 0);
		
		myChipInc = 0;
		myChipGap = 0;
		myChipChange_tick = 15;
	}
	/*****************************************************************************************************************/

	public static int GetCoinGageX(){
		return Graph.lcd_cw + 330; 
	}
	public static int GetCoinGageY(){
		return gameGostop.QY[7] + 15;
	}

	/**
	 * Adds one rotation and the chip delta to both result totals; at 100, 200 and so on rotations
	 * the result window opens.
	 */
	public static void ResultPlusMinusChip( long chip ){
		AddResRillRotCnt( 1 );
		AddResGainChip( chip );
		AddResStackGainChip( chip );
		if ( GetResRillRotCnt()%RESULT_RILL_CNT == 0 ){
			ChangeGameState( GAME_STATE_PLAYRESULT);
		}
	}

	/**
	 * Applies the change to the enemy balance, saves it for the current enemy and theme, and
	 * returns -value when the balance plus value stays non-negative, otherwise the balance held
	 * before the change.
	 */
	public static long AddCoinEnemy( long value ){
		long evalue=0;
		
		evalue=CharacterManager.enemyData.GetMoney();
		if ( evalue + value >= 0 ){
			evalue= - value;
		}
		CharacterManager.enemyData.AddMoney( value);
		
		Applet.SaveFile(4, CharacterManager.curEnemyIndex, Applet.themaManager.GetCurThema());
		
		comChipInc = 0;
		comChipGap = 0;
		// Changes of 100 or more start a counter animation that runs back to zero in about ten
		// even ticks, e.g. value 250 gives gap 250 and step -25.
		if (  cons.ABS(value) >= 100 ){
			comChipGap = value;
			comChipInc =  - (value/10);
		}
		return evalue;
	}

	/**
	 * Order matters: curGame must be set before InitSetting, the board offsets must be zeroed
	 * before GOSTOP_SetBoardStyle, and sceneCoin.Init reads QY[7] only after the board style has
	 * been applied.
	 */
	public static void Init( int kind ) {		// 어떤 게임이고 어떻게 초기화를 할지 부여함
		gameKind= kind;

		if (  gameGostop == null ){
			gameGostop = new Game_Gostop(); 
		}
		curGame=(GameInterface) gameGostop; 
		//touchDragChar가 생성되어 있지 않은상태 이면 생성시킨다.
		if ( touchDragChar == null ){
			touchDragChar = new TouchDragArea();
		}
		touchDragChar.init();
		touchDragChar.curDrag.x=touchDragChar.touchDragMove.x=0;
		touchDragChar.curDrag.y=touchDragChar.touchDragMove.y=0;
		// CHARACTER_DRAG_AREA keeps four entries per enemy: width min and max, then height min and
		// max, read at curEnemyIndex*4.
		touchDragChar.minmax_width.x=CharacterManager.CHARACTER_DRAG_AREA[ (CharacterManager.curEnemyIndex*4) +0  ];
		touchDragChar.minmax_width.y=CharacterManager.CHARACTER_DRAG_AREA[ (CharacterManager.curEnemyIndex*4) +1  ];
		touchDragChar.minmax_height.x=CharacterManager.CHARACTER_DRAG_AREA[ (CharacterManager.curEnemyIndex*4) +2 ];
		touchDragChar.minmax_height.y=CharacterManager.CHARACTER_DRAG_AREA[ (CharacterManager.curEnemyIndex*4) +3 ];
		touchGage=0;
		touchGageChangeTick=0;
		bReturnDragChar=false;
		missionGageChangeTick=0;
		press_tick=0;
		press_key=-1;
		stepStore=0;
		chipAniCnt=0;
		scoreBoardY=0;
		countBoardY=0;
		touchmeMoveUp= 0;
		touchmeInc= 0;
		touchmeDec= 0;
		touchmeChipStack= 0;
				//각 게임 초기화 하기전에 게임 보딩 부분 부터..		
		board_draw_x=0;
		board_draw_y=0;
		// The UI starts a full screen height below its resting place; Init zeroes the board
		// offset, and UpdateGameState in READY lowers it by 20 per frame down to 0.
		ui_draw_y = Graph.lcd_h;

		gameGostop.GOSTOP_SetBoardStyle();

		sceneCoin.Init( -20+gameGostop.QY[7] ); 
		sceneChar.Initialize(); 
		moveApplyEffect.init();
		comChipInc = 0;
		myChipInc = 0;
		comChipGap = 0;
		myChipGap = 0;
		comChipChange_tick=0; 
		myChipChange_tick=0;
		gameEvent.init();
			
		curGame.InitSetting(kind);
		// The result totals are reset on every Init, so the 100-rotation result window counts from
		// the start of this match.
		SetResRillRotCnt ( 0  );
		SetResGainChip ( 0 );
		SetResStackGainChip ( 0 );
		ChangeGameState( GAME_STATE_READY);
	} 

	/**
	 * Needs Init to have run first, since curGame and gameKind are read; the effect list is built
	 * only when absent, so reloading keeps existing entries.
	 */
	public static boolean LoadResource( int LoadMode ) {
		Applet.bPlaying =true;
		if ( effectList==null ){
			effectList = new EffectList[EFFECT_LIST_MAXNUM];
			for ( int i=0; i < EFFECT_LIST_MAXNUM; i++ ){
				effectList[i] = new EffectList();
			}
		}
		Applet.MakeBackImage(1, CharacterManager.curEnemyIndex,0);
		curGame.LoadResource( 0 );
		if ( imgEffSpot==null )imgEffSpot=ClbLoader.CreateImage( 1603,255, 0 );
		LoadCharacter( CharacterManager.curEnemyIndex );
		if ( gameKind == GAME_KIND_GOSTOP ){	//gostop이면..
			//게임진행에 사용하는 게임데이터
			gameGostop.initData();
			gameGostop.GOSTOP_SetBoardStyle();
			gameGostop.ChangeProcessState( 2 );
		}

		// The music on channel 16 restarts only if track 56 is not already playing there, so
		// repeated loads do not cut it off.
		if ( Sound.getCurPlayingIndex(16)!=56)Sound.play(56, 0, true, 16 	); 
		ClbUtil.SystemGC();
		return true;
	}

	/**
	 * Sets effectList to null, so LoadResource builds a fresh list next time; also switches
	 * channel 16 to track 57 unless it is already playing.
	 */
	public static boolean FreeResource( int freeMode ) {
		Applet.bPlaying =false;
		effectList = null;
		if ( curGame!=null )curGame.FreeResource( 0 );
		cons.SAFE_DELETE_IMAGE(imgEffSpot);
		imgEffSpot = null;
		CharacterManager.FreeDataAllCharacter();
		TempImageDeleteAll();	//메모리에 로드되어있는 임시 이미지 DELETE
		if ( Sound.getCurPlayingIndex(16)!=57)Sound.play(57, 0, true, 16 	); 
		ClbUtil.SystemGC();		
		return true;
	}
	/**
	 * Accepts only indices 0..7 and returns false otherwise; the screen position comes from the
	 * current theme's slot offsets for curtIndex, while the controller is initialised with
	 * curEnemyIndex.
	 */
	public static boolean LoadCharacter( int curtIndex ) {
		if ( curtIndex < 0 || curtIndex >= 8 ){
			return false;
		}
		CharacterManager.FreeDataAllCharacter();
		int curThema=Applet.themaManager.GetCurThema();
		CharacterManager.charControl.Init(1,
				Applet.themaManager.GetCurThema(),
				CharacterManager.curEnemyIndex,
				Graph.lcd_cw + CharacterManager.CHAR_SLOT_OFFSET_X[curThema][curtIndex],
				Graph.lcd_h + CharacterManager.CHAR_SLOT_OFFSET_Y[curThema][curtIndex] , 100 ); 
		CharacterManager.GetGameCharByIndex( 1 ,curThema,curtIndex).draw_state=0;
		
		return true;
	}
	
	/**
	 * The three file methods return false until gameGostop exists, that is, until Init has run
	 * once.
	 */
	public static boolean SaveFile( int file_kind, int saveType, int slot ) {		//함수로 저장
		if ( gameGostop == null )return false;
		return gameGostop.SaveFile( file_kind,   saveType,   slot ); 
	} 
	
	public static boolean LoadFile( int file_kind, int loadType, int slot ) {		//함수로 로드
		if ( gameGostop == null )return false;
		
		return gameGostop.LoadFile( file_kind,  loadType,   slot );
	}
	
	public static boolean DeleteFile( int file_kind, int loadType, int slot ) {
		if ( gameGostop == null )return false;
		
		return gameGostop.DeleteFile( file_kind,  loadType,   slot );
	}
	/*****************************************************************************************************************/
				//각 게임들에서 필요한 루틴 함수들
//===========================================================================
	public static void GameInitialize(){
		if ( gameGostop == null )return ;
		gameGostop.Initialize( 0 );
	} 
	/*---------------------------------------------------------------------------------------*/
	public static void GameTimerStart(){
	}
	public static void GameTimerStop(){
	}
	public static void GameTimerPause(){
	}
	public static void GameTimerResume(){
	}
	/*---------------------------------------------------------------------------------------*/
	public static boolean PrepareGamePlay(  boolean freeLoadFlag , int resMode ){

		// When freeLoadFlag is set, resources are freed and loaded again before the game data is
		// reset; either way the board style is reapplied after initData.
		if ( freeLoadFlag ){
			gameGostop.FreeResource( resMode );
			gameGostop.LoadResource( resMode );//리로딩
		} 
		//게임진행에 사용하는 게임데이터 초기화
		gameGostop.initData();
		gameGostop.GOSTOP_SetBoardStyle();
		return true;
	}
	public static void StartGamePlay(){
		gameGostop.ChangeProcessState( 1 );
	}
	/**
	 * Setting the process state to -1 stops gameGostop's process; StartGamePlay sets it back with
	 * ChangeProcessState(1).
	 */
	public static void EndGamePlay(){
		gameGostop.m_CurrentPro=-1;
	}

//임시 이미지 관련 함수
public static void TempImageDeleteAll(){
	// Each slot is released and set to null so later null checks, such as in SetTouchPayout, see
	// it as gone.
	for ( int i=0; i<TEMP_IMG_MAXNUM; ++i ){
		cons.SAFE_DELETE_IMAGE(imgTemp[i]);
		imgTemp[i]=null;
	}
}
	

/**
 * The index is not range-checked, so it must be within 0..TEMP_IMG_MAXNUM-1.
 */
public static void TempImageDelete( int index ){
	cons.SAFE_DELETE_IMAGE(imgTemp[index]);
	imgTemp[index]=null;
}
/*******************************************************************************************************************************************/
	/*---------------------------------------------------------------------------------------
	name: InputKey
	param: 
	-user key input 이벤트를 받았을때(게임 상태별 활동추가) 
	---------------------------------------------------------------------------------------*/
	public static boolean InputKey( int key ){
		// Key input is ignored entirely while Applet.keyInput is 0; other keys are passed on as
		// Applet.keyInput, not as the key parameter.
		if ( (Applet.keyInput ==0) )return false;
		
		gameEvent.InputKey(key);

		// Key 20 is the touch-me press: paramStore 1 uses the pointer position, 2 a random spot
		// within ±150 pixels of the centre and above the UI, and 3 the reward-video button.
		if (Applet.KeyPressCheck( 20 ) ){
			if ( TouchScreen.paramStore == 1 || TouchScreen.paramStore == 2 ){
					int px,py;
					px = (TouchScreen.paramStore==1?TouchScreen.pointerX :Graph.lcd_cw-150+ClbUtil.Rand(300));
					py = (TouchScreen.paramStore==1?TouchScreen.pointerY :Graph.lcd_h - ui_draw_y -120- ClbUtil.Rand(200) );
					sceneChar.ChangeState( 3, 0 );
					Applet.AddEffectList(10, px, py , 1,  0, 0);


					if ( CharacterManager.defaultHeroData.GetTouchmeCoinCnt() > 0 ){	//코인동전여유 존재 동전을 사용함
						int coinSplash;
						// The base payout is a tenth of the gostop default money, at least 1; a
						// 10% roll multiplies it by 5 and triggers the bonus effects.
						coinSplash = (int)(CharacterManager.GetCurGostopDefMoney()/ 10);
						if  ( coinSplash < 1 )coinSplash=1;
						
						if ( ClbUtil.Rand(100) < 10 ){	//보석일경우
							Applet.womanHeart.ChangeState( 1, -1 );
							sceneChar.ChangeState( 1, -1 );
							Applet.AddEffectList(  11, px, py, 80 ,0, 0 );
							coinSplash*=5;
							Sound.SetEf( 8 );
						}
						Applet.womanHeart.ChangeState( 2, 0 );
						
						// The payout is clamped to what the enemy still holds, so it may fall to 0
						// and then no coins are made; emptying the enemy calls EnemyAllinApply.
						coinSplash = SubCoinEnemy(coinSplash);	//전부 사라 질수  있다.
						
						if (  coinSplash > 0 ){	
							MakeCoinByTouch( px, py-sceneCoin.worldY, coinSplash );
							if ( CharacterManager.enemyData.GetMoney() == 0 )gameGostop.EnemyAllinApply();
						}
						// These three values give the element a short hop: touchmeInc grows by 1
						// per press up to 5 and raises it, and touchmeDec starting at -3 lets
						// Update first keep it rising and then bring it back.
						touchmeDec=-3;
						if (  ++touchmeInc > 5 )touchmeInc=5; 
						touchmeMoveUp-= touchmeInc;
						touchmeChipStack+=coinSplash;
				
						// Face 3 comes with 60% odds, else 4; the flag is true only when the
						// clamped payout exceeds the base tenth, which in practice means the bonus
						// roll hit.
						CharacterManager.charControl.ChangeCharFace( ((ClbUtil.Rand(100)<60)?3:4), 20, (coinSplash > (CharacterManager.GetCurGostopDefMoney()/ 10) )? true:false );
						
						Sound.SetEf( 12 );
						
						if (  gameState == GAME_STATE_RUN ){
							// A touch during play keeps the run tick at 200 or more.
							if (  gameState_tick < 200 )gameState_tick=200;
						}

					}else{		
						//코인이없다. 되었을때. 광고나 보여주기 위해 타이머를 설정한다.
						Sound.SetEf( 3 );
						// With no touch-me coins left, the ads prompt is shown for 120 frames; if
						// the reward video is still waiting, its timer and the three use_rv
						// entries are set to now so the video can be offered at once.
						CharacterManager.defaultHeroData.touchmeAdsViewTick = 120;
						Applet.TouchSetting(0, 0);
						if (  Applet.netManager.adControl.videoRewardEnableTick > ClbUtil.CurrentTimeMs() ){
							Applet.netManager.adControl.videoRewardEnableTick = ClbUtil.CurrentTimeMs();
							for(int i=0;i<3;++i){
								Applet.netManager.adControl.videoRewardEnableTime[ Applet.netManager.adControl.use_rv[i] ] = ClbUtil.CurrentTimeMs(); 	
							}
						}
					}
			}else if ( TouchScreen.paramStore == 3 ){
				// 광고 보상 버튼
				if ( CharacterManager.defaultHeroData.touchmeAdsViewTick > 0 && Applet.netManager.adControl.CheckAvailRvBtn( 3, 0, 0 ) ){
					// The reward video runs only while the ads prompt is visible and the button is
					// available; clearing the tick hides the prompt afterwards.
					Applet.ChangeMoveTick( -5, 2 );
					Applet.netManager.adControl.ShowRewardVideo();
					CharacterManager.defaultHeroData.touchmeAdsViewTick = 0;
					Applet.TouchSetting(0, 0);
				}
			}
			// The press is consumed here, so curGame never sees key 20.
			Applet.KeyPressReset();
			return true;
		}
		
		return curGame.InputProcess( Applet.keyInput );
	}
	
	/**
	 * Button 17 saves file 13 and moves to screen 5; button 11 moves to screen 6; each consumes
	 * the press and returns true.
	 */
	public static boolean InputBaseBtn(){
		//게임 종료 버튼
		if (  Applet.KeyPressCheck( 17 )  ){
			
			Applet.ChangeMoveTick( -5, 17 );
			Applet.changeNextScreenDirect( 5, 1,0,0);
			GameMain.SaveFile(13, 0, 0);
			Applet.KeyPressReset();
			return true;
		}
		else   if (  Applet.KeyPressCheck( 11 )  ){
		
			Applet.ChangeMoveTick( -5, 11 );
			
			Applet.changeNextScreenDirect( 6 , 1,0,0);
			
			Applet.KeyPressReset();
			return true;
		}
		return false;
	}

/***********************************************************************************************/
public static boolean TouchDrag( int x, int y ){
	return gameGostop.TouchDrag( x,  y );
}

public static boolean TouchClick( int x, int y ){
	return gameGostop.TouchClick( x,  y );
}

public static boolean TouchRelease( int x, int y ){
	return  gameGostop.TouchRelease( x,  y );
}

public static void SetTouch( int x, int y ){
	gameGostop.TouchSetting( x,  y );
}

public static int CheckButton( int x, int y ){
	return gameGostop.CheckButton( x,  y );
}

/**
 * Settles a round: the enemy loses compGet, the hero gains myGet as both experience and money, and
 * the chip animation runs for 3 frames.
 */
public static void ApplyAddChipCountDirect( long myGet, long compGet ){
	
	AddCoinEnemy( -compGet );

	CharacterManager.defaultHeroData.AddExperience( (int)myGet );
	AddCoinHero( myGet );

	CharacterManager.charControl.SetActionByScore( (int) myGet );
	
	chipAniCnt=3;
}
	
	
/*************************************************************************************************/
	/*---------------------------------------------------------------------------------------
	name: ChangeGameState
	param: nextGameState:상태 값 변경하고자 하는 게임엔진 상태
	---------------------------------------------------------------------------------------*/
	public static void ChangeGameState( int nextGameState ){
		// Every change resets the state tick and touch layout, even when the state is unchanged.
		gameState = nextGameState;
		gameState_tick = 0;
		// Entering the result window restarts it at stepLevel 0, sets the enemy face and plays the
		// style's event-0 voice.
		if (  gameState == GAME_STATE_PLAYRESULT ){
				stepLevel=0;
			CharacterManager.ChangeFace( 1, Applet.themaManager.GetCurThema(), CharacterManager.curEnemyIndex, 1 );
			SetVoiceSound( CharacterManager.enemyChar[ Applet.themaManager.GetCurThema() ][ CharacterManager.curEnemyIndex ].m_style, 0, CharacterManager.enemyData.GetStripStep() , 0, 0 );
		}

		SetTouch( 0, 0 );
	}
	/*---------------------------------------------------------------------------------------
	name: UpdateGameState
	param: gameState:상태에 따른 활동
	---------------------------------------------------------------------------------------*/
	public static int UpdateGameState(){
		// Returns 1 once END has lasted more than 30 frames and 2 right away in CLEAR; otherwise
		// 0, so the caller reads those two values as leave-the-game requests.
		int rv=0;
		++gameState_tick;
		switch( gameState ){
		case GAME_STATE_READY:
			if ( gameState_tick == 5 && gameKind != GAME_KIND_GOSTOP   ){
				SetVoiceSound( CharacterManager.pChar_enemy.m_style, 64, CharacterManager.enemyData.GetStripStep(), 0, 0 );
			}
			// READY lowers the board by 20 per frame; a frame that finds it already at 0 switches
			// to RUN, so the slide always ends one frame after reaching 0.
			if ( board_draw_y > 0 ){
				board_draw_y-=20;
				if ( board_draw_y<=0 ){
					board_draw_y=0;
				}
			}else ChangeGameState( GAME_STATE_RUN );
			
			break;
		case GAME_STATE_RUN:
			break;
		case GAME_STATE_END:
			if ( gameState_tick > 30	 ){
				return 1;
			}
			break;
		case GAME_STATE_CLEAR:
			return 2;
		case GAME_STATE_PLAYRESULT:
			// At stepLevel 0 a full-screen ad is requested exactly on frame 15; once stepLevel
			// becomes nonzero the window closes after 15 frames and play returns to RUN.
			if ( (stepLevel == 0) ){
				if ( gameState_tick == 15 ){
					Applet.netManager.adControl.ShowFullAd( 1, 0, 0 );
				}
			}else{
				if ( gameState_tick > 15 ){
					ChangeGameState( GAME_STATE_RUN );
				}
				
			}
			break;
		} 
		return  rv;
	}
	
	/**
	 * While a script is running the whole frame is skipped and 0 is returned, so no timers,
	 * animations or state transitions advance.
	 */
	public static int Update(){
		int r=0;
		if ( UpdateScript() )return 0;
		
		boolean bTouch = TouchScreen.bTouch;
		
			if(  bReturnDragChar == false ){ 
				touchDragChar.Update( );
			}else{
				if (touchDragChar.ReturnPosInit( ) == true){	//리턴위치까지 움직이게 될경우 
					touchDragChar.initVector();
					bReturnDragChar=false;
				}
			}
		if ( touchGageChangeTick > 0   )--touchGageChangeTick;
		
		CharacterManager.charControl.CharControl(	);	// 캐릭터 알아서 컨트롤

		Applet.womanHeart.Update();
		
		if ( myChipChange_tick > 0 )--myChipChange_tick;
		if ( comChipChange_tick > 0	)--comChipChange_tick;
				
		// Gaps step only on even ticks and are cleared the moment they reach or cross zero, so an
		// increment that overshoots still ends exactly at 0.
		if (   myChipGap != 0   ){
			if (  Applet.tick % 2 == 0	 ){
				if ( myChipGap > 0 ){
					myChipGap+=myChipInc;
					if ( myChipGap <= 0   ){
						myChipInc=0;
						myChipGap=0;
					}
				}else{
					myChipGap+=myChipInc;
					if ( myChipGap >= 0   ){
						myChipInc=0;
						myChipGap=0;
					}
				}
			}
		}
		
		if (   comChipGap != 0   ){
			if (  Applet.tick % 2 == 0	 ){
				if ( comChipGap > 0 ){
					comChipGap+=comChipInc;
					if ( comChipGap <= 0   ){
						comChipInc=0;
						comChipGap=0;
					}
				}else{
					comChipGap+=comChipInc;
					if ( comChipGap >= 0   ){
						comChipInc=0;
						comChipGap=0;
					}
				}
			}
		}
		
		if ( press_tick > 0 )--press_tick;
		if ( chipAniCnt > 0 )--chipAniCnt;
		if ( missionGageChangeTick > 0 )--missionGageChangeTick;
		// Nonzero board offsets keep growing by 1 each frame; whatever starts them sets them off
		// zero.
		if (  scoreBoardY !=0 )++scoreBoardY;
		if (  countBoardY !=0 )++countBoardY;
		if (  gameEvent.eventCnt > 0  )EVE_Control();
		if ( touchmeInc > 0 )--touchmeInc;
		// touchmeDec rises by 1 each frame, e.g. from -3 the offset changes by -2, -1, 0, 1, 2, so
		// the element climbs briefly then returns, clamped between -ui_draw_y and 0.
		if (  touchmeMoveUp < 0 ){
			touchmeMoveUp+=++touchmeDec;
			if (  touchmeMoveUp > 0   )touchmeMoveUp=0;
			else if (  touchmeMoveUp < -ui_draw_y  )touchmeMoveUp= -ui_draw_y;
		}
		
		sceneChar.Update();
		sceneCoin.Update(); 
		moveApplyEffect.UpdateMoveApplyEffect(); 
		curGame.Update();
			// The state machine runs last, after curGame.Update, so transitions requested during
			// this frame's game update are acted on in the same frame.
			r=	UpdateGameState();//게임 진행 물리적 처리 update

		return r;
	}		//main loop
 
	public static void Paint( ) {
		Graph.CopyImageFrameBuffer(Graph.lcd_cw,Graph.lcd_ch, 1, 1, 0);
		curGame.Paint(); 
		curGame.DrawEffect();
		sceneCoin.Paint();
		moveApplyEffect.DrawMoveApplyEffect();
		
		// The touch-me prompt is drawn only while the game process state is 60.
		if (  curGame.GetProcState() == 60  ){
			DrawTouchMe();
			
		}
			
		if ( gameState == GAME_STATE_END   )
		{
			// During END a full-screen rectangle is drawn whose pixel-op parameter grows by 8 per
			// frame.
			PixelOp.set(Applet.gPixelOp, 1, gameState_tick*8, -1L);
			Graph.FillRect_Ex(0, 0, Graph.lcd_w, Graph.lcd_h, 0 ,0 ,0 , Applet.gPixelOp);
		}

		else
		if ( gameState == GAME_STATE_PLAYRESULT)
		{
			int DLGWindow_w, DLGWindow_h,x, y;
			x = Graph.lcd_cw;
			y = Graph.lcd_h - 120/*bottombar_h*/-5;
			
			DLGWindow_w=680;
			DLGWindow_h=380;
		
			// At stepLevel 0 the window slides in over the first 15 frames; at stepLevel 1 it
			// slides with mode 2 on every frame.
			if (   (stepLevel == 0)  )
			{
				if (  gameState_tick < 15 )
				{
					x += Applet.PopupMoveTick( 75, 15, gameState_tick,1 );
				}
			}
			else if ( stepLevel==1 )
			{
				x += Applet.PopupMoveTick( 75, 15, gameState_tick,2 );
			}
			
			Applet.DrawTitleWindow(x, y ,   DLGWindow_w, DLGWindow_h , 1, 2, 0, 0, 2, null, LanguageGlobal.STR_SRC_WORD[9]); 		
			
			int odd_w;
			odd_w=666;
			PixelOp.set(Applet.gPixelOp, 1, 100, -16777216L);
			Graph.FillRect_Ex( x, y-225 , odd_w, 80 , 1, 1,0 , Applet.gPixelOp );
			Applet.DrawOutlineString(x-190, y-240,0,1, -17142L, -16777216L, "100"+LanguageGlobal.STR_SRC_WORD[10],3, 4);
			// The upper row shows the gain over the last 100 rotations, the lower row the running
			// total since Init.
			Applet.DrawMoneyAndUnit( GetResGainChip(), x + 140, y-210, 2, 1, 0xffff, -3,Applet.imgNumber_chip_middle, Applet.imgMoneyUnitChipMiddle, 150,150, null, true);
			
			PixelOp.set(Applet.gPixelOp, 1, 160, -16777216L);
			Graph.FillRect_Ex( x, y-145 , odd_w, 80 , 1, 1,0 , Applet.gPixelOp );
			Applet.DrawOutlineString(x-150, y-160,1,1, -17142L, -16777216L, "Total",2, 4);
			Applet.DrawMoneyAndUnit( GetResStackGainChip(), x + 150, y-130, 2, 1, 0xffff, -3,Applet.imgNumber_chip_middle, Applet.imgMoneyUnitChipMiddle, 130,130, null,true);
		}
	} 

/**
 * Draws nothing when gameData[13] is 0; the touch-me balloon needs RUN, no ads balloon drawn, no
 * touch-me coins yet, fewer than 3 plays, process 60, no special purchase and more than 15 process
 * frames.
 */
public static void DrawTouchMe(){
		if (   Applet.gameData[13] == 0 )return;
		boolean drawOk=false;
		int touchMeAdsTick = CharacterManager.defaultHeroData.touchmeAdsViewTick;
		//광고 가능 여부 체크
		if ( touchMeAdsTick > 0  ){
			if (  Applet.netManager.adControl.CheckAvailRvBtn( 3, 0, 0	) ){
				drawOk=true;
				Graph.DrawImageScale( Applet.imgSpeechBalloon		, Graph.lcd_cw-120, 50 
						,0,0
			 			,0,50,50
			 			,1,1, 2, 0,null);

				ClbTextData.DrawDirectWraping(LanguageGlobal.STR_SRC_ETC_2[LanguageGlobal.STR_ETC_CONTINUE_TOUCH_ME], Graph.lcd_cw-120, 50-8,
						400, 80, 0xffffffff, 1, 1, -1L, 3, 3);	 
					// 광고버튼
				Applet.DrawImageScaleByMoveTick( Applet.imgBtnReward, Graph.lcd_cw-200, 220-70, 0 ,1,0,1	,1,0, null, 2, 0,0	,0);				
			}
		}
		if (  gameState == GAME_STATE_RUN ){
			if ( drawOk==false && touchmeChipStack==0   ){	//광고가 가능한 상태라면 터치미볼 그릴 필요 없음
				if (   gameGostop.playCnt < 3 ){
					if (   gameGostop.m_CurrentPro == 60	  ){
						if ( Applet.skillBox.specialBuy < 0 ){
							if ( gameGostop.m_pro_tick > 15	 ){
								Graph.DrawImageScale( Applet.imgSpeechBalloon		, Graph.lcd_cw-120, 40 
										,0,0
							 			,0,50,40
							 			,1,1, 2, 0,null);

								ClbTextData.DrawDirectWraping(LanguageGlobal.STR_SRC_ETC_2[LanguageGlobal.STR_ETC_TOUCH_ME], Graph.lcd_cw-120, 30,
										400, 80, 0xffffffff, 1, 1, -1L, 3, 3);	 
							}
						}
					}
				}
			} 
		}
}

/**
 * Returns true while a script is active, which makes Update skip the rest of its frame.
 */
public static boolean 	UpdateScript( ){
	if (  Applet.gameScript.scriptMode <= 0 )return false;
	Applet.gameScript.Run();	/************ Script Run *******************/
	return true;
}

/**
 * Plays the stage-success reaction and resets curGame's touch layout.
 */
public static void StageSuccess(){
	
	CharacterManager.charControl.ChangeCharFace( 4, 120, true );
	CharacterManager.charControl.SetMovePattern( 1, 1, 120,0,0,0 );
	Sound.SetEf( 43 );
	curGame.TouchSetting( 0, 0 );
}


/**
 * The scroll limits go to mTouchArea[0], so they match the area registered here only when
 * touchArea_count started at 0.
 */
public static void SetTouchPayout(   ){
	TouchScreen.mTouchArea[TouchScreen.touchArea_count++].SetTouchDragArea(0,
			Graph.lcd_cw, Graph.lcd_ch - 553, 680, 1015, 1, 0, 0, 0 );
	TouchScreen.mButton[TouchScreen.button_count++].SetButton(17,
			Graph.lcd_cw, Graph.lcd_ch + 700 - 210, 200		,  60, 1, 1, 0, 0);
	TouchScreen.dragTime=50;
	// 이미지 높이에 맞춰 스크롤 범위를 정한다.
	int h=2000;
	// The scroll range is the image height beyond 1100 pixels, with a 2000 default when no image
	// is loaded; e.g. h=2000 allows dragging up to -900.
	if (  imgTemp[1] != null )h=myImage.getHeight_Image( imgTemp[1], (gameKind+1) );
	if (  h < 1100 )h=1100;
	TouchScreen.mTouchArea[0].minmax_height.x=-(h-1100);
	TouchScreen.mTouchArea[0].minmax_height.y=0;
	
}

/**
 * Type 1 releases the temporary images when the table opens; type 2 only plays the closing sound.
 */
public static void SetPayoutTable( int msgType ){
	if ( msgType == 1 ){ 
		TempImageDeleteAll();
		Sound.SetEf( 4, 0 );
	}else if ( msgType == 2 ){
		Sound.SetEf( 2, 0 );
	}	
}

/**
 * Opening slides in through PopupMoveTick; closing (type 2) slides out 150 pixels per tick, capped
 * at 5 ticks or 750 pixels.
 */
public static void DrawPayoutTable( int px, int py, int msgType, int move_tick ){
	int window_w=680;
	int window_h=1030;
	int x,y;
	if (  msgType != 2 ){
		x=Applet.PopupMoveTick( 75,15, move_tick, 1 );
	}else{// 닫기
		if ( move_tick > 5 )move_tick=5;
		x= move_tick* 150;
	}
	x=px-x; 
	y=py-(Graph.lcd_ch+50);
	
	Graph.SetColor( 0xff091113 );
	Graph.FillRect( x , y, window_w, window_h, 1,1);
	
	Graph.SetClip(x, y-503,  700 , 1015 ,1,0 );

	// The table image scrolls with the drag offset of touch area 0 and is clipped to the window;
	// the frame ID is gameKind+1.
	Graph.DrawImage(imgTemp[1], x , y
			-555
			+(TouchScreen.mTouchArea[0].curDrag.y),
			0,(gameKind+1),
			0, 1,0,0,	null);

	Graph.ResetClip(); 
			//<wood>틀 그리기.
			Applet.DrawTitleWindow( x, y,  690, 1150 , 1, 1, 0, 0,   -1, imgTemp[0], null);						
}

/**
 * Applies the clear to saved theme data before moving on, so the next screen sees the updated
 * flags.
 */
public static void StageClear(){
	StageClearApply();
	StageClearNext();
	}
/**
 * Only play modes 0 and 1 are recorded: theme slot playMode+4 is set to 1, playMode+8 to 0, and
 * save file 12 is written.
 */
public static void StageClearApply(){
	if ( Applet.playMode < 2 ){
		int theme = Applet.themaManager.GetCurThema(); 
		Applet.themaManager.SetData( theme, Applet.playMode+4,1);
		Applet.themaManager.SetData( theme, Applet.playMode+8,0);
		Applet.SaveFile(12, theme, 0);
	}
}

/**
 * For play modes 0 and 1 the game is finished and screen 60 is pushed; the sound plays for every
 * mode.
 */
public static void StageClearNext(){
		if ( Applet.playMode < 2 ){
			
			Applet.GamePlayFinish(); 
			if ( Applet.playMode == 0 ){
				Applet.changeNextScreenPush(60, 0, 1, 0);
			}
			else
				Applet.changeNextScreenPush(60, 0, 1, 0);
		}
		Sound.SetEf( 2, 0 );
	}

/**
 * When an event run reports true, the touch layout is rebuilt; always returns true.
 */
public static boolean EVE_Control( ){
	if ( gameEvent.Run() )	SetTouch( 0, 0 );
	return true;
}

/**
 * An eve of -1 cancels the running event instead of queuing one.
 */
public static void SetEvent( int eve, int value,  int ex, int ey,int ew, int eh, int vect, int mode ){//이것은 게임 event 자식에게 이용되는 buffer
	if (  eve != -1 ){
		gameEvent.Set(0,eve,value,ex,ey,ew,eh,vect,mode );
	}else{
		gameEvent.ForceExit();
	}
}

/**
 * Draws only while an event is active.
 */
public static void EVE_Draw( ){
	if (  gameEvent.eventCnt <= 0 )return;
	gameEvent.Draw();
}

//*********************************************************************
	public  static void AddMissionGage( int add ){
		// Also flashes the gage for 5 frames through missionGageChangeTick.
		curGame.AddMissionGageCnt_Game( add );
		missionGageChangeTick=5;
		SoundEff( 11, 0, 0, 0);
	}
	/**
	 * Adds the same amount to both the current chip total and the chip counter of curGame.
	 */
	public  static void AddChip( long chip ){
		curGame.AddCurChip_Game( chip );
		curGame.AddChipCount_Game( chip );
	}
	/**
	 * A negative key sets the timer without a sound.
	 */
	public  static void SetPressKey( int key , int stTick){
		press_key = key;
		press_tick = stTick;

		if ( key >= 0 ){
			SoundEff( 1, 1, 0, 0);
		}
	}
	
	/**
	 * Every call sets the character's move pattern, even for a type outside the three handled,
	 * which starts no event.
	 */
	public static void SetGameEffect( int type, long g1, long g2 ){
		CharacterManager.charControl.SetMovePattern( 1, 3, 120,0,0,0);
		switch( type ){
			case GAME_EFF_MISSION_SUCCESS:
				SetEvent(3, 0 , GetMissionGagePosX() , GetMissionGagePosY(), 0,0,0,0 );
			break;
			case GAME_EFF_GAME_LEVEL_SUCCESS:
				SetEvent(4, (int) g1, 0 ,0, 0,0,0,0);
			break;
			case GAME_EFF_COMBO:
				SetEvent(2, (int) g1, (int) g2 ,0, 0,0,0,0);
			break;
		}
	}

	/**
	 * A negative sound number plays nothing; only num and ch reach Sound.
	 */
	public static void SoundEff( int num, int ch, int soundAdd, int repeat	){
		if ( num >= 0 ){
			Sound.SetEf( num, ch);
		}
	}
	
	/**
	 * Shows the remaining count, max minus current: max 10 with 3 collected prints 7; during a
	 * change flash the pixel op strength is 40 per remaining frame.
	 */
	public static void DrawMissionGage( myImage img, int gageImageIndex ){
		int nowCount, sucNeedCnt ;
		int y;
		nowCount=curGame.GetMissionGageCnt_Game();
		sucNeedCnt=curGame.GetMissionGageMaxCnt_Game()-1;
		y= Graph.lcd_h-ui_draw_y+ board_draw_y;
		
		Applet.gPixelOp.kind=0;
		if ( missionGageChangeTick > 0 ){
			PixelOp.set(Applet.gPixelOp, 4, missionGageChangeTick*40, -1L);  
		}
			Graph.DrawImage(img, Graph.lcd_cw+257, y, 0, gageImageIndex, 0, 1,1,0, Applet.gPixelOp);
		Graph.DrawNum( Applet.imgNumber_chip_middle, Graph.lcd_cw+318, y,0, 
				 (sucNeedCnt-nowCount)+1, 1, 1, -4, false);	//남은 개수

	}
public static void SetErrorLineString(String st, int tickTime) {

	Applet.AddLineString(st, Graph.lcd_cw, Graph.lcd_h - 940, tickTime);

}
/*************************************************************************************************/
// style 0~2 는 style*200 만큼 떨어진 음성을, style 3 은 별도 음성을 사용한다.
public static void SetVoiceSound(  int style, int event_type
		,int step, long your_value, int your_type ){
	// Queued sequences for events 50 to 52 start at count 2, the style's lead-in pair; unknown
	// styles reset count to 0 so only later additions play.
	int count = 2;
	int base;
	int[] voices;

	switch (  event_type ){

	case 0:
		if ( style >= 0 && style <= 2 ){
			base = style * 200;
			Sound.SetEf( ClbUtil.Rand( 2 ) + 843 + base, 10 );
		}else if ( style == 3 ){
			Sound.SetEf( ClbUtil.Rand( 2 ) + 264, 10 );
		}
		break;
	case 1:
		if ( style >= 0 && style <= 2 ){
			base = style * 200;
			Sound.SetEf( ClbUtil.Rand( 4 ) + 845 + base, 10 );
		}else if ( style == 3 ){
			Sound.SetEf( ClbUtil.Rand( 5 ) + 266, 10 );
		}
		break;
	case 2:
	case 10:
		if ( style >= 0 && style <= 2 ){
			base = style * 200;
			Sound.SetEf( ClbUtil.Rand( 4 ) + 849 + base, 10 );
		}else if ( style == 3 ){
			Sound.SetEf( ClbUtil.Rand( 5 ) + 271, 10 );
		}
		break;
	case 3:
		if ( style >= 0 && style <= 2 ){
			base = style * 200;
			Sound.SetEf( ClbUtil.Rand( 2 ) + 853 + base, 10 );
		}else if ( style == 3 ){
			Sound.SetEf( ClbUtil.Rand( 2 ) + 276, 10 );
		}
		break;
	case 4:
		if ( style >= 0 && style <= 2 ){
			base = style * 200;
			Sound.SetEf( ClbUtil.Rand( 2 ) + 855 + base, 10 );
		}else if ( style == 3 ){
			Sound.SetEf( ClbUtil.Rand( 2 ) + 278, 10 );
		}
		break;
	case 5:
		if ( style >= 0 && style <= 2 ){
			base = style * 200;
			Sound.SetEf( ClbUtil.Rand( 2 ) + 857 + base, 10 );
		}else if ( style == 3 ){
			Sound.SetEf( ClbUtil.Rand( 2 ) + 280, 10 );
		}
		break;
	case 6:
		if ( style >= 0 && style <= 2 ){
			Sound.SetEf( style * 200 + 837, 10 );
		}else if ( style == 3 ){
			if ( step == 0 ){
				Sound.SetEf( 261, 10 );
			}else if ( ClbUtil.Rand( 100 ) < 50 ){
				Sound.SetEf( 260, 10 );
			}else{
				Sound.SetEf( 261, 10 );
			}
		}
		break;
	case 7:
		if ( style >= 0 && style <= 2 ){
			Sound.SetEf( style * 200 + 842, 10 );
		}else if ( style == 3 ){
			if ( ClbUtil.Rand( 100 ) < 50 ){
				Sound.SetEf( 262, 10 );
			}else{
				Sound.SetEf( 263, 10 );
			}
		}
		break;
	case 8:
		if ( style >= 0 && style <= 2 ){
			Sound.SetEf( style * 200 + 838, 10 );
		}
		break;
	case 9:
		if ( style >= 0 && style <= 2 ){
			Sound.SetEf( style * 200 + 842, 10 );
		}else if ( style == 3 ){
			Sound.SetEf( 263, 10 );
		}
		break;
	case 11:
		if ( style >= 0 && style <= 2 ){
			Sound.SetEf( style * 200 + 841, 10 );
		}else if ( style == 3 ){
			Sound.SetEf( 246, 10 );
		}
		break;
	case 12:
		if ( style >= 0 && style <= 2 ){
			Sound.SetEf( style * 200 + 839, 10 );
		}else if ( style == 3 ){
			Sound.SetEf( 234, 10 );
		}
		break;
	case 13:
		if ( style >= 0 && style <= 2 ){
			Sound.SetEf( style * 200 + 840, 10 );
		}else if ( style == 3 ){
			Sound.SetEf( 235, 10 );
		}
		break;
	case 14:
		if ( style >= 0 && style <= 2 ){
			base = style * 200;
			if ( ClbUtil.Rand( 100 ) < 20 ){
				// Each test draws a new random number, so the odds chain: 20% first, then 24%,
				// 44.8% and 11.2% for the rest.
				Sound.SetEf( base + 835, 10 );
			}else if ( ClbUtil.Rand( 100 ) < 30 ){
				Sound.SetEf( base + 836, 10 );
			}else if ( ClbUtil.Rand( 100 ) < 80 ){
				Sound.SetEf( ClbUtil.Rand( 5 ) + 830 + base, 10 );
			}else{
				Sound.SetEf( ClbUtil.Rand( 2 ) + 843 + base, 10 );
			}
		}else if ( style == 3 ){
			if ( ClbUtil.Rand( 100 ) < 20 ){
				Sound.SetEf( 258, 10 );
			}else if ( ClbUtil.Rand( 100 ) < 30 ){
				Sound.SetEf( 259, 10 );
			}else if ( ClbUtil.Rand( 100 ) < 80 ){
				Sound.SetEf( ClbUtil.Rand( 7 ) + 251, 10 );
			}else{
				Sound.SetEf( ClbUtil.Rand( 2 ) + 264, 10 );
			}
		}
		break;
	case 20:
		if ( style >= 0 && style <= 2 ){
			base = style * 200;
			Sound.SetEf( ClbUtil.Rand( 2 ) + 845 + base, 10 );
		}else if ( style == 3 ){
			Sound.SetEf( ClbUtil.Rand( 3 ) + 266, 10 );
		}
		break;
	/*--------------연속 음성------------------*/
	case 50:
		{
			GamePlayer player = gameGostop.m_Player[ gameGostop.m_CurPlayer ];
			voices = new int[15];
			if ( style >= 0 && style <= 2 ){
				base = style * 200;
				int rand = ClbUtil.Rand( 2 );
				voices[0] = base + 800;
				voices[1] = rand + 801 + base;
			}else if ( style == 3 ){
				int rand = ClbUtil.Rand( 2 );
				voices[0] = 200;
				voices[1] = rand + 201;
			}else{
				count = 0;
			}
			// Each flag on the current player appends one voice after the lead-in, at most 7
			// entries in all, within the 15-slot buffer.
			if ( player.m_ShakeCnt > 0 ){
				voices[count++] = 236;
			}
			if ( (player.m_PEndFlag1 & 0x100) != 0 ){
				voices[count++] = 237;
			}
			if ( (player.m_PEndFlag1 & 1) != 0 ){
				voices[count++] = 238;
			}
			if ( (player.m_PEndFlag1 & 0x10) != 0 ){
				voices[count++] = 239;
			}
			if ( player.m_MungFlag != 0 ){
				voices[count++] = 240;
			}
			Sound.SetBufEf_array( voices, count, 11 );
		}
		break;
	case 51:
		voices = new int[5];
		if ( style >= 0 && style <= 2 ){
			base = style * 200;
			// The first voice follows the step: step 1 gives 803+base, step 2 gives 804+base.
			voices[0] = step + 803 - 1 + base;
			if ( step < 3 ){
				voices[1] = ClbUtil.Rand( 4 ) + 812 + base;
			}else if ( your_value > 1000 ){
				if ( ClbUtil.Rand( 100 ) < 50 ){
					voices[1] = ClbUtil.Rand( 4 ) + 816 + base;
				}else{
					voices[1] = ClbUtil.Rand( 2 ) + 855 + base;
				}
			}else{
				voices[1] = ClbUtil.Rand( 4 ) + 816 + base;
			}
		}else if ( style == 3 ){
			voices[0] = step + 203 - 1;
			if ( step == 1 ){
				voices[1] = ClbUtil.Rand( 3 ) + 212;
			}else if ( step < 5 ){
				if ( your_value > 1000 ){
					if ( ClbUtil.Rand( 100 ) < 50 ){
						voices[1] = ClbUtil.Rand( 7 ) + 215;
					}else{
						voices[1] = ClbUtil.Rand( 2 ) + 278;
					}
				}else{
					voices[1] = ClbUtil.Rand( 7 ) + 215;
				}
			}else if ( ClbUtil.Rand( 100 ) < 50 ){
				voices[1] = ClbUtil.Rand( 4 ) + 222;
			}else{
				voices[1] = ClbUtil.Rand( 2 ) + 278;
			}
		}else{
			count = 0;
		}
		Sound.SetBufEf_array( voices, count, 11 );
		break;
	case 52:
		voices = new int[20];
		if ( style >= 0 && style <= 2 ){
			base = style * 200;
			voices[0] = base + 820;
			if ( your_value < 2 ){
				voices[1] = ClbUtil.Rand( 2 ) + 845 + base;
			}else{
				voices[1] = ClbUtil.Rand( 4 ) + 845 + base;
			}
		}else if ( style == 3 ){
			voices[0] = ( your_value < 2 ? 0 : 1 ) + 226;
			if ( your_value < 2 ){
				voices[1] = ClbUtil.Rand( 4 ) + 266;
			}else{
				voices[1] = ClbUtil.Rand( 4 ) + 266;
			}
		}else{
			count = 0;
		}
		Sound.SetBufEf_array( voices, count, 11 );
		break;
	case 53:
		if ( style >= 0 && style <= 2 ){
			base = style * 200;
			Sound.SetEf( ClbUtil.Rand_2( 1, 4 ) + 849 + base, 10 );
		}else if ( style == 3 ){
			Sound.SetEf( ClbUtil.Rand( 5 ) + 271, 10 );
		}
		break;
	case 54:
	case 55:
		if ( style >= 0 && style <= 2 ){
			base = style * 200;
			Sound.SetEf( ClbUtil.Rand( 2 ) + 823 + base, 10 );
		}else if ( style == 3 ){
			Sound.SetEf( ClbUtil.Rand( 2 ) + 243, 10 );
		}
		break;
	case 56:
	case 57:
	case 58:
	case 59:
		if ( style >= 0 && style <= 3 ){
			// Events 56 to 59 map straight to sounds 1400 to 1403.
			Sound.SetEf( event_type + 1400 - 56, 10 );
		}
		break;
	case 60:
		if ( style >= 0 && style <= 3 ){
			// The step picks the sound: step 3 gives 1404.
			Sound.SetEf( step + 1404 - 3, 10 );
		}
		break;
	case 61:
		// Here your_value is compared against your_type, not against a fixed threshold.
		if ( your_value <= your_type ){
			Sound.SetEf( 229, 10 );
		}else{
			Sound.SetEf( 228, 10 );
		}
		break;
	case 62:
		if ( style >= 0 && style <= 2 ){
			Sound.SetEf( style * 200 + 821, 10 );
		}else if ( style == 3 ){
			Sound.SetEf( 230, 10 );
		}
		break;
	case 63:
		if ( style >= 0 && style <= 2 ){
			Sound.SetEf( style * 200 + 822, 10 );
		}else if ( style == 3 ){
			Sound.SetEf( 236, 10 );
		}
		break;
	case 64:
		// The third sound plays only for style 3 or higher with step above 5, with odds step in
		// 10: step 7 gives 70%; otherwise styles below 3 get 231 and the rest 232.
		Sound.SetEf( ( style >= 3 && step > 5 && ClbUtil.Rand( 10 ) < step ) ? 233 : ( style < 3 ? 231 : 232 ), 10 );
		break;
	case 65:
		if ( style >= 0 && style <= 2 ){
			Sound.SetEf( style * 200 + 825, 10 );
		}else if ( style == 3 ){
			Sound.SetEf( 825, 10 );
		}
		break;
	case 66:
		if ( style >= 0 && style <= 3 ){
			Sound.SetEf( 1407, 10 );
		}
		break;
	}
}

}
