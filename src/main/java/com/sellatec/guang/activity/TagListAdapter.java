/*
 * Draws each goods tag row from the list it is given. The highlight follows each bean's isSeclet
 * flag, so to move the highlight a caller changes the flags and calls notifyDataSetChanged.
 */
package com.sellatec.guang.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sellatec.guang.R;
import com.sellatec.guang.bean.Guang_GB_GoodsTagBean;

import java.util.ArrayList;

/**
 * Goods tags on the left of the ordering screen; the selected tag is drawn highlighted. It holds
 * the activity's tagBeans list itself.
 */
class TagListAdapter extends BaseAdapter {

	final Guang_GB_MerchantOrderAct orderAct;
	/**
	 * Every element must be a Guang_GB_GoodsTagBean, or the cast in getView fails.
	 */
	private ArrayList tags;

	TagListAdapter(Guang_GB_MerchantOrderAct act, ArrayList tags) {
		orderAct = act;
		this.tags = tags;
	}

	@Override
	public int getCount() {
		return tags.size();
	}

	@Override
	public Object getItem(int position) {
		return tags.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Rows are reused but not cached in a holder, so the text view is looked up on every call.
		if (convertView == null) {
			convertView = LayoutInflater.from(orderAct).inflate(R.layout.guang_gb_merchantorder_tag_item, null);
		}
		Guang_GB_GoodsTagBean tag = (Guang_GB_GoodsTagBean) tags.get(position);
		TextView name = (TextView) convertView.findViewById(R.id.guang_gb_merchant_order_tv_tag);
		name.setText(tag.getName());
		// Both colours are set on every call, so a reused row never keeps the previous tag's
		// highlight. A selected tag gets orange text on white; any other tag gets gray text on a
		// transparent background.
		name.setTextColor(orderAct.getResources().getColor(tag.isSeclet() ? R.color.orange : R.color.text_gray));
		convertView.setBackgroundColor(orderAct.getResources().getColor(tag.isSeclet() ? R.color.white : android.R.color.transparent));
		return convertView;
	}
}
