/*
 * Builds the parameters for the wallet's password and SMS-check calls and sends each one through a
 * single shared request path. Each public method fills a new map with the stored session id and
 * its own fields, hashing any passwords, then calls request. request reads the API base URL, signs
 * the map and runs a WalletHttpAsyncTask that reports to the callback given at construction.
 * Results arrive only through that callback, never as return values.
 */
package com.ih.paywallet.handler;

import android.app.Activity;

import com.ih.impl.base.HttpCallback;
import com.ih.impl.util.SharedPreferencesUtil;
import com.ih.impl.util.SignatureUtil;
import com.ih.paywallet.util.ActUtil;
import com.ih.paywallet.util.Constantparams;

import java.util.HashMap;

public class PasswordHandler { 
    private Activity mContext;
    private HttpCallback mCallback;
     
    public PasswordHandler(Activity conxt, HttpCallback callback){
        this.mContext = conxt;
        this.mCallback = callback;
    }
     
    /**
     * 检查 短信 验证码是否合法，查看服务下文档
     * @param token 检查的短信验证码的token， 验证码下发接口回调中的token参数 
     * @param auth_code  需要验证的短信验证码
     * */
    public void checkSmsAuthCode(String token, String auth_code){
        HashMap<String, String> pairs = new HashMap<String, String>();
        pairs.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
        pairs.put("token", token);
        pairs.put("auth_code", auth_code);
        request(Constantparams.method_checkSmsAuthCodeForWallet, pairs);
    }
     
    /**
     * 检查用户输入信息，是否与钱夹注册时的信息相同，查看服务端文档
     * @param orderid 交易编号
     * @param username 用户输入的校验用户名，例如:邮箱，手机号，用户名，el账号(潜规则)
     */
    public void checkUserInfo(String orderid, String username){
        HashMap<String, String> pairs = new HashMap<String, String>();
        pairs.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
        pairs.put("orderid", orderid);
        pairs.put("username", username);
        request(Constantparams.method_checkUserInfo, pairs);
    }
     
    /**
     * 修改远端登录密码接口
     * @param oldPassword
     * @param newPassword
     * */
    public void modifyAcountPassword(String oldPassword, String newPassword){
        HashMap<String, String> pairs = new HashMap<String, String>();
        pairs.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
        // Login passwords are hashed with ActUtil.digesPSW, while offline and payment passwords
        // use ActUtil.encryptForMD5, so the two kinds are hashed differently before sending.
        pairs.put("old_password", ActUtil.digesPSW(oldPassword));
        pairs.put("new_password", ActUtil.digesPSW(newPassword));
        request(Constantparams.method_modifyAcountPassword, pairs);
    }
     
    /**
     * 修改离线消费的密码，对应多一种锁定方式，离线密码锁定服务下
     * @param oldPassword 修改前的原始密码
     * @param newPassword 修改后的新密码
     */
    public void modifyOfflinePassword(String oldPassword, String newPassword){
        HashMap<String, String> pairs = new HashMap<String, String>();
        pairs.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
        pairs.put("off_pwd", ActUtil.encryptForMD5(oldPassword));
        pairs.put("new_off_pwd", ActUtil.encryptForMD5(newPassword));
        request(Constantparams.method_changeOffPassword, pairs);
    }
     
    /**
     * 修改在线消费支付密码
     * @param oldPassword 修改前的原始密码
     * @param newPassword 修改后的新密码
     */
    public void modifyOnlinePassword(String oldPassword, String newPassword){
        HashMap<String, String> pairs = new HashMap<String, String>();
        pairs.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
        pairs.put("pay_pwd", ActUtil.encryptForMD5(oldPassword));
        pairs.put("new_pay_pwd", ActUtil.encryptForMD5(newPassword));
        request(Constantparams.method_changePayPwd, pairs);
    }
     
    /**
     * http请求
     * */
    protected void request(String method, HashMap<String, String> pairs){
        String url = SharedPreferencesUtil.getString(mContext, "url_api");
        SignatureUtil.sign(mContext,url, method, pairs);
        new WalletHttpAsyncTask(mContext, mCallback).execute(url, method, pairs, "", false);
    }
     
    /**
     * 设置离线密码，这里的所有属性有相同意义的，通过不同方法进行说明一次
     * @param token 所有短信接口下发后的回调中的token参数，用于标识短信下发有效性匹配
     * @param password 所有密码设置的时候新密码 */
    public void setOffPassword(String password, String token){
        HashMap<String, String> pairs = new HashMap<String, String>();
        pairs.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
        pairs.put("password", ActUtil.encryptForMD5(password));
        pairs.put("token", token);
        request(Constantparams.method_setOffPassword, pairs);
    }
     
    /**
     * 设置在线支付密码
     * @param token 附注：短信验证码附带的token，为进行短信有效性验证
     * @param password 表示设置的在线消费密码 */
    public void setPayPassword(String password, String token){
        HashMap<String, String> pairs = new HashMap<String, String>();
        pairs.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
        pairs.put("pay_pwd", ActUtil.encryptForMD5(password));
        pairs.put("token", token);
        request(Constantparams.method_resetPayPwd, pairs);
    }
}
