/*
 * Click handler that gets the owner's dialog through CardSelectDialog.getDialog and shows it on
 * every click.
 */
package com.unionpay.mobile.android.widget.ui;

import android.view.View;

final class ShowDialogClickListener implements
		android.view.View.OnClickListener {

	final CardSelectDialog owner;

	ShowDialogClickListener(CardSelectDialog cardselectdialog) {
		owner = cardselectdialog;
	}

	@Override
	public final void onClick(View view) {
		CardSelectDialog.getDialog(owner).show();
	}
}
