/*
 * Holds the seven text views of one bill row while BillAdapter.getView fills them.
 */
package com.sellatec.guang.activity;

import android.widget.TextView;

final class BillViewHolder {
	final BillAdapter adapter;
	TextView createTime;
	TextView merchantName;
	TextView money;
	TextView number;
	TextView orderId;
	TextView state;
	TextView statePay;
	
	BillViewHolder(BillAdapter billadapter) {
		super();
		adapter = billadapter;
	}

}
