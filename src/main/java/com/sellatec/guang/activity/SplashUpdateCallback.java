/*
 * Decides what the splash screen does after the version check reply, based on update_type, which
 * it stores in the screen's cancelFlag. It also stores version_code as prefKey and passes
 * version_desc and url to the update screen whenever one is opened.
 */
package com.sellatec.guang.activity;

import android.app.Activity;
import android.content.Intent;

import com.lidroid.xutils.util.AlertDialogUtils;
import com.lidroid.xutils.util.SharedPreferencesUtils;
import com.sellatec.guang.activity.update.AppUpdateAct;
import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.api.BeanParser;
import com.sellatec.guang.util.AppUtils;
import com.sellatec.guang.util.StringUtils2;

/**
 * @ClassName: SplashUpdateCallback
 * @Description: 启动页版本更新数据回调
 */
class SplashUpdateCallback extends ApiCallback {
    final Guang_Base_SplashAct splashAct;

    SplashUpdateCallback(Guang_Base_SplashAct splashAct, Activity activity,
                         boolean cancelable) {
        super(activity, cancelable);
        this.splashAct = splashAct;
    }

    @Override
    public void onDataReceived(String info) {
        splashAct.cancelFlag = BeanParser.getJsonString(info, "update_type");
        String content = BeanParser.getJsonString(info, "version_desc");
        String url = BeanParser.getJsonString(info, "url");
        splashAct.prefKey = BeanParser.getJsonString(info, "version_code");
        // Type "0" goes straight to startup. Type "1" opens the update screen only when no
        // preference is saved under the version code key, and goes to startup otherwise. Type "2"
        // always opens the update screen. Type "3" shows content in an alert whose button finishes
        // the splash screen. Any other value does nothing here.
        if ("0".equals(splashAct.cancelFlag)) {
            AppUtils.openStartup(splashAct);
            splashAct.finish();
        } else if ("1".equals(splashAct.cancelFlag)) {
            String prefValue = (String) SharedPreferencesUtils
                    .getParam(splashAct, splashAct.prefKey + "", "");
            if (StringUtils2.isBlank(prefValue)) {
                Intent intent = new Intent();
                intent.setClass(splashAct, AppUpdateAct.class);
                intent.putExtra("content", content);
                intent.putExtra("url", url);
                intent.putExtra("update_type", splashAct.cancelFlag);
                // The update screen is started for a result with request code 0, so the splash
                // screen's result handling decides what happens next.
                splashAct.startActivityForResult(intent, 0);
            } else {
                AppUtils.openStartup(splashAct);
                splashAct.finish();
            }
        } else if ("2".equals(splashAct.cancelFlag)) {
            Intent intent = new Intent();
            intent.setClass(splashAct, AppUpdateAct.class);
            intent.putExtra("content", content);
            intent.putExtra("url", url);
            intent.putExtra("update_type", splashAct.cancelFlag);
            splashAct.startActivityForResult(intent, 0);
        } else if ("3".equals(splashAct.cancelFlag)) {
            AlertDialogUtils.displayAlert(splashAct, "提示", content, "确定",
                    new SplashDialogClickListener(this));
        }
    }
}
