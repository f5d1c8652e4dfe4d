/*
 * Handles a message detail response by appending parsed messages to the end of the thread,
 * refreshing the adapter and scrolling down; the progress bar flag is passed to the base class.
 */
package com.sellatec.guang.activity;

import android.app.Activity;

import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.api.BeanParser;

import java.util.ArrayList;

class MessageRefreshCallback extends ApiCallback {

    final Guang_SNS_MessageDetailAct activity;

    MessageRefreshCallback(Guang_SNS_MessageDetailAct activity, Activity activity2, boolean showProgressBar) {
        super(activity2, showProgressBar);
        this.activity = activity;
    }

    @Override
    public void onDataReceived(String data) {
        ArrayList friends = BeanParser.parseMessageFriends(data);
        // An empty response skips the list update, but scheduleDelayedRefresh is still called on
        // every response.
        if (friends.size() != 0) {
            activity.messages.addAll(friends);
            activity.adapter.notifyDataSetChanged();
            activity.scrollToBottom();
        }
        activity.scheduleDelayedRefresh();
    }
}
