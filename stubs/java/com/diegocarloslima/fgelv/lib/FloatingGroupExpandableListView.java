// Stand-in for the floating-group list library's FloatingGroupExpandableListView: an
// ExpandableListView that draws the header of the expanded group at the top over the list,
// pushed up by the next group's header, and takes a tap on it as a click on that group. The app's
// scroll listener gets every scroll; the floating-group listener is told of the floating header
// and how far it is pushed up.
package com.diegocarloslima.fgelv.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

/**
 * No switch for the floating header here; the library's view has setFloatingGroupEnabled.
 */
public class FloatingGroupExpandableListView extends ExpandableListView {
	public interface OnScrollFloatingGroupListener {
		/** scrollY: how far the floating header is pushed up by the next group's header. */
		void onScrollFloatingGroupListener(View floatingGroupView, int scrollY);
	}

	private WrapperExpandableListAdapter wrapperAdapter;
	private OnScrollListener onScrollListener;
	private OnScrollFloatingGroupListener onScrollFloatingGroupListener;
	private View floatingGroupView;
	private int floatingGroupPosition = -1;
	private int floatingGroupTop;
	private boolean touchOnFloatingGroup;
	private float touchDownX;
	private float touchDownY;

	public FloatingGroupExpandableListView(Context context) {
		super(context);
		init();
	}

	public FloatingGroupExpandableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public FloatingGroupExpandableListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		super.setOnScrollListener(new OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				if (onScrollListener != null) {
					onScrollListener.onScrollStateChanged(view, scrollState);
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
					int totalItemCount) {
				if (onScrollListener != null) {
					onScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
				}
				updateFloatingGroup();
				if (floatingGroupView != null && onScrollFloatingGroupListener != null) {
					onScrollFloatingGroupListener.onScrollFloatingGroupListener(floatingGroupView,
							getPaddingTop() - floatingGroupTop);
				}
				invalidate();
			}
		});
	}

	/**
	 * The library's view throws IllegalArgumentException for an adapter that is not a
	 * WrapperExpandableListAdapter; this stub takes it, keeps wrapperAdapter null and so never
	 * shows a floating header.
	 */
	@Override
	public void setAdapter(ExpandableListAdapter adapter) {
		wrapperAdapter = adapter instanceof WrapperExpandableListAdapter
				? (WrapperExpandableListAdapter) adapter : null;
		floatingGroupView = null;
		floatingGroupPosition = -1;
		super.setAdapter(adapter);
	}

	@Override
	public void setOnScrollListener(OnScrollListener listener) {
		onScrollListener = listener;
	}

	public void setOnScrollFloatingGroupListener(OnScrollFloatingGroupListener listener) {
		onScrollFloatingGroupListener = listener;
	}

	/** Finds the expanded group at the top and lays out its header for drawing over the list. */
	private void updateFloatingGroup() {
		int group = -1;
		if (wrapperAdapter != null && getChildCount() > 0) {
			long packed = getExpandableListPosition(getFirstVisiblePosition());
			if (packed != PACKED_POSITION_VALUE_NULL) {
				group = getPackedPositionGroup(packed);
			}
		}
		if (group < 0 || group >= wrapperAdapter.getGroupCount() || !isGroupExpanded(group)) {
			floatingGroupView = null;
			floatingGroupPosition = -1;
			return;
		}
		View reuse = group == floatingGroupPosition
				|| (floatingGroupPosition >= 0 && floatingGroupPosition < wrapperAdapter.getGroupCount()
				&& wrapperAdapter.getGroupType(floatingGroupPosition) == wrapperAdapter.getGroupType(group))
				? floatingGroupView : null;
		floatingGroupView = wrapperAdapter.getGroupView(group, true, reuse, this);
		floatingGroupPosition = group;
		int width = getWidth() - getPaddingLeft() - getPaddingRight();
		ViewGroup.LayoutParams params = floatingGroupView.getLayoutParams();
		int heightSpec = params != null && params.height > 0
				? MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY)
				: MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		floatingGroupView.measure(MeasureSpec.makeMeasureSpec(Math.max(width, 0), MeasureSpec.EXACTLY),
				heightSpec);
		int height = floatingGroupView.getMeasuredHeight();
		floatingGroupView.layout(0, 0, floatingGroupView.getMeasuredWidth(), height);
		// The next group's header pushes the floating one up as it reaches it.
		floatingGroupTop = getPaddingTop();
		if (group + 1 < wrapperAdapter.getGroupCount()) {
			int next = getFlatListPosition(getPackedPositionForGroup(group + 1));
			int index = next - getFirstVisiblePosition();
			if (index >= 0 && index < getChildCount()) {
				int nextTop = getChildAt(index).getTop();
				if (nextTop < getPaddingTop() + height) {
					floatingGroupTop = nextTop - height;
				}
			}
		}
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		updateFloatingGroup();
		if (floatingGroupView == null) {
			return;
		}
		int saved = canvas.save();
		canvas.clipRect(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(),
				getHeight() - getPaddingBottom());
		canvas.translate(getPaddingLeft(), floatingGroupTop);
		floatingGroupView.draw(canvas);
		canvas.restoreToCount(saved);
	}

	private boolean onFloatingGroup(MotionEvent event) {
		return floatingGroupView != null && event.getY() >= floatingGroupTop
				&& event.getY() < floatingGroupTop + floatingGroupView.getHeight();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			touchOnFloatingGroup = onFloatingGroup(event);
			touchDownX = event.getX();
			touchDownY = event.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
			if (Math.abs(event.getX() - touchDownX) > slop || Math.abs(event.getY() - touchDownY) > slop) {
				touchOnFloatingGroup = false;
			}
			break;
		case MotionEvent.ACTION_UP:
			if (touchOnFloatingGroup && onFloatingGroup(event)) {
				touchOnFloatingGroup = false;
				// The rows under the header do not get this tap.
				MotionEvent cancel = MotionEvent.obtain(event);
				cancel.setAction(MotionEvent.ACTION_CANCEL);
				super.dispatchTouchEvent(cancel);
				cancel.recycle();
				clickFloatingGroup();
				return true;
			}
			break;
		case MotionEvent.ACTION_CANCEL:
			touchOnFloatingGroup = false;
			break;
		}
		return super.dispatchTouchEvent(event);
	}

	/** A click on the floating header is a click on its group; a collapsed group is put on top. */
	private void clickFloatingGroup() {
		int group = floatingGroupPosition;
		int flat = getFlatListPosition(getPackedPositionForGroup(group));
		performItemClick(floatingGroupView, flat, wrapperAdapter.getGroupId(group));
		if (!isGroupExpanded(group)) {
			setSelectedGroup(group);
		}
	}
}
