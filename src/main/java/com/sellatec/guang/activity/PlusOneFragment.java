/*
 * Screen of daily plus-one items shown in a pager. onCreateView inflates and wires the views.
 * onActivityCreated then builds the four callbacks and starts the first request; its reply,
 * handled by PlusOneListCallback, fills plusOneList and chains a detail request for the first
 * item. The callbacks, page listener and click listener all read and write this fragment's package
 * fields: the current bean, its id, its has-plus flag and the count view.
 */
package com.sellatec.guang.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sellatec.guang.R;
import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.api.ApiClient;
import com.sellatec.guang.bean.Guang_GB_PlusOneBean;
import com.sellatec.guang.util.DateUtils;
import com.sellatec.guang.view.Guang_AdvViewPager;

import java.util.ArrayList;

public class PlusOneFragment extends BaseImageFragment {

	private View rootView;
	private Guang_AdvViewPager viewPager;
	
	/**
	 * The pager adapter gets this same list object, so callbacks refill it in place instead of
	 * replacing it.
	 */
	ArrayList plusOneList = new ArrayList();
	private String userId = "";
	private String pendingKey = "";
	ApiClient request;
	PlusOnePagerAdapter adapter;
	String isHasPlus = "0";
	String plusOneId;
	Guang_GB_PlusOneBean plusOneBean;
	TextView plusCountView;
	private ApiCallback listCallback;
	ApiCallback sumCallback;
	ApiCallback noticeCallback;
	ApiCallback detailCallback;
	View.OnClickListener clickListener = new PlusOneClickListener(this);

	/**
	 * Sends the sales-report request for the current month's first to last day, with the reply
	 * going to listCallback.
	 */
	public void loadData() {
		request = new ApiClient(getActivity(), listCallback);
		request.getSalesReport(DateUtils.firstDayOfMonth(), DateUtils.lastDayOfMonth());
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The callbacks are built here, after onCreateView has bound plusCountView, which they
		// write to.
		detailCallback = new PlusOneDetailCallback(this, getActivity());
		listCallback = new PlusOneListCallback(this, getActivity());
		noticeCallback = new PlusOneNoticeCallback(this, getActivity());
		sumCallback = new PlusOneSumCallback(this, getActivity());

		userId = DateUtils.today();
		request = new ApiClient(getActivity(), listCallback);
		// The first request passes empty dates.
		request.getSalesReport("", "");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		((Guang_MainAct)getActivity()).hideHeader();
		rootView = inflater.inflate(R.layout.guang_gb_readadd_act, container,
				false);
		initImageLoader(getActivity()); // 加载图片的类
		bindViews();// 初始化页面
		return rootView;
	}
	private void bindViews() {
		rootView.findViewById(R.id.guang_gb_merchant_ib_back)
				.setOnClickListener(clickListener);
		rootView.findViewById(R.id.guang_icon_right_imagebtn)
				.setOnClickListener(clickListener);
		viewPager = (Guang_AdvViewPager) rootView
				.findViewById(R.id.guang_gb_readadd_viewpager);
		adapter = new PlusOnePagerAdapter(this, plusOneList);
		// 滑动监听
		viewPager.setOnPageChangeListener(new PlusOnePageListener(this));
		viewPager.setAdapter(adapter);// 设置填充ViewPager页面的适配器
		plusCountView = (TextView) rootView
				.findViewById(R.id.guang_gb_plusone_tv_plus);
		plusCountView.setOnClickListener(clickListener);
	}
}
