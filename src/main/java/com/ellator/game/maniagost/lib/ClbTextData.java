package com.ellator.game.maniagost.lib;

import java.util.Arrays;

import android.graphics.Paint;

import com.ellator.game.maniagost.cons;

/**
 * Text in the system typeface: font n is cons.SYSFONT_SIZE_HEIGHT[n] pixels high. Text draws in
 * Graph's colour; "$y" and "$w" inside a string switch to yellow and white. Anchors are Graph's.
 * Wrapped text is kept in slots (SetTextIndex): parsingTxt[slot] holds the first character of
 * each line and, last, the text's length; lines are shown a page at a time.
 */
public class ClbTextData {
	public static int curTextIndex;
	public static short[][] parsingTxt;
	static String[] text;
	static int[] pageLineNum, curPage;
	static Paint paint;
	static int outlineColor, outlineWidth;

	public static void initialize() {
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		// Three slots, 0..2. SetTextIndex must stay within them.
		parsingTxt = new short[3][];
		text = new String[3];
		pageLineNum = new int[3];
		curPage = new int[3];
		for (int i = 0; i < 3; i++)
			WordWrapingPage("", 1, 1, 1, i);
		SetFont(cons.SYSFONT_SIZE_MIDDLE);
	}

	public static void SetFont(int font) {
		paint.setTextSize(cons.SYSFONT_SIZE_HEIGHT[font]);
	}

	public static void SetTextIndex(int index) {
		curTextIndex = index;
	}

	/**
	 * Text drawn until EndOutlineText is in color, outlined width pixels wide in outline.
	 */
	public static void BeginOutlineText(int color, int outline, int width) {
		// This changes Graph's current colour, and the colour stays after EndOutlineText.
		Graph.SetColor(color);
		outlineColor = outline;
		outlineWidth = width;
	}

	public static void EndOutlineText() {
		outlineWidth = 0;
	}

	// the colour a code at i switches to, 0 when there is no code
	static int Code(String s, int i) {
		// A '$' as the last character, or followed by any letter but w or y, is drawn as plain
		// text.
		if (s.charAt(i) != '$' || i + 1 >= s.length())
			return 0;
		char c = s.charAt(i + 1);
		return c == 'w' ? 0xffffffff : c == 'y' ? 0xffffff00 : 0;
	}

	// the width of s[from, to) without its codes
	static float Width(String s, int from, int to) {
		float w = 0;
		// Setting i = j and then stepping by 2 skips the two characters of a code, so codes are
		// never measured.
		for (int i = from; i < to; i += 2) {
			int j = i;
			while (j < to && Code(s, j) == 0)
				j++;
			w += paint.measureText(s, i, j);
			i = j;
		}
		return w;
	}

	public static int GetStringWidth(String str) {
		return (int)Width(str, 0, str.length());
	}

	// draws s[from, to) without its trailing spaces
	static void DrawLine(String s, int from, int to, int x, int y, int ancX, int ancY) {
		// Trailing whitespace is trimmed, so centring and right-aligning go by the visible text.
		while (to > from && Character.isWhitespace(s.charAt(to - 1)))
			to--;
		// ancX 0, 1 and 2 put x at the left, centre and right. A 100-pixel line with ancX 1 starts
		// 50 pixels left of x.
		float cx = x - Width(s, from, to) * ancX / 2;
		// ancY works the same way on the line height. Subtracting ascent, which is negative, moves
		// the baseline down, so at ancY 0 y is the top of the text.
		float cy = y - (paint.descent() - paint.ascent()) * ancY / 2 - paint.ascent();
		// Each call starts from Graph.color, so a code lasts only to the end of its line.
		int color = Graph.color;
		for (int i = from; i < to; i += 2) {
			int j = i;
			while (j < to && Code(s, j) == 0)
				j++;
			// The outline is a stroke twice the width, drawn first so the fill covers its inner
			// half.
			if (outlineWidth > 0) {
				paint.setStyle(Paint.Style.STROKE);
				paint.setStrokeWidth(outlineWidth * 2);
				paint.setColor(outlineColor);
				Graph.gg.drawText(s, i, j, cx, cy, paint);
				paint.setStyle(Paint.Style.FILL);
			}
			paint.setColor(color);
			Graph.gg.drawText(s, i, j, cx, cy, paint);
			cx += paint.measureText(s, i, j);
			// The new colour applies from the text after the code. A code at the end of the line
			// changes nothing.
			if (j < to)
				color = Code(s, j);
			i = j;
		}
	}

	/**
	 * len characters from start (-1: to the end).
	 */
	public static void DrawString(String str, int x, int y, int ancX, int ancY, int start, int len, int style) {
		// The end is clipped to the string's length, but start is not checked.
		DrawLine(str, start, len < 0 ? str.length() : Math.min(str.length(), start + len), x, y, ancX, ancY);
	}

	public static void DrawString_Simple(String str, int x, int y, int ancX, int ancY) {
		DrawLine(str, 0, str.length(), x, y, ancX, ancY);
	}

	// the first character of each line of s wrapped at width, then s's length
	static short[] Wrap(String s, int width) {
		// There is at most one line per character, plus the end marker, so the array always has
		// room. Empty text gives just {0}, which means no lines.
		short[] start = new short[s.length() + 1];
		int n = 0;
		for (int i = 0; i < s.length();) {
			// Positions are shorts, so the text must stay under 32768 characters.
			start[n++] = (short)i;
			int end = i, space = -1;
			// A line always takes at least its first character, so a character wider than width
			// still moves the wrap on.
			while (end < s.length() && s.charAt(end) != '\n' && (end == i || Width(s, i, end + 1) <= width)) {
				if (s.charAt(end) == ' ')
					space = end;
				end++;
			}
			// a line ends at a new line, else after its last space, else where it is full
			if (end < s.length() && (s.charAt(end) == '\n' || s.charAt(end) == ' '))
				i = end + 1;
			else
				i = end < s.length() && space > i ? space + 1 : end;
		}
		start[n++] = (short)s.length();
		return Arrays.copyOf(start, n);
	}

	/**
	 * Wraps str at width into slot index, in pages of as many lines as height holds, a line
	 * taking gap pixels or the font's height if that is more.
	 */
	public static void WordWrapingPage(String str, int width, int height, int gap, int index) {
		text[index] = str;
		parsingTxt[index] = Wrap(str, width);
		// A page holds at least one line, so the page count never divides by zero. Height 100 with
		// a 24-pixel font and gap 20 gives 100 / 24 = 4 lines.
		pageLineNum[index] = Math.max(1, height / Math.max(gap, (int)paint.getTextSize()));
		curPage[index] = 0;
	}

	public static int GetParsingTextTotalLine() {
		// The last entry is the end marker, not a line.
		return parsingTxt[curTextIndex].length - 1;
	}

	public static int GetOnePageLineNum() {
		return pageLineNum[curTextIndex];
	}

	public static int GetTotalPage() {
		// Rounds up, so 9 lines at 4 per page make 3 pages. Empty text gives 0 pages.
		return (GetParsingTextTotalLine() + GetOnePageLineNum() - 1) / GetOnePageLineNum();
	}

	public static int GetCurPage() {
		return curPage[curTextIndex];
	}

	public static void NextPage() {
		// The page stays on the last one, and with 0 pages it stays on 0.
		if (GetCurPage() < GetTotalPage() - 1)
			curPage[curTextIndex]++;
	}

	/**
	 * The current slot's page, a line every gap pixels from y, up to character maxPos (-1: all).
	 */
	public static void DrawCurPageText(int x, int y, int ancX, int ancY, int gap, int maxPos) {
		short[] start = parsingTxt[curTextIndex];
		int first = GetCurPage() * GetOnePageLineNum();
		for (int l = first; l < first + GetOnePageLineNum() && l < start.length - 1; l++)
			DrawLine(text[curTextIndex], start[l], maxPos < 0 ? start[l + 1] : Math.min(start[l + 1], maxPos),
					x, y + (l - first) * gap, ancX, ancY);
	}

	/**
	 * str wrapped between x and right, maxLine lines at most, a line every gap pixels (0: the
	 * font's height), up to len characters (-1: all).
	 */
	public static void DrawMultiLineString(String str, int x, int y, int right, int maxLine, int ancX, int len, int gap, int style) {
		// The wrap width is right - x.
		short[] start = Wrap(str, right - x);
		// With gap 0 the current font size is used.
		if (gap == 0)
			gap = (int)paint.getTextSize();
		for (int l = 0; l < maxLine && l < start.length - 1; l++)
			DrawLine(str, start[l], len < 0 ? start[l + 1] : Math.min(start[l + 1], len), x, y + l * gap, ancX, 0);
	}

	/**
	 * str wrapped at width in font, in color outlined in outline, the lines gap pixels apart and
	 * as many as height holds, the block anchored at x, y.
	 */
	public static void DrawDirectWraping(String str, int x, int y, int width, int height, int color, int ancX, int ancY, long outline, int font, int gap) {
		SetFont(font);
		short[] start = Wrap(str, width);
		// Here gap is added to the font height, unlike the other methods, where gap is at least
		// the line height.
		int lineH = (int)paint.getTextSize() + gap;
		// At least one line is drawn even when height holds none, but never more lines than the
		// text has. Empty text draws nothing.
		int lines = Math.min(start.length - 1, Math.max(1, height / lineH));
		// This anchors the whole block. Three 30-pixel lines with ancY 1 start 45 pixels above y.
		y -= lines * lineH * ancY / 2;
		// The cast keeps the low 32 bits of outline as the colour. The outline width is always 1
		// here.
		BeginOutlineText(color, (int)outline, 1);
		for (int l = 0; l < lines; l++)
			DrawLine(str, start[l], start[l + 1], x, y + l * lineH, ancX, 0);
		EndOutlineText();
		// The font is left at SYSFONT_SIZE_MIDDLE, not the one set before the call.
		SetFont(cons.SYSFONT_SIZE_MIDDLE);
	}
}
