/*
 * Click handler for a dynamic's comment area that opens the comment list for the dynamic id of the
 * bean the row was bound with when this listener was made.
 */
package com.sellatec.guang.activity;

import android.view.View;

import com.sellatec.guang.bean.Guang_SNS_DynamicBean;
import com.sellatec.guang.util.AppUtils;

class CommentClickListener implements View.OnClickListener {
    final DynamicListAdapter adapter;
    final Guang_SNS_DynamicBean bean;

    CommentClickListener(DynamicListAdapter adapter,
                         Guang_SNS_DynamicBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        AppUtils.openDynamicCommentList(adapter.activity.getActivity(),
                bean.getDynamic_id());
    }
}
