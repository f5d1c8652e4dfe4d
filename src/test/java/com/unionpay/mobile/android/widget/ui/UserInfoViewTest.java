/*
 * A Robolectric test that builds the example activity twice. The first build has nothing stored.
 * The second comes after a last_user entry is written into the UnionPayPluginEx.pref shared
 * preferences, and its name box must show that entry. The test reaches the field's inner views by
 * child position, so it depends on the layout: child 0 holds the two link texts, child 1 holds the
 * subtitle text, and child 2 is a group whose first child is the form, with the name box before
 * the password box. It then checks validity, the returned value, and the intent each link click
 * starts.
 */
package com.unionpay.mobile.android.widget.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The user-info field shows the plug-in's last user and opens its links. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoViewTest {

	@Test
	public void showsTheLastUserAndOpensItsLinks() {
		// No user stored yet: the name field is empty, showing its placeholder.
		UserInfoView first = Robolectric.buildActivity(CardSelectExampleActivity.class).setup().get().userInfo;
		EditText empty = (EditText) ((ViewGroup) ((ViewGroup) first.getChildAt(2)).getChildAt(0)).getChildAt(0);
		assertEquals("", empty.getText().toString());
		assertEquals("手机号/邮箱/用户名", empty.getHint().toString());

		// The entry is committed before the second activity is built. The first activity, built
		// earlier, saw none of it.
		RuntimeEnvironment.getApplication().getSharedPreferences("UnionPayPluginEx.pref", Context.MODE_PRIVATE)
				.edit().putString("last_user", "zhang.san@example.com").commit();
		CardSelectExampleActivity activity = Robolectric.buildActivity(CardSelectExampleActivity.class).setup().get();
		UserInfoView view = activity.userInfo;
		ViewGroup links = (ViewGroup) view.getChildAt(0);
		ViewGroup form = (ViewGroup) ((ViewGroup) view.getChildAt(2)).getChildAt(0);
		EditText name = (EditText) form.getChildAt(0);
		EditText password = (EditText) form.getChildAt(1);

		assertEquals("银联账户登录", ((TextView) ((ViewGroup) view.getChildAt(1)).getChildAt(0)).getText().toString());
		assertEquals("zhang.san@example.com", name.getText().toString());
		assertEquals("zhang.san@example.com", view.getUserName());
		assertEquals("", password.getText().toString());
		// With the name filled but the password empty the field is not valid. Setting a password
		// is enough to make it valid.
		assertFalse(view.isValid());
		password.setText("secret1");
		assertTrue(view.isValid());
		assertEquals("secret1", view.getValue().getValue("password"));

		// The left and right links go to the screen's link listener, which opens their href.
		TextView left = (TextView) links.getChildAt(0);
		assertEquals("忘记密码", left.getText().toString());
		left.performClick();
		// getNextStartedActivity removes the intent from Robolectric's queue of started
		// activities, so the read after the second click gets that click's intent and not this
		// one.
		Intent opened = shadowOf(activity).getNextStartedActivity();
		assertEquals("https://pay.example/reset", opened.getDataString());
		assertEquals("找回密码", opened.getStringExtra(Intent.EXTRA_TITLE));
		TextView right = (TextView) links.getChildAt(1);
		assertEquals("注册", right.getText().toString());
		right.performClick();
		opened = shadowOf(activity).getNextStartedActivity();
		assertEquals("https://pay.example/register", opened.getDataString());
		assertEquals("注册账户", opened.getStringExtra(Intent.EXTRA_TITLE));
	}
}
