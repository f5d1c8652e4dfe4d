/*
 * Shows the discovery feed as a pull-to-refresh list under a city header. onCreateView sets up
 * image loading, fires the first search through FindListCallback, then finds the views and picks
 * the city name from saved preferences. A refresh sets the refreshing flag, so the callback clears
 * the old items before adding new ones. The header buttons share one FindListClickListener, which
 * can also rerun initLoader and initViews, and tapping an item bumps its fakes count before
 * opening a subject or article screen.
 */
package com.sellatec.guang.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.util.SharedPreferencesUtils;
import com.sellatec.guang.R;
import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.api.ApiClient;
import com.sellatec.guang.bean.Guang_CityBean;
import com.sellatec.guang.bean.Guang_GB_FindListBean;
import com.sellatec.guang.util.AppUtils;
import com.sellatec.guang.util.DateUtils;
import com.sellatec.guang.util.StringUtils2;
import com.sellatec.guang.xlistview.OnLoadMoreListener;
import com.sellatec.guang.xlistview.OnLoadMoreListener2;
import com.sellatec.guang.xlistview.XListView;

import java.util.ArrayList;

public class DistrictFindListFragment extends BaseImageFragment implements AdapterView.OnItemClickListener, OnLoadMoreListener, OnLoadMoreListener2 {
	private View rootView;

	private XListView listView;

	private ImageButton backButton;

	private TextView cityView;
	/**
	 * This backing list is shared with FindListAdapter and filled by FindListCallback. The adapter
	 * must be notified after every change to it.
	 */
	ArrayList items = new ArrayList();
	FindListAdapter adapter;

	private ApiCallback callback;

	private ApiClient loader;

	/**
	 * onRefresh sets this flag and FindListCallback clears it on the next response, emptying items
	 * just before it adds the new ones.
	 */
	boolean refreshing = false;

	private View.OnClickListener clickListener = new FindListClickListener(this);

	/**
	 * onRefresh reuses this callback, so initLoader must run before any refresh. The first search
	 * passes two empty strings.
	 */
	final void initLoader() {
		this.callback = new FindListCallback(this, this.getActivity());
		this.loader = new ApiClient(this.getActivity(), this.callback);
		this.loader.searchUsers("", "");
	}

	final void initViews() {
		this.cityView = (TextView)this.rootView.findViewById(R.id.tc_header_tv_city);
		String supported = (String)SharedPreferencesUtils.getParam(this.getActivity(), "GUANG_CITY_SUPPORT", "");
		// The checks below allow the parsed city list to be null.
		ArrayList cities = (ArrayList)JSON.parseArray(supported, Guang_CityBean.class);
		String cityCode = (String)SharedPreferencesUtils.getParam(this.getActivity(), "CITY_CODE", "");
		int i;
		// With a saved city code, the name of the first matching city is shown, and the text stays
		// unchanged if none matches. Without a saved code, the first supported city is saved as
		// the code and its name is shown.
		if(StringUtils2.isNotEmpty(cityCode)) {
			for(i = 0; cities != null && i < cities.size(); ++i) {
				if(cityCode.equals(((Guang_CityBean)cities.get(i)).getCode())) {
					this.cityView.setText(((Guang_CityBean)cities.get(i)).getName());
					break;
				}
			}
		} else if(cities != null && cities.size() != 0) {
			SharedPreferencesUtils.setParam(this.getActivity(), "CITY_CODE", ((Guang_CityBean)cities.get(0)).getCode());
			this.cityView.setText(((Guang_CityBean)cities.get(0)).getName());
		}

		this.rootView.findViewById(R.id.tc_header_linearlayout_title).setOnClickListener(this.clickListener);
		this.backButton = (ImageButton)this.rootView.findViewById(R.id.guang_gb_merchant_ib_back);
		this.backButton.setOnClickListener(this.clickListener);
		this.rootView.findViewById(R.id.guang_gb_merchant_tv_map).setOnClickListener(this.clickListener);
		this.listView = (XListView)this.rootView.findViewById(R.id.guang_find_xlistview);
		// The fragment itself receives pull-refresh events through onRefresh.
		this.listView.setPullRefreshEnable(this);
		this.adapter = new FindListAdapter(this, this.items);
		this.listView.setAdapter(this.adapter);
		this.listView.setOnItemClickListener(this);
	}

	/**
	 * Shows a newly chosen city and reloads the feed. The views must already have been created.
	 */
	public void setCityName(String name) {
		this.cityView.setText(name);
		this.onRefresh();
	}

	@Override
	public void onRefresh() {
		this.listView.setRefreshTime(DateUtils.now());
		// Each refresh builds a new client that reuses the same callback and the same empty search
		// arguments as the first load.
		this.loader = new ApiClient(this.getActivity(), this.callback);
		this.loader.searchUsers("", "");
		// Setting the flag makes the next response replace the list instead of appending to it.
		this.refreshing = true;
	}

	@Override
	public void onLoadMore() {
		// There is no paging, so load-more only stops the footer indicator.
		this.listView.stopLoadMore();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		((Guang_MainAct)this.getActivity()).hideHeader();
		this.rootView = inflater.inflate(R.layout.guang_gb_findlist_act, container, false);
		this.initImageLoader(this.getActivity());
		// initLoader sends the request before initViews creates the adapter. FindListCallback
		// touches the adapter only when the response is handled.
		this.initLoader();
		this.initViews();
		return this.rootView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// 列表有头部视图，位置需要减一
		Guang_GB_FindListBean bean = (Guang_GB_FindListBean)this.items.get(position - 1);
		// fakes is parsed, incremented and stored back as text, so "41" becomes "42". A
		// non-numeric value throws NumberFormatException.
		String fakes = (new StringBuilder()).append(Integer.parseInt(bean.getFakes()) + 1).toString();
		bean.setFakes(fakes);
		Activity activity = this.getActivity();
		// Type "subject" opens the subject screen, and every other type opens the article screen.
		if("subject".equals(bean.getType())) {
			AppUtils.openFindSubject(activity, bean.getId());
		} else {
			AppUtils.openFindArticle(activity, bean.getId());
		}

	}

	@Override
	public void onResume() {
		super.onResume();
		// The list is redrawn on return so that incremented fakes counts show.
		this.adapter.notifyDataSetChanged();
	}
}
