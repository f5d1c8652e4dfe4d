/*
 * Second step of quick payment: the user picks a signed card, requests a verification code for it,
 * then confirms the payment with that code and the wallet password. Both requests go through
 * WalletHandler, and their results come back through httpCallback, which branches on the method
 * name. The payment_sn returned by the code request is state shared between the two steps.
 * Confirmation is refused until payment_sn is non-empty, and a confirm result opens the finish
 * screen.
 */
package com.ih.paywallet.quickpay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.ih.impl.util.TimeCount;
import com.ih.paywallet.R;
import com.ih.paywallet.act.PayWallet_PayFinishAct;
import com.ih.paywallet.act.WalletAppFrameAct;
import com.ih.paywallet.bean.PayQuickBean;
import com.ih.paywallet.handler.WalletHandler;
import com.ih.paywallet.util.ActUtil;
import com.ih.paywallet.util.Constantparams;
import com.ih.paywallet.util.PromptUtil;
import com.ih.paywallet.util.WalletJsonUtil;

import org.json.JSONObject;

/**
 * 快捷支付
 */
public class QuickPaySubmit extends WalletAppFrameAct {

    PayQuickBean bean;
    EditText checkCodeEdt;
    EditText password;
    Button nextBtn;
    WalletHandler mHandler;
    Button checkCodeBtn;
    Spinner papersType;
    /**
     * Stays empty until a payQuickSubmit response arrives; the next button tests its length so the
     * code must be requested before confirmation.
     */
    String payment_sn = "";
    /**
     * Fetched once in onCreate, so every confirm attempt from this screen instance sends the same
     * value.
     */
    String transaction_id;
    private TimeCount time;

    private void initView() {
        _setHeaderTitle("快捷支付");

        // Spinner entries are built in signlist order, so a spinner position is also an index into
        // signlist, which the code button relies on when it picks sign_no.
        String[] cardNos = new String[bean.getSignlist().size()];
        for (int i = 0; i < bean.getSignlist().size(); i++) {
            cardNos[i] = bean.getSignlist().get(i).getCard_no();
        }
        papersType = (Spinner) findViewById(R.id.papersType);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, cardNos);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        papersType.setAdapter(adapter);

        checkCodeEdt = (EditText) findViewById(R.id.checkCodeEdt);
        password = (EditText) findViewById(R.id.password);
        nextBtn = (Button) findViewById(R.id.reg1_next_btn);
        nextBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Despite its name, pwd holds the verification code, while walletPwd holds the
                // wallet password.
                String pwd = checkCodeEdt.getText().toString();
                String walletPwd = password.getText().toString();
                // Checks run in this order: code requested, code entered, password entered. Only
                // the first failing one is shown; for example, with a code typed in but no
                // payment_sn yet, the user is told to get the code first.
                if (payment_sn.length() == 0) {
                    PromptUtil.singleButtonDialog(QuickPaySubmit.this, "提示",
                            "请先获取验证码");
                } else if (pwd.length() == 0) {
                    PromptUtil.singleButtonDialog(QuickPaySubmit.this, "提示",
                            "请输入验证码");
                } else if (password.length() == 0) {
                    PromptUtil.singleButtonDialog(QuickPaySubmit.this, "提示",
                            "请输入钱包密码");
                } else {
                    mHandler.payQuickConfirm(bean.getPaychannel(), payment_sn,
                            walletPwd, pwd, transaction_id);
                }

            }
        });

        checkCodeBtn = (Button) findViewById(R.id.checkCodeBtn);
        checkCodeBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Sends the sign_no of the card at the selected spinner position together with the
                // bean's product and order codes; the response is handled in httpCallback.
                mHandler.payQuickSubmit(
                        bean.getPaychannel(),
                        bean.getSignlist()
                                .get(papersType.getSelectedItemPosition()).getSign_no(),
                        bean.getProduct_code(),
                        bean.getOrder_code());
            }
        });
    }

    @Override
    public void httpCallback(String method, String result) {
        // Branches on the method name the handler reports, so each request type has its own branch
        // and any other method falls through with no action.
        if (method.equals(Constantparams.method_payQuickSubmit)) {
            // 计时器
            time = TimeCount.getInstance(121000, 1000, checkCodeBtn, getApplicationContext());
            time.start();
            PromptUtil.showToast(this, "验证码已发出");
            String json = WalletJsonUtil.getJSONData(result);
            // Overwrites any earlier payment_sn, so a confirm always uses the code request that
            // was answered most recently.
            payment_sn = WalletJsonUtil.getString(json, "payment_sn");
        } else if (method.equals(Constantparams.method_payQuickConfirm)) {
            Intent intent = new Intent(this, PayWallet_PayFinishAct.class);
            intent.putExtra("orderAmount", bean.getAmount());
            intent.putExtra("orderId", bean.getOrder_code());
            // payStatus 1 is set only on the confirm branch; the amount and order code come from
            // the bean this screen was opened with.
            intent.putExtra("payStatus", 1);
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quickpay_submit);
        // The bean must arrive under the "data" extra; initView reads its signlist straight away,
        // so it has to be set before initView runs.
        bean = (PayQuickBean) getIntent().getSerializableExtra(
                "data");

        mHandler = new WalletHandler(QuickPaySubmit.this, this);
        transaction_id = ActUtil.getTransactionId();
        initView();
    }
}
