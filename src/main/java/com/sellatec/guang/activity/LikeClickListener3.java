package com.sellatec.guang.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellatec.guang.bean.Guang_SNS_DynamicBean;
import com.sellatec.guang.api.ApiClient;

class LikeClickListener3 implements View.OnClickListener {

    final UserDynamicAdapter adapter;
    final Guang_SNS_DynamicBean bean;
    final TextView likeNumView;
    final ImageView likeIconView;

    LikeClickListener3(final UserDynamicAdapter adapter, final Guang_SNS_DynamicBean bean, final TextView likeNumView, final ImageView likeIconView) {
        this.adapter = adapter;
        this.bean = bean;
        this.likeNumView = likeNumView;
        this.likeIconView = likeIconView;
    }

    @Override
    public void onClick(View view) {
        // A new client is made on each click with the shared like callback, and it replaces
        // fragment.request.
        adapter.fragment.request = new ApiClient(adapter.fragment.getActivity(), adapter.fragment.likeCallback);
        adapter.fragment.request.listDynamicLikes(bean.getDynamic_id());
        adapter.fragment.loginAction = LoginRequestType.LOGIN_LIKE;
        // LikeDynamicCallback animates the views saved here. A later click on another row
        // overwrites them, together with dynamicId.
        adapter.fragment.likeNumView = likeNumView;
        adapter.fragment.likeIconView = likeIconView;
        adapter.fragment.dynamicId = bean.getDynamic_id();
    }
}
