/*
 * Form field that shows a subtitle, a row of two HTML labels that act as links, and a user name
 * and password form. The labels take their text, title and href from leftData and rightData.
 * buildLayout creates the labels, and setLeftData or setRightData can update them later and reveal
 * the row. The form is built from a two-field JSON spec, prefilled with the user name saved in
 * shared preferences. Validity, value and user name are all read back from the form, and detaching
 * from the window releases it.
 */
package com.unionpay.mobile.android.widget.ui;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.unionpay.mobile.android.form.FormLayout;
import com.unionpay.mobile.android.form.FormResult;
import com.unionpay.mobile.android.resource.Dimens;

import org.json.JSONArray;
import org.json.JSONObject;

public final class UserInfoView extends BaseFieldView {
	JSONObject leftData;
	JSONObject rightData;
	private TextView leftLabel;
	private TextView rightLabel;
	private FormLayout userInput;
	private RelativeLayout layout;

	public UserInfoView(Context context) {
		super(context);
	}

	/**
	 * Builds the form spec as a JSON array. First comes a user name field, whose regexp allows 1
	 * to 64 letters, digits, dots, at signs or underscores. It is prefilled only when s is not
	 * blank by isBlank. Then comes a password field with no value. If a JSON exception is thrown,
	 * the array is returned with whatever entries were already put.
	 */
	private static JSONArray buildLastUserList(String s) {
		JSONArray jsonarray;
		jsonarray = new JSONArray();
		try {
			JSONObject jsonobject = new JSONObject();
			jsonobject.put("label", "");
			jsonobject.put("name", "user_name");
			if (!isBlank(s))
				jsonobject.put("value", s);
			jsonobject.put("regexp", "[.@_A-Za-z0-9]{1,64}");
			jsonobject.put("type", "user_name");
			jsonobject.put("tip", "");
			jsonobject.put("placeholder", "\u624B\u673A\u53F7/\u90AE\u7BB1/\u7528\u6237\u540D");
			jsonarray.put(jsonobject);
			JSONObject jsonobject1 = new JSONObject();
			jsonobject1.put("label", "");
			jsonobject1.put("name", "password");
			jsonobject1.put("type", "password");
			jsonobject1.put("placeholder", "\u767B\u5F55\u5BC6\u7801");
			jsonarray.put(jsonobject1);
		} catch (Exception exception) {
		}
		return jsonarray;
	}

	/**
	 * Stores the data. Only if buildLayout has already made the label and the new label text is
	 * non-empty does it set the text and show the row that buildLayout may have hidden. An empty
	 * label leaves the old text and visibility unchanged.
	 */
	public final UserInfoView setLeftData(JSONObject jsonobject) {
		leftData = jsonobject;
		if (leftLabel != null) {
			String s = getJsonValue(leftData, "label");
			if (!TextUtils.isEmpty(s)) {
				leftLabel.setText(Html.fromHtml(s));
				if (layout != null)
					layout.setVisibility(View.VISIBLE);
			}
		}
		return this;
	}

	@Override
	public final void addContent(RelativeLayout relativelayout) {
		TextView textview = new TextView(context);
		textview.setText(subtitle);
		textview.setTextSize(Dimens.titleTextSize);
		android.widget.RelativeLayout.LayoutParams layoutparams = new android.widget.RelativeLayout.LayoutParams(
				-2, -2);
		layoutparams.addRule(9, -1);
		layoutparams.addRule(15, -1);
		relativelayout.addView(textview, layoutparams);
	}

	@Override
	public final int getType() {
		return LayoutType.USER_INFO.intValue();
	}

	/**
	 * Same steps as setLeftData, applied to the right label and rightData.
	 */
	public final UserInfoView setRightData(JSONObject jsonobject) {
		rightData = jsonobject;
		if (rightLabel != null) {
			String s = getJsonValue(rightData, "label");
			if (!TextUtils.isEmpty(s)) {
				rightLabel.setText(Html.fromHtml(s));
				if (layout != null)
					layout.setVisibility(View.VISIBLE);
			}
		}
		return this;
	}

	@Override
	public final void addUserInput(RelativeLayout relativelayout) {
		// The saved last user name, or an empty string when none is stored, prefills the user name
		// field.
		userInput = new FormLayout(context,
				buildLastUserList(context.getSharedPreferences(
						"UnionPayPluginEx.pref", Context.MODE_PRIVATE).getString("last_user", "")),
				this);
		relativelayout.addView(userInput);
	}

	@Override
	public final FormResult getValue() {
		FormResult b1;
		// userInput stays null until addUserInput has run, and then this returns null.
		if (userInput != null)
			b1 = userInput.getResult();
		else
			b1 = null;
		return b1;
	}

	@Override
	public final void buildLayout(RelativeLayout relativelayout) {
		String s = getJsonValue(leftData, "label");
		leftLabel = new TextView(context);
		styleLabel(leftLabel);
		if (!TextUtils.isEmpty(s))
			leftLabel.setText(Html.fromHtml(s));
		leftLabel.setOnClickListener(new LeftLinkClickListener(this));
		android.widget.RelativeLayout.LayoutParams layoutparams = new android.widget.RelativeLayout.LayoutParams(
				-2, -2);
		layoutparams.addRule(9, -1);
		layoutparams.addRule(15, -1);
		relativelayout.addView(leftLabel, layoutparams);
		String s1 = getJsonValue(rightData, "label");
		rightLabel = new TextView(context);
		styleLabel(rightLabel);
		if (!TextUtils.isEmpty(s1))
			rightLabel.setText(Html.fromHtml(s1));
		rightLabel.setOnClickListener(new RightLinkClickListener(this));
		android.widget.RelativeLayout.LayoutParams layoutparams1 = new android.widget.RelativeLayout.LayoutParams(
				-2, -2);
		layoutparams1.addRule(11, -1);
		layoutparams1.addRule(15, -1);
		relativelayout.addView(rightLabel, layoutparams1);
		// With both labels empty the whole row is hidden; a later setter with a non-empty label
		// shows it again.
		if (TextUtils.isEmpty(s1) && TextUtils.isEmpty(s))
			relativelayout.setVisibility(View.GONE);
		// Kept so the setters can change the row's visibility after the layout is built.
		layout = relativelayout;
	}

	public final UserInfoView setSubtitle(String s) {
		subtitle = s;
		return this;
	}

	public final UserInfoView setHint(String s) {
		placeholder = s;
		return this;
	}

	@Override
	public final String getPlaceholder() {
		return placeholder;
	}

	@Override
	public final boolean isValid() {
		boolean flag;
		// Before the form exists, the field counts as valid.
		if (userInput == null)
			flag = true;
		else
			flag = userInput.isValid();
		return flag;
	}

	public final String getUserName() {
		String s;
		if (userInput != null)
			s = userInput.getFieldValue("user_name");
		else
			s = "";
		return s;
	}

	@Override
	protected final void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (!TextUtils.isEmpty(getUserName())) ;
	}

	@Override
	protected final void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// The form is released only if addUserInput built it.
		if (userInput != null)
			userInput.release();
	}
}
