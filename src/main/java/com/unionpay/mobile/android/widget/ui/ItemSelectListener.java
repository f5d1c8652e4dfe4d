/*
 * Dialog click handler that forwards the clicked index to CardSelectDialog.selectItem and leaves
 * the dialog open itself.
 */
package com.unionpay.mobile.android.widget.ui;

import android.content.DialogInterface;

final class ItemSelectListener implements
		android.content.DialogInterface.OnClickListener {

	final CardSelectDialog owner;

	ItemSelectListener(CardSelectDialog cardselectdialog) {
		owner = cardselectdialog;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		CardSelectDialog.selectItem(owner, i);
	}
}
