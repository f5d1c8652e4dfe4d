/*
 * When the finger lifts and the list's view is at least minHeight tall, animates it back to
 * minHeight over 300 ms.
 */
package com.sellatec.guang.view;

import android.view.MotionEvent;

class ListViewReleaseHandler implements TouchReleaseCallback
{
	final ParallaxScollListView listView;

	ListViewReleaseHandler(ParallaxScollListView listView)
	{
		this.listView = listView;
	}

	@Override
	public void onTouchUp(MotionEvent event)
	{
		// 收起动画
		if (event.getAction() == MotionEvent.ACTION_UP
				&& listView.minHeight - 1 < listView.view.getHeight())
		{
			HeightAnimation animation = new HeightAnimation(listView, listView.view,
					listView.minHeight);
			animation.setDuration(300);
			listView.view.startAnimation(animation);
		}
	}

}
