/*
 * Takes the delivery address page through list, add, edit, set default and delete against the
 * ServerRule backend. After each UI step, addresses() fetches the server's own list, so the test
 * checks both what the screen shows and what was stored. The add form and the region picker are
 * opened from the intents their hosts recorded. returnResult hands each screen's result back so
 * the next screen sees it. The title bar's right text switches the list between browsing and
 * editing, which decides whether a row tap edits an address or makes it the default.
 */
package com.sellatec.guang.activity;

import static com.sellatec.guang.activity.MerchantScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sellatec.guang.R;
import com.sellatec.guang.bean.MailingAddressInfoBean;
import com.sellatec.guang.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The delivery addresses page: list, add (with the region picker), edit, set default, delete. */
@RunWith(RobolectricTestRunner.class)
public class MerchantAddressTest {
	@Rule
	public ServerRule server = new ServerRule();
	/**
	 * Set by the login at the start of the test; addresses() needs it, so it cannot be called
	 * before that.
	 */
	String session;

	/**
	 * Reads the stored addresses straight from the server for the session, bypassing the screen.
	 * The test indexes this array the same way as the list rows.
	 */
	JSONArray addresses() {
		return call(server, session, "ih.base.shipping.getMailingAddress").getJSONArray("data");
	}

	static void type(android.app.Activity form, int id, String text) {
		((EditText) form.findViewById(id)).setText(text);
	}

	@Test
	public void addEditDefaultAndDelete() throws Exception {
		session = server.loginAs("13800000001").getString("sessionid");
		Guang_MainAct main = startMain();
		AddressListFragment page = (AddressListFragment) menuPage(main, "外卖地址管理");
		// This user already has one stored address; waiting on the adapter count keeps the
		// assertion from running before the load returns.
		ServerRule.waitFor(() -> page.adapter.getCount() == 1);
		settle();
		assertTrue(shows(main, "甘肃省 兰州市 城关区 庆阳路1号"));
		ListView list = (ListView) main.findViewById(R.id.manage_out_list);

		// add: the checks in order, then the region from the picker
		main.findViewById(R.id.addNewAddress).performClick();
		Intent formIntent = started(main);
		assertEquals("add", formIntent.getStringExtra("config"));
		Guang_Base_AddAddressNewAct form = open(formIntent);
		// Saving with empty fields shows the first failed check as a toast. The checks run in the
		// order name, city, street, and each is reached only by filling the one before it.
		form.findViewById(R.id.guang_icon_right_textview).performClick();
		assertEquals("请填入联系人姓名!", ShadowToast.getTextOfLatestToast());
		type(form, R.id.contac_person, "李四");
		type(form, R.id.phone, "13900000009");
		form.findViewById(R.id.guang_icon_right_textview).performClick();
		assertEquals("请选择所在城市", ShadowToast.getTextOfLatestToast());

		form.findViewById(R.id.c_mailing_address_add_city_layout).performClick();
		Intent regionIntent = started(form);
		assertEquals("add", regionIntent.getStringExtra("config"));
		Guang_Base_AddAddressCityAct region = open(regionIntent);
		ServerRule.waitFor(() -> region.provinces.size() > 0);
		// 甘肃省, then 兰州市, then its first district (城关区)
		region.nextButton.performClick();
		ServerRule.waitFor(() -> region.level == 2);
		region.nextButton.performClick();
		ServerRule.waitFor(() -> region.level == 3);
		region.nextButton.performClick();
		assertTrue(region.isFinishing());
		returnResult(form, regionIntent, region);
		// The form joins the three region names with two spaces between each.
		assertEquals("甘肃省  兰州市  城关区", ((TextView) form.findViewById(R.id.c_mailing_address_add_province_tv)).getText().toString());

		form.findViewById(R.id.guang_icon_right_textview).performClick();
		assertEquals("请填入送餐地址!", ShadowToast.getTextOfLatestToast());
		type(form, R.id.c_mailing_address_add_address_et, "张掖路8号");
		form.findViewById(R.id.guang_icon_right_textview).performClick();
		// The save goes to the server first, so the form finishes only after the reply; hence the
		// wait.
		ServerRule.waitFor(form::isFinishing);
		assertEquals("李四", ((MailingAddressInfoBean) shadowOf(form).getResultIntent().getSerializableExtra("infoBean")).getUsername());
		returnResult(main, formIntent, form);
		ServerRule.waitFor(() -> page.adapter.getCount() == 2);
		JSONObject added = addresses().getJSONObject(1);
		assertEquals("李四", added.getString("username"));
		// The district chosen in the picker is stored as its id, not its name.
		assertEquals("620102", added.getString("district_id"));

		// edit its phone: the saved values come back to the list
		main.findViewById(R.id.guang_icon_right_textview).performClick();
		settle();
		list.getChildAt(1).findViewById(R.id.eidt_icon).performClick();
		formIntent = started(main);
		form = open(formIntent);
		assertEquals("李四", ((EditText) form.findViewById(R.id.contac_person)).getText().toString());
		assertEquals("甘肃省  兰州市  城关区", ((TextView) form.findViewById(R.id.c_mailing_address_add_province_tv)).getText().toString());
		type(form, R.id.phone, "13900000010");
		form.findViewById(R.id.guang_icon_right_textview).performClick();
		ServerRule.waitFor(form::isFinishing);
		returnResult(main, formIntent, form);
		// The page keeps its rows in MallData.addressList. Waiting for the new phone to appear at
		// index 1 shows that the form's result was applied to that shared list.
		ServerRule.waitFor(() -> "13900000010".equals(((MailingAddressInfoBean) com.sellatec.guang.bean.MallData.addressList.get(1)).getPhone()));
		assertEquals("13900000010", addresses().getJSONObject(1).getString("phone"));

		// back to browsing: a tap makes it the default
		main.findViewById(R.id.guang_icon_right_textview).performClick();
		settle();
		// In browse mode a row tap makes that address the default. The server clears the old
		// default, and the list moves sel_icon to the tapped row.
		list.getChildAt(1).performClick();
		ServerRule.waitFor(() -> "1".equals(addresses().getJSONObject(1).getString("is_default")));
		settle();
		assertEquals("更改成功", ShadowToast.getTextOfLatestToast());
		assertEquals("0", addresses().getJSONObject(0).getString("is_default"));
		assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.sel_icon).getVisibility());
		assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.sel_icon).getVisibility());

		// delete the first one
		main.findViewById(R.id.guang_icon_right_textview).performClick();
		settle();
		list.getChildAt(0).findViewById(R.id.delete_icon).performClick();
		// Delete asks for confirmation first; confirm() accepts the dialog before the request goes
		// out.
		confirm();
		ServerRule.waitFor(() -> page.adapter.getCount() == 1);
		assertEquals(1, addresses().size());
		assertEquals("李四", addresses().getJSONObject(0).getString("username"));
	}
}
