/*
 * Reads desc_url from the JSON response and loads that page into the web fragment's WebView.
 */
package com.sellatec.guang.activity;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.util.LogUtils;

// 返回网页URL的回调
class DistrictUrlCallback extends com.sellatec.guang.api.ApiCallback {
    final DistrictWebFragment fragment;

    DistrictUrlCallback(DistrictWebFragment webFragment, Activity context) {
        super(context);
        this.fragment = webFragment;
    }

    @Override
    public void onDataReceived(String str) {
        JSONObject json = JSON.parseObject(str);
        String descUrl = json.getString("desc_url");
        LogUtils.i("url " + descUrl + "?" + System.currentTimeMillis());
        // The current time in milliseconds is appended as a query, so a.html becomes
        // a.html?<millis> and every load requests a distinct URL.
        this.fragment.webView.loadUrl(descUrl + "?" + System.currentTimeMillis());
    }
}
