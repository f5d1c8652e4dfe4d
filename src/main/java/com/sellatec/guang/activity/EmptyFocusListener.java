package com.sellatec.guang.activity;

import android.view.View;

/**
 * Ignores every focus change.
 */
class EmptyFocusListener implements android.view.View.OnFocusChangeListener {
    final Guang_Base_AddAddressCityAct addressAct;
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
    }
    EmptyFocusListener(Guang_Base_AddAddressCityAct act) {
        super();
        addressAct = act;
    }
}
