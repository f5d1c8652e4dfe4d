package com.sellatec.guang.activity;

import android.content.DialogInterface;

import com.lidroid.xutils.util.SharedPreferencesUtils;
import com.lidroid.xutils.util.ToastUtils;
import com.sellatec.guang.util.AppUtils;

class LogoutConfirmListener implements DialogInterface.OnClickListener {

    final Guang_Sys_SettingAct activity;

    LogoutConfirmListener(Guang_Sys_SettingAct activity) {

        this.activity = activity;
    }

    /**
     * Writes empty strings over session id, account and password, then opens the main screen.
     * Which button was pressed is not checked.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {

        SharedPreferencesUtils.setParam(activity, "sessionid", "");
        SharedPreferencesUtils.setParam(activity, "account", "");
        SharedPreferencesUtils.setParam(activity, "password", "");

        ToastUtils.displayTextShort(activity, "退出登录成功");

        AppUtils.openMain(activity);
    }
}
