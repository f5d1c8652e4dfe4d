/*
 * API callback tied to the address-entry activity. Its success handler does nothing, so a
 * successful response leaves the screen unchanged.
 */
package com.sellatec.guang.activity;

import android.app.Activity;

import com.sellatec.guang.api.ApiCallback;

class SilentAddressCallback extends ApiCallback {
		SilentAddressCallback(
				Guang_Base_AddAddressNewAct guang_Base_AddAddressForHomeFragment,
				Activity act) {
			super(act);
			this.activity4 = guang_Base_AddAddressForHomeFragment;
		}

		final Guang_Base_AddAddressNewAct activity4;

		@Override
		public void onDataReceived(String data) {
		
		}
	}
