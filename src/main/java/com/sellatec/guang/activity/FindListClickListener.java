/*
 * Handles clicks for the discovery fragment's header and for dialogs owned by the main activity,
 * switching on the clicked view's id. The market dialog buttons dismiss the share dialog and store
 * init_count. The comment button also opens the app store page for this package. The guide layout
 * dismisses the guide dialog and reruns the fragment's loader and view setup, and the remaining
 * ids open the city list, the find search or the side menu.
 */
package com.sellatec.guang.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lidroid.xutils.util.SharedPreferencesUtils;
import com.sellatec.guang.R;
import com.sellatec.guang.util.AppUtils;

// 发现列表页各按钮的点击监听
class FindListClickListener implements View.OnClickListener {
    final DistrictFindListFragment fragment;

    FindListClickListener(DistrictFindListFragment listFragment) {
        this.fragment = listFragment;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch(id) {
            case R.id.guang_dialog_market_btn_change:
                ((Guang_MainAct)this.fragment.getActivity()).shareDialog.dismiss();
                // The change button stores 1, while the comment and cancel buttons store 2.
                SharedPreferencesUtils.setParam(this.fragment.getActivity(), "init_count", Integer.valueOf(1));
                break;
            case R.id.guang_dialog_guide_layout:
                ((Guang_MainAct)this.fragment.getActivity()).guideDialog.dismiss();
                // The loader runs before the views here, in the same order as onCreateView.
                // Rerunning initViews builds a new adapter over the same items list.
                this.fragment.initLoader();
                this.fragment.initViews();
                break;
            case R.id.guang_gb_merchant_tv_map:
                AppUtils.openFindSearch(this.fragment.getActivity());
                break;
            case R.id.guang_gb_merchant_ib_back:
                ((Guang_MainAct)this.fragment.getActivity()).openMenu();
                break;
            case R.id.guang_dialog_market_btn_comment:
                ((Guang_MainAct)this.fragment.getActivity()).shareDialog.dismiss();
                SharedPreferencesUtils.setParam(this.fragment.getActivity(), "init_count", Integer.valueOf(2));
                Uri uri = Uri.parse("market://details?id=" + this.fragment.getActivity().getPackageName());
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                // NEW_TASK starts the store activity in its own task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.fragment.startActivity(intent);
                break;
            case R.id.tc_header_linearlayout_title:
                AppUtils.openCityList(this.fragment.getActivity());
                break;
            case R.id.guang_dialog_market_btn_cancel:
                ((Guang_MainAct)this.fragment.getActivity()).shareDialog.dismiss();
                SharedPreferencesUtils.setParam(this.fragment.getActivity(), "init_count", Integer.valueOf(2));
                break;
        }

    }
}
