/*
 * Shows the user's foodie card and lets it be shared or used. onCreate starts the card request,
 * and FoodieCallback stores cardDetail and fills the picture, description and card-number views.
 * The share dialog's buttons post the foodie text and badge URL. The bottom button opens the
 * lottery flow with type "foodie".
 */
package com.sellatec.guang.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.system.text.ShortMessage;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.sellatec.guang.R;
import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.api.ApiClient;
import com.sellatec.guang.bean.Guang_GB_ActivityCardDetailBean;
import com.sellatec.guang.util.AppUtils;
import com.tendcloud.tenddata.TCAgent;

/**
 * The foodie card as a screen of its own (the side menu shows the same card in FoodieCardFragment):
 * card picture, description and masked card number, sharing, and the button that uses the card at
 * a merchant.
 */
public class Guang_GB_ActivityFoodieAct extends Guang_Base_FrameAct {

	/**
	 * Null until the card arrives; the WeChat share branches check it because they need its name
	 * and back picture.
	 */
	Guang_GB_ActivityCardDetailBean cardDetail;
	ImageView cardImage;
	TextView detailView, cardNumView;

	private ApiClient request;
	private ApiCallback callback = new FoodieCallback(this, this);

	private void initViews() {
		setContentView(R.layout.guang_gb_activity_foodie_act);
		setHeaderTitle("我的吃货卡");
		setRightShareButton(this);
		cardImage = (ImageView) findViewById(R.id.guang_gb_activity_foodie_iv_card);
		detailView = (TextView) findViewById(R.id.guang_gb_activity_foodie_tv_detail);
		cardNumView = (TextView) findViewById(R.id.guang_gb_activity_foodie_tv_card_num);
		// The use button shares onClick with the header and share-dialog buttons and is told apart
		// by its id.
		findViewById(R.id.guang_gb_activity_foodie_btn).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.guang_icon_right_imagebtn) {
			showShareDialogFull(this);
		} else if (v.getId() == R.id.guang_dialog_share_btn_cancel || v.getId() == R.id.guang_dialog_share_layout) {
			shareDialog.dismiss();
		} else if (v.getId() == R.id.guang_dialog_share_tv_sms) {
			shareDialog.dismiss();
			// SMS and Weibo shares need only the text and the badge URL, so they work before the
			// card has loaded.
			shareToPlatform(getResources().getString(R.string.guang_foodie_text) + AppUtils.getBadgeUrl(this), ShortMessage.NAME);
		} else if (v.getId() == R.id.guang_dialog_share_tv_sina) {
			shareDialog.dismiss();
			shareToPlatform(getResources().getString(R.string.guang_foodie_text) + AppUtils.getBadgeUrl(this), SinaWeibo.NAME);
		} else if (v.getId() == R.id.guang_dialog_share_tv_wechat) {
			shareDialog.dismiss();
			// Without the card the dialog is still closed, but nothing is shared.
			if (cardDetail == null) return;
			shareWebPage(cardDetail.getName(), getResources().getString(R.string.guang_foodie_text),
					AppUtils.getBadgeUrl(this), cardDetail.getBack_pic(), Wechat.NAME);
		} else if (v.getId() == R.id.guang_dialog_share_tv_wechat_circle) {
			shareDialog.dismiss();
			if (cardDetail == null) return;
			shareWebPage(getResources().getString(R.string.guang_foodie_text), cardDetail.getName(),
					AppUtils.getBadgeUrl(this), cardDetail.getBack_pic(), WechatMoments.NAME);
		} else if (v.getId() == R.id.guang_gb_activity_foodie_btn) {
			// Opens the lottery flow with type "foodie" and an empty merchant code, whereas the
			// stamp cards pass one.
			AppUtils.openLottery2(this, "foodie", "");
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
		request = new ApiClient(this, callback);
		// The request starts as soon as the views exist; its answer goes to FoodieCallback.
		request.getUnreadCount();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// TalkingData page tracking, paired with onResume below.
		TCAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		TCAgent.onResume(this);
	}
}
