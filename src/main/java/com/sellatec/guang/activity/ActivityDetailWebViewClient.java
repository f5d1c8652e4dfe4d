/*
 * Holds, in owner, the ActivityDetailCallback it was made for; the package-private constructor is
 * the only place that sets it.
 */
package com.sellatec.guang.activity;

import com.sellatec.guang.js.JsWebViewClient;

/**
 * Web view client of the event detail page: once the page is loaded, a tap on one of its images
 * opens it large through the page's "imagelistner" bridge.
 */
class ActivityDetailWebViewClient extends JsWebViewClient {
	final ActivityDetailCallback owner;

	ActivityDetailWebViewClient(ActivityDetailCallback owner) {
		this.owner = owner;
	}
}
