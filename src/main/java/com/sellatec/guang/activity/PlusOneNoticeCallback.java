package com.sellatec.guang.activity;

import android.app.Activity;

import com.lidroid.xutils.util.AlertDialogUtils;
import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.api.BeanParser;
import com.sellatec.guang.util.StringUtils2;

class PlusOneNoticeCallback extends ApiCallback {
	
	final PlusOneFragment fragment;
	
	PlusOneNoticeCallback(PlusOneFragment fragment, Activity activity) {
		super(activity);
		this.fragment = fragment;
	}
	
	@Override
	public void onDataReceived(String data) {
		fragment.plusOneBean = BeanParser.parsePlusOne(data);
		fragment.isHasPlus = fragment.plusOneBean.getIs_has_plus();
		fragment.plusOneId = fragment.plusOneBean.getId();
		fragment.plusCountView.setText(fragment.plusOneBean.getSum_plus());
		if (StringUtils2.isNotEmpty(fragment.plusOneBean
				.getSum_plus_notice())) {
			AlertDialogUtils.displayAlert(fragment.getActivity(), "提示",
					fragment.plusOneBean.getSum_plus_notice(),
					"知道了");
		}
	}
}
