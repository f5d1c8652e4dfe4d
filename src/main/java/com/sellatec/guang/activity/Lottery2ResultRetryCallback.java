/*
 * Does the same as Lottery2ResultCallback: it parses the success bean from the response and opens
 * the lottery result screen from the lottery screen.
 */
package com.sellatec.guang.activity;

import android.app.Activity;

import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.api.BeanParser;
import com.sellatec.guang.util.AppUtils;

class Lottery2ResultRetryCallback extends ApiCallback {
	final Guang_GB_ActivityLottery2Act lotteryAct;
	
	Lottery2ResultRetryCallback(Guang_GB_ActivityLottery2Act lotteryAct, Activity activity) {
		super(activity);
		this.lotteryAct = lotteryAct;
	}

	@Override
	public void onDataReceived(String result) {
		AppUtils.openLotteryResult(lotteryAct, BeanParser.parseLotterySuccess(result));
	}

}
