/*
 * Routes clicks on the dynamic list screen. Publish opens the publish screen for a result, back
 * opens the main side menu, and the title opens the sort popup. Choosing a sort updates the title
 * and tab colours, starts a new first-page request of 20 through a fresh ApiClient, and sets
 * needRefresh so the response replaces the list.
 */
package com.sellatec.guang.activity;

import android.view.View;

import com.sellatec.guang.R;
import com.sellatec.guang.api.ApiClient;
import com.sellatec.guang.util.AppUtils;

//发布、返回、最热、最新、标题下拉菜单点击
class DynamicListClickListener implements View.OnClickListener{

	final Guang_SNS_DynamicListAct activity;
	
	DynamicListClickListener(Guang_SNS_DynamicListAct activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (v.getId()==R.id.guang_gb_dynamic_ib_pulish){
			//发布动态
			AppUtils.openForResult(activity.getActivity(), Guang_SNS_DynamicPublishAct.class);
		}else if(v.getId()==R.id.guang_gb_dynamic_ib_back){
			//返回
			((Guang_MainAct)activity.getActivity()).openMenu();
		}else if(v.getId()==R.id.popmenu_title_dynamic_tv_hot){
			//最热
			if(activity.currentSort!=0){
				// currentSort 0 is the hottest list and 1 the newest; choosing the sort already in
				// use does nothing, and the popup stays open.
				activity.currentSort=0;
				activity.titleView.setText("最热");
				activity.hotTab.setTextColor(activity.getResources().getColor(R.color.orange));
				activity.newTab.setTextColor(activity.getResources().getColor(R.color.text_gray));
				activity.request=new ApiClient(activity.getActivity(),activity.hotListener);
				activity.request.getHotDynamicList("1","20");
				// The list callback reads this flag when it handles the response and clears the
				// old items before adding the new page.
				activity.needRefresh=true;
				activity.popupMenu.dismiss();
			}
		}else if(v.getId()==R.id.popmenu_title_dynamic_tv_new){
			//最新
			if(activity.currentSort!=1){
				activity.currentSort=1;
				activity.titleView.setText("最新");
				activity.newTab.setTextColor(activity.getResources().getColor(R.color.orange));
				activity.hotTab.setTextColor(activity.getResources().getColor(R.color.text_gray));
				activity.request=new ApiClient(activity.getActivity(),activity.hotListener);
				activity.request.listUserDynamics("","","20");
				activity.needRefresh=true;
				activity.popupMenu.dismiss();
			}
		}else if(v.getId()==R.id.guang_gb_dynamic_tv_title){
			//点击弹出下拉菜单
			activity.popupMenu.showAsDropDown(v, 0, -((Guang_MainAct)activity.getActivity()).dipToPx(activity.getActivity(), 5.0F));
		}
	}

}
