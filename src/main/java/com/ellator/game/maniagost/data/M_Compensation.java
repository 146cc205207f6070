/*
 * Holds one reward as a kind, a parameter and an amount, and grants, names or draws it. Apply
 * checks the values with CheckAvailable, grants the reward by kind and optionally saves the game.
 * It then plays effect 31 and can post a notice built by ToString with tag 1.
 */
package com.ellator.game.maniagost.data;

import com.ellator.game.maniagost.Applet;
import com.ellator.game.maniagost.cdata.Sound;
import com.ellator.game.maniagost.game.GameMain;
import com.ellator.game.maniagost.game.LanguageGlobal;
import com.ellator.game.maniagost.game.gostop.ItemBox;
import com.ellator.game.maniagost.lib.ClbTextData;
import com.ellator.game.maniagost.lib.ClbUtil;
import com.ellator.game.maniagost.lib.Graph;

/*
	게임내에서 보상할수 있는 것
 */
public class M_Compensation {
	public final static byte COMPENSATION_CHIP		= 0;
	public final static byte COMPENSATION_TOUCH_ME	= 1;
	public final static byte COMPENSATION_ITEM		= 2;
	public final static byte COMPENSATION_RAND_ITEM	= 3;
	public final static byte COMPENSATION_REPLAY	= 4;
	
	public byte kind;
	public int param;
	public long	value;
	
	public void Init(){
		kind = 0;
		param = 0;
		value = 0;
	}
	
	public void Set(int kind, int param, long value){
		this.kind = (byte) kind;
		this.param = param;
		this.value = value;
	}
	
	public void Copy(M_Compensation data){
		kind = data.kind;
		param = data.param;
		value = data.value;
	}
	
	public void Apply(){
		Apply(true, true);
	}
	
	public void Apply(boolean useNoticeString){
		Apply(useNoticeString, true);
	}
	
	/**
	 * Any kind that passes CheckAvailable plays the sound and can post the notice, even when
	 * nothing is granted; this includes kinds outside the five listed.
	 */
	public void Apply(boolean useNoticeString, boolean saveGame){
		if(CheckAvailable(kind, param, value) == false) return;
		if(kind == COMPENSATION_CHIP){
			CharacterManager.pChar_hero.charInfo.AddMoney(value);
			if(saveGame){
				Applet.SaveFile(3, 0, 0);
			}
		}
		else if(kind == COMPENSATION_TOUCH_ME){
			// value is not used here: the count is reset to TOUCH_ME_CNT and TOUCH_ME_COIN_CNT
			// coins spawn at y -150.
			CharacterManager.defaultHeroData.SetTouchmeCoinCnt(CharacterManager.TOUCH_ME_CNT);
			GameMain.MakeCoinByTouch(Graph.lcd_cw, -150, CharacterManager.TOUCH_ME_COIN_CNT);
			Applet.TouchSetting(0, 0);
			if(saveGame){
				Applet.SaveFile(3, 0, 0);
			}
		}
		else if(kind == COMPENSATION_ITEM){
			// CheckAvailable caps value at 100, so the short holds it.
			Applet.itemBox.AddItemContents(param, (short)value);
			if(saveGame){
				Applet.SaveFile(13, 0, 0);
			}
		}
		else if(kind == COMPENSATION_RAND_ITEM){
			// value is the number of draws, and each draw adds one item chosen by
			// ClbUtil.Rand(10).
			for(int i = 0; i < value; i++){
				int newItem = ClbUtil.Rand(10);
				Applet.itemBox.AddItemContents(newItem, (short)1);
			}
			if(saveGame){
				Applet.SaveFile(13, 0, 0);
			}
		}
		else if(kind == COMPENSATION_REPLAY){
			Applet.itemBox.AddReplayCnt((short)value);
			if(saveGame){
				Applet.SaveFile(13, 0, 0);
			}
		}
		Sound.SetEf(31);
		if(useNoticeString){
			Applet.AddNoticeString(ToString(1), 4);
		}
	}
	
	public String ToString(int tag){
		return ToString(kind, param, value, tag);
	}
	
	/**
	 * Tag 1 appends word 7 of STR_SRC_WORD, while tag 0, which Draw uses, does not. Touch-me and
	 * unknown kinds show word 6.
	 */
	public static String ToString(int kind, int param, long value, int tag){
		String str = "";
		
		if(kind == COMPENSATION_CHIP){
			str = Applet.ConvertMoneyString(value, 1);
		}
		else if(kind == COMPENSATION_ITEM){
			str = ItemBox.ITEM_NAME_STR[param] + " " + String.format(LanguageGlobal.STR_SRC_ETC_3[7], value);
		}
		else if(kind == COMPENSATION_RAND_ITEM){
			str = " " + String.format(LanguageGlobal.STR_SRC_ETC_3[8], value);
		}
		else if(kind == COMPENSATION_REPLAY){
			str = ItemBox.REPLAY_NAME + " " + String.format(LanguageGlobal.STR_SRC_ETC_3[7], value);
		}
		else {
			str = ""+LanguageGlobal.STR_SRC_WORD[6];
		}
		
		if(tag==1){
			str += " " + LanguageGlobal.STR_SRC_WORD[7];
		}
		
		return str;
	}
	
	public void Draw(int x, int y, int w, int h, long color){
		String str = this.ToString(0);
		
		Graph.SetColor(color);
		ClbTextData.DrawString_Simple(str, x, y, w, h);
	}
	
	/**
	 * Allowed ranges are chips 1 to 100000000, touch-me 0 to 200, item index 0 to 9 with 1 to 100
	 * pieces, random items 1 to 1000 and replays 1 to 100. Any other kind passes.
	 */
	public static boolean CheckAvailable(int kind, int param, long value){
		if(kind == COMPENSATION_CHIP){
			if(value <= 0 || value > 100000000) return false;
		}
		else if(kind == COMPENSATION_TOUCH_ME){
			if(value < 0 || value > 200) return false;
		}
		else if(kind == COMPENSATION_ITEM){
			if(param < 0 || param >= 10 || value > 100 || value < 1) return false;
		}
		else if(kind == COMPENSATION_RAND_ITEM){
			if(value > 1000 || value < 1) return false;
		}
		else if(kind == COMPENSATION_REPLAY){
			if(value > 100 || value < 1) return false;
		}
		return true;
	}
}
