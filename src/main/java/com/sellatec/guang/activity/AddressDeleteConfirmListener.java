/*
 * Runs when the user confirms deletion in the dialog. It stores the row position on the list
 * activity, then sends the delete request for that row's address id through a new ApiClient, and
 * the activity's deleteListener receives the reply.
 */
package com.sellatec.guang.activity;

import android.content.DialogInterface;

import com.sellatec.guang.api.ApiClient;
import com.sellatec.guang.bean.MailingAddressInfoBean;

class AddressDeleteConfirmListener implements DialogInterface.OnClickListener {
	final AddressDeleteIconListener row;
	AddressDeleteConfirmListener(AddressDeleteIconListener row) {
		this.row = row;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// This is set before the request so that the reply can find the row.
		row.adapter.activity.selectedPosition = row.position;
		row.adapter.activity.addressTask = new ApiClient(
				row.adapter.activity, 
				row.adapter.activity.deleteListener);
		row.adapter.activity.addressTask.deleteMailingAddress(((MailingAddressInfoBean) row.adapter.addresses
				.get(row.position)).getId());

		row.adapter.activity.addressId = ((MailingAddressInfoBean) row.adapter.addresses.get(row.position)).getId();
		row.adapter.activity.requestType = AddressRequestType.LOGIN_DELETE;
	}
}
