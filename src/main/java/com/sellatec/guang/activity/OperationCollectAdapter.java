/*
 * Binds the collect-list activity's items to rows, each showing a name and an image. The adapter
 * keeps the activity's own list object, so changes the activity makes show after
 * notifyDataSetChanged. Each image URL is a stored path prefix followed by the bean's image value.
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

class OperationCollectAdapter extends BaseAdapter
{
    private LayoutInflater inflater;
    
    private ArrayList beans;
    
    final Guang_GB_OperationCollectListAct collectListAct;
    
    public OperationCollectAdapter(Guang_GB_OperationCollectListAct act, ArrayList items)
    {
        super();
        collectListAct = act;
        inflater = (LayoutInflater) collectListAct.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
        // A new row is inflated on every call and convertView is ignored, so each bind pays for
        // inflation and two view lookups.
        View view = inflater.inflate(R.layout.guang_gb_operationcollectlist_item, null);
        TextView nameView = (TextView) view.findViewById(R.id.guang_gb_operation_tv_merchant_name);
        ImageView imageView = (ImageView) view.findViewById(R.id.guang_gb_operation_iv_merchant_img);
        
        Guang_GB_OperationCollectBean bean = (Guang_GB_OperationCollectBean) beans.get(position);
        // The prefix is read from shared preferences on every bind; when the key is missing, the
        // given default is used in its place.
        String prefix = (String) SharedPreferencesUtils.getParam(collectListAct, "FOOD_DATABASE_PIC_PATH", "");// 得到正确的图片全路径
        ImageLoader.getInstance().displayImage(prefix + bean.getImg(), imageView,
                collectListAct.displayOptions, new ImageDisplayOptions());
        nameView.setText(bean.getName());
        
        return view;
    }
    
}
