package com.sellatec.guang.activity;

import android.view.View;

class AboutMeNavListener implements View.OnClickListener {

    final AboutMeFragment fragment;

    AboutMeNavListener(AboutMeFragment fegment) {

        this.fragment = fegment;
    }

    /**
     * The header's left button only calls openMenu on the hosting activity.
     */
    @Override
    public void onClick(View v) {

        ((Guang_MainAct) fragment.getActivity()).openMenu();
    }
}
