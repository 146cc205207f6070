/*
 * Tracks a timed free coin charge that moves from NONE to CHARGING to END. Each field is stored
 * packed with ClbUtil.PackValueCipher, keyed by Applet.testValue, and unpacked by its getter, so
 * other code must go through the getters and setters. ChangeState starts charging, Update moves to
 * END once the current time reaches the stored time, and InputKey applies the coins and resets.
 */
package com.ellator.game.maniagost.cdata;

import com.ellator.game.maniagost.Applet;
import com.ellator.game.maniagost.lib.ClbRms;
import com.ellator.game.maniagost.lib.ClbUtil;

public class FreeCharging {
	public static  final byte STATE_NONE 		= 0;
	public static  final byte STATE_CHARGING 	= 1;
	public static  final byte STATE_END 		= 2;

	private byte state;
	private int coinCnt;	
	private long timeCnt;
	
	public byte GetState() {
		return (byte) ClbUtil.GetUnpackValueCipher( Applet.testValue, state );
	}
	
	public void SetState( byte state ) {
		this.state = (byte) ClbUtil.PackValueCipher( Applet.testValue, state );
	}	
	
	public int GetCoinCnt() {
		return (int) ClbUtil.GetUnpackValueCipher( Applet.testValue, coinCnt );
	}
	
	public void SetCoinCnt( int cnt ) {
		this.coinCnt = (int) ClbUtil.PackValueCipher( Applet.testValue, cnt );
	}
	
	public long GetTimeCnt() {
		return (long) ClbUtil.GetUnpackValueCipher( Applet.testValue, timeCnt );
	}
	
	public void SetTimeCnt( long timeCnt ) {
		this.timeCnt = (long) ClbUtil.PackValueCipher( Applet.testValue, timeCnt );
	}	
	
	public void Initialize() {		
		SetState( STATE_NONE );
		SetCoinCnt( 0 );
		SetTimeCnt( 0 );
	}
	
	/**
	 * Writes the packed values exactly as stored, and LoadData reads them back unchanged, so the
	 * read order must match this write order.
	 */
	public boolean SaveData() {
		ClbRms.writeByte( state );
		ClbRms.writeInt( coinCnt );
		ClbRms.writeLong( timeCnt );
		
		return true;
	}
	
	public boolean LoadData() {
		state = (byte) ClbRms.readByte();
		coinCnt = (int) ClbRms.readInt();
		timeCnt = (long) ClbRms.readLong();
		
		return true;
	}
	public void ChangeState( int state ) {
		switch( state ) {
		case STATE_CHARGING: {
			// Charging starts only from NONE, taking its coin count and deadline from skillBox; a
			// repeat call while charging keeps the first values.
			if( GetState() == STATE_NONE ) {
				SetState( (byte) state );
				
				SetCoinCnt( Applet.skillBox.FreeChargingCnt() );
				SetTimeCnt( Applet.skillBox.FreeChargingTime() );				
			}
		}break;	
		
		default: {
			if( GetState() != state ) {
				SetState( (byte) state );
			}			
		}
		}
	}
	
	public boolean InputKey( int key ) {
		boolean bApply = false;
		
		switch( GetState() ) {
		case STATE_END: {
			long coin = GetCoinCnt();
			
			// Coins are applied only for counts 1 to 9999; a count of 0 still returns true but
			// leaves the state at END.
			if( coin > 0 && coin < 10000 ) {
				Applet.skillBox.FreeChargingApply();

				Initialize();	
			}
			
			bApply = true;			
		}
		break;
		}
		
		Applet.KeyPressReset();
		return bApply;
	}

	public int Update() {
		switch( GetState() ) {
		case STATE_CHARGING: {
			long timeCur = ClbUtil.CurrentTimeMs();
			
			if( timeCur >= GetTimeCnt() ) {
				/*충전완료*/
				SetState( (byte) STATE_END );
			}
		}break;		
		
		}
		return 0;
	}
		
}
