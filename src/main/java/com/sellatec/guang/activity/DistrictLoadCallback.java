package com.sellatec.guang.activity;

import android.app.Activity;
import android.view.View;

import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.api.BeanParser;
import com.sellatec.guang.bean.ProvinceListOrCityBean;

/**
 * Handles the districts of the selected city and moves to step 3, the last one.
 */
class DistrictLoadCallback extends ApiCallback {
    final Guang_Base_AddAddressCityAct addressAct;
    DistrictLoadCallback(Guang_Base_AddAddressCityAct act, Activity context) {
        super(context);
        addressAct = act;
    }
    @SuppressWarnings({ "rawtypes", "unchecked" })
    @Override
	public void onDataReceived(String result) {
        // Appends the city to the text already shown, two spaces apart, so "P" becomes "P  C".
        addressAct.provinceText.setText((new StringBuilder()).append(addressAct.provinceText.getText().toString()).append("  ").append(addressAct.selectedCity.getCity_name()).toString());
        addressAct.infoBean.setCity(addressAct.selectedCity);
        addressAct.level = 3;
        // The button label changes for the final step.
        addressAct.nextButton.setText("\u786E\u5B9A");
        addressAct.districts = BeanParser.parseCityList(result);
        if (addressAct.districts.size() > 0) {
            addressAct.selectedDistrict = (ProvinceListOrCityBean)addressAct.districts.get(0);
            addressAct.selectedDistrict.isSelected = true;
            addressAct.districtAdapter = new DistrictListAdapter(addressAct, addressAct, addressAct.districts);
            addressAct.provinceList.setVisibility(View.GONE);
            addressAct.cityList.setVisibility(View.GONE);
            // 0 is View.VISIBLE, and only the district list stays shown.
            addressAct.districtList.setVisibility(View.VISIBLE);
            addressAct.districtList.setAdapter(addressAct.districtAdapter);
        } else {
        	// With no districts the selector closes, and the blank district set by
        	// CityLoadCallback stays selected.
        	addressAct.hideLists();
        }
    }
}
