/*
 * Drives the three-step registration screen: phone number, then check code, then password. As text
 * changes, it enables or greys out the current step's button. Taps send the check code, verify it
 * or submit the password, each through a new ApiClient with its own callback. The back button
 * returns one step. currentStep on the activity picks every branch, so it must match the step on
 * screen.
 */
package com.sellatec.guang.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.lidroid.xutils.util.ToastUtils;
import com.sellatec.guang.R;
import com.sellatec.guang.api.ApiClient;
import com.sellatec.guang.util.AppUtils;
import com.sellatec.guang.util.StringUtils2;

/**
 * 
 * EditText、editText失去焦点监听，添加页面自适应（解决被输入法隐藏）
 * 
 * 
 */
class RegisterFormListener implements TextWatcher, View.OnClickListener, View.OnFocusChangeListener {
	final Guang_Auth_RegisterAct activity;

	RegisterFormListener(Guang_Auth_RegisterAct aact) {
		super();
		this.activity=aact;
	}

	@Override
	public void afterTextChanged(Editable str) {
		// A step's button lights up and becomes clickable only when its input is complete; any
		// other step value changes nothing.
		switch (this.activity.currentStep) {
		case 1:
			// Exactly 11 characters enable the next button, so both 10 and 12 leave it disabled;
			// step two likewise needs exactly six.
			if (str.length() == 11) {
				this.activity.stepOneIcon.setImageResource(R.drawable.app_fee_next_btn_pressed);
				this.activity.stepOneIcon.setClickable(true);
			} else {
				this.activity.stepOneIcon.setImageResource(R.drawable.app_fee_next_btn_unpressed);
				this.activity.stepOneIcon.setClickable(false);
			}
			break;
		case 2:
			if (str.length() == 6) {
				this.activity.stepTwoIcon.setImageResource(R.drawable.app_fee_next_btn_pressed);
				this.activity.stepTwoIcon.setClickable(true);
			} else {
				this.activity.stepTwoIcon.setImageResource(R.drawable.app_fee_next_btn_unpressed);
				this.activity.stepTwoIcon.setClickable(false);
			}
			break;
		case 3:
			// Step three ignores str and reads both password fields, since a change to either one
			// can complete the pair. Each needs at least six characters; whether they match is
			// checked only on submit.
			String pwd = this.activity.passwordEdit.getText().toString();
			String confirm = this.activity.confirmPasswordEdit.getText().toString();

			if ((pwd.length() >= 6) && (confirm.length() >= 6)) {
				this.activity.stepThreeIcon.setImageResource(R.drawable.app_fee_ok_btn_pressed);
				this.activity.stepThreeIcon.setClickable(true);
			} else {
				this.activity.stepThreeIcon.setImageResource(R.drawable.app_fee_ok_btn_unpressed);
				this.activity.stepThreeIcon.setClickable(false);
			}
			break;
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		if (id == R.id.forget_password_main_iv_one) {
			// Step one's button requests an SMS code for the typed phone number, and
			// RegisterUuidCallback handles the reply.
			this.activity.requestHelper = new ApiClient(this.activity, new RegisterUuidCallback(this,this.activity));
			this.activity.requestHelper.sendSmsCode(this.activity.phoneEdit.getText().toString(), "1");
		} else if (id == R.id.forget_password_main_iv_two) {
			// phoneNumber on the activity must already be set; otherwise a toast asks the user to
			// get the check code first and nothing is sent.
			if (StringUtils2.isEmpty(this.activity.phoneNumber)) {
				ToastUtils.displayTextShort(this.activity, "请先获取校验码！");
			} else {
				this.activity.requestHelper = new ApiClient(this.activity, new FeePointCallback(this,this.activity));
				this.activity.requestHelper.verifyAuthCode(this.activity.phoneNumber, this.activity.checkCodeEdit.getText().toString());
			}
		} else if (id == R.id.forget_password_two_btn_check_code) {
			// Resending the code also restarts the countdown timer right after the request goes
			// out.
			this.activity.requestHelper = new ApiClient(this.activity, new RegisterCodeCallback(this,this.activity));
			this.activity.requestHelper.sendSmsCode(this.activity.phoneEdit.getText().toString(), "1");
			this.activity.countDownTimer.start();
		} else if (id == R.id.forget_password_main_iv_three) {
			String password = this.activity.passwordEdit.getText().toString();
			String confirmPasswd = this.activity.confirmPasswordEdit.getText().toString();
			// Mismatched passwords show a toast and send nothing. A match sends the phone number
			// and the SHA-1 of the password, not the password itself, to loginByType.
			if (!password.equals(confirmPasswd)) {
				ToastUtils.displayTextShort(this.activity, "两次输入的密码不同!");
			} else {
				this.activity.requestHelper = new ApiClient(this.activity, new RegisterCallback(this,this.activity));
				this.activity.requestHelper.loginByType(this.activity.phoneEdit.getText().toString(), AppUtils.sha1(password));
			}
		} else if (id == this.activity.backButton.getId()) {
			switch (this.activity.currentStep) {
			// 点击返回，直接退出注册
			case 1:
				this.activity.finish();
				break;
			case 2:
				this.activity.hideKeyboard(); // 隐藏软键盘
				this.activity.stepContainer.removeAllViews();
				this.activity.showPhoneStep();
				// 校验码步骤上的"小点"设置为未选中的图片
				this.activity.stepTwoIcon.setImageResource(R.drawable.app_fee_point);
				this.activity.stepTwoIcon.setClickable(false);

				// 手机号码步骤上的"箭头"设置为可用的图片，并修改点击属性
				this.activity.stepOneIcon.setImageResource(R.drawable.app_fee_next_btn_unpressed);
				this.activity.stepOneIcon.setClickable(true);
				break;
			case 3:
				this.activity.hideKeyboard(); // 隐藏软键盘
				this.activity.stepContainer.removeAllViews();
				this.activity.showCheckCodeStep(this.activity.phoneEdit.getText().toString());
				// 设置密码步骤上的"小点"设置为未选中的图片
				this.activity.stepThreeIcon.setImageResource(R.drawable.app_fee_point);
				this.activity.stepThreeIcon.setClickable(false);

				// 校验码步骤上的"箭头"设置为可用的图片，并修改点击属性
				this.activity.stepTwoIcon.setImageResource(R.drawable.app_fee_next_btn_unpressed);
				this.activity.stepTwoIcon.setClickable(true);
				break;
			default:
				break;
			}
		}

	}

	@Override
	public void onFocusChange(View view, boolean hasFocus) {
		if (hasFocus) {
			// Only gaining focus posts the runnable, with the forget_password_sl container and the
			// focused view; losing focus does nothing.
			Guang_Auth_RegisterAct.postViewRunnable(this.activity.findViewById(R.id.forget_password_sl), view);
		}

	}

}
