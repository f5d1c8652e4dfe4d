/*
 * Send button handler for a message thread. Empty input shows a toast asking for reply content and
 * stops. Otherwise the text goes to the friend with the id of the last message held, or "0" for an
 * empty thread, through a new ApiClient on refreshCallback.
 */
package com.sellatec.guang.activity;

import android.view.View;

import com.lidroid.xutils.util.ToastUtils;
import com.sellatec.guang.api.ApiClient;
import com.sellatec.guang.bean.Guang_SNS_MessageFriendBean;
import com.sellatec.guang.util.StringUtils2;

class SendMessageClickListener implements View.OnClickListener {

    final Guang_SNS_MessageDetailAct activity;

    SendMessageClickListener(Guang_SNS_MessageDetailAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (StringUtils2.isEmpty(activity.contentEdit.getText().toString())) {
            ToastUtils.displayTextShort(activity, "请输入回复内容！");
            return;
        }
        String refMsgID = "0";
        if (activity.messages.size() != 0) {
            refMsgID = ((Guang_SNS_MessageFriendBean) activity.messages.get(activity.messages.size() - 1)).getMsg_id();
        }
        activity.api = new ApiClient(activity, activity.refreshCallback);
        activity.api.sendUserMessage(activity.friendUserCode, activity.contentEdit.getText().toString(), refMsgID);
    }
}
