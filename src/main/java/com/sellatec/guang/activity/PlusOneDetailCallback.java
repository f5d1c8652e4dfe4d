/*
 * Handles the detail reply for one daily plus-one item. It parses the reply into the fragment's
 * current bean and shows its count, copies all its fields into the matching entry of plusOneList,
 * and redraws the pager. The first time it runs, as tracked by the isGuideByPlusOne preference, it
 * also shows the plus-one guide dialog.
 */
package com.sellatec.guang.activity;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.util.SharedPreferencesUtils;
import com.sellatec.guang.R;
import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.bean.Guang_GB_PlusOneBean;

import java.util.ArrayList;

class PlusOneDetailCallback extends ApiCallback {
	
	final PlusOneFragment fragment;
	
	PlusOneDetailCallback(PlusOneFragment fragment, Activity activity) {
		super(activity);
		this.fragment = fragment;
	}
	
	@Override
	public void onDataReceived(String data) {
		fragment.plusOneBean = JSON.parseObject(data,
				Guang_GB_PlusOneBean.class);
		fragment.isHasPlus = fragment.plusOneBean.getIs_has_plus();
		fragment.plusCountView.setText(fragment.plusOneBean.getSum_plus());
		fragment.plusOneId = fragment.plusOneBean.getId();
		// Entries are matched by id; if none matches, the list stays as it was, but the current
		// bean, id and flag still come from the reply.
		for (Guang_GB_PlusOneBean plusOne : (ArrayList<Guang_GB_PlusOneBean>) fragment.plusOneList) {
			if (fragment.plusOneBean.getId().equals(plusOne.getId())) {
				plusOne.setAuthor(fragment.plusOneBean.getAuthor());
				plusOne.setContent(fragment.plusOneBean.getContent());
				plusOne.setCreate_time(fragment.plusOneBean
						.getCreate_time());
				plusOne.setImage(fragment.plusOneBean.getImage());
				plusOne.setIs_collected(fragment.plusOneBean
						.getIs_collected());
				plusOne.setIs_has_plus(fragment.plusOneBean
						.getIs_has_plus());
				plusOne.setPlusone_abstract(fragment.plusOneBean
						.getPlusone_abstract());
				plusOne.setSum_plus(fragment.plusOneBean.getSum_plus());
				plusOne.setSum_plus_notice(fragment.plusOneBean
						.getSum_plus_notice());
			}
		}
		fragment.adapter.notifyDataSetChanged();
		// The preference defaults to true and is set to false before the dialog is shown, so the
		// guide appears only once.
		boolean tip = (Boolean) SharedPreferencesUtils.getParam(
				fragment.getActivity(),
				"isGuideByPlusOne", true);
		if (tip) {
			SharedPreferencesUtils.setParam(
					fragment.getActivity(),
					"isGuideByPlusOne", false);
			((Guang_MainAct)fragment.getActivity()).showGuideDialog(fragment.getActivity(), 
					fragment.clickListener, R.drawable.guang_guide_plusone);
		}
	}
}
