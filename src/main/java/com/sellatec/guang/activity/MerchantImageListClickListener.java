/*
 * Opens the image viewer over the merchant's full image list, starting at the tapped image.
 */
package com.sellatec.guang.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.sellatec.guang.bean.Guang_GB_MerchantInfoBean;
import com.sellatec.guang.util.AppUtils;

import java.util.ArrayList;

class MerchantImageListClickListener implements OnClickListener {

	final int position;
	final Guang_GB_MerchantInfoBean bean;
	final SubjectMerchantAdapter parent;

	MerchantImageListClickListener(SubjectMerchantAdapter adapter,
			Guang_GB_MerchantInfoBean bean, int position) {
		parent = adapter;
		this.bean = bean;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		ArrayList<String> imagesUrl = new ArrayList<String>();
		imagesUrl.add(bean.getImg());
		// position is the index of the tapped image within getImg_list, so it must fall inside
		// that list.
		AppUtils.showImages(parent.activity, position, bean.getImg_list());
	}

}
