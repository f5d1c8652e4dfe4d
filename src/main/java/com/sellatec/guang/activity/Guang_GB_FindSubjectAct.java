/*
 * Shows one subject's detail in a parallax list. onCreate first requests the subject by the
 * intent's "id" extra, then builds a list whose header holds a large image, a title, a description
 * and a row of invite, collect and share actions, with a footer below it. The callbacks made at
 * field time take the replies, and onClick ignores every tap except back while subjectBean is
 * still null. As the list scrolls, onScroll shifts and fades the header image. Once the header's
 * action row slides under the fixed top bar, it also swaps that row for the bar's own copies of
 * the buttons. Sharing goes through the base class's share helpers and share dialog.
 */
package com.sellatec.guang.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.system.text.ShortMessage;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.lidroid.xutils.util.LogUtils;
import com.sellatec.guang.R;
import com.sellatec.guang.bean.Guang_GB_FindSubjectBean;
import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.api.ApiClient;
import com.sellatec.guang.util.AppUtils;
import com.sellatec.guang.util.DisplayUtils;
import com.sellatec.guang.view.ParallaxScollListView;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;

public class Guang_GB_FindSubjectAct extends Guang_Base_FrameAct implements AbsListView.OnScrollListener,
        AdapterView.OnItemClickListener {

    ParallaxScollListView subjectListView;
    View footerView;
    SubjectMerchantAdapter subjectAdapter;
    /**
     * Handed to SubjectMerchantAdapter in initViews; onResume asks that adapter to refresh.
     */
    ArrayList subjectItems = new ArrayList<Guang_GB_FindSubjectBean>();
    TextView titleView, descView;

    Guang_GB_FindSubjectBean subjectBean;

    private LinearLayout topActionLayout, headerActionLayout;
    private ImageButton backButton, inviteButton, collectButton, shareButton;

    // 适配平行滚动效果
    ImageView parallaxImage;
    /**
     * Alpha last given to the header image, in the range 0 to 255, recomputed on every scroll
     * event.
     */
    private int imageAlpha;

    // 底部navigation部分
    TextView collectTextView, applyTextView;
    LinearLayout imageLayout;
    /**
     * Only compared against "1": any other value makes a collect tap send "1", so with this
     * default the first tap sends "1" and a "1" here makes it send "0".
     */
    String collectState = "0";

    /**
     * Reassigned for each request together with the callback that should get its reply, so it
     * holds only the most recent request.
     */
    ApiClient dataRequest;

    private ApiCallback fetchListener = new SubjectDetailCallback(this, this);

    private ApiCallback collectListener = new CollectToggleCallback2(this, this);

    ApiCallback loadListener = new CollectUsersCallback2(this, this);

    ApiCallback shareListener = new SubjectAvatarsCallback(this, this);

    /**
     * Inflates the layout and wires the top bar's four buttons. It then inflates the header and
     * footer and attaches them before setAdapter, which older ListView versions require. The
     * header's action views reuse the top bar's button ids, so onClick treats both copies of each
     * action the same way.
     */
    @SuppressWarnings("deprecation")
    private void initViews() {
        setContentView(R.layout.guang_gb_findsubject_act);

        topActionLayout = (LinearLayout) findViewById(R.id.camp_module_activity_layout_action);
        backButton = (ImageButton) findViewById(R.id.camp_activity_btn_back);
        inviteButton = (ImageButton) findViewById(R.id.camp_activity_btn_invite);
        collectButton = (ImageButton) findViewById(R.id.camp_activity_btn_collect);
        shareButton = (ImageButton) findViewById(R.id.camp_activity_btn_share);
        backButton.setOnClickListener(this);
        inviteButton.setOnClickListener(this);
        collectButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);

        subjectListView = (ParallaxScollListView) findViewById(R.id.guang_special_xlistview);
        subjectAdapter = new SubjectMerchantAdapter(this, subjectItems);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View headerView = inflater.inflate(R.layout.guang_gb_findsubject_header, null);
        titleView = (TextView) headerView.findViewById(R.id.guang_gb_tv_title);
        descView = (TextView) headerView.findViewById(R.id.guang_gb_tv_desc);
        headerActionLayout = (LinearLayout) headerView.findViewById(R.id.camp_module_activity_layout_action);
        headerView.findViewById(R.id.camp_activity_btn_invite).setOnClickListener(this);
        headerView.findViewById(R.id.camp_activity_btn_collect).setOnClickListener(this);
        headerView.findViewById(R.id.camp_activity_btn_share).setOnClickListener(this);
        headerView.findViewById(R.id.camp_activity_tv_share).setOnClickListener(this);
        headerView.findViewById(R.id.camp_activity_tv_invite).setOnClickListener(this);
        collectTextView = (TextView) headerView.findViewById(R.id.camp_activity_tv_collect);
        collectTextView.setOnClickListener(this);

        // 底部部分
        footerView = inflater.inflate(R.layout.camp_activity_group_footer, null);
        applyTextView = (TextView) footerView.findViewById(R.id.camp_activity_tv_apply);
        imageLayout = (LinearLayout) footerView.findViewById(R.id.camp_activity_layout_image);

        parallaxImage = (ImageView) headerView.findViewById(R.id.camp_activity_iv);
        parallaxImage.setOnClickListener(this);

        subjectListView.addHeaderView(headerView);
        subjectListView.addFooterView(footerView);
        subjectListView.setParallaxImageView(parallaxImage);
        subjectListView.setAdapter(subjectAdapter);
        subjectListView.setOnScrollListener(this);

    }

    /**
     * Starts the detail request for the intent's "id" extra, with the reply going to
     * fetchListener; if the extra is missing, getStringExtra yields null and that is what is sent.
     */
    private void loadSubjectData() {

        dataRequest = new ApiClient(this, fetchListener);
        dataRequest.getSubjectDetail(getIntent().getStringExtra("id"));
    }

    @Override
    public void onClick(View v) {
        // Every branch but back reads the subject, so until it has come only back is taken.
        if (subjectBean == null && v.getId() != R.id.camp_activity_btn_back) {
            return;
        }
        switch (v.getId()) {
            case R.id.camp_activity_btn_back:
                onBackPressed();
                break;
            case R.id.camp_activity_btn_invite:
            case R.id.camp_activity_tv_invite:
                // Invite shares a web page to WeChat friends with the formatted title, the fixed
                // article text, the page URL built from the subject's code, and its image path.
                shareWebPage(String.format(getResources().getString(R.string.guang_article_title), subjectBean.getTitle()),
                        getResources().getString(R.string.guang_article_text),
                        AppUtils.getSubjectUrl(this, subjectBean.getCode()),
                        AppUtils.buildFoodPicPath(this, subjectBean.getImg()), Wechat.NAME);
                break;
            case R.id.camp_activity_btn_collect:
            case R.id.camp_activity_tv_collect:
                // Reports the opposite of collectState for this subject's id; collectState itself
                // is not changed here.
                dataRequest = new ApiClient(this, collectListener);
                dataRequest.reportObjectAction("subject", subjectBean.getId(), "1".equals(collectState) ? "0"
                        : "1", "");
                break;

            case R.id.camp_activity_btn_share:
            case R.id.camp_activity_tv_share:
                // Opens the share dialog; each of the dialog ids handled below dismisses it before
                // acting.
                showShareDialogFull(this);
                break;
            case R.id.camp_activity_iv:
                // Opens the image viewer on the subject's image list, starting at position 0.
                AppUtils.showImages(this, 0, subjectBean.getImg_list());
                break;
            case R.id.guang_dialog_share_btn_cancel:
                shareDialog.dismiss();
                break;
            case R.id.guang_dialog_share_layout:
                shareDialog.dismiss();
                break;
            case R.id.guang_dialog_share_tv_wechat://微信
                shareDialog.dismiss();
                // Unlike invite, the dialog's WeChat and Moments options pass an empty
                // description.
                shareWebPage(String.format(getResources().getString(R.string.guang_article_title), subjectBean.getTitle()), "",
                        AppUtils.getSubjectUrl(this, subjectBean.getCode()),
                        AppUtils.buildFoodPicPath(this, subjectBean.getImg()), Wechat.NAME);
                break;
            case R.id.guang_dialog_share_tv_wechat_circle://微信朋友圈
                shareDialog.dismiss();
                shareWebPage(String.format(getResources().getString(R.string.guang_article_title), subjectBean.getTitle()), "",
                        AppUtils.getSubjectUrl(this, subjectBean.getCode()),
                        AppUtils.buildFoodPicPath(this, subjectBean.getImg()), WechatMoments.NAME);
                break;
            case R.id.guang_dialog_share_tv_sina://新浪微博
                shareDialog.dismiss();
                // Weibo and SMS go through shareToPlatform with one string: the formatted title
                // followed directly by the URL, with no separator.
                shareToPlatform(String.format(getResources().getString(R.string.guang_article_title), subjectBean.getTitle())+
                        AppUtils.getSubjectUrl(this, subjectBean.getCode()), SinaWeibo.NAME);
                break;
            case R.id.guang_dialog_share_tv_sms://短信
                shareDialog.dismiss();
                shareToPlatform(String.format(getResources().getString(R.string.guang_article_title), subjectBean.getTitle())+
                        AppUtils.getSubjectUrl(this, subjectBean.getCode()), ShortMessage.NAME);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The fullscreen flag is set on the window before super.onCreate and before initViews sets
        // the content view.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        hideHeader();
        setHeaderTitle(getResources().getString(R.string.guang_special_title));
        // The request goes out before initViews creates the views and the adapter.
        loadSubjectData();
        initViews();
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        LogUtils.i("int = " + position);
    }

    @Override
    protected void onPause() {
        super.onPause();
        TCAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        TCAgent.onResume(this);
        // Refreshes the list every time the activity comes back to the front.
        subjectAdapter.notifyDataSetChanged();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {
        int[] location = new int[2];
        if (parallaxImage != null) {
            parallaxImage.getLocationOnScreen(location);
            int[] headerLocation = new int[2];
            if (headerActionLayout != null) {
                headerActionLayout.getLocationOnScreen(headerLocation);
                // The threshold is the bottom of the fixed top bar on screen: status bar height
                // plus bar height. When the header's action row has its top above that line, the
                // row goes INVISIBLE, keeping its space so the list does not jump, and the bar's
                // invite, share and collect buttons appear; otherwise the reverse.
                int magicHeight = DisplayUtils.getStatusBarHeight() + topActionLayout.getHeight();
                if (headerLocation[1] < magicHeight) {
                    headerActionLayout.setVisibility(View.INVISIBLE);
                    inviteButton.setVisibility(View.VISIBLE);
                    shareButton.setVisibility(View.VISIBLE);
                    collectButton.setVisibility(View.VISIBLE);
                } else {
                    headerActionLayout.setVisibility(View.VISIBLE);
                    inviteButton.setVisibility(View.GONE);
                    shareButton.setVisibility(View.GONE);
                    collectButton.setVisibility(View.GONE);
                }
                // Offsets the image's content by its own on-screen y, which gives the parallax
                // shift.
                parallaxImage.scrollTo(0, location[1]);
                // The on-screen y is turned into a whole percent of 255 and then scaled back to
                // 255. For y = -100: 100/255*100 = 39.2, truncated to 39; 39*255/100 = 99; alpha =
                // 255 - 99 = 156. At y = -255 the alpha reaches 0.
                imageAlpha = 255 - (int) Math.abs(location[1] / 255f * 100f) * 255 / 100;
                // Abs makes positive y fade the image too; past ±255 the result is negative and is
                // clamped to 0.
                if (imageAlpha < 0) {
                    imageAlpha = 0;
                }
                parallaxImage.setAlpha(imageAlpha);
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Runs on every focus gain, not only the first one, each time with the same value.
            subjectListView.setViewsBounds(2.0D);
        }
    }

}
