/*
 * Shows a takeaway order's detail from the "OrderDetail" bean. onCreate reads the bean and may add
 * a cancel button to the header. initViews then sets the layout and fills in merchant, contact,
 * delivery, remark, invoice and payment fields. It inflates one row per goods item into a linear
 * layout, and shows the refusal section or the once-more button according to status codes. The
 * store and phone icons and the cancel button share TakeAwayClickListener, and TakeAwayCallback is
 * created for this activity's requests.
 */
package com.sellatec.guang.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellatec.guang.R;
import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.api.ApiClient;
import com.sellatec.guang.bean.Guang_GB_GoodsInfoBean;
import com.sellatec.guang.bean.OrderDetailBean;

import java.util.ArrayList;

public class OF_TakeAwayAct extends Guang_Base_FrameAct {
	ApiClient orderTask;
	OrderDetailBean orderDetail;
	ApiCallback orderCallback = new TakeAwayCallback(this, this);
	
	View.OnClickListener clickListener = new TakeAwayClickListener(this);
	private void initViews() {

		setHeaderTitle("订单详情");
		setContentView(R.layout.of_takeaway);

		findViewById(R.id.of_takeaway_iv_store).setOnClickListener(
				clickListener);
		findViewById(R.id.of_takeaway_iv_phone).setOnClickListener(
				clickListener);

		// 定义参数
		TextView name = (TextView) findViewById(R.id.of_takeaway_tv_name);
		TextView tel = (TextView) findViewById(R.id.of_takeaway_tv_tel_detail);
		TextView time = (TextView) findViewById(R.id.of_takeaway_tv_time_detail);
		TextView foodNum = (TextView) findViewById(R.id.of_takeaway_tv_food_num);
		TextView foodCount = (TextView) findViewById(R.id.of_takeaway_tv_food_count);
		TextView contact_name = (TextView) findViewById(R.id.of_takeaway_tv_contact_name_detail);
		TextView contact_tel = (TextView) findViewById(R.id.of_takeaway_tv_contact_tel_detail);
		TextView contact_addr = (TextView) findViewById(R.id.of_takeaway_tv_contact_addr_detail);
		TextView deliveryTime = (TextView) findViewById(R.id.of_takeaway_tv_delivery_time_detail);
		TextView orderId = (TextView) findViewById(R.id.of_takeaway_tv_order_id_detail);
		TextView refuseDesc = (TextView) findViewById(R.id.of_takeaway_tv_refuse_desc);
		TextView memo = (TextView) findViewById(R.id.of_takeaway_tv_memo_detail);
		TextView invoice = (TextView) findViewById(R.id.of_takeaway_tv_invoice_detail);
		TextView pay = (TextView) findViewById(R.id.of_takeaway_tv_pay_detail);
		TextView invoiceType = (TextView) findViewById(R.id.of_takeaway_tv_invoice_type_detail);
		Button onceMoreBtn = (Button) findViewById(R.id.of_takeaway_btn);

		LinearLayout foodLayout = (LinearLayout) findViewById(R.id.of_takeaway_ll_food);
		LinearLayout deliveryLayout = (LinearLayout) findViewById(R.id.of_takeaway_layout_delivery);
		LinearLayout refuseLayout = (LinearLayout) findViewById(R.id.of_takeaway_layout_refuse);

		// 数据
		if (orderDetail.getTakeBean().getInvoiced_content().length() > 0) {
			invoiceType.setText(orderDetail.getTakeBean().getInvoiced_content());
		} else {
			invoiceType.setText("无");
		}
		name.setText(orderDetail.getMerchant_name());
		tel.setText(orderDetail.getMerchant_tel());
		time.setText(orderDetail.getCreate_time());

		// 商品数据
		LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		ArrayList allFood = orderDetail.getGoods_info();

		float goods_price = 0;
		int goods_num = 0;
		// Each goods item inflates a row with no parent and appends it to foodLayout. Its price
		// string is parsed as a float, so a non-numeric price throws NumberFormatException. Counts
		// add up, so items with num 2 and 1 show "3菜".
		for (int i = 0; i < allFood.size(); i++) {
			View v = mInflater.inflate(R.layout.of_takeaway_food_detail, null);
			TextView foodName = (TextView) v
					.findViewById(R.id.of_takeaway_tv_food_name);
			TextView foodNumTv = (TextView) v
					.findViewById(R.id.of_takeaway_tv_food_num);
			TextView foodPrice = (TextView) v
					.findViewById(R.id.of_takeaway_tv_food_price);

			foodName.setText(((Guang_GB_GoodsInfoBean) allFood.get(i))
					.getName());
			foodNumTv.setText(((Guang_GB_GoodsInfoBean) allFood.get(i))
					.getNum() + "份");
			foodPrice.setText("￥"
					+ ((Guang_GB_GoodsInfoBean) allFood.get(i)).getPrice());
			foodLayout.addView(v);
			goods_price += Float.parseFloat(((Guang_GB_GoodsInfoBean) allFood
					.get(i)).getPrice());
			goods_num += ((Guang_GB_GoodsInfoBean) allFood.get(i)).getNum();
		}

		foodNum.setText(goods_num + "菜    ");
		// The total shows the order amount, not the summed item prices, with the delivery fee in
		// brackets; amount 35 and post amount 5 give "￥35(含配送费5元)".
		foodCount.setText("￥"
				+ orderDetail.getAmount()
				+ "(含配送费"
				+ orderDetail.getPost_amount() 
				+ "元)");

		contact_name.setText(orderDetail.getTakeBean().getContact());
		contact_tel.setText(orderDetail.getTakeBean().getTelephone());
		contact_addr.setText(orderDetail.getTakeBean().getAddress());
		deliveryTime.setText(orderDetail.getTakeBean().getDelivery_time());
		orderId.setText(orderDetail.getOrder_sn());

		// buyer_remark must be non-null; an empty remark shows "无".
		if (orderDetail.getBuyer_remark().length() > 0) {
			memo.setText(orderDetail.getBuyer_remark());
		} else {
			memo.setText("无");
		}
		if (orderDetail.getTakeBean().getInvoiced_info().length() > 0) {
			invoice.setText(orderDetail.getTakeBean().getInvoiced_info());
		} else {
			invoice.setText("无");
		}

		pay.setText(orderDetail.getPayment_name());
		// The constant comes first, so a null status just skips the refusal section instead of
		// throwing.
		if ("3".equals(orderDetail.getStatus())) {
			refuseLayout.setVisibility(View.VISIBLE);
			refuseDesc.setText(orderDetail.getTakeBean().getRefuse_desc());
		}
		// 相应操作
		if (orderDetail.getPay_type().equals("ONL")) {
			// 再来一单
			if ("12".equals(orderDetail.getStatus())
					&& ("0".equals(orderDetail.getPay_status()) || "2"
							.equals(orderDetail.getPay_status()))) {
				onceMoreBtn.setVisibility(View.VISIBLE);
				onceMoreBtn
						.setOnClickListener(new OnceMoreClickListener(this));
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The intent must carry a non-null "OrderDetail", because both the cancel check and
		// initViews read it.
		orderDetail = (OrderDetailBean) getIntent().getSerializableExtra(
				"OrderDetail");
		// 状态为10的订单可以取消
		if ("10".equals(orderDetail.getStatus())) {
			// The header button shares clickListener with the store and phone icons.
			setRightTextButton("取消订单", clickListener);
		}

		// Runs after orderDetail is assigned, since every field it fills comes from the bean.
		initViews();
	}
}
