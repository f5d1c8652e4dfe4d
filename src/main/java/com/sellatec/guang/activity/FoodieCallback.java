/*
 * Fills the foodie card screen from the card-detail reply. It stores the parsed bean, loads the
 * back picture into cardImage, and shows the description and a masked card number.
 */
package com.sellatec.guang.activity;

import android.app.Activity;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.api.BeanParser;

/**
 * @ClassName: FoodieCallback
 * @Description: foodie回调事件
 */
class FoodieCallback extends ApiCallback {
	final Guang_GB_ActivityFoodieAct foodieAct;

	FoodieCallback(Guang_GB_ActivityFoodieAct foodieAct, Activity activity) {
		super(activity);
		this.foodieAct = foodieAct;
	}

	@Override
	public void onDataReceived(String info) {
		foodieAct.cardDetail = BeanParser.parseActivityCardDetail(info);
		ImageLoader.getInstance().displayImage(foodieAct.cardDetail.getBack_pic(), foodieAct.cardImage, foodieAct.displayOptions);
		foodieAct.detailView.setText("描述\n\n" + foodieAct.cardDetail.getDesc());

		// 卡号只显示前两位，其余用*代替
		String num = foodieAct.cardDetail.getCard_sn();
		// Masking keeps the first two characters and adds one * for each remaining character, so
		// "12345678" shows as 12******. A number shorter than two characters makes substring
		// throw.
		StringBuffer sb = new StringBuffer();
		sb.append(num.substring(0, 2));
		for (int i = 0; i < num.length() - 2; i ++) {
			sb.append("*");
		}
        foodieAct.cardNumView.setText(sb.toString());
	}
}
