/*
 * Updates the scratch lottery screen after a draw. It stores the draw count returned by the
 * server, sets the draw button from the chances left today and shows a toast for the prize result.
 * detail and lotteryResult must already be set on the screen, and both counts must parse as
 * integers.
 */
package com.sellatec.guang.activity;

import android.app.Activity;

import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.util.ToastUtils;
import com.sellatec.guang.R;
import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.api.BeanParser;
import com.sellatec.guang.util.StringUtils2;

class LotteryDrawCallback extends ApiCallback {


	final Guang_GB_ActivityLotteryAct lotteryAct;
	
	LotteryDrawCallback(Guang_GB_ActivityLotteryAct lotteryAct, Activity activity) {
		super(activity);
		this.lotteryAct = lotteryAct;
	}

	@Override
	public void onDataReceived(String result) {
		String draw_times = BeanParser.getJsonString(result, "draw_times");
		lotteryAct.hintIndex = Integer.parseInt(draw_times);
		int count = Integer.parseInt(lotteryAct.detail.getDaily_limit());
		LogUtils.i("draw_times = " + lotteryAct.hintIndex + " count = " + count);
		// For example, a limit of 3 with draw_times 1 shows 剩余2次机会 and keeps the button active. At
		// 3, the button reads 明天再来 and loses its listener.
		if (lotteryAct.hintIndex < count) {
			lotteryAct.drawButton.setText("剩余"
					+ (count - lotteryAct.hintIndex) + "次机会");
			lotteryAct.drawButton.setTextColor(lotteryAct.getResources().getColor(R.color.black));
			lotteryAct.drawButton.setOnClickListener(lotteryAct);
		} else {
			lotteryAct.drawButton.setText("明天再来");
			lotteryAct.drawButton.setTextColor(lotteryAct.getResources().getColor(R.color.text_gray));
			lotteryAct.drawButton.setOnClickListener(null);
		}

		// An empty amount or "0" counts as no prize.
		if (StringUtils2.isEmpty(lotteryAct.lotteryResult.getAmount()) || "0".equals(lotteryAct.lotteryResult.getAmount())) {
			ToastUtils.displayTextShort(lotteryAct, "很遗憾，您没有中奖");
		} else {
			ToastUtils.displayTextShort(lotteryAct, "恭喜您，已加入到您的优惠券中");
		}
	}
}
