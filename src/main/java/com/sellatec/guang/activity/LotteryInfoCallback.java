/*
 * Handles the lottery detail response. It stores the detail on the screen, enables or disables
 * drawing according to how much of the daily limit is used, and shows the end time.
 */
package com.sellatec.guang.activity;

import android.app.Activity;

import com.lidroid.xutils.util.ToastUtils;
import com.sellatec.guang.R;
import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.api.BeanParser;

class LotteryInfoCallback extends ApiCallback {

	final Guang_GB_ActivityLotteryAct lotteryAct;
	
	LotteryInfoCallback(Guang_GB_ActivityLotteryAct lotteryAct, Activity activity) {
		super(activity);
		this.lotteryAct = lotteryAct;
	}

	@Override
	public void onDataReceived(String result) {
		lotteryAct.detail = BeanParser.parseLotteryDetail(result);
		// Drawing stays enabled only while the used count is below the limit, for example 2 of 3.
		// At 3 of 3, the toast appears, the button is disabled and scratching is turned off.
		// Non-numeric values make parseInt throw.
		if (Integer.parseInt(lotteryAct.detail.getDaily_limit_used()) < Integer.parseInt(lotteryAct.detail
				.getDaily_limit())) {
			lotteryAct.drawLottery();
			lotteryAct.drawButton.setText("重新获取奖券");
			lotteryAct.drawButton.setTextColor(lotteryAct.getResources().getColor(R.color.black));
			lotteryAct.drawButton.setOnClickListener(lotteryAct);
			lotteryAct.rubbler.setDraw(true);
		} else {
			ToastUtils.displayTextShort(lotteryAct, "抱歉，今天的抽奖次数已用完");
			lotteryAct.drawButton.setText("明天再来");
			lotteryAct.drawButton.setTextColor(lotteryAct.getResources().getColor(R.color.text_gray));
			lotteryAct.drawButton.setOnClickListener(null);
			lotteryAct.rubbler.setDraw(false);
		}
		lotteryAct.expireView.setText("截止日期:" + lotteryAct.detail.getFinish_time());
	}
}
