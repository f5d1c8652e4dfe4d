/*
 * Handles the add and delete buttons for the selected dish. It reads selectedGroupIndex and keeps
 * selectedGoods, dishViews and dishContainer in step.
 */
package com.sellatec.guang.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.sellatec.guang.R;
import com.sellatec.guang.bean.Guang_GB_GoodsInfoBean;

/**
 * Add and delete buttons of the ordering screen's popup: change the count of the dish at
 * selectedGroupIndex in the bottom strip; deleting its last portion takes it out of the strip.
 */
class AddDelClickListener implements OnClickListener {

	final Guang_GB_MerchantOrderAct activity;

	AddDelClickListener(Guang_GB_MerchantOrderAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		int index = activity.selectedGroupIndex;
		// -1 means no dish is selected, so neither button does anything.
		if (index < 0 || index >= activity.selectedGoods.size()) {
			return;
		}
		Guang_GB_GoodsInfoBean goods = (Guang_GB_GoodsInfoBean) activity.selectedGoods.get(index);
		if (v.getId() == R.id.foodAdd) {
			goods.addDish();
			// Called with the same index after every count change that keeps the dish.
			activity.padTwoDigits(index);
		} else if (v.getId() == R.id.foodDel) {
			// A false result from delDish is what removes the dish.
			if (goods.delDish()) {
				activity.padTwoDigits(index);
			} else {
				// The last portion: the dish leaves both parallel lists at the same index.
				activity.popupWindow.dismiss();
				activity.selectedGoods.remove(index);
				// The view is looked up before it is removed from dishViews, so both lists drop
				// the same dish.
				activity.dishContainer.removeView((View) activity.dishViews.get(index));
				activity.dishViews.remove(index);
				// Resetting to -1 makes later clicks return early until another dish is selected.
				activity.selectedGroupIndex = -1;
			}
		}
	}
}
