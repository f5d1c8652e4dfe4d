/*
 * One click handler serves both a row's share button and the share dialog's buttons. The row
 * button rebuilds the dialog around this listener, and close or cancel dismisses it. A platform
 * button picks the ShareSDK platform name, dismisses the dialog and shares the dynamic's
 * description with its first picture.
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

class ShareDialogClickListener implements View.OnClickListener {
	final DynamicListAdapter2 adapter;
	final Guang_SNS_DynamicBean dynamic;

	ShareDialogClickListener(DynamicListAdapter2 adapter, Guang_SNS_DynamicBean dynamic) {
		super();
		this.adapter = adapter;
		this.dynamic = dynamic;
	}

	@Override
	public void onClick(View view) {
		String sel = "";
		int id = view.getId();
		if (id == R.id.guang_sns_userhomepage_ll_share) {
			// The dialog keeps the listener it was built with: build it again for this row.
			this.adapter.activity.shareDialog = null;
			this.adapter.activity.showShareDialogBasic(this, false);
		} else if (id == R.id.guang_dialog_share_layout) {
			this.adapter.activity.shareDialog.dismiss();
		} else if (id == R.id.guang_dialog_share_btn_cancel) {
			this.adapter.activity.shareDialog.dismiss();
		} else if ((id == R.id.guang_dialog_share_tv_sms) || (id == R.id.guang_dialog_share_tv_sina) || (id == R.id.guang_dialog_share_tv_wechat)
				|| (id == R.id.guang_dialog_share_tv_wechat_circle)) {
			// The outer test already limits the id to the four platform buttons, so one case
			// always sets sel.
			switch (view.getId()) {
			case R.id.guang_dialog_share_tv_sms:
				sel = ShortMessage.NAME;
				break;
			case R.id.guang_dialog_share_tv_sina:
				sel = SinaWeibo.NAME;
				break;
			case R.id.guang_dialog_share_tv_wechat:
				sel = Wechat.NAME;
				break;
			case R.id.guang_dialog_share_tv_wechat_circle:
				sel = WechatMoments.NAME;
				break;
			}
			this.adapter.activity.shareDialog.dismiss();

			// A dynamic with no pictures is not shared at all, though the dialog still closes.
			if (this.dynamic.getmPicBeans().size() != 0) {
				this.adapter.activity.shareWithImage(this.dynamic.getDescription(), ((Guang_SNS_PicBean) this.dynamic.getmPicBeans().get(0)).getPic_path(), sel);
			}
		}
	}
}
