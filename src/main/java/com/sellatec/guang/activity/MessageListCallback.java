/*
 * Appends a conversation-list response to the message list activity's letters, refreshes its
 * adapter and stops load-more after a short page.
 */
package com.sellatec.guang.activity;

import android.app.Activity;

import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.api.BeanParser;

class MessageListCallback extends ApiCallback {

    final Guang_SNS_MessageListAct activity;

    MessageListCallback(Guang_SNS_MessageListAct activity, Activity activity2) {
        super(activity2);
        this.activity = activity;
    }

    @Override
    public void onDataReceived(String data) {
        // A refresh drops the old letters first.
        if (activity.refreshing) {
            activity.refreshing = false;
            activity.letters.clear();
        }
        int size = activity.letters.size();
        activity.letters.addAll(BeanParser.parseMessageList(data));
        activity.adapter.notifyDataSetChanged();
        // Example: a first page of 20 takes the size from 0 to 20 and load-more stays on; a next
        // page of 7 goes to 27, a gain under 20, so it stops.
        int newSize = activity.letters.size();
        // Less than a full page of 20 came back: no more pages to load
        if (activity.letters.size() < 20 || size == newSize || newSize - size < 20) {
            activity.listView.setPullLoadEnable(null);
        }

    }
}
