package com.ih.paywallet.act;

/**
 * 手势密码状态
 *
 */
enum MyWallet_LockPatternFragmentFromState{
	/**
	 * 设置
	 */
	STATE_SET,
	/**
	 * 确认
	 */
	STATE_CONFRIM,
	/**
	 * 错误
	 */
	STATE_ERROR,
	/**
	 * 输入
	 */
	STATE_INPUT
}
