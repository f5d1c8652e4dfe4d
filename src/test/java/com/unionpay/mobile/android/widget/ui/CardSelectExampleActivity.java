/*
 * Assembles both fields inside onCreate and stacks them in a vertical LinearLayout, with the card
 * field on top. Taps on links in either field arrive in onLinkClick. That method passes the href
 * to whatever activity can view it and attaches the link's title as EXTRA_TITLE. cardField and
 * userInfo are package-visible so tests can read them once the activity is set up.
 */
package com.unionpay.mobile.android.widget.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.widget.LinearLayout;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The README's example: a pay screen built as the plug-in builds it, with the card-select field
 * (two cards) and the user-info field, which fills in the last user from the plug-in's preferences.
 * A tapped link opens its href.
 */
public class CardSelectExampleActivity extends Activity implements BaseFieldView.OnLinkClickListener {
	CardSelectDialog cardField;
	UserInfoView userInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			JSONArray cards = new JSONArray()
					.put(new JSONObject().put("label", "工商银行 储蓄卡 (6222)").put("checked", true))
					.put(new JSONObject().put("label", "招商银行 信用卡 (4392)"));
			cardField = new CardSelectDialog(this, cards);
			cardField.setIcons(new ColorDrawable(0xFF2E9E44), new ColorDrawable(0xFFF08C00),
					new ColorDrawable(0xFF888888));
			cardField.setLink(new JSONObject().put("title", "选择银行卡").put("href", "https://pay.example/cards"), this);

			userInfo = new UserInfoView(this).setSubtitle("银联账户登录").setHint("手机号/邮箱/用户名")
					.setLeftData(new JSONObject().put("label", "忘记密码").put("title", "找回密码")
							.put("href", "https://pay.example/reset"))
					.setRightData(new JSONObject().put("label", "注册").put("title", "注册账户")
							.put("href", "https://pay.example/register"));
			userInfo.setOnLinkClickListener(this);
		} catch (JSONException e) {
			// JSONObject.put declares the checked JSONException, which onCreate cannot throw. It
			// is therefore wrapped in an unchecked exception, so any such failure stops the
			// activity from starting.
			throw new IllegalStateException(e);
		}
		LinearLayout screen = new LinearLayout(this);
		screen.setOrientation(LinearLayout.VERTICAL);
		screen.addView(cardField);
		screen.addView(userInfo);
		setContentView(screen);
	}

	@Override
	public void onLinkClick(String title, String href) {
		// Uri.parse does not validate the href. If no installed activity handles the resulting
		// ACTION_VIEW intent, startActivity throws ActivityNotFoundException.
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(href)).putExtra(Intent.EXTRA_TITLE, title));
	}
}
