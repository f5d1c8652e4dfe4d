/*
 * Focus listener tied to the address-entry activity; its handler ignores every focus change, so
 * attaching it has no effect.
 */
package com.sellatec.guang.activity;

import android.view.View;

class AddressFocusListener implements View.OnFocusChangeListener {
		AddressFocusListener(
				Guang_Base_AddAddressNewAct adressFragment) {
			this.activity = adressFragment;
		}

		final Guang_Base_AddAddressNewAct activity;

		@Override
		public void onFocusChange(View v, boolean hasFocus) {

		}
	}
