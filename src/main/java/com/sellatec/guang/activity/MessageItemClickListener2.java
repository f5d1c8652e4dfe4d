/*
 * Opens the message detail screen for the tapped letter row and passes that letter's user code.
 */
package com.sellatec.guang.activity;

import android.view.View;
import android.widget.AdapterView;

import com.sellatec.guang.bean.Guang_SNS_MessageGetListBean;
import com.sellatec.guang.util.AppUtils;

class MessageItemClickListener2 implements AdapterView.OnItemClickListener {
	final MessageLetterListFragment fragment;

	MessageItemClickListener2(MessageLetterListFragment fragment) {
		super();
		this.fragment = fragment;
	}

	public void onItemClick(AdapterView arg0, View arg1, int position, long arg3) {
		// Positions run one ahead of the letters list, so position 1 maps to index 0; position 0
		// would index -1 and throw.
		String other = ((Guang_SNS_MessageGetListBean) fragment.letters.get(position - 1)).getUsercode();
		AppUtils.openMessageDetail(fragment.getActivity(), other);
	}

}
