/*
 * Starts a keyword search from the search button. If the input is empty it shows a toast.
 * Otherwise it resets the page to 1, clears tagId, sends a request for page one of 20 results and
 * empties the shown list.
 */
package com.sellatec.guang.activity;

import android.view.View;

import com.lidroid.xutils.util.ToastUtils;
import com.sellatec.guang.api.ApiClient;
import com.sellatec.guang.util.StringUtils2;

class SearchButtonClickListener implements View.OnClickListener {

    final Guang_GB_ActivitySearchAct owner;

    SearchButtonClickListener(Guang_GB_ActivitySearchAct act) {
        owner = act;
    }

    @Override
    public void onClick(View v) {
        owner.keyword = owner.searchInput.getText()
                .toString();
        if (StringUtils2.isEmpty(owner.keyword)) {
            ToastUtils.displayTextShort(owner,
                    "请输入要搜索活动的关键字");
        } else {
            // Each search builds a new ApiClient that shares the activity's result callback.
            owner.searchRequest = new ApiClient(owner,
                    owner.resultCallback);
            owner.pageNumber = 1;
            // tagId is cleared here, while SearchTagClickListener sets it.
            owner.tagId = null;
            owner.searchRequest.searchOrders(
                    owner.keyword, "",
                    owner.pageNumber + "", "20");
            // The shown list is cleared after the request is sent, and the adapter is told at
            // once.
            owner.events.clear();
            owner.resultAdapter.notifyDataSetChanged();
        }
    }

}
