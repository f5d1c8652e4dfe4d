/*
 * Holds a district row's icon and name views so a recycled row skips view lookups.
 */
package com.sellatec.guang.activity;

import android.widget.ImageView;
import android.widget.TextView;

class CityViewHolder {

		CityViewHolder(DistrictListAdapter districtListAdapter) {
			outer = districtListAdapter;
		}

		final DistrictListAdapter outer;
		ImageView iconView;
		TextView nameView;
	}
