/*
 * Plain holder of a container view and two text views, tied to a CardSelectDialog; the byte
 * constructor argument is ignored.
 */
package com.unionpay.mobile.android.widget.ui;

import android.view.View;
import android.widget.TextView;

final class ItemHolder {
	View container;
	TextView titleView;
	TextView subtitleView;

	final CardSelectDialog owner;

	private ItemHolder(CardSelectDialog cardselectdialog) {
		owner = cardselectdialog;
	}

	ItemHolder(CardSelectDialog cardselectdialog, byte byte0) {
		this(cardselectdialog);
	}
}
