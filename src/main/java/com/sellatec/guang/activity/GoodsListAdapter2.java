/*
 * Feeds the goods of one order into a ListView for OrderDetailFragment. Each row is inflated once,
 * its child views are cached in a GoodsViewHolder2 stored as the row's tag, and recycled rows
 * reuse that holder. Row text comes from the Guang_GB_GoodsInfoBean at the row position. The dish
 * picture is loaded through the shared ImageLoader using the fragment's display options.
 */
package com.sellatec.guang.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sellatec.guang.R;
import com.sellatec.guang.bean.Guang_GB_GoodsInfoBean;
import com.sellatec.guang.util.AppUtils;

import java.util.ArrayList;

final class GoodsListAdapter2 extends BaseAdapter
{

	/**
	 * Replaced by the constructor's list; every element must be a Guang_GB_GoodsInfoBean, because
	 * getView casts each one.
	 */
	private ArrayList goods = new ArrayList();

	private Context context;
	private LayoutInflater inflater;
	private ImageLoader imageLoader;
	final OrderDetailFragment fragment;

	public GoodsListAdapter2(OrderDetailFragment  owner , Context context, ArrayList data)
	{
		fragment = owner;
		this.context = context;
		// The caller's list is kept by reference, so its current size is what getCount reports.
		goods = data;
		inflater = LayoutInflater.from(context);
		imageLoader = ImageLoader.getInstance();
	}

	@Override
	public int getCount()
	{
		return goods.size();
	}

	@Override
	public Object getItem(int arg0)
	{
		return null;
	}

	@Override
	public long getItemId(int arg0)
	{
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		GoodsViewHolder2 holder = null;

		if (convertView == null)
		{
			convertView = inflater.inflate(R.layout.of_orderdetail_listitem,
					null);
			holder = new GoodsViewHolder2(this);
			holder.imageView = (ImageView) convertView
					.findViewById(R.id.of_foodimg);
			holder.numView = (TextView) convertView
					.findViewById(R.id.of_foodnumprice);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.of_foodname);
			holder.priceView = (TextView) convertView
					.findViewById(R.id.of_foodprice);
			holder.editLayout = (LinearLayout) convertView
					.findViewById(R.id.editLayout);

			convertView.setTag(holder);
		}
		else
		{
			holder = (GoodsViewHolder2) convertView.getTag();
		}

		// Hidden on every bind, so a recycled row never shows the edit controls.
		holder.editLayout.setVisibility(View.GONE);

		holder.nameView.setText(((Guang_GB_GoodsInfoBean) goods.get(position)).getName());
		holder.priceView.setText("￥" + ((Guang_GB_GoodsInfoBean) goods.get(position)).getPrice() + "/份");
		// With num 2 and price 18 this shows 2 x 18, while the price view above shows ￥18/份.
		holder.numView.setText(((Guang_GB_GoodsInfoBean) goods.get(position)).getNum() + " x "
				+ ((Guang_GB_GoodsInfoBean) goods.get(position)).getPrice());
		holder.numView.setVisibility(View.VISIBLE);

		imageLoader.displayImage(AppUtils.buildFoodPicPath(context,
				((Guang_GB_GoodsInfoBean) goods.get(position)).getImg()), holder.imageView,
				fragment.displayOptions);

		return convertView;
	}

}
