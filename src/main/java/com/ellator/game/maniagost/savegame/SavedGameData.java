/*
 * Converts the game's live state into a map of named sections, saves it as a versioned JSON
 * record, and restores it. SetSavedataByGamedata fills savedata with lists of numbers read from
 * Applet, CharacterManager, GameMain and the ad-control fields. toString wraps that map with a
 * version, a timestamp and a description. The SharedPreferences methods store, read, check and
 * remove that string under the key "SavedGame". Loading runs the other way: a constructor or
 * loadFromJson parses the string back into savedata, and ApplyGameBySavedata writes each section
 * into the same game fields, persists them through Applet.SaveFile and refreshes the display. Each
 * section's list must keep its values in the same positions on both sides.
 */
package com.ellator.game.maniagost.savegame;

import android.content.SharedPreferences;
import android.util.Log;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.ellator.game.maniagost.Applet;
import com.ellator.game.maniagost.canvas.Canvas_Menu;
import com.ellator.game.maniagost.data.CharacterManager;
import com.ellator.game.maniagost.data.GameCharInfo;
import com.ellator.game.maniagost.data.GameCharInfo_Woman;
import com.ellator.game.maniagost.game.GameMain;
import com.ellator.game.maniagost.game.LanguageGlobal;
import com.ellator.game.maniagost.lib.ClbSound;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SavedGameData {
  /**
   * Written as the "version" field. loadFromJson accepts only a record whose version equals this
   * string exactly, so changing it makes every record stored under the old value fail to load.
   */
  private static final String SERIAL_VERSION ="1.0";
  private static final String TAG = "SavedGame";

  /**
   * Each SAVE_IDX_ value is a position in SAVE_IDX_NAME, which gives that section's map key. It is
   * also the case label ApplyGameBySavedata switches on, so a constant and its name must stay at
   * the same position.
   */
  public static final int SAVE_IDX_OPTION = 0;
  public static final int SAVE_IDX_GAMEDATA = 1;
  public static final int SAVE_IDX_CIPHER = 2;
  public static final int SAVE_IDX_HERO_INFO = 3;
  public static final int SAVE_IDX_THEMA = 4;
  public static final int SAVE_IDX_NPC_THEMA = 5;
  public static final int SAVE_IDX_WORKS = 6;
  public static final int SAVE_IDX_ITEM = 7;
  public static final int SAVE_IDX_PLAY = 8;
  public static final int SAVE_IDX_ADS = 9;
  /**
   * Loop bound for ApplyGameBySavedata. It equals the number of names below, so it has to grow
   * with any added section.
   */
  public static final int SAVE_IDX_MAXNUM = 10;
  public static String[] SAVE_IDX_NAME = {
    "option",
    "gamedata",
    "cipher",
    "hero_info",
    "thema",
    "npc_thema",
    "works",
    "item",
    "play",
    "ads"
  };

  /**
   * Maps a section name to its value list. After SetSavedataByGamedata the lists hold boxed Byte,
   * Short, Integer and Long values. After loadFromJson, Jackson rebuilds them as Integer, or as
   * Long where a number exceeds the int range. That is why the apply code casts to Integer and
   * parses wide fields through toString.
   */
  Map<String, Object> savedata = new HashMap<String, Object>();

  public SavedGameData() {}
  /**
   * A missing key reads as the empty string, so the object starts with no sections.
   */
  public SavedGameData(SharedPreferences mySharePref, String key) { loadFromJson(mySharePref.getString(key, "")); }
  public SavedGameData(String data) { if(data==null) return;  loadFromJson(data); }
  /**
   * Decodes with the platform default charset, the same one toBytes encodes with.
   */
  public SavedGameData(byte[] datas) { if(datas == null) return;  loadFromJson(new String(datas));}

  public void loadFromJson(String data)
  {
    // Clearing first means empty input or any handled failure leaves no sections from an earlier
    // load.
    zero();
    if(data == null || data.trim().equals("")) return;
 
    try {
      JSONObject jSave = new JSONObject(data);
      // A record without "version" throws JSONException here and ends in the syntax-error branch
      // below.
      String sver = jSave.getString("version");

      if (sver.equals(SERIAL_VERSION)) {
        // "data" holds the section map as a JSON string nested inside the outer object, so Jackson
        // parses it a second time.
        savedata = new ObjectMapper().readValue(jSave.getString("data"), new TypeReference<Map<String, Object>>(){});
      }
      else
        throw new RuntimeException("Unexpected loot format " + sver);
    } catch (JSONException ex) {
      // JSONException is caught before the general handler, so malformed outer JSON is only logged
      // and yields an empty map. A version mismatch or a Jackson failure on the inner string is
      // rethrown wrapped in a RuntimeException.
      ex.printStackTrace();
      Log.e(TAG, "Save data has a syntax error: " + data, ex);
      savedata.clear();
    } catch (Exception ex) {
        ex.printStackTrace();
        throw new RuntimeException("Save data has an invalid number in it: " + data, ex);
    }
  }

  /**
   * Builds the outer record. "version" comes first, then "time" formatted yyyy/MM/dd HH:mm:ss in
   * the default time zone. "scription" is taken from Applet.savedGame rather than from this
   * object, and "data" is the Jackson string of savedata.
   */
  @Override
    public String toString() {
    try {
      JSONObject jSave = new JSONObject();
      ObjectMapper objMap = new ObjectMapper();
      jSave.put("version", SERIAL_VERSION);
      jSave.put("time",  new java.text.SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new java.util.Date(System.currentTimeMillis())));
      jSave.put("scription",  Applet.savedGame.CurSavedGameDescription());
      // Boxed bytes serialize as plain numbers. A byte of -3 comes back as Integer -3, and
      // byteValue() restores it on apply.
      jSave.put("data", objMap.writeValueAsString(savedata));
      return jSave.toString();
    } catch (Exception ex) {
        ex.printStackTrace();
            throw new RuntimeException("Error converting save data to JSON.", ex);
    }
  }

  /**
   * Uses the platform default charset, the same one the byte[] constructor decodes with.
   */
  public byte[] toBytes() {
    return toString().getBytes();
  }

// savedata 의 모든 Data를 게임에 반영하고 파일에 저장한다.
  public boolean ApplyGameBySavedata()
  {
    // An empty map applies nothing, writes no files and returns false. Otherwise every section
    // present is applied, then the fixed save sequence below runs and true is returned.
    if(isZero()==true)
    {
      return false;
    }

    Object objTmp;
    objTmp = null;
    List  listTmp;
    // Sections are applied in index order. A section whose key is absent is skipped, and its game
    // fields keep their current values.
    for(int i=0;i<SAVE_IDX_MAXNUM;i++)
    {
      objTmp = savedata.get(SAVE_IDX_NAME[i]);
      if(objTmp != null)
      {
        // An exception in one section, such as a short list or an unexpected boxed type, is caught
        // below. Fields set before it stay set, and the loop continues with the next section.
        try
        {
          switch(i)
          {
            case SAVE_IDX_OPTION:
              listTmp = (List)objTmp;
              // Reads four entries in the order SetSavedataByGamedata wrote them: sound volume,
              // BGM volume, vibration and refresh index.
              if(listTmp!=null && listTmp.size() > 0) {
                Applet.soundVolume = (Integer)listTmp.get(0);
                Applet.bgmVolume = (Integer)listTmp.get(1);
                ClbSound.setVibration((Integer)listTmp.get(2));
                Applet.refreshIndex = (Integer)listTmp.get(3);
              }
              break;
            case SAVE_IDX_GAMEDATA: {
              listTmp = (List)objTmp;
              // Copies as many entries as the list holds, narrowing each back to a byte. A list
              // longer than Applet.gameData throws, and the rest of this section is dropped.
              for(int j=0; j < listTmp.size();j++)
                  Applet.gameData[j] = ((Integer)listTmp.get(j)).byteValue();
            }
              break;

            case SAVE_IDX_CIPHER: {
              listTmp = (List)objTmp;
              // Same element-by-element byte copy as the game data section, into Applet.cData.
              for(int j=0; j < listTmp.size();j++)
                Applet.cData[j] = ((Integer)listTmp.get(j)).byteValue();
            }
            break;

            case SAVE_IDX_HERO_INFO: {
              listTmp = (List)objTmp;
              // idx walks the list in exactly the order SetSavedataByGamedata appended the hero
              // fields, 47 entries in all. Any field added on one side must sit at the same
              // position on the other.
              int idx = 0;

              // Money-like fields go through toString and Long.parseLong because Jackson returns
              // Integer for small values and Long for large ones. For example, 500 arrives as
              // Integer and 3000000000 as Long, and both parse to the same long.
              CharacterManager.defaultHeroData.SetMoney(Long.parseLong(listTmp.get(idx++).toString()));
              CharacterManager.defaultHeroData.SetRefillMoney(Long.parseLong(listTmp.get(idx++).toString()));
              CharacterManager.defaultHeroData.SetStripStep(((Integer)listTmp.get(idx++)).byteValue());
              CharacterManager.defaultHeroData.m_win = (Integer)listTmp.get(idx++);
              CharacterManager.defaultHeroData.m_loss = (Integer)listTmp.get(idx++);
              // Fields kept as short or byte are saved boxed as Short or Byte but return as
              // Integer, so they are narrowed again here.
              CharacterManager.defaultHeroData.m_AllInCnt = ((Integer)listTmp.get(idx++)).shortValue();
              CharacterManager.defaultHeroData.m_Level = ((Integer)listTmp.get(idx++)).shortValue();
              CharacterManager.defaultHeroData.SetGameLevel_Game((Integer)listTmp.get(idx++));
              CharacterManager.defaultHeroData.SetExperience_Game((Integer) listTmp.get(idx++));
              CharacterManager.defaultHeroData.SetExperMax_Game((Integer)listTmp.get(idx++));
              CharacterManager.defaultHeroData.SetExperTotal_Game(Long.parseLong(listTmp.get(idx++).toString()));
              CharacterManager.defaultHeroData.SetSceneVisual(((Integer)listTmp.get(idx++)).byteValue());
              CharacterManager.defaultHeroData.SetTouchmeCoinCnt((Integer)listTmp.get(idx++));
              CharacterManager.defaultHeroData.m_SWin = (Integer)listTmp.get(idx++);

              CharacterManager.defaultHeroData.m_MaxMult = Long.parseLong(listTmp.get(idx++).toString());
              CharacterManager.defaultHeroData.m_MaxScore = Long.parseLong(listTmp.get(idx++).toString());
              CharacterManager.defaultHeroData.m_MaxMoney = Long.parseLong(listTmp.get(idx++).toString());

              CharacterManager.defaultHeroData.count_Chungdan = (Integer)listTmp.get(idx++);
              CharacterManager.defaultHeroData.count_Hongdan = (Integer)listTmp.get(idx++);
              CharacterManager.defaultHeroData.count_chodan = (Integer)listTmp.get(idx++);
              CharacterManager.defaultHeroData.count_godory = (Integer)listTmp.get(idx++);
              CharacterManager.defaultHeroData.count_gwang_5 = (Integer)listTmp.get(idx++);
              CharacterManager.defaultHeroData.count_eat_all = (Integer)listTmp.get(idx++);
              CharacterManager.defaultHeroData.count_eat_bbak = (Integer)listTmp.get(idx++);
              CharacterManager.defaultHeroData.count_bomb = (Integer)listTmp.get(idx++);
              CharacterManager.defaultHeroData.count_eat_self = (Integer)listTmp.get(idx++);
              CharacterManager.defaultHeroData.count_eat_two = (Integer)listTmp.get(idx++);
              CharacterManager.defaultHeroData.count_go = (Integer)listTmp.get(idx++);
              CharacterManager.defaultHeroData.count_shake = (Integer)listTmp.get(idx++);
              CharacterManager.defaultHeroData.count_mission_main = (Integer)listTmp.get(idx++);
              CharacterManager.defaultHeroData.count_mission_chance = (Integer)listTmp.get(idx++);
              CharacterManager.defaultHeroData.count_go_3_over = (Integer)listTmp.get(idx++);
              CharacterManager.defaultHeroData.count_gwang_pak = (Integer)listTmp.get(idx++);
              CharacterManager.defaultHeroData.count_mung_pak = (Integer)listTmp.get(idx++);
              CharacterManager.defaultHeroData.count_pee_pak = (Integer)listTmp.get(idx++);
              CharacterManager.defaultHeroData.count_go_pak = (Integer)listTmp.get(idx++);
              CharacterManager.defaultHeroData.count_day_mission = (Integer)listTmp.get(idx++);
              CharacterManager.defaultHeroData.count_push = (Integer)listTmp.get(idx++);
              CharacterManager.defaultHeroData.count_score_10000_over = (Integer)listTmp.get(idx++);
              CharacterManager.defaultHeroData.count_score_auk_over = ((Integer)listTmp.get(idx++)).shortValue();
              CharacterManager.defaultHeroData.count_bet_success = (Integer)listTmp.get(idx++);
              CharacterManager.defaultHeroData.count_turn_2 = ((Integer)listTmp.get(idx++)).shortValue();
              CharacterManager.defaultHeroData.count_all_10 = ((Integer)listTmp.get(idx++)).shortValue();
              CharacterManager.defaultHeroData.count_all_tti = ((Integer)listTmp.get(idx++)).shortValue();
              CharacterManager.defaultHeroData.count_all_pak = ((Integer)listTmp.get(idx++)).shortValue();
              CharacterManager.defaultHeroData.count_go_7_over = ((Integer)listTmp.get(idx++)).shortValue();
              CharacterManager.defaultHeroData.count_5gwang_in_5turn = ((Integer)listTmp.get(idx++)).shortValue();

            }
            break;

            case SAVE_IDX_THEMA: {
              listTmp = (List)objTmp;
              // idx starts just past the count. With the saved count of 5, the loops read entries
              // 1 through 100, so the list needs at least 1 + count × 20 entries.
              int idx = 1;
              // 첫 항목은 테마 수, 이후 테마마다 20개의 data
              for(int n=0;n < (Integer)listTmp.get(0);n++)
              {
                for(int j=0; j < 20;j++,idx++)
                {
                  Applet.themaManager.themas[n].data[j] = ((Integer)listTmp.get(idx)).byteValue();
                }
              }
            }
            break;
            case SAVE_IDX_NPC_THEMA: {
              listTmp = (List)objTmp;
              // Each character takes 11 entries: seven common fields and four GameCharInfo_Woman
              // fields. Each thema has 8 characters, so a count of 5 reads entries 1 through 440.
              int idx = 1;
              for(int thema=0;thema < (Integer)listTmp.get(0);thema++)
              {
                for(int n=0;n < 8 ;n++)
                {
                  // The casts below need every enemy charInfo to be a GameCharInfo_Woman. A
                  // ClassCastException ends this section through the catch.
                  GameCharInfo tmpObj = CharacterManager.enemyChar[thema][n].charInfo;
                  tmpObj.SetMoney(Long.parseLong(listTmp.get(idx++).toString()));
                  tmpObj.SetRefillMoney(Long.parseLong(listTmp.get(idx++).toString()));
                  tmpObj.SetStripStep(((Integer)listTmp.get(idx++)).byteValue());
                  tmpObj.m_win = (Integer)listTmp.get(idx++);
                  tmpObj.m_loss = (Integer)listTmp.get(idx++);
                  tmpObj.m_AllInCnt = ((Integer)listTmp.get(idx++)).shortValue();
                  tmpObj.m_Level = ((Integer)listTmp.get(idx++)).shortValue();
                  ((GameCharInfo_Woman) tmpObj).allin_year = ((Integer) listTmp.get(idx++)).shortValue();
                  ((GameCharInfo_Woman)tmpObj).allin_month = ((Integer) listTmp.get(idx++)).byteValue();
                  ((GameCharInfo_Woman)tmpObj).allin_day = ((Integer) listTmp.get(idx++)).byteValue();
                  ((GameCharInfo_Woman)tmpObj).clothState = ((Integer) listTmp.get(idx++)).byteValue();
                }
              }
            }
            break;

            case SAVE_IDX_WORKS: {
              listTmp = (List)objTmp;
              // Byte-by-byte copy sized by the list, as for game data.
              for(int j=0; j < listTmp.size();j++)
                Applet.works.worksStep[j] = ((Integer)listTmp.get(j)).byteValue();
            }
            break;

            case SAVE_IDX_ITEM: {
              listTmp = (List)objTmp;
              // The layout is fixed at 13 entries: ten item contents, then the replay count,
              // game-item use count and resource-item use count at indices 10, 11 and 12.
              for(int j=0; j < 10;j++)
                Applet.itemBox.SetItemContents(j, ((Integer)listTmp.get(j)).shortValue());
              Applet.itemBox.SetReplayCnt(((Integer)listTmp.get(10)).shortValue());
              Applet.itemBox.SetGameItemUseCnt((Integer)listTmp.get(11));
              Applet.itemBox.SetResItemUseCnt((Integer)listTmp.get(12));
            }
            break;
            case SAVE_IDX_PLAY: {
              // Play counters are applied only while a game object exists, matching the save side,
              // which writes this section only in that case.
              if(GameMain.gameGostop != null) {
                listTmp = (List) objTmp;
                GameMain.gameGostop.m_GameForceStop = (Integer) listTmp.get(0);
                // Goes through toString for the same Integer-or-Long reason as the money fields.
                GameMain.gameGostop.m_DefMoney = Long.valueOf(listTmp.get(1).toString());
                GameMain.gameGostop.m_StraightWin = (Integer) listTmp.get(2);
                GameMain.gameGostop.m_NogameCnt = (Integer) listTmp.get(3);
                GameMain.gameGostop.m_PushCnt = (Integer) listTmp.get(4);
              }
            }
            break;
            case SAVE_IDX_ADS: {
              listTmp=(List)objTmp;
              // Two entries: the total video reward count, then the daily video reward count.
              Applet.netManager.adControl.adGame.SetVideoRewardTotalCnt((Integer)listTmp.get(0));
              Applet.netManager.adControl.adGame.SetVideoDayRewardCnt((Integer)listTmp.get(1));
            }
            break;
          }
        }
        catch (Exception e) {
          e.toString();
        }
      }
    }
    // After applying, the state is written out through a series of Applet.SaveFile calls, with
    // their numeric arguments passed as they stand.
    Applet.SaveFile(0, 0,0);
    Applet.SaveFile(1,0,0);
    Applet.SaveFile(2,0,0);

    Applet.SaveFile(5,0,0);
    Applet.SaveFile(13,0,0);
    Applet.SaveFile(10,0,0);
    Applet.SaveFile(7,0,0);
    Applet.SaveFile(8,0,0);
    Applet.SaveFile(11,0,0);
    Applet.SaveFile(9,0,0);
    Applet.SaveFile(3,0,0);
    // One call per enemy character: 5 themas × 8 characters gives 40 calls, the same grid the npc
    // section walks.
    for(int thema=0;thema < 5;thema++)
    for(int character=0;character < 8;character++) {
      Applet.SaveFile(4, character, thema);
    }

    // Five more calls with the same first argument, one per character index 0 to 4.
    for(int character=0;character < 5;character++) {
      Applet.SaveFile(12, character, 0);
    }

    // Once the files are written, the current thema state is recomputed. When the canvas stack
    // holds id 4, setting m_BackImage_kind to -1 forces the background to be rebuilt, and the
    // gallery character resources are reloaded.
    Applet.SetCurThemaState();
    if(Applet.isCanvasIdStack(4)==true) {
      Applet.m_BackImage_kind = -1;
      Applet.MakeBackImage(2, 0, 0);
      ((Canvas_Menu) Applet.canvas_menu).LoadGalleryCharacterResource(Applet.galleryCat,15);
    }

    // Shows the STR_SRC_SAVE_GAME entry at index 5 as a toast after everything has been applied.
    Applet.mainApp.DrawToast(LanguageGlobal.STR_SRC_SAVE_GAME[5]);

    return true;
  }

// 게임 Data를 savedata 에 모은다.
  public boolean SetSavedataByGamedata()
  {
    // Clearing first means a section not written below, such as play when no game object exists,
    // is absent from the result rather than carried over. This method always returns true.
    zero();

    // One scratch list is reused for every section. Each put stores a clone because the next
    // clear() would otherwise empty the list already held in the map.
    List tmpList = new ArrayList();

    tmpList.clear();
    tmpList.add(Applet.soundVolume);
    tmpList.add(Applet.bgmVolume);
    tmpList.add(ClbSound.getVibration());
    tmpList.add(Applet.refreshIndex);
    savedata.put(SAVE_IDX_NAME[SAVE_IDX_OPTION],((ArrayList)tmpList).clone());

    tmpList.clear();
    PutArrayInList(tmpList,Applet.gameData);
    savedata.put(SAVE_IDX_NAME[SAVE_IDX_GAMEDATA],((ArrayList)tmpList).clone());

    tmpList.clear();
    PutArrayInList(tmpList,Applet.cData);
    savedata.put(SAVE_IDX_NAME[SAVE_IDX_CIPHER],((ArrayList)tmpList).clone());


    tmpList.clear();
    // Multiplying by 1L boxes the value as a Long whatever the getter's integral type, so wide
    // fields are always stored as longs.
    tmpList.add(CharacterManager.defaultHeroData.GetMoney() *1L);
    tmpList.add(CharacterManager.defaultHeroData.GetRefillMoney() *1L);
    tmpList.add(CharacterManager.defaultHeroData.GetStripStep());
    tmpList.add(CharacterManager.defaultHeroData.m_win);
    tmpList.add(CharacterManager.defaultHeroData.m_loss);

    tmpList.add(CharacterManager.defaultHeroData.m_AllInCnt);
    tmpList.add(CharacterManager.defaultHeroData.m_Level);
    tmpList.add(CharacterManager.defaultHeroData.GetGameLevel_Game());
    tmpList.add(CharacterManager.defaultHeroData.GetExperience_Game());
    tmpList.add(CharacterManager.defaultHeroData.GetExperMax_Game());
    tmpList.add(CharacterManager.defaultHeroData.GetExperTotal_Game()*1L);
    tmpList.add(CharacterManager.defaultHeroData.GetSceneVisual());
    tmpList.add(CharacterManager.defaultHeroData.GetTouchmeCoinCnt());
    tmpList.add(CharacterManager.defaultHeroData.m_SWin);

    tmpList.add(CharacterManager.defaultHeroData.m_MaxMult *1L);
    tmpList.add(CharacterManager.defaultHeroData.m_MaxScore *1L);
    tmpList.add(CharacterManager.defaultHeroData.m_MaxMoney *1L);

    tmpList.add(CharacterManager.defaultHeroData.count_Chungdan);
    tmpList.add(CharacterManager.defaultHeroData.count_Hongdan);
    tmpList.add(CharacterManager.defaultHeroData.count_chodan);
    tmpList.add(CharacterManager.defaultHeroData.count_godory);
    tmpList.add(CharacterManager.defaultHeroData.count_gwang_5);
    tmpList.add(CharacterManager.defaultHeroData.count_eat_all);
    tmpList.add(CharacterManager.defaultHeroData.count_eat_bbak);
    tmpList.add(CharacterManager.defaultHeroData.count_bomb);
    tmpList.add(CharacterManager.defaultHeroData.count_eat_self);
    tmpList.add(CharacterManager.defaultHeroData.count_eat_two);
    tmpList.add(CharacterManager.defaultHeroData.count_go);
    tmpList.add(CharacterManager.defaultHeroData.count_shake);
    tmpList.add(CharacterManager.defaultHeroData.count_mission_main);
    tmpList.add(CharacterManager.defaultHeroData.count_mission_chance);
    tmpList.add(CharacterManager.defaultHeroData.count_go_3_over);
    tmpList.add(CharacterManager.defaultHeroData.count_gwang_pak);
    tmpList.add(CharacterManager.defaultHeroData.count_mung_pak);
    tmpList.add(CharacterManager.defaultHeroData.count_pee_pak);
    tmpList.add(CharacterManager.defaultHeroData.count_go_pak);
    tmpList.add(CharacterManager.defaultHeroData.count_day_mission);
    tmpList.add(CharacterManager.defaultHeroData.count_push);
    tmpList.add(CharacterManager.defaultHeroData.count_score_10000_over);
    tmpList.add(CharacterManager.defaultHeroData.count_score_auk_over);
    tmpList.add(CharacterManager.defaultHeroData.count_bet_success);
    tmpList.add(CharacterManager.defaultHeroData.count_turn_2);
    tmpList.add(CharacterManager.defaultHeroData.count_all_10);
    tmpList.add(CharacterManager.defaultHeroData.count_all_tti);
    tmpList.add(CharacterManager.defaultHeroData.count_all_pak);
    tmpList.add(CharacterManager.defaultHeroData.count_go_7_over);
    tmpList.add(CharacterManager.defaultHeroData.count_5gwang_in_5turn);
    savedata.put(SAVE_IDX_NAME[SAVE_IDX_HERO_INFO],((ArrayList)tmpList).clone());

    tmpList.clear();
    // The leading count is what the apply side loops over. It is boxed as a Byte and read back as
    // Integer 5 after the JSON round trip.
    tmpList.add((byte)5);
    // Appends each thema's data array in full, while the apply side reads back 20 entries per
    // thema.
    for(int thema=0;thema < 5;thema++)
      PutArrayInList(tmpList,Applet.themaManager.themas[thema].data);
    savedata.put(SAVE_IDX_NAME[SAVE_IDX_THEMA],((ArrayList)tmpList).clone());

    tmpList.clear();
    tmpList.add((byte)5);
    for(int thema=0;thema < 5;thema++) {
      for (int n = 0; n < 8; n++) {
        // Eleven entries per character, in the order the npc apply case reads them.
        tmpList.add(CharacterManager.enemyChar[thema][n].charInfo.GetMoney() *1L);
        tmpList.add(CharacterManager.enemyChar[thema][n].charInfo.GetRefillMoney() *1L);
        tmpList.add(CharacterManager.enemyChar[thema][n].charInfo.GetStripStep());
        tmpList.add(CharacterManager.enemyChar[thema][n].charInfo.m_win);
        tmpList.add(CharacterManager.enemyChar[thema][n].charInfo.m_loss);
        tmpList.add(CharacterManager.enemyChar[thema][n].charInfo.m_AllInCnt);
        tmpList.add(CharacterManager.enemyChar[thema][n].charInfo.m_Level);

        tmpList.add(((GameCharInfo_Woman)CharacterManager.enemyChar[thema][n].charInfo).allin_year);
        tmpList.add(((GameCharInfo_Woman)CharacterManager.enemyChar[thema][n].charInfo).allin_month);
        tmpList.add(((GameCharInfo_Woman)CharacterManager.enemyChar[thema][n].charInfo).allin_day);
        tmpList.add(((GameCharInfo_Woman)CharacterManager.enemyChar[thema][n].charInfo).clothState);
      }
    }
    savedata.put(SAVE_IDX_NAME[SAVE_IDX_NPC_THEMA],((ArrayList)tmpList).clone());

    tmpList.clear();
    PutArrayInList(tmpList,Applet.works.worksStep);
    savedata.put(SAVE_IDX_NAME[SAVE_IDX_WORKS],((ArrayList)tmpList).clone());

    tmpList.clear();
    for(int m=0 ;m<10 ;m++)
    {
      // Item contents are widened to int before boxing.
      tmpList.add((int)Applet.itemBox.GetItemContents(m));
    }
    tmpList.add(Applet.itemBox.GetReplayCnt());
    tmpList.add(Applet.itemBox.GetGameItemUseCnt());
    tmpList.add(Applet.itemBox.GetResItemUseCnt());
    savedata.put(SAVE_IDX_NAME[SAVE_IDX_ITEM],((ArrayList)tmpList).clone());

    // Play counters are saved only when a game object exists, so otherwise the play key is absent
    // and apply leaves those fields alone.
    if(GameMain.gameGostop != null ) {
      tmpList.clear();
      tmpList.add(GameMain.gameGostop.m_GameForceStop);
      tmpList.add(GameMain.gameGostop.m_DefMoney * 1L);
      tmpList.add(GameMain.gameGostop.m_StraightWin);
      tmpList.add(GameMain.gameGostop.m_NogameCnt);
      tmpList.add(GameMain.gameGostop.m_PushCnt);
      savedata.put(SAVE_IDX_NAME[SAVE_IDX_PLAY], ((ArrayList) tmpList).clone());
    }

    tmpList.clear();
    tmpList.add(Applet.netManager.adControl.adGame.GetVideoRewardTotalCnt());
    tmpList.add(Applet.netManager.adControl.adGame.GetVideoDayRewardCnt());
    savedata.put(SAVE_IDX_NAME[SAVE_IDX_ADS], ((ArrayList) tmpList).clone());

    return true;
  }
  /**
   * Both loading and collecting start here, so savedata never mixes sections from two sources.
   */
  public void zero() {
    savedata.clear();
  }

  public boolean isZero() {
    // True when no section is present, in which case ApplyGameBySavedata refuses to apply.
    return savedata.keySet().size() == 0;
  }

  public void PutArrayInList(List arr, byte[] values){
    // A null list, or a null or empty array, adds nothing, so the section ends up as an empty list
    // rather than failing.
    if(arr==null || values == null || values.length == 0) return;

    for(byte v : values) {
      arr.add(v);
    }
  }

  /**
   * Same as the byte version, but each value is boxed as Short.
   */
  public void PutArrayInList(List arr, short[] values) {
    if(arr==null || values == null || values.length == 0) return;
    for(short v : values) {
      arr.add(v);
    }
  }

  /**
   * Same as the byte version, but each value is boxed as Integer.
   */
  public void PutArrayInList(List arr, int[] values) {
    if(arr==null || values == null || values.length == 0) return;
    for(int v : values) {
      arr.add(v);
    }
  }

//	스레반 파일에 Gamedata Save하기.
  public boolean SaveSharedPreference()
  {
    // Opens a private preferences file named by TAG and stores the record under the same key, TAG.
    return this.SaveSharedPreference(Applet.mainApp.getSharedPreferences(TAG,
       Applet.mainApp.MODE_PRIVATE), TAG);
  }
//	스레반 파일에  savedgame Save하기.
  public boolean SaveSharedPreference(SharedPreferences mySharePref, String key)
  {
    if(mySharePref == null) return false;
    // Refuses to write when fewer than two sections are present, so an empty or nearly empty map
    // never overwrites a stored record, and returns false.
    if(savedata == null || savedata.size() <2) return false;

    SharedPreferences.Editor pEdit = mySharePref.edit();

    pEdit.putString(key, toString());
    // apply() updates memory at once and writes to disk asynchronously, so this returns, and the
    // toast shows, before the file is written.
    pEdit.apply();
    Applet.mainApp.DrawToast(LanguageGlobal.STR_SRC_SAVE_GAME[7]);
    return true;
  }

//	스레반 파일에 SavedGame Load하기.
  public String LoadSharedPreference()
  {
    return this.LoadSharedPreference(Applet.mainApp.getSharedPreferences(TAG, Applet.mainApp.MODE_PRIVATE), TAG);
  }
//	스레반 파일에 SavedGame Load하기.
  public String LoadSharedPreference(SharedPreferences mySharePref, String key)
  {
    if(mySharePref == null) return "";
    // Returns the stored JSON string, or the empty string when the key is absent.
    String strTmp = mySharePref.getString(key, "");
    return strTmp;
  }

//	스레반 파일을 지운다.
  public boolean DeleteSharedPreference()
  {
    return this.DeleteSharedPreference(Applet.mainApp.getSharedPreferences(TAG, Applet.mainApp.MODE_PRIVATE), TAG);
  }

//	스레반 파일의 SavedGame 을 지운다.
  public boolean DeleteSharedPreference(SharedPreferences mySharePref, String key)
  {
    if(mySharePref == null) return false;

    SharedPreferences.Editor pEdit = mySharePref.edit();
    pEdit.remove(key);
    // commit() writes synchronously, unlike the apply() used when saving. This method returns true
    // whatever commit() reports.
    pEdit.commit();
    return true;
  }

//	스레반 파일에 SavedGame 이 있는가를 조사한다.
//return true: 스레반 파일에 savegame가 존재능한다.
  public boolean IsSharedPreference()
  {
    return this.IsSharedPreference(Applet.mainApp.getSharedPreferences(TAG,
      Applet.mainApp.MODE_PRIVATE),TAG);
  }

//	스레반 파일에 SavedGame 이 있는가를 조사한다.
//return true: 스레반 파일에 savegame가 존재능한다.
  public boolean IsSharedPreference(SharedPreferences mySharePref, String key)
  {
    if(mySharePref == null) return false;
    String strTmp = mySharePref.getString(key, "");

    // A stored value shorter than two characters counts as no saved game. Any record built by
    // toString, being a JSON object with several keys, is longer.
    if(strTmp == null || strTmp.length() < 2)
      return false;

    return true;
  }

//	레반 savedGame 파일의 세부설정을 알아내는 함수
//return time - 저장된 날자및 시간현시.
  public String GetSavedTimeByShared() {
    String strTmp = LoadSharedPreference();
    if(strTmp == null  || strTmp.length() < 2) return "";
    try {
      // Only the outer record is parsed and the nested data string is left alone, so the time can
      // be read without a full load.
      JSONObject jSave = new JSONObject(strTmp);
      return (String)jSave.getString("time");
    }
    catch (JSONException err) {
      return "";
    }
    catch (java.lang.NumberFormatException e){
      return "";
    }
  }
//	레반 savedGame 파일의 세부설정을 알아내는 함수
//return scription - 저장된 설명.
  public String GetSavedScriptionByShared() {
    String strTmp = LoadSharedPreference();

    if(strTmp == null  || strTmp.length() < 2) return "";
    try {
      JSONObject jSave = new JSONObject(strTmp);
      // Returns the description toString stored under "scription", or the empty string when the
      // record is absent, too short, or lacks that key.
      return (String)jSave.getString("scription");
    }
    catch (JSONException err) {
      return "";
    }
    catch (java.lang.NumberFormatException e) {
      return "";
    }
  }
}
