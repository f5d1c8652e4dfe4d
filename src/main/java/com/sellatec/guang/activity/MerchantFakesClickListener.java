/*
 * Handles a tap on a merchant in a subject list. It raises that item's fakes count by one in
 * memory, then opens the merchant detail for "dining" subjects and an article for any other type.
 */
package com.sellatec.guang.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.sellatec.guang.bean.Guang_GB_MerchantInfoBean;
import com.sellatec.guang.util.AppUtils;

class MerchantFakesClickListener implements OnClickListener {

	final Guang_GB_MerchantInfoBean bean;
	final int position;
	final SubjectMerchantAdapter parent;

	MerchantFakesClickListener(SubjectMerchantAdapter adapter, int position,
			Guang_GB_MerchantInfoBean bean) {
		parent = adapter;
		this.position = position;
		this.bean = bean;
	}

	@Override
	public void onClick(View v) {
		((Guang_GB_MerchantInfoBean) parent.items.get(position)).setFakes(
				(Integer.parseInt(((Guang_GB_MerchantInfoBean) parent.items.get(position)).getFakes()) + 1)
						+ "");
		if ("dining".equals(parent.activity.subjectBean.getType())) {
			AppUtils.openMerchantDetailById(parent.activity, bean.getId());
		} else {
			AppUtils.openFindArticle(parent.activity, bean.getId());
		}
	}

}
