/*
 * Integer codes for field layout kinds; UserInfoView reports USER_INFO from getType.
 */
package com.unionpay.mobile.android.widget.ui;

public interface LayoutType {
	Integer NORMAL = Integer.valueOf(0);
	Integer SELECTABLE = Integer.valueOf(1);
	Integer USER_INFO = Integer.valueOf(2);
	Integer EXTRA = Integer.valueOf(4);
}
