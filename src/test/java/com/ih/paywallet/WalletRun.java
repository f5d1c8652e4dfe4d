/*
 * Static helpers for Robolectric wallet tests. login prepares both the server's user and the app's
 * stored session, and it clears the dialog the wallet keeps in a static PromptUtil field. The
 * other helpers step the main looper, read the latest dialog or toast, follow or answer activity
 * starts, feed a QR frame to the scanner, draw lock patterns, and fetch web pay pages. Most of
 * them end with idle so that posted work and layout have run before the test looks at the screen.
 */
package com.ih.paywallet;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.ih.paywallet.act.MyWallet_RegisterOnlineAct;
import com.ih.paywallet.act.WalletCaptureActivity;
import com.ih.paywallet.util.PromptUtil;
import com.sellatec.guang.testing.ServerRule;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.Collections;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.StubServer;

/**
 * What the wallet tests share: a user logged in as the app's login leaves it, the wallet's
 * dialogs, the screen an activity starts, and a browser for the stand-in's web pay pages.
 */
public class WalletRun {

	/** Registers the user (if new) in the stand-in, opens a session and stores what the app's login stores. */
	public static JSONObject login(StubServer server, String phone) {
		// the wallet keeps its last dialog in a static field: not one of an earlier test's screens
		ReflectionHelpers.setStaticField(PromptUtil.class, "dialog", null);
		// An existing user is reused unchanged; a new one gets usercode "2" plus the phone number
		// from index 7 onward, so a number ending in 0005 gives usercode 20005 and remark 用户0005.
		JSONObject user = server.users.get(phone);
		if (user == null) {
			// fastjson's ordered constructor keeps the keys in insertion order.
			user = new JSONObject(true);
			user.put("usercode", "2" + phone.substring(7));
			user.put("username", phone);
			user.put("password", "7c823c1ddd340d38026b9262b73043c4591dd1b0");
			user.put("remark_name", "用户" + phone.substring(7));
			user.put("phone", phone);
			server.users.put(phone, user);
		}
		// commit writes synchronously, so the session, usercode and phone are in share_date before
		// login returns.
		prefs().edit().putString("sessionid", server.openSession(user)).putString("usercode", user.getString("usercode"))
				.putString("phone", phone).commit();
		// the app is in front (the wallet shows its error dialogs only then)
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		task.topActivity = new ComponentName(app(), "Front");
		shadowOf((ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
		return user;
	}

	public static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	public static android.content.SharedPreferences prefs() {
		return app().getSharedPreferences("share_date", Context.MODE_PRIVATE);
	}

	/** Runs the main looper one frame on (the clock moves, so animations and layout run). */
	public static void idle() {
		// idleFor moves the paused clock 16 ms and runs every task due by then.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
	}

	/** Waits until the wallet shows a dialog (PromptUtil's) and returns its text. */
	public static String dialogText() throws Exception {
		// The content view must also be present, so a dialog that is not the wallet's prompt does
		// not end the wait.
		ServerRule.waitFor(() -> dialog() != null && dialog().isShowing() && dialog().findViewById(R.id.dialog_tv_content) != null);
		return ((TextView) dialog().findViewById(R.id.dialog_tv_content)).getText().toString();
	}

	public static Dialog dialog() {
		return ShadowDialog.getLatestDialog();
	}

	public static void clickDialogOk() {
		// idle runs whatever the click posted, such as the dismissal and the next screen's start.
		dialog().findViewById(R.id.dialog_button_ok).performClick();
		idle();
	}

	/** The text of the wallet's last toast (PromptUtil's). */
	public static String toastText() {
		// An empty string when no toast has been shown; otherwise the text comes from the text
		// view inside the toast's custom layout.
		return ShadowToast.getLatestToast() == null ? "" : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.wifi_prompt_layout_infoTV)).getText().toString();
	}

	/** The balance the wallet home's balance button shows. */
	public static String balance() throws Exception {
		// A fresh wallet home is built on every call, and pressing its balance button brings up
		// the dialog whose text is returned.
		MyWallet_RegisterOnlineAct home = Robolectric.buildActivity(MyWallet_RegisterOnlineAct.class).setup().get();
		idle();
		home.findViewById(R.id.balanceBtn).performClick();
		return dialogText();
	}

	/** A camera frame (Y800: one luminance byte a pixel) showing the text as a QR code, and its side. */
	public static byte[] qrFrame(String text, int side) throws Exception {
		BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
		byte[] frame = new byte[side * side];
		for (int y = 0; y < side; y++) {
			for (int x = 0; x < side; x++) {
				// Dark modules become 0 and light ones 255, row by row; for example, side 240
				// gives 57600 bytes, and pixel (x,y) sits at y*240+x.
				frame[y * side + x] = code.get(x, y) ? 0 : (byte) 255;
			}
		}
		return frame;
	}

	/** The scanner started by the caller sees the text as a QR code in its camera and answers the caller. */
	public static void scan(Activity caller, Intent started, String text) throws Exception {
		// The scanner needs the camera feature; the preview size is set to 240 so that it matches
		// the frame passed to onPreviewFrame.
		shadowOf(app().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
		final WalletCaptureActivity capture = Robolectric.buildActivity(WalletCaptureActivity.class, started).setup().get();
		Camera camera = Camera.open();
		Camera.Parameters frameSize = camera.getParameters();
		frameSize.setPreviewSize(240, 240);
		camera.setParameters(frameSize);
		capture.onPreviewFrame(qrFrame(text, 240), camera);
		// Once the scanner has finished, its result code and intent are handed to the caller, as
		// the system would do.
		ServerRule.waitFor(capture::isFinishing);
		shadowOf(caller).receiveResult(started, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
		idle();
	}

	/** Draws a pattern through the points (0 top left .. 8 bottom right) on the lock pattern view. */
	public static void draw(final View view, int... points) throws Exception {
		// Waits for layout, then places points on a 3x3 grid in the centred square: column p%3,
		// row p/3, at (1+2k)/6 of its side. For a 480x600 view, point 4 falls at (240,300).
		ServerRule.waitFor(() -> view.getWidth() > 0);
		float side = Math.min(view.getWidth(), view.getHeight());
		long now = SystemClock.uptimeMillis();
		for (int i = 0; i < points.length; i++) {
			float x = (view.getWidth() - side) / 2 + side * (1 + 2 * (points[i] % 3)) / 6;
			float y = (view.getHeight() - side) / 2 + side * (1 + 2 * (points[i] / 3)) / 6;
			// One event per point: down at the first, move for the rest, and an extra up at the
			// last, all with the same timestamp.
			view.dispatchTouchEvent(MotionEvent.obtain(now, now, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
			if (i == points.length - 1) {
				view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
			}
		}
		idle();
	}

	/** Waits until the activity starts another and returns that intent. */
	public static Intent waitStarted(final Activity from) throws Exception {
		ServerRule.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
		// getNextStartedActivity removes the intent it returns, so the next wait sees only a later
		// start.
		return shadowOf(from).getNextStartedActivity();
	}

	/** Waits until the activity starts one of cls and runs it. */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T follow(Activity from, Class<T> cls) throws Exception {
		Intent intent = waitStarted(from);
		// A start of any other class fails the test, naming the class that was started.
		if (!cls.getName().equals(intent.getComponent().getClassName())) {
			throw new AssertionError("started " + intent.getComponent().getClassName());
		}
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	/** Runs the started activity for its result and hands the result back, as the system does. */
	public static Activity answer(Activity caller, Intent started, Class<? extends Activity> cls) {
		// Only create runs, so only a result set during onCreate is handed back to the caller.
		Activity callee = Robolectric.buildActivity(cls, started).create().get();
		shadowOf(caller).receiveResult(started, shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
		idle();
		return callee;
	}

	/** The browser: opens a web pay page and answers where it sends the browser on (null: it stays). */
	public static String payPage(String url) throws Exception {
		InputStream in = new URL(url).openStream();
		ByteArrayOutputStream page = new ByteArrayOutputStream();
		in.transferTo(page);
		in.close();
		// The page is decoded as UTF-8, and the first location.href='…' target is taken as the
		// next address.
		Matcher next = Pattern.compile("location.href='([^']*)'").matcher(page.toString("UTF-8"));
		return next.find() ? next.group(1) : null;
	}
}
