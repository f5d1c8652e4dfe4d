/*
 * Shows one user's profile header above the list of that user's posted dynamics. loadData asks for
 * the profile through homeCallback and sets mode, so that onLoginSucceeded can repeat whichever
 * request was waiting on the login and onLoginCancelled knows whether to close the screen.
 * onCreate must read both user codes before loadData and initViews, because both of those compare
 * or send them. On the user's own page, a long press asks to confirm deleting an entry. On another
 * user's page, a message button opens the chat instead.
 */
package com.sellatec.guang.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.lidroid.xutils.util.AlertDialogUtils;
import com.lidroid.xutils.util.SharedPreferencesUtils;
import com.sellatec.guang.R;
import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.api.ApiClient;
import com.sellatec.guang.bean.Guang_SNS_DynamicBean;
import com.sellatec.guang.bean.Guang_SNS_UserHomePageBean;
import com.sellatec.guang.bean.Guang_SNS_UserInfoBean;
import com.sellatec.guang.util.AppUtils;
import com.sellatec.guang.xlistview.XListView;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * User home page. It is the user's own page when the stored usercode equals the "usercode" intent
 * extra.
 */
public class Guang_SNS_UserHomePageAct extends Guang_Base_FrameAct implements
		AdapterView.OnItemClickListener,AdapterView.OnItemLongClickListener,PlatformActionListener {

	// 接口
	ApiClient api;

	// 用户信息
	Guang_SNS_UserHomePageBean homePage;
	/**
	 * Built up front so that a click on the header at position 1 hands openUserInfo an object
	 * rather than null.
	 */
	Guang_SNS_UserInfoBean userInfo = new Guang_SNS_UserInfoBean();

	/**
	 * Records which request is waiting on the login, so onLoginSucceeded can send that
	 * request again.
	 */
	LoginAction mode;
	// 进入用户主页的用户usercode
	private String viewedUserCode;
	// 当前使用本应用的用户usercode
	private String myUserCode;
	// 选中的发布信息(删除)
	String selectedDynamicId;

	// 头像
	ImageView avatarView;
	ImageView headerImage;

	TextView remarkNameText;

	// 星座
	TextView constellationText;
	TextView infoText;
	// 消息发送界面
	private ImageButton messageButton;

	private XListView listView;

	DynamicListAdapter2 adapter;
	/**
	 * The adapter holds this same list, and the click handlers index it with position-2, so the
	 * two stay in step.
	 */
	ArrayList dynamics = new ArrayList();
	private final String shareTitle = "逛柳州动态分享";
	private ApiCallback homeCallback = new HomePageInfoCallback(this, this);
	ApiCallback deleteCallback = new DynamicDeleteCallback(this, this);
	ApiCallback likeCallback = new LikeCallback2(this, this);

	private void loadData() {
		api = new ApiClient(this, homeCallback);
		api.getUserProfileById(viewedUserCode);
		// Setting mode here marks the profile load as the request to repeat after login, and as
		// the one whose cancelled login closes the screen.
		mode = LoginAction.LOGIN_HOMEPAGE;
	}

	private void initViews() {
		this.setContentView(R.layout.guang_sns_userhomepage_act);
		listView = (XListView) this.findViewById(R.id.guang_center_sendinfo_xlistview);
		adapter = new DynamicListAdapter2(this,dynamics);
		listView.addHeaderView(createHeaderView());
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		// Long-press delete is only offered on the user's own page.
		if(myUserCode.equals(viewedUserCode)){
			listView.setOnItemLongClickListener(this);
		}

	}

	private View createHeaderView() {
		LayoutInflater inf = (LayoutInflater) (this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
		View view = inf.inflate(R.layout.guang_sns_userhomepage_userinfo,null);
		avatarView = (ImageView) view.findViewById(R.id.guang_sns_userhomepage_iv_avatar);
		constellationText = (TextView) view.findViewById(R.id.guang_sns_userhomepage_tv_constellation);
		remarkNameText = (TextView) view.findViewById(R.id.guang_sns_userhomepage_tv_remark_name);
		return view;
	}


	@Override
	protected void onLoginCancelled() {
		// Only a cancelled profile load finishes the activity; a cancelled delete or like leaves
		// the page open.
		switch (mode) {
		case LOGIN_HOMEPAGE:
			this.finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onLoginSucceeded() {
		// Each case builds a new ApiClient with the callback for that action, so the repeated
		// response reaches the right handler. The delete and like cases both send
		// selectedDynamicId from the last long press.
		switch (mode) {
		case LOGIN_HOMEPAGE:
			api = new ApiClient(this, homeCallback);
			api.getUserProfileById(viewedUserCode);
			break;
		case LOGIN_DELETE:
			api = new ApiClient(this, deleteCallback);
			api.listDynamicPraises(selectedDynamicId);
			break;
		case LOGIN_LIKE:
			api = new ApiClient(this, likeCallback);
			api.listDynamicLikes(selectedDynamicId);
			break;
		default:
			break;
		}
	}

	@Override
	public void onCancel(Platform plat, int action) {

	}

	@Override
	public void onClick(View v) {
		// messageButton is only assigned on another user's page, in onCreate; clicking it opens a
		// chat with the viewed user.
		if (v.getId() == messageButton.getId()) {
			AppUtils.openMessageDetail(this,viewedUserCode);
		}
	}

	@Override
	public void onComplete(Platform plat, int action, HashMap<String, Object> res) {

	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setHeaderTitle(getResources().getString(R.string.guang_center_title));
		// Defaults to "" when nothing is stored, so the equals calls below and in initViews have a
		// non-null receiver.
		myUserCode = (String) SharedPreferencesUtils.getParam(this,
				"usercode", "");
		// 获取其他用户信息
		viewedUserCode = this.getIntent().getStringExtra("usercode");
		// The own page hides the right button. Another user's page gets the message button, whose
		// clicks reach onClick.
		if(myUserCode.equals(viewedUserCode)){
			this.hideRightButton();
		}else{
			messageButton = this.setRightMessageButton(this);
		}
		this.loadData();
		this.initViews();

	}

	@Override
	public void onError(Platform arg0, int arg1, Throwable throwable) {
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Position 1 is the user-info header and opens the profile. Entries start at position 2,
		// so position 2 maps to dynamics.get(0).
		if((position-2) == -1){
			AppUtils.openUserInfo(this, false, userInfo);
		}else{
			AppUtils.openDynamicDetail(this, (Guang_SNS_DynamicBean)dynamics.get(position-2));
		}
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,int position, long id) {
		// 长按头部(用户信息)时没有对应的发布信息
		if ((position-2) < 0) {
			// Returning false leaves a long press on the header unconsumed, and no dialog is
			// shown.
			return false;
		}
		Guang_SNS_DynamicBean dynamic = (Guang_SNS_DynamicBean)dynamics.get(position-2);
		// Kept in a field so the confirm action, and a delete or like repeated after login, use
		// the same id.
		selectedDynamicId  = dynamic.getDynamic_id();
		AlertDialogUtils.displayAlert4Choice(this,
				"提示","您是确定要删除这条信息吗？",
				 "确定", new LoginDialogClickListener(this),
				 "取消", null);
		// Returning true consumes the long press, so Android does not also deliver it as an item
		// click that would open the dynamic.
		return true;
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
	}

}
