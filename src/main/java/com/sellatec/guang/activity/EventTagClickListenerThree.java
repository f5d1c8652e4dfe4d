/*
 * Handles a click on one event tag: it starts a tag search through a new ApiClient bound to
 * searchCallback, sets page back to 1, clears the results list, refreshes the adapter and copies
 * the tag name into the search box.
 */
package com.sellatec.guang.activity;

import android.view.View;

import com.sellatec.guang.api.ApiClient;
import com.sellatec.guang.bean.Guang_GB_EventTagBean;

class EventTagClickListenerThree implements View.OnClickListener {

    final Guang_GB_FindSearchAct activity;
    final int position;

    EventTagClickListenerThree(Guang_GB_FindSearchAct activity, int position) {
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
        // Using the name's length as the index places the cursor at the end of the inserted text.
        activity.searchEdit.setSelection(((Guang_GB_EventTagBean) activity.tags.get(position)).getName().length());
    }
}
