/*
 * Runs the app's main screen: a side menu and a row of five tabs sit above one fragment slot.
 * Every click goes into a single onClick, which swaps the fragment through showFragment and
 * updates currentPage. All touches pass through the side menu first. The back key goes through a
 * two-press exit. onResume refreshes the menu header from stored user info. Results from child
 * screens come back through onActivityResult, which uses currentPage to pick the fragment to
 * forward them to. currentPage is saved across recreation, and the fragment is found again by its
 * "fragment" tag.
 */
package com.sellatec.guang.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.util.SharedPreferencesUtils;
import com.lidroid.xutils.util.ToastUtils;
import com.meg7.widget.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sellatec.guang.R;
import com.sellatec.guang.api.AppFlags;
import com.sellatec.guang.api.BeanParser;
import com.sellatec.guang.bean.Guang_SNS_UserInfoBean;
import com.sellatec.guang.menu.MenuItemView;
import com.sellatec.guang.menu.MenuStateListener;
import com.sellatec.guang.menu.ResideMenu;
import com.sellatec.guang.util.AppUtils;
import com.sellatec.guang.util.StringUtils2;
import com.tendcloud.tenddata.TCAgent;

/**
 * Main screen. It shows one fragment at a time in R.id.main_fragment and routes side-menu, tab-bar
 * and dialog clicks through onClick. currentPage records which fragment class is showing so that
 * onActivityResult and onLoginSucceeded can cast currentFragment.
 */
public class Guang_MainAct extends Guang_Base_FrameAct{
	/**
	 * 1:activity list
	 * 2:DistrictFindListFragment
	 * 3:sns dynamic list activity
	 * 4:merchant near list
	 * 5:plusone
	 * 6:meal order list
	 * 7:takeout order list
	 * 8:mycoupon
	 * 9:foodcard
	 * 10:addresslist
	 * 11:mypost
	 * 12:message
	 * 13:favorite
	 * 14:settings
	 * 15:about us 
	 * 16:about me
	 * 17:go to login
	 * 18:district
	 */
	private int currentPage = 2;
	
	/**
	 * Must always be assigned together with currentPage. The casts in onActivityResult and
	 * onLoginSucceeded assume the pair matches.
	 */
	private BaseImageFragment currentFragment;
	/**
	 * Underline indicators for the five tabs. Each tab branch in onClick sets all five, showing
	 * its own line and hiding the other four.
	 */
	private View findLineDistrict,findLineCommunity,findLineActivity,findLineFind,findLineNear;
	private RelativeLayout findLayoutDistrict,findLayoutCommunity,findLayoutActivity,findLayoutFind,findLayoutNear;		
	private TextView findTextDistrict,findTextCommunity,findTextActivity,findTextFind,findTextNear;	
	
    /**
     * These header views come from the ResideMenu in initSideMenu, not from this activity's
     * layout, so they exist only after sideMenu is built.
     */
    private CircleImageView avatarView;
    private TextView nameText,dynamicText,messageText,collectText,contactText;
	/**
	 * onClick tells these items apart by reference, so their labels can change without affecting
	 * routing.
	 */
	private MenuItemView activityItem,findItem,plusOneItem, orderItem,foodLibraryItem,takeoutItem,couponItem,mealCardItem,messageBoxItem,takeoutAddressItem;
	private MenuItemView myPostsItem,circleItem,privateMessageItem,favoritesItem,settingsItem,contactUsItem,leisureItem;
	
	private Spinner settingsSpinner;
	private LinearLayout findListContainer;
	private boolean initDone = false;
	
	private Guang_MainAct mainActivity;
	private ResideMenu sideMenu;
	private MenuStateListener sideMenuListener;
	
	private Guang_SNS_UserInfoBean userInfo;
	
	/**
	 * userInfo starts as an empty bean, so onResume and the AboutMe branch have an object before
	 * any stored info is parsed. sideMenuListener is built here so it is ready when initSideMenu
	 * hands it to the menu.
	 */
	public Guang_MainAct(){
		super();
		userInfo = new Guang_SNS_UserInfoBean();
		sideMenuListener = new MainActCallback(this);
	}
	
	
	/**
	 * Replaces whatever sits in main_fragment with f under the tag "fragment", which onCreate uses
	 * to find it after recreation. showlist is true for the five tab pages and false for pages
	 * reached only from the side menu. commit() runs asynchronously, so f is not attached yet when
	 * this returns.
	 */
	private void showFragment(Fragment f, boolean showlist){
		if(showlist){
			findListContainer.setVisibility(View.VISIBLE);
		}else{
			findListContainer.setVisibility(View.GONE);
		}
		android.support.v4.app.FragmentManager fm = this.getSupportFragmentManager();
		android.support.v4.app.FragmentTransaction fragmentTransaction = fm.beginTransaction();
		fragmentTransaction.replace(R.id.main_fragment, f,"fragment").setTransitionStyle(android.support.v4.app.FragmentTransaction.TRANSIT_FRAGMENT_FADE).commit();
	}
	

@Override
protected void onLoginSucceeded() {
	// Only page 5 reloads after login. The cast holds because every branch that sets page 5 also
	// installs a new PlusOneFragment.
	if(currentPage == 5){
		((PlusOneFragment)currentFragment).loadData();
	}
	
}

	/**
	 * Must run after setContentView, because the tab views are looked up with findViewById. It
	 * must also run before any touch arrives, because dispatchTouchEvent forwards to sideMenu.
	 */
	private void initSideMenu(){
		sideMenu = new ResideMenu(this);
        sideMenu.setBackground(R.drawable.guang_main_residemenu_bg);
        sideMenu.attachToActivity(this);
        sideMenu.setMenuListener(sideMenuListener);
        sideMenu.setSwipeDirectionDisable(0);
        sideMenu.setSwipeDirectionDisable(1);
        sideMenu.setScaleValue(0.5f);
                
        activityItem = new MenuItemView(this, R.drawable.guang_fragment_icon_activity, "活动");
        findItem = new MenuItemView(this, R.drawable.guang_fragment_icon_find, "发现");
        plusOneItem = new MenuItemView(this, R.drawable.guang_fragment_icon_plusone, "加壹");
        foodLibraryItem = new MenuItemView(this, R.drawable.guang_fragment_icon_near, "食库");
        circleItem = new MenuItemView(this, R.drawable.guang_fragment_icon_dynamic, "圈子");
        orderItem = new MenuItemView(this, R.drawable.guang_fragment_icon_order, "我的点菜单");
        takeoutItem = new MenuItemView(this, R.drawable.guang_fragment_icon_takeout, "我的外卖");
        couponItem = new MenuItemView(this, R.drawable.guang_fragment_icon_coupon, "我的券");
        mealCardItem = new MenuItemView(this, R.drawable.guang_fragment_icon_chk, "我的吃货卡");
        messageBoxItem = new MenuItemView(this, R.drawable.guang_fragment_icon_messagebox, "消息盒子");
        takeoutAddressItem = new MenuItemView(this, R.drawable.guang_fragment_icon_location, "外卖地址管理");
        myPostsItem = new MenuItemView(this, R.drawable.guang_fragment_icon_mydynamic, "我的说说");
        privateMessageItem = new MenuItemView(this, R.drawable.guang_fragment_icon_message, "我的私信");
        favoritesItem = new MenuItemView(this, R.drawable.guang_fragment_icon_collect, "我的收藏"); 
        settingsItem = new MenuItemView(this, R.drawable.guang_fragment_icon_setting, "设置");
        contactUsItem = new MenuItemView(this, R.drawable.guang_fragment_icon_contast, "联系我们");
        leisureItem = new MenuItemView(this, R.drawable.guang_fragment_icon_district, "闲逛");
        
        activityItem.setOnClickListener(this);
        findItem.setOnClickListener(this);
        plusOneItem.setOnClickListener(this);
        foodLibraryItem.setOnClickListener(this);
        circleItem.setOnClickListener(this);
        orderItem.setOnClickListener(this);
        takeoutItem.setOnClickListener(this);
        couponItem.setOnClickListener(this);
        mealCardItem.setOnClickListener(this);
        messageBoxItem.setOnClickListener(this);
        takeoutAddressItem.setOnClickListener(this);
        myPostsItem.setOnClickListener(this);
        privateMessageItem.setOnClickListener(this);
        favoritesItem.setOnClickListener(this);
        settingsItem.setOnClickListener(this);
        contactUsItem.setOnClickListener(this);
        leisureItem.setOnClickListener(this);
        
        sideMenu.addMenuItem(findItem,0);
        sideMenu.addMenuItem(leisureItem,0);//district
        sideMenu.addMenuItem(activityItem,0);//activity
        sideMenu.addMenuItem(plusOneItem,0);//plusone
        sideMenu.addMenuItem(foodLibraryItem,0);//merchant
        sideMenu.addMenuItem(circleItem,0);//sns dynamic list

        sideMenu.addMenuItem(orderItem,0);
        sideMenu.addMenuItem(takeoutItem,0);	
        sideMenu.addMenuItem(couponItem,0);
        sideMenu.addMenuItem(mealCardItem,0);
        sideMenu.addMenuItem(messageBoxItem,0);
        sideMenu.addMenuItem(takeoutAddressItem,0);
        
        sideMenu.addMenuItem(myPostsItem,0);
        sideMenu.addMenuItem(privateMessageItem,0);
        sideMenu.addMenuItem(favoritesItem,0);
        sideMenu.addMenuItem(settingsItem,0);
        sideMenu.addMenuItem(contactUsItem,0);
                
        // Taken from the menu rather than the layout, so this block must follow the ResideMenu
        // construction above.
        avatarView = sideMenu.getImageAvatar();
        collectText = sideMenu.getTextCollect();
        contactText = sideMenu.getTextContact();
        dynamicText = sideMenu.getTextDynamic();
        messageText= sideMenu.getTextMessage();
        nameText = sideMenu.getTextName();
        settingsSpinner = sideMenu.getTextSettings();
        
        nameText.setOnClickListener(this);
        avatarView.setOnClickListener(this);
        collectText.setOnClickListener(this);
        contactText.setOnClickListener(this);
        dynamicText.setOnClickListener(this);
        messageText.setOnClickListener(this);
        
        //now init the varies clicks
        findLayoutCommunity = (RelativeLayout) findViewById(R.id.guang_find_layout_community);
        findLayoutActivity = (RelativeLayout) findViewById(R.id.guang_find_layout_activity);
        findLayoutNear = (RelativeLayout) findViewById(R.id.guang_find_layout_near);
        findLayoutFind = (RelativeLayout) findViewById(R.id.guang_find_layout_find);
        findLayoutDistrict = (RelativeLayout) findViewById(R.id.guang_find_layout_district);
        
        findTextCommunity = (TextView) findViewById(R.id.guang_find_tv_community);
        findTextActivity = (TextView) findViewById(R.id.guang_find_tv_activity);
        findTextNear = (TextView) findViewById(R.id.guang_find_tv_near);
        findTextFind = (TextView) findViewById(R.id.guang_find_tv_find);
        findTextDistrict = (TextView) findViewById(R.id.guang_find_tv_district);
        
        findLineCommunity = findViewById(R.id.guang_find_line_community);
        findLineActivity = findViewById(R.id.guang_find_line_activity);
        findLineNear = findViewById(R.id.guang_find_line_near);
        findLineFind = findViewById(R.id.guang_find_line_find);        
        findLineDistrict = findViewById(R.id.guang_find_line_district);
        
        // Each tab layout shares an onClick branch with one side-menu item (community/plusOne,
        // activity/activity, district/leisure, near/foodLibrary, find/find), so both routes open
        // the same page.
        findLayoutDistrict.setOnClickListener(this);
        findLayoutCommunity.setOnClickListener(this);
        findLayoutActivity.setOnClickListener(this);
        findLayoutNear.setOnClickListener(this);
        findLayoutFind.setOnClickListener(this);
        
        // Tab bar container. showFragment toggles it, so it must be found before onCreate's first
        // showFragment call.
        findListContainer = (LinearLayout)findViewById(R.id.guang_gb_find_list_ll);
	}

	/**
	 * All touches go to the side menu and its return value is used. super.dispatchTouchEvent is
	 * not called here, so passing touches on to the content is left to ResideMenu.
	 */
	@Override
    public boolean dispatchTouchEvent(MotionEvent ev){
        return sideMenu.dispatchTouchEvent(ev);
    }

    public void openMenu() {
    	sideMenu.setMenuDirection(0);
    }

	/**
	 * Set by the first back press. A second press exits only while this is still true.
	 */
	boolean exitPending = false;
	
	Handler exitHandler = new MainActHandler(this);
	
	/**
	 * First call: shows a toast and queues message 0 on exitHandler for 2000 ms later. A call
	 * while exitPending is true starts the home screen and then ends the whole process with
	 * System.exit(0) rather than finish().
	 */
	public void exitApp(){
		if(!exitPending){
			exitPending = true;
			ToastUtils.displayTextShort(this,"再按一次退出程序");
			exitHandler.sendEmptyMessageDelayed(0, 2000);
		}else{
			Intent home = new Intent(Intent.ACTION_MAIN);
	        home.addCategory(Intent.CATEGORY_HOME);
	        startActivity(home);
	        System.exit(0);
		}
	}
	
	/**
	 * The login result (1/10) is checked first, whatever page is showing, and goes on to super
	 * (onLoginSucceeded). Otherwise the result goes to the fragment named by currentPage. For
	 * pages 4, 3, 6, 7, 16, 12 and 2, super is not called.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		if(requestCode == 1 
				&& resultCode == 10){
			//the user successfully logged in
			//change the side user view
			
			Guang_SNS_UserInfoBean loggedInUser = BeanParser.parseUserInfo(
					AppUtils.getUserInfo(this));
			
			 // displayOptions is inherited from Guang_Base_FrameAct. The user info comes from
			 // AppUtils storage, not from data. The userInfo field is not updated here, because
			 // onResume, which runs after this, reparses it.
			 ImageLoader.getInstance().displayImage(loggedInUser.getAvatar_path(),
		        		avatarView, displayOptions);
			
			 nameText.setText(loggedInUser.getRemark_name());
			 super.onActivityResult(requestCode, resultCode, data);
		}else if(currentPage == 4){
			((Guang_GB_MerchantNearListAct)currentFragment).handleActivityResult(requestCode,resultCode,data);
		}else if(currentPage == 3){
			((Guang_SNS_DynamicListAct)currentFragment).handleResult(requestCode, resultCode, data);
		}else if(currentPage == 6 || currentPage == 7){
			((BillResultFragment)currentFragment).handleActivityResult(requestCode, resultCode, data);
		}else if(currentPage == 16){
			((AboutMeFragment)currentFragment).onActivityResult(requestCode, resultCode, data);
		}else if(currentPage == 12){
			// Page 12 needs no cast; the plain Fragment.onActivityResult is called.
			currentFragment.onActivityResult(requestCode, resultCode, data);
		}else if(currentPage == 2){//city select
			// The city picker answers with request 12 and result 12. Any other result reaching
			// this page is dropped without calling super.
			if(requestCode == 12 
					&& resultCode == 12){
				// The extra holds the chosen city name, which is passed straight to setCityName.
				String newcode = data.getStringExtra("city_name");	
				((DistrictFindListFragment) currentFragment).setCityName(newcode);
			}
		}else{
			// Reached for pages 1, 5, 8 to 11, 13 to 15 and 18, and for any page when the request
			// is not 1/10.
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
	
	/**
	 * Menu items and header views are matched by reference, while the rate-app dialog buttons are
	 * matched by id because no field holds them. Each page branch builds a new fragment, so
	 * revisiting a page reloads it from scratch. Branches that open another activity leave
	 * currentPage and currentFragment unchanged.
	 */
	@Override
	public void onClick(View v) {
		if(v == circleItem){
			currentFragment = new Guang_SNS_DynamicListAct();
			showFragment(currentFragment,false);
			sideMenu.closeMenu();
			currentPage = 3;
		}else if(v == couponItem){
			currentFragment = new MyCouponFragment();
			showFragment(currentFragment,false);
			sideMenu.closeMenu();
			currentPage = 8;
		}else if(v == orderItem){
			// Meal and takeout orders share BillResultFragment. Only the order_type argument and
			// page 6 or 7 differ, and onActivityResult handles both pages the same way.
			currentFragment = new BillResultFragment();
			Bundle b = new Bundle();
			b.putString("order_type", "meal");
			currentFragment.setArguments(b);
			showFragment(currentFragment,false);
			currentPage = 6;
			sideMenu.closeMenu();
		}else if(v == takeoutItem){
			currentFragment = new BillResultFragment();
			Bundle b = new Bundle();
			b.putString("order_type", "takeout");
			currentFragment.setArguments(b);
			showFragment(currentFragment,false);
			currentPage = 7;
			sideMenu.closeMenu();
		}else if(v == mealCardItem){
			currentFragment = new FoodieCardFragment();
			showFragment(currentFragment,false);
			currentPage = 9;
			sideMenu.closeMenu();
		}else if(v == messageBoxItem){
			// Opens another activity for result without closing the menu or changing the page.
			AppUtils.openForResult(this, Guang_Base_LoadingAct.class);
		}else if(v == takeoutAddressItem){
			currentFragment = new AddressListFragment();
			showFragment(currentFragment,false);
			currentPage = 10;
			sideMenu.closeMenu();
		}else if(v == myPostsItem){
			currentFragment = new UserHomePageFragment();
			Bundle b = new Bundle();
			// Uses the stored usercode, or the default given here when none is saved.
			b.putString("usercode", (String)SharedPreferencesUtils.getParam(this, "usercode", ""));
			currentFragment.setArguments(b);
			showFragment(currentFragment,false);
			currentPage = 11;
			sideMenu.closeMenu();
		}else if(v == privateMessageItem){
			currentFragment = new MessageLetterListFragment();
			showFragment(currentFragment,false);
			currentPage = 12;
			sideMenu.closeMenu();
		}else if(v == favoritesItem){
			currentFragment = new OperationCollectFragment();
			showFragment(currentFragment,false);
			currentPage = 13;
			sideMenu.closeMenu();
		}else if(v == settingsItem){
			// Not logged in: the login screen opens (page 17) while currentPage and currentFragment
			// stay as they are. The 1/10 branch of onActivityResult then updates the header.
			if(!AppUtils.isLoggedIn(this)){
				AppUtils.openLogin(this);
			}else{
				currentFragment = new SettingFragment();
				showFragment(currentFragment,false);
				currentPage = 14;
				sideMenu.closeMenu();
			}	
		}else if(v == contactUsItem){
			currentFragment = new CooperationFragment();
			showFragment(currentFragment,false);
			currentPage = 15;
			sideMenu.closeMenu();
		}else if(v.getId() == R.id.guang_dialog_market_btn_cancel){
			// init_count is the value onCreate reads. Cancel and comment store 2, which lets the
			// dialog show again in a later process. Change stores 1, which onCreate does not act
			// on.
			marketCommentDialog.dismiss();
			SharedPreferencesUtils.setParam(this, "init_count", 2);
		}else if(v.getId() == R.id.guang_dialog_market_btn_change){
			marketCommentDialog.dismiss();
			SharedPreferencesUtils.setParam(this, "init_count", 1);
		}else if(v.getId() == R.id.guang_dialog_market_btn_comment){
			marketCommentDialog.dismiss();
			SharedPreferencesUtils.setParam(this, "init_count", 2);
			Uri uri = Uri.parse("market://details?id=" + getPackageName());  
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);  
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);  
			try {  
		   		startActivity(intent);  
			} catch (ActivityNotFoundException e) {  
				ToastUtils.displayTextShort(this, "没有发现应用商店");  
			}  		
		}else if(v == findLayoutCommunity || v == plusOneItem){
			// Same pattern in all five tab branches: new fragment, matching underline, tab bar
			// shown, page number set, menu closed.
			currentFragment = new PlusOneFragment();
			findLineDistrict.setVisibility(View.GONE);			
			findLineCommunity.setVisibility(View.VISIBLE);			
			findLineActivity.setVisibility(View.GONE);		
			findLineFind.setVisibility(View.GONE);	
			findLineNear.setVisibility(View.GONE);
			showFragment(currentFragment,true);
			currentPage = 5;
			sideMenu.closeMenu();
		}else if(v == findLayoutActivity || v == activityItem){
			currentFragment = new Guang_GB_ActivityListAct();
			findLineDistrict.setVisibility(View.GONE);			
			findLineCommunity.setVisibility(View.GONE);			
			findLineActivity.setVisibility(View.VISIBLE);		
			findLineFind.setVisibility(View.GONE);	
			findLineNear.setVisibility(View.GONE);
			showFragment(currentFragment,true);
			currentPage = 1;
			sideMenu.closeMenu();
		}else if(v == findLayoutDistrict || v == leisureItem){//闲逛
				// Page 18 has no case in onActivityResult, so its results go to super.
				currentFragment = new DistrictWebFragment();
				findLineCommunity.setVisibility(View.GONE);	
				findLineDistrict.setVisibility(View.VISIBLE);				
				findLineActivity.setVisibility(View.GONE);		
				findLineFind.setVisibility(View.GONE);	
				findLineNear.setVisibility(View.GONE);
				showFragment(currentFragment,true);
				currentPage = 18;
				sideMenu.closeMenu();
		}else if(v == findLayoutNear || v == foodLibraryItem){//美食
			currentFragment = new Guang_GB_MerchantNearListAct();
			findLineDistrict.setVisibility(View.GONE);			
			findLineCommunity.setVisibility(View.GONE);			
			findLineActivity.setVisibility(View.GONE);		
			findLineFind.setVisibility(View.GONE);	
			findLineNear.setVisibility(View.VISIBLE);
			showFragment(currentFragment,true);
			currentPage = 4;	
			sideMenu.closeMenu();
		}else if(v == findLayoutFind || v == findItem){			
		
			// Page 2 is the same page onCreate shows on a fresh start. Its city-picker result is
			// handled in onActivityResult.
			currentFragment = new DistrictFindListFragment();
			findLineDistrict.setVisibility(View.GONE);			
			findLineCommunity.setVisibility(View.GONE);			
			findLineActivity.setVisibility(View.GONE);		
			findLineFind.setVisibility(View.VISIBLE);	
			findLineNear.setVisibility(View.GONE);
			showFragment(currentFragment,true);
			currentPage = 2;
			sideMenu.closeMenu();
		}else if(v == settingsSpinner){			
		}else if(v == dynamicText){
			AppUtils.openUserHomePage(this,  (String)SharedPreferencesUtils.getParam(this, "usercode", ""));
		}else if(v == messageText ){
			AppUtils.openForResult(this, Guang_SNS_MessageListAct.class);
		}else if(v == collectText){
			AppUtils.openForResult(this,Guang_GB_OperationCollectListAct.class);
		}else if(v == avatarView || v == nameText){
			//go to about me
			if(!AppUtils.isLoggedIn(this)){
				AppUtils.openLogin(this);
			}else{
				// Passes whatever userInfo onResume last parsed, with isEdit true.
				currentFragment = new AboutMeFragment();
				Bundle b = new Bundle();
				b.putBoolean("isEdit", true);
				b.putSerializable("bean", userInfo);
				currentFragment.setArguments(b);
				showFragment(currentFragment,false);
				currentPage = 16;
				sideMenu.closeMenu();
			}
		}else if(v == contactText){
			AppUtils.openForResult(this,Guang_GB_HelpBusinessAct.class);
		}
	}
	

	/**
	 * Order matters: setContentView, then initSideMenu (tab and container lookups), then
	 * showFragment, which needs findListContainer.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		
		mainActivity = this;
		
		initSideMenu();
				
		// Stored as an int. It is 0 when nothing is saved yet, and 0 does not show the dialog.
		int init_count = (Integer) SharedPreferencesUtils.getParam(this, "init_count", 0);
		LogUtils.i(" init_count = "+init_count);
		
		
		// AppFlags.enabled is static, so the dialog shows at most once per process, even if this
		// activity is recreated.
		if (!AppFlags.enabled && init_count == 2) {				
			showMarketCommentDialog(this);
			AppFlags.enabled = true;
		}

		// Fresh start: page 2 is shown, matching currentPage's initial value. After recreation the
		// fragment manager has already restored the fragment under tag "fragment", so only the
		// references are recovered.
		if (savedInstanceState == null) {
			currentFragment = new DistrictFindListFragment();
        	showFragment(currentFragment,true);
        } else {
			// Keeps the current value, 2, if the key is missing.
			currentPage = savedInstanceState.getInt("current_page", currentPage);
			currentFragment = (BaseImageFragment) getSupportFragmentManager().findFragmentByTag("fragment");
        }
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Read back in onCreate so that onActivityResult's casts match the restored fragment.
		outState.putInt("current_page", currentPage);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = false;
		// Back always goes to exitApp and returns flag. Other keys get the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			exitApp();
		} else {
			return super.onKeyDown(keyCode, event);
		}
		return flag;
	}

	@Override
	protected void onPause() {
		super.onPause();
        // TCAgent pause and resume are paired across onPause and onResume.
        TCAgent.onPause(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		TCAgent.onResume(this);
		
		// If logged in but the stored info is empty, userInfo keeps its previous value and the
		// header shows that. When logged out, the avatar shows the default icon centered and the
		// name field shows the login text.
		if(AppUtils.isLoggedIn(this)){
			String info = AppUtils.getUserInfo(this);
		
			if(StringUtils2.isNotEmpty(info)){
				userInfo = BeanParser.parseUserInfo(info);
			}
			 ImageLoader.getInstance().displayImage(userInfo.getAvatar_path(),
		        		avatarView, displayOptions);
			avatarView.setOnClickListener(this);		 
			nameText.setText(userInfo.getRemark_name());
		}else{
			avatarView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			avatarView.setImageResource(R.drawable.guang_icon_default);	
			nameText.setText("登录");
		}
	
	}

}
