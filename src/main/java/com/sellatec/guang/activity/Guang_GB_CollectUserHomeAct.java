/*
 * Shows one user's collected items (merchants, articles, subjects, events) below a header with the
 * user's avatar and remark name. The user comes from the intent's "bean" extra. Each page is asked
 * for through dataRequest, 20 items at a time, keyed by the user's code, and the results go to
 * dataCallback, which holds collectItems for the adapter. Pull-to-refresh resets to page 1,
 * load-more advances the page, and a successful login re-sends the current page.
 */
package com.sellatec.guang.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.util.ToastUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sellatec.guang.R;
import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.api.ApiClient;
import com.sellatec.guang.bean.Guang_GB_OperationCollectBean;
import com.sellatec.guang.bean.Guang_GB_OperationGetCollectBean;
import com.sellatec.guang.bean.Guang_SNS_UserInfoBean;
import com.sellatec.guang.image.ImageDisplayOptions;
import com.sellatec.guang.util.AppUtils;
import com.sellatec.guang.xlistview.OnLoadMoreListener;
import com.sellatec.guang.xlistview.OnLoadMoreListener2;
import com.sellatec.guang.xlistview.XListView;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;

public class Guang_GB_CollectUserHomeAct extends Guang_Base_FrameAct implements OnItemClickListener, OnLoadMoreListener, OnLoadMoreListener2 {
    CollectAdapter resultAdapter;
    XListView resultList;

    Guang_GB_OperationGetCollectBean collectBean;

    private ApiClient dataRequest;
    /**
     * Both this activity and its context are handed to the callback.
     */
    private ApiCallback dataCallback = new CollectUserHomeCallback(this, this);
    ArrayList collectItems = new ArrayList();

    private Guang_SNS_UserInfoBean userInfo;

    /**
     * Shared by refresh, load-more and login retry; refresh resets it to 1 and load-more
     * increments it before sending.
     */
    private int pageNumber = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // There is no null check, so the intent must carry this extra or the next line fails.
        userInfo = (Guang_SNS_UserInfoBean) getIntent().getSerializableExtra("bean");
        setHeaderTitle(userInfo.getRemark_name());

        // The first request is sent before the views are built. The list and adapter are created
        // in initView right after, on the same call.
        loadData();
        initView();
    }

    private void loadData() {
        // This client is reused by refresh and load-more. onLoginSucceeded replaces it.
        dataRequest = new ApiClient(this, dataCallback);
        dataRequest.listObjectComments(userInfo.getUsercode(), "", pageNumber + "", "20");
    }

    boolean refreshing = false;

    private void initView() {
        setContentView(R.layout.guang_gb_operationcollectlist_act);
        resultList = (XListView) findViewById(R.id.guang_gb_operation_collect_xlistview);
        resultAdapter = new CollectAdapter(this, collectItems);

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View item_collectuser = inflater.inflate(R.layout.guang_gb_operationcollectuser_item, null);
        ImageView userIcon = (ImageView) item_collectuser.findViewById(R.id.guang_gb_operation_iv_merchant_avtar);
        TextView userName = (TextView) item_collectuser.findViewById(R.id.guang_gb_operation_tv_merchant_username);

        ImageLoader.getInstance().displayImage(userInfo.getAvatar_path(), userIcon, displayOptions, new ImageDisplayOptions());
        userName.setText(userInfo.getRemark_name());

        // The header takes list position 0, so onItemClick subtracts getHeaderViewsCount before
        // indexing collectItems.
        resultList.addHeaderView(item_collectuser);

        resultList.setAdapter(resultAdapter);
        resultList.setOnItemClickListener(this);

        // This activity receives both pull-to-load-more and pull-to-refresh events.
        resultList.setPullLoadEnable(this);
        resultList.setPullRefreshEnable(this);
    }

    @Override
    public void onRefresh() {
        // The refresh time shown is the raw millisecond count as a string.
        resultList.setRefreshTime(System.currentTimeMillis() + "");
        refreshing = true;
        // Restarting at page 1 means the next onLoadMore asks for page 2.
        pageNumber = 1;
        dataRequest.listObjectComments(userInfo.getUsercode(), "", pageNumber + "", "20");
    }

    @Override
    public void onLoadMore() {
        // The indicator stops before the request is sent.
        resultList.stopLoadMore();
        pageNumber++;
        dataRequest.listObjectComments(userInfo.getUsercode(), "", pageNumber + "", "20");

    }

    @Override
    protected void onLoginCancelled() {
        finish();
    }

    @Override
    protected void onLoginSucceeded() {
        // Re-sends whatever page pageNumber currently holds, through a new client bound to the
        // same callback.
        dataRequest = new ApiClient(this, dataCallback);
        dataRequest.listObjectComments(userInfo.getUsercode(), "", pageNumber + "", "20");
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps on the header (negative index) do nothing.
        if (position - resultList.getHeaderViewsCount() >= 0) {
            Guang_GB_OperationCollectBean bean = (Guang_GB_OperationCollectBean) collectItems.get(position - resultList.getHeaderViewsCount());
            if ("merchant".equals(bean.getType())) {
                AppUtils.openMerchantDetailById(this, bean.getId());
            } else if ("article".equals(bean.getType())) {
                AppUtils.openFindArticle(this, bean.getId());
            } else if ("subject".equals(bean.getType())) {
                AppUtils.openFindSubject(this, bean.getId());
            } else if ("event".equals(bean.getType())) {
                AppUtils.openActivityDetail(this, bean.getId());
            } else {
                // Any other type shows a short toast naming it, so a new server type is visible
                // but not opened.
                ToastUtils.displayTextShort(this, "未知类型  - " + bean.getType());
            }

        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        TCAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        TCAgent.onPause(this);
    }
}
