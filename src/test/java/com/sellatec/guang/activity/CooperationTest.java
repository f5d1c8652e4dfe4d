/*
 * Checks the contact/cooperation form, reached from the main screen's side menu and as its own
 * activity, with one shared check. checkContactForm waits for the phone numbers the server returns
 * and dials one through the call dialog. It then submits with a missing field and with both
 * filled, reading the server's stored contacts array to see what was kept.
 */
package com.sellatec.guang.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.sellatec.guang.R;
import com.sellatec.guang.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Contact / cooperation, as page 15 (side menu 联系我们) and as the screen of the menu header's contact link. */
@RunWith(RobolectricTestRunner.class)
public class CooperationTest {
	@Rule
	public ServerRule server = new ServerRule();

	@Test
	public void contactPageShowsAndDialsTheServersNumbersAndSubmits() throws Exception {
		FindScreens.started(server, "LZ");
		Guang_MainAct main = FindScreens.startMain();
		main.openMenu();
		FindScreens.settle();
		((View) FindScreens.text(main.getWindow().getDecorView(), "联系我们").getParent()).performClick();
		FindScreens.settle();
		CooperationFragment page = (CooperationFragment) FindScreens.page(main);
		// The page is searched through its contentView, not the activity's whole window.
		checkContactForm(main, page.contentView);
	}

	@Test
	public void contactScreenShowsAndDialsTheServersNumbersAndSubmits() throws Exception {
		FindScreens.started(server, "LZ");
		Guang_GB_HelpBusinessAct screen = FindScreens.start(Guang_GB_HelpBusinessAct.class, new Intent());
		// The activity's form is searched from its window's decor view.
		checkContactForm(screen, screen.getWindow().getDecorView());
	}

	private void checkContactForm(Activity activity, View form) throws Exception {
		TextView service = (TextView) form.findViewById(R.id.guang_cooperation_service_tel_detail);
		TextView merchants = (TextView) form.findViewById(R.id.guang_cooperation_merchant_tel_detail);
		// Both numbers are filled in by a server call, so the check waits until text appears.
		ServerRule.waitFor(() -> service.getText().length() > 0);
		assertEquals("0931-8880000", service.getText().toString());
		assertEquals("0931-8880001", merchants.getText().toString());
		assertEquals("商户合作请留下您的姓名和手机号，我们会在两个工作日内与您联系。",
				((TextView) form.findViewById(R.id.guang_cooperation_tv_contact_desc)).getText().toString());

		// the call dialog dials the number the server gave
		merchants.performClick();
		TextView number = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.guang_dialog_call_tv_detail);
		assertEquals("0931-8880001", number.getText().toString());
		// Clicking the number in the dialog starts ACTION_CALL with a tel: URI of it.
		number.performClick();
		Intent call = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:0931-8880001", call.getDataString());

		// an empty name or phone is refused by the screen; both given, the request is kept
		EditText name = (EditText) form.findViewById(R.id.guang_cooperation_et_name);
		EditText phone = (EditText) form.findViewById(R.id.guang_cooperation_et_phone);
		View submit = form.findViewById(R.id.guang_cooperation_btn_submit);
		// Taken from the server's data once, before any submit; later submits appear in it without
		// fetching it again.
		JSONArray kept = server.server.data.getJSONObject("find").getJSONArray("contacts");
		phone.setText("13900000000");
		submit.performClick();
		assertEquals("请输入您的姓名", ShadowToast.getTextOfLatestToast());
		name.setText("张三");
		phone.setText("");
		submit.performClick();
		assertEquals("请输入您的手机号", ShadowToast.getTextOfLatestToast());
		// Settles first so any request would have reached the server; zero kept contacts shows the
		// refused submits sent nothing.
		FindScreens.settle();
		assertEquals(0, kept.size());
		phone.setText("13900000000");
		submit.performClick();
		ServerRule.waitFor(() -> "提交成功，我们会尽快联系您".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("张三", kept.getJSONObject(0).getString("name"));
		assertEquals("13900000000", kept.getJSONObject(0).getString("phone"));
		// After a success the name field is cleared.
		assertEquals("", name.getText().toString());
	}
}
