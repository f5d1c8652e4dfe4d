package com.sellatec.guang.activity;

import android.app.Activity;

import com.lidroid.xutils.util.SharedPreferencesUtils;
import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.api.BeanParser;

class UserInfoSaveCallback extends ApiCallback {

    final Guang_SNS_UserInfoAct act;

    UserInfoSaveCallback(final Guang_SNS_UserInfoAct act, final Activity activity) {
        super(activity);
        this.act = act;
    }

    @Override
    public void onDataReceived(String buffer) {
        act.userInfo = BeanParser.parseUserInfo(buffer);
        // The preference copy is written before finish, so it already holds the new info when the
        // caller receives result 2.
        SharedPreferencesUtils.setParam(act, "user_info", BeanParser.userInfoToJson(act.userInfo));
        act.setResult(2);
        act.finish();
    }
}
