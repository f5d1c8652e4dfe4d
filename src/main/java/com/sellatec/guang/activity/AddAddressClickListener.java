/*
 * Handles taps on the add/edit address screen: opening the city picker, stepping through province,
 * city and district selection, and finishing the selection. It reads and writes the activity's
 * fields (province, city, district, pageIndex, mode, address), so these must be filled before a
 * tap arrives here. Each step fetches the next level through a new ApiClient, and the reply goes
 * to a callback held by the activity.
 */
package com.sellatec.guang.activity;

import android.content.Intent;
import android.view.View;

import com.sellatec.guang.R;
import com.sellatec.guang.api.ApiClient;

class AddAddressClickListener implements View.OnClickListener {

	final Guang_Base_AddAddressNewAct activity;

	AddAddressClickListener(Guang_Base_AddAddressNewAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.c_mailing_address_add_city_layout) {
			Intent intent = new Intent();
			intent.setClass(activity, Guang_Base_AddAddressCityAct.class);
			intent.putExtra("infoBean", activity.address);
			intent.putExtra("config", activity.mode);
			// The current address and mode travel to the picker as the infoBean and config extras.
			activity.startActivityForResult(intent, 153);
		} else if (id == R.id.finishSelector) {
			activity.provinceText.setText(activity.province.getProvince_name()
					+ "  " + activity.city.getCity_name() + "  "
					+ activity.district.getDistrict_name());
			activity.showAddressForm();

			// The comparison is written this way so that a null mode is allowed. The chosen levels
			// are copied onto the address bean only in edit mode.
			if ("edit".equals(activity.mode)) {
				// 编辑操作时，先更新对象的值
				activity.address.setProvince(activity.province);
				activity.address.setCity(activity.city);
				activity.address.setDistrict(activity.district);
			}

		} else if (id == R.id.nextSelector) {
			// 开始选择省/市/区
			if (activity.pageIndex == 1) {
				// 先判断是否已经选中某个省
				if (activity.province.getProvince_id().equals("")) {
					// An empty province id means nothing has been chosen yet, so the step stops
					// here and no request is sent.
					activity.showToast("请选择省份!");
					return;
				}

				// 获取所有的城市
				activity.addressTask = new ApiClient(activity, activity.cityCallback);
				activity.addressTask.getCities(activity.province.getProvince_id());

			} else if (activity.pageIndex == 2) {

				// 先判断是否已经选中某个城市
				if (activity.city.getCity_id().equals("")) {
					activity.showToast("请选择城市!");
					return;
				}

				// 获取所有的地区/县城
				activity.addressTask = new ApiClient(activity,
						activity.districtCallback);
				activity.addressTask.getDistricts(activity.city.getCity_id());

			} else if (activity.pageIndex == 3) {
				// 地区选择完后
				activity.provinceText.setText(activity.provinceText.getText()
						.toString() + "  " + activity.district.getDistrict_name());
				activity.showAddressForm();
				// On page 3 the district name has just been appended to the text already shown
				// (for example "P  C" becomes "P  C  D"). Only the district is copied onto the
				// bean here.
				if ("edit".equals(activity.mode)) {
					activity.address.setDistrict(activity.district);
				}
			}

		}
	}
}
