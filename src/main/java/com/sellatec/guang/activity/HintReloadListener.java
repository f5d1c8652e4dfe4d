/*
 * A click on the fragment's hint view asks again for the first page of 20 orders through
 * loadCallback.
 */
package com.sellatec.guang.activity;

import android.view.View;

import com.sellatec.guang.api.ApiClient;

class HintReloadListener implements View.OnClickListener {
	final BillResultFragment owner;
	
	HintReloadListener(BillResultFragment billresultfragment) {
		super();
		owner = billresultfragment;
	}

	@Override
	public void onClick(View view) {
		owner.request = new ApiClient(owner.getActivity(), owner.loadCallback);
		owner.request.listOrdersByType(owner.orderType, "1", "20");
	}

}
