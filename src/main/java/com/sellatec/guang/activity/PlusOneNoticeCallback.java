/*
 * Handles the reply to a plus-one action: it makes the parsed bean current and shows its new
 * count. It writes the has-plus flag and count back into the matching list entry, and shows any
 * notice text from the reply in an alert.
 */
package com.sellatec.guang.activity;

import android.app.Activity;

import com.lidroid.xutils.util.AlertDialogUtils;
import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.api.BeanParser;
import com.sellatec.guang.bean.Guang_GB_PlusOneBean;
import com.sellatec.guang.util.StringUtils2;

import java.util.ArrayList;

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
		// The day's page keeps the new count when it is paged back to.
		for (Guang_GB_PlusOneBean plusOne : (ArrayList<Guang_GB_PlusOneBean>) fragment.plusOneList) {
			if (fragment.plusOneId.equals(plusOne.getId())) {
				plusOne.setIs_has_plus(fragment.isHasPlus);
				plusOne.setSum_plus(fragment.plusOneBean.getSum_plus());
			}
		}
		// The alert appears only when sum_plus_notice is non-empty, so a reply without a notice
		// only updates the count.
		if (StringUtils2.isNotEmpty(fragment.plusOneBean
				.getSum_plus_notice())) {
			AlertDialogUtils.displayAlert(fragment.getActivity(), "提示",
					fragment.plusOneBean.getSum_plus_notice(),
					"知道了");
		}
	}
}
