/*
 * Handles the article-detail response for the article screen by parsing the article into the
 * activity, then setting the collect label, title, header image and HTML body. When that is done
 * it starts the comment request. It writes straight into the activity's fields, so those views
 * must already exist when the response arrives. The comment request replaces the activity's
 * request field with a new client bound to loadCallback.
 */
package com.sellatec.guang.activity;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sellatec.guang.api.ApiClient;
import com.sellatec.guang.api.BeanParser;
import com.sellatec.guang.image.ImageDisplayOptions;
import com.sellatec.guang.util.AppUtils;

// 文章详情的回调
class ArticleCallback extends com.sellatec.guang.api.ApiCallback {
    final Guang_GB_FindArticleAct activity;

    ArticleCallback(Guang_GB_FindArticleAct articleAct, Activity context) {
        super(context);
        this.activity = articleAct;
    }

    @Override
    public void onDataReceived(String str) {
        this.activity.article = BeanParser.parseFindArticle(str);
        Guang_GB_FindArticleAct articleAct = this.activity;
        String value = this.activity.article.getIs_collected();
        articleAct.collectFlag = value;
        TextView collectText = this.activity.collectText;
        String label;
        // A collected flag of "1" shows the cancel-collect label. Any other value, including null,
        // shows the plain collect label.
        if ("1".equals(this.activity.collectFlag)) {
            label = "取消收藏";
        } else {
            label = "收藏";
        }

        collectText.setText(label);
        this.activity.titleText.setText(this.activity.article.getTitle());
        // The header image URL is the food picture base path with the article's img appended by
        // plain string joining.
        value = AppUtils.getFoodPicPath(this.activity) + this.activity.article.getImg();
        ImageLoader.getInstance().displayImage(value, this.activity.headerImage, this.activity.displayOptions, new ImageDisplayOptions());
        this.activity.webView.setVerticalScrollBarEnabled(false);
        // The content is loaded as an HTML string in UTF-8, with null for both the base URL and
        // the history URL.
        this.activity.webView.loadDataWithBaseURL((String)null, this.activity.article.getContent(), "text/html", "utf-8", (String)null);
        // Only articles of type "dining" reveal the enter layout. This callback never hides it for
        // other types.
        if ("dining".equals(this.activity.article.getType())) {
            this.activity.enterLayout.setVisibility(View.VISIBLE);
        }

        // Comments are requested only after the article has arrived. They are keyed by the id
        // extra of the activity's launch intent, with the arguments "1" and "100".
        this.activity.request = new ApiClient(this.activity, this.activity.loadCallback);
        ApiClient request = this.activity.request;
        String id = this.activity.getIntent().getStringExtra("id");
        request.listComments("article", id, "1", "100");
    }
}
