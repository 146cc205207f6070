/*
 * Collects the program's shared constants and a small set of static helpers in one class that the
 * rest of the code reads by static reference. The helpers fall into three groups. Four
 * SAFE_DELETE_ wrappers forward to ClbLoader with the shared ResourceManager.imgResHashTable.
 * Logging shims write to Log.d. Integer routines cover 16.16 fixed point, 2D cross and dot
 * products, single-bit access and angle wrapping. Most fields are int codes that serve as array
 * indexes, enumeration values, bit flags or opcode fields; where one name is defined from another
 * (KEYVALUE_POS_Y = KEYVALUE_POS_X + 1), inserting or reordering a line shifts every later value.
 * Some static fields are mutable and process-wide, such as the StringBuffers, the wrapInt and
 * wrapLong scratch slots, refreshRate, the bitmap and encoding settings and the text gaps, so a
 * write by one caller is seen by every other.
 */
package com.ellator.game.maniagost;

import android.graphics.Bitmap;
import android.util.Log;

import com.ellator.game.maniagost.lib.AniContainer;
import com.ellator.game.maniagost.lib.ClbLoader;
import com.ellator.game.maniagost.lib.StandingChara;
import com.ellator.game.maniagost.lib.myImage;
import com.ellator.game.maniagost.lib.myViewRes;

/**
 * Every member is static, so the class acts only as a namespace. Static final fields with constant
 * initializers are compile-time constants that javac copies into each class reading them, so
 * changing one takes effect only after those classes are recompiled. The non-final fields are
 * single shared instances for the whole process.
 */
public class cons {
    /**
     * Parallel to GAME_LANGUAGE_CODE and indexed by GAME_LANGUAGE_KOR (0) and GAME_LANGUAGE_ENG
     * (1); both arrays have GAME_LANGUAGE_MAXNUM (2) entries, so adding a language means growing
     * both arrays and the index constants together. The field is not final, so the array reference
     * itself can be replaced at run time.
     */
    public static String[] GAME_LANGUAGE_NAME = new String[] {"한글", "English"};
    /**
     * Codes in the same order as the display names above: entry 0 is "KO" and entry 1 is "EN".
     */
    public static String[] GAME_LANGUAGE_CODE = new String[] {"KO", "EN"};
    public static final int BIG_GAGE_MAXNUM = 10;
    public static final int BIG_GAGE_MAXNUM_EX = 30;
    public static final int CARD_SERVICE_PEE_TOTAL = 10;

    /**
     * Not final, so unlike the constants around it this value can be changed at run time and every
     * reader sees the change; as a short it can hold at most 32767.
     */
    public static short refreshRate = 15;

    /**
     * Two similar limits: GAME_SPEED_MAXNUM is 2, matching the two entries of gameSpeedDownRate,
     * while GAMESPEED_MAXNUM is 5. The names differ only by an underscore, so check which one a
     * caller uses before changing either.
     */
    public static final int GAME_SPEED_MAXNUM = 2;
    public static final int GAMESPEED_MAXNUM = 5;
    /**
     * Two entries, 1 then 0, valid for indexes 0 to GAME_SPEED_MAXNUM - 1; the array is shared and
     * writable, so a write through any reference changes it for all readers.
     */
    public static int[] gameSpeedDownRate = new int[]{1,0};

    /**
     * Twenty-five zero-padded names from "01" to "25", so they also sort correctly as text. The
     * count equals FILE_KIND_MAXNUM (25), so every FILE_KIND_ value from 0 to 24 is a valid index
     * into this array.
     */
    public static final String[] saveFileName = {
            "01","02","03","04","05",
            "06","07","08","09","10",
            "11","12","13","14","15",
            "16","17","18","19","20",
            "21","22","23","24","25"};

    /**
     * Indexed by TITLE_NAME_CARD_4 (0) and TITLE_NAME_SHAKE_CARD (1); its two entries match
     * TITLE_NAME_MAXNUM.
     */
    public static String[] titleNameStr = {"총통", "흔들기"};
    public static String TEST_VALUE = "#DG#@(JHKLGLDS3#DG#@(JHKLGLDS3";

    /**
     * Shared scratch buffers with an initial capacity of 50 characters, which StringBuffer grows
     * past on demand. One instance serves every caller, so text left by one use stays until
     * something calls setLength(0), and two callers building text at the same time would mix their
     * output.
     */
    public static StringBuffer strBuf = new StringBuffer(50);
    public static StringBuffer strBuf_2 = new StringBuffer(50);

    /**
     * Shared integer scratch slots that any code in the program can overwrite, so a value placed
     * here must be read back before calling anything else that may use the same slot.
     */
    public static int wrapInt ;
    public static int wrapInt_x,wrapInt_y ;
    public static int wrapInt_2, wrapInt_3, wrapInt_4, wrapInt_5, wrapInt_res;
    /**
     * Long counterparts of the scratch slots above; the same rule applies, since their contents
     * last only until the next writer.
     */
    public static long wrapLong, wrapLong_2 ;

    /**
     * Forwards to ClbLoader.DeleteMyViewResource along with the shared
     * ResourceManager.imgResHashTable and returns its boolean unchanged. The four SAFE_DELETE_
     * helpers differ only in the resource type and the loader method they call; all four pass the
     * same table.
     */
    public static boolean SAFE_DELETE_VIEWRES(myViewRes res) {
        return ClbLoader.DeleteMyViewResource(res, ResourceManager.imgResHashTable);
    }

    /**
     * Same pattern as SAFE_DELETE_VIEWRES, routing a myImage to ClbLoader.DeleteImage with the
     * shared table.
     */
    public static boolean SAFE_DELETE_IMAGE(myImage image) {
        return ClbLoader.DeleteImage(image, ResourceManager.imgResHashTable);
    }

    /**
     * Same pattern, routing an AniContainer to ClbLoader.DeleteAniContainer with the shared table.
     */
    public static boolean SAFE_DELETE_ANICONTAINER(AniContainer container) {
        return ClbLoader.DeleteAniContainer(container, ResourceManager.imgResHashTable);
    }

    /**
     * Same pattern, routing a StandingChara to ClbLoader.DeleteStandingCharacter with the shared
     * table.
     */
    public static boolean SAFE_DELETE_STANDINGCHARA(StandingChara chara) {
        return ClbLoader.DeleteStandingCharacter(chara, ResourceManager.imgResHashTable);
    }

    /**
     * Sends the text to Log.d with an empty tag and does nothing else, so the message appears only
     * in the debug log.
     */
    public static void OutputMsg(String str) {
        Log.d("",str);
    }

    /**
     * Behaves exactly like OutputMsg: no dialog is shown, and the text goes to Log.d with an empty
     * tag.
     */
    public static void MessageBox(String str) {
        Log.d("",str);
    }

    // 16.16 fixed-point helpers
    public static int FIX(int data) {
        // Multiplies by FP_SCALE through a left shift, so FIX(3) = 3 << 16 = 196608. Only inputs
        // from -32768 to 32767 keep their value; FIX(32768) moves a bit into the sign position and
        // yields -2147483648.
        return (data << FP_SHIFT);
    }

    public static int UNFIX(int data) {
        // The arithmetic right shift by FP_SHIFT drops the fraction by rounding toward negative
        // infinity, not toward zero: 1.5 (98304) gives 1, but -1.5 (-98304) gives -2.
        return (data >> FP_SHIFT);
    }

    public static int FIX_GETDEC(int data) {
        // Masks with FP_SCALE - 1 (0xFFFF) to keep the low 16 bits. For negative values this is
        // the distance above the floor UNFIX returns, so UNFIX plus this fraction rebuilds the
        // value. For example, -1.5 is -98304: UNFIX gives -2 and this gives 32768, which is 0.5.
        return (data & (FP_SCALE - 1));
    }

    public static int FIXDIV(int s, int c) {
        // The dividend is widened to long before the shift so its upper bits survive, and the
        // 64-bit quotient is cast back to int. Two fixed-point inputs give a fixed-point quotient:
        // FIX(1) / FIX(2) is (65536 << 16) / 131072 = 32768, which is 0.5. A zero divisor throws
        // ArithmeticException, and quotients outside the int range wrap on the cast.
        return (int)((((long)s) << FP_SHIFT) / c);
    }

    public static int FIXDIV(long s, long c) {
        // Long overload: s is shifted as given, so its magnitude must stay below 2^47 for the
        // shift to keep its high bits; the quotient is still truncated to int on return.
        return (int)((s << FP_SHIFT) / c);
    }

    public static int FIXMULT(int c, int s) {
        // The product is formed in 64 bits before the shift, so two 16.16 operands cannot overflow
        // midway. For example, 1.5 (98304) times 2.0 (131072) is 12884901888, and shifting right
        // by 16 gives 196608, which is 3.0. Results past the int range wrap on the cast, and
        // negative results are floored by the shift.
        return (int)((((long)c * s) >> FP_SHIFT));
    }

    public static long FIXMULT(long c, long s) {
        // Long overload that keeps the result in 64 bits; the product c * s itself must still fit
        // in a long, otherwise it wraps before the shift.
        return (long)((c * s) >> FP_SHIFT) ;
    }

    public static int CCW(int ax, int ay, int bx,int by, int cx,int cy ) {
        // Expands the cross product (b - a) x (c - a), with the two ax*ay terms cancelled. The
        // sign gives the turn direction of a, b, c: positive means counter-clockwise when y points
        // up (which looks clockwise on a y-down screen), and zero means collinear. Example: a =
        // (0,0), b = (1,0), c = (0,1) leaves only bx*cy = 1.
        return ((bx * cy) - (bx* ay)- (ax * cy) - (by * cx) + (ax * by) + (ay * cx));
    }

    public static int CCW_FIX(int ax, int ay, int bx,int by, int cx,int cy ) {
        // Same expansion as CCW, but each product goes through FIXMULT, so inputs and result are
        // 16.16. Each term is floored separately, so the sum can differ by a few units from the
        // exact value, and collinear points are not guaranteed to give exactly zero.
        return (FIXMULT(bx, cy) - FIXMULT(ay, bx) - FIXMULT(ax, cy) - FIXMULT(by, cx) + FIXMULT(ax, by) + FIXMULT(ay, cx));
    }

    public static int DOT_FIX(int ax, int ay, int bx,int by){
        // Dot product of two 16.16 vectors, with each product scaled back by FIXMULT: (FIX(2), 0)
        // with (FIX(3), 0) gives 131072 * 196608 >> 16 = 393216, which is FIX(6).
        return FIXMULT(ax, bx) + FIXMULT(ay, by) ;
    }

    public static int DOT(int ax, int ay, int bx,int by) {
        // Plain integer dot product; the sum wraps silently once the two products together pass
        // Integer.MAX_VALUE.
        return (ax * bx) + (ay * by) ;
    }

    public static int ABS (int data ){
        // Negates negative input by multiplying by -1. Integer.MIN_VALUE has no positive
        // counterpart, so it comes back unchanged and still negative, the same as Math.abs.
        return (data < 0 ? -1 * data : data);
    }

    public static long ABS (long data ){
        // Long overload with the same rule: Long.MIN_VALUE returns itself.
        return (data < 0 ? -1 * data : data);
    }

    public static int BIT_CHECK(int data, int bit_index)
    {
        // Returns 0 or 1 rather than a boolean, so the result can be stored or summed as a number.
        // Java uses only the low five bits of bit_index, so index 32 tests bit 0. Example: data 10
        // (binary 1010) gives 1 for index 1 and 0 for index 2.
        return (data & (1 << bit_index)) == 0 ? 0 : 1;
    }

    public static long BIT_CHECK(long data, int bit_index)
    {
        // Uses 1L so bits 32 to 63 can be reached; the shift count is taken modulo 64, and the
        // result, though declared long, is still only 0 or 1.
        return (data & (1L << bit_index)) == 0 ? 0 : 1;
    }

    public static int BIT_SET(int data, int bit_index)
    {
        // ORs in one bit and leaves the rest untouched; setting a bit that is already set returns
        // data unchanged, so BIT_SET(5, 0) stays 5 and BIT_SET(5, 1) gives 7.
        return data | (1 << bit_index);
    }

    public static long BIT_SET(long data, int bit_index)
    {
        // Long overload built on 1L, so indexes up to 63 set the intended bit instead of wrapping
        // at 32.
        return data | (1L << bit_index);

    }

    public static int BIT_SET_VALUE(int data, int bit_index, int set_value)
    {
        // Any nonzero set_value sets the bit and only exactly 0 clears it, so passing 2 or -1
        // behaves like passing 1.
        return  set_value == 0 ? BIT_UNSET(data,bit_index) : BIT_SET(data,bit_index);
    }

    public static int BIT_UNSET(int data, int bit_index)
    {
        // Clears one bit by ANDing with the complement of its mask; BIT_UNSET(7, 1) gives 5, and
        // clearing a bit that is already clear returns data unchanged.
        return data & (~(1 << bit_index)) ;
    }

    /**
     * The body is empty, so messages passed here are never written anywhere; a call costs only the
     * evaluation of its argument.
     */
    public static void DebugLog(String msg) {
    }

    public static int ROTATE_RESULT(int result, int rotate_value)
    {
        // Adds the rotation and 360, then takes the remainder, so sums from -360 upward come out
        // between 0 and 359: 350 + 20 gives 10, and 10 - 30 gives 340. Java's % keeps the sign of
        // the dividend, so a sum below -360, such as -400, still returns -40.
        return(((result + rotate_value) + 360) % 360);
    }

    public static String DIRECTORY_ROOT = "";

    public static final int ENGINE_STATE_SYSTEM = 0;
    public static final int ENGINE_STATE_SCRIPT = 1;

    public static final int SND_STATE_STOP = 0x00000000;
    public static final int SND_STATE_PLAY = 0x00000001;
    public static final int SND_STATE_PAUSE = 0X00000002;

    /**
     * SND_CLIP_BIT_ORDER masks the low three bits (values 0 to 7) and SND_CLIP_BIT_LOOP is bit 6
     * (0x40). The two masks do not overlap, so one int can carry an order from 0 to 7 and the loop
     * flag together; for example, 0x45 is order 5 with the loop bit set.
     */
    public static final int SND_CLIP_BIT_ORDER = 0x7;

    public static final int SND_CLIP_BIT_LOOP = 0x40;


    public static final int MAKE_BACK_IMG_BLACK = 0;
    public static final int MAKE_BACK_IMG_PLAY = 1;
    public static final int MAKE_BACK_IMG_MAINMENU = 2;
    public static final int MAKE_BACK_IMG_GALLERY = 3;
    public static final int MAKE_BACK_IMG_TITLE = 4;


    public static final int CUR_LANGUAGE = 0;
    public static final int PIC_MAXCNT = 16;
    public static final int TEMP_IMG_MAXNUM = 20;
    public static final int APPLET_TEMP_IMG_MAXNUM = 20;
    public static final int TEMP_ANI_MAXNUM = 5;

    /**
     * PIXEL_FORMAT and BITMAP_FORMAT are not final, so code may switch them at run time. ARGB_8888
     * stores each pixel in four bytes, so a SCREEN_WIDTH x SCREEN_HEIGHT bitmap in that format
     * takes 720 * 1280 * 4 = 3686400 bytes.
     */
    public static  int PIXEL_FORMAT = 2;
    public static  Bitmap.Config BITMAP_FORMAT = Bitmap.Config.ARGB_8888;
    /**
     * Charset names kept as plain strings; both start as UTF-8 and, being non-final, any change
     * applies to every later reader.
     */
    public static String encodingChar = "utf-8";
    public static String encodingDefault = "utf-8";

    /**
     * Four direction codes from 0 to 3, usable as indexes into four-entry tables. DIR_NORTH and
     * DIR_SOUTH are two apart, as are DIR_LEFT and DIR_RIGHT, so (d + 2) % 4 gives the opposite
     * code: DIR_LEFT (1) becomes 3, DIR_RIGHT.
     */
    public static final int DIR_NORTH = 0;
    public static final int DIR_LEFT = 1;
    public static final int DIR_SOUTH = 2;
    public static final int DIR_RIGHT = 3;

    /**
     * Corner codes from 0 to 3, in the order up-left, down-left, down-right, up-right. On a y-down
     * screen this walks the corners counter-clockwise, so (c + 1) % 4 gives the next corner in
     * that direction.
     */
    public static final int UP_LEFT = 0;
    public static final int DOWN_LEFT = 1;
    public static final int DOWN_RIGHT = 2;
    public static final int UP_RIGHT = 3;

    public static final int KEYEND_CONTINUE = 0;
    public static final int KEYEND_END = 1;

    public static final int KEY_NONE = 0x0000;

    /**
     * Key codes run without gaps from 0 to KEY_END (25), so each one is a valid index into an
     * array of KEY_COUNT (26) entries; inserting a key means renumbering every code after it and
     * raising KEY_COUNT.
     */
    public static final int KEY_0 = 0;
    public static final int KEY_1 = 1;
    public static final int KEY_2 = 2;
    public static final int KEY_3 = 3;
    public static final int KEY_4 = 4;
    public static final int KEY_5 = 5;

    public static final int KEY_6 = 6;
    public static final int KEY_7 = 7;
    public static final int KEY_8 = 8;
    public static final int KEY_9 = 9;

    public static final int KEY_STAR = 10;
    public static final int KEY_POUND = 11;

    public static final int KEY_UP = 12;
    public static final int KEY_DOWN = 13;
    public static final int KEY_LEFT = 14;
    public static final int KEY_RIGHT = 15;

    public static final int KEY_OK = 16;
    public static final int KEY_CLR = 17;

    public static final int KEY_SOFT_L = 18;
    public static final int KEY_SOFT_R = 19;


    public static final int KEY_EX_1 = 20;
    public static final int KEY_EX_2 = 21;
    public static final int KEY_EX_3 = 22;
    public static final int KEY_EX_4 = 23;
    public static final int KEY_EX_5 = 24;

    public static final int KEY_END = 25;

    /**
     * Sets the low 16 bits (65535), far above the key codes 0 to 25, so it is never itself a valid
     * key index.
     */
    public static final int KEY_ALL = 0X0000FFFF;

    /**
     * Must stay equal to KEY_END + 1 so that tables sized by it cover every key code.
     */
    public static final int KEY_COUNT = 26;

    public static final int KEYVALUE_POS_X = 0;
    /**
     * Each KEYVALUE_ index is derived from the one before it, so inserting a name into the chain
     * shifts every later index. The resulting numbers equal the SCRIPT_OA_ attribute codes of the
     * same name; for example, KEYVALUE_POS_Y and SCRIPT_OA_POS_Y are both 1.
     */
    public static final int KEYVALUE_POS_Y = KEYVALUE_POS_X + 1;
    public static final int KEYVALUE_POS_Z = KEYVALUE_POS_Y + 1;
    public static final int KEYVALUE_SCALE_X = KEYVALUE_POS_Z + 1;
    public static final int KEYVALUE_SCALE_Y = KEYVALUE_SCALE_X + 1;
    public static final int KEYVALUE_FLIP = KEYVALUE_SCALE_Y + 1;
    public static final int KEYVALUE_ROTATE = KEYVALUE_FLIP + 1;
    public static final int KEYVALUE_VISIBLE = KEYVALUE_ROTATE + 1;
    /**
     * Fixed at 11 instead of chained, because the pixel entries below take 8, 9 and 10 after
     * KEYVALUE_VISIBLE (7). This literal must stay one past KEYVALUE_PIXEL_COLOR, or the two runs
     * would overlap or leave a gap.
     */
    public static final int KEYVALUE_ANCHOR_X = 11;
    public static final int KEYVALUE_ANCHOR_Y = KEYVALUE_ANCHOR_X + 1;
    /**
     * Resumes the chain from KEYVALUE_VISIBLE, giving 8, 9 and 10 to the three pixel entries even
     * though they are declared after the anchor pair.
     */
    public static final int KEYVALUE_PIXEL_KIND = KEYVALUE_VISIBLE + 1;
    public static final int KEYVALUE_PIXEL_VALUE = KEYVALUE_PIXEL_KIND + 1;
    public static final int KEYVALUE_PIXEL_COLOR = KEYVALUE_PIXEL_VALUE + 1;
    /**
     * Continues from KEYVALUE_ANCHOR_Y (12), so the shear and perspective entries take 13 to 16
     * and the image entries that follow start at 17.
     */
    public static final int KEYVALUE_SHEAR_X = KEYVALUE_ANCHOR_Y + 1;
    public static final int KEYVALUE_SHEAR_Y = KEYVALUE_SHEAR_X + 1;
    public static final int KEYVALUE_PERSPECT_H = KEYVALUE_SHEAR_Y + 1;
    public static final int KEYVALUE_PERSPECT_V = KEYVALUE_PERSPECT_H + 1;


    /**
     * Image entries run from 17 (KEYVALUE_IMG_INDEX) to 24 (KEYVALUE_IMG_CLIP_HEIGHT); depth and
     * round follow at 25 and 26, and the second pixel group takes 27 to 29.
     */
    public static final int KEYVALUE_IMG_INDEX = KEYVALUE_PERSPECT_V + 1;
    public static final int KEYVALUE_IMG_PARTINDEX = KEYVALUE_IMG_INDEX + 1;
    public static final int KEYVALUE_IMG_PALETTE = KEYVALUE_IMG_PARTINDEX + 1;
    public static final int KEYVALUE_IMG_ALPHAINDEX = KEYVALUE_IMG_PALETTE + 1;
    public static final int KEYVALUE_IMG_CLIP_X = KEYVALUE_IMG_ALPHAINDEX + 1;
    public static final int KEYVALUE_IMG_CLIP_Y = KEYVALUE_IMG_CLIP_X + 1;
    public static final int KEYVALUE_IMG_CLIP_WIDTH = KEYVALUE_IMG_CLIP_Y + 1;
    public static final int KEYVALUE_IMG_CLIP_HEIGHT = KEYVALUE_IMG_CLIP_WIDTH + 1;
    public static final int KEYVALUE_DEPTH = KEYVALUE_IMG_CLIP_HEIGHT + 1;
    public static final int KEYVALUE_ROUND = KEYVALUE_DEPTH + 1;
    public static final int KEYVALUE_PIXEL_2_KIND = KEYVALUE_ROUND + 1;
    public static final int KEYVALUE_PIXEL_2_VALUE = KEYVALUE_PIXEL_2_KIND + 1;
    public static final int KEYVALUE_PIXEL_2_COLOR = KEYVALUE_PIXEL_2_VALUE + 1;
    /**
     * Line endpoints take 30 to 33 and the four vertices take 34 to 41. Each point is stored as an
     * x index followed by its y index, so vertex n has x at 34 + 2 * (n - 1) and y one after it;
     * vertex 3 has x at 38 and y at 39.
     */
    public static final int KEYVALUE_LINE_START_X = KEYVALUE_PIXEL_2_COLOR + 1;
    public static final int KEYVALUE_LINE_START_Y = KEYVALUE_LINE_START_X + 1;
    public static final int KEYVALUE_LINE_END_X = KEYVALUE_LINE_START_Y + 1;
    public static final int KEYVALUE_LINE_END_Y = KEYVALUE_LINE_END_X + 1;
    public static final int KEYVALUE_VERTEX_1_X = KEYVALUE_LINE_END_Y + 1;
    public static final int KEYVALUE_VERTEX_1_Y = KEYVALUE_VERTEX_1_X + 1;
    public static final int KEYVALUE_VERTEX_2_X = KEYVALUE_VERTEX_1_Y + 1;
    public static final int KEYVALUE_VERTEX_2_Y = KEYVALUE_VERTEX_2_X + 1;
    public static final int KEYVALUE_VERTEX_3_X = KEYVALUE_VERTEX_2_Y + 1;
    public static final int KEYVALUE_VERTEX_3_Y = KEYVALUE_VERTEX_3_X + 1;
    public static final int KEYVALUE_VERTEX_4_X = KEYVALUE_VERTEX_3_Y + 1;
    public static final int KEYVALUE_VERTEX_4_Y = KEYVALUE_VERTEX_4_X + 1;
    /**
     * KEYVALUE_ACTION_INDEX is 42, and the position offset pair follows at 43 and 44.
     */
    public static final int KEYVALUE_ACTION_INDEX = KEYVALUE_VERTEX_4_Y + 1;

    public static final int KEYVALUE_POS_OFFSET_X = KEYVALUE_ACTION_INDEX + 1;
    public static final int KEYVALUE_POS_OFFSET_Y = KEYVALUE_POS_OFFSET_X + 1;

    /**
     * Script, sound and their parameters take 45 to 48, and the anchor-pixel pair ends the chain
     * at 49 and 50, so a table holding every KEYVALUE_ entry needs 51 slots.
     */
    public static final int KEYVALUE_SCRIPT = KEYVALUE_POS_OFFSET_Y + 1;
    public static final int KEYVALUE_SCRIPT_PARAM = KEYVALUE_SCRIPT + 1;
    public static final int KEYVALUE_SOUND = KEYVALUE_SCRIPT_PARAM + 1;
    public static final int KEYVALUE_SOUND_PARAM = KEYVALUE_SOUND + 1;
    public static final int KEYVALUE_ANCHOR_PIXEL_X = KEYVALUE_SOUND_PARAM + 1;
    public static final int KEYVALUE_ANCHOR_PIXEL_Y = KEYVALUE_ANCHOR_PIXEL_X + 1;

    public static final int ONOFF_OFF = 0;
    public static final int ONOFF_ON = 1;


    /**
     * Popup kinds from 0 to 2; POPUP_TYPE_MAXNUM (3) is their count and the size of any table
     * indexed by them.
     */
    public static final int POPUP_TYPE_OK = 0x00;
    public static final int POPUP_TYPE_OK_CANCEL = 0x01;
    public static final int POPUP_TYPE_PICTURE = 0x02;

    public static final int POPUP_TYPE_MAXNUM = 3;

    /**
     * Drawing-operation kinds from 0 to 37 fall into three runs: the _BASE kinds 0 to 8, the
     * _SIMPLE and _SIMP_ kinds 9 to 21, and the unsuffixed and _EX kinds 22 to 37. The runs have
     * 9, 13 and 16 members, so a kind cannot be moved between runs by adding a fixed offset.
     */
    public static final int OPKIND_WRAP_BASE = 0;
    public static final int OPKIND_VIEWRES_BASE = 1;
    public static final int OPKIND_VIEWRES_BASE_CLIP = 2;
    public static final int OPKIND_RECT_BASE = 3;
    public static final int OPKIND_POLYGON_BASE = 4;
    public static final int OPKIND_LINE_BASE = 5;
    public static final int OPKIND_TEXT_BASE = 6;
    public static final int OPKIND_CONTAINER_BASE = 7;
    public static final int OPKIND_CAMERA_BASE = 8;
    public static final int OPKIND_WRAP_SIMPLE = 9;
    public static final int OPKIND_WRAP_SIMP_EX = 10;
    public static final int OPKIND_VIEWRES_SIMPLE = 11;
    public static final int OPKIND_VIEWRES_SIMP_CLIP = 12;
    public static final int OPKIND_VIEWRES_SIMP_EX = 13;
    public static final int OPKIND_VIEWRES_SIMP_EX_CLIP =14;
    public static final int OPKIND_RECT_SIMPLE = 15;
    public static final int OPKIND_POLYGON_SIMPLE = 16;
    public static final int OPKIND_LINE_SIMPLE = 17;
    public static final int OPKIND_TEXT_SIMPLE = 18;
    public static final int OPKIND_CONTAINER_SIMPLE = 19;
    public static final int OPKIND_CONTAINER_SIMP_EX = 20;
    public static final int OPKIND_CAMERA_SIMPLE = 21;
    public static final int OPKIND_WRAP = 22;
    public static final int OPKIND_WRAP_EX = 23;
    public static final int OPKIND_VIEWRES = 24;
    public static final int OPKIND_VIEWRES_CLIP = 25;
    public static final int OPKIND_VIEWRES_EX = 26;
    public static final int OPKIND_VIEWRES_EX_CLIP = 27;
    public static final int OPKIND_RECT = 28;
    public static final int OPKIND_RECT_EX = 29;
    public static final int OPKIND_POLYGON = 30;
    public static final int OPKIND_POLY_EX = 31;
    public static final int OPKIND_LINE = 32;
    public static final int OPKIND_TEXT = 33;
    public static final int OPKIND_TEXT_EX = 34;
    public static final int OPKIND_CONTAINER = 35;
    public static final int OPKIND_CONTAINER_EX = 36;
    public static final int OPKIND_CAMERA = 37;


    /**
     * Animation key types from ANIKEY_POS_MOVE to ANIKEY_SCRIPT run without gaps from 0 to 34, and
     * ANIKEY_SOUND continues at 35.
     */
    public static final int ANIKEY_POS_MOVE = 0;
    public static final int ANIKEY_SCALE = 1;
    public static final int ANIKEY_ROTATE = 2;
    public static final int ANIKEY_VISIBLE = 3;

    public static final int ANIKEY_PIXEL_KIND = 4;

    public static final int ANIKEY_PIXEL_VALUE = 5;
    public static final int ANIKEY_PIXEL_COLOR = 6;
    public static final int ANIKEY_ANCHOR_X = 7;
    public static final int ANIKEY_ANCHOR_Y = 8;
    public static final int ANIKEY_FLIP = 9;
    public static final int ANIKEY_POS_Z = 10;
    public static final int ANIKEY_SHEAR_X = 11;
    public static final int ANIKEY_SHEAR_Y = 12;
    public static final int ANIKEY_PERSPECT_H = 13;
    public static final int ANIKEY_PERSPECT_V = 14;

    public static final int ANIKEY_IMG_INDEX = 15;
    public static final int ANIKEY_IMG_PARTINDEX = 16;
    public static final int ANIKEY_IMG_PALETTE = 17;
    public static final int ANIKEY_IMG_ALPHAINDEX = 18;
    public static final int ANIKEY_IMG_CLIP_XY = 19;
    public static final int ANIKEY_IMG_CLIP_WH = 20;
    public static final int ANIKEY_DEPTH = 21;
    public static final int ANIKEY_ROUND = 22;

    public static final int ANIKEY_PIXEL_2_KIND = 23;
    public static final int ANIKEY_PIXEL_2_VALUE = 24;
    public static final int ANIKEY_PIXEL_2_COLOR = 25;

    public static final int ANIKEY_LINE_START = 26;
    public static final int ANIKEY_LINE_END = 27;

    public static final int ANIKEY_VERTEX_1 = 28;
    public static final int ANIKEY_VERTEX_2 = 29;
    public static final int ANIKEY_VERTEX_3 = 30;
    public static final int ANIKEY_VERTEX_4 = 31;

    public static final int ANIKEY_ACTION_INDEX = 32;

    public static final int ANIKEY_POS_OFFSET = 33;

    public static final int ANIKEY_SCRIPT = 34;

    public static final int ANIKEY_SOUND = ANIKEY_SCRIPT + 1;

    /**
     * Starts two past ANIKEY_SOUND, giving 37 and 38 and leaving 36 without a name; both lie
     * outside 0 to 35, the range that ANIKEY_MAXNUMBER (36) covers.
     */
    public static final int ANIKEY_ANCHOR_PIXEL_X = ANIKEY_SOUND + 2;
    public static final int ANIKEY_ANCHOR_PIXEL_Y = ANIKEY_ANCHOR_PIXEL_X + 1;

    /**
     * Equals ANIKEY_SOUND + 1 = 36, the count of keys from ANIKEY_POS_MOVE through ANIKEY_SOUND.
     */
    public static final int ANIKEY_MAXNUMBER = ANIKEY_SOUND + 1;


    /**
     * ANIKEY_ANCHOR_Y + 1 = 9, which counts the keys 0 to 8 from ANIKEY_POS_MOVE through
     * ANIKEY_ANCHOR_Y.
     */
    public static final int BASE_ANIKEY_MAXNUMBER = ANIKEY_ANCHOR_Y+1;

    /**
     * The literal shifts 1 << 0, 1 << 1 and 1 << 2 match ANICALC_BIT_MOVE, _ROTATE and _SCALE.
     * Each mask can be ORed into one int and tested with & or with BIT_CHECK on its bit number:
     * ANICALC_MOVE | ANICALC_SCALE is 5, and BIT_CHECK(5, ANICALC_BIT_SCALE) returns 1.
     */
    public static final int ANICALC_MOVE = 1 << 0;
    public static final int ANICALC_ROTATE = 1 << 1;
    public static final int ANICALC_SCALE = 1 << 2;

    public static final int ANICALC_BIT_MOVE = 0;
    public static final int ANICALC_BIT_ROTATE = 1;
    public static final int ANICALC_BIT_SCALE = 2;

    /**
     * Bits 3 to 10 continue the common range with one bit each, and each mask is derived from its
     * bit number; ANICALC_POS_Z at bit 10 is 1024, the highest bit common to every object kind.
     */
    public static final int ANICALC_BIT_FLIP = 3;
    public static final int ANICALC_FLIP = 1 << ANICALC_BIT_FLIP;

    public static final int ANICALC_BIT_VISIBLE = 4;
    public static final int ANICALC_VISIBLE = 1 << ANICALC_BIT_VISIBLE;

    public static final int ANICALC_BIT_PIXELOP = 5;
    public static final int ANICALC_PIXELOP = 1 << ANICALC_BIT_PIXELOP;

    public static final int ANICALC_BIT_ANCHOR = 6;
    public static final int ANICALC_ANCHOR = 1 << ANICALC_BIT_ANCHOR;


    public static final int ANICALC_BIT_CONTAIN_ACTION = 7;
    public static final int ANICALC_CONTAIN_ACTION = 1 << ANICALC_BIT_CONTAIN_ACTION;


    public static final int ANICALC_BIT_SHEAR = 8;
    public static final int ANICALC_SHEAR = 1 << ANICALC_BIT_SHEAR;

    public static final int ANICALC_BIT_PERSPECT = 9;
    public static final int ANICALC_PERSPECT = 1 << ANICALC_BIT_PERSPECT;

    public static final int ANICALC_BIT_POS_Z = 10;
    public static final int ANICALC_POS_Z = 1 << ANICALC_BIT_POS_Z;

    // kind-specific bits share the range from bit 11 up
    public static final int ANICALC_BIT_IMG_INDEX = 11;
    /**
     * Image bits occupy 11 to 15, so ANICALC_IMG_INDEX is 2048 (0x800) and ANICALC_IMG_CLIP is
     * 32768 (0x8000).
     */
    public static final int ANICALC_BIT_IMG_PALETTE_INDEX = 12;
    public static final int ANICALC_BIT_IMG_ALPHA_INDEX = 13;
    public static final int ANICALC_BIT_IMG_PART_INDEX = 14;
    public static final int ANICALC_BIT_IMG_CLIP = 15;
    public static final int ANICALC_IMG_INDEX = 1 << ANICALC_BIT_IMG_INDEX;
    public static final int ANICALC_IMG_PALETTE_INDEX = 1 << ANICALC_BIT_IMG_PALETTE_INDEX;
    public static final int ANICALC_IMG_ALPHA_INDEX = 1 << ANICALC_BIT_IMG_ALPHA_INDEX;
    public static final int ANICALC_IMG_PART_INDEX = 1 << ANICALC_BIT_IMG_PART_INDEX;
    public static final int ANICALC_IMG_CLIP = 1 << ANICALC_BIT_IMG_CLIP;

    /**
     * Rectangle bits reuse 11 to 13, so ANICALC_RECT_PIXEL_2 has the same value (0x800) as
     * ANICALC_IMG_INDEX; a mask can only be decoded together with the kind of object it belongs
     * to.
     */
    public static final int ANICALC_BIT_RECT_PIXEL_2 = 11;
    public static final int ANICALC_BIT_RECT_DEPTH = 12;
    public static final int ANICALC_BIT_RECT_CORNER = 13;
    public static final int ANICALC_RECT_PIXEL_2 = 1 << ANICALC_BIT_RECT_PIXEL_2;
    public static final int ANICALC_RECT_DEPTH = 1 << ANICALC_BIT_RECT_DEPTH;
    public static final int ANICALC_RECT_CORNER = 1 << ANICALC_BIT_RECT_CORNER;

    /**
     * The polygon set uses only bit 11, again 0x800.
     */
    public static final int ANICALC_BIT_POLY_PIXEL_2 = 11;
    public static final int ANICALC_POLY_PIXEL_2 = 1 << ANICALC_BIT_POLY_PIXEL_2;

    /**
     * The line set also uses only bit 11, 0x800.
     */
    public static final int ANICALC_BIT_LINE_DEPTH = 11;
    public static final int ANICALC_LINE_DEPTH = 1 << ANICALC_BIT_LINE_DEPTH;

    /**
     * Text bits take 11 to 14, ending at ANICALC_TXT_WORD_RANGE = 16384 (0x4000), inside the span
     * the image set reaches.
     */
    public static final int ANICALC_BIT_TXT_TEXT_INDEX = 11;
    public static final int ANICALC_BIT_TXT_FONT_HEIGHT = 12;
    public static final int ANICALC_BIT_TXT_FONT_STYLE = 13;
    public static final int ANICALC_BIT_TXT_WORD_RANGE = 14;
    public static final int ANICALC_TXT_TEXT_INDEX = 1 << ANICALC_BIT_TXT_TEXT_INDEX;
    public static final int ANICALC_TXT_FONT_HEIGHT = 1 << ANICALC_BIT_TXT_FONT_HEIGHT;
    public static final int ANICALC_TXT_FONT_STYLE = 1 << ANICALC_BIT_TXT_FONT_STYLE;
    public static final int ANICALC_TXT_WORD_RANGE = 1 << ANICALC_BIT_TXT_WORD_RANGE;

    public static final int ANILINK_KIND_PACKLINK = 0;
    public static final int ANILINK_KIND_FREEDOM = 1;
    public static final int ANILINK_KIND_FRAMEPACK = 2;

    public static final int ANILIST_KIND_SCALAR = 0;
    public static final int ANILIST_KIND_POS = 1;
    public static final int ANILIST_KIND_VECTOR = 2;

    public static final int ANI_ENDSTATE_END = 0;
    public static final int ANI_ENDSTATE_START_END = 1;
    public static final int ANI_ENDSTATE_REVERSE = 2;
    public static final int ANI_ENDSTATE_CONTINUE = 3;
    public static final int ANI_ENDSTATE_REVERSE_CONTINUE = 4;

    /**
     * Ten single-bit flags from 0x001 to 0x200, each a distinct bit within the low ten bits, so
     * any combination can be ORed and tested independently; DEFORM_RSPC_ROT | DEFORM_FLIP is
     * 0x081.
     */
    public static final int DEFORM_RSPC_ROT = 0x001;
    public static final int DEFORM_RSPC_SHR_X = 0x002;
    public static final int DEFORM_RSPC_SHR_Y = 0x004;
    public static final int DEFORM_RSPC_PER_H = 0x008;
    public static final int DEFORM_RSPC_PER_V = 0x010;
    public static final int DEFORM_RSPC_SC_X = 0x020;
    public static final int DEFORM_RSPC_SC_Y = 0x040;
    public static final int DEFORM_FLIP = 0x080;
    public static final int DEFORM_ANC_X = 0x100;
    public static final int DEFORM_ANC_Y = 0x200;

    public static final int VIEWRES_KIND_IMAGE = 0;
    public static final int VIEWRES_KIND_CONTAINER = 1;
    public static final int VIEWRES_KIND_STAND_CHARA = 2;

    /**
     * These two starts split ids into three disjoint bands: below 10000, 10000 to 19999, and 20000
     * upward. An id can therefore be classified with two comparisons, and subtracting a band's
     * start gives the position inside it, so 20015 - VIEWRES_ID_SC_START = 15.
     */
    public static final int VIEWRES_ID_ANI_START = 10000;
    public static final int VIEWRES_ID_SC_START = 20000;

    /**
     * Declared as byte, so these values and the IMG_FORMAT_ codes below can be assigned to byte
     * variables without a cast.
     */
    public static final byte IMGKIND_IMAGE = 0;

    public static final byte IMGKIND_ROWDATA = 0x01;
    public static final byte IMGKIND_IMAGE_PACK = 0x02;
    public static final byte IMGKIND_ROWDATA_PACK = 0x03;
    public static final byte IMGKIND_ORIGIN = 0x04;

    public static final byte IMG_FORMAT_PNG = 0x00;
    public static final byte IMG_FORMAT_BMP = 0x01;
    public static final byte IMG_FORMAT_ROWDATA = 0x02;

    /**
     * A byte constant whose value of 10 matches HASH_SIZE_SCRIPT and HASH_SIZE_VIEWRES, declared
     * further down.
     */
    public static final byte RESOURCE_HASH_SIZE = 10;

    public static final int HOST_FUNC_SKIPSPEECH = 0;
    /**
     * Chained from HOST_FUNC_SKIPSPEECH, and HOST_FUNC_MAXNUMBER from this one, so the count (2)
     * stays correct as long as new entries are chained in before it.
     */
    public static final int HOST_FUNC_SPEECHGAMEPREPARE = HOST_FUNC_SKIPSPEECH + 1;

    public static final int HOST_FUNC_MAXNUMBER = HOST_FUNC_SPEECHGAMEPREPARE + 1;

    public static final int FILE_INDEX_GLOBAL = 0;
    /**
     * FILE_INDEX_GLOBAL (0) is the only index below this count of 1.
     */
    public static final int FILE_INDEX_MAXNUM = 1;

    /**
     * Relative asset paths under data/. These three carry an extension, while the list names below
     * carry none.
     */
    public static final String FILENAME_GLOBAL_DATA = "data/f_global_scr.dat";
    public static final String FILENAME_OBJ_SCRIPT_DATA = "data/f_objscript.dat";
    public static final String FILENAME_ANIPACK_BINARY = "data/f_anipack.dat";


    /**
     * Base names without an extension; each list comes in a plain form and a _NICK_ form whose
     * name adds n_ after data/f_.
     */
    public static final String FILENAME_VIEWRES_IMG_LIST = "data/f_res_img";
    public static final String FILENAME_VIEWRES_ANI_LIST = "data/f_res_ani";
    public static final String FILENAME_VIEWRES_SC_LIST = "data/f_res_sc";
    public static final String FILENAME_NICK_VIEWRES_IMG_LIST = "data/f_n_res_img";
    public static final String FILENAME_NICK_VIEWRES_ANI_LIST = "data/f_n_res_ani";
    public static final String FILENAME_NICK_VIEWRES_SC_LIST = "data/f_n_res_sc";

    public static final String FILENAME_SOUND_LIST = "data/f_soundlist";
    public static final String FILENAME_NICK_SOUND_LIST = "data/f_n_soundlist";

    public static final String FILENAME_REGFILE_LIST = "data/f_filelist";
    public static final String FILENAME_NICK_REGFILE_LIST = "data/f_n_filelist";

    public static final String FILENAME_POPUP_TEXT = "data/f_popup.bin";

    public static final int REGFILE_CATEGORY_GAP = 200;

    /**
     * Each extension includes its leading dot, so it can be appended directly to a base name:
     * FILENAME_VIEWRES_IMG_LIST + EXT_BIN is "data/f_res_img.bin".
     */
    public static final String EXT_BIN = ".bin";
    public static final String EXT_SCRIPT_COMPILE_DATA = ".scd";
    public static final String EXT_VIEWRES_IMAGE = ".myi";
    public static final String EXT_VIEWRES_ANICONTAINER = ".mya";
    public static final String EXT_VIEWRES_STAND_CHARACTER = ".msc";
    public static final String EXT_SPEECH_ELE_DATA = ".spc";

    /**
     * Bare directory names with no slash, so joining them into a path needs an explicit separator.
     */
    public static final String DIRNAME_DATA_FILE = "data";
    public static final String DIRNAME_SCRIPT_FILE = "script";
    public static final String DIRNAME_IMAGE_FILE = "img";
    public static final String DIRNAME_SOUND_FILE = "sound";
    public static final String DIRNAME_SPEECH_FILE = "speech";

    /**
     * Storage kinds from 0 to 24, with FILE_KIND_MAXNUM (25) as their count. The twelve play kinds
     * are consecutive from FILE_KIND_PLAY (13), so play slot n is FILE_KIND_PLAY + n - 1; slot 5
     * is 17, which is FILE_KIND_PLAY_5.
     */
    public static final int FILE_KIND_OPTION = 0;
    public static final int FILE_KIND_GAMEDATA = 1;
    public static final int FILE_KIND_DATA_CIPHER = 2;
    public static final int FILE_KIND_CHAR_HERO = 3;
    public static final int FILE_KIND_CHAR_ENEMY = 4;
    public static final int FILE_KIND_SKILLBOX = 5;
    public static final int FILE_KIND_DAY_MISSION = 6;
    public static final int FILE_KIND_MESSAGEBOX = 7;
    public static final int FILE_KIND_MSG_GIFT = 8;
    public static final int FILE_KIND_USER_DATA = 9;
    public static final int FILE_KIND_WORKS = 10;
    public static final int FILE_KIND_AD = 11;
    public static final int FILE_KIND_THEMA = 12;
    public static final int FILE_KIND_PLAY = 13;
    public static final int FILE_KIND_PLAY_2 = 14;
    public static final int FILE_KIND_PLAY_3 = 15;
    public static final int FILE_KIND_PLAY_4 = 16;
    public static final int FILE_KIND_PLAY_5 = 17;
    public static final int FILE_KIND_PLAY_6 = 18;
    public static final int FILE_KIND_PLAY_7 = 19;
    public static final int FILE_KIND_PLAY_8 = 20;
    public static final int FILE_KIND_PLAY_9 = 21;
    public static final int FILE_KIND_PLAY_10 = 22;
    public static final int FILE_KIND_PLAY_11 = 23;
    public static final int FILE_KIND_PLAY_12 = 24;
    public static final int FILE_KIND_MAXNUM = 25;

    /**
     * Per-kind sizes. FILE_SIZE_PLAY (100) gives one value for all twelve play kinds.
     * FILE_SIZE_GAMEDATA and FILE_SIZE_CDATA (30 each) equal GAMEDATA_MAXLENGTH and
     * CDATA_MAXLENGTH, the bounds of the record indexes declared further down.
     */
    public static final int FILE_SIZE_OPTION = 10;
    public static final int FILE_SIZE_GAMEDATA = 30;
    public static final int FILE_SIZE_CDATA = 30;
    public static final int FILE_SIZE_CHAR_HERO = 200;
    public static final int FILE_SIZE_CHAR_ENEMY = 50;
    public static final int FILE_SIZE_SKILLBOX = 60;
    public static final int FILE_SIZE_MESSAGEBOX = 1000;
    public static final int FILE_SIZE_MEG_GIFT = 1000;
    public static final int FILE_SIZE_USER_DATA = 300;
    public static final int FILE_SIZE_WORKS = 100;
    public static final int FILE_SIZE_AD = 50;
    public static final int FILE_SIZE_PLAY = 100;


    public static final int HASH_SIZE_SCRIPT = 10;

    public static final int HASH_SIZE_VIEWRES = 10;

    /**
     * FP_SHIFT splits a fixed-point int into 16 integer bits and 16 fraction bits, and FP_SCALE
     * (65536) is the value 1.0. FIX, UNFIX, FIX_GETDEC, FIXDIV and FIXMULT all read these, so
     * changing the shift changes the meaning of every fixed-point number already stored.
     */
    public static final int FP_SHIFT = 16;
    public static final int FP_SCALE = (1 << FP_SHIFT);

    /**
     * The value 10 in 16.16 form: 10 << 16 = 655360.
     */
    public static final int GRAVITY_NORMAL = (10 << FP_SHIFT);

    /**
     * Pixel operations from 0 to 7; PIXELOP_MAXNUM (8) is their count and the size of any table
     * indexed by them.
     */
    public static final int PIXELOP_COPY = 0;
    public static final int PIXELOP_ALPHA = 1;
    public static final int PIXELOP_LIGHT = 2;
    public static final int PIXELOP_SUB = 3;
    public static final int PIXELOP_ADD = 4;
    public static final int PIXELOP_FAST_SUB = 5;
    public static final int PIXELOP_GRAY = 6;
    public static final int PIXELOP_SHADOW = 7;

    public static final int PIXELOP_MAXNUM  = 8;


    /**
     * A plain enumeration, not bit flags: FLIP_H | FLIP_V is 3, which is FLIP_90, while the
     * combined flip has its own value, FLIP_H_V = 6.
     */
    public static final int FLIP_NONE = 0;
    public static final int FLIP_H = 1;
    public static final int FLIP_V = 2;
    public static final int FLIP_90 = 3;
    public static final int FLIP_180 = 4;
    public static final int FLIP_270 = 5;
    public static final int FLIP_H_V = 6;

    public static final int RENDER_QUALRITY_BAD = 0;
    public static final int RENDER_QUALRITY_GOOD = 1;
    public static final int RENDER_QUALRITY_BEST = 2;

    /**
     * Rectangle kinds are sequential codes from 0 to 7, and polygon kinds below are 0 to 2;
     * neither set is meant for ORing.
     */
    public static final int RECTKIND_FILL = 0;
    public static final int RECTKIND_RECT = 1;
    public static final int RECTKIND_FILLRECT = 2;
    public static final int RECTKIND_FILL_CIRCLE = 3;
    public static final int RECTKIND_RECT_CIRCLE = 4;

    public static final int RECTKIND_FILLRECT_CIRCLE = 5;

    public static final int RECTKIND_GRAD_HORZ = 6;
    public static final int RECTKIND_GRAD_VIRT = 7;


    public static final int POLYKIND_FILL = 0x00;
    public static final int POLYKIND_DRAW = 0x01;
    public static final int POLYKIND_FILLDRAW = 0x02;

    /**
     * Image draw kinds 0 to 7 follow a bit pattern: 1 adds a part, 2 adds scaling and 4 adds
     * rotation. So DRAW_KIND_IMG_SCALE | DRAW_KIND_IMG_PART = 3, which is SCALE_PART, and 2 | 4 |
     * 1 = 7, which is SCALE_ROTATE_PART.
     */
    public static final int DRAW_KIND_IMG = 0x0000;
    public static final int DRAW_KIND_IMG_PART = 0x0001;
    public static final int DRAW_KIND_IMG_SCALE = 0x0002;
    public static final int DRAW_KIND_IMG_SCALE_PART = 0x0003;
    public static final int DRAW_KIND_IMG_ROTATE = 0x0004;
    public static final int DRAW_KIND_IMG_ROTATE_PART = 0x0005;
    public static final int DRAW_KIND_IMG_SCALE_ROTATE = 0x0006;
    public static final int DRAW_kIND_IMG_SCALE_ROTATE_PART = 0x0007;

    public static final int DRAW_KIND_IMG_NUM = 0x0008;
    public static final int DRAW_KIND_IMG_MANNUM = 0x0009;

    public static final int DRAW_KIND_ANI_CONTAINER = 0x0009;

    public static final int DRAW_KIND_FILL = 0x000a;
    public static final int DRAW_KIND_FILL_EX = 0x000b;

    public static final int DRAW_KIND_RECT = 0x000c;
    public static final int DRAW_KIND_RECT_EX = 0x000d;
    public static final int DRAW_KIND_LINE = 0x000e;
    public static final int DRAW_KIND_LINE_EX = 0x000f;

    public static final int DRAW_KIND_CHARS = 0x0010;

    public static final int DRAW_KIND_OBJ = 0x0011;
    public static final int DRAW_KIND_OBJ_ARRAY = 0x0012;

    /**
     * Counts the codes 0 to 0x12, giving 19 as the size of a table indexed by draw kind.
     */
    public static final int DRAW_KIND_MAXNUM = 0x0013;

    /**
     * Each _ID kind is the matching plain kind plus 100 (0x64): DRAW_KIND_IMG_ROTATE (4) becomes
     * 0x68 = 104, and DRAW_KIND_IMG_NUM (8) becomes 0x6c = 108. All of them lie above
     * DRAW_KIND_MAXNUM, so they are not valid indexes into tables of that size.
     */
    public static final int DRAW_KIND_IMG_ID = 0x0064;
    public static final int DRAW_KIND_IMG_PART_ID = 0x0065;
    public static final int DRAW_KIND_IMG_SCALE_ID = 0x0066;
    public static final int DRAW_KIND_IMG_SCALE_PART_ID = 0x0067;
    public static final int DRAW_KIND_IMG_ROTATE_ID = 0x0068;
    public static final int DRAW_KIND_IMG_ROTATE_PART_ID = 0x0069;
    public static final int DRAW_KIND_IMG_SCALE_ROTATE_ID = 0x006a;
    public static final int DRAW_kIND_IMG_SCALE_ROTATE_PART_ID = 0x006b;

    public static final int DRAW_KIND_IMG_NUM_ID = 0x006c;

    public static final int DRAW_KIND_ANI_CONTAINER_ID  = 0x006d;


    public static final int DRAW_NUM_WIDTH_SMALL = 12;
    public static final int DRAW_NUM_WIDTH_MIDDEL = 16;
    public static final int DRAW_NUM_WIDTH_LARGY = 24;

    public static final int DRAW_NUM_WIDTH_MONEY_MIDDLE = 18;

    public static final int DRAW_NUM_WIDTH_EVENT = 34;

    public static final int DRAW_HAND_NORMAL_FINGER = 0;
    public static final int DRAW_HAND_NORMAL = 1;
    public static final int DRAW_HAND_NORMAL_ALL = 2;
    public static final int DRAW_HAND_HANG = 3;
    public static final int DRAW_HAND_TAKE = 4;
    public static final int DRAW_HAND_HIT = 5;


    public static final int NUM_SIGN_IDX_MULTY = 10;
    public static final int NUM_SIGN_IDX_PLUS = 11;
    public static final int NUM_SIGN_IDX_MINUS = 12;

    /**
     * Argument kinds are not declared in numeric order and 3 has no name: FACTOR_KIND_FLG (5) sits
     * further down. FACTOR_KIND_OBJ to FACTOR_KIND_EFF (7 to 11) equal the OBJTYPE_KIND_ values
     * below plus 7, so FACTOR_KIND_TXT - 7 = 3 = OBJTYPE_KIND_TXT.
     */
    public static final int FACTOR_KIND_CNT = 0;
    public static final int FACTOR_KIND_DEF_1 = 1;
    public static final int FACTOR_KIND_DEF_2 = 2;



    public static final int FACTOR_KIND_DEF_4 = 4;
    public static final int FACTOR_KIND_ARR = 6;

    public static final int FACTOR_KIND_OBJ = 7;
    public static final int FACTOR_KIND_CHA = 8;

    public static final int FACTOR_KIND_IMG = 9;

    public static final int FACTOR_KIND_TXT = 10;

    public static final int FACTOR_KIND_EFF = 11;

    public static final int FACTOR_KIND_FILE = 12;

    public static final int FACTOR_KIND_ARR_OBJ = 13;


    public static final int FACTOR_KIND_FLG = 5;

    public static final int FACTOR_KIND_GET_PARAM = 14;


    /**
     * Object type codes from 0 to 4, in the same order as FACTOR_KIND_OBJ to FACTOR_KIND_EFF, with
     * OBJTYPE_KIND_MAXNUM (5) as their count.
     */
    public static final int OBJTYPE_KIND_OBJ = 0;
    public static final int OBJTYPE_KIND_CHA = 1;
    public static final int OBJTYPE_KIND_IMG = 2;
    public static final int OBJTYPE_KIND_TXT = 3;
    public static final int OBJTYPE_KIND_EFF = 4;

    public static final int OBJTYPE_KIND_MAXNUM = 5;

    /**
     * Capacity limits; a capacity of n allows indexes 0 to n - 1, so with 255 slots the highest
     * valid index is 254.
     */
    public static final int VARIABLE_MAXNUM_CNT = 255;
    public static final int VARIABLE_MAXNUM_FLG = 255;
    public static final int VARIABLE_MAXNUM_ARR = 100;
    public static final int VARIABLE_MAXNUM_FUNCTION = 300;
    public static final int VARIABLE_MAXNUM_DRAWOBJ_ARR = 10;
    public static final int VARIABLE_MAXNUM_DRAWOBJ = 100;

    public static final int VARIABLE_MAXNUM_FILE = 5;


    /**
     * One byte carries two fields: the low six bits masked by OBJ_WRAP_CHECK_BIT (0 to 63), and
     * the two depth bits 0x40 and 0x80 above them. For example, 0x85 & 0x3f = 5, and 0x85 &
     * OBJ_DEPTH_CHECK_BIT = 0x80, the part bit. OBJ_DEPTH_BIT_CONTAINER is 0, which means neither
     * depth bit is set.
     */
    public static final int OBJ_WRAP_CHECK_BIT = 0x003f;
    public static final int OBJ_DEPTH_BIT_WRAP = 0X0040;
    public static final int OBJ_DEPTH_BIT_PART = 0x0080;

    public static final int OBJ_DEPTH_CHECK_BIT = (OBJ_DEPTH_BIT_WRAP | OBJ_DEPTH_BIT_PART);
    public static final int OBJ_DEPTH_BIT_CONTAINER = 0;

    /**
     * These are level numbers, not the masks above; the mask for level 1 is 0x40 and for level 2
     * is 0x80, which is 0x20 shifted left by the level.
     */
    public static final int OBJ_DEPTH_CONTAINER = 0;
    public static final int OBJ_DEPTH_WRAP = 1;
    public static final int OBJ_DEPTH_PART = 2;


    public static final int SUB_FUNC_MAX_LEVEL = 8;

    public static final int ANIEVE_HEADING = 0x78;

    public static final int STRAIGHT_WIN_START = 3;
    public static final int STRAIGHT_WIN_MAXNUM = 12;

    public static final short banner_ex_id_start = 9990;

    /**
     * Indexes 0 to 51 cover the CARD_CNT_MAXNUM (52) regular cards, so the joker and the back take
     * the next two slots, 52 and 53; CARD_BOMB and CARD_BACK further down carry the same two
     * values.
     */
    public static final int CARD_INDEX_JOKER = 52;

    public static final int CARD_INDEX_BACK = 53;

    /**
     * Hand values 0 to 9 ascend in the usual order of poker hand strength, so comparing two values
     * compares the hands; CARD_JB_MAXNUM (10) is their count.
     */
    public static final int CARD_JB_NONE = 0;
    public static final int CARD_JB_ONE_PARE = 1;
    public static final int CARD_JB_TWO_PARE = 2;
    public static final int CARD_JB_TRIPLE = 3;
    public static final int CARD_JB_STRAIGHT = 4;
    public static final int CARD_JB_FLUSH = 5;
    public static final int CARD_JB_FULL_HOUSE = 6;
    public static final int CARD_JB_FOUR_CARD = 7;
    public static final int CARD_JB_STRAIGHT_FLUSH = 8;
    public static final int CARD_JB_ROYAL_FLUSH = 9;

    public static final int CARD_JB_MAXNUM = 10;


    /**
     * Five adjacent one bits (binary 11111). Shifted left by n, the mask covers positions n to n +
     * 4; for example, 0x1f << 3 = 0xf8.
     */
    public static final int CARD_JB_BIT_STRAIGHT = 0x1f;

    public static final int VIDEO_POCKER_CARD_MAX = 5;


    public static final int BANDER_SKT = 0;
    public static final int BANDER_GOOGLE = 1;
    public static final int BANDER_JAPEN = 2;


    /**
     * Process states with gaps between groups (1, 2, 40 to 45, 50 to 55, 60, 61 and 111), so they
     * work as codes for comparison rather than as indexes into a dense table.
     */
    public static final int PRO_START = 1;
    public static final int PRO_SELECT_FIRST = 2;
    public static final int PRO_CARDGIVE = 40;
    public static final int PRO_STAGEINFO = 41;
    public static final int PRO_VIEW_RULE = 45;
    public static final int PRO_PLAYLOOP = 50;
    public static final int PRO_STAGE_MISSION_SUCCESS = 52;
    public static final int PRO_DAY_QUEST_SUCCESS = 53;
    public static final int PRO_STEP_QUEST_SUCCESS = 54;
    public static final int PRO_STEP_QUEST_ALL_CLEAR = 55;

    public static final int PRO_PLAYRESULT = 60;
    public static final int PRO_PLAY_AGAIN = 61;
    public static final int PRO_PAUSE = 111;



    /**
     * Step codes run from 0 to 45 without gaps, then jump to 48, 94 to 96 and 103 to 105, so a
     * table indexed directly by these values needs at least 106 entries.
     */
    public static final int TICK_START_CHECK = 0;
    public static final int TICK_START_4CARD = 1;
    public static final int TICK_START_SERVICE = 2;
    public static final int TICK_TAKE_PEE = 3;
    public static final int TICK_TAKE_PEE_NOT = 4;
    public static final int TICK_TAKE_PEE_LACK = 5;
    public static final int TICK_TAKE_PEE_MOVE = 6;


    public static final int TICK_TAKE_PEE_END = 7;
    public static final int TICK_TAKE_CARD = 8;
    public static final int TICK_TAKE_CARD_NOT = 9;
    public static final int TICK_TAKE_CARD_MOVE = 10;
    public static final int TICK_TAKE_CARD_END_CHECK = 11;
    public static final int TICK_TAKE_CARD_END = 12;

    public static final int TICK_SCREENMOVE = 13;
    public static final int TICK_NEXT_PLAYER = 14;
    public static final int TICK_SELECT = 15;

    public static final int TICK_CHOICE = 16;

    public static final int TICK_CHOICE_SERVICE = 17;

    public static final int TICK_CHOICE_BOMBCARD = 18;
    public static final int TICK_CHOICE_3BOMB = 19;
    public static final int TICK_CHOICE_2BOMB = 20;
    public static final int TICK_CHOICE_SHAKE = 21;
    public static final int TICK_CHOICE_EAT_BBAK = 22;
    public static final int TICK_CHOICE_TWO = 23;
    public static final int TICK_CHOICE_ONE = 24;
    public static final int TICK_CHOICE_NO = 25;
    public static final int TICK_THROW = 26;
    public static final int TICK_TURNUP = 27;
    public static final int TICK_TURNUP_END = 28;
    public static final int TICK_THROW_TURNUP = 29;

    public static final int TICK_TURNUP_SERVICE = 30;
    public static final int TICK_TURNUP_EQUALHIT = 31;
    public static final int TICK_TURNUP_EAT_BBAK = 32;
    public static final int TICK_TURNUP_ONE = 33;
    public static final int TICK_TURNUP_NO = 34;

    public static final int TICK_TURNUP_KISS = 35;
    public static final int TICK_TURNUP_BBAK = 36;

    public static final int TICK_TURNUP_START_BBAK = 37;
    public static final int TICK_TURNUP_START_BBAK_2 = 38;
    public static final int TICK_TURNUP_BBAK_3 = 39;
    public static final int TICK_PICKUP_INIT = 40;
    public static final int TICK_PICKUP = 41;
    public static final int TICK_PICKUP_ALL = 42;
    public static final int TICK_CALCULATION_INIT = 43;
    public static final int TICK_CALCULATION = 44;
    public static final int TICK_GOSTOP_STOP = 45;

    public static final int TICK_TURNUP_TWO = 48;

    public static final int TICK_TAKE_PEE_SPECIAL = 94;
    public static final int TICK_TAKE_PEE_SPECIAL_MOVE = 95;
    public static final int TICK_TAKE_PEE_SPECIAL_END = 96;

    public static final int TICK_TAKE_PEE_BONUS = 103;
    public static final int TICK_TAKE_PEE_BONUS_MOVE = 104;
    public static final int TICK_TAKE_PEE_BONUS_END = 105;




    /**
     * The value 52 equals CARD_NUM_KIND_MAXNUM (13) times CARD_SHAPE_MAXNUM (4), and matches
     * CARD_MAX_CNT below.
     */
    public static final int CARD_CNT_MAXNUM = 52;

    /**
     * Ranks from 2 up to ace map to 0 to 12, so for 2 to 10 the value is the face value minus 2
     * (CARD_NUM_KIND_7 = 5), and J, Q, K and A continue at 9 to 12.
     */
    public static final int CARD_NUM_KIND_2 = 0;
    public static final int CARD_NUM_KIND_3 = 1;
    public static final int CARD_NUM_KIND_4 = 2;
    public static final int CARD_NUM_KIND_5 = 3;
    public static final int CARD_NUM_KIND_6 = 4;
    public static final int CARD_NUM_KIND_7 = 5;
    public static final int CARD_NUM_KIND_8 = 6;
    public static final int CARD_NUM_KIND_9 = 7;
    public static final int CARD_NUM_KIND_10 = 8;
    public static final int CARD_NUM_KIND_J = 9;
    public static final int CARD_NUM_KIND_Q = 10;
    public static final int CARD_NUM_KIND_K = 11;
    public static final int CARD_NUM_KIND_A = 12;


    /**
     * CARD_NUM_KIND_A + 1 = 13, the number of rank values.
     */
    public static final int CARD_NUM_KIND_MAXNUM = (CARD_NUM_KIND_A + 1);


    public static final int CARD_KIND_GODORY = 0;
    public static final int CARD_KIND_CHUNGDAN = 1;
    public static final int CARD_KIND_HONGDAN = 2;
    public static final int CARD_KIND_CHODAN = 3;
    public static final int CARD_KIND_SSANGPEE = 4;
    public static final int CARD_KIND_GWANG = 5;
    public static final int CARD_KIND_10 = 6;
    public static final int CARD_KIND_TTI = 7;
    public static final int CARD_KIND_PEE = 8;
    public static final int CARD_KIND_ALL = 9;

    /**
     * Equals CARD_KIND_ALL (9), so a table sized by it holds the nine kinds 0 to 8 and has no slot
     * for the ALL value.
     */
    public static final int CARD_KIND_MAXNUM = CARD_KIND_ALL;

    public static final int CARD_MAX_CNT = 52;

    public static final int EAT_CARD_GROUP_GWANG = 0;
    public static final int EAT_CARD_GROUP_10 = 1;
    public static final int EAT_CARD_GROUP_TTI = 2;
    public static final int EAT_CARD_GROUP_PEE = 3;
    public static final int EAT_CARD_GROUP_MAXNUM = 4;

    public static final int BACKCARD_MAXNUM = 8;
    public static final int BACK_MAX_CNT = 12;
    public static final int BACK_START_CNT = 8;
    public static final int BACK_STACK_MAX_CNT = 8;

    public static final int PLAYER_TURN_MAXNUM = 18;

    /**
     * One bit per hex digit (0x001, 0x010 and 0x100); the bits are distinct, so the three end
     * checks can be ORed into one int, with all three giving 0x111, and each tested with &.
     */
    public static final int END_FLG_CHK_PEE_PAK = 0x001;
    public static final int END_FLG_CHK_GWANG_PAK = 0x010;
    public static final int END_FLG_CHK_GO_PAK = 0x100;

    public static final int EFFECTLIST_ADD_MAXNUM = 12;

    public static final int EFFECTLIST_KIND_FADE_IN = 0;
    public static final int EFFECTLIST_KIND_FADE_OUT = 1;
    public static final int EFFECTLIST_KIND_FADE_IN_OUT = 2;
    public static final int EFFECTLIST_KIND_FADE_SHINE = 3;

    public static final int EFFECTLIST_KIND_SHAKE_HORZ = 4;
    public static final int EFFECTLIST_KIND_SHAKE_VIRT = 5;

    public static final int EFFECTLIST_KIND_CARD_DIRTY = 6;
    public static final int EFFECTLIST_KIND_CARD_STRIKE = 7;

    public static final int EFFECTLIST_KIND_VIEW_NUM = 8;
    public static final int EFFECTLIST_KIND_TOUCH_CIRCLE = 9;
    public static final int EFFECTLIST_KIND_TARGET_SPARK = 10;

    public static final int EFFECTLIST_KIND_HIT = 11;

    /**
     * Screen effect kinds run from 0 to 8, and SCRN_EFFECT_ADD_MAXNUM (9) equals their count.
     */
    public static final int SCRN_EFFECT_KIND_POPUP_IMG = 0;
    public static final int SCRN_EFFECT_KIND_FILL_BLACK = 1;
    public static final int SCRN_EFFECT_KIND_FIRE = 2;
    public static final int SCRN_EFFECT_KIND_FOG = 3;
    public static final int SCRN_EFFECT_KIND_SHAKE = 4;
    public static final int SCRN_EFFECT_KIND_SCROLL = 5;
    public static final int SCRN_EFFECT_KIND_RAIN = 6;
    public static final int SCRN_EFFECT_KIND_SNOW = 7;
    public static final int SCRN_EFFECT_KIND_SUNSHINE_CORNER = 8;
    public static final int SCRN_EFFECT_ADD_MAXNUM = 9;

    public static final int OPACITY_POPUP_NORMAL = 220;

    public static final int OPACITY_POPUP_BAT = 180;
    /**
     * Card sizes keep close to a 2:3 width-to-height ratio: 96 x 144 and 116 x 174 are exact,
     * while 136 x 200 and 170 x 254 are near it.
     */
    public static final int POKER_CARD_HEIGHT = 254;
    public static final int POKER_CARD_WIDTH = 170;

    public static final int POKER_CARD_HEIGHT_MIDDLE = 200;
    public static final int POKER_CARD_WIDTH_MIDDLE = 136;

    public static final int bigCard_height = 174;
    public static final int bigCard_width = 116;

    public static final int card_height = 144;
    public static final int card_width = 96;

    /**
     * Halves are taken with >> 1, which floors: 144 >> 1 = 72 and 96 >> 1 = 48; for the big card,
     * 174 >> 1 = 87 and 116 >> 1 = 58.
     */
    public static final int card_height_half = (card_height >> 1);
    public static final int card_width_half = (card_width >> 1);

    public static final int bigCard_height_half = (bigCard_height >> 1);
    public static final int bigCard_width_half = (bigCard_width >> 1);


    /**
     * Three quarters of the normal card, computed as * 3 then >> 2: 144 * 3 = 432, and 432 >> 2 =
     * 108; 96 * 3 = 288, and 288 >> 2 = 72. The halves below are therefore 54 and 36.
     */
    public static final int smallCard_height = (card_height * 3) >> 2;
    public static final int smallCard_width = (card_width * 3) >> 2;

    public static final int smallCard_height_half = (smallCard_height >> 1);
    public static final int smallCard_width_half = (smallCard_width >> 1);

    public static final int aaa = 100;
    public static final int bbb = 100;

    /**
     * Byte indexes into titleNameStr; TITLE_NAME_MAXNUM (2) equals its length.
     */
    public static final byte TITLE_NAME_CARD_4 = 0x00;
    public static final byte TITLE_NAME_SHAKE_CARD = 0x01;
    public static final byte TITLE_NAME_MAXNUM = 0x02;

    /**
     * Shape codes from 0 to 3, with CARD_SHAPE_MAXNUM (4) as their count.
     */
    public static final int CARD_SHAPE_SPADE = 0x00;
    public static final int CARD_SHAPE_DIAMOND = 0x01;
    public static final int CARD_SHAPE_HEART = 0x02;
    public static final int CARD_SHAPE_CLOBER = 0x03;
    public static final int CARD_SHAPE_MAXNUM = 0x04;

    public static final int BIG_CARD_MAXBUFF = 5;


    /**
     * Ten single-bit flags from 0x01 to 0x200, each a separate bit, so an effect set is an OR of
     * flags; for example, BIG_CARD_EFF_ROTATE | BIG_CARD_EFF_LIGHT = 0x0c.
     */
    public static final int BIG_CARD_EFF_NORMAL = 0x01;
    public static final int BIG_CARD_EFF_SHORT = 0x02;
    public static final int BIG_CARD_EFF_ROTATE = 0x04;
    public static final int BIG_CARD_EFF_LIGHT = 0x08;
    public static final int BIG_CARD_EFF_OFF_UP = 0x10;
    public static final int BIG_CARD_EFF_TURNUP = 0x20;
    public static final int BIG_CARD_EFF_TURNUP_OFF_UP = 0x40;
    public static final int BIG_CARD_EFF_TURNUP_TAKE = 0x80;
    public static final int BIG_CARD_EFF_START_GIVE = 0x100;
    public static final int BIG_CARD_EFF_MOVE = 0x200;



    public static final int CARD_ICE_TIME = 1000;
    public static final int CARD_MAGIC_TIME = 1000;



    /**
     * Positions 20 to 23 inside a record of CDATA_MAXLENGTH (30) entries, the same length as
     * FILE_SIZE_CDATA.
     */
    public static final int CDATA_AGREE = 20;
    public static final int CDATA_ITEM_SPECIAL_BIG = 21;
    public static final int CDATA_ITEM_SPECIAL_JOCBO = 22;
    public static final int CDATA_ITEM_SPECIAL_REVERSAL = 23;


    public static final int CDATA_MAXLENGTH = 30;

    public static final int CHIPER_STAGE_INDEX = 0;
    public static final int CHIPER_MAXLEN = 20;

    /**
     * Slots 0 to 8 are literals, and the rest chain on from CNT_INDEX_MENU_SELECT (9) to give 10
     * to 15; CNT_INDEX_MAXNUM is 16, one past CNT_INDEX_SELECT_SCENE_PRE.
     */
    public static final int CNT_INDEX_SCREEN_WIDTH = 0;
    public static final int CNT_INDEX_SCREEN_HEIGHT = 1;
    public static final int CNT_INDEX_SCREEN_SX = 2;
    public static final int CNT_INDEX_SCREEN_SY = 3;
    public static final int CNT_INDEX_SCREEN_EX = 4;
    public static final int CNT_INDEX_SCREEN_EY = 5;
    public static final int CNT_INDEX_SCREEN_CX = 6;
    public static final int CNT_INDEX_SCREEN_CY = 7;
    public static final int CNT_INDEX_GAME_STATE = 8;
    public static final int CNT_INDEX_MENU_SELECT = 9;
    public static final int CNT_INDEX_MENU_SELECT_SUB = CNT_INDEX_MENU_SELECT + 1;
    public static final int CNT_INDEX_CURSOR_0 = CNT_INDEX_MENU_SELECT_SUB + 1;
    public static final int CNT_INDEX_CURSOR_1 = CNT_INDEX_CURSOR_0 + 1;
    public static final int CNT_INDEX_SELECT_SCENE_CUR = CNT_INDEX_CURSOR_1 + 1;
    public static final int CNT_INDEX_SELECT_SCENE_NEXT = CNT_INDEX_SELECT_SCENE_CUR + 1;
    public static final int CNT_INDEX_SELECT_SCENE_PRE = CNT_INDEX_SELECT_SCENE_NEXT + 1;

    public static final int CNT_INDEX_MAXNUM = (CNT_INDEX_SELECT_SCENE_PRE + 1);

    public static final int FLG_INDEX_VIBRATION = 0;

    public static final int VIBRATOR_LEVEL_LOW = 20;
    public static final int VIBRATOR_LEVEL_HI = 40;

    /**
     * Equals 1, so the only valid flag index is FLG_INDEX_VIBRATION (0).
     */
    public static final int FLG_INDEX_MAXNUM = FLG_INDEX_VIBRATION + 1;


    public static final int Z_MAX = 1000;

    /**
     * Z_MAX >> 1 = 500.
     */
    public static final int Z_MAX_HALF = Z_MAX >> 1;

    public static final int CLOUD_POS_Y = 100;



    public static final int SCREEN_RUNSTATE_RUN = 0;
    public static final int SCREEN_RUNSTATE_IN = 1;
    public static final int SCREEN_RUNSTATE_OUT = 2;
    public static final int SCREEN_RUNSTATE_DIRECT_OUT = 3;


    /**
     * Every screen id here falls between 1 and 84, below SCREEN_MAXNUM (100). SCREEN_NONE (10000)
     * lies far outside that range, so it can stand for no screen without colliding with a real id.
     */
    public static final int SCREEN_MAXNUM = 100;
    public static final int SCREEN_NONE = 10000;

    public static final int SCREEN_MENU_19_OVER = 1;
    public static final int SCREEN_MENU_COMPANYLOGO = 2;
    public static final int SCREEN_MENU_TITLE = 3;
    public static final int SCREEN_MENU_MAINMENU = 4;
    public static final int SCREEN_MENU_GAMEMENU = 5;
    public static final int SCREEN_MENU_ITEM_SHOP = 6;
    public static final int SCREEN_MENU_OPTION = 7;
    public static final int SCREEN_MENU_EXPLAIN = 8;
    public static final int SCREEN_MENU_MESSAGEBOX = 9;
    public static final int SCREEN_MENU_RANK = 10;
    public static final int SCREEN_MENU_GALLERY = 13;
    public static final int SCREEN_MENU_COMPBOX = 15;
    public static final int SCREEN_MENU_REWARDBOX = 16;
    public static final int SCREEN_MENU_WORKS = 20;
    public static final int SCREEN_MENU_PLAY_ITEM = 21;
    public static final int SCREEN_MENU_LANGUAGE_SEL = 25;
    public static final int SCREEN_MENU_AGREE = 30;
    public static final int SCREEN_POPUP_OK_CANCEL = 40;
    public static final int SCREEN_POPUP_OK = 41;
    public static final int SCREEN_PLAYGAME = 50;
    public static final int SCREEN_GMODE_SCENE_PROCESS = 60;
    public static final int SCREEN_NET_BUY_CASH = 80;
    public static final int SCREEN_NET_GIFT_BOX = 83;
    public static final int SCREEN_NET_RANKING = 84;


    public static final int SCREEN_UNLOAD_PRE = 0;
    public static final int SCREEN_PERSIST_PRE = 1;


    public static final int CANVAS_RUNSTATE_IN = 0;
    public static final int CANVAS_RUNSTATE_RUN = 1;
    public static final int CANVAS_RUNSTATE_OUT = 2;

    public static final int CANVASDATA_STACK_MAXNUM = 10;
    public static final int STORE_CANVAS_STACK_MAXNUM = 3;

    public static final int PAGE_FADE_SHORT_TICK = 3;
    public static final int PAGE_FADE_TICK = 5;
    public static final int PAGE_FADE_LONG_TICK = 15;

    /**
     * TOUCHAREA_MAXNUM and TOUCH_AREA_MAXNUM are both 5. The second is chained from TOUCH_AREA_4 +
     * 1, so it follows when areas are added; the first is a plain literal and does not.
     */
    public static final int TOUCHAREA_MAXNUM = 5;

    public static final int TOUCH_AREA_0 = 0;
    public static final int TOUCH_AREA_1 = TOUCH_AREA_0 + 1;
    public static final int TOUCH_AREA_2 = TOUCH_AREA_1 + 1;
    public static final int TOUCH_AREA_3 = TOUCH_AREA_2 + 1;
    public static final int TOUCH_AREA_4 = TOUCH_AREA_3 + 1;
    public static final int TOUCH_AREA_MAXNUM = TOUCH_AREA_4 + 1;

    public static final int TOUCHBUTTON_MAXNUM = 200;



    public static final int USEREVENT_MAXNUMBER = 10;

    public static final int NOTICE_STRING_ADD_MAXNUM = 5;

    public static final int COMM_POPUP_TEXT_OK = 0;
    public static final int COMM_POPUP_TEXT_YES =1;
    public static final int COMM_POPUP_TEXT_NO = 2;
    public static final int COMM_POPUP_TEXT_ARROW_RIGHT = 3;
    public static final int COMM_POPUP_TEXT_ARROW_LEFT = 4;
    public static final int COMM_POPUP_TEXT_ARROW_UP = 5;
    public static final int COMM_POPUP_TEXT_ARROW_DOWN = 6;
    public static final int COMM_POPUP_TEXT_NOTICE = 7;
    public static final int COMM_POPUP_TEXT_WARN = 8;
    public static final int COMM_POPUP_TEXT_BET = 9;
    public static final int COMM_POPUP_TEXT_YES_NO = 10;
    public static final int COMM_POPUP_TEXT_BET_NO = 11;


    public static final int COMM_POPUP_TEXT_MAXNUM = 10;

    public static final int SOUND_MAXVOLUME = 6;

    public static final int PLAYMODE_KIND_STORY = 0x00;
    public static final int PLAYMODE_KIND_INFINITY = 0x01;
    public static final int PLAYMODE_KIND_EVTMATCH = 0x02;

    /**
     * The two players are 0 and 1, so 1 - p switches to the other player.
     */
    public static final int PLAYER_MY = 0;
    public static final int PLAYER_COM = 1;

    public static final int PLAYERMODE_2 = 2;
    public static final int PLAYERMODE_3 = 3;

    public static final int GAME_PUSH_MAXNUMBER_EX = 3;
    public static final int GAME_PUSH_MAXNUMBER = 3;

    public static final int GAME_FOCUS_PLAY = 0;
    public static final int GAME_FOCUS_MY = 1;
    public static final int GAME_FOCUS_COM = 2;

    /**
     * Results start at 1, leaving 0 without a name.
     */
    public static final int GAME_RESULT_VICTORY = 1;
    public static final int GAME_RESULT_FAIL = 2;
    public static final int GAME_RESULT_DRAW = 3;

    /**
     * Difficulty levels from 0 to 4 in increasing order; GAME_DIFFICULTY_LEVEL_COUNT (5) is their
     * count.
     */
    public static final int GAME_DIFFICULTY_LEVEL_EASY = 0;
    public static final int GAME_DIFFICULTY_LEVEL_NORMAL = 1;
    public static final int GAME_DIFFICULTY_LEVEL_HARD = 2;
    public static final int GAME_DIFFICULTY_LEVEL_MORE_HARD = 3;
    public static final int GAME_DIFFICULTY_LEVEL_MOST_HARD = 4;
    public static final int GAME_DIFFICULTY_LEVEL_COUNT = 5;


    /**
     * Event ids from 55 to 93 are not declared in numeric order: the warning ids 69 to 73 and
     * EVENT_4CARD (90) appear later. Values 64, 84 and 85 have no name, so check the whole block
     * for a free value before adding one.
     */
    public static final int EVENT_FIRST_GO = 55;
    public static final int EVENT_NINECARD_COM = 56;
    public static final int EVENT_GO_STOP_COM = 57;
    public static final int EVENT_3GWANG = 58;
    public static final int EVENT_4GWANG = 59;
    public static final int EVENT_5GWANG = 60;
    public static final int EVENT_MISSION = 61;
    public static final int EVENT_MISSIONCLEAR = 62;
    public static final int EVENT_CHANCECLEAR = 63;

    public static final int EVENT_TICK_GODOLEE = 65;
    public static final int EVENT_TICK_CHUNGDAN = 66;
    public static final int EVENT_TICK_HONGDAN = 67;
    public static final int EVENT_TICK_CHODAN = 68;

    public static final int EVENT_FREE_GODOL = 74;		//무료 고도리 추천.
    public static final int EVENT_FREE_CHUNG = 75;		//무료 청단 추천.
    public static final int EVENT_FREE_HONG = 76;		//무료 홍단 추천.
    public static final int EVENT_FREE_CHO = 77;		//무료 초단 추천.
    public static final int EVENT_FREE_GWANG = 78;		//무료광 추천.
    public static final int EVENT_GO_STOP = 79;


    public static final int EVENT_GO_STOP_GO = 80;
    public static final int EVENT_GO_STOP_STOP = 81;

    public static final int EVENT_STOP = 82;


    public static final int EVENT_NAGARY = 83;

    public static final int EVENT_BBAK = 86;
    public static final int EVENT_FIRST_BBAK = 87;
    public static final int EVENT_STRIKE_BBAK = 88;
    public static final int EVENT_3_BBAK = 89;
    public static final int EVENT_EAT_BBAK_SELF = 91;
    public static final int EVENT_FORCE_GOBAK = 92;

    public static final int EVENT_WARNING_GODOL = 69;
    public static final int EVENT_WARNING_CHUNG = 70;
    public static final int EVENT_WARNING_HONG = 71;
    public static final int EVENT_WARNING_CHO = 72;
    public static final int EVENT_WARNING_GWANG = 73;


    public static final int EVENT_STAGEINFO = 93;
    public static final int EVENT_4CARD = 90;


    /**
     * Voice ids are 0 to 14, then 20, then 50 to 66, all below VOC_MAXNUM (100), the bound a table
     * indexed by them needs.
     */
    public static final int VOC_IMOT_LAUGH = 0;
    public static final int VOC_IMOT_BAD = 1;
    public static final int VOC_IMOT_GOOD = 2;
    public static final int VOC_IMOT_CRY = 3;
    public static final int VOC_IMOT_PROVOKE = 4;
    public static final int VOC_IMOT_SOFTLY = 5;
    public static final int VOC_BUY_INDUCT = 6;
    public static final int VOC_BUY_THANKS = 7;

    public static final int VOC_HELLOW = 8;
    public static final int VOC_THANKS = 9;

    public static final int VOC_BATTING_SUCCESS = 10;
    public static final int VOC_BATTING_FAIL = 11;
    public static final int VOC_CLOTH_TRANSPARENT = 12;
    public static final int VOC_CLOTH_STRIP = 13;
    public static final int VOC_BODY_TOUCH = 14;
    public static final int VOC_IMOT_TAKE_CARD = 20;

    public static final int VOC_PLAY_STOP = 50;
    public static final int VOC_PLAY_GO    =51 ;
    public static final int VOC_PLAY_BBAK     =52 ;			//빵
    public static final int VOC_PLAY_EAT_BBAK        =53 ;		//쪽(따닥)
    public static final int VOC_PLAY_TAKE_PEE      =54 ;		//피받기
    public static final int VOC_PLAY_TAKE_CARD        =55 ;		//카드먹기
    public static final int VOC_PLAY_GODORY    =56 ;



    public static final int VOC_PLAY_CHUNGDAN =					57;					//청단.
    public static final int VOC_PLAY_HONGDAN =						58;					//홍단.
    public static final int VOC_PLAY_CHODAN =						59;					//초단.
    public static final int VOC_PLAY_GWANG =						60;					//점수 - 광.
    public static final int VOC_PLAY_NAGARY =						61;
    public static final int VOC_PLAY_4CARD =						62;

    public static final int VOC_PLAY_SHAKE =						63;
    public static final int VOC_PLAY_START =						64;					//시작.

    public static final int VOC_PLAY_SLEEP_TOUCH =					65;

    public static final int VOC_PLAY_GO_PAK =						66;

    public static final int VOC_MAXNUM = 100;




    public static final int MINIMUM_SCORE = 7;
    public static final int WARNSTATE_RUN	= 0;
    public static final int WARNSTATE_YES	= 1;
    public static final int WARNSTATE_NO = 2;
    /**
     * Warning ids run from 0 to 21 without gaps (written in hex up to 9 and in decimal after
     * that), and WARN_MAXNUM (22) is their count.
     */
    public static final int WARN_GAME_EXIT = 0x00000000;
    public static final int WARN_PLAY_EXIT = 0x00000001;
    public static final int WARN_FINISH_STORY_MODE = 0x00000002;
    public static final int WARN_ALLIN_CHARGING_MONEY = 0x00000003;
    public static final int WARN_NO_PROCESS_LACK_CHIP = 0x00000004;
    public static final int WARN_NO_ENTER_THEMA      = 0x00000005;

    public static final int WARN_SAVED_GAME_SAVE_ALL = 0x00000006;
    public static final int WARN_SAVED_GAME_LOAD_CLOUD  = 0x00000007;
    public static final int WARN_SAVED_GAME_LOAD_SHARED = 0x00000008;
    public static final int WARN_START_ITEM_GIFT = 0x00000009;


    public static final int WARN_GAME_PUSH_MONEY = 10;

    public static final int WARN_NOT_SUPPORT_CURRENT = 11;

    public static final int WARN_REVIEW_REQUEST = 12;

    public static final int WARN_USER_INFO_ARGREE = 13;
    public static final int WARN_NOT_VERIFICATION_FILE = 14;
    public static final int WARN_NOTICE_ITEM_COMPLETE = 15;
    public static final int WARN_NOTICE_ITEM_FAIL = 16;

    public static final int WARN_NOT_CONNECT_NETWORK = 17;
    public static final int WARN_NOTICE_MONTH_BUY_OVER = 18;
    public static final int WARN_NOTICE_LACK_CHARGE_MONEY = 19;
    public static final int WARN_BEFORE_EVENT = 20;
    public static final int WARN_NOT_SUPPORT_BILLING = 21;
    public static final int WARN_MAXNUM = 22;





    /**
     * Both limits stay below Long.MAX_VALUE (9223372036854775807). HAVE_MAX_MONEY leaves
     * 1223372036854775808 of headroom, so adding a smaller amount to a value at that cap cannot
     * overflow a long. ENEMY_HAVE_MAX_MONEY is HAVE_MAX_MONEY / 10 rounded down.
     */
    public static final long ENEMY_HAVE_MAX_MONEY = 799999999999999999L;
    public static final long HAVE_MAX_MONEY = 7999999999999999999L;


    /**
     * Positions inside a game-data record, declared out of order and all below GAMEDATA_MAXLENGTH
     * (30): 0, 1, 5, 8, 10 to 13, 15, 18 to 21, 25 and 27.
     */
    public static final int GAMEDATA_CHECK_BYTE = 0;
    public static final int GAMEDATA_RUN_COUNT = GAMEDATA_CHECK_BYTE + 1;
    public static final int GAMEDATA_PLAY_ENTER_CNT = 8;
    public static final int GAMEDATA_STYLE_GAME_BOARD = 5;



    public static final int GAMEDATA_START_DAY = 12;

    public static final int GAMEDATA_ADULT_ABLE = 13;
    public static final int GAMEDATA_CUR_GAME = 15;
    public static final int GAMEDATA_START_MONTH = 11;
    public static final int GAMEDATA_START_YEAR = 10;
    public static final int GAMEDATA_BANNER_ID = 21;

    public static final int GAMEDATA_INFO_AGREE = 20;

    public static final int GAMEDATA_CHK_PROLOGUE = 18;

    /**
     * GAMEDATA_CHK_PROLOGUE + 1 = 19, the slot right after the prologue check.
     */
    public static final int GAMEDATA_CHK_EPILOGUE = GAMEDATA_CHK_PROLOGUE + 1;

    public static final int GAMEDATA_REVIEW_REQUEST = 25;

    public static final int GAMEDATA_OPEN_REWARD_CNT = 27;


    public static final int GAMEDATA_MAXLENGTH = 30;

    /**
     * Date field codes from 0 to 7, with DAY_TYPE_MAXNUM (8) as their count.
     */
    public static final int DAY_TYPE_YEAR = 0;
    public static final int DAY_TYPE_MONTH = 1;
    public static final int DAY_TYPE_DAY = 2;
    public static final int DAY_TYPE_HOUR = 3;
    public static final int DAY_TYPE_MINITE = 4;
    public static final int DAY_TYPE_SECOND = 5;
    public static final int DAY_TYPE_WEEK = 6;
    public static final int DAY_TYPE_DAYOFYEAR = 7;
    public static final int DAY_TYPE_MAXNUM = 8;



    /**
     * These index the language arrays at the top of the class; GAME_LANGUAGE_MAXNUM =
     * GAME_LANGUAGE_ENG + 1 = 2 equals their length.
     */
    public static final int GAME_LANGUAGE_KOR = 0x00;
    public static final int GAME_LANGUAGE_ENG = 0x01;
    public static final int GAME_LANGUAGE_MAXNUM = (GAME_LANGUAGE_ENG + 1);

    /**
     * A 720 x 1280 portrait layout with a 9:16 ratio, whose centre is at 360, 640.
     */
    public static final int SCREEN_WIDTH = 720 ;
    public static final int SCREEN_HEIGHT = 1280;

    public static final int LCD_KIND_320 = 0x000000;
    public static final int LCD_KIND_480 = 0x000001;
    public static final int LCD_KIND_640 = 0x000002;

    public static final int SCRIPT_DEF_LEN = 1;

    /**
     * Operator codes from 0 to 8. Codes 0 to 6 reappear as the low nibble of the
     * SCRIPT_CNT_LOW_CODE_ and SCRIPT_ARR_LOW_ arithmetic codes; for example, OPERATE_DIV (3) is
     * the low nibble of SCRIPT_CNT_LOW_CODE_DIV_CNT (0x23).
     */
    public static final int OPERATE_ADD = 0;
    public static final int OPERATE_SUB = 1;
    public static final int OPERATE_MUL = 2;
    public static final int OPERATE_DIV = 3;
    public static final int OPERATE_REM = 4;
    public static final int OPERATE_AND = 5;
    public static final int OPERATE_OR = 6;
    public static final int OPERATE_ANDAND = 7;
    public static final int OPERATE_OROR = 8;

    public static final int SCRIPT_END_INIT = 0;
    public static final int SCRIPT_END_MAIN = 1;
    public static final int SCRIPT_END_UPDATE = 2;


    /**
     * Jump sub-codes from 0 to 10 are declared out of order: SCRIPT_JUMP_LOW_PASS_END is 0x0a
     * although it appears before 0x06. All of them fit in the four bits of SCRIPT_LOW_CODE_MASK.
     */
    public static final int SCRIPT_JUMP_LOW_NORMAL_JUMP = 0x00;
    public static final int SCRIPT_JUMP_LOW_SUB_FUNC_JUMP = 0x01;
    public static final int SCRIPT_JUMP_LOW_CHOICE = 0x02;
    public static final int SCRIPT_JUMP_LOW_INIT_END = 0x03;
    public static final int SCRIPT_JUMP_LOW_MAIN_END = 0x04;
    public static final int SCRIPT_JUMP_LOW_UPDATE_END = 0x05;
    public static final int SCRIPT_JUMP_LOW_PASS_END = 0x0a;
    public static final int SCRIPT_JUMP_LOW_SELECT = 0x06;
    public static final int SCRIPT_JUMP_LOW_SCENE = 0x07;
    public static final int SCRIPT_JUMP_LOW_SUB_RETURN = 0x08;
    public static final int SCRIPT_JUMP_LOW_POPUP = 0x09;
    /**
     * Scene-load codes form a separate set that reuses 0 to 2, so a value has meaning only within
     * its own command.
     */
    public static final int SCRIPT_JUMP_SCENE_LOAD_CNT = 0x00;
    public static final int SCRIPT_JUMP_SCENE_LOAD_DEF = 0x01;
    public static final int SCRIPT_JUMP_SCENE_LOAD_PARAM = 0x02;
    public static final int SCRIPT_JUMP_POS_VAL_LEN = 2;
    /**
     * SCRIPT_JUMP_POS_VAL_LEN + 1 = 3, one more than the position value length.
     */
    public static final int SCRIPT_JUMP_CODE_LEN = (SCRIPT_JUMP_POS_VAL_LEN + 1);

    public static final int SCRIPT_MSG_LOW_FACE = 0x00;
    public static final int SCRIPT_MSG_LOW_CLOSE = 0x01;
    public static final int SCRIPT_MSG_LOW_OPEN = 0x02;
    public static final int SCRIPT_MSG_LOW_STRING = 0x03;
    public static final int SCRIPT_MSG_LOW_SETLINE = 0x04;
    public static final int SCRIPT_MSG_LOW_SETLINE_CURSYS = 0x05;
    public static final int SCRIPT_MSG_LOW_INCLINE = 0x06;
    public static final int SCRIPT_MSG_LOW_DECLINE = 0x07;
    public static final int SCRIPT_MSG_LOW_PAGE_WAIT = 0x08;

    public static final int SCRIPT_DRAW_DIRECT = 0x00;
    public static final int SCRIPT_DRAW_LOW_ON = 0x01;
    public static final int SCRIPT_DRAW_LOW_OFF = 0x02;
    public static final int SCRIPT_DRAW_LOW_OFF_ALL = 0x03;

    public static final int SCRIPT_DRAW_LOW_PIXELOP = 0x04;
    public static final int SCRIPT_DRAW_LOW_PIXELOP_NONE = 0x05;
    public static final int SCRIPT_DRAW_LOW_COLOR = 0x06;
    public static final int SCRIPT_DRAW_LOW_CLIP = 0x07;
    public static final int SCRIPT_DRAW_LOW_RESET_CLIP = 0x08;

    /**
     * Effect sub-codes from 0 to 3, with SCRIPT_EFFECT_LOW_MAXNUM (4) as their count.
     */
    public static final int SCRIPT_EFFECT_LOW_SHAKE_VIRT = 0x00;
    public static final int SCRIPT_EFFECT_LOW_SHAKE_HORZ = 0x01;
    public static final int SCRIPT_EFFECT_LOW_FADE_IN = 0x02;
    public static final int SCRIPT_EFFECT_LOW_FADE_OUT = 0x03;
    public static final int SCRIPT_EFFECT_LOW_MAXNUM = 0x04;

    /**
     * Animation sub-codes start at 1 and run to 0x0d (13), all within the low four bits; 0 has no
     * name.
     */
    public static final int SCRIPT_ANI_LOW_SET_ATTR = 0x01;
    public static final int SCRIPT_ANI_LOW_PAUSE = 0x02;
    public static final int SCRIPT_ANI_LOW_RESUME = 0x03;
    public static final int SCRIPT_ANI_LOW_LINK_PACK = 0x04;
    public static final int SCRIPT_ANI_LOW_LINK_LIST = 0x05;
    public static final int SCRIPT_ANI_LOW_UNLINK = 0x06;
    public static final int SCRIPT_ANI_LOW_SET_EDIT = 0x07;
    public static final int SCRIPT_ANI_LOW_SET_EDIT_ARRAY = 0x08;
    public static final int SCRIPT_ANI_LOW_SET_EDIT_SUB = 0x09;
    public static final int SCRIPT_ANI_LOW_SET_CHAR_ATTR = 0x0a;
    public static final int SCRIPT_ANI_LOW_SET_CHAR_EDIT = 0x0b;
    public static final int SCRIPT_ANI_LOW_SET_CHAR_EDIT_ARRAY = 0x0c;
    public static final int SCRIPT_ANI_LOW_SET_CHAR_EDIT_SUB = 0x0d;



    /**
     * SCRIPT_ETC_SOUND_KIND_MASK (0x03) keeps the sound kind in the low two bits, and
     * SCRIPT_ETC_SOUND_LOOP is bit 3 (0x08), outside that mask. So 0x09 is BGM with the loop bit
     * set, and 0x00 is an effect without it.
     */
    public static final int SCRIPT_ETC_SOUND_LOOP = 0x08;

    public static final int SCRIPT_ETC_SOUND_KIND_MASK = 0x03;
    public static final int SCRIPT_ETC_SOUND_EFFECT = 0x00;
    public static final int SCRIPT_ETC_SOUND_BGM = 0x01;

    public static final int SCRIPT_ETC_LOW_SOUND = 0x00;
    public static final int SCRIPT_ETC_LOW_EYE = 0x01;
    public static final int SCRIPT_ETC_LOW_KEY_WAIT = 0x02;
    public static final int SCRIPT_ETC_LOW_VIB = 0x03;
    public static final int SCRIPT_ETC_LOW_WAIT = 0x04;
    public static final int SCRIPT_ETC_LOW_EVENT = 0x05;
    public static final int SCRIPT_ETC_LOW_FILE = 0x06;
    public static final int SCRIPT_ETC_LOW_SYSFUNC = 0x07;

    /**
     * File sub-codes from 0 to 0x0a, each a single value within the low nibble.
     */
    public static final int SCRIPT_ETC_FILE_OPEN_READ = 0x00;
    public static final int SCRIPT_ETC_FILE_OPEN_WRITE = 0x01;
    public static final int SCRIPT_ETC_FILE_CLOSE = 0x02;
    public static final int SCRIPT_ETC_FILE_WRITE_CNT = 0x03;
    public static final int SCRIPT_ETC_FILE_LOAD_SP = 0x04;
    public static final int SCRIPT_ETC_FILE_LOAD_SP_CURSYS = 0x05;
    public static final int SCRIPT_ETC_FILE_FREE_SP = 0x06;
    public static final int SCRIPT_ETC_FILE_FREE_SP_CURSYS = 0x07;
    public static final int SCRIPT_ETC_FILE_SET_CUR = 0x08;
    public static final int SCRIPT_ETC_ANI_LOAD_CURSYS = 0x09;
    public static final int SCRIPT_ETC_ANI_FREE_CURSYS = 0x0a;

    /**
     * The single-operand counter codes 0 to 6 sit below 0x10, where the operator codes begin.
     */
    public static final int SCRIPT_CNT_LOW_CODE_INC = 0x00;
    public static final int SCRIPT_CNT_LOW_CODE_DEC = 0x01;
    public static final int SCRIPT_CNT_LOW_CODE_IN_DEF = 0x02;
    public static final int SCRIPT_CNT_LOW_CODE_IN_CNT = 0x03;
    public static final int SCRIPT_CNT_LOW_CODE_IN_PARAM = 0x04;

    public static final int SCRIPT_CNT_LOW_CODE_IN_ARR_DEF = 0x05;
    public static final int SCRIPT_CNT_LOW_CODE_IN_ARR_CNT = 0x06;

    public static final int SCRIPT_CNT_LOW_CODE_SUB_DEF = 0x11;
    public static final int SCRIPT_CNT_LOW_CODE_SUB_CNT = 0x21;
    public static final int SCRIPT_CNT_LOW_CODE_SUB_PARAM = 0x71;

    /**
     * Counter arithmetic codes split into two nibbles. The low nibble is the operator, matching
     * OPERATE_ADD (0) to OPERATE_OR (6); the high nibble is 0x1 for _DEF, 0x2 for _CNT and 0x7 for
     * _PARAM. For example, 0x73 has high nibble 7 and low nibble 3, giving
     * SCRIPT_CNT_LOW_CODE_DIV_PARAM. These codes reach 0x89, beyond SCRIPT_LOW_CODE_MASK (0x0f),
     * so they are not the low nibble of the opcode byte.
     */
    public static final int SCRIPT_CNT_LOW_CODE_ADD_DEF = 0x10;
    public static final int SCRIPT_CNT_LOW_CODE_ADD_CNT = 0x20;
    public static final int SCRIPT_CNT_LOW_CODE_ADD_PARAM = 0x70;

    public static final int SCRIPT_CNT_LOW_CODE_MUL_DEF = 0x12;
    public static final int SCRIPT_CNT_LOW_CODE_MUL_CNT = 0x22;
    public static final int SCRIPT_CNT_LOW_CODE_MUL_PARAM = 0x72;

    public static final int SCRIPT_CNT_LOW_CODE_DIV_DEF = 0x13;
    public static final int SCRIPT_CNT_LOW_CODE_DIV_CNT = 0x23;
    public static final int SCRIPT_CNT_LOW_CODE_DIV_PARAM = 0x73;

    public static final int SCRIPT_CNT_LOW_CODE_REM_DEF = 0x14;
    public static final int SCRIPT_CNT_LOW_CODE_REM_CNT = 0x24;
    public static final int SCRIPT_CNT_LOW_CODE_REM_PARAM = 0x74;

    public static final int SCRIPT_CNT_LOW_CODE_AND_DEF = 0x15;
    public static final int SCRIPT_CNT_LOW_CODE_AND_CNT = 0x25;
    public static final int SCRIPT_CNT_LOW_CODE_AND_PARAM = 0x75;

    public static final int SCRIPT_CNT_LOW_CODE_OR_DEF = 0x16;
    public static final int SCRIPT_CNT_LOW_CODE_OR_CNT = 0x26;
    public static final int SCRIPT_CNT_LOW_CODE_OR_PARAM = 0x76;


    // high nibble: 0x3 = cnt/def, 0x4 = def/cnt, 0x5 = cnt/cnt, 0x6 = def/def
    public static final int SCRIPT_CNT_LOW_CODE_SUB_DEF_CNT = 0x41;
    /**
     * Under the same split, 0x51 has high nibble 5 (cnt/cnt) and low nibble 1, the subtract
     * operator.
     */
    public static final int SCRIPT_CNT_LOW_CODE_SUB_CNT_CNT = 0x51;
    public static final int SCRIPT_CNT_LOW_CODE_SUB_CNT_DEF = 0x31;
    public static final int SCRIPT_CNT_LOW_CODE_SUB_DEF_DEF = 0x61;

    public static final int SCRIPT_CNT_LOW_CODE_ADD_DEF_CNT = 0x40;
    public static final int SCRIPT_CNT_LOW_CODE_ADD_CNT_CNT = 0x50;
    public static final int SCRIPT_CNT_LOW_CODE_ADD_CNT_DEF = 0x30;
    public static final int SCRIPT_CNT_LOW_CODE_ADD_DEF_DEF = 0x60;

    public static final int SCRIPT_CNT_LOW_CODE_MUL_DEF_CNT = 0x42;
    public static final int SCRIPT_CNT_LOW_CODE_MUL_CNT_CNT = 0x52;
    public static final int SCRIPT_CNT_LOW_CODE_MUL_CNT_DEF = 0x32;
    public static final int SCRIPT_CNT_LOW_CODE_MUL_DEF_DEF = 0x62;


    public static final int SCRIPT_CNT_LOW_CODE_DIV_DEF_CNT = 0x43;
    public static final int SCRIPT_CNT_LOW_CODE_DIV_CNT_CNT = 0x53;
    public static final int SCRIPT_CNT_LOW_CODE_DIV_CNT_DEF = 0x33;
    public static final int SCRIPT_CNT_LOW_CODE_DIV_DEF_DEF = 0x63;

    public static final int SCRIPT_CNT_LOW_CODE_REM_DEF_CNT = 0x44;
    public static final int SCRIPT_CNT_LOW_CODE_REM_CNT_CNT = 0x54;
    public static final int SCRIPT_CNT_LOW_CODE_REM_CNT_DEF = 0x34;
    public static final int SCRIPT_CNT_LOW_CODE_REM_DEF_DEF = 0x64;

    public static final int SCRIPT_CNT_LOW_CODE_AND_DEF_CNT = 0x45;
    public static final int SCRIPT_CNT_LOW_CODE_AND_CNT_CNT = 0x55;
    public static final int SCRIPT_CNT_LOW_CODE_AND_CNT_DEF = 0x35;
    public static final int SCRIPT_CNT_LOW_CODE_AND_DEF_DEF = 0x65;

    public static final int SCRIPT_CNT_LOW_CODE_OR_DEF_CNT = 0x46;
    public static final int SCRIPT_CNT_LOW_CODE_OR_CNT_CNT = 0x56;
    public static final int SCRIPT_CNT_LOW_CODE_OR_CNT_DEF = 0x36;
    public static final int SCRIPT_CNT_LOW_CODE_OR_DEF_DEF = 0x66;

    /**
     * From 0x80 upward the codes do not follow the nibble scheme; each value names its own
     * command, and 0x86 is declared after 0x87.
     */
    public static final int SCRIPT_CNT_LOW_CODE_RAND_TWO = 0x80;
    public static final int SCRIPT_CNT_LOW_CODE_RAND_DEF = 0x81;
    public static final int SCRIPT_CNT_LOW_CODE_RAND_CNT = 0x82;

    public static final int SCRIPT_CNT_LOW_CODE_FILE_READ_CNT = 0x83;

    public static final int SCRIPT_CNT_LOW_CODE_FILE_GET_LINE = 0x84;
    public static final int SCRIPT_CNT_LOW_CODE_FILE_GET_LINE_CURSYS = 0x85;

    public static final int SCRIPT_CNT_LOW_CODE_IN_OBJ_ATTR = 0x87;

    public static final int SCRIPT_CNT_LOW_CODE_RETURN_SYSFUNC = 0x86;

    public static final int SCRIPT_CNT_LOW_CODE_IN_ANI_ATTR = 0x68;

    public static final int SCRIPT_CNT_LOW_CODE_IN_CHA_ATTR = 0x89;

    /**
     * Array codes use the same nibble split. High nibbles 0 and 3 are loads whose low nibble picks
     * the source: 0 def, 1 cnt, 2 param. High nibbles 1, 2, 4 and 5 are the DEF_..._DEF,
     * DEF_..._CNT, CNT_..._DEF and CNT_..._CNT forms, with the operator in the low nibble; for
     * example, 0x43 is SCRIPT_ARR_LOW_CNT_DIV_DEF.
     */
    public static final int SCRIPT_ARR_LOW_DEF_IN_DEF = 0x00;
    public static final int SCRIPT_ARR_LOW_DEF_IN_CNT = 0x01;
    public static final int SCRIPT_ARR_LOW_DEF_IN_PARAM = 0x02;

    public static final int SCRIPT_ARR_LOW_DEF_ADD_DEF = 0x10;
    public static final int SCRIPT_ARR_LOW_DEF_SUB_DEF = 0x11;
    public static final int SCRIPT_ARR_LOW_DEF_MUL_DEF = 0x12;
    public static final int SCRIPT_ARR_LOW_DEF_DIV_DEF = 0x13;
    public static final int SCRIPT_ARR_LOW_DEF_REM_DEF = 0x14;
    public static final int SCRIPT_ARR_LOW_DEF_AND_DEF = 0x15;
    public static final int SCRIPT_ARR_LOW_DEF_OR_DEF = 0x16;

    public static final int SCRIPT_ARR_LOW_DEF_ADD_CNT = 0x20;
    public static final int SCRIPT_ARR_LOW_DEF_SUB_CNT = 0x21;
    public static final int SCRIPT_ARR_LOW_DEF_MUL_CNT = 0x22;
    public static final int SCRIPT_ARR_LOW_DEF_DIV_CNT = 0x23;
    public static final int SCRIPT_ARR_LOW_DEF_REM_CNT = 0x24;
    public static final int SCRIPT_ARR_LOW_DEF_AND_CNT = 0x25;
    public static final int SCRIPT_ARR_LOW_DEF_OR_CNT = 0x26;

    public static final int SCRIPT_ARR_LOW_CNT_IN_DEF = 0x30;
    public static final int SCRIPT_ARR_LOW_CNT_IN_CNT = 0x31;
    public static final int SCRIPT_ARR_LOW_CNT_IN_PARAM = 0x32;

    public static final int SCRIPT_ARR_LOW_CNT_ADD_DEF = 0x40;
    public static final int SCRIPT_ARR_LOW_CNT_SUB_DEF = 0x41;
    public static final int SCRIPT_ARR_LOW_CNT_MUL_DEF = 0x42;
    public static final int SCRIPT_ARR_LOW_CNT_DIV_DEF = 0x43;
    public static final int SCRIPT_ARR_LOW_CNT_REM_DEF = 0x44;
    public static final int SCRIPT_ARR_LOW_CNT_AND_DEF = 0x45;
    public static final int SCRIPT_ARR_LOW_CNT_OR_DEF = 0x46;

    public static final int SCRIPT_ARR_LOW_CNT_ADD_CNT = 0x50;
    public static final int SCRIPT_ARR_LOW_CNT_SUB_CNT = 0x51;
    public static final int SCRIPT_ARR_LOW_CNT_MUL_CNT = 0x52;
    public static final int SCRIPT_ARR_LOW_CNT_DIV_CNT = 0x53;
    public static final int SCRIPT_ARR_LOW_CNT_REM_CNT = 0x54;
    public static final int SCRIPT_ARR_LOW_CNT_AND_CNT = 0x55;
    public static final int SCRIPT_ARR_LOW_CNT_OR_CNT = 0x56;

    public static final int SCRIPT_FLG_LOW_CODE_ON = 0x00;
    public static final int SCRIPT_FLG_LOW_CODE_OFF = 0x01;
    public static final int SCRIPT_FLG_LOW_CODE_IN = 0x02;
    public static final int SCRIPT_FLG_LOW_CODE_NOT = 0x03;
    public static final int SCRIPT_FLG_LOW_CODE_IN_CNT = 0x04;
    public static final int SCRIPT_FLG_LOW_CODE_NOT_CNT = 0x05;

    public static final int SCRIPT_FLG_LOW_LOCAL_GAP = 0x06;

    /**
     * Each local flag code is its base code plus SCRIPT_FLG_LOW_LOCAL_GAP (6): ON_LOCAL is 6 and
     * OFF_LOCAL 7, up to NOT_CNT_LOCAL at 11. The local set 6 to 11 therefore sits directly after
     * the base set 0 to 5 without overlap.
     */
    public static final int SCRIPT_FLG_LOW_CODE_ON_LOCAL = SCRIPT_FLG_LOW_CODE_ON + SCRIPT_FLG_LOW_LOCAL_GAP;
    public static final int SCRIPT_FLG_LOW_CODE_OFF_LOCAL = SCRIPT_FLG_LOW_CODE_OFF + SCRIPT_FLG_LOW_LOCAL_GAP;
    public static final int SCRIPT_FLG_LOW_CODE_IN_LOCAL = SCRIPT_FLG_LOW_CODE_IN + SCRIPT_FLG_LOW_LOCAL_GAP;
    public static final int SCRIPT_FLG_LOW_CODE_NOT_LOCAL = SCRIPT_FLG_LOW_CODE_NOT + SCRIPT_FLG_LOW_LOCAL_GAP;
    public static final int SCRIPT_FLG_LOW_CODE_IN_CNT_LOCAL = SCRIPT_FLG_LOW_CODE_IN_CNT + SCRIPT_FLG_LOW_LOCAL_GAP;
    public static final int SCRIPT_FLG_LOW_CODE_NOT_CNT_LOCAL = SCRIPT_FLG_LOW_CODE_NOT_CNT + SCRIPT_FLG_LOW_LOCAL_GAP;

    public static final int SCRIPT_OBJ_LOW_ATTR = 0x00;
    public static final int SCRIPT_OBJ_LOW_SET = 0x01;
    public static final int SCRIPT_OBJ_LOW_ARRAY = 0x02;
    public static final int SCRIPT_OBJ_LOW_CUR_WRAP = 0x03;
    public static final int SCRIPT_OBJ_LOW_CHAR_ATTR = 0x04;
    public static final int SCRIPT_OBJ_LOW_WRAP_ATTR = 0x05;
    public static final int SCRIPT_OBJ_LOW_WRAP_PART_ATTR = 0x06;


    /**
     * Object sub-codes reuse values across groups: SCRIPT_OBJ_LOW_FRAME, SCRIPT_OBJ_LOW_ARRAY and
     * SCRIPT_OBJ_LOW_LOAD are all 2, and SCRIPT_OBJ_LOW_FREE shares 3 with
     * SCRIPT_OBJ_LOW_CUR_WRAP. A code therefore has meaning only together with the command it
     * follows.
     */
    public static final int SCRIPT_OBJ_LOW_FRAME = SCRIPT_OBJ_LOW_ARRAY;

    public static final int SCRIPT_OBJ_LOW_FREE = 0x03;
    public static final int SCRIPT_OBJ_LOW_FREE_ARRAY = 0x04;
    public static final int SCRIPT_OBJ_LOW_LOAD = 0x02;

    public static final int SCRIPT_OBJ_LOW_LOAD_CHA = 0x02;




    /**
     * Load kinds take 0 to 4 in a different order from OBJTYPE_KIND_: image is 0 here but 2 there.
     * So the two sets cannot stand in for each other without a mapping.
     */
    public static final int SCRIPT_OBJ_LOW_LOAD_OBJ = 0x01;
    public static final int SCRIPT_OBJ_LOW_LOAD_IMG = 0x00;

    public static final int SCRIPT_OBJ_LOW_LOAD_TXT = 0x03;
    public static final int SCRIPT_OBJ_LOW_LOAD_EFF = 0x04;


    public static final int SCRIPT_OBJ_LOW_TICK_PLAY = 0x01;
    public static final int SCRIPT_OBJ_LOW_SET_EDIT = 0x05;
    public static final int SCRIPT_OBJ_LOW_SET_EDIT_ARRAY = 0x06;
    public static final int SCRIPT_OBJ_LOW_FILE_LINE_TOTAL = 0x00;
    public static final int SCRIPT_OBJ_LOW_FILE_LINE_CUR = 0x00;
    public static final int SCRIPT_OBJ_LOW_FILE_LENGTH = 0x00;

    /**
     * From SCRIPT_OA_POS_X (0) to SCRIPT_OA_SOUND_PARAM (48), each attribute code equals the
     * KEYVALUE_ index of the same name; for example, SCRIPT_OA_IMG_CLIP_X and KEYVALUE_IMG_CLIP_X
     * are both 21 (0x15). SCRIPT_OA_FLIP (5) is declared after SCRIPT_OA_ROTATE (6) but keeps that
     * same numbering.
     */
    public static final int SCRIPT_OA_POS_X = 0x00;
    public static final int SCRIPT_OA_POS_Y = 0x01;
    public static final int SCRIPT_OA_POS_Z = 0x02;
    public static final int SCRIPT_OA_SCALE_X = 0x03;
    public static final int SCRIPT_OA_SCALE_Y = 0x04;
    public static final int SCRIPT_OA_ROTATE = 0x06;
    public static final int SCRIPT_OA_FLIP = 0x05;
    public static final int SCRIPT_OA_VISIBLE = 0x07;
    public static final int SCRIPT_OA_PIXEL_KIND = 0x08;
    public static final int SCRIPT_OA_PIXEL_VALUE = 0x09;
    public static final int SCRIPT_OA_PIXEL_COLOR = 0x0a;


    public static final int SCRIPT_OA_ANCHOR_X = 0x0b;
    public static final int SCRIPT_OA_ANCHOR_Y = 0x0c;
    public static final int SCRIPT_OA_SHEAR_X = 0x0d;
    public static final int SCRIPT_OA_SHEAR_Y = 0x0e;


    public static final int SCRIPT_OA_PERSPECT_H = 0x0f;
    public static final int SCRIPT_OA_PERSPECT_V = 0x10;

    public static final int SCRIPT_OA_IMG_INDEX = 0x11;
    public static final int SCRIPT_OA_IMG_PARTINDEX = 0x12;
    public static final int SCRIPT_OA_IMG_PALETTE =	0x13;
    public static final int SCRIPT_OA_IMG_ALPHAINDEX = 0x14;
    public static final int SCRIPT_OA_IMG_CLIP_X = 0x15;
    public static final int SCRIPT_OA_IMG_CLIP_Y = 0x16;
    public static final int SCRIPT_OA_IMG_CLIP_WIDTH = 0x17;
    public static final int SCRIPT_OA_IMG_CLIP_HEIGHT = 0x18;
    public static final int SCRIPT_OA_DEPTH	= 0x19;
    public static final int SCRIPT_OA_ROUND	= 0x1a;
    /**
     * Shares 0x1a with SCRIPT_OA_ROUND; like the character and font codes below, it reuses a slot
     * whose meaning depends on the kind of object being addressed.
     */
    public static final int SCRIPT_OA_CAMERA_INDEX = 0x1a;


    public static final int SCRIPT_OA_PIXEL_2_KIND = 0x1b;
    public static final int SCRIPT_OA_PIXEL_2_VALUE	= 0x1c;
    public static final int SCRIPT_OA_PIXEL_2_COLOR	= 0x1d;


    public static final int SCRIPT_OA_LINE_START_X = 0x1e;
    public static final int SCRIPT_OA_LINE_START_Y = 0x1f;
    public static final int SCRIPT_OA_LINE_END_X = 0x20;
    public static final int SCRIPT_OA_LINE_END_Y = 0x21;

    public static final int SCRIPT_OA_VERTEX_1_X = 0x22;
    public static final int SCRIPT_OA_VERTEX_1_Y = 0x23;
    public static final int SCRIPT_OA_VERTEX_2_X = 0x24;
    public static final int SCRIPT_OA_VERTEX_2_Y = 0x25;
    public static final int SCRIPT_OA_VERTEX_3_X = 0x26;
    public static final int SCRIPT_OA_VERTEX_3_Y = 0x27;
    public static final int SCRIPT_OA_VERTEX_4_X = 0x28;
    public static final int SCRIPT_OA_VERTEX_4_Y = 0x29;


    public static final int SCRIPT_OA_ACTION_INDEX = 0x2a;

    /**
     * SCRIPT_OA_ACTION_INDEX, SCRIPT_OA_CHARA_MOTION and SCRIPT_OA_FONT_TEXT_INDEX are all 0x2a
     * (42).
     */
    public static final int SCRIPT_OA_CHARA_MOTION = 0x2a;

    public static final int SCRIPT_OA_FONT_TEXT_INDEX = 0x2a;


    /**
     * Character attributes reuse existing slots: face is 0x13 (the palette slot), effect is 0x0e
     * (shear Y), accessory is 0x0d (shear X) and cloth is 0x14 (the alpha-index slot).
     */
    public static final int SCRIPT_OA_CHARA_FACE = 0x13;


    public static final int SCRIPT_OA_CHARA_EFFECT = 0x0e;


    public static final int SCRIPT_OA_CHARA_ACCESORY = 0x0d;

    public static final int SCRIPT_OA_CHARA_CLOTH = 0x14;

    /**
     * Font attributes reuse slots too: range start and length take the line-start pair 0x1e and
     * 0x1f, height shares 0x13 and style shares 0x14.
     */
    public static final int SCRIPT_OA_FONT_RANGE_START = 0x1e;
    public static final int SCRIPT_OA_FONT_RANGE_LEN = 0x1f;
    public static final int SCRIPT_OA_FONT_HEIGHT = 0x13;
    public static final int SCRIPT_OA_FONT_STYLE = 0x14;

    public static final int SCRIPT_OA_POS_OFFSET_X = 0X2b;
    public static final int SCRIPT_OA_POS_OFFSET_Y = 0X2c;

    public static final int SCRIPT_OA_SCRIPT = 0x2d;

    public static final int SCRIPT_OA_SCRIPT_PARAM = SCRIPT_OA_SCRIPT + 1;

    public static final int SCRIPT_OA_SOUND = SCRIPT_OA_SCRIPT_PARAM + 1;

    public static final int SCRIPT_OA_SOUND_PARAM = SCRIPT_OA_SOUND + 1;

    /**
     * SCRIPT_OA_TICK is SCRIPT_OA_SOUND_PARAM + 3 = 51 and SCRIPT_OA_RENDER_QUALRITY is + 2 = 50,
     * leaving 49 without a name; SCRIPT_OA_MAXNUM = 52 is one past the highest code.
     */
    public static final int SCRIPT_OA_TICK = SCRIPT_OA_SOUND_PARAM + 3;

    public static final int SCRIPT_OA_RENDER_QUALRITY = SCRIPT_OA_SOUND_PARAM + 2;

    public static final int SCRIPT_OA_MAXNUM = SCRIPT_OA_TICK + 1;

    /**
     * An opcode byte splits into a high nibble (SCRIPT_HI_CODE_MASK, 0xf0) that picks the command
     * group and a low nibble (SCRIPT_LOW_CODE_MASK, 0x0f) that picks the sub-command. For example,
     * 0xa3 & 0xf0 = 0xa0 is SCRIPT_HI_CODE_DRAW, and 0xa3 & 0x0f = 3 is SCRIPT_DRAW_LOW_OFF_ALL.
     */
    public static final int SCRIPT_LOW_CODE_MASK = 0x0f;
    public static final int SCRIPT_STRING_CODE_MASK = 0xf0;

    public static final int SCRIPT_STRING_TYPE_LOW_CODE_MASK = 0x0f;

    /**
     * The top bit 0x80 is set in every SCRIPT_STRING_..._HI_CODE value (0x80, 0x90, 0xa0, 0xc0 and
     * 0xf0). The command groups from SCRIPT_HI_CODE_OBJ (0x80) upward also have it set, so the bit
     * alone does not separate the two code families.
     */
    public static final int SCRIPT_STRING_CODE_FLG = 0x80;


    /**
     * Command groups by high nibble: 0x00 flag, 0x10 counter, 0x20 array, 0x30 etc, 0x40 effect,
     * 0x50 jump, 0x60 message, 0x70 param, 0x80 object, 0x90 if, 0xa0 draw, 0xb0 animation and
     * 0xe0 game. Nibbles 0xc, 0xd and 0xf have no group.
     */
    public static final int SCRIPT_HI_CODE_MASK =	0xf0;
    public static final int SCRIPT_HI_CODE_FLG = 0x00 << 0x04;
    public static final int SCRIPT_HI_CODE_COUNTER = 0x01 << 0x04;
    public static final int SCRIPT_HI_CODE_ARRAY = 0x02 << 0x04;
    public static final int SCRIPT_HI_CODE_JUMP = 0x05 << 0x04;
    public static final int SCRIPT_HI_CODE_IF = 0x09 << 0x04;
    public static final int SCRIPT_HI_CODE_OBJ = 0x08 << 0x04;
    public static final int SCRIPT_HI_CODE_DRAW = 0x0a << 0x04;
    public static final int SCRIPT_HI_CODE_ANI = 0x0b << 0x04;
    public static final int SCRIPT_HI_CODE_MSG = 0x06 << 0x04;
    public static final int SCRIPT_HI_CODE_PARAM = 0x07 << 0x04;
    public static final int SCRIPT_HI_CODE_EFFECT = 0x04 << 0x04;
    public static final int SCRIPT_HI_CODE_ETC = 0x03 << 0x04;

    public static final int SCRIPT_HI_CODE_GAME = 0x0e << 0x04;

    public static final int SCRIPT_STRING_EFFECT_HI_CODE = 0x0a << 0x04;
    public static final int SCRIPT_STRING_STYLE_HI_CODE	= 0x09 << 0x04;
    public static final int SCRIPT_STRING_NEXT_LINE_HI_CODE	= 0x0c << 0x04;

    public static final int SCRIPT_STRING_IN_STRING_LOAD_HI_CODE = 0x0f << 0x04;
    public static final int SCRIPT_STRING_COLOR_HI_CODE =	0x08 << 0x04;

    public static final int SCRIPT_STRING_COLOR_LOW_CODE_FORE_COLOR = 0x00;
    public static final int SCRIPT_STRING_COLOR_LOW_CODE_BACK_COLOR = 0x01;
    public static final int SCRIPT_STRING_COLOR_LOW_CODE_IN_COLOR_SET = 0x02;

    public static final int SCRIPT_STRING_STYLE_SYSTEM_SMALL = 0x00;
    public static final int SCRIPT_STRING_STYLE_SYSTEM_LARGE = 0x01;

    public static final int SCRIPT_STRING_IN_STRING_LOW_CODE_DEF = 0x00;
    public static final int SCRIPT_STRING_IN_STRING_LOW_CODE_CNT = 0x01;
    public static final int SCRIPT_STRING_IN_STRING_LOW_CODE_IN_PARAM = 0x02;

    public static final int SCRIPT_STRING_IN_STRING_TYPE_NUM = 0x00;
    public static final int SCRIPT_STRING_IN_STRING_TYPE_CHARA_NAME	= 0x01;
    public static final int SCRIPT_STRING_IN_STRING_TYPE_ITEM_NAME	= 0x02;
    public static final int SCRIPT_STRING_IN_STRING_TYPE_SKILL_NAME	= 0x03;
    public static final int SCRIPT_STRING_IN_STRING_TYPE_ITEM_MSG = 0x04;
    public static final int SCRIPT_STRING_IN_STRING_TYPE_SKILL_MSG = 0x05;

    public static final int SCRIPT_STRING_IN_STRING_TYPE_TOWN_NAME	= 0x06;
    public static final int SCRIPT_STRING_IN_STRING_TYPE_ENE_NAME = 0x07;

    public static final int SCRIPT_STRING_IN_STRING_TYPE_BGM = 0x08;
    public static final int SCRIPT_STRING_IN_STRING_TYPE_SE	= 0x09;


    /**
     * A comparison fits in the low three bits (SCRIPT_IF_OPERATOR_MASK, 0x07) and the operand
     * kinds in the high nibble (SCRIPT_IF_PARAM_MASK, 0xf0), so one byte holds both: 0x43 decodes
     * to SCRIPT_IF_PARAM_CNT_x_CNT with SCRIPT_IF_OPERATOR_LESS_EQUAL.
     */
    public static final int SCRIPT_IF_OPERATOR_EQUAL = 0x00;
    public static final int SCRIPT_IF_OPERATOR_NOT_EQUAL = 0x01;
    public static final int SCRIPT_IF_OPERATOR_LESS = 0x02;
    public static final int SCRIPT_IF_OPERATOR_LESS_EQUAL =	0x03;
    public static final int SCRIPT_IF_OPERATOR_GREATER = 0x04;
    public static final int SCRIPT_IF_OPERATOR_GREATER_EQUAL = 0x05;
    public static final int SCRIPT_IF_OPERATOR_MASK	= 0x07;



    /**
     * Flag comparisons reuse the values 0 to 3 in the same low bits, so they overlap the ordering
     * operators above.
     */
    public static final int SCRIPT_IF_OPERATOR_FLG_ON = 0x00;
    public static final int SCRIPT_IF_OPERATOR_FLG_OFF = 0x01;
    public static final int SCRIPT_IF_OPERATOR_FLG_EQUAL =	0x02;
    public static final int SCRIPT_IF_OPERATOR_FLG_NOT_EQUAL = 0x03;


    public static final int SCRIPT_IF_PARAM_MASK = 0xf0;
    public static final int SCRIPT_IF_PARAM_FLG = 0x00 << 0x04;
    public static final int SCRIPT_IF_PARAM_FLG_FLG_x_FLG = 0x01 << 0x04;
    public static final int SCRIPT_IF_PARAM_FLG_FLG_x_DEF =	0x02 << 0x04;
    public static final int SCRIPT_IF_PARAM_CNT_x_DEF =	0x03 << 0x04;
    public static final int SCRIPT_IF_PARAM_CNT_x_CNT =	0x04 << 0x04;
    public static final int SCRIPT_IF_PARAM_PARAM_x_DEF = 0x05 << 0x04;
    public static final int SCRIPT_IF_PARAM_PARAM_x_CNT = 0x06 << 0x04;
    public static final int SCRIPT_IF_PARAM_PARAM_x_PARAM =	0x07 << 0x04;


    /**
     * Parameter numbers fall into bands: system 0 to 5, keys 16 to 19, touch 20 to 25, manage 32
     * to 35, SCRIPT_PARAM_GET_VALUE at 48, SCRIPT_PARAM_CHARA_DATA at 64 (34 + 30), and speech 160
     * to 169.
     */
    public static final int SCRIPT_PARAM_SYSTEM = 0;
    public static final int SCRIPT_PARAM_CHARA_DATA =  34 + 30;

    public static final int SCRIPT_PARAM_ETC_SPEECH_LINE_CUR = 161;

    public static final int SCRIPT_PARAM_ETC_SPEECH_LINE_TOTAL = 162;

    public static final int SCRIPT_PARAM_ETC_SPEECH_LINE_TICK = 163;

    public static final int SCRIPT_PARAM_ETC_SPEECH_WORD_CUR = 164;

    public static final int SCRIPT_PARAM_ETC_SPEECH_WORD_TOTAL = 165;

    public static final int SCRIPT_PARAM_ETC_SPEECH_LINE_STATE = 166;

    public static final int SCRIPT_PARAM_ETC_SPEECH_LINE_STATE_TICK = 167;

    public static final int SCRIPT_PARAM_ETC_SPEECH_LINE_CHARACTER_CUR = 168;


    public static final int SCRIPT_PARAM_ETC_SPEECH_LINE_CHARACTER_FACE_CUR = 169;



    /**
     * SCRIPT_PARAM_ETC_SPEECH_DONE and SCRIPT_PARAM_IN_PARAM below are both 160, directly before
     * the speech values 161 to 169.
     */
    public static final int SCRIPT_PARAM_ETC_SPEECH_DONE = 160;


    public static final int SCRIPT_PARAM_IN_PARAM = 160;

    public static final int SCRIPT_PARAM_GET_VALUE =  48;

    public static final int SCRIPT_PARAM_KIND_MAXNUM = 6;
    public static final int SCRIPT_PARAM_LOW_GET = 0;
    public static final int SCRIPT_PARAM_LOW_SET = 1;

    public static final int SCRIPT_PARAM_MANAGE_FLOW =  32;
    public static final int SCRIPT_PARAM_MANAGE_RUNTYPE = 33;
    public static final int SCRIPT_PARAM_MANAGE_CODEDATA_RUNTYPE = 34;
    public static final int SCRIPT_PARAM_MANAGE_CODEDATA_WAIT_TIME = 35;


    public static final int SCRIPT_PARAM_KEY_PRESS = 16;
    public static final int SCRIPT_PARAM_KEY_RELEASE = 19;
    public static final int SCRIPT_PARAM_KEY_PRESS_ONCE = 17;
    /**
     * An alias with the same number as SCRIPT_PARAM_KEY_PRESS (16).
     */
    public static final int SCRIPT_PARAM_KEY_TOUCH = SCRIPT_PARAM_KEY_PRESS;
    public static final int SCRIPT_PARAM_KEY_PRESS_STATE = 18;


    public static final int SCRIPT_PARAM_TOUCH_PRESS = 20;
    public static final int SCRIPT_PARAM_TOUCH_PRESS_ONCE = 21;
    public static final int SCRIPT_PARAM_TOUCH_DRAG = 22;
    public static final int SCRIPT_PARAM_TOUCH_RELEASE = 23;
    public static final int SCRIPT_PARAM_TOUCH_X = 24;
    public static final int SCRIPT_PARAM_TOUCH_Y = 25;






    /**
     * System parameter numbers 0, 1, 2, 4 and 5; 3 has no name.
     */
    public static final int SCRIPT_PARAM_SYSTEM_SOUND_VOLUME = 0;

    public static final int SCRIPT_PARAM_SYSTEM_GAME_SPEED = 1;
    public static final int SCRIPT_PARAM_SYSTEM_VIBRATION = 2;
    public static final int SCRIPT_PARAM_SYSTEM_SOUND_PLAYING = 4;
    public static final int SCRIPT_PARAM_SYSTEM_SOUND_BGM_PLAYING = 5;


    /**
     * Character attribute kinds from 0 to 4. The matching SCRIPT_OA_CHARA_ codes use other numbers
     * (motion 0x2a, cloth 0x14, face 0x13, accessory 0x0d, effect 0x0e), so converting between the
     * two sets needs an explicit mapping.
     */
    public static final int SCRIPT_CATTR_MOTION = 0;
    public static final int SCRIPT_CATTR_CLOTH = 1;
    public static final int SCRIPT_CATTR_FACE = 2;
    public static final int SCRIPT_CATTR_ACCESORY = 3;
    public static final int SCRIPT_CATTR_EFFECT = 4;


    public static final int SCRIPT_CODE_KIND_BASE = 0x00;
    public static final int SCRIPT_CODE_KIND_OBJ = 0x01;

    public static final int SCRIPT_CODE_KIND_CANVAS = 0x02;

    public static final int SCRIPT_RUN_TYPE_NONE = 0;
    public static final int SCRIPT_RUN_TYPE_SCENE = 1;
    public static final int SCRIPT_RUN_TYPE_KEY_WAIT = 2;
    public static final int SCRIPT_RUN_TYPE_SPEECH_KEY_WAIT = 3;
    public static final int SCRIPT_RUN_TYPE_CHOOSE = 4;
    public static final int SCRIPT_RUN_TYPE_POPUP = 5;

    public static final int SCRIPT_SPEECH_SET = 0;

    public static final int SPEECH_SET_SCENE_TYPE = 0;

    /**
     * Finished speech is marked by the negative value -1, while 0 is the state before start.
     */
    public static final int SPEECH_STATE_BEFORE_START = 0;
    public static final int SPEECH_STATE_SPEECH_DONE = -1;

    /**
     * Named positions 0 to 3 inside a command record of SPEECH_CMD_IDX_MAXNUM (15) entries;
     * positions 4 to 14 have no name here.
     */
    public static final int SPEECH_CMD_IDX_WHEN = 0;
    public static final int SPEECH_CMD_IDX_CHARA = 1;
    public static final int SPEECH_CMD_IDX_DIR = 2;
    public static final int SPEECH_CMD_IDX_ACT = 3;
    public static final int SPEECH_CMD_IDX_MAXNUM = 15;

    public static final int SPEECH_CMD_MAXNUM = 30;
    public static final int SPEECH_CMD_SCRIPT_MAXNUM = 5;

    public static final int SPEECH_LAYER_KIND_CAMERA = 0;
    public static final int SPEECH_LAYER_KIND_LAYER = 1;
    public static final int SPEECH_LAYER_KIND_CHARACTER = 2;

    public static final int SPEECH_CAMERA_WORK_MOVE = 0;
    public static final int SPEECH_CAMERA_WORK_ROTATE = 1;
    public static final int SPEECH_CAMERA_WORK_PIXEL = 2;

    /**
     * Speech command codes run from 0 to 60, with 27, 28 and 29 left unnamed between
     * CHARA_SPEECH_CLOTH_STRIP (26) and the screen commands that start at 30. The first six pair
     * up as odd in and even out, so each _OUT_ code is its _IN_ code plus 1.
     */
    public static final int CHARA_SPEECH_NONE = 0;
    public static final int CHARA_SPEECH_IN_STRIPES = 1;
    public static final int CHARA_SPEECH_OUT_STRIPES = 2;
    public static final int CHARA_SPEECH_IN_MOVE = 3;
    public static final int CHARA_SPEECH_OUT_MOVE = 4;
    public static final int CHARA_SPEECH_IN_ALPHA = 5;
    public static final int CHARA_SPEECH_OUT_ALPHA = 6;
    public static final int CHARA_SPEECH_MOTION_DIRECT_SHOW = 7;
    public static final int CHARA_SPEECH_MOTION_DISAPPEAR = 8;
    public static final int CHARA_SPEECH_MOTION_DELETE = 9;
    public static final int CHARA_SPEECH_CHANGE_MOTION = 10;
    public static final int CHARA_SPEECH_CHANGE_FACE = 11;
    public static final int CHARA_SPEECH_CHANGE_CLOTH = 12;
    public static final int CHARA_SPEECH_CHANGE_CHAR_EFFECT = 13;
    public static final int CHARA_SPEECH_MOTION_FLIP = 14;
    public static final int CHARA_SPEECH_CHANGE_ACCESORY = 15;
    public static final int CHARA_SPEECH_CHANGE_BASE = 16;
    public static final int CHARA_SPEECH_CHANGE_BETWEEN = 17;
    public static final int CHARA_SPEECH_CHANGE_AFTER_FACE = 18;
    public static final int CHARA_SPEECH_MOTION_SHAKE_X = 19;
    public static final int CHARA_SPEECH_MOTION_SHAKE_Y = 20;
    public static final int CHARA_SPEECH_MOTION_MOVE_X = 21;
    public static final int CHARA_SPEECH_MOTION_MOVE_Y = 22;
    public static final int CHARA_SPEECH_MOTION_SHINE = 23;
    public static final int CHARA_SPEECH_MOTION_PIXEL = 24;
    public static final int CHARA_SPEECH_IMOTICON = 25;
    public static final int CHARA_SPEECH_CLOTH_STRIP = 26;
    public static final int CHARA_SPEECH_SCREEN_SHAKE_HORZ = 30;
    public static final int CHARA_SPEECH_SCREEN_SHAKE_VIRT = 31;
    public static final int CHARA_SPEECH_SCREEN_FADE_IN_ALPHA = 32;
    public static final int CHARA_SPEECH_SCREEN_FADE_OUT_ALPHA = 33;
    public static final int CHARA_SPEECH_SCREEN_FADE_IN_OUT_ALPHA = 34;
    public static final int CHARA_SPEECH_SCREEN_SHINE = 35;
    public static final int CHARA_SPEECH_SET_SKY = 36;
    public static final int CHARA_SPEECH_SET_CLOUD_2 = 37;
    public static final int CHARA_SPEECH_SET_SKY_EFFECT = 38;
    public static final int CHARA_SPEECH_SET_BG = 39;
    public static final int CHARA_SPEECH_SET_BG_ADD_OBJ = 40;
    public static final int CHARA_SPEECH_SET_BG_DELETE_OBJ = 41;
    public static final int CHARA_SPEECH_SET_BG_DELETE_ALL_OBJ = 42;
    public static final int CHARA_SPEECH_ADD_DRAW = 43;
    public static final int CHARA_SPEECH_DELETE_DRAW = 44;
    public static final int CHARA_SPEECH_WAIT = 45;
    public static final int CHARA_SPEECH_NEXT_SCENE_STACK = 46;
    public static final int CHARA_SPEECH_NEXT_SCENE_ERASE = 47;
    public static final int CHARA_SPEECH_EXIT = 48;
    public static final int CHARA_SPEECH_SCRIPT_CMD = 49;
    public static final int CHARA_SPEECH_SOUND_PLAY = 50;
    public static final int CHARA_SPEECH_PRESS_KEY = 51;
    public static final int CHARA_SPEECH_TOUCH_POINT = 52;
    public static final int CHARA_SPEECH_INC_LINE = 53;
    public static final int CHARA_SPEECH_DEC_LINE = 54;
    public static final int CHARA_SPEECH_SET_LINE = 55;
    public static final int CHARA_SPEECH_CAMERA_SET = 56;
    public static final int CHARA_SPEECH_CAMERA_POS_XYZ = 57;
    public static final int CHARA_SPEECH_CAMERA_ROTATE = 58;
    public static final int CHARA_SPEECH_CAMERA_PIXEL = 59;
    public static final int CHARA_SPEECH_END = 60;

    /**
     * Resource slots from 0 to 2, with CHARACTER_RES_INDEX_MAXNUM (3) as their count.
     */
    public static final int CHARACTER_RES_INDEX_NORMAL = 0;
    public static final int CHARACTER_RES_INDEX_ACCESORY = 1;
    public static final int CHARACTER_RES_INDEX_EFFECT = 2;
    public static final int CHARACTER_RES_INDEX_MAXNUM = 3;

    /**
     * Tree kinds from 0 to 6, with CHARACTER_TREE_KIND_MAXNUM (7) as their count.
     */
    public static final int CHARACTER_TREE_KIND_BASE = 0;
    public static final int CHARACTER_TREE_KIND_CLOTH = 1;
    public static final int CHARACTER_TREE_KIND_BETWEEN_CLOTH_FACE = 2;
    public static final int CHARACTER_TREE_KIND_FACE = 3;
    public static final int CHARACTER_TREE_KIND_AFTER_FACE = 4;
    public static final int CHARACTER_TREE_KIND_ACCESORY = 5;
    public static final int CHARACTER_TREE_KIND_EFFECT = 6;
    public static final int CHARACTER_TREE_KIND_MAXNUM = 7;


    /**
     * Service cards take the four indexes 48 to 51, so CARD_SERVICE1 + k for k from 0 to
     * CARD_SERVICE_MAXNUM - 1 reaches all of them. CARD_BOMB (52) and CARD_BACK (53) repeat
     * CARD_INDEX_JOKER and CARD_INDEX_BACK, and CARD_NULL (100) lies outside every card index.
     */
    public static final int CARD_SERVICE1 = 48;
    public static final int CARD_SERVICE2 = 49;
    public static final int CARD_SERVICE3 = 50;
    public static final int CARD_SERVICE4 = 51;
    public static final int CARD_SERVICE_MAXNUM = 4;
    public static final int CARD_BOMB = 52;
    public static final int CARD_BACK = 53;
    public static final int CARD_NULL = 100;

    /**
     * Card locations from 0 to 5, with CARD_HAS_GROUP_MAXNUM (6) as their count.
     */
    public static final int CARD_HAS_GROUP_STACK = 0;
    public static final int CARD_HAS_GROUP_BACK = 1;
    public static final int CARD_HAS_GROUP_USER = 2;
    public static final int CARD_HAS_GROUP_COM = 3;
    public static final int CARD_HAS_GROUP_USER_EAT = 4;
    public static final int CARD_HAS_GROUP_COM_EAT = 5;
    public static final int CARD_HAS_GROUP_MAXNUM = 6;


    public static final int MONEY_UNIT_MAN = 0;
    public static final int MONEY_UNIT_AUK = 1;
    public static final int MONEY_UNIT_JO = 2;
    public static final int MONEY_UNIT_GUNG = 3;
    public static final int MONEY_UNIT_HEA = 4;
    public static final int MONEY_UNIT_JA = 5;

    /**
     * Each limit is 10000 times the one before it: NUMBER_LIMIT_JO is 10^8, NUMBER_LIMIT_GUNG is
     * 10^12 and NUMBER_LIMIT_HEA is 10^16. The L suffixes keep the products in long arithmetic,
     * well below Long.MAX_VALUE (about 9.2 x 10^18).
     */
    public static final long NUMBER_LIMIT_JO = 100000000L;
    public static final long NUMBER_LIMIT_GUNG = NUMBER_LIMIT_JO * 10000L;

    public static final long NUMBER_LIMIT_HEA = NUMBER_LIMIT_GUNG * 10000L;

    public static final int EMERGENCY_GODOL = 0;
    public static final int EMERGENCY_CHANGDAN = 1;
    public static final int EMERGENCY_HONGDAN = 2;
    public static final int EMERGENCY_CHODAN = 3;
    public static final int EMERGENCY_GWANG = 4;
    public static final int EMERGENCY_MAXNUM = 5;
    public static final int EMERGENCY_FREE_ANI_TIME = 8;
    public static final int EMERGENCY_WARN_ANI_TIME = 11;
    /**
     * Check kinds from 0 to 6, with MKCK_MAXNUM (7) as their count.
     */
    public static final int MKCK_GWANG = 0;
    public static final int MKCK_MISSION = 1;
    public static final int MKCK_GODORY = 2;
    public static final int MKCK_CHO = 3;
    public static final int MKCK_HONG = 4;
    public static final int MKCK_CHANG = 5;
    public static final int MKCK_SSADA = 6;
    public static final int MKCK_MAXNUM = 7;


    /**
     * The score flags are the single bits 1, 2, 4 and 8. SCORE_FLAG_ALL (0xff) sets all eight low
     * bits, so it also covers four unnamed bits above them.
     */
    public static final int SCORE_FLAG_GWANG = 0x01;
    public static final int SCORE_FLAG_10 = 0x02;
    public static final int SCORE_FLAG_TTI = 0x04;
    public static final int SCORE_FLAG_PEE = 0x08;

    public static final int SCORE_FLAG_ALL = 0xff;

    public static final int SCORE_FOURCARD = 7;


    public static final int SCORE_1PEE = 5;
    public static final int SCORE_2PEE = 10;
    public static final int SCORE_3PEE = 20;

    public static final int SCORE_FORCE_EXIT = 500;


    /**
     * Rule bits start at bit 1. For a CARD_JB_ hand value h from 2 to 9, the bit is 1 << (h - 1);
     * for example, CARD_JB_FLUSH (5) maps to RULE_BIT_FLUSH = 1 << 4 = 0x10. Bit 0, where
     * CARD_JB_ONE_PARE would fall, has no rule constant.
     */
    public static final int RULE_BIT_TWO_PARE       = 0x01 << 1;
    public static final int RULE_BIT_TRIPLE         = 0x01 << 2;
    public static final int RULE_BIT_STRAIGHT       = 0x01 << 3;
    public static final int RULE_BIT_FLUSH          = 0x01 << 4;
    public static final int RULE_BIT_FULL_HOUSE     = 0x01 << 5;
    public static final int RULE_BIT_FOUR_CARD      = 0x01 << 6;
    public static final int RULE_BIT_STRAIGHT_FLUSH = 0x01 << 7;
    public static final int RULE_BIT_ROYAL_FLUSH   = 0x01 << 8;

    /**
     * RULE_BIT_ARR_3 (0x04), RULE_BIT_ARR_4 (0x42) and RULE_BIT_ARR_5 (0x1b8) share no bits, and
     * together they cover bits 1 to 8.
     */
    public static final int RULE_BIT_ARR_3   = RULE_BIT_TRIPLE;
    public static final int RULE_BIT_ARR_4   = (RULE_BIT_TWO_PARE | RULE_BIT_FOUR_CARD);
    public static final int RULE_BIT_ARR_5   = (RULE_BIT_STRAIGHT | RULE_BIT_FLUSH | RULE_BIT_FULL_HOUSE | RULE_BIT_STRAIGHT_FLUSH | RULE_BIT_ROYAL_FLUSH);

    /**
     * Works out to 0x1fe, every rule bit from 1 to 8, which is the same as RULE_BIT_ARR_3 |
     * RULE_BIT_ARR_4 | RULE_BIT_ARR_5.
     */
    public static final int RULE_BIT_ALL   = (RULE_BIT_TWO_PARE | RULE_BIT_TRIPLE | RULE_BIT_FOUR_CARD | RULE_BIT_ARR_5);




    /**
     * Mission kinds from 0 to 5, with MISSION_MAIN_KIND_MAXNUM (6) as their count.
     */
    public static final int MISSION_MAIN_KIND_CHANGDAN = 0;
    public static final int MISSION_MAIN_KIND_HONGDAN = 1;
    public static final int MISSION_MAIN_KIND_CHODAN = 2;
    public static final int MISSION_MAIN_KIND_GODORY = 3;
    public static final int MISSION_MAIN_KIND_GWANG_138 = 4;
    public static final int MISSION_MAIN_KIND_SSANGPEE = 5;

    public static final int MISSION_MAIN_KIND_MAXNUM = 6;

    /**
     * Positions inside a mission record of MISSION_IDX_MAXNUM (13) entries: card slots 0 to 3,
     * then 4, 6, 7, 8 and 9; positions 5 and 10 to 12 have no name here.
     */
    public static final int MISSION_IDX_CARD_1 = 0;
    public static final int MISSION_IDX_CARD_2 = 1;
    public static final int MISSION_IDX_CARD_3 = 2;
    public static final int MISSION_IDX_CARD_4 = 3;

    public static final int MISSION_IDX_MULTY = 4;

    public static final int MISSION_IDX_KIND = 6;

    public static final int MISSION_IDX_SUCCESS = 7;

    public static final int MISSION_IDX_CARD_NUM = 8;

    public static final int MISSION_IDX_FIRST_VIEW = 9;

    public static final int MISSION_IDX_MAXNUM = 13;

    public static final int MESSAGE_GO_STOP = 50;
    public static final int MESSAGE_CHOICE_TWO = 51;
    public static final int MESSAGE_TURNUP_TWO = 52;
    public static final int MESSAGE_10_PEE = 53;
    public static final int MESSAGE_NAGARY = 54;

    /**
     * Channels 0 to 9 are general channels, 10 to 15 are the voice channels, and 16 is the BGM
     * channel.
     */
    public static final int SND_CH_1 = 0;
    public static final int SND_CH_2 = 1;
    public static final int SND_CH_3 = 2;
    public static final int SND_CH_4 = 3;
    public static final int SND_CH_5 = 4;
    public static final int SND_CH_6 = 5;
    public static final int SND_CH_7 = 6;
    public static final int SND_CH_8 = 7;
    public static final int SND_CH_9 = 8;
    public static final int SND_CH_10 = 9;
    public static final int SND_CH_VOICE = 10;
    public static final int SND_CH_VOICE_2 = 11;
    public static final int SND_CH_VOICE_3 = 12;
    public static final int SND_CH_VOICE_4 = 13;
    public static final int SND_CH_VOICE_5 = 14;
    public static final int SND_CH_VOICE_6 = 15;


    public static final int SND_CH_BGM = 16;
    /**
     * SND_CH_MAXNUM = 17 counts every channel. SND_CH_EFF_MAX = SND_CH_VOICE - SND_CH_1 = 10 and
     * SND_CH_VOC_MAX = 15 - 10 + 1 = 6, so channel n is a voice channel when n - SND_CH_VOICE is
     * between 0 and 5.
     */
    public static final int SND_CH_MAXNUM = (SND_CH_BGM + 1);
    public static final int SND_CH_EFF_MAX = SND_CH_VOICE - SND_CH_1;
    public static final int SND_CH_VOC_MAX = SND_CH_VOICE_6 - SND_CH_VOICE + 1;


    /**
     * System event ids from 100 to 116, with 109, 113 and 114 left unnamed.
     */
    public static final int SYSEVT_KEY_PRESS = 100;
    public static final int SYSEVT_KEY_RELEASE = 101;
    public static final int SYSEVT_POINTER_PRESS = 102;
    public static final int SYSEVT_POINTER_RELEASE = 103;
    public static final int SYSEVT_POINTER_DRAG = 104;

    public static final int SYSEVT_APP_START = 105;
    public static final int SYSEVT_APP_STOP = 106;

    public static final int SYSEVT_APP_SUSPEND = 107;
    public static final int SYSEVT_APP_RESUME = 108;

    public static final int SYSEVT_SCREEN_BACK = 110;

    public static final int SYSEVT_SCREEN_PUSH = 111;
    public static final int SYSEVT_SCREEN_CHANGE = 112;

    public static final int SYSEVT_SCRIPT_SCREEN_PUSH = 115;
    public static final int SYSEVT_SCRIPT_SCREEN_CHANGE = 116;


    /**
     * Font slots from 0 to 3, with SYSFONT_MAXNUM (4) as their count.
     */
    public static final int SYSFONT_SMALL = 0;

    public static final int SYSFONT_MIDDLE = 1;
    public static final int SYSFONT_LARGE = 2;
    public static final int SYSFONT_BIG = 3;
    public static final int SYSFONT_MAXNUM = 4;

    // 폰트 사이즈별 높이
    public static final int SYSFONT_SIZE_MICRO = 0;
    public static final int SYSFONT_SIZE_SMALL = 1;
    public static final int SYSFONT_SIZE_SMALL_EX = 2;
    public static final int SYSFONT_SIZE_MIDDLE = 3;
    public static final int SYSFONT_SIZE_LARGE = 4;
    public static final int SYSFONT_SIZE_BIG = 5;
    public static final int SYSFONT_SIZE_BIGBIG = 6;
    public static final int SYSFONT_SIZE_MAXNUM = 7;


    /**
     * Style codes 0 to 3 are sequential numbers, not bit masks, so bold (0) and italic (1) cannot
     * be ORed into one value.
     */
    public static final int SYSFONT_STYLE_BOLD = 0;
    public static final int SYSFONT_STYLE_ITALIC = 1;
    public static final int SYSFONT_STYLE_UNDERLINE = 2;
    public static final int SYSFONT_STYLE_STRIKEOUT = 3;



    /**
     * Four package-name strings. Because the field is final, only the array reference is fixed;
     * its elements can still be reassigned.
     */
    public static final String[] cheatproc = {"com.cih.gamecih2"
            ,"com.cih.game_cih"
            ,"cn.maocai.gamekiller"
            ,"idv.aqua.bulldog"};


    /**
     * Every TESTMODE_ switch is 0. As compile-time constants, their values are copied into each
     * class that reads them, so a change applies only after those classes are recompiled.
     */
    public static final int TESTMODE_TOUCH_DRAW_AREA = 0;
    public static final int TESTMODE_LUCKY = 0;
    public static final int TESTMODE_PROPOSITION = 0;
    public static final int TESTMODE_LIMIT = 0;
    public static final int TESTMODE_VIEW_AI_STACK = 0;
    public static final int TESTMODE_VIEW_AI_HAS = 0;

    public static final int TESTMODE_GOOGLE_LIMIT = 0;

    public static final int TESTMODE_CHEAT = 0;

    /**
     * Heights indexed by the SYSFONT_SIZE_ codes above, with seven entries for codes 0 to 6:
     * SYSFONT_SIZE_MIDDLE (3) reads 26 and SYSFONT_SIZE_BIGBIG (6) reads 48. Only the array
     * reference is final; its entries can be overwritten.
     */
    public static final int SYSFONT_SIZE_HEIGHT[] = {12, 16, 20, 26, 32, 38, 48};

    /**
     * 32700 fits in a signed short, whose maximum is 32767.
     */
    public static final int USHORT_NONE = 32700;


    /**
     * Non-final, so it can change at run time. TEXT_GAP_NORMAL copies its value of 28 once, during
     * class initialization, and does not follow later changes.
     */
    public static int SYSFONT_MIDDLE_HEIGHT = 28;

    public static int TEXT_GAP_NORMAL = SYSFONT_MIDDLE_HEIGHT;

    public static int TEXT_GAP_LARGY = 36;
    public static int TEXT_GAP_BIG = 48;

    /**
     * Anchors reuse three values on both axes: ANC_TOP and ANC_LEFT are 0, ANC_VC and ANC_HC are
     * 1, and ANC_BOTTOM and ANC_RIGHT are 2. The value alone does not say which axis it belongs
     * to.
     */
    public static final int ANC_TOP = 0x00;
    public static final int ANC_LEFT = ANC_TOP;
    public static final int ANC_VC = 0x01;
    public static final int ANC_BOTTOM = 0x02;
    public static final int ANC_RIGHT = ANC_BOTTOM;
    public static final int ANC_HC = ANC_VC;

    public static final int CHOOSE_MAX_COUNT = 8;

    /**
     * A 16-bit value split into a 15-bit index (0 to 32767) and a top flag bit: 0x8005 &
     * ARRAY_INDEX_MASK = 5, and 0x8005 & ARRAY_INDEX_CNT_MASK is nonzero.
     */
    public static final int ARRAY_INDEX_MASK = 0X7FFF;
    public static final int ARRAY_INDEX_CNT_MASK = 0X8000;


}
