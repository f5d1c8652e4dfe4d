/*
 * Flips the merchant detail screen's collected flag once the server confirms a collect or
 * uncollect request. It then stores the new flag in the merchant bean, changes the button caption
 * and shows a matching toast.
 */
package com.sellatec.guang.activity;

import android.app.Activity;

import com.lidroid.xutils.util.ToastUtils;
import com.sellatec.guang.api.ApiCallback;

class CollectToggleCallback3 extends ApiCallback {

	final Guang_GB_MerchantDetailAct merchantDetailAct;

	public CollectToggleCallback3(Guang_GB_MerchantDetailAct act,
			Activity activity) {
		super(activity);
		merchantDetailAct = act;
	}

	@Override
	public void onDataReceived(String content) {
		// Only "1" counts as collected, so "1" becomes "0" and any other value, null included,
		// becomes "1".
		merchantDetailAct.isCollected = "1".equals(merchantDetailAct.isCollected) ? "0" : "1";
		merchantDetailAct.merchantInfo.setIs_collected(merchantDetailAct.isCollected);
		merchantDetailAct.collectView.setText("1".equals(merchantDetailAct.isCollected) ? "取消收藏"
				: "收藏");
		if ("1".equals(merchantDetailAct.isCollected)) {
			ToastUtils.displayTextShort(merchantDetailAct, "收藏成功");
		} else {
			ToastUtils.displayTextShort(merchantDetailAct, "取消收藏成功");
		}
	}

}
