/*
 * Click handler for a dynamic's avatar that opens the home page of that dynamic's author, using
 * the user code of the bean the row was bound with.
 */
package com.sellatec.guang.activity;

import android.view.View;

import com.sellatec.guang.bean.Guang_SNS_DynamicBean;
import com.sellatec.guang.util.AppUtils;

class AvatarClickListener3 implements View.OnClickListener {
    final DynamicListAdapter adapter;
    final Guang_SNS_DynamicBean bean;

    AvatarClickListener3(final DynamicListAdapter adapter, final Guang_SNS_DynamicBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        AppUtils.openUserHomePage(adapter.activity.getActivity(), bean.getUsercode());
    }
}
