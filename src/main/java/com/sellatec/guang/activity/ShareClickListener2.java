package com.sellatec.guang.activity;

import android.view.View;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.system.text.ShortMessage;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.sellatec.guang.R;
import com.sellatec.guang.bean.Guang_SNS_DynamicBean;
import com.sellatec.guang.bean.Guang_SNS_PicBean;

class ShareClickListener2 implements View.OnClickListener {

    final UserDynamicAdapter adapter;
    final Guang_SNS_DynamicBean bean;

    ShareClickListener2(final UserDynamicAdapter adapter, final Guang_SNS_DynamicBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.guang_sns_userhomepage_ll_share) {
            // The dialog keeps the listener it was built with: build it again for this row.
            ((Guang_MainAct) adapter.fragment.getActivity()).shareDialog = null;
            ((Guang_MainAct) adapter.fragment.getActivity()).showShareDialogBasic(this, false);
        } else if (view.getId() == R.id.guang_dialog_share_layout) {
            ((Guang_MainAct) adapter.fragment.getActivity()).shareDialog.dismiss();
        } else if (view.getId() == R.id.guang_dialog_share_btn_cancel) {
            ((Guang_MainAct) adapter.fragment.getActivity()).shareDialog.dismiss();
        } else if (view.getId() == R.id.guang_dialog_share_tv_sms ||
                view.getId() == R.id.guang_dialog_share_tv_sina ||
                view.getId() == R.id.guang_dialog_share_tv_wechat ||
                view.getId() == R.id.guang_dialog_share_tv_wechat_circle) {
            // Starts empty; the enclosing check makes sure one of the four cases below sets it.
            String platform = "";
            switch (view.getId()) {
                case R.id.guang_dialog_share_tv_sms:
                    platform = ShortMessage.NAME;
                    break;
                case R.id.guang_dialog_share_tv_sina:
                    platform = SinaWeibo.NAME;
                    break;
                case R.id.guang_dialog_share_tv_wechat:
                    platform = Wechat.NAME;
                    break;
                case R.id.guang_dialog_share_tv_wechat_circle:
                    platform = WechatMoments.NAME;
                    break;
            }
            ((Guang_MainAct) adapter.fragment.getActivity()).shareDialog.dismiss();
            // With no pictures nothing is shared, though the dialog has already been dismissed.
            if (bean.getmPicBeans().size() != 0) {
                ((Guang_MainAct) adapter.fragment.getActivity()).shareWithImage(bean.getDescription(), ((Guang_SNS_PicBean) bean.getmPicBeans().get(0)).getPic_path(), platform);
            }
        }
    }
}
