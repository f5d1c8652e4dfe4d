// Stand-in for the UnionPay plug-in's ItemSelectorView: a horizontal row of items; a tap on one
// tells the select listener its position.
package com.unionpay.mobile.android.widget.ui;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.unionpay.mobile.android.resource.Dimens;

public class ItemSelectorView extends LinearLayout {
	public interface OnSelectListener {
		void onSelect(int position);
	}

	OnSelectListener selectListener;

	public ItemSelectorView(Context context, String[] items) {
		super(context);
		setOrientation(HORIZONTAL);
		for (int i = 0; items != null && i < items.length; i++) {
			TextView item = new TextView(context);
			item.setText(items[i]);
			item.setTextSize(Dimens.itemTextSize);
			item.setGravity(Gravity.CENTER);
			item.setPadding(Dimens.padding, Dimens.padding, Dimens.padding, Dimens.padding);
			item.setOnClickListener(new ItemTouchListener(this, i));
			addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		}
	}

	public void setOnSelectListener(OnSelectListener listener) {
		selectListener = listener;
	}
}
