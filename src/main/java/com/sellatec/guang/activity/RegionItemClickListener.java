/*
 * Handles taps in the address form's three-step region picker. It moves the selection flag from
 * the region chosen before to the tapped bean in the list for the same step.
 */
package com.sellatec.guang.activity;

import android.view.View;
import android.widget.AdapterView;

import com.sellatec.guang.bean.ProvinceListOrCityBean;

/**
 * A tap in the address form's region picker: step 1 picks the province, 2 the city, 3 the
 * district. Only one region of a step stays marked.
 */
class RegionItemClickListener implements AdapterView.OnItemClickListener {
	final Guang_Base_AddAddressNewAct activity;
	/**
	 * The value 1 means province and 2 means city; any other value is treated as district.
	 */
	final int level;

	RegionItemClickListener(Guang_Base_AddAddressNewAct activity, int level) {
		this.activity = activity;
		this.level = level;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (level == 1) {
			// The old choice is unmarked before the new one is taken. The current province, city
			// or district must already hold a bean, or this throws. Tapping the same region again
			// unmarks it and then marks it again, so it stays marked.
			activity.province.isSelected = false;
			activity.province = (ProvinceListOrCityBean) activity.provinceData.get(position);
			activity.province.isSelected = true;
		} else if (level == 2) {
			activity.city.isSelected = false;
			activity.city = (ProvinceListOrCityBean) activity.cityData.get(position);
			activity.city.isSelected = true;
		} else {
			activity.district.isSelected = false;
			activity.district = (ProvinceListOrCityBean) activity.districtData.get(position);
			activity.district.isSelected = true;
		}
	}
}
