/*
 * Receives the event-tag list, parses it with BeanParser into the activity's tags field, then asks
 * the activity to display it; tags must be set before showTags runs.
 */
package com.sellatec.guang.activity;

import android.app.Activity;

import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.api.BeanParser;

class SearchTagsCallback extends ApiCallback {

    final Guang_GB_FindSearchAct activity;

    SearchTagsCallback(Guang_GB_FindSearchAct a, Activity context) {
        super(context);
        this.activity = a;
    }

    @Override
    public void onDataReceived(String response) {
        activity.tags = BeanParser.parseEventTags(response);
        activity.showTags();
    }


}
