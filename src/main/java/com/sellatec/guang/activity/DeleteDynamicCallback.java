package com.sellatec.guang.activity;

import android.app.Activity;

import com.sellatec.guang.bean.Guang_SNS_DynamicBean;
import com.sellatec.guang.api.ApiCallback;

import java.util.Iterator;

class DeleteDynamicCallback extends ApiCallback {

    final UserHomePageFragment fragment;

    DeleteDynamicCallback(UserHomePageFragment fragment, Activity activity) {
        super(activity);
        this.fragment = fragment;
    }

    @Override
    public void onDataReceived(String buffer) {
        // An Iterator allows entries to be removed during the walk without a
        // ConcurrentModificationException, and it removes all matches, not just the first.
        Iterator<Guang_SNS_DynamicBean> iterator = fragment.dynamicBeans.iterator();
        while (iterator.hasNext()) {
            Guang_SNS_DynamicBean bean = iterator.next();
            if (fragment.dynamicId.equals(bean.getDynamic_id())) {
                iterator.remove();
            }
        }
        fragment.adapter.notifyDataSetChanged();
    }
}
