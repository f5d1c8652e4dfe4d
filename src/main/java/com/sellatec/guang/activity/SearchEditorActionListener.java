/*
 * Starts a keyword search from the keyboard's action. The search key or Enter reads the text,
 * shows a toast if it is empty, or otherwise resets paging and tagId, requests page one of 20
 * results and empties the shown events.
 */
package com.sellatec.guang.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.lidroid.xutils.util.ToastUtils;
import com.sellatec.guang.api.ApiClient;
import com.sellatec.guang.util.StringUtils2;

class SearchEditorActionListener implements
        TextView.OnEditorActionListener {
    final Guang_GB_ActivitySearchAct owner;

    SearchEditorActionListener(Guang_GB_ActivitySearchAct act) {
        owner = act;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId,
                                  KeyEvent event) {
        // IME_ACTION_SEARCH comes from the soft keyboard's search key, and IME_NULL comes from an
        // Enter key press. Both run the search.
        if (actionId == EditorInfo.IME_ACTION_SEARCH
                || actionId == EditorInfo.IME_NULL) {
            owner.keyword = v.getText()
                    .toString();
            if (StringUtils2.isEmpty(owner.keyword)) {
                ToastUtils.displayTextShort(owner,
                        "请输入要搜索活动的关键字");
            } else {
                // A new client is made for each search, and it reuses the activity's result
                // callback.
                owner.searchRequest = new ApiClient(owner,
                        owner.resultCallback);
                owner.pageNumber = 1;
                owner.tagId = null;
                owner.searchRequest.searchOrders(
                        owner.keyword, "",
                        owner.pageNumber + "", "20");
                owner.events.clear();
                owner.resultAdapter.notifyDataSetChanged();
            }
        }
        // Returning false reports the action as unhandled, so the default editor handling still
        // runs even after a search is sent.
        return false;
    }
}
