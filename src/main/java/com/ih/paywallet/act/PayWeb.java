/*
 * Hosts a WebView for payment. onCreate loads the extra, and the client checks every navigation;
 * the first one that matches a return mark calls onPaid, which reports result 2, optionally opens
 * the finish screen and closes the activity.
 */
package com.ih.paywallet.act;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ih.impl.util.LogUtil;
import com.ih.paywallet.R;
import com.ih.paywallet.bean.OrderInfoBean;

/**
 * Web payment page. The "url" extra is the pay page's address, or a form to post (e.g. abc_form),
 * which is loaded as HTML. The pay page ends by sending the browser to the return address the
 * request named: "sellatec" (return_url) or the app's package (return_app), as a link such as
 * sellatec://paid. Reaching it means paid: result 2, and with an "orderInfo" order the payment
 * result screen.
 */
public class PayWeb extends WalletAppFrameAct {

	private static final String[] RETURN_MARKS = { "sellatec", "com.sellatec.guang" };

	WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		_setHeaderTitle("支付");
		webView = (WebView) findViewById(R.id.webView);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Returning true stops the WebView from loading the custom-scheme link itself.
				if (isReturnUrl(url)) {
					onPaid();
					return true;
				}
				return false;
			}
		});
		String url = getIntent().getStringExtra("url");
		LogUtil.i("PayWeb", "url = " + url);
		// Anything that does not start with "http", null included, is loaded as HTML with no base
		// URL.
		if (url != null && url.trim().startsWith("http")) {
			webView.loadUrl(url.trim());
		} else {
			webView.loadDataWithBaseURL(null, url, "text/html", "utf-8", null);
		}
	}

	static boolean isReturnUrl(String url) {
		for (String mark : RETURN_MARKS) {
			if (url.startsWith(mark + ":") || url.startsWith(mark + "/") || url.equals(mark)) {
				return true;
			}
		}
		return false;
	}

	final void onPaid() {
		// Set before finish so the calling activity's onActivityResult receives 2.
		setResult(2);
		OrderInfoBean infoBean = (OrderInfoBean) getIntent().getSerializableExtra("orderInfo");
		if (infoBean != null) {
			Intent intent = new Intent(this, PayWallet_PayFinishAct.class);
			intent.putExtra("orderAmount", "￥" + infoBean.getAmount());
			intent.putExtra("orderId", infoBean.getCode());
			intent.putExtra("payStatus", 0);// 0成功
			startActivity(intent);
		}
		finish();
	}

}
