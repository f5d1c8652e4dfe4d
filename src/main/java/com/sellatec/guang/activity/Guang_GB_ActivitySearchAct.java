/*
 * Runs the search screen: a header with a text field and a grid of tappable hot tags, above a
 * paged list of result events. onCreate builds the views and sends the tag request through
 * searchRequest with tagCallback, and showTags lays the loaded tags out in wrapped rows. Later
 * pages come from onLoadMore, which rebuilds searchRequest with resultCallback and pages either a
 * tag search or a keyword search. events backs resultAdapter, and onItemClick maps a tapped row
 * back to it by subtracting the header count. Leaving through the back key or the cancel button
 * sets result code 101.
 */
package com.sellatec.guang.activity;

import android.annotation.TargetApi;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.lidroid.xutils.util.ToastUtils;
import com.sellatec.guang.R;
import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.api.ApiClient;
import com.sellatec.guang.bean.Guang_GB_EventBean;
import com.sellatec.guang.bean.Guang_GB_EventListBean;
import com.sellatec.guang.bean.Guang_GB_EventTagBean;
import com.sellatec.guang.util.AppUtils;
import com.sellatec.guang.util.StringUtils2;
import com.sellatec.guang.xlistview.OnLoadMoreListener;
import com.sellatec.guang.xlistview.XListView;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;

@TargetApi(11)
public class Guang_GB_ActivitySearchAct extends Guang_Base_FrameAct implements OnItemClickListener, OnLoadMoreListener {
    XListView resultList;
    SearchEventAdapter resultAdapter;

    TableLayout tagContainer;
    EditText searchInput;

    ApiClient searchRequest;
    ApiCallback resultCallback = new SearchEventCallback(this, this);

    Guang_GB_EventListBean eventListBean;
    /**
     * onLoadMore refuses to page while this is empty, even when tagId is set.
     */
    String keyword;
    /**
     * The tag of a tag search, null for a keyword search; load-more pages the search it began with.
     */
    String tagId;
    /**
     * Raw list that resultAdapter reads; onItemClick indexes it by list position minus the header
     * count.
     */
    ArrayList events = new ArrayList();

    // 搜索标签
    private ApiCallback tagCallback = new SearchTagCallback(this, this);
    /**
     * Tags drawn by showTags; each tag's click listener receives its index into this list.
     */
    ArrayList tags = new ArrayList();

    /**
     * Starts at 1, and onLoadMore increments it before sending, so the first load-more asks for
     * page 2.
     */
    int pageNumber = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        hideHeader();
        initViews();

        // 拉热门标签
        searchRequest = new ApiClient(this, tagCallback);
        searchRequest.getHomeFeed();
    }

    private void initViews() {
        setContentView(R.layout.guang_gb_activity_search_act);

        resultList = (XListView) findViewById(R.id.guang_gb_merchant_search_xlistview);
        resultAdapter = new SearchEventAdapter(this, events);
        resultList.addHeaderView(createHeader());
        resultList.setAdapter(resultAdapter);
        resultList.setOnItemClickListener(this);
    }

    private int[] tagColors = {R.color.s1, R.color.s2, R.color.s3, R.color.s4, R.color.s5, R.color.s6, R.color.s7, R.color.s8, R.color.s9, R.color.s10,
            R.color.s11, R.color.s12, R.color.s13, R.color.s14, R.color.s15, R.color.s1, R.color.s2, R.color.s3, R.color.s4, R.color.s5};

    /**
     * Lays tags out like wrapped text. Each TableRow a holds one horizontal LinearLayout b, and
     * widthLeft tracks the room left in the current row. It is package-visible and does not clear
     * tagContainer, so each call appends rows after any already there.
     */
    final void showTags() {
        TableRow a = new TableRow(this);
        LinearLayout b = new LinearLayout(this);

        // 屏幕剩余宽度
        int widthLeft = 0;
        // 行首标志
        boolean lineBegin = true;

        // Each pass builds a tag and its vertical divider, then either opens a new row or appends
        // to the current one, depending on widthLeft.
        for (int i = 0; i < tags.size(); i++) {
            TextView tag = new TextView(this);
            tag.setText(((Guang_GB_EventTagBean) tags.get(i)).getName());
            tag.setTextSize(16.0f);
            tag.setTextColor(getResources().getColor(R.color.black));
            tag.setGravity(Gravity.CENTER);

            // Each tag shrinks from 2.5x to its normal size about its own centre while fading in
            // over 500 ms.
            ScaleAnimation scaleAnima = new ScaleAnimation(2.5f, 1f, 2.5f, 1f, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnima.setInterpolator(AnimationUtils.loadInterpolator(Guang_GB_ActivitySearchAct.this, android.R.anim.accelerate_decelerate_interpolator));
            scaleAnima.setDuration(500);
            AlphaAnimation alphaAnima = new AlphaAnimation(0f, 1f);
            alphaAnima.setDuration(500);
            AnimationSet setAnima = new AnimationSet(true);
            setAnima.addAnimation(scaleAnima);
            setAnima.addAnimation(alphaAnima);
            // The start of each tag is staggered by 100 ms per index, so tag 0 starts at once and
            // tag 5 after 500 ms.
            setAnima.setStartOffset(i * 100);
            tag.startAnimation(setAnima);

            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            if (i == tags.size() - 1)
                ;

            // The tag width used below adds a fixed 60 to the measured text width, which equals
            // these left and right margins (15 + 15) plus the left and right padding (15 + 15).
            p.setMargins(15, 15, 15, 15);
            tag.setPadding(15, 15, 15, 15);
            tag.setLayoutParams(p);
            // 标签宽度
            int tagWidth = 45 + StringUtils2.measureWidth(tag) + 15;
            tag.setOnClickListener(new SearchTagClickListener(this, i));

            // 分割线
            View dividerVertical = new View(this);
            LinearLayout.LayoutParams dividerVerticalInfo = new LinearLayout.LayoutParams(1, -1);
            dividerVerticalInfo.setMargins(0, 20, 0, 20);
            dividerVertical.setLayoutParams(dividerVerticalInfo);
            dividerVertical.setBackgroundColor(getResources().getColor(R.color.layout_bg_gray_b));
            View dividerHorizontal = new View(this);
            LinearLayout.LayoutParams dividerHorizontalInfo = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
            dividerHorizontalInfo.setMargins(0, 5, 0, 5);
            dividerHorizontal.setLayoutParams(dividerHorizontalInfo);
            dividerHorizontal.setBackgroundColor(getResources().getColor(R.color.layout_bg_gray_b));

            // widthLeft starts at 0, so the first tag always takes this branch. That first pass
            // adds the initially created, still empty row to the container, and lineBegin
            // suppresses the divider after it. Example with screenWidthDip 360 and tags 120 wide:
            // tag0 opens a row with 300 left, then 180 after subtracting. tag1 fits (120 < 180),
            // leaving 60. tag2 sees 60 <= 120 and opens a new row.
            if (widthLeft <= tagWidth) {
                if (b != null && a != null) {
                    a.addView(b);
                    tagContainer.addView(a);
                    // From the second flushed row on, a horizontal divider follows each row added.
                    if (lineBegin)
                        lineBegin = false;
                    else
                        tagContainer.addView(dividerHorizontal);
                }
                // A fresh row's budget is the screen width minus 60.
                widthLeft = screenWidthDip - 60;
                a = new TableRow(this);
                b = new LinearLayout(this);
                b.addView(tag);
            } else {
                b.addView(tag);
            }

            // Every tag, including the last one in a row, is followed by a vertical divider.
            b.addView(dividerVertical);

            widthLeft -= tagWidth;
        }

        // Flushes the last row still being filled and closes the grid with a horizontal divider.
        if (b != null && a != null) {
            a.addView(b);
            tagContainer.addView(a);

            View dividerHorizontal = new View(this);
            LinearLayout.LayoutParams dividerHorizontalInfo = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
            dividerHorizontalInfo.setMargins(0, 5, 0, 5);
            dividerHorizontal.setLayoutParams(dividerHorizontalInfo);
            dividerHorizontal.setBackgroundColor(getResources().getColor(R.color.layout_bg_gray_b));
            tagContainer.addView(dividerHorizontal);

        }
    }

    // 头部
    private View createHeader() {
        // The header holds the search field, the buttons and the tag container. tagContainer is
        // assigned here, so showTags depends on this having run through initViews.
        View v = LayoutInflater.from(this).inflate(R.layout.guang_gb_activity_search_edit_tag, null);

        searchInput = (EditText) v.findViewById(R.id.guang_gb_search_et);
        tagContainer = (TableLayout) v.findViewById(R.id.hotlayout);
        v.findViewById(R.id.guang_gb_search_btn_cancel).setOnClickListener(this);
        // The cancel button and the field route to this activity's onClick; the search button uses
        // its own listener.
        v.findViewById(R.id.guang_gb_search_btn_search).setOnClickListener(new SearchButtonClickListener(this));

        // Makes the keyboard show a search action, which the editor action listener below handles.
        searchInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchInput.setInputType(InputType.TYPE_CLASS_TEXT);

        searchInput.setOnClickListener(this);
        searchInput.requestFocus();

        searchInput.addTextChangedListener(new SearchTextWatcher(this));

        // 监听软键盘的搜索键
        searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));

        return v;
    }

    @Override
    public void onLoadMore() {
        // The load indicator stops before any checks, so it never stays spinning when nothing is
        // sent.
        resultList.stopLoadMore();
        if (StringUtils2.isEmpty(keyword)) {
            ToastUtils.displayTextShort(this, "请输入搜索关键字");
        } else {
            // Replaces the tag client with one that delivers to resultCallback, and asks for 20
            // items per page.
            pageNumber++;
            searchRequest = new ApiClient(this, resultCallback);
            if (StringUtils2.isNotEmpty(tagId))
                searchRequest.searchMerchantsByTag(tagId, pageNumber + "", "20");
            else
                searchRequest.searchOrders(keyword, "", pageNumber + "", "20");
        }

    }

    @Override
    public void onClick(View v) {
        // The cancel button returns result 101, while the back icon finishes without setting a
        // result.
        switch (v.getId()) {
            case R.id.guang_icon_left_imagebtn:
                finish();
                break;
            case R.id.guang_gb_search_et:
                v.requestFocus();
                break;
            case R.id.guang_gb_search_btn_cancel:
                setResult(101);
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 点击的是头部
        if (position - resultList.getHeaderViewsCount() < 0) {
            return;
        }
        // Position 0 is the header, so the earlier return keeps the index into events at 0 or
        // above.
        Guang_GB_EventBean item = (Guang_GB_EventBean) events.get(position - resultList.getHeaderViewsCount());
        // Types other than the three matched here are ignored on tap.
        if ("common".equals(item.getType())) {
            AppUtils.openActivityDetail(this, item.getId());
        } else if ("_coupon".equals(item.getType())) {
            AppUtils.openLottery(this);
        } else if ("_badge".equals(item.getType())) {
            AppUtils.openCardList(this);
        }
    }

    // 监听返回按钮
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 监听返回键
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            // Returns false after finishing, so the back key is handled here and not passed to the
            // superclass.
            setResult(101);
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // TCAgent is told of each resume and pause so it can track time on this screen.
        TCAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        TCAgent.onPause(this);
    }
}
