/*
 * Shows the splash screen for a fixed delay, then hands over to SplashHandler. The system-init
 * request goes through startSplashRequest with a SplashInitCallback. When AppUpdateAct is left
 * without installing, onActivityResult uses the cancelFlag and prefKey stored from the version
 * check. Depending on the flag it either records the skipped version and continues to the start-up
 * screens, or just closes the splash.
 */
package com.sellatec.guang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.lidroid.xutils.util.SharedPreferencesUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sellatec.guang.R;
import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.api.ApiClient;
import com.sellatec.guang.util.AppUtils;
import com.sellatec.guang.util.StringUtils2;

/**
 * 启动页: shows the stored splash picture, then initialises the system (SplashInitCallback), checks
 * the version (SplashUpdateCallback) and goes on to the start-up screens.
 */
public class Guang_Base_SplashAct extends Guang_Base_FrameAct
{
	String			splashPicUrl;
	ImageView		launchImage;
	int				state;
	ApiClient		request;
	ApiCallback		splashCallback	= new SplashUpdateCallback(this, this, false);
	/** update_type of the version check */
	String			cancelFlag;
	/** version_code of the version check; an optional update is offered once per version */
	String			prefKey;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		hideHeader();
		setContentView(R.layout.guang_base_splash_act);
		launchImage = (ImageView) findViewById(R.id.guang_base_splash_iv);
		// An empty stored value means there is no picture to load, and the layout's own image
		// stays.
		splashPicUrl = (String) SharedPreferencesUtils.getParam(this, "SPLASH_PIC_URL", "");
		if (StringUtils2.isNotEmpty(splashPicUrl))
		{
			ImageLoader.getInstance().displayImage(splashPicUrl, launchImage, displayOptions);
		}
		// The next step is posted to SplashHandler as message 0 after 2000 ms, so the splash stays
		// on screen for at least that long.
		new SplashHandler(this).sendEmptyMessageDelayed(0, 2000);
	}

	void startSplashRequest()
	{
		// Each call makes a new client with its own SplashInitCallback and replaces request.
		request = new ApiClient(this, new SplashInitCallback(this, this, false));
		request.initSystem();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// AppUpdateAct returns 1 when it is left without installing.
		if (requestCode == 0 && resultCode == 1)
		{
			// Update type "1" stores "1" under prefKey and continues to the start-up screens, and
			// "2" only closes the splash. Any other value does nothing further here.
			if ("1".equals(cancelFlag))
			{
				SharedPreferencesUtils.setParam(this, prefKey, "1");
				AppUtils.openStartup(this);
				finish();
			}
			else if ("2".equals(cancelFlag))
			{
				finish();
			}
			return;
		}
		// Results other than this one go to the base class.
		super.onActivityResult(requestCode, resultCode, data);
	}
}
