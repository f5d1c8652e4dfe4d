/*
 * Handles the splash screen's init reply. On success it caches the reply, copies config values
 * into preferences, reloads the splash picture when its URL changed, sends a version check and
 * logs in silently if credentials are saved. On failure it falls back to the cached reply, or,
 * when none exists, shows an alert saying the server cannot be reached.
 */
package com.sellatec.guang.activity;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.ih.impl.util.SharedPreferencesUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.util.AlertDialogUtils;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.util.SharedPreferencesUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.api.ApiClient;
import com.sellatec.guang.api.BeanParser;
import com.sellatec.guang.image.ImageDisplayOptions;
import com.sellatec.guang.util.AppUtils;
import com.sellatec.guang.util.StringUtils2;

/**
 * @ClassName: SplashInitCallback
 * @Description: 启动页初始化数据回调
 */
class SplashInitCallback extends ApiCallback {

    final Guang_Base_SplashAct splashAct;

    SplashInitCallback(Guang_Base_SplashAct splashAct, Activity activity,
                       boolean cancelable) {
        super(activity, cancelable);
        this.splashAct = splashAct;
    }

    @Override
    public void onDataReceived(String info) {
        // The raw reply is saved as init_info so that a later failed start can reuse its config.
        SharedPreferencesUtils.setParam(splashAct, "init_info", info);
        // init_count is incremented on both successful and cached starts. It reads as 0 when
        // unset, so the first increment stores 1.
        int count = (Integer) SharedPreferencesUtils.getParam(splashAct,
                "init_count", 0);
        count++;
        SharedPreferencesUtils.setParam(splashAct, "init_count", count);
        LogUtils.i(" init_count = " + count);

        // Each value is the getJsonString result for the key inside the reply's config value.
        // PAYCENTER_WAP_SUBMIT goes through a different preferences helper from the others.
        SharedPreferencesUtils.setParam(splashAct, "FOOD_DATABASE_PIC_PATH",
                BeanParser.getJsonString(BeanParser.getJsonString(info, "config"),
                        "FOOD_DATABASE_PIC_PATH"));
        SharedPreferencesUtils.setParam(splashAct, "BASE_SHARE_WAP_URL",
                BeanParser.getJsonString(BeanParser.getJsonString(info, "config"),
                        "BASE_SHARE_WAP_URL"));
        SharedPreferencesUtils.setParam(splashAct, "GUANG_CITY_SUPPORT",
                BeanParser.getJsonString(BeanParser.getJsonString(info, "config"),
                        "GUANG_CITY_SUPPORT"));

        SharedPreferencesUtils.setParam(splashAct, "SPLASH_PIC_URL",
                BeanParser.getJsonString(BeanParser.getJsonString(info, "config"),
                        "SPLASH_PIC_URL"));

        SharedPreferencesUtil.setString(splashAct, "PAYCENTER_WAP_SUBMIT",
                BeanParser.getJsonString(BeanParser.getJsonString(info, "config"),
                        "PAYCENTER_WAP_SUBMIT"));

        // The picture is reloaded into launchImage only when config's SPLASH_PIC_URL differs from
        // the screen's splashPicUrl.
        if (!splashAct.splashPicUrl.equals(BeanParser.getJsonString(BeanParser.getJsonString(info, "config"),
                "SPLASH_PIC_URL"))) {
            ImageLoader.getInstance().displayImage(BeanParser.getJsonString(BeanParser.getJsonString(info, "config"), "SPLASH_PIC_URL"), splashAct.launchImage, splashAct.displayOptions, new ImageDisplayOptions());
        }

        PackageInfo pi;
        try {
            // If the package lookup throws, state keeps its previous value, and the version check
            // still sends that value.
            pi = splashAct.getPackageManager().getPackageInfo(splashAct.getPackageName(),
                    0);
            splashAct.state = pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        splashAct.request = new ApiClient(splashAct, splashAct.splashCallback);
        splashAct.request.checkVersion((splashAct.state + ""));

        String userName = (String) SharedPreferencesUtils.getParam(splashAct,
                "account", "");
        String password = (String) SharedPreferencesUtils.getParam(splashAct,
                "password", "");

        // Silent login runs only when both the saved account and password are non-empty. The
        // password goes through AppUtils.sha1 first, and SplashLoginCallback handles the reply.
        if (StringUtils2.isNotEmpty(userName) && StringUtils2.isNotEmpty(password)) {
            new ApiClient(splashAct, new SplashLoginCallback(splashAct)).login(userName, AppUtils.sha1(password));
        }
    }

    @Override
    public void onFailure(HttpException e, String msg) {
        // onStopped is called on the base class directly. The progress dialog is then dismissed
        // here if one exists, and nothing is shown when the screen is already finishing.
        super.onStopped();
        if (!splashAct.isFinishing()) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            String info = (String) SharedPreferencesUtils.getParam(splashAct,
                    "init_info", "");
            // A blank init_info means no reply has been cached yet, so there is no config to fall
            // back on.
            if (StringUtils2.isBlank(info)) {
                AlertDialogUtils.displayAlert(splashAct, "提示", "无法与服务器通讯。请连接到移动数据网络或者wifi。", "确定");
            } else {
                int count = (Integer) SharedPreferencesUtils.getParam(splashAct,
                        "init_count", 0);
                count++;
                SharedPreferencesUtils.setParam(splashAct, "init_count", count);
                LogUtils.i(" init_count = " + count);

                // The fallback restores only FOOD_DATABASE_PIC_PATH and BASE_SHARE_WAP_URL from
                // the cached config. It skips the version check and login and goes straight to the
                // startup screen.
                SharedPreferencesUtils.setParam(splashAct,
                        "FOOD_DATABASE_PIC_PATH",
                        BeanParser.getJsonString(BeanParser.getJsonString(info, "config"),
                                "FOOD_DATABASE_PIC_PATH"));
                SharedPreferencesUtils.setParam(splashAct, "BASE_SHARE_WAP_URL",
                        BeanParser.getJsonString(BeanParser.getJsonString(info, "config"),
                                "BASE_SHARE_WAP_URL"));

                AppUtils.openStartup(splashAct);
                splashAct.finish();
            }
        }
    }
}
