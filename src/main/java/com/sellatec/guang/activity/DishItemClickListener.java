/*
 * Click handler bound to one goods item's view in the bottom dish strip. It records which cart
 * entry is selected, then opens the screen's shared popup anchored to that view.
 */
package com.sellatec.guang.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.sellatec.guang.bean.Guang_GB_GoodsInfoBean;

/**
 * A dish in the bottom strip of the ordering screen: selects it and shows the add/delete popup
 * over it.
 */
class DishItemClickListener implements OnClickListener {

	final Guang_GB_MerchantOrderAct activity;
	final Guang_GB_GoodsInfoBean goods;

	DishItemClickListener(Guang_GB_MerchantOrderAct activity, Guang_GB_GoodsInfoBean goods) {
		this.activity = activity;
		this.goods = goods;
	}

	@Override
	public void onClick(View v) {
		// Set before the popup shows, because its buttons act on selectedGroupIndex.
		activity.selectedGroupIndex = activity.findGoodsIndex(goods.getId());
		// The x offset centres the popup on the view, and the negative y lifts it from below the
		// view to just above it. For a 120-pixel view and an 80-pixel popup, x is 20.
		activity.popupWindow.showAsDropDown(v, (v.getWidth() - activity.popupWidth) / 2,
				-(v.getHeight() + activity.popupHeight));
	}
}
