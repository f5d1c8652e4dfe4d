/*
 * Shows the comments of one dynamic in a pull-to-refresh XListView, 20 per request through
 * ApiClient.listDynamicComments, with DynamicCommentListCallback handling each response. A reload
 * from the start passes an empty cursor, and loading more passes the comment_id of the last loaded
 * comment. When the comment screen returns result pair (1,1), the list reloads and hasNewComment
 * is set, so leaving by the back button or the back key reports result code 11 to the caller.
 */
package com.sellatec.guang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.lidroid.xutils.util.SharedPreferencesUtils;
import com.sellatec.guang.R;
import com.sellatec.guang.api.ApiClient;
import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.bean.Guang_SNS_CommentBean;
import com.sellatec.guang.util.AppUtils;
import com.sellatec.guang.util.DateUtils;
import com.sellatec.guang.xlistview.OnLoadMoreListener;
import com.sellatec.guang.xlistview.OnLoadMoreListener2;
import com.sellatec.guang.xlistview.XListView;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;

/**
 * Guang_SNS_DynamicCommentListAct.java
 * 评论列表
 */


public class Guang_SNS_DynamicCommentListAct extends Guang_Base_FrameAct implements AdapterView.OnItemClickListener, OnLoadMoreListener, OnLoadMoreListener2 {
	
	private LinearLayout postCommentLayout;
	
	private ImageButton backButton;
	
	XListView listView;
	
	CommentListAdapter adapter;
	
	private ApiClient request;
	
	private String dynamicId;
	
	private String lastCommentId;
	
	ArrayList commentList = new ArrayList();

	/**
	 * Once set after a returned comment it stays true for this screen's life and decides whether
	 * result 11 is returned on exit.
	 */
	private boolean hasNewComment = false;
	
	/**
	 * Package-visible flag raised on each reload from the start; nothing in this class clears it.
	 */
	boolean needRefresh = false;
	
	private ApiCallback responseListener = new DynamicCommentListCallback(this, this);
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setHeaderTitle(getResources().getString(R.string.guang_sns_commentlist_title));
		
		backButton = setLeftButtonListener(this);
		
		dynamicId = getIntent().getStringExtra("dynamic_id");
		
		// loadData runs before initView, so the first request is already sent when the list and
		// its adapter are created.
		loadData();
		initView();
	}
	
	@Override
	public void onClick(View v) {
		if(v.getId()==postCommentLayout.getId()){
			// Passes empty strings where onItemClick passes the chosen comment's id, author code
			// and remark name.
			AppUtils.openDynamicComment(this, dynamicId,"","","");
		} else if(v.getId()==backButton.getId()){
			if(hasNewComment){
				setResult(11);
			}
			finish();
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Only request code 1 with result code 1 reloads; every other result is ignored here and
		// super is not called.
		if((requestCode==1) && (resultCode==1)){
			request.listDynamicComments(dynamicId, "", "20");
			hasNewComment = true;
			needRefresh = true;
		}
	}

	private void loadData() {
		request = new ApiClient(this, responseListener);
		request.listDynamicComments(dynamicId,"","20");
	}

	private void initView() {
		setContentView(R.layout.guang_sns_commentlist_act);
		postCommentLayout = (LinearLayout) findViewById(R.id.guang_commentlist_ll_postcomment);
		postCommentLayout.setOnClickListener(this);
		listView = (XListView) findViewById(R.id.guang_commentlist_xlistview);
		listView.setPullRefreshEnable(this);
		listView.setPullLoadEnable(this);
		adapter = new CommentListAdapter(this, commentList);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}

	@Override
	public void onRefresh() {
		listView.setRefreshTime(DateUtils.now());
		request = new ApiClient(this, responseListener);
		request.listDynamicComments(dynamicId,"","20");
		needRefresh = true;
	}

	@Override
	public void onLoadMore() {
		listView.stopRefresh();

		request = new ApiClient(this, responseListener);
		if(commentList.size() != 0){
			// With an empty list lastCommentId keeps its previous value, which is null before any
			// load-more has set it.
			lastCommentId = ((Guang_SNS_CommentBean) commentList.get(commentList.size()-1)).getComment_id();
		} 
		request.listDynamicComments(dynamicId,lastCommentId,"20");
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,	long id) {
		// Positions are offset by one: position 1 maps to commentList index 0.
		Guang_SNS_CommentBean commentBean = (Guang_SNS_CommentBean) commentList.get(position-1);
		String code = (String) SharedPreferencesUtils.getParam(this, "usercode", "");	
		// Tapping one's own comment does nothing; any other comment opens the comment screen with
		// that comment's ids. The stored usercode defaults to an empty string.
		if(!code.equals(commentBean.getUsercode())){
			AppUtils.openDynamicComment(this, dynamicId,commentBean.getComment_id(),commentBean.getUsercode(), commentBean.getRemark_name());
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if(hasNewComment){
				setResult(11);
			}
			finish();
			// Returning false after finish() skips the default back handling, so result 11, when
			// set above, is what the caller receives.
			return false;
		} else {
			return super.onKeyDown(keyCode, event);
		}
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
