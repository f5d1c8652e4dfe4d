/*
 * Click handler for one district row. It clears the flag on the activity's current district, makes
 * the item at its fixed position the selected district, and refreshes the list so the icons
 * redraw.
 */
package com.sellatec.guang.activity;

import android.view.View;

import com.sellatec.guang.bean.ProvinceListOrCityBean;

class CitySelectListener implements View.OnClickListener {

		CitySelectListener(DistrictListAdapter districtListAdapter,
				int position) {
			outer = districtListAdapter;
			this.position = position;
		}

		final DistrictListAdapter outer;
		final int position;

		public void onClick(View view) {
			outer.addressAct.selectedDistrict.isSelected = false;
			outer.addressAct.selectedDistrict = (ProvinceListOrCityBean) outer.districts
					.get(position);
			outer.addressAct.selectedDistrict.isSelected = true;
			outer.notifyDataSetChanged();
		}
	}
