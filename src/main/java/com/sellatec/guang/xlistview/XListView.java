/*
 * Builds its own refresh header and load footer in code and drives them from two inputs. Touch
 * moves change the header's layout height, and releasing it past headerHeight calls onRefresh. A
 * scroll that comes to rest on the last row, or a click on the footer, calls onLoadMore. The
 * refreshing, loading and noMore flags are shared by both paths, so a refresh and a load never
 * start together. A data-set observer on the adapter clears both states whenever the data changes.
 * setPullLoadEnable and setPullRefreshEnable must be given listeners, or the footer stays hidden
 * and touches are not tracked.
 */
package com.sellatec.guang.xlistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 下拉刷新、上拉加载更多的 ListView。
 * 刷新头部是它自己的第一个 header，所以列表位置要减去 getHeaderViewsCount()（至少为 1）。
 * 适配器数据变化时自动结束刷新和加载状态。
 */
public class XListView extends ListView implements AbsListView.OnScrollListener, View.OnClickListener {

	/** 手指移动距离与头部拉开高度之比 */
	private static final float OFFSET_RATIO = 1.8f;

	/**
	 * The caller's scroll listener; the list's own listener slot always holds this object, which
	 * forwards every event here.
	 */
	private OnScrollListener scrollListener;
	private OnLoadMoreListener loadMoreListener;
	private OnLoadMoreListener2 refreshListener;

	private LinearLayout headerContent;
	private TextView headerHint;
	private TextView headerTime;
	private ProgressBar headerProgress;
	/** 松手即刷新的高度 */
	private int headerHeight;

	private LinearLayout footerView;
	private LinearLayout footerContent;
	private TextView footerHint;
	private ProgressBar footerProgress;
	private boolean footerAdded = false;

	private boolean refreshing = false;
	private boolean loading = false;
	private boolean noMore = false;
	/**
	 * -1 means no gesture is being tracked; it is set on up or cancel and checked on the next
	 * move.
	 */
	private float lastY = -1;
	/** 这次手势拉开过刷新头部；这样的手势停下时不算滑到底 */
	private boolean headerPulled = false;

	private ListAdapter observedAdapter;
	/**
	 * Any data change or invalidation ends both states, so a caller finishes a refresh or load
	 * just by updating its adapter; both stop methods do nothing when their state is not active.
	 */
	private final DataSetObserver dataObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			stopRefresh();
			stopLoadMore();
		}

		@Override
		public void onInvalidated() {
			stopRefresh();
			stopLoadMore();
		}
	};

	public XListView(Context context) {
		super(context);
		init(context);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public XListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		super.setOnScrollListener(this);
		float density = context.getResources().getDisplayMetrics().density;
		// 60 dp rounded to whole pixels; at density 1.5 that is 90 + 0.5 = 90.5, which the cast
		// makes 90.
		headerHeight = (int) (60 * density + 0.5f);

		LinearLayout headerView = new LinearLayout(context);
		headerContent = new LinearLayout(context);
		headerContent.setOrientation(LinearLayout.VERTICAL);
		headerContent.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		headerProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
		headerProgress.setVisibility(View.GONE);
		headerHint = new TextView(context);
		headerHint.setTextColor(Color.GRAY);
		headerHint.setText("下拉刷新");
		headerTime = new TextView(context);
		headerTime.setTextColor(Color.GRAY);
		headerTime.setTextSize(12);
		headerContent.addView(headerProgress);
		headerContent.addView(headerHint);
		headerContent.addView(headerTime);
		// headerContent starts at height 0, so the header is invisible until pulled; bottom
		// gravity keeps the texts at its lower edge while it grows.
		headerView.addView(headerContent, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0));
		addHeaderView(headerView, null, false);

		footerView = new LinearLayout(context);
		footerContent = new LinearLayout(context);
		footerContent.setGravity(Gravity.CENTER);
		int padding = (int) (12 * density);
		footerContent.setPadding(0, padding, 0, padding);
		footerProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
		footerProgress.setVisibility(View.GONE);
		footerHint = new TextView(context);
		footerHint.setTextColor(Color.GRAY);
		footerContent.addView(footerProgress);
		footerContent.addView(footerHint);
		footerContent.setOnClickListener(this);
		footerView.addView(footerContent, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		// No load listener is set yet, so this only hides the footer content.
		updateFooter();
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// The footer is added only once however often the adapter changes, and always before
		// super.setAdapter, since older ListView versions accept footers only then.
		if (!footerAdded) {
			footerAdded = true;
			addFooterView(footerView, null, false);
		}
		// Unregistering the old adapter stops its changes from ending this list's states; a null
		// adapter leaves nothing observed.
		if (observedAdapter != null) {
			observedAdapter.unregisterDataSetObserver(dataObserver);
		}
		observedAdapter = adapter;
		if (adapter != null) {
			adapter.registerDataSetObserver(dataObserver);
		}
		super.setAdapter(adapter);
	}

	/**
	 * 开启上拉加载更多；null 关闭并隐藏底部
	 */
	public void setPullLoadEnable(OnLoadMoreListener listener) {
		// Both flags are reset, so enabling again always starts at "查看更多"; a null listener makes
		// updateFooter hide the footer content.
		loadMoreListener = listener;
		loading = false;
		noMore = false;
		updateFooter();
	}

	/**
	 * 开启下拉刷新；null 关闭
	 */
	public void setPullRefreshEnable(OnLoadMoreListener2 listener) {
		refreshListener = listener;
		if (listener == null) {
			stopRefresh();
		}
	}

	public void setRefreshTime(String time) {
		headerTime.setText("最近更新：" + time);
	}

	public void stopRefresh() {
		// Guarded because the observer calls this on every data change; when no refresh is
		// running, a partly pulled header is left alone.
		if (refreshing) {
			refreshing = false;
			headerProgress.setVisibility(View.GONE);
			headerHint.setText("下拉刷新");
			setVisibleHeight(0);
		}
	}

	public void stopLoadMore() {
		if (loading) {
			loading = false;
			updateFooter();
		}
	}

	/**
	 * 底部显示"正在加载"
	 */
	public void startLoading() {
		// Only the footer changes and onLoadMore is not called; if noMore is set, the footer still
		// reads "没有更多了", because updateFooter checks noMore first.
		loading = true;
		updateFooter();
	}

	/**
	 * 没有更多数据：底部显示"没有更多了"，不再加载
	 */
	public void disableLoadMore() {
		noMore = true;
		loading = false;
		updateFooter();
	}

	/**
	 * 还有数据可加载：恢复"查看更多"
	 */
	public void setMoreToLoad() {
		noMore = false;
		loading = false;
		updateFooter();
	}

	/**
	 * 隐藏底部，不再加载
	 */
	public void hideFooter() {
		// updateFooter is not called, so the footer stays hidden until setMoreToLoad,
		// disableLoadMore or setPullLoadEnable redraws it.
		noMore = true;
		loading = false;
		footerContent.setVisibility(View.GONE);
	}

	private void updateFooter() {
		// Order of checks: no listener hides the footer, then noMore wins over loading.
		if (loadMoreListener == null) {
			footerContent.setVisibility(View.GONE);
			return;
		}
		footerContent.setVisibility(View.VISIBLE);
		if (noMore) {
			footerProgress.setVisibility(View.GONE);
			footerHint.setText("没有更多了");
		} else if (loading) {
			footerProgress.setVisibility(View.VISIBLE);
			footerHint.setText("正在加载...");
		} else {
			footerProgress.setVisibility(View.GONE);
			footerHint.setText("查看更多");
		}
	}

	/**
	 * 调用一次 onLoadMore；加载中、刷新中、没有更多或未开启时不调用
	 */
	private void startLoadMore() {
		// Scroll-idle and footer clicks both arrive here, so the guard stops duplicate loads.
		// Because loading is set before the callback, a call back into this method from onLoadMore
		// returns at once.
		if (loadMoreListener == null || loading || noMore || refreshing) {
			return;
		}
		startLoading();
		loadMoreListener.onLoadMore();
	}

	private int getVisibleHeight() {
		// Reads the layout-params height, not the measured height, so it is the value last set by
		// setVisibleHeight even before a layout pass.
		return headerContent.getLayoutParams().height;
	}

	private void setVisibleHeight(int height) {
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) headerContent.getLayoutParams();
		// Negative heights are clamped, so pushing up past the closed header just keeps it at 0.
		lp.height = Math.max(0, height);
		headerContent.setLayoutParams(lp);
	}

	@Override
	public void onClick(View v) {
		startLoadMore();
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (refreshListener == null) {
			return super.onTouchEvent(ev);
		}
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getRawY();
			headerPulled = false;
			break;
		case MotionEvent.ACTION_MOVE:
			// The down event went elsewhere, so lastY is still the -1 left by the last release.
			if (lastY == -1) {
				// 按下时被子视图接走，从第一次移动算起
				lastY = ev.getRawY();
				headerPulled = false;
			}
			float deltaY = ev.getRawY() - lastY;
			lastY = ev.getRawY();
			// The header grows or shrinks only at the top of the list and when not refreshing, and
			// only if it is already open or the finger moves down; moving up while open shrinks
			// it. Example: a 90 px move adds 90 / 1.8 = 50 px, truncated on each event.
			if (!refreshing && getFirstVisiblePosition() == 0 && (getVisibleHeight() > 0 || deltaY > 0)) {
				headerPulled = true;
				setVisibleHeight(getVisibleHeight() + (int) (deltaY / OFFSET_RATIO));
				headerHint.setText(getVisibleHeight() > headerHeight ? "松开刷新数据" : "下拉刷新");
				// Pins the list to its first row, so the move opens the header instead of
				// scrolling the rows.
				setSelection(0);
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			lastY = -1;
			// While a refresh runs, a release leaves the header at headerHeight until stopRefresh.
			// Otherwise, with headerHeight 90, a release at 95 starts a refresh, and one at 90
			// collapses, because the test is strictly greater.
			if (!refreshing) {
				if (getFirstVisiblePosition() == 0 && getVisibleHeight() > headerHeight) {
					refreshing = true;
					headerProgress.setVisibility(View.VISIBLE);
					headerHint.setText("正在刷新...");
					setVisibleHeight(headerHeight);
					refreshListener.onRefresh();
				} else {
					setVisibleHeight(0);
				}
			}
			break;
		}
		// The event always reaches ListView as well, so normal scrolling and row clicks keep
		// working during a pull.
		return super.onTouchEvent(ev);
	}

	@Override
	public void setOnScrollListener(OnScrollListener l) {
		// Stored instead of passed to super, so AbsListView keeps reporting to this class, which
		// forwards the events.
		scrollListener = l;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollListener != null) {
			scrollListener.onScrollStateChanged(view, scrollState);
		}
		// 停在最后一项（底部）时加载更多
		if (scrollState == SCROLL_STATE_IDLE && !headerPulled && getCount() > 0
				&& getLastVisiblePosition() == getCount() - 1) {
			// With an adapter set, getCount includes the header and footer, so the last position
			// is the footer; getCount() > 0 fails when no adapter is set. headerPulled keeps a
			// pull-to-refresh on a short list, whose last row is already visible, from also
			// loading more.
			startLoadMore();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (scrollListener != null) {
			scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
	}
}
