package com.sellatec.guang.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.sellatec.guang.R;
import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.api.ApiClient;
import com.sellatec.guang.xlistview.XListView;

import java.util.ArrayList;

public class OF_BillAct extends Guang_Base_FrameAct {
	XListView listView;
	ApiClient orderLoader;
	private TextView hintView;
	ApiCallback billCallback;
	ApiCallback refreshCallback;
	ArrayList bills = new ArrayList();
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
		orderLoader.listOrdersByType(orderType, "1", "20");
		
		
		hintView = (TextView) findViewById(R.id.listHint);
		hintView.setOnClickListener(new BillReloadListener(this));
		listView = (XListView) findViewById(R.id.tc_bill_result_listview);
		listView.setPullLoadEnable(new BillLoadMoreListener(this));
		listView.setPullRefreshEnable(new BillRefreshListener(this));
		listView.setOnItemClickListener(new BillItemClickListener(this));
		
	}
}
