package com.ellator.game.maniagost.game.gostop;

import com.ellator.game.maniagost.cons;
import com.ellator.game.maniagost.lib.Graph;
import com.ellator.game.maniagost.lib.PixelOp;
import com.ellator.game.maniagost.lib.myImage;
import com.ellator.game.maniagost.lib.stCoordinate;
import com.ellator.game.maniagost.lib.stVector3;

/**
 * The 3-D card quad that big cards are thrown with. It lies on the table at pos (fixed point):
 * x across the screen, z down it, y its height. The camera looks straight down on the table, so
 * (x, z) is the screen position. pRowImg is its texture, drawn through pixelOp.
 */
public class QuadObj {
	public stVector3 pos = new stVector3();
	public QuadDeform deform = new QuadDeform();
	public PixelOp pixelOp = new PixelOp();
	public myImage pRowImg;
	// texture coordinates of the four corners
	public stCoordinate[] coord = new stCoordinate[4];

	int width, height;
	/**
	 * UpdateMesh projects this, not deform. It changes only through DeformMesh, so setting deform
	 * alone does not change what is drawn.
	 */
	QuadDeform mesh = new QuadDeform();
	// the mesh as seen on screen: centre, size in percent and spin
	int view_x, view_y, view_w, view_h, view_rot;

	public QuadObj() {
		for (int i = 0; i < 4; i++)
			coord[i] = new stCoordinate();
	}

	/**
	 * Places a w x h quad textured with img at (x, y, z), spun by rotate; bInitDeform lays it flat
	 * first, and op (when given) replaces its pixel operation.
	 */
	public void SetObject(int x, int y, int z, int w, int h, myImage img, int rotate, boolean bInitDeform, PixelOp op) {
		pos.x = x;
		pos.y = y;
		pos.z = z;
		width = w;
		height = h;
		pRowImg = img;
		// Without bInitDeform the earlier scale and tilt stay. The rotation is replaced either
		// way.
		if (bInitDeform)
			deform.init();
		deform.set(QuadDeform.DEFORM_ROTATE, rotate);
		// A null op keeps the current PixelOp object.
		if (op != null)
			pixelOp = op;
	}

	/**
	 * The texture rectangle in the card sheet. Each card has a texture of its own here, so the
	 * whole of pRowImg is drawn.
	 */
	public void SetCoordinate(int x0, int y0, int x1, int y1) {
	}

	public void Move_x(int x) {
		pos.x = x;
	}

	public void Move_z(int z) {
		pos.z = z;
	}

	public void DeformMesh(QuadDeform d) {
		mesh.copy(d);
	}

	/**
	 * Projects the deformed quad: a tilt of t degrees shortens the quad by cos(t) along its tilt
	 * direction.
	 */
	public void UpdateMesh() {
		// shrink is 0 when flat and 1 at 90 degrees. For tilt 60 and tilt_dir 90: shrink 0.5, dx
		// 0, dy 1, so scale 100 gives view_w 100 and view_h 50.
		double shrink = 1 - Math.cos(Math.toRadians(mesh.tilt));
		double dx = Math.cos(Math.toRadians(mesh.tilt_dir));
		double dy = Math.sin(Math.toRadians(mesh.tilt_dir));
		// Only x and z reach the screen. The height pos.y takes no part in the projection.
		view_x = cons.UNFIX(pos.x);
		view_y = cons.UNFIX(pos.z);
		view_w = (int)(mesh.scale_x * (1 - shrink * dx * dx));
		view_h = (int)(mesh.scale_y * (1 - shrink * dy * dy));
		view_rot = mesh.rotate;
	}

	/** side 1 is the face turned up after a flip; both sides show pRowImg. */
	public void DrawMesh(int side) {
		// Nothing is drawn until SetObject has given a texture.
		if (pRowImg == null)
			return;
		// the texture is stretched to the quad's size, then zoomed by the mesh
		int zoom_w = view_w * width / myImage.getWidth_Image(pRowImg, 0);
		int zoom_h = view_h * height / myImage.getHeight_Image(pRowImg, 0);
		Graph.DrawImageRotateZoom(pRowImg, view_x, view_y, 0, 0, 0, zoom_w, zoom_h, 1, 1, view_rot, 0, 0, pixelOp);
	}

	/**
	 * mesh and view_* are not copied, so the copy shows nothing new until DeformMesh and
	 * UpdateMesh run. pixelOp's fields go into this quad's own PixelOp.
	 */
	public void copy(QuadObj q) {
		pos.x = q.pos.x;
		pos.y = q.pos.y;
		pos.z = q.pos.z;
		deform.copy(q.deform);
		pixelOp.kind = q.pixelOp.kind;
		pixelOp.value = q.pixelOp.value;
		pixelOp.color = q.pixelOp.color;
		pRowImg = q.pRowImg;
		width = q.width;
		height = q.height;
		for (int i = 0; i < 4; i++)
			stCoordinate.copy(coord[i], q.coord[i]);
	}
}
