/*
 * Starts a new merchant search when the keyboard's search action fires. An empty keyword only
 * shows a toast. Otherwise page 1 of 20 results is requested through a new client using the
 * activity's searchCallback, and the current results are cleared.
 */
package com.sellatec.guang.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.lidroid.xutils.util.ToastUtils;
import com.sellatec.guang.api.ApiClient;
import com.sellatec.guang.util.StringUtils2;

class SearchEditorActionListener2 implements TextView.OnEditorActionListener
{
    final Guang_GB_MerchantSearchAct searchAct;
    
    SearchEditorActionListener2(Guang_GB_MerchantSearchAct act)
    {
        searchAct = act;
    }
    
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
    {
        if (actionId == EditorInfo.IME_ACTION_SEARCH)
        {
            searchAct.keyword = v.getText().toString();
            if (StringUtils2.isEmpty(searchAct.keyword))
            {
                ToastUtils.displayTextShort(searchAct, "请输入要搜索店铺的关键字");
            }
            else
            {
                // A new search always restarts at page 1, so later load-more pages count on from
                // here.
                searchAct.pageNumber = 1;
                searchAct.searchRequest = new ApiClient(searchAct, searchAct.searchCallback);
                searchAct.searchRequest.searchGoods(searchAct.keyword, "0", "0", searchAct.pageNumber + "", "20");
                // The list is cleared right after the request is sent and before any reply, so the
                // callback appends page 1 to an empty list.
                searchAct.merchants.clear();
                searchAct.resultAdapter.notifyDataSetChanged(); 
            }
                
            // Returning false leaves the action unconsumed, so the default handling for it still
            // runs.
            return false;
        }
        return false;
    }
}
