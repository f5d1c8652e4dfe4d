/*
 * Click handler for a UserInfoView's left label: when a link listener is set, it passes the title
 * and href read from leftData.
 */
package com.unionpay.mobile.android.widget.ui;

import android.view.View;

final class LeftLinkClickListener implements android.view.View.OnClickListener {

	final UserInfoView owner;

	LeftLinkClickListener(UserInfoView userinfoview) {
		owner = userinfoview;
	}

	@Override
	public final void onClick(View view) {
		if (owner.linkListener != null)
			owner.linkListener.onLinkClick(UserInfoView.getJsonValue(
					owner.leftData, "title"),
					UserInfoView.getJsonValue(owner.leftData, "href"));
	}
}
