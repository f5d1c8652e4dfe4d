/*
 * Merges a page of letters into the fragment's list: a pending refresh clears the list first, then
 * the parsed page is appended and the adapter refreshed.
 */
package com.sellatec.guang.activity;

import android.app.Activity;

import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.api.BeanParser;

class MessageListCallback2 extends ApiCallback {
    final MessageLetterListFragment fragment;

    MessageListCallback2(MessageLetterListFragment fragment, Activity activity) {
        super(activity);
        this.fragment=fragment;
    }

    @Override
    public void onDataReceived(String arg0) {
        if (fragment.refreshing) {
            fragment.refreshing = false;
            fragment.letters.clear();
        }

        int i = fragment.letters.size();
        fragment.letters.addAll(BeanParser.parseMessageList(arg0));
        fragment.adapter.notifyDataSetChanged();
        int j = fragment.letters.size();

        // Pull-to-load is passed null when fewer than 20 new letters arrived or the list holds
        // under 20. For example, 40 before and 60 after leaves it alone, while 40 before and 52
        // after triggers it.
        if ((fragment.letters.size() < 20) || (i == j) || (j - i < 20))
            fragment.listView.setPullLoadEnable(null);
    }

}
