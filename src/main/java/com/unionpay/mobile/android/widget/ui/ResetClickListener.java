/*
 * Click handler that calls CardSelectDialog.refresh on its owner, just as CancelClickListener
 * does.
 */
package com.unionpay.mobile.android.widget.ui;

import android.view.View;

final class ResetClickListener implements android.view.View.OnClickListener {

	final CardSelectDialog owner;

	ResetClickListener(CardSelectDialog cardselectdialog) {
		owner = cardselectdialog;
	}

	@Override
	public final void onClick(View view) {
		CardSelectDialog.refresh(owner);
	}
}
