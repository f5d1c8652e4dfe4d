/*
 * Shared steps for the merchant and order tests, all driving Robolectric activities on the main
 * looper. settle advances looper time and gives background work real time, and nearly every step
 * calls it after a click. Started screens are taken from a shadow's queue in order, opened with
 * their intent, and their results are handed back with returnResult. View finders walk only shown
 * views, and call sends a method with a session directly to the server rule.
 */
package com.sellatec.guang.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.sellatec.guang.R;
import com.ih.paywallet.WalletRun;
import com.sellatec.guang.baidumap.Guang_MapService;
import com.sellatec.guang.qrcode.ZBarScannerActivityOld;
import com.sellatec.guang.testing.ServerRule;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/** Steps the merchant and order tests share: the main screen's pages, started screens, texts. */
class MerchantScreens {

	/** Lets delayed messages, animations and server answers run. */
	static void settle() throws InterruptedException {
		// a frame at a time, so view animations (one step a frame) run to their end
		for (int i = 0; i < 40; i++) {
			// 40 steps of 25 ms move the main looper one second ahead in all; the 5 ms real sleep
			// per step (200 ms total) gives other threads wall time to post their results.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
			Thread.sleep(5);
		}
	}

	/** The location service the application started reports the device's position (stub.location.*), which the app stores. */
	static void locate() throws Exception {
		// getNextStartedService removes the service intent from the application's queue, so each
		// test takes it once.
		Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		// create and then startCommand (flags 0, start id 1) run the service as the system would,
		// and settle lets its report be stored.
		Robolectric.buildService(Guang_MapService.class, service).create().startCommand(0, 1);
		settle();
	}

	static Guang_MainAct startMain() throws Exception {
		Guang_MainAct main = Robolectric.buildActivity(Guang_MainAct.class).setup().get();
		settle();
		return main;
	}

	/** Opens a page of the main screen through its side menu item. */
	static Fragment menuPage(Guang_MainAct main, String title) throws Exception {
		main.openMenu();
		settle();
		((View) text(main, title).getParent()).performClick();
		settle();
		return main.getSupportFragmentManager().findFragmentById(R.id.main_fragment);
	}

	/** The next activity the screen started, as the system would start it (with its request code when it asked for a result). */
	static Intent started(Activity activity) throws Exception {
		// Some screens start the next one from a callback, hence the wait; getNextStartedActivity
		// then removes the intent, so repeated calls walk through started screens in order.
		ServerRule.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		return shadowOf(activity).getNextStartedActivity();
	}

	@SuppressWarnings("unchecked")
	static <T extends Activity> T open(Intent intent) throws Exception {
		// The class comes from the intent's component, so the caller's T must match it; because of
		// erasure, a mismatch fails as ClassCastException at the caller's assignment.
		Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
		T screen = Robolectric.buildActivity(cls, intent).setup().get();
		settle();
		return screen;
	}

	/** Opens the screen the activity started next and checks its class. */
	static <T extends Activity> T openNext(Activity from, Class<T> cls) throws Exception {
		Intent intent = started(from);
		// The intent is already taken from the queue when this check fails.
		if (!cls.getName().equals(intent.getComponent().getClassName())) {
			throw new AssertionError("started " + intent.getComponent().getClassName() + ", not " + cls.getName());
		}
		return open(intent);
	}

	/** Hands the finished screen's result to the one that started it for a result. */
	static void returnResult(Activity caller, Intent started, Activity finished) throws Exception {
		// The started intent identifies which request is answered, with the finished screen's
		// recorded code and data.
		shadowOf(caller).receiveResult(started, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
		settle();
	}

	/** A tap on the scan button; the scanner it starts sees the text as a QR code in its camera and answers the screen. */
	static void scan(Activity caller, View scanButton, String text) throws Exception {
		// The camera feature and one camera info let the scanner find and open a camera in the
		// test runtime.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
		ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
		scanButton.performClick();
		Intent started = started(caller);
		ZBarScannerActivityOld scanner = open(started);
		Camera camera = Camera.open();
		Camera.Parameters size = camera.getParameters();
		// The preview size is set to 240 to match the side given to qrFrame, so the frame's bytes
		// fit the preview size the scanner reads.
		size.setPreviewSize(240, 240);
		camera.setParameters(size);
		scanner.onPreviewFrame(WalletRun.qrFrame(text, 240), camera);
		returnResult(caller, started, scanner);
	}

	/** Taps the list's footer (load more). */
	static void loadMore(ListView list) throws Exception {
		// The footer sits at the adapter's last position; getView without a convertView returns
		// its view, and its first child takes the click.
		View footer = list.getAdapter().getView(list.getCount() - 1, null, list);
		((ViewGroup) footer).getChildAt(0).performClick();
		settle();
	}

	/** The text of the list's footer ("查看更多", "没有更多了"). */
	static String footerText(ListView list) {
		ViewGroup footer = (ViewGroup) ((ViewGroup) list.getAdapter().getView(list.getCount() - 1, null, list)).getChildAt(0);
		// Footer layout: its first child is a group whose second child is the text view.
		return ((TextView) footer.getChildAt(1)).getText().toString();
	}

	/** The ordering screen the merchant's detail opens from its entry (meal, takeout or menu). */
	static Guang_GB_MerchantOrderAct orderScreen(String merchantId, int entry) throws Exception {
		Guang_GB_MerchantDetailAct detail = open(new Intent(RuntimeEnvironment.getApplication(), Guang_GB_MerchantDetailAct.class).putExtra("id", merchantId));
		// The entry is tapped only once collectView exists, and the order screen is returned only
		// once it holds a tag.
		ServerRule.waitFor(() -> detail.collectView != null);
		detail.findViewById(entry).performClick();
		Guang_GB_MerchantOrderAct order = openNext(detail, Guang_GB_MerchantOrderAct.class);
		ServerRule.waitFor(() -> order.tagBeans.size() > 0);
		settle();
		return order;
	}

	/** Scrolls the ordering screen's goods to the item (group, child) and taps "+" on its row, which shows this name. */
	static void addDish(Guang_GB_MerchantOrderAct order, int group, int child, String name) throws Exception {
		// setSelectedChild scrolls the item into the laid-out views so find can reach its name;
		// the name view's grandparent is the row holding the + button.
		order.goodsListView.setSelectedChild(group, child, true);
		settle();
		View row = (View) ShellScreens.find(order.goodsListView, name).getParent().getParent();
		row.findViewById(R.id.guang_gb_merchant_order_btn_add).performClick();
		settle();
	}

	/** The badge count of each dish in the ordering screen's strip, and whether it shows. */
	static String strip(Guang_GB_MerchantOrderAct order) {
		// Example: two dishes where the second is hidden give "牛肉面 x2, 卤蛋 x1 (hidden)".
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < order.dishContainer.getChildCount(); i++) {
			View item = order.dishContainer.getChildAt(i);
			s.append(i == 0 ? "" : ", ").append(((TextView) item.findViewById(R.id.dishtxt)).getText())
					.append(" x").append(((TextView) item.findViewById(R.id.dishnum)).getText())
					.append(item.getVisibility() == View.VISIBLE ? "" : " (hidden)");
		}
		return s.toString();
	}

	/** The order confirmation screen of a cart of the merchant's first goods (one portion each) from that entry. */
	static Guang_GB_OrderDetailAct confirmScreen(String merchantId, int entry, int... childrenOfFirstTag) throws Exception {
		Guang_GB_MerchantOrderAct order = orderScreen(merchantId, entry);
		// Each index picks a goods item of the first tag by position, so 0 and 1 add one portion
		// each of its first two dishes.
		for (int child : childrenOfFirstTag) {
			order.goodsListView.setSelectedChild(0, child, true);
			settle();
			View row = (View) ShellScreens.find(order.goodsListView, ((com.sellatec.guang.bean.Guang_GB_GoodsInfoBean) ((com.sellatec.guang.bean.Guang_GB_GoodsTagBean) order.tagBeans.get(0))
					.getmGoodsInfoBeans().get(child)).getName()).getParent().getParent();
			row.findViewById(R.id.guang_gb_merchant_order_btn_add).performClick();
			settle();
		}
		order.findViewById(R.id.dish_commit).performClick();
		return openNext(order, Guang_GB_OrderDetailAct.class);
	}

	/** Taps the positive button of the latest alert (its "确定"). */
	static void confirm() throws Exception {
		// The latest alert must exist, otherwise getButton is called on null.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		settle();
	}

	/** The message of the latest alert. */
	static String alertMessage() {
		// Null when no alert was ever shown, so callers can tell that case from an empty message.
		return ShadowAlertDialog.getShownDialogs().isEmpty() ? null : shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	/** The shown text view (on the activity's window or its latest dialog) whose text is text, or null. */
	static TextView text(Activity activity, String text) {
		// The window is searched first, and the latest dialog only when nothing matched and it is
		// still showing.
		TextView found = ShellScreens.find(activity.getWindow().getDecorView(), text);
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (found == null && dialog != null && dialog.isShowing()) {
			found = ShellScreens.find(dialog.getWindow().getDecorView(), text);
		}
		return found;
	}

	/** Whether a shown text view of the activity contains the text. */
	static boolean shows(Activity activity, String text) {
		return contains(activity.getWindow().getDecorView(), text);
	}

	private static boolean contains(View view, String text) {
		// A hidden view ends the search of its whole subtree, and matching is by substring, so
		// "0.12km" is also found inside longer text.
		if (!view.isShown()) return false;
		if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				if (contains(group.getChildAt(i), text)) return true;
			}
		}
		return false;
	}

	/** A method of the server stand-in called as the user with that session. */
	static JSONObject call(ServerRule rule, String sessionid, String method, String... keyValues) {
		// method and sessionid go in first, so a pair in keyValues with either key overrides them;
		// keyValues must come in pairs, and an odd count throws ArrayIndexOutOfBoundsException.
		Map<String, String> params = new HashMap<String, String>();
		params.put("method", method);
		params.put("sessionid", sessionid);
		for (int i = 0; i < keyValues.length; i += 2) {
			params.put(keyValues[i], keyValues[i + 1]);
		}
		return rule.server.call(params);
	}
}
