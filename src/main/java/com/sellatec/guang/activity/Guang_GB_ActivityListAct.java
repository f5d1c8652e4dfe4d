/*
 * Fragment that lists events in a pull-to-refresh XListView, with a banner pager and page
 * indicator in a header row. onCreateView sends the first search for the current category, then
 * builds the views and the title popup. The shared ActivityListCallback receives the results, and
 * onRefresh reuses it to send the search again from page 1. The events list is shared with the
 * adapter, so it has to be changed in place for rows to update. Tapping a row bumps its fakes
 * counter and routes by event type.
 */
package com.sellatec.guang.activity;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellatec.guang.R;
import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.api.ApiClient;
import com.sellatec.guang.bean.Guang_GB_EventBannerBean;
import com.sellatec.guang.bean.Guang_GB_EventBean;
import com.sellatec.guang.bean.Guang_GB_EventListBean;
import com.sellatec.guang.util.AppUtils;
import com.sellatec.guang.util.DateUtils;
import com.sellatec.guang.view.Guang_AdvViewPager;
import com.sellatec.guang.view.SlideIndicator;
import com.sellatec.guang.xlistview.OnLoadMoreListener2;
import com.sellatec.guang.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

public class Guang_GB_ActivityListAct extends BaseImageFragment implements AdapterView.OnItemClickListener, OnLoadMoreListener2 {
	private View rootView;
	
	private ImageButton backButton;
	/**
	 * Is both the pull-load target and the pull-refresh target; refresh comes back to this
	 * fragment through onRefresh.
	 */
	XListView listView;
	SlideIndicator tipView;
	PopupWindow titlePopup;
	TextView newTab ,hotTab ,titleView;
	RelativeLayout headerLayout;
	Guang_AdvViewPager advPager;
	ActivityListAdapter adapter;
	ApiClient request;
	ApiCallback callback;
	boolean loading;
	private View headerView;
	/**
	 * Set to an empty list each time createHeader builds the header.
	 */
	List advList = null;
	/**
	 * Shares its list with the adapter, which was built on this exact instance, so filling it in
	 * place is what makes rows appear.
	 */
	Guang_GB_EventListBean eventList = new Guang_GB_EventListBean();
	ArrayList<Guang_GB_EventBean> events = new ArrayList<Guang_GB_EventBean>();
	ArrayList<Guang_GB_EventBannerBean> hotEvents = new ArrayList<Guang_GB_EventBannerBean>();
	/**
	 * Category code passed to every search request; the initial load and onRefresh both use it.
	 */
	String category = "ZZJX";
	/**
	 * Page number sent with searches; onRefresh resets it to 1 and asks for 20 items per page.
	 */
	int page = 1;
	private View.OnClickListener clickListener = new ActivityListClickListener(this);
	
	/**
	 * Rebuilds the banner indicator for capacity dots with the selected one marked, pinned
	 * bottom-centre with a 20 px bottom margin.
	 */
	final void showTip(int capacity, int selected) {
		// Once the header holds more than two children, the old indicator is removed first, so
		// repeated calls replace it rather than stack.
		if (headerLayout.getChildCount() > 2)
			headerLayout.removeView(tipView);
		tipView = new SlideIndicator(getActivity());
		tipView.setup(getActivity(), capacity, selected);

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
		params.setMargins(0, 0, 0, 20);
		headerLayout.addView(tipView, params);
	}

	private void initViews() {
		backButton = (ImageButton) rootView.findViewById(R.id.guang_gb_merchant_ib_back);
		backButton.setOnClickListener(clickListener);
		rootView.findViewById(R.id.guang_gb_merchant_tv_map).setOnClickListener(clickListener);
		titleView = (TextView) rootView.findViewById(R.id.tc_header_title_tv);
		titleView.setOnClickListener(clickListener);
		listView = (XListView) rootView.findViewById(R.id.guang_gb_activity_xlistview);
		// The header is added before setAdapter, since older ListView versions reject
		// addHeaderView after an adapter is set.
		headerView = createHeader();
		listView.addHeaderView(headerView);
		adapter = new ActivityListAdapter(this, events);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		listView.setPullLoadEnable(new ActivityListPullLoadListener(this));
		listView.setPullRefreshEnable(this);
	}

	private View createHeader() {
		View view = LayoutInflater.from(getActivity()).inflate(R.layout.guang_gb_activity_list_viewpage, null);
		headerLayout = (RelativeLayout) view.findViewById(R.id.guang_gb_activity_list_relativelayout);

		advPager = (Guang_AdvViewPager) view.findViewById(R.id.guang_gb_activity_list_viewpager);
		advPager.setOnPageChangeListener(new AdvPageChangeListener(this));
		advList = new ArrayList();

		return view;
	}

	private void initPopup() {
		View menu = LayoutInflater.from(getActivity()).inflate(R.layout.popmenu_title_activity, null);
		// Non-focusable at construction, but setFocusable(true) below overrides that so the menu
		// takes touch focus.
		titlePopup = new PopupWindow(menu, android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT, false);
		// A background drawable is set so that outside touches can dismiss the popup on older
		// Android versions.
		titlePopup.setBackgroundDrawable(new BitmapDrawable());
		titlePopup.setOutsideTouchable(true);
		titlePopup.setFocusable(true);

		newTab = (TextView) menu.findViewById(R.id.popmenu_title_dynamic_tv_new);
		newTab.setOnClickListener(clickListener);
		hotTab = (TextView) menu.findViewById(R.id.popmenu_title_dynamic_tv_hot);
		hotTab.setOnClickListener(clickListener);
	}

	@Override
	public void onRefresh() {
		listView.setRefreshTime(DateUtils.now());
		// Marks a load as in flight; the search sends the current category with page "1" and size
		// "20".
		loading = true;
		page = 1;
		request = new ApiClient(getActivity(), callback);
		request.searchOrders("", category, "" + page, "20");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		((Guang_MainAct) getActivity()).hideHeader();
		
		rootView = inflater.inflate(R.layout.guang_gb_activity_list_act, container, false);

		// The callback must exist before any ApiClient is built, because onRefresh later hands
		// this same instance to new clients.
		callback = new ActivityListCallback(this, getActivity());
		request = new ApiClient(getActivity(), callback);
		request.searchOrders("", category, "1", "20");
		
		initImageLoader(getActivity());
		initViews();
		initPopup();
		return rootView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		// Subtracts the header count so that, with one header, list position 1 maps to events
		// index 0.
		Guang_GB_EventBean bean = events.get(pos - listView.getHeaderViewsCount());
		// fakes holds a number as text; for example "41" becomes "42", and a non-numeric value
		// makes parseInt throw before navigation.
		bean.setFakes(Integer.parseInt(bean.getFakes()) + 1 + "");
		// Types other than "common", "_coupon" and "_badge" only get the counter bump and open
		// nothing.
		if ("common".equals(bean.getType())) {
			AppUtils.openActivityDetail(getActivity(), bean.getId());
		} else if ("_coupon".equals(bean.getType())) {
			AppUtils.openLottery(getActivity());
		} else if ("_badge".equals(bean.getType())) {
			AppUtils.openCardList(getActivity());
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Redraws rows when returning, so a counter bumped in onItemClick shows on the list.
		adapter.notifyDataSetChanged();
	}
}
