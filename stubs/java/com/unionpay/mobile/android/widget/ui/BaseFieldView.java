// Stand-in for the UnionPay plug-in's BaseFieldView: a vertical LinearLayout field of a pay form.
// When first attached it builds three rows from its subclass: the label row (buildLayout), the
// content row (addContent) and the input row (addUserInput).
package com.unionpay.mobile.android.widget.ui;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.unionpay.mobile.android.form.FormResult;
import com.unionpay.mobile.android.resource.Dimens;

import org.json.JSONObject;

public abstract class BaseFieldView extends LinearLayout {
	/** Told the title and href of a link the user tapped. */
	public interface OnLinkClickListener {
		void onLinkClick(String title, String href);
	}

	protected final Context context;
	protected String subtitle;
	protected String placeholder;
	OnLinkClickListener linkListener;
	private boolean built = false;

	public BaseFieldView(Context context) {
		super(context);
		this.context = context;
		setOrientation(VERTICAL);
	}

	public void setOnLinkClickListener(OnLinkClickListener listener) {
		linkListener = listener;
	}

	public abstract void buildLayout(RelativeLayout layout);

	public abstract void addContent(RelativeLayout layout);

	public abstract void addUserInput(RelativeLayout layout);

	public abstract int getType();

	public abstract FormResult getValue();

	public abstract String getPlaceholder();

	public abstract boolean isValid();

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (!built) {
			built = true;
			addRow(0);
			addRow(1);
			addRow(2);
		}
	}

	private void addRow(int row) {
		RelativeLayout layout = new RelativeLayout(context);
		layout.setPadding(Dimens.padding, Dimens.padding / 2, Dimens.padding, Dimens.padding / 2);
		if (row == 0) {
			buildLayout(layout);
		} else if (row == 1) {
			addContent(layout);
		} else {
			addUserInput(layout);
		}
		addView(layout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	/** The string under key, "" when the object or the key is missing. */
	static String getJsonValue(JSONObject object, String key) {
		return object != null ? object.optString(key, "") : "";
	}

	static boolean isBlank(String text) {
		return text == null || text.trim().length() == 0;
	}

	/** Link look: item text size, link colour. */
	void styleLabel(TextView label) {
		label.setTextSize(Dimens.itemTextSize);
		label.setTextColor(0xFF1A6FD8);
	}
}
