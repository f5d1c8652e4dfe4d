/*
 * Walks a subject's collectors end to end as the logged-in user 10001. It opens a subject screen
 * and feeds it two collector codes through a new ApiClient, then waits for one avatar per code. It
 * then follows the footer to the collector list and a tapped row to that collector's home screen.
 * The home screen's items are checked against the server's own getUserCollect answer for the same
 * user, page and page size, so both count and order must match. Tapping the first item must start
 * a subject screen carrying that item's id.
 */
package com.sellatec.guang.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.sellatec.guang.R;
import com.sellatec.guang.api.ApiClient;
import com.sellatec.guang.bean.Guang_GB_OperationCollectBean;
import com.sellatec.guang.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

/** A subject's collectors: their avatars, the full list, a collector's own collection. */
@RunWith(RobolectricTestRunner.class)
public class SnsCollectorsTest {
	@Rule
	public ServerRule rule = new ServerRule();

	@Test
	public void collectorsListAndACollectorsCollection() throws Exception {
		rule.loginAs("13800000001");
		Intent open = new Intent(RuntimeEnvironment.getApplication(), Guang_GB_FindSubjectAct.class).putExtra("id", "0");
		Guang_GB_FindSubjectAct subject = Robolectric.buildActivity(Guang_GB_FindSubjectAct.class, open).setup().get();
		// the collectors' codes as the subject's collect list gives them (CollectUsersCallback2)
		subject.dataRequest = new ApiClient(subject, subject.shareListener);
		// Two comma-separated codes, so two avatars are expected; a different count here changes
		// the wait below.
		subject.dataRequest.listUsersByCode("10001,10002");
		// The wait polls until both avatars are added, because the list answer comes back off the
		// test thread.
		ServerRule.waitFor(() -> subject.imageLayout.getChildCount() == 2);

		subject.footerView.performClick();
		// follow gives the collector list screen that the footer click started.
		Guang_SNS_CollectUserListAct list = SnsRun.follow(subject, Guang_SNS_CollectUserListAct.class);
		RecyclerView grid = (RecyclerView) list.findViewById(R.id.recyclerView);
		// The recycler lays out its rows only once the looper runs, so the child count is read
		// after idle.
		SnsRun.idle();
		assertEquals(2, grid.getChildCount());
		// Rows follow the order of the codes given, 10001 first and 10002 second.
		assertEquals("小兰", SnsRun.text(grid.getChildAt(0), R.id.textview_name));
		View xiaoning = grid.getChildAt(1);
		assertEquals("小宁", SnsRun.text(xiaoning, R.id.textview_name));

		// Tapping the second row opens the home screen of user 10002.
		xiaoning.performClick();
		Guang_GB_CollectUserHomeAct home = SnsRun.follow(list, Guang_GB_CollectUserHomeAct.class);
		assertEquals("小宁", SnsRun.text(home.getWindow().getDecorView(), R.id.guang_gb_operation_tv_merchant_username));
		// The test asks the server directly with the same user code, page 1 and page size 20, and
		// uses that answer as the expected list.
		Map<String, String> p = new HashMap<String, String>();
		p.put("method", "gd.for_user.operation.getUserCollect");
		p.put("usercode", "10002");
		p.put("page", "1");
		p.put("page_size", "20");
		JSONArray collected = rule.server.call(p).getJSONObject("data").getJSONArray("collect_info");
		// collectBean is set once the screen's own answer has arrived; comparing before that would
		// see an empty list.
		ServerRule.waitFor(() -> home.collectBean != null);
		assertEquals(3, collected.size());
		assertEquals(3, home.collectItems.size());
		for (int i = 0; i < collected.size(); i++) {
			assertEquals(collected.getJSONObject(i).getString("name"), ((Guang_GB_OperationCollectBean) home.collectItems.get(i)).getName());
		}
		// the newest, a subject, opens the subject
		Guang_GB_OperationCollectBean first = (Guang_GB_OperationCollectBean) home.collectItems.get(0);
		assertEquals("subject", first.getType());
		// The position passed is the header count, which is the first data row, so with one header
		// the click lands on position 1 and item 0.
		home.resultList.performItemClick(null, home.resultList.getHeaderViewsCount(), 0);
		assertEquals(first.getId(), SnsRun.started(home, Guang_GB_FindSubjectAct.class).getStringExtra("id"));
	}
}
