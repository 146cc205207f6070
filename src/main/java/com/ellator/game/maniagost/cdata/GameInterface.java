/*
 * Declares the contract a game mode implements for its host: setup and start, per-frame update and
 * paint, touch and key handling, loading and freeing resources, process and step state, mission
 * gauge values, saving, loading and deleting files, and chip counts.
 */
package com.ellator.game.maniagost.cdata;

public interface GameInterface {
	public boolean InitSetting(int param);	
	public void GameStart();
	public void Update();
	public void Paint();
	
	public void TouchSetting( int param1, int param2 );
	public boolean TouchClick( int xx, int yy );
	public int CheckButton( int xx, int yy );
	public boolean TouchDrag( int xx, int yy );
	public boolean TouchRelease( int xx, int yy );
	public boolean InputProcess( int param );
		
	public boolean LoadResource( int param );
	public boolean FreeResource( int param );
		
	public void DrawEffect();			
	public void DrawTutorial( int param1, int param2, int param3 );
	public void ChangeProcState( int param );
	public void UpdateProcState();
	
	/**
	 * The mission gauge getters return int, but SetMissionGageCnt_Game takes a short, so values
	 * set through it must fit in 16 bits.
	 */
	public int GetMissionGageCnt_Game();
	public int GetMissionGageMaxCnt_Game();
	public void SetMissionGageCnt_Game( short param );
	public void AddMissionGageCnt_Game( int param );
	
	public void ApplyBettingUp();

	public int GetProcState();
	public int GetStepState();
	public void SetStepState( int param1, int param2, int param3 );	
		
	public boolean SaveFile( int param1, int param2, int param3 );
	public boolean LoadFile( int param1, int param2, int param3 );
	public boolean DeleteFile( int param1, int param2, int param3 );
	
	public long GetCurChip_Game();
	public void SetCurChip_Game( long param );
	public void AddCurChip_Game( long param );
	
	public long GetChipCount_Game();
	public void SetChipCount_Game( long count );	
	public void AddChipCount_Game( long count );
	public void ApplyAddChipCount(); 		
}
