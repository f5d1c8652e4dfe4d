/*
 * Shows the user's orders of one type as a paged list. onCreateView reads the type from its
 * arguments, sets the header title, requests the first page and wires the listeners. The listener
 * and callback classes then share this fragment's package-private fields: page and totalPages for
 * paging, orders and adapter for the rows, and request for the latest ApiClient. Detail screens
 * opened with request code 21 report back through handleActivityResult, which reloads page 1.
 */
package com.sellatec.guang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sellatec.guang.R;
import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.api.ApiClient;
import com.sellatec.guang.xlistview.XListView;

import java.util.ArrayList;

public class BillResultFragment extends BaseImageFragment {

	String orderType;
	XListView listView;
	BillAdapter adapter;
	TextView hintView;
	ArrayList orders;
	/**
	 * The one-based page last requested; refresh and result reloads set it back to 1.
	 */
	int page;
	/**
	 * Taken from the server's page_total; it stays 1 until a response sets it.
	 */
	int totalPages;
	View rootView;
	ApiCallback loadCallback;
	ApiCallback detailCallback;
	ApiClient request;

	public BillResultFragment() {
		orders = new ArrayList();
		page = 1;
		totalPages = 1;
		orderType = "";
	}

	/**
	 * Needs getActivity(), so it runs in onCreateView before the first request uses loadCallback.
	 */
	private void initCallbacks() {
		this.loadCallback = new BillListCallback(this, getActivity());
		this.detailCallback = new BillDetailCallback(this, getActivity());
	}

	protected void handleActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 21)
			if (resultCode == 21 || resultCode == 22) {
				orderType = data.getStringExtra("order_type");
				page = 1;
				request = new ApiClient(getActivity(), loadCallback);
				request.listOrdersByType(orderType, page + "", "20");
			}
	}

	@Override
	public View onCreateView(LayoutInflater layoutinflater,
			ViewGroup viewgroup, Bundle bundle) {

		((Guang_MainAct) getActivity()).showHeader();
		((Guang_MainAct) getActivity()).hideRightButton();
		((Guang_MainAct) getActivity())
				.setLeftListButton(new BillTitleRightClickListener(this));

		initCallbacks();

		rootView = layoutinflater.inflate(R.layout.of_bill_result_list,
				viewgroup, false);
		orderType = getArguments().getString("order_type");

		// Any type other than "meal" gets the takeout title.
		if (!orderType.equals("meal")) {
			((Guang_MainAct) getActivity()).setHeaderTitle("我的外卖");
		} else {
			((Guang_MainAct) getActivity()).setHeaderTitle("我的点菜单");
		}

		// BillListCallback uses hintView, listView and rootView, so those must be set by the time
		// its response arrives.
		request = new ApiClient(getActivity(), loadCallback);
		request.listOrdersByType(orderType, "1", "20");

		hintView = (TextView) rootView.findViewById(R.id.listHint);
		hintView.setOnClickListener(new HintReloadListener(this));

		listView = (XListView) rootView.findViewById(R.id.tc_bill_result_listview);
		listView.setPullLoadEnable(new LoadMoreListener(this));
		listView.setPullRefreshEnable(new RefreshListener(this));
		listView.setOnItemClickListener(new DetailItemClickListener(this));

		return rootView;
	}
}
