/*
 * Feeds the order detail screen's dish list: each row shows a goods bean's name, unit price, count
 * and picture, with add and reduce buttons wired to AddDishListener and DelDishListener. Those
 * listeners edit the activity's goodsList and total price, then call notifyDataSetChanged, which
 * runs getView again so the rows show the new counts.
 */
package com.sellatec.guang.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sellatec.guang.R;
import com.sellatec.guang.bean.Guang_GB_GoodsInfoBean;
import com.sellatec.guang.util.AppUtils;

import java.util.ArrayList;

final class GoodsListAdapter extends BaseAdapter {
	final Guang_GB_OrderDetailAct activity;
	
	private LayoutInflater inflater;
	/**
	 * Row count and row data come from this list; the constructor's argument replaces the initial
	 * empty list.
	 */
	private ArrayList goods = new ArrayList();
	private Context context;
	
	public GoodsListAdapter(Guang_GB_OrderDetailAct activity, Context context, ArrayList goods) {
		this.activity = activity;
		this.context = context;
		this.goods = goods;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return this.goods.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		GoodsViewHolder holder = null;
		// A new row is inflated and its views are looked up once; a recycled row gets its holder
		// back from the view tag instead.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.of_orderdetail_listitem, null);
			holder = new GoodsViewHolder(this);
			holder.imageView = (ImageView) convertView.findViewById(R.id.of_foodimg);
			holder.addButton = (ImageView) convertView.findViewById(R.id.dish_add_btn);
			holder.reduceButton = (ImageView) convertView.findViewById(R.id.dish_reduce_btn);
			holder.numView = (Button) convertView.findViewById(R.id.dish_num);
			holder.nameView = (TextView) convertView.findViewById(R.id.of_foodname);
			holder.priceView = (TextView) convertView.findViewById(R.id.of_foodprice);
			convertView.setTag(holder);
		} else {
			holder = (GoodsViewHolder) convertView.getTag();
		}
		holder.nameView.setText(((Guang_GB_GoodsInfoBean) goods.get(position)).getName());
		holder.priceView.setText(((Guang_GB_GoodsInfoBean) goods.get(position)).getPrice() + "/份");
		holder.numView.setText("" + ((Guang_GB_GoodsInfoBean) goods.get(position)).getNum());
		// New listeners are set on every bind so a recycled row acts on its current position, not
		// the one it first showed.
		holder.addButton.setOnClickListener(new AddDishListener(this, position));
		holder.reduceButton.setOnClickListener(new DelDishListener(this, position));
		// The picture path is built from the bean's img value, and the activity's displayOptions
		// control how ImageLoader draws it.
		ImageLoader.getInstance().displayImage(AppUtils.buildFoodPicPath(activity, ((Guang_GB_GoodsInfoBean) goods.get(position)).getImg()), 
				holder.imageView, activity.displayOptions);
		return convertView;
	}
}
