/*
 * Stores the parsed event tags on the district search activity and then asks it to show them.
 * showTags runs only after tagList is set.
 */
package com.sellatec.guang.activity;

import android.app.Activity;

import com.sellatec.guang.api.BeanParser;

// 返回活动标签的回调
class EventTagCallback extends com.sellatec.guang.api.ApiCallback {
    final Guang_GB_DistrictSearchAct activity;

    EventTagCallback(Guang_GB_DistrictSearchAct searchAct, Activity context) {
        super(context);
        this.activity = searchAct;
    }

    @Override
    public void onDataReceived(String str) {
        this.activity.tagList = BeanParser.parseEventTags(str);
        this.activity.showTags();
    }
}
