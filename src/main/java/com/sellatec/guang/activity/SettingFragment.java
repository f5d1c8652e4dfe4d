/*
 * Runs the settings screen. onContentCreated sets up the host header, finds the rows and the
 * logout button, and routes all their clicks to onClick, which dispatches on view id. The same
 * onClick also handles the market comment dialog's buttons, because showMarketCommentDialog
 * receives this fragment. Version checks send the installed versionCode and are answered by
 * UpdateCheckCallback2, which writes updateType back here.
 */
package com.sellatec.guang.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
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

public class SettingFragment extends BaseImageFragment {

	@Override
	protected int getLayoutId() {
		// The contentView lookups in onContentCreated expect ids from this layout.
		return R.layout.guang_setting_act;
	}
	
	private RelativeLayout infoManageLayout;	// 个人资料
	private RelativeLayout feedbackLayout;		// 意见反馈
	private RelativeLayout checkUpdateLayout;	// 版本检查
	private RelativeLayout wipeCacheLayout;		// 清除缓存
	private RelativeLayout commentLayout;		// 应用市场评论
	private RelativeLayout aboutLayout;			// 关于
	private Button logoutButton;				// 退出登录
	private ImageButton titleButton;
	private ApiClient updateRequest;
	/**
	 * Written by UpdateCheckCallback2 from each check's update_type.
	 */
	String updateType;
	private ApiCallback updateCallback;
	

	@Override
	protected void onContentCreated() {
		((Guang_MainAct) getActivity())
				.setHeaderTitle(getResources().getString(R.string.guang_setting_title));
		// The left header button calls openMenu on the host activity. The button returned
		// by the host is kept in titleButton.
		this.titleButton = ((Guang_MainAct) getActivity()).setLeftListButton(new TitleRightClickListener(this));
		((Guang_MainAct) getActivity()).hideRightButton();
		((Guang_MainAct) getActivity()).showHeader();
		
		infoManageLayout = (RelativeLayout) contentView
				.findViewById(R.id.guang_setting_rl_infomanage);
		feedbackLayout = (RelativeLayout) contentView
				.findViewById(R.id.guang_setting_rl_feedback);
		checkUpdateLayout = (RelativeLayout) contentView
				.findViewById(R.id.guang_setting_rl_checkupdate);
		wipeCacheLayout = (RelativeLayout) contentView
				.findViewById(R.id.guang_setting_rl_wipecache);
		commentLayout = (RelativeLayout) contentView
				.findViewById(R.id.guang_setting_rl_comment);
		aboutLayout = (RelativeLayout) contentView
				.findViewById(R.id.guang_setting_rl_about);
		logoutButton = (Button) contentView
				.findViewById(R.id.guang_setting_btn_logout);

		infoManageLayout.setOnClickListener(this);
		feedbackLayout.setOnClickListener(this);
		checkUpdateLayout.setOnClickListener(this);
		wipeCacheLayout.setOnClickListener(this);
		commentLayout.setOnClickListener(this);
		aboutLayout.setOnClickListener(this);
		logoutButton.setOnClickListener(this);

		// Created once here and reused for every version check, so a check click must come after
		// this has run.
		updateCallback = new UpdateCheckCallback2(this, getActivity());
	}

	@Override
	public void onClick(View view) {
		// Rows are compared with ids of fields set in onContentCreated, so onClick depends on that
		// having run. The dialog buttons below are compared with R ids because their views belong
		// to the host's dialog.
		if (view.getId() == infoManageLayout.getId()) {
			AppUtils.openUserInfo(getActivity(), true, null);

		} else if (view.getId() == feedbackLayout.getId()) {
			AppUtils.openForResult(getActivity(), Guang_SNS_UserFeedbackAct.class);

		} else if (view.getId() == checkUpdateLayout.getId()) {
			// Stays 0 if the package lookup fails, so the check then sends "0".
			int currentVersion = 0;
			try {
				PackageInfo pi = getActivity().getPackageManager()
						.getPackageInfo(getActivity().getPackageName(), 0);
				currentVersion = pi.versionCode;
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
			updateRequest = new ApiClient(getActivity(), updateCallback);
			// E.g. versionCode 12 is sent as "12".
			updateRequest.checkVersion(currentVersion + "");

		} else if (view.getId() == wipeCacheLayout.getId()) {
			// 清除图片磁盘缓存
			ImageLoader.getInstance().clearMemoryCache();
			// Both the memory cache and the disc cache of ImageLoader are cleared before the
			// splash picture URL is blanked.
			ImageLoader.getInstance().clearDiscCache();
			// 清除首页广告缓存
			SharedPreferencesUtils.setParam(getActivity(), "SPLASH_PIC_URL", "");

			ToastUtils.displayTextShort(getActivity(), "清除缓存成功");

		} else if (view.getId() == aboutLayout.getId()) {
			AppUtils.openForResult(getActivity(), Guang_Sys_AboutAct.class);

		} else if (view.getId() == logoutButton.getId()) {
			// Only the confirm button gets a listener; LogoutConfirmListener2 then blanks the
			// session keys and opens the main screen.
			AlertDialogUtils.displayAlert4Choice(getActivity(), "提示", "是否确认退出?",
					"确认", new LogoutConfirmListener2(this), "取消\t", null);
		} else if (view.getId() == commentLayout.getId()) {
			// 应用市场评论
			((Guang_MainAct) getActivity()).showMarketCommentDialog(this);
		} else if (view.getId() == R.id.guang_dialog_market_btn_cancel) {
			((Guang_MainAct) getActivity()).marketCommentDialog.dismiss();
			// The cancel and comment buttons both store init_count 2, and the change button stores
			// 1.
			SharedPreferencesUtils.setParam(getActivity(), "init_count", 2);
		} else if (view.getId() == R.id.guang_dialog_market_btn_change) {
			((Guang_MainAct) getActivity()).marketCommentDialog.dismiss();
			SharedPreferencesUtils.setParam(getActivity(), "init_count", 1);
		} else if (view.getId() == R.id.guang_dialog_market_btn_comment) {
			((Guang_MainAct) getActivity()).marketCommentDialog.dismiss();
			SharedPreferencesUtils.setParam(getActivity(), "init_count", 2);
			Uri uri = Uri.parse("market://details?id=" + getActivity().getPackageName());
			Intent marketIntent = new Intent(Intent.ACTION_VIEW, uri);
			// Starts the market screen in its own task.
			marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			try {
				startActivity(marketIntent);	
			} catch (ActivityNotFoundException e) {
				// 防止没安装应用市场
				ToastUtils.displayTextShort(getActivity(), "没有发现应用商店");
			}
		}
	}
}
