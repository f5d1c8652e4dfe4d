/*
 * Runs on the OK button of the fragment's delete dialog. It saves the row position on the fragment
 * and sends the delete request for that row's address id through a new ApiClient tied to
 * deleteCallback. It then records the id and the requestMode.
 */
package com.sellatec.guang.activity;

import android.content.DialogInterface;

import com.sellatec.guang.api.ApiClient;
import com.sellatec.guang.bean.MailingAddressInfoBean;

class AddressFragmentDeleteConfirmListener implements DialogInterface.OnClickListener {
	final AddressFragmentDeleteIconListener row;
	AddressFragmentDeleteConfirmListener(AddressFragmentDeleteIconListener row) {
		this.row = row;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		row.adapter.fragment.selectedPosition = row.position;
		row.adapter.fragment.addressRequest = new ApiClient(
				row.adapter.fragment.getActivity(), 
				row.adapter.fragment.deleteCallback);
		row.adapter.fragment.addressRequest.deleteMailingAddress(((MailingAddressInfoBean) row.adapter.addresses
				.get(row.position)).getId());

		row.adapter.fragment.selectedAddressId = ((MailingAddressInfoBean) row.adapter.addresses.get(row.position)).getId();
		row.adapter.fragment.requestMode = LoginOperation.LOGIN_DELETE;
	}
}
