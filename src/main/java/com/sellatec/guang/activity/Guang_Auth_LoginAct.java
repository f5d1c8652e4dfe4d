/*
 * Provides the phone-and-password login screen. The phone field is prefilled from the preference
 * "phone". Clicks are checked for empty input, then the phone number and the SHA-1 of the password
 * are sent through an ApiClient whose answers go to LoginResponseCallback. The find-password and
 * register links open those screens for a result. The back key and the header back button both
 * finish with result code 11.
 */
package com.sellatec.guang.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.lidroid.xutils.util.SharedPreferencesUtils;
import com.lidroid.xutils.util.ToastUtils;
import com.sellatec.guang.R;
import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.bean.Guang_SNS_UserInfoBean;
import com.sellatec.guang.util.AppUtils;
import com.sellatec.guang.util.StringUtils2;
import com.tendcloud.tenddata.TCAgent;

public class Guang_Auth_LoginAct extends Guang_Base_FrameAct {
    private TextView findPasswordView;
    private TextView registerView;
    private Button loginButton;
    private ImageButton backButton;
    EditText phoneEdit;
    EditText passwordEdit;
    CheckBox rememberCheckBox;
    private com.sellatec.guang.api.ApiClient loginRequest;
    /**
     * Field initializers run before onCreate, so the callback already exists when initRequest
     * hands it to the ApiClient.
     */
    private ApiCallback loginCallback = new LoginResponseCallback(this, this);
    Guang_SNS_UserInfoBean userInfo;

    private void initRequest() {
        loginRequest = new com.sellatec.guang.api.ApiClient(this, loginCallback);
    }

    private void initViews() {
        setContentView(R.layout.guang_auth_login_act);
        phoneEdit = (EditText) findViewById(R.id.guang_auth_login_et_phone_num);
        passwordEdit = (EditText) findViewById(R.id.guang_auth_login_et_password);
        findPasswordView = (TextView) findViewById(R.id.guang_auth_login_tv_findpassword);
        findPasswordView.setOnClickListener(this);
        registerView = (TextView) findViewById(R.id.guang_auth_login_tv_register);
        registerView.setOnClickListener(this);
        loginButton = (Button) findViewById(R.id.guang_auth_login_btn);
        loginButton.setOnClickListener(this);
        rememberCheckBox = (CheckBox) findViewById(R.id.guang_auth_login_cb_remember);
        // getParam is given "" as the default, so a missing key yields an empty string that the
        // isNotEmpty check skips.
        String num = (String) SharedPreferencesUtils.getParam(Guang_Auth_LoginAct.this, "phone", "");
        if (StringUtils2.isNotEmpty(num)) {
            phoneEdit.setText(num);
            // Moves the cursor to the end of the prefilled number.
            phoneEdit.setSelection(num.length());
        }
    }

    /**
     * Dispatches by comparing view ids. backButton is assigned in onCreate before any click can
     * arrive. Empty phone is checked before empty password, so only one hint toast shows.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == loginButton.getId()) {
            String phoneNumStr = phoneEdit.getText().toString();
            String password = passwordEdit.getText().toString();
            if (StringUtils2.isEmpty(phoneNumStr)) {
                ToastUtils.displayTextShort(Guang_Auth_LoginAct.this, getString(R.string.guang_auth_login_et_phone_num_hint));
            } else if (StringUtils2.isEmpty(password)) {
                ToastUtils.displayTextShort(Guang_Auth_LoginAct.this, getString(R.string.guang_auth_login_et_password_hint));
            } else {
                // Only the SHA-1 of the password is passed to login; the typed text itself is not
                // sent.
                loginRequest.login(phoneNumStr, AppUtils.sha1(password));
            }
        } else if (view.getId() == findPasswordView.getId()) {
            AppUtils.openForResult(this, Guang_Auth_FindPasswordAct.class);
        } else if (view.getId() == registerView.getId()) {
            AppUtils.openForResult(this, Guang_Auth_RegisterAct.class);
        } else if (view.getId() == backButton.getId()) {
            // Result code 11 is set on both back paths, so the caller sees the same result for the
            // header button and the hardware key.
            setResult(11);
            Guang_Auth_LoginAct.this.finish();
        }
    }

    /**
     * backButton must be set before initViews registers this activity as the click listener. The
     * request client is built before the views, so a click always finds it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        backButton = setLeftButtonListener(this);
        hideRightButton();
        setHeaderTitle(getString(R.string.guang_auth_login_title));
        initRequest();
        initViews();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes with result 11 and returns false instead of passing the key on.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(11);
            Guang_Auth_LoginAct.this.finish();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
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
    }
}
