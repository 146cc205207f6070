/*
 * Formats ranking values held in a GameRank for display. The active tab, rank.menuTap, selects the
 * row of the score and order arrays.
 */
package com.ellator.game.maniagost.game;

import com.ellator.game.maniagost.Applet;
import com.ellator.game.maniagost.cdata.GameRank;

public class GameRankConnect {
	public static final byte RANK_SCORE 		= 0;	
	public static final byte RANK_STAR 			= 1;
	/**
	 * GetRankCatName accepts indexes 0 to RANK_MAXNUMBER-1, so with the value 1 only index 0 maps
	 * to a name.
	 */
	public static final byte RANK_MAXNUMBER 	= 1;
	static String[] rank_name = {"ANIMAL", "STAR"};
	
	public GameRankConnect() {
		
	}

	public String GetRankCatName( int index ) {
		
		if ( index < 0 || index >= RANK_MAXNUMBER ) {
			return "";
		}
		
		return rank_name[index];
	}
		
	/**
	 * Both tabs give the same result: the score at this position with dot grouping; any other tab
	 * gives an empty string.
	 */
	public String GetRankString( GameRank rank, int index  ) { 
		String retString = "";	
		switch ( rank.menuTap ) {		
		case RANK_SCORE:
			retString =  ""  + Applet.ConvertNumberDotString( rank.rank_score[rank.menuTap][index] );
			break;
		case RANK_STAR:
			retString =  ""  + Applet.ConvertNumberDotString( rank.rank_score[rank.menuTap][index] );
			break;
		default: retString = ""; break;
		} 
		return retString;
	} 
	
	/**
	 * Writes the player's score into the shared Applet.infoString and returns the order and score,
	 * for example "5. (1200)" for order 5 and score 1200.
	 */
	public String GetUserRankString( GameRank rank ) { 
		switch ( rank.menuTap ) {		
		case RANK_SCORE:
			Applet.infoString = "" + rank.my_score[rank.menuTap];
			break;
		case RANK_STAR: 
			Applet.infoString = "" + rank.my_score[rank.menuTap];
			break;			
		default: Applet.infoString = ""; break;
		} 
		
		return ( rank.my_order[rank.menuTap] +". ("+ Applet.infoString +")" );
	} 

}
