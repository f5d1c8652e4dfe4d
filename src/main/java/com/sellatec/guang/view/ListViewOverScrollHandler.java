/*
 * Resizes the list's view on touch-driven over-scroll while its height is at most maxHeight,
 * keeping the height between minHeight and maxHeight.
 */
package com.sellatec.guang.view;

class ListViewOverScrollHandler implements OverScrollCallback
{
	final ParallaxScollListView listView;

	ListViewOverScrollHandler(ParallaxScollListView listView)
	{
		this.listView = listView;
	}

	@Override
	public boolean onOverScroll(int deltaX, int deltaY, int scrollX,
			int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX,
			int maxOverScrollY, boolean isTouchEvent)
	{
		if (listView.view.getHeight() <= listView.maxHeight)
		{
			if (isTouchEvent)
			{
				if (deltaY < 0)// 下拉move
				{
					// A pull down (negative deltaY) grows the view by half the drag, capped at
					// maxHeight; for example height 300 and deltaY -40 give 320.
					if (listView.view.getHeight() - deltaY / 2 >= listView.minHeight)
					{
						listView.view.getLayoutParams().height = listView.view
								.getHeight()
								- deltaY
								/ 2 < listView.maxHeight ? listView.view
								.getHeight() - deltaY / 2
								: listView.maxHeight;
						listView.view.requestLayout();

					}
				} else
				{
					// A push up shrinks the view by the full delta, not below minHeight, and
					// returns true to report the over-scroll as handled.
					if (listView.view.getHeight() > listView.minHeight)
					{
						listView.view.getLayoutParams().height = listView.view
								.getHeight()
								- deltaY > listView.minHeight ? listView.view
								.getHeight() - deltaY : listView.minHeight;
						listView.view.requestLayout();

						return true;
					}
				}
			}
		}

		return false;
	}
}
