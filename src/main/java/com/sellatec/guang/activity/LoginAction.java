/*
 * Values the home page listeners store in the activity's mode field to record which request was
 * started last.
 */
package com.sellatec.guang.activity;

enum LoginAction {
	LOGIN_HOMEPAGE,
	// 需要删除动态
	LOGIN_DELETE,
	/*需要喜欢动态*/
	LOGIN_LIKE;
}
