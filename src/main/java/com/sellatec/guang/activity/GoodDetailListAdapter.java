/*
 * A list adapter for the goods detail screen that renders each matching goods item. Each row shows
 * a numbered label, name, price, description, an image pager and an add button, plus an original
 * price when it differs from the price. Row views are cached in a GoodItemHolder stored as the
 * row's tag. Each bind sets again everything that can vary, so a recycled row never keeps an
 * earlier row's state. The add button reaches the activity through GoodItemClickListener.
 */
package com.sellatec.guang.activity;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sellatec.guang.R;
import com.sellatec.guang.bean.Guang_GB_GoodsInfoBean;
import com.sellatec.guang.image.ImageDisplayOptions;
import com.sellatec.guang.util.AppUtils;
import com.sellatec.guang.util.DensityUtils;
import com.sellatec.guang.view.Guang_AdvViewPager;

import java.util.ArrayList;
import java.util.List;

public class GoodDetailListAdapter extends BaseAdapter {

	/**
	 * A raw list of Guang_GB_GoodsInfoBean that is cast at each read.
	 */
	private ArrayList items;
	final Guang_GB_GoodDetailAct activity;
	Context context;
	private LayoutInflater inflater;
	private DisplayImageOptions imageOptions;
	private ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * 140 dp converted to pixels for the device's density.
	 */
	private int itemWidth;
	/**
	 * Labels of the first ten items; later items are numbered in digits.
	 */
	private String[] chineseNumerals = { "一", "二", "三", "四", "五", "六", "七",
			"八", "九", "十" };

	public GoodDetailListAdapter(Guang_GB_GoodDetailAct activity2,
			Context context, ArrayList items) {
		this.activity = activity2;
		this.context = context;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.items = items;
		// Taken from the activity so that row images load with the same options as the rest of the
		// screen.
		imageOptions = activity2.displayOptions;
		itemWidth = DensityUtils.dipToPx(context, 140.0F);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns no item, so callers must read the goods from the list directly.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// When a recycled view is supplied, this holder is replaced by the one stored in its tag.
		GoodItemHolder goodItemHolder = new GoodItemHolder(this);

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.coffee_gooddetail_listitem,
					null);
			goodItemHolder.picsPager = (Guang_AdvViewPager) convertView
					.findViewById(R.id.dishPicsLayout);
			goodItemHolder.titleView = (TextView) convertView
					.findViewById(R.id.goodTitle);
			goodItemHolder.nameView = (TextView) convertView
					.findViewById(R.id.goodName);
			goodItemHolder.priceView = (TextView) convertView
					.findViewById(R.id.goodPrice);
			goodItemHolder.descView = (TextView) convertView
					.findViewById(R.id.goodDesc);
			goodItemHolder.addButton = (ImageView) convertView
					.findViewById(R.id.addBtn);

			// Stored as the tag so that a recycled row skips the findViewById lookups.
			convertView.setTag(goodItemHolder);
		} else {
			goodItemHolder = (GoodItemHolder) convertView.getTag();
		}

		goodItemHolder.nameView
				.setText(((Guang_GB_GoodsInfoBean) items.get(position))
						.getName());
		// Rows 0 to 9 take a Chinese numeral and later rows take a number that counts from one:
		// position 0 gives "搭配一: ", position 9 gives "搭配十: " and position 10 gives "搭配11: ".
		goodItemHolder.titleView.setText("搭配" + (position < chineseNumerals.length ? chineseNumerals[position] : String.valueOf(position + 1))
				+ ": ");
		goodItemHolder.priceView
				.setText("￥"
						+ ((Guang_GB_GoodsInfoBean) items.get(position))
								.getPrice());
		goodItemHolder.descView
				.setText(((Guang_GB_GoodsInfoBean) items.get(position))
						.getDesc());
		// A new listener is attached on each bind, so a recycled row reports its current position
		// rather than the position it was first built for.
		goodItemHolder.addButton.setOnClickListener(new GoodItemClickListener(
				this, convertView, position));
		// The original price view is looked up on every bind because the holder does not cache it.
		TextView priceView2 = (TextView) convertView
				.findViewById(R.id.goodOPrice);
		// The prices are compared as strings, so "10" and "10.00" count as different and the
		// original price would show. The original price must be non-null.
		if (!((Guang_GB_GoodsInfoBean) items.get(position)).getOriginal_price()
				.equals(
						((Guang_GB_GoodsInfoBean) items.get(position))
								.getPrice())) {

			priceView2.setVisibility(View.VISIBLE);
			// setFlags replaces all of the paint's flags, leaving only the strike-through.
			priceView2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
			priceView2.setText("原价：￥"
					+ ((Guang_GB_GoodsInfoBean) items.get(position))
							.getOriginal_price());
		} else {
			// Hidden so that a recycled row does not keep a previous row's original price.
			priceView2.setVisibility(View.GONE);
		}

		// One ImageView is built per image path, and the pager gets a new adapter over these views
		// on every bind.
		List<View> views = new ArrayList<View>();
		for (int i = 0; i < ((Guang_GB_GoodsInfoBean) items.get(position))
				.getImg_list().size(); i++) {
			ImageView imageView = new ImageView(context);
			imageView.setScaleType(ScaleType.CENTER_INSIDE);
			imageView.setBackgroundResource(R.color.image_loading_bg);
			// Each stored path is turned into a full picture address by AppUtils.buildFoodPicPath
			// before it is loaded.
			imageLoader.getInstance().displayImage(
					AppUtils.buildFoodPicPath(activity,
							(String) ((Guang_GB_GoodsInfoBean) items.get(position))
									.getImg_list().get(i)), imageView,
					imageOptions, new ImageDisplayOptions());
			views.add(imageView);
		}
		goodItemHolder.picsPager.setAdapter(new GoodImagePagerAdapter(
				activity, views));
		// The pager is hidden for goods with no images and shown again otherwise, which resets a
		// recycled row.
		if (views.size() == 0) {
			goodItemHolder.picsPager.setVisibility(View.GONE);
		} else {
			goodItemHolder.picsPager.setVisibility(View.VISIBLE);
		}
		return convertView;
	}

}
