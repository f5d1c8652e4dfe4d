/*
 * Handles the district reply, the picker's final step. It commits the chosen city, preselects the
 * first district and shows only the district list, or goes straight to showAddressForm when there
 * are none.
 */
package com.sellatec.guang.activity;

import android.app.Activity;
import android.view.View;

import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.api.BeanParser;
import com.sellatec.guang.bean.ProvinceListOrCityBean;

import java.util.ArrayList;

/**
 * Districts of the chosen city for the address form's picker: step 3, the last one. The city
 * goes into the address; with no districts the picker closes.
 */
class AddAddressDistrictCallback extends ApiCallback {
	final Guang_Base_AddAddressNewAct activity;

	AddAddressDistrictCallback(Guang_Base_AddAddressNewAct act, Activity context) {
		super(context);
		activity = act;
	}

	@Override
	public void onDataReceived(String result) {
		// Appends the city to the region text after two spaces, e.g. "ProvinceName  CityName".
		activity.provinceText.setText(activity.provinceText.getText().toString() + "  " + activity.city.getCity_name());
		activity.address.setCity(activity.city);
		activity.pageIndex = 3;
		// The next button's label changes here, because no further step follows.
		activity.nextButton.setText("确定");
		activity.districtData = BeanParser.parseCityList(result);
		if (activity.districtData.size() > 0) {
			ArrayList<String> names = new ArrayList<String>();
			for (Object o : activity.districtData)
				names.add(((ProvinceListOrCityBean) o).getDistrict_name());
			// The first district is preselected, matching the row that showList checks.
			activity.district = (ProvinceListOrCityBean) activity.districtData.get(0);
			activity.district.isSelected = true;
			AddAddressProvinceCallback.showList(activity, activity.districtList, names, 3);
			activity.provinceList.setVisibility(View.GONE);
			activity.cityList.setVisibility(View.GONE);
		} else {
			activity.showAddressForm();
		}
	}
}
