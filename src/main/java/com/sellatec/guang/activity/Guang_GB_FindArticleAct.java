/*
 * Shows one article full screen, in a list with a parallax header (title, image, web view and an
 * action row) and a footer. onCreate sets full screen, requests the article by the "id" intent
 * extra, then builds the views. onClick ignores every tap except back while the article field is
 * null. Once it is set, taps open the merchant, show the image, share to WeChat, Moments, Weibo or
 * SMS, or toggle the collect state through a second request. During scrolling, onScroll fades the
 * header image and swaps the header's action row for the fixed top-bar buttons once the row slides
 * under the bar.
 */
package com.sellatec.guang.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.system.text.ShortMessage;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.lidroid.xutils.util.LogUtils;
import com.sellatec.guang.R;
import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.api.ApiClient;
import com.sellatec.guang.bean.Guang_GB_FindArticleBean;
import com.sellatec.guang.util.AppUtils;
import com.sellatec.guang.util.DisplayUtils;
import com.sellatec.guang.view.ParallaxScollListView;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;

@SuppressLint("JavascriptInterface")
public class Guang_GB_FindArticleAct extends Guang_Base_FrameAct implements AbsListView.OnScrollListener,PlatformActionListener {


	WebView webView;
	ImageView headerImage;

	ParallaxScollListView listView;
	private FindArticleAdapter adapter;

	/**
	 * Collect state kept as a string: when it is "1", the next collect tap sends "0"; any other
	 * value, including the initial "0", makes it send "1".
	 */
	String collectFlag = "0";
	
	/**
	 * Opacity of the header image, from 0 to 255, recomputed on every scroll event.
	 */
	private int alpha;
	/**
	 * headerActionLayout is the action row inside the list header. actionLayout is the fixed bar
	 * above the list, and its height sets the point where the two rows swap.
	 */
	private LinearLayout headerActionLayout;
	private ImageButton btnShare, btnCollect, backBtn, inviteBtn;

	private LinearLayout actionLayout;

	/**
	 * Each request gets a new ApiClient bound to one of these callbacks, each built with this
	 * activity. The article load uses detailCallback and collect taps use collectCallback.
	 */
	private ApiCallback detailCallback = new ArticleCallback(
			this, this);
	private ApiCallback collectCallback = new CollectToggleCallback(this,this);
	ApiCallback loadCallback = new CollectUsersCallback(this, this);
	ApiCallback actionCallback = new AvatarsCallback(this, this);

	ApiClient request;
	View footerView;
	TextView applyText,titleText,collectText;
	LinearLayout enterLayout,imageLayout;

	/**
	 * Starts the article request, using the "id" intent extra.
	 * onCreate calls it before initViews, so the request goes out before any view exists.
	 */
	private void loadData() {


		request = new ApiClient(this, detailCallback);
		request.getArticle(getIntent().getStringExtra("id"));

	}

	private void initViews() {

		setContentView(R.layout.guang_gb_findarticle_act);

		actionLayout = (LinearLayout) findViewById(R.id.camp_module_activity_layout_action);
		backBtn = (ImageButton) findViewById(R.id.camp_activity_btn_back);
		inviteBtn = (ImageButton) findViewById(R.id.camp_activity_btn_invite);
		btnCollect = (ImageButton) findViewById(R.id.camp_activity_btn_collect);
		btnShare = (ImageButton) findViewById(R.id.camp_activity_btn_share);
		// The fixed bar's buttons and the header's buttons share the activity's onClick.
		backBtn.setOnClickListener(this);
		inviteBtn.setOnClickListener(this);
		btnCollect.setOnClickListener(this);
		btnShare.setOnClickListener(this);

		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View headerView = inflater.inflate(R.layout.guang_gb_findarticle_header, null);

		headerActionLayout = (LinearLayout) headerView.findViewById(R.id.camp_module_activity_layout_action);

		// The header repeats the invite, collect and share ids of the top bar and adds text labels
		// for them, so onClick handles a tap on either row by the same branch.
		headerView.findViewById(R.id.camp_activity_btn_invite).setOnClickListener(this);
		headerView.findViewById(R.id.camp_activity_btn_collect).setOnClickListener(this);
		headerView.findViewById(R.id.camp_activity_btn_share).setOnClickListener(this);
		headerView.findViewById(R.id.camp_activity_tv_invite).setOnClickListener(this);
		headerView.findViewById(R.id.camp_activity_tv_share).setOnClickListener(this);
		collectText = (TextView) headerView.findViewById(R.id.camp_activity_tv_collect);
		collectText.setOnClickListener(this);
		
		titleText = (TextView) headerView.findViewById(R.id.guang_gb_find_article_tv_title);
		headerImage = (ImageView) headerView.findViewById(R.id.guang_gb_find_article_iv_img);
		webView = (WebView) headerView.findViewById(R.id.guang_gb_find_article_webview);
		// enterLayout is looked up in the activity layout, not in the header view.
		enterLayout = (LinearLayout) findViewById(R.id.guang_gb_find_article_ll_enter);
		headerImage.setOnClickListener(this);
		enterLayout.setOnClickListener(this);

		LayoutInflater inflaters = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		footerView = inflaters.inflate(R.layout.camp_activity_group_footer,
				null);

		applyText = (TextView) footerView.findViewById(R.id.camp_activity_tv_apply);
		imageLayout = (LinearLayout) footerView.findViewById(R.id.camp_activity_layout_image);

		listView = (ParallaxScollListView) findViewById(R.id.guang_special_xlistview);
		// Header and footer are added before setAdapter, which ListView required on older platform
		// versions.
		listView.addHeaderView(headerView);
		listView.addFooterView(footerView);
		// headerImage drives the list's parallax and is also shifted and faded in onScroll.
		listView.setParallaxImageView(headerImage);
		adapter = new FindArticleAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnScrollListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// Every branch but back reads the article, so until it has come only back is taken.
		if (article == null && v.getId() != R.id.camp_activity_btn_back) {
			return;
		}

		// Only articles of type "dining" open a merchant page; for other types this tap does
		// nothing.
		if(v.getId()==R.id.guang_gb_find_article_ll_enter){			
			if("dining".equals(article.getType())){
				AppUtils.openMerchantDetailById(Guang_GB_FindArticleAct.this, article.getmMerchantInfoBean().getId());	
			}

		}else if(v.getId()==headerImage.getId()){
			
			// The single article image is shown as a one-item gallery opened at index 0.
			ArrayList<String>images=new ArrayList<>();
			images.add(article.getImg());
			AppUtils.showImages(this, 0, images);

		}else if (v.getId() == R.id.camp_activity_btn_invite
				|| v.getId() == R.id.camp_activity_tv_invite) {

			// The invite button shares straight to WeChat as a web page, the same call the
			// dialog's WeChat entry makes, but without opening the dialog.
			shareWebPage(String.format(getResources().getString(R.string.guang_article_title),article.getTitle()), getResources()
					.getString(R.string.guang_article_text), AppUtils.getArticleUrl(
					this, article.getName()), AppUtils.buildFoodPicPath(this,
					article.getImg()), Wechat.NAME);

		} else if (v.getId() == R.id.camp_activity_btn_share
				|| v.getId() == R.id.camp_activity_tv_share) {

			// The dialog's entries carry the ids handled by the branches below, so their taps come
			// back through this method.
			showShareDialogFull(this);

		} else if (v.getId()==R.id.guang_dialog_share_btn_cancel){
			// Cancel and taps on the dialog background only close the dialog.
			shareDialog.dismiss();
		}else if(v.getId()==R.id.guang_dialog_share_layout){
			shareDialog.dismiss();
		}else if (v.getId() == R.id.guang_dialog_share_tv_sms) {
			shareDialog.dismiss();
	
			// SMS and Weibo get plain text, so the formatted title, a comma, the fixed text and
			// the article URL are joined into one string.
			shareToPlatform(
					String.format(getResources().getString(
							R.string.guang_article_title),article.getTitle())
							+ ","
							+ getResources().getString( R.string.guang_article_text)
							+ AppUtils.getArticleUrl(this, article.getName()),
					ShortMessage.NAME);
	              
		} else if (v.getId() == R.id.guang_dialog_share_tv_sina) {
			shareDialog.dismiss();
	
			shareToPlatform(
					String.format(getResources().getString(R.string.guang_article_title),
							article.getTitle())
							+ ","
							+ getResources().getString(
									R.string.guang_article_text)
							+ AppUtils.getArticleUrl(this, article.getName()),
							SinaWeibo.NAME);
		} else if (v.getId() == R.id.guang_dialog_share_tv_wechat) {
			shareDialog.dismiss();
	
			shareWebPage(
					String.format(getResources().getString(R.string.guang_article_title),
							article.getTitle()),
					getResources().getString(R.string.guang_article_text),
					AppUtils.getArticleUrl(this, article.getName()),
					AppUtils.buildFoodPicPath(this,
							article.getImg()), Wechat.NAME);
		} else if (v.getId() == R.id.guang_dialog_share_tv_wechat_circle) {
			shareDialog.dismiss();
	
			shareWebPage(
					String.format(getResources().getString(R.string.guang_article_title),
							article.getTitle()),

					getResources().getString(R.string.guang_article_text),
					AppUtils.getArticleUrl(this, article.getName()),
					AppUtils.buildFoodPicPath(this,
							article.getImg()), WechatMoments.NAME);
		} else if (v.getId() == R.id.camp_activity_btn_collect
				|| v.getId() == R.id.camp_activity_tv_collect) {
			// Sends the opposite of the current flag; with collectFlag at "0" the request carries
			// "1".
			request = new ApiClient(this, collectCallback);
			request.reportObjectAction("article", article.getId(), "1".equals(collectFlag)?"0":"1", "");
		}else if (v.getId() == R.id.camp_activity_btn_back){
			onBackPressed();
		}
		
	}

	/**
	 * Stays null until the loaded article is stored; onClick checks it before any branch reads it.
	 */
	Guang_GB_FindArticleBean article;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		// The full-screen flag is set before super.onCreate and before any content view is
		// created.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		hideHeader();
		setHeaderTitle(getResources().getString(R.string.guang_advertorial_title));
		loadData();
		initViews();

	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// TCAgent's pause and resume calls are paired with the activity lifecycle.
		TCAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		TCAgent.onResume(this);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

		// Screen position of the header image; the y value turns negative once the image scrolls
		// above the top of the screen.
		int[] localtion = new int[2];
		if (headerImage != null) {

			headerImage.getLocationOnScreen(localtion);

			int[] actionLayoutLocation = new int[2];

			if (headerActionLayout != null) {

				headerActionLayout.getLocationOnScreen(actionLayoutLocation);

				int statubarHeight = DisplayUtils.getStatusBarHeight();
				// Swap threshold: for example, a bar 96 px high plus a 48 px status bar gives 144,
				// so the header row hides once its top is above y = 144.
				int secondH = actionLayout.getHeight() + statubarHeight;

				if (actionLayoutLocation[1] < secondH) {

					headerActionLayout.setVisibility(View.INVISIBLE);
					inviteBtn.setVisibility(View.VISIBLE);
					btnShare.setVisibility(View.VISIBLE);
					btnCollect.setVisibility(View.VISIBLE);

				} else {
					headerActionLayout.setVisibility(View.VISIBLE);
					inviteBtn.setVisibility(View.GONE);
					btnShare.setVisibility(View.GONE);
					btnCollect.setVisibility(View.GONE);
				}

				// Shifts the image content by its own screen y.
				headerImage.scrollTo(0, localtion[1]);
				// Fades linearly, reaching zero at about 255 px of offset in either direction. For
				// example, y = -51 gives abs(-0.2 * 100) = 20, 20 * 255 / 100 = 51, so alpha =
				// 204.
				alpha = 255 - (int) Math.abs(localtion[1] / 255f * 100) * 255
						/ 100;
				// Larger offsets overshoot: y = -300 gives 117 * 255 / 100 = 298, so alpha would
				// be -43 and is clamped to 0.
				if (alpha < 0) {
					alpha = 0;
				}

				headerImage.setAlpha(alpha);

				LogUtils.i("alpha = " + alpha + " imageH = "
						+ headerImage.getHeight() + " y = " + localtion[1]
						+ " statubarH = " + statubarHeight);
			}
		}

	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);

		// Runs every time the window regains focus and reapplies the parallax factor 2.0.
		if (hasFocus && listView != null)
			listView.setViewsBounds(2.0);// 这里是设置视差效果

	}

}
