/*
 * Receives a page of search results, parses it into find-list beans, appends them to the
 * activity's results and refreshes the adapter. The no-match toast appears only when the whole
 * list is still empty after appending.
 */
package com.sellatec.guang.activity;

import android.app.Activity;

import com.lidroid.xutils.util.ToastUtils;
import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.api.BeanParser;
import com.sellatec.guang.bean.Guang_GB_FindListBean;

import java.util.ArrayList;

class SearchResultCallback extends ApiCallback {

    final Guang_GB_FindSearchAct activity;

    SearchResultCallback(Guang_GB_FindSearchAct a, Activity context) {
        super(context);
        this.activity = a;
    }

    @Override
    public void onDataReceived(String response) {
        @SuppressWarnings("unchecked")
		ArrayList<Guang_GB_FindListBean> beans = BeanParser.parseFindList(response);
        activity.results.addAll(beans);
        activity.adapter.notifyDataSetChanged();
        // With 10 earlier results and an empty new page the size is 10, so no toast appears.
        if (activity.results.size() == 0) {
            ToastUtils.displayTextShort(activity, "没有找到相关的信息");
        }
    }
}
