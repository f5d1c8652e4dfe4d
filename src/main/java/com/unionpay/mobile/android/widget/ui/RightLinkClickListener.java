/*
 * Click handler for a UserInfoView's right label: when a link listener is set, it passes the title
 * and href read from rightData.
 */
package com.unionpay.mobile.android.widget.ui;

import android.view.View;

final class RightLinkClickListener implements android.view.View.OnClickListener {

	final UserInfoView owner;

	RightLinkClickListener(UserInfoView userinfoview) {
		owner = userinfoview;
	}

	@Override
	public final void onClick(View view) {
		if (owner.linkListener != null)
			owner.linkListener.onLinkClick(UserInfoView.getJsonValue(
					owner.rightData, "title"),
					UserInfoView.getJsonValue(owner.rightData, "href"));
	}
}
