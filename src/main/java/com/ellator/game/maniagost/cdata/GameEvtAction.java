/*
 * Manages up to three event action parts in a fixed array, of which the first eventCnt are active.
 * Input, setup, run-state changes, running and drawing are delegated to EvtAction with this object
 * passed in, while this class handles freeing: Free releases a part's images and shifts later
 * parts down so the active ones stay contiguous. init must run first, since it allocates the
 * array.
 */
package com.ellator.game.maniagost.cdata;

import com.ellator.game.maniagost.cons;
import com.ellator.game.maniagost.game.EvtAction;

public class GameEvtAction {
	public static final int GAME_EVENT_MAXNUM = 3;

	public int eventCnt;
	public EvtActionPart[] eventPart;
	public int restoreVal;

	public boolean bGamePause;
	public boolean bAction;

	public EvtAction evtAction = new EvtAction();
	
	public GameEvtAction() {
	}
	
	public void init()
	{
		eventPart = new EvtActionPart[GAME_EVENT_MAXNUM];

		for (int i = 0; i < GAME_EVENT_MAXNUM; i++)
		{
			eventPart[i] = new EvtActionPart();
		}

		bGamePause = false;
		bAction = false;
		eventCnt = 0;

		for (int i = 0; i < GAME_EVENT_MAXNUM; i++)
		{
			for (int j = 0; j < EvtActionPart.EVEACT_ANI_MAXNUM; j++)
			{
				eventPart[i].aniContainer[j] = null;
			}

			for (int j = 0; j < EvtActionPart.EVEACT_IMG_MAXNUM; j++)
			{
				eventPart[i].ppImg[j] = null;
			}
		}
	}	
	
	public boolean InputKey(int param) {
		return evtAction.InputKey( this, param );
	}
	
	public void Set( int kind, int parentKind, int param1, int param2, int param3, int param4, int param5, int param6, int param7 ) {
		evtAction.Set( this, kind, parentKind, param1, param2, param3, param4, param5, param6, param7 );
	}
	
	/**
	 * The part's tick is reset along with its run state before EvtAction reacts to the change.
	 */
	public void ChangeRunState( int partId, int state ) {
		eventPart[ partId ].runState = state;
		eventPart[ partId ].mTick = 0;
		
		evtAction._ChangeRunState( this, partId, state );
	}
	
	public void ForceExit() {
		evtAction._ForceExit( this);
	}
	

	public void FreeAll()
	{
		// Walking from the last entry down means Free never shifts an entry that is still to be
		// visited, and the final call clears the global flags.
		for (int i = eventCnt - 1; i >= 0; i--)
		{
			Free(i);
		}
	}

	public void Free(int id)
	{
		ImgRelease(id);

		if (eventCnt <= 1)
		{
			eventCnt = 0;
			bAction = false;
			bGamePause = false;

			return;
		}

		// With eventCnt 3, Free(0) copies part 1 into 0 and part 2 into 1, leaving eventCnt 2; the
		// last slot keeps references it now shares with the slot before it.
		for (int i = id; i < eventCnt - 1; i++)
		{
			eventPart[i].copy(eventPart[i + 1]);
		}

		eventCnt -= 1;		
		
		// The pause flag is recomputed as the OR of the remaining parts' flags, so it stays set
		// only if a remaining part still pauses the game.
		if (bGamePause)
		{
			bGamePause = false;
			for (int i = 0; i < eventCnt; i++)
				bGamePause |= eventPart[i].bGamePause;
		}
	}

	public void ImgReleaseAll()
	{
		for (int i = 0; i < eventCnt; i++)
		{
			ImgRelease(i);
		}
	}

	public void ImgRelease(int id)
	{
		EvtActionPart evtP = eventPart[id];
		for (int i = 0; i < EvtActionPart.EVEACT_ANI_MAXNUM; i++)
		{
			cons.SAFE_DELETE_ANICONTAINER(evtP.aniContainer[i]);
			evtP.aniContainer[i] = null;
		}
		for (int i = 0; i < EvtActionPart.EVEACT_IMG_MAXNUM; i++)
		{
			cons.SAFE_DELETE_IMAGE(evtP.ppImg[i]);
			evtP.ppImg[i] = null;
		}

		evtAction._ImgRelease( evtP );
	}
	

	public boolean Run() {
		if( !bAction) {
			return false;
		}
		
		return evtAction.Run( this );		
	}
	
	public void Draw() {
		evtAction.Draw( this );
	}
	
}
