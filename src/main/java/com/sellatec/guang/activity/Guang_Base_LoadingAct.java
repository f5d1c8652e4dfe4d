/*
 * A plain screen with a header title, a back button that finishes it and no right button; its
 * content is only the guang_base_loading_act layout.
 */
package com.sellatec.guang.activity;

import android.os.Bundle;
import android.view.View;

import com.sellatec.guang.R;

/**
 * 消息盒子 (message box), opened from the side menu and the centre screen.
 */
public class Guang_Base_LoadingAct extends Guang_Base_FrameAct
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setHeaderTitle(getString(R.string.guang_center_messagebox));
		setLeftButtonListener(this);
		hideRightButton();
		setContentView(R.layout.guang_base_loading_act);
	}

	@Override
	public void onClick(View v)
	{
		if (v == leftButton) finish();
	}
}
