/*
 * Screen for writing an order remark. onCreate binds the edit box and the tag row, then pre-fills
 * the text from the "comment" extra. It parses the "tag" extra from JSON into a list of strings
 * and adds one clickable TextView per tag, giving each RemarkTagClickListener the whole list and
 * its own index. The header's confirm button goes to RemarksOkListener, and hideKeyboard closes
 * the soft keyboard for the window.
 */
package com.sellatec.guang.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellatec.guang.R;
import com.sellatec.guang.api.BeanParser;
import com.sellatec.guang.util.StringUtils2;

import java.util.ArrayList;

public class OF_RemarksAct extends Guang_Base_FrameAct {
	/** 备注输入框 */
	EditText remarksEdit;
	/** 备注标签 */
	private LinearLayout wordsLayout;

	/** 初始化标签 */
	private void addWordButtons(ArrayList words) {
		// Tags are added in list order, so index i matches the position the listener receives.
		for (int i = 0; i < words.size(); i++) {
			TextView wordButton = new TextView(this);
			wordButton.setText((CharSequence) words.get(i));
			wordButton.setTextSize(16);
			wordButton.setTextColor(Color.BLACK);
			wordButton.setBackgroundColor(Color.WHITE);
			wordButton.setGravity(Gravity.CENTER_HORIZONTAL
					| Gravity.CENTER_VERTICAL);
			// Sizes are in pixels. For example, a tag measuring 100 gets a 130 by 60 box with a 30
			// left margin and 20 above and below, so neighbouring tags sit 30 apart.
			int wordWidth = StringUtils2.measureWidth(wordButton);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					wordWidth + 30, 60);
			lp.setMargins(30, 20, 0, 20);
			wordButton.setLayoutParams(lp);
			int btnWidth = wordWidth + 60;
			// The listener gets the list and the index rather than the text, so it looks the tag
			// up by position.
			wordButton.setOnClickListener(new RemarkTagClickListener(this,
					words, i));
			wordsLayout.addView(wordButton);
		}
		((InputMethodManager)remarksEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(remarksEdit, 0);
	}

	private void initViews() {
		hideRightButton();

		setHeaderTitle("添加备注");
		remarksEdit = (EditText) findViewById(R.id.remarks_et);
		wordsLayout = (LinearLayout) findViewById(R.id.words);
		setRightTextButton("确定", new RemarksOkListener(this));
	}

	// 返回预填写的备注信息
	private void restoreComment() {
		Intent intent = getIntent();
		if (intent.hasExtra("comment")) {
			remarksEdit.setText(intent.getStringExtra("comment"));
		}
	}

	// 隐藏键盘
	public void hideKeyboard() {
		View view = this.getWindow().peekDecorView();
		if (view != null) {
			InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.of_remarks_act);
		// Read before initViews but parsed only after restoreComment, so the pre-filled text is
		// set before the tags appear.
		String json = getIntent().getStringExtra("tag");
		initViews();

		// 显示预填写的备注信息
		restoreComment();

		// 显示备注标签
		ArrayList tagList = BeanParser.parseStringList(json);

		// addWordButtons calls size() on this list, so a null parse result would fail here.
		addWordButtons(tagList);

	}
}
