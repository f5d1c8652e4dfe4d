package com.sellatec.guang.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellatec.guang.R;
import com.sellatec.guang.bean.ProvinceListOrCityBean;

import java.util.ArrayList;

/**
 * Lists cities for selection. The selected one shows the selected icon, and a click moves the
 * selection.
 */
class CityListAdapter extends BaseAdapter {
    final Guang_Base_AddAddressCityAct addressAct;
    /**
     * Raw list of ProvinceListOrCityBean, the same list the activity holds in cities.
     */
    ArrayList cities;
    private CityViewHolder2 holder;
    private LayoutInflater inflater;

    @SuppressWarnings("rawtypes")
	CityListAdapter(Guang_Base_AddAddressCityAct act, Context context, ArrayList cities) {
        super();
        addressAct = act;
        this.cities = cities;
        // "layout_inflater" is Context.LAYOUT_INFLATER_SERVICE.
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    @Override
    public int getCount() {
        return cities.size();
    }
    @Override
    public Object getItem(int position) {
        return cities.get(position);
    }
    @Override
    public long getItemId(int position) {
        // The id is the position, so ids shift when the list changes.
        return (long)position;
    }
    @SuppressWarnings("rawtypes")
    @Override
	public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        int id;
        // Only new rows inflate and cache their child views; recycled rows reuse the holder stored
        // in their tag.
        if (convertView == null) {
            view = inflater.inflate(R.layout.app_select_item_layout, null);
            holder = new CityViewHolder2(CityListAdapter.this);
            holder.nameView = (TextView)view.findViewById(R.id.app_select_item_tv_name);
            holder.iconView = (ImageView)view.findViewById(R.id.app_select_item_iv);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (CityViewHolder2)view.getTag();
        }
        ProvinceListOrCityBean bean = (ProvinceListOrCityBean)cities.get(position);
        holder.nameView.setText(bean.getCity_name());
        if (bean.isSelected) {
            id = R.drawable.app_select_sel;
        } else {
            id = R.drawable.app_select_unsel;
        }
        holder.iconView.setImageResource(id);
        // The listener is replaced on every bind, so a recycled row acts on its current position.
        view.setOnClickListener(new CityItemClickListener5(CityListAdapter.this, position));
        return view;
    }
}
