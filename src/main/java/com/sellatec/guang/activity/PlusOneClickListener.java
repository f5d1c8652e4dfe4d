/*
 * One listener serves the plus-one fragment and the main activity's guide and share dialogs, and
 * it acts on the id of the clicked view. The plus button requires login and asks the API for a
 * plus-one only when an id is loaded and isHasPlus is "0"; otherwise it shows a toast. Share
 * buttons close the share dialog and send the current item's title and link as text by SMS or Sina
 * Weibo, or as a web page with its image to WeChat or Moments.
 */
package com.sellatec.guang.activity;

import android.view.View;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.system.text.ShortMessage;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.lidroid.xutils.util.ToastUtils;
import com.sellatec.guang.R;
import com.sellatec.guang.api.ApiClient;
import com.sellatec.guang.util.AppUtils;
import com.sellatec.guang.util.StringUtils2;

class PlusOneClickListener implements View.OnClickListener{

	final PlusOneFragment host;
	
	PlusOneClickListener(PlusOneFragment host) {
		this.host = host;
	}

	@Override
	public void onClick(View v) {
		if (v.getId()== R.id.guang_gb_merchant_ib_back){
			((Guang_MainAct) host.getActivity()).openMenu();
		}else if(v.getId()== R.id.guang_icon_right_imagebtn){
			((Guang_MainAct) host.getActivity()).showShareDialogFull(this);
		}else if(v.getId()== R.id.guang_gb_plusone_tv_plus){
			// 登录才能进行操作
			if (!AppUtils.isLoggedIn(host.getActivity())){
				// After opening login the method returns, so a user who is not logged in triggers
				// no request.
				AppUtils.openLogin(host.getActivity());
				return;
			}
			// When no plusOneId is loaded yet, the tap does nothing and shows no message.
			if (StringUtils2.isNotEmpty(host.plusOneId)){
				if ("0".equals(host.isHasPlus)){
					// A new ApiClient is created for each request, with noticeCallback handling
					// the response.
					host.request=new ApiClient(host.getActivity(),host.noticeCallback);
					host.request.getPlusOne(host.plusOneId);
				}else{
					ToastUtils.displayTextLong(host.getActivity(),"已经加壹了");
				}
			}
		}else if(v.getId()== R.id.guang_dialog_guide_layout){
			((Guang_MainAct) host.getActivity()).guideDialog.dismiss();
		}else if(v.getId()== R.id.guang_dialog_share_btn_cancel){
			((Guang_MainAct) host.getActivity()).shareDialog.dismiss();
		}else if(v.getId()== R.id.guang_dialog_share_layout){
			((Guang_MainAct) host.getActivity()).shareDialog.dismiss();
		}else if(v.getId()== R.id.guang_dialog_share_tv_sms){
			((Guang_MainAct) host.getActivity()).shareDialog.dismiss();
			// The link, built from the item's date, is appended right after the title with no
			// separator.
			String text=host.plusOneBean.getTitle()+AppUtils.getPlusOneUrl(host.getActivity(), host.plusOneBean.getDate());
			((Guang_MainAct)host.getActivity()).shareToPlatform(text, ShortMessage.NAME);
		}else if(v.getId()== R.id.guang_dialog_share_tv_sina){
			((Guang_MainAct) host.getActivity()).shareDialog.dismiss();
			// Same text as the SMS share, sent to Sina Weibo instead.
			String text=host.plusOneBean.getTitle()+AppUtils.getPlusOneUrl(host.getActivity(), host.plusOneBean.getDate());
			((Guang_MainAct)host.getActivity()).shareToPlatform(text, SinaWeibo.NAME);
		}else if(v.getId()== R.id.guang_dialog_share_tv_wechat){
			((Guang_MainAct) host.getActivity()).shareDialog.dismiss();
			((Guang_MainAct)host.getActivity()).shareWebPage(host.plusOneBean.getTitle(), host.getResources().getString(R.string.guang_plusone_text), AppUtils.getPlusOneUrl(host.getActivity(), host.plusOneBean.getDate()),
					AppUtils.buildFoodPicPath(host.getActivity(), host.plusOneBean.getImage()),Wechat.NAME);
		}else if(v.getId()== R.id.guang_dialog_share_tv_wechat_circle){
			((Guang_MainAct) host.getActivity()).shareDialog.dismiss();
			((Guang_MainAct)host.getActivity()).shareWebPage(host.plusOneBean.getTitle(), "", AppUtils.getPlusOneUrl(host.getActivity(), host.plusOneBean.getDate()),
					AppUtils.buildFoodPicPath(host.getActivity(), host.plusOneBean.getImage()),WechatMoments.NAME);
		}
	}

}
