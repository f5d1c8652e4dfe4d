/*
 * Works like the comment list callback, but for the activity's dynamic list: it parses the page,
 * clears the list on refresh, appends the page and notifies the adapter. Unlike that callback, it
 * turns load-more back on whenever a full page of 20 arrives.
 */
package com.sellatec.guang.activity;

import android.app.Activity;

import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.api.BeanParser;

import java.util.ArrayList;

class DynamicListCallback extends ApiCallback{

	final Guang_SNS_DynamicListAct dynamicListActivity;
	
	DynamicListCallback(Guang_SNS_DynamicListAct activity,
			Activity self) {
		super(self);
		this.dynamicListActivity = activity;
	}

	@Override
	public void onDataReceived(String data) {
		ArrayList list=BeanParser.parseDynamicList(data);
		if(dynamicListActivity.needRefresh){
			dynamicListActivity.needRefresh=false;
			dynamicListActivity.dynamicList.clear();
		}
		// 不足一页时不再加载更多，满一页时恢复
		if (list.size()<20) {
			dynamicListActivity.listView.disableLoadMore();
		} else {
			dynamicListActivity.listView.setMoreToLoad();
		}
		dynamicListActivity.dynamicList.addAll(list);
		dynamicListActivity.adapter.notifyDataSetChanged();
	}

}
