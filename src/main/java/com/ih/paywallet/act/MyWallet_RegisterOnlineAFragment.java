/*
 * First step of online wallet registration: the user picks an ID type, enters an ID number and a
 * name, and taps Next. After a non-empty check, WalletHandler.checkId sends the type code and
 * number. The response comes back through httpCallback, which takes the token from it and passes
 * type, number, name and token to the activity's onAFragmentNext. The spinner position picks the
 * type code from papersCode.
 */
package com.ih.paywallet.act;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.ih.impl.base.HttpCallback;
import com.ih.paywallet.R;
import com.ih.paywallet.handler.WalletHandler;
import com.ih.paywallet.util.PromptUtil;
import com.ih.paywallet.util.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class MyWallet_RegisterOnlineAFragment extends Fragment implements HttpCallback {

    private MyWallet_RegisterOnlineAct.UICallBack mCallBack;

    private Button mNextBtn;
    private ArrayAdapter mIDCardAdapter;
    private Spinner mIDCardSpinner;
    EditText mIDCardET, mNameET;
    WalletHandler mHandler;
    private Listener listener = new Listener(this);

    /**
     * Labels and papersCode are parallel arrays: spinner position i sends papersCode[i], so both
     * must keep the same length and order.
     */
    private String[] mIDCardList = {"身份证", "其它"};
    String[] papersCode = {"A", "R"};
    /**
     * "A" matches the first spinner entry, so the code is right before any selection event
     * arrives.
     */
    public String mIDCardType = "A";//证件类型

    /***
     * <p/>
     * 获取UI回调借口
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MyWallet_RegisterOnlineAct act = (MyWallet_RegisterOnlineAct) getActivity();
        if (act != null) {
            mCallBack = act.getCallBack();
        }

        // The handler is given this fragment as its HttpCallback, so server replies arrive in
        // httpCallback.
        mHandler = new WalletHandler(getActivity(), this);

        View mainView = inflater.inflate(R.layout.my_wallet_register_online_flow_a, container, false);

        mIDCardAdapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_spinner_item, mIDCardList);
        mIDCardAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mIDCardSpinner = (Spinner) mainView.findViewById(R.id.my_wallet_register_online_flow_a_spinner);
        mIDCardSpinner.setAdapter(mIDCardAdapter);
        mIDCardSpinner.setOnItemSelectedListener(listener);

        mIDCardET = (EditText)mainView.findViewById(R.id.my_wallet_register_online_flow_a_et_idcard);

        mNameET = (EditText)mainView.findViewById(R.id.my_wallet_register_online_flow_a_et_name);

        mNextBtn = (Button)mainView.findViewById(R.id.my_wallet_register_online_flow_a_btn_next);
        mNextBtn.setOnClickListener(listener);
        return mainView;
    }

    static class Listener implements View.OnClickListener, AdapterView.OnItemSelectedListener {
        private final MyWallet_RegisterOnlineAFragment fragment;

        Listener(MyWallet_RegisterOnlineAFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View V) {
            String idCard = fragment.mIDCardET.getText().toString();
            String name = fragment.mNameET.getText().toString();

            // The ID number is checked before the name, so only one toast appears per tap.
            if (StringUtils.isNull(idCard)) {
                PromptUtil.showToast(fragment.getActivity(), "证件号码不能为空！");
            } else if (StringUtils.isNull(name)) {
                PromptUtil.showToast(fragment.getActivity(), "姓名不能为空！");
            } else {
                fragment.mHandler.checkId(fragment.mIDCardType, idCard);
            }
        }

        @Override
        public void onItemSelected(AdapterView parent, View view, int position, long id) {
            // The position indexes papersCode directly: position 1 gives "R".
            fragment.mIDCardType = fragment.papersCode[position];
        }

        @Override
        public void onNothingSelected(AdapterView parent) {
        }
    }

    @Override
    public void httpCallback(String serviceCode, String msg) {
        // Both fields are read again when the reply arrives, so text edited after tapping Next is
        // what gets passed on.
        String idCard = mIDCardET.getText().toString();
        String name = mNameET.getText().toString();
        // If "data" or "token" is missing, the flow does not advance.
        String token = "";
        try {
            // The reply must look like {"data":{"token":...}}; bad JSON, a missing key or a
            // non-object data all throw JSONException and end here.
            JSONObject data = new JSONObject(msg).getJSONObject("data");
            token = data.getString("token");
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        // serviceCode is not checked, so every response delivered here with a token moves to the next step.
        mCallBack.onAFragmentNext(mIDCardType, idCard, name, token);
    }
}
