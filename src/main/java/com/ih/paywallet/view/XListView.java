/*
 * Adapts the library's separate refresh and load-more listeners to a single IXListViewListener.
 * Each flag passes a fixed forwarding listener or null to the superclass.
 */
package com.ih.paywallet.view;

import android.content.Context;
import android.util.AttributeSet;

import com.sellatec.guang.xlistview.OnLoadMoreListener;
import com.sellatec.guang.xlistview.OnLoadMoreListener2;

/**
 * The app's pull-to-refresh / load-more list under the wallet's API: one IXListViewListener, and
 * refresh and load-more switched on and off by flags.
 */
public class XListView extends com.sellatec.guang.xlistview.XListView {

	private IXListViewListener mListener;

	/**
	 * Read mListener only when an event fires, so setXListViewListener can be called before or
	 * after the enable flags.
	 */
	private final OnLoadMoreListener2 refreshListener = new OnLoadMoreListener2() {
		@Override
		public void onRefresh() {
			// With no listener set, a pull is ignored.
			if (mListener != null) {
				mListener.onRefresh();
			}
		}
	};

	private final OnLoadMoreListener loadMoreListener = new OnLoadMoreListener() {
		@Override
		public void onLoadMore() {
			if (mListener != null) {
				mListener.onLoadMore();
			}
		}
	};

	public XListView(Context context) {
		super(context);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public XListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setXListViewListener(IXListViewListener listener) {
		mListener = listener;
	}

	public void setPullRefreshEnable(boolean enable) {
		// Passing null switches pull-to-refresh off in the superclass; true attaches the
		// forwarder.
		super.setPullRefreshEnable(enable ? refreshListener : null);
	}

	public void setPullLoadEnable(boolean enable) {
		// Same switch for load-more at the bottom of the list.
		super.setPullLoadEnable(enable ? loadMoreListener : null);
	}

	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}
}
