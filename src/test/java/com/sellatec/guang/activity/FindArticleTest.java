/*
 * Opens article 1 on the test server and walks through all of it in one test. It checks title and
 * web content, the collector avatar and the full collector list, and collect and uncollect before
 * and after a login. It then shares by SMS and follows the merchant link and the header image, and
 * ends with article 5, which has no merchant link. Each tap that opens a screen is checked through
 * the next queued start, so the starts are consumed in order.
 */
package com.sellatec.guang.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.sellatec.guang.R;
import com.sellatec.guang.bean.Guang_SNS_UserInfoBean;
import com.sellatec.guang.image.ImagePagerActivity;
import com.sellatec.guang.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import cn.sharesdk.framework.Platform;

/** An article (opened from the feed with its id): content, collectors, collect, share, its merchant, its image. */
@RunWith(RobolectricTestRunner.class)
public class FindArticleTest {
	@Rule
	public ServerRule server = new ServerRule();

	@Test
	public void articleShowsItsContentAndCollectorsAndCollectsShareAndLinks() throws Exception {
		FindScreens.started(server, "LZ");
		Intent open = new Intent().putExtra("id", "1");
		// start builds the activity with the id extra and settles. The test then waits for
		// imageLayout's single child, which appears only once the server's answer is shown.
		Guang_GB_FindArticleAct article = FindScreens.start(Guang_GB_FindArticleAct.class, open);
		ServerRule.waitFor(() -> article.imageLayout.getChildCount() == 1);
		assertEquals("兰州的十碗面", article.titleText.getText().toString());
		// The body reaches the web view as data with a base URL, so the check reads the last
		// loaded data, not a URL.
		assertTrue(shadowOf(article.webView).getLastLoadDataWithBaseURL().data.contains("一清二白三红四绿五黄"));
		assertEquals(View.VISIBLE, article.enterLayout.getVisibility());
		// the seeded collector (10002)
		assertEquals("1人收藏", article.applyText.getText().toString());
		// The avatar opens the collector's home with the user bean as extra; footerView opens the
		// full list, passed as an ArrayList extra.
		article.imageLayout.getChildAt(0).performClick();
		Intent home = FindScreens.nextStarted(article);
		assertEquals(Guang_GB_CollectUserHomeAct.class.getName(), home.getComponent().getClassName());
		assertEquals("10002", ((Guang_SNS_UserInfoBean) home.getSerializableExtra("bean")).getUsercode());
		article.footerView.performClick();
		Intent all = FindScreens.nextStarted(article);
		assertEquals(Guang_SNS_CollectUserListAct.class.getName(), all.getComponent().getClassName());
		assertEquals(1, ((ArrayList<?>) all.getSerializableExtra("bean")).size());

		// collecting needs a login
		assertEquals("收藏", article.collectText.getText().toString());
		// With no login yet, the tap starts the login screen; loginAs then logs in directly,
		// without going through that screen.
		article.collectText.performClick();
		assertEquals(Guang_Auth_LoginAct.class.getName(), FindScreens.nextStarted(article).getComponent().getClassName());
		JSONObject me = server.loginAs("13800000001");
		article.collectText.performClick();
		// The label flips only once the server's answer arrives from another thread, hence
		// waitFor.
		ServerRule.waitFor(() -> "取消收藏".equals(article.collectText.getText().toString()));
		assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
		// Checks the server side too: getUserCollect for the same session lists the article first,
		// and after the uncollect its total is "0".
		JSONObject mine = FindScreens.call(server, me.getString("sessionid"), "method", "gd.for_user.operation.getUserCollect").getJSONObject("data");
		assertEquals("兰州的十碗面", mine.getJSONArray("collect_info").getJSONObject(0).getString("name"));
		article.collectText.performClick();
		ServerRule.waitFor(() -> "收藏".equals(article.collectText.getText().toString()));
		assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
		assertEquals("0", FindScreens.call(server, me.getString("sessionid"), "method", "gd.for_user.operation.getUserCollect")
				.getJSONObject("data").getString("total"));

		// share by SMS: title, text and the article's page
		((View) article.collectText.getParent()).findViewById(R.id.camp_activity_tv_share).performClick();
		// The SMS choice in the share dialog leads to a share; settle lets it finish before
		// Platform.getLastShareParams is read.
		ShadowDialog.getLatestDialog().findViewById(R.id.guang_dialog_share_tv_sms).performClick();
		FindScreens.settle();
		String shared = Platform.getLastShareParams().getText();
		assertTrue(shared, shared.startsWith("【逛】兰州的十碗面,我在逛发现了一篇好文章"));
		// Only the end of the text is checked, since the front of the link comes from the
		// BASE_SHARE_WAP_URL stored by started.
		assertTrue(shared, shared.endsWith("/files/share/article/lanzhou-noodles"));

		// the dining link opens its merchant; the header image opens the image viewer
		article.enterLayout.performClick();
		// The dining link passes the merchant id "1" as extra.
		Intent merchant = FindScreens.nextStarted(article);
		assertEquals(Guang_GB_MerchantDetailAct.class.getName(), merchant.getComponent().getClassName());
		assertEquals("1", merchant.getStringExtra("id"));
		article.headerImage.performClick();
		Intent images = FindScreens.nextStarted(article);
		assertEquals(ImagePagerActivity.class.getName(), images.getComponent().getClassName());

		// an article that is not about dining has no merchant link
		Guang_GB_FindArticleAct walk = FindScreens.start(Guang_GB_FindArticleAct.class, new Intent().putExtra("id", "5"));
		// Waits on the loaded article field itself instead of imageLayout's child.
		ServerRule.waitFor(() -> walk.article != null);
		assertEquals("中山桥散步指南", walk.titleText.getText().toString());
		assertEquals(View.GONE, walk.enterLayout.getVisibility());
	}
}
