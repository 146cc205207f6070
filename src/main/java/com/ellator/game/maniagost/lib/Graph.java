package com.ellator.game.maniagost.lib;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.SurfaceHolder;

import com.ellator.game.maniagost.cons;

/**
 * Every draw goes into the 720x1280 back buffer (cons.SCREEN_WIDTH/HEIGHT), which FlushBackbuf
 * puts on the surface, scaled to it. Anchors are per axis (cons.ANC_*: 0 left or top, 1 centre,
 * 2 right or bottom), flips are cons.FLIP_*, scales percent, angles degrees clockwise. An image's
 * part is one of its cells; a palette, or a part past its cells, draws it tinted. A null image
 * draws nothing.
 */
public class Graph {
	public static final int ALPHA_MAX = 255;
	public static final int lcd_w = cons.SCREEN_WIDTH;
	public static final short lcd_h = cons.SCREEN_HEIGHT;
	public static final int lcd_cw = lcd_w / 2;
	/**
	 * Centre of the back buffer: 360 x 640.
	 */
	public static final int lcd_ch = lcd_h / 2;

	// the picture drawn so far; the start writes it to files
	public static Bitmap backBuffer;
	public static Canvas gg;
	// what Applet locks each frame to draw on: the back buffer
	public static BackBuffer surface;
	public static Canvas surfaceCanvas;

	static SurfaceHolder holder;
	static Canvas backCanvas, savedCanvas;
	// the picture drawn between StartDrawImgBuffer and EndDrawImgBuffer
	static myImage imgBuffer;
	static Canvas bufferCanvas;
	static int color = 0xff000000;
	static final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
	static final Paint line = new Paint();
	static final PorterDuffXfermode add = new PorterDuffXfermode(PorterDuff.Mode.ADD);

	public static class BackBuffer {
		public Canvas lockCanvas() {
			// This hands out the back buffer's canvas, not the surface's. Nothing reaches the
			// screen until FlushBackbuf.
			return backCanvas;
		}
	}

	public static void initialize(Activity context, SurfaceHolder surfaceHolder) {
		holder = surfaceHolder;
		backBuffer = Bitmap.createBitmap(lcd_w, lcd_h, cons.BITMAP_FORMAT);
		// gg starts on the back buffer; StartDrawImgBuffer and EndDrawImgBuffer swap it.
		gg = backCanvas = new Canvas(backBuffer);
		imgBuffer = new myImage(0, Bitmap.createBitmap(lcd_w, lcd_h, cons.BITMAP_FORMAT), 1);
		bufferCanvas = new Canvas(imgBuffer.bitmap);
		surface = new BackBuffer();
		line.setStyle(Paint.Style.STROKE);
	}

	/**
	 * Nothing is shown while the surface gives no canvas.
	 */
	public static void FlushBackbuf() {
		// lockCanvas gives null while the surface is not ready. That frame is skipped and the back
		// buffer is kept.
		Canvas c = holder.lockCanvas();
		if (c == null)
			return;
		// argb -1 gives full alpha, and with no tint and no op the colours pass through.
		SetPaint(paint, -1, 0, null);
		// Stretched to the whole surface, so the aspect ratio follows the surface.
		c.drawBitmap(backBuffer, null, new Rect(0, 0, c.getWidth(), c.getHeight()), paint);
		holder.unlockCanvasAndPost(c);
	}

	public static void StartDrawImgBuffer() {
		// Cleared to transparent on every start.
		imgBuffer.bitmap.eraseColor(0);
		// Calls must pair without nesting: a second start would save bufferCanvas, and End would
		// leave gg on it.
		savedCanvas = gg;
		gg = bufferCanvas;
	}

	public static void EndDrawImgBuffer() {
		gg = savedCanvas;
	}

	public static void CopyImageFrameBuffer(int x, int y, int ancX, int ancY, int flip) {
		DrawImage(imgBuffer, x, y, 0, 0, 0, ancX, ancY, flip, null);
	}

	public static void SetColor(long argb) {
		// Taking a long lets 0xFF000000-style literals pass without a cast; the low 32 bits are
		// kept.
		color = (int)argb;
	}

	public static void SetColor3(int r, int g, int b) {
		color = Color.rgb(r, g, b);
	}

	/**
	 * Sets p to draw argb tinted by tint (0: none) under op; returns p.
	 */
	static Paint SetPaint(Paint p, int argb, int tint, PixelOp op) {
		ColorMatrix m = new ColorMatrix();
		if (tint != 0) {
			// Each tint step moves the hue 67 degrees. The second mod keeps negatives in range:
			// tint 1 gives 67 and tint -1 gives 293.
			int c = Color.HSVToColor(new float[] { (tint * 67 % 360 + 360) % 360, 1, 1 });
			// Each channel becomes 60% pixel plus 40% hue colour; alpha is unchanged.
			m.set(new float[] { .6f, 0, 0, 0, .4f * Color.red(c), 0, .6f, 0, 0, .4f * Color.green(c),
					0, 0, .6f, 0, .4f * Color.blue(c), 0, 0, 0, 1, 0 });
		}
		p.setColor(argb);
		// The op's alpha scales argb's alpha: 255 with an op alpha of 128 draws at 128.
		p.setAlpha(Color.alpha(argb) * (op == null ? ALPHA_MAX : op.apply(m)) / ALPHA_MAX);
		// A filter is set only when it changes something. This relies on the kinds up to
		// PIXELOP_ALPHA leaving the matrix alone.
		p.setColorFilter(tint == 0 && (op == null || op.kind <= cons.PIXELOP_ALPHA) ? null : new ColorMatrixColorFilter(m));
		// The paint is shared, so this clears the ADD mode FillRect_Ex may have left.
		p.setXfermode(null);
		return p;
	}

	/**
	 * Draws the w x h piece at sx, sy of the image's part (w -1: the whole part).
	 */
	static void Draw(myImage img, int x, int y, int sx, int sy, int w, int h, int part, int pal, int ancX, int ancY,
			int flip, float scaleX, float scaleY, float angle, PixelOp op) {
		if (img == null)
			return;
		int cw = myImage.getWidth_Image(img, part), ch = myImage.getHeight_Image(img, part);
		// A part or palette past the sheet draws cell or row 0. The excess becomes the tint passed
		// below.
		int cell = part < img.partNum ? part : 0;
		int row = pal < img.palNum ? pal : 0;
		// A negative w takes both w and h from the part, whatever h is.
		if (w < 0) {
			w = cw;
			h = ch;
		}
		// A quarter turn swaps width and height for anchoring.
		boolean turn = flip == cons.FLIP_90 || flip == cons.FLIP_270;
		gg.save();
		gg.translate(x, y);
		gg.rotate(angle);
		// Rotation comes before the anchor shift, so the image turns about x, y. The shift uses
		// the scaled size: ancX 1 on a 100-wide part at 200% moves it 100 left.
		gg.translate(-(int)((turn ? h : w) * scaleX * ancX) / 2, -(int)((turn ? w : h) * scaleY * ancY) / 2);
		gg.scale(scaleX, scaleY);
		switch (flip) {
		case cons.FLIP_H:
			gg.translate(w, 0);
			gg.scale(-1, 1);
			break;
		case cons.FLIP_V:
			gg.translate(0, h);
			gg.scale(1, -1);
			break;
		case cons.FLIP_180:
		case cons.FLIP_H_V:
			gg.translate(w, h);
			gg.scale(-1, -1);
			break;
		case cons.FLIP_90:
			gg.translate(h, 0);
			gg.rotate(90);
			break;
		case cons.FLIP_270:
			gg.translate(0, w);
			gg.rotate(-90);
			break;
		}
		// The first clip limits the piece to w x h. The second keeps it inside its cell, so
		// neighbouring cells do not show.
		gg.clipRect(0, 0, w, h);
		gg.clipRect(-sx, -sy, cw - sx, ch - sy);
		// The sheet holds parts across and palette rows down, each cw x ch. The tint is 0 for a
		// part and palette in range.
		gg.drawBitmap(img.bitmap, -cell * cw - sx, -row * ch - sy, SetPaint(paint, -1, pal - row + part - cell, op));
		// Undoes the clips and transforms, pairing with the save above.
		gg.restore();
	}

	public static void DrawImage(myImage img, int x, int y, int part, int pal, int alphaIdx, int ancX, int ancY, int flip, PixelOp op) {
		Draw(img, x, y, 0, 0, -1, -1, part, pal, ancX, ancY, flip, 1, 1, 0, op);
	}

	public static void DrawImageScale(myImage img, int x, int y, int part, int pal, int alphaIdx, int scaleX, int scaleY,
			int ancX, int ancY, int flip, int quality, PixelOp op) {
		// 100 draws at the original size.
		Draw(img, x, y, 0, 0, -1, -1, part, pal, ancX, ancY, flip, scaleX / 100f, scaleY / 100f, 0, op);
	}

	/**
	 * Scaled to w x h.
	 */
	public static void DrawImageScaleRange(myImage img, int x, int y, int part, int pal, int alphaIdx, short w, short h,
			int ancX, int ancY, int flip, int quality, PixelOp op) {
		// The part size is read here before Draw, so the null check comes first.
		if (img != null)
			Draw(img, x, y, 0, 0, -1, -1, part, pal, ancX, ancY, flip, (float)w / myImage.getWidth_Image(img, part),
					(float)h / myImage.getHeight_Image(img, part), 0, op);
	}

	/**
	 * Turned by angle about x, y.
	 */
	public static void DrawImageRotate(myImage img, int x, int y, int part, int pal, int alphaIdx, int ancX, int ancY,
			int angle, int flip, int quality, PixelOp op) {
		Draw(img, x, y, 0, 0, -1, -1, part, pal, ancX, ancY, flip, 1, 1, angle, op);
	}

	public static void DrawImageRotateZoom(myImage img, int x, int y, int part, int pal, int alphaIdx, int scaleX, int scaleY,
			int ancX, int ancY, int angle, int flip, int quality, PixelOp op) {
		Draw(img, x, y, 0, 0, -1, -1, part, pal, ancX, ancY, flip, scaleX / 100f, scaleY / 100f, angle, op);
	}

	public static void DrawImagePart(myImage img, int x, int y, int w, int h, int sx, int sy, int part, int pal, int alphaIdx,
			int ancX, int ancY, int flip, PixelOp op) {
		Draw(img, x, y, sx, sy, w, h, part, pal, ancX, ancY, flip, 1, 1, 0, op);
	}

	public static void DrawImageScalePart(myImage img, int x, int y, int w, int h, int sx, int sy, int part, int pal, int alphaIdx,
			int scaleX, int scaleY, int ancX, int ancY, int flip, int quality, PixelOp op) {
		Draw(img, x, y, sx, sy, w, h, part, pal, ancX, ancY, flip, scaleX / 100f, scaleY / 100f, 0, op);
	}

	public static void DrawImageRotatePart(myImage img, int x, int y, int w, int h, int sx, int sy, int part, int pal, int alphaIdx,
			int ancX, int ancY, int angle, int flip, int quality, PixelOp op) {
		Draw(img, x, y, sx, sy, w, h, part, pal, ancX, ancY, flip, 1, 1, angle, op);
	}

	// a number's glyphs in a number font: its digits, with a minus when negative and a plus when
	// positive and sign is asked for
	static String NumString(long num, boolean sign) {
		// Long's own toString supplies the minus for negatives.
		return (sign && num > 0 ? "+" : "") + num;
	}

	public static int GetNumberWidth(myImage img, long num, int gap, boolean sign) {
		int n = NumString(num, sign).length();
		// Every glyph, signs too, counts as wide as digit 0, with a gap between each pair. "+12"
		// at width 20 and gap 2 gives 64.
		return n * myImage.getWidth_Image(img, 0) + (n - 1) * gap;
	}

	/**
	 * With the part dotIdx between every three digits.
	 */
	public static int GetNumberWidthSplit(myImage img, long num, int gap, boolean sign, int dotIdx) {
		// Separators count on digits only: 1234567 has 7 digits, so 2 dots.
		return GetNumberWidth(img, num, gap, sign) + (Long.toString(Math.abs(num)).length() - 1) / 3 * (myImage.getWidth_Image(img, dotIdx) + gap);
	}

	public static void DrawNum(myImage img, int x, int y, int pal, int num, int ancX, int ancY, int gap, boolean sign) {
		DrawNum_Ex(img, x, y, pal, num, ancX, ancY, 100, 100, gap, sign, 0, null);
	}

	/**
	 * Digits are parts 0-9 of a number font, cons.NUM_SIGN_IDX_PLUS and _MINUS the signs; gap is
	 * the space between glyphs.
	 */
	public static void DrawNum_Ex(myImage img, int x, int y, int pal, int num, int ancX, int ancY, int scaleX, int scaleY,
			int gap, boolean sign, int alphaIdx, PixelOp op) {
		if (img == null)
			return;
		String s = NumString(num, sign);
		// The digit width is scaled; the gap is not.
		int step = myImage.getWidth_Image(img, 0) * scaleX / 100 + gap;
		// The whole string is anchored once, and each glyph is then drawn from its left edge with
		// ancX 0.
		x -= (s.length() * step - gap) * ancX / 2;
		for (int i = 0; i < s.length(); i++, x += step) {
			char c = s.charAt(i);
			Draw(img, x, y, 0, 0, -1, -1, c == '+' ? cons.NUM_SIGN_IDX_PLUS : c == '-' ? cons.NUM_SIGN_IDX_MINUS : c - '0',
					pal, 0, ancY, 0, scaleX / 100f, scaleY / 100f, 0, op);
		}
	}

	// the rectangle w x h anchored at x, y
	static RectF Anchor(int x, int y, int w, int h, int ancX, int ancY) {
		// Integer division: a width of 5, centred, shifts by 2.
		float l = x - w * ancX / 2, t = y - h * ancY / 2;
		return new RectF(l, t, l + w, t + h);
	}

	/**
	 * The top left of the w x h box anchored at x, y, into cons.wrapInt_x and wrapInt_y.
	 */
	public static void MoveAnchor(int x, int y, int w, int h, int ancX, int ancY) {
		MoveAnchor_x(x, w, ancX);
		MoveAnchor_y(y, h, ancY);
	}

	public static void MoveAnchor_x(int x, int w, int ancX) {
		cons.wrapInt_x = x - w * ancX / 2;
	}

	public static void MoveAnchor_y(int y, int h, int ancY) {
		cons.wrapInt_y = y - h * ancY / 2;
	}

	public static void FillRect(int x, int y, int w, int h, int ancX, int ancY) {
		gg.drawRect(Anchor(x, y, w, h, ancX, ancY), SetPaint(paint, color, 0, null));
	}

	/**
	 * Filled in op's colour: at op's strength as alpha, added to what is there for light and
	 * add, solid for copy.
	 */
	public static void FillRect_Ex(int x, int y, int w, int h, int ancX, int ancY, int round, PixelOp op) {
		SetPaint(paint, op.color, 0, null);
		if (op.kind != cons.PIXELOP_COPY)
			paint.setAlpha(Math.max(0, Math.min(ALPHA_MAX, op.value)));
		if (op.kind == cons.PIXELOP_ADD || op.kind == cons.PIXELOP_LIGHT)
			paint.setXfermode(add);
		gg.drawRoundRect(Anchor(x, y, w, h, ancX, ancY), round, round, paint);
	}

	public static void DrawRect(int x, int y, int w, int h, int ancX, int ancY) {
		line.setColor(color);
		gg.drawRect(Anchor(x, y, w, h, ancX, ancY), line);
	}

	public static void DrawFillRoundRect(int x, int y, int w, int h, int ancX, int ancY, int round, long fill, long border) {
		RectF r = Anchor(x, y, w, h, ancX, ancY);
		gg.drawRoundRect(r, round, round, SetPaint(paint, (int)fill, 0, null));
		line.setColor((int)border);
		// The border is drawn after the fill so it sits on top, at the paint's default hairline
		// width.
		gg.drawRoundRect(r, round, round, line);
	}

	public static void DrawLine(int x1, int y1, int x2, int y2) {
		line.setColor(color);
		gg.drawLine(x1, y1, x2, y2, line);
	}

	public static void SetClip(int x, int y, int w, int h) {
		SetClip(x, y, w, h, 0, 0);
	}

	public static void SetClip(int x, int y, int w, int h, int ancX, int ancY) {
		// Clips do not stack: any earlier clip is dropped first.
		ResetClip();
		gg.save();
		gg.clipRect(Anchor(x, y, w, h, ancX, ancY));
	}

	public static void ResetClip() {
		// Undoes every save on gg back to a fresh canvas's count of 1, so the canvas is unclipped.
		// This applies to whichever canvas gg is now.
		gg.restoreToCount(1);
	}

	public static void DRAWSTRING(int x, int y, int ancX, int ancY, String str) {
		ClbTextData.DrawString(str, x, y, ancX, ancY, 0, -1, 0);
	}

	/**
	 * In col, outlined depth pixels wide in strokeCol.
	 */
	public static void DRAWSTRING_STROKE(int x, int y, int ancX, int ancY, String str, int depth, long col, long strokeCol) {
		ClbTextData.BeginOutlineText((int)col, (int)strokeCol, depth);
		DRAWSTRING(x, y, ancX, ancY, str);
		// Ended here so later text is not outlined.
		ClbTextData.EndOutlineText();
	}
}
