package com.sellatec.guang.activity;

import android.view.View;

import com.sellatec.guang.bean.ProvinceListOrCityBean;

/**
 * Moves the single selected flag from the previous city to the clicked one, then redraws the list.
 */
class CityItemClickListener5 implements android.view.View.OnClickListener {
    final CityListAdapter adapter;
    final int position;
    CityItemClickListener5(CityListAdapter listAdapter, int i) {
        super();
        adapter = listAdapter;
        position = i;
    }
    @Override
    public void onClick(View v) {
        // Clearing it first keeps exactly one city selected.
        adapter.addressAct.selectedCity.isSelected = false;
        adapter.addressAct.selectedCity = (ProvinceListOrCityBean)adapter.cities.get(position);
        adapter.addressAct.selectedCity.isSelected = true;
        adapter.notifyDataSetChanged();
    }
}
