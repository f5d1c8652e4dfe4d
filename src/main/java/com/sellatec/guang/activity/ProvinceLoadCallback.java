package com.sellatec.guang.activity;

import android.app.Activity;
import android.view.View;

import com.lidroid.xutils.util.SharedPreferencesUtils;
import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.api.BeanParser;
import com.sellatec.guang.bean.ProvinceListOrCityBean;

/**
 * Handles the province reply by caching it, selecting the first province and showing only the
 * province list.
 */
class ProvinceLoadCallback extends ApiCallback {
    final Guang_Base_AddAddressCityAct addressAct;
    @SuppressWarnings({ "unchecked", "rawtypes" })
    @Override
	public void onDataReceived(String result) {
        addressAct.level = 1;
        // The raw reply is kept in preferences under "storeprovinceString".
        SharedPreferencesUtils.setParam(addressAct, "storeprovinceString", result);
        addressAct.provinces = BeanParser.parseCityList(result);
        // Assumes at least one province, because get(0) on an empty list throws.
        addressAct.selectedProvince = (ProvinceListOrCityBean)addressAct.provinces.get(0);
        addressAct.selectedProvince.isSelected = true;
        addressAct.provinceAdapter = new ProvinceListAdapter(addressAct, addressAct, addressAct.provinces);
        // 8 is View.GONE.
        addressAct.cityList.setVisibility(View.GONE);
        addressAct.districtList.setVisibility(View.GONE);
        addressAct.provinceList.setAdapter(addressAct.provinceAdapter);
    }
    ProvinceLoadCallback(Guang_Base_AddAddressCityAct act, Activity context) {
        super(context);
        addressAct = act;
    }
}
