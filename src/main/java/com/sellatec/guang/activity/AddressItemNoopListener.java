package com.sellatec.guang.activity;

import android.view.View;

/**
 * Row click listener that ignores the tap.
 */
class AddressItemNoopListener implements View.OnClickListener {

	final AddressListFragmentAdapter adapter;

	AddressItemNoopListener(AddressListFragmentAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		// 点击条目不做处理
	}
}
