/*
 * Drops the selected dynamic from the home page activity's list once the server answers a delete
 * request, then refreshes the adapter; the reply body is ignored.
 */
package com.sellatec.guang.activity;

import android.app.Activity;

import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.bean.Guang_SNS_DynamicBean;

import java.util.Iterator;

class DynamicDeleteCallback extends ApiCallback {
	final Guang_SNS_UserHomePageAct homePageAct;

	DynamicDeleteCallback(Guang_SNS_UserHomePageAct aact, Activity activity) {
		super(activity);
		this.homePageAct=aact;
	}

	@Override
	public void onDataReceived(String json) {
		// An explicit Iterator lets matches be removed mid-walk without a
		// ConcurrentModificationException; every entry whose id equals selectedDynamicId is
		// removed, not just the first.
		for (Iterator iterator = this.homePageAct.dynamics.iterator(); iterator.hasNext();) {
			Guang_SNS_DynamicBean dynamicDele = (Guang_SNS_DynamicBean) iterator.next();
			if (this.homePageAct.selectedDynamicId.equals(dynamicDele.getDynamic_id())) {
				iterator.remove();
			}
		}
		this.homePageAct.adapter.notifyDataSetChanged();
	}

}
