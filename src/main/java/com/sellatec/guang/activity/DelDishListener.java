/*
 * Click handler for a row's reduce button, where delDish on the row's bean picks the path. When
 * delDish returns true, the change is already made and only the price and list are refreshed; when
 * it returns false, the user is asked first and DelDishConfirmListener removes the row.
 */
package com.sellatec.guang.activity;

import android.view.View;

import com.lidroid.xutils.util.AlertDialogUtils;
import com.sellatec.guang.bean.Guang_GB_GoodsInfoBean;

class DelDishListener implements View.OnClickListener {
	
	final GoodsListAdapter adapter;
	final int position;
	
	DelDishListener(GoodsListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		if (((Guang_GB_GoodsInfoBean) adapter.activity.goodsList.get(position)).delDish()) {//直接删除
			adapter.activity.priceText.setText("￥" + adapter.activity.sumDishPrice(adapter.activity.goodsList));
			adapter.activity.adapter.notifyDataSetChanged();
		} else {
			// The 否 button has no listener, so declining only closes the dialog and the row stays.
			AlertDialogUtils.displayAlert4Choice(adapter.activity, "提示", "是否删除", 
					"是", new DelDishConfirmListener(this),
					"否", null);
		}
	}
}
