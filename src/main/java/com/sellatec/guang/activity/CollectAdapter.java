/*
 * Supplies the rows of the collected-merchant list in Guang_GB_CollectUserHomeAct. Each row shows
 * the merchant name and an image that ImageLoader fetches from a base path stored in shared
 * preferences under FOOD_DATABASE_PIC_PATH, joined to the bean's image value. The list is held by
 * reference, so items the activity adds appear after notifyDataSetChanged.
 */
package com.sellatec.guang.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.util.SharedPreferencesUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sellatec.guang.R;
import com.sellatec.guang.bean.Guang_GB_OperationCollectBean;
import com.sellatec.guang.image.ImageDisplayOptions;

import java.util.ArrayList;

class CollectAdapter extends BaseAdapter{
    private LayoutInflater inflater;
    final Guang_GB_CollectUserHomeAct activity;
    /**
     * Elements are cast to Guang_GB_OperationCollectBean in getView, so only that type may be put
     * in this list.
     */
    private ArrayList list;

    public CollectAdapter(Guang_GB_CollectUserHomeAct act, ArrayList l) {
        activity = act;
        inflater = (LayoutInflater) act.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
        // A new row is inflated on every call, because convertView is ignored.
        View view = (View) inflater.inflate(
                R.layout.guang_gb_operationcollectlist_item, null);
        TextView nameText = (TextView) view
                .findViewById(R.id.guang_gb_operation_tv_merchant_name);
        ImageView merchantImg = (ImageView) view
                .findViewById(R.id.guang_gb_operation_iv_merchant_img);

        Guang_GB_OperationCollectBean bean = (Guang_GB_OperationCollectBean) list.get(position);
        // The base path is read again for every row and joined to the image value with no
        // separator added.
        String path = (String) SharedPreferencesUtils.getParam(activity, "FOOD_DATABASE_PIC_PATH", "");
        // Display options come from the owning activity, and each row passes a new
        // ImageDisplayOptions as the fourth argument.
        ImageLoader.getInstance().displayImage(path+bean.getImg(), merchantImg,
                activity.displayOptions, new ImageDisplayOptions());
        nameText.setText(bean.getName());

        return view;
    }

}
