/*
 * Click handler that, when the owner has a link listener, sends it the title and href values read
 * from the owner's linkInfo through CardSelectDialog.getJsonValue.
 */
package com.unionpay.mobile.android.widget.ui;

import android.view.View;

final class TitleLinkClickListener implements android.view.View.OnClickListener {

	final CardSelectDialog owner;

	TitleLinkClickListener(CardSelectDialog cardselectdialog) {
		owner = cardselectdialog;
	}

	@Override
	public final void onClick(View view) {
		if (owner.linkListener != null)
			owner.linkListener.onLinkClick(CardSelectDialog.getJsonValue(
					owner.linkInfo, "title"),
					CardSelectDialog.getJsonValue(owner.linkInfo, "href"));
	}
}
