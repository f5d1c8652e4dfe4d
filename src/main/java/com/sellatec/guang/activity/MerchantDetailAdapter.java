/*
 * Supplies no rows to the merchant detail list, so only views the list carries apart from its rows
 * are shown.
 */
package com.sellatec.guang.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * Adapter of the merchant detail list. The whole merchant sits in the list's header view, so the
 * list has no rows of its own.
 */
class MerchantDetailAdapter extends BaseAdapter {
	final Guang_GB_MerchantDetailAct activity;

	MerchantDetailAdapter(Guang_GB_MerchantDetailAct activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// With zero rows the list never asks getView for a row, so getItem and getView are not
		// reached in normal use.
		return 0;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return convertView;
	}
}
