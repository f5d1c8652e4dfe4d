/*
 * Parses one page of nearby merchants and keeps it on the list screen. It adds the page's
 * merchants to the shown list and refreshes the adapter.
 */
package com.sellatec.guang.activity;

import android.app.Activity;

import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.api.BeanParser;

import java.util.ArrayList;

class MerchantNearListCallback extends ApiCallback {

	final Guang_GB_MerchantNearListAct nearListAct;

	public MerchantNearListCallback(Guang_GB_MerchantNearListAct act,
			Activity activity) {
		super(activity);
		this.nearListAct = act;
	}

	@Override
	public void onDataReceived(String content) {
		nearListAct.merchantListBean = BeanParser.parseMerchantPage(content);
		ArrayList merchantDetailBeans = nearListAct.merchantListBean
				.getMerchantDetailBeans();
		// fewer than a full page of 20 means there is nothing more to load
		if (merchantDetailBeans.size() < 20) {
			nearListAct.listView.disableLoadMore();
		}
		// New merchants are added after the existing ones, so earlier pages stay in the list.
		nearListAct.merchants.addAll(merchantDetailBeans);
		nearListAct.adapter.notifyDataSetChanged();
	}

}
