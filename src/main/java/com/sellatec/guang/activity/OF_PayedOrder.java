/*
 * Shows the bill for a paid order. The goods list comes from the serializable "foodData" bean,
 * while table, time, amount and order number come from a second bean parsed from the "jsonData"
 * string. onCreate loads both, then initViews builds the goods list with a footer that holds the
 * finish and pay buttons, both sent to one PayedOrderClickListener.
 */
package com.sellatec.guang.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.sellatec.guang.R;
import com.sellatec.guang.api.BeanParser;
import com.sellatec.guang.bean.OrderDetailBean;

import java.util.ArrayList;

public class OF_PayedOrder extends Guang_Base_FrameAct {
	private static String lastTitle = null;
	/**
	 * This empty list is replaced in onCreate by foodData's goods before the adapter is created,
	 * so the adapter gets that replacement.
	 */
	private ArrayList goodsList = new ArrayList();
	private ListView foodsListView;
	private PayedGoodsAdapter foodAdapter;

	OrderDetailBean payedOrder;

	View.OnClickListener payedClickListener = new PayedOrderClickListener(this);

	private void initViews() {

		foodsListView = (ListView) findViewById(R.id.foodsInfo);
		View bottomPayed = LayoutInflater.from(this).inflate(
				R.layout.food_infolist_bottom, null);
		Button btnFinish = (Button) bottomPayed.findViewById(R.id.finishBtn);
		Button btnPay = (Button) bottomPayed.findViewById(R.id.payBtn);
		// The footer is added before setAdapter, which older ListView versions require for footers
		// to appear.
		foodsListView.addFooterView(bottomPayed);
		foodAdapter = new PayedGoodsAdapter(this, this, goodsList);
		foodsListView.setAdapter(foodAdapter);

		btnFinish.setOnClickListener(payedClickListener);
		btnPay.setOnClickListener(payedClickListener);

		((TextView) findViewById(R.id.tableNum)).setText(payedOrder
				.getTable_name());
		((TextView) findViewById(R.id.useDate)).setText(payedOrder
				.getCreate_time());
		((TextView) findViewById(R.id.orderPrice)).setText("￥"
				+ payedOrder.getAmount());
		((TextView) findViewById(R.id.orderId)).setText(payedOrder
				.getOrder_sn());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.of_payedorder_act);
		setHeaderTitle("账单");
		hideLeftButton();
		String cachedJsonData = null;
		OrderDetailBean foodData = (OrderDetailBean) getIntent()
				.getSerializableExtra("foodData");
		// foodData must be non-null, or this dereference fails.
		goodsList = foodData.getGoods_info();

		cachedJsonData = getIntent().getStringExtra("jsonData");
		// initViews reads payedOrder directly, so this parse has to yield a bean.
		payedOrder = BeanParser.parseOrderDetail(cachedJsonData);

		// Runs last because it reads both goodsList and payedOrder.
		initViews();
	}
}
