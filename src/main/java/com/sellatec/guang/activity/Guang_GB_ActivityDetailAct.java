/*
 * Shows one event. onCreate asks for its detail with the "id" extra, and detailCallback fills
 * eventBean and the views. collectCallback handles the answer to a collect tap. The share dialog's
 * buttons send a text share to SMS or Weibo, or a web-page share to WeChat or Moments. Both are
 * built from the event's title, its URL and, for WeChat, its picture. All of this reads eventBean,
 * so nothing acts before the detail has arrived.
 */
package com.sellatec.guang.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.system.text.ShortMessage;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.sellatec.guang.R;
import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.api.ApiClient;
import com.sellatec.guang.bean.Guang_GB_EventViewBean;
import com.sellatec.guang.util.AppUtils;
import com.tendcloud.tenddata.TCAgent;

/**
 * Event detail, opened with the event's "id" extra: title, read count and the event's page, a
 * collect button and a share button in the header, and an entry to the event's merchants.
 */
@SuppressLint("JavascriptInterface")
public class Guang_GB_ActivityDetailAct extends Guang_Base_FrameAct {

	/**
	 * Stays null until the event detail has been stored; shareTitle, shareUrl and every click
	 * branch read it.
	 */
	Guang_GB_EventViewBean eventBean;
	/**
	 * Only "1" counts as collected; the next collect tap sends the other value.
	 */
	String favoriteFlag = "0";
	/**
	 * The header's collect button; its icon shows favoriteFlag.
	 */
	ImageButton shareButton;
	TextView titleView, timeView;
	WebView detailWebView;
	LinearLayout enterLayout;

	private ApiClient request;
	/**
	 * Separate callbacks let the detail answer and the collect answer be handled differently while
	 * sharing the one request field.
	 */
	private ApiCallback detailCallback = new ActivityDetailCallback(this, this);
	private ApiCallback collectCallback = new ActivityCollectCallback(this, this);

	private void initViews() {
		setContentView(R.layout.guang_gb_activity_detail_act);
		setHeaderTitle("活动详情");
		shareButton = setRightFavoriteButton(this);
		setRightShareButton(this);
		titleView = (TextView) findViewById(R.id.guang_gb_activity_detail_tv_title);
		timeView = (TextView) findViewById(R.id.guang_gb_activity_detail_tv_time);
		detailWebView = (WebView) findViewById(R.id.guang_gb_activity_detail_webview);
		enterLayout = (LinearLayout) findViewById(R.id.guang_gb_activity_detail_ll_enter);
		enterLayout.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Every branch reads the event, so taps before it has come do nothing.
		if (eventBean == null) {
			return;
		}
		if (v == enterLayout) {
			AppUtils.openMerchantList(this, eventBean.getMerchant_info());
		} else if (v == shareButton) {
			request = new ApiClient(this, collectCallback);
			// The report carries object type "event" and the event id; this tap does not change
			// favoriteFlag itself.
			request.reportObjectAction("event", eventBean.getId(), "1".equals(favoriteFlag) ? "0" : "1", "");
		} else if (v.getId() == R.id.guang_icon_right_imagebtn) {
			showShareDialogFull(this);
		} else if (v.getId() == R.id.guang_dialog_share_btn_cancel || v.getId() == R.id.guang_dialog_share_layout) {
			// Cancel and a tap on the dialog's background both only close the dialog.
			shareDialog.dismiss();
		} else if (v.getId() == R.id.guang_dialog_share_tv_sms) {
			shareDialog.dismiss();
			// SMS and Weibo get one text line: the formatted title, a comma, the event text and
			// the event URL.
			shareToPlatform(shareTitle() + "," + getResources().getString(R.string.guang_event_text) + shareUrl(), ShortMessage.NAME);
		} else if (v.getId() == R.id.guang_dialog_share_tv_sina) {
			shareDialog.dismiss();
			shareToPlatform(shareTitle() + "," + getResources().getString(R.string.guang_event_text) + shareUrl(), SinaWeibo.NAME);
		} else if (v.getId() == R.id.guang_dialog_share_tv_wechat) {
			shareDialog.dismiss();
			// The WeChat targets get a web-page share with title, text, link and the event
			// picture's path instead of plain text.
			shareWebPage(shareTitle(), getResources().getString(R.string.guang_event_text), shareUrl(),
					AppUtils.buildFoodPicPath(this, eventBean.getImg()), Wechat.NAME);
		} else if (v.getId() == R.id.guang_dialog_share_tv_wechat_circle) {
			shareDialog.dismiss();
			shareWebPage(shareTitle(), getResources().getString(R.string.guang_event_text), shareUrl(),
					AppUtils.buildFoodPicPath(this, eventBean.getImg()), WechatMoments.NAME);
		}
	}

	private String shareTitle() {
		// guang_article_title is a format string whose only argument is the event title.
		return String.format(getResources().getString(R.string.guang_article_title), eventBean.getTitle());
	}

	private String shareUrl() {
		return AppUtils.getEventUrl(this, eventBean.getId());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
		request = new ApiClient(this, detailCallback);
		// Loading starts at once with the id extra; a missing extra is passed on as null.
		request.getEventDetail(getIntent().getStringExtra("id"));
	}

	@Override
	protected void onPause() {
		super.onPause();
		TCAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		TCAgent.onResume(this);
	}
}
