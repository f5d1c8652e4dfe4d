/*
 * Binds event beans from the list passed in to rows of a ListView, reusing rows through a holder
 * stored as each row's tag. Each bind fills the title, abstract, date range, combined count and
 * image. The adapter keeps a reference to that list, so changes made to it elsewhere appear after
 * notifyDataSetChanged.
 */
package com.sellatec.guang.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.util.LogUtils;
import com.sellatec.guang.R;
import com.sellatec.guang.bean.Guang_GB_EventBean;
import com.sellatec.guang.image.ImageDisplayOptions;
import com.sellatec.guang.util.AppUtils;
import com.sellatec.guang.util.DateUtils;
import com.sellatec.guang.util.ImageLoaderHelper;

import java.util.ArrayList;

class ActivityListAdapter extends BaseAdapter {
	final Guang_GB_ActivityListAct activity;
	private ArrayList items;

	public ActivityListAdapter(Guang_GB_ActivityListAct activity, ArrayList items) {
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
		ActivityListViewHolder holder;
		// A fresh row is inflated only when the ListView offers none to reuse. The holder saved as
		// its tag lets later binds skip the findViewById lookups.
		if (convertView == null) {
			convertView = LayoutInflater.from(activity.getActivity()).inflate(R.layout.guang_gb_activity_list_item, null);
			holder = new ActivityListViewHolder(this);
			holder.icon = (ImageView) convertView.findViewById(R.id.guang_gb_activity_list_item_iv_pic);
			holder.content = (TextView) convertView.findViewById(R.id.guang_gb_activity_list_item_tv_content);
			holder.count = (TextView) convertView.findViewById(R.id.guang_gb_activity_list_item_tv_count);
			holder.time = (TextView) convertView.findViewById(R.id.guang_gb_activity_list_item_tv_time);
			holder.title = (TextView) convertView.findViewById(R.id.guang_gb_activity_list_item_tv_title);
			convertView.setTag(holder);
		} else {
			holder = (ActivityListViewHolder) convertView.getTag();
		}

		Guang_GB_EventBean data = (Guang_GB_EventBean) items.get(position);

		holder.title.setText(data.getTitle());
		holder.content.setText(data.getEvent_abstract());
		// The begin and finish strings are each parsed, reformatted as yyyy.MM.dd and joined with
		// a tilde.
		holder.time.setText(DateUtils.formatDateCustom(DateUtils.parseDate(data.getBegin_time()), "yyyy.MM.dd") + "~"
				+ DateUtils.formatDateCustom(DateUtils.parseDate(data.getFinish_time()), "yyyy.MM.dd"));

		int fakes = 0;
		int views = 0;
		// Fakes is parsed before views. If only views fails to parse, fakes keeps its value and
		// views stays 0; if fakes fails, both stay 0. The error is logged and not rethrown.
		try {
			fakes = Integer.parseInt(data.getFakes());
			views = Integer.parseInt(data.getViews());
		} catch (Exception e) {
			LogUtils.e(e.getMessage(), e.getCause());
		}

		// The label shows the sum: for example, fakes "5" and views "12" give 阅读17.
		holder.count.setText("阅读" + (views + fakes));
		// Only these three types set the visibility. For any other type, the recycled row keeps
		// whatever visibility its previous item left.
		if ("common".equals(data.getType())) {
			holder.count.setVisibility(View.VISIBLE);
		} else if ("_coupon".equals(data.getType())) {
			holder.count.setVisibility(View.GONE);
		} else if ("_badge".equals(data.getType())) {
			holder.count.setVisibility(View.GONE);
		}		
		ImageLoaderHelper.getInstance().displayImage(AppUtils.buildFoodPicPath((Context) activity.getActivity(), data.getImg()), holder.icon, 5,
				new ImageDisplayOptions());
		return convertView;
	}

}
