/*
 * On a tag click it builds a new ApiClient with searchCallback, resets page to 1, requests results
 * for the tag's id, empties the results shown and writes the tag's name into the search box.
 */
package com.sellatec.guang.activity;

import android.view.View;

import com.sellatec.guang.api.ApiClient;
import com.sellatec.guang.bean.Guang_GB_EventTagBean;

class EventTagClickListenerTwo implements View.OnClickListener {

    final Guang_GB_FindSearchAct activity;
    final int position;

    EventTagClickListenerTwo(Guang_GB_FindSearchAct activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        activity.request = new ApiClient(activity, activity.searchCallback);
        activity.page = 1;
        activity.request.findByTag(((Guang_GB_EventTagBean) activity.tags.get(position)).getId(), "", "");
        activity.results.clear();
        activity.adapter.notifyDataSetChanged();
        activity.searchEdit.setText(((Guang_GB_EventTagBean) activity.tags.get(position)).getName());
        // The cursor goes to the end of the name, since the index equals its length.
        activity.searchEdit.setSelection(((Guang_GB_EventTagBean) activity.tags.get(position)).getName().length());
    }
}
