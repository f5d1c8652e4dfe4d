package com.sellatec.guang.activity;

import android.content.DialogInterface;

import com.sellatec.guang.api.ApiClient;

class DeleteConfirmListener implements DialogInterface.OnClickListener {

    final UserHomePageFragment fragment;

    DeleteConfirmListener(UserHomePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // dynamicId must already be set by the fragment's long-click handler before this runs.
        fragment.request = new ApiClient(fragment.getActivity(), fragment.deleteCallback);
        fragment.request.listDynamicPraises(fragment.dynamicId);
        fragment.loginAction = LoginRequestType.LOGIN_DELETE;
    }
}
