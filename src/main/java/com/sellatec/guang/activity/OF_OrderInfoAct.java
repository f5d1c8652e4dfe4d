/*
 * Shows one order's detail screen, built from the OrderDetailBean passed in the launching intent
 * under "OrderDetail". onCreate reads the bean and may add a cancel button to the header. It then
 * calls bindOrderInfo, which fills in the price and title, picks the bottom action buttons to
 * show, and hosts an OrderDetailFragment that gets the same bean. Every button, including the ones
 * inside the table dialog, goes to the single clickListener. A scan result that comes back in
 * onActivityResult is checked for a "code" field, and a non-empty code is sent with the order
 * number through ApiClient.getOrderTable, with results going to scanCallback.
 */
package com.sellatec.guang.activity;

import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.util.AlertDialogUtils;
import com.lidroid.xutils.util.ToastUtils;
import com.sellatec.guang.R;
import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.api.ApiClient;
import com.sellatec.guang.api.BeanParser;
import com.sellatec.guang.bean.OrderDetailBean;

public class OF_OrderInfoAct extends Guang_Base_FrameAct {

	private static String lastTitle = null;
	AlertDialog tableDialog;
	View bottomUnusedLayout, checkOrderBtn;
	EditText tableNumEdit;
	ApiClient scanBindTask;
	OrderDetailBean orderDetail;
	private Fragment orderFragment;

	private int listType = -1;

	/**
	 * Counts the action buttons that bindOrderInfo makes visible; the bottom bar is shown only
	 * when this is above zero.
	 */
	int visibleButtonCount = 0;

	// the call back
	ApiCallback scanCallback = new PayOrderCallback(this, this);
	ApiCallback cancelCallback = new CancelOrderCallback3(this, this);
	
	/**
	 * One listener serves every clickable view on this screen and in the table dialog, so it has
	 * to tell them apart by view.
	 */
	View.OnClickListener clickListener = new OrderInfoClickListener(this);

	// 绑定数据
	private void bindOrderInfo() {
		((TextView) findViewById(R.id.orderPrice)).setText("￥"
				+ orderDetail.getAmount());
		// The header keeps its title unless the order number is non-null and non-empty, in which
		// case the number replaces it.
		TextView titleView = (TextView) findViewById(R.id.titleTxt);
		if (orderDetail.getOrder_sn() != null
				&& orderDetail.getOrder_sn().length() > 0)
			titleView.setText(orderDetail.getOrder_sn());
		// The generic order bar is hidden here; only the not-used bar can appear below.
		findViewById(R.id.bottomLayoutOrder).setVisibility(View.GONE);
		bottomUnusedLayout = findViewById(R.id.bottomLayoutOrderNotUsed);
		View scanView = findViewById(R.id.scanOrder);
		checkOrderBtn = findViewById(R.id.checkOrder);
		View modifyView = findViewById(R.id.modifyBtn);
		View onceMoreView = findViewById(R.id.onceMoreBtn);

		
		// Exactly one of the scan and check buttons is shown, so visibleButtonCount is at least 1
		// after this block; the table bean and its name must be non-null, and only an empty name
		// selects scan.
		if (orderDetail.getmTableBean().getName().equals("")) {
			scanView.setOnClickListener(clickListener);
			scanView.setVisibility(View.VISIBLE);
			visibleButtonCount++;
		} else {
			checkOrderBtn.setOnClickListener(clickListener);
			checkOrderBtn.setVisibility(View.VISIBLE);
			visibleButtonCount++;
		}
		
		// 修改 待支付状态修改 已经 下单成功状态显示该按钮
		if ((orderDetail.getPay_status().equals("0") || orderDetail
				.getPay_status().equals("2"))
				&& orderDetail.getStatus().equals("10")) {
			modifyView.setOnClickListener(clickListener);
			modifyView.setVisibility(View.VISIBLE);
			visibleButtonCount++;
		}
		// 再来一单 待支付且在线支付时显示该按钮
		if ((orderDetail.getPay_status().equals("0") || orderDetail
				.getPay_status().equals("2"))
				&& orderDetail.getPay_type().equals("ONL")) {
			onceMoreView.setOnClickListener(clickListener);
			onceMoreView.setVisibility(View.VISIBLE);
			visibleButtonCount++;
		}
		
		// Since the count is always at least 1 here, only the status decides. For example, status
		// "10", pay_status "0", pay_type "ONL" gives a count of 3 and the bar is shown, while
		// status "0" keeps it hidden whatever the count.
		if (visibleButtonCount > 0 && !orderDetail.getStatus().equals("0")) {
			bottomUnusedLayout.setVisibility(View.VISIBLE);
		}

		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		orderFragment = new OrderDetailFragment();
		Bundle args = new Bundle();
		args.putSerializable("OrderDetail", orderDetail);
		orderFragment.setArguments(args);
		// replace keeps a single fragment in fragmentFrame; the bean goes through arguments under
		// the same "OrderDetail" key.
		transaction.replace(R.id.fragmentFrame, orderFragment);
		transaction.commit();
	}

	/** 弹出桌号输入框 */
	public void showTableDialog() {

		LayoutInflater inflater = LayoutInflater.from(this);
		View dialogView = inflater.inflate(R.layout.guang_dialog_table, null);
		View dialog_iv_scan = dialogView.findViewById(R.id.dialog_iv);
		dialog_iv_scan.setOnClickListener(clickListener);
		View dialog_btnView = dialogView.findViewById(R.id.dialog_btn);
		dialog_btnView.setOnClickListener(clickListener);
		// Kept in a field so the shared listener can read the typed table number; each call to
		// showTableDialog replaces it and tableDialog.
		tableNumEdit = (EditText) dialogView.findViewById(R.id.dialog_et);

		Builder builder = new Builder(this);
		builder.setCancelable(true);
		builder.setView(dialogView);
		tableDialog = builder.create();
		tableDialog.show();

	}

	// 扫描后返回的结果
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		switch (requestCode) {
		// A child that returns 22 makes this screen hand 22 with order_type "meal" back to its own
		// caller and close.
		case 22:
			if (resultCode == 22) {
				Intent intent2 = new Intent();
				intent2.putExtra("order_type", "meal");
				setResult(22, intent2);
				finish();
			}
			break;
		case 0:
		case 1:
			if (resultCode == RESULT_OK) {
				// Assumes a non-null intent on RESULT_OK; SCAN_RESULT is treated as JSON, and only
				// a non-empty "code" starts binding, so {"code":""} leads to the alert.
				String bindJson = intent.getStringExtra("SCAN_RESULT");
				String code = BeanParser.getJsonString(bindJson, "code");

				if (code != null && code.length() > 0) {
					// A new ApiClient is made per scan; scanBindTask holds only the latest one.
					scanBindTask = new ApiClient(this, scanCallback);
					scanBindTask.getOrderTable(orderDetail.getOrder_sn(), code);
				} else {
					// 结果没有有效的绑定码，弹出
					AlertDialogUtils.displayAlert(this, "提示", "未能识别此二维码",
							"确定");
				}
			} else if (resultCode == RESULT_CANCELED && intent != null) {
				// The error text is shown only when ERROR_INFO is present and non-empty.
				String error = intent.getStringExtra("ERROR_INFO");
				if (!TextUtils.isEmpty(error)) {
					Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
					ToastUtils.displayTextShort(this, error);
				}
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.of_orderdetail_act);
		setHeaderTitle("订单详情");
		orderDetail = (OrderDetailBean) getIntent().getSerializableExtra(
				"OrderDetail");
		// 修改 待支付状态修改 已经 下单成功状态显示该按钮
		if ((orderDetail.getPay_status().equals("0") || orderDetail
				.getPay_status().equals("2"))
				&& orderDetail.getStatus().equals("10")) {
			setRightTextButton("取消订单", clickListener);
		}
		// Falls back to 0 when the extra is absent.
		listType = getIntent().getIntExtra("ListType", 0);
		// Must run after orderDetail is assigned, because every step in it reads the bean.
		bindOrderInfo();
	}
}
