/*
 * Sends a login with a caller-supplied user-agent string, username and password under
 * ih.user.auth.login; unlike MovieHandle.auth, it neither computes the agent nor adds uuid or
 * captcha.
 */
package com.ih.impl.handle;

import android.content.Context;

import com.ih.impl.base.CallBack;
import com.ih.impl.base.Handle;

import java.util.HashMap;
import java.util.Map;

public class UserHandle extends Handle {
    public UserHandle(Context context, CallBack callBack) {
        super(context, callBack);
    }
    
    public void login(String ua,String username,String password){
    	Map<String, String> params = new HashMap<String, String>();
    	params.put("ua", ua);
    	params.put("username", username);
    	params.put("password", password);
    	request("ih.user.auth.login",params);
    }
}
