/*
 * Fragment showing the user's coupons in an XListView. On creation it sets up the main activity's
 * header, sends the first page request through an ApiClient, and builds the list with
 * CouponListAdapter. Responses go to MyCouponListCallback, which appends to couponItems, and
 * load-more goes through CouponListLoadMoreListener, which advances page and reuses requester.
 */
package com.sellatec.guang.activity;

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

public class MyCouponFragment extends BaseImageFragment implements AdapterView.OnItemClickListener {

	Guang_GB_LotteryCouponListBean couponListBean;//优惠券列表实体类
	XListView listView;//优惠券列表
	CouponListAdapter adapter;//优惠券列表适配器
	private ApiCallback callback;//接口回调类
	ApiClient requester;//接口请求类

	/**
	 * 优惠券列表与请求数据有关的字段
	 */
	ArrayList couponItems = new ArrayList();//优惠券列表
	/**
	 * Starts at 1 and is incremented only by the load-more listener.
	 */
	int page = 1;//获取请求优惠券列表第几页的数据

	@Override
	protected int getLayoutId(){
		return R.layout.guang_gb_activity_lottery_coupon_list;
	}

	@Override
	protected void onContentCreated(){
		((Guang_MainAct)getActivity()).setHeaderTitle("我的券");
		((Guang_MainAct)getActivity()).showHeader();
		((Guang_MainAct)getActivity()).hideRightButton();
		((Guang_MainAct)getActivity()).setLeftListButton(new MyCouponMainButtonListener(this));
		// loadData creates requester before initListView registers the load-more listener that
		// uses it.
		loadData();
		initListView();
	}

	/**
	 * 请求优惠券列表
	 */
	private void loadData() {
		// A new callback and client are created here and kept in fields, so later page requests go
		// through the same callback.
		callback = new MyCouponListCallback(this, getActivity());
		requester = new ApiClient(getActivity(), callback);
		requester.listCoupons(page + "", "20");
	}

	/**
	 * 初始化优惠券列表
	 */
	private void initListView() {
		listView = (XListView) contentView.findViewById(R.id.guang_gb_activity_mycoupon_listview);
		adapter = new CouponListAdapter(this, couponItems);
		// Enabling pull-to-load registers the listener that requests the following pages.
		listView.setPullLoadEnable(new CouponListLoadMoreListener(this));
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The click position is shifted down by one before indexing couponItems, so position 1
		// reads index 0.
		Guang_GB_LotteryCouponItemBean o = (Guang_GB_LotteryCouponItemBean) couponItems.get(position-1);
		if ("2".equals(o.getStatus())) {//仅有效的券可打开
			AppUtils.openLottery2(getActivity(), "coupon", o.getCoupon_code());
		} else {
			// Any other status only shows its description as a short toast.
			ToastUtils.displayTextShort(getActivity(), o.getStatus_desc());
		}
	}
}
