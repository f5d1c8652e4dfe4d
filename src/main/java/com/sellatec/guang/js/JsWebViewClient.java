/*
 * After each page load, injects a script that gives every img element present at that moment an
 * onclick calling window.imagelistner.openImage with the image's src; images added later get no
 * handler.
 */
package com.sellatec.guang.js;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 网页加载完后给每张图片加点击事件，交给 JsBridge（"imagelistner"）打开大图
 */
public class JsWebViewClient extends WebViewClient {

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		view.loadUrl("javascript:(function(){"
				+ "var objs = document.getElementsByTagName(\"img\");"
				+ "for (var i = 0; i < objs.length; i++) {"
				+ "objs[i].onclick = function() { window.imagelistner.openImage(this.src); };"
				+ "}})()");
	}
}
