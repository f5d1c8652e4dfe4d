/*
 * A click reloads OF_BillAct's first page of 20 orders through billCallback and leaves the refresh
 * time alone.
 */
package com.sellatec.guang.activity;

import android.view.View;

import com.sellatec.guang.api.ApiClient;

class BillReloadListener implements View.OnClickListener {

	final OF_BillAct owner;

	BillReloadListener(OF_BillAct ofbillact) {
		super();
		owner = ofbillact;
	}

	@Override
	public void onClick(View view) {
		owner.orderLoader = new ApiClient(owner, owner.billCallback);
		owner.orderLoader.listOrdersByType(owner.orderType, "1", "20");
	}

}
