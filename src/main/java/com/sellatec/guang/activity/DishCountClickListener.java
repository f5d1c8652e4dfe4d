/*
 * Handles the add and remove buttons of the dish count popup on the goods detail screen. Both act
 * on the dish at the activity's selectedIndex, which GoodDetailPopupListener sets.
 */
package com.sellatec.guang.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.sellatec.guang.R;
import com.sellatec.guang.bean.Guang_GB_GoodsInfoBean;

class DishCountClickListener implements OnClickListener {

	final Guang_GB_GoodDetailAct activity;

	DishCountClickListener(Guang_GB_GoodDetailAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// -1 means no dish is selected, so the tap changes nothing.
		if (activity.selectedIndex == -1) {
			return;
		}
		switch (v.getId()) {
		case R.id.foodAdd:
			((Guang_GB_GoodsInfoBean) activity.dishBeans.get(activity.selectedIndex)).addDish();
			activity.padTwoDigits(activity.selectedIndex);
			break;
		case R.id.foodDel:
			// When delDish returns false, the dish is dropped. The popup closes, and the bean and
			// its row are removed at the same index, which keeps dishBeans and dishViews aligned.
			// The row is removed from the layout before its list entry, because the lookup uses
			// that index.
			boolean nextDish = ((Guang_GB_GoodsInfoBean) activity.dishBeans.get(activity.selectedIndex))
					.delDish();
			if (nextDish) {
				activity.padTwoDigits(activity.selectedIndex);
			} else {
				activity.foodPopup.dismiss();
				activity.dishBeans.remove(activity.selectedIndex);
				activity.dishListLayout
						.removeView((View) activity.dishViews
								.get(activity.selectedIndex));
				activity.dishViews.remove(activity.selectedIndex);
			}
			break;
		}
	}

}
