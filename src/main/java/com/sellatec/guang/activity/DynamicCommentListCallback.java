/*
 * Handles one page of comments from the API. It parses the page, clears the activity's list first
 * when a refresh was requested, appends the page and refreshes the adapter. A page of fewer than
 * 20 items turns load-more off, and nothing here turns it back on.
 */
package com.sellatec.guang.activity;

import android.app.Activity;

import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.api.BeanParser;

import java.util.ArrayList;

class DynamicCommentListCallback extends ApiCallback{

	final Guang_SNS_DynamicCommentListAct commentListActivity;
	
	DynamicCommentListCallback(Guang_SNS_DynamicCommentListAct commentListActivity,
			Activity activity) {
		super(activity);
		this.commentListActivity = commentListActivity;
	}

	@Override
	public void onDataReceived(String data) {
		ArrayList list=BeanParser.parseCommentList(data);
		if(commentListActivity.needRefresh){
			// The flag is reset here, so only the first response after a refresh request clears
			// the old comments.
			commentListActivity.needRefresh=false;
			commentListActivity.commentList.clear();
		}
		// 不足一页时不再加载更多
		if (list.size()<20) {
			commentListActivity.listView.disableLoadMore();
		}
		commentListActivity.commentList.addAll(list);
		commentListActivity.adapter.notifyDataSetChanged();
	}

}
