/*
 * Hosts the district page in a WebView inside the main activity. On content creation it hides the
 * main header and requests the page URL through listCategories, with DistrictUrlCallback loading
 * the returned URL. It wires the search and back buttons to this fragment. It also sets up the
 * WebView with JavaScript, a wide viewport and a DistrictWebViewClient that turns special links
 * into app screens.
 */
package com.sellatec.guang.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.sellatec.guang.R;
import com.sellatec.guang.api.ApiClient;
import com.sellatec.guang.util.AppUtils;

@SuppressLint({"JavascriptInterface", "NewApi"})
public class DistrictWebFragment extends BaseImageFragment {
    private ApiClient loader;
    private String url = "http://203.0.113.10:8080/app/lz.html";
    // DistrictUrlCallback loads the returned page into this view.
    WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.guang_gb_district_act;
    }

    @Override
    protected void onContentCreated() {
        ((Guang_MainAct)this.getActivity()).hideHeader();
        // The request goes out before webView is assigned below. DistrictUrlCallback touches
        // webView only when the response is handled.
        this.loader = new ApiClient(this.getActivity(), new DistrictUrlCallback(this, this.getActivity()));
        this.loader.listCategories();
        this.contentView.findViewById(R.id.guang_gb_merchant_ib_right).setOnClickListener(this);
        this.contentView.findViewById(R.id.guang_gb_merchant_ib_back).setOnClickListener(this);
        this.webView = (WebView)this.contentView.findViewById(R.id.guang_webview);
        WebSettings settings = this.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // Wide viewport together with overview mode lays the page out at its own width, scaled to
        // fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        this.webView.setWebViewClient(new DistrictWebViewClient(this));
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The right button opens district search, while back opens the main activity's menu
        // instead of closing anything.
        switch(id) {
            case R.id.guang_gb_merchant_ib_right:
                AppUtils.openDistrictSearch(this.getActivity());
                break;
            case R.id.guang_gb_merchant_ib_back:
                ((Guang_MainAct)this.getActivity()).openMenu();
                break;
        }
    }
}
