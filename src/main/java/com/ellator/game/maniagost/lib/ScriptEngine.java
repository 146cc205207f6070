package com.ellator.game.maniagost.lib;

import com.ellator.game.maniagost.data.SceneSpeech;

/**
 * Runs the draw scripts of the scene being drawn. The scene sets the opval_* values (position,
 * depth, scale, rotation, pixel operation of a layer) before each run.
 */
public class ScriptEngine {
	public static final int COUNTER_MAXNUM = 16;

	public int opval_x, opval_y, opval_z;
	public int opval_scale_x, opval_scale_y;
	public int opval_rotate;
	public PixelOp opval_pixel;
	// A speech line past this one is not advanced to by a script key.
	public int forceSpeechLine_End;
	int[] counter;
	SceneSpeech curSpeech;

	public void Initialize() {
		opval_x = opval_y = opval_z = opval_rotate = 0;
		opval_scale_x = opval_scale_y = 100;
		opval_pixel = new PixelOp();
		// Short.MAX_VALUE puts no practical limit on the line.
		forceSpeechLine_End = Short.MAX_VALUE;
		// Counters 0..15; any other index throws.
		counter = new int[COUNTER_MAXNUM];
	}

	public void SetCurFileSpeechObj(SceneSpeech speech) {
		curSpeech = speech;
	}

	public int getCounter(int index) {
		return counter[index];
	}

	public void setCounter(int index, int value) {
		counter[index] = value;
	}

	/**
	 * Runs count entries of code from offset. An entry is 5 bytes: the slot of the current scene's
	 * directDraw_resList, then x and y (shorts) of the resource's anchor, y counted from opval_y.
	 * With the scene's camera on, the point is taken from the layer at (opval_x, opval_y, opval_z)
	 * through the camera.
	 */
	public void runScript(byte[] code, int offset, int count) {
		// Stops after count entries, or earlier if less than a whole entry is left in code.
		for (; count > 0 && offset + 5 <= code.length; count--, offset += 5) {
			// The slot byte is signed, so only slots 0..127 can be reached.
			myViewRes res = curSpeech.directDraw_resList[code[offset]];
			int x = ClbUtil.readShort(code, offset + 1);
			// opval_x is added only on the camera path below; without the camera x is used as
			// read.
			int y = opval_y + ClbUtil.readShort(code, offset + 3);
			CameraView cam = curSpeech.cameraView;
			// The camera's projected point replaces x and y.
			if (cam.visible > 0) {
				cam.CameraFrustum_zoom(opval_x + x, y, opval_scale_x, opval_scale_y, opval_z);
				x = cam.last_frustum_x;
				y = cam.last_frustum_y;
			}
			// A resource of any other kind draws nothing. Images are centred on the point.
			if (res instanceof AniContainer)
				KeyAniManager.Paint_OP_Container_Ani((AniContainer) res, ((AniContainer) res).tick, x, y, opval_rotate, opval_scale_x, opval_scale_y, 0, 0, opval_pixel);
			else if (res instanceof myImage)
				Graph.DrawImageScale((myImage) res, x, y, 0, 0, 0, opval_scale_x, opval_scale_y, 1, 1, 0, 0, opval_pixel);
		}
	}
}
