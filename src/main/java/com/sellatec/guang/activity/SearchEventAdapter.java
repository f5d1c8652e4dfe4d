/*
 * Supplies search-result rows for Guang_GB_ActivitySearchAct using a view holder. Each row shows
 * the title, abstract, a begin-to-finish date range, a read count and an image loaded by
 * ImageLoader. The list is held by reference, so items appended by the activity's callback appear
 * after notifyDataSetChanged.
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
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sellatec.guang.R;
import com.sellatec.guang.bean.Guang_GB_EventBean;
import com.sellatec.guang.image.ImageDisplayOptions;
import com.sellatec.guang.util.AppUtils;
import com.sellatec.guang.util.DateUtils;

import java.util.ArrayList;

class SearchEventAdapter extends BaseAdapter {

	final Guang_GB_ActivitySearchAct activity;
	private ArrayList list;
    private LayoutInflater inflater;
	
	public SearchEventAdapter(Guang_GB_ActivitySearchAct act, ArrayList l){
	    activity = act;
	    inflater = (LayoutInflater)act.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    list = l;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SearchEventViewHolder holder;
		// Only a new row is inflated and searched for its views. A recycled row returns the
		// SearchEventViewHolder stored as its tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.guang_gb_activity_list_item, null);
			holder = new SearchEventViewHolder(this);
			holder.imageView = (ImageView) convertView.findViewById(R.id.guang_gb_activity_list_item_iv_pic);
			holder.contentView = (TextView) convertView.findViewById(R.id.guang_gb_activity_list_item_tv_content);
			holder.countView = (TextView) convertView.findViewById(R.id.guang_gb_activity_list_item_tv_count);
			holder.timeView = (TextView) convertView.findViewById(R.id.guang_gb_activity_list_item_tv_time);
			holder.titleView = (TextView) convertView.findViewById(R.id.guang_gb_activity_list_item_tv_title);
			convertView.setTag(holder);
		} else {
			holder = (SearchEventViewHolder) convertView.getTag();
		}

		Guang_GB_EventBean eventBean = (Guang_GB_EventBean) list.get(position);
		holder.titleView.setText(eventBean.getTitle());
		holder.contentView.setText(eventBean.getEvent_abstract());
		// Both dates are parsed and then reformatted by DateUtils, and joined with a tilde.
		holder.timeView.setText(DateUtils.formatDate(DateUtils
				.parseDate(eventBean.getBegin_time()))
				+ "~"
				+ DateUtils.formatDate(DateUtils.parseDate(eventBean
						.getFinish_time())));

		// Both counts start at zero, so a failed parse still leaves a number to show.
		int countFake = 0;
		int countView = 0;
		
		// Both parses share one try block. If fakes fails, views is never parsed and both stay 0.
		// If only views fails, fakes is kept. For example, fakes "12" with views "x" shows a count
		// of 12.
		try {
			countFake = Integer.parseInt(eventBean.getFakes());
			countView = Integer.parseInt(eventBean.getViews());
		} catch (Exception e) {
			LogUtils.e(e.getMessage(), e.getCause());
		}
		// The shown count is views plus fakes, so 100 views and 30 fakes show 130.
		holder.countView.setText("阅读" + (countView + countFake));
		// The image address comes from AppUtils.buildFoodPicPath with the bean's image value, and
		// the activity's shared display options are used.
		ImageLoader
				.getInstance()
				.displayImage(
						AppUtils.buildFoodPicPath(activity,
								eventBean.getImg()),
						holder.imageView, activity.displayOptions,
						new ImageDisplayOptions());
		return convertView;
	}
}
