/*
 * Checks the address form and sends it to the server when the save button is clicked. The checks
 * run in order: name, phone, province, then address text, and the first one that fails shows a
 * toast and stops. When all pass, the typed values are copied into the activity's address bean. A
 * new ApiClient is then created with the add or edit callback, depending on the activity's mode;
 * on success that callback returns the bean to the caller and closes the screen.
 */
package com.sellatec.guang.activity;

import android.view.View;

import com.sellatec.guang.api.ApiClient;
import com.sellatec.guang.util.StringUtils2;

class SaveAddressClickListener implements View.OnClickListener {
		final Guang_Base_AddAddressNewAct activity;

		SaveAddressClickListener(Guang_Base_AddAddressNewAct adressFragment) {
			this.activity = adressFragment;
		}

		@Override
		public void onClick(View v) {
			String username = activity.nameEdit.getText().toString();
			String address = activity.addressEdit.getText().toString();
			String phone = activity.phoneEdit.getText().toString();
			activity.provinceText.getText().toString();

			if (StringUtils2.isEmpty(username)) {
				activity.showToast("请填入联系人姓名!");
			} else if (StringUtils2.isEmpty(phone)) {
				activity.showToast("请填入联系人电话!");
			} else {
				// In edit mode the province check passes if either its id or its province_id is
				// non-empty; in add mode only province_id counts.
				if ("edit".equals(activity.mode)) {
					if (activity.address.getProvince().getId().length() == 0
							&& activity.address.getProvince()
									.getProvince_id().length() == 0) {
						activity.showToast("请选择所在城市");
						return;
					}
				} else {
					if (activity.address.getProvince()
							.getProvince_id().length() == 0) {
						activity.showToast("请选择所在城市");
						return;
					}
				}
				if (StringUtils2.isEmpty(address)) {
					activity.showToast("请填入送餐地址!");
				} else {
					activity.address.setUsername(username);
					activity.address.setPhone(phone);
					activity.address.setAddress(address);

					// Any mode other than "add" or "edit" saves the fields into the bean but sends
					// no request.
					if ("add".equals(activity.mode)) {
						activity.addressTask = new ApiClient(activity,
								activity.addAddressCallback);
					
						activity.addressTask
								.addMailingAddress(username, activity.address
										.getProvince().getProvince_id(), activity.address
										.getCity().getCity_id(), activity.address
										.getDistrict().getDistrict_id(), address,
										"100011", "", phone, "", "0");

					} else if ("edit".equals(activity.mode)) {

						activity.addressTask = new ApiClient(activity,
								activity.editAddressCallback);

						// When province_id is empty, the plain getId values of province, city and
						// district are sent; otherwise their province_id, city_id and district_id
						// are sent.
						if (activity.address
								.getProvince().getProvince_id()
								.length() == 0) {
							activity.addressTask
									.modifyMailingAddress(activity.address
											.getId(), username, activity.address
											.getProvince().getId(), activity.address
											.getCity().getId(), activity.address
											.getDistrict().getId(), address,
											"100011", "", phone, "", "0");
						} else {
							activity.addressTask
									.modifyMailingAddress(activity.address
											.getId(), username, activity.address
											.getProvince().getProvince_id(), activity.address
											.getCity().getCity_id(), activity.address
											.getDistrict().getDistrict_id(), address,
											"100011", "", phone, "", "0");
						}
					}
				}

			}
		}
	}
