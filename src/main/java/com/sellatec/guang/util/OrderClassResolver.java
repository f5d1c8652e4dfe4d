/*
 * Returns whatever XmlParse.getIntentPayAction reports for the activity, adding no logic of its
 * own.
 */
package com.sellatec.guang.util;

import android.app.Activity;

import com.ih.impl.xml.XmlParse;

/**
 * 找出支付界面的类名，订单交给它去付款
 */
public class OrderClassResolver {

	public static String resolveClassName(Activity activity) {
		return XmlParse.getIntentPayAction(activity);
	}
}
