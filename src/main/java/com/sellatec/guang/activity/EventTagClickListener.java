/*
 * Opens the district screen filtered by one event tag. On click it reads the tag at its index from
 * the search activity's tagList and passes the tag's id and name, with an empty district id.
 */
package com.sellatec.guang.activity;

import android.view.View;

import com.sellatec.guang.bean.Guang_GB_EventTagBean;
import com.sellatec.guang.util.AppUtils;

// 活动标签点击监听
class EventTagClickListener implements View.OnClickListener {
    final Guang_GB_DistrictSearchAct activity;
    /**
     * This is the tag's position in tagList, captured when the view was built. tagList must still
     * hold that entry at click time.
     */
    final int index;

    EventTagClickListener(Guang_GB_DistrictSearchAct searchAct, int position) {
        this.activity = searchAct;
        this.index = position;
    }

    @Override
    public void onClick(View view) {
        Guang_GB_DistrictSearchAct searchAct = this.activity;
        String id = ((Guang_GB_EventTagBean)this.activity.tagList.get(this.index)).getId();
        String name = ((Guang_GB_EventTagBean)this.activity.tagList.get(this.index)).getName();
        AppUtils.openDistrict(searchAct, "", id, name);
    }
}
