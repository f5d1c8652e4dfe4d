/*
 * Lists the user's private-message notifications 20 at a time, with the current page held in page.
 * onCreate sends the page-1 request through a client bound to callback. onLoadMore, a successful
 * login and a returning chat screen reuse that client. Pull-down replaces the client and restarts
 * at page 1.
 */
package com.sellatec.guang.activity;

import android.content.Intent;
import android.os.Bundle;

import com.sellatec.guang.R;
import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.api.ApiClient;
import com.sellatec.guang.util.DateUtils;
import com.sellatec.guang.xlistview.OnLoadMoreListener;
import com.sellatec.guang.xlistview.OnLoadMoreListener2;
import com.sellatec.guang.xlistview.XListView;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;

public class Guang_SNS_MessageListAct extends Guang_Base_FrameAct implements
		OnLoadMoreListener, OnLoadMoreListener2 {

	XListView listView;
	MessageListAdapter adapter;

	boolean refreshing;
	private ApiClient api;
	/**
	 * Pages are 1-based and are sent to the server as decimal strings.
	 */
	private int page =1;

	private ApiCallback callback = new MessageListCallback(this, this);

	ArrayList letters = new ArrayList();

	private void loadData() {
		
		api = new ApiClient(this,callback);
		api.listNotifications(""+page,"20");
	}

	private void initViews() {
		this.setContentView(R.layout.fair_market_letter_list_act);
		adapter = new MessageListAdapter(this, letters);
		listView = (XListView) findViewById(R.id.letter_listview);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new MessageItemClickListener(this));
		listView.setPullLoadEnable(this);
		listView.setPullRefreshEnable(this);
	}
	
	@Override
	protected void onLoginCancelled() {
		this.finish();
	}
	
	@Override
	protected void onLoginSucceeded() {
		// Sends the listing again for the current page. Cancelling the login closes the screen
		// instead.
		api.listNotifications(""+page,"20");
	}

	@Override
	public void onRefresh() {
		listView.setRefreshTime(DateUtils.now());
		refreshing = true;
		
		// Pull-down asks for page 1 with a fresh client, and paging starts again from there.
		page = 1;
		// Re-enables load-more, since paging starts again from the top.
		listView.setPullLoadEnable(this);
		api = new ApiClient(this,callback);
		api.listNotifications("1","20");
	}
	
	 @Override
	public void onLoadMore() {
		// The footer is stopped and page advanced before the request, so from page 1 the next call
		// asks for "2".
		listView.stopLoadMore();
		page++;
		api.listNotifications(""+page,"20");
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (resultCode) {
		// Result 1 is what the chat screen sets on back. The list is cleared and loaded again
		// from page 1.
		case 1:
			letters.clear();
			page = 1;
			listView.setPullLoadEnable(this);
			api.listNotifications(""+page,"20");
			break;
		default:
			break;
		}
		
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setHeaderTitle("我的私信");
		// loadData runs first and creates api, which onLoadMore, onLoginSucceeded and
		// onActivityResult then call without building a client of their own.
		this.loadData();
		this.initViews();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		TCAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		TCAgent.onResume(this);
	}

}
