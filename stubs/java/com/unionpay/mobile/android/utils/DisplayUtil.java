// Stand-in for the UnionPay plug-in's utils.DisplayUtil: dp to pixel conversion by the screen
// density.
package com.unionpay.mobile.android.utils;

import android.content.Context;

public class DisplayUtil {
	public static int dp2px(Context context, float dp) {
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}
}
