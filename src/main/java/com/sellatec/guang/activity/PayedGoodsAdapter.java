/*
 * Lists the goods of a paid order for OF_PayedOrder, recycling each row's three text views through
 * a PayedGoodsViewHolder kept in the row's tag. Every element of the list must be a
 * Guang_GB_GoodsInfoBean, because getView casts each one.
 */
package com.sellatec.guang.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sellatec.guang.R;
import com.sellatec.guang.bean.Guang_GB_GoodsInfoBean;

import java.util.ArrayList;

final class PayedGoodsAdapter extends BaseAdapter
{
	private LayoutInflater inflater;
	private ArrayList goods;
	final OF_PayedOrder  activity;

	public PayedGoodsAdapter(OF_PayedOrder  activity, Context c, ArrayList foods)
	{
		this.activity = activity;
		inflater = LayoutInflater.from(c);
		// The list is kept by reference, and getCount reads it without a check, so it must not be
		// null.
		goods = foods;
	}

	@Override
	public int getCount()
	{
		return goods.size();
	}

	@Override
	public Object getItem(int position)
	{
		// Returns the raw bean at the position, or null when no list was given.
		return null != goods ? goods.get(position) : null;
	}

	@Override
	public long getItemId(int position)
	{
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		PayedGoodsViewHolder holder = null;

		if (convertView == null)
		{
			convertView = inflater.inflate(R.layout.food_payedlist_item, null);
			holder = new PayedGoodsViewHolder(this);
			holder.priceView = (TextView) convertView.findViewById(R.id
					.foodPrice);
			holder.nameView = (TextView) convertView.findViewById(R.id.foodName);
			holder.numView = (TextView) convertView.findViewById(R.id
					.orderNumPrice);
			convertView.setTag(holder);
		}
		else
		{
			holder = (PayedGoodsViewHolder) convertView.getTag();
		}

		// With num 3 and price 12, the price view shows 12/份 and the quantity view shows 3 x ￥12;
		// in this adapter the ￥ sign appears only in the quantity text.
		holder.priceView.setText(((Guang_GB_GoodsInfoBean) goods.get(position)).getPrice() + "/份");
		holder.nameView.setText(((Guang_GB_GoodsInfoBean) goods.get(position)).getName());
		holder.numView.setText(((Guang_GB_GoodsInfoBean) goods.get(position)).getNum() + " x ￥"
				+ ((Guang_GB_GoodsInfoBean) goods.get(position)).getPrice());
		return convertView;
	}
}
