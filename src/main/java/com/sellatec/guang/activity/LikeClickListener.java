/*
 * Click handler for a dynamic's like area. It sends listDynamicLikes for the bean's dynamic id
 * through a new ApiClient built with the activity's newListener. It then leaves this row's like
 * count view, like icon and dynamic id in the activity's titleTab, topImage and sortMode fields.
 */
package com.sellatec.guang.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellatec.guang.bean.Guang_SNS_DynamicBean;
import com.sellatec.guang.api.ApiClient;

class LikeClickListener implements View.OnClickListener {
    final DynamicListAdapter adapter;
    final Guang_SNS_DynamicBean bean;
    final TextView likeCountView;
    final ImageView likeIcon;

    LikeClickListener(final DynamicListAdapter adapter,
                      final Guang_SNS_DynamicBean bean,
                      final TextView likeCountView,
                      final ImageView likeIcon) {
        this.adapter = adapter;
        this.bean = bean;
        this.likeCountView = likeCountView;
        this.likeIcon = likeIcon;
    }

    @Override
    public void onClick(View view) {

        // Each tap replaces the activity's shared request, and the stored row fields always hold
        // whichever row was tapped last.
        adapter.activity.request = new ApiClient(adapter.activity.getActivity(),
                adapter.activity.newListener);
        adapter.activity.request.listDynamicLikes(bean.getDynamic_id());

        adapter.activity.titleTab = likeCountView;
        adapter.activity.topImage = likeIcon;
        adapter.activity.sortMode = bean.getDynamic_id();
    }
}
