package com.sellatec.guang.activity;

import android.app.Activity;

import com.sellatec.guang.api.ApiCallback;

class EditAddressCallback extends ApiCallback {
		EditAddressCallback(
				Guang_Base_AddAddressNewAct adressFragment, Activity act) {
			super(act);
			this.activity3 = adressFragment;
		}

		final Guang_Base_AddAddressNewAct activity3;

		/**
		 * On success, returns the saved address as "infoBean" with result code 1 and closes the screen.
		 * The response text is not used.
		 */
		@Override
		public void onDataReceived(String data) {
			activity3.extras
					.putSerializable("infoBean", activity3.address);
			activity3.resultIntent.putExtras(activity3.extras);
			activity3.setResult(1, activity3.resultIntent);
			activity3.finish();

		}
	}
