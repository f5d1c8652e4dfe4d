/*
 * Opens the lottery result screen with the success bean parsed from the response, using the
 * lottery screen as context.
 */
package com.sellatec.guang.activity;

import android.app.Activity;

import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.api.BeanParser;
import com.sellatec.guang.util.AppUtils;

class Lottery2ResultCallback extends ApiCallback {
	final Guang_GB_ActivityLottery2Act lotteryAct;
	
	Lottery2ResultCallback(Guang_GB_ActivityLottery2Act lotteryAct, Activity activity) {
		super(activity);
		this.lotteryAct = lotteryAct;
	}

	@Override
	public void onDataReceived(String result) {
		AppUtils.openLotteryResult(lotteryAct, BeanParser.parseLotterySuccess(result));
	}
}
