/*
 * Loads the game's display text from line-based files under a speech folder into static string
 * arrays, and names the line positions used to pick entries from them. InitSetting reads each file
 * once and stores its lines in an STR_SRC_* array. It hands several of those arrays by reference
 * to static fields of other classes, and copies a few single strings out of the popup and etc
 * arrays. InitSetting must run before any of these arrays, or the fields it fills elsewhere, are
 * read, because they stay null until then. The byte constants are positions within those arrays,
 * so adding or removing a line in a text file shifts every later index.
 */
package com.ellator.game.maniagost.game;

import com.ellator.game.maniagost.canvas.data.GameWorks;
import com.ellator.game.maniagost.canvas.data.View_MessageBox;
import com.ellator.game.maniagost.data.CharacterManager;
import com.ellator.game.maniagost.lib.ClbLoader;
import com.ellator.game.maniagost.lib.ClbUtil;

public class LanguageGlobal {
	/**
	 * Unlike the other names, this one has no src/ segment, though it is joined to the same speech
	 * folder in InitSetting.
	 */
	public static String fName_net = "file_game_network.txt";
	/**
	 * Each fName_* path is joined to the speech folder in InitSetting, so renaming a file here
	 * changes which file fills the matching STR_SRC_* array.
	 */
	public static String fName_word = "src/file_src_word.txt";
	public static String fName_etc = "src/file_src_etc.txt";
	public static String fName_etc2 = "src/file_src_etc2.txt";
	public static String fName_etc3 = "src/file_src_etc3.txt";
	public static String fName_slot = "src/file_src_slot.txt";
	public static String fName_popup = "src/file_src_popup.txt";
	public static String fName_char = "src/file_src_character.txt";
	public static String fName_code1 = "src/file_src_code1.txt";
	public static String fName_giftFrom = "src/file_src_gift_from.txt";
	public static String fName_mainmenu = "src/file_src_mainmenu.txt";
	public static String fName_option = "src/file_src_option.txt";
	public static String fName_worksName = "src/file_src_works_name.txt";
	public static String fName_worksCnt = "src/file_src_works_cnt.txt";
	public static String fName_themaName = "src/file_src_themaname.txt";
	public static String fName_savegame = "src/file_src_savegame.txt";
	public static String fName_coupon = "src/file_src_coupon.txt";
	
	/**
	 * InitSetting fills each of these with one element per line of its file, in file order; each
	 * stays null until then.
	 */
	public static String[] STR_SRC_NET;
	public static String[] STR_SRC_WORD;
	public static String[] STR_SRC_ETC;
	public static String[] STR_SRC_ETC_2;
	public static String[] STR_SRC_ETC_3;
	public static String[] STR_SRC_SLOT;
	public static String[] STR_SRC_POPUP;
	public static String[] STR_SRC_CHAR;
	public static String[] STR_SRC_CODE1;
	public static String[] STR_SRC_GIFT_FROM;
	public static String[] STR_SRC_MAINMENU;
	public static String[] STR_SRC_OPTION;
	public static String[] STR_SRC_WORKS_NAME;
	public static String[] STR_SRC_WORKS_CNT;
	public static String[] STR_SRC_THEMA_NAME;
	public static String[] STR_SRC_SAVE_GAME;
	public static String[] STR_SRC_COUPON;
	
	/**
	 * Every byte constant from here on is a line index, and the same number appears in several
	 * groups (21 is both STR_WORD_CANCEL_LOCAL and STR_EXIT_REALY), so an index has meaning only
	 * with the array it is used on.
	 */
	public static final byte STR_NET_NONE 						= 0;
	public static final byte STR_NET_PURCHASE_ING 				= 1;
	public static final byte STR_NET_PURCHASE_SUCCESS 			= 2;
	public static final byte STR_NET_PURCHASE_FAIL 				= 3;
	public static final byte STR_NET_PURCHASE_CANCEL 			= 4;
	public static final byte STR_NET_BILLING_REQUEST_FAIL 		= 5;
	public static final byte STR_NET_NO_LICENSE 				= 6;
	public static final byte STR_NET_CONNECTING 				= 7;
	public static final byte STR_NET_NOT_CONNECT 				= 8;
	public static final byte STR_NET_CANCEL_CONNECT 			= 9;
	public static final byte STR_NET_PROGRAM_EXIT 				= 10;
	public static final byte STR_NET_WOULD_PROGRAM_EXIT 		= 11;
	public static final byte STR_NET_CHEAT_DISCOVERY 			= 12;
	

	
	public static final byte STR_WORD_CASH_MONEY_SIGN 				= 0;
	public static final byte STR_WORD_GAME_MONEY_SIGN 				= 1;
	public static final byte STR_WORD_GOLD 							= 2;
	public static final byte STR_WORD_CHIP 							= 3;
	public static final byte STR_WORD_GAME_MONEY 					= 4;
	public static final byte STR_WORD_BETTING 						= 5;
	public static final byte STR_WORD_NOTING 						= 6;
	public static final byte STR_WORD_GAIN 							= 7;
	public static final byte STR_WORD_UNIT 							= 8;
	public static final byte STR_WORD_GAIN_CHIP 					= 9;
	public static final byte STR_WORD_TH 							= 10;
	public static final byte STR_WORD_CHARGING 						= 11;
	public static final byte STR_WORD_DISCOUNT 						= 12;
	public static final byte STR_WORD_OPEN								= 13;
	public static final byte STR_WORD_TIME_YEAR					= 14;
	public static final byte STR_WORD_TIME_MONTH					= 15;
	public static final byte STR_WORD_TIME_DAY					= 16;
	public static final byte STR_WORD_TIME_HOUR					= 17;
	public static final byte STR_WORD_TIME_MINITE					= 18;
	public static final byte STR_WORD_TIME_SECOND				= 19;
	public static final byte STR_WORD_RESULT						= 20;
	
	/**
	 * These word indices are not in numeric order: OK is 27, CANCEL is 28 and EXIT is 29, while
	 * CANCEL_LOCAL sits at 21.
	 */
	public static final byte STR_WORD_OK						= 27;
	public static final byte STR_WORD_EXIT						= 29;
	public static final byte STR_WORD_CANCEL					= 28;
	public static final byte STR_WORD_CANCEL_LOCAL			= 21;
	
	public static final byte STR_TITLE_NAME_NOTICE			= 22;
	public static final byte STR_TITLE_NAME_WARNING		= 23;
	
	/**
	 * This group uses 1, 2, 4 and 5, and 3 is taken by STR_GIFT_MONEY_CHARGING further down.
	 */
	public static final byte STR_GIFT_COUNT_CHARGING 				= 1;
	public static final byte STR_GIFT_COUNT_OPEN 					= 2;
	public static final byte STR_GIFT_THANKS_USE 					= 4;
	public static final byte STR_GIFT_NOTHING 						= 5;
	public static final byte STR_MESSAGEBOX 						= 17;
	public static final byte STR_MESSAGE							= 18;

	public static final byte STR_GIFT_MONEY_CHARGING 				= 3;
	public static final byte STR_PRESS_DEAL_NEW_HAND 				= 14;
	public static final byte STR_PRESS_SPIN_NEW_HAND 				= 16;
	public static final byte STR_EXIT_REALY 						= 21;
	
	/**
	 * The coupon indices run from 0 to 13 with no gaps, so the array they index needs at least 14
	 * lines for all of them to resolve.
	 */
	public static final byte STR_COUPON_PROCESSING 				= 0;
	public static final byte STR_COUPON_ITEM_ISSUED 			= 1;
	public static final byte STR_COUPON_UNKNOWN 				= 2;
	public static final byte STR_COUPON_ERROR_CODE 				= 3;
	public static final byte STR_COUPON_ENTER 					= 4;
	public static final byte STR_COUPON_ERR_NOT_SEND_KEY 		= 5;
	public static final byte STR_COUPON_ERR_NOT_SEND_COUPON 	= 6;
	public static final byte STR_COUPON_ERR_NOT_SEND_ID 		= 7;
	public static final byte STR_COUPON_ERR_ISNOT_APPKEY 		= 8;
	public static final byte STR_COUPON_ERR_ISNOT_COUPON 		= 9;
	public static final byte STR_COUPON_ERR_NOT_PERIOD 			= 10;
	public static final byte STR_COUPON_ERR_CANNOT_USE_COUPON 	= 11;
	public static final byte STR_COUPON_ERR_ALREADY_USE_COUPON 	= 12;
	public static final byte STR_COUPON_ERR_SAME_USE_COUPON 	= 13;
	
	
	public static final byte STR_SLOT_UPGRADE_EXPLAIN 				= 12;
	
	
	
	public static final byte STR_SG_SAVE 							= 0;
	public static final byte STR_SG_GAME_SAVE 						= 1;
	public static final byte STR_SG_LOAD_CLOUD 						= 2;
	public static final byte STR_SG_LOAD_SHARED 					= 3;
	public static final byte STR_SG_GAME_SAVE_CONTENT 				= 4;
	public static final byte STR_SG_LOAD_FINISH 					= 5;
	public static final byte STR_SG_SAVE_FINISH_CLOUD 				= 6;
	public static final byte STR_SG_SAVE_FINISH_SHARED 				= 7;
	
	
	
	
	public static final byte STR_ETC_HAS_MONEY 						= 0;
	public static final byte STR_ETC_ID 							= 5;
	public static final byte STR_ETC_SKIP 							= 6;
	public static final byte STR_ETC_SPEED_SLOW					= 2;
	public static final byte STR_ETC_SPEED_MID						= 3;
	public static final byte STR_ETC_SPEED_FAST					= 4;
	public static final byte STR_ETC_ITEM_TH						= 7;
	public static final byte STR_ETC_ITEM_RAND_TH					= 8;
	public static final byte STR_ETC_HERO_ALLIN					= 11;
	public static final byte STR_ETC_OTHER_ALLIN					= 12;
	public static final byte STR_ETC_REPLAY_PALY					= 13;
	public static final byte STR_ETC_NEXT_STAGE					= 14;

	public static final byte STR_ETC_VIEW_DETAIL					= 15;
	
	public static final byte STR_ETC_TOUCH_RETURN					= 10;

	public static final byte STR_ETC_BUY_THING 					= 9;
	public static final byte STR_ETC_SCORE_MONEY 					= 1;
	public static final byte STR_ETC_FOLD 							= 16;
	

	public static final byte STR_SELECT_CARD_HOLD_TAP_DEAL 		= 15;
	public static final byte STR_SELECT_CARD_DOUBLE_BET 			= 11;
	public static final byte STR_BET_FAIL_CHALLENGE 				= 8;
	public static final byte STR_BET_SUCCESS_HIGH_BET 				= 6;
	public static final byte STR_BET_SUCCESS_ALL_CHALLENGE 			= 7;
	public static final byte STR_CHALLENGE_DOUBLE_BET 				= 10;
	public static final byte STR_CHALLENGE_DOUBLE_CLEAR 			= 13;
	public static final byte STR_CASH_MONEY 						= 0;
	
	public static final byte STR_MESSAGE_NOTHING 					= 20;
	public static final byte STR_GIFT 								= 19;

	/**
	 * Values overlap in this block: 26 is both STR_TITLE_NAME_FINISH and
	 * STR_OW_INSTALL_AND_REWARD, and 27 is both STR_OW_NOT_LIST and STR_WORD_OK above.
	 */
	public static final byte STR_TITLE_NAME_FINISH 				= 26;
	public static final byte STR_OFFERWALL_REWARD 					= 24;
	public static final byte STR_OFFERWALL_AND_REWARD 				= 25;
	public static final byte STR_VIDEO_REWARD 						= 22;
	public static final byte STR_VIDEO_AND_REWARD 					= 23;
	public static final byte STR_OW_INSTALL_AND_REWARD 			= 26;
	public static final byte STR_OW_NOT_LIST 						= 27;
	public static final byte STR_FREE_CHARGE_FINISH 				= 9;
	public static final byte STR_TITLE_NAME_RANK 					= 25;
	public static final byte STR_TITLE_NAME_SLOT_TABLE 			= 24;
	
	
	/**
	 * Unlike the final constants above, these are plain static fields, so other code can reassign
	 * an index at run time; STR_ETC_INQUIRY has no initializer and starts at 0.
	 */
	public static byte STR_ETC_NOTICE = 1;
	public static byte STR_ETC_INQUIRY;
	public static byte STR_ETC_ACHIEVEMENT = 5;
	public static byte STR_ETC_WORKS_STEP_SUCCESS = 2;
	public static byte STR_ETC_WORKS_CUR_STEP_SUCCESS = 3;
	public static byte STR_ETC_REWARD_GIFT_SEND = 4;
	public static byte STR_ETC_BAT_ENABLE = 8;
	public static byte STR_ETC_TABLE_BAT_AT_MAX = 9;
	public static byte STR_ETC_STAGE = 15;
	public static byte STR_ETC_TOUCH_ME = 10;
	public static byte STR_ETC_CONTINUE_TOUCH_ME = 11;
	public static byte STR_ETC_COUPON = 6;
	public static byte STR_ETC_VIEW_RANKING = 14;
	public static byte STR_ETC_VIEW_ARCHIEVEMENT = 13;
	public static byte STR_ETC_VERSION = 7;
	public static byte STR_ETC_NOT_CLEAR_GALLERY = 12;

	/**
	 * Reads all seventeen files in field order and returns true at the end; no path returns false,
	 * so a load problem can only show up in what ClbLoader returns or throws.
	 */
	public static boolean InitSetting(){

		// Each path is built by joining speech with the file name and expanding the result to a
		// full path; ClbLoader then splits the file into lines.
		STR_SRC_NET =	ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil.DirectoryCombine("speech", fName_net)));
		
		STR_SRC_WORD =	ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil.DirectoryCombine("speech", fName_word)));
		
		STR_SRC_ETC =	ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil.DirectoryCombine("speech", fName_etc)));

		STR_SRC_ETC_2 =	ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil.DirectoryCombine("speech", fName_etc2)));
		
		STR_SRC_ETC_3 =	ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil.DirectoryCombine("speech", fName_etc3)));
		
		STR_SRC_SLOT =	ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil.DirectoryCombine("speech", fName_slot)));
		
		// The chained assignment makes Game_Popup.warnString and STR_SRC_POPUP the same array
		// object, so an element changed through one is seen through the other; the later chained
		// lines share their arrays with other classes in the same way.
		Game_Popup.warnString = STR_SRC_POPUP = ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil.DirectoryCombine("speech", fName_popup)));
		
		CharacterManager.chara_name = STR_SRC_CHAR =  ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil.DirectoryCombine("speech", fName_char)));
		
		STR_SRC_CODE1 =	ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil.DirectoryCombine("speech", fName_code1)));
		
		View_MessageBox.giftFromString = STR_SRC_GIFT_FROM = ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil.DirectoryCombine("speech", fName_giftFrom)));
		
		STR_SRC_MAINMENU = ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil.DirectoryCombine("speech", fName_mainmenu)));
		
		STR_SRC_OPTION =	ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil.DirectoryCombine("speech", fName_option)));
		
		GameWorks.worksQuestName=STR_SRC_WORKS_NAME =	ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil.DirectoryCombine("speech", fName_worksName)));
		
		GameWorks.worksQuestNumberName=STR_SRC_WORKS_CNT =	ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil.DirectoryCombine("speech", fName_worksCnt)));
		
		CharacterManager.themaName=STR_SRC_THEMA_NAME =	ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil.DirectoryCombine("speech", fName_themaName)));
		
		STR_SRC_SAVE_GAME =	ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil.DirectoryCombine("speech", fName_savegame)));
		
		STR_SRC_COUPON =	ClbLoader.getFileStringsByLine(ClbUtil.DirectoryCombine_FullPath(ClbUtil.DirectoryCombine("speech", fName_coupon)));
		
		// skill error texts are the last lines of the popup file
		SkillBox.SKILL_ERROR_STR = new String[1];
		// With one slot, the loop reads index length-1: a popup file of 30 lines gives index 29,
		// while an empty one gives index -1 and throws ArrayIndexOutOfBoundsException. This must
		// stay after the popup load above.
		for (int i=0;i<1;i++)
			SkillBox.SKILL_ERROR_STR[i]= STR_SRC_POPUP[STR_SRC_POPUP.length-1+i];
		
		// Takes the first line of the etc file, so that file needs at least one line; only the
		// string reference is copied, so reassigning STR_SRC_ETC later does not change this value.
		GameNetConnect.ACTUAL_BUY_MENT = STR_SRC_ETC[0];
		
		// Reached only when every load and index above has completed without an exception.
		return true;
	}
}
