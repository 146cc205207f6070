/*
 * Runs a two-tab gift inbox popup: one tab lists friend gifts, and the other lists local gifts
 * followed by server-held gifts in a single scrolling list. Each list lives in a fixed 100-slot
 * array of preallocated entries plus a count. Every numeric field is stored through
 * ClbUtil.PackValueCipher keyed by Applet.testValue and is persisted in that stored form through
 * ClbRms. The popup moves through ChangeState from STATE_START (image loaded, slide-in) to
 * STATE_RUN (input accepted) to STATE_END (slide-out), after which Update frees the image and
 * returns 1. TouchSetting registers buttons and a scroll area whose geometry TouchClick and Paint
 * reuse to map a touch to a row. Claiming a server gift is split in two: SendServerGift starts a
 * network request and marks a receive in progress, and the reply is matched back by seq through
 * ApplyServerGiftBySeq or FailServerGiftBySeq.
 */
package com.ellator.game.maniagost.canvas.data;

import com.ellator.game.maniagost.Applet;
import com.ellator.game.maniagost.TouchScreen;
import com.ellator.game.maniagost.cdata.Sound;
import com.ellator.game.maniagost.cons;
import com.ellator.game.maniagost.data.M_Compensation;
import com.ellator.game.maniagost.fbrconfig;
import com.ellator.game.maniagost.game.LanguageGlobal;
import com.ellator.game.maniagost.lib.ClbLoader;
import com.ellator.game.maniagost.lib.ClbRms;
import com.ellator.game.maniagost.lib.ClbTextData;
import com.ellator.game.maniagost.lib.ClbUtil;
import com.ellator.game.maniagost.lib.Graph;
import com.ellator.game.maniagost.lib.PixelOp;
import com.ellator.game.maniagost.lib.myImage;

/**
 * tab selects whether TouchSetting, TouchClick and Paint work on friendGift or gift; state and
 * tick drive the slide animations and gate input.
 */
public class View_MessageBox {
	/**
	 * Source codes for a gift; Paint uses a Gift or GiftServer comp_kind value as an index into
	 * giftFromString to pick the row's heading.
	 */
	public static final int GIFT_FROM_SHOP = 0;
	public static final int GIFT_FROM_OPERATOR = 1;
	public static final int GIFT_FROM_PLAY_RESULT = 2;
	public static final int GIFT_FROM_EVENT_RESULT = 3;
	public static final int GIFT_FROM_ENTER_ROOM = 4;
	public static final int GIFT_FROM_WORK_RESULT = 5;
	public static final int GIFT_FROM_WEEK_RESULT = 6;
	public static final int GIFT_FROM_FRIEND_GIFT = 7;
	/**
	 * Count of the source codes above, one past the largest.
	 */
	public static final int GIFT_FROM_MAXNUM = 8;

	/**
	 * Indexed by the GIFT_FROM_ values and not assigned in this class, so it must be filled before
	 * Paint runs, since Paint reads both its length and its entries.
	 */
	public static String[] giftFromString;
	
	/**
	 * Tab indices; TouchSetting registers tab button i with i as its last argument, and InputKey
	 * passes TouchScreen.paramStore to ChangeTab as the new tab.
	 */
	public static final int TAB_FRIEND_GIFT = 0;
	public static final int TAB_GIFT = 1;
	public static final int TAB_MAXNUM = 2;
	public int tab;
	
	/**
	 * Popup states; Update, ChangeState and Paint each handle exactly these three.
	 */
	public static final int STATE_START = 0;
	public static final int STATE_RUN = 1;
	public static final int STATE_END = 7;
	public int state;
	/**
	 * Counts Update calls since the last ChangeState, which resets it to 0; it times the slide
	 * animations and the InputKey delay.
	 */
	public int tick;
	public int runState;
	
	/**
	 * Header image sheet; Load creates it on entering STATE_START, and Free releases it once the
	 * closing animation ends.
	 */
	public myImage imgInner;
	
	// ▣ FriendGift 객체
	public MessageBox_FriendGift friendGift = new MessageBox_FriendGift();
	/**
	 * One friend gift entry. Numeric fields hold the value after ClbUtil.PackValueCipher, so read
	 * and write them through the Get and Set methods; fid and message are plain strings.
	 */
	public class FriendGift {
		public String fid;
		public String message;
		private short friend_idx;
		private byte kind;
		private int param;
		private int cnt;
		private byte comp_kind;
		private int seq;
		private long time;
		
		/**
		 * Each getter unpacks with Applet.testValue and each setter packs with it, so a stored
		 * value decodes correctly only while the same testValue is in effect.
		 */
		public short GetFriendIdx() { return ClbUtil.GetUnpackValueCipher(Applet.testValue, this.friend_idx); }
		public void SetFriendIdx(short value) { this.friend_idx = ClbUtil.PackValueCipher(Applet.testValue, value); }
		public byte GetKind() { return ClbUtil.GetUnpackValueCipher(Applet.testValue, this.kind); }
		public void SetKind(byte value) { this.kind = ClbUtil.PackValueCipher(Applet.testValue, value); }
		public int GetParam() { return ClbUtil.GetUnpackValueCipher(Applet.testValue, this.param); }
		public void SetParam(int value) { this.param = ClbUtil.PackValueCipher(Applet.testValue, value); }
		public int GetCnt() { return ClbUtil.GetUnpackValueCipher(Applet.testValue, this.cnt); }
		public void SetCnt(int value) { this.cnt = ClbUtil.PackValueCipher(Applet.testValue, value); }
		public byte GetCompKind() { return ClbUtil.GetUnpackValueCipher(Applet.testValue, this.comp_kind); }
		public void SetCompKind(byte value) { this.comp_kind = ClbUtil.PackValueCipher(Applet.testValue, value); }
		public int GetSeq() { return ClbUtil.GetUnpackValueCipher(Applet.testValue, this.seq); }
		public void SetSeq(int value) { this.seq = ClbUtil.PackValueCipher(Applet.testValue, value); }
		public long GetTime() { return ClbUtil.GetUnpackValueCipher(Applet.testValue, this.time); }
		public void SetTime(long value) { time = ClbUtil.PackValueCipher(Applet.testValue, value); }
		
		/**
		 * Narrowing casts happen before packing, so out-of-range inputs wrap: a _kind of 300 is
		 * stored as byte 44, and a _friend_idx of 40000 as short -25536.
		 */
		public void Set(int _friend_idx, int _kind, int _param, int _cnt, int _comp_kind, int _seq, long _time
				, String _fid, String _message) {
			
			SetFriendIdx((short) _friend_idx);
			SetKind((byte) _kind);
			SetParam(_param);
			SetCnt(_cnt);
			SetCompKind((byte) _comp_kind);
			SetSeq(_seq);
			SetTime(_time);
			fid = _fid;
			message = _message;
		}
		
		/**
		 * Writes the stored field values directly rather than through the getters, so the save
		 * holds the packed form and LoadData can restore it without repacking. fid and message
		 * must be non-null, since getBytes is called on both. The write order is the record layout
		 * and must stay in step with LoadData.
		 */
		public void SaveData() {
			ClbRms.writeShort(friend_idx);
			ClbRms.writeByte(kind);
			ClbRms.writeInt(param);
			ClbRms.writeInt(cnt);
			ClbRms.writeByte(comp_kind);
			ClbRms.writeInt(seq);
			ClbRms.writeLong(time);
			
			// Strings are stored as a one-byte length followed by bytes in the platform default
			// charset. The reader treats the length byte as unsigned.
			byte b_temp[] = fid.getBytes();
			ClbRms.writeByte((byte)b_temp.length);
			ClbRms.writeByteArray(b_temp, 0, b_temp.length);
			
			b_temp = message.getBytes();
			ClbRms.writeByte((byte)b_temp.length);
			ClbRms.writeByteArray(b_temp, 0, b_temp.length);
		}
		
		/**
		 * Reads fields in exactly the order SaveData wrote them, straight into the stored fields.
		 * Values therefore come back in packed form and decode correctly only under the same
		 * Applet.testValue.
		 */
		public void LoadData() {
			friend_idx = (short) ClbRms.readShort();
			kind = (byte) ClbRms.readByte();
			param = ClbRms.readInt();
			cnt = ClbRms.readInt();
			comp_kind = (byte) ClbRms.readByte();
			seq = ClbRms.readInt();
			time = ClbRms.readLong();
			
			// Masking turns the signed byte into 0..255, so a stored length byte of -56 reads as
			// 200.
			int byte_length = ClbRms.readByte() & 0xFF;
			byte b_temp[] = new byte[byte_length];
			ClbRms.readByteArray(b_temp, 0, byte_length);
			fid = new String(b_temp);
			
			byte_length = ClbRms.readByte() & 0xFF;
			b_temp = new byte[byte_length];
			ClbRms.readByteArray(b_temp, 0, byte_length);
			message = new String(b_temp);
		}
		
		/**
		 * Copies the stored values directly, which needs no unpacking because both entries use the
		 * same Applet.testValue. Strings are shared by reference; String is immutable, so later
		 * changes to one entry replace its reference rather than alter the other.
		 */
		public void Copy(FriendGift gift) {
			this.friend_idx = gift.friend_idx;
			this.kind = gift.kind;
			this.param = gift.param;
			this.cnt = gift.cnt;
			this.comp_kind = gift.comp_kind;
			this.seq = gift.seq;
			this.time = gift.time;
			this.fid = gift.fid;
			this.message = gift.message;
		}
	}
	
	// ▣ 선물함 객체
	public class MessageBox_FriendGift {
		/**
		 * Capacity of gifts; the field-setting AddGift refuses new entries once the count reaches
		 * it.
		 */
		public static final int LIST_MAXNUM = 100;
		
		/**
		 * Number of valid entries at the front of gifts, stored packed; slots at and after this
		 * index hold leftover data and are ignored.
		 */
		private short listCnt;
		/**
		 * Screen y of the first row's centre line; TouchSetting sets it, and both TouchClick and
		 * Paint measure rows from it.
		 */
		public int list_start_y;
		/**
		 * Row pitch in pixels, set to 125 by TouchSetting.
		 */
		public int list_contents_height;
		/**
		 * Scroll offset waiting to be restored. When it is non-zero, TouchSetting copies it into
		 * the drag state once and clears it, and Paint uses it directly in the meantime.
		 */
		public int store_list_pos_y;
		public int curSelect;
		/**
		 * Preallocated entries, filled in place by the field-setting AddGift and shifted in place
		 * by DeleteGift.
		 */
		public FriendGift[] gifts;
		
		public short GetListCnt() { return ClbUtil.GetUnpackValueCipher(Applet.testValue, this.listCnt); }
		public void SetListCnt(short value) { this.listCnt = ClbUtil.PackValueCipher(Applet.testValue, value); }

		/**
		 * Creates every slot up front so that the field-setting AddGift and DeleteGift work on
		 * existing objects; the array length stays LIST_MAXNUM.
		 */
		public MessageBox_FriendGift() {
			gifts = new FriendGift[LIST_MAXNUM];
			for (int i = 0; i < LIST_MAXNUM; i++) {
				gifts[i] = new FriendGift();
			}
		}
//		============================================================
		public void Initialize() {
			// Empties the list by count only; slot contents stay and are overwritten by the next
			// adds.
			SetListCnt((short) 0);
		}
//		============================================================
		public void Init() {
			// Resets layout and the saved scroll position without touching the entries;
			// TouchSetting later replaces list_start_y.
			list_start_y = 0;
			store_list_pos_y = 0;
		}
//		============================================================
		public int SaveData() {
			int idx;
			
			// 1. 리스트 갯수
			short count = (short) GetListCnt();
			// The count goes out as its plain value via GetListCnt, while each entry writes its
			// packed fields.
			ClbRms.writeShort(count);
			
			// 2. 리스트 저장
			for (idx = 0; idx < count; idx++)
				gifts[idx].SaveData();
			
			// Always returns 1.
			return 1;
		}
//		============================================================
		public int LoadData() {
			int idx;
			
			// 1. 리스트 갯수 읽기
			short count = (short) ClbRms.readShort();
			// The saved count must not exceed LIST_MAXNUM, because the loop below indexes the
			// fixed array with it.
			SetListCnt((short) count);
			
			// 2. 리스트 갯수만큼 데이터 읽기
			for (idx = 0; idx < count; idx++)
				gifts[idx].LoadData();
			
			return 1;
		}
//		============================================================
		public int ApplyGift(int idx) {
			// Rejects indices outside the current count and returns 0; success returns 1.
			if (idx < 0 || idx >= GetListCnt())
				return 0;
			
			byte g_kind = gifts[idx].GetKind();
			int g_param = gifts[idx].GetParam();
			int g_cnt = gifts[idx].GetCnt();
			 
			// Loads the entry into the shared Applet.tempCompensation and applies it before the
			// entry is removed.
			Applet.tempCompensation.Set(g_kind, g_param, g_cnt);
			Applet.tempCompensation.Apply(true, true);
			// Removal shifts later entries down by one, so any index the caller held for them is
			// now one lower.
			DeleteGift(idx);
			return 1;
		}
//		============================================================
		public int ApplyGiftAll() {
			int idx;
			short item_cnt = GetListCnt();
			// Returns 0 for an empty list without touching tempCompensation.
			if (item_cnt <= 0)
				return 0;
			
			for (idx = 0; idx < item_cnt; idx++) {
				byte g_kind = gifts[idx].GetKind();
				int g_param = gifts[idx].GetParam();
				int g_cnt = gifts[idx].GetCnt();
				Applet.tempCompensation.Set(g_kind, g_param, g_cnt);
				// Each entry is applied in turn through the same tempCompensation, with false as
				// the second Apply argument where ApplyGift passes true.
				Applet.tempCompensation.Apply(true, false);
			}
			
			// Clearing the count discards all entries at once instead of deleting them one by one.
			SetListCnt((short) 0);
			return 1;
		}
//		============================================================
		public int ApplyGiftBySeq(int target_seq) {
			int idx;
			short item_cnt = GetListCnt();
			// Looks the entry up by seq rather than by position, so it still matches after
			// deletions have shifted entries. The first match is applied, and 0 means no entry had
			// that seq.
			for (idx = 0; idx < item_cnt; idx++) {
				if (gifts[idx].GetSeq() == target_seq)
					return ApplyGift(idx);
			}
			return 0;
		}
//		============================================================
		public int SendGift(int idx) {
			// Returns 0 for an index outside the list and 1 otherwise.
			if (idx < 0 || idx >= GetListCnt())
				return 0;
			
			@SuppressWarnings("unused")
			int g_seq = gifts[idx].GetSeq();
			
			return 1;
		}
//		============================================================
		public int SendGiftAll() {
			// Returns 0 when the list is empty and 1 otherwise.
			if (GetListCnt() <= 0)
				return 0;
			
			return 1;
		}
//		============================================================
		public boolean SetGifts(FriendGift[] _giftArray) {
			// Null input leaves the list unchanged and returns false.
			if (_giftArray == null)
				return false;
			
			int src_idx = 0, dest_idx = 0;
			// Copies non-null references in order and skips nulls, so [a, null, b] becomes
			// gifts[0]=a, gifts[1]=b with count 2. The objects are shared with the caller, so
			// later DeleteGift copies write into them. The input may hold at most LIST_MAXNUM
			// non-null entries, since dest_idx indexes the fixed array.
			for (src_idx = 0; src_idx < _giftArray.length; src_idx++ ) {
				if (_giftArray[src_idx] != null) {
					gifts[dest_idx] = _giftArray[src_idx];
					dest_idx++;
				}
			}
			SetListCnt((short) dest_idx);
			return true;
		}
//		============================================================
		public boolean AddGift(FriendGift _gift) {
			// A null gift is refused with false.
			if (_gift == null)
				return false;
			
			// Stores the reference at the end without a capacity check, so the caller must make
			// sure the count is below LIST_MAXNUM.
			int idx = GetListCnt();
			gifts[idx] = _gift;
			SetListCnt((short) (idx+1));
			return true;
		}
		public boolean AddGift(int _kind, int _param, int _cnt, int _comp_kind, int _seq, String _fid, String _message) {
			// Stamps the entry with ClbUtil.CurrentTimeMs() as its time.
			return AddGift(_kind, _param, _cnt, _comp_kind, _seq, ClbUtil.CurrentTimeMs(), _fid, _message);
		}
		public boolean AddGift(int _kind, int _param, int _cnt, int _comp_kind, int _seq, long _time, String _fid, String _message) {
			int idx = GetListCnt();
			// A full list refuses the add and returns false.
			if (idx >= LIST_MAXNUM) {
				return false;
			}

			// Fills the existing slot in place, with friend index 0.
			gifts[idx].Set(0, _kind, _param, _cnt, _comp_kind, _seq, _time, _fid, _message);
			
			SetListCnt((short) (idx+1));
			return true;
		}
//		============================================================
		public boolean DeleteGift(int idx) {
			int i;
			short gift_cnt = GetListCnt();
			if (idx < 0 || gift_cnt <= idx)
				return false;
			
			// Shifts later entries down by value copy rather than by moving references, so each
			// slot keeps its own object. With 4 entries, deleting index 1 copies 2 into 1 and 3
			// into 2; the count then drops to 3, and slot 3 keeps a stale duplicate outside the
			// list.
			for (i = idx; i < gift_cnt - 1; i++) {
				gifts[i].Copy(gifts[i+1]);
			}
			SetListCnt((short) (gift_cnt - 1));
			return true;
		}
//		============================================================
		public void TouchSetting() {
			int item_cnt = GetListCnt();
			int touch_item_cnt = item_cnt - 6;		// 한화면에 6개 아이템 출력
			if (touch_item_cnt < 0)
				touch_item_cnt = 0;
			
			// Drag area 1 covers the list window: its rectangle starts 400 pixels above screen
			// centre (lcd_ch-510+110) and is 630 by 814, the same region Paint clips the list to.
			TouchScreen.mTouchArea[1].SetTouchDragArea( 1, Graph.lcd_cw, Graph.lcd_ch-510+110, 630, 814	// dest_x, dest_y 보정.
					, 1, 0, 0, 0);
			TouchScreen.dragTime = 50;
			// Two touch areas are in use, and the list is area 1, which TouchClick requires to be
			// the active area.
			TouchScreen.touchArea_count = 2;
			list_contents_height = 125;
			// Places the first row centre at lcd_ch-270, one row pitch below lcd_ch-395.
			list_start_y = (Graph.lcd_ch-510+115) + list_contents_height;		// 첫줄 y시작위치 지정.
			// The lowest scroll offset lets the last row come into view: with 10 entries,
			// touch_item_cnt is 4 and the drag range runs from -500 to 0.
			TouchScreen.mTouchArea[1].minmax_height.x = -list_contents_height * touch_item_cnt;		// 스크롤시 높이
			TouchScreen.mTouchArea[1].minmax_height.y = 0;

			// Applies a pending saved scroll offset once to both the current and the moving drag
			// value, then clears it.
			if (store_list_pos_y != 0) {
				TouchScreen.mTouchArea[1].touchDragMove.y = TouchScreen.mTouchArea[1].curDrag.y = store_list_pos_y;
				store_list_pos_y = 0;
			}
		}
//		============================================================
		public boolean TouchClick(int x, int y) {
			// Rows react only while the list area is the active touch area.
			if (TouchScreen.touchArea_value != 1) 
				return false;
			
			// Converts y to a row by measuring from the top edge of row 0 (centre minus half a
			// row) after the scroll offset. With drag 0, a y of list_start_y + 70 gives
			// (70+62)/125 = 1. Java division truncates toward zero, so a touch up to one row above
			// row 0 also gives 0; the ±40 check below rejects it.
			int idx = (y-(list_start_y-(list_contents_height>>1)+TouchScreen.mTouchArea[1].curDrag.y)) / list_contents_height;
			if (idx >= 0 && idx < GetListCnt()){
			    // Only the 170-pixel band from lcd_cw+115 to lcd_cw+285 counts, which surrounds
			    // the row button Paint draws at draw_x+200.
			    if(x > Graph.lcd_cw+115 && x < Graph.lcd_cw+285){
			        // val is the touch's distance from the row centre; accepting only -40..40
			        // limits hits to the button height rather than the whole 125-pixel row.
			        int val = y - (idx*list_contents_height) - (list_start_y + TouchScreen.mTouchArea[1].curDrag.y);
			        
			        if(val > -40 && val < 40){
			            // The 2 and idx given here are the values Paint passes to
			            // DrawImageScaleByMoveTick for this row's button, which ties the press
			            // animation to that row.
			            Applet.ChangeMoveTick(-5, 2, idx);
			            SendGift(idx);
			            Applet.KeyPressReset();
			            return true;
			        }
			    }
			}
			return false;
		}
	}
	
	// ▣ Gift 객체 
	public MessageBox_Gift gift = new MessageBox_Gift();
	/**
	 * A local gift entry, with the same packing and storage rules as FriendGift but no sender or
	 * message fields.
	 */
	public class Gift {
		private short order;
		private byte kind;
		private int param;
		private int cnt;
		private byte comp_kind;
		private long time;
		
		public short GetOrder() { return ClbUtil.GetUnpackValueCipher(Applet.testValue, this.order); }
		public void SetOrder(short value) { this.order = ClbUtil.PackValueCipher(Applet.testValue, value); }
		public byte GetKind() { return ClbUtil.GetUnpackValueCipher(Applet.testValue, this.kind); }
		public void SetKind(byte value) { this.kind = ClbUtil.PackValueCipher(Applet.testValue, value); }
		public int GetParam() { return ClbUtil.GetUnpackValueCipher(Applet.testValue, this.param); }
		public void SetParam(int value) { this.param = ClbUtil.PackValueCipher(Applet.testValue, value); }
		public int GetCnt() { return ClbUtil.GetUnpackValueCipher(Applet.testValue, this.cnt); }
		public void SetCnt(int value) { this.cnt = ClbUtil.PackValueCipher(Applet.testValue, value); }
		public byte GetCompKind() { return ClbUtil.GetUnpackValueCipher(Applet.testValue, this.comp_kind); }
		public void SetCompKind(byte value) { this.comp_kind = ClbUtil.PackValueCipher(Applet.testValue, value); }
		public long GetTime() { return ClbUtil.GetUnpackValueCipher(Applet.testValue, this.time); }
		public void SetTime(long value) { this.time = ClbUtil.PackValueCipher(Applet.testValue, value); }
		
		/**
		 * Narrowing casts wrap as in FriendGift.Set; an _order of 70000 becomes short 4464.
		 */
		public void Set(int _order, int _kind, int _param, int _cnt, int _comp_kind, long _time, String _message) {
			SetOrder((short) _order);
			SetKind((byte) _kind);
			SetParam(_param);
			SetCnt(_cnt);
			SetCompKind((byte) _comp_kind);
			SetTime(_time);
		}
		
		/**
		 * The record layout is order, kind, param, cnt, comp_kind, time, all in stored form;
		 * LoadData must read in the same order.
		 */
		public void SaveData() {
			ClbRms.writeShort(order);
			ClbRms.writeByte(kind);
			ClbRms.writeInt(param);
			ClbRms.writeInt(cnt);
			ClbRms.writeByte(comp_kind);
			ClbRms.writeLong(time);
		}
		
		/**
		 * Reads back the layout written by SaveData directly into the stored fields.
		 */
		public void LoadData() {
			order = (short) ClbRms.readShort();
			kind = (byte) ClbRms.readByte();
			param = ClbRms.readInt();
			cnt = ClbRms.readInt();
			comp_kind = (byte) ClbRms.readByte();
			time = ClbRms.readLong();
		}
		
		/**
		 * Copies stored values directly; order is copied too, which is why DeleteGift follows with
		 * RefreshOrder to renumber.
		 */
		public void Copy(Gift gift) {
			this.order = gift.order;
			this.kind = gift.kind;
			this.param = gift.param;
			this.cnt = gift.cnt;
			this.comp_kind = gift.comp_kind;
			this.time = gift.time;
		}
	}
	

	/**
	 * Local and server gift lists for the second tab. Both share one scrolling list: local entries
	 * take rows 0 to GetListCnt()-1 and server entries follow, so a row r at or above GetListCnt()
	 * maps to giftServer[r - GetListCnt()].
	 */
	public class MessageBox_Gift {
		public static final int LIST_MAXNUM = 100;
		
		private short listCnt;
		/**
		 * Count of valid giftServer entries, stored packed like listCnt.
		 */
		private short listServerCnt;
		public int list_start_y;
		public int list_contents_height;
		public int store_list_pos_y;
		public int curSelect;
		public Gift[] gifts;
		public GiftServer[] giftServer;
		
		public short GetListCnt() { return ClbUtil.GetUnpackValueCipher(Applet.testValue, this.listCnt); }
		public void SetListCnt(short value) { this.listCnt = ClbUtil.PackValueCipher(Applet.testValue, value); }
		public short GetListServerCnt() { return ClbUtil.GetUnpackValueCipher(Applet.testValue, this.listServerCnt); }
		public void SetListServerCnt(short value) { this.listServerCnt = ClbUtil.PackValueCipher(Applet.testValue, value); }
		/**
		 * Row count for the tab, used by Paint and TouchClick; 3 local plus 2 server entries give
		 * 5 rows.
		 */
		public int GetTotalGiftCnt() { return GetListCnt() + GetListServerCnt(); }
		
		public MessageBox_Gift() {
			gifts = new Gift[LIST_MAXNUM];
			for (int i = 0; i < LIST_MAXNUM; i++) {
				gifts[i] = new Gift();
			}
			giftServer = new GiftServer[LIST_MAXNUM];
			for (int i = 0; i < LIST_MAXNUM; i++) {
				giftServer[i] = new GiftServer();
			}
		}
//		============================================================
		public void Initialize() {
			// Empties both lists by count only.
			SetListCnt((short) 0);
			SetListServerCnt((short) 0);
		}
//		============================================================
		public void Init() {
			list_contents_height = 125;
			// Gives a first-row position of lcd_ch-330 until TouchSetting sets it to lcd_ch-270.
			list_start_y = (Graph.lcd_ch-510+110+70);		// 첫줄 y시작위치 지정.
		}
//		============================================================
		public int SaveData() {
			// Only the local gifts list is written; the giftServer entries and their count are not
			// part of this record.
			int idx;
			
			// 1. 리스트 갯수
			short count = (short) GetListCnt();
			ClbRms.writeShort(count);
			
			// 2. 리스트 저장
			for (idx = 0; idx < count; idx++)
				gifts[idx].SaveData();
			
			return 1;
		}
//		============================================================
		public int LoadData() {
			int idx;
			
			// 1. 리스트 갯수 읽기
			short count = (short) ClbRms.readShort();
			// The saved count must not exceed LIST_MAXNUM, because the loop indexes the fixed
			// array; the server list is left as it is.
			SetListCnt((short) count);
			
			// 2. 리스트 갯수만큼 데이터 읽기
			for (idx = 0; idx < count; idx++)
				gifts[idx].LoadData();
			
			return 1;
		}
//		============================================================
		public int ApplyMessageGift(int idx) {
			if (idx < 0 || idx >= GetListCnt())
				return 0;
			
			byte g_kind = gifts[idx].GetKind();
			int g_param = gifts[idx].GetParam();
			int g_cnt = gifts[idx].GetCnt();
			 
			// Applies the entry through the shared Applet.tempCompensation and removes it, then
			// calls Applet.SaveFile(8, 0, 0) after the list has shrunk.
			Applet.tempCompensation.Set(g_kind, g_param, g_cnt);
			Applet.tempCompensation.Apply(true, true);
			DeleteGift(idx);
			Applet.SaveFile(8, 0, 0);
			return 1;
		}
//		============================================================
		public int ApplyMessageServerGift(int idx) {
			// The range check uses the server count; 0 means nothing was applied.
			if (idx < 0 || idx >= GetListServerCnt())
				return 0;
			
			byte g_kind = giftServer[idx].GetKind();
			int g_param = giftServer[idx].GetParam();
			int g_cnt = giftServer[idx].GetCnt();
			 
			Applet.tempCompensation.Set(g_kind, g_param, g_cnt);
			Applet.tempCompensation.Apply(true, true);
			
			// The last decimal digit of the configured value decides whether a full-screen ad
			// follows the claim: 21 gives 1 and shows it, while 10 gives 0 and does not. A
			// negative value yields a negative remainder and never shows it.
			int adType = fbrconfig.getGIFT_ACCEPT_ADS();
			if (adType % 10 == 1)
				Applet.netManager.adControl.ShowFullAd(1, 0, 1);
			
			// The entry is deleted after the reward and the ad call, and DeleteGiftServer
			// renumbers the remaining order values.
			DeleteGiftServer(idx);
			return 1;
		}
//		============================================================
		public int ApplyServerGiftBySeq(int target_seq) {
			int idx;
			// Matches the server reply by seq, which stays with an entry when deletions shift
			// indices. When no entry matches, the receive in progress is ended here and 0 is
			// returned.
			short item_cnt = GetListServerCnt();
			for (idx = 0; idx < item_cnt; idx++) {
				if (giftServer[idx].GetSeq() == target_seq)
					return ApplyMessageServerGift(idx);
			}
			Applet.netManager.EndServerGiftRecieve();
			return 0;
		}
//		============================================================
		public int FailServerGiftBySeq(int target_seq) {
			// Ends the receive in progress whatever target_seq is, which lets SendServerGift
			// proceed again and restores the normal look of server rows in Paint.
			Applet.netManager.EndServerGiftRecieve();
			return 0;
		}
//		============================================================
		public int SendServerGift(int idx) {
			// 서버 선물 이미 받은 정보 유무 판단.
			if (Applet.netManager.CheckServerGiftRecieve() == false) {
				// A notice is queued only when none is showing, so repeated taps during a pending
				// receive do not stack messages.
				if (Applet.noticeStringCount == 0) {			// 메세지 출력중이 아닐때만.
					Sound.SetEf(3);
					Applet.AddNoticeString("선물받기가 진행중입니다. 잠시후 클릭해주세요");
				}
				return 0;
			}
			
			// The receive check runs before the index check, so a tap during a pending receive
			// returns 0 even for a valid index.
			if (idx < 0 || idx >= GetListServerCnt()) {
				return 0;
			}
			
			byte kind = giftServer[idx].GetKind();
			int param = giftServer[idx].GetParam();
			int cnt = giftServer[idx].GetCnt(); 
			int seq = giftServer[idx].GetSeq();
			byte cat = giftServer[idx].GetCat();
			
			// cat selects the request type: 0 sends network request 16 and any other value sends
			// 14. Each request starts only when CheckNetWork accepts it for this index and kind.
			if(cat == 0) {
				if (Applet.netManager.netData.CheckNetWork(16, idx, kind)) {
					Applet.netManager.netData.SetNetWork(16, idx, kind, param, cnt, seq);
					Applet.netManager.netData.NetWorkStart();
				}
			}else {
				if (Applet.netManager.netData.CheckNetWork(14, idx, kind)) {
					Applet.netManager.netData.SetNetWork(14, idx, kind, param, cnt, seq);
					Applet.netManager.netData.NetWorkStart();
				}
			}
			
			// The receive is marked as in progress whether or not a request was started above.
			Applet.netManager.StartServerGiftRecieve();
			return 1;
		}
//		============================================================
		public void RefreshOrder() {
			// Sets each order to its current index; after a deletion from [0,1,2,3], the three
			// remaining entries get orders 0, 1, 2.
			int idx;
			short item_cnt = GetListCnt();
			for (idx = 0; idx < item_cnt; idx++)
				gifts[idx].SetOrder((short)idx);
		}
//		============================================================
		public void RefreshOrderServer() {
			int idx;
			short item_cnt = GetListServerCnt();
			for (idx = 0; idx < item_cnt; idx++)
				giftServer[idx].SetOrder((short)idx);
		}
//		============================================================
		public boolean SetGifts(Gift[] _giftArray) {
			// Same compaction as the friend list: non-null references are taken in order and
			// shared with the caller, and at most LIST_MAXNUM may be non-null.
			if (_giftArray == null)
				return false;
			
			int src_idx = 0, dest_idx = 0;
			for (src_idx = 0; src_idx < _giftArray.length; src_idx++ ) {
				if (_giftArray[src_idx] != null) {
					gifts[dest_idx] = _giftArray[src_idx];
					dest_idx++;
				}
			}
			SetListCnt((short) dest_idx);
			return true;
		}
//		============================================================
		public boolean AddGift(Gift _gift) {
			if (_gift == null)
				return false;
			
			// There is no capacity check here, so the caller must keep the count below
			// LIST_MAXNUM; the given order is kept as is, not renumbered.
			int idx = GetListCnt();
			gifts[idx] = _gift;
			SetListCnt((short) (idx+1));
			return true;
		}
//		============================================================
		public boolean AddGift(int _order, int _kind, int _param, int _cnt, int _comp_kind, String _message) {
			// Uses ClbUtil.CurrentTimeMs() as the entry time.
			return AddGift(_order, _kind, _param, _cnt, _comp_kind, ClbUtil.CurrentTimeMs(), _message);
		}
//		============================================================
		public boolean AddGift(int _order, int _kind, int _param, int _cnt, int _comp_kind, long _time, String _message) {
			int idx = GetListCnt();
			// Refuses with false once LIST_MAXNUM entries are held.
			if (idx >= LIST_MAXNUM) {
				return false;
			}

			gifts[idx].Set(_order, _kind, _param, _cnt, _comp_kind, _time, _message);
			SetListCnt((short) (idx+1));
			
			return true;
		}
//		============================================================
		public boolean DeleteGift(int idx) {
			int i;
			short gift_cnt = GetListCnt();
			if (idx < 0 || gift_cnt <= idx)
				return false;
			
			// Value-copy shift as in the friend list, followed by RefreshOrder so that order again
			// equals position.
			for (i = idx; i < gift_cnt - 1; i++) {
				gifts[i].Copy(gifts[i+1]);
			}
			SetListCnt((short) (gift_cnt - 1));
			RefreshOrder();
			return true;
		}
//		============================================================
		public boolean SetGiftServer(GiftServer[] _giftArray) {
			// Same compaction rules as SetGifts, applied to the server list and its count.
			if (_giftArray == null)
				return false;
			
			int src_idx = 0, dest_idx = 0;
			for (src_idx = 0; src_idx < _giftArray.length; src_idx++ ) {
				if (_giftArray[src_idx] != null) {
					giftServer[dest_idx] = _giftArray[src_idx];
					dest_idx++;
				}
			}
			SetListServerCnt((short) dest_idx);
			return true;
		}
//		============================================================
		public boolean AddGiftServer(GiftServer _gift) {
			if (_gift == null)
				return false;
			
			// There is no capacity check, so the caller must keep the server count below
			// LIST_MAXNUM.
			int idx = GetListServerCnt();
			giftServer[idx] = _gift;
			SetListServerCnt((short) (idx+1));
			return true;
		}
//		============================================================
		public boolean AddGiftServer(int _order, int _kind, int _param, int _cnt, int _comp_kind, int _seq, int _cat, String _message) {
			// Stamps the entry with the current time.
			return AddGiftServer(_order, _kind, _param, _cnt, _comp_kind, _seq, _cat, ClbUtil.CurrentTimeMs(), _message);
		}
//		============================================================
		public boolean AddGiftServer(int _order, int _kind, int _param, int _cnt, int _comp_kind, int _seq, int _cat, long _time, String _message) {
			int idx = GetListServerCnt();
			// Refuses with false once the server list is full.
			if (idx >= LIST_MAXNUM) {
				return false;
			}

			giftServer[idx].Set(_order, _kind, _param, _cnt, _comp_kind, _seq, _cat, _time, _message);
			SetListServerCnt((short) (idx+1));
			
			return true;
		}
//		============================================================
		public boolean DeleteGiftServer(int idx) {
			int i;
			short gift_cnt = GetListServerCnt();
			if (idx < 0 || gift_cnt <= idx)
				return false;
			
			// Shifts later server entries down by value copy, then renumbers their order values.
			for (i = idx; i < gift_cnt - 1; i++) {
				giftServer[i].Copy(giftServer[i+1]);
			}
			SetListServerCnt((short) (gift_cnt - 1));
			RefreshOrderServer();
			return true;
		}
//		============================================================
		public void TouchSetting() {
			// Counts local and server rows together, since both share the one scrolling list.
			int item_cnt = GetListCnt() + GetListServerCnt();
			int touch_item_cnt = item_cnt - 6;		// 한화면에 6개 아이템 출력
			if (touch_item_cnt < 0)
				touch_item_cnt = 0;
			
			// Uses the same drag area, row pitch and first-row position as the friend tab, so both
			// tabs have identical list geometry.
			TouchScreen.mTouchArea[1].SetTouchDragArea( 1, Graph.lcd_cw, Graph.lcd_ch-510+110, 630, 814	// dest_x, dest_y 보정.
					, 1, 0, 0, 0);
			TouchScreen.dragTime = 50;
			TouchScreen.touchArea_count = 2;
			list_contents_height = 125;
			list_start_y = (Graph.lcd_ch-510+115) + list_contents_height;		// 첫줄 y시작위치 지정.
			TouchScreen.mTouchArea[1].minmax_height.x = -list_contents_height * touch_item_cnt;		// 스크롤시 높이
			TouchScreen.mTouchArea[1].minmax_height.y = 0;

			if (store_list_pos_y != 0) {
				TouchScreen.mTouchArea[1].touchDragMove.y = TouchScreen.mTouchArea[1].curDrag.y = store_list_pos_y;
				store_list_pos_y = 0;
			}
		}
//		============================================================
		public boolean TouchClick(int x, int y) {
			if (TouchScreen.touchArea_value != 1) 
				return false;
			
			// Same row and button hit test as the friend tab, using the combined row count.
			int idx = (y-(list_start_y-(list_contents_height>>1)+TouchScreen.mTouchArea[1].curDrag.y)) / list_contents_height;
			if (idx >= 0 && idx < GetListCnt()+GetListServerCnt()){
			    if(x > Graph.lcd_cw+115 && x < Graph.lcd_cw+285){
			        int val = y - (idx*list_contents_height) - (list_start_y + TouchScreen.mTouchArea[1].curDrag.y);
			        
			        if(val > -40 && val < 40){
			            Applet.ChangeMoveTick(-5, 2, idx);
			            // Rows below GetListCnt() are local gifts claimed at once; later rows are
			            // server gifts, so with 3 local entries, row 4 sends server gift 1.
			            if (idx < GetListCnt())
			            	ApplyMessageGift(idx);
			            else
			            	SendServerGift(idx-GetListCnt());
			            Applet.KeyPressReset();
			            return true;
			        }
			    }
			}
			return false;
		}
	}
	/**
	 * A server-held gift entry: like Gift, plus seq, which links it to server replies, and cat,
	 * which picks the request type in SendServerGift.
	 */
	public class GiftServer {
		 private short order;
		    private byte kind;
		    private int param;
		    private int cnt;
		    private byte comp_kind;
		    private int seq;
		    private byte cat;
		    private long time;
		    
		    public short GetOrder() { return ClbUtil.GetUnpackValueCipher(Applet.testValue, this.order); }
		    public void SetOrder(short value) { this.order = ClbUtil.PackValueCipher(Applet.testValue, value); }
		    public byte GetKind() { return ClbUtil.GetUnpackValueCipher(Applet.testValue, this.kind); }
		    public void SetKind(byte value) { this.kind = ClbUtil.PackValueCipher(Applet.testValue, value); }
		    public int GetParam() { return ClbUtil.GetUnpackValueCipher(Applet.testValue, this.param); }
		    public void SetParam(int value) { this.param = ClbUtil.PackValueCipher(Applet.testValue, value); }
		    public int GetCnt() { return ClbUtil.GetUnpackValueCipher(Applet.testValue, this.cnt); }
		    public void SetCnt(int value) { this.cnt = ClbUtil.PackValueCipher(Applet.testValue, value); }
		    public byte GetCompKind() { return ClbUtil.GetUnpackValueCipher(Applet.testValue, this.comp_kind); }
		    public void SetCompKind(byte value) { this.comp_kind = ClbUtil.PackValueCipher(Applet.testValue, value); }
		    public int GetSeq() { return ClbUtil.GetUnpackValueCipher(Applet.testValue, this.seq); }
		    public void SetSeq(int value) { this.seq = ClbUtil.PackValueCipher(Applet.testValue, value); }
		    public byte GetCat() { return ClbUtil.GetUnpackValueCipher(Applet.testValue, this.cat); }
		    public void SetCat(byte value) { this.cat = ClbUtil.PackValueCipher(Applet.testValue, value); }
		    public long GetTime() { return ClbUtil.GetUnpackValueCipher(Applet.testValue, this.time); }
		    public void SetTime(long value) { this.time = ClbUtil.PackValueCipher(Applet.testValue, value); }
		    
		    /**
		     * Narrowing casts wrap as in the other Set methods; a _cat of 256 stores 0 and would
		     * be sent as request 16.
		     */
		    public void Set(int _order, int _kind, int _param, int _cnt, int _comp_kind, int _seq, int _cat, long _time, String _message) {
		        SetOrder((short) _order);
		        SetKind((byte) _kind);
		        SetParam(_param);
		        SetCnt(_cnt);
		        SetCompKind((byte) _comp_kind);
		        SetSeq(_seq);
		        SetCat((byte) _cat);
		        SetTime(_time);
		    }
		    
		    /**
		     * The record layout is order, kind, param, cnt, comp_kind, seq, cat, time in stored
		     * form; LoadData reads in the same order.
		     */
		    public void SaveData() {
		        ClbRms.writeShort(order);
		        ClbRms.writeByte(kind);
		        ClbRms.writeInt(param);
		        ClbRms.writeInt(cnt);
		        ClbRms.writeByte(comp_kind);
		        ClbRms.writeInt(seq);
		        ClbRms.writeByte(cat);
		        ClbRms.writeLong(time);
		    }
		    
		    public void LoadData() {
		        order = (short) ClbRms.readShort();
		        kind = (byte) ClbRms.readByte();
		        param = ClbRms.readInt();
		        cnt = ClbRms.readInt();
		        comp_kind = (byte) ClbRms.readByte();
		        seq = ClbRms.readInt();
		        cat = (byte) ClbRms.readByte();
		        time = ClbRms.readLong();
		    }
		    
		    /**
		     * Copies the stored values, seq and cat included, so a shifted entry still matches its
		     * server reply.
		     */
		    public void Copy(GiftServer gift) {
		        this.order = gift.order;
		        this.kind = gift.kind;
		        this.param = gift.param;
		        this.cnt = gift.cnt;
		        this.comp_kind = gift.comp_kind;
		        this.seq = gift.seq;
		        this.cat = gift.cat;
		        this.time = gift.time;
		    }
	}
	
//	============================================================
	public void Initialize() {
		// Empties both tabs' lists; layout and popup state are left as they are.
		friendGift.Initialize();
		gift.Initialize();
	}

//	============================================================
	public void init(int _tab) {
		// The order matters: ChangeTab sets the tab and asks Applet for a touch setup, ChangeState
		// then loads the image and resets tick, and the Init calls reset layout last.
		ChangeTab(_tab);
		ChangeState(STATE_START);
		friendGift.Init();
		gift.Init();
	}
//	============================================================
	public void Load() {
		// Loads the image only when it is not already held, so re-entering STATE_START reuses it.
		if(imgInner == null) {
			imgInner 	= ClbLoader.CreateImage(607, 0, 0);
			ClbUtil.SystemGC();
		}
	}
//	============================================================
	public void Free() {
		// Releases the image and clears the reference so that the next Load creates it again.
		cons.SAFE_DELETE_IMAGE(imgInner);
		imgInner = null;
		ClbUtil.SystemGC();
	}
//	============================================================
	public void ChangeTab(int _tab) {
		// Changes the tab and requests a new touch setup from Applet; list entries and saved
		// scroll values are not touched.
		tab = _tab;
		Applet.TouchSetting(0, 0);
	}
//	============================================================
	public void TouchSetting(int _setState, int _menuIndex) {
		// Clears previous touch registrations, then adds the buttons in order; button_count is
		// post-incremented, so each button takes the next slot.
		TouchScreen.initTouch();
		
		// 탭 버튼		
		for (int i = 0; i < TAB_MAXNUM; i++) {
			// Tab button i is placed at x = lcd_cw + 270i - 135, giving lcd_cw-135 and lcd_cw+135,
			// the same x positions Paint uses for the tab images.
			TouchScreen.mButton[TouchScreen.button_count++].SetButton(1, Graph.lcd_cw +(i*270)-135 , Graph.lcd_ch-510+100, 270, 85, 1, 2, 0, i);
		}
		
		// Button code 17 is the close button. Its position, lcd_cw+260 and lcd_ch+480, equals
		// where Paint draws imgBtnBack: draw_y+990 with draw_y = lcd_ch-510.
		TouchScreen.mButton[TouchScreen.button_count++].SetButton(17, Graph.lcd_cw+260, Graph.lcd_ch+480, 80, 80, 1, 1, 0, 0);
		
		// 개별 버튼
		if (tab == TAB_FRIEND_GIFT)
			friendGift.TouchSetting();
		else
			gift.TouchSetting();
	}

//	============================================================
	public boolean TouchClick(int x, int y) {
		boolean cap;
		
		
		// Only the list of the visible tab receives touches; the result is true when a row button
		// was hit.
		if (tab == TAB_FRIEND_GIFT)
			cap = friendGift.TouchClick(x, y);
		else
			cap = gift.TouchClick(x, y);
		
		return cap;
	}
//	============================================================
	public void InputKey(int key) {
		// A key value of 0 returns at once, before the press state is reset.
		if (key == 0) return;
		
		// Ignores input until tick reaches 5, i.e. 5 Update calls after the last ChangeState;
		// press state is not reset on this path either.
		if(tick<5) return;
		
		// Keys act only in STATE_RUN and when Applet.CheckTouchMenuPay() is false: code 17 starts
		// closing, and code 1 switches to the tab in TouchScreen.paramStore.
		if(!Applet.CheckTouchMenuPay() && state == STATE_RUN) {
			if(Applet.KeyPressCheck(17)) {
				ChangeState(STATE_END);
				Sound.SetEf(0, 0);
			}else if(Applet.KeyPressCheck(1)) {
				Applet.ChangeMoveTick(-5, 1, TouchScreen.paramStore, true);
				ChangeTab(TouchScreen.paramStore);
			}
		}
		
		// Press state is cleared after each key that gets this far, whether or not it matched.
		Applet.KeyPressReset();
	}
//	============================================================
	public int Update() {
		// tick counts calls; with tick reset to 0 by ChangeState, the 16th call sees tick 16 and
		// passes the tick>15 check.
		tick++;
		switch (state){
		case STATE_RUN: 
			break;
		case STATE_START:
			// The opening slide takes 16 updates before input is accepted.
			if(tick>15)		ChangeState(STATE_RUN); 
	        break;
		case STATE_END:
			// Returns 1 only after the closing slide has had 16 updates and the image is freed;
			// every other call returns 0.
			if(tick>15) {
				Free();
				return 1;
			}
			break;
		}
		return 0;
	}
//	============================================================
	public void ChangeState(int _state) {
		// Resetting tick here restarts the animation timing and the input delay for every state.
		state = _state;
		tick = 0;
		switch (state){
		case STATE_START:
			// STATE_START loads the header image, STATE_RUN requests a fresh touch setup, and
			// STATE_END needs no setup.
			Load();
			break;
		case STATE_RUN: 
			Applet.TouchSetting(0, 0);
			break;
		case STATE_END:
			break;
		}
	}
//	============================================================
	public void Paint() {
		// 창 이동..
		int draw_x = Graph.lcd_cw;
		// Window origin: screen centre x and 510 pixels above centre y. The list clip and scroll
		// area are measured from here.
		int draw_y = Graph.lcd_ch-510;
		
		
		switch (state){
		case STATE_START:
			// In STATE_START and STATE_END, Applet.PopupMoveTick offsets x by tick so the window
			// slides in or out. STATE_RUN draws at rest, where draw_x equals lcd_cw and the touch
			// geometry lines up.
			int tickValue = Applet.PopupMoveTick(75,15, tick, 1);
			draw_x += tickValue;
			break;
		case STATE_RUN: 
			break;
		case STATE_END:
			tickValue = Applet.PopupMoveTick(75,15, tick, 2);
			draw_x += tickValue;
			break;
		}
		
		// ▣ 테두리 패널
		Applet.DrawWoodCommonPopup(draw_x, draw_y, 1050, 1, 0, 1);
		
		// Tab		
		if(tab == TAB_FRIEND_GIFT) {
			// 가로 
			Graph.DrawImage(imgInner, draw_x-135, draw_y+106, 0, 0, 0, 1, 2, 0, null);
			// The selected tab uses frame 0 drawn 6 pixels lower, and the two branches swap frames
			// 0 and 1 and the label colours between the left and right tabs.
			Graph.DrawImage(imgInner, draw_x+135, draw_y+100, 1, 0, 0, 1, 2, 0, null);
			Graph.DrawImage(imgInner, draw_x-180, draw_y+73, 2, 0, 0, 1, 1, 0, null);
			Graph.DrawImage(imgInner, draw_x+100, draw_y+70, 5, 0, 0, 1, 1, 0, null);
			Applet.DrawOutlineString(draw_x-150, draw_y+73, 
					0, 1, Applet.color_titleBand_txt, Applet.color_titleBand_outline, LanguageGlobal.STR_SRC_ETC[18], 2, 4);
			Applet.DrawOutlineString(draw_x+130, draw_y+70, 
					0, 1, 0xFF3D0023, 0xFFFFFAC2, LanguageGlobal.STR_SRC_ETC[19], 1, 4);
		} else {
			// 가로 
			Graph.DrawImage(imgInner, draw_x-135, draw_y+100, 1, 0, 0, 1, 2, 0, null);
			Graph.DrawImage(imgInner, draw_x+135, draw_y+106, 0, 0, 0, 1, 2, 0, null);
			Graph.DrawImage(imgInner, draw_x-180, draw_y+70, 3, 0, 0, 1, 1, 0, null);
			Graph.DrawImage(imgInner, draw_x+100, draw_y+73, 4, 0, 0, 1, 1, 0, null);
			Applet.DrawOutlineString(draw_x-150, draw_y+70, 
					0, 1, 0xFF3D0023, 0xFFFFFAC2, LanguageGlobal.STR_SRC_ETC[18], 2, 4);
			Applet.DrawOutlineString(draw_x+130, draw_y+78, 
					0, 1, Applet.color_titleBand_txt, Applet.color_titleBand_outline, LanguageGlobal.STR_SRC_ETC[19], 1, 4);
		}

		// Clip
		Graph.SetClip(draw_x, draw_y+110, 630, 814, 1, 0);
		
		// 리스트 그리기
		int idx, item_cnt;
		if (tab == TAB_FRIEND_GIFT) {
			item_cnt = friendGift.GetListCnt();
			int tempY = 0;
			// An empty list shows a single centred message instead of rows.
			if (item_cnt == 0) {
				Applet.DrawOutlineString(draw_x, draw_y+600, 
						1, 1, 0xFFFFFFFF, 0xFF000000, LanguageGlobal.STR_SRC_ETC[20], 4, 4);
			} else {
				// Rows start from list_start_y plus the live drag offset, or the saved offset
				// while it is still waiting to be restored by TouchSetting.
				if (friendGift.store_list_pos_y == 0)
					tempY = friendGift.list_start_y + TouchScreen.mTouchArea[1].touchDragMove.y;
				else
					tempY = friendGift.list_start_y + friendGift.store_list_pos_y;
				
				// Each row is drawn list_contents_height below the previous one, matching the row
				// pitch TouchClick divides by.
				for (idx = 0; idx < item_cnt; idx++) {
					// list frame
					Applet.DrawWoodCommonListBar(draw_x-1, tempY, 120, 1, 1, Applet.imgWoodCommonListBar);
					
					int temp_fid = friendGift.gifts[idx].GetFriendIdx();
					int temp_kind = friendGift.gifts[idx].GetKind();
					int temp_param = friendGift.gifts[idx].GetParam();
					int temp_cnt = friendGift.gifts[idx].GetCnt();
					 
					// A null message, or one shorter than 2 characters, shows the friend-gift
					// source label instead.
					if (friendGift.gifts[idx].message == null || (friendGift.gifts[idx].message != null && friendGift.gifts[idx].message.length() < 2)) {
						Applet.DrawShadowString(draw_x-205, tempY - 20, 0, 1, 0xFFFFFF00, 0, giftFromString[GIFT_FROM_FRIEND_GIFT]);
					} else { 
						Graph.SetColor(0xFFFFFF00);
						ClbTextData.DrawMultiLineString(friendGift.gifts[idx].message, draw_x-205, tempY - 25, draw_x+70, 3, 0, 0xFFFFFFFF, cons.TEXT_GAP_NORMAL, -1);
					}
					
					// The button is drawn through DrawImageScaleByMoveTick with 2 and idx, so a
					// press set up by TouchClick scales this row's button.
					Applet.DrawImageScaleByMoveTick(Applet.imgBtnComm, draw_x + 200, tempY, 0, 1, 0, 1, 1,
							0, null, 2, idx, Applet.moveParam, 0);
					Applet.DrawImageScaleByMoveTick(Applet.imgTxtBtnComm, draw_x + 200, tempY, 3, 0, 0, 1, 1,
							0, null, 2, idx, Applet.moveParam, 0);
					
					tempY += friendGift.list_contents_height;
				}
			}
		} else {
			// The row count covers local and server gifts together.
			item_cnt = gift.GetTotalGiftCnt();
			byte byte_kind, byte_comp_kind;
			int int_param, int_cnt;
			int tempY = 0;
			if (item_cnt == 0) {
				Applet.DrawOutlineString(draw_x, draw_y+600, 
						1, 1, 0xFFFFFFFF, 0xFF000000, LanguageGlobal.STR_SRC_ETC[5], 4, 4);
			} else {
				// Configures Applet.gPixelOp_2, which is used below to draw server-gift buttons
				// while a receive is pending.
				PixelOp.set(Applet.gPixelOp_2, 6, (int)200, 0xFF000000);
				if (gift.store_list_pos_y == 0)
					tempY = gift.list_start_y+TouchScreen.mTouchArea[1].touchDragMove.y;
				else
					tempY = gift.list_start_y + gift.store_list_pos_y;
				
				for (idx = 0; idx < item_cnt; idx++) {
					// list frame
					Applet.DrawWoodCommonListBar(draw_x-1, tempY, 120, 1, 1, Applet.imgWoodCommonListBar);
					
					// Rows past the local count read giftServer at idx - GetListCnt(); with 3
					// local entries, row 3 shows giftServer[0].
					if (idx < gift.GetListCnt()) {
						byte_comp_kind = gift.gifts[idx].GetCompKind();
						byte_kind = gift.gifts[idx].GetKind();
						int_param = gift.gifts[idx].GetParam();
						int_cnt = gift.gifts[idx].GetCnt();
					} else {
						byte_comp_kind = gift.giftServer[idx-gift.GetListCnt()].GetCompKind();
						byte_kind = gift.giftServer[idx-gift.GetListCnt()].GetKind();
						int_param = gift.giftServer[idx-gift.GetListCnt()].GetParam();
						int_cnt = gift.giftServer[idx-gift.GetListCnt()].GetCnt();
					}

					// comp_kind picks the heading; a row whose comp_kind is not below the table
					// length is not drawn and takes no vertical space.
					if (byte_comp_kind < giftFromString.length) {
						Applet.DrawLargyShadowString(draw_x-180-60, tempY - 25, 0, 1, 0xFFFFFF00, 0, giftFromString[byte_comp_kind]);
						
						// Applet.tempString is reused as scratch for the reward text.
						Applet.tempString = M_Compensation.ToString(byte_kind, int_param, int_cnt, 1);
						Applet.DrawShadowString(draw_x-180-60, tempY + 20, 0, 1, Applet.color_titleBand_txt, 0, Applet.tempString);
						
						// Local rows always draw a normal button. Server rows draw normally only
						// when CheckServerGiftRecieve is true, the same test SendServerGift needs
						// to proceed; otherwise they go through gPixelOp_2.
						if (idx < gift.GetListCnt() || Applet.netManager.CheckServerGiftRecieve())
							Applet.DrawImageScaleByMoveTick(Applet.imgBtnComm, draw_x + 200, tempY, 0, 1, 0, 1, 1,
									0, null, 2, idx, Applet.moveParam, 0);
						else
							Applet.DrawImageScaleByMoveTick(Applet.imgBtnComm, draw_x + 200, tempY, 0, 1, 0, 1, 1,
									0, Applet.gPixelOp_2, 2, idx, Applet.moveParam, 0);
						
						Applet.DrawImageScaleByMoveTick(Applet.imgTxtBtnComm, draw_x + 200, tempY, 3, 0, 0, 1, 1,
								0, null, 2, idx, Applet.moveParam, 0);
						tempY += gift.list_contents_height;
					}
				}
			}
		}
		
		// 스크롤바
		Graph.ResetClip();
		// The clip is reset first so the scroll bar and the back button can draw outside the list
		// window.
		TouchScreen.mTouchArea[1].DrawScrollBar(0, 0, 1, true, true);
		
		// 취소
		Applet.DrawImageScaleByMoveTick(Applet.imgBtnBack, draw_x+260, draw_y+990, 
				0, 0, 0, 1,
				1, 0, null, 17, 0, 0, 0);
	}
	
}
