/*
 * Handles a send-message response: parsed messages are appended to the end of the detail thread,
 * the adapter is refreshed, the list scrolls down and the input is emptied.
 */
package com.sellatec.guang.activity;

import android.app.Activity;

import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.api.BeanParser;

class MessageSendCallback extends ApiCallback {

    final Guang_SNS_MessageDetailAct activity;

    MessageSendCallback(Guang_SNS_MessageDetailAct activity, Activity activity2) {
        super(activity2);
        this.activity = activity;
    }

    @Override
    public void onDataReceived(String data) {
        activity.messages.addAll(BeanParser.parseMessageFriends(data));

        activity.adapter.notifyDataSetChanged();

        activity.scrollToBottom();

        // The typed text is cleared only after a response is handled.
        activity.contentEdit.setText("");
    }
}
