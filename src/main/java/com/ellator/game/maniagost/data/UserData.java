/*
 * Holds the player's account fields. The numeric fields live in packed form through ClbUtil and
 * Applet.testValue and are unpacked by their getters. SaveData and LoadData write and read the
 * fields at ClbRms's current position without opening or closing a record, so the caller handles
 * the store, as ThemaProc does. The two methods must keep the same field order: byte, short, four
 * longs, then four strings.
 */
package com.ellator.game.maniagost.data;

import com.ellator.game.maniagost.Applet;
import com.ellator.game.maniagost.lib.ClbRms;
import com.ellator.game.maniagost.lib.ClbUtil;

public class UserData {
	private byte deviceType;
	private short version;
	private long regInitDate;
	private long loginLast;
	private long logoutLast;
	private long uniqueNum;
	public String id;
	public String nickName;
	public String pushId;
	public String lang;
	
	/**
	 * Goes through the setters so the zero defaults are stored packed, as the getters expect.
	 */
	public void initialize() {
		SetDeviceType((byte) 0); 		// Default 0
		SetVersion((short)0); 		// Default 0
		SetRegInitDate((long)0); 		// Default 0
		SetLoginLast((long)0); 			// Default 0
		SetLogoutLast((long)0); 		// Default 0
		SetUniqueNum((long)0); 			// Default 0
		id = "";
		nickName = "";
		pushId = "";
		lang = "";	
	}

	/**
	 * Writes the packed field values directly, so the saved bytes need no repacking when LoadData
	 * assigns them back to the fields.
	 */
	public int SaveData() {
		ClbRms.writeByte(deviceType);
		ClbRms.writeShort(version);
		ClbRms.writeLong(regInitDate);
		ClbRms.writeLong(loginLast);
		ClbRms.writeLong(logoutLast);
		ClbRms.writeLong(uniqueNum);
		
		// Each string is written as a short byte-length prefix followed by the bytes in the
		// platform default charset, so a string over 32767 bytes does not fit the prefix. An empty
		// string writes a length of 0 and no bytes.
		byte[] buff = id.getBytes();
		ClbRms.writeShort((short) buff.length);
		ClbRms.writeByteArray(buff, 0, buff.length);
		
		byte[] buff2 = nickName.getBytes();
		ClbRms.writeShort((short) buff2.length);
		ClbRms.writeByteArray(buff2, 0, buff2.length);
		
		byte[] buff3 = pushId.getBytes();
		ClbRms.writeShort((short) buff3.length);
		ClbRms.writeByteArray(buff3, 0, buff3.length);
		
		byte[] buff4 = lang.getBytes();
		ClbRms.writeShort((short) buff4.length);
		ClbRms.writeByteArray(buff4, 0, buff4.length);
			
		return 1;
	}
	
	/**
	 * Reads in exactly the order SaveData writes. Each string length comes first and sizes its
	 * buffer, so a misaligned read breaks every field after it.
	 */
	public int LoadData() {
		deviceType = (byte) ClbRms.readByte();
		version = (short) ClbRms.readShort();
		regInitDate = ClbRms.readLong();
		loginLast = ClbRms.readLong();
		logoutLast = ClbRms.readLong();
		uniqueNum = ClbRms.readLong();
		int length = 0;
		
		length = ClbRms.readShort();
		byte buff[] = new byte[length];
		ClbRms.readByteArray(buff, 0, length);
		id = new String(buff);

		length = ClbRms.readShort();
		byte buff2[] = new byte[length];
		ClbRms.readByteArray(buff2, 0, length);
		nickName = new String(buff2);		

		length = ClbRms.readShort();
		byte buff3[] = new byte[length];
		ClbRms.readByteArray(buff3, 0, length);
		pushId = new String(buff3);		

		length = ClbRms.readShort();
		byte buff4[] = new byte[length];
		ClbRms.readByteArray(buff4, 0, length);
		lang = new String(buff4);		
						
		return 1;
	}

	/**
	 * Unpacks the stored field; compare or display this value, never the raw field.
	 */
	public byte GetDeviceType() {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, deviceType);
	}
	
	public void SetDeviceType(byte value) {
		deviceType = ClbUtil.PackValueCipher(Applet.testValue, value);
	}
	
	public short GetVersion() {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, version);
	}
	
	public void SetVersion(short value) {
		version = ClbUtil.PackValueCipher(Applet.testValue, value);
	}
	
	public long GetRegInitDate() {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, regInitDate);
	}
	
	public void SetRegInitDate(long value) {
		regInitDate = ClbUtil.PackValueCipher(Applet.testValue, value);
	}
	
	public long GetLoginLast() {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, loginLast);
	}
	
	public void SetLoginLast(long value) {
		loginLast = ClbUtil.PackValueCipher(Applet.testValue, value);
	}
	
	public long GetLogoutLast() {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, logoutLast);
	}	
	
	public void SetLogoutLast(long value) {
		logoutLast = ClbUtil.PackValueCipher(Applet.testValue, value);
	}	

	public long GetUniqueNum() {
		return ClbUtil.GetUnpackValueCipher(Applet.testValue, uniqueNum);
	}	
	
	public void SetUniqueNum(long value) {
		uniqueNum = ClbUtil.PackValueCipher(Applet.testValue, value);
	}		
}
