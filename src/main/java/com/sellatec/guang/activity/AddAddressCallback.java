package com.sellatec.guang.activity;

import android.app.Activity;

import com.sellatec.guang.api.ApiCallback;

class AddAddressCallback extends ApiCallback {
		AddAddressCallback(
				Guang_Base_AddAddressNewAct adressFragment, Activity act) {
			super(act);
			this.activity2 = adressFragment;
		}

		final Guang_Base_AddAddressNewAct activity2;

		/**
		 * On success, returns the saved address as "infoBean" with result code 1 and closes the screen.
		 * The response text is not used.
		 */
		@Override
		public void onDataReceived(String data) {

			activity2.extras
					.putSerializable("infoBean", activity2.address);
			activity2.resultIntent.putExtras(activity2.extras);
			activity2.setResult(1, activity2.resultIntent);
			activity2.finish();

		}
	}
