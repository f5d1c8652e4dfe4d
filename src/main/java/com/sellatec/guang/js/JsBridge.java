package com.sellatec.guang.js;

import android.content.Context;
import android.os.Build;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.sellatec.guang.util.AppUtils;

import java.util.ArrayList;

/**
 * 网页里的 JS 对象 "imagelistner"：点击网页图片时打开大图
 */
public class JsBridge {

	private final Context context;

	public JsBridge(Context context) {
		this.context = context;
	}

	/**
	 * Hands view's pages a bridge as "imagelistner". Before 4.2 their scripts could reach its whole
	 * surface by reflection, so there they get none.
	 */
	public static void addTo(WebView view, Context context) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			view.addJavascriptInterface(new JsBridge(context), "imagelistner");
		}
	}

	/**
	 * JsWebViewClient 给网页每张图片加的点击事件调用它
	 */
	@JavascriptInterface
	public void openImage(String img) {
		ArrayList<String> images = new ArrayList<String>();
		images.add(img);
		AppUtils.showImages(context, 0, images);
	}
}
