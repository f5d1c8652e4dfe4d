/*
 * Binds the nearby merchant beans to recycled list rows. Each new row is inflated once and its
 * child views are cached in a NearViewHolder tag. Every later call refills the texts and starts an
 * image load through the shared ImageLoader with the fragment's display options. The image height
 * comes from the main activity's screen width, so the fragment must be attached to a Guang_MainAct
 * whenever rows are built.
 */
package com.sellatec.guang.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sellatec.guang.R;
import com.sellatec.guang.bean.Guang_GB_MerchantInfoBean;
import com.sellatec.guang.image.ImageDisplayOptions;
import com.sellatec.guang.util.AppUtils;

import java.util.ArrayList;

/**
 * Rows of the nearby merchant list: image, name, address and distance. It holds the fragment's
 * own list, so pages appended there show after notifyDataSetChanged.
 */
class MerchantNearListAdapter extends BaseAdapter {

	final Guang_GB_MerchantNearListAct nearAct;
	/**
	 * Every element must be a Guang_GB_MerchantInfoBean, or the cast in getView throws
	 * ClassCastException.
	 */
	private ArrayList merchants;
	private LayoutInflater inflater;

	MerchantNearListAdapter(Guang_GB_MerchantNearListAct nearAct, ArrayList merchants) {
		this.nearAct = nearAct;
		this.merchants = merchants;
		// Read from the host activity when the adapter is built, so the fragment must already be
		// attached at that time.
		inflater = (LayoutInflater) nearAct.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return merchants.size();
	}

	@Override
	public Object getItem(int position) {
		return merchants.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		NearViewHolder holder;
		// A null convertView means there is no row to reuse, so a new one is inflated and its
		// views are cached. Otherwise the holder saved in the row's tag is reused and no
		// findViewById calls are made.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.guang_gb_merchantlist_item, null);
			holder = new NearViewHolder();
			holder.nameView = (TextView) convertView.findViewById(R.id.guang_gb_merchant_list_tv_merchant_name);
			holder.contentView = (TextView) convertView.findViewById(R.id.guang_gb_merchant_list_tv_merchant_content);
			holder.distanceView = (TextView) convertView.findViewById(R.id.guang_gb_merchant_list_tv_distance);
			holder.imageView = (ImageView) convertView.findViewById(R.id.guang_gb_merchant_list_iv_merchant_img);
			Guang_MainAct mainAct = (Guang_MainAct) nearAct.getActivity();
			// The width fills the parent and the height is scaleFrom640To290 of the screen width.
			// The params are of the FrameLayout kind, so the image's parent must be a FrameLayout.
			holder.imageView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
					mainAct.scaleFrom640To290(mainAct.screenWidth)));
			convertView.setTag(holder);
		} else {
			holder = (NearViewHolder) convertView.getTag();
		}
		Guang_GB_MerchantInfoBean bean = (Guang_GB_MerchantInfoBean) merchants.get(position);
		holder.nameView.setText(bean.getName());
		holder.contentView.setText(bean.getAddress());
		// The distance is shown with a km suffix. For example, a distance of 1.2 is shown as
		// "1.2km".
		holder.distanceView.setText(bean.getDistance() + "km");
		// The load is bound to this ImageView, so a recycled row shows the new merchant's picture.
		// The path comes from AppUtils.buildFoodPicPath and the bean's img.
		ImageLoader.getInstance().displayImage(AppUtils.buildFoodPicPath(nearAct.getActivity(), bean.getImg()),
				holder.imageView, nearAct.displayOptions, new ImageDisplayOptions());
		return convertView;
	}

	static class NearViewHolder {
		TextView nameView;
		TextView contentView;
		TextView distanceView;
		ImageView imageView;
	}
}
