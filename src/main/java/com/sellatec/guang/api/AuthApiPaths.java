/*
 * Holds the method names for the SMS-code, password and registration calls; the fields are public
 * and not final.
 */
package com.sellatec.guang.api;

public class AuthApiPaths {
	public static String AUTH_GET_SMS_CODE		="ih.user.auth.getSmsAuthCode";//获取短信验证码
	public static String AUTH_CHECK_SMS_CODE	="ih.user.auth.checkSmsAuthCode";//校验短信验证码
	public static String AUTH_SET_PASSWORD	="ih.user.auth.setPasswordEx";//设置密码
	public static String AUTH_REGISTER	="ih.user.auth.register";//短信注册用户
}
