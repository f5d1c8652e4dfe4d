/*
 * Runs user registration as a three-step flow: phone number, SMS code check, then password. Each
 * step inflates its own register layout into stepContainer, sets currentStep and attaches new
 * RegisterFormListener instances bound to this activity. The shell layout and the view ids come
 * from the find-password screens. The back key rebuilds the previous step after clearing the
 * container and swaps the step icons. onCreate prepares the inflater before showing step 1 and
 * builds a VerifyCodeCountDownTimer of 120000 ms that ticks every 1000 ms.
 */
package com.sellatec.guang.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellatec.guang.R;
import com.sellatec.guang.api.ApiClient;
import com.sellatec.guang.util.AppUtils;
import com.tendcloud.tenddata.TCAgent;

/**
 * 用户注册
 */
public class Guang_Auth_RegisterAct extends Guang_Base_FrameAct {
    ImageButton backButton;
    ImageView stepOneIcon;
    ImageView stepTwoIcon;
    ImageView stepThreeIcon;
    LinearLayout stepContainer;
    private LayoutInflater inflater;
    int currentStep = 1;
    private View stepOneView;
    private View stepTwoView;
    private View stepThreeView;
    EditText phoneEdit;
    EditText checkCodeEdit;
    EditText passwordEdit;
    EditText confirmPasswordEdit;
    Button nextButton;
    VerifyCodeCountDownTimer countDownTimer;
    ApiClient requestHelper;
    String phoneNumber;


    /**
     * Posts ScrollToViewRunnable2 to a Handler on the current thread's looper, so the scroll waits
     * until the queued work, such as the layout of an added view, is done.
     */
    public static void postViewRunnable(View scrollLayout, View view) {
        new Handler().post(new ScrollToViewRunnable2(scrollLayout, view));
    }

    /**
     * phoneNum needs at least 4 characters, or the substring calls throw. "13812345678" becomes
     * "138****5678" in the hint.
     */
    void showCheckCodeStep(String phoneNum) {
        hideKeyboard();
        currentStep = 2;
        // The layout is inflated with a null parent and appended to the container. Nothing is
        // removed here, so callers must clear stepContainer first, as the back-key path does.
        stepTwoView = inflater.inflate(R.layout.app_register_two, null);

        checkCodeEdit = (EditText) stepTwoView.findViewById(R.id.forget_password_two_et_check_code);
        checkCodeEdit.addTextChangedListener(new RegisterFormListener(this));
        checkCodeEdit.setOnFocusChangeListener(new RegisterFormListener(this));

        nextButton = (Button) stepTwoView.findViewById(R.id.forget_password_two_btn_check_code);
        //设置验证信息的手机号码

        String prefix = phoneNum.substring(0, 3);
        // The masked form is always 11 characters (3 + "****" + 4). It follows the 9-character
        // lead text, which is why the colour span is 9..20.
        String suffix = phoneNum.substring(phoneNum.length() - 4, phoneNum.length());
        StringBuffer hintNum = new StringBuffer();
        hintNum.append("短信验证码已发送到");
        hintNum.append(prefix).append("****").append(suffix);
        hintNum.append("，验证码5分钟有效，请在5分钟内完成输入验证。");
        SpannableStringBuilder builder = new SpannableStringBuilder(hintNum.toString());
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.orange));
        builder.setSpan(colorSpan, 9, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((TextView) stepTwoView.findViewById(R.id.forget_password_two_phone_num)).setText(builder);

        //设置下一步按钮的监听器
        nextButton.setOnClickListener(new RegisterFormListener(this));
        stepContainer.addView(stepTwoView);
    }

    /**
     * Step 1 is rebuilt from scratch each time, so any previously typed number is in the old
     * EditText, not this new one.
     */
    final void showPhoneStep() {
        hideKeyboard();
        currentStep = 1;
        stepOneView = inflater.inflate(R.layout.app_register_one, null);
        phoneEdit = (EditText) stepOneView.findViewById(R.id.forget_password_one_et_phone_num);
        phoneEdit.addTextChangedListener(new RegisterFormListener(this));
        phoneEdit.setOnFocusChangeListener(new RegisterFormListener(this));
        stepContainer.addView(stepOneView);
    }

    /**
     * The confirm field gets both a text watcher and a focus listener; the first password field
     * only gets a text watcher.
     */
    final void showPasswordStep() {
        hideKeyboard();
        currentStep = 3;
        stepThreeView = inflater.inflate(R.layout.app_register_three, null);

        passwordEdit = (EditText) stepThreeView.findViewById(R.id.forget_password_three_et_password_a);
        passwordEdit.addTextChangedListener(new RegisterFormListener(this));
        confirmPasswordEdit = (EditText) stepThreeView.findViewById(R.id.forget_password_three_et_password_b);
        confirmPasswordEdit.addTextChangedListener(new RegisterFormListener(this));
        confirmPasswordEdit.setOnFocusChangeListener(new RegisterFormListener(this));
        stepContainer.addView(stepThreeView);
    }

    /**
     * Skips the call when the window has no decor view yet. Otherwise it hands the decor view to
     * AppUtils.hideKeyboard.
     */
    public void hideKeyboard() {
        View focusView = getWindow().peekDecorView();
        if (null != focusView) {
            AppUtils.hideKeyboard(Guang_Auth_RegisterAct.this, focusView);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideRightButton();
        // The header back button shares the RegisterFormListener type with the step icons and
        // inputs.
        backButton = setLeftButtonListener(new RegisterFormListener(this));

        // Reuses the find-password shell layout, so the icon and container ids below match that
        // screen.
        setContentView(R.layout.forget_password_main_act);
        //步骤图标的初始化设置
        stepOneIcon = (ImageView) findViewById(R.id.forget_password_main_iv_one);
        stepOneIcon.setOnClickListener(new RegisterFormListener(this));
        stepOneIcon.setClickable(false);

        stepTwoIcon = (ImageView) findViewById(R.id.forget_password_main_iv_two);
        stepTwoIcon.setOnClickListener(new RegisterFormListener(this));
        stepTwoIcon.setClickable(false);

        stepThreeIcon = (ImageView) findViewById(R.id.forget_password_main_iv_three);
        stepThreeIcon.setOnClickListener(new RegisterFormListener(this));
        stepThreeIcon.setClickable(false);

        stepContainer = (LinearLayout) findViewById(R.id.forget_password_main_content);

        // Must come before showPhoneStep, which inflates through this inflater.
        inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

        showPhoneStep();
        countDownTimer = new VerifyCodeCountDownTimer(this, 120000L, 1000L);
    }

    /**
     * Back is consumed at every step and returns false. At step 1 the screen finishes; at steps 2
     * and 3 the previous step is rebuilt and its icon becomes clickable again.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            switch (currentStep) {
                case 1:
                    finish();
                    break;
                case 2:
                    stepContainer.removeAllViews();
                    showPhoneStep();
                    stepTwoIcon.setImageResource(R.drawable.app_fee_point);
                    stepTwoIcon.setClickable(false);
                    stepOneIcon.setImageResource(R.drawable.app_fee_next_btn_unpressed);
                    stepOneIcon.setClickable(true);
                    break;
                case 3:
                    stepContainer.removeAllViews();
                    // phoneEdit still holds the detached step-one field, so its old text feeds the
                    // masked hint and must be at least 4 characters long.
                    showCheckCodeStep(phoneEdit.getText().toString());
                    stepThreeIcon.setImageResource(R.drawable.app_fee_point);
                    stepThreeIcon.setClickable(false);
                    stepTwoIcon.setImageResource(R.drawable.app_fee_next_btn_unpressed);
                    stepTwoIcon.setClickable(true);
                    break;
                default:
                    break;
            }
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    /**
     * Pairs with TCAgent.onResume and also hides the keyboard when the screen loses the
     * foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        TCAgent.onPause(this);
        hideKeyboard();
    }

    @Override
    protected void onResume() {
        super.onResume();
        TCAgent.onResume(this);
    }
}
