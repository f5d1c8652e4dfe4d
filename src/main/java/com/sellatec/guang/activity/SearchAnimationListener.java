/*
 * When the list's slide-up animation ends, starts the merchant search screen for a result with
 * request code 100 and applies custom enter and exit animations. The start and repeat events are
 * ignored.
 */
package com.sellatec.guang.activity;

import android.content.Intent;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

import com.sellatec.guang.R;

class SearchAnimationListener implements AnimationListener {

	final MerchantSearchClickListener owner;

	SearchAnimationListener(MerchantSearchClickListener listener) {
		owner = listener;
	}

	@Override
	public void onAnimationEnd(Animation arg0) {
		Intent intent = new Intent();
		intent.setClass(owner.activity.getActivity(),
				Guang_GB_MerchantSearchAct.class);
		owner.activity.getActivity().startActivityForResult(intent, 100);
		// Called after startActivityForResult so that the custom transition applies to that
		// launch.
		owner.activity.getActivity().overridePendingTransition(R.anim.animation_2,
				R.anim.animation_1);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	@Override
	public void onAnimationStart(Animation animation) {

	}

}
