/*
 * Sets the text under the scratch area after a prize response: either the amount won or a random
 * consolation hint wrapped onto two lines.
 */
package com.sellatec.guang.activity;

import android.app.Activity;

import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.api.BeanParser;
import com.sellatec.guang.util.StringUtils2;

class LotteryPrizeCallback extends ApiCallback {

	final Guang_GB_ActivityLotteryAct lotteryAct;
	
	LotteryPrizeCallback(Guang_GB_ActivityLotteryAct lotteryAct, Activity activity) {
		super(activity);
		this.lotteryAct = lotteryAct;
	}

	@Override
	public void onDataReceived(String result) {
		lotteryAct.lotteryResult = BeanParser.parseLotteryGet(result);
		if (StringUtils2.isEmpty(lotteryAct.lotteryResult.getAmount())
				|| "0".equals(lotteryAct.lotteryResult.getAmount())) {
			int size = 0;
			// Math.random() * 13 truncates to 0 through 12, so hintIds needs at least 13 entries.
			size = (int) (Math.random() * 13) + 0;
			String hintText = lotteryAct.getString(lotteryAct.hintIds[size]);
			StringBuffer tempText = new StringBuffer();
			// A hint containing a full-width comma is split there. Only the first two parts are
			// kept, joined by an ASCII comma and a newline.
			if (hintText.contains("，")) {
				String[] temps = hintText.split("，");
				tempText.append(temps[0]).append(",\n").append(temps[1]);
				hintText = tempText.toString();
			} else if (hintText.length() > 6) {
				int point = (int) Math.ceil(hintText.length() / 2.0);
				tempText.append(hintText.substring(0, point)).append("\n")
						.append(hintText.subSequence(point, hintText.length()));
				hintText = tempText.toString();
			}
			lotteryAct.rubbler.setText(hintText);
		} else {
			lotteryAct.rubbler.setText("您中了" + lotteryAct.lotteryResult.getAmount() + "元哦");
		}
	}

}
