/*
 * Lists the user's orders of one type, read from the order_type extra: "meal" gets the dine-in
 * title and any other value the takeout title. onCreate requests the first page (page "1", size
 * "20") through an ApiClient that reports to billCallback. It then wires an XListView with
 * load-more, pull-refresh, item click and reload-hint listeners around a BillAdapter over the
 * shared bills list. onResume reloads the first page once whenever another screen has set the
 * BillNeedRefresh preference to "1".
 */
package com.sellatec.guang.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.lidroid.xutils.util.SharedPreferencesUtils;
import com.sellatec.guang.R;
import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.api.ApiClient;
import com.sellatec.guang.xlistview.XListView;

import java.util.ArrayList;

public class OF_BillAct extends Guang_Base_FrameAct {
	XListView listView;
	ApiClient orderLoader;
	TextView hintView;
	ApiCallback billCallback = new BillActListCallback(this, this);
	ApiCallback refreshCallback = new BillActDetailCallback(this, this);
	BillAdapter adapter;
	ArrayList bills = new ArrayList();
	/**
	 * Both start at 1, matching page "1" requested in onCreate and onResume.
	 */
	int pageNumber = 1;
	private int startPage=1;
	String orderType = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.of_bill_result_list);
		orderType = getIntent().getStringExtra("order_type");
		if(orderType.equals("meal")){
			setHeaderTitle("我的点菜单");
		}else{
			setHeaderTitle("我的外卖");
		}
		orderLoader = new ApiClient(this, billCallback);
		// The request is sent before the list view is set up; its result arrives through
		// billCallback.
		orderLoader.listOrdersByType(orderType, "1", "20");
		
		
		hintView = (TextView) findViewById(R.id.listHint);
		hintView.setOnClickListener(new BillReloadListener(this));
		listView = (XListView) findViewById(R.id.tc_bill_result_listview);
		listView.setPullLoadEnable(new BillLoadMoreListener(this));
		listView.setPullRefreshEnable(new BillRefreshListener(this));
		listView.setOnItemClickListener(new BillItemClickListener(this));
		adapter = new BillAdapter(this, bills);
		listView.setAdapter(adapter);
	}

	/**
	 * An order changed elsewhere (BillNeedRefresh "1") reloads the first page.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if ("1".equals(SharedPreferencesUtils.getParam(this, "BillNeedRefresh", ""))) {
			// The flag is cleared before reloading, so each change causes only one reload.
			SharedPreferencesUtils.setParam(this, "BillNeedRefresh", "");
			orderLoader = new ApiClient(this, billCallback);
			orderLoader.listOrdersByType(orderType, "1", "20");
		}
	}
}
