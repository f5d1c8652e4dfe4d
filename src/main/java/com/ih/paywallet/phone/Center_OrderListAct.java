/*
 * Shows the user's phone-recharge orders. onCreate wires up the list view and its click listener,
 * builds the request handler with a success callback, then requests the order list. When a
 * getOrderList response arrives, its JSON is appended to the shared list field and a fresh
 * OrderListAdapter is set on the list view. Tapping a row opens a detail screen through
 * OrderListItemListener, which reads the same list by position.
 */
package com.ih.paywallet.phone;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ih.paywallet.R;
import com.ih.paywallet.act.WalletAppFrameAct;
import com.ih.paywallet.handler.WalletCallBack;

import java.util.ArrayList;

/**
 * 订单列表
 *
 */

public class Center_OrderListAct extends WalletAppFrameAct {
	
	public static final String TITLE_NAME = "订单列表";
	ListView mListView;
	ArrayList list = new ArrayList();
	OrderListAdapter mAdapter;
	
	private QueryOrderBean mQueryOrderBean;
	protected EbpServiceReqHandler mEbpServiceReqHandler;
	private LayoutInflater mInflater;
	private int total = 0; //总数
	private View footView;
	private boolean isClickMore = false;
	private boolean isRefresh = false;
	
	/**
	 * Maps a numeric order status to a label and a color on the given TextView. parseInt throws
	 * NumberFormatException on non-numeric input, and codes other than 0, 1, 2, 4, 7 and 8 leave
	 * the view as it was.
	 */
	public static void getOrderStatusResID(String orderStatus, TextView stateTV) {
		switch (Integer.parseInt(orderStatus)) {
		case 0:
			stateTV.setTextColor(Color.rgb(121, 165, 167));
			stateTV.setText("未支付");
			break;
		case 1:
			stateTV.setTextColor(Color.rgb(62, 122, 56));
			stateTV.setText("已支付");
			break;
		case 2:
			stateTV.setTextColor(Color.rgb(62, 122, 56));
			stateTV.setText("充值成功");
			break;
		case 4:
			stateTV.setTextColor(Color.rgb(121, 165, 167));
			stateTV.setText("已取消");
			break;
		case 7:
			stateTV.setTextColor(Color.RED);
			stateTV.setText("充值失败（待退款）");
			break;
		case 8:
			stateTV.setTextColor(Color.RED);
			stateTV.setText("充值失败（已退款）");
			break;
		}
	}
	
	private Handler mHandler = new Handler() {

		@Override
		 public void handleMessage(Message msg) {
			mAdapter = new OrderListAdapter(Center_OrderListAct.this, Center_OrderListAct.this, list);
			mListView.setAdapter(mAdapter);
		}
	};

	private void initHandler() {
		// The methodName check keeps responses to other requests out of the order list.
		WalletCallBack httpCallbackCompact = new WalletCallBack(this) {
			@Override
			public void doSuccess(String methodName, String result) {
				if ("ih.ebp.query.getOrderList".equals(methodName)) {
					CampusServiceParseJson.parseOrderList(result, list);
					mAdapter = new OrderListAdapter(Center_OrderListAct.this, Center_OrderListAct.this, list);
					mListView.setAdapter(mAdapter);
				}
			}
		};

		mEbpServiceReqHandler = new EbpServiceReqHandler(this,httpCallbackCompact);
	}
	
	private void initView() {
		OrderListItemListener il=new OrderListItemListener(this);
		
		mListView = (ListView) findViewById(R.id.at_order_list_list);
		mListView.setOnItemClickListener(il);
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void httpCallback(String methodName, String result) {
		if ("ih.ebp.query.getOrderList".equals(methodName)) {
			CampusServiceParseJson.parseOrderList(result, list);
			mAdapter = new OrderListAdapter(this, this, list);
			mListView.setAdapter(mAdapter);
		}
	}
	
	/**
	 * initView must run before the request so that mListView exists when a response sets its
	 * adapter. initHandler must also run before the request, because it creates the
	 * mEbpServiceReqHandler used on the next line.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ebp_order_list_act);
		_setHeaderTitle("手机缴费");
		initView();
		initHandler();
		mEbpServiceReqHandler.getOrderList();
	}
	
}
