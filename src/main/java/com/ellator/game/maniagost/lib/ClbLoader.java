package com.ellator.game.maniagost.lib;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Hashtable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ellator.game.maniagost.Applet;
import com.ellator.game.maniagost.ResourceManager;
import com.ellator.game.maniagost.cons;

/**
 * Loads the view resources by id and the asset files: images from img/<id>.png, registered data
 * files from reg/<id>.bin and reg/<id>.txt, text tables by path.
 */
public class ClbLoader {

	public static myImage CreateImage(int id) {
		return CreateImage(id, 0, 0);
	}

	/**
	 * Every palette of the image comes with it, whatever the mask asks for. A missing file gives
	 * a small magenta square, so the gap shows.
	 */
	public static myImage CreateImage(int id, int palMask, int kind) {
		// palMask and kind are ignored. The image always comes from the shared
		// ResourceManager.imgResHashTable.
		return CreateImage(id, ResourceManager.imgResHashTable);
	}

	static myImage CreateImage(int id, Hashtable<Integer, myViewRes> table) {
		// A cached image is shared. Each call adds a reference that DeleteMyViewResource must
		// release.
		myImage img = (myImage)table.get(id);
		if (img == null) {
			// For example, id 618 reads 618.png in the directory cons.DIRNAME_IMAGE_FILE.
			byte[] data = LoadAsset(cons.DIRNAME_IMAGE_FILE + "/" + id + ".png");
			// A missing file and one that cannot be decoded both end here as null.
			Bitmap bitmap = data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
			if (bitmap == null) {
				// The placeholder is cached like a real image, so later calls do not try the file
				// again.
				bitmap = Bitmap.createBitmap(24, 24, cons.BITMAP_FORMAT);
				bitmap.eraseColor(0xffff00ff);
			}
			img = new myImage(id, bitmap, GetPartNum(id));
			img.palNum = GetPalNum(id);
			table.put(id, img);
		}
		img.refCount++;
		return img;
	}

	// number fonts: digits 0-9, x + - , . ; money units; button words; interface words; the
	// pieces of a panel its callers index
	static int GetPartNum(int id) {
		// The ranges are inclusive, so 4200..4219 covers twenty ids. Ids not listed here or below
		// give 1.
		if (id == 618 || id == 619 || id == 830 || id == 831 || id == 1207 || id == 4805 || id == 4806
				|| id == 4823 || (id >= 4200 && id <= 4219))
			return 15;
		if (id >= 4424 && id <= 4428)
			return 5;
		switch (id) {
		case 614: case 1209: return 7;
		case 601: case 607: return 6;
		case 606: return 5;
		case 806: return 4;
		case 613: case 832: case 4815: return 3;
		case 805: case 4816: return 2;
		}
		return id == 4400 ? 10 : 1;
	}

	// palettes that change a word or a way, not a colour: theme cards, menu icons, warnings,
	// go/stop, win/lose, the arrows, ...
	static int GetPalNum(int id) {
		switch (id) {
		case 5200: case 1200: case 807: return 5;
		case 804: case 824: case 826: case 828: case 1206: case 4410: case 4809: return 2;
		}
		return 1;
	}

	public static AniContainer CreateAniContainer(int id) {
		return new AniContainer(id);
	}

	public static StandingChara CreateStandingCharacter(int id) {
		return new StandingChara(id);
	}

	public static myViewRes CreateMyViewResource(int id, Hashtable<Integer, myViewRes> table) {
		// These checks assume VIEWRES_ID_ANI_START lies below VIEWRES_ID_SC_START. Lower ids are
		// images, the ids between are animations, and the rest are standing characters.
		if (id < cons.VIEWRES_ID_ANI_START)
			return CreateImage(id, table);
		if (id < cons.VIEWRES_ID_SC_START)
			return CreateAniContainer(id);
		return CreateStandingCharacter(id);
	}

	/**
	 * An image leaves the table when its last holder deletes it. Returns false for null.
	 */
	public static boolean DeleteMyViewResource(myViewRes res, Hashtable<Integer, myViewRes> table) {
		if (res == null)
			return false;
		// Only images are counted and removed from the table. The entry goes only when it is this
		// same object, so a newer image under the id stays.
		if (res instanceof myImage && --((myImage)res).refCount <= 0 && table.get(res.id) == res)
			table.remove(res.id);
		return true;
	}

	public static boolean DeleteImage(myImage img, Hashtable<Integer, myViewRes> table) {
		return DeleteMyViewResource(img, table);
	}

	public static boolean DeleteAniContainer(AniContainer ani, Hashtable<Integer, myViewRes> table) {
		return DeleteMyViewResource(ani, table);
	}

	public static boolean DeleteStandingCharacter(StandingChara chara, Hashtable<Integer, myViewRes> table) {
		return DeleteMyViewResource(chara, table);
	}

	/**
	 * The asset's bytes, or null when there is none.
	 */
	static byte[] LoadAsset(String path) {
		try {
			InputStream in = Applet.assetM.open(path);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			// The loop ends when read returns -1 at the end of the stream.
			for (int n; (n = in.read(buf)) > 0;)
				out.write(buf, 0, n);
			in.close();
			return out.toByteArray();
		} catch (IOException e) {
			return null;
		}
	}

	/**
	 * The UTF-8 text asset's lines, without line ends; none when the file is missing.
	 */
	public static String[] getFileStringsByLine(String path) {
		byte[] data = LoadAsset(path);
		// With limit -1 a trailing empty string is kept and then dropped once, so "a\nb\n" gives a
		// and b, while "a\n\n" gives a and an empty line. A missing file splits to one empty
		// string and so gives no lines.
		String[] lines = (data == null ? "" : new String(data, StandardCharsets.UTF_8)).split("\r?\n", -1);
		return lines[lines.length - 1].isEmpty() ? Arrays.copyOf(lines, lines.length - 1) : lines;
	}

	public static byte[] LoadData_RegFile(int id) {
		return LoadAsset("reg/" + id + cons.EXT_BIN);
	}

	public static String LoadStringLine_RegFile(int id, int line) {
		String[] lines = getFileStringsByLine("reg/" + id + ".txt");
		// A line out of range, or a missing file, gives an empty string.
		return line >= 0 && line < lines.length ? lines[line] : "";
	}
}
