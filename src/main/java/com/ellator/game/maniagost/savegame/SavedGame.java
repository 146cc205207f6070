package com.ellator.game.maniagost.savegame;

// SKELETON: generated from the callers; to be written.
public class SavedGame {
    public SavedGame() { }
    public long CurSavedGameDescription() { return 0; }
    public Object GetSavedScriptionByShared() { return null; }
    public String GetSavedTimeByShared() { return null; }
    public void Init() {}
    public void LoadSavedGameByCloud() {}
    public void LoadSavedGameByPreference() {}
    public void Resume() {}
    public void SaveSavedGameAll() {}
    public void Stop() {}
}
