/*
 * Intercepts every navigation in the district WebView. URLs with the getmerchantinfo prefix carry
 * URL-encoded JSON with an id and a type, and open a district or merchant screen. Any other
 * non-empty URL is loaded in the same WebView.
 */
package com.sellatec.guang.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.util.LogUtils;
import com.sellatec.guang.util.AppUtils;
import com.sellatec.guang.util.StringUtils2;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

// 网页视图客户端
class DistrictWebViewClient extends WebViewClient {
    final DistrictWebFragment fragment;

    DistrictWebViewClient(DistrictWebFragment webFragment) {
        this.fragment = webFragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        LogUtils.i("url = " + url);
        // For example, the prefix followed by
        // %7B%22id%22%3A%225%22%2C%22type%22%3A%22merchant%22%7D decodes to
        // {"id":"5","type":"merchant"} and opens merchant 5.
        if (!StringUtils2.isEmpty(url) && url.startsWith("webactivityinterface.getmerchantinfo:")) {
            String data = url.replace("webactivityinterface.getmerchantinfo:", "");
            String decoded = data;
            try {
                // If UTF-8 decoding fails, the text still holds the undecoded payload.
                decoded = URLDecoder.decode(data, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            if (!StringUtils2.isEmpty(decoded)) {
                JSONObject json = JSON.parseObject(decoded);
                String id = json.getString("id");
                String type = json.getString("type");
                // Types other than district and merchant are ignored.
                if ("district".equals(type)) {
                    AppUtils.openDistrict(this.fragment.getActivity(), id, "", "");
                } else if ("merchant".equals(type)) {
                    AppUtils.openMerchantDetailById(this.fragment.getActivity(), id);
                }
            }
        } else if (!StringUtils2.isEmpty(url)) {
            view.loadUrl(url);
        }

        // The method always returns true, so the WebView never follows a link on its own. Plain
        // links are reloaded through loadUrl above.
        return true;
    }
}
