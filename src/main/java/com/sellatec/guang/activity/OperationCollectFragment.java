/*
 * Shows the user's collected items in a pull-to-refresh list inside the main activity and opens
 * the matching detail screen when an item is tapped. Items are requested in pages of 20. Before
 * each request the fragment sets page and refreshing, and the callback reads refreshing to choose
 * between replacing and appending, then updates collects and the load-more state. The request
 * client is created only in loadCollects, so onRefresh and onLoadMore depend on it having run
 * first.
 */
package com.sellatec.guang.activity;

import android.view.View;
import android.widget.AdapterView;

import com.lidroid.xutils.util.ToastUtils;
import com.sellatec.guang.R;
import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.api.ApiClient;
import com.sellatec.guang.bean.Guang_GB_OperationCollectBean;
import com.sellatec.guang.bean.Guang_GB_OperationGetCollectBean;
import com.sellatec.guang.util.AppUtils;
import com.sellatec.guang.xlistview.OnLoadMoreListener;
import com.sellatec.guang.xlistview.OnLoadMoreListener2;
import com.sellatec.guang.xlistview.XListView;

import java.util.ArrayList;

public class OperationCollectFragment extends BaseImageFragment implements AdapterView.OnItemClickListener,
        OnLoadMoreListener, OnLoadMoreListener2
{
    XListView listView;
    
    OperationCollectFragmentAdapter adapter;
    
    ArrayList collects = new ArrayList();
    
    Guang_GB_OperationGetCollectBean collectResult;
    
    private ApiCallback callback;
    
    private ApiClient request;
    
    private int page = 1;
    
    /**
     * Read by the callback: true makes the next reply replace the list, false makes it append.
     */
    boolean refreshing = true;
    
    private void loadCollects()
    {
        // The client made here is kept and reused by onRefresh and onLoadMore, which call it again
        // instead of creating a new one.
        callback = new OperationCollectFragmentCallback(this, getActivity());
        request = new ApiClient(getActivity(), callback);
        request.listObjectsByType("", page + "", "20");
    }
    
    private void initList()
    {
        listView = (XListView) contentView.findViewById(R.id.guang_gb_operation_collect_xlistview);
        adapter = new OperationCollectFragmentAdapter(this, collects);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        listView.setPullLoadEnable(this);
        listView.setPullRefreshEnable(this);
    }
    
    @Override
    protected int getLayoutId()
    {
        return R.layout.guang_gb_operationcollectlist_act;
    }
    
    @Override
    protected void onContentCreated()
    {
        ((Guang_MainAct) getActivity()).setHeaderTitle(getResources().getString(R.string.guang_gb_operation_title));
        ((Guang_MainAct) getActivity()).showHeader();
        ((Guang_MainAct) getActivity()).setLeftListButton(new OperationCollectClickListener(this));
        ((Guang_MainAct) getActivity()).hideRightButton();
        
        // The callback uses adapter and listView, which initList sets just after this, so the
        // reply must not be handled before this method returns.
        loadCollects();
        initList();
    }
    
    @Override
    public void onRefresh()
    {
        listView.setRefreshTime("" + System.currentTimeMillis());
        // Going back to page 1 with refreshing set makes the callback clear the list before it
        // adds the reply.
        page = 1;
        refreshing = true;
        request.listObjectsByType("", page + "", "20");
    }
    
    @Override
    public void onLoadMore()
    {
        listView.startLoading();
        // page is private and only onRefresh sets it back to 1, so for example after pages 1 and 2
        // the next load asks for page 3 whatever the earlier replies held.
        page++;
        refreshing = false;
        request.listObjectsByType("", page + "", "20");
    }
    
    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id)
    {
        // position is shifted by one because of the list header
        Guang_GB_OperationCollectBean item = (Guang_GB_OperationCollectBean) collects.get(position - 1);
        // Dispatches on the item's type string: each of the four known types opens its own screen,
        // and any other type only shows a toast naming it.
        if ("merchant".equals(item.getType()))
            AppUtils.openMerchantDetailById(getActivity(), item.getId());
        else if ("article".equals(item.getType()))
            AppUtils.openFindArticle(getActivity(), item.getId());
        else if ("subject".equals(item.getType()))
            AppUtils.openFindSubject(getActivity(), item.getId());
        else if ("event".equals(item.getType()))
            AppUtils.openActivityDetail(getActivity(), item.getId());
        else
            ToastUtils.displayTextShort(getActivity(), "未知类型  - " + item.getType());
    }
}
