/*
 * Scratch-card lottery screen. onCreate requests the promotion detail and builds the card, and a
 * successful login requests the detail again. The draw button re-arms the scratch layer and checks
 * the promotion by the detail's code. When scratching finishes, the coupon code from lotteryResult
 * is redeemed. Each request has its own callback, and those callbacks share state with this screen
 * through the package-visible fields.
 */
package com.sellatec.guang.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sellatec.guang.R;
import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.api.ApiClient;
import com.sellatec.guang.bean.Guang_GB_LotteryDetailBean;
import com.sellatec.guang.bean.Guang_GB_LotteryGetBean;
import com.sellatec.guang.util.AppUtils;
import com.sellatec.guang.view.RubbleCallback;
import com.sellatec.guang.view.Text_Rubbler;
import com.tendcloud.tenddata.TCAgent;

public class Guang_GB_ActivityLotteryAct extends Guang_Base_FrameAct implements RubbleCallback {
	private ApiClient request;
	Text_Rubbler rubbler;
	TextView expireView;
	Button drawButton;
	/**
	 * Starts as an empty bean, so drawLottery or the description link used before the detail
	 * arrives reads its empty values.
	 */
	Guang_GB_LotteryDetailBean detail = new Guang_GB_LotteryDetailBean();
	/**
	 * Must be filled before scratching finishes, because onRubbleFinished reads its coupon code.
	 */
	Guang_GB_LotteryGetBean lotteryResult;
	int hintIndex = 0;
	/**
	 * Thirteen hint string resources, with hintIndex starting at the first.
	 */
	int[] hintIds = { R.string.lucky_hint_1, R.string.lucky_hint_2, R.string.lucky_hint_3, R.string.lucky_hint_4, R.string.lucky_hint_5, R.string.lucky_hint_6, R.string.lucky_hint_7, R.string.lucky_hint_8, R.string.lucky_hint_9, R.string.lucky_hint_10, R.string.lucky_hint_11, R.string.lucky_hint_12, R.string.lucky_hint_13 };
	private ApiCallback drawCallback = new LotteryInfoCallback(this, this);
	private ApiCallback couponCallback = new LotteryDrawCallback(this, this);
	private ApiCallback promotionCallback = new LotteryPrizeCallback(this, this);

	private void initViews() {
		setContentView(R.layout.guang_gb_activity_lottery_act);
		rubbler = (Text_Rubbler) findViewById(R.id.rubbler);
		// Sets up the scratch layer and registers this activity to receive onRubbleFinished.
		rubbler.init(0xFFCECECE, 25, 1, this);
		rubbler.setDraw(false);
		expireView = (TextView) findViewById(R.id.guang_gb_activity_lottery_tv_expire_time);
		drawButton = (Button) findViewById(R.id.guang_gb_activity_lottery_btn);
		drawButton.setOnClickListener(null);
		findViewById(R.id.guang_gb_activity_lottery_btn_b).setOnClickListener(this);
	}

	private void requestDetail() {
		// The detail response comes back to LotteryInfoCallback through drawCallback.
		request = new ApiClient(this, drawCallback);
		request.listHotSearches();
	}

	final void drawLottery() {
		request = new ApiClient(this, promotionCallback);
		request.checkPromotion(detail.getPromotion_code());
	}

	private void requestCoupon() {
		request = new ApiClient(this, couponCallback);
		request.useCoupon(lotteryResult.getCoupon_code());
	}

	@Override
	protected void onLoginCancelled() {
		finish();
	}

	@Override
	protected void onLoginSucceeded() {
		requestDetail();
	}

	@Override
	public void onRubbleFinished() {
		// Clears the draw button's listener so that no new draw starts while the coupon request
		// runs.
		drawButton.setOnClickListener(null);
		requestCoupon();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.guang_gb_activity_lottery_btn) {
			// Re-initialising resets the scratch layer before the new draw is checked.
			rubbler.init(0xFFCECECE, 25, 1, this);
			drawLottery();
		}
		// A separate if chain, so the coupon-list and description checks run after the draw check
		// for every click.
		if (v.getId() == R.id.guang_gb_activity_lottery_btn_b) {
			AppUtils.openForResult(this, Guang_GB_ActivityMyCouponAct.class);
		} else if (v.getId() == R.id.guang_icon_right_textview) {
			AppUtils.openDescription(this, "coupon", detail.getDescription());
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHeaderTitle("抽奖活动");
		setRightTextButton("刮奖说明", this);
		requestDetail();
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
