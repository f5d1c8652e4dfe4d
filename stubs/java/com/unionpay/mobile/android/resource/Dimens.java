// Stand-in for the UnionPay plug-in's resource.Dimens: the padding (px) and text sizes (sp) its
// widget pieces read.
package com.unionpay.mobile.android.resource;

public class Dimens {
	public static int padding = 10;
	public static float itemTextSize = 16f;
	public static float titleTextSize = 18f;
}
