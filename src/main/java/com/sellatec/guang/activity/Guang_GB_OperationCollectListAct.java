/*
 * Lists the user's collected items with pull-to-refresh and paging. onCreate creates
 * collectRequest and asks for page 1 before building the views. Refresh and a successful login go
 * back to page 1, and load-more moves on one page, all through the same client and
 * collectCallback. A tapped item opens the screen for its type.
 */
package com.sellatec.guang.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.lidroid.xutils.util.ToastUtils;
import com.sellatec.guang.R;
import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.api.ApiClient;
import com.sellatec.guang.bean.Guang_GB_OperationCollectBean;
import com.sellatec.guang.bean.Guang_GB_OperationGetCollectBean;
import com.sellatec.guang.util.AppUtils;
import com.sellatec.guang.xlistview.OnLoadMoreListener;
import com.sellatec.guang.xlistview.OnLoadMoreListener2;
import com.sellatec.guang.xlistview.XListView;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;

public class Guang_GB_OperationCollectListAct extends Guang_Base_FrameAct
		implements OnItemClickListener, OnLoadMoreListener,
		OnLoadMoreListener2 {
	/**
	 * Backing list shared with the adapter.
	 */
	ArrayList collects = new ArrayList<Guang_GB_OperationCollectBean>();
	OperationCollectAdapter collectAdapter;
	private XListView collectListView;

	Guang_GB_OperationGetCollectBean collectResponse;
	private ApiClient collectRequest;
	private int pageNumber = 1;

	private ApiCallback collectCallback = new OperationCollectCallback(this,
			this);

	/**
	 * Creates the only client; onRefresh, onLoadMore and onLoginSucceeded all reuse it, so this
	 * must run first. Pages hold 20 items.
	 */
	private void loadData() {
		collectRequest = new ApiClient(this, collectCallback);
		collectRequest.listObjectsByType("", pageNumber + "", "20");
	}

	private void initViews() {
		setContentView(R.layout.guang_gb_operationcollectlist_act);
		collectListView = (XListView) findViewById(R.id.guang_gb_operation_collect_xlistview);
		collectAdapter = new OperationCollectAdapter(this, collects);
		collectListView.setAdapter(collectAdapter);
		collectListView.setOnItemClickListener(this);
		collectListView.setPullLoadEnable(this);
		collectListView.setPullRefreshEnable(this);
	}

	@Override
	public void onLoadMore() {
		collectListView.stopLoadMore();
		pageNumber++;
		collectRequest.listObjectsByType("", pageNumber + "", "20");
	}
	@Override
	public void onRefresh() {
		// Stamps the refresh time as a raw millisecond string.
		collectListView.setRefreshTime(System.currentTimeMillis()+"");
		// Resets paging so the next load-more asks for page 2.
		pageNumber = 1;
		collectRequest.listObjectsByType("", pageNumber + "", "20");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHeaderTitle(getResources().getString(
				R.string.guang_gb_operation_title));
		loadData();
		initViews();
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// One row precedes the data, so position 1 opens collects.get(0).
		Guang_GB_OperationCollectBean bean = (Guang_GB_OperationCollectBean) collects
				.get(arg2 - 1);
		// The type picks the detail screen; an unknown type only shows a toast naming it.
		if("merchant".equals(bean.getType())){
			AppUtils.openMerchantDetailById(this, bean.getId());
		}else if("article".equals(bean.getType())){
			AppUtils.openFindArticle(this, bean.getId());
		}else if("subject".equals(bean.getType())){
			AppUtils.openFindSubject(this, bean.getId());
		}else if("event".equals(bean.getType())){
			AppUtils.openActivityDetail(this, bean.getId());
		}else{
			ToastUtils.displayTextShort(this, "未知类型  - " + bean.getType());
		}
	}

	@Override
	protected void onLoginCancelled() {
		// Declining login closes the screen.
		finish();
	}

	@Override
	protected void onLoginSucceeded() {
		// Reloads every kind from page 1, as the first load does.
		pageNumber = 1;
		collectRequest.listObjectsByType("", pageNumber + "", "20");
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		TCAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		TCAgent.onPause(this);
	}
	
}
