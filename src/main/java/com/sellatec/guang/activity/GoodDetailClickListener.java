/*
 * Handles the goods detail screen's add button, which puts the current goods into the selected
 * dish list. It also handles the commit button, which returns that list to the caller.
 */
package com.sellatec.guang.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.sellatec.guang.R;
import com.sellatec.guang.bean.Guang_GB_GoodsInfoBean;

class GoodDetailClickListener implements OnClickListener {
	final Guang_GB_GoodDetailAct activity;

	GoodDetailClickListener(Guang_GB_GoodDetailAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.addBtn:
			Guang_GB_GoodsInfoBean bean = activity.goodsInfo;
			// If addDishIfExists reports the goods already in the list, that method handles the
			// entry and nothing more is done here.
			boolean exist = activity.addDishIfExists(bean);
			if (!exist) {
				bean.setImg(activity.imageUrl);
				// a new dish starts at one portion, as a match does
				bean.setNum(1);
				// The bean and its row view are added together, so dishBeans and the dish views
				// stay in step.
				activity.dishBeans.add(bean);
				activity.addDishView(bean, activity.imageUrl);
			}
			break;
		case R.id.dish_commit:
			// Outside takeout mode, puts the dishes into orderDetail and returns it as "foodData"
			// with result code 3.
			if (!activity.fromOutTake) {
				Intent data = new Intent();
				activity.orderDetail.setGoods_info(activity.dishBeans);
				data.putExtra("foodData", activity.orderDetail);
				activity.setResult(3, data);
				activity.finish();
			}
			break;
		default:
			break;

		}
	}

}
