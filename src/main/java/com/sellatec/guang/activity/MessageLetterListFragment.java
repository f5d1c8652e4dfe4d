/*
 * Shows the user's message letters in an XListView with pull-to-refresh and load-more, fetched in
 * pages of 20 through listNotifications. onContentCreated sets up the Guang_MainAct header, sends
 * the first request and wires the list. Page, request and callback are kept so that refresh,
 * load-more and activity results reuse them.
 */
package com.sellatec.guang.activity;

import android.content.Intent;

import com.sellatec.guang.R;
import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.api.ApiClient;
import com.sellatec.guang.util.DateUtils;
import com.sellatec.guang.xlistview.OnLoadMoreListener;
import com.sellatec.guang.xlistview.OnLoadMoreListener2;
import com.sellatec.guang.xlistview.XListView;

import java.util.ArrayList;

public class MessageLetterListFragment extends BaseImageFragment implements OnLoadMoreListener, OnLoadMoreListener2 {

    boolean refreshing;
    private int page = 1;
    private ApiClient request;
    private ApiCallback callback;
    XListView listView;
    MessageListAdapter2 adapter;
    ArrayList letters = new ArrayList();

    @Override
    protected int getLayoutId() {
        return R.layout.fair_market_letter_list_act;
    }

    @Override
    protected void onContentCreated() {
        ((Guang_MainAct) getActivity()).showHeader();
        ((Guang_MainAct) getActivity()).setHeaderTitle("我的私信");
        ((Guang_MainAct) getActivity()).setLeftListButton(new MainActClickListener(this));
        ((Guang_MainAct) getActivity()).hideRightButton();

        loadLetters();
        setupListView();
    }

    /**
     * Creates the callback that onRefresh later reuses with a new ApiClient.
     */
    private void loadLetters() {
        callback = new MessageListCallback2(this,getActivity());
        request = new ApiClient(getActivity(), callback);
        request.listNotifications("" + page, "20");
    }

    private void setupListView() {

        adapter = new MessageListAdapter2(this, letters);
        listView = (XListView) contentView.findViewById(R.id.letter_listview);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new MessageItemClickListener2(this));
        listView.setPullLoadEnable(this);
        listView.setPullRefreshEnable(this);
    }

    @Override
    public void onRefresh() {
        // Refresh sets the flag, resets page to 1 and turns pull-to-load back on with this
        // fragment before asking for page 1.
        listView.setRefreshTime(DateUtils.now());
        refreshing = true;
        page = 1;
        listView.setPullLoadEnable(this);
        request = new ApiClient(getActivity(), callback);
        request.listNotifications("1", "20");
    }

    @Override
    public void onLoadMore() {
        // The loading indicator is stopped at once, not on the response; page then advances, so
        // the first load-more asks for page 2 on the last request object.
        listView.stopLoadMore();
        ++page;
        request.listNotifications("" + page, "20");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 clears the list and reloads it from page 1.
        switch (resultCode) {
            case 1:
                // Letters stay empty until the page-1 response is handled.
                letters.clear();
                page = 1;
                request.listNotifications("" + page, "20");
                break;
        }
    }

}
