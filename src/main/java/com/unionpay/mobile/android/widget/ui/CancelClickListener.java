/*
 * Click handler that forwards every click on its view to CardSelectDialog.refresh for the dialog
 * given at construction.
 */
package com.unionpay.mobile.android.widget.ui;

import android.view.View;

final class CancelClickListener implements android.view.View.OnClickListener {

	final CardSelectDialog owner;

	CancelClickListener(CardSelectDialog cardselectdialog) {
		owner = cardselectdialog;
	}

	@Override
	public final void onClick(View view) {
		CardSelectDialog.refresh(owner);
	}
}
