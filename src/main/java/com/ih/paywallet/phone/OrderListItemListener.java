/*
 * Opens PayPhone_OrderDetailAct for a tapped row and passes that row's item from the activity's
 * list as the Serializable "bean" extra. arg2 is the row position, so the list order must match
 * the adapter's.
 */
package com.ih.paywallet.phone;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

class OrderListItemListener implements AdapterView.OnItemClickListener {
	final Center_OrderListAct activity;

	OrderListItemListener(Center_OrderListAct act) {
		activity=act;
	}
	
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		Intent mIntent= new Intent();
		mIntent.setClass(activity, PayPhone_OrderDetailAct.class);
		mIntent.putExtra("bean", (Serializable)activity.list.get(arg2));
		activity.startActivity(mIntent);
	}

}
