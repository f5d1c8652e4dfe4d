package com.sellatec.guang.activity;

import android.content.Intent;
import android.view.View;

import com.sellatec.guang.R;
import com.sellatec.guang.api.ApiClient;

/**
 * Drives the three-step province, city and district selector, with level recording the current
 * step.
 */
class AddressSelectClickListener implements android.view.View.OnClickListener {
    final Guang_Base_AddAddressCityAct addressAct;
    AddressSelectClickListener(Guang_Base_AddAddressCityAct act) {
        super();
        addressAct = act;
    }
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.c_mailing_address_add_city_layout) {
            // Reopening returns to step 1 without reloading provinces, and earlier selections
            // stay.
            addressAct.level = 1;
            addressAct.showLists();
            addressAct.nextButton.setText("\u4e0b\u4e00\u6b65");
            addressAct.cityList.setVisibility(View.VISIBLE);
            addressAct.ViewAnimationTop(addressAct.cityContent);
        } else if (id == R.id.finishSelector) {
        	// Shows all three names two spaces apart. infoBean is updated only in edit mode.
        	addressAct.provinceText.setText((new StringBuilder()).append(addressAct.selectedProvince.getProvince_name()).append("  ").append(addressAct.selectedCity.getCity_name()).append("  ").append(addressAct.selectedDistrict.getDistrict_name()).toString());
        	addressAct.hideLists();
            if ("edit".equals(addressAct.config)) {
                addressAct.infoBean.setProvince(addressAct.selectedProvince);
                addressAct.infoBean.setCity(addressAct.selectedCity);
                addressAct.infoBean.setDistrict(addressAct.selectedDistrict);
            }
        } else if (id == R.id.nextSelector) {
            if (addressAct.level == 1) {
                if (addressAct.selectedProvince.getProvince_id().equals("")) {
                	addressAct.showToast("\u8BF7\u9009\u62E9\u7701\u4EFD!");
                	return;
                }
                // Each step gets a new ApiClient. Level advances only in the callback, so a second
                // click before the reply requests the same step again.
                addressAct.requestHelper = new ApiClient(addressAct, addressAct.cityCallback);
                addressAct.requestHelper.getCities(addressAct.selectedProvince.getProvince_id());
            } else if (addressAct.level == 2) {
                if (addressAct.selectedCity.getCity_id().equals("")) {
                	addressAct.showToast("\u8BF7\u9009\u62E9\u57CE\u5E02!");
                	return;
                }
                addressAct.requestHelper = new ApiClient(addressAct, addressAct.districtCallback);
                addressAct.requestHelper.getDistricts(addressAct.selectedCity.getCity_id());
            } else if (addressAct.level == 3) {
            	// The text already holds the province and city, so only the district is appended.
            	addressAct.provinceText.setText((new StringBuilder()).append(addressAct.provinceText.getText().toString()).append("  ").append(addressAct.selectedDistrict.getDistrict_name()).toString());
            	addressAct.hideLists();
                addressAct.infoBean.setDistrict(addressAct.selectedDistrict);
                Intent intent = new Intent();
                intent.putExtra("infoBean", addressAct.infoBean);
                // Returns result code 1, not RESULT_OK, with the filled infoBean under "infoBean".
                addressAct.setResult(1, intent);
            	addressAct.finish();
            }
        }
    }
}
