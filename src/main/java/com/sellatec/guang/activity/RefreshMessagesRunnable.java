/*
 * Delayed task that asks for friend messages after the last one held. It sends that message's id,
 * or "0" when the thread is empty, through a new ApiClient on the activity's moreCallback.
 */
package com.sellatec.guang.activity;

import com.sellatec.guang.api.ApiClient;
import com.sellatec.guang.bean.Guang_SNS_MessageFriendBean;

class RefreshMessagesRunnable implements Runnable {

    final Guang_SNS_MessageDetailAct activity;

    RefreshMessagesRunnable(Guang_SNS_MessageDetailAct activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Nothing is sent once the activity is finishing.
        if (!activity.isFinishing()) {
            String last = "0";
            if (activity.messages.size() != 0) {
                last = ((Guang_SNS_MessageFriendBean) activity.messages.get(activity.messages.size() - 1)).getMsg_id();
            }
            activity.api = new ApiClient(activity, activity.moreCallback);
            activity.api.refreshFriendMessages(activity.friendUserCode, last);
        }
    }
}
