/*
 * Builds the rows of the address list activity from the list given to the constructor. The
 * activity's selectedIndex decides each row's controls. With 0, the edit area is hidden, only the
 * default address keeps its check icon, and a row tap goes to AddressItemClickListener. With 1,
 * the edit and delete icons get their own listeners. Each getView inflates a new row and a new
 * holder and ignores convertView.
 */
package com.sellatec.guang.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellatec.guang.R;
import com.sellatec.guang.bean.MailingAddressInfoBean;

import java.util.ArrayList;

/**
 * 地址列表内容 BaseAdapter 适配器
 * 
 */
final class AddressListActAdapter extends BaseAdapter {

	final Guang_Base_AddressListAct activity;
	final ArrayList addresses;
	LayoutInflater inflater;

	public AddressListActAdapter(Guang_Base_AddressListAct activity, ArrayList addresses) {
		this.activity = activity;
		this.inflater = LayoutInflater.from(activity.getApplicationContext());
		this.addresses = addresses;
	}

	@Override
	public int getCount() {
		// Counts the list object given to the constructor, not whatever MallData.addressList holds
		// later.
		return addresses.size();
	}

	@Override
	public Object getItem(int position) {
		// No item object is returned; the row listeners read addresses by position instead.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		AddressListActViewHolder holder = new AddressListActViewHolder(this);

		View windowView = inflater.inflate(R.layout.of_user_address_list_item,
				null);
		holder.nameView = (TextView) windowView.findViewById(R.id.name);
		holder.phoneView = (TextView) windowView.findViewById(R.id.phone);
		holder.addressView = (TextView) windowView.findViewById(R.id.address);
		holder.editLayout = (RelativeLayout) windowView
				.findViewById(R.id.eidt_lay);
		holder.selectedIcon = (ImageView) windowView.findViewById(R.id.sel_icon);

		// A selectedIndex other than 0 or 1 leaves the row as inflated, with no listeners bound.
		if (activity.selectedIndex == 0) {
			holder.editLayout.setVisibility(View.GONE);

			// In browse mode only the row with is_default "1" keeps its check icon.
			if (!"1".equals(((MailingAddressInfoBean) addresses.get(position)).getIs_default()))
				{holder.selectedIcon.setVisibility(View.GONE);}
			
			windowView.setOnClickListener(new AddressItemClickListener(this, position));
			
		} else if (activity.selectedIndex == 1) {
			holder.editLayout.setVisibility(View.VISIBLE);
			holder.selectedIcon.setVisibility(View.GONE);			
			windowView.findViewById(R.id.eidt_icon).setOnClickListener(
					new AddressEditIconListener(this, position));
			
			windowView.findViewById(R.id.delete_icon).setOnClickListener(
					new AddressDeleteIconListener(this, position));
		}
		
		// Any failure here, such as a null province, is swallowed. Texts set before the failing
		// call stay; for example, a missing district leaves the name and phone filled and the
		// address line as inflated.
		try {
			// 设置各种值
			holder.nameView.setText(((MailingAddressInfoBean) addresses.get(position)).getUsername());
			holder.phoneView.setText(((MailingAddressInfoBean) addresses.get(position)).getPhone());
			holder.addressView.setText(((MailingAddressInfoBean) addresses.get(position))
					.getProvince().getName()
					+ " "
					+ ((MailingAddressInfoBean) addresses.get(position)).getCity().getName()
					+ " "
					+ ((MailingAddressInfoBean) addresses.get(position)).getDistrict().getName()
					+ " "
					+ ((MailingAddressInfoBean) addresses.get(position)).getAddress());
		} catch (Exception e1) {
		}

		return windowView;
	}

}
