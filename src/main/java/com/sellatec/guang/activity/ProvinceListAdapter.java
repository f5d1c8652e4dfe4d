/*
 * List adapter that shows provinces for the city-selection activity, one row per item with a name
 * and a selected or unselected icon. Rows are recycled through a view holder stored in the row's
 * tag. Each row's click listener writes the choice back to the activity's selectedProvince and
 * calls notifyDataSetChanged. That call makes getView redraw every icon from the items' isSelected
 * flags.
 */
package com.sellatec.guang.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellatec.guang.R;
import com.sellatec.guang.bean.ProvinceListOrCityBean;

import java.util.ArrayList;

class ProvinceListAdapter extends BaseAdapter {

		ProvinceListAdapter(Guang_Base_AddAddressCityAct guang_nc_MainAct,
				Context context, ArrayList items) {
			super();
			activity = guang_nc_MainAct;
			this.items = items;
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		final Guang_Base_AddAddressCityAct activity;
		/**
		 * Raw list; each element is cast to ProvinceListOrCityBean when bound, so another type
		 * throws ClassCastException.
		 */
		ArrayList items;
		private LayoutInflater inflater;
		/**
		 * Shared across getView calls and valid only for the row being bound at that moment.
		 */
		private ProvinceViewHolder holder;

		public int getCount() {
			return items.size();
		}

		public Object getItem(int position) {
			return items.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			// A new row inflates the layout once and caches its views in the tag; a recycled row
			// reuses the tag.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.app_select_item_layout,
						null);
				holder = new ProvinceViewHolder(this);
				holder.nameView = (TextView) convertView
						.findViewById(R.id.app_select_item_tv_name);
				holder.iconView = (ImageView) convertView
						.findViewById(R.id.app_select_item_iv);
				convertView.setTag(holder);
			} else {
				holder = (ProvinceViewHolder) convertView.getTag();
			}
			ProvinceListOrCityBean provinceListOrCityBean = (ProvinceListOrCityBean) items
					.get(position);
			holder.nameView.setText(provinceListOrCityBean.getProvince_name());
			if (provinceListOrCityBean.isSelected)
				holder.iconView.setImageResource(R.drawable.app_select_sel);
			else
				holder.iconView.setImageResource(R.drawable.app_select_unsel);
			// The listener is replaced on every bind because a recycled row may now show a
			// different position.
			convertView
					.setOnClickListener(new ProvinceItemClickListener(this,
							position));
			return convertView;
		}
	}
