/*
 * Adapts the ordering screen's tag beans to an expandable list. Groups come from the tags list
 * given to the constructor, and children from each tag's goods list. Both are read on every call,
 * so changes made to those beans show after notifyDataSetChanged. Group rows show the tag name,
 * and child rows the goods name, price and image. Each child's add button passes its group and
 * child position to the screen's addDishToCart.
 */
package com.sellatec.guang.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sellatec.guang.R;
import com.sellatec.guang.bean.Guang_GB_GoodsInfoBean;
import com.sellatec.guang.bean.Guang_GB_GoodsTagBean;
import com.sellatec.guang.image.ImageDisplayOptions;
import com.sellatec.guang.util.AppUtils;

import java.util.ArrayList;

/**
 * Goods of the ordering screen grouped by tag: one group per tag, one child per goods item. The
 * "+" of a goods item puts it into the cart through addDishToCart.
 */
class GoodsExpandableAdapter extends BaseExpandableListAdapter {

	final Guang_GB_MerchantOrderAct orderAct;
	private LayoutInflater inflater;
	/**
	 * Kept by reference, so the adapter sees later changes made to this same list.
	 */
	private ArrayList tags;

	GoodsExpandableAdapter(Guang_GB_MerchantOrderAct act, Context context, ArrayList tags) {
		orderAct = act;
		inflater = LayoutInflater.from(context);
		this.tags = tags;
	}

	/**
	 * The goods list is read from the tag bean each time, so a list later set on the bean, as
	 * GoodsTagCallback does, is picked up.
	 */
	private ArrayList goodsOf(int groupPosition) {
		return ((Guang_GB_GoodsTagBean) tags.get(groupPosition)).getmGoodsInfoBeans();
	}

	@Override
	public int getGroupCount() {
		return tags.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return goodsOf(groupPosition).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return tags.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return goodsOf(groupPosition).get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		// IDs are only positions, and hasStableIds reports false, so the list does not rely on
		// them to track rows across data changes.
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Rows are reused through convertView, so every field below is set again on each call
			// instead of only when first inflated.
			convertView = inflater.inflate(R.layout.guang_gb_merchantorder_group_item, null);
		}
		((TextView) convertView.findViewById(R.id.guang_gb_merchant_order_tv_group))
				.setText(((Guang_GB_GoodsTagBean) tags.get(groupPosition)).getName());
		return convertView;
	}

	@Override
	public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.guang_gb_merchantorder_goods_item, null);
		}
		Guang_GB_GoodsInfoBean goods = (Guang_GB_GoodsInfoBean) getChild(groupPosition, childPosition);
		// Declared final so the click listener below can capture it. The listener is replaced on
		// every bind, so a recycled row always adds the goods at its current position.
		final ImageView image = (ImageView) convertView.findViewById(R.id.guang_gb_merchant_order_iv_goods);
		((TextView) convertView.findViewById(R.id.guang_gb_merchant_order_tv_goods_name)).setText(goods.getName());
		((TextView) convertView.findViewById(R.id.guang_gb_merchant_order_tv_goods_price)).setText("￥" + goods.getPrice());
		// The image path is built from the goods' img value. The screen's displayOptions are used,
		// with an ImageDisplayOptions passed as the loading listener.
		ImageLoader.getInstance().displayImage(AppUtils.buildFoodPicPath(orderAct, goods.getImg()), image,
				orderAct.displayOptions, new ImageDisplayOptions());
		convertView.findViewById(R.id.guang_gb_merchant_order_btn_add).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The goods image is both the picture that flies to the strip and its start point.
				orderAct.addDishToCart(image, image, groupPosition, childPosition);
			}
		});
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Children must be selectable, or the list would not deliver child taps to
		// GoodsChildClickListener.
		return true;
	}
}
