package com.ellator.game.maniagost.savegame;

import com.ellator.game.maniagost.Applet;
import com.ellator.game.maniagost.cdata.GameNet;
import com.ellator.game.maniagost.data.CharacterManager;
import com.ellator.game.maniagost.game.LanguageGlobal;

/**
 * The whole game as one saved record (SavedGameData): kept locally in SharedPreferences. The cloud
 * copy needs a sign-in service this build does not have, so it answers as not signed in.
 */
public class SavedGame {
	SavedGameData savedData;

	/**
	 * Must run before any save or load, which all go through savedData.
	 */
	public void Init() {
		savedData = new SavedGameData();
	}

	// With no sign-in service there is no connection to close on exit or to open again on resume.
	public void Stop() {
	}

	public void Resume() {
	}

	public void SaveSavedGameAll() {
		// The record is filled from the game first, or a stale record would be written.
		savedData.SetSavedataByGamedata();
		savedData.SaveSharedPreference();
	}

	public void LoadSavedGameByPreference() {
		// Parsed into the record before it is applied to the game.
		savedData.loadFromJson(savedData.LoadSharedPreference());
		savedData.ApplyGameBySavedata();
	}

	public void LoadSavedGameByCloud() {
		// Only shows the connection error; the local save is left as it is.
		Applet.mainApp.DrawToast(LanguageGlobal.STR_SRC_NET[GameNet.STR_DSP_ERROR_CONNECT]);
	}

	/**
	 * Shown with a save and stored in it: the hero's money.
	 */
	public String CurSavedGameDescription() {
		return Applet.ConvertMoneyString(CharacterManager.defaultHeroData.GetMoney(), 1);
	}

	public String GetSavedScriptionByShared() {
		return savedData.GetSavedScriptionByShared();
	}

	public String GetSavedTimeByShared() {
		return savedData.GetSavedTimeByShared();
	}
}
