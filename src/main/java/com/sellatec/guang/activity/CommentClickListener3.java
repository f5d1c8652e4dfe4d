package com.sellatec.guang.activity;

import android.view.View;

import com.sellatec.guang.bean.Guang_SNS_DynamicBean;
import com.sellatec.guang.util.AppUtils;

class CommentClickListener3 implements View.OnClickListener {

    final UserDynamicAdapter adapter;
    final Guang_SNS_DynamicBean bean;

    CommentClickListener3(final UserDynamicAdapter adapter, final Guang_SNS_DynamicBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        AppUtils.openDynamicCommentList(adapter.fragment.getActivity(), bean.getDynamic_id());
    }
}
