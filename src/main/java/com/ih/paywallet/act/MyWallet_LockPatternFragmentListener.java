/*
 * Turns the fragment's gesture and button events into actions. onComplete drives the state machine
 * through the fields it shares with the fragment: mState, mSetPassword and errorNum. Setup needs
 * two matching entries before the new gesture is sent to the server. Input mode compares the
 * gesture's MD5 with the stored one and locks after repeated failures. The pattern view is cleared
 * after every completed gesture.
 */
package com.ih.paywallet.act;

import android.view.View;
import android.widget.AdapterView;

import com.ih.impl.util.SharedPreferencesUtil;
import com.ih.paywallet.lockpattern.LocusPassWordView;
import com.ih.paywallet.util.ActUtil;
import com.ih.paywallet.util.PromptUtil;

class MyWallet_LockPatternFragmentListener implements View.OnClickListener, AdapterView.OnItemSelectedListener,LocusPassWordView.OnCompleteListener {
	final MyWallet_LockPatternFragment fragment;
	MyWallet_LockPatternFragmentListener(MyWallet_LockPatternFragment fragment) {
		this.fragment=fragment;
	}
	@Override
	public void onClick(View v) {
		fragment.mCallBack.onBFragmentNext();
	}
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,long id) {
		
	}
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		
	}
	/**
	 * 手势输入完成
	 */
	@Override
	public void onComplete(String password) { 
		// First setup entry: the raw gesture is kept, and the state moves to confirmation.
		if(fragment.mState==MyWallet_LockPatternFragmentFromState.STATE_SET){
			//此时为设置密码第一步：输入两遍即可完成
			fragment.mState=MyWallet_LockPatternFragmentFromState.STATE_CONFRIM;
			fragment.setPromptTv(fragment.mState);
			fragment.mSetPassword=password;
		}else if(fragment.mState==MyWallet_LockPatternFragmentFromState.STATE_CONFRIM||fragment.mState==MyWallet_LockPatternFragmentFromState.STATE_ERROR){
			//密码校验：来自设置第二步
			if(password.equals(fragment.mSetPassword)){//两次密码一致
				// A match during a reset sends the gesture with setOffPassword; otherwise it
				// registers offline. Both pass the token from the fragment arguments.
				if (fragment.getArguments().getBoolean("isResetPasswrod")) {
					fragment.pswHandler.setOffPassword(password, fragment.getArguments().getString("token"));
				}else{
					fragment.mHandler.registerOffline(fragment.getArguments().getString("token"),password);
				}
			}else{//两次密码不一致
				// A mismatch marks the view as wrong and sets STATE_ERROR. The posted prompt
				// update then returns the state to SET.
				fragment.mLocusPassWordView.error();
				fragment.mState=MyWallet_LockPatternFragmentFromState.STATE_ERROR;
				fragment.setPromptTv(fragment.mState);
			}
		}else if(fragment.mState==MyWallet_LockPatternFragmentFromState.STATE_INPUT){
			// The gesture is hashed with MD5 before comparing, since that is the form stored after
			// setup.
			if(fragment.mLocusPassWordView.verifyPassword(ActUtil.encryptForMD5(password))){
				fragment.mCallBack.onQRCode();
			}else{
				// Worked example: errorNum starts at 1, and the first four wrong gestures raise it
				// to 2, 3, 4 and 5, with the toast showing 4, 3, 2 and 1 tries left. The fifth
				// wrong gesture finds 5 and takes the lock branch.
				if (fragment.errorNum<5) {
					fragment.errorNum=fragment.errorNum+1;
					fragment.mLocusPassWordView.error();
					PromptUtil.showToast(fragment.getActivity(), "手势密码错误，还可以输入"+(6-fragment.errorNum)+"次");
				}else{
					// Locking sets passwordError, asks the server to lock the gesture, and has the
					// host show its error dialog.
					SharedPreferencesUtil.setValue(fragment.getActivity(), "passwordError", true);
					fragment.mHandler.lockOffPassword();
					fragment.mCallBack.errorDialog();
				}
			}
		}
		// Runs on every path, so the view is always empty for the next gesture.
		fragment.mLocusPassWordView.clearPassword();
	}
	
	/**
	 * 输入错误
	 */
	@Override
	public void onInputWrong() {
		
	}
	/**
	 * 长度错误
	 */
	@Override
	public void onLengthWrong() {
		// Only a toast; the state stays as it was, so the user simply draws again.
		PromptUtil.showToast(fragment.getActivity(), "密码长度太短！");
	}
	
	
}
