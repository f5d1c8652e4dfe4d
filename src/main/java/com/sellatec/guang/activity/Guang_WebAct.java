/*
 * Shows the page named by the intent's "url" extra in a JavaScript-enabled WebView, attaches a
 * JsBridge bound to this activity and a JsWebViewClient, and reports pause and resume to the
 * TCAgent analytics SDK.
 */
package com.sellatec.guang.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import cn.sharesdk.framework.PlatformActionListener;

import com.sellatec.guang.R;
import com.sellatec.guang.js.JsBridge;
import com.sellatec.guang.js.JsWebViewClient;
import com.tendcloud.tenddata.TCAgent;

@SuppressLint("JavascriptInterface")
public class Guang_WebAct extends Guang_Base_FrameAct implements PlatformActionListener {
	private WebView webView;
	
	private void initViews() {
		setContentView(R.layout.guang_web_act);
		webView =(WebView)findViewById(R.id.guang_webview);
		// 让WebView能够执行javaScript
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		webView.loadUrl(getIntent().getStringExtra("url"));
		// 添加一个对象, 让JS可以访问该对象的方法, 参数二: 对象名可以在js中直接调用
		JsBridge.addTo(webView, this);
		// Without a WebViewClient set, clicked links would leave the app for an external browser
		// instead of loading in this view.
		webView.setWebViewClient(new JsWebViewClient());
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setHeaderTitle("活动");
		initViews();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Matches TCAgent.onResume in onResume, so the analytics session for this screen ends when
		// it leaves the foreground.
		TCAgent.onPause(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		TCAgent.onResume(this);
	}	
}
