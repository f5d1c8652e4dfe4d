/*
 * Collects a feedback text of at most 100 characters and sends it. onCreate builds the ApiClient
 * first and the views second, so the submit button always finds api set. As the text changes,
 * onTextChanged stores the new text, and afterTextChanged updates the remaining-count label and
 * trims any input past the limit. A blank text only shows a toast; otherwise the content goes out
 * through api.getMerchantInfo, and FeedbackCallback handles the reply.
 */
package com.sellatec.guang.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lidroid.xutils.util.ToastUtils;
import com.sellatec.guang.R;
import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.api.ApiClient;
import com.sellatec.guang.util.StringUtils2;
import com.tendcloud.tenddata.TCAgent;

public class Guang_SNS_UserFeedbackAct extends Guang_Base_FrameAct implements
		TextWatcher {
	/**
	 * 输入内容
	 */
	private EditText contentEdit;
	/**
	 * 提交按钮
	 */
	private Button submitButton;
	/**
	 * 输入字数
	 */
	private TextView numberText;

	/** 输入的最大字数 */
	private int maxLength = 100;

	/** 实时统计输入字数 */
	private CharSequence lastText;

	/** 光标的起始、结束位置 */
	private int selectionStart;
	private int selectionEnd;

	/**
	 * 提交
	 */
	private ApiClient api;
	private ApiCallback callback = new FeedbackCallback(this, this);

	private void initRequest() {
		api = new ApiClient(Guang_SNS_UserFeedbackAct.this, callback);
	}

	private void initViews() {

		this.setContentView(R.layout.guang_feedback_act);
		numberText = (TextView) this
				.findViewById(R.id.guang_sns_userfeedback_tv_num);
		// Starts the counter at 100, the same value as maxLength, before any input.
		String hint = String.format(
				getResources().getString(R.string.guang_sns_userfeedback_textnum),
				100);
		numberText.setText(hint);

		contentEdit = (EditText) this
				.findViewById(R.id.guang_sns_userfeedback_et_content);
		contentEdit.addTextChangedListener(this);

		submitButton = (Button) this
				.findViewById(R.id.guang_sns_userfeedback_btn_submit);
		submitButton.setOnClickListener(this);

	}

	@Override
	public void afterTextChanged(Editable s) {
		/** 得到剩余字数 */
		int num = maxLength - s.length();
		String hint = String.format(
				getResources().getString(R.string.guang_sns_userfeedback_textnum),
				num);
		numberText.setText(hint);

		selectionStart = contentEdit.getSelectionStart();
		selectionEnd = contentEdit.getSelectionEnd();
		// lastText was set by onTextChanged, which runs before this callback, so it is not null
		// here. Over the limit, the character before the cursor is removed, the text is set back
		// and the cursor is put at the old selection end.
		if (lastText.length() > maxLength) {
			s.delete(selectionStart - 1, selectionEnd);
			int tempSelection = selectionEnd;
			contentEdit.setText(s);
			contentEdit.setSelection(tempSelection);
		}

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onClick(View v) {
		if (v.getId() == submitButton.getId()) {
					String content = contentEdit.getText().toString();
					if (StringUtils2.isBlank(content)) {
						ToastUtils.displayTextShort(
								Guang_SNS_UserFeedbackAct.this,
								this.getString(R.string.guang_sns_userfeedback_hint));
					} else {
						api.getMerchantInfo(content);
					}
		}

	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setHeaderTitle(this.getResources().getString(R.string.guang_sns_userfeedback_title));
		/*
		 * 隐藏右侧按钮
		 */
		this.hideRightButton();
		this.initRequest();
		this.initViews();
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		lastText = s;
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
