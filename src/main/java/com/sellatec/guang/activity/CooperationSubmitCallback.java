/*
 * After a successful cooperation submit, clears the fragment's name and phone fields so the form
 * is empty again, then shows a confirmation toast.
 */
package com.sellatec.guang.activity;

import android.app.Activity;

import com.lidroid.xutils.util.ToastUtils;
import com.sellatec.guang.api.ApiCallback;

class CooperationSubmitCallback extends ApiCallback {

	final CooperationFragment fragment;

	public CooperationSubmitCallback(CooperationFragment cooperationFragment,
			Activity activity) {
		super(activity);
		fragment=cooperationFragment;
	}

	@Override
	public void onDataReceived(String content) {
		fragment.nameEdit.setText("");
		fragment.phoneEdit.setText("");
		ToastUtils.displayTextShort(fragment.getActivity(), "提交成功，我们会尽快联系您");
	}

}
