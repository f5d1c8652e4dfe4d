/*
 * Sets the header title from the "type" extra, shows the "detail" extra as the body text, and
 * hides the right header button.
 */
package com.sellatec.guang.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.sellatec.guang.R;
import com.tendcloud.tenddata.TCAgent;

/**
 * Shows a description text passed by its caller: extra "type" ("coupon" for the scratch lottery,
 * "card" for the stamp cards) picks the title, extra "detail" is the text.
 */
public class Guang_GB_ActivityDescriptionAct extends Guang_Base_FrameAct {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guang_gb_activity_description_act);
		String type = getIntent().getStringExtra("type");
		if ("coupon".equals(type)) {
			setHeaderTitle("刮奖说明");
		} else if ("card".equals(type)) {
			setHeaderTitle("印章说明");
		} else {
			setHeaderTitle("说明");
		}
		hideRightButton();
		// A missing detail extra leaves the text view empty.
		String detail = getIntent().getStringExtra("detail");
		((TextView) findViewById(R.id.guang_gb_activity_description_tv_detail))
				.setText(detail);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// TalkingData page tracking, paired with onResume below.
		TCAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		TCAgent.onResume(this);
	}
}
