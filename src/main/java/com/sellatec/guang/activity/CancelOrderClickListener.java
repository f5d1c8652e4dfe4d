/*
 * Asks for confirmation before cancelling. Only the confirm button has a listener,
 * CancelOrderConfirmListener, and the other button gets none.
 */
package com.sellatec.guang.activity;

import android.view.View;

import com.lidroid.xutils.util.AlertDialogUtils;

class CancelOrderClickListener implements View.OnClickListener {
	final OF_OrderFinishlAct owner;
	
	CancelOrderClickListener(OF_OrderFinishlAct ofOrderFinishlAct) {
		super();
		owner = ofOrderFinishlAct;
	}

	@Override
	public void onClick(View view) {
		AlertDialogUtils.displayAlert4Choice(owner, "提示", "确定要取消订单吗？", "确定",
				new CancelOrderConfirmListener(this), "取消", null);
	}
}
