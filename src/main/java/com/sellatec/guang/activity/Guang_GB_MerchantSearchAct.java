/*
 * Searches merchants by keyword and lists the results with paging beneath an editable search
 * header. Separate listener classes handle the search button and the keyboard's search action, and
 * results arrive through searchCallback. Leaving by Back or by cancel returns result 101, which
 * the nearby list uses to slide its list back.
 */
package com.sellatec.guang.activity;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;

import com.sellatec.guang.R;
import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.api.ApiClient;
import com.sellatec.guang.bean.Guang_GB_MerchantInfoBean;
import com.sellatec.guang.bean.Guang_GB_MerchantListBean;
import com.sellatec.guang.util.AppUtils;
import com.sellatec.guang.xlistview.OnLoadMoreListener;
import com.sellatec.guang.xlistview.XListView;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class Guang_GB_MerchantSearchAct extends Guang_Base_FrameAct implements
		OnItemClickListener, OnLoadMoreListener {
	
	/**
	 * Shared with the adapter; taps and route planning read it.
	 */
	ArrayList merchants = new ArrayList<Guang_GB_MerchantInfoBean>();
	Guang_GB_MerchantListBean searchResult;
	ApiClient searchRequest;
	XListView resultListView;
	MerchantSearchAdapter resultAdapter;
	String keyword;
	/**
	 * Starts at 1 and is raised by each load-more.
	 */
	int pageNumber = 1;

	ApiCallback searchCallback = new MerchantSearchCallback(this, this);

	private void initViews() {
		setContentView(R.layout.guang_gb_merchant_search_act);
		resultListView = (XListView) findViewById(R.id.guang_gb_merchant_search_xlistview);
		resultListView.setPullLoadEnable(this);
		resultAdapter = new MerchantSearchAdapter(this, merchants);
		resultListView.addHeaderView(createSearchHeader());
		resultListView.setAdapter(resultAdapter);
		resultListView.setOnItemClickListener(this);
	}

	private View createSearchHeader() {

		View view = LayoutInflater.from(this).inflate(
				R.layout.guang_gb_search_edit, null);
		final EditText searchTextEditText = (EditText) view
				.findViewById(R.id.guang_gb_search_et);
		view.findViewById(R.id.guang_gb_search_btn_cancel)
				.setOnClickListener(this);
		view.findViewById(R.id.guang_gb_search_btn_search).setOnClickListener(
				new SearchButtonClickListener3(this, searchTextEditText));
		// The keyboard shows a search action key, handled by SearchEditorActionListener2.
		searchTextEditText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
		searchTextEditText.setInputType(InputType.TYPE_CLASS_TEXT);
		searchTextEditText.setOnClickListener(this);
		// Focus is requested on open so typing can start at once.
		searchTextEditText.requestFocus();
		searchTextEditText.setOnEditorActionListener(new SearchEditorActionListener2(this));
		return view;
	}


	@Override
	public void onLoadMore() {
		// Reuses searchRequest and keyword from the last search, so both must be set before the
		// first load-more. The first load-more asks for page 2, with 20 per page.
		resultListView.stopLoadMore();
		pageNumber++;
		searchRequest.searchGoods(keyword, "0", "0",
				pageNumber + "", "20");
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// Two rows precede the results, so position 2 maps to merchants.get(0).
		AppUtils.openMerchantDetailById(this,
				((Guang_GB_MerchantInfoBean) merchants.get(arg2-2)).getId());
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		hideHeader();
		initViews();
	}

	@Override
	public boolean onKeyDown(int keyCode,KeyEvent event)
    {
    // Key code 4 is the Back key; result 101 tells the caller that search was left.
    if(keyCode==4)
    {
      setResult(101);
      finish();
      return false;
    }
    else{
    return super.onKeyDown(keyCode,event);
    }
  }

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.guang_icon_left_imagebtn:
			// Finishes without result 101, so the caller does not slide its list back.
			finish();
			break;
		case R.id.guang_icon_right_textview:
			AppUtils.openRoutePlan(this, merchants);
			break;
		case R.id.guang_gb_search_et:
			v.requestFocus();
			break;
		case R.id.guang_gb_search_btn_cancel:
			setResult(101);
			finish();
			break;
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		TCAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		TCAgent.onPause(this);
	}
	
}
