/*
 * Holds a province row's name and icon views so a recycled row skips view lookups.
 */
package com.sellatec.guang.activity;

import android.widget.ImageView;
import android.widget.TextView;

class ProvinceViewHolder {
		 ProvinceViewHolder(
				ProvinceListAdapter provinceListAdapter) {
			outer = provinceListAdapter;
		}

		final ProvinceListAdapter outer;
		TextView nameView;
		ImageView iconView;
	}
