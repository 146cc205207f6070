package com.ellator.game.maniagost;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.ellator.game.maniagost.cdata.GameNet;
import com.ellator.game.maniagost.game.LanguageGlobal;

import java.util.Locale;

/**
 * The activity: holds the Applet view and the ad and coupon views, and passes touches, the back
 * key and the lifecycle on to the game. Sign-in, billing and push have no service here: the player
 * is never signed in, a purchase is never paid and there is no push token.
 */
public class mainActivity extends Activity {
	// Root layout: the Applet, the banner and the coupon dialog
	public static ViewGroup gameView;
	// Push token; stays empty, as there is no push service
	public static String gcmId = "";
	public PowerManager.WakeLock mWakeLock;
	public String verName = "";
	// Set only by a test, before its own purchase call, to make that purchase pay
	public static boolean testPurchasePays = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// On failure verName stays empty, and the mail subject ends in a space.
		try {
			verName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (Exception e) {
		}
		// Not reference-counted: one release in onPause frees it however often it was acquired,
		// and releasing it unheld does not throw.
		mWakeLock = ((PowerManager)getSystemService(POWER_SERVICE)).newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "maniagost:game");
		mWakeLock.setReferenceCounted(false);
		gameView = new RelativeLayout(this);

		// The ad slots must exist before the Applet loads the saves
		Applet.netManager.CreateInitialize(this);
		fbrconfig.Initialize(this, this);

		Applet applet = new Applet(this);
		// Touches come in surface pixels; the game works on the 720x1280 logical screen
		applet.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
			// Float division: a 1080 px wide view gives 720 / 1080 = 0.667.
			Applet.screen_ratio_x = (float)cons.SCREEN_WIDTH / (right - left);
			Applet.screen_ratio_y = (float)cons.SCREEN_HEIGHT / (bottom - top);
		});
		gameView.addView(applet);
		setContentView(gameView);
	}

	@Override
	protected void onStart() {
		super.onStart();
		Applet.netManager.OnStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Before the first surfaceCreated the game has not started; surfaceChanged resumes it then
		if (Applet.surfaceCreateCount > 0) Applet.resumeApp();
		Applet.netManager.OnResume();
	}

	@Override
	protected void onPause() {
		// Mirrors onResume: nothing to pause before the first surface.
		if (Applet.surfaceCreateCount > 0) Applet.pauseApp();
		Applet.netManager.OnPause();
		// Not held while paused, so the screen may turn off.
		mWakeLock.release();
		super.onPause();
	}

	@Override
	protected void onStop() {
		Applet.netManager.OnStop();
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		Applet.netManager.OnDestroy();
		super.onDestroy();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Raw view pixels; nothing here scales them to the logical screen.
		int x = (int)event.getX();
		int y = (int)event.getY();
		// The masked action drops the pointer index, so extra fingers' own down and up are not
		// passed on.
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				Applet.postSendEvent(102, x, y, 0, 0, null);
				break;
			case MotionEvent.ACTION_MOVE:
				Applet.postSendEvent(104, x, y, 0, 0, null);
				break;
			case MotionEvent.ACTION_UP:
			// A cancelled touch is sent as a release, so the game never keeps a press open.
			case MotionEvent.ACTION_CANCEL:
				Applet.postSendEvent(103, x, y, 0, 0, null);
				break;
		}
		// Consuming every event keeps MOVE and UP coming after DOWN.
		return true;
	}

	@Override
	public void onBackPressed() {
		// An open ad takes the back key first; the game then sees nothing.
		if (Applet.netManager.adControl.onBackPressed()) return;
		// Otherwise it reaches the game as event 100 with key 17.
		if (Applet.GetBackKeyExit()) Applet.postCloseApplet();
		else Applet.postSendEvent(100, 17, 0, 0, 0, null);
	}

	public String GetPhoneNumber() {
		// Reading the line number needs a permission the app does not ask for
		return "";
	}

	public String GetGmailAccount(int index) {
		Account[] accounts = AccountManager.get(this).getAccountsByType("com.google");
		// An index past the accounts gives an empty name.
		return index < accounts.length ? accounts[index].name : "";
	}

	public String GetUniquePhoneId() {
		String id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
		// ANDROID_ID can be null; callers always get a string.
		return id == null ? "" : id;
	}

	public String GetLocationLanguage() {
		return Locale.getDefault().getLanguage();
	}

	// No games service: the player stays signed out
	public void GoogleLogin() {
	}

	public void RequestAchivements() {
		DrawToast(LanguageGlobal.STR_SRC_NET[GameNet.STR_DSP_ERROR_CONNECT]);
	}

	public void RequestReaderboard() {
		DrawToast(LanguageGlobal.STR_SRC_NET[GameNet.STR_DSP_ERROR_CONNECT]);
	}

	public void SendMail() {
		// No recipient: the user fills it in. With no mail app the exception is swallowed.
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
		intent.putExtra(Intent.EXTRA_SUBJECT, getApplicationInfo().loadLabel(getPackageManager()) + " " + verName);
		try {
			startActivity(intent);
		} catch (Exception e) {
		}
	}

	/**
	 * Billing: there is no store to pay through, so the purchase fails with the network table's
	 * message and nothing is granted, unless a test has set testPurchasePays.
	 */
	public void IAP_popPurchaseDlg(String productId, String payId, int buyKind, int howMany) {
		// The flag is static, so it holds until a test clears it.
		if (testPurchasePays) {
			// The result is set before the grant runs.
			Applet.gameNet.buyResult = GameNet.NET_RESULT_SUCCESS;
			Applet.gameNet.gameNetConnect.BuyApplyByProductid(productId);
		}
		else {
			Applet.gameNet.buyResult = GameNet.NET_RESULT_FAIL;
			Applet.AddNoticeString(LanguageGlobal.STR_SRC_NET[GameNet.STR_FAIL_BUY_CASH], 4);
		}
	}

	public void DrawToast(final String msg) {
		// Toasts need the UI thread; this may be called from the game's thread.
		runOnUiThread(() -> Toast.makeText(this, msg, Toast.LENGTH_SHORT).show());
	}
}
