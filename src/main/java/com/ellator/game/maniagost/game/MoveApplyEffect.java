/*
 * Holds one moving effect's state: position and target vectors, tick counters, and a kind plus
 * five values that are kept packed through ClbUtil cipher calls keyed by Applet.testValue. init
 * resets the values and the state, and Copy clones another instance field by field.
 */
package com.ellator.game.maniagost.game;

import com.ellator.game.maniagost.Applet;
import com.ellator.game.maniagost.lib.ClbUtil;
import com.ellator.game.maniagost.lib.stVector2;

public class MoveApplyEffect 
{
	private byte kind;
	/**
	 * The slots hold packed ints, so a raw read gives the packed form; read and write them through
	 * GetValue, SetValue and AddValue.
	 */
	private int  value[] = new int[5];
	
	public byte state;
	public int  state_tick;

	public int  tick;
	public int  param;
	public int  force;
	public stVector2  curvec = new stVector2();		// 필드 눈에 보이는 위치..
	public stVector2  targetpos = new stVector2();		// 타겟 위치..
	public stVector2  moveVec    		= new stVector2();
	public stVector2  beforeVec  		= new stVector2();
	public stVector2  calcVec    		= new stVector2();
	
	public void	init()
	{
		ClbUtil.PackCipherIntArrayMemset(Applet.testValue, value, 0, 0, value.length);
		ChangeState(0);
	}	

	public void ChangeState(int p_state)
	{
		// The cast wraps values outside -128 to 127, so 200 is stored as -56.
		state = (byte)p_state;
		state_tick = 0;
	}
	
	public void Copy(MoveApplyEffect source)
	{
		kind        = source.kind;
		// The slots are copied still packed, so GetValue on the copy returns the same results as
		// on the source.
		System.arraycopy(source.value,0,value,0,value.length);
		state       = source.state;
		state_tick  = source.state_tick;
		tick        = source.tick;
		param       = source.param;
		force       = source.force;
		// copy fills this instance's own vectors and leaves the references untouched, so the two
		// effects never share stVector2 objects.
		curvec.copy(source.curvec);
		targetpos.copy(source.targetpos);
		moveVec.copy(source.moveVec);
		beforeVec.copy(source.beforeVec);
		calcVec.copy(source.calcVec);
	};
	public byte GetKind()
	{
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, kind);
	}

	public void SetKind(byte newKind)
	{
		this.kind = ClbUtil.PackValueCipher(Applet.testValue, newKind);
	}

	public int GetValue(int index)
	{
		return ClbUtil.GetUnpackCipherByIntArrayIndex(Applet.testValue, value, index);
	}

	public void SetValue(int index, int newValue)
	{
		ClbUtil.SetPackCipherByIntArrayIndex(Applet.testValue, value, index, newValue);
	}

	public void AddValue(int index, int amount)
	{
		this.SetValue(index, this.GetValue(index) + amount);
	}
};
