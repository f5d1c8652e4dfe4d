/*
 * Notified with the event when a finger lifts, so the implementer can react to the release.
 */
package com.sellatec.guang.view;

import android.view.MotionEvent;

interface TouchReleaseCallback
{
	void onTouchUp(MotionEvent event);
}
