package com.ellator.game.maniagost.game.gostop;

import com.ellator.game.maniagost.Applet;
import com.ellator.game.maniagost.cdata.GameInterface;
import com.ellator.game.maniagost.cdata.Sound;
import com.ellator.game.maniagost.cons;
import com.ellator.game.maniagost.data.CharacterManager;
import com.ellator.game.maniagost.data.GameChar;
import com.ellator.game.maniagost.game.GameMain;
import com.ellator.game.maniagost.lib.AniContainer;
import com.ellator.game.maniagost.lib.ClbLoader;
import com.ellator.game.maniagost.lib.ClbUtil;
import com.ellator.game.maniagost.lib.Graph;
import com.ellator.game.maniagost.lib.myImage;

public class Game_Gostop  implements GameInterface {
	public static byte[] GwangCardIndex ={ 0 , 8 , 28, 40, 44};
	
 
	public int m_GameFocus_runState;
	public int m_GameFocus_delay;
	public int m_GameFocus_tick;
	public int m_GameFocus;
	public int m_pro_tick;
	public int  m_Pro_runState;
	public int m_CurrentPro;
	public int m_NextState;
	public int m_NextPro;
	public int m_BeforePro;
	public int m_NextGameFocus;

	public int m_PlayState;
    
    public int m_step ;
 
    public int m_delay_state_out;
    public int          m_delay_state_in;
	public  GamePlayer[] m_Player =  new GamePlayer[2];
  	public BACKCARD[] m_BCard = new BACKCARD[12];
 	public int[] m_GameResultMoneyArr =  new int[3];;
 
    public int m_CardFlashTick;
 
     
    public int     EQX, EQY, gameProStep;
    public int m_CurPlayer;


	public int result_step;
	public int stageMulty;
	public boolean checkStageSkill;

	public boolean bViewBoard;
	public int jocboSkillTick;
	public int m_Winner;
	public int straightLose;
	public myImage[] imgTemp_play = new myImage[25];
	public AniContainer[] aniTemp_play = new AniContainer[3];
	public int m_GameForceStop;


	public void PaintGame(){
   	 
		final int x =  Graph.lcd_cw;
		final int y =  0 ;

		// Two separate switches: the first draws the base layer and the second draws overlays on
		// top. State 2 appears in both, so the first-player selection is drawn over the board.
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
				// The stage info panel is placed 100 pixels above the bottom of the screen.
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
		ChangeProcessState( 1 );
	}

	public void TempImageDeleteAll() 
	{
		// The bounds match the array sizes, 25 images and 3 animations.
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
		m_CardFlashTick = -1 ;
	}

	public void SetEGXY( int en  ) {
		  EQX = m_BCard[en].x;
		  EQY = m_BCard[en].y ;
	}
	
	public void DelayState_Out( int state, int _delay)
	{
		m_delay_state_out = _delay;
		m_NextState = state;
	}
	
	public void DelayState_In( int state , int _delay)
	{
		m_delay_state_in = _delay;
		m_NextState = state;
	}

 
	
	/**
	 * Focus changes also free all temporary images, so the next focus loads its own. Run state 2
	 * is the out transition and run state 1 the in transition.
	 */
	public void DelayGameFocus_Out(int focus, int delay)
	{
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
		this.m_Pro_runState = m_Pro_runState ;
		m_pro_tick = 0 ;
	}
	
	/**
	 * Only stores the next state and switches this state into run state 2. The actual switch to
	 * the next state happens elsewhere, after that phase.
	 */
	public void ChangeNextProPush(int np)
	{
		this.m_NextPro = np;
		ChangeProState_RunState(2);
	}
	
	public void ChangeProcessState(int np) {

	 	// The banner shown on the result screen is hidden here, when leaving it for any new state.
	 	if( m_CurrentPro == 60 )
 		{
			Applet.netManager.adControl.HideBannerAd();
		}

		m_BeforePro = m_CurrentPro;
		m_CurrentPro = np;
		
		m_step = 0;
 
		
		ChangeProState_RunState( 1) ;
		
		
		// Every state change frees all temporary images and animations, so each case below must
		// reload whatever it draws.
		TempImageDeleteAll();
		
		switch(m_CurrentPro)
		{

		case 1:	// 게임 플레이
			GOSTOP_StageInit();
				break;
			
		case 2:
			{
			 
					GOSTOP_StageInit();
					
					// Picks one of the five entries in GwangCardIndex and pairs it with the card
					// three indices later. A coin flip decides which of the two goes into slot 0,
					// for example 8 and 11 or 11 and 8.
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
			GameMain.SetVoiceSound( m_Player[ m_CurPlayer].gameCha.m_style , 64 , stageMulty , 0L , 0 );
				break;
			
			case 45:
			 
				break;

			case 50:
	 
				break;
	 
			case 60:
				Applet.bPlaying = false;
				Applet.itemBox.StageEnd();
	
				bViewBoard = false ;
	 
				 
				result_step = 0;
		 
				CalcGameResult(); //결과계산

				GameChar gameCha = m_Player[0].gameCha;
				GameChar gameHur = m_Player[1].gameCha;
			
				Applet.skillBox.specialBuy = -1;
		 
				// The enemy running out of money takes priority: it forces specialBuy to 3 and
				// resets flags 21 to 23, so the offer loop below is skipped and those flags are
				// cleared for the next round.
				if( gameHur.charInfo.GetMoney() <= 0 ){		// 적 살림끝
 					EnemyAllinApply();
 				}
				else {
					 Applet.netManager.adControl.ShowBannerAll();


				}
  				

				// Only when no offer is set yet. At most one of flags 21, 22, 23 is granted per
				// result, checked in that order, and each flag is only granted while its stored
				// value is 0, so each fires once until reset.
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
		 						// Offered when the player is out of money or has lost more than
		 						// two games in a row.
		 						if (  gameCha.charInfo.GetMoney() <=0 || straightLose >2  ) {
		 							Applet.skillBox.specialBuy = 2;
		 							Applet.SetCDataIndex(23,  1);
		 						}
			 					break;
	 					}
	 				}
	 			}	
 			}
				
				m_GameForceStop = 0;
 				if( m_Winner == 0 && m_Player[0].m_TotalScore >= 7  )
				{
					// Shifts the two newest entries back one slot (old [0] to [1], old [1] to [2],
					// old [2] dropped) so slot 0 can take this win's value; only wins with a total
					// score of at least 7 are recorded.
					ClbUtil.memcpy( m_GameResultMoneyArr , 0 , m_GameResultMoneyArr , 1 , 2 );
					m_GameResultMoneyArr[0] = m_Player[0].m_VScore;
				}
 
				Applet.SaveFile( 2 , 0 , 0 );
				Applet.SaveFile( 13 , 0 , 0 );
				Applet.SaveFile( 3 , 0 , 0 );
				if (Applet.playMode < 2) 
 					Applet.SaveFile(4,CharacterManager.curEnemyIndex , Applet.themaManager.GetCurThema() );

			 
				int myFaceIndex ;
				int enemyFaceIndex ;
				
				// Face pairs: the enemy broke gives 1 and 5; the player broke or losing gives 2
				// and 1; a normal win gives 1 and 4. Enemy bankruptcy is checked first, so it wins
				// over every other case.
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
			 
				// Loads the banner image for the chosen offer; indices 0 to 3 map to image ids
				// 4817 to 4820.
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
		CharacterManager.defaultHeroData.m_Level ++ ;
	  	GameMain.StageClearApply();


	 	Applet.skillBox.specialBuy = 3;
		Applet.SetCDataIndex(21,  0);
		Applet.SetCDataIndex(22,  0);
		Applet.SetCDataIndex(23,  0);
	}
	  
 	public void ChangePlayState_Check(int m_TurnupState)
	{
	 
		// Negative values mean no change. A state equal to the current one is ignored, so it does
		// not restart.
		if( m_TurnupState < 0 ) return ;
		
		if( m_TurnupState != m_PlayState )
		{
			ChangePlayState(m_TurnupState);
		}
	}

}
