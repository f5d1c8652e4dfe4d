/*
 * Click handler for one event tag on the search screen: it starts a fresh tag search through a new
 * ApiClient tied to searchCallback, resets page to 1, empties the shown results and puts the tag's
 * name into the search box.
 */
package com.sellatec.guang.activity;

import android.view.View;

import com.sellatec.guang.api.ApiClient;
import com.sellatec.guang.bean.Guang_GB_EventTagBean;

class EventTagClickListener4 implements View.OnClickListener {

    final Guang_GB_FindSearchAct activity;
    final int position;

    EventTagClickListener4(Guang_GB_FindSearchAct activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        activity.request = new ApiClient(activity, activity.searchCallback);
        activity.page = 1;
        //点击标签的结果
        activity.request.findByTag(((Guang_GB_EventTagBean) activity.tags.get(position)).getId(), "", "");
        activity.results.clear();
        activity.adapter.notifyDataSetChanged();
        activity.searchEdit.setText(((Guang_GB_EventTagBean) activity.tags.get(position)).getName());
        // A selection index equal to the name's length puts the cursor after the last character.
        activity.searchEdit.setSelection(((Guang_GB_EventTagBean) activity.tags.get(position)).getName().length());
    }
}
