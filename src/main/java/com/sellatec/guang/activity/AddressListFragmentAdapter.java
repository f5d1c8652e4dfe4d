/*
 * Builds the address rows for AddressListFragment from the list given to the constructor, choosing
 * each row's controls by the fragment's editMode. With 0, the edit area is hidden, only the
 * default address keeps its check icon, and a row tap sends set-default. With 1, the edit and
 * delete icons get their own listeners. Each getView inflates a new row and a new holder and
 * ignores convertView.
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
final class AddressListFragmentAdapter extends BaseAdapter {

	final AddressListFragment fragment;
	final ArrayList addresses;
	LayoutInflater inflater;

	public AddressListFragmentAdapter(AddressListFragment fragment, ArrayList addresses) {
		this.fragment = fragment;
		// The inflater comes from the fragment's activity, so the fragment must be attached when
		// the adapter is created.
		this.inflater = LayoutInflater.from(fragment.getActivity());
		this.addresses = addresses;
	}

	@Override
	public int getCount() {
		// Uses the list object passed in. A reload that replaces MallData.addressList needs a new
		// adapter, which initViews provides.
		return addresses.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns no item; the row listeners read addresses by position instead.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		AddressListFragmentViewHolder holder = new AddressListFragmentViewHolder(this);

		View windowView = inflater.inflate(R.layout.of_user_address_list_item,
				null);
		holder.nameView = (TextView) windowView.findViewById(R.id.name);
		holder.phoneView = (TextView) windowView.findViewById(R.id.phone);
		holder.addressView = (TextView) windowView.findViewById(R.id.address);
		holder.editLayout = (RelativeLayout) windowView
				.findViewById(R.id.eidt_lay);
		holder.selectedIcon = (ImageView) windowView.findViewById(R.id.sel_icon);

		// An editMode other than 0 or 1 leaves the row as inflated, with no listeners bound.
		if (fragment.editMode == 0) {
			holder.editLayout.setVisibility(View.GONE);

			// In browse mode only the row with is_default "1" keeps its check icon.
			if (!"1".equals(((MailingAddressInfoBean) addresses.get(position)).getIs_default()))
				{holder.selectedIcon.setVisibility(View.GONE);}
			
			windowView.setOnClickListener(new AddressItemNoopListener(this, position));
			
		} else if (fragment.editMode == 1) {
			holder.editLayout.setVisibility(View.VISIBLE);
			holder.selectedIcon.setVisibility(View.GONE);			
			windowView.findViewById(R.id.eidt_icon).setOnClickListener(
					new AddressFragmentEditIconListener(this, position));
			
			windowView.findViewById(R.id.delete_icon).setOnClickListener(
					new AddressFragmentDeleteIconListener(this, position));
		}
		
		// Any failure here, such as a null city, is swallowed. Texts set before the failing call
		// stay, and the address line keeps its inflated text.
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
