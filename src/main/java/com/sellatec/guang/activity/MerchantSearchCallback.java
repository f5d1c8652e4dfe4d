/*
 * Handles one page of merchant search results. It parses the reply, keeps the page on the
 * activity, appends its merchants to the activity's list and refreshes the adapter. Load-more is
 * switched off when the page is short, and a toast appears when the list is still empty.
 */
package com.sellatec.guang.activity;

import android.app.Activity;

import com.lidroid.xutils.util.ToastUtils;
import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.api.BeanParser;

import java.util.ArrayList;

class MerchantSearchCallback extends ApiCallback
{
    final Guang_GB_MerchantSearchAct searchAct;
    
    MerchantSearchCallback(Guang_GB_MerchantSearchAct act, Activity activity)
    {
        super(activity);
        
        this.searchAct = act;
    }
    
    @Override
    public void onDataReceived(String data)
    {
        searchAct.searchResult = BeanParser.parseMerchantPage(data);
        ArrayList tmp = searchAct.searchResult.getMerchantDetailBeans();
        // fewer than a full page of 20 means there is nothing more to load
        if (tmp.size() < 20)
            searchAct.resultListView.disableLoadMore();
        searchAct.merchants.addAll(tmp);
        searchAct.resultAdapter.notifyDataSetChanged();
        // Checked after appending, so an empty later page that follows earlier results shows no
        // toast; only a search with no results at all does.
        if (searchAct.merchants.size() == 0)
            ToastUtils.displayTextShort(searchAct, "没有找到相关的店铺");
    }
    
}
