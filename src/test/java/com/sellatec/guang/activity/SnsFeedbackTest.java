/*
 * Sends user feedback as user 10001 and reads what reached the server's live feedback array. A
 * text of only spaces must be refused: a hint toast shows, nothing reaches the server and the
 * screen stays open. A real text must reach the server once with its content and the sender's user
 * code, then a success toast shows and the screen closes.
 */
package com.sellatec.guang.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import com.alibaba.fastjson.JSONArray;
import com.sellatec.guang.R;
import com.sellatec.guang.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Feedback: an empty text is refused on the screen; a text goes to the feedback method. */
@RunWith(RobolectricTestRunner.class)
public class SnsFeedbackTest {
	@Rule
	public ServerRule rule = new ServerRule();

	@Test
	public void feedbackIsSentUnlessEmpty() throws Exception {
		rule.loginAs("13800000001");
		Guang_SNS_UserFeedbackAct feedback = Robolectric.buildActivity(Guang_SNS_UserFeedbackAct.class).setup().get();
		// The array is the server's own data, so its size grows as feedback arrives and can be
		// checked after each submit.
		JSONArray received = rule.server.data.getJSONObject("sns").getJSONArray("feedback");

		((EditText) feedback.findViewById(R.id.guang_sns_userfeedback_et_content)).setText("   ");
		feedback.findViewById(R.id.guang_sns_userfeedback_btn_submit).performClick();
		// The looper is idled so the toast, if any, has been shown before it is read.
		SnsRun.idle();
		assertEquals(feedback.getString(R.string.guang_sns_userfeedback_hint), ShadowToast.getTextOfLatestToast());
		assertEquals(0, received.size());
		assertFalse(feedback.isFinishing());

		((EditText) feedback.findViewById(R.id.guang_sns_userfeedback_et_content)).setText("希望能按距离排序");
		feedback.findViewById(R.id.guang_sns_userfeedback_btn_submit).performClick();
		// Closing waits for the server's answer, so the test waits on isFinishing rather than
		// asserting at once.
		ServerRule.waitFor(feedback::isFinishing);
		assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
		assertEquals(1, received.size());
		assertEquals("希望能按距离排序", received.getJSONObject(0).getString("content"));
		// The server takes the user code from the session, and it is 10001 for the logged-in user.
		assertEquals("10001", received.getJSONObject(0).getString("usercode"));
	}
}
