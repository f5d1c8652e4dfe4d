/*
 * Routes clicks from the event list's header and its category popup on the owning
 * Guang_GB_ActivityListAct. The title opens the popup, back opens the host menu and the right
 * header button opens activity search. The two popup entries switch the category.
 */
package com.sellatec.guang.activity;

import android.view.View;

import com.sellatec.guang.R;
import com.sellatec.guang.api.ApiClient;
import com.sellatec.guang.util.AppUtils;

class ActivityListClickListener implements View.OnClickListener {
	final Guang_GB_ActivityListAct activity;

	ActivityListClickListener(Guang_GB_ActivityListAct activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tc_header_title_tv:
			// The popup appears under the title, raised by 5 dip converted to pixels.
			activity.titlePopup.showAsDropDown(v, 0, -((Guang_MainAct) activity.getActivity()).dipToPx(activity.getActivity(), 5.0F));
			break;
		case R.id.guang_gb_merchant_ib_back:
			((Guang_MainAct) activity.getActivity()).openMenu();
			break;
		case R.id.guang_gb_merchant_tv_map:
			AppUtils.openActivitySearch(activity.getActivity());
			break;
		case R.id.popmenu_title_dynamic_tv_new:
			// Only a change of category triggers a reload. Page resets to 1, a new ApiClient with
			// the shared callback asks for 20 items, and loading is set so the callback clears the
			// old rows before adding new ones. The JJKS branch below does the same.
			if (!"ZZJX".equals(activity.category)) {
				activity.category = "ZZJX";// 正在进行ZZJX 即将开始 JJKS
				activity.newTab.setTextColor(activity.getResources().getColor(R.color.orange));
				activity.hotTab.setTextColor(activity.getResources().getColor(R.color.text_gray));
				activity.titleView.setText("正在进行");
				activity.page = 1;
				activity.request = new ApiClient(activity.getActivity(), activity.callback);
				activity.request.searchOrders("", activity.category, activity.page + "", "20");
				activity.loading = true;
				activity.titlePopup.dismiss();
			}
			break;
		case R.id.popmenu_title_dynamic_tv_hot:
			if (!"JJKS".equals(activity.category)) {
				activity.category = "JJKS";
				activity.hotTab.setTextColor(activity.getResources().getColor(R.color.orange));
				activity.newTab.setTextColor(activity.getResources().getColor(R.color.text_gray));
				activity.titleView.setText("即将开始");
				activity.request = new ApiClient(activity.getActivity(), activity.callback);
				activity.page = 1;
				activity.request.searchOrders("", activity.category, activity.page + "", "20");
				activity.loading = true;
				activity.titlePopup.dismiss();
			}
			break;
		default:
			break;
		}
	}
}
