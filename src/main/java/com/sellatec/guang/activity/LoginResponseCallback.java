/*
 * Handles a successful login reply: it parses the user info and saves it, with its session, code,
 * wallet state and phone, to shared preferences. It also saves the account and password as typed,
 * then closes the login screen with result 10. The session id goes both to the xutils preference
 * helper and to SharedPreferencesUtil.
 */
package com.sellatec.guang.activity;

import android.app.Activity;

import com.ih.impl.util.SharedPreferencesUtil;
import com.lidroid.xutils.util.SharedPreferencesUtils;
import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.api.BeanParser;

class LoginResponseCallback extends ApiCallback {
	
	final Guang_Auth_LoginAct loginActivity;
	
	LoginResponseCallback(Guang_Auth_LoginAct activity, Activity ctx) {
		super(ctx);
		this.loginActivity = activity;
	}
	
	@Override
    public void onDataReceived(String data) {
        // The parsed bean is kept on the activity, and every stored value below is read from it.
        loginActivity.userInfo = BeanParser.parseUserInfo(data);
        SharedPreferencesUtils.setParam(loginActivity, "user_info", BeanParser.userInfoToJson(loginActivity.userInfo));
        SharedPreferencesUtils.setParam(loginActivity, "sessionid", loginActivity.userInfo.getSessionid());
        SharedPreferencesUtils.setParam(loginActivity, "usercode", loginActivity.userInfo.getUsercode());
        // the wallet's state as its own screens store it ("0" none, "1" opened, "2" offline password set)
        SharedPreferencesUtils.setParam(loginActivity, "is_open_paycard", loginActivity.userInfo.getIs_open_paycard());

		SharedPreferencesUtil.setSessionid(loginActivity, loginActivity.userInfo.getSessionid());
        // The phone is saved only when the remember box is checked; otherwise an empty string
        // overwrites any phone saved before.
        if (loginActivity.rememberCheckBox.isChecked()) {
        	SharedPreferencesUtils.setParam(loginActivity, "phone", loginActivity.userInfo.getPhone());
        } else {
        	SharedPreferencesUtils.setParam(loginActivity, "phone", "");
        }
        // Account and password come from the edit fields as typed, not from the reply.
        String phoneText = loginActivity.phoneEdit.getText().toString();// 获得手机号
        String passwordText = loginActivity.passwordEdit.getText().toString();// 获得密码
		SharedPreferencesUtils.setParam(loginActivity, "account", phoneText);
		SharedPreferencesUtils.setParam(loginActivity, "password", passwordText);
        loginActivity.setResult(10);
        loginActivity.finish();
	}
}
