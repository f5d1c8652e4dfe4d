/*
 * Replaces a view's layout params with RelativeLayout params that copy its size and set the given
 * left and top margins.
 */
package com.sellatec.guang.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class ViewUtils {
	public static void setMargins(View v, int l, int t) {
		ViewGroup.MarginLayoutParams mlp = new ViewGroup.MarginLayoutParams(v.getLayoutParams());
		mlp.setMargins(l, t, mlp.width + l, mlp.height + t);
		v.setLayoutParams(new RelativeLayout.LayoutParams(mlp));
	}
}
