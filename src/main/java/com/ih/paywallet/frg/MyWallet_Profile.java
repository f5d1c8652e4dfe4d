/*
 * Profile editor, filled from the "jsonData" argument that MyWallet_Settings builds from its
 * getProfile reply. Submit checks avatar, message and name in that order, then sends them through
 * WalletHandler.setProfile. When the reply arrives, phone, avatar URL and message are saved to
 * shared preferences, where MyWallet_MainFrg reads them on resume, and the screen goes back.
 */
package com.ih.paywallet.frg;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ih.impl.base.HttpCallback;
import com.ih.impl.util.JsonUtil;
import com.ih.impl.util.SharedPreferencesUtil;
import com.ih.paywallet.R;
import com.ih.paywallet.act.WalletAppFrameAct;
import com.ih.paywallet.handler.WalletHandler;
import com.ih.paywallet.util.Constantparams;
import com.ih.paywallet.util.PromptUtil;
import com.ih.paywallet.util.StringUtils;
import com.ih.paywallet.view.PhotoDialog;
import com.nostra13.universalimageloader.core.ImageLoader;

public class MyWallet_Profile extends FragmentBase implements HttpCallback {

	ImageLoader imageloader;
	WalletHandler mHandler;

	String picUrl = "";
	String phonetxt;
	TextView user_my_phone;
	ImageView photo_icon;
	EditText userName, userMessage;
	String msgtxt;

	View.OnClickListener listener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			int id = v.getId();
			if (id == R.id.photo_icon) {
				PhotoDialog photoDialog = new PhotoDialog(getActivity());
				photoDialog.show();
			} else if (id == R.id.profileSubmit) {
				// The first failing check shows its toast and stops, so only one prompt appears
				// per tap even if several fields are empty.
				if (null == picUrl || picUrl.length() == 0) {
					PromptUtil.showToast(getActivity(), "请设置头像");
					return;
				} else if (StringUtils.isEmptyEditText(userMessage)) {
					PromptUtil.showToast(getActivity(), "请设置预留信息");
					return;
				} else if (StringUtils.isEmptyEditText(userName)) {
					PromptUtil.showToast(getActivity(), "请设置姓名");
					return;
				}
				// Kept in the field so httpCallback saves the submitted message, not the one that
				// was loaded.
				msgtxt = userMessage.getText().toString();
				mHandler.setProfile(msgtxt, picUrl, userName.getText()
						.toString());
			}
		}
	};

	private void initView(View v) {
		// Requires arguments containing "jsonData"; without arguments getArguments() is null and
		// this line throws.
		String jsonData = JsonUtil.getJSONData(getArguments().getString(
				"jsonData"));
		// 图像
		picUrl = JsonUtil.getString(jsonData, "avatar");
		photo_icon = (ImageView) v.findViewById(R.id.photo_icon);
		photo_icon.setOnClickListener(listener);
		imageloader.displayImage(picUrl, photo_icon);

		user_my_phone = (TextView) v.findViewById(R.id.user_my_phone);
		phonetxt = JsonUtil.getString(jsonData, "phone");
		// The literal text "null" is treated like an empty value and leaves the field at its
		// layout default.
		if (phonetxt.length() > 0 && !phonetxt.equals("null")) {
			user_my_phone.setText(phonetxt);
		}
		
		String nametxt = JsonUtil.getString(jsonData, "username");
		userName = (EditText) v.findViewById(R.id.userName);
		if (nametxt.length() > 0 && !nametxt.equals("null")) {
			userName.setText(nametxt);
		}

		msgtxt = JsonUtil.getString(jsonData, "message");
		userMessage = (EditText) v.findViewById(R.id.userMessage);
		if (msgtxt.length() > 0 && !msgtxt.equals("null")) {
			userMessage.setText(msgtxt);
		}

		v.findViewById(R.id.profileSubmit).setOnClickListener(listener);

	}

	@Override
	public void httpCallback(String method, String t) {
		if (Constantparams.method_setProfile.equals(method)) {
			// phonetxt is the value loaded in initView, because the phone is not editable on this
			// screen.
			SharedPreferencesUtil.setString(getActivity(), "phone", phonetxt);
			SharedPreferencesUtil.setString(getActivity(), "userImageUrl",
					picUrl);
			SharedPreferencesUtil.setString(getActivity(), "UserMessage",
					msgtxt);
			((WalletAppFrameAct) getActivity()).onBackPressed();// 返回
             return;
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.mywallet_profile, container, false);
		// 设置标题
		this._setTitle("预留信息");
		mHandler = new WalletHandler(getActivity(), this);
		imageloader = ImageLoader.getInstance();
		this._setTitleButton(true, false);
		this.initView(v);
		return v;
	}

	/**
	 * Needs onCreateView to have run, since it uses imageloader and photo_icon. The URL set here
	 * is the one submit sends.
	 */
	public void setImageUrl(String url) {
		picUrl = url;
		imageloader.displayImage(picUrl, photo_icon);
	}

}
