/*
 * Opens the screen matching a banner's event type when the banner is tapped. common opens the
 * event detail for the stored id, _coupon opens the lottery and _badge opens the card list; any
 * other type does nothing.
 */
package com.sellatec.guang.activity;

import android.view.View;

import com.sellatec.guang.util.AppUtils;

class BannerClickListener implements View.OnClickListener {
	
	final String type, id;
	final ActivityListCallback owner;
	
	BannerClickListener(ActivityListCallback owner, String type, String id) {
		this.owner = owner;
		this.type = type;
		this.id = id;
	}

	@Override
	public void onClick(View v) {
		if ("common".equals(type)) {
			AppUtils.openActivityDetail(owner.listAct.getActivity(), id);
		} else if ("_coupon".equals(type)) {
			AppUtils.openLottery(owner.listAct.getActivity());
		} else if ("_badge".equals(type)) {
			AppUtils.openCardList(owner.listAct.getActivity());
		}
	}
}
