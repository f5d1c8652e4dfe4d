/*
 * Handles a discovery-list response by adding the parsed items to the fragment's shared list and
 * redrawing the adapter.
 */
package com.sellatec.guang.activity;

import android.app.Activity;

import com.sellatec.guang.api.BeanParser;

import java.util.ArrayList;

// 发现列表的回调
class FindListCallback extends com.sellatec.guang.api.ApiCallback {
    final DistrictFindListFragment fragment;

    FindListCallback(DistrictFindListFragment listFragment, Activity context) {
        super(context);
        this.fragment = listFragment;
    }

    @Override
    public void onDataReceived(String str) {
        ArrayList list = BeanParser.parseFindList(str);
        // After a pull-to-refresh, the old items are dropped and the flag is cleared first. Only
        // the first response after a refresh replaces the list, and later responses append to it.
        if(this.fragment.refreshing) {
            this.fragment.refreshing = false;
            this.fragment.items.clear();
        }

        this.fragment.items.addAll(list);
        this.fragment.adapter.notifyDataSetChanged();
    }
}
