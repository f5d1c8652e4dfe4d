/*
 * Opens the message detail screen for the conversation tapped in the message list, using the user
 * code of the matching letter.
 */
package com.sellatec.guang.activity;

import android.view.View;
import android.widget.AdapterView;

import com.sellatec.guang.bean.Guang_SNS_MessageGetListBean;
import com.sellatec.guang.util.AppUtils;

class MessageItemClickListener implements AdapterView.OnItemClickListener {

    final Guang_SNS_MessageListAct activity;
    MessageItemClickListener(Guang_SNS_MessageListAct activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

        // The list position is one ahead of the letters index, so position 1 reads letters.get(0).
        AppUtils.openMessageDetail(activity, ((Guang_SNS_MessageGetListBean) activity.letters.get(position - 1)).getUsercode());
    }
}
