/*
 * Handles the collect-page response for Guang_GB_CollectUserHomeAct. It parses the page, clears
 * the items first if a refresh is pending, appends the new items, refreshes the adapter and then
 * enables or disables load-more.
 */
package com.sellatec.guang.activity;

import android.app.Activity;

import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.api.BeanParser;

class CollectUserHomeCallback extends ApiCallback {

    final Guang_GB_CollectUserHomeAct owner;

    CollectUserHomeCallback(Guang_GB_CollectUserHomeAct act, Activity activity) {
        super(activity);
        owner = act;
    }

    @Override
    public void onDataReceived(String response) {
        owner.collectBean = BeanParser.parseCollectPage(response);
        // A pending refresh clears the old items once and resets the flag, so later pages append
        // instead.
        if (owner.refreshing) {
            owner.collectItems.clear();
            owner.refreshing = false;
        }
        owner.collectItems.addAll(owner.collectBean.getmCollectBeans());
        owner.resultAdapter.notifyDataSetChanged();
        // Load-more stops once the item count equals the server total, for example 40 items
        // against a total of "40". A total that is not an int makes parseInt throw.
        if (owner.collectItems.size() == Integer.parseInt(owner.collectBean.getTotal())) {
            owner.resultList.disableLoadMore();
        } else {
            owner.resultList.setMoreToLoad();
        }
        return;
    }
}
