/*
 * Opens the activity's dish count popup over the tapped dish view, after recording which dish was
 * tapped.
 */
package com.sellatec.guang.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.sellatec.guang.bean.Guang_GB_GoodsInfoBean;

class GoodDetailPopupListener implements OnClickListener {

	final Guang_GB_GoodDetailAct activity;
	final Guang_GB_GoodsInfoBean bean;

	GoodDetailPopupListener(Guang_GB_GoodDetailAct activity,
			Guang_GB_GoodsInfoBean bean) {
		this.activity = activity;
		this.bean = bean;
	}

	@Override
	public void onClick(View v) {
		// This runs before the popup shows, so DishCountClickListener acts on this bean; the dish
		// is found by id, not by view position.
		activity.selectedIndex = activity.findGoodsIndex(bean.getId());
		// x is (view width − popupOffsetY) / 2. The negative y lifts the popup by the view's
		// height plus popupOffsetX, placing it over the view.
		activity.foodPopup.showAsDropDown(v, (v.getWidth()
				- activity.popupOffsetY) / 2, -(v.getHeight() + activity.popupOffsetX));
	}

}
