/*
 * Parses a single merchant's detail response and opens the merchant detail screen with it. The
 * near-list screen's host activity starts that screen.
 */
package com.sellatec.guang.activity;

import android.app.Activity;

import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.api.BeanParser;
import com.sellatec.guang.util.AppUtils;

class MerchantNearShowCallback extends ApiCallback {

	final Guang_GB_MerchantNearListAct nearListAct;

	public MerchantNearShowCallback(
			Guang_GB_MerchantNearListAct guang_GB_MerchantNearListAct,
			Activity activity) {
		super(activity);
		this.nearListAct = guang_GB_MerchantNearListAct;
	}

	@Override
	public void onDataReceived(String content) {
		AppUtils.openMerchantDetail(nearListAct.getActivity(), BeanParser.parseMerchantInfo(content));
	}

}
