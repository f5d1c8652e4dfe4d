/*
 * Click handler for the password fragment's confirm button: it reads the password field and, if it
 * isn't empty, sends it to the fragment's handler for checking. The item-selection callbacks do
 * nothing.
 */
package com.ih.paywallet.act;

import android.view.View;
import android.widget.AdapterView;

import com.ih.paywallet.util.StringUtils;
import com.ih.paywallet.util.ActUtil;
import com.ih.paywallet.util.PromptUtil;

class MyWallet_InputPasswordFragmentListener implements View.OnClickListener, AdapterView.OnItemSelectedListener {
	final MyWallet_InputPasswordFragment fragment;
	MyWallet_InputPasswordFragmentListener(MyWallet_InputPasswordFragment fragment) {
		this.fragment=fragment;
	}
	@Override
	public void onClick(View v) {
		String mPassword=fragment.mPasswordET.getText().toString();
		// Empty input shows a toast and sends no request.
		if(StringUtils.isNull(mPassword)){
			PromptUtil.showToast(fragment.getActivity(), "请输入支付密码！");
			return;
		}
		// The keyboard is hidden before the request is sent.
		ActUtil.KeyBoardCancle(fragment.getActivity());
		fragment.mHandler.checkPayPassword(mPassword);
	}
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,long id) {
		
	}
	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		
	}
}
