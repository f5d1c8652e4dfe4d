/*
 * Receives the new checked state when a drag changes a slip button.
 */
package com.sellatec.guang.view;

/**按钮状态改变事件*/
public  interface SlipStateListener {
	public abstract void onStateChanged(boolean checked);
}
