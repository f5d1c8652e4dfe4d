package com.sellatec.guang.activity;

import android.app.Activity;

import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.api.BeanParser;

/**
 * Appends newly fetched messages, then schedules the next delayed refresh so polling continues.
 */
class MessageLoadMoreCallback extends ApiCallback {

    final Guang_SNS_MessageDetailAct activity;

    MessageLoadMoreCallback(Guang_SNS_MessageDetailAct activity, Activity activity2) {
        super(activity2);
        this.activity = activity;
    }

    @Override
    public void onDataReceived(String data) {
        // Messages are appended, so they keep the order in which responses arrive.
        activity.messages.addAll(BeanParser.parseMessageFriends(data));
        activity.adapter.notifyDataSetChanged();
        activity.scrollToBottom();
        activity.scheduleDelayedRefresh();
    }
}
