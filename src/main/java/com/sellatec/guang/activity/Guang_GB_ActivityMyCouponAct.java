/*
 * Coupon list for the signed-in user, loaded 20 at a time with pull-to-load-more. onCreate sends
 * the first request for page 1 and then builds the list, and a successful login loads again.
 * Results go to MyCouponCallback, which works on the shared coupons list and page counter. Tapping
 * a coupon opens redemption only when its status is "2".
 */
package com.sellatec.guang.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.lidroid.xutils.util.ToastUtils;
import com.sellatec.guang.R;
import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.api.ApiClient;
import com.sellatec.guang.bean.Guang_GB_LotteryCouponItemBean;
import com.sellatec.guang.bean.Guang_GB_LotteryCouponListBean;
import com.sellatec.guang.util.AppUtils;
import com.sellatec.guang.xlistview.XListView;

import java.util.ArrayList;

public class Guang_GB_ActivityMyCouponAct extends Guang_Base_FrameAct implements AdapterView.OnItemClickListener {
	ApiClient request;
	Guang_GB_LotteryCouponListBean couponList;
	XListView listView;
	MyCouponAdapter adapter;
	/**
	 * Shared with the adapter, so callbacks must fill this same list for rows to show.
	 */
	ArrayList<Guang_GB_LotteryCouponItemBean> coupons = new ArrayList<Guang_GB_LotteryCouponItemBean>();
	private ApiCallback callback;
	int page = 1;

	private void loadCoupons() {
		// A new callback and client are made for each load, requesting the current page with a
		// page size of "20".
		callback = new MyCouponCallback(this, this);
		request = new ApiClient(this, callback);
		request.listCoupons("" + page, "20");
	}

	private void initViews() {
		setContentView(R.layout.guang_gb_activity_lottery_coupon_list);
		listView = (XListView) findViewById(R.id.guang_gb_activity_mycoupon_listview);
		adapter = new MyCouponAdapter(this, coupons);
		listView.setPullLoadEnable(new MyCouponLoadMoreListener(this));
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}

	@Override
	protected void onLoginCancelled() {
		finish();
	}

	@Override
	protected void onLoginSucceeded() {
		loadCoupons();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHeaderTitle("我的券");
		loadCoupons();
		initViews();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Subtracts one so that list position 1 maps to coupons index 0, since the list puts one
		// row ahead of the coupons.
		Guang_GB_LotteryCouponItemBean couponBean = coupons.get(position-1);
		// Status "2" opens the coupon-mode redemption screen with this coupon's code; other
		// statuses only toast their description.
		if ("2".equals(couponBean.getStatus())) {
			AppUtils.openLottery2(this, "coupon", couponBean.getCoupon_code());
		} else {
			ToastUtils.displayTextShort(this, couponBean.getStatus_desc());
		}
	}
}
