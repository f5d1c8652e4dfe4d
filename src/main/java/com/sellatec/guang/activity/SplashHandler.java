/*
 * Starts the splash request on any message it receives and ignores the message's contents, so
 * whoever posts to it decides when the request begins.
 */
package com.sellatec.guang.activity;

import android.os.Handler;
import android.os.Message;

/**
 * @ClassName: SplashHandler
 * @Description: 收到消息后开始启动页请求
 */
class SplashHandler extends Handler {
	final Guang_Base_SplashAct splashAct;

	SplashHandler(Guang_Base_SplashAct splashAct) {
		this.splashAct = splashAct;
	}

	@Override
	public void handleMessage( Message msg ) {
		splashAct.startSplashRequest();
	}
}
