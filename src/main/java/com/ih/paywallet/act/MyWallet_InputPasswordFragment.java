/*
 * Fragment that asks for the payment password inside MyWallet_RegisterOnlineAct. Its listener
 * checks the input and sends it with checkPayPassword. The reply comes back to httpCallback, which
 * passes the returned token and the forPasswordError flag to the activity's UICallBack, so the
 * activity can move on to the gesture step.
 */
package com.ih.paywallet.act;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.ih.impl.base.HttpCallback;
import com.ih.impl.util.JsonUtil;
import com.ih.paywallet.R;
import com.ih.paywallet.handler.WalletHandler;

import org.json.JSONObject;

public class MyWallet_InputPasswordFragment extends Fragment implements HttpCallback{
	private MyWallet_InputPasswordFragmentListener listener=new MyWallet_InputPasswordFragmentListener(this);
	//回调
	private MyWallet_RegisterOnlineAct.UICallBack mCallBack;
	private Button mConfirmBtn;
	EditText mPasswordET;
	WalletHandler mHandler;
	/**
	 * 记录是否是因为输入密码错误而切换过来
	 */
	private boolean forPasswordError = false;
	
    
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The host must be MyWallet_RegisterOnlineAct or this cast throws. The callback is fetched
		// again each time the view is created.
		MyWallet_RegisterOnlineAct act = (MyWallet_RegisterOnlineAct)getActivity();
		if (act!=null) {
			mCallBack = act.getCallBack();
		}
		mHandler=new WalletHandler(getActivity(), this);
		View view = inflater.inflate(R.layout.my_wallet_input_password,container,false);
		mConfirmBtn=(Button) view.findViewById(R.id.my_wallet_input_password_btn_confirm);
		mConfirmBtn.setOnClickListener(listener);
		mPasswordET=(EditText) view.findViewById(R.id.my_wallet_input_password_et);
		return view;
	}

	@Override
	public void httpCallback(String method, String result) {
		// The method name is not checked, so every reply is read as the password-check result.
		// "token" is taken from its data section.
		String responses = JsonUtil.getJSONData(result);
		String token = JsonUtil.getString(responses,"token");
		mCallBack.onLockPattern(token, forPasswordError);
	}

	/**
	 * 手动设置模式
	 * @param forPasswordError 是否是因为输入密码错误而切换过来
	 */
	public void setMode(boolean forPasswordError){
		// httpCallback reads this flag when the reply arrives, so it must be set before the
		// password is confirmed.
		this.forPasswordError = forPasswordError;
	}
}
