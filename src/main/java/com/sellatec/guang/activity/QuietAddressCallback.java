/*
 * API callback tied to the address-entry activity. Its success handler does nothing, so a
 * successful response leaves the screen unchanged.
 */
package com.sellatec.guang.activity;

import android.app.Activity;

import com.sellatec.guang.api.ApiCallback;

class QuietAddressCallback extends ApiCallback {
		QuietAddressCallback(
				Guang_Base_AddAddressNewAct guang_Base_AddAddressForHomeFragment,
				Activity act) {
			super(act);
			this.activity5 = guang_Base_AddAddressForHomeFragment;
		}

		final Guang_Base_AddAddressNewAct activity5;

		@Override
		public void onDataReceived(String data) {
		}
	}
