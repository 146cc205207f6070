package com.ellator.game.maniagost.lib;

/**
 * A scene camera at (x, y, z), shaken by (move_x, move_y, move_z), turned by rotate + move_rotate,
 * with the pixel operation (pixel_kind, pixel_value + move_pixelVal, pixel_color) its scene applies
 * by pixelMethod.
 */
public class CameraView {
	// Depth at which one unit of the scene is one pixel on the screen.
	public static final int FOCUS_DEPTH = 500;

	public int visible;
	public byte move_style;
	public byte pixelMethod;
	public int x, y, z;
	public int move_x, move_y, move_z;
	public int rotate, move_rotate;
	public byte pixel_kind;
	public short pixel_value, move_pixelVal;
	public int pixel_color;
	// Screen point of the last CameraFrustum_zoom.
	public int last_frustum_x, last_frustum_y;

	public void init() {
		visible = move_style = pixelMethod = pixel_kind = 0;
		x = y = z = move_x = move_y = move_z = rotate = move_rotate = pixel_color = 0;
		pixel_value = move_pixelVal = 0;
	}

	/**
	 * Projects the point (px, py, pz) through the camera onto the screen, its offset from the
	 * camera scaled by zoom_x, zoom_y percent, into last_frustum_x, last_frustum_y.
	 */
	public void CameraFrustum_zoom(int px, int py, int zoom_x, int zoom_y, int pz) {
		// The depth is kept at least 1, so a point level with or behind the camera never divides
		// by zero. The factor 100 turns the zoom percent into a ratio.
		long depth = Math.max(1, pz - (z + move_z)) * 100L;
		// long keeps offset * zoom * FOCUS_DEPTH from overflowing int. An offset of 50 at zoom 100
		// and depth 500 lands 50 pixels from the centre, and 25 at depth 1000.
		last_frustum_x = Graph.lcd_cw + (int) ((px - (x + move_x)) * (long) zoom_x * FOCUS_DEPTH / depth);
		last_frustum_y = Graph.lcd_ch + (int) ((py - (y + move_y)) * (long) zoom_y * FOCUS_DEPTH / depth);
	}
}
