/*
 * Watches the find search box and resets the activity's search state only when the box becomes
 * empty.
 */
package com.sellatec.guang.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Search box of the find search: once the box is emptied, the results of the previous keyword are
 * cleared and paging starts over.
 */
class SearchTextWatcher2 implements TextWatcher {
	final Guang_GB_FindSearchAct owner;

	SearchTextWatcher2(Guang_GB_FindSearchAct act) {
		owner = act;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Typing and partial deletes do nothing. Only an empty box clears the keyword, the page
		// and the results, and the adapter is then notified so the list redraws empty.
		if (s.length() == 0) {
			owner.keyword = "";
			owner.page = 1;
			owner.results.clear();
			owner.adapter.notifyDataSetChanged();
		}
	}
}
