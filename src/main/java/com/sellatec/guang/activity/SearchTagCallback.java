/*
 * Receives the event tag list. It parses the response into the activity's tags field and then
 * calls showTags. The field is assigned before the call.
 */
package com.sellatec.guang.activity;

import android.app.Activity;

import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.api.BeanParser;

class SearchTagCallback extends ApiCallback {
    final Guang_GB_ActivitySearchAct owner;

    SearchTagCallback(Guang_GB_ActivitySearchAct act,
                      Activity activity) {
        super(activity);
        owner = act;
    }

    @Override
    public void onDataReceived(String response) {
        owner.tags = BeanParser
                .parseEventTags(response);
        owner.showTags();
    }
}
