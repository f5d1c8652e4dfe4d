/*
 * Click handler for a row's add button: it adds one to that row's goods bean, then rewrites the
 * total price text and asks the activity's adapter to redraw the rows.
 */
package com.sellatec.guang.activity;

import android.view.View;

import com.sellatec.guang.bean.Guang_GB_GoodsInfoBean;

class AddDishListener implements View.OnClickListener {
	
	final GoodsListAdapter adapter;
	final int position;
	
	AddDishListener(GoodsListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		((Guang_GB_GoodsInfoBean) adapter.activity.goodsList.get(position)).addDish();
		adapter.activity.priceText.setText("￥" + adapter.activity.sumDishPrice(adapter.activity.goodsList));
		adapter.activity.adapter.notifyDataSetChanged();
	}
}
