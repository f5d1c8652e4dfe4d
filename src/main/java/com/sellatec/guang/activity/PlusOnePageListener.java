/*
 * Keeps the fragment's current bean, id, has-plus flag and count view in step with the page the
 * user selects.
 */
package com.sellatec.guang.activity;

import android.support.v4.view.ViewPager;

import com.sellatec.guang.api.ApiClient;
import com.sellatec.guang.bean.Guang_GB_PlusOneBean;
import com.sellatec.guang.util.StringUtils2;

class PlusOnePageListener implements
		ViewPager.OnPageChangeListener {
	
	final PlusOneFragment fragment;
	
	PlusOnePageListener(PlusOneFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onPageSelected(int position) {
		// An entry with empty content holds only list data, so its detail is fetched by date and
		// PlusOneDetailCallback sets the current fields later; an entry with content becomes
		// current at once.
		if (StringUtils2.isEmpty(((Guang_GB_PlusOneBean) fragment.plusOneList
				.get(position)).getContent())) {
			fragment.request = new ApiClient(fragment.getActivity(),
					fragment.detailCallback);
			fragment.request.listByDate(((Guang_GB_PlusOneBean) fragment.plusOneList
					.get(position)).getDate());
		} else {
			fragment.plusOneBean = ((Guang_GB_PlusOneBean) fragment.plusOneList
					.get(position));
			fragment.plusOneId = fragment.plusOneBean.getId();
			fragment.isHasPlus = fragment.plusOneBean.getIs_has_plus();
			fragment.plusCountView.setText(fragment.plusOneBean.getSum_plus());
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}
}
