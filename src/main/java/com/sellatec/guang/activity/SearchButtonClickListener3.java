/*
 * Starts a fresh merchant search from the typed text. It resets paging, sends the request and
 * empties the shown results.
 */
package com.sellatec.guang.activity;

import android.view.View;
import android.widget.EditText;

import com.lidroid.xutils.util.ToastUtils;
import com.sellatec.guang.api.ApiClient;
import com.sellatec.guang.util.StringUtils2;

/**
 * Search button of the merchant search screen: searches the typed keyword, as the keyboard's
 * search action does (SearchEditorActionListener2).
 */
class SearchButtonClickListener3 implements View.OnClickListener {

	final Guang_GB_MerchantSearchAct searchAct;
	final EditText searchEdit;

	SearchButtonClickListener3(Guang_GB_MerchantSearchAct act, EditText edit) {
		searchAct = act;
		searchEdit = edit;
	}

	@Override
	public void onClick(View v) {
		searchAct.keyword = searchEdit.getText().toString();
		// An empty keyword shows a prompt and sends no request.
		if (StringUtils2.isEmpty(searchAct.keyword)) {
			ToastUtils.displayTextShort(searchAct, "请输入要搜索店铺的关键字");
		} else {
			// Every new search starts at page 1 and asks for 20 results a page. The two "0"
			// arguments are passed as they stand.
			searchAct.pageNumber = 1;
			// A new ApiClient is built for each search and kept on the activity, with the
			// activity's shared searchCallback.
			searchAct.searchRequest = new ApiClient(searchAct, searchAct.searchCallback);
			searchAct.searchRequest.searchGoods(searchAct.keyword, "0", "0", searchAct.pageNumber + "", "20");
			// The callback appends, so the previous results are emptied first.
			searchAct.merchants.clear();
			searchAct.resultAdapter.notifyDataSetChanged();
		}
	}
}
