/*
 * Shows a just-placed order taken from the OrderDetail intent extra, with a confirmation alert,
 * the total price and an OrderDetailFragment given the same bean. For dine-in orders the alert
 * offers arrived and not-arrived choices; for takeout it only reports success. When ListType is 0
 * a scan bar is shown, and a scan result coming back under request code 0 or 1 is sent with the
 * order number to getOrderTable, whose reply goes to PayedOrderCallback. All view and dialog
 * clicks share OrderFinishClickListener, and showTableDialog builds the table dialog whose input
 * field is kept in remarkEdit.
 */
package com.sellatec.guang.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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

public class OF_OrderFinishlAct extends Guang_Base_FrameAct {
	
	private static String sourceTag = null;
	EditText remarkEdit;
	
	ApiClient orderLoader;
	OrderDetailBean orderDetail;
	
	private Fragment detailFragment;
	AlertDialog dialog;
	/**
	 * Stays -1 until onCreate reads ListType, which defaults to 0 when the extra is absent.
	 */
	private int listType = -1;
	
	ApiCallback pickupCallback = new CancelOrderCallback2(this, this);
	ApiCallback scanCallback = new PayedOrderCallback(this, this);
	ApiCallback cancelCallback = new EmptyCallback(this, this);
	
	View.OnClickListener clickListener = new OrderFinishClickListener(this);

	private void setupViews() {
		// The order bar is always hidden; the scan bar appears only when listType is 0.
		findViewById(R.id.bottomLayoutOrder).setVisibility(View.GONE);
		if(listType == 0){
			findViewById(R.id.bottomLayoutScan).setVisibility(View.VISIBLE);
			findViewById(R.id.goonBtn).setOnClickListener(clickListener);
			View scanBtn = findViewById(R.id.scanBtn);
			scanBtn.setOnClickListener(clickListener);
			TextView orderDetailBtn = (TextView) findViewById(R.id.orderDetailBtn);
			orderDetailBtn.setTextColor(getResources().getColor(R.color.hard_gray));
			orderDetailBtn.setOnClickListener(clickListener);
			// For takeout the scan button is hidden, and when payInfo is "0" the detail button
			// gets a confirm label instead.
			if(orderDetail.isOutTake()){
				scanBtn.setVisibility(View.GONE);
				if(orderDetail.getTakeBean().getPayInfo()
						.equals("0")){
					orderDetailBtn.setText("确定");
				}
			}
		}
		
		//外卖订单时，显示配送费信息
		((TextView)findViewById(R.id.titleTxt)).setText("我的点菜单");
		TextView priceHint = (TextView)findViewById(R.id.priceHint);
		if(orderDetail.isOutTake()){
			// The hint includes the delivery fee, for example a post_amount of 5 is shown inside
			// the price hint as the fee in yuan.
			priceHint.setText("总价(含配送费"+orderDetail.getPost_amount()+"元)");
		}
		((TextView)findViewById(R.id.orderPrice)).setText("￥"+orderDetail.getAmount());
		FragmentTransaction fragmentTransaction = this.getSupportFragmentManager().beginTransaction();
		detailFragment = new OrderDetailFragment();
		Bundle bundle = new Bundle();
		// The fragment receives the same bean through its arguments under the key "OrderDetail".
		bundle.putSerializable("OrderDetail", orderDetail);
		detailFragment.setArguments(bundle);
		// replace swaps out whatever fragment fragmentFrame already holds.
		fragmentTransaction.replace(R.id.fragmentFrame, detailFragment);
		fragmentTransaction.commit();
	}
	public void showTableDialog() {
		LayoutInflater inflater = LayoutInflater.from(this);
		View dialogView = inflater.inflate(R.layout.guang_dialog_table, null);
		
		dialogView.findViewById(R.id.dialog_iv).setOnClickListener(clickListener);
		dialogView.findViewById(R.id.dialog_btn).setOnClickListener(clickListener);
		remarkEdit = ((EditText) dialogView.findViewById(R.id.dialog_et));
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        builder.setView(dialogView);
        // Kept in the dialog field; because it is cancelable, the back key can also close it.
        dialog = builder.create();
        dialog.show();
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		switch (requestCode) {
		// Both request codes are treated as scan results.
		case 0:
		case 1:
			if (resultCode == Activity.RESULT_OK) {
				String contents = intent.getStringExtra("SCAN_RESULT");
				// The scanned text is read as JSON and only its code field is used; null or empty
				// means the code was not recognized.
				contents = BeanParser.getJsonString(contents, "code");
				if (contents != null && contents.length() > 0) {
					orderLoader = new ApiClient(this, scanCallback);
					// Sends the order number together with the scanned code; scanCallback handles
					// the reply.
					orderLoader.getOrderTable(orderDetail.getOrder_sn(), contents);
				} else {
					AlertDialogUtils.displayAlert(this, "提示", "未能识别此二维码", "确定");
				}
			} else if (resultCode == Activity.RESULT_CANCELED) {
				// Handle cancel
				if (intent != null) {
					String error = intent.getStringExtra("ERROR_INFO");
					if (!TextUtils.isEmpty(error)) {
						Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
						ToastUtils.displayTextShort(this,  error);
					}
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

		// orderDetail must be present, since every step below reads it.
		orderDetail = (OrderDetailBean) getIntent().getSerializableExtra("OrderDetail");
		if(orderDetail.isOutTake()){
			setHeaderTitle("外卖订单");
			AlertDialogUtils.displayAlert(this, "提示", "下单成功，请耐心等待商户确认", "确定");
		}else{
			AlertDialogUtils.displayAlert4Choice(this, "提示", "下单成功，如果您已经到店可以输入桌号，服务员会马上为您服务；如果您暂未到店，可以到店后，从个人中心查看点菜单，让服务员为您确认订单。",
					"已到店", new FinishConfirmListener(this), 
					"未到店", new ExitAfterFinishListener(this));
		} 
		// Back and the right cancel-order button each get their own listener.
		setLeftButtonListener(new FinishResultListener(this));
		setRightTextButton("取消订单", new CancelOrderClickListener(this));
		
		// ListType must be read before setupViews, which branches on it.
		listType = getIntent().getIntExtra("ListType", 0);

		setupViews();
	}
}
