/*
 * Shows the settings screen: six rows and a logout button, all sent to one onClick that compares
 * the clicked view's id. The same onClick also handles the buttons of the market comment dialog by
 * fixed resource ids and stores an init_count preference from the choice made. Tapping
 * check-update runs a version check whose reply goes to UpdateCheckCallback. hasChanged records
 * that a profile edit came back with result 2; leaving by the back button or the back key then
 * hands result 2 on to this screen's caller.
 */
package com.sellatec.guang.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.lidroid.xutils.util.AlertDialogUtils;
import com.lidroid.xutils.util.SharedPreferencesUtils;
import com.lidroid.xutils.util.ToastUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sellatec.guang.R;
import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.api.ApiClient;
import com.sellatec.guang.util.AppUtils;
import com.tendcloud.tenddata.TCAgent;

/**
 * 设置
 */
public class Guang_Sys_SettingAct extends Guang_Base_FrameAct {
	
	private RelativeLayout infoManageLayout;
	private RelativeLayout feedbackLayout;
	private RelativeLayout checkUpdateLayout;
	private RelativeLayout wipeCacheLayout;
	private RelativeLayout commentLayout;
	private RelativeLayout aboutLayout;
	private Button logoutButton;
	/**
	 * Set only by onActivityResult for request 2 with result 2, and read when the screen is left.
	 */
	private boolean hasChanged;
	private ImageButton backButton;
	
	private ApiClient versionChecker;
	/**
	 * Created once at field initialization, so every version check shares this callback object.
	 */
	private ApiCallback updateListener = new UpdateCheckCallback(this, this);

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		if (requestCode == 2 && resultCode == 2) {
			hasChanged = true;
		}
	}

	String cachedValue;
	@Override
	public void onClick(View view) {
		if (view.getId() == infoManageLayout.getId()) {
			AppUtils.openUserInfo(this, true, null);
		} else if (view.getId() == feedbackLayout.getId()) {
			AppUtils.openForResult(this, Guang_SNS_UserFeedbackAct.class);
		} else if (view.getId() == checkUpdateLayout.getId()) {
			// If the package lookup fails, version stays 0 and is still sent.
			int version = 0;
			try {
				version = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
			
			versionChecker = new ApiClient(this, updateListener);
			// The version code is sent as a decimal string, for example 12 becomes "12".
			versionChecker.checkVersion(""+version);
		}else if(view.getId() == wipeCacheLayout.getId()){
			// Clears both the memory and the disk cache of the shared ImageLoader.
			ImageLoader.getInstance().clearMemoryCache();
			ImageLoader.getInstance().clearDiscCache();
			ToastUtils.displayTextShort(this, "清除缓存成功");
		} else if (view.getId() == aboutLayout.getId()) {
			AppUtils.openForResult(this, Guang_Sys_AboutAct.class);
		} else if (view.getId() == logoutButton.getId()) {
			// Logout happens only through LogoutConfirmListener after the user confirms; the
			// cancel choice has no listener and just closes the dialog.
			AlertDialogUtils.displayAlert4Choice(this, "提示","是否确认退出?",
					"确认", new LogoutConfirmListener(this),
					"取消\t", null);

		} else if (view.getId() == backButton.getId()) {
			if (hasChanged) {
				// setResult must come before finish, or the caller never receives result 2.
				setResult(2);
			}
			finish();
		} else if (view.getId() == commentLayout.getId()){
			// showMarketCommentDialog gets this activity, and the three button ids below are
			// handled here; each first dismisses marketCommentDialog.
			showMarketCommentDialog(this);
		} else if (view.getId() == R.id.guang_dialog_market_btn_cancel) {
			marketCommentDialog.dismiss();
			// Cancel and comment store init_count 2, while change stores 1.
			SharedPreferencesUtils.setParam(this, "init_count", 2);
		} else if (view.getId() == R.id.guang_dialog_market_btn_change) {
			marketCommentDialog.dismiss();
			SharedPreferencesUtils.setParam(this, "init_count", 1);
		} else if (view.getId() == R.id.guang_dialog_market_btn_comment) {
			marketCommentDialog.dismiss();
			SharedPreferencesUtils.setParam(this, "init_count", 2);
			// The market URI opens this app's store page; if no installed app handles it,
			// ActivityNotFoundException is caught and a toast is shown instead of a crash.
			final Uri uri = Uri.parse("market://details?id=" + getPackageName());
            final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
            	ToastUtils.displayTextShort(this, "没有发现应用商店");
            }
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHeaderTitle(getResources().getString(R.string.guang_setting_title));
		// The back button is kept so onClick can match its id.
		backButton = setLeftButtonListener(this);
		hideRightButton();

		setContentView(R.layout.guang_setting_act);
		infoManageLayout = (RelativeLayout) findViewById(R.id.guang_setting_rl_infomanage);
		feedbackLayout = (RelativeLayout) findViewById(R.id.guang_setting_rl_feedback);
		checkUpdateLayout = (RelativeLayout) findViewById(R.id.guang_setting_rl_checkupdate);
		wipeCacheLayout = (RelativeLayout) findViewById(R.id.guang_setting_rl_wipecache);
		commentLayout = (RelativeLayout) findViewById(R.id.guang_setting_rl_comment);
		aboutLayout = (RelativeLayout) findViewById(R.id.guang_setting_rl_about);
		logoutButton = (Button) findViewById(R.id.guang_setting_btn_logout);
		
		infoManageLayout.setOnClickListener(this);
		feedbackLayout.setOnClickListener(this);
		checkUpdateLayout.setOnClickListener(this);
		wipeCacheLayout.setOnClickListener(this);
		commentLayout.setOnClickListener(this);
		aboutLayout.setOnClickListener(this);
		logoutButton.setOnClickListener(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only sets the result and still returns the superclass handling, so the normal back
		// behaviour finishes the activity carrying that result.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && hasChanged) {
			setResult(2);
		}
		
		return super.onKeyDown(keyCode, event);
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
