/*
 * Adapter that builds each row of a CardSelectDialog list, reading items, icons, context and
 * selection from the host dialog. It reports one more row than there are items. The extra last row
 * shows fixed text with an optional icon on the right. Each item row shows a marker icon, then the
 * item's text. The expanded flag, flipped by toggleExpanded, picks the marker's icon and the rule
 * for showing it.
 */
package com.unionpay.mobile.android.widget.ui;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.unionpay.mobile.android.resource.Dimens;
import com.unionpay.mobile.android.utils.DisplayUtil;

final class CardListAdapter extends BaseAdapter {
	private boolean expanded = false;

	final CardSelectDialog host;

	private CardListAdapter(CardSelectDialog cardselectdialog) {
		super();
		host = cardselectdialog;
	}

	/**
	 * The byte argument is ignored; this constructor only delegates to the private one.
	 */
	CardListAdapter(CardSelectDialog cardselectdialog, byte byte0) {
		this(cardselectdialog);
	}

	public final void toggleExpanded() {
		expanded = !expanded;
	}

	public final boolean isExpanded() {
		return expanded;
	}

	// one extra row at the end for choosing another bank card
	@Override
	public final int getCount() {
		// A null list gives zero rows, so no extra row either. An empty list still gives one row.
		// With 3 items it reports 4 rows, at positions 0 to 3, the last being the extra row.
		if (host.items == null)
			return 0;
		else
			return host.items.size() + 1;
	}

	@Override
	public final Object getItem(int i) {
		// The extra row's position equals items.size(), so it yields null here.
		if (host.items != null && i < host.items.size())
			return host.items.get(i);
		else
			return null;
	}

	@Override
	public final long getItemId(int i) {
		return i;
	}

	@Override
	public final View getView(int i, View view, ViewGroup viewgroup) {
		getItem(i);
		// A new layout is built on every call; the recycled view argument is not reused.
		RelativeLayout relativelayout = new RelativeLayout(host.context);
		int j = Dimens.padding;
		relativelayout.setPadding(j, j, j, j);
		// The position equal to the item count is the extra row; with 2 items, position 2 takes
		// this branch.
		if (i == host.items.size()) {
			TextView textview = new TextView(host.context);
			textview.setText("\u4F7F\u7528\u5176\u5B83\u94F6\u884C\u5361");
			textview.setTextSize(Dimens.itemTextSize);
			android.widget.RelativeLayout.LayoutParams layoutparams = new android.widget.RelativeLayout.LayoutParams(
					-2, -2);
			// Rules 15 and 9 are RelativeLayout CENTER_VERTICAL and ALIGN_PARENT_LEFT, and -1
			// means true.
			layoutparams.addRule(15, -1);
			layoutparams.addRule(9, -1);
			relativelayout.addView(textview, layoutparams);
			ImageView imageview = new ImageView(host.context);
			if (host.otherIcon != null)
				imageview.setBackgroundDrawable(host.otherIcon);
			int k = DisplayUtil.dp2px(host.context, 20F);
			android.widget.RelativeLayout.LayoutParams layoutparams1 = new android.widget.RelativeLayout.LayoutParams(
					k, k);
			layoutparams1.addRule(15, -1);
			layoutparams1.addRule(11, -1);
			relativelayout.addView(imageview, layoutparams1);
		} else {
			ImageView imageview1 = new ImageView(host.context);
			// The marker starts INVISIBLE rather than GONE, so it keeps its 20 dp slot and the
			// text lines up across rows.
			imageview1.setVisibility(android.view.View.INVISIBLE);
			Drawable drawable;
			RelativeLayout.LayoutParams layoutparams2;
			TextView textview1;
			android.widget.RelativeLayout.LayoutParams layoutparams3;
			// When collapsed, only the selectedIndex row can show checkedIcon. When expanded,
			// every row that isItemChecked accepts shows expandedIcon. A null icon keeps the
			// marker hidden either way.
			if (expanded)
				drawable = host.expandedIcon;
			else
				drawable = host.checkedIcon;
			if (!expanded && host.selectedIndex == i && drawable != null) {
				imageview1.setVisibility(android.view.View.VISIBLE);
				imageview1.setBackgroundDrawable(drawable);
			} else if (CardSelectDialog.isItemChecked(host, i) && expanded
					&& drawable != null) {
				imageview1.setVisibility(android.view.View.VISIBLE);
				imageview1.setBackgroundDrawable(drawable);
			}
			// The hash code doubles as the view id, so the text below can be placed with rule 1,
			// RIGHT_OF, against this marker.
			imageview1.setId(imageview1.hashCode());
			int l = DisplayUtil.dp2px(host.context, 20F);
			layoutparams2 = new RelativeLayout.LayoutParams(l, l);
			layoutparams2.addRule(15, -1);
			layoutparams2.addRule(9, -1);
			relativelayout.addView(imageview1, layoutparams2);
			textview1 = new TextView(host.context);
			textview1.setSingleLine(true);
			textview1.setEllipsize(android.text.TextUtils.TruncateAt.END);
			textview1.setText(CardSelectDialog.getItemText(host, i));
			textview1.setTextSize(Dimens.itemTextSize);
			layoutparams3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			layoutparams3.addRule(15, -1);
			layoutparams3.addRule(1, imageview1.hashCode());
			layoutparams3.leftMargin = Dimens.padding;
			relativelayout.addView(textview1, layoutparams3);
		}
		return relativelayout;
	}
}
