/*
 * Handles the delete icon of a fragment list row by asking for confirmation in a dialog on the
 * fragment's activity. Only the OK button, through AddressFragmentDeleteConfirmListener, starts
 * the delete.
 */
package com.sellatec.guang.activity;

import android.view.View;

import com.lidroid.xutils.util.AlertDialogUtils;

class AddressFragmentDeleteIconListener implements View.OnClickListener {
	final AddressListFragmentAdapter adapter;
	final int position;
	AddressFragmentDeleteIconListener(AddressListFragmentAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		AlertDialogUtils.displayAlert4Choice(adapter.fragment.getActivity(), "提示",
				"确定要删除这个地址吗？", "确定",
				new AddressFragmentDeleteConfirmListener(this), "取消", null);
	}
}
