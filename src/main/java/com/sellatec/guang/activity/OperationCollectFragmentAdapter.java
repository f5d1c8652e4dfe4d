/*
 * Binds the collect fragment's items to rows, each showing a name and an image. The adapter keeps
 * the fragment's own list object and reads the fragment's image options. Each image URL is a
 * stored path prefix followed by the bean's image value.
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

class OperationCollectFragmentAdapter extends BaseAdapter
{
    private LayoutInflater inflater;
    
    private ArrayList beans;
    
    final OperationCollectFragment fragment;
    
    public OperationCollectFragmentAdapter(OperationCollectFragment owner, ArrayList items)
    {
        super();
        this.fragment = owner;
        // The inflater comes from the host activity, so the adapter must be built while the
        // fragment is attached; initList does this from onContentCreated.
        inflater = (LayoutInflater) fragment.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
        // A new row is inflated on every call and convertView is ignored, so scrolling pays for
        // inflation and two lookups per row.
        View view = inflater.inflate(R.layout.guang_gb_operationcollectlist_item, null);
        TextView nameView = (TextView) view.findViewById(R.id.guang_gb_operation_tv_merchant_name);
        ImageView imageView = (ImageView) view.findViewById(R.id.guang_gb_operation_iv_merchant_img);
        
        Guang_GB_OperationCollectBean bean = (Guang_GB_OperationCollectBean) beans.get(position);
        // The prefix is read from shared preferences on every bind; when the key is missing, the
        // given default is used in its place.
        String prefix = (String) SharedPreferencesUtils.getParam(fragment.getActivity(), "FOOD_DATABASE_PIC_PATH", "");// 得到正确的图片全路径
        ImageLoader.getInstance().displayImage(prefix + bean.getImg(), imageView,
                fragment.displayOptions, new ImageDisplayOptions());
        nameView.setText(bean.getName());
        
        return view;
    }
    
}
