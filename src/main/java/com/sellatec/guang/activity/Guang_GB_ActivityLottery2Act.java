/*
 * Screen for entering or scanning a merchant code and redeeming it in one of three modes, taken
 * from the "type" intent extra: coupon, card (stamp) or foodie card. onCreate reads the mode and
 * sets the title, and for card mode it stores the code the input must match. A scan result fills
 * the input box. The submit button then upper-cases the input and sends the request for the
 * current mode, each with its own callback. TCAgent is told of pause and resume.
 */
package com.sellatec.guang.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.lidroid.xutils.util.ToastUtils;
import com.sellatec.guang.R;
import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.api.ApiClient;
import com.sellatec.guang.api.BeanParser;
import com.sellatec.guang.qrcode.ZBarScannerActivityOld;
import com.sellatec.guang.util.StringUtils2;
import com.tendcloud.tenddata.TCAgent;

public class Guang_GB_ActivityLottery2Act extends Guang_Base_FrameAct {

	private ApiClient request;
	private EditText codeInput;
	private String type, expectedCode; // expectedCode是使用印章的时候传入的商户编码，用于比较是否与输入的一致
	private ApiCallback queryCallback = new Lottery2ResultCallback(this, this);
	/**
	 * The coupon, card and foodie calls each get their own callback, so a result is handled by the
	 * mode that made the request.
	 */
	private ApiCallback couponCallback = new Lottery2ResultRetryCallback(this, this);
	private ApiCallback cardCallback = new StampCollectedCallback(this, this);

	private void redeemCoupon(String code) {
		request = new ApiClient(this, couponCallback);
		// The intent's "code" extra goes out as the first argument and the typed merchant code as
		// the second.
		request.getCouponDetail(getIntent().getStringExtra("code"), code);
	}

	private void redeemCard(String code) {
		request = new ApiClient(this, cardCallback);
		// badge.gather (搜集勋章碎片); the merchant code goes out as usercode.
		request.listFollowing(code, "");
	}

	private void redeemFoodie(String code) {
		request = new ApiClient(this, queryCallback);
		request.getMerchantMenu(code);
	}

	public boolean hasCamera() {
		if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA))
			return true;
		else
			return false;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 0 is the one the scan button uses; codes 0 and 1 are handled the same way.
		switch (requestCode) {
		case 0:
		case 1:
			if (resultCode == RESULT_OK) {
				// data is read only on RESULT_OK; on cancel it is null-checked first.
				String codeStr = data.getStringExtra("SCAN_RESULT");
				try {
					// The scan must be JSON with a "code" field; no code or a parse failure ends in
					// the invalid-code toast and leaves the box as it is.
					String code = BeanParser.getJsonString(codeStr, "code");
					if (TextUtils.isEmpty(code)) {
						ToastUtils.displayTextShort(this, "请扫描正确的商户编码");
					} else {
						codeInput.setText(code);
						// Moves the cursor to the end of the inserted code.
						codeInput.setSelection(code.length());
					}
				} catch (Exception e) {
					ToastUtils.displayTextShort(this, "请扫描正确的商户编码");
				}
			} else if (resultCode == RESULT_CANCELED) {
				if (data != null) {
					String error = data.getStringExtra("ERROR_INFO");
					if (!TextUtils.isEmpty(error)) {
						Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
						ToastUtils.displayTextShort(this, error);
					}
				}
			}
			break;
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.guang_gb_activity_lottery2_iv_qrcode) {
			if (hasCamera()) {
				startActivityForResult(new Intent(this, ZBarScannerActivityOld.class), 0);
			} else {
				ToastUtils.displayTextShort(this, "摄像头不可用");
			}
		} else if (v.getId() == R.id.guang_gb_activity_lottery2_btn) {
			// Upper-casing applies before every mode check, so in card mode an expected code of
			// "ab12" never matches, since typed "ab12" becomes "AB12".
			String code = codeInput.getText().toString().toUpperCase();
			// An empty input shows the prompt toast and sends nothing, whatever the mode.
			if (StringUtils2.isNotEmpty(code)) {
				if ("coupon".equals(type)) {
					redeemCoupon(code);
				} else if ("card".equals(type)) {
					if (code.equals(expectedCode))
						redeemCard(code);
					else
						ToastUtils.displayTextShort(this, "输入的商户编码无效");
				} else if ("foodie".equals(type)) {
					redeemFoodie(code);
				}
			} else {
				ToastUtils.displayTextShort(this, "请扫描或输入商户编码");
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		type = getIntent().getStringExtra("type");
		// An unrecognised or missing type leaves the title unset, and the submit button then does
		// nothing for non-empty input.
		if ("coupon".equals(type)) {
			setHeaderTitle("使用优惠券");
		} else if ("card".equals(type)) {
			setHeaderTitle("收集印章");
			expectedCode = getIntent().getStringExtra("code");
		} else if ("foodie".equals(type)) {
			setHeaderTitle("使用吃货卡");
		}
		setContentView(R.layout.guang_gb_activity_lottery2_act);

		codeInput = (EditText) findViewById(R.id.guang_gb_activity_lottery2_et_merchant_code);
		findViewById(R.id.guang_gb_activity_lottery2_iv_qrcode).setOnClickListener(this);
		findViewById(R.id.guang_gb_activity_lottery2_btn).setOnClickListener(this);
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
