/*
 * Writes one FAQ entry to the ClbRms stream and reads it back in the same fixed order: an int, two
 * longs, then each string as a one-byte length followed by its bytes in the platform default
 * charset. LoadData must mirror SaveData exactly. Copy takes every field from another entry, and
 * the strings are shared references.
 */
package com.ellator.game.maniagost.data;

import com.ellator.game.maniagost.lib.ClbRms;

public class FaqData {

	public int order = 0;
	public long questDate = 0;
	public long ansDate = 0;
	public String question = "";
	public String answer = "";
    
    public void SaveData() 
    {
    	int len;
    	byte[] byteSrc;
    	
    	ClbRms.writeInt(order);
    	ClbRms.writeLong(questDate);
    	ClbRms.writeLong(ansDate);

    	// 長さは1バイトで保存するため255バイトまで
    	byteSrc = question.getBytes();
 	    // Strings are cut to 255 bytes, which can split a multi-byte character.
 	    len = Math.min(byteSrc.length, 255);
 	    ClbRms.writeByte((byte)len);
 	    ClbRms.writeByteArray(byteSrc,0,len);

    	byteSrc = answer.getBytes();
 	    len = Math.min(byteSrc.length, 255);
 	    ClbRms.writeByte((byte)len);
 	    ClbRms.writeByteArray(byteSrc,0,len);
    	
    }

    public void LoadData() 
    {
    	int len;
    	byte[] byteSrc;
    	
    	order = ClbRms.readInt();
    	questDate = ClbRms.readLong();
    	ansDate   = ClbRms.readLong();
    	
	    // Masking with 0xFF turns the signed byte back into 0–255. For example, a stored length of
	    // 200 reads as −56 and is restored to 200.
	    len = ClbRms.readByte() & 0xFF;
		byteSrc = new byte[len];
		ClbRms.readByteArray(byteSrc,0,len);
	    question = new String(byteSrc);
    	
	    len = ClbRms.readByte() & 0xFF;
		byteSrc = new byte[len];
		ClbRms.readByteArray(byteSrc,0,len);
	    answer = new String(byteSrc);
    	
    }
    
    public void Copy(FaqData _data)
    {
    	order = _data.order;
    	questDate = _data.questDate;
    	ansDate = _data.ansDate;   	
    	question = _data.question;
    	answer = _data.answer;
    }
}
