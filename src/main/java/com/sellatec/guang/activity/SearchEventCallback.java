/*
 * Handles search-result pages for Guang_GB_ActivitySearchAct. It parses the page, enables or
 * disables load-more based on the page size, appends the events, refreshes the adapter and shows a
 * toast when nothing has been found at all.
 */
package com.sellatec.guang.activity;

import android.app.Activity;

import com.lidroid.xutils.util.ToastUtils;
import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.api.BeanParser;

import java.util.ArrayList;

class SearchEventCallback extends ApiCallback {
    final Guang_GB_ActivitySearchAct owner;

    SearchEventCallback(Guang_GB_ActivitySearchAct act,
                        Activity activity) {
        super(activity);
        owner = act;
    }

    @Override
    public void onDataReceived(String response) {
        owner.eventListBean = BeanParser.parseEventPage(response);
        ArrayList eventArrayList = owner.eventListBean
                .getEvent_info();
        // A page with fewer than the 20 requested items counts as the last page. A full page of 20
        // re-enables load-more with the activity as its listener.
        if (eventArrayList.size() < 20) {
            owner.resultList.disableLoadMore();
        } else {
            owner.resultList
                    .setPullLoadEnable(owner);
        }
        owner.events.addAll(eventArrayList);
        owner.resultAdapter.notifyDataSetChanged();

        // The toast appears only when the whole accumulated list is empty, so an empty later page
        // that follows earlier results shows no message.
        if (owner.events.size() == 0) {
            ToastUtils.displayTextShort(owner,
                    "没有找到相关的活动");
        }
        return;
    }
}
