/*
 * Shows the user's foodie card inside the host Guang_MainAct. On content creation it sets up the
 * host header, starts the detail request and looks up its views; FoodieCardCallback then fills
 * those views and stores cardDetail. The fragment is its own click listener for the header share
 * button, the share dialog entries and the card button.
 */
package com.sellatec.guang.activity;

import android.view.View;
import android.widget.Button;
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

public class FoodieCardFragment extends BaseImageFragment {
	private ApiCallback callback;
	private ApiClient request;
	/**
	 * Null until FoodieCardCallback stores the parsed response.
	 */
	Guang_GB_ActivityCardDetailBean cardDetail;
	ImageView cardImage;
	TextView detailText, cardNumText;
	private Button button;

	private void loadData() {
		// Each call builds a new callback and client, replacing the previous ones.
		callback = new FoodieCardCallback(this, getActivity());
		request = new ApiClient(getActivity(), callback);
		request.getUnreadCount();
	}

	private void initViews(){
		cardImage = (ImageView) contentView.findViewById(R.id.guang_gb_activity_foodie_iv_card);
		detailText = (TextView) contentView.findViewById(R.id.guang_gb_activity_foodie_tv_detail);
		cardNumText = (TextView) contentView.findViewById(R.id.guang_gb_activity_foodie_tv_card_num);
		button = (Button) contentView.findViewById(R.id.guang_gb_activity_foodie_btn);
		button.setOnClickListener(this);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.guang_gb_activity_foodie_act;
	}

	@Override
	protected void onContentCreated() {
		((Guang_MainAct) getActivity()).showHeader();
		((Guang_MainAct) getActivity()).setHeaderTitle("我的吃货卡");
		((Guang_MainAct) getActivity()).setRightShareButton(this);
		((Guang_MainAct) getActivity()).setLeftListButton(new FoodieCardBackListener(this));

		// The request is sent before the views are looked up. The callback writes into cardImage,
		// detailText and cardNumText, so these must be set by the time the response is handled.
		loadData();
		initViews();
	}

	@Override
	public void onClick(View v) {
		// The header's right button opens the share dialog, and every dialog entry dismisses it
		// first.
		if (v.getId() == R.id.guang_icon_right_imagebtn) {
			((Guang_MainAct) getActivity()).showShareDialogFull(this);
		} else if (v.getId() == R.id.guang_dialog_share_btn_cancel) {
			((Guang_MainAct) getActivity()).shareDialog.dismiss();
		} else if (v.getId() == R.id.guang_dialog_share_layout) {
			((Guang_MainAct) getActivity()).shareDialog.dismiss();
		} else if (v.getId() == R.id.guang_dialog_share_tv_sms) {
			((Guang_MainAct) getActivity()).shareDialog.dismiss();
			// SMS and Weibo share the resource text followed by the badge URL, so they do not need
			// cardDetail.
			String shareText = getResources().getString(R.string.guang_foodie_text) + AppUtils.getBadgeUrl(getActivity());
			((Guang_MainAct) getActivity()).shareToPlatform(shareText, ShortMessage.NAME);
		} else if (v.getId() == R.id.guang_dialog_share_tv_sina) {
			((Guang_MainAct) getActivity()).shareDialog.dismiss();
			String shareText = getResources().getString(R.string.guang_foodie_text) + AppUtils.getBadgeUrl(getActivity());
			((Guang_MainAct) getActivity()).shareToPlatform(shareText, SinaWeibo.NAME);
		} else if (v.getId() == R.id.guang_dialog_share_tv_wechat) {
			((Guang_MainAct) getActivity()).shareDialog.dismiss();
			// WeChat shares use the card's name and picture, so nothing is sent until the detail
			// has loaded.
			if (cardDetail == null) return;
			((Guang_MainAct) getActivity()).shareWebPage(cardDetail.getName(),
					getResources().getString(R.string.guang_foodie_text),
					AppUtils.getBadgeUrl(getActivity()),
					cardDetail.getBack_pic(),
					Wechat.NAME);
		} else if (v.getId() == R.id.guang_dialog_share_tv_wechat_circle) {
			((Guang_MainAct) getActivity()).shareDialog.dismiss();
			// Compared with the chat share, Moments swaps the resource text and the card name in
			// the first two arguments.
			if (cardDetail == null) return;
			((Guang_MainAct) getActivity()).shareWebPage(getResources().getString(R.string.guang_foodie_text),
					cardDetail.getName(),
					AppUtils.getBadgeUrl(getActivity()),
					cardDetail.getBack_pic(),
					WechatMoments.NAME);
		}else if(v.getId() == R.id.guang_gb_activity_foodie_btn){
			// The card button opens the second lottery screen with "foodie" and an empty second
			// argument.
			AppUtils.openLottery2(getActivity(), "foodie", "");
		}
	}
}
