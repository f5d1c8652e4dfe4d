/*
 * Records which kind of address request the list activity started.
 */
package com.sellatec.guang.activity;

/**
 * 地址管理操作类型
 * 
 */
enum AddressRequestType {
	LOGIN_GETLIST, LOGIN_DELETE, LOGIN_SETDEFAULT
}
