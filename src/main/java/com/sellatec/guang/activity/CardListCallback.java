/*
 * Replaces the card list screen's data with the parsed card list reply. It stores the parsed bean,
 * empties the shared cards list, adds the badge list and notifies the adapter so the rows redraw.
 */
package com.sellatec.guang.activity;

import android.app.Activity;

import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.api.BeanParser;

/**
 * @ClassName: CardListCallback
 * @Description: 卡片列表回调
 */
class CardListCallback extends ApiCallback {
	final Guang_GB_ActivityCardListAct cardListAct;

	CardListCallback(Guang_GB_ActivityCardListAct owner, Activity activity) {
		super(activity);
		this.cardListAct = owner;
	}

	@Override
	public void onDataReceived(String info) {
		cardListAct.cardList = BeanParser.parseActivityCardList(info);
		// Clearing before adding keeps a repeated reply from doubling the rows.
		cardListAct.cards.clear();
		cardListAct.cards.addAll(cardListAct.cardList.getBadge_list());
		cardListAct.cardAdapter.notifyDataSetChanged();
	}
}
