/*
 * Row click handler that passes the clicked position to CardSelectDialog.selectItem, and only
 * after that dismisses the owner's dialog.
 */
package com.unionpay.mobile.android.widget.ui;

import android.view.View;
import android.widget.AdapterView;

final class ItemClickListener implements
		android.widget.AdapterView.OnItemClickListener {

	final CardSelectDialog owner;

	ItemClickListener(CardSelectDialog cardselectdialog) {
		owner = cardselectdialog;
	}

	@Override
	public final void onItemClick(AdapterView adapterview, View view, int i,
			long l) {
		CardSelectDialog.selectItem(owner, i);
		owner.dialog.dismiss();
	}
}
