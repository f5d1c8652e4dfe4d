/*
 * Second registration step: it collects a pay password twice, checks it, and sends it through
 * WalletHandler.registerOnline with the ID type, number, name and token that onAFragmentNext
 * placed in its arguments. The server's answer arrives in httpCallback. httpCallback stores the
 * opened-wallet value and the offline ids, then asks the activity to show the main page.
 */
package com.ih.paywallet.act;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;

import com.ih.impl.base.HttpCallback;
import com.ih.impl.util.SharedPreferencesUtil;
import com.ih.paywallet.R;
import com.ih.paywallet.handler.WalletHandler;
import com.ih.paywallet.util.ActUtil;
import com.ih.paywallet.util.PromptUtil;
import com.ih.paywallet.util.StringUtils;

public class MyWallet_RegisterOnlineBFragment extends Fragment implements HttpCallback{

    /**
     * Static nested listener holding the fragment; only onClick does anything, and the
     * item-selection methods are empty.
     */
    private static class Listener implements View.OnClickListener, AdapterView.OnItemSelectedListener{

        final MyWallet_RegisterOnlineBFragment fragment;

        Listener(MyWallet_RegisterOnlineBFragment fragment){
            this.fragment=fragment;
        }
        /**
         * Checks run in order: the password is present, it is 6 to 12 characters long, the
         * confirmation is present, and both match. The first failure shows a toast and returns
         * without a request. Example: "12345" fails on length; "123456" and "123465" fail on
         * match.
         */
        @Override
        public void onClick(View v) {
            String password = fragment.mPasswordET.getText().toString();
            String conirmPassword = fragment.mConfirmPasswordET.getText().toString();
            if (StringUtils.isNull(password)) {
                PromptUtil.showToast(fragment.getActivity(), "请输入支付密码！", 90);
                return;
            }
            if (password.length() < 6 || password.length() > 12) {
                PromptUtil.showToast(fragment.getActivity(), "密码必须在6-12位之间！", 90);
                return;
            }
            if (StringUtils.isNull(conirmPassword)) {
                PromptUtil.showToast(fragment.getActivity(), "请确认支付密码！", 90);
                return;
            }
            if (!password.equals(conirmPassword)) {
                PromptUtil.showToast(fragment.getActivity(), "两次输入的密码不同！", 90);
                return;
            }
            // Argument keys must match the Bundle built in onAFragmentNext; the card number
            // arrives under "mIDCardNum".
            fragment.mHandler.registerOnline(fragment.getArguments().getString("token"), fragment.getArguments().getString("mIDCardType"), fragment.getArguments().getString("mIDCardNum"), fragment.getArguments().getString("mName"), password);
        }
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        }
        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
        
    }

    private Button mNextBtn;
    WalletHandler mHandler;
    private MyWallet_RegisterOnlineAct.UICallBack mCallBack;
    private Listener listener = new Listener(this);
    EditText mPasswordET;
    EditText mConfirmPasswordET;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast means this fragment must be hosted by MyWallet_RegisterOnlineAct; the callback
        // is null only if no activity is attached yet.
        MyWallet_RegisterOnlineAct activity = (MyWallet_RegisterOnlineAct) getActivity();
        if (activity != null) {
            mCallBack = activity.getCallBack();
        }
        View view = inflater.inflate(R.layout.my_wallet_register_online_flow_b, container, false);
        mNextBtn = (Button) view.findViewById(R.id.my_wallet_register_online_flow_b_btn_next);
        mNextBtn.setOnClickListener(listener);
        mPasswordET = (EditText) view.findViewById(R.id.my_wallet_register_online_flow_b_et_setpassword);
        mConfirmPasswordET = (EditText) view.findViewById(R.id.my_wallet_register_online_flow_b_et_setpassword_confirm);
        // Passing this as the HttpCallback routes the registerOnline answer to httpCallback below.
        mHandler = new WalletHandler(getActivity(), this);
        return view;
    }


    /**
     * Storing "1" under "is_open_paycard" marks the wallet as opened for setBack and onResume. The
     * name is stored as "username", with the offline QR code's seed and ids the server answers,
     * then the main page is shown.
     */
    @Override
    public void httpCallback(String s,String jsonResult) {
            SharedPreferencesUtil.setString(getActivity(), "username", getArguments().getString("mName"));
            SharedPreferencesUtil.setString(getActivity(), "is_open_paycard", "1");
            ActUtil.saveOfflineIds(getActivity(), jsonResult);
            PromptUtil.showToast(getActivity(),"钱包开通成功");
            // This replaces the fragment with the main page and sets the activity's state so that
            // the next back press finishes.
            mCallBack.onBFragmentNext();
    }
}
