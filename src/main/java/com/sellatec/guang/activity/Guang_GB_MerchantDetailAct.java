/*
 * Shows one merchant's details in a full-screen list whose header holds the photo, name, hours,
 * phone, address, static map, activities and recommended goods. If the intent carries a "bean"
 * extra, initViews and bindMerchantInfo run at once. Otherwise a request by the "id" extra goes
 * out with loadCallback, and the screen is built only after that reply. Scrolling swaps between
 * two sets of action buttons and fades the photo. onClick handles every click, including the call
 * and share dialogs. currentState records the last request sent so that onLoginSucceeded can send
 * it again.
 */
package com.sellatec.guang.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.system.text.ShortMessage;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.util.ToastUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sellatec.guang.R;
import com.sellatec.guang.api.ApiClient;
import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.bean.Guang_GB_MerchantActivityInfoBean;
import com.sellatec.guang.bean.Guang_GB_MerchantExtmInfoBean;
import com.sellatec.guang.bean.Guang_GB_MerchantInfoBean;
import com.sellatec.guang.bean.Guang_GB_MerchantRecommendGoodsBean;
import com.sellatec.guang.image.ImageDisplayOptions;
import com.sellatec.guang.util.AppUtils;
import com.sellatec.guang.util.DisplayUtils;
import com.sellatec.guang.view.ParallaxScollListView;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 商户详情
 */

public class Guang_GB_MerchantDetailAct extends Guang_Base_FrameAct implements AbsListView.OnScrollListener,PlatformActionListener {

	/**
	 * Starts as an empty bean and is replaced by the "bean" extra in onCreate; bindMerchantInfo
	 * and every click branch read from it.
	 */
	Guang_GB_MerchantInfoBean merchantInfo = new Guang_GB_MerchantInfoBean();
	private ImageView merchantImage,mapImage;
	private ImageView telButton;
	private LinearLayout activityLayout,goodsLayout,goodsLayoutA,activityDetailLayout;
	private TextView merchantNameView, timeView, telView, addressView,orderView;
	private ImageButton backButton,inviteButton,shareButton,collectButton;
	private LinearLayout actionLayout,headerActionLayout,takeoutLayout,orderLayout,mealLayout,bookLayout;
	private int headerAlpha;
	private LayoutInflater inflater;
	
	private ApiClient merchantRequest;

	private ParallaxScollListView listView;
	/**
	 * Raw lists that bindMerchantInfo overwrites with the bean's own lists; only activityInfos is
	 * read afterwards, by addActivityViews.
	 */
	private ArrayList activityInfos = new ArrayList<Guang_GB_MerchantActivityInfoBean>();
	private ArrayList articleInfos = new ArrayList<Guang_GB_MerchantActivityInfoBean>();
	private Guang_GB_MerchantExtmInfoBean extmInfo;
	
	/**
	 * loadState and collectState are the two values currentState takes; it is 0 until onCreate
	 * sets it to loadState.
	 */
	private int loadState = 1;
	private int collectState = 2;
	private int currentState = 0;//当前请求操作状态
	
	/**
	 * Holds "1" when the merchant is collected; any other value counts as not collected in both
	 * the toggle request and the collectView label.
	 */
	String isCollected = "0";//是否收藏商户
	TextView collectView;
	
	/**
	 * Resends whichever request currentState names: a reload by the intent's "id", or the collect
	 * toggle, which sends "0" when isCollected is "1" and "1" otherwise.
	 */
	@Override
	protected void onLoginSucceeded() {
		if(currentState == loadState){
			merchantRequest = new ApiClient(this, loadCallback);
			merchantRequest.listMerchantsByLocation(getIntent().getStringExtra("id"),"");
		}else{
			merchantRequest = new ApiClient(this, collectCallback);
			merchantRequest.reportObjectAction("merchant", merchantInfo.getId(), "1".equals(isCollected)?"0":"1", "");
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The full-screen flag is set before super.onCreate, and so before any content view is
		// attached to the window.
		this.getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		hideHeader();
		setHeaderTitle(getResources().getString(R.string.guang_storedetail_title));
		
		inflater = LayoutInflater.from(this);
		// With a passed bean the screen is built immediately; without one no views exist until the
		// load callback returns.
		if(getIntent().hasExtra("bean")){
			merchantInfo = (Guang_GB_MerchantInfoBean) getIntent().getSerializableExtra("bean");
			initViews();
			bindMerchantInfo();
		}else{
			merchantRequest = new ApiClient(this, loadCallback);
			merchantRequest.listMerchantsByLocation(getIntent().getStringExtra("id"),"");
		}
		// Set after either branch, so a later onLoginSucceeded always reloads unless a collect
		// click has switched the state since.
		currentState = loadState;
	}


	/**
	 * 界面初始化
	 */
	final void initViews(){
		// Must run before bindMerchantInfo, which writes into the views found here.
		this.setContentView(R.layout.guang_gb_merchantdetail_act_new);
		actionLayout = (LinearLayout) findViewById(R.id.camp_module_activity_layout_action);
		takeoutLayout = (LinearLayout) findViewById(R.id.guang_gb_merchant_detail_ll_takeout);
		orderLayout = (LinearLayout) findViewById(R.id.guang_gb_merchant_detail_ll_order);
		mealLayout = (LinearLayout) findViewById(R.id.guang_gb_merchant_detail_ll_meal);
		bookLayout = (LinearLayout) findViewById(R.id.guang_gb_merchant_detail_ll_book);
		
		backButton = (ImageButton) findViewById(R.id.camp_activity_btn_back);
		inviteButton = (ImageButton) findViewById(R.id.camp_activity_btn_invite);
		collectButton = (ImageButton) findViewById(R.id.camp_activity_btn_collect);
		shareButton = (ImageButton) findViewById(R.id.camp_activity_btn_share);
		
		takeoutLayout.setOnClickListener(this);
		orderLayout.setOnClickListener(this);
		mealLayout.setOnClickListener(this);
		bookLayout.setOnClickListener(this);
		
		
		backButton.setOnClickListener(this);
		inviteButton.setOnClickListener(this);
		collectButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);
		 
		// The header is inflated without a parent because addHeaderView below attaches it to the
		// list. Its action row duplicates the top-bar invite, collect and share buttons, and
		// onScroll chooses which set is visible.
		View headerView = inflater.inflate(R.layout.guang_gb_merchantdetail_header, null);
		
		headerActionLayout = (LinearLayout) headerView.findViewById(R.id.camp_module_activity_layout_action);
		headerView.findViewById(R.id.camp_activity_btn_invite).setOnClickListener(this);
		headerView.findViewById(R.id.camp_activity_btn_collect).setOnClickListener(this);
		headerView.findViewById(R.id.camp_activity_btn_share).setOnClickListener(this);
		headerView.findViewById(R.id.camp_activity_tv_share).setOnClickListener(this);
		headerView.findViewById(R.id.camp_activity_tv_invite).setOnClickListener(this);
		collectView = (TextView) headerView.findViewById(R.id.camp_activity_tv_collect);
		collectView.setOnClickListener(this);
		merchantImage = (ImageView) headerView.findViewById(R.id.camp_activity_iv);
		merchantImage.setOnClickListener(this);
		mapImage = (ImageView) headerView.findViewById(R.id.guang_gb_merchant_detail_iv_map);
		merchantNameView = (TextView) headerView.findViewById(R.id.guang_gb_merchant_detail_tv_merchant_name);
		goodsLayout = (LinearLayout) headerView.findViewById(R.id.guang_gb_merchant_detail_ll_goods);
		goodsLayoutA = (LinearLayout) headerView.findViewById(R.id.guang_gb_merchant_detail_ll_goods_a);
		activityLayout = (LinearLayout) headerView.findViewById(R.id.guang_gb_merchant_detail_ll_activity);
		activityDetailLayout = (LinearLayout) headerView.findViewById(R.id.guang_gb_merchant_detail_ll_activity_detail);
		timeView = (TextView) headerView.findViewById(R.id.guang_gb_merchant_detail_tv_merchant_time);
		telView = (TextView) headerView.findViewById(R.id.guang_gb_merchant_detail_tv_merchant_tel);
		addressView = (TextView) headerView.findViewById(R.id.guang_gb_merchant_detail_tv_merchant_address);
		telButton = (ImageView) headerView.findViewById(R.id.guang_gb_merchant_detail_iv_merchant_tel);
		
		telButton.setOnClickListener(this);
		mapImage.setOnClickListener(this);
		addressView.setOnClickListener(this);
		// The header photo is also handed to the list as its parallax image. The adapter supplies
		// the rows below the header.
		listView = (ParallaxScollListView) findViewById(R.id.guang_special_xlistview);
		listView.addHeaderView(headerView);
		listView.setParallaxImageView(merchantImage);
		listView.setAdapter(new MerchantDetailAdapter(this) );
		listView.setOnScrollListener(this);
		
		orderView = (TextView) findViewById(R.id.guang_gb_merchant_detail_tv_order);
 
	}
	
	/**
	 * 填充商户信息
	 */
	final void bindMerchantInfo(){
		// Reads extmInfo and the lists from the bean before anything is shown, so extmInfo must be
		// non-null for the hours text below.
		extmInfo = merchantInfo.getmExtmInfoBean();
		activityInfos = merchantInfo.getmActivityInfoBeans();
		articleInfos = merchantInfo.getmArticleInfoBeans();
		isCollected = merchantInfo.getIs_collected();
		collectView.setText("1".equals(isCollected)?"取消收藏":"收藏");
		
		// The order buttons depend on three flags. has_menu "1" with is_meal or is_takeout "1"
		// shows only the flagged meal and takeout buttons. has_menu "1" with neither shows only
		// the plain order button. Any other has_menu hides all three. bookLayout is never changed
		// here.
		if("1".equals(merchantInfo.getHas_menu())){
			if("1".equals(merchantInfo.getIs_meal())||"1".equals(merchantInfo.getIs_takeout())){
				orderLayout.setVisibility(View.GONE);
				if("1".equals(merchantInfo.getIs_meal())){
					mealLayout.setVisibility(View.VISIBLE);
				}else{
					mealLayout.setVisibility(View.GONE);
				}
				if("1".equals(merchantInfo.getIs_takeout())){
					takeoutLayout.setVisibility(View.VISIBLE);
				}else{
					takeoutLayout.setVisibility(View.GONE);
				}
			}else{
				orderLayout.setVisibility(View.VISIBLE);
				mealLayout.setVisibility(View.GONE);
				takeoutLayout.setVisibility(View.GONE);
			}
		}else{
			orderLayout.setVisibility(View.GONE);
			mealLayout.setVisibility(View.GONE);
			takeoutLayout.setVisibility(View.GONE);
		}
		
		merchantNameView.setText(merchantInfo.getName());
		timeView.setText("营业时间：" + extmInfo.getBusiness_start() + "-"
				+ extmInfo.getBusiness_end());
		addressView.setText(merchantInfo.getAddress());
		telView.setText(merchantInfo.getLink_tel());
		// Only the first picture of img_list goes into the header; an empty list leaves the image
		// as the layout defines it.
		ArrayList array = merchantInfo.getImg_list();
		if(array.size() != 0){
			ImageLoader.getInstance().displayImage(AppUtils.buildFoodPicPath(this, (String) array.get(0)),
					merchantImage,displayOptions,new ImageDisplayOptions());
		} 
		
		// "point" holds longitude first, then latitude, as in "lng,lat". With fewer than two parts
		// no map is loaded.
		final String[] values = merchantInfo.getPoint().split(",");
		if(values.length >= 2){
			merchantInfo.setPoint_lng(values[0]);
			merchantInfo.setPoint_lat(values[1]);
			// Width is the screen width in dip capped at 1024. Height is 200dp in pixels, also
			// capped at 1024. The same coordinates serve as both the centre and the marker.
			String url = "http://api.map.baidu.com/staticimage?" 
		             + "width=" + (screenWidthDip<1024?screenWidthDip:1024)
		             + "&height=" + (DisplayUtils.dpToPx(200)<1024.0f?(int)DisplayUtils.dpToPx(200):1024)
		             + "&center=" + merchantInfo.getPoint_lng()+ "," +  merchantInfo.getPoint_lat()
		             + "&markers=" + merchantInfo.getPoint_lng()+ "," +  merchantInfo.getPoint_lat()
		             + "&zoom=18" 
					 + "&markerStyles=l,,0xFF0000"; 
			ImageLoader.getInstance().displayImage(url,
					mapImage,displayOptions,new ImageDisplayOptions());
		}


		addActivityViews();
		addGoodsViews();
		
	}
	
	
	/*
	 * 添加活动views
	 */
	private void addActivityViews() {
		// An empty list hides the whole activity section; otherwise one inflated row per activity
		// is appended to activityDetailLayout.
		if(activityInfos.size()==0){
			activityLayout.setVisibility(View.GONE);
		}else{
			for(int i =0;i<activityInfos.size();i++){
				View convertView = inflater.inflate(R.layout.guang_gb_merchantdetail_activity, null);
				TextView title = (TextView) convertView.findViewById(R.id.guang_gb_merchantdetail_activity_tv_title);
				TextView content = (TextView) convertView.findViewById(R.id.guang_gb_merchantdetail_activity_tv_content);
				// Titles appear only when there are two or more activities; a single activity
				// shows just its description.
				if(activityInfos.size()>1){
					title.setVisibility(View.VISIBLE);
				}else{
					title.setVisibility(View.GONE);
				}
				title.setText(((Guang_GB_MerchantActivityInfoBean)activityInfos.get(i)).getTitle());
				content.setText(((Guang_GB_MerchantActivityInfoBean)activityInfos.get(i)).getDesc());
				activityDetailLayout.addView(convertView);
			}
			
		}
	}

	/*
	 * 添加商品视图，每行两个商品
	 */
	private void addGoodsViews(){
		// A null or empty list hides goodsLayoutA; nothing is added to goodsLayout.
		ArrayList list = merchantInfo.getRecommend_goods();
		if(list == null || list.size() ==0){
			goodsLayoutA.setVisibility(View.GONE);
		}else{
			// This first inflation is replaced at i == 0 before it is used. It only keeps
			// convertView non-null.
			View convertView = inflater.inflate(R.layout.guang_gb_merchantdetail_goods, null);
			TextView goods_a = null;
			TextView goods_b = null;
			TextView goods_price = null;
			TextView goods_price_b = null;
			TextView goods_desc = null;
			TextView goods_desc_b = null;
			ImageView good_icon = null;
			ImageView good_icon_b = null;
			for(int i=0;i<list.size();i++){
				// Goods fill two-column rows. Even indexes inflate a new row and fill its left
				// cell; odd indexes fill the right cell of the same row and add it. For three
				// goods: row one gets items 0 and 1 and is added at i=1. Row two gets item 2 and
				// is added at i=2 because it is the last item.
				if(i%2 ==0){
					convertView =
							inflater.inflate(R.layout.guang_gb_merchantdetail_goods, null);
					goods_a = (TextView) convertView.findViewById(R.id.guang_gb_merchantdetail_article_tv_good_a);
					goods_b = (TextView) convertView.findViewById(R.id.guang_gb_merchantdetail_article_tv_good_b);
					goods_price = (TextView) convertView.findViewById(R.id.guang_gb_merchantdetail_tv_good_price);
					goods_price_b = (TextView) convertView.findViewById(R.id.guang_gb_merchantdetail_tv_good_price_b);
					goods_desc = (TextView) convertView.findViewById(R.id.guang_gb_merchantdetail_tv_good_desc);
					goods_desc_b = (TextView) convertView.findViewById(R.id.guang_gb_merchantdetail_tv_good_desc_b);
					good_icon = (ImageView) convertView.findViewById(R.id.guang_gb_merchantdetail_iv_good);
					good_icon_b = (ImageView) convertView.findViewById(R.id.guang_gb_merchantdetail_iv_good_b);
					
					goods_a.setText(((Guang_GB_MerchantRecommendGoodsBean)list.get(i)).getName());
					goods_price.setText("￥"+((Guang_GB_MerchantRecommendGoodsBean)list.get(i)).getPrice());
					goods_desc.setText(((Guang_GB_MerchantRecommendGoodsBean)list.get(i)).getDesc());
					ImageLoader.getInstance().displayImage(
							AppUtils.buildFoodPicPath(this, (((Guang_GB_MerchantRecommendGoodsBean)list.get(i)).getImg())),
							good_icon,displayOptions,new ImageDisplayOptions());
					// Closes a row that has only a left cell, which happens when the count is odd;
					// its right cell keeps the layout's own visibility.
					if(i == list.size()-1){
						goodsLayout.addView(convertView);
					}
				}else{
					
					goods_b.setText(((Guang_GB_MerchantRecommendGoodsBean)list.get(i)).getName());
					goods_price_b.setText("￥"+((Guang_GB_MerchantRecommendGoodsBean)list.get(i)).getPrice());
					goods_desc_b.setText(((Guang_GB_MerchantRecommendGoodsBean)list.get(i)).getDesc());
					ImageLoader.getInstance().displayImage(
							AppUtils.buildFoodPicPath(this, (((Guang_GB_MerchantRecommendGoodsBean)list.get(i)).getImg())),
							good_icon_b,displayOptions,new ImageDisplayOptions());
					// The right cell is made visible only when an odd index has filled it.
					convertView.findViewById(R.id.guang_gb_merchantdetail_article_layout_good_b).setVisibility(View.VISIBLE);
					goodsLayout.addView(convertView);
				}
				
			}
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

		// Both null checks cover scroll events that could arrive before initViews has assigned
		// these views.
		int merchantImagePositions[] = new int[2];
		if (merchantImage != null) {
			merchantImage.getLocationOnScreen(merchantImagePositions);
			int actionPositions[] = new int[2];
			if (headerActionLayout != null) {
				headerActionLayout.getLocationOnScreen(actionPositions);
				int top = DisplayUtils.getStatusBarHeight()
						+ actionLayout.getHeight();
				// Once the header's action row moves above the status bar plus the top action bar,
				// it is hidden and the top-bar buttons appear; scrolling back reverses this.
				if (actionPositions[1] < top) {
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
				// The photo is scrolled by its own on-screen y position, which drives the parallax
				// offset.
				merchantImage.scrollTo( 0, merchantImagePositions[1]);
				// 设置一个当前滚动距离作为alpha
				int currentAlph = (int) Math.abs((float) merchantImagePositions[1]
						/ 255*100);
				headerAlpha = 255 - (currentAlph*255/100);
				if (headerAlpha < 0) {
					headerAlpha = 0;
				}
				merchantImage.setAlpha(headerAlpha);
			}
		}

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// listView exists only after initViews, so when the merchant is still loading, a focus
		// change does nothing.
		if(hasFocus && listView!=null){
			listView.setViewsBounds(2);
		}
	}

	
	/**
	 * Both callbacks are created in field initializers, which run before onCreate, so onCreate and
	 * onLoginSucceeded can use them.
	 */
	private ApiCallback loadCallback = new MerchantDetailCallback(this, Guang_GB_MerchantDetailAct.this);
	
	private ApiCallback collectCallback = new CollectToggleCallback3(this,Guang_GB_MerchantDetailAct.this);

	@Override
	public void onClick(View v) {
		// Every branch below is a separate if on the clicked id; the ids are distinct, so one
		// click runs one branch.
		int curId = v.getId();
		if (curId == R.id.camp_activity_btn_invite
				|| curId == R.id.camp_activity_tv_invite) {
			// Invite shares the merchant page to the Wechat platform. It uses the formatted title,
			// the fixed merchant text, the merchant URL built from getCode, and the main image.
			String title = String.format(getResources().getString(R.string.guang_article_title), merchantInfo.getName());
			String content = getResources().getString(R.string.guang_merchant_text);
			String url = AppUtils.getMerchantUrl(this, merchantInfo.getCode());
			String imageUrl = AppUtils.buildFoodPicPath(this, merchantInfo.getImg());
			shareWebPage(title, content, url, imageUrl, Wechat.NAME);
		}
		
		if (curId == R.id.camp_activity_btn_share
				|| curId == R.id.camp_activity_tv_share) {
			showShareDialogFull(this);
		}
		
		if (curId == R.id.camp_activity_btn_collect
				|| curId == R.id.camp_activity_tv_collect) {
			// The state is switched to collectState so that onLoginSucceeded repeats the collect
			// toggle, not the load.
			merchantRequest = new ApiClient(this, collectCallback);
			merchantRequest.reportObjectAction("merchant", merchantInfo.getId(), "1".equals(isCollected)?"0":"1", "");
			currentState = collectState;
		}
		
		// The three ordering buttons open the same order screen; only the entry type set
		// beforehand differs: "menu", "order" or "takeout".
		if (curId == R.id.guang_gb_merchant_detail_ll_order) {
			merchantInfo.setEntry_type("menu");
			AppUtils.openMerchantOrder(this, merchantInfo);
		}
		
		if (curId == R.id.guang_gb_merchant_detail_ll_meal) {
			merchantInfo.setEntry_type("order");
			AppUtils.openMerchantOrder(this, merchantInfo);
		}
		
		if (curId == R.id.guang_gb_merchant_detail_ll_takeout) {
			merchantInfo.setEntry_type("takeout");
			AppUtils.openMerchantOrder(this, merchantInfo);
		}
		
		
		// The book button and the phone icon both open the call dialog for link_tel.
		if (curId == R.id.guang_gb_merchant_detail_ll_book) {
			showCallDialog(merchantInfo.getLink_tel(),this);
		}
		
		// The map image and the address both open route planning with this merchant as the only
		// entry. A "point" that does not split into at least two parts shows a toast instead.
		if (curId == R.id.guang_gb_merchant_detail_tv_merchant_address
				|| curId == R.id.guang_gb_merchant_detail_iv_map) {
			final String[] values = merchantInfo.getPoint().split(",");
			if(values.length < 2){
				 ToastUtils.displayTextShort(this, "获取不到经纬度");
			}else{
				merchantInfo.setPoint_lng(values[0]);
				merchantInfo.setPoint_lat(values[1]);
				ArrayList foodStore = new ArrayList<Guang_GB_MerchantInfoBean>();
				foodStore.add(merchantInfo);
				AppUtils.openRoutePlan(this,foodStore);
			}
		}

		if (curId == telButton.getId()) {
			showCallDialog(merchantInfo.getLink_tel(), this);
		}

		// These ids belong to the call dialog, whose clicks also come here. Tapping its background
		// or cancel closes it, and tapping the number closes it and dials.
		if (curId == R.id.guang_dialog_call_layout) {
				callTelDialog.dismiss();
		}

		if (curId == R.id.guang_dialog_call_num) {
			callTelDialog.dismiss();
			AppUtils.dial(this, merchantInfo.getLink_tel());
		}

		if (curId == R.id.guang_dialog_call_cancel) {
			callTelDialog.dismiss();
		}
		
		// Share dialog ids: tapping the background or cancel only closes the dialog, and each
		// platform entry closes it before sharing.
		if (curId == R.id.guang_dialog_share_layout) {
			shareDialog.dismiss();
		}

		if (curId == R.id.guang_dialog_share_btn_cancel) {
			shareDialog.dismiss();
		}
		
		// SMS and Sina Weibo get plain text: title, a comma, the merchant text and the URL joined
		// with no space before the URL.
		if (v.getId() == R.id.guang_dialog_share_tv_sms) {
			shareDialog.dismiss();
			String title = String.format(getResources().getString(R.string.guang_article_title), merchantInfo.getName());
			String content = getResources().getString(R.string.guang_merchant_text);
			String url = AppUtils.getMerchantUrl(this, merchantInfo.getCode());
			shareToPlatform(title +","+ content+ url, ShortMessage.NAME);
		}

		if (v.getId() == R.id.guang_dialog_share_tv_sina) {
			shareDialog.dismiss();
			String title = String.format(getResources().getString(R.string.guang_article_title), merchantInfo.getName());
			String content = getResources().getString(R.string.guang_merchant_text);
			String url = AppUtils.getMerchantUrl(this, merchantInfo.getCode());
			shareToPlatform(title +","+ content+ url, SinaWeibo.NAME);
		}

		// Wechat and Wechat Moments get a web-page share with the same title, text, URL and image
		// as the invite button.
		if (v.getId() == R.id.guang_dialog_share_tv_wechat) {
			shareDialog.dismiss();
			String title = String.format(getResources().getString(R.string.guang_article_title), merchantInfo.getName());
			String content = getResources().getString(R.string.guang_merchant_text);
			String url = AppUtils.getMerchantUrl(this, merchantInfo.getCode());
			String imageUrl = AppUtils.buildFoodPicPath(this, merchantInfo.getImg());
			shareWebPage(title, content, url, imageUrl, Wechat.NAME);
		}

		if (v.getId() == R.id.guang_dialog_share_tv_wechat_circle) {
			shareDialog.dismiss();
			String title = String.format(getResources().getString(R.string.guang_article_title), merchantInfo.getName());
			String content = getResources().getString(R.string.guang_merchant_text);
			String url = AppUtils.getMerchantUrl(this, merchantInfo.getCode());
			String imageUrl = AppUtils.buildFoodPicPath(this, merchantInfo.getImg());
			shareWebPage(title, content, url, imageUrl, WechatMoments.NAME);
		}


		if(v.getId() == R.id.camp_activity_btn_back){
			onBackPressed();
		}
		
		// Tapping the header photo opens all of img_list, starting at index 0.
		if(v.getId() == R.id.camp_activity_iv){
			AppUtils.showImages(this, 0, merchantInfo.getImg_list());
		}
 	}

	/**
	 * These share results are only logged; no result is shown to the user.
	 */
	@Override
	public void onCancel(Platform platform, int action) {
		LogUtils.i("onCancel");
	}

	@Override
	public void onComplete(Platform platform, int action, HashMap result) {
		LogUtils.i("onComplete");
	}

	@Override
	public void onError(Platform platform, int action, Throwable throwable) {
		LogUtils.i("onError");
	}
	
	
	
	@Override
	protected void onPause() {
		super.onPause();
		// TCAgent is told of each pause and resume so that its tracking follows the screen's
		// lifecycle.
		TCAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		TCAgent.onResume(this);
	}


}
