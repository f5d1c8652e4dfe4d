package com.sellatec.guang.activity;

import android.view.View;

/**
 * Left header button for the collect fragment. It requires the host to be Guang_MainAct and only
 * calls openMenu on it.
 */
class OperationCollectClickListener implements View.OnClickListener
{
    final OperationCollectFragment fragment;
    
    OperationCollectClickListener(OperationCollectFragment owner)
    {
        this.fragment = owner;
    }
    
    @Override
    public void onClick(View v)
    {
        ((Guang_MainAct) fragment.getActivity()).openMenu();
    }
}
