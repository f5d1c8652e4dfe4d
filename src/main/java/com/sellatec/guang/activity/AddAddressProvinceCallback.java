/*
 * Handles the province reply, the picker's first step: it preselects the first province and shows
 * only the province list. showList is shared with the city and district steps.
 */
package com.sellatec.guang.activity;

import android.app.Activity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.api.BeanParser;
import com.sellatec.guang.bean.ProvinceListOrCityBean;

import java.util.ArrayList;

/**
 * Province reply of the address form's own picker: step 1, the first province is selected and
 * only the province list shows.
 */
class AddAddressProvinceCallback extends ApiCallback {
	final Guang_Base_AddAddressNewAct activity;

	AddAddressProvinceCallback(Guang_Base_AddAddressNewAct act, Activity context) {
		super(context);
		activity = act;
	}

	@Override
	public void onDataReceived(String result) {
		activity.pageIndex = 1;
		activity.provinceData = BeanParser.parseCityList(result);
		ArrayList<String> names = new ArrayList<String>();
		for (Object o : activity.provinceData)
			names.add(((ProvinceListOrCityBean) o).getProvince_name());
		// With an empty reply, province keeps its earlier value and an empty list is still shown.
		if (names.size() > 0) {
			activity.province = (ProvinceListOrCityBean) activity.provinceData.get(0);
			activity.province.isSelected = true;
		}
		showList(activity, activity.provinceList, names, 1);
		activity.cityList.setVisibility(View.GONE);
		activity.districtList.setVisibility(View.GONE);
	}

	/**
	 * Shows the names as a single-choice list with the first one checked; a tap selects that
	 * region for the given step.
	 */
	static void showList(Guang_Base_AddAddressNewAct act, ListView list, ArrayList<String> names, int level) {
		// The button bar is shown with every list, so the user can move on from any step.
		act.buttonLayout.setVisibility(View.VISIBLE);
		list.setVisibility(View.VISIBLE);
		list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		// Each call builds a new adapter, so a list reused at its step never keeps old names.
		list.setAdapter(new ArrayAdapter<String>(act, android.R.layout.simple_list_item_single_choice, names));
		// The first row is checked to mirror the isSelected preselection the callers make.
		if (names.size() > 0)
			list.setItemChecked(0, true);
		// level tells RegionItemClickListener which step a tap applies to: 1 province, 2 city, 3
		// district.
		list.setOnItemClickListener(new RegionItemClickListener(act, level));
	}
}
