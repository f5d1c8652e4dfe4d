/*
 * Gives the article screen's list an adapter with no rows. getCount returns 0, so the list shows
 * only its header and footer views, and the other methods return placeholders that are never used
 * for drawing.
 */
package com.sellatec.guang.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * Adapter of the article list. The article sits in the list's header view and its collectors in
 * the footer view, so the list has no rows of its own.
 */
class FindArticleAdapter extends BaseAdapter {
	final Guang_GB_FindArticleAct activity;

	FindArticleAdapter(Guang_GB_FindArticleAct activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return 0;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return convertView;
	}
}
