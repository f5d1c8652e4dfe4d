/*
 * Binds merchant search results to list rows. The adapter keeps the list object the activity
 * passes in, so rows show whatever the search callback has appended once notifyDataSetChanged
 * runs. It also reads the activity's screen width, scaling helpers and image options. A recycled
 * row reuses the holder stored in its tag, and a flag on each bean lets the flip-in animation run
 * once per bean.
 */
package com.sellatec.guang.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sellatec.guang.R;
import com.sellatec.guang.bean.Guang_GB_MerchantInfoBean;
import com.sellatec.guang.image.ImageDisplayOptions;
import com.sellatec.guang.util.AppUtils;
import com.sellatec.guang.view.Flip3DAnimation;

import java.util.ArrayList;

class MerchantSearchAdapter extends BaseAdapter
{
    private LayoutInflater inflater;
    
    /**
     * Same object the activity passes in, never copied here, so the activity's clear and addAll
     * show up after notifyDataSetChanged.
     */
    private ArrayList beans;
    
    final Guang_GB_MerchantSearchAct searchAct;
    
    public MerchantSearchAdapter(Guang_GB_MerchantSearchAct act, ArrayList items)
    {
        super();
        searchAct = act;
        inflater = (LayoutInflater) searchAct.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        beans = items;
    }
    
    @Override
    public int getCount()
    {
        return beans.size();
    }
    
    @Override
    public Object getItem(int position)
    {
        return beans.get(position);
    }
    
    @Override
    public long getItemId(int position)
    {
        return position;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        MerchantViewHolder3 holder = null;
        // Only a newly inflated row builds a holder, looks up its views and sizes the image; a
        // recycled row gets all of that back from its tag.
        if (convertView == null)
        {
            convertView = inflater.inflate(R.layout.guang_gb_merchantlist_item, null);
            holder = new MerchantViewHolder3(this);
            holder.nameView = (TextView) convertView.findViewById(R.id.guang_gb_merchant_list_tv_merchant_name);
            holder.contentView = (TextView) convertView.findViewById(R.id.guang_gb_merchant_list_tv_merchant_content);
            holder.distanceView = (TextView) convertView.findViewById(R.id.guang_gb_merchant_list_tv_distance);
            holder.imageView = (ImageView) convertView.findViewById(R.id.guang_gb_merchant_list_iv_merchant_img);
            // Width fills the parent, and height is scaleFrom640To290 applied to the screen width,
            // so the image keeps the same shape on any device width.
            FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    searchAct.scaleFrom640To290(searchAct.screenWidth));
            holder.imageView.setLayoutParams(param);
            convertView.setTag(holder);
        }
        else
        {
            holder = (MerchantViewHolder3) convertView.getTag();
        }
        Guang_GB_MerchantInfoBean bean = (Guang_GB_MerchantInfoBean) beans.get(position);
        holder.nameView.setText(bean.getName());
        holder.contentView.setText(bean.getAddress());
        holder.distanceView.setText(bean.getDistance() + "km");
        holder.distanceView.setVisibility(View.GONE);
        // The full image URL is built from the bean's image value through AppUtils.buildFoodPicPath.
        ImageLoader.getInstance().displayImage(AppUtils.buildFoodPicPath(searchAct, bean.getImg()),
                holder.imageView,
                searchAct.displayOptions,
                new ImageDisplayOptions());
        // animate each item only the first time it is shown
        if (!bean.isAction())
        {
            // The animation values are -250 and 10, with centre values of a quarter of the screen
            // width and 130 dp converted to pixels; it runs 600 ms, speeds up as it goes and holds
            // its final state.
            Flip3DAnimation anim = new Flip3DAnimation(-250, 10, 0, searchAct.screenWidth / 4,
                    searchAct.dipToPx(searchAct, 130.0F), 0, true);
            anim.setDuration(600);
            anim.setFillAfter(true);
            anim.setInterpolator(new AccelerateInterpolator());
            convertView.startAnimation(anim);
            // The flag is stored on the bean, not on the view, so a recycled view that later shows
            // an already-animated bean does not animate again.
            bean.setAction(true);
        }
        
        return convertView;
    }
    
}
