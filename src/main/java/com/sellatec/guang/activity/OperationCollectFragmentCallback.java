/*
 * Applies one page of collected items to the fragment. It replaces or appends according to the
 * fragment's refreshing flag, refreshes the adapter, then sets the list's load-more state.
 */
package com.sellatec.guang.activity;

import android.app.Activity;

import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.api.BeanParser;

class OperationCollectFragmentCallback extends ApiCallback
{
    final OperationCollectFragment fragment;
    
    OperationCollectFragmentCallback(OperationCollectFragment owner, Activity activity)
    {
        super(activity);
        
        this.fragment = owner;
    }
    
    @Override
    public void onDataReceived(String data)
    {
        fragment.collectResult = BeanParser.parseCollectPage(data);
        fragment.collectResult.getmCollectBeans();
        if (fragment.refreshing)
            fragment.collects.clear();
        fragment.collects.addAll(fragment.collectResult.getmCollectBeans());
        fragment.adapter.notifyDataSetChanged();
        // Load-more stops once the list holds as many items as the reply's total. For example, 20
        // items against a total of 20 stops it, and 20 against 35 keeps it on. A total that is not
        // a number throws here.
        if (fragment.collects.size() == Integer.parseInt(fragment.collectResult.getTotal()))
            fragment.listView.disableLoadMore();
        else
            fragment.listView.setMoreToLoad();
    }
}
