/*
 * Handles a page of collecting users for an article. It joins their user codes into one
 * comma-separated string and requests full user info by those codes through the activity's
 * actionCallback. It then shows the total count, or removes the footer when the total is zero.
 */
package com.sellatec.guang.activity;

import android.app.Activity;
import android.widget.TextView;

import com.sellatec.guang.api.ApiClient;
import com.sellatec.guang.api.BeanParser;
import com.sellatec.guang.bean.Guang_GB_ColleactUserBean;
import com.sellatec.guang.bean.Guang_GB_GetColleactUserBean;
import com.sellatec.guang.util.StringUtils2;

import java.util.ArrayList;

// 收藏用户列表的回调
class CollectUsersCallback extends com.sellatec.guang.api.ApiCallback {
    final Guang_GB_FindArticleAct activity;

    CollectUsersCallback(Guang_GB_FindArticleAct articleAct, Activity context) {
        super(context);
        this.activity = articleAct;
    }

    @Override
    public void onDataReceived(String str) {
        Guang_GB_GetColleactUserBean bean = BeanParser.parseCollectUserPage(str);
        ArrayList users = bean.getUser_info();
        StringBuffer buffer = new StringBuffer();

        int i;
        // Commas go only between codes, so codes a, b and c become "a,b,c".
        for(i = 0; i < users.size(); ++i) {
            buffer.append(((Guang_GB_ColleactUserBean)users.get(i)).getUsercode());
            if (i != users.size() - 1) {
                buffer.append(",");
            }
        }

        String codes = buffer.toString();
        // An empty user list gives an empty string, which skips the follow-up request.
        if (StringUtils2.isNotEmpty(codes)) {
            // This replaces the activity's shared request field, which ArticleCallback also
            // reassigns.
            this.activity.request = new ApiClient(this.activity, this.activity.actionCallback);
            this.activity.request.listUsersByCode(codes);
        }

        // The total goes through Integer.parseInt, which throws NumberFormatException on a null or
        // non-numeric value. A zero total removes the footer that AvatarsCallback would make
        // clickable.
        if (Integer.parseInt(bean.getTotal()) != 0) {
            TextView applyText = this.activity.applyText;
            StringBuilder builder = new StringBuilder();
            // The label is the total followed by the collected-by-people suffix, for example
            // "12人收藏".
            builder.append(bean.getTotal()).append("人收藏");
            applyText.setText(builder.toString());
        } else {
            this.activity.listView.removeFooterView(this.activity.footerView);
        }
    }
}
