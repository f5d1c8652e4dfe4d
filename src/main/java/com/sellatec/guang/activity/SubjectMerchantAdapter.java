/*
 * Builds rows for a subject's merchant list, each with name, description, collect count, a summed
 * read count and a strip of images. Each call inflates a new layout, so image views added by
 * earlier calls never pile up in the row that is returned. A merchant with no image list gets one
 * picture from its single img field, sized to a third of the screen minus 30dp; otherwise every
 * listed image is added at a third of the screen minus 50dp. Image clicks and the row click go to
 * merchant listener classes built with this adapter.
 */
package com.sellatec.guang.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.util.LogUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sellatec.guang.R;
import com.sellatec.guang.bean.Guang_GB_MerchantInfoBean;
import com.sellatec.guang.image.ImageDisplayOptions;
import com.sellatec.guang.util.AppUtils;
import com.sellatec.guang.util.DisplayUtils;

import java.util.ArrayList;

class SubjectMerchantAdapter extends BaseAdapter {

    /**
     * Gives the context for new ImageViews and the displayOptions used for loading.
     */
    final Guang_GB_FindSubjectAct activity;
    private LayoutInflater inflater;
    /**
     * Entries are cast to Guang_GB_MerchantInfoBean in getView.
     */
    ArrayList items;

    public SubjectMerchantAdapter(Guang_GB_FindSubjectAct context, ArrayList items) {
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

    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, final View view, ViewGroup viewGroup) {
        View layout = inflater.inflate(R.layout.guang_gb_findsubject_item, null);

        TextView titleView = (TextView) layout.findViewById(R.id.guang_gb_find_subject_tv_merchant_name);
        TextView contentView = (TextView) layout.findViewById(R.id.guang_gb_find_subject_tv_merchant_content);
        TextView collectView = (TextView) layout.findViewById(R.id.guang_gb_findsubject_tv_collect);
        TextView readView = (TextView) layout.findViewById(R.id.guang_gb_findsubject_tv_read);
        LinearLayout linearlayout = (LinearLayout) layout.findViewById(R.id.guang_gb_find_subject_linearlayout);
        Guang_GB_MerchantInfoBean merchantInfoBean = (Guang_GB_MerchantInfoBean) items.get(position);
        ArrayList<String> imgs = merchantInfoBean.getImg_list();
        // Null and empty lists both fall back to the single img field, so each row gets at least
        // one picture.
        if (imgs == null || imgs.size() == 0) {
        	
        	ImageView imagePicView = new ImageView(activity);
        	// Side is (screenWidth - dpToPx(30)) / 3; if those return 1080 and 90, each side is
        	// 330.
        	LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) (DisplayUtils.getScreenWidth() - DisplayUtils.dpToPx(30))/3,
				(int) (DisplayUtils.getScreenWidth() - DisplayUtils.dpToPx(30))/3);
        	params.setMargins(10,10,10,10); 
        	
        	imagePicView.setOnClickListener(new MerchantImageClickListener(this,merchantInfoBean));
        	
        	imagePicView.setLayoutParams(params);
        	ImageLoader.getInstance().displayImage(AppUtils.buildFoodPicPath(activity,merchantInfoBean.getImg()), imagePicView, 
            		activity.displayOptions, new ImageDisplayOptions());

        	linearlayout.addView(imagePicView);
        } else {
            for (int i = 0; i < merchantInfoBean.getImg_list().size(); i++) {
                ImageView imagePicView = new ImageView(activity);
                // Tiles are narrower here: with 1080 and dpToPx(50) of 150, the side is (1080 -
                // 150) / 3 = 310.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) (DisplayUtils.getScreenWidth() - DisplayUtils.dpToPx(50))/3,
                        (int) (DisplayUtils.getScreenWidth() - DisplayUtils.dpToPx(50))/3);
                params.setMargins(10,10,10,10);

                // Each tile's listener gets its own index i along with the merchant bean.
                imagePicView.setOnClickListener(new MerchantImageListClickListener(this,merchantInfoBean,i));

                imagePicView.setLayoutParams(params);
                ImageLoader.getInstance().displayImage(AppUtils.buildFoodPicPath(activity,(String) merchantInfoBean.getImg_list().get(i)), imagePicView,
                        activity.displayOptions, new ImageDisplayOptions());

                linearlayout.addView(imagePicView);
            }
        }
        titleView.setText(merchantInfoBean.getName());
        contentView.setText(merchantInfoBean.getMerchant_desc());
        // A failed parse leaves the remaining counter at 0, so fakes of 7 with an unparseable
        // views shows 7.
        int fakes = 0, views = 0;
        try {
            fakes = Integer.parseInt(merchantInfoBean.getFakes());
            views = Integer.parseInt(merchantInfoBean.getViews());
        } catch (Exception e) {
            LogUtils.e(e.getMessage(), e.getCause());
        }
        readView.setText("" + (fakes + views));
        // The collect count is shown as returned, with no parsing.
        collectView.setText(merchantInfoBean.getCollects());
        // The row click listener receives both the position and the bean.
        layout.setOnClickListener(new MerchantFakesClickListener(this,position, merchantInfoBean));
        return layout;
    }
}
