/*
 * Changes either the pay password or the login password, given the old password and a new one
 * typed twice. Validation runs on the button tap. Which PasswordHandler call is made depends only
 * on whether the launching intent carries a "paypassword" or a "userpassword" extra. Any reply
 * reaching httpCallback shows a success toast and closes the screen.
 */
package com.ih.paywallet.act;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.ih.paywallet.R;
import com.ih.paywallet.handler.PasswordHandler;
import com.ih.paywallet.util.PromptUtil;

/**
 * 登录密码、支付密码修改
 *
 */

public class Center_ModifyPsw extends WalletAppFrameAct {
    /**标题栏的名称*/
    public static final String TITLE_NAME = "修改密码";
    /**修改密码的Password对象*/
    PasswordHandler handler;
    /**原密码,新密码,确认密码EditText*/
    EditText mOldPasswordEtNew, mNewPasswordEt, mNewPasswordConfirmEt;
    /**修改确定按钮*/
    private Button mModifyPasswordBtn;
    private String uuid;
    /**输入原密码的Layout*/
    private RelativeLayout oldPswLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_center_modify);
        handler = new PasswordHandler(this, this);

        initView();
    }

    private void initView() {
        mModifyPasswordBtn = ((Button) findViewById(R.id.at_modify_btn_modifypassword));
        mModifyPasswordBtn.setText("修    改");
        // The listener reads the three EditText fields only when tapped. They are assigned later
        // in initView, so that assignment still happens before any read.
        mModifyPasswordBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String oldpsw = mOldPasswordEtNew.getText().toString();
                String newpsw = mNewPasswordEt.getText().toString();
                String confirmPsw = mNewPasswordConfirmEt.getText().toString();
                // Checks run in order and stop at the first failure. Each field must be 6 to 12
                // characters (5 fails, 12 passes), then new and confirm must match exactly. Text
                // is not trimmed, so spaces count toward length.
                if(oldpsw.length()<6||oldpsw.length()>12){
                    PromptUtil.showToast(Center_ModifyPsw.this, "请输入6-12位原密码");
                }else if(newpsw.length()<6||newpsw.length()>12){
                    PromptUtil.showToast(Center_ModifyPsw.this, "请输入6-12位新密码");
                }else if(confirmPsw.length()<6||confirmPsw.length()>12){
                    PromptUtil.showToast(Center_ModifyPsw.this, "请重新输入6-12位新密码");
                }else if(!newpsw.equals(confirmPsw)){
                    PromptUtil.showToast(Center_ModifyPsw.this, "两次密码不一致");
                }else {
                    // The pay-password extra wins if both are present; with neither, the tap
                    // passes validation but sends nothing.
                    if (getIntent().hasExtra("paypassword")) {
                        handler.modifyOnlinePassword(oldpsw, newpsw);
                    } else if (getIntent().hasExtra("userpassword")) {
                        handler.modifyAcountPassword(oldpsw, newpsw);
                    }
                }
            }
        });
        mOldPasswordEtNew = ((EditText) findViewById(R.id.modify_password_old));
        mOldPasswordEtNew.setVisibility(View.VISIBLE);

        mNewPasswordEt = (EditText) findViewById(R.id.at_modify_password_new);
        mNewPasswordEt.setHint("请输入新密码");

        mNewPasswordConfirmEt = (EditText) findViewById(R.id.at_modify_password_new_confirm);
        mNewPasswordConfirmEt.setHint("请重新输入新密码");
    }

    //请求完数据后将再此方法返回
    @Override
    public void httpCallback(String methodcd, String result) {
        // methodcd and result are not inspected: every reply delivered here counts as success and
        // ends the activity.
        PromptUtil.showToast(this, "密码修改成功", 90);
        finish();
    }
}
