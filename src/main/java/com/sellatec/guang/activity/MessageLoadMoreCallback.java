/*
 * Parses a thread response into message beans for the detail activity, refreshes its adapter and
 * scrolls to the last row.
 */
package com.sellatec.guang.activity;

import android.app.Activity;

import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.api.BeanParser;

/**
 * Puts fetched (older) messages above those shown; the first load starts the polling.
 */
class MessageLoadMoreCallback extends ApiCallback {

    final Guang_SNS_MessageDetailAct activity;

    MessageLoadMoreCallback(Guang_SNS_MessageDetailAct activity, Activity activity2) {
        super(activity2);
        this.activity = activity;
    }

    @Override
    public void onDataReceived(String data) {
        // Emptiness is checked before inserting, because afterwards the list is no longer empty if
        // any message arrived.
        boolean firstLoad = activity.messages.isEmpty();
        activity.messages.addAll(0, BeanParser.parseMessageFriends(data));
        activity.adapter.notifyDataSetChanged();
        activity.scrollToBottom();
        if (firstLoad) {
            activity.scheduleDelayedRefresh();
        }
    }
}
