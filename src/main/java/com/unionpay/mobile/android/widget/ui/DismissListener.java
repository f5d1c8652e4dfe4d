/*
 * Collapses the card list when the dialog closes: if the owner's adapter exists and is expanded,
 * it toggles the adapter back and calls CardSelectDialog.refresh.
 */
package com.unionpay.mobile.android.widget.ui;

import android.content.DialogInterface;

final class DismissListener implements android.content.DialogInterface.OnDismissListener {

	final CardSelectDialog owner;

	DismissListener(CardSelectDialog cardselectdialog) {
		owner = cardselectdialog;
	}

	@Override
	public final void onDismiss(DialogInterface dialoginterface) {
		if (owner.adapter != null && owner.adapter.isExpanded()) {
			owner.adapter.toggleExpanded();
			CardSelectDialog.refresh(owner);
		}
	}
}
