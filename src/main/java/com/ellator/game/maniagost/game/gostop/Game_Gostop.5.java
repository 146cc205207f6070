package com.ellator.game.maniagost.game.gostop;

import com.ellator.game.maniagost.Applet;
import com.ellator.game.maniagost.cdata.GameEvtAction;
import com.ellator.game.maniagost.cdata.GameInterface;
import com.ellator.game.maniagost.cdata.Sound;
import com.ellator.game.maniagost.data.CharacterManager;
import com.ellator.game.maniagost.lib.ClbUtil;
import com.ellator.game.maniagost.lib.Graph;

public class Game_Gostop implements GameInterface{
    public byte[] store_GameCard = new byte[52];
    public static short CARD_START_X = 10;
    public int hasCardPosX,hasCardPosY;	public int dumy_x,dumy_y;
    public int EQX,EQY;
    public int ST_BNx,ST_BNy;
public static  short BLANKET_RANGE_Y[] =	{252,630,218,180};
public static  short  BLANKET_POS_Y[] = {-1280,-1028,-398,-180};
    public int m_CurPlayer;public int m_GameFocus;
    public GamePlayer[]	m_Player = new GamePlayer[2];
    public BACKCARD m_BCard[] = new BACKCARD[12];
    public BIG_CARD m_BigCard = new BIG_CARD();
    public int QY[] = new int[30];
    public GameEvtAction gameEvent = new GameEvtAction();

    public int g_EndFlag;
    public int m_tick_state;
    public int m_PlayState;
    public int m_StrikePower;public int m_CardStrikePower;
    public int m_SoundIndex;public int m_CardCur;
    public long m_DefMoney;
    public long m_TurnMoney; public int m_TurnScore;
    public int m_NextState;	public int m_PushCnt; public int m_NogameCnt;
    public int m_StraightWin;
    public int m_BeforeWinner; public int m_calcStraightWin;
    public int m_TurnupCard;
    public GamePlayer pPy;
    public int m_Mission[] = new int[13];
    public int m_Winner;

    public byte[] m_GameCard = new byte[52];

    public int cardStrikeState = -1;
    public int m_PlayCount;

    public int cardMaxCount = 52;

    public int cardSendMoveState;
    public boolean bTakeCardMode;
    public int gameProStep;
    public int userSleepTick;
    public int heroMultyChangeTick;
    public int pictureOffsetX;

    public int itemUse_Step,itemUse_tick;
    public int stageMulty;
    public int pushMaxNum;
    public int pushPerMulty;	public int straightLose;
    public int skillDefenceTick;
    public int STAGEGAGE_DEGREE_CNT = 10;
    public int myCardBottomOffset;
    public int powerItemApply;

    public int gameResult_ex;

    public int missionViewTick;
    public int missionSuccessTick;

    public int specialClothTakePeeKind;

    public boolean bServiceCardTakePee;
    public int bServiceTurnupTakeCard;
    public int serviceTurnupTakeCardStep;
    public int[] touchArea_pos_x = new int[2];
    public int[] touchArea_pos_y = new int[2];

    public int m_GameForceStop;
    public void initData(){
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
        // Board rows are anchored to the bottom of the screen by adding negative offsets to lcd_h.
        // With lcd_h=1280, QY[1]=252 and QY[5]=1280-1028+315=567.
        QY[1] = Graph.lcd_h + BLANKET_POS_Y[1];
        QY[2] = Graph.lcd_h + BLANKET_POS_Y[2]+ 3;
        QY[3] = Graph.lcd_h +  BLANKET_POS_Y[3]	;
        QY[0] = Graph.lcd_h + BLANKET_POS_Y[0]+ 3;
        QY[5] = Graph.lcd_h + BLANKET_POS_Y[1] + (BLANKET_RANGE_Y[1]>>1) ;
        // Slots 6 to 9 alias earlier rows, so any change to rows 0, 2, 3 or 5 carries over to
        // them.
        QY[6] = QY[0];   QY[7] = QY[2]; QY[8] = QY[3]; QY[9] = QY[5];
        QY[10] = QY[0] + BLANKET_RANGE_Y[0]/2;QY[11] = QY[2] + BLANKET_RANGE_Y[2]/2;
        QY[15] = QY[1];
    }
    public void GOSTOP_SetBoardStyle() {

        SetBoardPosition();
        hasCardPosX = CARD_START_X;
        hasCardPosY = QY[3];
        // ST_BN is the board centre. The twelve floor slots sit at ±140 or ±280 horizontally and
        // ±90, ±180 vertically around it, with 10 and 11 directly above and below. For example,
        // with lcd_cw=360, slot 4 sits at x=80.
        m_BCard[0].x = (ST_BNx = Graph.lcd_cw ) - 140;	m_BCard[1].x = ST_BNx-140;	m_BCard[2].x = m_BCard[3].x = ST_BNx+140;
        m_BCard[0].y = (ST_BNy = QY[5]+5) - 90;		m_BCard[1].y = ST_BNy+90;
        m_BCard[2].y = ST_BNy-90;		m_BCard[3].y = ST_BNy+90;
        m_BCard[4].x = ST_BNx-280;		m_BCard[5].x = ST_BNx+280;		m_BCard[4].y = m_BCard[5].y = ST_BNy;
        m_BCard[6].x = ST_BNx-280;		m_BCard[7].x = ST_BNx+280;		m_BCard[6].y = m_BCard[7].y = ST_BNy+180;
        m_BCard[8].x = ST_BNx+280;		m_BCard[9].x = ST_BNx-280;		m_BCard[8].y = m_BCard[9].y = ST_BNy-180;
        m_BCard[10].x = m_BCard[11].x = ST_BNx;	m_BCard[10].y = ST_BNy - 190;		m_BCard[11].y = ST_BNy+195;
        dumy_x = EQX = ST_BNx;		dumy_y = EQY = ST_BNy-20;


        // back_index records each slot's own position so a slot can be identified after the array
        // is lined up or sorted.
        for(int i = 0 ;i < 12;i++) m_BCard[i].back_index = i;
    }
    public void GOSTOP_InitCard()
    {
        // Shuffles the full deck first, then applies a second mixing pass over the same range;
        // cardMaxCount bounds both passes.
        ClbUtil.MixArray_Byte(m_GameCard, 0, cardMaxCount);
        ClbUtil.MixArray_Byte_NoInit(m_GameCard, 0, cardMaxCount,2);
        PY_LuckyStageInit(-1);
        m_CardCur = 0;
        for ( int i = 0; i < 12; i++ ) {
            for ( int n = 0; n < 8; n++ ) {
                // 100 marks an empty floor slot; GOSTOP_ControlStart refills any slot whose first
                // card is still 100.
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
            // The loop index never moves, so this keeps swapping only the last card with a random
            // earlier position until that last card is below 4*12 (48); values 48 and up are
            // treated as bonus cards throughout this class.
            int rand = ClbUtil.Rand_2(30,  cardMaxCount  -2);
            byte temp = m_GameCard[rand];
            m_GameCard[rand] = m_GameCard[i];
            m_GameCard[i] = temp;
        }

        // The shuffled deck is copied to store_GameCard so that a replay in GOSTOP_StageInit can
        // restore exactly the same deal.
        ClbUtil.memcpy(m_GameCard  , 0, store_GameCard, 0 ,m_GameCard.length	);
    }
    public void GOSTOP_InitMission(){
        for (int i = 0; i < 13; i++) {
            m_Mission[i] = 0;
        }

        m_Mission[7] = -1;
        int remainSetItem = ClbUtil.Rand(6);


        // The sum of two random draws is bucketed into 2 to 7. Above 270 gives 7, below 40 gives
        // 6, above 220 gives 5, below 100 gives 4. The middle band splits 40/60 between 3 and 2 on
        // a further Rand(100).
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


        // Only the larger bombs (5, 6 or 7) can override the random mission set. Starting at a
        // random one of the five item slots and wrapping modulo 5, the first slot whose item count
        // is zero or less picks the set; if every slot holds items, the Rand(6) choice stays.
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
        for ( int i = 0; i < 2; i++ ) {
            // Players are dealt in order, each continuing from the deck index returned by the
            // previous deal, so m_CardCur always points at the next undealt card.
            m_CardCur = m_Player[i].StageInit(2,m_GameCard,m_CardCur);
        }
        m_Player[0].MyCardSort();
        m_Player[0].m_ComOrPeople = 1;
        // The winner of the previous round plays first; a replay forces m_Winner to 0.
        m_Player[m_Winner].m_MyOrder = 1;
    }
    public void GOSTOP_StageInit() {
        Applet.bPlaying = true;

        if(Applet.itemBox.GetCheckItemReplay() != 1) {
            GOSTOP_InitCard();
            GOSTOP_InitMission();
        }
        else {
            // replay item: restore the stored deck
            m_Winner = 0;
            // The replay item is consumed here: its counter drops by one and a use is recorded
            // before the save call, so leaving after this point still counts the replay as spent.
            Applet.itemBox.SetCntBeforeReplay(2);
            Applet.itemBox.AddReplayCnt((short) -1);
            Applet.itemBox.AddResItemUseCnt(1);
            Applet.SaveFile( 13 ,0,0);
            // Restores the deck saved by GOSTOP_InitCard, so this round gets the same cards as the
            // round being replayed. The mission set kept from before is reused, and only slots 7
            // and 9 are reset.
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

        // m_GameForceStop is cleared above, but this line leaves it at 1 for the start of the
        // stage.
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
        pPy = m_Player[m_CurPlayer];
        switch ( m_PlayState ) {
            // Each refill draws a turnup card and counts down m_Temp, so exactly as many slots are
            // filled as bonus cards were taken in state 0.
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
                // The stage multiplier combines the push count, the no-game count and the hero's
                // item multipliers. It is reset to 1 first so a previous round's value never
                // carries over.
                stageMulty = ClbUtil.GetDoubleXXCnt( m_PushCnt  , pushPerMulty,1) * 1 * ClbUtil.GetDoubleCnt(m_NogameCnt,1);
                SetHeroMulty(stageMulty = (stageMulty  * (m_Player[0].m_itemMulty * m_Player[0].itemMulty_act)));

                return 15;
        }
        return m_PlayState;
    }
    public void ServiceTurnupTakeCard_Start() {
        bServiceTurnupTakeCard = 1;
        serviceTurnupTakeCardStep = 0;
    }

    public void ServiceTurnupTakeCard() {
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
                    // Once the big-card animation finishes, the turnup card replaces the selected
                    // hand card. 10 then clears the selection, and the hand is re-sorted.
                    py.m_MyCard[py.m_SelC] = (byte) py.m_TurCard;
                    py.m_SelC = 10;
                    py.MyCardSort();
                    bServiceTurnupTakeCard = 0;
                }
                break;

        }
    }

    public int GOSTOP_ControlTakePee() {
        GamePlayer py = m_Player[m_CurPlayer];

        switch ( m_PlayState ) {
            case 3:
                // sum is how many pee cards this turn earns from the opponent. Count 8 is the
                // opponent's pee count: none moves to 4, fewer than owed moves to 5, otherwise 6;
                // 5 still leads to 6 and takes what is there.
                int sum = py.m_BombFlag + py.m_ThreeFlag + py.m_KissFlag + py.m_EqualFlag +py.m_AllFlag + py.m_BonusFlag + py.m_SpecialPeeTakeFlag ;
                int getCnt = py.OtherPlayer.GetCardCount(8);

                if(getCnt  == 0)             return 4;
                else if (getCnt < sum)        return 5;
                else                          return 6;

            case 4:
                // All take flags are cleared together so the next turn starts with no pending pee
                // claims.
                py.m_BombFlag = py.m_ThreeFlag = py.m_KissFlag =  py.m_EqualFlag =  py.m_AllFlag =  py.m_BonusFlag =   py.m_SelfThreeFlag =
                        py.m_SpecialPeeTakeFlag = 0;
                return m_NextState;

            case 5:
                return 6;

            case 6:
                // ControlCardTake returns a negative value once the transfer animation is done;
                // until then the state stays the same.
                if (ControlCardTake() < 0) {
                   return 7;
                }
                return m_PlayState;

            case 7:
                // 0xff asks both players to recompute their whole score after cards have changed
                // hands.
                m_Player[0].GetScore(0xff); m_Player[1].GetScore(0xff);
                return m_NextState;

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
                // After this take sequence the turn continues at 15 with a service turnup draw
                // started.
                ServiceTurnupTakeCard_Start();;
                return 15;
        }
        return m_PlayState;
    }

}
