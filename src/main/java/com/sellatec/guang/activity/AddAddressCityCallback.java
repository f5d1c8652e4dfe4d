/*
 * Handles the city reply, the second step of the address form's region picker, which is driven by
 * Guang_Base_AddAddressNewAct. It commits the chosen province, resets any later choice, preselects
 * the first city and shows only the city list. An empty reply goes straight to showAddressForm.
 */
package com.sellatec.guang.activity;

import android.app.Activity;
import android.view.View;

import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.api.BeanParser;
import com.sellatec.guang.bean.ProvinceListOrCityBean;

import java.util.ArrayList;

/**
 * Cities of the chosen province for the address form's picker: step 2. The province goes into
 * the address; with no cities the picker closes.
 */
class AddAddressCityCallback extends ApiCallback {
	final Guang_Base_AddAddressNewAct activity;

	AddAddressCityCallback(Guang_Base_AddAddressNewAct act, Activity context) {
		super(context);
		activity = act;
	}

	@Override
	public void onDataReceived(String result) {
		// Fresh city and district beans drop any choice left from an earlier pass through the
		// picker.
		activity.city = new ProvinceListOrCityBean();
		activity.district = new ProvinceListOrCityBean();
		activity.provinceText.setText(activity.province.getProvince_name());
		activity.address.setProvince(activity.province);
		// Records step 2 on the activity.
		activity.pageIndex = 2;
		activity.cityData = BeanParser.parseCityList(result);
		if (activity.cityData.size() > 0) {
			ArrayList<String> names = new ArrayList<String>();
			for (Object o : activity.cityData)
				names.add(((ProvinceListOrCityBean) o).getCity_name());
			// The first city is preselected, matching the row that showList checks.
			activity.city = (ProvinceListOrCityBean) activity.cityData.get(0);
			activity.city.isSelected = true;
			AddAddressProvinceCallback.showList(activity, activity.cityList, names, 2);
			activity.provinceList.setVisibility(View.GONE);
			activity.districtList.setVisibility(View.GONE);
		} else {
			activity.showAddressForm();
		}
	}
}
