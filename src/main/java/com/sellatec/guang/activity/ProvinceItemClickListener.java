/*
 * Click handler for one province row. It moves the selection flag from the activity's current
 * province to this row's item, then refreshes the adapter so every row redraws its icon.
 */
package com.sellatec.guang.activity;

import android.view.View;

import com.sellatec.guang.bean.ProvinceListOrCityBean;

class ProvinceItemClickListener implements View.OnClickListener {
		final ProvinceListAdapter outer;
		final int position;

		ProvinceItemClickListener(ProvinceListAdapter provinceListAdapter, int position) {
			outer = provinceListAdapter;
			this.position=position;
		}

		@Override
		public void onClick(View view) {

			// selectedProvince must already be set before any row is clicked.
			outer.activity.selectedProvince.isSelected = false;
			outer.activity.selectedProvince = (ProvinceListOrCityBean) outer.items.get(position);
			outer.activity.selectedProvince.isSelected = true;
			outer.notifyDataSetChanged();
		}

	}
