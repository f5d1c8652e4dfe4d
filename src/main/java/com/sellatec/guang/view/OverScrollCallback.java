/*
 * Hook that receives over-scroll deltas and ranges and returns whether it handled them.
 */
package com.sellatec.guang.view;

interface OverScrollCallback
{

	boolean onOverScroll(int deltaX, int deltaY, int scrollX, int scrollY,
			int scrollRangeX, int scrollRangeY, int maxOverScrollX,
			int maxOverScrollY, boolean isTouchEvent);
}
