/*
 * Callback fired once per init when the overlay counts as scratched off.
 */
package com.sellatec.guang.view;

public interface RubbleCallback {
	/**擦除界面的回调函数*/
	public void onRubbleFinished();
}
