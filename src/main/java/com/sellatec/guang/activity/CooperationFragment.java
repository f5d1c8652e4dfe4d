/*
 * A fragment for the cooperation page that runs inside Guang_MainAct, whose header it sets up and
 * whose menu its left button opens. On creation it asks the server for contact data, which
 * CooperationInfoCallback writes into the three text views. The fragment receives every click from
 * its own views and from the call dialog, and tells them apart by id. Tapping a phone number opens
 * a reusable dialog that can dial that number. Submitting checks the name and phone fields and
 * then sends them as feedback.
 */
package com.sellatec.guang.activity;

import android.app.Dialog;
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

public class CooperationFragment extends BaseImageFragment {

	private ApiClient request;
	private ApiCallback infoCallback;
	private ApiCallback submitCallback;

	TextView serviceTelView;
	TextView merchantTelView;
	TextView contactDescView;
	EditText nameEdit;
	EditText phoneEdit;
	private Button submitButton;

	@Override
	protected int getLayoutId() {
		return R.layout.guang_cooperation_act;
	}

	@Override
	protected void onContentCreated() {
		// Both callbacks are created once here and reused for every request the fragment sends.
		infoCallback = new CooperationInfoCallback(this, getActivity());
		submitCallback = new CooperationSubmitCallback(this, getActivity());
		((Guang_MainAct)getActivity()).setHeaderTitle(getResources().getString(R.string.guang_cooperation_title));
		((Guang_MainAct)getActivity()).hideRightButton();
		((Guang_MainAct)getActivity()).showHeader();
		((Guang_MainAct)getActivity()).setLeftListButton(new CooperationMainClickListener(this));
		// The info callback writes into serviceTelView, merchantTelView and contactDescView, which
		// are looked up below, so it depends on those fields being assigned.
		request = new ApiClient(getActivity(), infoCallback);
		request.getBanners();
		serviceTelView = (TextView) contentView
				.findViewById(R.id.guang_cooperation_service_tel_detail);
		merchantTelView = (TextView) contentView
				.findViewById(R.id.guang_cooperation_merchant_tel_detail);
		contactDescView = (TextView) contentView
				.findViewById(R.id.guang_cooperation_tv_contact_desc);
		nameEdit = (EditText) contentView
				.findViewById(R.id.guang_cooperation_et_name);
		phoneEdit = (EditText) contentView
				.findViewById(R.id.guang_cooperation_et_phone);
		submitButton = (Button) contentView
				.findViewById(R.id.guang_cooperation_btn_submit);
		// All three views route to onClick below, which compares their runtime ids.
		serviceTelView.setOnClickListener(this);
		merchantTelView.setOnClickListener(this);
		submitButton.setOnClickListener(this);
	}

	/**
	 * Remembered so that a tap on the dialog's number dials the same number the dialog shows.
	 */
	private String callNumber;
	private TextView detailView;
	private TextView hintView;
	private Dialog callDialog;

	private void showCallDialog(String hint, String number) {
		callNumber = number;
		// The dialog is built on the first call and reused afterwards; later calls only replace
		// its two texts.
		if (callDialog == null) {
			callDialog = new Dialog(getActivity(), R.style.call_dialog);
			callDialog.setCanceledOnTouchOutside(true); // 点击对话框外部时关闭

			Window window = callDialog.getWindow();
			WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
			// The dialog spans the full window width, and its height fits its content.
			lp.width = WindowManager.LayoutParams.FILL_PARENT;
			lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
			lp.x = 0; // 新位置X坐标
			lp.y = 0; // 新位置Y坐标
			window.setAttributes(lp); // 将属性设置给窗体
			Dialog view = callDialog;
			view.setContentView(R.layout.guang_dialog_call);
			detailView = (TextView) view
					.findViewById(R.id.guang_dialog_call_tv_detail);
			// The dialog's views also report to this fragment, and onClick matches them against
			// fixed resource ids rather than field ids.
			detailView.setOnClickListener(this);
			hintView = (TextView) view
					.findViewById(R.id.guang_dialog_call_tv_hint);
			hintView.setOnClickListener(this);
			View cancel = view
					.findViewById(R.id.guang_dialog_call_btn_cancel);
			cancel.setOnClickListener(this);
			View layout = (View) view.findViewById(R.id.guang_call_layout);
			layout.setOnClickListener(this);
		}

		hintView.setText(hint);
		detailView.setText(number);
		callDialog.show();
	}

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
			// Dials the number from the last showCallDialog call and then closes the dialog.
			AppUtils.dial(getActivity(), callNumber);
			callDialog.dismiss();
		} else if (v.getId() == R.id.guang_dialog_call_btn_cancel) {
			callDialog.dismiss();
		} else if (v.getId() == R.id.guang_call_layout) {
			// 点击空白区域关闭对话框
			callDialog.dismiss();
		} else if (v.getId() == submitButton.getId()) {
			String name = nameEdit.getText().toString();
			String phone = phoneEdit.getText().toString();
			// The name is checked before the phone, so only the first empty field is reported and
			// nothing is sent.
			if (StringUtils2.isEmpty(name)) {
				ToastUtils.displayTextShort(getActivity(), "请输入您的姓名");
			} else if (StringUtils2.isEmpty(phone)) {
				ToastUtils.displayTextShort(getActivity(), "请输入您的手机号");
			} else {
				// A new client carrying submitCallback replaces the one used for the info request,
				// so the submit response goes to the submit callback.
				request = new ApiClient(getActivity(), submitCallback);
				request.submitFeedback(name, phone, "");
			}

		}
	}
}
