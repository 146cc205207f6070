package com.ellator.game.maniagost.game.gostop;

/**
 * How a QuadObj is bent out of its flat shape: its scale in percent, a spin in the table plane
 * and a tilt of tilt degrees towards the screen direction tilt_dir (90 up, 270 down), all set
 * through set(kind, value) with one of the DEFORM_* bits.
 */
public class QuadDeform {
	public static final int DEFORM_TILT_DIR = 1;
	public static final int DEFORM_ROTATE = 8;
	public static final int DEFORM_TILT = 16;
	public static final int DEFORM_SCALE = 64;

	public int scale_x, scale_y;
	public int rotate;
	public int tilt_dir, tilt;

	public QuadDeform() {
		init();
	}

	public void init() {
		scale_x = scale_y = 100;
		rotate = tilt_dir = tilt = 0;
	}

	/**
	 * kind must be a single DEFORM_* bit. Any other value, combined bits included, changes
	 * nothing.
	 */
	public void set(int kind, int value) {
		switch (kind) {
		case DEFORM_TILT_DIR:	tilt_dir = value;			break;
		case DEFORM_ROTATE:		rotate = value;				break;
		case DEFORM_TILT:		tilt = value;				break;
		// One value scales both axes alike, e.g. 50 halves width and height.
		case DEFORM_SCALE:		scale_x = scale_y = value;	break;
		}
	}

	public void copy(QuadDeform d) {
		scale_x = d.scale_x;
		scale_y = d.scale_y;
		rotate = d.rotate;
		tilt_dir = d.tilt_dir;
		tilt = d.tilt;
	}
}
