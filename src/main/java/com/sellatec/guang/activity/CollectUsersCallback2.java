/*
 * Handles the page of users who collected a subject: it joins their usercodes into a comma list
 * and, when that list is not empty, fires a second request through the activity's shareListener to
 * fetch those users. It then shows the total collect count, or removes the list footer when the
 * total is zero.
 */
package com.sellatec.guang.activity;

import android.app.Activity;

import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.api.ApiClient;
import com.sellatec.guang.api.BeanParser;
import com.sellatec.guang.bean.Guang_GB_ColleactUserBean;
import com.sellatec.guang.bean.Guang_GB_GetColleactUserBean;
import com.sellatec.guang.util.StringUtils2;

import java.util.ArrayList;

class CollectUsersCallback2 extends ApiCallback {

    final Guang_GB_FindSubjectAct activity;

    CollectUsersCallback2(Guang_GB_FindSubjectAct a, Activity context) {
        super(context);
        this.activity = a;
    }

    @Override
    public void onDataReceived(String response) {

        Guang_GB_GetColleactUserBean bean = BeanParser.parseCollectUserPage(response);
        ArrayList<Guang_GB_ColleactUserBean> users = bean.getUser_info();
        // For usercodes a, b and c the loop builds "a,b,c"; no comma follows the last entry.
        StringBuffer userCodesBuffer = new StringBuffer();
        for (int i = 0; i < users.size(); i++) {
            userCodesBuffer.append(users.get(i).getUsercode());
            if (i != users.size() - 1) {
                userCodesBuffer.append(",");
            }
        }

        if (StringUtils2.isNotEmpty(userCodesBuffer.toString())) {
            activity.dataRequest = new ApiClient(activity, activity.shareListener);
            activity.dataRequest.listUsersByCode(userCodesBuffer.toString());
        }
        // getTotal must hold an integer string, because parseInt throws on anything else.
        if (Integer.parseInt(bean.getTotal()) != 0) {
            activity.applyTextView.setText(bean.getTotal() + "人收藏");
        } else {
            activity.subjectListView.removeFooterView(activity.footerView);
        }

    }
}
