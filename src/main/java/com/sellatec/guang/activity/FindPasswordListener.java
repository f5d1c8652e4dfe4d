/*
 * Drives the three-step password recovery screen: phone number, then SMS code, then new password,
 * with the step held in the screen's currentStep. As text changes, it enables or disables the
 * current step's button by input length. Each click sends the matching request through a new
 * ApiClient with a step-specific callback, stored in requestHelper. The back button rebuilds the
 * previous step's views, and a field that gains focus asks the screen to adjust its scroll view.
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
 * @ClassName: FindPasswordListener
 * @Description: 找回密码点击事件监听
 */
class FindPasswordListener implements TextWatcher, View.OnClickListener,
        View.OnFocusChangeListener {
    final Guang_Auth_FindPasswordAct findPasswordAct;

    FindPasswordListener(Guang_Auth_FindPasswordAct findPasswordAct) {
        this.findPasswordAct = findPasswordAct;
    }

    @Override
    public void afterTextChanged(Editable arg0) {
        // The checks follow currentStep, so the screen must set it before the user types in a
        // step's fields; any step outside 1 to 3 does nothing. Step 1 enables only at exactly 11
        // characters and step 2 only at exactly 6, so 10 or 12 digits keep the button disabled.
        switch (findPasswordAct.currentStep) {
            case 1: // 输入绑定手机号码
                if (arg0.length() == 11) {
                    findPasswordAct.stepOneIcon.setImageResource(R.drawable.app_fee_next_btn_pressed);
                    findPasswordAct.stepOneIcon.setClickable(true);
                } else {
                    findPasswordAct.stepOneIcon.setImageResource(R.drawable.app_fee_next_btn_unpressed);
                    findPasswordAct.stepOneIcon.setClickable(false);
                }
                break;
            case 2: // 输入验证码
                if (arg0.length() == 6) {
                    findPasswordAct.stepTwoIcon.setImageResource(R.drawable.app_fee_next_btn_pressed);
                    findPasswordAct.stepTwoIcon.setClickable(true);
                } else {
                    findPasswordAct.stepTwoIcon.setImageResource(R.drawable.app_fee_next_btn_unpressed);
                    findPasswordAct.stepTwoIcon.setClickable(false);
                }
                break;
            case 3: // 设置新密码
                // Step 3 reads both password fields rather than the edited text, so typing in
                // either one re-checks both. Each needs at least 6 characters, and whether they
                // match is checked only on click.
                String pwd = findPasswordAct.passwordEdit.getText().toString();
                String comfirmPwd = findPasswordAct.confirmPasswordEdit.getText().toString();
                if (pwd.length() >= 6 && comfirmPwd.length() >= 6) {
                    findPasswordAct.stepThreeIcon.setImageResource(R.drawable.app_fee_ok_btn_pressed);
                    findPasswordAct.stepThreeIcon.setClickable(true);
                } else {
                    findPasswordAct.stepThreeIcon.setImageResource(R.drawable.app_fee_ok_btn_unpressed);
                    findPasswordAct.stepThreeIcon.setClickable(false);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.forget_password_main_iv_one) {
            // 第一步：请求发送验证码
            findPasswordAct.requestHelper = new ApiClient(findPasswordAct, new FindPasswordCallback(this, findPasswordAct));
            findPasswordAct.requestHelper.sendSmsCode(findPasswordAct.phoneEdit.getText().toString(), "2");
        } else if (id == R.id.forget_password_main_iv_two) {
            // 第二步：验证短信验证码
            if (StringUtils2.isEmpty(findPasswordAct.phoneNumber)) {
                ToastUtils.displayTextShort(findPasswordAct, "请先获取校验码！");
            } else {
                findPasswordAct.requestHelper = new ApiClient(findPasswordAct, new TokenCallback(this, findPasswordAct));
                findPasswordAct.requestHelper.verifyAuthCode(findPasswordAct.phoneNumber,
                        findPasswordAct.checkCodeEdit.getText().toString());
            }
        } else if (id == R.id.forget_password_two_btn_check_code) {
            // 重新发送验证码
            findPasswordAct.requestHelper = new ApiClient(findPasswordAct, new FindPasswordResponseCallback(this, findPasswordAct));
            findPasswordAct.requestHelper.sendSmsCode(findPasswordAct.phoneEdit.getText().toString(), "2");
            findPasswordAct.countDownTimer.start();
        } else if (id == R.id.forget_password_main_iv_three) {
            // 第三步：重置密码
            String pwd = findPasswordAct.passwordEdit.getText().toString();
            // The two passwords must match exactly. Only then is the new password passed through
            // AppUtils.sha1 and sent along with the phone field's text and verifyCode.
            if (!pwd.equals(findPasswordAct.confirmPasswordEdit.getText().toString())) {
                ToastUtils.displayTextShort(findPasswordAct, "两次输入的密码不同!");
            } else {
                findPasswordAct.requestHelper = new ApiClient(findPasswordAct, new ResetPasswordCallback(this, findPasswordAct));
                findPasswordAct.requestHelper.loginWithToken(findPasswordAct.phoneEdit.getText().toString(),
                        AppUtils.sha1(pwd), findPasswordAct.verifyCode);
            }
        } else if (id == findPasswordAct.backButton.getId()) {
            // 处理后退按钮的事件
            switch (findPasswordAct.currentStep) {
                case 1:
                    findPasswordAct.finish();
                    break;
                case 2:
                    findPasswordAct.hideKeyboard();
                    findPasswordAct.stepContainer.removeAllViews();
                    findPasswordAct.showPhoneStep();
                    findPasswordAct.stepTwoIcon.setImageResource(R.drawable.app_fee_point);
                    findPasswordAct.stepTwoIcon.setClickable(false);
                    findPasswordAct.stepOneIcon.setImageResource(R.drawable.app_fee_next_btn_unpressed);
                    findPasswordAct.stepOneIcon.setClickable(true);
                    break;
                case 3:
                    findPasswordAct.hideKeyboard();
                    findPasswordAct.stepContainer.removeAllViews();
                    // Rebuilding step 2 passes the phone field's current text, not phoneNumber.
                    findPasswordAct.showCheckCodeStep(findPasswordAct.phoneEdit.getText().toString());
                    findPasswordAct.stepThreeIcon.setImageResource(R.drawable.app_fee_point);
                    findPasswordAct.stepThreeIcon.setClickable(false);
                    findPasswordAct.stepTwoIcon.setImageResource(R.drawable.app_fee_next_btn_unpressed);
                    findPasswordAct.stepTwoIcon.setClickable(true);
                    break;
            }
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only gaining focus triggers the scroll helper; losing focus does nothing.
        if (hasFocus) {
            Guang_Auth_FindPasswordAct.postViewRunnable(findPasswordAct.findViewById(R.id.forget_password_sl),
                    v);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
