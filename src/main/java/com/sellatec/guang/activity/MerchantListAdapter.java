/*
 * Binds merchant beans from the supplied list to rows showing name, address, distance and a phone
 * icon. Rows are reused through a MerchantViewHolder kept as each row's tag, and the screen itself
 * is the inflation context.
 */
package com.sellatec.guang.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellatec.guang.R;
import com.sellatec.guang.bean.Guang_GB_MerchantInfoBean;

import java.util.ArrayList;

class MerchantListAdapter extends BaseAdapter {

	final Guang_GB_ActivityMerchantListAct activity;
	private ArrayList items;

	public MerchantListAdapter(Guang_GB_ActivityMerchantListAct activity, ArrayList items) {
		super();
		this.activity = activity;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MerchantViewHolder holder;
		// Views are looked up only for a newly inflated row; reused rows get their holder back
		// from the tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.guang_gb_activity_merchant_list_item, null);
			holder = new MerchantViewHolder(this);
			holder.nameView = (TextView) convertView.findViewById(R.id.guang_gb_activity_merchant_list_tv_merchant_name);
			holder.infoView = (TextView) convertView.findViewById(R.id.guang_gb_activity_merchant_list_tv_merchant_address);
			holder.tagView = (TextView) convertView.findViewById(R.id.guang_gb_activity_merchant_list_tv_merchant_distance);
			holder.imageView = (ImageView) convertView.findViewById(R.id.guang_gb_activity_merchant_list_iv_tel);
			convertView.setTag(holder);
		} else {
			holder = (MerchantViewHolder) convertView.getTag();
		}

		final Guang_GB_MerchantInfoBean data = (Guang_GB_MerchantInfoBean) items.get(position);

		holder.nameView.setText(data.getName());
		holder.infoView.setText(data.getAddress());
		holder.tagView.setText(data.getDistance());
		// A new listener is attached on every bind, so a recycled row's phone icon acts on the
		// merchant now at this position rather than the one it showed before.
		holder.imageView.setOnClickListener(new MerchantTelClickListener(this, data));

		return convertView;
	}

}
