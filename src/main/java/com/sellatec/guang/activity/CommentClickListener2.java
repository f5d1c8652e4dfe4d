/*
 * Row click handler for a dynamic's comment area: it keeps the adapter and the dynamic that were
 * bound when the row was drawn, and opens that dynamic's comment list from the adapter's home page
 * activity.
 */
package com.sellatec.guang.activity;

import android.view.View;

import com.sellatec.guang.bean.Guang_SNS_DynamicBean;
import com.sellatec.guang.util.AppUtils;

class CommentClickListener2 implements View.OnClickListener {
    final DynamicListAdapter2 adapter;
    final Guang_SNS_DynamicBean dynamic;

    CommentClickListener2(DynamicListAdapter2 adapter,
            Guang_SNS_DynamicBean dynamic) {
        super();
        this.adapter = adapter;
        this.dynamic = dynamic;
    }

    public void onClick(View view) {
        AppUtils.openDynamicCommentList(this.adapter.activity,
                this.dynamic.getDynamic_id());
    }
}
