/*
 * Runs a tag search when a tag view is clicked. It finds the tag in the activity's tags list by
 * the stored position, saves its name and id as keyword and tagId, and requests page one of 20
 * results by tag id. It then empties the shown events and puts the tag name in the search box.
 */
package com.sellatec.guang.activity;

import android.view.View;

import com.sellatec.guang.api.ApiClient;
import com.sellatec.guang.bean.Guang_GB_EventTagBean;

class SearchTagClickListener implements View.OnClickListener {
    final Guang_GB_ActivitySearchAct owner;
    final int position;

    SearchTagClickListener(Guang_GB_ActivitySearchAct act, int p) {
        owner = act;
        position = p;
    }

    @Override
    public void onClick(View v) {
        // A new client is built for each tag search, and it uses the same result callback as
        // keyword searches.
        owner.searchRequest = new ApiClient(owner,
                owner.resultCallback);
        owner.pageNumber = 1;
        // The keyword is set to the tag name, so it matches the text written into the search box
        // below.
        owner.keyword = ((Guang_GB_EventTagBean) owner.tags.get(position))
                .getName();
        owner.tagId = ((Guang_GB_EventTagBean) owner.tags.get(position)).getId();
        owner.searchRequest.searchMerchantsByTag(
                ((Guang_GB_EventTagBean) owner.tags.get(
                        position)).getId(), owner.pageNumber + "",
                "20");
        owner.events.clear();
        owner.resultAdapter.notifyDataSetChanged();
        owner.searchInput.setText(((Guang_GB_EventTagBean) owner.tags
                .get(position)).getName());
        // This puts the cursor after the last character of the tag name, so a 4-character name
        // places it at index 4.
        owner.searchInput.setSelection(((Guang_GB_EventTagBean) owner.tags
                .get(position)).getName().length());
    }

}
