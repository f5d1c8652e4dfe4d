/*
 * Tests the card-select dialog opened from CardSelectExampleActivity's card field. The @Before
 * method opens the dialog with a click and keeps its content view, whose child 0 is the title and
 * child 1 the card list. Rows are built straight from the adapter, each with a mark view as child
 * 0 and a label as child 1. The first test picks a card by a row tap and by a selector handed to
 * ItemSelectListener. The second covers reset, cancel, collapsing on dismiss and the title link.
 */
package com.unionpay.mobile.android.widget.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.DataSetObserver;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The card-select dialog's list and its listeners, on the example screen. */
@RunWith(RobolectricTestRunner.class)
public class CardListAdapterTest {
	private CardSelectExampleActivity activity;
	private CardSelectDialog field;
	/**
	 * Positions the field reported to its select listener, in order; empty means nothing was
	 * reported.
	 */
	private final List<Integer> told = new ArrayList<Integer>();
	/**
	 * Expected background colours of a row's mark view, compared with ColorDrawable.getColor;
	 * assertRow uses 0 for "no mark", so neither constant may be 0.
	 */
	private static final int CHECKED = 0xFF2E9E44;
	private static final int EXPANDED = 0xFFF08C00;
	private Dialog dialog;
	private ViewGroup content;
	private ListView list;

	@Before
	public void openTheDialog() {
		activity = Robolectric.buildActivity(CardSelectExampleActivity.class).setup().get();
		field = activity.cardField;
		// The listener is set before the first click so that every pick is recorded.
		field.setOnCardSelectListener(position -> told.add(position));
		field.performClick();
		dialog = ShadowDialog.getLatestDialog();
		// Child 0 of the window's content frame is the dialog's own root view; the child indices
		// used below depend on its layout.
		content = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
		list = (ListView) content.getChildAt(1);
	}

	@Test
	public void listsTheCardsAndAPickSelectsOne() {
		assertTrue(dialog.isShowing());
		assertEquals("工商银行 储蓄卡 (6222)", fieldText());
		// Three rows: two cards and a last row for using another card.
		assertEquals(3, list.getCount());
		assertRow(0, "工商银行 储蓄卡 (6222)", CHECKED);
		assertRow(1, "招商银行 信用卡 (4392)", 0);
		// The third row's first child is its text, unlike card rows, whose first child is the
		// mark.
		assertEquals("使用其它银行卡", ((TextView) row(2).getChildAt(0)).getText().toString());

		// A tap on a row (ItemClickListener) selects it, tells the listener and closes the dialog.
		list.performItemClick(row(1), 1, 1);
		// The tap used position 1 and id 1; after it the dialog must be closed.
		assertFalse(dialog.isShowing());
		assertEquals(Arrays.asList(1), told);
		assertEquals("招商银行 信用卡 (4392)", fieldText());
		assertRow(0, "工商银行 储蓄卡 (6222)", 0);
		assertRow(1, "招商银行 信用卡 (4392)", CHECKED);

		// A pick handed to the dialog (ItemSelectListener), here from a selector row
		// (ItemTouchListener), selects the card and leaves the dialog open.
		field.performClick();
		// The row tap dismissed the dialog, so the field is clicked again before the next pick.
		ItemSelectorView selector = new ItemSelectorView(activity, new String[] { "6222", "4392" });
		// The selector's position goes to a new ItemSelectListener on the same field, called as if
		// the dialog's item at that position had been clicked.
		selector.setOnSelectListener(position -> new ItemSelectListener(field).onClick(dialog, position));
		// The selector's first child is its first entry, "6222", so position 0 is picked.
		selector.getChildAt(0).performClick();
		assertTrue(dialog.isShowing());
		// The second pick is reported after the first, giving [1, 0].
		assertEquals(Arrays.asList(1, 0), told);
		assertEquals("工商银行 储蓄卡 (6222)", fieldText());
		assertRow(0, "工商银行 储蓄卡 (6222)", CHECKED);
	}

	@Test
	public void cancelResetAndTheTitleLink() {
		// A one-element array, so the anonymous observer can change the count; each change
		// notification adds one.
		final int[] redraws = { 0 };
		list.getAdapter().registerDataSetObserver(new DataSetObserver() {
			@Override
			public void onChanged() {
				redraws[0]++;
			}
		});
		// In the expanded list every card marked "checked" carries the expanded mark.
		field.adapter.toggleExpanded();
		// The toggle and the reset together notify the observer once. Null is passed as the
		// clicked view, and the listeners here do not use it.
		new ResetClickListener(field).onClick(null);
		assertEquals(1, redraws[0]);
		// While the list is expanded, the checked card shows the EXPANDED colour instead of
		// CHECKED.
		assertRow(0, "工商银行 储蓄卡 (6222)", EXPANDED);
		assertRow(1, "招商银行 信用卡 (4392)", 0);

		new CancelClickListener(field).onClick(null);
		assertEquals(2, redraws[0]);
		// Cancel reports nothing to the listener and keeps the current card.
		assertTrue(told.isEmpty());
		assertEquals("工商银行 储蓄卡 (6222)", fieldText());

		// Closing the dialog collapses the list for the next opening.
		dialog.dismiss();
		// Running the looper lets the dismiss handling run; that collapses the list and notifies a
		// third time.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(field.adapter.isExpanded());
		assertEquals(3, redraws[0]);
		assertRow(0, "工商银行 储蓄卡 (6222)", CHECKED);

		// The title link (TitleLinkClickListener) goes to the screen's link listener.
		field.performClick();
		// The title is the content view's first child.
		TextView title = (TextView) content.getChildAt(0);
		assertEquals("选择银行卡", title.getText().toString());
		title.performClick();
		// The link listener starts an activity with the link as data and the title as EXTRA_TITLE;
		// the intent is taken from the activity's started queue.
		Intent opened = shadowOf(activity).getNextStartedActivity();
		assertEquals("https://pay.example/cards", opened.getDataString());
		assertEquals("选择银行卡", opened.getStringExtra(Intent.EXTRA_TITLE));
	}

	private String fieldText() {
		return ((TextView) field.getChildAt(0)).getText().toString();
	}

	private ViewGroup row(int position) {
		ListAdapter adapter = list.getAdapter();
		// Passing no convertView builds a fresh row each time, so it shows the adapter's current
		// state without a layout pass.
		return (ViewGroup) adapter.getView(position, null, list);
	}

	/** mark: the colour of the row's mark (the example's checked or expanded icon), 0 for none. */
	private void assertRow(int position, String label, int mark) {
		ViewGroup row = row(position);
		View markView = row.getChildAt(0);
		// Without a mark the mark view must be INVISIBLE, not GONE; with one it must be VISIBLE
		// with the given colour.
		assertEquals(mark != 0 ? View.VISIBLE : View.INVISIBLE, markView.getVisibility());
		if (mark != 0)
			assertEquals(mark, ((ColorDrawable) markView.getBackground()).getColor());
		assertEquals(label, ((TextView) row.getChildAt(1)).getText().toString());
	}
}
