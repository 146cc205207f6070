/*
 * Keeps the player's gift list in a fixed array of up to 100 entries, saves and loads it, and
 * shows it as a scrolling touch list that slides in and out. Start sets the scroll range and row
 * strings, and TouchSetting registers the drag area. TouchClick, InputKey, Update and Paint then
 * run the screen each frame. runState is 1 while sliding in, 0 while open and 2 while sliding out.
 */
package com.ellator.game.maniagost.data;

import com.ellator.game.maniagost.Applet;
import com.ellator.game.maniagost.TouchScreen;
import com.ellator.game.maniagost.cdata.Sound;
import com.ellator.game.maniagost.cons;
import com.ellator.game.maniagost.game.GameGiftBox;
import com.ellator.game.maniagost.game.LanguageGlobal;
import com.ellator.game.maniagost.lib.ClbRms;
import com.ellator.game.maniagost.lib.Graph;
import com.ellator.game.maniagost.lib.myImage;

public class GiftBox {
	
	public final static byte	GIFT_SEND_ITEM_MAXNUM		= 100; // 최대 보낼수 있는 리스트
	public final static byte 	GIFT_LIST_MAXNUM			= 100; // 현재 들어있는 리스트
	
	/**
	 * Only the first giftListCnt entries are live. Slots past that point may keep old objects,
	 * which LoadData reuses.
	 */
	public GiftData[]		giftData;
	public GameGiftBox		giftConnect;
	public byte			giftListCnt;
	public int				runState;
	
	public String[]	giftStr;
	public int			tick;
	public int			list_contents_height;
	public int			list_start_y;
	myImage			imgTitle;
	/**
	 * -1 means no row is highlighted.
	 */
	public int				curSelect;
	
	public GiftBox(){
		giftData = new GiftData[GIFT_LIST_MAXNUM];
		giftConnect = new GameGiftBox();
	}
	
	public void init(){
		tick = 0;
		runState = 1;
		curSelect = -1;
	}
	
	public void initialize(){
		giftListCnt = 0;
		for(int i = 0; i < GIFT_LIST_MAXNUM; i++){
			giftData[i] = null;
		}
	}
	
	public void Start(){
		init();
		
		// Only rows past the sixth scroll, so 10 gifts give num 4 and a drag range of -320 to 0
		// pixels.
		int	list_max_num = 6;	// 한화면에 보여지는 리스트의 최대 개수
		
		int	num = giftListCnt - list_max_num;
		if( num < 0 ){
			num = 0;
		}
		
		list_contents_height = 80;
		list_start_y = Graph.lcd_ch - 236;
		
		TouchScreen.mTouchArea[0].minmax_height.x = -(num*list_contents_height);
		TouchScreen.mTouchArea[0].minmax_height.y = 0;
		
		giftStr = new String[giftListCnt];
		for(int i = 0; i < giftListCnt; i++){
			giftStr[i] = giftData[i].ToString();
		}
	}
	
	public void Free(){
		giftStr = null;
		cons.SAFE_DELETE_IMAGE(imgTitle);
		imgTitle = null;
	}
	
	/**
	 * Writes the count as one byte, then each gift as kind and index bytes followed by cnt and
	 * param ints; LoadData reads them back in the same order.
	 */
	public boolean SaveData(){
		ClbRms.writeByte(giftListCnt);
		for(int i =0; i < giftListCnt; i++){
			giftData[i].SaveData();
		}
		return true;
	}
	
	public boolean LoadData(){
		giftListCnt = (byte)ClbRms.readByte();
		for(int i = 0; i < giftListCnt; i++){
			if(giftData[i] == null){
				giftData[i] = new GiftData();
			}
			giftData[i].LoadData();
		}
		return true;
	}
	
	public void TouchSetting (){
		int w, h;
		
		w = 690;
		h = 570;
		
		// Start, TouchClick and Paint all read mTouchArea[0], so this area needs to be the first
		// one registered.
		TouchScreen.mTouchArea[TouchScreen.touchArea_count++].SetTouchDragArea(0, Graph.lcd_cw, Graph.lcd_ch+5, w, h, 1, 1, 0, 0);
		TouchScreen.dragTime = 50;
		
		TouchScreen.mButton[TouchScreen.button_count++].SetButton(17, Graph.lcd_cw, Graph.lcd_ch + 320, 200, 60, 1, 1, 0, 0);

	}
	
	public boolean TouchClick(int x, int y){
		if( TouchScreen.mTouchArea[0].CheckDragArea(x, y) < 0 ){
			return false;
		}
		
		// Measures y from the top of row 0, which sits half a row above list_start_y, after
		// allowing for the drag. For example, list_start_y L, drag 0 and a tap at L+100 give 140,
		// which is row 1.
		y -= list_start_y-(list_contents_height>>1) + TouchScreen.mTouchArea[0].curDrag.y;
		
		int select = y/list_contents_height;
		
		// A tap on a new row selects it. A tap on the already selected row applies that gift,
		// removes it and rebuilds the strings.
		if( select>=0 && select < giftListCnt ){
			if( curSelect != select ){
				curSelect = select;
				Sound.SetEf(1, 0);
			}
			else {
				giftConnect.ApplyGift(this, curSelect);
				DeleteGiftData(curSelect);
				giftStr = new String[giftListCnt];
				for(int i = 0; i < giftListCnt; i++){
					giftStr[i] = giftData[i].ToString();
				}
				Sound.SetEf(0, 0);
			}
		}
		
		return true;
	}
	
	public void InputKey(int key){
		if(key==0)	return;
		if(tick < 5)	return;
		
		if( Applet.KeyPressCheck(17) ) {	// 뒤로가기 
			runState = 2;
			tick = 0;
			Sound.SetEf(2,0);
		}
		Applet.KeyPressReset();
		
		return;
	}
	
	/**
	 * Returns 1, telling the caller to leave, once the slide-out has run for more than five
	 * frames. The slide-in becomes state 0 after the same delay.
	 */
	public int Update(){
		int	result = 0;
		
		tick++;
		if( runState == 2 ) {
			if(tick>5)	result = 1;
		}
		else if(runState==1) {
			if(tick>5)	runState = 0;
		}
		
		return result;
	}
	
	public void Paint(){
		int x;
		int offset_x = Graph.lcd_cw;
		int offset_y = Graph.lcd_ch;
		
		x = offset_x;
		
		// The panel moves 150 pixels a frame for five frames; for example, while sliding in, tick
		// 2 gives dx 3, which puts x 450 pixels left of centre.
		int	dx;
		if(runState != 2){
			dx = 5 - (tick>5 ? 5 : tick);
		}
		else
			dx = (tick>5 ? 5 : tick);
		x -= dx*150;
		Graph.SetColor(0xFF091113);
		Graph.FillRect(x, offset_y+30, 690, 630, 1, 1);
		
		Graph.SetClip(x, offset_y-280, Graph.lcd_w, 570, 1, 0);
		
		if( giftStr==null || giftListCnt<=0 ){
			Applet.DrawLargyShadowString(x, offset_y, 1, 1, -1, 0, LanguageGlobal.STR_SRC_ETC[5]);
		}
		
		if( giftStr!=null ){
			int list_y = list_start_y + TouchScreen.mTouchArea[0].touchDragMove.y;
			
			for(int i = 0; i < giftListCnt; i++, list_y += list_contents_height){
				Graph.DrawImage(Applet.imgListBarNormal, x, list_y, 0, (curSelect==i ? 1 : 0), 0, 1, 1, 0, null);
				Applet.tempString = (i+1) + ". " + giftStr[i];
				Applet.DrawShadowString(x, list_y, 1, 1, -1, 0, Applet.tempString); 
			}
		}
		
		Graph.ResetClip();
		
		TouchScreen.mTouchArea[0].DrawScrollBar(0, 0, 1, true, true);
		Applet.DrawTitleWindow(x, offset_y, 700, 700, 1, 1, 0, 0, -1, imgTitle, null);
	}

	/**
	 * Copies each later gift's fields one slot down while the objects stay in place, so the slot
	 * just past the new end keeps the last gift's values.
	 */
	public boolean DeleteGiftData(int index){
		if(index < 0 || index >= giftListCnt){
			return false;
		}
		
		giftListCnt--;
		for(int i = index; i < giftListCnt; i++){
			giftData[i].Copy(giftData[i+1]);
		}
		return true;
	}

	
	/**
	 * CheckValidGift sees only flag, param and param2, so param3 is stored without being checked.
	 */
	public boolean AddGiftData(int flag, int param, int param2, int param3){
		if(giftConnect.CheckValidGift(flag, param, param2) != true){
			return false;
		}
		GiftData	data = new GiftData();
		
		data.Set(flag, param, param2, param3);
		return AddGiftData(data);
	}
	
	public boolean AddGiftData(GiftData data){
		if(giftListCnt >= GIFT_LIST_MAXNUM){
			return false;
		}
		
		giftData[giftListCnt++] = data;
		return true;
	}
	

// 아래부터 선물을 위한 데이터열
	public class GiftData{
		public byte kind;
		public byte index;
		public int cnt;
		public int param;
		
		public void Set(int kind, int index, int cnt, int param){
			this.kind = (byte) kind;
			this.index = (byte) index;
			this.cnt = cnt;
			this.param = param;
		}
		public boolean SaveData(){
			ClbRms.writeByte(kind);
			ClbRms.writeByte(index);
			ClbRms.writeInt(cnt);
			ClbRms.writeInt(param);
			return true;
		}
		public boolean LoadData(){
			kind = (byte)ClbRms.readByte();
			index = (byte)ClbRms.readByte();
			cnt = ClbRms.readInt();
			param = ClbRms.readInt();
			return true;
		}
		public void Copy(GiftData data){
			kind = data.kind;
			index = data.index;
			cnt = data.cnt;
			param = data.param;
		}
		public String ToString(){
			return "";
		}
	};
}
