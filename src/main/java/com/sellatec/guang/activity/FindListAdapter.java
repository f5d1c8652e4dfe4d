/*
 * Supplies rows for the district find list fragment: each row shows an item's image, title,
 * abstract, a combined count and a subject badge, and inflated views are reused through a
 * FindListViewHolder kept in the view's tag. Sizes come from the hosting Guang_MainAct and images
 * load with the fragment's displayOptions. The first time an item is bound it plays a 3D flip
 * animation and marks its bean, so later binds show the row without animating.
 */
package com.sellatec.guang.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.util.LogUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sellatec.guang.R;
import com.sellatec.guang.bean.Guang_GB_FindListBean;
import com.sellatec.guang.image.ImageDisplayOptions;
import com.sellatec.guang.util.AppUtils;
import com.sellatec.guang.view.Flip3DAnimation;

import java.util.ArrayList;

class FindListAdapter extends BaseAdapter {

    /**
     * The owning fragment; getView casts its getActivity() to Guang_MainAct, so it must be hosted
     * there.
     */
    final DistrictFindListFragment fragment;

    /**
     * Entries are cast to Guang_GB_FindListBean in getView; the list object passed in is kept, so
     * the caller's changes show after notifyDataSetChanged.
     */
    @SuppressWarnings("rawtypes")
	private ArrayList items;


    @SuppressWarnings("rawtypes")
    public FindListAdapter(DistrictFindListFragment efragment, ArrayList items) {
        this.fragment = efragment;
        this.items = items;
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        // The position doubles as the id, so ids follow list order rather than the items.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup viewGroup) {

        FindListViewHolder holder;

        // Only new rows are inflated and sized; recycled rows reuse the holder stored in their
        // tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.guang_gb_findlist_item, null);

            holder = new FindListViewHolder(this);

            holder.titleView = ((TextView) convertView.findViewById(R.id.guang_gb_find_list_item_tv_title));
            holder.contentView = ((TextView) convertView.findViewById(R.id.guang_gb_find_list_item_tv_content));
            holder.subjectView = ((TextView) convertView.findViewById(R.id.guang_gb_find_list_item_tv_subject));
            holder.countView = ((TextView) convertView.findViewById(R.id.guang_gb_find_list_item_tv_count));
            holder.imageView = ((ImageView) convertView.findViewById(R.id.guang_gb_find_list_item_iv_img));
            int imgWidth = ((Guang_MainAct)fragment.getActivity()).screenWidth;
			// The image fills the parent's width, and its height is scaleFrom640To400 applied to
			// the screen width.
			holder.imageView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,((Guang_MainAct)fragment.getActivity()).scaleFrom640To400(imgWidth)));
            convertView.setTag(holder);

        } else {
            holder = (FindListViewHolder) convertView.getTag();
        }

        Guang_GB_FindListBean bean = (Guang_GB_FindListBean) items.get(position);

        if (bean != null) {

            String url =  AppUtils.buildFoodPicPath(fragment.getActivity(),bean.getImg());

            ImageLoader.getInstance().displayImage(url, holder.imageView, fragment.displayOptions, new ImageDisplayOptions());

            holder.titleView.setText(bean.getTitle());
            holder.contentView.setText(bean.getList_abstract());
            // If parsing fails midway the counters keep what was parsed: a good fakes of 5
            // followed by a bad views value shows 5.
            int fakes = 0, views = 0;
            try {
                fakes = Integer.parseInt(bean.getFakes());
                views = Integer.parseInt(bean.getViews());
            } catch (Exception e) {
                LogUtils.e(e.getMessage(), e.getCause());
            }
            holder.countView.setText("" + (fakes + views));
            // Only a type of exactly "subject" shows the badge; a null type would throw here.
            if (bean.getType().equals("subject")) {
                holder.subjectView.setVisibility(View.VISIBLE);
            } else {
                holder.subjectView.setVisibility(View.GONE);
            }
        }


		//只初次加载有动画效果
		if(bean != null && !bean.isAction()){
			Flip3DAnimation rotation = new Flip3DAnimation(-250, 10, 0, ((Guang_MainAct)fragment.getActivity()).screenWidth/4,
																		  ((Guang_MainAct)fragment.getActivity()).dipToPx(fragment.getActivity(), 130),
					0.0f, true);
			// setFillAfter keeps the animation's final frame on the row after the 600 ms run.
			rotation.setDuration(600);
			rotation.setFillAfter(true);
			rotation.setInterpolator(new AccelerateInterpolator());
			convertView.startAnimation(rotation);
			// Setting the flag here is what stops the flip from replaying when this item is bound
			// again.
			bean.setAction(true);
		}
        return convertView;

    }


}
