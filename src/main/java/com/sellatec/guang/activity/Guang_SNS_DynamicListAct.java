/*
 * Fragment listing dynamics in a pull-to-refresh XListView with two orderings picked from a
 * drop-down under the title: hot, paged by page number, and new, paged by the id of the last
 * loaded dynamic. Every list request, for either ordering, builds a fresh ApiClient bound to
 * hotListener, a DynamicListCallback, and asks for 20 items. Tapping an item opens its detail, the
 * publish button opens the publish screen for a result, and handleResult reloads the current
 * ordering from the start on result pair (1,1) or (11,11).
 */
package com.sellatec.guang.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.sellatec.guang.R;
import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.api.ApiClient;
import com.sellatec.guang.bean.Guang_SNS_DynamicBean;
import com.sellatec.guang.util.AppUtils;
import com.sellatec.guang.util.DateUtils;
import com.sellatec.guang.xlistview.OnLoadMoreListener;
import com.sellatec.guang.xlistview.OnLoadMoreListener2;
import com.sellatec.guang.xlistview.XListView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Guang_SNS_DynamicListAct.java
 * 动态列表 
 */

public class Guang_SNS_DynamicListAct extends BaseImageFragment implements  AdapterView.OnItemClickListener,PlatformActionListener,OnLoadMoreListener,OnLoadMoreListener2{
	/**
	 * 热度
	 */
	private final int sortHot=0;
	
	/**
	 * 最新
	 */
	private final int sortNew=1;
	
	/**
	 * 当前排序
	 */
	int currentSort=1;
	
	XListView listView;
	
	DynamicListAdapter adapter;

	TextView hotTab;
	
	TextView newTab;
	
	TextView titleTab;
	
	TextView titleView;
	
	ImageView topImage;

	private ImageButton publishButton;
	
	private ImageButton backButton;
	
	ArrayList dynamicList = new ArrayList();
	
	private View rootView;
	
	PopupWindow popupMenu;
	
	ApiCallback hotListener;

	ApiCallback newListener;
	
	ApiClient request;

	/**
	 * Package-visible flag raised on each reload from the start; nothing in this class clears it.
	 */
	boolean needRefresh;
	
	/**
	 * Cursor for the new ordering: the id of the last dynamic loaded, kept from the previous
	 * load-more when the list is empty and null before any.
	 */
	private String lastDynamicId;

	String sortMode;

	/**
	 * Next page number for the hot ordering; reset to 1 whenever that ordering reloads from the
	 * start.
	 */
	private int pageIndex=1;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		((Guang_MainAct) getActivity()).hideHeader();

		rootView = inflater.inflate(R.layout.guang_sns_dynamic_act, container, false);

		initImageLoader(getActivity());
		
		// initRequests sends the first request before initListView creates the views and adapter;
		// the default ordering is new, so it asks for the newest 20.
		initRequests();
		initListView();
		initPopupMenu();
		
		return rootView;
	}
	
	/**
	 * 返回数据处理
	 * @param requestCode
	 * @param resultCode
	 * @param data
	 */
	protected void handleResult(int requestCode, int resultCode, Intent data) {
		// Both result pairs take the same path: reload the current ordering from page 1 or from an
		// empty cursor.
		if((requestCode==1) && (resultCode==1)){
			needRefresh = true;
			if (currentSort == sortHot) {
				pageIndex=1;
				request = new ApiClient(getActivity(), hotListener);
				request.getHotDynamicList("1", "20");
			} else {
				request = new ApiClient(getActivity(), hotListener);
				request.listUserDynamics("","","20");
			}
		}
		if((requestCode==11) && (resultCode==11)){
			needRefresh = true;
			if (currentSort == sortHot) {
				pageIndex=1;
				request = new ApiClient(getActivity(), hotListener);
				request.getHotDynamicList("1", "20");
			} else {
				request = new ApiClient(getActivity(), hotListener);
				request.listUserDynamics("","","20");
			}
		}
	}
	
	/**
	 * 初始化ListView
	 */
	private void initListView(){
		titleView = (TextView) rootView.findViewById(R.id.guang_gb_dynamic_tv_title);
		titleView.setOnClickListener(itemClickListener);
		backButton = (ImageButton) rootView.findViewById(R.id.guang_gb_dynamic_ib_back);
		backButton.setOnClickListener(itemClickListener);
		publishButton = (ImageButton) rootView.findViewById(R.id.guang_gb_dynamic_ib_pulish);
		publishButton.setOnClickListener(itemClickListener);
		
		listView = (XListView) rootView.findViewById(R.id.guang_sns_dynamic_xlistview);
		listView.setPullRefreshEnable(this);
		listView.setPullLoadEnable(this);
		adapter = new DynamicListAdapter(this, dynamicList);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}
	
	/**
	 * 初始化热度菜单
	 */
	private void initPopupMenu(){
		View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.popmenu_title_dynamic, null);
		popupMenu = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,false);
		// A background drawable with outside-touchable and focusable set lets a touch outside the
		// menu dismiss it.
		popupMenu.setBackgroundDrawable(new BitmapDrawable());
		popupMenu.setOutsideTouchable(true);
		popupMenu.setFocusable(true);
		hotTab = (TextView) contentView.findViewById(R.id.popmenu_title_dynamic_tv_hot);
		hotTab.setOnClickListener(itemClickListener);
		newTab = (TextView) contentView.findViewById(R.id.popmenu_title_dynamic_tv_new);
		newTab.setOnClickListener(itemClickListener);
	}
	
	private void initRequests(){
		// Both callbacks receive this fragment and its activity; the list requests in this class
		// all go through hotListener.
		hotListener = new DynamicListCallback(this,getActivity());

		newListener = new LikeCallback(this,getActivity());

		request = new ApiClient(getActivity(), hotListener);
		request.listUserDynamics("","","20");
	}

	@Override
	public void onRefresh() {
		listView.setRefreshTime(DateUtils.now());
		request = new ApiClient(getActivity(), hotListener);
		if(currentSort==sortHot){
			pageIndex=1;
			request.getHotDynamicList("1", "20");
		} else {
			request.listUserDynamics("","","20");
		}
		needRefresh = true;
	}

	@Override
	public void onLoadMore() {
		listView.stopRefresh();
		
		request = new ApiClient(getActivity(), hotListener);
		// The hot ordering pages by number: after the first page, the first load-more sends "2"
		// and the next "3".
		if(currentSort==sortHot){
			pageIndex++;
			request.getHotDynamicList(pageIndex+"", "20");
		} else {
			if(dynamicList.size() !=0){
				lastDynamicId = ((Guang_SNS_DynamicBean) dynamicList.get(dynamicList.size()-1)).getDynamic_id();
			}
			request.listUserDynamics("",lastDynamicId,"20");
		}
	}
	
	private View.OnClickListener itemClickListener = new View.OnClickListener() {
		@SuppressWarnings("deprecation")
		@Override
		public void onClick(View v) {
			int id = v.getId();
			if (id == titleView.getId()) {
				// The title view is the anchor; the menu opens just below it with a one-pixel
				// vertical offset.
				titleTab = titleView;
				popupMenu.showAsDropDown(titleTab,0,1);
			} else if(id==backButton.getId()){
				((Guang_MainAct) getActivity()).openMenu();
			} else if(id==publishButton.getId()){
				AppUtils.openForResult(getActivity(), Guang_SNS_DynamicPublishAct.class);
			} else if(id==hotTab.getId()){
				// The literals 0 and 1 here match sortHot and sortNew.
				currentSort=0;
				titleView.setText(hotTab.getText().toString());
				pageIndex=1;
				request = new ApiClient(getActivity(), hotListener);
				request.getHotDynamicList("1", "20");
				needRefresh = true;
				popupMenu.dismiss();
			} else if(id==newTab.getId()){
				currentSort=1;
				titleView.setText(newTab.getText().toString());
				request = new ApiClient(getActivity(), hotListener);
				request.listUserDynamics("","","20");
				needRefresh = true;
				popupMenu.dismiss();
			}
		}
	};

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		// Positions are offset by one: position 1 maps to dynamicList index 0.
		AppUtils.openDynamicDetail(getActivity(), (Guang_SNS_DynamicBean) dynamicList.get(position-1));
	}

	@Override
	public void onCancel(Platform platform, int action) {
		
	}

	@Override
	public void onComplete(Platform platform, int action,HashMap<String, Object> result) {
		
	}

	@Override
	public void onError(Platform platform, int action,Throwable throwable) {
		
	}
}
