/*
 * Shows the private-message conversation with one friend, whose code comes from the intent extra
 * "usercode". onCreate requests the newest 20 messages with an empty message id, and only then
 * builds the list over the messages array that the adapter shares. Pulling down sends the request
 * again, anchored on the first message held. A main-thread Handler queues a scroll to the last
 * item and a refresh 30 seconds later.
 */
package com.sellatec.guang.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;

import com.lidroid.xutils.util.SharedPreferencesUtils;
import com.sellatec.guang.R;
import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.api.ApiClient;
import com.sellatec.guang.bean.Guang_SNS_MessageFriendBean;
import com.sellatec.guang.util.DateUtils;
import com.sellatec.guang.xlistview.OnLoadMoreListener;
import com.sellatec.guang.xlistview.OnLoadMoreListener2;
import com.sellatec.guang.xlistview.XListView;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;

public class Guang_SNS_MessageDetailAct extends Guang_Base_FrameAct implements
		OnLoadMoreListener, OnLoadMoreListener2 {
	XListView listView;

	MessageDetailAdapter adapter;
	private Button commitButton;

	EditText contentEdit;

	String myUserCode;
	String friendUserCode;

	ApiClient api;
	/**
	 * 消息ID
	 */
	private String lastMsgId;

	/**
	 * 开启刷新
	 */
	private Handler handler = new Handler();

	private ApiCallback loadCallback = new MessageLoadMoreCallback(this, this);
	ApiCallback refreshCallback = new MessageSendCallback(this, this);
	ApiCallback moreCallback = new MessageRefreshCallback(this, this, false);

	/**
	 * Raw list passed by reference to the adapter; onRefresh casts item 0 to
	 * Guang_SNS_MessageFriendBean, so only such beans may be added.
	 */
	ArrayList messages = new ArrayList();

	private void loadData() {
		api = new ApiClient(this, loadCallback);
		api.listFriendMessages(friendUserCode,"","20");
	}

	private void initViews() {
		this.setContentView(R.layout.message_detail_act);
		listView = (XListView) this.findViewById(R.id.message_detail_listview);
		listView.setPullRefreshEnable(this);
		
		adapter = new MessageDetailAdapter(this, messages);
				
		listView.setAdapter(adapter);

		contentEdit = (EditText)this.findViewById(R.id.center_comment_et_content);
		commitButton = (Button)this.findViewById(R.id.center_comment_btn_commit);
		commitButton.setOnClickListener(new SendMessageClickListener(this));
	}

	/**
	 * 滚动条移动到可视区最后一个item，最新的数据。
	 */
	final void scrollToBottom() {
		handler.post(new ScrollToLastRunnable(this));
	}

	/**
	 * 30s后刷新
	 */
    final void scheduleDelayedRefresh() {
		// Each call queues its own refresh 30000 ms ahead, so repeated calls stack up pending
		// refreshes.
		handler.postDelayed(new RefreshMessagesRunnable(this), 30000);
	}
	/**
	 * 下拉刷新
	 */
	@Override
	public void onRefresh() {
		
		// With no messages loaded nothing is requested and only the refresh time changes;
		// otherwise the id of item 0, e.g. "105", becomes the anchor, sent with a page size of 20
		// through a new client on loadCallback.
		if(messages.size() > 0){
			Guang_SNS_MessageFriendBean msg= (Guang_SNS_MessageFriendBean) messages.get(0);
			lastMsgId = msg.getMsg_id();
			api = new ApiClient(this, loadCallback);
			api.listFriendMessages(friendUserCode,lastMsgId,"20");
		}
		listView.setRefreshTime(DateUtils.now());
	}

	@Override
	public void onLoadMore() {
	}
	
	
     public boolean dispatchKeyEvent(KeyEvent ev) {
		// Back is consumed on both press and release, but only the press sets result 1 and
		// finishes; Guang_SNS_MessageListAct's onActivityResult treats result 1 as a reload
		// signal. Every other key goes to the default handling.
		boolean ret = true;
		if (KeyEvent.KEYCODE_BACK == ev.getKeyCode()) {
			if( ev.getAction() == KeyEvent.ACTION_DOWN){
			this.setResult(1);
			this.finish();
			}
		} else {
			ret = super.dispatchKeyEvent(ev);
		}
		return ret;
	}
     
     protected void onCreate(Bundle savedInstanceState) {
 		super.onCreate(savedInstanceState);
 		this.setHeaderTitle("私信");

 		myUserCode = (String) SharedPreferencesUtils.getParam(this,
				"usercode", "");
 		friendUserCode = this.getIntent().getStringExtra("usercode");
 		this.setLeftListButton(new FinishOnClickListener(this));
 		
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
