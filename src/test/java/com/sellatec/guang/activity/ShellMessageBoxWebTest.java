/*
 * Covers two screens reached by intent. The message box is opened from the side menu and closes
 * with its left button. The web page loads the URL from its "url" extra and registers a JsBridge
 * under the name "imagelistner". When the page calls openImage, that bridge starts
 * ImagePagerActivity with the image URL.
 */
package com.sellatec.guang.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.sellatec.guang.R;
import com.sellatec.guang.image.ImagePagerActivity;
import com.sellatec.guang.js.JsBridge;
import com.sellatec.guang.js.JsWebViewClient;
import com.sellatec.guang.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/** The message box from the side menu, the web page with its JS bridge. */
@RunWith(RobolectricTestRunner.class)
public class ShellMessageBoxWebTest {
	@Rule
	public ServerRule server = new ServerRule();

	@Test
	public void theMessageBoxOpensFromTheSideMenu() throws Exception {
		Guang_MainAct main = ShellScreens.startMain();
		ShellScreens.openMenu(main);
		ShellScreens.tapMenuItem(main, "消息盒子");
		Intent open = shadowOf(main).getNextStartedActivity();
		// The intent captured from the main screen builds the box, so it sees the same extras the
		// menu put in.
		Guang_Base_LoadingAct box = Robolectric.buildActivity(Guang_Base_LoadingAct.class, open).setup().get();
		assertNotNull(ShellScreens.text(box, "消息盒子"));
		assertNotNull(ShellScreens.text(box, "暂无消息"));
		// The left header button finishes the box.
		box.leftButton.performClick();
		assertTrue(box.isFinishing());
	}

	@Test
	public void theWebPageLoadsItsUrlAndItsImagesOpenLarge() throws Exception {
		// The URL points at the stub server, so the page load and the image use the test's own
		// host.
		String url = server.server.url() + "/files/share/event/1";
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Guang_WebAct.class).putExtra("url", url);
		Guang_WebAct page = Robolectric.buildActivity(Guang_WebAct.class, intent).setup().get();
		ShadowWebView web = shadowOf((WebView) page.findViewById(R.id.guang_webview));
		assertEquals(url, web.getLastLoadedUrl());
		assertTrue(web.getWebViewClient() instanceof JsWebViewClient);

		String image = server.server.url() + "/files/splash.png";
		((JsBridge) web.getJavascriptInterface("imagelistner")).openImage(image);
		Intent large = shadowOf(page).getNextStartedActivity();
		assertEquals(ImagePagerActivity.class.getName(), large.getComponent().getClassName());
		// A single image becomes a one-element image_urls array.
		assertArrayEquals(new String[] { image }, large.getStringArrayExtra("image_urls"));
	}
}
