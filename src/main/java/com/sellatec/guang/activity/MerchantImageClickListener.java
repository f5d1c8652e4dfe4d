/*
 * Opens the image viewer at index 0 over a one-item list that holds only the merchant's main
 * image.
 */
package com.sellatec.guang.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.sellatec.guang.bean.Guang_GB_MerchantInfoBean;
import com.sellatec.guang.util.AppUtils;

import java.util.ArrayList;

class MerchantImageClickListener implements OnClickListener {

	final Guang_GB_MerchantInfoBean bean;
	final SubjectMerchantAdapter parent;

	MerchantImageClickListener(SubjectMerchantAdapter adapter,
			Guang_GB_MerchantInfoBean bean) {
		parent = adapter;
		this.bean = bean;
	}

	@Override
	public void onClick(View v) {
		ArrayList<String> imagesUrl = new ArrayList<String>();
		imagesUrl.add(bean.getImg());
		AppUtils.showImages(parent.activity, 0, imagesUrl);
	}

}
