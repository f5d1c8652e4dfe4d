/*
 * Supplies rows for the search results list with the same item layout as the find list: each row
 * shows an image, title, abstract, a summed fakes-plus-views count and a subject badge. Rows are
 * recycled through a SearchResultViewHolder kept in the view's tag, and screen width, scaling
 * helpers and display options are read from the owning Guang_GB_FindSearchAct. A bean's isAction
 * flag decides whether its row plays the one-time flip animation, and it is set true after the
 * first play.
 */
package com.sellatec.guang.activity;

import android.content.Context;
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

class SearchResultAdapter extends BaseAdapter {

    /**
     * Source of the screen width, the pixel helpers and the image display options used while
     * binding.
     */
    final Guang_GB_FindSearchAct activity;

    private LayoutInflater inflater;

    /**
     * Entries are cast to Guang_GB_FindListBean; the list object passed in is kept, so the
     * caller's changes show after notifyDataSetChanged.
     */
    @SuppressWarnings({ "rawtypes"})
    private ArrayList items;


    @SuppressWarnings("rawtypes")
    public SearchResultAdapter(Guang_GB_FindSearchAct context, ArrayList items) {
        this.activity = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items = items;
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    /**
     * Ids are positions, not tied to which bean sits there.
     */
    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup viewGroup) {

        SearchResultViewHolder holder;

        // New rows are inflated, wired and sized once; recycled rows take their holder from the
        // tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.guang_gb_findlist_item, null);

            holder = new SearchResultViewHolder(this);

            holder.titleView = ((TextView) convertView.findViewById(R.id.guang_gb_find_list_item_tv_title));
            holder.contentView = ((TextView) convertView.findViewById(R.id.guang_gb_find_list_item_tv_content));
            holder.subjectView = ((TextView) convertView.findViewById(R.id.guang_gb_find_list_item_tv_subject));
            holder.countView = ((TextView) convertView.findViewById(R.id.guang_gb_find_list_item_tv_count));
            holder.imageView = ((ImageView) convertView.findViewById(R.id.guang_gb_find_list_item_iv_img));
            // Height is scaleFrom640To400(screenWidth), while the width matches the parent.
            holder.imageView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,activity.scaleFrom640To400(activity.screenWidth)));
            convertView.setTag(holder);

        } else {
            holder = (SearchResultViewHolder) convertView.getTag();
        }

        Guang_GB_FindListBean bean = (Guang_GB_FindListBean) items.get(position);

        if (bean != null) {

            String url =  AppUtils.buildFoodPicPath(activity,bean.getImg());

            ImageLoader.getInstance().displayImage(url, holder.imageView, activity.displayOptions, new ImageDisplayOptions());

            holder.titleView.setText(bean.getTitle());
            holder.contentView.setText(bean.getList_abstract());
            // Counts default to 0; if views fails to parse after fakes reads 3, the row shows 3.
            int fakes = 0, views = 0;
            try {
                fakes = Integer.parseInt(bean.getFakes());
                views = Integer.parseInt(bean.getViews());
            } catch (Exception e) {
                LogUtils.e(e.getMessage(), e.getCause());
            }
            holder.countView.setText("" + (fakes + views));
            // Only a type of exactly "subject" makes the badge visible; a null type would throw
            // here.
            if (bean.getType().equals("subject")) {
                holder.subjectView.setVisibility(View.VISIBLE);
            } else {
                holder.subjectView.setVisibility(View.GONE);
            }
        }

		//只初次加载有动画效果
		if(!bean.isAction()){
			Flip3DAnimation rotation = new Flip3DAnimation(-250, 10, 0, activity.screenWidth/4,activity.dipToPx(activity, 130), 0.0f, true);
			// The flip runs for 600 ms with an accelerating interpolator, and fillAfter keeps its
			// final frame.
			rotation.setDuration(600);
			rotation.setFillAfter(true);
			rotation.setInterpolator(new AccelerateInterpolator());
			convertView.startAnimation(rotation);
			// Marking the bean keeps the flip from replaying for this item on later binds.
			bean.setAction(true);
		}
        return convertView;

    }


}
