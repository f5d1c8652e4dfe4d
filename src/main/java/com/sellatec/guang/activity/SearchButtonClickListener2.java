/*
 * Click handler for the search button: it reads the keyword from the search box, shows a prompt
 * toast when it is empty, and otherwise starts a fresh keyword search on page 1 through
 * searchCallback and clears the results shown.
 */
package com.sellatec.guang.activity;

import android.view.View;

import com.lidroid.xutils.util.ToastUtils;
import com.sellatec.guang.api.ApiClient;
import com.sellatec.guang.util.StringUtils2;

class SearchButtonClickListener2 implements View.OnClickListener {

    final Guang_GB_FindSearchAct activity;

    SearchButtonClickListener2(Guang_GB_FindSearchAct a) {
        this.activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.keyword = activity.searchEdit.getText().toString();
        if (StringUtils2.isEmpty(activity.keyword)) {
            ToastUtils.displayTextShort(activity, "请输入要搜索的关键字");
        } else {
            activity.request = new ApiClient(activity, activity.searchCallback);
            activity.page = 1;
            activity.request.searchUsers("", activity.keyword);
            activity.results.clear();
            activity.adapter.notifyDataSetChanged();
        }
    }

}
