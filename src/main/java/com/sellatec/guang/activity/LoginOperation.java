package com.sellatec.guang.activity;

/**
 * @ClassName: LoginOperation
 * @Description: 登录跳转目标
 */
enum LoginOperation {
	/**
	 * 登录请求列表
	 */
	LOGIN_GETLIST,
	/**
	 * 登录请求删除数据
	 */
	LOGIN_DELETE,
	/**
	 * 登入请求设置默认项
	 */
	LOGIN_SETDEFAULT,
}
