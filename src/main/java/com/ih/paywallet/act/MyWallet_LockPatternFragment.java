/*
 * Fragment that either sets a new gesture password or checks an existing one. onCreateView picks
 * the start state, and MyWallet_LockPatternFragmentListener advances mState as gestures complete,
 * calling setPromptTv to update the hint. Arguments "isResetPasswrod" and "token" decide which
 * request is sent once a new gesture is confirmed. httpCallback handles a successful
 * setOffPassword by saving status flags and the gesture's MD5, then either closes the activity or
 * tells the host to continue.
 */
package com.ih.paywallet.act;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ih.impl.base.HttpCallback;
import com.ih.impl.util.SharedPreferencesUtil;
import com.ih.paywallet.R;
import com.ih.paywallet.handler.PasswordHandler;
import com.ih.paywallet.handler.WalletHandler;
import com.ih.paywallet.lockpattern.LocusPassWordView;
import com.ih.paywallet.util.ActUtil;
import com.ih.paywallet.util.ConstantUtil;
import com.ih.paywallet.util.Constantparams;
import com.ih.paywallet.util.PromptUtil;

/**
 * 设置或输入手势密码页面
 *
 */
public class MyWallet_LockPatternFragment extends Fragment implements HttpCallback{
	/**
	 * 手势密码控件
	 */
	LocusPassWordView mLocusPassWordView;
	private MyWallet_LockPatternFragmentListener listener=new MyWallet_LockPatternFragmentListener(this);
	WalletHandler mHandler;
	PasswordHandler pswHandler;
	//回调
	MyWallet_RegisterOnlineAct.UICallBack mCallBack;
	private Button mNextBtn;
	
	private String is_open_paycard;
	/**
	 * 提示文字
	 */
	TextView mLockPatternTv;
	
	/**
	 * Main-thread Handler used only to post prompt updates.
	 */
	private Handler mHandler2=new Handler();
	/**
	 * 记录第一次输入的手势密码
	 */
	String mSetPassword;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		MyWallet_RegisterOnlineAct act = (MyWallet_RegisterOnlineAct)getActivity();
		if (act!=null) {
			mCallBack = act.getCallBack();
		}
		mHandler=new WalletHandler(getActivity(), this);
		pswHandler=new PasswordHandler(getActivity(), this);
		View view = inflater.inflate(R.layout.my_wallet_lock_pattern,container,false);
		mLocusPassWordView=(LocusPassWordView) view.findViewById(R.id.my_wallet_lock_pattern_lpwv);
        //设置手势控件的宽高
		mLocusPassWordView.setLayoutParams(new RelativeLayout.LayoutParams(ConstantUtil.getWidth(getActivity()),ConstantUtil.getHeight(getActivity())));
        mLocusPassWordView.setOnCompleteListener(listener);
        mLockPatternTv=(TextView) view.findViewById(R.id.my_wallet_lock_pattern_tv);
        // A stored gesture counts only if it has at least 5 characters and is not the
        // "___no_data___" marker. Input mode also requires that this is not a reset; otherwise the
        // user sets a new gesture.
        String offline_password = SharedPreferencesUtil.getString(getActivity(), "offline_password");
        if(!getArguments().getBoolean("isResetPasswrod")&&offline_password.length()>=5&&!offline_password.equals("___no_data___")){
        	mState=MyWallet_LockPatternFragmentFromState.STATE_INPUT;
        }else{
        	mState=MyWallet_LockPatternFragmentFromState.STATE_SET;
        }

		setPromptTv(mState);
		// Failed-attempt count starts over each time the view is created.
		errorNum=1;
		return view;
	}
	@Override
	public void httpCallback(String method, String result) {
		if(method.equals(Constantparams.method_setOffPassword)){
			// Records that the gesture is now set and clears the device-change and lock flags, so
			// later screens don't treat this device as locked.
			SharedPreferencesUtil.setString(getActivity(), "is_open_paycard", "2");
			SharedPreferencesUtil.setString(getActivity(),  "change_device", "0");
			SharedPreferencesUtil.setValue(getActivity(),"passwordError",false);
			PromptUtil.showToast(getActivity(), "手势设置成功");
			// stored as its MD5, the form verifyPassword is given and the server gets
			mLocusPassWordView.resetPassWord(ActUtil.encryptForMD5(mSetPassword));
			ActUtil.saveOfflineIds(getActivity(), result);
			// A reset launched with "resetPayPssword" just closes the activity; otherwise the host
			// continues with offline registration.
			if(getActivity().getIntent().hasExtra("resetPayPssword")){
				getActivity().finish();
			}else{
				mCallBack.onRegisterOffline();
			}
		}
	}
	/**
	 * Counts gesture attempts starting at 1. The listener locks the gesture once a wrong entry
	 * arrives while the count is already 5.
	 */
	int errorNum=1;
	/**
	 * 当前状态
	 */
	public MyWallet_LockPatternFragmentFromState mState=MyWallet_LockPatternFragmentFromState.STATE_SET;
	/**
	 * 设置提示语
	 * @param state 当前的状态
	 */
	public void setPromptTv(final MyWallet_LockPatternFragmentFromState state){
		// Posting with zero delay runs the update on a later pass of the main loop, not inside the
		// current call.
		mHandler2.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				if(state==MyWallet_LockPatternFragmentFromState.STATE_SET){
					mLockPatternTv.setText("请设置手势密码");
				}else if(state==MyWallet_LockPatternFragmentFromState.STATE_CONFRIM){
					mLockPatternTv.setText("请再次确认手势密码");
				}else if (state==MyWallet_LockPatternFragmentFromState.STATE_INPUT){
					mLockPatternTv.setText("请输入手势密码");
				}else if (state==MyWallet_LockPatternFragmentFromState.STATE_ERROR){
					mLockPatternTv.setText("密码不一致，请重试！");
					// After showing the mismatch text, the state goes back to SET, so the next
					// gesture starts setup again. Only a gesture finished before this runs is
					// still compared as a confirmation.
					mState=MyWallet_LockPatternFragmentFromState.STATE_SET;
				}
				
			}
		}, 0);
		
	}
	
	

}
