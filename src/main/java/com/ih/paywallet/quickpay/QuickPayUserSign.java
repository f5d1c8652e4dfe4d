/*
 * Collects the details needed to sign a bank card for quick payment: ID type and number, name,
 * card number and the phone number reserved at the bank. It checks them and sends a sign request
 * through WalletHandler. When the response arrives, httpCallback either tells the user to open the
 * wallet first and closes the screen, or builds a one-card sign list from the response. In the
 * second case the updated bean is handed on to QuickPaySubmit. The phone and card number are kept
 * in fields between the click and the callback.
 */
package com.ih.paywallet.quickpay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.ih.impl.util.SharedPreferencesUtil;
import com.ih.paywallet.R;
import com.ih.paywallet.act.WalletAppFrameAct;
import com.ih.paywallet.bean.PayQuickBean;
import com.ih.paywallet.bean.SignBean;
import com.ih.paywallet.handler.WalletHandler;
import com.ih.paywallet.util.ActUtil;
import com.ih.paywallet.util.PromptUtil;
import com.ih.paywallet.util.WalletJsonUtil;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 快捷支付 用户签约
 */
public class QuickPayUserSign extends WalletAppFrameAct {
    EditText cardEdt;
    EditText phoneEdt;
    /**
     * Set on each next-button click and read again in httpCallback, so the SignBean built there
     * carries the values that were submitted, not what the inputs hold later.
     */
    String phone, card_no;
    PayQuickBean bean;
    WalletHandler mHandler;
    String[] mTypes;
    Spinner papersType;
    EditText bankcardNum;
    EditText userName;
    private Button nextBtn;

    private void initView() {
        papersType = (Spinner) findViewById(R.id.papersType);
        cardEdt = (EditText) findViewById(R.id.personId);
        phoneEdt = (EditText) findViewById(R.id.phoneNum);
        nextBtn = (Button) findViewById(R.id.reg1_next_btn);
        userName = (EditText) findViewById(R.id.userName);
        bankcardNum = (EditText) findViewById(R.id.bankcardNum);
        // The spinner shows this string array, so a spinner position indexes mTypes directly.
        mTypes = getResources().getStringArray(R.array.spinner_login_type_name);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, mTypes);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        papersType.setAdapter(adapter);
        nextBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                phone = phoneEdt.getText().toString();
                card_no = bankcardNum.getText().toString();
                String userNameStr = userName.getText().toString();
                String cardNo = cardEdt.getText().toString();
                // The ID type text is turned into a papers value by ActUtil before any field is
                // checked, so it is computed even when validation then fails.
                String papers = ActUtil.getPapers(QuickPayUserSign.this,
                        mTypes[papersType.getSelectedItemPosition()],
                        "orderidTypeQuickPay", false);
                // Only the first failing check is reported. The empty checks come first and the
                // format check runs only on a non-empty phone, so an empty phone gets the
                // enter-phone message rather than the 11-digit one.
                if (cardNo.length() == 0) {
                    PromptUtil.singleButtonDialog(QuickPayUserSign.this, "提示",
                            "请输入证件号");
                } else if (userNameStr.length() == 0) {
                    PromptUtil.singleButtonDialog(QuickPayUserSign.this, "提示",
                            "请输入姓名");
                } else if (card_no.length() == 0) {
                    PromptUtil.singleButtonDialog(QuickPayUserSign.this, "提示",
                            "请输入卡号");
                } else if (phone.length() == 0) {
                    PromptUtil.singleButtonDialog(QuickPayUserSign.this, "提示",
                            "请输入银行预留手机号");
                } else if (!ActUtil.isCellphone(phone)) {
                    PromptUtil.singleButtonDialog(QuickPayUserSign.this, "提示",
                            "请正确输入11位手机号");
                } else {
                    // The arguments go in this order: channel, card number, name, phone, papers,
                    // ID number, and the "D" type that httpCallback also writes into SignBean.
                    mHandler.payUserSign(bean.getPaychannel(), card_no,
                            userNameStr, phone, papers, cardNo, "D");
                }
            }

        });
    }

    @Override
    public void httpCallback(String method, String result) {
        // No method name is checked, so every callback on this screen is treated as the sign
        // response. A stored is_open_paycard of "0" ends the flow here with a dialog whose button
        // closes the screen, and the payment does not continue.
        if (SharedPreferencesUtil.getString(this, "is_open_paycard").equals("0")) {
            PromptUtil.singleButtonDialog(this, "提示", "签约成功，尚未设置钱包支付密码，请选择我的钱包开通钱包功能",
                    new View.OnClickListener() {

                        @Override
                        public void onClick(View arg0) {
                            finish();
                        }
                    });
        } else {
            SignBean signBean = new SignBean();
            String temp = WalletJsonUtil.getJSONData(result);
            String sign_no = WalletJsonUtil.getString(temp, "sign_no");
            signBean.setCard_no(card_no);
            signBean.setCard_type("D");
            signBean.setMobile_no(phone);
            signBean.setSign_no(sign_no);
            // Replaces the bean's whole sign list with the one newly signed card, so the card
            // spinner in QuickPaySubmit shows only this card.
            ArrayList<SignBean> list = new ArrayList<SignBean>();
            list.add(signBean);
            bean.setSignlist(list);
            Intent intent = new Intent(this, QuickPaySubmit.class);
            // Passed under "data", the key QuickPaySubmit reads in onCreate.
            intent.putExtra("data", bean);
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quickpay_usersign);
        _setHeaderTitle("快捷支付");
        // The bean supplies the pay channel for the sign request and is forwarded, with its new
        // sign list, after signing.
        bean = (PayQuickBean) getIntent().getSerializableExtra("data");
        mHandler = new WalletHandler(this, this);
        initView();
    }

}
