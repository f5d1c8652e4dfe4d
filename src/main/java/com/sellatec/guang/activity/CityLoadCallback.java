package com.sellatec.guang.activity;

import android.app.Activity;
import android.view.View;

import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.api.BeanParser;
import com.sellatec.guang.bean.ProvinceListOrCityBean;

/**
 * Handles the cities of the selected province and moves the selector to step 2.
 */
class CityLoadCallback extends ApiCallback {
    final Guang_Base_AddAddressCityAct addressAct;
    @SuppressWarnings({ "rawtypes", "unchecked" })
    @Override
	public void onDataReceived(String result) {
        // Blank beans replace the earlier city and district, so a previous choice does not carry
        // over.
        addressAct.selectedCity = new ProvinceListOrCityBean();
        addressAct.selectedDistrict = new ProvinceListOrCityBean();
        addressAct.provinceText.setText(addressAct.selectedProvince.getProvince_name());
        addressAct.showLists();
        addressAct.infoBean.setProvince(addressAct.selectedProvince);
        addressAct.level = 2;
        addressAct.cities = BeanParser.parseCityList(result);
        if (addressAct.cities.size() > 0) {
            addressAct.selectedCity = (ProvinceListOrCityBean)addressAct.cities.get(0);
            addressAct.selectedCity.isSelected = true;
            addressAct.cityAdapter = new CityListAdapter(addressAct, addressAct, addressAct.cities);
            // Only the city list stays visible.
            addressAct.provinceList.setVisibility(View.GONE);
            addressAct.districtList.setVisibility(View.GONE);
            addressAct.cityList.setAdapter(addressAct.cityAdapter);
        } else {
            // With no cities the selector closes, with level already 2 and infoBean already
            // holding the province.
            addressAct.hideLists();
        }
    }
    CityLoadCallback(Guang_Base_AddAddressCityAct act, Activity context) {
        super(context);
        addressAct = act;
    }
}
