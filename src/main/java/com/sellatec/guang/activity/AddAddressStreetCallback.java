/*
 * Adds no behaviour to AddAddressDistrictCallback; it only passes both constructor arguments
 * through, so its replies are handled exactly as district replies.
 */
package com.sellatec.guang.activity;

import android.app.Activity;

/**
 * The level under the city (districts and streets, 区/街道) for the address form's picker: the
 * districts reply, handled as the picker's last step.
 */
class AddAddressStreetCallback extends AddAddressDistrictCallback {

	AddAddressStreetCallback(Guang_Base_AddAddressNewAct act, Activity context) {
		super(act, context);
	}
}
