/*
 * Confirmation screen shown after a redemption succeeds. It reads a Guang_GB_LotterySuccessBean
 * from the "bean" intent extra and fills merchant, user and time fields from it. It shows either a
 * cash amount or a discount, depending on whether the amount is empty. The single button returns
 * to the main screen.
 */
package com.sellatec.guang.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sellatec.guang.R;
import com.sellatec.guang.bean.Guang_GB_LotterySuccessBean;
import com.sellatec.guang.util.AppUtils;
import com.sellatec.guang.util.StringUtils2;
import com.tendcloud.tenddata.TCAgent;

public class Guang_GB_ActivityLottery3Act extends Guang_Base_FrameAct {
	private TextView merchantNameView, userNameView, priceView, priceDetailView, useTimeView, discountAView, discountBView;
	private Guang_GB_LotterySuccessBean prize;

	/**
	 * Needs prize to be set before it runs, which onCreate does by reading the extra first.
	 */
	private void initViews() {
		setContentView(R.layout.guang_gb_activity_lottery3_act);
		merchantNameView = (TextView) findViewById(R.id.guang_gb_activity_lottery3_tv_merchant_name);
		userNameView = (TextView) findViewById(R.id.guang_gb_activity_lottery3_tv_username);
		priceView = (TextView) findViewById(R.id.guang_gb_activity_lottery3_tv_price);
		priceDetailView = (TextView) findViewById(R.id.guang_gb_activity_lottery3_tv_price_detail);

		discountAView = (TextView) findViewById(R.id.guang_gb_activity_lottery3_tv_discount_detail_a);
		discountBView = (TextView) findViewById(R.id.guang_gb_activity_lottery3_tv_discount_detail_b);

		useTimeView = (TextView) findViewById(R.id.guang_gb_activity_lottery3_tv_use_time);
		findViewById(R.id.guang_gb_activity_lottery3_btn).setOnClickListener(this);

		merchantNameView.setText(prize.getMerchant_name());
		userNameView.setText("尊敬的用户" + prize.getUser_name());
		useTimeView.setText("消费时间：" + prize.getUsed_time());
		// An empty amount means a discount prize: the detail line is hidden and both discount
		// lines are shown.
		if (StringUtils2.isEmpty(prize.getAmount())) {
			priceDetailView.setVisibility(View.GONE);
			discountAView.setVisibility(View.VISIBLE);
			discountBView.setVisibility(View.VISIBLE);

			// The discount text is divided by ten and shown as a double, so "85" shows "8.5折" and
			// "80" shows "8.0折"; a non-numeric discount makes parseDouble throw.
			double discount = Double.parseDouble(prize.getDiscount()) / 10;
			priceView.setText(discount + "折");
		} else {
			priceDetailView.setVisibility(View.VISIBLE);
			discountAView.setVisibility(View.GONE);
			discountBView.setVisibility(View.GONE);

			// The amount is shown as received, with the yuan unit added.
			priceView.setText(prize.getAmount() + "元");
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.guang_gb_activity_lottery3_btn) {
			AppUtils.openMain(this);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHeaderTitle("使用成功");
		prize = (Guang_GB_LotterySuccessBean) getIntent().getSerializableExtra("bean");
		initViews();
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
