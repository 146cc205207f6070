package com.ellator.game.maniagost;

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.ellator.game.maniagost.lib.Graph;
import com.ellator.game.maniagost.social.NetRwData;
import com.ellator.game.maniagost.stub.GameServerStub;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

/**
 * The start: runs the game under Robolectric as its host, on a 720x1280 portrait screen. It builds
 * mainActivity, plays the system's part (surfaceCreated and surfaceChanged once), starts the
 * game-server stand-in and points NetRwData at it, then follows its input, one command a line
 * (or separated by ';'):
 *   wait MS            let MS milliseconds pass on the main looper (the game's frames run)
 *   tap X Y            touch down and up at screen pixel X,Y
 *   drag X1 Y1 X2 Y2   touch down at X1,Y1, move to X2,Y2 in steps, up
 *   back               the back key
 *   restart            kill the app and start it again (its saved records stay)
 *   gift USER EVENT KIND PARAM COUNT FROM   put a gift on the game-server stand-in (USER 0: everyone)
 *   shot NAME.png      write what Graph shows to NAME.png in the output folder
 * mvn -q test -Dtest=Start -Dstart.input=FILE_OR_COMMANDS [-Dstart.out=DIR]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi")
public class Start {
	public ActivityController<mainActivity> controller;
	public mainActivity activity;
	public GameServerStub server;
	/**
	 * Shots go to target/start unless start.out is set.
	 */
	public File out = new File(System.getProperty("start.out", "target/start"));

	/** Builds the activity and starts the game, as a device does on launch. */
	public void launch() throws Exception {
		server = new GameServerStub();
		// Set before the activity is built, so the game's first requests go to the local server.
		NetRwData.serverAddress = server.address();
		// A fixed ANDROID_ID gives the device the same identity on every run.
		Settings.Secure.putString(org.robolectric.RuntimeEnvironment.getApplication().getContentResolver(),
				Settings.Secure.ANDROID_ID, "start-device");
		startActivity();
	}

	private void startActivity() {
		controller = Robolectric.buildActivity(mainActivity.class).setup();
		activity = controller.get();
		// Robolectric makes no real surface, so each callback is called here by hand, once, with
		// the view's size.
		SurfaceHolder holder = Applet.surHolder;
		for (SurfaceHolder.Callback callback : Shadows.shadowOf(Applet.surfaceView).getFakeSurfaceHolder().getCallbacks()) {
			callback.surfaceCreated(holder);
			callback.surfaceChanged(holder, 0, Applet.surfaceView.getWidth(), Applet.surfaceView.getHeight());
		}
	}

	/** Kills the app and starts it again, as a new process would: the surface was never made. */
	public void restart() {
		controller.pause().stop().destroy();
		// Zeroing the count makes the new activity take the first-surface path, as in a new
		// process.
		Applet.surfaceCreateCount = 0;
		startActivity();
	}

	public void run(String input) throws Exception {
		// Commands are split on ';' or newline and '#' starts a comment. A blank line yields ""
		// and is skipped.
		for (String line : input.split("[;\n]")) {
			String[] w = line.replaceAll("#.*", "").trim().split("\\s+");
			switch (w[0]) {
				case "wait": wait(Integer.parseInt(w[1])); break;
				case "tap": tap(Integer.parseInt(w[1]), Integer.parseInt(w[2])); break;
				case "drag": drag(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3]), Integer.parseInt(w[4])); break;
				case "back": back(); break;
				case "restart": restart(); break;
				case "gift": server.addGift(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3]),
						Integer.parseInt(w[4]), Integer.parseInt(w[5]), w[6]); break;
				case "shot": shot(w[1]); break;
				case "": break;
				// An unknown command stops the run instead of being skipped.
				default: throw new IllegalArgumentException("unknown command: " + line);
			}
		}
	}

	public void wait(int ms) {
		// Advances the main looper's clock by ms and runs what falls due, so frames and delays run
		// in fake time.
		ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
	}

	private void touch(int action, int x, int y) {
		long now = SystemClock.uptimeMillis();
		// Down time and event time are the same; metaState is 0.
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		activity.dispatchTouchEvent(event);
		event.recycle();
		// A frame passes between touch events, as on a device
		wait(Applet.refreshTime * 2);
	}

	public void tap(int x, int y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	public void drag(int x1, int y1, int x2, int y2) {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		// Eight moves by integer division: 0 to 100 gives 12, 25, 37, 50, 62, 75, 87, 100.
		for (int i = 1; i <= 8; i++)
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 8, y1 + (y2 - y1) * i / 8);
		touch(MotionEvent.ACTION_UP, x2, y2);
	}

	public void back() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		// Two frames pass, so the key is handled before the next command.
		wait(Applet.refreshTime * 2);
	}

	public void shot(String name) throws Exception {
		out.mkdirs();
		try (FileOutputStream f = new FileOutputStream(new File(out, name))) {
			// PNG is lossless, so the quality value 100 has no effect.
			Graph.backBuffer.compress(Bitmap.CompressFormat.PNG, 100, f);
		}
		System.out.println("shot " + name + ": screen " + Applet.getActiveCanvasId() + ", frame " + Applet.tick);
	}

	@After
	public void stop() {
		// A test that fails before launch has no server to stop.
		if (server != null) server.stop();
	}

	@Test
	public void start() throws Exception {
		String input = System.getProperty("start.input", "");
		File file = new File(input);
		launch();
		// start.input is read as a file if one exists at that path, otherwise as the commands
		// themselves. Empty input only launches.
		run(file.isFile() ? new String(Files.readAllBytes(file.toPath()), "UTF-8") : input);
	}
}
