package com.sellatec.guang.activity;

import android.view.View;

import com.sellatec.guang.bean.ProvinceListOrCityBean;

/**
 * Keeps a single selection: unmarks the previous district, marks the clicked one and redraws.
 * selectedDistrict must be non-null before the first click.
 */
class CitySelectListener implements View.OnClickListener {

		CitySelectListener(DistrictListAdapter districtListAdapter,
				int position) {
			outer = districtListAdapter;
			this.position = position;
		}

		final DistrictListAdapter outer;
		final int position;

		public void onClick(View view) {
			outer.act.selectedDistrict.isSelected = false;
			outer.act.selectedDistrict = (ProvinceListOrCityBean) outer.districts
					.get(position);
			outer.act.selectedDistrict.isSelected = true;
			outer.notifyDataSetChanged();
		}
	}
