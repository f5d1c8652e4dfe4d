/*
 * Shows the installed package's versionName through the guang_about_version format string; the
 * back button closes the screen.
 */
package com.sellatec.guang.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sellatec.guang.R;

/**
 * 关于: the app's name and version.
 */
public class Guang_Sys_AboutAct extends Guang_Base_FrameAct
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setHeaderTitle(getString(R.string.guang_about_title));
		setLeftButtonListener(this);
		hideRightButton();
		setContentView(R.layout.guang_sys_about_act);
		String versionName = "";
		try
		{
			// If the package lookup fails, versionName stays empty and the screen is still shown.
			versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		}
		catch (PackageManager.NameNotFoundException e)
		{
		}
		((TextView) findViewById(R.id.guang_sys_about_tv_version)).setText(getString(R.string.guang_about_version, versionName));
	}

	@Override
	public void onClick(View v)
	{
		if (v == leftButton) finish();
	}
}
