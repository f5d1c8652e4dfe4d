/*
 * First page shown while the wallet is not opened. Its button starts the online opening flow
 * through the host activity's callback, but only when ActUtil.isLogin returns true.
 */
package com.ih.paywallet.act;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;

import com.ih.paywallet.R;
import com.ih.paywallet.util.ActUtil;

public class MyWallet_RegisterOnlinePromptFragment extends Fragment {

    private static class Listener implements View.OnClickListener, AdapterView.OnItemSelectedListener{
        final MyWallet_RegisterOnlinePromptFragment fragment;

        Listener(MyWallet_RegisterOnlinePromptFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            // When isLogin returns false, the click does nothing further here. When it returns
            // true, onRegisterOnline replaces this page with the A page.
            if(ActUtil.isLogin(fragment.getActivity()))fragment.mCallBack.onRegisterOnline();
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    private Button mRegisterBtn;
    MyWallet_RegisterOnlineAct.UICallBack mCallBack;
    private Listener listener = new Listener(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The callback comes from the host, which must be MyWallet_RegisterOnlineAct for this cast
        // to succeed.
        MyWallet_RegisterOnlineAct activity = (MyWallet_RegisterOnlineAct) getActivity();
        if (activity != null) {
            mCallBack = activity.getCallBack();
        }
        View view = inflater.inflate(R.layout.my_wallet_register_online_prompt, container, false);
        mRegisterBtn = (Button) view.findViewById(R.id.my_wallet_register_online_btn);
        mRegisterBtn.setOnClickListener(listener);
        return view;
    }

}
