/*
 * Pays an order, identified by the launching intent's "order_id" extra, with a voucher code. The
 * code is either typed in or comes back in an activity result after the scan button is tapped.
 * Both paths call WalletHandler.payVoucher. A reply sets result code 1 and shows a success dialog
 * whose button returns home.
 */
package com.ih.paywallet.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.ih.paywallet.R;
import com.ih.paywallet.handler.WalletHandler;
import com.ih.paywallet.util.ActUtil;
import com.ih.paywallet.util.PromptUtil;

public class Center_VoucherPayAct  extends WalletAppFrameAct{
    EditText mCodeEt;
    /**
     * Built as a field initializer with this activity as both arguments, so it exists before
     * onCreate runs.
     */
    WalletHandler mTicketHandler=new WalletHandler(this,this);
    @Override
    public void httpCallback(String methodcd, String result) {
        super.httpCallback(methodcd, result);
        // Result code 1 is set before the dialog, so whichever activity launched this one receives
        // it when this one finishes.
        setResult(1);
        PromptUtil.singleButtonDialog(this, "提示", "易通支付成功！", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActUtil.showHome(Center_VoucherPayAct.this);
                PromptUtil.dialogClose();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode 1 is handled, whatever the requestCode; the voucher code is the returned
        // intent's "id" extra.
        switch (resultCode){
            case 1:
                mTicketHandler.payVoucher(getIntent().getExtras().getString("order_id"),
                        data.getStringExtra("id"));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.center_voucher_pay_act);
        mCodeEt=(EditText)findViewById(R.id.center_voucher_pay_et_code);
        findViewById(R.id.center_voucher_btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any non-empty text is sent untrimmed; an empty field shows a prompt dialog
                // instead.
                if(mCodeEt.getText().length()>0){
                    mTicketHandler.payVoucher(getIntent().getExtras().getString("order_id"), mCodeEt.getText().toString());
                }else{
                    PromptUtil.singleButtonDialog(Center_VoucherPayAct.this, "提示", "请输入易通支付号码");
                }
            }
        });
        findViewById(R.id.center_voucher_btn_scan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActUtil.toCamera(Center_VoucherPayAct.this);
            }
        });

    }
}
