/*
 * Cooperation-request screen showing a service number, a merchant number, and a form for a name
 * and a phone number. Tapping either number opens one shared call dialog that displays the number
 * and dials it when its detail line is tapped. Submitting requires both fields to be non-empty,
 * then sends them through submitFeedback with submitCallback. onCreate separately starts a request
 * with contactCallback before the layout is set.
 */
package com.sellatec.guang.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lidroid.xutils.util.ToastUtils;
import com.sellatec.guang.R;
import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.api.ApiClient;
import com.sellatec.guang.util.AppUtils;
import com.sellatec.guang.util.StringUtils2;
import com.tendcloud.tenddata.TCAgent;

// 请求合作界面
public class Guang_GB_HelpBusinessAct extends Guang_Base_FrameAct {

    TextView serviceTelView, merchantTelView, contactDescView;

    private TextView hintView, detailView;

    EditText nameEdit, phoneEdit;

    private Button submitButton;

    /**
     * Built on first use and then reused; callNumber holds the number shown most recently, which
     * is the one the detail tap dials.
     */
    private Dialog callDialog;

    private String callNumber;

    private ApiClient requestUtil;

    private ApiCallback contactCallback = new HelpBusinessCallback(this, this);

    private ApiCallback submitCallback = new HelpBusinessSubmitCallback(this, this);

    /**
     * The first call creates the dialog at full width, content height and no offset, and routes
     * its detail, hint, cancel and background views to onClick. Later calls only update the two
     * texts and show it again.
     */
    private void showCallDialog(String hint, String number) {
        callNumber = number;
        if (callDialog == null) {
            callDialog = new Dialog(this, R.style.call_dialog);
            callDialog.setCanceledOnTouchOutside(true);
            Window window = callDialog.getWindow();
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.width = WindowManager.LayoutParams.FILL_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.x = 0;
            lp.y = 0;
            window.setAttributes(lp);
            callDialog.setContentView(R.layout.guang_dialog_call);
            detailView = (TextView) callDialog
                    .findViewById(R.id.guang_dialog_call_tv_detail);
            detailView.setOnClickListener(this);
            hintView = (TextView) callDialog
                    .findViewById(R.id.guang_dialog_call_tv_hint);
            hintView.setOnClickListener(this);
            callDialog.findViewById(R.id.guang_dialog_call_btn_cancel)
                    .setOnClickListener(this);
            callDialog.findViewById(R.id.guang_call_layout).setOnClickListener(this);
        }
        hintView.setText(hint);
        detailView.setText(number);
        callDialog.show();
    }

    /**
     * Dispatches by view id: taps on the two numbers, the dialog's parts and the submit button all
     * arrive here, and cancel and the dialog's outer layout just close the dialog.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == serviceTelView.getId()) {
            showCallDialog(
                    getString(R.string.guang_cooperation_call_hint_service),
                    serviceTelView.getText().toString());
        } else if (v.getId() == merchantTelView.getId()) {
            showCallDialog(
                    getString(R.string.guang_cooperation_call_hint_merchant),
                    merchantTelView.getText().toString());
        } else if (v.getId() == R.id.guang_dialog_call_tv_detail) {
            AppUtils.dial(this, callNumber);
            callDialog.dismiss();
        } else if (v.getId() == R.id.guang_dialog_call_btn_cancel) {
            callDialog.dismiss();
        } else if (v.getId() == R.id.guang_call_layout) {
            callDialog.dismiss();
        } else if (v.getId() == submitButton.getId()) {
            String name = nameEdit.getText().toString();
            String phone = phoneEdit.getText().toString();
            // The name is checked before the phone, so only one toast shows per tap; both fields
            // need only be non-empty.
            if (StringUtils2.isEmpty(name)) {
                ToastUtils.displayTextShort(this, "请输入您的姓名");
            } else if (StringUtils2.isEmpty(phone)) {
                ToastUtils.displayTextShort(this, "请输入您的手机号");
            } else {
                requestUtil = new ApiClient(this, submitCallback);
                // The third argument is always sent as an empty string.
                requestUtil.submitFeedback(name, phone, "");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHeaderTitle(getResources().getString(R.string.guang_cooperation_title));
        hideRightButton();
        // This client's callback is contactCallback; requestUtil is replaced by a new client with
        // submitCallback when the form is submitted.
        requestUtil = new ApiClient(this, contactCallback);
        requestUtil.getBanners();
        setContentView(R.layout.guang_cooperation_act);
        serviceTelView = (TextView) findViewById(R.id.guang_cooperation_service_tel_detail);
        merchantTelView = (TextView) findViewById(R.id.guang_cooperation_merchant_tel_detail);
        contactDescView = (TextView) findViewById(R.id.guang_cooperation_tv_contact_desc);
        nameEdit = (EditText) findViewById(R.id.guang_cooperation_et_name);
        phoneEdit = (EditText) findViewById(R.id.guang_cooperation_et_phone);
        submitButton = (Button) findViewById(R.id.guang_cooperation_btn_submit);

        serviceTelView.setOnClickListener(this);
        merchantTelView.setOnClickListener(this);
        submitButton.setOnClickListener(this);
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
