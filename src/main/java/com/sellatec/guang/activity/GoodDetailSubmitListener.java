/*
 * Returns the selected dishes by putting dishBeans into orderDetail and sending it as "foodData"
 * with result code 3 before finishing. Unlike the commit case in GoodDetailClickListener, it does
 * not check fromOutTake.
 */
package com.sellatec.guang.activity;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class GoodDetailSubmitListener implements OnClickListener {
	final Guang_GB_GoodDetailAct activity;

	GoodDetailSubmitListener(Guang_GB_GoodDetailAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent data = new Intent();
		activity.orderDetail.setGoods_info(activity.dishBeans);
		data.putExtra("foodData", activity.orderDetail);
		activity.setResult(3, data);
		activity.finish();

	}

}
