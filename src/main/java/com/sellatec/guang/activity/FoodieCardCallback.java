/*
 * Fills the foodie card screen when its detail response arrives. The parsed bean is kept on the
 * fragment for later sharing, and its back picture, description and masked card number are shown.
 */
package com.sellatec.guang.activity;

import android.app.Activity;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.api.BeanParser;

class FoodieCardCallback extends ApiCallback {
	final FoodieCardFragment fragment;

	FoodieCardCallback(FoodieCardFragment fragment, Activity activity) {
		super(activity);
		this.fragment = fragment;
	}

	@Override
	public void onDataReceived(String result) {

		fragment.cardDetail = BeanParser.parseActivityCardDetail(result);
		ImageLoader.getInstance().displayImage(fragment.cardDetail.getBack_pic(), fragment.cardImage, fragment.displayOptions);
		fragment.detailText.setText("描述\n\n" + fragment.cardDetail.getDesc());

		String cardNum = fragment.cardDetail.getCard_sn();
		StringBuffer sb = new StringBuffer();
		// The first two characters stay visible and each later one becomes *, so AB1234 shows as
		// AB****. A number shorter than two characters makes substring throw.
		sb.append(cardNum.substring(0, 2));
		for (int i = 0; i < cardNum.length() - 2; i++) {
			sb.append("*");
		}
		fragment.cardNumText.setText(sb.toString());
	}
}
