/*
 * Pairs a string, stored as given, with a long that is stored only in packed form through
 * ClbUtil.PackValueCipher and Applet.testValue.
 */
package com.ellator.game.maniagost.util;

import com.ellator.game.maniagost.Applet;
import com.ellator.game.maniagost.lib.ClbUtil;

import java.io.Serializable;

/**
 * String / long 형 구조체(숫자값은 암호화되어 저장, getter / setter 로 참조)
 */
public class Struct2_StringInt implements Serializable {
	private	String		str;
	private	long		cnt;
	
	public Struct2_StringInt( String str, long cnt ){
		this.str = str;
		SetCnt(cnt);
	}
	
	public void Set( String str, long cnt ){
		this.str = str;
		SetCnt(cnt);
	}
	
	public String getString(){
		return str;
	}
	
	public void setString(String str){
		this.str = str;
	}
	
	/**
	 * Unpacking uses the current Applet.testValue, so it must match the value in use when SetCnt
	 * ran.
	 */
	public long GetCnt(){ return( ClbUtil.GetUnpackValueCipher(Applet.testValue, cnt) ); }
	public void SetCnt(long value){ cnt = ClbUtil.PackValueCipher(Applet.testValue, value); }
}
