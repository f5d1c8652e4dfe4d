/*
 * Turns a merchant detail response into the screen's merchant bean. It then has the screen build
 * its views and fill them from that bean.
 */
package com.sellatec.guang.activity;

import android.app.Activity;

import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.api.BeanParser;

class MerchantDetailCallback extends ApiCallback {

	final Guang_GB_MerchantDetailAct merchantDetailAct;

	public MerchantDetailCallback(Guang_GB_MerchantDetailAct act,
			Activity activity) {
		super(activity);
		this.merchantDetailAct = act;
	}

	@Override
	public void onDataReceived(String content) {
		// Assigned before initViews and bindMerchantInfo, so both see the new merchant.
		merchantDetailAct.merchantInfo = BeanParser.parseMerchantInfo(content);
		merchantDetailAct.initViews();
		merchantDetailAct.bindMerchantInfo();
	}

}
