package com.sellatec.guang.activity;

import android.view.View;

/**
 * Forwards the click, with its view, to SearchButtonProcess.
 */
class SearchButtonClickListener4 implements android.view.View.OnClickListener {
    final RoutePlanDemo activity;
    @Override
    public void onClick(View v) {
        activity.SearchButtonProcess(v);
    }
    SearchButtonClickListener4(RoutePlanDemo demo) {
        super();
        activity = demo;
    }
}
