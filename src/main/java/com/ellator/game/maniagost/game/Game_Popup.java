/*
 * Drives the popup dialog screen. screenChange fills the message text and default choice when the
 * popup opens. inputProcess handles keys and runs the action chosen by canvas.warnKind. paint
 * draws the box growing or shrinking with the fade tick and draws the text once the box is fully
 * open. warnString is indexed by the same tradeKind values and has to be filled before
 * screenChange runs.
 */
package com.ellator.game.maniagost.game;

import android.content.Intent;
import android.net.Uri;

import com.ellator.game.maniagost.Applet;
import com.ellator.game.maniagost.canvas.Canvas_Popup;
import com.ellator.game.maniagost.cdata.Sound;
import com.ellator.game.maniagost.cons;
import com.ellator.game.maniagost.data.CharacterManager;
import com.ellator.game.maniagost.game.gostop.Game_Gostop;
import com.ellator.game.maniagost.lib.ClbTextData;
import com.ellator.game.maniagost.lib.ClbUtil;
import com.ellator.game.maniagost.lib.Graph;

public class Game_Popup {

	public static String[] warnString;
	
	public static boolean inputProcess( Canvas_Popup canvas ) {
		
		if ( canvas == null ) {
			return false;
		}	
		
		int tradeKind = canvas.warnKind;
		// Key 17 acts at once for any popup, without the yes/no selection below.
		if ( Applet.KeyPressCheck(17) ) {
			if ( tradeKind == 3 ) {
		    	 // Tops up the hero's money only when it has fallen to zero or below, so the
		    	 // charge cannot stack on a positive balance.
		    	 if ( CharacterManager.defaultHeroData.GetMoney() <= 0 ) {
		    		 CharacterManager.defaultHeroData.AddMoney( CharacterManager.HERO_INFO_CHARING_MONEY); 		    				    		
		    	 }
		    	 canvas.changeNextScreenBack();
			}  else if ( tradeKind == 2 ) {
				
				// Clears every stacked screen before pushing screen 4, so the back stack starts
				// empty.
				Applet.popCanvasStackAll();
				canvas.changeNextScreenPush( 4, 0, 1, 0);
			} else if ( tradeKind == 9 ) {
				Applet.AddNoticeString("12개의 게임아이템이 충전되었습니다.",4); 				
				canvas.changeNextScreenBack();
			} else {
				canvas.changeNextScreenBack();
			}

		    	Applet.KeyPressReset();
		    	return true;
			
		} else if ( canvas.screenId == 40 ) { 	// yes / no dialog
			
		    // Keys 14 and 15 both flip the selection between 0 and 1, so either direction toggles
		    // the choice.
		    if ( Applet.KeyPressCheck_Ctrl( 14 ) ) {
		    	canvas.menuSelect = ( canvas.menuSelect + 1 ) % 2;    			
    			Sound.SetEf(0, 0);    			
		    } else if ( Applet.KeyPressCheck_Ctrl( 15 )  ) {
		    	canvas.menuSelect = ( ++canvas.menuSelect ) % 2;    			
    			Sound.SetEf(0, 0);
		    }  else if ( Applet.KeyPressCheck_Ctrl( 2 )
		    		|| ( Applet.KeyPressCheck_Ctrl( 16 ) &&  canvas.menuSelect == 1 ) ) {
		    	canvas.changeNextScreenBack();
		    	Applet.KeyPressReset();
		    	return true;
		    }

		    // Confirming with option 0 runs the action for this warnKind; each branch leaves the
		    // popup through a screen change.
		    if ( Applet.KeyPressCheck_Ctrl( 16 ) && canvas.menuSelect == 0 ) { 
		    	
		    	switch (tradeKind) {
		    	case 1:	
					Applet.GamePlayFinish();
					Applet.popCanvasStackAll();
					canvas.changeNextScreenPush( 4, 0, 1, 0);
					Applet.AddEffectList(0, 0,0, 1, 0xff000000, 0);
					Sound.SetEf(1, 0); 
		    		break;
		    		
		    	case 3:
		    		if ( CharacterManager.defaultHeroData.GetMoney() <= 0 ) {
		    			CharacterManager.defaultHeroData.AddMoney( CharacterManager.HERO_INFO_CHARING_MONEY); 		    				    		
		    		}	
		    		canvas.changeNextScreenBack();
		    		break;
		    		
		    	case 4: 
		    		canvas.changeNextScreenPush( 6, 0, 0, 0);
		    		break;
		    	case 6: 
		    		Applet.savedGame.SaveSavedGameAll();
		    		Applet.infoString = Applet.savedGame.GetSavedTimeByShared();
		    		canvas.changeNextScreenBack();
		    		break;
		    	case 7: 
		    		Applet.savedGame.LoadSavedGameByCloud();
		    		canvas.changeNextScreenBack();
		    		break;
		    	case 8: 
		    		Applet.savedGame.LoadSavedGameByPreference();
		    		Applet.infoString = Applet.savedGame.GetSavedTimeByShared();
		    		canvas.changeNextScreenBack();
		    		break;
		    		
		    	case 9: 
				{
					Applet.AddNoticeString("12개의 게임아이템이 충전되었습니다.",4);
					canvas.changeNextScreenBack();					
				}
				break;
		    	// Charges the turn money, counts the push and returns the game to step 1. It saves
		    	// both game slots before closing the popup.
		    	case 10: // push: subtract the turn money and continue
				{
					Game_Gostop gameGostop = GameMain.gameGostop;
					gameGostop.PY_PushSubtractMoney(gameGostop.m_TurnMoney);
					gameGostop.m_PushCnt++;
					gameGostop.m_step = 1;
					Applet.SaveFile(3, 0, 0);
					Applet.SaveFile(4, CharacterManager.curEnemyIndex, Applet.themaManager.GetCurThema());
					canvas.changeNextScreenBack();
					Sound.SetEf(29, 0);
					// From the third push on, the opponent's voice plays; with m_CurPlayer 0, (0 +
					// 1) % 2 selects player 1.
					if ( gameGostop.m_PushCnt > 2 ) {
						GameMain.SetVoiceSound(gameGostop.m_Player[(gameGostop.m_CurPlayer + 1) % 2].gameCha.m_style, 3, 0, 0L, 0);
					}
				}
				break;
		    	case 12: // open the store page of the app
				    
		    		if(GameNetConnect.bander_kind == 1){
				    Intent intent = new Intent(Intent.ACTION_VIEW);
				    intent.setData(Uri.parse("market://details?id=" + Applet.mainApp.getPackageName() ));
				    Applet.mainApp.startActivity(intent);
		    		}else if(GameNetConnect.bander_kind == 0){
					    Intent intent = new Intent(Intent.ACTION_VIEW);
					    intent.setData(Uri.parse("http://onesto.re/0000733420" ));
					    Applet.mainApp.startActivity(intent); 
		    		}

		    	    // Stores the flag in gameData slot 25 and saves it with SaveFile(1, ...)
		    	    // before the popup closes.
		    	    Applet.gameData[25] = 0x78; 
				    Applet.SaveFile(1, 0, 0);
				    canvas.changeNextScreenBack(); 

		    		break;  
		    			    		
		    	default :	
		    		canvas.changeNextScreenBack();
		    	break; 
		    	}
		    	Applet.KeyPressReset();
		    	return true;
	    	}
	    } else if ( tradeKind == 2 ) {
	    	Applet.popCanvasStackAll();
			canvas.changeNextScreenPush( 4, 0, 1, 0);
	    } else if ( tradeKind == 9 ) {
			Applet.AddNoticeString("12개의 게임아이템이 충전되었습니다.",4); 				
			canvas.changeNextScreenBack();
		} 
	    else {
		    	canvas.changeNextScreenBack();
	    	}

	    Applet.KeyPressReset();
		return true;
	}
	
	/**
	 * Draws the popup with text set 1 selected and switches back to text set 0 at the end, so
	 * other screens keep their own text.
	 */
	public static void paint( Canvas_Popup canvas ) {		
		
		ClbTextData.SetTextIndex(1);
		int tradeKind = canvas.warnKind;
		int lineCount = ClbTextData.GetParsingTextTotalLine() * cons.TEXT_GAP_NORMAL;
		// runState_tick is clamped to pageFadeTick. Outside runState 2 the tick counts down toward
		// 0 as the box opens, and in runState 2 it counts up as the box closes.
		int tick = ( canvas.runState != 2 ) ? 
						canvas.pageFadeTick - ( ( ( canvas.runState_tick > canvas.pageFadeTick ) ? canvas.pageFadeTick : canvas.runState_tick ) ) : 
						( ( canvas.runState_tick > canvas.pageFadeTick ) ? canvas.pageFadeTick : canvas.runState_tick );
		// A minimum of 1 avoids division by zero in the height below.
		tick = ( tick <= 0 ) ? 1 : tick;	
		
		if ( canvas.screenId == 40 ) 
		{
			// The box height is (lineCount + 45) / tick; with lineCount 90 and tick 3 it is 45,
			// reaching the full 135 at tick 1.
			Applet.DrawPopupWarn( Graph.lcd_cw, Graph.lcd_ch, 600, (  ( lineCount + 45 ) / tick ), 1, 1, 10, canvas.title_kind, 220, null );
		}
		else {
			Applet.DrawPopupWarn( Graph.lcd_cw, Graph.lcd_ch, 600, (  ( lineCount + 45 ) / tick ), 1, 1, 0, canvas.title_kind, 220, null  );
		}
		// Text is drawn only when the box is at full size.
		if ( tick <= 1 ) {
			int infoColor = 0xff3d240a;
			Graph.SetColor( infoColor );
			ClbTextData.DrawCurPageText( Graph.lcd_cw, Graph.lcd_ch - ( lineCount >>1 ) + 20, 1, 1, cons.TEXT_GAP_NORMAL, -1);
		}		
		
		ClbTextData.SetTextIndex(0);
	}
	
	public static void screenChange(Canvas_Popup canvas, int lastStackLevel, int tradeKind ){
		
		// Dialogs 0 and 1 open with option 1 preselected, the option that cancels when confirmed.
		if ( tradeKind == 0 || tradeKind == 1 ) {
			canvas.menuSelect = 1;
		}
		
		switch ( tradeKind ) {
		case 3:
			canvas.popupString = String.format( warnString[tradeKind], (Applet.ConvertMoneyString(CharacterManager.HERO_INFO_CHARING_MONEY, 1)) );	
			break;
	
		case 4:
			canvas.popupString = warnString[tradeKind];
			break;
			
		case 5:
			int enemyThemaIndex = Applet.storeValue;
			// Clamps the theme to 1..4 so that enemyThemaIndex - 1 stays within 0..3; for example,
			// storeValue 0 uses themaName[1] and themaName[0].
			if ( enemyThemaIndex < 1 || enemyThemaIndex >= 5 ) {
				enemyThemaIndex = 1;
			}
			canvas.popupString = String.format( warnString[tradeKind], 
					CharacterManager.themaName[enemyThemaIndex], CharacterManager.themaName[enemyThemaIndex - 1], 
					CharacterManager.modeEntryMaxnum[enemyThemaIndex-1], Applet.themaManager.GetData(enemyThemaIndex - 1, 0) );
			break;
			
		case 6:
			canvas.popupString = String.format( warnString[tradeKind], Applet.savedGame.CurSavedGameDescription() );
			break;

		case 8:
			canvas.popupString = String.format( warnString[tradeKind], Applet.savedGame.GetSavedScriptionByShared() );
			break;
			
		case 10:
		{
			// Shows the count the next push would reach, for example 3 when two pushes have
			// already been made.
			int pushCnt = GameMain.gameGostop.m_PushCnt + 1;
			canvas.popupString = String.format( warnString[tradeKind], 
					ClbUtil.GetDoubleXXCnt(pushCnt, GameMain.gameGostop.pushPerMulty, 1), 3, pushCnt );
			break;
		}
			
		default :
			canvas.popupString = warnString[tradeKind];	
			break;
		}
		
	}

}
