package com.sellatec.guang.activity;

import android.view.View;

/**
 * Handler for the header's left button. The host activity must be a Guang_MainAct.
 */
class HomeTitleClickListener implements View.OnClickListener {

    final UserHomePageFragment fragment;

    HomeTitleClickListener(UserHomePageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ((Guang_MainAct) fragment.getActivity()).openMenu();
    }
}
