/*
 * Request callback for the card list screen that ignores the reply body. Only what the base
 * ApiCallback does around the request takes effect.
 */
package com.sellatec.guang.activity;

import android.app.Activity;

import com.sellatec.guang.api.ApiCallback;

/**
 * @ClassName: CardListEmptyCallback
 * @Description: 不处理返回数据的回调
 */
class CardListEmptyCallback extends ApiCallback {
	final Guang_GB_ActivityCardListAct cardListAct;
	CardListEmptyCallback(Guang_GB_ActivityCardListAct owner, Activity activity) {
		super(activity);
		this.cardListAct = owner;
	}

	@Override
	public void onDataReceived(String info) {

	}
}
