/*
 * Receives the silent login started during splash. When the reply's return_code is "0", it stores
 * the parsed user info as JSON plus its session id and user code in preferences, and also hands
 * the session id to SharedPreferencesUtil. Start, stop, progress, failure and onDataReceived are
 * empty overrides, so nothing in this class reacts to them.
 */
package com.sellatec.guang.activity;

import com.ih.impl.util.SharedPreferencesUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.util.SharedPreferencesUtils;
import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.api.BeanParser;
import com.sellatec.guang.bean.Guang_HttpJsonBean;
import com.sellatec.guang.bean.Guang_SNS_UserInfoBean;

/**
 * @ClassName: SplashLoginCallback
 * @Description: 启动中应用内登录操作
 */
class SplashLoginCallback extends ApiCallback {

    final Guang_Base_SplashAct splashAct;

    public SplashLoginCallback(Guang_Base_SplashAct splashAct) {
        super(splashAct, false);
        this.splashAct = splashAct;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStopped() {
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {
    }

    /**
     * onSuccess is overridden directly, so the reply is parsed here from responseInfo.result and
     * not through onDataReceived. Any return_code other than "0" leaves stored data untouched.
     */
    @Override
    public void onSuccess(ResponseInfo responseInfo) {
        Guang_HttpJsonBean jsonBean = BeanParser.parseHttpJson((String) responseInfo.result);
        if ("0".equals(jsonBean.getReturn_code())) {
            Guang_SNS_UserInfoBean userInfoBean = BeanParser.parseUserInfo(jsonBean.getData());
            SharedPreferencesUtils.setParam(splashAct,
                    "user_info", BeanParser.userInfoToJson(userInfoBean));
            SharedPreferencesUtils.setParam(splashAct, "sessionid",
                    userInfoBean.getSessionid());
            SharedPreferencesUtils.setParam(splashAct, "usercode",
                    userInfoBean.getUsercode());
            SharedPreferencesUtil.setSessionid(splashAct, userInfoBean.getSessionid());
        }
    }

    @Override
    public void onFailure(HttpException error, String msg) {
    }

    @Override
    public void onDataReceived(String info) {
    }
}
