package com.sellatec.guang.activity;

import android.content.DialogInterface;

import com.lidroid.xutils.util.SharedPreferencesUtils;
import com.lidroid.xutils.util.ToastUtils;
import com.sellatec.guang.util.AppUtils;

class LogoutConfirmListener implements DialogInterface.OnClickListener {

    /** The login's settings that the app and the wallet read: a logout blanks them all. */
    static final String[] SESSION_KEYS = { "sessionid", "usercode", "phone", "user_info", "account", "password",
            "sessionid_wallet", "totp_key", "deviceid" };

    final Guang_Sys_SettingAct activity;

    LogoutConfirmListener(Guang_Sys_SettingAct activity) {

        this.activity = activity;
    }

    /**
     * Writes empty strings over the session's settings, then opens the main screen.
     * Which button was pressed is not checked.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {

        for (String key : SESSION_KEYS) {
            SharedPreferencesUtils.setParam(activity, key, "");
        }

        ToastUtils.displayTextShort(activity, "退出登录成功");

        AppUtils.openMain(activity);
    }
}
