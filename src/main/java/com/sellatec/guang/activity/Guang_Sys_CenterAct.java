/*
 * Shows the personal center: a list whose header holds the user's avatar, name, constellation,
 * gender and three shortcut rows, followed by six menu rows built from two parallel resource
 * arrays. onCreate sets the title and keeps the right button, then initViews inflates the layout,
 * fills the menu list, attaches the header and makes this activity both the click and the
 * item-click listener. onResume repaints the header from the stored user info each time the screen
 * returns, and onActivityResult repaints it after a profile edit or login result. Clicks either
 * open other screens through AppUtils or branch on the clicked menu row's title resource.
 */
package com.sellatec.guang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.util.SharedPreferencesUtils;
import com.meg7.widget.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sellatec.guang.R;
import com.sellatec.guang.api.BeanParser;
import com.sellatec.guang.bean.Guang_CenterMeunBean;
import com.sellatec.guang.bean.Guang_SNS_UserInfoBean;
import com.sellatec.guang.util.AppUtils;
import com.sellatec.guang.util.StringUtils2;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;

/**
 * 个人中心
 */
public class Guang_Sys_CenterAct extends Guang_Base_FrameAct implements AdapterView.OnItemClickListener{

	private RelativeLayout homepageLayout;
	private RelativeLayout messageLayout;
	private RelativeLayout favoritesLayout;
	private TextView nameText;
	private TextView constellationText;
	private ImageView genderIcon;
	private ImageView avatarView;
	private ImageButton loginButton;
	private ListView menuListView;
	private CenterMenuAdapter menuAdapter;
	/**
	 * Holds Guang_CenterMeunBean entries filled once by fillMenuList; onItemClick casts its items
	 * back to that type.
	 */
	private ArrayList menuList = new ArrayList();
	/**
	 * menuTitleIds and menuIconIds are parallel, so entry ix of each forms one row; both must keep
	 * the same length and order, because fillMenuList loops over menuTitleIds.length and uses the
	 * same index into menuIconIds.
	 */
	private int[] menuTitleIds = {R.string.guang_center_foodorder,R.string.guang_center_takeout,
			R.string.guang_center_coupon,R.string.guang_center_chk,
			R.string.guang_center_addrmanage,R.string.guang_center_messagebox};
	private int[] menuIconIds = {R.drawable.guang_center_icon_order,R.drawable.guang_center_icon_takeout,
			R.drawable.guang_center_icon_coupon,R.drawable.guang_center_icon_chk,
			R.drawable.guang_center_icon_location,R.drawable.guang_center_icon_messagebox};
	
	/**
	 * Appends to the list rather than replacing it, so a second call would duplicate every row.
	 */
	private void fillMenuList(ArrayList aList) {
		for (int ix=0; ix<menuTitleIds.length; ix++) {
			Guang_CenterMeunBean menuBean = new Guang_CenterMeunBean();
			menuBean.setResid_meun(menuTitleIds[ix]);
			menuBean.setResid_icon(menuIconIds[ix]);
			aList.add(menuBean);
		}
	}

	private void initViews() {
		setContentView(R.layout.guang_center_act);
		fillMenuList(menuList);
		menuAdapter = new CenterMenuAdapter(this, menuList);
		menuListView = (ListView) findViewById(R.id.guang_center_listview);
		// The header takes list position 0, which is why onItemClick subtracts one from every
		// position.
		menuListView.addHeaderView(createHeaderView());
		menuListView.setAdapter(menuAdapter);
		menuListView.setOnItemClickListener(this);
	}
	
	/**
	 * Starts as an empty bean so onResume can read it even when the stored JSON is not valid; it
	 * keeps the last parsed profile and is passed to openUserInfo when the avatar is tapped.
	 */
	private Guang_SNS_UserInfoBean userInfo = new Guang_SNS_UserInfoBean();
	private View createHeaderView() {
		LayoutInflater inflater = LayoutInflater.from(this);
		View headerView = inflater.inflate(R.layout.guang_center_userinfo, null);

		avatarView = (CircleImageView) headerView.findViewById(R.id.guang_center_userinfo_iv_avatar);
		genderIcon = (ImageView) headerView.findViewById(R.id.guang_center_userinfo_iv_gender);
		nameText = (TextView) headerView.findViewById(R.id.guang_center_userinfo_tv_name);
		constellationText = (TextView) headerView.findViewById(R.id.guang_center_userinfo_tv_constellation);
		homepageLayout = (RelativeLayout) headerView.findViewById(R.id.guang_center_userinfo_rl_homepage);
		// The three header rows send clicks to this activity's onClick, which tells them apart by
		// view id.
		homepageLayout.setOnClickListener(this);
		messageLayout = (RelativeLayout) headerView.findViewById(R.id.guang_center_userinfo_rl_message);
		messageLayout.setOnClickListener(this);
		favoritesLayout = (RelativeLayout) headerView.findViewById(R.id.guang_center_userinfo_rl_favorites);
		favoritesLayout.setOnClickListener(this);
		
		return headerView;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// 2/2: the profile changed; 1/10: the login succeeded
		if ((requestCode == 2 && resultCode == 2) || (requestCode == 1 && resultCode == 10)) {
			String json = AppUtils.getUserInfo(this);
			// Parsed into a local bean that is used only for this repaint.
			Guang_SNS_UserInfoBean userInfo = BeanParser.parseUserInfo(json);
			
			// set user avatar
			ImageLoader.getInstance().displayImage(userInfo.getAvatar_path(), avatarView, displayOptions);
			
			nameText.setText(userInfo.getRemark_name());
			constellationText.setText(userInfo.getConstellation());
			String gender = userInfo.getGender();
			// A gender other than "M" or "F" leaves the icon as it was.
			if ("M".equals(gender)) { // male
				genderIcon.setImageResource(R.drawable.guang_icon_male);
			} else if ("F".equals(gender)) { // female
				genderIcon.setImageResource(R.drawable.guang_icon_female);
			}
		}
	}
	
	@Override
	public void onClick(View view) {
		// loginButton is assigned in onCreate before any click can arrive; a logged-in user gets
		// the settings screen, anyone else the login screen.
		if (view.getId() == loginButton.getId()) {
			if(AppUtils.isLoggedIn(this)){
				AppUtils.openSetting(this);
			}else{
				AppUtils.openLogin(this);
			}
		} else if (view.getId() == homepageLayout.getId()) {
			// Falls back to an empty usercode when none was stored.
			String usercode =(String) SharedPreferencesUtils.getParam(this, "usercode", "");
			AppUtils.openUserHomePage(this, usercode);
		} else if (view.getId() == messageLayout.getId()) {
			AppUtils.openForResult(this, Guang_SNS_MessageListAct.class);
		} else if (view.getId() == favoritesLayout.getId()) {
			AppUtils.openForResult(this, Guang_GB_OperationCollectListAct.class);
		}else if(view.getId() == avatarView.getId()){
			AppUtils.openUserInfo(this, true, userInfo);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setHeaderTitle(getResources().getString(R.string.guang_center_title));
		loginButton = setRightSettingButton(this);
		initViews();
	}
	
	@Override
	public void onItemClick(AdapterView parent, View view, int pos, long id) {
		// Position 0 is the header, so index -1 is ignored; tapping the first menu row gives pos
		// 1, index 0, the food-order entry.
		int index = pos-1;
		if(index==-1){
			return;
		}
		// Rows are matched by their title resource id, not by position, so reordering the arrays
		// does not change what each row opens.
		if(((Guang_CenterMeunBean)menuList.get(index)).getResid_meun()==R.string.guang_center_addrmanage){
			AppUtils.openForResult(this, Guang_Base_AddressListAct.class);
		}else if(((Guang_CenterMeunBean)menuList.get(index)).getResid_meun()==R.string.guang_center_foodorder){
			AppUtils.openBill(this, "meal");
		}else if(((Guang_CenterMeunBean)menuList.get(index)).getResid_meun()==R.string.guang_center_takeout){
			AppUtils.openBill(this, "takeout");
		}else if(((Guang_CenterMeunBean)menuList.get(index)).getResid_meun()==R.string.guang_center_coupon){
			AppUtils.openForResult(this, Guang_GB_ActivityMyCouponAct.class);
		}else if(((Guang_CenterMeunBean)menuList.get(index)).getResid_meun()==R.string.guang_center_chk){
			AppUtils.openForResult(this, Guang_GB_ActivityFoodieAct.class);
		}else if(((Guang_CenterMeunBean)menuList.get(index)).getResid_meun()==R.string.guang_center_messagebox){
			AppUtils.openForResult(this, Guang_Base_LoadingAct.class);
		}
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
		if(	AppUtils.isLoggedIn(this)){
			String json = AppUtils.getUserInfo(this);
			// When the stored JSON is not valid, the previous userInfo is kept, so the header
			// shows the last parsed profile, or empty fields on the first pass.
			if(StringUtils2.isValid(json)){
				userInfo = BeanParser.parseUserInfo(json);
			}
			// set user avatar
			ImageLoader.getInstance().displayImage(userInfo.getAvatar_path(), avatarView, displayOptions);
			// Only a logged-in user can open the profile screen from the avatar; the logged-out
			// branch removes this listener again.
			avatarView.setOnClickListener(this);

			String gender = userInfo.getGender();
			if ("M".equals(gender)) { // male
				genderIcon.setImageResource(R.drawable.guang_icon_male);
			} else if ("F".equals(gender)) { // female
				genderIcon.setImageResource(R.drawable.guang_icon_female);
			}
			nameText.setText(userInfo.getRemark_name());
			constellationText.setText(userInfo.getConstellation());
		}else{
			// The logged-out state resets every header field, so nothing from an earlier session
			// stays visible.
			avatarView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			avatarView.setImageResource(R.drawable.guang_icon_default);
			avatarView.setOnClickListener(null);
			genderIcon.setImageDrawable(null);
			nameText.setText("未登录");
			constellationText.setText("");
		}
	}
}
