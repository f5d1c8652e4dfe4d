/*
 * Handles the server reply for an activity detail screen by parsing it into an event bean stored
 * on the owning screen, then filling that screen's favorite icon, title, read count, web content
 * and merchant entry. It writes directly into the screen's fields, so those views must already
 * exist when data arrives.
 */
package com.sellatec.guang.activity;

import android.app.Activity;
import android.view.View;

import com.lidroid.xutils.util.LogUtils;
import com.sellatec.guang.R;
import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.api.BeanParser;
import com.sellatec.guang.js.JsBridge;

/**
 * @ClassName: ActivityDetailCallback
 * @Description: 活动详情回调的处理
 */
class ActivityDetailCallback extends ApiCallback {
    final Guang_GB_ActivityDetailAct detailAct;

    ActivityDetailCallback(Guang_GB_ActivityDetailAct detailAct, Activity activity) {
        super(activity);
        this.detailAct = detailAct;
    }

    @Override
    public void onDataReceived(String info) {
        detailAct.eventBean = BeanParser.parseEventView(info);
        detailAct.favoriteFlag = detailAct.eventBean.getIs_collected();
        // Only "1" counts as collected; any other value, including null, shows the plain favorite
        // icon.
        if ("1".equals(detailAct.favoriteFlag)) {
            detailAct.shareButton.setImageResource(R.drawable.guang_icon_favorited);
        } else {
            detailAct.shareButton.setImageResource(R.drawable.guang_icon_favorite);
        }

        detailAct.titleView.setText(detailAct.eventBean.getTitle());
        int fake = 0;
        int view;
        // If fakes fails to parse, both counts are zero; if only views fails, fakes is kept, so
        // "5" and "x" show 阅读5.
        try {

            fake = Integer.parseInt(detailAct.eventBean.getFakes());
            view = Integer.parseInt(detailAct.eventBean.getViews());

        } catch (Exception e) {
            LogUtils.e(e.getMessage(), e.getCause());
            view = 0;
        }
        detailAct.timeView.setText("阅读" + (view + fake));
        detailAct.detailWebView.getSettings().setJavaScriptEnabled(true);
        detailAct.detailWebView.loadDataWithBaseURL("", detailAct.eventBean.getContent(), "text/html", "utf-8", "");
        JsBridge.addTo(detailAct.detailWebView, detailAct);
        detailAct.detailWebView.setWebViewClient(new ActivityDetailWebViewClient(this));
        // The merchant entry is only ever made visible here, never hidden.
        if (detailAct.eventBean.getMerchant_info().size() != 0) {
            detailAct.enterLayout.setVisibility(View.VISIBLE);
        }
    }
}
