/*
 * One listener serves both the share button of a dynamic row and the buttons of the share dialog
 * it opens. A row tap rebuilds the dialog with this listener, and the dialog's layout area and
 * cancel button close it. Each of the four platform buttons maps to a ShareSDK platform name,
 * closes the dialog, and shares the description with the first picture through the host
 * Guang_MainAct.
 */
package com.sellatec.guang.activity;

import android.view.View;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.system.text.ShortMessage;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.sellatec.guang.R;
import com.sellatec.guang.bean.Guang_SNS_DynamicBean;
import com.sellatec.guang.bean.Guang_SNS_PicBean;

class ShareClickListener implements View.OnClickListener {

	final DynamicListAdapter adapter;
	final Guang_SNS_DynamicBean bean;

	ShareClickListener(final DynamicListAdapter adapter, final Guang_SNS_DynamicBean bean) {
		this.adapter = adapter;
		this.bean = bean;
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.guang_sns_dynamic_ll_share) {

			// The dialog keeps the listener it was built with: build it again for this row.
			((Guang_MainAct) adapter.activity.getActivity()).shareDialog = null;
			((Guang_MainAct) adapter.activity.getActivity()).showShareDialogBasic(this, false);

		} else if (view.getId() == R.id.guang_dialog_share_layout) {
			((Guang_MainAct) adapter.activity.getActivity()).shareDialog.dismiss();
		} else if (view.getId() == R.id.guang_dialog_share_btn_cancel) {
			((Guang_MainAct) adapter.activity.getActivity()).shareDialog.dismiss();
		} else if (view.getId() == R.id.guang_dialog_share_tv_sms
				|| view.getId() == R.id.guang_dialog_share_tv_sina
				|| view.getId() == R.id.guang_dialog_share_tv_wechat
				|| view.getId() == R.id.guang_dialog_share_tv_wechat_circle) {

			String platName = "";
			// Only the four platform ids reach this switch, so one case always sets platName.
			switch (view.getId()) {
				case R.id.guang_dialog_share_tv_sms :
					platName = ShortMessage.NAME;
					break;
				case R.id.guang_dialog_share_tv_sina :
					platName = SinaWeibo.NAME;

					break;
				case R.id.guang_dialog_share_tv_wechat ://微信
					platName = Wechat.NAME;
					break;
				case R.id.guang_dialog_share_tv_wechat_circle ://朋友圈
					platName = WechatMoments.NAME;
					break;
			}

			((Guang_MainAct) adapter.activity.getActivity()).shareDialog.dismiss();

			// Sharing happens only when the dynamic has at least one picture; without any, the tap
			// just closes the dialog.
			if (bean.getmPicBeans().size() != 0) {
				((Guang_MainAct) adapter.activity.getActivity()).shareWithImage(bean
						.getDescription(), ((Guang_SNS_PicBean) bean.getmPicBeans().get(0)).getPic_path(), platName);
			}

		}
	}
}
