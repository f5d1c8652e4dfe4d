/*
 * Resets the pay password in three steps on one screen. First the user's ID number and name are
 * checked; the reply's token is kept in uuid and a 60-second countdown starts on the code button.
 * Next the SMS code is checked with that uuid; on success a second token is saved and the
 * new-password layout replaces the first two. The new password is then sent with that token, and
 * any other reply closes the screen. The statue field records the visible step, so the back key
 * and back button either close the screen or step back.
 */
package com.ih.paywallet.act;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ih.impl.util.JsonUtil;
import com.ih.paywallet.R;
import com.ih.paywallet.handler.PasswordHandler;
import com.ih.paywallet.util.Constantparams;
import com.ih.paywallet.util.PromptUtil;
import com.ih.paywallet.util.WalletJsonUtil;

/**
 * 找回支付密码
 *
 */
public class Center_findPayPsw extends WalletAppFrameAct {
	/**
	 * 标题栏的名称
	 */
	public static final String TITLE_NAME = "修改密码";
	/**
	 * 修改密码的Password对象
	 */
	PasswordHandler handler;
	/**
	 * 证件号,姓名,验证码,新密码,确认新密码
	 */
	EditText findpay_passwordEt, findpay_nameEt, findpay_phonecodeEt,
			findpay_newPasswordEt, findpay_confirmNewPasswordEt;
	Button obtCodeBtn;
	/**
	 * 提交验证码Button
	 */
	private Button findpay_commitCodeBtn;
	/**
	 * 确定支付密码按钮
	 */
	private Button findpay_commitPayPswBtn;
	/**
	 * 三个界面布局
	 */
	private LinearLayout firstLayout, secondLayout, thirdLayout;
	/**
	 * 控制返回按钮情况的标识符
	 */
	private int statue = R.id.secondLayout;
	/**
	 * 判断验证码发送情况的计时器对象
	 */
	private TimeCount time;
	/**
	 * 验证验证码成功之后得到的token,验证用户信息之后得到的uuid
	 */
	String token = "", uuid = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_findpaypsw);
		handler = new PasswordHandler(this, this);
		initView();
		// The timer is built after initView but started only by the user-info reply.
		time = new TimeCount(60000, 1000);
	}

	/**
	 * 初始化控件以及注册监听器
	 */
	private void initView() {
		findpay_passwordEt = (EditText) findViewById(R.id.findpay_passwordEt);
		findpay_nameEt = (EditText) findViewById(R.id.findpay_nameEt);
		findpay_phonecodeEt = (EditText) findViewById(R.id.findpay_phonecodeEt);
		findpay_newPasswordEt = (EditText) findViewById(R.id.findpay_newPasswordEt);
		findpay_confirmNewPasswordEt = (EditText) findViewById(R.id.findpay_confirmNewPasswordEt);
		findpay_commitCodeBtn = (Button) findViewById(R.id.findpay_commitCodeBtn);
		findpay_commitCodeBtn.setOnClickListener(listener);
		findpay_commitPayPswBtn = (Button) findViewById(R.id.findpay_commitPayPswBtn);
		findpay_commitPayPswBtn.setOnClickListener(listener);
		firstLayout = (LinearLayout) findViewById(R.id.firstLayout);
		secondLayout = (LinearLayout) findViewById(R.id.secondLayout);
		thirdLayout = (LinearLayout) findViewById(R.id.thirdLayout);
		obtCodeBtn = (Button) findViewById(R.id.obtCodeBtn);
		obtCodeBtn.setOnClickListener(listener);
		findViewById(R.id.mallstore_app_back_imagebtn).setOnClickListener(listener);
	}


	/**
	 * 点击事件的监听器
	 */
	View.OnClickListener listener = new View.OnClickListener() {

		// One listener serves all four clickable views and dispatches by view id. It is a field
		// initializer, so it already exists when initView registers it.
		@Override
		public void onClick(View v) {
			// Read on every click, though only the code-request branch uses them.
			String registerNo = findpay_passwordEt.getText().toString();
			String name = findpay_nameEt.getText().toString();
			if (v.getId() == R.id.findpay_commitCodeBtn) {
				// 验证验证码
				String phoneCode = findpay_phonecodeEt.getText().toString();
				if (phoneCode.length() == 0) {
					PromptUtil.showToast(Center_findPayPsw.this, "请输入验证码");
				} else {
					// uuid stays empty until a user-info reply arrives, so checking a code before
					// requesting one sends an empty uuid.
					handler.checkSmsAuthCode(uuid, phoneCode);
				}
			} else if (v.getId() == R.id.obtCodeBtn) {
				// 验证用户信息,获取验证码,需要注册用的证件号,以及姓名
				if (registerNo.length() == 0) {
					PromptUtil.showToast(Center_findPayPsw.this, "请输入注册用的证件号");
				} else if (name.length() == 0) {
					PromptUtil.showToast(Center_findPayPsw.this, "请输入姓名");
				} else {
					handler.checkUserInfo(registerNo, name);
				}
			} else if (v.getId() == R.id.findpay_commitPayPswBtn) {
				// 设置支付密码
				String newPassword = findpay_newPasswordEt.getText().toString();
				String confirmPsw = findpay_confirmNewPasswordEt.getText().toString();
				// Both fields must be 6 to 12 characters and equal; for example "abc123" typed
				// twice passes, while a 13-character password fails the first check.
				if(newPassword.length()<6||newPassword.length()>12){
					PromptUtil.showToast(Center_findPayPsw.this, "请输入6-12位新密码");
				}else if(confirmPsw.length()<6||confirmPsw.length()>12){
					PromptUtil.showToast(Center_findPayPsw.this, "请输入6-12位确认密码");
				}else if(!confirmPsw.equals(newPassword)){
					PromptUtil.showToast(Center_findPayPsw.this, "两次密码输入不一致");
				}else {
					handler.setPayPassword(newPassword, token);
				}
			} else if (v.getId() == R.id.mallstore_app_back_imagebtn) {
				switchLayout();
			}

		}

	};

	/**
	 * 隐藏键盘
	 */
	public void KeyBoardCancle() {
		// peekDecorView returns null when the window has no decor view yet, and then there is no
		// keyboard to hide.
		View view = getWindow().peekDecorView();
		if (view != null) {
			((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
					.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	@Override
	public void httpCallback(String methodcd, String result) {
		if (methodcd.equals(Constantparams.method_checkUserInfo)) {
			// The user-info reply is not checked for a success code; its "token" becomes uuid,
			// which the SMS code check sends later.
			uuid = JsonUtil.getString(JsonUtil.getJSONData(result), "token");
			statue = R.id.secondLayout;
			// 发送验证码之后开始计时
			time.start();
		} else if (methodcd.equals(Constantparams.method_checkSmsAuthCodeForWallet)) {
			// 验证验证码是否成功
			if (WalletJsonUtil.getJSONCode(result).equals("0")) {
				// Code "0" means the SMS code was accepted: this token is the one setPayPassword
				// sends, and only the third layout is left visible.
				token = JsonUtil.getString(JsonUtil.getJSONData(result), "token");

				statue = R.id.thirdLayout;
				thirdLayout.setVisibility(View.VISIBLE);

				secondLayout.setVisibility(View.GONE);
				firstLayout.setVisibility(View.GONE);
			} else {
				// An empty message is treated as a lost connection. Otherwise the server's code
				// becomes the dialog title and its message the text.
				if (WalletJsonUtil.getJSONMessage(result).trim().equals("")) {
					PromptUtil.singleButtonDialog(Center_findPayPsw.this, "提示", "无法与服务器通讯,请连接到移动数据网络或者wifi",
							new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							PromptUtil.dialogClose();
						}
					});
				} else {
					PromptUtil.singleButtonDialog(Center_findPayPsw.this,
							WalletJsonUtil.getJSONCode(result),
							WalletJsonUtil.getJSONMessage(result));
				}
				// Stopping the countdown and restoring the button lets the user request a new code
				// at once.
				time.cancel();
				obtCodeBtn.setText("获取验证码");
				obtCodeBtn.setClickable(true);
			}

		} else {
			// 设置支付密码,请求成功,关闭或者finish该界面
			PromptUtil.showToast(this, "密码修改成功", 90);
			// Any method code other than the two above is taken as a successful password change.
			finish();
		}

	}

	/**
	 * 控制切换不同布局
	 */
	public void switchLayout() {
		// statue starts at secondLayout, the code step, where back leaves the screen. In the
		// password step, back brings back the first two layouts and resets statue, so a second
		// back then leaves.
		if (statue == R.id.secondLayout) {
			finish();
		} else if (statue == R.id.thirdLayout) {
			secondLayout.setVisibility(View.VISIBLE);
			firstLayout.setVisibility(View.VISIBLE);
			thirdLayout.setVisibility(View.GONE);
			statue = R.id.secondLayout;
		}
	}

	/**
	 * 处理返回键的方法
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((KeyEvent.KEYCODE_BACK == keyCode)) {
			switchLayout();
			// super.onKeyDown is skipped for the back key, so switchLayout alone decides whether
			// the activity closes.
			return false;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	protected void onPause() {
		super.onPause();
		// Hides the soft keyboard whenever the activity leaves the foreground.
		KeyBoardCancle();
	}

	/**
	 * 验证码发送情况的计时器
	 *
	 *
	 */
	private class TimeCount extends CountDownTimer {

		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			// Restores the label and clickability once the full period has passed.
			obtCodeBtn.setText("获取验证码");
			obtCodeBtn.setClickable(true);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			obtCodeBtn.setClickable(false);
			// Integer division shows whole seconds left, e.g. 59400 ms becomes "59秒"; clickability
			// is cleared again on every tick.
			obtCodeBtn.setText(millisUntilFinished / 1000 + "秒");
		}

	}
}
