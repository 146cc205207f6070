/*
 * Holds a pair of longs, storing each one only in the form packed by ClbUtil.PackValueCipher with
 * Applet.testValue. The getters unpack them on each read, so a serialized instance contains only
 * the packed values.
 */
package com.ellator.game.maniagost.util;

import com.ellator.game.maniagost.Applet;
import com.ellator.game.maniagost.lib.ClbUtil;

import java.io.Serializable;

/**
 * long / long 형 구조체(값은 암호화되어 저장, getter / setter 로 참조)
 */
public class Struct2_IntInt implements Serializable {
	
	private	long		cnt1;
	private	long		cnt2;
	
	public Struct2_IntInt(){
		
	}

	public Struct2_IntInt( long cnt1, long cnt2 ){
		SetCnt1(cnt1);
		SetCnt2(cnt2);
	}
		
	public void Set( long cnt1, long cnt2 ){
		SetCnt1(cnt1);
		SetCnt2(cnt2);
	}
	
	/**
	 * Each read unpacks with the current Applet.testValue, so the value comes back right only if
	 * testValue is the same as when it was set, including after deserialization.
	 */
	public long GetCnt1(){ return( ClbUtil.GetUnpackValueCipher(Applet.testValue, cnt1) ); }
	public void SetCnt1(long value){ cnt1 = ClbUtil.PackValueCipher(Applet.testValue, value); }
	
	public long GetCnt2(){ return( ClbUtil.GetUnpackValueCipher(Applet.testValue, cnt2) ); }
	public void SetCnt2(long value){ cnt2 = ClbUtil.PackValueCipher(Applet.testValue, value);  }
}
