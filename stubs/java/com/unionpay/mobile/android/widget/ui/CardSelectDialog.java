// Stand-in for the UnionPay plug-in's CardSelectDialog: a field that shows the chosen card and,
// when tapped, a dialog listing the cards (JSON objects with "label" and "checked") plus a last
// row for another card. Picking a row keeps the selection, closes the dialog and tells the select
// listener (position items.size() is the other-card row); an optional title link goes to the link
// listener.
package com.unionpay.mobile.android.widget.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.unionpay.mobile.android.resource.Dimens;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class CardSelectDialog extends LinearLayout {
	public interface OnCardSelectListener {
		void onCardSelect(int position);
	}

	final Context context;
	final List<JSONObject> items = new ArrayList<JSONObject>();
	int selectedIndex = 0;
	Drawable checkedIcon;
	Drawable expandedIcon;
	Drawable otherIcon;
	BaseFieldView.OnLinkClickListener linkListener;
	JSONObject linkInfo;
	CardListAdapter adapter;
	Dialog dialog;
	private OnCardSelectListener selectListener;
	private final TextView selectedText;

	public CardSelectDialog(Context context, JSONArray cards) {
		super(context);
		this.context = context;
		for (int i = 0; cards != null && i < cards.length(); i++) {
			JSONObject card = cards.optJSONObject(i);
			if (card != null) {
				items.add(card);
			}
		}
		selectedText = new TextView(context);
		selectedText.setTextSize(Dimens.itemTextSize);
		selectedText.setPadding(Dimens.padding, Dimens.padding, Dimens.padding, Dimens.padding);
		addView(selectedText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		setOnClickListener(new ShowDialogClickListener(this));
		refresh(this);
	}

	public void setIcons(Drawable checked, Drawable expanded, Drawable other) {
		checkedIcon = checked;
		expandedIcon = expanded;
		otherIcon = other;
	}

	public void setLink(JSONObject link, BaseFieldView.OnLinkClickListener listener) {
		linkInfo = link;
		linkListener = listener;
	}

	public void setOnCardSelectListener(OnCardSelectListener listener) {
		selectListener = listener;
	}

	public int getSelectedIndex() {
		return selectedIndex;
	}

	/** Redraws the list and the chosen card's text. */
	static void refresh(CardSelectDialog owner) {
		if (owner.adapter != null) {
			owner.adapter.notifyDataSetChanged();
		}
		owner.selectedText.setText(getItemText(owner, owner.selectedIndex));
	}

	/** A card row becomes the selection; every row, the other-card one too, is told on. */
	static void selectItem(CardSelectDialog owner, int position) {
		if (position >= 0 && position < owner.items.size()) {
			owner.selectedIndex = position;
		}
		refresh(owner);
		if (owner.selectListener != null) {
			owner.selectListener.onCardSelect(position);
		}
	}

	static Dialog getDialog(CardSelectDialog owner) {
		if (owner.dialog == null) {
			LinearLayout content = new LinearLayout(owner.context);
			content.setOrientation(VERTICAL);
			if (owner.linkInfo != null) {
				TextView title = new TextView(owner.context);
				title.setText(getJsonValue(owner.linkInfo, "title"));
				title.setTextSize(Dimens.titleTextSize);
				title.setPadding(Dimens.padding, Dimens.padding, Dimens.padding, Dimens.padding);
				title.setOnClickListener(new TitleLinkClickListener(owner));
				content.addView(title);
			}
			owner.adapter = new CardListAdapter(owner, (byte) 0);
			ListView list = new ListView(owner.context);
			list.setAdapter(owner.adapter);
			list.setOnItemClickListener(new ItemClickListener(owner));
			content.addView(list);
			owner.dialog = new Dialog(owner.context);
			owner.dialog.setContentView(content);
			owner.dialog.setOnDismissListener(new DismissListener(owner));
		}
		return owner.dialog;
	}

	/** The string under key, "" when the object or the key is missing. */
	static String getJsonValue(JSONObject object, String key) {
		return object != null ? object.optString(key, "") : "";
	}

	static boolean isItemChecked(CardSelectDialog owner, int position) {
		return position >= 0 && position < owner.items.size()
				&& owner.items.get(position).optBoolean("checked", false);
	}

	static String getItemText(CardSelectDialog owner, int position) {
		if (position < 0 || position >= owner.items.size()) {
			return "";
		}
		return getJsonValue(owner.items.get(position), "label");
	}
}
