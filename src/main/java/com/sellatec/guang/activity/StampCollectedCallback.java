/*
 * After a stamp is collected, shows a long toast with the badge_count from the response, sets
 * result code 1 for the caller and closes the lottery screen.
 */
package com.sellatec.guang.activity;

import android.app.Activity;

import com.lidroid.xutils.util.ToastUtils;
import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.api.BeanParser;

class StampCollectedCallback extends ApiCallback {

	final Guang_GB_ActivityLottery2Act lotteryAct;
	
	StampCollectedCallback(Guang_GB_ActivityLottery2Act lotteryAct, Activity activity) {
		super(activity);
		this.lotteryAct = lotteryAct;
	}

	@Override
	public void onDataReceived(String result) {
		ToastUtils.displayTextLong(lotteryAct, "已收集" + BeanParser.getJsonString(result, "badge_count") + "家店铺的印章");
		lotteryAct.setResult(1);
		lotteryAct.finish();
	}
}
