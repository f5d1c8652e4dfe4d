/*
 * Adapts the district activity's merchant list for a RecyclerView, reading straight from the
 * activity's districts list. onCreateViewHolder inflates an item layout into a
 * MerchantViewHolder2, which attaches the click listener. onBindViewHolder sizes and loads the
 * image, then fills the name, tags and description for that position. The item count follows
 * districts, so the activity must notify the adapter after changing that list.
 */
package com.sellatec.guang.activity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sellatec.guang.R;
import com.sellatec.guang.bean.Guang_FindTagBean;
import com.sellatec.guang.bean.Guang_MerchantBean;
import com.sellatec.guang.image.ImageDisplayOptions;
import com.sellatec.guang.util.AppUtils;

import java.util.ArrayList;

// 商户列表适配器
class MerchantAdapter extends RecyclerView.Adapter {
    final Guang_GB_DistrictAct activity;

    MerchantAdapter(Guang_GB_DistrictAct districtAct) {
        this.activity = districtAct;
    }

    public MerchantViewHolder2 createItemView(ViewGroup parent, int viewType) {
        // The item is inflated with a null parent, so the root's layout params from XML are not
        // applied.
        View view = this.activity.getLayoutInflater().inflate(R.layout.guang_gb_district_item, (ViewGroup)null);
        MerchantViewHolder2 holder = new MerchantViewHolder2(this, view);
        return holder;
    }

    public void bindItem(MerchantViewHolder2 holder, int position) {
        // The image is half of screenWidthDip wide and a third tall, each minus dipToPx(10). With
        // screenWidthDip 360 and dipToPx(10) equal to 30, that gives 150 by 90.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(this.activity.screenWidthDip / 2 - this.activity.dipToPx(this.activity, 10.0F), this.activity.screenWidthDip / 3 - this.activity.dipToPx(this.activity, 10.0F));
        holder.imageView.setLayoutParams(params);
        ImageLoader imageLoader = ImageLoader.getInstance();
        Guang_GB_DistrictAct districtAct = this.activity;
        // buildFoodPicPath builds the image URL from the activity context and the merchant's img.
        String text = AppUtils.buildFoodPicPath((Context) districtAct, ((Guang_MerchantBean)this.activity.districts.get(position)).getImg());
        imageLoader.displayImage(text, holder.imageView, districtAct.displayOptions, new ImageDisplayOptions());
        text = ((Guang_MerchantBean)this.activity.districts.get(position)).getName();
        holder.nameView.setText(text);
        ArrayList tags = ((Guang_MerchantBean)this.activity.districts.get(position)).getFind_tags();
        StringBuffer buffer = new StringBuffer();
        // Tag names are joined with single spaces, so tags A and B give "A B". A null tag list
        // hides the view, while an empty list keeps it visible with empty text.
        if (tags != null) {
            holder.tagView.setVisibility(View.VISIBLE);
            for(int i = 0; i < tags.size(); ++i) {
                buffer.append(((Guang_FindTagBean)tags.get(i)).getTag_name());
                if (i != tags.size() - 1) {
                    buffer.append(" ");
                }
            }
        } else {
            holder.tagView.setVisibility(View.GONE);
        }

        // The text is set even when the view is hidden, so a recycled view never keeps an earlier
        // item's tags.
        String tagText = buffer.toString();
        holder.tagView.setText(tagText);
        text = ((Guang_MerchantBean)this.activity.districts.get(position)).getDistrict_desc();
        holder.descView.setText(text);
    }

    @Override
    public int getItemCount() {
        // The count reads the live list each time, so it changes as soon as the callbacks add
        // merchants.
        return this.activity.districts.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever returns MerchantViewHolder2.
        MerchantViewHolder2 holder = (MerchantViewHolder2)viewHolder;
        this.bindItem(holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MerchantViewHolder2 holder = this.createItemView(parent, viewType);
        return holder;
    }
}
